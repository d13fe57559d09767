/*
 * Builds a labeled panel where the user picks at most one variable from a list, gives it a sort
 * direction, and reads the choice back as text. The constructor lays out the list, the arrow
 * buttons, the table and the direction button, and wires listeners that move a name into or out of
 * the single table row. Rows live in rowData, the Vector handed to SorterTableModel1, and getValue
 * reads that Vector directly to build text such as " Descending gene". applySelections parses the
 * same text back into a row, matching names case-insensitively against the current options, and
 * setListData swaps the options and empties the table.
 */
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

public class LabeledSorter1 extends JPanel {
	private String _name = "";
	private String _label="";
	private String _value="";
	private boolean _required = false;
	private JList _list =null;
	private Vector _options = null;
	private JLabel _guilabel=null;
	private JLabel dummylabel = null;
	private int _rowsVisible=4;
	private JScrollPane _listScrollPane = null;
	private JTable table = null;
	private SorterTableModel1 _stmodel = null;
	private Vector rowData = new Vector();
	/**
	 * Next direction the direction button writes into the row; it starts at "Ascending" and flips
	 * after every write, whatever the row currently holds.
	 */
	private String ascendDescendValue = "Ascending";
	private ImageIcon rightArrow = ImageHandler.getImageIcon("vpplay.gif");
	private JButton byButton = new JButton(rightArrow);
	private ImageIcon leftArrow = ImageHandler.getImageIcon("vpback.gif");
	private JButton removeButton = new JButton(leftArrow);
	private JButton ascendDescendButton = new JButton(RB.getStringResource("AscendingDescending.txt"));

    public LabeledSorter1(String name, String label, String defaultValue,
			      boolean required, Vector options, int width, 
			      boolean editable) {
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name=name;
		_label=label;
		_value=defaultValue;
		_required=required;
		// options is kept by reference, so for optional fields the blank entry inserted below goes
		// into the caller's own Vector, and the list is built on that Vector.
		_options=options;
		// Half of the width above 350 is added to the list and table widths: width 450 gives
		// leftover 50, a 155-pixel list and a 145-pixel table viewport, while width 300 gives -25,
		// shrinking them to 80 and 70. Integer division has already truncated the value before
		// Math.floor sees it.
		int leftoverwidth = width - 350;
		int leftover = (int) Math.floor((leftoverwidth)/2);
		if (_label.equals("")) _guilabel = new JLabel(_name);
		else _guilabel = new JLabel(_label);
		dummylabel = new JLabel("   ");

		//insert an empty first element into _options if not required
		//and no empty element is already present
		if (!_required && _options.size() > 0  
				&&  _options.lastIndexOf("") == -1 )
			_options.insertElementAt("",0);

		GridBagLayout gblmain = new GridBagLayout();
		setLayout (gblmain);
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblmain.setConstraints ( _guilabel, gbc);
		add( _guilabel );

		GridBagLayout gbl = new GridBagLayout();
		JPanel widgetpanel = new JPanel();
		widgetpanel.setLayout (gbl);

		_list = new JList(_options);
		_list.setVisibleRowCount(_rowsVisible);
		_listScrollPane = new JScrollPane(_list);
		_listScrollPane.setPreferredSize (new Dimension (105+leftover,80));
		_listScrollPane.setMinimumSize (new Dimension (80, 80));
		_listScrollPane.setMaximumSize (new Dimension (80, 80));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridheight = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints( _listScrollPane, gbc);
		widgetpanel.add( _listScrollPane );


		//On By Button pressed - select variable from list to table
		byButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Only a single selected value is taken; null (nothing selected) and the blank
				// entry are ignored.
				String val = (String) _list.getSelectedValue();
				if (!((val == null) || (val.equals("")))) { 
					Vector newVec = new Vector();
					// splice value and default sort order into vector to be passed to add row
					newVec.add(val);
					newVec.add("Ascending");					
					// Only an empty table receives the row, which keeps it to at most one row; the
					// button states below are set whether or not a row was added.
					if (_stmodel.getRowCount() < 1) {
						_stmodel.addRow(newVec, _stmodel.getRowCount());
					}
					byButton.setEnabled(false);
					removeButton.setEnabled(true);
					ascendDescendButton.setEnabled(true);
					_stmodel.fireTableDataChanged();
				}
			}
		});
		
		//On Remove Button pressed - remove variable from table
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Removal always takes row 0, the only row the by button and applySelections ever
				// create, and then puts the buttons back into the pick-a-variable state.
				int tableRowCount = table.getRowCount();
				if (tableRowCount > 0) {
						_stmodel.deleteRow(0);
						byButton.setEnabled(true);
						removeButton.setEnabled(false);
						ascendDescendButton.setEnabled(false);
						_stmodel.fireTableDataChanged();
				}
			}
		});		

		byButton.setMargin(new Insets(5,5,5,5));
		byButton.setPreferredSize (new Dimension ( 20,  20));
		byButton.setMinimumSize (new Dimension (20, 20));
		byButton.setMaximumSize (new Dimension (20, 20));

		removeButton.setMargin(new Insets(5,5,5,5));
		removeButton.setPreferredSize (new Dimension ( 20,  20));
		removeButton.setMinimumSize (new Dimension (20, 20));
		removeButton.setMaximumSize (new Dimension (20, 20));

		//add space between list and "by" button
		JPanel empty1 = new JPanel();
		empty1.setPreferredSize(new Dimension (20,20));
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbl.setConstraints (empty1, gbc);
		widgetpanel.add (empty1);

		//add "by" button to panel
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.insets = new Insets(10,2,0,0);
		gbl.setConstraints (byButton, gbc);
		widgetpanel.add (byButton);

		//add "remove" button to panel
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.insets = new Insets(2,2,10,0);
		gbl.setConstraints (removeButton, gbc);
		widgetpanel.add (removeButton);

		//add space below the buttons
		JPanel empty2 = new JPanel();
		empty2.setPreferredSize(new Dimension (20,20));
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbl.setConstraints (empty2, gbc);
		widgetpanel.add (empty2);

