/*
 * Shows the values found in one dataset column, in a sortable labelled table, as one parameter of
 * a process form. The parent dialog calls checkForUpdates when another parameter changes.
 * Exclusions are checked first. Then every dependency must be enabled and either filled or
 * matching its value pattern. Only then are values fetched from the dataset named by a dataset
 * dependency, for the variable named by a variable-list dependency. Edits to the table call back
 * into the parent, so parameters that depend on this one are re-checked in turn.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledSorter2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class SDSSASValueList extends SDSComponent {

	/**
	 * Labelled sortable table that holds the values and produces getValue; every list refresh,
	 * enable change and label change goes through it.
	 */
	private LabeledSorter2	_ls				= null;

	/**
	 * Keyed by each dependency name that has no "#value=" test, each mapped to a vector of
	 * variable names that the constructor seeds empty.
	 */
	private HashMap			mergeMap		= new HashMap();

	private Vector			mergeList		= new Vector();

	@SuppressWarnings ("unused")
	private ViewSDSDialog	_viewDlg		= null;
	
	public SDSSASValueList(ViewSDSDialog frame, Input input) {
		super(frame, input, 136);
		
		_viewDlg = frame;
		
		if (dependencyVector.size() > 0) {
			for (int i = 0; i < dependencyVector.size(); i++) {
				Vector variables = new Vector();
				String key = (String) dependencyVector.get(i);
				// A dependency such as "group#value=A" is a condition on another parameter rather
				// than a source of data, so it gets no entry.
				if (key.indexOf("#value=") == -1) {
					mergeMap.put(key, variables);
				}
			}
		}

		_ls = new LabeledSorter2(_name, _label, _value, _required, optionVector, getDlgwidth(), getEditable());	
		
		// Any change to the table model asks the parent to re-check parameters that depend on this
		// one; requestInFocus(false) is only called while the table still has rows.
		_ls.getTable().getModel().addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent tme) {
				TableModel tm = (TableModel)tme.getSource();
				_parent.updateDependencies(_name);
				if (tm.getRowCount() > 0) requestInFocus(false);
			}
			
		});
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(_ls, gbc);
		add(_ls);

		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, 5, 0, 0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);

		// The weighted filler panel takes the spare width and height, keeping the table and help
		// button in the top-left corner.
		JPanel empty2 = new JPanel();
		empty2.setPreferredSize(new Dimension(10, 10));
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(2, 2, 0, 0);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(empty2, gbc);
		add(empty2);

		if (input.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
	}

	@Override
	public String getValue() {
		return _ls.getValue();
	}

	private void createMergeList() {
		// Rebuilds mergeList in place from the first vector that the HashMap's values view yields;
		// a HashMap has no defined order, so with several entries which one comes first is not
		// fixed.
		mergeList.removeAllElements();

		// Get all the variable data
		Vector variableVectors = new Vector(mergeMap.values());

		// Only the variables of the first dataset go into mergeList
		for (int i = 0; i < variableVectors.size(); i++) {
			Vector vars = (Vector) variableVectors.get(i);
			if (i == 0) {
				for (int j = 0; j < vars.size(); j++) {
					mergeList.add((String) vars.get(j));
				}
			}
		}

		if (mergeList.size() > 0) {
			// For an optional parameter a blank entry is put at the front unless one is already
			// present, so the user can choose no value; e.g. [A, B] becomes [, A, B].
			if (!_required && mergeList.lastIndexOf("") == -1) {
				mergeList.insertElementAt("", 0);
			}
			
			// Set the list of values
			_ls.setListData(mergeList);
			applySelections(_value);
		}
	}

	private void applySelections(String values) {
		_ls.applySelections(values);
	}

	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		// The widget is updated first, then the base disabled flag, because updateLabelText reads
		// getDisabled to choose the label.
		_ls.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();
	}

	@Override
	public void checkForUpdates(String parmJustUpdated) {

		// check exclusions
		boolean exclusionApplied = false;
		// Exclusions are walked in order until one applies: an exclude parameter that is empty or
		// equals its default (trimmed, ignoring case) enables this list, and any other value
		// disables it and stops the walk; e.g. default "none" with value "Gene" disables.
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			Vector emptyVector = new Vector();
			for (int i = 0; i < numExcludes; i++) {
				if (!exclusionApplied) {
					String excludeParm = (String) excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);
					if (value.equals("")) {
						setEnabled(_name, true, emptyVector);
					} else {
						if (!defaultValue.equals("")) {
							if (value.trim().equalsIgnoreCase(defaultValue.trim())) {
								setEnabled(_name, true, emptyVector);
							} else {
								setEnabled(_name, false, emptyVector);
								exclusionApplied = true;
							}
						} else {
							if (!value.equals("")) {
								setEnabled(_name, false, emptyVector);
								exclusionApplied = true;
							} else {
								setEnabled(_name, true, emptyVector);
							}
						}
					}
				}
			}
		}

		// if we didn't apply any exclusions
		if (!exclusionApplied) {
			// check dependencies
			// track the number of populated dependencies and the number that we
			// actually have
			int dependencyCount = 0;
			// Every dependency must count once for the list to fill; a disabled dependency never
			// counts, so it always leaves the list empty and disabled.
			int numDependencies = dependencyVector.size();

			String varName = "";
			String datasetPath = "";
			boolean isPath = true;
			for (int i = 0; i < numDependencies; i++) {
				String dependency = (String) dependencyVector.get(i);
				if (dependency.indexOf("#value=") == -1) {
					SDSComponent sdscomp = _parent.getSDSComponent(dependency);

					boolean disabled = _parent.getDisabled(dependency);

					if (!disabled) {
						// if it is not empty, count it
						if (!sdscomp.getValue().equals(""))
							dependencyCount++;

						if (sdscomp.getType().equalsIgnoreCase("sasdataset")) {
							SDSDatasetTF sdsds = (SDSDatasetTF) sdscomp;
							String ispath = sdsds.getIsPath();
							
							// A single dataset dependency whose isPath is "false" switches the
							// lookup from the server file check to the dataset-existence call.
							if(ispath.equalsIgnoreCase("false")) isPath = false;
							
							// A non-empty temporary server path wins over the typed value; with
							// several dataset dependencies, the last enabled one sets datasetPath.
							if (!"".equals(sdsds.getTemporaryServerPath())) {
								datasetPath = sdsds.getTemporaryServerPath();
							} else {
								datasetPath = sdsds.getValue();
							}
						} else if (sdscomp.getType().equalsIgnoreCase("sasvarlist1")) {
							// The first variable-list dependency with a non-empty value picks the
							// column whose values are listed.
							if (varName.equals("")) {
								varName = sdscomp.getValue();
							}
						} else if (sdscomp.getType().equalsIgnoreCase("sasvarsortlist1")) {
							if (varName.equals("")) {
								varName = sdscomp.getValue();
							}
						}
					}
				} else {
					// dependency is a specific value test
					String[] depval = dependency.split("#value=");
					// split drops trailing empty strings, so "mode#value=" yields one element,
					// while "mode#value=A|B" yields "mode" and the pattern "A|B".
					String value = _parent.getParameterValue(depval[0]);
					boolean disabled = _parent.getDisabled(depval[0]);
					if (!disabled) {
						
						// An empty pattern matches only an empty trimmed value, so "mode#value="
						// counts when that parameter is blank.
						if (depval.length == 1) {					
							if(Pattern.matches("", value.trim())) dependencyCount++;
						} else {
							if(Pattern.matches(depval[1].trim(), value.trim())) dependencyCount++;
						}
					}
				}
			}

			// if no dependencies or all of them are satisfied, update the list
			Vector list = new Vector();
			// With no dependencies both counts are zero, so the fetch still runs, with an empty
			// dataset path.
			if (dependencyCount == numDependencies) {
				try {
					boolean filefound = false;
					if(isPath)
						filefound = _parent.getGenomicsApp().getGenomicsServer().fileExistsOnServer( datasetPath );
					else
						filefound = _parent.getGenomicsApp().getgdwApp().PMR_DoesDatasetExist(datasetPath);
					// A dataset that is not found gives an empty list, while the component still
					// becomes enabled.
					mergeList = filefound ? _parent.getDataSetValues(datasetPath, isPath, varName) : new Vector();
					_ls.setListData(mergeList);
					setEnabled(_name, true, mergeList);				
				} catch (Exception re) {
					// Any exception from the check or the fetch shows a warning and leaves the
					// list empty and disabled.
					JOptionPane.showMessageDialog(_parent.getGenomicsApp().getFrame(),
							"Cannot retrieve values from dataset", RB.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
					_ls.setListData(list);
					setEnabled(_name, false, list);
				}
			} else {				
				_ls.setListData(list);
				setEnabled(_name, false, list);
			}
		}
	}

	public void requestInFocus(boolean focus) {
		_ls.requestInFocus(focus);
	}

	private void updateLabelText() {
		// Only required parameters change label: when enabled, the label gets a "* " prefix unless
		// it already starts with "*" (e.g. "Gene" becomes "* Gene"); when disabled, the plain
		// label is shown.
		if( _required )
		{
			if( !getDisabled() )
			{
				if (!_label.startsWith("*"))
				{
					String newLabel = "* ".concat( _label );
					_ls.setLabelTextRequired( newLabel );
				}							
			}
			else
			{
				_ls.setLabelTextRequired( _label );
			}
		}
	}

}
