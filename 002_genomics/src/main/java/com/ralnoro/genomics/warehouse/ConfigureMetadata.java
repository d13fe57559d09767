/*
 * Sets up server metadata through a GDW application session. The array-taking constructor reads a
 * properties file and looks up the application factory over RMI unless a session is supplied. It
 * then rebuilds the PMR, writes access records, registers object types, migrates user settings,
 * registers processes and marks sample data files read-only, in that order, recording any failure
 * in _configFailed. The three-argument constructor runs only process registration, with the
 * caller's session and logger. main runs the full sequence and turns _configFailed into the
 * process exit status.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.analysis.MigrateSettings;
import com.ralnoro.genomics.analysis.ProcessLoader;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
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
 * Configures the metadata for the application: rebuilds the PMR, sets security records,
 * registers object types and processes, and makes the sample data read-only.
 */
public class ConfigureMetadata implements WarehouseConsts {

    /**
     * Loaded from the config file; only rmiServerName and serverLogLocation are read from it here.
     */
    private Properties _properties;

    /**
     * Static, so all instances share it and the last constructor run sets it; the private steps
     * and the finally block all log through it.
     */
    private static Logger _logger = null;
    /**
     * The main constructor appends a trailing slash so lookups can add a bound name directly, e.g.
     * "host" becomes "host/GDWAppFactory". The three-argument constructor stores its argument
     * unchanged, so those callers must include the slash themselves.
     */
    private String _rmiServer = "";

    public static final String OBJECTCODE_APFOLDER = "APFOLDER";

    public static final String APLIB_DIR_NAME = "APlib";
    public static final String GDWDATA_DIR_NAME = "GDWDATA";

    private GDWApplicationInterface _gdwApp = null;
    private String _rdmDataLoc = "";
    private String _fileSeparator = "";
    /**
     * Filled by buildPMR with one record ID string per registered warehouse.
     */
    private String[] _registeredWarehouses = null;
    /**
     * Defaults to true; only the main constructor's second argument can turn it off.
     */
    private boolean _rebuildPMR = true;
    /**
     * Set by registerProcesses, either from the repository or from the newly added project; empty
     * until then.
     */
    private String _processLibraryID = "";

    /**
     * True when the caller supplied the session, which tells the finally block not to destroy it.
     */
    private boolean _gdwAppPassedIn = false;
    /**
     * Only the main constructor's catch block sets this, and main reads it to choose exit status
     * 1.
     */
    private boolean _configFailed = false;

