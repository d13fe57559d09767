/*
 * Shows one security group's ID and description, loaded from the warehouse application while the
 * dialog is built, and in edit mode writes the description back through Security_JUpdateGroup. The
 * constructor builds the form, hides OK and relabels Cancel as Close in view mode, lays out the
 * panels and then calls initDlg. onOK checks both fields and saves before delegating to the base
 * dialog.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ViewEditGroupDlg extends GDialog implements GuiConsts {
	private String _groupID;
	private JTextField _groupIDTF, _descTF;
	private boolean _edit;
	private GDWApplicationInterface _gdwApp=null;
	
	public ViewEditGroupDlg(String strTitle, String strGroupID, boolean editable, GenomicsApp genomicsApp) {
		// The window key passed to GDialog depends on the editable flag, so the view and edit
		// forms get different keys.
		super(strTitle, true, genomicsApp, (editable ? "window_editagroup" : "window_viewagroup"));
		_gdwApp=genomicsApp.getgdwApp();
		_edit=editable;
		_groupID=strGroupID;
		
		JPanel topPanel=new JPanel();
		JPanel fillerPanel=new JPanel();
		
		JPanel outerPanel = getMainPanel();

		JLabel groupID=new JLabel(RB.getStringResource("GroupID.txt"));
		JLabel desc=new JLabel(RB.getStringResource("Description.txt"));
		
		_groupIDTF=new JTextField(15);
		LimitedDocument ld1 = new LimitedDocument(20);
		_groupIDTF.setDocument(ld1);
		_descTF=new JTextField(35);
		LimitedDocument ld2 = new LimitedDocument(40);
		_descTF.setDocument(ld2);
		// The group ID is read-only in both modes; only the description can change, and only when
		// editable is true.
		_groupIDTF.setEditable(false);
		
		if (!_edit) {
			_descTF.setEditable(false);
			getOKButton().setVisible(false);
			getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
		}
		
		//Lay everything out
		GridBagLayout gbl=new GridBagLayout();
		GridBagLayout gblOuter=new GridBagLayout();
		
		topPanel.setLayout(gbl);
        outerPanel.setLayout(gblOuter);

		GridBagConstraints gbc=new GridBagConstraints();
		
		///Top panel
		gbc.gridx=0;gbc.gridy=0;gbc.weightx=1;gbc.weighty=1;gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(12, 12, 0, 0);
		gbl.setConstraints(groupID,gbc);
		topPanel.add(groupID);
		
		gbc=new GridBagConstraints();
		gbc.gridx=0;gbc.gridy=1;gbc.weightx=1;gbc.weighty=1;gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 0);
		gbl.setConstraints(_groupIDTF, gbc);
		topPanel.add(_groupIDTF);

		gbc=new GridBagConstraints();
		gbc.gridx=0;gbc.gridy=2;gbc.weightx=1;gbc.weighty=1;gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(4, 12, 0, 8);
		gbl.setConstraints(desc, gbc);
		topPanel.add(desc);
				
		gbc=new GridBagConstraints();
		gbc.gridx=0;gbc.gridy=3;gbc.weightx=1;gbc.weighty=1;gbc.gridwidth=3;gbc.anchor=gbc.NORTHWEST;gbc.insets=new Insets(0, 12, 0, 8);
		gbl.setConstraints(_descTF, gbc);
		topPanel.add(_descTF);
		
		
		gbc=new GridBagConstraints();
		gbc.gridx=0;gbc.gridy=0;gbc.ipadx=0;gbc.anchor=gbc.NORTHWEST;
		gblOuter.setConstraints(topPanel,gbc);
        outerPanel.add(topPanel);
		
        gbc = new GridBagConstraints();
        // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER; with weights of 1
        // and BOTH fill, the filler panel takes all spare space so the form stays pinned at the
        // top left.
        gbc.gridx=0;gbc.gridy=1;gbc.weightx=1;gbc.weighty=1;gbc.fill=gbc.BOTH;gbc.anchor=gbc.NORTHWEST;gbc.gridwidth=0;gbc.gridheight=0;
        gblOuter.setConstraints(fillerPanel,gbc);
        outerPanel.add(fillerPanel);
        
        
		initDlg();
		
	}
	/**
	 * Set the initial state of the dialog
	 */
	private void initDlg() {
		try {
			// Element 0 of the returned array is the group ID and element 1 the description; if
			// the call throws, both fields stay empty and the error is reported.
			String[] prop=_gdwApp.Security_JGetGroupProperties(_groupID);
			_descTF.setText(prop[1]);
			_groupIDTF.setText(prop[0]);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}
	
	/**
	 * User clicking OK - editing a valid group?
	 */
	protected void onOK() {
		if (_edit) {
			String strGroupID=_groupIDTF.getText();
			String strDesc=_descTF.getText();
			
			// No message is shown for a blank field; focus just moves to it. Because the ID field
			// is read-only, it is blank only when initDlg failed to load it, so OK then refocuses
			// it and saves nothing.
			if (strGroupID.equals("")) {
				_groupIDTF.requestFocus();
			} else if (strDesc.equals("")) {
				_descTF.requestFocus();
			} else {
				try {
					_gdwApp.Security_JUpdateGroup(strGroupID, strDesc);							
					// The base onOK runs only after the server update returns; an exception skips
					// it.
					super.onOK();
				} catch (Exception ex) {
					ServerExceptionHandler.handleException(ex);
				}
			}
		}
		
	}
	
}
