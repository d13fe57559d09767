/*
 * Hands out command processors bound to a SAS workspace session through one shared manager created
 * when the class loads. Each getCommandProcessor call builds a new CommandProcessorServerImpl,
 * either from a server name or from connection properties. Remote failures pass through unchanged,
 * while any other failure is wrapped in a GenomicsException carrying a message key.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.logging.Logger;

public class CommandProcessorManagerImpl implements
        CommandProcessorManagerInterface {

	private static CommandProcessorManagerInterface _mgr = null;
	private static Logger logger = GenomicsLogger.getGenomicsLogger();
	
    static {
    	// If construction throws, the failure is only logged, so getInstance then returns null and
    	// callers have to check for it.
    	try {
    		_mgr = new CommandProcessorManagerImpl();
    		
    	} catch (RemoteException e) {
    		logger.info("Failed to create CommandProcessorManager" + e.getMessage());
    	}
    }
    private CommandProcessorManagerImpl() throws RemoteException {	
    }
    
    public static CommandProcessorManagerInterface getInstance() {
    	return _mgr;
    }

	public CommandProcessorInterface getCommandProcessor(String serverName)
			throws RemoteException, GenomicsException {
		CommandProcessorInterface retVal = null;
		try {
			retVal = new CommandProcessorServerImpl(serverName);
		} catch (RemoteException localException) {
			// RemoteException is rethrown as is so the caller sees the original remote failure;
			// without this catch the broader one below would wrap it.
			throw localException;
		} catch (Exception localException) {
			throw new GenomicsException(
					"Unable to create a session to the SAS server : "
							+ localException.getMessage(),
							"errorEncountered.sasConnection.txt");
		}
		return retVal;
	}

	public CommandProcessorInterface getCommandProcessor(Properties properties)
			throws RemoteException, GenomicsException {
		CommandProcessorInterface retVal = null;
		
		try {
			retVal = new CommandProcessorServerImpl(properties);
		} catch (RemoteException localException) {
			throw localException;
		} catch (Exception localException) {
			throw new GenomicsException("Unable to create a session to the SAS server : "
					+
                    localException.getMessage(),
                    "errorEncountered.sasConnection.txt");
		}
		return retVal;
	}

}
