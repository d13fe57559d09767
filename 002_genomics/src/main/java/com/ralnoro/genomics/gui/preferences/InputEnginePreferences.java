/*
 * Builds the Input Engine preferences panel and keeps it in step with the "Input Engine"
 * preference group. The panel has a close-dialog checkbox, a "display last used" checkbox, and a
 * default warehouse parent folder with its contact and physical library. The constructor reads
 * each preference into fields. If a stored warehouse no longer resolves, it warns the user, blanks
 * the stored values, saves the user preferences through the preferences manager and reads them
 * again. Contact and library lists are fetched from the warehouse application only while a parent
 * folder name is present. getPreferencesToApply copies the widget state back into the group
 * without calling the preferences manager.
 */
package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.ParentFinderDialog;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferenceGroup;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.ProcessWarehouseSetting;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This is class represents the Input Engine Preferences Panel from where the
 * user can set and modify preferences relevant to Input Engine ie Close
 * Parameter Dialog after Submitting data to IE.
 */
public class InputEnginePreferences extends JPanel implements PreferencesConsts {
	private JButton _folderButton;
	private JButton _clearButton;
	private JCheckBox _closeParamCB;
	private JCheckBox _displayLastUsedSettingCB;
	private LabeledComboBox _contact;
	private LabeledComboBox _physicalLibrary;
	private LabeledTF _parentFolder;
	private GDWApplicationInterface _gdwApp = null;
	private GenomicsApp _genomicsApp = null;
	/**
	 * The chosen parent folder node. Null means no default folder, and getPreferencesToApply then
	 * stores a blank ItemID with empty contact and library.
	 */
	private TreeNodes _currentParentNode = null;

	private UserPreferences _userPreferences;
	private PreferenceGroup _ieGroup;
	private Preference _closeParamPref;
	private Preference _alwaysDisplayPref;
	private Preference _parentFolderPref;
	private Preference _contactPref;
	private Preference _libraryPref;
	/**
	 * Setting object held as the first value of "Display Last used WH Settings". Its folder,
	 * contact and library are blanked if that warehouse is gone, and its display flag is rewritten
	 * on apply.
	 */
	private ProcessWarehouseSetting _alwaysDisplayPWS;
	private boolean _closeParamBool;
	private boolean _alwaysDisplayBool;
	private ItemID _parentFolderItemID;
	/**
	 * An empty name stands for "no default folder". Later code uses it to decide whether lists are
	 * loaded and whether the contact and library combos are enabled.
	 */
	private String _parentFolderName = "";
	private String _contactString = "";
	private String _libraryString = "";
	private PreferencesManagerInterface _prefMgr;

