/*
 * Log frame that, when closed, tells the application whether its log window (1) or output window
 * (2) went away.
 */
package com.ralnoro.genomics.gui.editor;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import javax.swing.event.InternalFrameEvent;

public class GenomicsLogFrame extends LogFrame {

	public GenomicsLogFrame(GenomicsApp parent, String title, int logOrLst) {
		super(parent, title, logOrLst);
	}

	public void internalFrameClosed(InternalFrameEvent e) {
		super.internalFrameClosed(e);
		int logOrLst = getLogOrLst();
		// Any other mode value closes without notifying the application.
		if (logOrLst == 1)
			_genomicsApp.closedLog();
		else if (logOrLst == 2)
			_genomicsApp.closedOutput();
	}
}
