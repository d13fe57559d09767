/*
 * Builds a Swing tree of warehouse items from a table of string rows, one row per item read
 * through column 39, and wraps the tree in its own scroll pane. The constructor turns each row
 * into a TreeNodes and attaches it either under the root (environments, or groups directly under
 * the process library) or under a node built from an earlier row whose full ID and registry ID
 * match the row's parent column and registry ID. Rows must therefore list a parent before its
 * children. Outside process-library mode, environments are then filtered by server access and
 * reordered from a user preference before the model is installed. A selection listener and a mouse
 * listener keep the shared current-node field up to date: double clicks open a dialog or view for
 * the node, and right clicks fill and show one reused popup menu.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.analysis.ViewEditProcessDialog;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GTreeModel;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.framework.TreeRenderer;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The scroll pane returned by getTreeScrollPane() is built around this instance in the
 * constructor, so the tree is shown through that pane.
 */
public class GTreeFull extends JTree implements GuiConsts  {

    private JScrollPane _treeSP = null;

    /**
     * One popup menu is created per tree and reused: each right click hands it to
     * WHObjectProcessor before maybeShowPopup shows it.
     */
    private JPopupMenu _popup = null;
    /**
     * Last node selected. The constructor, the selection listener and the mouse handler all write
     * it, and it is null when nothing is selected.
     */
    private TreeNodes _currentSelectedNode = null;


    private GenomicsApp _genomicsApp = null;
    /**
     * When true, double clicks do nothing, right clicks only select the node, and selection
     * changes don't call showAlwaysMenuBar.
     */
    private boolean _popupDisabled = false;

    /**
     * Switches the constructor to process-library mode. Row 0 describes the root, groups directly
     * under the process library go at the top level, and the access filter and preference ordering
     * are skipped.
     */
    private boolean _isProcessLibrary = false;
    private GDWApplicationInterface _gdwApp = null;

    /**
     * Row count of the results table as passed in. It includes a root row, a no-results marker row
     * or rows after an early stop, so it is not the number of nodes built.
     */
    private int _resultsSize = 0;
    private GTreeModel _treeModel = null;
    /**
     * Static, yet reassigned from GenomicsApp's client logger by every constructor call.
     */
    private static Logger _logger = null;

    /**
     * results holds one row per item. selectedFullID together with selectedWarehouseRegID names
     * the node to select. expandNodeList holds nodes of an earlier tree whose counterparts here
     * should be expanded, and matched entries are removed from that caller-owned list.
     */
    public GTreeFull(GenomicsApp genomicsApp, String[][] results, String selectedFullID, double selectedWarehouseRegID, boolean popupDisabled, ArrayList expandNodeList, boolean isProcessLibrary){

        super();

        _genomicsApp = genomicsApp;
        _gdwApp = genomicsApp.getgdwApp();
        _isProcessLibrary = isProcessLibrary;

        _logger = GenomicsApp.getGenomicsClientLogger();

        // Single selection lets the listener and the mouse handler track just one current node.
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.addTreeSelectionListener( new RepositoryTreeSelectionListener() );

        // fix up for returns to full tree
        ArrayList expandPaths = null;
        // expandPaths is only created when there is a list to match against, and every later use
        // sits behind the same null check.
        if (expandNodeList != null) {
            expandPaths = new ArrayList();
        } else {
            this.setScrollsOnExpand(true);
        }
        this.setShowsRootHandles(true);
        this.setScrollsOnExpand(false);

        this.setCellRenderer( new TreeRenderer() );
        _treeSP = new JScrollPane(this);
        _popup = new JPopupMenu();

        _popupDisabled = popupDisabled;

        // create the full hierarchical tree model from the search results
        TreeNodes newNode = null;
        TreePath path = null;

        ///////////////////////////////////////////////////////////////////////////////
        // insert a top node as the parent item of all warehouse items
        TreeNodes firstNode;
        // The root carries the same fields as item nodes, so process-library children can match it
        // by full ID and registry ID like any other parent.
        firstNode = new TreeNodes();
        firstNode.setIcon("datamgmt.gif");
        // ii is the first results row turned into a node. Process-library mode raises it to 1
        // because row 0 describes the root itself.
        int ii = 0;

        // add the first node to a List of parent nodes
        ArrayList parents = new ArrayList();

        _resultsSize = results.length;

        String processLibraryID = "";

        if (_isProcessLibrary) {
            _logger.finest("Building process library");
            // handle no results in search from main window here
            // when find is called after process library is shown
             if (_resultsSize == 0) {
                // With no rows the root gets empty IDs, but the same registry ID 1.0 as in the
                // non-empty case.
                firstNode.setItemFullID("");
                firstNode.setWarehouseRegID(1.0);
                firstNode.setWarehouseFullID("");
            } else {
                // The root takes row 0's item full ID (column 3) and warehouse full ID (column 6)
                // and is put at index 0 of parents. Rows whose parent column equals that ID and
                // whose registry ID is 1.0 therefore become its children.
                firstNode.setItemFullID(results[0][3]);
                firstNode.setWarehouseRegID(1.0);
                firstNode.setWarehouseFullID(results[0][6]);
            }
            firstNode.setWAType("PROCESSLIBRARY");
            firstNode.setName("Process Library");
            parents.add(0, firstNode);
            ii=1;
            // set process library ID
            try {
                // This ID recognises groups whose parent is the process library. If the call
                // throws, the handler is notified and the ID stays empty.
                processLibraryID = _gdwApp.WAMetaExtract_GetProcessLibraryID();
            } catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
            }
        } else {
            // This root is never put in parents, so only rows that pass the top-level test reach
            // it. Every other row needs a matching node from an earlier row.
            firstNode.setWAType("NONE");
            firstNode.setName(RB.getStringResource("FullTree.Name.txt"));
        }

