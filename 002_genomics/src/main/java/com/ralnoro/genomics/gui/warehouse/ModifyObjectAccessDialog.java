/*
 * Shows a dialog that edits one user's or group's access rights on a warehouse tree node and saves
 * them through the warehouse application interface. The constructor builds the panels and the
 * check-box listeners, then initDlg fills in the node name and ticks boxes from the passed access
 * letters (C, E, R, D, N). The listeners keep five boolean flags in step with the boxes and enable
 * the OK button only while a list row is selected and at least one flag is set. onOK deletes the
 * existing access record, builds a new letter string from the boxes and writes a new record for
 * the user or group ID taken from the name.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ModifyObjectAccessDialog extends GDialog implements GuiConsts
{

    /**
     * Passed unchanged to the server delete call in onOK to pick the access record being replaced.
     */
    private double           _uniqueNum;

    /**
     * Letter code of the current rights, e.g. "RC"; initDlg ticks one box for each letter it
     * finds, whatever the order.
     */
    private String           _access  = "";

    private TreeNodes        _curNode;

    private JTextField       _nameTF;

    private DefaultListModel _listModel;

    private JList            _list;

    private JCheckBox        _create;

    private JCheckBox        _edit;

    private JCheckBox        _read;

    private JCheckBox        _delete;

    private JCheckBox        _none;

    /**
     * Read from the node in initDlg and used as the warehouse ID of the new record in onOK.
     */
    private double           _warehouseRegID;

    private JPanel           _fillerPanel;

    private JButton          _setAcc;

    /**
     * These five flags mirror the check boxes; the listeners update them and test them together to
     * decide whether OK is enabled.
     */
    private boolean          _createSelected = false;

    private boolean          _editSelected   = false;

    private boolean          _readSelected   = false;

    private boolean          _deleteSelected = false;

    private boolean          _noneSelected   = false;

    private ListSelectionModel _rowSM;

    private GenomicsApp      _genomicsApp;

    private GDWApplicationInterface _gdwApp = null;
    
    /**
     * _recordType is passed to both server calls in onOK; _name is the single list entry and must
     * hold the user or group ID in parentheses.
     */
    private String _recordType = "";
    private String _name = "";
    private String _userOrGroupID = "";



    /**
     * Constructor
     * 
     * @param curNode
     *            - Current node
     * @param genomicsApp
     *            - the caller
     */
    public ModifyObjectAccessDialog(TreeNodes curNode, String access,
        String recordType, String name, double uniqueNum, GenomicsApp genomicsApp)
    {
        super(RB.getStringResource("ModifyObjectAccessRights.title.txt"),
            true, genomicsApp, "window_modifyobjectaccessrights");

        _genomicsApp = genomicsApp;
        _gdwApp = _genomicsApp.getgdwApp();

        _access = access;
        _recordType = recordType;
        _name = name;
        _uniqueNum = uniqueNum;
        
        // the name carries the user or group ID in parentheses,
        // so extract that part of the name.
        _userOrGroupID = _name.substring(_name.indexOf("(")+1, _name.lastIndexOf(")"));

        JPanel topPanel = new JPanel();
        JPanel checkBoxPanel = new JPanel();
        JPanel midPanel = new JPanel();
        _fillerPanel = new JPanel();
        JPanel outerPanel = getMainPanel();
        
        // set border for the panels below
        Border blackline = BorderFactory.createLineBorder(Color.black);
        checkBoxPanel.setBorder(blackline);
        midPanel.setBorder(blackline);

        // name identification
        final JLabel nameLab = new JLabel(RB.getStringResource("ObjectName.txt"));
        _nameTF = new JTextField(23);
        _nameTF.setEditable(false);
        nameLab.setLabelFor(_nameTF);

        // Create JList
        _listModel = new DefaultListModel();

        _list = new JList(_listModel);

        // One size serves as both the list's minimum size and the scroll pane's preferred size,
        // 275 by 170 pixels.
        final Dimension dm = new Dimension(275, 170);

        _list.setMinimumSize(dm);

        _rowSM = _list.getSelectionModel();

        _rowSM.addListSelectionListener(new ListSelectionListener()
        {

            public void valueChanged(ListSelectionEvent e)
            {

                // Intermediate events are skipped so the button state is set once per finished
                // selection; a cleared selection (null) leaves the button as it was.
                if (e.getValueIsAdjusting())
                    return;

                final Object selObj = _list.getSelectedValue();

                if (selObj == null)
                    return;

                // enable set access rights button
                if (_createSelected || _editSelected || _readSelected
                    || _deleteSelected || _noneSelected)
                    _setAcc.setEnabled(true);
                else
                    _setAcc.setEnabled(false);
            }
        });

        // Reference to a scroll pane to handle up/down .
        final JScrollPane scrollPane = new JScrollPane(_list);
        // use size of listbox to determine scrollable area.
        scrollPane.setPreferredSize(dm);

        // sets up the check boxes.
        _create = new JCheckBox(RB.getStringResource("Create.txt"));

        _create.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                // Create implies Read: ticking it also ticks Read, which fires Read's listener and
                // sets _readSelected; unticking Create leaves Read as it is.
                if (_create.isSelected())
                {
                    _read.setSelected(true);
                    _createSelected = true;
                }
                else
                    _createSelected = false;

                // enable set access rights button
                _rowSM = _list.getSelectionModel();

                // A selected row enables OK first, then the next test turns it off again when no
                // flag is set, so OK ends up enabled only with both a row and a right.
                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true);

                if (!_createSelected && !_editSelected && !_readSelected
                    && !_deleteSelected && !_noneSelected)
                    _setAcc.setEnabled(false);
            }
        });

        // sets up the check boxes.
        _edit = new JCheckBox(RB.getStringResource("Edit.txt"));

        _edit.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                // Edit forces Read on in the same way as Create.
                if (_edit.isSelected())
                {
                    _read.setSelected(true);
                    _editSelected = true;
                }
                else
                    _editSelected = false;

                // enable set access rights button
                _rowSM = _list.getSelectionModel();

                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true);

                if (!_createSelected && !_editSelected && !_readSelected
                    && !_deleteSelected && !_noneSelected)
                    _setAcc.setEnabled(false);
            }
        });

        // sets up the check boxes.
        _read = new JCheckBox(RB.getStringResource("Read.txt"));

        _read.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                // Read records only its own state and forces no other box.
                if (_read.isSelected())
                    _readSelected = true;
                else
                    _readSelected = false;

                // enable set access rights button
                _rowSM = _list.getSelectionModel();

                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true);

                if (!_createSelected && !_editSelected && !_readSelected
                    && !_deleteSelected && !_noneSelected)
                    _setAcc.setEnabled(false);
            }
        });

        // sets up the check boxes.
        _delete = new JCheckBox(RB.getStringResource("Delete.txt"));

        _delete.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                // Delete also forces Read on, like Create and Edit.
                if (_delete.isSelected())
                {
                    _read.setSelected(true);
                    _deleteSelected = true;
                }
                else
                    _deleteSelected = false;

                // enable set access rights button
                _rowSM = _list.getSelectionModel();

                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true);

                if (!_createSelected && !_editSelected && !_readSelected
                    && !_deleteSelected && !_noneSelected)
                    _setAcc.setEnabled(false);
            }
        });

        _none = new JCheckBox(RB.getStringResource("None.txt"));

        _none.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                _rowSM = _list.getSelectionModel();

                if (!_rowSM.isSelectionEmpty())
                    _setAcc.setEnabled(true);

                // None disables the other four boxes but keeps their ticks; onOK ignores them
                // while None is selected, and unticking None re-enables them with their earlier
                // state.
                if (_none.isSelected())
                {
                    _create.setEnabled(false);
                    _edit.setEnabled(false);
                    _read.setEnabled(false);
                    _delete.setEnabled(false);
                    _noneSelected = true;
                }
                else
                {
                    _create.setEnabled(true);
                    _edit.setEnabled(true);
                    _read.setEnabled(true);
                    _delete.setEnabled(true);
                    _noneSelected = false;
                }

                if (!_createSelected && !_editSelected && !_readSelected
                    && !_deleteSelected && !_noneSelected)
                    _setAcc.setEnabled(false);
            }
        });

        // The OK button starts disabled and must be assigned before initDlg runs, because the
        // selections made there fire the listeners above, and each of them calls _setAcc.
        _setAcc = getOKButton();
        _setAcc.setEnabled(false);

        // Layout Managers
        final GridBagLayout gbl = new GridBagLayout();
        final GridBagLayout gblMid = new GridBagLayout();
        final GridBagLayout gblOuter = new GridBagLayout();
        final GridBagLayout gblCBs = new GridBagLayout();

        // assign layout managers to the panels.
        topPanel.setLayout(gbl);
        midPanel.setLayout(gblMid);
        checkBoxPanel.setLayout(new GridLayout(5, 1));
        outerPanel.setLayout(gblOuter);
        checkBoxPanel.setLayout(gblCBs);

        // a constraints variable used for all layout
        GridBagConstraints gbc = new GridBagConstraints();

        // Top Panel
        // add sets of elements to the Top Panel
        // Name: Label
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 0);
        gbl.setConstraints(nameLab, gbc);
        topPanel.add(nameLab);

        // Name: text field
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_nameTF, gbc);
        topPanel.add(_nameTF);

        // user or group list
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The list spans columns 0 and 1 of midPanel, and the check-box panel sits beside it in
        // column 2.
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 8, 8);
        gblMid.setConstraints(scrollPane, gbc);
        midPanel.add(scrollPane);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gblCBs.setConstraints(_create, gbc);
        checkBoxPanel.add(_create);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_edit, gbc);
        checkBoxPanel.add(_edit);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_read, gbc);
        checkBoxPanel.add(_read);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 0, 12);
        gblCBs.setConstraints(_delete, gbc);
        checkBoxPanel.add(_delete);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(3, 12, 8, 12);
        gblCBs.setConstraints(_none, gbc);
        checkBoxPanel.add(_none);

        // add the Check Boxes to the Mid Panel
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(10, 12, 8, 12);
        gblMid.setConstraints(checkBoxPanel, gbc);
        midPanel.add(checkBoxPanel);

        // the Mid Panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 8);
        gbl.setConstraints(midPanel, gbc);
        topPanel.add(midPanel);

        // top panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblOuter.setConstraints(topPanel, gbc);
        outerPanel.add(topPanel);

        // filling an area
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The filler takes all spare width and height through its weights and BOTH fill, which
        // keeps topPanel at the top left of the dialog.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblOuter.setConstraints(_fillerPanel, gbc);
        outerPanel.add(_fillerPanel);

        // Show current object
        initDlg(curNode);
    }



    /*
     * Control initialization.
     */
    private void initDlg(TreeNodes curNode)
    {

        _curNode = curNode;
        _warehouseRegID = _curNode.getWarehouseRegID();

        // set default values
        _nameTF.setText(_curNode.getName());

        try
        {
            // All boxes and flags are cleared first; an empty _access then leaves them clear, so
            // OK stays disabled until a box is ticked.
            _create.setSelected(false);
            _edit.setSelected(false);
            _read.setSelected(false);
            _delete.setSelected(false);
            _none.setSelected(false);
            _createSelected = false;
            _editSelected = false;
            _readSelected = false;
            _deleteSelected = false;
            _noneSelected = false;
        }
        catch (Exception ex)
        {
            ServerExceptionHandler.handleException(ex);
        }

        // display the desired user or group
        _listModel.clear();
        // The list holds only the given user or group and selects it, which meets the row
        // condition of the OK-enabling tests.
        _listModel.addElement(_name);
        _list.setSelectedValue(_name, true);

        if (!_access.equals(""))
        {
            // Letters are tested in the order C, E, R, D, N, and the R test can undo the Read tick
            // forced by Create, Edit or Delete: for "C", Create is ticked, its listener ticks
            // Read, and the R branch then unticks it, leaving Create alone.
            if (_access.indexOf("C") > -1)
            {
                _create.setSelected(true);
                _createSelected = true;
            }
            else
            {
                _create.setSelected(false);
                _createSelected = false;
            }

            if (_access.indexOf("E") > -1)
            {
                _edit.setSelected(true);
                _editSelected = true;
            }
            else
            {
                _edit.setSelected(false);
                _editSelected = false;
            }

            if (_access.indexOf("R") > -1)
            {
                _read.setSelected(true);
                _readSelected = true;
            }
            else
            {
                _read.setSelected(false);
                _readSelected = false;
            }

            if (_access.indexOf("D") > -1)
            {
                _delete.setSelected(true);
                _deleteSelected = true;
            }
            else
            {
                _delete.setSelected(false);
                _deleteSelected = false;
            }

            // N disables the other boxes through its listener, so with "NR" Read stays ticked but
            // greyed out.
            if (_access.indexOf("N") > -1)
            {
                _none.setSelected(true);
                _noneSelected = true;
            }
            else
            {
                _none.setSelected(false);
                _noneSelected = false;
            }
        }

    }



    /**
     * The ok button handler.
     */
    protected void onOK()
    {

        try
        {
            // The old record is removed first, keyed by the node IDs, the record type and
            // _uniqueNum; a failure here is only reported, and the new record is still written.
            _gdwApp.Security_DeleteItemAccessRecord(
                    _curNode.getWarehouseRegID(), _curNode.getOriginalID(),
                    _recordType, _uniqueNum);
        }
        catch (Exception ex)
        {
            ServerExceptionHandler.handleException(ex);
        }

        // The string starts as one space so each format call has a prefix; letters are appended in
        // the order R, C, E, D and the trim below drops the space, e.g. Read and Edit give " RE"
        // and then "RE".
        String access = " ";
        // for the value of the MessageFormat
        Object[] args = { access, access };

        // None overrides any other ticks and yields just "N".
        if (_none.isSelected())
            access = "N";
        else
        {
            if (_read.isSelected())
            {
                args[0] = access;
                args[1] = "R";
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_create.isSelected())
            {
                args[0] = access;
                args[1] = "C";
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_edit.isSelected())
            {
                args[0] = access;
                args[1] = "E";
                access = MessageFormat.format("{0}{1}", args);
            }

            if (_delete.isSelected())
            {
                args[0] = access;
                args[1] = "D";
                access = MessageFormat.format("{0}{1}", args);
            }
        }

        // With nothing ticked the result is the empty string.
        access = access.trim();

        // add access right to database
        try
        {
            String originalID = _curNode.getOriginalID();
            // An empty original ID falls back to the node's full ID for the write only; the delete
            // above always used getOriginalID().
            if (originalID.equals("")) 
                originalID = _curNode.getItemFullID();
                
            _gdwApp.Security_WriteItemAccessRecord(
                _warehouseRegID, 
                originalID, 
                _recordType, 
                access, 
                _userOrGroupID);

            JOptionPane.showMessageDialog(_fillerPanel,
                RB.getStringResource("addnewObjAccDlg.successfulModify.txt"),
                RB.getStringResource("messageDialog.Title.txt"),
                JOptionPane.DEFAULT_OPTION);

            // Clearing the current object access full ID and calling super.onOK() happen only
            // after the write and the message succeed; on a failure the handler reports the error
            // and neither step runs.
            _genomicsApp.setCurrentObjectAccessFullID("");

            super.onOK();
        }
        catch (Exception ex)
        {
            ServerExceptionHandler.handleException(ex);
        }
    }
}
