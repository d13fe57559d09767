/*
 * Builds a Swing tab for viewing and editing five GO database connection settings (MySQL host,
 * port, database, user and password) held by the remote annotation manager. The constructor looks
 * that manager up over RMI, lays out label and field pairs inside a titled panel, and then fills
 * the fields from the manager's current values. Pressing Save disables the button and starts a
 * background thread. That thread reads and checks the fields, sends them back through the same RMI
 * stub, reports the result in a dialog and re-enables the button. Errors from the lookup, the
 * initial load and the save all go to the shared server exception handler.
 */
package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.annotation.AnnotationManagerInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that allows a user to see and/or change the parameters used
 * to get annotation information from the GO database.
 *
 */
public class AnnotationGoTab extends JPanel implements AnnoGuiConsts {

	/**
	 * Outer wrapper that holds the titled field panel; the save thread also uses it as the parent
	 * of its warning and result dialogs.
	 */
	private JPanel           _extPanel;

	private JButton _saveButton;
	private JTextField _mysqlHostTF, _mysqlPortTF, _mysqlDatabaseTF, _mysqlUserTF;
	private JPasswordField _mysqlPasswordTF;
        /**
         * Values the save thread last read from the form; they are fields of the tab, not locals
         * of the thread, and are overwritten on each save.
         */
        private String mysqlHost, mysqlPort, mysqlDatabase, mysqlUser, mysqlPassword;

	private GenomicsApp _genomicsApp = null;
	/**
	 * RMI stub set by the constructor, read from by initializeTab and written to by the save
	 * thread; it stays null if the lookup fails.
	 */
	private AnnotationManagerInterface _annoMgrInterface = null;

