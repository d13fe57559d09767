/*
 * Swing panel for managing warehouse user accounts and their group memberships. The top list holds
 * one entry per user fetched through the GDW application interface. Selecting a user loads that
 * user's groups into the bottom list and enables the per-user buttons. Groups are added from a
 * popup menu of all groups, which initializeTab builds, and removed through a confirmed button
 * action; both call the server and then reload the bottom list. The constructor only builds the
 * widgets and layout, so initializeTab must run before the lists and the popup hold any data.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UsersTab extends JPanel implements GuiConsts
{
	private		JButton					_addUser;
	private		JButton					_viewUser;
	private		JButton					_editUser;
	private		JButton					_resetPassword;
	JButton									_addUserGroup;
	private		JButton					_remUserGroup;
	private		JCheckBox				_inclDeactivCB;
	/**
	 * Model of the top list; holds UserObj entries, each shown by its full name through toString.
	 */
	private		DefaultListModel		_listModelTop;
	/**
	 * Initial model of the bottom list only; RefreshAssocList swaps in the selected user's own
	 * model, so after the first selection this field no longer matches what the bottom list shows.
	 */
	private		DefaultListModel		_listModelBottom;
	private		JList					_topList;
	private		JList					_bottomList;
	/**
	 * Menu of all groups, opened from the add-to-group button; initializeTab empties and refills
	 * it on each call.
	 */
	JPopupMenu							_popup;
	/**
	 * Holds only the most recently built popup item; each item's listener captures its own row
	 * index instead of reading this field.
	 */
	private		JMenuItem				_menuItem;
	private 	JPanel					_extPanel;
	
	/**
	 * Rows of groupID and groupName from Security_GetAllGroupsList. Popup item listeners index
	 * into this array when clicked, so it is replaced only together with a popup rebuild.
	 */
	private		String			_groupList[][] = null;
	private 	GDWApplicationInterface _gdwApp = null;

	private 	GenomicsApp	_genomicsApp = null;

	public UsersTab()
	{
		super();
		
		// The shared application object supplies the server interface and the logged-in user ID
		// used when filtering out the ADMIN account.
		_genomicsApp = GenomicsApp.getInstance();
		_gdwApp = _genomicsApp.getgdwApp();

		JPanel topLPanel = new JPanel();
		JPanel topRPanel = new JPanel();
		JPanel bottomLPanel = new JPanel();
		JPanel bottomRPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		_extPanel = new JPanel();

		_inclDeactivCB = new JCheckBox(RB.getStringResource("InclDeactivatedAcct.txt"), false);
		// Toggling the checkbox reloads the user list at once, passing 1 when checked and 0 when
		// cleared, the same mapping initializeTab uses.
		_inclDeactivCB.addItemListener(new ItemListener () {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					RefreshUserList(1);
				}
				else
				{
					RefreshUserList(0);
				}
			}
		});

		_listModelTop = new DefaultListModel();
		JLabel regUserLab = new JLabel(RB.getStringResource("RegisteredUsers.txt"));

		_topList = new JList(_listModelTop);
		_topList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The same size serves as the list's minimum and the scroll pane's preferred size, so the
		// pane opens at 370 by 180 pixels.
		Dimension dim = new Dimension(370, 180);
		_topList.setMinimumSize(dim);
		
		JScrollPane topSP = new JScrollPane(_topList);
		topSP.setPreferredSize(dim);
		
		regUserLab.setLabelFor(_topList);

		
		JLabel userGroupLab = new JLabel(RB.getStringResource("SelUserBelongsTheseGroups.txt"));

		_listModelBottom = new DefaultListModel();
		_bottomList = new JList(_listModelBottom);
		_bottomList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Dimension dim2 = new Dimension(370, 154);
		_bottomList.setMinimumSize(dim2);
		
		JScrollPane bottomSP = new JScrollPane(_bottomList);
		bottomSP.setPreferredSize(dim2);
		
		ListSelectionModel rowSM = _topList.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Skips intermediate events while a click or drag is still changing the selection
				// and acts only on the settled selection.
				if (e.getValueIsAdjusting())
				{
					return;
				}

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// With no user selected every per-user button is disabled. With a user selected
				// four are enabled, but removal stays off until a group is chosen in the bottom
				// list.
				if (lsm.isSelectionEmpty())
				{
					_viewUser.setEnabled(false);
					_editUser.setEnabled(false);
					_resetPassword.setEnabled(false);
					_addUserGroup.setEnabled(false);
					_remUserGroup.setEnabled(false);
				}
				else
				{
					_viewUser.setEnabled(true);
					_editUser.setEnabled(true);
					_resetPassword.setEnabled(true);
					_addUserGroup.setEnabled(true);
		
				}

				// Each settled selection change fetches the selected user's groups from the server
				// again.
				UserObj userObj = (UserObj) _topList.getSelectedValue();
				if (userObj != null)
				{
					RefreshAssocList(userObj);
				}
			}
		});
		
		ListSelectionModel rowSM2 = _bottomList.getSelectionModel();
		rowSM2.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if (e.getValueIsAdjusting())
				{
					return;
				}

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// Removal needs both a user and a group selected; a group selection without a
				// selected user leaves the button as it was.
				if (lsm.isSelectionEmpty() == false && _topList.isSelectionEmpty() == false)
				{
					_remUserGroup.setEnabled(true);
				}
				if (lsm.isSelectionEmpty() == true)
				{
					_remUserGroup.setEnabled(false);
				}
			}
		});
		
		_addUser = new JButton(RB.getStringResource("AddUser.txt"));
		_addUser.addActionListener(new UsersButtonListener());
		
		_viewUser = new JButton(RB.getStringResource("ViewUser.txt"));
		_viewUser.addActionListener(new UsersButtonListener());
		_viewUser.setEnabled(false);

		_editUser = new JButton(RB.getStringResource("EditUser.txt"));
		_editUser.addActionListener(new UsersButtonListener());
		_editUser.setEnabled(false);
		
		_resetPassword = new JButton(RB.getStringResource("ResetPassword.txt"));
		_resetPassword.addActionListener(new UsersButtonListener());
		_resetPassword.setEnabled(false);
		
		_addUserGroup = new JButton(RB.getStringResource("AddUsertoGroup.txt"));
		_addUserGroup.setEnabled(false);

		_popup = new JPopupMenu();
		
		// The button opens the group popup at the pointer on press and again on release instead of
		// firing an action; while disabled it shows nothing.
		_addUserGroup.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				if (_addUserGroup.isEnabled() == false)
				{
					return;
				}
				
				_popup.show(e.getComponent(), e.getX(), e.getY());
			}

			public void mouseReleased(MouseEvent e)
			{
				if (_addUserGroup.isEnabled() == false)
				{
					return;
				}
				
				_popup.show(e.getComponent(), e.getX(), e.getY());
			}
		});
		
		_remUserGroup = new JButton(RB.getStringResource("RemoveUserFromGroup.txt"));
		_remUserGroup.setEnabled(false);
		_remUserGroup.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Reads the selected user and group directly; the two selection listeners keep
				// this button disabled unless both lists have a selection.
				UserObj userObj = (UserObj) _topList.getSelectedValue();
				String userID = userObj._userID;
				
				Object selectedAssociation = _bottomList.getSelectedValue();
				AssociatedObj newAssocObj = (AssociatedObj) selectedAssociation;
				String strGroupID = newAssocObj._groupID;
				
				
				/*	For confirmation dialog	*/
				if ((userID.equals("ADMIN") && strGroupID.equals("ADMIN")) || (strGroupID.equals("EVERYONE")))
				{
					JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("userNoRemoveFromGroup.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				}
				else
				{
					int n = JOptionPane.showConfirmDialog(_extPanel, RB.getStringResource("userRemoveGroup.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					// Only OK proceeds. If the server call throws, the handler reports it and the
					// bottom list is not reloaded.
					if (n == JOptionPane.OK_OPTION)
					{
						try 
						{
							_gdwApp.Security_DisassociateUserGroup(userID, strGroupID);
							RefreshAssocList(userObj);
						}
						catch (Exception ex) {ServerExceptionHandler.handleException(ex);}
					}
				}
			}
		});
		
		// Four sub-panels form a two-by-two grid inside _extPanel: the user list and its buttons
		// on top, the group list and its buttons below. A filler row sits beneath them, and
		// _extPanel fills this panel.
		GridBagLayout gblTopL = new GridBagLayout();
		GridBagLayout gblTopR = new GridBagLayout();
		GridBagLayout gblBotL = new GridBagLayout();
		GridBagLayout gblBotR = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		GridBagLayout gblThis = new GridBagLayout();
		topLPanel.setLayout(gblTopL);
		topRPanel.setLayout(gblTopR);
		bottomLPanel.setLayout(gblBotL);
		bottomRPanel.setLayout(gblBotR);
		_extPanel.setLayout(gblExt);
		setLayout(gblThis);
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblTopL.setConstraints(regUserLab, gbc);
		topLPanel.add(regUserLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.insets = new Insets(3, 35, 0, 0);
		gblTopL.setConstraints(_inclDeactivCB, gbc);
		topLPanel.add(_inclDeactivCB);
		
		// The user list's scroll pane spans four cells under the label, and its weights give it
		// the top-left panel's spare space.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.ipadx = 0;
		gbc.gridheight = 4;
		gbc.gridwidth = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gblTopL.setConstraints(topSP, gbc);
		topLPanel.add(topSP);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblBotL.setConstraints(userGroupLab, gbc);
		bottomLPanel.add(userGroupLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridheight = 4;
		gbc.gridwidth = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gblBotL.setConstraints(bottomSP, gbc);
		bottomLPanel.add(bottomSP);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(36, 12, 0, 0);
		gblTopR.setConstraints(_addUser, gbc);
		topRPanel.add(_addUser);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_viewUser, gbc);
		topRPanel.add(_viewUser);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_editUser, gbc);
		topRPanel.add(_editUser);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_resetPassword, gbc);
		topRPanel.add(_resetPassword);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(36, 12, 0, 0);
		gblBotR.setConstraints(_addUserGroup, gbc);
		bottomRPanel.add(_addUserGroup);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 5;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblBotR.setConstraints(_remUserGroup, gbc);
		bottomRPanel.add(_remUserGroup);
		
		// Top Left Panel.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topLPanel, gbc);
		_extPanel.add(topLPanel);
		
		// Top Right Panel.
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topRPanel, gbc);
		_extPanel.add(topRPanel);
		
		// Bottom Left Panel.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(bottomLPanel, gbc);
		_extPanel.add(bottomLPanel);
		
		// Bottom Right Panel.
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(bottomRPanel, gbc);
		_extPanel.add(bottomRPanel);

		// Filler Panel.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Widths and heights of 0 equal GridBagConstraints.REMAINDER, so the filler spans the rest
		// of its row and column. With weights of 1.0 it absorbs extra space and keeps the four
		// panels packed at the top left.
		gbc.gridwidth = 0;
		gbc.gridheight = 0;
		gblExt.setConstraints(fillerPanel, gbc);
		_extPanel.add(fillerPanel);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;		gbc.ipadx = 0;
		gbc.fill = GridBagConstraints.BOTH;		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblThis.setConstraints(_extPanel, gbc);
		add(_extPanel);
	}

	/**
	 * Replaces the top list's contents with rows from Security_JGetUserList, passing
	 * includeDeactive through unchanged. Each row is read as the user ID at index 0 and the full
	 * name at index 1. If the fetch throws, the list stays as it was because clearing happens only
	 * after the call returns.
	 */
	public void RefreshUserList(int includeDeactive)
	{
		try
		{
			String[][] userList = _gdwApp.Security_JGetUserList(" ", includeDeactive);
			if (_listModelTop == null)
			{
				_listModelTop = new DefaultListModel();
			}
			else
			{
				_listModelTop.clear();
			}

			String userID = "";
			String currentUserID = _genomicsApp.getUserID();
			for (int ii=0; ii<userList.length; ++ii)
			{
				userID = userList[ii][0];
				// The ADMIN account is listed only when the logged-in user is ADMIN. For example,
				// a non-ADMIN user receiving rows for ADMIN and two others sees two entries.
				if (userID.equals("ADMIN")== false || currentUserID.equals("ADMIN"))
				{
					// Each UserObj gets its own empty group model, which RefreshAssocList fills
					// once the user is selected.
					UserObj myUserObj = new UserObj(userID, new DefaultListModel(), userList[ii][1]);
					_listModelTop.addElement(myUserObj);
				}
			}
		}
		catch (Exception ex) {ServerExceptionHandler.handleException(ex);}
	}
	
	/**
	 * Loads one user's groups from Security_JGetGroupList into that user's own model and installs
	 * it as the bottom list's model. Both the user's model and the current bottom model are
	 * cleared first, so the old entries are gone even if the server call fails.
	 */
	public void RefreshAssocList(UserObj userObj)
	{
		DefaultListModel assocModel = userObj._listModel;
	
		assocModel.clear();
		((DefaultListModel) _bottomList.getModel()).clear();

		try
		{
			String[][] specGroupList;
			specGroupList = _gdwApp.Security_JGetGroupList(userObj._userID);
			
			// A first row with an empty group ID is taken to mean the user has no groups, and the
			// list stays empty.
			if (specGroupList[0][0].length() > 0)
			{
				// Only add unique elements.
				int size = specGroupList.length;
				for (int jj=0; jj<size; ++jj)
				{
					AssociatedObj newAssociatedObj = new AssociatedObj(specGroupList[jj][0], specGroupList[jj][1]);
					// Rows are deduplicated by group ID through AssociatedObj.equals. Rows G1, G1,
					// G2 give two entries, and the name from the first G1 row is kept.
					if (assocModel.contains(newAssociatedObj) == false)
					{
						assocModel.addElement(newAssociatedObj);
					}
				}
			}
			
			_bottomList.setModel(assocModel);
		}
		catch (Exception ex) {ServerExceptionHandler.handleException(ex);}
	}

	/**
	 * Resets the whole tab. It reloads the users according to the checkbox, rebuilds the group
	 * popup, clears the user selection and the bottom list, and disables every per-user button. If
	 * the group fetch throws, the user list has already been reloaded, but the old popup and the
	 * current selection remain.
	 */
	public void initializeTab()
	{
		if (_inclDeactivCB.isSelected())
		{
			RefreshUserList(1);
		}
		else
		{
			RefreshUserList(0);
		}

		try
		{
			_groupList = _gdwApp.Security_GetAllGroupsList();
			
			_popup.removeAll();
			
			// groupID/groupName
			// add the group to the popupmenu.
			int size = _groupList.length;
			for (int kk=0; kk<size; ++kk)
			{
				// The item shows only the group name. The click handler takes the group ID from
				// the row that built its own item.
				final int itemIndex = kk;
				_menuItem = new JMenuItem(_groupList[kk][1]);
				_popup.add(_menuItem);
				_menuItem.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						String strGroupID = _groupList[itemIndex][0];
						
						// Uses whichever user is selected at click time; the popup only opens
						// while the add button is enabled, and that requires a selected user.
						UserObj userObj = (UserObj) _topList.getSelectedValue();
						String userID = userObj._userID;
						
						try 
						{
							_gdwApp.Security_JAssociateUserGroup(userID, strGroupID);
							// Reloading after the server call shows the new membership; a group
							// the server returns twice still appears once.
							RefreshAssocList(userObj);
						}
						catch (Exception ex) {ServerExceptionHandler.handleException(ex);}
					}
				});
			}
			
			// Clearing the selection fires the top listener only when something was selected, so
			// the buttons are also disabled explicitly below.
			_topList.clearSelection();
			// The bottom list's current model may be the last selected user's own model, so
			// clearing it also empties that user's cached groups.
			DefaultListModel dlm = (DefaultListModel)_bottomList.getModel();
			dlm.clear();
			_editUser.setEnabled(false);
			_viewUser.setEnabled(false);
			_resetPassword.setEnabled(false);
			_addUserGroup.setEnabled(false);
			_remUserGroup.setEnabled(false);
		}
		catch (Exception ex) {ServerExceptionHandler.handleException(ex);}

	}
	
	/**
	 * Entry of the top list, holding the user ID, the full name shown by toString, and the model
	 * that holds this user's groups. Each RefreshUserList call creates these objects afresh.
	 */
	private class UserObj
	{
		String	_userID;
		String	_fullName;
		DefaultListModel	_listModel;
		
		public UserObj(String userID, DefaultListModel associatedListModel, String fullName)
		{
			_userID = userID;
			_listModel = associatedListModel;
			_fullName = fullName;
		}
		
		public String toString()
		{
			return _fullName;
		}
	
	}

	/**
	 * Group entry of the bottom list, shown by its name. Equality and hash use only the group ID,
	 * and DefaultListModel.contains depends on that when RefreshAssocList drops duplicates.
	 */
	private class AssociatedObj
	{
		String	_groupID;
		String	_groupName;
		
		public AssociatedObj(String groupID, String groupName)
		{
			_groupID = groupID;
			_groupName = groupName;
		}
		
		public String toString()
		{
			return _groupName;
		}
		
		public boolean equals(Object o)
		{
			return (o instanceof AssociatedObj) && _groupID.equals(((AssociatedObj) o)._groupID);
		}
		
		public int hashCode()
		{
			return _groupID.hashCode();
		}
	}
	
	/**
	 * Each button gets its own instance, and each instance branches on the event source. View,
	 * edit and reset are enabled only while a user is selected, so the index read first points
	 * into _listModelTop for those branches. Add, edit and reset reload the tab through
	 * initializeTab only when their dialog returns OK; viewing reloads nothing.
	 */
	private class UsersButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int index = _topList.getSelectedIndex();

			if (e.getSource() == _addUser)
			{
				// Register a User
				
				AddNewUserDlg dlg = new AddNewUserDlg(RB.getStringResource("RegANewUser.txt"), "window_registernewuser");
				dlg.setVisible(true);
				// Only a return value of OK reloads the users, the groups menu and the button
				// states.
				if (dlg.getReturnValue() == GuiFrameworkConsts.OK)
				{
					initializeTab();
				}
			}
			else if (e.getSource() == _viewUser)
			{
				// Access user.
				
				UserObj userObj = (UserObj) _listModelTop.elementAt(index);
				ViewEditUserDlg dlg = new ViewEditUserDlg(RB.getStringResource("ViewAUser.txt"), userObj._userID, false, _genomicsApp);
				dlg.setVisible(true);
			}
			else if (e.getSource() == _editUser)
			{
				// Edit user.
				UserObj userObj = (UserObj) _listModelTop.elementAt(index);
				String selectedUserID = userObj._userID;
				
				// The ADMIN account cannot be edited here; a warning is shown instead of the
				// dialog.
				if (selectedUserID.equals("ADMIN"))
				{
					JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("noEditAdminUser.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				}
				else
				{
					ViewEditUserDlg dlg = new ViewEditUserDlg(RB.getStringResource("EditAUser.txt"), selectedUserID, true, _genomicsApp);
					dlg.setVisible(true);
					if (dlg.getReturnValue() == GuiFrameworkConsts.OK)
					{
						initializeTab();
					}
				}
			}
			else if (e.getSource() == _resetPassword)
			{
				// Reset User's Password.
				
				UserObj userObj = (UserObj) _listModelTop.elementAt(index);
				ResetUserPasswordDlg dlg = new ResetUserPasswordDlg(RB.getStringResource("ResetPassword.txt"), 
						userObj._userID);
				dlg.setVisible(true);
				if (dlg.getReturnValue() == GuiFrameworkConsts.OK)
				{
					initializeTab();
				}
			}
		}
	}
}
