/*
 * Declares the operations half of a remote warehouse-metadata service in the CORBA IDL-to-Java
 * mapping style. Each attribute becomes a no-argument accessor and, unless read-only, a same-named
 * one-argument mutator; each operation becomes a method. Several operations return a String and
 * also pass bytes back through an OctetSeqHolder out-parameter. Registration identifiers travel
 * sometimes as double and sometimes as String.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

/**
 * Declares no constants or default methods, so every implementer must supply each accessor,
 * mutator and operation listed below.
 */
public interface IWA_MetaExtractOperations {
	// Readonly Attributes
	
	String description ();

	// Attributes
	org.omg.CORBA.Object api_inst();
	/**
	 * Paired with the no-argument form above: a writable attribute yields a getter and a
	 * same-named setter taking one value.
	 */
	void   api_inst(org.omg.CORBA.Object _val);
	String current_EnvironmentFullID();
	void   current_EnvironmentFullID(String _val);
	String curr_Env_Path();
	void   curr_Env_Path(String _val);
	String current_WarehouseFullID();
	void   current_WarehouseFullID(String _val);
	/**
	 * Unlike the other identifier attributes this one is a double, the same type as the O_RegID
	 * and WarehouseID parameters of the operations below.
	 */
	double Current_WHRegID();
	void   Current_WHRegID(double _val);
	org.omg.CORBA.Object audit_inst();
	void   audit_inst(org.omg.CORBA.Object _val);
	/**
	 * Holds a String[][] value, the same shape that operations such as JGetLibraryList and
	 * GetObjectMetadata return.
	 */
	String[][] last2Darray();
	void   last2Darray(String[][] _val);
	String[] last1Darray();
	void   last1Darray(String[] _val);
	String rdmdata_path();
	void   rdmdata_path(String _val);

