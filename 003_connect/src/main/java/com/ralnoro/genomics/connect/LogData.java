package com.ralnoro.genomics.connect;

import com.ralnoro.editor.LogListHolder;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Serializable copy of log or listing lines with each line's type as an Integer. writeObject and
 * readObject store both arrays length-prefixed.
 */
public class LogData implements Serializable
{
    String[] _logLines = null;
    Integer[] _lineTypes = null;
    
    /**
     * Constructor
     * Default
     */
    public LogData(LogListHolder llh)
    {
        _logLines  = llh.getLineArray();
        LineType[] lt = llh.getLineTypes();
        _lineTypes = new Integer[lt.length];
        for(int i=0;i<lt.length;i++)
        {
            int ltv = lt[i].value();
            // Keeps the numeric value of each LineType rather than the LineType object.
            _lineTypes[i] = new Integer(ltv);
        }
    }
    
    /**
     * Constructor
     */
    public LogData(String [] logLines, Integer [] lineTypes)
    {
        // Both arrays are kept by reference, so later changes by the caller show through.
        _logLines  = logLines;
        _lineTypes = lineTypes;
    }

    /** getLogLines
     *
     * Get the lines of the SAS Log.
     *
     */
    public String [] getLogLines()
    {
        return _logLines;
    }//EOM
    
    /** getLineTypes
     *
     * Get types of the lines of the SAS Log.
     *
     */
    public Integer [] getLineTypes()
    {
        return _lineTypes;
    }//EOM
    
    /** getLogListHolder
     *
     * Retrieve the LogData object so that it can used more easily
     * in viewing components.
     *
     */
    public LogListHolder getLogListHolder()
    {
        return new LogListHolder(_logLines, _lineTypes);
    }//EOM

    /** getLogAsFile
     * 
     * Write the log to a file specified by 
     * a string path.  This will overwrite the file if it
     * already exists.
     * 
     */
    public File getLogAsFile(String fileName)
    throws IOException
    {
        File newFile = new File(fileName);
        FileOutputStream fos = new FileOutputStream(newFile);
        PrintWriter pw = new PrintWriter(fos);
        // Every line ends in "\n" whatever the platform separator is.
        String newLine = "\n";
        String[] lines = this.getLogLines();
        for (int i=0; i<lines.length; i++)
        {
            String line = MessageFormat.format("{0}{1}", lines[i], newLine);
            pw.print(line);
        }//EOF
        pw.flush();
        // FileOutputStream without append replaces any existing content.
        pw.close();
        return newFile;
    }//EOM
    
    /** getLogAsFile
     * 
     * Write the log file to a specified
     * file using a string path.  Overwrite
     * option is specified by a boolean 2nd.
     * parameter.
     * 
     */
    public File getLogAsFile(String fileName, boolean useAppend)
    throws IOException
    {
        String[] lines = this.getLogLines();
        
        for (int i=0; i<lines.length; i++)
        {
            String newLine = "\n";
            String content = MessageFormat.format("{0}{1}", lines[i], newLine);
            // getBytes uses the platform default charset. Each line goes to FileHandler in its own
            // call.
            byte[] contents = content.getBytes();
            FileHandler.writeFile(fileName, contents, useAppend || i > 0);
        }//EOF
        
        return new File(fileName);
    }//EOM
    
    /** hasSASExecErrors
     * 
     * Checks logs for SAS ERRORs.  Only returns true for SAS
     * runtime errors.
     * 
     * @return
     */
    public boolean hasSASExecErrors()
    {
        boolean isErr = false;
        String[] logLines = this.getLogLines();
        for (int i=0; i<logLines.length; i++)
        {
            String currLine = logLines[i];
            // Only lines starting with "ERROR" count, and the two parameter catalog messages are
            // skipped. The first other error ends the scan; an empty log gives false.
            if (currLine.startsWith("ERROR"))
            {
                final String ERR_PREFIX1 = "ERROR: Unable to read parameter catalog";
                final String ERR_PREFIX2 = "ERROR: Unable to write to parameter catalog";
                // Check LAX error
                if ( !currLine.startsWith(ERR_PREFIX1) &&
                     !currLine.startsWith(ERR_PREFIX2))
                {
                    isErr = true;
                    break;
                }
            }//EOF - startsWith("ERROR")
        }//EOF
        return isErr;
    }//EOM

