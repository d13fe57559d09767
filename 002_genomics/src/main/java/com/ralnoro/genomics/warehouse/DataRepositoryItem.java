/*
 * Carries one metadata item's display values from server to client as a serializable value object.
 * The shorter constructor fills the core fields and leaves the extended attributes as an empty
 * array and the keywords as an empty string. The longer constructor chains to it and then sets
 * both. After construction, only those two fields can change, through synchronized setters.
 */
package com.ralnoro.genomics.warehouse;

import java.io.Serializable;

/**
 * Represents a metadata item to be returned for display in the client
 */
public class DataRepositoryItem implements Serializable {

    private String _objectName = "";
    private String _objectDesc = "";
    private String _contactName = "";
    private String _objectTypeDesc = "";
    private String _objectCode = "";
    private String _library = "";
    private String _parentID = "";
    /**
     * Starts as an array with no rows rather than null, so its length can be read before any
     * attributes are set; passing null to the longer constructor or the setter replaces it with
     * null.
     */
    private String[][] _xAttrs = new String[0][0];
    private String _keywords = "";
    private boolean _isDataSet = false;
    private String _filePath = "";
    private boolean _isRemote = false;


    public DataRepositoryItem(String objectName, String objectDesc, String objectTypeDesc, String contactName,
                              String library, String parentID, String objectCode, boolean isDataSet, String filePath, boolean isRemote)
    {
        _objectName = objectName;
        _objectDesc = objectDesc;
        _objectTypeDesc = objectTypeDesc;
        _contactName = contactName;
        _library = library;
        _parentID = parentID;
        _objectCode = objectCode;
        _isDataSet = isDataSet;
        _filePath = filePath;
        _isRemote = isRemote;
    }

    public DataRepositoryItem(String objectName, String objectDesc, String objectTypeDesc, String contactName,
                              String library, String parentID, String objectCode, boolean isDataSet,
                              String filePath, boolean isRemote,
                              String[][] extendedAttrs, String keywords)
    {
        // Chaining first means the two extra fields are assigned after the defaults and override
        // the empty values.
        this(objectName, objectDesc, objectTypeDesc, contactName, library, parentID, objectCode, isDataSet, filePath, isRemote);

        _xAttrs = extendedAttrs;
        _keywords = keywords;

    }

    public boolean getIsRemote()
    {
        return _isRemote;
    }

    public String getFilePath()
    {
        return _filePath;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up in this item.
     */
    public synchronized void setExtendedAttrs(String[][] extendedAttrs)
    {
        _xAttrs = extendedAttrs;
    }

    public synchronized void setKeywords(String keywords)
    {
        _keywords = keywords;
    }

    public String getObjectName()
    {
        return _objectName;
    }

    public String
            getObjectTypeDesc()
    {
        return _objectTypeDesc;
    }

    public String getObjectDesc()
    {
        return _objectDesc;
    }

    public String getContact()
    {
        return _contactName;
    }


    public String getLibrary()
    {
        return _library;
    }

    public String getParentID()
    {
        return _parentID;
    }

    public String getObjectCode()
    {
        return _objectCode;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller alter this item.
     */
    public String[][] getExtendedAttrs()
    {
        return _xAttrs;
    }

    public String getKeywords()
    {
        return _keywords;
    }

    public boolean isDataSet()
    {
        return _isDataSet;
    }

}
