/*
 * Callback that receives a finished request and its submit status.
 */
package com.ralnoro.genomics.connect;

public interface LanguageServiceEventsClient 
{
    public void processResults(RequestInfo req, int submitStatus);
}//EOC
