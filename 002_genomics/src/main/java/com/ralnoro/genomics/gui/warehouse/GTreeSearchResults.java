package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GTreeModel;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.framework.TreeRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/*
 *  D E S C R I P T I O N
 *                                      
 *  Tree showing the results of a warehouse search
 */
public class GTreeSearchResults extends JTree implements GuiConsts {

    private JScrollPane _treeSP;
    private JPopupMenu _popup;
    /**
     * Replaced on every click that lands on a node, including double-clicks.
     */
    private TreeNodes _currentSelectedNode = null;
    private GenomicsApp _genomicsApp = null;

    /*
     *  D E S C R I P T I O N
     *
     *  Creates new GTreeSearchResults()
     */
    public GTreeSearchResults(GenomicsApp genomicsApp, String[][] results,
            String selectedFullID) {
        _genomicsApp = genomicsApp;
        // One popup instance is reused for every right-click and handed to WHObjectProcessor each
        // time.
        _popup = new JPopupMenu();

        // Tell JTree that mouse clicks select only one node
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Tell JTree to 'show handles' for parent nodes
        setShowsRootHandles(true);

        // Create cellRenderer for JTree
        setCellRenderer(new TreeRenderer());

        // Create JScrollPane for JTree
        _treeSP = new JScrollPane(this);

        // Activate tree node selection with mouse listener
        this.addMouseListener(new PopupTrigger(this));

        TreeNodes newNode = null;
        TreeNodes firstNode = new TreeNodes();
        String icon = "include.gif";
        firstNode.setIcon(icon);
        firstNode.setWAType("NONE");
        firstNode.setName(RB.getStringResource("SearchTab.Name.txt"));

        // All results are added as direct children of this root, so the tree is one level deep.
        GTreeModel treeModel = new GTreeModel(firstNode);
        TreePath path = null;
        String newParentID;
        String newItemFullID = "";

        // Add any nodes from the search to the tree
        if (results.length == 1
                && results[0][0].equals("No items contain search string")) {
            // A single row whose first column is the no-results text means nothing matched, so the
            // root is relabelled and becomes the only node to select.
            path = new TreePath(firstNode.getPath());
            firstNode.setName(
                    RB.getStringResource("SearchTab.NoResults.Label.txt"));
        } else {
            // Each result row holds the item's attributes by column;
            // columns 18-37 are the expanded attributes
            int size = results.length;
            // Each row must have at least 40 columns (indexes 0 to 39), or the reads below throw
            // ArrayIndexOutOfBoundsException.
            for (int ii = 0; ii < size; ii++) {

                newNode = new TreeNodes();

                newNode.setWAType(results[ii][0]);
                newNode.setName(results[ii][1]);
                // A blank registration ID ends the loop. That row and every row after it are left
                // out of the tree, and the blank value never reaches new Double, which would throw
                // NumberFormatException.
                if (results[ii][2].equals("")) {
                    break;
                }
                // The registration ID and the version on line 109 must parse as numbers, or
                // construction fails with NumberFormatException.
                newNode.setWarehouseRegID(new Double(results[ii][2]));

                newItemFullID = results[ii][3];
                newNode.setItemFullID(newItemFullID);

                icon = results[ii][4];
                newNode.setIcon(icon);

                newParentID = results[ii][5];
                newNode.setParentFullID(newParentID);

                newNode.setWarehouseFullID(results[ii][6]);
                newNode.setOriginalID(results[ii][7]);
                newNode.setObjectCode(results[ii][8]);
                newNode.setDesc(results[ii][9]);
                newNode.setPhysicalPath(results[ii][10]);
                newNode.setcontact(results[ii][11]);
                newNode.setcreationDate(results[ii][12].trim());
                newNode.setmodificationDate(results[ii][13].trim());
                newNode.setprojectFullID(results[ii][14]);
                newNode.setprojectName(results[ii][15]);
                newNode.setprojectDesc(results[ii][16]);
                newNode.setversion(new Double(results[ii][17]));

                // Expanded Attributes
                newNode.setXAttrVal(0, results[ii][18]);
                newNode.setXAttrVal(1, results[ii][19]);
                newNode.setXAttrVal(2, results[ii][20]);
                newNode.setXAttrVal(3, results[ii][21]);
                newNode.setXAttrVal(4, results[ii][22]);
                newNode.setXAttrVal(5, results[ii][23]);
                newNode.setXAttrVal(6, results[ii][24]);
                newNode.setXAttrVal(7, results[ii][25]);
                newNode.setXAttrVal(8, results[ii][26]);
                newNode.setXAttrVal(9, results[ii][27]);
                newNode.setXAttrVal(10, results[ii][28]);
                newNode.setXAttrVal(11, results[ii][29]);
                newNode.setXAttrVal(12, results[ii][30]);
                newNode.setXAttrVal(13, results[ii][31]);
                newNode.setXAttrVal(14, results[ii][32]);
                newNode.setXAttrVal(15, results[ii][33]);
                newNode.setXAttrVal(16, results[ii][34]);
                newNode.setXAttrVal(17, results[ii][35]);
                newNode.setXAttrVal(18, results[ii][36]);
                newNode.setXAttrVal(19, results[ii][37]);
                newNode.setkeywords(results[ii][38]);
                newNode.setxmlfile(results[ii][39]);

                // When several rows share the selected ID, the last one sets the path. When none
                // matches and results exist, path stays null and no result is highlighted.
                if (newItemFullID.equals(selectedFullID)) {
                    path = new TreePath(newNode.getPath());
                }

                // Add node to tree model
                treeModel.addNode(newNode, firstNode);
            }
        }

        // Register JTree with the TreeModel
        setModel(treeModel);

        // Highlight the selected search result
        makeVisible(path);
        setSelectionPath(path);

    }

