/*
 * Wraps one stored-procedure process held in the repository as a remote object: it creates, edits,
 * versions and deletes it, and runs it and uploads what the run produces. The static initialize
 * call must run first. It sets the shared directories, the XML unmarshaller and the four shared
 * repository parameters that every instance reads. Each instance keeps a RepositoryObject whose
 * current RepositoryID supplies the name, SAS path, XML path and object code, and every getter
 * reads through it. executeAndUpload gets a command processor, runs the SAS file as a stored
 * process, and gathers the log, listing and result-package files into entries. It then loads those
 * entries into the repository under a results folder or a new experiment project.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.connect.CommandProcessorManagerInterface;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.framework.exception.ProcessExecException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.DataRepositoryItem;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.ProjectAndFolderIDs;
import com.ralnoro.genomics.warehouse.UploadException;
import com.ralnoro.genomics.warehouse.UploadHelper;
import com.ralnoro.genomics.warehouse.WarehouseConsts;
import com.ralnoro.iom.SAS.IResultPackageHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Exported for remote calls through UnicastRemoteObject. The inherited AnalysisConsts supplies the
 * PROCESS_TYPE_AP and PROCESS_TYPE_IE codes that decide whether a run is an analytical process or
 * an input engine.
 */
public class ProcessImpl extends UnicastRemoteObject implements ProcessInterface, AnalysisConsts, WarehouseConsts {
	// defaults
	private static String PROCESS_ROOT_DIR 	= ""; 
	/**
	 * Filled by initialize; when the property is set, it ends with the file separator so that
	 * callers can append file names directly.
	 */
	private static String MACRO_LIB_PATH	= "";
	/**
	 * Results root under serverRoot, emptied and recreated on each initialize; getResultsDir makes
	 * a unique subdirectory per call under it.
	 */
	private static String PROCESS_RESULTS_ROOT_DIR = "";
	/**
	 * Temporary input root under serverRoot, emptied and recreated on each initialize;
	 * getTempInputDataDir falls back to it when given an empty root.
	 */
	private static String PROCESS_TEMP_INPUT_ROOT_DIR = "";
	
	/**
	 * Shared by all instances and created in initialize; getProcessInfo reads process XML through
	 * it, so it must not be used before initialize has run.
	 */
	private static SDSDialogUnmarshaller unmarshaller = null;
	
	private static final String PARAM_TYPE_STRING 	= String.class.getName(); 
	/**
	 * Type name given to the __Contact and __PhysicalLibrary parameters built in initialize.
	 */
	private static final String PARAM_TYPE_PULLDOWN_LIST = "Pull Down List";
	
	static final long serialVersionUID = -7751020004522278837L;
	
	/**
	 * Prefixed to the process name to describe the log entry uploaded after a run, giving "Log for
	 * My AP" for a process named "My AP".
	 */
	private static final String PROCESS_EXEC_LOG_DESC_PREFIX = "Log for ";
	/**
	 * Prefixed to the process name to describe the listing entry, which is added only when the
	 * listing file is not empty.
	 */
	private static final String PROCESS_EXEC_LST_DESC_PREFIX = "Output for ";
	
	/**
	 * Matched case-sensitively against argument names in executeAndUpload, while OutPath is
	 * matched ignoring case.
	 */
	private static final String PROJECTID_PARAM_NAME = "ProjectID";
	
	/**
	 * Used as the class name when errors are logged through GenomicsException.
	 */
	private String className = this.getClass().getName();

	/**
	 * Recomputed by setHasXML after every change that can swap the current version; getProcessInfo
	 * uses it to decide whether to read the XML dialog.
	 */
	private boolean _hasXML = false;
	/**
	 * Cached by getProcessID on its first call; an empty string means not yet computed.
	 */
	private String _processID = "";
	/**
	 * Overwritten on every getProcessSettingsPrefix call, so it follows renames made through edit.
	 */
	private String _processPrefix = "";
	
	// Data Repository Parameters
	private static Parameter WHObject = null;
	private static Parameter Contact = null;
	private static Parameter PhysicalLibrary = null;
	/**
	 * These three fields and WHObject are static, so every instance shares the same four Parameter
	 * objects. addRepositoryParams appends them by reference after the parameters parsed from the
	 * SAS file, and their names match the argument names that executeAndUpload looks for.
	 */
	private static Parameter DataRepositoryFolder = null;
	
	private int _type = -1;	// -1 until resolved from the object code
	
	/**
	 * Holds the current version's RepositoryID; edit, version and delete calls replace or change
	 * what it reports.
	 */
	private RepositoryObject _processRepObj = null;
	
	/**
	 * Supplies the random suffix that getUniqueDirName adds to directory names.
	 */
	private Random _rand = new Random();
	
	/**
	 * Settings store keyed by the process-settings prefix; edit renames entries in it, and the
	 * delete methods and deleteVersion remove them.
	 */
	private ProcessSettingsManagerInterface _setMgr = null;
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();
    
	/**
	 * Used as the version comment when edit receives an empty reason.
	 */
	private static String PROCESS_ALL_EDIT_REASON = "Process Edit";

    
	//
	// Static Methods
	//
	
	public static void initialize(Properties serverProperties) throws GenomicsException {
		// Reads the process library, macro library and server root from the server properties and
		// derives the results and input directories. Must run before any instance uses the static
		// directories, the unmarshaller or the shared parameters.
		PROCESS_ROOT_DIR = serverProperties.getProperty("ProcessLibrary");
			
		if(PROCESS_ROOT_DIR != null) {
			PROCESS_ROOT_DIR = PROCESS_ROOT_DIR.trim();
		}
		
		MACRO_LIB_PATH = serverProperties.getProperty("MacroLib");
		if(MACRO_LIB_PATH != null) {
			MACRO_LIB_PATH=MACRO_LIB_PATH.trim();
			// A trailing separator is added only when it is missing, so "/lib/macros" becomes
			// "/lib/macros/" and "/lib/macros/" stays as it is.
			if(!MACRO_LIB_PATH.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
				Object[] pathArgs = { MACRO_LIB_PATH, GenomicsConsts.FILE_SEPARATOR };
				MACRO_LIB_PATH = MessageFormat.format("{0}{1}", pathArgs);
			}
		}
			
		File processRootDir = new File(PROCESS_ROOT_DIR);
		
		if(!processRootDir.exists()) {
			processRootDir.mkdirs();
		}
		
		String serverRoot = serverProperties.getProperty("serverRoot");
		
		// The same normalisation keeps the later "{0}{1}" joins from gluing the root and
		// "ProcessResults" together.
		if(!serverRoot.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
			Object[] pathArgs = { serverRoot, GenomicsConsts.FILE_SEPARATOR };
			serverRoot = MessageFormat.format("{0}{1}", pathArgs);
		}
		
		Object[] resultsArgs = { serverRoot, "ProcessResults", GenomicsConsts.FILE_SEPARATOR };
		PROCESS_RESULTS_ROOT_DIR = MessageFormat.format("{0}{1}{2}", resultsArgs);
		
		File resultsDir = new File(PROCESS_RESULTS_ROOT_DIR);
		
		// The results tree is deleted and recreated here, so directories made by getResultsDir do
		// not outlive a server restart.
		FileHandler.deleteDir(resultsDir);		// clean up sub directories at server start time
		resultsDir.mkdirs(); 
		
		Object[] inputArgs = { serverRoot, "ProcessInputData", GenomicsConsts.FILE_SEPARATOR };
		PROCESS_TEMP_INPUT_ROOT_DIR = MessageFormat.format("{0}{1}{2}", inputArgs);
		
		File tempInputDir = new File(PROCESS_TEMP_INPUT_ROOT_DIR);
		
		FileHandler.deleteDir(tempInputDir);		// clean up sub directories at server start time
		tempInputDir.mkdirs(); 
		
		Object[] dirNameArgs = { serverRoot , "ProcessResults", GenomicsConsts.FILE_SEPARATOR, "ProcessIDs"};
		// Pattern {0}{1}{2}{3}{2} reuses the separator, so with root "/srv/" and separator "/"
		// this gives "/srv/ProcessResults/ProcessIDs/". It has to be created after the results
		// root is deleted above, or the deletion would remove it.
		String processIDParentDir = MessageFormat.format("{0}{1}{2}{3}{2}", dirNameArgs);
	
		File processIDsDir = new File(processIDParentDir);
		
		if(!processIDsDir.exists()) {
			processIDsDir.mkdirs(); 
		}
		
	    // The ProcessSource property is passed to the unmarshaller; getProcessInfo later calls
	    // loadProcessInput on it.
	    unmarshaller = new SDSDialogUnmarshaller(serverProperties.getProperty("ProcessSource"));
	    
	    // The four parameters are created once per initialize and then shared by reference through
	    // addRepositoryParams.
	    WHObject = new Parameter("__Warehouse", PARAM_TYPE_STRING, null, "");
	    Contact = new Parameter("__Contact", PARAM_TYPE_PULLDOWN_LIST, "", "");
	    PhysicalLibrary = new Parameter("__PhysicalLibrary", PARAM_TYPE_PULLDOWN_LIST, "", "");
	    DataRepositoryFolder = new Parameter("__DataRepositoryFolder", "" , "", "");
	    	    
	    _logger.fine("Macro Dir name = MacroLib and value is set to  "+
				MACRO_LIB_PATH);
	    
	    _logger.fine("AP Results Root Dir is set to "+PROCESS_RESULTS_ROOT_DIR);
    
	}
	
