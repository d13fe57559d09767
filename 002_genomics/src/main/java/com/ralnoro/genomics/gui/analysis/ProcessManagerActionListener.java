package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class is the ActionListener for displaying ProcessManager.
*
*
*/
public class ProcessManagerActionListener implements ActionListener {
  ProcessManagerDialog _processManager = null;
  private GenomicsApp _genomicsApp = null; 
  private boolean _isAP;
    
  /**
  * Constructor for ProcessManagerActionListener
  */  
  public ProcessManagerActionListener(GenomicsApp genomicsApp, boolean isAP) {
    _genomicsApp = genomicsApp;
    _isAP = isAP;
  }  
  
  /** 
  * Shows the process manager, creating it if it is not visible.
  */ 
  public void actionPerformed(ActionEvent e) {
    _genomicsApp.setHourglassCursor();  	

    // A dialog is reused only while it is still visible. Otherwise a new one replaces the
    // reference and is added to the desktop.
    if (_processManager != null && _processManager.isVisible()) {
      try {
        _processManager.toFront();
        _processManager.setSelected(true);
        // The dialog is brought forward and selected first, then restored from an icon.
        if (_processManager.isIcon()){
          _processManager.setIcon(false);
        }
      } catch (Exception ex) {
    	  // proceed despite the exception     
      }
    } else {
      _processManager = new ProcessManagerDialog(_genomicsApp, _isAP);
      _genomicsApp.getDesktopPane().add(_processManager);
      _processManager.setVisible(true);			            
    }
    _genomicsApp.setDefaultCursor();	              	
  }
}
