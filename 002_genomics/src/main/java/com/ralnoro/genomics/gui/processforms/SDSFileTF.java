package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Implementation of an SDS component that is a text field with an associated file
 */
public class SDSFileTF extends SDSComponent {
	// The component buttons
	private JButton _localFileButton = null;
	private JButton _clearAPButton = null;
	// The label/text field 
	private LabeledTF _ltf = null;
	// Instance of the GenomicsApp class
	private GenomicsApp _genomicsApp = null;
	private ItemID _itemID = null;
	/**
	 * Relevance code for where the value lives: 0 repository, 1 server side, 2 client side,
	 * matching the constants below. It starts at 1 and the constructor replaces it with the
	 * input's relevance.
	 */
	private int _fileSystemRelevance = 1;
	/**
	 * These codes are passed to the file dialog and compared with its getFileSystem() result, so
	 * they must keep the dialog's numbering.
	 */
	public static final int REPOSITORY = 0;
	public static final int SERVER_SIDE = 1;
	public static final int CLIENT_SIDE = 2;

	/**
	 * @param frame the parent GUI frame for the dialog
	 * @param inp the parameter specifier
	 */
	public SDSFileTF(ViewSDSDialog frame, Input inp) {
		// Initialize the component
		super(frame, inp, 40);

		// Store the detail on the appropriate GenomicsApp
		_genomicsApp = GenomicsApp.getInstance();

		// Initializing the control locale value to be whatever is coming
		// in the input parameter
		// Once it's changed while running the program it may further change
		setValueRelevance(inp.getValueRelevance());

		// Create a Labeled Text Field
		_ltf = new LabeledTF(_label, _value);
		_ltf.setEnabled(_editable);

		// An ItemID takes priority over the stored value: the field shows the physical path of the
		// item's current version. If that lookup throws, the field keeps _value.
		_itemID = inp.getItemID();
		if(_itemID != null){
			// This is from the repository
			// Get the physical path of it on the server
			try {
				_ltf.setText(_itemID.getPhysicalPathOfCurrentVersion(_genomicsApp.getgdwApp()));
			} catch (RemoteException re) {
			} catch (GenomicsException ge) {
			}
			
		} else if (!"".equals(_value) && _fileSystemRelevance!=0){
			// The value may refer to a repository item without an ItemID,
			// so we traverse the Tree to find the matching TreeNodes

			TreeNodes rootnode = (TreeNodes) 
					_genomicsApp.getRDMTree().getModel().getRoot();
			
			// Walks the whole repository tree depth first, root included. The loop stops at the
			// first node whose physical path equals the value exactly. With no match, the
			// relevance stays as it was.
			Enumeration children = rootnode.depthFirstEnumeration();
			
			boolean treeNodeFound = false;
			
			while (children.hasMoreElements() && treeNodeFound==false) {
				TreeNodes child = (TreeNodes) children.nextElement();
				// if we have a match of the physicalpath of this repository item
				// in containing tree, the value is treated as a repository one
				if (child.getPhysicalPath().equals(_value)){
					treeNodeFound = true;
					// Now the value is no longer to be treated as one coming from
					// the local file system.
					setValueRelevance(0);					
				}
			}
		}

		// Add the component to the output panel
		gbc = new GridBagConstraints();
		gbl.setConstraints(_ltf, gbc);
		add(_ltf);


		// Initialize the button for local files
		ImageIcon rightArrow = ImageHandler.getImageIcon("next.gif");
		_localFileButton = new JButton(rightArrow);
		// Set the standard 20x20 pixel size
		_localFileButton.setPreferredSize(new Dimension(20, 20));
		_localFileButton.setMinimumSize(new Dimension(20, 20));
		_localFileButton.setMaximumSize(new Dimension(20, 20));
		_localFileButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Get the path from the text field
						String absoluteFilePath = _ltf.getText();
						
						// The dialog opens from the current text and relevance so it starts where
						// the value came from; the flag allows choosing from both the repository
						// and the local file system.
						ResultsTypeFinderDlg tFDlg =
							new ResultsTypeFinderDlg(
									RB.getStringResource("selectFile.Title.txt"),
									"DOCUMENTORDATASET",
									_genomicsApp,
									true,
									absoluteFilePath,
									_fileSystemRelevance,
									true, // to select a file from both Repo and Local FileSystem
									"window_selectfileordataset");
					     	
						tFDlg.setVisible(true);

						// A return value of OK means a selection was made
						if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK){		
							String pathPlusFileName = 
								tFDlg.getSelectedFilePath();
							// The selected path may carry extra text after a comma. Only the part
							// before the first comma is kept, trimmed: "/data/a.txt, x" becomes
							// "/data/a.txt". Without a comma the path is used untrimmed.
							int indexOfComma = 
								pathPlusFileName.indexOf(",");
							if (indexOfComma > -1){
								pathPlusFileName = 
									pathPlusFileName.substring(0,indexOfComma).trim();
							}
							_ltf.setText(pathPlusFileName);
							
							
							// update the path of the corresponding ItemID of the LabeledTF
							if(tFDlg.getFileSystem() ==  SDSFileTF.REPOSITORY){
								// Only this branch sets _itemID; the server and client branches
								// clear it.
								TreeNodes selectedRepositoryItem = tFDlg.getCurrentNode();
								_itemID = new ItemID(selectedRepositoryItem);
								// set the relevance of the value to come from
								// the Document Repository server.
								setValueRelevance(SDSFileTF.REPOSITORY);
								
								requestInFocus(false);
								
							} else if (tFDlg.getFileSystem() == 
								SDSFileTF.SERVER_SIDE){
									_itemID = null;
									setValueRelevance(
											SDSFileTF.SERVER_SIDE);
									
									requestInFocus(false);

								} else if (tFDlg.getFileSystem() == 
								SDSFileTF.CLIENT_SIDE){
								_itemID = null;
								setValueRelevance(
										SDSFileTF.CLIENT_SIDE);							

								requestInFocus(false);

							}
							
							
							// Runs after the text and relevance are set, so dependents calling
							// getValue() see the new path.
							_parent.updateDependencies(_name);
						}
					}
				}
		);

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0, 2, 0, 0);
		gbl.setConstraints(_localFileButton, gbc);
		add(_localFileButton);

		// Add a clear button when the input is not required
		if (!_required) {
			// Clear exists only for optional inputs. It restores the initial state: empty text,
			// relevance 1, no ItemID. It then notifies dependents.
			_clearAPButton = new JButton(RB.getStringResource("Clear.txt"));
			_clearAPButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							_ltf.setText("");						
							_fileSystemRelevance = 1;
							_itemID = null;
							_parent.updateDependencies(_name);
						}
					}
			);
			_clearAPButton.setMargin(new Insets(0, 1, 0, 1));

			gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.SOUTHWEST;
			gbc.insets = new Insets(0, 2, 0, 0);
			gbl.setConstraints(_clearAPButton, gbc);
			add(_clearAPButton);
		}

		// Set the size of the help button
		// Set the standard 20x20 pixel size
		helpButton.setPreferredSize(new Dimension(20, 20));
		helpButton.setMinimumSize(new Dimension(20, 20));
		helpButton.setMaximumSize(new Dimension(20, 20));

		// Add the help button
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.insets = new Insets(0, 2, 0, 0);
		gbl.setConstraints(helpButton, gbc);
		add(helpButton);

		// Put an empty panel at the end to fill up the full panel width
		emptypanel.setPreferredSize(new Dimension(1, 1));
		emptypanel.setMinimumSize(new Dimension(1, 1));
		emptypanel.setMaximumSize(new Dimension(1, 1));
		gbc = new GridBagConstraints();
		// The filler absorbs all spare space, so the field and buttons stay packed at the left.
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(emptypanel, gbc);
		add(emptypanel);

		// Set the hidden flag
		if (inp.getHidden().equalsIgnoreCase("true")) {
			// Hidden components are still fully built, and getValue() still reports their text.
			setVisible(false);
		}
	}

	/**
	 * Gets the component value.
	 * @return the value
	 */
	public String getValue() {
		// The text may differ from the input's value, since an ItemID replaces it with the server
		// path.
		return _ltf.getText();
	}
	
	/**
	 * Enables/disables the current component and the objects that belong to it.
	 * @param parm parameter to apply the changes to
	 * @param enabled true if enabled
	 * @param varnames Vector of variable names (from exclusion or dependency lists) to apply the change to
	 */
	private void setEnabled(String parm, boolean enabled, Vector varnames) {
		// Only the disabled flag and the browse button change here; the text field and Clear
		// button keep their state.
		setDisabled(!enabled);
		_localFileButton.setEnabled(enabled);
	}
	
	/**
	 * Checks for updates to perform on the current component.
	 * @param parmJustUpdated parameter just updated in the GUI
	 */
	public void checkForUpdates(String parmJustUpdated) {
		// Exclusions are checked first. The first one that disables this component stops the loop,
		// and dependencies are then skipped. A blank exclude parameter enables it. If the
		// parameter has a default, only a value differing from it disables; the comparison is
		// trimmed and ignores case, so " Yes" equals "yes".
		boolean exclusionApplied = false;
		// See if we have any exclusions to apply
		// Get the number of exclude elements to process
		int numExcludes = excludeVector.size();
		if (numExcludes > 0) {
			// Set the vector to empty so it applies only to this component but
			// doesn't apply when the exclusion itself is removed.
			Vector emptyVector = new Vector();
			
			for (int i = 0; i < numExcludes; i++) {
				if (exclusionApplied == false) {
					// Get the next exclusion parameter and its value
					String excludeParm = (String) excludeVector.get(i);
					String value = _parent.getParameterValue(excludeParm);
					// Get the default value of the exclude parameter
					String defaultValue = _parent.getExcludeParameterDefaultValue(excludeParm);

					if (value.equals("")) {
						// Enable the current component when nothing has been
						// specified.
						setEnabled(_name, true, emptyVector);
					} else if (defaultValue.equals("") == false) {
						// Be sure it's not the default case that disables the
						// current component, case insensitive
						if (value.trim().equalsIgnoreCase(defaultValue.trim()) == false) {
							setEnabled(_name, false, emptyVector);
							exclusionApplied = true;
						} else {							
							setEnabled(_name, true, emptyVector);
						}

					} else if (value.equals("") == false) {
						// The current component is excluded.
						setEnabled(_name, false, emptyVector);
						exclusionApplied = true;
					} else {
						setEnabled(_name, true, emptyVector);
					}
				}
			}
		}
		
		// Dependencies: all must hold. A plain name needs that parameter enabled and non-empty.
		// "name#value=regex" needs it enabled and its trimmed value fully matching the trimmed
		// regex, e.g. "method#value=A|B" accepts "A" or "B".
		if (exclusionApplied == false) {
			// Check the dependency list for values.
			// See if we have any dependencies to check
			int dependencyCount = 0;
			
			// Get the number of dependency elements to process
			int numDependencies = dependencyVector.size();
			if (numDependencies > 0) {
				for (int i = 0; i < numDependencies; i++) {
					// Examine all the dependencies.
					String dependency = (String) dependencyVector.get(i);
					
					// Need to handle cases where a value check is involved
					if (dependency.indexOf("#value=") == -1) {
						// Not a value dependency, just check it
						String value = _parent.getParameterValue(dependency);
						boolean disabled = _parent.getDisabled(dependency);
						if ((disabled == false) && (value.equals("") == false)) {
							dependencyCount++;
						}
					} else if (dependency.indexOf("#value=") != -1) {
						// There is a check for a specific value when there is
						// a dependency match.
						String[] depval = dependency.split("#value=");
						String value = _parent.getParameterValue(depval[0]);
						boolean disabled = _parent.getDisabled(depval[0]);
						if (disabled == false) {
							// split drops trailing empty strings, so "name#value=" yields one
							// element; only a blank value then satisfies it.
							if (depval.length == 1) {
								// The case when a value is specified as "", the 
								// depval[0] is the dependency and depval[1] is 
								// nothing.  If value is such that an empty 
								// string is matched, then dependency satisfied
								if (Pattern.matches("", value.trim())) {
									dependencyCount++;
								}
							} else if (Pattern.matches(depval[1].trim(), 
									value.trim())) {
								// The value matches the pattern given
								// for the dependency
								dependencyCount++;
							}
						}
					}
				}
			}
			
			// All dependencies must be satisfied to enable the component
			Vector list = new Vector();
			// With no dependencies both counts are 0, so the component is enabled.
			if (dependencyCount == numDependencies) {
				setEnabled(_name, true, list);
			} else {
				setEnabled(_name, false, list);
			}			
		}
	}
	
	/**
	 * Sets the focus on the contained text field (if possible)
	 * @param focus true if the focus should be received
	 */
	public void requestInFocus(boolean focus) {
		_ltf.requestInFocus(focus);
	}

	/**
	 * @return Returns the _itemID.
	 */
	public ItemID getItemID() {
		return _itemID;
	}
	/**
	 * @param _itemID The _itemID to set.
	 */
	public void setItemID(ItemID _itemID) {
		this._itemID = _itemID;
	}
	/**
	 * @return the _fileSystemRelevance
	 */
	public int getValueRelevance() {
		// Returns one of the codes 0, 1 or 2.
		return _fileSystemRelevance;
	}
	/**
	 * @param valueRelevance the _fileSystemRelevance to set
	 */
	private void setValueRelevance(int valueRelevance) {
		this._fileSystemRelevance = valueRelevance;
	}
	
	
	
}
