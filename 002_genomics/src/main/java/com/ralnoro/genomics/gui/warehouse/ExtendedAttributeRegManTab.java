/*
 * Lets the user pick a warehouse object type and view, map, update or unmap the extended
 * attributes listed for it on the server. The constructor builds the widgets and listeners, then
 * calls initializeTab, which fills the combo through RefreshCombo and the list through RefreshList
 * for the selected type. Choosing a type in the combo reloads the list. Selecting a row enables
 * Map for a row with an empty label, and Update and Unmap otherwise. The buttons open a dialog or
 * a confirmation through myObjActionListener and then reload the list, so the list model, the
 * selection and the button states are shared by all these listeners.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <code>ExtendedAttributeRegManTab</code> defines the Extended Attribute Registration / Mapping Attributes tab
 * within the Warehouse Application management module. This tab manages the user-defined attributes used to
 * extend the currently defined set of system attributes assigned to an object definition in the Warehouse as
 * part of its associated metadata. This is accomplished by adding "new" (non-system) attributes to the list of
 * currently mapped attributes for a given warehouse object.<br />
 * Tab contents include:<br /><br />
 * -	Warehouse object definition combo box. The combo box contains a list of the set of warehouse data
 * object definitions defined in the warehouse system.<br />
 * -	User-defined attribute mappings list box. This list box contains the set of user-defined attributes
 * that have been mapped to the selected warehouse data object definition.<br />
 * -	The manage user-defined attributes buttons, including:<br />
 * 			-	Map Attributes button<br />
 * 			-	Update Attributes button<br />
 * 			-	Unmap Attributes button<br />
 */
public class ExtendedAttributeRegManTab extends JPanel implements GuiConsts {
    /**
     * Holds the ObjectTypeInfo items built by RefreshCombo; the combo's action listener and every
     * button handler read the selected item's object code from it.
     */
    private JComboBox _comboBox;
    private JButton _map;
    private JButton _update;
    private JButton _unmap;
    private JList _list;
    /**
     * Backs _list and holds MapObj rows; RefreshList clears and refills it.
     */
    private DefaultListModel _listModel;
    /**
     * Outer container added to this panel; it is also the parent component for the unmap
     * confirmation dialog.
     */
    private JPanel _extPanel;
    private GDWApplicationInterface _gdwApp = null;
    private GenomicsApp _genomicsApp = null;

