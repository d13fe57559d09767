package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Sort-order picker. The list on the left holds the options, the arrow buttons move them into a
 * two-column table (name, Ascending/Descending), getValue writes the table out as a string, and
 * applySelections reads that string back.
 */
public class LabeledSorter extends JPanel {	
  private String _name    = ""; 
  private String _label   = "";
  private String _value   = ""; 
  private boolean _required = false;
  private JList _list = null;
  private Vector _options = null;
  private JLabel _guilabel = null;
  private JLabel dummylabel = null;
  private int _rowsVisible = 4;
  private JScrollPane _listScrollPane = null;
  private JTable	  _table = null;
  private SorterTableModel _stmodel = null;
  private Vector rowData = new Vector();
  private String ascendDescendValue = "Ascending";

  /**********************************************************************
  * Constructs an LabeledSorter with given field arguments.
  *
  * @param name        The name of the component.
  * @param label       The text of the label.
  * @param defaultValue The default value for the list
  * @param required     Required field flag
  * @param options      Vector of options for the list
  **********************************************************************/
  public LabeledSorter(String name, String label, String defaultValue,
                       boolean required, Vector options, int width, boolean editable)
  {
    super();

    setAlignmentX(Component.LEFT_ALIGNMENT);


    /* set input fields */
    _name       = name;
    _label      = label;
    _value      = defaultValue;
    _required   = required;
    _options    = options;

    // Any width beyond 350 is split between the list and the table. For example, width 450 gives
    // 100 / 2 = 50, so the list is 155 wide and the table 145. A width under 350 makes both
    // narrower than their base sizes.
    int leftoverwidth = width - 350;
    int leftover = (int) Math.floor(leftoverwidth/2);

    /* create label */
    if (_label.equals(""))
      _guilabel = new JLabel(_name);
    else
      _guilabel = new JLabel(_label);

    /* placeholder label */
    dummylabel = new JLabel("   ");

    /* optionally insert an empty string at the beginning */
    if (!_required)
    {
      // A non-required field gets a blank first entry so that no variable need be chosen. The
      // lastIndexOf check keeps a second blank out when the same Vector comes back. The caller's
      // Vector itself is changed.
      if (_options.size() > 0 && _options.lastIndexOf("") == -1)
        _options.insertElementAt("", 0);
    }

    /* use GridBagLayout for label,text field placement */
    GridBagLayout gblmain = new GridBagLayout();
    this.setLayout(gblmain);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblmain.setConstraints(_guilabel, gbc);
    this.add(_guilabel);

    /* widget panel */
    GridBagLayout gbl = new GridBagLayout();

    JPanel widgetpanel = new JPanel();
    widgetpanel.setLayout(gbl);

    /* list panel */
    _list = new JList(_options);
    _list.setVisibleRowCount(_rowsVisible);
    _listScrollPane = new JScrollPane(_list);
    _listScrollPane.setPreferredSize(new Dimension(105+leftover, 80));

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = 4;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.SOUTHWEST;
    gbl.setConstraints(_listScrollPane, gbc);
    widgetpanel.add(_listScrollPane);



    /* create greater than button */
    ImageIcon rightArrow = ImageHandler.getImageIcon("vpplay.gif");
    JButton byButton = new JButton(rightArrow);
    byButton.addActionListener(new ActionListener(){
        public void actionPerformed (ActionEvent ae) {
          // Each selected value is added once. The duplicate check against column 0 ignores case,
          // and new rows start as Ascending.
          Object[] vals = _list.getSelectedValues();
          if (vals != null && vals.length > 0)
          {
            String val = "";
            for (int i = 0; i < vals.length; i++)
            {
              Vector newVec = new Vector();
              val = (String) vals[i];

              int rowcount = _stmodel.getRowCount();
              boolean hasValue = false;
              int j = 0;
              while (j < rowcount)
              {
                String rowvalue = (String) _stmodel.getValueAt(j, 0);
                if (val.equalsIgnoreCase(rowvalue))
                  hasValue = true;
                j++;
              }
              if (!hasValue)
              {
                newVec.add(val);
                newVec.add("Ascending");
                _stmodel.addRow(newVec, _stmodel.getRowCount());
              }
            }
            // A single change event is fired after all rows are added.
            _stmodel.fireTableDataChanged();
          }
        }
    });

    /* create less than button */
    ImageIcon leftArrow = ImageHandler.getImageIcon("vpback.gif");
    JButton removeButton = new JButton(leftArrow);
    removeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        int tableRowCount = _table.getRowCount();

        if (tableRowCount > 0)
        {
          int numRowsSelected = _table.getSelectedRowCount();
          if (numRowsSelected > 0)
          {
            int[] rowsSelected = _table.getSelectedRows();
            int numRowsMinusOne = numRowsSelected - 1;
            // Rows are deleted from the last selected index back to the first, so each deletion
            // leaves the lower indexes still to be deleted unshifted.
            for (int i = numRowsMinusOne; i > -1; i--)
              _stmodel.deleteRow(rowsSelected[i]);

            _stmodel.fireTableDataChanged();
          }
        }
      }
    });


    /* set all of the arrow button dimensions */
    byButton.setMargin(new Insets(5, 5, 5, 5));
    byButton.setPreferredSize(new Dimension(20, 20));
    byButton.setMinimumSize(new Dimension(20, 20));
    byButton.setMaximumSize(new Dimension(20, 20));

    removeButton.setMargin(new Insets(5, 5, 5, 5));
    removeButton.setPreferredSize(new Dimension(20, 20));
    removeButton.setMinimumSize(new Dimension(20, 20));
    removeButton.setMaximumSize(new Dimension(20, 20));


    /* add an empty panel for looks */
    JPanel empty1 = new JPanel();
    empty1.setPreferredSize(new Dimension(20, 20));
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbl.setConstraints(empty1, gbc);
    widgetpanel.add(empty1);


    /* add arrow buttons to the widget panel */
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.insets = new Insets(10, 2, 0, 0);
    gbl.setConstraints(byButton, gbc);
    widgetpanel.add(byButton);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.insets = new Insets(2, 2, 10, 0);
    gbl.setConstraints(removeButton, gbc);
    widgetpanel.add(removeButton);

    /* add an empty panel to push up the arrow buttons */
    JPanel empty2 = new JPanel();
    empty2.setPreferredSize(new Dimension(20, 20));
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbl.setConstraints(empty2, gbc);
    widgetpanel.add(empty2);


    /* table panel */
    _stmodel = new SorterTableModel(this, rowData, editable);
    _table = new JTable(_stmodel);
    _table.setPreferredScrollableViewportSize(new Dimension(95+leftover, 72));

    JScrollPane scrollPane = new JScrollPane(_table);

    // Column 1 can only be edited to the two strings that getValue recognises.
    TableColumn sortColumn = _table.getColumnModel().getColumn(1);

    JComboBox comboBox = new JComboBox();
    comboBox.addItem("Ascending");
    comboBox.addItem("Descending");

    sortColumn.setCellEditor(new DefaultCellEditor(comboBox));

    _table.setColumnSelectionAllowed(false);
    _table.setRowSelectionAllowed(true);

    /* add scroll pane (table) to widget panel */
    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridheight = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    gbc.insets = new Insets(0, 5, 0, 0);
    gbl.setConstraints(scrollPane, gbc);
    widgetpanel.add(scrollPane);


    /* ascending/descending button panel */
    JButton ascendDescendButton = new JButton(RB.getStringResource("AscendingDescending.txt"));
    ascendDescendButton.addActionListener(new ActionListener(){
      public void actionPerformed (ActionEvent ae){
        // The value applied alternates on every press, whichever rows are selected. The first
        // press sets Ascending, so rows can receive the value they already hold.
        int numRowsSelected = _table.getSelectedRowCount();

        if (numRowsSelected > 0)
        {
          int[] rowsSelected = _table.getSelectedRows();
          for (int i = 0; i < numRowsSelected; i++)
            _stmodel.setValueAt(ascendDescendValue, rowsSelected[i], 1);

          if (ascendDescendValue.equals("Ascending"))
            ascendDescendValue = "Descending";
          else
            ascendDescendValue = "Ascending";
        }
      }
    });

    ascendDescendButton.setMargin(new Insets(0, 1, 0, 1));
    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.SOUTH;
    gbl.setConstraints(ascendDescendButton, gbc);
    widgetpanel.add(ascendDescendButton);

    /* add panel with the widgets to the top-level panel */
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gblmain.setConstraints(widgetpanel, gbc);
    this.add(widgetpanel);


    int numrows = _table.getSelectedRowCount();
  }

  /**********************************************************************
  * Returns the name of the object.
  *
  * @return The name of the object passed on object construction
  **********************************************************************/
  public String getName() {
    return _name;
  }

  /**********************************************************************
  * Returns the value of the component.
  *
  * @return The space-separated variable names from the table, each one
  *         preceded by "Descending" when it is sorted in descending order
  **********************************************************************/
  public String getValue() {
    String allvals = "";
    // Each row is a Vector of [variable name, "Ascending" or "Descending"].
    int numTableRows = rowData.size();

    if (numTableRows > 0)
    {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < numTableRows; i++)
      {
        Vector columnValue = (Vector) rowData.get(i);
        String varname = (String) columnValue.get(0);
        String sortValue = (String) columnValue.get(1);

        // Example: rows (AGE, Descending) and (SEX, Ascending) give " Descending AGE SEX". The
        // leading space is removed by applySelections with trim().
        if (sortValue.equals("Descending"))
        {
          buffer = buffer.append(" ").append("Descending");
          buffer = buffer.append(" ").append(varname);
        }
        else
          buffer = buffer.append(" ").append(varname);
      }
      allvals = buffer.toString();
    }
    return allvals;
  }


  /**********************************************************************
  * This sets the enabled status of the component
  *
  * @param  enabled
  **********************************************************************/
  public void setEnabled(boolean enabled, java.util.Vector varnames) {
    // Only the list is enabled or disabled; the arrow buttons, table and sort button keep their
    // state.
    _list.setEnabled(enabled);
    _listScrollPane.setEnabled(enabled);
  }

  /**********************************************************************
  * Sets the list of items available for selection in this component.
  *
  * @param options      Vector of options for the menu
  **********************************************************************/
  public void setListData(Vector options) {
    // The new options do not get the blank first entry that the constructor adds.
    _options = options;

    /* delete all of the rows from the table */
    int numRows = _table.getRowCount();

    // Row 0 is deleted numRows times, because each deletion shifts the remaining rows up.
    for (int i = 0; i < numRows; i++)
      _stmodel.deleteRow(0);

    /* set the data for the list */
    _list.setListData(_options);
    _listScrollPane.setViewportView(_list);
    _listScrollPane.getViewport().setViewSize(_list.getSize());
  }

  /****************************************************************************
  * Sets the selections in this object based on a string value.
  *
  * @param values  The new selection values
  ****************************************************************************/
  public void applySelections(String values)
  {
    // Splitting on a single space turns doubled spaces into empty tokens, which are then skipped.
    // Every "Descending" token must be followed by a name, or counter + 1 runs past the array.
    // Rows are appended after any existing ones, with no duplicate check.
    String[] selectedValues = values.trim().split(" ");


    /* Determine number of strings in the selectedValues array */
    int numstrings = selectedValues.length;
    if (numstrings > 0)
    {
      int counter = 0;

      while (counter < numstrings)
      {
        if (selectedValues[counter].equals("Descending") && (counter + 1 < numstrings))
        {
          String value = selectedValues[counter + 1];
          // The match ignores case, and the table stores the option's own spelling.
          String variableName = variableNameExists(value);

          /* If a valid variable name exists, then add it to the table */
          if (!variableName.equals(""))
          {
            Vector newVec = new Vector();
            newVec.add(variableName);
            newVec.add("Descending");
            _stmodel.addRow(newVec, _stmodel.getRowCount());
          }
          counter += 2;
        }
        else
        {
          String value = selectedValues[counter];
          String variableName = variableNameExists(value);

          /* If a valid variable name exists, then add it to the table */
          if (!variableName.equals(""))
          {
            Vector newVec = new Vector();
            newVec.add(variableName);
            newVec.add("Ascending");
            _stmodel.addRow(newVec, _stmodel.getRowCount());
          }
          counter++;
        }
      }
    }
  }


  /**********************************************************************
  * This method is called by the applySelections method to determine if a value
  * is a valid variable name in the dataset.
  *
  * @param selectedValue   A string representing one value as determined
  *                        by breaking up a string with white space delimiters
  * @return a valid variable name or an empty string
  **********************************************************************/
  private String variableNameExists(String selectedValue)
  {
    Object[] datasetValues = _options.toArray();
    int numValues = datasetValues.length;
    boolean found = false;
    int counter = 0;
    String val = "";

    /* If the value is not empty, then find if it's in the dataset */
    if (!selectedValue.equals(""))
    {
      // The inner loop always scans every option, so counter reaches numValues after one pass and
      // the while loop ends. If several options differ only in case, the last one found is
      // returned.
      while (!found && counter < numValues)
      {
        for (int i = 0; i < numValues; i++)
        {
          String checkDataSetValue = (String)datasetValues[i];

          if (selectedValue.equalsIgnoreCase(checkDataSetValue))
          {
            found = true;
            val = checkDataSetValue;
          }

          counter++;
        }
      }
    }

    return val;
  }

  /****************************************************************************
  * Gets the table that is associated with this object.
  ****************************************************************************/
  public JTable getTable()
  {
    return _table;
  }


  /**********************************************************************
  * This request focus for the component.
  * It displays the label field in red for emphasis.
  *
  * @param focus       Set to true if focus is to be given
  *                    to the component.
  **********************************************************************/
  public void requestInFocus(boolean focus){
   // The label is red while focus is requested and black otherwise.
   if(focus){
     _guilabel.setForeground(Color.red);
   }else{
     _guilabel.setForeground(Color.black);
   }
  }

  /**********************************************************************
  * SetLabelTextRequired.  This sets the text of the label to the passed value.
  *
  * @param label    The text to be displayed in the label.
  **********************************************************************/
  public void setLabelTextRequired(String label)
  {
    _guilabel.setText(label);
  }


}
