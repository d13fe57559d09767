/*
 * Pairs a caption with a scrollable JList whose items start from a caller-supplied Vector of
 * strings. Selection mode, model and selected item are set through thin delegates. getValue joins
 * every selected item into one string, each item preceded by a space. setListData swaps in new
 * contents and then resets the scroll pane's viewport to the list.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class LabeledJList extends JPanel {
	private String _name = "";
	private String _label = "";
	private String _defaultValue = "";
	private JList _list = null;
	private boolean _required = false;
	private Vector _options = null;
	/**
	 * Passed to setVisibleRowCount. The explicit 72-pixel preferred height of the scroll pane, set
	 * in the constructor, is what sizes the field.
	 */
	private int _rowsVisible = 4;
	private JScrollPane _listScrollPane = null;
	private JLabel _guilabel = null;

	public LabeledJList(String name, String label, String defaultValue, boolean required, Vector options) {
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name = name;
		_label = label;
		_defaultValue = defaultValue;
		_required = required;
		_options = options;

		if (_label.equals("")) {
			_guilabel = new JLabel(_name);
		} else {
			_guilabel = new JLabel(_label);
		}

		// options must be non-null; the JList is built directly from this Vector.
		_list = new JList(_options);
		_list.setVisibleRowCount(_rowsVisible);
		_listScrollPane = new JScrollPane(_list);
		_listScrollPane.setPreferredSize(new Dimension(200, 72));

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
	 * Replaces the list model without updating _options, so _options no longer mirrors the shown
	 * items until setListData is called.
	 */
	public void setModel(DefaultListModel defListModel) {
		_list.setModel(defListModel);
	}

	public void setSelectionMode(int selectionMode) {
		_list.setSelectionMode(selectionMode);
	}

	/**
	 * Each selected value is cast to String and given a leading space. Selecting B and D gives " B
	 * D", and no selection gives an empty string. The list items must therefore be Strings.
	 */
	public String getValue() {
		String allvals = "";
		Object[] vals = _list.getSelectedValues();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < vals.length; i++) {
			buffer = buffer.append(" ").append((String) vals[i]);
		}
		allvals = buffer.toString();
		return allvals;
	}

	public ListSelectionModel getSelectionModel() {
		return _list.getSelectionModel();
	}

	/**
	 * The Vector argument is ignored; the list and the scroll pane are enabled or disabled
	 * together.
	 */
	public void setEnabled(boolean enabled, Vector varnames) {
		_list.setEnabled(enabled);
		_listScrollPane.setEnabled(enabled);
	}

	public void setListData(Vector options) {
		_options = options;
		_list.setListData(_options);
		_listScrollPane.setViewportView(_list);
		// Sets the viewport's view size to the list's current size after the new data is in place.
		_listScrollPane.getViewport().setViewSize(_list.getSize());
	}

	public void setSelectedValue(Object value) {
		// The true argument asks the list to scroll so that the selected value is visible.
		_list.setSelectedValue(value, true);
	}

	public void setSelectedIndex(int index) {
		_list.setSelectedIndex(index);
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

	public JList getList() {
		return _list;
	}
}
