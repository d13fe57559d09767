/*
 * Collects the name, description, contact, type, keywords and extended attributes of a new
 * warehouse folder, then creates it through the GDWApplicationInterface taken from the
 * GenomicsApp. The constructor builds and lays out the widgets, and initDlg then fills the contact
 * and type lists from the server. Choosing a type looks up its object code, asks the server
 * whether that code has extended attributes, and enables or disables the attributes button to
 * match. onOK validates the input, builds metadata rows, and either adds a single folder or
 * creates a results folder with two subfolders, then rebuilds the tree. The type listener, the
 * button listener and onOK share _folderCode, _extAttrDialog, _xAttrsFolderCode and _keywords, and
 * getNodeJustCreated reports the outcome.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.ProjectAndFolderIDs;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewFolderDlg extends GDialog implements GuiConsts
{
    private JTextField _folderNameTF;
    private JTextField _descTF;
    private JComboBox  _contact;
    private JComboBox  _folderTypes;
    private JButton    _keywordButton;
    private JButton    _extAttrButton;

    /**
     * _warehouseRegID, _parentID and _wHFullID are copied from the node the dialog was opened on
     * and do not change afterwards; the server calls in onOK use them to place the new folder.
     */
    private double _warehouseRegID;
    /**
     * Keyword text sent with the new folder; it starts empty and changes only when the keyword
     * dialog returns OK.
     */
    private String _keywords;
    private String _wHFullID;
    private String _parentID;
    /**
     * Full ID of the folder made by the last onOK. It is cleared at the start of each attempt, set
     * to ERROR when the server call throws, and read by getNodeJustCreated.
     */
    private String _newItemFullID;
    /**
     * Object type code of the selected type, looked up from _objectTypesArray by display name, or
     * fixed to APRESULTSFOLD for a results folder.
     */
    private String _folderCode;

    /**
     * Folder code that _extAttrDialog was built for; comparing it with _folderCode tells whether
     * the attributes entered still belong to the selected type.
     */
    private String _xAttrsFolderCode;
    /**
     * User rows from the server; only column 1, the name shown in the contact list, is read here.
     */
    private String[][] _personArray;
    /**
     * Object type rows from the server: column 0 is the code and column 1 the display name shown
     * in the type list.
     */
    private String[][] _objectTypesArray;

    /**
     * Fills the space below the fields and also serves as the parent component for this dialog's
     * message boxes.
     */
    private JPanel _fillerPanel;

    /**
     * Refers to this dialog, so onOK and the button listener set the cursor on it through this
     * field.
     */
    private NewFolderDlg _nfd;

    /**
     * Stays null until the extended attributes button is first used. It is set back to null after
     * a save, on cancel, and when the type changes away from the one it was built for.
     */
    private ExtendedAttribDlg _extAttrDialog = null;
    /**
     * Kind of folder asked for by the caller; initDlg maps an empty value and FILE_FOLDER to FOLD
     * before using it to query the server for types.
     */
    private String            _folderType    = "";
    private GDWApplicationInterface _gdwApp        = null;
    private GenomicsApp       _genomicsApp   = null;

    public NewFolderDlg(TreeNodes curNode, GenomicsApp genomicsApp, String folderType)
    {
        // Only widgets and layout are set up here; all server data is loaded by initDlg at the end
        // of the constructor.
        super(RB.getStringResource("NewFolder.Title.txt"), true,
              genomicsApp,"window_newfolder");

        _keywords = "";
        _folderCode = "";

        _xAttrsFolderCode = "";
        _genomicsApp = genomicsApp;
        _gdwApp        = _genomicsApp.getgdwApp();

        _folderType = folderType;

        // define the panels
        JPanel topPanel = new JPanel();
        _fillerPanel  = new JPanel();
        JPanel extPanel = getMainPanel();

        _nfd = this;

        // folder name
        JLabel folNameLab = new JLabel(RB.getStringResource("NewFolder.FolderName.txt"));
        _folderNameTF = new JTextField(20);
        LimitedDocument ld1 = new LimitedDocument(60);
        _folderNameTF.setDocument(ld1);
        folNameLab.setLabelFor(_folderNameTF);
        // end of folder name


        // description
        JLabel    descLab = new JLabel(RB.getStringResource("NewProject.Description.txt"));
        _descTF = new JTextField(39);
        LimitedDocument ld2 = new LimitedDocument(80);
        _descTF.setDocument(ld2);
        descLab.setLabelFor(_descTF);
        // end of description



        _warehouseRegID = curNode.getWarehouseRegID();
        _parentID = curNode.getItemFullID();
        _wHFullID = curNode.getWarehouseFullID();


        // contact
        JLabel    contactLab     = new JLabel(RB.getStringResource("NewProject.Contact.txt"));
        _contact     = new JComboBox();
        _contact.setPreferredSize(new Dimension(200,20));
        _contact.setMaximumRowCount(5);
        ImageHandler.getImageIcon("next.gif");
        contactLab.setLabelFor(_contact);
        // end of contact


        // Folder Type
        JLabel folTypeLab = new JLabel(RB.getStringResource("NewFolder.FolderType.txt"));
        _folderTypes = new JComboBox();
        _folderTypes.setPreferredSize(new Dimension(200, 20));
        folTypeLab.setLabelFor(_folderTypes);

        // add an action listener to the combo box
        _folderTypes.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    JComboBox cb = (JComboBox)e.getSource();
                    Object selectedObj = cb.getSelectedItem();
                    if (selectedObj == null)
                        return;
                    
                    String strSel = (String)selectedObj;
                    // In the results folder path initDlg adds a label before any types are loaded,
                    // so the array is still null and the listener stops here.
                    if ( (_objectTypesArray == null) )
                        return;

                    // get the objecttypecode
                    for(int ii = 0; ii < _objectTypesArray.length; ii++)
                        {
                            if (_objectTypesArray[ii][1].equalsIgnoreCase(strSel))
                                {
                                    _folderCode = _objectTypesArray[ii][0];
                                    break;
                                }
                        }

                    // If the server call throws, the error is reported and objectHasExtAttrs stays
                    // false, so the button below ends up disabled.
                    boolean objectHasExtAttrs = false;
                    if (_folderCode.equals(""))
                        {
                            objectHasExtAttrs = false;
                        }
                    else
                        {
                            try
                                {
                                    objectHasExtAttrs =_gdwApp.PMR_ObjectTypeHasXAttrs(_folderCode);
                                }
                            catch (Exception ex)
                                {
                                    ServerExceptionHandler.handleException(ex);
                                }
                        }//end else

                    // enable/disable extended attributes button
                    if ( (strSel.equals("")) ||
                         (!objectHasExtAttrs) )
                        {
                            _extAttrButton.setEnabled(false);
                        }
                    else
                        {
                            _extAttrButton.setEnabled(true);
                        }

                    // did they change the object type?
                    if (_extAttrDialog != null)
                        {
                            String[][] tempArray = _extAttrDialog.getAttribArray();
                            if (tempArray != null)
                                {
                                    // did we set the attrs for the new type?
                                    if (_folderCode.equals(_xAttrsFolderCode))
                                        {
                                            // yes we did
                                            // all okay here
                                        }
                                    else
                                        {
                                            // reset the _extAttrDialog to null
                                            // warn user
                                            String[] message = new String[2];
                                            message[0] = RB.getStringResource("folder.extAttribCleared.txt");
                                            message[1] = RB.getStringResource("folder.extAttribCleared.part2.txt");
                                            JOptionPane.showMessageDialog(_fillerPanel, message,
                                                                          RB.getStringResource("warningDialog.Title.txt"),
                                                                          JOptionPane.WARNING_MESSAGE);

                                            _extAttrDialog = null;
                                        }
                                }
                        }

                }
            }
                                       );

        // end of folder type



        // keyword button
        ImageIcon keywordIcon = ImageHandler.getImageIcon("access.gif");
        _keywordButton = new JButton(RB.getStringResource("Keywords.txt"), keywordIcon);
        _keywordButton.setFont(new Font(" ",Font.PLAIN, 10));
        _keywordButton.addActionListener(new myButtonListener());
        // end of keyword button


        // extended attributes button
        ImageIcon extAttrIcon    = ImageHandler.getImageIcon("sasindex.gif");
        _extAttrButton = new JButton(RB.getStringResource("ExtendedAttributes.txt"),
                                     extAttrIcon);

        _extAttrButton.addActionListener(new myButtonListener());
        _extAttrButton.setFont(new Font(" ",Font.PLAIN, 10));
        // end of extended attributes button


        // add layout manager to the topPanel
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt    = new GridBagLayout();


        topPanel.setLayout(gbl);
        extPanel.setLayout(gblExt);


        // folder name

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6,12,0,0);
        gbl.setConstraints(folNameLab, gbc);
        topPanel.add(folNameLab);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_folderNameTF, gbc);
        topPanel.add(_folderNameTF);
        // end of folder name




        //// folder type
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6,12,0,0);
        gbl.setConstraints(folTypeLab, gbc);
        topPanel.add(folTypeLab);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_folderTypes, gbc);
        topPanel.add(_folderTypes);



        //// end of folder type


        //// description
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6,12,0,0);
        gbl.setConstraints(descLab, gbc);
        topPanel.add(descLab);


        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        // The description field spans columns 0 to 2, so it runs under both the name and the type
        // fields.
        gbc.weightx = 1.0;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_descTF, gbc);
        topPanel.add(_descTF);

        //// end description





        // contact
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6,12,0,0);
        gbl.setConstraints(contactLab, gbc);
        topPanel.add(contactLab);


            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 5;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0,12,0,0);
            gbl.setConstraints(_contact, gbc);
            topPanel.add(_contact);
        /// end of contact



        ///// extended attributes
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 5;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,12,0,0);
        gbl.setConstraints(_extAttrButton, gbc);
        topPanel.add(_extAttrButton);

        /// end of extended attributes



        ///// keyword button
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 6;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(6,12,0,0);
            gbl.setConstraints(_keywordButton, gbc);
            topPanel.add(_keywordButton);
        //// end of keyword button



        //// put this panel on the top of the frame
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);

        //// filler panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblExt.setConstraints(_fillerPanel, gbc);
        extPanel.add(_fillerPanel);

        //// end filler panel

        
 
    // initialize
    initDlg();

    }      // End of class constructor


    /**
     * Resets the fields and fills the contact and type lists. For example, with FILE_FOLDER,
     * isFileFolder becomes true, _folderType becomes FOLD, the FOLD types are loaded, File Folder
     * is preselected and the type list is locked.
     */
    private void initDlg()
    {
        // initialize screen

        boolean isFileFolder = false;
        // isolate the if statement for behaviour branching
        if (_folderType.equals("FILE_FOLDER"))
            {
                // This has to be worked out before _folderType is rewritten to FOLD below;
                // otherwise the file folder case could no longer be detected.
                isFileFolder = true;
            }

        // folder name text field
        _folderNameTF.setText("");

        //description
        _descTF.setText("");

        // contacts combo box
        _contact.removeAllItems();
        // The empty first entry lets the user leave the contact unset; onOK then skips the contact
        // ID lookup and the owner and admin rows.
        _contact.addItem("");


        // Any value from the caller other than empty or FILE_FOLDER goes unchanged into the server
        // query; those two become FOLD.
        if ( (!_folderType.equals("")) && (!_folderType.equals("FILE_FOLDER")) )
            {
            }
        else
            {
                _folderType = "FOLD";
            }



        // A results folder has one fixed type. Its code is set here, the list shows only its label
        // and is disabled, the attributes button starts enabled, and the type query below is
        // skipped.
        if (_folderType.equals("APRESULTSFOLD"))
            {
                _folderCode = "APRESULTSFOLD";

                _folderTypes.addItem(RB.getStringResource("NewFolder.resultsFolder.txt")); 
                _folderTypes.setEnabled(false);

                _extAttrButton.setEnabled(true);
            }

        try
            {
                // Each returned user is offered as a contact by the name in column 1; onOK turns
                // the chosen name back into an ID with a separate server call.
                _personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
                for(int kk = 0; kk < _personArray.length; kk++)
                    {
                        _contact.addItem(_personArray[kk][1]);
                    }


                if (!_folderCode.equals("APRESULTSFOLD"))
                    {

            // folder type combo box
            _folderTypes.removeAllItems();
            // The empty first entry stands for no type chosen, which onOK rejects.
            _folderTypes.addItem("");

            // get folder types from server
            _objectTypesArray = _gdwApp.PMR_JGetObjectTypes(_folderType);
            for(int kk = 0; kk < _objectTypesArray.length; kk++)
                {
                    _folderTypes.addItem(_objectTypesArray[kk][1]); // display names
                }

                        // are we drilling into a file folder?
                        if (isFileFolder)
                            {
                                // Selecting File Folder fires the listener, which sets _folderCode
                                // from the matching row. If no entry reads File Folder, the
                                // selection does not change and _folderCode stays empty.
                                _folderTypes.setSelectedItem("File Folder");
                                _folderTypes.setEnabled(false);

                            }
                        else
                            { //it is not file folder
                        _folderTypes.setSelectedIndex(0);

                            }



                        // This runs after the selections above, so the button ends up disabled
                        // here even if the listener has just enabled it.
                        _extAttrButton.setEnabled(false);


                    } // end if resultsfolder


            }
        catch (Exception ex)
            {
                // A failure in either server call is reported, and the lists keep the entries
                // added before it.
                ServerExceptionHandler.handleException(ex);
            }

    }  // end of initDlg

    /**
     * Checks the name first and then the type, showing an error and focusing the first missing
     * field; in both cases the dialog stays open. Otherwise it creates the folder on the server,
     * and only after success calls the base onOK.
     */
    protected void onOK()
    {

        // Cleared first so that a failed attempt leaves no ID from an earlier one.
        _newItemFullID = "";
        String folderName = _folderNameTF.getText().trim();
        String desc = _descTF.getText().trim();
        if (desc.equals(""))
            desc = " ";  // description is mandatory

        String contact = (String)_contact.getSelectedItem();
        // A null selection is treated like the empty entry.
        String folderType = (String)_folderTypes.getSelectedItem();
        folderType = (folderType == null) ? "" : folderType.trim();
        if (folderName.equals(""))
            {
                JOptionPane.showMessageDialog(_fillerPanel,
                                              RB.getStringResource("nameReqFolder.txt"),
                                              RB.getStringResource("errorDialog.Title.txt"),
                                              JOptionPane.ERROR_MESSAGE);
                _folderNameTF.requestFocus();
            }
        else
            {
                if (folderType.equals(""))
                    {
                        JOptionPane.showMessageDialog(_fillerPanel,
                                                      RB.getStringResource("folderTypeReqFolder.txt"),
                                                      RB.getStringResource("errorDialog.Title.txt"),
                                                      JOptionPane.ERROR_MESSAGE);
                        _folderTypes.requestFocus();
                    }
                else
                    {
                        // The hourglass set here is put back to the default cursor on every exit
                        // from the try: after a cancelled confirm, after success, and in both
                        // catch blocks.
                        _nfd.setCursor(_genomicsApp.getHourglassCursor());
                        _genomicsApp.setHourglassCursor();

                        String  contactID             = "";
                        try
                            {
                                // The contact name is turned into an ID only when one was chosen;
                                // an empty contactID later leaves out the owner and admin rows.
                                if (!contact.equals(""))
                                    contactID = _gdwApp.WAMetaExtract_GetContactID(_warehouseRegID,contact);

                                // firstLevel is the part of the parent ID before the first dot;
                                // for a parent A.B.C it is A.
                                String firstLevel = _parentID.substring(0, _parentID.indexOf("."));
                                // These server queries all use _folderCode, the code of the
                                // selected type, not the display text read from the list.
                                String strActualFolderType = _gdwApp.PMR_GetFolderType(_folderCode);

                                boolean objectHasExtAttrs = _gdwApp.PMR_ObjectTypeHasXAttrs(_folderCode);
                                String fourLevelObjIcon   = _gdwApp.WAMetaExtract_GetObjectIcon(_folderCode);

                                String lMetaValue = "";
                                // For example, firstLevel A with type IFOL gives A.WHGRPINF, and
                                // with DFOL gives A.WHGRPDAT; any other type leaves the value
                                // empty.
                                if (strActualFolderType.equals("IFOL"))
                                    {
                                        lMetaValue = MessageFormat.format("{0}{1}{2}",
                                                                          new Object[] {firstLevel,".","WHGRPINF"});
                                    }
                                else if (strActualFolderType.equals("DFOL"))
                                    {
                                        lMetaValue = MessageFormat.format("{0}{1}{2}",
                                                                          new Object[] {firstLevel,".","WHGRPDAT"});
                                    }

                                String[][] extAttrArray = null;
                                // Attributes are read only for types the server says have them;
                                // otherwise extAttrArray stays null and no L_EXT rows are added.
                                if (objectHasExtAttrs)
                                    {
                                        if (_extAttrDialog != null)
                                            {
                                                extAttrArray = _extAttrDialog.getAttribArray();
                                            }

                                        if (_extAttrDialog == null)
                                            {
                                                // have them confirm whether they want to set an initial value
                                                String[] message = new String[2];
                                                message[0] = RB.getStringResource("noExtAttrSetYet.txt");
                                                message[1] = RB.getStringResource("noExtAttrSetYet.part2.txt");
                                                int n = JOptionPane.showConfirmDialog
                                                    (_fillerPanel, message,
                                                     RB.getStringResource("warningDialog.Title.txt"),
                                                     JOptionPane.OK_CANCEL_OPTION,
                                                     JOptionPane.INFORMATION_MESSAGE);

                                                // Only the Cancel answer stops the save and restores
                                                // the cursor; OK, or any other result of the confirm
                                                // box, goes on to save without attributes.
                                                if (n == JOptionPane.CANCEL_OPTION)
                                                    {
                                                        _nfd.setCursor(_genomicsApp.getDefaultCursor());
                                                        _genomicsApp.setDefaultCursor();
                                                        return;
                                                    }
                                            } // _extAttrDialog == null
                                    } //end if ObjectCodeHasExtAttr

                                int metaArrayLen = -999;
                                int ii;
                                int index;
                                int arrayLen = -999;
                                // arrayLen is the number of attribute rows to add, and is zero
                                // when there is no dialog or it gave back no array.
                                if ((_extAttrDialog != null) && (extAttrArray != null))
                                    {
                                        arrayLen = extAttrArray.length;
                                    }
                                else
                                    {
                                        arrayLen = 0;
                                    }

                                // The array has six fixed rows, two more for owner and admin when
                                // there is a contact ID, and one per attribute. For example, a
                                // contact with 3 attributes gives 8 + 3 = 11 rows with L_EXT at
                                // indexes 8 to 10, and no contact with 2 attributes gives 8 rows
                                // with L_EXT at 6 and 7.
                                if (contactID.equals(""))
                                    metaArrayLen =  6 + arrayLen;
                                else
                                    metaArrayLen = 8 + arrayLen;


                                // Each row holds three strings: a category such as L_META, a key
                                // such as NAME, and the value.
                                String[][]aMeta = new String[metaArrayLen][3];

                                aMeta[0][0]="L_GROUP";
                                aMeta[0][1]="ID";
                                aMeta[0][2]= _parentID;
                                aMeta[1][0]="L_META";
                                aMeta[1][1]="ID";
                                aMeta[1][2]=lMetaValue;
                                aMeta[2][0]="L_META";
                                aMeta[2][1]="NAME";
                                aMeta[2][2]=folderName;
                                aMeta[3][0]="L_META";
                                aMeta[3][1]="DESC";
                                aMeta[3][2]= desc;
                                aMeta[4][0]="ITEMTYPE";
                                aMeta[4][1]=" ";
                                aMeta[4][2]=_folderCode;

                                aMeta[5][0]="L_META";
                                aMeta[5][1]="ICON";
                                aMeta[5][2]=fourLevelObjIcon;

                                // index points to the next free row, so the optional owner and
                                // admin pair and the attribute rows follow the six fixed rows with
                                // no gaps.
                                index = 6;
                                if (!contactID.equals(""))
                                    {
                                        aMeta[index][0]="L_OWNER";
                                        aMeta[index][1]="ID";
                                        aMeta[index][2]=contactID;
                                        index++;
                                        aMeta[index][0]="L_ADMIN";
                                        aMeta[index][1]="ID";
                                        aMeta[index][2]=contactID;
                                        index++;
                                    }

                                // A nonzero arrayLen means extAttrArray is non-null, so the loop
                                // can read it directly.
                                if ((_extAttrDialog != null) && (arrayLen != 0))
                                    {
                                        // update the aMeta
                                        for(ii = 0; ii < extAttrArray.length; ii++)
                                            {
                                                aMeta[index][0]="L_EXT";
                                                aMeta[index][1]=extAttrArray[ii][0];
                                                aMeta[index][2]=extAttrArray[ii][1];
                                                index++;
                                            }
                                    }


                                // A results folder is made in one call together with an info
                                // subfolder and a data subfolder. Their names and descriptions
                                // come from resources, their types and icons are fixed here, and
                                // the new project ID that is returned becomes the new item's ID.
                                if (_folderCode.equals("APRESULTSFOLD"))
                                    {
                                        // results folders get an info subfolder and a data subfolder
                                        String folderIcon = fourLevelObjIcon;
                                        String folderDesc = desc;
                                        String subFolder1Name = RB.getStringResource("results.infoFolderName.txt");
                                        String subFolder1Desc = RB.getStringResource("results.infoFolderDesc.txt");
                                        String subFolder1Type = "FILE_FOLDER";
                                        String subFolder1Icon = "SASHELP.I0404.INFOMART.IMAGE";
                                        String subFolder2Name = RB.getStringResource("results.dataFolderName.txt");
                                        String subFolder2Desc = RB.getStringResource("results.dataFolderDesc.txt");
                                        String subFolder2Type = "DATA_FOLDER";
                                        String subFolder2Icon = "SASHELP.I0404.DMCOLL.IMAGE";
                                        ProjectAndFolderIDs projectAndFolderIDs = 
                                            _gdwApp.makeFolderAndSubFolders(folderName, folderDesc, _folderCode, folderIcon, 
                                                                            contactID, _parentID, _warehouseRegID, _wHFullID,
                                                                            subFolder1Name, subFolder1Desc, subFolder1Type, 
                                                                            subFolder1Icon,  subFolder2Name,  subFolder2Desc, 
                                                                            subFolder2Type,  subFolder2Icon, extAttrArray, 
                                                                            _keywords );
                                        _newItemFullID = projectAndFolderIDs.getNewProjectID();
                                };

                                    // Every other folder code is added as a single folder from the
                                    // aMeta rows and the keywords.
                                    if (!_folderCode.equals("APRESULTSFOLD"))
                                        _newItemFullID = _gdwApp.WAMetaExtract_JAddFolder(_warehouseRegID, _wHFullID, aMeta, _keywords, true);
                                    
                                JOptionPane.showMessageDialog(_fillerPanel,
                                                              RB.getStringResource("AddNewFolder.success.txt"),
                                                              RB.getStringResource("messageDialog.Title.txt"),
                                                              JOptionPane.INFORMATION_MESSAGE);
                                // The tree is rebuilt around the new item; then the attribute
                                // dialog is dropped and the base onOK is called.
                                _genomicsApp.makeFullTree(_newItemFullID, _warehouseRegID);

                                _extAttrDialog = null;

                                _nfd.setCursor(_genomicsApp.getDefaultCursor());
                                _genomicsApp.setDefaultCursor();
                                super.onOK();

                            } // end of try
                        catch (ParentDoesNotExistException ex)
                            {
                                // The first three slots of the exception's array hold resource
                                // keys, and each is replaced by its text to form the three lines
                                // of the warning.
                                String[] message = ex.getMnemonics();
                                message[0] = RB.getStringResource(message[0]);
                                message[1] = RB.getStringResource(message[1]);
                                message[2] = RB.getStringResource(message[2]);
                                JOptionPane.showMessageDialog(_genomicsApp.getFrame(), message,
                                                              RB.getStringResource("warningDialog.Title.txt"),
                                                              JOptionPane.WARNING_MESSAGE);
                                // After the parent is reported missing, the whole tree is rebuilt
                                // with an empty ID and 0.0, and the dialog stays open.
                                _genomicsApp.makeFullTree("", 0.0);
                                // do not close this window
                                _newItemFullID = "ERROR";
                                _nfd.setCursor(_genomicsApp.getDefaultCursor());
                                _genomicsApp.setDefaultCursor();
                            } // end of catching my exception

                        catch (Exception ex)
                            {
                                // Any other failure goes to the shared handler; the dialog stays
                                // open and _newItemFullID is set to ERROR.
                                ServerExceptionHandler.handleException(ex);
                                _newItemFullID = "ERROR";
                                _nfd.setCursor(_genomicsApp.getDefaultCursor());
                                _genomicsApp.setDefaultCursor();
                            } // end of catching server exception


                    } // end of else there is a folder type
            } // end of else there is a folder name


    } // end of onOK


    /**
     * Builds a new node from the stored item ID, _warehouseRegID and folder code instead of
     * returning a node from the tree. The ID is ERROR after a failed save and null if onOK has
     * never run.
     */
    public final TreeNodes getNodeJustCreated()
    {
        TreeNodes newNode = new TreeNodes();
        newNode.setItemFullID(_newItemFullID);
        newNode.setWarehouseRegID(_warehouseRegID);
        newNode.setObjectCode(_folderCode);
        return newNode;
    }


    /**
     * Discards any attributes entered before the dialog is cancelled.
     */
    protected void onCancel()
    {
        _extAttrDialog = null;
        super.onCancel();
    }

    /**
     * One listener class serves both buttons, which it tells apart by the event source.
     */
    private class myButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {

            if (e.getSource() == _keywordButton)
                {
                    // The current keywords are passed in, so the keyword dialog starts from them.
                    AddKeyWordsDlg keywordDialog =
                        new AddKeyWordsDlg(RB.getStringResource("Keywords.txt"), _genomicsApp,
                                           _keywords, null, false);
                    keywordDialog.setVisible(true);
                    // Only a return value of OK replaces the stored keywords. Any other result
                    // keeps the earlier ones.
                    if (keywordDialog.getReturnValue() == GuiFrameworkConsts.OK)
                        {
                            _keywords = keywordDialog.getKeyWords();
                        }
                }
            else
                {
                    if (e.getSource() == _extAttrButton)
                        {
                            String folderType = (String)_folderTypes.getSelectedItem();
                            // With no type chosen there is no object code to build attributes for,
                            // so a warning is shown instead.
                            if (folderType == null || folderType.equals(""))
                                {

                                    String[] message = new String[2];
                                    message[0] = RB.getStringResource("folder.cantSetAttr.txt");
                                    message[1] = RB.getStringResource("folder.cantSetAttr.part2.txt");
                                    JOptionPane.showMessageDialog(_fillerPanel, message,
                                                                  RB.getStringResource("warningDialog.Title.txt"),
                                                                  JOptionPane.WARNING_MESSAGE);
                                }
                            else
                                {
                                    // The existing attribute dialog, with its entered values, is
                                    // reused while the code is unchanged. A new one is built when
                                    // none exists or the type has changed, and _xAttrsFolderCode
                                    // records the code it was built for.
                                    if ((_extAttrDialog == null) || (!_folderCode.equals(_xAttrsFolderCode)) )
                                        {
                                            _nfd.setCursor(_genomicsApp.getHourglassCursor());
                                            _genomicsApp.setHourglassCursor();

                                            _extAttrDialog =
                                                new ExtendedAttribDlg(_folderCode,
                                                                      false, null, _genomicsApp);
                                            _xAttrsFolderCode = _folderCode;
                                            _nfd.setCursor(_genomicsApp.getDefaultCursor());
                                            _genomicsApp.setDefaultCursor();
                                        }

                                    _extAttrDialog.setVisible(true);

                                }

                            }
                }
        
        } // end of actionPerformed

    } // end of listener class



} // end of NewFolderDlg
