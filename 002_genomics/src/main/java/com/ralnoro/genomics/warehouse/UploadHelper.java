package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* Helper class for uploading metadata and files to the remote SAS 
* Server Clinical Genomics metadata warehouse.
*/

public class UploadHelper implements WarehouseConsts, Serializable {

	private GDWApplicationInterface _gdwApp;
	/**
	 * Static and shared by all instances; initializeFileConversionProperties must run before any
	 * copy that converts line endings.
	 */
	private static String[] _convertFilesWithExtenstion;
	private static boolean _convertServerToServerCopies = false;
	private static Logger _logger = null;
	private static String className="";

	/**
	* Obtains configuration information from the server to configure 
	* local variables
	*
	* @param gsi current instance of the server
	*/
	public static void initializeFileConversionProperties(GenomicsServerInterface gsi) throws RemoteException {
		_convertFilesWithExtenstion = gsi.getAsciiConvertExtensions();
		_convertServerToServerCopies = gsi.getConvertServerToServerCopies();
	}

	/**
	* Constructor
	* 
	* @param gdwai current instance of the GDWApplicationInterface
	*/
	public UploadHelper(GDWApplicationInterface gdwai) {
		_gdwApp=gdwai;
		// The class name and logger are set by the first instance and shared by all later ones.
		if ("".equals(className)) {
			className=getClass().getName();
		}
		if (_logger==null) {
			_logger=GenomicsLogger.getGenomicsLogger();
		}
	}


	/**
	* Bulk upload objects to the metadata warehouse
	*
	* @param itemList the list of DataRepositoryItem's
	* @param parentType the parent type
	* @param parentName the parent's name
	* @param owner the owner
	* @param remoteFileHelper the RemoteFileHelper instance to use
	* @return the last successfully uploaded object ID 
	* @throws UploadException if any exception occurs during the upload
	*/
	public String bulkUpload(ArrayList itemList, double parentType, String parentName, String owner, RemoteFileInterface remoteFileHelper) throws UploadException, GenomicsException {
		// Initializing lots of local variables
		int size=itemList.size();
		String result="";
		String objID="";
		String uniqueText="";
		UploadReturnValue rval=null;
		int i=0;
		String lastObjUploaded="";
		HashMap filenameMap=new HashMap();
		try {

			// For each object in the upload list, upload to the warehouse and return the objectID
			for(i=0; i<size; i++) {
				DataRepositoryItem dri = (DataRepositoryItem)itemList.get(i);
				String fn=dri.getFilePath();
				_logger.fine("UploadHelper: Filepath = "+fn);
				String type=dri.getObjectCode();

				// If the object is html (including sas formatted text), then there may be rich
				// references in the html associated with this object for files uploaded by this bulk job.  
				// If so, need to update the item with the latest file name
				if (type.equals("HTML") || type.equals("JSL")) {
					// Names recorded from earlier items in this batch are substituted, so an item
					// can only see files listed before it in itemList.
					updateDependencies(filenameMap,dri);
				}

				rval = uploadToWarehouse(dri,parentType,parentName,owner,remoteFileHelper, false);
				objID=rval.getObjectID();
				// Maps the original path to the stored unique name; it is recorded before the ID
				// check, even for an item that then fails.
				filenameMap.put(fn,rval.getUniqueName());
				// An empty ID or one containing "ERROR" counts as failure and stops the batch; i
				// items succeeded before it.
				if (objID.indexOf("ERROR")>-1 || objID.equals("")) {
					throw new UploadException(objID,"errorObjectUploadFailed.exp.txt",lastObjUploaded,i);
				} else {
					lastObjUploaded=objID;
				}
			}
		} catch (IOException e) {
			throw new UploadException(e.getMessage(),"errorObjectUploadFailed.exp.txt",lastObjUploaded,i);
		}
		return lastObjUploaded;
	}

