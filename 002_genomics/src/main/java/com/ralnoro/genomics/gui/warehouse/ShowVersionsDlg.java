package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.analysis.ProcessManagerDialog;
import com.ralnoro.genomics.gui.analysis.ViewEditProcessDialog;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.DeleteDialogWithCheckBox;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Class to show versions of a dataset, file, analytical process or an input engine.
 */
public class ShowVersionsDlg extends GInternalFrame implements GuiConsts, AnalysisConsts {
    /**
     * Read-only field that shows the name of the node whose versions are listed.
     */
    private JTextField _objNameTF;
    private JButton _addVer;
    private JButton _view;
    private JButton _delVer;
    private JButton _makeCurr;
    private MyTableModel _myModel;
    private JTable _jtable;
    /**
     * Registry and ID values are copied from the node on every table refresh, so button handlers
     * always use the node shown last.
     */
    private double _warehouseRegID;
    private String _itemOriginalID = "";
    private String _warehouseFullID = "";
    private TreeNodes _curNode = null;
    private GDWApplicationInterface _gdwApp = null;
    private GenomicsApp _genomicsApp = null;
    private ProcessManagerInterface _procMgrInterface = null;
    private ProcessInterface _processInterface = null;
    /**
     * Index of the row flagged "Y" as current, set while filling the table. Add Version copies its
     * ID, path, version and name from this row, so it must point at a row of the present model.
     */
    private int _currentNodeRowNumber = -1;
    /**
     * Kept so the selection listener can tell whether a process edit dialog opened from here is
     * still showing.
     */
    private ViewEditProcessDialog _viewEditProcessDialog = null;

    /**
     * Constructor for the ShowVersions dialog.
     *
     * @param genomicsApp The GenomicsApp.
     * @param curNode     The current selected node.
     */
    public ShowVersionsDlg(GenomicsApp genomicsApp, TreeNodes curNode) {
        // Add, View, Delete and Make Current dialogs built here pass this frame, so they can call
        // back into it.
        super(RB.getStringResource("ShowVersions.Title.txt"), "window_objectversions");
        this._genomicsApp = genomicsApp;
        this._gdwApp = genomicsApp.getgdwApp();
        this._curNode = curNode;

        // The dialog only offers Close, so OK is hidden and Cancel is relabelled.
        getOKButton().setVisible(false);
        getCancelButton().setText(RB.getStringResource("Common.Close.txt"));

        //Create the objName GUI components
        JLabel objNameLab = new JLabel(RB.getStringResource("ObjectNameColon.txt"));
        _objNameTF = new JTextField(29);
        _objNameTF.setEditable(false);
        //Hook up label to non-editable text field.
        objNameLab.setLabelFor(_objNameTF);

        _jtable = new JTable();
        // Handlers read one row through getSelectedRow, so only a single row may be selected.
        _jtable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //Ask to be notified of selection changes.
        ListSelectionModel rowSM = _jtable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            // Selection drives which buttons are usable. View and Delete need a row and no open
            // process editor. Make Current also needs the row's current flag (column 2) to be "N",
            // since the current version cannot be made current again.
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    _view.setEnabled(false);
                    _delVer.setEnabled(false);
                } else if (_viewEditProcessDialog != null && _viewEditProcessDialog.isVisible()) {
                    //While the edit process dialog is open, keep the View
                    //and Delete buttons disabled.
                    _view.setEnabled(false);
                    _addVer.setEnabled(false);
                    _delVer.setEnabled(false);
                } else {
                    _view.setEnabled(true);
                    _delVer.setEnabled(true);
                }//end else

