package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

/**
 * A PropertiesActionListener is called when a user right-clicks on an
 * item in the left treeview and picks Get Properties.
 */
public class PropertiesActionListener implements ActionListener, GuiConsts {
	private PropertiesDialog _propertiesDialog;

	private boolean propertiesAlreadyOpen = false;

	private GenomicsApp _genomicsApp = null;

	private TreeNodes _curNode = null;

	private String _access = "";

	public PropertiesActionListener(GenomicsApp genomicsApp,
			TreeNodes curNode, String access) {
		_genomicsApp = genomicsApp;
		_curNode = curNode;
		_access = access;
	}

	public void actionPerformed(ActionEvent e) {
		_genomicsApp.setHourglassCursor();

		JInternalFrame[] currentlyActiveInternalFrame = _genomicsApp.getDesktopPane().getAllFrames();

		// See if the desired properties window for this object is already opened
		// if so, bring it to the front.
		int frameLength = currentlyActiveInternalFrame.length;
		// An open dialog matches only when both the warehouse registration ID (exact equality) and
		// the full item ID are the same.
		for (int z = 0; z < frameLength; z++) {
			if (currentlyActiveInternalFrame[z] instanceof PropertiesDialog) {
				PropertiesDialog openProperty = (PropertiesDialog) currentlyActiveInternalFrame[z];
				TreeNodes openNode = openProperty.getCurrentNode();
				if (openNode.getWarehouseRegID() == _curNode
						.getWarehouseRegID()
						&& openNode.getItemFullID().equals(
								_curNode.getItemFullID())) {
					propertiesAlreadyOpen = true;
					// Any exception while raising or restoring the frame is ignored. The existing
					// dialog then stays where it was.
					try {
						openProperty.toFront();
						openProperty.setSelected(true);
						if (openProperty.isIcon())
							openProperty.setIcon(false);
					} catch (Exception ex) {
					}

				}
			}
		}
		// If the desired properties are not opened, go fetch them.
		if (!propertiesAlreadyOpen) {
			try {
				if (_curNode != null) {
					// The audit record is written before the dialog is built, so a request is
					// audited even if building the dialog then fails.
					_genomicsApp.getgdwApp().Audit_AddAuditRecord(_genomicsApp.getUserID(), 
							"GET_PROPERTIES", 
							_curNode.getItemFullID(),
		                    _curNode.getWarehouseRegID(), _curNode.getPhysicalPath(), 
		                    " ",
		                    _curNode.getOriginalID());

					_propertiesDialog = new PropertiesDialog(_curNode, _genomicsApp, _access);

					// The frame is added to the desktop pane before it is made visible, so it
					// appears as an internal frame.
					_genomicsApp.getDesktopPane().add(_propertiesDialog);
					_propertiesDialog.setVisible(true);
				}
			} catch (Exception ex) {
				 ServerExceptionHandler.handleException(ex);
			}
		}
		// The cursor is restored even when the fetch fails, because that failure is caught above.
		_genomicsApp.setDefaultCursor();
	}
}
