/*
 * Shows a read-only audit history for the warehouse object behind a tree node. The OK button is
 * hidden and Cancel is relabelled Close. The constructor builds the name field, a two-button
 * version filter and a scrolling table. initDlg then fetches all history rows for the object from
 * the warehouse application once and caches them in _hList. Each filter change builds a fresh
 * MyTableModel from that cached array, keeping the rows that match the filter, and then sizes the
 * columns, so switching filters makes no server call.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ObjectHistoryDlg extends GDialog implements GuiConsts {
  
  private JTextField _objNameTF;
  private JTable _historyTable;
  private JRadioButton _thisVersion, _allVersions;
  /**
   * Filter keys for _hList: _itemFullID is compared with column 5 of each row and _originalID with
   * column 6.
   */
  private String _itemFullID, _originalID;
  /**
   * Raw history rows, one String[] per record, in the column order access time, user ID, action,
   * path, reason, object ID, original ID. It stays null if the fetch fails, and then both refresh
   * methods do nothing.
   */
  private String[][] _hList;
  /**
   * A new instance replaces this on every refresh, so the table only ever shows the rows of the
   * latest filter.
   */
  private MyTableModel _myModel;
  
  private GDWApplicationInterface _gdwApp = null;
  
  public ObjectHistoryDlg(GenomicsApp genomicsApp, TreeNodes curNode) {
    super(RB.getStringResource("objhist.dlgTitle.txt"),true,genomicsApp,"window_objecthistory");
    _gdwApp = genomicsApp.getgdwApp();
    
    JPanel namePanel = new JPanel();
    JPanel tablePanel = new JPanel();
    JPanel radioPanel = new JPanel();
    //Filler panel to pad remaining space on the bottom
    JPanel fillerPanel = new JPanel();

    // The dialog's main panel; its layout is replaced by gblExt below, and the name, radio, table
    // and filler panels all go into it.
    JPanel extPanel = getMainPanel();
    EtchedBorder eBorder = new EtchedBorder(EtchedBorder.RAISED);
    
    // Take off Ok button
    getOKButton().setVisible(false);
    // Set Close against Cancel button
    getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
    
    JLabel objNameLab = new JLabel(RB.getStringResource("ObjectNameColon.txt"));
    _objNameTF = new JTextField(29);
    _objNameTF.setEditable(false);
    objNameLab.setLabelFor(_objNameTF);
    
    // Starts selected, matching the default filter that initDlg applies.
    _thisVersion = new JRadioButton(RB.getStringResource("objHist.RadioLabel1.txt"),true);
    _allVersions = new JRadioButton(RB.getStringResource("objHist.RadioLabel2.txt"));
    
    // One listener serves both buttons and tells them apart by the event source.
    RadioListener myRadioListener = new RadioListener();
    _thisVersion.addActionListener(myRadioListener);
    _allVersions.addActionListener(myRadioListener);
    
    _historyTable = new JTable();
    JScrollPane scrollPane = new JScrollPane(_historyTable);
    _historyTable.setPreferredScrollableViewportSize(new Dimension(600, 200));
    // With auto-resize off, the preferred widths set in initColumnSizes are kept and a wide table
    // scrolls horizontally instead of squeezing its columns.
    _historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
    //Group the radio buttons
    ButtonGroup group = new ButtonGroup();
    // The ButtonGroup makes the two buttons mutually exclusive, so one filter is active at a time.
    group.add(_thisVersion);
    group.add(_allVersions);
    //Add an etched border with a title to the panel
    TitledBorder displayTitle = BorderFactory.createTitledBorder(eBorder,RB.getStringResource("objHist.RadioGroupLabel.txt"));
    radioPanel.setBorder(displayTitle);
    
    //Create Layout Managers
    GridBagLayout gbl = new GridBagLayout();
    GridBagLayout gblTbl = new GridBagLayout();
    GridBagLayout gblRad = new GridBagLayout();
    GridBagLayout gblExt = new GridBagLayout();
    //Assign Layout Managers
    namePanel.setLayout(gbl);
    tablePanel.setLayout(gblTbl);
    radioPanel.setLayout(gblRad);
    extPanel.setLayout(gblExt);
    
    //Layout panels with layout manager constraints
    GridBagConstraints gbc = new GridBagConstraints();
    //Add objNameTF label to namePanel
    gbc.gridx =  0;	gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(6,6,0,0);
    gbl.setConstraints(objNameLab, gbc);
    namePanel.add(objNameLab);
    //Add objNameTF textbox to namePanel
    gbc = new GridBagConstraints();
    gbc.gridx =  0;	gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(4,6,0,0);
    gbl.setConstraints(_objNameTF, gbc);
    namePanel.add(_objNameTF);
    //Add JRadioButton _thisVersion to radioPanel
    gbc = new GridBagConstraints();
    gbc.gridx = 0;	gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblRad.setConstraints(_thisVersion, gbc);
    radioPanel.add(_thisVersion);
    //Add JRadioButton _allVersions to radioPanel
    gbc = new GridBagConstraints();
    gbc.gridx = 1;	gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0,0,0,3);
    gblRad.setConstraints(_allVersions, gbc);
    radioPanel.add(_allVersions);
    //Add JScrollPane scrollPane to tablePanel
    gbc = new GridBagConstraints();
    gbc.gridx =  0;	gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridheight = 4;       //Vertical
    gbc.gridwidth = 4;      //Horizontal
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.insets = new Insets(12,6,12,12);  //Top, Left, Bottom, Right
    gblTbl.setConstraints(scrollPane, gbc);
    tablePanel.add(scrollPane);
    //Add namePanel to extPanel
    gbc = new GridBagConstraints();
    gbc.gridx =  0;	gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12,6,6,0);  //Top, Left, Bottom, Right
    gblExt.setConstraints(namePanel, gbc);
    extPanel.add(namePanel);
    //Add radioPanel to extPanel
    gbc = new GridBagConstraints();
    gbc.gridx =  1;	gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(12,6,6,6);  //Top, Left, Bottom, Right
    gblExt.setConstraints(radioPanel, gbc);
    extPanel.add(radioPanel);
    //Add tablePanel to extPanel
    gbc = new GridBagConstraints();
    // The table sits in row 1 and spans both columns of row 0, so it lies under the name field and
    // the radio panel.
    gbc.gridx =  0;	gbc.gridy = 1;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblExt.setConstraints(tablePanel, gbc);
    extPanel.add(tablePanel);
    //Add fillerPanel to pad
    gbc = new GridBagConstraints();
    gbc.gridx =  0;	gbc.gridy = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the filler takes the
    // rest of its row and column.
    gbc.gridwidth = 0;
    gbc.gridheight = 0;
    gblExt.setConstraints(fillerPanel, gbc);
    extPanel.add(fillerPanel);
    
    // Data is loaded only after layout, because initDlg writes into the components created above.
    initDlg(curNode);
  }
  
  /**
   * Fills the name field, resets the selection and the filter, then fetches the full history once.
   * Any exception from the fetch or the first refresh goes to ServerExceptionHandler and leaves
   * the table unfilled.
   */
  private void initDlg(TreeNodes curNode){
    _objNameTF.setText(curNode.getName());
    _historyTable.clearSelection();
    // setSelected fires no ActionEvent, so the listener is not triggered here and the refresh
    // below is called explicitly.
    _thisVersion.setSelected(true);
    double warehouseRegID = curNode.getWarehouseRegID();
    _itemFullID = curNode.getItemFullID();
    _originalID = curNode.getOriginalID();
    // Cleared before the call, so a failed fetch leaves null and the refresh methods return at
    // once.
    _hList = null;
    try{
      _hList = _gdwApp.Audit_GetObjectHistoryArray(warehouseRegID, _itemFullID, _originalID);
      refreshThisVersion();
    }catch(Exception ex){
      ServerExceptionHandler.handleException(ex);
    }
  }
  
  private class RadioListener implements ActionListener {
    /**
     * Each click rebuilds the table from the cached _hList using the filter of the clicked button.
     */
    public void actionPerformed(ActionEvent e){
      if( e.getSource() == _thisVersion){
        refreshThisVersion();
      }else if( e.getSource() == _allVersions){
        refreshAllVersions();
      }
    }
  }
  
  /**
   * Rebuilds the table with just the rows whose object ID (column 5) equals _itemFullID, appended
   * in the order the server returned them. For rows whose (object, original) pairs are (A,O),
   * (B,O) and (C,P), with _itemFullID A, one row is shown. If the first cell is empty or holds the
   * no-records message, the new model stays empty.
   */
  public void refreshThisVersion(){
    TableRow tRow;
    if( _hList == null){
      return;
    }
    if( _myModel != null){
      _myModel = null;
    }
    // The row capacity is the full array length, the most rows the filter can keep.
    _myModel = new MyTableModel(this, _hList.length, 7);
    _historyTable.setModel(_myModel);
    // The server reports no history by putting a message in the first cell instead of data, so
    // that cell is checked before any row is read.
    String strFirst = _hList[0][0];
    if( strFirst.length() > 0
    && !strFirst.equals("No history records meet search criteria")){
      int currentRow = 0;
      tRow = null;
      for(int jj=0; jj < _hList.length; jj++){
        if( _hList[jj][5].equals(_itemFullID)){
          tRow = new TableRow(_hList[jj][0], _hList[jj][1], _hList[jj][2], _hList[jj][3], _hList[jj][4], _hList[jj][5], _hList[jj][6]);
          _myModel.setValueAt(tRow, currentRow);
          currentRow++;
        }
      }
      // Column sizing is skipped when no row matched, leaving the default widths.
      if( currentRow > 0){
        initColumnSizes(_historyTable, _myModel);
      }
    }
  }
  
  /**
   * Works like refreshThisVersion but also keeps rows whose original ID (column 6) equals
   * _originalID, so every version derived from the same original appears. With the rows (A,O),
   * (B,O) and (C,P), _itemFullID A and _originalID O, the first two rows are shown.
   */
  public void refreshAllVersions(){
    TableRow tRow;
    if( _hList == null){
      return;
    }
    if( _myModel != null){
      _myModel = null;
    }
    _myModel = new MyTableModel(this, _hList.length, 7);
    _historyTable.setModel(_myModel);
    String strFirst = _hList[0][0];
    if( strFirst.length() > 0
    && !strFirst.equals("No history records meet search criteria")){
      int currentRow = 0;
      tRow = null;
      for(int jj=0; jj < _hList.length; jj++){
        if( _hList[jj][6].equals(_originalID)
        || _hList[jj][5].equals(_itemFullID)){
          tRow = new TableRow(_hList[jj][0], _hList[jj][1], _hList[jj][2], _hList[jj][3], _hList[jj][4], _hList[jj][5], _hList[jj][6]);
          _myModel.setValueAt(tRow, currentRow);
          currentRow++;
        }
      }
      if( currentRow > 0){
        initColumnSizes(_historyTable, _myModel);
      }
    }
  }
  
  /**
   * Sets each of the 7 columns' preferred width to the larger of its rendered header width and the
   * width of a typical long value for that column. For example, a header 80 pixels wide and a
   * sample value 140 pixels wide give 140. Widths come from the sample text, not from the loaded
   * rows.
   */
  private void initColumnSizes(JTable table, MyTableModel model){
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
    // One representative long string per column, in the same order as the model columns; trailing
    // spaces add padding to the measured width.
    Object[] longValues = {"19FEB2001:09:52:07    ", "UNKNOWN  ", "ACCOUNT DEACTIVATED", "\\genomics/rdmdata/warehouses/affymetrixdata/  ",
                           "Attempted login with invalid User ID:  ", "A000005W.WHDATTBL.A000014X  ", "A000005W.WHDATTBL.A000014X  "};
    
    TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();
    
    for( int i=0; i < 7; i++) {
      column = table.getColumnModel().getColumn(i);
      
      // The header renderer is asked for a component with no table, only to measure the preferred
      // size of the header text.
      comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(),
                                                          false, false, 0, 0);
      headerWidth = comp.getPreferredSize().width;
      
      // The default renderer for the column's class measures the sample value as if it sat in row
      // 0 of that column.
      comp = table.getDefaultRenderer(model.getColumnClass(i)).
        getTableCellRendererComponent(table, longValues[i],
                                      false, false, 0, i);
      cellWidth = comp.getPreferredSize().width;
      
      int maximum = Math.max(headerWidth,cellWidth);
      column.setPreferredWidth(maximum);
      
    }
  }
  
  /**
   * Read-only table model over a list of TableRow objects, filled during a refresh by appending
   * rows through setValueAt(value, row); the column names come from resource strings.
   */
  private static class MyTableModel extends AbstractTableModel {
    ArrayList rowData;
    public Object[] columnNames;
    private final ObjectHistoryDlg dialog;
    
    public MyTableModel(ObjectHistoryDlg dialog, int rows, int cols) {
      this.dialog = dialog;
      columnNames = new Object[]{  RB.getStringResource("objhist.column1name.txt"),
                                   RB.getStringResource("objhist.column2name.txt"),
                                   RB.getStringResource("objhist.column3name.txt"),
                                   RB.getStringResource("objhist.column4name.txt"),
                                   RB.getStringResource("objhist.column5name.txt"),
                                   RB.getStringResource("objhist.column6name.txt"),
                                   RB.getStringResource("objhist.column7name.txt")  };
      // rows only sets the initial capacity; the row count is the list size, which is 0 until rows
      // are added.
      rowData = new ArrayList(rows);
    }
    
    public final boolean isCellEditable( int row, int col){
      return false;
    }
    
    public final String getColumnName(int col) {
      return columnNames[col].toString();
    }
    
    public final int getRowCount() {
      return rowData.size();
    }
    
    public final int getColumnCount() {
      return columnNames.length;
    }
    
    /**
     * Maps columns 0 to 6 onto the TableRow fields in constructor order; any other column gives an
     * empty string.
     */
    public Object getValueAt(int row, int col) {
      TableRow tmpTableObj = (TableRow)rowData.get(row);
      String value = "";
      if( col == 0){
        value = tmpTableObj._accessTime;
      }else if( col == 1){
        value = tmpTableObj._userID;
      }else if( col == 2){
        value = tmpTableObj._action;
      }else if( col == 3){
        value = tmpTableObj._path;
      }else if( col == 4){
        value = tmpTableObj._reason;
      }else if( col == 5){
        value = tmpTableObj._objectID;
      }else if( col == 6){
        value = tmpTableObj._originalID;
      }
      return value;
    }
    
    /**
     * Inserts at the given index rather than replacing, so the index must not exceed the current
     * size. Both refresh methods meet this by passing consecutive indexes starting at 0.
     */
    public void setValueAt(Object value, int row) {
      rowData.add(row, value);
      fireTableCellUpdated(row, 1);
    }
  }
  
  /**
   * Holds the seven strings of one history record; MyTableModel.getValueAt reads the fields
   * directly.
   */
  private class TableRow {
    String _accessTime, _userID, _action, _path, _reason, _objectID, _originalID;
    
    public TableRow(String accessTime, String userID, String action, String path, String reason, String objectID,
                    String originalID){
      _accessTime = accessTime;
      _userID = userID;
      _action = action;
      _path = path;
      _reason = reason;
      _objectID = objectID;
      _originalID = originalID;
    }
    
  }
}
