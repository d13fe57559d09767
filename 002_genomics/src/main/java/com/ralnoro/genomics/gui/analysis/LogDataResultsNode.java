/*
 * Wraps one process run's log as a results node, holding its LogData, the LogFrame that shows it
 * and an error line number.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.gui.editor.LogFrame;

/**
 * This ResultsNode represents the log data of a process run.
 *
 */
public class LogDataResultsNode extends 
       ResultsNode  {

  private LogData _logData = null;
  private LogFrame _logOutput = null;
  /**
   * Stays -1 until set_errorLine is called.
   */
  private int _errorLine = -1;
  
 /**
  * Constructor for LogDataResultsNode class.  
  */  
  public LogDataResultsNode(String nodeType, String memName, String libName, 
    String serverLibName, String apName, String description, int run, LogData logData) {

    super(nodeType, memName, libName, serverLibName, apName, description, run);
    _logData = logData;
  }

  public LogData getLogData() {
    return _logData;
  }
  
  public void setLogData(LogData logData){
	  _logData = logData;
  }
  
  public LogFrame getLogOutput() {
	  return _logOutput;
  }

  /**
   * Only this setter is synchronized; getLogOutput reads the field without a lock.
   */
  public synchronized void setLogOutput(LogFrame frame) {
	  _logOutput = frame;
  }
  
  public int get_errorLine(){
	return _errorLine;  
  }
  
  public void set_errorLine(int _errorLine){
    this._errorLine = _errorLine;  
  }

}
