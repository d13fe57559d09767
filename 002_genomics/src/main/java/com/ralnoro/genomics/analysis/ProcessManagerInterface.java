/*
 * Declares the remote process-manager operations that ProcessManagerImpl_Stub forwards: lookup by
 * RepositoryID or string, creation, cloning, deletion, cleanup, renaming and bulk update. Every
 * method declares RemoteException, as Remote interfaces require, so each can be called across RMI.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public
interface ProcessManagerInterface
    extends Remote
{
    ProcessInterface getProcess(RepositoryID id) throws GenomicsException, RemoteException;
    ProcessInterface getProcess(String uri) throws GenomicsException, RemoteException;
    ProcessInterface createProcess(String procType, String name, String relDir,
				   String revPattern, int items, String desc,
				   boolean doDeploy, String paramLoaderClass,
				   boolean isMultipleSample,
				   RemoteFileInterface revIn, GDWApplicationInterface app, 
				   boolean createInputFile) throws GenomicsException, RemoteException;
    ProcessInterface cloneProcess(ProcessInterface proc, String name, String desc,
				  String path, boolean createInputFile,
				  GDWApplicationInterface app) throws GenomicsException, RemoteException;
    void deleteProcess(RepositoryID id, GDWApplicationInterface app, boolean deleteFiles)
	throws GenomicsException, RemoteException;
    /**
     * The same call as the three-argument form plus a deleteJobs flag; the stub sends it as a
     * separate operation.
     */
    void deleteProcess(RepositoryID id, GDWApplicationInterface app, boolean deleteFiles,
		       boolean deleteJobs) throws GenomicsException, RemoteException;
    void cleanUp(String query) throws GenomicsException, RemoteException;
    /**
     * Declares only RemoteException, so the stub wraps any other checked exception in
     * UnexpectedException.
     */
    void renameProcess(String oldName, ProcessInterface proc) throws RemoteException;
    void updateProcesses(ArrayList procList) throws RemoteException;
}
