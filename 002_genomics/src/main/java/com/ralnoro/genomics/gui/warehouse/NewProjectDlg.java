package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A dialog for creating a new project. Project information and meta data are collected.
 */
public class NewProjectDlg extends GDialog implements GuiConsts {
	private JTextField _projectName;

	private JTextField _desc;

	private JComboBox _contact;

	private JComboBox _projectTypes;

	private JButton _keywordButton;

	private JButton _extAttrButton;

	private double _warehouseRegID;

	private String _keywords = "";

	private String _wHFullID; // full id of the warehouse the project is added to

	private String _group;

	/**
	 * _projectCode keeps the last matched code. Picking a name with no match, such as the blank
	 * entry, leaves the previous code in place.
	 */
	private String _projectCode = ""; // null returns cause npe on comparisons, so start with ""

	/**
	 * The extended-attribute dialog is only reused while _projectCode still equals this value.
	 * Otherwise it is rebuilt for the new type.
	 */
	private String _xAttrsProjectCode = ""; // ProjectCode for which the
	// extendedAttribDlg was
	// created initially (used to
	// see if X-Attrs for proper
	// object type)

	private String[][] _personArray = null;

	/**
	 * Each row is {code, display name}. The combo box shows column 1, and the server calls take
	 * column 0.
	 */
	private String[][] _objectTypesArray = null;

	private JPanel _fillerPanel;

	private ExtendedAttribDlg _extAttrDialog = null;

	// Connection to GDW Application Server.

	private GDWApplicationInterface _gdwApp = null;

	// Connection to main application.

	protected GenomicsApp _genomicsApp = null;

