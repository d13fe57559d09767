/*
 * Runs one analytical process on a background thread and turns its results into nodes of the
 * results tree. run() first rewrites special arguments through handleSpecialParameters and
 * registers the run with the process tracker. It then either executes on the server and rebuilds
 * the warehouse tree, or executes remotely and passes the returned package to prepareToProcess,
 * which builds the run folder and log and output nodes and calls processPackage to copy and open
 * package files. addLogOutputNode writes log lines to a local file and, through showLog,
 * initLogOutput and displayLogOutput, opens or refocuses a log window at the first error line.
 * Fields set by handleSpecialParameters (_outDataDir, _doCleanup, _isCreateAnnotation) steer the
 * rest of run(), so it has to run before them.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.PackageEntry;
import com.ralnoro.genomics.analysis.ProcessExecutor;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ResultPackageProcessor;
import com.ralnoro.genomics.annotation.AnnotationException;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.framework.exception.ProcessExecException;
import com.ralnoro.genomics.gui.annotation.CreateAnnotationExecutor;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.LogFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.processforms.ViewSDSDialog;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.PackageType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Logger;

import org.omg.CORBA.COMM_FAILURE;

/**
 * Each instance holds the state of one submission: flags such as _doCleanup and
 * _isCreateAnnotation are only ever set to true, never back to false.
 */
