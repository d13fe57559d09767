/*
 * Adds an object type string, empty by default, to the inherited warehouse settings for upload
 * use.
 */
package com.ralnoro.genomics.preferences;

import java.io.Serializable;

public class UploadWarehouseSetting extends ProcessWarehouseSetting implements Serializable 
{
    private String _objectType = ""; 

    public String getObjectType() 
    {
        return _objectType;
    }

    public void setObjectType(String objectType) 
    {
        _objectType = objectType;
    }
}
