/*
 * Opens a NewFolderDlg for the stored tree node when the action fires, picking the folder type
 * from the node's WA type and showing the hourglass cursor meanwhile.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NewFolderActionListener implements ActionListener {
    
    private GenomicsApp _genomicsApp = null;
    private TreeNodes   _curNode = null;

    public NewFolderActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
        _genomicsApp = genomicsApp;
        _curNode = curNode;
    }

    public void actionPerformed(ActionEvent e) {

        _genomicsApp.setHourglassCursor();

        // With no node nothing opens, but the cursor is still reset and the app repainted.
        if (_curNode != null) {

            // FOLD is the default; a node of type WHGRPODD gets IFOL and one of type WHDW gets
            // DFOL.
            String folderType = "FOLD";
            String WAType = _curNode.getWAType();

            if (WAType.equals("WHGRPODD"))
                folderType = "IFOL";
            else if (WAType.equals("WHDW"))
                folderType = "DFOL";

            NewFolderDlg newFolderDlg = new NewFolderDlg(_curNode,
                _genomicsApp, folderType);
            newFolderDlg.setVisible(true);
        }

        _genomicsApp.setDefaultCursor();

        _genomicsApp.repaint();
    }

}