	// Operations
	String									WriteEnvironmentEntry(String name);
	String									WriteProjectEntry(String folder_iom_name, byte[] folder_record, String path);
	String									WriteFolderEntry(String folder_iom_name, byte[] folder_record, String path);
	String									WriteItemEntry(String folder_iom_name, byte[] folder_record, String path);
	double									CreatePMRTables();
	String									SetPrimaryRepository(double O_RegID);
	/**
	 * OctetSeqHolder follows the CORBA holder pattern. The caller creates the holder and reads the
	 * byte sequence from it after the call, because Java has no out-parameters.
	 */
	String									CatalogToList(String rdmdata_path, OctetSeqHolder file_list);
	String									WriteWarehouseEntry(String physical_path, String fullID);
	/**
	 * WH_RegID is a String here, while Current_WHRegID is a double, so a caller holding the
	 * attribute value must convert it before passing it.
	 */
	String									GetWarehouseItemList(String WH_RegID, OctetSeqHolder warehouse_item_array);
	String									SetSecondaryRepository(String O_RegID);
	String									GetFolderList(String WH_RegID, OctetSeqHolder folder_list);
	String									GetProjectInfo(String warehouse_full_ID, OctetSeqHolder project_info);
	/**
	 * Returns void, unlike the neighbouring Write...Entry operations that return a String. Its
	 * input is a raw byte array rather than typed fields.
	 */
	void									WritePersonEntry(byte[] input_array);
	String									DeleteItem(double item_row, String item_type, String warehouse_full_ID);
	double									MakeItemCurrent(double op_flag, String the_full_ID, String item_ID);
	String									AddInfoItemVersion(double ver_num, String program_name, String physical_path, String info_ID);
	double									GetNextVersion(double folder_ID, String folderORitem);
	double									MakeItemNoncurrent(double itemID, String childOfType, String folderID);
	String									GetItemOriginal(double folderID, String object_ID);
	String									GetObjectIcon(String object_ID);
	/**
	 * ATTRIBUTE_array is two-dimensional. JAddProject takes the same shape, but its first argument
	 * is named ErrFlag rather than a registration ID.
	 */
	String									JAddFolder(double O_RegID, String Path, String[][] ATTRIBUTE_array, String descrip);
	String									CreateNote(String WarehouseName);
	String									JAddProject(double ErrFlag, String Path, String[][] ATTRIBUTE_array, String descrip);
	String									WriteWALibraries(double parentID, String UploadLibraryID);
	String									GetUploadLibrary(double o_RegID);
	String									AddDataItemVersion(double ver_num, String program_name, String physical_path, String data_itemID);
	String									GetObjectVersionIcon(String Obj_Type);
	String									JAddInfoItem(double O_RegID, String Path, String Description, String[][] ATTRIBUTE_array, String FullInfoID);
	String									JAddDataItem(double o_RegID, String domain, String key, String[][] ATTRIBUTE_array, String FullDataID, String IsMovie);
	String									AddWHPerson(double WarehouseID, String LoginID, String FullName, String filename, String path, String Type);
	String									AddWHLibrary(double WarehouseID, String NewLibraryName, String LibraryID, String Description, String Comment, String FullID);
	String									GetObjectTypeDesc(String Obj_Type);
	String[][]								JGetLibraryList(double O_RegID);
	/**
	 * Takes a String RegID and a holder, the same signature shape as GetWarehouseItemList and
	 * GetFolderList.
	 */
	String									GetItemList(String RegID, OctetSeqHolder Interim_WAR_item_array);
	String									GetLibraryPath(double WarehouseID, String LibraryID);
	double									HowManyVersions(double F_RegID, String Item_ID);
	String									GetItemLibraryID(double O_RegID, String ITEM_ID2);
	void									DeleteAllItemAccessRecords(double W_RegID, String ITEM_ID);
	String[]								JGetWarehouseAttributes(double O_RegID);
	/**
	 * Takes only the holder, with no registration or warehouse identifier argument.
	 */
	String									GetEnvironmentObjectList(OctetSeqHolder object_array);
	double									IsObjectRegistered(double Object_RegID, String Object_Type);
	String									WriteSubFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path);
	String									GetItemCurrentVersion(double O_RegID, String Item_ID);
	String									GetItemHostName(double O_RegID, String Item_ID);
	String									RenameObject(double O_RegID, String Old_ID, String New_ID, String type, String path);
	String									HandleFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path);
	String[][]								GetFormattedSearchResults(String RegID, String nodelist, String Environment_ID, String search_criteria);
	String[][]								GetObjectVersionArray(double O_RegID, String Item_ID);
	double									DeleteItemVersions(double O_RegID, String Item_ID, String version);
	String									JBuildPMR(String[] Input_Array, String timestamp, String data_ID);
	String									HandleODDGroupEntry(String path, String sub_folder_list);
	String									ChangeKeywords(double folderID, String Child_OBJ_ID, String newKeywordString, String childOfType);
	String									ChangeExtendedAttributes(double folderID, String Child_OBJ_ID, String newKeywordString, String[][] attr_array);
	String									GetParentProject(String Child_OBJ_ID);
	void									DeleteMappedExtendedAttributes(String RegID, String Child_OBJ_ID);
	double									Clean2DArray();
	double									Clean1DArray();
	String									GetObjectWarehouseID(double O_RegID, String Object_ID);
	String									GetContactID(double o_RegID, String name);
	/**
	 * Takes a byte array and returns nothing, while CreatePMRTables takes no arguments and returns
	 * a double.
	 */
	void									CleanPMRTables(byte[] DeletedItem);
	String									GetProcessLibraryID();
	String									GetObjectPhysicalPath(double Object_RegID, String childOfType);
	String									GetProcessFolderID(String Run_ID, String WALibraryID);
	String[]								GetRegisteredFilelist();
	String									UpdateWHPerson(double WarehouseID, String Oldname, String FullName, String filename, String FullContact, String path, String Type);
	String[][]								GetObjectMetadata(double O_RegID, String Instruction);
	String[]								GetResultsFolderChildren(double f_RegID, String folder_ID);
	double									OpenDataset(String Object_ID, String physical_path);
	String									LocalizePhysicalFiles(String Parent_ID);
	String									ResetOriginalObjectID(double O_RegID, String ITEM_ID, String OLD_ORIG_ID, String NEW_ORIG_ID);
}
