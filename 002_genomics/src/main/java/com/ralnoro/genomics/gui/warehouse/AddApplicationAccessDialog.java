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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

/**
 * <p>Title: AddApplicationAccessDialog</p>
 *
 */
public class AddApplicationAccessDialog extends GDialog implements GuiConsts
{
	private String[][] _userList;
	private String[][] _groupList;
	private JTextField _nameTF;
	private DefaultListModel _listModel;
	protected JList _list;
	private JRadioButton _user;
	private JRadioButton _group;
    private JCheckBox _hasAccess;
	protected double _applicationID;
	private JPanel _fillerPanel;
    private JButton _setAcc;
    private ListSelectionModel _rowSM;
    private GenomicsApp _genomicsApp;
    
    // pulled from the genomics app
    protected GDWApplicationInterface _gdwApp = null;
    /**
     * The four fields below default to "" and are only read, never written, in this class.
     */
    protected String _strAccess = "";		// to be set to the existing special access converted from the rights string
	protected String _recordType = "";		// to be set to the existing special access record type: U, G, A
	protected String _name = "";			// to be set to the existing special access record name
    protected String _applicationName = "";		// to be set to the name of the application
    
    // current user
    private String _currentUserID = "";

	/**
	 * Constructor
	 * @param windowTitle
	 * @param applicationName
	 * @param applicationID
	 * @param genomicsApp
	 */
	public AddApplicationAccessDialog(String windowTitle, String applicationName, double applicationID, GenomicsApp genomicsApp) 
	{
		super(windowTitle, true, genomicsApp, "window_addappaccess");
		_genomicsApp = genomicsApp;				// initialize the genomicsApp
		_gdwApp = _genomicsApp.getgdwApp();	// initialize the _gdwApp var from the GA
        _currentUserID = _genomicsApp.getUserID();		// initialize the current user
        _applicationName = applicationName;		// initialize the applicationName 
		_applicationID = applicationID;			// initialize the applicationID
		
		// panels to hold components
		JPanel topPanel = new JPanel();
		JPanel midPanel = new JPanel();
		_fillerPanel = new JPanel();
		JPanel outerPanel = getMainPanel();
		
		Border blackline = BorderFactory.createLineBorder(Color.black);
		midPanel.setBorder(blackline);

		JLabel name = new JLabel(RB.getStringResource("appAccess.ApplicationName.txt"));
		_nameTF = new JTextField(23);
		_nameTF.setEditable(false);
		name.setLabelFor(_nameTF);
		
		_user = new JRadioButton(RB.getStringResource("appAccess.ShowUsers.txt"), true);
        _group = new JRadioButton(RB.getStringResource("appAccess.ShowGroups.txt"));
        ButtonGroup groupRadButtons = new ButtonGroup();
        groupRadButtons.add(_user);
        groupRadButtons.add(_group);
        
        // When the user radio button is selected, refresh the user list
        _user.addActionListener(new ActionListener() 
        {
        	public void actionPerformed(ActionEvent e) 
        	{
        		// Replacing the list contents drops the selection, so OK must wait for a new pick.
        		_setAcc.setEnabled(false);	
        		refreshUserList();
        	}
        });
        
        // When the group radio button is selected, refresh the group list
        _group.addActionListener(new ActionListener() 
        {
        	public void actionPerformed(ActionEvent e) 
        	{
        		_setAcc.setEnabled(false);	
        		refreshGroupList();
        	}
        });
		
		// create data list and JList
		_listModel = new DefaultListModel();
		_list = new JList(_listModel);
		Dimension dm = new Dimension(275,170);
		_list.setMinimumSize(dm);
        _rowSM = _list.getSelectionModel();
        
		// Selection listener to enable the Set Access Button
		_rowSM.addListSelectionListener(new ListSelectionListener() 
		{
			public void valueChanged(ListSelectionEvent e) 
		    {
				// Ignore extra messages.
				if (e.getValueIsAdjusting()) 
					return;
				
				Object selObj = _list.getSelectedValue();
				// Clearing the model fires a change with no selection. It is ignored here because
				// the radio handlers have already disabled OK.
				if(selObj == null)
					return;
				
				_setAcc.setEnabled(true);
		    }
	    });
		
		JScrollPane scrollPane = new JScrollPane(_list);
		scrollPane.setPreferredSize(dm);

        _hasAccess = new JCheckBox(RB.getStringResource("appAccess.HasAccess.txt"));

		// The OK button comes from GDialog. The listeners above refer to it, but they only fire
		// after construction.
		_setAcc = getOKButton(); 
		_setAcc.setEnabled(false);

		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblMid = new GridBagLayout();
		GridBagLayout gblOuter = new GridBagLayout();
		topPanel.setLayout(gbl);
		midPanel.setLayout(gblMid);
		outerPanel.setLayout(gblOuter);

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

		// Middle Panel contains:  the radio buttons for list selection, the user/group list, and the user/group access boolean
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
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 8);
		gblMid.setConstraints(_hasAccess, gbc);
		midPanel.add(_hasAccess);
		  
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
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
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		// The filler takes all leftover space, which keeps the real content pinned to the
		// top-left.
		gblOuter.setConstraints(_fillerPanel, gbc);
		outerPanel.add(_fillerPanel);

