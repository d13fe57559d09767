/*
 * Builds a form field from a caption placed above a combo box that is filled from a
 * caller-supplied Vector of strings. The constructor may add a blank first entry. It then picks
 * the default with the same case-insensitive matcher that setSelectedItem uses, and stacks caption
 * and box in one column. Most other methods pass straight through to the inner JComboBox. getName
 * returns the field name given to the constructor.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabeledComboBox extends JPanel {
	private String _name = "";
	private String _label = "";
	private String _value = "";
	private boolean _required = false;
	private JComboBox _comboBox = null;
	private Vector _options = null;
	private JLabel _guilabel = null;

	public LabeledComboBox(String name, String label, String defaultValue, boolean required, Vector options) {
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name = name;
		_label = label;
		_value = defaultValue;
		_required = required;
		_options = options;

		// label and defaultValue must be non-null because equals is called on them. An empty label
		// shows the field name instead.
		if (_label.equals("")) {
			_guilabel = new JLabel(_name);
		} else {
			_guilabel = new JLabel(_label);
		}
		// optional boxes get an empty first entry
		if (!_required) {
			if (_options.size() > 0) {
				if (_options.lastIndexOf("") == -1) {
					_options.insertElementAt("", 0);
				}
			}
		}

		_comboBox = new JComboBox(_options);
		_comboBox.setPreferredSize(new Dimension(200, 20));

		if (!_value.equals(""))
			this.setSelectedItem(_value);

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
		gbl.setConstraints(_comboBox, gbc);
		add(_comboBox);
		// =============================================
		// End layout components
		// =============================================
	}

	public String getName() {
		return _name;
	}

	public String getSelectedItem() {
		return (String) _comboBox.getSelectedItem();
	}

	/**
	 * Matches names ignoring case and selects the stored item, so asking for abc selects ABC if
	 * that is listed. The inner loop scans every item and raises counter to itemcount, so the
	 * outer loop runs once. When several items match, the last one stays selected. A null or
	 * unlisted name falls back to ""; if "" is not in the list, as in a required box, a
	 * non-editable combo box keeps its current selection.
	 */
	public void setSelectedItem(Object selectedName) {
		String selectName = (String) selectedName;
		int itemcount = _comboBox.getItemCount();
		int counter = 0;
		boolean found = false;
		while (!found && counter < itemcount) {
			for (int i = 0; i < itemcount; i++) {
				String item = (String) _comboBox.getItemAt(i);
				if (selectName != null && selectName.equalsIgnoreCase(item)) {
					_comboBox.setSelectedItem(item);
					found = true;
				}
				counter++;
			}
		}
		if (!found) // it wasn't in the list, so select the empty value
			_comboBox.setSelectedItem("");
	}

	public int getSelectedIndex() {
		return _comboBox.getSelectedIndex();
	}

	public void addActionListener(ActionListener actListener) {
		_comboBox.addActionListener(actListener);
	}

	public void setSelectedIndex(int index) {
		_comboBox.setSelectedIndex(index);
	}

	public void setListData(Vector newVarNames) {
		// Replaces the whole model with the given Vector. The blank entry that the constructor
		// adds for optional boxes is not added again here.
		_comboBox.setModel(new DefaultComboBoxModel(newVarNames));
	}

	/**
	 * The Vector argument is ignored; only the combo box is toggled.
	 */
	public void setEnabled(boolean enabled, Vector varnames) {
		_comboBox.setEnabled(enabled);
	}

	public void setEnabled(boolean enabled) {
		_comboBox.setEnabled(enabled);
	}

	public int getItemCount() {
		return _comboBox.getItemCount();
	}

	public void removeAllItems() {
		_comboBox.removeAllItems();
	}

	public void addItem(Object obj) {
		_comboBox.addItem(obj);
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

	public JComboBox getComboBox() {
		return _comboBox;
	}
}
