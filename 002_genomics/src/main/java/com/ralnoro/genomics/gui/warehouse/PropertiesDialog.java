/*
 * Builds an internal frame of tabs for one tree node. A general tab uses the node's warehouse
 * attributes and, for two file-like item types, the server file size. A keywords tab is disabled
 * for one item type. An extended attribute tab is added only when the node's object type has such
 * attributes. Any exception from the server calls goes to the exception handler, and the frame is
 * then shown without tabs. getCurrentNode lets a caller match an open dialog to a node.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A PropertiesDialog represents the Get Properties dialog. This is a
 * collection of panes: one containing general warehouse information for a
 * particular object/file, one containing the user-associated keywords, and
 * another containing the extended attributes contained in the Metadata server.
 */
public class PropertiesDialog extends GInternalFrame implements GuiConsts {

	private TreeNodes _curNode;

	public PropertiesDialog(TreeNodes currentNode, GenomicsApp genomicsApp,
			String access) {
		super(RB.getStringResource("properties.Title.txt"),
				"window_objectproperties");
		GDWApplicationInterface gdwApp = genomicsApp.getgdwApp();

		_curNode = currentNode;

		String itemType = _curNode.getWAType();
		JPanel outerPanel = getMainPanel();

		// Only a close button is left to the user.
		getOKButton().setVisible(false);
		getCancelButton().setText(RB.getStringResource("Common.Close.txt"));

		JTabbedPane tabbedPane = new JTabbedPane();

		try {
			double whRegID = _curNode.getWarehouseRegID();
			String[] whProps = gdwApp.WAMetaExtract_JGetWarehouseAttributes(whRegID);

			// Any item type other than the two checked passes -999 to GeneralTab unchanged.
			long filesize = -999;
			if (itemType.equals("WHINFOFL") || itemType.equals("WHDATTBL")) {
				String filePath = _curNode.getPhysicalPath();
				filesize = genomicsApp.getGenomicsServer().getServerFileSize(filePath);

			}
			// GENERAL TAB
			GeneralTab gT = new GeneralTab(_curNode, whProps, itemType,
					filesize);
			tabbedPane.addTab(RB
					.getStringResource("propertiesDialog.GeneralTab.Name.txt"),
					gT);
			tabbedPane.setSelectedIndex(0);

			// KEYWORDS TAB
			KeywordsTab kwT = new KeywordsTab(_curNode.getkeywords(),
					_curNode, access);
			tabbedPane.addTab(RB
					.getStringResource("propertiesDialog.KeywordsTab.Name.txt"),
					kwT);

			// DE ITEMS DO NOT HAVE KEYWORDS
			if (itemType.equals("WHDWENV")) {
				// Index 1 refers to the keywords tab because it is added second; adding a tab
				// before it would disable the wrong one.
				tabbedPane.setEnabledAt(1, false);

			}

			// EXTENDED ATTRIBUTES TAB
			boolean objectHasExtAttrs = false;
			String objectCode = _curNode.getObjectCode();
			// An empty object code skips the server query, so no extended attribute tab is added.
			if (!objectCode.equals("")) {
				objectHasExtAttrs = gdwApp.PMR_ObjectTypeHasXAttrs(objectCode);
			}

			if (objectHasExtAttrs == true) {
				String[][] extAttrArray = gdwApp.PMR_JGetObjectTypeEAProperties(objectCode,
						_curNode.getXAttrVals());				
				ExtendedAttributePropertyTab eaT = new ExtendedAttributePropertyTab(extAttrArray, _curNode, access);
				tabbedPane.addTab(RB.getStringResource("propertiesDialog.ExtAttributesTab.Name.txt"), eaT);
			}

			// The tab pane is added only after every call above succeeds.
			outerPanel.add(tabbedPane);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex, RB.class);
		}

		int openFrameCount = genomicsApp.getOpenFrameCount();

		// Frames cascade by count; with 3 open frames, this one is placed at (30, 30).
		setLocation(10 * openFrameCount, 10 * openFrameCount);
		// The count is updated after it is read, so this frame's offset uses the earlier value.
		genomicsApp.setOpenFrameCount();

	}

	public TreeNodes getCurrentNode() {
		return _curNode;
	}
}
