/*
 * Fills a menu or popup component with the actions allowed for the selected repository tree node.
 * The constructor does all the work and the object keeps only the application reference. It clears
 * the component, builds one item per action and wires a listener to each. For nodes whose WAType
 * is not NONE, it asks the application for the node's access letters and the user's admin status.
 * Those answers become permission flags, and a branch on object code, then WAType, picks the items
 * to add, with a shorter list for search-results trees. Refresh goes last when the component is a
 * JMenu.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.analysis.DeleteProcessActionListener;
import com.ralnoro.genomics.gui.analysis.ViewEditProcessActionListener;
import com.ralnoro.genomics.gui.app.AlwaysMenuBar;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Creates the menu items for the nodes of the tree
 * based on the type -- folder, data warehouse,
 * projects, bimd, file, etc.
 *
 */
public class WHObjectProcessor implements GuiConsts
{
    /**
     * Icons are instance fields, so they are loaded when each processor is created and are ready
     * before the constructor body builds the items; items without an icon use the blank image.
     */
    private ImageIcon blankGif = ImageHandler.getImageIcon("blank.gif");
    private ImageIcon viewicon = ImageHandler.getImageIcon("quikview.gif");
    private ImageIcon deleteicon = ImageHandler.getImageIcon("delete2.gif");
    private ImageIcon accessicon = ImageHandler.getImageIcon("access2.gif");
    private ImageIcon historyicon = ImageHandler.getImageIcon("journal.gif");
    private ImageIcon projecticon = ImageHandler.getImageIcon("detgrp.gif");
    private ImageIcon treeviewicon = ImageHandler.getImageIcon("treeview.gif");

    /**
     * Only the application reference is kept; the component, node and tree flag are used during
     * construction and not stored.
     */
    private GenomicsApp _genomicsApp = null;

