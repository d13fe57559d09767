/*
 * Opens the basic search window on the application's desktop pane, keeping at most one instance
 * through this listener. A repeat action brings the existing window forward while it is visible;
 * otherwise a fresh dialog is created and added.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SearchBasicActionListener implements ActionListener {
	SearchBasicDialog _searchBasicDlg = null;
	private GenomicsApp _genomicsApp = null;

	public SearchBasicActionListener(GenomicsApp genomicsApp) {
		_genomicsApp = genomicsApp;
	}

    public void actionPerformed(ActionEvent ev) {
        _genomicsApp.setHourglassCursor();
        
		// A hidden or never-created dialog is replaced by a new one rather than reshown.
		if(_searchBasicDlg != null && _searchBasicDlg.isVisible()) {
			try {
				_searchBasicDlg.toFront();
				_searchBasicDlg.setSelected(true);
				if(_searchBasicDlg.isIcon()) {
					_searchBasicDlg.setIcon(false);
				}
			} catch (Exception ex) { } 
		}
		else {
			_searchBasicDlg = new SearchBasicDialog(_genomicsApp);
			_genomicsApp.getDesktopPane().add(_searchBasicDlg);
			_searchBasicDlg.setVisible(true);
		}
        
        _genomicsApp.setDefaultCursor();            
        _genomicsApp.repaint();
    }

}
