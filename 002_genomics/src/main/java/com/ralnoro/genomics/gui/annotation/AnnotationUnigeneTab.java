/*
 * Shows a Swing panel where a user picks which of four Unigene data files to fetch from an FTP
 * server, and whether to download them, rebuild from them, or both. The job then runs on a remote
 * annotation manager reached through RMI. The constructor looks up the remote service, lays out
 * the form and fills it from the server's stored property array, with download-and-rebuild and all
 * four checkboxes chosen by default. A radio listener keeps three boolean flags in step with the
 * chosen mode. Pressing the update button compares the fields with the server values and asks for
 * confirmation if any differ, then disables the button and starts a worker thread that reads the
 * form, registers a tracked process, calls the matching remote method and re-enables the button
 * when it ends.
 */
package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.annotation.AnnotationManagerInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Builds its whole form in the constructor; state shared with the worker thread lives in the
 * fields below, which the nested classes read and write directly.
 */
public class AnnotationUnigeneTab extends JPanel implements AnnoGuiConsts{
    private JPanel _extPanel;
    private JButton _updateUnigeneButton;
    private JRadioButton _downloadAndRebuild;
    private JRadioButton _downloadOnly;
    private JRadioButton _rebuildOnly;
    private JCheckBox _hsCheckBox;
    private JCheckBox _mmCheckBox;
    private JCheckBox _rnCheckBox;
    private JCheckBox _dmCheckBox;
    private JTextField _ftpServerTF;
    private JTextField _ftpHsFileTF;
    private JTextField _ftpMmFileTF;
    private JTextField _ftpRnFileTF;
    private JTextField _ftpDmFileTF;
    private JTextField _unzipPathTF;
    private JTextField _unzipOptionTF;
    /**
     * Mode flags: the radio listener clears all three and sets the one for the clicked button, and
     * initializeTab sets the first, so once initializeTab has run exactly one is true; the worker
     * thread reads them to choose the remote method.
     */
    boolean _downloadRebuildSelected;
    boolean _downloadSelected;
    boolean _rebuildSelected;
    private GenomicsApp _genomicsApp = null;
    /**
     * Remote stub looked up once in the constructor; it stays null if that lookup throws, and then
     * no component is ever added to this panel.
     */
    private AnnotationManagerInterface _annoMgrInterface = null;
    /**
     * Server-side defaults fetched in initializeTab, indexed as: 0 unzip program path, 1 unzip
     * option, 2 FTP server, 3 to 6 the file names for the hs, mm, rn and dm checkboxes in that
     * order. The empty start value is what the update listener's length check sees if the fetch
     * never succeeded.
     */
    private String[] _unigProperties = new String[] {};
    /**
     * Trimmed copies of the field text, written by the worker thread just before its remote call
     * and passed as that call's arguments.
     */
    private String ftpServer;
    private String ftpHsFile;
    private String ftpMmFile;
    private String ftpRnFile;
    private String ftpDmFile;
    private String unzipProgramPath;
    private String unzipProgramOption;

