package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;

import java.io.File;
import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Extends Remote so implementations can be exported over RMI, which is why most methods declare
 * RemoteException. One instance serves one SAS workspace session.
 */
public interface CommandProcessorInterface extends Remote {
    /**
     * CommandProcessorServerImpl treats the argument as a path to a data set file. The file's
     * directory becomes a temporary library and its base name the member.
     */
    ResultSetMetaData getResultSetMetaData(String sessionId) throws RemoteException, SQLException, Exception;

    /**
     * Submits SAS statements and returns nothing.
     */
    void executeStatements(String cmd) throws RemoteException, Exception;

    IResultPackageHolder executeStoredProcess(String name, String[] args, boolean requiresLogAndOutputResults)
            throws RemoteException, Exception;

    /**
     * Executes a stored process without returning any results.
     */
    void executeStoredProcessNoResults(String name, String[] args,
            boolean requiresLogAndOutputResults) throws RemoteException,
            Exception;

    /**
     * Same submission, but the timeout is passed through and the language service manager's String
     * array is returned.
     */
    String[] executeStatements(String cmd, int timeOut) throws RemoteException, Exception;


    void cancelProgramExecution() throws RemoteException, Exception;

    /**
     * The three log getters give different shapes of the same log. The timeout is only forwarded
     * to the language service manager.
     */
    String[] getLogLines(int timeOut) throws RemoteException, Exception;

    String getLog(int timeOut) throws RemoteException, Exception;

    LogData getLogData(int timeOut) throws RemoteException, Exception;

    /**
     * Writes the log lines to the given path, each followed by "\n", and returns that File. An
     * existing file is overwritten.
     */
    File getLogAsFile(String fileName, int timeOut) throws IOException, Exception;

    String[] getStoredProcessNames() throws RemoteException;

    /**
     * Used to get the location of a stored process file on the server
     */
    String getStoredProcFilePath(String progName) throws RemoteException;

    /**
     * Used to get the repository path for the server
     */
    String getStoredProcessRepository() throws RemoteException;

    /**
     * Used to set the repository path for the server
     */
    void setStoredProcessRepository(String repositoryFile)
            throws RemoteException;

    /**
     * Used to get the library path of the supplied libref
     */
    String getLibPath(String memberName) throws RemoteException, Exception;

    /**
     * Gets the application component by name.
     */
    org.omg.CORBA.Object getApplication(String appName)
            throws RemoteException, Exception;

    /**
     * Gets the host DNS name (fully qualified name)
     */
    String getHostDNSName() throws RemoteException;

    /**
     * Gets the implementation for the IUtilities interface.
     */
    IUtilities getUtilities() throws RemoteException;

    /**
     * Closes the workspace only. cleanUp also closes the data connection.
     */
    void destroy() throws RemoteException, Exception;

    /**
     * Creates a new fileRef
     */
    public IFileref getFileref(String path, String name) throws GenericError;

    /**
     * Creates a new {@link ITextStream}
     */
    public ITextStream getTextStream(String path, String name, int temp,
            StreamOpenMode sharedAccess) throws GenericError;

    /**
     * Creates a new {@link ITextStream} for a {@link IFileref}
     */
    public ITextStream getTextStream(IFileref fileref, int temp,
            StreamOpenMode sharedAccess) throws GenericError;

    /**
     * Creates a new {@link IBinaryStream}
     */
    public IBinaryStream getBinaryStream(String path, String name,
            StreamOpenMode sharedAccess) throws GenericError;

    /**
     * Creates a new {@link IBinaryStream} for a {@link IFileref}
     */
    public IBinaryStream getBinaryStream(IFileref fileref,
            StreamOpenMode sharedAccess) throws GenericError, RemoteException;

    /**
     * Returns the {@link ILanguageService} instance.
     */
    public ILanguageService getLanguageService();

    /**
     * The three listing getters mirror the log getters. The implementation forwards the int as a
     * timeout.
     */
    String[] getOutputListLines(int flushLines) throws RemoteException,
            GenericError;

    String getOutputList(int flushLines) throws RemoteException, GenericError;

    LogData getOutputListData(int flushLines) throws RemoteException,
            GenericError;

    Workspace getWorkspace() throws RemoteException;

    /**
     * Closes the data connection before the workspace and does not throw.
     */
    public void cleanUp();
}
