package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ImageHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Warning dialog box that displays a message string along with a
 * warning icon (msgexclm.gif).
 *
 */
public class ConfirmPropertyValueDialog extends GDialog {

  /**
   * Creates a <code>ConfirmPropertyValueDialog</code>.
   *
   */
  public ConfirmPropertyValueDialog(GenomicsApp genomicsApp, String message) {

    // The dialog uses the shared warning title.
    super(RB.getStringResource("warningDialog.Title.txt"), true, true, genomicsApp, "");
    
    ImageIcon exclaim = ImageHandler.getImageIcon("msgexclm.gif");

    JLabel imageWarning = new JLabel(exclaim);
    JLabel messageLabel = new JLabel(message);      

    // The help button is hidden, and the extra button is labelled with the reset text.
    getHelpButton().setVisible(false);
    setExtraName(RB.getStringResource("Common.Reset.txt"));

    GridBagConstraints gbc;
    JPanel topPanel = new JPanel();
    JPanel extPanel = getMainPanel();

    // Define the GridBagLayout managers for the UI components
    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    topPanel.setLayout(gbl);
    extPanel.setLayout(gblExt);

    // Create the gridbag constraints for the icon and the message
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The icon spans two rows in column 0, and the message sits to its right in row 0, so both
    // align at the top.
    gbc.gridheight = 2;
    gbc.anchor  = GridBagConstraints.NORTHEAST;
    gbc.insets = new Insets(12, 12, 0, 0);
    gbl.setConstraints(imageWarning, gbc);
    topPanel.add(imageWarning);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor  = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);
    gbl.setConstraints(messageLabel, gbc);
    topPanel.add(messageLabel);
    // No constraints are set for the top panel, so the main panel's layout places it with default
    // constraints.
    extPanel.add(topPanel);
  }

  /**
   * The base extra action runs first, then the dialog closes, so one press does both.
   */
  protected void onExtra() {
    super.onExtra();
    dispose();
  }

} // end class ConfirmPropertyValueDialog
