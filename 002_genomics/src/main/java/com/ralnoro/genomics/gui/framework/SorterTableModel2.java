/*
 * Serves a caller-owned Vector of row Vectors as a one-column table of variable names, writing
 * edits and row changes back into that Vector and firing the matching table event.
 */
package com.ralnoro.genomics.gui.framework;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SorterTableModel2 extends AbstractTableModel {
  private Vector _rowData = null;
  private LabeledSorter2 _ls = null;
  /**
   * There is only one header, so getColumnCount returns 1 and a JTable only ever asks about column
   * 0.
   */
  public Object _columnNames[] = {RB.getStringResource("Variables.txt")};
  private boolean _editable = false;

  public SorterTableModel2(LabeledSorter2 ls, Vector rowData, boolean editable) {
    super();
    _ls = ls;
    _rowData = rowData;
    _editable = editable;
  }

  public final boolean isCellEditable(int row, int col) {
    boolean editable = _editable;
    // Column 0 is editable only when the constructor flag is true.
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
    // Each cell must hold a String; any other type throws ClassCastException here.
    return (String) columnValue.get(col);
  }

  public void setValueAt(Object value, int row, int col) {
    //bounds check on row
    if (   (row < this.getRowCount())
        && (row > -1) ) {
        	
      Vector columnValue = (Vector) _rowData.get(row);
      columnValue.set(col, value);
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
