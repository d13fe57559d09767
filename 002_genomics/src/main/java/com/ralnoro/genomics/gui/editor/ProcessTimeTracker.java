/*
 * Shows running background processes in a non-modal Swing dialog whose table has three columns:
 * name, start time and run time. addProcess adds a row and starts an ElapsedTime, whose CalcTime
 * thread rewrites that row's run-time cell about once a second; removeProcess deletes matching
 * rows and stops their timers. uniqueIDs is kept index-aligned with the table rows and holds each
 * row's start millis as text, or EMPTY for the "---" placeholder row. When the server supports it,
 * a kill button builds a kill-file path from the user ID, unique ID and process name and hands it
 * to the server. addProcess, removeProcess and the timer threads all synchronize on the dialog
 * instance.
 */
package com.ralnoro.genomics.gui.editor;

import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class ProcessTimeTracker extends javax.swing.JDialog{

 private DefaultTableModel _myModel = null;
 /**
  * Parallel to the model rows, so index i is row i's ID; every row insert or removal must be
  * matched here, or lookups by row index go to the wrong process.
  */
 private Vector  uniqueIDs = new Vector();
 private Vector  defaultdata = null;
 private JTable table = null;
 /**
  * One ElapsedTime per added process; removeProcess drops entries whose formatted start time
  * matches.
  */
 private ArrayList elapsedTimeArrayList = new ArrayList();
 private GenomicsApp _genomicsApp = null;
 private GenomicsServerInterface _genomicsServer = null;
 /**
  * Set false by addProcess and true when removeProcess leaves no real rows.
  */
 private boolean _empty = true;
 /**
  * Suffix used in the kill file name for SAS editor submissions in place of the process name.
  */
 private static final String codesubmit = "EditorSubmit";
 private static final String EMPTY = "Empty";
 private String userID = "";
 private String serverRoot = "";
 private String  processIDsDir = "";

 private JButton killButton = new JButton(RB.getStringResource("ProcessTimeTracker.EndProcess.txt"));

 /**
  * Stays false if the server lookup in the constructor throws, which hides the kill button and its
  * listeners.
  */
 private boolean canKillProcess = false;

  /* Intializes the dialog window */
  public ProcessTimeTracker(GenomicsApp genomicsApp) {
    super(genomicsApp.getFrame(), RB.getStringResource("processTracker.txt"), false);

   _genomicsApp = genomicsApp;
   userID = _genomicsApp.getUserID();
   // Any failure here is swallowed, leaving serverRoot and processIDsDir empty and canKillProcess
   // false.
   try {
	   _genomicsServer = _genomicsApp.getGenomicsServer();
	   serverRoot = _genomicsServer.getProperty("serverRoot");
	   String serverFileSep = _genomicsApp.getServerFileSep();
	   Object dirNameArgs[] = {serverRoot, "ProcessResults", serverFileSep, "ProcessIDs"};
	   // No separator goes between serverRoot and "ProcessResults", so serverRoot must end with
	   // one: "/srv/" with "/" gives "/srv/ProcessResults/ProcessIDs/", and the trailing separator
	   // lets getKillFile append a bare file name.
	   processIDsDir = MessageFormat.format("{0}{1}{2}{3}{2}",dirNameArgs);
	   canKillProcess = _genomicsServer.isKillProcessSupported();
      } catch (Exception exc) {
    	 }         


    String[] columnNames = {RB.getStringResource("processName.txt"), RB.getStringResource("startTime.txt"), RB.getStringResource("runTime.txt")};
    // Placeholder row shown while nothing runs; addProcess recognises it by the "---" in its first
    // cell.
    Object[][] data = {{"---", "---", "---"}};
    defaultdata = new Vector();
    defaultdata.add("---");
    defaultdata.add("---");
    defaultdata.add("---");

   _myModel = new DefaultTableModel(data, columnNames){
    public boolean isCellEditable(int row, int column){
      return false;
    }
   };

   // Matches the placeholder row so uniqueIDs and the model start aligned.
   uniqueIDs.add(EMPTY);
   table = new JTable(_myModel);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setPreferredScrollableViewportSize(new Dimension(400, 50));
    //Ask to be notified of selection changes.
    ListSelectionModel rowSM = table.getSelectionModel();
    
    if (canKillProcess){
	    rowSM.addListSelectionListener(new ListSelectionListener() {
	    	public void valueChanged(ListSelectionEvent e) {
	        //Ignore extra messages.
	        if (e.getValueIsAdjusting()) return;
	
	        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	        if (lsm.isSelectionEmpty()) {
	        	killButton.setEnabled(false);
	        } else {
	          // Selection is single, so the minimum index is the selected row; the size check
	          // guards against uniqueIDs being shorter than the model.
	          int rowSelected = lsm.getMinSelectionIndex();
	          if ((uniqueIDs.size()) > (rowSelected)) {
			  String uniqueID = (String)uniqueIDs.get(rowSelected);
			  String processName = (String)table.getValueAt(rowSelected, 0);
			  // SAS editor submissions can be killed, the listed download, rebuild, annotation,
			  // environment and upload processes cannot, and any other name can.
			  if (processName.equals(RB.getStringResource("sasEditorSubmit.txt"))) {
				 killButton.setEnabled(true);
				  } else  if (processName.equals(RB.getStringResource("ungeneTab.downloadAndRebuild.processName.txt")) ||
						      processName.equals(RB.getStringResource("ungeneTab.downloadOnly.processName.txt")) || 
						      processName.equals(RB.getStringResource("ungeneTab.rebuildOnly.processName.txt")) || 
						      processName.equals(RB.getStringResource("locuslinkTab.downloadAndRebuild.processName.txt")) ||
						      processName.equals(RB.getStringResource("locuslinkTab.downloadOnly.processName.txt")) ||
						      processName.equals(RB.getStringResource("locuslinkTab.rebuildOnly.processName.txt")) ||
						      processName.equals(RB.getStringResource("createAnnotation.processName.txt") )) {
				        killButton.setEnabled(false);
				  } else if (processName.equals(RB.getStringResource("environmentsTab.selWH.processName.txt")) ||
						  	 processName.equals(RB.getStringResource("environmentsTab.allWH.processName.txt"))) {
				       killButton.setEnabled(false);
				  } else if (processName.equals(RB.getStringResource("UploadProccessName.txt"))) {
					  killButton.setEnabled(false);
				  } else {
					  killButton.setEnabled(true);
				  }
			  }
			   }
		  
	        }});
	    }
    
    if (canKillProcess){
    	// Starts disabled; only a row selection through the listener above enables it.
    	killButton.setEnabled(false);
    	killButton.addActionListener(new java.awt.event.ActionListener() {
    		public void actionPerformed(java.awt.event.ActionEvent ae) {
    		  // Stays false unless killProcess is reached and reports success, so nothing
    		  // selected, an excluded name or an exception all end in the warning dialog.
    		  boolean processok = false;
    		  try
				       {
 				        int numRowsSelected = table.getSelectedRowCount();
 				        if (numRowsSelected > 0) {
 				          int rowSelected = table.getSelectedRow(); //because only allow single selection
 				          if ((uniqueIDs.size()) > (rowSelected)) {
 						  String uniqueID = (String)uniqueIDs.get(rowSelected);
 						  String processName = (String)table.getValueAt(rowSelected, 0);
 						  if (processName.equals(RB.getStringResource("sasEditorSubmit.txt"))) {
 					            // For user "jdoe" and ID "1700000000000" this gives
 					            // "jdoe_1700000000000_EditorSubmit", then any spaces become
 					            // underscores.
 					            Object uniquenameargs[] = {userID,"_",uniqueID,codesubmit};//creates unique filename for uniqueID and running sas program
 					            String uniqueFileName = MessageFormat.format("{0}{1}{2}{1}{3}",uniquenameargs );	
 					            uniqueFileName = uniqueFileName.replaceAll(" ","_"); //replace spaces with _
 					            String killFilePath = getKillFile(uniqueFileName); //returns empty string on failure
 						         if (!killFilePath.equals("")) {
 					                  processok = _genomicsServer.killProcess(killFilePath  );	
 					                 killButton.setEnabled(false);
 					               }
 						  }   else  if (processName.equals(RB.getStringResource("ungeneTab.downloadAndRebuild.processName.txt")) ||
 							            processName.equals(RB.getStringResource("ungeneTab.downloadOnly.processName.txt")) || 
							            processName.equals(RB.getStringResource("ungeneTab.rebuildOnly.processName.txt")) || 
							            processName.equals(RB.getStringResource("locuslinkTab.downloadAndRebuild.processName.txt")) ||
							            processName.equals(RB.getStringResource("locuslinkTab.downloadOnly.processName.txt")) ||
							            processName.equals(RB.getStringResource("locuslinkTab.rebuildOnly.processName.txt")) ) {
 							  killButton.setEnabled(false);
 						  } else {
 							     // Other processes use their display name: "Run Job" gives
 							     // "jdoe_1700000000000_Run Job", then
 							     // "jdoe_1700000000000_Run_Job".
 							     Object uniquenameargs[] = {userID,"_",uniqueID,processName};//creates unique filename for uniqueID and process name
 					            String uniqueFileName = MessageFormat.format("{0}{1}{2}{1}{3}",uniquenameargs );	
 					            uniqueFileName = uniqueFileName.replaceAll(" ","_"); //replace spaces with _
 					            String killFilePath = getKillFile(uniqueFileName); //returns empty string on failure
 						         if (!killFilePath.equals("")) {
 					                  processok = _genomicsServer.killProcess(killFilePath  );	
 					                 killButton.setEnabled(false);
 					              }
 							  }
 				        }
 				     
 				        
 				      } 
 				        } catch (Exception killEx) {}
 				          if (!processok) {
 					         GenomicsApp.showMessageDialog( _genomicsApp.getFrame(),
 						          RB.getStringResource("ProcessTimeTracker.NotAbleToKill.txt"),
 						          RB.getStringResource("warningDialog.Title.txt"),
 						          JOptionPane.WARNING_MESSAGE
 					);
 				           }
    		   
    		  
    		   
    		  }
    		   
    	    });
    }
    //enable pressing of escape key to close window
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    // Escape disposes the dialog rather than just hiding it.
    Action escapeAction = new AbstractAction() {
    	public void actionPerformed(ActionEvent e) {
    		dispose();
    	}
    };
    // Let the escapeKeyStroke trigger the escapeAction while the window has focus.
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);


    JScrollPane scrollPane = new JScrollPane(table);
    JPanel panel = new JPanel();
    panel.add(scrollPane);

    // The button is only laid out when the server supports killing.
    if (canKillProcess)
    	panel.add(killButton);

    getContentPane().add(panel);

    setSize(new Dimension(410, 150));
  }

  /**
   * Returns processIDsDir followed by the name; if the constructor failed, processIDsDir is empty
   * and the bare name comes back.
   */
  public String getKillFile(String uniqueFileName) {
	 String  idFileAbsoluteFilePath = "";
	  try {
		  idFileAbsoluteFilePath = processIDsDir.concat(uniqueFileName);
	 } catch (Exception exc) {}
	return  idFileAbsoluteFilePath;
	  
  }
  
  /* Sets the dialog window to visible */
  public void setVisible() {
   setVisible(true);
  }

  /* Sets the dialog window to not visible */
  public void setInVisible() {
   setVisible(false);
  }
  
  /* Will create an ElapsedTime object and add process name and start time to the model*/
 public synchronized Vector addProcess(String processName){
	  setEmpty(false);
    // Removing the placeholder together with its EMPTY ID keeps the two lists aligned.
    if (_myModel.getValueAt(0,0).equals("---")) {
        _myModel.removeRow(0);
        uniqueIDs.remove(0);
       }
    // The thread starts before its row exists; its loop only writes when a row matches, so early
    // ticks change nothing.
    ElapsedTime elapsedTime = new ElapsedTime(this, _myModel, processName);
    elapsedTime.start();
    String formattedTime = elapsedTime.getFormattedStartTime();
    long startTime = elapsedTime.getStartTime();
    // The start time in milliseconds doubles as the row's ID and is what CalcTime matches against.
    String uniqueID = Long.toString(startTime);
    elapsedTimeArrayList.add(elapsedTime);
    

    Vector rowVector = new Vector();
    rowVector.add(processName);
    rowVector.add(formattedTime);   
    _myModel.addRow(rowVector);
    uniqueIDs.add(uniqueID);
    _myModel.fireTableRowsUpdated(0, (_myModel.getRowCount()-1));  
    this.setLocation(400, 400);

    // Shown and hidden on the event thread: callers run on worker threads and hold this dialog's
    // lock, which the event thread takes too (addComponentListener), so they could deadlock.
    SwingUtilities.invokeLater(this::setVisible);
    // Returns [formatted start time, unique ID]; callers pass the formatted time back to
    // doesProcessExist and removeProcess.
    Vector uniqueVec = new Vector();
    uniqueVec.add(formattedTime);
    uniqueVec.add(uniqueID);
    return uniqueVec;
  }

 /**
  * A row matches only on both name and formatted start time; that time has one-second resolution,
  * so two same-named processes started in the same second both match.
  */
 public synchronized boolean doesProcessExist(String processName, String startTime) {

  boolean processExists = false;

  for (int i=0; i < _myModel.getRowCount(); i++) {
    if ((_myModel.getValueAt(i,1).equals(startTime)) && (_myModel.getValueAt(i,0).equals(processName))) {
      processExists = true;
    }
  }

  return processExists;
 }

 /* Will remove the specified process name and start time from the table model */
