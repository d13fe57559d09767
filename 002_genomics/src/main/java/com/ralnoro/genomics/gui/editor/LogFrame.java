/*
 * An internal frame that shows SAS log or listing lines in a read-only, colored LogListViewer,
 * with the mode (1 for log, 2 for listing) fixed at construction. Lines arrive either as LogData
 * objects or by pulling them from a CommandProcessorInterface, and every append and setText locks
 * on the viewer. A Save As flow adds the default extension, asks before overwriting, and reopens
 * the chooser when needed. Edit, find, clear and print commands are passed straight to the viewer
 * and its editor pane, and activation shows the menu bar and focuses the editor pane.
 */
package com.ralnoro.genomics.gui.editor;

import com.ralnoro.editor.CodeEditorDefaults;
import com.ralnoro.editor.LogListHolder;
import com.ralnoro.editor.LogListViewer;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class LogFrame extends JInternalFrame implements InternalFrameListener {

	public static final int width = 550;
	public static final int height = 400;

	protected GenomicsApp _genomicsApp = null;
	private LogListViewer _log = null;
	private JFileChooser _chooser = null;
	/**
	 * 1 selects log mode and 2 listing mode. The value is passed to the viewer, decides which
	 * extension Save As adds, and is read by GenomicsLogFrame on close.
	 */
	private int _logOrLst;

	public LogFrame(GenomicsApp parent, String title, int logOrLst) {
		// The flags make the frame resizable, closable and iconifiable but not maximizable.
		super(title, true, true, false, true);
		_genomicsApp = parent;
		_chooser = new JFileChooser();
		_chooser.setCurrentDirectory(new File("."));
		_logOrLst = logOrLst;

		setFrameIcon(ImageHandler.getImageIcon("SASResearchDataMgmt.gif"));
		addInternalFrameListener(this);

		setSize(width, height);
		// Must run before any append or setText, because those lock on _log, which is null until
		// the viewer exists.
		initLogViewer();

		// New frames cascade by 10 pixels per already open frame; for example, a count of 3 places
		// the frame at (30, 30). The count is read before setOpenFrameCount is called.
		int openFrameCount = _genomicsApp.getOpenFrameCount();
		setLocation(10 * openFrameCount, 10 * openFrameCount);

		_genomicsApp.setOpenFrameCount();

		validate();

		// Allow the escape key to close the LogFrame
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		// The input map key "ESCAPE" must match the action map key below, or the keystroke
		// triggers nothing.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);
	}

	/**
	 * Pairs the lines with their line types so the viewer can color them; a veto from the viewer
	 * is ignored.
	 */
	public void addLogData(LogData logData) {
		try {
			LogListHolder logholder = new LogListHolder(logData.getLogLines(), logData.getLineTypes());
			append(logholder);
		} catch (java.beans.PropertyVetoException ex) {
		}
	}


    /**
     * Pulls up to numLines log lines from the command processor and appends them. A veto is
     * ignored, but any other failure is rethrown to the caller.
     */
    public void getSASLog(int numLines, CommandProcessorInterface cmdProc) throws Exception {
		try {
			LogData logdata = cmdProc.getLogData(numLines);
			LogListHolder logholder = new LogListHolder(logdata.getLogLines(), logdata.getLineTypes());
			append(logholder);
		} catch (java.beans.PropertyVetoException ex) {
		} catch (Exception ex) {
			throw ex;
		}
	}

    /** Gets the output listing from the command processor in chunks and appends it
     * to this frame.
     * @param cmdProc
     * @throws Exception
     * @return true if any output lines were received
     */
    public boolean getSASOutputLines(CommandProcessorInterface cmdProc) throws Exception {
        boolean hasOutputLines = false;
        // A chunk of exactly this size is taken to mean that more may follow. For example, 25000
        // lines take three calls (10000, 10000, 5000), and exactly 20000 take a third call that
        // returns 0 lines and ends the loop.
        final int MAX_NUMBER_LINES = 10000;

        try  {
            boolean moreOutput = true;
            File lstFile = null;

            while (moreOutput) {
                LogData lstData = cmdProc.getOutputListData(MAX_NUMBER_LINES);
                if(lstData.getLogLines().length == MAX_NUMBER_LINES) {
                    moreOutput = true;	//More lines to come
                } else {
                    moreOutput = false;
                }

                String[] outLines = lstData.getLogLines();
                //Check to see if we got any lines back.
                if (outLines.length > 0) {
                    hasOutputLines = true;
                    LogListHolder lstholder = new LogListHolder(lstData.getLogLines(), lstData.getLineTypes());
                    append(lstholder, true);
                }
            }
		} catch (java.beans.PropertyVetoException pvex) {
        } catch (Exception ex) {
            throw ex;
        }
        //Request garbage collection after reading the output.
        System.gc();
        return hasOutputLines;
    }

	public void setText(String text) throws java.beans.PropertyVetoException {
		// Locking on the viewer keeps text replacement from interleaving with appends made by
		// other threads.
		synchronized (_log) {
			_log.setText(text);
		}
	}

	private void append(LogListHolder logHolder, boolean setVisible) throws java.beans.PropertyVetoException {
		synchronized (_log) {
			_log.append(logHolder);
		}//sync
	}

	public void append(LogListHolder logHolder) throws java.beans.PropertyVetoException {
		append(logHolder, true);
	}

	/**
	 * Uses the holder that the LogData itself builds, unlike addLogData, which builds one from the
	 * lines and types.
	 */
	public void append(LogData logdata) throws java.beans.PropertyVetoException {
		append(logdata.getLogListHolder());
	}

	public int getLogOrLst() {
		return _logOrLst;
	}

	private void initLogViewer() {
		// The viewer starts with three empty parallel sequences (text, carriage control, line
		// type), each of length zero.
		StringSeqHolder text = new com.ralnoro.iom.SASIOMDefs.StringSeqHolder();
		text.value = new String[0];
		CarriageControlSeqHolder cc = new CarriageControlSeqHolder();
		cc.value = new CarriageControl[0];
		LineTypeSeqHolder lt = new LineTypeSeqHolder();
		lt.value = new LineType[0];

		LogListHolder logData = new LogListHolder(text, cc, lt);
		// The mode is passed on so the viewer treats the contents as log or listing.
		_log = new LogListViewer(_genomicsApp.getFrame(), _logOrLst, logData, new CodeEditorDefaults());

		_log.EnableLogListColoring(true);
		_log.setReadOnly(true);
		_log.validate();

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(Color.white);
		getContentPane().add( _log, BorderLayout.CENTER);
	}

	public LogListViewer getLogViewer() {
		return _log;
	}

	public void internalFrameClosing(InternalFrameEvent e) {
	}

	public void internalFrameClosed(InternalFrameEvent e) {
		GenomicsApp.showAlwaysMenuBar();
	}

	public void internalFrameOpened(InternalFrameEvent e) {
	}

	public void internalFrameIconified(InternalFrameEvent e) {
	}

	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	public void internalFrameActivated(InternalFrameEvent e) {
		GenomicsApp.showAlwaysMenuBar();
		try {
			// Selection is requested again so that the frame and its editor pane hold focus for
			// keyboard commands; a veto is ignored.
			setSelected(true);
		} catch (PropertyVetoException ex) {
		}
		_log.getEditorPane().requestFocus();
	}

	public void internalFrameDeactivated(InternalFrameEvent e) {
	}

	//file save as
	public void saveToFile(String filePathName) throws IOException {
		// Writing is left to the viewer, and an IOException goes to the caller, which reports it
		// in handleFileSaveAs.
		File file = new File(filePathName);
		String clientPath = file.getParent();

		_log.saveFile( filePathName);
	}

	public void handleFileSaveAs() {
		// The chooser opens at the stored client path preference, and on approval the chosen
		// file's parent folder becomes the new preference before any extension is added.
		String clientPath = _genomicsApp.getSelectorPathPreference(false);
		File clientPathFile = new File(clientPath);
		_chooser.setCurrentDirectory(clientPathFile);

		if (_chooser.showSaveDialog(_genomicsApp.getFrame()) != JFileChooser.APPROVE_OPTION) {
			return;
		}

		File file = _chooser.getSelectedFile();
		String filePathName = file.getAbsolutePath();
		_genomicsApp.setSelectorPathPreference(file.getParentFile().getAbsolutePath(), false);
		//Add the extension if necessary.
		String defaultExtension = "";

		// Only an exact lowercase or uppercase extension is kept as is. "MyFile" becomes
		// "MyFile.log", "run.LOG" stays, and "run.Log" becomes "run.Log.log". Modes other than 1
		// and 2 get no extension added.
		if (_logOrLst == 1){
			String upperCaseLogExt  = ".log".toUpperCase();
			if (filePathName.endsWith(".log")|| filePathName.endsWith(upperCaseLogExt)){
				//Nothing For Users Can Write Whatever Extension They Like
			}
			else{
				defaultExtension = ".log"; //No extension in user's file (eg. MyFile) add .log to it
				Object args[] = {filePathName, defaultExtension};
				filePathName = MessageFormat.format("{0}{1}",args);
				file = new File(filePathName);
			}
		}
		else if (_logOrLst == 2) {
			String upperCaseOutExt  = ".lst".toUpperCase();
			if (filePathName.endsWith(".lst")|| filePathName.endsWith(upperCaseOutExt)){
				//Nothing For Users Can Write Whatever Extension They Like
			}
			else{//Simply add an extension
				defaultExtension = ".lst"; //No extension in user's file (eg. MyFile) add .lst to it
				Object args[] = {filePathName, defaultExtension};
				filePathName = MessageFormat.format("{0}{1}",args);
				file = new File(filePathName);
			}
		}

		try {
			if (file.exists()) {
				// Cancel stops, Yes overwrites, and No reopens the chooser. Closing the dialog
				// returns CLOSED_OPTION, which matches none of these, so nothing is saved.
				int dlgRC = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), RB.getStringResource("fileExistsReplace.txt"), RB.getStringResource("messageDialog.Title.txt"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (dlgRC == JOptionPane.CANCEL_OPTION) {
					return;
				}

				//File already exists but user has selected to overwrite it
				if (dlgRC == JOptionPane.YES_OPTION) {
					saveToFile(file.getPath());
				}
				//else show the file chooser again
				else if (dlgRC == JOptionPane.NO_OPTION) {
					handleFileSaveAs();
				}
			}
			//If they type a path that doesn't exist, give them a friendly notice to do it again.
			else if(!file.getParentFile().exists()){
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("pathdoesnotexist.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				handleFileSaveAs();
			}
			else { //Normal Case. Dir Exists and File Doesn't Exist
				saveToFile(file.getPath());
			}
		} catch (IOException ioe) {
			ServerExceptionHandler.handleException(ioe);
		}
	}

	public boolean canClearAll() {
		return _log.canClearAll();
	}

	public boolean canSelectAll() {
		return _log.canSelectAll();
	}

	public boolean canCopy() {
		return _log.canCopy();
	}

	/**
	 * Clears the viewer's document, not just the selection, and then returns focus to the editor
	 * pane.
	 */
	public void handleClearAll() {
		_log.getEditorPane().getCodeEditorDocument().doClearAll();
		_log.getEditorPane().requestFocus();
	}

	public void handleSelectAll() {
		_log.getEditorPane().selectAll();
		_log.getEditorPane().requestFocus();
	}

	public void handleEditGoTo() {
		_log.getEditorPane().dlgGoToLine();
	}

	public void handleEditFind() {
		_log.getEditorPane().dlgFind();
	}

	public void handleEditCopy() {
		_log.getEditorPane().copy();
	}

	/**
	 * Prints through the viewer after a print dialog; handlePrint below prints without it.
	 */
	public void handlePrintWithDlg() {
		_log.printDlg();
	}

	public void handlePrint() {
		_log.print();
	}

	public void printCode(boolean showDlg) {
		// showDlg decides whether the viewer shows a print dialog before printing.
		_log.printCodeFolding(showDlg);
	}
}
