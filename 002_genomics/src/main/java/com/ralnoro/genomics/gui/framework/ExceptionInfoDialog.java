/*
 * Shows a modal dialog that lists each stack frame of an exception, one per line, in the read-only
 * text area of the base text-area dialog, with an optional reason row beneath. OK and Cancel are
 * hidden, and the Help button is relabelled so that it closes the dialog.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 *Class to show a modal dialog with the stack trace for the specified exception
 *(based on GTextAreaDialog)
 *
 */

public class ExceptionInfoDialog extends GTextAreaDialog
{
    	public ExceptionInfoDialog(JFrame frame, Exception ex, String reason)
		{
			super(RB.getStringResource("exceptionInfo.txt"), frame, "");  

			StackTraceElement[] stElemArray = ex.getStackTrace();
			for(int i = 0; i < stElemArray.length; i++)
			{
				_keywordArea.append(stElemArray[i].toString() + "\n");
			}
			_keywordArea.setEditable(false);

			_keywordScrollPane.setPreferredSize(new Dimension(700, 500));

			// Show the reason, if one is given, below the stack trace
			int yloc = 1;

			// Row 0 of the top layout holds the scroll pane, so the reason caption and its text go
			// in row 1. An empty reason adds nothing.
			if (!"".equals(reason)) {
				JLabel rLab = new JLabel(RB.getStringResource("exceptionReason.txt"));

				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.gridy = yloc;
				gbc.fill = GridBagConstraints.NONE;
				gbc.anchor = GridBagConstraints.NORTHWEST;
				_gblTop.setConstraints(rLab, gbc);
				_topPanel.add(rLab);

				JLabel reasonLabel = new JLabel(reason);

				gbc = new GridBagConstraints();
				gbc.gridx = 1;
				gbc.gridy = yloc++;
				gbc.fill = GridBagConstraints.NONE;
				gbc.insets = new Insets(0, -575, 0, 0);
				gbc.anchor = GridBagConstraints.NORTHWEST;
				_gblTop.setConstraints(reasonLabel, gbc);
				_topPanel.add(reasonLabel);
			}

			getOKButton().setVisible(false);
			getCancelButton().setVisible(false);
			getHelpButton().setText(RB.getStringResource("Common.Close.txt"));
		}

		protected void onHelp()
		{
			// The relabelled Help button closes the dialog through the Cancel path, which leaves
			// the return value as CANCEL.
			super.onCancel();
		}
}
