/*
 * Handles an action event by doing nothing; actionPerformed has an empty body.
 */
package com.ralnoro.genomics.gui.warehouse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
    }
}
