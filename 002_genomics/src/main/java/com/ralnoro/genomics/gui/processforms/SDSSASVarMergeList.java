/*
 * Lets the user pick variables present in every dataset named by this parameter's dependencies,
 * using an editable labelled list with a set number of visible rows. The parent dialog calls
 * checkForUpdates, which checks exclusions first. Each enabled dataset dependency then has its
 * variables loaded into mergeMap. Other dependencies are dropped from the map and counted when
 * filled, and value tests count on a pattern match. Only when every dependency counts does
 * createMergeList intersect the loaded variable lists and show the result, and selection changes
 * call back into the parent so that dependent parameters are re-checked.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.LabeledEditableList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SDSSASVarMergeList extends SDSComponent {
	
	private LabeledEditableList _ljl = null;

	private GenomicsApp			_genomicsApp	= null;

	/**
	 * Per-dataset variable names keyed by dependency name: the constructor seeds an empty vector
	 * for each non-"#value=" dependency, checkForUpdates fills dataset entries and removes the
	 * rest, and createMergeList intersects what remains.
	 */
	private HashMap				mergeMap		= new HashMap();

	/**
	 * Intersection of the variable lists, rebuilt in place; the widget is built on this same
	 * vector.
	 */
	private Vector				mergeList		= new Vector();
	
    public SDSSASVarMergeList(ViewSDSDialog frame, Input input) {
        super(frame, input, 90);

        _genomicsApp = GenomicsApp.getInstance();

        if (dependencyVector.size() > 0) {
            for (int i=0; i < dependencyVector.size(); i++) {
                Vector variables = new Vector();
                String key = (String)dependencyVector.get(i);
                // Value tests hold no variables, so they get no map entry.
                if(key.indexOf("#value=") == -1) mergeMap.put(key, variables);
            }
        }
        _ljl = new LabeledEditableList(_name, _label, _value, _required, mergeList, _editable);
        
        _ljl.setVisibleRows(_rows);

        ListSelectionModel rowSM = _ljl.getTable().getSelectionModel();        
        rowSM.addListSelectionListener(new ListSelectionListener() 
        {
             public void valueChanged(ListSelectionEvent e) 
             {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;
     
                // Only the final event of a selection gesture reaches this point. An empty
                // selection re-enables with a new empty vector, and any other selection with
                // mergeList; both then ask the parent to re-check dependents.
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) 
                {
                	setEnabled(_name, true, new Vector());
    				requestInFocus(false);
    				_parent.updateDependencies(_name);
                } 
                else 
                {
                	setEnabled(_name, true, mergeList);
    				requestInFocus(false);
    				_parent.updateDependencies(_name);
                }
              }
         });
        
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.SOUTHWEST;
        gbl.setConstraints(_ljl, gbc);
        add(_ljl);

        gbc = new GridBagConstraints();
        gbc.insets = new Insets(18,5,0,0);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(helpButton, gbc);
        add(helpButton);

        //The empty panel makes sure the components are top-left aligned instead of centered
        gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(emptypanel, gbc);
        add(emptypanel);

        // Width is the dialog width less 50; height allows 18 pixels per visible row plus 20, e.g.
        // 5 rows gives 110.
        this.setMinimumSize(new Dimension( dlgwidth-50, 20 + 18*_rows));
        this.setPreferredSize(new Dimension( dlgwidth-50, 20 + 18*_rows));
        
        if (input.getHidden().equalsIgnoreCase("true")) {
            setVisible(false);
        }
    }

    private void createMergeList() {
        
    	// Cleared first, because the intersection below reads mergeList while narrowing it.
    	mergeList.removeAllElements();

        //Get all the variable data
        Vector variableVectors = new Vector(mergeMap.values());

        //For all datasets get the vars that match and put them into mergeList
        for (int i=0; i < variableVectors.size(); i++) {
            Vector vars = (Vector) variableVectors.get(i);
            // Each later vector keeps only names already in mergeList, so the result is the
            // intersection in the first vector's order: [AGE, SEX, BMI] then [SEX, AGE, ID] gives
            // [AGE, SEX]. A HashMap has no defined order, so which vector counts as first can
            // vary.
            if (i != 0) {
                Vector templist = new Vector();
                for (int j= 0; j < vars.size(); j++) {
                    String varname = (String) vars.get(j);
                    if (mergeList.contains(varname)) {
                    	templist.add(varname);
                    }
                }
                //copy templist to list here
                mergeList.removeAllElements();
                for (int k=0; k < templist.size(); k++) {
                	mergeList.add((String) templist.get(k));
                }          
            } else {
                for (int j= 0; j < vars.size(); j++) {
                	mergeList.add((String) vars.get(j));
                }
            }
        }

        if (mergeList.size() > 0) {
        	//Set the list of values
        	_ljl.setListData(mergeList);
            applySelections(_value);
        }
        else
        {
        	_ljl.setListData(mergeList);
        	// The empty list is still pushed to the widget, while the warning is suppressed
        	// whenever getIsUpdating is true.
        	if(!getIsUpdating()) JOptionPane.showMessageDialog( _genomicsApp.getFrame(), RB.getStringResource("ViewSDSDialog.noMergeVars.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE );
        }
    }

    private void applySelections(String values) {
        // The stored value is one space-separated string, e.g. "AGE SEX" selects AGE and SEX; a
        // value of only spaces splits to no elements, and the length check then skips the call.
        String[] selectedValues = values.split(" ");

        if (selectedValues.length > 0) {
        	_ljl.applySelections(selectedValues);
        }
    }

    public String getValue() {
    	return _ljl.getValue();
    }

    public void setEnabled(String parmname, boolean enabled, Vector varnames) {
        // The widget is updated first, then the base disabled flag, since updateLabelText reads
        // getDisabled.
        _ljl.setEnabled(enabled, varnames);
        setDisabled(!enabled);
    	updateLabelText();
    }

    public void checkForUpdates(String parmJustUpdated) {

        // check exclusions
        boolean exclusionApplied = false;
        // Exclusions are walked in order until one applies: an empty value, or one matching the
        // exclude's default (trimmed, ignoring case), enables; any other value disables and stops
        // the walk.
        int numExcludes = excludeVector.size();
        if (numExcludes > 0) {
            Vector emptyVector = new Vector();
            for (int i=0; i < numExcludes; i++) {
                if (!exclusionApplied) {
                    String excludeParm = (String)excludeVector.get(i);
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
                            if(!value.equals("")) {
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
            //check dependencies
            //track the number of populated dependencies and the number that we actually have
            int dependencyCount = 0;
            int numDependencies = dependencyVector.size();
            if (numDependencies > 0) {
                for (int i=0; i < numDependencies; i++) {
                    String dependency = (String)dependencyVector.get(i);
                    if (dependency.indexOf("#value=") == -1) {
                        SDSComponent sdscomp = _parent.getSDSComponent(dependency);

                        boolean disabled = _parent.getDisabled(dependency);
                        if (!disabled) {
                            if (sdscomp.getType().equalsIgnoreCase("sasdataset")) {
                                Vector variables = (Vector)mergeMap.get(dependency);
                                // if the file is a dataset, get its variables
                                Vector dsvars = _parent.getDSVariables(dependency, _sort);
                                // getDSVariables gets the dependency name and _sort. A non-empty
                                // result replaces the entry's contents and counts, and an empty
                                // one clears the entry without counting. A null result leaves the
                                // entry as it was and does not count.
                                if (dsvars != null) {
                                    if (dsvars.size() > 0) {
                                        variables.removeAllElements();
                                        for (int j=0; j < dsvars.size(); j++) {
                                            String varname = (String)dsvars.get(j);
                                            variables.add(varname);
                                        }
                                        dependencyCount = dependencyCount + 1;
                                    } else {
                                        variables.removeAllElements();
                                    }
                                }
                            } else {
                                // Non-dataset dependencies leave mergeMap so that only dataset
                                // variable lists enter the intersection; they count when their
                                // value is non-empty.
                                mergeMap.remove(dependency);
                                String value = _parent.getParameterValue(dependency);
                                if (!value.equals(""))
                                    dependencyCount = dependencyCount + 1;
                            }
                        }

                    } else {
                        //dependency is a specific value test
                        if (dependency.indexOf("#value=") != -1) {
                            // Trailing empty strings are dropped, so "mode#value=" gives one
                            // element, while "mode#value=A|B" gives "mode" and the pattern "A|B".
                            String[] depval = dependency.split("#value=");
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
                }
            }

            // if no dependencies or all of them are satisfied, update the list
            Vector list = new Vector();
            // With no dependencies both counts are zero, so createMergeList runs on an empty map,
            // shows an empty list and may warn; any uncounted dependency disables the list without
            // rebuilding mergeList.
            if (dependencyCount == numDependencies) {
                createMergeList();
                setEnabled(_name, true, list);
            } else {
                setEnabled(_name, false, list);
            }
        }
    }	

    public void requestInFocus(boolean focus) {
        _ljl.requestInFocus(focus);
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
					_ljl.setLabelTextRequired( newLabel );
				}							
			}
			else
			{
				_ljl.setLabelTextRequired( _label );
			}
		}
	}
    
}
