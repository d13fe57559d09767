package com.ralnoro.genomics.gui.framework;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows a table model's rows sorted by one column. A click on a column header of the table given
 * to setTableHeader sorts by that column, ascending; a second click on the same column reverses
 * the order. Until the first click the rows keep the model's order. The wrapped model is never
 * changed, and any change to it is picked up on the next read.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
  private TableModel _model;
  private int _sortColumn = -1;
  private boolean _ascending = true;
  /**
   * View row i shows model row _viewToModel[i]; null until needed after a change.
   */
  private Integer[] _viewToModel = null;
  private Collator _collator = Collator.getInstance();

  public TableSorter(TableModel model)
  {
    _model = model;
    _model.addTableModelListener(this);
  }

  public void setTableHeader(final JTableHeader header)
  {
    header.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int viewColumn = header.columnAtPoint(e.getPoint());
        if ( viewColumn < 0 )
        {
          return;
        }
        int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
        _ascending = (column == _sortColumn) ? !_ascending : true;
        _sortColumn = column;
        _viewToModel = null;
        fireTableDataChanged();
      }
    });
  }

  private int modelRow(int viewRow)
  {
    if ( _viewToModel == null || _viewToModel.length != _model.getRowCount() )
    {
      Integer[] rows = new Integer[_model.getRowCount()];
      for ( int i = 0; i < rows.length; i++ )
      {
        rows[i] = Integer.valueOf(i);
      }
      if ( _sortColumn >= 0 )
      {
        Arrays.sort(rows, new Comparator<Integer>()
        {
          public int compare(Integer r1, Integer r2)
          {
            int result = compareValues(_model.getValueAt(r1.intValue(), _sortColumn),
                                       _model.getValueAt(r2.intValue(), _sortColumn));
            return _ascending ? result : -result;
          }
        });
      }
      _viewToModel = rows;
    }
    return _viewToModel[viewRow].intValue();
  }

  /**
   * Empty cells sort first; text compares by the locale's collation, other comparable values by
   * their own order.
   */
  private int compareValues(Object o1, Object o2)
  {
    if ( o1 == null || o2 == null )
    {
      return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
    }
    if ( o1 instanceof String && o2 instanceof String )
    {
      return _collator.compare(o1, o2);
    }
    if ( o1 instanceof Comparable && o1.getClass() == o2.getClass() )
    {
      return ((Comparable) o1).compareTo(o2);
    }
    return _collator.compare(o1.toString(), o2.toString());
  }

  public void tableChanged(TableModelEvent e)
  {
    // Rows may have moved in the sorted view, so the whole table is redrawn.
    _viewToModel = null;
    fireTableDataChanged();
  }

  public int getRowCount()
  {
    return _model.getRowCount();
  }

  public int getColumnCount()
  {
    return _model.getColumnCount();
  }

  public String getColumnName(int column)
  {
    return _model.getColumnName(column);
  }

  public Class getColumnClass(int column)
  {
    return _model.getColumnClass(column);
  }

  public Object getValueAt(int row, int column)
  {
    return _model.getValueAt(modelRow(row), column);
  }
}
