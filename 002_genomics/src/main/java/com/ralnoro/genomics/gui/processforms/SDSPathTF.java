package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Description: SDSPathTF provides a label accompanied by a textfield,
 * next to which a browse button and a help button are placed. The textfield component receives 
 * constraints that position it in the container so that it will retain its
 * height when other component heights are constrained via the vertical fill 
 * method. 
 */
public class SDSPathTF extends SDSComponent {

	/**
	 * localFileButton = button that opens the folder browser dialog
	 * _ltf = local labeled textfield component
	 * _genomicsApp = reference to the genomics application. used to bring 
	 *                up the file browser window. 
	 * _valueRelevance = can be two values. 
	 *                    SERVER_SIDE: this value indicates that the path value refers 
	 *                                 to a file or directory in the server file system
	 *                    CLIENT_SIDE: this value indicates that the path value refers to
	 *                                 a file or directory in the client file system
	 *                    
	 * _filter = value describing the required file extensions for the ResultsTypeFinderDlg
	 * 	(one or more comma delimited values)
	 */
	private JButton localFileButton = null;
	private LabeledTF _ltf = null;         
	private GenomicsApp _genomicsApp = null;
	private int _valueRelevance = SERVER_SIDE;
	public static final int SERVER_SIDE = 1;
	public static final int CLIENT_SIDE = 2;
	private String _filter = "ALL_FILES";

