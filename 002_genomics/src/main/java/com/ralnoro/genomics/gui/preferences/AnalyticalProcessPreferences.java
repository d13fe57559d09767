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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class represents an Analytical Process panel of the Preferences dialog.
 */
public class AnalyticalProcessPreferences extends JPanel implements PreferencesConsts
{
/*
		class variables and their class type descriptions
*/
// Buttons
private JButton         _folderButton, _clearButton;
// Checkboxes
private JCheckBox       _closeParamCB, _displayLastUsedSettingCB, _htmlCB, _jslCB, _logCB, _lstCB, _xlsCB, _sas7BDatCB;

/*
		warehouse application interface
*/
private GDWApplicationInterface  _gdwApp = null;

/*
		GenomicsApp
*/
private GenomicsApp             _genomicsApp = null;

/*
		comboboxes, text fields and their class type descriptions
*/
private LabeledComboBox _contact, _physicalLibrary;
private LabeledTF       _parentFolder;

/*
		tree nodes and their class type descriptions
*/
private TreeNodes               _currentParentNode = null;

/*
		Preference Group, User Preferences instances
*/
private PreferenceGroup            _apGroup;
private UserPreferences            _userPreferences;
private Preference                 _htmlPref, _logPref, _lstPref, _jslPref, _xlsPref, _sas7BDatPref, _closeParamPref,
												_alwaysDisplayPref, _parentFolderPref, _contactPref, _libraryPref;
private ProcessWarehouseSetting    _alwaysDisplayPWS;
private boolean                    _htmlBool, _jslBool, _logBool, _xlsBool, _lstBool, _sas7BDatBool, _closeParamBool,
																		_alwaysDisplayBool;

private String                  _parentFolderName = "", _contactString = "", _libraryString = "";
private ItemID                     _parentFolderItemID;
private PreferencesManagerInterface _prefMgr; // handle to the preferences manager
/**
 * The Constructor
 * @param userPreferences the user preferences shown and edited by this panel
 */
public AnalyticalProcessPreferences( UserPreferences userPreferences )
{
	// handle to the application
	_genomicsApp = GenomicsApp.getInstance();
	// This handle is used for the folder existence checks and for the contact and library lists.
	_gdwApp = _genomicsApp.getgdwApp();
	_userPreferences = userPreferences;
	try {
		_prefMgr = _genomicsApp.getPreferencesManagerInterface();
		// get the preference group from the user preferences object - this is the Analytical Process preferences group
	    _apGroup = _userPreferences.getPreferenceGroup( "Analytical Process" );
		// get the html preference from the group
	    _htmlPref = _apGroup.getPreference( "html" );
		// extract and assign its value to a variable of check box status
		Object[] htmlObj = _htmlPref.getValues();
		_htmlBool = ((Boolean)htmlObj[0]).booleanValue();
		// get the log preference from the group
	    _logPref = _apGroup.getPreference( "log" );
		// extract and assign its value to a variable of check box status
		Object[] logObj = _logPref.getValues();
		_logBool = ((Boolean)logObj[0]).booleanValue();
		// get the lst preference from the group
	    _lstPref = _apGroup.getPreference( "lst" );
		// extract and assign its value to a variable of check box status
		Object[] lstObj = _lstPref.getValues();
		_lstBool = ((Boolean)lstObj[0]).booleanValue();
		// get the jsl preference from the group
	    _jslPref = _apGroup.getPreference( "jsl" );
		// extract and assign its value to a variable of check box status
		Object[] jslObj = _jslPref.getValues();
		_jslBool = ((Boolean)jslObj[0]).booleanValue();
		// get the xls preference from the group
	    _xlsPref = _apGroup.getPreference( "xls" );
		// extract and assign its value to a variable of check box status
		Object[] xlsObj = _xlsPref.getValues();
		_xlsBool = ((Boolean)xlsObj[0]).booleanValue();
		// get the sas7bdat preference from the group
	    _sas7BDatPref = _apGroup.getPreference( "sas7bdat" );
		// extract and assign its value to a variable of check box status
		Object[] sas7BDatObj = _sas7BDatPref.getValues();
		_sas7BDatBool = ((Boolean)sas7BDatObj[0]).booleanValue();
		// get the closeParam preference from the group
	    _closeParamPref = _apGroup.getPreference("Close Param Dialog after AP submission");
		// extract and assign its value to a variable of check box status
		Object[] closeParamObj = _closeParamPref.getValues();
		_closeParamBool = ((Boolean)closeParamObj[0]).booleanValue();
		// get the Display Last used WH Settings preference from the group
		try
		{
			_alwaysDisplayPref = _apGroup.getPreference("Display Last used WH Settings");
			// extract and assign its value to a variable of check box status
			Object[] alwaysDisplayObj = _alwaysDisplayPref.getValues();
			_alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[0];
			_alwaysDisplayBool = _alwaysDisplayPWS.getDisplayLastValue();
			// An empty folder name means no last-used folder was saved, so the existence check is
			// skipped.
			if (!_alwaysDisplayPWS.getFolder().getName().equals(""))
			{
				// verifies that the last used folder still exists
				ItemID tmpItemID = _alwaysDisplayPWS.getFolder();
				RepositoryID rID = tmpItemID.getRepositoryID(_gdwApp);
			}
		}
		catch (NoSuchObjectExistsException nsoeEX)
		{
			// The last-used folder no longer exists. Contact, folder and library are cleared
			// together and saved at once. The setting is then read back, so the fields hold the
			// stored value and not the stale one.
			JOptionPane.showMessageDialog( _genomicsApp.getFrame(), RB.getStringResource("apPref.LastUsedfolderDeleted.warning.txt"),
						RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE );
			Object[]     tmpObj = new Object[1];
			_alwaysDisplayPWS.setContact("");
			// This empty ItemID, with an empty name, is the form this panel stores for "no
			// folder". The name checks in this class test for it.
			_alwaysDisplayPWS.setFolder(new ItemID(new Double(0), "", "", ""));
			_alwaysDisplayPWS.setPhysicalLibrary("");
			tmpObj[0] = _alwaysDisplayPWS;
			_alwaysDisplayPref.setValues(tmpObj);
			// The group must be updated before setUserPreferences, or the cleared value is not
			// part of what gets saved.
			_apGroup.setPreference(_alwaysDisplayPref);
			// set the user's preferences that were just edited. arguments: user id and user preferences object
			_prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
			// get the Display Last used WH Settings preference from the group
			_alwaysDisplayPref = _apGroup.getPreference("Display Last used WH Settings");
			// extract and assign its value to a variable of check box status
			Object[] alwaysDisplayObj = _alwaysDisplayPref.getValues();
			_alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[0];
			_alwaysDisplayBool = _alwaysDisplayPWS.getDisplayLastValue();
		}
		// get the Warehouse parent folder preference from the group
		try
		{
			_parentFolderPref = _apGroup.getPreference( "Default WH Parent Folder" );
			// extract and assign its value to a variable of it's string name and _ItemID
			Object[] parentFolderObj = _parentFolderPref.getValues();
			_parentFolderItemID = (ItemID)parentFolderObj[0];
			_parentFolderName = _parentFolderItemID.getName();
			if (!_parentFolderName.equals(""))
			{
				// The node is only built when a folder is saved. _currentParentNode stays non-null
				// only while a usable folder is chosen, and getPreferencesToApply relies on that
				// to decide whether to store the folder, contact and library or to store empty
				// values.
				RepositoryID repIDDS = _parentFolderItemID.getRepositoryID(_gdwApp);
				TreeNodes tmpTreeNode = new TreeNodes(repIDDS);
				_currentParentNode = tmpTreeNode;
			}
		}
		catch (NoSuchObjectExistsException nsoeEX)
		{
			// Contact and library belong to the deleted folder's warehouse, so they are cleared
			// with it and saved immediately.
			JOptionPane.showMessageDialog( _genomicsApp.getFrame(), RB.getStringResource("apPref.folderDeleted.warning.txt"),
						RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE );
			Object[]     tmpObj = new Object[1];
			Object[]     contactObj = new Object[1];
			Object[]     libraryObj = new Object[1];
			ItemID tmpItemID = new ItemID(new Double(0), "", "", "");
			tmpObj[0] = tmpItemID;
			contactObj[0] = "";
			libraryObj[0] = "";
			_parentFolderPref.setValues(tmpObj);
			_apGroup.setPreference(_parentFolderPref);
			_contactPref = _apGroup.getPreference( "Default WH Contact" );
			_contactPref.setValues(contactObj);
			_apGroup.setPreference(_contactPref);
			_libraryPref = _apGroup.getPreference( "Default WH Physical Library" );
			_libraryPref.setValues(libraryObj);
			_apGroup.setPreference(_libraryPref);
			// set the user's preferences that were just edited. arguments: user id and user preferences object
			_prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
			// get the Warehouse parent folder preference from the group
			_parentFolderPref = _apGroup.getPreference( "Default WH Parent Folder" );
			// extract and assign its value to a variable of it's string name and _ItemID
			Object[] parentFolderObj = _parentFolderPref.getValues();
			_parentFolderItemID = (ItemID)parentFolderObj[0];
			_parentFolderName = _parentFolderItemID.getName();
		}

		// get the contact preference from the group
		_contactPref = _apGroup.getPreference( "Default WH Contact" );
		// extract string value
		Object[] contactObj = _contactPref.getValues();
		// toString is called on the stored value, so the contact preference must hold a non-null
		// value.
		_contactString = contactObj[0].toString();

		// get the library preference from the group
		_libraryPref = _apGroup.getPreference( "Default WH Physical Library" );
		// extract string value
		Object[] libraryObj = _libraryPref.getValues();
		_libraryString = libraryObj[0].toString();
	} catch (Exception ex) {
		 ServerExceptionHandler.handleException(ex);
    }

	JPanel topPanel = new JPanel();
	JPanel uploadSettingsPanel = new JPanel();
	JPanel extPanel = new JPanel();

	// create a titled border to be placed around the upload settings panel containing the contact and other fields
    Border blackline = BorderFactory.createLineBorder( Color.black );
    TitledBorder titleBorder= BorderFactory.createTitledBorder( blackline,
					RB.getStringResource("apPref.defaultWHSettings.txt") );
    uploadSettingsPanel.setBorder( titleBorder );

	JLabel autoLaunch = new JLabel(RB.getStringResource("apPref.autoLaunch.txt"));

	_htmlCB = new JCheckBox(RB.getStringResource("apPref.html.txt"));
	_htmlCB.setSelected(_htmlBool);

	_jslCB = new JCheckBox(RB.getStringResource("apPref.jsl.txt"));
	_jslCB.setSelected(_jslBool);

	_logCB = new JCheckBox(RB.getStringResource("apPref.log.txt"));
	_logCB.setSelected(_logBool);

	_xlsCB = new JCheckBox(RB.getStringResource("apPref.xls.txt"));
	_xlsCB.setSelected(_xlsBool);

	_lstCB = new JCheckBox(RB.getStringResource("apPref.lst.txt"));
	_lstCB.setSelected(_lstBool);

	_sas7BDatCB = new JCheckBox(RB.getStringResource("apPref.sas7bdat.txt"));
	_sas7BDatCB.setSelected(_sas7BDatBool);

	_closeParamCB = new JCheckBox(RB.getStringResource("apPref.closeParamDlg.txt"));
	_closeParamCB.setSelected(_closeParamBool);
	Vector contactVector= new Vector();
	Vector libraryVector= new Vector();
	try
	{
		// fill the contact and library lists for the saved parent folder
		if (!_parentFolderName.equals(""))
		{
			double whRegID = _parentFolderItemID.getWHRegID();
			String[][] personArray = _gdwApp.Security_JGetUserList( " ", 0.0 );
		    String[][] libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
			// A leading blank entry lets the user choose no contact. The library list has no blank
			// entry.
			contactVector.add("");
		    for (int kk=0; kk< personArray.length; kk++)
			    contactVector.add(personArray[kk][1]);
			for (int kk=0; kk< libraryArray.length; kk++)
				libraryVector.add(libraryArray[kk][0]);
		}
	}
	catch (Exception ex) {
		 ServerExceptionHandler.handleException(ex);
    }
	_parentFolder = new LabeledTF(RB.getStringResource("apPref.parentFolder.txt"), "", false, true);

	// button with folder icon for selecting the parent folder
	_folderButton = new JButton(ImageHandler.getImageIcon("folder.gif"));
	_folderButton.setPreferredSize(new Dimension(20, 20));

	// combo box for selecting the contact/owner
	_contact = new LabeledComboBox(RB.getStringResource("apPref.contact.txt"), "", "", false, contactVector);
	// combo box for selecting the library
	_physicalLibrary = new LabeledComboBox(RB.getStringResource("apPref.physicalLibrary.txt"), "", "", false, libraryVector);

	// a button to clear the upload settings
	_clearButton = new JButton(RB.getStringResource("apPref.clear.txt"));
	_clearButton.setMargin (new Insets(0, 1, 0, 1));
	// action listener that adds an action to be performed when the button is pressed
	_clearButton.addActionListener(new ActionListener()
	{
		// when the button is pressed then this method is invoked
		public void actionPerformed( ActionEvent e )
		 {
			initPanel();  // clear all parameters to initial state
		 }
	});
	// With no folder saved, contact and library cannot be chosen, because both lists are empty.
	if (!_parentFolderName.equals(""))
	{
		_parentFolder.setText(_parentFolderName);
		_contact.setSelectedItem(_contactString);
		_physicalLibrary.setSelectedItem(_libraryString);
    }
    else
	{
		_contact.setEnabled(false);
		_physicalLibrary.setEnabled(false);
	}
	_displayLastUsedSettingCB = new JCheckBox(RB.getStringResource("apPref.displayLastUsedSettings.txt"));
	// The listener is added before setSelected so the saved state is applied through it. Selecting
	// true fires SELECTED and disables the upload settings. Leaving an unselected box unselected
	// fires no event, so the state set by the folder check above stays in place.
	_displayLastUsedSettingCB.addItemListener(new ItemListener()
	{
		// when the checkbox is pressed then this method is invoked
		public void itemStateChanged( ItemEvent e )
		 {
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				setEnabledUploadSettingsPanel(false);
			}
			else
			{
				setEnabledUploadSettingsPanel(true);
			}
		 }
	});
	_displayLastUsedSettingCB.setSelected(_alwaysDisplayBool);

