package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.PackageEntry;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.analysis.LogDataResultsNode;
import com.ralnoro.genomics.gui.analysis.PackageFileResultsNode;
import com.ralnoro.genomics.gui.analysis.ResultsNode;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UploadWarehouseSetting;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.DataRepositoryItem;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * UI input panel for uploading files/datasets to warehouse.
 * A tabular format is presented for the user to select file/dataset,
 * view metadata values (Folder, Object Name, Object Description, Contact, 
 * Physical Library, Extended Attributes), then click Submit to start
 * upload process.
 */
public class UploadFileDialog extends GInternalFrame implements GenomicsConsts , GuiConsts, PreferencesConsts {

  private JPanel _topPanel;
  private boolean _isDatasetUpload = false;

  // "Select File" components
  private JLabel _selectFileLabel = null;
  private JTextField _selectFileTF;
  private JButton _selectFileButton;
  private String [] _filesToUpload = new String[0];
  private int _fileSystem = 2;
  private int _numFiles = 0;

  // "Parent Folder" components
  private JButton _parentIcon;
  private JTextField _parentFolderTF;
  private TreeNodes _currentParentNode;

  // "Object Name" components
  private JTextField _objNameTF;
  private String _objName = "";

  // "Object Description" components
  private JTextField _objDescTF;
  private String _objDesc = "";

  // "Contact" components
  private JComboBox _contactCombo; // will be a collection of strings ...
  private String _contactName = "";

  // "Physical Library" components
  private JComboBox _physLibCombo;
  private String _physLibName = "";

  // "Object Type" components
  private JLabel _objTypeLab = null;
  private JComboBox _objTypeCombo;
  private String [][] _objTypeArray = null;
  private String _objCode = "";
  private String _objTypeDesc = "";  // value in the _objTypeCombo combo box

  private JButton _keywordButton;
  private String  _keyWords =  "";

  private JButton _extAttrButton;
  private ExtendedAttribDlg _extAttrDlg = null;
  private String [][] _extendedAttributesArray = null;
  private String _xAttrsObjCode = "";
  private boolean _haveDisplayedExtAttrWarning = false;
  private boolean _objectHasExtAttrs = false;

  private boolean _processingResults = false;
  private ResultsNode _resultsNode = null;

  private GenomicsApp _genomicsApp = null;
  private GDWApplicationInterface _gdwApp = null;

  private PreferencesManagerInterface _prefMgr = null;
  private UserPreferences _userPreferences = null;

  private ItemID _parentFolderItemID;

  private Preference _alwaysDisplayPref;
  private Preference _parentFolderPref;
  private Preference _libraryPref;
  private Preference _contactPref;
  private Preference _objectTypePref;
  private Preference _mapFileExtPref;

  private UploadWarehouseSetting _alwaysDisplayPWS;

  private boolean _tempAlwaysDisplay;
  private String _tempContact = "";
  private String _tempLibrary = "";
  private String _tempObjectType = "";

  private Hashtable _mapFileExtHash;
  
