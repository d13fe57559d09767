/*
 * Changes one user's or group's access to an application in a dialog showing a single list entry
 * and a "has access" check box. The constructor stores the record details and extracts the ID from
 * the parenthesised part of the display name. It then lays out the panels and calls initDlg, which
 * fills the name field, ticks the box when the access code contains X, and selects the list entry.
 * Selecting the entry enables the OK button. onOK replaces the access record through the warehouse
 * interface and writes the previous one back through restoreOldRecord when the replacement does
 * not go through.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ModifyApplicationAccessDialog extends GDialog implements GuiConsts {
	private JTextField _nameTF; // application name

	private DefaultListModel _listModel;

	protected JList _list;

	private JCheckBox _hasAccess;

	protected double _applicationID;

	private JPanel _fillerPanel;

	private JButton _setAcc;

	private ListSelectionModel _rowSM;

	private GenomicsApp _genomicsApp;

	protected GDWApplicationInterface _gdwApp = null;

	/**
	 * _strAccess keeps the access code passed in, which restoreOldRecord writes back. _recordType
	 * is the uOrG value sent with every delete and write.
	 */
	protected String _strAccess = "", _recordType="", _name="",
			_applicationName="";

	/**
	 * Identifies the existing record only for the delete in onOK; both writes use _userOrGroupID
	 * instead.
	 */
	private double _groupOrUserUniqueNum;

	private String _userOrGroupID = "";

	public ModifyApplicationAccessDialog(String applicationName, double applicationID,
			String uOrG, double groupOrUserUniqueNum, String xOrN, String userOrGroupName,
			GenomicsApp genomicsApp) {
		super(RB.getStringResource("ModifyApplicationAccessRights.title.txt"),
				true, genomicsApp, "window_modifyappaccess");
		_genomicsApp = genomicsApp;
		_gdwApp = _genomicsApp.getgdwApp();
		_applicationName = applicationName;
		_applicationID = applicationID;
		_recordType = uOrG;
		_groupOrUserUniqueNum = groupOrUserUniqueNum;
		_strAccess = xOrN;
		_name = userOrGroupName;

		// Takes the text between the first "(" and the last ")": "Lab Team (grp42)" gives "grp42".
		// The name must contain a ")" after any "(", since substring needs a valid end index.
		_userOrGroupID = _name.substring((_name.indexOf("(")+1), _name.lastIndexOf(")"));

		JPanel topPanel = new JPanel();
		JPanel midPanel = new JPanel();
		_fillerPanel = new JPanel();
		JPanel outerPanel = getMainPanel(); // GDialog.getMainPanel()

	    Border blackline = BorderFactory.createLineBorder(Color.black);
		midPanel.setBorder(blackline);

		JLabel name = new JLabel(RB.getStringResource("appAccess.ApplicationName.txt"));
		_nameTF = new JTextField(23);
		_nameTF.setEditable(false);
		name.setLabelFor(_nameTF);

		_listModel = new DefaultListModel();
		_list = new JList(_listModel);
		Dimension dm = new Dimension(275, 170);
		_list.setMinimumSize(dm);

		_rowSM = _list.getSelectionModel();
		// Waits until the selection has settled, then enables OK whenever some entry is selected.
		_rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) return;

				Object selObj = _list.getSelectedValue();
				if (selObj == null) return;

				_setAcc.setEnabled(true);
			}
		});

		JScrollPane scrollPane = new JScrollPane(_list);
		scrollPane.setPreferredSize(dm);

		_hasAccess = new JCheckBox(RB.getStringResource("appAccess.HasAccess.txt"));

		// The framework's OK button stays reachable here so the selection listener can enable it.
		_setAcc = getOKButton();

		GridBagLayout gbl=new GridBagLayout();
		GridBagLayout gblMid = new GridBagLayout();
		GridBagLayout gblOuter = new GridBagLayout();

		topPanel.setLayout(gbl);
		midPanel.setLayout(gblMid);
		outerPanel.setLayout(gblOuter);

		GridBagConstraints gbc=new GridBagConstraints();

		gbc.gridx=0;
		gbc.gridy=0;
		gbc.weightx=1;
		gbc.weighty=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(8,12,0,0);
		gbl.setConstraints(name,gbc);
		topPanel.add(name);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=1;
		gbc.weighty=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(0,12,0,0);
		gbl.setConstraints(_nameTF, gbc);
		topPanel.add(_nameTF);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.gridwidth=2;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(8,12,8,8);
		gblMid.setConstraints(scrollPane, gbc);
		midPanel.add(scrollPane);

		gbc=new GridBagConstraints();
		gbc.gridx=2;
		gbc.gridy=1;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(8,12,0,8);
		gblMid.setConstraints(_hasAccess, gbc);
		midPanel.add(_hasAccess);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=2;
		gbc.weightx=1;
		gbc.weighty=1;
		gbc.gridwidth=2;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.insets=new Insets(8,12,0,8);
		gbl.setConstraints(midPanel, gbc);
		topPanel.add(midPanel);

		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.ipadx=0;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gblOuter.setConstraints(topPanel, gbc);
		outerPanel.add(topPanel);

		// The filler takes all spare space, so the form stays in the top-left corner.
		gbc=new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=1;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridheight=GridBagConstraints.REMAINDER;
		gblOuter.setConstraints(_fillerPanel, gbc);
		outerPanel.add(_fillerPanel);

		// initDlg runs after layout because it fills and selects components that already exist;
		// selecting the entry there also enables OK.
		initDlg();

	}
	protected void initDlg() {
		_nameTF.setText(_applicationName);

		try {
			// Any X in the code ticks the box, as with "X" or "RX". An empty code, or one without
			// X, leaves the box unticked.
			if (!_strAccess.equals("") && _strAccess.indexOf("X") > -1) {
				_hasAccess.setSelected(true);
			}

			// Clearing first keeps the list at exactly one entry, this user or group.
			_listModel.clear();
			_listModel.addElement(_name);
			_list.setSelectedValue(_name, true);

		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
			return;
		}
	}
	/**
	 * Writes the access code this dialog was opened with back under the parsed ID. Its own failure
	 * goes to the handler and is not passed on to onOK.
	 */
	private void restoreOldRecord() {
		try {
			_gdwApp.Security_WriteApplAccessRecord(_applicationID,
					_recordType, _strAccess, _userOrGroupID);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}
	protected void onOK() {
		// Set only after the delete succeeds, so the catch restores the old record only if one was
		// actually removed.
		boolean deleted = false;
		try {
			// The old record is deleted by unique number. A new one is then written under the
			// parsed ID, with access "X" if the box is checked, else "N". If the write does not
			// succeed, the old access code is written back.
			_gdwApp.Security_DeleteApplicationAccessRecord(_applicationID,
					_recordType, _groupOrUserUniqueNum);
			deleted = true;
			String access = "N";
			if (_hasAccess.isSelected()) access = "X";
			double rc = _gdwApp.Security_WriteApplAccessRecord(_applicationID,
					_recordType, access, _userOrGroupID);
			// A return code of 1.0 is treated as a duplicate record. The old record is restored, a
			// two-part warning is shown, and the dialog stays open.
			if (rc == 1.0) {
				restoreOldRecord();
				String [] message = {RB.getStringResource("warnOnDuplicateAccessRec.txt"),
						RB.getStringResource("warnOnDuplicateAccessRec.part2.txt")};
				JOptionPane.showMessageDialog(_fillerPanel, message,
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(_fillerPanel,
						RB.getStringResource("AddApplicationAccessDialog.successfulModify.txt"),
						RB.getStringResource("messageDialog.Title.txt"),
						JOptionPane.PLAIN_MESSAGE);

				// The dialog closes through GDialog only on this success path.
				super.onOK();
			}
		}
		catch (Exception ex) {
			// Any exception is reported first. The old record is then written back if the delete
			// had already happened.
			ServerExceptionHandler.handleException(ex);
			if (deleted) restoreOldRecord();
			return;
		}
	}
}
