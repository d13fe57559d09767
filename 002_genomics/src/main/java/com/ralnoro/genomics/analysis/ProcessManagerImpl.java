package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.framework.exception.AlreadyExistsException;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Process manager manages the process hashtable
 * 
 * Other objects use it to get a ProcessInterface
 * reference so they can run on top of it.
 * 
 * 
 * @see ProcessInterface
 * 
 */

public class ProcessManagerImpl extends UnicastRemoteObject implements ProcessManagerInterface, AnalysisConsts
{

	private static volatile ProcessManagerImpl _instance = null;
	private static Logger _logger = null;
	private Hashtable _procs;
	private ProcessFactory _factory;
	private ArrayList _defaultProcessNames = null;
	private ProcessSettingsManagerInterface _settingsMgr = null;
	private GenomicsServerInterface _server = null;

	private static String className = "com.ralnoro.genomics.ProcessManagerImpl";

	/**
	 * This method returns an instance of the ProcessManagerImpl object It calls
	 * the createInstance method that synchronizes only the first time an instance
	 * is created.
	 * 
	 *  @param genomicsServer the GenomicsServerInterface 
	 *  @return ProcessManagerInterface a reference to this sole ProcessManagerImpl object 
	 *          created in this JVM
	 *  
	 *  @throws a GenomicsException that occurs
	 */
	public static ProcessManagerInterface instance(GenomicsServerInterface genomicsServer)
		throws GenomicsException
	{
		if (_logger == null)
		{
			_logger = GenomicsLogger.getGenomicsLogger();
		}

		if (_instance == null)
		{
			try
			{
				createInstance(genomicsServer);
			}
			catch (Exception e)
			{
				throw GenomicsException.handleException(
					"Error encountered while creating the Process Manager instance",
					e,
					true,
					className,
					"instance()",
					Level.WARNING,
					_logger);
			}
		}

		return _instance;
	}

	/**
	 * Use a double checked locking mechanism to create only one instance of the ProcessManagerImpl object
	 * 
	 * @param genomicsServer the GenomicsServerInterface 
	 * @throws GenomicsException   if an exception occurs
	 * @throws RemoteException   if an exception occurs during a remote method call
	 */
	private static synchronized void createInstance(GenomicsServerInterface genomicsServer) throws GenomicsException, RemoteException
	{
		if (_instance == null)
		{
			_instance = new ProcessManagerImpl(genomicsServer);
		}
	}

	/**
	 * Makes a new Hashtable for all the JavaAnalyticProcesss
	 * 
	 * @param genomicsServer the GenomicsServerInterface 
	 * @throws GenomicsException   if an exception occurs
	 * @throws RemoteException   if an exception occurs during a remote method call
	 *
	 */
	private ProcessManagerImpl(GenomicsServerInterface genomicsServer) throws GenomicsException, RemoteException
	{
		_logger.fine("Initializing Processes");

		// construct a ProcessFactory to return processes of different types
		_factory = new ProcessFactory();

		// initial capacity of 23
		_procs = new Hashtable(23);

		//local reference to the GenomicsServerInterface
		_server = genomicsServer;

		loadProcesses();

	}

	/**
	 * This method returns a ProcessInterface from what is stored  
	 * in the Hashtable.  The processName parameter is used as the key 
	 * to look up the ProcessInterface.
	 * 
	 * @param processName String that identifies the process name
	 * @return ProcessInterface  a reference to this named process
	 *  
	 * @throws GenomicsException   if an exception occurs
	 * @throws RemoteException   if an exception occurs during a remote method call
	 * @throws NoSuchObjectExistsException invalid process name requested
	 */
	public ProcessInterface getProcess(String processName) throws NoSuchObjectExistsException, GenomicsException, RemoteException
	{

		ProcessInterface proc = (ProcessInterface)_procs.get(processName);

		if (null == proc)
		{
			throw new NoSuchObjectExistsException("Process Does Not Exist", "errorEncountered.invalidProcessName.txt");
		}

		return proc;
	}

