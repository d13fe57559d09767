package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.WorkspaceFactory;
import com.ralnoro.iom.WorkspaceFactoryException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

/**
 * The WorkspaceManager is a singleton class which is used to manage SAS IOM
 * workspace objects. Workspace objects represent SAS workspace servers.
 * 
 * @see Workspace
 */
public class WorkspaceManager 
implements IOMDefinitionsInterface, WorkspaceConsts {

	// The factory for creating and destroying workspaces
	private WorkspaceFactory _wsFactory = null;

	// The instance of this singleton class
	private static volatile WorkspaceManager _instance = null;

	/**
	 * Gets the only instance of the singleton class.
	 * 
	 * @return The Workspace manager
	 */
	public static WorkspaceManager getInstance() {
		// This check runs without a lock. createInstance repeats it under synchronization so that
		// concurrent first calls build only one instance.
		if (_instance == null) {
			// lazy initialization
			createInstance();
		}
		return _instance;
	}

	/**
	 * Frees up the resources associated with the singleton instance by 
	 * shutting down the workspace factory.
	 * 
	 * @see WorkspaceFactory#shutdown()
	 */
	protected void finalize() {
		// Runs only when the singleton itself is collected. It shuts down the factory that every
		// workspace in this class comes from.
		_wsFactory.shutdown();
	}

	private static synchronized void createInstance() {
		if (_instance == null) {
			_instance = new WorkspaceManager();
		}
	}

	/**
	 * The private constructor for WorkspaceManager
	 */
	private WorkspaceManager() {
		_wsFactory = new WorkspaceFactory();
	}

	/**
	 * Uses the supplied WSPropertyFile (used to create the Workspace) to get an IWorkspace and encapsulate it into a Workspace object
	 * 
	 * @param WSPropertyFile The full path to a WSPropertyFile which has the
	 * workspace creation information.
	 * 
	 * @return {@link Workspace} object
	 * 
	 * @throws IOException If there is a problem accessing the properties file.
	 * @throws GenomicsException If there is any problems creating the workspace
	 * 
	 * @see #readProperties(String)
	 */
	public Workspace getWorkspace(final String WSPropertyFile)
			throws IOException, GenomicsException {

			Properties properties = null;

			// An empty path yields empty Properties rather than an error, and those are still
			// passed on to the factory.
			properties = readProperties(WSPropertyFile);

			return getWorkspace(properties);
	}

	/**
	 * Uses the supplied WSProperties (used to create the Workspace) to get
	 * an IWorkspace and encapsulate it into a Workspace object
	 * 
	 * @param WSProperties the information needed to create the workspace.
	 * 
	 * @return {@link Workspace} object
	 * 
	 * @throws GenomicsException If there is any problems creating the
	 * workspace
	 * 
	 * @see #readProperties(String)
	 */
	public Workspace getWorkspace(final Properties WSProperties)
		throws GenomicsException {

		// Every Properties-based request goes through the path that skips LDAP.
		return createWorkspaceNoLDAP(WSProperties);
	}

	/**
	 * Creates the IOM workspace without going through LDAP.
	 * 
	 * @param dspWSinfo the information needed to create the workspace.
	 * 
	 * @return {@link Workspace} object
	 * 
	 * @throws GenomicsException If there is any problems creating the
	 * workspace
	 */
	private Workspace createWorkspaceNoLDAP(final Properties dspWSinfo)
			throws GenomicsException {
		final String METHODNAME = "createWorkspaceNoLDAP";
		Workspace returnWorkspace = null;

		IWorkspace wsOTSObj = null;

		try {

			// ask the factory for a workspace on the configured server
			wsOTSObj =
				_wsFactory.createWorkspaceByServer(dspWSinfo);

		} catch (WorkspaceFactoryException w) {
			// A factory failure is logged at INFO and rethrown as a GenomicsException, so no
			// Workspace is built.
			throw GenomicsException.handleException(
					"errorEncounteredCreateWorkspace.txt",
					w, true, getClass().getName(), 
					METHODNAME, Level.INFO, GenomicsLogger.getGenomicsLogger());
		}

		// Create the workspace
		returnWorkspace = new Workspace(wsOTSObj, dspWSinfo);

		return returnWorkspace;
	}

	/**
	 * Loads the properties from the SAS workspace server start-up properties 
	 * files  
	 * 
	 * @param fullPathToProperties The path to the properties file
	 * 
	 * @return properties
	 * 
	 * @throws IOException If there is a problem accessing the properties file.
	 * @throws SecurityException Security issues accessing the property file.
	 * 
	 */
	private Properties readProperties(String fullPathToProperties)
			throws IOException, SecurityException {

		Properties properties = new Properties();

        // Only a non-empty path is read. For an empty path no file is opened and no defaults are
        // set.
        if(!"".equals(fullPathToProperties))
        {
			// try-with-resources closes the stream even when load fails, and the IOException then
			// propagates to the caller.
			try (FileInputStream in = new FileInputStream(fullPathToProperties)) {
				properties.load(in);
			}

			 // SET DEFAULT USERNAME AND PASSWORD
            properties.setProperty(WS_UID_PROPERTY,
                                    "genomics");
	        // Together with the line above, this overwrites any user name and password read from
	        // the file, so the file's values for these two keys never reach the factory.
	        properties.setProperty(WS_PASSWORD_PROPERTY,
	        		                "<password>");
        }
        
        return properties;
	}
}
