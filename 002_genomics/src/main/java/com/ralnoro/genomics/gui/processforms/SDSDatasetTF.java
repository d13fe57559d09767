/*
 * Provides a form field for choosing a dataset as a process input. It is built from a labeled text
 * field, a browse button that opens a dataset finder dialog, an optional clear button and a help
 * button, laid out with GridBag. The constructor seeds the selection from the Input: a repository
 * item, a client file copied into the server's temporary input directory, or a server path looked
 * up in the repository tree. The origin of the selection, kept in _fileSystemRelevance and
 * _selectedDataSetIsLocal, decides which path getDSVariables reads variables from. checkForUpdates
 * enables or disables the field from the parent dialog's exclude and dependency rules.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SDSDatasetTF extends SDSComponent
{
	/**
	 * Browse button that opens the finder dialog and applies the chosen dataset.
	 */
	private JButton _localFileButton = null;

	private JButton _clearAPButton = null;

	private LabeledTF _ltf = null;

	private GenomicsApp _genomicsApp = null;

	/**
	 * Server path of the copy of a client-side dataset; reset to empty on every new selection and
	 * on clear.
	 */
	private String _temporaryServerPath = "";

	private GenomicsServerInterface _genomicsServer = null;
	/**
	 * True when the current value names a file on the client machine (finder choice 2, or a
	 * CLIENT_SIDE input).
	 */
	private boolean _selectedDataSetIsLocal = false;
	private ItemID _itemID = null; // if a repository dataset item

	public static final int REPOSITORY = 0;

	public static final int SERVER_SIDE = 1;

	public static final int CLIENT_SIDE = 2;

	/**
	 * One of REPOSITORY, SERVER_SIDE or CLIENT_SIDE for the current value; starts as SERVER_SIDE.
	 */
	private int _fileSystemRelevance = SERVER_SIDE;

	private String _filter = "sas7bdat";
	/**
	 * Cached variable list; null until first fetched, then reused by getDSVariables while the path
	 * and sort flag are unchanged.
	 */
	private Vector _dsVariables = null;
	/**
	 * False only when the input's ispath flag is "false"; it is passed to every variable fetch.
	 */
	private boolean isPath = true;
	/**
	 * sort is the flag used for the last fetch, while originalsort keeps the flag from the input.
	 */
	private boolean sort = false;
	private boolean originalsort = false;
	private String metaValue = "";
	/**
	 * Resolved submission path of the last fetch, compared to detect a changed path.
	 */
	private String lastPath = "";

	public SDSDatasetTF(ViewSDSDialog frame, Input input){
		super(frame, input, 40);
		_filter = input.getFilter();
		_genomicsApp = GenomicsApp.getInstance();
		_genomicsServer = _genomicsApp.getGenomicsServer();
		_ltf = new LabeledTF(_label, _value);
		_ltf.setEnabled(_editable);

		// Get the ispath Flag
		if(input.getIspath().equalsIgnoreCase("false")){
			isPath = false;
		}

		// Get the sort flag
		if(input.getSort().equalsIgnoreCase("true")){
			sort = true;			
			originalsort = true;
		}	

		// A repository item takes precedence and its current version's path is shown; if the
		// lookup throws, the error is dropped and relevance stays SERVER_SIDE.
		_itemID = input.getItemID();
		if (_itemID != null){
			try{
				_ltf.setText(_itemID.getPhysicalPathOfCurrentVersion(_genomicsApp.getgdwApp()));
				setValueRelevance(REPOSITORY);
			}catch(RemoteException re){
				//io exception
			}catch(GenomicsException ge){
				//app exception		
			}
		}else{
			// The client file is copied only if it exists, but relevance becomes CLIENT_SIDE
			// either way; copy or fetch failures go to the exception handler.
			if (input.getValueRelevance() == CLIENT_SIDE){
				try{
					File clientFile = new File(_value);
					if(clientFile.exists()){
						String pathPlusFileName = moveTemporaryDatasetToServer(_value);
						if(isPath){						
							_dsVariables = _parent.getDataSetVariables(pathPlusFileName, isPath, originalsort);
						}	
					}
				}catch(Exception ex){
					ServerExceptionHandler.handleException(ex);
				}
				setValueRelevance(CLIENT_SIDE);
				_selectedDataSetIsLocal = true;
			}else if (!"".equals(_value) && _fileSystemRelevance != REPOSITORY){		
				TreeNodes rootnode = (TreeNodes)_genomicsApp.getRDMTree().getModel().getRoot();
				Enumeration children = rootnode.depthFirstEnumeration();				
				TreeNodes child;
				boolean treeNodeFound = false;
				while (children.hasMoreElements() && !treeNodeFound){
					child = (TreeNodes)children.nextElement();		
					if (child.getPhysicalPath().equals(_value)){
						treeNodeFound = true;
						setValueRelevance(REPOSITORY);							
					}
				}
			}
		}

		gbc = new GridBagConstraints();
		gbl.setConstraints(_ltf, gbc);
		add(_ltf);

		// Create the local file button
		//
		ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
		_localFileButton = new JButton(rightArrow);
		_localFileButton.setPreferredSize(new Dimension(20, 20));
		_localFileButton.setMinimumSize(new Dimension(20, 20));
		_localFileButton.setMaximumSize(new Dimension(20, 20));
		_localFileButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The current text is handed to the dialog as its starting location, together with
				// the current relevance.
				String absoluteFilePath = _ltf.getText();
				
				ResultsTypeFinderDlg tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectDataset.Title.txt"),"WHDATTBL",_genomicsApp,true,absoluteFilePath,_fileSystemRelevance,true,"window_selectfileordataset");
				tFDlg.setVisible(true);
				// Only an accepted dialog (return value OK) changes anything.
				if ( tFDlg.getReturnValue() == GuiFrameworkConsts.OK ){
					_temporaryServerPath = "";
					
					String pathPlusFileName = tFDlg.getSelectedFilePath();					
					//ensure only the file in the metadata is switched with any item that has multiple values
					int indexOfComma = pathPlusFileName.indexOf(",");
					if(indexOfComma > -1){
						pathPlusFileName = pathPlusFileName.substring(0, indexOfComma).trim();
					}
					_ltf.setText(pathPlusFileName);
					
					// Finder code 0 means repository (with an item ID built from the selected
					// node), 2 means client, and 1 or 3 mean server; any other code leaves the
					// relevance and item ID as they were.
					if (tFDlg.getFileSystem() == 0){
						TreeNodes selectedRepositoryItem = tFDlg.getCurrentNode();
						_itemID = new ItemID(selectedRepositoryItem);
						setValueRelevance(REPOSITORY);
						_selectedDataSetIsLocal = false;
						requestInFocus(false);
					}else if (tFDlg.getFileSystem() == 1){
						_itemID = null;
						setValueRelevance(SERVER_SIDE);
						_selectedDataSetIsLocal = false;
						requestInFocus(false);
					}else if (tFDlg.getFileSystem() == 2){						
						_itemID = null;
						setValueRelevance(CLIENT_SIDE);
						_selectedDataSetIsLocal = true;
						requestInFocus(false);
					}else if (tFDlg.getFileSystem() == 3){
						_itemID = null;
						setValueRelevance(SERVER_SIDE);
						_selectedDataSetIsLocal = false;
						requestInFocus(false);
					}
					//Go through and re-check parameters which may be dependent on this current variable
					boolean hasDependencies = _parent.checkForDependencies(_name.trim());

					if(hasDependencies){
						try{
							if(_selectedDataSetIsLocal){
								pathPlusFileName = moveTemporaryDatasetToServer(pathPlusFileName);
							}		
							_dsVariables = _parent.getDataSetVariables(pathPlusFileName, isPath, originalsort);
							_parent.updateDependencies(_name.trim());
						}catch(Exception ex){
							ServerExceptionHandler.handleException(ex);
						}
					}
				}
			}
		});

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0, 2, 0, 0);
		gbl.setConstraints(_localFileButton, gbc);
		add(_localFileButton);

		// Only optional inputs get a clear button.
		if (!_required)
		{
			// Create the 'Clear Selection' button.
			//

			_clearAPButton = new JButton(RB.getStringResource("Clear.txt"));
			_clearAPButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Clearing returns the field to an empty server-side value; the variable list
					// is emptied in place, so callers holding the Vector returned by
					// getDSVariables see it empty too.
					_ltf.setText("");
					_temporaryServerPath = "";
					_selectedDataSetIsLocal = false;
					setValueRelevance(SERVER_SIDE);
					if (_dsVariables != null)
						_dsVariables.removeAllElements();
					_itemID = null;
					_value = "";
					_parent.updateDependencies(_name.trim());
				}
			});

			// Need to lessen default margins if double button is to fit in
			// constrained
			// combo box size.
			//
			_clearAPButton.setMargin(new Insets(0, 1, 0, 1));

			gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.SOUTHWEST;
			gbc.insets = new Insets(0, 2, 0, 0);
			gbl.setConstraints(_clearAPButton, gbc);
			add(_clearAPButton);

		}

		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 2, 0, 0);
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);
		helpButton.setPreferredSize(new Dimension(20, 20));
		helpButton.setMinimumSize(new Dimension(20, 20));
		helpButton.setMaximumSize(new Dimension(20, 20));

		// A 1x1 filler with full weight takes all the spare space, so the controls stay packed at
		// the left.
		emptypanel.setPreferredSize(new Dimension(1, 1));
		emptypanel.setMinimumSize(new Dimension(1, 1));
		emptypanel.setMaximumSize(new Dimension(1, 1));
		gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);

		// A hidden input is still fully built; only its visibility is turned off.
		if (input.getHidden().equalsIgnoreCase("true"))
		{			
				setVisible(false);
		}
	}

	/**
	 * The file name is appended directly to the parent's temp directory string, so a client file
	 * C:\data\x.sas7bdat ends up at the temp directory plus "x.sas7bdat"; the result is also
	 * stored in _temporaryServerPath.
	 */
	private String moveTemporaryDatasetToServer(String absoluteclientpath) throws Exception{
		File localfile = new File(absoluteclientpath);
		String filename = localfile.getName();			
		_temporaryServerPath = _parent.getTempInputDataDir();			
		_temporaryServerPath = _temporaryServerPath.concat(filename);
		_parent.moveTemporaryDatasetToServer(absoluteclientpath, _temporaryServerPath);
		return _temporaryServerPath;
	}

	public String getValue(){
		return _ltf.getText();
	}
	
	/**
	 * Replaces #name tokens in the text with other parameters' values, for dependencies containing
	 * #eval. The name is the dependency minus its last five characters. For example, with
	 * "proj#eval", proj set to "P1" and the text "/data/#proj/x", the result is "/data/P1/x".
	 * Matching is case-insensitive, only the first occurrence is replaced, and empty values are
	 * skipped.
	 */
	public String getSubmissionValue(){
		String datasetpath = _ltf.getText();
		String depName="";
		String dependency="";
		String value="";
		String firstPart="";
		String secondPart="";
		String ampersand="";
		int indexOfSubstitutionParameter=-1;
		int lengthOfDepName=0;
		int lengthOfDatasetpath=0;
		int numDependencies = dependencyVector.size();
		
		if (numDependencies > 0){
			//resolve path name with substitution variables included in a project 
			//
			for(int i=0; i< numDependencies; i++){				
				dependency = (String)dependencyVector.get(i);
				//check for #eval as it indicates a variable which needs to be 
				//sought out and added to dependent variables
				//
				if (dependency.toLowerCase().indexOf("#eval") > -1){					
					depName = dependency.substring(0, dependency.length()-5);
					value = _parent.getParameterValue(depName); 					
					if (!value.equals("")){					
						ampersand="#";
						depName = ampersand.concat(depName); 
						lengthOfDepName = depName.length();
						lengthOfDatasetpath = datasetpath.length();
						indexOfSubstitutionParameter = datasetpath.toUpperCase().indexOf(depName.toUpperCase());					
						if(indexOfSubstitutionParameter > -1 ){
							firstPart = datasetpath.substring(0, indexOfSubstitutionParameter);
							secondPart = "";
							// secondPart stays empty when the token ends the path.
							if (lengthOfDatasetpath > (indexOfSubstitutionParameter+lengthOfDepName)){
								secondPart = datasetpath.substring(indexOfSubstitutionParameter+lengthOfDepName, lengthOfDatasetpath);
							}
							datasetpath = firstPart.concat(value);
							datasetpath = datasetpath.concat(secondPart);							
						}							
					}					
				}
			}
			return datasetpath;
		}else{
			return datasetpath;
		}
	}

	/**
	 * Toggles the inherited disabled state and the browse button together.
	 */
	private void setEnabled(String parmname, boolean enabled, Vector varnames){

		setDisabled(!enabled);
		_localFileButton.setEnabled(enabled);

	}

	public boolean getSelectedDataSetIsLocal()
	{
		return _selectedDataSetIsLocal;
	}

	public String getTemporaryServerPath()
	{
		return _temporaryServerPath;
	}

	public ItemID getItemID()
	{
		return _itemID;
	}

	public void setItemID(ItemID _itemID){
		this._itemID = _itemID;
	}

	public int getValueRelevance()
	{
		return _fileSystemRelevance;
	}

	public void setValueRelevance(int valueRelevance){
		_fileSystemRelevance = valueRelevance;
	}

	public String getFilter()
	{
		return _filter;
	}
	/**
	 * Exclusions are checked first. The first exclude parameter whose value is non-empty and
	 * differs from its default, or has no default, disables the field and stops the loop;
	 * otherwise the field is enabled. With no exclusion applied, every dependency must hold: a
	 * plain name must be enabled and non-empty, #eval adds a variable refresh and a dependents
	 * update, and #value= needs a full regex match. With no dependencies, 0 == 0 enables the
	 * field.
	 */
	public void checkForUpdates(String parmJustUpdated){
		boolean exclusionApplied = false;        
		int numExcludes = excludeVector.size();
		if (numExcludes > 0){
			Vector emptyVector = new Vector();
			for(int i=0; i<numExcludes; i++){
				if (!exclusionApplied){
					String excludeParm = (String)excludeVector.get(i);            	
					//we have an exclusion parameter, so get the value of this parameter
					String value = _parent.getParameterValue(excludeParm);
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);
					if (value.equals("")){
						setEnabled(_name, true, emptyVector);
					}else{               		
						if (!defaultValue.equals("")){
							if (!value.trim().equalsIgnoreCase(defaultValue.trim())){                    		
								setEnabled(_name, false, emptyVector);
								exclusionApplied = true;
							}else{
								setEnabled(_name, true, emptyVector);
							}                    	
						}else{
							if (!value.equals("")){
								setEnabled(_name, false, emptyVector);
								exclusionApplied = true;
							}else{
								setEnabled(_name, true, emptyVector);
							}
						}
					}
				}
			}
		}    	
		
		if (!exclusionApplied){
			int dependencyCount = 0; 
			int numDependencies = dependencyVector.size();
			
			if (numDependencies > 0){            	
				boolean disabled;
				for(int i=0; i< numDependencies; i++){				
					String dependency = (String)dependencyVector.get(i);
					//check for the explicit reference to the dependency variable
					if ( dependency.indexOf("#value=") == -1) {	            		
                           if (dependency.indexOf("#eval") == -1) {	            	
                            	String value = _parent.getParameterValue(dependency);
    							disabled = _parent.getDisabled(dependency);
    							if (!disabled){
    								if (!value.equals("")){
    									dependencyCount++;
    								}
    							}	            	
						} else {
							// The #eval suffix is located case-insensitively here; for example,
							// "proj#EVAL" gives "proj".
							dependency = dependency.substring(0, dependency
									.toUpperCase().indexOf("#EVAL"));
							String value = _parent.getParameterValue(dependency);
							disabled = _parent.getDisabled(dependency);
							if (!disabled) {
								if (!value.equals("")) {
									// Refresh the dataset variables in case the
									// resolved path has changed.
									getDSVariables(originalsort);

									// Called here in event a change has been
									// introduced.
									_parent.updateDependencies(_name.trim());
									dependencyCount++;
								}
							}

						}
					}else if (dependency.indexOf("#value=") != -1){
						// For example, "mode#value=A|B" gives ["mode","A|B"] and holds when mode
						// is A or B; split drops trailing empty strings, so "mode#value=" gives
						// one element, which holds only for an empty value.
						String[] depval = dependency.split("#value=");
						String value = _parent.getParameterValue(depval[0]);
						disabled = _parent.getDisabled(depval[0]);
						if (!disabled){
							if(depval.length == 1){
								boolean val = Pattern.matches("", value.trim());
								if(val)
									dependencyCount++;
							}else{
								boolean val = Pattern.matches(depval[1].trim(), value.trim());
								if (val)
									dependencyCount++;
							}								
						}
					}
				}
			}
			Vector list = new Vector();
			if (dependencyCount == numDependencies){
				setEnabled(_name, true, list);					
			}else{
				setEnabled(_name, false, list);					
			}
		}
	}

	public void requestInFocus(boolean focus){
		_ltf.requestInFocus(focus);
	}

	/**
	 * Refetches when there is no cache, the sort flag differs, or the resolved submission path
	 * changed. lastPath records the resolved path, while a client-side fetch reads the temporary
	 * server copy instead.
	 */
	public Vector getDSVariables(boolean mysort){		
		String path = getSubmissionValue();
		boolean filefound = false;

		if((_dsVariables == null) || (sort != mysort) || (!lastPath.equals(path))){

			lastPath = path;
			sort = mysort;

			// Client-side datasets are read from their temporary copy on the server
			if (getValueRelevance() == CLIENT_SIDE){
				path = getTemporaryServerPath();						
			}
			// The result replaces the cache and is returned directly, not copied.
			_dsVariables = _parent.getDataSetVariables(path, isPath, sort);
		}
		return _dsVariables;

	}

	public boolean getIspath(){
		return isPath;
	}
}
