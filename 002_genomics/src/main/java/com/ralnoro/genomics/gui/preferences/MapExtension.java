/*
 * Modal dialog for entering, or editing, a mapping from a file extension to an object type. The
 * constructor fills the type combo from the warehouse's object types behind a blank entry. In
 * update mode it fixes the extension and preselects the values of the given TableObject. onOK
 * requires both values to be non-empty and builds a new TableObject before passing to GDialog's
 * onOK; getTableObject returns it, or null if no OK passed the checks.
 */
package com.ralnoro.genomics.gui.preferences;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MapExtension extends GDialog implements GuiPreferencesConsts {
    private boolean _isUpdate;
    private GDWApplicationInterface _gdwApp = null;
    private GenomicsApp _genomicsApp = null;
    private JPanel _topPanel;
    private LabeledComboBox _objTypeCombo;
    private LabeledTF _fileExtnTF;
    private TableObject _tableObject = null;

    public MapExtension(GenomicsApp genomicsApp, boolean isUpdate, TableObject tableObj) {
        // Both the title resource key and the window name string passed to GDialog are chosen by
        // isUpdate.
        super((isUpdate ? RB.getStringResource("fileSetting.updateMapping.title.txt")
                        : RB.getStringResource("fileSetting.mapExtension.title.txt")),
                true, genomicsApp, (isUpdate ? "window_updatefileexmapping" : "window_mapfileextension"));
        _genomicsApp = genomicsApp;
        _gdwApp = _genomicsApp.getgdwApp();
        _isUpdate = isUpdate;
        JPanel extPanel = getMainPanel();
        _topPanel = new JPanel();

        Vector objectTypeVector = new Vector();
        // The blank first entry is the default selection, and onOK rejects it, so a type must be
        // chosen explicitly.
        objectTypeVector.add("");
        try {
            String[][] objectTypeArray = _gdwApp.PMR_JGetObjectTypes("");
            for (int kk = 0, size  = objectTypeArray.length; kk < size; kk++) {
                // Column 1 of each returned row is the displayed type name. If the call fails, the
                // combo holds only the blank entry and no OK can pass.
                objectTypeVector.add(objectTypeArray[kk][1]);
            }
        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }

        _fileExtnTF = new LabeledTF(RB.getStringResource("mapExtn.fileExtension.txt"), "", true, true);
        _objTypeCombo = new LabeledComboBox(RB.getStringResource("mapExtn.objectType.txt"), "", "", true, objectTypeVector);

        if (_isUpdate) {
            // In update mode the extension is fixed and only the object type can change.
            _fileExtnTF.setEditable(false);
            _fileExtnTF.setText(tableObj.getFileExtension());
            _objTypeCombo.setSelectedItem(tableObj.getObjectType());
        }

        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();

        _topPanel.setLayout(gbl);
        extPanel.setLayout(gblExt);

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 0);
        gbl.setConstraints(_fileExtnTF, gbc);
        _topPanel.add(_fileExtnTF);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(8, 12, 0, 0);
        gbl.setConstraints(_objTypeCombo, gbc);
        _topPanel.add(_objTypeCombo);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(_topPanel, gbc);
        extPanel.add(_topPanel);
    }

    protected void onOK() {
        String fileExtn = _fileExtnTF.getText();
        String objType = _objTypeCombo.getSelectedItem();

        // Each failed check warns, focuses the offending field and returns before super.onOK,
        // leaving _tableObject unchanged.
        if (fileExtn.equals("")) {
            JOptionPane.showMessageDialog(_topPanel, RB.getStringResource("mapExtn.fileExtnRequired.txt"),
                    RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
            _fileExtnTF.requestFocus();
            return;
        }

        if (objType.equals("")) {
            JOptionPane.showMessageDialog(_topPanel, RB.getStringResource("mapExtn.objTypeRequired.txt"),
                    RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
            _objTypeCombo.requestFocus();
            return;
        }

        // A new TableObject is built even in update mode; the one passed to the constructor is
        // only read, never modified.
        _tableObject = new TableObject(fileExtn, objType);
        super.onOK();
    }

    /**
     * Null until onOK has passed both checks.
     */
    public TableObject getTableObject() {
        return _tableObject;
    }
}
