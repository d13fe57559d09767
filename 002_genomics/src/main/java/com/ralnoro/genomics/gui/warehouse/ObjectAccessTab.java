/*
 * Shows the access records of one warehouse object and lets the user add, modify or delete them. A
 * non-null node passed to the constructor fixes the object and hides the tree; a null node builds
 * a tree of warehouse objects on the left, and the list follows the tree selection.
 * refreshAccessList fetches the records from the warehouse interface, hides ADMIN records from
 * other users, preselects the current user's record and sets which buttons are enabled.
 * ButtonListener checks the user's rights on the object before opening a dialog or deleting a
 * record, and reloads the list afterwards.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/************************************************************************************
@type  ObjectAccessTab
@name  ObjectAccessTab

@Description ObjectAccessTab is a panel that shows a list of object access records and
             their attributes.  Using the buttons, the records can be deleted, added or
             modified.

*************************************************************************************/

public class  ObjectAccessTab
extends       JPanel
implements    GuiConsts
{

  private JButton _addRecord;       //button for adding access record
  private JButton _modRecord;       //button for modifying access record
  private JButton _delRecord;       //button for deleting access record

  private GTreeFull _tree = null;                     //tree of warehouse objects to pick from
  private DefaultListModel _listModel;                //the list model to contain the access rights
  private JList _objAccList;                          //the list that will show the access rights
  /**
   * Used as the parent of the delete confirmation dialog, where a bare this would refer to the
   * inner listener.
   */
  private ObjectAccessTab _objAccTab;                 //pointer to this object
  private GenomicsApp _genomicsApp = null;            //a pointer to the genomics application
  private GDWApplicationInterface _gdwApp = null;     //interface to the warehouse application
  private TreeNodes _currentNode = null;              //selected node in a tree from the original application
  private JScrollPane _treeScrollPane = null;         //the scroll pane for the tree
  private JPanel _panelForTree = null;                //the panel that will contain tree

  /**
   * Shared by the list and tree scroll panes, so it must be set before refreshTree runs.
   */
  private Dimension _dm; //size of the list and tree scroll panes
  /**
   * Both user ID fields come from the same getUserID call; _currentUserID drives the ADMIN filter
   * and _userID drives the preselection in refreshAccessList.
   */
  private String _userID = "";
  private String _currentUserID = "";

  /**
   * A null currentNode selects tree mode; a non-null one works on that node alone and loads its
   * records before the constructor returns.
   */
  public ObjectAccessTab(TreeNodes currentNode) { // constructor

    _objAccTab = this;
    _genomicsApp = GenomicsApp.getInstance();
    _gdwApp = _genomicsApp.getgdwApp();
    _currentUserID = _genomicsApp.getUserID();
    _currentNode = currentNode;
    _userID = _genomicsApp.getUserID();

    JPanel leftPanel        = new JPanel(); //leftPanel
    JPanel rightPanel       = new JPanel(); //rightPanel
    JPanel fillerPanel      = new JPanel(); //filler for the bottom panel
    JPanel extPanel         = new JPanel(); //this extends the entire work area
    JPanel butPanel         = new JPanel(); //button panel

    JLabel objAccLabel      = new JLabel(RB.getStringResource("ObjectAccessRecords.txt")); // right panel label
    _listModel              = new DefaultListModel(); // initialize list model
    _objAccList             = new JList(_listModel); // initialize list with list model
    _dm                     = new Dimension(295,270); // set size for list and tree scroll panes
    JScrollPane objAccScrollPane            = new JScrollPane(_objAccList); //scroll pane containing the obj access list
    objAccScrollPane.setMinimumSize(_dm);
    objAccScrollPane.setPreferredSize(_dm);
    objAccLabel.setLabelFor(_objAccList);

    ListSelectionModel rowSM = _objAccList.getSelectionModel();
    // Enables modify and delete only while a row is selected. The buttons are created further
    // down, but the listener reads the fields only when it fires, after the list has rows.
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {

          // Skips the intermediate events sent while a mouse drag is still changing the selection.
          if (e.getValueIsAdjusting()) return;

          ListSelectionModel lsm = (ListSelectionModel)e.getSource();

          if (lsm.isSelectionEmpty()) {
            _modRecord.setEnabled(false);
            _delRecord.setEnabled(false);
          }
          else if (!lsm.isSelectionEmpty()) {
            _modRecord.setEnabled(true);
            _delRecord.setEnabled(true);
          }
      }
    });


   JLabel treeLabel  = new JLabel(RB.getStringResource("ObjectHierarchy.txt")); // Label for tree
   _panelForTree = new JPanel(); // panel which will contain the tree
   treeLabel.setLabelFor(_panelForTree);

   // In tree mode only; this relies on _dm and _panelForTree being set first, because refreshTree
   // sizes the scroll pane with _dm and clears _panelForTree.
   if (_currentNode == null) {
     refreshTree();
   }


   _addRecord       = new JButton(RB.getStringResource("AddRecord.txt")); // button for adding a record
   _addRecord.addActionListener(new ButtonListener());
   _modRecord       = new JButton(RB.getStringResource("ModifyRecord.txt")); // button for modifying an existing record in the list
   _modRecord.addActionListener(new ButtonListener());
   _delRecord       = new JButton(RB.getStringResource("DeleteRecord.txt")); // button for deleting an existing record from the list
   _delRecord.addActionListener(new ButtonListener());

   GridBagLayout    gblLeft            = new GridBagLayout(); //layout for the leftPanel
   GridBagLayout    gblRight           = new GridBagLayout(); //layout for the rightPanel
   GridBagLayout    gblExt             = new GridBagLayout(); //layout for the entire work panel
   GridBagLayout    gblThis            = new GridBagLayout();
   GridBagLayout    gblBut             = new GridBagLayout(); //layout for the button panel
   GridBagConstraints gbc;                                    //constraints used in layouts

   leftPanel.setLayout(gblLeft);
   rightPanel.setLayout(gblRight);
   extPanel.setLayout(gblExt);
   this.setLayout(gblThis);
   butPanel.setLayout(gblBut);

   // Only tree mode gets the tree label and tree in the left panel; otherwise leftPanel is never
   // added to the work area.
   if (_currentNode == null) {

     gbc = new GridBagConstraints();
     gbc.gridx       = 0;
     gbc.gridy       = 0;
     gbc.anchor      = GridBagConstraints.NORTHWEST;
     gbc.insets      = new Insets(12,12,0,0);
     gblLeft.setConstraints(treeLabel, gbc);
     leftPanel.add(treeLabel);

     gbc = new GridBagConstraints();
     gbc.gridx       = 0;
     gbc.gridy       = 1;
     gbc.anchor      = GridBagConstraints.NORTHWEST;
     // The negative top inset pulls the tree 4 pixels up toward its label.
     gbc.insets      = new Insets(-4,6,0,0);
     gblLeft.setConstraints(_panelForTree, gbc);
     leftPanel.add(_panelForTree);

   }   // if

   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 0;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(12,12,0,0);
   gblRight.setConstraints(objAccLabel, gbc);
   rightPanel.add(objAccLabel);

   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 1;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(0,12,0,12);
   gblRight.setConstraints(objAccScrollPane, gbc);
   rightPanel.add(objAccScrollPane);

   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 0;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(8,4,0,0);
   gblBut.setConstraints(_addRecord, gbc);
   butPanel.add(_addRecord);

   gbc = new GridBagConstraints();
   gbc.gridx       = 1;
   gbc.gridy       = 0;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(8,4,0,0);
   gblBut.setConstraints(_modRecord, gbc);
   butPanel.add(_modRecord);

   gbc = new GridBagConstraints();
   gbc.gridx       = 2;
   gbc.gridy       = 0;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(8,4,0,4);
   gblBut.setConstraints(_delRecord, gbc);
   butPanel.add(_delRecord);

   // Row 5 places the buttons under the list; the empty rows 2 to 4 take no space in
   // GridBagLayout.
   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 5;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.insets      = new Insets(8,4,0,0);
   gblRight.setConstraints(butPanel, gbc);
   rightPanel.add(butPanel);

   if (_currentNode == null) {

     gbc = new GridBagConstraints();
     gbc.gridx       = 0;
     gbc.gridy       = 0;
     gbc.anchor      = GridBagConstraints.NORTHWEST;
     gblExt.setConstraints(leftPanel, gbc);
     extPanel.add(leftPanel);
   }

   gbc = new GridBagConstraints();
   gbc.gridx       = 1;
   gbc.gridy       = 0;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gblExt.setConstraints(rightPanel, gbc);
   extPanel.add(rightPanel);

   // The filler takes all spare width and height, with gridwidth and gridheight 0 meaning
   // REMAINDER, so the left and right panels stay packed in the top-left corner.
   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 1;
   gbc.weightx     = 1.0;
   gbc.weighty     = 1.0;
   gbc.fill        = GridBagConstraints.BOTH;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gbc.gridwidth   = 0;
   gbc.gridheight  = 0;
   gblExt.setConstraints(fillerPanel, gbc);
   extPanel.add(fillerPanel);

   // The weights and BOTH fill let the work area stretch over the whole tab.
   gbc = new GridBagConstraints();
   gbc.gridx       = 0;
   gbc.gridy       = 0;
   gbc.weightx     = 1.0;
   gbc.weighty     = 1.0;
   gbc.fill        = GridBagConstraints.BOTH;
   gbc.anchor      = GridBagConstraints.NORTHWEST;
   gblThis.setConstraints(extPanel, gbc);
   this.add(extPanel);

   // In tree mode no node is selected at start, so all three buttons stay disabled until the tree
   // listener enables them.
   if (_currentNode == null) {
     _tree.clearSelection();
     _modRecord.setEnabled(false);
     _delRecord.setEnabled(false);
     _addRecord.setEnabled(false);
   }

   else {

     // Server errors are passed to the handler instead of escaping the constructor.
     try {
       refreshAccessList();
     }
     catch (Exception ex) {
       ServerExceptionHandler.handleException(ex);
     }
   }

  } // constructor



  //----------------------------------------------------------------------------------
  // Update the list box with the current object access records
  //----------------------------------------------------------------------------------

  public void refreshAccessList() throws Exception {

    // The wait cursor covers the server call; the finally block restores the default cursor even
    // when an exception propagates.
    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try {
    TreeNodes currentNode = null;

    // The fixed node takes priority over the tree selection; if neither gives a node, the list and
    // buttons are left as they are.
    if (_currentNode != null) {
      currentNode = _currentNode;
    }
    else {
      currentNode = (TreeNodes)_tree.getLastSelectedPathComponent();
    }

    if (currentNode != null) {
       double WarehouseRegID = currentNode.getWarehouseRegID();
       String originalID = currentNode.getOriginalID();

       // An empty original ID falls back to the item full ID as the key sent to the server.
       if (originalID.equals("")) {
          originalID = currentNode.getItemFullID();
       }

       // Each row holds the access string, the record type, the unique number as text, the display
       // string and a user ID, in columns 0 to 4.
       String[][] accessList = _gdwApp.Security_GetItemAccessList(WarehouseRegID, originalID);

       // Clearing the model also drops the old selection, so stale rows cannot stay selected.
       _listModel.clear();
       String value = "";
       String access = "";
       String userOrGroupName = "";
       listObject selectedObject = null;
       listObject currentObject = null;

       int size = accessList.length;
       for (int ii = 0;ii < size; ii++) {
          access = accessList[ii][0];

          // An empty access string ends the list; any rows after it are ignored.
          if ("".equals(access)) {
             break;
          }

          // Non-numeric text makes Double.valueOf throw, which aborts the refresh and reaches the
          // caller.
          double dUniqueNum = Double.valueOf(accessList[ii][2]).doubleValue();
          value = accessList[ii][3];
          // The name runs from character 7 up to and including the last ")". For a display string
          // whose last ")" is at index 20, substring(7, 21) takes characters 7 to 20; with no ")"
          // the end index becomes 0 and substring throws.
          userOrGroupName = value.substring(7, value.lastIndexOf(")") + 1);

          // records of the ADMIN user are shown only to ADMIN
          if ((userOrGroupName.indexOf("ADMIN") > -1) && !_currentUserID.equals("ADMIN")) {
                // The test is a substring match, so any name containing ADMIN is skipped for other
                // users.
                continue;
          }

          currentObject = new listObject(access, accessList[ii][1], dUniqueNum , userOrGroupName, value ,accessList[ii][4]);
          // Also a substring match; when several rows match, the last one added becomes the
          // selection.
          if (userOrGroupName.indexOf(_userID) > -1) {
              selectedObject = currentObject;
          }

          _listModel.addElement(currentObject);

    } // for ii

    // setSelectedValue compares with equals, which listObject does not override, so this finds the
    // very instance added above; true scrolls the row into view.
    if (selectedObject != null) {
        _objAccList.setSelectedValue(selectedObject, true);
        _modRecord.setEnabled(true);
        _delRecord.setEnabled(true);
    }
    else {
      // With no row for the current user nothing is selected, so modify and delete have no target
      // and are disabled.
      _modRecord.setEnabled(false);
      _delRecord.setEnabled(false);
    }
  } // if
    } finally {
    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  } // refreshAccessList

  //----------------------------------------------------------------------------------
  // Repopulate the tree to match the original application
  //----------------------------------------------------------------------------------

  private void refreshTree() {

    // The application's full search results are the source data for the tree.
    String[][] searchResults = _genomicsApp.getFullResults();

    // These defaults are passed when no node is fixed, which is always the case when the
    // constructor calls this method.
    String itemFullID = " "; //item full id
    double warehouseRegID = 0.0;

    if (_currentNode != null) {
      itemFullID = _currentNode.getItemFullID();
      warehouseRegID = _currentNode.getWarehouseRegID();
    }

    _tree = new GTreeFull(_genomicsApp, searchResults,itemFullID, warehouseRegID, true, null, false);
    // Selecting a node whose WAType is NONE disables add and empties the list; any other node
    // enables add and reloads the list; an empty selection only disables add and leaves the list
    // as it was.
    _tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {

        TreeNodes curNode = (TreeNodes)_tree.getLastSelectedPathComponent();
        if (curNode != null && !_tree.isSelectionEmpty()) {
            if (curNode.getWAType().equals("NONE")) {
               _addRecord.setEnabled(false);
               _listModel.clear();
            }
            else {
              _addRecord.setEnabled(true);
              try {
                 refreshAccessList();
              }
              catch (Exception ex) {
                ServerExceptionHandler.handleException(ex);
              }
            }
        }
        else {
          _addRecord.setEnabled(false);
        }

        // Whatever branch ran, an empty list leaves modify and delete with nothing to act on.
        if (_listModel.size() == 0) {
          _modRecord.setEnabled(false);
          _delRecord.setEnabled(false);

        }
      }
    });





    _treeScrollPane = new JScrollPane(_tree); // scroll pane for tree
    _treeScrollPane.setMinimumSize(_dm);
    _treeScrollPane.setPreferredSize(_dm);

    // removeAll drops any earlier tree scroll pane, so repeated calls never stack trees.
    _panelForTree.removeAll();
    _panelForTree.add(_treeScrollPane);

    // getGraphics returns null while the panel is not yet displayable, as during the constructor,
    // and the forced repaint is then skipped.
    Graphics gr = _panelForTree.getGraphics(); // get graphics
    if (gr != null) {
      _panelForTree.paintAll(gr); // cause tree panel to redraw itself
    }
  }

   //----------------------------------------------------------------------------------
   // Listen for button clicks
   //----------------------------------------------------------------------------------
   private class ButtonListener implements ActionListener {
      /**
       * Each button has its own ButtonListener; comparing the event source with the button fields
       * picks the action.
       */
      public void actionPerformed(ActionEvent e) {

        // check to see the status of current tree node
        TreeNodes currentNode = null;

        // Same node choice as refreshAccessList: the fixed node first, otherwise the tree
        // selection; with no node the click does nothing.
        if (_currentNode != null) {
           currentNode = _currentNode;
        }
        else {
           currentNode = (TreeNodes)_tree.getLastSelectedPathComponent();
        }

        if (currentNode == null) {
           return;
        }

        String access = "";
        _genomicsApp.getUserID();
        String itemFullID = currentNode.getItemFullID();
        double WarehouseRegID = currentNode.getWarehouseRegID();
        String originalID = currentNode.getOriginalID();
        boolean isAdmin =  _genomicsApp.checkIfUserIsAdmin();
        try {
           // The user may change access rights only if the returned access string contains C or E,
           // or the user is an admin; a string such as "R" from a non-admin leads only to the
           // warning.
           access = _genomicsApp.JCheckObjectAccess(WarehouseRegID, itemFullID);

           if (((access.indexOf("C") == -1) && (access.indexOf("E") == -1)) && !isAdmin) {

               // display an error message ...
               String[] message = new String[2];
               message[0] = RB.getStringResource("accessDeniedSetAccess.txt");
               message[1] = RB.getStringResource("accessDeniedSetAccess.part2.txt");

               JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                                      message,
                                      RB.getStringResource("warningDialog.Title.txt"),
                                      JOptionPane.WARNING_MESSAGE);
           }

           else if (e.getSource() == _addRecord ) {

              // popup a dialog for creating a new access record
              AddObjectAccessDialog dlg = new AddObjectAccessDialog(RB.getStringResource("AddObjectAccessRights.title.txt"), _genomicsApp);
              // The dialog is given the node so it can create the record for the same object.
              dlg.initDlg(currentNode);
              dlg.setVisible(true);

              // A return value of OK means the dialog changed a record, so the list is reloaded
              // only then.
              if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
                 // refresh the AL
                 refreshAccessList();
              }    // if

           }      // if add
           else if (e.getSource() == _modRecord ) {

              // need to get information about selected item
              listObject lObj = (listObject)_objAccList.getSelectedValue();
              // The dialog is seeded from the selected row's access, record type, name and unique
              // number.
              ModifyObjectAccessDialog dlg = new ModifyObjectAccessDialog(currentNode, lObj._access, lObj._recordType, lObj._name, lObj._uniqueNum, _genomicsApp);
              dlg.setVisible(true);
              if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
                 // refresh the AL
                 refreshAccessList();
              }
           }           // if (modify)
           else if (e.getSource() == _delRecord ) {
              // warn user about deleting ...

              int n = JOptionPane.showConfirmDialog( _objAccTab,
                    RB.getStringResource("accessrec.warnOnDelete.txt"),
                    RB.getStringResource("warningDialog.Title.txt"),
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE);

              // The record is deleted only after the user confirms with OK; Cancel or closing the
              // dialog leaves it in place.
              if (n == JOptionPane.OK_OPTION) {

                 // Get the entire record from listobject
                  listObject tmpListObj = (listObject)_objAccList.getSelectedValue();
                  // Record type and unique number, together with the node's registry and original
                  // IDs, identify the record to the server.
                  String recordType = tmpListObj._recordType;
                  double uniqueNum = tmpListObj._uniqueNum;

                 _gdwApp.Security_DeleteItemAccessRecord(WarehouseRegID, originalID , recordType, uniqueNum);

                 // refresh
                 refreshAccessList();
              }
           }          // del
        }             // try
        catch (ObjectDeletedException ode) {
           // getMnemonics returns resource keys; the first two are replaced in place with their
           // localized text before display.
           String[] message = ode.getMnemonics();
           message[0] = RB.getStringResource(message[0]);
           message[1] = RB.getStringResource(message[1]);

           JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                                  message,
                                  RB.getStringResource("warningDialog.Title.txt"),
                                  JOptionPane.WARNING_MESSAGE);
           // The object no longer exists, so its node is taken out of the tree; in single-node
           // mode there is no tree and nothing is removed.
           if (_tree != null) {
              _tree.removeNodeFromParent(currentNode);
           }

         }

        catch (Exception ex) {
           // Every other failure, including those from the dialogs or the refresh, goes to the
           // shared server exception handler.
           ServerExceptionHandler.handleException(ex);
        }

      } // actionperformed
    } // class

    /**
     * Holds one access record row; the fields are read by the modify and delete actions.
     */
    private class listObject {
        String _access;
        String _recordType;
        String _name;
        String _wholeRec;
        String _userID;
        double _uniqueNum;

        public listObject( String access,
                           String recordType,
                           double uniqueNum,
                           String name,
                           String wholeRec,
                           String userID) {

          _access = access;
          _recordType = recordType;
          _uniqueNum = uniqueNum;
          _name = name;
          _wholeRec = wholeRec;
          _userID = userID;
        }

        /**
         * The JList shows the server's full display string for each row.
         */
        public String toString() {
           return _wholeRec;
        }
    }

}
