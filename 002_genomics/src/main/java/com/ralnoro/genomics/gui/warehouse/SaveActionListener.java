/*
 * Implements ActionListener with an empty handler, so events reaching it change no state.
 */
package com.ralnoro.genomics.gui.warehouse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveActionListener implements ActionListener {

	// Intentionally does nothing.
	public void actionPerformed(ActionEvent ev) {
	}

}