	/**
	 *  This method overloads the getProcess method taking a RepositoryID class to identify the process.
	 *  The getProcess is overloaded to make using the ProcessManagerInterface easier.
	 *  
	 *  @param id the RepositoryID object that identifies the process the caller is 
	 *            interested in obtaining a reference.
	 *  @return ProcessInterface   a reference to this process
	 *  @throws GenomicsException if an exception occurs
	 *  @throws RemoteException   if an exception occurs during a remote method call
	 */
	public ProcessInterface getProcess(RepositoryID id) throws GenomicsException, RemoteException
	{
		return getProcess(id.getName());
	}

	public static boolean isValidProcessName(String name)
	{
		boolean rval = false;
		String procName = name.trim();
		if (!procName.equals(""))
		{
			rval = true;
		}
		return rval;
	}

	/**
	 * Creates the specific process object, puts it in the hashtable, and returns the new object
	 * 
	 * @param name   process name
	 * @param desc   process description
	 * @param contact   contact name
	 * @param parentID   parent repository id
	 * @param processType  type of process being created (native, input engine, etc.)
	 * @param sasFilePath  location of the SAS file
	 * @param isSASRemote flag that indicates whether the SAS file path is local or remote to SAS
	 * @param xmlFilePath location of the XML file
	 * @param isXMLRemote flag that indicates whether the XML file path is local or remote to SAS
	 * @param remoteFileHelper  a remote file helper object to create files remotely using SAS
	 * @param gdwApp  the GDWApplicationInterface  
	 * @param isDefault flag that indicates whether this is a default process
	 * @return ProcessInterface an object reference to the newly created process
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException  if an exception occurs during a remote method call
     * 
	 */
	public synchronized ProcessInterface createProcess(
		String name,
		String desc,
		String contact,
		String parentID,
		int processType,
		String sasFilePath,
		boolean isSASRemote,
		String xmlFilePath,
		boolean isXMLRemote,
		RemoteFileInterface remoteFileHelper,
		GDWApplicationInterface gdwApp,
		boolean isDefault)
		throws GenomicsException, RemoteException
	{

		Object[] args = { name, desc, contact, parentID, new Integer(processType), sasFilePath, xmlFilePath, new Boolean(isDefault)};
		_logger.entering("ProcesImpl", "createProcess", args);
		ProcessInterface proc = null;

		name = name.trim();

		if (!isValidProcessName(name))
		{
			GenomicsException ge = new GenomicsException("invalidProcessName.txt", "errorEncountered.invalidNameCreateProcess.txt");
			ge.log(_logger, Level.INFO, className, "createProcess");
			throw ge;
		}

		proc = (ProcessInterface)_procs.get(name);
		if (proc == null)
		{
			proc =
				_factory.create(
					name,
					desc,
					contact,
					parentID,
					processType,
					sasFilePath,
					isSASRemote,
					xmlFilePath,
					isXMLRemote,
					remoteFileHelper,
					gdwApp,
					isDefault,
					getProcessSettingsMgr());

			_procs.put(proc.getName(), proc);
			return proc;
		}
		else
		{
			Object[] args1 = { "Analytical Process: ", " ", name, " ", "already exists" };
			String error = MessageFormat.format("{0}{1}{2}{3}{4}", args1);
			throw new AlreadyExistsException(error, "errorEncountered.processAlreadyExists.txt");
		}
	}

	/**
	 * Returns a reference to the cloned process and puts it in the hashtable
	 * 
	 * @param existingProcess   reference to the process that is to be cloned
	 * @param cloneProcessName  new process name
	 * @param contactName name of the contact for the new process
	 * @param parentID   repositoryID of the parent folder
	 * @param cloneAllUserSettings  flag that indicates if the analytical process customized user settings are copied
	 * @param gdwApp  the GDWApplicationInterface  
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException  if an exception occurs during a remote method call
	 */

