/*
 * Builds the file settings page of the preferences dialog and writes its edits back to the user
 * preferences. The constructor reads the "File Settings" group and fills the widgets: default
 * client and server folder fields, two "always use last location" checkboxes, and a two-column
 * table that maps file extensions to object types. The table rows are added, replaced and deleted
 * through dialogs opened by ExtensionButtonListener. getPreferencesToApply reuses the Preference
 * and FileLocation objects that the constructor fetched, so it depends on that lookup having
 * succeeded. The server browse button gets its workspace lazily through getIWorkspace, which
 * caches the command processor in _cmdProc.
 */
package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.preferences.FileLocation;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferenceGroup;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.visuals.remotefileselector.IFileServiceSelectorPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Panel for the file settings in the preferences dialog.
 */
public class FileSettingsPreferences extends JPanel implements PreferencesConsts{

	/**
	 * Application singleton, used as the parent frame for every chooser and dialog this panel
	 * opens.
	 */
	private GenomicsApp _genomicsApp = null;

	private LabeledTF _clientPathTF;
	private LabeledTF _serverPathTF;
	private JButton _browseClient;
	private JButton _browseServer;
	private JCheckBox _useLastClientLocationCB;
	private JCheckBox _useLastServerLocationCB;

	private JButton _mapExtension;
	private JButton _updateMapping;
	private JButton _deleteMapping;

	private JTable _fileExtensionTable;

	/**
	 * Stays null until a mapping row exists: it is created at load when stored mappings are
	 * non-empty, or by the first successful Map Extension.
	 */
	private MyTableModel _myModel;

	private UserPreferences _userPreferences;
	private PreferenceGroup _fileLocGroup;
	private Preference _fileLocPref;
	private Preference _displayLastClientPref;
	private Preference _displayLastServerPref;
	private Preference _mapFileExtPref;
	/**
	 * Taken from the first value of its preference; getPreferencesToApply changes its display-last
	 * flag in place and stores the same object again.
	 */
	private FileLocation _displayLastClientLoc;
	private FileLocation _displayLastServerLoc;

	private CommandProcessorInterface _cmdProc = null;

	/**
	 * Starting folder for the client chooser; it holds the stored default, or the last opened path
	 * when display-last is on, and is never updated from the text field.
	 */
	private String _clientPath = "";
	private String _serverPath = "";
	/**
	 * Each element is a String[2] of a key ("Client File Path" or "Server File Path") and a path.
	 */
	private Object[] _fileLocObj;
	/**
	 * Each element is a String[2] of extension and object type; a lone {"",""} entry means no
	 * mappings are stored.
	 */
	private Object[] _mapFileExtObj;
	private String[] _fileLocArray;
	private boolean _displayClientBool;
	private boolean _displayServerBool;