        /////////////////////////////////////////////////////////////////////////////////

        // create the tree model passing the root node
        _treeModel = new GTreeModel(firstNode);

        // iterate over the results rows
        String itemType = "";
        String itemName = "";
        double newWarehouseRegID = -999;

        // Collects WHDWENV nodes for the access filter and the preference ordering further down.
        ArrayList envNodes = new ArrayList();

        // fix up for stop dying if there are no results
        if (_resultsSize != 1 || !results[0][0].equals("No items contain search string")) {
            String icon = "";
            String newItemFullID = "";
            String newParentID = "";

            // Rows are read in order, and a node can only attach to a node built from an earlier
            // row.
            for (; ii<_resultsSize; ii++) {
                newNode = new TreeNodes();

                // add the node type
                itemType = results[ii][0];
                newNode.setWAType(itemType);

                // add the object name
                itemName = results[ii][1];
                newNode.setName(itemName);

                // get the registry id
                if (results[ii][2].equals("")) {
                    // An empty registry ID column ends the whole build. This row, though partly
                    // filled, and every row after it are left out of the tree.
                    break;
                }
                // new Double throws NumberFormatException on a non-numeric value. Nothing here
                // catches it, so the constructor fails.
                newWarehouseRegID = (new Double(results[ii][2])).doubleValue();
                newNode.setWarehouseRegID(newWarehouseRegID);

                // add the item full id
                newItemFullID = results[ii][3];
                newNode.setItemFullID(newItemFullID);

                // add the icon
                icon = results[ii][4];
                newNode.setIcon(icon);

                // add the parent's full id
                newParentID = results[ii][5];
                newNode.setParentFullID(newParentID);

                // add the warehouse full id
                newNode.setWarehouseFullID(results[ii][6]);

                // add the original id
                newNode.setOriginalID(results[ii][7]);

                // add the object code
                newNode.setObjectCode(results[ii][8]);

                // add the description
                newNode.setDesc(results[ii][9]);

                // add the physical path
                newNode.setPhysicalPath(results[ii][10]);

                // add the contact
                newNode.setcontact(results[ii][11]);

                // add the creation date
                newNode.setcreationDate(results[ii][12].trim());

                // add the modification date
                newNode.setmodificationDate(results[ii][13].trim());

                // add the project full id
                newNode.setprojectFullID(results[ii][14]);

                // add the project name
                newNode.setprojectName(results[ii][15]);

                // add the project description
                newNode.setprojectDesc(results[ii][16]);

                // add the version
                newNode.setversion(new Double(results[ii][17]));

                // add the extended attributes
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

                // add keywords
                newNode.setkeywords(results[ii][38]);

                // add name of xml file
                newNode.setxmlfile(results[ii][39]);

                // A row goes under the root if it is an environment (WHDWENV), or if in
                // process-library mode it is a WHGRPINF group whose parent column equals the
                // process library ID. All other rows go through the parent search in the else
                // branch.
                if (itemType.equals("WHDWENV")  || ( _isProcessLibrary && 
                 itemType.equals("WHGRPINF") &&  newParentID.equals(processLibraryID))) {
                     String tmpName = "";
                     int index = -999;
                     TreeNodes tmpNode = null;

                     // Finds the sorted insertion point by case-insensitive name. With children
                     // "Alpha" and "Gamma", a new "beta" stops at index 1, because "Gamma"
                     // compares greater, and is inserted between them. An equal name is not
                     // greater, so a duplicate lands after the existing one.
                     int numChildren = firstNode.getChildCount();
                     for (int kk=0; kk < numChildren; kk++) {
                         tmpNode = (TreeNodes)firstNode.getChildAt(kk);
                         tmpName = tmpNode.getName();
                         if (tmpName.compareToIgnoreCase(itemName)>0) {
                             index = kk;
                             break;
                         }
                     }

                     // -999 means no child compares greater, so the node is appended at the end.
                     if (index == -999) {
                         _treeModel.addNode(newNode,firstNode);
                     } else {
                         _treeModel.addNode(newNode, firstNode, index);
                     }
                    _logger.finest("node " + newNode.getName() + " added to tree ");

                    // remember registered environments for access checks and ordering
                    if (itemType.equals("WHDWENV"))
                        envNodes.add(newNode);

                    // add the new node to a List of parent nodes
                    parents.add(0, newNode);

                    // determine which node(s) to select in the tree
                    if (newItemFullID.equals(selectedFullID) &&
                    newWarehouseRegID == selectedWarehouseRegID ) {
                        // A later row with the same full ID and registry ID replaces this path, so
                        // the last match is the one selected.
                        path = new TreePath(newNode.getPath());

                    }

                    // allow for expand tree
                    if (expandNodeList != null) {
                        // Matching uses both item full ID and registry ID. Each matched entry is
                        // removed from expandNodeList.
                        for (int i=0; i<expandNodeList.size(); i++) {
                            TreeNodes oldNode = (TreeNodes)expandNodeList.get(i);
                            if (newItemFullID.equals(oldNode.getItemFullID()) &&
                                oldNode.getWarehouseRegID() == newNode.getWarehouseRegID()) {
                                    expandPaths.add(new TreePath(newNode.getPath()));
                                    expandNodeList.remove(i);
                            }
                        }
                    }
                 } else {
                    // get the parent id
                    TreeNodes currentParentNode = null;
                    String currentParentID = "";
                    double currentWHRegID = -999;
                    // parents holds top-level nodes at the front, newest first, and nested nodes
                    // at the back in build order. The first entry whose item full ID equals the
                    // row's parent column and whose registry ID equals the row's takes the child,
                    // so a child only attaches within its own registry ID. A row with no such
                    // entry is left out of the tree.
                    int psize = parents.size();
                    for (int jj=0; jj<psize; jj++) {
                        currentParentNode = (TreeNodes)parents.get(jj);
                        currentParentID = currentParentNode.getItemFullID();
                        currentWHRegID = currentParentNode.getWarehouseRegID();

                        // see if the parent needs to have the current node child added
                        if ( currentParentID.equals(newParentID)
                                      && currentWHRegID == newWarehouseRegID ) {

                            String tmpName = "";
                            int index = -999;
                            TreeNodes tmpNode = null;

                            // Same case-insensitive sorted insertion as for top-level nodes,
                            // applied among the parent's children.
                            int numChildren = currentParentNode.getChildCount();
                            for (int kk=0; kk < numChildren; kk++) {
                                tmpNode = (TreeNodes)currentParentNode.getChildAt(kk);
                                tmpName = tmpNode.getName();
                                if (tmpName.compareToIgnoreCase(itemName)>0) {
                                    index = kk;
                                    break;
                                }
                            }

                            if (index == -999) {
                                _treeModel.addNode(newNode,currentParentNode);
                            } else {
                                _treeModel.addNode(newNode, currentParentNode, index);
                            }

                           _logger.finest("node " + newNode.getName() + " added to tree ");

                            // add the new node to a List of parent nodes
                            parents.add(parents.size(), newNode);

                            // determine which node(s) to select in the tree
                            if (newItemFullID.equals(selectedFullID) &&
                            newWarehouseRegID == selectedWarehouseRegID ) {
                                path = new TreePath(newNode.getPath());
                            }

                            // allow for expand tree
                            if (expandNodeList != null) {
                                // currentWHRegID equals the row's registry ID here, because the
                                // parent match required it.
                                for (int i=0; i<expandNodeList.size(); i++) {
                                    TreeNodes oldNode = (TreeNodes)expandNodeList.get(i);
                                    if (newItemFullID.equals(oldNode.getItemFullID()) &&
                                        oldNode.getWarehouseRegID() == currentWHRegID) {
                                            expandPaths.add(new TreePath(newNode.getPath()));
                                            expandNodeList.remove(i);
                                    }
                                }
                            }

                            // all done, break
                            break;

                         }
                     }
                 }
             }
        } else {
            // Reached only when the single row is the "No items contain search string" marker. The
            // root is renamed to the no-results label and becomes the selection.
            path = new TreePath(firstNode.getPath());
            firstNode.setName(RB.getStringResource("SearchTab.NoResults.Label.txt"));
        }

