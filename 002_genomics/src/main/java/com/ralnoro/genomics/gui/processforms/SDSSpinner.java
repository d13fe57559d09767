package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.Range;
import com.ralnoro.genomics.gui.framework.LabeledSpinner;
import com.ralnoro.genomics.gui.framework.LabeledTF;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;

/**
 * Builds a number spinner for the "real" and "integer" range domains and a list spinner from the
 * input's options for any other domain or when there is no range; _datatype records which kind was
 * built.
 */
public class SDSSpinner extends SDSComponent{
	// Member variables
	// Labeled Text Fields
	private LabeledSpinner _ls = null;
	private LabeledTF _ltf = null;
	private String _datatype="none";
	
	// Constructor for the SDSSpinner.  Adds input to specified parent dialog.
	public SDSSpinner(ViewSDSDialog frame, Input input){
		super(frame, input, 40);
		if(input.getRange()!=null){
			Range range=input.getRange();		
			_datatype=range.getDomain();
			if(_datatype.equalsIgnoreCase("real")||(_datatype.equalsIgnoreCase("integer"))){
				Double zero=new Double(0);
				Double one=new Double(1);
				Double ten=new Double(10);
				if(_datatype.equalsIgnoreCase("real")){
					// An empty default falls back to the minimum, then the maximum, then "0", so
					// the parse below never sees an empty string.
					if(_value.equals("")){
						if(!range.getMin().equals("")){
							_value=range.getMin();
						}else if(!range.getMax().equals("")){
							_value=range.getMax();
						}else
							_value="0";
					}
					Double min=null;
					// An empty bound stays null, which SpinnerNumberModel treats as having no
					// limit on that side.
					if(!range.getMin().equals("")){
						min=new Double(Double.parseDouble(range.getMin()));
					}
					Double max=null;
					if(!range.getMax().equals("")){
						max=new Double(Double.parseDouble(range.getMax()));
					}
					Double step=one;
					// A minor tick, when given, always wins over a derived step.
					if(!range.getMinortick().equals("")){
						step=new Double(Double.parseDouble(range.getMinortick()));
					}else if((min==null)||(max==null)){
						// if one of the min and max is given
						if(min!=null){
							// A zero minimum uses a step of 1 because a tenth of zero would give a
							// zero step.
							if(min.equals(zero)){
								step=one;
							}else{
								// Example: a minimum of 5 gives a step of 0.5.
								double stepd=min.doubleValue()/ten.doubleValue();
								step=new Double(stepd);					
							}
						}else if(max!=null){
							if(max.equals(zero)){
								double stepd=one.doubleValue();
								step=new Double(stepd);	
							}else{
								// Example: a maximum of 50 gives a step of 5.
								double stepd=max.doubleValue()/ten.doubleValue();
								step=new Double(stepd);	
							}
						}
					}else{
						// both bounds are given; the step stays at one
						double difference=max.doubleValue()/min.doubleValue();
					}
					// Non-numeric default text throws NumberFormatException here.
					Double defvalue=new Double(Double.parseDouble(_value));
					// SpinnerNumberModel throws IllegalArgumentException if the default lies
					// outside the given minimum and maximum.
					SpinnerNumberModel model=new SpinnerNumberModel(defvalue, min, max, step);
					model.setValue(defvalue);
					_ls=new LabeledSpinner(_label, model);
					gbc=new GridBagConstraints();
					gbc.anchor=GridBagConstraints.SOUTHWEST;
					gbl.setConstraints(_ls, gbc);
					add(_ls);
				}else if(_datatype.equalsIgnoreCase("integer")){
					if(_value.equals("")){
						if(!range.getMin().equals("")){
							_value=range.getMin();
						}else if(!range.getMax().equals("")){
							_value=range.getMax();
						}else
							_value="0";
					}
					Integer min=null;
					if(!range.getMin().equals("")){
						// Integer.valueOf rejects decimals such as "1.5", so integer ranges need
						// whole-number bounds and ticks.
						min=new Integer(Integer.valueOf(range.getMin()).intValue());
					}
					Integer max=null;
					if(!range.getMax().equals("")){
						max=new Integer(Integer.valueOf(range.getMax()).intValue());
					}
					Integer step=null;
					if(!range.getMinortick().equals("")){
						step=new Integer(Integer.valueOf(range.getMinortick()).intValue());
					}else{
						// Without a minor tick, integers step by one.
						step=new Integer(1);
					}
					Integer defvalue=new Integer(Integer.valueOf(_value).intValue());
					SpinnerNumberModel model=new SpinnerNumberModel(defvalue, min, max, step);
					_ls=new LabeledSpinner(_label, model);
					model.setValue(defvalue);
					gbc=new GridBagConstraints();
					gbc.anchor=GridBagConstraints.SOUTHWEST;
					gbl.setConstraints(_ls, gbc);
					add(_ls);
				}
			}else if(_datatype.equalsIgnoreCase("character")){
				if(!input.getOptions().equals("")){
					String[] modelvalues=input.getOptions().split(",");
					SpinnerListModel model=new SpinnerListModel(modelvalues);
					_ls=new LabeledSpinner(_label, model);
					gbc=new GridBagConstraints();
					gbc.anchor=GridBagConstraints.SOUTHWEST;
					gbl.setConstraints(_ls, gbc);
					add(_ls);
				}
			}else{
				if(!input.getOptions().equals("")){
					String[] modelvalues=input.getOptions().split(",");
					SpinnerListModel model=new SpinnerListModel(modelvalues);
					_ls=new LabeledSpinner(_label, model);
					gbc=new GridBagConstraints();
					gbc.anchor=GridBagConstraints.SOUTHWEST;
					gbl.setConstraints(_ls, gbc);
					add(_ls);
					// Marking the datatype as "character" makes getValue read the spinner instead
					// of the text field.
					_datatype="character";
				}
			}								
		}else{
			if(!input.getOptions().equals("")){
				String[] modelvalues=input.getOptions().split(",");
				SpinnerListModel model=new SpinnerListModel(modelvalues);
				_ls=new LabeledSpinner(_label, model);
				gbc=new GridBagConstraints();
				gbc.anchor=GridBagConstraints.SOUTHWEST;
				gbl.setConstraints(_ls, gbc);
				add(_ls);
				_datatype="character";
			}
		}
		// no spinner could be built, so the value is typed in a text field
		if(_ls==null){
			_ltf=new LabeledTF(_label, _value);
			gbc=new GridBagConstraints();
			gbc.anchor=GridBagConstraints.SOUTHWEST;
			gbl.setConstraints(_ltf, gbc);
			add(_ltf);
			_datatype="none";
		}
		// place a help button on the right
		gbc=new GridBagConstraints();
		gbc.insets=new Insets(0,5,0,0);
		gbc.anchor=GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		gbc=new GridBagConstraints();
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);
		