	/**
	 * Returns the trimmed ProcessLibrary property, or null when that property is absent.
	 */
	public static String getProcessLibDir()
	{
		return PROCESS_ROOT_DIR;	
	}
	
	//
	// Public Methods
	//
	
	public ProcessImpl(String name, String desc, String contact, String parentID, int processType, 
			String sasFilePath, boolean isSASRemote, String xmlFilePath, boolean isXMLRemote, RemoteFileInterface remoteFileHelper,
			GDWApplicationInterface gdwApp, boolean isDefault, ProcessSettingsManagerInterface setMgr) 
	          throws RemoteException, GenomicsException	
	{
		// Maps the process type to an object code and description. A processType that is neither
		// AP nor IE leaves both empty, and getType then stays at -1 for such an object.
		String objCode = "";
		String objTypeDesc = "";
		String WAType = "WHINFOFL";
		
		if(processType == PROCESS_TYPE_AP) {
			objCode = "ANALYTICALPROCESS";
			objTypeDesc = "Analytical Process";
		} else if (processType == PROCESS_TYPE_IE) {
			objCode = "INPUTENGINE";
			objTypeDesc = "Input Engine";
		}
		
		// Builds the identity for a new version 1.0 item whose XML path is the one passed in, then
		// has RepositoryObject create it from the SAS and XML files.
		RepositoryID repID = new RepositoryID(1.0, "A0000001.WHDW.A0000002", "", "", objCode, 
								contact, "", name, desc, new String[0], xmlFilePath, 0.0, WAType);
		
		_processRepObj = new RepositoryObject(repID);
		
		boolean isRemote = true;
		
		DataRepositoryItem item = new DataRepositoryItem(name, desc, objTypeDesc, contact, "Process Library", 
										parentID, objCode, false, sasFilePath, isSASRemote);
		
		// Must run before setHasXML and getProcessID, because both read the RepositoryID that
		// createNew fills in.
		_processRepObj.createNew(xmlFilePath, isXMLRemote, item, remoteFileHelper, gdwApp);
		
		setHasXML();
		
		// Default processes go through setDefaultProcessAccess; other processes get owner access
		// for a non-admin creator through setUserProcessAccess.
		if(isDefault) {
			setDefaultProcessAccess(gdwApp);
		} else {
			setUserProcessAccess(gdwApp);
		}
		
		// Called here only to fill the _processID cache; the return value is not needed.
		getProcessID();
		_setMgr = setMgr;
		
	}
	
	/**
	 * Wraps an existing repository item, as getVersion does for a chosen version, and shares the
	 * caller's settings manager.
	 */
	public ProcessImpl(RepositoryID id, ProcessSettingsManagerInterface setMgr)  throws RemoteException
	{
		_processRepObj = new RepositoryObject(id);
		setHasXML();
		getProcessID();
		_setMgr = setMgr;
	}
	
	/**
	 * Returns only the last path element of the current SAS path; executeAndUpload uses it as the
	 * stored-process name.
	 */
	public String getSASFileName() throws RemoteException
	{
		File sasFile = new File(this.getSASFilePath());
		return sasFile.getName();
	}
	
	/**
	 * For an empty XML path this returns an empty name, and setHasXML relies on that to mark the
	 * process as having no XML.
	 */
	public String getXMLFileName() throws RemoteException
	{
		File xmlFile = new File(this.getXMLFilePath());
		return xmlFile.getName();
	}
	
	
	/**
	 * Parses the parameters from the SAS file on disk on each call, appends the repository
	 * parameters and fills in the macro path default. Any IOException is wrapped in a
	 * GenomicsException.
	 */
	public Parameter[] getParams() throws RemoteException, GenomicsException
	{
		Parameter[] params = new Parameter[0];
			
		try {
			params = refreshParams();
			params = addRepositoryParams(params);
			setSpecialParamValues(params);
		} catch(IOException e) {
    		throw GenomicsException.handleException("unableToRetrieveProcessParameterInfo.txt", e, true, className, "getParams", Level.INFO, _logger);
		}
        
		return params;
	}
	
	/**
	 * Combines fresh parameters with the XML dialog. A failure to read the XML does not abort the
	 * call: the empty SDSDialog is kept and the exception is attached to the returned info, while
	 * IOExceptions from parsing the parameters are still thrown.
	 */
	public ProcessInputInfo getProcessInfo() throws GenomicsException, RemoteException
	{
		Parameter[] params = new Parameter[0];
		SDSDialog sdsDialog = new SDSDialog();
		
		_logger.finest("In getProcessInfo::hasXML is set to"+_hasXML);

		Exception xmlReadException = null;
		boolean xmlReadErr = false;
		
		try {
			// refresh the params
			params = refreshParams();
			params = addRepositoryParams(params);
			setSpecialParamValues(params);
			
			// The XML read is skipped when _hasXML is false, leaving the default empty dialog in
			// place.
			try {
				if(_hasXML) {
					sdsDialog = unmarshaller.loadProcessInput(this.getXMLFilePath());
				}
			} catch(Exception e) {
				xmlReadErr = true;
				xmlReadException = e;
			} 
		}  catch(IOException ioe) {
    		throw GenomicsException.handleException("unableToRetrieveProcessParameterInfo.txt", ioe, true, className, "getProcessInfo", Level.INFO, _logger);
		} 	
		
		        
		// Built after both steps so that a caller always gets the parameters, with any XML failure
		// carried separately below.
		ProcessInputInfo info = new ProcessInputInfo(_hasXML, params, sdsDialog);
		
		if(xmlReadErr) {
			info.setXMLReadException(xmlReadException);
		}
		
		return info;
	}
	
