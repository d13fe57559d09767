/*
 * On each action, opens a new editor internal frame on the application's desktop, brings it to the
 * front and selects it, with an hourglass cursor shown meanwhile.
 */
package com.ralnoro.genomics.gui.editor;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EditorFrameActionListener implements ActionListener{

	private GenomicsApp _genomicsApp = null;

	public EditorFrameActionListener(GenomicsApp genomicsApp) {
		_genomicsApp = genomicsApp;
	}

	public void actionPerformed(ActionEvent e) {
			_genomicsApp.setHourglassCursor();
			EditorFrame _editorFrame = new EditorFrame(_genomicsApp, false, 0);
			_genomicsApp.getDesktopPane().add(_editorFrame);

			try {
				_editorFrame.moveToFront();
				// A veto from setSelected is ignored so that the cursor is still reset below.
				_editorFrame.setSelected(true);
			}
			catch (Exception ex) {}

			_genomicsApp.setDefaultCursor();
	}
}
