/*
 * Serializable holder for warehouse settings: a display-last flag, a physical library, a contact
 * and a folder ItemID. They start as false, two empty strings and a new ItemID, and plain getters
 * and setters expose each field.
 */
package com.ralnoro.genomics.preferences;

import com.ralnoro.genomics.analysis.ItemID;

import java.io.Serializable;

public class ProcessWarehouseSetting implements Serializable 
{
    private Boolean _displayLast = new Boolean(false);
    private String _physicalLibrary = "";
    private String _contact = "";
    private ItemID _folder = new ItemID();

    public ProcessWarehouseSetting() 
    {
    }
    public Boolean getDisplayLast() 
    {
        return _displayLast;
    }
    /**
     * Unboxes the flag; after setDisplayLast(null) this throws NullPointerException, while
     * getDisplayLast returns null.
     */
    public boolean getDisplayLastValue() 
    {
        return _displayLast.booleanValue();
    }
    public void setDisplayLast(Boolean displayLast) 
    {
        _displayLast = displayLast;
    }
    
    public ItemID getFolder() 
    {
        return _folder;
    }
    public void setFolder(ItemID folder) 
    {
        _folder = folder;
    }
    public String getContact() 
    {
        return _contact;
    }

    public void setContact(String contact) 
    {
        _contact = contact;
    }

    public String getPhysicalLibrary() 
    {
        return _physicalLibrary;
    }

    public void setPhysicalLibrary(String physicalLibrary) 
    {
        _physicalLibrary = physicalLibrary;
    }
}