	public InputEnginePreferences(UserPreferences userPreferences) {
		_genomicsApp = GenomicsApp.getInstance();
		_gdwApp = _genomicsApp.getgdwApp();
		_userPreferences = userPreferences;
		// All preference reads share this outer try. Any exception other than the handled
		// NoSuchObjectExistsException goes to ServerExceptionHandler, and the remaining fields
		// keep their defaults (false, empty strings, null), so the panel is still built.
		try {
			_prefMgr = _genomicsApp
					.getPreferencesManagerInterface();
			_ieGroup = _userPreferences.getPreferenceGroup("Input Engine");
			_closeParamPref = _ieGroup
					.getPreference("Close Param Dialog after IE submission");
			Object[] closeParamObj = _closeParamPref.getValues();
			// The first stored value must be a Boolean; any other type makes the cast fail and
			// falls to the outer handler.
			_closeParamBool = ((Boolean) closeParamObj[0]).booleanValue();
			try {
				_alwaysDisplayPref = _ieGroup
						.getPreference("Display Last used WH Settings");
				Object[] alwaysDisplayObj = _alwaysDisplayPref.getValues();
				_alwaysDisplayPWS = (ProcessWarehouseSetting) alwaysDisplayObj[0];
				_alwaysDisplayBool = _alwaysDisplayPWS.getDisplayLastValue();
				// Only a non-empty folder name is looked up. A blank name means there is no
				// last-used warehouse, so no server lookup is made.
				if (!_alwaysDisplayPWS.getFolder().getName().equals("")) {
					ItemID tmpItemID = _alwaysDisplayPWS.getFolder();
					// throws NoSuchObjectExistsException if the warehouse is gone
					tmpItemID.getRepositoryID(_gdwApp);
				}
			} catch (NoSuchObjectExistsException nsoeEX) {
				/**
				 * last used Warehouse Settings [ie warehouse , contact,
				 * physical library] have been deleted. Hence set the values as
				 * nulls/blanks/zeros
				 */
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB
						.getStringResource("iePref.lastUsedwarehouseDeleted.warning.txt"),
						RB
								.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);
				// Reset path: clears contact and library and sets a zero-ID ItemID with empty
				// strings on the same setting object. It then stores it back and saves the whole
				// UserPreferences, so the stored folder name becomes empty.
				Object[] tmpObj = new Object[1];
				_alwaysDisplayPWS.setContact("");
				_alwaysDisplayPWS.setFolder(new ItemID(new Double(0), "", "",""));
				_alwaysDisplayPWS.setPhysicalLibrary("");
				tmpObj[0] = _alwaysDisplayPWS;
				_alwaysDisplayPref.setValues(tmpObj);
				_ieGroup.setPreference(_alwaysDisplayPref);
				_prefMgr.setUserPreferences(_genomicsApp.getUserID(),
						_userPreferences);
				// Reads the preference again after saving so the flag and setting fields reflect
				// the reset values rather than the stale ones.
				_alwaysDisplayPref = _ieGroup
						.getPreference("Display Last used WH Settings");
				Object[] alwaysDisplayObj = _alwaysDisplayPref.getValues();
				_alwaysDisplayPWS = (ProcessWarehouseSetting) alwaysDisplayObj[0];
				_alwaysDisplayBool = _alwaysDisplayPWS.getDisplayLastValue();
			}
			try {
				_parentFolderPref = _ieGroup
						.getPreference("Default WH Parent Folder");
				Object[] parentFolderObj = _parentFolderPref.getValues();
				_parentFolderItemID = (ItemID) parentFolderObj[0];
				_parentFolderName = _parentFolderItemID.getName();
				// Resolving the name to a RepositoryID both detects a deleted warehouse and seeds
				// _currentParentNode. Applying without picking a new folder therefore keeps the
				// current one instead of storing a blank folder.
				if (!_parentFolderName.equals("")) {
					RepositoryID repIDDS = _parentFolderItemID
							.getRepositoryID(_gdwApp);
					TreeNodes tmpTreeNode = new TreeNodes(repIDDS);
					_currentParentNode = tmpTreeNode;
				}
			} catch (NoSuchObjectExistsException nsoeEX) {

				JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB
						.getStringResource("iePref.warehouseDeleted.warning.txt"),
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);

				// Parent folder, contact and library are cleared together because the library list
				// is read per warehouse and the contact is chosen alongside it. The three
				// preferences are then saved in one setUserPreferences call.
				Object[] tmpObj = new Object[1];
				Object[] contactObj = new Object[1];
				Object[] libraryObj = new Object[1];
				ItemID tmpItemID = new ItemID(new Double(0), "", "", "");
				tmpObj[0] = tmpItemID;
				contactObj[0] = "";
				libraryObj[0] = "";
				_parentFolderPref.setValues(tmpObj);
				_ieGroup.setPreference(_parentFolderPref);
				_contactPref = _ieGroup.getPreference("Default WH Contact");
				_contactPref.setValues(contactObj);
				_ieGroup.setPreference(_contactPref);
				_libraryPref = _ieGroup
						.getPreference("Default WH Physical Library");
				_libraryPref.setValues(libraryObj);
				_ieGroup.setPreference(_libraryPref);
				_prefMgr.setUserPreferences(_genomicsApp.getUserID(),
						_userPreferences);
				// Reads the folder again after the save so _parentFolderName ends up empty. Later
				// code uses that empty name to skip the list loading and disable the combos.
				_parentFolderPref = _ieGroup
						.getPreference("Default WH Parent Folder");
				Object[] parentFolderObj = _parentFolderPref.getValues();
				_parentFolderItemID = (ItemID) parentFolderObj[0];
				_parentFolderName = _parentFolderItemID.getName();
			}
			// Contact and library are read after both blocks so they pick up any values blanked by
			// the reset paths above.
			_contactPref = _ieGroup.getPreference("Default WH Contact");
			Object[] contactObj = _contactPref.getValues();
			_contactString = contactObj[0].toString();