    /**
     * Builds the form inside one try block, so a failed RMI lookup, a failed property fetch or a
     * property array shorter than seven entries all end in the same handler, leaving whatever was
     * built up to that point.
     */
    public AnnotationUnigeneTab(){
        _genomicsApp = GenomicsApp.getInstance();
        try{
            // The service name is the app's RMI server string with "/AnnotationManager" appended;
            // Naming.lookup throws if nothing is bound there, which skips all of the layout below.
            _annoMgrInterface = (AnnotationManagerInterface)Naming.lookup(_genomicsApp.getRmiServer() +
                                                                      "/" +
                                                                      "AnnotationManager");
            final JPanel topLPanel = new JPanel();
            final JPanel topRPanel = new JPanel();
            final JPanel bottomLPanel = new JPanel();
            final JPanel bottomRPanel = new JPanel();
            final JPanel radioPanel = new JPanel();
            final JPanel fillerPanel = new JPanel();
            // Unlike the other panels, _extPanel is a field because the worker thread uses it as
            // the parent of its message dialogs.
            _extPanel = new JPanel();

            // The unzip fields are created editable here; initializeTab may later lock and clear
            // them depending on the server's file separator.
            JLabel unzipPathLabel = new JLabel(RB.getStringResource("unzipProgram.Path.txt"));
            _unzipPathTF = new JTextField(25);
            _unzipPathTF.setEditable(true);
            JLabel unzipOptionLabel = new JLabel(RB.getStringResource("unzipProgram.Option.txt"));
            _unzipOptionTF = new JTextField(25);
            _unzipOptionTF.setEditable(true);

            JLabel unigeneServerLabel = new JLabel(RB.getStringResource("ncbi.FtpServer.txt"));
            _ftpServerTF = new JTextField(25);
            _ftpServerTF.setEditable(true);
            _hsCheckBox = new JCheckBox(RB.getStringResource("ungeneTab.unigHsFile.txt"));
            _ftpHsFileTF = new JTextField(25);
            _ftpHsFileTF.setEditable(true);
            _mmCheckBox = new JCheckBox(RB.getStringResource("ungeneTab.unigMmFile.txt"));
            _ftpMmFileTF = new JTextField(25);
            _ftpMmFileTF.setEditable(true);
            _rnCheckBox = new JCheckBox(RB.getStringResource("ungeneTab.unigRnFile.txt"));
            _ftpRnFileTF = new JTextField(25);
            _ftpRnFileTF.setEditable(true);
            _dmCheckBox = new JCheckBox(RB.getStringResource("ungeneTab.unigDmFile.txt"));
            _ftpDmFileTF = new JTextField(25);
            _ftpDmFileTF.setEditable(true);

            // One listener instance serves all three radio buttons and tells them apart by event
            // source.
            RadioListener myRadioListener = new RadioListener();
            _downloadAndRebuild = new JRadioButton(RB.getStringResource("ungeneTab.downloadAndRebuildUnigene.txt"));
            _downloadAndRebuild.addActionListener(myRadioListener);
            _downloadOnly = new JRadioButton(RB.getStringResource("ungeneTab.downloadUnigeneOnly.txt"));
            _downloadOnly.addActionListener(myRadioListener);
            _rebuildOnly = new JRadioButton(RB.getStringResource("ungeneTab.rebuildUnigeneOnly.txt"));
            _rebuildOnly.addActionListener(myRadioListener);
            // The ButtonGroup makes the three choices mutually exclusive, matching the listener,
            // which clears every flag before setting one.
            ButtonGroup group = new ButtonGroup();
            group.add(_downloadAndRebuild);
            group.add(_downloadOnly);
            group.add(_rebuildOnly);
            Border blackline = BorderFactory.createLineBorder(Color.black);
            TitledBorder radioBoxTitle = BorderFactory.createTitledBorder(blackline,
                                                                          RB.getStringResource(
                                                                                  "ungeneTab.updateUnigeneOption.txt"));
            radioPanel.setBorder(radioBoxTitle);

            // The listener is handed the app singleton and keeps its own reference to it.
            UpdateUnigeneActionListener updateActionListener = new UpdateUnigeneActionListener(_genomicsApp);
            _updateUnigeneButton = new JButton(RB.getStringResource("ungeneTab.updateUnigeneNow.txt"));
            _updateUnigeneButton.addActionListener(updateActionListener);

            // Each panel gets its own GridBagLayout, and each component's constraints are
            // registered on the layout of the panel it is then added to.
            GridBagLayout gblTopL = new GridBagLayout();
            GridBagLayout gblTopR = new GridBagLayout();
            GridBagLayout gblBotL = new GridBagLayout();
            GridBagLayout gblBotR = new GridBagLayout();
            GridBagLayout gblRadio = new GridBagLayout();
            GridBagLayout gblExt = new GridBagLayout();
            GridBagLayout gblThis = new GridBagLayout();

            topLPanel.setLayout(gblTopL);
            topRPanel.setLayout(gblTopR);
            bottomLPanel.setLayout(gblBotL);
            bottomRPanel.setLayout(gblBotR);
            radioPanel.setLayout(gblRadio);
            _extPanel.setLayout(gblExt);
            this.setLayout(gblThis);

            // Left column: label and server field in rows 0 and 1, then for each of the four
            // checkboxes the box in an even row and its file-name field in the row below, up to
            // row 9. Boxes get a top inset of 8 and a left inset of 20, fields a left inset of 24.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 0;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(24, 24, 0, 0);
            gblTopL.setConstraints(unigeneServerLabel, gbc);
            topLPanel.add(unigeneServerLabel);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 1;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 0);
            gblTopL.setConstraints(_ftpServerTF, gbc);
            topLPanel.add(_ftpServerTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 2;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(8, 20, 0, 8);
            gblTopL.setConstraints(_hsCheckBox, gbc);
            topLPanel.add(_hsCheckBox);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 3;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 8);
            gblTopL.setConstraints(_ftpHsFileTF, gbc);
            topLPanel.add(_ftpHsFileTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 4;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(8, 20, 0, 8);
            gblTopL.setConstraints(_mmCheckBox, gbc);
            topLPanel.add(_mmCheckBox);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 5;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 8);
            gblTopL.setConstraints(_ftpMmFileTF, gbc);
            topLPanel.add(_ftpMmFileTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 6;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(8, 20, 0, 8);
            gblTopL.setConstraints(_rnCheckBox, gbc);
            topLPanel.add(_rnCheckBox);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 7;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 8);
            gblTopL.setConstraints(_ftpRnFileTF, gbc);
            topLPanel.add(_ftpRnFileTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 8;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(8, 20, 0, 8);
            gblTopL.setConstraints(_dmCheckBox, gbc);
            topLPanel.add(_dmCheckBox);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 9;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 8);
            gblTopL.setConstraints(_ftpDmFileTF, gbc);
            topLPanel.add(_ftpDmFileTF);

            // The radio panel stacks its three buttons in column 0, rows 0 to 2, anchored to the
            // top left.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblRadio.setConstraints(_downloadAndRebuild, gbc);
            radioPanel.add(_downloadAndRebuild);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblRadio.setConstraints(_downloadOnly, gbc);
            radioPanel.add(_downloadOnly);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblRadio.setConstraints(_rebuildOnly, gbc);
            radioPanel.add(_rebuildOnly);

            // Right column: unzip path label and field in rows 0 and 1, option label and field in
            // rows 2 and 3, the titled radio panel in row 4 and the update button in row 6. Row 5
            // holds nothing, so the 48-pixel top inset on the button alone makes the gap above it.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(24, 24, 0, 24);
            gblTopR.setConstraints(unzipPathLabel, gbc);
            topRPanel.add(unzipPathLabel);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 24);
            gblTopR.setConstraints(_unzipPathTF, gbc);
            topRPanel.add(_unzipPathTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(8, 24, 0, 24);
            gblTopR.setConstraints(unzipOptionLabel, gbc);
            topRPanel.add(unzipOptionLabel);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = 4;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 24, 0, 24);
            gblTopR.setConstraints(_unzipOptionTF, gbc);
            topRPanel.add(_unzipOptionTF);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 4;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(12, 24, 0, 24);
            gblTopR.setConstraints(radioPanel, gbc);
            topRPanel.add(radioPanel);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 6;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.insets = new Insets(48, 0, 12, 0);
            gblTopR.setConstraints(_updateUnigeneButton, gbc);
            topRPanel.add(_updateUnigeneButton);

