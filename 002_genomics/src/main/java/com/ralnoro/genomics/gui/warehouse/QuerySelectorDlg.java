/*
 * Modal dialog that lets the user pick a saved warehouse query to open, or name one to save, using
 * the warehouse application interface for all server calls. The constructor builds an optional
 * object-type combo, a user list, a query list and a name field, then calls initDlg to fill the
 * users. Selecting a user runs RefreshQueryList, which fetches that user's queries filtered by an
 * "FF"/"OS" kind and an object-type code. Selecting a query copies its name into the field. The
 * extra button routes to handleSave or handleOpen, and the OK button, relabelled as delete,
 * removes the selected query. Opening writes the saved criteria back into the owning
 * SearchAdvancedDialog, while saving sends _qArray to the server as a new or replacing query.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This dialog displays a list of users and a list of queries and allows
 * the user to open, save, or delete the query.
 */
public class QuerySelectorDlg extends GDialog implements GuiConsts {
	/**
	 * When true, queries are listed, added and replaced with the "OS" kind and an object-type
	 * code; when false, the "FF" kind with a blank type code is used.
	 */
	private boolean _specObjOrCateg;
	private DefaultListModel _userListModel;
	private DefaultListModel _queryListModel;
	private JButton _delete;
	private JButton _openORsave;
	private JComboBox _objTypeCB;
	private JLabel _objTypeLabel;
	private JList _userList;
	private JList _queryList;
	private JPanel _fillerPanel;
	private JTextField _queryTF;
	private String _strOpenORsave;
	private String _currentUserID;
	/**
	 * Criteria rows whose column 1 holds the values: replaceQuery sends rows 0 and 1 for "OS" and
	 * rows 0 to 7 for "FF", and the constructor matches row 1 against object-type codes.
	 */
	private String _qArray[][]; // holds all the criteria for this query

	private SearchAdvancedDialog _searchDlg;
	
	private Cursor _hourCursor;
	private Cursor _defaultCursor = null;

	private GDWApplicationInterface _gdwApp = null;

