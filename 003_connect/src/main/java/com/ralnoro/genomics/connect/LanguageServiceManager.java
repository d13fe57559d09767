/*
 * Wraps a language service and the stored process service obtained from it. Statements are
 * submitted, and log or listing output is read in chunks, through the language service. Stored
 * processes are run through the cached stored process service, and their source files are found by
 * listing ".sas" files in the repository directory. Async mode is set on the language service
 * before each execution and before a cancel. A line count of zero or less means no limit.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.editor.LogListHolder;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.IStoredProcessService;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;

import org.omg.CORBA.StringHolder;

public class LanguageServiceManager
{
    /**
     * The repository scheme prefix added by setRepository and removed again when the repository is
     * read as a directory.
     */
    protected static final String    FILE_PREFIX = "FILE:";
           
            private ILanguageService _langService = null;
            private IStoredProcessService _storedProcService = null;
            
    /** Constructor
     * Default
     */
    public LanguageServiceManager(ILanguageService languageService, Properties props)
    {
        _langService = languageService;
        // Caches the stored process service once here; getRepository and the execute methods use
        // this cached reference.
        this.initializeStoredProcessManager(props);
    }
    
    public String getRepository()
    {
        return _storedProcService.Repository();
    }
    
    /**
     * Returns each ".sas" file name without its extension, e.g. "report.sas" gives "report"; an
     * empty array comes back when no files are found.
     */
    public String[] getStoredProcNames()
    {
        String[] names = {};
        ArrayList alNames = new ArrayList();
        File[] storedProcesses = this.getStoredProcesses();
        if (storedProcesses != null)
        {
            for (int i=0; i<storedProcesses.length; i++)
            {
                String fileName = storedProcesses[i].getName();
                String procName = FilterImpl.removeFileExtension(fileName);
                alNames.add(procName);
            }
            return (String[])(alNames.toArray(names));
        }
        
        return names;
    }

    public String getStoredProcPath(String spName)
    {
        String fileName = "";
        String separator = ".";
        String extension = "sas";
        // Builds the file name to match, e.g. "report" gives "report.sas"; the path stays "" when
        // no listed file has that exact name.
        fileName = MessageFormat.format("{0}{1}{2}", spName, separator, extension);
        String path = "";
        File[] storedProcesses = this.getStoredProcesses();
        for(int i=0;i<storedProcesses.length;i++)
        {
            if (fileName.equals(storedProcesses[i].getName()))
            {
                path = storedProcesses[i].getPath();
                break;
            }
        }
        return path;
    }
    
    /**
     * Turns the repository into a directory path and lists its ".sas" files, e.g. "FILE:/sas/stp"
     * becomes "/sas/stp", while a value without the prefix is used as it is.
     */
    private File[] getStoredProcesses()
    {
        String repository = this.getRepository();
        String separator = "";
        String prefix = "FILE:";
        String path;
        if (repository.startsWith(prefix))
        {
            int start = repository.indexOf(prefix) + prefix.length();
            path = repository.substring(start);
        }
        else
        {
            path = repository;
        }
        
        File file = new File(path);
        String extension = ".sas";
        File[] files = new File[0];
        // When the path is not a directory, the empty array is returned instead of calling
        // listFiles.
        if (file != null && file.isDirectory())
        {
            files = file.listFiles(new FilterImpl(extension));
        }
        return files;
    }
    
    /**
     * Submits and then reads the log in one step; a maxLines of 0 or less reads up to
     * Integer.MAX_VALUE lines.
     */
    public String[] submitStatements(String statements, int maxLines) throws GenericError
    {
        this.submitStatements(statements);
        return this.getLogLines(this.getNumRetrieveLines(maxLines));
    }
    
    public void submitStatements(String statements) throws GenericError
    {
        _langService.Submit(statements);
    }
    
    /**
     * Runs a stored process on its own thread with async mode on, writing results into the holder
     * the caller passed in.
     */
    public static class StoredProcExecutor extends Thread
    {
        String _spName = "";
        String _params = "";
        IResultPackageHolder _resultPkgHolder = null;
        private final LanguageServiceManager manager;
        
        public StoredProcExecutor(LanguageServiceManager manager, String spName, String params, IResultPackageHolder resultPkgHolder)
        {
            this.manager = manager;
            _spName = spName;
            _params = params;
            _resultPkgHolder = resultPkgHolder;
        }
        
        public void run()
        {
            synchronized(this)
            {
                try
                {
                    manager._langService.Async(true);
                    manager._storedProcService.ExecuteWithResults(_spName, _params, _resultPkgHolder);
                }
                catch (Exception e)
                {
                    // A checked failure is wrapped so it can leave run(); it ends this thread and
                    // does not reach the thread that started it.
                    throw new RuntimeException(e);
                }
            }
        }
    }
    
    public IResultPackageHolder executeStoredProcess(String spName, String params, boolean async)
    throws GenericError
    {
        IResultPackageHolder resultPkgHolder = new IResultPackageHolder();
        // The mode must be set before the call because it controls how the execution that follows
        // runs; the holder is filled by ExecuteWithResults.
        this.setAsyncMode(async);
        _storedProcService.ExecuteWithResults(spName, params, resultPkgHolder);
        
        return resultPkgHolder;
    }//EOM
    
    public void executeStoredProcessNoResults(String spName, String params, boolean async)
    throws GenericError
    {
        this.setAsyncMode(async);
        _storedProcService.Execute(spName, params);
    }//EOM
    
    public String getLog(int maxLines) throws GenericError
    {
        return _langService.FlushLog(this.getNumRetrieveLines(maxLines));
    }//EOM
    
    /**
     * Keeps the carriage control and line type sequences together with the lines, whereas
     * getLogLines returns only the text.
     */
    public LogListHolder getLogData(int maxLines) throws GenericError
    {
        CarriageControlSeqHolder cc = new CarriageControlSeqHolder( );
        LineTypeSeqHolder lt = new LineTypeSeqHolder( );
        StringSeqHolder lines = new StringSeqHolder( );
        
        _langService.FlushLogLines(this.getNumRetrieveLines(maxLines), cc, lt, lines);
        return new LogListHolder(lines, cc, lt);
    }//EOM
    
    public String[] getLogLines(int maxLines) throws GenericError
    {
        CarriageControlSeqHolder cc = new CarriageControlSeqHolder( );
        LineTypeSeqHolder lt = new LineTypeSeqHolder( );
        StringSeqHolder lines = new StringSeqHolder( );
        
        _langService.FlushLogLines(this.getNumRetrieveLines(maxLines), cc, lt, lines);
        return lines.value;
    }//EOM
    
    public void retrieveDefinition(String spName)
    {
        try
        {
            StringHolder definitionHolder = new StringHolder();
            StringSeqHolder headersHolder = new StringSeqHolder();
            _storedProcService.RetrieveDefinition(spName, definitionHolder, headersHolder);
            String[] headers = headersHolder.value;
        }
        catch (Exception e)
        {
            
        }
    }//EOM

    public String getOutputList(int maxLines) throws GenericError
    {
        return _langService.FlushList(this.getNumRetrieveLines(maxLines));
    }//EOM

    public String[] getOutputListLines(int maxLines) throws GenericError
    {
        CarriageControlSeqHolder cc = new CarriageControlSeqHolder( );
        LineTypeSeqHolder lt = new LineTypeSeqHolder( );
        StringSeqHolder lines = new StringSeqHolder( );
        
        _langService.FlushListLines(this.getNumRetrieveLines(maxLines), cc, lt, lines);
        return lines.value;
    }//EOM
    
    public LogListHolder getOutputListData(int maxLines) throws GenericError
    {
        CarriageControlSeqHolder cc = new CarriageControlSeqHolder( );
        LineTypeSeqHolder lt = new LineTypeSeqHolder( );
        StringSeqHolder lines = new StringSeqHolder( );
        
        _langService.FlushListLines(this.getNumRetrieveLines(maxLines), cc, lt, lines);
        return new LogListHolder(lines, cc, lt);
    }//EOM
    
    public ILanguageService getLanguageService()
    {
        return _langService;
    }//EOM

    /**
     * Asks the language service each time; the constructor stores the result so the other methods
     * reuse a single reference.
     */
    IStoredProcessService getStoredProcessService()
    {
        return _langService.StoredProcessService();
    }//EOM
    
    /** setRepository
     * 
     * Example:
     *      statementLauncher.setRepository("/sas/stp");
     * 
     * @param repository
     */
    public void setRepository(String repository)
    {
        // SAS's File Scheme
        if (!repository.startsWith(FILE_PREFIX))
        {
            // Adds the scheme when it is missing, e.g. "/sas/stp" becomes "FILE:/sas/stp"; a value
            // already starting with "FILE:" is left unchanged.
            repository = MessageFormat.format("{0}{1}", FILE_PREFIX, repository);
        }
        _storedProcService.Repository(repository);
    }//EOM

    public void cancel() throws GenericError
    {
        // Async mode is switched on before Cancel is called.
        this.setAsyncMode(true);
        _langService.Cancel();
    }
    
    private void setAsyncMode(boolean useAsync)
    {
        _langService.Async(useAsync);
    }

    private void initializeStoredProcessManager(Properties props)
    {
        _storedProcService = this.getStoredProcessService();
    }//EOM
    
    /**
     * Maps "no limit" requests to the largest int, e.g. 0 or -5 give Integer.MAX_VALUE while 50
     * stays 50.
     */
    private int getNumRetrieveLines(int numLines)
    {
        int maxLines = numLines;
        if (numLines <= 0)
        {
            maxLines = Integer.MAX_VALUE;
        }
        return maxLines;
    }//EOM
}//EOC
