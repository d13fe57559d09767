/*
 * Pairs a caption with a scrollable JEditorPane for free text. It exposes the text and the
 * underlying Document and lets callers set the height in rows. Disabling the field also turns the
 * editor background gray, so the disabled state shows. The caption starts as the field name and
 * can be changed with setLabelTextRequired.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

public class LabeledJEditorPane extends JPanel {

	private String _name;
	private String _defaultValue;
	private JEditorPane _textArea;
	private boolean _required;
	private JScrollPane _listScrollPane = null;
	private JLabel _guilabel = null;

	public LabeledJEditorPane(String name, String defaultValue, boolean editable, boolean required) {
		_name = name;
		_defaultValue = defaultValue;
		_required = required;
		_guilabel = new JLabel(_name);
		_textArea = new JEditorPane();
		// defaultValue must be non-null; an empty one leaves the editor blank.
		if (!_defaultValue.equals(""))
			_textArea.setText(_defaultValue);
		// Editability is fixed here. setEnabled later changes the enabled state and the background
		// color, not this flag.
		_textArea.setEditable(editable);
		_listScrollPane = new JScrollPane(_textArea);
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

	public String getText() {
		return _textArea.getText();
	}

	public void setText(String value) {
		_textArea.setText(value);
	}

	public String getName() {
		return _name;
	}

	/**
	 * Returns the editor's live Document, so callers can attach document listeners or read edits
	 * without calling getText.
	 */
	public Document getDocument() {
		return _textArea.getDocument();
	}

	public void selectAll() {
		_textArea.selectAll();
	}

	/**
	 * The Vector argument is ignored. A disabled pane is drawn on a gray of RGB 203, 203, 196 and
	 * an enabled one on white, whatever background it had before.
	 */
	public void setEnabled(boolean enabled, Vector varnames) {
		_textArea.setEnabled(enabled);
		if (!enabled)
			_textArea.setBackground(new Color(203, 203, 196));
		else
			_textArea.setBackground(new Color(255, 255, 255));
		_listScrollPane.setEnabled(enabled);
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
		// 18 pixels per row at a fixed width of 200; 4 rows give 72, the constructor's starting
		// height.
		int numpixels = 18 * rows;
		_listScrollPane.setPreferredSize(new Dimension(200, numpixels));
	}
}
