package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledEditableList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implementation of an SDS component that has a large row-selectable list.
 */
public class SDSJList extends SDSComponent {
	// Table/Label component
	private LabeledEditableList _ljl = null;

	/**
	 * @param frame the parent GUI frame for the dialog
	 * @param inp the parameter specifier
	 */
	public SDSJList(ViewSDSDialog frame, Input inp) {
		// Initialize the component
		super(frame, inp, 90);

		// Create a Labeled editable list
		_ljl = new LabeledEditableList(
				_name, _label, _value, _required, optionVector, _editable);

		// Set the number of visible rows of the list
		_ljl.setVisibleRows(_rows);
				
		// Add a selection listener for the table
		ListSelectionModel rowSM = _ljl.getTable().getSelectionModel();
		// Events still adjusting are skipped, so dependents are updated once per finished
		// selection change.
		rowSM.addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()){
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						// An empty selection is handled the same as a non-empty one: the list is
						// enabled and dependents are notified.
						if (lsm.isSelectionEmpty()) {
							setEnabled(_name, true, new Vector());
							requestInFocus(false);
							_parent.updateDependencies(_name);							
						} else {
							setEnabled(_name, true, new Vector());
							requestInFocus(false);
							_parent.updateDependencies(_name);							
						}
					}
				}
		);		

		// Mark the initial selections
		applySelections(_value);
		
		// Add to the panel
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_ljl, gbc);
		add(_ljl);

		// Add the help button
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(18, 5, 0, 0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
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

		// Resize the list panel to reflect the actual number of rows.
		setMinimumSize(new Dimension(dlgwidth - 50, 20 + 18 * _rows));
		// The minimum and preferred sizes allow 18 pixels per row plus 20: 5 rows give 110 pixels.
		// The width is 50 less than the dialog's.
		setPreferredSize(new Dimension(dlgwidth - 50, 20 + 18 * _rows));
		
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
		return _ljl.getValue();
	}

	/**
	 * Enables/disables the current component and the objects that belong to it.
	 * @param parmname parameter to apply the changes to
	 * @param enabled true if enabled
	 * @param varnames Vector of variable names (from exclusion or dependency lists) to apply the change to
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		// The disabled flag is set before the label update, which reads getDisabled().
		_ljl.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();
	}

	/**
	 * Checks for updates to perform on the current component.
	 * @param parmJustUpdated parameter just updated in the GUI
	 */
	public void checkForUpdates(String parmJustUpdated) {
		// Here any exclude parameter with non-blank trimmed text disables the list, with no
		// default comparison. The first one found also skips the dependency check.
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

					if (value.trim().equals("")) {
						// Enable the current component when nothing has been
						// specified.
						setEnabled(_name, true, emptyVector);
					} else {
						// The current component is excluded.
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					}
				}
			}
		}
		
		// All dependencies must hold; an empty list leaves the list enabled. Value dependencies
		// use full regex matches on trimmed text.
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
							// "name#value=" splits to one element, so only a blank value satisfies
							// it.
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
			if (dependencyCount == numDependencies) {
				setEnabled(_name, true, list);
			} else {
				setEnabled(_name, false, list);
			}			
		}
	}
	
	/**
	 * Marks the selections in a list of values
	 * @param values string of values that are delimited by ' '
	 */
	private void applySelections(String values) {
		// Values are split on single spaces: "a b" gives a and b, "a  b" adds an empty token
		// between them, and "   " gives no tokens, so nothing is applied.
		String[] selectedValues = values.split(" ");
		if (selectedValues.length > 0) {
			_ljl.applySelections(selectedValues);
		}
	}
	
	/**
	 * Sets the focus on a particular active component value.
	 * @param focus true to set as the focus
	 */
	public void requestInFocus(boolean focus) {
		_ljl.requestInFocus(focus);
	}

	/**
	 * Updates the label if the input is required.
	 */
	private void updateLabelText() {
		// The "* " prefix appears only while a required list is enabled. Disabling restores the
		// plain label.
		if (_required) {
			if (getDisabled() == false) {
				if (_label.startsWith("*") == false) {
					String newLabel = "* ".concat(_label);
					_ljl.setLabelTextRequired(newLabel);
				}
			} else {
				_ljl.setLabelTextRequired(_label);
			}
		}
	}
}
