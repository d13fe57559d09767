package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

/**
 * This class is used in conjunction with the ProcessManager in the engine.
 */
public class ProcessCreator {
	
	private String _name = "";
	private String _desc = "";
	private String _parent = "";
	private String _processType = "";
	private String _sasFileName = "";
	private String _xmlFileName = "";
		
	
	/**
	 * Empty constructor
	 */
	public ProcessCreator() {
	}

	/**
	 * Construct with process name
	 * 
	 * @param name the process name
	 */
	public ProcessCreator(String name) {
		_name = name;
	}
	
	
	/**
	 * Get the process name
	 * 
	 * @return the process name
	 */
	public String getName() {
		return _name;
	}
	
	
	/**
	 * Set the process name
	 * 
	 * @param name the process name
	 */
	public void setName(String name) {
		_name = name;
	}
	
	
	/**
	 * Get the process description
	 * 
	 * @return the process description
	 */
	public String getDesc() {
		return _desc;
	}
	
	
	/**
	 * Set the process description
	 * 
	 * @param desc the process description
	 */
	public void setDesc(String desc) {
		_desc = desc;
	}
	
	
	/**
	 * Get the folder name of the process
	 * 
	 * @return the folder name
	 */
	public String getParent() {
		return _parent;
	}
	
	
	/**
	 * Set the folder name of the process
	 * 
	 * @param parent the process folder name
	 */	
	public void setParent(String parent) {
		_parent = parent;
	}
	
	
	/**
	 * Get the process type
	 * 
	 * @return the process type
	 */
	public String getProcessType() {
		return _processType;
	}
	
	
	/**
	 * Set the process type
	 * 
	 * @param processType the type of process
	 */
	public void setProcessType(String processType) {
		_processType = processType;
	}
	
	
	/**
	 * Get the name of the SAS file for the process
	 * 
	 * @return the SAS filename
	 */
	public String getSASFileName() {
		return _sasFileName;
	}
	
	
	/**
	 * Set the filename of the SAS file for the process
	 * 
	 * @param sasFileName the SAS filename
	 */
	public void setSASFileName(String sasFileName) {
		_sasFileName = sasFileName;
	}
	
	
	/**
	 * Get the xml filename for the process
	 * 
	 * @return the xml filename
	 */
	public String getXMLFileName() {
		return _xmlFileName;
	}
	
	
	/**
	 * Set the xml filename for the process
	 * 
	 * @param xmlFileName the xml filename for the process
	 */
	public void setXMLFileName(String xmlFileName) {
		_xmlFileName = xmlFileName;
	}
	
		
	/**
	 * Creates a process using the ProcessManager service with the given state held in this 
	 * ProcessCreator
	 * 
	 * @param processManager handle to the ProcessManager service
	 * @param directory the directory with the SAS and/or XML  files
	 * @param gdwApplication the gdwApplicationInterface for the repository where the process is created.
	 * @exception Exception when the process cannot be created
	 */
	public void createProcess(ProcessManagerInterface processManager, String directory, GDWApplicationInterface gdwApplication) throws Exception	{
		// Directory and file name are joined with no separator, so directory must end with one,
		// e.g. "/data/" and "p.sas" give "/data/p.sas". An empty file name yields an empty path.
		String sasFilePath = "";
		if (!_sasFileName.equals("")) {
			sasFilePath = java.text.MessageFormat.format("{0}{1}", directory, _sasFileName);
		}
		String xmlFilePath = "";
		if (!_xmlFileName.equals("")) {
			xmlFilePath = java.text.MessageFormat.format("{0}{1}", directory, _xmlFileName);
		}
		
		// Create the process
		String libraryId = gdwApplication.WAMetaExtract_GetProcessLibraryID();
		// The folder is looked up by the parent folder name within the process library.
		String folderId = gdwApplication.WAMetaExtract_GetProcessFolderID(_parent, libraryId);
		// Only "IE" gives PROCESS_TYPE_IE; "AP", an empty type and any other value all give
		// PROCESS_TYPE_AP.
		int processTypeCode = AnalysisConsts.PROCESS_TYPE_AP;
		if (_processType.equals("AP")) {
			processTypeCode = AnalysisConsts.PROCESS_TYPE_AP;
		} else if (_processType.equals("IE")) {
			processTypeCode = AnalysisConsts.PROCESS_TYPE_IE;
		} 
		
		GenomicsLogger.getGenomicsLogger().info("Creating Process: Name=" + _name + " sasFilePath=" + sasFilePath + " xmlFilePath=" + xmlFilePath);
	    processManager.createProcess(_name, _desc, "", folderId, processTypeCode, sasFilePath, false, xmlFilePath, false, new RemoteFileImpl(), gdwApplication, true);
		
	}
	
}
