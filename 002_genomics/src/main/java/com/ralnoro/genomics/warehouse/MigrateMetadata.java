/*
 * Copies a previous installation's data and metadata into the layout reported by a remote
 * application server, then registers the old user-defined analytic processes again. All the work
 * runs in the constructor. It loads a properties file, looks up an application factory over RMI
 * and opens an application session as "ADMIN". It then derives the old and new data paths, which
 * the two private steps share through fields. copyAndCleanupOldInstall runs first: it copies
 * warehouses, registered uploads and metadata tables, localizes the warehouse registrations, sorts
 * a table through a command processor, rebuilds the repository and removes two library items.
 * registerProcesses then registers process files from the old APlib directory, and a finally block
 * releases the session and any command processor still open.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.MigrateSettings;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.framework.exception.AlreadyExistsException;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.util.SimpleFileNameFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.rmi.Naming;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class to migrate the metadata to a new data model when upgrading to a new server version.
 * 
 */
public class MigrateMetadata implements com.ralnoro.genomics.warehouse.WarehouseConsts
{
  /**
   * Loaded from the properties file in the working directory. It stays empty when that file did
   * not exist, because an empty file is created in that case.
   */
  private Properties _properties;

  /**
   * Static and null until the constructor creates it after loading the properties, which is why
   * the catch and finally blocks check it before logging. Failures before that point only reach
   * the printed stack trace.
   */
  private static Logger _logger = null;
  private String       _rmiServer                                            = ""; // The RMI Server and port
  /**
   * Obtained in copyAndCleanupOldInstall. It is set back to null once the sort statements have run
   * and the processor is destroyed, so the constructor's finally block only destroys it when that
   * path did not complete.
   */
  private CommandProcessorInterface _cmdProc = null;

  public static final String OBJECTCODE_APFOLDER                   = "APFOLDER";
  public static final String APLIB_DIR_NAME                        = "APlib";
  public static final String GDWDATA_DIR_NAME                      = "GDWDATA";
  /**
   * Created from _gdwFact. Every metadata step goes through this session, and the constructor's
   * finally block hands it back to the factory.
   */
  private GDWApplicationInterface _gdwApp  = null;
  private GDWAppFactoryInterface _gdwFact = null;
  /**
   * New data root as reported by the application. The "new" paths are built by appending directory
   * names and _fileSeparator directly to it, so it is used as if it already ends with a separator.
   */
  private String       _rdmDataLoc                                           = "";
  /**
   * Taken from the server rather than from this JVM, and used to build both the old and the new
   * paths.
   */
  private String   _fileSeparator                                            = "";
  /**
   * Holds one entry per row returned by PMR_JGetWarehouseList, each the string form of a parsed
   * double (for example "3" becomes "3.0"). The array is handed to buildPMR once the tables are
   * copied.
   */
  private String[] _registeredWarehouses                                     = null;

  /**
   * Old GDWDATA directory, derived in the constructor as the old data location plus "GDWDATA" plus
   * the separator. It is the source of every table copy.
   */
  private String gdwDataOld = "";
  /**
   * Third command-line argument. The constructor makes it end with the separator before any path
   * is derived from it.
   */
  private String _oldRDMDataLoc = "";
  /**
   * Also handed to ConfigureMetadata in registerProcesses, so both read the same properties file.
   */
  private String _propertyFileName = "";