    /**
     * This is the main constructor for configuring metadata
     * @param args0 string array of parameters. first is the name of the server config file to use, second whether to rebuild the PMR
     * @param gdw GDWApplicationInterface (can be null, if you don't have one) to use for the session
     */
    public ConfigureMetadata(String args0[], GDWApplicationInterface gdw)
    {
        // Declared outside the try so the finally block can reach it; it stays null when a session
        // is passed in, which also blocks the destroy call.
        GDWAppFactoryInterface gdwAppFactory = null;
        try {

            String propertyConfigFile = "";
            if(args0.length > 0) {
                propertyConfigFile = args0[0];
                if(args0.length > 1) {
                    // Any text other than "true" in any case yields false, so "FALSE" or "no" both
                    // skip buildPMR. A lone first argument leaves the default of true.
                    _rebuildPMR = new Boolean(args0[1].toLowerCase()).booleanValue();
                }
            }

            // location of properties file
            if (propertyConfigFile.equals(""))
            {
                propertyConfigFile = "Server.config";
            }

            // The file is resolved against the working directory, so running from another
            // directory reads a different file.
            File infile = new File(".", propertyConfigFile);
            _properties = new Properties();

            if (infile.exists())	{
                FileInputStream in = new FileInputStream(infile);
                try {
                    _properties.load(in);
                } finally {
                    in.close();
                }
            } else {
                // A missing file is created empty, so the properties stay empty. The rmiServerName
                // check below then throws, and the run is marked failed.
                FileWriter fw = new FileWriter(infile);
                fw.close();
            }

           // The logger is created only after loading, so its location can come from the file.
           // Failures before this point skip the catch block's logging but still print the stack
           // trace.
           _logger = GenomicsLogger.getLogger("com.ralnoro.genomics.warehouse.ConfigureMetadata", "ConfigureSDS.log", _properties.getProperty("serverLogLocation"));

            _logger.info("Initializing server.");

            _rmiServer = _properties.getProperty("rmiServerName");
            if (_rmiServer == null) {
                throw new Exception("Required _properties - RMIServerName not specified");
            }
            _rmiServer = _rmiServer + "/";

            // Without a supplied session, one is created through the factory bound under the RMI
            // server name, asking it to wait for the server, and it acts as user ADMIN.
            if(gdw == null) {
               // connect to GDWAppFactory
               gdwAppFactory = (GDWAppFactoryInterface) Naming.lookup(_rmiServer + "GDWAppFactory");

               _gdwApp = gdwAppFactory.createApplication(true);

               if (_gdwApp == null) {
                  _logger.info("gdwApplication is NULL. Exiting..");
                  // Exits the JVM at once, so neither the remaining steps nor the finally block's
                  // cleanup run.
                  System.exit(1);
               }

               _gdwApp.setUserID("ADMIN");
            } else {
                _gdwApp = gdw;
                _gdwAppPassedIn = true;
            }

            // Later paths are built by plain concatenation onto these values, so the data location
            // is expected to end with the server's separator.
            _rdmDataLoc = _gdwApp.getRDMData();
            _fileSeparator = _gdwApp.getServerFileSep();
            String serverRoot = _gdwApp.getServerRoot();

            if (_rebuildPMR)
            {
                buildPMR();
            }

            setSecurity();

            // The PROCESSLIBRARY type must exist before registerProcesses adds a project whose
            // ITEMTYPE is PROCESSLIBRARY.
            _gdwApp.PMR_JAddObjectType("PROCESSLIBRARY", "Process Library", "DATAMGMT", "DATAMGMT", "PROJ");
            _gdwApp.PMR_JAddObjectType("ANALYTICALPROCESS", "Analytical Process", "DATAANAL", "DATAANAL", "PROCESS");
            _gdwApp.PMR_JAddObjectType("INPUTENGINE", "Input Engine", "DATAIMP", "DATAIMP", "PROCESS");

            // make sure the APFOLDER object type is not in the repository
            _gdwApp.PMR_DeleteObjectType("APFOLDER");


            MigrateSettings.migrateSettings(serverRoot + "UserSettings" + _fileSeparator, _rdmDataLoc);
            registerProcesses();
            setSampleDataReadOnly();

        _logger.info("ConfigureMetadata completed successfully.");


        } catch (Exception e) {
            // An exception in any step aborts all the steps after it. The logger is still null if
            // the failure came before it was created.
            if (_logger != null) {
                _logger.warning("Exception in ConfigureMetadata");
                _logger.logp(Level.INFO, "com.ralnoro.genomics.warehouse.ConfigureMetadata", "ConfigureMetadata()", "ERROR", e);
            }
            e.printStackTrace();
            _configFailed = true;
        } finally {
            // Only a session this constructor obtained from the factory is destroyed. A failure to
            // destroy is logged but does not mark the run as failed.
            if(!_gdwAppPassedIn && gdwAppFactory != null && _gdwApp != null) {
                try {
                    gdwAppFactory.destroyApplication(_gdwApp);
                } catch(Exception e) {
                    _logger.warning("Unable to destroy sas session when ending configureMetadata");
                }
            }
        }

    }

    /**
     * Runs only process registration, reusing the caller's session and logger. It reads no config
     * file, skips the PMR rebuild, security and read-only steps, and never destroys the session.
     * Failures are logged and printed but not recorded in _configFailed.
     */
    public ConfigureMetadata(GDWApplicationInterface gdwApplication, String rmiServerName, Logger logger)
    {
        try {
            _logger = logger;
            _logger.info("Initializing server.");
            _gdwApp = gdwApplication;
            _rmiServer = rmiServerName;
            _rdmDataLoc = _gdwApp.getRDMData();
            _fileSeparator = _gdwApp.getServerFileSep();

            registerProcesses();
        } catch (Exception e) {
            if (_logger != null) {
                _logger.warning("Exception in ConfigureMetadata");
                _logger.logp(Level.INFO, "com.ralnoro.genomics.warehouse.ConfigureMetadata", "ConfigureMetadata()", "ERROR", e);
            }
            e.printStackTrace();
        }
    }




    /**
     * this constructor is a synonym to the one that takes a GDWApplicationInterface object.
     */
    public ConfigureMetadata(String args0[])
    {
        this(args0, null);
    }

