/*
 * Adapts a caller-owned Vector of row Vectors to a two-column Swing table. Reads go straight into
 * the nested vectors, and each change made through setValueAt, addRow or deleteRow updates that
 * shared Vector and then fires the matching table event so attached views repaint.
 */
package com.ralnoro.genomics.gui.framework;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SorterTableModel extends AbstractTableModel {
  private Vector _rowData = null;
  private LabeledSorter _ls = null;
  /**
   * Header texts are resolved once per instance; getColumnCount and getColumnName follow this
   * array, giving two columns.
   */
  public Object _columnNames[] = {RB.getStringResource("Variables.txt"),RB.getStringResource("SortOrder.txt")};
  private boolean _editable = false;

  public SorterTableModel(LabeledSorter ls, Vector rowData, boolean editable) {
    super();
    _ls = ls;
    _rowData = rowData;
    _editable = editable;
  }

  public final boolean isCellEditable(int row, int col) {
    // With the flag false, column 0 is read-only while column 1 stays editable.
    boolean editable = _editable;
    if (col == 1) editable = true;

    return editable;
  }

  public final String getColumnName(int col) {
    return _columnNames[col].toString();
  }

  public final int getRowCount() {
    return _rowData.size();
  }
  
  public final int getColumnCount() {
    return _columnNames.length;
  }

  public Object getValueAt(int row, int col) {
    Vector columnValue = (Vector) _rowData.get(row);
    return (String) columnValue.get(col);
  }

  public void setValueAt(Object value, int row, int col) {
    //bounds check on row
    if (   (row < this.getRowCount())
        && (row > -1) ) {
        	
      Vector columnValue = (Vector) _rowData.get(row);
      columnValue.set(col, value);
      // Listeners are told the column that was set.
      fireTableCellUpdated(row, col);
    }
  }

  public void addRow(Vector newRow, int row) {
    _rowData.add(newRow);
    fireTableRowsInserted(row, row);
  }

  public void deleteRow(int row) {
    _rowData.remove(row);
    fireTableRowsDeleted(row, row);
  }

}
