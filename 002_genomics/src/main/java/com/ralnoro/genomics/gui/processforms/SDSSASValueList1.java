/*
 * Offers the values of one dataset column in a labelled drop-down list, as one parameter of a
 * process form. The parent dialog calls checkForUpdates. It disables the list when an exclude
 * parameter is set away from its default. Otherwise it counts satisfied dependencies and, only
 * when all of them count, fills the list from the dataset and column those dependencies name.
 * Picking an entry re-enables the list and asks the parent to re-check parameters that depend on
 * this one.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class SDSSASValueList1 extends SDSComponent {

	private LabeledComboBox		_lcb			= null;

	private GenomicsApp			_genomicsApp	= null;

	/**
	 * Current values; the combo box is built on this vector, and each successful fetch replaces it
	 * and hands the new vector to the widget.
	 */
	private Vector				mergeList		= new Vector();

	public SDSSASValueList1(ViewSDSDialog frame, Input input) {
		super(frame, input, 40);

		_genomicsApp = GenomicsApp.getInstance();

		_lcb = new LabeledComboBox(_name, _label, _value, _required, mergeList);

		// Index -1 means nothing is selected; that case is ignored, so a cleared box does not
		// re-check dependents.
		_lcb.getComboBox().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox)e.getSource();
				if (cb.getSelectedIndex() > -1) {
					setEnabled(_name, true, mergeList);
					requestInFocus(false);
					_parent.updateDependencies(_name);
				}
			}
		});
		_lcb.getComboBox().setEditable(_editable);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_lcb, gbc);
		add(_lcb);

		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);

		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);

		if (input.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
	}

	@Override
	public String getValue() {
		String selectedItem = _lcb.getSelectedItem();
		// No selection reads as an empty string, which the dependency checks in this package treat
		// as unfilled.
		if (selectedItem == null) {
			selectedItem = "";
		}

		return selectedItem;
	}

	/**
	 * The widget is updated first, then the base disabled flag, because updateLabelText reads
	 * getDisabled to pick the label.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		_lcb.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();
	}

	@Override
	public void checkForUpdates(String parmJustUpdated) {

		// check exclusions
		boolean exclusionApplied = false;
		// Exclusions are walked in order until one applies: an empty value, or one equal to the
		// exclude's default (trimmed, ignoring case), enables; any other value disables and ends
		// the walk.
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
							// With no default, a value made only of spaces trims to empty here and
							// so enables the list.
							if (!value.trim().equals("")) {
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
			// The list fills only when every dependency counts; a disabled dependency never
			// counts, so it keeps the list empty and disabled.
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
							
							// One dataset dependency whose isPath is "false" switches the
							// existence check from the server file test to the dataset-existence
							// call.
							if(ispath.equalsIgnoreCase("false")) isPath = false;
							
							// A non-empty temporary server path wins over the typed value; with
							// several dataset dependencies, the last enabled one wins.
							if (!"".equals(sdsds.getTemporaryServerPath())) {
								datasetPath = sdsds.getTemporaryServerPath();
							} else {
								datasetPath = sdsds.getValue();
							}
						} else if (sdscomp.getType().equalsIgnoreCase("sasvarlist1")) {
							// The first variable-list dependency with a non-empty value names the
							// column whose values are offered.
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
					// Trailing empty strings are dropped, so "mode#value=" gives one element,
					// while "mode#value=A|B" gives "mode" and the pattern "A|B".
					String value = _parent.getParameterValue(depval[0]);
					boolean disabled = _parent.getDisabled(depval[0]);
					if (!disabled) {
						if (depval.length == 1) {					
							// An empty pattern matches only an empty trimmed value.
							if(Pattern.matches("", value.trim())) dependencyCount++;
						} else {
							if(Pattern.matches(depval[1].trim(), value.trim())) dependencyCount++;
						}
					}
				}
			}

			// if no dependencies or all of them are satisfied, update the list
			Vector list = new Vector();
			if (dependencyCount == numDependencies) {
				try {
					boolean filefound = false;
					if(isPath)
						filefound = _parent.getGenomicsApp().getGenomicsServer().fileExistsOnServer( datasetPath );
					else
						filefound = _parent.getGenomicsApp().getgdwApp().PMR_DoesDatasetExist(datasetPath);
					// A dataset that is not found yields an empty list, but the component is still
					// enabled.
					mergeList = filefound ? _parent.getDataSetValues(datasetPath, isPath, varName) : new Vector();
					_lcb.setListData(mergeList);
					setEnabled(_name, true, mergeList);				
				} catch (Exception re) {
					// Any exception while checking or fetching shows a warning and leaves the list
					// empty and disabled.
					JOptionPane.showMessageDialog(_parent.getGenomicsApp().getFrame(),
							"Cannot retrieve values from dataset", RB.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
					_lcb.setListData(list);
					setEnabled(_name, false, list);
				}
			} else {				
				_lcb.setListData(list);
				setEnabled(_name, false, list);
			}
		}
	}

	public void requestInFocus(boolean focus) {
		_lcb.requestInFocus(focus);
	}

	private void updateLabelText() {
		// Only required parameters change label: enabled adds "* " unless the label already starts
		// with "*" (e.g. "Gene" to "* Gene"); disabled restores the plain label.
		if( _required )
		{
			if( !getDisabled() )
			{
				if (!_label.startsWith("*"))
				{
					String newLabel = "* ".concat( _label );
					_lcb.setLabelTextRequired( newLabel );
				}							
			}
			else
			{
				_lcb.setLabelTextRequired( _label );
			}
		}
	}
}
