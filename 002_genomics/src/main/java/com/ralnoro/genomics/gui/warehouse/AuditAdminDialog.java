/*
 * Lets the user switch auditing on or off for each warehouse action. The constructor lays out
 * sixteen check boxes in a three-column grid and then calls initializeDlg. initializeDlg fetches
 * an array of rows, each holding an action name and a numeric setting, and ticks the box for every
 * row whose setting is 1.0. onOK writes the box states back into that same array as "1.0" or "0.0"
 * and sends it to the warehouse. The array is the shared state, so only rows fetched when the
 * dialog opened are ever saved.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AuditAdminDialog extends GDialog implements GuiConsts
{
	/**
	 * Each box's label text is repeated as a string literal in both initializeDlg and onOK, where
	 * it is matched against the action names from the server; all three copies must stay
	 * identical, or that action is silently neither loaded nor saved.
	 */
	private JCheckBox _activatedCB;
	private JCheckBox _deactivatedCB;
	private JCheckBox _lockedCB;
	private JCheckBox _unlockedCB;
	private JCheckBox _attemptedLoginCB;
	private JCheckBox _buildpmrCB;
	private JCheckBox _changePasswordCB;
	private JCheckBox _resetPasswordCB;
	private JCheckBox _createCB;
	private JCheckBox _deleteCB;
	private JCheckBox _deleteFilesCB;
	private JCheckBox _getPropertiesCB;
	private JCheckBox _newVersionCB;
	private JCheckBox _renameCB;
	private JCheckBox _loginCB;
	private JCheckBox _viewCB;
	
	// Warehouse access object
	private GDWApplicationInterface _gdwApp = null;
	/**
	 * Holds rows of {action name, setting string} fetched in initializeDlg, and onOK rewrites
	 * column 1 in place before sending the whole array back. If Audit_GetActionSettingsArray
	 * throws, the field stays null and onOK does nothing.
	 */
	private String[][] _actionSettingsList = null;

	
	
	/**
	 * Builds the widgets and the grid, then loads the current settings. _gdwApp must be assigned
	 * and every box created before initializeDlg runs, because that method reads the warehouse and
	 * sets the selection of these boxes.
	 */
	public AuditAdminDialog(GenomicsApp genomicsApp) 
	{
		super(RB.getStringResource("AuditAdminTitle.txt"), true, genomicsApp, "window_auditadmin");
		
		// We want the OK button to actually be "Apply".
		getOKButton().setText(RB.getStringResource("Common.Apply.txt"));
		getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
		
		// Setup the gdw instance.
		_gdwApp = genomicsApp.getgdwApp();

		// Create the panels
		JPanel checkBoxPanel = new JPanel();
		JPanel outerPanel = getMainPanel();
		
		// The checkBox Widgets
		_activatedCB = new JCheckBox("ACCOUNT ACTIVATED");
		_deactivatedCB = new JCheckBox("ACCOUNT DEACTIVATED");
		_lockedCB = new JCheckBox("ACCOUNT LOCKED");
		_unlockedCB = new JCheckBox("ACCOUNT UNLOCKED");
		_attemptedLoginCB = new JCheckBox("ATTEMPTED LOGIN");
		_buildpmrCB = new JCheckBox("BUILD PMR");
		_changePasswordCB = new JCheckBox("CHANGED PASSWORD");
		_resetPasswordCB = new JCheckBox("RESET PASSWORD");
		_createCB = new JCheckBox("CREATE");
		_deleteCB = new JCheckBox("DELETE");
		_deleteFilesCB = new JCheckBox("DELETE FILES");
		_getPropertiesCB = new JCheckBox("GET_PROPERTIES");
		_newVersionCB = new JCheckBox("NEW VERSION");
		_renameCB = new JCheckBox("RENAME OBJECT");
		_loginCB = new JCheckBox("USER LOGIN");
		_viewCB = new JCheckBox("VIEW");
				
		// Fill the panels
		// The checkBox Panel.
		EtchedBorder eBorder = new EtchedBorder(EtchedBorder.RAISED);
		TitledBorder title = BorderFactory.createTitledBorder(eBorder, RB.getStringResource("auditAdmin.groupTitle.txt"));
		checkBoxPanel.setBorder(title);
		// One GridBagLayout forms three columns, with gridx choosing the column and gridy the row.
		// Column 0 holds six boxes in rows 0 to 5, and columns 1 and 2 hold five each in rows 0 to
		// 4.
		GridBagLayout gblOuter = new GridBagLayout();
		checkBoxPanel.setLayout(gblOuter);
		GridBagConstraints gbc =  new GridBagConstraints();

		// Every box is anchored NORTHWEST, so labels of different widths line up on their left
		// edges within a column. A top inset of 6 pixels spaces the rows.
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_activatedCB, gbc);
		checkBoxPanel.add(_activatedCB);

		// Each box gets a fresh constraints object, so no field set for an earlier box carries
		// over to a later one.
		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_deactivatedCB, gbc);
		checkBoxPanel.add(_deactivatedCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_lockedCB, gbc);
		checkBoxPanel.add(_lockedCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_unlockedCB, gbc);
		checkBoxPanel.add(_unlockedCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_attemptedLoginCB, gbc);
		checkBoxPanel.add(_attemptedLoginCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_buildpmrCB, gbc);
		checkBoxPanel.add(_buildpmrCB);

		// The second column starts again at row 0.
		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_changePasswordCB, gbc);
		checkBoxPanel.add(_changePasswordCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_resetPasswordCB, gbc);
		checkBoxPanel.add(_resetPasswordCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_createCB, gbc);
		checkBoxPanel.add(_createCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_deleteCB, gbc);
		checkBoxPanel.add(_deleteCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_deleteFilesCB, gbc);
		checkBoxPanel.add(_deleteFilesCB);

		gbc = new GridBagConstraints();
		// The third column starts again at row 0.
		gbc.gridx = 2; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_getPropertiesCB, gbc);
		checkBoxPanel.add(_getPropertiesCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 2; gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_newVersionCB, gbc);
		checkBoxPanel.add(_newVersionCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 2; gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_renameCB, gbc);
		checkBoxPanel.add(_renameCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 2; gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_loginCB, gbc);
		checkBoxPanel.add(_loginCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 2; gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 0, 0, 0);
		gblOuter.setConstraints(_viewCB, gbc);
		checkBoxPanel.add(_viewCB);
				
		// Put the checkBoxPanel into the dialog panel.
		outerPanel.add(checkBoxPanel);
				
		// Finish initialization.
		initializeDlg();

	}

	/**
	 * Selects each box whose row's setting parses to exactly 1.0 and clears it for any other
	 * number. For example, {"DELETE", "1"} parses to 1.0 and ticks Delete, while {"VIEW", "0.5"}
	 * clears View. Rows with names not listed here are ignored, and boxes with no matching row
	 * stay unchecked.
	 */
	private void initializeDlg()
	{		
		// Setup lists.
		try {
			
			_actionSettingsList = _gdwApp.Audit_GetActionSettingsArray();
			String currentAction = "";
			double setting;
			int size = _actionSettingsList.length;
			for (int jj = 0; jj < size; jj++) {
				currentAction = _actionSettingsList[jj][0];
				// A setting that is not a number makes Double.valueOf throw. Control then jumps to
				// the catch below, and the remaining rows are skipped, so their boxes stay
				// unchecked.
				setting = Double.valueOf(_actionSettingsList[jj][1]).doubleValue();
				// Names are compared by exact, case-sensitive equality. If two rows share a name,
				// the later row decides the box's state.
				if (currentAction.equals("ACCOUNT ACTIVATED")) {
					_activatedCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("ACCOUNT DEACTIVATED")) {
					_deactivatedCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("ACCOUNT LOCKED")) {
					_lockedCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("ACCOUNT UNLOCKED")) {
					_unlockedCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("ATTEMPTED LOGIN")) {
					_attemptedLoginCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("BUILD PMR")) {
					_buildpmrCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("CHANGED PASSWORD")) {
					_changePasswordCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("RESET PASSWORD")) {
					_resetPasswordCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("CREATE")) {
					_createCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("DELETE")) {
					_deleteCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("DELETE FILES")) {
					_deleteFilesCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("GET_PROPERTIES")) {
					_getPropertiesCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("NEW VERSION")) {
					_newVersionCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("RENAME OBJECT")) {
					_renameCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("USER LOGIN")) {
					_loginCB.setSelected(setting == 1.0);
				} else if (currentAction.equals("VIEW")) {
					_viewCB.setSelected(setting == 1.0);
				}
			}
		}
		catch(Exception ex) {
			// The error is reported but not rethrown, so the constructor completes and the dialog
			// opens with whatever boxes were set before the failure.
			ServerExceptionHandler.handleException(ex);
		}
	
	}

	/**
	 * Copies each box's state into the row fetched for its action, writing "1.0" when the box is
	 * ticked and "0.0" otherwise, then saves the whole array in a single call. Rows for unknown
	 * actions are sent back unchanged. Duplicate rows for one action all receive that box's value.
	 */
	protected void onOK() 
	{
		// Get selected values.
		String currentAction = "";
		// No rows were loaded, so there is nothing to map the boxes onto, and no settings are
		// sent.
		if (_actionSettingsList == null) {
			return;
		}
		int size = _actionSettingsList.length;
		// The array is edited in place. After a failed save it still holds the new choices, so a
		// later Apply sends them again rather than the values first fetched.
		for (int jj = 0; jj < size; jj++) {
			currentAction = _actionSettingsList[jj][0];
			if (currentAction.equals("ACCOUNT ACTIVATED")) {
				_actionSettingsList[jj][1] = _activatedCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("ACCOUNT DEACTIVATED")) {
				_actionSettingsList[jj][1] = _deactivatedCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("ACCOUNT LOCKED")) {
				_actionSettingsList[jj][1] = _lockedCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("ACCOUNT UNLOCKED")) {
				_actionSettingsList[jj][1] = _unlockedCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("ATTEMPTED LOGIN")) {
				_actionSettingsList[jj][1] = _attemptedLoginCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("BUILD PMR")) {
				_actionSettingsList[jj][1] = _buildpmrCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("CHANGED PASSWORD")) {
				_actionSettingsList[jj][1] = _changePasswordCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("RESET PASSWORD")) {
				_actionSettingsList[jj][1] = _resetPasswordCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("CREATE")) {
				_actionSettingsList[jj][1] = _createCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("DELETE")) {
				_actionSettingsList[jj][1] = _deleteCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("DELETE FILES")) {
				_actionSettingsList[jj][1] = _deleteFilesCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("GET_PROPERTIES")) {
				_actionSettingsList[jj][1] = _getPropertiesCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("NEW VERSION")) {
				_actionSettingsList[jj][1] = _newVersionCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("RENAME OBJECT")) {
				_actionSettingsList[jj][1] = _renameCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("USER LOGIN")) {
				_actionSettingsList[jj][1] = _loginCB.isSelected() ? "1.0" : "0.0";
			} else if (currentAction.equals("VIEW")) {
				_actionSettingsList[jj][1] = _viewCB.isSelected() ? "1.0" : "0.0";
			}
		}
		
		// Save the settings.
		try {
			_gdwApp.Audit_SaveActionSettingsArray(_actionSettingsList);
		
		} catch(Exception ex) {
			// A failed save is reported and swallowed, and the dialog's copy of the settings keeps
			// the unsaved values.
			ServerExceptionHandler.handleException(ex);
		}

	}
	
}
