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
import com.ralnoro.genomics.preferences.UploadWarehouseSetting;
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

//=================================================================================
/**
 *  This Class is the visual component within which the user sets the default upload settings and 
 *  upload behavior for uploading files and datasets to the warehouse.
 *          
 */
//=================================================================================
public class UploadPreferences extends JPanel implements PreferencesConsts
{

  // Buttons
  private JButton _folderButton;
  private JButton _clearButton;
  
  // Radio Buttons
  private JRadioButton _uploadFileRB;
  private JRadioButton _uploadDatasetRB;

  // Labeled Comboboxes within the Upload Preferences panel
  private LabeledComboBox _contact;
  private LabeledComboBox _objectType;
  private LabeledComboBox _physicalLibrary;

  // Labeled Text Field within the Upload Preferences panels
  private LabeledTF _parentFolder;

  // App specific values
  private GDWApplicationInterface _gdwApp = null;

  // Reference to GA application
  private GenomicsApp _genomicsApp = null;

  // Current parent node that has been chosen
  private TreeNodes _currentParentNodeFile = null;
  private TreeNodes _currentParentNodeDS = null;

  // Used to keep track as to whether the user wished to change the settings for uploading files or datasets
  private boolean _isDatasetUpload = false;

  // Check boxes within the Upload Preferences panel
  private JCheckBox _displayLastUsedSetting;
 
  // Object types offered in the object type combobox
  private Vector _objectTypeVector;
 
  // User Preferences objects
  private UserPreferences _userPreferences;
  private PreferenceGroup _uploadGroup;
  
  // Preferences for saving the upload settings for uploading files to the warehouse
  private Preference _alwaysDisplayPrefFile;  
  private Preference _parentFolderPrefFile;
  private Preference _libraryPrefFile;
  private Preference _contactPrefFile;
  private Preference _objectTypePrefFile;
  
  // Preferences for saving the upload settings for uploading datasets to the warehouse
  private Preference _alwaysDisplayPrefDS;  
  private Preference _parentFolderPrefDS;
  private Preference _libraryPrefDS;
  private Preference _contactPrefDS;
  private Preference _objectTypePrefDS;
  

  // Current values for preferences pages
  private boolean _alwaysDisplayBoolFile;
  private boolean _tempAlwaysDisplayFile;
  private boolean _tempAlwaysDisplayDS;
  private String _tempParentFolderFile = "";
  private String _tempParentFolderDS = "";
  private String _tempContactFile = "";
  private String _tempContactDS = "";
  private String _tempLibraryFile = "";
  private String _tempLibraryDS = "";
  private String _tempObjectTypeFile = "";
  private String _tempObjectTypeDS = "";

  // Preference Value Objects
  private UploadWarehouseSetting _alwaysDisplayPWSDS;
  private UploadWarehouseSetting _alwaysDisplayPWSFile;
  private ItemID _parentFolderItemIDFile;

  // PreferencesManagerInterface
  private PreferencesManagerInterface _prefMgr;

