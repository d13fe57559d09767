/*
 * Implements the _IWA_MetaExtractImplBase servant by handing every call to an
 * IWA_MetaExtractOperations object passed to the constructor. Attribute-style accessors and
 * operations follow the same path: arguments go to the delegate in order, and the delegate's
 * return comes back to the caller, along with anything it puts into a forwarded holder. The one
 * field is the delegate reference, so values read and written through the accessor pairs, such as
 * the current environment and warehouse IDs, are kept by the delegate if at all, not here. This
 * class imposes no call order of its own.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

public class _tie_IWA_MetaExtract extends _IWA_MetaExtractImplBase {

	/**
	 * Assigned only in the constructor, so a tie forwards to one implementation for its lifetime;
	 * a null delegate makes each method throw NullPointerException on first use.
	 */
	private IWA_MetaExtractOperations _delegate = null;

	public _tie_IWA_MetaExtract(IWA_MetaExtractOperations delegate) {
		this._delegate = delegate;
	}

	public String description() {
		return this._delegate.description();
	}

	/**
	 * Each same-named pair here and below, such as api_inst, current_EnvironmentFullID and
	 * rdmdata_path, is the Java mapping of an IDL attribute: the no-argument overload reads
	 * through the delegate and the one-argument overload writes through it.
	 */
	public org.omg.CORBA.Object api_inst() {
		return this._delegate.api_inst();
	}

	public void api_inst(org.omg.CORBA.Object api_inst) {
		this._delegate.api_inst(api_inst);
	}

	public String current_EnvironmentFullID() {
		return this._delegate.current_EnvironmentFullID();
	}

	public void current_EnvironmentFullID(String current_EnvironmentFullID) {
		this._delegate.current_EnvironmentFullID(current_EnvironmentFullID);
	}

	public String curr_Env_Path() {
		return this._delegate.curr_Env_Path();
	}

	public void curr_Env_Path(String curr_Env_Path) {
		this._delegate.curr_Env_Path(curr_Env_Path);
	}

	public String current_WarehouseFullID() {
		return this._delegate.current_WarehouseFullID();
	}

	/**
	 * The parameter name differs from the accessor name, but the value goes unchanged to the
	 * delegate's setter of the same name, so only the delegate decides what is stored.
	 */
	public void current_WarehouseFullID(String current_RepositoryID) {
		this._delegate.current_WarehouseFullID(current_RepositoryID);
	}

	public double Current_WHRegID() {
		return this._delegate.Current_WHRegID();
	}

	/**
	 * The double is passed through with no rounding, so a fractional value reaches the delegate as
	 * given.
	 */
	public void Current_WHRegID(double Current_RepositoryPos) {
		this._delegate.Current_WHRegID(Current_RepositoryPos);
	}

	public org.omg.CORBA.Object audit_inst() {
		return this._delegate.audit_inst();
	}

	public void audit_inst(org.omg.CORBA.Object audit_inst) {
		this._delegate.audit_inst(audit_inst);
	}

	public String[][] last2Darray() {
		return this._delegate.last2Darray();
	}

	public void last2Darray(String[][] last2Darray) {
		this._delegate.last2Darray(last2Darray);
	}

	public String[] last1Darray() {
		return this._delegate.last1Darray();
	}

	public void last1Darray(String[] last1Darray) {
		this._delegate.last1Darray(last1Darray);
	}

	public String rdmdata_path() {
		return this._delegate.rdmdata_path();
	}

	public void rdmdata_path(String rdmdata_path) {
		this._delegate.rdmdata_path(rdmdata_path);
	}

	public String WriteEnvironmentEntry(String xmlAttrs) {
		return this._delegate.WriteEnvironmentEntry(xmlAttrs);
	}

	/**
	 * Byte arrays such as projectid and xmlEnv are passed by reference, so the delegate receives
	 * the caller's own array, not a copy.
	 */
	public String WriteProjectEntry(String xmlAttrs, byte[] projectid, String folderid) {
		return this._delegate.WriteProjectEntry(xmlAttrs, projectid, folderid);
	}

	public String WriteFolderEntry(String xmlAttrs, byte[] xmlEnv, String folderid) {
		return this._delegate.WriteFolderEntry(xmlAttrs, xmlEnv, folderid);
	}

	public String WriteItemEntry(String xmlAttrs, byte[] xmlEnv, String folderid) {
		return this._delegate.WriteItemEntry(xmlAttrs, xmlEnv, folderid);
	}

	public double CreatePMRTables() {
		return this._delegate.CreatePMRTables();
	}

	public String SetPrimaryRepository(double RepositoryPos) {
		return this._delegate.SetPrimaryRepository(RepositoryPos);
	}

	/**
	 * filelist4c2 is a holder that is forwarded as the same object. Anything the delegate puts
	 * into it is visible to the caller after return, in addition to the String result; the same
	 * applies to the other methods taking an OctetSeqHolder.
	 */
	public String CatalogToList(String xmlAttrs, OctetSeqHolder filelist4c2) {
		return this._delegate.CatalogToList(xmlAttrs, filelist4c2);
	}

	public String WriteWarehouseEntry(String xmlAttrs, String folderid) {
		return this._delegate.WriteWarehouseEntry(xmlAttrs, folderid);
	}

	public String GetWarehouseItemList(String xmlAttrs, OctetSeqHolder filelist4c2) {
		return this._delegate.GetWarehouseItemList(xmlAttrs, filelist4c2);
	}

	public String SetSecondaryRepository(String RepositoryID) {
		return this._delegate.SetSecondaryRepository(RepositoryID);
	}

	public String GetFolderList(String xmlAttrs, OctetSeqHolder filelist4c2) {
		return this._delegate.GetFolderList(xmlAttrs, filelist4c2);
	}

	public String GetProjectInfo(String xmlAttrs, OctetSeqHolder filelist4c2) {
		return this._delegate.GetProjectInfo(xmlAttrs, filelist4c2);
	}

	public void WritePersonEntry(byte[] xmlAttrs) {
		this._delegate.WritePersonEntry(xmlAttrs);
	}

	/**
	 * isdata and the similar double flags are forwarded without interpretation, so whether zero or
	 * nonzero means anything is up to the delegate.
	 */
	public String DeleteItem(double isdata, String RepositoryID, String folderOrName) {
		return this._delegate.DeleteItem(isdata, RepositoryID, folderOrName);
	}

	public double MakeItemCurrent(double isdata, String RepositoryID, String folderOrID) {
		return this._delegate.MakeItemCurrent(isdata, RepositoryID, folderOrID);
	}

	public String AddInfoItemVersion(double isContainer, String folderid, String folderOrName, String resultID) {
		return this._delegate.AddInfoItemVersion(isContainer, folderid, folderOrName, resultID);
	}

	public double GetNextVersion(double RepositoryPos, String objectid) {
		return this._delegate.GetNextVersion(RepositoryPos, objectid);
	}

	public double MakeItemNoncurrent(double isdata, String parentid, String versionID) {
		return this._delegate.MakeItemNoncurrent(isdata, parentid, versionID);
	}

	public String GetItemOriginal(double RepositoryPos, String objectid) {
		return this._delegate.GetItemOriginal(RepositoryPos, objectid);
	}

	public String GetObjectIcon(String objectid) {
		return this._delegate.GetObjectIcon(objectid);
	}

	/**
	 * The two-dimensional attribute arrays given to JAddFolder, JAddProject, JAddInfoItem and
	 * JAddDataItem are forwarded as the same references, so the delegate reads exactly the rows
	 * the caller built, including any null rows.
	 */
	public String JAddFolder(double RepositoryPos, String folderid, String[][] folderAttrs, String folderType) {
		return this._delegate.JAddFolder(RepositoryPos, folderid, folderAttrs, folderType);
	}

	public String CreateNote(String filelist4c2) {
		return this._delegate.CreateNote(filelist4c2);
	}

	public String JAddProject(double RepositoryPos, String folderid, String[][] subFolderAttrs, String subFolderType) {
		return this._delegate.JAddProject(RepositoryPos, folderid, subFolderAttrs, subFolderType);
	}

	public String WriteWALibraries(double libid, String name) {
		return this._delegate.WriteWALibraries(libid, name);
	}

	public String GetUploadLibrary(double RepositoryPos) {
		return this._delegate.GetUploadLibrary(RepositoryPos);
	}

	public String AddDataItemVersion(double isContainer, String folderid, String subFolderName, String ptrParmString) {
		return this._delegate.AddDataItemVersion(isContainer, folderid, subFolderName, ptrParmString);
	}

	public String GetObjectVersionIcon(String objectid) {
		return this._delegate.GetObjectVersionIcon(objectid);
	}

	public String JAddInfoItem(double libid, String itemid, String itemName, String[][] itemAttrs, String itemType) {
		return this._delegate.JAddInfoItem(libid, itemid, itemName, itemAttrs, itemType);
	}

	/**
	 * Six arguments are forwarded in the order received; several share the String type, so
	 * swapping them here would compile yet misroute values.
	 */
	public String JAddDataItem(double RepositoryPos, String folderid, String subFolderName, String[][] subFolderAttrs,
			String subFolderType, String pathName) {
		return this._delegate.JAddDataItem(RepositoryPos, folderid, subFolderName, subFolderAttrs, subFolderType, pathName);
	}

	public String AddWHPerson(double folderid, String userdesc, String fname, String lname, String userid, String perms) {
		return this._delegate.AddWHPerson(folderid, userdesc, fname, lname, userid, perms);
	}

	public String AddWHLibrary(double warehouseid, String folderid, String objTypeid, String subFolderName, String newParms,
			String fileList4C) {
		return this._delegate.AddWHLibrary(warehouseid, folderid, objTypeid, subFolderName, newParms, fileList4C);
	}

	public String GetObjectTypeDesc(String objectid) {
		return this._delegate.GetObjectTypeDesc(objectid);
	}

	public String[][] JGetLibraryList(double libid) {
		return this._delegate.JGetLibraryList(libid);
	}

	public String GetItemList(String xmlAttrs, OctetSeqHolder filelist4c2) {
		return this._delegate.GetItemList(xmlAttrs, filelist4c2);
	}

	public String GetLibraryPath(double libid, String name) {
		return this._delegate.GetLibraryPath(libid, name);
	}

	public double HowManyVersions(double address, String objectid) {
		return this._delegate.HowManyVersions(address, objectid);
	}

	public String GetItemLibraryID(double address, String objectid) {
		return this._delegate.GetItemLibraryID(address, objectid);
	}

	public void DeleteAllItemAccessRecords(double address, String xmlEnv) {
		this._delegate.DeleteAllItemAccessRecords(address, xmlEnv);
	}

	public String[] JGetWarehouseAttributes(double objectid) {
		return this._delegate.JGetWarehouseAttributes(objectid);
	}

	/**
	 * This method takes only the holder, so its output arrives both through that holder and
	 * through the returned String.
	 */
	public String GetEnvironmentObjectList(OctetSeqHolder filelist4c2) {
		return this._delegate.GetEnvironmentObjectList(filelist4c2);
	}

	public double IsObjectRegistered(double RepositoryPos, String objectid) {
		return this._delegate.IsObjectRegistered(RepositoryPos, objectid);
	}

	public String WriteSubFolderEntry(double libid, String name, byte[] address, String amode) {
		return this._delegate.WriteSubFolderEntry(libid, name, address, amode);
	}

	public String GetItemCurrentVersion(double address, String objectid) {
		return this._delegate.GetItemCurrentVersion(address, objectid);
	}

	public String GetItemHostName(double address, String objectid) {
		return this._delegate.GetItemHostName(address, objectid);
	}

	public String RenameObject(double RepositoryPos, String isCollection, String oldName, String newName, String objectid) {
		return this._delegate.RenameObject(RepositoryPos, isCollection, oldName, newName, objectid);
	}

	public String HandleFolderEntry(double libid, String name, byte[] address, String amode) {
		return this._delegate.HandleFolderEntry(libid, name, address, amode);
	}

	/**
	 * The operator string and pmrpath are forwarded as plain text; nothing here parses or
	 * validates them before the delegate uses them.
	 */
	public String[][] GetFormattedSearchResults(String baseFullid, String objTypeid, String operator, String pmrpath) {
		return this._delegate.GetFormattedSearchResults(baseFullid, objTypeid, operator, pmrpath);
	}

	public String[][] GetObjectVersionArray(double address, String objectid) {
		return this._delegate.GetObjectVersionArray(address, objectid);
	}

	public double DeleteItemVersions(double address, String RepositoryID, String objectType) {
		return this._delegate.DeleteItemVersions(address, RepositoryID, objectType);
	}

	public String JBuildPMR(String[] objectAttrs, String baseFullid, String amode) {
		return this._delegate.JBuildPMR(objectAttrs, baseFullid, amode);
	}

	public String HandleODDGroupEntry(String entry, String amode) {
		return this._delegate.HandleODDGroupEntry(entry, amode);
	}

	public String ChangeKeywords(double RepositoryPos, String objectid, String keywords, String amode) {
		return this._delegate.ChangeKeywords(RepositoryPos, objectid, keywords, amode);
	}

	public String ChangeExtendedAttributes(double RepositoryPos, String objectid, String keywords, String[][] eaArray) {
		return this._delegate.ChangeExtendedAttributes(RepositoryPos, objectid, keywords, eaArray);
	}

	public String GetParentProject(String xmlAttrs) {
		return this._delegate.GetParentProject(xmlAttrs);
	}

	public void DeleteMappedExtendedAttributes(String RepositoryID, String folderid) {
		this._delegate.DeleteMappedExtendedAttributes(RepositoryID, folderid);
	}

	/**
	 * Return values, including null strings and arrays, go back to the caller without any check or
	 * copy.
	 */
	public double Clean2DArray() {
		return this._delegate.Clean2DArray();
	}

	public double Clean1DArray() {
		return this._delegate.Clean1DArray();
	}

	public String GetObjectWarehouseID(double address, String objectid) {
		return this._delegate.GetObjectWarehouseID(address, objectid);
	}

	public String GetContactID(double address, String objectid) {
		return this._delegate.GetContactID(address, objectid);
	}

	/**
	 * The method returns nothing, so a failure can only surface as an exception from the delegate,
	 * which this class does not catch.
	 */
	public void CleanPMRTables(byte[] RepositoryID) {
		this._delegate.CleanPMRTables(RepositoryID);
	}

	public String GetProcessLibraryID() {
		return this._delegate.GetProcessLibraryID();
	}

	public String GetObjectPhysicalPath(double address, String objectid) {
		return this._delegate.GetObjectPhysicalPath(address, objectid);
	}

	public String GetProcessFolderID(String xmlAttrs, String fptr) {
		return this._delegate.GetProcessFolderID(xmlAttrs, fptr);
	}

	/**
	 * The returned array is the delegate's own object, so a caller that modifies it modifies that
	 * same array.
	 */
	public String[] GetRegisteredFilelist() {
		return this._delegate.GetRegisteredFilelist();
	}

	public String UpdateWHPerson(double RepositoryPos, String containerid, String userdesc, String fname, String lname,
			String userid, String perms) {
		return this._delegate.UpdateWHPerson(RepositoryPos, containerid, userdesc, fname, lname, userid, perms);
	}

	public String[][] GetObjectMetadata(double address, String objectid) {
		return this._delegate.GetObjectMetadata(address, objectid);
	}

	public String[] GetResultsFolderChildren(double address, String objectid) {
		return this._delegate.GetResultsFolderChildren(address, objectid);
	}

	/**
	 * The tie adds no locking; if several threads call these methods at once, they reach the
	 * delegate at once.
	 */
	public double OpenDataset(String dsname, String displayMode) {
		return this._delegate.OpenDataset(dsname, displayMode);
	}

	public String LocalizePhysicalFiles(String filelist4c2) {
		return this._delegate.LocalizePhysicalFiles(filelist4c2);
	}

	/**
	 * All four arguments are forwarded in place, and the delegate's String result is returned
	 * unchanged.
	 */
	public String ResetOriginalObjectID(double RepositoryPos, String originalid, String folderOrName, String objectid) {
		return this._delegate.ResetOriginalObjectID(RepositoryPos, originalid, folderOrName, objectid);
	}

}
