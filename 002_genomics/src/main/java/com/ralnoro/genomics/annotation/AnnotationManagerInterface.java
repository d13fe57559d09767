/*
 * Remote interface for building and downloading Unigene, LocusLink and GO annotation data, reading
 * their property lists, and sharing read access to the Unigene and LocusLink databases with other
 * callers. Every method declares RemoteException because the interface extends Remote and is
 * called over RMI. The read-lock methods match AnnotationLock's signatures, so a caller asks with
 * a can-read method first, reads only after a true result, and then calls the matching release.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.framework.exception.ProcessExecException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

/** Remote interface declaring the methods required
    to create & download unigene, locuslink, go annotation etc.
 */
public interface AnnotationManagerInterface extends Remote {
   
   public String[] getUnigeneProperties() throws RemoteException;
   public String[] getLocusLinkProperties() throws RemoteException;
   public String[] getGoProperties() throws RemoteException;   
   public void createAnnotation(Argument[] pArg, ProcessInterface tProcess)
   throws AnnotationException, ProcessExecException, RemoteException;
   /**
    * The loadHs, loadMm, loadRn and loadDm flags are in the order AnnotationLock.getOrgList uses
    * to map them to Homo sapiens, Mus musculus, Rattus norvegicus and Drosophila melanogaster.
    */
   public void downloadAndRebuildUnigene(String remoteServerUrl, String remoteDir,
                                 String localDir, String auser, String apass,
                                 boolean loadHs, boolean loadMm,
                                 boolean loadRn, boolean loadDm,
                                 String proxyHost, String proxyPort )
   throws AnnotationException, RemoteException ;
   public void reBuildUnigene( boolean loadHs, boolean loadMm,
                               boolean loadRn, boolean loadDm )
   throws AnnotationException, RemoteException ;
   public void downloadUnigene(String remoteServerUrl, String remoteDir,
                                 String localDir, String auser, String apass,
                                 boolean loadHs, boolean loadMm,
                                 boolean loadRn, boolean loadDm,
                                 String proxyHost, String proxyPort )
   throws AnnotationException, RemoteException ;
   public void downloadAndRebuildLocusLink(String remoteServerUrl,
                                                String remotePath,
                                                String enewDir,
                                                String userDir,
                                           String userPass, String tarFileName)
   throws AnnotationException, RemoteException ;
   public void reBuildLocusLink() throws AnnotationException, RemoteException ;
   public void downloadLocusLink(String remoteServerUrl,
                                 String remotePath,
                                 String enewDir,
                                 String userDir,
                                 String userPass,
                                 String tarFileName)
   throws AnnotationException, RemoteException ;
   public void setGoDbProperties(String serverName, String port,
                                 String databaseName, String serverUser,
                                 String serverPassword)
   throws AnnotationException, RemoteException ;
   public boolean canCreateAnnotation(String name) throws RemoteException;
   
   /**
    * orgIds holds organism names like those from AnnotationLock.getOrgList. In AnnotationLock,
    * true adds one reader per name, and false, returned while any listed organism is being
    * updated, adds none.
    */
   public boolean canReadUnigeneDatabase(ArrayList orgIds) throws RemoteException ;
   
   /**
    * Pass the same list that a true canReadUnigeneDatabase granted, so every reader count that was
    * raised is lowered again.
    */
   public void releaseReadUnigeneDatabaseLock(ArrayList orgIds) throws AnnotationLockException, RemoteException ;
   
   /**
    * LocusLink keeps one reader count for the whole database, with no split by organism.
    */
   public boolean canReadLocusLinkDatabase() throws RemoteException ;
   
   public void releaseReadLocusLinkDatabaseLock() throws AnnotationLockException, RemoteException ;
}
