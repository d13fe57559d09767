/*
 * Remote contract for obtaining a command processor, either for a named server session or for a
 * set of connection properties.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface CommandProcessorManagerInterface extends Remote {

    public abstract CommandProcessorInterface getCommandProcessor(
            String serverName) throws RemoteException, GenomicsException;

    public abstract CommandProcessorInterface getCommandProcessor(
            Properties properties) throws RemoteException, GenomicsException;

}