	/**
	 * Creates a new project dialog
	 * 
	 * @param curNode current tree node
	 * @param genomicsApp main application
	 */
	public NewProjectDlg(TreeNodes curNode, GenomicsApp genomicsApp) {
		super(RB.getStringResource("NewProject.Title.txt"), true, genomicsApp, "window_newproject");
		_genomicsApp = genomicsApp; // We need to save it for future use.

		// Get connection to GDW Application Server.

		_gdwApp = _genomicsApp.getgdwApp();

		JPanel topPanel = new JPanel();
		_fillerPanel = new JPanel();
		JPanel extPanel = getMainPanel();

		JLabel projNameLab = new JLabel(RB.getStringResource("NewProject.ProjectName.txt"));
		_projectName = new JTextField(20);
		LimitedDocument ld1 = new LimitedDocument(60); // 60 chars max
		_projectName.setDocument(ld1);
		projNameLab.setLabelFor(_projectName);

		JLabel descLab = new JLabel(RB.getStringResource("NewProject.Description.txt"));
		_desc = new JTextField(39);
		LimitedDocument ld2 = new LimitedDocument(80); // 80 chars max
		_desc.setDocument(ld2);
		descLab.setLabelFor(_desc);

		_warehouseRegID = curNode.getWarehouseRegID();
		_group = curNode.getItemFullID();
		_wHFullID = curNode.getWarehouseFullID(); // this is what we PASS TO THE METHOD

		JLabel contactLab = new JLabel(RB.getStringResource("NewProject.Contact.txt"));
		_contact = new JComboBox();
		_contact.setPreferredSize(new Dimension(200, 20));
		_contact.setMaximumRowCount(5);

		contactLab.setLabelFor(_contact);

		JLabel projTypeLab = new JLabel(RB.getStringResource("NewProject.ProjectType.txt"));
		_projectTypes = new JComboBox();
		_projectTypes.setPreferredSize(new Dimension(200, 20));

		projTypeLab.setLabelFor(_projectTypes);

		// Fires on every selection change in the type combo. It keeps _projectCode, the attribute
		// button and any open attribute dialog in step with the chosen type.
		_projectTypes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				Object selectedObj = cb.getSelectedItem();
				if (selectedObj == null) {
					return;
				}
				String strSel = (String) selectedObj;

				if (_objectTypesArray == null) {
					return;
				}

				for (int ii = 0; ii < _objectTypesArray.length; ii++) {
					// Maps the shown name back to its type code. The match ignores case and takes
					// the first matching row.
					if (_objectTypesArray[ii][1].equalsIgnoreCase(strSel)) {
						_projectCode = _objectTypesArray[ii][0];
						break;
					}
				}

				boolean objectHasExtAttrs = false;

				// Without a type code there is nothing to ask the server, so the button stays
				// disabled.
				if (_projectCode.equals("")) {
					objectHasExtAttrs = false;
				} else {
					try {
						objectHasExtAttrs = _gdwApp.PMR_ObjectTypeHasXAttrs(_projectCode);

					} catch (Exception ex2) {

						ServerExceptionHandler.handleException(ex2);

					}
				}

				// The button is enabled only when a real type is chosen and the server reports
				// extended attributes for it.
				if (strSel.equals("") || !objectHasExtAttrs) {
					_extAttrButton.setEnabled(false);

				} else {
					_extAttrButton.setEnabled(true);
				}
				// if you have set the extAttrDialog, it needs to be cleared
				// (no longer valid)
				// if you change the object type
				if (_extAttrDialog != null) {
					String[][] tempArray = null;
					tempArray = _extAttrDialog.getAttribArray();
					if (tempArray != null) {
						// Attributes entered for another type code are dropped after a warning. A
						// dialog with no attribute array is kept and rebuilt later by the button
						// listener.
						if (!_projectCode.equals(_xAttrsProjectCode)) {
							String[] message = new String[2];
							message[0] = RB.getStringResource("project.extAttribCleared.txt");
							message[1] = RB.getStringResource("project.extAttribCleared.part2.txt");
							JOptionPane.showMessageDialog(_fillerPanel, message, RB.getStringResource("warningDialog.Title.txt"),
									JOptionPane.WARNING_MESSAGE);
							_extAttrDialog = null; // if it had values, they would be wiped out
							// anyway
							return;

						}
					}
				}

			}
		});

		ImageIcon keywordIcon = ImageHandler.getImageIcon("access.gif");

		_keywordButton = new JButton(RB.getStringResource("Keywords.txt"), keywordIcon);
		_keywordButton.setFont(new Font(" ", Font.PLAIN, 10));
		_keywordButton.addActionListener(new myButtonListener());

		ImageIcon extAttrIcon = ImageHandler.getImageIcon("sasindex.gif");
		_extAttrButton = new JButton(RB.getStringResource("ExtendedAttributes.txt"), extAttrIcon);

		_extAttrButton.addActionListener(new myButtonListener());
		_extAttrButton.setFont(new Font(" ", Font.PLAIN, 10));

		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		topPanel.setLayout(gbl);
		extPanel.setLayout(gblExt);

		GridBagConstraints gbc = new GridBagConstraints(); // Creates an empty GridBagConstraints
		// to use before adding new container
		// Project Name label
		gbc.gridx = 0; // column 0
		gbc.gridy = 0; // row 0 for labels
		gbc.anchor = GridBagConstraints.NORTHWEST; // Sets anchor to the NORTHWEST
		gbc.insets = new Insets(6, 12, 0, 0); // 6 top insets, 12 left insets
		gbl.setConstraints(projNameLab, gbc); // Sets the constraints
		topPanel.add(projNameLab);

		// Project name text field
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0); // no top insets, 12 left insets
		gbl.setConstraints(_projectName, gbc);
		topPanel.add(_projectName);

		// Project type Label
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0); // 6 top insets, 12 left insets
		gbl.setConstraints(projTypeLab, gbc);
		topPanel.add(projTypeLab);

		// Project type comboBox
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0); // no top insets, 12 left insets
		gbl.setConstraints(_projectTypes, gbc);
		topPanel.add(_projectTypes);

		// Description label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0); // 6 top insets, 12 left insets
		gbl.setConstraints(descLab, gbc);
		topPanel.add(descLab);

		// Description text field
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.gridwidth = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0); // no top insets, 12 left insets
		gbl.setConstraints(_desc, gbc);
		topPanel.add(_desc);

		// Contact label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0); // 6 top insets, 12 left insets
		gbl.setConstraints(contactLab, gbc);
		topPanel.add(contactLab);

		// Contact comboBox
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0); // no top insets, 12 left insets
		gbl.setConstraints(_contact, gbc);
		topPanel.add(_contact);

		// extendedAttributes Button
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 5;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0); // no top insets, 12 left insets
		gbl.setConstraints(_extAttrButton, gbc);
		topPanel.add(_extAttrButton);

		// Keywords button
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 6;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0); // 6 top insets, 12 left insets
		gbl.setConstraints(_keywordButton, gbc);
		topPanel.add(_keywordButton);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		extPanel.add(topPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// The filler soaks up spare space below topPanel, which keeps the fields pinned to the top
		// left.
		gbc.gridheight = GridBagConstraints.REMAINDER; // filler takes the rest of the panel
		gblExt.setConstraints(_fillerPanel, gbc);
		extPanel.add(_fillerPanel);

		initDlg(); // Initializes combos

	}

	/**
	 * A helper method to initalize the dialog components.
	 */
	private void initDlg() {

		_projectName.setText("");
		_desc.setText("");

		// ********************* contact stuff ************************

		_contact.removeAllItems();
		// The blank first entry stands for "no contact". onOK then skips the contact lookup and
		// the owner/admin rows.
		_contact.addItem("");
		_projectTypes.removeAllItems();
		// The blank first entry stands for "no type chosen". onOK and the attribute button
		// both reject it.
		_projectTypes.addItem("");
		_extAttrButton.setEnabled(false);
		try {
			_personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
			for (int kk = 0, size = _personArray.length; kk < size; kk++) {
				_contact.addItem(_personArray[kk][1]);
			}

			_objectTypesArray = _gdwApp.PMR_JGetObjectTypes("PROJ");

			for (int kk = 0, size = _objectTypesArray.length; kk < size; kk++) {
				// Object types with code PROCESSLIBRARY are never offered as project types.
				if (!_objectTypesArray[kk][0].equals("PROCESSLIBRARY")) {
					_projectTypes.addItem(_objectTypesArray[kk][1]);
				}
			}
			// This puts the dialog back to the no-type state, so the attribute button starts
			// disabled.
			_projectTypes.setSelectedIndex(0);
			_extAttrDialog = null;
			_extAttrButton.setEnabled(false); // initially no project type selected
		} catch (Exception ex) {

			ServerExceptionHandler.handleException(ex);

		}

	}

	/**
	 * A listener for the OK button.
	 */
	protected void onOK() {
		String newItemFullID = "";

		String projectName = _projectName.getText().trim();
		String desc = _desc.getText().trim();
		if (desc.equals("")) {
			// The description sent to the server is never empty. A blank entry becomes a single
			// space.
			desc = " ";
		}
		String contact = (String) _contact.getSelectedItem();
		String projectType = (String) _projectTypes.getSelectedItem();
		// The combo always holds at least the blank entry, so this is treated as non-null.
		projectType = projectType.trim();

		if (projectName.equals("")) {
			// is a required field
			JOptionPane.showMessageDialog(_fillerPanel, RB.getStringResource("nameReqProject.txt"),
					RB.getStringResource("messageDialog.Title.txt"), JOptionPane.INFORMATION_MESSAGE);
			_projectName.requestFocus();
			return;
		}
		// There is no return here. The save runs in the else branch only when both required fields
		// are set.
		if (projectType.equals("")) {
			// is a required field
			JOptionPane.showMessageDialog(_fillerPanel, RB.getStringResource("projTypeReqProj.txt"),
					RB.getStringResource("messageDialog.Title.txt"), JOptionPane.INFORMATION_MESSAGE);
			_projectTypes.requestFocus();
		}

		else {
			try {
				setCursor(_genomicsApp.getHourglassCursor());
				_genomicsApp.setHourglassCursor();
				String contactID = "";
				if (!contact.equals("")) {
					contactID = _gdwApp.WAMetaExtract_GetContactID(_warehouseRegID, contact);
				}

				// Keeps the text after the last '.' of the group id, or the whole id if it has no
				// '.'. For example, "A.B.C" gives "C", so lMetaValue is "C.WHSUBJCT".
				String thirdLevel = _group.substring(_group.lastIndexOf(".") + 1, _group.length());
				Object[] args = { thirdLevel, ".", "WHSUBJCT" };
				String lMetaValue = MessageFormat.format("{0}{1}{2}", args);

				boolean objectHasExtAttrs = false;
				String fourLevelObjIcon = "";

				// Both lookups use the code resolved by the type listener, not the shown name.
				objectHasExtAttrs = _gdwApp.PMR_ObjectTypeHasXAttrs(_projectCode);
				fourLevelObjIcon = _gdwApp.WAMetaExtract_GetObjectIcon(_projectCode);

				String[][] extAttrArray = null;
				if (objectHasExtAttrs) {
					if (_extAttrDialog != null) {
						extAttrArray = _extAttrDialog.getAttribArray();
					}
					// Only Cancel aborts the save. OK, or closing the prompt, which returns
					// CLOSED_OPTION, goes on without extended attributes.
					if (_extAttrDialog == null) {
						String[] message = new String[2];
						message[0] = RB.getStringResource("noExtAttrSetYet.txt");
						message[1] = RB.getStringResource("noExtAttrSetYet.part2.txt");
						int n = JOptionPane.showConfirmDialog(_fillerPanel, message,
								RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
						if (n == JOptionPane.CANCEL_OPTION) {
							setCursor(_genomicsApp.getDefaultCursor());
							_genomicsApp.setDefaultCursor();
							return;
						}

					}
				}

				// These placeholders are always overwritten below.
				int metaArrayLen = -999;
				int arrayLen = -999;

				if (_extAttrDialog != null && extAttrArray != null) {
					arrayLen = extAttrArray.length;
				} else {
					arrayLen = 0;
				}

				// The array holds 6 fixed rows, plus 2 owner/admin rows when a contact is set,
				// plus one row per extended attribute. For example, a contact and 3 attributes
				// give 11 rows.
				if (contactID.equals("")) {
					metaArrayLen = arrayLen + 6;
				} else {
					metaArrayLen = arrayLen + 8;
				}
				String[][] aMeta = new String[metaArrayLen][3];

				// Each row is {table, column, value}. Rows 0-5 are always filled in this order.
				aMeta[0][0] = "L_GROUP";
				aMeta[0][1] = "ID";
				aMeta[0][2] = _group;

				aMeta[1][0] = "L_META";
				aMeta[1][1] = "ID";
				aMeta[1][2] = lMetaValue;

				aMeta[2][0] = "L_META";
				aMeta[2][1] = "NAME";
				aMeta[2][2] = projectName;

				aMeta[3][0] = "L_META";
				aMeta[3][1] = "DESC";
				aMeta[3][2] = desc;

				// special
				aMeta[4][0] = "ITEMTYPE";
				aMeta[4][1] = " ";
				aMeta[4][2] = _projectCode;

				aMeta[5][0] = "L_META";
				aMeta[5][1] = "ICON";
				aMeta[5][2] = fourLevelObjIcon;

				int index = 6;

				if (!contactID.equals("")) {
					aMeta[index][0] = "L_OWNER";
					aMeta[index][1] = "ID";
					aMeta[index][2] = contactID;
					index++;

					aMeta[index][0] = "L_ADMIN";
					aMeta[index][1] = "ID";
					aMeta[index][2] = contactID;
					index++;

				}

				// A nonzero arrayLen implies extAttrArray is non-null, so the loop can index it.
				if (_extAttrDialog != null && arrayLen != 0) {
					for (int ii = 0; ii < extAttrArray.length; ii++) {
						aMeta[index][0] = "L_EXT";
						aMeta[index][1] = extAttrArray[ii][0];
						aMeta[index][2] = extAttrArray[ii][1];
						index++;
					}

				}

				newItemFullID = _gdwApp.WAMetaExtract_JAddProject(_warehouseRegID, _wHFullID, aMeta, _keywords, true);

				_genomicsApp.makeFullTree(newItemFullID, _warehouseRegID);

				JOptionPane.showMessageDialog(_fillerPanel, RB.getStringResource("AddNewProject.success.txt"),
						RB.getStringResource("messageDialog.Title.txt"), JOptionPane.INFORMATION_MESSAGE);
				// Drops the attribute dialog so the next visit starts without the entered values.
				_extAttrDialog = null; // get a clean dialog next time you visit it
				setCursor(_genomicsApp.getDefaultCursor());
				_genomicsApp.setDefaultCursor();
				super.onOK();

			} catch (Exception ex) {
				setCursor(_genomicsApp.getDefaultCursor());
				_genomicsApp.setDefaultCursor();
				ServerExceptionHandler.handleException(ex);
			}
		}
	}

	/**
	 * A listener for the Cancel button.
	 */
	protected void onCancel() {
		_extAttrDialog = null; // get a clean dialog next time you bring it up

		super.onCancel();

	}

	/**
	 * Listener for the keyword and extended attributes buttons.
	 */
	private class myButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _keywordButton) {
				AddKeyWordsDlg keywordDialog = new AddKeyWordsDlg(RB.getStringResource("Keywords.txt"), _genomicsApp, _keywords, null, false);
				keywordDialog.setVisible(true);
				// _keywords is replaced only when the dialog returns OK. Any other result keeps the
				// earlier keyword string.
				if (keywordDialog.getReturnValue() == GuiFrameworkConsts.OK) {
					_keywords = keywordDialog.getKeyWords();
				}
			} else if (e.getSource() == _extAttrButton) {
				String strObjName = (String) _projectTypes.getSelectedItem();
				// Setting attributes needs a chosen type. The blank entry only gets a warning.
				if (strObjName.equalsIgnoreCase("")) {
					String[] message = new String[2];
					message[0] = RB.getStringResource("project.cantSetAttr.txt");
					message[1] = RB.getStringResource("project.cantSetAttr.part2.txt");
					JOptionPane.showMessageDialog(_fillerPanel, message, RB.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
					return;
				}

				// A fresh dialog is built the first time, and whenever the type code has changed
				// since the current dialog was made.
				if (_extAttrDialog == null || !_projectCode.equals(_xAttrsProjectCode)) {
					_genomicsApp.setHourglassCursor();
					_extAttrDialog = new ExtendedAttribDlg(_projectCode, false, null, _genomicsApp);
					_xAttrsProjectCode = _projectCode;
					_genomicsApp.setDefaultCursor();
				}
				_extAttrDialog.setVisible(true);
			}

		}
	}
}
