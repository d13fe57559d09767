package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.SimpleFileNameFilter;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * This class represents a command processor executor.  It contains methods that
 * execute methods from the command processor.
 */
public class ProcessExecutor implements AnalysisConsts
{
	private CommandProcessorInterface _cmdProc = null; 
	private ProcessInterface _process = null; 
	private LogData _logdata = new LogData(new String[0], new Integer[0]);
    private static final String INFILE_LOWER_CASE = "InFile".toLowerCase();
    private static final String INDATA_LOWER_CASE = "InData".toLowerCase();
    private static final String INPATH_LOWER_CASE = "InPath".toLowerCase();
    private static final String MACROPATH_LOWER_CASE = "MacroPath".toLowerCase();
    private static final String OUTPATH_LOWER_CASE = "OutPath".toLowerCase();

    /**     
     *    The maximum length of a parameter value that is passed directly.
     *    Longer values are split into temporary macro variables of at most
     *    this length.
     **/
    private static final int IOM_SOURCE_SUBMIT_LIMIT = 1800;
    
    /**     
     *    The prefix of the temporary macro variables that are created for
     *    parameter values longer than IOM_SOURCE_SUBMIT_LIMIT.
     **/
    private static final String TEMP_VARIABLE_PREFIX = "__temp";

	/**
	 * This method creates a new command processor executor.
	 *
	 * @param wsProperties Properties the workspace properties.
	 * @return ProcessExecutor the command processor executor.
	 * @exception Exception if error occurred creating the executor.
	 */
	public static ProcessExecutor getProcessExecutor(Properties wsProperties, ProcessInterface process)
		throws Exception
	{
		return new ProcessExecutor(wsProperties, process);
	}

    /**
     * This method creates a new command processor executor.
     *
     * @param cmdProc CommandProcessorInterface the command to process.
     */

	public static ProcessExecutor getProcessExecutor(CommandProcessorInterface cmdProc, ProcessInterface process)
		throws Exception
	{
		return new ProcessExecutor(cmdProc, process);
	}