    /**
     * Collects each warehouse's record ID from column 0 and rebuilds the PMR for all of them with
     * the ALLCREATE option. The ID text is parsed as a double and printed back, so "12" is passed
     * as "12.0". Text that is not a number throws NumberFormatException and aborts configuration,
     * and an empty list skips the rebuild.
     */
    private void buildPMR() throws Exception
    {
        double recordID = 0;
        String[][] warehouses = _gdwApp.PMR_JGetWarehouseList();
        int numWhses = warehouses.length;
        _registeredWarehouses = new String[numWhses];

        for (int i = 0; i < numWhses; i++)
        {
            recordID = Double.valueOf(warehouses[i][0]).doubleValue();

            _registeredWarehouses[i] = String.valueOf(recordID);
        }
        if (numWhses > 0)
        {
            _logger.info("building the PMR");
            _gdwApp.buildPMR(_registeredWarehouses, "ALLCREATE");
        }

    }

    /**
     * Writes a fixed set of access records for the EVERYONE group; the same records are written on
     * every run.
     */
    private void setSecurity() throws Exception
    {
        // make sure files I/O is set to Execute privledges as public
        _gdwApp.Security_WriteApplAccessRecord(6, "G", "X", "EVERYONE");

        // make sure metadata tree is visible to everyone
        _gdwApp.Security_WriteApplAccessRecord(8, "G", "X", "EVERYONE");

        //everyone has read access to the environment directory.
        _gdwApp.Security_WriteItemAccessRecord(1, "A0000001.WHDWENV.A0000001", "G", "R", "EVERYONE");
        _gdwApp.Security_WriteItemAccessRecord(2, "A0000001.WHDWENV.A0000001", "G", "R", "EVERYONE");

        // everyone has create access to the subject root folder.
        _gdwApp.Security_WriteItemAccessRecord(1, "A0000002.WHSUBJCT.A000000D", "G", "CR", "EVERYONE");
    }

    /**
     * Ensures a process library project exists, then loads process definitions from the data
     * location's ProcessSource folder into metadata. An empty ID from the repository means no
     * library yet, so the project, its security record and a warehouse library pointing at the
     * ProcessLibrary folder are added. Otherwise the existing ID is kept and only the loading
     * runs.
     */
    private void registerProcesses() throws Exception
    {
        _logger.info("registering processes");

        String processLibraryParentID = "A0000001.WHDW.A0000002";

        _processLibraryID = _gdwApp.WAMetaExtract_GetProcessLibraryID();

        if (_processLibraryID.equals(""))
        {
            // Add the Process Library
            String[][] valueArray = new String[6][3];

            valueArray[0][0] = "L_GROUP";
            valueArray[0][1] = "ID";
            valueArray[0][2] = processLibraryParentID;

            valueArray[1][0] = "L_META";
            valueArray[1][1] = "ID";
            valueArray[1][2] = "A0000002.WHSUBJCT";

            valueArray[2][0] = "L_META";
            valueArray[2][1] = "NAME";
            valueArray[2][2] = "Process Library";

            valueArray[3][0] = "L_META";
            valueArray[3][1] = "DESC";
            valueArray[3][2] = "Process Library";

            valueArray[4][0] = "ITEMTYPE";
            valueArray[4][1] = " ";
            valueArray[4][2] = "PROCESSLIBRARY";

            valueArray[5][0] = "L_META";
            valueArray[5][1] = "ICON";
            valueArray[5][2] = "SASHELP.I0404.DATAMGMT.IMAGE";

            _processLibraryID = _gdwApp.WAMetaExtract_JAddProject(1, processLibraryParentID, valueArray, " ", true);

            _logger.info("ProcessLibraryID=" + _processLibraryID);

            // Add Security Record for Process Library
            _gdwApp.Security_WriteItemAccessRecord(1, _processLibraryID, "G", "CR", "EVERYONE");

            // Add Process Library to allow for Scanning of Processes Directory
            String folderPath = MessageFormat.format("{0}{1}", new String[] { _rdmDataLoc, "ProcessLibrary" });

            String processLibrary = _gdwApp.WAMetaExtract_AddWHLibrary(1, "Process Library", "Process Library", "PLIB", folderPath, " ");

            _logger.info("addLibraryID=" + processLibrary);
        }


        // Naming.lookup throws if nothing is bound under this name, which stops registration
        // before any process is loaded.
        ProcessManagerInterface processManager = (ProcessManagerInterface) Naming.lookup(_rmiServer + "ProcessManager");

        // Unlike the library folder, this location ends with the separator, e.g.
        // "/srv/data/ProcessSource/" on a server using "/".
        String xmlSourceSourceLocation = MessageFormat.format("{0}{1}{2}", new String[] { _rdmDataLoc, "ProcessSource", _fileSeparator });

        // Load the processes in the Process Source location into Metadata
        new ProcessLoader(xmlSourceSourceLocation, _rmiServer).loadProcesses(_gdwApp);

    }

