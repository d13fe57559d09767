package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.connect.CommandProcessorManagerInterface;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.Lockable;
import com.ralnoro.genomics.util.RemoteFileInterface;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Back-end implementation of metadata interface to SAS.
 * 
 * <p>Thread-Safety Note: The _metadataLocker is locked within methods that are limited to one thread
 * at a time because they change the state of the metadata environment (e.g. AddVersion).  However, we do
 * not want to lock the entire server on these operations so these methods lock and unlock their use of
 * the environment (i.e. use lockItemTable() and unlockItemTable()).
 */
public class GDWApplication extends UnicastRemoteObject implements GDWApplicationInterface,WarehouseConsts
{
	private CommandProcessorInterface _cmdProc = null;
	private CommandProcessorInterface _cmdProcForRead = null;
	private IPMRRegistryManager _sclPMRRegMan;
	private ISecurity _sclSecurity;
	private IAuditClass _sclAudit;
	private IWA_MetaExtract _sclWAMetaExtract,_sclWAMetaExtractRead;
	private int _rdmSessionID;
	private Properties _properties;
	private UploadHelper _uploadHelper;
	private String _pmrlibPath = "", _pmrstagePath = "";
	private String _rdmDataLoc = "";
	private String _serverFileSep = "";
	private String _userID = "";
	private String _serverRoot = "";
	private static MetadataLocker _metadataLocker = null;
	private  Lockable _readLock = null;
	private GenomicsServerInterface _genomicsServer = null;
	private String _autoExecCommand = "";
	private int _numReadsThisSession = 0;
	
	private static Logger _logger = null;
	
	public static final String DUP_WH_PERSON = "Duplicate name found. Person was not added.";
	public static final String WH_PERSON_NOTFOUND = "Name not found. Person was not updated.";
	public static final String DUP_WH_LIBRARY = "Duplicate name found. Library was not added.";
	public static final String LOCAL_FILES_SUCCESS = "Method LocalizePhysicalFiles completed successfully.";
	private static final String CLASS_NAME = "com.ralnoro.genomics.warehouse.GDWApplication";
	public static final int LOG_RETRIEVE_LINES_COUNT = 200;
	
	static
	{
		_metadataLocker = new MetadataLocker();
	}

	/**
	 * GDWApplication constructor.  Starts the SAS sessions and initializes the SAS class
	 * objects:  PMRRegistryManager, WA_MetaExtract, Security and Audit.
	 * 
	 * @param rdmSessionID  int containing the session ID
	 * @param properties java.util.Properties object
	 * @param genomicsServer a reference to the Genomics server
	 * 
	 * @throws GenomicsException
	 * @throws java.rmi.RemoteException
	 */
	public GDWApplication(int rdmSessionID, Properties properties, GenomicsServerInterface genomicsServer) throws GenomicsException, java.rmi.RemoteException
	{
		if(_logger == null)
		{
			_logger = GenomicsLogger.getGenomicsLogger();
		}
		_readLock = new Lockable(false);
		
		_rdmSessionID = rdmSessionID;
		_properties = properties;
		_genomicsServer = genomicsServer;
		
		_uploadHelper = new UploadHelper(this);
		
		setupApp();
		setupForRead();
	} //GDWApplication()

	private void setupApp() throws GenomicsException {
		Properties workspaceProps = getWorkspaceProperties();
		try {
			_serverFileSep = _genomicsServer.getServerFileSep();
			
			_serverRoot = _properties.getProperty("serverRoot");
			if(!_serverRoot.endsWith(_serverFileSep))
			{
				_serverRoot = MessageFormat.format("{0}{1}", _serverRoot, _serverFileSep);
				_properties.put("serverRoot", _serverRoot);
			}
			
			String autoexecLocation = MessageFormat.format("{0}{1}{2}{3}", _serverRoot, "bin", _serverFileSep, "Autoexec.sas");
			_logger.finest(new StringBuffer().append("autoexecLocation=").append(autoexecLocation).toString());

			CommandProcessorManagerInterface mgr = CommandProcessorManagerImpl.getInstance();
			_logger.finest(new StringBuffer().append("mgr=").append(mgr).toString());
			_cmdProc = mgr.getCommandProcessor(workspaceProps);
			String hostName = _cmdProc.getHostDNSName();
			
			Object args[] = {RB.getStringResource("ConnectedTo.txt"), " ", hostName, "\n"};
			
			_logger.finest(MessageFormat.format("{0}{1}{2}{3}", args));
			
			StringBuffer sb = new StringBuffer();
			sb.append("%include '");
			sb.append(autoexecLocation);
			sb.append("'; run;");
			// Save this for the reads because we need to run it again when we setup that processor.
			_autoExecCommand = sb.toString();
			_cmdProc.executeStatements(_autoExecCommand);
			flushLog();
			
			_sclPMRRegMan = IPMRRegistryManagerHelper.narrow(_cmdProc.getApplication("SASHELP.PMR.PMRRegistryManager.CLASS"));
			_logger.finest(new StringBuffer().append("_sclPMRRegMan=").append(_sclPMRRegMan).toString());
			_sclWAMetaExtract = IWA_MetaExtractHelper.narrow(_cmdProc.getApplication("SASHELP.PMR.WA_MetaExtract.CLASS"));
			_logger.finest(new StringBuffer().append("_sclWAMetaExtract=").append(_sclWAMetaExtract).toString());
			_sclSecurity = ISecurityHelper.narrow(_cmdProc.getApplication("SASHELP.PMR.SECURITY.CLASS"));
			_logger.finest(new StringBuffer().append("_sclSecurity=").append(_sclSecurity).toString());
			_sclAudit = IAuditClassHelper.narrow(_cmdProc.getApplication("SASHELP.PMR.AUDIT.CLASS"));
			_logger.finest(new StringBuffer().append("_sclAudit=").append(_sclAudit).toString());
			_rdmDataLoc = _genomicsServer.getProperty("RDMDATA");
			_logger.finest(new StringBuffer().append("_rdmDataLoc=").append(_rdmDataLoc).toString());
			_pmrlibPath = _genomicsServer.getProperty("PMRLIB");
			_logger.finest(new StringBuffer().append("_pmrlibPath=").append(_pmrlibPath).toString());
			_pmrstagePath = _genomicsServer.getProperty("PMRSTAGE");
			_logger.finest(new StringBuffer().append("_pmrstagePath=").append(_pmrstagePath).toString());
			flushLog();
			
		}
		catch(java.lang.Exception ex) {
			throw handleException("errorEncountered.settingUpApplication.txt", ex);
		}
	} // setupApp
	
	private void setupForRead() throws GenomicsException {
		_logger.finest("In setupForRead");
		Properties workspaceProps = getWorkspaceProperties();
		try {

			CommandProcessorManagerInterface mgr = CommandProcessorManagerImpl.getInstance();
			if(_cmdProcForRead != null) {
				_cmdProcForRead.destroy();
			}
			_cmdProcForRead = mgr.getCommandProcessor(workspaceProps);
			
			_cmdProcForRead.executeStatements(_autoExecCommand);
			flushLog();

			_sclWAMetaExtractRead = IWA_MetaExtractHelper.narrow(_cmdProcForRead.getApplication("SASHELP.PMR.WA_MetaExtract.CLASS"));
			_logger.finest(new StringBuffer().append("_sclWAMetaExtractRead=").append(_sclWAMetaExtractRead).toString());
			_numReadsThisSession = 0;
			flushLog();
		}
		catch(java.lang.Exception ex) {
			throw handleException("errorEncountered.settingUpApplication.txt", ex);
		}
		_logger.finest("Returning setupForRead");
	} // setupForRead
	
	/**
	 * 
	 * Returns the sessionID
	 * 
	 * @return int containing the sessionID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public int getSessionID() throws GenomicsException, RemoteException
	{
		return _rdmSessionID;
	} //getSessionID()

	/**
	 * 
	 * Returns the user ID.
	 * 
	 * @return  UserID String
	 */
	public String getUserID()
	{
		return _userID;
	} //getUserID()
	
	/**
	 * Returns PMRLIB location
	 * 
	 * @return String PMRLIB location
	 * 
	 */
	public String getPMRLIB() throws java.rmi.RemoteException
	{
		return _pmrlibPath;
	} //getPMRLIB()
	
	 /**
	 * Returns the path to the PMRSTAGE location.
	 * 
	 * @return String PMRSTAGE location
	 * 
	 * @throws java.rmi.RemoteException
	 */

	public String getPMRSTAGE() throws java.rmi.RemoteException
	{
		return _pmrstagePath;
	} //getPMRSTAGE()
	
	/**
	 * Returns the RDMData location. 
	 * 
	 * @return String RDM Data location
	 * @throws java.rmi.RemoteException
	 */
	public String getRDMData() throws java.rmi.RemoteException
	{
		return _rdmDataLoc;
	} //getRDMData()
	
	public String getServerFileSep() throws java.rmi.RemoteException
	{
		return _serverFileSep;
	}
	
	/**
	 * Private method that copies item.sas7bdat and whlibrary.sas7bdat 
	 * between the promote location and the production directory.
	 * */
	private void promoteToProduction(boolean fromStaging) throws GenomicsException
	{
		boolean errorCopyingItemFile = false;
		boolean errorCopyingLibraryFile = false;
		_logger.finest("promoteToProduction called");
		try {
			errorCopyingItemFile = copyTable("item.sas7bdat", fromStaging);
			errorCopyingLibraryFile = copyTable("whlibrary.sas7bdat", fromStaging);
			
			if(errorCopyingItemFile || errorCopyingLibraryFile) {
				throw new GenomicsException("buildPMR.CopyFailed.txt", "environmentsTab.buildpmr.copywarn.txt");		
			}
		}
		catch(IOException ex) {
			throw handleException("environmentsTab.buildpmr.copywarn.txt", ex);
		}
	} //promoteToProduction()
	
	/**
	 * Private method for Library and Item tables copying.
	 *   
	 * Check whether table exists in the source area and if it does
	 * then copy it to the target area using FileHandler readFile and writeFile.
	 * 
	 * @return true if the copy failed
	 */
	private boolean copyTable(String tableName, boolean fromStaging) throws java.io.IOException
	{
		_logger.finest(new StringBuffer().append("tableName:").append(tableName).toString());
					
		String pathFrom = "";
		String pathTo = "";
		byte bytes[] = null;
		boolean errorCopying = false;
		
		if(fromStaging) {
			pathFrom = MessageFormat.format("{0}{1}", _pmrstagePath, tableName);
			pathTo = MessageFormat.format("{0}{1}", _pmrlibPath, tableName);
		}
		else {//Pmrlib path is the source, staging the target
			pathFrom = MessageFormat.format("{0}{1}", _pmrlibPath, tableName);
			pathTo = MessageFormat.format("{0}{1}", _pmrstagePath, tableName);
		}

		File f = new File(pathFrom);
		
		if(f.exists() == false) {
			// May have opted not to promote these tables, so log it but don't stop the build process.
			_logger.finest(new StringBuffer().append("WARNING:").append(tableName).append(" does not exist in staging area. Table not promoted.").toString());
		}
		else {
			bytes = FileHandler.readFile(pathFrom);
			
			if (FileHandler.writeFile(pathTo, bytes, false) == null) bytes = null;
			if(bytes == null) {
				_logger.finest(new StringBuffer().append("WARNING: Copy from staging area to production area for table ").append(tableName).append(" unsuccessful").toString());
				errorCopying = true;
			}
			else {
				_logger.finest(new StringBuffer().append(tableName).append(" successfully promoted from staging area to production area.").toString());
			}
		}

		return errorCopying;
		
	}//copyTable
	
	/**
	 * 
	 * Checks whether the user ID exists in the user table.
	 * 
	 * @param userID String being checked for
	 * 
	 * @return True if the user ID exists and false otherwise
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public boolean userIDExists(String userID) throws GenomicsException, RemoteException
	{
		boolean exists = false;
		try
		{
			double allGroups = 1.0;
			String sGroupID = " ";
			String [][] userIDArray = Security_JGetUserList(sGroupID, allGroups);
			
			int i = 0;
			for (i=0; i < userIDArray.length; i++)
			{
				if(userID.equals(userIDArray[i][0]))
				{
					exists = true;
				}
			}	  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checking.userIDExists.txt", e);
		}
		
		return exists;
	} //userIDExists()
	
	
	
	/**
	 * Checks whether a PMR exists. 
	 * @return True if a PMR exists and false if it does not exist
	 * @throws GenomicsException 
     * @throws java.rmi.RemoteException 
	 */
	public boolean DoesPMRExist() throws GenomicsException, RemoteException
	{
		boolean pmrExists = false;
		_logger.finest("DoesPMRExist called");
		String path = new StringBuffer().append(this.getPMRLIB()).append("item.sas7bdat").toString();
		File f = new File(path);
		if(f.exists())
		{
			pmrExists = true;
		}
		_logger.finest(new StringBuffer().append("DoesPMRExist returned ").append(pmrExists).toString());
		return pmrExists;
	} //DoesPMRExist()
	
	
	
