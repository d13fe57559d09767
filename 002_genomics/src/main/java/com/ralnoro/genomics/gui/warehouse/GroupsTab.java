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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tab for managing security groups. The top list holds the groups and the bottom list holds the
 * users of the selected group. Group buttons act on the top selection, and Remove also needs a
 * bottom selection.
 */
public class GroupsTab extends JPanel
	implements GuiConsts
								{

	private JButton _addGroup;
	private JButton _viewGroup;
	private JButton _editGroup;
	private JButton _delGroup;
	private JButton _addUserGroup;
	private JButton _remUserGroup;
	/**
	 * Initial bottom model. Once a group is loaded, the bottom list shows that group's own model
	 * instead.
	 */
	private DefaultListModel _listModelTop;
	private DefaultListModel _listModelBottom;
	private JList _topList;
	private JList _bottomList;
	private JPopupMenu _popup;
	/**
	 * Rows of the last user list fetched in initializeTab, read by the popup item handlers.
	 */
	private String[][] _userList = null;
	private JMenuItem _menuItem;
	private JPanel _extPanel;
	private GDWApplicationInterface _gdwApp = null;
	private GenomicsApp _genomicsApp = null;
	private String _currentUserID = "";

	/**
	 * Builds the layout only. The lists stay empty until initializeTab is called.
	 */
	public GroupsTab() {
		_genomicsApp = GenomicsApp.getInstance();
		_gdwApp = _genomicsApp.getgdwApp();
		_currentUserID = _genomicsApp.getUserID();
		
		// Create containers
		JPanel topLPanel = new JPanel();
		JPanel topRPanel = new JPanel();
		JPanel bottomLPanel = new JPanel();
		JPanel bottomRPanel = new JPanel();
		JPanel fillerPanel = new JPanel();

		// Create the outer panel holding all sub panels
		_extPanel = new JPanel();

		// Create a DefaultListModel for the top group list
		_listModelTop = new DefaultListModel();

		// Create a label for the top group list and a List for the model
		JLabel regGroupLab = new JLabel(RB.getStringResource("RegisteredGroups.txt"));
		_topList = new JList(_listModelTop);
		// Single selection is required, because every handler reads only getSelectedValue or
		// getSelectedIndex.
		_topList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		Dimension dim = new Dimension(370, 180);
		_topList.setMinimumSize(dim);

		JScrollPane topSP = new JScrollPane(_topList);
		topSP.setPreferredSize(dim);
		regGroupLab.setLabelFor(_topList);

		// Add support for list selection
		ListSelectionModel rowSM = _topList.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignore extra messages.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();

				/** Set visual elements based on selection **/
				// if user deselects, disable all buttons
				if (lsm.isSelectionEmpty()) {
					_viewGroup.setEnabled(false);
					_editGroup.setEnabled(false);
					_delGroup.setEnabled(false);
					_addUserGroup.setEnabled(false);
					_remUserGroup.setEnabled(false);
				}
				// make same buttons active once a selection is made
				else {
					_viewGroup.setEnabled(true);
					_editGroup.setEnabled(true);
					_delGroup.setEnabled(true);
					// Remove stays off here; it is enabled only by a selection in the bottom list.
					_addUserGroup.setEnabled(true);
				}
					
				// Get the Group Obj
				GroupObj groupObj = (GroupObj) _topList.getSelectedValue();
				// Deselecting fires this listener with no selected value, so the user list is
				// reloaded only when a group is actually selected.
				if (groupObj != null)
					RefreshAssocList(groupObj);
			}
		});

		// Create a label for the bottom group list and another List for the last model
		JLabel groupUserLab = new JLabel(RB.getStringResource("SelectedGroupsContainTheseUsers.txt"));
		_listModelBottom = new DefaultListModel();
		_bottomList = new JList(_listModelBottom);
		_bottomList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Dimension dim2 = new Dimension(370, 154);
		_bottomList.setMinimumSize(dim2);
		JScrollPane bottomSP = new JScrollPane(_bottomList);
		bottomSP.setPreferredSize(dim2);
		groupUserLab.setLabelFor(_bottomList);

		// Add support for list selection
		ListSelectionModel rowSM2 = _bottomList.getSelectionModel();
		rowSM2.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignore extra messages.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// if user deselects, disable button
				if (lsm.isSelectionEmpty()) {
					_remUserGroup.setEnabled(false);
				}
				// make the button active once a selection is made
				else if (!_topList.isSelectionEmpty()) {
					_remUserGroup.setEnabled(true);
				}
			}
		});

		// Create group button action listener
		GroupActionListener myGroupActionListener = new GroupActionListener();

		// Create buttons for adding/deleting groups
		_addGroup = new JButton(RB.getStringResource("AddGroup.txt"));
		_addGroup.addActionListener(myGroupActionListener);

		_viewGroup = new JButton(RB.getStringResource("ViewGroup.txt"));
		_viewGroup.addActionListener(myGroupActionListener);
		_viewGroup.setEnabled(false);

		_editGroup = new JButton(RB.getStringResource("EditGroup.txt"));
		_editGroup.addActionListener(myGroupActionListener);
		_editGroup.setEnabled(false);

		_delGroup = new JButton(RB.getStringResource("DeleteGroup.txt"));
		_delGroup.addActionListener(myGroupActionListener);
		_delGroup.setEnabled(false);

		_addUserGroup = new JButton(RB.getStringResource("AddUsertoGroup.txt"));
		_addUserGroup.setEnabled(false);

		_popup = new JPopupMenu();
		// This button has no action listener. It works only through the popup, which opens on
		// mouse press or release.
		_addUserGroup.addMouseListener(new PopupListener(_popup));

		_remUserGroup = new JButton(RB.getStringResource("RemoveUserFromGroup.txt"));
		_remUserGroup.setEnabled(false);
		_remUserGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				/** Get selected group **/
				GroupObj groupObj = (GroupObj) _topList.getSelectedValue();
				String strGroupID = groupObj._groupID;

				/** Call server **/
				// grab the associated user
				Object selectedAssociation = _bottomList.getSelectedValue();
				UsersObject newAssocObj = (UsersObject) selectedAssociation;
				String userID = newAssocObj._userID;

				// The ADMIN user cannot leave the ADMIN group, and nobody can leave EVERYONE. The
				// check runs before the confirm dialog, so no server call is made for these cases.
				if ((userID.equals("ADMIN") && strGroupID.equals("ADMIN")) || strGroupID.equals("EVERYONE")) {
					JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("userNoRemoveFromGroup.txt"),
							RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				} else {
					int n = JOptionPane.showConfirmDialog(_extPanel,
							RB.getStringResource("userRemoveGroup.txt"), // textstring
							RB.getStringResource("warningDialog.Title.txt"), // titlestring
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

					// The dialog offers OK/Cancel, but OK_OPTION and YES_OPTION are both 0 in
					// JOptionPane, so this test matches OK.
					if (n == JOptionPane.YES_OPTION) {
						try {
							// The member list below is reloaded whether or not this server call
							// succeeded.
							_gdwApp.Security_DisassociateUserGroup(userID, strGroupID);
						} catch (Exception ex) {
							ServerExceptionHandler.handleException(ex);
						}

						/** Refresh the assoc model **/
						RefreshAssocList(groupObj);

					}
				}
			}
		});

		// Create layout managers
		GridBagLayout gblTopL = new GridBagLayout();
		GridBagLayout gblTopR = new GridBagLayout();
		GridBagLayout gblBotL = new GridBagLayout();
		GridBagLayout gblBotR = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		GridBagLayout gblThis = new GridBagLayout();

		// Assign layout managers
		topLPanel.setLayout(gblTopL);
		topRPanel.setLayout(gblTopR);
		bottomLPanel.setLayout(gblBotL);
		bottomRPanel.setLayout(gblBotR);
		_extPanel.setLayout(gblExt);
		setLayout(gblThis);

		// Add these components to the left top panel
		// topLPanel
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblTopL.setConstraints(regGroupLab, gbc);
		topLPanel.add(regGroupLab);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridheight = 4;
		gbc.gridwidth = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gblTopL.setConstraints(topSP, gbc);
		topLPanel.add(topSP);

		// bottomLPanel
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gblBotL.setConstraints(groupUserLab, gbc);
		bottomLPanel.add(groupUserLab);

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

		// topRPanel
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(36, 12, 0, 0);
		gblTopR.setConstraints(_addGroup, gbc);
		topRPanel.add(_addGroup);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_viewGroup, gbc);
		topRPanel.add(_viewGroup);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_editGroup, gbc);
		topRPanel.add(_editGroup);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gblTopR.setConstraints(_delGroup, gbc);
		topRPanel.add(_delGroup);

		// bottomRPanel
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

		// Panels
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topLPanel, gbc);
		_extPanel.add(topLPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topRPanel, gbc);
		_extPanel.add(topRPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(bottomLPanel, gbc);
		_extPanel.add(bottomLPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.ipadx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(bottomRPanel, gbc);
		_extPanel.add(bottomRPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gblExt.setConstraints(fillerPanel, gbc);
		_extPanel.add(fillerPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.ipadx = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblThis.setConstraints(_extPanel, gbc);
		add(_extPanel);

	}

	/**
	 * Rebuilds the top list from the server. Column 0 of each row is the group ID and column 1 is
	 * the text shown. The server call comes before the clear, so on failure the old entries stay.
	 */
	private void RefreshGroupList() {
		try {
			/** Clean up **/
			// Generate list of all groups
			String[][] groupList = _gdwApp.Security_GetAllGroupsList();

			if (_listModelTop == null)
				_listModelTop = new DefaultListModel();
			else
				_listModelTop.clear();

			// Parse this list into DefaultListModel
			int size = groupList.length;
			for (int ii = 0; ii < size; ii++) {
				String groupDesc = groupList[ii][1];
				// Construct the new Group Obj
				GroupObj myGroupObj = new GroupObj(groupList[ii][0], new DefaultListModel(), groupDesc);
				_listModelTop.addElement(myGroupObj);
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}

	/**
	 * Reloads the members of one group into that group's own model and shows it in the bottom
	 * list. Column 0 of each row is the user ID and column 1 is the user name. Both models are
	 * cleared and the group's model is attached before the server call, so on failure the bottom
	 * list is left empty.
	 */
	public void RefreshAssocList(GroupObj groupObj) {
		// local vars
		String[][] specUserList = null;
		String strGroupID = groupObj._groupID;

		// get the current users in this group
		DefaultListModel usersModel = groupObj._listModel;
		usersModel.clear();
		_bottomList.setModel(usersModel);

		_listModelBottom.clear();

		// parse through the user String Arrays, creating UsersObjects as you go
		int size = 0;
		String userID = "";
		try {
			specUserList = _gdwApp.Security_JGetUserList(strGroupID, 0.0d);
			size = specUserList.length;
			for (int jj = 0; jj < size; jj++) {
				userID = specUserList[jj][0];
				// An empty user ID ends the list; any rows after it are ignored.
				if (userID.equals("")) {
					break;
				}
				else
				// only the ADMIN user may see the ADMIN account
				if ((!userID.equals("ADMIN")) || (_currentUserID.equals("ADMIN"))) {

					// create a new Users Object and store it for reference
					UsersObject newUsersObject = new UsersObject(specUserList[jj][0], specUserList[jj][1]);
					if (!usersModel.contains(newUsersObject)) {
						usersModel.addElement(newUsersObject);
					}
				}
			}

			// set the model for the bottom group list
			_bottomList.setModel(usersModel);

		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

	}

	/**
	 * Reloads groups and rebuilds the add-user popup, then resets all selection state. The add,
	 * edit and delete actions call it after a change so that the lists match the server.
	 */
	public void initializeTab() {
		// Refresh the group list and rebuild the users popup menu
		/** Clean up **/
		RefreshGroupList();

		/** Update Users nodes in popup menu **/
		try {
			_userList = _gdwApp.Security_JGetUserList("", 0.0d);
			// The old menu items are dropped first, so calling this again does not duplicate users
			// in the popup.
			_popup.removeAll();
			int size = _userList.length;
			for (int kk=0; kk<size; kk++) {
				if ((_userList[kk][0].equals("ADMIN")) && (!_currentUserID.equals("ADMIN"))) {
					// skip adding admin to users popup for non admin user
				}
				else {
					// Menu items are labelled by user name, and the click handler takes the ID
					// from the row that built its own item.
					final int itemIndex = kk;
					_menuItem = new JMenuItem(_userList[kk][1]);
					_popup.add(_menuItem);
					_menuItem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							/** Get selected user **/
							String strUserID = _userList[itemIndex][0];

							/** Get selected group **/
							GroupObj groupObj = (GroupObj) _topList.getSelectedValue();
							String strGroupID = groupObj._groupID;

							/** Call server **/
							try {
								_gdwApp.Security_JAssociateUserGroup(strUserID, strGroupID);
							} catch (Exception ex) {
								ServerExceptionHandler.handleException(ex);
							}

							/** Refresh the assoc model **/
							RefreshAssocList(groupObj);
						}
					});
				}
			}

			/* turn everything off/reinit if no new group is chosen */
			_topList.clearSelection();
			// Every model this list is given is a DefaultListModel, so the cast holds. Clearing it
			// empties whichever group's list was last shown.
			ListModel lm = _bottomList.getModel();
			DefaultListModel dlm = (DefaultListModel) lm;
			dlm.clear();

			// The buttons are also disabled directly, because clearSelection fires no event when
			// nothing was selected.
			_viewGroup.setEnabled(false);
			_editGroup.setEnabled(false);
			_delGroup.setEnabled(false);
			_addUserGroup.setEnabled(false);
			_remUserGroup.setEnabled(false);

		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

	}

	// INNER CLASSES \\

	// Inner class for group buttons action listener
	private class GroupActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// View, edit and delete are enabled only while a group is selected, so the index is
			// valid for those branches.
			int index = _topList.getSelectedIndex();
			// ADD NEW GROUP
			if (e.getSource() == _addGroup) {
				AddNewGroupDlg dlg = new AddNewGroupDlg(RB.getStringResource("RegisterANewGroup.txt"), _genomicsApp);
				// show the dialog
				dlg.setVisible(true);
				// Only a return value of OK reloads the tab; any other value leaves the lists as
				// they are.
				if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
					initializeTab();
				}

			}
			// VIEW GROUP
			else if (e.getSource() == _viewGroup) {
				GroupObj groupObj = (GroupObj) (_listModelTop.elementAt(index));
				ViewEditGroupDlg dlg = new ViewEditGroupDlg(RB.getStringResource("ViewAGroup.txt"), groupObj._groupID, false, _genomicsApp);
				// show the dialog
				dlg.setVisible(true);
			}
			// EDIT SELECTED GROUP
			else if (e.getSource() == _editGroup) {
				GroupObj groupObj = (GroupObj) (_listModelTop.elementAt(index));
				String selectedGroup = groupObj._groupID;
				// The ADMIN and EVERYONE groups cannot be edited or deleted, and the same check
				// guards delete below.
				if ((selectedGroup.equals("ADMIN")) || (selectedGroup.equals("EVERYONE"))) {
					JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("noEditSystemGroup.txt"),
							RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				} else {
					ViewEditGroupDlg dlg = new ViewEditGroupDlg(RB.getStringResource("EditAGroup.txt"), selectedGroup, true, _genomicsApp);
					// show the dialog
					dlg.setVisible(true);
					if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
						initializeTab();
					}
				}

			}
			// DELETE SELECTED GROUP
			else if (e.getSource() == _delGroup) {
				GroupObj tmpGroupObj = (GroupObj) (_listModelTop.elementAt(index));
				String selectedGroup = tmpGroupObj._groupID;
				if ((selectedGroup.equals("ADMIN")) || (selectedGroup.equals("EVERYONE"))) {
					JOptionPane.showMessageDialog(_extPanel, RB.getStringResource("noDeleteSystemGroup.txt"),
							RB.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
				} else {
					int n = JOptionPane.showConfirmDialog(_extPanel,
							RB.getStringResource("group.warnOnDelete.txt"), // textstring
							RB.getStringResource("warningDialog.Title.txt"), // titlestring
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

					if (n == JOptionPane.YES_OPTION) {
						try {
							// initializeTab runs only if the delete call did not throw.
							_gdwApp.Security_DeleteGroup(selectedGroup);
							// refresh the group panel
							initializeTab();
						} catch (Exception ex) {
							ServerExceptionHandler.handleException(ex);
						}
					}
				}
			}
		}
	}
		
	// _listModelTop
	private class GroupObj {
		String _groupID;
		String _groupDesc;
		DefaultListModel _listModel;

		public GroupObj(String strGroupID, DefaultListModel associatedListModel, String strGroupDesc) {
			_groupID = strGroupID;
			_listModel = associatedListModel;
			_groupDesc = strGroupDesc;
		}

		/**
		 * JList renders entries with toString, so the description is shown while _groupID stays
		 * hidden.
		 */
		public String toString() {
			return _groupDesc;
		}
	}

	// _bottomList
	private class UsersObject {
		String _userID;
		String _userName;

		public UsersObject(String userID, String userName) {
			_userID = userID;
			_userName = userName;
		}

		/**
		 * The list shows the user name; _userID is what gets sent to the server.
		 */
		public String toString() {
			return _userName;
		}

		public boolean equals(Object o) {
			return (o instanceof UsersObject) && _userID.equals(((UsersObject) o)._userID);
		}

		public int hashCode() {
			return _userID.hashCode();
		}
	}

	// Store popup menu for users
	private class PopupListener extends MouseAdapter {
		JPopupMenu popup;

		PopupListener(JPopupMenu thisPopup) {
			popup = thisPopup;
		}

		public void mousePressed(MouseEvent e) {
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e) {
			// A disabled JButton still receives mouse events, so without this check the popup
			// would open with no group selected.
			if (!_addUserGroup.isEnabled()) {
					return;
			}
			// isPopupTrigger is not checked, so any mouse button opens the menu.
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}
		
		
	}	// class GroupsTab