	public ProcessInterface cloneProcess(
		ProcessInterface existingProcess,
		String cloneProcessName,
		String contactName,
		String parentID,
		boolean cloneAllUserSettings,
		GDWApplicationInterface gdwApp)
		throws GenomicsException, RemoteException
	{
		_logger.finest("Copying existing process " + existingProcess.getName() + " to cloneProcessName");
		_logger.finest("New contact name " + contactName + " parentID= " + parentID + " cloneAllUserSettings=" + cloneAllUserSettings);

		boolean isSASRemote = false;
		boolean isXMLRemote = false;
		ProcessInterface clonedProcess = null;

		//create process returns an instance of either JavaAnalyticalProcess
		//to represent an analytic process.  boolean value false
		// is passed in because the process being created is not a default process.
		try
		{
			clonedProcess =
				createProcess(
					cloneProcessName,
					existingProcess.getDescription(),
					contactName,
					parentID,
					existingProcess.getType(),
					existingProcess.getSASFilePath(),
					isSASRemote,
					existingProcess.getXMLFilePath(),
					isXMLRemote,
					new RemoteFileImpl(),
					gdwApp,
					false);

			getProcessSettingsMgr().copyProcessSettings(existingProcess.getProcessSettingsPrefix(), clonedProcess, gdwApp.getUserID(), cloneAllUserSettings);

			return clonedProcess;
		}
		catch (Exception e)
		{
			if (clonedProcess != null)
			{
				try
				{
					deleteProcess(clonedProcess.getRepositoryID(), gdwApp, true);
				}
				catch (Exception de)
				{
					_procs.remove(cloneProcessName.trim());
				}
			}
			throw GenomicsException.handleException(
				"errorEncountered.copyingprocess.txt",
				e,
				true,
				className,
				"cloneProcess",
				Level.INFO,
				_logger);
		}
	}

	/**
	 * This method basically changes the Hashtable's key through a write / delete.
	 * synchronized on (this) for thread-safe separate read / delete / write operation.
	 * 
	 * @param currProcessName the name of the process before rename
	 * @param newProc reference to the renamed process
	 * @throws RemoteException if an exception occurs during a remote method call
	 */
	public synchronized void renameProcess(String currProcessName, ProcessInterface newProc) throws RemoteException
	{
		// change the old processName to the new processName while
		// keeping the rest of the key and object the same
		_procs.remove(currProcessName);
		_procs.put(newProc.getName(), newProc);
	}

	/**
	 * The Process is deleted and removed from the Hash table.
	 * 
	 * synchronized on (this) for thread-safe separate read / delete / write operation.
	 * 
	 * @param id the RepositoryID object identifying the process to delete
	 * @param gdwApp  the GDWApplicationInterface  
     * @param deleteFiles boolean value; true if the object's files are to also be deleted
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException if an exception occurs during  remote method call
	 * 
	 */
	public synchronized void deleteProcess(RepositoryID id, GDWApplicationInterface gdwApp, boolean deleteFiles)
		throws GenomicsException, RemoteException
	{

		try
		{
			String procName = id.getName();
			ProcessInterface proc = this.getProcess(procName);
			String procPrefix = "";
			if (proc != null)
			{

				procPrefix = proc.getProcessSettingsPrefix();

				//Remove the files and metadata objects related to the process
				proc.delete(gdwApp, deleteFiles);

				//the process is deleted, delete info from the hashtable
				_procs.remove(procName);

			}
		}
		catch (IOException ioe)
		{
			throw GenomicsException.handleException(
				"errorEncountered.DeletingProcess.txt",
				ioe,
				true,
				className,
				"cleanUp",
				Level.INFO,
				_logger);
		}
	}