	/**
	 * Reads the description embedded in the SAS file through StoredProcParser, unlike
	 * getDescription, which returns the repository description.
	 */
	public String getProcessDescription() throws RemoteException, GenomicsException
	{
		String rval = "";
		
		try {
			rval = refreshDesc();
		} catch(IOException e) {
			throw GenomicsException.handleException("errorEncountered.gettingProcessInformation.txt", e, true, className, "getProcessDescription", Level.INFO, _logger);
		}
		
		
		return rval;
	}
	
	
	public String getDescription() throws RemoteException, GenomicsException
	{
		return _processRepObj.getID().getDesc();
	}
	
	/**
	 * A missing file and other read errors map to different message keys, so the caller can tell
	 * "no SAS file" apart from "cannot read it".
	 */
	public byte[] getSASFile() throws RemoteException, GenomicsException
	{
		byte[] sasFileBytes = new byte[0];
		
		try {
			sasFileBytes =  FileHandler.readFile(this.getSASFilePath());
		} catch(FileNotFoundException fnfe) {
			throw GenomicsException.handleException("errorEncountered.noSASFileForProcess.txt", fnfe, true, className, "getSASFile", Level.INFO, _logger);
		} catch (IOException ioe) {
			throw GenomicsException.handleException("errorEncountered.readingSASFileForProcess.txt", ioe, true, className, "getSASFile", Level.INFO, _logger);
		} 
		
		return sasFileBytes;
	}
	
	/**
	 * Same split as getSASFile, applied to the current XML path.
	 */
	public byte[] getXMLFile() throws RemoteException, GenomicsException
	{
		byte[] xmlFileBytes = new byte[0];
		
		try {
			xmlFileBytes =  FileHandler.readFile(this.getXMLFilePath());
		} catch(FileNotFoundException fnfe) {
			throw GenomicsException.handleException("errorEncountered.noXMLFileForProcess.txt", fnfe, true, className, "getXMLFile", Level.INFO, _logger);
		} catch (IOException ioe) {
			throw GenomicsException.handleException("errorEncountered.readingXMLFileForProcess.txt", ioe, true, className, "getXMLFile", Level.INFO, _logger);
		} 
		
		return xmlFileBytes;
	}
	
	
	public String getName() throws RemoteException
	{
		return _processRepObj.getID().getName();
	}
	
	/**
	 * Synchronized so that two edits of the same process cannot interleave their version and name
	 * changes. It returns the RepositoryID that is current afterwards. GenomicsExceptions are
	 * rethrown with an added editing mnemonic, and IOExceptions from copying files are wrapped and
	 * given the same mnemonic.
	 */
	public synchronized RepositoryID edit(String newName, String newDesc, String newSASFile, boolean isSASRemote,
	      String newXMLFile, boolean isXMLRemote, boolean removeXML, String reason,
		  RemoteFileInterface fileHelper, GDWApplicationInterface gdwApp ) throws GenomicsException, RemoteException
	{		
		try {
			_logger.finest("Process Edit Method called with following args");
			_logger.finest("newName="+newName+", newDesc="+newDesc+", newSASFile="+newSASFile+
					"isSASRemote="+isSASRemote+", newXMLFile="+newXMLFile+
					"isXMLRemote="+isXMLRemote+", removeXML="+removeXML);
			
			RepositoryID id = _processRepObj.getID();
			
			// The library path of the current item is where any XML is copied, so copied XML sits
			// beside the process files.
			String libraryPath = gdwApp.WAMetaExtract_GetLibraryPath(id.getWHRegID(), id.getItemOriginalID());
			
			_logger.finest("Library Path ="+libraryPath);
			
			String xmlFilePath = "";
			boolean isNewXMLSpecified = false;
		   
			// A new XML counts only when removeXML is false; with removeXML set, xmlFilePath stays
			// empty even if a new file was given. Without a new XML, the current XML path is
			// reused.
			if(!removeXML && !"".equals(newXMLFile))
			{
				isNewXMLSpecified = true;
				xmlFilePath = newXMLFile;
			} else if(!removeXML) {
				xmlFilePath = id.getXMLFilePath();
				isXMLRemote = false;		// passing it the original file path
			}
			
			String editReason = reason;
			
			// An empty reason falls back to PROCESS_ALL_EDIT_REASON so that every new version gets
			// a comment.
			if("".equals(editReason)) {
				 editReason = PROCESS_ALL_EDIT_REASON;
			}
			
 			//Upload to library directory
			String xmlUploadPath = "";
			// Case 1, a new SAS file: a new version is made from it, and the kept or new XML is
			// copied again, so the new version's extension attribute points to its own copy.
			if(!"".equals(newSASFile))
			{
				_logger.finest("New SAS File Specified");
				_processRepObj.addNewVersion(newSASFile, editReason, fileHelper, gdwApp, true, isSASRemote);
				
				// if no XML is specified or if the remove XML was checked just leave it as the empty string
				if(!removeXML && !xmlFilePath.equals(""))
				{
					// Skipped when the XML is removed or the process had none, so xmlUploadPath
					// stays "" and editExtAttribute clears the XML link.
					xmlUploadPath = copyXMLForUpload(xmlFilePath, libraryPath, isXMLRemote, fileHelper, gdwApp);
				}
			
				// edit the ext attribute after the upload has succeeded
				_processRepObj.editExtAttribute(xmlUploadPath, gdwApp);

			} else if (isNewXMLSpecified || removeXML) {
				// new version with the current SAS file and the changed XML
				_logger.finest("Changes to XML file specified");
		        // Case 2, only the XML changes: a new version is made from the current SAS
		        // physical path with a fresh RemoteFileImpl. With removeXML alone, no XML is
		        // copied and the attribute is set to "".
		        _processRepObj.addNewVersion(id.getPhysicalPath(), editReason, new RemoteFileImpl(), gdwApp, true, isSASRemote);
		        	
		        if(isNewXMLSpecified)
		        {
		        	xmlUploadPath = copyXMLForUpload(xmlFilePath, libraryPath, isXMLRemote, fileHelper, gdwApp);
		        }
		        
		        _processRepObj.editExtAttribute(xmlUploadPath, gdwApp);
		        
			} else {
				_logger.finest("No Changes to SAS/XML file");
			}
			
			// Trimmed first, so a name of only spaces counts as empty and does not rename the
			// process.
			newName = newName.trim();	// remove leading and trailing spaces
			
			// Runs when a name, a description or both are given. An empty name keeps the current
			// one, so only the description changes.
			if(!"".equals(newName) || (!"".equals(newDesc)))
			{
				// The old prefix is taken before editNameDesc, because getProcessSettingsPrefix
				// derives it from the current name and would return the new one afterwards.
				String oldProcessPrefix = getProcessSettingsPrefix();
				String oldProcessName = getName();
				if("".equals(newName)) {
					newName = getName();
				}
				_processRepObj.editNameDesc(newName, newDesc, gdwApp);
				// Settings are renamed only when the name actually changed; for example, "My AP"
				// to "My AP2" moves the settings from prefix "My_AP" to "My_AP2".
				if(!oldProcessName.equals(newName)) {
					_setMgr.renameProcessSettings(oldProcessPrefix, this, gdwApp.getUserID(), true);
				}
			}
			
			// finally set the flag indicating if this process has an XML
			setHasXML();
						
		}catch(GenomicsException e) {
			// The mnemonic is added on top of the inner one, so the logged error names both the
			// failing step and the edit.
			e.addMnemonic("errorEncountered.editingProcess.txt");
			e.log(_logger, Level.INFO, className, "edit");
			throw e;
		} catch (IOException e) {
			GenomicsException ge = GenomicsException.handleException("errorEncountered.copyingFilesDuringEditProcess.txt", e, true, className, "edit", Level.INFO, _logger);
			ge.addMnemonic("errorEncountered.editingProcess.txt");
			throw ge;
		}

		return _processRepObj.getID();
	}
	