		// check to see if the spinner is "hidden" (never shows to user)
		if(input.getHidden().equalsIgnoreCase("true")){
			setVisible(false);
		}
	}

	/**
	 * Returns the current value of the spinner, or of the text field if the datatype is "none".
	 */
	public String getValue(){
		String val = "";
		// "none" means no spinner was built, so the value comes from the text field.
		if (_datatype.equals("none")) {
			val = _ltf.getText();
		}
		else {
			val = _ls.getValue();
		}
		// Commas are removed, so a value shown as "1,000" is returned as "1000".
		val = val.replaceAll(",", "");
		return val;
	}
	
	/**
	 * Sets the value of the spinner.
	 * 
	 * @param newValue string value to set to the spinner
	 * @return void
	 */
	public void setValue(String newValue) {
		// Only valid when a spinner was built, that is, when the datatype is not "none".
		_ls.setValue(newValue);
	}
	
	/**
	 * Returns the datatype this spinner: "none"=full text,"character"=character,"integer"=integer,"real"=float.
	 */
	public String getDatatype(){
		return _datatype;
	}
	
	/**
	 * Set spinner to enabled if true and disabled set to not _disable.
	 * @param parmname - the parameter name of the variable
	 * @param enabled - boolean flag determines if the spinner is to be enabled or disabled
	 * @return void
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames){
		// Uses the spinner when one was built, otherwise the text field.
		if(_ls!=null){
			_ls.setEnabled(enabled, varnames);
		}else{
			_ltf.setEnabled(enabled, varnames);
		}
		boolean disable=!enabled;
		setDisabled(disable);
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
							// matches a default of "No" and does not exclude.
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
			// With no dependencies both counts are zero, so the component is enabled.
			if(dependencyCount==numDependencies){
				setEnabled(_name, true, list);
			}else{
				setEnabled(_name, false, list);
			}
		}
	}
	
	/**
	 * request the component in focus
	 * 
	 * @param focus boolean flag
	 * @return void
	 */	
	public void requestInFocus(boolean focus) {
		if(_ls!=null){
			_ls.requestInFocus(focus);
		}else{
			_ltf.requestInFocus(focus);
		}
	}
}