	/**
	 * Adds a new version of a data or info item.  Returns the ID of the item along with the version number.  
	 * 
	 * @param whRegID double containing the internal warehouse registry ID
	 * @param filePath - full path to new file (if copyFile is false the file stays in the same location; if copyFile is true it is copied into the item's library directory)
	 * @param itemOriginalID String containing the original ID of the item that new version is being assigned to 
	 * @param warehouseFullID String containing the ID of the warehouse
	 * @param datasetOrFile boolean - true if dataset, false if info file
	 * @param reason String containing the reason for the action
	 * @param rfi RemoteFileInterface - only set if remoteFile and copyFile are true
	 * @param copyFile true if file should be copied to the item's library directory, false if file can be left in it's present location 
	 * @param remoteFile true if file is from client machine, false if it is already on the server somewhere
	 * @return String containing the new versionID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */	
	public String AddFileVersion(double whRegID, String filePath, String itemOriginalID, String warehouseFullID, boolean datasetOrFile,
			                       String reason, RemoteFileInterface rfi, boolean copyFile, boolean remoteFile)
			             throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" filePath=").append(filePath).append(" itemOriginalID= ").append(itemOriginalID).append(" warehouseFullID= ").append(warehouseFullID).append(" datasetOrFile=").append(datasetOrFile).append(" reason=").append(reason).append(" userID=").append(getUserID()).append(" copyFile=").append(copyFile).append(" isRemoteFile=").append(remoteFile).toString());
		
		String libraryPath="";
		String uniqueFilePath="", msg="", newItemID="";
		boolean traceitTraceit= false;
		
		synchronized (_sclWAMetaExtract) {
			try
			{
				//Get library location
				libraryPath = WAMetaExtract_GetLibraryPath(whRegID, itemOriginalID);
				_logger.finest(new StringBuffer().append("AddFileVersion libraryPath=").append(libraryPath).toString());
				
				// Copy the file to the local server
				String uploadPath = "";
				
				if(copyFile) {
					if(remoteFile) {
						String fileName = rfi.getFileName(filePath);
						_logger.finest(new StringBuffer().append("libraryPath=").append(libraryPath).toString());
						uniqueFilePath = getUniqueUploadFilePath(libraryPath, fileName);			
						_logger.finest(new StringBuffer().append("uploadPath=").append(uniqueFilePath).toString());
						UploadHelper.copyRemoteFile(filePath, uniqueFilePath, rfi);
					}
					else {
						File f = new File(filePath);
						String fileName = f.getName();
						_logger.finest(new StringBuffer().append("libraryPath=").append(libraryPath).toString());
						uniqueFilePath = getUniqueUploadFilePath(libraryPath, fileName);
						_logger.finest(new StringBuffer().append("uploadPath=").append(uniqueFilePath).toString());
						UploadHelper.copyLocalFile(filePath, uniqueFilePath);
					}
				}
				else {
					// file has already been moved to it's target location
					uniqueFilePath = filePath;
				}
				
				//Add a new item version
				
				_metadataLocker.lockItemTable();
				
				String currentVerID = WAMetaExtract_GetItemCurrentVersion(whRegID, itemOriginalID);
				_logger.finest(new StringBuffer().append("itemCurrentVersion=").append(currentVerID).toString());
				if(datasetOrFile) {
					String uniqueName = uniqueFilePath.substring(uniqueFilePath.lastIndexOf(_serverFileSep) + 1, uniqueFilePath.length());
					_logger.finest(new StringBuffer().append("uniqueName=").append(uniqueName).toString());
					newItemID = _sclWAMetaExtract.AddDataItemVersion(whRegID, currentVerID, warehouseFullID, uniqueName);
					
					// A failure message contains a blank or ERROR, or lacks the .WHDATTBL key word.
					if(newItemID.indexOf(" ") > -1 || newItemID.indexOf("ERROR") > -1 || newItemID.indexOf(".WHDATTBL") == -1) {
						//Something went wrong; the exception is thrown once the lock is released
						traceitTraceit = true;
					}
					else {
						//Audit table
						Audit_AddAuditRecord(getUserID(),"NEW VERSION",newItemID,whRegID,uniqueFilePath,reason,itemOriginalID);
					}
				}
				else {
					// Info item version
					newItemID = _sclWAMetaExtract.AddInfoItemVersion(whRegID, currentVerID, warehouseFullID, uniqueFilePath);
					if(newItemID.indexOf(" ") > -1 || newItemID.indexOf("ERROR") > -1 || newItemID.indexOf(".WHINFOFL") == -1) {
						traceitTraceit = true;
					}
					else {
						//Audit table
						Audit_AddAuditRecord(getUserID(),"NEW VERSION",newItemID,whRegID,uniqueFilePath,reason,itemOriginalID);
					}
				}
				_logger.finest(new StringBuffer().append("newObjID=").append(newItemID).toString());
			}
			catch (Exception e)
			{
				throw handleException("AddVersion.failure.txt",e);
			}
			finally {
				_metadataLocker.unlockItemTable();
				flushLog();
			}
		}// sync
		
		if(traceitTraceit) {
			// If we got a problem adding the new version back in the SAS code, throw exception here.
			// otherwise return the new item id, which contains versionID)
			if(newItemID.indexOf("not found in Metadata Repository") > -1) {
				ParentDoesNotExistException ex = new ParentDoesNotExistException(newItemID, "AddVersion.failure.txt");
				ex.log(_logger, Level.INFO,CLASS_NAME, "AddFileVersion");
				throw ex;
			}
			else {
				GenomicsException ex = new GenomicsException(newItemID, "AddVersion.failure.txt");
				ex.log(_logger, Level.INFO,CLASS_NAME, "AddFileVersion");
				throw ex;
			}
		}
		return newItemID;
	} //AddFileVersion()

	/**
	 * Adds every registered user as a person of the given environment and grants
	 * read access to the EVERYONE group.  Does nothing if no PMR exists.
	 */
	public void RegisterAllUsersToEnvironment(double WarehouseRegID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(WarehouseRegID).toString());
		
		if(DoesPMRExist()) {//No point in adding all users to tables that don't exist
			String sGroupID = " ";
			
			double allGroups = 1.0;
			String [][] userIDArray = Security_JGetUserList(sGroupID, allGroups);
			String lastName = "";
			String firstName = "";
			for(int i = 0; i < userIDArray.length; i++) {
				String [] userProps = Security_JGetUserProperties(userIDArray[i][0]);
				firstName = userProps[1];
				lastName = userProps[0];
				String userName = MessageFormat.format("{0}{1}{2}", firstName, " ", lastName);
				
				String role = "RDM User";
				
				String email = userProps[3];
				String tele1 = userProps[4];
				String tele2 = tele1;
				WAMetaExtract_AddWHPerson(WarehouseRegID, userName, role, email, tele1, tele2);
			}
			
			// add items ACL, give read access to the group alias EVERYONE
			String itemFullID = "A0000001.WHDWENV.A0000001";
			String condCode = "G";
			String accessCode = "R"; // Read for items
			String genoEveryGroupAlias = "EVERYONE";
			Security_WriteItemAccessRecord(WarehouseRegID, itemFullID, condCode, accessCode, genoEveryGroupAlias);
		}
	} //RegisterAllUsersToEnvironment
	
	

	

	/**
	 * Audit records for various Delete Item activities and to indicate Physical File Deletion
	 * TODO:  Eliminate hardcoded strings.
	 */
	private void AuditDeleteItem(String itemFullID, double whRegID, String physicalPath, String originalItemFullID,
			String reason, boolean deletePhysicalFiles) throws GenomicsException, RemoteException
	{
		//Determine audit reason
		String auditReason = "";
		if (itemFullID.indexOf("WHSUBJCT") != -1)
		{
			auditReason = MessageFormat.format("{0}{1}", RB.getStringResource("DeletedProject.txt"), reason);
		}
		else if (itemFullID.indexOf("WHGRPINF") != -1)
		{
			auditReason = MessageFormat.format("{0}{1}", RB.getStringResource("DeletedInfoFolder.txt"), reason);
		}
		else if (itemFullID.indexOf("WHGRPDAT") != -1)
		{
			auditReason = MessageFormat.format("{0}{1}", RB.getStringResource("DeletedDataFolder.txt"), reason);
		}
		else if (itemFullID.indexOf("WHDATTBL") != -1)
		{
			auditReason = MessageFormat.format("{0}{1}", RB.getStringResource("DeletedDataSet.txt"), reason);
		}
		else if (itemFullID.indexOf("WHINFOFL") != -1)
		{
			auditReason = MessageFormat.format("{0}{1}", RB.getStringResource("DeletedFile.txt"), reason);
		}
		 
		Audit_AddAuditRecord(getUserID(), "DELETE", itemFullID, whRegID, physicalPath, auditReason, originalItemFullID);
		
		if (deletePhysicalFiles == true)
		{
			String fileName = MessageFormat.format("{0}{1}{2}", RB.getStringResource("DeletedFile.txt"), " ", reason);
			Audit_AddAuditRecord(getUserID(), "DELETE FILES", itemFullID, whRegID, physicalPath, fileName, originalItemFullID);
		}
	} //AuditDeleteItem
		
	/**
	 * Method that retrieves records of action performed on the selected object.
	 * 
	 * @param itemFullID String containing the ID of the object in the audit table
	 * @param originalItemFullID String containing the original ID of the object in the audit table
	 * @return A String 2-d array with each actions recorded on the user's input for an
	 * object in the following order:  ItemFullID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] Audit_GetObjectHistoryArray(double whRegID, String itemFullID, String originalItemFullID) throws GenomicsException, RemoteException
	{
		String[][] auditArray = null;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).append(" itemFullID=").append(itemFullID).append(" and OriginalItemFullID=").append(originalItemFullID).toString());
		try 
		{
			double rc = -999.0;
			synchronized (_sclAudit) {						
				auditArray = _sclAudit.GetObjectHistoryArray(whRegID, itemFullID, originalItemFullID);
				rc = _sclAudit.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			int i = 0;
			int j = 0;
			for (i=0; i < auditArray.length; i++)
			{
				for (j=0; j < auditArray[i].length; j++)
				{
					_logger.finest(auditArray[i][j]);
				}
				
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingHistory.txt",e);
		}
		finally {
			flushLog();
		}

		return auditArray;
	} //Audit_GetObjectHistoryArray()
	
	
	public String[][] Audit_GetActionSettingsArray( ) throws GenomicsException, RemoteException
	{
		String[][] auditArray = null;
		try 
		{ 
			synchronized (_sclAudit) {
				auditArray = _sclAudit.GetActionSettingsArray();
				double uCleanAudit = _sclAudit.Clean2DArray();
				_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(uCleanAudit).toString());
		    } 
			int i = 0;
			int j=0;
			for (i=0; i < auditArray.length; i++)
			{
				for (j=0; j<auditArray[i].length;j++){
					_logger.finest(auditArray[i][j]);
				}
				
			}
			
	    } //try
	    catch (Exception e)
	    {
		    throw handleException("errorEncountered.gettingActionSettings.txt",e);
		}
		finally {
			flushLog();
		}
		
		return auditArray;
	} //Audit_GetActionSettingsArray()
	
	public void Audit_SaveActionSettingsArray(String[][] auditSettings) throws GenomicsException, RemoteException
	{
		try 
			{
				synchronized (_sclAudit) {
					_sclAudit.SaveActionSettingsArray(auditSettings);
				}
	    	} //try
			catch (Exception e)
			{
				throw handleException("errorEncountered.savingActionSettings.txt",e);
			}
			finally {
				flushLog();
			}
	} //Audit_SaveActionSettingsArray()
	
	
	public String[][] Audit_JGetAuditTable(String FromDate, String ToDate, String userID, String action, String exact, String wUserID) throws GenomicsException, RemoteException
	{
		String[][] auditTable = null;

		_logger.finest(new StringBuffer().append("fromDate=").append(FromDate).append(" toDate=").append(ToDate).append(" userID=").append(userID).append(" action=").append(action).append(" searchString=").append(exact).append(" matchCase=").append(wUserID).toString());
	
				try {
				synchronized (_sclAudit) {
					auditTable = _sclAudit.JGetAuditTable(FromDate,ToDate,userID,action,exact,wUserID);
					double uCleanAuditTable = _sclAudit.Clean2DArray();
					_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(uCleanAuditTable).toString());
				}
			}
			catch (Exception e)
			{
				throw handleException("errorEncountered.gettingAuditTable.txt",e);
			}
			finally {
				flushLog();
			}

		return auditTable;
	} //Audit_JGetAuditTable()
		
	public void Audit_AddAuditRecord(String userID, String action, String objID, double whRegID, String physicalPath, String reason, String originalItemFullID) throws GenomicsException, RemoteException
	{
		
		_logger.finest(new StringBuffer().append("userID=").append(userID).append(" action=").append(action).append(" itemFullID=").append(objID).append(" whRegID=").append(whRegID).append(" PhysicalPath=").append(physicalPath).append(" Reason=").append(reason).append(" OriginalItemFullID=").append(originalItemFullID).toString());
		try 
		{
			synchronized (_sclAudit)
			{
				_metadataLocker.lockAuditTable();
				_sclAudit.JAddAuditRecord(userID, action, objID, whRegID, physicalPath, reason, originalItemFullID);
			}
		} //try
		catch (Exception e)
		{
			throw (handleException("errorEncountered.addingAuditRecord.txt",e));
		} //catch (Exception e)
		finally {
			_metadataLocker.unlockAuditTable();
			flushLog();
		}
	} //Audit_AddAuditRecord()
	
	/**
	 * Method executes the SAS function JAddQuery which creates the PMR Query Registry record.
	 * @param queryName
	 * @param queryText
	 * @param queryType
	 * @param arrayData
	 * @return the new queryID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public double PMR_JAddQuery(String queryName, String queryText, String queryType, String [][]arrayData) throws GenomicsException, RemoteException
	{
		double queryID = -99.0;
		
		_logger.finest(new StringBuffer().append("userID= ").append(getUserID()).append("queryName= ").append(queryName).toString());
		
		//Call method to Add Query to PMR 
		try 
		{
			synchronized (_sclPMRRegMan) {
				queryID = _sclPMRRegMan.JAddQuery(getUserID(), queryName, queryText, queryType, arrayData);
			}
			_logger.finest(new StringBuffer().append("returned queryID=").append(queryID).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingQuery.txt",e);
		}
		finally {
			flushLog();
		}

		return queryID;
	} //PMR_JAddQuery()
	
	/**
	 * Method executes the SAS function JReplaceOSQuery. Method inserts the info into the
	 * 	PMR and replaces the query
	 * @param queryID
	 * @param queryText
	 * @param objType
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	
	public void PMR_JReplaceOSQuery(double queryID, String queryText, String objType) throws GenomicsException, RemoteException
	{
		double rc = -99.0;
		
		_logger.finest(new StringBuffer().append("queryID= ").append(queryID).append(" queryText=").append(queryText).append(" objType=").append(objType).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				rc = _sclPMRRegMan.JReplaceOSQuery(queryID, queryText, objType);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
				
			if(rc != 0.0) {
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
		} //try
		catch (Exception e)
		{
			throw (handleException("errorEncountered.updatingQuery.txt",e));
		}
		finally {
			flushLog();
		}
	} //PMR_JReplaceOSQuery()
	
	
	/**
	 * Method executes the SAS function JReplaceFFQuery. Method inserts the info into the
	 * 	PMR and replaces the query
	 * @param queryID
	 * @param queryText
	 * @param whEnv
	 * @param wh
	 * @param proj
	 * @param fol
	 * @param table
	 * @param oth
	 * @param all 
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	
	public void PMR_JReplaceFFQuery(double queryID, String queryText, String whEnv, String wh, String proj, 
			                        String fol, String table, String oth, String all) 
                              throws GenomicsException, RemoteException
	{
		double rc = -9999.0;
		
		_logger.finest(new StringBuffer().append("queryID=").append(queryID).append(" queryText=").append(queryText).append(" whEnv=").append(whEnv).append(" wh=").append(wh).append(" proj=").append(proj).append(" fol=").append(fol).append(" table=").append(table).append(" other=").append(oth).append(" all").append(all).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				rc = _sclPMRRegMan.JReplaceFFQuery(queryID, queryText, whEnv, wh, proj, fol, table, oth, all);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
				
			if(rc != 0.0) {
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
		} //try
		catch (Exception e)
		{
			throw (handleException("errorEncountered.updatingQuery.txt",e));
		}
		finally {
			flushLog();
		}
	} //PMR_JReplaceFFQuery()
	
		
	/**
	 * Method to return either the user-specific or global list of queries for a given user
	 * @param userID
	 * @param queryCategory
	 * @param filter
	 * @return A String 2-D array containing the query ID and name for each query in the
	 * 	following order:  ID, Name
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] PMR_JGetQueries(String userID, String queryCategory, String filter) throws GenomicsException, RemoteException
	{
		String[][] queryArray = null;
		
		_logger.finest(new StringBuffer().append("userID= ").append(userID).append("queryType= ").append(queryCategory).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				queryArray = _sclPMRRegMan.JGetQueries(userID, queryCategory, filter);
			}
				
		} //try
		catch (Exception e)
		{
			throw (handleException("errorEncountered.gettingQueryList.txt",e));
		}
		finally {
			flushLog();
		}

		return queryArray;
	} //PMR_JGetQueries()
	
	
	/**
	 * Method to get info on a specific query by queryID
	 * @param queryID
	 * @return
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[] PMR_JGetQueryInfo(double queryID) throws GenomicsException, RemoteException
	{
		String[] queryInfo = null;
		
		_logger.finest(new StringBuffer().append("queryID= ").append(queryID).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				queryInfo = _sclPMRRegMan.JGetQueryInfo(queryID);
			}
			
		} //try
		catch (Exception e)
		{
			throw (handleException("errorEncountered.gettingQueryInfo.txt",e));
		}

		return queryInfo;
	} //PMR_JGetQueryInfo()

	/**
	 * Deletes the query from the PMR Query Registry
	 * @param queryID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_DeleteQuery(double queryID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("queryID= ").append(queryID).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.DeleteQuery(queryID);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deletingQuery.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_DeleteQuery()
	
				
	/**
	 * Method that inserts a new Ext Attribute Map Record
	 * @param objCode
	 * @param xaVarname
	 * @param extAttrName
	 * @param type
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_AddXAMap(String objCode, String xaVarname, String extAttrName, String type) throws GenomicsException, RemoteException
	{
		
		_logger.finest(new StringBuffer().append("objCode=").append(objCode).append(" xaVarname=").append(xaVarname).append(" extAttrName=").append(extAttrName).append(" extAttrType=").append(type).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.AddXAMap(objCode, xaVarname, extAttrName, type);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingXAMap.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_AddXAMap()
		
	/**
	 * Method that updates an existing Ext Attribute Map Record
	 * @param objCode
	 * @param xaVarname
	 * @param extAttrName
	 * @param type
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_UpdateXAMap(String objCode, String xaVarname, String extAttrName, String type) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objCode=").append(objCode).append(" xaVarname=").append(xaVarname).append(" extAttrName=").append(extAttrName).append(" extAttrType=").append(type).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.UpdateXAMap(objCode, xaVarname, extAttrName, type);
			}			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.updatingXAMap.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_UpdateXAMap()
		
	/**
	 * Method to delete an existing Ext Attribute Map Record
	 * @param objCode
	 * @param xaVarname
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_DeleteXAMap(String objCode, String xaVarname) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objCode=").append(objCode).append(" and xaVarname=").append(xaVarname).toString());
	
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.DeleteXAMap(objCode,xaVarname);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deletingXAMap.txt",e);
		}
		flushLog();
	} //PMR_DeleteXAMap()
		
	/**
	 * Localizes the warehouse registry by calling the SAS method LocalizeWarehouseRegistry.
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_LocalizeWarehouseRegistry() throws GenomicsException, RemoteException
	{
		try {
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.LocalizeWarehouseRegistry();
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.localizingWarehouseRegistry.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_LocalizeWarehouseRegistry()
	
	//Method that resets the fields that need localizing when an environment is moved.
	public void PMR_LocalizeWarehouse(String masterPath, String rdmDataLoc) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("masterPath=").append(masterPath).append(" rdmDataLoc=").append(rdmDataLoc).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.LocalizeWarehouse(masterPath, rdmDataLoc);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.localizingWarehouse.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_LocalizeWarehouse()
	
	/**
	 * 
	 * Method for adding a user environment.  Method returns internal ID of the User Environment
	 * 
	 * @param parmArray String array of information needed to add this warehouse/user environment
	 * @return double containing the internal user environment ID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public double PMR_JAddWarehouse(String parmArray[]) throws GenomicsException, RemoteException
	{
		_logger.finest("parmArray: ");
		for(int i = 0; i < parmArray.length; i++) {
			_logger.finest(parmArray[i]);
		}
			
		double whRegID = -9999.0;
		try
		{
			synchronized (_sclPMRRegMan) {
				whRegID = _sclPMRRegMan.JAddWarehouse(parmArray);
			}
			if (whRegID == 0)
			{
				throw new GenomicsException(new StringBuffer().append("WarehouseRegID=").append(whRegID).toString(),"");
			}
			_logger.finest(new StringBuffer().append("JAddWarehouse whRegID=").append(whRegID).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addWarehouse.txt",e);
		}
		finally {
			flushLog();
		}
		
		return whRegID;
	} //PMR_JAddWarehouse()

	
	/**For a given dataset path and table name, returns 0 (false) or 1 (true) as
	   to whether it exists in the PMR Registry.
	  @param libnameMemname - Dataset library and member names (all PMR datasets use libname)
	*/
	public boolean PMR_DoesDatasetExist(String libnameMemname) throws GenomicsException, RemoteException
	{
		_logger.entering("libnameMemname=", libnameMemname);
		boolean rc = false;
		try
		{
			synchronized (_sclPMRRegMan) {
				if(_sclPMRRegMan.DoesDatasetExist(libnameMemname) == 1){
					rc = true;
				}
				_logger.finest(new StringBuffer().append("DoesDatasetExist returns rc=").append(rc).toString());
			}
		} //try
		catch (Exception e) 
		{
			throw handleException("errorEncountered.Datasetexists.txt", e);
		}
		finally {
			flushLog();
		}
		
	    return rc;
	} //PMR_DoesDatasetExist()
	

	/**
	* This method checks whether an Object Code has been 
	* registered against the PMR Registry.
	* @return - boolean
	* @param objCode -  This is passed in as the key field for the lookup.
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public boolean PMR_DoesObjectCodeExist(String objCode) throws GenomicsException, RemoteException
	{
		_logger.entering("objCode", objCode);
		boolean rc = false;
		try
		{
			synchronized (_sclPMRRegMan) {
				if(_sclPMRRegMan.DoesObjectCodeExist(objCode) == 1)
				{
					rc = true;
				}
				_logger.finest(new StringBuffer().append("DoesObjectCodeExist returns rc=").append(rc).toString());
			}
		} //try
		catch (Exception e) 
		{
			throw handleException("errorEncountered.objectcodeexists.txt", e);
		}
		finally {
			flushLog();
		}
		
	    return rc;
	} //PMR_DoesObjectCodeExist()
				
	/**
	 * 
	 * Checks whether an Object Name has been registered againt the 
	 * Environment Registry.
	 * 
	 * @param objName String object name being checked
	 * 
	 * @return True if the object name has been registered and false otherwise
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public boolean PMR_DoesObjectNameExist(String objName) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objName=").append(objName).toString());
		boolean rc = false;
		try
		{
			synchronized (_sclPMRRegMan) {
				if(_sclPMRRegMan.DoesObjectNameExist(objName) == 1)
				{
					rc = true;
				}
				_logger.finest(new StringBuffer().append("DoesObjectNameExist returns rc=").append(rc).toString());
			}
		} //try
		catch (Exception e) 
		{
			throw handleException("errorEncountered.objectnameexists.txt", e);
		}
		finally {
			flushLog();
		}
		
	    return rc;
	} //PMR_DoesObjectNameExist()
	
	
	/**
	 * Adds to the PMROBJCT Registry
	 * @param name
	 * @param code
	 * @param icon
	 * @param iconVersion
	 * @param dSetType
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_JAddObjectType(String name, String code, String icon, String iconVersion, String dSetType) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("name=").append(name).append(" code=").append(code).append(" image=").append(icon).append(" versionImage=").append(iconVersion).append(" dataType= ").append(dSetType).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.JAddObjectType(name,code,icon,iconVersion,dSetType);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingObjectType.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_JAddObjectType()
	
	
	/**
	 * Updates an existing record in the PMROBJCT Registry
	 * @param name
	 * @param code
	 * @param icon
	 * @param iconVersion
	 * @param dSetType
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_JUpdateObjectType(String name, String code, String icon, String iconVersion, String dSetType) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("name=").append(name).append(" code=").append(code).append(" image=").append(icon).append(" versionImage=").append(iconVersion).append(" dataType= ").append(dSetType).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.JUpdateObjectType(name,code,icon,iconVersion,dSetType);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.updatingObjectType.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_JUpdateObjectType()
	
	/**
	 * Deletes an existing record in the PMROBJCT registry
	 * @param code
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_DeleteObjectType(String code) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objectCode=").append(code).toString());
	
		try
		{
			synchronized (_sclPMRRegMan) {
				_sclPMRRegMan.DeleteObjectType(code);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deletingObjectType.txt",e);
		}
		finally {
			flushLog();
		}
	} //PMR_DeleteObjectType()
	
	/**
	 * Delete the WHENV and WHREG registry records and associated PMR information for
	 * the warehouse ID.
	 * @param whRegID
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void PMR_JDeleteWarehouse(double whRegID) throws GenomicsException, RemoteException
	{	
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).toString());
		
		try
		{
			synchronized (_sclPMRRegMan) {
				_metadataLocker.lockItemTable();
				double rc = _sclPMRRegMan.JDeleteWarehouse(whRegID);
				flushLog();
				if (rc == 0)
				{
					throw new GenomicsException(new StringBuffer().append("Return code=").append(rc).toString(),"");
				}
				_logger.finest(new StringBuffer().append("rc from JDeleteWarehouse=").append(rc).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deletingWH.txt",e);
		}
		finally {
			_metadataLocker.unlockItemTable();
			flushLog();
		}
	} //PMR_JDeleteWarehouse()
	
	/**
	 * Fetches the PMROBJTYP folder_type value for a given object_code value
	 * @param objCode
	 * @return
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String PMR_GetFolderType(String objCode) throws GenomicsException, RemoteException
	{
		String folderType = null;		
		
		_logger.finest(new StringBuffer().append("folderCode=").append(objCode).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				folderType = _sclPMRRegMan.GetFolderType(objCode);
			}
			_logger.finest(new StringBuffer().append("Returned FolderType=").append(folderType).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingFolderType.txt",e);
		}
		finally {
			flushLog();
		}

		return folderType;
	} //PMR_GetFolderType()
	
	/**
	* Returns a two dimensional String array from
	* the PMRVARS table.
	* @return String [][]  - This is a two dimensional array
	* of the name of each PMR_Var and its associated value.
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_GetPMRVariables() throws GenomicsException, RemoteException
	{
		String [][] pmrVariables = null;
		_logger.finest("GetPMRVariables called");
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				pmrVariables = _sclPMRRegMan.GetPMRVariables();
				rc = _sclPMRRegMan.Clean2DArray();				
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < pmrVariables.length; i++)
			{
				if (!pmrVariables[i][0].equals(""))
				{
					_logger.finest(new StringBuffer().append("Name=").append(pmrVariables[i][0]).append(" Value=").append(pmrVariables[i][1]).append(" Format=").append(pmrVariables[i][2]).toString());
				}
			} 		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingPMRVars.txt",e);
		}
		finally {
			flushLog();
		}

		return pmrVariables;
    } //PMR_GetPMRVariables()
	
	/**
	* Returns a two dimensional String array for the name
	* of a PMR_Var field in the PMRVARS table and its associated row 
	* value c_value. 
	* @param dsetName  - Name of PMR_Var field
	* @param environment - Environment 
	* @return String[][]  Two dimensional array
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_JGetUniquePMRLevels(String dsetName, String environment) throws GenomicsException, RemoteException
	{
		String [][] whenvLevels = null;
		
		_logger.finest(new StringBuffer().append("varName=").append(dsetName).append(" and objectType=").append(environment).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				whenvLevels = _sclPMRRegMan.JGetUniquePMRLevels(dsetName, environment);
			}
			for (int i = 0; i < whenvLevels.length; i++)
			{
				if (!whenvLevels[i][1].equals(""))
				{
					_logger.finest(new StringBuffer().append(whenvLevels[i][0]).append("=").append(whenvLevels[i][1]).toString());
				}				
			} 
				
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingPMRLevels.txt",e);
		}
		finally {
			flushLog();
		}

		return whenvLevels;
	} //PMR_JGetUniquePMRLevels()
	
	/**
	* Returns the unique values of a column of an RDM table.
	* @param dspath  - Dataset path
	* @param addPrompt - Boolean includes a prompt or not
	* @param colname  - Column name whose values are to be retrieved
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_GetUniqueColumnValues(String dspath, double addPrompt, String colname) throws GenomicsException, RemoteException
	{
		String[][] attribArray = null;
		double rc = -999.0;
		
		_logger.finest(new StringBuffer().append("dspath=").append(dspath).append(" and colName=").append(colname).toString());
		
		try 
		{
			synchronized (_sclPMRRegMan) {
				attribArray = _sclPMRRegMan.GetUniqueColumnValues(dspath, addPrompt, colname);	  
				rc = _sclPMRRegMan.Clean2DArray();
			}
				
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingUniqueColumnValues.txt",e);
		}
		finally {
			flushLog();
		}

		return attribArray;
	} //PMR_GetUniqueColumnValues()

	/**For a given dataset name, returns column information that include the name,
	   type and length of each column.
	  @param memname - RDM dataset name
	  @param userLib - Boolean indicates whether it is in the USERLIB
	  @param sortVars - Boolean indicates whether variables are to be sorted
	*/
	public String[] PMR_GetColumnAttributes(String memname, double userLib, double sortVars) throws GenomicsException, RemoteException
	{
		String[] attribList = null;
		_logger.finest(new StringBuffer().append("dsPath=").append(memname).append(" isPath=").append(userLib).append(" sortValues=").append(sortVars).toString());
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				attribList = _sclPMRRegMan.GetColumnAttributes(memname, userLib, sortVars);
				rc = _sclPMRRegMan.Clean1DArray();
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingColumnAttributes.txt",e);
		}
		finally {
			flushLog();
		}

		return attribList;
	} //PMR_GetColumnAttributes()
	
	/**
	 * For a specific Object Code, return a list of all associated 
	 * XAMAPPING field names
	 * @param objCode  - String containing Object Code 
	 * @return A String 2-D array containing column header VARNAME in first column and associated
	 * 	DATATYPE in second column
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] PMR_JGetExtAttrMapList(String objCode) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objCode=").append(objCode).toString());
		String [][] extAttrsArray = null;
		try
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				extAttrsArray = _sclPMRRegMan.JGetExtAttrMapList(objCode);
				rc = _sclPMRRegMan.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < extAttrsArray.length; i++)
			{
				for (int j=0;j<extAttrsArray[i].length;j++)
				{
					if (!(extAttrsArray[i][0].equals(""))&&!(extAttrsArray[i][1].equals("")))
					{
						_logger.finest(new StringBuffer().append("Name=").append(extAttrsArray[i][0]).toString());
						_logger.finest(new StringBuffer().append("Type=").append(extAttrsArray[i][1]).toString());
						_logger.finest(new StringBuffer().append("Value=").append(extAttrsArray[i][2]).toString());		
					}		  			 
				}						 		
			} 
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingXAMapList.txt",e);
		}
		finally {
			flushLog();
		}

		return extAttrsArray;
	} //PMR_JGetExtAttrMapList()
	
	
	/**
	* For a given path to PMRLIB, return a string array of 
	* key facts about the warehouse and environment.
	* @param envRoot  - String path to PMRLIB
	* @return String []  - One dimensional array
	*		[0] - WhenvID
	*		[1] - Warehouse Type
	*		[2] - Warehouse Project Code
	*		[3] - Environment ID
	*		[4] - Environment Type
	*		[5] - Master Path
	*	    [6] - Environment Name
	*		[7] - Warehouse ID
	*		[8] - Warehouse Name
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[] PMR_GetDWEnvInfo(String envRoot) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("path= ").append(envRoot).toString());
		String[] pmrInfo = null;
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				pmrInfo = _sclPMRRegMan.GetDWEnvInfo(envRoot);
				rc = _sclPMRRegMan.Clean1DArray();
				_logger.finest(new StringBuffer().append("Clean1DArray rc=").append(rc).toString());
			}
			for (int i = 0; i < pmrInfo.length; i++)
			{
				_logger.finest(pmrInfo[i]);
			} 
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingEnvInfo.txt",e);
		}
		finally {
			flushLog();
		}
		return pmrInfo;
	} //PMR_GetDWEnvInfo()
	
	
	/**
	* For a given path to PMRLIB, returns a a TRUE/FALSE value as
	* to whether the directory is a WHENV PMR master environment
	* directory.
	* @param envRoot  - String path to PMRLIB
	* @return boolean  
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public boolean PMR_IsDWEnv(String envRoot) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("path=").append(envRoot).toString());
		boolean rc = false;
		try 
		{
			synchronized (_sclPMRRegMan) {
				if(_sclPMRRegMan.IsDWEnv(envRoot)== 1)
				{ 
					rc = true;
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.isDWEnv.txt",e);
		}
		finally {
			flushLog();
		}
		_logger.finest(new StringBuffer().append("IsDWEnv returned =").append(rc).toString());
		return rc;
	} //PMR_IsDWEnv()
	
	
	/**
	* For a given set of values from WHREG and WHENV, checks whether a 
	* warehouse and / or environment exists in the Registry tables.
	* @param strCWHPathBody  - String containing WA_WHREG_MASTERPATH
	* @param iLocalizeRDMData  - String containing value for variable LOCALIZERDMDATA
	* @return boolean  
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public boolean PMR_IsDWEnvRegistered(String strCWHPathBody, String iLocalizeRDMData) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("Path=").append(strCWHPathBody).append(" and options=").append(iLocalizeRDMData).toString());
		boolean rc = false;
		try 
		{
			synchronized (_sclPMRRegMan){
				if(_sclPMRRegMan.IsDWEnvRegistered(strCWHPathBody, iLocalizeRDMData) == 1)
				{
					rc = true;
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.isDWEnvRegistered.txt",e);
		}
		finally {
			flushLog();
		}
		
		_logger.finest(new StringBuffer().append("IsDWEnvRegistered returned rc=").append(rc).toString());
		
	    return rc;
	} //PMR_IsDWEnvRegistered()
	
	
	/**
	* Returns a two dimensional String array from the 
	* Environment Registry table WHENV.
	* @return String [][]  - Two dimensional array
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_JGetWarehouseList() throws GenomicsException, RemoteException
	{
		_logger.finest("JGetWarehouseList called.");
		String [][] envList = null;
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				envList = _sclPMRRegMan.JGetWarehouseList();
				rc = _sclPMRRegMan.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < envList.length; i++)
			{
				_logger.finest(new StringBuffer().append(envList[i][0]).append("=").append(envList[i][1]).toString());
			} 
				
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingEnvList.txt",e);
		}
		finally {
			flushLog();
		}
		return envList;
	} //PMR_JGetWarehouseList()
	
	
	/**
	* Returns a two dimensional String array from the 
	* Object Type Registry table PMROBJTYP.
	* @param prefix - Datatype
	* @return String [][]  - Two dimensional array
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_JGetObjectTypes(String prefix) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("datatype=").append(prefix).toString());
		String [][] objList = null;
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				objList = _sclPMRRegMan.JGetObjectTypes(prefix);
				rc = _sclPMRRegMan.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i=0;i<objList.length;i++)
			{
				_logger.finest(new StringBuffer().append(objList[i][0]).append("=").append(objList[i][1]).toString());
			}			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectTypeList.txt",e);
		}
		finally {
			flushLog();
		}
		
		return objList;
	} //PMR_JGetObjectTypes()
	
	
	/**
	* Returns a one dimensional String array of a specific Object Type
	* record from the Object Type Registry table PMROBJTYP.
	* @return String [] 
	* @param keyObj - Object Type
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[] PMR_JGetObjectTypeProperties(String keyObj) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objCode=").append(keyObj).toString());
		String[] objType = null; 
		try 
		{
			synchronized (_sclPMRRegMan) {
				objType = _sclPMRRegMan.JGetObjectTypeProperties(keyObj);
				double rc = _sclPMRRegMan.Clean1DArray();
				_logger.finest(new StringBuffer().append("Clean1DArray rc=").append(rc).toString());
			}
			_logger.finest("objType_array array = ");
			for (int i=0;i<objType.length;i++)
			{
				_logger.finest(objType[i]);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectTypeProps.txt",e);
		}
		finally {
			flushLog();
		}
		return objType;
	} //PMR_JGetObjectTypeProperties()
	
	
	/**
	* Returns a two dimensional String array of all associated 
	* extended attribute variables for a given Object Type.
	* @return String [][] 
	* @param keyObj - Object Type
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public String[][] PMR_JGetObjectTypeVariables(String keyObj) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objCode= ").append(keyObj).toString());
		String[][] xaVarsArray = null;
		try 
		{
			double rc = -999.0;
			synchronized (_sclPMRRegMan) {
				xaVarsArray = _sclPMRRegMan.JGetObjectTypeVariables(keyObj); 
				rc = _sclPMRRegMan.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < xaVarsArray.length; i++)
			{
				for (int j=0;j<xaVarsArray[i].length;j++)
				{
					_logger.finest(xaVarsArray[i][j]);
				}			  			 
			} 
				
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectTypeVars.txt",e);
		}
		finally {
			flushLog();
		}

		return xaVarsArray;
	} //PMR_JGetObjectTypeVariables()
	
	/**
	* For a given Object Type returns TRUE if that object has any 
	* Extended Attributes associated with it.
	* @param objectType - Object code. 
	* @return TRUE if Extended Attributes exist, FALSE otherwise
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public boolean PMR_ObjectTypeHasXAttrs(String objectType) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("objectType=").append(objectType).toString());
		boolean rc = false;
		try 
		{
			synchronized (_sclPMRRegMan) {
				if(_sclPMRRegMan.ObjectTypeHasXAttrs(objectType) == 1)
				{
					rc = true;
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.ObjectTypeHasXattrs.txt",e);
		}
		finally {
			flushLog();
		}
		
		_logger.finest(new StringBuffer().append("ObjectTypeHasXAttrs returned ").append(rc).toString());
		
		return rc;
	} //PMR_ObjectTypeHasXAttrs()
	
	/**
	* 
	 * @param keyObj
	 * @param keyStrings
	 * @return
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] PMR_JGetObjectTypeEAProperties(String keyObj, String keyStrings[]) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("with objCode=").append(keyObj).toString());
		_logger.finest(" and propArray= ");
		for (int i=0;i<keyStrings.length;i++)
		{
			_logger.finest(keyStrings[i]);
		}
		
		String[][] extAttrArray = null;
		try 
		{
			synchronized (_sclPMRRegMan) {
				extAttrArray = _sclPMRRegMan.JGetObjectTypeEAProperties(keyObj, keyStrings);
			}
			_logger.finest("returned extAttrArray: ");
			for (int i=0;i<extAttrArray.length;i++)
			{
				for (int j=0;j<extAttrArray[i].length;j++)
				{
					if (!extAttrArray[i][j].equals(""))
					{
						_logger.finest(extAttrArray[i][j]);
					}				
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectTypeXAProps.txt",e);
		}
		finally {
			flushLog();
		}

		return extAttrArray;
	} //PMR_JGetObjectTypeEAProperties()
	
	/*
	 * ###################################################################################### 
	 * This section deals with Security methods of the Genomic Data Warehouse Application.
	 * The Security methods deals with any method relating to the login, logout, 
	 * authentication or password checking.
	 * ######################################################################################
	 */	
	public double Security_IsValidUserID(String userID) throws GenomicsException, RemoteException
	{
		double rc = -9999.0;
		
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
			
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.IsValidUserID(userID);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			if (rc == 0)
			{
				Audit_AddAuditRecord("UNKNOWN", "ATTEMPTED LOGIN", " ", -999.0, " ", 
				MessageFormat.format("{0}{1}",RB.getStringResource("loginWithInvalidID.txt") , " "), " ");
			}
			else if (rc == -1)
			{
				Audit_AddAuditRecord(userID, "ATTEMPTED LOGIN", " ", -999.0, " ", 
				MessageFormat.format("{0}{1}{2}",RB.getStringResource("attemptedLoginLockedID.txt"), " ", userID), " ");
			}
			else if (rc == -2)
			{
				Audit_AddAuditRecord(userID, "ATTEMPTED LOGIN", " ", -999.0, " ", 
			    MessageFormat.format("{0}{1}{2}",RB.getStringResource("attemptedLoginDeactivatedID.txt"), " ", userID), " ");
			}	  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checking.userIDValid.txt",e);
		}
		finally {
			flushLog();
		}
		
		return rc;	
	} //Security_IsValidUserID()
	
	
	public double Security_IsPasswordValid(String userID, String password) throws GenomicsException, RemoteException
	{
		double rc = -9999.0;
		
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
			
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.IsPasswordValid(userID, password);
			}
	  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorCheckingPassword.txt",e);
		}
		finally {
			flushLog();
		}
		
		return rc;
	} //Security_IsPasswordValid()
	
	
	public boolean Security_IsUserAdmin(String userID) throws GenomicsException, RemoteException
	{
		boolean isUserAdmin = false;
		_logger.finest("IsUserAdmin called");
		try 
		{
			double rc = -999.0;
			double truC = 1.0;
			synchronized (_sclSecurity) {
				rc = _sclSecurity.IsUserAdmin(userID);
			}
			if(rc == truC)
			{
				isUserAdmin = true;
			}
			_logger.finest(new StringBuffer().append("userIsAdmin=").append(isUserAdmin).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checking.userIDAdmin.txt",e);
		}
		finally {
			flushLog();
		}
		
		return isUserAdmin;	
	} //Security_IsUserAdmin()
	
	
	public void Security_LockUserAccount(String userID, String lockReason) throws GenomicsException, RemoteException
	{
		_logger.finest(userID);
		try 
		{
			synchronized (_sclSecurity) {
				_sclSecurity.LockUserAccount(userID, lockReason);
			}
			Audit_AddAuditRecord(userID, "ACCOUNT LOCKED", " ", -999.0, " ", 
			MessageFormat.format("{0}{1}",RB.getStringResource("UserLocked.txt") , userID), " ");
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.locking.userID.txt",e);
		}
		finally {
			flushLog();
		}
	} //Security_LockUserAccount()
	
	
	public void Security_ResetPassword(String userID, String password, double retainDays) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("userID being reset=").append(userID).toString());
		
		String currentUserID = getUserID();
		_logger.finest(new StringBuffer().append("currentUserID=").append(currentUserID).toString());
	
		try 
		{
			double rc = -999.0;
			synchronized (_sclSecurity) {
				rc = _sclSecurity.ResetPassword(userID, password, retainDays);
			}
			if(rc != 0)
			{
				throw new GenomicsException(new StringBuffer().append("Reset Password rc=").append(rc).toString(),"");
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			Audit_AddAuditRecord(currentUserID, "RESET PASSWORD", "", -999, "", 
			MessageFormat.format("{0}{1}{2}",RB.getStringResource("UserPasswordReset.txt") , " ", userID), " ");
		} //try
		catch (Exception e)
		{
			throw handleException("secadmPasswordResetFail.txt",e);
		}
		finally {
			flushLog();
		}
	} //Security_ResetPassword()
	
	
	public void Security_DeleteGroup(String groupID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("groupName=").append(groupID).toString());
	
		try
		{	
			synchronized (_sclSecurity) {
				_sclSecurity.DeleteGroup(groupID);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deleting.group.txt",e);
		}
		finally {
			flushLog();
		}

 	} //Security_DeleteGroup()

	
	public double Security_ChangePassword(String userID, String oldPassword, String password, double retainDays) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("userID=").append(userID).append(" numDays=").append(retainDays).toString());

		double rc = -9999.0;
		try 
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.ChangePassword(userID, oldPassword, password, retainDays);
			}
	 		_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			if(rc == -1)
			{
				throw new GenomicsException(new StringBuffer().append("rc=").append(rc).toString(),"");
			}
			
			if (rc == 0)
			{
				Audit_AddAuditRecord(userID, "CHANGED PASSWORD", " ", -999, " ", " ",
				" ");
			}
	 		
		} //try
		catch (Exception e)
		{
			throw handleException("chngPwdUnSuccess.txt",e);
		}
		finally {
			flushLog();
		}
		
		return rc;
	} //Security_ChangePassword()
	
	/**
	 * Checks the current user's access to an object.
	 * 
	 * @param objectID String containing the security ID of the object to be checked
	 * @return String containing the access
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String Security_JCheckObjectAccess(double whRegID, String objectID) throws GenomicsException, RemoteException
	{
		String objectAccess = "";
		_logger.finest(new StringBuffer().append("UserID=").append(getUserID()).append(" whRegID=").append(whRegID).append(" and objectID=").append(objectID).toString());
		try 
		{
			synchronized (_sclSecurity) {
				objectAccess = _sclSecurity.JCheckObjectAccess(getUserID(), whRegID, objectID);
			}
			if (objectAccess.indexOf("OBJECTDELETED") != -1)
			{
				String[] warningMessages = {"objectDeleted.warning.txt", "objectDeleted.warning.part2.txt"};
				
				throw new ObjectDeletedException("" ,	warningMessages);
			}
			if (objectAccess.indexOf("ERROR: Could not open Item table to check access") != -1)
			{
				throw new GenomicsException("cannotOpenItem.txt", "");
			}
			_logger.finest(new StringBuffer().append("objectAccess=").append(objectAccess).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checkAccess.txt", e, false);
		}
		finally {
			flushLog();
		}
		return objectAccess;
	} //Security_JCheckObjectAccess()
	
	public String[][] Security_GetApplicationAccessList( ) throws GenomicsException, RemoteException
	{
		String [][]appLocArray = null;
		_logger.finest(new StringBuffer().append("UserID=").append(getUserID()).toString());
		try 
		{
			synchronized (_sclSecurity) {
				appLocArray = _sclSecurity.GetApplicationAccessList(getUserID());
			}
			_logger.finest("GetApplicationAccessList returned:");
			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingApplicatonAccessList.txt",e);
		}
		finally {
			flushLog();
		}
		return appLocArray;
	} //Security_GetApplicationAccessList()
	
	public boolean Security_DoesApplicationAccessRecordExist(double applicationID, String condCode, String iD) throws GenomicsException, RemoteException
	{
		boolean applicationAccessExists = false;
		_logger.finest(new StringBuffer().append("ApplicationID=").append(applicationID).append(" RecordType=").append(condCode).append(" and ID=").append(iD).toString());
		try 
		{
			synchronized (_sclSecurity) {
				if(_sclSecurity.DoesApplicationAccessRecordExist(applicationID, condCode, iD) == 1)
				{
					applicationAccessExists = true;
				}
			}
			_logger.finest(new StringBuffer().append("applicationAccessRecordExists=").append(applicationAccessExists).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checkingApplicationAccessRecExists.txt",e);
		}
		finally {
			flushLog();
		}
		return applicationAccessExists;
	} //Security_DoesApplicationAccessRecordExist()
	
	public boolean Security_DoesItemAccessRecordExist(double whRegID, String itemFullID, String condCode, String iD) throws GenomicsException, RemoteException
	{
		boolean itemAccessExists = false;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).append(" itemFullID=").append(itemFullID).append(" and RecordType=").append(condCode).append(" ID=").append(iD).toString());
		try 
		{
			synchronized (_sclSecurity) {
				if(_sclSecurity.DoesItemAccessRecordExist(whRegID, itemFullID, condCode, iD) == 1)
				{
					itemAccessExists = true;
				}
			}
			_logger.finest(new StringBuffer().append("ItemAccessRecordExists=").append(itemAccessExists).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checkingItemAccessRecExists.txt",e);
		}
		finally {
			flushLog();
		}
		return itemAccessExists;
	} //Security_DoesItemAccessRecordExist()
	
	public double Security_Authenticate(String userID, String password) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
			
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.Authenticate(userID, password);
			}
			if (rc == 1)
			{
				userID = userID.toUpperCase();
				Audit_AddAuditRecord(userID, "USER LOGIN", " ", -999, " ", " ", " ");
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.AuthenticateUser.txt",e);
		}
		finally {
			flushLog();
		}
		// Only a right password (1, or 2 when it has expired) makes this user the session's user.
		if (rc == 1 || rc == 2)
			setUserID(userID);
		return rc;
	} //Security_Authenticate()
	
	public double Security_WriteApplAccessRecord(double appID, String userOrGroup, String condCode, String iD) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		
		_logger.finest(new StringBuffer().append("appID=").append(appID).append(" UserOrGroup=").append(userOrGroup).append(" X=").append(condCode).append(" ID=").append(iD).toString());
			
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.WriteApplAccessRecord(appID, userOrGroup, condCode, iD);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
  		                                           
			if ((rc != 1) && (rc != 0)) 
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.writeAppAccessRecord.txt",e);
		}
		finally {
			flushLog();
		}	
		return rc;
	} //Security_WriteApplAccessRecord()
	
	
	public double Security_WriteItemAccessRecord(double whRegID, String itemFullID, 
			                                  String recordType, String condCode, 
			                                  String id) 
       throws GenomicsException, RemoteException
	{
	    _logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).append(" itemFullID=").append(itemFullID).append(" RecordType=").append(recordType).append(" access=").append(condCode).append(" ID=").append(id).toString());
		
		double rc = -99999.0;
		
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.WriteItemAccessRecord(whRegID, itemFullID, recordType, condCode, id);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			if ((rc != 1) && (rc != 0)) 
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
			_logger.finest(new StringBuffer().append("WriteItemAccessRecord rc=").append(rc).toString());
  		                                           
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.writeObjectAccessRecord.txt",e);
		}
		finally {
			flushLog();
		}
		
		return rc;
	} //Security_WriteItemAccessRecord()
	
	
	public void Security_DeleteItemAccessRecord(double whRegID, String itemFullID, String condCode, double uniqueNum) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		
		_logger.finest(new StringBuffer().append("itemFullID=").append(itemFullID).append(" RecordType=").append(condCode).append(" UniqueNum=").append(uniqueNum).toString());
			 	
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.DeleteItemAccessRecord(whRegID, itemFullID, condCode, uniqueNum);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
  		
			if (rc != 0)
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deleteItemAccess.txt",e);
		}
		finally {
			flushLog();
		}
	} //Security_DeleteItemAccessRecord()
	
	public void Security_DeleteApplicationAccessRecord(double appID, String userOrGroupFlag, double userOrGroupID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("appID=").append(appID).append(" User/Group flag=").append(userOrGroupFlag).append(" User/Group Num= ").append(userOrGroupID).toString());
	
		try
		{
			synchronized (_sclSecurity) {
				double rc = _sclSecurity.DeleteApplicationAccessRecord(appID, userOrGroupFlag, userOrGroupID);
					
				if (rc == 1)
				{
					throw new GenomicsException(new StringBuffer().append("Return code=").append(rc).toString(),"");
				}
				_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.deleteAppAccess.txt",e);
		}
		finally {
			flushLog();
		}	
	} //Security_DeleteApplicationAccessRecord()
	
	public void Security_JUpdateGroup(String groupID, String desc) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		_logger.finest(new StringBuffer().append("groupName=").append(groupID).append(" and newDesc=").append(desc).toString());
		
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.JUpdateGroup(groupID, desc);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
	  			
			if (rc != 0)
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.updatingGroup.txt",e);
		}
		finally {
			flushLog();
		}
	} //Security_JUpdateGroup()
	
	
	public void Security_JUpdateUser(String lastName, String firstName, String tele1, String tele2, String userID, String lockStatus, String activeStatus) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		_logger.finest(new StringBuffer().append("lastName=").append(lastName).append(" firstName=").append(firstName).toString());
		
		String currentUserID = getUserID();
		_logger.finest(new StringBuffer().append("currentUserID=").append(currentUserID).toString());
		
		try
		{
			String [] userArray = new String[0];
			synchronized (_sclSecurity) {
				userArray = Security_JGetUserProperties(userID);	
				rc = _sclSecurity.JUpdateUser(lastName, firstName, tele1, tele2, userID, lockStatus, activeStatus);
			}
			String msg = "";
			if (userArray[5].equals("Y") && lockStatus.equals("N"))
			{
				Audit_AddAuditRecord(currentUserID, "ACCOUNT UNLOCKED", " ", -999, " ", 
				MessageFormat.format("{0}{1}{2}", RB.getStringResource("UserUnlocked.txt"), " ", userID), " ");
			}
			else if (userArray[5].equals("N") && lockStatus.equals("Y"))
			{
				Audit_AddAuditRecord(currentUserID, "ACCOUNT LOCKED", " ", -999, " ", 
				MessageFormat.format("{0}{1}{2}", RB.getStringResource("UserLocked.txt"), " ", userID), " ");
			}	
			
			if (userArray[11].equals("N") && activeStatus.equals("Y"))
			{
				Audit_AddAuditRecord(currentUserID, "ACCOUNT ACTIVATED", " ", -999, " ", 
				MessageFormat.format("{0}{1}{2}", RB.getStringResource("UserActivated.txt"), " ", userID), " ");
			}
			else if (userArray[11].equals("Y") && activeStatus.equals("N"))
			{
				Audit_AddAuditRecord(currentUserID, "ACCOUNT DEACTIVATED", " ", -999, " ", 
				MessageFormat.format("{0}{1}{2}", RB.getStringResource("UserDeactivated.txt") , " ", userID), " ");
			}
			if (rc == 1)
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"failedToUpdateUser.txt");
			}
			else if (rc == 2)
			{
				throw new GenomicsException(new StringBuffer().append("Return Code = ").append(rc).toString(),"updateUser.userIdDoesNotExist.txt");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.updatingUser.txt", e, false);
		}
		finally {
			flushLog();
		}		
	} //Security_JUpdateUser()
	
	
	public void Security_JAddGroup(String groupID, String desc) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("GroupID=").append(groupID).append(" and groupDesc=").append(desc).toString());
	
		try
		{
			double rc = -999.0;
			synchronized (_sclSecurity) {
				rc = _sclSecurity.JAddGroup(groupID, desc);
			}
			if (rc == -1)
			{
				throw new GenomicsException(new StringBuffer().append("Return code rc=").append(rc).toString(),"errorEncountered.addingGroup.txt");
			}
			else if (rc == 0)
			{
				 throw new GenomicsException(new StringBuffer().append("Return code rc=").append(rc).toString(),"groupAlreadyRegistered.txt");
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());		    	  
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingGroup.txt", e, false);
		}
		finally {
			flushLog();
		}	
	} //Security_JAddGroup()
	
	
	public double Security_JAssociateUserGroup(String userID, String groupID) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;		
		_logger.finest(new StringBuffer().append("UserID=").append(userID).append(" and groupID").append(groupID).toString());
	
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.JAssociateUserGroup(userID, groupID);
			}
			if ((rc != -1) && (rc != 0))
			{
	        	throw new GenomicsException(new StringBuffer().append("Return code rc=").append(rc).toString(),"");
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
  		
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.associating.group.txt",e);
		}
		finally {
			flushLog();
		}	
		return rc;
	} //Security_JAssociateUserGroup()
	
	
	public void Security_DisassociateUserGroup(String userID, String groupID) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		_logger.finest(new StringBuffer().append("userID=").append(userID).append(" and groupID=").append(groupID).toString());
	
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.DisassociateUserGroup(userID, groupID);
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
				  
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.disassociating.group.txt",e);
		}
		finally {
			flushLog();
		}
	} //Security_DisassociateUserGroup()
	
	
	public void Security_JAddUser(String lastName, String firstName, String tele1, String tele2, String userID, String password, double retainDays) throws GenomicsException, RemoteException
	{
		double rc = -99999.0;
		_logger.finest(new StringBuffer().append("firstName=").append(firstName).append(" lastName=").append(lastName).append(" phone=").append(tele1).append(" email=").append(tele2).append(" userID=").append(userID).toString());
				
		try
		{
			synchronized (_sclSecurity) {
				rc = _sclSecurity.JAddUser(lastName, firstName, tele1, tele2, userID, password, retainDays);
			}
			if (rc == -1)
			{		
				throw new GenomicsException(new StringBuffer().append("return code=").append(rc).toString(),"errorEncountered.addUser.txt");
			}
			else if (rc == 0)
			{
				throw new GenomicsException(new StringBuffer().append("return code=").append(rc).toString(),"usertab.userAlreadyRegistered.txt");
			}
			_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addUser.txt", e, false);
		}
		finally {
			flushLog();
		}
	} //Security_JAddUser()
	
	
	public String[] Security_JGetUserProperties(String userID) throws GenomicsException, RemoteException
	{
		String[] userArray = null;
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
		
		try 
		{
			double rc = -999.0;
			synchronized (_sclSecurity) {
				userArray = _sclSecurity.JGetUserProperties(userID);
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			// only the first eight properties are logged
			for (int i = 0; i < userArray.length && i != 8; i++)
			{
				_logger.finest(userArray[i]);
			}  		
		} //try
		catch (Exception e)
		{
				throw handleException("errorEncountered.getting.userProps.txt",e);
		}
		finally {
			flushLog();
		}

	    return userArray;	
	} //Security_JGetUserProperties()
	
	
	public String[] Security_JGetGroupProperties(String groupID) throws GenomicsException, RemoteException
	{
		String[] groupArray = null;
		_logger.finest(new StringBuffer().append("groupID=").append(groupID).toString());
		
		try 
		{ 
			double rc = -999.0;
			synchronized (_sclSecurity) {
				groupArray = _sclSecurity.JGetGroupProperties(groupID);
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < groupArray.length; i++)
			{
				_logger.finest(groupArray[i]);
			}
	    } //try
	    catch (Exception e) 
		{
			throw handleException("errorEncountered.getting.groupProps.txt",e);
		}
		finally {
			flushLog();
		}

		return groupArray;
	} //Security_JGetGroupProperties()
	
	
	public String[][] Security_JGetGroupList(String userID) throws GenomicsException, RemoteException
	{
		String[][] groupList = null;
		
		if (userID.equals(" "))
		{
			userID = getUserID();
		}
		
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
		
		try 
		{ 
			double rc = -999;
			synchronized (_sclSecurity) {
				groupList = _sclSecurity.JGetGroupList(userID);
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			int i = 0;
			int j = 0;
			for (i=0; i < groupList.length; i++)
			{
				for (j=0; j < groupList[i].length; j++)
				{
					_logger.finest(groupList[i][j]);
				}
				
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.getting.groupList.txt",e);
		}
		finally {
			flushLog();
		}
		return groupList;
	} //Security_JGetGroupList()
	
	
	public String[][] Security_GetAllGroupsList( ) throws GenomicsException, RemoteException
	{
		String[][] allGroupsList = null;

		String userID = getUserID();
		_logger.finest(new StringBuffer().append("userID=").append(userID).toString());
		
		try 
		{ 
			double uClean = -999;
			synchronized (_sclSecurity) {
				allGroupsList = _sclSecurity.GetAllGroupsList(userID);
				uClean = _sclSecurity.Clean2DArray();
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingAllgroupsList.txt",e);	
		}
		finally {
			flushLog();
		}
		
		return allGroupsList;
	} //Security_GetAllGroupsList()
	
	
	public String[][] Security_JGetUserList(String groupID, double status) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("groupID=").append(groupID).append(" includeInactive=").append(status).toString());
		
		String[][] usersArray = null;
		try
		{
			double rc = -999.0;
			synchronized (_sclSecurity) {
				usersArray = _sclSecurity.JGetUserList(groupID, status);
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < usersArray.length; i++)
			{
				_logger.finest(new StringBuffer().append("UserID=").append(usersArray[i][0]).toString());
				_logger.finest(new StringBuffer().append("FullName=").append(usersArray[i][1]).toString());	
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.getting.userList.txt",e);
		}
		finally {
			flushLog();
		}
		
		return usersArray;
	} //Security_JGetUserList()
	
	public String[][] Security_GetItemAccessList(double whRegID, String originalItemFullID) throws GenomicsException, RemoteException
	{
		String [][] itemAclArray = null;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).append(" and originalItemFullID=").append(originalItemFullID).toString());
		try 
		{ 
			double rc = -999;
			synchronized (_sclSecurity) {
				itemAclArray = _sclSecurity.GetItemAccessList(whRegID, originalItemFullID);
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < itemAclArray.length; i++)
			{
				for (int j=0;j<itemAclArray[i].length;j++)
				{
					_logger.finest(itemAclArray[i][j]);
				}
			} 
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectAccessList.txt",e);
		}
		finally {
			flushLog();
		}

		return itemAclArray;
	} //Security_GetItemAccessList()
	

	
	public String[][] GetEnvironmentAccessList( ) throws GenomicsException, RemoteException
	{
		String [][] whenvArray = null;
		_logger.finest(new StringBuffer().append("userID=").append(getUserID()).toString());
		try 
		{ 
			double rc = -999;
			synchronized (_sclSecurity) {
				whenvArray = _sclSecurity.GetEnvironmentAccessList(getUserID()); 
				rc = _sclSecurity.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			for (int i = 0; i < whenvArray.length; i++)
			{
				for (int j=0;j<whenvArray[i].length;j++)
				{
					_logger.finest(whenvArray[i][j]);
				}
			} 
			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingEnvironmentAccessList.txt",e);
		}
		finally {
			flushLog();
		}

		return whenvArray;
	} //GetEnvironmentAccessList()
	
	
	public String[][] Security_JGetApplAccessList(double envID) throws GenomicsException, RemoteException
	{
		String [][] applAccessList = null;
		_logger.finest(new StringBuffer().append("numAppID=").append(envID).toString());
		
		try
		{
			synchronized (_sclSecurity) {
				applAccessList = _sclSecurity.JGetApplAccessList(envID);
				double rc = _sclSecurity.Clean2DArray();
				_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			}
			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingApplicationAccessList.txt",e);
		}
		finally {
			flushLog();
		}

		return applAccessList;
	} //Security_JGetApplAccessList()
	
	public void buildPMR(String [] choiceWhRegIDs, String mode) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("UserID=").append(getUserID()).append(" buildMode=").append(mode).append(" and: ").toString());
		for (int i = 0; i < choiceWhRegIDs.length; i++)
		{
			_logger.finest(new StringBuffer().append("choiceWhRegIDs[").append(i).append("]=").append(choiceWhRegIDs[i]).toString());
			RegisterAllUsersToEnvironment(Double.valueOf(choiceWhRegIDs[i]).doubleValue());
		}
		
		
		try
		{	
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockItemTable();
				_metadataLocker.lockLibraryTable();
			
				if(mode.equals("SELECTEDUPDATE")) {
					promoteToProduction(false);//false = copy from production to staging
				}
				String msg=_sclWAMetaExtract.JBuildPMR(choiceWhRegIDs, mode, _rdmDataLoc);
				_logger.finest(new StringBuffer().append("Message=").append(msg).toString());
				flushLog();
				if (msg.indexOf("Method JBuildPMR completed successfully.") > -1)
				{
					promoteToProduction(true);//true = from staging to production
					Audit_AddAuditRecord(getUserID(), "BUILD PMR", " ", -999.0, " ", " ", " ");
				}
				else
				{
					throw new GenomicsException(msg,"environmentsTab.buildpmr.error");		
				}
			} //synchronized (_sclWAMetaExtract)
		} //try
		catch (Exception e)
		{
			throw handleException("environmentsTab.buildpmr.error",e, false);
		}
		finally {
			_metadataLocker.unlockItemTable();
			_metadataLocker.unlockLibraryTable();
		}
	} //buildPMR()
	
	
	
	/**
	* Updates the Item registry to turnoff Object WhenvItemCurrent row value

	* @param whRegID double containing the environment ID
	* @param itemFullID String containing the ID of the object
	* @param warehouseFullID String containing the warehouse ID
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public void WAMetaExtract_MakeItemNoncurrent(double whRegID, String itemFullID, String warehouseFullID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID").append(whRegID).append("itemFullID ").append(itemFullID).append(" warehouseFullID=").append(warehouseFullID).toString());
		
		synchronized (_sclWAMetaExtract) {
			try
			{
				_metadataLocker.lockItemTable();
				double rc = 0;
				rc = _sclWAMetaExtract.MakeItemNoncurrent(whRegID, itemFullID, warehouseFullID);
				if (rc == 1)
				{
					throw new GenomicsException(new StringBuffer().append("Return code=").append(rc).toString(),"");
				}
				_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			} //try
			catch (Exception e)
			{
				throw handleException("errorEncountered.makingItemNonCurrent.txt",e);
			}
			finally {
				_metadataLocker.unlockItemTable();
				flushLog();
			}
		}
	}
	
	
	/**
	* Updates the Item registry to turnon Object WhenvItemCurrent row value

	* @param whRegID double containing the environment ID
	* @param itemFullID String containing the ID of the object
	* @param warehouseFullID String containing the warehouse ID
	* @throws GenomicsException 
	* @throws java.rmi.RemoteException 
	*/
	public void WAMetaExtract_MakeItemCurrent(double whRegID, String itemFullID, String warehouseFullID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).append(" itemFullID=").append(itemFullID).append(" warehouseFullID=").append(warehouseFullID).toString());
		synchronized (_sclWAMetaExtract) {
			try
			{
				_metadataLocker.lockItemTable();
				double rc = _sclWAMetaExtract.MakeItemCurrent(whRegID, itemFullID, warehouseFullID);
				if (rc == 1)
				{
					throw new GenomicsException(new StringBuffer().append("Return code=").append(rc).toString(),"");
				}
				_logger.finest(new StringBuffer().append("rc=").append(rc).toString());
			} //try
			catch (Exception e)
			{
				throw handleException("errorEncountered.makingItemCurrent.txt",e);
			}
			finally {
				_metadataLocker.unlockItemTable();
				flushLog();
			}
		}
	} //WAMetaExtract_MakeItemCurrent()
	
	
	public String WAMetaExtract_JAddFolder(double whRegID, String warehouseFullID, String aMeta[][], String keywords, boolean lock) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" whFullID=").append(warehouseFullID).append(" keywords=").append(keywords).append(" and UserID=").append(getUserID()).toString());
		
		String newItemFullID = " ";
		
		for (int i=0;i<aMeta.length;i++)
		{
			for (int j=0;j<aMeta[i].length;j++)
			{
				_logger.finest(new StringBuffer().append("aMeta[").append(i).append("][").append(j).append("]=").append(aMeta[i][j]).toString());
			}
		} 
		
		synchronized (_sclWAMetaExtract) {
			if (lock) 
			{
				_metadataLocker.lockItemTable(); // protect Item table in case we have multiple simultaneous uploads going on
			}
			try
			{
				newItemFullID = _sclWAMetaExtract.JAddFolder(whRegID, warehouseFullID, aMeta, keywords);
				_logger.finest(new StringBuffer().append("newItemFullID=").append(newItemFullID).toString());
				if ((newItemFullID.equals(" ")) || (newItemFullID.indexOf("ERROR") > -1) || (newItemFullID.indexOf(".WHGRP") == -1))
				{
	 				if (newItemFullID.indexOf("not found in Metadata Repository") > -1) 
					{
	 					String[] warningMessages = {"AddNewFolder.failure.txt", "parentDeleted.warning.txt", "parentDeleted.warning.part2.txt"};
						throw new ParentDoesNotExistException(newItemFullID, warningMessages);
					}
					String label = "";
					if (aMeta[1][2].indexOf("WHGRPDAT") > -1)
					{
						label = "errorDataFolderNotAdded.exp.txt";
					}
					else if (aMeta[1][2].indexOf("WHGRPINF") > -1)
					{
						label = "errorFileFolderNotAdded.exp.txt";
					}
					throw new GenomicsException(newItemFullID, label);
				}
			} //try
			catch (Exception e)
			{
				throw handleException("AddNewFolder.failure.txt",e, false);
			}
			finally {
				if (lock)
				{
					_metadataLocker.unlockItemTable();
				}
				flushLog();
			}
		} //synchronized (_sclWAMetaExtract)
		
		try
		{
			// Audit table
			String reason = MessageFormat.format("{0}{1}", RB.getStringResource("NewFolder.txt"), aMeta[2][2]);
			Audit_AddAuditRecord(getUserID(), "CREATE", newItemFullID, whRegID, " ", reason, " ");
		} //try
		catch (Exception e)
		{
			throw handleException("AddNewFolder.failure.txt",e);
		}

		return newItemFullID;
	} //WAMetaExtract_JAddFolder()

	
	public String WAMetaExtract_JAddProject(double whRegID, String warehouseFullID, String aMeta[][], String keywords, boolean lock) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" whFullID ").append(warehouseFullID).append(" and keywords=").append(keywords).toString());

		String newItemFullID = " ";
		
		for (int i=0;i<aMeta.length;i++)
		{
			for (int j=0;j<aMeta[i].length;j++)
			{
				_logger.finest(new StringBuffer().append("aMeta[").append(i).append("][").append(j).append("]=").append(aMeta[i][j]).toString());
			}
		} 
		
		synchronized (_sclWAMetaExtract) {
			if (lock) 
			{
				_metadataLocker.lockItemTable();
			}
			try
			{
				newItemFullID = _sclWAMetaExtract.JAddProject(whRegID, warehouseFullID, aMeta, keywords);
				_logger.finest(new StringBuffer().append("newItemFullID=").append(newItemFullID).toString());
				if ((newItemFullID.equals(" ")) || (newItemFullID.indexOf("ERROR") > -1) || (newItemFullID.indexOf(".WHSUBJCT.") == -1))
				{
					throw new GenomicsException(newItemFullID, "");
				}
				String reason = MessageFormat.format("{0}{1}", RB.getStringResource("NewProject.txt"), aMeta[2][2]);
				Audit_AddAuditRecord(getUserID(), "CREATE", newItemFullID, whRegID, " ", reason, " ");
			} //try
			catch (Exception e)
			{
				throw handleException("AddNewProject.failure.txt",e);
			}
			finally {
				if (lock)
				{
					_metadataLocker.unlockItemTable();
				}
				flushLog();
			}
		} //sync
		
		return newItemFullID;
	} //WAMetaExtract_JAddProject()

	
	public String WAMetaExtract_JAddInfoItem(double whRegID, String warehouseFullID, String relPath, String aMeta[][], String keywords, boolean lock) 
		throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" whFullID= ").append(warehouseFullID).append(" fileName=").append(relPath).append(" keywords=").append(keywords).append(" and userID=").append(getUserID()).toString());
		String newItemFullID = "";
		

		for (int i=0;i<aMeta.length;i++)
		{
			for (int j=0;j<aMeta[i].length;j++)
			{
				_logger.finest(new StringBuffer().append("aMeta[").append(i).append("][").append(j).append("]=").append(aMeta[i][j]).toString());
			}
		}
		synchronized (_sclWAMetaExtract) {
			if (lock) 
			{
				_metadataLocker.lockItemTable();
			}
			try
			{
				newItemFullID = _sclWAMetaExtract.JAddInfoItem(whRegID, warehouseFullID, relPath, aMeta, keywords);
				_logger.finest(new StringBuffer().append("JAddInfoItem: newItemFullID=").append(newItemFullID).toString());
				if (newItemFullID.indexOf(".WHINFOFL") == -1)//May get either a failure error msg or an exception
				{
					if (newItemFullID.indexOf("not found in Metadata Repository") > -1) 
					{
						throw new ParentDoesNotExistException(newItemFullID, "");
					}
					else
					{
						throw new GenomicsException(newItemFullID, "");
					}
				} //if (newItemFullID.indexOf(".WH..
				// relPath is recorded as the physical path of the audit record
				Audit_AddAuditRecord(getUserID(), "CREATE", newItemFullID, whRegID, relPath, " ", newItemFullID);
			} //try
			catch (Exception e)
			{
				throw handleException("errorEncountered.addingFileObject.txt",e);
			}
			finally {
				if (lock)
				{
					_metadataLocker.unlockItemTable();
				}
				flushLog();
			}
		} // sync
		
		return newItemFullID;
	} //WAMetaExtract_JAddInfoItem()
	
	
	public String WAMetaExtract_JAddDataItem(double whRegID, String warehouseFullID, String overridetablename, String aMeta[][], String keywords, String libID, boolean lock)
                                             throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" whFullID= ").append(warehouseFullID).append(" dataSetName=").append(overridetablename).append(" keywords=").append(keywords).append(" userID=").append(getUserID()).append(" LibraryID=").append(libID).toString());
	
		String newItemFullID = "";
		
		for (int i=0;i<aMeta.length;i++)
		{
			for (int j=0;j<aMeta[i].length;j++)
			{
				_logger.finest(new StringBuffer().append("aMeta[").append(i).append("][").append(j).append("]=").append(aMeta[i][j]).toString());
			}
		} 
		 
		try {
			synchronized (_sclWAMetaExtract) {
				if (lock) 
				{
					_metadataLocker.lockItemTable();
				}
				newItemFullID = _sclWAMetaExtract.JAddDataItem(whRegID, warehouseFullID, overridetablename, aMeta, keywords, libID);
				if (newItemFullID.indexOf(".WHDATTBL") == -1)//May get either a failure error msg or an exception
				{
					if (newItemFullID.indexOf("not found in Metadata Repository") > -1) 
					{

						throw new ParentDoesNotExistException(newItemFullID, "");
					}
					else
					{
						throw new GenomicsException(newItemFullID, "");
					}
				} //if (newItemFullID.indexOf(".WH..
			} //synchronized (_sclWAMetaExtract)
			_logger.finest(new StringBuffer().append("JAddDataItem: newItemFullID=").append(newItemFullID).toString());
			Audit_AddAuditRecord(getUserID(), "CREATE", newItemFullID, whRegID, overridetablename, " ", newItemFullID);
		}
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingDatasetObject.txt",e);
		}
		finally {
			if (lock)
			{
				_metadataLocker.unlockItemTable();
			}
			flushLog();
		}
		return newItemFullID;
	} //WAMetaExtract_JAddDataItem()
	
	
	/**
	 * Executes the SAS Change Extended Attributes method to change Extended attributes.
	 * 
	 * @param whRegID double for internal identifier of environment
	 * @param whFullID String for external identifier of warehouse
	 * @param itemFullID String for external id of object
	 * @param aMeta 2-D String array of metadata including Extended Attributes
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void WAMetaExtract_ChangeExtendedAttributes(double whRegID, String whFullID, String itemFullID, String aMeta[][])
	                                            throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" warehouseFullID=").append(whFullID).append(" itemFullID=").append(itemFullID).toString());
		for (int i=0;i<aMeta.length;i++)
		{
			for (int j=0;j<aMeta[i].length;j++)
			{
				_logger.finest(new StringBuffer().append("aMeta[").append(i).append("][").append(j).append("]=").append(aMeta[i][j]).toString());
			}
		}
		try
		{
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockItemTable();
				String result = _sclWAMetaExtract.ChangeExtendedAttributes(whRegID, whFullID, itemFullID, aMeta);
				_logger.finest(new StringBuffer().append("returnCode=").append(result).toString());
				if (!result.equals("Method ChangeExtendedAttributes completed successfully"))
				{
					throw new GenomicsException(new StringBuffer().append("returnCode=").append(result).toString(),"");
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.changingEAs.txt",e);
		}
		finally {
			_metadataLocker.unlockItemTable();
			flushLog();
		}
	} //WAMetaExtract_ChangeExtendedAttributes()

	
	/**
	 * 
	 * Changes the keywords for the item. 
	 * 
	 * @param warehouseRegID double for internal identifier of environment
	 * @param warehouseFullID String for external identifier of warehouse
	 * @param itemFullID String for external id of object
	 * @param keywords String of keywords separated by commas
	 * 
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void WAMetaExtract_ChangeKeywords(double warehouseRegID, String warehouseFullID, String itemFullID, String keywords)
		throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(warehouseRegID).append(" warehouseFullID=").append(warehouseFullID).append(" itemFullID=").append(itemFullID).append(" newKeywords=").append(keywords).toString());
		String msg = "";

		try
		{
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockItemTable();
				msg = _sclWAMetaExtract.ChangeKeywords(warehouseRegID, warehouseFullID, itemFullID, keywords);
				if (!msg.equals("Method ChangeKeywords completed successfully"))
				{
					throw new GenomicsException(new StringBuffer().append("returnCode=").append(msg).toString(),"");
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.changingKWs.txt",e);	
		}
		finally {
			_metadataLocker.unlockItemTable();
			flushLog();
		}
	} //WAMetaExtract_ChangeKeywords()

	
	/**
	 * 
	 * Executes the SAS Rename method to change Object Name and Object Description.
	 * 
	 * @param warehouseRegID Registry ID
	 * @param warehouseFullID  External object ID of environment
	 * @param itemFullID External object ID object to be renamed
	 * @param newName New name of object
	 * @param newDesc New description of object
	 * @param originalItemFullID Original ID of the object, used for the audit record
	 * @param physicalPath Physical path of the object, used for the audit record
	 * 
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public void WAMetaExtract_RenameObject(double warehouseRegID, String warehouseFullID, String itemFullID, String newName, String newDesc, String originalItemFullID, String physicalPath) 
		throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(warehouseRegID).append(" warehouseFullID=").append(warehouseFullID).append(" itemFullID=").append(itemFullID).append(" newName=").append(newName).append(" newDesc=").append(newDesc).toString());
		synchronized(_sclWAMetaExtract) 
		{
			try
			{
				String msg = "";
				_metadataLocker.lockItemTable();
				msg = _sclWAMetaExtract.RenameObject(warehouseRegID, warehouseFullID, itemFullID, newName, newDesc);
				_logger.finest(new StringBuffer().append("return Message=").append(msg).toString());
				if (msg.indexOf("ERROR") > -1)
				{
					throw new GenomicsException(new StringBuffer().append("returnMessage=").append(msg).toString(),"");
				}
				else
				{
					String reason = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", 
					                                     RB.getStringResource("Rename.NewName.txt"), " ", newName, " ", 
							                             RB.getStringResource("Rename.NewDesc.txt"), " ", newDesc);
					Audit_AddAuditRecord(getUserID(), "RENAME OBJECT", itemFullID, warehouseRegID, physicalPath, reason, originalItemFullID);
				} //else
			} //try
			catch (Exception e)
			{
				throw handleException("RenameObject.ErrorEncountered.txt",e);
			}
			finally {
				_metadataLocker.unlockItemTable();
				flushLog();
			}
		}//sync
	} //WAMetaExtract_RenameObject()
	
	
	/**
	 * Method that gets a list of all libraries associated with the warehouse specified.
	 * @param whRegID  double containing the ID of the environment
	 * @return A String two dimensional array containing the library ID and description
	 * with each set of attributes in the following order:  LIBRYID, LIBRYDESC
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] WAMetaExtract_JGetLibraryList(double whRegID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).toString());
		String[][] libraries = null;
		try
		{
			double rc = -999;
			synchronized (_sclWAMetaExtract) {
				libraries = _sclWAMetaExtract.JGetLibraryList(whRegID);
				rc = _sclWAMetaExtract.Clean2DArray();
			}
			_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingLibraryList.txt",e);
		}
		finally {
			flushLog();
		}

		return libraries;
	} //WAMetaExtract_JGetLibraryList()
	
	
	public String WAMetaExtract_DeleteItem(double itemRegID, String itemFullID, String warehouseFullID, String originalItemFullID, String physicalPath, String xmlPath, String name, boolean lock, boolean deleteFiles) 
		throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(itemRegID).append(" itemFullID=").append(itemFullID).append(" warehouseFullID=").append(warehouseFullID).append(" and userID=").append(getUserID()).toString());
		
		String msg = "";
		
		synchronized (_sclWAMetaExtract) {

			if(!WAMetaExtract_IsObjectRegistered(itemRegID, itemFullID)) {
				String[] warningMessages = {"objectDeleted.warning.txt", "objectDeleted.warning.part2.txt"};
				
				throw new ObjectDeletedException("" ,  warningMessages);

			}
			
			if (lock) 
			{
				_metadataLocker.lockItemTable();
			}
			try
			{
				msg = msg + _sclWAMetaExtract.DeleteItem(itemRegID, itemFullID, warehouseFullID);
				if(msg.indexOf("OBJECTDELETED") != -1)
				{
					String[] warningMessages = {"objectDeleted.warning.txt", "objectDeleted.warning.part2.txt"};
					
					throw new ObjectDeletedException("" ,  warningMessages);
				}
				if (msg.indexOf("Returning 1") > -1)
				{
					throw new GenomicsException(new StringBuffer().append("Delete item returned ").append(msg).toString(),"objectNotDeleted.txt");
				}
				_logger.finest(new StringBuffer().append("newVersionID=").append(msg).toString());
				
				if (deleteFiles == true)
				{
					_logger.finest("Deleting files of this version");
					deletePhysicalFiles(physicalPath, xmlPath);
				}
				
				if (itemFullID.equals(originalItemFullID))
				{
					originalItemFullID = msg;
				}
				
			} //try			    
			catch (Exception e)
			{
				throw handleException("objectNotDeleted.txt",e, false);
			}
			finally {
				if (lock)
				{
					_metadataLocker.unlockItemTable();
				}
				flushLog();
			}
		} //synchronized (_sclWAMetaExtract)
		
		AuditDeleteItem(itemFullID, itemRegID, physicalPath, originalItemFullID, name, deleteFiles);
		
		flushLog();
		
		return msg;
	} //WAMetaExtract_DeleteItem()
	
	
	/**
	 * Returns an array of version information for a certain object. 
	 * Information is returned for all versions of a given object.  The original ID is used to look up all versions.
	 * Returned array is in following order: ItemFullID, ModificationDate, Version, CurrentVersion (0 or 1), PhysicalPath, name, xml description, original ID.
	 * If the object is not registered, a single cell containing "No version records" is returned.
	 * 
	 * @param objectRegID double for registration ID of environment
	 * @param objectID String for external identifier of object whose version is needed
	 * @return 2-D String array containing version information
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] WAMetaExtract_GetObjectVersionArray(double objectRegID, String objectID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(objectRegID).append(" and originalID=").append(objectID).toString());
		String[][] aVersionArray = null;
		double rc = -999.0;
		try
		{
			synchronized (_sclWAMetaExtract) {
				boolean anyRecords = WAMetaExtract_IsObjectRegistered(objectRegID, objectID);
				if (anyRecords)
				{
					aVersionArray = _sclWAMetaExtract.GetObjectVersionArray(objectRegID, objectID);
					rc = _sclWAMetaExtract.Clean2DArray();
					_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
					for (int i=0;i<aVersionArray.length;i++)
					{
				  		_logger.finest(new StringBuffer().append("ItemFullID=").append(aVersionArray[i][0]).toString());
				  		_logger.finest(new StringBuffer().append("ModificationDate=").append(aVersionArray[i][1]).toString());
				  		_logger.finest(new StringBuffer().append("Version=").append(aVersionArray[i][2]).toString());
				  		_logger.finest(new StringBuffer().append("CurrentVersion=").append(aVersionArray[i][3]).toString());
				  		_logger.finest(new StringBuffer().append("physicalPath=").append(aVersionArray[i][4]).toString());
				  		_logger.finest(new StringBuffer().append("name=").append(aVersionArray[i][5]).toString());
				  		_logger.finest(new StringBuffer().append("xmlfile=").append(aVersionArray[i][6]).toString());
				  		_logger.finest(new StringBuffer().append("originalID=").append(aVersionArray[i][7]).toString());
					} 
				}
				else
				{
					aVersionArray = new String[1][1];
					aVersionArray[0][0] = "No version records";
					_logger.finest("No version records");
				}
			} //(sync)
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingVersion.txt", e);
		}
		finally {
			flushLog();
		}

		return aVersionArray;
	} //WAMetaExtract_GetObjectVersionArray()
	
	
	/**
	 * Returns a String 2-d array. It gets any metadata from the metadata repository for the itemFullID
	 * passed in
	 * 
	 * @param aObjectRegID double for internal identifier of environment
	 * @param aObjectID String for external id of object 
	 * @return A String two dimensional array containing all metadata attributes for the object
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String[][] WAMetaExtract_GetObjectMetadata(double aObjectRegID, String aObjectID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(aObjectRegID).append(" and itemFullID=").append(aObjectID).toString());
		String[][] objectMeta = null;
		double rc = -999.0;
		try
		{
			synchronized (_sclWAMetaExtract) {
				objectMeta = _sclWAMetaExtract.GetObjectMetadata(aObjectRegID, aObjectID);
				rc = _sclWAMetaExtract.Clean2DArray();
				_logger.finest(new StringBuffer().append("Clean2DArray rc=").append(rc).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectMetadata.txt", e);
		}
		finally {
			flushLog();
		}

		return objectMeta;
	} //WAMetaExtract_GetObjectMetadata()

	
	/**
	 * 
	 * Method returns the physical file path for an object
	 * 
	 * @param whreg_id The warehouse registration ID of the item
	 * @param itemFullID  The external object ID of the item
	 * @return The physical file path for the object
	 * @throws GenomicsException 
	 * @throws java.rmi.RemoteException 
	 */
	public String WAMetaExtract_GetObjectPhysicalPath(double whreg_id, String itemFullID) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whreg_id).append(" and itemFullID=").append(itemFullID).toString());
		String physicalPath = " ";
		try
		{
			synchronized (_sclWAMetaExtract) {
				physicalPath = _sclWAMetaExtract.GetObjectPhysicalPath(whreg_id, itemFullID);
			}
			
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingPhysicalPath.txt",e);
		}
		finally {
			flushLog();
		}
		return physicalPath;
	} //WAMetaExtract_GetObjectPhysicalPath()
	
	
	public boolean WAMetaExtract_IsObjectRegistered(double whreg_id, String itemFullID) throws GenomicsException, RemoteException
	{
		boolean registered = false;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whreg_id).append(" and itemFullID=").append(itemFullID).toString());
		try 
		{
			synchronized (_sclWAMetaExtract) {
				if (_sclWAMetaExtract.IsObjectRegistered(whreg_id, itemFullID) == 1)
				{
					registered = true;
				}
				_logger.finest(new StringBuffer().append("isRegistered=").append(registered).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.checkingIfObjectRegistered.txt", e);
		}
		finally {
			flushLog();
		}
	    return registered;
	} //WAMetaExtract_IsObjectRegistered()
	
	
	public String[] WAMetaExtract_JGetWarehouseAttributes(double whRegID) throws GenomicsException, RemoteException
	{
		String[] envAttribArray = null;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(whRegID).toString());
		try
		{       
			synchronized (_sclWAMetaExtract) {
				envAttribArray = _sclWAMetaExtract.JGetWarehouseAttributes(whRegID);
			}
			flushLog();
			if (envAttribArray[0].indexOf("ERROR") != -1)
			{
				throw new GenomicsException(new StringBuffer().append("Error message=").append(envAttribArray[0]).toString(),"");
			}
			for (int i = 0; i < envAttribArray.length; i++)
			{
				_logger.finest(envAttribArray[i]);
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingEnvProps.txt",e);
		}
		finally {
			flushLog();
		}
		return envAttribArray;
	} //WAMetaExtract_JGetWarehouseAttributes()
	
	
	public String[] WAMetaExtract_GetResultsFolderChildren(double envID, String folderID) throws GenomicsException, RemoteException
	{
		String [] returnValues = null;
		_logger.finest(new StringBuffer().append("WarehouseRegID=").append(envID).append(" and objectFullID=").append(folderID).toString());
		
		try
		{
			synchronized (_sclWAMetaExtract) {
				returnValues = _sclWAMetaExtract.GetResultsFolderChildren(envID, folderID);
			}
			flushLog();
			_logger.finest("Results Folder Children:");
			_logger.finest(new StringBuffer().append("Data folder:").append(returnValues[0]).toString());
			_logger.finest(new StringBuffer().append("File folder:").append(returnValues[1]).toString());
			
		}
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingResultsFolderChildren.txt", e);
		}
		finally {
			flushLog();
		}
		return returnValues;
	} //WAMetaExtract_GetResultsFolderChildren()
	
	
	public String [] WAMetaExtract_GetRegisteredFilelist() throws GenomicsException, RemoteException
	{
		String[] fileList = null;
		try
		{     
			synchronized (_sclWAMetaExtract) {
				fileList = _sclWAMetaExtract.GetRegisteredFilelist();
			}
			flushLog();
			if (fileList[0].indexOf("ERROR") != -1)
			{
				throw new GenomicsException(new StringBuffer().append("Error message=").append(fileList[0]).toString(),"");
			}
			else
			{
				for (int i = 0; i < fileList.length; i++)
				{
					_logger.finest(new StringBuffer().append("Registered file ").append(i).append("=").append(fileList[i]).toString());
				}
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingRegisteredFilelist.txt",e);
		}
		finally {
			flushLog();
		}
		return fileList;
	} //WAMetaExtract_GetRegisteredFilelist()
	
	
	public String WAMetaExtract_GetContactID(double whRegID, String contactName) throws GenomicsException, RemoteException
	{
		String personID = "";
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" name=").append(contactName).toString());
		try
		{
			//synchronized object being accessed (whPerson table)
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockPersonTable();
				personID = _sclWAMetaExtract.GetContactID(whRegID, contactName);
			}
			if (personID.indexOf("ERROR") > -1)
			{
				throw new GenomicsException(new StringBuffer().append("Error message=").append(personID).toString(),"errorEncountered.contactNotRegistered.txt");
			}
			_logger.finest(new StringBuffer().append("contactID=").append(personID).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingContactID.txt",e, false);
		}
		finally {
			_metadataLocker.unlockPersonTable();
			flushLog();
		}
		
		return personID;
	} //WAMetaExtract_GetContactID()
	
	
	public String WAMetaExtract_GetObjectIcon(String objectCode) throws GenomicsException, RemoteException
	{
		String fourLevelObjIcon = "";
		_logger.finest(new StringBuffer().append("objCode=").append(objectCode).toString());
		try 
		{
			synchronized (_sclWAMetaExtract) {
				fourLevelObjIcon = _sclWAMetaExtract.GetObjectIcon(objectCode);
			}
			_logger.finest(new StringBuffer().append("fourLevelObjIcon=").append(fourLevelObjIcon).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectIcon.txt",e);
		}
		finally {
			flushLog();
		}
		return fourLevelObjIcon;
	} //WAMetaExtract_GetObjectIcon()
	
	
	public String WAMetaExtract_GetProcessFolderID(String folderName, String processLibraryID) throws GenomicsException, RemoteException
	{
		String folderID = "";
		_logger.finest(new StringBuffer().append("folderName=").append(folderName).append(" and processLibraryID=").append(processLibraryID).toString());
		try 
		{
			synchronized (_sclWAMetaExtract) {
				folderID = _sclWAMetaExtract.GetProcessFolderID(folderName, processLibraryID);
				_logger.finest(new StringBuffer().append("folderID=").append(folderID).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingProcessFolderID.txt",e);
		}
		finally {
			flushLog();
		}
		return folderID;
	} //WAMetaExtract_GetProcessFolderID()
	
	
	public String WAMetaExtract_GetProcessLibraryID() throws GenomicsException, RemoteException
	{
		String libraryID = "";
		try 
		{
			synchronized (_sclWAMetaExtract) {
				libraryID = _sclWAMetaExtract.GetProcessLibraryID();
				_logger.finest(new StringBuffer().append("returned libraryID=").append(libraryID).toString());
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingLibraryID.txt",e);
		}
		finally {
			flushLog();
		}
		return libraryID;
	} //WAMetaExtract_GetProcessLibraryID()
	
	
	public String WAMetaExtract_GetObjectTypeDesc(String objCode) throws GenomicsException, RemoteException
	{
		String desc = "";
		_logger.finest(new StringBuffer().append("objCode=").append(objCode).toString());
		try 
		{
			synchronized (_sclWAMetaExtract) {
				desc = _sclWAMetaExtract.GetObjectTypeDesc(objCode);
			}
			_logger.finest(new StringBuffer().append("desc=").append(desc).toString());
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingObjectTypeDesc.txt",e);
		}
		finally {
			flushLog();
		}
		return desc;
	} //WAMetaExtract_GetObjectTypeDesc()
	
	
	public String WAMetaExtract_AddWHLibrary(double whRegID, String libName, String libDesc, String libRef, String libPath, String extensionString) 
		throws GenomicsException, RemoteException
	{
		String libID = "";
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" name=").append(libName).append(" desc=").append(libDesc).append(" libref=").append(libRef).append(" path=").append(libPath).append(" and options=").append(extensionString).toString());
		try
		{
			
			//sync object being changed
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockLibraryTable();
				libID = _sclWAMetaExtract.AddWHLibrary(whRegID, libName, libDesc, libRef, libPath, extensionString);
			}
			_logger.finest(new StringBuffer().append("libraryID=").append(libID).toString());
			if (!libID.equals("Duplicate name found. Library was not added.")&&(libID.indexOf(".WHLIBRY")==-1))
			{
				throw new GenomicsException(libID,"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingWHLibrary.txt",e);
		}
		finally {
			_metadataLocker.unlockLibraryTable();
			flushLog();
		}
		return libID;
	} //WAMetaExtract_AddWHLibrary()

	
	public void WAMetaExtract_AddWHPerson(double whRegID, String personName, String role, String email, String tele1, String tele2) 
		throws GenomicsException, RemoteException
	{
		String msg = "";
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" name=").append(personName).append(" role=").append(role).append(" email=").append(email).append(" tele1=").append(tele1).append(" and tele2=").append(tele2).toString());
		try
		{
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockPersonTable();
				msg = _sclWAMetaExtract.AddWHPerson(whRegID, personName, role, email, tele1, tele2);
			}
			_logger.finest(new StringBuffer().append("personID=").append(msg).toString());
			if (!msg.equals("Duplicate name found. Person was not added.")&&(msg.indexOf(".WHPERSON.")==-1))
			{
				throw new GenomicsException(msg,"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.addingWHPerson.txt",e); 
		}
		finally {
			_metadataLocker.unlockPersonTable();
			flushLog();
		}
	} //WAMetaExtract_AddWHPerson()
	
	
	public void WAMetaExtract_UpdateWHPerson(double whRegID, String name, String newName, String role, String email, String tele1, String tele2) 
		throws GenomicsException, RemoteException
	{
		String msg = "";
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" old name=").append(name).append(" new name=").append(newName).append(" role=").append(role).append(" email=").append(email).append(" tele1=").append(tele1).append(" and tele2=").append(tele2).toString());
		try
		{
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockPersonTable();
				msg = _sclWAMetaExtract.UpdateWHPerson(whRegID, name, newName, role, email, tele1, tele2);
			}
			_logger.finest(new StringBuffer().append("personID=").append(msg).toString());
			
			if (!msg.equals("Name not found. Person was not updated.") && msg.indexOf(".WHPERSON.") == -1)
			{
				throw new GenomicsException(msg,"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.updatingWHPerson.txt",e); 	
		}
		finally {
			_metadataLocker.unlockPersonTable();
			flushLog();
		}
	} //WAMetaExtract_UpdateWHPerson()
	
	
	public void WAMetaExtract_LocalizePhysicalFiles(String rdmDataLoc) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("rdmDataLoc=").append(rdmDataLoc).toString());
		String msg = "";
		try 
		{
			synchronized (_sclWAMetaExtract) {
				msg = _sclWAMetaExtract.LocalizePhysicalFiles(rdmDataLoc);
			}
			if (!msg.equals("Method LocalizePhysicalFiles completed successfully."))
			{
				throw new GenomicsException(msg,"");
			}
		} //try
		catch (Exception e)
		{
			throw handleException("errorEncountered.localizingPhysicalFiles.txt",e); 
		}
		finally {
			flushLog();
		}
	} //WAMetaExtract_LocalizePhysicalFiles()
	
	
	/**
	* Called before each read on the read session.
	*/
	private void checkForMaxReadCount() throws Exception {
		// re-fork sas read session after 5 uses.
		if(_numReadsThisSession > 4) {
			setupForRead();
		}
		
	} //checkForMaxReadCount()
	
	
	public String[][] WAMetaExtract_GetFormattedSearchResults(String fromMechanism, String fromTableSQL, String keepSearchTypes) throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("searchType=").append(fromMechanism).append(" whereClause=").append(fromTableSQL).append(" searchTypes=").append(keepSearchTypes).toString());
		String[][] results = null;		
		try
		{
			_readLock.lock();
			checkForMaxReadCount();
			
			synchronized(_sclWAMetaExtractRead) {
				results = _sclWAMetaExtractRead.GetFormattedSearchResults(fromMechanism, fromTableSQL, keepSearchTypes, getUserID());
				_numReadsThisSession++;
				if(results != null) {
					_logger.finest(new StringBuffer().append("RetArray Size =").append(results.length).toString());
				}
				_logger.finest("GetFormattedSearchResults returned successfully.");
			}  
		} //try
		catch (Exception e)
		{
			
			if (fromMechanism.equals("Search")==true){
				throw handleException("errorEncountered.gettingSearchResults.txt",e);
			}else{
				throw handleException("errorEncountered.gettingTreeNodesResults.txt",e);
			}//else
		}
		finally {
			flushReadLog();
			_readLock.unlock();
			_logger.finest("Unlocking read lock");
		}
		
		return results;
	} //WAMetaExtract_GetFormattedSearchResults()
	
	
	public String WAMetaExtract_GetItemCurrentVersion(double itemRegID, String itemFullID) throws Exception
	{
		String returnValue = null;
		_logger.finest(new StringBuffer().append("GetItemCurrentVersion called with whRegID=").append(itemRegID).append(" and itemFullID=").append(itemFullID).toString());
		try
		{
			returnValue = _sclWAMetaExtract.GetItemCurrentVersion(itemRegID, itemFullID);
			flushLog();
			_logger.finest(new StringBuffer().append("currentVersionID=").append(returnValue).toString());
		}
		catch (Exception e)
		{
			throw handleException("errorEncountered.gettingCurrentVersion.txt",e);
		}
		return returnValue;
	}//GetItemCurrentVersion()
	
	
	public void cleanup() throws GenomicsException, RemoteException
	{
		_logger.finest("cleanup called");
		_sclPMRRegMan = null;
		_sclSecurity = null;
		_sclAudit = null;
		_sclWAMetaExtract = null;
		_metadataLocker.unlockItemTable();
		_metadataLocker.unlockPersonTable();
		_metadataLocker.unlockLibraryTable();
		_readLock.unlock();
		
		try {
			
			_cmdProc.executeStatements("libname _ALL_ clear;");
			flushLog();
			
			if(_cmdProc != null) {
				_logger.finest("calling _cmdProc.destroy()");
				_cmdProc.destroy();
				_cmdProc = null;
			}
			flushReadLog();
			if(_cmdProcForRead != null) {
				_logger.finest("calling _cmdProcForRead.destroy()");
				_cmdProcForRead.destroy();
				_cmdProcForRead = null;
			}
			_logger.finest("cleanup finished");
		} catch (Exception ex) {
		
			throw handleException("errorEncountered.cleaningUp.txt",ex);
		}
	} // cleanup
	
	private void flushLog() {
		String[] dataLines = new String[0];
		boolean hasMore = true;
		int maxLines = LOG_RETRIEVE_LINES_COUNT;
		try {
		
		while(hasMore) {
				dataLines = _cmdProc.getLogLines(maxLines);
				int length = dataLines.length;
				if(length == maxLines)
					hasMore = true;
				else
					hasMore = false;
				for(int i = 0; i < length; i++) {
					_logger.finest(dataLines[i]);
				}
			} //while(hasMore)
		}
		catch(Exception ex) {
			_logger.finest(new StringBuffer().append("Problem flushing the SAS log ").append(ex).toString());
		}
	} //flushLog
	
	
	private void flushReadLog() {
		
		String[] dataLines = new String[0];
		boolean hasMore = true;
		int maxLines = LOG_RETRIEVE_LINES_COUNT;
		try {
		
		while(hasMore) {
				dataLines = _cmdProcForRead.getLogLines(maxLines);
				int length = dataLines.length;
				if(length == maxLines)
					hasMore = true;
				else
					hasMore = false;
				for(int i = 0; i < length; i++) {
					_logger.finest(dataLines[i]);
				}
			} //while(hasMore)
		}
		catch(Exception ex) {
			_logger.finest(new StringBuffer().append("Problem flushing the SAS log ").append(ex).toString());
		}
	} //flushReadLog
	
	public Properties getProperties() throws GenomicsException, RemoteException
	{
		return _properties;
	}
	
	
	/**
	 * Delete a series of objects.   Calls WAMetaExtract_DeleteItem for each object (and for every version
	 * of data and info items). 
	 * @param itemRegID -  registration ID of environment
	 * @param items - list of RepositoryIDs to be deleted
	 * @param warehouseFullID - ItemFullID of the environment
	 * @param deleteFiles - whether the physical files of the versions are deleted too
	 */
	public void deleteObjects(double itemRegID, ArrayList items, String warehouseFullID, boolean deleteFiles)
	throws GenomicsException, java.rmi.RemoteException
	{
		String msg = "";
		_logger.finest(new StringBuffer().append("deleteObjects called with warehouseRegID=").append(itemRegID).append(" warehouseFullID=").append(warehouseFullID).append(" deletePhyFiles=").append(deleteFiles).append(" and UserID=").append(getUserID()).toString());		
		String physicalPath, originalID, processName;
		int length = items.size();
		
		synchronized (_sclWAMetaExtract) {
			_metadataLocker.lockItemTable();
			ArrayList processNames = new ArrayList();
			for (int i = 0; i < length; i++) 
			{ 
				RepositoryID itemID = (RepositoryID)items.get(i);
				String itemFullID = itemID.getItemFullID();
				// versions are looked up by the original ID
				originalID = itemID.getItemOriginalID();
				if(originalID.equals("")) {
					originalID = itemFullID;
				}
				
				if ((itemFullID.indexOf("WHDATTBL") > -1) ||
				    (itemFullID.indexOf("WHINFOFL") > -1))
				{
					try
					{
						String [][] objectVersionArray = WAMetaExtract_GetObjectVersionArray(itemRegID, originalID);
						String firstVersion = objectVersionArray[0][0];
						if ((firstVersion.length() > 0)&&(firstVersion.indexOf("No version records") == -1))
						{ 
							_logger.finest("Deleting all versions");
							String aVersionArray[][] = objectVersionArray;							
							int arrayLength = aVersionArray.length;
							for(int j = 0; j < arrayLength; j++)
							{
								String versionID = aVersionArray[j][0];
								physicalPath = aVersionArray[j][4];
								processName = aVersionArray[j][5];
								String xmlFilePath = aVersionArray[j][6];

								_logger.finest(new StringBuffer().append("going to delete: ").append(versionID).toString());
								msg = WAMetaExtract_DeleteItem(itemRegID, versionID, 
								warehouseFullID, originalID, physicalPath, xmlFilePath, processName, false, deleteFiles);
							}	
							// if we just deleted a process, collect its name so the process manager can be updated
							String codeType = itemID.getObjectCode();
							if (codeType.equals("ANALYTICALPROCESS") || codeType.equals("INPUTENGINE")) {
								processNames.add(itemID.getName());
							}
						} //if (versionArray[0][0..)
						
					} //try
					catch (Exception e)
					{
						_metadataLocker.unlockItemTable();
						throw handleException("errorEncountered.deleting.txt",e, false);
					}
					finally {
						flushLog();
						if(processNames.size() > 0) {
							_genomicsServer.getProcessManager().updateProcesses(processNames);
						}
					}
				} //if(itemFullID.indexOf(...
			} //for
			
			//Second Pass through to delete items without files
			for (int i = 0; i < length; i++) 
			{ 
				RepositoryID itemID = (RepositoryID)items.get(i);
				String itemFullID = itemID.getItemFullID();
				if ( (itemFullID.indexOf("WHDATTBL") == -1) &&
				     (itemFullID.indexOf("WHINFOFL") == -1) ) 
				{
					try {
						_logger.finest(new StringBuffer().append("going to delete: ").append(itemFullID).toString());
						msg = WAMetaExtract_DeleteItem(itemRegID, itemFullID, 
							warehouseFullID, itemID.getItemOriginalID(), "", "", itemID.getName(), false, false);
					} catch (Exception e) {
								_metadataLocker.unlockItemTable();
								throw handleException("errorEncountered.deleting.txt",e, false);
								
					}
					finally {
						flushLog();
					}
				}
				
			}
			_metadataLocker.unlockItemTable();
		} // sync
		
	} //deleteObjects()
	
	
	private void deletePhysicalFiles(String filePath, String xmlFilePath) 
	{
		File file = new File(filePath);
		// the result of delete is not checked; the deletion is audited by the caller
		file.delete();
		_logger.finest(new StringBuffer().append("Deleted Physical File at location: ").append(filePath).toString());
		
		if (!"".equals(xmlFilePath)) {
			File xmlFile = new File(xmlFilePath);
			xmlFile.delete();
			_logger.finest(new StringBuffer().append("Deleted XML File: ").append(xmlFilePath).toString());
		}
	} //deletePhysicalFiles()


	public Properties getWorkspaceProperties()
	{
		// grab saved login props
		Properties workspaceProps = new Properties();
		workspaceProps.setProperty("protocol", _properties.getProperty("Protocol"));
		workspaceProps.setProperty("host", _properties.getProperty("Host"));
		workspaceProps.setProperty("port", _properties.getProperty("Port"));
		workspaceProps.setProperty("userName", _properties.getProperty("UserName"));
		workspaceProps.setProperty("password", _properties.getProperty("Password"));
		return workspaceProps;
	}
	
	/*
	 * Returns a path in the library directory that does not exist yet, appending or
	 * incrementing a numeric "_n" suffix as needed.
	 */
	public String getUniqueUploadFilePath(String libraryPath,String localFile)
	{
		String uniqueUploadFilePath = null;
		String uploadPath = MessageFormat.format("{0}{1}", libraryPath, _serverFileSep);
		String fileExt = ""; // includes dot
		String fileExtTemp = "";
		String fileNameNoExt = "", fileName = "";
		String fileNamePrefix = "";
		char dot = '.';
		
		int index = localFile.lastIndexOf(dot);
		if(index != -1)		{
			fileExt = localFile.substring(index);
			fileNameNoExt = localFile.substring(0, index);
		}
		else {
			fileNameNoExt = localFile;
		}
		
		
		
		_logger.finest(new StringBuffer().append("FileExt=").append(fileExt).toString());
		_logger.finest(new StringBuffer().append("FileNameNoExt=").append(fileNameNoExt).toString());
		
		// spaces are replaced by underscores
		fileNameNoExt = fileNameNoExt.replaceAll(" ", "_");
		
		fileName = MessageFormat.format("{0}{1}{2}", uploadPath, fileNameNoExt, fileExt); 
		int taxNumber = 1;
		
		String fileNamePrefixTemp = "";
		index = fileNameNoExt.lastIndexOf('_');
		_logger.finest(new StringBuffer().append("Last Underscore index =").append(index).toString());
		
		if(index != -1) {
			fileExtTemp = fileNameNoExt.substring(index); // includes _
			_logger.finest(new StringBuffer().append("UnderScoreSuffix =").append(fileExtTemp).toString());
			String numStr = fileNameNoExt.substring(index+1);
			boolean isNumber = false;
			int testNumber = -1;
			try {
				testNumber = Integer.parseInt(numStr);
				isNumber = true;
			}catch(NumberFormatException ex) {
				isNumber = false;
			}
			
			if(isNumber) {
				fileNamePrefix = fileNameNoExt.substring(0, index);
				taxNumber = testNumber;
			}
			else {
				fileNamePrefix = fileNameNoExt;
			}
			
			_logger.finest(new StringBuffer().append("File Name Prefix =").append(fileNamePrefix).toString());	
		}		
		else {
			fileNamePrefix = fileNameNoExt;
		}
		
		File f = null;
		boolean fileAlreadyExists = true;
		while(fileAlreadyExists) {
			f = new File(fileName);
			if(f.exists()) {
				fileName = MessageFormat.format("{0}{1}{2}{3}{4}", uploadPath, fileNamePrefix, "_", Integer.toString(taxNumber++), fileExt);
			}
			else {
				fileAlreadyExists = false;
			}
		} // while
		
		uniqueUploadFilePath = fileName;
		_logger.finest(new StringBuffer().append("Unique File Path=").append(uniqueUploadFilePath).toString());
		
		return uniqueUploadFilePath;
	} // getUniquePath
	
	
	public ProjectAndFolderIDs makeProjectAndFolders(String projectName, 
		String projectDesc, String projectType, String projectIcon,
		String contactID, double whRegID, String warehouseFullID,
		String infoFolderName, String infoFolderDesc, String infoFolderType, String infoFolderIcon,
		String dataFolderName, String dataFolderDesc, String dataFolderType, String dataFolderIcon)
		throws GenomicsException, RemoteException
	{
		String newProjID = "", newInfoFldrID = "", newDataFldrID = "";
		String properName = "", properDesc = "", properType = "", properIcon = "";
		String keywords = "";		
		String shortWarehouseFullID =  warehouseFullID.substring(warehouseFullID.lastIndexOf(".") + 1);
		String itemID = MessageFormat.format("{0}{1}{2}", shortWarehouseFullID, ".", "WHSUBJCT");
		String personID = "";
		int numRows = 8;
		
		if(contactID.equals("")) {
			numRows = 6; 
		}
		else {
			personID = WAMetaExtract_GetContactID(whRegID, contactID); 
		}
		
		String aMeta[][] = new String[numRows][3];
		aMeta[0][0] = "L_GROUP"; aMeta[0][1] = "ID";aMeta[0][2] = warehouseFullID;
		aMeta[1][0] = "L_META"; aMeta[1][1] = "ID"; aMeta[1][2] = itemID;
		aMeta[2][0] = "L_META"; aMeta[2][1] = "NAME"; aMeta[2][2] = projectName;
		aMeta[3][0] = "L_META"; aMeta[3][1] = "DESC"; aMeta[3][2] = projectDesc;
		aMeta[4][0] = "ITEMTYPE"; aMeta[4][1] = " ";aMeta[4][2] = projectType;
		aMeta[5][0] = "L_META"; aMeta[5][1] = "ICON"; aMeta[5][2] = projectIcon;
		
		if(!personID.equals("")) {
			aMeta[6][0] = "L_OWNER"; aMeta[6][1] = "ID";aMeta[6][2] = personID;
			aMeta[7][0] = "L_ADMIN"; aMeta[7][1] = "ID"; aMeta[7][2] = personID;
		}
		
		synchronized (_sclWAMetaExtract) {
			try {
				_metadataLocker.lockItemTable();
				newProjID = WAMetaExtract_JAddProject(whRegID, warehouseFullID, aMeta, keywords, false);
				
				String shortProjectID = newProjID.substring(0, newProjID.indexOf("."));
			
				properName = infoFolderName; properDesc = infoFolderDesc; properType = infoFolderType; properIcon = infoFolderIcon;
				itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPINF");
				
				numRows = 8;
				
				
				if(personID.equals("")) {
					numRows = 6; 
				}
				
				String foldMeta[][] = new String[numRows][3];
				foldMeta[0][0] = "L_GROUP"; foldMeta[0][1] = "ID";foldMeta[0][2] = newProjID;
				if(!personID.equals("")) {
					foldMeta[6][0] = "L_OWNER"; foldMeta[6][1] = " "; foldMeta[6][2] = personID;
					foldMeta[7][0] = "L_ADMIN"; foldMeta[7][1] = " "; foldMeta[7][2] = personID;
				}
			 	foldMeta[1][0] = "L_META"; foldMeta[1][1] = "ID"; foldMeta[1][2] = itemID;
				foldMeta[2][0] = "L_META"; foldMeta[2][1] = "NAME"; foldMeta[2][2] = properName;
				foldMeta[3][0] = "L_META"; foldMeta[3][1] = "DESC"; foldMeta[3][2] = properDesc;
				foldMeta[4][0] = "ITEMTYPE"; foldMeta[4][1] = " "; foldMeta[4][2] = properType;
				foldMeta[5][0] = "L_META"; foldMeta[5][1] = "ICON"; foldMeta[5][2] = properIcon;
				
				newInfoFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, foldMeta, keywords, false);
				
				properName = dataFolderName; properDesc = dataFolderDesc; properType = dataFolderType; properIcon = dataFolderIcon;
				itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPDAT");
				foldMeta[1][2] = itemID;
				foldMeta[2][2] = properName;
				foldMeta[3][2] = properDesc;
				foldMeta[4][2] = properType;
				foldMeta[5][2] = properIcon;
				
				newDataFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, foldMeta, keywords, false);
			
			}
			finally {
				_metadataLocker.unlockItemTable();
			}
		}//sync
		return new ProjectAndFolderIDs(newProjID, newInfoFldrID, newDataFldrID);
	}
	
	/**
	 * Creates a new folder under a project, then creates the info and data sub-folders within that folder.
	 * @param projectName
	 * @param projectDesc
	 * @param projectType
	 * @param projectIcon
	 * @param contactID
	 * @param whProjectFullID
	 * @param whRegID
	 * @param warehouseFullID
	 * @param infoFolderName
	 * @param infoFolderDesc
	 * @param infoFolderType
	 * @param infoFolderIcon
	 * @param dataFolderName
	 * @param dataFolderDesc
	 * @param dataFolderType
	 * @param dataFolderIcon
	 * @param extAttrs
	 * @param keywords
	 * @return
	 * @throws GenomicsException
	 * @throws RemoteException
	 */
	public ProjectAndFolderIDs makeFolderAndSubFolders(String projectName, 
		String projectDesc, String projectType, String projectIcon,
		String contactID, String whProjectFullID, double whRegID, String warehouseFullID,
		String infoFolderName, String infoFolderDesc, String infoFolderType, String infoFolderIcon,
		String dataFolderName, String dataFolderDesc, String dataFolderType, String dataFolderIcon,
		String extAttrs[][], String keywords)
		throws GenomicsException, RemoteException
	{
		String newProjID = "", newInfoFldrID = "", newDataFldrID = "";
		String properName = "", properDesc = "", properType = "", properIcon = "";
		String shortWarehouseFullID =  warehouseFullID.substring(warehouseFullID.lastIndexOf(".") + 1);
		String itemID = MessageFormat.format("{0}{1}{2}", shortWarehouseFullID, ".", "WHGRPDAT");
		int numRows = 8;
		
		if(contactID.equals("")) {
			numRows = 6; 
		}
		if(extAttrs != null) {
			numRows += extAttrs.length;
		}
		String aMeta[][] = new String[numRows][3];
		aMeta[0][0] = "L_GROUP"; aMeta[0][1] = "ID";aMeta[0][2] = whProjectFullID;
		aMeta[1][0] = "L_META"; aMeta[1][1] = "ID"; aMeta[1][2] = itemID;
		aMeta[2][0] = "L_META"; aMeta[2][1] = "NAME"; aMeta[2][2] = projectName;
		aMeta[3][0] = "L_META"; aMeta[3][1] = "DESC"; aMeta[3][2] = projectDesc;
		aMeta[4][0] = "ITEMTYPE"; aMeta[4][1] = " ";aMeta[4][2] = projectType;
		aMeta[5][0] = "L_META"; aMeta[5][1] = "ICON"; aMeta[5][2] = projectIcon;
		
		int idx = 6;
		if(!contactID.equals("")) {
			aMeta[idx][0] = "L_OWNER"; aMeta[idx][1] = " ";aMeta[idx][2] = contactID;
			idx++;
			aMeta[idx][0] = "L_ADMIN"; aMeta[idx][1] = " "; aMeta[idx][2] = contactID;
			idx++;
		}
		if(extAttrs != null) {
			for(int i = 0; i < extAttrs.length; i++) {
				aMeta[idx][0] = "L_EXT"; aMeta[idx][1] = extAttrs[i][0]; aMeta[idx][2] = extAttrs[i][1];
				idx++;
			}
		}
		
		try {
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockItemTable();
				newProjID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, aMeta, keywords, false);
			
				String subFolderKeywords = ""; // sub-folders get no keywords
				String shortProjectID = newProjID.substring(0, newProjID.indexOf("."));
				
				properName = infoFolderName; properDesc = infoFolderDesc; properType = infoFolderType; properIcon = infoFolderIcon;
				itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPINF");
				
				int numRows2 = 8;
				
				if(contactID.equals("")) {
					numRows2 = 6;
				}
					
				String foldMeta[][] = new String[numRows2][3];
				foldMeta[0][0] = "L_GROUP"; foldMeta[0][1] = "ID";foldMeta[0][2] = newProjID;
				if(!contactID.equals("")) {
					foldMeta[6][0] = "L_OWNER"; foldMeta[6][1] = " "; foldMeta[6][2] = contactID;
					foldMeta[7][0] = "L_ADMIN"; foldMeta[7][1] = " "; foldMeta[7][2] = contactID;
				}
				
			 	foldMeta[1][0] = "L_META"; foldMeta[1][1] = "ID"; foldMeta[1][2] = itemID;
				foldMeta[2][0] = "L_META"; foldMeta[2][1] = "NAME"; foldMeta[2][2] = infoFolderName;
				foldMeta[3][0] = "L_META"; foldMeta[3][1] = "DESC"; foldMeta[3][2] = infoFolderDesc;
				foldMeta[4][0] = "ITEMTYPE"; foldMeta[4][1] = " ";foldMeta[4][2] = infoFolderType;
				foldMeta[5][0] = "L_META"; foldMeta[5][1] = "ICON"; foldMeta[5][2] = infoFolderIcon;
						
				newInfoFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, foldMeta, subFolderKeywords, false);
				
				itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPDAT");
				foldMeta[1][2] = itemID;
				foldMeta[2][2] = dataFolderName;
				foldMeta[3][2] = dataFolderDesc;
				foldMeta[4][2] = dataFolderType;
				foldMeta[5][2] = dataFolderIcon;
				
				newDataFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, foldMeta, subFolderKeywords, false);													
			}	// sync	
		}
		finally {
			_metadataLocker.unlockItemTable();
		}
		
		return new ProjectAndFolderIDs(newProjID, newInfoFldrID, newDataFldrID);
	}
	
	
	public ProjectAndFolderIDs makeResultsSubFolders(String anlysFolderID, double whRegID, String warehouseFullID,
		String infoFolderName, String infoFolderDesc, String infoFolderType, String infoFolderIcon,
		String dataFolderName, String dataFolderDesc, String dataFolderType, String dataFolderIcon)
		throws GenomicsException, RemoteException
	{
		String newInfoFldrID = "", newDataFldrID = "";
		String properName = "", properDesc = "", properType = "", properIcon = "";
		String keywords = "";
		
		String shortProjectID = anlysFolderID.substring(0, anlysFolderID.indexOf("."));
		String aMeta[][] = new String[6][3];
		aMeta[0][0] = "L_GROUP"; aMeta[0][1] = "ID"; aMeta[0][2] = anlysFolderID;
		
		try {
		
			synchronized (_sclWAMetaExtract) {
	
				properName = infoFolderName; properDesc = infoFolderDesc; properType = infoFolderType; properIcon = infoFolderIcon;
				String itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPINF");
				aMeta[1][0] = "L_META"; aMeta[1][1] = "ID"; aMeta[1][2] = itemID;
				aMeta[2][0] = "L_META"; aMeta[2][1] = "NAME"; aMeta[2][2] = properName;
				aMeta[3][0] = "L_META"; aMeta[3][1] = "DESC"; aMeta[3][2] = properDesc;
				aMeta[4][0] = "ITEMTYPE"; aMeta[4][1] = " "; aMeta[4][2] = properType;
				aMeta[5][0] = "L_META"; aMeta[5][1] = "ICON"; aMeta[5][2] = properIcon;
				
				_metadataLocker.lockItemTable();
				
				if(!infoFolderName.equals("")) {
					newInfoFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, aMeta, keywords, false);
				}
				
				properName = dataFolderName; properDesc = dataFolderDesc; properType = dataFolderType; properIcon = dataFolderIcon;
				itemID = MessageFormat.format("{0}{1}{2}", shortProjectID, ".", "WHGRPDAT");
				
				aMeta[1][2] = itemID;
				aMeta[2][2] = properName;
				aMeta[3][2] = properDesc;
				aMeta[4][2] = properType;
				aMeta[5][2] = properIcon;
				
				if(!dataFolderName.equals("")) {
					newDataFldrID = WAMetaExtract_JAddFolder(whRegID, warehouseFullID, aMeta, keywords, false);
				}
				
			}
		
		} finally {
			_metadataLocker.unlockItemTable();
		}
		
		return new ProjectAndFolderIDs("", newInfoFldrID, newDataFldrID);
	}//makeResultsSubFolders()
	
	
	/**
	 * Uploads one or more files to the warehouse.  This is done by first allocating
	 * a unique location in the appropriate library (so as to avoid a naming conflict).  
	 * The file (or zip file) is then copied to this new unique location.
	 * 
	 * The XML template document is also created for this file. 
	 * 
	 * @param uploadMetaData - an ArrayList of UploadMetaData containing the file path and the meta data to be associated with the relevant file
	 * @param warehouseRegID - the registered ID of the environment to be added to
	 * @param warehouseFullID - the external ID of the environment in which to add to
	 * 
	 */
	
	public String bulkUpload(ArrayList uploadMetaData, double warehouseRegID, String warehouseFullID) 
	throws UploadException, GenomicsException, java.rmi.RemoteException
	{
		return bulkUpload(uploadMetaData, warehouseRegID, warehouseFullID, null);
	}
	/**
	 * Uploads one or more files to the warehouse.  This is done by first allocating
	 * a unique location in the appropriate library (so as to avoid a naming conflict).  
	 * The file (or zip file) is then copied to this new unique location.
	 * 
	 * The XML template document is also created for this file. 
	 * 
	 * @param uploadMetaData - an ArrayList of UploadMetaData containing the file path and the meta data to be associated with the relevant file
	 * @param warehouseRegID - the registered ID of the environment to be added to
	 * @param warehouseFullID - the external ID of the environment in which to add to
	 * @param rfi - access to files on the client machine, may be null
	 * 
	 */
	public String bulkUpload(ArrayList uploadMetaData, double warehouseRegID, String warehouseFullID, RemoteFileInterface rfi) 
		throws UploadException, GenomicsException, java.rmi.RemoteException
	{
		String importLog = "";
		try {
			
			synchronized (_sclWAMetaExtract) {
				_metadataLocker.lockItemTable();
					importLog = _uploadHelper.bulkUpload(uploadMetaData, warehouseRegID, warehouseFullID, getUserID(), rfi);
			}
		}
		finally {
			_metadataLocker.unlockItemTable();
			flushLog();
		}
		
		return importLog;
	} // bulkUpload
	
	public String WAMetaExtract_GetLibraryPath(double whRegID, String itemOriginalID)
	throws GenomicsException, RemoteException
	{
		_logger.finest(new StringBuffer().append("whRegID=").append(whRegID).append(" itemOriginalID= ").append(itemOriginalID).toString());
		
		String libraryPath="";
		String libID = null;
		try {
			synchronized(_sclWAMetaExtract) {
				libID = _sclWAMetaExtract.GetItemLibraryID(whRegID, itemOriginalID);
				libraryPath = _sclWAMetaExtract.GetLibraryPath(whRegID, libID);
				_logger.finest(new StringBuffer().append("libraryPath=").append(libraryPath).toString());
			}	
		}
		catch(Exception ex) {
			throw handleException("failedToGetLibraryPath.txt", ex);
		}
		
		return libraryPath;
	}
	private GenomicsException handleException(String bundleString, Exception e) {
		return handleException(bundleString, e, true);
	}
	
	private GenomicsException handleException(String bundleString, Exception e, boolean bThrow) {
		return handleException(bundleString, e, bThrow, "","", Level.INFO);
	}
		
	
	private GenomicsException handleException(String bundleString, Exception e, boolean bThrow, String className, String methodName, Level level) {
		GenomicsException genx = null;
		
		if(e.getMessage() != null && e.getMessage().indexOf("ERROR: Out of memory.") > -1) {
			// Release all table locks, the SAS session can no longer be relied upon
				unlockAllTables();
				genx = new GenomicsException("An out of memory problem has occured on the server, please close your client session and retry", "errorEncountered.outOfMemory.txt");
		}		
		else {
			if(e instanceof ObjectDeletedException) {
				genx = (ObjectDeletedException)e;
				if(bThrow) {
					genx.addMnemonic(bundleString);
				}
				if(genx.getMessage() == null) {
					String detailMessage = "";				
				}
			}
			else {
				genx = GenomicsException.handleException(bundleString, e, bThrow, className, methodName, level, _logger);
			}
		} 
		return genx;
	} // handleException
	
	private void unlockAllTables() {
		_metadataLocker.unlockItemTable();
		_metadataLocker.unlockAuditTable();
		_metadataLocker.unlockLibraryTable();
		_metadataLocker.unlockPersonTable();
	}
	
	public void setUserID(String userID) {
		_userID = userID;
	}
	public GenomicsServerInterface getGenomicsServer() {
		return _genomicsServer;
	}

	public String getServerRoot() {
		return _serverRoot;
	}

} //GDWApplication()
