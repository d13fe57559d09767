/*
 * Lets the user pick an analytical process or an input engine from a repository tree, choose whose
 * saved settings to browse, pick one setting, and open a ViewSDSDialog that is filled for that
 * process. A tree selection sets _currentNode and enables the controls. The user combo sets
 * _userName and reloads the setting list, and the list selection sets _settingName. onOK reads
 * that shared state and builds an SDSDialog, either from the process's own dialog description,
 * pruned and filled, or from its parameter list, with leftover parameters placed on an extra tab.
 * Warehouse values come from user preferences first, and the saved setting's warehouse arguments
 * then override them.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.Parameter;
import com.ralnoro.genomics.analysis.ProcessInputInfo;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.SDSDialog;
import com.ralnoro.genomics.analysis.SDSPanel;
import com.ralnoro.genomics.analysis.SDSTabbedPane;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.processforms.ViewSDSDialog;
import com.ralnoro.genomics.gui.processforms.WarehouseParameterSettings;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.gui.warehouse.TypeFinderPanel;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.ProcessWarehouseSetting;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * ProcessSelector is an internal frame that displays the tree of
 * all available objects in the repository, a list of saved user settings
 * for the selected object, users who have settings for the object, and 
 * a link to the SettingsManager.
 * From here, a user can choose a process and open the ViewSDSDialog to specify
 * parameters for execution.
 */
