/*
 * Shows the variables common to all enabled SAS dataset dependencies in a LabeledSorter1 table,
 * with no blank entry added for optional parameters. The constructor seeds mergeMap with an empty
 * list per plain dependency. The parent calls checkForUpdates, which applies exclusion rules,
 * refreshes those lists from the parent and counts the satisfied dependencies. When all of them
 * count, createMergeList intersects the lists and loads them with the configured selections;
 * otherwise the sorter is cleared and disabled. Every table model change is passed to the parent
 * via updateDependencies.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledSorter1;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class SDSSASVarSortList1 extends SDSComponent
{
	private LabeledSorter1 _ls = null;
	/**
	 * Maps each plain dependency name to its last-read variable names; the lists are refilled in
	 * place, and entries are removed when the component is not a SAS dataset.
	 */
	private HashMap mergeMap = new HashMap();
	private Vector mergeList = new Vector();
	private ViewSDSDialog _viewDlg = null;

	public SDSSASVarSortList1(ViewSDSDialog frame, Input input)
	{	
		super(frame, input, 136);
		_viewDlg = frame;
				
		if(dependencyVector.size() > 0) {
			for(int i = 0; i < dependencyVector.size(); i++) {
				Vector variables = new Vector();
				String key = (String)dependencyVector.get(i);
				
				// name#value=pattern dependencies only test a value, so they get no variable
				// cache.
				if(key.indexOf("#value=") == -1)
					mergeMap.put(key, variables);
			}
		}	
		
		_ls = new LabeledSorter1(_name, _label, _value, _required, optionVector, getDlgwidth(), getEditable());

		// Any table change notifies the parent; focus is requested only when rows exist.
		_ls.getTable().getModel().addTableModelListener(new TableModelListener() {
		 	public void tableChanged(TableModelEvent tme) {
		 		TableModel tm = (TableModel)tme.getSource();

		 		_parent.updateDependencies(_name);
                
                if(tm.getRowCount() >0)
                	requestInFocus(false);
		 	}
		});
					
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new java.awt.Insets(0,12,0,0);	
		gbl.setConstraints(_ls, gbc);
		add(_ls);
	
		gbc = new GridBagConstraints();
		gbc.insets = new java.awt.Insets(20,5,0,0);	
		gbc.anchor = GridBagConstraints.SOUTHWEST;		
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);		
			
		// This spacer takes all spare width and height, keeping the sorter and help button at
		// their preferred sizes.
		JPanel empty2 = new JPanel();
		empty2.setPreferredSize(new Dimension(5, 10));

		gbc = new GridBagConstraints();	
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(empty2, gbc);
		add(empty2);
			
		if(input.getHidden().equalsIgnoreCase("true")) {
			setVisible(false);
		}
	}
	
	public String getValue() {	
		return _ls.getValue();
	}


	private void setEnabled(String parmname, boolean enabled, Vector varnames)
	{				
		_ls.setEnabled(enabled, varnames);
		setDisabled(!enabled);		
		updateLabelText();
	}	

	/**
	 * Intersects the cached lists. The first list from mergeMap.values() is copied, then each
	 * later list keeps only names already present, in its own order; [X, Y, Z] then [Z, X] gives
	 * [Z, X]. HashMap order decides which list is first, and an empty map yields an empty list.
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
					
					if( mergeList.contains(varname) == true )
						templist.add(varname);
				}
				mergeList.removeAllElements();
				for(int k = 0; k < templist.size(); k++)
					mergeList.add((String)templist.get(k));
			}	    
			
		}	
		
		if(mergeList.size() > 0) {
			_ls.setListData(mergeList);
			applySelections(_value);		
		}
		else {
			// The sorter is emptied before the modal warning blocks, and the warning is skipped
			// while an update is in progress.
			_ls.setListData(mergeList);
			
			if( !getIsUpdating() ) {	
				JOptionPane.showMessageDialog(_viewDlg,
				RB.getStringResource("ViewSDSDialog.noMergeVars.txt"),
				RB.getStringResource("warningDialog.Title.txt"),
				JOptionPane.WARNING_MESSAGE);
			}				
		}
		
	}	
	
	private void applySelections(String value) {
		_ls.applySelections(value);
	}
	
	/**
	 * Runs after a parameter changes. The first exclusion that triggers disables the component and
	 * skips the dependency checks; otherwise the list is rebuilt only when every dependency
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

				// A blank value enables. With a default, a value differing from it (trimmed,
				// case-insensitive) disables. Without a default, any non-empty value disables,
				// spaces only included.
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
				} else if( !value.equals("") ) {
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
						// An enabled dataset dependency counts only when the parent returns
						// variables. A null result leaves the cache, an empty one clears it, and
						// neither counts.
						SDSComponent sdscomp = _parent.getSDSComponent(dependency);
			
						// variables can only be added when dataset is populated and
						// when the dependent dataset is enabled
						boolean disabled = _parent.getDisabled(dependency);
						
						if( disabled == false ) {
							if( sdscomp.getType().equalsIgnoreCase("sasdataset") ) {			
								Vector variables = (Vector)mergeMap.get(dependency);
									
								Vector dsvars = _parent.getDSVariables(dependency, _sort);
								
								
								if(dsvars != null) {
									if( dsvars.size() > 0 ) {
										// This is the Vector stored in mergeMap, so clearing and
										// refilling it updates the map.
										variables.removeAllElements();
										
										for(int j = 0; j < dsvars.size(); j++) {
											String varname = (String)dsvars.get(j);

											variables.add(varname);
										}
										dependencyCount++;
									} else {
										// remove cached variables if no variables were found
										variables.removeAllElements();
									}
								}
							} else {
								// A non-dataset dependency supplies no variables, so it leaves the
								// intersection and counts once its value is non-empty.
								mergeMap.remove(dependency);
								String value = _parent.getParameterValue(dependency);	
									
								if( value.equals("") == false)
									dependencyCount++;
							}
						}
					} else if(dependency.indexOf("#value=") != -1) {
						//format to split by should be:
							//dependency#value="valuePattern"
							
						String[] depval = dependency.split("#value=");
						// split drops trailing empty strings, so name#value= matches only a blank
						// value. Otherwise the regex must match the whole trimmed value; for
						// example, A|B matches ' B ' but not 'AB'.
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
			// With no dependencies both counts are zero, so the list is built from an empty map.
			if(dependencyCount == numDependencies) {
				createMergeList();	
				setEnabled(_name, true, list);
			} else {
				_ls.setListData(list);
				setEnabled(_name, false, list);			
			}			
		}			
	}
		
	public void requestInFocus(boolean focus) {
		_ls.requestInFocus(focus);
	}	
	
	/**
	 * Adds '* ' while a required sorter is enabled and restores the plain label when it is
	 * disabled; _label is not modified here.
	 */
	private void updateLabelText() {
		if( _required ) {
			if(getDisabled() == false) {
				if( ! _label.startsWith("*") ) {
					String newLabel = "* ".concat(_label);
					_ls.setLabelTextRequired(newLabel);
				}
			} else {
				_ls.setLabelTextRequired(_label);			
			}
		}
	}			
}
