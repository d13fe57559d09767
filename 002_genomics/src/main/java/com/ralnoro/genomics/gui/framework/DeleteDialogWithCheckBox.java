/*
 * Shows a modal warning dialog with an exclamation icon, a message and one checkbox, and records
 * whether the box was ticked when the user confirms. The layout fills the main panel supplied by
 * the base dialog, and the Help button is hidden. Callers read getReturnValue and then
 * getIsChecked once the dialog has closed.
 */
package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class to show a delete dialog box with a checkbox option
 */

public class DeleteDialogWithCheckBox extends GDialog
{
	/**
	 * Stays false unless OK is pressed, so Cancel, closing the window or pressing Escape all
	 * report false even if the box was ticked.
	 */
	private boolean _isChecked = false;
	private JCheckBox _checkBox = null;


    public DeleteDialogWithCheckBox(GenomicsApp genomicsApp, String message, String checkBoxText)
	{
		super(RB.getStringResource("warningDialog.Title.txt"), true, genomicsApp);

		ImageIcon exclaim = ImageHandler.getImageIcon("msgexclm.gif");
		JLabel imageWarning = new JLabel(exclaim);
		JLabel messageLabel = new JLabel(message);

		_checkBox = new JCheckBox(checkBoxText);
		getHelpButton().setVisible(false);

		JPanel topPanel = new JPanel();
		JPanel  extPanel = getMainPanel();

		GridBagLayout gbl    = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();

		topPanel.setLayout(gbl);
		extPanel.setLayout(gblExt);

	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.gridx  = 0;
	    gbc.gridy  = 0;
	    // The icon spans both rows so that the message in row 0 and the checkbox in row 1 line up
	    // in column 1, to its right.
	    gbc.gridheight = 2;
	    gbc.anchor = GridBagConstraints.NORTHEAST;
	    gbc.insets = new Insets(12,12,0,0);
	    gbl.setConstraints(imageWarning, gbc) ;
	    topPanel.add(imageWarning);

	    gbc = new GridBagConstraints();
	    gbc.gridx  = 1;
	    gbc.gridy  = 0;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12,12,0,0);
        gbl.setConstraints(messageLabel, gbc);
        topPanel.add(messageLabel);

	    gbc = new GridBagConstraints();
	    gbc.gridx  = 1;
	    gbc.gridy  = 1;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12,12,0,0);
        gbl.setConstraints(_checkBox, gbc);
        topPanel.add(_checkBox);

		extPanel.add(topPanel);
	}

	/**
  	   This method will be executed when the user presses the OK button.
	*/
    protected void onOK()
    {
		// The checkbox state is read here, before super.onOK disposes the dialog, because OK is
		// the only path that saves it.
		_isChecked = _checkBox.isSelected();
	    super.onOK();
    }

	public boolean getIsChecked()
	{
		return _isChecked;
	}
}
