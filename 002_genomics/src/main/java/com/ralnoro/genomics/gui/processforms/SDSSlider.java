package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.Range;
import com.ralnoro.genomics.gui.framework.LabeledTF;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An integer slider and spinner kept in step over the Range bounds. It falls back to a labeled
 * text field when there is no range or min is not below max.
 */
public class SDSSlider extends SDSComponent {

	private JSlider _slider = null;
	private JSpinner spinner = null;
	private LabeledTF _ltf = null;
	private JLabel _guilabel = null;
	
	/**
	 * @param frame
	 * @param input
	 *
	 */
	public SDSSlider(ViewSDSDialog frame, Input input) {
		super(frame, input, 100);

		GridBagLayout gbl = new GridBagLayout();
		this.setLayout(gbl);
		_guilabel = new JLabel(_label);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(1,12,0,0);
		gbl.setConstraints(_guilabel, gbc);
		this.add(_guilabel);
		
		if (input.getRange() != null) {

			Range range = input.getRange();
			String minimum = range.getMin();
			String maximum = range.getMax();
			String minorTick = range.getMinortick();
			String majorTick = range.getMajortick();
			
			// -999999 marks a setting as not given, so a bound, tick or value of exactly -999999
			// is treated as unset. Each non-blank setting must be an integer string.
			int defaultValue=-999999;
			int min=-999999;
			int max=-999999;
			int minortick=-999999;
			int majortick=-999999;
			
			try {
			if(!_value.equals(""))
				defaultValue = Integer.valueOf(_value).intValue();
				
			if(!minimum.equals(""))
				min = Integer.valueOf(minimum).intValue();
			
			if(!maximum.equals("")) 
				max = Integer.valueOf(maximum).intValue();
			
			if(!minorTick.equals(""))
				minortick = Integer.valueOf(minorTick).intValue();
			
			if(!majorTick.equals(""))
				majortick = Integer.valueOf(majorTick).intValue();
			} catch (NumberFormatException nfe) {
				// a setting that is not an integer falls back to the text field
				min = -999999;
				max = -999999;
			}
			
			// Equal bounds fall back to the text field. So does a missing max when min is given,
			// since max stays -999999.
			if(min < max) {
				if(defaultValue == -999999 || defaultValue < min || defaultValue > max) {
					// then use the default value for the slider as the middle of the range
					Double midvalue = Double.valueOf(Math.floor(min + ((max-min)/2)));
					defaultValue = midvalue.intValue();
				}

				try {
					_slider = new JSlider(JSlider.HORIZONTAL, min, max, 
							defaultValue);
					_slider.addChangeListener(new SliderListener());
					
					// Tick spacing is set only for the ticks given, but ticks and labels are
					// always painted.
					if ((minortick != -999999) || (majortick != -999999)) {
						if (minortick != -999999)
							_slider.setMinorTickSpacing(minortick);
							
						if (majortick != -999999)
							_slider.setMajorTickSpacing(majortick);
					}
					
					_slider.setPaintTicks(true);
		            _slider.setPaintLabels(true);
		            
		            gbc = new GridBagConstraints();
		            gbc.gridx = 0;
					gbc.gridy = 1;
					gbc.anchor = GridBagConstraints.NORTHWEST;
					gbc.insets = new Insets(1,12,0,0);
		            gbl.setConstraints(_slider, gbc);
		            this.add(_slider);
					
					// The spinner uses the slider's bounds and start value, with a step of 1, so
					// either control can hold every slider value.
					SpinnerNumberModel spinnermodel = new SpinnerNumberModel(defaultValue, min, max, 1);
					spinner = new JSpinner(spinnermodel);
					spinner.setPreferredSize(new Dimension(100, 20));
					spinner.addChangeListener(new SpinnerListener());
					gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 2;
					gbc.anchor = GridBagConstraints.NORTHWEST;
					gbc.insets = new Insets(1,12,0,0);
					gbl.setConstraints(spinner, gbc);
					this.add(spinner);
					
				} catch (NumberFormatException nfe) {
					String[] message = new String[2];
					message[0] = RB.getStringResource("errorEncountered.makingSlider.txt");
					message[1] = RB.getStringResource("errorEncountered.makingSlider.part2.txt");
					JOptionPane.showMessageDialog(null, message, 
							RB.getStringResource("errorDialog.Title.txt"), 
							JOptionPane.ERROR_MESSAGE);
					
					_ltf = new LabeledTF(_label, _value);
					gbc.gridx = 0;
					gbc.gridy = 1;
					gbc = new GridBagConstraints();
					gbl.setConstraints(_ltf, gbc);
					this.add(_ltf);
					
				}
			} 
			else {
				_ltf = new LabeledTF(_label, _value);
				gbc = new GridBagConstraints();
				gbl.setConstraints(_ltf, gbc);
				this.add(_ltf);
			}
		} 
		else {
			_ltf = new LabeledTF(_label, _value);
			gbc = new GridBagConstraints();
			gbl.setConstraints(_ltf, gbc);
			this.add(_ltf);
		}
		
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10,5,0,0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		this.add(helpButton);
		
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		this.add(emptypanel);
		
		if (input.getHidden().equalsIgnoreCase("true")) {
			this.setVisible(false);
		}
		
		return;
	}

