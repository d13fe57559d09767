/*
 * Remote factory that creates GDW application sessions, each under a random session ID, and keeps
 * them in a table until they are destroyed. createApplication can first poll the genomics server
 * until it reports ready. It then builds a GDWApplication with the shared server properties and
 * registers it under its ID. destroyApplication cleans the session up and removes its entry, and
 * the constructor opens WarehouseStore with the same properties before any session can be made.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Creates and tracks GDW application sessions.
 */
public class GDWAppFactory extends UnicastRemoteObject implements GDWAppFactoryInterface {

    /**
     * Static and overwritten by each factory built, so getServerProperties returns the most recent
     * factory's properties, or null before any exists.
     */
    private static Properties _myServerProperties;


    private static Logger _logger = null;

    /**
     * Maps each Integer session ID to its application; getNewSessionID checks it so new IDs avoid
     * active ones.
     */
    private Hashtable _apps;

    /**
     * A SecureRandom is assigned in the constructor and used for every new session ID.
     */
    private Random _randomNumberGenerator;

    private GenomicsServerInterface _genomicsServer = null;


    public GDWAppFactory(Properties myServerProperties, GenomicsServerInterface genomicsServer) throws Exception
    {
        _randomNumberGenerator = new SecureRandom();
        _myServerProperties = myServerProperties;
        _genomicsServer = genomicsServer;
        WarehouseStore.open(myServerProperties);

        _logger = GenomicsLogger.getGenomicsLogger();

        _apps = new Hashtable();

    }


    /**
     * creates a GDWApplicationInterface with a new session ID, optionally
     * waiting for the server to be ready first
     */
    public GDWApplicationInterface createApplication(boolean bWaitForServer) throws
            GenomicsException
    {
        GDWApplicationInterface theApp = null;
        int sessionID = 0;

        try
        {
            // wait up to 30 seconds for the server to be ready
            if (bWaitForServer)
            {
                int iLoopCount = 0;
                // Polls once a second for at most 30 tries, logging only before the first wait.
                // The check after the loop decides, so a server that becomes ready during the last
                // sleep is still accepted.
                while (!_genomicsServer.isServerReady() && iLoopCount < 30)
                {
                    if(iLoopCount == 0)
                    {
                        _logger.fine("waiting for server to initalize.");
                    }
                    Thread.currentThread().sleep(1000);
                    iLoopCount++;
                }

                if (!_genomicsServer.isServerReady())
                {
                    _logger.fine("unable to create session after trying for 30 seconds.");
                    // Thrown with empty message keys; the catch below passes it to
                    // handleException, whose result is what the caller receives.
                    throw new GenomicsException("", "");
                }

            }

            _logger.info(RB.getStringResource("creatingApplication.txt"));

            Integer sessionIDObj = getNewSessionID();

            sessionID = sessionIDObj.intValue();

            _logger.info(RB.getStringResource("gotSession.txt"));

            theApp = new GDWApplication(sessionIDObj, _myServerProperties, _genomicsServer);

            // The session is registered only after the application is built, so a failed
            // construction leaves no entry in the table.
            _apps.put(sessionIDObj, theApp);
            _logger.info("sessionID=" + sessionID +
                         RB.getStringResource("serverCreated.txt"));

            return theApp;
        }
        catch (Exception e)
        {
            // Every failure here, including the wait timeout and errors building the application,
            // reaches the caller as the exception handleException returns.
            throw GenomicsException.handleException("errorCreatingApplication.txt",
                                                    e, true,
                                                    getClass().getName(),
                                                    "createApplication",
                                                    Level.INFO, _logger);
        }

    }

    public void destroyApplication(GDWApplicationInterface theApp) throws
            Exception
    {
        _logger.fine("in destroy application");
        int sessionID = 0;
        Integer sessionIDObj = null;

        try
        {
            // A null argument does nothing beyond logging.
            if(theApp != null)
            {
                sessionID = theApp.getSessionID();
                sessionIDObj = new Integer(sessionID);
                _logger.fine("sessionID=" + sessionIDObj);

                String theMsg = MessageFormat.format("{0}{1}{2}",
                        new String[]{RB.getStringResource("removingSession.txt"),
                        sessionIDObj.toString(),
                        RB.getStringResource("fromListOfActiveSessions.txt")});

                _logger.info(theMsg);

                // Cleanup runs before the table entry is removed. If it throws, the catch still
                // removes the entry, so once the ID has been read the session leaves the table
                // either way.
                theApp.cleanup();

                _logger.fine("cleanup finished");

                // The looked-up value is used only for the log line below.
                GDWApplicationInterface theGDWApp = (GDWApplicationInterface) _apps.get(sessionIDObj);

                _logger.fine("get completed. theApp=" + theGDWApp);

                _apps.remove(sessionIDObj);

                _logger.fine("remove completed");
            }
        }
        catch(Exception e)
        {
            // Exceptions are logged and swallowed here, so callers do not receive them.
            _logger.info("failed to destroy application: " + sessionID + e.getMessage());
            _logger.info("this may result in a stray SAS session");
            if (sessionIDObj != null)
            {
                _apps.remove(sessionIDObj);
            }
        }

        _logger.fine("finished destroyApplication");
    }


    public static Properties getServerProperties()
    {
        return _myServerProperties;
    }

    /**
     * Generates a random session ID that is NOT a duplicate of any other active session ID
     */
    private Integer getNewSessionID()
    {
        int sessionID;
        Integer sessionIDObj;

        do
        {
            // Each pass draws a value and takes its absolute value; the loop repeats only while
            // that ID is already a key in the session table.
            sessionID = _randomNumberGenerator.nextInt();
            sessionID = Math.abs(sessionID);
            sessionIDObj = new Integer(sessionID);

        }
        while(_apps.containsKey(sessionIDObj));

        return sessionIDObj;
    }

} // end GDWAppFactory
