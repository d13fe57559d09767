/*
 * Opens files on the SAS server through a file service. A path is first bound to a fileref, and
 * text or binary streams are then opened on a new or an existing fileref. Every stream method
 * falls back to read mode when no open mode is given.
 */
package com.ralnoro.genomics.connect;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.StringHolder;

public class FileServiceManager {
	
	private IFileService _fileService = null;

	public FileServiceManager(IFileService service) {
		this._fileService = service;
	}

	/**
	 * Gets the fileref for the file path.
	 */
	public IFileref getFileref(String filePath, String fileRefName)
			throws GenericError {
		// Empty engine and option strings go along with the path. The name the service actually
		// assigns lands in retName and is not returned, so callers get only the fileref.
		String engine = new String(""); //$NON-NLS-1$
		String fileOptions = new String(""); //$NON-NLS-1$
		StringHolder retName = new StringHolder();
		IFileref fileref = this._fileService.AssignFileref(fileRefName,
				engine, filePath, fileOptions, retName);
		return fileref;
	}
	
	/**
	 * Assigns a fresh fileref for the path on each call before opening; temp is passed unchanged
	 * as the second argument of OpenTextStream.
	 */
	public ITextStream getTextStream (String filePath, String fileRefName, int temp, StreamOpenMode sharedAccess) throws GenericError{
		IFileref fileref = getFileref(filePath, fileRefName);
		StreamOpenMode localStreamOpenMode = null;
		if (sharedAccess == null) {
			localStreamOpenMode = StreamOpenMode.StreamOpenModeForReading;
		} else {
			localStreamOpenMode = sharedAccess;
		}
		ITextStream textStream = fileref.OpenTextStream(localStreamOpenMode, temp);
		return textStream;
	}
	
	/**
	 * Reuses an existing fileref, so no new assignment is made.
	 */
	public ITextStream getTextStream (IFileref f, int temp, StreamOpenMode sharedAccess) throws GenericError{
		StreamOpenMode localStreamOpenMode = null;
		if (sharedAccess == null) {
			localStreamOpenMode = StreamOpenMode.StreamOpenModeForReading;
		} else {
			localStreamOpenMode = sharedAccess;
		}
		ITextStream textStream = f.OpenTextStream(localStreamOpenMode, temp);
		return textStream;
	}
	
	public IBinaryStream getBinaryStream (String filePath, String fileRefName, StreamOpenMode sharedAccess) throws GenericError{
		IFileref fileref = getFileref(filePath, fileRefName);
		StreamOpenMode localStreamOpenMode = null;
		if (sharedAccess == null) {
			localStreamOpenMode = StreamOpenMode.StreamOpenModeForReading;
		} else {
			localStreamOpenMode = sharedAccess;
		}
		IBinaryStream binaryStream = fileref.OpenBinaryStream(localStreamOpenMode);
		return binaryStream;
	}
	
	public IBinaryStream getBinaryStream (IFileref f, StreamOpenMode sharedAccess) throws GenericError{
		StreamOpenMode localStreamOpenMode = null;
		if (sharedAccess == null) {
			localStreamOpenMode = StreamOpenMode.StreamOpenModeForReading;
		} else {
			localStreamOpenMode = sharedAccess;
		}
		IBinaryStream binaryStream = f.OpenBinaryStream(localStreamOpenMode);
		return binaryStream;
	}
}
