/*
 * Server-side command processor that fronts one SAS workspace session. Each constructor gets a
 * Workspace from WorkspaceManager and then calls initialize, which takes the language, file and
 * data service managers from it and submits an options statement. Every other method delegates to
 * one of those managers or to the workspace. Stored-process calls join their argument array into a
 * single space-separated parameter string. destroy and cleanUp both close the workspace, and
 * cleanUp first closes the data service's SQL connection.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Properties;

public class CommandProcessorServerImpl implements
        CommandProcessorInterface, ConnectConsts {
    /**
     * Set once in the constructor; if the workspace manager returns null, initialize skips
     * everything and the three manager fields stay null.
     */
    private Workspace _workspace = null;

    /**
     * Joins stored-process arguments and also separates the words of the startup options
     * statement.
     */
    public static final String PARAM_SEPARATOR = " ";

    private DataServiceManager _dataServiceMgr = null;

    private LanguageServiceManager _langServiceMgr = null;

    private FileServiceManager _fileServiceMgr = null;

    public CommandProcessorServerImpl(Properties properties)
            throws RemoteException, Exception {
        _workspace = WorkspaceManager.getInstance().getWorkspace(properties);
        initialize();
    }

    public CommandProcessorServerImpl(String sessionId) throws RemoteException,
            Exception {
        _workspace = WorkspaceManager.getInstance().getWorkspace(sessionId);
        initialize();
    }

    public ResultSetMetaData getResultSetMetaData(String path)
            throws RemoteException, SQLException, Exception {
        return _dataServiceMgr.getResultSetMetadata(path);
    }

    public void executeStatements(String cmd) throws RemoteException, Exception {
        _langServiceMgr.submitStatements(cmd);
    }

    public String[] executeStatements(String cmd, int timeOut)
            throws RemoteException, Exception {
        return _langServiceMgr.submitStatements(cmd, timeOut);
    }

    public String[] getStoredProcessNames() throws RemoteException {
        return _langServiceMgr.getStoredProcNames();
    }

    public IResultPackageHolder executeStoredProcess(String progLoc,
            String[] args, boolean collectLogAndOutputResults)
            throws RemoteException, Exception {
        // An empty program location is rejected here before it reaches the language service; a
        // null location is not checked and passes through.
        if ("".equals(progLoc)) {
            throw new IllegalArgumentException();
        }
        return _langServiceMgr.executeStoredProcess(progLoc,
                getParamsForSPSubmission(args), collectLogAndOutputResults);
    }

    public void executeStoredProcessNoResults(String progLoc, String[] args,
            boolean collectLogAndOutputResults) throws RemoteException,
            Exception {
        if ("".equals(progLoc)) {
            throw new IllegalArgumentException();
        }
        _langServiceMgr.executeStoredProcessNoResults(progLoc,
                getParamsForSPSubmission(args), collectLogAndOutputResults);
    }

    /**
     * Joins args with single spaces, e.g. {"a=1", "b=2"} gives "a=1 b=2", and a null or empty
     * array yields an empty string. The 29 is only the starting buffer capacity, which grows as
     * needed.
     */
    private String getParamsForSPSubmission(String[] args) {
        StringBuffer rc = new StringBuffer(29);

        if (args != null && args.length > 0) {
            rc.append(args[0]);
            for (int i = 1; i < args.length; i++) {
                rc.append(PARAM_SEPARATOR);
                rc.append(args[i]);
            }
        } else {
            rc.append("");
        }

        return rc.toString();
    }

    public void cancelProgramExecution() throws RemoteException, Exception {
        _langServiceMgr.cancel();
    }

    public String[] getLogLines(int timeOut) throws RemoteException, Exception {
        return _langServiceMgr.getLogLines(timeOut);
    }

    public String getLog(int timeOut) throws RemoteException, Exception {
        return _langServiceMgr.getLog(timeOut);
    }

    public LogData getLogData(int timeOut) throws RemoteException, Exception {
    	return new LogData(_langServiceMgr.getLogData(timeOut));
    }

    public File getLogAsFile(String filePath, int timeOut) throws IOException,
            Exception {

        File retVal = new File(filePath);
        // The log is fetched before the file is created or truncated.
        String[] logLines = getLogLines(timeOut);
        // FileOutputStream creates the file or truncates an existing one, and each log line is
        // written followed by a "\n" whatever the platform.
        FileOutputStream fos = new FileOutputStream(retVal);
        PrintWriter pw = new PrintWriter(fos);
        for (int i = 0; i < logLines.length; i++) {
            pw.print(MessageFormat.format("{0}{1}", logLines[i], "\n")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        pw.flush();
        pw.close();
        return retVal;
    }

    public String getStoredProcFilePath(String progName)
            throws RemoteException {
        return _langServiceMgr.getStoredProcPath(progName);
    }

    public String getStoredProcessRepository() throws RemoteException {
        String uriFile = "FILE:"; //$NON-NLS-1$
        String repFile = _langServiceMgr.getRepository();

        // Strips a leading FILE: prefix so callers get a plain path, e.g. "FILE:/srv/sp" becomes
        // "/srv/sp"; the check is case-sensitive, so any other form is returned unchanged.
        if (repFile.startsWith(uriFile)) {
            repFile = repFile.substring(repFile.indexOf(uriFile)
                    + uriFile.length());
        }

        return repFile;
    }

    public void setStoredProcessRepository(String repositoryFile)
            throws RemoteException {
        _langServiceMgr.setRepository(repositoryFile);
    }

    public String getLibPath(String memberName) throws RemoteException,
            Exception {
        return _dataServiceMgr.getLibPath(memberName);
    }

    public org.omg.CORBA.Object getApplication(String appName)
            throws RemoteException, Exception {
        return _workspace.getApplication(appName);
    }

    public String getHostDNSName() throws RemoteException {
        return _workspace.getHostDNSName();
    }

    public IUtilities getUtilities() throws RemoteException {
        return _workspace.getUtilities();
    }

    /**
     * Closes the workspace if one was obtained; unlike cleanUp it leaves the data service
     * connection alone and lets close failures propagate.
     */
    public void destroy() throws RemoteException, Exception {
        try {
            if (_workspace != null) {
                _workspace.close();
            }

        } catch (Exception e) {

            throw e;
        }
    }
    
	/**
	 * File operations go through the file service manager, which assigns a fileref and opens
	 * streams on it, falling back to read mode when no open mode is given.
	 */
	public IFileref getFileref(String filePath, String fileRefName)
			throws GenericError {
		return _fileServiceMgr.getFileref(filePath, fileRefName);
	}

	public ITextStream getTextStream(String filePath, String fileRefName,
			int streamOpenMode, StreamOpenMode mode) throws GenericError {
		return _fileServiceMgr.getTextStream(filePath, fileRefName,
				streamOpenMode, mode);
	}

	public ITextStream getTextStream(IFileref fileref, int streamOpenMode,
			StreamOpenMode mode) throws GenericError {
		return _fileServiceMgr.getTextStream(fileref, streamOpenMode, mode);
	}

	public IBinaryStream getBinaryStream(String filePath, String fileRefName,
			StreamOpenMode mode) throws GenericError {
		return _fileServiceMgr.getBinaryStream(filePath, fileRefName, mode);
	}

	public IBinaryStream getBinaryStream(IFileref fileref, StreamOpenMode mode)
			throws GenericError {
		return _fileServiceMgr.getBinaryStream(fileref, mode);
	}
	
    /**
     * Must run after _workspace is set. The pattern puts the separator between the words and the
     * semicolon straight after the last one, so the statement submitted is "options nosyntaxcheck
     * nospool linesize=65;".
     */
    private void initialize() throws Exception {
        if (_workspace != null) {
            _langServiceMgr = _workspace.getLanguageServiceManager();
            _fileServiceMgr = _workspace.getFileServiceManager();
            _dataServiceMgr = _workspace.getDataServiceManager();
            String options = MessageFormat.format("{1}{0}{2}{0}{3}{0}{4}{5}", //$NON-NLS-1$
                    PARAM_SEPARATOR, SAS_SYSTEM_OPTIONS_CMD,
                    SAS_SYSTEM_OPTION_NOSYNTAX_CHECK,
                    SAS_SYSTEM_OPTION_NOSPOOL, SAS_SYSTEM_OPTION_LINE_SIZE, ";"); //$NON-NLS-1$
           executeStatements(options);

        }
    }

    /**
     * The first argument is a session id and each later one a data set file path whose result-set
     * metadata is fetched; with fewer than two arguments it returns at once, and any exception is
     * printed.
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            return;
        }
        try {
            CommandProcessorServerImpl cp = new CommandProcessorServerImpl(args[0]);
            ResultSetMetaData rsmd;
            
            for (int x = 1; x < args.length; x++) {
                rsmd = cp.getResultSetMetaData(args[x]);
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	public ILanguageService getLanguageService() {
		return _langServiceMgr.getLanguageService();
	}

	public String[] getOutputListLines(int timeOut) throws RemoteException,
			GenericError {
		return _langServiceMgr.getOutputListLines(timeOut);
	}

	public String getOutputList(int timeOut) throws RemoteException,
			GenericError {
                return _langServiceMgr.getOutputList(timeOut);
	}

	public LogData getOutputListData(int timeOut) throws RemoteException,
			GenericError {
		return new LogData(_langServiceMgr.getOutputListData(timeOut));
	}

	public Workspace getWorkspace() {
		return _workspace;
	}
	
	
	/**
	 * Closes the data service's SQL connection, and the finally closes the workspace even if that
	 * step throws; a GenericError from closing is logged, not thrown.
	 */
	public void cleanUp() {
	    try {
	        try {
	            _dataServiceMgr.cleanUp();
	        } finally {
	            _workspace.close();
	        }
	    } catch (GenericError e) {
	        GenomicsLogger.getGenomicsLogger().info(e.toString());
	    }
	    
	}
}