	/**
	 * The parent directory of the SAS file becomes the stored-process repository in
	 * executeAndUpload.
	 */
	public String getSASCodeLocation() throws RemoteException
	{
		File sasFile = new File(getSASFilePath());
		
		return sasFile.getParent();
	}
	
	
	/**
	 * Each call creates a new directory, for example root "/srv/ProcessResults/" and prefix
	 * "My_AP" giving "/srv/ProcessResults/My_AP<random>/".
	 */
	public String getResultsDir() throws RemoteException
	{
		return getUniqueDirName(PROCESS_RESULTS_ROOT_DIR, getProcessSettingsPrefix());
	}
	
	public int getType() throws RemoteException
	{
		// Resolved from the object code once and cached. An object code other than INPUTENGINE or
		// ANALYTICALPROCESS leaves _type at -1, so the lookup is repeated on later calls.
		if(_type == -1) {
			String objectType = _processRepObj.getID().getObjectCode();
			if(objectType.equals("INPUTENGINE")) {
				_type = PROCESS_TYPE_IE;
			} else if (objectType.equals("ANALYTICALPROCESS")) {
				_type = PROCESS_TYPE_AP;
			}
		}
		_logger.finest("ProcessImpl::GetType returned ObjectCode = "+_type);
		return _type;
	}
	
	public String getSASFilePath() throws RemoteException 
	{
		return _processRepObj.getID().getPhysicalPath();
	}
	
	public String getXMLFilePath() throws RemoteException
	{
		return _processRepObj.getID().getXMLFilePath();
	}

	public String getContact() throws RemoteException
	{
		return _processRepObj.getID().getContact();
	}
	
	public String getID() throws RemoteException
	{
		// The registry ID goes through Double.toString before formatting, so MessageFormat inserts
		// it as text; registry 1.0 and original ID "X" give "1.0_X".
		Object[] idArgs = { new Double(_processRepObj.getID().getWHRegID()).toString(), "_", _processRepObj.getID().getItemOriginalID() };
		return MessageFormat.format("{0}{1}{2}", idArgs);
	}
	
	public RepositoryID getRepositoryID() throws RemoteException
	{
		return _processRepObj.getID();
	}
	
	
	/**
	 * Removes the item from the repository and then all settings under the current prefix. If the
	 * repository delete throws, the settings are left in place.
	 */
	public void delete(GDWApplicationInterface gdwApp, boolean deleteFiles) throws GenomicsException, RemoteException
	{
		_logger.finest("Delete method called on Process: "+getName());
		
		// delete the process from the repository
		_processRepObj.deleteInRepository(gdwApp, deleteFiles);
		
		_logger.finest("Deleted Process in repository: "+getName());
		
		//delete the settings if any
		_setMgr.deleteProcessSettings(getProcessSettingsPrefix());
		
		_logger.finest("Deleted Process Settings : "+getName());
			
	}
	/**
	 * Same as the two-argument delete, but the settings are removed only when deleteSettings is
	 * true.
	 */
	public void delete(GDWApplicationInterface gdwApp, boolean deleteFiles,boolean deleteSettings) throws GenomicsException, RemoteException
	{
		_logger.finest("Delete method called on Process: "+getName());
		
		// delete the process from the repository
		_processRepObj.deleteInRepository(gdwApp, deleteFiles);
		
		_logger.finest("Deleted Process in repository: "+getName());
		
		//delete the settings if any
		if (deleteSettings) {
			_setMgr.deleteProcessSettings(getProcessSettingsPrefix());
			_logger.finest("Deleted Process Settings : "+getName());
		}	
			
	}
	
