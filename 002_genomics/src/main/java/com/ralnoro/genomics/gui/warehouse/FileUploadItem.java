/*
 * Holds the metadata for one file to be uploaded to the warehouse. The names, descriptions,
 * contact, library, parent ID, object code and dataset and remote flags are fixed at construction,
 * while the extended attributes and keywords can be set later.
 */
package com.ralnoro.genomics.gui.warehouse;

import java.io.File;

public class FileUploadItem {
    private String objectName = "";
    private String objectDescription = "";
    private String objectTypeDescription = "";
    private String contactName = "";
    private String physicalLibrary = "";
    private String parentID = "";
    private String objectCode = "";
    private boolean isDataSet = false;
    /**
     * Defaults to true, so an item made with the no-argument constructor counts as remote; that
     * constructor also leaves the file and the extended attributes null.
     */
    private boolean remote = true;
    /**
     * Stays null until setExtendedAttributes is called, so callers of getExtendedAttributes must
     * handle null.
     */
    private String[][] extendedAttributes = null;
    private String keyWords = "";

    private File fileToUpload = null;

    public FileUploadItem() {
    }

    /**
     * Arguments are stored as given, without checks; a null objectName throws NullPointerException
     * at the empty-name test below, and so does a null file when the name is empty.
     */
    public FileUploadItem(File theFile, String objectName, String objectDescription, String objectTypeDescription,
          String contactName, String physicalLibrary, String parentID, String objectCode, boolean isDataSet, boolean remote) {
        this.fileToUpload = theFile;
        this.objectName = objectName;
        this.objectDescription = objectDescription;
        this.objectTypeDescription = objectTypeDescription;
        this.contactName = contactName;
        this.physicalLibrary = physicalLibrary;
        this.parentID = parentID;
        this.objectCode = objectCode;
        this.isDataSet = isDataSet;
        this.remote = remote;

        // Fall back to the file name when no object name is given
        if (objectName.equals("")) {
            // Example: an empty name with the file "reads.fa" gives the object name "reads.fa".
            this.objectName = fileToUpload.getName();
        }

    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectDescription() {
        return objectDescription;
    }

    public String getObjectTypeDescription() {
        return objectTypeDescription;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPhysicalLibrary() {
        return physicalLibrary;
    }

    public String getParentID() {
        return parentID;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public boolean getIsDataSet() {
        return isDataSet;
    }


    /**
     * Returns the stored array itself, so changes made through the result alter this item.
     */
    public String[][] getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(String[][] extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }


    public boolean getRemote() {
        return remote;
    }

    public File getFileToUpload() {
        return fileToUpload;
    }
}