    /**
     * Creates an instance of the <code>ExtendedAttributeRegManTab</code> pane.
     */
    public ExtendedAttributeRegManTab() {

        // The warehouse interface is taken from the application singleton once, here, and every
        // server call in this class goes through _gdwApp.
        _genomicsApp = GenomicsApp.getInstance();
        _gdwApp = _genomicsApp.getgdwApp();
        JPanel topPanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        JPanel fillerPanel = new JPanel();
        _extPanel = new JPanel();

        JLabel comboLab = new JLabel(RB.getStringResource("ObjectType.txt"));
        _comboBox = new JComboBox();
        comboLab.setLabelFor(_comboBox);
        // The listener refers to _list, which is created further down; the first items are added
        // only by initializeTab at the end of the constructor, after _list exists.
        _comboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JComboBox cb = (JComboBox) e.getSource();
                Object selectedObj = cb.getSelectedItem();
                // A null or " " selection empties the list instead of loading mappings; any other
                // item is cast to ObjectTypeInfo and its code drives RefreshList.
                if ((null != selectedObj) && !selectedObj.equals(" ")) {
                    ObjectTypeInfo objectTypeInfo = (ObjectTypeInfo) selectedObj;
                    RefreshList(objectTypeInfo.getObjectCode());
                } else {
                    ListModel lm = _list.getModel();
                    DefaultListModel dlm = (DefaultListModel) lm;
                    dlm.clear();
                }
            }
        });

        _listModel = new DefaultListModel();
        JLabel listBoxTitle = new JLabel(RB.getStringResource("ExtendedAttributeMappings.txt"));
        _list = new JList(_listModel);

        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // One size serves as the list's minimum and the scroll pane's preferred size, 300 by 220
        // pixels.
        Dimension dim = new Dimension(300, 220);
        _list.setMinimumSize(dim);
        listBoxTitle.setLabelFor(_list);
        // A monospaced font for the space-joined MapObj display strings.
        _list.setFont(new Font("Courier", Font.PLAIN, 12));
        JScrollPane scrollPane = new JScrollPane(_list);
        scrollPane.setPreferredSize(dim);
        ListSelectionModel rowSM = _list.getSelectionModel();
        // Selection drives the button states; the listener uses _map, _update and _unmap, which
        // are created below but before any row can be selected.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skipping adjusting events handles each selection once, after it settles.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    MapObj mapObj = (MapObj) _list.getSelectedValue();
                    String mapped = mapObj._attribLabel;

                    // An empty label means the variable is not yet mapped, so only Map applies; a
                    // row with a label can only be updated or unmapped. Example: a row built as
                    // ("V", "", "") enables only Map.
                    if (mapped.equalsIgnoreCase("")) {
                        _map.setEnabled(true);
                        _update.setEnabled(false);
                        _unmap.setEnabled(false);
                    } else {
                        _map.setEnabled(false);
                        _update.setEnabled(true);
                        _unmap.setEnabled(true);
                    }
                }

                // An empty selection, as after the list is cleared, leaves all three buttons
                // disabled.
                if (lsm.isSelectionEmpty()) {
                    _map.setEnabled(false);
                    _update.setEnabled(false);
                    _unmap.setEnabled(false);
                }
            }
        });

        // All buttons start disabled; each gets its own myObjActionListener, which tells them
        // apart by event source.
        _map = new JButton(RB.getStringResource("MapAttribute.txt"));
        _map.setEnabled(false);
        _map.addActionListener(new myObjActionListener());

        _update = new JButton(RB.getStringResource("UpdateAttribute.txt"));
        _update.addActionListener(new myObjActionListener());
        _update.setEnabled(false);

        _unmap = new JButton(RB.getStringResource("UnmapAttribute.txt"));
        _unmap.addActionListener(new myObjActionListener());
        _unmap.setEnabled(false);

        // Three nested GridBag panels: topPanel holds the label, combo, list title, list and
        // buttonPanel; _extPanel stacks topPanel over a filler; this panel holds _extPanel.
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblBut = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();
        GridBagLayout gblThis = new GridBagLayout();
        topPanel.setLayout(gbl);
        buttonPanel.setLayout(gblBut);
        _extPanel.setLayout(gblExt);

        this.setLayout(gblThis);

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 12, 0, 0);
        gbl.setConstraints(comboLab, gbc);
        topPanel.add(comboLab);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_comboBox, gbc);
        topPanel.add(_comboBox);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 12, 0, 0);
        gbl.setConstraints(listBoxTitle, gbc);
        topPanel.add(listBoxTitle);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 3;
        // The scroll pane covers columns 0 to 2 and rows 3 to 6, so buttonPanel, placed at column
        // 3, row 3, sits to the right of the top of the list.
        gbc.gridwidth = 3;
        gbc.gridheight = 4;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(2, 12, 0, 0);
        gbl.setConstraints(scrollPane, gbc);
        topPanel.add(scrollPane);

        gbc = new GridBagConstraints();

// Map, Update and Unmap Buttons

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 6, 0, 0);
        gblBut.setConstraints(_map, gbc);
        buttonPanel.add(_map);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6, 6, 0, 0);
        gblBut.setConstraints(_update, gbc);
        buttonPanel.add(_update);

        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(6, 6, 0, 0);
        gblBut.setConstraints(_unmap, gbc);
        buttonPanel.add(_unmap);

        gbc = new GridBagConstraints();

        gbc.gridx = 3;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(buttonPanel, gbc);
        topPanel.add(buttonPanel);

        gbc = new GridBagConstraints();

// Top Panel

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gblExt.setConstraints(topPanel, gbc);
        _extPanel.add(topPanel);

        gbc = new GridBagConstraints();

