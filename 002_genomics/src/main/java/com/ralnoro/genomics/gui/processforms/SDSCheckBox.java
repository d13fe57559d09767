package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledCheckBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Pattern;

public class SDSCheckBox extends SDSComponent {
	
	private LabeledCheckBox _lcb = null;
	private boolean isChecked = false;
	
	public SDSCheckBox(ViewSDSDialog frame, Input input) {
		
		super(frame, input, 25);
		
		//Determine which value should indicate a "checked" box
		if (optionVector.size()>0) {
			// The first option's value, ignoring case, means checked. Any other value starts
			// unchecked.
			if (_value.equalsIgnoreCase((String)optionVector.get(0))) {
				isChecked = true;
			}
		}
		else {
			// Without options, only "checked" or "yes" in any case start the box checked.
			if ((_value.equalsIgnoreCase("checked")) || (_value.equalsIgnoreCase("yes"))) {
				isChecked = true;
			}
		}
		
		_lcb = new LabeledCheckBox(_label,isChecked);
		_lcb.getCheckbox().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						requestInFocus(false);
						// Telling the dialog lets parameters that depend on this box re-evaluate
						// their enabled state.
						_parent.updateDependencies(_name);
					}
				}
		);

		gbc = new GridBagConstraints();
		gbc.anchor = gbc.SOUTHWEST;
		gbl.setConstraints(_lcb, gbc);
		add(_lcb);
		
		gbc = new GridBagConstraints();
		gbc.anchor = gbc.SOUTHWEST;
		gbc.insets = new Insets(0,5,0,0);
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		gbc.anchor = gbc.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);

		//If the hidden property is true, then make the component invisible
		if (input.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
		
	}
	
	public String getValue() {
		
		//With exactly 2 options, index 0 holds the actual value for checked
		//and index 1 the actual value for unchecked
		String value = _lcb.getValue();
		//Otherwise the checkbox value is returned as is
		if (optionVector.size()==2) {
			if (value.equalsIgnoreCase("yes")) {
				value = (String)optionVector.get(0);
			}
			else {
				value = (String)optionVector.get(1);
			}
		}
		return value;
	}
	
	public void setValue(boolean selected) {
		_lcb.setSelected(selected);
	}
	
	/**
	 * Only the enabled flag is used. The label is refreshed so the required marker follows the
	 * enabled state.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		
		this._lcb.setEnabled(enabled);
		//mark the component as disabled when the checkbox is disabled
		this.setDisabled(!enabled);
		this.updateLabelText();
		return;

	}
	
	/*When the parameter focus is changed, this is called to make sure
	* that any related disabled/enabled groups are correct
	*/
	public void checkForUpdates(String parmJustUpdated) {
		
		// The first exclusion that disables this box wins, and later entries are skipped. An
		// earlier enable can still be followed by a disable.
		boolean exclusionApplied = false;
		int numExcludes  = excludeVector.size();
		if (numExcludes > 0) {

			Vector emptyVector = new Vector();
			for (int i=0; i<numExcludes; i++) {
				
				//Prevent multiple exclusions from evaluating.
				if (!exclusionApplied) {
			        String excludeParm = (String) this.excludeVector.get(i);
			        
			        //Get the needed values
			        String value = _parent.getParameterValue(excludeParm);
			        String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);

					if (value.equals("")) {
						setEnabled(_name, true, emptyVector);
					} 
					//Default value found for one of the items in the list, so compare against it.
					else if (!defaultValue.equals("")) {
						//If the default is NOT the value, then disable, else enable
						if (!value.trim().equalsIgnoreCase(defaultValue.trim()))	{
							setEnabled(_name, false, emptyVector);
							//Skip the remaining exclusions.
							exclusionApplied = true;
						}
						else {
							setEnabled(_name, true, emptyVector);
						}
					}					
					//A value found in the excludelist, but there is no default value to 
					//compare it to, so just check if it's not blank.
					else if (!value.equals("")) {
						setEnabled(_name, false, emptyVector);
						//Skip the remaining exclusions.
						exclusionApplied = true;
					}
					//No value was found, and no default value is specified, so enable
					else {
						setEnabled(_name, true, emptyVector);
					}
				}//if (!exclusionApplied)
			}//for (int i=0; i<numExcludes; i++)
		}//if (numExcludes > 0)
		
		/*Now check if any of the parameters in the depenency list have a value
		 * The syntax allows "name#value=pattern", where pattern is a
		 * regular expression that must match the whole value.
		 * 
		 * If there are more than one dependency, then they all must match for this component
		 * to be enabled!
		 */
		if (!exclusionApplied) {
			int dependencyCount = 0;
			int numDependencies = this.dependencyVector.size();
			if (numDependencies > 0) {
			    for (int i=0; i<numDependencies; i++) { 
			        String dependency = (String) this.dependencyVector.get(i);

			        if (dependency.indexOf("#value=") == -1) {
						//get the value and disabled string from the main panel
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						
						if (!disabled) {
							if (!value.equals("")) {
								dependencyCount++;
							}
						}

			        }
			        else {
			        	//We have a match string for the dependency value
			        	//we will assume anything coming after #value= is a pattern to be matched
			        	//against the parm dependency's value
			        	//so, split the string before comparing
						String[] depval = dependency.split("#value=");
						//get the value and disabled string from the main panel
						String value = _parent.getParameterValue(depval[0]);
						// For "mode#value=A|B" the name part is "mode", and it counts only when
						// its value is exactly "A" or "B". The whole value must match.
						boolean disabled = _parent.getDisabled(depval[0]);
						
						if (!disabled) {
							//If only a parameter name is provided, then we will match on nothing
							//find case when user provides #value=
							if (depval.length==1) {
								// split drops trailing empty strings, so "name#value=" yields one
								// element. The empty pattern then matches only an empty value.
								if (Pattern.matches("",value.trim())) {
									dependencyCount++;
								}
							}
							else  if (Pattern.matches(depval[1].trim(), value.trim())) {
								dependencyCount++;
							}
						}
			        }
		        
			    }//for (int i=0; i<numDependencies; i++)
			}//if (numDependencies > 0)
			
			Vector list = new Vector();
			// Every dependency must count for the box to be enabled. With no dependencies 0 equals
			// 0, so it is enabled.
			if (dependencyCount == numDependencies) {
				setEnabled(_name, true, list);
			}
			else {
				setEnabled(_name, false, list);
			}
		}
		
	}//public void checkForUpdates(String parmJustUpdated)
	
	public void requestInFocus(boolean focus) {
	}
	
	/**
	 * A required, enabled box shows "* " before its label unless the label already starts with
	 * "*". When disabled it shows the plain label. Labels of boxes that are not required are never
	 * changed.
	 */
	private void updateLabelText() {
		if (this._required) {
			if (!this.getDisabled())
			{
				if (!this._label.startsWith("*")) {
					String newLabel = "* ".concat(this._label);
					this._lcb.setLabelTextRequired(newLabel);
				}
			}
			else
			{
				this._lcb.setLabelTextRequired(this._label);
			}
		}
	}

	
}
