/*
 * Wraps one Input in the SDS component chosen by the input's type string and adds that component
 * to itself. The ViewSDSDialog is passed to the component it builds. Later calls for updates, the
 * updating flag, dataset variables and the dataset path are forwarded to that single component.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * A panel to hold one input parameter
 */
public class FormInputPanel extends JPanel{
	
    private Input currentInput=null;
    private ViewSDSDialog frame = null;
    private SDSComponent sdsComp = null;

	public FormInputPanel(ViewSDSDialog parent, Input input) {
		super();

		currentInput = input;
		frame = parent;

		// getType() is dereferenced, so a null type throws NullPointerException.
		String type = currentInput.getType();
		currentInput.getName();
		
		// Matching ignores case and compares whole strings: "LIST1" gives SDSComboBox and "list"
		// gives SDSJList.
		if (type.equalsIgnoreCase("checkbox")) {
			
			sdsComp = new SDSCheckBox(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("grouplist1")) {
			
			sdsComp = new SDSGroupList1(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("list1")) {

			sdsComp = new SDSComboBox(frame,currentInput);
			add(sdsComp);
		
		}
		else if (type.equalsIgnoreCase("list")) {
			
			sdsComp = new SDSJList(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvaluelist")) {
		
			sdsComp = new SDSSASValueList(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvaluelist1")) {
			
			sdsComp = new SDSSASValueList1(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvarlist")) {
			
			// The type strings do not match the class names: "sasvarlist" builds
			// SDSSASVarSortList2 and "sasvarlist1" builds SDSSASVarMergeList1.
			sdsComp = new SDSSASVarSortList2(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvarlist1")) {
			
			sdsComp = new SDSSASVarMergeList1(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvarsortlist")) {
			
			sdsComp = new SDSSASVarSortList(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasvarsortlist1")) {
			
			sdsComp = new SDSSASVarSortList1(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("textfield")) {
		
			sdsComp = new SDSTextField(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("textarea")) {
		
			sdsComp = new SDSTextArea(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("slider")) {
			
			sdsComp = new SDSSlider(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("spinner")) {
			
			sdsComp = new SDSSpinner(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("radiobuttons")) {
			
			sdsComp = new SDSRadioButtons(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("file")) {
			 sdsComp = new SDSFileTF(frame,currentInput);
			 add(sdsComp);
		}
		else if (type.equalsIgnoreCase("path")) {

			sdsComp = new SDSPathTF(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("serverpath")) {

			sdsComp = new SDSServerPathTF(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("sasdataset")) {

			sdsComp = new SDSDatasetTF(frame,currentInput);
			add(sdsComp);
		}
		else if (type.equalsIgnoreCase("query")) {

			sdsComp = new SDSQueryBuilder(frame,currentInput);
			add(sdsComp);
		}
		else { // unknown types fall back to a text field
			sdsComp = new SDSTextField(frame,currentInput);
			add(sdsComp);
		}
	}
	/**
	 * @return the currentInput
	 */
	public Input getCurrentInput() {
		return currentInput;
	}
	/**
	 * @param currentInput the currentInput to set
	 */
	public void setCurrentInput(Input currentInput) {
		// Replaces the stored Input only; the component built in the constructor is kept.
		this.currentInput = currentInput;
	}
	/**
	 * @return the sdsComp
	 */
	public SDSComponent getSdsComp() {
		return sdsComp;
	}
	
	public void checkForUpdates(String parmname) {
		// The parameter name is passed on first, then the component is flagged as updating.
		sdsComp.checkForUpdates(parmname);
		setIsUpdating(true);
	}
	
	public Vector getDSVariables(boolean sort) {
		// An empty Vector is returned unless the component is a dataset field.
		Vector dsvars = new Vector();
		if (sdsComp instanceof SDSDatasetTF) {
			SDSDatasetTF sdsds = (SDSDatasetTF) sdsComp;
			dsvars = sdsds.getDSVariables(sort);
		}
		return dsvars;
	}
	public String getDSPath() {
		// Returns "" unless the component is a dataset field, whose current value is the path.
		String path = "";
		if (sdsComp instanceof SDSDatasetTF) {
			SDSDatasetTF sdsds = (SDSDatasetTF) sdsComp;
			path = sdsds.getValue();
		}
		return path;
	}
	public void setIsUpdating(boolean update) {
		// sdsComp is never null here, because every constructor branch assigns it.
		sdsComp.setIsUpdating(update);
	}
	public boolean getIsUpdating() {
		return sdsComp.getIsUpdating();
	}
}