    /**
     * This method gets the processed parameters. If the property name
     * contains 'OutPath' and has no value, then the results directory
     * is used. Else, if the property name contains 'MacroPath' and has
     * no value, then the default macro library path is used. Else the
     * method removes the end of line characters from each argument.
     *
     *
     * @param args Argument[] the array of arguments.
     * @param process ProcessInterface the process.
     * @param cmdProc CommandProcessorInterface the command to process.
     * @return String[] the array after processing the arguments.
     * @exception IOException, Exception if error occurred updating the array
     * of arguments or end of line characters.
     */
  public static String[] getProcessedParameters(Argument[] args,
                                                ProcessInterface process,
                                                CommandProcessorInterface cmdProc) throws
      IOException, Exception {
    /*
     * Set output path and default macro library path when they are not
     * provided in the argument list from the client.
     *
     * Newline characters are not allowed in the parameter string, so they
     * are converted to " ". Values that are too long are passed at the end
     * through temporary macro variables.
     */
    int numArgs = args.length;
    ArrayList params = new ArrayList();
    ArrayList largeValParams = new ArrayList();
    String fileSeparator = "";
    for (int i = 0; i < numArgs; i++) {
      String buf = "";
      Argument currArg = args[i];
      String argName = currArg.getParameter().getName();
      String argValue = currArg.getValue().toString();
      String argNameLower = argName.toLowerCase();

      /* If outpath value not provided in parameter list from client
       * and outpath is in parm name, then get the results directory
       */
      if (argValue.length() == 0 &&
          argNameLower.indexOf(OUTPATH_LOWER_CASE) > -1) {
        argValue = process.getResultsDir();
        Object[] messageArgs = {argName, "=", "'", argValue, "'"};
        buf = MessageFormat.format("{0}{1}{2}{3}{4}", messageArgs);
        params.add(buf);
      }
      /* If macro library path not provided in parameter list and
       * macro library path is in parm name, then get the default
       * macro library path.
       */
      else if (argValue.length() == 0 &&
               argNameLower.indexOf(MACROPATH_LOWER_CASE) > -1) {
        argValue = process.getDefaultMacroLibPath();
        Object[] messageArgs = {argName, "=", "'", argValue, "'"};
        buf = MessageFormat.format("{0}{1}{2}{3}{4}", messageArgs);
        params.add(buf);
      }
      else {
        fileSeparator = process.getFileSeparatorOnServer();
        /*
         * If parameter name has path in it, make sure the value ends with
         * the server's file separator.
         */
        if ( (argNameLower.indexOf(INPATH_LOWER_CASE) > -1 ||
              argNameLower.indexOf(MACROPATH_LOWER_CASE) > -1 ||
              argNameLower.indexOf(OUTPATH_LOWER_CASE) > -1) &&
            !argValue.endsWith(fileSeparator)) {
          Object[] messageArgs = {argValue, fileSeparator};
          argValue = MessageFormat.format("{0}{1}", messageArgs);

        }
        if (argValue.indexOf("\n") != -1) {
          //If argValue has newline characters in it, replace them with spaces.
          char delim[] = {'\r', '\n'};
          StringTokenizer tokenizer = new StringTokenizer(argValue,
              new String(delim));
          StringBuffer newStringBuf = new StringBuffer();
          while (tokenizer.hasMoreTokens()) {
            newStringBuf.append(tokenizer.nextToken());
            newStringBuf.append(" ");
          }
          argValue = null;
           argValue = newStringBuf.toString();
           argValue=argValue.trim();
        }
    	if (argValue.endsWith("\n")) {
            argValue = argValue.substring(0, argValue.indexOf("\n"));
          }
    	if (argValue.endsWith("\r")) {
            argValue = argValue.substring(0, argValue.length() - 1);
      	}
    	
        //if argValue length is greater than the max allowed, then add it to largeValParam
        //  they will be sent to the server at the end  
        //  otherwise add them directly  
        if (argValue.length() > IOM_SOURCE_SUBMIT_LIMIT) {
          currArg.setValue(argValue);
          largeValParams.add(currArg);
        }
        else {
          Object[] messageArgs = {argName, "=", "'", argValue, "'"};
          buf = MessageFormat.format("{0}{1}{2}{3}{4}", messageArgs);
          params.add(buf);
        }
      }
    }
    if (largeValParams.size() > 0) {
      String[] largeParams = processLargeValuedParams(largeValParams, cmdProc);
      for (int i = 0; i < largeParams.length; i++) {
        params.add(largeParams[i]);
      }
    }
    String[] processParams = new String[params.size()];
    params.toArray(processParams);
    return processParams;
  }

