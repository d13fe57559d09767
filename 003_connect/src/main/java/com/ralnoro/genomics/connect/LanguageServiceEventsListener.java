/*
 * Receives language service events and pairs each completed submit with a waiting request. The
 * constructor finds the connection point and registers itself at once, keeping the handle for
 * unregistering. Callers queue a RequestInfo with addRequest before each submit; SubmitComplete
 * takes the next queued request and hands it and the status to that request's client. The other
 * event callbacks do nothing.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.genomics.util.Queue;
import com.ralnoro.genomics.util.QueueImpl;
import com.ralnoro.iom.SASEvents._ILanguageEventsImplBase;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;

import java.util.ArrayList;

import org.omg.CORBA.IntHolder;

public class LanguageServiceEventsListener extends _ILanguageEventsImplBase
{
    private Queue _outstandingReqs = null;
    private CommandProcessorInterface _cmdProc = null;
    
    private ConnectionPoint _cp = null;
    private int _handle;
    
    /** LanguageServiceEventsListener - Constructor
     * 
     */
    public LanguageServiceEventsListener(CommandProcessorInterface cmdProc)
    {
        super();
        _cmdProc = cmdProc;
        _outstandingReqs = new QueueImpl();
        // The connection point must be found before registerForEvents runs, since registration
        // calls Advise on it.
        _cp = LanguageServiceEventsHelper.getConnectionPoint(_cmdProc.getLanguageService());
        this.registerForEvents();
    }//EOM

    public void registerForEvents()
    {
        IntHolder handleHolder = new IntHolder();
        _cp.Advise(this, handleHolder);
        // The handle returned by Advise is the only value Unadvise accepts, so it is stored for
        // unregisterForEvents.
        _handle = handleHolder.value;
    }//EOM
    
    public void unregisterForEvents()
    {
        _cp.Unadvise(_handle);
    }//EOM
    
    public void addRequest(RequestInfo req)
    {
        _outstandingReqs.enqueue(req);
    }
    
    /**
     * Returns the names of the queued requests in the order the queue's contents report them,
     * without removing any.
     */
    public String[] getRequestQueue()
    {
        Object[] contents = _outstandingReqs.contents();
        int numReqs = contents.length;
        
        ArrayList al = new ArrayList(numReqs);
        for (int i=0; i<contents.length; i++)
        {
            RequestInfo req = (RequestInfo)contents[i];
            al.add(req.getName());
        }
        
        String[] names = new String[al.size()];
        al.toArray(names);
        
        return names;
    }//EOM
    
    public void ProcStart(String procname) {
        
    }//EOM
    
    public void SubmitComplete(int sasrc)
    {
        // Relies on one queued request per completed submit; the status goes to the client stored
        // on that request.
        RequestInfo req = (RequestInfo)_outstandingReqs.dequeue();
        LanguageServiceEventsClient client = req.getLanguageServiceEventsClient();
        client.processResults(req, sasrc);
    }//EOM
    
    public void ProcComplete(String procname) {
        
    }//EOM
    
    public void DatastepStart() {
        
    }//EOM
    
    public void DatastepComplete() {
        
    }//EOM
    
    public void StepError() {
        
    }//EOM
    
}//EOC
