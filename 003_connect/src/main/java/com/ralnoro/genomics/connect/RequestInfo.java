/*
 * Holds a request's name, its result package holder and the client to notify. The events listener
 * queues these objects and hands each one back to its client when a submit completes.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.IResultPackageHolder;

public class RequestInfo
{
    private IResultPackageHolder _holder = null;
    private String _name = null;
    private LanguageServiceEventsClient _client = null;
    
    public RequestInfo(String name,
                       IResultPackageHolder holder,
                       LanguageServiceEventsClient client)
    {
        _name = name;
        _holder = holder;
        _client = client;
    }
    
    public String getName()
    {
        return _name;
    }
    
    public IResultPackageHolder getResultPackageHolder()
    {
        return _holder;
    }
    
    public LanguageServiceEventsClient getLanguageServiceEventsClient()
    {
        return _client;
    }
    
}//EOC
