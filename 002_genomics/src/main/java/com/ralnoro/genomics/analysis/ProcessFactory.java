package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.rmi.RemoteException;

/**
 * This class helps create new processes.
 */

public class ProcessFactory {

  /**
   * This method creates a process using a name, a description, a contact
   * information, the parent folder full ID, the type of the process, some
   * details whether the SAS code is local and remote as well as additional
   * attributes.
   *
   * @param name String the process name.
   * @param desc String the process description.
   * @param contact String the process contact.
   * @param parentFullID String the parent full ID.
   * @param processType int the process type.
   * @param sasFilePath String the SAS file path, if any.
   * @param isSASRemote boolean determines if SAS file path is remote.
   * @param xmlFilePath String the arguments XML file path, if any.
   * @param isXMLRemote boolean determines if XML file path is remote.
   * @param remoteFileHelper RemoteFileInterface the remote file helper.
   * @param gdwApp GDWApplicationInterface the genomics application.
   * @param isDefault boolean determines if the process type is default.
   * @param setMgr ProcessSettingsManagerInterface the process settings manager.
   * @exception GenomicsException if error occurred creating the process.
   * @exception RemoteException if error connecting to server.
   * @return ProcessInterface the process.
   */
	public ProcessInterface create(String name, String desc, String contact,
			String parentFullID, int processType, String sasFilePath, boolean isSASRemote,
			String xmlFilePath, boolean isXMLRemote, RemoteFileInterface remoteFileHelper,
			GDWApplicationInterface gdwApp, boolean isDefault,
			ProcessSettingsManagerInterface setMgr) throws GenomicsException,
			RemoteException {
//		Check if process name follows rules
		if(!FileHandler.isValidFileName(name)) {
			throw new ProcessException("processNameTooLong.txt",
					"errorEncountered.invalidProcessName.txt", name);
		}

		ProcessInterface process = new ProcessImpl(name, desc, contact,
				parentFullID, processType, sasFilePath, isSASRemote, xmlFilePath,
				isXMLRemote, remoteFileHelper, gdwApp, isDefault, setMgr);
		return process;
	}

    /**
     * This method restores a process.
     *
     * @param id RepositoryID the process repository ID.
     * @param setMgr ProcessSettingsManagerInterface the process settings manager.
     * @exception RemoteException if error occurred restoring the process.
     * @return ProcessInterface the restored process.
     */
	public ProcessInterface restore(RepositoryID id, ProcessSettingsManagerInterface setMgr)
	throws RemoteException
	{
		ProcessInterface process = new ProcessImpl(id, setMgr);
		return process;
	}
}
