package com.ralnoro.genomics;

import com.ralnoro.genomics.analysis.MacroLoader;
import com.ralnoro.genomics.analysis.ProcessImpl;
import com.ralnoro.genomics.analysis.ProcessManagerImpl;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerImpl;
import com.ralnoro.genomics.annotation.AnnotationManager;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.preferences.PreferencesManagerImpl;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactory;
import com.ralnoro.genomics.warehouse.UploadHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Logger;

import org.exolab.castor.mapping.MappingException;

public class GenomicsServer extends UnicastRemoteObject implements GenomicsServerInterface,
		GenomicsConsts {

	/******************************************************************
	 * Default Properties
	 ******************************************************************/
	private static final Properties defaultProperties;

	/******************************************************************
	 * Logger
	 ******************************************************************/
	private static Logger _logger = null;

	private Properties _properties;

	private String[] _asciiConvertExtensions = new String[0];
	private boolean _convertServerToServerCopies = false;
	private ProcessManagerInterface _procMgr = null;
	private PreferencesManagerInterface _prefMgr = null;
	private boolean _isServerReady = false;

	private static GenomicsServerInterface _instance = null;

	static {
		/******************************************************************
		 * Initialize Default Properties values:
		 ******************************************************************/

		defaultProperties = new Properties();
		defaultProperties.setProperty("serverLogLocation", "../logs");

	}

	public static GenomicsServerInterface getInstance(String[] args)
			throws RemoteException, GenomicsException, Exception {
		if (_instance == null) {
			createInstance(args);
		}
		return _instance;
	}

	private static synchronized void createInstance(String[] args)
			throws RemoteException, GenomicsException, Exception {
		if (_instance == null) {
			_instance = new GenomicsServer(args);
		}
	}

	private GenomicsServer(String[] args) throws RemoteException,
			GenomicsException, Exception {
		init(args);
	}

	private void init(String[] args) throws GenomicsException,
			RemoteException, Exception {
		String propertyFileName = "";
		if (args.length > 0) {
			propertyFileName = args[0];
		}
		if (propertyFileName.equals("")) {
			propertyFileName = "Server.config";
		}
		File propertiesFile = new File(".", propertyFileName);
		_properties = new Properties(getDefaultProperties());
		try {
			if (propertiesFile.exists()) {
				try (FileInputStream propertiesIn = new FileInputStream(propertiesFile)) {
					_properties.load(propertiesIn);
				}
			} else {
				// file did not exist so let's create one
				FileWriter fiwPreferences = new FileWriter(propertiesFile);
				fiwPreferences.close();
			}

			// CONSTRUCT AND INITIALIZE THE LOGS FOR THIS SESSION
			String logFileLocation = _properties
					.getProperty("serverLogLocation");
			_logger = GenomicsLogger.getGenomicsLogger(logFileLocation);

			// Put the UserName and Password if it is not added.
			String userName = _properties.getProperty("UserName");
			String passWord = _properties.getProperty("Password");
			if (userName == null || passWord == null) {
				BufferedWriter writer = new BufferedWriter(new FileWriter(
						propertiesFile, true)); // true is for adding properties
				// to existing config file
				String line = "";
				writer.newLine();

				if (userName == null) {
					_properties.put("UserName", "genomics");
					line = "UserName" + "=" + "genomics"; // added UserName
					// and Password to the
					// Server.config file
					writer.write(line);
					writer.newLine();
				}

				if (passWord == null) {
					_properties.put("Password", "genomics1");
					line = "Password" + "=" + "genomics1";
					writer.write(line);
					writer.newLine();
				}

				writer.close();
			}

			// Get the server password and encrypt it
			PBEProperties properties = null;
			try {
				properties = new PBEProperties(propertyFileName, "Password");
				_properties.setProperty("Password",
						properties.getProperty("Password"));
			} catch (IOException e) {
				_logger.severe("Error encrypting server password !!!");
			}

			// Add the default system settings that we want to the configuration
			// property list.
			initGenomicsServerProperties();
		} catch (Exception ex) {
			// Log an exception encountered while reading properties
			if (_logger != null) {
				_logger.warning(RB
						.getStringResource("initializeFailureReadingConfig.txt"));
			}
			throw new GenomicsException(ex.getMessage(),
					"initializeFailureReadingConfig.txt");
		}

		// get the Name of the RMI Server
		String rmiServer = _properties.getProperty("rmiServerName");
		if (rmiServer == null) {
			// kick the error back to the client apps
			String message = "Required _properties - RMIServerName not specified";

			// Log a warning message
			_logger.warning(message);

			// Throw the GenomicsException
			throw new GenomicsException(message,
					"initializeFailureInvalidProperties.txt");
		}

		String ASCIIConvertList = _properties
				.getProperty("ASCIIConvertEOLList");
		if (ASCIIConvertList != null) {
			_asciiConvertExtensions = ASCIIConvertList.split(",");
		}

		String serverCopyProperty = _properties
				.getProperty("ServerToServerConvertEOL");
		if ((serverCopyProperty != null) && (serverCopyProperty.equals("true"))) {
			_convertServerToServerCopies = true;
		}

		UploadHelper.initializeFileConversionProperties(this);

		// Install the RMI security manager
		System.setSecurityManager(new RMISecurityManager());

		// Initialize the RMI Registry Sevice Name Space for Rmi Services
		// {0} - rmiServer name
		// {1} - separator
		Object[] prefixArgs = { rmiServer, "/" };
		String registryObjPrefix = MessageFormat.format("{0}{1}", prefixArgs);

		// Initialize the GenomicsServer to the RMI Registry
		Object[] serverNameArgs = { registryObjPrefix, "GenomicsServer" };
		String serverName = MessageFormat.format("{0}{1}", serverNameArgs);
		_logger.fine("Registering GenomicsServer");
		Naming.rebind(serverName, this);

		// Initialize The Gdw Application Factory
		GDWAppFactory appFactory = new GDWAppFactory(_properties, this);

		// Generate the RMI Registry Name of the GDWAppFactory Object
		// {0} - RMI Registry Host Name
		// {1} - Separator
		// {2} - Gdw Application Factory Name
		Object[] registryNameArgs = { rmiServer, "/", "GDWAppFactory" };
		String registryName = MessageFormat
				.format("{0}{1}{2}", registryNameArgs);
		_logger.fine("Registering GDWAppFactory");
		Naming.rebind(registryName, appFactory);

		/* Register ProcessSettingsManagerImpl */
		ProcessSettingsManagerImpl procSetMgrImpl = new ProcessSettingsManagerImpl(
				_properties);

		Object[] apSetMgrArgs = { registryObjPrefix,
				"ProcessSettingsManagerImpl" };
		String apSetMgrName = MessageFormat.format("{0}{1}", apSetMgrArgs);
		_logger.fine("Registering ProcessSettingsManagerImpl");
		Naming.rebind(apSetMgrName.toString(), procSetMgrImpl);

		/* Register AnnotationManager */
		AnnotationManager annoMgr = new AnnotationManager(this);

		Object[] annoMgrArgs = { registryObjPrefix, "AnnotationManager" };
		String annoMgrName = MessageFormat.format("{0}{1}", annoMgrArgs);
		_logger.fine("Registering AnnotationManager");
		Naming.rebind(annoMgrName, annoMgr);

		// Initialize ProcessImpl.
		ProcessImpl.initialize(_properties);

		// Register ProcessManagerImpl
		_procMgr = ProcessManagerImpl.instance(this);

		Object[] procMgrArgs = { registryObjPrefix, "ProcessManager" };
		String procMgrName = MessageFormat.format("{0}{1}", procMgrArgs);
		_logger.fine("Registering ProcessManager");
		Naming.rebind(procMgrName, _procMgr);

		// load AP SAS macros and place them into Macro Library
		String macroDestDir = "";
		try {
			String processSourceDir = _properties.getProperty("ProcessSource");
			macroDestDir = _properties.getProperty("MacroLib");
			if (processSourceDir != null) {
				File processSourceFile = new File(processSourceDir);
				if (processSourceFile.exists()) {
					MacroLoader loader = new MacroLoader(processSourceDir,
							macroDestDir);
					loader.loadMacros();
				} else {
					_logger.info(RB.getStringResource("ProcessSourceMissing.txt"));
				}
			}
		} catch (Exception ex) {
			_logger.warning(RB
					.getStringResource("loadMacrosFailure.txt")
					+ ex.toString());

			// Throw New Gdw Exception
			throw new GenomicsException(ex.getMessage(),
					RB.getStringResource("loadMacrosFailure.txt"));
		}

		// Register the preferences manager
		initPreferencesManager();

		// Copy the annotation input processor .sas file to macro library
		copyAnnotationInputProcessingCode(macroDestDir);

		_isServerReady = true;
	}

	public Properties getDefaultProperties() {
		return defaultProperties;
	}

	public ProcessManagerInterface getProcessManager() throws RemoteException {
		return _procMgr;
	}

	private void initGenomicsServerProperties() {
		String fileSeparator = getServerFileSep();

		// Relative roots are relative to the server's folder; made absolute so that the
		// workspaces the clients open find the same files.
		_properties.put("serverRoot", new File(getProperty("serverRoot")).getAbsoluteFile().toPath().normalize().toString());
		_properties.put("RDMDATA", new File(getProperty("RDMDATA")).getAbsoluteFile().toPath().normalize().toString());

		// Set up for macro library and data directory
		String rdmDataLoc = getProperty("RDMDATA"); // the root of all data, top
		// level directory
		// Make sure we have a trailing File Separator
		if (!rdmDataLoc.endsWith(fileSeparator)) {
			Object[] formatArgs = { rdmDataLoc, fileSeparator };
			rdmDataLoc = MessageFormat.format("{0}{1}", formatArgs);
			_properties.put("RDMDATA", rdmDataLoc);
		}

		// Set up the subdirectories

		putDirProperty("MacroLib", rdmDataLoc);
		putDirProperty("ProcessLibrary", rdmDataLoc);
		// ******** Adding a new path ProcessSource Directory for SAS entry
		// points for the Analysis Plugins **********
		putDirProperty("ProcessSource", rdmDataLoc);

		// ******** Add a special directory for Stringency data
		// repositories
		putDirProperty("PMRLIB", rdmDataLoc);

		// ******** Add a special directory to stage Stringency files to
		// for import
		putDirProperty("PMRSTAGE", rdmDataLoc);
	}

	private void putDirProperty(String name, String rootDir) {

		// form the directory string
		// {0} - the root directory
		// {1} - the subdirectory's name
		// {2} - the File Separator
		String fileSeparator = getServerFileSep();
		Object[] formatArgs = { rootDir, name, fileSeparator };
		String value = MessageFormat.format("{0}{1}{2}", formatArgs);
		File valueDir = new File(value);
		if (!valueDir.exists()) { // create the directory
			valueDir.mkdirs();
			_logger.info("Created directory with path = " + value);
		} // the directory exists, see if it is a file
		else if (!valueDir.isDirectory()) { // warn to the log that the directory
			// cannot be created since a file
			// exists with its name
			_logger.warning("Unable to create directory, a file of the same name exists"
					+ value);
		}
		_properties.put(name, value);
		_logger.info("Added property : " + name + " with value = " + value);
	}

	public boolean doesSASDataSetExist(String absoluteFilePath) {
		// Check for the data set file with either case of the extension
		String sasFileLowerExtension = absoluteFilePath.concat(".sas7bdat"); // lower case
		String sasFileUpperExtension = absoluteFilePath.concat(".SAS7BDAT"); // upper case

		File fileupper = new File(sasFileUpperExtension);
		File filelower = new File(sasFileLowerExtension);

		if (fileupper.exists() || filelower.exists()) {
			return true;
		}
		return false;
	}

	public String getServerFileSep() {
		return FILE_SEPARATOR;
	}

	public File[] getServerFileList(String dirPath) {
		File dir = new File(dirPath);

		// Creation of anonymous fileFilter to filter directories so that only
		// files are listed
		FileFilter theFilesOnlyFilter = new FileFilter() {
			public boolean accept(File theFile) {
				if (theFile.isDirectory())
					return false;
				else
					return true;
			}
		};

		return dir.listFiles(theFilesOnlyFilter);
	}

	// It filters a given directory path for only the files
	// with the specified extension and returns a list of files
	// in the specified path with the specified extension
	public File[] getServerFileFilteredList(String dirPath, String extension) {
		File dir = new File(dirPath);
		return dir.listFiles(new TheFilesExtFilter(extension));
	}

	// An inner class to derive a custom filter class TheFilesExtFilter to
	// filter files with a specified extension
	private class TheFilesExtFilter implements FileFilter {
		// members of this filter class, just the extension member added
		private String _extension = "";

		// constructor, explicit in initializing the extension string
		TheFilesExtFilter(String extension) {
			_extension = extension;
		}

		// overridden function from our interface FileFilter implementation
		public boolean accept(File f) {
			String filename = f.getName();
			String strExt = "";
			int i = filename.lastIndexOf('.');
			if (i > 0 && i < filename.length() - 1) {
				strExt = filename.substring(i + 1).toLowerCase();
				if (strExt.equals(_extension)) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean fileExistsOnServer(String absoluteFilePath) {
		boolean fileExists = false;
		_logger.info("fileExistsOnServer called with absoluteFilePath="
				+ absoluteFilePath);
		File file = new File(absoluteFilePath);
		if (file.exists()) {
			fileExists = true;
		} else {
			fileExists = false;
		}
		_logger.info("fileExistsOnServer=" + fileExists);
		return fileExists;
	}

	public long getServerFileSize(String absoluteFilePath) {
		long filesize = -1;
		_logger.info("getServerFileSize called with absoluteFilePath="
				+ absoluteFilePath);

		File file = new File(absoluteFilePath);
		if (file.exists()) {
			filesize = file.length();
		}

		_logger.info("getServerFileSize returned " + "filesize=" + filesize);
		return filesize;
	}

	public void deleteFileOnServer(String absolutePath) {
		// directories are deleted along with their contents
		File serverFile = new File(absolutePath);
		if (serverFile.isDirectory()) {
			FileHandler.deleteDir(serverFile);
		} else {
			serverFile.delete();
		}
	}

	public void fileWrite(String absoluteFilePath, byte[] buffer, boolean append)
			throws IOException {
		FileHandler.writeFile(absoluteFilePath, buffer, append);
	}

	public byte[] fileRead(String absoluteFilePath, long offset, int length)
			throws IOException {
		return FileHandler.readFile(absoluteFilePath, offset, length);
	}

	public String getProperty(String propertyName) {
		String rval = "";
		if (_properties != null) {
			rval = _properties.getProperty(propertyName);
			if (rval == null) {
				throw new IllegalArgumentException();
			}
		}
		return rval;
	}

	public PreferencesManagerInterface getPreferenceManager() {
		return _prefMgr;
	}

	public String[] getAsciiConvertExtensions() throws RemoteException {
		return _asciiConvertExtensions;
	}

	public boolean getConvertServerToServerCopies() throws RemoteException {
		return _convertServerToServerCopies;
	}

	public boolean isKillProcessSupported() throws RemoteException  
	{
		boolean isKillable = false;
		String killString = getKillString();		
		if(!"".equals(killString)){
			isKillable = true;
		}
		return isKillable;
	}

	private String getKillString() {
		String killString = "";
		String fileSeparator = getServerFileSep();
		if (fileSeparator.equals("/")) {
			// if we are on unix
			killString = "kill -9 ";
		} else {
			String OSName = System.getProperty("os.name");
			if (OSName.equals("Windows XP")) {
				// if we are on windows
				killString = "taskkill.exe /F /PID ";
			}
		}
		return killString;
	}

	public boolean killProcess(String processFilePath) throws IOException {
		BufferedReader processIDFileReader;
		boolean continueToKill = isKillProcessSupported();
		String killString = getKillString();		

		if (continueToKill) {
			String processID = "";
			processIDFileReader = new BufferedReader(new FileReader(
					processFilePath));
			String firstLine = processIDFileReader.readLine();
			// an empty process ID file yields no process ID
			processID = (firstLine == null) ? "" : firstLine.trim();
			processIDFileReader.close();

			if ((!killString.equals("")) && (!processID.equals(""))) {
				// add the PID to the end of the command
				killString = killString.concat(processID);
				if (!killString.equals(processID)) {
					Runtime.getRuntime().exec(killString);
				} // else our OS is not supported
			}
		}
		return continueToKill;
	}

	public boolean isServerReady() throws RemoteException {
		return _isServerReady;
	}

	public Properties getWorkspaceProperties() throws RemoteException {
		Properties wsProperties = new Properties();
		wsProperties.setProperty("protocol", _properties.getProperty(
				"Protocol"));
		wsProperties.setProperty("host", _properties.getProperty("Host"));
		wsProperties.setProperty("port", _properties.getProperty("Port"));
		wsProperties
				.setProperty("userName", _properties.getProperty("UserName"));
		wsProperties.setProperty("password", _properties.getProperty("Password"));
		return wsProperties;
	}

	public File getServerFile(String filePath) throws IOException {
		File file = new File(filePath);
		return file;
	}

	public RemoteFileInterface getServerFileSystemHelper()
			throws RemoteException {
		return new RemoteFileImpl();
	}

	public void convertToServerEOL(String serverAbsFilePath) throws IOException {
		FileHandler.convertEOL(serverAbsFilePath, _asciiConvertExtensions);
	}

	public static void main(String[] args) throws Exception {
		try {
			GenomicsServer.getInstance(args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initPreferencesManager() throws IOException, MappingException {
		_prefMgr = new PreferencesManagerImpl(_properties);
	}

	/**
	 * Copy the bundled annotation input processor SAS code into the macro
	 * library
	 */
	private void copyAnnotationInputProcessingCode(String macroLibPath)
			throws IOException {
		InputStream input;
		BufferedOutputStream output;

		int length = 10000;
		byte[] buffer = new byte[length];
		int numBytes = 1;
		Object[] formatArgs = { "com/ralnoro/genomics/annotation/",
				"CreateAnnotationInputProcessor.sas", macroLibPath };

		String resourceName = MessageFormat
				.format("{0}{1}", formatArgs);

		input = this.getClass().getClassLoader().getResourceAsStream(
				resourceName);

		String destFilePath = MessageFormat
				.format("{2}{1}", formatArgs);

		File destFile = new File(destFilePath);

		// The file to be written must be new, so remove an existing file
		if (destFile.exists()) {
			destFile.delete();
		}

		_logger.fine("Copying  Annotation SAS code to " + destFilePath);

		FileOutputStream fos = new FileOutputStream(destFilePath, true);// Append
																		// file

		output = new BufferedOutputStream(fos);

		try {// Copy from input (bundled resource) to output (macro library file)

			while (numBytes > 0) {
				numBytes = input.read(buffer);
				if (numBytes > 0) {
					output.write(buffer, 0, numBytes);
				}
			}
		} finally {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
		}
		output.flush();
	}

}