	/**
	 * This method processes the arguments that have values that are greater than the
	 * maximum value allowed.
	 *
	 * @param args ArrayList the arguments with large values that need processing.
	 * @param cmdProc CommandProcessorInterface the command processor to process.
	 * @return String[] the parameters whose values refer to the temporary
	 *        macro variables holding the original values.
	 * @exception Exception if error occurred executing the macro definitions.
	 */
  private static String[] processLargeValuedParams(ArrayList args,
                                                   CommandProcessorInterface
                                                   cmdProc) throws
      RemoteException, Exception {
    Logger logger = GenomicsLogger.getGenomicsLogger();
    logger.finest("In processLargeValuedParams");
    ArrayList newArgs = new ArrayList();
    int numArgs = args.size();

    StringBuffer sasTempMacroDefinitions = new StringBuffer();
    for (int i = 0; i < numArgs; i++) {
      String buf = "";
      Argument currArg = (Argument) args.get(i);
      String argName = currArg.getParameter().getName();
      String argValue = currArg.getValue().toString();
      String argNameLower = argName.toLowerCase();

      int argLength = argValue.length();
      logger.finest("Arg Name=" + argName);
      int numTempVars = argLength / IOM_SOURCE_SUBMIT_LIMIT;
      int remainder = argLength % IOM_SOURCE_SUBMIT_LIMIT;
      if (remainder > 0) {
        numTempVars = numTempVars + 1;
      }
      int startIndex = 0;
      int endIndex = IOM_SOURCE_SUBMIT_LIMIT;
      StringBuffer newArgVal = new StringBuffer();
      for (int k = 0; k < numTempVars; k++) {
        String tempVarValue = argValue.substring(startIndex, endIndex);
        startIndex = endIndex;
        if (endIndex + IOM_SOURCE_SUBMIT_LIMIT > argLength) {
          endIndex = endIndex + remainder;
        }
        else {
          endIndex = endIndex + IOM_SOURCE_SUBMIT_LIMIT;
        }

        String tempVariableName = TEMP_VARIABLE_PREFIX + argName + (k + 1);
        logger.finest("Temp Arg Name=" + tempVariableName);
        sasTempMacroDefinitions.append("%let").append(' ').append(
            tempVariableName).append(" ").append("=");

        sasTempMacroDefinitions.append(' ').append("%QUOTE(").append(tempVarValue)
            .append(")").append(";").append('\n');

        newArgVal.append("%UNQUOTE(").append("&").append(tempVariableName).append(
            ")");
      }

      Object[] messageArgs = {argName, "=", "'", newArgVal.toString(), "'"};
      buf = MessageFormat.format("{0}{1}{2}{3}{4}", messageArgs);
      newArgs.add(buf);
      logger.fine(buf);
    }
    String sasStatements = sasTempMacroDefinitions.toString();
    logger.finest(
        "Temporary Macro Definitions executed are :\n" + sasStatements +
        "\n End of Temporary Macro Definitions");
    cmdProc.executeStatements(sasStatements);
    String[] rval = new String[newArgs.size()];
    newArgs.toArray(rval);
    return rval;
  }
	/**
	 * This constructor creates a new command processor executor.
	 *
	 * @param cmdProc CommandProcessorInterface the command to process.
	 * @exception Exception if error occurred creating the executor.
	 */
	public ProcessExecutor(CommandProcessorInterface cmdProc, ProcessInterface process)
		throws Exception
	{
		_cmdProc = cmdProc;
		_process = process;
	}

	/**
	 * This constructor creates a new command processor executor.
	 *
	 * @param wsProperties Properties the workspace properties.
	 * @exception Exception if error occurred creating the executor.
	 */
	public ProcessExecutor(Properties wsProperties, ProcessInterface process)
		throws Exception
	{
		this(CommandProcessorManagerImpl.getInstance().getCommandProcessor(wsProperties),process);
	}

    /**
     * This method copies the local client input files to the server.
     *
     * @param args Argument[] the arguments that contains the file path.
     * @param server GenomicsServerInterface the server.
     * @param serverTempDirName String the temporary server directory name.
     * @param process ProcessInterface the process.
     * @exception IOException if error occurred copying files.
     */
  public static void copyClientFilesToServer(Argument[] args,
                                             GenomicsServerInterface server,
                                             String serverTempDirName,
                                             ProcessInterface process) throws
      IOException {
	int numArgs = args.length;
	Argument currArg = null;
	String argName = "";
	Object argValue = null;
    for(int i = 0; i < numArgs; i++) {
		currArg = args[i];
		/* If file is local to client */
		if (currArg.getValueRelevanceAsInt() == 2) {
			argName = currArg.getParameter().getName();
			argValue = currArg.getValue();
			
			/* Handle input files */
			if (argName.toLowerCase().indexOf(INFILE_LOWER_CASE) > -1 ||
					argName.toLowerCase().indexOf(INDATA_LOWER_CASE) > -1) {
				currArg.setValue(copyFileToServer(argValue.toString(), 10000,
                          serverTempDirName, server));
			} else if (argName.toLowerCase().indexOf(INPATH_LOWER_CASE) > -1 ||
					   argName.toLowerCase().indexOf(MACROPATH_LOWER_CASE) > -1) {
				String fileFilter = currArg.getFilter();
				String serverFolder = process.getTempInputDataDir(serverTempDirName);
				File clientFolder = new File(argValue.toString());
				if(clientFolder.isDirectory()) {
					FilenameFilter nameFilter = null;
					if(fileFilter.equalsIgnoreCase("ALL_FILES") ||
					   "".equalsIgnoreCase(fileFilter)) {
						nameFilter = null;
					} else {
						String[] filters = fileFilter.split(",");
						nameFilter = new SimpleFileNameFilter(filters);
					}
					File[] files = clientFolder.listFiles(nameFilter);
					for(int j = 0; j < files.length; j++) {
						if (!files[j].isFile()) {
							continue;
						}
						copyFileToServer(files[j].getAbsolutePath(), 10000, 
								serverFolder, server);
					}
					currArg.setValue (serverFolder);
				}
			}

			/* Mark the value as relative to the server */
			currArg.setValueRelevance(1);
		}
  	}
  }