public class CodeSubmitter
	extends Thread
	implements AnalysisConsts
{
	/**
	 * Filled from the process name at the start of run(). It keys the tracker entry, the results
	 * run number and the node labels.
	 */
	private String					_apName					= "";
	private CommandProcessorInterface	_cmdProc					= null;
	private Argument[]					_args;
	private GenomicsApp				_genomicsApp				= null;
	/**
	 * Optional; when present, its extra button is re-enabled on the success and failure paths, and
	 * the parent-deleted handler switches it to its warehouse tab.
	 */
	private ViewSDSDialog				_paramSetDlg				= null;
	/**
	 * Set only when OutPath arrives empty and is replaced by the process results directory; the
	 * finally block then queues _outDataDir for removal.
	 */
	private boolean					_doCleanup				= false;
	private GenomicsServerInterface     _genomicsServer = null;
	private ProcessInterface            _pi = null;
	/**
	 * True by default and in the three-argument constructor, which selects executeFromServer.
	 * False selects remoteExecute, the job-id statements and local package processing.
	 */
	private boolean 			_uploadOnServer = true;
	/**
	 * Cleared when the process type is not PROCESS_TYPE_AP; it only chooses the message shown when
	 * the parent folder is gone.
	 */
	private boolean                     _isAP = true;
	private String 			_keywords = "";
	/**
	 * Output directory taken from the OutPath argument, trimmed and ending with the server file
	 * separator. It is passed to the package processor and used for cleanup.
	 */
	private String				_outDataDir				= "";
	/**
	 * Set when any argument is named SDS_Create_Anno, whatever its value. It switches the tracker
	 * name, skips the direct job-id statements and runs CreateAnnotationExecutor before the
	 * process.
	 */
	private boolean _isCreateAnnotation	= false;
	private Logger	_logger	= null;

         /**
          * Used when a parameter dialog exists; uploadOnServer picks the execution path and
          * keywords are attached to every package entry.
          */
         public CodeSubmitter(GenomicsApp genomicsApp, ViewSDSDialog paramSetDlg,
		              Argument[] args, ProcessInterface pi,
			      boolean uploadOnServer,
				     String keywords)
	{
		// Delegates first so the arguments, app and process are set before the dialog-specific
		// fields.
		this(genomicsApp, args, pi);
		_paramSetDlg = paramSetDlg;
                _uploadOnServer = uploadOnServer;
		_keywords = keywords;
                _logger = GenomicsApp.getGenomicsClientLogger();
	}

     /**
      * Leaves the dialog null, uploading on the server true and keywords empty.
      */
     public CodeSubmitter(GenomicsApp genomicsApp, Argument[] args, ProcessInterface pi)                     
	{
		_args = args;
		_genomicsApp = genomicsApp;
                _pi = pi;
                _logger = GenomicsApp.getGenomicsClientLogger();
	}
     
	/**
	 * Thread body. Failures are caught here and reported through dialogs or
	 * ServerExceptionHandler, and the finally block removes the tracker entry, deletes the job-id
	 * file and destroys the command processor.
	 */
	public void run()
	{
              // Set before the try because the finally block deletes files through it.
              _genomicsServer = _genomicsApp.getGenomicsServer();
		// These live outside the try so the catch and finally blocks can read them; a failure
		// before they are assigned leaves them as empty strings.
		Vector uniqueVec = null;
		String formattedTimeID = "";
        	String uniqueID = "";
                String idFile = "";
      		String processPrefix = "";
		String tempAnnoInputFileDir = "";
		try
		{
                        _apName = _pi.getName();
                        // Kept for the catch block, which names the partial log file after this
                        // prefix.
                        processPrefix = _pi.getProcessSettingsPrefix();

			// Only PROCESS_TYPE_AP counts as an AP; any other type changes which message is shown when the
			// parent folder is gone.
			if (_pi.getType() != PROCESS_TYPE_AP)
			{
			    _isAP = false;
			}
			
			// The same processor runs the job-id statements, backs the executor, supplies the
			// listing, and is destroyed in the finally block.
			_cmdProc = _genomicsApp.getCommandProcessor();

			String serverFileSep = _genomicsApp.getServerFileSep();
                        String serverRoot = _genomicsServer.getProperty("serverRoot");

			// Ensures a trailing separator so later concatenations form a path, e.g. root /srv
			// with separator / becomes /srv/.
			if (!serverRoot.endsWith(serverFileSep))
			{
				serverRoot = serverRoot + serverFileSep;
			}

                     String rdmDataLoc = _genomicsApp.getgdwApp().getRDMData();
 				// Must come before registration: it sets _isCreateAnnotation and _outDataDir and
 				// fills OutPath, SDS_Server_Root and SDS_RDMData before the arguments are sent.
 				handleSpecialParameters(_pi, _args, serverRoot, rdmDataLoc);

			// An annotation run is registered under a fixed resource name instead of the process
			// name; removal and lookup later repeat the same choice.
			if (_isCreateAnnotation)
			{				
				uniqueVec = _genomicsApp.getProcessTracker().addProcess(RB
						.getStringResource("createAnnotation.processName.txt"));  
			}
			else
			{
				uniqueVec = _genomicsApp.getProcessTracker().addProcess(_apName);
			}
			// The tracker's vector holds the formatted time ID at index 0, which is needed later
			// to remove or look up this entry, and a unique ID at index 1 for the file name.
			formattedTimeID = (String) uniqueVec.get(0);
			uniqueID = (String) uniqueVec.get(1);
	              	String userID = _genomicsApp.getUserID();
                        // Spaces become underscores so the name can sit inside a file name.
                        String apNameWithoutSpaces = _apName.replaceAll(" ", "_");
                      	Object[] uniquenameargs =
          		{ userID,
                          "_",
                          uniqueID,
                          apNameWithoutSpaces};
         		// The pattern uses the underscore twice: user u1, id 42 and process My AP give
         		// u1_42_My_AP.
         		String uniqueFileName =
	          		MessageFormat.format("{0}{1}{2}{1}{3}", uniquenameargs);
 
                      String printjobid = "";
                     try{
                             Object[] dirNameArgs =
                          {     serverRoot,
                                "ProcessResults",
                                serverFileSep,
                                "ProcessIDs"};
                         // The pattern repeats the separator: root /srv/ with / yields
                         // /srv/ProcessResults/ProcessIDs/.
                         String processIDParentDir =
                                            MessageFormat.format("{0}{1}{2}{3}{2}", dirNameArgs);
                         
                          Object[] uniqfileargs = {processIDParentDir, uniqueFileName};

                          // Full path of the job-id file; the finally block deletes it from the
                          // server.
                          idFile =
                                            MessageFormat.format("{0}{1}", uniqfileargs);
                          // SAS statements that write the session's job id to idFile
                          printjobid = new StringBuffer().append("%let RDMUSER = ").append(userID).append("; ").
                                          append("%let RDMGROUPS = ").append(_genomicsApp.getGroupList()).append("; ").
                                          append("%let printfile = ").append(uniqueFileName).append("; ").
                                          append("%let OutPath = ").append(processIDParentDir).append("; ").
                                          append("filename thefile \"&OutPath.&printfile\"; data _null_; file thefile; jobid = &SYSJOBID; put jobid; run;").
                                          toString();

			// Executed here only for a remote, non-annotation run; executeFromServer receives the
			// same text and idFile itself. Any exception while building or running it is ignored
			// and the process still starts.
			if ( !_uploadOnServer && !_isCreateAnnotation)
			{
			   _cmdProc.executeStatements(printjobid);
			}
                      }
                      catch(Exception exc)
                      {

                      }

                        int retryCnt = 0;
                        IResultPackageHolder holder = null;
                        ItemID lastUploadID = null;
			  // Annotation creation runs first; its returned temporary input directory is deleted
			  // from the server in the finally block when it is not empty.
			  if ( _isCreateAnnotation )
			  {
				  CreateAnnotationExecutor cae = new CreateAnnotationExecutor(_genomicsApp);
				  tempAnnoInputFileDir = cae.runCreateAnnotationProcess(_args, _pi);
			  }

			  ProcessExecutor executor	=
				ProcessExecutor.getProcessExecutor(_cmdProc, _pi);
                        if (_uploadOnServer)
                        {
			    // Server execution returns the ID of the stored item, used below to rebuild the
			    // tree; no package comes back to process locally.
			    lastUploadID = executor.executeFromServer(_genomicsApp.getgdwApp(),
				    _args,
				    false,
				    _keywords,
					  idFile,
					  printjobid);
                        }
                        else
                        {
                        // Remote execution returns a result package holder that prepareToProcess
                        // turns into tree nodes and local files.
                        holder = executor.remoteExecute(_genomicsApp.getgdwApp(),
                                                              _args,
										false);
                        }
                        if (!_uploadOnServer)
                        {
			// _outDataDir is still empty here unless an OutPath argument was present.
			prepareToProcess(holder, executor, _outDataDir);	
                        }
                        else
                        {
                        // Rebuilds the warehouse tree at the new item and selects the first tab so
                        // the uploaded result is shown.
                        _genomicsApp.makeFullTree(lastUploadID.getItemFullID(), lastUploadID.getWHRegID().doubleValue());
                        _genomicsApp.getTabbedPane().setSelectedIndex(0);
                        _genomicsApp.revalidateRootPane();
                        _genomicsApp.repaint();
                        if (_paramSetDlg != null)
				_paramSetDlg.getExtraButton().setEnabled(true);


                        }                        			
		}
		catch( ProcessExecException pee)
		{
			 
			// On an execution failure the partial log carried by the exception is still written to
			// the run folder and shown, like the success path of prepareToProcess but without an
			// output node.
			ResultsTree resultsTree = _genomicsApp.makeResultsTree();

			int runForAP = _genomicsApp.getLastResultsRunForAP(_apName);

			String resultsDir = _genomicsApp.getOutputResultsDir();
			String resultsRunNumString =	Integer.toString(runForAP);
			String resultsRunString = RB.getStringResource("cs.resultsOfRun.txt");
			Object[] runArgs =		{ resultsRunString, resultsRunNumString};
			// The run folder name is the results-of-run text followed by the run number, e.g. run
			// 3 gives the text with 3 appended.
			String resultsRunDirString =		MessageFormat.format("{0}{1}", runArgs);

			String apSuffixString = "_AP";
			Object[] dirArgs =		{ resultsDir, processPrefix,apSuffixString, GenomicsConsts.FILE_SEPARATOR };
			// The AP folder is resultsDir + prefix + "_AP" + separator, e.g. prefix P gives
			// <resultsDir>P_AP/.
			String apDirString =		MessageFormat.format("{0}{1}{2}{3}", dirArgs);

			// Creates the AP and run folders so the log file can be written into them.
			String apDirRunDirString =			createAPDir(        apDirString,resultsRunDirString);

			Object[] logArgs =            { processPrefix, ".log"};
                	String logName = MessageFormat.format("{0}{1}",logArgs);
			Object[] outputArgs =     { processPrefix, ".lst"};
                  	String outputName =MessageFormat.format("{0}{1}",outputArgs);

                  	Object[] logPathArgs = { apDirRunDirString, logName};
	       		String logAbsolutePath =MessageFormat.format("{0}{1}",logPathArgs);

                 	Object[] outputPathArgs = {apDirRunDirString, outputName};
       	           	MessageFormat.format("{0}{1}",outputPathArgs);


			// display the partial log after the process fails

			LogData logData = pee.getLogData();

     // add ResultsNodes


     ResultsNode apNode = new ResultsNode("AP", _apName, _apName, 1);
     apNode.setLibName(apDirString);


     // add run node

     String serverlibname = "";
     ResultsNode runNode =
       new ResultsNode(
              "runFolder",	
              apDirRunDirString,
              resultsRunDirString,	
              serverlibname,
			_apName, runForAP);
     apNode.add(runNode);

     // add log node
     LogDataResultsNode logNode =
       new LogDataResultsNode(
         "log",
         logName,
         logAbsolutePath,
         ""
          ,_apName
			,"log"
			  , runForAP,
         logData);

        PackageEntry logEntry =
               new PackageEntry("log", logAbsolutePath, logName);
        logNode.setPkgEntry(logEntry);
     try{
 		// Writes the log to logAbsolutePath; with showTheLog false the window opens only if an
 		// ERROR line is found. An empty log adds no node under the run.
 		addLogOutputNode(runNode, logNode, false);

     resultsTree.addResultsNode(apNode);
     	_genomicsApp.updateResultsTree();
     }
     catch(IOException e)
     {
     		ServerExceptionHandler.handleException(e);
     }
			if (_paramSetDlg != null)
				_paramSetDlg.getExtraButton().setEnabled(true);
		// Only this exact reason text gets the generic warning dialog; any other reason goes to
		// ServerExceptionHandler.
		if (pee.getReason().equals("Error executing SAS code of process")) {
		    GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
			    RB.getStringResource("errorEncountered.executingProcess.txt"),
			    RB.getStringResource("warningDialog.Title.txt"),
			    2);
		} else {
		    ServerExceptionHandler.handleException(pee);
		}
		}
		catch( AnnotationException ex)
		{
			ServerExceptionHandler.handleException(ex,com.ralnoro.genomics.gui.annotation.RB.class);
		}
		catch( ParentDoesNotExistException pdnee)
		{				
			// The results folder or project was deleted during the run; _isAP picks which message
			// is shown before the error is handed on.
			if (_paramSetDlg != null)
				_paramSetDlg.getExtraButton().setEnabled(true);
			
			if ( _isAP)
			{
				GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
						RB.getStringResource("errorEncountered.resultsFolderDeleted.txt"),
				RB.getStringResource("warningDialog.Title.txt"),
				2);
				if (_paramSetDlg != null)
					_paramSetDlg.selectWarehouseTab();
			}
			else
			{
				GenomicsApp.showMessageDialog(_genomicsApp.getFrame(), 
						RB.getStringResource("errorEncountered.projectDeleted.txt"),
					RB.getStringResource("warningDialog.Title.txt"),
					2);
				if (_paramSetDlg != null)
					_paramSetDlg.selectWarehouseTab();
			}
			
			ServerExceptionHandler.handleException(pdnee);
		}
		catch( Exception ex )
		{
			if (_paramSetDlg != null)
				_paramSetDlg.getExtraButton().setEnabled(true);
			
			// Other exception types are reported. A COMM_FAILURE is reported only while this
			// run's tracker entry with this time ID still exists.
			if ( ex instanceof COMM_FAILURE )
			{				
				// The name must match the one given to addProcess; when registration never
				// happened formattedTimeID is still empty.
				boolean procExists = _genomicsApp.getProcessTracker().doesProcessExist(_isCreateAnnotation ? RB
						.getStringResource("createAnnotation.processName.txt") : _apName, formattedTimeID);  
				if ( procExists)
					ServerExceptionHandler.handleException(ex);
			}
			else
			{
				ServerExceptionHandler.handleException(ex);
			}
		}
		finally
		{                                     
			if (_paramSetDlg != null)
			{
				_paramSetDlg.getExtraButton().setEnabled(true);
			}

				// _doCleanup is true only when OutPath was empty and defaulted, so only that
				// generated directory is queued for removal.
				if( _doCleanup )
				{
					_genomicsApp.addToRemoveAPDirList(_outDataDir);
				}				
				// Removal uses the same name and time ID as registration so the right tracker
				// entry goes.
				if (_isCreateAnnotation)
				{
					_genomicsApp.getProcessTracker().removeProcess(RB.getStringResource("createAnnotation.processName.txt"), formattedTimeID);
				}
				else
				{
					_genomicsApp.getProcessTracker().removeProcess(_apName, formattedTimeID);
				}
				try
				{
					  // A failure deleting either server file is only logged at finest level and
					  // does not stop the session teardown below.
					  _genomicsServer.deleteFileOnServer(idFile);
					  if (_isCreateAnnotation && !"".equals(tempAnnoInputFileDir))
					  {
					   	_genomicsServer.deleteFileOnServer(tempAnnoInputFileDir);
					  }
				}
				catch(Exception exc)
				{
				    _logger.finest("Failed to delete temporary annotation files on server");
				}
				try{
							  // Ends the session after every outcome of the run; a failure is
							  // logged at fine level.
							  _cmdProc.destroy();
				}catch(Exception exc)
				{

				_logger.fine("Failed to destroy sas session");
				}
				
		}
	}



	/**
	 * Computes the run folder and log and output file names, fetches the log and listing, and, if
	 * a package came back, builds the two nodes and hands everything to processPackage. The run
	 * folder is created even when pkgholder is null.
	 */
	private void prepareToProcess(
		IResultPackageHolder pkgholder,
		ProcessExecutor executor,
		String outDataDir)
		throws Exception
	{
	    
            try
            {
                // The run number comes from the app's last results run for this process name; the
                // same value names the folder and tags every node.
                int runForAP = _genomicsApp.getLastResultsRunForAP(_apName);
                String resultsDir = _genomicsApp.getOutputResultsDir();
                String resultsRunNumString = Integer.toString(runForAP);
                String resultsRunString =RB.getStringResource("cs.resultsOfRun.txt");
                Object[] runArgs = {resultsRunString, resultsRunNumString};
                String resultsRunDirString =MessageFormat.format("{0}{1}",runArgs);
                String apSuffixString = "_AP";
                Object[] dirArgs = {resultsDir,_pi.getProcessSettingsPrefix(),apSuffixString,GenomicsConsts.FILE_SEPARATOR};
                String apDirString =MessageFormat.format("{0}{1}{2}{3}",dirArgs);
                String apDirRunDirString =createAPDir(apDirString,resultsRunDirString);
                String processPrefix = _pi.getProcessSettingsPrefix();
                Object[] logArgs = { processPrefix, ".log"};
                String logName = MessageFormat.format("{0}{1}",logArgs);
                Object[] outputArgs = { processPrefix, ".lst"};
                String outputName =MessageFormat.format("{0}{1}",outputArgs);
                Object[] logPathArgs = { apDirRunDirString, logName};
                String logAbsolutePath =MessageFormat.format("{0}{1}",logPathArgs);
                Object[] outputPathArgs = {apDirRunDirString, outputName};
                String outAbsoluteFilePath =MessageFormat.format("{0}{1}",outputPathArgs);             

                LogData logData = null;
                LogData outData = null;

              
                logData = executor.getSASLogData(Integer.MAX_VALUE);
                
                    // The listing is read from the command processor, while the log comes from the
                    // executor.
                    outData = _cmdProc.getOutputListData(Integer.MAX_VALUE);                  

                
                // Without a package holder no nodes are added and the results tree stays
                // unchanged.
                if(pkgholder != null){
                LogDataResultsNode logNode = new LogDataResultsNode("log", logName, logAbsolutePath, "", _apName, "log", runForAP, logData);
                PackageEntry logEntry =  new PackageEntry("log", logAbsolutePath, logName);
                logNode.setPkgEntry(logEntry);                
                LogDataResultsNode outputNode = new LogDataResultsNode("OUTPUT", outputName, outAbsoluteFilePath, "", _apName , "OUTPUT", runForAP, outData);
                PackageEntry outEntry = new PackageEntry("output", outAbsoluteFilePath, outputName);
                outputNode.setPkgEntry(outEntry);
                processPackage(pkgholder, apDirString, apDirRunDirString, resultsRunDirString, runForAP, logNode, outputNode, outDataDir);
                }

            }
            catch(Exception ex)
	    {                     
		throw ex;
	    }		
		// Re-enabled on the success path as well; run()'s finally block does the same for
		// failures.
		if ( _paramSetDlg != null )
		{
			_paramSetDlg.getExtraButton().setEnabled(true);
		}
		
	}

      /**
       * add the files in the result package to the results tree and display viewable files
       */

      private ArrayList 
         processPackage(IResultPackageHolder pkgholder,	String  apDirString,String apDirRunDirString,
                              String resultsRunDirString, int runForAP,
                              	LogDataResultsNode logNode,
                                LogDataResultsNode outputNode,
                                String outDataDir)
       {
	       // One AP node holds one run node; log, output and one node per package entry hang under
	       // the run node, and the AP node is added to the tree on success and after either caught
	       // failure.
	       ResultsNode apNode = new ResultsNode("AP", _apName, _apName, 1);			
	       apNode.setLibName(apDirString);
	       String serverlibname = "";
	       ResultsNode runNode = new ResultsNode("runFolder", apDirRunDirString, resultsRunDirString, 
			                                           serverlibname, _apName, runForAP);
		apNode.add(runNode);

		PreferencesManagerInterface _prefMgr = _genomicsApp.getPreferencesManagerInterface();

		UserPreferences _userPreferences = null;
		ArrayList entries = null;

		// Viewing flags default to false. If a preference lookup fails, the empty catch leaves
		// that flag and all later ones false, so files are still copied but not opened.
		boolean htmlBool = false;
		boolean logBool = false;
		boolean lstBool = false;
		boolean jslBool = false;
		boolean xlsBool = false;
		boolean sas7BDatBool = false;

               try
               {
		 _userPreferences =
		    _prefMgr.getUserPreferences(_genomicsApp.getUserID());

		 Preference htmlPref = _userPreferences.getPreference("Analytical Process", "html");
		 Object[] htmlObj = htmlPref.getValues();
		 htmlBool = ((Boolean) htmlObj[0]).booleanValue();

		 Preference logPref = _userPreferences.getPreference("Analytical Process", "log");
		 Object[] logObj = logPref.getValues();
		 logBool = ((Boolean) logObj[0]).booleanValue();

		 Preference lstPref = _userPreferences.getPreference("Analytical Process", "lst");
		 Object[] lstObj = lstPref.getValues();
		 lstBool = ((Boolean) lstObj[0]).booleanValue();

		 Preference jslPref = _userPreferences.getPreference("Analytical Process", "jsl");
		 Object[] jslObj = jslPref.getValues();
		 jslBool = ((Boolean) jslObj[0]).booleanValue();

		 Preference xlsPref = _userPreferences.getPreference("Analytical Process", "xls");
		 Object[] xlsObj = xlsPref.getValues();
		 xlsBool = ((Boolean) xlsObj[0]).booleanValue();

		 Preference sas7BDatPref = _userPreferences.getPreference("Analytical Process", "sas7bdat");
		 Object[] sas7BDatObj = sas7BDatPref.getValues();
		 sas7BDatBool = ((Boolean) sas7BDatObj[0]).booleanValue();
               }
               catch(Exception ex){
               }

		ResultsTree resultsTree = _genomicsApp.makeResultsTree();
		// Tracks the server path of the entry in progress so a FileNotFoundException can name it.
		String checkPath = "";
                try{
		// Log and listing are written first; each window opens if its log or lst preference is set
		// or an ERROR line is found.
		addLogOutputNode(runNode, logNode, logBool);
		addLogOutputNode(runNode, outputNode, lstBool);

		// Each entry gets this run's keywords and a client path of the run folder plus the base
		// name of its server path, e.g. /srv/out/t.html maps to <runDir>t.html.
		entries = ResultPackageProcessor.processPackage(pkgholder,
				outDataDir);
		int sizeOfEntries = entries.size();

		String nodetype = "text";

		for(int i =0; i<sizeOfEntries; i++) {
                    PackageEntry entry = (PackageEntry) entries.get(i);
                    entry.setKeywords(_keywords);
                    checkPath = entry.getServerFilePath();
		
		    File file = new File(entry.getServerFilePath());
                    String memberName = file.getName();

		    Object[] entryArgs = {apDirRunDirString,memberName};
		    String clientAbsoluteFilePath = MessageFormat.format("{0}{1}", entryArgs);
		    entry.setName(memberName); // for name property
		    entry.setClientPath(clientAbsoluteFilePath);
	       	    PackageType type = entry.getType();		

		    // Only "yes", ignoring case and surrounding spaces, copies files to the client; any
		    // other value leaves the entry as a tree node only.
		    String moveToClientfromServer = entry.getMoveToClientfromServer();

		    PackageFileResultsNode packagefile = null;

                    if(type == PackageType.PackageTypeHTMLSet)
		    {
		        nodetype = "html";
		        packagefile = new PackageFileResultsNode(nodetype,_apName, entry);
		        // An HTML set's components become dependents with their own client paths; a
		        // component is fetched only when missing locally and is then marked read-only.
		        ArrayList dependentHTMLFiles = entry.getComponents();

			if(dependentHTMLFiles.size() > 0) {
                            for(int j = 0; j < dependentHTMLFiles.size(); j++)
			    {
                                PackageEntry depentry = (PackageEntry)dependentHTMLFiles.get(j);
				File depfile = new File(depentry.getServerFilePath());
				String depMemberName = depfile.getName();

				Object[] depPathArgs = {apDirRunDirString,depMemberName};
				String depAbsoluteFilePath = MessageFormat.format("{0}{1}",depPathArgs);
				depentry.setName(depMemberName);
				depentry.setClientPath(depAbsoluteFilePath);

                                packagefile.addTextDependents(depentry);


				if (moveToClientfromServer.trim().equalsIgnoreCase("yes"))
				{
				    File depClientHTMLFile = new File(depAbsoluteFilePath);
				    if (!depClientHTMLFile.exists()){
					_genomicsApp.getFileFromServer(depentry.getServerFilePath(), depAbsoluteFilePath);
				    }
				    depClientHTMLFile.setReadOnly();
				}
                            }
			}

			runNode.add(packagefile);

			// An existing local copy of the main file is deleted and fetched again so it matches
			// this run; if the delete fails, the user is warned and the file is not opened.
			if (moveToClientfromServer.trim().equalsIgnoreCase("yes"))
			{
			    boolean displayFile = true;

                            File clientFile = new File(clientAbsoluteFilePath);
			    if (!clientFile.exists())
			    {
				_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
				clientFile.setReadOnly();
			    }
			    else
			    {
				clientFile.delete();
				if (clientFile.exists())
				{
				displayFile = false;
				Object[] warnargs =
				{RB.getStringResource("viewFileExists.warn.txt"), clientAbsoluteFilePath};
				String viewFileWarn = MessageFormat.format("{0}{1}",warnargs);
				GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
						viewFileWarn,
				RB.getStringResource("errorDialog.Title.txt"),
				0);
				}
				else
				{
				_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
				clientFile.setReadOnly();
				}
			    }


			    // Opened only under the html preference.
			    if(displayFile && htmlBool)
			    {
			        FileHandler.displayFile(clientAbsoluteFilePath);
			    }
			}
		    } // end HTML entry if
		    else if(type == PackageType.PackageTypeLibraryMember)
		    {

			    // Library members are listed as sas7bdat nodes and, when copied, follow the same
			    // refresh rule and open only under the sas7bdat preference.
			    nodetype = "sas7bdat";
			    packagefile = new PackageFileResultsNode(nodetype, _apName, entry);
			    runNode.add(packagefile);
			    entry.setClientPath(clientAbsoluteFilePath);
			    File dsFile = new File(clientAbsoluteFilePath);
			    entry.setName(dsFile.getName());

			    if (moveToClientfromServer.trim().equalsIgnoreCase("yes"))
			    {
				boolean displayFile = true;
				File clientFile = new File(clientAbsoluteFilePath);
				if (!clientFile.exists())
				{
				_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
				clientFile.setReadOnly();
				}
				else
				{
					clientFile.delete();
					if (clientFile.exists())
					{
					displayFile = false;
					Object[] warnargs =
					{RB.getStringResource("viewFileExists.warn.txt"), clientFile.getAbsolutePath()};
					String viewFileWarn = MessageFormat.format("{0}{1}",warnargs);
					GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
							viewFileWarn,
					RB.getStringResource("errorDialog.Title.txt"),
					0);
					}
					else
					{
					_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
					clientFile.setReadOnly();
					}
				}
				if(displayFile && sas7BDatBool)
				{
				FileHandler.displayFile(clientAbsoluteFilePath);
				}
			    }

		    	}
		    else if (type == PackageType.PackageTypeTextFile)
		        {
			    nodetype = "text";
                            packagefile = new PackageFileResultsNode(nodetype, _apName, entry);
			    // Dependents are attribute strings. The part from the last "DEP|" onward is
			    // matched by suffix against every entry name, e.g. "x DEP|a.txt" yields
			    // "DEP|a.txt", which matches an entry named a.txt.
			    ArrayList dependentTextFiles = entry.getDependents();
			    if(dependentTextFiles.size() > 0) {
                                Object[] depArgs = {"DEP", "|"};
                                String depString =MessageFormat.format("{0}{1}",depArgs);

				// look up each dependent file among the package entries
				for(int j =0; j< dependentTextFiles.size(); j++) {

				    String extAttr =(String) dependentTextFiles.get(j);
				    String depFileName = extAttr.substring(extAttr.lastIndexOf(depString));

				    // Every entry whose name ends the dependent string is attached, so one
				    // dependent can match several entries; matched files are fetched only when
				    // missing, never refreshed.
				    for(int k = 0; k < sizeOfEntries; k++) {
					PackageEntry depentry = (PackageEntry)entries.get(k);
					if(depFileName.endsWith(depentry.getName())) { //add to the packagefile of the parent
                                               packagefile.addTextDependents(depentry);
					       Object[] depPathArgs = {apDirRunDirString, depentry.getName()};
 					       String depAbsoluteFilePath = MessageFormat.format("{0}{1}", depPathArgs);
					       if (moveToClientfromServer.trim().equalsIgnoreCase("yes"))
					       {
						   File clientFile = new File(depAbsoluteFilePath);
						   if (!clientFile.exists())
						   {
							_genomicsApp.getFileFromServer(depentry.getServerFilePath(), depAbsoluteFilePath);
							clientFile.setReadOnly();
						   }
					       }
					    }
					}
				    }
			    	}

				runNode.add(packagefile);

				// The main text file follows the same delete-and-refetch rule as the other types.
				if (moveToClientfromServer.trim().equalsIgnoreCase("yes"))
				{
				   boolean displayFile = true;
				   File clientFile = new File(clientAbsoluteFilePath);
				   if (!clientFile.exists())
				   {
					_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
					clientFile.setReadOnly();
				   }
				   else
				   {
					clientFile.delete();
					if (clientFile.exists())
					{
					displayFile = false;
					Object[] warnargs =
					{RB.getStringResource("viewFileExists.warn.txt"), clientFile.getAbsolutePath()};
					String viewFileWarn = MessageFormat.format("{0}{1}",warnargs);
					GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
							viewFileWarn,
					RB.getStringResource("errorDialog.Title.txt"),
					0);
					}
					else
					{
					_genomicsApp.getFileFromServer(entry.getServerFilePath(), clientAbsoluteFilePath);
					clientFile.setReadOnly();
					}
				    }
				    // Opened by extension (.JSL, .XLS, .HTML, checked case-insensitively on the
				    // server or client path), each under its own preference; other extensions are
				    // copied but not opened.
				    if(displayFile)
				    {
				    if ((entry.getServerFilePath().toUpperCase().endsWith(".JSL")||clientAbsoluteFilePath.toUpperCase().endsWith(".JSL")) && jslBool){
					FileHandler.displayFile(clientAbsoluteFilePath);
				    }
				    if ((entry.getServerFilePath().toUpperCase().endsWith(".XLS") ||clientAbsoluteFilePath.toUpperCase().endsWith(".XLS")) && xlsBool){
					FileHandler.displayFile(clientAbsoluteFilePath);
				    }
				    if ((entry.getServerFilePath().toUpperCase().endsWith(".HTML")||clientAbsoluteFilePath.toUpperCase().endsWith(".HTML")) && htmlBool){
					FileHandler.displayFile(clientAbsoluteFilePath);
				    }
				  }
			    	}
			}
		}



		resultsTree.addResultsNode(apNode);
		_genomicsApp.updateResultsTree();

          }
          catch(FileNotFoundException fnfe)
          {
            	 // A missing server file stops the remaining entries; the warning names checkPath,
            	 // and nodes added so far still reach the tree.
            	 Object[] warnargs = {"The following file cannot be found on the server\n",checkPath};
    		 String fileMissing = MessageFormat.format("{0}{1}",warnargs);
            	 GenomicsApp.showMessageDialog(_genomicsApp.getFrame(),
        		 fileMissing,

			 RB.getStringResource("warningDialog.Title.txt"),
			 2);
		 resultsTree.addResultsNode(apNode);
		 _genomicsApp.updateResultsTree();
          }
          catch(Exception oex)
          {
               	ServerExceptionHandler.handleException(oex);

		resultsTree.addResultsNode(apNode);
		_genomicsApp.updateResultsTree();
          }

		// Returns the package entries, or null when a failure came before ResultPackageProcessor
		// returned.
		return entries;

	} //end processPackage


	/**
	 * Scans every argument by parameter name and fills values the server side needs; unmatched
	 * names are left as they are.
	 */
	private void handleSpecialParameters
		(ProcessInterface ap,
		Argument[] args,
		String serverRootDir,
		String rdmDataDir)
		throws Exception
	{

	    int numArgs = args.length;
	    String rval = "";

	    for (int i = 0; i < numArgs; i++)
	    {
		Argument currArg = args[i];
		
		String argName = currArg.getParameter().getName();
		// Each argument is expected to carry a value, since it is turned into a string before its
		// name is matched.
		String argValue = currArg.getValue().toString();

		if (argName.equals("OutPath"))
		{
			// An empty OutPath is replaced by the process's results directory, and only this case
			// marks the directory for cleanup.
			if (argValue.length() == 0)
			{
			    // set the OutDataDir value to the ap's results dir
			    String outDataMacroVal = ap.getResultsDir();
			    currArg.setValue(outDataMacroVal);
			    rval = outDataMacroVal;
			    _doCleanup = true;
			}
			else
			{
			    rval = argValue;
			}
		
    			      String fileSep = _genomicsApp.getServerFileSep();
			// The value is trimmed and given one trailing server separator, e.g. " /data/out "
			// with / becomes /data/out/.
			rval = rval.trim();

			if (!rval.endsWith(fileSep))
			{
                                Object[] rvalArgs = {rval,fileSep};
				rval = MessageFormat.format("{0}{1}",rvalArgs);
				rval = rval.trim();
			}
			// If several OutPath arguments exist, the last one wins.
			_outDataDir = rval;
		}
		else if (argName.equals("SDS_Server_Root"))
		{
			currArg.setValue(serverRootDir);
		}
		else if (argName.equals("SDS_RDMData"))
		{
			currArg.setValue(rdmDataDir);
		}
		else if (argName.equals("SDS_Create_Anno"))
		{
			// Only the presence of this parameter matters; its value is not used.
			_isCreateAnnotation = true;
		}
	    }
	}





