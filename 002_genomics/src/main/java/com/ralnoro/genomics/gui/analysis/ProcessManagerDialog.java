/*
 * Shows a repository tree of either analytical processes or input engines, chosen by isAP, beside
 * Add, View, Edit, Copy and Delete buttons for the selected item. A tree selection listener resets
 * the buttons, then turns each one on from access letters. "R", "E" and "D" come from the selected
 * node, and "C" comes from its parent. View, Edit and Delete stay off while a
 * ViewEditProcessDialog already shows the same item. Server exceptions rebuild the tree and reset
 * the buttons, and getPMDialog finds an open instance on the application desktop.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.gui.warehouse.TypeFinderPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/******************************************************************
* File: ProcessManagerDialog.java                                       
* Description: Process Management Dialog  
******************************************************************/

public class ProcessManagerDialog extends GInternalFrame implements AnalysisConsts, GuiConsts {
	private JButton _add, _view, _edit, _delete, _copy;
	private JPanel _fillerPanel;
	
	protected GenomicsApp _genomicsApp = null;
	/**
	 * Chooses the mode: true lists analytical processes, false lists input engines; it drives the
	 * title, the tree's object type and which object code counts as a match.
	 */
	private boolean _isAP;
	
	private TypeFinderPanel _treePanel =  null;
	/**
	 * Most recently attached selection listener; processSelection(boolean) routes through it, so
	 * updateTreeListener must run before that method is used.
	 */
	private RepositoryTreeListener _treeListener = null;
	/**
	 * Access letters of the last selected node as reported by the tree panel; empty until a
	 * selection passes the access checks.
	 */
	private String _access = "";

	public ProcessManagerDialog(GenomicsApp parent, boolean isAP) {
		// Both the title resource and the second frame string depend on the mode.
		super((isAP ? RB.getStringResource("processMan.title.txt") : RB.getStringResource("inengmgr.Title.txt")),
				(isAP ? "window_processmanager" : "window_inputengine"));

		_genomicsApp = parent;
		_isAP = isAP;
		
		JPanel rightPanel = new JPanel();
		_fillerPanel = new JPanel();
		JPanel extPanel = getMainPanel();
		
		// Only the Cancel button is used, relabelled as Close, because every action goes through
		// the side buttons.
		getOKButton().setVisible(false);
		getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
		
		_treePanel = new TypeFinderPanel(_genomicsApp, _isAP ? "ANALYTICALPROCESS" : "INPUTENGINE", false, null, true, this);
		// Attached straight after the panel exists so that selections made from now on reach
		// processSelection.
		updateTreeListener();
		
		_add = new JButton(RB.getStringResource("processMan.add.txt"));
		_add.addActionListener(new AddProcessActionListener(_genomicsApp, _isAP, null));
		int resultSize = _treePanel.getResultsSize();
		// With nothing in the tree there is nothing to add into, so Add starts off; initButtons
		// later turns it back on without checking.
		if (resultSize == 0)
			_add.setEnabled(false);
		
		_view = new JButton(RB.getStringResource("processMan.view.txt"));
		_view.addActionListener(new ViewEditProcessActionListener(_genomicsApp, false, null, _isAP, false));
		// View, Edit, Delete and Copy start disabled and are enabled only by a selection that
		// passes the access checks.
		_view.setEnabled(false);

		_edit = new JButton(RB.getStringResource("processMan.edit.txt"));
		_edit.addActionListener(new ViewEditProcessActionListener(_genomicsApp, true, null, _isAP, false));
		_edit.setEnabled(false);
        
		_delete = new JButton(RB.getStringResource("processMan.delete.txt"));
		_delete.addActionListener(new DeleteProcessActionListener(_genomicsApp, _isAP, null));
		_delete.setEnabled(false);

		_copy = new JButton(RB.getStringResource("processMan.copyProcess.txt"));
		_copy.addActionListener(new CopyProcessActionListener(_genomicsApp, _isAP, null));
		_copy.setEnabled(false);

		GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();
		
		rightPanel.setLayout(gbl);
		extPanel.setLayout(gblExt);
		
		GridBagConstraints gbc = new GridBagConstraints();
		
		// Add the _add button
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The 50-pixel top inset pushes the button column down; the other buttons use a 4-pixel
		// gap.
		gbc.insets = new Insets(50, 12, 0, 8);
		gbl.setConstraints(_add, gbc);
		rightPanel.add(_add);
		
		// Add the _view button
		gbc = new GridBagConstraints();		
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_view, gbc);
		rightPanel.add(_view);	