	/**
	 * <code>MigrateMetadata</code> This constructor does all the work.
	 * The arg[0] == the properties filename if the Server.config filename is not used.
	 * Must also agree with the ConfigureMetadata properties filename.
	 * arg[1] == the full path to the saved old user settings. If it is not empty it will attempt to migrate
	 * to the new structure.
     * arg[2] == the full path to the old rdmdata location
	 * 
	 * @param propertyArgs - command line arguments containing the properties file name, the old user settings
	 *                   location and the location of the old RDMData.
	 */
	public MigrateMetadata(String[] propertyArgs)
	{
    try
		{
      String oldUserSettingsLoc = "";
      String propertyFileName = "";
      // When any arguments are given, all three are read, so the properties file, the old user
      // settings path and the old data location must be passed together. An empty first argument
      // still falls back to "Server.config".
      if (propertyArgs.length > 0)
      {
        _propertyFileName = propertyArgs[0];
        oldUserSettingsLoc  = propertyArgs[1];
        _oldRDMDataLoc = propertyArgs[2];
      }

      if (_propertyFileName.equals(""))
      {
        _propertyFileName = "Server.config";
      }

      // Resolved against the working directory. If the file is absent, an empty one is created,
      // loading is skipped, and rmiServerName is then missing, so the exception below is raised.
      File serverConfigFile = new File(".", _propertyFileName);
      _properties = new Properties();
      if (serverConfigFile.exists())
      {
        FileInputStream configStream = new FileInputStream(serverConfigFile);
        try
        {
          _properties.load(configStream);
        }
        finally
        {
          configStream.close();
        }
      }
      else
      {
        FileWriter fw = new FileWriter (serverConfigFile);
        fw.close();
      }

      // Created only after the properties are loaded, because the log location comes from them.
      _logger = GenomicsLogger.getLogger("com.ralnoro.genomics.warehouse.MigrateMetadata", "MigrateSDS.log", _properties.getProperty("serverLogLocation"));
			_logger.info("Initializing server.");

			//
			// Initialize server.
			//
			_rmiServer                  = _properties.getProperty("rmiServerName");
      // rmiServerName is the one required property. The "/" appended next lets the registry names
      // "GDWAppFactory" and "ProcessManager" be joined on directly to form lookup names.
      if (_rmiServer == null)
        throw new Exception("Required _properties - RMIServerName not specified");

			_rmiServer = _rmiServer + "/";

      _gdwFact                    = (GDWAppFactoryInterface)Naming.lookup(_rmiServer + "GDWAppFactory");
			_gdwApp = _gdwFact.createApplication(true);

      // System.exit does not return, so when no application is created the process ends with
      // status 1 and the finally block's cleanup does not run.
      if (_gdwApp == null) //Would this ever happen?
      {
			  _logger.info("gdwApplication is NULL. Exiting..");
        System.exit(1);
      }

      _gdwApp.setUserID("ADMIN");

		  _rdmDataLoc                 = _gdwApp.getRDMData();
      _fileSeparator              = _gdwApp.getServerFileSep();

      String sasServerRoot        = _gdwApp.getServerRoot();

      //Make sure the old rdm data location is consistent
      if (!_oldRDMDataLoc.endsWith(_fileSeparator))
      {
        _oldRDMDataLoc = _oldRDMDataLoc + _fileSeparator;
      }
      gdwDataOld = _oldRDMDataLoc + GDWDATA_DIR_NAME + _fileSeparator;
      //Where the old user settings should be
      String newUserSettingsLoc = sasServerRoot + "UserSettings" + _fileSeparator;

      // Copying runs first, then settings migration, then process registration. An exception in
      // any step skips the remaining ones and goes to the catch below.
      this.copyAndCleanupOldInstall();

      // Settings are migrated only when a non-empty second argument was given. The target is the
      // server root plus "UserSettings" and a separator, and both data locations are passed so the
      // migration can relate old and new paths.
      if (!"".equals(oldUserSettingsLoc))
      {
        MigrateSettings.migrateSettings(oldUserSettingsLoc, newUserSettingsLoc, _oldRDMDataLoc, _rdmDataLoc);
      }

		  this.registerProcesses();

      _logger.info("MigrateMetadata completed successfully.");
		}
		catch (Exception e)
		{
			if (_logger != null)
			{
				_logger.warning("Exception in MigrateMetadata");
				_logger.logp(Level.INFO, "com.ralnoro.genomics.warehouse.MigrateMetadata", "MigrateMetadata()", "ERROR", e);
			}
      e.printStackTrace();
		}
		finally
		{
      // The two cleanups are guarded separately, so a failure releasing the session still lets the
      // command processor be destroyed. This includes a null _gdwFact when the lookup never
      // succeeded.
      try
      {
        _gdwFact.destroyApplication(_gdwApp);
      }
      catch (Exception eSS) {if (_logger != null) _logger.warning("Unable to destroy sas session when ending MigrateMetadata");}
      if (_cmdProc != null)
      {
        try { _cmdProc.destroy(); } catch (Exception eCP) {if (_logger != null) _logger.warning("Unable to destroy the SAS session used by MigrateMetadata");}
      }
		}
	}

