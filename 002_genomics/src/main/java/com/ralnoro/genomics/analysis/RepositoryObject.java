/*
 * Wraps one RepositoryID and carries out repository operations on it through a
 * GDWApplicationInterface, writing the results back into that ID. createNew uploads an item, then
 * reads its metadata to fill in the path and XML attribute; addNewVersion, editExtAttribute and
 * editNameDesc update the remote item first and then mirror the change locally. deleteVersion
 * finds and deletes one version, and when the delete call reports a new ID, setCurrentVersion uses
 * getVersion to find the row marked current and swaps in a new RepositoryID built from it. The
 * logger is static, shared by all instances and fetched by the first constructor call.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.DataRepositoryItem;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.UploadException;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RepositoryObject implements WarehouseConsts, Serializable {
	
	/**
	 * Most methods change this ID in place, but setCurrentVersion replaces it, so a reference
	 * taken earlier from getID no longer tracks this object after that call.
	 */
	private RepositoryID _id = null;
	private static Logger _logger = null;
	
	public RepositoryObject(RepositoryID id) {
		this._id = id;
		if (_logger == null)
			_logger = GenomicsLogger.getGenomicsLogger();
	}
	
	public RepositoryID getID() {
		return this._id;
	}
	
	public void createNew(String xmlFile, boolean isXMLRemote, DataRepositoryItem item, 
			RemoteFileInterface remoteFileInterface, GDWApplicationInterface gdwApp) throws 
			GenomicsException, UploadException, RemoteException {
		
		// A single attribute row: column 0 "L_EXT", column 1 the attribute name, column 2 the
		// value, which is filled in below.
		String[][] attrs = new String[1][3];
		attrs[0][0] = "L_EXT";
		attrs[0][1] = getXMLPathExtAttrName(); 
    	
    	//If XML for process file specified, set path as xml-attribute.
    	if (xmlFile.length() > 0) {
    		
    		//The xml attribute for process record consists of a path & boolean for remote or local.
    		String xml = "";
    		// The value is the path, "|" and the boolean text: "proc.xml" with true gives
    		// "proc.xml|true". With an empty path the item keeps whatever extended attributes it
    		// had.
    		StringBuffer xmlAttrValue = new StringBuffer(xmlFile.length());
    		xmlAttrValue.append(xmlFile);
    		xmlAttrValue.append("|");
    		xmlAttrValue.append(isXMLRemote);
    		attrs[0][2] = xmlAttrValue.toString();
    		_logger.finest("XML attr val =" + xmlAttrValue.toString());
    		
        	//set extended attribute values
        	item.setExtendedAttrs(attrs);
        } 
    	
		//Items to upload
    	ArrayList items = new ArrayList(1);
    	// bulkUpload takes a list; a one-element list creates one item, and the returned string is
    	// taken as that item's full ID.
    	items.add(item);
    	
    	//Create process in repository
    	String itemFullID = gdwApp.bulkUpload(items, this._id.getWHRegID(), 
    			this._id.getWHFullID(), remoteFileInterface);
    	
    	//Set the warehouse full id for the new process
    	this._id.setItemFullID(itemFullID);
    	// A new item's original ID is its own full ID, so later version lookups keyed by original
    	// ID find it.
    	this._id.setItemOriginalID(itemFullID);
    	
    	//Get the metadata for the new process
    	String[][] metaData = gdwApp.WAMetaExtract_GetObjectMetadata(
    			this._id.getWHRegID(),itemFullID);
		// The logging reads column 39, so it runs only when the first row has at least 40 columns.
		if (metaData != null && metaData.length > 0 && metaData[0].length > 39) {
		_logger.fine("itemType="+metaData[0][0]);
		_logger.fine("item name="+metaData[0][1]);
		_logger.fine("warehouseRegID="+metaData[0][2]);
		_logger.fine("ObjectfullID="+metaData[0][3]);
		_logger.fine("icon="+metaData[0][4]);
		_logger.fine("ParentFullID="+metaData[0][5]);
		_logger.fine("WarehouseFullID="+metaData[0][6]);
		_logger.fine("OriginalItemFullID="+metaData[0][7]);
		_logger.fine("ObjectType="+metaData[0][8]);
		_logger.fine("ObjectDesc="+metaData[0][9]);
		_logger.fine("physicalPath="+metaData[0][10]);
		_logger.fine("xmlFile="+metaData[0][39]);
		}

    	// A first cell containing "ERROR" marks a failed lookup. Otherwise column 10 gives the
    	// physical path and column 39 the XML path, which is stored both as the XML file path and
    	// as the sole extended attribute value. Null or empty metadata leaves both unchanged.
    	if (metaData != null && metaData.length>0) {
    		String code = metaData[0][0];
    		if (code.indexOf("ERROR")>-1)
    			throw new GenomicsException("Unable to retrieve process " +
    					"metadata after successful create",
    					"propertiesDialog.warningBadProps.txt");
    		
    		_id.setPhysicalPath(metaData[0][10]);
    		
    		//Set the xml attribute value for new process
    		attrs[0][2] = metaData[0][39];
    		
    		_logger.finest("Setting XML path=" + attrs[0][2]);
    		_id.setXMLFilePath(attrs[0][2]);
    		_id.setExtendedAttrValues(attrs);
    	}
	}
	
	public void addNewVersion(String filePath, String filePurpose, 
			RemoteFileInterface remoteFileInterface, GDWApplicationInterface gdwApp, 
			boolean copyFile, boolean isFileRemote) throws GenomicsException, IOException, RemoteException {
		
		_logger.fine("AddNewVersion, filePath=" + filePath + " copyFile="+copyFile);

		// Always false here and passed through to AddFileVersion.
		boolean isDataset = false;
		String newItemFullID = "";
		
		//Add version
		File file = new File(filePath);
		// Existence is checked only when the file is to be copied, remotely through
		// remoteFileInterface or locally through File; without copying, the path is passed on
		// unchecked.
		if (copyFile && ((isFileRemote && !remoteFileInterface.doesFileExist(filePath)) ||
				(!isFileRemote && !file.exists()))) {
			GenomicsException ge = new GenomicsException("Unable to " +
					"add version, File Does not Exist" + filePath,
					"errorEncountered.addingProcessVersion.txt");
			_logger.throwing(this.getClass().getName(), "addNewVersion", ge);
			throw ge;
		}
		
		// The version is added under the original ID; the returned ID becomes the current full ID,
		// while the original ID stays unchanged, so version lists still group under it.
		newItemFullID = gdwApp.AddFileVersion(this._id.getWHRegID(), filePath,
				this._id.getItemOriginalID(), this._id.getWHFullID(), isDataset, filePurpose, 
				remoteFileInterface, copyFile, isFileRemote);
		
		_logger.fine("AddNewVersion, newItemFullID=" + newItemFullID);
		
		this._id.setItemFullID(newItemFullID);
		
		// The physical path is refreshed only when the file was copied into the repository;
		// otherwise the old path is kept.
		if (copyFile)
			_id.setPhysicalPath(gdwApp.WAMetaExtract_GetObjectPhysicalPath(
					this._id.getWHRegID(),this._id.getItemFullID()));
	}

	public void editExtAttribute(String xmlPath, GDWApplicationInterface gdwApp) throws GenomicsException, RemoteException {
		
		_logger.fine("In EditExtAttribute: XMLPath=" + xmlPath);
		
		// Row layout sent to the repository: name, value, "C", then the value again.
		String[][] extAttr = new String[1][4];
		//place extended attribute name in the first column
		extAttr[0][0] = getXMLPathExtAttrName();
		//place extended attribute value in the second column
		extAttr[0][1] = xmlPath;
		extAttr[0][2] =  "C";
		extAttr[0][3] =  xmlPath;
		
		_logger.fine("Editing Extended Attributes, itemFullID =" + this._id.getItemFullID());
		gdwApp.WAMetaExtract_ChangeExtendedAttributes(this._id.getWHRegID(), this._id.getWHFullID(),
				this._id.getItemFullID(), extAttr);
		
		// Set only after the remote change returns, so a thrown exception leaves the local path as
		// it was.
		this._id.setXMLFilePath(xmlPath);
	}
	
	public void editNameDesc(String name, String desc, GDWApplicationInterface gdwApp) throws RemoteException, GenomicsException {
		gdwApp.WAMetaExtract_RenameObject(this._id.getWHRegID(), this._id.getWHFullID(),
				this._id.getItemFullID(), name, desc, this._id.getItemOriginalID(), this._id.getPhysicalPath());
		// Local name and description change only after the rename call succeeds.
		this._id.setName(name);
		this._id.setDesc(desc);
	}
	
	public void deleteInRepository(GDWApplicationInterface gdwApp, boolean physicalDelete) throws GenomicsException, RemoteException {
		ArrayList itemlistToDelete = new ArrayList(1);
		// The list holds this object's RepositoryID itself.
		itemlistToDelete.add(_id);
		gdwApp.deleteObjects(this._id.getWHRegID(), itemlistToDelete, this._id.getWHFullID(), physicalDelete);
	}

	public void setItemAccess(GDWApplicationInterface gdwApp, String accessType,
			String accessRight, String groupID) 
	throws GenomicsException, RemoteException {
		String itemOriginalID = this._id.getItemOriginalID();
		// An empty original ID falls back to the full ID, as for an item whose original ID was
		// never filled in.
		if (itemOriginalID.equals(""))
			itemOriginalID = this._id.getItemFullID();
		gdwApp.Security_WriteItemAccessRecord(this._id.getWHRegID(), itemOriginalID, 
				accessType, accessRight, groupID);
	}
	
	/**
	 * Used by createNew and editExtAttribute; a subclass can override it to use another attribute
	 * name.
	 */
	protected String getXMLPathExtAttrName() {
		return "XMLFILE";
	}
	
	/*
	 * Deletes specified version from the repository and, if a new current version
	 * is reported, switches this object to it.
	 */
	public String deleteVersion(GDWApplicationInterface gdwApp, double version, boolean physicalDelete) 
		throws GenomicsException, RemoteException {
		
		//Delete the appropriate version from repository
		String itemOriginalID = this._id.getItemOriginalID();
		// Same fallback as setItemAccess: an empty original ID is replaced by the full ID.
		if (itemOriginalID.equals(""))
			itemOriginalID = this._id.getItemFullID();
			
		String itemFullIDToBeDeleted = "";
		String physicalPath = "";
		String itemDesc = "";
		// ID of the new current version returned by the delete call
		String msgWithCurrentVersionName = " "; 
		String xmlPath = "";
		 // Get all versions for this item
         String[][] versionDetails = gdwApp.WAMetaExtract_GetObjectVersionArray(
                        this._id.getWHRegID(), itemOriginalID);
		 // Row columns: 0 full ID, 2 version number, 4 physical path, 5 name, 6 XML path. An empty
		 // first cell or one containing "No version records" means there is nothing to delete, and
		 // " " is returned.
		 if (versionDetails.length > 0){
			 String strFirst = versionDetails[0][0]; 
			 if (strFirst.length() > 0 && strFirst.indexOf("No version records") == -1 ){
				 int versionCount = versionDetails.length;
				 // go through the array until reaching the version specified
				 for (int jj=0; jj < versionCount; jj++){
					 // Parsed as a double and compared exactly, so "2.0" matches a requested
					 // version of 2; a non-numeric cell throws NumberFormatException.
					 double versionJ = Double.valueOf(versionDetails[jj][2]);
				 	 // Only the first matching row is deleted because of the break.
				 	 if (versionJ == version) {
				 	 	_logger.fine("Version being deleted=" + versionJ);
				     	//collect the details of the version to delete
				     	itemFullIDToBeDeleted = versionDetails[jj][0];
				     	physicalPath = versionDetails[jj][4];
				     	xmlPath = versionDetails[jj][6];
						itemDesc = versionDetails[jj][5];
						
						_logger.fine("Deleting item : ItemFullID=" + itemFullIDToBeDeleted
									+"physicalPath="+ physicalPath+"xmlPath="+xmlPath
									+"name="+itemDesc);
						
						msgWithCurrentVersionName = gdwApp.WAMetaExtract_DeleteItem(
								this._id.getWHRegID(), itemFullIDToBeDeleted, this._id.getWHFullID(), 
								itemOriginalID, physicalPath, xmlPath, itemDesc, true, physicalDelete);
						_logger.fine("newCurrentVersionID after delete=" + msgWithCurrentVersionName);
						break;
				 	 }	 	 
				 }
			 } 
         }  
         // The initial " " means no delete call was made; an empty reply is also treated as no new
         // current version. Any other reply is used as the ID whose versions setCurrentVersion
         // looks up.
         if (!msgWithCurrentVersionName.equals(" ") && !msgWithCurrentVersionName.equals("")) {
        	 setCurrentVersion(gdwApp, msgWithCurrentVersionName);
         }
		 return msgWithCurrentVersionName;
	}
	
	/**
	 * Looks up versions by the given ID rather than the held one and picks the first row that is
	 * marked "Y" when currentVersion is true, or whose version equals version. setCurrentVersion
	 * passes -1 and true, so in practice the "Y" row is chosen.
	 */
	public RepositoryID getVersion(GDWApplicationInterface gdwApp, double version, 
			boolean currentVersion, String msgWithCurrentVersionName) 
		throws RemoteException, GenomicsException {
		
		RepositoryID idToReturn = null;
		
		_logger.fine("newCurrentVersionID=" + msgWithCurrentVersionName);
		
		// Get all versions for this item
        String[][] versionDetails = gdwApp.WAMetaExtract_GetObjectVersionArray(
                this._id.getWHRegID(), msgWithCurrentVersionName);
        
        //Iterate thru version details and find the appropriate version
        double versionInCtx = -1;
     	String itemFullIDToBeEdited = "";
    	String ppath = "";
    	String itemDesc = "";
    	String xmlPath = "";
    	boolean versionFound = false;
		String originalID = "";
		
        // if the repository reports no versions, throw
		if (versionDetails.length > 0){
            String strFirst = versionDetails[0][0];
            
            // A "No version records" or empty first cell throws, while an empty array skips the
            // loop and returns null.
            if (strFirst.length() > 0 && strFirst.indexOf("No version records") == -1 ) {
            	 int versionLength = versionDetails.length;
            	 for (int ii=0; ii<versionLength; ii++){
                 	_logger.fine("ItemFullID="+versionDetails[ii][0]);
             		_logger.fine("ModificationDate="+versionDetails[ii][1]);
             		_logger.fine("Version="+versionDetails[ii][2]);
             		_logger.fine("CurrentVersion="+versionDetails[ii][3]);
             		_logger.fine("physicalPath="+versionDetails[ii][4]);
             		_logger.fine("name="+versionDetails[ii][5]);
             		_logger.fine("xmlfile="+versionDetails[ii][6]);
					_logger.fine("originalID="+versionDetails[ii][7]);
             		
             		// Overwritten on every row; after the break it holds the matched row's
             		// version, which becomes the new ID's version.
             		versionInCtx = Double.valueOf(versionDetails[ii][2]);

             		if ((currentVersion && versionDetails[ii][3].equals("Y")) || (versionInCtx == version)) {
						versionFound = true;
						itemFullIDToBeEdited = versionDetails[ii][0];
        				ppath = versionDetails[ii][4];
        				itemDesc = versionDetails[ii][5];
        				xmlPath = versionDetails[ii][6];
						originalID = versionDetails[ii][7];
             			break;
             		}
             			
             	}
            }
            else{
            	GenomicsException ge = new GenomicsException("Unable to get " +
    					"process version :"+strFirst,
    					"errorEncountered.gettingProcessVersion.txt");
     			throw ge;
            }
         }
         if (versionFound){
             	_logger.fine("ItemFullID="+itemFullIDToBeEdited);
             	_logger.fine("Phy Path="+ppath);
             	_logger.fine("Name="+itemDesc);
             	_logger.fine("xmlPath="+xmlPath);
     			
		// Takes full ID, original ID, path, name, XML path and version from the matched row, and
		// warehouse IDs, object code, contact, description, WA type and the same
		// extended-attribute array from the current ID. The new ID has no children.
		idToReturn = new RepositoryID(_id.getWHRegID(), _id.getWHFullID(), itemFullIDToBeEdited, 
				originalID, this._id.getObjectCode(), this._id.getContact(),
				ppath, itemDesc, this._id.getDesc(), this._id.getExtendedAttrValues(), xmlPath,versionInCtx,this._id.getWAType());
		_logger.fine("Found version" + versionInCtx);
		
         }
         
		 // Null when no row matched or the array was empty.
		 return idToReturn;
	}
	
	public void setCurrentVersion(GDWApplicationInterface gdwApp, String msgWithCurrentVersionName) throws RemoteException, GenomicsException {
		
		RepositoryID currentID = null;
        
		try {
			// A GenomicsException from the lookup is rewrapped with the current-version message; a
			// RemoteException passes through unchanged.
			currentID = getVersion(gdwApp, -1, true, msgWithCurrentVersionName);
		}
		catch (GenomicsException e) {
			throw GenomicsException.handleException("errorEncountered.settingCurrentVersion.txt", e,
					true, this.getClass().getName(), "setCurrentVersion", 
					Level.INFO, _logger);
		}
     	
     	 //Get current version number for this process
         double currentVersionNo = this._id.getVersion();
		 _logger.fine("Current Process version is " + currentVersionNo);
		 
		 if (currentID != null) {
			 double currentID_VersionNo = currentID.getVersion();
			 _logger.fine("Current version in repository = " + currentID_VersionNo);
		 }
     	
     	//reset the repositoryID for modified values so that editing action can be performed
     	if (currentID != null) {
     		_logger.fine("Resetting process RepositoryID to version number" + currentID.getVersion());
			// Replaces the held ID with the new object; the old RepositoryID is left as it was.
			_id = currentID;
     	}else {
     		// Reached when getVersion found no matching row, so the held ID stays unchanged.
     		throw new GenomicsException("Invalid version information ","errorEncountered.settingCurrentVersion.txt");
     	}
	}
}
