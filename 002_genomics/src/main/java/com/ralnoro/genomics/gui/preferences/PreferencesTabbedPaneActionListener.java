/*
 * Opens the preferences dialog: each action event builds a new PreferencesTabbedPane for the
 * stored application and shows it, which the dialog skips if loading the user's preferences
 * failed.
 */
package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PreferencesTabbedPaneActionListener implements ActionListener {

    private GenomicsApp _genomicsApp = null;

    public PreferencesTabbedPaneActionListener(GenomicsApp genomicsApp) {
        _genomicsApp = genomicsApp;
    }


    public void actionPerformed(ActionEvent e) {
        PreferencesTabbedPane preferenceTP = new PreferencesTabbedPane(_genomicsApp);
        preferenceTP.setVisible(true);

    }

}
