package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.visuals.remotefileselector.IFileServiceSelectorPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The RegisterEnvironmentDialog opens a dialog. A user can either type the
 * path to a decision engine environment on the Data Warehouse Server, or,
 * pick one from a file selector.
 * 
 */

public class RegisterEnvironmentDialog extends GDialog implements GuiConsts {

	// this is the pointer to a text field for showing the DE environment
	// description
	private JTextField _descTF;

	// this is the pointer to a text field for showing the DE environment
	// options
	private JTextField _optionsTF;

	// this is the pointer to a text field for entering the DE environment path
	// on WH Server
	private JTextField _pathTF;

	// stores the appropriate file selector path seperator
	private String _serverFileSep;

	// GenomicsApp Reference
	private GenomicsApp _genomicsApp;

	private JFrame _frame = null;

	private GDWApplicationInterface _gdwApp = null;

	private CommandProcessorInterface _cmdProc = null;

	/**
	 * This constructor creates a new RegisterEnvironmentDialog with cancel/ok
	 * buttons, and a panel to register a new warehouse onto the metadata
	 * registry.
	 */
	public RegisterEnvironmentDialog(String strTitle, GenomicsApp genomicsApp) {
		// Title, the flag true, the app and a help key are passed to GDialog.
		super(strTitle, true, genomicsApp, "window_registernewwarehouse");

		// initialize private variables
		_pathTF = null;
		_serverFileSep = "";
		_genomicsApp = genomicsApp;
		_frame = genomicsApp.getFrame();
		_gdwApp = genomicsApp.getgdwApp();

		JPanel topPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		JPanel outerPanel = getMainPanel();

		// Setup the GUI widgets
		JLabel descTitle = new JLabel(RB
				.getStringResource("addWhDlg.Description.txt"));
		_descTF = new JTextField(40);
		// The description and options fields cannot be typed in. They are filled from the server
		// when a folder is picked.
		_descTF.setEditable(false);
		LimitedDocument ld1 = new LimitedDocument(60);
		_descTF.setDocument(ld1);
		descTitle.setLabelFor(_descTF);

		JLabel optionsTitle = new JLabel(RB
				.getStringResource("addWhDlg.Options.txt"));
		_optionsTF = new JTextField(40);
		_optionsTF.setEditable(false);
		LimitedDocument ld2 = new LimitedDocument(32);
		_optionsTF.setDocument(ld2);
		optionsTitle.setLabelFor(_optionsTF);

		JLabel pathTitle = new JLabel(RB
				.getStringResource("addWhDlg.PathtoEnvironment.txt"));
		_pathTF = new JTextField(40);
		LimitedDocument ld3 = new LimitedDocument(200);
		_pathTF.setDocument(ld3);
		pathTitle.setLabelFor(_pathTF);

      ImageIcon rightArrowIcon = ImageHandler.getImageIcon("next.gif");
		JButton pathDownArrow = new JButton(rightArrowIcon);
		pathDownArrow.setPreferredSize(new Dimension(20,20));
		// The separator is read once here. onOK uses it to decide whether the description and
		// options come from the server.
		_serverFileSep = _genomicsApp.getServerFileSep();

		pathDownArrow.addActionListener(new pathActionListener());

		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblOuter = new GridBagLayout();
		topPanel.setLayout(gbl);
		outerPanel.setLayout(gblOuter);
		GridBagConstraints gbc;

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(pathTitle, gbc);
		topPanel.add(pathTitle);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(_pathTF, gbc);
		topPanel.add(_pathTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 4;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(pathDownArrow, gbc);
		topPanel.add(pathDownArrow);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 0);
		gbl.setConstraints(descTitle, gbc);
		topPanel.add(descTitle);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(_descTF, gbc);
		topPanel.add(_descTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 0);
		gbl.setConstraints(optionsTitle, gbc);
		topPanel.add(optionsTitle);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(_optionsTF, gbc);
		topPanel.add(_optionsTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblOuter.setConstraints(topPanel, gbc);
		outerPanel.add(topPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gblOuter.setConstraints(fillerPanel, gbc);
		// The filler panel closes both the row and the column under topPanel.
		outerPanel.add(fillerPanel);

	}

	/**
	 * The command processor is released before the dialog closes.
	 */
	protected void onCancel() {
		cleanUp();
		super.onCancel();
	}

	/**
	 * If the path is empty, focus moves to the path field and the dialog stays open. The two early
	 * returns skip the cleanUp call at the end, so the already-registered branch calls it before
	 * closing. Only a new registration closes through super.onOK.
	 */
	protected void onOK() {
		try {

			String desc = "";
			String options = "";
			String path = "";
			desc = _descTF.getText().trim();
			options = _optionsTF.getText().trim();
			path = _pathTF.getText().trim();

			// Validate
			if (path.equals("")) {
				_pathTF.requestFocus();
			} else {
				boolean isEnv = _gdwApp.PMR_IsDWEnv(path);

				// if there is not a valid DE environment
				if (!isEnv) {
					// error: environment not there or path is wrong
					JOptionPane.showMessageDialog(_frame, RB
							.getStringResource("addWhDlg.notValidEnv.txt"), RB
							.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
					return;
				} else {
					// description and options are fetched from the server
					// only when it uses '/' as file separator
					if (_serverFileSep.indexOf("/") > -1) {
						// get description and options
						String[] envInfo = _gdwApp.PMR_GetDWEnvInfo(path);

						// This relies on the server returning at least two entries.
						desc = envInfo[0];
						options = envInfo[1];
					}

					// warehouse already exists in the registry
					if (_gdwApp.PMR_IsDWEnvRegistered(path, options)) {
						// popup already exists, can't register again
						JOptionPane
								.showMessageDialog(
										_frame,
										RB
												.getStringResource("addWhDlg.alreadyRegistered.txt"),
										RB
												.getStringResource("warningDialog.Title.txt"),
										JOptionPane.WARNING_MESSAGE);

						cleanUp();
						dispose();
						return;

					} else {
						// The record order is path, description, options.
						String[] newRecord = new String[3];
						newRecord[0] = path;
						newRecord[1] = desc;
						newRecord[2] = options;

						// Get the regId returned from the register function
						double WarehouseRegID = _gdwApp.PMR_JAddWarehouse(newRecord);

						// make the warehouse available to all users
						_gdwApp.RegisterAllUsersToEnvironment(WarehouseRegID);
						
						super.onOK();
					}
				}
			}// end if-else trying to register
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}// end try-.catch()

		cleanUp();
	}// End onOK

	/**
	 * Opens the server folder selector and fills the three fields from the chosen folder.
	 */
	private class pathActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				int fileSystem = 2;
				String currentPath = _pathTF.getText();
				String serverPath = _genomicsApp
						.getSelectorPathPreference(true);

            ArrayList filenames = (ArrayList)IFileServiceSelectorPanel.showDialog(_genomicsApp.getFrame(), 
               						RB.getStringResource("select.serverFolder.txt"), 
                              true, 0, serverPath, RegisterEnvironmentDialog.this.getIWorkspace(), false, true); 


				if ((filenames != null) && filenames.size() > 0) {

					// A single null entry brings up the no-directory warning and reopens the
					// selector by recursion. Each retry adds a stack frame until a folder is
					// chosen or the selector is cancelled.
					if ((filenames.size() == 1) && filenames.get(0) == null) {
						JOptionPane.showMessageDialog(_frame, RB
								.getStringResource("ServerFileSelector.noDirWarning.txt"), RB
										.getStringResource("warningDialog.Title.txt"),
								JOptionPane.WARNING_MESSAGE);
						actionPerformed(e);
					} else {

						// The List is a list of filenames, but since this
						// is not a multi-selection mode, we take the first
						// one as the currentPath
						currentPath = (String) filenames.get(0);
						_pathTF.setText(currentPath);

						// if there is a valid environment at this path
						// get the description
						boolean isEnv =  _gdwApp.PMR_IsDWEnv(currentPath);
						if (isEnv) {
							String[] envInfo =  _gdwApp.PMR_GetDWEnvInfo(currentPath);
							_descTF.setText(envInfo[0]);
							_optionsTF.setText(envInfo[1]);
							// The path field is replaced with the third entry returned by the
							// server.
							_pathTF.setText(envInfo[2]);
						} else {
							_descTF.setText("");
							_optionsTF.setText("");
							// error: environment not there or path is wrong
							JOptionPane
									.showMessageDialog(_frame, RB
											.getStringResource("addWhDlg.notValidEnv.txt"), RB
											.getStringResource("warningDialog.Title.txt"),
											JOptionPane.WARNING_MESSAGE);
						}

						// Save this path as future "last used" path for this
						// filechooser
						_genomicsApp
								.setSelectorPathPreference(FileHandler.getParentFromFilePath(currentPath, _genomicsApp.getServerFileSep()), true);
					}
				}// end if-else no files returned from FileSelector
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}// end try-.catch()
		}
	}

	/**
	 * The command processor is created on first use and kept until cleanUp. After cleanUp, the
	 * next call creates a new one.
	 */
	private IWorkspace getIWorkspace() throws Exception {
		IWorkspace ws = null;

		if (_cmdProc == null) {
			setCommandProcessor();
		}

		ws = _cmdProc.getWorkspace().getIWorkspace();

		return ws;
	}
   
	private void setCommandProcessor() throws Exception {
		if (_cmdProc == null) {
			_cmdProc = _genomicsApp.getCommandProcessor();
		}
	}

	public void cleanUp() {

		// Setting the field to null makes repeated calls do nothing. If destroy throws, the old
		// reference is kept.
		if (_cmdProc != null) {
			try {
				_cmdProc.destroy();
				_cmdProc = null;
			}

			catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
		}

	}
}
