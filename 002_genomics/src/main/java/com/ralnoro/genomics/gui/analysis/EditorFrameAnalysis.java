package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.EditorFrame;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameEvent;

/**
 * Editor frame owned by either the view/edit or the add process dialog. Exactly one of the two
 * dialog fields is set, depending on which constructor was used.
 */
public class EditorFrameAnalysis extends
       EditorFrame {
  private boolean _savedYet = false;
  private File _fileBeingEdited;
  private ViewEditProcessDialog _viewEditProcess;
  private AddProcessDialog _addProcess;
    
 /**
  * Instantiate an EditorFrameAnalysis, with the edit process dialog forming the parent,
  * specified in the parameter list.
  *
  * @param parent the application
  * @param processDialog the view/edit process dialog
  * @param fileBeingEdited the file being edited
  * @param readOnly - is it read only or modifiable
  * @param filtertype - file type being edited: 0 for SAS, 1 for XML
  *
  */        
  public EditorFrameAnalysis(GenomicsApp parent, ViewEditProcessDialog processDialog, 
    File fileBeingEdited, boolean readOnly, int filtertype) {

      super(parent, readOnly, filtertype);
      _viewEditProcess = processDialog;
      _fileBeingEdited = fileBeingEdited;
      // The given file becomes the editor's open file, so a plain save writes back to it.
      _openFile = _fileBeingEdited;
   }
    
  /**
  * Instantiate an EditorFrameAnalysis, with the add process dialog forming the parent,
  * specified in the parameter list.
  *
  * @param parent the application
  * @param processDialog the add process dialog
  * @param readOnly - is it read only or modifiable
  * @param filtertype - file type being edited: 0 for SAS, 1 for XML
  *
  */        
  public EditorFrameAnalysis(GenomicsApp parent, AddProcessDialog processDialog, 
    boolean readOnly, int filtertype) {

       super(parent, readOnly, filtertype);
       _addProcess = processDialog;
   }
                         
  /**
  * Called internally when the frame is being closed.
  */
  public void onClose(boolean fromFileClose) {  	
    // Closing is the default. Each branch that must keep the frame open switches to
    // DO_NOTHING_ON_CLOSE.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	String title = getTitle();
    // Prompts only when the title carries the "*" unsaved marker, and either undo is available or
    // no file is open yet.
    if ((canUndo() && title.indexOf("*") > -1) ||
    	((_openFile == null) && (title.indexOf("*") > -1))) {
      int dlgRC = JOptionPane.showConfirmDialog(
		          _genomicsApp.getFrame(),
                  RB.getStringResource("viewEditProcess.wantToSave.txt"),
				  RB.getStringResource("messageDialog.Title.txt"),
                  JOptionPane.YES_NO_CANCEL_OPTION,
                  JOptionPane.QUESTION_MESSAGE);
      if (dlgRC == JOptionPane.YES_OPTION) {   	  
        String fileSavePath = handleFileSave();
        // An empty path means the save dialog was cancelled.
        if ("".equals(fileSavePath)) {
     	  //user pressed cancel in FileSave dialog,so do not close
          setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        } else {
          removeEditorListeners();
          // fromFileClose is true when called from the menu, so the frame must be disposed here.
          // The window-close path relies on DISPOSE_ON_CLOSE instead.
          if (fromFileClose){
            showMessageBeforeClosing();      	  
            dispose();
          } else {
            showMessageBeforeClosing();
          }
        } 
      } else if (dlgRC == JOptionPane.NO_OPTION) {
        removeEditorListeners();
        if (fromFileClose){          
          dispose();
        }
      } else if (dlgRC == JOptionPane.CANCEL_OPTION) {   	  
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      }
    } else {
      removeEditorListeners();
      if (fromFileClose){      
        dispose();
      }
    }   
  }
  
 /**
  * Display message before closing this frame.
  *
  */
  private void showMessageBeforeClosing() {
    // Picks the message by which parent dialog owns this editor.
    if (_viewEditProcess != null) {
      JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
        RB.getStringResource("anotherOkInEditProcess.txt"),
	    RB.getStringResource("messageDialog.Title.txt"),
	    JOptionPane.WARNING_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
        RB.getStringResource("anotherOkInAddProcess.txt"),
	    RB.getStringResource("messageDialog.Title.txt"),
	    JOptionPane.WARNING_MESSAGE);
    } 
  }
    
 /**
  * Save the file and mark the SAS or XML file of the process dialog as modified.
  */          
  public void saveToFile(String filePathName) throws java.io.IOException {
    super.saveToFile(filePathName);
    _savedYet = true;
    // Filter type 0 is SAS and 1 is XML. Only the view/edit parent is flagged; the add process
    // parent is not notified of a plain save.
    if (_filtertype == 0) {
      if (_viewEditProcess != null) {
        _viewEditProcess.setSasHasBeenModified(true);
      }
    } else if (_filtertype == 1) {
      if (_viewEditProcess != null) {
        _viewEditProcess.setXmlHasBeenModified(true);
      }
    }
  }
    
 /**
  * Return the saved yet flag.
  */           
  protected boolean hasFileBeenSaved() {
    return _savedYet;
  }
    
 /**
  * Return the filename this editor frame is editing.
  */                     
  protected String getFileName() {
    // Valid only for frames built with the view/edit constructor; the other constructor leaves
    // _fileBeingEdited null.
    return _fileBeingEdited.getName();
  }
    
 /**
  * Method called when the frame is activated.
  *
  * @param e an internal frame event
  */    
  public void internalFrameActivated(InternalFrameEvent e) {
    //Always show MenuBar
    _genomicsApp.showAlwaysMenuBar();
    _editor.getEditorPane().requestFocus();
    _alwaysMenuBar.showCutToolBar(canCut());
	_alwaysMenuBar.showCopyToolBar(canCopy());
	_alwaysMenuBar.showPasteToolBar(canPaste());
  }
  
  /**
   * After a successful Save As, the editor follows the new file and the parent dialog gets the new
   * path, provided the file now exists.
   */
  public String handleFileSaveAs() {
	String savedFilePath = super.handleFileSaveAs();
	if (!"".equals(savedFilePath)) {
	  _openFile = new File(savedFilePath);
	  if (_openFile.exists()) {
	    if (_filtertype == 0) {
	      if (_viewEditProcess != null) {
	        _viewEditProcess.setSasText(savedFilePath);
		  } else {
		  	// _addProcess is set here, since only the two constructors assign the parents and
		  	// _viewEditProcess is null.
		  	_addProcess.setSASFilePath(savedFilePath);
		  }	
		} else if (_filtertype == 1) {
		  if (_viewEditProcess != null) {
		    _viewEditProcess.setXmlText(savedFilePath);
		  } else {
		    _addProcess.setXMLFilePath(savedFilePath);
		  }	
		}
      } 
	}	
    return savedFilePath;
  }
   
  public void internalFrameClosing(InternalFrameEvent e) {  
    // Passes false so that the default close operation, not onClose, disposes the frame.
    onClose(false);
  }
   
  public void internalFrameClosed(InternalFrameEvent e) {
    // Tells the view/edit parent to drop its SAS or XML file; an add process parent gets no
    // notice.
    if (_filtertype == 0) {
      if (_viewEditProcess != null) {
        _viewEditProcess.removeSASFile();
      }
	} else if (_filtertype == 1) {
	  if (_viewEditProcess != null) {
	    _viewEditProcess.removeXMLFile();
	  }
	} 
	super.internalFrameClosed(e);
  }
}
