/*
 * Internal frame that collects a process name, description, contact, a script file, an XML dialog
 * file and a parent folder from a repository tree, then creates the process on the process manager
 * in a background thread. The two chooser buttons open a file-selection dialog and set
 * _isSASRemote or _isXMLRemote from the file system it reports, and both flags are later handed to
 * createProcess. One button opens an editor seeded with templateCode. The other, enabled once a
 * script path is set, writes an XML dialog description built from the script's parameters and
 * opens it in an editor. onOK validates the fields in a fixed order, checks that the name is
 * unused, disables OK and starts ProcessCreator, which queues the dialog's dismissal on the event
 * thread and refreshes the first open ProcessManagerDialog, or re-enables OK if creation fails.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.Parameter;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.StoredProcParser;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.util.RemoteFileImpl;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class AddProcessDialog extends com.ralnoro.genomics.gui.framework.GInternalFrame
    implements AnalysisConsts, GuiConsts {

    /**
     * When true the process is created with PROCESS_TYPE_AP, otherwise with PROCESS_TYPE_IE. The
     * flag also picks the frame's help or window key passed to the superclass.
     */
    private boolean _isAP;
    private GenomicsApp _genomicsApp = null;
    private ProcessManagerInterface _procMgrInterface;
    private JButton
        _sasFileChooser;
    private JButton
        _xmlFileChooser;
    private com.ralnoro.genomics.gui.framework.LabeledTF
        _name,
        _desc,
        _sasFile,
        _xmlFile;
    private com.ralnoro.genomics.gui.framework.LabeledComboBox
        _contact;
    private com.ralnoro.genomics.warehouse.GDWApplicationInterface _gdwApp = null;
    private com.ralnoro.genomics.gui.warehouse.TypeFinderPanel _treePanel = null;
    private com.ralnoro.genomics.gui.framework.TreeNodes _currentNode = null;

    /**
     * Text placed in a new script editor. It carries a header comment, the *ProcessVariables and
     * *ProcessBody markers, and empty %let lines for InData, OutPath and MacroPath, whose names
     * match the substrings the XML generator below maps to input types.
     */
    private static final String templateCode = "/* SDS Analytical Process Template\n\n" +
                                               "Name: AP_name\nAuthor:\nSupport:\nHistory:\n" +
                                               "Description:\nDescribe what the AP does here.\n*/\n\n" +
                                               "*ProcessVariables;\n\n%let InData = ;\n" +
                                               "* Full path and name to the input SAS data set, but without the final\n" +
                                               "extension (e.g. do not include \".sas7bdat\"). The name must be lowercase.;\n\n" +
                                               "%let OutPath = ;\n" +
                                               "* Path for output on your SAS server. If you leave this blank the system\n" +
                                               "will use a default location.;\n\n" +
                                               "%let MacroPath = ;\n" +
                                               "* Path for SAS macros.;\n\n" +
                                               "*ProcessBody;\n";

    /**
     * These flags record which file system the current script and XML paths came from. The
     * choosers and the editor callbacks update them, and ProcessCreator reads them when it calls
     * createProcess.
     */
    private boolean _isSASRemote = false;
    private boolean _isXMLRemote = false;
    /**
     * Assigned in the constructor before any listener can fire, so the script chooser's listener,
     * which enables it, never sees null.
     */
    private JButton newAPxmlFileButton = null;

    private EditorFrameAnalysis _sasEditor;
    private EditorFrameAnalysis _xmlEditor;
    /**
     * Outer reference for the anonymous listeners, where this would mean the listener itself. The
     * editors receive it as their owning dialog.
     */
    private AddProcessDialog _this;
    private RepositoryTreeListener _treeListener = null;

    public AddProcessDialog(String title,
                            GenomicsApp genomicsApp,
                            com.ralnoro.genomics.gui.framework.TreeNodes curNode,
                            boolean isAP) {
        super(title,
              isAP? "window_addaprocess" : "window_addaninputengine");
        _genomicsApp = genomicsApp;

        // get the gdw application interface
        _gdwApp = _genomicsApp.getgdwApp();

        // Determine if this is AP or IEP
        _isAP = isAP;

        _currentNode = curNode;

        _this = this;

        // get the process manager interface
        _procMgrInterface = _genomicsApp.getProcessManagerInterface();

        _name = new com.ralnoro.genomics.gui.framework.LabeledTF(RB.getStringResource(
            "addProcess.processName.txt"), "", true, true);

        com.ralnoro.genomics.gui.warehouse.LimitedDocument limitedDoc =
            new com.ralnoro.genomics.gui.warehouse.LimitedDocument(40);
        _name.setDocument(limitedDoc);

        _desc = new com.ralnoro.genomics.gui.framework.LabeledTF(RB.getStringResource(
            "addProcess.description.txt"), "", true, false);

        String[][] personArray = null;

        try {
            // Row index 1 of each returned user row is the value shown in the contact list. On
            // failure the handler reports the error, personArray stays null and the list holds
            // only the blank entry.
            personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
        }
        catch (Exception ex) {
          com.ralnoro.genomics.gui.framework.ServerExceptionHandler.handleException(ex);
        }

        Vector contactVector = new Vector();
        // A leading empty entry lets the contact be left unset. onOK passes whatever item is
        // selected, including "".
        contactVector.add("");

        if (personArray != null) {
            for (int i = 0; i < personArray.length; i++) {
                contactVector.add(personArray[i][1]);
            }
        }

        _contact = new com.ralnoro.genomics.gui.framework.LabeledComboBox(RB.getStringResource(
            "addProcess.contact.txt"), "", "", false, contactVector);

        _sasFile = new com.ralnoro.genomics.gui.framework.LabeledTF(RB.getStringResource(
            "addProcess.sasFile.txt"), "", false, true);
        _xmlFile = new com.ralnoro.genomics.gui.framework.LabeledTF(RB.getStringResource(
            "addProcess.xmlFile.txt"), "", false, false);

        ImageIcon rightArrow = com.ralnoro.genomics.gui.framework.ImageHandler.getImageIcon(
            "next.gif");

        _sasFileChooser = new JButton(rightArrow);
        _xmlFileChooser = new JButton(rightArrow);

        // All four icon buttons share this 20 by 20 size so they line up beside the text fields.
        Dimension iconDM = new Dimension(20, 20);
        _sasFileChooser.setPreferredSize(iconDM);
        _xmlFileChooser.setPreferredSize(iconDM);

        _sasFileChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                String sasFilePath = _sasFile.getText();
                // Passes 2 when the current script was marked remote and 1 otherwise, so the
                // chooser receives the same code it later returns from getFileSystem.
                int fileSystemRelevance = 1;
                if (_isSASRemote) {
                    fileSystemRelevance = 2;
                }

                com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg tFDlg =
                    new com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg(
                    RB.getStringResource("selectFile.Title.txt"),
                    "sas",
                    _genomicsApp,
                    false,
                    sasFilePath,
                    fileSystemRelevance,
                    true,
                    "window_selectfileordataset");
                tFDlg.setVisible(true);
                // Only a return value of OK takes the selection. Otherwise the fields and flags
                // stay as they were.
                if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {

                    String pathPlusFileName = tFDlg.getSelectedFilePath();
                    _sasFile.setText(pathPlusFileName);

                    // The initial 2 is overwritten on the next line. Any code other than 1 or 2
                    // still sets the path and enables the XML button but leaves _isSASRemote and
                    // the path preference unchanged.
                    int fileSystem = 2;
                    fileSystem = tFDlg.getFileSystem();
                    // A chosen script is what the XML generator needs, so its button becomes
                    // usable from here on.
                    newAPxmlFileButton.setEnabled(true);
                    File sasfile = new File(pathPlusFileName);
                    // Code 2 marks the script remote and stores the parent directory from
                    // File.getParent with false. Code 1 marks it not remote and stores the parent
                    // found by splitting on the server file separator with true.
                    if (fileSystem == 2) {
                        _isSASRemote = true;
                        _genomicsApp.setSelectorPathPreference(sasfile.getParent(),
                            false);
                    }
                    else if (fileSystem == 1) {
                        // get the parent directory of the new file and persist
                        _genomicsApp.setSelectorPathPreference
                            (com.ralnoro.genomics.util.FileHandler.getParentFromFilePath
                                (pathPlusFileName, _genomicsApp.getServerFileSep()),
                             true);
                        _isSASRemote = false;
                    }
                }
            }
        });

        _xmlFileChooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                String xmlFilePath = _xmlFile.getText();
                int fileSystemRelevance = 1;
                if (_isXMLRemote) {
                    fileSystemRelevance = 2;
                }

                com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg tFDlg =
                    new com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg(
                    RB.getStringResource("selectFile.Title.txt"),
                    "xml",
                    _genomicsApp,
                    false,
                    xmlFilePath,
                    fileSystemRelevance,
                    true,
                    "window_selectfileordataset");

                tFDlg.setVisible(true);
                if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {

                    String pathPlusFileName = tFDlg.getSelectedFilePath();

                    // Only the text before the first comma is kept and trimmed. For example
                    // "dir/a.xml, x" becomes "dir/a.xml".
                    int indexOfComma = pathPlusFileName.indexOf(",");

                    if (indexOfComma > -1) {
                        pathPlusFileName = pathPlusFileName.substring(0,
                            indexOfComma).trim();
                    }
                    _xmlFile.setText(pathPlusFileName);

                    int fileSystem = 2;
                    File xmlfile = new File(pathPlusFileName);
                    fileSystem = tFDlg.getFileSystem();
                    // Same mapping as the script chooser: 2 sets _isXMLRemote and a parent
                    // preference with false, 1 clears it and stores the separator-based parent
                    // with true.
                    if (fileSystem == 2) {
                        _isXMLRemote = true;
                        _genomicsApp.setSelectorPathPreference(xmlfile.getParent(),
                            false);
                    }
                    else if (fileSystem == 1) {
                        _genomicsApp.setSelectorPathPreference
                            (com.ralnoro.genomics.util.FileHandler.
                                getParentFromFilePath(pathPlusFileName,
                                                      _genomicsApp.
                                                      getServerFileSep()), true);
                        _isXMLRemote = false;
                    }

                }
            }
        });

        // The tree starts at the node the dialog was opened from. Selection changes then reach
        // _currentNode through updateTreeListener.
        _treePanel = new com.ralnoro.genomics.gui.warehouse.TypeFinderPanel(_genomicsApp,
            "APIEFOLDER", true, _currentNode, true, this);

        // Add listener for tree selection
        updateTreeListener();

        ImageIcon editIcon = com.ralnoro.genomics.gui.framework.ImageHandler.getImageIcon(
            "cmd_fileNewScript.gif");
        JButton newAPsasFileButton = new JButton(editIcon);
        newAPsasFileButton.setPreferredSize(iconDM);
        newAPsasFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent aev) {

                // The trailing 0 opens the editor for the script, while the XML editor below
                // passes 1. _this lets the editor report back to this dialog.
                _sasEditor = new EditorFrameAnalysis(_genomicsApp, _this, false,
                    0);
                _sasEditor.setText(templateCode);
                _genomicsApp.getDesktopPane().add(_sasEditor);
                // JInternalFrame.setSelected can throw PropertyVetoException. A failure to focus
                // is ignored because the editor has already been added to the desktop.
                try {
                    _sasEditor.moveToFront();
                    _sasEditor.setSelected(true);
                }
                catch (Exception ex) {}
            }
        });

        newAPxmlFileButton = new JButton(editIcon);
        newAPxmlFileButton.setEnabled(false);
        newAPxmlFileButton.setPreferredSize(iconDM);
        newAPxmlFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent aev) {
                try {
                    String absSASFilePath = _sasFile.getText();
                    File sasFile = new File(absSASFilePath);
                    String clientPath = "";
                    String sasFileName = sasFile.getName();
                    File tempSasFile = null;

                    // When the script is not marked remote it is first copied from the server into
                    // the client temp dir, and the copy is parsed. The XML is written into that
                    // temp dir. A remote script is parsed in place and the XML goes into the
                    // script's own directory.
                    if (!_isSASRemote) {
                        clientPath = _genomicsApp.getTempDir();
                        // Temp dir and file name are joined with nothing between them, so the temp
                        // dir string must already end with a separator for the copy to land inside
                        // it.
                        String pathToTmpSasFile = MessageFormat.format(
                            "{0}{1}", new Object[] {clientPath, sasFileName});
                        _genomicsApp.getFileFromServer(absSASFilePath,
                            pathToTmpSasFile);
                        sasFile = new File(pathToTmpSasFile);

                    }
                    else {
                        clientPath = sasFile.getParent();
                    }

                    // One trailing separator is dropped because the format below always inserts
                    // one. This keeps the joined path from holding a doubled separator.
                    if (clientPath.endsWith(
                        com.ralnoro.genomics.GenomicsConsts.FILE_SEPARATOR)) {
                        clientPath = clientPath.substring(
                            0, clientPath.length() - 1);
                    }
                    // The first ".sas" in the lowercased name ends the base name. "Foo.SAS" gives
                    // "Foo" and "a.sas.sas" gives "a". A name with no ".sas" gives -1, substring
                    // throws, and the catch below reports it.
                    int extensionStart = sasFileName.toLowerCase().indexOf(".sas");
                    String sasFileNameWithoutExtension = sasFileName.substring(0,
                        extensionStart);

                    String pathToXmlFile = MessageFormat.format(
                        "{0}{1}{2}{3}",
                        new Object[] {clientPath,
                                     com.ralnoro.genomics.GenomicsConsts.
                                     FILE_SEPARATOR,
                                     sasFileNameWithoutExtension,
                                     ".xml"});
                    File xmlFile = new File(pathToXmlFile);

                    BufferedWriter xmlFileWriter = new BufferedWriter(new
                        FileWriter(xmlFile));

                    // Parameters and description both come from the script file, which is the temp
                    // copy when the script is not marked remote.
                    Parameter[] params = StoredProcParser.getParams(sasFile);
                    int parmsize = params.length;
                    String desc = StoredProcParser.getProcDesc(sasFile);
                    if (desc == null) {
                        desc = "";
                    }

                    String sdsdialogstart =
                        "<sdsdialog name=\"" + sasFileNameWithoutExtension +
                        "\" width=\"300\" height=\"400\" layout=\"tabbedpane\">\n "
                        + "<description>\n" + desc +
                        "\n </description>\n\n <sdstabbedpane name=\"" +
                        "Input" + "\">\n\n";
                    xmlFileWriter.write(sdsdialogstart);

                    String[] inputLines = new String[parmsize];

                    // Each parameter produces one input element. The attributes are name, then
                    // type, value and filter when they are non-empty, followed by an optional
                    // description block.
                    for (int i = 0; i < parmsize; i++) {
                        String parmname = params[i].getName();
                        String description = params[i].getDescription();
                        String value = (String) params[i].getDefaultValue();
                        String type = "";
                        String filter = "";
                        // The first matching substring wins, checked in this order on the
                        // lowercased name. "InData" gives type sasdataset with filter sas7bdat,
                        // "MacroPath" gives path with filter sas, and "OutPath" gives serverpath
                        // with ALL_FILES. A name matching none of them gets no type or filter.
                        if (parmname.toLowerCase().indexOf("indata") != -1) {
                            type = "sasdataset";
                            filter = "sas7bdat";

                        }
                        else if (parmname.toLowerCase().indexOf("infile") != -1) {
                            type = "file";
                        }
                        else if (parmname.toLowerCase().indexOf("inpath") != -1) {
                            type = "path";
                            filter = "ALL_FILES";
                        }
                        else if (parmname.toLowerCase().indexOf("macropath") != -1) {
                            type = "path";
                            filter = "sas";
                        }
                        else if (parmname.toLowerCase().indexOf("outpath") != -1) {
                            type = "serverpath";
                            filter = "ALL_FILES";

                        }

                        String inputline = "<input name=\"" + parmname + "\"";

                        if (!type.equals("")) {
                            inputline += " type=\"" + type + "\"";
                        }
                        if (!value.equals("")) {
                            inputline += " value=\"" + value + "\"";
                        }
                        if (!filter.equals("")) {
                            inputline += " filter=\"" + filter + "\"";
                        }

                        // For OutPath with an empty default this yields <input name="OutPath"
                        // type="serverpath" filter="ALL_FILES" >, which is then closed by
                        // </input>.
                        inputline += " >\n";

                        if (!description.equals("")) {
                            inputline += "\t<description>\n\t" + description +
                                "\n" + "\t</description>\n";
                        }
                        inputline += "</input>\n\n";
                        xmlFileWriter.write(inputline);
                    }

                    String endline = "\n\n</sdstabbedpane>\n </sdsdialog>";

                    xmlFileWriter.write(endline);
                    xmlFileWriter.close();

                    // The generated file is marked remote whichever branch produced clientPath.
                    // The path and editor then point at it.
                    _isXMLRemote = true;
                    _xmlFile.setText(pathToXmlFile);
                    // Editor mode 1 opens the XML file that was just written.
                    _xmlEditor = new EditorFrameAnalysis(_genomicsApp, _this,
                                                         false,
                                                         1);
                    _xmlEditor.openFile(pathToXmlFile);

                    _genomicsApp.getDesktopPane().add(_xmlEditor);
                    _xmlEditor.moveToFront();
                    _xmlEditor.setSelected(true);

                    // delete temp SAS file if it was local
                  if(!_isSASRemote)
                    sasFile.delete();

                }
                catch (Exception e) {
                  // Any failure in copying, parsing, writing or opening ends here. A partly
                  // written XML file and an existing temp copy are left as they are.
                  com.ralnoro.genomics.gui.framework.ServerExceptionHandler.handleException(e);
                }
            }
        });

        JPanel topPanel = new JPanel();
        JPanel fillerPanel = new JPanel();
        JPanel extPanel = getMainPanel();

        GridBagLayout gblTop = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();

        topPanel.setLayout(gblTop);
        extPanel.setLayout(gblExt);

        GridBagConstraints gbc = new GridBagConstraints();

        // The top panel stacks name, description and contact in rows 1 to 3. Rows 4 and 5 hold the
        // script and XML fields in column 0, their chooser buttons in column 1 and their new-file
        // buttons in column 2.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = gbc.NORTHWEST;
        // The extra 30 pixel top inset on the first row pushes the form down below the panel edge.
        gbc.insets = new Insets(30, 12, 0, 0);
        gblTop.setConstraints(_name, gbc);
        topPanel.add(_name);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.anchor = gbc.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gblTop.setConstraints(_desc, gbc);
        topPanel.add(_desc);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.anchor = gbc.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gblTop.setConstraints(_contact, gbc);
        topPanel.add(_contact);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.anchor = gbc.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gblTop.setConstraints(_sasFile, gbc);
        topPanel.add(_sasFile);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 4;
        gbc.anchor = gbc.SOUTHWEST;
        gbc.insets = new Insets(0, 0, 0, 4);
        gblTop.setConstraints(_sasFileChooser, gbc);
        topPanel.add(_sasFileChooser);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 4;
        gbc.anchor = gbc.SOUTHWEST;
        gbc.insets = new Insets(0, 0, 0, 4);
        gblTop.setConstraints(newAPsasFileButton, gbc);
        topPanel.add(newAPsasFileButton);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.anchor = gbc.NORTHWEST;
        gbc.insets = new Insets(4, 12, 0, 0);
        gblTop.setConstraints(_xmlFile, gbc);
        topPanel.add(_xmlFile);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 5;
        gbc.anchor = gbc.SOUTHWEST;
        gbc.insets = new Insets(0, 0, 0, 4);
        gblTop.setConstraints(_xmlFileChooser, gbc);
        topPanel.add(_xmlFileChooser);

        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 5;
        gbc.anchor = gbc.SOUTHWEST;
        gbc.insets = new Insets(0, 0, 0, 4);
        gblTop.setConstraints(newAPxmlFileButton, gbc);
        topPanel.add(newAPxmlFileButton);

        // The outer panel puts the tree at column 0 and the form at column 1 on row 0.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = gbc.NORTHWEST;
        gblExt.setConstraints(_treePanel, gbc);
        extPanel.add(_treePanel);

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.anchor = gbc.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);

        // gridwidth and gridheight of 0 are GridBagConstraints.REMAINDER, and both weights are 1.
        // The filler therefore takes all spare space and keeps the tree and form anchored to the
        // top left.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = gbc.BOTH;
        gbc.anchor = gbc.NORTHWEST;
        gbc.gridwidth = 0;
        gbc.gridheight = 0;
        gblExt.setConstraints(fillerPanel, gbc);
        extPanel.add(fillerPanel);

        // Cascade the frame position by the number of open frames
        int openFrameCount = _genomicsApp.getOpenFrameCount();
        // Each open frame shifts the start position by 10 pixels. With 3 open frames the dialog
        // appears at (30, 30).
        setLocation(10 * openFrameCount, 10 * openFrameCount);
        _genomicsApp.setOpenFrameCount();

    } //end of constructor

    /**
     * Calls updateTreeListener after refreshTree, so the tree returned by getRepositoryTree at
     * that point carries a selection listener.
     */
    public void refresh(){
        _treePanel.refreshTree();
        updateTreeListener();
        validate();
    }

    /**
     * Keeps the newest listener in _treeListener and adds it to the tree currently returned by the
     * panel.
     */
    public void updateTreeListener(){
        _treeListener = new RepositoryTreeListener();
        _treePanel.getRepositoryTree().addTreeSelectionListener(_treeListener);
    }

    // Repository tree listener, keeps the selected parent folder node current.
  private class RepositoryTreeListener implements TreeSelectionListener {

    /**
     * A deselection, with a null node or an empty selection, is ignored, so the last chosen folder
     * stays current in both this dialog and the panel.
     */
    public void valueChanged(TreeSelectionEvent e) {
      com.ralnoro.genomics.gui.framework.TreeNodes curNode = (com.ralnoro.genomics.gui.framework.TreeNodes)
          _treePanel.getRepositoryTree().getLastSelectedPathComponent();

      if (curNode != null &&
          !_treePanel.getRepositoryTree().isSelectionEmpty()) {

        _currentNode = curNode;
        _treePanel.setCurrentNode(curNode);
      }
    }
  }

    /**
     * Checks run in this order, and the first failure shows one warning and returns with the
     * dialog still open: parent folder text, blank name, forbidden characters, empty script path,
     * then isValidFileName. The XML path is optional and may be "".
     */
    protected void onOK() {
        String apName = _name.getText().trim();
        String sasFilePath = _sasFile.getText();
        String descName = _desc.getText();
        String contactName = _contact.getSelectedItem();
        String xmlFilePath = _xmlFile.getText();

        // The folder text field, not _currentNode, decides whether a parent was chosen. The parent
        // ID itself is read from getSelectedNode further down.
        if (_treePanel.getSelectedFolderTF().getText().equals("")) {
            JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                RB.getStringResource("addProcess.ParentFolderRequired.txt"),
            RB.getStringResource("warningDialog.Title.txt"),
            JOptionPane.WARNING_MESSAGE);
        } else if (apName.equals("")) {
            // Focus goes back to the name field before the modal warning, so the user can retype
            // once it closes.
            _name.requestFocus();
            Object[] options = {RB.getStringResource("Common.OK.txt")};
            JOptionPane.showOptionDialog(_genomicsApp.getFrame(),
                                             RB.getStringResource(
                "processMan.APCantBeBlank.txt"),
                RB.getStringResource("warningDialog.Title.txt"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);

        }  else if (apName.indexOf(",") > -1 ||
                 apName.indexOf(";") > -1 ||
                 apName.indexOf(":") > -1 ||
                 apName.indexOf("*") > -1 ||
                 apName.indexOf("|") > -1 ||
                 apName.indexOf("'") > -1 ||
                 apName.indexOf("\"") > -1 ||
                 apName.indexOf("?") > -1 ||
                 apName.indexOf(">") > -1 ||
                 apName.indexOf("<") > -1 ||
                 apName.indexOf("/") > -1 ||
                 apName.indexOf("\\") > -1 ||
                 apName.indexOf("(") > -1 ||
                 apName.indexOf(")") > -1 ||
                 apName.indexOf("`") > -1 ||
                 apName.indexOf("__") > -1
                ) {

          // Any of the listed characters, or a doubled underscore, is refused. For example
          // "my_proc" passes while "my__proc" and "a/b" do not.
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
            RB.getStringResource("addProcess.NoSpecialChars.txt"),
            RB.getStringResource("warningDialog.Title.txt"),
            JOptionPane.WARNING_MESSAGE);
          _name.requestFocus();

        } else {

            if (sasFilePath.equals("")) {
                JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                    RB.getStringResource("addProcess.sasFileRequired.txt"),
                    RB.getStringResource("warningDialog.Title.txt"),
                    JOptionPane.WARNING_MESSAGE);
            } else {
              if(!com.ralnoro.genomics.util.FileHandler.isValidFileName(apName)){

                JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                    RB.getStringResource("addProcess.nameLimit.txt"),
                    RB.getStringResource("warningDialog.Title.txt"),
                    JOptionPane.WARNING_MESSAGE);
              }
              else {
                // Exceptions from checkExistence other than the not-found case, and any from
                // building the creator, land in the catch below with OK still enabled.
                String parentID = _treePanel.getSelectedNode().getItemFullID();
                try {
                    int processType = PROCESS_TYPE_IE;
                    if (_isAP) {
                        processType = PROCESS_TYPE_AP;
                    }
                    // checkExistence shows its own warning when the name is taken, so nothing more
                    // is needed here if it returns true.
                    boolean exists = checkExistence(apName);
                    if (!exists) {
                        ProcessCreator creator = new ProcessCreator(
                            apName, descName, contactName, parentID,
                            processType, sasFilePath, xmlFilePath, this);
                        // Disabled here, on the event thread, so a second click is refused at once.
                        getOKButton().setEnabled(false);
                        creator.start();
                    }
                }
                catch (Exception ex) {
                  com.ralnoro.genomics.gui.framework.ServerExceptionHandler.handleException(ex);
                }
              } //if (isValidFileName)

            } //blank
        } //if

    } // onOk



    /**
     * Runs the inherited onOK rather than the validating override. ProcessCreator queues it on the
     * event thread once creation succeeds.
     */
    final void dismissDialog() {
        super.onOK();
    }

    /**
     * A successful getProcess means the name is taken: it warns and returns true. Only
     * NoSuchObjectExistsException yields false, and every other exception propagates to the
     * caller.
     */
    private boolean checkExistence(String newProcessName) throws
        GenomicsException, RemoteException {
        boolean exists = true;
        try {
            _procMgrInterface.getProcess(newProcessName);
            JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
                RB.getStringResource("addProcess.nameAlreadyExists.txt"),
                RB.getStringResource("warningDialog.Title.txt"),
                JOptionPane.WARNING_MESSAGE);
        }
        catch (NoSuchObjectExistsException ex) {
            exists = false;
        }
        return exists;
    }

    /**
     * Marks the script as remote and enables the XML generator. This mirrors the chooser's code-2
     * branch but stores no path preference.
     */
    public void setSASFilePath(String sasFilePath) {
        _sasFile.setText(sasFilePath);
        _isSASRemote = true;
        newAPxmlFileButton.setEnabled(true);
    }

    /**
     * Sets only the text. _isXMLRemote keeps its current value.
     */
    public void setXMLFilePath(String xmlFilePath) {
        _xmlFile.setText(xmlFilePath);
    }

    /**
     * Holds a snapshot of the form values taken in onOK. The two remote flags are read from the
     * enclosing dialog when run calls createProcess, not when the thread is built.
     */
    class ProcessCreator extends Thread {

        String _procName = "", _descName = "", _contactName = "", _parentID = "";
        int _processType;
        String _sasFilePath = "", _xmlFilePath = "";
        AddProcessDialog _dlg = null;

        public ProcessCreator(String procName, String descName,
                              String contactName, String parentID,
                              int processType, String sasFilePath, String xmlFilePath, AddProcessDialog dlg) {
            _procName = procName;
            _descName = descName;
            _contactName = contactName;
            _parentID = parentID;
            _processType = processType;
            _sasFilePath = sasFilePath;
            _xmlFilePath = xmlFilePath;
            _dlg = dlg;
        }

        public void run() {
            boolean addCompleted = false;
            try {

                // OK was already disabled on the event thread before start. This call repeats it
                // from the worker thread.
                _dlg.getOKButton().setEnabled(false);

                // The trailing arguments are a new RemoteFileImpl, the application interface and
                // false. The returned process supplies the repository ID used to refresh the
                // manager window.
                ProcessInterface proc = _procMgrInterface.createProcess(_procName,
                    _descName, _contactName, _parentID, _processType,
                    _sasFilePath, _isSASRemote, _xmlFilePath, _isXMLRemote,
                    new RemoteFileImpl(),
                      _gdwApp,false);

                RepositoryID repID = proc.getRepositoryID();

                  Runnable dismissCode = new Runnable(){
                  public void run(){
                    _dlg.dismissDialog();
                  }
                };

                // Closing the dialog is handed to the event thread because Swing components should
                // be changed there, not from this worker thread.
                SwingUtilities.invokeLater(dismissCode);

                // From here on a failure no longer re-enables OK, since the process exists and the
                // dialog is already queued to close.
                addCompleted = true;

                JInternalFrame[] allFrames = _genomicsApp.getDesktopPane().
                    getAllFrames();
                int size = allFrames.length;
                // Only the first ProcessManagerDialog found on the desktop is pointed at the new
                // process and reinitialised. Others are not touched.
                for (int i = 0; i < size; i++) {
                    if (allFrames[i] instanceof ProcessManagerDialog) {
                        ProcessManagerDialog procManDlg = (ProcessManagerDialog)
                            allFrames[i];
                        procManDlg.setRepositoryID(repID);

                        procManDlg.initDlg();
                        return;
                    }
                }
                return;
            }
            catch (Exception e) {
              // OK is re-enabled only when the failure came before the completion flag was set,
              // which lets the user correct the form and retry. In every case the exception is
              // passed to the handler.
              if( !addCompleted){
                // Re-enable AddProcessDialog OK button
                Runnable enableCode = new Runnable(){

                  public void run(){
                    _dlg.getOKButton().setEnabled(true);
                  }
                };

                SwingUtilities.invokeLater(enableCode);
                }

                com.ralnoro.genomics.gui.framework.ServerExceptionHandler.handleException(e);
            }
        } //run
    } //ProcessCreator thread

} //class
