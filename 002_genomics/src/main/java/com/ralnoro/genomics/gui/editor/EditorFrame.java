package com.ralnoro.genomics.gui.editor;

import com.ralnoro.editor.CodeEditor;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.gui.app.AlwaysMenuBar;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.SimpleFileFilter;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.ParentFinderDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

public class EditorFrame extends GInternalFrame {

  private static final int WIDTH = 550;
  private static final int HEIGHT = 300;
  private static final String CODE_EDITOR = "window_codeeditor";

  /**
   * Reference to the genomicsApp.
   */
  protected GenomicsApp _genomicsApp = null;

  /**
   * Reference to the AlwaysMenuBar.
   */
  protected AlwaysMenuBar _alwaysMenuBar = null;

  /**
   * Reference to the CodeEditor.
   */
  protected CodeEditor _editor = null;

  /**
   * The file that is open in this frame.
   */
  protected File _openFile = null;

  /**
   * File chooser in this frame.
   */
  protected JFileChooser _chooser = null;
  
  /**
   * SAS command processor
   */
  protected CommandProcessorInterface _cmdProc = null;
  private final Object _cmdProcLock = new Object(); // guards _cmdProc; not the frame's own monitor, which the event thread takes
  /**
   * Read-only property for this editor.
   */
  private boolean _readOnly = false;
  
  /**
   * Tells when the document has changed
   */
  protected EFDocumentListener _efDocumentListener = null;
  
  /**
   * Tells when the mouse is pressed/release in the Editor
   */
  protected EFMouseListener _efMouseListener = null;
  
  private JPopupMenu _popup = null;

  /**
   * This is the next suffix for generated libname refs.
   */
  private int _counter = 0;
  
  /**
   * is a log or lst file being opened in this editor.
   */
  private boolean _isLogLstFile = false;
  
  /**
   * path to log or lst file
   */
  private String _logOrLstPath = "";
  /**
   * tells which file types (SAS, XML or both) the file chooser offers
   */
  protected int _filtertype = 0;
  
  /**
   * This is set by openFile and read by the document listener.
   */
  private boolean openFileCalled = false;
  /**
   * libname statement
   */
  public static final String LIBNAME = "libname ";

  /**
   * This default is replaced by the server's separator in the constructor.
   */
  private String _serverFileSeparator = "\\";

  public EditorFrame(GenomicsApp parent, boolean readOnly, int filtertype) {
    super(RB.getStringResource("codeEditor.title.txt"), true, true, false, true, CODE_EDITOR);
    _filtertype = filtertype;
    _genomicsApp = parent;
    _alwaysMenuBar = _genomicsApp.getAlwaysMenuBar();
    // Cut, copy and paste buttons start hidden. They are shown again on activation, mouse use and
    // document changes, based on the can* checks.
    _alwaysMenuBar.showCutToolBar(false);
    _alwaysMenuBar.showCopyToolBar(false);
    _alwaysMenuBar.showPasteToolBar(false);
    
    // Dataset paths come from the server, so they are split with the server's separator, not the
    // local one.
    _serverFileSeparator = _genomicsApp.getServerFileSep();
    
    setResizable(true);
    getOKButton().setVisible(false);
    getCancelButton().setVisible(false);
    getHelpButton().setVisible(false);
    _editor = new CodeEditor(getGenomicsApp().getFrame(), _genomicsApp.getCodeEditorDefaults());
    _efDocumentListener = new EFDocumentListener();
    _editor.getDocument().addDocumentListener(_efDocumentListener);
    _efMouseListener = new EFMouseListener();
    _editor.getEditorPane().addMouseListener(_efMouseListener);
    _popup = _editor.getPopupMenu();
    // Submit, libname, dataset and code-sample menu items are added only for an editable SAS-only
    // editor (filter type 0).
    if (_filtertype == 0 && !readOnly) {
      this.addSASCodeMenuItems();
    }
    setReadOnly(readOnly);
    setMinimumSize(new Dimension(WIDTH, HEIGHT));
    setPreferredSize(new Dimension(WIDTH, HEIGHT));
    JPanel outerPanel = getMainPanel();
    outerPanel.setLayout(new BorderLayout());
    outerPanel.add(_editor, BorderLayout.CENTER);
    _chooser = new JFileChooser();
    _chooser.setMultiSelectionEnabled(false);
    // Filter type 0 offers *.sas plus all files, type 1 selects *.xml, and type 2 offers both with
    // *.sas preselected.
    if (_filtertype == 0) { 
      String[] sasType = { "sas" };
      SimpleFileFilter sasFileFilter = new SimpleFileFilter(sasType,
          "SAS (*.sas)", ".sas");
      _chooser.addChoosableFileFilter(sasFileFilter);
      _chooser.setAcceptAllFileFilterUsed(true);
    }
    else if (_filtertype == 1) { 
      String[] xmlType = { "xml" };
      SimpleFileFilter xmlFileFilter = new SimpleFileFilter(xmlType,
          "XML (*.xml)", ".xml");
      _chooser.setFileFilter(xmlFileFilter);   
    }
    else if (_filtertype == 2) { 
      String[] sasType = { "sas" };
      SimpleFileFilter sasFileFilter = new SimpleFileFilter(sasType,
          "SAS (*.sas)", ".sas");
      String[] xmlType = { "xml" };
      SimpleFileFilter xmlFileFilter = new SimpleFileFilter(xmlType,
          "XML (*.xml)", ".xml");
      _chooser.addChoosableFileFilter(sasFileFilter);
    _chooser.addChoosableFileFilter(xmlFileFilter);
   _chooser.setFileFilter(sasFileFilter);
    }
    
    
    int openFrameCount = _genomicsApp.getOpenFrameCount();
    // Each new frame is offset 10 pixels per frame already open. With 3 open frames it sits at
    // (30, 30). The count is raised only after reading it.
    setLocation(10 * openFrameCount, 10 * openFrameCount);
    _genomicsApp.setOpenFrameCount();
    setVisible(true);
  }