	private class SliderListener implements ChangeListener {
	    public void stateChanged(ChangeEvent e) {
	    			
			// The slider and spinner update each other. The loop stops because setting an
			// unchanged value fires no further change event.
			int val = _slider.getValue();
			Integer convertVal = new Integer(val);
			spinner.setValue(convertVal);
		}
	}
	
	private class SpinnerListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			SpinnerModel model = spinner.getModel();
			// Only Integer values are copied to the slider. Anything else is ignored.
			if(model instanceof SpinnerNumberModel) {
				Object num = ((SpinnerNumberModel)model).getValue();
				int numval=0;
				if(num instanceof Integer) {
					numval = ((Integer)num).intValue();
					_slider.setValue(numval);
					return;
				}
			}
		}
	}
	
	public String getValue() {
		
		// no spinner was built, so the value is in the text field
		if (spinner == null)
			return _ltf.getText();
		// Returns the model value rather than the editor's formatted text.
		JComponent editor = spinner.getEditor();
		JFormattedTextField jftf = ((JSpinner.DefaultEditor)editor).getTextField();
		return String.valueOf(spinner.getValue());
	}
	
	/**
	 * @param parmname
	 * @param enabled
	 * @param varnames
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		
		// The slider and spinner are always built together. Otherwise only the text field exists.
		if (_slider != null && spinner != null) {
			_slider.setEnabled(enabled);
			spinner.setEnabled(enabled);
		} else {
			_ltf.setEnabled(enabled);
		}
		// Unlike the other inputs, the label text is not updated here.
		setDisabled(!enabled);

		return;
	}
	
	/**
	 * @param parmJustUpdated
	 */
	public void checkForUpdates(String parmJustUpdated) {
		
		// check to see if one of the exclude parms is disabling this one
		boolean exclusionApplied = false;
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			Vector emptyVector = new Vector();
			for(int i = 0; i < numExcludes; i++) {
				if (!exclusionApplied) {
					String excludeParm = (String)excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);
					if (value.equals("")) {
						// if the exclude parm doesn't have a default value, then this comp
						// can't be disabled unless it has an actual value
						setEnabled(_name, true, emptyVector);
					}
					else if (!defaultValue.equals("")) {
						// if the exclude parm has a value and this is different than its
						// default value, then this component should be disabled
						if (!value.trim().equalsIgnoreCase(defaultValue.trim())) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						}
						else {
							setEnabled(_name, true, emptyVector);
						}
					}
					else if (!value.equals("")) {
						// then the exclude parm had a non-blank value
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					}
					else {
						setEnabled(_name, true, emptyVector);
					}
				}
			} // end for-loop checking the excludeVector list
		} // end if (numExcludes > 0)
		
		// check to see if this component should be disabled due to depend parms
		if (!exclusionApplied) {
			
			int numDependencies = dependencyVector.size();
			int dependencyCount = 0;
			if (numDependencies > 0) {
				for(int i = 0; i < numDependencies; i++) {
					String dependency = (String)dependencyVector.get(i);
					if (dependency.indexOf("#value=") == -1) {
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						
						if (!disabled && !value.equals("")) 
							dependencyCount++;
					}
					else {
						if(dependency.indexOf("#value=") != -1) {
							// then the value of the dependency's parameter must match
							// the given regular expression
							String[] depval = dependency.split("#value=");
							String value = _parent.getParameterValue(depval[0]);
							boolean disabled = _parent.getDisabled(depval[0]);
							
							if (!disabled) {
								if (depval.length == 1) {
									if (java.util.regex.Pattern.matches("", value.trim())) {
										dependencyCount++;
									}
								}
								else if (java.util.regex.Pattern.matches(depval[1].trim(), value.trim())) {
									dependencyCount++;
								}
							}
						}
					}
				} // for each dependency
			} // if (numDependencies > 0)
			
			Vector list = new Vector();
			if (dependencyCount == numDependencies) {
				// all dependencies are satisfied so unlock this component
				setEnabled(_name, true, list);
			}
			else {
				setEnabled(_name, false, list);
			}
		}
		
		return;
	}
	
	/**
	 * requestInFocus; colours the label red when focused and black otherwise.
	 */
	public void requestInFocus(boolean focus) {
		
		// Focus is shown only by the label colour: red when focused, black otherwise.
		if (focus)
			_guilabel.setForeground(Color.red);
		else
			_guilabel.setForeground(Color.black);
		
		return;
	}
}