			_libraryPref = _ieGroup
					.getPreference("Default WH Physical Library");
			Object[] libraryObj = _libraryPref.getValues();
			_libraryString = libraryObj[0].toString();
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

		JPanel topPanel = new JPanel();
		JPanel uploadSettingsPanel = new JPanel();
		JPanel extPanel = new JPanel();
		Border blackline = BorderFactory.createLineBorder(Color.black);

		TitledBorder titleBorder = BorderFactory.createTitledBorder(blackline,
				RB.getStringResource("iePref.defaultWHSettings.txt"));
		uploadSettingsPanel.setBorder(titleBorder);
		_closeParamCB = new JCheckBox(RB
				.getStringResource("iePref.closeParamDlg.txt"));
		_closeParamCB.setSelected(_closeParamBool);
		Vector contactVector = new Vector();
		Vector libraryVector = new Vector();
		try {
			// Lists are loaded only when a folder is known. With a blank folder both vectors stay
			// empty and the combos are disabled further down.
			if (!_parentFolderName.equals("")) {
				double whRegID = _parentFolderItemID.getWHRegID();
				String[][] personArray = _gdwApp.Security_JGetUserList(" ",
						0.0);
				String[][] libraryArray = _gdwApp
						.WAMetaExtract_JGetLibraryList(whRegID);
				// The leading empty entry lets "no contact" be chosen; initPanel selects index 0
				// to return to it. Column 1 of each user row is shown as the contact, and column 0
				// of each library row as the library.
				contactVector.add("");
				for (int kk = 0, size = personArray.length; kk < size; kk++) {
					contactVector.add(personArray[kk][1]);
				}
				for (int kk = 0, size = libraryArray.length; kk < size; kk++) {
					libraryVector.add(libraryArray[kk][0]);
				}
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		_parentFolder = new LabeledTF(RB
				.getStringResource("iePref.parentWarehouse.txt"), "", false,
				true);
		_folderButton = new JButton(ImageHandler.getImageIcon("folder.gif"));
		_folderButton.setPreferredSize(new Dimension(20, 20));
		_contact = new LabeledComboBox(RB
				.getStringResource("iePref.contact.txt"), "", "", false,
				contactVector);
		_physicalLibrary = new LabeledComboBox(RB
				.getStringResource("iePref.physicalLibrary.txt"), "", "",
				false, libraryVector);
		_clearButton = new JButton(RB.getStringResource("apPref.clear.txt"));
		_clearButton.setMargin(new Insets(0, 1, 0, 1));
		// Clear resets the widgets only; the stored preferences change only when
		// getPreferencesToApply runs.
		_clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				initPanel();
			}
		});
		// Restores the saved contact and library selections only when a folder exists, since the
		// lists were loaded only in that case.
		if (!_parentFolderName.equals("")) {
			_parentFolder.setText(_parentFolderName);
			_contact.setSelectedItem(_contactString);
			_physicalLibrary.setSelectedItem(_libraryString);
		} else {
			_contact.setEnabled(false);
			_physicalLibrary.setEnabled(false);
		}
		_displayLastUsedSettingCB = new JCheckBox(RB
				.getStringResource("iePref.displayLastUsedSettings.txt"));
		// The listener is attached before setSelected, so restoring a true value fires it and
		// disables the default-settings widgets as soon as the panel opens.
		_displayLastUsedSettingCB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setEnabledUploadSettingsPanel(false);
				} else {
					setEnabledUploadSettingsPanel(true);
				}
			}
		});

		_displayLastUsedSettingCB.setSelected(_alwaysDisplayBool);

		_folderButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				ParentFinderDialog tFDlg = null;
				String folderType = "WHDW";
				String title = RB.getStringResource("SelectWarehouse.Title.txt");
				tFDlg = new ParentFinderDialog(
						title,
						folderType,
						null,
						_genomicsApp,
						"window_selectparentwh");
				tFDlg.setVisible(true);

				// Only a return value of OK proceeds; any other value leaves the current selection
				// untouched.
				if ((tFDlg.getReturnValue()) == GuiFrameworkConsts.OK) {
					// The previous node is kept so a selection without create access, or one that
					// turns out deleted, can be rolled back.
					final TreeNodes previousNode = _currentParentNode;
					_currentParentNode = tFDlg.getSelectedNode();
					if (_currentParentNode != null) {
						String parent = _currentParentNode.getName();
						String itemFullID = _currentParentNode.getItemFullID();
						double whRegID = _currentParentNode
								.getWarehouseRegID();
						try {
							/*
							 * check for permission on Parent Folder before it
							 * is
							 * set

							 */
							String access = _genomicsApp
									.JCheckObjectAccess(whRegID, itemFullID);
							// The access string must contain "C". For example, "RW" has none, so
							// the old node is restored, an error is shown and the field and lists
							// stay as they were.
							if (access.indexOf("C") == -1) {
								_currentParentNode = previousNode;
								javax.swing.JOptionPane.showMessageDialog(_genomicsApp
										.getFrame(), RB.getStringResource("uploadObj.NoCreateAccessOnParent.txt"),
										RB
												.getStringResource("warningDialog.Title.txt"),
										javax.swing.JOptionPane.ERROR_MESSAGE);
								return;
							}						
							else if (!parent.equals("")) {
								_parentFolder.setText(parent);
								String[][] personArray = _gdwApp
										.Security_JGetUserList(" ", 0.0);
								String[][] libraryArray = _gdwApp
										.WAMetaExtract_JGetLibraryList(whRegID);
								// Both lists are rebuilt for the newly chosen warehouse. Contact
								// gets a blank first entry again; library gets none, so its first
								// real entry becomes selected.
								_contact.removeAllItems();
								_contact.addItem("");
								for (int kk = 0, size = personArray.length; kk < size; kk++) {

									_contact.addItem(personArray[kk][1]);
								}
								_contact.setEnabled(true);
								_physicalLibrary.removeAllItems();
								for (int kk = 0, size = libraryArray.length; kk < size; kk++) {
									_physicalLibrary
											.addItem(libraryArray[kk][0]);
								}
								_physicalLibrary.setEnabled(true);
								return;
							}
						} catch (ObjectDeletedException ode) {
			            	// Only the first two mnemonics are translated through the resource
			            	// bundle, in place, before display. The node is then reverted and the
			            	// full tree rebuilt.
			            	String[] message = ode.getMnemonics();
		                    message[0] = RB.getStringResource(message[0]);
		                    message[1] = RB.getStringResource(message[1]);
		                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(), message,
		                            RB.getStringResource("warningDialog.Title.txt"),
		                            JOptionPane.WARNING_MESSAGE);
			            	_currentParentNode = previousNode;
			            	_genomicsApp.makeFullTree("", 0.0);
			             } 
						catch (Exception ex) {
							ServerExceptionHandler.handleException(ex);
						}
					}
				}
			}
		});
		// topPanel stacks the two checkboxes in rows 0 and 1 and uploadSettingsPanel in row 2.
		// Inside it, row 0 holds folder field, folder button and clear button, then contact in row
		// 1 and library in row 2.
		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblUpl = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		topPanel.setLayout(gbl);
		uploadSettingsPanel.setLayout(gblUpl);
		extPanel.setLayout(gblExt);
		GridBagConstraints gbc = new GridBagConstraints();
		// first Panel
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(_closeParamCB, gbc);
		topPanel.add(_closeParamCB);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(_displayLastUsedSettingCB, gbc);
		topPanel.add(_displayLastUsedSettingCB);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblUpl.setConstraints(_parentFolder, gbc);
		uploadSettingsPanel.add(_parentFolder);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(8, 2, 0, 0);
		gblUpl.setConstraints(_folderButton, gbc);
		uploadSettingsPanel.add(_folderButton);
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(8, 4, 0, 16);
		gblUpl.setConstraints(_clearButton, gbc);
		uploadSettingsPanel.add(_clearButton);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblUpl.setConstraints(_contact, gbc);
		uploadSettingsPanel.add(_contact);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 16, 0);
		gblUpl.setConstraints(_physicalLibrary, gbc);
		uploadSettingsPanel.add(_physicalLibrary);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(uploadSettingsPanel, gbc);
		topPanel.add(uploadSettingsPanel);
		// extension panel
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		extPanel.add(topPanel);
		add(extPanel);
	}

	/**
	 * Enables or disables the default-settings widgets. Contact and library are toggled only when
	 * a folder name is shown, so without a warehouse they stay disabled even when the rest is
	 * re-enabled.
	 */
	public void setEnabledUploadSettingsPanel(boolean enable) {

		if (!_parentFolder.getText().equals("")) {
			_contact.setEnabled(enable);
			_physicalLibrary.setEnabled(enable);
		}
		// Field and folder button follow the flag whether or not a folder name is present.
		_parentFolder.setEnabled(enable);
		_folderButton.setEnabled(enable);
	}

	/**
	 * Resets the default-settings widgets to "no folder". Nulling the node makes
	 * getPreferencesToApply store blank values. Contact keeps its items but selects the blank
	 * entry, while library items are removed because that list depends on the warehouse.
	 */
	protected void initPanel() {
		_currentParentNode = null;
		if (_contact.getItemCount() > 0) {
			_contact.setSelectedIndex(0);
		}
		_contact.setEnabled(false);

		if (_physicalLibrary.getItemCount() > 0) {
			_physicalLibrary.removeAllItems();
		}
		_parentFolder.setText("");
		_physicalLibrary.setEnabled(false);
	}

	/**
	 * Copies checkbox, folder, contact and library state into the preference group; any exception
	 * goes to ServerExceptionHandler.
	 */
	protected void getPreferencesToApply() {
		try {
			// set close param dialog preferences
			Object[] tmpObj = new Object[1];
			tmpObj[0] = new Boolean(_closeParamCB.isSelected());
			_closeParamPref.setValues(tmpObj);
			_ieGroup.setPreference(_closeParamPref);
			// set display last used warehouse settings preference
			_alwaysDisplayPWS
					.setDisplayLast(new Boolean(
							_displayLastUsedSettingCB.isSelected()));
			tmpObj[0] = _alwaysDisplayPWS;
			_alwaysDisplayPref.setValues(tmpObj);
			_ieGroup.setPreference(_alwaysDisplayPref);
			// default parent folder, contact and physical library
			ItemID tmpItemID = null;
			Object[] contactObj = new Object[1];
			Object[] libraryObj = new Object[1];
			// With a node, the ItemID is built from it and the current selections are taken, and
			// an empty library combo gives null, which is stored as "". Without a node, the values
			// have the same blank shape as the constructor's reset.
			if (_currentParentNode != null) {
				tmpItemID = new ItemID(_currentParentNode);
				contactObj[0] = _contact.getSelectedItem();
				libraryObj[0] = _physicalLibrary.getSelectedItem() != null ? _physicalLibrary.getSelectedItem() : "";
			} else {
				tmpItemID = new ItemID(new Double(0), "", "", "");
				contactObj[0] = "";
				libraryObj[0] = "";
			}
			tmpObj[0] = tmpItemID;
			_parentFolderPref.setValues(tmpObj);
			_ieGroup.setPreference(_parentFolderPref);
			_contactPref.setValues(contactObj);
			_ieGroup.setPreference(_contactPref);
			_libraryPref.setValues(libraryObj);
			_ieGroup.setPreference(_libraryPref);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}
}