public synchronized  void removeProcess(String processName, String startTime)  {

  // Removes each matching row and the uniqueIDs entry at the same index to keep them aligned.
  for (int i=0; i < _myModel.getRowCount(); i++) {
    if ((_myModel.getValueAt(i,1).equals(startTime)) && (_myModel.getValueAt(i,0).equals(processName))) {
      _myModel.removeRow(i);
      uniqueIDs.remove(i);
    }
  }
  // Timers are matched by start time only; i-- compensates for the shift after removal so the next
  // entry is still checked.
  for (int i=0; i < elapsedTimeArrayList.size(); i++) {
	  ElapsedTime checkElapsedTimeObject = (ElapsedTime) elapsedTimeArrayList.get(i);
	  String processStartTime = checkElapsedTimeObject.getFormattedStartTime(); 
	  if (processStartTime.equals(startTime)) {
		  if (checkElapsedTimeObject.isAlive()) {
			  // Only clears the loop flag, so the thread exits after its current one-second sleep.
			  checkElapsedTimeObject.destroy();
		  }
		  elapsedTimeArrayList.remove(i);
		  i--;
	  }
  }
  
  // Once the last real row is gone the placeholder and its EMPTY ID return, and the dialog is
  // hidden on the event thread.
  if (_myModel.getRowCount() == 0) {
    _myModel.addRow(defaultdata);
    uniqueIDs.add(EMPTY);
    SwingUtilities.invokeLater(this::setInVisible);
   
    setEmpty(true);
   } 
}
/**
 * Writes each matching row's name back into its own cell, which makes the model fire a cell-update
 * event.
 */
