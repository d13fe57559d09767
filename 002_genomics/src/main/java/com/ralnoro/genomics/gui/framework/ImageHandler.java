/*
 * Turns an image name into an ImageIcon loaded as a class-path resource from the warehouse images
 * folder, and keeps each icon in a shared static table so later calls skip the lookup. A name with
 * no resource falls back to the folder icon. getAllIcons instead scans the RB resource bundle and
 * collects the distinct values of keys ending in Image, which are image names that getImageIcon
 * accepts.
 */
package com.ralnoro.genomics.gui.framework;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class ImageHandler {
	/**
	 * Keyed by full resource path, not by the short name. It stays null until the first non-null
	 * lookup creates it.
	 */
	private static Hashtable _imageCache;

	public static ImageIcon getImageIcon(String strName) {
		ImageIcon returnValue = null;
		if (strName == null) {
			return returnValue;
		}
		strName = "com/ralnoro/genomics/gui/warehouse/images/" + strName;
		if (_imageCache == null) {
			_imageCache = new Hashtable();
		} else {
			returnValue = (ImageIcon) _imageCache.get(strName);
			if (returnValue != null)
				return returnValue;
		}
		URL url = null;
		// The class loader of RB resolves the image resources.
		Class c = RB.class;
		ClassLoader cLoader = c.getClassLoader();
		try {
			url = cLoader.getResource(strName);
			if (url == null) {
				// fall back to the default folder icon
				strName = "com/ralnoro/genomics/gui/warehouse/images/folder.gif";
				url = cLoader.getResource(strName);
			}
			returnValue = new ImageIcon(url);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

		if (returnValue != null)
			_imageCache.put(strName, returnValue);
		return returnValue;
	}

	public static ArrayList getAllIcons() {
		String currKey = "";
		String gifName = "";
		ArrayList vec = new ArrayList();
		ResourceBundle rb = RB.getResources();
		try {
			for (Enumeration en = rb.getKeys(); en.hasMoreElements();) {
				Object currObj = null;
				currObj = en.nextElement();
				currKey = (String) currObj;
				if (currKey.endsWith("Image")) {
					Object gifObj = null;
					gifObj = rb.getObject(currKey);
					gifName = (String) gifObj;
					// Duplicate image names are dropped, so the list holds each name once. If an
					// exception stops the scan, the names gathered so far are returned.
					if (!(vec.contains(gifName)))
						vec.add(gifName);
				}
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return vec;
	}
}