/**
 * Returns apDir + runDir + separator. File.mkdir creates one level only, so the AP folder is made
 * before the run folder, and an existing run folder is reused.
 */
private String createAPDir(  String apDirString,
			String resultsRunDirString )
{
  Object[] dirArgs =
          { apDirString, resultsRunDirString, GenomicsConsts.FILE_SEPARATOR };
  String apDirRunDirString =
          MessageFormat.format("{0}{1}{2}", dirArgs);

  File apDirectory = new File(apDirString);
  File runOfAPDirectory = new File(apDirRunDirString);

  if (apDirectory.exists())
  {
  	runOfAPDirectory.mkdir();
  }
  else
  {
  	apDirectory.mkdir();
  	runOfAPDirectory.mkdir();
  }
  return apDirRunDirString;
}


/**
 * Writes the node's log lines to the local file named by its lib name with CRLF endings, records
 * the index of the first real ERROR line, attaches the node to the run, and opens the window on
 * error or when showTheLog is set. With no lines nothing is written, added or shown.
 */
private void addLogOutputNode(
			ResultsNode runNode,
			LogDataResultsNode logNode,
			boolean showTheLog)
			throws IOException
{

File file = new File (logNode.getLibName());

FileWriter fwOut;
boolean gotError = false;
String[] logLines = logNode.getLogData().getLogLines();

if (logLines.length > 0)
{
  // FileWriter replaces any existing file at this path.
  fwOut = new FileWriter(file);
  try
  {

  for (int j=0; j< logLines.length; j++)
  {
	// Only the first counting ERROR line is recorded; once gotError is true later lines skip this
	// check.
	if (!gotError && logLines[j].startsWith("ERROR")) 
 	{	    
		// Ignore errors about being unable to read or write the parameter catalog
	    if (logLines[j].startsWith("ERROR: Unable to read parameter catalog") ||
		logLines[j].startsWith("ERROR: Unable to write to parameter catalog"))
	    {		
	      	      // continue also skips the write, so catalog errors before the first real error
	      	      // are left out of the file; the stored error index still counts positions in
	      	      // logLines, skipped lines included.
	      	      continue;
	    }		    
			    
	    gotError = true;					
	    logNode.set_errorLine(j);
 	}
 	fwOut.write(logLines[j] + "\r\n");
  }
		
  fwOut.flush();
  }
  finally
  {
  // Closing in finally releases the file even if a write fails and the IOException propagates.
  fwOut.close();
  }

  runNode.add(logNode);				

if (gotError || showTheLog)
{
		showLog(logNode, gotError);
}
}

return;
}