	/**
	* Upload a single object to the metadata warehouse
	*
	* @param dri the DataRepositoryItem to upload
	* @param parentType the parent type
	* @param parentName the parent's name
	* @param owner the owner
	* @param remoteFileHelper the RemoteFileHelper instance to use
	* @param overwrite boolean whether to overwrite or not
	* @return object ID
	* @throws IOException, UploadException,GenomicsException
	*/
	private UploadReturnValue uploadToWarehouse(DataRepositoryItem dri, double parentType, String parentName, String owner, RemoteFileInterface remoteFileHelper, boolean overwrite) throws IOException, UploadException,GenomicsException {
		boolean fileExists=false;
		//Original file upload scenario
		boolean OriginalFileUpload = false;

		//For datasets or objects
		boolean isDataSet = false;
		int nbr=0;
		String uniqueText="";
		String blank="";
		String[][] inputAttrs=new String[0][0];
		String groupID="";

		int objectMetadata=0;
		String objectCode = "";

		int addXML = 0;
		String xmlFileAttr = "";
		String xmlFile = "";
		String f = "";
		boolean xmlExists = true;
		String fname2 = "";
		boolean isRemoteXml = false;

		String[][] extAttrs=dri.getExtendedAttrs();
		objectCode = dri.getObjectCode();
		// Only analytical processes and input engines carry a companion XML file, named by the
		// value of their first extended attribute.
		if (objectCode.equals("ANALYTICALPROCESS") || objectCode.equals("INPUTENGINE")) {
			if (extAttrs.length > 0) {
				xmlFileAttr = extAttrs[0][2];
				if(xmlFileAttr.length() > 0) {
					addXML = 1;
				}
			}
		}

		String fname = dri.getFilePath();
		try {
			File testFile = new File(fname);
			//Check to see whether the called wants to do a remote or local copy.
			if (!dri.getIsRemote()) {
				//Check if the file to be uploaded exists; raise exception if not
				if (testFile.exists()) {
					fileExists=true;
					f=testFile.getName();
				}
			} else {
				if (remoteFileHelper==null) {
					throw new UploadException("Null RemoteFileHelper","errorEncountered.invalidRemoteFileHelper.txt");
				}
				fileExists=remoteFileHelper.doesFileExist(fname);
				f=remoteFileHelper.getFileName(fname);
			}
			if(addXML == 1) {
				// The attribute has the form "path|isRemote"; the text after the bar is true only
				// for "true" in any letter case.
				int pos = xmlFileAttr.indexOf("|");
				if(pos > -1) {
					xmlFile = xmlFileAttr.substring(0, pos);
					isRemoteXml = Boolean.valueOf(xmlFileAttr.substring(pos + 1)).booleanValue();
					if(isRemoteXml) {
						if(remoteFileHelper!=null) {
							xmlExists=remoteFileHelper.doesFileExist(xmlFile);
							if(xmlExists) {
								fname2 = remoteFileHelper.getFileName(xmlFile);
							}
						}
					} else {
						File testFile2 = new File(xmlFile);
						xmlExists=testFile2.exists();
						if(xmlExists) {
							fname2 = new File(xmlFile).getName();
						}
					}
				}
			}
			// Both existence checks run only after the main file and the XML file have been
			// probed.
			if (!fileExists) {
				throw new FileNotFoundException("File specified for upload does not exist :"+fname);
			}
			if (!xmlExists) {
				throw new FileNotFoundException("XML File specified for upload does not exist :"+xmlFile);
			}
		} catch (RemoteException e) {
			throw new UploadException("Unable to upload file specified "+fname,"objUploadFail.txt");
		}
		String parentID=dri.getParentID();
		String prefix = "";
		String suffix = "";
		String libraryName="";  
		String libDir="";
		String filePath="";
		String uniqueName="";
		String libID="";
		String owObjID="";
		String iconCode="";
		String fname3="";
		try {
			//Determine the library to upload this file.
			String[][] libraries=_gdwApp.WAMetaExtract_JGetLibraryList(parentType);
			String libName = dri.getLibrary();
			int size2=libraries.length;
			// Libraries are matched by name in column 0; ID and directory come from columns 1 and
			// 2 and stay empty when no name matches.
			for(int i=0; i<size2; i++) {
				if (libraries[i][0].equals(libName)) {
					libID=libraries[i][1];
					libDir = libraries[i][2];
					break;
				}
			}
			//copy the file to the upload folder
			filePath=_gdwApp.getUniqueUploadFilePath(libDir,f);
			// Only the name part of the upload path is returned to bulkUpload as the unique name.
			uniqueName=(new File(filePath)).getName();
			_logger.finest("Upload Path="+filePath+", uniqueName="+uniqueName);
			copyFileToUploadLibrary(fname,filePath,remoteFileHelper,dri.getIsRemote());
			OriginalFileUpload = true;
			if (addXML == 1) {
				fname3 = _gdwApp.getUniqueUploadFilePath(libDir,fname2);
				copyFileToUploadLibrary(xmlFile,fname3,remoteFileHelper,isRemoteXml);
				// The first extended attribute now holds the server path of the copied XML file,
				// and the item is updated to carry it.
				extAttrs[0][2] = fname3;
				dri.setExtendedAttrs(extAttrs);
			}
			String contact = dri.getContact();
			if (!contact.equals("")) {
				owObjID = _gdwApp.WAMetaExtract_GetContactID(parentType,contact);
			}
			// parentID must contain a '.'; for "ABC.XYZ" the prefix is "ABC", giving
			// "ABC.WHDATTBL" for a dataset or "ABC.WHINFOFL" otherwise.
			prefix = parentID.substring(0,parentID.indexOf("."));
			suffix = "";
			isDataSet = dri.isDataSet();
			if (isDataSet) {
				suffix=".WHDATTBL";
			} else {
				suffix=".WHINFOFL";
			}										
			uniqueText=MessageFormat.format("{0}{1}",prefix,suffix);
			iconCode=_gdwApp.WAMetaExtract_GetObjectIcon(dri.getObjectCode());
		}  catch (GenomicsException e) {
			if (OriginalFileUpload) {
				(new File(filePath)).delete();
				if (!fname3.equals("")) (new File(fname3)).delete();
			}
			throw new UploadException("errorEncountered.uploadingFile.txt","objUploadFail.txt");
		}
		// Rows: 10 fixed, 2 more when a contact ID was found, plus one per extended attribute;
		// e.g. 3 attributes with an owner give 15.
		int baseSize=6;
		int extraSize=0;
		if (extAttrs!=null) {
			extraSize=extAttrs.length;
		}

		baseSize+=extraSize;
		if (owObjID.equals("")) {
			baseSize+=4;
		} else {
			baseSize+=6;
		}
		String[][] metaInfo= new String[baseSize][3];

		int hold=0;
		metaInfo[hold][0] = "L_GROUP";
		metaInfo[hold][1] = "ID";
		metaInfo[hold][2] = parentID;
		hold++;

		metaInfo[hold][0] = "L_META";
		metaInfo[hold][1] = "ID";
		metaInfo[hold][2] = uniqueText;
		hold++;

		metaInfo[hold][0] = "L_META";
		metaInfo[hold][1] = "NAME";
		metaInfo[hold][2] = dri.getObjectName();
		hold++;

		metaInfo[hold][0] = "L_META";
		metaInfo[hold][1] = "DESC";
		metaInfo[hold][2] = dri.getObjectDesc();
		hold++;

		metaInfo[hold][0] = "L_EXT";
		metaInfo[hold][1] = "ITEMTYPE";
		metaInfo[hold][2] = dri.getObjectCode();
		hold++;

		metaInfo[hold][0] = "L_EXT";
		metaInfo[hold][1] = "ORIGINAL";
		metaInfo[hold][2] = "";
		hold++;

		metaInfo[hold][0] = "L_EXT";
		metaInfo[hold][1] = "VERSION";
		metaInfo[hold][2] = "1";
		hold++;

		metaInfo[hold][0] = "L_EXT";
		metaInfo[hold][1] = "CURRENT";
		metaInfo[hold][2] = "Y";
		hold++;

		metaInfo[hold][0] = "L_META";
		metaInfo[hold][1] = "FILE TYPE";
		metaInfo[hold][2] = dri.getObjectTypeDesc();
		hold++;

		metaInfo[hold][0] = "L_META";
		metaInfo[hold][1] = "ICON";
		metaInfo[hold][2] = iconCode;
		hold++;
		if (!owObjID.equals("")) {
			metaInfo[hold][0] = "L_OWNER";
			metaInfo[hold][1] = "ID";
			metaInfo[hold][2] = owObjID;
			hold++;

			metaInfo[hold][0] = "L_ADMIN";
			metaInfo[hold][1] = "ID";
			metaInfo[hold][2] = owObjID;
			hold++;
		}
		for(int i=0; i<extraSize; i++) {
			metaInfo[hold][0] = "L_EXT";
			metaInfo[hold][1] = extAttrs[i][1];

			String attrib = extAttrs[i][2];
			metaInfo[hold][2] = attrib;
			hold++;
		}

		String objID = "";
		String kwords = dri.getKeywords();
		try {
			if (isDataSet) {
				objID = _gdwApp.WAMetaExtract_JAddDataItem(parentType,parentName,filePath,metaInfo,kwords,libID, overwrite);
			} else {
				objID = _gdwApp.WAMetaExtract_JAddInfoItem(parentType,parentName,filePath,metaInfo, kwords, overwrite);
			}
		} catch (ParentDoesNotExistException pdne) {
			if (OriginalFileUpload) {
				(new File(filePath)).delete();
				if (!fname3.equals("")) (new File(fname3)).delete();
			}
			pdne.addMnemonic("objUploadFailParentMissing.txt");
			throw pdne;
		} catch (GenomicsException ue) {	
			//If there was an error uploading the metadata, and this (not a genomics object)
			//was an original upload, then must delete on local file system and reraise error.
			if (OriginalFileUpload) {
				(new File(filePath)).delete();
				if (!fname3.equals("")) (new File(fname3)).delete();
			}
			if (!(ue instanceof ParentDoesNotExistException)) {
				throw new UploadException(ue.getMessage(),"objUploadFail.txt");
			}
		}
		return new UploadReturnValue(objID,uniqueName);
	}