	/**
	 * The Process is deleted and removed from the Hash table, and its settings can be deleted too.
	 * 
	 * synchronized on (this) for thread-safe separate read / delete / write operation.
	 * 
	 * @param id the RepositoryID object identifying the process to delete
	 * @param gdwApp  the GDWApplicationInterface  
     * @param deleteFiles boolean value; true if the object's files are to also be deleted
	 * @param deleteSettings boolean value true if the settings are to also be deleted
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException if an exception occurs during  remote method call
	 * 
	 */
	public synchronized void deleteProcess(RepositoryID id, GDWApplicationInterface gdwApp, boolean deleteFiles, boolean deleteSettings)
		throws GenomicsException, RemoteException
	{

		try
		{
			String procName = id.getName();
			ProcessInterface proc = this.getProcess(procName);
			String procPrefix = "";
			if (proc != null)
			{
				procPrefix = proc.getProcessSettingsPrefix();

				//Remove the files and metadata objects related to the process
				proc.delete(gdwApp, deleteFiles, deleteSettings);

				//the process is deleted, delete info from the hashtable
				_procs.remove(procName);
			}
		}
		catch (IOException ioe)
		{
			throw GenomicsException.handleException(
				"errorEncountered.DeletingProcess.txt",
				ioe,
				true,
				className,
				"cleanUp",
				Level.INFO,
				_logger);
		}
	}

	/**
	 * Deletes the folder that holds the stored copies of the results
	 * and html files of a process.
	 * 
	 * @param resultsDataDirName  the name of the folder where the results and html files are to be deleted 
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException if an exception occurs during  remote method call
	 */

	public void cleanUp(String resultsDataDirName) throws GenomicsException, RemoteException
	{
		try
		{
			//Remove the cached html and results table
			String resultsDirName = resultsDataDirName;
			File resultsDir = new File(resultsDirName);

			FileHandler.deleteDir(resultsDir);

		}
		catch (Exception ioe)
		{
			throw GenomicsException.handleException(
				"errorEncountered.cleaningProcessResults.txt",
				ioe,
				true,
				className,
				"cleanUp",
				Level.INFO,
				_logger);
		}

	}

	/**
	 * This method loads all processes from the database into the processManager object
	 * 
	 * @throws GenomicsException  if an exception occurs
	 * @throws RemoteException if an exception occurs during  remote method call
	 * 
	 */

	private void loadProcesses() throws GenomicsException, RemoteException
	{
		//Check to see if the ProcessLibrary directory exists. If it does not, create it.
		File procLibDir = new File(ProcessImpl.getProcessLibDir());

		if (!procLibDir.exists())
		{
			_logger.fine("ProcessLibrary does not exist" + procLibDir.getAbsolutePath());
			_logger.fine("Creating ProcessLibrary");
			procLibDir.mkdirs();
		}

		//make the rmi lookup name

		String rmiServer = _server.getProperty("rmiServerName");

		Object[] args = { rmiServer, "/", "GDWAppFactory" };
		String rmiLookupStr = MessageFormat.format("{0}{1}{2}", args);

		GDWApplicationInterface gdwApp = null;
		GDWAppFactoryInterface gdwFact = null;

		try
		{
			//get a new applicaiton
			gdwFact = (GDWAppFactoryInterface)Naming.lookup(rmiServer + "/" + "GDWAppFactory");
			gdwApp = gdwFact.createApplication(false);

			if (gdwApp != null)
			{
				//Get the library id
				String libraryID = gdwApp.WAMetaExtract_GetProcessLibraryID();
				if(!"".equals(libraryID))
				{
				
                    String [][] procs=new String[0][0];
                    String searchType = "Search";
                    String whereClause = "WarehouseRegID=1 AND (ObjectType='ANALYTICALPROCESS' OR objectType='INPUTENGINE')";

                    String searchTypes = "";

                    procs = gdwApp.WAMetaExtract_GetFormattedSearchResults(searchType, whereClause, searchTypes);
                    _logger.finest("Num of procs returned by GetFormattedSearchResults="+procs.length);
					
                    if(!procs[0][0].equals("No items contain search string"))
					{
                        for(int ii=0;ii<procs.length;ii++)
	                    {
                       
                            //make the repository id for the restore call
	                        String [] xAttrVals = new String[1];                        
                            RepositoryID id = new RepositoryID(new Double(procs[ii][2]).doubleValue(), procs[ii][6], procs[ii][3], procs[ii][7], procs[ii][8], procs[ii][11], procs[ii][10], procs[ii][1], procs[ii][9], xAttrVals, procs[ii][39], new Double(procs[ii][17]).doubleValue(), procs[ii][0]);		
                            
                           //restore the process protoype 
                            _logger.finest("Calling Restore");
                            ProcessInterface proc = _factory.restore(id, getProcessSettingsMgr());
                            
    					    String procName = proc.getName();
                            
					         _logger.finest("Putting proc"+procName+"in repository tree.");                    
                        
                             //place process in p.l.
                             _procs.put(procName, proc);
                             _logger.finest("itemType="+procs[ii][0]);
                             _logger.finest("item name="+procs[ii][1]);
                             _logger.finest("warehouseRegID="+procs[ii][2]);
                             _logger.finest("ObjectfullID="+procs[ii][3]);
                             _logger.finest("icon="+procs[ii][4]);
                                 _logger.finest("ParentFullID="+procs[ii][5]);
                                 _logger.finest("WarehouseFullID="+procs[ii][6]);
                                 _logger.finest("OriginalItemFullID="+procs[ii][7]);
                                 _logger.finest("ObjectType="+procs[ii][8]);
                                 _logger.finest("ObjectDesc="+procs[ii][9]);
                                 _logger.finest("physicalPath="+procs[ii][10]);
                                 _logger.finest("xmlFile="+procs[ii][39]);
	                    }
	                }
				}
			}

		}
		catch (Exception e)
		{
			throw GenomicsException.handleException(
				"errorEncountered.loadingProcesses.txt",
				e,
				true,
				className,
				"loadProcess",
				Level.INFO,
				_logger);
		}
		
		finally
		{
			//make sure to clean up gdwApp instance
			if (gdwApp != null && gdwFact != null)
			{
				try
				{
					gdwFact.destroyApplication(gdwApp);
				}
				catch (Exception e)
				{
					_logger.info("Unable to destroy the gdwApp instance used to initialize the processes");
					_logger.info("This could result in a stray SAS session");
				}
			}
		}

	}

