package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.AlreadyExistsException;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.FileReader;
import java.rmi.Naming;
import java.text.MessageFormat;
import java.util.List;
import java.util.logging.Logger;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;

/**
 *  This is the object that manages analytical process initialization.
 *
 */
// This object reads the InitProcesses.xml file for the purpose of loading
// the analytical processes.
// Parse the InitProcesses XML file identifying the Folders and Processes to be
// created.
public class ProcessLoader implements AnalysisConsts
{

	private String _sourceDir = "";
	private String _rmiServerName = "";
	
    private static Logger _logger = null;

    /**
    * Creates a loader for the default analysis elements (folders and processes)
    *
    *
    * @param sourceDir source directory that contains :
    *                  InitProcesses.xml
    *                  AnalysisSource.xml
    *                  .sas, .sasega, .xml files
    * @param rmiServerName prefix of the RMI lookup name of the process manager
     */
    public ProcessLoader(String sourceDir, String rmiServerName)
    {
        _sourceDir = sourceDir.trim();
        _rmiServerName = rmiServerName;

        if (_logger == null)
        {
            _logger = GenomicsLogger.getGenomicsLogger();
        }
    }


	/**
	* Creates the folders and the default analytical processes
	* listed in InitProcesses.xml.
	*
	* @param newApp the GDWApplicationInterface
	*/
	public void loadProcesses(GDWApplicationInterface newApp)
	throws Exception
	{
		String XMLFileName = "";
		
		Mapping map = new Mapping();
		
		String relPath = "com/ralnoro/genomics/analysis/";
		String mapFile =  MessageFormat.format("{0}{1}",relPath,"ProcessMapping.xml");
		
		map.loadMapping (getClass().getClassLoader().getResource(mapFile));

		XMLFileName = MessageFormat.format("{0}{1}",_sourceDir,"InitProcesses.xml");
		
		FileReader reader = new FileReader( XMLFileName);
		SASRegisteredProcesses processes;
		try
		{

		Unmarshaller unmar = new Unmarshaller (SASRegisteredProcesses. class);
		
		unmar.setMapping(map);
		processes = (SASRegisteredProcesses)unmar.unmarshal(reader);
		}
		finally
		{
			reader.close();
		}

		List cFolders = processes.getFolderCreatorList();
		for (int ii=0; ii<cFolders.size(); ii++)
		{
			FolderCreator folder = (FolderCreator)cFolders.get(ii);
			folder.createFolder(newApp);
		}

		List cProcs = processes.getProcessCreatorList();
		
		String rmiServerLookup = MessageFormat.format("{0}{1}",_rmiServerName,"ProcessManager");
		ProcessManagerInterface mgr = (ProcessManagerInterface)Naming.lookup(rmiServerLookup);
		
		for (int ii=0; ii<cProcs.size(); ii++)
		{
			ProcessCreator proc = (ProcessCreator) cProcs.get(ii);

			try
			{
				proc.createProcess(mgr,_sourceDir,newApp);
			}
			// This Exception is not a fatal.  Log it & continue.
			catch(AlreadyExistsException aee)
			{
				_logger.info(aee.getReason()) ;
			}
		}

	}
}
