/*
 * Opens a NewProjectDlg for the tree node given at construction whenever the action fires, with
 * the hourglass cursor showing while the dialog is built.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NewProjectActionListener implements ActionListener 
{

    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;

    public NewProjectActionListener(GenomicsApp genomicsApp, TreeNodes curNode) 
        {
        _genomicsApp   = genomicsApp;
        _curNode       = curNode;
        }

    public void actionPerformed(ActionEvent e) 
        {
        _genomicsApp.setHourglassCursor();
        // With no node, nothing opens, but the cursor is still reset and the app repainted.
        if (_curNode != null)
            {
                NewProjectDlg newProjectDlg = new NewProjectDlg(_curNode, _genomicsApp);
                newProjectDlg.setVisible(true);
            }

        _genomicsApp.setDefaultCursor();
        _genomicsApp.repaint();

        } // end of actionPerformed
        
} // end of class