        // Each access row is read as registry ID in column 0 and access flag in column 1. An
        // environment whose row has "0.0" in column 1 is removed from the tree.
        if (!_isProcessLibrary) {
            // get the Environment Access List, then check items appearances in the
            // array returned, removing entries where the user doesn't have access
            // (the access column is "0.0")
            String[][] whEnvAccessList = null;
            try {
                whEnvAccessList = _gdwApp.GetEnvironmentAccessList();

                // Iterating a snapshot array lets envNodes shrink inside the loop without
                // disturbing the index.
                Object[]envIDArray = envNodes.toArray();
                for (int len = 0; len < envIDArray.length; len++) {
                    TreeNodes envNode = (TreeNodes)envIDArray[len];
                    double envNodeWHRegID = envNode.getWarehouseRegID();
                    // The double registry ID is truncated to an integer string, so 12.0 becomes
                    // "12" to compare with column 0.
                    int envNodeWHRegIDInt = new Double(envNodeWHRegID).intValue();
                    String envNodeWHRegIDString = new Integer(envNodeWHRegIDInt).toString();
                    for (int i=0; i < whEnvAccessList.length; i++) {
                        if (envNodeWHRegIDString.equals(whEnvAccessList[i][0]) && whEnvAccessList[i][1].equals("0.0")) {
                            // Removal goes to the model field, which works here because the model
                            // is not yet installed on the tree.
                            this.removeNodeFromParent(envNode);
                            envNodes.remove(envNode);
                            _logger.finest("no access to " +  whEnvAccessList[i][0]);
                        }
                    }
                }
            } catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
                // access could not be determined, so no environment is shown
                for (int k = 0; k < envNodes.size(); k++) {
                    this.removeNodeFromParent((TreeNodes)envNodes.get(k));
                }
                envNodes.clear();
            }