  private TreeNodes _repositoryNode;
   
/**
 * Constructor: Displays parts of the UI for any type other than SAS Results node.
 * @param title title shown on bar of dialog
 * @param isDatasetUpload indicating if it is a dataset upload
 * @param genomicsApp Reference to main GenomicsApp
 * @param resultsNode results node to upload, or null
 * @param repositoryNode preselected parent folder node, or null
 */
  public UploadFileDialog(String title, boolean isDatasetUpload, GenomicsApp genomicsApp, ResultsNode resultsNode , TreeNodes repositoryNode) {
    // need to extract resource labels based on whether datasets or file are being uploaded ...
  	super(title, isDatasetUpload ? "window_datasetupload" : "window_fileupload");

    _genomicsApp = genomicsApp;
    _gdwApp = _genomicsApp.getgdwApp();
    _isDatasetUpload = isDatasetUpload;

    Dimension componentDim = new Dimension(275, 20);  // preferred WIDTH
    
    _repositoryNode = repositoryNode;

    String localFileLabel = "";
    if (_isDatasetUpload)
    	localFileLabel = RB.getStringResource("uploadLocalDataSet.txt");
    else
    	localFileLabel = RB.getStringResource("LocalFile.txt");

    try {
      _prefMgr = _genomicsApp.getPreferencesManagerInterface();
      _userPreferences = _prefMgr.getUserPreferences(_genomicsApp.getUserID());

      // For a results-node upload none of these preferences are read, so _parentFolderItemID stays
      // null. The parent-folder lookup below is guarded by the same test.
      if (resultsNode == null) {
      // only do this if not SAS Results Node upload
      if (_isDatasetUpload){

        try {
          _alwaysDisplayPref = _userPreferences.getPreference("Upload"  , "Display Last used WH Settings Dataset Upload");
          Object [] alwaysDisplayObj = _alwaysDisplayPref.getValues();
          _alwaysDisplayPWS  = (UploadWarehouseSetting) alwaysDisplayObj[0];
          _tempAlwaysDisplay = _alwaysDisplayPWS.getDisplayLastValue();
          if (!_alwaysDisplayPWS.getFolder().getName().equals(""))
				{
					ItemID tmpItemID = _alwaysDisplayPWS.getFolder();
					// The returned ID is discarded. The call only serves as an existence check
					// that throws NoSuchObjectExistsException for a deleted folder. An empty
					// folder name means no folder is saved, and the check is skipped.
					tmpItemID.getRepositoryID(_gdwApp);
				}
        }
        // if an exception is thrown when attempting to get the repositoryID of a folder (used as
        // the last folder for uploading), this means the folder was deleted and we should
        // clear this preference value, then recreate the same user preference object,
        // and re-initialize the _alwaysDisplayPWS object.  
        catch(NoSuchObjectExistsException nsoeEX){
           JOptionPane.showMessageDialog(_genomicsApp.getFrame(), 
             RB.getStringResource("uploadPref.lastUsedfolderDeleted.warning.txt"), 
             RB.getStringResource("warningDialog.Title.txt"), 
             JOptionPane.WARNING_MESSAGE);
          Object[] tmpObj = new Object[1];
          _alwaysDisplayPWS.setContact("");
          // This placeholder ID has an empty name, which the name checks in this class treat as
          // "no folder".
          _alwaysDisplayPWS.setFolder(new ItemID(new Double(0.0), "", "", ""));
          _alwaysDisplayPWS.setPhysicalLibrary("");
          tmpObj[0] = _alwaysDisplayPWS;
          _alwaysDisplayPref.setValues(tmpObj);
          _userPreferences.setPreference("Upload", "Display Last used WH Settings Dataset Upload", _alwaysDisplayPref);
          // get reference to preference manager and set cat/pref
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          // recreate the preference object in memory
          _alwaysDisplayPref = _userPreferences.getPreference("Upload"  , "Display Last used WH Settings Dataset Upload");
          Object [] alwaysDisplayObj = _alwaysDisplayPref.getValues();
          _alwaysDisplayPWS  = (UploadWarehouseSetting) alwaysDisplayObj[0];
          _tempAlwaysDisplay = _alwaysDisplayPWS.getDisplayLastValue();  
        }
          
        // get 'Always display' attribute from upload display preferences
        
        if (_tempAlwaysDisplay) {
          // With always-display on, folder, library, contact and object type all come from one
          // last-used UploadWarehouseSetting. Otherwise they come from four separate default
          // preferences.
          _parentFolderItemID = _alwaysDisplayPWS.getFolder();
          _tempLibrary = _alwaysDisplayPWS.getPhysicalLibrary();
          _tempContact = _alwaysDisplayPWS.getContact();
          _tempObjectType = _alwaysDisplayPWS.getObjectType();          
        }
        else {
          try { 
					_parentFolderPref = _userPreferences.getPreference("Upload" , "Default WH Parent Folder Dataset Upload");
					Object [] parentFolderObj = _parentFolderPref.getValues();
					_parentFolderItemID = (ItemID)parentFolderObj[0];
          if (!_parentFolderItemID.getName().equals("")) {
          	_parentFolderItemID.getRepositoryID(_gdwApp);
          }
          } // end try block for getRepositoryID() call
          // if an exception is thrown when attempting to get the repositoryID of a folder, this means
          // the folder was deleted and we should clear the dataset upload preferences
          // for parent folder, contact and library, then recreate the same user preference object,
          // and re-initialize the _parentFolderPref object.
          catch(NoSuchObjectExistsException nsoeEX){
          	JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                RB.getStringResource("uploadPref.folderDeleted.warning.txt"),
                RB.getStringResource("warningDialog.Title.txt"),
                JOptionPane.WARNING_MESSAGE);

						Object[] tmpObj = new Object[1];
						Object[] contactObj = new Object[1];
						Object[] libraryObj = new Object[1];
						ItemID tmpItemID = new ItemID(new Double(0.0), "", "", "");
						tmpObj[0] = tmpItemID;
						contactObj[0] = "";
						libraryObj[0] = "";
						_parentFolderPref.setValues(tmpObj);
						_userPreferences.setPreference("Upload" ,
						"Default WH Parent Folder Dataset Upload", _parentFolderPref);
						_contactPref = _userPreferences.getPreference
						(
							"Upload",
							"Default WH Contact Dataset Upload"
						);
						_contactPref.setValues(contactObj);
						_userPreferences.setPreference
							("Upload",
							"Default WH Contact Dataset Upload", _contactPref);
						_libraryPref = _userPreferences.getPreference
						(
							"Upload",
							"Default WH Physical Library Dataset Upload"
						);

						_libraryPref.setValues(libraryObj);
						_userPreferences.setPreference
						(
						"Upload",
						"Default WH Physical Library Dataset Upload", _libraryPref
						);

						// get reference to preference manager and set cat/pref
						_prefMgr.setUserPreferences
							(_genomicsApp.getUserID(), _userPreferences);
						// recreate the preference object in memory
						_parentFolderPref = _userPreferences.getPreference
						(
							"Upload" ,
							"Default WH Parent Folder Dataset Upload"
						);

						Object[] parentFolderObj = _parentFolderPref.getValues();
						_parentFolderItemID = (ItemID)parentFolderObj[0];
          }
					// These reads come after the catch, so they return the cleared contact and
					// library when the saved folder was deleted. The object-type preference is not
					// cleared.
					_libraryPref = _userPreferences.getPreference("Upload" , "Default WH Physical Library Dataset Upload");
					Object [] libraryObj = _libraryPref.getValues();
					_tempLibrary = libraryObj[0].toString();
					_contactPref = _userPreferences.getPreference("Upload" , "Default WH Contact Dataset Upload");
					Object [] contactObj = _contactPref.getValues();
					_tempContact   = contactObj[0].toString();
					_objectTypePref = _userPreferences.getPreference("Upload" , "Default WH Object Type Dataset Upload");
					Object [] objectTypeObj = _objectTypePref.getValues();
					_tempObjectType   = objectTypeObj[0].toString();
        }
      } // end of if (_isDatasetUpload) ...
      else { // File Upload
        // get 'Always display' attribute from upload display preferences file upload preferences
        try {
          _alwaysDisplayPref = _userPreferences.getPreference("Upload"  , "Display Last used WH Settings File Upload");
          Object [] alwaysDisplayObj = _alwaysDisplayPref.getValues();
          _alwaysDisplayPWS  = (UploadWarehouseSetting) alwaysDisplayObj[0];
          _tempAlwaysDisplay = _alwaysDisplayPWS.getDisplayLastValue();
          if (!_alwaysDisplayPWS.getFolder().getName().equals(""))
				{
					ItemID tmpItemID = _alwaysDisplayPWS.getFolder();
					tmpItemID.getRepositoryID(_gdwApp);
				}
        }
        // if an exception is thrown when attempting to get the repositoryID of a folder (used as
        // the last folder for uploading), this means the folder was deleted and we should
        // clear this preference value, then recreate the same user preference object,
        // and re-initialize the _alwaysDisplayPWS object.
        catch(NoSuchObjectExistsException nsoeEX){
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(), 
            RB.getStringResource("uploadPref.lastUsedfolderDeleted.warning.txt"), 
            RB.getStringResource("warningDialog.Title.txt"), 
            JOptionPane.WARNING_MESSAGE);
          Object[] tmpObj = new Object[1];
          _alwaysDisplayPWS.setContact("");
          _alwaysDisplayPWS.setFolder(new ItemID(new Double(0.0), "", "", ""));
          _alwaysDisplayPWS.setPhysicalLibrary("");
          tmpObj[0] = _alwaysDisplayPWS;
          _alwaysDisplayPref.setValues(tmpObj);
          _userPreferences.setPreference("Upload", "Display Last used WH Settings File Upload", _alwaysDisplayPref);
          // get reference to preference manager and set cat/pref
          _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
          // recreate the preference object in memory
          _alwaysDisplayPref = _userPreferences.getPreference("Upload"  , "Display Last used WH Settings File Upload");
          Object [] alwaysDisplayObj = _alwaysDisplayPref.getValues();
          _alwaysDisplayPWS  = (UploadWarehouseSetting) alwaysDisplayObj[0];
          _tempAlwaysDisplay = _alwaysDisplayPWS.getDisplayLastValue();
        }

        if (_tempAlwaysDisplay) {
          _parentFolderItemID = _alwaysDisplayPWS.getFolder();
          _tempLibrary = _alwaysDisplayPWS.getPhysicalLibrary();
          _tempContact = _alwaysDisplayPWS.getContact();
          _tempObjectType = _alwaysDisplayPWS.getObjectType();
        }
        else {
        	try {
	        // since file upload, get display values from the appropriate file upload preferences
					_parentFolderPref = _userPreferences.getPreference("Upload" , "Default WH Parent Folder File Upload");
					Object [] parentFolderObj = _parentFolderPref.getValues();
					_parentFolderItemID = (ItemID)parentFolderObj[0];
					if (!_parentFolderItemID.getName().equals(""))
					{
						_parentFolderItemID.getRepositoryID(_gdwApp);
					}
        } // end try block for getRepositoryID() call
        // if an exception is thrown when attempting to get the repositoryID of a folder, this means
        // the folder was deleted and we should clear the file upload preferences for parent folder,
        // contact and library, then recreate the same user preference object, and re-initialize the _parentFolderPref object.
        catch(NoSuchObjectExistsException nsoeEX){
					JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
						RB.getStringResource("uploadPref.folderDeleted.warning.txt"),
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);
					Object[] tmpObj = new Object[1];
					Object[] contactObj = new Object[1];
					Object[] libraryObj = new Object[1];
					ItemID tmpItemID = new ItemID (new Double(0.0), "", "", "");
					tmpObj[0] = tmpItemID;
					contactObj[0] = "";
					libraryObj[0] = "";
					_parentFolderPref.setValues(tmpObj);
					// re-initialize _parentFolderPref preference object
					_userPreferences.setPreference
					(
						"Upload" ,
						"Default WH Parent Folder File Upload", _parentFolderPref
					);
					_contactPref = _userPreferences.getPreference
					(
						"Upload",
						"Default WH Contact File Upload"
					);
					// re-initialize _contactPref preference object
					_contactPref.setValues(contactObj);
					_userPreferences.setPreference
					(
						"Upload",
						"Default WH Contact File Upload", _contactPref
					);
					_libraryPref = _userPreferences.getPreference
					(
						"Upload",
						"Default WH Physical Library File Upload"
					);
					// re-initialize _libraryPref preference object
					_libraryPref.setValues(libraryObj);
					_userPreferences.setPreference
					(
					"Upload",
					"Default WH Physical Library File Upload", _libraryPref
					);
					// get reference to preference manager and set cat/pref
					_prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
					// recreate the file preference objects in memory
					_parentFolderPref = _userPreferences.getPreference
					(
						"Upload" ,
						"Default WH Parent Folder File Upload"
					);

					Object[] parentFolderObj = _parentFolderPref.getValues();
					_parentFolderItemID = (ItemID)parentFolderObj[0];
        }
        _libraryPref = _userPreferences.getPreference("Upload" , "Default WH Physical Library File Upload");
				Object [] libraryObj = _libraryPref.getValues();
				_tempLibrary = libraryObj[0].toString();
				_contactPref = _userPreferences.getPreference("Upload" , "Default WH Contact File Upload");
				Object [] contactObj = _contactPref.getValues();
				_tempContact   = contactObj[0].toString();
				_objectTypePref = _userPreferences.getPreference("Upload" , "Default WH Object Type File Upload");
				Object [] objectTypeObj = _objectTypePref.getValues();
				_tempObjectType   = objectTypeObj[0].toString();
        }
      } // end of else of File Upload
      } // end of if (resultsNode == null)

      // Each value is a String[] of extension and object-type description. The extension is stored
      // without a dot to match setObjectTypePref. If an extension appears twice, the later entry
      // replaces the earlier one in the Hashtable.
      _mapFileExtPref = _userPreferences.getPreference("File Settings" , "Map File Extension to Object Types");
      Object [] mapFileExtObj = _mapFileExtPref.getValues();

      // create a hash table from the mapFileExtObj
      _mapFileExtHash = new Hashtable(mapFileExtObj.length);
      for (int jj = 0; jj < mapFileExtObj.length; jj++) {
        String[] mapExtArray = (String[])mapFileExtObj[jj];
        _mapFileExtHash.put(mapExtArray[0], mapExtArray[1]);
      }

    }
    catch (Exception ex) {
        // Any failure while reading preferences is passed to the handler, and construction
        // continues with whatever fields were already set.
        ServerExceptionHandler.handleException(ex);
    }

    ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
    ImageIcon extAttrIcon = ImageHandler.getImageIcon("sasindex.gif");
    ImageIcon keywordIcon = ImageHandler.getImageIcon("access.gif");
    ImageIcon parentFolderIcon = ImageHandler.getImageIcon("folder.gif");

    _topPanel = new JPanel();
    JPanel fillerPanel = new JPanel();

    JPanel extPanel = getMainPanel();
    JButton ok = getOKButton();
    ok.setText(RB.getStringResource("Common.Submit.txt"));
    ParentActionListener parentActionListener = new ParentActionListener();

    // 'Local File' label (or dataset)
    _selectFileLabel  = new JLabel(localFileLabel);
    // 'Local File' path text field
    _selectFileTF = new JTextField(25);
    _selectFileTF.setEditable(false);
    _selectFileTF.setPreferredSize(componentDim);
    LimitedDocument selectFileDoc = new LimitedDocument(200);
    _selectFileTF.setDocument(selectFileDoc);


    _selectFileButton = new JButton(rightArrow);
    Dimension iconDM = new Dimension(20, 20);
    _selectFileButton.setPreferredSize(iconDM);
    // Button action listener
    _selectFileButton.addActionListener( new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        String absoluteFilePath = _selectFileTF.getText();

        ResultsTypeFinderDlg tFDlg = null;

        if (_isDatasetUpload)
          tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectDataset.Title.txt"), "WHDATTBL", _genomicsApp, false,
            absoluteFilePath, _fileSystem, false, "window_selectfileordataset");
        else
          tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectFile.Title.txt"), "DOCUMENTORDATASET", _genomicsApp, false,
            absoluteFilePath, _fileSystem, false, "window_selectfileordataset");

        tFDlg.setVisible(true);

        if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {
          String pathPlusFileName = tFDlg.getSelectedFilePath();
          _selectFileTF.setText(pathPlusFileName);
          _fileSystem = tFDlg.getFileSystem();

          // For values 1 and 2 the same steps run: results mode is cleared and the file list and
          // its count are taken from the finder. Any other value besides 3 changes only the text
          // and _fileSystem.
          if (_fileSystem == 1) {
            _processingResults = false;
            _resultsNode = null;
            _filesToUpload = tFDlg.getFilesToUpload();

            if(_filesToUpload != null){
              _numFiles = _filesToUpload.length;
              setObjectTypePref(_filesToUpload);
            }
            else
              _numFiles = 0;
          }
          else if (_fileSystem == 2) {
            _processingResults = false;
            _resultsNode = null;
            _filesToUpload = tFDlg.getFilesToUpload();
            if (_filesToUpload != null) {
              _numFiles = _filesToUpload.length;
              setObjectTypePref(_filesToUpload);
            }
            else
              _numFiles = 0;
          }
          else if (_fileSystem == 3) {
            _objTypeCombo.setEnabled(false); // don't allow user to switch object type for applications
            setResultsNode(tFDlg.getCurResultsNode());
          }

          // When more than one file is selected, the name field is locked because
          // prepareFilesToUpload derives a name per file. With zero files, or one file that is not
          // a results upload, the name stays editable. When _fileSystem is 3, _numFiles keeps its
          // earlier value.
          if (_numFiles > 1)
            _objNameTF.setEditable(false);
          else
          if (_numFiles == 0)
            _objNameTF.setEditable(true);
          else
          if (!_processingResults)
            _objNameTF.setEditable(true);

        }
      }
    });

    String parentFolderName = "";
    if (resultsNode == null && _parentFolderItemID != null) //only look for a parent folder if not a SAS Results Node upload
      parentFolderName = _parentFolderItemID.getName();
    Vector contactVector = new Vector(); 
    Vector libraryVector = new Vector();
    try {
      // Without a saved folder, both lists stay empty and the contact and library combos are
      // disabled further down until a folder is chosen.
      if (!parentFolderName.equals("")) {
        RepositoryID repID = _parentFolderItemID.getRepositoryID(_gdwApp);
        TreeNodes currentParentTreeNode = new TreeNodes(repID);
        _currentParentNode = currentParentTreeNode;
        double whRegID = _parentFolderItemID.getWHRegID();
        // Column 1 of each user row fills the contact list and column 0 of each library row fills
        // the library list. The blank first contact entry lets the contact stay unset.
        String [][] personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
        String [][] libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
        contactVector.add(""); // blank entry first

        // setContact
        int size = personArray.length;
        for (int kk = 0; kk < size; kk++)
          contactVector.add(personArray[kk][1]);  // which is display name ...

        // setPhysicalLibrary
        int librarySize = libraryArray.length;
        for (int kk = 0; kk < librarySize; kk++)
          libraryVector.add(libraryArray[kk][0]);
      }
    }
    catch (Exception ex) {
      ServerExceptionHandler.handleException(ex);
    }

    // 'Parent Folder' label
    JLabel parentFolderLab = new JLabel(RB.getStringResource("uploadParentFolder.txt"));
    _parentIcon = new JButton(parentFolderIcon);
    _parentIcon.setPreferredSize(iconDM);
    _parentIcon.addActionListener(parentActionListener);

    _parentFolderTF = new JTextField(25);
    _parentFolderTF.setEditable(false);
    _parentFolderTF.setPreferredSize(componentDim);
    parentFolderLab.setLabelFor(_parentFolderTF);

    // 'Object Name' label
    JLabel objNameLab = new JLabel(RB.getStringResource("uploadObjectName.txt"));
    // 'Object Name' text field
    _objNameTF= new JTextField(25);
    _objNameTF.setPreferredSize(componentDim);
    LimitedDocument objNameDoc = new LimitedDocument(40);
    _objNameTF.setDocument(objNameDoc);
    objNameLab.setLabelFor(_objNameTF);

    // 'Object Description' label
    JLabel objDescLab = new JLabel(RB.getStringResource("uploadObjectDesc.txt"));
    // 'Object Description' text field
    _objDescTF = new JTextField(25);
    _objDescTF.setPreferredSize(componentDim);
    LimitedDocument objDescDoc = new LimitedDocument(80);
    _objDescTF.setDocument(objDescDoc);
    objDescLab.setLabelFor(_objDescTF);

    // 'Contact' label
    JLabel contactLab = new JLabel(RB.getStringResource("uploadContact.txt"));
    _contactCombo = new JComboBox(contactVector);
    _contactCombo.setPreferredSize(componentDim);
    _contactCombo.setEditable(false);
    contactLab.setLabelFor(_contactCombo);
    // 'Physical Library' label
    JLabel physLibLab = new JLabel(RB.getStringResource("uploadPhysicalLibrary.txt"));
    _physLibCombo = new JComboBox(libraryVector);
    _physLibCombo.setPreferredSize(componentDim);
    _physLibCombo.setEditable(false);
    physLibLab.setLabelFor(_physLibCombo);

    // '_objType Combo' label and box
    _objTypeLab = new JLabel(RB.getStringResource("ObjectType.txt"));
    _objTypeCombo = new JComboBox();
    _objTypeCombo.setPreferredSize(componentDim);
    _objTypeLab.setLabelFor(_objTypeCombo);

    // pre-fill 'Object Type' combo box with the object types from the server
    String typeOfObject = "";
    if (_isDatasetUpload) typeOfObject = "DATA";
    else typeOfObject = "FILE";
    _objTypeCombo.addItem(""); // default is blank
    // Items are added before the type listener is registered. The first addItem selects the blank
    // entry and fires an action event, and at that point _extAttrButton does not exist yet.
    try {
      _objTypeArray = _gdwApp.PMR_JGetObjectTypes(typeOfObject);
      int size = _objTypeArray.length;
      for (int kk = 0; kk < size; kk++)
        _objTypeCombo.addItem(_objTypeArray[kk][1]);
    }
    catch (Exception ex) {
      ServerExceptionHandler.handleException(ex);
    }

    // 'Object Type' change listener
    _objTypeCombo.addActionListener( new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox)e.getSource();
        String selectedObjectType = (String)cb.getSelectedItem();

        if (selectedObjectType.equals("")) {
          _extAttrButton.setEnabled(false);
          return;
        }

        // else get the object context type ID for this object type
        if (selectedObjectType == null || _objTypeArray == null)
          return;
        else {
          for (int ii = 0; ii < _objTypeArray.length; ii++) {
            // Type descriptions are matched case-insensitively. Column 0 holds the code sent with
            // the upload, and column 1 holds the text shown in the combo.
            if (_objTypeArray[ii][1].equalsIgnoreCase(selectedObjectType)) {
              _objCode = _objTypeArray[ii][0];
              try {
                _objectHasExtAttrs = _gdwApp.PMR_ObjectTypeHasXAttrs(_objCode);

                if (!_objectHasExtAttrs)
                  _extAttrButton.setEnabled(false);
                else {
                  _extAttrButton.setEnabled(true);

                  // if we have already created an ExtendedAttribDlg and extendedAttribArray
                  // is not null, then we need to warn user that changing the object type
                  // clears existing extended attributes ...
                  if (_extAttrDlg != null) {
                    String [][] tempArray = _extAttrDlg.getAttribArray();
                    // The warning appears only when the dialog already holds attributes and they
                    // were made for a different type code. Dropping the dialog reference makes the
                    // button build a fresh one.
                    if (tempArray != null && !_objCode.equals(_xAttrsObjCode)) {
                      String [] msg = {RB.getStringResource("upload.extAttribCleared.txt"),
                                       RB.getStringResource("upload.extAttribCleared.part2.txt")};
                      showMessageDialog(_topPanel, msg,
                                        RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                      // since extended attribs will be wiped out, set dialog obj reference to null
                      _extAttrDlg = null;
                    }
                  }
                }
              }
              catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
              }
            }
          }
        }

      }
    });
    // 'Extended Attributes' button
    _extAttrButton = new JButton(RB.getStringResource("ExtendedAttributes.txt"), extAttrIcon);
    _extAttrButton.addActionListener( new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        // A new dialog is built when none exists or the type changed since the last one was built.
        // Otherwise the same dialog is reopened with its earlier entries.
        if (_extAttrDlg == null || !_objCode.equals(_xAttrsObjCode)) {
          _extAttrDlg = new ExtendedAttribDlg(_objCode, false, null, _genomicsApp);
          _xAttrsObjCode = _objCode; // ONLY do this AFTER calling ExtendedAttribDlg constructor ...
        }

        _extAttrDlg.setVisible(true);
      }
    });

    Dimension buttonDm = new Dimension(150, 27);
    _extAttrButton.setPreferredSize(buttonDm);
    // Keep this line after the button is created and before the preselection below.
    // JComboBox.setSelectedItem fires the type listener, and that listener enables or disables
    // _extAttrButton.
    _extAttrButton.setEnabled(false);

    // preselect the saved object type, parent folder, contact and library
    _objTypeCombo.setSelectedItem(_tempObjectType);
    if (!parentFolderName.equals("")) {
      _parentFolderTF.setText(parentFolderName);
      _contactCombo.setSelectedItem(_tempContact);
      _physLibCombo.setSelectedItem(_tempLibrary);
    }
    else {
      _contactCombo.setEnabled(false);
      _physLibCombo.setEnabled(false);
      // A dataset upload with no saved type defaults to "SAS Data Table". If the server list lacks
      // that text, setSelectedItem on this non-editable combo leaves the selection unchanged.
      if (_isDatasetUpload && _tempObjectType.equals("")) {
        _objTypeCombo.setSelectedItem("SAS Data Table");
        _objTypeDesc = RB.getStringResource("upload.genericSASDataSet.txt");
      }
    }

    // 'Keywords' button
    _keywordButton = new JButton(RB.getStringResource("Keywords.txt"), keywordIcon);
    _keywordButton.addActionListener( new ActionListener() {

      public void actionPerformed(ActionEvent e)
      {
        // The dialog opens with the current keywords, and whatever it returns replaces them.
        AddKeyWordsDlg keydlg = new AddKeyWordsDlg(RB.getStringResource("Keywords.txt"), _genomicsApp,  _keyWords, null, false);
                keydlg.setVisible(true);

        _keyWords = keydlg.getKeyWords();
      }
    });

    _keywordButton.setPreferredSize(buttonDm);

    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    _topPanel.setLayout(gbl);
    extPanel.setLayout(gblExt);

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12, 12, 0, 0);
    gbl.setConstraints(_selectFileLabel, gbc);
    _topPanel.add(_selectFileLabel);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 0);
    gbl.setConstraints(_selectFileTF, gbc);
    _topPanel.add(_selectFileTF);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(_selectFileButton, gbc);
    _topPanel.add(_selectFileButton);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(parentFolderLab, gbc);
    _topPanel.add(parentFolderLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 0);
    gbl.setConstraints(_parentFolderTF, gbc);
    _topPanel.add(_parentFolderTF);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(_parentIcon, gbc);
    _topPanel.add(_parentIcon);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(objNameLab, gbc);
    _topPanel.add(objNameLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 5;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 8);
    gbl.setConstraints(_objNameTF, gbc);
    _topPanel.add(_objNameTF);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(objDescLab, gbc);
    _topPanel.add(objDescLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 7;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 8);
    gbl.setConstraints(_objDescTF, gbc);
    _topPanel.add(_objDescTF);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 8;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(contactLab, gbc);
    _topPanel.add(contactLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 9;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 0);
    gbl.setConstraints(_contactCombo, gbc);
    _topPanel.add(_contactCombo);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 10;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(physLibLab, gbc);
    _topPanel.add(physLibLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 11;
    gbc.weightx = 1.0;
    gbc.gridwidth = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 0);
    gbl.setConstraints(_physLibCombo, gbc);
    _topPanel.add(_physLibCombo);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 12;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 8);
    gbl.setConstraints(_objTypeLab, gbc);
    _topPanel.add(_objTypeLab);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 13;
    gbc.weightx = 1.0;
    gbc.gridwidth = 4;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 12, 0, 8);
    gbl.setConstraints(_objTypeCombo, gbc);
    _topPanel.add(_objTypeCombo);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 14;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8, 12, 0, 0);
    gbl.setConstraints(_extAttrButton, gbc);
    _topPanel.add(_extAttrButton);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 15;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4, 12, 0, 12);
    gbl.setConstraints(_keywordButton, gbc);
    _topPanel.add(_keywordButton);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblExt.setConstraints(_topPanel, gbc);
    extPanel.add(_topPanel);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // A value of 0 is GridBagConstraints.REMAINDER. Together with the weights, the filler absorbs
    // all spare space and keeps _topPanel pinned top-left.
    gbc.gridwidth = 0;
    gbc.gridheight = 0;
    gblExt.setConstraints(fillerPanel, gbc);
    extPanel.add(fillerPanel);

    if (resultsNode != null)
      setResultsNode(resultsNode);
    else if(repositoryNode != null)
    	setRepositoryNode(repositoryNode);

    // cascading location of new file upload tabbed dialog
    int openFrameCount = _genomicsApp.getOpenFrameCount();
    // Each open frame shifts the dialog by 10 pixels. With 3 open frames it appears at (30, 30).
    setLocation(10*openFrameCount, 10*openFrameCount);
    _genomicsApp.setOpenFrameCount(); // now increment openFrameCount value

  }

  public boolean isDataSetUpload(){
    return _isDatasetUpload;
  }

  /**
   * Called only with a non-null list. An empty array would fail on the first element.
   */
  private void setObjectTypePref(String[] filesToUpload){
    // parse out extension and preselect object type by looking up in a hash table
    String firstFilePath = filesToUpload[0];
    int dotIndex = firstFilePath.indexOf(".", Math.max(firstFilePath.lastIndexOf('/'), firstFilePath.lastIndexOf('\\')) + 1);
    // Everything after the first dot of the file name is used as the map key. For example, "run1.fastq.gz" gives
    // "fastq.gz", and a file name with no dot gives the whole path, since indexOf returns -1 and
    // substring(0) is the full string. Only the first file is looked at.
    String extensionOnly = firstFilePath.substring(dotIndex + 1);
    String returnedObjectType = (String)_mapFileExtHash.get(extensionOnly);

   // Reselecting the same index still fires the type listener, because JComboBox fires on every
   // setSelectedIndex. This refreshes _objCode and the extended-attribute button for the kept
   // type. The blank entry at index 0 counts as nothing selected.
   if (returnedObjectType != null)
      _objTypeCombo.setSelectedItem(returnedObjectType);
    else if (_objTypeCombo.getSelectedIndex() > 0)//an object type is already selected so reselect that index
      _objTypeCombo.setSelectedIndex(_objTypeCombo.getSelectedIndex());
    else if (_isDatasetUpload) {
      // The fallback description is stored as well, so it is used even if "SAS Data Table" is not
      // in the list.
      _objTypeCombo.setSelectedItem("SAS Data Table");
      _objTypeDesc = RB.getStringResource("upload.genericSASDataSet.txt");
    }
    else
      _objTypeCombo.setSelectedIndex(0);
  }