	// action listener that adds an action to be performed when the button is pressed
	_folderButton.addActionListener(new ActionListener()
	{
		public void actionPerformed( ActionEvent e )
		{
			ParentFinderDialog tFDlg = null;
			String folderType = "APRESULTSFOLD";
			String title = RB.getStringResource("SelectAPIEFOLDER.Title.txt");
			tFDlg = new ParentFinderDialog(title, folderType, null, _genomicsApp, "window_selectfolder");
			tFDlg.setVisible(true);
			// The chosen node is only taken when getReturnValue() is OK. Otherwise
			// _currentParentNode keeps its earlier value.
			if ( tFDlg.getReturnValue() == GuiFrameworkConsts.OK )
			{
				final TreeNodes previousNode = _currentParentNode;
				_currentParentNode = tFDlg.getSelectedNode();
				if (_currentParentNode != null)
				{
					String parent = _currentParentNode.getName();
					String itemFullID = _currentParentNode.getItemFullID();
					double whRegID = _currentParentNode.getWarehouseRegID();
					try {
					    String access = _genomicsApp.JCheckObjectAccess( whRegID, itemFullID );
						// The user needs "C" in the access string for the folder. Without it the
						// previous node is kept, matching the text field and lists, which are
						// left as they were.
						if ( ( access.indexOf("C") ) == -1 ) {
							_currentParentNode = previousNode;
							JOptionPane.showMessageDialog( _genomicsApp.getFrame(),
										RB.getStringResource("uploadObj.NoCreateAccessOnParent.txt"),
										RB.getStringResource("warningDialog.Title.txt"), JOptionPane.ERROR_MESSAGE );
						}
						else if (!parent.equals(""))
						{
							_parentFolder.setText(parent);
							String[][] personArray = _gdwApp.Security_JGetUserList( " ", 0.0 );
							String[][] libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
							// Both lists are rebuilt for the new folder's warehouse, so entries
							// from a previous folder cannot be selected. The contact list again
							// starts with a blank entry.
							_contact.removeAllItems();
							_contact.addItem("");
							for (int kk=0; kk< personArray.length; kk++)
								_contact.addItem(personArray[kk][1]);
							_contact.setEnabled(true);
							_physicalLibrary.removeAllItems();
							for (int kk=0; kk< libraryArray.length; kk++)
								_physicalLibrary.addItem(libraryArray[kk][0]);
							_physicalLibrary.setEnabled(true);
						} // end else
					} catch (ObjectDeletedException ode) {
						// The first two mnemonics are replaced by their resource strings before
						// display.
						String[] message = ode.getMnemonics();
						message[0] = RB.getStringResource( message[0] );
						message[1] = RB.getStringResource( message[1] );
						JOptionPane.showMessageDialog( _genomicsApp.getFrame(), message, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE );
						_currentParentNode = previousNode;
						// The tree is rebuilt after the deleted-object message.
						_genomicsApp.makeFullTree("",0);
					} catch (Exception ex) {
					  ServerExceptionHandler.handleException(ex);
				     }
				} // end if
			} // end if
		}
	});

// layout the screen components
	GridBagLayout gbl = new GridBagLayout();
	GridBagLayout gblUpl = new GridBagLayout();
	GridBagLayout gblExt = new GridBagLayout();

