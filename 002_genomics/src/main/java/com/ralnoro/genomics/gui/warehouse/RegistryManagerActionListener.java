package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This represents the action associated with clicking on the Registry Manager
 * 
 * 
 */

public class RegistryManagerActionListener implements ActionListener {
	private GenomicsApp _genomicsApp = null;

	public RegistryManagerActionListener(GenomicsApp genomicsApp) {
		_genomicsApp = genomicsApp;
	}

	public void actionPerformed(ActionEvent e) {

		_genomicsApp.setHourglassCursor();

		// The hourglass covers building and showing the dialog. A new dialog is built on every
		// click.
		RegistryManagerDlg registryManagerDlg = new RegistryManagerDlg(
				_genomicsApp);

		registryManagerDlg.setVisible(true);

		_genomicsApp.setDefaultCursor();
		// The main window is repainted after setVisible returns.
		_genomicsApp.repaint();

	} // End of method actionPerformed
}
