/*
 * Wraps one JCheckBox in a left-aligned panel so forms can handle it like the other labeled
 * fields: a name, a text value, enabling and a red highlight. The constructor flag only sets the
 * starting state. Later reads and writes of the selection go straight to the inner checkbox.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class LabeledCheckBox extends JPanel {
	private String _name;
	/**
	 * Read only by the constructor. isSelected and getValue ask the checkbox instead, so this does
	 * not follow user clicks.
	 */
	private boolean _isChecked = false;
	private JCheckBox _checkbox;

	public LabeledCheckBox(String name, boolean isChecked) {
		setAlignmentX(Component.LEFT_ALIGNMENT);
		_name = name;
		_isChecked = isChecked;

		_checkbox = new JCheckBox(_name, _isChecked);

		// =============================================
		// Layout the box to contain the appropriate components
		// =============================================
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Indents the checkbox 8 pixels from the panel's left edge and 1 from the top.
		gbc.insets = new Insets(1, 8, 0, 0);
		gbl.setConstraints(_checkbox, gbc);
		add(_checkbox);
		// =============================================
		// End layout components
		// =============================================
	}

	public LabeledCheckBox(String name) {
		this(name, false);
	}

	public String getName() {
		return _name;

	}

	public boolean isSelected() {
		return _checkbox.isSelected();
	}

	/**
	 * Maps the selection to text: a checked box gives yes, an unchecked one gives no.
	 */
	public String getValue() {
		String value = "";
		if (_checkbox.isSelected())
			value = "yes";
		else
			value = "no";
		return value;
	}

	public void setSelected(boolean select) {
		_checkbox.setSelected(select);
	}

	/**
	 * Only the inner checkbox is enabled or disabled. The panel keeps its own state, and isEnabled
	 * reports the checkbox's state.
	 */
	public void setEnabled(boolean enabled) {
		_checkbox.setEnabled(enabled);
	}

	public boolean isEnabled() {
		return _checkbox.isEnabled();
	}

	public void setLabelTextRequired(String label) {
		_checkbox.setText(label);
	}

	/**
	 * Paints the checkbox text red when true and black otherwise; the text itself is not changed.
	 */
	public void requestInFocus(boolean focus) {
		if (focus) {
			_checkbox.setForeground(Color.red);

		} else {
			_checkbox.setForeground(Color.black);

		}
	}

	public JCheckBox getCheckbox() {
		return _checkbox;
	}
}