            // order the registered environments as given in the user preference
            try {
                // Reads the user's ordered list of environment names from the "General" preference
                // group.
                UserPreferences userPreferences = _genomicsApp.getPreferencesManagerInterface().getUserPreferences(_genomicsApp.getUserID());
                Preference envOrderListPref = userPreferences.getPreference("General", "Ordered List of Registered Warehouse Environments");
                Object[] preflist = envOrderListPref.getValues();
                // An empty first value means no ordering is set, and the tree keeps its
                // alphabetical order.
                if (!preflist[0].equals("")) {

                    int numEnvironments = envNodes.size();

                    // now retrieve the registered environments that are in the preference
                    // with the whole ordered list
                    int numOrderedPrefs = preflist.length;
                    ArrayList orderedEnvList = new ArrayList();

                    // The outer loop over preference names keeps their order. For preference [B,
                    // A] and environments A, B, C, the tree ends up C, B, A: listed environments
                    // are removed and appended to the root after the unlisted ones, which keep
                    // their alphabetical places.
                    for (int i=0; i< numOrderedPrefs; i++) {
                        for (int j=0; j<numEnvironments; j++) {
                            TreeNodes envNode = (TreeNodes)envNodes.get(j);
                            if (envNode.getName().equals(preflist[i])) {
                                orderedEnvList.add(envNode);
                                _logger.finest ("node being removed:" + envNode.getName());
                                removeNodeFromParent(envNode);
                            }
                        }
                    }

                    // now readd these new warehouse environments onto the tree

                    for (int k=0; k < orderedEnvList.size(); k++) {
                        TreeNodes envNode = (TreeNodes)orderedEnvList.get(k);
                        // addNode without an index appends at the end of the root's children.
                        _treeModel.addNode(envNode, firstNode);
                        _logger.finest("node being added back:" + envNode.getName());
                    }
                }
            } catch (Exception ex) {
                // A failure reading the preference leaves the environments in alphabetical order.
                ServerExceptionHandler.handleException(ex);
            }
        }

        // The model is installed only after filtering and reordering, so the tree first displays
        // it with those edits done.
        this.setModel(_treeModel);
        this.addMouseListener(new MouseTrigger(this));

        // allow for expand tree
        if (expandNodeList != null) {
            // Each collected path is made visible, scrolled to and expanded in list order.
            for (int i=0; i<expandPaths.size(); i++) {
                TreePath checkPath = (TreePath)expandPaths.get(i);
                makeVisible(checkPath);
                scrollPathToVisible(checkPath);
                expandPath(checkPath);
            }
        }

        // make sure tree scroller shows at top
        _treeSP.getVerticalScrollBar().setValue(0);

        // set & make the selected node visible
        this.makeVisible(path);
        // path stays null when no row matched the requested selection.
        this.setSelectionPath(path);
        scrollPathToVisible(path);
        // getTreeNode cannot take a null path, so the tracked node is only set when a selection
        // was found.
        if (path != null) {
            TreeNodes node = (TreeNodes)getTreeNode(path);
            _currentSelectedNode = node;
        }

        // make sure tree scroller shows from left side
        _treeSP.getHorizontalScrollBar().setValue(0);
    }

    public final JScrollPane getTreeScrollPane() {
        return _treeSP;
    }

    /**
     * Returns the node at the end of path, cast to DefaultMutableTreeNode. path must not be null.
     */
    DefaultMutableTreeNode getTreeNode(TreePath path)  {
        return (DefaultMutableTreeNode)(path.getLastPathComponent());
    }
  /**
   * Keeps _currentSelectedNode in step with selection changes from the keyboard, the mouse or
   * code.
   */
  private class RepositoryTreeSelectionListener implements TreeSelectionListener
  {
        public void valueChanged(TreeSelectionEvent e) {
            TreePath newPath = e.getNewLeadSelectionPath();
            // A null lead path, as when the selection is cleared, sets the current node to null.
            _currentSelectedNode = (newPath == null) ? null : (TreeNodes)getTreeNode(newPath);

            // showAlwaysMenuBar is called on every selection change while popups are enabled.
            if (!_popupDisabled)
                // show the menu bar if process popup is enabled
                GenomicsApp.showAlwaysMenuBar();
        }
  }

  /**
   * Static nested class holding an explicit tree reference, through which it reads and writes the
   * tree's private fields.
   */
  private static class MouseTrigger extends MouseAdapter
  {
        private final GTreeFull tree;

        private MouseTrigger(GTreeFull _tree) {
            tree = _tree;
        }

        public void mouseReleased(MouseEvent e)
        {
            // Only a release with exactly two clicks opens an item. A third click in the same
            // sequence takes the else branch like a single click.
            if (e.getClickCount() == 2) {
                if (!tree._popupDisabled) {
                    int x = e.getX();
                    int y = e.getY();
                    TreePath clickedPath = tree.getPathForLocation(x, y);
                    if (clickedPath != null) {
                        tree.setSelectionPath(clickedPath);
                        tree._currentSelectedNode = (TreeNodes)tree.getTreeNode(clickedPath);

                        String itemType = tree._currentSelectedNode.getWAType();
                        String objectCode = tree._currentSelectedNode.getObjectCode();

                        try {
                            // The access string from JCheckObjectAccess opens the item if it
                            // contains any of the letters R, E, D or C. Otherwise the double click
                            // only selects the node.
                            String access = tree._genomicsApp.JCheckObjectAccess(tree._currentSelectedNode.getWarehouseRegID(),
                            tree._currentSelectedNode.getItemFullID());
                            if (access.indexOf("R") > -1 || access.indexOf("E") > -1 ||
                                access.indexOf("D") > -1 || access.indexOf("C") > -1) {
                                // The object code picks the process dialog (analytical process or
                                // input engine). Failing that, the WAType picks the data view for
                                // WHINFOFL and WHDATTBL. Other types get nothing beyond the
                                // selection.
                                if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                                    boolean isAP = objectCode.equals("ANALYTICALPROCESS");
                                    String title = isAP ? RB.getStringResource("processMan.viewAPProc.txt") :
                                        RB.getStringResource("processMan.viewIEProc.txt");
                                    String helpName = isAP ? "window_editaprocess" :
                                        "window_editaninputengine";
                                    ViewEditProcessDialog _viewProcessDialog =
                                        new ViewEditProcessDialog(title, tree._currentSelectedNode, false,
                                        tree._genomicsApp, isAP, false, helpName);
                                    _viewProcessDialog.initDlg();
                                    tree._genomicsApp.getDesktopPane().add(_viewProcessDialog);
                                    _viewProcessDialog.setVisible(true);
                                } else if (itemType.equals("WHINFOFL") || itemType.equals("WHDATTBL")){
                                    ViewActionListener _viewActionListener = new ViewActionListener(tree._genomicsApp,
                                    tree._currentSelectedNode);
                                    _viewActionListener.clickHappened();
                                }
                            }
                        } catch (ObjectDeletedException ode) {
                            // The exception's first two mnemonics are resource keys and are
                            // replaced by their text. The whole array is then shown as the lines
                            // of the warning.
                            String[] message = ode.getMnemonics();
                            message[0] = RB.getStringResource(message[0]);
                            message[1] = RB.getStringResource(message[1]);
                            JOptionPane.showMessageDialog(tree._genomicsApp.getFrame(),
                                        message,
                                        RB.getStringResource("warningDialog.Title.txt"),
                                        JOptionPane.WARNING_MESSAGE);

                            // Rebuilds the full tree with an empty full ID and registry ID 0.0 as
                            // the selection, since the clicked object no longer exists.
                            tree._genomicsApp.makeFullTree("",0.0);
                        } catch (Exception ex) {
                            ServerExceptionHandler.handleException(ex);
                        }

                    }
                }
            } else {

                int x = e.getX();
                int y = e.getY();
                // Any release other than a double click lands here, including left single clicks.
                TreePath clickedPath = tree.getPathForLocation(x, y);

                if (clickedPath != null) {
                    // The popup is raised on the release of the right button (the platform popup
                    // trigger comes with the press on some systems). The clicked node is also
                    // selected before the menu opens.
                    if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))  {
                        tree.setSelectionPath(clickedPath);
                        tree._currentSelectedNode = (TreeNodes)tree.getTreeNode(clickedPath);
                        if (!tree._popupDisabled) {
                            boolean isSearchResultsTree = false;
                            // fills the popup menu for the selected node
                            new WHObjectProcessor(tree._genomicsApp,
                            tree._popup, tree._currentSelectedNode, isSearchResultsTree);
                            tree.maybeShowPopup(e);
                        }
                    } else {
                        // clear the selections since nothing is selected
                        if (tree.getSelectionCount() <= 0) {
                            // A left release that leaves nothing selected clears the tracked node.
                            tree._currentSelectedNode = null;
                        }

                    }
                }
            }
        }
  }

  /**
   * Shows the shared popup at the event position unless the application is still gathering full
   * results, in which case a warning dialog is shown instead. Any exception raised here is
   * discarded.
   */
  public void maybeShowPopup(MouseEvent e) {
        try {
            if (!_genomicsApp.isGettingFullResults()) {
                _popup.show(e.getComponent(), e.getX(), e.getY());
            } else {
                JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                            RB.getStringResource("GTreeFull.makeFullTreeHappening.txt"),
                            RB.getStringResource("warningDialog.Title.txt"),
                            JOptionPane.WARNING_MESSAGE);
            }
        } catch (Exception exc) {}
    }

    /**
     * May be null before anything is selected or after the selection is cleared.
     */
    public TreeNodes getCurrentSelectedNode() {
        return _currentSelectedNode;
    }

    /**
     * Counts rows passed to the constructor, not nodes in the tree.
     */
    public int getResultsSize() {
        return _resultsSize;
    }

    /**
     * Goes through the model field rather than getModel(), so the constructor can call it before
     * setModel installs the model.
     */
    public void removeNodeFromParent(TreeNodes delNode) {
        _treeModel.removeNodeFromParent(delNode);
    }
}