            // The outer panel is a two-by-two grid: the two filled columns in row 0 and two panels
            // that never receive components in row 1.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.ipadx = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblExt.setConstraints(topLPanel, gbc);
            _extPanel.add(topLPanel);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblExt.setConstraints(topRPanel, gbc);
            _extPanel.add(topRPanel);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblExt.setConstraints(bottomLPanel, gbc);
            _extPanel.add(bottomLPanel);

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 1;
            gbc.ipadx = 0;
            gbc.insets = new Insets(0, 0, 0, 6);
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblExt.setConstraints(bottomRPanel, gbc);
            _extPanel.add(bottomRPanel);


            // The filler in row 2 takes all the weight and spans the remaining cells, so extra
            // space goes to it and the other panels stay packed at the top left.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gblExt.setConstraints(fillerPanel, gbc);
            _extPanel.add(fillerPanel);

            // _extPanel itself fills this tab, with weight 1.0 in both directions.
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.ipadx = 0;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gblThis.setConstraints(_extPanel, gbc);
            this.add(_extPanel);

            // Runs only after the whole layout is in place, so a failure while fetching server
            // values still leaves a laid-out form with empty fields.
            initializeTab();
        }catch(Exception ex){
            // Catches every exception from the lookup, the layout and initializeTab alike; nothing
            // is rethrown, so the tab object is still created.
            ServerExceptionHandler.handleException(ex, RB.class);
        }
    }

    /**
     * Sets the default choices and loads server values into the fields. It needs _annoMgrInterface
     * set and a property array of at least seven entries; a shorter array throws
     * ArrayIndexOutOfBoundsException at the first missing index, which the constructor's handler
     * catches.
     */
    private void initializeTab() throws Exception{
        // setSelected does not fire the button's action listener, so the matching flag has to be
        // set by hand on the next line.
        _downloadAndRebuild.setSelected(true);
        _downloadRebuildSelected = true;
        _hsCheckBox.setSelected(true);
        _mmCheckBox.setSelected(true);
        _rnCheckBox.setSelected(true);
        _dmCheckBox.setSelected(true);

        _unigProperties = _annoMgrInterface.getUnigeneProperties();
        // When the server reports "/" as its file separator, the unzip fields are locked and
        // blanked, and the update listener skips comparing them; for any other separator they show
        // entries 0 and 1.
        if(_genomicsApp.getServerFileSep().equals("/")) {
            _unzipPathTF.setEditable(false);
            _unzipPathTF.setText("");
            _unzipOptionTF.setEditable(false);
            _unzipOptionTF.setText("");
        }
        else {
            _unzipPathTF.setText(_unigProperties[0]);
            _unzipOptionTF.setText(_unigProperties[1]);
        }
        _ftpServerTF.setText(_unigProperties[2]);
        _ftpHsFileTF.setText(_unigProperties[3]);
        _ftpMmFileTF.setText(_unigProperties[4]);
        _ftpRnFileTF.setText(_unigProperties[5]);
        _ftpDmFileTF.setText(_unigProperties[6]);
    }

    /**
     * Keeps the three mode flags in step with the radio buttons: all three are cleared first, then
     * only the flag for the event source is set, so a click on _downloadOnly leaves just
     * _downloadSelected true.
     */
    private class RadioListener implements ActionListener{
        public void actionPerformed(ActionEvent e){
            _downloadRebuildSelected = false;
            _downloadSelected = false;
            _rebuildSelected = false;
            if(e.getSource() == _downloadAndRebuild){
                _downloadRebuildSelected = true;
            }
            if(e.getSource() == _downloadOnly){
                _downloadSelected = true;
            }
            if(e.getSource() == _rebuildOnly){
                _rebuildSelected = true;
            }
        }
    }//End Inner Class RadioListener

    /**
     * Static nested thread that does the update work outside the click handler; it holds the tab
     * explicitly and reaches the tab's private fields through that reference. Only the update
     * button listener creates and starts it, and it disables the button first.
     */
    private static class UpdateUnigene extends Thread {
        private final AnnotationUnigeneTab tab;

        private UpdateUnigene(AnnotationUnigeneTab tab) {
            this.tab = tab;
        }

        /**
         * Snapshots the checkboxes and field text, then runs one remote job chosen by the mode
         * flags. The job is registered with the app's process tracker before the remote call,
         * removed again in the finally block, and the button is re-enabled there whatever the
         * outcome.
         */
        public void run() {
            boolean hsSelected = false;
            boolean mmSelected = false;
            boolean rnSelected = false;
            boolean dmSelected = false;
            String processName = null;
            String uniqueID = null;
            Vector uniqueVec = null;

            // Each boolean is true only when its checkbox is ticked; the four are passed straight
            // through to the remote methods.
            if (tab._hsCheckBox.isSelected()) hsSelected = true;
            if (tab._mmCheckBox.isSelected()) mmSelected = true;
            if (tab._rnCheckBox.isSelected()) rnSelected = true;
            if (tab._dmCheckBox.isSelected()) dmSelected = true;

            // Text is trimmed so spaces around a typed value are not sent to the server.
            tab.ftpServer = tab._ftpServerTF.getText().trim();
            tab.ftpHsFile = tab._ftpHsFileTF.getText().trim();
            tab.ftpMmFile = tab._ftpMmFileTF.getText().trim();
            tab.ftpRnFile = tab._ftpRnFileTF.getText().trim();
            tab.ftpDmFile = tab._ftpDmFileTF.getText().trim();

            // When the server separator is "/", initializeTab blanked these locked fields and the
            // listener's restore step skips them, so empty strings are sent.
            tab.unzipProgramPath = tab._unzipPathTF.getText().trim();
            tab.unzipProgramOption = tab._unzipOptionTF.getText().trim();

            try {
                // With no checkbox ticked, only a warning is shown; no process is registered and
                // no remote call is made, and the finally block then runs with processName and
                // uniqueID both null.
                if (!hsSelected && !mmSelected && !rnSelected && !dmSelected) {
                    GenomicsApp.showMessageDialog(tab._extPanel,
                                                           RB.getStringResource("ungeneTab.updateUnigene.selectDataFile.txt"),
                                                           RB.getStringResource("warningDialog.Title.txt"),
                                                           JOptionPane.WARNING_MESSAGE);
                } else {
                    // The flags are tested in a fixed order, and only the branch for the first
                    // true one runs.
                    if (tab._downloadRebuildSelected) {
                        processName = RB.getStringResource("ungeneTab.downloadAndRebuild.processName.txt");
                        // The tracker returns a Vector whose first element is taken as the
                        // process's unique ID; that ID together with the name is what
                        // removeProcess later receives.
                        uniqueVec = tab._genomicsApp.getProcessTracker().addProcess(processName);
                        uniqueID = (String) uniqueVec.get(0);
                        // Both download calls send the server, all four file names, the four flags
                        // and the unzip settings in the same order.
                        tab._annoMgrInterface.downloadAndRebuildUnigene(tab.ftpServer,
                                                                     tab.ftpHsFile,
                                                                     tab.ftpMmFile,
                                                                     tab.ftpRnFile,
                                                                     tab.ftpDmFile,
                                                                     hsSelected,
                                                                     mmSelected,
                                                                     rnSelected,
                                                                     dmSelected,
                                                                     tab.unzipProgramPath,
                                                                     tab.unzipProgramOption);
                    } else if (tab._downloadSelected) {
                        processName = RB.getStringResource("ungeneTab.downloadOnly.processName.txt");
                        uniqueVec = tab._genomicsApp.getProcessTracker().addProcess(processName);
                        uniqueID = (String) uniqueVec.get(0);
                        tab._annoMgrInterface.downloadUnigene(tab.ftpServer,
                                                           tab.ftpHsFile,
                                                           tab.ftpMmFile,
                                                           tab.ftpRnFile,
                                                           tab.ftpDmFile,
                                                           hsSelected,
                                                           mmSelected,
                                                           rnSelected,
                                                           dmSelected,
                                                           tab.unzipProgramPath,
                                                           tab.unzipProgramOption);
                    } else if (tab._rebuildSelected) {
                        processName = RB.getStringResource("ungeneTab.rebuildOnly.processName.txt");
                        uniqueVec = tab._genomicsApp.getProcessTracker().addProcess(processName);
                        uniqueID = (String) uniqueVec.get(0);
                        // A rebuild sends only the four flags; the server, file names and unzip
                        // settings are read from the form but not passed.
                        tab._annoMgrInterface.reBuildUnigene(hsSelected,
                                                          mmSelected,
                                                          rnSelected,
                                                          dmSelected);
                    }
                    // The success message appears only after the remote call has returned without
                    // throwing, since an exception jumps straight to the catch block.
                    GenomicsApp.showMessageDialog(tab._extPanel,
                                                           RB.getStringResource("ungeneTab.updateUnigene.success.txt"),
                                                           RB.getStringResource("messageDialog.Title.txt"),
                                                           JOptionPane.PLAIN_MESSAGE);
                }
            } catch(Exception ex) {
                // Drops the tracked entry before the error is reported, so the tracker no longer
                // lists the job while the handler runs.
                tab._genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
                ServerExceptionHandler.handleException(ex, RB.class);
            } finally{
                // Runs on every path, including the warning-only path and the error path, so the
                // button disabled by the listener becomes usable again.
                tab._genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
                tab._updateUnigeneButton.setEnabled(true);
            }
        }
    }

    /**
     * Guards the update button: it checks whether any field differs from the values loaded from
     * the server, and either starts the worker thread directly or asks for confirmation first.
     */
    private class UpdateUnigeneActionListener implements ActionListener{
        /**
         * Shadows the outer tab's _genomicsApp; the constructor passes in the same instance, so
         * both names refer to one object.
         */
        private GenomicsApp _genomicsApp = null;

        public UpdateUnigeneActionListener(GenomicsApp genomicsApp){
            _genomicsApp = genomicsApp;
        }

        /**
         * nChanges is only ever tested against zero, so it works as a flag.
         */
        public void actionPerformed(ActionEvent e){
            int nChanges = 0;
            if(e.getSource() == _updateUnigeneButton){
                // Fields are compared case-insensitively after trimming, and the else-if chain
                // stops at the first differing FTP field, so this part adds at most 1. For
                // example, a field " abc " against stored "ABC" trims to "abc" and matches,
                // counting nothing.
                if (_unigProperties.length < 7) {
                    // The server values were not loaded, so there is nothing to compare against.
                } else if (!_ftpServerTF.getText().trim().equalsIgnoreCase(_unigProperties[2]))
                    nChanges ++;
                else
                if (!_ftpHsFileTF.getText().trim().equalsIgnoreCase(_unigProperties[3]))
                    nChanges ++;
                else
                if (!_ftpMmFileTF.getText().trim().equalsIgnoreCase(_unigProperties[4]))
                    nChanges ++;
                else
                if (!_ftpRnFileTF.getText().trim().equalsIgnoreCase(_unigProperties[5]))
                    nChanges ++;
                else
                if (!_ftpDmFileTF.getText().trim().equalsIgnoreCase(_unigProperties[6]))
                    nChanges ++;
                // The unzip pair is compared only when the server values loaded and the separator
                // is not "/", the same case in which initializeTab filled those fields; at most 1
                // more is added, so nChanges ends at 0, 1 or 2.
                if(_unigProperties.length >= 7 && !_genomicsApp.getServerFileSep().equals("/")) {
                    if (!_unzipPathTF.getText().trim().equalsIgnoreCase(_unigProperties[0]))
                        nChanges ++;
                    else
                    if (!_unzipOptionTF.getText().trim().equalsIgnoreCase(_unigProperties[1]))
                        nChanges ++;
                }
                // nChanges can be nonzero only when the length check passed, so the restore branch
                // below can index entries 0 to 6.
                if (nChanges != 0){
                    ConfirmPropertyValueDialog _checkPropertyDlg = new ConfirmPropertyValueDialog(_genomicsApp,
                                                                                                  RB.getStringResource("warnOnUpdate.defaultParameterChanged.txt"));
                    _checkPropertyDlg.setVisible(true);
                    // A return value of OK starts the update with the edited values. A value of EXTRA
                    // puts the server values back into the fields and starts nothing. Any other
                    // value leaves the fields as typed and starts nothing.
                    if(_checkPropertyDlg.getReturnValue() == GuiFrameworkConsts.OK){
                        // The button is disabled before the thread starts so a second click cannot
                        // launch another update while this one runs; the thread's finally block
                        // enables it again.
                        _updateUnigeneButton.setEnabled(false);
                        UpdateUnigene updateThread = new UpdateUnigene(AnnotationUnigeneTab.this);
                        updateThread.start();
                    }else
                    if(_checkPropertyDlg.getReturnValue() == GuiFrameworkConsts.EXTRA){
                        // The unzip fields are restored only for a separator other than "/",
                        // matching initializeTab, which leaves them blank otherwise.
                        if(!_genomicsApp.getServerFileSep().equals("/")) {
                            _unzipPathTF.setText(_unigProperties[0]);
                            _unzipOptionTF.setText(_unigProperties[1]);
                        }
                        _ftpServerTF.setText(_unigProperties[2]);
                        _ftpHsFileTF.setText(_unigProperties[3]);
                        _ftpMmFileTF.setText(_unigProperties[4]);
                        _ftpRnFileTF.setText(_unigProperties[5]);
                        _ftpDmFileTF.setText(_unigProperties[6]);
                    }
                }
                else {
                    // With no differences, or when the server values never loaded, the update
                    // starts without asking.
                    _updateUnigeneButton.setEnabled(false);
                    UpdateUnigene updateThread = new UpdateUnigene(AnnotationUnigeneTab.this);
                    updateThread.start();
                }
            }
        }
    }
}
