/*
 * Shows a read-only view of one warehouse environment's path, description and options. The
 * constructor builds a label-and-field pair for each value in a GridBag panel. It places that
 * panel at the top left of the dialog's main panel, with a filler panel taking the spare space,
 * and then calls initDlg. initDlg asks the server application for the warehouse attributes by
 * registry id, fills and locks the fields, hides OK and relabels Cancel as Close. Failures go to
 * the shared exception handler.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This dialog allows the user to view warehouse
 * environments
 */
public class ViewEnvironmentDialog extends GDialog implements GuiConsts
{

    /**
     * The three display fields each get their own LimitedDocument before any text is set, so the
     * setText calls in initDlg write into those documents.
     */
    private JTextField _descTF;
    private JTextField _optionsTF;
    private JTextField _pathTF;

    /**
     * Registry id of the warehouse whose attributes are fetched; it is stored before initDlg runs
     * because that call reads it.
     */
    private double _whRegID;
    /**
     * Holds the path as fetched, attribute 0 of the server result.
     */
    private String _currentPath;
    /**
     * The server's file separator string, read in initDlg to decide whether the path field starts
     * out editable.
     */
    private String _serverFileSep;

    public ViewEnvironmentDialog( String strTitle,
                                  double whID,
                                  GenomicsApp genomicsApp )
    {
        super(strTitle, true, genomicsApp, "window_viewwarehouse");

        // record the warehouse registry id

        this._whRegID = whID;

        // top level panel container for the dialog
        JPanel topPanel = new JPanel();
        JPanel fillerPanel = new JPanel();

        // get handle to this class's main panel container also so handle layouts
        JPanel outerPanel = getMainPanel();

        // controls for the dialog contents panel
        JLabel descTitle = new JLabel(RB.getStringResource("addWhDlg.Description.txt"));
        JLabel optionsTitle = new JLabel(RB.getStringResource("addWhDlg.Options.txt"));
        _descTF = new JTextField(40);
        _descTF.requestFocus();
        _descTF.setEditable(false);
        // The document is swapped before initDlg fills the field; swapping it afterwards would
        // discard the loaded text.
        LimitedDocument ld1 = new LimitedDocument(60);
        _descTF.setDocument(ld1);
        _optionsTF = new JTextField(40);
        _optionsTF.setEditable(false);
        LimitedDocument ld2 = new LimitedDocument(32);
        _optionsTF.setDocument(ld2);

        JLabel pathTitle = new JLabel(RB.getStringResource("addWhDlg.PathtoEnvironment.txt"));
        _pathTF = new JTextField(40);
        // This field's editability is not fixed here but decided in initDlg from the server file
        // separator.
        LimitedDocument ld3 = new LimitedDocument(200);
        _pathTF.setDocument(ld3);

        // controls layouts
        GridBagLayout gbl = new GridBagLayout();
        // gbl arranges the label and field rows inside topPanel, and gblOuter places topPanel and
        // the filler inside the outer panel.
        GridBagLayout gblOuter = new GridBagLayout();
        topPanel.setLayout(gbl);
        outerPanel.setLayout(gblOuter);
        GridBagConstraints gbc = new GridBagConstraints();

        // set contraints for pathname title
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 8);
        gbl.setConstraints(pathTitle, gbc);
        topPanel.add(pathTitle);

        // set constraints for pathname textfield
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        // Each field sits in column 0 on the row below its label and may span three columns.
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_pathTF, gbc);
        topPanel.add(_pathTF);

        // set constraints for description title
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gbl.setConstraints(descTitle, gbc);
        topPanel.add(descTitle);

        // set constraints for description textfield
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_descTF, gbc);
        topPanel.add(_descTF);

        // set constraints for options title
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        // Only the options rows carry weights, so extra space inside topPanel goes to them and the
        // rows above stay packed at the top.
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gbl.setConstraints(optionsTitle, gbc);
        topPanel.add(optionsTitle);

        // set constraints for options textfield
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 12, 0, 0);
        gbl.setConstraints(_optionsTF, gbc);
        topPanel.add(_optionsTF);

        // set outer panel constraints for top panel

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblOuter.setConstraints(topPanel, gbc);
        outerPanel.add(topPanel);

        // set constraints for placeholder
        gbc = new GridBagConstraints();
        // The filler takes all remaining weight and fills both ways, so topPanel stays in the
        // top-left corner when the dialog grows.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gblOuter.setConstraints(fillerPanel, gbc);
        outerPanel.add(fillerPanel);

        // Called last because it needs _whRegID and all three fields already built.
        initDlg();
    }

    /**
     * Initialize the dialog
     */
    private void initDlg()
    {
        GenomicsApp genomicsApp = GenomicsApp.getInstance();

        _serverFileSep = genomicsApp.getServerFileSep();

        // the path is only editable when the server uses '/' as file separator
        if (_serverFileSep.indexOf("/") > -1) {
            _pathTF.setEditable(true);
        } else {
            _pathTF.setEditable(false);
        }

        try {
            // get warehouse attributes
            // to initialize the dialog
            String[] whAttrs = genomicsApp.getgdwApp().
                    WAMetaExtract_JGetWarehouseAttributes(_whRegID);
            _currentPath = whAttrs[0];
            _pathTF.setText(_currentPath);
            _descTF.setText(whAttrs[1]);
            _optionsTF.setText(whAttrs[2]);

            // Once the fields are filled they are locked. With nothing to submit, OK is hidden and
            // Cancel becomes Close.
            _descTF.setEditable(false);
            _pathTF.setEditable(false);
            _optionsTF.setEditable(false);
            getOKButton().setVisible(false);
            getCancelButton().setText(RB.getStringResource("Common.Close.txt"));
        } catch (Exception ex) {
            // On failure the fields keep whatever was set before the error, and the OK and Cancel
            // buttons keep their defaults.
            ServerExceptionHandler.handleException(ex);
        }

    }

}