/**
* method used to preload forms with information from a SAS Results Node
* or results subfolder (which in the GUI is really a folder node, but which
* actually contains multiple result associated files).
* @param resultsNode the selected results node
*/
private void setResultsNode(ResultsNode resultsNode) {

    // A results node fixes the source, type, name and description, so those fields are locked.
    // Only the folder, contact, library and keywords stay open.
    _processingResults = true;

    _resultsNode = resultsNode;
    _selectFileTF.setText(_resultsNode.getMemName());
    _selectFileButton.setEnabled(false);
    _objTypeCombo.setEnabled(false);
    _objNameTF.setEditable(false);
    _objDescTF.setEditable(false);

  }

 /**
  * Fills the folder, contact and library fields from a node given by the caller. A null node or a
  * node with an empty name changes only _currentParentNode.
  */
 private void setRepositoryNode(TreeNodes repositoryNode) {

	 this._currentParentNode = repositoryNode;
     if (_currentParentNode != null) {
       String parent = _currentParentNode.getName();
       if (!parent.equals("")) {
         try {
           _parentFolderTF.setText(parent);
           String [][] personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
           String [][] libraryArray =  _gdwApp.WAMetaExtract_JGetLibraryList(_currentParentNode.getWarehouseRegID());
           // Both lists are cleared before refilling, so a second call does not duplicate entries.
           _contactCombo.removeAllItems();
           _contactCombo.addItem(""); // blank entry first
           // setContact
           int size = personArray.length;
           for (int kk = 0; kk < size; kk++)
             _contactCombo.addItem(personArray[kk][1]);  // which is display name ...
           _contactCombo.setEnabled(true);
           _physLibCombo.removeAllItems();
           // setPhysicalLibrary
           int librarySize = libraryArray.length;
           for (int kk = 0; kk < librarySize; kk++)
             _physLibCombo.addItem(libraryArray[kk][0]);
           // select "Upload Library" by default for library if one exists
           _physLibCombo.setSelectedItem(RB.getStringResource("uploadUploadLibrary.txt"));
           _physLibCombo.setEnabled(true);
           _objTypeCombo.setEnabled(true);
         }
         catch (Exception ex) {
           ServerExceptionHandler.handleException(ex);
         }
       }
      }
  }
 
  /*
   * This method grays out the submit and cancel buttons so a user cannot click on them multiple
   * times.
   */ 
  protected void onOK(){
    getOKButton().setEnabled(false);
    getCancelButton().setEnabled(false); 
    startUpload();
  }
  
  
  public void ungrayButtons(){ 
    getOKButton().setEnabled(true);
    getCancelButton().setEnabled(true);
  }
  
  // re-enables the buttons, saves the last used upload settings and calls the super onOK()
  public void superOnOK(){        
    getOKButton().setEnabled(true);
    getCancelButton().setEnabled(true);
    // Last-used settings are saved only for plain file or dataset uploads, and only when the
    // dialog was not opened on a preselected folder. The object type is stored as its display
    // text, which is the same text the constructor preselects.
    if (!_processingResults && _repositoryNode == null) { 
      try {       
        // Preferences are re-read before the last-used entry is overwritten and stored again.
        _userPreferences = _prefMgr.getUserPreferences(_genomicsApp.getUserID());
        String prefName = "Display Last used WH Settings File Upload";
        if (_isDatasetUpload)
          prefName = "Display Last used WH Settings Dataset Upload";

        // _currentParentNode must be set here. It comes from the saved folder, the repository node
        // or the folder finder.
        _alwaysDisplayPWS.setFolder(new ItemID(_currentParentNode));
        _alwaysDisplayPWS.setContact(_contactName);
        _alwaysDisplayPWS.setPhysicalLibrary(_physLibName);
        _alwaysDisplayPWS.setObjectType(_objTypeDesc);

        Object [] tmpObj = new Object[1];
        tmpObj[0] = _alwaysDisplayPWS;

        _alwaysDisplayPref.setValues(tmpObj);
        _userPreferences.setPreference("Upload", prefName, _alwaysDisplayPref);
        _prefMgr.setUserPreferences(_genomicsApp.getUserID(), _userPreferences);
      }
      catch (Exception e) {
        ServerExceptionHandler.handleException(e);
      }
    }
    
    super.onOK();
  }
  
  /**
  * Called to sanity check file(s) to upload task.
  * For results there is no checking of _filesToUpload.
  */
  private boolean checkAllFilesExist() {

    // Results uploads always pass. Otherwise an empty selection fails.
    boolean filesExist = true;

    if (!_processingResults) {
      if (_filesToUpload.length == 0)
        filesExist = false;
      else if (_filesToUpload.length == 1) {
      }
    }

    return filesExist;
  }

  /**
  * checkForValidInput()
  */
  private boolean checkForValidInput() {

    boolean inputValid = true;

    // Results uploads skip the file-count check. Any other upload needs at least one selected
    // file.
    if (!_processingResults && (_filesToUpload == null || _filesToUpload.length <= 0))
      inputValid = false;
    else {
    // Checks run in this order: parent folder, library, object type, then the extended-attribute
    // reminder. The contact may stay blank.
    if (checkAllFilesExist()) {

      // get parent folder selection from text field
      String parentFolder = _parentFolderTF.getText();
      // The folder field is read-only and filled only from a chosen or saved folder, so blank
      // means none was chosen.
      parentFolder = parentFolder.trim();
      if (parentFolder.equals("")) {
        showMessageDialog(_topPanel,RB.getStringResource("parentFolderRequired.txt"),
                          RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
        _parentFolderTF.requestFocus();
        inputValid = false;

      }
      else {
      // get contact selection from combo box
      _contactName = (String) _contactCombo.getSelectedItem();

      // A null selection is treated as no contact.
      if (_contactName == null)
            _contactName = "";
      else
        _contactName = _contactName.trim(); // either "" or an actual selection



      // get physical library selection from combo box
      _physLibName = (String) _physLibCombo.getSelectedItem();
      if (_physLibName == null)
        _physLibName = "";
      else
        _physLibName = _physLibName.trim(); // either "" or an actual selection

      // An empty library is refused. The combos only fill after a folder is set, so this also
      // catches a missing folder list.
      if (_physLibName.equals("")) {
        // a Physical Library is required
        showMessageDialog(_topPanel, RB.getStringResource("libraryRequired.txt"),
                          RB.getStringResource("messageDialog.Title.txt"), JOptionPane.INFORMATION_MESSAGE);
        // give the focus back ...
        _physLibCombo.requestFocus();
        inputValid = false;
      }
      else {

      _objName = _objNameTF.getText();
      _objName = _objName.trim();
      _objDesc = _objDescTF.getText();
      _objDesc = _objDesc.trim();

      //Object Type combo box
      if (!_processingResults) {
        // For results uploads the type combo is locked and not read, so _objTypeDesc keeps its
        // earlier value.
        _objTypeDesc = (String) _objTypeCombo.getSelectedItem();
        _objTypeDesc = _objTypeDesc.trim();
        if (_objTypeDesc.equals("")) {
          showMessageDialog(_topPanel,RB.getStringResource("objectTypeRequired.txt"),
                          RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
          // give the focus back ...
          _objTypeCombo.requestFocus();
          inputValid = false;
        }

        // make sure user is aware Extended Attributes have not been set before sending files
        if (_objectHasExtAttrs && _extAttrDlg != null)
        	_extendedAttributesArray = _extAttrDlg.getAttribArray();
        if (!_haveDisplayedExtAttrWarning && _objectHasExtAttrs) {
        	// The reminder is shown once per dialog and only for types that have extended
        	// attributes. Later submits skip this reminder.
        	
	        if (_extAttrDlg == null || (_extAttrDlg != null && _extendedAttributesArray == null)) {
          	// user has not set extended attributes yet!
          	_haveDisplayedExtAttrWarning = true;  // don't warn a second time
          	String [] message = new String[2];
            message[0] = RB.getStringResource("noExtAttrSetYet.txt");
            message[1] = RB.getStringResource("noExtAttrSetYet.part2.txt");

            int n = JOptionPane.showConfirmDialog(_topPanel,
                          message,
                          RB.getStringResource("warningDialog.Title.txt"),
                          JOptionPane.OK_CANCEL_OPTION,
                          JOptionPane.INFORMATION_MESSAGE);

                // Cancel stops the submit and notifies the app. OK lets the upload go ahead
                // without extended attributes.
                if (n == JOptionPane.CANCEL_OPTION){
                  setCursor(_genomicsApp.getDefaultCursor());
                  _genomicsApp.finishUploadingFile();
            		  inputValid = false;
                }
        	}
        }
      }
      }
    } //end of else
    } //end of checkAllFilesExist
    } //end of else

    return inputValid;
  }

  /**
  * prepareFilesToUpload()
  * Prepare the files for the upload task
  */

  private ArrayList prepareFilesToUpload() {
    // Builds one DataRepositoryItem per selected file from the values checked in
    // checkForValidInput, so call it only after that returns true.
    boolean remoteToServer = true;
    String parentID = _currentParentNode.getItemFullID();
    // An empty metadata array is sent unless checkForValidInput copied attributes out of the
    // extended-attribute dialog. _extendedAttributesArray is filled nowhere else.
    String [][] metaArray = new String[0][0];
    int metaIndex = 0; // incremented for each above object type value added to metaArray
    int arrayLen = 0;
    if (_extendedAttributesArray != null) {
      arrayLen = _extendedAttributesArray.length;

      if (arrayLen != 0) {
        metaArray = new String [arrayLen][3];
        for (int ii = 0; ii < arrayLen; ii++) {
          // Each attribute becomes a row of category, name and value. Three attributes give a 3x3
          // array with "L_EXT" in column 0 of every row.
          metaArray[metaIndex][0] = "L_EXT"; // lineage meta category
          metaArray[metaIndex][1] =  _extendedAttributesArray[ii][0]; // extAttribName
          metaArray[metaIndex][2] =  _extendedAttributesArray[ii][1]; // extAttribValue
          metaIndex++;
        }

      }
    }

    // remoteToServer is true only when _fileSystem is 2. That is also the initial value when no
    // selection has been made. For every other value, file names are split with the server's
    // separator.
    remoteToServer = _fileSystem == 2;
    // The capacity is only a hint. The list ends with exactly _numFiles items, or none when no
    // file was chosen.
    ArrayList fui = new ArrayList(_numFiles);
    boolean processingmultiplefiles = true;
    if (_numFiles < 2)
      processingmultiplefiles = false;

    String fileSep = GenomicsConsts.FILE_SEPARATOR;
    if (!remoteToServer) {
      fileSep = _genomicsApp.getServerFileSep();
    }
    for (int i = 0; i < _numFiles; i++) {
      String filepath = _filesToUpload[i];
      // With several files, or a single file whose name was left blank, the object name is built
      // from each file name. A name typed for a single file is kept. After the loop, _objName
      // holds the last derived name.
      if (processingmultiplefiles ||  _objName.equals("") ){
        _objName = FileHandler.getValidUploadObjectNameFromFileName(
                                     FileHandler.getNameFromFilePath(_filesToUpload[i], fileSep));
        // _objTypeDesc is a field, so the first file that falls through here fixes the type for
        // every later file in the loop. Each later file still gets its own derived name.
        if (_objTypeDesc.equals("")) {
          // Only "html" has no leading dot, so any name ending in those letters matches, for
          // example ".shtml". Note that ".sas7bdat" is also matched without its dot.
          if (filepath.endsWith("html")) {
            _objTypeDesc = RB.getStringResource("upload.HTMLFile.txt");
            _objCode = "HTML";
          }
          else if (filepath.endsWith(".jsl")) {
            _objTypeDesc = RB.getStringResource("upload.JSLScript.txt");
            _objCode = "JSL";
          }
          else if (filepath.endsWith(".log")) {
            _objTypeDesc = RB.getStringResource("upload.apLog.txt");
            _objCode = "LOG";
          }
          else if (filepath.endsWith(".lst")) {
            _objTypeDesc = RB.getStringResource("upload.apOut.txt");
            _objCode = "OUTPUT";
          }
          else if (filepath.endsWith("sas7bdat")) {
            _objTypeDesc = RB.getStringResource("upload.genericSASDataSet.txt");
            _objCode = "SASDATA";
          }
          else {
            _objTypeDesc = RB.getStringResource("upload.genericTextFile.txt");
            _objCode = "TEXT";
          }
        }

      }
      // Description, contact, library, parent, keywords and metadata are shared by every file.
      // Only the name, path and possibly type vary.
      fui.add(new DataRepositoryItem(_objName, _objDesc, _objTypeDesc,
                                     _contactName, _physLibName, parentID, _objCode,
                                     _isDatasetUpload, filepath, remoteToServer, metaArray, _keyWords));
    }

    return fui;
  }

  /**
  * prepareResultsFilesToUpload()
  * return ArrayList of PackageEntry objects to be uploaded for the selected
  * results node, including the components of HTML entries and the text
  * dependents of text or JSL entries.
  */

  private ArrayList prepareResultsFilesToUpload() {
    ArrayList fui = new ArrayList();

    // A single package file is queued after its HTML components or its text dependents. This keeps
    // each entry's parts ahead of it in the list.
    if (_resultsNode instanceof PackageFileResultsNode) {
      PackageFileResultsNode pkgRN = (PackageFileResultsNode) _resultsNode;
      PackageEntry pkgRNEntry = pkgRN.getPkgEntry();
      // Keywords are set on each main entry. Components and dependents are queued as they are,
      // without keywords.
      pkgRNEntry.setKeywords(this.getKeyWords());

      // add any components in the order of the decision tree ...
      if (pkgRN.getType().equalsIgnoreCase("html")) {
        ArrayList depList = pkgRNEntry.getComponents();
        int depListSize = depList.size();
        for (int i = 0; i < depListSize; i++)
          fui.add((PackageEntry)depList.get(i));
      }
      else
      if (pkgRN.getType().equalsIgnoreCase("text")
          || pkgRN.getType().equalsIgnoreCase("jsl")) {
        ArrayList depList = pkgRN.getTextDependents();
        int depListSize = depList.size();
        for (int i = 0; i < depListSize; i++)
          fui.add((PackageEntry)depList.get(i));
      }
      fui.add(pkgRNEntry);
    }
    else if (!(_resultsNode instanceof LogDataResultsNode)) {
      // For a results folder, nodes are visited breadth-first. Package files add only their HTML
      // components, not text dependents, and log nodes add just their own entry.
      Enumeration children = _resultsNode.breadthFirstEnumeration();
      while (children.hasMoreElements()) {
        ResultsNode rnode = (ResultsNode)children.nextElement();

        if (rnode instanceof PackageFileResultsNode) {
          PackageFileResultsNode pkgRN = (PackageFileResultsNode) rnode;
          PackageEntry pkgRNEntry = pkgRN.getPkgEntry();
          pkgRNEntry.setKeywords(this.getKeyWords());

          // add any components in the order of the decision tree ...
          if (pkgRN.getType().equalsIgnoreCase("html")) {
            ArrayList depList = pkgRNEntry.getComponents();
            int depListSize = depList.size();
            for (int i = 0; i < depListSize; i++)
              fui.add((PackageEntry)depList.get(i));
          }
          fui.add(pkgRNEntry);
        }
        else if (rnode instanceof LogDataResultsNode) {
          LogDataResultsNode logRN = (LogDataResultsNode) rnode;
          PackageEntry pkgRNEntry = logRN.getPkgEntry();
          pkgRNEntry.setKeywords(this.getKeyWords());
          fui.add(pkgRNEntry);
        }
      }
    }
    else { // the File node was selected
      LogDataResultsNode logRN = (LogDataResultsNode) _resultsNode;
      PackageEntry pkgRNEntry = logRN.getPkgEntry();
      pkgRNEntry.setKeywords(this.getKeyWords());
      fui.add(pkgRNEntry);
      }

    return fui;

  }

  private int numItemsInPackage() {

    // The whole upload list is built just to count it. As a side effect, keywords are written onto
    // the entries.
    return prepareResultsFilesToUpload().size();
  }


  /**
  * Start the upload task
  * validates the input, then starts uploading the file(s), dataset(s),
  * or SAS Results data in a background thread
  */

  protected void startUpload() {
    ArrayList fileItems = null;
    // Validation can show dialogs and, on cancel, notify the app before returning false.
    boolean boolSuccess = checkForValidInput();
    if (boolSuccess) {
      // Results uploads pass contact and library directly. File uploads carry them inside each
      // DataRepositoryItem.
      if (_processingResults) {
        fileItems = prepareResultsFilesToUpload();
        UploadPackageEntries uploadEntries = new UploadPackageEntries(_genomicsApp, _currentParentNode, fileItems, _isDatasetUpload, _gdwApp , this , _contactName, _physLibName);
        uploadEntries.start();
      }
      else {
	      fileItems = prepareFilesToUpload();
	      UploadToServer uploadToServer = new UploadToServer(_genomicsApp, _currentParentNode, fileItems, _isDatasetUpload, _gdwApp , this);
        uploadToServer.start();
      }
    }else{
      // On invalid input the buttons come back here. On a started upload they stay disabled until
      // ungrayButtons or superOnOK is called.
      ungrayButtons();
    }
    return;
  }


  private void showMessageDialog(Component parentComponent, Object msg, String title, int type) {
    JOptionPane.showMessageDialog(parentComponent, msg, title, type);
  }
  
  

  /**
  * Parent Folder ActionListener
  * provide Action handling for the Parent Folder icon
  */
  private class ParentActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {

      if (e.getSource() == _parentIcon) {

        ParentFinderDialog tFDlg = null;
        String folderType = "";
        String title = "";

        // if SAS Results node was selected and a package was uploaded,
        // set root object in ParentFinderDialog to 'SAS Results' container
        if (_processingResults && numItemsInPackage() > 1) {
          // A results package with more than one entry must go into a results folder. Otherwise
          // the folder kind follows the dataset or file mode.
          title = RB.getStringResource("SelectResultsFolder.Title.txt");
          folderType = "APRESULTSFOLD";
        }
        else if (_isDatasetUpload) {
          // only Data Objects pertain
          folderType = "WHGRPDAT";
          title = RB.getStringResource("SelectDataFolder.Title.txt");
        }
        else {
          folderType = "WHGRPINF";
          title = RB.getStringResource("SelectFileFolder.Title.txt");
        }
          
        
        // The finder opens at the current parent, which is null when no folder has been chosen
        // yet.
        tFDlg = new ParentFinderDialog(title, folderType, _currentParentNode, _genomicsApp, "window_selectfolder");

        // get name of a parent folder from parent finder dialog
        tFDlg.setVisible(true);
        if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {
          // The selected node replaces the current parent before the access check runs, and the
          // earlier parent is put back if create access is missing.
          TreeNodes previousParentNode = _currentParentNode;
          _currentParentNode = tFDlg.getSelectedNode();
          if (_currentParentNode != null) {
            String parent = _currentParentNode.getName();
            String parentItemFullID = _currentParentNode.getItemFullID();
            double whRegID = _currentParentNode.getWarehouseRegID();
            try{
              String access = _genomicsApp.JCheckObjectAccess(whRegID, parentItemFullID);
              // Without "C" in the returned access string, the no-create-access warning is shown
              // and the contact and library lists are not reloaded.
              if(access.indexOf("C")==-1){
                _currentParentNode = previousParentNode;
                showMessageDialog(_genomicsApp.getFrame(),RB.getStringResource("UploadObject.NoCreateAccessOnParent.txt"),RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                _genomicsApp.finishUploadingFile();
              }//end of if(access.indexOf())
              else{
              // The lists are rebuilt for the chosen folder's warehouse. The library defaults to
              // the upload library when that entry is present.
              if (!parent.equals("")) {
                // set warehouse parent folder upload as selected parent
                _parentFolderTF.setText(parent);
                // get library and contact selection too and enable
                String [][] personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
                String [][] libraryArray = _gdwApp.WAMetaExtract_JGetLibraryList(whRegID);
                _contactCombo.removeAllItems();
                _contactCombo.addItem(""); // blank entry first
                // setContact
                int size = personArray.length;
                for (int kk = 0; kk < size; kk++)
                  _contactCombo.addItem(personArray[kk][1]);  // which is display name ...
                _contactCombo.setEnabled(true);
                _physLibCombo.removeAllItems();
                // setPhysicalLibrary
                int librarySize = libraryArray.length;
                for (int kk = 0; kk < librarySize; kk++)
                  _physLibCombo.addItem(libraryArray[kk][0]);
                // select "Upload Library" by default for library if one exists
                _physLibCombo.setSelectedItem(RB.getStringResource("uploadUploadLibrary.txt"));
                _physLibCombo.setEnabled(true);
                // In results mode the object type stays locked, as it is in setResultsNode.
                if (!_processingResults) _objTypeCombo.setEnabled(true);
                else {
                  // don't allow user to switch object type for apps
                  _objTypeCombo.setEnabled(false);
                }
              }
              }  //end of else of if(access.indexOf())
            } catch (ObjectDeletedException ode) {
          	  _currentParentNode = previousParentNode;
          	  // Entries 0 and 1 of the mnemonics are resource keys that are turned into message
          	  // text before display.
          	  String[] message = ode.getMnemonics();
          	  message[0] = RB.getStringResource(message[0]);
          	  message[1] = RB.getStringResource(message[1]);
          	  
          	  JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                                          message,
                                          RB.getStringResource("warningDialog.Title.txt"),
                                          JOptionPane.WARNING_MESSAGE);
          	  
          	  // The tree is rebuilt because the chosen folder was deleted.
          	  _genomicsApp.makeFullTree("", 0.0);
            } catch (Exception ex) {
              ServerExceptionHandler.handleException(ex);
            }
            
          } // end of if (_currentParentNode != null)
        } 
      }
    }// end of outer if e.getSource() = _parentIcon

  } //end of ParentActionListener inner class
  
  public JPanel getTopPanel(){
	  return _topPanel;
  }
  
  /**
   * @return Returns the keywords.
   */
  public String getKeyWords() {
      return _keyWords;
  }

}