public void updateProcess(String processName, String startTime) {

	  for (int i=0; i < _myModel.getRowCount(); i++) {
	    if ((_myModel.getValueAt(i,1).equals(startTime)) && (_myModel.getValueAt(i,0).equals(processName))) {
	     _myModel.setValueAt(processName, i,0); 
	    }
	  }
	}
 private void setEmpty(boolean empty) {
	 _empty = empty;
 }
public boolean isEmpty() {
	return _empty;
}
/**
 * Includes the placeholder row, so it is 1 when no process is running; use isEmpty to test for
 * that.
 */
public int getNumProcesses() {
	return _myModel.getRowCount();
}

  /* Class: ElapsedTime--Creates an object that contains the start time of a process 
   *  and will calculate the number of seconds that have elapsed */
  public static class ElapsedTime {
   /**
    * Wall-clock milliseconds at construction; its decimal text is the row's unique ID.
    */
   long startTime;
   String formattedStartTime;
   String processName;

   /**
    * Whole seconds since startTime, recomputed by CalcTime on each tick.
    */
   long elapsedTime;
   CalcTime calcTime;
   private final ProcessTimeTracker tracker; 
   //Constructor  
    public ElapsedTime(ProcessTimeTracker tracker, DefaultTableModel mTM,String processname) {
    this.tracker = tracker; 
    startTime = 0;
    formattedStartTime = "";
    processName = "";
    elapsedTime = 0;
    calcTime = null;

    startTime = System.currentTimeMillis();
    setFormattedStartTime();
    // Created but not started; start() must be called, as addProcess does.
    calcTime = new CalcTime(this, mTM);
    processName = processname;
   }
   
   //Will return true if the elapsedTime Thread is running
   public boolean isAlive() {
    return calcTime.isAlive();
   }
   
   //Will destroy the elapsedTime Thread
   public void destroy() {
    Thread.yield();
    calcTime.setTestingFalse();
   }

   //Will start the elapsedTime Thread
   public void start() {
     calcTime.start();
    }

   public long getStartTime() {
    return startTime;
   }
   public String getFormattedStartTime() {
	    return formattedStartTime;
	   }
   //Will set the formattedStartTime variable to start time in a readable format 
   private void setFormattedStartTime() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(getStartTime());
    // MEDIUM date and time in the default locale; this exact string is the start-time cell value
    // and the key used by removeProcess and doesProcessExist.
    DateFormat df1 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    formattedStartTime = df1.format(cal.getTime());
   }

    //Will convert the number of seconds to a format of hour:minutes:seconds 
   public String calcHMS(long timeInSeconds)
   {
        long hours, minutes, seconds;
        String hoursString, minutesString, secondsString;
        String colon = ":";
        String zeroString = "0";
        // For 3725 seconds: hours 1, leaving 125, minutes 2, seconds 5, giving "01:02:05"; padding
        // applies only below 10, so 100 hours prints as "100".
        hours = timeInSeconds / 3600;
        timeInSeconds = timeInSeconds - (hours * 3600);
        minutes = timeInSeconds / 60;
        timeInSeconds = timeInSeconds - (minutes * 60);
        seconds = timeInSeconds;

        Long hoursL = new Long(hours);
        Long minutesL = new Long(minutes);
        Long secondsL = new Long(seconds);

        hoursString = hoursL.toString();
        minutesString = minutesL.toString();
        secondsString = secondsL.toString();
        // pad the front with a zero when less than 10
        if (hoursL.intValue()<10) {
        	hoursString = zeroString.concat(hoursString);
        }
        if (minutesL.intValue()<10) {
        	minutesString = zeroString.concat(minutesString);
        }
        if (secondsL.intValue()<10) {
        	secondsString = zeroString.concat(secondsString);
        }
        Object args[] = {hoursString,colon,minutesString, colon, secondsString};

        String time = MessageFormat.format("{0}{1}{2}{3}{4}",args);
        return time;
   }
   /* Class: CalcTime--A Thread that increments by one second and will update the running time column on the table model */
   static class CalcTime extends Thread {
    DefaultTableModel _mTM;
    /**
     * Loop flag; setTestingFalse clears it to end run().
     */
    boolean testing;
    /**
     * Limits each tick to writing the first matching row; reset after every scan.
     */
    boolean updated;
    private final ElapsedTime elapsed; 
    
    //Constructor
    public CalcTime(ElapsedTime elapsed, DefaultTableModel mTM) {
     this.elapsed = elapsed;
     _mTM = null;
     testing = true;
     updated = false;
     _mTM = mTM;
    }

    //Will stop the Thread
    public void setTestingFalse() {
     testing = false;
    }

    public void run() {
      while (testing) {
       try {
         sleep(1000);
         //calculate the elapsed time and write it to the running time column
         elapsed.elapsedTime = (System.currentTimeMillis() - elapsed.startTime) / 1000;
         // Locks the tracker so addProcess and removeProcess cannot change rows or uniqueIDs while
         // this scan indexes both.
         synchronized (elapsed.tracker) {
         int rowCount = _mTM.getRowCount();
	         for (int i=0; i<rowCount; i++) {
	        	 if (!updated) {
		          String uniqueID = Long.toString(elapsed.startTime);
		          // Reads the ID at the same index as model row i, relying on the two lists
		          // staying aligned.
		          String id  = (String)elapsed.tracker.uniqueIDs.get(i);
		          String modelValueName = (String)elapsed.tracker._myModel.getValueAt(i,0); 
		          
		          if (uniqueID.equals(id) && (elapsed.processName.equals(modelValueName))) {
			          // Also requires the start-time cell to equal this timer's formatted start
			          // before writing the run time into column 2.
			          if (_mTM.getValueAt(i,1).equals(elapsed.getFormattedStartTime())) {
			        	  _mTM.setValueAt(elapsed.calcHMS(elapsed.elapsedTime), i, 2);
			           
			           updated = true;
			          }
		          }
	        	 }
	         }
         }
      	updated = false;
       } catch (InterruptedException e) {}
      }
    }
   }
  }
 }
