/*
 * Remote contract for a process object. Its calls arrive through the skeleton's dispatch, one
 * operation per method: 29 in all, with the two delete overloads counted separately. Every method
 * declares RemoteException, as each method of a Remote interface must, and 14 of them also declare
 * GenomicsException. The parameter order of each signature fixes the order in which the skeleton
 * reads arguments, so changing a signature means changing the matching skeleton case, table entry
 * and hash together.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProcessInterface extends Remote {
    String getSASFileName() throws RemoteException;
    String getXMLFileName() throws RemoteException;  
    String getSASFilePath() throws RemoteException;
    String getXMLFilePath() throws RemoteException;
    Parameter[] getParams() throws GenomicsException, RemoteException;
    String getProcessDescription() throws GenomicsException, RemoteException;
    byte[] getSASFile() throws RemoteException,GenomicsException;
    byte[] getXMLFile() throws RemoteException,GenomicsException;
    String getName() throws RemoteException;
    RepositoryID edit(String repositoryLocationOnServer, String repositoryLocationOnClient, String baseURLOnServer, boolean checkExists, String sasFileNameOnClient, boolean newSaveXML, boolean uploadFile, String sessionId, RemoteFileInterface buffManagerRemote, GDWApplicationInterface gd) throws RemoteException, GenomicsException;
    String getSASCodeLocation() throws RemoteException;
    String getDescription() throws RemoteException, GenomicsException;
    String getResultsDir() throws RemoteException;
    int getType() throws RemoteException;
    String getContact()throws RemoteException;
    RepositoryID getRepositoryID() throws RemoteException;
    void delete(GDWApplicationInterface sourceObjectPlaceholder, boolean checkXmlFileIE) throws GenomicsException, RemoteException;
    /**
     * Overload of delete with a trailing boolean; the skeleton tells the two apart only by
     * operation number, 0 or 1.
     */
    void delete(GDWApplicationInterface  sourceObjectPlaceholder, boolean checkXmlFileIE, boolean copyFileToWebDav) throws GenomicsException, RemoteException;
    ItemID executeAndUpload(GDWApplicationInterface gdw, Argument[] data,
            boolean isSampleTask, String shareDirectory,
            String uniqueTaskString, String inputLibDir)
            throws GenomicsException, RemoteException;
    String getFileSeparatorOnServer()throws RemoteException;
    String getTempInputDataDir(String SASTaskInDir)throws RemoteException;
    ProcessInputInfo getProcessInfo() throws GenomicsException, RemoteException;
    String getProcessID()  throws RemoteException;
    String getProcessSettingsPrefix() throws RemoteException;
    double getVersionNum() throws RemoteException, GenomicsException;
    /**
     * Returns another ProcessInterface selected by a double version, which the skeleton reads with
     * readDouble and sends back with writeObject.
     */
    ProcessInterface getVersion(GDWApplicationInterface  gdw, double version) throws RemoteException, GenomicsException;
    String deleteVersion(GDWApplicationInterface gdw, double version, boolean isInputTask) throws RemoteException, GenomicsException;
    void setCurrentVersion(GDWApplicationInterface  gdw) throws RemoteException, GenomicsException;
    String getDefaultMacroLibPath()throws RemoteException;
}
