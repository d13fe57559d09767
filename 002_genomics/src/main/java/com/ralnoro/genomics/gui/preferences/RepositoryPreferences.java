/*
 * Builds the general preferences tab, with a reorderable list of registered warehouse environments
 * and a prompt-on-close checkbox. The constructor reads two preferences from the "General" group
 * and the warehouse list from the warehouse application. It merges them so that the user's saved
 * order comes first and newly registered warehouses are added after it. Up and down buttons,
 * enabled only when exactly one row is selected, move an entry by one place.
 * getPreferencesToApply, called from the dialog's OK handling, writes the list order and the
 * checkbox back into the group, and rebuilds the application tree if the order changed.
 */
package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferenceGroup;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RepositoryPreferences extends JPanel implements PreferencesConsts {
    /**
     * Displayed order of warehouse names; the buttons reorder it and getPreferencesToApply saves
     * it.
     */
    private DefaultListModel _listModel;
    private GenomicsApp _genomicsApp = null;
    private GDWApplicationInterface _gdwApp = null;
    private JButton _upButton, _downButton;
    private JCheckBox _promptOnClose;
    private JList _regWHEnvironList;
    /**
     * Rows from PMR_JGetWarehouseList; only column 1, the name, is used. It is an empty array if
     * the fetch failed.
     */
    private String[][] _whArray;
    private UserPreferences _userPreferences;
    private PreferenceGroup _generalGroup;
    private Preference _envOrderListPref, _promptOnClosePref;
    /**
     * Snapshot of the list order at construction, compared with the model on apply to decide
     * whether the tree must be rebuilt.
     */
    private String[] _originalOrderedList = null;
    /**
     * Saved order from the preference; it stays null if reading failed, and null, empty or an
     * empty first entry all mean there is no saved order.
     */
    private Object[] _envOrderListObj;
    private boolean _promptOnCloseBool;

    public RepositoryPreferences(UserPreferences userPreferences) {

        _genomicsApp = GenomicsApp.getInstance();
        _gdwApp = _genomicsApp.getgdwApp();


        _userPreferences = userPreferences;
        // If any lookup throws, the error is reported and construction goes on with the fields not
        // yet assigned left null; a null saved order falls back to the plain warehouse list, and
        // the checkbox flag stays false.
        try {

            _generalGroup = _userPreferences.getPreferenceGroup("General");

            _envOrderListPref = _generalGroup.getPreference("Ordered List of Registered Warehouse Environments");
            _envOrderListObj = _envOrderListPref.getValues();
            _promptOnClosePref = _generalGroup.getPreference("Prompt for handling results tree items on close");

            Object promptOnCloseObj[] = _promptOnClosePref.getValues();
            // The checkbox preference keeps a single Boolean as its first value; a value of
            // another type makes the cast throw, and the catch below handles it.
            _promptOnCloseBool = ((Boolean) promptOnCloseObj[0]).booleanValue();


        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }

        JPanel topPanel = new JPanel();
        JPanel extPanel = new JPanel();

        _listModel = new DefaultListModel();
        JLabel regisWHLab = new JLabel(RB.getStringResource("generalPref.regisWHEnviron.txt"));


        _regWHEnvironList = new JList(_listModel);
        // Several rows can be selected, but the listener below enables moving only for a single
        // row.
        _regWHEnvironList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // One size is used both as the list's minimum and as the scroll pane's preferred size.
        Dimension dim = new java.awt.Dimension(245, 120);

        _regWHEnvironList.setMinimumSize(dim);


        JScrollPane warehouseSP = new JScrollPane(_regWHEnvironList);
        warehouseSP.setPreferredSize(dim);

        ListSelectionModel rowSM = _regWHEnvironList.getSelectionModel();


        // The listener reads _upButton and _downButton, which are assigned further down; the
        // constructor never selects a row, so they exist before any event arrives.
        rowSM.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    _upButton.setEnabled(false);
                    _downButton.setEnabled(false);
                } else if (lsm.getMaxSelectionIndex() > lsm.getMinSelectionIndex()) {
                    _upButton.setEnabled(false);
                    _downButton.setEnabled(false);

                } else {
                    // exactly one row selected: it can be moved
                    _upButton.setEnabled(true);
                    _downButton.setEnabled(true);
                }

            }

        });


        ButtonActionListener buttonActionListener = new ButtonActionListener();
        // Both buttons start disabled until a single row is selected.
        _upButton = new JButton(RB.getStringResource("generalPref.moveUp.txt"), ImageHandler.getImageIcon("vpup.gif"));
        _upButton.addActionListener(buttonActionListener);
        _upButton.setEnabled(false);


        _downButton = new JButton(RB.getStringResource("generalPref.moveDown.txt"), ImageHandler.getImageIcon("vpdown.gif"));
        _downButton.addActionListener(buttonActionListener);
        _downButton.setEnabled(false);


        // Gathers the final display order; it also becomes _originalOrderedList.
        ArrayList wheNames = new ArrayList();
        try {
            _whArray = _gdwApp.PMR_JGetWarehouseList();  //get list of warehouse environments
        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
            // With an empty array the loops below add nothing, so the list stays empty.
            _whArray = new String[0][];
        }

        //fill the list model with the warehouses registered in GDW

        // _envOrderListObj[0] is empty only the first time the user opens the preferences

        if (_envOrderListObj == null || _envOrderListObj.length == 0 || _envOrderListObj[0].equals("")) {
            //initialize _listModel with the WHs list from GDW
            int size = _whArray.length;
            // No saved order: list the warehouses in the order the warehouse application returned
            // them.
            for (int ii = 0; ii < size; ii++) {
                _listModel.addElement(_whArray[ii][1]);
                wheNames.add(_whArray[ii][1]);
            }
        }
        //fill the list model with the WHs selected in the Preferences Panel
        else {

            // Keyed by name so that saved entries can be matched to the warehouses registered now;
            // whatever is left afterwards was never saved.
            Hashtable whHash = new Hashtable(_whArray.length);
            int size = _whArray.length;
            for (int mm = 0; mm < size; mm++) {//warehouse name as both key and value
                whHash.put(_whArray[mm][1], _whArray[mm][1]);
            }
            int prefSize = _envOrderListObj.length;
            // Example: the application returns A, B, C and the saved order is C, X, A. C is added,
            // X is dropped because it is no longer registered, A is added, and the remaining B is
            // added last, giving C, A, B.
            for (int ii = 0; ii < prefSize; ii++) {
                Object whName = whHash.get(_envOrderListObj[ii]);
                //	if the preference and Warehouse name are the same
                if (whName != null) {
                    // Removing the match means a name repeated in the saved order is added only
                    // once, and it keeps the name out of the remainder added below.
                    whHash.remove(_envOrderListObj[ii]);
                    wheNames.add(_envOrderListObj[ii]);
                }
            }
            // Warehouses missing from the saved order go at the end, in the Hashtable's
            // unspecified order.
            wheNames.addAll(whHash.values());
            for (int pp = 0; pp < wheNames.size(); pp++)
                _listModel.addElement(wheNames.get(pp));

        }
        _originalOrderedList = new String[wheNames.size()];
        wheNames.toArray(_originalOrderedList);

        _promptOnClose = new JCheckBox(RB.getStringResource("generalPref.promptOnClosing.txt"));

        // Stays unchecked if the preference could not be read.
        _promptOnClose.setSelected(_promptOnCloseBool);


        // Grid: label in row 0 across 4 columns, list in rows 1–4, the up and down buttons in row
        // 5 at columns 2 and 3, checkbox in row 6; the whole block sits top-left in extPanel.
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();

        topPanel.setLayout(gbl);
        extPanel.setLayout(gblExt);
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;

        gbc.gridwidth = 4;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12, 12, 0, 0);
        gbl.setConstraints(regisWHLab, gbc);
        topPanel.add(regisWHLab);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.ipadx = 0;
        gbc.gridheight = 4;
        gbc.gridwidth = 4;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(warehouseSP, gbc);
        topPanel.add(warehouseSP);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 5;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(6, 12, 0, 0);
        gbl.setConstraints(_upButton, gbc);
        topPanel.add(_upButton);

        gbc = new GridBagConstraints();
        gbc.gridx = 3;
        gbc.gridy = 5;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(6, 12, 0, 0);
        gbl.setConstraints(_downButton, gbc);
        topPanel.add(_downButton);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 4;
        gbc.insets = new Insets(6, 12, 0, 0);
        gbl.setConstraints(_promptOnClose, gbc);
        topPanel.add(_promptOnClose);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);


        add(extPanel);
    }


    /**
     * Shared by both buttons and tells them apart by event source.
     */
    private class ButtonActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // -1 when nothing is selected.
            int index = _regWHEnvironList.getSelectedIndex();
            Object transit;
            if (e.getSource() == _upButton) {
                if (index == -1) return;
                // The top row cannot move up.
                if (index == 0) return;
                // Removing and then inserting one place earlier swaps the entry with its
                // neighbour; reselecting lets repeated presses keep moving it. Example: up on
                // index 2 inserts it at 1 and selects 1.
                transit = _listModel.remove(index);
                _listModel.add(index - 1, transit);
                _regWHEnvironList.setSelectedIndex(index - 1);
            } else if (e.getSource() == _downButton) {
                if (index == -1) return;
                // The last row cannot move down.
                if (index == _listModel.size() - 1) return;
                transit = _listModel.remove(index);
                _listModel.add(index + 1, transit);
                _regWHEnvironList.setSelectedIndex(index + 1);
            }
        }

    }

    /**
     * Copies the current list order and checkbox state into the General group. Storing the group
     * is left to the caller, which passes the whole UserPreferences to the preferences manager
     * afterwards.
     */
    protected void getPreferencesToApply() {
        try {
            // Get the values on ok
            Object tmpObj[] = _listModel.toArray();
            _envOrderListPref.setValues(tmpObj);
            _generalGroup.setPreference(_envOrderListPref);
            // Check if order of environments change so the warehouse list of the tree will be updated on ok
            boolean changed = false;
            // Compares position by position; the lengths match because the buttons only reorder
            // the entries that made up the snapshot.
            for (int ii = 0; ii < tmpObj.length; ii++) {
                if (!tmpObj[ii].equals(_originalOrderedList[ii])) {
                    changed = true;
                    break;
                }
            }
            if (changed) {
                _genomicsApp.makeFullTree("", 0.0);
            }

            // Store the checkbox selection
            Object promptObj[] = new Object[1];
            // Stored as a single Boolean, the same shape the constructor reads back.
            promptObj[0] = new Boolean(_promptOnClose.isSelected());
            _promptOnClosePref.setValues(promptObj);
            _generalGroup.setPreference(_promptOnClosePref);

        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }
    }
}