/**
 * Creates a new window when none exists or the old one is hidden, titled by node type: "log" gets
 * the log title, any other type the output title. Otherwise it only moves the visible window's
 * caret.
 */
private void showLog(LogDataResultsNode resultsNode, boolean hasError)
{
LogFrame frame = resultsNode.getLogOutput();
String title="";
		if ( frame == null || (frame != null && !frame.isVisible()))
		{
			if (resultsNode.getType().equals("log"))
			{
				title = RB.getStringResource("logFrame.title.txt");
			}
			else
			{
				title = RB.getStringResource("outputFrame.title.txt");
			}
			// A hidden old frame is replaced, not shown again.
			resultsNode.setLogOutput(new LogFrame(
					_genomicsApp,
                                        title,
                                        1));
			initLogOutput(resultsNode, hasError);
		}
		else
		{
		displayLogOutput(resultsNode, hasError);
		}
		return;
}


/**
 * Loads the node's log data into its frame, adds the frame to the desktop and shows it, then moves
 * to the error line.
 */
private void initLogOutput(LogDataResultsNode resultsNode,
					boolean hasError)
{
LogFrame logOutputFrame = null;

logOutputFrame = resultsNode.getLogOutput();
LogData logOutputData = resultsNode.getLogData();
logOutputFrame.addLogData(logOutputData);

_genomicsApp.getDesktopPane().add(logOutputFrame);
logOutputFrame.setVisible(true);
displayLogOutput(resultsNode, hasError);

}

/**
 * Places the caret at the start of the recorded error line; without an error the caret is left as
 * it is.
 */
private void displayLogOutput(LogDataResultsNode resultsNode, boolean hasError)
{
LogFrame logOutputFrame = null;

logOutputFrame = resultsNode.getLogOutput();

// go to the error line

if (hasError)
{
	int offset = logOutputFrame.getLogViewer().getEditorPane().getCodeEditorDocument().getStartOffsetForLine(
		resultsNode.get_errorLine());

	logOutputFrame.getLogViewer().getEditorPane().setCaretPosition(offset);
}

return;
}
}