	/**
	* Upload a specified file to a library on the metadata warehouse file system.
	*@param source source file name
	*@param target target file name
	*@param remoteFileHelper the RemoteFileHelper instance to use
	*@param isRemote flag to indicate whether the source file is on a remote machine
	*@throws IOException, GenomicsException
	*/
	public void copyFileToUploadLibrary(String source, String target, RemoteFileInterface remoteFileHelper, boolean isRemote) throws IOException,GenomicsException {
		if (isRemote) {
			copyRemoteFile(source,target,remoteFileHelper);
		} else {
			copyLocalFile(source,target);
		}
	}

	/**
	* Copies a file over the network to the metadata warehouse
	*@param source source file name
	*@param target target file name
	*@param remoteFileHelper the RemoteFileHelper instance to use
	*@throws IOException, GenomicsException
	*/
	public static void copyRemoteFile(String source, String target, RemoteFileInterface remoteFileHelper) throws IOException,GenomicsException {
		byte[] chunk=null;
		int len=0;
		int REMOTE_FILE_UPLOAD_COPY_SIZE=100000;

		double size=(double)remoteFileHelper.getFileSize(source);

		// For example, 250000 bytes gives 3 chunks: two full reads of 100000, then a final read at
		// offset 200000. An empty file skips the loop and does only the final read at offset 0.
		int numLoops=(int)Math.ceil(size/REMOTE_FILE_UPLOAD_COPY_SIZE);
		int off=0;
		for (int j=0; j<numLoops-1; j++) {
			chunk=remoteFileHelper.readLocalFile(source,off,REMOTE_FILE_UPLOAD_COPY_SIZE);
			FileHandler.writeFile(target,chunk,true);
			off+=REMOTE_FILE_UPLOAD_COPY_SIZE;
		}
		chunk=remoteFileHelper.readLocalFile(source,off,REMOTE_FILE_UPLOAD_COPY_SIZE);
		FileHandler.writeFile(target,chunk,true);
		//Convert new line chars if needed.
		if (GenomicsConsts.FILE_SEPARATOR.equals("/")) {
			if (source.indexOf("\\")>-1) {
				try {
					FileHandler.convertEOL(target,_convertFilesWithExtenstion);
				} catch (Exception e) {
					throw GenomicsException.handleException("errorEncountered.convertingEOLRemoteCopy.txt",e,true,className,"copyRemoteFile",Level.INFO,_logger);
				}
			}
		}
		(new File(target)).setReadOnly();
	}