    /**
     * Write the log lines and line types to the stream.
     * @param oos
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream oos)
    throws IOException
    {
        // Stream layout: int count, that many String objects, int count, that many Integer
        // objects. readObject must read in exactly this order. The two lengths are written
        // separately because they need not match.
        int logLineLen = _logLines.length;
        oos.writeInt(logLineLen);
        for (int i=0; i<logLineLen; i++)
        {
            oos.writeObject(_logLines[i]);
        }
        int lineTypeLen = _lineTypes.length;
        oos.writeInt(lineTypeLen);
        for (int i=0; i<lineTypeLen; i++)
        {
            oos.writeObject(_lineTypes[i]);
        }
        oos.flush();
    }//EOM
    
    /**
     * Read the log lines and line types from the stream.
     * @param ois
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
    {
        // Reads in the same order writeObject wrote.
        int logLineLen = ois.readInt();
        _logLines = new String[logLineLen];
        for (int i=0; i<logLineLen; i++)
        {
            _logLines[i] = (String)ois.readObject();
        }
        int lineTypeLen = ois.readInt();
        _lineTypes = new Integer[lineTypeLen];
        for (int i=0; i<lineTypeLen; i++)
        {
            _lineTypes[i] = (Integer)ois.readObject();
        }
    }//EOM
    
    /** flushLogOrOutput
     * 
     * Generic method to print log or output to the logger.
     * 
     * 
     * @param cmdProc
     * @param fromLog
     * @param logger
     */
    public static void flushLogOrOutput(CommandProcessorInterface cmdProc, boolean fromLog, Logger logger)
    {
        try
        {
            String out = "";
            if (fromLog)
            {
                // Reads 200-line chunks and stops only when an empty string comes back. Any
                // exception ends flushing and is logged at FINEST.
                out = cmdProc.getLog(200);
                while (out.length() > 0)
                {
                    logger.finest(out);
                    out = cmdProc.getLog(200);
                }            
            }
            else
            {
                out = cmdProc.getOutputList(200);
                while (out.length() > 0)
                {
                    logger.finest(out);
                    out = cmdProc.getOutputList(200);
                }            
            }
        }
        catch(Exception fe)
        {
            logger.finest("Problem flushing the SAS log " + fe);
        }
    }//EOM
    
    /** flushLogOrOutput
     * 
     * Generic method to append log or output to a file,
     * in chunks of up to 10000 lines.
     * 
     * 
     * @param cmdProc
     * @param fromLog
     * @param fileName
     * @throws Exception
     * 
     */
    public static File flushLogOrOutput(CommandProcessorInterface cmdProc, boolean fromLog, String fileName)
    throws Exception
    {
        boolean cont = true;
        // Reading continues while a chunk comes back full. 10000 lines triggers another read,
        // while 9999 stops. When the total is an exact multiple, the last read returns no lines
        // and appends nothing.
        int maxFlushCt = 10000;
        LogData ld = null;
        File file = null;
        
        while (cont)
        {
            String out = "";
            if (fromLog)
            {
                ld = cmdProc.getLogData(maxFlushCt);
            }
            else
            {
                ld = cmdProc.getOutputListData(maxFlushCt);
            }//EOIF
            
            if (ld.getLogLines().length == maxFlushCt)
            {
                cont = true;
            }
            else
            {
                cont = false;
            }
            // Append mode keeps earlier chunks and any content the file already had.
            file = ld.getLogAsFile(fileName, true);
        }//EOW
        
        return file;        
    }//EOM
}//EOC