    /**
     * This method copies files to the server.
     *
     * @param filePath String the full file path.
     * @param chunckSize int the size of each chunk.
     * @param serverDirName the name of the server directory to copy files to.
     * @param server GenomicsServerInterface the server to copy files to.
     * @return String the path of the file on the server, or "" if the local file does not exist.
     * @exception IOException if error occurred copying files.
     */
  private static String copyFileToServer(String filePath, int chunckSize,
                                       String serverDirName,
                                       GenomicsServerInterface server) throws
      IOException {
    byte[] buff = null;
    int off = 0;
    File localFile = new File(filePath);
    String serverFilePath = "";
    if (localFile.exists()) {
      Object[] pathArgs = {serverDirName, localFile.getName()};
      serverFilePath = MessageFormat.format("{0}{1}", pathArgs);
      do {
        buff = FileHandler.readFile(filePath, off, chunckSize);
        if (buff != null && buff.length > 0) {
          server.fileWrite(serverFilePath, buff, true);
          off += buff.length;
        }
        if (buff == null || buff.length < chunckSize || buff.length == 0) {
          buff = null;
        }
      }
      while (buff != null);
    }
    /*
     * if the server file path is not empty & the server file separator
     * is unix and client file separator is windows then convert to server EOL.
     */
    if (!"".equals(serverFilePath)) {
      if (server.getServerFileSep().equals("/") &&
          GenomicsConsts.FILE_SEPARATOR.equals("\\")) {
        server.convertToServerEOL(serverFilePath);
      }
    }

    return serverFilePath;
  }


    /**
     * This method executes and processes the sas code from the client.
     *
     * @param gdwApp GDWApplicationInterface the warehouse.
     * @param args Argument[] the arguments.
     * @param isAsyncExec boolean indicates if it is an asynchronous execution.
     * @param keywords String the meta data keywords.
     * @param processIDFilePath String the full process ID path.
     * @param printJobIDStmts String the sas printed job ID statements
     * @return ItemID the last uploaded item ID.
     * @exception GenomicsException if error occurred executing SAS code.
     * @exception IOException if error occurred processing the arguments.
     */
  public ItemID executeFromServer(GDWApplicationInterface gdwApp,
                                  Argument[] args, boolean isAsyncExec,
                                  String keywords, String processIDFilePath,
                                  String printJobIDStmts) throws
      IOException, GenomicsException
  {
    GenomicsServerInterface server = null;
    String tempInputDirName = "";
    ItemID lastUploadedItem = null;
    try {
      server = gdwApp.getGenomicsServer();
      tempInputDirName = _process.getTempInputDataDir("");
	copyClientFilesToServer(args, server, tempInputDirName, _process);
      lastUploadedItem = _process.executeAndUpload(gdwApp, args,isAsyncExec,
                                                   keywords, processIDFilePath,
                                                   printJobIDStmts);
    }
    finally {
      if (server != null) {
        server.deleteFileOnServer(tempInputDirName);
      }
    }
    return lastUploadedItem;
  }