	/**
	* Copies a file locally on the server machine to the metadata warehouse
	*@param source source file name
	*@param target target file name
	*@throws IOException, GenomicsException
	*/
	public static void copyLocalFile(String source, String target) throws IOException,GenomicsException {
		//Allocate a buffer of no more than 100000 bytes at once to avoid too much memory usage
		byte[] chunk=null;
		byte[] lastChunk=null;
		int len=0;

		int LOCAL_FILE_UPLOAD_COPY_SIZE=100000;
		int off=0;
		BufferedInputStream bis=null;
		File inFile=new File(source);
		bis=new BufferedInputStream(new FileInputStream(source));
		try {
		// For example, 250000 bytes gives 3 chunks; lastChunk holds 250000 - 2*100000 = 50000 bytes.
		// Exactly 200000 bytes gives a last chunk of a full 100000, and an empty file gives a
		// zero-length lastChunk and no loop.
		int numLoops=(int)Math.ceil((double)inFile.length()/LOCAL_FILE_UPLOAD_COPY_SIZE);
		if (inFile.length()>LOCAL_FILE_UPLOAD_COPY_SIZE) {
			chunk = new byte[LOCAL_FILE_UPLOAD_COPY_SIZE];
			// The last chunk holds whatever the full chunks leave over
			lastChunk = new byte[(int)(inFile.length()-(long)(numLoops-1)*LOCAL_FILE_UPLOAD_COPY_SIZE)];
		} else {
			lastChunk= new byte[(int)inFile.length()];
		}
		for (int j=0; j<numLoops-1; j++) {
			bis.read(chunk,0,LOCAL_FILE_UPLOAD_COPY_SIZE);
			FileHandler.writeFile(target,chunk,true);
		}
		bis.read(lastChunk,0,lastChunk.length);
		FileHandler.writeFile(target,lastChunk,true);
		} finally {
			bis.close();
		}
		// Unlike remote copies, local copies convert line endings only when the server enables
		// server-to-server conversion.
		if (_convertServerToServerCopies) {
			//Convert new line chars if needed.
			if (GenomicsConsts.FILE_SEPARATOR.equals("/")) {
				if (source.indexOf("\\")>-1) {
					try {
						FileHandler.convertEOL(target,_convertFilesWithExtenstion);
					} catch (Exception e) {
						throw GenomicsException.handleException("errorEncountered.convertingEOLLocalCopy.txt",e,true,className,"copyLocalFile",Level.INFO,_logger);
					}
				}
			}
		}
		(new File(target)).setReadOnly();
	}

