/*
 * Opens the rename dialog for the tree node supplied at construction, showing an hourglass cursor
 * while the dialog runs and repainting the application afterwards.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RenameObjectActionListener implements ActionListener {
	private GenomicsApp _genomicsApp = null;
	private TreeNodes _curNode = null;

	public RenameObjectActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
		_genomicsApp = genomicsApp;
		_curNode = curNode;
	}

	public void actionPerformed(ActionEvent e) {
		_genomicsApp.setHourglassCursor();

		// With a null node no dialog appears, but the cursor is still reset and the application
		// repainted.
		if(_curNode != null) {
			RenameObjectDialog renameObjectDlg = new RenameObjectDialog(
				_genomicsApp, _curNode);
			renameObjectDlg.setVisible(true);
		}
		
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}
}
