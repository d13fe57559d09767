package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JComboBox;

/**
 * One parameter row shown as a labeled combo box, a help button and a filler panel; its enabled
 * state follows the excludes and dependencies parsed by SDSComponent.
 */
public class SDSComboBox extends SDSComponent 
{
	private LabeledComboBox _lcb = null;
	
	public SDSComboBox(ViewSDSDialog frame, Input input)
	{
		super(frame, input, 40);

		// optionVector, _label and _required are already filled in by the superclass constructor,
		// so the combo gets the parsed options and any leading asterisk.
		_lcb = new LabeledComboBox(_name, _label, _value, _required, optionVector);
		_lcb.getComboBox().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JComboBox cb = (JComboBox)e.getSource();
				// An index of -1 means no list item is selected, so the state is left unchanged;
				// otherwise this field is enabled before the dialog re-checks the fields that
				// depend on it.
				if (cb.getSelectedIndex() > -1)
				{
					setEnabled(_name, true, optionVector);
					requestInFocus(false);
					_parent.updateDependencies(_name);
				}
			}
		});
		
		_lcb.getComboBox().setEditable(_editable);
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_lcb, gbc);
		this.add(_lcb); 
		
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0,5,0,0);
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(helpButton, gbc);
		this.add(helpButton); 
		
		// add an empty panel for window resize. without it, items will center align - undesired behavior
		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		this.add(emptypanel);
		
		// A hidden field is still built and laid out, so it keeps a value; it is only not shown.
		if (input.getHidden().equalsIgnoreCase("true"))
		{
			this.setVisible(false);
		}
	}

	public String getValue()
	{
		String selectedItem = _lcb.getSelectedItem();
		// Returns "" rather than null, because callers test values with equals("").
		if (selectedItem == null)
		{
			selectedItem = "";
		}
		
		return selectedItem;
	}
	
	/**
	 * setDisabled must run before updateLabelText, which reads getDisabled to choose the label.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames)
	{
		_lcb.setEnabled(enabled, varnames);	
		this.setDisabled(!enabled);
		updateLabelText();
	}
	
	/**
	 * The first exclude parameter that holds a non-empty, non-default value disables this field,
	 * and the remaining excludes and all dependencies are skipped. Otherwise the field is enabled
	 * only when every dependency is satisfied; with no dependencies, 0 == 0, so it is enabled.
	 */
	public void checkForUpdates(String parmJustUpdated)
	{
		boolean exclusionApplied = false;

		// check if there are any excludes that effect this component - if so, resolve
		int numExcludes = excludeVector.size();
		if (numExcludes > 0)
		{
			Vector emptyVector = new Vector();
			for (int i=0; i<numExcludes; i++)
			{
				if (!exclusionApplied)
				{
					String excludeParm = (String)excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);
					
					if (value.equals(""))
					{
						this.setEnabled(_name, true, emptyVector);
					}
					else if (!defaultValue.equals(""))
					{
						if (!value.trim().equalsIgnoreCase(defaultValue.trim()))
						{
							this.setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						}
						else
						{
							this.setEnabled(_name, true, emptyVector);
						}
					}
					else if (!(value.equals("")))
					{
						this.setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					}
					else
					{
						this.setEnabled(_name, true, emptyVector);
					}
				
				} // if !exclusionApplied
			} // numExcludes
		} // if numExcludes > 0
		
		// no excludes apply, perform dependency checks (if any)
		if (!exclusionApplied)
		{
			int dependencyCount = 0;
			int numDependencies = dependencyVector.size();
			if (numDependencies > 0)
			{
				// check if any dependencies HAVE a value
				for (int i=0; i<numDependencies; i++)
				{
					String dependency = (String)dependencyVector.get(i);
					if (dependency.indexOf("#value=") == -1) // no specific value of dependency required
					{
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if (disabled == true)
						{
							// a dependency that is disabled does not count!!!
						}
						else if (!(value.equals("")))
						{
							dependencyCount++;
						}
					}
					else if (dependency.indexOf("#value=") != -1) // user specified a specific value for dependency
					{
				       	// Form "name#value=regex": the whole trimmed value must match, so
				       	// "mode#value=A|B" is satisfied by "a"? No, only by "A" or "B". With
				       	// nothing after the marker, split drops the trailing empty part, leaving
				       	// length 1, and only an empty value matches.
				       	String[] depval = dependency.split("#value=");
				       	String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						if (disabled == true)
						{
							// a dependency that is disabled does not count!!!
						}						
						else
						{
							// dependency found that requires this this componenet to match/pattern
							if (depval.length == 1)
							{
								// show if the field is empty
								if (Pattern.matches("", value.trim()))
								{
									dependencyCount++;
								}
							}
							else
							{
								// regex match to check if value this component requests exists in the dependency listed for this component
								if (Pattern.matches(depval[1].trim(), value.trim()))
								{
									dependencyCount++;
								}
							}
						}
					}
				}
			}

			// if all dependencies have values, turn this field on
			Vector list = new Vector();
			// For example, 2 dependencies with 1 satisfied leaves the field disabled.
			if (dependencyCount == numDependencies) // turn this field on
			{
				this.setEnabled(_name, true, list);
			}
			else
			{
				this.setEnabled(_name, false, list);
			}
		}
	}
	
	public void requestInFocus(boolean focus)
	{
		_lcb.requestInFocus(focus);
	}
	
	private void updateLabelText()
	{
		// Only required fields change label: "* " is added while enabled, unless the label already
		// starts with "*" (the constructor adds it for fields without dependencies); when
		// disabled, the stored label is shown.
		if (_required == true)
		{
			if (getDisabled() == false)
			{
				// if there is already an "*" in front of label, leave alone
				if (_label.startsWith("*") == false)
				{
					String newLabel = "* ".concat(_label);
					_lcb.setLabelTextRequired(newLabel);
				}
			}
			else
			{
				_lcb.setLabelTextRequired(_label);
			}
		}
	}
}