	// set the layout for these panels
	topPanel.setLayout( gbl );
	uploadSettingsPanel.setLayout( gblUpl );
	extPanel.setLayout( gblExt );

    GridBagConstraints gbc   = new GridBagConstraints();
	// The title label spans the three checkbox columns, rows 1 and 2 form a three-by-two grid of
	// checkboxes, and the later rows span all three columns again.
	gbc.gridx= 0;          gbc.gridy= 0;
	gbc.gridwidth= 3;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	gbl.setConstraints ( autoLaunch, gbc );
	topPanel.add ( autoLaunch );

	gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _htmlCB, gbc );
	topPanel.add ( _htmlCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 2;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _jslCB, gbc );
	topPanel.add ( _jslCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 1;          gbc.gridy= 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _logCB, gbc );
	topPanel.add ( _logCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 1;          gbc.gridy= 2;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _xlsCB, gbc );
	topPanel.add ( _xlsCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 2;          gbc.gridy= 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _lstCB, gbc );
	topPanel.add ( _lstCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 2;          gbc.gridy= 2;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 4, 20, 0, 0 );
	gbl.setConstraints ( _sas7BDatCB, gbc );
	topPanel.add ( _sas7BDatCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 3;
	gbc.gridwidth= 3;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	gbl.setConstraints ( _closeParamCB, gbc );
	topPanel.add ( _closeParamCB );

	gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 4;
	gbc.gridwidth= 3;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	gbl.setConstraints ( _displayLastUsedSettingCB, gbc );
	topPanel.add ( _displayLastUsedSettingCB );

    gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	gblUpl.setConstraints ( _parentFolder, gbc );
	uploadSettingsPanel.add ( _parentFolder );

	gbc   = new GridBagConstraints();
	gbc.gridx= 1;          gbc.gridy= 0;
	gbc.anchor = GridBagConstraints.SOUTHWEST;
	gbc.insets = new Insets( 8, 2, 0, 0 );
	gblUpl.setConstraints ( _folderButton, gbc );
	uploadSettingsPanel.add ( _folderButton );

	gbc   = new GridBagConstraints();
	gbc.gridx= 2;          gbc.gridy= 0;
	gbc.anchor = GridBagConstraints.SOUTHWEST;
	gbc.insets = new Insets( 8, 4, 0, 16 );
	gblUpl.setConstraints ( _clearButton, gbc );
	uploadSettingsPanel.add ( _clearButton );

	gbc   = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	gblUpl.setConstraints ( _contact, gbc );
	uploadSettingsPanel.add ( _contact );

	gbc = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 2;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	// The larger bottom inset keeps the last field clear of the titled border.
	gbc.insets = new Insets( 8, 12, 16, 0 );
	gblUpl.setConstraints ( _physicalLibrary, gbc );
	uploadSettingsPanel.add ( _physicalLibrary );

	gbc = new GridBagConstraints();
	gbc.gridx= 0;          gbc.gridy= 5;
	gbc.gridwidth = 3;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets( 8, 12, 0, 0 );
	// The upload settings panel sits in row 5, below the display-last-used checkbox that enables
	// and disables it.
	gbl.setConstraints ( uploadSettingsPanel, gbc );
	topPanel.add ( uploadSettingsPanel );

	gbc = new GridBagConstraints();
	gbc.gridx = 0;          gbc.gridy = 0;
	gbc.ipadx = 0;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gblExt.setConstraints( topPanel, gbc );
    extPanel.add( topPanel );

    add( extPanel );

}	// end of constructor

