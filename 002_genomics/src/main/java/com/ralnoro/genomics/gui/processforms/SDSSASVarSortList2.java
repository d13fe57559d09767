package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledSorter2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Shows the variable names common to every dataset this input depends on, and is enabled only when
 * every dependency is satisfied.
 */
public class SDSSASVarSortList2 extends SDSComponent {

	private LabeledSorter2 _ls = null; // reference to the LabeledSorter2 that holds the varnames
	private HashMap mergeMap = new HashMap(); // hash variable names keyed off the dependent dataset
	private Vector mergeList = new Vector(); // vector of the list of varnames to merge together
	private ViewSDSDialog _viewDlg = null; // reference to the parent frame
	
	/**
	 * @param frame
	 * @param input
	 */
	public SDSSASVarSortList2(ViewSDSDialog frame, Input input) {
		super(frame, input, 136);
		_viewDlg = frame;
				
		if (dependencyVector.size() > 0) {
			for(int i = 0; i < dependencyVector.size(); i++) {
				Vector variables = new Vector(); 
				String key = (String)dependencyVector.get(i);
				// Only plain dependency names get an entry here. checkForUpdates later looks up
				// this same key and empties or refills the vector in place, so the entry must
				// exist before the first update.
				if (key.indexOf("#value=") == -1) mergeMap.put(key, variables);
			}
		}
		
		_ls = new LabeledSorter2(_name, _label, _value, _required,
				optionVector, getDlgwidth(), getEditable());
		
		// Any change to the table re-runs dependency checks for the inputs that depend on this
		// one. The focus highlight is cleared only when the table has rows.
		_ls.getTable().getModel().addTableModelListener(new TableModelListener() { public void tableChanged(TableModelEvent tme) {
			TableModel tm = (TableModel)tme.getSource();
			
			_parent.updateDependencies(_name);		
			if (tm.getRowCount() > 0)
				requestInFocus(false);
		}});
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0,12,0,0);
		gbl.setConstraints(_ls, gbc);
		add(_ls);
				
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10,5,0,0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		// add an empty panel to justify the top of the component
		JPanel empty2 = new JPanel();
		empty2.setPreferredSize(new Dimension(10,10));
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(2,2,0,0);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(empty2, gbc);
		add(empty2);
		
