/*
 * Stores each user's preferences as an XML file under a UserSettings directory and serves them to
 * remote clients over RMI; the UnicastRemoteObject constructor exports the object. The constructor
 * fixes the root directory and loads one Castor Mapping that every read and write uses.
 * getUserPreferences checks the user ID and reads the file under a per-user lock. When that file
 * is missing or empty, it builds the shared default preferences once and writes them for that user
 * through setUserPreferences. getPreferenceGroup and getPreference reload the whole file on each
 * call and pick one part of it.
 */
package com.ralnoro.genomics.preferences;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.Lockable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class PreferencesManagerImpl extends UnicastRemoteObject
	implements PreferencesManagerInterface, PreferencesConsts
{
	// Root directory for preferences
	private String _preferencesRootDirName = "";

	// Mapping instance. This will be used for reading and writing the preferences xml.
	private Mapping _mapping = null;

	// DefaultUserPreferences. This will be used for new user.
	private UserPreferences DefaultUserPreferences = null;

	// static to hold the logger object - this will be common for all instances of the class
	private static Logger _logger = null;

	// the class name to be passed while using the ExceptionHandlerUtil
	private static String className = "";

	// A hashtable to hold locks for write operations.
	private Hashtable userWriteLocks = new Hashtable();


	// Create default preferences if this is called for the first time.
	private synchronized void setDefaultPreferences()
	{
	    PreferenceGroup apGroup; 
        Preference html,sas7bdat,jsl,log,lst,xls; 
		Preference regWHEOrder,promptOnResultsClose;
		Preference lastOpenedServerLoc,lastOpenedClientLoc;
		Preference appFileLocations, fileExtToObjTypeMap;
		Preference uplFileDisplayLastSettings,uplFileWHParentFolder,uplFileWHLib,uplFileWHContact,uplFileWHObjType;
		UploadWarehouseSetting dummyUploadSetting;
        
		// The synchronized method plus this null check mean concurrent first callers build the
		// defaults only once; later calls leave the existing object untouched.
		if ( DefaultUserPreferences == null )
		{
			DefaultUserPreferences = new UserPreferences();

			// Analytical process preference group
			apGroup = new PreferenceGroup();
			// Each preference below gets a name and one value. Among the file-type flags, html and
			// jsl start on, and sas7bdat, log, lst and xls start off.
			apGroup.setName("Analytical Process");

			html = new Preference();
			html.setName("html");
			html.addValue(new Boolean(true));
			apGroup.addPreference(html);

			sas7bdat = new Preference();
			sas7bdat.setName("sas7bdat");
			sas7bdat.addValue(new Boolean(false));
			apGroup.addPreference(sas7bdat);

			jsl = new Preference();
			jsl.setName("jsl");
			jsl.addValue(new Boolean(true));
			apGroup.addPreference(jsl);

			log = new Preference();
			log.setName("log");
			log.addValue(new Boolean(false));
			apGroup.addPreference(log);

			lst = new Preference();
			lst.setName("lst");
			lst.addValue(new Boolean(false));
			apGroup.addPreference(lst);

			xls = new Preference();
			xls.setName("xls");
			xls.addValue(new Boolean(false));
			apGroup.addPreference(xls);
            
            //Close parameter dialogs after AP submission
            Preference apCloseParamDlg = new Preference();
            apCloseParamDlg.setName("Close Param Dialog after AP submission");
            apCloseParamDlg.addValue(new Boolean(false));
            apGroup.addPreference(apCloseParamDlg);

            // If not cleared, remember the WH setting in parameters dialog across sessions
            Preference apDisplaySettings = new Preference();
            apDisplaySettings.setName("Display Last used WH Settings");
            
            // Process warehouse defaults: display-last off, a folder ItemID made from 0.0 and
            // three empty strings, and an empty contact and library.
            ProcessWarehouseSetting dummyProcessSetting = new ProcessWarehouseSetting();
            dummyProcessSetting.setContact("");
            dummyProcessSetting.setDisplayLast(new Boolean(false));
            dummyProcessSetting.setFolder(new ItemID(new Double(0.0), "", "", ""));
            dummyProcessSetting.setPhysicalLibrary("");
            apDisplaySettings.addValue(dummyProcessSetting);
            apGroup.addPreference(apDisplaySettings);

            // Default WH folder and other settings
            Preference apWHParentFolder = new Preference();
            apWHParentFolder.setName("Default WH Parent Folder");
            ItemID apWHParentFolderID = new ItemID(new Double(0.0), "", "", "");
            apWHParentFolder.addValue(apWHParentFolderID);
            apGroup.addPreference(apWHParentFolder);
            
            Preference apWHLib = new Preference();
            apWHLib.setName("Default WH Physical Library");
            apWHLib.addValue("");
            apGroup.addPreference(apWHLib);
            
            Preference apWHContact = new Preference();
            apWHContact.setName("Default WH Contact");
            apWHContact.addValue("");
            apGroup.addPreference(apWHContact);
            

			// General preference group
			PreferenceGroup genGroup = new PreferenceGroup();
			genGroup.setName("General");

			regWHEOrder = new Preference();
			regWHEOrder.setName("Ordered List of Registered Warehouse Environments");
 			// A one-element array holding an empty string, so the stored list has one blank entry
 			// rather than none.
 			String[] regWHEs = { "" };
			regWHEOrder.setValues(regWHEs);
            genGroup.addPreference(regWHEOrder);

			promptOnResultsClose = new Preference();
			promptOnResultsClose.setName("Prompt for handling results tree items on close");
			promptOnResultsClose.addValue(new Boolean(true));            
			genGroup.addPreference(promptOnResultsClose);

			// This group is for File settings
			PreferenceGroup fsGroup = new PreferenceGroup();
			fsGroup.setName("File Settings");
            
            // Application File Locations: Client File Path and Server File Path
			appFileLocations = new Preference();
			appFileLocations.setName("Application File Locations");
            // Two rows of label and path: row 0 is the client path and row 1 the server path, both
            // paths empty.
            String[][] fileLocations = new String[2][2];
            fileLocations[0][0] = "Client File Path";
            fileLocations[0][1] = "";
            fileLocations[1][0] = "Server File Path";
            fileLocations[1][1] = "";
            appFileLocations.setValues(fileLocations);
            fsGroup.addPreference(appFileLocations);

            // Map File Extension to Object Types
			fileExtToObjTypeMap = new Preference();
			fileExtToObjTypeMap.setName("Map File Extension to Object Types");
            // One row pairing an empty extension with an empty object type.
            String[][] map = new String[1][2];
            map[0][0] = "";
            map[0][1] = "";
            fileExtToObjTypeMap.setValues(map);
            fsGroup.addPreference(fileExtToObjTypeMap);
            
            lastOpenedServerLoc = new Preference();
			lastOpenedServerLoc.setName("Display Last Opened Server Location");
			FileLocation lastOpenedServerLocVal = new FileLocation();
			lastOpenedServerLocVal.setDisplayLast(new Boolean(true));
			lastOpenedServerLocVal.setLastFilePath("");
			lastOpenedServerLoc.addValue(lastOpenedServerLocVal);
			fsGroup.addPreference(lastOpenedServerLoc);

			lastOpenedClientLoc = new Preference();
			lastOpenedClientLoc.setName("Display Last Opened Client Location");
			FileLocation lastOpenedClientLocVal = new FileLocation();
			lastOpenedClientLocVal.setDisplayLast(new Boolean(true));
			lastOpenedClientLocVal.setLastFilePath("");
			lastOpenedClientLoc.addValue(lastOpenedClientLocVal);
			fsGroup.addPreference(lastOpenedClientLoc);

            // File Upload preference group
			PreferenceGroup uplGroup = new PreferenceGroup();
			uplGroup.setName("Upload");

            // If not cleared, remember the WH settings for file upload wizard across sessions 
            uplFileDisplayLastSettings = new Preference();
            uplFileDisplayLastSettings.setName("Display Last used WH Settings File Upload");
            
            // Upload defaults differ from the process ones: display-last starts on, and an object
            // type field is added.
            dummyUploadSetting = new UploadWarehouseSetting();
            dummyUploadSetting.setContact("");
            dummyUploadSetting.setDisplayLast(new Boolean(true));
            dummyUploadSetting.setFolder(new ItemID(new Double(0.0), "", "", ""));
            dummyUploadSetting.setPhysicalLibrary("");
            dummyUploadSetting.setObjectType("");
            uplFileDisplayLastSettings.addValue(dummyUploadSetting);
            uplGroup.addPreference(uplFileDisplayLastSettings);
            
            // Default WH folder and other settings for file upload wizard
            uplFileWHParentFolder = new Preference();
            uplFileWHParentFolder.setName("Default WH Parent Folder File Upload");
            ItemID uplFileFolder = new ItemID(new Double(0.0), "", "", "");
            uplFileWHParentFolder.addValue(uplFileFolder);
            uplGroup.addPreference(uplFileWHParentFolder);
            
            uplFileWHLib = new Preference();
            uplFileWHLib.setName("Default WH Physical Library File Upload");
            uplFileWHLib.addValue("");
            uplGroup.addPreference(uplFileWHLib);
            
            uplFileWHContact = new Preference();
            uplFileWHContact.setName("Default WH Contact File Upload");
            uplFileWHContact.addValue("");
            uplGroup.addPreference(uplFileWHContact);
                    
            uplFileWHObjType = new Preference();
            uplFileWHObjType.setName("Default WH Object Type File Upload");
            uplFileWHObjType.addValue("");
            uplGroup.addPreference(uplFileWHObjType);

            // If not cleared, remember the WH settings for dataset upload wizard across sessions 
            uplFileDisplayLastSettings = new Preference();
            uplFileDisplayLastSettings.setName("Display Last used WH Settings Dataset Upload");
            uplFileDisplayLastSettings.addValue(dummyUploadSetting);
            uplGroup.addPreference(uplFileDisplayLastSettings);
            
            // Default WH folder and other settings for dataset upload wizard
            uplFileWHParentFolder = new Preference();
            uplFileWHParentFolder.setName("Default WH Parent Folder Dataset Upload");
            ItemID uplDSFolder = new ItemID(new Double(0.0), "", "", "");
            uplFileWHParentFolder.addValue(uplDSFolder);
            uplGroup.addPreference(uplFileWHParentFolder);
            
            uplFileWHLib = new Preference();
            uplFileWHLib.setName("Default WH Physical Library Dataset Upload");
            uplFileWHLib.addValue("");
            uplGroup.addPreference(uplFileWHLib);
            
            uplFileWHContact = new Preference();
            uplFileWHContact.setName("Default WH Contact Dataset Upload");
            uplFileWHContact.addValue("");
            uplGroup.addPreference(uplFileWHContact);
                    
            uplFileWHObjType = new Preference();
            uplFileWHObjType.setName("Default WH Object Type Dataset Upload");
            // Unlike the file-upload default, the dataset-upload object type starts as SAS Data
            // Table.
            uplFileWHObjType.addValue("SAS Data Table");
            uplGroup.addPreference(uplFileWHObjType);
                            
            // Add the preference groups to default         
			DefaultUserPreferences.addPreferenceGroup(apGroup);
			DefaultUserPreferences.addPreferenceGroup(genGroup);
			DefaultUserPreferences.addPreferenceGroup(fsGroup);
            DefaultUserPreferences.addPreferenceGroup(uplGroup);
		}
	}

	// Constructor.
	public PreferencesManagerImpl(Properties serverProperties)
			throws IOException, MappingException
	{
		// Set before getMapping runs, because getMapping logs through it. The field is static, so
		// each new instance replaces it.
		_logger = GenomicsLogger.getGenomicsLogger();
		Object[] args;

		// Set the root preferences directory name.
		String serverRoot = serverProperties.getProperty("serverRoot");

		// Append a file separator to the root if it does not exist.
		if(! serverRoot.endsWith(GenomicsConsts.FILE_SEPARATOR) )
		{
			// serverProperties must contain serverRoot, since getProperty would otherwise give
			// null and endsWith would throw. With FILE_SEPARATOR "/", a root of "/data" becomes
			// "/data/".
			Object[] argsForRoot = { serverRoot, GenomicsConsts.FILE_SEPARATOR };
			serverRoot = MessageFormat.format("{0}{1}", argsForRoot);			
		}
		
		// Continuing the example, this yields "/data/UserSettings/"; the trailing separator lets
		// user IDs be appended directly.
		args = new Object[] { serverRoot, "UserSettings", GenomicsConsts.FILE_SEPARATOR };
		_preferencesRootDirName = MessageFormat.format("{0}{1}{2}", args);

		// create the preferences root directory if it does not exist.
		File preferencesRootDir = new File(_preferencesRootDirName);
		if ( ! preferencesRootDir.exists())
			preferencesRootDir.mkdirs();

		// set xml mapping
		_mapping = getMapping();

		// fill in the class name
		if ( "".equals(className))
			className = getClass().getName();
	}

	/**
	 * Gets or creates the user's Lockable while holding the map's monitor, so two threads asking
	 * for a new user share one object. lockable.lock() runs after the monitor is released, so the
	 * map is not held for however long lock() takes.
	 */
	private void lock(String userID)
	{
		Lockable lockable;
		synchronized (userWriteLocks)
		{
		lockable = (Lockable) userWriteLocks.get(userID);
		if ( lockable == null)	
		{
			lockable = new Lockable(false);
			userWriteLocks.put(userID,lockable);
		}
		}
		lockable.lock();
	}

	/**
	 * Called from finally blocks that follow lock, so the user's Lockable is normally already in
	 * the map when this looks it up.
	 */
	private void unlock(String userID)
	{
		Lockable lockable = (Lockable) userWriteLocks.get(userID);
		if ( lockable == null)	
		{
			lockable = new Lockable(false);
			userWriteLocks.put(userID,lockable);
		}
		lockable.unlock();
	}



	// Get the user preferences.
	public UserPreferences getUserPreferences(String userID)
		throws GenomicsException, IOException
	{
		// An empty ID, or one whose directory resolves outside the preferences root, is rejected
		// before any file is touched.
		if ( "".equals(userID) || ! isUserDirInRoot(userID)) 
			throw new GenomicsException("invalidUserID.txt", "errorEncountered.gettingPreferenceInvalidUID.txt"); 

		String executingMethodName = "setUserPreferences";
		UserPreferences prefs = null;

		// Computing the path also creates the user's directory if it is absent.
		String filePath = getPreferencesFilePath(userID);
		_logger.fine("User Preferences File Path is : " + filePath);

		try
		{
			File prefFile = new File(filePath);
			boolean useDefaults = false;
			// The lock covers only the existence check and the read. It is released before
			// defaults are written, because setUserPreferences takes the same per-user lock
			// itself.
			lock(userID);
			try
			{
			// A missing file and a zero-length one are both treated as a user with no saved
			// preferences.
			if ( ! prefFile.exists())
			{
				useDefaults = true;
			}
			else if (prefFile.length() == 0)
			{
				useDefaults = true;
			}
			else
			{
				FileReader reader = new FileReader(prefFile);
				try
				{
					Unmarshaller unmarshaller = new Unmarshaller(UserPreferences.class);
					unmarshaller.setMapping(_mapping);
					// String[] values carry xsi:type "[Ljava.lang.String;", which ClassLoader.loadClass rejects
					unmarshaller.setClassLoader(new ClassLoader(PreferencesManagerImpl.class.getClassLoader()) {
						protected Class loadClass(String n, boolean r) throws ClassNotFoundException {
							// Array class names go through Class.forName against the parent
							// loader; every other name falls back to normal delegation.
							return n.startsWith("[") ? Class.forName(n, false, getParent()) : super.loadClass(n, r); } });
 
					prefs = (UserPreferences)unmarshaller.unmarshal(reader);
				}
				finally
				{
					reader.close();
				}
			}
			}
			finally
			{
				unlock(userID);
			}
			// The defaults are written to the user's file, and then the shared default object
			// itself is returned, not a copy read back from disk.
			if (useDefaults)
			{
				createDefaultPreferences(userID);
				prefs = DefaultUserPreferences;
			}
		}
		catch(MappingException mpe)
		{
			// Each Castor failure maps to its own message key; I/O errors and any other exception
			// fall to the final catch with the load-preference key.
			throw GenomicsException.handleException("errorEncountered.mappingError.txt", 
				mpe, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(MarshalException mse)
		{
			throw GenomicsException.handleException("errorEncountered.marshalError.txt", 
				mse, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(ValidationException ve)
		{
			throw GenomicsException.handleException("errorEncountered.validateError.txt", 
				ve, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(Exception e)
		{
			throw GenomicsException.handleException("errorEncountered.loadPreference.txt", 
				e, true, className, executingMethodName, Level.INFO, _logger); 
		}

		// Reached only when unmarshalling produced null, since the defaults branch always assigns
		// the object built by createDefaultPreferences.
		if ( prefs == null)
			throw new GenomicsException("errorLoadingUserPreference.txt", "errorEncountered.loadPreference.txt"); 

		return prefs;
	}

	// Get a preference group
	public PreferenceGroup getPreferenceGroup(String userID, String prefGroupName)
		throws GenomicsException, IOException
	{
		UserPreferences userPrefs = getUserPreferences(userID);
		// Every call rereads and unmarshals the user's whole file before the group is looked up by
		// name.
		PreferenceGroup group = userPrefs.getPreferenceGroup(prefGroupName);
		
		return group;
	}

	// Get a specific preference
	public Preference getPreference(String userID, String prefGroupName, String prefName)
		throws GenomicsException, IOException
	{
		UserPreferences userPrefs = getUserPreferences(userID);
		// Like getPreferenceGroup, this reloads the full file each time and then selects the named
		// preference inside the named group.
		Preference pref = userPrefs.getPreference(prefGroupName, prefName);

		return pref;
	}

	// Set the user preferences.
	public void setUserPreferences(String userID, UserPreferences userPrefs)
		throws IOException, GenomicsException
	{
		// Same user ID check as getUserPreferences, done before the lock is taken.
		if ( "".equals(userID) || ! isUserDirInRoot(userID)) 
			throw new GenomicsException("invalidUserID.txt", "errorEncountered.settingPreferenceInvalidUID.txt"); 

		String executingMethodName = "setUserPreferences";
		try
		{
			// The lock is taken inside the try, so the finally always releases it, including when
			// opening the writer or marshalling fails.
			lock(userID);

			// Opening the FileWriter empties any existing file at once; a file left at zero length
			// is later read as missing and replaced with defaults.
			FileWriter writer = 
				new FileWriter(getPreferencesFilePath(userID));
			try
			{
			Marshaller marshaller = new Marshaller(writer);
			marshaller.setMapping(_mapping);
			marshaller.marshal(userPrefs);

			writer.flush();
			}
			finally
			{
			writer.close();
			}
		}
		catch( FileNotFoundException fnfe)
		{
			// FileNotFoundException is caught ahead of the generic handler so it gets its own
			// message key.
			throw GenomicsException.handleException("errorEncountered.fileNotfound.txt", 
				fnfe, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(MappingException mpe)
		{
			throw GenomicsException.handleException("errorEncountered.mappingError.txt", 
				mpe, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(MarshalException mse)
		{
			throw GenomicsException.handleException("errorEncountered.marshalError.txt", 
				mse, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(ValidationException ve)
		{
			throw GenomicsException.handleException("errorEncountered.validateError.txt", 
				ve, true, className, executingMethodName, Level.INFO, _logger); 
		}
		catch(Exception e)
		{
			throw GenomicsException.handleException("errorEncountered.settingPreferences.txt", 
				e, true, className, executingMethodName, Level.INFO, _logger); 
		}
		finally
		{
			unlock(userID);
		}
	}

	// Create the default preferences.
	private void createDefaultPreferences(String userID)
		throws IOException, GenomicsException
	{
		// Builds the defaults on first use. setUserPreferences then repeats the user ID check,
		// takes the user's lock and writes them to that user's file.
		if ( DefaultUserPreferences == null)
			setDefaultPreferences();

		setUserPreferences(userID, DefaultUserPreferences);
		return;
	}

	// Check that the directory for this user lies within the preferences root directory.
	private boolean isUserDirInRoot(String userID)
		throws IOException
	{
		// Both paths are made canonical, so ".." segments and symbolic links are resolved before
		// comparing.
		String rootPath = new File(_preferencesRootDirName).getCanonicalPath();
		// The trailing separator stops a sibling such as "/data/UserSettingsX" from matching the
		// root "/data/UserSettings".
		if ( ! rootPath.endsWith(File.separator))
			rootPath = rootPath + File.separator;
		String userDirPath = new File(_preferencesRootDirName + userID).getCanonicalPath();
		// A user ID of "../other" resolves to "/data/other" and fails startsWith. The length test
		// rejects an ID that resolves to the root itself: with root "/", the ID "." gives "/",
		// which passes startsWith but not the length test.
		return userDirPath.startsWith(rootPath) && userDirPath.length() > rootPath.length();
	}

	// Get the path for the preferences file for this user.

	private String getPreferencesFilePath(String userID)
	{
		// The same four arguments feed two patterns: {0}{1} gives the user directory and
		// {0}{1}{2}{3} the file. With root "/data/UserSettings/", user "u1" and separator "/",
		// these give "/data/UserSettings/u1" and "/data/UserSettings/u1/ClientPreferences".
		Object[] args = { _preferencesRootDirName, userID, 
						GenomicsConsts.FILE_SEPARATOR, "ClientPreferences"};

		String prefUserDirName = MessageFormat.format("{0}{1}", args);

		// create the user directory if it has not been created.
		File userDir = new File(prefUserDirName);
		// Creating the directory here lets the FileWriter in setUserPreferences open the file for
		// a user who has never saved.
		if ( ! userDir.exists())
			userDir.mkdirs();

		String prefFilePath = MessageFormat.format("{0}{1}{2}{3}", args);
	
		return prefFilePath;
	} 

	// Read the xml mapping files.
	private Mapping getMapping()
		throws IOException, MappingException
	{
		_logger.fine("In GetMapping method");

		Mapping mapping = new Mapping();
		
		// Arguments 0 and 1 name the process mapping resource and arguments 2 and 3 the
		// preferences one. Both are loaded from the classpath into one Mapping, the process
		// mapping first.
		Object[] args = { "com/ralnoro/genomics/analysis/", "ProcessMapping.xml",
						  "com/ralnoro/genomics/preferences/", "PreferencesMapping.xml" };
		
		String processResourceName = MessageFormat.format("{0}{1}", args);
		
		_logger.info("Loading Mapping File" + processResourceName);
		mapping.loadMapping(getClass().getClassLoader().getResource(processResourceName));
		
		String preferencesResourceName = MessageFormat.format("{2}{3}", args);
		
		_logger.info("Loading Mapping File" + preferencesResourceName);
		mapping.loadMapping(getClass().getClassLoader().getResource(preferencesResourceName));
		

		return mapping;
	}
}