	public FileSettingsPreferences(UserPreferences userPreferences) {
		_genomicsApp = GenomicsApp.getInstance();

		_userPreferences = userPreferences;
		// If any lookup throws, the fields after it stay unset; the catch below fills only the two
		// arrays the widget setup cannot do without.
		try{
			_fileLocGroup = _userPreferences.getPreferenceGroup("File Settings");
			_fileLocPref = _fileLocGroup.getPreference("Application File Locations");
			_fileLocObj = _fileLocPref.getValues();

			_displayLastClientPref = _fileLocGroup.getPreference("Display Last Opened Client Location");
			Object[] displayClientObj = _displayLastClientPref.getValues();
			_displayLastClientLoc = (FileLocation)displayClientObj[0];
			_displayClientBool = _displayLastClientLoc.getDisplayLast();

			_displayLastServerPref = _fileLocGroup.getPreference("Display Last Opened Server Location");
			Object[] displayServerObj = _displayLastServerPref.getValues();
			_displayLastServerLoc = (FileLocation)displayServerObj[0];
			_displayServerBool = _displayLastServerLoc.getDisplayLast();

			_mapFileExtPref = _fileLocGroup.getPreference("Map File Extension to Object Types");
			_mapFileExtObj = _mapFileExtPref.getValues();

		}catch(Exception ex){
			// The fallbacks give no stored paths, so both fields start blank, and the {"",""}
			// entry that marks an empty mapping table.
			ServerExceptionHandler.handleException(ex);
			if(_fileLocObj == null){
				_fileLocObj = new Object[0];
			}
			if(_mapFileExtObj == null){
				_mapFileExtObj = new Object[]{ new String[]{ "", "" } };
			}
		}

		JPanel topPanel = new JPanel();
		JPanel extPanel = new JPanel();

		_clientPathTF = new LabeledTF(RB.getStringResource("fileSetting.defaultClientLocation.txt"), "", true, false);
		_serverPathTF = new LabeledTF(RB.getStringResource("fileSetting.defaultServerLocation.txt"), "", true, false);

		// Entries are matched by key and unknown keys are skipped; if a key appears twice, the
		// later path wins.
		for(int mm = 0; mm < _fileLocObj.length; mm++){
			_fileLocArray = (String[])_fileLocObj[mm];
			if(_fileLocArray[0].equals("Client File Path")){
				_clientPath = _fileLocArray[1];
				_clientPathTF.setText(_clientPath);
			}else if(_fileLocArray[0].equals("Server File Path")){
				_serverPath = _fileLocArray[1];
				_serverPathTF.setText(_serverPath);
			}
		}
		ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
		_browseClient = new JButton(rightArrow);
		_browseClient.setPreferredSize(new Dimension(20, 20));
		// With display-last on, the chooser starts at the last opened path, while the text field
		// still shows the stored default, disabled.
		if(_displayClientBool){
			_clientPath = _displayLastClientLoc.getLastFilePath();
			_browseClient.setEnabled(false);
			_clientPathTF.setEnabled(false);
		}
		_browseClient.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The chooser opens at _clientPath, not at whatever is currently typed in the
					// field.
					JFileChooser fc = new JFileChooser(_clientPath);
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					int returnVal = fc.showOpenDialog(_genomicsApp.getFrame());

					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File selectedFile = fc.getSelectedFile();
						String filePath = selectedFile.getAbsolutePath();
						_clientPathTF.setText(filePath);
					}
				}
			}
		);

		_browseServer = new JButton(rightArrow);
		_browseServer.setPreferredSize(new Dimension(20, 20));
		if(_displayServerBool){
			_serverPath = _displayLastServerLoc.getLastFilePath();
			_browseServer.setEnabled(false);
			_serverPathTF.setEnabled(false);
		}
		_browseServer.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The server selector returns a list of chosen paths; a list holding only null
					// means the user confirmed without picking a folder.
					ArrayList filenames = null;
					filenames = (ArrayList) IFileServiceSelectorPanel.showDialog(_genomicsApp.getFrame(),
						RB.getStringResource("select.serverFolder.txt"), true, 0,
						_serverPath, getIWorkspace(), false, true);

					if(filenames != null && filenames.size() > 0){
						if (filenames.size() == 1 && filenames.get(0) == null) {
							// no folder chosen: warn and reopen the selector
							JOptionPane.showMessageDialog( _genomicsApp.getFrame()
								, RB.getStringResource("ServerFileSelector.noFolderWarning.txt")
								, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
							// Calling the handler again reopens the selector, and this repeats
							// until a folder is chosen or the dialog returns null or an empty
							// list.
							actionPerformed(e);
						}else{
							String textFieldText = (String)filenames.get(0);
							_serverPathTF.setText(textFieldText);
						}
					}
				}
			}
		);

		_useLastClientLocationCB = new JCheckBox(RB.getStringResource("fileSetting.alwaysUseLastClient.txt"));
		// Selecting the checkbox disables the path field and browse button; clearing it enables
		// them again.
		_useLastClientLocationCB.addItemListener(
			new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == e.SELECTED){
						_clientPathTF.setEnabled(false);
						_browseClient.setEnabled(false);
					}else{
						_clientPathTF.setEnabled(true);
						_browseClient.setEnabled(true);
					}
				}
			}
		);
		// The listener fires only when the state changes, so true disables the controls here and
		// false keeps them enabled.
		_useLastClientLocationCB.setSelected(_displayClientBool);

		_useLastServerLocationCB = new JCheckBox(RB.getStringResource("fileSetting.alwaysUseLastServer.txt"));
		_useLastServerLocationCB.addItemListener(
			new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == e.SELECTED){
						_serverPathTF.setEnabled(false);
						_browseServer.setEnabled(false);
					}else{
						_serverPathTF.setEnabled(true);
						_browseServer.setEnabled(true);
					}
				}
			}
		);
		_useLastServerLocationCB.setSelected(_displayServerBool);

		JLabel mapFileExtension = new JLabel(RB.getStringResource("fileSetting.mapFileExtensionToObjType.txt"));
		_fileExtensionTable = new JTable();
		JScrollPane fileExtensionSP = new JScrollPane(_fileExtensionTable);
		_fileExtensionTable.setPreferredScrollableViewportSize(new Dimension(200, 100));
		_fileExtensionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		ListSelectionModel rowSM2 = _fileExtensionTable.getSelectionModel();
		// Update and Delete are enabled only while a row is selected; intermediate adjusting
		// events are ignored.
		rowSM2.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						_updateMapping.setEnabled(false);
						_deleteMapping.setEnabled(false);
					} else {
						_updateMapping.setEnabled(true);
						_deleteMapping.setEnabled(true);
					}
				}
			}
		});

		// Only the first entry is tested for the empty marker; for example, {{"",""}} leaves the
		// table with no model, and {{"bam","Alignment"}} gives a model with one row.
		String[] mapFileExtArray = (String[])_mapFileExtObj[0];
		if(!mapFileExtArray[0].equals("")){
			// The row count passed here is only the list's starting capacity; rows are added one
			// at a time below.
			_myModel = new MyTableModel(_mapFileExtObj.length, 2);
			_fileExtensionTable.setModel(_myModel);
			int size = _mapFileExtObj.length;
			for(int mm = 0 ; mm < size; mm++){
				mapFileExtArray = (String[])_mapFileExtObj[mm];
				TableObject tObj = new TableObject(mapFileExtArray[0], mapFileExtArray[1]);
				_myModel.setNewValue(tObj);
			}
		}
		_fileExtensionTable.clearSelection();

		_mapExtension = new JButton(RB.getStringResource("fileSetting.mapExtension.txt"));
		_updateMapping = new JButton(RB.getStringResource("fileSetting.updateMapping.txt"));
		_deleteMapping = new JButton(RB.getStringResource("fileSetting.deleteMapping.txt"));

		ExtensionButtonListener extButtonListener = new ExtensionButtonListener();
		_mapExtension.addActionListener(extButtonListener);
		_updateMapping.addActionListener(extButtonListener);
		_deleteMapping.addActionListener(extButtonListener);

		// Both stay disabled until a row is selected, because their handlers read the selected
		// row.
		_updateMapping.setEnabled(false);
		_deleteMapping.setEnabled(false);

		// topPanel is a grid: client controls in rows 0 and 1, server controls in rows 3 and 4,
		// the table label in row 5, and rows 6 to 8 for the table and buttons.
		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();

		topPanel.setLayout(gbl);
		extPanel.setLayout(gblExt);
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(_useLastClientLocationCB, gbc);
		topPanel.add(_useLastClientLocationCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0);
		gbl.setConstraints(_clientPathTF, gbc);
		topPanel.add(_clientPathTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(6, 2, 0, 0);
		gbl.setConstraints(_browseClient, gbc);
		topPanel.add(_browseClient);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0);
		gbl.setConstraints(_useLastServerLocationCB, gbc);
		topPanel.add(_useLastServerLocationCB);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 12, 0, 0);
		gbl.setConstraints(_serverPathTF, gbc);
		topPanel.add(_serverPathTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(6, 2, 0, 0);
		gbl.setConstraints(_browseServer, gbc);
		topPanel.add(_browseServer);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(18, 12, 0, 0);
		gbl.setConstraints(mapFileExtension, gbc);
		topPanel.add(mapFileExtension);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 6;
		// The table spans three rows so that the Map, Update and Delete buttons stack beside it in
		// rows 6, 7 and 8.
		gbc.gridheight = 3;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 0);
		gbl.setConstraints(fileExtensionSP, gbc);
		topPanel.add(fileExtensionSP);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(_mapExtension, gbc);
		topPanel.add(_mapExtension);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(_updateMapping, gbc);
		topPanel.add(_updateMapping);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 8;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 0);
		gbl.setConstraints(_deleteMapping, gbc);
		topPanel.add(_deleteMapping);

		// topPanel is wrapped in extPanel, anchored to the top left.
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
	 * One listener serves all three mapping buttons and tells them apart by the event source.
	 */
	private class ExtensionButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == _mapExtension){
				// For a new mapping the dialog gets false and no row; Update passes true and the
				// selected row.
				MapExtension mapExtn = new MapExtension(_genomicsApp, false, null);
				mapExtn.setVisible(true);
				// Only a return value of OK applies the dialog's result. Any other value leaves the
				// table unchanged.
				if(mapExtn.getReturnValue() == GuiFrameworkConsts.OK){
					TableObject tableObj = mapExtn.getTableObject();
					// The model is created here when no mappings existed at load time.
					if(_myModel == null){
						_myModel = new MyTableModel(1, 2);
						_fileExtensionTable.setModel(_myModel);
					}
					_myModel.setNewValue(tableObj);
				}
			}else if(e.getSource() == _updateMapping){
				// The selected row is valid here, since this button is enabled only while the
				// selection is non-empty.
				int selectedRow = _fileExtensionTable.getSelectedRow();
				TableObject tmpTableObj = (TableObject)_myModel.getRowValue(selectedRow);
				MapExtension updateMap = new MapExtension(_genomicsApp, true, tmpTableObj);
				updateMap.setVisible(true);
				if(updateMap.getReturnValue() == GuiFrameworkConsts.OK){
					TableObject tableObj = updateMap.getTableObject();
					// Replaces the row at the same index, then clears the selection, which
					// disables Update and Delete.
					_myModel.setValueAt(tableObj, selectedRow);
					_fileExtensionTable.clearSelection();
				}
			}else if(e.getSource() == _deleteMapping){
				int selectedRow = _fileExtensionTable.getSelectedRow();
				int n = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), RB.getStringResource("fileSetting.mappingWarnOnDelet.txt")
					, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				// Any answer other than OK, including closing the dialog, keeps the row.
				if (n == JOptionPane.OK_OPTION){
					_myModel.deleteRow(selectedRow);
				}
			}
		}
	}

	/**
	 * Holds the table rows as TableObject entries; the cells are read-only, and all changes go
	 * through setNewValue, setValueAt and deleteRow.
	 */
	private static class MyTableModel extends AbstractTableModel {
		private ArrayList _rowData;
		public Object[] _columnNames;

		public MyTableModel(int rows, int cols) {
			_columnNames = new Object[] { RB.getStringResource("fileSetting.fileExtension.txt")
				, RB.getStringResource("fileSetting.objectType.txt") };
			_rowData = new ArrayList(rows);
		}

		public final boolean isCellEditable(final int row, final int col) { return false; }

		public final String getColumnName(final int col) { return _columnNames[col].toString(); }

		public final int getRowCount() { return _rowData.size(); }

		public final int getColumnCount() { return _columnNames.length; }

		/**
		 * Column 0 is the extension and column 1 the object type; any other column gives "".
		 */
		public Object getValueAt(final int row, final int col) {
			TableObject tmpTableObj = (TableObject)_rowData.get(row);
			String columnValue = "";
			if (col == 0) {
				columnValue = tmpTableObj.getFileExtension();
			} else if (col == 1) {
				columnValue = tmpTableObj.getObjectType();
			}
			return columnValue;
		}

		public Object getRowValue(final int row) {
			return (TableObject)_rowData.get(row);
		}

		/**
		 * Appends at the end and refreshes the whole table.
		 */
		public void setNewValue(final Object value) {
			_rowData.add(value);
			fireTableDataChanged();
		}

		/**
		 * Removing and then inserting at the same index keeps the row's position in the list.
		 */
		public void setValueAt(final Object value, final int row) {
			_rowData.remove(row);
			_rowData.add(row, value);
			fireTableCellUpdated(row, 1);
		}

		public void deleteRow(final int row) {
			_rowData.remove(row);
 			fireTableRowsDeleted(row, row);
		}
	}

	/**
	 * Writes the panel's current settings back into the file settings preference group.
	 */
	protected void getPreferencesToApply() {
		try{
			// Builds the two location entries, client first and then server, with the keys the
			// constructor searches for; the text is saved even when a field is disabled.
			Object[] tmpObj = new Object[2];
			String[] tmpLocArray = new String[2];
			tmpLocArray[0] = "Client File Path";
			tmpLocArray[1] = _clientPathTF.getText();
			tmpObj[0] = tmpLocArray;

			tmpLocArray = new String[2];
			tmpLocArray[0] = "Server File Path";
			tmpLocArray[1] = _serverPathTF.getText();
			tmpObj[1] = tmpLocArray;

			_fileLocPref.setValues(tmpObj);
			_fileLocGroup.setPreference(_fileLocPref);

			Object[] tmpObj2 = new Object[1];
			// Each checkbox state is written into its FileLocation, which is then stored as the
			// only value of its preference.
			_displayLastClientLoc.setDisplayLast(new Boolean(_useLastClientLocationCB.isSelected()));
			tmpObj2[0] = _displayLastClientLoc;
			_displayLastClientPref.setValues(tmpObj2);
			_fileLocGroup.setPreference(_displayLastClientPref);

			_displayLastServerLoc.setDisplayLast(new Boolean(_useLastServerLocationCB.isSelected()));
			tmpObj2[0] = _displayLastServerLoc;
			_displayLastServerPref.setValues(tmpObj2);
			_fileLocGroup.setPreference(_displayLastServerPref);

			// The row count comes from the table: it is 0 when no model was ever set, because a
			// new JTable's own model is empty.
			int rowCount = _fileExtensionTable.getRowCount();
			if(rowCount > 0){
				Object[] fileExtTmpObj = new Object[rowCount];
				String[] tmpFileExtArray;
				for(int nn = 0; nn < rowCount; nn++){
					tmpFileExtArray = new String[2];
					tmpFileExtArray[0] = _myModel.getValueAt(nn, 0).toString();
					tmpFileExtArray[1] = _myModel.getValueAt(nn, 1).toString();
					fileExtTmpObj[nn] = tmpFileExtArray;
				}
				_mapFileExtPref.setValues(fileExtTmpObj);
			}else if(rowCount == 0){
				String[][] map = new String[1][2];
				map[0][0] = "";
				map[0][1] = "";
				_mapFileExtPref.setValues(map);
			}
			_fileLocGroup.setPreference(_mapFileExtPref);
		}catch(Exception ex){
			// Preferences already set before the failure stay set; the ones after it are not
			// written.
			ServerExceptionHandler.handleException(ex);
		}
	}

	/**
	 * Returns null until getIWorkspace has run at least once.
	 */
	public CommandProcessorInterface getCommandProcessor() {
		return _cmdProc;
	}

	/**
	 * Fetches and caches the application's command processor on first use; returns null if any
	 * step throws, after the error has been reported.
	 */
	private IWorkspace getIWorkspace() {
		IWorkspace ws = null;
		try {
			if(_cmdProc == null){
				_cmdProc = _genomicsApp.getCommandProcessor();
			}
			ws = _cmdProc.getWorkspace().getIWorkspace();
		}catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}

		return ws;
	}
}
