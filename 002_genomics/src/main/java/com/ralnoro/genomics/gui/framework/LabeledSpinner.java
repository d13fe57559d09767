package com.ralnoro.genomics.gui.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * JPanel that holds a spinner component and associated label
 */
public class LabeledSpinner extends JPanel {

	private String _name;	//name of component
	private JSpinner spinner;
	private JLabel _guilabel = null;
	
	/**
	 * The label shows the name. The spinner sits on the row below, and both are inset 12 pixels
	 * from the left.
	 */
	public LabeledSpinner(String name, SpinnerModel model) {
		_name = name;
		
		_guilabel = new JLabel(_name);
		spinner = new JSpinner(model);
		
		//change preferred size of spinner
		spinner.setPreferredSize(new Dimension(200,20));
		
		 // Layout the constructed components w/ label on first row & spinner on second
		GridBagLayout gbl = new GridBagLayout();
		setLayout (gbl);
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(1,12,0,0);
		gbl.setConstraints (_guilabel, gbc);
		add (_guilabel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(1,12,0,0);
		gbl.setConstraints (spinner, gbc);
		add(spinner);
	}
	
	public String getName() { return _name;}
	
	/**
	 * Get value from underlying textfield in spinner
	 */
	public String getValue() {
		JComponent editor = spinner.getEditor();
		JFormattedTextField jftf = ((JSpinner.DefaultEditor) editor).getTextField();
		return jftf.getText();
	}
	
	/**
	 * Sets value for spinner
	 */
	public void setValue(String newValue) {
		JComponent editor = spinner.getEditor();
		JFormattedTextField jftf = ((JSpinner.DefaultEditor) editor).getTextField();
		jftf.setText(newValue);
	}
	
	/**
	 * Sets spinner enabled/disabled
	 */
	public void setEnabled (boolean enabled, Vector varnames) {
		spinner.setEnabled(enabled);
	}	
	
	public void requestInFocus(boolean focus) {
		if (focus) 	_guilabel.setForeground(Color.red);
		else _guilabel.setForeground(Color.black);
	}	
}