    /**
     * Stays empty unless registerProcesses got as far as reading or creating the library.
     */
    public String getProcessLibraryID()
    {
        return _processLibraryID;
    }

    /**
     * Marks files accepted by the filter built from the listed suffixes as read-only. It covers
     * the common data folder and four sample folders under the Warehouses directory. A folder that
     * does not exist is skipped, and only files directly inside each folder are visited, since
     * listFiles does not descend.
     */
    private void setSampleDataReadOnly() throws Exception
    {

        // Make the sample data files read only
        SimpleFileNameFilter fnf = new SimpleFileNameFilter(new String[]
                         {"sas7bdat", "cel", "xls", "dat", "cdf", "csv"});


        File f;
        File files[];
        String dataLoc;
        // With data location "/srv/data/" and separator "/", this gives
        // "/srv/data/Warehouses/Common/Data".
        String commonDataLoc = _rdmDataLoc + "Warehouses" + _fileSeparator +
                "Common" + _fileSeparator + "Data";
        _logger.info("CommonData=" + commonDataLoc);
        f = new File(commonDataLoc);
        if(f.exists())
        {
            files = f.listFiles(fnf);
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].exists())
                {
                    _logger.fine(files[i].getAbsolutePath() + " being set to read-only");
                    files[i].setReadOnly();
                }
            }
        }
        // get location of warehouse sample data
        dataLoc = _rdmDataLoc + "Warehouses" + _fileSeparator +
                          "Sample" + _fileSeparator + _fileSeparator + "Genetics"
                          + _fileSeparator + "Data";
        f = new File(dataLoc);
        if(f.exists())
        {
            files = f.listFiles(fnf);
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].exists())
                {
                    _logger.fine(files[i].getAbsolutePath() + " being set to read-only");
                    files[i].setReadOnly();
                }
            }
        }
        dataLoc = _rdmDataLoc + "Warehouses" + _fileSeparator +
                              "Sample" + _fileSeparator + _fileSeparator + "Microarray"
                              + _fileSeparator + "AffymetrixData";
        f = new File(dataLoc);
        if(f.exists())
        {
            files = f.listFiles(fnf);
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].exists())
                {
                    _logger.fine(files[i].getAbsolutePath() + " being set to read-only");
                    files[i].setReadOnly();
                }
            }
        }
        dataLoc = _rdmDataLoc + "Warehouses" + _fileSeparator +
                              "Sample" + _fileSeparator + _fileSeparator + "Microarray"
                              + _fileSeparator + "DrosophilaData";
        f = new File(dataLoc);
        if(f.exists())
        {
            files = f.listFiles(fnf);
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].exists())
                {
                    _logger.fine(files[i].getAbsolutePath() + " being set to read-only");
                    files[i].setReadOnly();
                }
            }
        }
        dataLoc = _rdmDataLoc + "Warehouses" + _fileSeparator +
                              "Sample" + _fileSeparator + _fileSeparator + "Proteomics"
                              + _fileSeparator + "Data";
        f = new File(dataLoc);
        if(f.exists())
        {
            files = f.listFiles(fnf);
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].exists())
                {
                    _logger.fine(files[i].getAbsolutePath() + " being set to read-only");
                    files[i].setReadOnly();
                }
            }
        }
    }

    /**
     * Exit status is 1 when the main constructor recorded a failure and 0 otherwise. The
     * constructor handles its own exceptions, so the throws clause only covers the interrupted
     * sleep.
     */
    public static void main(String args0[]) throws Exception
    {
        System.out.println("Beginning ConfigureMetadata.");

        // pause for a few seconds before starting the configuration
        Thread.sleep(5000);

        ConfigureMetadata cm = new ConfigureMetadata(args0);
        // the process files handed to the server stay exported (RemoteFileImpl) and would keep the JVM running
        System.exit(cm._configFailed ? 1 : 0);
    }
}