		// The hidden flag is compared with "true" ignoring case.
		if (input.getHidden().equalsIgnoreCase("true")) {
			this.setVisible(false);
		}
	}
	
	/**
	 * This method returns the value for the Input parameter that is applied.
	 * @return String; the value held by the sorter.
	 */
	public String getValue() {
		
		return _ls.getValue();
	}
	
	/**
	 * This method takes all of the vectors stored in the mergeMap and calculates
	 * a common value. This common value is added to mergeList to be displayed
	 * in the table.
	 */
	private void createMergeList() {

		mergeList.removeAllElements();
		// HashMap order is unspecified, so the vector that seeds the list is arbitrary. Each later
		// pass keeps the order of its own vector. For example, {A,B,C} and {B,C,D} give {B,C}, in
		// the order of whichever vector came last.
		Vector variableVectors = new Vector(mergeMap.values());

		for(int i = 0; i < variableVectors.size(); i++) {

			Vector vars = (Vector)variableVectors.get(i);
			if (i == 0) {
				for(int j = 0; j < vars.size(); j++) {
					String varname = (String)vars.get(j);
					mergeList.add(varname);
				}
			}
			else {
				Vector templist = new Vector();
				for(int j = 0; j < vars.size(); j++) {

					String varname = (String)vars.get(j);
					// Keeps only names already in mergeList, so the result is the intersection of
					// all vectors processed so far.
					if (mergeList.contains(varname)) templist.add(varname);
				}

				mergeList.removeAllElements();
				for(int k = 0; k < templist.size(); k++) {

					mergeList.add((String)templist.get(k));
				}
			}
		}
		if (mergeList.size() > 0) {
			// if this is a non-required input, then insert a blank row at the top
			if (!_required && mergeList.lastIndexOf("") == -1)
				mergeList.insertElementAt("", 0);
			_ls.setListData(mergeList);
			// Selections are re-applied from _value each time the list data is replaced.
			applySelections(_value);
		}
		else {
			// Reached whenever the intersection is empty, including when mergeMap has no entries.
			// The warning is suppressed only while getIsUpdating() is true.
			if (!getIsUpdating()) {
				// the list was not empty and a change means there are no more
				// common values
				JOptionPane.showMessageDialog(_viewDlg, 
					RB.getStringResource("ViewSDSDialog.noMergeVars.txt"),
					RB.getStringResource("warningDialog.Title.txt"),
					JOptionPane.WARNING_MESSAGE);
			}
			_ls.setListData(mergeList);
		}
	}
	
	/**
	 * applySelections; passes the values to select on to the sorter.
	 */
	private void applySelections(String values) {

		_ls.applySelections(values);
			
		return;
	}
	
	/**
	 * @param parmname
	 * @param enabled
	 * @param varnames
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		
		_ls.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();

		return;
	}
	
	/**
	 * checkForUpdates will determine what list of variable names to display
	 * based on the applied value for the dataset that was setUpdate()
	 * @param parmJustUpdated : this value is the name of the Input that was
	 * setUpdate(). This is not what gets updated. This method will update this
	 * object for the dataset name that is provided as this method's input argument.
	 */
	public void checkForUpdates(String parmJustUpdated) {
		
		// check to see if one of the exclude parms is disabling this one
		boolean exclusionApplied = false;
		// Rules: a blank value leaves this enabled. With a non-blank default, it is disabled only
		// if the value differs from the default after trimming, ignoring case. With a blank
		// default, any non-blank value disables it. The first exclusion that disables stops
		// further checks.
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
						// if the exclude parm has a non-blank value and this is different than its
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
						// this item is disabled if the exclude parm has a non-blank value and that value does
						// not match the parm's defaultValue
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
			SDSComponent sdscomp;
			int numDependencies = dependencyVector.size();
			int dependencyCount = 0;
			if (numDependencies > 0) {
				for(int i = 0; i < numDependencies; i++) {
					String dependency = (String)dependencyVector.get(i);
					// A plain dependency counts when it is not disabled and either is a sasdataset
					// with at least one variable, or has a non-blank value.
					if (dependency.indexOf("#value=") == -1) {
						// then the dependency is for the SAS_dataset that must holds
						// this list of variables (varnames)
						sdscomp = _parent.getSDSComponent(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if (!disabled) {
							if (sdscomp.getType().equalsIgnoreCase("sasdataset")) {
								Vector variables = (Vector)mergeMap.get(dependency);
								Vector dsvars = _parent.getDSVariables(dependency, _sort);
								if (dsvars != null && dsvars.size() > 0) {
									// Refilled in place so mergeMap keeps holding the same vector
									// object.
									variables.removeAllElements();
									for(int j = 0; j < dsvars.size(); j++) {
										String varname = (String)dsvars.get(j);
										variables.add(varname);
									}
									dependencyCount++;
								}
								else if (dsvars != null) {
									// there are no variables so take out the value for the assign vector
									variables.removeAllElements();
								}
							}
							else {
								mergeMap.remove(dependency);
								String value = _parent.getParameterValue(dependency);
								if (!value.equals("")) dependencyCount++;
							}
						} // end if !disabled
					}
					else {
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
							else if (java.util.regex.Pattern.matches(depval[1].trim(), value.trim())) 
								dependencyCount++;
						}
					}
				} // for each dependency
			} // if (numDependencies > 0)
			
			Vector list = new Vector();
			// With no dependencies, 0 == 0, so the component is always enabled and the merge list
			// is rebuilt.
			if (dependencyCount == numDependencies) {
				// all dependencies are satisfied so unlock this component
				// then CHECK to see if the list of variables needs to be changed.
				createMergeList();
				setEnabled(_name, true, list);
			}
			else {
				// Unmet dependencies clear the displayed list as well as disabling the component.
				_ls.setListData(list);
				setEnabled(_name, false, list);
			}
		}

		return;
	}
	
	/**
	 * requestInFocus; passes the focus state on to the sorter.
	 */
	public void requestInFocus(boolean focus) {
		
		_ls.requestInFocus(focus);
		
		return;
	}
	
	/**
	 * This method will update the component's label and add an * if the parm
	 * is a required parm, and one doesn't already exist.
	 */
	private void updateLabelText() {
		
		// A required, enabled input shows a "* " prefix unless _label already starts with "*".
		// When disabled, the plain label is restored. Labels of non-required inputs are never
		// changed.
		if (_required) {
				
			if(!getDisabled()) {
			
				if(!_label.startsWith("*")) {
					
					String newLabel = "* ".concat(_label);
					_ls.setLabelTextRequired(newLabel);
				}
			}
			else {
				
				_ls.setLabelTextRequired(_label);
			}
		}
		return;
	}
}