	/**
	 * Constructor
	 * 
		@param openORsave - QuerySelectorDlg has two different types of usage:
			            OPEN: to select a query to open
			            SAVE: to enter the name of a query to save
		@param qArray - the criteria of the current query
		@param specObjOrCateg - (see info about these in the constructor for SearchAdvancedDialog).
		@param searchDlg - reference to the owning dialog
		@param genomicsApp - reference to the main application
	 */
	public QuerySelectorDlg(String openORsave, String qArray[][],
			boolean specObjOrCateg, SearchAdvancedDialog searchDlg, GenomicsApp genomicsApp) {
		// Modal dialog; the localized title comes from the resource bundle.
		super(RB.getStringResource("qsQuerySelector"), true, genomicsApp, "window_queryselector");

		_gdwApp = genomicsApp.getgdwApp();

		_hourCursor = genomicsApp.getHourglassCursor();
		_defaultCursor = genomicsApp.getDefaultCursor();
		
		_specObjOrCateg = specObjOrCateg;

		JPanel extPanel = this.getMainPanel();
		JPanel topPanel = new JPanel();
		_fillerPanel = new JPanel();

		_strOpenORsave = openORsave; // "OPEN" or "SAVE"
		_qArray = qArray;
		_searchDlg = searchDlg;
		_currentUserID = genomicsApp.getUserID();

		try {

			_objTypeCB = new JComboBox();
			_objTypeCB.setVisible(false);

			_objTypeLabel = new JLabel(RB.getStringResource("qsObjectType"));
			_objTypeLabel.setVisible(false);
			_objTypeLabel.setLabelFor(_objTypeCB);

			// The combo is filled and shown only for "OS" queries in OPEN mode, which is also the
			// only case where RefreshQueryList reads it.
			if (_specObjOrCateg && _strOpenORsave.equalsIgnoreCase("OPEN")) {
				String objTypeArray[][] = null;

				objTypeArray = _gdwApp.PMR_JGetObjectTypes("");

				_objTypeCB.setVisible(true);
				_objTypeLabel.setVisible(true);
				// A blank first entry shifts every real type down by one, so combo index = array
				// index + 1.
				ObjectTypeInfo myObjectTypeInfo = new ObjectTypeInfo("", "");
				_objTypeCB.addItem(myObjectTypeInfo);
				for (int kk = 0; kk < objTypeArray.length; kk++) {
					myObjectTypeInfo = new ObjectTypeInfo(objTypeArray[kk][0],
							objTypeArray[kk][1]);
					_objTypeCB.addItem(myObjectTypeInfo);
				}

				// does the objectType of the query (1st time installed, or
				// 2nd, or 3rd...) equal the objectType selected in the main
				// advanced search gui?
				// if so, make it the default selection...
				int set = -99;
				// Without a break the last matching type wins; for example a match at
				// objTypeArray[2] gives set 3, and no match leaves -99, which selects the blank
				// entry.
				int size = objTypeArray.length;
				for (int kk = 0; kk < size; kk++) {
					if (_qArray[1][1].equals(objTypeArray[kk][1])) {
						set = kk + 1;
					}
				}
				if (set == -99) {
					_objTypeCB.setSelectedIndex(0);
				} else {
					_objTypeCB.setSelectedIndex(set);
				}

			}

			// Registered only after the initial selection, because adding items and selecting one
			// fire action events, and at that point _userList does not exist yet; it assumes a
			// user is selected when the type changes.
			_objTypeCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Object selectedUser = _userList.getSelectedValue();
					UserObj curUserObj = (UserObj) selectedUser;
					String userID = curUserObj._userID;
					RefreshQueryList(userID);
					_queryTF.setText("");
					_delete.setEnabled(false);
				}
			});

			// list of users
			JLabel userLabel = new JLabel(RB.getStringResource("qsUsers"));
			_userListModel = new DefaultListModel();
			_userList = new JList(_userListModel);
			_userList.setMinimumSize(new Dimension(150, 150));
			JScrollPane userScrollPane = new JScrollPane(_userList);
			userScrollPane.setPreferredSize(new Dimension(150, 150));
			userLabel.setLabelFor(_userList);

			// list of queries
			JLabel queryLabel = new JLabel(RB.getStringResource("qsQueries"));
			_queryList = new JList();
			_queryListModel = new DefaultListModel();
			_queryList.setModel(_queryListModel);
			_queryList.setMinimumSize(new Dimension(250, 150));
			JScrollPane queryScrollPane = new JScrollPane(_queryList);
			queryScrollPane.setPreferredSize(new Dimension(250, 150));
			queryLabel.setLabelFor(_queryList);

			// text field for query name
			JLabel nameLabel = new JLabel(RB.getStringResource("qsQueryName"));
			// The name field accepts at most 60 characters through LimitedDocument.
			_queryTF = new JTextField(37);
			LimitedDocument ld1 = new LimitedDocument(60);
			_queryTF.setDocument(ld1);
			// The listener goes on the new document after setDocument, because a listener on the
			// replaced document would never fire.
			_queryTF.getDocument().addDocumentListener(
					new MyDocumentListener());
			nameLabel.setLabelFor(_queryTF);

			// open button
			_openORsave = getExtraButton();
			_openORsave.setVisible(true);
			// In OPEN mode the field is read-only, so its text only ever comes from a selected
			// query.
			if (_strOpenORsave.equals("OPEN")) {
				_openORsave.setText(RB.getStringResource("qsOpen.txt"));
				_queryTF.setEditable(false);
			} else if (_strOpenORsave.equals("SAVE")) {
				_openORsave.setText(RB.getStringResource("qsSave.txt"));
			}

			// delete button
			_delete = getOKButton();
			_delete.setText(RB.getStringResource("qsDelete"));

			// code for when a User is selected
			ListSelectionModel rowSM = _userList.getSelectionModel();
			// Adjusting events are skipped so the query list is fetched once per finished
			// selection; clearing the name also disables the open/save button through the document
			// listener.
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (e.getValueIsAdjusting())
						return;
					Object selectedUser = _userList.getSelectedValue();
					UserObj curUserObj = (UserObj) selectedUser;
					String userID = curUserObj._userID;

					RefreshQueryList(userID);
					_delete.setEnabled(false);
					_openORsave.setEnabled(false);
					_queryTF.setText("");

				}
			});

			// code for when a query is selected
			ListSelectionModel qSM = _queryList.getSelectionModel();
			// An empty selection, as when the list is cleared, leaves the buttons as they are.
			// Delete is enabled only for the logged-in user's own queries, and setting the name
			// also enables open/save through the document listener.
			qSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (e.getValueIsAdjusting())
						return;
					ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					if (!lsm.isSelectionEmpty()) {
						_openORsave.setEnabled(true);
						Object selectedUser = _userList.getSelectedValue();
						UserObj curUserObj = (UserObj) selectedUser;
						String userID = curUserObj._userID;
						if (_currentUserID.equals(userID)) {
							_delete.setEnabled(true);
						}
						Object selectedQuery = _queryList.getSelectedValue();
						QueryObj curQueryObj = (QueryObj) selectedQuery;
						String queryName = curQueryObj._queryName;
						_queryTF.setText(queryName);
					}
				}
			});

			// GUI layout stuff
			GridBagLayout gbl = new GridBagLayout();
			GridBagLayout gblExt = new GridBagLayout();
			topPanel.setLayout(gbl);
			extPanel.setLayout(gblExt);
			GridBagConstraints gbc = new GridBagConstraints();

			// object type
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.gridwidth = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12, 12, 0, 0); // top, left, bottom, right
													// (T, L, B, R)
			gbl.setConstraints(_objTypeLabel, gbc);
			topPanel.add(_objTypeLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.gridwidth = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 12, 0, 0); // top, left, bottom, right
													// (T, L, B, R)
			gbl.setConstraints(_objTypeCB, gbc);
			topPanel.add(_objTypeCB);

			// users
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12, 12, 0, 0); // top, left, bottom, right
			gbl.setConstraints(userLabel, gbc);
			topPanel.add(userLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.gridheight = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(1, 12, 0, 0); // top, left, bottom, right
			gbl.setConstraints(userScrollPane, gbc);
			topPanel.add(userScrollPane);

			// queries
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12, 8, 0, 0); // top, left, bottom, right
			gbl.setConstraints(queryLabel, gbc);
			topPanel.add(queryLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 3;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.gridheight = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(1, 8, 0, 0); // top, left, bottom, right
			gbl.setConstraints(queryScrollPane, gbc);
			topPanel.add(queryScrollPane);

			// query name
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 5;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12, 12, 0, 0); // top, left, bottom, right
			gbl.setConstraints(nameLabel, gbc);
			topPanel.add(nameLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 6;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.gridwidth = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(1, 12, 0, 0); // top, left, bottom, right
			gbl.setConstraints(_queryTF, gbc);
			topPanel.add(_queryTF);

			// add the queries panel to the external panel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.ipadx = 0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblExt.setConstraints(topPanel, gbc);
			extPanel.add(topPanel);

			// add the filler panel to the external panel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.gridheight = GridBagConstraints.REMAINDER;
			gblExt.setConstraints(_fillerPanel, gbc);
			extPanel.add(_fillerPanel);

			// call method to initialize the dialog
			initDlg();

		} catch (Exception e) {
			// Any failure, including server calls, is reported here and may leave the dialog
			// partly built.
			ServerExceptionHandler.handleException(e, RB.class);
		}
	}

	// method to initialize dialog and populate both lists
	private void initDlg() {

		try {

			String userArray[][];
			int set;

			userArray = _gdwApp.Security_JGetUserList("", 0.0);

			// Clearing first keeps repeated calls from duplicating entries.
			_userListModel.clear();

			set = -99;
			int size = userArray.length;
			for (int kk = 0; kk < size; kk++) {
				String userID = userArray[kk][0];
				// An empty user ID ends the data, and the rows after it are ignored.
				if ("".equals(userID)) {
					break;
				}
				String userName = userArray[kk][1];
				if (_currentUserID.equals(userID)) {
					// In OPEN mode every row is added, so this array index is also the list index.
					set = kk;
				}
				UserObj myUserObj = new UserObj(userID, userName);
				// display the default user always
				if (_currentUserID.equals(userID)) {
					_userListModel.addElement(myUserObj);
				} else if (_strOpenORsave.equals("OPEN")) {
					_userListModel.addElement(myUserObj);
				}
			}

			if (_strOpenORsave.equals("OPEN")) {
				_userList.setSelectedIndex(set);
			} else {
				_userList.setSelectedIndex(0);
			}

			// The buttons are disabled after the selection listener has run, so the dialog always
			// starts with both off.
			_openORsave.setEnabled(false);
			_delete.setEnabled(false);

		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex, RB.class);
		}
	}

	/**
	 * Without a selected query the ID stays -99; SAVE matches by name instead. In OPEN mode the
	 * dialog is hidden once handleOpen returns, whatever its outcome.
	 */
	protected void onExtra() {
		Object selQuery = _queryList.getSelectedValue();
		QueryObj selQueryObj = null;
		double queryID = -99.;
		if (selQuery != null) {
			selQueryObj = (QueryObj) selQuery;
			queryID = selQueryObj._queryID;
		}
		if (_strOpenORsave.equals("SAVE")) {
			handleSave(queryID);
		} else if (_strOpenORsave.equals("OPEN")) {
			handleOpen(queryID);
		}
		// handleSave decides for itself whether the dialog stays open
		if (!_strOpenORsave.equals("SAVE")) {
			setVisible(false);
		}
	}

	/**
	 * Deletes the selected query after confirmation. A result of 0 is OK_OPTION. The list is
	 * reloaded for the logged-in user, since delete is enabled only while that user's list is
	 * shown. The cursor is restored on both the success and the failure path.
	 */
	protected void onOK() {
		Object selQuery = _queryList.getSelectedValue();
		QueryObj selQueryObj = null;
		double queryID = -99.;
		if (selQuery != null) {
			selQueryObj = (QueryObj) selQuery;
			queryID = selQueryObj._queryID;
		}
		int n = JOptionPane.showConfirmDialog(_fillerPanel,
				RB.getStringResource("query.warnOnDelete.txt"),
				RB.getStringResource("warningDialog.Title.txt"),
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if (n == 0) {
			this.setCursor(_hourCursor);
			try {
				_gdwApp.PMR_DeleteQuery(queryID);
				RefreshQueryList(_currentUserID);
				_delete.setEnabled(false);
				_queryTF.setText("");
				this.setCursor(_defaultCursor);
			} catch (Exception ex) {
				this.setCursor(_defaultCursor);
				ServerExceptionHandler.handleException(ex, RB.class);
			}
		}
	}

	// save button clicked. either update an existing query if that's what the
	// user wants to do,
	// or add a new query
	private void handleSave(double queryID) {
		String namesInList = "", strQueryName = "";
		int jj, numInList = -999;
		String strObjType = "", ffORos = "";

		strQueryName = _queryTF.getText();
		if (strQueryName.equals("")) {
			_queryTF.requestFocus();
		} else {
			this.setCursor(_hourCursor);
			// is the name in the list already?
			boolean inList = false;
			namesInList = "";
			numInList = -999;
			ffORos = "FF";
			strObjType = " ";
			// get # in Query List
			if (_queryListModel.size() == 0) {
				addNewQuery(strQueryName);
				this.setCursor(_defaultCursor);
				setVisible(false);
			} else {
				int size = _queryListModel.size();
				for (jj = 0; jj < size; jj++) {
					namesInList = _queryListModel.elementAt(jj).toString();
					if (namesInList.equals(strQueryName)) {
						inList = true;
						numInList = jj;
						break;
					}
				}
				boolean setVisible = false;
				if (inList == true) {
					boolean replaceCancelled = replaceQuery(numInList, strQueryName);
					if (replaceCancelled) {
						setVisible = true;
					}
				} else {
					addNewQuery(strQueryName);
				}
				this.setCursor(_defaultCursor);
				// stay open only if the replace was cancelled
				setVisible(setVisible);
			}
		}
	}

	/**
	 * Defaults to the "FF" kind with a single-space type code, the same placeholder
	 * RefreshQueryList uses. With the specific-type radio selected, it uses "OS" and takes column
	 * 0 of the owner's type array at the selected index. A blank selected value keeps the
	 * placeholder.
	 */
	private void addNewQuery(String strQueryName) {
		String strObjType = "";
		String ffORos = "FF";
		strObjType = " ";
		if (_specObjOrCateg && _searchDlg._specificTypeRB.isSelected()) {
			ffORos = "OS";

			if (!(_searchDlg._objTypeList.isSelectionEmpty())) { // Not Empty!
				if (_searchDlg._objTypeList.getSelectedValue().toString().equals("")) {
					strObjType = " ";
				} else {
					int index = _searchDlg._objTypeList.getSelectedIndex();
					strObjType = _searchDlg._objTypeArray[index][0];
				}
			} // end of selected a value.

		}
		// add a new query
		try {
			// A server failure is only reported, and handleSave still closes the dialog.
			_gdwApp.PMR_JAddQuery(strQueryName, ffORos, strObjType, _qArray);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex, RB.class);
		}
	}

	/**
	 * Returns true only when the user answers No (NO_OPTION, 1); closing the prompt returns -1, so
	 * the replace still goes ahead. The query ID comes from the list entry at numInList, not from
	 * the list selection.
	 */
	private boolean replaceQuery( int numInList, String strQueryName) {
		Object[] args1 = { RB.getStringResource("query.warnOnReplace1.txt"),
				strQueryName,
				RB.getStringResource("query.warnOnReplace2.txt") };
		// The pattern simply joins the two localized parts around the query name.
		String temp = MessageFormat.format("{0}{1}{2}", args1);
		int n = JOptionPane.showConfirmDialog(_fillerPanel, temp,
				RB.getStringResource("messageDialog.Title.txt"),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		boolean replaceCancelled = false;
		if (n == 1) {
			this.setCursor(_defaultCursor);
			replaceCancelled = true;
		} else {
			// replace a query
			Object objInList = _queryListModel.elementAt(numInList);
			QueryObj qObjInList = (QueryObj) objInList;
			double queryID = qObjInList._queryID;
			try {

				// The "OS" replace sends criteria rows 0 and 1, and the "FF" replace sends row 7
				// first and then rows 0 to 6. When neither condition holds nothing is sent, but
				// false is still returned and the dialog closes.
				if (_specObjOrCateg && _searchDlg._specificTypeRB.isSelected()) {
					_gdwApp.PMR_JReplaceOSQuery(queryID,
							_qArray[0][1],
							_qArray[1][1]);
				} else if (!_specObjOrCateg && _searchDlg._objectCategoryRB.isSelected()) {
					_gdwApp.PMR_JReplaceFFQuery(queryID,
							_qArray[7][1],
							_qArray[0][1],
							_qArray[1][1],
							_qArray[2][1],
							_qArray[3][1],
							_qArray[4][1],
							_qArray[5][1],
							_qArray[6][1]);

				}
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex, RB.class);
			}
		}
		return replaceCancelled;
	}

	/**
	 * The saved query info is positional: on the text path index 0 is the query text and index 1
	 * the object type. On the category path indexes 0 to 5 are Y/N flags for the six checkboxes,
	 * index 6 the "all" flag and index 7 the text.
	 */
	private void handleOpen(double queryID) {

		String strQueryName = _queryTF.getText();
		if (strQueryName.equals("")) {
			// is the person trying to OPEN when no query is selected?
			_queryTF.requestFocus();
		} else {
			this.setCursor(_hourCursor);
			String qArrayInfo[] = null;
			try {
				qArrayInfo = _gdwApp.PMR_JGetQueryInfo(queryID);

				this.setCursor(_defaultCursor);
				// The text-and-type path is taken unless the dialog works without specific types
				// and the owner's category radio is selected.
				if (_specObjOrCateg || !_searchDlg._objectCategoryRB.isSelected()) {

					// loops through the list looking for the object type.
					// if it can't find it, clears the list selection

					int set = -1;
					// Compares the displayed list entries with the saved type, and the last match
					// wins; with no match the selection is cleared and the list left enabled.
					int lenList = _searchDlg._objTypeListModel.size();
					for (int kk = 0; kk < lenList; kk++) {
						if (_searchDlg._objTypeListModel.elementAt(kk).toString().equals(qArrayInfo[1])) {
							set = kk;
						}
					}
					if (set == -1) {
						_searchDlg._objTypeList.clearSelection();
						_searchDlg._objTypeList.setEnabled(true);
					} else {
						_searchDlg._objTypeList.setSelectedIndex(set );
					}

					// fill in the text area with the saved query
					int len = _searchDlg._searchArea.getText().length();
					// Clearing the whole area before appending replaces the old text instead of
					// adding to it.
					_searchDlg._searchArea.replaceRange("", 0, len);
					_searchDlg._searchArea.append(qArrayInfo[0]);
				} else {

					setCheckBox(qArrayInfo[0], _searchDlg._wheCB);
					setCheckBox(qArrayInfo[1], _searchDlg._whCB);
					setCheckBox(qArrayInfo[2], _searchDlg._projCB);
					setCheckBox(qArrayInfo[3], _searchDlg._folCB);
					setCheckBox(qArrayInfo[4], _searchDlg._tabCB);
					setCheckBox(qArrayInfo[5], _searchDlg._othCB);
					// An "all" flag of exactly "Y" checks the all box and disables the six single
					// boxes.
					if (qArrayInfo[6].equals("Y")) {
						_searchDlg._wheCB.setEnabled(false);
						_searchDlg._folCB.setEnabled(false);
						_searchDlg._whCB.setEnabled(false);
						_searchDlg._tabCB.setEnabled(false);
						_searchDlg._projCB.setEnabled(false);
						_searchDlg._othCB.setEnabled(false);
						_searchDlg._allCB.setSelected(true);
					} else {
						_searchDlg._allCB.setSelected(false);
					}

					// fill in the text area with the saved query
					int len = _searchDlg._searchArea.getText().length();
					_searchDlg._searchArea.replaceRange("", 0, len);
					_searchDlg._searchArea.append(qArrayInfo[7]);
				}

			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex, RB.class);
			}
		}
	}

	/**
	 * Only an exact "Y" checks the box; any other value, "y" or "N" included, unchecks it.
	 */
	private void setCheckBox(String queryInfo, JCheckBox cb) {
		if (queryInfo.equals("Y")) {
			cb.setSelected(true);
		} else {
			cb.setSelected(false);
		}
	}

	/**
	 * Picks the filter from the mode: OPEN with types uses the combo's selected code, SAVE with
	 * types uses the owner list's selection (a single space when nothing is selected), and all
	 * other cases use "FF" with a single space. The model is cleared first so a reload replaces
	 * the old entries.
	 */
	private void RefreshQueryList(String userID) {

		// get the user's query list
		if (_queryListModel == null) {
			// first time creating the list
			_queryListModel = new DefaultListModel();
		} else {
			_queryListModel.clear();
		}

		String qArray[][], strQueryID = "";
		double dQueryID = -999.;
		String queryName = "";
		String ffORos = "FF", strObjType = " ";
		int index = -999;

		if (_specObjOrCateg && _strOpenORsave.equalsIgnoreCase("OPEN")) {
			ffORos = "OS";
			Object selObj = _objTypeCB.getSelectedItem();
			ObjectTypeInfo selObjectTypeInfo = (ObjectTypeInfo) selObj;
			strObjType = selObjectTypeInfo.getObjectCode();
		} else {
			if (_specObjOrCateg && _strOpenORsave.equalsIgnoreCase("SAVE")) {
				ffORos = "OS";
				index = _searchDlg._objTypeList.getSelectedIndex();
				if (index == -1) {
					strObjType = " ";
				} else {
					strObjType = _searchDlg._objTypeArray[index][0];
				}
			}
		}

		try {

			qArray = _gdwApp.PMR_JGetQueries(userID, ffORos, strObjType);

			int size = qArray.length;
			for (int kk = 0; kk < size; kk++) {
				strQueryID = qArray[kk][0];
				// An empty ID ends the returned rows.
				if (strQueryID.length() == 0) {
					break;
				}
				// the first character of the id is not part of the number
				strQueryID = strQueryID.substring(1);
				// For example an ID of "x42" becomes 42.0. A value that does not parse goes to the
				// handler, leaving the rows already added in the list.
				dQueryID = Double.valueOf(strQueryID).doubleValue();
				queryName = qArray[kk][1];
				QueryObj myQueryObj = new QueryObj(dQueryID, queryName);
				_queryListModel.addElement(myQueryObj);
			}
			_queryList.setModel(_queryListModel);

		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex, RB.class);
		}

	}

	/**
	 * used to create a QueryObj item, which holds the id and the name of a
	 * query
	 */
	private class QueryObj {
		/**
		 * Package access lets the dialog read the ID directly when opening, deleting or replacing.
		 */
		double _queryID;
		private String _queryName = "";

		public QueryObj(double queryID, String queryName) {
			this._queryID = queryID;
			this._queryName = queryName;
		}

		/**
		 * The JList shows this name, and handleSave compares typed names against it.
		 */
		public String toString() {
			return _queryName;
		}
	}

	/**
	 * used to create a UserObj item, which holds the id and the name of a
	 * user
	 */
	private class UserObj {
		/**
		 * The ID picks whose queries to load and decides whether delete is allowed, while toString
		 * shows only the name.
		 */
		private String _userID = "";
		private String _userName = "";

		public UserObj(String userID, String userName) {
			this._userID = userID;
			this._userName = userName;
		}

		public String toString() {
			return _userName;
		}

	}

	/**
	 * Keeps the open/save button enabled only while the name field has text, whether the user
	 * typed it or a query selection set it; changedUpdate covers attribute changes, which do not
	 * alter the text.
	 */
	private class MyDocumentListener implements DocumentListener {
		public void insertUpdate(DocumentEvent e) {
			int len = _queryTF.getText().length();
			if (len > 0) {
				_openORsave.setEnabled(true);
			} else {
				_openORsave.setEnabled(false);
			}
		}

		public void removeUpdate(DocumentEvent e) {
			int len = _queryTF.getText().length();
			if (len > 0) {
				_openORsave.setEnabled(true);
			} else {
				_openORsave.setEnabled(false);
			}
		}

		public void changedUpdate(DocumentEvent e) {
			// do nothing
		}
	}
}
