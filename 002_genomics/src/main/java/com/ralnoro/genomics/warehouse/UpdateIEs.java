/*
 * Updates the registered processes on the server in three steps. It reads Server.config, looks up
 * the application factory over RMI and opens a session as ADMIN. It then reads DeleteProcesses.xml
 * from the server's ProcessSource folder through a Castor mapping and removes registered
 * analytical processes and input engines whose names are listed there. Next it copies
 * InitNewProcesses.xml over InitProcesses.xml and runs ConfigureMetadata, and repeats this with
 * InitNewGENProcesses.xml when NexusInputEngine.sas is present. Any exception is logged and handed
 * to the shared handler, and the session is destroyed in the finally block.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.analysis.ProcessCreator;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.SASRegisteredProcesses;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.FileHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.rmi.Naming;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;

/**
* Deletes the registered analytical processes and Input Engines listed in
* DeleteProcesses.xml and registers the new Input Engines.
*/

public class UpdateIEs implements WarehouseConsts {
	/**
	 * Stays null until it is assigned after the config is read, so the catch block checks it
	 * before logging.
	 */
	private static Logger _logger = null;
	private static String className = "com.ralnoro.genomics.warehouse.UpdateIEs";
	private String processSourceDir = "";
	private boolean geneticsExists = false;
	public UpdateIEs() {
		File configFile = new File(".","Server.config");
		Properties props = new Properties();
		GDWApplicationInterface gdwApp = null;
		GDWAppFactoryInterface appFactory=null;
		try {
			if (configFile.exists()) {
				FileInputStream fis = new FileInputStream(configFile);
				try {
					props.load(fis);
				} finally {
					fis.close();
				}
			} 
	        // The RMI server name plus a slash is put before each bound name looked up here,
	        // GDWAppFactory and ProcessManager.
	        String prefix=props.getProperty("rmiServerName")+"/";
			_logger=GenomicsLogger.getGenomicsLogger(props.getProperty("serverLogLocation"));
			appFactory=(GDWAppFactoryInterface)Naming.lookup(prefix+"GDWAppFactory");
			gdwApp = appFactory.createApplication(false);
			gdwApp.setUserID("ADMIN");

		    	// Updating the metadata
	        if (gdwApp != null) {
	        	String serverFileSeparator = gdwApp.getServerFileSep();
		        // The path is built with the server's separator because these files are read on
		        // the server side.
		        processSourceDir = gdwApp.getRDMData() + "ProcessSource" + serverFileSeparator;
		        String checkGenexsFile = processSourceDir + "NexusInputEngine.sas";
		        File genexsFile = new File(checkGenexsFile);
		        // Whether this file exists decides if the genetics process list is also registered
		        // further down.
		        if (genexsFile.exists()) {
					geneticsExists=true;
				}
				Mapping mapping=new Mapping();
				mapping.loadMapping(getClass().getClassLoader().getResource("com/ralnoro/genomics/analysis/ProcessMapping.xml"));

				String deleteFileName=processSourceDir + "DeleteProcesses.xml";
				File xmlFile = new File(deleteFileName);
				FileReader fr = new FileReader ( xmlFile );
				SASRegisteredProcesses query;
				try {
					Unmarshaller unmarshaller = new Unmarshaller(SASRegisteredProcesses.class);
					unmarshaller.setMapping(mapping);
					query = (SASRegisteredProcesses)unmarshaller.unmarshal(fr);
				} finally {
					fr.close();
				}
				List processList = query.getProcessCreatorList();
				int nbrProcs = processList.size();
				// When the process library ID is an empty string, deletion is skipped but the new
				// processes are still registered.
				if (!"".equals(gdwApp.WAMetaExtract_GetProcessLibraryID())) {

					// Find the registered analytical processes and Input Engines; those named
					// in the delete list are removed.
					String [][] existingList=new String[0][0];
					String objectFilter="WarehouseRegID=1 AND (ObjectType='ANALYTICALPROCESS' OR objectType='INPUTENGINE')";
					String searchString="";
					existingList = gdwApp.WAMetaExtract_GetFormattedSearchResults("Search", objectFilter, searchString);
					_logger.finest("Number of InputEngines returned by GetFormattedSearchResults="+existingList.length);
					// The search puts this text in the first cell when nothing matched, so rows
					// are only read as process data otherwise.
					if (!(existingList[0][0].equals("No items contain search string"))) {
						boolean recursive = true;
						boolean showList = false;
						ProcessManagerInterface pc = (ProcessManagerInterface)Naming.lookup(prefix+"ProcessManager");
						// Each found row's name in column 1 is compared with every name in the
						// delete list, so a row is deleted once for each listed entry that matches
						// it.
						for(int i=0; i<existingList.length; i++) {
							String APStr = existingList[i][1];
							for(int j=0; j<nbrProcs; j++) {
								String procName = ((ProcessCreator)processList.get(j)).getName();
								if (APStr.equals(procName)) {
									_logger.info("deleting AP Named: "+procName);
									String[] outputFiles=new String[1];
									// The RepositoryID is built from fixed column positions of the
									// search row; columns 2 and 17 are parsed as doubles, so
									// non-numeric text throws and ends the whole run in the catch
									// block.
									pc.deleteProcess(new RepositoryID((new Double(existingList[i][2])).doubleValue(),existingList[i][6],existingList[i][3],existingList[i][7],existingList[i][8],existingList[i][11],existingList[i][10],existingList[i][1],existingList[i][9],outputFiles,existingList[i][39], (new Double(existingList[i][17])).doubleValue(), existingList[i][0]), gdwApp, recursive, showList);
								}												
							}	
						}
					}
						
				}
				// Replace the initialization file with the new process list and register it.
		    	String copyFileFrom =  processSourceDir +"InitNewProcesses.xml";
		    	String copyFileTo =  processSourceDir + "InitProcesses.xml";
		    	_logger.finest("copying "+copyFileFrom +" to "+copyFileTo);
				// InitProcesses.xml is overwritten; the ConfigureMetadata constructor that follows
				// does the registration, and the object is not used afterwards.
				FileHandler.copyFile(copyFileFrom,copyFileTo,0,true);
				ConfigureMetadata cm=new ConfigureMetadata(gdwApp,prefix,_logger);
				_logger.info("Registering of new InputEngines completed successfully.");
				if (geneticsExists) {
		    		copyFileFrom =  processSourceDir +"InitNewGENProcesses.xml";
		        	_logger.finest("copying "+copyFileFrom +" to "+copyFileTo);
		    		// The same target file is overwritten again with the genetics list before a
		    		// second ConfigureMetadata run.
		    		FileHandler.copyFile(copyFileFrom,copyFileTo,0,true);
					cm=new ConfigureMetadata(gdwApp,prefix,_logger);
					_logger.info("Registering of new Genetics InputEngines completed successfully.");
				} 
			} 
		} catch (Exception e) {
			if (_logger != null) {
				_logger.info("Exception in UpdateIEs");
			}
			e.printStackTrace();
			GenomicsException.handleException("errorEncountered.mappingError.txt",e,true,className,"constructor",Level.INFO,_logger);
		} finally {
			// The session is destroyed only if both the factory and the application were obtained;
			// a failure is logged because the server session may be left open.
			if (gdwApp!=null && appFactory!=null) {
				try {
					appFactory.destroyApplication(gdwApp);
				} catch (Exception e) {
					_logger.info("Unable to destroy the gdwApp instance used to initialize the processes");
					_logger.info("This could result in a stray SAS session");								
				}
			}
		}

	}
	public static void main(String[] args) throws GenomicsException, Exception {
		System.out.println("Beginning UpdateIEs. There will be a pause as the servers initialize.");
		// Waits eight seconds so the servers can start before the RMI lookups.
		Thread.sleep(8000);
		// All of the work happens inside the constructor.
		UpdateIEs uie =  new UpdateIEs();
		// the process files handed to the server stay exported (RemoteFileImpl) and would keep the JVM running
		System.exit(0);
	}

}
