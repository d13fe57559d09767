/*
 * Remote contract for a saved analysis setting: read its name, process name, arguments, file name
 * and access, and edit it. edit declares IOException, which covers RemoteException.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProcessSettingInterface extends Remote {

    public String getName() throws RemoteException;
    
    public String getProcessName() throws RemoteException;
    
    public boolean isAccessPrivate() throws RemoteException;
    
    public Argument[] getArguments() throws RemoteException;
    
    public String getAbsName() throws RemoteException;
    
    public void edit(String newSettingsName, boolean isPrivate) 
                                                throws IOException,GenomicsException;
}