    // Get tree scroll pane
    public final JScrollPane getTreeScrollPane() {
        // The tree is this pane's view, so containers should add the pane rather than the tree.
        return _treeSP;
    }

    // Get a DefaultMutableTreeNode for the TreePath given.
    DefaultMutableTreeNode getTreeNode(TreePath path) {
        // The path must not be null, and its last component must be a DefaultMutableTreeNode, or
        // the cast fails.
        return (DefaultMutableTreeNode) (path.getLastPathComponent());
    }

    /*
     *  D E S C R I P T I O N
     *                        
     *  Listener for popup menu
     */
    private static class PopupTrigger extends MouseAdapter {

        private final GTreeSearchResults owner;

        private PopupTrigger(GTreeSearchResults owner) {
            this.owner = owner;
        }

        /**
         * Only the release is handled: the popup appears on the release of the right button.
         */
        @Override
        public void mouseReleased(MouseEvent e) {

            // If a mouse double-click happened, overall result is a View action
            if (e.getClickCount() == 2) {

                int x = e.getX();
                int y = e.getY();

                // Get position of click
                TreePath _clickedPath = owner.getPathForLocation(x, y);

                if (_clickedPath != null) {

                    // Set the node to selected
                    owner.makeVisible(_clickedPath);
                    owner.setSelectionPath(_clickedPath);

                    // Scroll the item into view
                    owner.scrollPathToVisible(_clickedPath);

                    // Get node where click occurred
                    owner._currentSelectedNode = (TreeNodes) owner
                            .getTreeNode(_clickedPath);

                    // A double-click opens a view only for these two item types. Any other type is
                    // still selected but nothing opens.
                    String itemType = owner._currentSelectedNode.getWAType();
                    if (itemType.equals("WHINFOFL")
                            || itemType.equals("WHDATTBL")) {
                        // ======================================================
                        // View menu action
                        // The item must be a Data Object or Folder. 
                        ViewActionListener _viewActionListener = new ViewActionListener(
                                owner._genomicsApp, owner._currentSelectedNode);
                        _viewActionListener.clickHappened();
                    }
                }

                // Overall result is to create a popup menu
            } else {

                int x = e.getX();
                int y = e.getY();

                // Get position of click
                TreePath _clickedPath = owner.getPathForLocation(x, y);

                if (_clickedPath != null) {

                    // Scroll the item into view
                    owner.makeVisible(_clickedPath);
                    owner.scrollPathToVisible(_clickedPath);

                    // Get node where click occurred
                    owner._currentSelectedNode = (TreeNodes) owner
                            .getTreeNode(_clickedPath);

                    owner.setSelectionPath(_clickedPath);

                    if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {

                        // Build popup menu
                        boolean isSearchResultsTree = true;
                        // The processor is not kept. It is given the shared _popup, which
                        // maybeShowPopup shows next.
                        new WHObjectProcessor(
                                owner._genomicsApp, owner._popup,
                                owner._currentSelectedNode, isSearchResultsTree);

                        // Show the popup menu
                        owner.maybeShowPopup(e);

                    } // === END popup menu ===
                } // === END process the mouse click
            }

            // After a mouse click on the search results tree, the menu bar should be
            // active for new user actions.
            GenomicsApp.showAlwaysMenuBar();
        } // === END mouseReleased(MouseEvent) 
    } // === END private static class PopupTrigger extends MouseAdapter ===

    // Show popup menu at (x,y).
    public void maybeShowPopup(MouseEvent e) {
        // The coordinates are relative to the component that received the click.
        _popup.show(e.getComponent(), e.getX(), e.getY());
    }
}
