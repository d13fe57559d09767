package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * Panel showing a label above a scrolling text area, both left-aligned with a 12-pixel indent.
 */
public class LabeledTA extends JPanel {
  private String _name = null;
  private String _defaultValue = null;
  private JTextArea _textArea = null;
  private boolean _required = false;
  private JScrollPane _listScrollPane = null;
  private JLabel _guilabel = null;

  /**
   * Usage: LabeledTA class is used to identify a text area with a Label
   *
   * @param name         label for the text area
   * @param defaultValue text for textarea to begin with
   * @param editable     true - to make the text area editable.
   * @param required     true - label will be shown in red if user puts bad data, false - it remains black.
   */

  public LabeledTA(String name, String defaultValue, boolean editable, boolean required) {
    _name = name;
    _defaultValue = defaultValue;
    _required = required;

    _guilabel = new JLabel(_name);
    _textArea = new JTextArea(_defaultValue);
    _textArea.setEditable(editable);

    _listScrollPane = new JScrollPane(_textArea);
    // 72 pixels is what setVisibleRows(4) gives, at 18 pixels per row.
    _listScrollPane.setPreferredSize(new Dimension(200, 72));

    GridBagLayout gbl = new GridBagLayout();
    this.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // Same left inset as the scroll pane below, so the label and the text line up.
    gbc.insets = new Insets(1, 12, 0, 0);
    gbl.setConstraints(_guilabel, gbc);
    this.add(_guilabel);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(1, 12, 0, 0);
    gbl.setConstraints(_listScrollPane, gbc);
    this.add(_listScrollPane);
  }

  public LabeledTA(String name) {
    this(name, "", true, false);
  }

  public LabeledTA(String name, String defaultValue) {
    this(name, defaultValue, true, false);
  }

  public String getText() {
    return _textArea.getText();
  }

  public void setText(String value) {
    _textArea.setText(value);
  }

  public String getName() {
    // Returns the label text given to the constructor, not the Component name;
    // setLabelTextRequired does not change it.
    return _name;
  }

  /**
   * Usage: getDocument gets the document from the textarea
   *
   * @return Document of the textarea
   */
  public Document getDocument() {
    return _textArea.getDocument();
  }

  /**
   * Usage: selectAll - internally it calls text area selectAll
   */
  public void selectAll() {
    _textArea.selectAll();
  }

  /**
   * Usage: setEnabled enables or disable the component based upon arg param
   *
   * @param enabled boolean  true - then enables the component otherwise disbeled it
   */
  public void setEnabled(boolean enabled, Vector varnames) {
    // Only this two-argument form reaches the text area; the inherited setEnabled(boolean) changes
    // the panel alone. Disabled areas turn gray, enabled ones white.
    _textArea.setEnabled(enabled);

    if (enabled == false) {
      _textArea.setBackground(new Color(203, 203, 196));
    } else {
      _textArea.setBackground(new Color(255, 255, 255));
    }

    _listScrollPane.setEnabled(enabled);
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

  public void setVisibleRows(int rows) {
    // Width stays at 200; for example, 5 rows gives a preferred size of 200x90.
    int numpixels = 18 * rows;  //this is just a guestimate
    _listScrollPane.setPreferredSize(new Dimension(200, numpixels));
  }


}