	public AnnotationGoTab( ) {

		_genomicsApp = GenomicsApp.getInstance();
                try {
		  // The lookup name is the RMI server address followed by "/AnnotationManager". It comes
		  // first in the try block, so a failed lookup jumps to the catch before any component is
		  // created or added, and the tab stays empty.
		  _annoMgrInterface = (AnnotationManagerInterface) Naming.lookup(_genomicsApp.getRmiServer() + "/" + "AnnotationManager");

		  JPanel textFieldPanel = new JPanel();
		  _extPanel = new JPanel();

		  EtchedBorder eBorder = new EtchedBorder(EtchedBorder.RAISED);
		  TitledBorder title;
		  title = BorderFactory.createTitledBorder(eBorder, RB.getStringResource("goTab.groupTitle.txt"));
		  textFieldPanel.setBorder(title);

                  JLabel mysqlHostLabel = new JLabel(RB.getStringResource("goTab.mysqlHost.txt"));
                  _mysqlHostTF = new JTextField(30);
                  _mysqlHostTF.setEditable(true);
                  JLabel mysqlPortLabel = new JLabel(RB.getStringResource("goTab.mysqlPort.txt"));
                  _mysqlPortTF = new JTextField(30);
                  _mysqlPortTF.setEditable(true);
                  JLabel mysqlDatabaseLabel = new JLabel(RB.getStringResource("goTab.mysqlDatabase.txt"));
                  _mysqlDatabaseTF = new JTextField(30);
                  _mysqlDatabaseTF.setEditable(true);
                  JLabel mysqlUserLabel = new JLabel(RB.getStringResource("goTab.mysqlUser.txt"));
                  _mysqlUserTF = new JTextField(30);
                  _mysqlUserTF.setEditable(true);
                  JLabel mysqlPasswordLabel = new JLabel(RB.getStringResource("goTab.mysqlPassword.txt"));
                  _mysqlPasswordTF = new JPasswordField(34);
                  _mysqlPasswordTF.setEditable(true);
          
		  saveGoPropertiesActionListener saveActionListener = new saveGoPropertiesActionListener();
		  _saveButton = new JButton(RB.getStringResource("goTab.saveGoNow.txt"));
		  _saveButton.addActionListener(saveActionListener);

		  // Define the GridBagLayout managers for the UI components
		  GridBagLayout gblTF = new GridBagLayout();
		  GridBagLayout gblExt  = new GridBagLayout();
		  GridBagLayout gblThis  = new GridBagLayout();
		  textFieldPanel.setLayout(gblTF);
		  _extPanel.setLayout(gblExt);
		  this.setLayout(gblThis);

		  GridBagConstraints gbc;
		  // Create the gridbag constraints for the labels and fields on the text field panel
		  gbc = new GridBagConstraints();
		  // Each label sits on an even row and its field on the next odd row, both spanning six
		  // columns from column 1. Labels get a top inset of 8 (12 for the first) to separate the
		  // pairs, while fields get 0 so each one sits right under its label.
		  gbc.gridx = 1;
		  gbc.gridy = 0;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(12, 52, 0, 52);
		  gblTF.setConstraints(mysqlHostLabel, gbc);
		  textFieldPanel.add(mysqlHostLabel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 1;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(0, 52, 0, 52);
		  gblTF.setConstraints(_mysqlHostTF, gbc);
		  textFieldPanel.add(_mysqlHostTF);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 2;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(8, 52, 0, 52);
		  gblTF.setConstraints(mysqlPortLabel, gbc);
		  textFieldPanel.add(mysqlPortLabel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 3;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(0, 52, 0, 52);
		  gblTF.setConstraints(_mysqlPortTF, gbc);
		  textFieldPanel.add(_mysqlPortTF);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 4;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(8, 52, 0, 52);
		  gblTF.setConstraints(mysqlDatabaseLabel, gbc);
		  textFieldPanel.add(mysqlDatabaseLabel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 5;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(0, 52, 0, 52);
		  gblTF.setConstraints(_mysqlDatabaseTF, gbc);
		  textFieldPanel.add(_mysqlDatabaseTF);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 6;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(8, 52, 0, 52);
		  gblTF.setConstraints(mysqlUserLabel, gbc);
		  textFieldPanel.add(mysqlUserLabel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 7;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(0, 52, 0, 52);
		  gblTF.setConstraints(_mysqlUserTF, gbc);
		  textFieldPanel.add(_mysqlUserTF);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 8;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(8, 52, 0, 52);
		  gblTF.setConstraints(mysqlPasswordLabel, gbc);
		  textFieldPanel.add(mysqlPasswordLabel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  gbc.gridy = 9;
		  gbc.gridwidth = 6;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(0, 52, 0, 52);
		  gblTF.setConstraints(_mysqlPasswordTF, gbc);
		  textFieldPanel.add(_mysqlPasswordTF);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 1;
		  // Row 10 holds nothing, and GridBagLayout gives an empty row no height, so the button
		  // follows the password field after only its own 24-pixel top inset.
		  gbc.gridy = 11;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(24, 52, 24, 52);
		  gblTF.setConstraints(_saveButton, gbc);
		  textFieldPanel.add(_saveButton);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 0;
		  gbc.gridy = 0;
		  gbc.ipadx = 0;
		  // With fill NONE and no weight, the titled panel keeps its preferred size and sits in
		  // the top-left corner of _extPanel.
		  gbc.fill    = GridBagConstraints.NONE;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gbc.insets = new Insets(12, 36, 12, 36);
		  gblExt.setConstraints(textFieldPanel, gbc);
		  _extPanel.add(textFieldPanel);

		  gbc = new GridBagConstraints();
		  gbc.gridx = 0;
		  gbc.gridy = 0;
		  gbc.weightx = 1;
		  gbc.weighty = 1;
		  gbc.ipadx = 0;
		  // _extPanel takes all of this tab's weight and fills it, so extra space grows the
		  // wrapper rather than centring the form.
		  gbc.fill = GridBagConstraints.BOTH;
		  gbc.anchor  = GridBagConstraints.NORTHWEST;
		  gblThis.setConstraints(_extPanel, gbc);
		  this.add(_extPanel);

		  // Called only after every field exists, because initializeTab writes into all of them.
		  initializeTab();
		} catch(Exception ex) {
		    // One handler covers failures in the lookup, the layout and the initial load alike.
		    ServerExceptionHandler.handleException(ex, RB.class);
		}
	}

	/**
	 * Fill the form with the current Go database property values.
	 *
	 */
	private void initializeTab() throws Exception {

		// The fields are filled by position, so the array must hold at least five entries in the
		// order host, port, database, user, password. A shorter array throws
		// ArrayIndexOutOfBoundsException, which reaches the constructor's catch.
		String[] goProperties = _annoMgrInterface.getGoProperties();

		_mysqlHostTF.setText(goProperties[0]);
		_mysqlPortTF.setText(goProperties[1]);
		_mysqlDatabaseTF.setText(goProperties[2]);
		_mysqlUserTF.setText(goProperties[3]);
		_mysqlPasswordTF.setText(goProperties[4]);

		_mysqlHostTF.requestFocus();
	}

	/**
	 * An <code>ActionListener</code> for the Save button on this form.
	 */
	private class saveGoPropertiesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The listener only acts when the event comes from the save button.
			if (e.getSource() == _saveButton) {
				// The button stays disabled until run() finishes, so repeated clicks cannot start
				// overlapping saves.
				_saveButton.setEnabled(false);
				// The checks and the remote call run on this new thread rather than on the event
				// thread that delivered the click.
				SaveGoDbProperties saveThread = new SaveGoDbProperties();
				saveThread.start();
			}
		}
	}

  /**
	 * The thread that validates the form and saves the GO database properties.
	 */
	private class SaveGoDbProperties extends Thread {

	    private SaveGoDbProperties() {
	    }

	    public void run() {
                // Trimming makes whitespace-only entries count as empty; for example " db1 " is
                // stored as "db1". The password is not trimmed, so any spaces in it are kept.
                mysqlHost = _mysqlHostTF.getText().trim();
                mysqlPort = _mysqlPortTF.getText().trim();
                mysqlDatabase = _mysqlDatabaseTF.getText().trim();
                mysqlUser = _mysqlUserTF.getText().trim();
                mysqlPassword = String.valueOf(_mysqlPasswordTF.getPassword());

                // Fields are checked in the order host, port, database, user. The first empty one
                // gets a warning dialog and the focus, and nothing is sent to the server.
                if(mysqlHost.equals("") || mysqlHost == null) {
                      GenomicsApp.showMessageDialog(_extPanel, RB.getStringResource("goTab.saveGoNow.mysqlHost.txt"),
                        RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                      _mysqlHostTF.requestFocus(); 
                }
                else {
                      if(mysqlPort.equals("") || mysqlPort == null) {
                        GenomicsApp.showMessageDialog(_extPanel, RB.getStringResource("goTab.saveGoNow.mysqlPort.txt"),
                          RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                      _mysqlPortTF.requestFocus(); 
                      }
                      else {
                        if(mysqlDatabase.equals("") || mysqlDatabase == null) {
                          GenomicsApp.showMessageDialog(_extPanel, RB.getStringResource("goTab.saveGoNow.mysqlDatabase.txt"),
                            RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                         _mysqlDatabaseTF.requestFocus(); 
                        }
                        else {
                          if(mysqlUser.equals("") || mysqlUser == null) {
                            GenomicsApp.showMessageDialog(_extPanel, RB.getStringResource("goTab.saveGoNow.mysqlUser.txt"),
                              RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                            _mysqlUserTF.requestFocus(); 
                          }
                          else {
                            // The password is the only field allowed to be empty; an empty value
                            // is still sent.
                            if(mysqlPassword.equals("") || mysqlPassword == null) 
                              mysqlPassword = "";

                            try {
	    	              // Sends all five values in one remote call; the success dialog appears
	    	              // only if this call returns without throwing.
	    	              _annoMgrInterface.setGoDbProperties(mysqlHost, mysqlPort, 
                                  mysqlDatabase, mysqlUser, mysqlPassword);
                      	      GenomicsApp.showMessageDialog(_extPanel, 
                                  RB.getStringResource("goTab.saveGO.success.txt"), 
                                  RB.getStringResource("messageDialog.Title.txt"), 
                                  JOptionPane.PLAIN_MESSAGE);
                            } catch(Exception ex) {
		              // A failed save is reported here, and control still falls through to
		              // re-enable the button.
		              ServerExceptionHandler.handleException(ex, RB.class);
                            }

                          }
                        }
                      }
                }
                // Reached after a validation warning, a successful save or a handled failure, so
                // the button is usable again in each of those cases.
                _saveButton.setEnabled(true);
	    }
	}
}