//		Add a table model to handle the List Data.
		_stmodel = new SorterTableModel1(this,rowData,editable);
		table = new JTable(_stmodel);
		table.setPreferredScrollableViewportSize(new Dimension(95+leftover,72));
		JScrollPane scrollPane = new JScrollPane(table);
		
		// Sets up the combo box editor for the ascending / descending option
		TableColumn sortColumn = table.getColumnModel().getColumn(1);
		JComboBox comboBox = new JComboBox();
		comboBox.addItem("Ascending");
		comboBox.addItem("Descending");
		sortColumn.setCellEditor(new DefaultCellEditor(comboBox));

		gbc = new GridBagConstraints();
		gbc.gridx =2;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 3;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		gbc.insets = new Insets(0,5,0,0);
		gbl.setConstraints (scrollPane, gbc);
		widgetpanel.add (scrollPane);

		//On asc/desc Button press - set ascDesc column of table
		ascendDescendButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Acts only while some table row is selected, but always writes to row 0: the
				// first press writes "Ascending", the second "Descending", the third "Ascending"
				// again.
				int numRowsSelected = table.getSelectedRowCount();
				if (numRowsSelected > 0) {
					_stmodel.setValueAt(ascendDescendValue, 0, 1);
					if (ascendDescendValue.equals("Ascending")) {
						ascendDescendValue = "Descending";
					}
					else {
						ascendDescendValue = "Ascending";
					}
				}
			}		
		});	
		ascendDescendButton.setMargin(new Insets (0,1,0,1));
		gbc = new GridBagConstraints();
		gbc.gridx =2;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.SOUTH;
		gbl.setConstraints (ascendDescendButton, gbc);
		widgetpanel.add (ascendDescendButton);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblmain.setConstraints ( widgetpanel, gbc);
		add( widgetpanel);
		
	}
	
	/**
	 * Overrides Component.getName, so any Swing code asking for this component's name also gets
	 * _name.
	 */
	public String getName() { return _name;}
	
	/**
	 * Each row adds a leading space and then either "Descending name" or just the name, so rows
	 * [gene, Descending] and [age, Ascending] give " Descending gene age"; an empty table gives
	 * "".
	 */
	public String getValue() { 
		String allvals = "";
		int numTableRows = rowData.size();
		if (numTableRows > 0) {
		    
		    StringBuffer buffer = new StringBuffer();
		    for (int i = 0; i < numTableRows; i++){
			Vector columnValue = (Vector) rowData.get(i);
			String varname = (String) columnValue.get(0);
			String sortValue = (String) columnValue.get(1);
			if (sortValue.equals("Descending")) {
			    buffer.append(" ").append("Descending");
			    buffer.append(" ").append(varname);
			}
			else {
			    buffer.append(" ").append(varname);
			}
		    }
		    allvals = buffer.toString();
		    return allvals;
		}
		return allvals;
	}

	/**
	 * Only the list and its scroll pane are toggled; the buttons and the table keep their state.
	 */
	public void setEnabled (boolean enabled, Vector varnames) {
		_list.setEnabled(enabled);
		_listScrollPane.setEnabled(enabled);
	}

	public void setListData(Vector options){//set the list data
		_options = options;

		//first delete any rows in table
		int numRows = table.getRowCount();
		for (int i = 0; i<numRows; i++) {
			_stmodel.deleteRow(0);
		}
		byButton.setEnabled(true);

		// The blank entry that the constructor adds for optional fields is not added here, so the
		// list shows only the given options.
		_list.setListData(_options);
		_listScrollPane.setViewportView(_list);
		_listScrollPane.getViewport().setViewSize(_list.getSize());
	}

	public void applySelections (String values) // selects the values specified
	{
		if (!values.equals("")) {

		// Tokens come from splitting on single spaces, which matches getValue's format;
		// "Descending" pairs with the next token, and any other token is taken as an ascending
		// name. Scanning stops at the first name found: "foo Descending gene" with "Gene" listed
		// skips foo and adds [Gene, Descending].
		String [] selectedValues = (values.trim()).split(" ");
		int numstrings = selectedValues.length;
		if (numstrings > 0) {

			boolean found = false;
			int counter = 0;
			while ((!found)&&(counter<numstrings))
			{
				// A trailing "Descending" with no following token falls to the else branch and is
				// looked up as a name itself.
				if (selectedValues[counter].equals("Descending") && (counter + 1 < numstrings)){
					String value= selectedValues[counter+1];
					String variableName = variableNameExists(value);
					if (!variableName.equals("")) {
						Vector newVec = new Vector();
						newVec.add(variableName);
						newVec.add("Descending");
						if (_stmodel.getRowCount() < 1) {
							_stmodel.addRow(newVec, _stmodel.getRowCount());
						}
						found = true;
						byButton.setEnabled(false);
					}
					// Both tokens are consumed even when the name is not among the options.
					counter = counter + 2;
				}
	 			else {
					String value= selectedValues[counter];
					String variableName = variableNameExists(value);
					if (!variableName.equals("")) {
						Vector newVec = new Vector();
						newVec.add(variableName);
						newVec.add("Ascending");
						if (_stmodel.getRowCount() < 1) {
							_stmodel.addRow(newVec, _stmodel.getRowCount());
						}
						found = true;
						byButton.setEnabled(false);
					}
		            counter++;
	 			}
			}
		}
		}
	}

	/**
	 * Returns the option's own spelling for a case-insensitive match, or "" for empty input or no
	 * match. The for loop always walks the whole array and moves counter to its length, so the
	 * while runs at most once and the last matching entry wins.
	 */
	private String variableNameExists(String selectedValue) {
		Object[] datasetValues = _options.toArray();
		int numValues = datasetValues.length;
		boolean found = false;
		int counter = 0;
		String val = "";

		if (!selectedValue.equals("")) {
			while ((!found) && (counter < numValues))
			{
				for (int i = 0; i < numValues; i++) {
					String checkDataSetValue = (String) datasetValues[i];
					if (selectedValue.equalsIgnoreCase(checkDataSetValue)) {
						found = true;
						val = checkDataSetValue;
					}
					counter++;
				}
			}
		}
		return (val);
	}

	public JTable getTable() {
		return table;
	}
	

	/**
	 * A red caption marks the field, and false restores black.
	 */
	public void requestInFocus(boolean focus) {
		if (focus) 	_guilabel.setForeground(Color.red);
		else _guilabel.setForeground(Color.black);
	}

 	public void setLabelTextRequired (String label) {
  		 _guilabel.setText(label);
  	}
}