    /**
     * Constructor
     * @param genomicsApp
     */
    public WHObjectProcessor( GenomicsApp genomicsApp,
                              JComponent component,
                              TreeNodes currentSelectedNode,
                              boolean isSearchResultsTree )
    {

        _genomicsApp = genomicsApp;

        // construct button set
        JMenuItem _view = new JMenuItem(RB.getStringResource("viewLabel.txt"), viewicon);
        JMenuItem _properties = new JMenuItem(RB.getStringResource("propertiesLabel.txt"), blankGif);
        JMenuItem _versions = new JMenuItem(RB.getStringResource("versionsLabel.txt"), blankGif);
        JMenuItem _access = new JMenuItem(RB.getStringResource("accessLabel.txt"), accessicon);
        JMenuItem _showhistory = new JMenuItem(RB.getStringResource("showHistoryLabel.txt"), historyicon);
        JMenuItem _delete = new JMenuItem(RB.getStringResource("deleteLabel.txt"), deleteicon);
        JMenuItem _newFolder = new JMenuItem(RB.getStringResource("newFolderLabel.txt"), blankGif);
        JMenuItem _newProject = new JMenuItem(RB.getStringResource("newProjectLabel.txt"), projecticon);
        JMenuItem _refresh = new JMenuItem(RB.getStringResource("refreshRepository.txt"), blankGif);
        JMenuItem _rename = new JMenuItem(RB.getStringResource("popupMenu.rename.txt"), blankGif);
        JMenuItem _findInTree = new JMenuItem(RB.getStringResource("popupmenu.FindInTree.txt"), treeviewicon);
        JMenuItem _dataSetUpload = new JMenuItem(RB.getStringResource("datasetupload.Title.txt"), blankGif);
        JMenuItem _fileUpload = new JMenuItem(RB.getStringResource("fileupload.Title.txt"), blankGif);
        JMenuItem _saveas = new JMenuItem(RB.getStringResource("saveAsLabel.txt"), blankGif);

        // This stays empty when the WAType is NONE or the access lookup fails. With an empty
        // string every R, E, D and C check below is false, so only admin status can enable gated
        // items.
        String access = "";
        // Clears the previous node's entries first, so reusing one component across selections
        // does not pile up items.
        component.removeAll();

        // add action listeners to each button

        // refresh button
        RefreshActionListener _refreshActionListener = new RefreshActionListener(_genomicsApp);
        _refresh.addActionListener(_refreshActionListener);

        // With no node selected, the only item that can end up in the component is Refresh, and
        // only for a JMenu.
        if (currentSelectedNode != null) {
            String WAType = currentSelectedNode.getWAType();
            String objectCode = currentSelectedNode.getObjectCode();
            boolean isAdmin = false;

            // Server lookups happen only for typed nodes; NONE nodes still get listeners below but
            // no items.
            if (!WAType.equals("NONE")) {
                double WarehouseRegID = currentSelectedNode.getWarehouseRegID();
                String itemFullID = currentSelectedNode.getItemFullID();
                try {
                    // get leaf Access
                    access = _genomicsApp.JCheckObjectAccess(WarehouseRegID, itemFullID);

                    //determine if User is sysadm in RDM
                    isAdmin = _genomicsApp.checkIfUserIsAdmin();

                } catch (ObjectDeletedException ode) {
                    // The mnemonics are resource keys, and the first two are replaced in place by
                    // their texts, so the array must have at least two entries. After the warning
                    // the whole tree is rebuilt, and the menu below is still built with the empty
                    // access string.
                    String[] message = ode.getMnemonics();
                    message[0] = RB.getStringResource(message[0]);
                    message[1] = RB.getStringResource(message[1]);
                    JOptionPane.showMessageDialog(_genomicsApp.getFrame(), message,
                            RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
                    _genomicsApp.makeFullTree("", 0.0);
                } catch (Exception ex) {
                    // Other failures go to the shared handler; construction continues with
                    // whatever access and admin values were obtained before the error.
                    ServerExceptionHandler.handleException(ex);
                }
            }

            // add action listeners to buttons

            // object access action listener
            ObjectAccessActionListener _objectAccessActionListener = new ObjectAccessActionListener(_genomicsApp, currentSelectedNode);
            _access.addActionListener(_objectAccessActionListener);

            // delete action listener
            DeleteActionListener _deleteActionListener = new DeleteActionListener(_genomicsApp, currentSelectedNode);
            _delete.addActionListener(_deleteActionListener);

            // new folder action listener
            NewFolderActionListener _newFolderActionListener = new NewFolderActionListener(_genomicsApp, currentSelectedNode);
            _newFolder.addActionListener(_newFolderActionListener);

            // new project action listener
            NewProjectActionListener _newProjectActionListener = new NewProjectActionListener(_genomicsApp, currentSelectedNode);
            _newProject.addActionListener(_newProjectActionListener);

            // new object history action listener
            ObjectHistoryActionListener _objectHistoryActionListener = new ObjectHistoryActionListener(_genomicsApp, currentSelectedNode);
            _showhistory.addActionListener(_objectHistoryActionListener);

            //properties action listener
            PropertiesActionListener _propertiesActionListener = new PropertiesActionListener(_genomicsApp, currentSelectedNode, access);
            // Properties is the only listener built with the access string fetched above.
            _properties.addActionListener(_propertiesActionListener);

            //rename action listener
            RenameObjectActionListener _renameActionListener = new RenameObjectActionListener(_genomicsApp, currentSelectedNode);
            _rename.addActionListener(_renameActionListener);

            //versions action listener
            VersionsActionListener _versionsActionListener = new VersionsActionListener(_genomicsApp, currentSelectedNode);
            _versions.addActionListener(_versionsActionListener);

            //view action listener
            ViewActionListener _viewActionListener = new ViewActionListener(_genomicsApp, currentSelectedNode);
            _view.addActionListener(_viewActionListener);

            //find in tree listener
            FindInTreeActionListener _findInTreeListener = new FindInTreeActionListener(_genomicsApp, currentSelectedNode);
            _findInTree.addActionListener(_findInTreeListener);

            //upload File Action Listener
            UploadFileActionListener _fileUploadActionListener = new UploadFileActionListener(_genomicsApp, false, currentSelectedNode);
            // One listener class serves both uploads, with false for plain files and true for data
            // sets.
            _fileUpload.addActionListener(_fileUploadActionListener);

            //upload DataSet Action Listener
            UploadFileActionListener _datasetUploadActionListener = new UploadFileActionListener(_genomicsApp, true, currentSelectedNode);
            _dataSetUpload.addActionListener(_datasetUploadActionListener);

            //Save As Action Listener
            SaveAsActionListener _saveAsActionListener = new SaveAsActionListener(_genomicsApp, currentSelectedNode);
            _saveas.addActionListener(_saveAsActionListener);

            // end of button set construction

            if (!WAType.equals("NONE")) {
                // begin menu item setting by type

                // access level access booleans
                boolean hasReadAccess = (access.indexOf("R") > -1);
                boolean hasEditAccess = (access.indexOf("E") > -1);
                boolean hasDeleteAccess = (access.indexOf("D") > -1);
                boolean hasCreateAccess = (access.indexOf("C") > -1);

                // enum access booleans
                boolean hasAddProcessAccess = hasCreateAccess || isAdmin;
                boolean hasCopyProcessAccess = hasReadAccess || hasEditAccess || hasDeleteAccess || hasCreateAccess || isAdmin;
                boolean hasDeleteProcessAccess = hasDeleteAccess || isAdmin;
                // C alone gates creation and upload, E gates rename, and any of R, E, D or C
                // grants view, properties and history. Admin status grants each of these.
                boolean hasNewFolderAccess = hasCreateAccess || isAdmin;
                boolean hasNewProjectAccess = hasCreateAccess || isAdmin;
                boolean hasObjectHistoryAccess = hasCreateAccess || hasEditAccess || hasDeleteAccess || hasReadAccess || isAdmin;
                boolean hasObjectAccessAccess = hasCreateAccess || hasEditAccess || isAdmin;
                boolean hasPropertiesAccess = hasCreateAccess || hasEditAccess || hasDeleteAccess || hasReadAccess || isAdmin;
                boolean hasViewAccess = hasCreateAccess || hasEditAccess || hasDeleteAccess || hasReadAccess || isAdmin;
                boolean hasRenameAccess = hasEditAccess || isAdmin;
                boolean hasUploadAccess = hasCreateAccess || isAdmin;
                // Together with the security administration right, this gates the Access item in
                // every typed branch except processes, which check only that right.
                boolean hasCEorIsAdmin = hasCreateAccess || hasEditAccess || isAdmin;

                AlwaysMenuBar alwaysMenuBar = _genomicsApp.getAlwaysMenuBar();
                boolean hasSecurityAdministrationAccess = false;
                boolean hasVersionAccess = false;
                String resDataFolderName = RB.getStringResource("results.dataFolderName.txt");
                String resFileFolderName = RB.getStringResource("results.infoFolderName.txt");

                // Without a menu bar both rights stay false, so Access and Versions are never
                // offered.
                if (alwaysMenuBar != null) {
                    hasSecurityAdministrationAccess = alwaysMenuBar.hasSecurityAdministrationAccess();
                    hasVersionAccess = alwaysMenuBar.hasVersionAccess();
                }

                // including FindInTree for search results trees
                if (isSearchResultsTree) {
                    component.add(_findInTree);
                }

                // displaying different options for all ap/ie types
                // then based on WA types
                if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
                    // Tells the process listeners which kind they handle: true for
                    // ANALYTICALPROCESS and false for INPUTENGINE.
                    boolean isAP = false;
                    if (objectCode.equals("ANALYTICALPROCESS")) {
                        isAP = true;
                    } else if (objectCode.equals("INPUTENGINE")) {
                        isAP = false;
                    }
                    DeleteProcessActionListener deleteProcessActionListener =
                            new DeleteProcessActionListener(_genomicsApp, isAP, currentSelectedNode);

                    ViewEditProcessActionListener viewProcessActionListener =
                            new ViewEditProcessActionListener(_genomicsApp, false, currentSelectedNode, isAP, false);

                    // In a normal tree the generic View and Delete listeners are swapped for the
                    // process-specific ones, so a click runs only the process action. Delete is
                    // shown only when the access string contains D.
                    if (!isSearchResultsTree) {
                        _view.removeActionListener(_viewActionListener);
                        _view.addActionListener(viewProcessActionListener);
                        if (hasViewAccess)
                            component.add(_view);
                        _delete.removeActionListener(_deleteActionListener);
                        _delete.addActionListener(deleteProcessActionListener);
                        if (hasDeleteAccess)
                            component.add(_delete);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                        if (hasRenameAccess)
                            component.add(_rename);
                        if (hasSecurityAdministrationAccess)
                            component.add(_access);
                        if (hasVersionAccess)
                            component.add(_versions);
                        if (hasObjectHistoryAccess)
                            component.add(_showhistory);
                    } else { // this is a search results tree
                        if (hasPropertiesAccess)
                            component.add(_properties);

                    }
                } else if (WAType.equals("WHGRPINF")) { // info folder was selected
                    if (!isSearchResultsTree) { // for real folders. default behavior.
                        if (hasDeleteAccess)
                            component.add(_delete);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                        if (hasRenameAccess) {
                            // Rename is withheld when the folder's name equals the localized
                            // results info folder name, so that default folder keeps its name;
                            // other info folders can be renamed with E or admin.
                            String name = currentSelectedNode.getName();
                            if (!name.equals(resFileFolderName)) {
                                component.add(_rename);
                            }
                        }
                        if (hasUploadAccess)
                            component.add(_fileUpload);
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                    } else { // for search results tree
                        if (hasPropertiesAccess)
                            component.add(_properties);
                    }
                } else if (WAType.equals("WHGRPDAT") || WAType.equals("WHGRPODD")) { // data or output data folder was selected
                    if (!isSearchResultsTree) { // for real folders
                        if (hasDeleteAccess)
                            component.add(_delete);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                        if (hasRenameAccess) {
                            String name = currentSelectedNode.getName();
                            if (!name.equals(resDataFolderName)) {
                                component.add(_rename);
                            }
                        }
                        if (hasUploadAccess)
                            component.add(_dataSetUpload);
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                        if (hasNewFolderAccess)
                            component.add(_newFolder);
                    } else { // for search results tree
                        if (hasPropertiesAccess)
                            component.add(_properties);
                    }
                } else if (WAType.equals("WHSUBJCT")) { // subject
                    if (!isSearchResultsTree) { // for real objects
                        if (hasDeleteAccess)
                            component.add(_delete);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                        if (hasRenameAccess)
                            component.add(_rename);
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                        if (hasNewFolderAccess)
                            component.add(_newFolder);
                    } else { // for search result trees
                        if (hasPropertiesAccess)
                            component.add(_properties);
                    }
                } else if (WAType.equals("WHDW")) { // project
                    if (hasPropertiesAccess) // for real or search result objects
                        component.add(_properties);
                    if (!isSearchResultsTree) { // for real objects only
                        if (hasRenameAccess)
                            component.add(_rename);
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                        if (hasNewProjectAccess)
                            component.add(_newProject);
                    }
                } else if (WAType.equals("WHDWENV")) { // environment
                    if (hasPropertiesAccess) // for real or search result objects
                        component.add(_properties);
                    if (!isSearchResultsTree) { // for real objects only
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                    }
                } else if (WAType.equals("WHINFOFL") || WAType.equals("WHDATTBL")) {
                    // tbl or normal files
                    if (!isSearchResultsTree) { // for real objects only
                        if (hasViewAccess)
                            component.add(_view);
                        if (hasDeleteAccess)
                            component.add(_delete);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                        if (hasRenameAccess)
                            component.add(_rename);
                        if (hasCEorIsAdmin && hasSecurityAdministrationAccess)
                            component.add(_access);
                        if (hasVersionAccess)
                            component.add(_versions);
                        if (hasObjectHistoryAccess)
                            component.add(_showhistory);
                        if (hasReadAccess)
                            component.add(_saveas);

                    } else { // for search tree result objects
                        // Search results for files offer View and Properties, with View using the
                        // generic view listener.
                        if (hasViewAccess)
                            component.add(_view);
                        if (hasPropertiesAccess)
                            component.add(_properties);
                    }

                } // end menu item setting
            }// end of WA type not NONE
        } // end of current selected node not null


        // installing the refresh button which always displays
        if (component instanceof JMenu) {
            JMenu menu = (JMenu) component;
            menu.addSeparator();
            menu.add(_refresh);
        }


    } // end of WHObjectProcessor constructor

} // end of WHObjectProcessor class