                if (_viewEditProcessDialog != null && _viewEditProcessDialog.isVisible()) {
                    _makeCurr.setEnabled(false);
                } else {
                    int selRow = lsm.getMinSelectionIndex();
                    if (selRow != -1) {
                        // Column 2 of the model holds the "Y"/"N" current flag.
                        String current = (String) _myModel.getValueAt(selRow, 2);
                        if (current.equals("N")) {
                            _makeCurr.setEnabled(true);
                        } else {
                            _makeCurr.setEnabled(false);
                        }//end else
                    }//end if there is a select row
                }//end else
            }//end valueChanged
        });//end addListSelectionListener

        JPanel topPanel = new JPanel();
        JPanel tablePanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        JPanel fillerPanel = new JPanel();
        JPanel extPanel = getMainPanel();

        JScrollPane scrollPane = new JScrollPane(_jtable);
        // Preferred viewport of 400 by 175 pixels, so several rows show before scrolling.
        _jtable.setPreferredScrollableViewportSize(new Dimension(400, 175));

        //create buttons
        ButtonActionListener myActionListener = new ButtonActionListener();

        _addVer = new JButton(RB.getStringResource("ShowVersions.AddVersion.txt"));
        _addVer.addActionListener(myActionListener);
        _view = new JButton(RB.getStringResource("ShowVersions.View.txt"));
        // View, Delete and Make Current start disabled until a row is selected. Add Version starts
        // enabled because it copies from the current row, not the selection.
        _view.setEnabled(false);
        _view.addActionListener(myActionListener);
        _delVer = new JButton(RB.getStringResource("ShowVersions.DeleteVersion.txt"));
        _delVer.setEnabled(false);
        _delVer.addActionListener(myActionListener);
        _makeCurr = new JButton(RB.getStringResource("ShowVersions.MakeCurrent.txt"));
        _makeCurr.setEnabled(false);
        _makeCurr.addActionListener(myActionListener);

        //Create GridBagLayouts and GridBag Contrainsts
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblTbl = new GridBagLayout();
        GridBagLayout gblBut = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();

        topPanel.setLayout(gbl);
        tablePanel.setLayout(gblTbl);
        buttonPanel.setLayout(gblBut);
        extPanel.setLayout(gblExt);

        //Add the contents of inner panels to outer panel.
        GridBagConstraints gbc = new GridBagConstraints();

        //Lay out the label and textfield.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 12, 0, 0);
        gbl.setConstraints(objNameLab, gbc);
        topPanel.add(objNameLab);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 2, 0, 0);
        gbl.setConstraints(_objNameTF, gbc);
        topPanel.add(_objNameTF);

        //Lay out the table scroll pane.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The scroll pane spans a 4 by 4 cell area with full weight, so it takes any extra space
        // in the table panel.
        gbc.gridheight = 4;
        gbc.gridwidth = 4;
        gbc.anchor = GridBagConstraints.NORTHEAST;
        gbc.insets = new Insets(12, 12, 0, 0);
        gblTbl.setConstraints(scrollPane, gbc);
        tablePanel.add(scrollPane);

        //Lay out the buttons in the buttonPanel.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // The 25 pixel top inset pushes the first button down to roughly the table's top edge. The
        // buttons below are spaced 4 pixels apart.
        gbc.insets = new Insets(25, 6, 0, 12);
        gblBut.setConstraints(_addVer, gbc);
        buttonPanel.add(_addVer);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 6, 0, 12);
        gblBut.setConstraints(_view, gbc);
        buttonPanel.add(_view);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 6, 0, 12);
        gblBut.setConstraints(_delVer, gbc);
        buttonPanel.add(_delVer);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 6, 0, 12);
        gblBut.setConstraints(_makeCurr, gbc);
        buttonPanel.add(_makeCurr);

        //Lay out the top, table, and button panels in the ext panel.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(tablePanel, gbc);
        extPanel.add(tablePanel);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(buttonPanel, gbc);
        extPanel.add(buttonPanel);

        //Use a filler to keep the buttonSet to the northwest of the layout area
        //and not spread out across it.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblExt.setConstraints(fillerPanel, gbc);
        extPanel.add(fillerPanel);

        // The table is first filled only after every button exists, because the refresh enables
        // and disables them.
        initDlg(_curNode);
    }//end constructor

    /**
     * Initializes the ShowVersions dialog and sets the current node.
     *
     * @param curNode The current selected node.
     */
    public void initDlg(TreeNodes curNode) {
        _curNode = curNode;
        String objectCode = _curNode.getObjectCode();
        // Only these two object codes go through the process manager. All other objects are
        // handled through warehouse metadata calls alone.
        if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
            try {
                _procMgrInterface = _genomicsApp.getProcessManagerInterface();
                _processInterface = _procMgrInterface.getProcess(_curNode.getName());
            } catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
            }
        }//end is an AP or IE
        updateVersionTable(_curNode);
    }//end initDlg

    /**
     * Updates the versions table with the current information.
     *
     * @param curNode The currently selected node.
     */
    public void updateVersionTable(TreeNodes curNode) {
        _curNode = curNode;
        _warehouseRegID = _curNode.getWarehouseRegID();
        _warehouseFullID = _curNode.getWarehouseFullID();

        _objNameTF.setText(_curNode.getName());
        _itemOriginalID = _curNode.getOriginalID();
        // A node with no original ID is taken to be its own original, so its full ID becomes the
        // key for the version query.
        if (_itemOriginalID.equals("")) {
            _itemOriginalID = _curNode.getItemFullID();
        }//end if there is no orig id
        try {
            // Each row has 7 cells: [0] item full ID, [1] modification date, [2] version number,
            // [3] "Y"/"N" current flag, [4] physical path, [5] name, [6] XML path.
            String[][] versionArray = _gdwApp.WAMetaExtract_GetObjectVersionArray(_warehouseRegID,
                    _itemOriginalID);
            // The model is replaced only when at least one row comes back.
            if (versionArray.length > 0) {
                _myModel = new MyTableModel(this, versionArray.length, 3);
                _jtable.setModel(_myModel);
                String strVerNum = "";
                String strFirst = versionArray[0][0];
                String current = "";
                // An empty first cell, or one containing "No version records", is a placeholder.
                // The new model then stays with zero rows.
                if (strFirst.length() > 0 && strFirst.indexOf("No version records") == -1) {
                    int size = versionArray.length;
                    for (int ii = 0; ii < size; ii++) {
                        // Version numbers are normalised through a double, e.g. "2" is shown as
                        // "2.0" and "1.50" as "1.5". Any text that is not a number throws and ends
                        // the refresh.
                        double versionNum = Double.valueOf(versionArray[ii][2]).doubleValue();
                        strVerNum = String.valueOf(versionNum);
                        current = versionArray[ii][3];
                        if (current.equals("Y")) {
                            _currentNodeRowNumber = ii;
                        }//end if it is current
                        // The table order differs from the array order: model column 0 is the date
                        // (cell 1), column 1 the version, column 2 the flag. The item full ID is
                        // kept for column 3.
                        TableObject tObj = new TableObject(versionArray[ii][0],
                                versionArray[ii][1].trim(),
                                strVerNum, current,
                                versionArray[ii][4], versionArray[ii][5], versionArray[ii][6]);
                        // Rows must be added in order 0..n-1, because setValueAt inserts rather
                        // than replaces.
                        _myModel.setValueAt(tObj, ii);
                    }//end for each row in the table
                }//end of table has values
            }//end if there are versions
            // A fresh model may list rows differently, so any old selection is dropped and the
            // row-dependent buttons are disabled.
            _jtable.clearSelection();
            _view.setEnabled(false);
            _delVer.setEnabled(false);
            _makeCurr.setEnabled(false);
        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }//end catch
    }//end updateVersionTable

    /**
     * Gets the current selected node for the version dialog.
     *
     * @return The currently selected node.
     */
    public TreeNodes getCurrentNode() {
        return this._curNode;
    }//end getCurrentNode

    /**
     * Deleted the last remaining node in the tree.
     */
    public void deletedLastNode() {
        _genomicsApp.makeFullTree("", 0);
        JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("lastVersionDeleted.txt"),
                RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
        this.onCancel();
    }//end deletedLastNode

    /**
     * Gets the Show Versions Dialog.
     *
     * @return The Show Versions Dialog.
     */
    protected ShowVersionsDlg getShowVersionsDialog() {
        return this;
    }//end getShowVersionsDialog

    /**
     * Enables the Add Version button.
     *
     * @param curNode The currently selected node.
     */
    public void enableAddVersionButton(TreeNodes curNode) {
        _addVer.setEnabled(true);
        if (curNode != null) {
            updateVersionTable(curNode);
        } else {
            int selRow = _jtable.getSelectedRow();
            if (selRow > -1) {
                _view.setEnabled(true);
                _delVer.setEnabled(true);
                // Make Current is offered only for a row whose flag is "N".
                String current = (String) _jtable.getValueAt(selRow, 2);
                if (current.equals("N")) {
                    _makeCurr.setEnabled(true);
                } else {
                    _makeCurr.setEnabled(false);
                }//end else
            } else {
                _view.setEnabled(false);
                _delVer.setEnabled(false);
                _makeCurr.setEnabled(false);
            }//end else
        }//end else
    }//end enableAddVersionButton

    /**
     * TableObject class that represents one row in the version table.
     */
    private class TableObject {
        private String _itemFullID = "";
        private String _modDate = "";
        private String _versionNum = "";
        private String _currentVersion = "";
        private String _physicalPath = "";
        private String _name = "";
        private String _xmlPath = "";

        /**
         * Constructor for the TableObject class.
         *
         * @param itemFullID     The item full id.
         * @param modDate        The modification date.
         * @param versionNum     The version number.
         * @param currentVersion Whether it is the current version.
         * @param physicalPath   The physical path.
         * @param name           The name.
         * @param xmlPath        The path to the xml file.
         */
        public TableObject(String itemFullID, String modDate, String versionNum,
                           String currentVersion, String physicalPath, String name, String xmlPath) {
            this._itemFullID = itemFullID;
            this._modDate = modDate;
            this._versionNum = versionNum;
            this._currentVersion = currentVersion;
            this._physicalPath = physicalPath;
            this._name = name;
            this._xmlPath = xmlPath;
        }//end constructor

        /**
         * Returns the item full id.
         *
         * @return The item full id.
         */
        protected String getItemFullID() {
            return _itemFullID;
        }//end getItemFullID

        /**
         * Returns the modification date.
         *
         * @return The modification date.
         */
        protected String getModDate() {
            return _modDate;
        }//end getModDate

        /**
         * Returns the version number.
         *
         * @return The version number.
         */
        protected String getVersionNum() {
            return _versionNum;
        }//end getVersionNum

        /**
         * Returns the current version.
         *
         * @return A Y or N value indicating that it is the current version.
         */
        protected String getCurrentVersion() {
            return _currentVersion;
        }//end getCurrentVersion

        /**
         * Returns the physical path.
         *
         * @return The physical path.
         */
        protected String getPhysicalPath() {
            return _physicalPath;
        }//end getPhysicalPath

        /**
         * Returns the name of the object.
         *
         * @return The name of the object.
         */
        protected String getName() {
            return _name;
        }//end getName

        /**
         * Returns the XML path of the object.
         *
         * @return The XML path for the object.
         */
        protected String getXMLPath() {
            return _xmlPath;
        }//end getXMLPath
    }//end TableObject class

    /**
     * Class providing a data model to a table.
     */
    private static class MyTableModel extends AbstractTableModel {
        private ArrayList _rowData;
        public Object[] _columnNames;
        private final ShowVersionsDlg showVersionsDlg;

        /**
         * Constructor for the MyTable Model class.
         *
         * @param showVersionsDlg The owning dialog.
         * @param rows Number of rows
         * @param cols Number of columns
         */
        public MyTableModel(ShowVersionsDlg showVersionsDlg, int rows, int cols) {
            this.showVersionsDlg = showVersionsDlg;
            _columnNames = new Object[]{RB.getStringResource("showver.column1name.txt"),
                    RB.getStringResource("showver.column2name.txt"),
                    RB.getStringResource("showver.column3name.txt")};
            // The row count is only an initial capacity. The model holds no rows until setValueAt
            // adds them.
            _rowData = new ArrayList(rows);
        }//end constructor

        /**
         * Cell Editable.
         */
        public final boolean isCellEditable(int row, int col) {
            return false;
        }//end isCellEditable

        /**
         * GetColumnName.
         */
        public final String getColumnName(int col) {
            return _columnNames[col].toString();
        }//end getColunName

        /**
         * GetRowCount.
         */
        public final int getRowCount() {
            return _rowData.size();
        }//end getRowCount

        /**
         * GetColumnCount.
         */
        public final int getColumnCount() {
            return _columnNames.length;
        }//end getColumnCount

        /**
         * GetValueAt.
         * Returns the value at the specified row and column.
         */
        public Object getValueAt(int row, int col) {
            // Any column above 6 yields an empty string rather than failing.
            TableObject tmpTableObj = (TableObject) _rowData.get(row);

            String columnValue = "";
            if (col == 0) {
                columnValue = tmpTableObj.getModDate();
            } else if (col == 1) {
                columnValue = tmpTableObj.getVersionNum();
            } else if (col == 2) {
                columnValue = tmpTableObj.getCurrentVersion();
            } else if (col == 3) {
                columnValue = tmpTableObj.getItemFullID();
            } else if (col == 4) {
                columnValue = tmpTableObj.getPhysicalPath();
            } else if (col == 5) {
                columnValue = tmpTableObj.getName();
            } else if (col == 6) {
                columnValue = tmpTableObj.getXMLPath();
            }
            return columnValue;
        }//end getValueAt

        /**
         * SetValueAt.
         */
        public void setValueAt(Object value, int row) {
            _rowData.add(row, value);
            fireTableCellUpdated(row, 1);
        }//end setValueAt

        /**
         * DeleteRow.
         * method to delete the row based on the selection.
         */
        public void deleteRow(int row) {
            _rowData.remove(row);
            fireTableRowsDeleted(row, row);
        }//end deleteRow
    }//end MyTableModel class

    /**
     * 'Inner-class' implementation of the ActionListener interface.
     */
    private class ButtonActionListener implements ActionListener {
        /**
         * Access letters for the node, fetched on every click before dispatch. View, Delete and
         * Make Current read this field, so it must be set before they run.
         */
        private String _access = "";

        /**
         * Performs the task of adding, viewing, deleting or making current a version.
         *
         * @param e The ActionEvent.
         */
        public void actionPerformed(ActionEvent e) {
            // Server calls may be slow. Every exception is caught below so the cursor reset at the
            // end still runs.
            getShowVersionsDialog().setCursor(_genomicsApp.getHourglassCursor());

            String itemFullID = _curNode.getItemFullID();

            try {
                //check if object has been deleted
                String currentItemFullID = "";
                int curRow = _jtable.getSelectedRow();
                if (curRow == -1) {
                    currentItemFullID = itemFullID;
                } else {
                    currentItemFullID = (String) _myModel.getValueAt(curRow, 3);
                }//end else
                boolean isRegistered = _gdwApp.WAMetaExtract_IsObjectRegistered(_warehouseRegID,
                        currentItemFullID);

                // If the object is no longer registered, warn, rebuild the tree and close this
                // dialog, so no action runs against a stale entry.
                if (!isRegistered) {
                    String[] message = new String[3];
                    message[0] = RB.getStringResource("objectDeleted.warning.txt");
                    message[1] = RB.getStringResource("objectDeleted.warning.part2.txt");
                    message[2] = RB.getStringResource("objectDeleted.warning.part3.txt");
                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                            message,
                            RB.getStringResource("warningDialog.Title.txt"),
                            JOptionPane.WARNING_MESSAGE);
                    _genomicsApp.makeFullTree("", 0);
                    ShowVersionsDlg.super.onCancel();
                    return;
                }//end if object has been deleted

                _access = _genomicsApp.JCheckObjectAccess(_warehouseRegID, itemFullID);

                //if we are adding a new version.
                if (e.getSource() == _addVer) {
                    //if have edit permissions to the object.
                    if ((_access.indexOf("E")) > -1) {
                        // The new version is based on the current version row, not the selected
                        // row.
                        int selRow = _currentNodeRowNumber;
                        itemFullID = (String) _myModel.getValueAt(selRow, 3);
                        String physicalPath = (String) _myModel.getValueAt(selRow, 4);
                        double versionNum = Double.valueOf((String) _myModel.getValueAt(selRow, 1)).doubleValue();
                        String name = (String) _myModel.getValueAt(selRow, 5);

                        // This node describes the current version and its place in the tree for
                        // the add dialogs. It is not put into the tree here.
                        TreeNodes addNode = new TreeNodes();
                        addNode.setParent((TreeNodes) _curNode.getParent());
                        addNode.setPhysicalPath(physicalPath);
                        addNode.setversion(versionNum);
                        addNode.setItemFullID(itemFullID);
                        addNode.setOriginalID(_itemOriginalID);
                        addNode.setWarehouseRegID(_warehouseRegID);
                        addNode.setObjectCode(_curNode.getObjectCode());
                        addNode.setName(name);
                        addNode.setWarehouseFullID(_curNode.getWarehouseFullID());
                        addNode.setXAttrVals(_curNode.getXAttrVals());

                        //If node is a process instead of dataset or file
                        String objectCode = _curNode.getObjectCode();
                        if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                            boolean isAP = objectCode.equals("ANALYTICALPROCESS") ? true : false;
                            try {
                                String title = isAP ? RB.getStringResource("processMan.editAPProc.txt") : RB.getStringResource("processMan.editIEProc.txt");
                                String helpName = isAP ? "window_editaprocess" : "window_editaninputengine";

                                if (objectCode.equals("ANALYTICALPROCESS")) {
                                    // The fifth argument is true for an analytical process and
                                    // false for an input engine.
                                    _viewEditProcessDialog = new ViewEditProcessDialog(title, addNode, true,
                                            _genomicsApp, true, true, null, helpName, getShowVersionsDialog());
                                } else {
                                    _viewEditProcessDialog = new ViewEditProcessDialog(title, addNode, true,
                                            _genomicsApp, false, true, null, helpName, getShowVersionsDialog());
                                }//end else
                                _viewEditProcessDialog.initDlg();

                                _genomicsApp.getDesktopPane().add(_viewEditProcessDialog);
                                _viewEditProcessDialog.setVisible(true);

                                // While the editor is open, all four buttons stay disabled. The
                                // selection listener keeps View, Delete and Make Current off until
                                // enableAddVersionButton restores them.
                                _addVer.setEnabled(false);
                                _view.setEnabled(false);
                                _makeCurr.setEnabled(false);
                                _delVer.setEnabled(false);
                            } catch (NoSuchObjectExistsException nsoe) {
                                // When the process no longer exists, the process manager dialog is
                                // reinitialised before the error is shown.
                                ProcessManagerDialog.getPMDialog().initDlg();
                                ServerExceptionHandler.handleException(nsoe);
                            } catch (Exception ex) {
                                ServerExceptionHandler.handleException(ex);
                            }//end catch
                        } else {
                            //If node is a dataset or file
                            boolean datasetOrFile = false;
                            String type = _curNode.getWAType();
                            String title = "";
                            // "WHINFOFL" opens the add dialog as a file and "WHDATTBL" as a
                            // dataset. Any other type gets an empty title and file mode.
                            if (type.equals("WHINFOFL")) {
                                title = RB.getStringResource("AddFileVersion.Title.txt");
                                datasetOrFile = false;
                            } else if (type.equals("WHDATTBL")) {
                                title = RB.getStringResource("AddDataSetVersion.Title.txt");
                                datasetOrFile = true;
                            }//end else datatable object
                            AddFileVersionDlg addFileVersionDlg = new AddFileVersionDlg(title, addNode, datasetOrFile, _genomicsApp);
                            addFileVersionDlg.setVisible(true);

                            // On OK the table is reloaded from the node now selected in the tree.
                            if (addFileVersionDlg.getReturnValue() == GuiFrameworkConsts.OK) {
                                TreeNodes curNode = _genomicsApp.getRDMTree().getCurrentSelectedNode();
                                updateVersionTable(curNode);
                            }//end if return value OK clicked
                        }//end not a process or input engine
                    } else {
                        JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                                RB.getStringResource("ShowVersions.warnOnAddDenied.txt"),
                                RB.getStringResource("warningDialog.Title.txt"),
                                JOptionPane.INFORMATION_MESSAGE);
                    }//end else
                }//end is add button
                else if (e.getSource() == _view) {
                    viewSelectedVersion(e);
                } else if (e.getSource() == _delVer) {
                    deleteSelectedVersion();
                } else if (e.getSource() == _makeCurr) {
                    makeVersionCurrent();
                }//end is make current button
            } catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
            }//end catch
            getShowVersionsDialog().setCursor(_genomicsApp.getDefaultCursor());
        }//end actionPerformed

        /**
         * Gets the current selected version and begins the process of
         * viewing/editing that version.
         *
         * @param e The ActionEvent.
         */
        private void viewSelectedVersion(ActionEvent e) throws Exception {
            int selRow = _jtable.getSelectedRow();
            String itemFullID = (String) _myModel.getValueAt(selRow, 3);
            String physicalPath = (String) _myModel.getValueAt(selRow, 4);
            double versionNum = Double.valueOf((String) _myModel.getValueAt(selRow, 1)).doubleValue();
            if (!itemFullID.equals("")) {
                if (physicalPath.equals("")) {
                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                            RB.getStringResource("addVersionFileDoesntExist.warn.txt"),
                            RB.getStringResource("warningDialog.Title.txt"),
                            JOptionPane.WARNING_MESSAGE);
                } else if ((_access.indexOf("R") > -1) || (_access.indexOf("E") > -1) ||
                        (_access.indexOf("D") > -1) || (_access.indexOf("C") > -1)) {

                    String objectCode = _curNode.getObjectCode();

                    TreeNodes viewNode = new TreeNodes();
                    viewNode.setParent((TreeNodes) _curNode.getParent());
                    if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                        boolean isAP = objectCode.equals("ANALYTICALPROCESS") ? true : false;
                        // For a process, the node is built from that version's repository ID, not
                        // from the table row.
                        ProcessInterface process = _processInterface.getVersion(_gdwApp, versionNum);

                        RepositoryID repID = process.getRepositoryID();
                        viewNode.setPhysicalPath(repID.getPhysicalPath());
                        viewNode.setItemFullID(repID.getItemFullID());
                        viewNode.setOriginalID(repID.getItemOriginalID());
                        viewNode.setWarehouseRegID(repID.getWHRegID());
                        viewNode.setObjectCode(repID.getObjectCode());
                        viewNode.setXAttrVals(repID.getExtendedAttrValues());
                        viewNode.setName(repID.getName());
                        viewNode.setversion(versionNum);

                        if (objectCode.equals("ANALYTICALPROCESS")) {
                            String title = isAP ? RB.getStringResource("processMan.editAPProc.txt") : RB.getStringResource("processMan.editIEProc.txt");
                            String helpName = isAP ? "window_editaprocess" : "window_editaninputengine";

                            _viewEditProcessDialog = new ViewEditProcessDialog(title, viewNode, false,
                                    _genomicsApp, true, true, process, helpName, getShowVersionsDialog());
                        } else {
                            String title = isAP ? RB.getStringResource("processMan.editAPProc.txt") : RB.getStringResource("processMan.editIEProc.txt");
                            String helpName = isAP ? "window_editaprocess" : "window_editaninputengine";

                            _viewEditProcessDialog = new ViewEditProcessDialog(title, viewNode, false,
                                    _genomicsApp, false, true, process, helpName, getShowVersionsDialog());
                        }//end else input engine
                        _viewEditProcessDialog.initDlg();
                        _genomicsApp.getDesktopPane().add(_viewEditProcessDialog);
                        _viewEditProcessDialog.setVisible(true);

                        // As with adding, every button stays disabled while this editor is open.
                        _addVer.setEnabled(false);
                        _view.setEnabled(false);
                        _makeCurr.setEnabled(false);
                        _delVer.setEnabled(false);
                    } else {
                        // Datasets and files are opened through the view listener using the row's
                        // path and ID plus the node's registry, original ID and attributes.
                        viewNode.setPhysicalPath(physicalPath);
                        viewNode.setItemFullID(itemFullID);
                        viewNode.setOriginalID(_itemOriginalID);
                        viewNode.setWarehouseRegID(_warehouseRegID);
                        viewNode.setObjectCode(_curNode.getObjectCode());
                        viewNode.setXAttrVals(_curNode.getXAttrVals());

                        ViewActionListener vaL = new ViewActionListener(_genomicsApp, viewNode);
                        vaL.clickHappened();
                    }//end else not a process or input engine
                } else {
                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                            RB.getStringResource("accessDeniedObject.txt"),
                            RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                }//end else
            }//end if has an item full id
        }//end viewSelectedVersion()

        /**
         * Gets the current selected version and deletes that version.
         *
         * @throws Exception
         */
        private void deleteSelectedVersion() throws Exception {
            int numSelected = _jtable.getSelectedRow();
            String itemFullID = (String) _myModel.getValueAt(numSelected, 3);
            String physicalPath = (String) _myModel.getValueAt(numSelected, 4);
            String objectName = _objNameTF.getText();
            String xmlPath = (String) _myModel.getValueAt(numSelected, 6);

            if ((_access.indexOf("D")) > -1) {
                DeleteDialogWithCheckBox ddwcb = new DeleteDialogWithCheckBox(_genomicsApp,RB.getStringResource("object.warnOnDelete.txt"),
                        RB.getStringResource("object.warnOnDelete.secondpart.txt"));
                ddwcb.setVisible(true);
                boolean deletePhysFiles = false;

                if (ddwcb.getReturnValue() == GuiFrameworkConsts.OK) {
                        deletePhysFiles = ddwcb.getIsChecked();
                        //If the node is a process, delete from process engine.
                        String objectCode = _curNode.getObjectCode();
                        String newCurrentVersionID = "";
                        if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                            String version = _myModel.getValueAt(numSelected, 1).toString();
                            double versionNumber = Double.valueOf(version).doubleValue();

                            newCurrentVersionID = _processInterface.deleteVersion(_gdwApp, versionNumber, deletePhysFiles);
                        } else {
                            newCurrentVersionID = _gdwApp.WAMetaExtract_DeleteItem(_warehouseRegID,
                                    itemFullID, _warehouseFullID, _itemOriginalID, physicalPath,
                                    xmlPath, objectName, true, deletePhysFiles);
                        }//end else not a process
                        // The row is removed at once. The refresh below reloads the table anyway
                        // when versions remain.
                        _myModel.deleteRow(numSelected);

                        //If this is not the last remaining node.
                        if (!newCurrentVersionID.equals(" ")) {
                            //If the object is an AP or IE and the name has changed, update
                            //the object name in the process engine.
                            if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                                // The field holds the name shown before the delete. If the process
                                // name differs now, the process manager renames its entry from the
                                // old name.
                                if (!objectName.equals(_processInterface.getName())) {
                                    _procMgrInterface.renameProcess(objectName, _processInterface);
                                }//end name changed
                            }//end is process or input engine
                            // The tree is rebuilt around the new current version. The table then
                            // follows whatever node the tree selects.
                            _genomicsApp.makeFullTree(newCurrentVersionID, _warehouseRegID, false);
                            TreeNodes curNode = _genomicsApp.getRDMTree().getCurrentSelectedNode();
                            updateVersionTable(curNode);
                        } else {
                            //If this is the last remaining node.
                            //If the object is an AP or IE, update the process engine.
                            if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                                ArrayList arrList = new ArrayList(1);
                                arrList.add(objectName);
                                // After the last version is gone, the process manager is told to
                                // refresh the entry under this name.
                                _procMgrInterface.updateProcesses(arrList);
                            }//endi if is an AP or IE
                            deletedLastNode();
                        }//end if not the last node remaining.
                }//end if returned OK
            } else {
                JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                        RB.getStringResource("accessDeniedDelete.txt"),
                        RB.getStringResource("warningDialog.Title.txt"),
                        JOptionPane.WARNING_MESSAGE);
            }//end else
        }//end deleteSelectedVersion

        /**
         * Gets the currently selected version and makes that version the current version.
         *
         * @throws Exception
         */
        private void makeVersionCurrent() throws Exception {
            int numSelected = _jtable.getSelectedRow();
            String itemFullID = (String) _myModel.getValueAt(numSelected, 3);

            if ((_access.indexOf("E")) > -1) {
                String objectCode = _curNode.getObjectCode();

                    _gdwApp.WAMetaExtract_MakeItemNoncurrent(_warehouseRegID, itemFullID, _warehouseFullID);
                    _gdwApp.WAMetaExtract_MakeItemCurrent(_warehouseRegID, itemFullID, _warehouseFullID);

                    _curNode.setName((String)_myModel.getValueAt(numSelected, 5));
                    if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                        // The process name is read before and after switching versions, so a
                        // rename is made only when the new current version has a different name.
                        String currVersionName = _processInterface.getName();
                        _processInterface.setCurrentVersion(_gdwApp);
                        String newCurrVersionName = _processInterface.getName();
                        if (!currVersionName.equals(newCurrVersionName)) {
                            _procMgrInterface.renameProcess(currVersionName, _processInterface);
                        }//end name changed
                    }//end is an AP or IE
                    // The tree is rebuilt selecting the new current item, and the table is
                    // reloaded from that node.
                    _genomicsApp.makeFullTree(itemFullID, _warehouseRegID, false);
                    TreeNodes curNode = _genomicsApp.getRDMTree().getCurrentSelectedNode();

                updateVersionTable(curNode);
            } else {
                JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                        RB.getStringResource("ShowVersions.warnOnMakeCurrentDenied.txt"),
                        RB.getStringResource("warningDialog.Title.txt"),
                        JOptionPane.INFORMATION_MESSAGE);
            }//end else
        }//end makeVersionCurrent
    }//end ButtonActionListener class
}//end ShowVersionsDlg class
