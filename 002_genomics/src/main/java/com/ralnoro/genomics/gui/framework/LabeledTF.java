package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.gui.warehouse.LimitedDocument;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * Panel showing a label above a single-line text field, both left-aligned with a 12-pixel indent.
 */
public class LabeledTF extends JPanel {
  private String _name = null;
  private String _defaultValue = null;
  private JTextField _textField = null;
  private boolean _required = false;
  private JLabel _guilabel = null;


  /**
   * Usage: LabeledTF class is used to identify textfield with a Label
   *
   * @param name         label for the textfield
   * @param defaultValue text for text field to begin with
   * @param editable     true - to make the text field editable.
   * @param required     true - label will be shown in red if user puts bad data, false - it remains black.
   */

  public LabeledTF(String name, String defaultValue, boolean editable, boolean required) {
    _name = name;
    _defaultValue = defaultValue;
    _required = required;

    _guilabel = new JLabel(_name);
    _textField = new JTextField(_defaultValue);
    _textField.setEditable(editable);
    // Preferred, minimum and maximum sizes are all 200x20, so GridBagLayout keeps the field at
    // that size however much room the panel has.
    _textField.setPreferredSize(new Dimension(200, 20));
    _textField.setMaximumSize(new Dimension(200, 20));
    _textField.setMinimumSize(new Dimension(200, 20));

    GridBagLayout gbl = new GridBagLayout();
    this.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(1, 12, 0, 0);
    gbl.setConstraints(_guilabel, gbc);
    this.add(_guilabel);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(1, 12, 0, 0);
    gbl.setConstraints(_textField, gbc);
    this.add(_textField);
  }

  public LabeledTF(String name) {
    this(name, "", true, false);
  }

  public LabeledTF(String name, String defaultValue) {
    this(name, defaultValue, true, false);
  }

  public String getText() {
    return _textField.getText();
  }

  public void setText(String value) {
    _textField.setText(value);
  }

  public String getName() {
    // Returns the label text given to the constructor, not the Component name;
    // setLabelTextRequired does not change it.
    return _name;
  }

  public void selectAll() {
    _textField.selectAll();
  }

  public void setEditable(boolean editable) {
    _textField.setEditable(editable);
  }

  /**
   * Usage: setDocument sets the LimitedDocument for the textfield content
   *
   * @param document LimitedDocument for the text field
   */
  public void setDocument(LimitedDocument document) {
    // The new document replaces the current one, so text already in the field is not carried over.
    _textField.setDocument(document);
  }


  public void setEnabled(boolean enabled, Vector varnames) {
    // Unlike setEnabled(boolean), this form also recolors the field: gray when disabled, white
    // when enabled.
    _textField.setEnabled(enabled);

    if (enabled == false) {
      _textField.setBackground(new Color(203, 203, 196));
    } else {
      _textField.setBackground(new Color(255, 255, 255));
    }
  }

  /**
   * setEnabled sets the textfield enabled or disabled based upon the param
   *
   * @param enabled true or false
   */
  public void setEnabled(boolean enabled) {
    // Overrides the panel's setEnabled, but only the field changes; its background stays as it was
    // and the panel keeps its own state.
    _textField.setEnabled(enabled);
  }

  public void requestInFocus(boolean focus) {
    // Changes only the label color, red when true and black otherwise; keyboard focus is not
    // moved.
    if (focus) {
      _guilabel.setForeground(Color.red);
    } else {
      _guilabel.setForeground(Color.black);
    }

  }

  public void setLabelTextRequired(String label) {
    _guilabel.setText(label);
  }

  /**
   * Usage: getDocument gets the document from the textfield
   *
   * @return Document of the textfield
   */
  public Document getDocument() {
    return _textField.getDocument();
  }

}
