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
 * Implementation of an SDS component that is a list of options.  The value
 * of the component may be a either one of the potential options or arbitrary
 * text.  Note that this component does not allow the user to select more than
 * one of the pregenerated options.
 */
public class SDSGroupList1 extends SDSComponent {
	// The label/combobox component
	private LabeledComboBox _lcb = null;
	// The group names offered in the combo box
	protected Vector optionVector = new Vector();

	/**
	 * @param frame the parent GUI frame for the dialog
	 * @param inp the parameter specifier
	 */
	public SDSGroupList1(ViewSDSDialog frame, Input inp) {
		// Initialize the component
		super(frame, inp, 40);

		/* populate the Options vector 
		 * with the regular group node names */
		String allGroupLists = frame.getGroupList();
		// Group names are separated by "||". split takes a regex, so the pipes are escaped:
		// "A||B||C" gives A, B, C.
		String[] splitOptions = allGroupLists.split("\\|\\|");
		
		String selectedGroupFiles =inp.getExcludegroups();
		// Excluded groups are comma separated. Names are trimmed on both sides and compared
		// ignoring case, so an exclusion " b" removes "B".
		String[] excludedGroups = selectedGroupFiles.split(",");
		
		int i=0;
		while (i< splitOptions.length){
			boolean groupFound = false;
			String groupName = splitOptions[i].trim();
			int j=0;
			while (j< excludedGroups.length){
				String excludedGroupName = excludedGroups[j].trim();
				if (groupName.equalsIgnoreCase(excludedGroupName)){
					groupFound = true;
					break;
				}
				j++;
			}
			// if the group item wasn't a member of the 
			// excluded groups, add it to the Vector displayed in the
			// combo box
			if (groupFound==false){
				// Options keep the order of the group list; duplicates are not removed.
				optionVector.add(groupName);
			}
			i++;
		}
	
		// Create a Labeled Combo Box
		_lcb = new LabeledComboBox(_name, _label, _value, _required, optionVector);
		// An index of -1 is skipped, as with typed text that is not one of the options in an
		// editable box. So only picking a listed group re-enables the box and notifies dependents.
		_lcb.getComboBox().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						JComboBox cb = (JComboBox) e.getSource();
						if (cb.getSelectedIndex() > -1){
							setEnabled(_name, true, optionVector);
							requestInFocus(false);
							_parent.updateDependencies(_name);
						}
					}
				}
		);
		// The labeled combo component may be editable only
		// if declared so in the internal input specification
		_lcb.getComboBox().setEditable(_editable);
		
		// Add the combo box component 
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_lcb, gbc);
		add(_lcb);

		// Add the help button
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.anchor = GridBagConstraints.SOUTHWEST;		
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);

		// Put an empty panel at the end to fill up the full panel width
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);

		// Set the hidden flag
		if (inp.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
	}

	/**
	 * Gets the component value.
	 * @return the value
	 */
	public String getValue() {
		// With nothing selected the value is "" rather than null, as callers compare it with "".
		String selectedItem = _lcb.getSelectedItem();
		if (selectedItem==null) {
			selectedItem = "";
		}
			return(selectedItem);
	}

	/**
	 * Enables/disables the current component and the objects that belong to it.
	 * @param parmname parameter to apply the changes to
	 * @param enabled true if enabled
	 * @param varnames Vector of variable names (from exclusion or dependency lists) to apply the change to
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		// The disabled flag is set before the label update, because updateLabelText reads
		// getDisabled().
		_lcb.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();
	}

	/**
	 * Checks for updates to perform on the current component.
	 * @param parmJustUpdated parameter just updated in the GUI
	 */
	public void checkForUpdates(String parmJustUpdated) {
		// The first exclusion that disables the box wins, and dependencies are then skipped. A
		// non-default value disables it; the comparison is trimmed and ignores case.
		boolean exclusionApplied = false;
		// See if we have any exclusions to apply
		// Get the number of exclude elements to process
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			// Set the vector to empty so it applies only to this component but
			// doesn't apply when the exclusion itself is removed.
			Vector emptyVector = new Vector();

			for (int i = 0; i < numExcludes; i++) {
				if (exclusionApplied == false) {
					// Get the next exclusion parameter and its value
					String excludeParm = (String) excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					// Get the default value of the exclude parameter
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);

					if (value.equals("")) {
						// Enable the current component when nothing has been
						// specified.
						setEnabled(_name, true, emptyVector);
					} else if (defaultValue.equals("") == false) {
						// Be sure it's not the default case that disables the
						// current component, case insensitive
						if (value.trim().equalsIgnoreCase(defaultValue.trim()) == false) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						} else {							
							setEnabled(_name, true, emptyVector);
						}

					} else if (value.equals("") == false) {
						// The current component is excluded.
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					} else {
						setEnabled(_name, true, emptyVector);
					}
				}
			}
		}
		
		// Every dependency must hold. A plain name needs an enabled, non-empty parameter;
		// "name#value=regex" needs a full match on trimmed text.
		if (exclusionApplied == false) {
			// Check the dependency list for values.
			// See if we have any dependencies to check
			int dependencyCount = 0;
			
			// Get the number of dependency elements to process
			int numDependencies = dependencyVector.size();
			if (numDependencies > 0) {
				for (int i = 0; i < numDependencies; i++) {
					// Examine all the dependencies.
					String dependency = (String) dependencyVector.get(i);
					
					// Need to handle cases where a value check is involved
					if (dependency.indexOf("#value=") == -1) {
						// Not a value dependency, just check it
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if ((disabled == false) && (value.equals("") == false)) {
							dependencyCount++;
						}
					} else {
						// There is a check for a specific value when there is
						// a dependency match.
						String[] depval = dependency.split("#value=");
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						if (disabled == false) {
							// A bare "name#value=" splits to one element, so only a blank value
							// matches.
							if (depval.length == 1) {
								// The case when a value is specified as "", the 
								// depval[0] is the dependency and depval[1] is 
								// nothing.  If value is such that an empty 
								// string is matched, then dependency satisfied
								if (Pattern.matches("", value.trim())) {
									dependencyCount++;
								}
							} else if (Pattern.matches(depval[1].trim(), 
									value.trim())) {
								// The value matches the pattern given
								// for the dependency
								dependencyCount++;
							}
						}
					}
				}
			}
			
			// All dependencies must be satisfied to enable the component
			Vector list = new Vector();
			// With no dependencies, 0 equals 0 and the box is enabled.
			if (dependencyCount == numDependencies) {
				setEnabled(_name, true, list);
			} else {
				setEnabled(_name, false, list);
			}			
		}
	}
	
	/**
	 * Sets the focus on the contained combo box (if possible)
	 * @param focus true if the focus should be received
	 */
	public void requestInFocus(boolean focus) {
		_lcb.requestInFocus(focus);
	}

	/**
	 * Updates the label if the input is required.
	 */
	private void updateLabelText() {
		// Required labels get "* " only while enabled and only if not already starred: "Group"
		// shows as "* Group". Disabling restores the plain label. _label itself never changes, so
		// the prefix cannot pile up.
		if (_required) {
			if (getDisabled() == false) {
				if (_label.startsWith("*") == false) {
					String newLabel = "* ".concat(_label);
					_lcb.setLabelTextRequired(newLabel);
				}
			} else {
				_lcb.setLabelTextRequired(_label);
			}
		}
	}
}
