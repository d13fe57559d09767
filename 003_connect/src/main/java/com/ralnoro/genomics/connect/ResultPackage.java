package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * ResultPackage
 * 
 * ResultPackage is a wrapper class for the IResultPackage interface.
 * 
 */

public class ResultPackage implements Serializable
{    
    /**
     * This reference is never written by writeObject, so after deserialization it is null and
     * every method that calls through it fails.
     */
    private IResultPackage _resultPkg = null;
    
    /**
     * Constructor
     * Default
     */
    public ResultPackage(IResultPackage resultPkg)
    {
       _resultPkg = resultPkg;
    }//EOM
    
    /** getEntryCount
     * 
     * Utility method for one call to the
     * wrapped object.
     * 
     * @return
     */
    public int getEntryCount()
    {
        return _resultPkg.EntryCount();
    }//EOM
    
    /** listEntries
     * 
     * Queries the entries and properties of the wrapped package
     * without keeping the results.
     * @throws GenericError
     */
    public void listEntries()
    throws GenericError
    {
        String spName = "";
        PackageTypeSeqHolder entryType = new PackageTypeSeqHolder();
        StringSeqHolder entryDesc = new StringSeqHolder();
        LongSeqHolder entryIndex = new LongSeqHolder();
        
        _resultPkg.ListEntries(spName, entryType, entryDesc, entryIndex);

        int entryCount = _resultPkg.EntryCount();
        String fileName = _resultPkg.Transport();
        String transportInfo = _resultPkg.TransportInformation();
        VariableArray2dOfStringHolder properties = new VariableArray2dOfStringHolder();
        _resultPkg.GetProperties(properties);
        boolean brOnly = _resultPkg.BrowseOnly();
        String newStr = "";
    }//EOM
    
    /**
     * getEntry
     * 
     * Retrieves the org.omg.CORBA.Object at the given index
     * of the wrapped package, and returns it.
     * 
     * @return
     */
    public org.omg.CORBA.Object getEntry(int spIndex)
    throws GenericError
    {
        // The index is passed to the wrapped package unchanged.
        return _resultPkg.GetEntry(spIndex);
    }//EOM
    
    /**
     * Writes no fields; only flushes the stream.
     * @param oos
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream oos)
    throws IOException
    {
        // No defaultWriteObject call is made, so no field state leaves this object.
        oos.flush();
        
    }//EOM
    
    /**
     * Reads no fields.
     * @param ois
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
    {
        // no op
    }//EOM
}//EOC
