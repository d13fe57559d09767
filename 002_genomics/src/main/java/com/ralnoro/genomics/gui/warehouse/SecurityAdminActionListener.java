/*
 * Handles an action by opening the security administration dialog with no current node, which
 * gives it its full set of tabs, showing the hourglass cursor until setVisible returns and then
 * restoring the cursor and repainting the application.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SecurityAdminActionListener implements ActionListener
{
    private GenomicsApp _genomicsApp=null;

    public SecurityAdminActionListener(GenomicsApp genomicsApp)
    {
		_genomicsApp=genomicsApp;
    }

    public void actionPerformed(ActionEvent e)
    {
	_genomicsApp.setHourglassCursor();
	SecurityAdminDlg securityAdminDlg = 
	    new SecurityAdminDlg(_genomicsApp, null);
	securityAdminDlg.setVisible(true);
	_genomicsApp.setDefaultCursor();
	_genomicsApp.repaint();
    }
}
