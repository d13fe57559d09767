/*
 * Rebuilds the whole tree from the app when the action fires, with an hourglass cursor during the
 * rebuild. The arguments "" and 0.0 are passed as they are.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshActionListener implements ActionListener {
	private GenomicsApp _genomicsApp = null;

	public RefreshActionListener(GenomicsApp genomicsApp) {
		_genomicsApp = genomicsApp;
	}

	public void actionPerformed(ActionEvent e) {

		_genomicsApp.setHourglassCursor();
		_genomicsApp.makeFullTree("", 0.0);
		_genomicsApp.setDefaultCursor();

	} // End of method actionPerformed
}