		// Add the _edit button
		gbc = new GridBagConstraints();		
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_edit, gbc);
		rightPanel.add(_edit);	

		// Add the _copy button
		gbc = new GridBagConstraints();		
		gbc.gridx = 1;
		gbc.gridy = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_copy, gbc);
		rightPanel.add(_copy);	

		// Add the _delete button
		gbc = new GridBagConstraints();		
		gbc.gridx = 1;
		// Row 5 holds no component, so GridBagLayout gives it no height and Delete sits directly
		// under Copy.
		gbc.gridy = 6; 		
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_delete, gbc);
		rightPanel.add(_delete);	
		
				
        gbc = new GridBagConstraints();               
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // Tree and buttons have no weight, so they keep their preferred size at the top left.
        gblExt.setConstraints(_treePanel, gbc); 
        extPanel.add(_treePanel);
        
        gbc = new GridBagConstraints();               
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(rightPanel, gbc);
        extPanel.add(rightPanel);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;        
        gbc.gridheight = GridBagConstraints.REMAINDER;      
        // The filler spans the remaining rows and columns with full weight, so it takes up all
        // extra space when the frame grows.
        gblExt.setConstraints(_fillerPanel, gbc);
        extPanel.add(_fillerPanel);
        
		int openFrameCount = _genomicsApp.getOpenFrameCount();
        // Cascades new frames by 10 pixels per open frame, e.g. three open frames place this one
        // at (30, 30).
        setLocation(10 * openFrameCount, 10 * openFrameCount);        
        _genomicsApp.setOpenFrameCount();

	}
	
    /**
     * Rebuilds the tree, drops the selection and attaches a fresh listener, then revalidates the
     * layout so it reflects the new tree.
     */
    public void refresh() {
        _treePanel.refreshTree();
        _treePanel.clearSelection();
        updateTreeListener();
        validate();
    }

	public void updateTreeListener() {
		// attach a new selection listener to the repository tree
		_treeListener = new RepositoryTreeListener();
		_treePanel.getRepositoryTree().addTreeSelectionListener(_treeListener);		
	}
	
	/**
	 * Selects the item a RepositoryID points to by copying its full ID, warehouse registration ID
	 * and object code into a new TreeNodes.
	 */
	public void setRepositoryID(RepositoryID repID) {
		TreeNodes newNode = new TreeNodes();
		newNode.setItemFullID(repID.getItemFullID());
		newNode.setWarehouseRegID(repID.getWHRegID());
		newNode.setObjectCode(repID.getObjectCode());
		_treePanel.setCurrentNode(newNode);
	}

	public void initDlg() {
        // Rebuilds the application tree, then resets the buttons later on the Swing event thread,
        // after events already queued there.
        _genomicsApp.makeFullTree("", 0.0);
 
		Runnable initButtonsCode = new Runnable() {
                public void run() {
                    initButtons();
                }
            };
		SwingUtilities.invokeLater(initButtonsCode);		
	}
	
	// re-init the dialog when there is a server exception
	private void reinitDlg() {
		_genomicsApp.makeFullTree("", 0.0);
		initButtons();
	}
	
	/**
	 * State with no usable selection: only Add is enabled.
	 */
	private void initButtons() {
		_view.setEnabled(false);
		_edit.setEnabled(false);
		_copy.setEnabled(false);
		_delete.setEnabled(false);
		_add.setEnabled(true);
	}


    private class RepositoryTreeListener implements TreeSelectionListener  {
        /**
         * Recomputes all button states for one node; calledFromActionListener true means the
         * caller already has this node open, so View, Edit and Delete stay off.
         */
        public void processSelection(TreeNodes currentNode, boolean calledFromActionListener) {
            // A null node or an empty tree selection leaves the buttons exactly as they were.
            if(currentNode == null) {
                return;
            }
            
            if(_treePanel.getRepositoryTree().isSelectionEmpty()) {
            	return;
            }
            String currentObjectCode = currentNode.getObjectCode();
            String WAType = currentNode.getWAType();
            String currentItemFullID = currentNode.getItemFullID();
            
            // Starts from the reset state each time, so no button stays enabled from an earlier
            // selection.
            _view.setEnabled(false);
            _edit.setEnabled(false);
            _copy.setEnabled(false);
            _delete.setEnabled(false);
            _add.setEnabled(true);

            // no further actions for process library nodes
            if (WAType.equals("PROCESSLIBRARY")) {                
                return;
            }
                 
            try {
            	// always need to check if there is create access on the parent
            	String parentAccess = _genomicsApp.JCheckObjectAccess(currentNode.getWarehouseRegID(), currentNode.getParentFullID());
            	    
                // If the panel shows a warning for this node, the buttons stay in the reset state
                // and only Add is enabled.
                boolean warningDisplayed = _treePanel.setCurrentNode(currentNode);
                
                if (!warningDisplayed) {
                	_access = _treePanel.getCurrentAccess();
                	
                	// Each right is the presence of one letter, e.g. node access "RE" with parent
                	// access "C" enables View, Copy and Edit but not Delete.
                	boolean hasReadAccess   = _access.indexOf("R") > -1;
                	boolean hasEditAccess   = _access.indexOf("E") > -1;
                	boolean hasDeleteAccess = _access.indexOf("D") > -1;
                	boolean hasCreateAccess = parentAccess.indexOf("C") > -1;

                	// Only nodes of this dialog's own object code get item buttons; any other node
                	// keeps just Add.
                	if (_isAP && currentObjectCode.equals("ANALYTICALPROCESS") || !_isAP && currentObjectCode.equals("INPUTENGINE")) {
                		if (!hasCreateAccess) {
                			_add.setEnabled(false);
                		}
                		if (hasDeleteAccess) {
                			_delete.setEnabled(true);
                		}
                		if (hasEditAccess) {
                			_edit.setEnabled(true);
                		}
                		// Any one right is enough for View and Copy; Copy is not affected by the
                		// open-editor check below.
                		if (hasReadAccess || hasEditAccess || hasDeleteAccess || hasCreateAccess) {
                			_view.setEnabled(true);
                			_copy.setEnabled(true);
                			if (currentNode != null) {
                				boolean currenNodeBeingViewedOrEditted = false;
                				if (!calledFromActionListener) {
                					double currentWHRegID = currentNode.getWarehouseRegID();
                					currentItemFullID = currentNode.getItemFullID();
                					JInternalFrame currentlyActiveInternalFrames[] = _genomicsApp.getDesktopPane().getAllFrames();
                					// Looks for an open editor on the same item, matched by both
                					// warehouse registration ID and item full ID.
                					for(int z=0; z < currentlyActiveInternalFrames.length; z++) {
                						if(currentlyActiveInternalFrames[z] instanceof ViewEditProcessDialog) {
                							ViewEditProcessDialog currentEditor = (ViewEditProcessDialog) currentlyActiveInternalFrames[z];
                							TreeNodes nodeBeingEditted = currentEditor.getCurrentNode();
                							if(nodeBeingEditted.getWarehouseRegID() == currentWHRegID &&
                									nodeBeingEditted.getItemFullID().equals(currentItemFullID)) {
                								currenNodeBeingViewedOrEditted = true;
                								break;
                							}
                						}
                					}
                				}
                				else {
                					currenNodeBeingViewedOrEditted = true;
                				}
                				if ((_isAP && currentObjectCode.equals("ANALYTICALPROCESS")) || 
                						(!_isAP && currentObjectCode.equals("INPUTENGINE"))) {
                					if (hasDeleteAccess) {
                						// Each button is turned off only if the item is open; a
                						// button without the matching right stays off.
                						_delete.setEnabled(!currenNodeBeingViewedOrEditted);
                					}
                					if (hasEditAccess) {
                						_edit.setEnabled(!currenNodeBeingViewedOrEditted);
                					}
                					if (hasReadAccess || hasEditAccess || hasDeleteAccess || hasCreateAccess) {
                						_view.setEnabled(!currenNodeBeingViewedOrEditted);
                					}
                				}
                			}
                		}
                	}
                }
            }
            catch(ObjectDeletedException ode) {
            	// The mnemonics are resource keys; the first two are replaced by their text, so
            	// the array must have at least two entries.
            	String[] message=ode.getMnemonics();
            	message[0] = RB.getStringResource(message[0]);
            	message[1] = RB.getStringResource(message[1]);
            	JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                        message, 
                        RB.getStringResource("warningDialog.Title.txt"),
                        JOptionPane.WARNING_MESSAGE);
            	//reinitialize the tree and buttons in this dialog
            	reinitDlg();
            }
            catch (NoSuchObjectExistsException nsoe) {
            	//reinitialize the tree and buttons in this dialog
            	reinitDlg();
                ServerExceptionHandler.handleException(nsoe);
            }           
            catch(Exception ex) {
                ServerExceptionHandler.handleException(ex);
            }   
        }

        public void valueChanged(TreeSelectionEvent event) {        	
            // Reads the selection from the panel rather than from the event.
            TreeNodes currentNode = _treePanel.getSelectedNode(); 
            processSelection(currentNode, false);
       }

    }

	public TreeNodes getCurrentNode() {		
		return _treePanel.getSelectedNode();
	}
	
	/**
	 * Public entry point for other dialogs; pass true when the caller itself has the selected item
	 * open.
	 */
	public void processSelection(boolean calledFromActionListener) {
		_treeListener.processSelection(getCurrentNode(), calledFromActionListener);
	}    
	
	/**
	 * Returns the first ProcessManagerDialog found on the desktop, whatever its mode, or null if
	 * none is open.
	 */
	public static ProcessManagerDialog getPMDialog() {
		JInternalFrame allFrames[] = GenomicsApp.getInstance().getDesktopPane().getAllFrames();
		ProcessManagerDialog procManDlg = null;
		for(int ii = 0, size = allFrames.length; ii < size; ++ii) {
			if(allFrames[ii] instanceof ProcessManagerDialog) {
				procManDlg = (ProcessManagerDialog) allFrames[ii];
				break;
			}
		}
		return procManDlg;
	}

}