  /**
   * This method sets the text of the editor pane to be the contents of the 
   * opened file. The editor is set to be read-only for log/lst files, 
   * 
   * @param absoluteLogLstFilePath    The absolute path to the file.
   */
  public void setIsLogOrLst(String absoluteLogLstFilePath) {
	  // The log/lst flag and path are set before opening. The editor is made read-only even if the
	  // file cannot be opened.
	  this._logOrLstPath = absoluteLogLstFilePath;
	  this._isLogLstFile = true;
		try{
	    this.openFile(absoluteLogLstFilePath);
		}
  	catch (IOException ioe) {
  		JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("EditorFrame.CantOpenLogOrOutput.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
  	}
	  this.setReadOnly(true);
  }
  /**
   * Adds the number of menu items that applies only to a SAS code Editor.
   */
  private void addSASCodeMenuItems() {
    JMenuItem submitItem = new JMenuItem(RB.getStringResource("submit.txt"));
    JMenuItem addLibnameItem = new JMenuItem(RB.getStringResource("EditorFrame.AddLibnameMemname.txt"));
    JMenuItem findDatasetItem = new JMenuItem(RB.getStringResource("EditorFrame.FindeDSMember.txt"));
    JMenu submenu = new JMenu(RB.getStringResource("EditorFrame.InsertCodeSample.txt"));
    
    // Add listeners to all the menu items
    submitItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        submitCode();
      }
    });

    addLibnameItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       String prelib1 = LIBNAME;
       String tmp = "tmp";
       Integer inum = new Integer(_counter);
       tmp = tmp.concat(Integer.toString(_counter));

       // Each inserted libname gets a new ref tmp0, tmp1 and so on. The counter belongs to this
       // frame and starts at 0 in every new editor.
       _counter++;
       String prelib2 = " '";
       String prelib = prelib1.concat(tmp).concat(prelib2);
       String postlib = "';";

       ParentFinderDialog tFDlg = new ParentFinderDialog(RB.getStringResource("selectDataset.Title.txt"), "WHDATTBL", null, _genomicsApp, "window_selectfileordataset");
       tFDlg.setVisible(true);
       if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {
         TreeNodes curnode =  tFDlg.getSelectedNode();
         String val = curnode.getPhysicalPath();
         // The libname path is the selected dataset's directory, cut at the last server separator.
         // For example, "C:\lib\mydata.sas7bdat" with "\" gives libname tmp0 'C:\lib';
         String subval = val.substring(0, val.lastIndexOf(_serverFileSeparator));
         String newstr = prelib.concat(subval).concat(postlib);
         newstr = newstr + "\n";
         try {    
           _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),newstr, SimpleAttributeSet.EMPTY);
           // The member name is the text between the last separator and the last dot, so
           // "C:\lib\mydata.sas7bdat" gives data=tmp0.mydata.
           String subval2 = val.substring(val.lastIndexOf(_serverFileSeparator) + 1,val.lastIndexOf("."));
           subval2 = "data="+tmp+"."+subval2;
           _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),subval2, SimpleAttributeSet.EMPTY);
         }
         catch (BadLocationException ble) {
         }
       }
      }
    });

    findDatasetItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        ParentFinderDialog tFDlg = new ParentFinderDialog(RB.getStringResource("selectDataset.Title.txt"), "WHDATTBL", null, _genomicsApp, "window_selectfileordataset");
        tFDlg.setVisible(true);
        if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK) {
          TreeNodes curnode =  tFDlg.getSelectedNode();
          String val = curnode.getPhysicalPath();
          // Only the member name is inserted, without a libname.
          String subval = val.substring(val.lastIndexOf(_serverFileSeparator) + 1,val.lastIndexOf("."));
          try {    
            _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),subval, SimpleAttributeSet.EMPTY);
          }
          catch (BadLocationException ble) {
          }
        }
      }
    });  

    JMenuItem transposeItem = new JMenuItem(RB.getStringResource("EditorFrame.DataTranspose.txt"));
    submenu.add(transposeItem);
    transposeItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // The REPLACE_ placeholders are inserted as they are, for the user to edit.
        String datatransLines = "proc transpose data=REPLACE_IN_MEMBER out=REPLACE_OUT_MEMBER;\n" +
          "var REPLACE_VARS;\n" +
          "run;\n";
        
        try {
          _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),datatransLines,SimpleAttributeSet.EMPTY);
        }
        catch (BadLocationException ble) {}
      }
    });
    
    JMenuItem packageHtmlItem = new JMenuItem(RB.getStringResource("EditorFrame.PackageInsertHTML.txt"));
    submenu.add(packageHtmlItem);
    packageHtmlItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        String datatransLines = "%PackageInsertHtml(description from &ProcessName, &OutPath, &ProcessName.body.html, &ProcessName.frame.html, &ProcessName.contents.html);\n";
               
        try {
          _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),datatransLines,SimpleAttributeSet.EMPTY);
        }
        catch (BadLocationException ble) {}
      }
    });

    JMenuItem packageDatasetItem = new JMenuItem(RB.getStringResource("EditorFrame.PackageInsertDataset.txt"));
    submenu.add(packageDatasetItem);
    packageDatasetItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        String datatransLines = "%PackageInsertDataset(results from &ProcessName, outlib, mixedresults);\n";

        try {
          _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),datatransLines,SimpleAttributeSet.EMPTY);
        }
        catch (BadLocationException ble) {}
      }
    });
    
    JMenuItem packageFileItem = new JMenuItem(RB.getStringResource("EditorFrame.PackageInsertFile.txt"));
    submenu.add(packageFileItem);
    packageFileItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        String datatransLines = "%PackageInsertFile(jsl code from &ProcessName, &OutPath, &JSLFileName, \"mixedresults.sas7bdat,stdresiduals.sas7bdat\", text/plain, yes);\n";

        try {
          _editor.getEditorPane().getCodeEditorDocument().insertString(_editor.getEditorPane().getCaretPosition(),datatransLines,SimpleAttributeSet.EMPTY);
        }
        catch (BadLocationException ble) {}
      }
    });
    
    _popup.addSeparator();
    _popup.add(submitItem);
    _popup.add(addLibnameItem);
    _popup.add(findDatasetItem);
    _popup.add(submenu);
  }

  
  /**
   * Allows the user to change the read-only property of the code editor.
   *
   * @param readonly Whether the editor should be read-only.
   */
  public void setReadOnly(boolean readonly) {
    _readOnly = readonly;
    // The flag is kept here as well as in the editor, because the can* checks read it.
    _editor.SetReadOnly(readonly);
  }

  /**
   * Get parent to this View Editor
   * @return _genomicsApp
   */
  protected GenomicsApp getGenomicsApp() {
    return _genomicsApp;
  }

  /**
   * This method sets the text of the editor pane to be the contents of the
   * opened file.
   *
   * @param filePathName    The absolute path to the file.
   * @throws IOException    on any error with file I/O.
   */
  public void openFile(String filePathName) throws IOException {
    _openFile = new File(filePathName);
    resetTitle(_openFile);
    // Off while the file loads, so loading it does not mark the title dirty; on afterwards, so
    // the document listener marks the title dirty at the first change.
    openFileCalled = false;
    _editor.openFile(filePathName);
    openFileCalled = true;
  }

  /**
   * Get contents of the Code Editor
   *
   * @return Code contents of the code editor
   */
  public String getText() {
    return _editor.getText();
  }

  /**
   * Sets the contents of the Code Editor
   *
   * @param addCode New contents of the code editor
   */
  public void setText(String addCode) {
    _editor.setText(addCode);
  }

  /**
   * This method saves the text of the editor pane to the given file path name.
   *
   * @param filePathName    The absolute path to the file.
   * @throws IOException    on any error with file I/O.
   */
  public void saveToFile(String filePathName) throws IOException {
    _editor.saveFile(filePathName);
    File savedFile = new File(filePathName);
    resetTitle(savedFile);
    // Clearing the listener's flag lets the next edit add the "*" again.
    _efDocumentListener.resetChanged();
    openFileCalled = true;
  }
  
  /**
   * Determines if this editor is read-only.
   *
   * @return True if this editor is read-only, false
   *         otherwise.
   */
  public boolean isReadOnly() {
    return _readOnly;
  }
  
  
  /**
   * Issues the selected SAS commands (or the whole text if nothing is
   * selected) to the SAS server.
   */
  public void submitCode() {
    String cmds = "";
    try {
  
      // A null or empty selection submits the whole document.
      if(this._editor.getSelectedText() != null){
        if(!this._editor.getSelectedText().equals(""))
          cmds =  this._editor.getSelectedText();
        else
          cmds = getText();
      }
      else 
        cmds = getText();
     
      // The command processor is fetched on first submit and reused after that. CodeSubmitter
      // clears it after a failure.
      CommandProcessorInterface session;
      synchronized (_cmdProcLock) {
        if (_cmdProc == null) {
          _cmdProc = _genomicsApp.getCommandProcessor();
        }
        session = _cmdProc;
      }
      // The statements run on their own thread, so this method returns before the server replies.
      CodeSubmitter thread = new CodeSubmitter(this, _genomicsApp, cmds, session);
      thread.start();
    }
    catch (Exception e) {
      ServerExceptionHandler.handleException(e);
    }
  }

  /**
   * This class makes the actual request to the server. Since the request to
   * the server could take time, this is done in a separate thread so the client
   * process could get on with its life.
   */
  static class CodeSubmitter extends Thread {
    String _cmds;
    CommandProcessorInterface cmdProc;
    GenomicsApp _genomicsApp;
    private final EditorFrame editorFrame;

    CodeSubmitter(EditorFrame editorFrame, GenomicsApp genomicsApp, String cmds, CommandProcessorInterface cmdProc) {
      this.editorFrame = editorFrame;
      this._cmds = "";
      this.cmdProc = null;
      this._genomicsApp = null;
      this._genomicsApp = genomicsApp;
      this._cmds = cmds;
      this.cmdProc = cmdProc;
    }

    public void run() {
      String codesubmit = "EditorSubmit";
      // The returned vector holds the formatted id at index 0 and the unique id at index 1. The
      // formatted id is used later to remove the tracked process.
      Vector uniqueVals = _genomicsApp.getProcessTracker().addProcess(RB.getStringResource("sasEditorSubmit.txt"));
      String formattedID = (String)uniqueVals.get(0);
      String uniqueID = (String)uniqueVals.get(1);
      String userID = _genomicsApp.getUserID();
      
      Object[] uniquenameargs = {userID, "_", uniqueID, codesubmit};
      // The user id, unique id and a fixed suffix are joined with "_". For example, user "u1" and
      // id "42" give "u1_42_EditorSubmit".
      String uniqueFileName = MessageFormat.format("{0}{1}{2}{1}{3}", uniquenameargs);
      
      String serverRoot = "";
      String idFile = "";
      try {
        serverRoot = _genomicsApp.getGenomicsServer().getProperty("serverRoot");
        Object[] dirNameArgs = {serverRoot, "ProcessResults", editorFrame._serverFileSeparator,
            "ProcessIDs"};
        // Pattern {0}{1}{2}{3}{2} joins the parts with no separator between serverRoot and
        // "ProcessResults", so serverRoot must already end with the server separator. For example,
        // "D:\root\" with "\" gives "D:\root\ProcessResults\ProcessIDs\".
        String processIDParentDir = MessageFormat.format("{0}{1}{2}{3}{2}", dirNameArgs);
        Object[] uniqfileargs = {processIDParentDir, uniqueFileName};
        idFile = MessageFormat.format("{0}{1}", uniqfileargs);
        // This step runs before the user's code and writes the session's SYSJOBID into idFile. The
        // job id is therefore on the server for as long as the submitted statements run.
        String printjobid = "%let printfile = "+uniqueFileName+"; %let OutPath = "+processIDParentDir+"; filename thefile \"&OutPath.&printfile\"; data _null_; file thefile; jobid = &SYSJOBID; put jobid; run;";
        cmdProc.executeStatements(printjobid);
        cmdProc.executeStatements(_cmds);
        GenomicsLogFrame log = _genomicsApp.getLogClient();
        GenomicsLogFrame output = _genomicsApp.getOutputClient();
        //check output for lines
        if (output != null) {
          boolean hasOutputLines = output.getSASOutputLines(cmdProc);
          if (hasOutputLines) {
            if (!output.isVisible()) {
              _genomicsApp.getDesktopPane().add(output);
              output.setVisible(true);
              try {
                output.setSelected(true);
              } catch (PropertyVetoException pve) {
              }
            }
            else {
              try {
                output.moveToFront();
                output.setSelected(true);
              } catch (PropertyVetoException pve) {
              }
            }
          }
        }          
        //check log
        if (log != null) {
          log.getSASLog(Integer.MAX_VALUE, cmdProc);
          if (!log.isVisible()) {
            _genomicsApp.getDesktopPane().add(log);
            log.setVisible(true);
            try {
              log.setSelected(true);
            } catch (PropertyVetoException pve) {
            }
          }
          else {
            try {
              log.moveToFront();
              log.setSelected(true);
            } catch (PropertyVetoException pve) {
            }
          }
        }
      }
      catch (Exception e) {
        // Destroy the failed SAS session, unless another run has already replaced it.
        synchronized (editorFrame._cmdProcLock) {
        if (editorFrame._cmdProc != null && editorFrame._cmdProc == cmdProc) {
          try {
            editorFrame._cmdProc.destroy();
           editorFrame._cmdProc = null;
          }
          catch (Exception ex) {
            editorFrame._cmdProc = null;
            GenomicsApp.getGenomicsClientLogger().info("Failed to delete SAS session");
          }
          editorFrame._cmdProc = null;
        }
        }
        cmdProc = null;
        
        ServerExceptionHandler.handleException(e);
      }
      // Remove the process from the processes being tracked.
      _genomicsApp.getProcessTracker().removeProcess(RB.getStringResource("sasEditorSubmit.txt"), formattedID);
      // Delete the file containing the process ID.
      try {
        _genomicsApp.getGenomicsServer().deleteFileOnServer(idFile);
      }
      catch (Exception exc) {
      }
    }
  }

  /**
   * This method causes a FileChooser dialog to be opened and prompts the user
   * to open a file.
   */
  public void handleFileOpen() {
    String clientPath = _genomicsApp.getSelectorPathPreference(false);
    File clientPathFile = new File(clientPath);
    if (clientPathFile != null) {
      _chooser.setCurrentDirectory(clientPathFile);
    }
    // The chosen folder is stored as the preference before its existence is checked. A missing
    // file shows a warning and reopens the dialog.
    int option = _chooser.showOpenDialog(_genomicsApp.getFrame());
    if (option == JFileChooser.APPROVE_OPTION) {
      _openFile = _chooser.getSelectedFile();
      _genomicsApp.setSelectorPathPreference(_openFile.getParentFile().getAbsolutePath(),false);
      try {
        if (_openFile.getParentFile().exists() && _openFile.exists()) {
          this.openFile(_openFile.getPath());
        } else {
          JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("pathdoesnotexist.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
          handleFileOpen();
        }
      }
      catch (IOException ioe) {
        ServerExceptionHandler.handleException(ioe);
      }
    }
  }

  /**
   * This method causes a Save dialog to be opened if the contents of the
   * CodeEditor have not yet been saved to a file, otherwise the saved file
   * will be overwritten with the contents of the CodeEditor.
   *
   * @return Location of the saved file.
   */
  public String handleFileSave() {             
    String tempPath = "";
    if (_openFile != null) {
      if (_openFile.getAbsolutePath().equals("")) {
        tempPath = handleFileSaveAs();
      }
      else if (_openFile.exists()) {
        tempPath = _openFile.getPath();
        // Before the write, the existing file is deleted at the same path, which is kept in
        // tempPath. If _openFile is set but no longer exists, nothing is saved and "" is returned.
        _openFile.delete();
        File tempFile = new File(tempPath);
        try {
          saveToFile(tempPath);
        }
        catch (IOException ioe) {
          tempPath = "";
          ServerExceptionHandler.handleException(ioe);
        }
      }
    }
    else {
      tempPath = handleFileSaveAs();
   }
    return tempPath;
  }

  /**
   * This method causes a dialog to be opened prompting the user for a line
   * number to go to.
   */
  public void handleEditGoTo() {
    _editor.getEditorPane().dlgGoToLine();
  }

  /**
   * This method prompts the user for text to find in the document.
   */
  public void handleEditFind() {
    _editor.getEditorPane().dlgFind();
  }

  /**
   * This method copies the selected text and removes it from the CodeEditor.
   */
  public void handleEditCut() {
    _editor.getEditorPane().cut();
  }

  /**
   * This method cause the selected text to be copied.
   */
  public void handleEditCopy() {
   _editor.getEditorPane().copy();
  }

  /**
   * This method causes an attempt to paste text from the Clipboard into the
   * CodeEditor.
   */
  public void handleEditPaste() {
    _editor.getEditorPane().paste();
  }

  /**
   * Clears all the text from the CodeEditor.
   */
  public void handleClearAll() {
    _editor.getEditorPane().getCodeEditorDocument().doClearAll();
  }

  /**
   * Selects all the text in the CodeEditor.
   */
  public void handleSelectAll() {
    _editor.getEditorPane().selectAll();
  }

  /**
   * This method allows the Undo Manager to do the last un-do operation.
   */
  public void handleUndo() {
    _editor.getEditorPane().getCodeEditorDocument().getUndoManager().doUndo();
  }

  /**
   * This method allows the Undo Manager to do the last re-do operation.
   */
  public void handleRedo() {
    _editor.getEditorPane().getCodeEditorDocument().getUndoManager().doRedo();
  }

  /**
   * Displays a Save dialog to allow the user to select a file to save the
   * contents of the CodeEditor.
   *
   * @return Location of the saved file.
   */
  public String handleFileSaveAs() {
    // Closing is allowed by default. Choosing Cancel at the overwrite prompt switches to
    // DO_NOTHING_ON_CLOSE so a pending frame close is held back.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    String clientPath = _genomicsApp.getSelectorPathPreference(false);
    File clientPathFile = new File(clientPath);
    _chooser.setCurrentDirectory(clientPathFile);
    int option = _chooser.showSaveDialog(_genomicsApp.getFrame());
    String savedFilePath = "";
    if (option == JFileChooser.APPROVE_OPTION) {
      File file = _chooser.getSelectedFile();
      String selectedFilePath = file.getPath();
      _genomicsApp.setSelectorPathPreference(file.getParentFile().getAbsolutePath(),false);
      FileFilter filter = _chooser.getFileFilter();
      SimpleFileFilter sff = null;
      String type = "";
      if (filter instanceof SimpleFileFilter) { 
        sff = (SimpleFileFilter)filter;
        type = sff.getType();
      }
      // The extension is appended only when the chosen filter is a SimpleFileFilter of that type.
      // For example, "report" becomes "report.sas", while the accept-all filter leaves the name as
      // typed.
      if (type.equals(".sas")) {
        if(!selectedFilePath.endsWith(".sas")) {
          selectedFilePath = selectedFilePath.concat(type); 
          file = new File(selectedFilePath);
        }
      }
      else if (type.equals(".xml")) {
        if(!selectedFilePath.endsWith(".xml")) {
          selectedFilePath = selectedFilePath.concat(type); 
          file = new File(selectedFilePath);
        }
      }
      // An unusable folder or empty name reopens the dialog. In these branches savedFilePath is
      // the result of the reopened dialog.
      if (!file.getParentFile().exists()) {
        JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("pathdoesnotexist.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
        _openFile = null;
        savedFilePath = this.handleFileSaveAs();
      }
      else if (file.getName().equals("")) {
        savedFilePath = this.handleFileSaveAs();
      }
      else {
        try {
          if (file.exists()) {
            int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
                    RB.getStringResource("fileExistsReplace.txt"), RB.getStringResource("messageDialog.Title.txt"),
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (dlgRC == JOptionPane.CANCEL_OPTION) {
              setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
              _openFile = null;
            }
            else if (dlgRC == JOptionPane.YES_OPTION) {
              _openFile = file;
              savedFilePath = "".equals(this.handleFileSave()) ? "" : file.getAbsolutePath();
            }
            else if (dlgRC == JOptionPane.NO_OPTION) {
              _openFile = null;
              savedFilePath = this.handleFileSaveAs();
            }
          }
          else {
            _openFile = file;
            saveToFile(file.getPath());
            savedFilePath = file.getAbsolutePath();
          }
        }
        catch (IOException ioe) {
          ServerExceptionHandler.handleException(ioe);
        }
      }
    }
    return savedFilePath;
  }

  /**
   * This method resets the title of the window to include the name of the
   * new file. It is called after a file is opened or saved.
   *
   * @param newFile    The File that was opened or saved.
   */
  protected void resetTitle(File newFile) {
    String currentTitle = getTitle();
    int asteriskIndex = currentTitle.indexOf("*");
    // The existing "*" dirty marker and " (name)" suffix are stripped before a new name is added.
    // For example, "Title (a.sas)*" becomes "Title", then "Title (b.sas)". Only an asterisk after
    // index 0 is removed.
    if (asteriskIndex > 0) {
      currentTitle = currentTitle.substring(0, asteriskIndex);
    }
    if (currentTitle.endsWith(")")) {
      // A title ending in ")" is expected to hold the " (" suffix added by this method. indexOf
      // must not return -1 here.
      currentTitle = currentTitle.substring(0, currentTitle.indexOf(" ("));
    }
    Object[] args = {currentTitle, " (", newFile.getName(), ")"};
    String title = MessageFormat.format("{0}{1}{2}{3}", args);
    setTitle(title);
  }

  /**
   * This method adds/removes an asterisk on the title based on the dirty
   * value passed in. It is called as the document changes.
   *
   * @param dirty      Is the document dirty?
   */
  private void setTitleDirty(boolean dirty) {
    String oldTitle = getTitle();
    String title = "";
	 
    if (dirty) {
      // Each call with dirty true appends another "*". The listener's hasChanged flag keeps this
      // to one marker per unsaved state.
      Object[] args = {oldTitle, "*"};
        title = MessageFormat.format("{0}{1}", args);
	  }
	  else {
	    int asteriskIndex = oldTitle.indexOf("*");
		  if (asteriskIndex > 0) {
		    title = oldTitle.substring(0, asteriskIndex);
      }
	  }
	  setTitle(title);
  }

  /**
   * Handles what happens on close of this frame.  If the contents of the
   * CodeEditor have unsaved changes, the user is asked whether to save them;
   * choosing cancel, or a save that does not complete, keeps the frame open.
   */
  public void onClose(boolean fromFileClose) {
	  // The frame stays disposable unless the user cancels or the save returns no path. In those
	  // cases DO_NOTHING_ON_CLOSE keeps it open.
	  setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	  // Unsaved work is detected by both the undo history and a "*" in the title. A read-only
	  // editor always reports canUndo false, so it never prompts to save.
	  if (canUndo() && getTitle().indexOf("*") > -1) {
      int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
                  RB.getStringResource("viewEditProcess.wantToSave.txt"),
                  RB.getStringResource("messageDialog.Title.txt"),
                  JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (dlgRC == JOptionPane.YES_OPTION) {
        String fileSavePath = this.handleFileSave();
        if (!"".equals(fileSavePath)) {
          removeEditorListeners();
          if (fromFileClose) {
          	// Dispose is called here only for File > Close. When closing from the frame itself,
          	// the current default close operation decides.
          	dispose();
          }
        }
        else {
          setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        }
      }
      else if (dlgRC == JOptionPane.NO_OPTION) {
        removeEditorListeners();
      	if (fromFileClose) {
          dispose();
      	}
      }
      else if (dlgRC == JOptionPane.CANCEL_OPTION) {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      }
	  }
    else {
      removeEditorListeners();
      if (fromFileClose) {
        dispose();
	  }
    }
  }
  
  /**
   * Gets the popup menu for this editor
   * @return  JPopupMenu
   */
  public JPopupMenu getPopupMenu() {
    return _editor.getPopupMenu();
  }
  
  /**
   * Removes listeners for this Editor Frame.
   */
  protected void removeEditorListeners() {
    _editor.getDocument().removeDocumentListener(_efDocumentListener);
    _editor.getEditorPane().removeMouseListener(_efMouseListener);
  }

  /**
   * Events handled when this frame is activated.
   *
   * @param e       The event to be handled.
   */
  public void internalFrameActivated(InternalFrameEvent e) {
    // Activation refreshes the shared toolbar for this frame's selection and read-only state.
    GenomicsApp.showAlwaysMenuBar();
    _alwaysMenuBar.showCutToolBar(canCut());
    _alwaysMenuBar.showCopyToolBar(canCopy());
    _alwaysMenuBar.showPasteToolBar(canPaste());
  }

  /**
   * Events handled when this frame is closing.
   * Calls onClose(), which takes care of everything.
   *
   * @param e       The event to be handled.
   */
  public void internalFrameClosing(InternalFrameEvent e) {
    onClose(false);
  }

  /**
   * Kills the command processor destroying the session in SAS
   */
  private void destroyCommandProc() {
    // _editor is cleared before the session is destroyed. Methods that use _editor must not run
    // after the frame is closed.
    _editor = null;
    if (_cmdProc != null) {
      try {
        _cmdProc.destroy();
        _cmdProc = null;
      } catch (Exception ex) {
      }
    }
    System.gc();

  }
  /**
   * Events handled when this frame is closed.
   *
   * @param e       The event to be handled.
   */
  public void internalFrameClosed(InternalFrameEvent e) {
    destroyCommandProc();
    GenomicsApp.showAlwaysMenuBar();
  }
  
  
  /**
   * Returns if the Clear All actions can be done
   * @return  Whether the Clear All actions can be done
   */
  public boolean canClearAll() {
    // In read-only mode clear, undo, redo, cut and paste are always false. Select all and copy
    // still follow the editor.
    boolean clearAllable = true;
    if (_readOnly) {
      clearAllable = false;
    }
    else {
      clearAllable = _editor.canClearAll();
    }
    return clearAllable;
  }

  /**
   * Returns if the Select All actions can be done
   * @return  Whether the Select All actions can be done
   */
  public boolean canSelectAll() {
    return _editor.canSelectAll();
  }

  /**
   * Returns if the Undo actions can be done
   * @return  Whether the Undo actions can be done
   */
  public boolean canUndo() {
    boolean undoable = true;
    if (_readOnly) {
      undoable = false;
    }
    else {
      undoable = _editor.canUndo();
    }
    return undoable;
  }

  /**
   * Returns if the Redo actions can be done
   * @return  Whether the Redo actions can be done
   */
  public boolean canRedo() {
    boolean redoable = true;
    if (_readOnly) {
      redoable = false;
    }
    else {
      redoable = _editor.canRedo();
    }
    return redoable;
  }

  /**
   * Returns if the Cut actions can be done
   * @return  Whether the Cut actions can be done
   */
  public boolean canCut() {
    boolean cuttable = true;
    if (_readOnly) {
      cuttable = false;
    }
    else {
      cuttable = _editor.canCut();
    }
    return cuttable;
  }

  /**
   * Returns if the Copy actions can be done
   * @return  Whether the Copy actions can be done
   */
  public boolean canCopy() {
    return _editor.canCopy();
  }
  
  /**
   * Returns if the Paste actions can be done
   * @return  Whether the Paste actions can be done
   */
  public boolean canPaste() {
    boolean pasteable = true;
    if (_readOnly) {
      pasteable = false;
    }
    else {
      pasteable = _editor.canPaste();
    }
    return pasteable;
  }
  
  /**
   * Display a dialog that asks for the print options and the prints the 
   * contents of the editor
   */
  public void handlePrintWithDlg() {
    _editor.printDlg();
  }
  
  /**
   * Print the contents of the editor
   */
  public void handlePrint() {
    _editor.print();
  }
  
  /**
   * Print the contents of the editor with an optional page setup dialog
   * @param showDlg  Whether the page setup dialog should be displayed
   */
  public void printCode(boolean showDlg) {
    _editor.printCodeFolding(showDlg);
  }
  
  /**
   * Retrieves if this Editor frame has a .log or .lst file open
   * @return  Wheter this Editor fram has a .log or .lst file open
   */
  public boolean getIsLogorLstFile() {
    return _isLogLstFile;
  }
  
  /**
   * Inner class for Document Listener
   *
   */
  protected class EFDocumentListener implements DocumentListener {
    boolean hasChanged = false;
    public void changedUpdate(DocumentEvent e) {
      // Only changedUpdate marks the frame dirty; insert and remove events are ignored here. The
      // hasChanged guard means a burst of change events appends a single "*" to the title.
      // saveToFile clears the guard, so the next change can mark the frame dirty again.
      if ((openFileCalled || (_openFile == null)) && !hasChanged) {
    	setTitleDirty(true);
    	hasChanged = true;
      }
      _alwaysMenuBar.showCutToolBar(canCut());
      _alwaysMenuBar.showCopyToolBar(canCopy());
      _alwaysMenuBar.showPasteToolBar(canPaste());
    }
    public void insertUpdate(DocumentEvent e) {
    }
    public void removeUpdate(DocumentEvent e) {
    }
    public void resetChanged() {
      hasChanged = false;
    }
  }

  /**
   * Inner class for Mouse Listener
   *
   */
  class EFMouseListener implements MouseListener {

    public void mouseClicked(MouseEvent e) {
    }
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
    /**
     * Press and release can change the selection, so the cut, copy and paste buttons are refreshed
     * on both.
     */
    public void mousePressed(MouseEvent e) {
      _alwaysMenuBar.showCutToolBar(canCut());
      _alwaysMenuBar.showCopyToolBar(canCopy());
      _alwaysMenuBar.showPasteToolBar(canPaste());
    }
    public void mouseReleased(MouseEvent e) {
      _alwaysMenuBar.showCutToolBar(canCut());
      _alwaysMenuBar.showCopyToolBar(canCopy());
      _alwaysMenuBar.showPasteToolBar(canPaste());
    }
  }
  
  protected int getFiltertype() {
    return _filtertype;
  }
}
