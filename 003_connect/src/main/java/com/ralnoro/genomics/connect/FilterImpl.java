package com.ralnoro.genomics.connect;

import java.io.File;
import java.io.FileFilter;
import java.text.MessageFormat;

/**
 * Used to filter files with a specific extension.
 */

public class FilterImpl implements FileFilter {

	static final String FILE_EXTENSION_SEPARATOR = "."; //$NON-NLS-1$

	String _fileExtension = ""; //$NON-NLS-1$

	/**
	 * The only constructor.
	 * 
	 * @param fileExtension
	 */
	public FilterImpl(String fileExtension) {
		// Stores "." plus the lowercased extension, e.g. "TXT" becomes ".txt". A null argument
		// throws NullPointerException.
		if (!fileExtension.equals("")) { //$NON-NLS-1$
			_fileExtension = MessageFormat.format("{0}{1}", //$NON-NLS-1$
					FILE_EXTENSION_SEPARATOR, fileExtension.toLowerCase());
		}
	}

	/**
	 * Checks if the file is accetable based on the filter extension.
	 * 
	 * @param file
	 * @return true/false
	 */
	public boolean accept(File file) {

		if (file == null)
			return false; // Not legal to check file.

		if (file.isDirectory())
			return false; // Don't allow directories.

		if (_fileExtension.equals("")) //$NON-NLS-1$
			return true; // No file extension.

		// The match ignores case, so "Data.TXT" passes a ".txt" filter.
		return file.getName().toLowerCase().endsWith(_fileExtension);
	}

	/**
	 * Utility function to return a file name with the extension stripped off.
	 * 
	 * @param fileName
	 * @return stripped off file name
	 */
	public static String removeFileExtension(String fileName) {
		// Cuts at the last dot, e.g. "a.b.txt" gives "a.b". A name with no dot throws
		// StringIndexOutOfBoundsException.
		return fileName
				.substring(0, fileName.lastIndexOf(FILE_EXTENSION_SEPARATOR));
	}
}
