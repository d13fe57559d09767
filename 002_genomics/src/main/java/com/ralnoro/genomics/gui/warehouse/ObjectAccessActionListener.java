package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for showing the security admin dialog
 */
public class ObjectAccessActionListener implements ActionListener {

	private GenomicsApp _genomicsApp = null; // Main object of application.
	private TreeNodes _curNode = null; // Current tree node.

	/**
	 * Constructor.
	 * 
	 * @param genomicsApp the main application object.
	 * @param curNode current tree node.
	 */

	public ObjectAccessActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
		_genomicsApp = genomicsApp;
		_curNode = curNode;

	}

	/**
	 * Opens the security admin dialog for the current tree node.
	 * 
	 * @param e action event
	 */
	public void actionPerformed(ActionEvent e) {

		// The hourglass covers the building of the dialog. It is restored after setVisible
		// returns, or straight away when there is no node.
		_genomicsApp.setHourglassCursor();

		// Open Security Administration dialog related to current tree node.

		if (_curNode != null) {
			// With no current node, nothing is opened, but the cursor is still restored below.
			SecurityAdminDlg securityAdminDlg = new SecurityAdminDlg(_genomicsApp, _curNode);
			securityAdminDlg.setVisible(true);
		}

		// Restore default cursors.
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}
}
