package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.IHostSystemPackage.SoftwareInfoIndex;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.WorkspaceConnector;

import java.util.Properties;

/**
 * The class Workspace represents a workspace and is used as a container to pass
 * around and access services associated with a workspace. It facilitates
 * easier access to other SAS IOM objects. It also helps to decouple other code
 * from the IOM API.
 * 
 */
public class Workspace 
implements ConnectConsts {

	// The space connector for this workspace.
	private WorkspaceConnector _myConnector = null;

	// IOM object for this workspace
	private IWorkspace _iWorkspace = null;

	// Associated services for this workspace
	private DataServiceManager _dataServiceManager = null;
	private LanguageServiceManager _languageServiceManager = null;
	private FileServiceManager _fileServiceManager = null;

	// host info for this workspace
	private String _hostName = "";
	/**
	 * Stays false unless GetInfo succeeds and the OS family differs from "WIN".
	 */
	private boolean _isHostUnix = false;
	private String _hostOSName = "";
	private String _hostOSFamily = "";

	/**
	 * The constructor for a Workspace object. The Workspace contains
	 * all the associated services for a given IOM workspace.
	 * @param iWorkspace the workspace IOM object
	 * @param wsConn the workspace connector for connecting to the workspace.
	 * @param WSproperties The IOM properties associated with the workspace.
	 */
	public Workspace(IWorkspace iWorkspace, WorkspaceConnector wsConn,
			Properties WSproperties) {
		_myConnector = wsConn;
		_iWorkspace = iWorkspace;

		// Host info is read before the service managers are built. It needs _iWorkspace to be set
		// already, because it reaches the host system through getUtilities().
		setHostInfo();

		// Create the services managers
		initializeServiceManagers(WSproperties);
	}

	/**
	 * The constructor for a Workspace object. The Workspace contains
	 * all the associated services for a given IOM workspace.
	 * @param iWorkspace the workspace IOM object
	 * @param WSproperties The IOM properties associated with the workspace.
	 */
	public Workspace(IWorkspace iWorkspace, Properties WSproperties) {
		// The cast selects the three-argument constructor. Without a connector, close() only
		// closes the IOM workspace.
		this(iWorkspace,(WorkspaceConnector)null,WSproperties);
	}

	/**
	 * Retrieves the data service manager associated with this workspace.
	 * @return A DataServiceManager
	 * @see DataServiceManager
	 */
	public DataServiceManager getDataServiceManager() {
		return _dataServiceManager;
	}

	/**
	 * Retrieves the file service manager associated with this workspace.
	 * @return A FileServiceManager
	 * @see FileServiceManager
	 */
	public FileServiceManager getFileServiceManager() {
		return _fileServiceManager;
	}

	/**
	 * Retrieves the language service manager associated with this
	 * workspace.
	 * @return A LanguageServiceManager
	 * @see LanguageServiceManager
	 */
	public LanguageServiceManager getLanguageServiceManager() {
		return _languageServiceManager;
	}

	/**
	 * Retrieves the utilities for the workspace.
	 * @return An IUtilities object
	 * @see IUtilities
	 */
	public IUtilities getUtilities() {
		// The utilities are fetched from the IOM workspace on every call and not kept.
		return _iWorkspace.Utilities();
	}

	/**
	 * Retrieves the host OS name of the workspace.
	 * @return The host OS name.
	 */
	public String getHostOSName() {
		return _hostOSName;
	}

	/**
	 * Any host whose OS family is not WIN is treated as unix based.
	 * @return if the host is unix based.
	 */
	public boolean isHostUnixBased() {
		return _isHostUnix;
	}

	/**
	 * The unique ID of the workspace (?)
	 * @return currently it's an empty string.
	 */
	public String getUniqueIdentifier() {
		// Not sure how to get this
		return "";
	}

	/**
	 * The name of the workspace.
	 * @return Currently it's an empty string.
	 */
	public String getName() {
		// Not sure how to get this
		return "";
	}

	/**
	 * Returns the CORBA object representation of the requested
	 * application, for HostSystem for example.
	 * @param app the name of the application.
	 * @return The CORBA object of the application.
	 * @throws GenericError If an error occurs
	 * @see Workspace#getIWorkspace()
	 */
	public org.omg.CORBA.Object getApplication(String app) 
		throws com.ralnoro.iom.SASIOMDefs.GenericError {

		return _iWorkspace.GetApplication(app);
	}

	/**
	 * Gets the host name.
	 * @return the DNS name of the host.
	 */
	public String getHostDNSName() {
		return _hostName;
	}

	/**
	 * Closes the workspace.
	 * 
	 * @throws GenericError If an error occurs closing the workspace.
	 */
	public void close()
		throws com.ralnoro.iom.SASIOMDefs.GenericError {

		// A connector is only present when one was passed in, and it is closed before the IOM
		// workspace.
		if (_myConnector != null)
			_myConnector.close();

		_iWorkspace.Close();
	}

	/**
	 * It finalizes the object by calling {@link #close()}
	 */
	public void finalize() {
		try {
			// Finalization swallows a GenericError from close, so it never propagates out of
			// finalize.
			this.close();
		} catch (com.ralnoro.iom.SASIOMDefs.GenericError e) {
			// FIXME: need to log the error
		}
	}

	/**
	 * Initializes all the services for the workspace.
	 * 
	 * @param WSProperties passed on to the language service manager.
	 * @see DataServiceManager
	 * @see FileServiceManager
	 * @see LanguageServiceManager
	 */
	private void initializeServiceManagers(Properties WSProperties){

		// Only the language service manager receives the workspace properties.
		_languageServiceManager =
			new LanguageServiceManager(_iWorkspace.LanguageService(),
										WSProperties);

		_fileServiceManager =
			new FileServiceManager(_iWorkspace.FileService());

		_dataServiceManager =
			new DataServiceManager(_iWorkspace.DataService());
	}

	/**
	 * Gets the host info
	 */
	private void setHostInfo() {

		try {
			// A GenericError anywhere in this block leaves every host field at its default: empty
			// names and _isHostUnix false.
			IHostSystem hostSystem = getUtilities().HostSystem();

			_hostName = hostSystem.DNSName();

			StringSeqHolder  caption = new StringSeqHolder();
			VariableArray2dOfStringHolder value =
				new VariableArray2dOfStringHolder();

			hostSystem.GetInfo(caption, value);
			// Only the caption sequence is read. The OS name and family are picked out by their
			// SoftwareInfoIndex positions.
			String[] hostInfo = caption.value;

			_hostOSName =
				hostInfo[SoftwareInfoIndex.SoftwareInfoIndexOSName.value()];

			_hostOSFamily =
				hostInfo[SoftwareInfoIndex.SoftwareInfoIndexOSFamily.value()];

			// The comparison is exact and case-sensitive. Any other family value marks the host as
			// unix based.
			if (!_hostOSFamily.equals("WIN"))
				_isHostUnix = true;

		} catch (com.ralnoro.iom.SASIOMDefs.GenericError e) {
			// host info stays at its defaults
		}
	}

	/**
	 * Gets the IOM object of workspace.
	 * @return the workspace object.
	 */
	public IWorkspace getIWorkspace() {
		return _iWorkspace;
	}
}