	/**
	 * Runs the process through a command processor and uploads the outputs. It returns an ItemID
	 * built from the last uploaded item and the registry of the results folder or warehouse. The
	 * processor is destroyed on every path: explicitly before the early throws, and in the finally
	 * block once the main try has begun.
	 */
	public ItemID executeAndUpload(GDWApplicationInterface gdwApp, Argument[] args, boolean isAsync, String keywords, String processIDFilePath, String printJobIDStmts)
	       							throws GenomicsException, RemoteException {
		
		CommandProcessorManagerInterface cmdMgr = CommandProcessorManagerImpl.getInstance();

		Properties wsProperties = gdwApp.getWorkspaceProperties();
		
		if(wsProperties == null)
		{
			_logger.finest("NULL WS Properties Returned !!!!!!!");
		}
		// The command processor comes from the manager using the workspace properties; a null
		// result ends the call with a GenomicsException before anything is run.
		CommandProcessorInterface cmdProc = cmdMgr.getCommandProcessor(wsProperties);

		if(cmdProc == null) {
			_logger.info("Unable to get Command Processor, cmdMgr returned NULL!");
			GenomicsException ge = new GenomicsException("unableToGetSASSessionForProcessExec.txt", "errorEncountered.gettingCommandProcessor.txt");
			ge.log(_logger, Level.INFO, className, "executeAndUpload");
			throw ge;
		}
				
		IResultPackageHolder resultPkgHolder = null;
		
		// Print the job ID to support a user initiated abort of the process run
		
		if("".equals(printJobIDStmts) == false )
		{
			try {
				
				// Statements that print the job ID run first. A failure here is only logged, so
				// the process still runs, just without that job ID.
				cmdProc.executeStatements(printJobIDStmts);
				
			} catch (Exception e) {
				
				_logger.info("Unable to create jobid for supporting user initiated abort of process run for :"+processIDFilePath);
			}
		}
		
		String sasCodeLocation = this.getSASCodeLocation();
		_logger.finest("SAS Code Location is "+sasCodeLocation);

		// The stored process is located by directory plus file name, so the SAS file's parent and
		// name are split across these two calls.
		cmdProc.setStoredProcessRepository(sasCodeLocation);
		// obtain the SAS Stored Process Name
		String spName = this.getSASFileName();
		
		// Starts as an empty log so that logData is never null before the run fills it.
		LogData logData = new LogData(new String[0], new Integer[0]);
		
		String logFilePath = ""; 	// absolute path to log file on server root
		String lstFilePath = "";	// absolute path to list Output file on server
		
		String serverDirName = "";
		
		String projectName = "";
		
		RepositoryID warehouse = null;
		String contactName = "";
		String phyLibName = "";
		// results folder for an analytical process; an input engine needs a warehouse and a project name
		RepositoryID resultsFolder = null;
		        
        // Picks out the reserved arguments and leaves the rest for ProcessExecutor. When no
        // OutPath argument is present, logFilePath and lstFilePath stay empty strings.
        for(int i=0; i<args.length; i++) {
 		  Object argValue = args[i].getValue();
		  String argName = args[i].getParameter().getName();
		  _logger.finest("Parameter"+i+" = "+argName+"with value = "+argValue.toString());
		 
		  // The name is matched ignoring case; the value gets a trailing separator before file
		  // names are built from it.
		  if(argName.equalsIgnoreCase("OutPath"))
		  {
		  	serverDirName = argValue.toString();		  	
		  
		  	// ensure directory name ends with a end slash
		  	String fileSeparator = this.getFileSeparatorOnServer();
		  	if(!serverDirName.endsWith(fileSeparator)) {
		  	  Object[] separatorArgs = { serverDirName, fileSeparator };
		  	  serverDirName =  MessageFormat.format("{0}{1}", separatorArgs);
		  	}
		  	
		  	// Index 2 is used for the log and index 3 for the listing, so OutPath "/data/out" and
		  	// process "My AP" give "/data/out/My_AP.log" and "/data/out/My_AP.lst".
		  	Object[] logPathArgs = { serverDirName, getProcessSettingsPrefix(), ".log", ".lst"};
		  	logFilePath = MessageFormat.format("{0}{1}{2}", logPathArgs);
		  	lstFilePath  = MessageFormat.format("{0}{1}{3}", logPathArgs);
		  } else if (argName.equals(PROJECTID_PARAM_NAME)) {
		  	// The value is kept untrimmed here and trimmed after the loop.
		  	projectName = argValue.toString();
		  } else if (argName.equals("__Warehouse")) {
		  	// Input Engine Parameter named "__Warehouse"		  	
		  	if(getType() == PROCESS_TYPE_IE) {
		  		//warehouse node ID
		  		warehouse = (RepositoryID) argValue;
		  		// test that the parent item exists in the Repository , i.e. has been added
		      	// to the Folder Tree
		        if(!gdwApp.WAMetaExtract_IsObjectRegistered(warehouse.getWHRegID(), warehouse.getItemFullID())) {
		    		// An input engine's warehouse must already be registered, or the upload would
		    		// have no parent. The processor is destroyed here because this throw comes
		    		// before the try/finally.
		    		ParentDoesNotExistException pe = new ParentDoesNotExistException(warehouse.getItemFullID(),
		    							"errorEncountered.invalidParentForUpload.txt");
		    		pe.log(_logger, Level.INFO, className, "executeAndUpload");
		    		destroyCommandProcessor(cmdProc);
		    		throw pe;
		    	}
		  	}
		  } else if (argName.equals("__Contact")) {
		  	contactName = argValue.toString();
		  } else if (argName.equals("__PhysicalLibrary")) {
		  	phyLibName = argValue.toString();
		  } else if (argName.equals("__DataRepositoryFolder")) {
		  	_logger.fine("Processing Data repository Folder Parameter");
		   	// Only an analytical process takes its results folder from this argument; for an input
		   	// engine the value is ignored.
		   	if(getType() == PROCESS_TYPE_AP) {
		  		// the parameter __DataRepositoryFolder
		  		resultsFolder = (RepositoryID) argValue;
		  	    // test that the parent item exists in the Repository , i.e. has been added
		      	// to the Folder Tree
		        if(!gdwApp.WAMetaExtract_IsObjectRegistered(resultsFolder.getWHRegID(), resultsFolder.getItemFullID())) {
		    		// Same registration check as for the warehouse, applied to the AP results
		    		// folder.
		    		ParentDoesNotExistException pe = new ParentDoesNotExistException(resultsFolder.getItemFullID(),
		    							"errorEncountered.invalidParentForUpload.txt");
		    		pe.log(_logger, Level.INFO, className, "executeAndUpload");
		    		destroyCommandProcessor(cmdProc);
		    		throw pe;
		    	}
			}
		  } 
		}
		 
        // trim any leading & trailing spaces from the project name
        projectName = projectName.trim();
        // An input engine needs a project name to create the experiment project, so a blank name
        // fails before any SAS code runs.
        if(_type == PROCESS_TYPE_IE)
        {
        	if("".equals(projectName)) {
                GenomicsException ge = new GenomicsException("invalidProjectID.txt", "errorEncountered.noProjectID.txt");
                ge.log(_logger, Level.INFO, className, "executeAndUpload");
                destroyCommandProcessor(cmdProc);
                throw ge;
            }
        }
        
        // obtain the id of the item loaded last
        String lastUploadedItemID = "";

		try {
			// Converts the arguments into the string form the stored process takes, using this
			// process and the processor.
			String[] processParams = ProcessExecutor.getProcessedParameters(args, this, cmdProc);
		    _logger.finest("Start execution of AP="+this.getName());
		    // isAsync is passed straight to the processor; the result package holder may come back
		    // null.
		    resultPkgHolder = cmdProc.executeStoredProcess(spName, processParams, isAsync);
		    _logger.finest("Completed execution of AP="+this.getName());
		    // generate the log -> log lines are always returned
			logData = cmdProc.getLogData(Integer.MAX_VALUE);
		    // The whole log is fetched by asking for Integer.MAX_VALUE lines and is then written
		    // to logFilePath.
		    _logger.finest("Got the log from Process Execution");
		    
			File logFile = logData.getLogAsFile(logFilePath);
			_logger.finest("Wrote out log to file - "+logFile.getPath());
			    
			// SAS errors in the log raise a ProcessExecException carrying the log. The outer catch
			// wraps it, so nothing is uploaded and the processor is still destroyed.
			if(logData.hasSASExecErrors()) {
				ProcessExecException pe = new ProcessExecException("Error executing SAS code of process", "", logData);
					pe.log(_logger, Level.INFO, className, "executeAndUpload");
					throw pe;
			}
			// Upload order is the log first, then the non-empty listing, then any result package
			// entries.
			ArrayList entries = new ArrayList();
			
			String logFileDesc = PROCESS_EXEC_LOG_DESC_PREFIX+getName();
			PackageEntry logEntry = new PackageEntry(logFileDesc, logFilePath);
			entries.add(logEntry);
			
			// Chunk size for fetching the listing. A chunk of exactly SIZE lines means there may
			// be more, so 25000 lines take three calls (10000, 10000, 5000), and exactly 20000
			// take a third call that returns 0 lines.
			int SIZE = 10000;
						
			boolean moreOutput = true;
			
			File lstFile=null;
			
			 // moreOutput starts true, so the loop runs at least once and lstFile is set before
			 // its length is checked below.
			 while(moreOutput){
			//    get the listing at the server side
				 
				 LogData lstData = cmdProc.getOutputListData(SIZE);
				 _logger.finest("Got the output from Process Execution");
				 
				 if(lstData.getLogLines().length == SIZE) {
					 _logger.finest("More Output to get");
					 moreOutput = true;
				 }
				 else {
					 _logger.finest("No More Output to get");
					 moreOutput = false;
				 }
				 
				 // Each chunk is written to the same lstFilePath with the extra true flag; the
				 // file checked afterwards is the one returned by the last call.
				 lstFile = lstData.getLogAsFile(lstFilePath,true);
				 _logger.fine("Finished Writing output to file - "+lstFile.getPath());				  

			 }
				
				// An empty listing file is not uploaded.
				if(lstFile.length()>0) {
					
					_logger.fine("Wrote output to file - "+lstFile.getPath());
				
					String lstFileDesc = PROCESS_EXEC_LST_DESC_PREFIX+getName();
					PackageEntry lstEntry = new PackageEntry(lstFileDesc, lstFilePath);
					entries.add(lstEntry);
					
				}
			
	  	
			// Result entries are added only when both the holder and its value are non-null; in
			// either other case only the log and listing are uploaded.
			if(resultPkgHolder != null) {
				if(resultPkgHolder.value != null) {
				//  process the result package in to entries for uploading
				// generate all the files part of the process's result package
				    ArrayList resultEntries = ResultPackageProcessor.processPackage(resultPkgHolder, serverDirName);
				  
					for(int k=0; k<resultEntries.size(); k++) {
						entries.add(resultEntries.get(k));
					}
			
				} else {
					_logger.finest("Null result package entries");
				}
			} else {
				_logger.finest("No result entries from SAS program execution"); 
			}
	  	
		_logger.finest("Processed Result Package, number of entries = "+entries.size());
		  
		//	clean up the process ID file
		
  		try {
			// The process ID file is deleted through the server before uploading. A failure is
			// logged and does not stop the upload.
			GenomicsServerInterface server = gdwApp.getGenomicsServer();
		    server.deleteFileOnServer(processIDFilePath);
		}
		catch(Exception exc )
		{
		
			_logger.logp(Level.INFO, className,
				 "executeAndUpload", "Failed to delete process id file,"+
				 processIDFilePath, exc);
		}
		
		// AP results go under the checked results folder, while IE outputs go into a new
		// experiment project under the warehouse.
		if(_type == PROCESS_TYPE_AP) {		
			_logger.finest("Process type is AP, loading AP results to the repository ");
			lastUploadedItemID = loadAPResults(contactName, phyLibName, resultsFolder, gdwApp, entries,keywords);
		} 
		
		else if(_type == PROCESS_TYPE_IE) {
			_logger.finest("Process type is IE, loading IE files in to the repository ");
			lastUploadedItemID = loadIEGeneratedFiles(warehouse, contactName, phyLibName, projectName, gdwApp, entries, keywords);
		}
      } catch (Exception e) {			
    	// Every exception from the run or the upload, including the ProcessExecException above, is
    	// wrapped into one GenomicsException with the executing-or-uploading message.
    	throw GenomicsException.handleException("errorEncountered.executingOrUploadingProcess.txt", e, true, className, "executeAndUpload", Level.INFO, _logger);
      } finally {
      	// Destroy failures are only logged, so they cannot hide the result or the original
      	// exception.
      	try {
      		if(cmdProc != null) {
      			cmdProc.destroy();
      		}
      	} catch(Exception e) {
      		_logger.warning("Unable to destroy a SAS session used to submit AP"+this.getName()+", this may result in a stray session");
      	}
      	
      }
	  
	  // The registry ID comes from the results folder when there is one, else from the warehouse,
	  // else it stays null.
	  Double whRegID = null;
      
      if(resultsFolder != null) {
      	whRegID = new Double(resultsFolder.getWHRegID());
      } else if(warehouse != null) {
      	whRegID = new Double(warehouse.getWHRegID());
      }
      
      // The last uploaded item ID fills both ID slots of the returned ItemID.
      ItemID itemID = new ItemID(whRegID, lastUploadedItemID, lastUploadedItemID , ""); 
	  
	  return itemID;

	} 
	
