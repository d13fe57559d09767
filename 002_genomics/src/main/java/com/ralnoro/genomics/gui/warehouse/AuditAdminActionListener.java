/*
 * Opens an AuditAdminDialog for the given GenomicsApp, showing the hourglass cursor while the
 * dialog is created and shown, then restoring the default cursor and repainting the application
 * window.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AuditAdminActionListener implements ActionListener {
	private GenomicsApp _genomicsApp                    = null;
	
	public AuditAdminActionListener(GenomicsApp genomicsApp) {
		_genomicsApp = genomicsApp;
	}
	
	public void actionPerformed(ActionEvent e) {

		_genomicsApp.setHourglassCursor();

		AuditAdminDialog auditDlg = new AuditAdminDialog(_genomicsApp);
		auditDlg.setVisible(true);

		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}
}