  //--------------------------------------------------------------------
  // UploadPreferences
  //
  //--------------------------------------------------------------------
  public UploadPreferences(UserPreferences userPreferences)
  {
    // Loads the file-upload settings, then the dataset-upload settings, from the "Upload"
    // preference group and builds the panel. The file radio button starts selected, so only the
    // file settings are shown at first.
    _genomicsApp = GenomicsApp.getInstance();
    _gdwApp = _genomicsApp.getgdwApp();
    _userPreferences = userPreferences;
    try
    {
      // Grab Preferences Manager from the Genomics app
      _prefMgr = _genomicsApp.getPreferencesManagerInterface();
  
      // Grab the preference group 
      _uploadGroup = _userPreferences.getPreferenceGroup("Upload");

      //------------------------------------------------------------------
      // FILE PREFERENCES
      //------------------------------------------------------------------
      
      // Grab the Upload always display last used settings, parent folder name, contact, library, and object type
      try{
    	  _alwaysDisplayPrefFile = _uploadGroup.getPreference("Display Last used WH Settings File Upload");
          Object[] alwaysDisplayObjFile = _alwaysDisplayPrefFile.getValues(); 
          // The first value of this preference holds an UploadWarehouseSetting; any other type
          // makes the cast throw, and the outer catch ends loading.
          _alwaysDisplayPWSFile = (UploadWarehouseSetting) alwaysDisplayObjFile[0];
          _alwaysDisplayBoolFile = _alwaysDisplayPWSFile.getDisplayLastValue();
          _tempAlwaysDisplayFile = _alwaysDisplayBoolFile;
          // An empty folder name means no last-used folder is stored, so there is nothing to look
          // up.
          if (!_alwaysDisplayPWSFile.getFolder().getName().equals("")){
        	  // Throws NoSuchObjectExistsException if the last used folder no longer exists
        	  ItemID tmpItemID = _alwaysDisplayPWSFile.getFolder();
              // The returned repository ID is discarded; the call is made only so that a deleted
              // last-used folder throws NoSuchObjectExistsException here.
              tmpItemID.getRepositoryID(_gdwApp);
          }
      }
      catch (NoSuchObjectExistsException nsoeEX){
    	  JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                  RB.getStringResource("uploadPref.lastUsedfolderDeleted.warning.txt"),
                  RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
    	  Object[] tmpObj = new Object[1];
    	  _alwaysDisplayPWSFile.setContact("");
    	  // A folder ItemID with 0.0 and empty strings is the blank folder; its name is "", so
    	  // later checks treat it as unset.
    	  _alwaysDisplayPWSFile.setFolder(new ItemID(new Double(0.0), "", "", ""));
    	  _alwaysDisplayPWSFile.setPhysicalLibrary("");
    	  tmpObj[0] = _alwaysDisplayPWSFile;
    	  _alwaysDisplayPrefFile.setValues(tmpObj);
          _uploadGroup.setPreference(_alwaysDisplayPrefFile);
          
          // Save the user preferences.
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          
          // reset the stored values 
          // Grab the Upload always display last used settings, parent folder name, contact, library, and object type
          _alwaysDisplayPrefFile = _uploadGroup.getPreference("Display Last used WH Settings File Upload");
          Object[] alwaysDisplayObjFile = _alwaysDisplayPrefFile.getValues(); 
          _alwaysDisplayPWSFile = (UploadWarehouseSetting) alwaysDisplayObjFile[0];
          _alwaysDisplayBoolFile = _alwaysDisplayPWSFile.getDisplayLastValue();
          _tempAlwaysDisplayFile = _alwaysDisplayBoolFile;

      }
      
      // If the default parent folder was deleted, the contact and library are blanked along with
      // it.
      try{
	      _parentFolderPrefFile = _uploadGroup.getPreference("Default WH Parent Folder File Upload");
	      Object[] parentFolderObjFile = _parentFolderPrefFile.getValues(); 
	      _parentFolderItemIDFile = (ItemID) parentFolderObjFile[0];
	      _tempParentFolderFile = _parentFolderItemIDFile.getName();
	      
	      // if the parent folder is available
	      if (!_tempParentFolderFile.equals("")){
	          RepositoryID repID = _parentFolderItemIDFile.getRepositoryID(_gdwApp);
	          TreeNodes tmpTreeNodeFile = new TreeNodes(repID);
	          // The node stays null when no folder is stored; getPreferencesToApply then writes a
	          // blank folder, contact and library for files.
	          _currentParentNodeFile = tmpTreeNodeFile;
	      }
      }
      catch (NoSuchObjectExistsException nsoeEX){
    	  JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                  RB.getStringResource("uploadPref.folderDeleted.warning.txt"),
                  RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
    	  Object[] tmpObj = new Object[1];
    	  Object[] contactObj = new Object[1];
    	  Object[] libraryObj = new Object[1];
    	  ItemID tmpItemID;
		  
    	  tmpItemID = new ItemID(new Double(0.0), "", "", "");
	
    	  tmpObj[0] = tmpItemID;
    	  contactObj[0] = "";
    	  libraryObj[0] = "";
    	  
    	 // Set the new preferences    	  
    	  _parentFolderPrefFile.setValues(tmpObj);
          _uploadGroup.setPreference(_parentFolderPrefFile);
          
          _contactPrefFile = _uploadGroup.getPreference("Default WH Contact File Upload"); 
    	  _contactPrefFile.setValues(contactObj);
          _uploadGroup.setPreference(_contactPrefFile);
          
          _libraryPrefFile = _uploadGroup.getPreference("Default WH Physical Library File Upload");
    	  _libraryPrefFile.setValues(libraryObj);
          _uploadGroup.setPreference(_libraryPrefFile);
    	   
          // Save the user preferences.
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          
          // reset the stored values          
          _parentFolderPrefFile = _uploadGroup.getPreference("Default WH Parent Folder File Upload");
	      Object[] parentFolderObjFile = _parentFolderPrefFile.getValues(); 
	      _parentFolderItemIDFile = (ItemID) parentFolderObjFile[0];
	      _tempParentFolderFile = _parentFolderItemIDFile.getName();
      }
      
      // Library and contact are read after the catch, so they pick up the blank values written
      // there.
      _libraryPrefFile = _uploadGroup.getPreference("Default WH Physical Library File Upload");
      Object[] libraryObjFile = _libraryPrefFile.getValues(); 
      // Only the first value of each preference is used, and it is read through toString.
      _tempLibraryFile = libraryObjFile[0].toString();
      
      _contactPrefFile = _uploadGroup.getPreference("Default WH Contact File Upload");
      Object[] contactObjFile = _contactPrefFile.getValues(); 
      _tempContactFile = contactObjFile[0].toString();
      
      _objectTypePrefFile = _uploadGroup.getPreference("Default WH Object Type File Upload");
      Object[] objectTypeObjFile = _objectTypePrefFile.getValues(); 
      _tempObjectTypeFile = objectTypeObjFile[0].toString();
      
      //------------------------------------------------------------------
      // DATA PREFERENCES
      //------------------------------------------------------------------
      
      
      // Grab the Upload always display last used settings, parent folder name, contact, library, and object type
      try{
    	  _alwaysDisplayPrefDS = _uploadGroup.getPreference("Display Last used WH Settings Dataset Upload");
          Object[] alwaysDisplayObjDS = _alwaysDisplayPrefDS.getValues(); 
          _alwaysDisplayPWSDS = (UploadWarehouseSetting) alwaysDisplayObjDS[0];
          boolean alwaysDisplayBoolDS = _alwaysDisplayPWSDS.getDisplayLastValue();
          _tempAlwaysDisplayDS = alwaysDisplayBoolDS;
          
          if (!_alwaysDisplayPWSDS.getFolder().getName().equals("")){
        	  // Throws NoSuchObjectExistsException if the last used folder no longer exists
        	  ItemID tmpItemID = _alwaysDisplayPWSDS.getFolder();
              tmpItemID.getRepositoryID(_gdwApp);
          }
      
      }
      catch (NoSuchObjectExistsException nsoeEX){
    	  JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                  RB.getStringResource("uploadPref.lastUsedfolderDeleted.warning.txt"),
                  RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
    	  Object[] tmpObj = new Object[1];
    	  _alwaysDisplayPWSDS.setContact("");
    	  _alwaysDisplayPWSDS.setFolder(new ItemID(new Double(0.0), "", "", "")); 
    	  _alwaysDisplayPWSDS.setPhysicalLibrary("");
    	  tmpObj[0] = _alwaysDisplayPWSDS;
    	  _alwaysDisplayPrefDS.setValues(tmpObj);
          _uploadGroup.setPreference(_alwaysDisplayPrefDS);
          
          // Save the user preferences.
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          
          // reset the stored values          
          _alwaysDisplayPrefDS = _uploadGroup.getPreference("Display Last used WH Settings Dataset Upload");
          Object[] alwaysDisplayObjDS = _alwaysDisplayPrefDS.getValues(); 
          _alwaysDisplayPWSDS = (UploadWarehouseSetting) alwaysDisplayObjDS[0];
          boolean alwaysDisplayBoolDS = _alwaysDisplayPWSDS.getDisplayLastValue();
          _tempAlwaysDisplayDS = alwaysDisplayBoolDS;
      }
      
      try{
		  _parentFolderPrefDS = _uploadGroup.getPreference("Default WH Parent Folder Dataset Upload");
		  Object[] parentFolderObjDS = _parentFolderPrefDS.getValues(); 
		  ItemID parentFolderItemIDDS = (ItemID) parentFolderObjDS[0];
		  _tempParentFolderDS = parentFolderItemIDDS.getName();
		  // if the parent folder is available
	      if (!_tempParentFolderDS.equals("")){
	          RepositoryID repIDDS = parentFolderItemIDDS.getRepositoryID(_gdwApp);
	          TreeNodes tmpTreeNodeDS = new TreeNodes(repIDDS);
	          _currentParentNodeDS = tmpTreeNodeDS;
	      }
      }
      catch (NoSuchObjectExistsException nsoeEX){
    	  JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                  RB.getStringResource("uploadPref.folderDeleted.warning.txt"),
                  RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
    	  Object[] tmpObj = new Object[1];
    	  Object[] contactObj = new Object[1];
    	  Object[] libraryObj = new Object[1];
    	  ItemID tmpItemID;
		  
    	  tmpItemID = new ItemID(new Double(0.0), "", "", "");
	
    	  tmpObj[0] = tmpItemID;
    	  contactObj[0] = "";
    	  libraryObj[0] = "";
    	  
    	 // Set the new preferences    	  
    	  _parentFolderPrefDS.setValues(tmpObj);
          _uploadGroup.setPreference(_parentFolderPrefDS);
          
          _contactPrefDS = _uploadGroup.getPreference("Default WH Contact Dataset Upload");
    	  _contactPrefDS.setValues(contactObj);
          _uploadGroup.setPreference(_contactPrefDS);
          
          _libraryPrefDS = _uploadGroup.getPreference("Default WH Physical Library Dataset Upload");
    	  _libraryPrefDS.setValues(libraryObj);
          _uploadGroup.setPreference(_libraryPrefDS);
    	   
          // Save the user preferences.
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          
          // reset the stored values          
          _parentFolderPrefDS = _uploadGroup.getPreference("Default WH Parent Folder Dataset Upload");
    	  Object[] parentFolderObjDS = _parentFolderPrefDS.getValues(); 
    	  ItemID parentFolderItemIDDS = (ItemID) parentFolderObjDS[0];
    	  _tempParentFolderDS = parentFolderItemIDDS.getName();

      }
      
      _libraryPrefDS = _uploadGroup.getPreference("Default WH Physical Library Dataset Upload");
      Object[] libraryObjDS = _libraryPrefDS.getValues(); 
      _tempLibraryDS = libraryObjDS[0].toString();
      
      _contactPrefDS = _uploadGroup.getPreference("Default WH Contact Dataset Upload");
      Object[] contactObjDS = _contactPrefDS.getValues(); 
      _tempContactDS = contactObjDS[0].toString();
      
      _objectTypePrefDS = _uploadGroup.getPreference("Default WH Object Type Dataset Upload");
      Object[] objectTypeObjDS = _objectTypePrefDS.getValues(); 
      _tempObjectTypeDS = objectTypeObjDS[0].toString();
      
    }
       catch (Exception ex) {
         // Any other exception ends all loading. Every field not yet read keeps its initial value:
         // "" for the temporary strings and null for the preferences and settings.
         ServerExceptionHandler.handleException(ex);
       }
       
    // Declare the required panels
    JPanel topPanel = new JPanel();
    JPanel radioButtonPanel = new JPanel();
    JPanel uploadSettingsPanel = new JPanel();
    JPanel extPanel = new JPanel();
    
    Border blackline = BorderFactory.createLineBorder(Color.black);  

     // Upload settings panel border.    
    TitledBorder defSettingTitleBorder = BorderFactory.createTitledBorder(
      blackline, RB.getStringResource("uploadPref.defaultSettings.txt"));
    uploadSettingsPanel.setBorder(defSettingTitleBorder);
    
    // Current setting panel border.    
    TitledBorder settingForBorder =
      BorderFactory.createTitledBorder(
        blackline, RB.getStringResource("uploadPref.settingsFor.txt"));
    radioButtonPanel.setBorder(settingForBorder);

    // Instantiate Radio Buttons
    _uploadFileRB = 
      new JRadioButton(RB.getStringResource("uploadPref.fileRB.txt"), true);
    _uploadDatasetRB = 
      new JRadioButton(RB.getStringResource("uploadPref.datasetRB.txt"));
    ButtonGroup groupRadButtons = new ButtonGroup(); 
    groupRadButtons.add(_uploadFileRB);
    groupRadButtons.add(_uploadDatasetRB);

    // Instantiate Checked Boxes
   
    _displayLastUsedSetting = 
      new JCheckBox(RB.getStringResource("uploadPref.displayLastUsedSetting.txt"));

    Vector contactVector = new Vector();
    Vector libraryVector = new Vector();

    try
    {
      // Contact and library choices are fetched only for the stored file folder, because file mode
      // is shown first. With no folder both lists stay empty and are disabled below.
      if (!_tempParentFolderFile.equals("")){
      // Grab the metadata extract of the parent folder that had been selected on opening the Preferences
      // to find valid contacts and libraries
          double whRegID = _parentFolderItemIDFile.getWHRegID();
         
          // Contacts come from column 1 of each user row, and libraries from column 0 of each
          // library row.
          String[][] personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
          String[][] libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
          // The leading empty entry allows no contact to be chosen; initPanel selects index 0 to
          // return to it.
          contactVector.add("");
          for (int kk=0, size=personArray.length; kk < size; kk++)
          {
            contactVector.add(personArray[kk][1]);
          }
          for (int kk=0, size=libraryArray.length; kk < size; kk++)
          {
            libraryVector.add(libraryArray[kk][0]);
          }
      }
    }
    catch (Exception ex) {
          ServerExceptionHandler.handleException(ex);
    }
    
    // The vector must exist before refreshObjectTypeList(true), which fills it because the object
    // type combo box is not built yet.
    _objectTypeVector= new Vector();

    refreshObjectTypeList(true);
    
    // Instantiate textfields
    _parentFolder =
      new LabeledTF(
    		  RB.getStringResource("uploadPref.dataReposFolder.txt"),
        "",
        false,
        true);
   
    // Instantiate the folder button
    _folderButton = new JButton(ImageHandler.getImageIcon("folder.gif"));
    _folderButton.setPreferredSize(new Dimension(20,20));

    // Instantiate comboboxes
    _contact =
      new LabeledComboBox(
        RB.getStringResource("uploadPref.contact.txt"), "", "", false, contactVector);
    _physicalLibrary =
      new LabeledComboBox(
        RB.getStringResource("uploadPref.physicalLibrary.txt"), "", "", false, libraryVector);
    _objectType =
      new LabeledComboBox(
        RB.getStringResource("uploadPref.objectType.txt"), "", "", true, _objectTypeVector);
    // Instantiate the clear button
    _clearButton = new JButton(RB.getStringResource("apPref.clear.txt"));
    Insets inse = new Insets(0, 1, 0, 1);
    _clearButton.setMargin(inse);
    _clearButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      { 
        // Clearing affects only the mode on screen; the other mode's temporary values are
        // untouched.
        initPanel();
      }
    });
    
    
    // Show the stored file upload settings
     if (!_tempParentFolderFile.equals("")){
         _parentFolder.setText(_tempParentFolderFile);
         _contact.setSelectedItem(_tempContactFile);
         _physicalLibrary.setSelectedItem(_tempLibraryFile);
     }
     else{
    	 _contact.setEnabled(false);
    	 _physicalLibrary.setEnabled(false);
     }
    _objectType.setSelectedItem(_tempObjectTypeFile);
    
    
    
    //--------------------------------------------------------------------
    // ACTION LISTENER FOR THE UPLOAD FILE RADIO BUTTON
    //--------------------------------------------------------------------
    _uploadFileRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The order matters. The screen values are stored under the old mode before the flag
        // flips, the object type list is rebuilt for the new flag, and then the new mode's values
        // are shown. Clicking the already selected button stores and restores the same mode.
        storeCurrentValues(_isDatasetUpload);
        _isDatasetUpload = false;
        refreshObjectTypeList(false);
        setTemporaryValues(_isDatasetUpload);
      }
    });

    //--------------------------------------------------------------------
    // ACTION LISTENER FOR THE UPLOAD DATASET RADIO BUTTON
    //--------------------------------------------------------------------
    _uploadDatasetRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        storeCurrentValues(_isDatasetUpload);
        _isDatasetUpload = true;
        refreshObjectTypeList(false);
        setTemporaryValues(_isDatasetUpload);
      }
    });

    //--------------------------------------------------------------------
    // ITEM LISTENER FOR THE DISPLAY LAST USED SETTINGS CHECK BOX
    //--------------------------------------------------------------------
    _displayLastUsedSetting.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // While "display last used" is checked, the default settings are disabled.
        if ( e.getStateChange() == ItemEvent.SELECTED )
        {
          /*Disable the settings*/
          setEnabledUploadSettingsPanel(false);
        }
        else
        {
          setEnabledUploadSettingsPanel(true);
        }
      }
    });

    // This is set after the listener is attached, so a stored true fires it and disables the
    // settings. A stored false raises no event, and the settings stay enabled.
    _displayLastUsedSetting.setSelected(_alwaysDisplayBoolFile);
    
    //--------------------------------------------------------------------
    // ACTION LISTENER FOR THE FOLDER BUTTON
    //--------------------------------------------------------------------
    _folderButton.addActionListener(new ActionListener()
    	    {
    	      public void actionPerformed(ActionEvent e)
    	      {
    	        // Let the user pick a warehouse folder of the type matching
    	        // the current upload kind (dataset or file)
    	        ParentFinderDialog tFDlg = null;
    	        String folderType = "";
    	        String title = "";
    	        // The folder type passed to the dialog depends on the mode, so only folders of the
    	        // matching kind can be picked.
    	        if (_isDatasetUpload){
        	        folderType = "WHGRPDAT";
        	        title = RB.getStringResource("SelectDataFolder.Title.txt");
    	        }
    	        else{
        	        folderType = "WHGRPINF";
        	        title = RB.getStringResource("SelectFileFolder.Title.txt");
    	        }
    	        tFDlg = new ParentFinderDialog(title,
                 folderType, null,_genomicsApp, "window_selectfolder");
    	        tFDlg.setVisible(true);
    	        // Only a return value of OK takes the dialog's selection; anything else leaves the
    	        // current node and text as they are.
    	        if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK)
    	        {
    	          // Get selected node 
    	          TreeNodes tmpParentNode = tFDlg.getSelectedNode();
    	          
    	          final TreeNodes previousNode = _isDatasetUpload ? _currentParentNodeDS : _currentParentNodeFile;
    	          // The node is recorded before the access check and is set back to the previous
    	          // node below if create access is missing.
    	          if (_isDatasetUpload){
    	        	  _currentParentNodeDS = tmpParentNode;
    	          }
    	          else{
    	        	  _currentParentNodeFile = tmpParentNode; 
    	          }
    	          // if a node has been selected from the tree of warehouse items
    	          if (tmpParentNode != null)
    	          {
    	            String parentName = tmpParentNode.getName();
    	            String itemFullID = tmpParentNode.getItemFullID();
    	            double whRegID = tmpParentNode.getWarehouseRegID();
    	            try{
    	              String access = _genomicsApp.JCheckObjectAccess(whRegID, itemFullID);
    	              // If no create access for the selected folder, don't allow its selection
    	              if (access.indexOf("C") == -1){
    	              	if (_isDatasetUpload){
        	        	  _currentParentNodeDS = previousNode;
        	          	}
        	          	else{
        	        	  _currentParentNodeFile = previousNode; 
        	          	}
    	            	JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
    	                RB.getStringResource("uploadObj.NoCreateAccessOnParent.txt"),
    	                RB.getStringResource("warningDialog.Title.txt"), JOptionPane.ERROR_MESSAGE);

    	              }
    	              // Set the the parentFolder name field of the selected folder name
    	              else if (!parentName.equals("")) {
                      _parentFolder.setText(parentName);
                      refreshContactsAndLibraries(whRegID);
                    }
    	              
    	            }
    	            catch(ObjectDeletedException ode)
    	            {
    	              // The exception carries at least two resource keys, which are replaced in
    	              // place by their text before being shown.
    	              String[] message = ode.getMnemonics();
    	              message[0] = RB.getStringResource(message[0]);
    	              message[1] = RB.getStringResource(message[1]);
    	              JOptionPane.showMessageDialog(_genomicsApp.getFrame(), message,
    	                RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
    	              if (_isDatasetUpload){
    	                _currentParentNodeDS = previousNode;
    	              }
    	              else{
    	                _currentParentNodeFile = previousNode;
    	              }
    	              // Re-sync the Warehouse tree
    	              _genomicsApp.makeFullTree("", 0.0);
    	            }
    	            catch (Exception ex)
    	            {
    	              ServerExceptionHandler.handleException(ex);
    	            }
    	          }
    	        }
    	      }
    	    });
    
    //----------------------------------------------------------------
    // Place components in Upload Panel.
    //----------------------------------------------------------------
    // Create layout manager
    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblRadio = new GridBagLayout();
    GridBagLayout gblUpl = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    
    GridBagConstraints gbc;

    // Set preferences panel's layout manager.
    topPanel.setLayout(gbl);

    // Set radio button panel's layout manager.
    radioButtonPanel.setLayout(gblRadio);

    // Set upload settings panel layout manager.
    uploadSettingsPanel.setLayout(gblUpl);

    // Set extension panel's layout manager.
    extPanel.setLayout(gblExt);

    //------------------------------------------------------------------
    // ROW 0 - Radio buttons for File & Data Upload
    //------------------------------------------------------------------
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblRadio.setConstraints(_uploadFileRB, gbc);
    radioButtonPanel.add(_uploadFileRB);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblRadio.setConstraints(_uploadDatasetRB, gbc);
    radioButtonPanel.add(_uploadDatasetRB);

    //------------------------------------------------------------------
    // ROW 0 - Radio button panel
    //------------------------------------------------------------------
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 0);
    gbl.setConstraints(radioButtonPanel, gbc);
    topPanel.add(radioButtonPanel);
    //------------------------------------------------------------------
    // ROW 1 - Display last used setting check box 
    //------------------------------------------------------------------
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 0);
    gbl.setConstraints(_displayLastUsedSetting, gbc);
    topPanel.add(_displayLastUsedSetting);

    //------------------------------------------------------------------
    // Components of the upload settings panel
    //------------------------------------------------------------------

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
    gbc.insets = new Insets(8, 12, 0, 0);
    gblUpl.setConstraints(_physicalLibrary, gbc);
    uploadSettingsPanel.add(_physicalLibrary);
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 16, 0);
    gblUpl.setConstraints(_objectType, gbc);
    uploadSettingsPanel.add(_objectType);
    
 


    //------------------------------------------------------------------
    // ROW 2 - Upload Settings panel
    //------------------------------------------------------------------
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 0);
    gbl.setConstraints(uploadSettingsPanel, gbc);
    topPanel.add(uploadSettingsPanel);
    

    //------------------------------------------------------------------
    // Place the top panel in the ext-panel and force it to be
    // anchored at the top/left.
    //------------------------------------------------------------------
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.ipadx = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblExt.setConstraints(topPanel, gbc);
    extPanel.add(topPanel);

    //------------------------------------------------------------------
    // Place ext-panel in general-panel
    //------------------------------------------------------------------
    add(extPanel);
 

  } // end constructor
  //********************************************************************
  private void setEnabledUploadSettingsPanel(boolean enable){
	// contact and library are only enabled while a parent folder is set
	  if (!_parentFolder.getText().equals("")){	  
		  _contact.setEnabled(enable);
		  _physicalLibrary.setEnabled(enable);	  
	  }
       // The folder field, folder button and object type follow the flag whether or not a folder
       // is set.
       _parentFolder.setEnabled(enable);
       _folderButton.setEnabled(enable);
	   _objectType.setEnabled(enable);
  }
  
  //********************************************************************
  protected void initPanel(){

    // Clear the current parent node.
    if (_isDatasetUpload){
      // This resets the mode on screen to "no parent folder". The contact list is kept but set to
      // its empty entry, while the library list is emptied. The temporary fields take these
      // cleared values only at the next mode switch or apply.
      _currentParentNodeDS = null;
    }
    else{
      _currentParentNodeFile = null;
    }
    
    if (_contact.getItemCount() > 0)
    {
      _contact.setSelectedIndex(0);  // select the empty item
    }
	_contact.setEnabled(false);
    
    if (_physicalLibrary.getItemCount() > 0)
    {
      _physicalLibrary.removeAllItems();  
    }
    
    _parentFolder.setText("");
    _physicalLibrary.setEnabled(false);
  }
  
  //********************************************************************
  private void storeCurrentValues(boolean isDatasetUpload){
	  // store current values in variables for temporary storage
	  if (isDatasetUpload){
		  // This copies the screen into the temporary fields of the given mode only, so it must be
		  // called with the mode whose values are currently shown.
		  _tempAlwaysDisplayDS = _displayLastUsedSetting.isSelected();
		  _tempParentFolderDS = _parentFolder.getText();
		  _tempContactDS = _contact.getSelectedItem();
	      _tempLibraryDS = _physicalLibrary.getSelectedItem();
	      _tempObjectTypeDS = _objectType.getSelectedItem();

	  }
	  else{
		  _tempAlwaysDisplayFile = _displayLastUsedSetting.isSelected();
	
		  _tempParentFolderFile = _parentFolder.getText();
		  _tempContactFile = _contact.getSelectedItem();
	      _tempLibraryFile = _physicalLibrary.getSelectedItem();
	      _tempObjectTypeFile = _objectType.getSelectedItem();

	  }
  }
  //********************************************************************
  private void setTemporaryValues(boolean isDatasetUpload){
	  
	  // set the value of comboboxes and checkboxes to values currently
	  // being stored temporarily in order to make the correct values
	  // visible when toggling between file and data upload
	  if(isDatasetUpload){

          // This shows the given mode's temporary values on the shared controls. When a folder
          // name is stored, it relies on that mode's current parent node being set, because its
          // warehouse registration ID is used to fill the lists.
          if (!_tempParentFolderDS.equals("")){
        	  // we need to populate the comboboxes with libraries and contacts
        	  // for the currently selected parent folder
        	  if(_currentParentNodeDS != null){
        	   	  refreshContactsAndLibraries(_currentParentNodeDS.getWarehouseRegID());
        	  }
        	  _contact.setEnabled(true);
    	      _physicalLibrary.setEnabled(true);    	    
          }
          else{
        	// parent folder is not available
        	// disable contact and libraries
   	        _physicalLibrary.removeAllItems();
    	    _physicalLibrary.setEnabled(false);
     	    _contact.setEnabled(false);

          }
    	  
    	  // The stored selections are applied after the lists are filled or cleared.
    	  _displayLastUsedSetting.setSelected(_tempAlwaysDisplayDS);
    	  _parentFolder.setText(_tempParentFolderDS);
		  _contact.setSelectedItem(_tempContactDS);
		  _physicalLibrary.setSelectedItem(_tempLibraryDS);
		  _objectType.setSelectedItem(_tempObjectTypeDS);
	  }
	  else{
          if (!_tempParentFolderFile.equals("")){
          	  // we need to populate the comboboxes with libraries and contacts
          	  // for the currently selected parent folder
        	  if(_currentParentNodeFile != null){
                  refreshContactsAndLibraries(_currentParentNodeFile.getWarehouseRegID());
        	  }
        	  _contact.setEnabled(true);
        	  _physicalLibrary.setEnabled(true);
          }
          else{
          	// parent folder is not available
          	// disable contact and libraries
     	    _physicalLibrary.removeAllItems();
      	    _physicalLibrary.setEnabled(false);
       	    _contact.setEnabled(false);

            }

    	  _displayLastUsedSetting.setSelected(_tempAlwaysDisplayFile);
    	  _parentFolder.setText(_tempParentFolderFile);
		  _contact.setSelectedItem(_tempContactFile);
		  _physicalLibrary.setSelectedItem(_tempLibraryFile);
		  _objectType.setSelectedItem(_tempObjectTypeFile);

	  }
  }
  
  
 //********************************************************************
  private void refreshObjectTypeList(boolean inConstructor){

    // This rebuilds the object type choices for the current mode, with "FILE" for file upload and
    // "DATA" for dataset upload, always starting with an empty entry. In the constructor it fills
    // the vector because the combo box is not built yet; afterwards it refills the combo box
    // directly. If the server call fails, only the empty entry remains.
    String typeOfObject = "FILE";
    if (_isDatasetUpload)
    {
      typeOfObject = "DATA";
    }
    _objectTypeVector.clear();
    _objectTypeVector.add("");
    if (!inConstructor){
      _objectType.removeAllItems();
      _objectType.addItem("");
    }
    try
    {
      String[][] objectTypeArray =
        _gdwApp.PMR_JGetObjectTypes(typeOfObject);
      for (int kk = 0, size = objectTypeArray.length; kk < size; kk++)
      {
        if (inConstructor){
          _objectTypeVector.add(objectTypeArray[kk][1]);
        }
        else{
          _objectType.addItem(objectTypeArray[kk][1]);	
        }
      }
    }
    catch (Exception ex) {
      ServerExceptionHandler.handleException(ex);
    }
  }
  
 //********************************************************************
  protected void refreshContactsAndLibraries(double whRegID){

    // This fills the contact and library lists for a warehouse registration ID and enables both.
    // Both lists are fetched before anything is cleared, so a failed call leaves the current lists
    // unchanged.
    try
    {
      String[][] personArray =
        _gdwApp.Security_JGetUserList(" ", 0.0);
      String[][] libraryArray =
        _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
      
      // Clear contacts and add the empty contact 
      _contact.removeAllItems();
      // Contacts get a leading empty entry; libraries do not.
      _contact.addItem("");
      
      for (int kk = 0, size = personArray.length; kk < size; kk++)
      {
        _contact.addItem(personArray[kk][1]);
      }
      _contact.setEnabled(true);
      
      _physicalLibrary.removeAllItems();
      for (int kk = 0, size = libraryArray.length; kk < size; kk++)
      {
        _physicalLibrary.addItem(libraryArray[kk][0]);
      }
      _physicalLibrary.setEnabled(true);
    }
    catch (Exception ex) {
      ServerExceptionHandler.handleException(ex);
    }
  }
  
  //********************************************************************
  protected void getPreferencesToApply(){
	    

    // This writes both modes' settings into the upload group; it does not call the preferences
    // manager to save them.
    try
    {
      // Stores the upload settings in the temporary fields
      storeCurrentValues(_uploadDatasetRB.isSelected());
      
      Object [] tmpObj = new Object[1];
      
      // Save the Upload always display last used settings preference values for File upload
      _alwaysDisplayPWSFile.setDisplayLast(new Boolean(_tempAlwaysDisplayFile));
      tmpObj[0] = _alwaysDisplayPWSFile;
      _alwaysDisplayPrefFile.setValues(tmpObj);
      _uploadGroup.setPreference(_alwaysDisplayPrefFile);
      ItemID tmpItemID;
     
      Object [] contactObj = new Object[1];
      Object [] libraryObj = new Object[1];
      Object [] objectTypeObj = new Object[1];
      
      // The object type is saved whether or not a parent folder is set.
      objectTypeObj[0] = _tempObjectTypeFile;
      
      // store the Preferences values for FILES
      if (_currentParentNodeFile != null){
    	  tmpItemID = new ItemID(_currentParentNodeFile); 
          contactObj[0] = _tempContactFile;
          libraryObj[0] = _tempLibraryFile != null ? _tempLibraryFile : "";
      }
      else{
    	  // set the arrays to be blank values
    	  tmpItemID = new ItemID(new Double(0.0), "", "", "");
		  contactObj[0] = "";
		  libraryObj[0] = "";
      }
      
      tmpObj[0] = tmpItemID;
      
	  // Store these preference values in the upload group
      _parentFolderPrefFile.setValues(tmpObj);
      _uploadGroup.setPreference(_parentFolderPrefFile);
      
      _contactPrefFile.setValues(contactObj);
      _uploadGroup.setPreference(_contactPrefFile);
      
      _libraryPrefFile.setValues(libraryObj);
      _uploadGroup.setPreference(_libraryPrefFile);
      
      _objectTypePrefFile.setValues(objectTypeObj);
      _uploadGroup.setPreference(_objectTypePrefFile);
     
      // Save the Upload always display last used settings preference values for data upload
      _alwaysDisplayPWSDS.setDisplayLast(new Boolean(_tempAlwaysDisplayDS));
      tmpObj[0] = _alwaysDisplayPWSDS;
      _alwaysDisplayPrefDS.setValues(tmpObj);
      _uploadGroup.setPreference(_alwaysDisplayPrefDS);
      
      // The dataset values follow the same rules as the file values above: the object type always,
      // and the folder, contact and library only with a set parent node.
      objectTypeObj[0] = _tempObjectTypeDS;
      // store the Preferences values for DATA
      if (_currentParentNodeDS != null){
    	  tmpItemID = new ItemID(_currentParentNodeDS); 
          contactObj[0] = _tempContactDS;
          libraryObj[0] = _tempLibraryDS != null ? _tempLibraryDS : "";
      }
      else{
    	  // set the arrays to be blank values
    	  tmpItemID = new ItemID(new Double(0.0), "", "", "");
		  contactObj[0] = "";
		  libraryObj[0] = "";
      }
      
      tmpObj[0] = tmpItemID;
      
	  // Store these preference values in the upload group
      _parentFolderPrefDS.setValues(tmpObj);
      _uploadGroup.setPreference(_parentFolderPrefDS);
      
      _contactPrefDS.setValues(contactObj);
      _uploadGroup.setPreference(_contactPrefDS);
      
      _libraryPrefDS.setValues(libraryObj);
      _uploadGroup.setPreference(_libraryPrefDS);
      
      _objectTypePrefDS.setValues(objectTypeObj);
      _uploadGroup.setPreference(_objectTypePrefDS);
          
    }
    catch (Exception ex)
    {
      ServerExceptionHandler.handleException(ex);
    }
  }
  
}  // EndClass
//=================================================================================
