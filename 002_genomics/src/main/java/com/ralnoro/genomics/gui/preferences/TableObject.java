/*
 * Holds a file extension paired with an object type, both set in the constructor and read through
 * protected getters.
 */
package com.ralnoro.genomics.gui.preferences;

public class TableObject {
    private String _fileExtension = "";
    private String _objectType = "";

    public TableObject(String fileExtension, String objectType) {
        _fileExtension = fileExtension;
        _objectType = objectType;
    }

    protected String getFileExtension() {
        return _fileExtension;
    }

    protected String getObjectType() {
        return _objectType;
    }
}