	/**
	 * This method executes and processes remotely the sas code from the client.
	 *
	 * @param gdwApp GDWApplicationInterface the warehouse.
	 * @param args Argument[] the arguments.
	 * @param isAsyncExec boolean indicates if it is an asynchronous execution.
	 * @return IResultPackageHolder the result package holder.
	 * @exception GenomicsException if error occurred executing SAS code.
	 * @exception RemoteException if error occurred executing code remotely.
	 */
	public IResultPackageHolder remoteExecute(GDWApplicationInterface gdwApp, Argument[] args,boolean isAsyncExec)
		throws GenomicsException, RemoteException
	{
		IResultPackageHolder resultPkgHolder= new IResultPackageHolder();
		GenomicsServerInterface server = null;
		String tempInputDirName = "";
		String oldSPLocation =_cmdProc.getStoredProcessRepository();
		try
		{
			server = gdwApp.getGenomicsServer();
			tempInputDirName = _process.getTempInputDataDir("");
			copyClientFilesToServer(args, server, tempInputDirName, _process);
			_cmdProc.setStoredProcessRepository(_process.getSASCodeLocation());
			String spName = _process.getSASFileName();
  			String[] processParams = getProcessedParameters(args, _process, _cmdProc);
			resultPkgHolder = _cmdProc.executeStoredProcess(spName, processParams, isAsyncExec);
		}
		catch (Exception e)
		{
			throw new GenomicsException(e.getMessage());
		}
		
		finally {
	        // Reset _cmdProc stored process repository
	        _cmdProc.setStoredProcessRepository(oldSPLocation);
	        if (server != null) {
	          server.deleteFileOnServer(tempInputDirName);
	        }
	    	
	  }
		return resultPkgHolder;
	}
	
	/**
	 * This method calls cmdProc to get the SAS log data.
	 *
	 * @returns LogData.
	 * @exception Exception if error occurs
	 */
	public LogData getSASLogData(int numLines) throws Exception
	{
        return _cmdProc.getLogData(numLines);
	}
	
	/**
	 * This method returns the SAS log data created after server execution
	 *
	 * @returns LogData
	 */
	public LogData getSASLogDataFromServer()
	{
		return _logdata;
	}

	/**
	 * This method calls cmdProc to get the SAS log
	 *
	 * @returns String[]
	 * @exception Exception
	 */
	public String[] getSASLogLines(int numLines) throws Exception
	{
		return _cmdProc.getLogLines(numLines);
	}

	/**
	 * This method calls cmdProc to get the SAS log
	 *
	 * @returns String
	 * @exception Exception
	 */
	public String getSASLog(int numLines) throws Exception
	{
		return _cmdProc.getLog(numLines);
	}
	
    /**
     * This method calls cmdProc to create a local file containing the log data.
     *
     * @param filePath java.lang.String the log file path.
     * @exception java.io.IOException if error occurred creating temporary log file.
     * @exception java.lang.Exception if error occurred getting the log.
     * @return java.io.File the file containing the log data.
     */
	public File getSASLogAsFile(String filePath, int numLines) throws IOException, Exception
	{
		return _cmdProc.getLogAsFile(filePath, numLines);
	}

    /**
     * This method is for testing. It lists the entries of the result package.
     *
     * @param pkgholder IResultPackageHolder the corresponding result package.
     */
  public static void printPackage(IResultPackageHolder pkgholder) {
    try {
      IResultPackage pkg = pkgholder.value;
      String filter = "";
      PackageTypeSeqHolder entryType = new PackageTypeSeqHolder();
      StringSeqHolder desc = new StringSeqHolder();
      LongSeqHolder index = new LongSeqHolder();
      pkg.EntryCount();
      pkg.ListEntries(filter, entryType, desc, index);
    }
    catch (Exception e) {
      return;
    }
  }
}