public class ProcessSelector extends GInternalFrame implements AnalysisConsts, 
                                                               GuiConsts, 
                                                               PreferencesConsts
{
   /**
    * Mode flag fixed by the constructor: true works with analytical processes, false with input
    * engines. It picks the frame title, the tree root type, the object code that enables the
    * controls, the settings label and the preference category read in setPreferenceInfo.
    */
   private boolean                            _isAP                 = true;
   /**
    * Single-selection list of setting names for the chosen user; its selection listener keeps
    * _settingName in step with it.
    */
   private JList                              _settingList          = null;
   /**
    * Model behind _settingList. refreshSettingList clears and refills it, the combo listener
    * clears it, and a non-matching tree selection clears it.
    */
   private DefaultListModel                   _settingsListModel    = null;
   /**
    * Opens a SettingsManager for the current node; it is enabled only while a process of the
    * matching type is selected in the tree.
    */
   private JButton                            _settingsButton       = null;
   /**
    * Users that have settings; its action listener sets _userName and reloads the setting list,
    * and updateuserList keeps its items in step with the server.
    */
   private JComboBox                          _userList             = null;
   /**
    * Enabled and disabled together with the settings button, so it can only be used while a
    * process of the matching type is selected.
    */
   private JButton                            _okButton             = null;
   private GenomicsApp                        _genomicsApp          = null;
   private GDWApplicationInterface _gdwApp;
   private ProcessManagerInterface            _processMgrInterface  = null;
   private ProcessSettingsManagerInterface    _settingMgr           = null;
   /**
    * Saved setting passed on to ViewSDSDialog. Each tree selection clears it, and onOK loads it
    * when a setting name is selected.
    */
   private ProcessSettingInterface            _settingInterface     = null;
   /**
    * User names returned by getUserDirs during construction; they seed the combo box, and the
    * array is replaced by an empty one when that call fails.
    */
   private String[]                           _userDirs             = null;
   /**
    * Setting names from the last refreshSettingList call. It stays null until the first load, and
    * that null lets processSelection trigger the first load while the combo listener skips
    * loading.
    */
   private String[]                           _userSettings         = null;
   /**
    * User whose settings are listed and loaded. It is set only from the combo selection, so it
    * stays "" until the combo fires an action event.
    */
   private String                             _userName             = "";
   /**
    * ID of the logged-in user, taken once from the application and passed to every
    * settings-manager lookup.
    */
   private String                             _userID               = "";
   /**
    * Name of the selected setting. onOK treats "" as no setting and then fills inputs from
    * parameter defaults instead of saved arguments.
    */
   private String                             _settingName          = "";
   private TypeFinderPanel                    _treePanel            = null;
   /**
    * Tree node the frame acts on. Tree selection sets it and onOK sets it again from the tree
    * panel; refreshSettingList and the settings button read it.
    */
   private TreeNodes                          _currentNode          = null;
   /**
    * Listener created by the latest updateTreeListener call; the constructor uses it to apply the
    * node that is current at the end of setup.
    */
   private RepositoryTreeListener             _treeListener         = null;
   private PreferencesManagerInterface        _prefMgr              = null;
   /**
    * Preferences loaded by the latest setPreferenceInfo call; they are written back through
    * _prefMgr when a stored folder no longer exists.
    */
   private UserPreferences                    _userPreferences      = null;
   
   /**
    * Warehouse values for the dialog. Each onOK call recreates it, setPreferenceInfo fills it from
    * preferences, and the selected setting's warehouse arguments then override those values.
    */
   private WarehouseParameterSettings _warehouseSettings;

    /**
     * Instantiating the ProcessSelector frame.
     * @param genomicsApp Reference back to GenomicsApp
     * @param isAP Is the current interface an Analytical Process or not 
     * (true for Analytical Process, false for Input Engine).
     */
    public ProcessSelector(GenomicsApp genomicsApp, boolean isAP) {
        // The superclass constructor must run first, so the title and window key are chosen inline
        // from isAP rather than from _isAP.
        super((isAP ? RB.getStringResource("procSel.title.txt")  : RB.getStringResource("inengselector.Title.txt")), (isAP ? "window_processselector" : "window_inputengineselector"));

        // keep a reference for the application
        _genomicsApp = genomicsApp;
        // The warehouse application handle and user ID are read once here and reused by the server
        // calls made throughout the frame.
        _gdwApp      = _genomicsApp.getgdwApp();
        _userID      = _genomicsApp.getUserID();
        _isAP        = isAP;

        // keep a reference for the settings manager
        _settingMgr = _genomicsApp.getProcessSettingsManagerInterface(); 

        // initialize the userDirs, so they may be shown in the user list
        try 
        {
            // If getUserDirs throws, the error is reported and _userDirs is left empty. _prefMgr
            // is assigned first, so it is not affected.
            _prefMgr  = _genomicsApp.getPreferencesManagerInterface();
            _userDirs = _settingMgr.getUserDirs(_gdwApp); 
        }
        catch (Exception e) 
        {
            ServerExceptionHandler.handleException(e);
            // After a failed call _userDirs can still be null, and the JComboBox built from it
            // below needs an array, so an empty one takes its place.
            if (_userDirs == null) _userDirs = new String[0];
        }

        // Setup tree panel.
        _treePanel = new TypeFinderPanel(_genomicsApp, (_isAP ? "ANALYTICALPROCESS" : "INPUTENGINE"), false, _currentNode, true, this);  
        // Listen for selections in the tree
        updateTreeListener();
        
    // Setup the User List.
    JLabel userLabel = new JLabel(RB.getStringResource("procSel.users.txt"));
    _userList = new JComboBox(_userDirs);
    _userList.setPreferredSize(new Dimension(230,20));
    // Starts disabled; processSelection enables it once a process of the matching type is
    // selected.
    _userList.setEnabled(false);
    userLabel.setLabelFor(_userList);
    _userList.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e) 
        {
            // Each change records the chosen user and empties the list. The list is reloaded only
            // once _userSettings is non-null, so the first load is left to processSelection.
            JComboBox cb = (JComboBox)e.getSource();
            _userName = (String)cb.getSelectedItem();
            // The listener is attached before the model is created further down, so an event
            // arriving earlier creates its own model rather than clearing a missing one.
            if (_settingsListModel == null) _settingsListModel = new DefaultListModel();
            else _settingsListModel.clear();
            if (_userSettings != null) refreshSettingList();
        }
    });
        
    // Setup the setting list.
    _settingsListModel = new DefaultListModel();
    // The label starts as the input-engine text and is switched when the frame works with
    // analytical processes.
    String settingListLabel = RB.getStringResource("procSel.settingsForIE.txt");
    if (_isAP) settingListLabel = RB.getStringResource("procSel.settingsForAP.txt");
    JLabel apSetListLab = new JLabel(settingListLabel);            
    _settingList = new JList(_settingsListModel);
    _settingList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane apSetListSP = new JScrollPane();
    apSetListSP.getViewport().setView(_settingList);
    // The same 230x212 size serves as the list's minimum size and the scroll pane's preferred
    // size; the width matches the 230 set on the user combo.
    Dimension dim2 = new Dimension(230, 212);
    _settingList.setMinimumSize(dim2);
    apSetListSP.setPreferredSize(dim2);
    apSetListLab.setLabelFor(_settingList);    
    ListSelectionModel apSetRowSM = _settingList.getSelectionModel();
    apSetRowSM.addListSelectionListener(new ListSelectionListener()
    {
        public void valueChanged (ListSelectionEvent e) 
        {
            // Ignore multiple events by waiting for extra events to finish
            if (e.getValueIsAdjusting()) return;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // The two checks together keep _settingName in step with the list, so it reads ""
            // whenever the selection is emptied, for example after the model is cleared.
            if (!lsm.isSelectionEmpty()) {
                // Find out which row are selected.
                _settingName = _settingList.getSelectedValue().toString();
            }
            if (lsm.isSelectionEmpty()) {
                // Clear setting name.
                _settingName = "";
            }
        }
    });
    
    // Setup the settings button.
    _settingsButton = new JButton(RB.getStringResource("procSel.settings.txt"));
    _settingsButton.addActionListener(new ActionListener () {
        public void actionPerformed(java.awt.event.ActionEvent e) {         
            // Each click opens a new SettingsManager on the application's desktop pane for the
            // current mode and node.
            SettingsManager setMgr = new SettingsManager(_genomicsApp, _isAP, _currentNode);
            _genomicsApp.getDesktopPane().add(setMgr);
            setMgr.setVisible(true);
        }
    });
    // Starts disabled, as the user combo does, until a matching process is selected.
    _settingsButton.setEnabled(false);
    
    // Create a new _okButton button for the ok Panel
    _okButton = getOKButton();
    // The OK button comes from the frame base class and is disabled until processSelection enables
    // it.
    _okButton.setEnabled(false);
        
    // Create panels for the frame.
    JPanel leftPanel = new JPanel();
    JPanel topPanel  = new JPanel();
    JPanel fillerPanel = new JPanel();
    JPanel extPanel = getMainPanel();
    
    // Create layouts for each panel.
    GridBagLayout gblLeft = new GridBagLayout();
    GridBagLayout gblTop = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    leftPanel.setLayout(gblLeft);
    topPanel.setLayout(gblTop);
    extPanel.setLayout(gblExt); 
    
    // Properties for leftPanel
    GridBagConstraints gbc = new GridBagConstraints();
    // The tree sits alone in leftPanel's only cell, anchored to the top left.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gblLeft.setConstraints(_treePanel, gbc);
    leftPanel.add(_treePanel);
    
    // Properties for topPanel.
    gbc = new GridBagConstraints();
    // topPanel is a single column with a 12-pixel left inset: user label in row 0, combo in row 1,
    // setting label in row 2, setting list in rows 3 to 5 and the settings button in row 6.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 2;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gbc.insets = new Insets(12, 12, 0, 0);
    gblTop.setConstraints(userLabel, gbc);
    topPanel.add(userLabel);    
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 3;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gbc.insets = new Insets(0, 12, 0, 0);
    gblTop.setConstraints(_userList, gbc);
    topPanel.add(_userList);    
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 2;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gbc.insets = new Insets(12, 12, 0, 0);
    gblTop.setConstraints(apSetListLab, gbc);
    topPanel.add(apSetListLab);    
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 3;
    // The scroll pane spans three rows (3 to 5), which is why the settings button that follows is
    // placed in row 6.
    gbc.gridheight = 3;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gbc.insets = new Insets(0, 12, 0, 12);
    gblTop.setConstraints(apSetListSP, gbc);
    topPanel.add(apSetListSP);    

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.weightx = 1;
    gbc.weighty = 1;
    // The button is centred in its cell with an 18-pixel gap above it, unlike the top-left
    // anchoring of the other controls.
    gbc.anchor = GridBagConstraints.CENTER; 
    gbc.insets = new Insets(18, 12, 0, 0);
    gblTop.setConstraints(_settingsButton, gbc);
    topPanel.add(_settingsButton);   
    
    // Properties for extPanel.
    gbc = new GridBagConstraints();
    // extPanel puts leftPanel in column 0 and topPanel in column 1 of row 0.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gblExt.setConstraints(leftPanel, gbc);
    extPanel.add(leftPanel);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.ipadx = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gblExt.setConstraints(topPanel, gbc);
    extPanel.add(topPanel);
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    // The filler takes every remaining cell with weight 1 and fills both ways, so it absorbs extra
    // space and the two panels above stay at the top left as the frame grows.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST; 
    gbc.gridwidth = GridBagConstraints.REMAINDER; 
    gbc.gridheight = GridBagConstraints.REMAINDER; 
    gblExt.setConstraints(fillerPanel, gbc);
    extPanel.add(fillerPanel);    
    
    // keep a reference for the process manager
    _processMgrInterface = _genomicsApp.getProcessManagerInterface();

    // The frame is offset 10 pixels on each axis per open frame; with 3 open frames it is placed
    // at (30, 30). The application's counter is then updated through setOpenFrameCount.
    int openFrameCount = _genomicsApp.getOpenFrameCount();
    setLocation(10 * openFrameCount, 10 * openFrameCount);
    _genomicsApp.setOpenFrameCount();
    // Applies the node current at the end of setup to the controls; processSelection ignores a
    // null node, so with no node the controls stay as they were set above.
    if (_treeListener != null) {
       _treeListener.processSelection(_currentNode);
    }
    }

  /**
   * Refresh the tree and the tree listener.
   */
   public void refresh() {
     // Refresh the tree
     _treePanel.refreshTree();
     // Listen for selections in the refreshed tree
     updateTreeListener();
     // The tree is rebuilt first, the listener is then attached to the tree the panel now returns,
     // and validate lays the frame out again.
     validate();
   }

   /**
    * Create a tree listener for the repository tree.
    */
   public void updateTreeListener() {
      // Each call creates a new listener, registers it on the tree that _treePanel currently
      // returns, and keeps it in _treeListener.
      _treeListener = new RepositoryTreeListener();
      _treePanel.getRepositoryTree().addTreeSelectionListener(_treeListener);
   }

   /**
    * Getter method for the user list.
    * @return JComboBox the user list.
    */
   public JComboBox getUserList() {
      return _userList;
   }

   /**
    * Synchronize the user list with the users that currently have settings.
    */
   public void updateuserList() {
      // Brings the combo items in line with the server's user list without rebuilding the combo.
      String[] currentUsers = null;
      try {
         // On failure the error is reported and the method returns, leaving the combo unchanged.
         currentUsers = _settingMgr.getUserDirs(_gdwApp);
      }
      catch (Exception e) { ServerExceptionHandler.handleException(e); return; }

      // Add the users that are not in the list yet.
      for (int i = 0; i < currentUsers.length; i++) {
         boolean userIDHasSettings = false;
         for (int j = 0; j < _userList.getItemCount(); j++) {
            if (currentUsers[i].equals(_userList.getItemAt(j))) userIDHasSettings = true;
         }
         if (!userIDHasSettings) _userList.addItem(currentUsers[i]);
      }

      // Remove the users that no longer have settings.
      int x = 0;
      // Second pass: x is not advanced after a removal, because the next item moves into slot x.
      // For combo [a, b, c] after the first pass and server list [b, c], a is removed at x=0 and
      // then b and c are kept.
      while (x < _userList.getItemCount()) {
         boolean userInNewList = false;
         for (int y = 0; y < currentUsers.length; y++) {
            if (_userList.getItemAt(x).equals(currentUsers[y])) userInNewList = true;
         }
         if (!userInNewList) _userList.removeItemAt(x);
         else x++;
      }
      // The logged-in user is reselected, which can fire the combo's action listener and reload
      // the setting list for that user.
      _userList.setSelectedItem(_genomicsApp.getUserID());
   }


   /**
    * Repository tree listener.
    */
   private class RepositoryTreeListener implements TreeSelectionListener {
      /**
       * Handles selection of repositoryTree.
       */
      public void processSelection(TreeNodes currentNode) {

         // Update the _currentNode and enable the userList and the settingsButton if an object was selected.
         if (currentNode != null) {
            // The node is recorded for any non-null selection, even one of the wrong type, but the
            // controls that use it are enabled only for the matching type.
            _currentNode = currentNode;
            String currentObjectCode = _currentNode.getObjectCode();

            // The previous setting no longer applies.
            _settingInterface = null;
            // Update the userList, settingsButton and settingList based on the selection.
            if (_isAP && currentObjectCode.equals("ANALYTICALPROCESS")) {
               _userList.setEnabled(true);
               // Selecting the logged-in user can fire the combo listener. On the first selection
               // _userSettings is still null, so the listener skips loading and the explicit call
               // below performs the first load; after that the listener reloads and the call below
               // is skipped.
               _userList.setSelectedItem(_genomicsApp.getUserID());
               _settingsButton.setEnabled(true);
               _okButton.setEnabled(true);
               // Get settings and users list for only those settings.
               if (_userSettings == null) refreshSettingList();
            } 
            else if (!_isAP && currentObjectCode.equals("INPUTENGINE")) {
               // Same steps as the analytical-process branch, with the user selected before the
               // combo is enabled.
               _userList.setSelectedItem(_genomicsApp.getUserID());
               _userList.setEnabled(true);
               _settingsButton.setEnabled(true);
               _okButton.setEnabled(true);
               // Get settings and users list for only those settings.
               if (_userSettings == null) refreshSettingList();
            } 
            else {            
               // Disable everything if anything other than a process of the matching type is selected.
               _userList.setEnabled(false);
               _settingsButton.setEnabled(false);
               _okButton.setEnabled(false);
               // Clear the _settingsModel.
               _settingsListModel.clear();
            }
         }
      }


      /**
        * Handle a tree selection.
        *  @param    event    Descibes the change.
        */
      public void valueChanged (TreeSelectionEvent event) {
         // The last selected path component is cast to TreeNodes, so the tree is expected to hold
         // only such nodes.
         TreeNodes curNode =  (TreeNodes)_treePanel.getRepositoryTree().getLastSelectedPathComponent();
         // The panel's current node is updated only for a real selection; when the selection is
         // cleared, processSelection receives null and leaves the frame's state unchanged.
         if (curNode != null && !_treePanel.getRepositoryTree().isSelectionEmpty()) _treePanel.setCurrentNode( curNode );
         processSelection(curNode);
      }
   }


    /**
     * Getter method for the _settingsList.
     * @return JList the _settingsList.
     */
    public JList getParameterSettingList() {
        return _settingList;
    }

    /**
     * Getter method for the _settingsListModel.
     * @return DefaultListModel _settingListModel.
     */
    public DefaultListModel getParameterSettingListModel() {
        return _settingsListModel;
    }

    /**
     * refreshSettingList method creates a list of the saved settings.
     */
    public void refreshSettingList() {
        // Create a list model and add the list of settings to it
        _settingsListModel.clear();
        // Get all initial settings for a particular user.
        try {
            // The process is resolved from _currentNode on each call, and its settings are looked
            // up for the user chosen in the combo.
            RepositoryID repID = new RepositoryID(_currentNode);
            ProcessInterface processInterface = _processMgrInterface.getProcess(repID);
            // On failure the error is reported and _userSettings is emptied.
            _userSettings = _settingMgr.getUserSettings(_userName, processInterface, _userID);
        }
        catch (Exception ex) {ServerExceptionHandler.handleException(ex); _userSettings = new String[0]; }
        // A failed lookup leaves _userSettings empty, so the list stays empty because it was
        // cleared above.
        for (int ii=0; ii< _userSettings.length; ii++) _settingsListModel.addElement(_userSettings[ii]);

        // Set the list's model to be the new model.
        _settingList.setModel(_settingsListModel);
    }

  /**
   * The action performed when the _okButton is pressed
   */
   protected void onOK()
   {
      // args and params come from the selected process and setting; hasSettings records that a
      // saved setting was loaded, and each fill step below checks it to choose saved values over
      // defaults.
      Argument[]          args     = null;
      Parameter[]         params   = null;
      boolean             hasSettings = false;

      // A fresh object for each press, so warehouse values from an earlier press do not carry over
      // into this dialog.
      _warehouseSettings = new WarehouseParameterSettings();
    
    // Get the selected process.
    try
    {         
      // Use the node currently selected in the tree
      TreeNodes currentNode = _treePanel.getSelectedNode();
      // The frame's node is overwritten with the tree panel's current selection, so the dialog
      // opens for what the tree shows rather than for an earlier recorded node.
      _currentNode = currentNode;
      
      RepositoryID repID    = new RepositoryID(_currentNode);
      ProcessInterface      ap       = _processMgrInterface.getProcess(repID);
      ProcessInputInfo pii      = ap.getProcessInfo();
      String apDesc = ap.getDescription();
      // Parameter definitions of the process; every input in the finished dialog is matched
      // against these names.
      params   = pii.getParams();          

      // Load the arguments of the selected setting, if any
      if (!_settingName.equals("")) {
         // The setting is loaded for the user chosen in the combo, and it is kept in
         // _settingInterface so that ViewSDSDialog receives it.
         _settingInterface = _settingMgr.getSetting(ap, _userName, _settingName, _userID);
         args = _settingInterface.getArguments();
         hasSettings = true;
      }

      // Add the list of parameters to a hashtable where the key is the name of the parameter
      // and the value is the parameter object
      HashMap parmTable = new HashMap();
      // Keys are upper-cased so dialog inputs match parameters regardless of case; "inFile" and
      // "INFILE" find the same entry. parmnames keeps the non-warehouse names in parameter order,
      // matched names are removed below, and whatever is left goes onto an extra tab.
      Vector parmnames = new Vector();
      for (int paramIndex = 0; paramIndex < params.length; paramIndex++)
      {
         String parmname = params[paramIndex].getName();
         // __Contact, __Warehouse, __PhysicalLibrary, and __DataRepositoryFolder need to be handled differently
         if ( (!(parmname.equals("__Contact"))) &&
              (!(parmname.equals("__Warehouse"))) &&
              (!(parmname.equals("__DataRepositoryFolder"))) &&
              (!(parmname.equals("__PhysicalLibrary"))) )
         {
            parmTable.put(parmname.toUpperCase(), params[paramIndex]);
            parmnames.add(parmname.toUpperCase());
         }
      }

      // Add the list of arguments to a hashtable where the key is the name of the parameter
      // and the value is the argument object
      HashMap     argTable = new HashMap();
      if (args != null)
      {
         for (int argIndex = 0; argIndex < args.length; argIndex++)
         {
            argTable.put(args[argIndex].getParameter().getName().toUpperCase(),args[argIndex]);
         }
      }

      // Read in the IterXML
      SDSDialog sdsd = null;

      // If the proc has IterXML
      if (pii.hasXML()) { 
         // Get the SDSDialog from the proc
         sdsd = pii.getSDSDialog(); 
         
         
         // A read error is reported, but building goes on with whatever dialog getSDSDialog
         // returned.
         if (pii.errReadingXml()) {
            ServerExceptionHandler.handleException(pii.getXMLReadException());
         }
         
        // If the dialog is blank, build it from the list of parameters. If the dialog is not blank,
        // and there are objects in the dialog that are not in the proc, delete those objects.
        
        // check to see if the dialog has any panels and tabs
        int panelSize = sdsd.getPanels().size();
        int childrenSize = sdsd.getChildren().size();
        
        // Handle an existing dialog.
        if (panelSize > 0 || childrenSize > 0) {
            // Each panel's inputs are checked against the parameters; matched inputs are filled
            // and unmatched ones are collected for removal.
            Vector panels = sdsd.getPanels();        
            boolean hasPanels = false;
        
            for (int i = 0; i < panelSize; i++) {
               hasPanels = true;
               SDSPanel panel = (SDSPanel)panels.get(i);
               Vector children = panel.getChildren();
               int childSize = children.size();
               Vector removeChildren = new Vector();
            
               for (int j = 0; j < childSize; j++) {
                  Input input = (Input)children.get(j);
                  String inputName = input.getName();
                  // if the object is found in the list of parameters uppercase the name because
                  // it is possible that it is not uppercase, just in case using the name just use
                  // the parameter list to get the properly cased (in theory) parameter name
                  if (parmTable.containsKey(inputName.toUpperCase())) {
                     // A matched name is taken out of parmnames so that the same parameter is not
                     // added again on the extra tab.
                     parmnames.remove(inputName.toUpperCase());
                     // rebuild the current settings
                     if (hasSettings) {
                        // The saved argument replaces the value from the dialog description.
                        // Relevance is copied first; for file and sasdataset inputs an ItemID
                        // value is restored as the item key with relevance forced to 0. Any other
                        // value is cast to String, and inputs without a saved argument keep their
                        // described value.
                        if ((args != null) && argTable.containsKey(inputName.toUpperCase())) {
                           Argument tempArg = (Argument)argTable.get(inputName.toUpperCase());
                           Object value = tempArg.getValue();
                           input.setValueRelevance(tempArg.getValueRelevance());
                           if (input.getType().equalsIgnoreCase("file")) {
                              // If an old setting had a fileitemid, restore the existing key.
                              if (value instanceof ItemID){
                                 ItemID itemid = (ItemID)value;
                                 input.setItemID(itemid);
                                 input.setValueRelevance(0);                                                                           
                              }
                              else input.setValue((String)value);
                           }
                           else if (input.getType().equalsIgnoreCase("sasdataset")) {
                              if (value instanceof ItemID){
                                 ItemID itemid = (ItemID)value;
                                 input.setItemID(itemid);
                                 input.setValueRelevance(0);                                                                           
                              }
                              else input.setValue((String)value);
                           }
                           else input.setValue((String)value);
                        }
                     }
                     else if (input.getValue().equals("") && parmTable.containsKey(inputName.toUpperCase())) {
                        // With no saved setting, an input that came out empty takes the
                        // parameter's default when that default is non-empty; the repeated
                        // containsKey check is already true inside the outer test.
                        Parameter parameter = (Parameter)parmTable.get(inputName.toUpperCase());
                        // Check default value.
                        if (!parameter.getDefaultValAsString().equals("")) input.setValue(parameter.getDefaultValAsString());
                     }
                  }
                  else removeChildren.add(input);
               }
               // remove then entries that are not in the proc but are found in the dialog
               int removeChildSize = removeChildren.size();
               // Removal waits until the scan ends so the indexes used above stay valid;
               // remove(Object) takes out the first equal element.
               for (int k = 0; k < removeChildSize; k++)
               {
                  children.remove((Input) removeChildren.get(k));
               }
            }
                        
            // Now check the ungrouped inputs.
            Vector inputs = sdsd.getChildren();
            Vector removeInputs = new Vector();
            boolean lonelyChildren = false;
            for (int j = 0; j < childrenSize; j++) {
               if (!lonelyChildren) {
                  lonelyChildren = true;
               }
               Input input = (Input)inputs.get(j);
               String inputName = input.getName();

               // if the object is found in the list of parameters uppercase the name because
               // it is possible that it is not uppercase, just in case using the name just use
               // the parameter list to get the properly cased (in theory) parameter name
               if (parmTable.containsKey(inputName.toUpperCase())) {
                  parmnames.remove(inputName.toUpperCase());
                  // rebuild the current settings
                  if (hasSettings) {
                     if ((args != null) && argTable.containsKey(inputName.toUpperCase())) {
                        Argument tempArg = (Argument)argTable.get(inputName.toUpperCase());
                        Object value = tempArg.getValue();
                        input.setValueRelevance(tempArg.getValueRelevance());
                        if (input.getType().equalsIgnoreCase("file")) {
                           // If an old setting had a fileitemid, restore the existing key
                           if (value instanceof ItemID){
                              ItemID itemid = (ItemID)value;
                              input.setItemID(itemid);
                              input.setValueRelevance(0);                                                                           
                           }
                           else input.setValue((String)value);
                        }
                        else if (input.getType().equalsIgnoreCase("sasdataset")) {
                           if (value instanceof ItemID){
                              ItemID itemid = (ItemID)value;
                              input.setItemID(itemid);
                              input.setValueRelevance(0);                                                                           
                           }
                           else input.setValue((String)value);
                        }
                        else input.setValue((String)value);
                     }
                  }
                  else if (input.getValue().equals("") && parmTable.containsKey(inputName.toUpperCase())) {
                     Parameter parameter = (Parameter)parmTable.get(inputName.toUpperCase());
                     // Check default value.
                     if (!parameter.getDefaultValAsString().equals("")) input.setValue(parameter.getDefaultValAsString());
                  }
               }
               else removeInputs.add(input);
            }
            // Remove non matching objects.
            int removeInputSize = removeInputs.size();
            for (int k = 0; k < removeInputSize; k++)
            {
               inputs.remove((Input) removeInputs.get(k));
            }
            
            // Set the warehouse preferences
            setPreferenceInfo();

            // Fetch the values of the warehouse arguments from the setting
            if (hasSettings) {
               if (args != null) {
                  Set keys = argTable.keySet();
                  Iterator keyiter = keys.iterator();
                  while (keyiter.hasNext()) {
                     String nextKey = (String)keyiter.next();

                     // An ItemID in __Warehouse comes from an older setting, so warn that the upload folder is reset.
                     if (nextKey.equalsIgnoreCase("__Warehouse")) {
                        // A __Warehouse argument is never copied into _warehouseSettings; when it
                        // holds an ItemID, only a warning is shown.
                        Argument tempArg = (Argument)argTable.get("__Warehouse".toUpperCase());
                        Object value = tempArg.getValue();
                        if (value instanceof ItemID) {
                           JOptionPane.showMessageDialog(_genomicsApp.getFrame(), "Resetting the upload folder.\nThis setting was created by an older version\nof the SDS Software.", RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                        }
                     }
                     
                     else if (nextKey.equalsIgnoreCase("__DataRepositoryFolder")) {
                        // Only an ItemID value is taken as the folder; a value of any other type
                        // leaves the preference folder in place.
                        Argument tempArg = (Argument)argTable.get("__DataRepositoryFolder".toUpperCase());
                        Object value = tempArg.getValue();
                        if (value != null) {
                           if (value instanceof ItemID) {
                              _warehouseSettings.setItemID((ItemID)value);                                    
                           }
                        }
                     }

                     if (nextKey.equalsIgnoreCase("__Contact")) {
                        Argument tempArg = (Argument)argTable.get("__Contact".toUpperCase());
                        // A saved contact replaces the preference value only when non-empty, so an
                        // empty saved contact keeps the contact from preferences; the library
                        // argument below follows the same rule.
                        if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setContactName((String)tempArg.getValue());                                   
                     }                  
                     if (nextKey.equalsIgnoreCase("__PhysicalLibrary")) {
                        Argument tempArg = (Argument)argTable.get("__PhysicalLibrary".toUpperCase());
                        if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setLibraryName((String)tempArg.getValue());                                   
                     }                  
                  }
               }             
            }
         }
         // Handle no dialog: build it from the list of parameters.
         else {
            // With no panels and no inputs described, the dialog is built from the parameter list,
            // with the process description as its text.
            sdsd = new SDSDialog();
            sdsd.setDescription(apDesc);
            for (int i = 0; i < params.length; i++) {
               Input input = new Input();
               String parmname = params[i].getName();

               // Skip the warehouse parameters.
               if (!((parmname.equalsIgnoreCase("__Contact")) ||
                     (parmname.equalsIgnoreCase("__Warehouse")) ||
                     (parmname.equalsIgnoreCase("__DataRepositoryFolder")) ||
                     (parmname.equalsIgnoreCase("__PhysicalLibrary")))  ) {
                  input.setName(parmname);
                  // The input type is guessed from substrings of the lower-cased name, tested in
                  // this order: indata, infile, inpath, macropath, outpath, otherwise a text area.
                  // A name such as "InFile_OutPath" contains "infile", so it becomes a file input
                  // because that test comes first.
                  if (parmname.toLowerCase().indexOf("indata") != -1) {
                     input.setType("sasdataset");
                     input.setFilter("sas7bdat");
                  }
                  else if (parmname.toLowerCase().indexOf("infile") != -1) {
                     input.setType("file");
                     input.setFilter("ALL_FILES");
                  }
                  else if (parmname.toLowerCase().indexOf("inpath") != -1) {
                     input.setType("path");
                     input.setFilter("ALL_FILES");
                  }
                  else if (parmname.toLowerCase().indexOf("macropath") != -1) {
                     input.setType("path");
                     input.setFilter("sas");
                  }      
                  else if (parmname.toLowerCase().indexOf("outpath") != -1) {
                     input.setType("serverpath");
                     input.setFilter("ALL_FILES");
                  }      
                  else {
                     input.setType("textarea");
                  }

                  // Saved values are restored with the same rules as for described inputs; without
                  // a saved setting the parameter's default value is used directly.
                  if (hasSettings) {
                     if ((args != null) && argTable.containsKey(parmname.toUpperCase())){
                        Argument tempArg = (Argument)argTable.get(parmname.toUpperCase());
                        Object value = tempArg.getValue();
                        input.setValueRelevance(tempArg.getValueRelevance());
                        if (input.getType().equalsIgnoreCase("file")) {
                           // If an old setting had a fileitemid, restore the existing key.
                           if (value instanceof ItemID){
                              ItemID itemid = (ItemID)value;
                              input.setItemID(itemid);
                              input.setValueRelevance(0);                                                                           
                           }
                           else input.setValue((String)value);
                        }
                        else if (input.getType().equalsIgnoreCase("sasdataset")) {
                           if (value instanceof ItemID){
                              ItemID itemid = (ItemID)value;
                              input.setItemID(itemid);
                              input.setValueRelevance(0);                                                                           
                           }
                           else input.setValue((String)value);
                        }
                        else input.setValue((String)value);
                     }
                  }
                  else {
                     // Here the default is read with getDefaultValue and cast to String, whereas
                     // the other default paths use getDefaultValAsString and skip empty defaults.
                     input.setValue((String)params[i].getDefaultValue());
                  }
                  input.setDescription(params[i].getDescription());
                  sdsd.addChild(input); 
               }
            }

            // Set the warehouse preferences
            setPreferenceInfo();

            // Fetch the values of the warehouse arguments from the setting
            if (hasSettings) {
               if (args != null) {
                  Set keys = argTable.keySet();
                  Iterator keyiter = keys.iterator();
                  while (keyiter.hasNext()) {
                     String nextKey = (String)keyiter.next();

                     // An ItemID in __Warehouse comes from an older setting, so warn that the upload folder is reset.
                     if (nextKey.equalsIgnoreCase("__Warehouse")) {
                        Argument tempArg = (Argument)argTable.get("__Warehouse".toUpperCase());
                        Object value = tempArg.getValue();
                        if (value instanceof ItemID) {
                           JOptionPane.showMessageDialog(_genomicsApp.getFrame(), "Resetting the upload folder.\nThis setting was created by an older version\nof the SDS Software.", RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                        }
                     }

                     else if (nextKey.equalsIgnoreCase("__DataRepositoryFolder")) {
                        Argument tempArg = (Argument)argTable.get("__DataRepositoryFolder".toUpperCase());
                        Object value = tempArg.getValue();
                        if (value != null) {
                           if (value instanceof ItemID) {
                              _warehouseSettings.setItemID((ItemID)value);                                    
                           }
                        }
                     }

                     if (nextKey.equalsIgnoreCase("__Contact")) {
                        Argument tempArg = (Argument)argTable.get("__Contact".toUpperCase());
                        if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setContactName((String)tempArg.getValue());                                   
                     }                  
                     if (nextKey.equalsIgnoreCase("__PhysicalLibrary")) {
                        Argument tempArg = (Argument)argTable.get("__PhysicalLibrary".toUpperCase());
                        if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setLibraryName((String)tempArg.getValue());                                   
                     }                  
                  }
               }             
            }
         }
            
      // Names still in parmnames are parameters that no described input matched.
      int parmnamesize = parmnames.size();  
      
      // At this point all the objects in the IterXML object list match objects in the parameter list 
      // so the only remaining objects are are actual objects in the parameter list
      boolean hasSDS_Create_Anno = false;
      // If there are objects that are in the param list but not in the XML, create a new panel and add the 
      // objects to that panel
      if (parmnamesize > 0) {
        // Leftover parameters are gathered on a new tab named from the resource bundle.
        SDSTabbedPane newTab = new SDSTabbedPane();
        newTab.setName(RB.getStringResource("procSel.Other.txt"));
        for (int varIndex = 0; varIndex < parmnamesize; varIndex++) {
	      Input input = new Input();
	      String varname = (String)parmnames.get(varIndex);
	      // SDS_Create_Anno is not shown in the dialog
	      if (!varname.equalsIgnoreCase("SDS_Create_Anno")) {
	        // The parameter list contains all types of parameters, __Contact, __Warehouse, etc... need
	        // to check to make sure that the value of varname is in fact in the parameter list
	        if (parmTable.containsKey(varname)) {
		      // parmnames holds only keys taken from parmTable, so this lookup finds the parameter
		      // and its original-case name is used for the input.
		      Parameter parameter = (Parameter)parmTable.get(varname);
		      String parmname = parameter.getName();
		      input.setName(parmname);
		      if (parmname.toLowerCase().indexOf("indata") != -1) {
		        input.setType("sasdataset");
		        input.setFilter("sas7bdat");
		      }
		      else if (parmname.toLowerCase().indexOf("infile") != -1) {
		        input.setType("file");
		        input.setFilter("ALL_FILES");
		      }
		      else if (parmname.toLowerCase().indexOf("inpath") != -1) {
		        input.setType("path");
		        input.setFilter("ALL_FILES");
		      }
		      else if (parmname.toLowerCase().indexOf("macropath") != -1) {
		        input.setType("path");
		        input.setFilter("sas");
		      }
		      else if (parmname.toLowerCase().indexOf("outpath") != -1) {
		        input.setType("serverpath");
		        input.setFilter("ALL_FILES");
		      }
		      else {
		        input.setType("textarea");
		      }
		      if (hasSettings) {
		        if ((args != null) && argTable.containsKey(varname)) {
		          Argument tempArg = (Argument)argTable.get(varname);
		          Object value = tempArg.getValue();
		          input.setValueRelevance(tempArg.getValueRelevance());
		          // The same restore rule in one test: a file or sasdataset input with an ItemID
		          // gets that key and relevance 0, and everything else is cast to String.
		          if ((input.getType().equalsIgnoreCase("file") || input.getType().equalsIgnoreCase("sasdataset")) && (value instanceof ItemID)) {
		            input.setItemID((ItemID)value);
		            input.setValueRelevance(0);
		          }
		          else input.setValue((String)value);
		        }
		      }
		      else if (!parameter.getDefaultValAsString().equals("")) input.setValue(parameter.getDefaultValAsString());
		      input.setDescription(parameter.getDescription());
	        }
	        newTab.addChild(input);
	      }
        }
        // The tab is added only if it received inputs; when SDS_CREATE_ANNO is the only leftover,
        // no tab is added.
        if (newTab.getChildren().size() > 0) {
	      sdsd.addPanel(newTab);
        }
      }
      // The dialog gets the built description, the parameter definitions, the process, the node,
      // the loaded setting and the warehouse values; the return skips the parameter-list builder
      // below.
      ViewSDSDialog vd = new ViewSDSDialog(_genomicsApp, sdsd, params, ap, _currentNode, _settingInterface, _warehouseSettings);
      _genomicsApp.getDesktopPane().add(vd);
      vd.setVisible(true);
      return;
         } // end if pii.hasXML
         
         // No IterXML for this process: build the dialog from the parameter list.
         sdsd = new SDSDialog();
      sdsd.setDescription(apDesc);
         for (int i = 0; i < params.length; i++) {
            Input input = new Input();
            String parmname = params[i].getName();
            
            // Skip the warehouse parameters.
            if (!((parmname.equals("__Contact")) ||
                  (parmname.equals("__Warehouse")) ||
                  (parmname.equals("__DataRepositoryFolder")) ||
                  (parmname.equals("__PhysicalLibrary")))  ) {
               input.setName(parmname);
               if (parmname.toLowerCase().indexOf("indata") != -1) {
                  input.setType("sasdataset");
                  input.setFilter("sas7bdat");
               }
               else if (parmname.toLowerCase().indexOf("infile") != -1) {
                  input.setType("file");
                  input.setFilter("ALL_FILES");
               }
               else if (parmname.toLowerCase().indexOf("inpath") != -1) {
                  input.setType("path");
                  input.setFilter("ALL_FILES");
               }
               else if (parmname.toLowerCase().indexOf("macropath") != -1) {
                  input.setType("path");
                  input.setFilter("sas");
               }      
               else if (parmname.toLowerCase().indexOf("outpath") != -1) {
                  input.setType("serverpath");
                  input.setFilter("ALL_FILES");
               }      
               else {
                  input.setType("textarea");
               }

               // Same restore rules as in the other builders: a saved argument wins, and otherwise
               // the parameter's default value is used.
               if (hasSettings) {
                  if ((args != null) && argTable.containsKey(parmname.toUpperCase())){
                     Argument tempArg = (Argument)argTable.get(parmname.toUpperCase());
                     Object value = tempArg.getValue();
                     input.setValueRelevance(tempArg.getValueRelevance());
                     if (input.getType().equalsIgnoreCase("file")) {
                        // If an old setting had a fileitemid, restore the existing key.
                        if (value instanceof ItemID){
                           ItemID itemid = (ItemID)value;
                           input.setItemID(itemid);
                           input.setValueRelevance(0);                                                                           
                        }
                        else input.setValue((String)value);
                     }
                     else if (input.getType().equalsIgnoreCase("sasdataset")) {
                        if (value instanceof ItemID){
                           ItemID itemid = (ItemID)value;
                           input.setItemID(itemid);
                           input.setValueRelevance(0);                                                                           
                        }
                        else input.setValue((String)value);
                     }
                     else input.setValue((String)value);
                  }
               }
               else {
                  input.setValue((String)params[i].getDefaultValue());
               }
               input.setDescription(params[i].getDescription());
               sdsd.addChild(input); 
            }
         }
         
         // Set the warehouse preferences
         setPreferenceInfo();
         
         // Fetch the values of the warehouse arguments from the setting
         if (hasSettings) {
            if (args != null) {
               Set keys = argTable.keySet();
               Iterator keyiter = keys.iterator();
               while (keyiter.hasNext()) {
                  String nextKey = (String)keyiter.next();
                  // An ItemID in __Warehouse comes from an older setting, so warn that the upload folder is reset.
                  if (nextKey.equalsIgnoreCase("__Warehouse")) {
                     Argument tempArg = (Argument)argTable.get("__Warehouse".toUpperCase());
                     Object value = tempArg.getValue();
                     if (value instanceof ItemID) {
		      JOptionPane.showMessageDialog(_genomicsApp.getFrame(), "Resetting the upload folder.\nThis setting was created by an older version\nof the SDS Software.", RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                     }
                  }

                  // DataRepository
                  else if (nextKey.equalsIgnoreCase("__DataRepositoryFolder")) {                  
                     Argument tempArg = (Argument)argTable.get("__DataRepositoryFolder".toUpperCase());
                     Object value = tempArg.getValue();
                     if (value != null) {
                        if (value instanceof ItemID) {
                           _warehouseSettings.setItemID((ItemID)value);                                    
                        }
                     }
                  }

                  // Contact
                  if (nextKey.equalsIgnoreCase("__Contact")) {
                     Argument tempArg = (Argument)argTable.get("__Contact".toUpperCase());
                     if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setContactName((String)tempArg.getValue());                                   
                  }    
                  
                  // Library
                  if (nextKey.equalsIgnoreCase("__PhysicalLibrary")) {
                     Argument tempArg = (Argument)argTable.get("__PhysicalLibrary".toUpperCase());
                     if (!((String)tempArg.getValue()).equals("")) _warehouseSettings.setLibraryName((String)tempArg.getValue());                                   
                  }    
                     
               }
            }             
         }

      // Shown only for processes without a dialog description; any exception raised earlier in
      // onOK is reported and no dialog opens.
      ViewSDSDialog vd = new ViewSDSDialog(_genomicsApp, sdsd, params, ap, _currentNode, _settingInterface, _warehouseSettings);
      _genomicsApp.getDesktopPane().add(vd);
      vd.setVisible(true);
   } catch (Exception ex) {ServerExceptionHandler.handleException(ex);}
}
   
   /**
    * Set preference information.
    */
   private void setPreferenceInfo() {
      try {
         // Preferences are fetched again for the logged-in user on each call, so changes saved
         // elsewhere are picked up.
         _userPreferences = _prefMgr.getUserPreferences( _genomicsApp.getUserID() );
         
         // always display the last used settings, if selected
         Preference alwaysDisplayPref = null;
         ProcessWarehouseSetting alwaysDisplayPWS = null;
         boolean alwaysDisplayBool = false;
         
         // parent folder preference
         Preference parentFolderPref = null;
         // Replaced by whichever source applies below; its name decides at the end whether any
         // preference values reach _warehouseSettings.
         ItemID parentFolderItemID = new ItemID();
         
         // contact preference
         String contactString = "";
         
         // physical library preference
         String libraryString = "";

         Preference contactPref;
         Preference libraryPref;

         // Check user preferences to see if we set a default warehouse folder for AP's.
         if ( _isAP ) {
            try {                              
               alwaysDisplayPref = _userPreferences.getPreference( "Analytical Process", "Display Last used WH Settings" );
               Object[] alwaysDisplayObj = alwaysDisplayPref.getValues();
               // The first value of this preference is a ProcessWarehouseSetting that holds the
               // last-used folder, contact and library, plus the flag saying whether to use them.
               alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[ 0 ];
               alwaysDisplayBool = alwaysDisplayPWS.getDisplayLastValue();
               // A named folder is looked up in the repository; the result is not kept, so the
               // call serves as a check, and a NoSuchObjectExistsException raised in this try
               // block is handled below.
               if ( !( (alwaysDisplayPWS.getFolder().getName() ).equals("") ) ) {
                  ItemID tmpItemID = alwaysDisplayPWS.getFolder();
                  tmpItemID.getRepositoryID(_gdwApp);
               }
            }
            catch (NoSuchObjectExistsException nsoeEX) {
               // After the warning, the stored last-used contact, folder and library are cleared,
               // the preference is written back and saved to the server, and it is read again so
               // the flag reflects the saved state.
               JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("apPref.lastUsedfolderDeleted.warning.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
               Object[] tmpObj = new Object[1];
               alwaysDisplayPWS.setContact("");
               ItemID dummyItemID = new ItemID(new Double(0.0),"","","");
               alwaysDisplayPWS.setFolder(dummyItemID);
               alwaysDisplayPWS.setPhysicalLibrary("");
               tmpObj[0] = (Object)alwaysDisplayPWS;
               alwaysDisplayPref.setValues(tmpObj);
               _userPreferences.setPreference("Analytical Process", "Display Last used WH Settings", alwaysDisplayPref);
               _prefMgr.setUserPreferences( _genomicsApp.getUserID(), _userPreferences );
               alwaysDisplayPref = _userPreferences.getPreference( "Analytical Process", "Display Last used WH Settings" );
               Object[] alwaysDisplayObj = alwaysDisplayPref.getValues();
               alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[ 0 ];
               alwaysDisplayBool = alwaysDisplayPWS.getDisplayLastValue();
            }
            
            // With the flag set, the last-used values are taken; otherwise the default folder,
            // contact and library preferences are used.
            if (alwaysDisplayBool) {
               parentFolderItemID = alwaysDisplayPWS.getFolder();
               contactString = alwaysDisplayPWS.getContact();                
               libraryString = alwaysDisplayPWS.getPhysicalLibrary();       
            }
            else {            
               try {
                  parentFolderPref = _userPreferences.getPreference( "Analytical Process", "Default WH Parent Folder" );
                  Object[] parentFolderObj = parentFolderPref.getValues();
                  // The first value of the default-folder preference is an ItemID, checked for
                  // existence in the same way as the last-used folder.
                  parentFolderItemID = (ItemID)parentFolderObj[ 0 ];
                  if ( !( (parentFolderItemID.getName()).equals("") ) ) {
                     parentFolderItemID.getRepositoryID(_gdwApp);
                  }                  
               }
               catch (NoSuchObjectExistsException nsoeEX) {
                  // When the default folder is gone, the default folder, contact and library are
                  // reset together and saved, then the folder is read again.
                  JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("apPref.folderDeleted.warning.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                  Object[] tmpObj       = new Object[1];
                  Object[] contactObj   = new Object[1];
                  Object[] libraryObj   = new Object[1];
                  
                  ItemID tmpItemID = new ItemID(new Double(0.0),"","","");
                  tmpObj[0] = (Object)tmpItemID;
                  contactObj[0] = "";
                  libraryObj[0] = "";
                  parentFolderPref.setValues( tmpObj );
                  _userPreferences.setPreference("Analytical Process", "Default WH Parent Folder", parentFolderPref);
                  contactPref = _userPreferences.getPreference( "Analytical Process", "Default WH Contact" );
                  contactPref.setValues( contactObj );
                  _userPreferences.setPreference("Analytical Process", "Default WH Contact", contactPref);
                  libraryPref = _userPreferences.getPreference( "Analytical Process", "Default WH Physical Library" );
                  libraryPref.setValues( libraryObj );
                  _userPreferences.setPreference("Analytical Process", "Default WH Physical Library", libraryPref);
                  _prefMgr.setUserPreferences( _genomicsApp.getUserID(), _userPreferences );
                  parentFolderPref = _userPreferences.getPreference( "Analytical Process", "Default WH Parent Folder" );
                  Object[] parentFolderObj = parentFolderPref.getValues();
                  parentFolderItemID = (ItemID)parentFolderObj[ 0 ];            
               }
               // Contact and library are read after either path through the folder check; toString
               // is applied to the first stored value of each.
               contactPref = _userPreferences.getPreference( "Analytical Process", "Default WH Contact" );
               Object[] contactObj = contactPref.getValues();
               contactString = contactObj[ 0 ].toString();
               libraryPref = _userPreferences.getPreference( "Analytical Process", "Default WH Physical Library" );
               Object[] libraryObj = libraryPref.getValues();
               libraryString = libraryObj[ 0 ].toString();	             	    
            }     
         }
         else {
            try {                     
               // Same sequence as the analytical-process branch, using the "Input Engine"
               // preference keys.
               alwaysDisplayPref = _userPreferences.getPreference( "Input Engine", "Display Last used WH Settings" );
               Object[] alwaysDisplayObj = alwaysDisplayPref.getValues();
               alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[ 0 ];
               alwaysDisplayBool = alwaysDisplayPWS.getDisplayLastValue();
               if ( !( (alwaysDisplayPWS.getFolder().getName()).equals("") ) ) {
                  ItemID tmpItemID = alwaysDisplayPWS.getFolder();
                  tmpItemID.getRepositoryID(_gdwApp);
               }
            }
            catch (NoSuchObjectExistsException nsoeEX) {
               JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("iePref.lastUsedwarehouseDeleted.warning.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
               Object[] tmpObj = new Object[1];
               alwaysDisplayPWS.setContact("");
               ItemID dummyItemID = new ItemID(new Double(0.0),"","","");
               alwaysDisplayPWS.setFolder(dummyItemID);
               alwaysDisplayPWS.setPhysicalLibrary("");
               tmpObj[0] = (Object)alwaysDisplayPWS;
               alwaysDisplayPref.setValues(tmpObj);
               _userPreferences.setPreference("Input Engine", "Display Last used WH Settings", alwaysDisplayPref);
               _prefMgr.setUserPreferences( _genomicsApp.getUserID(), _userPreferences );
               alwaysDisplayPref = _userPreferences.getPreference( "Input Engine", "Display Last used WH Settings" );
               Object[] alwaysDisplayObj = alwaysDisplayPref.getValues();
               alwaysDisplayPWS = (ProcessWarehouseSetting)alwaysDisplayObj[ 0 ];
               alwaysDisplayBool = alwaysDisplayPWS.getDisplayLastValue();
            }

   
            if (alwaysDisplayBool) {
               parentFolderItemID = alwaysDisplayPWS.getFolder();
               contactString = alwaysDisplayPWS.getContact();                
               libraryString = alwaysDisplayPWS.getPhysicalLibrary();       
            }
            else {            
               try {
                  parentFolderPref = _userPreferences.getPreference( "Input Engine", "Default WH Parent Folder" );
                  Object[] parentFolderObj = parentFolderPref.getValues();
                  parentFolderItemID = (ItemID)parentFolderObj[ 0 ];
                  if ( !( (parentFolderItemID.getName()).equals("") ) ) {
                     parentFolderItemID.getRepositoryID(_gdwApp);
                  }                  
               }
               catch (NoSuchObjectExistsException nsoeEX) {
                  JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("iePref.warehouseDeleted.warning.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                  Object[] tmpObj       = new Object[1];
                  Object[] contactObj   = new Object[1];
                  Object[] libraryObj   = new Object[1];

                  ItemID tmpItemID = new ItemID(new Double(0.0),"","","");
                  tmpObj[0] = (Object)tmpItemID;
                  contactObj[0] = "";
                  libraryObj[0] = "";
                  parentFolderPref.setValues( tmpObj );
                  _userPreferences.setPreference("Input Engine", "Default WH Parent Folder", parentFolderPref);
                  contactPref = _userPreferences.getPreference( "Input Engine", "Default WH Contact" );
                  contactPref.setValues( contactObj );
                  _userPreferences.setPreference("Input Engine", "Default WH Contact", contactPref);
                  libraryPref = _userPreferences.getPreference( "Input Engine", "Default WH Physical Library" );
                  libraryPref.setValues( libraryObj );
                  _userPreferences.setPreference("Input Engine", "Default WH Physical Library", libraryPref);
                  _prefMgr.setUserPreferences( _genomicsApp.getUserID(), _userPreferences );
                  parentFolderPref = _userPreferences.getPreference( "Input Engine", "Default WH Parent Folder" );
                  Object[] parentFolderObj = parentFolderPref.getValues();
                  parentFolderItemID = (ItemID)parentFolderObj[ 0 ];            
               }
               contactPref = _userPreferences.getPreference( "Input Engine", "Default WH Contact" );
               Object[] contactObj = contactPref.getValues();
               contactString = contactObj[ 0 ].toString();
               libraryPref = _userPreferences.getPreference( "Input Engine", "Default WH Physical Library" );
               Object[] libraryObj = libraryPref.getValues();
               libraryString = libraryObj[ 0 ].toString();	             	    
            }     
         }
         
         // Only use the preferences if a folder is set.
         if( !( parentFolderItemID.getName().equals("") ) ) {
            _warehouseSettings.setItemID( parentFolderItemID );
            _warehouseSettings.setContactName( contactString );
            _warehouseSettings.setLibraryName( libraryString );
         }
      } catch ( Exception ex ) { ServerExceptionHandler.handleException( ex ); }      
   }
   
   /**
    * getIsAP Returns true if the selector is for AP's, false if for IE's.
    * @return boolean Is the selector for AP's?
    */
   public boolean getIsAP()
   {
      return _isAP;
   }
}
