package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Description: SDSQueryBuilder uses a querybuilderpanel to build a SAS where clause.  
 * 
 * This component adds a QueryBuilderPanel component to an enclosing parent container.
 * 
 * The data to build the clause comes from a dependent sas dataset that has been selected by the 
 * user.
 */
public class SDSQueryBuilder extends SDSComponent {

	/**
	 * _ls = local querybuilderpanel component
	 * mergeMap = a hashmap to contain a list of vectors containing the variables related to each 
	 *            mergeable dependency found
	 * mergeList = a vector containing variable names common to all loaded dependencies
	 */
	private QueryBuilderPanel _ls = null;
    /**
     * Keys are the plain dependency names, and each value is that dataset's variable list. HashMap
     * iteration order is unspecified, so the order of the merged list follows whichever vector
     * comes first.
     */
    private HashMap mergeMap = new HashMap();
    private Vector mergeList = new Vector(); 
    private ViewSDSDialog _viewDlg = null;
    private boolean isPath = true;
    private boolean sort = true;
    
	public SDSQueryBuilder (ViewSDSDialog frame, Input input) {

		super(frame, input, 260);   

		_viewDlg = frame;
		/*
		 * Create a hashmap from dependency vector, each key will
		 * contain a vector of variables assigned in checkForUpdates()
		 * 
		 * The vector element in the map will be empty until an update
		 * occurs in checkForUpdates(). 
		 */
		if (dependencyVector.size() > 0) {
			// Only plain names get a map entry; conditional "#value=" dependencies never take part
			// in the merge.
			for (int i=0; i<dependencyVector.size(); i++) {
				Vector variables = new Vector();
				String key = (String)dependencyVector.get(i);
				if ((key.indexOf("#value=")==-1)) {
					mergeMap.put(key, variables);
				}
			}
		}				
		
        // Sorting stays on unless the input says "false", in any case.
        if (input.getSort().equalsIgnoreCase("false"))
        	sort = false;

        _ls = new QueryBuilderPanel(_parent, SDSQueryBuilder.this, _name, _label, _value, _required, getEditable(), sort);
		
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_ls, gbc);
		add(_ls);

		//add the help button to the right of the query builder panel
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(10,5,0,0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		JPanel empty2 = new JPanel();
		empty2.setPreferredSize(new Dimension(10,10));
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbl.setConstraints(empty2, gbc);
		add(empty2);
		
		//if the input hidden attribute value = true, hide the component
		if (input.getHidden().equalsIgnoreCase("true"))
			this.setVisible(false);
	}

	public String getValue(){
		return _ls.getValue();
	}

