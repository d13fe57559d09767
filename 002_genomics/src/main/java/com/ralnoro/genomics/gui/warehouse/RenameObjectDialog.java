/*
 * Dialog that edits the name and description of a warehouse tree node, prefilled from that node by
 * initDlg. For ANALYTICALPROCESS and INPUTENGINE nodes, initDlg also fetches a process handle by
 * the node's name, and onOK applies the change through that handle and the process manager. Other
 * nodes are renamed with the gdw app's WAMetaExtract_RenameObject call. After a successful change,
 * onOK rebuilds the tree, updates the node, refreshes a matching versions window and then hands
 * off to GDialog's onOK.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.util.RemoteFileImpl;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RenameObjectDialog extends GDialog implements GuiConsts {
	private GenomicsApp _genomicsApp;
	
	private JPanel _extPanel;

	private String _itemFullID = "";
	private String _warehouseFullID = "";
	private String _objectCode = "";
	private String _originalName = "";
	private String _originalDesc = "";
	private JTextField _newNameTF;
	private JTextField _newDescTF;

	/**
	 * Copied from the node in initDlg and sent with non-process renames.
	 */
	private double _whRegID;
	private TreeNodes _currentNode;

	/**
	 * Both interfaces are filled only for process and input-engine nodes; they stay null for other
	 * nodes or when the lookup fails.
	 */
	private ProcessManagerInterface _procMgrInterface = null;
	private ProcessInterface _processInterface = null;

	public RenameObjectDialog(GenomicsApp genomicsApp,
		TreeNodes currentNode) {
		//-- Initialize the GDialog class.
		super (RB.getStringResource("RenameObject.Title.txt"), 
			true, genomicsApp, "window_renameobject");
			
		_currentNode = currentNode;
		
		_genomicsApp = genomicsApp;

		//-- Get the GDialog contentPane.
		JPanel outerPanel = getMainPanel();

		//-- Create some panels for formatting the input fields.
		JPanel fillerPanel = new JPanel();
		_extPanel = new JPanel();

		//-- Create labels and input fields.
		JLabel newNameLab = new JLabel(RB.getStringResource("RenameObject.NewName.txt"));
		_newNameTF = new JTextField(40);
		LimitedDocument ld1 = new LimitedDocument(40);
		// setDocument replaces the field's document, so text has to be set after this call, which
		// is why initDlg runs at the end of the constructor.
		_newNameTF.setDocument(ld1);		

		JLabel newDescLab = new JLabel(RB.getStringResource("RenameObject.NewDesc.txt"));
		// The 52 columns only set the field's width; the document below is built with 80, a
		// different figure.
		_newDescTF = new JTextField(52);
		LimitedDocument ld2 = new LimitedDocument(80);
		_newDescTF.setDocument(ld2);

		//-- Create GridBagLayout managers.
		GridBagLayout gblOuter = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();

		//-- Assign the layouts and set the constraints.
		outerPanel.setLayout (gblOuter);
		_extPanel.setLayout(gblExt);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(12,12,0,0);
		gblExt.setConstraints(newNameLab,gbc);
		_extPanel.add(newNameLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(2,12,0,6);
		gblExt.setConstraints(_newNameTF,gbc);
		_extPanel.add(_newNameTF);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(12,12,0,0);
		gblExt.setConstraints(newDescLab,gbc);
		_extPanel.add(newDescLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(2,12,0,6);
		gblExt.setConstraints(_newDescTF,gbc);
		_extPanel.add(_newDescTF);
		
		// The form panel sits at row 0 without fill, and the filler below takes all the extra
		// weight, so resizing the dialog leaves the fields in the top-left corner.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = gbc.NONE;
		gbc.anchor = gbc.NORTHWEST;
		gblOuter.setConstraints(_extPanel,gbc);
		outerPanel.add(_extPanel);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		gbc.anchor = gbc.NORTHWEST;
		gbc.gridwidth = gbc.REMAINDER;
		gbc.gridheight = gbc.REMAINDER;
		gblOuter.setConstraints(fillerPanel,gbc);
		outerPanel.add(fillerPanel);

		initDlg();
	}
	
	private void initDlg() {
		_whRegID = _currentNode.getWarehouseRegID();
		_itemFullID = _currentNode.getItemFullID();
		_warehouseFullID = _currentNode.getWarehouseFullID();
		_originalName = _currentNode.getName();
		_newNameTF.setText(_originalName);
		// Selecting the prefilled text lets the first keystroke replace it.
		_newNameTF.selectAll();

		_originalDesc = _currentNode.getDesc();
		_newDescTF.setText(_originalDesc);
		_newDescTF.selectAll();

		_objectCode = _currentNode.getObjectCode();
		if(_objectCode.equals("ANALYTICALPROCESS") ||
			_objectCode.equals("INPUTENGINE")) {
			try {
				_procMgrInterface = _genomicsApp.getProcessManagerInterface();
				// The process is looked up by its current name. A failure is reported but the
				// dialog still opens, with the handle left null.
				_processInterface = _procMgrInterface.getProcess(_currentNode.getName());
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
		}
	}

	public void onOK() {
		// Only the name is trimmed. A description that differs by a trailing space therefore
		// counts as edited.
		String newName = _newNameTF.getText().trim();
		String newDesc = _newDescTF.getText();
		boolean nameEdited = false;
		boolean isSASRemote = true;
		boolean isXMLRemote = true;

		if(!newName.equals(_originalName)){
			nameEdited = true;
		}

		//-- Check to make sure a name has been specified.
		if(newName.equals("")) {
			JOptionPane.showMessageDialog(this, 
				RB.getStringResource("cannotHaveBlankName.txt"),
				RB.getStringResource("messageDialog.Title.txt"),
					JOptionPane.PLAIN_MESSAGE); 
		}
		else if((_objectCode.equals("ANALYTICALPROCESS") ||
			_objectCode.equals("INPUTENGINE")) &&
			(newName.indexOf(",") > -1 ||
			newName.indexOf(";") > -1 ||
			newName.indexOf(":") > -1 ||
			newName.indexOf("*") > -1 ||
			newName.indexOf("|") > -1 ||
			newName.indexOf("'") > -1 ||
			newName.indexOf("\"") > -1 ||
			newName.indexOf("?") > -1 ||
			newName.indexOf(">") > -1 ||
			newName.indexOf("<") > -1 ||
			newName.indexOf("/") > -1 ||
			newName.indexOf("\\")> -1 ||
			newName.indexOf("(") > -1 ||
			newName.indexOf(")") > -1 ||
			newName.indexOf("`") > -1) ||
			newName.indexOf("__") > -1) {
				// Reached when a process or input-engine name contains any of the listed
				// characters. Any node type also ends up here when its name contains a double
				// underscore, because the "__" test sits outside the object-code grouping; for
				// example, "run__1" is refused even for a plain warehouse item.
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(), 
					RB.getStringResource("RenameObject.NoSpecialChars.txt"), 
					RB.getStringResource("warningDialog.Title.txt"), 
					JOptionPane.WARNING_MESSAGE);
					_newNameTF.requestFocus();			
		}
		else if(nameEdited == true || !newDesc.equals(_originalDesc)) {
			try {
				if(!_objectCode.equals("ANALYTICALPROCESS") &&
					!_objectCode.equals("INPUTENGINE")) {
					_genomicsApp.getgdwApp().WAMetaExtract_RenameObject(_whRegID, 
						_warehouseFullID, _itemFullID, newName, newDesc, 
						_currentNode.getOriginalID(), 
						_currentNode.getPhysicalPath());	
				}
				else {
					// The edit goes through the handle fetched in initDlg. renameProcess is then
					// called with the original name, and only when the name actually changed.
					_processInterface.edit(newName, newDesc, "",
						isSASRemote, "", isXMLRemote, false, "", 
						new RemoteFileImpl(), _genomicsApp.getgdwApp());
					if(nameEdited){
						_procMgrInterface.renameProcess(_originalName, _processInterface);
					}
				}

				//-- Refresh the warehouse folder where the item is located.
				_genomicsApp.makeFullTree(_itemFullID, _whRegID, false);

				// The in-memory node is updated only after the server calls and the tree rebuild
				// succeed. An exception in any of those steps skips everything from here and
				// leaves the dialog open.
				_currentNode.setName(newName);
				_currentNode.setDesc(newDesc);

				//-- Find if the version resides in the version window and update it.
				JInternalFrame[] allFrames = _genomicsApp.getDesktopPane().getAllFrames();
				
				// The warehouse registration ID and original ID identify the object across
				// versions, and this rename changes neither, so they still match an open versions
				// window.
				double currentWHRegID = _currentNode.getWarehouseRegID();
				String currentOriginalID = _currentNode.getOriginalID();

				int size = allFrames.length;
				for (int ii = 0; ii < size; ii++) {
					if (allFrames[ii] instanceof ShowVersionsDlg) {
						ShowVersionsDlg showVerDlg = (ShowVersionsDlg)allFrames[ii];
						TreeNodes curVerNode = showVerDlg.getCurrentNode();
						if(curVerNode.getWarehouseRegID() == currentWHRegID &&
							curVerNode.getOriginalID().equals(currentOriginalID)){
								showVerDlg.updateVersionTable(_currentNode);
							// Stops at the first matching window, so at most one versions table is
							// refreshed.
							break;
						}
					}
				}
				
				super.onOK();
				
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
			
		}
	}

} //-- End of RenameObjectDialog class
