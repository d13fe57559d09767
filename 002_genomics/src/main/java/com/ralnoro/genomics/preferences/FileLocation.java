/*
 * Holds a serializable pair of file-location settings, a display-last flag and the last file path;
 * the setters are synchronized but the getters read without locking.
 */
package com.ralnoro.genomics.preferences;

import java.io.Serializable;

public class FileLocation implements Serializable 
{
	/**
	 * Defaults to false until a caller sets it.
	 */
	private Boolean _displayLast = new Boolean(false);
	private String _lastFileLocation = "";
	    	
	public Boolean getDisplayLast() 
	{
		return _displayLast;
	}

	public synchronized void setDisplayLast(Boolean displayLast) 
	{
		this._displayLast = displayLast;
	}

	public String getLastFilePath() 
	{
		return _lastFileLocation;
	}

	public synchronized void setLastFilePath(String lastFileLocation) 
	{
		this._lastFileLocation = lastFileLocation;
	}
		
}