	/**
	 * The server's separator is used when normalising OutPath in executeAndUpload.
	 */
	public String getFileSeparatorOnServer() throws RemoteException
	{
		return GenomicsConsts.FILE_SEPARATOR;
	}

	/**
	 * An empty root means the default temp input directory from initialize. Like getResultsDir,
	 * each call creates a new unique subdirectory.
	 */
	public String getTempInputDataDir(String rootDirName) throws RemoteException
	{
		if("".equals(rootDirName))
		{
			rootDirName = PROCESS_TEMP_INPUT_ROOT_DIR;
		}
		
		return getUniqueDirName(rootDirName, getProcessSettingsPrefix());	
	}

	/**
	 * Computed once and cached. The Double is formatted by MessageFormat as a number, so registry
	 * 1.0 and item "X" give "1_X", unlike getID's "1.0_X".
	 */
	public String getProcessID() throws RemoteException
	{	
		
		if("".equals(_processID) )
		{
			synchronized(_processID)
			{
				// generate processID
				Object[] idArgs = { new Double(_processRepObj.getID().getWHRegID()), "_", _processRepObj.getID().getItemOriginalID()};
				_processID = MessageFormat.format("{0}{1}{2}", idArgs);
			}
		}
		
		return _processID;
	}

	/**
	 * The prefix is the trimmed name with spaces changed to underscores, so "  My AP  " becomes
	 * "My_AP". It is recomputed on each call, so it follows renames.
	 */
	public String getProcessSettingsPrefix() throws RemoteException
	{
		synchronized(_processPrefix)
		{
			_processPrefix = getName().trim();
			_processPrefix = _processPrefix.replaceAll(" ", "_");
			_logger.fine("Process Prefix for"+getName()+"= "+_processPrefix);
		}
	    return _processPrefix;
	}

	public double getVersionNum() throws RemoteException, GenomicsException
	{
		return _processRepObj.getID().getVersion();
	}	

	public ProcessInterface getVersion(GDWApplicationInterface gdwApp, double versionNum) 
		throws RemoteException, GenomicsException {
		// Versions are looked up by the original item ID, falling back to the full ID when that is
		// empty.
		String itemOriginalID = _processRepObj.getID().getItemOriginalID();
		
		// fall back to the full ID when there is no original ID
		if(itemOriginalID.equals(""))
		{
			itemOriginalID = _processRepObj.getID().getItemFullID();
		}
		RepositoryID id = _processRepObj.getVersion(gdwApp, versionNum, false, itemOriginalID);
		
		// A version that does not exist comes back as null and is reported as an invalid process
		// version.
		if(id == null) {
			GenomicsException ge = new GenomicsException("invalidProcessVersion.txt", "errorEncountered.gettingProcessVersion.txt");
			ge.log(_logger, Level.INFO, className, "getVersion");
			throw ge;
		}
		
		// The returned object shares this object's settings manager, so settings keyed by the same
		// name are reused.
		return new ProcessImpl(id, _setMgr);
	}

	
	public String deleteVersion(GDWApplicationInterface gdwApp, double versionNum, boolean deleteFiles) throws RemoteException, GenomicsException
	{
		_logger.finest("In delete Version::process name ="+this.getName()+", deleting version num = "+
						versionNum+"deleteFiles set to"+deleteFiles);

		// The returned ID names the version that is current afterwards; a single space is treated
		// as "no versions left".
		String newCurrVersionID = _processRepObj.deleteVersion(gdwApp, versionNum, deleteFiles);
		_logger.finest("Deleted Version Number = "+versionNum+", new current version ID= "+newCurrVersionID);
		// If there are no more versions of this process what is remaining:

		if (newCurrVersionID.equals(" ")) {
			//delete the settings if any
			_setMgr.deleteProcessSettings(getProcessSettingsPrefix());
			// With no versions left, the settings under this name are removed. Otherwise,
			// setHasXML runs again because the current version may differ in whether it has XML.
			_logger.finest("Deleted Process Settings : "+getName());
		} else {
			// reset the HasXML flag to reflect the new current version of the process's metadata
			setHasXML();
		}
			
			
		return newCurrVersionID;
	}
	

