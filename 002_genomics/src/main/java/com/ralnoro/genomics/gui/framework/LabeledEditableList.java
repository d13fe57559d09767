/*
 * Shows a caption above a one-column, headerless JTable inside a scroll pane, giving a list that
 * allows multiple selection and whose cells can be made editable. Each option becomes one row of a
 * single DefaultTableModel, which setListData refills. applySelections selects rows by
 * case-insensitive text, and getValue reads the selected rows back as one space-separated string.
 * Editing is on or off for every cell at once, as set by the constructor flag.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class LabeledEditableList extends JPanel {
	private String _name = "";
	private String _label = "";
	private String _defaultValue = "";
	private boolean _required = false;
	private Vector _options = null;
	private JScrollPane _listScrollPane = null;
	private JLabel _guilabel = null;
	private JTable _table = null;
	/**
	 * One model is kept for the life of the field, and setListData refills it, so the JTable never
	 * has to be rebuilt.
	 */
	private DefaultTableModel dm = null;
	/**
	 * Holds one empty column name, so the model always has exactly one column.
	 */
	private Vector dummyHeader = new Vector();
	boolean _editable = false;

	public LabeledEditableList(String name, String label, String defaultValue, boolean required, Vector options,
			boolean editable) {
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name = name;
		_label = label;
		_defaultValue = defaultValue;
		_required = required;
		_options = options;
		_editable = editable;

		if (_label.equals("")) {
			_guilabel = new JLabel(_name);
		} else {
			_guilabel = new JLabel(_label);
		}

		// Create a model of the data.
		dm = new DefaultTableModel() {
			// Every cell gives the same answer, read from _editable each time the table asks.
			public boolean isCellEditable(int row, int column) {
				return _editable;
			}
		};

		dummyHeader.addElement("");
		Vector test = new Vector();
		// options must be non-null and hold Strings. Each one becomes a one-element row Vector, so
		// [A, B] gives the rows [A] and [B].
		int optionsSize = _options.size();
		// populating rows
		for (int i = 0; i < optionsSize; i++) {
			// populating columns
			Vector v = new Vector();
			v.addElement((String) _options.get(i));
			test.addElement(v);
		}
		dm.setDataVector(test, dummyHeader);

		// Create the table
		_table = new JTable(dm);
		_table.setShowGrid(false);

		// Removing the table header here, and clearing the scroll pane's column header below,
		// keeps an empty header strip from showing above the rows.
		_table.setTableHeader(null);
		_table.setColumnSelectionAllowed(false);
		_table.setRowSelectionAllowed(true);

		_listScrollPane = new JScrollPane(_table);
		_listScrollPane.setColumnHeader(null);// remove the second empty
												// header
		_listScrollPane.setPreferredSize(new Dimension(200, 72));
		// Preferred and minimum height are both 72 pixels, which equals setVisibleRows(4) at 18
		// pixels per row. setVisibleRows later changes only the preferred size.
		_listScrollPane.setMinimumSize(new Dimension(200, 72));

		Box tableBox = new Box(BoxLayout.Y_AXIS);
		tableBox.add(_listScrollPane);
		tableBox.add(new JLabel("JTable"));

		// =============================================
		// Layout the box to contain the appropriate components
		// =============================================
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(1, 12, 0, 0);
		gbl.setConstraints(_guilabel, gbc);
		add(_guilabel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(1, 12, 0, 0);
		gbl.setConstraints(_listScrollPane, gbc);
		add(_listScrollPane);
		// =============================================
		// End layout components
		// =============================================
	}

	public String getName() {
		return _name;
	}

	/**
	 * Joins column 0 of each selected row in the order getSelectedRows returns them, with a space
	 * before each value. For example, selecting rows A and C gives " A C". With no rows or no
	 * selection the result is an empty string.
	 */
	public String getValue() {
		String allvals = "";
		StringBuffer buffer = new StringBuffer();

		int numTableRows = _table.getRowCount();

		if (numTableRows > 0) {
			int numRowsSelected = _table.getSelectedRowCount();
			if (numRowsSelected > 0) {
				int[] rowsSelected = _table.getSelectedRows();

				for (int i = 0; i < rowsSelected.length; i++) {
					buffer = buffer.append(" ").append((String) _table.getValueAt(rowsSelected[i], 0));
				}
			}
		}
		allvals = buffer.toString();
		return allvals;
	}

	/**
	 * The Vector argument is ignored; the table and the scroll pane are enabled or disabled
	 * together.
	 */
	public void setEnabled(boolean enabled, Vector varnames) {
		_table.setEnabled(enabled);
		_listScrollPane.setEnabled(enabled);
	}

	public void setListData(Vector options) {
		_options = options;
		// populating rows
		int optionsSize = _options.size();
		Vector data = new Vector();

		for (int i = 0; i < optionsSize; i++) {
			// populating columns
			Vector v = new Vector();
			v.addElement((String) _options.get(i));
			data.addElement(v);
		}
		// Reuses the same one-column header, so the table still has a single column after the
		// refill.
		dm.setDataVector(data, dummyHeader);
	}

	/**
	 * The first matching row replaces any existing selection and later matches are added to it, so
	 * the result is exactly the matching rows. If nothing matches, the previous selection is left
	 * untouched. Matching ignores case, and selValues must be non-null.
	 */
	public void applySelections(String[] selValues) {
		int numValues = selValues.length;
		int rowcount = _table.getRowCount();
		boolean firstSelection = true;
		for (int j = 0; j < rowcount; j++) {
			String tableValue = (String) _table.getValueAt(j, 0);
			for (int i = 0; i < numValues; i++) {
				if (selValues[i].equalsIgnoreCase(tableValue)) {
					if (firstSelection) {
						_table.setRowSelectionInterval(j, j);
						firstSelection = false;
					} else {
						_table.addRowSelectionInterval(j, j);
					}
				}
			}
		}
	}

	public void requestInFocus(boolean focus) {
		if (focus) {
			_guilabel.setForeground(Color.red);
		} else {
			_guilabel.setForeground(Color.black);
		}
	}

	public void setLabelTextRequired(String label) {
		_guilabel.setText(label);
	}

	public void setVisibleRows(int rows) {
		// 18 pixels per row at a fixed width of 200; for example, 4 rows give 72, the starting
		// height.
		int numpixels = 18 * rows;
		_listScrollPane.setPreferredSize(new Dimension(200, numpixels));
	}

	public JTable getTable() {
		return _table;
	}
}
