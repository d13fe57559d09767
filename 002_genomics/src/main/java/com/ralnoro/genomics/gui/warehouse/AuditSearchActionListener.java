/*
 * Opens the audit search dialog when its action fires. It shows an hourglass cursor while the
 * dialog is built and made visible, then restores the default cursor and repaints the application
 * once setVisible returns.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AuditSearchActionListener implements ActionListener
{
    private GenomicsApp _genomicsApp = null;
    
    public AuditSearchActionListener(GenomicsApp genomicsApp)
	{
        _genomicsApp = genomicsApp;
    }
    
    public void actionPerformed(ActionEvent e)
	{
		// launch the dialog
		_genomicsApp.setHourglassCursor();
		AuditSearchDialog auditDlg = new AuditSearchDialog(_genomicsApp);
		auditDlg.setResizable(true);
		auditDlg.setVisible(true);
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
    }

}
