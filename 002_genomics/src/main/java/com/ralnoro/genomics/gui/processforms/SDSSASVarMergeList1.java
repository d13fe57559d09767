/*
 * Offers one variable, picked in a combo box, from the variables that all enabled SAS dataset
 * dependencies have in common. The constructor gives each plain dependency an empty cached list in
 * mergeMap. The parent calls checkForUpdates, which applies exclusion rules, refreshes those
 * caches from the parent and counts the satisfied dependencies. Only when every dependency counts
 * does createMergeList intersect the caches into mergeList and load the box; otherwise the box is
 * emptied and disabled. A selection in the box is reported back to the parent through
 * updateDependencies.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class SDSSASVarMergeList1 extends SDSComponent
{
	private LabeledComboBox _lcb = null;
	private GenomicsApp _genomicsApp = null;
	
	/**
	 * Maps each plain dependency name to the variable names last read for it; checkForUpdates
	 * refills these lists in place and drops entries whose component is not a SAS dataset.
	 */
	private HashMap mergeMap = new HashMap();
	/**
	 * Holds the intersection rebuilt by createMergeList; the same Vector is passed to the combo
	 * box at construction and to setEnabled on selection.
	 */
	private Vector mergeList = new Vector();
	
	public SDSSASVarMergeList1(ViewSDSDialog frame, Input input)
	{
		super(frame, input, 40);

		_genomicsApp = GenomicsApp.getInstance();

		if(dependencyVector.size() > 0) {
			for(int i = 0; i < dependencyVector.size(); i++) {
				Vector variables = new Vector();
				String key = (String)dependencyVector.get(i);
				
				// Complex dependencies (name#value=pattern) only test another parameter's value
				// and supply no variables, so they get no cache entry.
				if(key.indexOf("#value=") == -1)
					mergeMap.put(key, variables);
			}
		}	
		
		_lcb = new LabeledComboBox(_name, _label, _value, _required, mergeList);

			    
        _lcb.getComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox)e.getSource();

				// Index -1 means nothing is selected, so such an event does not notify the parent.
				if(cb.getSelectedIndex() > -1) {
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
		gbc.insets = new java.awt.Insets(0,5,0,0);		
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);

		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);
		
		if(input.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
	}
		
	/**
	 * Intersects the cached lists. The first list from mergeMap.values() is copied, then each
	 * later list keeps only the names already present, in its own order. With [ID, AGE, SEX] then
	 * [SEX, ID] the result is [SEX, ID]; which list comes first depends on HashMap iteration
	 * order, and an empty map gives an empty result.
	 */
	private void createMergeList() {	
		mergeList.removeAllElements();
		
		Vector variableVectors = new Vector(mergeMap.values());
		
		for(int i = 0; i < variableVectors.size(); i++){
			Vector vars = (Vector)variableVectors.get(i);
			if(i==0) {	
				for(int j = 0; j < vars.size(); j++) {			
						mergeList.add((String)vars.get(j));										
				}
			} else {
				Vector templist = new Vector();
				for(int j = 0; j < vars.size(); j++) {			
					String varname = (String)vars.get(j);
					
					if( mergeList.contains(varname) )
						templist.add(varname);
				}
				mergeList.removeAllElements();
				for(int k = 0; k < templist.size(); k++)
					mergeList.add((String)templist.get(k));
			}	    
		}	
		
		// An empty intersection clears the box and warns, except while getIsUpdating reports an
		// update in progress.
		if(mergeList.size() > 0)
		{
		    // Optional parameters get a leading blank entry for choosing no variable; lastIndexOf
		    // keeps it from being added twice.
		    if(_required == false && mergeList.size() > 0 && mergeList.lastIndexOf("") == -1 )				
		    	mergeList.insertElementAt("", 0);   
		    
			_lcb.setListData(mergeList);		
			_lcb.setSelectedItem(_value);								
		}
		else
		{
			Vector list = new Vector();
			_lcb.setListData(list);			
			
			if( !getIsUpdating() ) {
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
						RB.getStringResource("ViewSDSDialog.noMergeVars.txt"),
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);
			
			}
		}		
	}
	
	public String getValue() {			
		String selectedItem = _lcb.getSelectedItem();
		
		if( selectedItem == null )
			selectedItem = "";
		
		return selectedItem;
	}
	
	
	/**
	 * Records the state with setDisabled before updateLabelText, which reads it back through
	 * getDisabled.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames) {
		
		_lcb.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();
	}	
	
	/**
	 * Runs after a parameter changes. The first exclusion that triggers disables the component and
	 * skips the dependency checks; otherwise the merge list is built only if every dependency
	 * counts.
	 */
	public void checkForUpdates(String parmJustUpdated) {
		boolean exclusionApplied = false;
		int numExcludes = excludeVector.size();
				
		if(numExcludes > 0) {			
			Vector emptyVector = new Vector();
			for(int i = 0; i < numExcludes; i++) {
				// if previous exclusion was applied then abort other checks
				if(exclusionApplied == true)
					continue;

				// A blank value enables. With a default, any other value disables, compared
				// trimmed and case-insensitively, so default NO with value no enables. Without a
				// default, any non-blank value disables.
				String excludeParm = (String)excludeVector.get(i);
				String value = _parent.getParameterValue(excludeParm);	
				String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);	
				
				// Any value other than the default value will cause a disable regardless of what the 
				// current value of this component is.
				if( value.equals("") ) {
					setEnabled(_name, true, emptyVector);
				} else if( !defaultValue.equals("") ) {
					if( value.trim().equalsIgnoreCase(defaultValue.trim()) == false ) {
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					} else {
						setEnabled(_name, true, emptyVector);
					}											
				} else if( !value.trim().equals("") ) {
					setEnabled(_name, false, emptyVector);
					exclusionApplied = true;					
				} else {
					setEnabled(_name, true, emptyVector);
				}				
			}
		}
		
		if(exclusionApplied == false) {	
			int dependencyCount = 0;
			int numDependencies = dependencyVector.size();	
			
			if(numDependencies > 0) {
				for(int i = 0; i < numDependencies; i++) {
					String dependency = (String)dependencyVector.get(i);

					//Need to check to see if the dependency is a complex dependency.
						//complex dependency is:
							//dependency#value="valuePattern"
					//if not, fall through to start logic
					if(dependency.indexOf("#value=") == -1) {
						try {
							// An enabled dataset dependency counts only when the parent returns at
							// least one variable. A null or empty result keeps the old cache but
							// is not counted, and any exception in this block leaves the
							// dependency uncounted.
							SDSComponent sdscomp = _parent.getSDSComponent(dependency);

							// variables can only be added when dataset is populated and
							// when the dependent dataset is enabled
							boolean disabled = _parent.getDisabled(dependency);
							
							if( disabled == false ) {
								if( sdscomp.getType().equalsIgnoreCase("sasdataset") ) {			
									Vector variables = (Vector)mergeMap.get(dependency);
									
									Vector dsvars = _parent.getDSVariables(dependency, _sort);

									if(dsvars != null && dsvars.size() > 0 ) {
										// This Vector is the one held in mergeMap, so refilling it
										// updates the map without a put.
										variables.removeAllElements();
										
										for(int j = 0; j < dsvars.size(); j++) {
											String varname = (String)dsvars.get(j);

											variables.add(varname);
										}
										dependencyCount++;
									}
								} else {
									// A non-dataset dependency supplies no variables, so it leaves
									// the intersection and counts once its value is non-empty.
									mergeMap.remove(dependency);
									String value = _parent.getParameterValue(dependency);	
									
									if( !value.equals("") )
										dependencyCount++;
								}
							}
						} catch(Exception exc) {
						}
					} else if(dependency.indexOf("#value=") != -1) {
						//format to split by should be:
							//dependency#value="valuePattern"
							
						String[] depval = dependency.split("#value=");
						// split drops trailing empty strings, so name#value= gives one element and
						// matches only a blank value. Otherwise the pattern must match the whole
						// trimmed value; for example, Y|N matches ' N ' but not 'No'.
						String value = _parent.getParameterValue(depval[0]);	
						
						// the dependency only counts when the referenced parameter is enabled
						boolean disabled = _parent.getDisabled(depval[0]);
						
						if( disabled == false ) {
							if(depval.length == 1) {
								if(Pattern.matches("", value.trim()) == true)
									dependencyCount++;						
							} else {
								if(Pattern.matches(depval[1].trim(), value.trim()) == true)
									dependencyCount++;	
							}									
						}
							
					}
				}
			}
			Vector list = new Vector();
			// With no dependencies both counts are zero, so createMergeList runs on an empty map.
			if(dependencyCount == numDependencies) {
				createMergeList();	
				setEnabled(_name, true, list);
			} else {
				_lcb.setListData(list);
				setEnabled(_name, false, list);			
			}			
		}			
	}
	
	public void requestInFocus(boolean focus) {
		_lcb.requestInFocus(focus);
	}	
	
	
	/**
	 * Prefixes '* ' while a required box is enabled and shows the plain label when it is disabled;
	 * _label is not modified here, so repeated calls do not double the prefix.
	 */
	private void updateLabelText() {
		if( _required ) {
			if(getDisabled() == false) {
				if( ! _label.startsWith("*") ) {
					String newLabel = "* ".concat(_label);
					_lcb.setLabelTextRequired(newLabel);
				}
			} else {
				_lcb.setLabelTextRequired(_label);			
			}
		}
	}
}
