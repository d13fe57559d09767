package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.swing.visuals.remotefileselector.IFileServiceSelectorPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * A text field holding a server path, with a button that fills it from the remote file selector.
 */
public class SDSServerPathTF extends SDSComponent {

	private JButton localFileButton = null; // opens the remote file selector
	private LabeledTF _ltf = null; // reference to the LabeledTF that holds the value
	private GenomicsApp _genomicsApp = null; // reference to the application instance
	
	/**
	 * @param frame
	 * @param input
	 */
	public SDSServerPathTF(ViewSDSDialog frame, Input input) {
		super(frame, input, 40);
		_genomicsApp = GenomicsApp.getInstance();
		_ltf = new LabeledTF(_label, _value);
		gbc = new GridBagConstraints();
		gbl.setConstraints(_ltf, gbc);
		add(_ltf);
		
		ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
		localFileButton = new JButton(rightArrow);
		localFileButton.setPreferredSize(new Dimension(20,20));
		localFileButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
						
			// display remote file selector dialog
			String serverPath = _genomicsApp.getSelectorPathPreference(true);
			ArrayList filenames = (ArrayList)IFileServiceSelectorPanel.showDialog(_genomicsApp.getFrame(), 
					RB.getStringResource("select.serverFolder.txt"), 
					true, 0, serverPath, 
					_parent.getIWorkspace(), false, true);
			
			// A null or empty result means nothing was chosen, and the field is left unchanged.
			if (filenames != null && filenames.size() > 0) {
				
				// if this fails to return anything but a null, then there was a user error
				if (filenames.size() == 1 && filenames.get(0) == null) {
					
					JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
							RB.getStringResource("ServerFileSelector.noDirWarning.txt"),
						    RB.getStringResource("warningDialog.Title.txt"), 
						    JOptionPane.WARNING_MESSAGE);
                    actionPerformed(e);
					
				}
				else {
                    String serverpath = (String)filenames.get(0);
                    // The parent folder of the chosen path becomes the next starting location. It
                    // is split with the server's file separator, not the local one.
                    _genomicsApp.setSelectorPathPreference(com.ralnoro.genomics.util.FileHandler.getParentFromFilePath(serverpath, _genomicsApp.getServerFileSep()), true);
                    _ltf.setText(serverpath);
                    // Dependencies are updated after the text is set, so dependent inputs read the
                    // new path.
                    _parent.updateDependencies(_name); 
                    requestInFocus(false);
				}
			}
	
		}
		});
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.weightx = 0.1;
		gbc.insets = new Insets(0,5,0,0);
		gbl.setConstraints(localFileButton, gbc);
		add(localFileButton);
		
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(0,5,0,0);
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
		
		if (input.getHidden().equalsIgnoreCase("true")) {
			this.setVisible(false);
		}
	}
	
	/**
	 * This method returns the value for the Input parameter that is applied.
	 * @return String; the server path held in the text field.
	 */
	public String getValue() {
		
		return _ltf.getText();
	}
	
	/**
	 * @param parm
	 * @param enabled
	 * @param varnames
	 */
	private void setEnabled(String parm, boolean enabled, Vector varnames) {
		
		_ltf.setEnabled(enabled, varnames);
		setDisabled(!enabled);
		updateLabelText();

		return;
	}
	
	/**
	 * CheckForUpdates; this is the method that is called when a dependant ds is updated.
	 */
	public void checkForUpdates(String parmJustUpdated) {
		
		// check to see if one of the exclude parms is disabling this one
		boolean exclusionApplied = false;
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			Vector emptyVector = new Vector();
			for(int i = 0; i < numExcludes; i++) {
				if (!exclusionApplied) {
					String excludeParm = (String)excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);
					// Same exclusion rules as the other inputs: a blank value enables. With a
					// non-blank default, a differing value (trimmed, ignoring case) disables. With
					// a blank default, any value disables. The first disabling exclusion wins.
					if (value.equals("")) {
						// if the exclude parm doesn't have a default value, then this comp
						// can't be disabled unless it has an actual value
						setEnabled(_name, true, emptyVector);
					}
					else if (!defaultValue.equals("")) {
						// if the exclude parm has a value and this is different than its
						// default value, then this component should be disabled
						if (!value.trim().equalsIgnoreCase(defaultValue.trim())) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						}
						else {
							setEnabled(_name, true, emptyVector);
						}
					}
					else if (!value.equals("")) {
						// then the exclude parm had a non-blank value
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					}
					else {
						setEnabled(_name, true, emptyVector);
					}
				}
			} // end for-loop checking the excludeVector list
		} // end if (numExcludes > 0)
		
		if (!exclusionApplied) {// check to see if this component should be disabled due to depend parms	
			int numDependencies = dependencyVector.size();
			int dependencyCount = 0;
			if (numDependencies > 0) {
				for(int i = 0; i < numDependencies; i++) {
					String dependency = (String)dependencyVector.get(i);
					// A plain dependency counts only when it is not disabled and its value is
					// non-blank.
					if (dependency.indexOf("#value=") == -1) {
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						
						if (!disabled && !value.equals("")) 
							dependencyCount++;
					}
					else {
						// then the value of the dependency's parameter must match
						// the given regular expression
						String[] depval = dependency.split("#value=");
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						
						if (!disabled) {
							if (depval.length == 1) {
								if (java.util.regex.Pattern.matches("", value.trim())) {
									dependencyCount++;
								}
							}	
							else if (java.util.regex.Pattern.matches(depval[1].trim(), value.trim())) 
								dependencyCount++;
						}
					}
				} // for each dependency
			} // if (numDependencies > 0)
			
			// With no dependencies, 0 == 0, so the field is always enabled.
			if (dependencyCount == numDependencies) {
				// all dependencies are satisfied so unlock this component
				setEnabled(_name, true, new Vector());
			}
			else
				setEnabled(_name, false, new Vector());
		}

		return;
	}
	
	/**
	 * requestInFocus; passes the focus state on to the text field.
	 */
	public void requestInFocus(boolean focus) {
		
		_ltf.requestInFocus(focus);
		
		return;
	}
	
	/**
	 * This method will update the component's label and add an * if the parm
	 * is a required parm, and one doesn't already exist.
	 */
	private void updateLabelText() {
		
		// The "* " prefix is shown only while a required input is enabled and _label lacks a
		// leading "*".
		if (_required) {
				
			if(!getDisabled()) {
			
				if(!_label.startsWith("*")) {
					
					String newLabel = "* ".concat(_label);
					_ltf.setLabelTextRequired(newLabel);
				}
			}
			else {
				
				_ltf.setLabelTextRequired(_label);
			}
		}
		return;
	}
}
