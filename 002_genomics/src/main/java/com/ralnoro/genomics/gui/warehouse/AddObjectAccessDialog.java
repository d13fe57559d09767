/*
 * A modal dialog that grants one user or group a set of access rights (create, edit, read, delete,
 * or none) on the object behind a tree node. initDlg loads the user and group lists through the
 * warehouse interface, resets every checkbox and fills the shared list model with users, and the
 * two radio buttons swap the list between users and groups. Checkbox and list listeners keep five
 * boolean flags in step and enable the OK button only when a row and at least one right are
 * chosen. onOK turns the checked boxes into a letter code and writes it with
 * Security_WriteItemAccessRecord. The lists and the registry ID are only set in initDlg, so it
 * must run before the dialog is used.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
public class AddObjectAccessDialog extends GDialog implements GuiConsts
{

    /**
     * Node whose rights are being set; stored by initDlg and read again in onOK for its original
     * or full ID.
     */
    private TreeNodes _curNode;
    /**
     * Rows from Security_JGetUserList; refreshUserList reads column 0 as the ID and column 1 as
     * the text shown in the list.
     */
    private String _userList[][];
	/**
	 * Rows from Security_GetAllGroupsList, read the same way as _userList by refreshGroupList.
	 */
	private String _groupList[][];
    private JTextField _nameTF;
    @SuppressWarnings("rawtypes")
	private DefaultListModel _listModel;
    private JList _list;
    private JRadioButton _user;
    private JRadioButton _group;
    private JCheckBox _create, _edit, _read, _delete, _none;
    /**
     * These flags mirror the checkbox states and are updated in the item listeners; the rule for
     * enabling OK reads them rather than the checkboxes.
     */
    private boolean _createSelected = false;
    private boolean _editSelected = false;
    private boolean _readSelected = false;
    private boolean _deleteSelected = false;
    private boolean _noneSelected = false;    
    /**
     * Selection model of _list; the listeners fetch it again from _list before each use.
     */
    private ListSelectionModel _rowSM;
    private GenomicsApp _genomicsApp;
    private GDWApplicationInterface _gdwApp = null;
	/**
	 * Compared with "ADMIN" in refreshUserList to decide whether the ADMIN row is shown.
	 */
	private String _currentUserID = "";
    /**
     * Takes up the spare space in the outer layout and is also the parent component for the
     * message boxes shown by onOK.
     */
    private JPanel _fillerPanel;
    /**
     * The base dialog's OK button; it starts disabled and is switched on and off by every listener
     * below.
     */
    private JButton _setAcc;
    
    public AddObjectAccessDialog(String windowTitle, GenomicsApp genomicsApp)
    {
        super(windowTitle, true, genomicsApp, "window_setobjectaccessrights");
        _genomicsApp = genomicsApp;
        // The warehouse interface and user ID are read once here, so the dialog keeps the values
        // that held when it was built.
        _gdwApp = _genomicsApp.getgdwApp();
        _currentUserID = _genomicsApp.getUserID();
        JPanel topPanel     = new JPanel();
        JPanel checkBoxPanel = new JPanel();
        JPanel midPanel     = new JPanel();
        _fillerPanel       = new JPanel();
        JPanel outerPanel   = getMainPanel();
        Border blackline = BorderFactory.createLineBorder(Color.black);
        checkBoxPanel.setBorder(blackline);
        midPanel.setBorder(blackline);
        
        //name
        JLabel name = new JLabel(RB.getStringResource("ObjectName.txt"));
        _nameTF = new JTextField(23);
        // Read-only; initDlg puts the node's name here.
        _nameTF.setEditable(false);
        name.setLabelFor(_nameTF);

        _user = new JRadioButton(RB.getStringResource("ShowUsers.txt"), true);
        _group= new JRadioButton(RB.getStringResource("ShowGroups.txt"));
        //Group the radio buttons.
        final ButtonGroup groupRadButtons = new ButtonGroup();
        groupRadButtons.add(_user);
        groupRadButtons.add(_group);
        _user.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The list is about to be rebuilt, so any earlier row pick is gone and OK is
                // disabled until a new row is chosen; the checkbox flags stay as they were.
                _setAcc.setEnabled(false);
                refreshUserList();
            }
        });

        _group.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _setAcc.setEnabled(false);
                refreshGroupList();
            }
        });
        
        //multi select list
        @SuppressWarnings({ "rawtypes" })
		final
        DefaultListModel tempLst = new DefaultListModel();
        _listModel = tempLst;
        _list = new JList(_listModel);
        // The same 275 by 170 size is the list's minimum and the scroll pane's preferred size.
        Dimension dm = new Dimension(275, 170);
        _list.setMinimumSize(dm);
        _rowSM = _list.getSelectionModel();
        _rowSM.addListSelectionListener(
            new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while a selection is still changing (for example during a mouse
                    // drag) are skipped; only the final selection is acted on.
                    if (e.getValueIsAdjusting()) return;
                    
                    // Are any objects selected?
                    Object selObj = _list.getSelectedValue();
                    
                    // no, leave "OK" as it is.
                    if (selObj == null) {
                        // With no row selected OK is left unchanged; after a view switch the radio
                        // listener has already disabled it.
                        return;
                    }
                    
                    // yes, make "OK" editable depending on if one of the checkboxes has been clicked.
                    if(!(_createSelected || _editSelected || _readSelected || 
                             _deleteSelected || _noneSelected)) 
                    {
                        _setAcc.setEnabled(false);
                    }
                    else 
                        _setAcc.setEnabled(true);  
                }
        });
        final JScrollPane scrollPane = new JScrollPane(_list);
        scrollPane.setPreferredSize(dm);
        
        //checkBox
        
        //create
        _create = new JCheckBox(RB.getStringResource("Create.txt"));
        _create.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) 
            {                
                // Ticking create also ticks read; setSelected fires read's own item listener,
                // which sets _readSelected. Unticking create leaves read ticked.
                if (_create.isSelected())  // _create checkbox is selected
                {
                    _read.setSelected(true);
                    _createSelected = true;
                }
                else
                    _createSelected = false;
                
                // if there is a user is already selected name, make "OK" editable
                _rowSM = _list.getSelectionModel();
                // OK is enabled first whenever a row is selected, and the all-flags-false test
                // below must come after it so that it can override that and turn OK off again.
                if (!_rowSM.isSelectionEmpty())
                {
                    _setAcc.setEnabled(true);
                }
                
                // if none of the checkboxes are selected, make "OK" uneditable
                if(!(_createSelected || _editSelected || _readSelected || 
                     _deleteSelected || _noneSelected)) 
                {
                     _setAcc.setEnabled(false);
                }
            }
        });
        
        //edit
        _edit = new JCheckBox(RB.getStringResource("Edit.txt"));
        _edit.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                
                if (_edit.isSelected())  // _edit checkbox is selected
                {
                    // As with create, ticking edit forces read on through read's listener.
                    _read.setSelected(true);
                    _editSelected = true;
                }
                else
                    _editSelected = false;
                
                // if there is a user is already selected name, make "OK" editable
                _rowSM = _list.getSelectionModel();
                if (!_rowSM.isSelectionEmpty())
                {
                    _setAcc.setEnabled(true);
                }
                                   
                // if none of the checkboxes are selected, make "OK" uneditable
                if(!(_createSelected || _editSelected || _readSelected || 
                     _deleteSelected || _noneSelected)) 
                {
                        _setAcc.setEnabled(false);
                }
            }
       });
        
        //read
        _read = new JCheckBox(RB.getStringResource("Read.txt"));
        _read.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Read can be unticked on its own even while create, edit or delete stay ticked;
                // those boxes keep their state.
                if (_read.isSelected())
                {                    
                    _readSelected = true;
                }
                else
                    _readSelected = false;
                                
                // if there is a user is already selected name, make "OK" editable
                _rowSM = _list.getSelectionModel();
                if (!_rowSM.isSelectionEmpty())
                {
                    _setAcc.setEnabled(true);
                }
                
                // if none of the checkboxes are selected, make "OK" uneditable
                if(!(_createSelected || _editSelected || _readSelected || 
                     _deleteSelected || _noneSelected)) 
                {
                        _setAcc.setEnabled(false);
                }
            }
       });
        
        //delete
        _delete = new JCheckBox(RB.getStringResource("Delete.txt"));
        _delete.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // If _delete is selected, we need to automatically readable as well!
                if (_delete.isSelected()){
                    // Delete also forces read on, in the same way as create and edit.
                    _read.setSelected(true);
                    _deleteSelected = true;
                }
                else
                    _deleteSelected = false;
                
                // Is any item selected in the list?  
                _rowSM = _list.getSelectionModel();
                
                // yes, make "OK" editable
                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true); 
                
                // if none of the checkboxes are selected, make "OK" uneditable
                if(!(_createSelected || _editSelected || _readSelected || 
                     _deleteSelected || _noneSelected)) 
                {
                      _setAcc.setEnabled(false);
                }
            }
        });
        
        //none
        _none = new JCheckBox(RB.getStringResource("None.txt"));
        _none.addItemListener(new ItemListener() {
            // Unlike the other boxes, this listener enables OK before updating its own flag; the
            // final test still runs after the flag is set.
            public void itemStateChanged(ItemEvent e) {
                
                // Is any item selected in the list?  
                _rowSM = _list.getSelectionModel();
                
                // yes, make "OK" editable
                if (!_rowSM.isSelectionEmpty())
                {
                    _setAcc.setEnabled(true);
                }
                
                // Ticking none disables the other four boxes without clearing them, so their flags
                // and ticks stay; onOK checks none first and ignores them.
                if (_none.isSelected()) 
                {
                    // Disable all the rest! 
                    _create.setEnabled(false);
                    _edit.setEnabled(false);
                    _read.setEnabled(false);
                    _delete.setEnabled(false);
                    _noneSelected = true;
                }
                else
                {
                    // Enable all the rest
                    _create.setEnabled(true);
                    _edit.setEnabled(true);
                    _read.setEnabled(true);
                    _delete.setEnabled(true); 
                    _noneSelected = false;
                }
                
                // if none of the checkboxes are selected, make "OK" uneditable
                if(!(_createSelected || _editSelected || _readSelected || 
                     _deleteSelected || _noneSelected)) 
                {
                        _setAcc.setEnabled(false);
                }
            }
        });

        //"set Access" button
        _setAcc = getOKButton();
        _setAcc.setEnabled(false);
        
        //layout components
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblMid = new GridBagLayout();
        GridBagLayout gblOuter = new GridBagLayout();
        GridBagLayout gblCBs = new GridBagLayout();
        topPanel.setLayout(gbl);
        midPanel.setLayout(gblMid);
        checkBoxPanel.setLayout(new GridLayout(5, 1)); 
        outerPanel.setLayout(gblOuter);
        checkBoxPanel.setLayout(gblCBs);

        // topPanel holds the label in row 0, the text field in row 1 and midPanel below; midPanel
        // has the two radio buttons in row 0, the list spanning columns 0 and 1 in row 1, and the
        // checkbox panel in column 2 of row 1.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 0);
        gbl.setConstraints(name, gbc);
        topPanel.add(name);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_nameTF, gbc);
        topPanel.add(_nameTF);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gblMid.setConstraints(_user, gbc);
        midPanel.add(_user);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gblMid.setConstraints(_group, gbc);
        midPanel.add(_group);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 8, 8);
        gblMid.setConstraints(scrollPane, gbc);
        midPanel.add(scrollPane);        
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gblCBs.setConstraints(_create, gbc);
        checkBoxPanel.add(_create);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_edit, gbc);
        checkBoxPanel.add(_edit);

        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_read, gbc);
        checkBoxPanel.add(_read);        
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_delete, gbc);
        checkBoxPanel.add(_delete);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 8, 12);
        gblCBs.setConstraints(_none, gbc);
        checkBoxPanel.add(_none);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(10, 12, 8, 12);
        gblMid.setConstraints(checkBoxPanel, gbc);
        midPanel.add(checkBoxPanel);
                
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // Rows 2 and 3 of topPanel hold nothing, and GridBagLayout gives empty rows no height, so
        // midPanel sits directly under the text field.
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gbl.setConstraints(midPanel, gbc);
        topPanel.add(midPanel);        

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblOuter.setConstraints(topPanel, gbc);
        outerPanel.add(topPanel);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The filler stretches over the remaining cells with full weight, which keeps topPanel
        // pinned to the top-left corner.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblOuter.setConstraints(_fillerPanel, gbc);
        outerPanel.add(_fillerPanel);
    }//constructor
    
    /**
     * Prepares the dialog for one node: shows its name, loads the user and group lists, clears
     * every selection and checkbox, and shows the users view.
     */
    public void initDlg(TreeNodes curNode) {
        _curNode = curNode;
        _warehouseRegID = _curNode.getWarehouseRegID();
        
        String name = _curNode.getName();
        
        _nameTF.setText(name);
        
        // Both lists are cleared before the try, so the catch can tell which load did not finish
        // and put an empty array in its place.
        _userList = null;
        _groupList = null;
        try {
            _userList = _gdwApp.Security_JGetUserList(" ", 0.0);
            
            // need to load all group list
            _groupList = _gdwApp.Security_GetAllGroupsList();
            
            // The selection is cleared before the checkboxes are reset, so their listeners see an
            // empty selection and do not enable OK.
            _rowSM = _list.getSelectionModel();
            
            // clear any previous selection
            _rowSM.clearSelection();
            
            // set all checkbox to false
            _create.setSelected(false);
            _edit.setSelected(false);
            _read.setSelected(false);
            _delete.setSelected(false);
            _none.setSelected(false);
            
            _createSelected = false;
            _editSelected = false;
            _readSelected = false;
            _deleteSelected = false;
            _noneSelected = false;
                       
            // The users view is rebuilt here, and the user radio button is reselected so that the
            // mode shown matches the list contents.
            _user.setSelected(true);
            refreshUserList();
        }
        catch (Exception ex) {
            // After a failure the list model keeps whatever it held before; a later view switch
            // then shows an empty list instead of using a null array.
            if (_userList == null) _userList = new String[0][];
            if (_groupList == null) _groupList = new String[0][];
            ServerExceptionHandler.handleException(ex);
        }
    }
    
    //***private variables***//
    private double _warehouseRegID;
    
    /**
     * Rebuilds the list from _userList and hides the ADMIN row unless the current user is ADMIN.
     * For example, rows {"ADMIN","Admin"} and {"U1","User one"} seen by user "U1" give one entry,
     * shown as "User one". Both comparisons are case-sensitive.
     */
    private void refreshUserList() {

        _listModel.clear();
        String userID = "";
        int size = _userList.length;
        for (int jj = 0; jj < size; jj++) {
            userID = _userList[jj][0];
            
            if (userID.equals("ADMIN") && !_currentUserID.equals("ADMIN")) {
                // only ADMIN has the right to manually add authorization of ADMIN to an object
                continue;
            }
            
            // "U" travels with the entry and becomes the type passed to the write in onOK.
            listObject lObj = new listObject(userID, _userList[jj][1], "U");
            _listModel.addElement(lObj);
        }
    }    
    //refreshUserList()
    
    private void refreshGroupList() {
        
        _listModel.clear();
        
        String groupID = "";
        int size = _groupList.length;
        // Groups are not filtered; every row is added with type "G".
        for (int jj = 0; jj < size; jj++) {
            groupID = _groupList[jj][0];
            {
                listObject lObj = new listObject(groupID, _groupList[jj][1], "G");
                _listModel.addElement(lObj);
            }
        }
    }//refreshGroupList
    
    @Override
    protected void onOK() {
        // get selected item from _list
        listObject lObj = (listObject)_listModel.getElementAt(_list.getSelectionModel().getMinSelectionIndex());;
        String selectedID = lObj._iD;  
        
        // ADMIN and PUBLIC should not be lower case
        selectedID = selectedID.toUpperCase();
        String selectedType =lObj._type;
        
        // Compute access string from checkbox selections
        String access = " ";
        Object[] args = {access, access};  
        if (_none.isSelected())
            access = "N";
        else
        {
            if (_read.isSelected()){
                args[0] = access;
                args[1] = "R";
                // With the constant pattern "{0}{1}" and two string arguments, MessageFormat just
                // joins the two strings.
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_create.isSelected()){
                args[0] = access;
                args[1] = "C";
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_edit.isSelected()){
                args[0] = access;
                args[1] = "E";
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_delete.isSelected()){
                args[0] = access;
                args[1] = "D";
                access = MessageFormat.format("{0}{1}", args);
            }
        }

        access =  access.trim();

        try {
            
            // The node's original ID is used when it is set; an empty one falls back to the full
            // item ID.
            String originalID = _curNode.getOriginalID();
            
            // write access of the object
            // fall back to the full ID when there is no original ID
            if (originalID.equals(""))
            {
                originalID = _curNode.getItemFullID();
            }
            
            double rc = _gdwApp.Security_WriteItemAccessRecord(_warehouseRegID,
                                                   originalID, selectedType, access, selectedID);

            // Result 1 shows the two-part duplicate warning and leaves the dialog open for another
            // choice; any other result counts as success.
            if (rc == 1)
            {
                Object[] message = {
                    RB.getStringResource("warnOnDuplicateAccessRec.txt"), 
                    RB.getStringResource("warnOnDuplicateAccessRec.part2.txt")};
                
                JOptionPane.showMessageDialog(_fillerPanel, 
                                              message,
                                  RB.getStringResource("warningDialog.Title.txt"),
                                  JOptionPane.WARNING_MESSAGE);
            }   
            else{
                JOptionPane.showMessageDialog(_fillerPanel, 
                                  RB.getStringResource("addnewObjAccDlg.successfulAdd.txt"),
                                  RB.getStringResource("messageDialog.Title.txt"),
                                  JOptionPane.PLAIN_MESSAGE);
                // The current object access ID is cleared before the base OK handling runs.
                _genomicsApp.setCurrentObjectAccessFullID("");
                super.onOK();
            }//if    
        }
        catch (Exception ex) {
            // Server errors are reported through the shared handler and the dialog stays open.
            ServerExceptionHandler.handleException(ex);
        }
    }//OnOK
    
    /**
     * List entry holding an ID, a description and a type letter; toString returns the description,
     * so the JList shows that while onOK reads the ID and type.
     */
    private class listObject
    {
        String _iD;
        String _desc;
        String _type;
        
        public listObject(String iD, String desc, String type)
        {
            _iD = iD;
            _desc = desc;
            _type = type;
        }       
        
        @Override
        public String toString() {
            return _desc;
        }
    }
        
}//end class AddObjectAccessDialog