	/**
	* Used in bulk upload situations to check if any rich references to other 
	* uploaded files need to be updated.
	*
	* @param filenameMap map of previously uploaded files
	* @param dri the uploadItem
	*/
	private void updateDependencies(HashMap filenameMap, DataRepositoryItem dri) {
		String curFileName=null;
		String newFileName=null;
		String innerText=null;
		String outerText=null;
		String newValue=null;

		String[][] extAttrs=dri.getExtendedAttrs();
		String query="|";
		int docPosition=0;

		int len=extAttrs.length;
		for (int i=0; i<len; i++) {
			String attrib = extAttrs[i][2];
			//Check to see if there are any relative file dependencies and
			//determine if they have been updated
			docPosition=attrib.indexOf(query);
			// Splits at the first '|'; e.g. "doc|/data/a.png" with "/data/a.png" mapped to
			// "a_1.png" becomes "doc|a.png|a_1.png".
			if (docPosition>-1) {
				outerText=attrib.substring(0,docPosition);
				innerText=attrib.substring(docPosition+1);
				newFileName=(String)filenameMap.get(innerText);
				// Paths not uploaded earlier in this batch leave the attribute unchanged.
				if (newFileName!=null) {
					curFileName=(new File(innerText)).getName();
					newValue=MessageFormat.format("{0}{1}{2}{3}{4}",outerText,query,curFileName,query,newFileName);
					extAttrs[i][2]=newValue;
				}
			}
		}
	}

	/** 
	* A class to contain a newly created object, or newly uploaded file name.
	*/
	protected class UploadReturnValue {
		private String _newObjID="";
		private String _uniqueName="";

		/**	
		* Constructor
		* 
		* @param newObjID original object ID
		* @param uniqueName uniqueName
		*/
		UploadReturnValue(String newObjID, String uniqueName) {
			_newObjID = newObjID;
			_uniqueName = uniqueName;
		}

		/**
		* Get the new object ID
		* 
		* @return String object ID
		*/
		protected String getObjectID() {
			return _newObjID;
		}

		/**
		* Get the new unique name
		* 
		* @return String unique name
		*/
		protected String getUniqueName() {
			return _uniqueName;
		}
	}
}