        initDlg();  
	}
 
//---------------------------------------------------------------------------
// initDlg()
//---------------------------------------------------------------------------
    protected void initDlg() 
    {
		_nameTF.setText(_applicationName);
		
		_userList = null;
		_groupList = null;
		
		try 
		{
			// Both lists are fetched once here. The radio buttons then rebuild the JList from
			// these cached arrays without going back to the server.
			_userList = _gdwApp.Security_JGetUserList(" ", 0.0);	
			_groupList = _gdwApp.Security_GetAllGroupsList();
			// Reset first so the box is checked only when the access string contains "X".
			_hasAccess.setSelected(false);		// starts out as false
			
			// Initially show user list
			refreshUserList();

			// now see if the special access has a X in it to signify that it has access
			if(_strAccess.equals("") == false)
			{
				// When initDlg runs from the constructor, _strAccess is still "", so the box is
				// checked only on a later call made after _strAccess has been set.
				if(_strAccess.indexOf("X") > -1)
					_hasAccess.setSelected(true);
			}
		} 
		catch (Exception ex) 
		{
			if (_userList == null) _userList = new String[0][];
			if (_groupList == null) _groupList = new String[0][];
			ServerExceptionHandler.handleException(ex);
		}
    }

	// Refreshes the user list in the JList
	private void refreshUserList()
	{
		// first clear the list
		_listModel.clear();
		
		String userID = "";
		String userName = "";
		int size = _userList.length;
		for(int jj = 0; jj < size; jj++)
		{
			// Each row is read as [ID, name], so every row needs at least two columns.
			userID = _userList[jj][0];
			
			// for any user except ADMIN, we'll add it to the list
			// if the current user is ADMIN we'll add it regardless
			if((!userID.equals("ADMIN")) || (_currentUserID.equals("ADMIN")))
			{		
				userName = _userList[jj][1];
				// The "U" or "G" type travels with the entry and becomes the record type passed to
				// Security_WriteApplAccessRecord.
				listObject lObj = new listObject(userID, userName, "U");
				_listModel.addElement(lObj);
			}
		}	
	}
	
	// Refreshes the group list in the JList
	private void refreshGroupList()
	{
		// first clear the list
		_listModel.clear();
		
		String groupID = "";
		String groupDesc = "";
		int size = _groupList.length;
		for(int jj = 0; jj < size; jj++)
		{
			groupID = _groupList[jj][0];
			groupDesc = _groupList[jj][1];
			listObject lObj = new listObject(groupID, groupDesc, "G");
			_listModel.addElement(lObj);
		}	
	}

	/**
	 * Processes the "OK" event on the dialog
	 */
    protected void onOK()
	{
    	// Assumes a row is selected: the OK button is enabled only once the selection listener
    	// sees a non-null value, and it is disabled again whenever the list is swapped.
    	listObject lObj = (listObject)_listModel.getElementAt(_list.getSelectedIndex());
    	String selectedID = lObj._iD;
    	// The ID is upper-cased before it is written, while the ADMIN filter in refreshUserList
    	// compares case-sensitively.
    	selectedID = selectedID.toUpperCase();
    	String selectedType = lObj._type;

		// set the access indicator
		String access = "N";
		// "X" grants access and "N" denies it, matching the "X" test in initDlg.
		if(_hasAccess.isSelected())
			access = "X";

		double rc = 0.0;
		try 
		{
			rc = _gdwApp.Security_WriteApplAccessRecord(_applicationID, selectedType, access, selectedID);
			// A return code of 1 means a matching access record already exists. The dialog stays
			// open so another entry can be picked. Any other code counts as success and closes the
			// dialog.
			if(rc == 1)
			{
				String[] message = { 	RB.getStringResource("warnOnDuplicateAccessRec.txt"), 
						RB.getStringResource("warnOnDuplicateAccessRec.part2.txt") };
				JOptionPane.showMessageDialog(_fillerPanel, message , RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				JOptionPane.showMessageDialog(_fillerPanel, RB.getStringResource("AddApplicationAccessDialog.successfulAdd.txt"), 
						RB.getStringResource("messageDialog.Title.txt"), JOptionPane.PLAIN_MESSAGE);
				super.onOK();
			}
		}
		catch (Exception ex) 
		{
			ServerExceptionHandler.handleException(ex);
		}
	}
	
	// Class to set up the JList objects so user and group IDs and descriptions can be used to list objects
	private class listObject
	{
		String _iD;
		String _desc;
		String _type;
		
		/**
		 * Constructor
		 * @param iD
		 * @param desc
		 * @param type
		 */
		public listObject(String iD, String desc, String type)
		{
			_iD = iD;
			_desc = desc;
			_type = type;
		}
		
		/**
		 * Overriding the toString() method here allows us to display the desc in the JList but still
		 * be able to use the listModel object directly to access the iD and the type.
		 */
		public String toString()
		{
			// The JList displays toString, so users see the description, while onOK reads _iD and
			// _type from the same object.
			return _desc;
		}
	}
}
