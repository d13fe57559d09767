/*
 * Serves annotation reports and annotation-database upkeep over RMI. Each instance loads three
 * configuration property sets and probes the index directories. From that probe it records whether
 * each of four organisms' UniGene indexes, and the LocusLink indexes, are present, and it uses
 * that status map to gate report creation. A report request enters through the public
 * createAnnotation, which turns named arguments into file paths and a 33-slot selection array. The
 * private overload validates them, takes read locks, runs a SAS input-processing step, then
 * streams the prepared input through run into a text and an HTML report. The download and rebuild
 * methods hold AnnotationLock update locks while refreshing files, then mark the rebuilt entries
 * as ready.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ProcessExecutor;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.connect.CommandProcessorManagerInterface;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.framework.exception.ProcessExecException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class AnnotationManager extends UnicastRemoteObject 
implements AnnotationManagerInterface, GenomicsConsts, AnnotationConsts{
 
  private static Logger _logger = GenomicsLogger.getGenomicsLogger();  
  /**
   * Resource names, not filesystem paths: loadProperties resolves them through the thread's
   * context class loader, so they are looked up on the classpath.
   */
  private static String annoPropertiesFilename = "./Annotation.config";
  private static String serverPropertiesFilename = "./Server.config";
  private static String dbInfoPropertiesFilename = "./DatabaseInfo.config";
    
  /**
   * Static, so every instance and the static getters share these three objects; a second
   * instance's init loads into the same objects, and keys it reads overwrite existing values while
   * other keys remain.
   */
  private static Properties annoProperties = new Properties();
  private static Properties serverProperties = new Properties();
  private static Properties dbInfoProperties = new Properties();
   
  /**
   * Per-instance guard; the constructor runs init once, so the flag only matters if init were
   * called again, and it stays false when any init step throws.
   */
  private boolean initialized = false;

  private GenomicsServerInterface _genomicsServer = null;

  /**
   * Workspace properties fetched from the genomics server during init; runInputProcessingSASCode
   * passes them to the command processor manager to obtain a SAS workspace.
   */
  private Properties _wsProperties = new Properties();
 
  /**
   * Maps the four organism names and the key "Locuslink" to Boolean readiness;
   * initCreateAnnotStatus fills it from disk, the rebuild methods set entries to true, and
   * canCreateAnnotation reads it. Hashtable synchronizes each single call.
   */
  private Hashtable createAnnoStatus = new Hashtable(5);
   
  /**
   * Constructs a new AnnotationManager.
   * 
   * @exception AnnotationException
   */
  public AnnotationManager(GenomicsServerInterface server ) throws 
    AnnotationException, RemoteException{
    
    // The no-argument UnicastRemoteObject constructor exports this object for remote calls on an
    // anonymous port before any state is set up.
    super();    
    _genomicsServer = server;
    // Must follow the server assignment, because init calls getWorkspaceProperties on
    // _genomicsServer.
    this.init();    
  }
    

  private void init() 
    throws AnnotationException {
    
    // Any failure in loading, proxy setup, disk probing or the workspace fetch is logged and
    // rethrown as one AnnotationException with the init mnemonic, so construction fails as a
    // whole.
    try {
      if(!initialized) {

        // A resource that cannot be found is skipped without error by loadProperties, so a missing
        // config leaves its property set empty rather than failing init.
        loadProperties(annoPropertiesFilename, annoProperties);
        loadProperties(serverPropertiesFilename, serverProperties);
        loadProperties(dbInfoPropertiesFilename, dbInfoProperties);
       
        // Proxy settings go into JVM-wide system properties and so apply to every HTTP URL
        // connection in the process; an empty or absent host leaves them untouched.
        if(serverProperties.getProperty("http.proxyHost") != null &&
           !serverProperties.getProperty("http.proxyHost").equals("")){
          System.getProperties().setProperty("proxySet", "true");
          System.getProperties().setProperty("http.proxyHost", serverProperties.getProperty("http.proxyHost"));
          // The port key must be present whenever the host is set: a null value makes setProperty
          // throw, which the catch below turns into an AnnotationException.
          System.getProperties().setProperty("http.proxyPort", serverProperties.getProperty("http.proxyPort"));
          _logger.fine("proxyHost "+
                       System.getProperties().getProperty("http.proxyHost")); 
        }

        // Probes the filesystem once here; after that the map only changes through the rebuild
        // methods, so index files added or removed by other means are not noticed until a new
        // instance is built.
        initCreateAnnoStatus();
        _wsProperties = _genomicsServer.getWorkspaceProperties();
        // Set last, so it is true only when every step above completed.
        initialized = true;
      }
    } catch (Exception e){
      if (_logger != null) {
        // The message text comes from the resource bundle under the same mnemonic passed to the
        // exception.
        _logger.severe(RB.getStringResource("init.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "init.exp.txt", e);
    }
  }
   
   /**
    * determines if it is okay to create a new annotation report
    * for given orgId.    
    */
  private void initCreateAnnoStatus()
    throws AnnotationException {
      
    // The string keys here are the ones later lookups must match; canCreateAnnotation tries an
    // exact match first and then falls back to a case-insensitive scan.
    createAnnoStatus.put("Homo sapiens", doesUnigeneDBExist("Homo sapiens"));
    createAnnoStatus.put("Mus musculus", doesUnigeneDBExist("Mus musculus"));
    createAnnoStatus.put("Rattus norvegicus", doesUnigeneDBExist("Rattus norvegicus"));
    createAnnoStatus.put("Drosophila melanogaster", doesUnigeneDBExist("Drosophila melanogaster"));
    createAnnoStatus.put("Locuslink", doesLocuslinkDBExist("Locuslink"));
    
    // Each value is non-null because both probe methods return a Boolean on every path or throw,
    // so the cast and toString cannot fail here.
    _logger.fine(((Boolean)createAnnoStatus.get("Homo sapiens")).toString());
    _logger.fine(((Boolean)createAnnoStatus.get("Mus musculus")).toString());
    _logger.fine(((Boolean)createAnnoStatus.get("Rattus norvegicus")).toString());
    _logger.fine(((Boolean)createAnnoStatus.get("Drosophila melanogaster")).toString());
    _logger.fine(((Boolean)createAnnoStatus.get("Locuslink")).toString());

  } 
    
  /**
   * Returns true only when the organism's index directory lists both the accession index and the
   * cluster index file; a missing or unreadable directory makes list() return null and yields
   * false.
   */
  private Boolean doesUnigeneDBExist(String orgID)
    throws AnnotationException {           
        
    String indexDirName = AnnotationUtils.getOrgIndexDirName(orgID);
    String files[] = (new File(indexDirName)).list();
    if (files == null)
      return new Boolean(false);
    boolean accExists = false;
    boolean clusterExists = false;
    boolean exists = false;
        
    for (int i = 0; i < files.length; i++){
      // Each entry is prefixed with the platform separator before comparison, so a name matches
      // only when the constant equals the separator followed by that name.
      String filename = new StringBuffer().append(File.separator).
          append(files[i]).toString();
      if (filename.equals(AnnotationConsts.ACCESSION_INDEX_FILENAME)){
        accExists = true;
      } else if (filename.equals(AnnotationConsts.CLUSTER_INDEX_FILENAME)){
        clusterExists = true;
      }
                    
      // Stops at the first point where both flags are set, whichever file was seen first; if
      // either is never seen the result stays false.
      if (accExists && clusterExists){
        exists = true;
        break;
      }
    }
    
    return new Boolean(exists);
  }
    
    
  /**
   * Same directory probe as doesUnigeneDBExist, but it requires six LocusLink index files, counted
   * rather than tracked by separate flags.
   */
  private Boolean doesLocuslinkDBExist(String orgID)
    throws AnnotationException {
       
    String indexDirName = AnnotationUtils.getOrgIndexDirName(orgID);
    String files[] = 
      (new File(indexDirName)).list();
    if (files == null)
      return new Boolean(false);
    boolean exists = false;
    int nExists = 0;
        
    for (int i = 0; i < files.length; i++){
      // As in the UniGene probe, the separator prefix must match how the index file name constants
      // are written.
      String filename = new StringBuffer().append(File.separator).
          append(files[i]).toString();
      if (filename.equals(AnnotationConsts.LOC2ACC_INDEX_FILENAME))
      { 
          nExists++;
      } else if (filename.equals(AnnotationConsts.LOC2GO_INDEX_FILENAME)) {
        nExists++;
      } else if (filename.equals(AnnotationConsts.LOC2REF_INDEX_FILENAME)) {
        nExists++;
      } else if (filename.equals(AnnotationConsts.LOC2MODELREF_INDEX_FILENAME)) {
        nExists++;
      } else if (filename.equals(AnnotationConsts.LOC2CIT_INDEX_FILENAME)) {
        nExists++;
      } else if (filename.equals(AnnotationConsts.LOC2MIM_INDEX_FILENAME)) {
        nExists++;
      }
      
      // A listing holds no duplicate names and the else-if chain counts each entry at most once,
      // so the count reaches 6 only when six matching files are present.
      if (nExists == 6){
        exists = true;
        break;
      }               
    }      
    return new Boolean(exists);
  }    
    
  /**
   * Loads properties from properties file
   */
  private void loadProperties(String resource, Properties properties) 
    throws AnnotationException {
      
    try {
      // A null URL means the resource was not found; in that case the properties object is left
      // unchanged and no exception is raised.
      URL url = Thread.currentThread().getContextClassLoader().getResource(resource);
      _logger.fine("resource URL: " + url);
      if (url != null) {
        _logger.fine("loading properties from properties file");
        java.io.InputStream in = url.openStream();
        try {
          // Loads into the caller's object, adding keys and overwriting duplicates; the finally
          // closes the stream even if parsing fails.
          properties.load(in);
        } finally {
          in.close();
        }
      }
    } catch (Exception e){
      if (_logger != null) {
        _logger.severe(RB.getStringResource("loadProperties.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "loadProperties.exp.txt", e);
    }
  }
   
   /**
    * Allows access to Annotation properties file and retrieves value
    * associated with given key from property file
    */  
  public static String getAnnoProperty(String keyword){        
    // Static access to the shared set; returns null for an absent key and sees changes made by
    // setGoDbProperties and reBuildUnigeneNoLock, which modify the same object.
    return annoProperties.getProperty(keyword);
  }
   
    
   /**
    * Allows access to Server properties file and retrieves value
    * associated with given key from property file
    */   
  public static String getServerProperty(String keyword){
    // Other code in this class reads serverRoot from this same set to build bin and lib paths.
    return serverProperties.getProperty(keyword);
  }

    
  /**
   * Allows access to DatabaseInfo properties file and retrieves value
   * associated with given key from property file
   */   
  public static String getDBInfoProperty(String keyword){
    return dbInfoProperties.getProperty(keyword);
  }
    

    /**
     * Retrieves the values of the Unigene properties.
     */
    public String[] getUnigeneProperties()
        throws RemoteException {

        // Positional result: 0 and 1 are the uncompress tool directory and option, 2 is the FTP
        // server, and 3 to 6 are the human, mouse, rat and fly files. An absent key leaves a null
        // slot.
        String[] unigProperties = new String[7];

        unigProperties[0] = annoProperties.getProperty("uncompressToolDir");
        unigProperties[1] = annoProperties.getProperty("uncompressToolOption");
                    
        unigProperties[2] = annoProperties.getProperty("ftpServer");
        unigProperties[3] = annoProperties.getProperty("ftpHsFile");
        unigProperties[4] = annoProperties.getProperty("ftpMmFile");
        unigProperties[5] = annoProperties.getProperty("ftpRnFile");
        unigProperties[6] = annoProperties.getProperty("ftpDmFile");

        return unigProperties;                    
    }
    
    /**
     * Retrieves the values of the LocusLink properties.
     */
    public String[] getLocusLinkProperties()
        throws RemoteException {

        // Positional, in a different order from getUnigeneProperties: FTP server at 0, the five
        // LocusLink file keys at 1 to 5, and the uncompress tool directory and option at 6 and 7.
        String[] locusProperties = new String[8];

        locusProperties[0] = annoProperties.getProperty("ftpServer");
        locusProperties[1] = annoProperties.getProperty("ftpLoc2accFile");
        locusProperties[2] = annoProperties.getProperty("ftpLoc2goFile");
        locusProperties[3] = annoProperties.getProperty("ftpLoc2refFile");
        locusProperties[4] = annoProperties.getProperty("ftpLoc2citFile");
        locusProperties[5] = annoProperties.getProperty("ftpMim2locFile");
        locusProperties[6] = annoProperties.getProperty("uncompressToolDir");
        locusProperties[7] = annoProperties.getProperty("uncompressToolOption");
        return locusProperties;          
    }

    /**
     * Retrieves the value of the GO properties
     */
    public String[] getGoProperties() 
        throws RemoteException {

        // Read from the DatabaseInfo set in the order host, port, database, user, password; after
        // setGoDbProperties these reflect the values just written.
        String[] goProperties = new String[5];

    	goProperties[0] = dbInfoProperties.getProperty("mysqlHost");
    	goProperties[1] = dbInfoProperties.getProperty("mysqlPort");
    	goProperties[2] = dbInfoProperties.getProperty("mysqlDatabase");
    	goProperties[3] = dbInfoProperties.getProperty("mysqlUser");
    	goProperties[4] = dbInfoProperties.getProperty("mysqlPassword");

        return goProperties;            
    }

    /**
     * Set the properties of MySQL GO Database into DatabaseInfo.config
     * in the bin directory under the server root
     *
     * @param mysqlHost MySQL server name
     * @param mysqlPort MySQL server port
     * @param mysqlDatabase use this MySQL database
     * @param mysqlUser MySQL user name
     * @param mysqlPassword MySQL user password
     */
    public void setGoDbProperties(String mysqlHost, String mysqlPort,
                                  String mysqlDatabase, String mysqlUser,
                                  String mysqlPassword)
        throws AnnotationException, RemoteException {

        try {
            // Every value is logged except the password, which appears masked.
            _logger.fine("\nmysqlHost: " +mysqlHost+
                         "\nmysqlPort: " +mysqlPort+
                         "\nmysqlDatabase: " +mysqlDatabase+
                         "\nmysqlUser: " +mysqlUser+
                         "\nmysqlPassword: ****");
            // Header text written as the comment block at the top of the stored properties file.
            String header = "Following are UniGene Build properties " +
                  "and MySQL GO database properties: hsBuildInfo " +
                  "is Homo sapiens, mmBuildInfo is Mus musculus, " +
                  "dmBuildInfo is Rattus norvegicus, " +
                  "rnBuildInfo is Drosophila melanogaster, mysqlHost " +
                  "is MySQL server name, mysqlPort is MySQL server " +
                  "port, mysqlDatabase is GO database name, " +
                  "mysqlUser is Database user name, mysqlPassword " +
                  "is user password.";
                        
            // serverRoot must be set; a null value fails at endsWith, and the catch below wraps
            // the error. For example, "/srv" gives "/srv/bin/DatabaseInfo.config", and the first
            // branch keeps "/srv/" from producing a doubled separator.
            String serverRootDir = serverProperties.getProperty("serverRoot");
            String dbInfoConfigFile = null;

            if (serverRootDir.endsWith(File.separator)) {
                Object [] dbInfoConfigArgs =
                { serverRootDir, "bin", File.separator,
                  "DatabaseInfo.config" };
                dbInfoConfigFile =
                    
                    MessageFormat.format(  "{0}{1}{2}{3}",
                                           dbInfoConfigArgs );
            } else {
                Object [] dbInfoConfigArgsAlt =
                { serverRootDir, File.separator, "bin", File.separator,
                  "DatabaseInfo.config" };
                dbInfoConfigFile =
                    MessageFormat.format(  "{0}{1}{2}{3}{4}",
                                           dbInfoConfigArgsAlt );
            }

            // Opening the stream creates or truncates the file before any property is changed, so
            // a failure below can leave the file empty.
            FileOutputStream dbInfoFileOutputStream =
                new FileOutputStream( new File (dbInfoConfigFile));
            try {

            // A null argument makes setProperty throw after the file was truncated and after
            // earlier keys were already changed in memory; the exception is wrapped below.
            dbInfoProperties.setProperty("mysqlHost", mysqlHost);
            dbInfoProperties.setProperty("mysqlPort", mysqlPort);
            dbInfoProperties.setProperty("mysqlDatabase", mysqlDatabase);
            dbInfoProperties.setProperty("mysqlUser", mysqlUser);
            dbInfoProperties.setProperty("mysqlPassword", mysqlPassword);
            
            // Stores the whole shared set, not only the five MySQL keys, so any build info keys
            // loaded or set earlier are rewritten too. store also adds a timestamp comment line.
            dbInfoProperties.store(dbInfoFileOutputStream, header);
            } finally {
                dbInfoFileOutputStream.close();
            }

        } catch (Exception e) {
            if (_logger != null) {
                _logger.severe(RB.getStringResource("setGoDbProperties.exp.txt"));
            }
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "setGoDbProperties.exp.txt", e);
        }
    }
    
     /**
     * @param arguments        Argument[]
     * @param process          ProcessInterface
     */
    public void createAnnotation(Argument[] arguments, ProcessInterface process)
      throws AnnotationException, ProcessExecException, RemoteException {
    	
      Argument arg = null;
      // Indexes the arguments by parameter name; with duplicate names the last one wins. A
      // required name that is absent makes get return null, and the getValue calls below then fail
      // with a NullPointerException that is not wrapped.
      HashMap args = new HashMap(arguments.length);
      for (int i=0; i<arguments.length; i++) {
	arg = arguments[i];
	args.put(arg.getParameter().getName(), arg);
      }
      
      String outPath = (String)((Argument)args.get("OutPath")).getValue();
      // FILE_SEPARATOR comes from the implemented constant interfaces; appending it ensures the
      // file names below join onto a directory.
      if (!outPath.endsWith(FILE_SEPARATOR)) {
	Object [] outArgs =
	  {outPath, FILE_SEPARATOR};
	outPath =
	  MessageFormat.format(  "{0}{1}",
				 outArgs );	
      }
 
      String annoOutData = (String)((Argument)args.get("AnnoOutData")).getValue();
      // Lowercased, so the report file names are always lower case whatever the caller typed.
      annoOutData = annoOutData.toLowerCase();
      
      // Slots: 0 directory, 1 base name, 2 ".html", 3 ".txt", 4 fixed input file name. Example:
      // outPath "/tmp/out" and AnnoOutData "MyRun" give "/tmp/out/myrun.txt",
      // "/tmp/out/myrun.html" and input "/tmp/out/GeneID4java.txt".
      Object [] pathParts =
      {outPath, annoOutData, ".html", ".txt", "GeneID4java.txt" };
      
      String outTxtFilePath =
	MessageFormat.format(  "{0}{1}{3}",
			       pathParts );
 
      String outHtmlFilePath =
	MessageFormat.format(  "{0}{1}{2}",
			       pathParts );

      // The input file has a fixed name inside the output directory; the private overload checks
      // that it exists only after the SAS input-processing step has run.
      String inputFilePath =
	MessageFormat.format(  "{0}{4}",
			       pathParts );
 
      String organism = (String)((Argument)args.get("Organism")).getValue();
      String geneIdentifier = 
	(String)((Argument)args.get("GeneIdentifier")).getValue();            
      
      // Fixed 33-slot layout shared with the validators and both report writers: most slots hold
      // "true" or "false", while slot 29 holds a layout phrase. Moving a slot means changing every
      // reader of that index.
      String [] selectedColumns = new String[33];
      selectedColumns[0] = (String)((Argument)args.get("accSelected")).getValue();
      selectedColumns[1] = (String)((Argument)args.get("clustTitleSelected")).getValue();
      selectedColumns[2] = (String)((Argument)args.get("clustIdSelected")).getValue();
      selectedColumns[3] = (String)((Argument)args.get("symbolSelected")).getValue();
      selectedColumns[4] = (String)((Argument)args.get("locusIdSelected")).getValue();
      selectedColumns[5] = (String)((Argument)args.get("entrezGeneSelected")).getValue();
      selectedColumns[6] = (String)((Argument)args.get("homolSelected")).getValue();
      selectedColumns[7] = (String)((Argument)args.get("chromoSelected")).getValue();
      selectedColumns[8] = (String)((Argument)args.get("cytoSelected")).getValue();
      selectedColumns[9] = (String)((Argument)args.get("giSelected")).getValue();
      selectedColumns[10] = (String)((Argument)args.get("protIdSelected")).getValue();
      selectedColumns[11] = (String)((Argument)args.get("cloneIdSelected")).getValue();
      selectedColumns[12] = (String)((Argument)args.get("libIdSelected")).getValue();
      selectedColumns[13] = (String)((Argument)args.get("seqTypeSelected")).getValue();
      selectedColumns[14] = (String)((Argument)args.get("keggGeneSelected")).getValue();
      selectedColumns[15] = (String)((Argument)args.get("omimSelected")).getValue();
      selectedColumns[16] = (String)((Argument)args.get("swissSelected")).getValue();
      selectedColumns[17] = (String)((Argument)args.get("ensembSelected")).getValue();
      selectedColumns[18] = (String)((Argument)args.get("nciSelected")).getValue();
      selectedColumns[19] = (String)((Argument)args.get("goSelected")).getValue();
      selectedColumns[20] = (String)((Argument)args.get("pubmedCitSelected")).getValue();
      selectedColumns[21] = (String)((Argument)args.get("pubmedGeneSelected")).getValue();
      selectedColumns[22] = (String)((Argument)args.get("pubmedTransgenSelected")).getValue();
      // Slots 23 to 26 are not taken from the arguments; they are fixed to "false" and logged
      // later under the names gdb, mgi, rgd and flybase.
      selectedColumns[23] = "false";
      selectedColumns[24] = "false";
      selectedColumns[25] = "false";
      selectedColumns[26] = "false";
      selectedColumns[27] = (String)((Argument)args.get("entrezSelected")).getValue();
      selectedColumns[28] = (String)((Argument)args.get("organismSelected")).getValue();
      
      // Not a boolean: the private overload accepts only "Multiple rows per gene" or "One row per
      // gene" here.
      selectedColumns[29] = (String)((Argument)args.get("htmlOneRowPerRecord")).getValue();
      selectedColumns[30] = (String)((Argument)args.get("cloneEndSelected")).getValue(); 
      selectedColumns[31] = (String)((Argument)args.get("refSeqSelected")).getValue();
      selectedColumns[32] = (String)((Argument)args.get("cgapGeneSelected")).getValue();
      
      // The raw argument array is passed along as well, because the SAS step converts it into
      // stored-process parameters.
      createAnnotation(inputFilePath, outTxtFilePath, outHtmlFilePath, organism,
		     geneIdentifier, selectedColumns, process, arguments );
    }    
    
  /**
   * Creates an annotation report for genomics analysis.   
   */
  private void createAnnotation(String inputFilePath,
                                String outTxtFilePath,
                                String outHtmlFilePath,
                                String organism,
                                String geneIdentifier,
                                String [] selectedColumns,
				ProcessInterface process,
				Argument[] args )            
    throws AnnotationException, ProcessExecException, RemoteException    
  {
                
    java.util.Calendar startCalendar = java.util.Calendar.getInstance();
    // Start time used only for the elapsed-seconds log at the end, which is reached only when no
    // exception escapes.
    long startTime = startCalendar.getTimeInMillis();

    // These flags tell the finally block which read locks were actually obtained, so it never
    // releases a lock it does not hold.
    boolean hasAcquiredUnigeneReadLock = false;
    boolean hasAcquiredLocusLinkReadLock = false;
    ArrayList orgIds = new ArrayList( 1 );
	
    // Replaces the caller's spelling with the matching entry of the full organism list, ignoring
    // case; for example "homo sapiens" becomes the listed form. Lock calls with orgIds and the
    // status lookup then use the same key. A name with no match is kept as given.
    for (Object name : AnnotationLock.getOrgList(true, true, true, true))
      if (((String)name).equalsIgnoreCase(organism)) organism = (String)name;
    orgIds.add( organism );
   
    try {                    
               
      // Only these four organisms have index directories; any other name is rejected before a lock
      // is taken.
      if (!organism.equalsIgnoreCase("Homo sapiens") &&
          !organism.equalsIgnoreCase("Mus musculus") &&
          !organism.equalsIgnoreCase("Rattus norvegicus") &&
          !organism.equalsIgnoreCase("Drosophila melanogaster")) {                                
                    
        throw new AnnotationException(" ", "createAnnotation.organism.exp.txt");                    
      }
                    
      // Selects which branch of run reads the input lines: as accessions or as cluster ids.
      if (!geneIdentifier.equalsIgnoreCase("GenBank Accession") &&
          !geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
                     
        throw new AnnotationException(" ", "createAnnotation.geneIdentifier.exp.txt");                                              
      }
                    
      // The writers and validators index fixed slots up to 32, so any other length is refused
      // before slot access.
      if (selectedColumns.length != 33) {
                    
        throw new AnnotationException(" ", "createAnnotation.arrayLength.exp.txt");                                               
      }
                    
      // Each user-supplied flag slot must read "true" or "false" in any letter case, and each slot
      // has its own error mnemonic; slots 23 to 26 are skipped because they are set internally. A
      // null slot would fail with a NullPointerException instead.
      if (!selectedColumns[0].equalsIgnoreCase("true") &&
          !selectedColumns[0].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.accSelected.exp.txt");                    
      }
               
      if (!selectedColumns[1].equalsIgnoreCase("true") &&
          !selectedColumns[1].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.clustTitleSelected.exp.txt");                           
      }
 
      if (!selectedColumns[2].equalsIgnoreCase("true") &&
          !selectedColumns[2].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.clustIdSelected.exp.txt");                         
      }  
 
      if (!selectedColumns[3].equalsIgnoreCase("true") &&
          !selectedColumns[3].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.symbolSelected.exp.txt");                           
      }

      if (!selectedColumns[4].equalsIgnoreCase("true") &&
          !selectedColumns[4].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.locusIdSelected.exp.txt");                           
      }
      
      if (!selectedColumns[5].equalsIgnoreCase("true") &&
          !selectedColumns[5].equalsIgnoreCase("false")){
        throw new AnnotationException(" ",  "createAnnotation.entrezGeneSelected.exp.txt");                           
      }
 
      if (!selectedColumns[6].equalsIgnoreCase("true") &&
          !selectedColumns[6].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.homolSelected.exp.txt");                           
      }
 
      if (!selectedColumns[7].equalsIgnoreCase("true") &&
          !selectedColumns[7].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.chromoSelected.exp.txt");                           
      }
 
      if (!selectedColumns[8].equalsIgnoreCase("true") &&
          !selectedColumns[8].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.cytoSelected.exp.txt");                           
      }

      if (!selectedColumns[9].equalsIgnoreCase("true") &&
          !selectedColumns[9].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.giSelected.exp.txt");                           
      }
      if (!selectedColumns[10].equalsIgnoreCase("true") &&
          !selectedColumns[10].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.protIdSelected.exp.txt");                           
      }

      if (!selectedColumns[11].equalsIgnoreCase("true") &&
          !selectedColumns[11].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.cloneIdSelected.exp.txt");                           
      }

      if (!selectedColumns[12].equalsIgnoreCase("true") &&
          !selectedColumns[12].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.libIdSelected.exp.txt");                           
      }
 
      if (!selectedColumns[13].equalsIgnoreCase("true") &&
          !selectedColumns[13].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.seqTypeSelected.exp.txt");                           
      }

      if (!selectedColumns[14].equalsIgnoreCase("true") &&
          !selectedColumns[14].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.keggGeneSelected.exp.txt");                           
      }

      if (!selectedColumns[15].equalsIgnoreCase("true") &&
          !selectedColumns[15].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.omimSelected.exp.txt");                           
      }
 
      if (!selectedColumns[16].equalsIgnoreCase("true") &&
          !selectedColumns[16].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.swissSelected.exp.txt");                           
      }
 
      if (!selectedColumns[17].equalsIgnoreCase("true") &&
          !selectedColumns[17].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.ensembSelected.exp.txt");                           
      }

      if (!selectedColumns[18].equalsIgnoreCase("true") &&
          !selectedColumns[18].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.nciSelected.exp.txt");                           
      }
 
      if (!selectedColumns[19].equalsIgnoreCase("true") &&
          !selectedColumns[19].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.goSelected.exp.txt");                           
      }
 
      if (!selectedColumns[20].equalsIgnoreCase("true") &&
          !selectedColumns[20].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.pubmedCitSelected.exp.txt");                           
      }     

      if (!selectedColumns[21].equalsIgnoreCase("true") &&
          !selectedColumns[21].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.pubmedGeneSelected.exp.txt");                           
      }
     
      if (!selectedColumns[22].equalsIgnoreCase("true") &&
          !selectedColumns[22].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.pubmedTransgenSelected.exp.txt");                           
      }
     
      if (!selectedColumns[27].equalsIgnoreCase("true") &&
          !selectedColumns[27].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.entrezSelected.exp.txt");                           
      }
 
      if (!selectedColumns[28].equalsIgnoreCase("true") &&
          !selectedColumns[28].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ",  "createAnnotation.organismSelected.exp.txt");                           
      }

      // The layout slot is checked against its two phrases, case-insensitively, instead of true or
      // false.
      if (!selectedColumns[29].equalsIgnoreCase("Multiple rows per gene") &&
          !selectedColumns[29].equalsIgnoreCase("One row per gene")) {               
        throw new AnnotationException(" ", "createAnnotation.htmlOneRowPerRecord.exp.txt");                           
      }     
  
      if (!selectedColumns[30].equalsIgnoreCase("true") &&
          !selectedColumns[30].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ", "createAnnotation.cloneEndSelected.exp.txt");                           
      }
                   
      if (!selectedColumns[31].equalsIgnoreCase("true") &&
          !selectedColumns[31].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ", "createAnnotation.refSeqSelected.exp.txt");                           
      }
                   
      if (!selectedColumns[32].equalsIgnoreCase("true") &&
          !selectedColumns[32].equalsIgnoreCase("false")) {
        throw new AnnotationException(" ", "createAnnotation.cgapGeneSelected.exp.txt");                           
      }

      // Readiness is checked before any lock is taken, so a request for an unbuilt database fails
      // without touching the lock manager.
      if (!canCreateAnnotation(organism)) {
        throw new AnnotationException(" ", "CreateAnnotationExecutor.canCreateAnnotation.exp.txt");                           
      }

      // If this lock is refused nothing is held yet, so the flag stays false and the finally
      // releases nothing.
      if (!canReadUnigeneDatabase( orgIds )) {
        throw new AnnotationException(" ", "CreateAnnotationExecutor.canReadUnigeneDatabase.exp.txt");                           
      }
 
      // Recorded only after the lock succeeded; from here on the finally releases it on every exit
      // path.
      hasAcquiredUnigeneReadLock = true;

      // If this lock is refused, the finally releases only the UniGene read lock taken just
      // before.
      if (!canReadLocusLinkDatabase() ) {
        throw new AnnotationException(" ", "CreateAnnotationExecutor.canReadLocusLinkDatabase.exp.txt");                           
      }
 
      hasAcquiredLocusLinkReadLock = true;

      // Runs while both read locks are held; its failures propagate as ProcessExecException or
      // AnnotationException, and the locks are still released.
      runInputProcessingSASCode( process, args, organism );

      File inputFile = new File(inputFilePath);
      // isFile is false both for a missing path and for a directory; either case aborts the
      // report.
      if (!inputFile.isFile()) {
                        
        throw new AnnotationException(" ", "createAnnotation.fileNotFound.exp.txt");                    
                    
      }
                    
      // FileWriter creates or truncates both report files; all three streams are closed in the
      // inner finally.
      BufferedReader inFileReader = new BufferedReader(new FileReader(inputFilePath));
      BufferedWriter outTxtFileWriter = new BufferedWriter(new FileWriter(outTxtFilePath));
      BufferedWriter outHtmlFileWriter = new BufferedWriter(new FileWriter(outHtmlFilePath));
      try {
               
      _logger.fine("inputFilePath: ****"+inputFilePath+"****");
      _logger.fine("outTxtFilePath: ****"+outTxtFilePath+"****");
      _logger.fine("outHtmlFilePath: ****"+outHtmlFilePath+"****");
      _logger.fine("organism: ****"+organism+"****");
      _logger.fine("geneIdentifier: ****"+geneIdentifier+"****");               

      _logger.fine("\naccSelected: **"+selectedColumns[0]+"**"+
                   "\nclustTitleSelected: **"+selectedColumns[1]+"**"+
                   "\nclustIdSelected: **"+selectedColumns[2]+"**"+
                   "\nsymbolSelected: **"+selectedColumns[3]+"**"+
                   "\nlocusIdSelected: **"+selectedColumns[4]+"**"+
                   "\nentrezGeneSelected: **"+selectedColumns[5]+"**"+
                   "\nhomolSelected: **"+selectedColumns[6]+"**"+
                   "\nchromoSelected: **"+selectedColumns[7]+"**"+
                   "\ncytoSelected: **"+selectedColumns[8]+"**"+
                   "\ngiSelected: **"+selectedColumns[9]+"**"+
                   "\nprotIdSelected: **"+selectedColumns[10]+"**"+
                   "\ncloneIdSelected: **"+selectedColumns[11]+"**"+
                   "\nlibIdSelected: **"+selectedColumns[12]+"**"+
                   "\nseqTypeSelected: **"+selectedColumns[13]+"**"+
                   "\nkeggGeneSelected: **"+selectedColumns[14]+"**"+
                   "\nomimSelected: **"+selectedColumns[15]+"**"+
                   "\nswissSelected: **"+selectedColumns[16]+"**"+
                   "\nensembSelected: **"+selectedColumns[17]+"**"+
                   "\nnciSelected: **"+selectedColumns[18]+"**"+
                   "\ngoSelected: **"+selectedColumns[19]+"**"+
                   "\npubmedCitSelected: **"+selectedColumns[20]+"**"+
                   "\npubmedGeneSelected: **"+selectedColumns[21]+"**"+
                   "\npubmedTransgenSelected: **"+selectedColumns[22]+"**"+
                   "\ngdbSelected: **"+selectedColumns[23]+"**"+
                   "\nmgiSelected: **"+selectedColumns[24]+"**"+
                   "\nrgdSelected: **"+selectedColumns[25]+"**"+
                   "\nflybaseSelected: **"+selectedColumns[26]+"**"+
                   "\nentrezSelected: **"+selectedColumns[27]+"**"+
                   "\norganismSelected: **"+selectedColumns[28]+"**"+
                   "\nhtmlOneRowPerRecord: **"+selectedColumns[29]+"**"+
                   "\ncloneEndSelected: **"+selectedColumns[30]+"**"+
                   "\nrefSeqSelected: **"+selectedColumns[31]+"**"+
		   "\ncgapGeneSelected: **"+selectedColumns[32]+"**" );
               
      // Only the file name part of the HTML path goes into the HTML header.
      String  outHtmlFileName = AnnotationUtils.getName(outHtmlFilePath);

      boolean htmlOneRowPerRecord;       
      // Validation has already narrowed slot 29 to two phrases, so anything other than the
      // multiple-rows phrase means one row per gene.
      if (selectedColumns[29].equalsIgnoreCase("Multiple rows per gene") )
        htmlOneRowPerRecord = false;
      else
        htmlOneRowPerRecord = true;
                    
      // skip the first line of the input file
      inFileReader.readLine();
      
      // Headers are written before any record and the HTML footer after the last one; the HTML
      // header variant must match the row mode that run uses for records.
      AnnotationTxtFileWriter.saveHeaderTxt(organism, geneIdentifier,
                                            selectedColumns, outTxtFileWriter);
      if (htmlOneRowPerRecord)
        AnnotationHtmlFileWriter.saveHeaderHtmlOneRow(outHtmlFileName, organism, geneIdentifier,
                                         selectedColumns, outHtmlFileWriter);
      else
        AnnotationHtmlFileWriter.saveHeaderHtmlMultpleRow(outHtmlFileName, organism, outHtmlFileWriter);                              
      
      run(organism, geneIdentifier, selectedColumns, inFileReader,
	  outTxtFileWriter, outHtmlFileWriter); 
      
      // Reached only when run returns normally, so a report that fails midway leaves HTML output
      // without its closing part.
      AnnotationHtmlFileWriter.lastLineHtml(outHtmlFileWriter);
      } finally {
      
      // Closing the buffered writers flushes any remaining buffered text to disk.
      inFileReader.close();
      outTxtFileWriter.close();
      outHtmlFileWriter.close();                                      
               
      }
    } catch (FileNotFoundException e){
      if (_logger != null) {
    	_logger.severe(RB.getStringResource("createAnnotation.fileNotFound.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "createAnnotation.fileNotFound.exp.txt", e);            	
    } catch (IOException e) {
      if (_logger != null) {
    	_logger.severe(RB.getStringResource("createAnnotation.readFile.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "createAnnotation.readFile.exp.txt", e);	
    } finally {
       // Runs on success, on validation failure after the locks were taken, and on any exception,
       // releasing each read lock this call actually obtained.
       if ( hasAcquiredUnigeneReadLock ){
        releaseReadUnigeneDatabaseLock( orgIds );
      }
      
      if ( hasAcquiredLocusLinkReadLock ){
        releaseReadLocusLinkDatabaseLock();
      }
    }
   
    java.util.Calendar endCalendar = java.util.Calendar.getInstance();
    long endTime = endCalendar.getTimeInMillis();
    // Integer division truncates; for example 2,999 ms logs as 2 seconds.
    long timeSpend = (endTime - startTime)/1000;
               
    _logger.fine("TIME SPEND ON ALL RECORDS: "+Long.toString(timeSpend)+" Seconds.\n");               
                    
  }

    private void runInputProcessingSASCode( ProcessInterface process,
				    Argument[] args, String organism )   
	throws ProcessExecException,
	    AnnotationException,
	    RemoteException {

	ArrayList orgIds = new ArrayList( 1 );
	
	orgIds.add( organism );
	
	CommandProcessorInterface cmdProc = null;
	LogData logData = null;
	// The MacroLib server property names the stored process repository where the SAS program is
	// looked up.
	String macroLibPath =
	    _genomicsServer.getProperty("MacroLib");
	
	try {
	    
	    CommandProcessorManagerInterface cmdMgr =
		CommandProcessorManagerImpl.getInstance();
	    
	    // Gets a SAS workspace described by the properties fetched in init; it is destroyed in the
	    // finally whatever happens.
	    cmdProc = cmdMgr.getCommandProcessor( _wsProperties );

	    cmdProc.setStoredProcessRepository( macroLibPath );

	    // Converts the report arguments into the string parameters the stored process expects,
	    // using the process definition and the open workspace.
	    String [] processedArgs =
		ProcessExecutor.getProcessedParameters( args, process, cmdProc );
	    
	    _logger.fine("Start executing SAS code");
	    cmdProc.executeStoredProcessNoResults( "CreateAnnotationInputProcessor.sas", 
						   processedArgs, false );
	    
	    _logger.fine("End executing SAS code");
	    
	    // Asks for up to Integer.MAX_VALUE log lines, which in practice means the whole log, and
	    // copies it to the fine log.
	    logData = cmdProc.getLogData( Integer.MAX_VALUE );
	    
	    _logger.fine("Got log for input proc SAS code");
	    
	    String[] logLines = logData.getLogLines();
	    
	    _logger.fine("BEGIN: Create Annotation Input Processing SAS Log");
	    for ( int i = 0; i < logLines.length; i++){
		_logger.fine( logLines[ i ] );
	    }
	    
	    _logger.fine("END: Create Annotation Input Processing SAS Log");
		
	    
	    // SAS-reported errors are turned into a ProcessExecException that carries the full log and
	    // two message mnemonics.
	    if ( logData.hasSASExecErrors() ) {
		ProcessExecException pe = new ProcessExecException( "Error submitting annotation sas code",
								    "errorEncountered.processingAnnoInput1.txt",
								    logData );
		
		pe.addMnemonic( "errorEncountered.processingAnnoInput2.txt" );
		throw pe;
	    }
	    
	} catch( IOException ioe) {

	    // IO problems during submission become an AnnotationException with their own mnemonic.
	    throw new AnnotationException(
					  "",
					  "IOException.executingProcess.txt",
					  ioe );
	    
	}catch( ProcessExecException ge) {

	    // Rethrown unchanged, and placed before the generic catch, so the SAS error built above is
	    // not wrapped again.
	    throw ge;

	}catch (Exception e) {
	    
	    // Any other failure, such as trouble getting a command processor, is wrapped with the IOM
	    // mnemonic.
	    throw new AnnotationException(
					  "",
					  "IOM.Error.executingProcess.txt",
					  e );
	    
	} finally {
	    
	    // Failure to destroy the workspace is only logged, so it cannot hide the exception that
	    // ended the try block.
	    try {
		if ( cmdProc != null ) {
		    
		    cmdProc.destroy();
		}
	    } catch( Exception e) {
		
		_logger.fine("Unable to destroy SAS workspace used to execute annotation input processing code");
	    }
	}	
    }

  /**
   * Creates an annotation report for given inputFile.   
   */
  private void run(String organism,
                   String geneIdentifier,
                   String [] selectedColumns,
                   BufferedReader inFileReader,
                   BufferedWriter outTxtFileWriter,
                   BufferedWriter outHtmlFileWriter) 
    throws AnnotationException {
                    
    // Handlers are created fresh for each report; the GO connection exists only when GO terms are
    // selected.
    UniGeneHandler unigeneH = new UniGeneHandler(organism);
    LocusLinkHandler locuslinkH = new LocusLinkHandler();
    NciHandler nciH = new NciHandler();
    GoHandler goH = new GoHandler();
    Connection conn = null;
    String dbFile = "";
    String taxId = "";
    
    boolean nciSelected;
    // Slot 18 is the NCI pathway flag and slot 19 the GO flag, compared case-insensitively to
    // match the earlier validation.
    if (selectedColumns[18].equalsIgnoreCase("true")) 
      nciSelected = true;
    else
      nciSelected = false;              

    boolean goSelected;
    if (selectedColumns[19].equalsIgnoreCase("true")) 
      goSelected = true;
    else
      goSelected = false;

    boolean htmlOneRowPerRecord;
    
    if (selectedColumns[29].equalsIgnoreCase("Multiple rows per gene"))
      htmlOneRowPerRecord = false;
    else
      htmlOneRowPerRecord = true;
    
    // GO lookups need a driver jar at serverRoot/lib/<mysql_driver>; for example "/srv" and
    // "driver.jar" give "/srv/lib/driver.jar". A missing file aborts the report before any
    // connection is opened.
    if (goSelected) {              
                
      String serverRootDir = serverProperties.getProperty("serverRoot");
      String mysqlJarFileName = null;

      if (serverRootDir.endsWith(File.separator)) {
          Object [] mysqlJarArgs = {serverRootDir, "lib", File.separator,
                             annoProperties.getProperty("mysql_driver")};
          mysqlJarFileName =
              MessageFormat.format( "{0}{1}{2}{3}",
                                    mysqlJarArgs );
      } else {
          Object [] mysqlJarArgsAlt = {serverRootDir, File.separator, "lib",
                                File.separator,
                                annoProperties.getProperty("mysql_driver")};
          mysqlJarFileName =
              MessageFormat.format( "{0}{1}{2}{3}{4}",
                                    mysqlJarArgsAlt );
      }
        

      _logger.info("mysqlJarFileName: "+mysqlJarFileName);

      File mysqlJarFile = new File(mysqlJarFileName);
      if (!mysqlJarFile.isFile()){
        if (_logger != null) {
          _logger.severe(RB.getStringResource("createAnnotation.mysqlJarfile.exp.txt"));
        }
        throw new AnnotationException(" ", "createAnnotation.mysqlJarfile.exp.txt"); 
      } 

      // Opened before the try whose finally closes it, so a failure in the jar check above leaves
      // no connection open.
      conn = goH.initGo();
    }              

    // Sets the taxonomy id passed to the HTML writer and the organism's data file path; the ifs
    // are not chained, but one organism matches at most one. Validation upstream keeps both values
    // from staying empty.
    if (organism.equalsIgnoreCase("Homo sapiens")) {
        taxId = "9606";
        Object [] hsDataArgs =
            {AnnotationUtils.getHsDirName(), File.separator, "Hs.data"};
        dbFile =
            MessageFormat.format(  "{0}{1}{2}",
                                   hsDataArgs );
    }
    if (organism.equalsIgnoreCase("Mus musculus")) {
        taxId = "10090";
        Object [] mmDataArgs =
            {AnnotationUtils.getMmDirName(), File.separator, "Mm.data"};
        dbFile =
            MessageFormat.format(  "{0}{1}{2}",
                                   mmDataArgs );
    }
    if (organism.equalsIgnoreCase("Rattus norvegicus")) {
        taxId = "10116";
        Object [] rnDataArgs =
            {AnnotationUtils.getRnDirName(), File.separator, "Rn.data"};
        dbFile =
            MessageFormat.format(  "{0}{1}{2}",
                                   rnDataArgs );
    }
    if (organism.equalsIgnoreCase("Drosophila melanogaster")) {
        taxId = "7227";
        Object [] dmDataArgs =
            {AnnotationUtils.getDmDirName(), File.separator, "Dm.data"};
        dbFile =
            MessageFormat.format(  "{0}{1}{2}",
                                   dmDataArgs );
    }

    // Declared once and reassigned per record; idsAndTitles is the positional record that both
    // writers read.
    Vector idsAndTitles = new Vector();
    Vector refSeqs = new Vector();
    Vector swissIds = new Vector();
    Vector goIds = new Vector();
    Vector citationIds = new Vector();
    Vector mimIds = new Vector();
    Vector goIdAndTerms = new Vector();

    String inputLine = null;
    String accession = "-";
    String geneSymbol = "-";
    String locusId = "-";
    String clusterId = "-";
    // returnCode is passed to the writers on every record; it stays 0 when NCI is not selected.
    int returnCode = 0;

    try {
      if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
        // Reads the remaining lines, the first having been skipped by the caller; each line holds
        // one identifier.
        while((inputLine = inFileReader.readLine()) != null) {
          
          accession = inputLine;
          accession = accession.trim();
          
          // Blank and placeholder lines are skipped and produce no output row.
          if ( accession.equals("")  || 
               accession.equals(" ") ||
               accession.equals(".") ||
               accession.equals("--- // ---") ||
               accession.equals("--") || accession.equals("-") )
            continue;
          else {
            _logger.fine("accession starts With: "+accession.startsWith("Hs."));
            // Any accession beginning with one of the four cluster prefixes, with or without a
            // dot, is rejected. The exception is outside the per-record catches, so it aborts the
            // whole report.
            if (accession.startsWith("Hs"))
              throw new AnnotationException(" ", "invalidHsAccession.exp.txt");
            else if (accession.startsWith("Mm"))
              throw new AnnotationException(" ", "invalidMmAccession.exp.txt");
            else if (accession.startsWith("Rn"))
              throw new AnnotationException(" ", "invalidRnAccession.exp.txt");
            else if (accession.startsWith("Dm"))
              throw new AnnotationException(" ", "invalidDmAccession.exp.txt");
              
            // Drops a version suffix before lookup; for example "X1234.2" becomes "X1234".
            if (accession.indexOf(".") != -1)
              accession = accession.substring(0, accession.indexOf(".")).trim(); 
          }
                    
          // Fresh vectors each record, so a failed lookup cannot leave the previous record's data
          // in this one.
          idsAndTitles = new Vector();
          goIdAndTerms = new Vector();
                    
          try {
            // Positions 2 and 3 of the returned record hold the gene symbol and the locus id; "-"
            // marks an absent value.
            idsAndTitles = unigeneH.searchUniGeneByAccession(accession, dbFile, organism);
            geneSymbol = (String)idsAndTitles.elementAt(2);
            locusId = (String)idsAndTitles.elementAt(3);
                        
            refSeqs = new Vector();
            swissIds =  new Vector();
            citationIds =  new Vector();
            mimIds = new Vector();

            // Appends reference sequence, Swiss-Prot and citation lists, plus MIM ids only for
            // human, after the UniGene fields. Without a locus id all four are appended empty, so
            // the writers see fixed positions.
            if (!locusId.equals("-")) {
              refSeqs = locuslinkH.getRefSeqenceIds(locusId);
              idsAndTitles.addElement(refSeqs);                            
                            
              swissIds = locuslinkH.getSwissProtIds(locusId);
              idsAndTitles.addElement(swissIds);                            
                            
              citationIds = locuslinkH.getCitationIds(locusId);
              idsAndTitles.addElement(citationIds);
                            
              if (organism.equalsIgnoreCase("Homo sapiens")) {
                mimIds = locuslinkH.getMimIds(locusId);
                idsAndTitles.addElement(mimIds);
              }
                            
            } else {
              idsAndTitles.addElement(refSeqs);
              idsAndTitles.addElement(swissIds);
              idsAndTitles.addElement(citationIds);
              idsAndTitles.addElement(mimIds);
            } 
                        
            // Code 2 marks a record with no gene symbol; otherwise the NCI handler supplies the
            // code.
            if (nciSelected) {
              if (geneSymbol.equals("-"))
                returnCode = 2;
              else
                returnCode = nciH.hasPathway(geneSymbol);
            }
                        
          } catch (AnnotationException e) {
            // If the UniGene search itself failed, the record becomes just the accession so a row
            // is still written. A later failure keeps the partial record already returned.
            if (idsAndTitles.size() == 0)
              idsAndTitles.addElement(accession);                            
          }
                    
          // GO terms are looked up by accession whether or not the UniGene lookup succeeded; a
          // failure adds an "ERROR" marker instead of stopping the report.
          try {
            if (goSelected)
              goIdAndTerms = goH.getGOTermsByGeneAccession(accession,conn);
          } catch (AnnotationException e) {
            goIdAndTerms.addElement("ERROR");                                             
          }

          _logger.fine("size of idsAndTitles: "+ idsAndTitles.size());
          _logger.fine("size of goIdAndTerms: "+ goIdAndTerms.size());

          // Each identifier that was not skipped yields one text record and one HTML record in the
          // chosen layout.
          AnnotationTxtFileWriter.saveAnnosTxt(idsAndTitles, organism, geneIdentifier, returnCode,
                                 goIdAndTerms, selectedColumns,
                                 outTxtFileWriter);                  
                    
          if (htmlOneRowPerRecord)         
            AnnotationHtmlFileWriter.saveAnnosHtmlOneRow(idsAndTitles, organism, geneIdentifier, taxId,
                                         returnCode, goIdAndTerms, selectedColumns,
                                         outHtmlFileWriter);   
          else                                          
            AnnotationHtmlFileWriter.saveAnnosHtmlMultipleRow(idsAndTitles, organism, geneIdentifier, taxId,
                                          returnCode, goIdAndTerms, selectedColumns,                                         
                                          outHtmlFileWriter);                 
        }
      } 
                
      // Cluster-id mode; geneIdentifier was validated to one of the two modes, so exactly one of
      // these loops runs.
      if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
                
        while((inputLine = inFileReader.readLine()) != null) {                    
                    
          clusterId = inputLine;
          clusterId = clusterId.trim();
                    
          if (clusterId.equals("")  || 
              clusterId.equals(" ") ||
              clusterId.equals(".") ||
              clusterId.equals("--- // ---") ||
              clusterId.equals("--") || clusterId.equals("-"))
            continue;
          else {
            // The cluster id's prefix must match the selected organism, for example "Hs." for Homo
            // sapiens; a mismatch aborts the whole report.
            if (organism.equalsIgnoreCase("Homo sapiens") &&
                !clusterId.startsWith("Hs."))
              throw new AnnotationException(" ", "invalidHsClusterId.exp.txt");
            else if (organism.equalsIgnoreCase("Mus musculus") &&
                     !clusterId.startsWith("Mm."))
              throw new AnnotationException(" ", "invalidMmClusterId.exp.txt");
            else if (organism.equalsIgnoreCase("Rattus norvegicus") &&
                     !clusterId.startsWith("Rn."))
              throw new AnnotationException(" ", "invalidRnClusterId.exp.txt");
            else if (organism.equalsIgnoreCase("Drosophila melanogaster") &&
                     !clusterId.startsWith("Dm."))
              throw new AnnotationException(" ", "invalidDmClusterId.exp.txt");

            _logger.fine("clusterId: "+clusterId);
                        
            // Keeps only the part before "//"; for example "Hs.1//title" becomes "Hs.1".
            if (clusterId.indexOf("//") != -1)
              clusterId = clusterId.substring(0, clusterId.indexOf("//")); 
          }
                    
          idsAndTitles = new Vector();
          goIdAndTerms = new Vector();
                    
          try {
            // Positions 2 and 3 again hold the gene symbol and the locus id, as in accession mode.
            idsAndTitles = unigeneH.searchUniGeneByClusterId(clusterId, dbFile, organism);
            geneSymbol = (String)idsAndTitles.elementAt(2);
            locusId = (String)idsAndTitles.elementAt(3);
                        
            refSeqs = new Vector();
            swissIds =  new Vector();
            citationIds =  new Vector();
            mimIds =  new Vector();
            // In this mode GO ids come from LocusLink through the locus id, not from an accession
            // lookup.
            goIds =  new Vector();

            if (!locusId.equals("-")) {
              refSeqs = locuslinkH.getRefSeqenceIds(locusId);
              idsAndTitles.addElement(refSeqs);                            

              swissIds = locuslinkH.getSwissProtIds(locusId);
              idsAndTitles.addElement(swissIds);                            
 
              citationIds = locuslinkH.getCitationIds(locusId);
              idsAndTitles.addElement(citationIds); 
                            
              if (organism.equalsIgnoreCase("Homo sapiens")) {
                mimIds = locuslinkH.getMimIds(locusId);
                idsAndTitles.addElement(mimIds);
              }

              // GO ids are gathered only when a locus id exists; otherwise the list stays empty
              // and no GO query runs.
              goIds = locuslinkH.getGOIds(locusId);

            } else {
              idsAndTitles.addElement(refSeqs);
              idsAndTitles.addElement(swissIds);
              idsAndTitles.addElement(citationIds);
              idsAndTitles.addElement(mimIds);
            } 
                      
            if (nciSelected) {
              if (geneSymbol.equals("-"))
                returnCode = 2;
              else
                returnCode = nciH.hasPathway(geneSymbol);
            }
            // The GO query runs only for a non-empty id list; its failure adds "ERROR" but keeps
            // the record's other data.
            try {
              if (goSelected && goIds != null && goIds.size() != 0)
                goIdAndTerms = goH.getGOTermsByGOAccession(goIds, conn);
            } catch (AnnotationException e) {
              goIdAndTerms.addElement("ERROR");
            }                                      
          } catch (AnnotationException e) {
            // When the cluster search itself failed, the record is the cluster id alone and the GO
            // column is marked "ERROR".
            if (idsAndTitles.size() == 0) {
              idsAndTitles.addElement(clusterId);
              goIdAndTerms.addElement("ERROR");
            }
                                                               
          }
          _logger.fine("size of idsAndTitles: "+ idsAndTitles.size());
          _logger.fine("size of goIdAndTerms: "+ goIdAndTerms.size());
                                   
          // Same two writers as accession mode, told by geneIdentifier which identifier type the
          // record holds.
          AnnotationTxtFileWriter.saveAnnosTxt(idsAndTitles, organism, geneIdentifier, returnCode,
                                 goIdAndTerms, selectedColumns,
                                 outTxtFileWriter);                  
                    
          if (htmlOneRowPerRecord)
            AnnotationHtmlFileWriter.saveAnnosHtmlOneRow(idsAndTitles, organism, geneIdentifier, taxId,
                                         returnCode, goIdAndTerms, selectedColumns,
                                         outHtmlFileWriter);  
          else
            AnnotationHtmlFileWriter.saveAnnosHtmlMultipleRow(idsAndTitles, organism, geneIdentifier, taxId,
                                          returnCode, goIdAndTerms, selectedColumns,
                                          outHtmlFileWriter);                 

        }
      }                 
    } catch (IOException e) {
      // Only read errors on the input are caught here; AnnotationExceptions from validation or
      // lookups pass through to the caller.
      if (_logger != null) {
    	_logger.severe(RB.getStringResource("run.exp.txt"));
      }
      AnnotationUtils.printException(e);
      throw new AnnotationException(" ", "run.exp.txt", e);              	
    } finally {
      // Closes the GO connection on every exit from the try, normal or exceptional.
      if (goSelected)
        goH.closeGo(conn);
    }
  }            
    
  /**
   * Downloads the latest LL files and rebuild the LL DB.
   * @param ftpServer the ftp server
   * @param ftpLoc2accFile loc2acc file location
   * @param ftpLoc2goFile loc2go file location
   * @param ftpLoc2refFile loc2ref file location
   * @param ftpLoc2citFile loc2cit file location
   * @param ftpMim2locFile mim2loc file location
   *
   */
  public void downloadAndRebuildLocusLink( String ftpServer,
                                           String ftpLoc2accFile,
                                           String ftpLoc2goFile,
                                           String ftpLoc2refFile,
                                           String ftpLoc2citFile,
                                           String ftpMim2locFile )  
    throws AnnotationException, RemoteException {

    _logger.fine("\nftpServer: " +ftpServer+
	"\nftpLoc2accFile: " +ftpLoc2accFile+
	"\nftpLoc2goFile: " +ftpLoc2goFile+
	"\nftpLoc2refFile: " +ftpLoc2refFile+
	"\nftpLoc2citFile: " +ftpLoc2citFile+
	"\nftpMim2locFile: " +ftpMim2locFile);
    
    // The lock manager is shared; the update lock is either granted at once or refused, and a
    // refusal throws before the try, so the finally releases only a lock that was granted.
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
        
    if (!lockMgr.canUpdateLocusLinkDatabase()) {
      throw new AnnotationException(" ", "downloadAndRebuildLocusLink.exp.txt");
    }
    
    try {
      DownloadAnnotationDB downloadAnnodb = new DownloadAnnotationDB();
      // The no-lock variant is used because this method already holds the LocusLink update lock.
      downloadAnnodb.downloadLocusLinkNoLock(ftpServer,
                                             ftpLoc2accFile,
                                             ftpLoc2goFile,
                                             ftpLoc2refFile,
                                             ftpLoc2citFile,
                                             ftpMim2locFile );

      // Stage files are removed before the sorted indexes are rebuilt from the newly downloaded
      // data.
      AnnotationUtils.deleteLocusLinkStageFiles();
      RebuildLocusLinkSort rll = new RebuildLocusLinkSort();
      rll.rebuildLocusLinkSort();
      
      // Resets the handler's loaded state so the next report reloads the rebuilt indexes.
      LocusLinkHandler.setLLInitialized( false );

      // Marks LocusLink ready only after download and rebuild both succeeded.
      createAnnoStatus.put("Locuslink", new Boolean(true));

      _logger.fine("LocusLink Status: " +
		 ((Boolean)createAnnoStatus.get("Locuslink")).toString());
    } finally {
      lockMgr.releaseUpdateLocusLinkDatabaseLock();
    }                  
  }  

  /**
   * Downloads the latest LL files.
   * @param ftpServer the ftp server
   * @param ftpLoc2accFile loc2acc file location
   * @param ftpLoc2goFile loc2go file location
   * @param ftpLoc2refFile loc2ref file location
   * @param ftpLoc2citFile loc2cit file location
   * @param ftpMim2locFile mim2loc file location
   *
   */
  public void downloadLocusLink( String ftpServer,
                                 String ftpLoc2accFile,
                                 String ftpLoc2goFile,
                                 String ftpLoc2refFile,
                                 String ftpLoc2citFile,
                                 String ftpMim2locFile )  
    throws AnnotationException, RemoteException {

    _logger.fine("\nftpServer: " +ftpServer+
	"\nftpLoc2accFile: " +ftpLoc2accFile+
	"\nftpLoc2goFile: " +ftpLoc2goFile+
	"\nftpLoc2refFile: " +ftpLoc2refFile+
	"\nftpLoc2citFile: " +ftpLoc2citFile+
	"\nftpMim2locFile: " +ftpMim2locFile);
    
    // Download only: readiness status and the handler's loaded state stay as they were. It uses
    // the same error mnemonic as the combined method when the lock is refused.
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
        
    if (!lockMgr.canUpdateLocusLinkDatabase()) {
      throw new AnnotationException(" ", "downloadAndRebuildLocusLink.exp.txt");
    }
    
    try {
      DownloadAnnotationDB downloadAnnodb = new DownloadAnnotationDB();
      downloadAnnodb.downloadLocusLinkNoLock(ftpServer,
                                             ftpLoc2accFile,
                                             ftpLoc2goFile,
                                             ftpLoc2refFile,
                                             ftpLoc2citFile,
                                             ftpMim2locFile );
    } finally {
      lockMgr.releaseUpdateLocusLinkDatabaseLock();
    }                  
  }  


 /**
   * Rebuild the LL DB from the existing downloaded files.
   * 
   */
  public void reBuildLocusLink() 
    throws AnnotationException, RemoteException  {
    
    // Rebuilds from files already downloaded, under the same update lock, then marks LocusLink
    // ready as the combined method does.
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
        
    if (!lockMgr.canUpdateLocusLinkDatabase()) {
      throw new AnnotationException(" ", "downloadAndRebuildLocusLink.exp.txt");
    }
    
    try {
      AnnotationUtils.deleteLocusLinkStageFiles();
      RebuildLocusLinkSort rll = new RebuildLocusLinkSort();
      rll.rebuildLocusLinkSort();
      LocusLinkHandler.setLLInitialized( false );

      createAnnoStatus.put("Locuslink", new Boolean(true));

      _logger.fine("LocusLink Status: " +
		 ((Boolean)createAnnoStatus.get("Locuslink")).toString());
    } finally {
      lockMgr.releaseUpdateLocusLinkDatabaseLock();
    }                  
  }  

   /**
   * Downloads the latest UniGene files and rebuild the unigene DB.
   * @param ftpServer the Unigene ftp server
   * @param ftpHsFile Homo sapiens file location
   * @param ftpMmFile Mus musculus file location
   * @param ftpRnFile Rattus norvegicus file location
   * @param ftpDmFile Drosophila melanogaster file location
   * @param loadHs if the Homo sapiens file needs to be downloaded
   * @param loadMm if the Mus musculus file needs to be downloaded
   * @param loadRn if the Rattus norvegicus file needs to be downloaded
   * @param loadDm if the Drosophila melanogaster file needs to be downloaded
   * @param unzipProgramPath where the uncompress tool is placed
   * @param unzipProgramOption options of the uncompress tool
   * 
   */
  public void downloadAndRebuildUnigene( String ftpServer, String ftpHsFile,
                                         String ftpMmFile, String ftpRnFile,
					 String ftpDmFile, boolean loadHs,
                                         boolean loadMm, boolean loadRn,
                                         boolean loadDm, 
					 String unzipProgramPath,
                                         String unzipProgramOption  )
          throws AnnotationException, RemoteException {
    
    _logger.fine("\nftpServer: " +ftpServer+
	"\nftpHsFile: " +ftpHsFile+
	"\nftpMmFile: " +ftpMmFile+
	"\nftpRnFile: " +ftpRnFile+
	"\nftpDmFile: " +ftpDmFile+
	"\nhsSelected: " +loadHs+
	"\nmmSelected: " +loadMm+
	"\nrnSelected: " +loadRn+
	"\ndmSelected: " +loadDm+
	"\nunzipProgramPath: "+ unzipProgramPath+
	"\nunzipProgramOption: "+ unzipProgramOption );
    
    // Locks only the organisms whose flags are set; the release in the finally passes the same
    // four flags so the same set is freed.
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
    
    if ( !lockMgr.canUpdateUnigeneDatabase( loadHs, loadMm,
					    loadRn, loadDm ) ) {
      throw new AnnotationException(" ", "downloadAndRebuildUnigene.exp.txt");
    }
    
    try { 
	DownloadAnnotationDB downloadAnnodb = new DownloadAnnotationDB();
	downloadAnnodb.downloadUnigeneNoLock( ftpServer, ftpHsFile,
					      ftpMmFile, ftpRnFile,
					      ftpDmFile, loadHs,
					      loadMm, loadRn,
					      loadDm, unzipProgramPath,
					      unzipProgramOption);
      
	// Runs inside the same update lock as the download, so readers cannot see a half-rebuilt
	// database.
	reBuildUnigeneNoLock(loadHs, loadMm, loadRn, loadDm );
    } finally {
      lockMgr.releaseUpdateUnigeneDatabaseLock( loadHs, loadMm,
						loadRn, loadDm );
    }
  }

  /**
   * Downloads the latest UniGene files.
   * @param ftpServer the Unigene ftp server
   * @param ftpHsFile Homo sapiens file location
   * @param ftpMmFile Mus musculus file location
   * @param ftpRnFile Rattus norvegicus file location
   * @param ftpDmFile Drosophila melanogaster file location
   * @param loadHs if the Homo sapiens file needs to be downloaded
   * @param loadMm if the Mus musculus file needs to be downloaded
   * @param loadRn if the Rattus norvegicus file needs to be downloaded
   * @param loadDm if the Drosophila melanogaster file needs to be downloaded
   * @param unzipProgramPath where the uncompress tool is placed
   * @param unzipProgramOption options of the uncompress tool
   * 
   */
  public void downloadUnigene( String ftpServer, String ftpHsFile,
                               String ftpMmFile, String ftpRnFile,
			       String ftpDmFile, boolean loadHs,
                               boolean loadMm, boolean loadRn,
                               boolean loadDm, 
			       String unzipProgramPath,
                               String unzipProgramOption  )
          throws AnnotationException, RemoteException {
    
    _logger.fine("\nftpServer: " +ftpServer+
	"\nftpHsFile: " +ftpHsFile+
	"\nftpMmFile: " +ftpMmFile+
	"\nftpRnFile: " +ftpRnFile+
	"\nftpDmFile: " +ftpDmFile+
	"\nhsSelected: " +loadHs+
	"\nmmSelected: " +loadMm+
	"\nrnSelected: " +loadRn+
	"\ndmSelected: " +loadDm+
	"\nunzipProgramPath: "+ unzipProgramPath+
	"\nunzipProgramOption: "+ unzipProgramOption );
    
    // Download only, with no rebuild and no status change; the same organism flags drive locking
    // and release.
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
    
    if ( !lockMgr.canUpdateUnigeneDatabase( loadHs, loadMm,
					    loadRn, loadDm ) ) {
      throw new AnnotationException(" ", "downloadAndRebuildUnigene.exp.txt");
    }
    
    try { 
      DownloadAnnotationDB downloadAnnodb = new DownloadAnnotationDB();
      downloadAnnodb.downloadUnigeneNoLock( ftpServer, ftpHsFile,
                                            ftpMmFile, ftpRnFile,
                                            ftpDmFile, loadHs,
                                            loadMm, loadRn,
                                            loadDm, unzipProgramPath,
                                            unzipProgramOption);                            
    } finally {
	lockMgr.releaseUpdateUnigeneDatabaseLock( loadHs, loadMm,
						  loadRn, loadDm );
    }
  }

  /**
   * Rebuild the UniGene DB from the existing downloaded files.
   * 
   * @param loadHs if Hs files need to be rebuilt
   * @param loadMm if Mm files need to be rebuilt
   * @param loadRn if Rn files need to be rebuilt
   * @param loadDm if Dm files need to be rebuilt
   */
  public void reBuildUnigene( boolean loadHs, boolean loadMm,
                              boolean loadRn, boolean loadDm )
          throws AnnotationException, RemoteException {
    
    _logger.fine("\nhsSelected: " +loadHs+
	"\nmmSelected: " +loadMm+
	"\nrnSelected: " +loadRn+
	"\ndmSelected: " +loadDm );
    
    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
    
    if ( !lockMgr.canUpdateUnigeneDatabase( loadHs, loadMm,
					    loadRn, loadDm ) ) {
      throw new AnnotationException(" ", "downloadAndRebuildUnigene.exp.txt");
    }
    
    try {      
      // The caller-facing wrapper supplies the lock that reBuildUnigeneNoLock requires.
      reBuildUnigeneNoLock(loadHs, loadMm, loadRn, loadDm );
    } finally {
      lockMgr.releaseUpdateUnigeneDatabaseLock( loadHs, loadMm,
						loadRn, loadDm );
    }
  }
    
  /**
   * Requires the caller to hold the UniGene update lock for the flagged organisms. It deletes
   * stage files, rebuilds the indexes, copies each rebuilt organism's build info line into
   * DatabaseInfo.config, and marks those organisms ready.
   */
  private void reBuildUnigeneNoLock( boolean loadHs, boolean loadMm,
				     boolean loadRn, boolean loadDm )
          throws AnnotationException, RemoteException {

    try {
      
      AnnotationUtils.deleteUnigeneStageFiles(loadHs, loadMm,
					      loadRn, loadDm );

      // Receives the same four flags, so only the selected organisms are processed.
      RebuildUniGeneSort rug = new RebuildUniGeneSort();
      rug.init(loadHs, loadMm, loadRn, loadDm );       
      
      String infoLine = null;
      String header = "Following are UniGene Build properties and " +
	  "MySQL GO database properties: hsBuildInfo is Homo sapiens, " +
	  "mmBuildInfo is Mus musculus, dmBuildInfo is Rattus norvegicus, " +
	  "rnBuildInfo is Drosophila melanogaster, mysqlHost is MySQL server " +
	  "name, mysqlPort is MySQL server port, mysqlDatabase is GO " +
	  "database name, mysqlUser is Database user name, " +
	  "mysqlPassword is user password.";
     
      // Paths are built for all four organisms, but each info file is read only when its flag is
      // set.
      Object [] hsInfoArgs =
      {AnnotationUtils.getHsDirName(), File.separator,
       annoProperties.getProperty("ftp_hs_info")};

      String hsInfoFile =
	MessageFormat.format(  "{0}{1}{2}",
			       hsInfoArgs );
    
      Object [] mmInfoArgs =
      {AnnotationUtils.getMmDirName(), File.separator,
       annoProperties.getProperty("ftp_mm_info") };

      String mmInfoFile =
	MessageFormat.format(  "{0}{1}{2}",
			       mmInfoArgs );
    
      Object [] rnInfoArgs =
      {AnnotationUtils.getRnDirName(), File.separator,
       annoProperties.getProperty("ftp_rn_info") };

      String rnInfoFile =
	MessageFormat.format(  "{0}{1}{2}",
			       rnInfoArgs );

      Object [] dmInfoArgs =
      {AnnotationUtils.getDmDirName(), File.separator,
       annoProperties.getProperty("ftp_dm_info") };

      String dmInfoFile =
	MessageFormat.format(  "{0}{1}{2}",
			       dmInfoArgs );

      // Same serverRoot/bin/DatabaseInfo.config path as in setGoDbProperties; a null serverRoot
      // fails here and is wrapped below.
      String serverRootDir = serverProperties.getProperty("serverRoot");
      String dbInfoConfigFile = null;
      
      if (serverRootDir.endsWith(File.separator)) {
        Object [] dbInfoConfigArgs =
          { serverRootDir, "bin", File.separator,
            "DatabaseInfo.config" };
        dbInfoConfigFile =
          MessageFormat.format(  "{0}{1}{2}{3}",
                                 dbInfoConfigArgs );
      } else {
        Object [] dbInfoConfigArgsAlt =
          { serverRootDir, File.separator, "bin", File.separator,
            "DatabaseInfo.config" };
        dbInfoConfigFile =
          MessageFormat.format(  "{0}{1}{2}{3}{4}",
                                 dbInfoConfigArgsAlt );
      }
      
      // Truncates the file before the info files are read; the store below rewrites the whole
      // shared set, MySQL keys included.
      FileOutputStream dbInfoFileOutputStream =
      new FileOutputStream( new File (dbInfoConfigFile));
    
      try {
      BufferedReader unigInfoSrcFileReader;
    
      // Each flagged organism resets its handler's loaded state and stores the first line of its
      // info file under its build info key. An empty info file yields null, and setProperty then
      // throws.
      if (loadHs) {
        UniGeneHandler.setHsInitialized( false );
        unigInfoSrcFileReader = new BufferedReader(new FileReader(hsInfoFile));
        infoLine = unigInfoSrcFileReader.readLine();
        unigInfoSrcFileReader.close();
        dbInfoProperties.setProperty("hsBuildInfo", infoLine);
      }
    
      if (loadMm) {
        UniGeneHandler.setMmInitialized( false );
        unigInfoSrcFileReader = new BufferedReader(new FileReader(mmInfoFile));
        infoLine = unigInfoSrcFileReader.readLine();
        unigInfoSrcFileReader.close();
        dbInfoProperties.setProperty("mmBuildInfo", infoLine);
      }
    
      if (loadRn) {
        UniGeneHandler.setRnInitialized( false );
        unigInfoSrcFileReader = new BufferedReader(new FileReader(rnInfoFile));
        infoLine = unigInfoSrcFileReader.readLine();
        unigInfoSrcFileReader.close();
        dbInfoProperties.setProperty("rnBuildInfo", infoLine);
      }
    
      if (loadDm) {
        UniGeneHandler.setDmInitialized( false );
        unigInfoSrcFileReader = new BufferedReader(new FileReader(dmInfoFile));
        infoLine = unigInfoSrcFileReader.readLine();
        unigInfoSrcFileReader.close();
        dbInfoProperties.setProperty("dmBuildInfo", infoLine);
      }
            
      // One store call writes every key, so build info for organisms that were not rebuilt keeps
      // the value already held in memory.
      dbInfoProperties.store(dbInfoFileOutputStream, header);       

      } finally {
        dbInfoFileOutputStream.close();
      }
      // The returned names must be the same strings used as keys in initCreateAnnoStatus, or
      // readiness lands under a key that canCreateAnnotation's exact lookup misses.
      ArrayList orgIds = AnnotationLock.getOrgList(loadHs, loadMm,
                                                   loadRn, loadDm );

      for ( int i = 0; i < orgIds.size(); i++ ) {
        createAnnoStatus.put( orgIds.get( i ), new Boolean(true));
        _logger.fine("OrgId: " +orgIds.get( i ));
        _logger.fine("UniGene Status: " +
		     ((Boolean)createAnnoStatus.get(orgIds.get(i))).toString());
      }
    } catch ( AnnotationException e) {
      AnnotationUtils.printException(e);
      throw e;
    } catch ( Exception e) {
    	if (_logger != null) {
            _logger.severe(RB.getStringResource("reBuildUnigeneNoLock.exp.txt"));
          }
    	AnnotationUtils.printException(e);
          throw new AnnotationException(" ", "reBuildUnigeneNoLock.exp.txt", e);       	
    }
  }
  
   /**
   * Determines if the UniGene database of the given organism and the
   * LocusLink database have been built.
   * @param orgID the organism 
   * @return true if an annotation report can be created
   */
  public boolean canCreateAnnotation(String orgID)  
    throws RemoteException {
                
    // Tries an exact key first, then scans the keys case-insensitively; an unknown organism counts
    // as not built.
    Boolean val = (Boolean)createAnnoStatus.get(orgID);
    for (Enumeration keys = createAnnoStatus.keys(); val == null && keys.hasMoreElements(); ) {
      Object key = keys.nextElement();
      if (orgID.equalsIgnoreCase(String.valueOf(key)))
        val = (Boolean)createAnnoStatus.get(key);
    }
    if (val == null)
      val = Boolean.FALSE;
    _logger.fine("orgID: " +orgID);
    _logger.fine("Database Status: " +val.booleanValue());
      
    // Always present, because initCreateAnnoStatus stores it and nothing removes it, so the
    // unboxing below cannot hit null.
    Boolean locusval = (Boolean)createAnnoStatus.get("Locuslink");
    if (!val)
      _logger.fine(orgID +" UniGene Database has not been built.");
    if (!locusval)
      _logger.fine("LocusLink Database has not been built.");
      
    // A report needs both the organism's UniGene indexes and the LocusLink indexes to be built.
    return (val && locusval);
  }
    
   /**
    * Determines if this query has acquired read lock on Unigene database files.
    * @param orgIds a list of organisms 
    * @return true if this query has acquired read lock on Unigene
    * database files
    */
  public boolean canReadUnigeneDatabase( ArrayList orgIds)
    throws RemoteException {

    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
        
    // Returns whether the shared lock manager granted the read lock; a caller that gets true must
    // later release it with the same list.
    return lockMgr.canReadUnigeneDatabase( orgIds );
  }
   
  /**
   * Determines if this query has acquired read lock on LocusLink database files.
   * @return true if this query has acquired read lock on Locuslink
   * database files
   */
  public boolean canReadLocusLinkDatabase()
    throws RemoteException {

    AnnotationLock lockMgr = AnnotationLock.getLockInstance();       
    // Returns whether the LocusLink read lock was granted; on true the caller owns it until
    // releaseReadLocusLinkDatabaseLock.
    return lockMgr.canReadLocusLinkDatabase();      
  }
    
  /**
   * Releases read lock on Unigene database files.
   * @param orgIds a list of organisms 
   */
  public void releaseReadUnigeneDatabaseLock(ArrayList orgIds )
    throws AnnotationLockException, RemoteException {

    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
    // The list should match the one used to acquire the lock, as createAnnotation does by reusing
    // orgIds.
    lockMgr.releaseReadUnigeneDatabaseLock(orgIds);        
  }
   
  /**
   * Releases read lock on LocusLink database files
   */
  public void releaseReadLocusLinkDatabaseLock()
    throws AnnotationLockException, RemoteException {

    AnnotationLock lockMgr = AnnotationLock.getLockInstance();
    // Paired with canReadLocusLinkDatabase; createAnnotation calls it only when that lock was
    // obtained.
    lockMgr.releaseReadLocusLinkDatabaseLock();
  }    
}
