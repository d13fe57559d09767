package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.framework.LabeledRadioButtons;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Description: SDSRadioButtons provides a label radio button list where only one value 
 * can be selected at at time. The radio button group is accompanied by a help button that
 * is placed to its right. The group component receives constraints that position it in the 
 * container so that it will retain its height when other component heights are constrained 
 * via the vertical fill method.
 */

public class SDSRadioButtons extends SDSComponent{

	/**
	 * _lrb = local labeled radio button component 
	 */  
    private LabeledRadioButtons _lrb = null; 

    public SDSRadioButtons (ViewSDSDialog frame, Input input) {
        			
		super(frame, input, 115);  
		
        // An empty label falls back to the parameter name.
        if (_label.equals(""))
        	_label = _name;
		
		/*
		 * Define a labeled radio button component consisting of a label and 
		 * a group of one ore more radio buttons. Note that only one button 
		 * can be selected at a time.
		 */
		_lrb = new LabeledRadioButtons(_name, _label, _value, true, optionVector);
		/*
		 *  Each radio button gets a listener that invokes the ViewSDSDialog's
		 *  updateDependencies method when the button is selected.
		 */
        ButtonGroup butnGroup = _lrb.getButtonGroup();
        // One listener is shared by every button in the group; any of them reports this
        // component's name to the dialog.
        ButtonListener btnListener = new ButtonListener();
        
        Enumeration btns = butnGroup.getElements();
        while(btns.hasMoreElements()){
        	JRadioButton button = (JRadioButton)btns.nextElement();
        	button.addActionListener(btnListener);
        }
        		
		//add the labeled radio button component to the panel with bottom-left constraints
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(_lrb, gbc);
		add(_lrb);
		
    	// For 1 to 3 options the panel gets a fixed height of 58, 80 or 100, and a width of
    	// dlgwidth-60. Zero options, or 4 and more, keep the default size and a help inset of 20.
    	int numOptions = optionVector.size();
    	
        int verticlHelpInset = 20;
        
    	if (numOptions < 4) {
    		if (numOptions == 1) {
    			setMinimumSize(new Dimension(dlgwidth-60,58));
    			setPreferredSize(new Dimension(dlgwidth-60,58));
    			// The top help inset is 26 for a single option and 25 for two or three, lining the
    			// help button up with the buttons.
    			verticlHelpInset = 26;
    		} else if (numOptions == 2) {
    			setMinimumSize(new Dimension(dlgwidth-60,80));
    			setPreferredSize(new Dimension(dlgwidth-60,80));
    			verticlHelpInset = 25;
    		} else if (numOptions == 3) {
    			setMinimumSize(new Dimension(dlgwidth-60,100));
    			setPreferredSize(new Dimension(dlgwidth-60,100));
    			verticlHelpInset = 25;
    		}
		}   
    	
		//add the help button to the right of the labeled radio button component
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(verticlHelpInset,5,0,0);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		// Fixed at 20x20 on all three sizes so the layout cannot resize the help button.
		helpButton.setPreferredSize(new Dimension(20,20));
		helpButton.setMaximumSize(new Dimension(20,20));
		helpButton.setMinimumSize(new Dimension(20,20));

		// emptypanel takes all spare space so the radio group keeps its height.
		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);
		
		//if the input hidden attribute value = true, hide the component
		if (input.getHidden().equalsIgnoreCase("true"))
			this.setVisible(false);
    }
    
    /*
     * (non-Javadoc)
     * @see com.ralnoro.genomics.gui.processforms.SDSComponent#getValue()
     */
    public String getValue(){
    	return _lrb.getSelectedItem();
    }

    private void setEnabled(String parmname, boolean enabled, Vector varnames){
    	// checkForUpdates always passes an empty list here.
    	_lrb.setEnabled(enabled, varnames);
    	setDisabled(!enabled);
		updateLabelText();
	}
    
    /*
     * (non-Javadoc)
     * @see com.ralnoro.genomics.gui.processforms.SDSComponent#checkForUpdates(java.lang.String)
     */
    public void checkForUpdates(String parmJustUpdated){
	
		// Excludes follow the same rules as the other components. The first exclude that disables
		// skips all later excludes and dependencies.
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
			if (numDependencies > 0) {
				for (int i=0; i<numDependencies; i++){
				
					String dependency = (String)dependencyVector.get(i); //get the dependency parm name
					// A plain name holds when that parameter is enabled and non-empty. A "#value="
					// entry holds when the trimmed value fully matches the trimmed regex.
					if (dependency.indexOf("#value=")==-1) { //if the parameter value is not specified
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if (!disabled) {
							if (!(value.equals(""))){
								dependencyCount++;
							}	
						}
					} else if (dependency.indexOf("#value=")!=-1) {
						String[] depval = dependency.split("#value=");  // if the actual dependence parmater is not disabled
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						if (!disabled) {
							if (depval.length == 1) {
								if (Pattern.matches("",  value.trim())){
									dependencyCount++;					
								}
							} else {
								if (Pattern.matches(depval[1].trim(), value.trim())) {
									dependencyCount++;
								}
							}
						}
					} 
				}
			}
		
			Vector list = new Vector();
			// Enabled only when every dependency holds; zero dependencies means enabled.
			if (dependencyCount == numDependencies){ 
				setEnabled(_name, true, list);
			} else {
				setEnabled(_name, false, list);
			}  
		}
	}

    /*
     * (non-Javadoc)
     * @see com.ralnoro.genomics.gui.processforms.SDSComponent#requestInFocus(boolean)
     */
	public void requestInFocus(boolean b){
		_lrb.requestInFocus(b);
	}
	
	/**
	 * Prefixes the label with an asterisk when the component is required
	 * and enabled, and passes the label text to the LabeledRadioButtons component.
	 */
	private void updateLabelText() {
		// _label itself is never changed, so repeated calls never add a second "* ". Optional
		// components leave the label as it is.
		if (_required){
			if ( !getDisabled()){
				if (!_label.startsWith("*")){
					String newLabel = "* ".concat(_label);
					_lrb.setLabelTextRequired(newLabel);
				}
			} else {
				_lrb.setLabelTextRequired(_label);
			}
		}
	}
    
    /**
     * A class to add an action listener to each radio button.
     * When a radio button has been selected, the viewer is
     * notified via the update dependencies method.
     */
    class ButtonListener implements ActionListener{
    	public void actionPerformed(ActionEvent ae) {
    		//let the dialog know that a value has been added changing a dependent value
    		_parent.updateDependencies(_name);
    	}
    }
}
