/*
 * Opens the history dialog for the node fixed at construction, under an hourglass cursor; a null
 * node opens nothing.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ObjectHistoryActionListener
implements ActionListener {
    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;

    public ObjectHistoryActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
        _genomicsApp = genomicsApp;
        _curNode = curNode;
    }

    public void actionPerformed(ActionEvent e) {
        _genomicsApp.setHourglassCursor();
        if (_curNode != null) {
            ObjectHistoryDlg objectHistoryDlg = new ObjectHistoryDlg(_genomicsApp, _curNode);
            objectHistoryDlg.setVisible(true);
        }

        // Reached only after setVisible returns, then the default cursor is restored and the
        // application repainted.
        _genomicsApp.setDefaultCursor();
        _genomicsApp.repaint();

    }

}
