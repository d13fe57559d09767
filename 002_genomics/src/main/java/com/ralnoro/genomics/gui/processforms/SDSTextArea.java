package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledJEditorPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Multi-row text input whose every edit makes the parent dialog re-check parameters that depend on
 * it.
 */
public class SDSTextArea extends SDSComponent{
	
	private LabeledJEditorPane _lta = null;
	
	/** Document listener for the text area */
	private TADocumentListener _efDocumentListener = null;
	
	// Constructor for the SDSTextArea.  Adds input to specified parent dialog.
	public SDSTextArea(ViewSDSDialog frame, Input input){
		super(frame, input, 90);
		// Create the labeled editor pane
		_lta = new LabeledJEditorPane(_label, _value, true, _required);
		_lta.setVisibleRows(_rows);
		// Register document listener for the editor pane
		_efDocumentListener = new TADocumentListener();
		// Each insertion or removal reports this parameter's name to the parent dialog.
		_lta.getDocument().addDocumentListener(_efDocumentListener);
		// Set the grid bag layout
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_lta, gbc);
		add(_lta);
		// Add help button
		gbc=new GridBagConstraints();
		gbc.insets=new Insets(18,5,0,0);
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		gbc=new GridBagConstraints();
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);
		
		// Height grows with the row count: 5 rows give 20 + 18 * 5 = 110 pixels; the width is 50
		// pixels less than dlgwidth.
		setMinimumSize(new Dimension(dlgwidth - 50,20+18*_rows));
		setPreferredSize(new Dimension(dlgwidth - 50,20+18*_rows));
		
		// check to see if the text area is "hidden" (never shows to user)
		if(input.getHidden().equalsIgnoreCase("true")){
			setVisible(false);
		}
	}
	
	/**
	 * Document listener for the text area.  Listens for updates to
	 * the text and keeps track of the dependencies.
	 */
	class TADocumentListener implements DocumentListener{
		
		/**
		 * changedUpdate is defined so that it can implement the 
		 * DocumentListener interface.
		 * 
		 * @param e Event handler for changes to the document
		 * @return void
		 */		
		public void changedUpdate(DocumentEvent e){
		}
		
		/**
		 * Code to handle document events.  If there is a change to the 
		 * text then the dependent parameters are updated.
		 * 
		 * @param e Event handler for changes to the document
		 * @return void
		 */
		public void insertUpdate(DocumentEvent e){
			requestInFocus(false);
			_parent.updateDependencies(_name);
		}
		
		/**
		 * Code to handle document events.  If there is a change to the 
		 * text then the dependent parameters are updated.
		 * 
		 * @param e Event handler for changes to the document
		 * @return void
		 */		
		public void removeUpdate(DocumentEvent e){
			requestInFocus(false);
			_parent.updateDependencies(_name);
		}
	}
	/**
	 * Returns the text value entered in the text area.
	 */
	public String getValue(){
		return _lta.getText();
	}
	/**
	 * Set field to enabled if true and disabled set to not _disable, then
	 * updates the label text.
	 * @param parmname - the parameter name of the variable
	 * @param enabled - boolean flag determines if the text area is to be enabled or disabled
	 * @return void
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames){
		// Change the field state
		_lta.setEnabled(enabled, varnames);
		// Set the disable to be opposite of the enabled flag
		boolean disable=!enabled;
		setDisabled(disable);
		// Must follow setDisabled, because updateLabelText reads getDisabled to decide whether to
		// show the required marker.
		updateLabelText();
	}
	
	/**
	 * Exclusions are checked first; dependencies are only evaluated when no exclusion applied, and
	 * this parameter is enabled only if every dependency is met.
	 */
	public void checkForUpdates(String parmJustUpdated){
		// check to see if any of the parameters that override this parameter now have a value
		boolean exclusionApplied=false;
		int numExcludes=excludeVector.size();
		if(numExcludes>0){
			String excludeParm;
			String value;
			String defaultValue;
			Vector<String> emptyVector=new Vector<String>();
			
			for(int i=0;i<numExcludes;i++){
				// once an exclusion has been applied the remaining ones are skipped
				if(!exclusionApplied){
					excludeParm=(String)excludeVector.get(i);
					value=_parent.getParameterValue(excludeParm);
					defaultValue=_parent.getExcludeParameterDefaultValue(excludeParm);
					// if the excluding variable has a value disable this variable, otherwise enable it
					if(value.equals("")){
						setEnabled(_name, true, emptyVector);
					}else{
						if(!defaultValue.equals("")){
							// Case and surrounding spaces are ignored, so a value of " no "
							// matches a default of "No".
							if(!value.trim().equalsIgnoreCase(defaultValue.trim())){
								setEnabled(_name, false, emptyVector);
								exclusionApplied=true;
							}else{
								setEnabled(_name, true, emptyVector);
							}
						}else if(!value.equals("")){
							setEnabled(_name, false, emptyVector);
							exclusionApplied=true;
						}
						else{
							setEnabled(_name, true, emptyVector);
						}
					}
				}
			}
		}
		if(!exclusionApplied){
			// if it isn't excluded by any variables then check if the dependent variables are satisfied
			int dependencyCount=0;
			int numDependencies=dependencyVector.size();
			String value;
			String dependency;
			// depval[1] contains the value that we are comparing the dependency values to
			String [] depval;
			boolean disabled;
			if(numDependencies>0){
				for(int i=0;i<numDependencies;i++){
					dependency=(String)dependencyVector.get(i);
					if(dependency.indexOf("#value=")==-1){
						value=_parent.getParameterValue(dependency);
						disabled=_parent.getDisabled(dependency);
						// only count the dependency as met if the disabled=false and there is a value
						if(!disabled&&!value.equals("")){
							dependencyCount++;
						}
					}else{
						// the dependency listed has a value associated with it.  It will be ###parm#value=val
						depval=dependency.split("#value=");
						value=_parent.getParameterValue(depval[0]);
						disabled=_parent.getDisabled(depval[0]);
						if(!disabled){
							if(depval.length==1){
								// the value is blank, check for blank string
								if(Pattern.matches("",value.trim())){
									dependencyCount++;
								}
							}else{
								// The expected value is a regular expression matched against the
								// whole trimmed value: "10|20" matches "20" but not "200".
								if(Pattern.matches(depval[1].trim(),value.trim())){
									dependencyCount++;
								}
							}
						}	
					}				
				}
			}
			// if all of the non-disabled dependent variables have a value enable this one
			Vector<String> list=new Vector<String>();
			// With no dependencies both counts are zero, so the field is enabled.
			if(dependencyCount==numDependencies){
				setEnabled(_name, true, list);	
			}else{
				setEnabled(_name, false, list);
			}
		}
	}
	
	/**
	 * requests the focus for the labeled text area
	 * 
	 * @param focus a boolean flag
	 * @return void
	 */
	public void requestInFocus(boolean focus) {
		_lta.requestInFocus(focus);
		return;
	}
	/**
	 * Updates the label of the text area.
	 * If the required flag is true and the component is enabled then
	 * an '*' is put before the parameter's label.
	 * 
	 * @return void
	 */
	private void updateLabelText(){
		// Check if the label is required
		if (_required) {
			// If the component is not disabled
			if (getDisabled() == false) {
				// set the label text 
				if (!(_label.startsWith("*"))) {
					// Example: a required, enabled "Name" is shown as "* Name"; a label already
					// starting with "*" is left unchanged.
					String newLabel = "* ".concat(_label);
					_lta.setLabelTextRequired(newLabel);
				}
			}
			else {
				// Just return the label 
				_lta.setLabelTextRequired(_label);
			}
		}
	}

}