	public void setCurrentVersion(GDWApplicationInterface gdwApp) throws RemoteException, GenomicsException
	{
		_logger.finest("setCurrentVersion called for process ="+this.getName());
		// Same fallback from the original ID to the full ID as in getVersion.
		String itemOriginalID = _processRepObj.getID().getItemOriginalID();
		
		// fall back to the full ID when there is no original ID
		if(itemOriginalID.equals(""))
		{
			itemOriginalID = _processRepObj.getID().getItemFullID();
		}
		
		// Making this version current can change the XML path, so _hasXML is refreshed after it.
		_processRepObj.setCurrentVersion(gdwApp, itemOriginalID );
		
		// change the HasXMLFlag Value
		setHasXML();
	}
	
	/**
	 * Returns MACRO_LIB_PATH as set by initialize, with its trailing separator.
	 */
	public String getDefaultMacroLibPath() throws RemoteException {
		return MACRO_LIB_PATH;
	}
	
	
	//
	// Private
	//
	
	private  String getUniqueDirName(String rootPath, String apName) {
		// Builds root + process prefix + random number + separator, adding a separator after the
		// root only when it is missing, and creates the directory.
		String rval = "";
	
		// The random suffix separates runs of the same process, so "/srv/in" and "My_AP" give
		// something like "/srv/in/My_AP123456/".
		Integer randomInt = new Integer(Math.abs(_rand.nextInt()));
		String randomIntString = randomInt.toString(); 
		
		if(!rootPath.endsWith(GenomicsConsts.FILE_SEPARATOR)) {
		    Object[] separatedArgs = { rootPath, GenomicsConsts.FILE_SEPARATOR, apName, randomIntString, GenomicsConsts.FILE_SEPARATOR};
			rval = MessageFormat.format("{0}{1}{2}{3}{4}", separatedArgs);
		} else {
			Object[] joinedArgs = { rootPath, apName, randomIntString, GenomicsConsts.FILE_SEPARATOR};
			rval = MessageFormat.format("{0}{1}{2}{3}", joinedArgs);
		}
		
		_logger.finest(" Unique Out lib Name ="+rval);
		
		File resultsDir = new File(rval);

		// The path is returned even when mkdirs reports false, for example when the directory
		// already exists.
		resultsDir.mkdirs();
		
		return rval;
	}
	
	/**
	 * Used on the early-exit paths of executeAndUpload; destroy failures are logged as a warning
	 * and not thrown.
	 */
	private void destroyCommandProcessor(CommandProcessorInterface cmdProc) {
		try {
			if(cmdProc != null) {
				cmdProc.destroy();
			}
		} catch(Exception e) {
			_logger.warning("Unable to destroy a SAS session used to submit AP, this may result in a stray session");
		}
	}
	
	/**
	 * Replaces any parameter named MacroPath, ignoring case, in place with a new Parameter. The
	 * new one has MACRO_LIB_PATH in the third constructor slot and keeps the name, type and
	 * description.
	 */
	private void setSpecialParamValues(Parameter[] params) {
		for(int i=0; i<params.length; i++) {
		
			if(params[i].getName().equalsIgnoreCase("MacroPath")) {
				Parameter p = params[i];
				params[i] = new Parameter(p.getName(), p.getType(), MACRO_LIB_PATH, p.getDescription());
			}
		}
	}
	
	/**
	 * The parameters are parsed fresh from the current SAS file on each call, so edits to the file
	 * show up without a cache.
	 */
	private Parameter[] refreshParams() throws IOException {
		Parameter[] params = new Parameter[0];
		
		String absSASFilePath = this.getSASFilePath();
		
		File sasFile = new File(absSASFilePath);
		
		// Parse errors surface as IOException, which callers wrap into GenomicsException.
		params = StoredProcParser.getParams(sasFile);
		
		return params;
	}
	
	/**
	 * Like refreshParams, this reads the description from the SAS file on disk each time.
	 */
	private String refreshDesc() throws IOException {
		String desc = "";
		
		String absSASFilePath = this.getSASFilePath();
		
		File sasFile = new File(absSASFilePath);
		
		desc = StoredProcParser.getProcDesc(sasFile);
		
		return desc;
	}
	
	private void setHasXML() throws RemoteException {
		_logger.finest("In setHasXML(), current value of _hasXML="+_hasXML);
		// Decides by file name, so an empty XML path gives an empty name and sets _hasXML to
		// false.
		if(!"".equals(getXMLFileName())) {
			_hasXML = true;
		}else {
			_hasXML = false;
		}
		
		_logger.finest("In setHasXML(), new value of _hasXML="+_hasXML);
	}
	
	/**
	 * Copies the parsed parameters and appends the shared parameters for the object code. An AP
	 * gets __DataRepositoryFolder and an IE gets __Warehouse; any other code gets only the last
	 * two.
	 */
	private Parameter[] addRepositoryParams(Parameter[] params) {
		ArrayList fullParams = new ArrayList();
		
		for(int i=0; i<params.length; i++) {
			fullParams.add(params[i]);	
		}

		// add the 3 Data Repository parameters
		String objectCode = _processRepObj.getID().getObjectCode();
		
		if(objectCode.equals("ANALYTICALPROCESS"))
		{
			fullParams.add(DataRepositoryFolder);
		} else if(objectCode.equals("INPUTENGINE")){
			fullParams.add(WHObject);
		}
		
		// __Contact and __PhysicalLibrary are appended for every object code, after the
		// type-specific parameter.
		fullParams.add(Contact);
		fullParams.add(PhysicalLibrary);
		
		// Returns a new array, so the caller's array is never resized.
		Parameter[] newParams = new Parameter[fullParams.size()];
		fullParams.toArray(newParams);
		
		return newParams; 
	}
	
	private void setDefaultProcessAccess(GDWApplicationInterface gdwApp) throws GenomicsException
	{
	} 

	
	/**
	 * Administrators are skipped. Any other creator gets access "RDE" (MessageFormat joins "R",
	 * "D" and "E") on the item as user "U" with their user ID. RemoteExceptions are wrapped into
	 * GenomicsException.
	 */
	private void setUserProcessAccess(GDWApplicationInterface gdwApp) throws GenomicsException
	{		
		try {
	        if (!(gdwApp.Security_IsUserAdmin(gdwApp.getUserID()))) {
				// people who created or edited the dataset have full access
	        	Object[] accessArgs = {"R", "D", "E"};
				String ownerAccess = MessageFormat.format("{0}{1}{2}", accessArgs);
				_processRepObj.setItemAccess(gdwApp, "U", ownerAccess, gdwApp.getUserID());
		    }
		} catch (RemoteException re) {
			throw GenomicsException.handleException("errorEncountered.settingProcessAccess.txt", re, true, className, "setUserProcessAccess", Level.INFO, _logger);
		}    
	}
	
	/**
	 * Uploads all entries under the AP results folder already checked in executeAndUpload, with
	 * the given contact, physical library and keywords. It returns the ID of the last uploaded
	 * item.
	 */
	private String loadAPResults(String contactName, 
	   					   String physicalLibName,
						   RepositoryID resultsFolder,
						   GDWApplicationInterface gdwApp,
						   ArrayList entries, String keywords)
						   throws UploadException, GenomicsException, RemoteException {

		_logger.finest("Loading results for AP = "+getName());

    	String lastUploadedItemFullID = ResultPackageProcessor.loadProcessFilesToRepository
    										(entries, resultsFolder, gdwApp, contactName, physicalLibName, null, keywords);
	
		return lastUploadedItemFullID;
	}
	