	public ArrayList getDefaultProcessNames()
	{
		return _defaultProcessNames;
	}

	/**
	 * This method removes the named processes from the hashtable.
	 *  
	 * @param removedProcesses the java.util.List of processes that were removed
	 * @throws RemoteException if an exception occurs during  remote method call
	 */
	public void updateProcesses(ArrayList removedProcesses) throws RemoteException
	{
		//for now let's just remove the processes from the hashtable so they don't come up when
		//the design tree is expanded.	
		for (int i = 0; i < removedProcesses.size(); i++)
		{
			String processName = (String)removedProcesses.get(i);
			if (processName != null && !"".equals(processName))
			{
				_procs.remove(processName);
			}
		}
	}

	/**
	 * This method obtains a reference to the process settings manager that is 
	 * used to manage customized and default settings for each analytical process.
	 *  
	 * @return ProcessSettingsManagerInterface  a reference to the process settings 
	 *         manager object
	 * @throws RemoteException if an exception occurs during  remote method call
	 * @throws GenomicsException if an exception occurs
	 */
	private ProcessSettingsManagerInterface getProcessSettingsMgr() throws RemoteException, GenomicsException
	{
		try
		{
			if (_settingsMgr == null)
			{
				String rmiServer = _server.getProperty("rmiServerName");
				Object[] args = { rmiServer, "/", "ProcessSettingsManagerImpl" };
				String rmiLookupStr = MessageFormat.format("{0}{1}{2}", args);
				_settingsMgr = (ProcessSettingsManagerInterface)Naming.lookup(rmiLookupStr);
			}
		}
		catch (NotBoundException ne)
		{
			throw GenomicsException.handleException(
				"errorEncountered.namingLookup.txt",
				ne,
				true,
				className,
				"getProcessSettingsMgr",
				Level.INFO,
				_logger);
		}
		catch (MalformedURLException me)
		{
			throw GenomicsException.handleException(
				"errorEncountered.namingLookup.txt",
				me,
				true,
				className,
				"getProcessSettingsMgr",
				Level.INFO,
				_logger);
		}

		return _settingsMgr;
	}
}
