/*
 * Serves a caller-owned Vector of row Vectors as a two-column table, writing edits and row
 * additions or removals back into that Vector and firing the matching table event after each one.
 */
package com.ralnoro.genomics.gui.framework;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SorterTableModel1 extends AbstractTableModel {

  private Vector _rowData = null;
  private LabeledSorter1 _ls = null;

  public Object _columnNames[] = {RB.getStringResource("Variables.txt"),RB.getStringResource("SortOrder.txt")};
  private boolean _editable = false;

  public SorterTableModel1(LabeledSorter1 ls, Vector rowData, boolean editable) {
    super();
    _ls = ls;
    _rowData = rowData;
    _editable = editable;
  }

  public final boolean isCellEditable(int row, int col) {
    boolean editable = _editable;

    // Column 1 is editable whatever the constructor flag says.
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
    // No row range check is made here, so a row outside 0..size-1 throws from Vector.get and no
    // event fires.
    Vector columnValue = (Vector) _rowData.get(row);
    columnValue.set(col, value);
    fireTableCellUpdated(row, col);
  }

  public void addRow(Vector newRow, int row) {
    // The row is always appended at the end; the row argument is used only for the insertion
    // event.
    _rowData.add(newRow);
    fireTableRowsInserted(row, row);
  }

  public void deleteRow(int row) {
    _rowData.remove(row);
    fireTableRowsDeleted(row, row);
  }

}
