/*
 * Builds a tabbed security administration dialog whose content depends on whether a tree node is
 * given. With no node it shows the Users, Groups, Object Access and Application Access tabs at
 * indexes 0 to 3, and refreshes whichever tab becomes selected. With a node it shows only the
 * Object Access tab for that node, uses that tab's help name, and adds no refresh listener.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SecurityAdminDlg extends GDialog
    implements GuiConsts
{
    private UsersTab       _userTab;
    private GroupsTab      _groupTab;
    private ObjectAccessTab _objAccessTab;
    private ApplicationAccessTab _applicationAccessTab;

    public SecurityAdminDlg(GenomicsApp genomicsApp, TreeNodes currentNode)
    {
        super(RB.getStringResource("secadm.Title.txt"), true, genomicsApp,
              "window_securityadmin");
        final JTabbedPane tabbedPane = new JTabbedPane();
        JPanel outerPanel = getMainPanel();

        // Initialize the Help name
        if (currentNode != null)
            setHelpName("window_objectaccesstab");

        // Setup the Buttons
        this.getOKButton().setVisible(false);
        this.getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
        if (currentNode == null)
        {
            _userTab = new UsersTab();
            tabbedPane.addTab(RB.getStringResource("Users.txt"), _userTab);
            _userTab.initializeTab();
			tabbedPane.setSelectedIndex(0);

			_groupTab = new GroupsTab();
			tabbedPane.addTab(RB.getStringResource("Groups.txt"), _groupTab);
	    }
		_objAccessTab = new ObjectAccessTab(currentNode);
		tabbedPane.addTab(RB.getStringResource("ObjectAccess.txt"), _objAccessTab);

		if (currentNode == null)
        {
			_applicationAccessTab = new ApplicationAccessTab();
			tabbedPane.addTab(RB.getStringResource("ApplicationAccess.txt"), _applicationAccessTab);
			// The listener maps selection indexes to tabs in the order they were added above, so
			// reordering or inserting tabs means changing these index checks; it is registered
			// only after all the tabs exist.
			tabbedPane.getModel().addChangeListener(new ChangeListener() {

        			public void stateChanged(ChangeEvent e)
        			{
            					SingleSelectionModel model = (SingleSelectionModel) e.getSource();
        						if(model.getSelectedIndex() == 0)
	            				   	_userTab.initializeTab();
        						else if(model.getSelectedIndex() == 1)
	            				   	_groupTab.initializeTab();
        						else if(model.getSelectedIndex() ==2)
	                            {
                                    try
                                    {
	                                    // A refresh of Object Access can throw, so its errors go
	                                    // to the shared server exception handler instead of
	                                    // escaping the listener.
	                                    _objAccessTab.refreshAccessList();
                                    }catch(Exception ex)
                                    {
                                        ServerExceptionHandler.handleException(ex);
                                    }
	                            }
        						else if(model.getSelectedIndex() ==3)
	            				   	_applicationAccessTab.initializeTab();	
        			}});
            _userTab.initializeTab();
        }

        outerPanel.add(tabbedPane);
        // Index 0 is Users when there is no node and Object Access when there is one.
        tabbedPane.getModel().setSelectedIndex(0);
    }
}
