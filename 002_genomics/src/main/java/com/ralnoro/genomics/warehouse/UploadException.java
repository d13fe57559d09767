package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.framework.exception.GenomicsException;

/** 
* A custom exception to contain information about which objects 
* were uploaded successfully from a batch.
*/

public class UploadException extends GenomicsException {
	/**
	 * Constructors without progress details leave these at an empty ID and zero.
	 */
	private String _lastSuccUploadedID="";
	private int _numFilesSuccUploaded=0;

	/**
	* Constructor
	* 
	* @param errorMsg Detailed error message.
	*/
    public UploadException(String errorMsg) {
    	super(errorMsg);
    }

   	/**
	* Constructor
	* 
	* @param errorMsg Detailed error message.
	* @param mnemonic Lookup key for nicely formatted message (if applicable).
	*/
	public UploadException(String errorMsg, String mnemonic) {
		super(errorMsg,mnemonic);
	}   

	/**
	* Constructor
	* 
	* @param errorMsg Detailed error message.
	* @param mnemonic Lookup key for nicely formatted message.
	* @param lastID Last object ID successfully uploaded.
	* @param numFilesSuccess Total number of files successfully uploaded.
	*/
	public UploadException(String errorMsg, String mnemonic, String lastID, int numFilesSuccess ) {
		// bulkUpload passes the loop index as the count, which equals the number of items uploaded
		// before the failing one.
		super(errorMsg,mnemonic);
		_lastSuccUploadedID = lastID;
		_numFilesSuccUploaded = numFilesSuccess;
	}   

	/**
	* Set the last successfully uploaded object ID
	* @param lastID last successfully uploaded object ID
	*/
	public synchronized void setLastID(String lastID) {	
		_lastSuccUploadedID = lastID;
	}   

	/**
	* Set the number of successfully uploaded objects
	* @param numSucc the number of successfully uploaded objects
	*/
	public synchronized void setNumSuccUploaded(int numSucc) {	
		_numFilesSuccUploaded = numSucc;
	}   

	/**
	* Get the last successfully uploaded object ID
	* @return String the last successfully uploaded object ID.
	*/
	public String getLastID() {return _lastSuccUploadedID;}

	/**
	* Get the number of successfully uploaded objects
	* @return int number of successfully uploaded objects
	*/
	public int getNumSuccUploaded() {return _numFilesSuccUploaded;}

}
