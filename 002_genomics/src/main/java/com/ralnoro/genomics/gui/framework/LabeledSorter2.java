/*
 * Builds a labeled panel where the user moves any number of variables from a list into a table
 * with one name per row, then reads them back as space-separated text. The by button copies every
 * selected list value into the table unless a row already holds it, ignoring case. The remove
 * button deletes the selected table rows. Rows live in rowData, the Vector passed to
 * SorterTableModel2, which getValue reads directly. applySelections turns text back into rows by
 * matching each token against the current options, and setListData replaces the options and
 * empties the table.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class LabeledSorter2 extends JPanel {
	private String _name = "";
	private String _label="";
	private String _value="";
	private boolean _required = false;
	private JList _list =null;
	private Vector _options;
	private JLabel _guilabel=null;
	private JLabel dummylabel = null;
	private int _rowsVisible=4;
	private JScrollPane _listScrollPane = null;
	private JTable _table = null;
	private SorterTableModel2 _stmodel = null;
	private Vector rowData = new Vector();

	public LabeledSorter2(String name, String label, String defaultValue,
			boolean required, Vector options, int width, boolean editable) { 
		
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name=name;
		_label=label;
		_value=defaultValue;
		_required=required;
		// options is kept by reference, so for optional fields the blank entry inserted below goes
		// into the caller's own Vector.
		_options=options;
		// Half of the width above 350 widens the list and table: width 450 gives leftover 50, a
		// 155-pixel list and a 145-pixel table viewport.
		int leftoverwidth = width - 350;
		int leftover = (int) Math.floor((leftoverwidth)/2);
		if (_label.equals("")) _guilabel = new JLabel(_name);
		else _guilabel = new JLabel(_label);
		dummylabel = new JLabel("   ");
		
		//insert an empty first element into _options if not required
		//and no empty element is already present
		if (!_required && _options.size() > 0  
				&&  _options.lastIndexOf("") == -1 ) _options.insertElementAt("",0);
		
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
		


		//On By Button pressed - select variables from list to table
		ImageIcon rightArrow = ImageHandler.getImageIcon("vpplay.gif");
		JButton byButton = new JButton(rightArrow);
		byButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				Object [] vals = _list.getSelectedValues();
				if ((vals != null) && (vals.length > 0)) {
					for (int i = 0; i < vals.length; i++) {
						Vector newVec = new Vector();
						String val = (String) vals[i];
						int rowcount = _stmodel.getRowCount();
						boolean hasValue = false;
						// Each selected value is compared with every existing row, ignoring case,
						// so picking "Gene" when "gene" is already a row adds nothing.
						for (int j = 0; j < rowcount; j++) {
							String rowvalue = (String) _stmodel.getValueAt(j, 0);
							if (val.equalsIgnoreCase(rowvalue)) {
								hasValue = true;
							}
						}
						if (!hasValue) {
							newVec.add(val);
							// A new row holds just the name and is appended at the end.
							_stmodel.addRow(newVec,_stmodel.getRowCount());
						}
					}
					_stmodel.fireTableDataChanged();
				}
			}		
		});
		
		//On Remove Button pressed - remove variable from table
		ImageIcon leftArrow = ImageHandler.getImageIcon("vpback.gif");
		JButton removeButton = new JButton(leftArrow);
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				int tableRowCount = _table.getRowCount();
				if (tableRowCount > 0) {
					int numRowsSelected = _table.getSelectedRowCount();
					if (numRowsSelected > 0) {
						// getSelectedRows lists indices in ascending order, so deleting from the
						// last one backwards keeps the earlier indices valid; with rows 1 and 3
						// selected, row 3 goes first and row 1 is still the intended row.
						int [] rowsSelected = _table.getSelectedRows();
						int numRowsMinusOne = numRowsSelected - 1;
						for (int i = numRowsMinusOne; i > -1; i--) {
							_stmodel.deleteRow(rowsSelected[i]);
						}
						_stmodel.fireTableDataChanged();
					}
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
		_stmodel = new SorterTableModel2(this,rowData,editable);
		_table = new JTable(_stmodel);
		_table.setPreferredScrollableViewportSize(new Dimension(95+leftover,72));
		JScrollPane scrollPane = new JScrollPane(_table);
		// Whole-row selection feeds the remove button, which deletes by row index.
		_table.setColumnSelectionAllowed(false);
		_table.setRowSelectionAllowed(true);
		_table.setShowGrid(false);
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
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblmain.setConstraints ( widgetpanel, gbc);
		add( widgetpanel);
		_table.getSelectedRowCount();
	}
	
	public String getName() { return _name;
	}
	
	/**
	 * Each row adds a space and then its name, so rows gene and age give " gene age"; an empty
	 * table gives "".
	 */
	public String getValue() { 
		String allvals = "";
		int numTableRows = rowData.size();
		if (numTableRows > 0) {
			
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < numTableRows; i++){	
				Vector columnValue = (Vector) rowData.get(i);
				String varname = (String) columnValue.get(0);
				buffer.append(" ").append(varname);
			}
			allvals = buffer.toString();
			return allvals;
		}
		return allvals;  
	}
	
	/**
	 * Only the list and its scroll pane are toggled; the buttons and the table keep their state.
	 */
	public void setEnabled(boolean enabled, Vector varnames) {
		_list.setEnabled(enabled);
		_listScrollPane.setEnabled(enabled);
	}
	
	public void setListData(Vector options){//set the list data
		_options = options;

		//first delete any rows in table
		int numRows = _table.getRowCount();
		for (int i = 0; i<numRows; i++) {
			_stmodel.deleteRow(0);
		}

		// The constructor's blank entry for optional fields is not re-added, so the list shows
		// only the given options.
		_list.setListData(_options);
		_listScrollPane.setViewportView(_list);
        _listScrollPane.getViewport().setViewSize(_list.getSize());
	}	

	public void applySelections (String values) // selects the values specified
	{
		// Each space-separated token that matches an option, ignoring case, is appended in the
		// option's spelling: "gene foo AGE" with options gene and age adds gene, then age.
		// Existing rows are kept and duplicates are not checked, so applying the same text twice
		// doubles the rows. Empty input splits into one empty token, which matches nothing.
		String [] selectedValues = (values.trim()).split(" ");
		int numstrings = selectedValues.length; 
		if (numstrings > 0) {
			
			for (int counter = 0; counter < numstrings; counter ++)
			{
				String value= selectedValues[counter];
				String variableName = variableNameExists(value);
				if (!variableName.equals("")) {
					Vector newVec = new Vector();
					newVec.add(variableName);
					_stmodel.addRow(newVec,_stmodel.getRowCount());
				}
			}
		}
	}


	/**
	 * Returns the option's own spelling for a case-insensitive match, or "" for empty input or no
	 * match. The for loop always scans the whole array, so the while runs at most once and the
	 * last matching entry wins.
	 */
	private String variableNameExists(String selectedValue) {
        Object[] datasetValues =  _options.toArray();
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
		return val;
	}

	public JTable getTable() {
		return _table;		 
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