  /**
   * Copy the warehouses, the registered uploaded files and the applaccess,audit,group,itemaccess,objecttypes,
   * passwd,pwhist,query,uid_gid,usergroupview,xamap and user tables.
   *
   * @throws Exception
   */
  private void copyAndCleanupOldInstall() throws Exception
  {
    // The workspace properties of the application session configure the command processor, which
    // is used later for the sort.
    Properties properties = _gdwApp.getWorkspaceProperties();
    _cmdProc = CommandProcessorManagerImpl.getInstance().getCommandProcessor(properties);

    String newGdwDataDir = _rdmDataLoc + GDWDATA_DIR_NAME + _fileSeparator;

    //
    //Add the existing warehouses to the new system.
    //  
    String newWarehouseDir = _rdmDataLoc + "Warehouses" + _fileSeparator;
    // The whole old Warehouses directory is copied before the registry is localized and the
    // warehouses are re-registered further down.
    FileHandler.localCopyDir(_oldRDMDataLoc + "Warehouses" + _fileSeparator, newWarehouseDir, 0, true);
    
    String pmrLib = _oldRDMDataLoc + "PMRLIB" + _fileSeparator;
    String newPmrLibLoc = _rdmDataLoc + "PMRLIB" + _fileSeparator;

    String item = "item.sas7bdat"; 

    String fullItemPath = pmrLib + item;
    String fullNewItemPath = newPmrLibLoc + item;

    File itemFile = new File(fullItemPath);
    byte[] blob = null;
    // This is the copy pattern used for every table below. The whole file is read into memory and
    // written to the new path, and a missing source is skipped without a message. A null from
    // writeFile counts as failure; it is only logged, and migration goes on.
    if (itemFile.exists())
    {
      blob = FileHandler.readFile(fullItemPath);
      
      if (FileHandler.writeFile(fullNewItemPath, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + item + " unsuccessful");
      }
    }
    // the warehouse store keeps the repository's libraries beside its items
    FileHandler.copyFile(pmrLib + WHLIBRARY_TABLE_NAME, newPmrLibLoc + WHLIBRARY_TABLE_NAME, 0, true);

    String target = "wh_environment.sas7bdat";
    String fullAppPath = gdwDataOld + target;
    fullNewItemPath = newGdwDataDir + target;

    File targetFile = new File(fullAppPath);
    blob = null;
    if (targetFile.exists())
    {
      blob = FileHandler.readFile(fullAppPath);

      if (FileHandler.writeFile(fullNewItemPath, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + target + " unsuccessful");
      }
    }

    //Copy the registered files of the old Upload directory into the new Upload directory
    String uploadDirNameNew = _rdmDataLoc + "Upload";
    _logger.info("newUploadDirName=" + uploadDirNameNew);
    String uploadDirNameOld = _oldRDMDataLoc + "Upload";
    File fUploadDirNameOld = new File(uploadDirNameOld);
    _logger.info("oldUploadDir=" + fUploadDirNameOld);
    // The registered list comes from the application's metadata, not from the directory, so
    // uploads that are not registered stay behind in the old location.
    String[] registeredFiles = _gdwApp.WAMetaExtract_GetRegisteredFilelist();
    _logger.info("Number of old files that are registered=" + registeredFiles.length);
    File[] uploadFiles = fUploadDirNameOld.listFiles();
    _logger.info("Number of files in old Upload directory=" + uploadFiles.length);
    String sourcePath = "";
    String newPath = "";
    for (int j = 0; j < uploadFiles.length; j++)
    {
      sourcePath = uploadFiles[j].getAbsolutePath();
      String fileName = uploadFiles[j].getName();
      boolean isRegistered = false;

      for (int i = 0; i < registeredFiles.length; i++)
      {
        // This is a substring test: a file counts as registered when its name appears anywhere in
        // any entry. For example, "a.txt" matches an entry ending in "data.txt".
        if (registeredFiles[i].indexOf(fileName) > -1)
        {
          isRegistered = true;
          break;
        }
      }
      if (isRegistered)
      {
        newPath = uploadDirNameNew + _fileSeparator + fileName;
        _logger.info("copying " + sourcePath + " to " + newPath);

        // A failed copy of one upload is printed, and the loop goes on with the next file.
        try
        {
          FileHandler.copyFile(sourcePath, newPath, 0, true);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    //Add the registered warehouses
    _gdwApp.PMR_LocalizeWarehouseRegistry();

    String sampleLoc = "Warehouses"+ _fileSeparator + "Sample" + _fileSeparator + "_MASTER";

    // The sample warehouse is added only when its _MASTER location is not yet registered. The
    // returned registration ID is expected to be 2.0; any other value only produces a warning, and
    // the access record is still written with the returned ID.
    if(!_gdwApp.PMR_IsDWEnvRegistered(sampleLoc, " "))
    {
      //add Sample Warehouse
      String[] args = new String[3];
      args[0] = sampleLoc;
      args[1] = "Sample Warehouse Environment";
      args[2] = "server=" + "host.gdwshare";
      double warehouseRegID = _gdwApp.PMR_JAddWarehouse(args);
      if (warehouseRegID != 2.0)
      {
        _logger.warning("Sample warehouse added, but not with WarehouseRegID of 2");
      }
      _gdwApp.Security_WriteItemAccessRecord(warehouseRegID, "A0000001.WHDWENV.A0000001", "G", "R", "EVERYONE");
      _logger.info("New WarehouseRegID=" + warehouseRegID);
    }

    //Get Old Warehouses
    String[][] warehouseInfo = _gdwApp.PMR_JGetWarehouseList();

    //Add and copy Old Warehouses
    int numWarehouses = warehouseInfo.length;
    _registeredWarehouses = new String[numWarehouses];
    // The first column of each row is parsed as a number and used as the registration ID, so "5"
    // gives 5.0. A non-numeric value throws NumberFormatException, which ends the migration.
    for (int i = 0; i < numWarehouses; i++)
    {
      String warehouseName = warehouseInfo[i][0];

      // warehouseList[0] - warehouseRegID, [1] - warehouseName, [2] - warehouseLocation, [3] - warehouseIDE
      double newWarehouseRegID = Double.valueOf(warehouseName).doubleValue();
      _registeredWarehouses[i] = String.valueOf(newWarehouseRegID);
      String[] attr = _gdwApp.WAMetaExtract_JGetWarehouseAttributes(newWarehouseRegID);

      // The first warehouse attribute is localized against the new data root.
      _gdwApp.PMR_LocalizeWarehouse(attr[0], _rdmDataLoc);
    }

    //Fix the physical file metadata
    _gdwApp.WAMetaExtract_LocalizePhysicalFiles(_rdmDataLoc);

    //applaccess
    String oldName = "applaccess.sas7bdat";

    String oldFullName = gdwDataOld + oldName;
    String newFullName = newGdwDataDir +oldName;

    File tableFile = new File(oldFullName);
    blob = null;
    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //audit
    oldName = "audit.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    // The "{0}{1}" pattern only concatenates, so this is the same path as oldFullName.
    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //group
    oldName = "group.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //itemaccess
    oldName = "itemaccess.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //objecttypes
    oldName = "objecttypes.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //passwd
    oldName = "passwd.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //pwhist
    oldName = "pwhist.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //query
    oldName = "query.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //uid_gid
    oldName = "uid_gid.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //usergroupview
    oldName = "usergroupview.sas7bvew";

    // This view uses the sas7bvew extension, unlike the data tables around it.
    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //xamap
    oldName = "xamap.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //user
    oldName = "user.sas7bdat";

    oldFullName = gdwDataOld + oldName;
    newFullName = newGdwDataDir + oldName;

    tableFile = new File(MessageFormat.format("{0}{1}", gdwDataOld, oldName));

    if (tableFile.exists())
    {
      blob = FileHandler.readFile(oldFullName);

      if (FileHandler.writeFile(newFullName, blob, false) == null)
      {
        _logger.info("WARNING: Copy from old RDMData location to new RDMData location for table " + oldName + " unsuccessful");
      }
    }

    //Sort the objecttypes table
		try
		{
			// 103 is only the initial capacity; the buffer grows as the statements are appended.
			StringBuffer sb = new StringBuffer(103);

			// Assigns the GDWDATA library to the new directory, then sorts objecttypes by itemType
			// with noduplicates, writing the result over the same table. The table must already
			// have been copied above.
			sb.append("libname " + GDWDATA_DIR_NAME + " '");
			sb.append(newGdwDataDir + "';");
			sb.append("proc sort noduplicates data="+GDWDATA_DIR_NAME+".objecttypes(PW=DATASET_PASSWORD_PLACEHOLDER) out="+GDWDATA_DIR_NAME+".objecttypes(PW=DATASET_PASSWORD_PLACEHOLDER);");
			sb.append("by itemType;");
			sb.append("run;");

			// If the sort fails, the exception is swallowed and the processor is destroyed when
			// MigrateMetadata ends; migration continues either way.
			_cmdProc.executeStatements(sb.toString());
			_logger.info(_cmdProc.getLog(1000));
			_cmdProc.destroy();
      _cmdProc = null;
		}
		catch (Exception e)
		{} //not necessary to do anything here.

    // Receives the IDs collected from the warehouse list. It runs after all the tables are copied
    // and the sort has been attempted.
    _gdwApp.buildPMR(_registeredWarehouses, "ALLCREATE");

    //Delete the old AP directory and MACRO directory
    String fullProjectId = "A0000002.WHSUBJCT.A0000001";
    String dataFolderId = "A0000001.WHDW.A0000002"; //WHDW is the dwFolder and WHDATA is for physical files.
    String warehouseRegID = "";
    // Each of the two items is deleted only if it is registered under warehouse ID 1.0, and the
    // returned result is logged.
    if (_gdwApp.WAMetaExtract_IsObjectRegistered(1.0, fullProjectId))
    {
      String deleted = _gdwApp.WAMetaExtract_DeleteItem(1.0, fullProjectId, dataFolderId, fullProjectId, " ", "", " ", true, false);
      _logger.info("delete AP Library " + deleted);
    }

    fullProjectId = "A0000002.WHSUBJCT.A0000007";
    if (_gdwApp.WAMetaExtract_IsObjectRegistered(1.0, fullProjectId))
    {
      String deleted = _gdwApp.WAMetaExtract_DeleteItem(1.0, fullProjectId, dataFolderId, fullProjectId, " ", "", " ", true, false);
      _logger.info("delete MACRO Library " + deleted);
    }
  }

	  /**
	   * Registers all folders in the APFOLDER of the APLibrary.
	   * @throws Exception
	   */
	private void registerProcesses() throws Exception
	{
		// ConfigureMetadata gets the same properties file name as this run, together with the open
		// session.
		String[] propFileName = {_propertyFileName};

    ConfigureMetadata config = new ConfigureMetadata(propFileName, _gdwApp);
		String processLibraryID = config.getProcessLibraryID();
		// The process library ID must be non-empty and contain "WHSUBJCT"; otherwise a
		// GenomicsException is thrown, which the constructor catches and logs.
		if (!processLibraryID.equals("") && processLibraryID.indexOf("WHSUBJCT") != -1)
		{
      String apLibLoc = _oldRDMDataLoc + APLIB_DIR_NAME + _fileSeparator;
      File apLibDirFile = new File(apLibLoc);

      // The "User Defined" folder is looked up inside that library. Its ID must contain
      // "WHGRPINF", or registration stops with an exception.
      String folderID = _gdwApp.WAMetaExtract_GetProcessFolderID("User Defined", processLibraryID);
      if (!folderID.equals("") && folderID.indexOf("WHGRPINF") != -1)
      {
        // A missing old APlib directory is not an error; nothing is registered in that case.
        if (apLibDirFile.isDirectory() && apLibDirFile.exists())
        {
          File[] procFolders = apLibDirFile.listFiles();
          boolean isDefault = false;
          boolean isPublic = false;
          for (int i = 0; i < procFolders.length; i++)
          {
            if(procFolders[i].isDirectory())
            {
              String procDirName = procFolders[i].getName();
              String procFileName = "";
              // Directories with these ten names are neither registered nor deleted.
              if(	procDirName.equals("DataSummary") || procDirName.equals("DataContents") || procDirName.equals("MixedModelAnalysis") ||
                  procDirName.equals("MixedModelNormalization") || procDirName.equals("ArrayGroupCorrelation") || procDirName.equals("ExperimentalDesign1Way") ||
                  procDirName.equals("DataMerge") || procDirName.equals("DataExport") || procDirName.equals("DataTranspose") || procDirName.equals("ArrayPseudoImage"))
              {
                //Do nothing but do not delete since they are the old apfolder delivered processes and they are invalid and need to be
                //deleted by the user.
              }
              else
              {
                // Each accepted file becomes one createProcess call. The folder's name is used as
                // the process name, "<name> Process" as the description and "Administrator" as the
                // owner; isDefault and isPublic stay false.
                File[] procFiles = procFolders[i].listFiles( new SimpleFileNameFilter( new String[] { "sas" }) );
                _logger.info("Migrating user defined Process Named: " + procDirName);
                int numProcessDirs = 0;
                for(int j=0; j < procFiles.length; j++)
                {
                  if (procFiles[j].exists())
                  {
                    numProcessDirs++;
                    String procFullName = procFiles[j].getPath();
                    String procDescription = procDirName + " Process";
                    String rmiProcess = _rmiServer + "ProcessManager";
                    // The ProcessManager is looked up over RMI again for each file.
                    // AlreadyExistsException only logs its reason, while any other exception
                    // propagates and ends the registration.
                    try
                    {
                      ((ProcessManagerInterface)Naming.lookup(rmiProcess)).createProcess(procDirName, procDescription, "Administrator", folderID, AnalysisConsts.PROCESS_TYPE_AP, procFullName, isDefault, "", isPublic, new RemoteFileImpl(), _gdwApp, false);
                    }
                    catch(AlreadyExistsException aee)
                    {
                      _logger.info(aee.getReason());
                    }
                  }
                } // for j
              } // else if
            } // if isDirectory
            else
            {
              // Plain files at the top level of the old APlib directory are deleted.
              procFolders[i].delete();
            }
          } // for i
        } //isDirectory
      } //folderID has Group Information
      else
      {
        throw new GenomicsException("User Defined Folder not found");
      }
    } //processLibraryID
		else
		{
			throw new GenomicsException("ProcessLibraryID Folder not found");
		}
	}

	/**
	   * main method
	   * @param args
	   */
	public static void main(String[] args) throws Exception
	{
    System.out.println("Beginning MigrateMetadata.");
    //Might need to be pause to attach before it does the migration.
    Thread.sleep(5000);

		// The constructor catches its own exceptions, so control returns here and the exit status
		// is 0 even after a failed migration. Only the case where no application is created exits
		// with 1.
		new MigrateMetadata(args);
		// the process files handed to the server stay exported (RemoteFileImpl) and would keep the JVM running
		System.exit(0);
	}
}
