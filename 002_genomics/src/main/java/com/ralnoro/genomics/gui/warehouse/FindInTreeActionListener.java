package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.tree.TreePath;

/**
 *  This action listener will handle selecting the object specified at
 *  construction time (i.e. if you invoke this on a TreeNodes, then the PMR
 *  tree in the application will have that node selected).
 *
 */
public class FindInTreeActionListener implements ActionListener {

    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;

    /**
     *  Creates an instance of a tree listener.
     *
     * @param genomicsApp The instance of the PMR GUI.
     * @param curNode The node to select in the PMR tree.
     */
    public FindInTreeActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
        _genomicsApp = genomicsApp;
        _curNode = curNode;
    }


    /**
     * Select the node specified at construction time on the PMR tree and switch
     * to the first tab in the GUI.
     *
     */
    public void actionPerformed(ActionEvent e) {
        // With no node given, nothing is selected, but the application is still repainted.
        if (_curNode != null) {
            GTreeFull rdmTree = _genomicsApp.getRDMTree();

            TreeNodes rootnode = (TreeNodes) rdmTree.getModel().getRoot();
            Enumeration children = rootnode.depthFirstEnumeration();
            boolean treeNodeNotFound = true;
            // A node matches when its warehouse registration ID is exactly equal as a double and
            // its full item ID is equal. A null full ID on _curNode throws once the loop compares.
            double currentWHRegID = _curNode.getWarehouseRegID();
            String currentItemFullID = _curNode.getItemFullID();
            // Stops at the first match in depthFirstEnumeration order. With no match, the
            // selection and tab stay as they were.
            while (children.hasMoreElements() && treeNodeNotFound) {
                TreeNodes child = (TreeNodes) children.nextElement();

                if (currentWHRegID == child.getWarehouseRegID()
                      && currentItemFullID.equals(child.getItemFullID())) {
                    TreePath path = new TreePath(child.getPath());
                    rdmTree.setSelectionPath(path);
                    rdmTree.makeVisible(path);
                    rdmTree.scrollPathToVisible(path);
                    // This switches the view back to the first tab:
                    _genomicsApp.getTabbedPane().setSelectedIndex(0);
                    treeNodeNotFound = false;
                }

            }
        }
        _genomicsApp.repaint();

    }

}
