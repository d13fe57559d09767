/*
 * Wraps a SAS data service to list librefs and data sets, look up a library's physical path, open
 * data sets and read the column metadata of a data set file. getResultSetMetadata assigns a
 * temporary libref to the file's directory and drains pending log lines into the logger. It opens
 * an MVAConnection with that libref if none is open and runs a select over the member. Then it
 * closes the connection, deassigns the libref and returns the result metadata. The connection
 * field is shared by those steps and by cleanUp.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SAS.IDataSet;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.ILibref;
import com.ralnoro.iom.SAS.LNameNoAssign;
import com.ralnoro.iom.SASIOMDefs.DateTimeHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.rio.MVAConnection;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.logging.Logger;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class DataServiceManager implements GenomicsConsts {
    private IDataService _dataService = null;
    private Connection _connection = null;
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();
    /**
     * Libref bound to the directory of the file whose metadata is read; each getResultSetMetadata
     * call assigns and deassigns it.
     */
    private static String TMP_LIBRARY_NAME = "TMPLIB2";

    
    public DataServiceManager(IDataService dService) {
        setDataService(dService);
    }

    public String[] getLibNames() throws Exception {
        StringSeqHolder localStringSeqHolder = new StringSeqHolder();
        getDataService().ListLibrefs(localStringSeqHolder);
        return localStringSeqHolder.value;
    }

    public String[] getDataSets(String dName) throws GenericError,
            LNameNoAssign, NoLibrary {
        ILibref departmentLib = getLibref(dName);
        
        StringSeqHolder localStringSeqHolder = new StringSeqHolder();
        departmentLib.ListDataSets(localStringSeqHolder);
        return localStringSeqHolder.value;
    }

    /**
     * An empty assignment string passes null properties to MVAConnection; otherwise the string
     * goes in under the librefs key, e.g. "TMPLIB2 '/data/run1';".
     */
    private void createConnection(String libAsssign) throws SQLException {
        Properties props = null;
        if (libAsssign.length() > 0) {
            props = new Properties();
            props.put("librefs", libAsssign); //$NON-NLS-1$
            _logger.finest(libAsssign);
        }

        this._connection = new MVAConnection(getDataService(), props);
    }

    /**
     * Does nothing when no connection is open, and clears the field after closing so the next
     * metadata request opens a new one.
     */
    private void closeConnection() throws SQLException {
        if (_connection != null) {
        this._connection.close();
        _connection = null;
        }
    }
    
    /**
     * Logs close failures instead of throwing, so the error path below and
     * CommandProcessorServerImpl.cleanUp can carry on.
     */
    public void cleanUp() {
       try {
      closeConnection();
       } catch (Exception e) {
           _logger.info("Unable to close MVAConnection");
       }
    }
    /**
     * The argument is read as a file path. Example: "/data/run1/genes.sas7bdat" gives directory
     * "/data/run1", member "genes" and query "select * from TMPLIB2.genes". A path containing any
     * backslash is split on backslashes instead of slashes.
     */
    public ResultSetMetaData getResultSetMetadata(String sessionId)
            throws SQLException, Exception {

        File inFile = new File(sessionId);
        String fileSep = "/";
        if (sessionId.indexOf("\\") > -1) fileSep = "\\";
        String libPath = sessionId.substring(0, sessionId.lastIndexOf(fileSep));
        ResultSetMetaData rsmd = null;
        IDataService dService = getDataService();
        
            dService.AssignLibref(TMP_LIBRARY_NAME, "", libPath, "");

            String libPathString = MessageFormat.format("{0}{1}{0}", "'", libPath);
            
            String memName = inFile.getName();
            memName = memName.substring(0, memName.lastIndexOf("."));
            
            _logger.finest(MessageFormat.format("LibPath is {0}", libPathString));
            _logger.finest("Membername = " + memName);

            ILanguageService lService = getDataService().Parent().LanguageService();


            // These holders receive up to 50 flushed log lines with their carriage controls and
            // line types, and the lines are then written to the logger at finest level.
            StringSeqHolder logLines = new StringSeqHolder();

            CarriageControlSeqHolder carriageControl = new CarriageControlSeqHolder();

            LineTypeSeqHolder lineType = new LineTypeSeqHolder();

            
            // The following call contacts the SAS Workspace Engine

            lService.FlushLogLines(50, carriageControl, lineType, logLines);

            String[] lines = logLines.value;

            for (int i = 0; i < lines.length; i++) {
                _logger.finest(lines[i]);
            }

            try {
            // An open connection keeps the librefs it was created with; a new one is made only
            // when the field is null.
            if (_connection == null) {
            String stmts = MessageFormat.format("{0}{1}{2}{3}", TMP_LIBRARY_NAME, " ", libPathString, ";");
            createConnection(stmts);
            }
            Statement stmt = this._connection.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            String queryString = MessageFormat.format(
                    "{0}{1}{2}{3}{4}", "select * from", " ", TMP_LIBRARY_NAME, ".", memName);

            _logger.finest("Query String  =  " + queryString);

            ResultSet results = stmt.executeQuery(queryString);
            rsmd = results.getMetaData();
            closeConnection();
            } catch (Exception e) {
                cleanUp();
                try {
                    dService.DeassignLibref(TMP_LIBRARY_NAME);
                } catch (Exception e2) {
                    _logger.info("Unable to deassign " + TMP_LIBRARY_NAME);
                }
                throw e;
            }
            dService.DeassignLibref(TMP_LIBRARY_NAME);
        

        return rsmd;
    }
    
    /**
     * Calls LevelInfo with an empty option-selection array and returns the first path it reports;
     * the other holders are filled but not used.
     */
    public String getLibPath(String libref) throws Exception {
        String retVal = "";
        LongSeqHolder accessMode = new LongSeqHolder();
        VariableArray2dOfLongHolder libOptions = new VariableArray2dOfLongHolder();
        boolean[] getOpstions = new boolean[0];
        StringSeqHolder EngineName = new StringSeqHolder();
        StringSeqHolder LibPath = new StringSeqHolder();
        VariableArray2dOfStringHolder remoteOpts = new VariableArray2dOfStringHolder();
        VariableArray2dOfStringHolder inheritOpts = new VariableArray2dOfStringHolder();

        ILibref libRef = getLibref(libref);

        libRef.LevelInfo(getOpstions, EngineName, libOptions, accessMode, LibPath, remoteOpts, inheritOpts);

        retVal = LibPath.value[0];
        
        return retVal;
    }

    /**
     * Opens libref.dsName through the libref; the holders receive data set properties such as
     * variable and observation counts, which are discarded, and only the handle is returned.
     */
    protected IDataSet getDataSet(String libref, String dsName)
            throws Exception {

        ILibref localILibref = getLibref(libref);
        int getResultDS = 0;
        DateTimeHolder dataModDateTime = new DateTimeHolder();
        DateTimeHolder dataCreateDateTime = new DateTimeHolder();
        IntHolder oResultInt = new IntHolder();
        IntHolder dataVersionHolder = new IntHolder();
        IntHolder nVariablesHolder = new IntHolder();
        IntHolder nObservationsHolder = new IntHolder();
        IntHolder nDeletedObservationsHolder = new IntHolder();
        StringHolder dataSetTypeHolder = new StringHolder();
        StringHolder citationIDHolder = new StringHolder();
        StringHolder encodingHolder = new StringHolder();
        String[] data = new String[256];
        String dataSetTypes = new String("");

        IDataSet dataSet = localILibref.OpenDataSet(getResultDS, MessageFormat
                .format("{0}{1}{2}", libref, ".", dsName), dataSetTypes, data,
                dataSetTypeHolder, citationIDHolder, dataCreateDateTime,
                dataModDateTime, oResultInt, encodingHolder, dataVersionHolder,
                nVariablesHolder, nObservationsHolder,
                nDeletedObservationsHolder);

        return dataSet;
    }

    protected IDataService getDataService() {
        return _dataService;
    }

    private void setDataService(IDataService service) {
        this._dataService = service;
    }

    private ILibref getLibref(String dName) throws LNameNoAssign, NoLibrary,
            GenericError {
        return getDataService().UseLibref(dName);
    }

}