/**
 * Contact and library are only re-enabled when a folder is shown, since their lists are empty
 * without one. The folder field and button always follow enable.
 */
public void  setEnabledUploadSettingsPanel(boolean enable) {
	if (!_parentFolder.getText().equals(""))
	{
		_contact.setEnabled(enable);
		_physicalLibrary.setEnabled(enable);
	}
	_parentFolder.setEnabled(enable);
	_folderButton.setEnabled(enable);
}
/**
 * Method that clears everything in the dialog.
 */
 protected void initPanel()
 {
	// Clearing the node makes the next apply store an empty folder, contact and library, whatever
	// the lists still show. The contact list keeps its items and goes back to the blank first
	// entry. The library list is emptied.
	_currentParentNode = null;
	if (_contact.getItemCount() > 0)
		_contact.setSelectedIndex(0);
	_contact.setEnabled(false);
	if (_physicalLibrary.getItemCount() > 0)
		_physicalLibrary.removeAllItems();
    _parentFolder.setText("");
	_physicalLibrary.setEnabled(false);
 }
 
  /**
   * This copies the widget states into the preference group. It does not call setUserPreferences,
   * so persisting the group is left to the caller.
   */
  protected void getPreferencesToApply()
 {
 	try
	{
		Object[] tmpObj = new Object[1];
		tmpObj[0] = new Boolean(_htmlCB.isSelected());
		_htmlPref.setValues(tmpObj);
		_apGroup.setPreference(_htmlPref);

		tmpObj[0] = new Boolean(_logCB.isSelected());
		_logPref.setValues(tmpObj);
		_apGroup.setPreference(_logPref);

		tmpObj[0] = new Boolean(_jslCB.isSelected());
		_jslPref.setValues(tmpObj);
		_apGroup.setPreference(_jslPref);

		tmpObj[0] = new Boolean(_lstCB.isSelected());
		_lstPref.setValues(tmpObj);
		_apGroup.setPreference(_lstPref);

		tmpObj[0] = new Boolean(_xlsCB.isSelected());
		_xlsPref.setValues(tmpObj);
		_apGroup.setPreference(_xlsPref);

		tmpObj[0] = new Boolean(_sas7BDatCB.isSelected());
		_sas7BDatPref.setValues(tmpObj);
		_apGroup.setPreference(_sas7BDatPref);

		tmpObj[0] = new Boolean(_closeParamCB.isSelected());
		_closeParamPref.setValues(tmpObj);
		_apGroup.setPreference(_closeParamPref);

		// Only the display-last flag is taken from the dialog. The folder, contact and library
		// inside this setting are written back as they were read.
		_alwaysDisplayPWS.setDisplayLast(new Boolean(_displayLastUsedSettingCB.isSelected()));
		tmpObj[0] = _alwaysDisplayPWS;
		_alwaysDisplayPref.setValues(tmpObj);
		_apGroup.setPreference(_alwaysDisplayPref);

		ItemID tmpItemID = null;
		Object[]     contactObj = new Object[1];
		Object[]     libraryObj = new Object[1];
		// Contact and library are only stored together with a folder. Without one, all three are
		// stored empty, matching the form the constructor checks for.
		if ( _currentParentNode != null ) {
			tmpItemID = new ItemID( _currentParentNode );
			contactObj[0] = _contact.getSelectedItem();
			libraryObj[0] = _physicalLibrary.getSelectedItem() != null ? _physicalLibrary.getSelectedItem() : "";
		   }
		else
		{
			tmpItemID = new ItemID(new Double(0), "", "", "");
		    contactObj[0] = "";
		    libraryObj[0] = "";
		}

		tmpObj[0] = tmpItemID;
		_parentFolderPref.setValues(tmpObj);
		_apGroup.setPreference(_parentFolderPref);

	   _contactPref.setValues(contactObj);
	   _apGroup.setPreference(_contactPref);

	  _libraryPref.setValues(libraryObj);
	  _apGroup.setPreference(_libraryPref);
	} catch (Exception ex) {
		 ServerExceptionHandler.handleException(ex);
    }
}
} // end of class AnalyticalProcessPreferences
