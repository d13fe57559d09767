/*
 * Declares the remote operations of a metadata service as a CORBA object type. It begins with
 * read/write value pairs and continues with operations whose names cover environments, warehouses,
 * projects, folders, items, versions, libraries and persons. Several operations return a String
 * and also take an OctetSeqHolder argument for a second result. IWA_MetaExtractHelper narrows a
 * generic reference to this type.
 */
package com.ralnoro.genomics.warehouse;

public interface IWA_MetaExtract extends org.omg.CORBA.Object
{
    String description ();
    /**
     * From api_inst through rdmdata_path, each name appears twice: the no-argument form reads a
     * value and the one-argument form writes it. These nine pairs behave the same way as
     * attributes.
     */
    org.omg.CORBA.Object api_inst ();
    void api_inst (org.omg.CORBA.Object arg);
    String current_EnvironmentFullID ();
    void current_EnvironmentFullID (String arg);
    String curr_Env_Path ();
    void curr_Env_Path (String arg);
    String current_WarehouseFullID ();
    void current_WarehouseFullID (String arg);
    /**
     * Current_WHRegID is a double, while current_EnvironmentFullID and current_WarehouseFullID are
     * Strings.
     */
    double Current_WHRegID ();
    void Current_WHRegID (double arg);
    org.omg.CORBA.Object audit_inst ();
    void audit_inst (org.omg.CORBA.Object arg);
    String[][] last2Darray ();
    void last2Darray (String[][] arg);
    String[] last1Darray ();
    void last1Darray (String[] arg);
    String rdmdata_path ();
    void rdmdata_path (String arg);
    String WriteEnvironmentEntry (String arg);
    /**
     * WriteProjectEntry, WriteFolderEntry and WriteItemEntry share one signature: a String, a byte
     * array and a String, returning a String.
     */
    String WriteProjectEntry (String arg, byte[] arg2, String arg3);
    String WriteFolderEntry (String arg, byte[] arg2, String arg3);
    String WriteItemEntry (String arg, byte[] arg2, String arg3);
    double CreatePMRTables ();
    String SetPrimaryRepository (double arg);
    /**
     * Methods that take an OctetSeqHolder return a String and also hand back a second result
     * through the holder argument, which the caller creates and then reads after the call.
     */
    String CatalogToList (String arg, com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg2);
    String WriteWarehouseEntry (String arg, String arg2);
    String GetWarehouseItemList (String arg, com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg2);
    String SetSecondaryRepository (String arg);
    String GetFolderList (String arg, com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg2);
    String GetProjectInfo (String arg, com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg2);
    void WritePersonEntry (byte[] arg);
    String DeleteItem (double arg, String arg2, String arg3);
    double MakeItemCurrent (double arg, String arg2, String arg3);
    String AddInfoItemVersion (double arg, String arg2, String arg3, String arg4);
    double GetNextVersion (double arg, String arg2);
    double MakeItemNoncurrent (double arg, String arg2, String arg3);
    String GetItemOriginal (double arg, String arg2);
    String GetObjectIcon (String arg);
    /**
     * JAddFolder and JAddProject take their attributes as a two-dimensional String array and
     * return a String. JAddInfoItem and JAddDataItem do the same with one and two extra Strings.
     */
    String JAddFolder (double arg, String arg2, String[][] arg3, String arg4);
    String CreateNote (String arg);
    String JAddProject (double arg, String arg2, String[][] arg3, String arg4);
    String WriteWALibraries (double arg, String arg2);
    String GetUploadLibrary (double arg);
    String AddDataItemVersion (double arg, String arg2, String arg3, String arg4);
    String GetObjectVersionIcon (String arg);
    String JAddInfoItem (double arg, String arg2, String arg3, String[][] arg4, String arg5);
    String JAddDataItem (double arg, String arg2, String arg3, String[][] arg4, String arg5, String arg6);
    String AddWHPerson (double arg, String arg2, String arg3, String arg4, String arg5, String arg6);
    String AddWHLibrary (double arg, String arg2, String arg3, String arg4, String arg5, String arg6);
    String GetObjectTypeDesc (String arg);
    String[][] JGetLibraryList (double arg);
    String GetItemList (String arg, com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg2);
    String GetLibraryPath (double arg, String arg2);
    /**
     * HowManyVersions and GetNextVersion both return double and take a double and a String, the
     * same argument pair used by GetItemOriginal, GetItemLibraryID and many other lookups here.
     */
    double HowManyVersions (double arg, String arg2);
    String GetItemLibraryID (double arg, String arg2);
    void DeleteAllItemAccessRecords (double arg, String arg2);
    String[] JGetWarehouseAttributes (double arg);
    String GetEnvironmentObjectList (com.ralnoro.iom.SASIOMDefs.OctetSeqHolder arg);
    double IsObjectRegistered (double arg, String arg2);
    String WriteSubFolderEntry (double arg, String arg2, byte[] arg3, String arg4);
    String GetItemCurrentVersion (double arg, String arg2);
    String GetItemHostName (double arg, String arg2);
    String RenameObject (double arg, String arg2, String arg3, String arg4, String arg5);
    String HandleFolderEntry (double arg, String arg2, byte[] arg3, String arg4);
    String[][] GetFormattedSearchResults (String arg, String arg2, String arg3, String arg4);
    String[][] GetObjectVersionArray (double arg, String arg2);
    double DeleteItemVersions (double arg, String arg2, String arg3);
    String JBuildPMR (String[] arg, String arg2, String arg3);
    String HandleODDGroupEntry (String arg, String arg2);
    String ChangeKeywords (double arg, String arg2, String arg3, String arg4);
    String ChangeExtendedAttributes (double arg, String arg2, String arg3, String[][] arg4);
    String GetParentProject (String arg);
    void DeleteMappedExtendedAttributes (String arg, String arg2);
    double Clean2DArray ();
    double Clean1DArray ();
    String GetObjectWarehouseID (double arg, String arg2);
    String GetContactID (double arg, String arg2);
    /**
     * CleanPMRTables takes raw bytes and returns nothing, while CreatePMRTables above takes no
     * arguments and returns a double.
     */
    void CleanPMRTables (byte[] arg);
    String GetProcessLibraryID ();
    String GetObjectPhysicalPath (double arg, String arg2);
    String GetProcessFolderID (String arg, String arg2);
    String[] GetRegisteredFilelist ();
    String UpdateWHPerson (double arg, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7);
    String[][] GetObjectMetadata (double arg, String arg2);
    String[] GetResultsFolderChildren (double arg, String arg2);
    double OpenDataset (String arg, String arg2);
    String LocalizePhysicalFiles (String arg);
    String ResetOriginalObjectID (double arg, String arg2, String arg3, String arg4);
}
