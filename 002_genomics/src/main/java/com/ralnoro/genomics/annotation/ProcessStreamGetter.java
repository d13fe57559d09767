/*
 * Drains an input stream on its own thread, logging each line prefixed with the type label until
 * the stream ends; a label equal to ERROR logs at severe level, any other at info. The stream is
 * not closed here, and a read failure is logged and ends the thread.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Logger;

class ProcessStreamGetter extends java.lang.Thread implements AnnotationConsts
{
    /** The static logger. */
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    InputStream _is;
    String _type;

    ProcessStreamGetter(InputStream is, String type)
    {
        _is = is;
        _type = type;
    }

    public void run()
    {
        try
        {
            InputStreamReader isReader = new InputStreamReader(_is);
            BufferedReader bufferedReader = new BufferedReader(isReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                Object[] log_args = {_type, ": ", line};
                // For type ERROR and a line x, the message is ERROR: x.
                String log_msg = MessageFormat.format("{0}{1}{2}", log_args);
                if (_type.equals("ERROR")) {
                    _logger.severe(log_msg);
                } else {
                    _logger.info(log_msg);
                }
            }
        } catch (IOException e)  {
            _logger.severe(e.getMessage());
        }
    }
}
