package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/** 
    Remote interface for saving and retrieving settings of processes.
**/
public interface ProcessSettingsManagerInterface extends Remote {
     /**
     * Get the list of settings saved 
     * @return array string list of settings
     **/
    String[] getUserSettings(String user , ProcessInterface pi, String filter) throws RemoteException, GenomicsException;

    /** 
    *  Save settings (arguments and id) for a process.
    */
    void saveSetting(String user, ProcessInterface pi, String existingName, Argument[] args, boolean replace)
	throws GenomicsException, RemoteException;

    /**
     * The stub writes user and then existingName in this order. Reordering or retyping these
     * parameters changes both the method hash and the operation signature string, so the stub and
     * the server must change together. Unlike saveSetting, no ProcessInterface is passed.
     */
    void delete(String user, String existingName) throws GenomicsException, RemoteException;


    /** 
    Copies settings from one process to another
    */
    void copySettings(String user , ProcessSettingInterface existing, ProcessInterface toProcess, String toName, boolean replace)
	throws GenomicsException, IOException;


    /** 
	method returns a specific setting with a given name
    **/
    com.ralnoro.genomics.analysis.ProcessSettingInterface getSetting(ProcessInterface pi , String user, String name, String filter)
	throws GenomicsException, RemoteException;

    /** returns the user directories **/
    String [] getUserDirs(GDWApplicationInterface appI) throws GenomicsException, RemoteException;

    /**
    * rename process settings
    */
    void renameProcessSettings(String user , ProcessInterface pi , String newName, boolean overwrite) throws GenomicsException, RemoteException;
	/**
    * Copy process settings
    */
    void copyProcessSettings(String fromUser , ProcessInterface pi , String toUser, boolean overwrite) throws GenomicsException, RemoteException;

   /**
    * Delete process settings
    */
    void deleteProcessSettings(String user) throws GenomicsException, RemoteException;

}