// Filler Panel

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // In GridBagConstraints 0 is the value of REMAINDER, so the filler spans the remaining
        // rows as well as the remaining columns.
        gbc.gridheight = 0;
        gblExt.setConstraints(fillerPanel, gbc);
        _extPanel.add(fillerPanel);

        gbc = new GridBagConstraints();

// ExtAttribute Panel

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblThis.setConstraints(_extPanel, gbc);
        this.add(_extPanel);

        // Runs last because initializeTab uses the list and all three buttons, which must exist by
        // now.
        initializeTab();
    }

    /**
     * Reloads the combo, empties the list and disables the buttons, then loads the mappings for
     * whatever item the combo now has selected.
     */
    public void initializeTab() {
        RefreshCombo();
        ListModel lm = _list.getModel();
        DefaultListModel dlm = (DefaultListModel) lm;
        dlm.clear();
        _map.setEnabled(false);
        _update.setEnabled(false);
        _unmap.setEnabled(false);

        Object selectedObj = _comboBox.getSelectedItem();
        ObjectTypeInfo objectTypeInfo = (ObjectTypeInfo) selectedObj;
        // The combo box is empty when no object types could be loaded
        if (objectTypeInfo != null) {
            RefreshList(objectTypeInfo.getObjectCode());
        }
    }


    /**
     * Replaces the combo items with the object types returned by the server, reading each row as
     * [code, name].
     */
    public void RefreshCombo() {
        try {
            // The server is queried before the old items are removed, so a failing call leaves the
            // previous items in place; the exception goes to ServerExceptionHandler and is not
            // rethrown.
            String[][] typeList = _gdwApp.PMR_JGetObjectTypes("");
            // Removing the items clears the selection, which can fire the combo's action listener;
            // on a null selection that listener empties the list.
            if (_comboBox.getItemCount() > 0) {
                _comboBox.removeAllItems();
            }
            int size = typeList.length;
            for (int ii = 0; ii < size; ii++) {
                String objectCode = typeList[ii][0];

                // An empty code marks the end of the list
                if (objectCode.length() == 0) {
                    break;
                }

                String objectName = typeList[ii][1];

                ObjectTypeInfo myObjectTypeInfo = new ObjectTypeInfo(objectCode, objectName);
                // The first item added to an empty combo becomes selected and fires the combo's
                // listener, which loads that type's mappings; initializeTab then loads them once
                // more.
                _comboBox.addItem(myObjectTypeInfo);
            }

        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }
    }

    /**
     * Rebuilds the list for one object type from server rows read as [variable name, type, label],
     * turning each row into a MapObj.
     */
    public void RefreshList(String objCode) {
        if (_listModel == null) {
            _listModel = new DefaultListModel();
        } else {
            _listModel.clear();
        }

        try {
            // If this call or a later row throws, the rows added so far stay listed, the buttons
            // are not reset here, and the exception goes to ServerExceptionHandler.
            String[][] mappingsList = _gdwApp.PMR_JGetExtAttrMapList(objCode);

            int size = mappingsList.length;
            for (int ii = 0; ii < size; ii++) {
                String extAttribVar = mappingsList[ii][0];
                // As in RefreshCombo, the first row with an empty variable name ends the list, and
                // rows after it are not shown.
                if (extAttribVar.length() == 0) {
                    break;
                }
                String attribType = mappingsList[ii][1];
                String attribLabel = mappingsList[ii][2];
                MapObj myMapObj = new MapObj(extAttribVar, attribType, attribLabel);

                _listModel.addElement(myMapObj);
            }
            // The reload leaves no row selected, so all buttons stay disabled until the user picks
            // a row.
            _map.setEnabled(false);
            _update.setEnabled(false);
            _unmap.setEnabled(false);

        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }
    }

    /**
     * One list row: the three strings from the server plus display text computed once in the
     * constructor and returned by toString, which JList uses to draw the row.
     */
    private class MapObj {
        String _attribVar;
        String _attribType;
        String _attribLabel;
        String _printable;

        public MapObj(String attribVar, String attribType, String attribLabel) {
            _attribVar = attribVar;
            _attribType = attribType;
            _attribLabel = attribLabel;
            // A blank type is replaced by a single space, so its position still takes one
            // character. Example: ("A", "", "L") shows "A   L", while ("A", "T", "L") shows "A T
            // L".
            if (_attribType.equalsIgnoreCase("")) {
                Object[] args = {_attribVar, " ", " ", " ", _attribLabel};
                _printable = MessageFormat.format("{0}{1}{2}{3}{4}", args);
            } else {
                Object[] args = {_attribVar, " ", _attribType, " ", _attribLabel};
                _printable = MessageFormat.format("{0}{1}{2}{3}{4}", args);
            }
        }

        public String toString() {
            return _printable;
        }
    }

    /**
     * Handles all three buttons: one instance is attached to each button, and the branch is picked
     * by comparing the event source with the button fields.
     */
    private class myObjActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // The buttons are enabled only while a row is selected, so index is expected to name a
            // valid row here.
            int index = _list.getSelectedIndex();

            if (e.getSource() == _map) {
                Object selectedObj = _comboBox.getSelectedItem();
                // Map also needs a selected object type; its code and the row's variable name
                // identify the mapping passed to the dialog.
                ObjectTypeInfo objectTypeInfo = (ObjectTypeInfo) selectedObj;
                String objectCode = objectTypeInfo.getObjectCode();
                MapObj mapObj = (MapObj) _listModel.elementAt(index);
                String xaVarname = mapObj._attribVar;

                // Map opens the dialog with an empty label and type and false; Update below passes
                // the current values and true. A return value of OK reloads the list; any other
                // value leaves it as is.
                MapEditExtAttributeDialog dlg = new MapEditExtAttributeDialog(RB.getStringResource("MapExtendedMetadataAttribute.txt"), objectCode, xaVarname, "", "", false, _genomicsApp);
                dlg.setVisible(true);
                if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
                    RefreshList(objectCode);
                }

            } else if (e.getSource() == _update) {
                Object selectedObj = _comboBox.getSelectedItem();
                ObjectTypeInfo objectTypeInfo = (ObjectTypeInfo) selectedObj;
                String objectCode = objectTypeInfo.getObjectCode();
                MapObj mapObj = (MapObj) _listModel.elementAt(index);
                String xaVarname = mapObj._attribVar;
                String type = mapObj._attribType;
                String attribLabel = mapObj._attribLabel;

                // The dialog takes the label before the type, the reverse of the order used by the
                // MapObj constructor.
                MapEditExtAttributeDialog dlg = new MapEditExtAttributeDialog(RB.getStringResource("UpdateExtendedMetadataAttribute.txt"), objectCode, xaVarname, attribLabel, type, true, _genomicsApp);
                dlg.setVisible(true);
                if (dlg.getReturnValue() == GuiFrameworkConsts.OK) {
                    RefreshList(objectCode);
                }

            } else if (e.getSource() == _unmap) {
                ObjectTypeInfo objectTypeInfo = (ObjectTypeInfo) _comboBox.getSelectedItem();
                String objectCode = objectTypeInfo.getObjectCode();
                Object tmpObj = _listModel.elementAt(index);
                MapObj mapObj = (MapObj) tmpObj;
                String xaVarname = mapObj._attribVar;
                // Unmapping asks for confirmation first; choosing Cancel or closing the dialog
                // changes nothing.
                int n = JOptionPane.showConfirmDialog(_extPanel,
                        RB.getStringResource("extAttribute.warnOnUnmap.txt"),
                        RB.getStringResource("messageDialog.Title.txt"),
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
                if (n == JOptionPane.OK_OPTION) {
                    // The row is removed from the model before the server delete; if the delete
                    // throws, RefreshList is skipped and the row stays out of view until the list
                    // is next reloaded.
                    _listModel.removeElement(tmpObj);
                    try {
                        // After a successful delete the list is reloaded, so it shows the mappings
                        // the server still holds.
                        _gdwApp.PMR_DeleteXAMap(objectCode, xaVarname);
                        RefreshList(objectCode);

                    } catch (Exception ex) {
                        ServerExceptionHandler.handleException(ex);
                    }

                }
            }
        }


    }

}