	/*
	 * createMergeList - Builds the list of variables common to all dependent datasets
	 * and passes it to the query builder panel.
	 */
	private void createMergeList(){
    	
    	// Intersects the variable lists of all mapped datasets. For example, {A,B,C} and {B,C,D}
    	// give {B,C}. If the map is empty or any list is empty, the result is empty.
    	mergeList.removeAllElements();   
    	
    	Vector variableVectors = new Vector(mergeMap.values());
     	for (int i=0; i < variableVectors.size(); i++) {
    		
			Vector vars = (Vector)variableVectors.get(i);
    		
    		//the vector elements in the map will be empty until an update in checkForUpdates()
    		if (i == 0) {                                           //first time thru      
    			for (int j=0; j<vars.size(); j++) {
    				String varname = (String)vars.get(j);
    				mergeList.add(varname);
    			}
    		} else if (i > 0) {                                   //second or more time thru

    			// Survivors are collected first, then copied back, so mergeList keeps the same
    			// Vector and is never changed while contains() is being called on it.
    			Vector templist = new Vector();
    			
    			for (int j=0; j<vars.size(); j++) {
    				String varname = (String)vars.get(j);
    				if (mergeList.contains(varname)) {
    					templist.add(varname);
    				}
    			}
    			
    			mergeList.removeAllElements();
    			for (int k=0; k<templist.size(); k++) {
    			    String name = (String)templist.get(k);
    			    mergeList.add(name);
    			}
    		}
    	}

     	if (mergeList.size() > 0) {  
			// An empty first entry is added only for optional fields, and only when no blank is
			// already present.
			if ((_required) || (mergeList.lastIndexOf("") != -1)) {   
				//don't insert blank value
			} else {                                             
				mergeList.insertElementAt("", 0);                  //add a blank row
			} 
			applySelections(_value);
		} else {
			//there are no variables to merge
			if(!getIsUpdating()){
				JOptionPane.showMessageDialog(_viewDlg, RB.getStringResource("ViewSDSDialog.noMergeVars.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
			}
		}
		
		// Runs in both cases, so an empty intersection clears the panel.
		_ls.setListData(mergeList);
    }
    
	private void applySelections(String values) {}
	
	
	/**
	 * Only the disabled flag and the label are refreshed; the parameter name and the variable list
	 * are ignored.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames){
    	setDisabled(!enabled);
		updateLabelText();
	}
	
	public void checkForUpdates(String parmJustUpdated){
	
		boolean exclusionApplied = false;
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			Vector emptyVector = new Vector();
			for (int i=0; i<numExcludes; i++){
				if(!exclusionApplied){
					String excludeParm = (String)excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);				
					if (value.equals("")){
						setEnabled(_name, true, emptyVector);
					} else if (!defaultValue.equals("")) { 
						if (!value.trim().equalsIgnoreCase(defaultValue.trim())) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						} else {
							setEnabled(_name, true, emptyVector);
						}
					} else if (!(value.equals(""))){
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					} else { 
						setEnabled(_name, true, emptyVector);
					}
				}
			} 
		}

		if (!exclusionApplied) {
			int dependencyCount = 0;
			int numDependencies = dependencyVector.size();
			if ( numDependencies > 0 ){
				for (int i=0; i<numDependencies; i++){

					String dependency = (String)dependencyVector.get(i); //get the dependency parm name

					if ( (dependency.indexOf("#value=")==-1) ) {
						SDSComponent sdscomp = _parent.getSDSComponent(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if ( !disabled ) 	{
							// A dataset dependency holds only when it returns at least one
							// variable. An empty list clears its map entry. A null result leaves
							// the old entry untouched but still does not count.
							if (sdscomp.getType().equalsIgnoreCase("sasdataset")) {  
								// The key is present because the constructor mapped every plain
								// dependency name.
								Vector variables = (Vector)mergeMap.get(dependency); 
								Vector dsvars = _parent.getDSVariables(dependency, true);
								if (dsvars != null) {
									if (dsvars.size() > 0) {
										variables.removeAllElements();

										for (int j=0; j<dsvars.size(); j++) {
											String varname = (String)dsvars.get(j);
											variables.add(varname);              // add the var to the map vector
										}
										dependencyCount++;
										if (sdscomp instanceof SDSDatasetTF){
											SDSDatasetTF sd = (SDSDatasetTF)sdscomp;
											// Path priority: a non-empty temporary server path
											// first, then the value when the dataset is a path,
											// otherwise the submission value.
											if(!"".equals(sd.getTemporaryServerPath())) {
												_ls.setDatasetPath(sd.getTemporaryServerPath());
											} else if (sd.getIspath()) {
												_ls.setDatasetPath(sd.getValue());
											} else {
												_ls.setDatasetPath(sd.getSubmissionValue());
											}
											_ls.setIspath(sd.getIspath());
										}
									} else if (dsvars.size() <= 0) {
										variables.removeAllElements();

									}
								}
							} else {
							    // Other component types hold when their parameter value is
							    // non-empty.
							    mergeMap.remove(dependency);
							    String value = _parent.getParameterValue(dependency);        // if there is a value in the dependent parm
							    if ( !value.equals("") ){
							    	dependencyCount++;
							    }
							}
						}
					} else if ((dependency.indexOf("#value=")!=-1)){
						// Same regex rule as the other components. A bare "name#value=" requires
						// an empty value.
						String[] depval = dependency.split("#value=");  // if the actual dependence parmater is not disabled
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						if ( !disabled ) 	{
							if (depval.length == 1) {
								if ((Pattern.matches("",  value.trim())) ){
									dependencyCount++;					
								}
							} else if ((Pattern.matches(depval[1].trim(), value.trim())) ) {
								dependencyCount++;
							}
						}
					} 
				}
			}
			
			Vector list = new Vector();
			if ( dependencyCount == numDependencies ){ 
				// The merge list is rebuilt only when every dependency holds. Otherwise the
				// panel's list is emptied before disabling.
				createMergeList();
				setEnabled(_name, true, list);
			} else {
				_ls.setListData(list);
				setEnabled(_name, false, list);
			}
		}
	}

	public void requestInFocus(boolean b){
	}

	private void updateLabelText() {
		if (_required){
			if ( !getDisabled()){
				if (!_label.startsWith("*")){
					String newLabel = "* ".concat(_label);
				}
			} 
		}
	}
}