	/**
	 * Creates an EXPERIMENT project under the warehouse with one file folder and one data folder,
	 * all through a single makeProjectAndFolders call. Names and descriptions come from the
	 * resource strings.
	 */
	private ProjectAndFolderIDs makeExperimentProject(String whFullID, 
	                                         double whRegID,
	                                         String projectName,
											 String contactID,
											 GDWApplicationInterface gdwApp
											 ) throws GenomicsException, RemoteException 
	{
		//constants
		//project name and description
		String projectType   = "EXPERIMENT";
		String projectIcon   = "SASHELP.I0404.DESIGNOF.IMAGE";
		
		// Descriptions and folder names are resource lookups, so they follow the resource bundle
		// and not literals in this class.
		String projectDesc    = RB.getStringResource("inputEngine.projectDesc.txt");
		
		// File folder's name, description, type and icon
		String folder1Name  = RB.getStringResource("inputEngine.fileFolderName.txt");
		String folder1Desc  = RB.getStringResource("inputEngine.fileFolderDesc.txt");
		String folder1Type  = "EXPTFILE";
		String folder1Icon  = "SASHELP.I0404.INFOMART.IMAGE";  
		
		//data folder's name, description, type and icon
		String folder2Name  = RB.getStringResource("inputEngine.dataFolderName.txt");
		String folder2Desc  = RB.getStringResource("inputEngine.dataFolderDesc.txt");
		String folder2Type  = "EXPTDATA";
		String folder2Icon  = "SASHELP.I0404.DMCOLL.IMAGE";
		
		
		// create a project, a file folder and a data folder
		ProjectAndFolderIDs projectAndFolderIDs = null;
		
		// Returns the three new IDs; loadIEGeneratedFiles reads the project, info-folder and
		// data-folder IDs from them.
		projectAndFolderIDs = gdwApp.makeProjectAndFolders(projectName, projectDesc, projectType, projectIcon, contactID,
										whRegID, whFullID, folder1Name, folder1Desc, folder1Type, folder1Icon,
										folder2Name, folder2Desc, folder2Type, folder2Icon);
		
		return projectAndFolderIDs;
	

	}

	/**
	 * Creates the experiment project, then builds a local RepositoryID tree of the project and its
	 * two folders from the returned IDs. It uploads the entries under that project and returns the
	 * last uploaded item ID.
	 */
	private String loadIEGeneratedFiles(RepositoryID warehouse, 
	                                  String contactName, String physicalLibName, 
									  String projectName,
	                                  GDWApplicationInterface gdwApp, ArrayList entries, String keywords)
	                                  	throws GenomicsException, RemoteException {
	
		// The warehouse registry and full IDs are reused for the project and both folders, placing
		// them all in the same warehouse.
		double whRegID = warehouse.getWHRegID();
		String whFullID = warehouse.getWHFullID(); 
		
		_logger.fine("Making projects and folders");
	
		//make a project and 2 folders under it in the warehouse node
		ProjectAndFolderIDs projectAndFolderIDs = makeExperimentProject(whFullID,   whRegID, projectName,
							                        contactName, gdwApp); 

		_logger.fine("Completed project and folder creation");

		String projectID    = projectAndFolderIDs.getNewProjectID();
		String fileFolderID = projectAndFolderIDs.getNewInfoFolderID();
		String dataFolderID = projectAndFolderIDs.getNewDataFolderID();
		
		//project and folders's desc, name				
		String projectDesc    = RB.getStringResource("inputEngine.projectDesc.txt");
		
		String fileFolderDesc = RB.getStringResource("inputEngine.fileFolderDesc.txt");
		String dataFolderDesc = RB.getStringResource("inputEngine.dataFolderDesc.txt");
		
		String fileFolderName = RB.getStringResource("inputEngine.fileFolderName.txt");
		String dataFolderName = RB.getStringResource("inputEngine.dataFolderName.txt");				
		
		//make repository objects
		String contact = contactName;
		
		// The project identity repeats the EXPERIMENT code and the resource description used when
		// it was created, with version 1.0.
		RepositoryID project = new RepositoryID(whRegID, whFullID, projectID, projectID,
			             								  "EXPERIMENT", contact, "",
			             								  projectName, projectDesc, new String[0], "", 1.0, "WHSUBJCT"); 

		RepositoryID fileFolder = new RepositoryID(whRegID, whFullID, fileFolderID, fileFolderID,	
			                                             "EXPTFILE", contact,
			                                             "", fileFolderName, fileFolderDesc,
			                                             new String[0], "", 1.0, "WHGRPINF"); 

		RepositoryID dataFolder = new RepositoryID(whRegID, whFullID, dataFolderID, dataFolderID, 
			                                             "EXPTDATA", contact, "",
			                                             dataFolderName, dataFolderDesc, new String[0], 
			                                             "", 1.0, "WHGRPDAT"); 
															 
		
		// The folders are added as children so that the upload can place entries in the file or
		// data folder under this project.
		project.addChild(fileFolder);
		project.addChild(dataFolder);
		
		
		//load generated data and files into the repository
		
		_logger.fine("loading IE generated files into the repository");

		// The same loader as for AP results, given the project tree in place of a results folder.
		String lastUploadedItemFullID = ResultPackageProcessor.loadProcessFilesToRepository
			   									(entries, project, gdwApp, contactName, physicalLibName, null, keywords);
							 			
		_logger.fine("Completed IE execute and upload");							 			

		return lastUploadedItemFullID;
		
	}	
	
	/**
	 * Copies the XML into the upload library under a name made unique by gdwApp and returns the
	 * new path. A remote file goes through fileHelper for its name and copy; a local file uses
	 * File.getName and a local copy.
	 */
	private String copyXMLForUpload(String xmlFilePath, String uploadLibraryPath, boolean isXMLRemote, RemoteFileInterface fileHelper, GDWApplicationInterface gdwApp)
	   					throws IOException, GenomicsException
	{
		String xmlUploadPath = "";
		
		if(isXMLRemote)
		{
			// copy the XML to a unique path in the upload library as a remote file
			String xmlFileName = fileHelper.getFileName(xmlFilePath);
			_logger.finest("XML File Name="+xmlFileName);
	
			// Asking gdwApp for a unique path keeps a new copy from overwriting the XML of an
			// earlier version in the same library.
			xmlUploadPath = gdwApp.getUniqueUploadFilePath(uploadLibraryPath, xmlFileName);
			
			_logger.finest("XML Upload Path="+xmlUploadPath);
	
			UploadHelper.copyRemoteFile(xmlFilePath, xmlUploadPath, fileHelper);
			
		} else {
			
			// copy the XML to a unique path in the upload library as a local file
			String xmlFileName = new File(xmlFilePath).getName();
			_logger.finest("XML File Name="+xmlFileName);
	
			// The local branch is the one taken when edit reuses the existing XML path, since edit
			// sets isXMLRemote to false for it.
			xmlUploadPath = gdwApp.getUniqueUploadFilePath(uploadLibraryPath, xmlFileName);
			
			_logger.finest("XML Upload Path="+xmlUploadPath);
	
			UploadHelper.copyLocalFile(xmlFilePath, xmlUploadPath);
	
		}
		return xmlUploadPath;
	}
	
}