	public SDSPathTF (ViewSDSDialog frame, Input input) {

		super(frame, input, 40);  

		// The "ALL_FILES" default from the field initializer is always replaced here by the filter
		// taken from the input.
		_filter = input.getFilter();

		// Starts from the input's relevance; a successful browse later overwrites it with the file
		// system the user picked from.
		setValueRelevance(input.getValueRelevance());
		
		_genomicsApp = GenomicsApp.getInstance();

		/*
		 * Define a labeled textfield component consisting of an editabel
		 * textfiled and a label that is visible to the left of the 
		 * textfield.
		 */
		_ltf = new LabeledTF(_label, _value);
		// The textfield starts enabled only for editable inputs; checkForUpdates can later change
		// this.
		_ltf.setEnabled(_editable);
		//add the labeled textfield to the component with specified constraints
		gbc = new GridBagConstraints();
		gbl.setConstraints(_ltf, gbc);
		add(_ltf);

		/*
		 * Define a button that when clicked, opens the folder tree browser.
		 * If the user selects a directory, it 
		 * is set as the value of the labeled textfield component. 
		 */
		ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
		localFileButton = new JButton(rightArrow);
		// Preferred, minimum and maximum are all 20x20 so the layout can neither stretch nor
		// shrink the browse button.
		localFileButton.setPreferredSize(new Dimension(20,20));
		localFileButton.setMinimumSize(new Dimension(20,20));
		localFileButton.setMaximumSize(new Dimension(20,20));
		localFileButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				//get the contents of the textfield
				String absolutePath = _ltf.getText();
				// The dialog opens at whatever path is in the textfield, with the current
				// relevance. Its return value is read straight after setVisible, so this relies on
				// the dialog blocking until it closes.
				ResultsTypeFinderDlg tFDlg = new ResultsTypeFinderDlg(
						RB.getStringResource("selectFolder.Title.txt"),
						"CLIENTORSERVERPATH",
						_genomicsApp,
						false,
						absolutePath,
						_valueRelevance,
						true,
						"window_sdspathtf");
				tFDlg.setVisible(true);
				if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK){ 
					//set the textfield value to the selected file
					String pathPlusFileName = tFDlg.getSelectedFilePath();
					_ltf.setText(pathPlusFileName);
					// File system code 2 maps to CLIENT_SIDE; any other code maps to SERVER_SIDE.
					if(tFDlg.getFileSystem() == 2){
						setValueRelevance(CLIENT_SIDE);
						requestInFocus(false);
					} else {
						setValueRelevance(SERVER_SIDE);
						requestInFocus(false);
					}
					//let the view know that a value has been added triggering an update dependency
					_parent.updateDependencies(_name);
				}
			}
		});
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0,5,0,0);
		gbl.setConstraints(localFileButton, gbc);
		add(localFileButton);   
		//add the help button to the right of the textfield
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0,5,0,0);
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		
		// With both weights at 1 and fill BOTH, emptypanel takes all the spare space. This keeps
		// the textfield at its own height and the buttons packed to its right.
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
		return _ltf.getText();
	}

	/**
	 * The parameter name and the variable list are ignored here. The disabled flag is also
	 * recorded so that other components reading getDisabled see this state.
	 */
	private void setEnabled(String parm, boolean enabled, Vector varnames){
		_ltf.setEnabled(enabled);
		setDisabled(!enabled);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.genomics.gui.processforms.SDSComponent#checkForUpdates(java.lang.String)
	 */
	public void checkForUpdates(String parmJustUpdated){
		// Excludes are checked first, in order. Each exclude applies these rules. An empty
		// excluding value enables this component. If the exclude has a default value, a trimmed,
		// case-insensitive mismatch disables it and a match enables it. With no default, any
		// non-empty value disables it. The first exclude that disables ends the loop and skips the
		// dependency checks.
		boolean exclusionApplied = false;
		int numExcludes = excludeVector.size();
		//if there is an exclude tag present in the component
		if (numExcludes > 0) {
			Vector emptyVector = new Vector();  //use an empty list for exclude
			for (int i=0; i<numExcludes; i++){
				if(!exclusionApplied){
					String excludeParm = (String)excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);				
					if (value.equals("")){ //if the value of the excluding parameter is empty - keep this component enabled
						setEnabled(_name, true, emptyVector);
					} else if (!defaultValue.equals("")) { 
						if (!value.trim().equalsIgnoreCase(defaultValue.trim())) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						} else {
							setEnabled(_name, true, emptyVector);
						}
					} //if the exclude has no specified dependency value attribute
					else if (!(value.equals(""))){  //if the value of the excluding parameter is not empty, disable this component
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					} else {  //if the parm value is empty, enable this component
						setEnabled(_name, true, emptyVector);
					}
				}
			} 
		}

		// Every dependency must hold for the component to be enabled. With no dependencies, 0 ==
		// 0, so it is enabled.
		if (!exclusionApplied) {
			int dependencyCount = 0;
			int numDependencies = dependencyVector.size();
			if (numDependencies > 0){
				for (int i=0; i<numDependencies; i++){
					String dependency = (String)dependencyVector.get(i); //get the dependency parm name
					// An entry of the form "name#value=regex" holds when the trimmed value matches
					// the whole trimmed regex. For example, "mode#value=A|B" holds for "A" or " B
					// ", but not for "AB". A disabled dependency never counts, which disables this
					// component.
					if (!(dependency.indexOf("#value=")==-1)){
						String[] depval = dependency.split("#value=");
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						//if the actual dependence parameter is not disabled
						if (!disabled) 	{
							// "name#value=" splits to a single element because trailing empty
							// strings are dropped, so it requires an empty value.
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
					} else if (dependency.indexOf("#value=")==-1) {  
						//parameter value is not specified in the dependency parm tag value
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if (!disabled) 	{
							if (!(value.equals(""))){
								dependencyCount++;
							}
						}
					} 
				}
			}
			Vector list = new Vector();
			if (dependencyCount == numDependencies){ // all dependencies are true
				setEnabled(_name, true, list);
			} else { // one or more dependencies are false
				setEnabled(_name, false, list);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.genomics.gui.processforms.SDSComponent#requestInFocus(boolean)
	 */
	public void requestInFocus(boolean b){
		_ltf.requestInFocus(b);
	}

	/**
	 * @return Returns the _valueRelevance.
	 */
	public int getValueRelevance() {
		return _valueRelevance;
	}

	/**
	 * @param valueRelevance The _valueRelevance to set.
	 */
	public void setValueRelevance(int valueRelevance) {
		this._valueRelevance = valueRelevance;
	}

	/**
	 * @return the _filter
	 */
	public String getFilter() {
		return _filter;
	}

	/**
	 * @return the _filter
	 */
	public String get_filter() {
		return _filter;
	}

	/**
	 * @param _filter the _filter to set
	 */
	public void set_filter(String _filter) {
		this._filter = _filter;
	}
}
