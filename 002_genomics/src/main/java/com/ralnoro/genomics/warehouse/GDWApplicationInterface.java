/*
 * Remote contract for the warehouse application server. Every method can be called over Java RMI
 * and declares RemoteException for transport failures, and most also declare GenomicsException.
 * Methods fall into prefixed groups (Audit_, PMR_, Security_, WAMetaExtract_), plus upload and
 * folder-building calls and session accessors at the end. Arguments and results cross the wire by
 * serialization, so every parameter and return type, including ArrayList contents and
 * ProjectAndFolderIDs, must be serializable or remote. Numeric identifiers are mostly passed as
 * double, while getSessionID returns int.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.util.RemoteFileInterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Properties;

/** 
 * Remote interface of the warehouse application server.
 */
public interface GDWApplicationInterface extends Remote
{
    /**
     * Overload without a RemoteFileInterface; both bulkUpload forms also declare UploadException,
     * so callers handle it separately from GenomicsException.
     */
    public String bulkUpload( ArrayList inArray, double OneTwo, String parentFolderID) throws UploadException, GenomicsException, RemoteException;

    /**
     * Identical to the three-argument form apart from the trailing RemoteFileInterface.
     */
    public String bulkUpload(  ArrayList inArray, double OneTwo, String parentFolderID, RemoteFileInterface rFile ) throws UploadException , GenomicsException, RemoteException;

    /**
     * Both arguments are Strings, so the compiler cannot catch parentFolderType and level being
     * swapped.
     */
    public String getUniqueUploadFilePath(String parentFolderType, String level) throws GenomicsException, RemoteException;

    /**
     * The array is serialized to the server, so changes the server makes to aryWHVars are not seen
     * in the caller's array.
     */
    public void buildPMR( String[] aryWHVars, String sFolderType) throws GenomicsException, RemoteException;

    /**
     * dSessionId is a double; an int from getSessionID widens to it exactly, since every int fits
     * in a double's 53-bit mantissa. bForce is the only boolean.
     */
    public void deleteObjects(  double dSessionId, ArrayList avTargetContents, String sMessage, boolean bForce) throws GenomicsException, RemoteException;

    /**
     * Fifteen positional parameters, fourteen of them Strings and one double size; because most
     * share a type, swapped arguments still compile, so match order against this declaration.
     */
    public ProjectAndFolderIDs makeProjectAndFolders(  String sProjTitle, String sProjDesc,  String sParentFolderType, String sProjType, String sObjectCode, double dSizeMB, String sUploader, 
        						String sUploaderGroup, String sUploaderPrefix, String sUploaderFormat, String sProcessID, String sProcessFormat, String sMeasID, String sMeasFormat, String sExperimentID) throws GenomicsException, RemoteException;


    /**
     * Eighteen parameters: besides the double size, it takes a String[][] of analysis values and,
     * last, the ID of the current upload folder.
     */
    public ProjectAndFolderIDs makeFolderAndSubFolders( String sFolderTitle, String sFolderDesc, String sFolderParentID, String sFolderParentType, String sItemType, String sObjectCode, double dSizeMB, 
    						String sUploader, String sUploaderGroup, String sUploaderPrefix, String sUploaderFormat, String sAnalysisID, String sAnalysisFormat, String sMeasID, 
    						String sMeasFormat, String sExperimentID, String[][] aryAnalysisValues, String sThisUploadFolderID ) throws GenomicsException, RemoteException;

    /**
     * Returns the same ProjectAndFolderIDs type as the two methods above, but takes a double
     * session ID and no size.
     */
    public ProjectAndFolderIDs makeResultsSubFolders( String sDataType, double dSessionId, String sResultsFolderType, 
        						String sUseStandardOrObjectCode, String sObjectCode, String sAnalysisID, String sAnalysisFormat, String sMeasID, String sMeasFormat, String sExperimentID, String sProjectID) 
        						throws GenomicsException, RemoteException;

    /**
     * Takes no arguments, so its answer depends only on server-side state.
     */
    public boolean DoesPMRExist() throws GenomicsException, RemoteException;
    public boolean userIDExists( String sUserID ) throws GenomicsException, RemoteException;
    /**
     * Nine parameters mixing Strings, a double session ID, a RemoteFileInterface and two booleans.
     */
    public String AddFileVersion( double dSessionId,  String sNewPhyPathFileHives, String sOldPhyPath, String sOldObjectPath, boolean bKeep, String sUser, RemoteFileInterface rFile, boolean bIsLibObject, boolean bIsPublic) 
    	throws GenomicsException, RemoteException;
    
    public void RegisterAllUsersToEnvironment(double entId) throws GenomicsException, RemoteException;

    /**
     * Its seven parameters match IAuditClass.JAddAuditRecord in order and type, and
     * Audit_JGetAuditTable takes the same six Strings as IAuditClass.JGetAuditTable.
     */
    public void Audit_AddAuditRecord(  String aaUser, String aaAction, String aaObjectID, double aaSessionID, String aaDatasetClient, String aaDatasetName, String aaStageID ) throws GenomicsException, RemoteException;
    /**
     * Same parameter types as IAuditClass.GetObjectHistoryArray (double, String, String), though
     * here they are named sessionID, szObjID and sUserId.
     */
    public String[][] Audit_GetObjectHistoryArray( double sessionID, String szObjID, String sUserId ) throws GenomicsException, RemoteException;
    public String[][] Audit_JGetAuditTable( String sAuditTableName, String sUserId, String aaDatasetClient, String aaDatasetName, String aaPack, String aaAppl ) throws GenomicsException, RemoteException;
    /**
     * Getting and saving use the same String[][] shape, so an array read here has the type
     * Audit_SaveActionSettingsArray accepts.
     */
    public String[][] Audit_GetActionSettingsArray( ) throws GenomicsException, RemoteException;
    public void Audit_SaveActionSettingsArray( String[][] auditarray ) throws GenomicsException, RemoteException;
    
	/**
	 * XA map entries are addressed by schemaName and tableName in add, delete and update;
	 * PMR_UpdateXAMap also takes the new table name and slot number.
	 */
	public void PMR_AddXAMap( String schemaName, String tableName, String colNumber, String leafWeb) throws GenomicsException, RemoteException;
	public void PMR_DeleteObjectType( String objectCName) throws GenomicsException, RemoteException;
	/**
	 * Query IDs are doubles throughout, matching the double returned by PMR_JAddQuery and taken by
	 * PMR_JGetQueryInfo and both replace methods.
	 */
	public void PMR_DeleteQuery( double queryID) throws GenomicsException, RemoteException;
	public void PMR_DeleteXAMap(String schemaName, String tableName) throws GenomicsException, RemoteException;
	public boolean PMR_DoesDatasetExist( String sDatasetName ) throws GenomicsException, RemoteException;
    public boolean PMR_DoesObjectCodeExist( String sObjectCode ) throws GenomicsException, RemoteException;
    public boolean PMR_DoesObjectNameExist( String sObjectName ) throws GenomicsException, RemoteException;
    /**
     * The logical ID and column number are doubles here, whereas PMR_AddXAMap passes its column
     * number as a String.
     */
    public String[] PMR_GetColumnAttributes( String sDatasetName, double dLogicalID, double dColumnNum) throws GenomicsException, RemoteException;
    public String[] PMR_GetDWEnvInfo( String dwEnvId ) throws GenomicsException, RemoteException;
    public String PMR_GetFolderType( String sFolderId ) throws GenomicsException, RemoteException;
    public String[][] PMR_GetPMRVariables( ) throws GenomicsException, RemoteException;
    public String[][] PMR_GetUniqueColumnValues( String sDatasetName, double dLogicalID, String sColumnName) throws GenomicsException, RemoteException;	
    public boolean PMR_IsDWEnv( String sWHDBID) throws GenomicsException, RemoteException;
    public boolean PMR_IsDWEnvRegistered( String envID, String pmrLib ) throws GenomicsException, RemoteException;
    public void PMR_JAddObjectType( String objectName, String description, String objectCode, String pmrDatasetName, String objectDataset) throws GenomicsException, RemoteException;
    /**
     * aqVarList is a two-dimensional String array, and the result comes back as a double.
     */
    public double PMR_JAddQuery(String aqName, String aqDatasetName, String aqComment, String[][] aqVarList) throws GenomicsException, RemoteException;
    /**
     * The String[] of warehouse values yields a double, the same type PMR_JDeleteWarehouse takes.
     */
    public double PMR_JAddWarehouse( String[] whInfo ) throws GenomicsException, RemoteException;
    public void PMR_JDeleteWarehouse( double warehouseID) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetExtAttrMapList( String schemaName ) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetObjectTypeEAProperties( String sContext, String[] aryCols) throws GenomicsException, RemoteException;
    public String[] PMR_JGetObjectTypeProperties( String objectCName ) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetObjectTypes( String sPMRDataset ) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetObjectTypeVariables( String objectCode ) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetQueries( String sUserId, String sPMRDataset, String sFilter) throws GenomicsException, RemoteException;
    public String[] PMR_JGetQueryInfo( double queryID ) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetUniquePMRLevels( String sPMRDataset, String sOverrideId) throws GenomicsException, RemoteException;
    public String[][] PMR_JGetWarehouseList( ) throws GenomicsException, RemoteException;
	/**
	 * Both replace methods start from a double oldQueryID; this form also takes table, column and
	 * display names.
	 */
	public void PMR_JReplaceFFQuery( double oldQueryID, String aqUser, String aqName, String aqDatasetName, String aqComment, String tblName, String colIDName, String colNameName, String dispName) throws GenomicsException, RemoteException;
	public void PMR_JReplaceOSQuery( double oldQueryID, String aqUser, String aqName) throws GenomicsException, RemoteException;
    /**
     * Takes no arguments, unlike PMR_LocalizeWarehouse, which takes a warehouse type and variable.
     */
    public void PMR_LocalizeWarehouseRegistry( ) throws GenomicsException, RemoteException;
    public void PMR_LocalizeWarehouse( String sWHType, String sWHVar) throws GenomicsException, RemoteException;
    public void PMR_JUpdateObjectType( String objectName, String description, String objectCName, String objectCode, String pmrDatasetName) throws GenomicsException, RemoteException;
    public boolean PMR_ObjectTypeHasXAttrs( String objectCName ) throws GenomicsException, RemoteException;
    public void PMR_UpdateXAMap( String schemaName, String tableName, String newTtableName, String newslotNumber) throws GenomicsException, RemoteException;
    
    /**
     * Several Security_ methods return double rather than boolean, including this one,
     * Security_IsPasswordValid and Security_IsValidUserID, while Security_IsUserAdmin returns
     * boolean; callers interpret the double themselves.
     */
    public double Security_Authenticate( String sUserID, String sPassword ) throws GenomicsException, RemoteException;
    public double Security_ChangePassword(  String sUsername, String sOldPassword, String sNewPassword, double dUserId ) throws GenomicsException, RemoteException;
    public void Security_DeleteApplicationAccessRecord( double dSessionId, String sUserId, double dApplicationId ) throws GenomicsException, RemoteException;
	public void Security_DeleteGroup( String sGroupName ) throws GenomicsException, RemoteException;	
    public void Security_DeleteItemAccessRecord( double dSessionId, String sUserID, String sAccessType, double dObjectID ) throws GenomicsException, RemoteException;
    public String[][] Security_GetApplicationAccessList( ) throws GenomicsException, RemoteException;
    public boolean Security_DoesItemAccessRecordExist(double dSessionId, String nObjIdInput, String szUserInput, String szAccTypeInput) throws GenomicsException, RemoteException; 
    public boolean Security_DoesApplicationAccessRecordExist(double dSessionId, String sUserId, String nAppId) throws GenomicsException, RemoteException;
	public void Security_DisassociateUserGroup( String sUserID, String sGroupName ) throws GenomicsException, RemoteException;
    public String[][] Security_GetAllGroupsList( ) throws GenomicsException, RemoteException;
    public String[][] Security_GetItemAccessList( double dSessionId, String szObjID ) throws GenomicsException, RemoteException;
    /**
     * Sits among the Security_ methods but lacks the prefix, so a search for Security_ misses it.
     */
    public String[][] GetEnvironmentAccessList( ) throws GenomicsException, RemoteException;
    public double Security_IsPasswordValid( String sUserID, String sPassword ) throws GenomicsException, RemoteException;
    public boolean Security_IsUserAdmin( String sUserID ) throws GenomicsException, RemoteException;
    public double Security_IsValidUserID( String sUserID ) throws GenomicsException, RemoteException;
    /**
     * The new password comes first and the user ID second, the reverse of Security_Authenticate's
     * order; Security_ResetPassword uses this same order.
     */
    public void Security_LockUserAccount( String sNewPassword, String sUserID) throws GenomicsException, RemoteException;
    public void Security_JAddGroup( String sGroupName, String sGroupDescription ) throws GenomicsException, RemoteException;
    /**
     * Seven parameters; the only one that is not a String is the double access setting.
     */
    public void Security_JAddUser( String sUserID, String sOldPassword, String sNewPassword, String sUserPrefix, String sUserFormat, String sPersonEntityId, double dAccountACL) throws GenomicsException, RemoteException;
    public double Security_JAssociateUserGroup(  String sUserID, String sGroupName ) throws GenomicsException, RemoteException;
    public String Security_JCheckObjectAccess( double dUserID, String sObjectID ) throws GenomicsException, RemoteException;
    public String[][] Security_JGetApplAccessList( double dSessionID ) throws GenomicsException, RemoteException;
    public String[][] Security_JGetGroupList( String sUserID ) throws GenomicsException, RemoteException;
    public String[] Security_JGetGroupProperties( String sGroupName ) throws GenomicsException, RemoteException;
    public String[][] Security_JGetUserList( String sGroupName, double dSessionId ) throws GenomicsException, RemoteException;
    public String[] Security_JGetUserProperties( String sUserID ) throws GenomicsException, RemoteException;
    public void Security_JUpdateGroup( String sGroupName, String sGroupDescription ) throws GenomicsException, RemoteException;
    /**
     * Seven Strings in a row, ending with the requesting user, so the compiler does not check
     * argument order.
     */
    public void Security_JUpdateUser(  String sUserID, String sPassword, String sPersonEid, String sUsernamePrefix, String sUsernameFormat, String sEncryptedUserPassword, String sRequestingUser ) throws GenomicsException, RemoteException;
    public void Security_ResetPassword( String sNewPassword, String sUserID, double dAdminSessionID ) throws GenomicsException, RemoteException;
    /**
     * The item and application writes share their first four parameter types (a double session,
     * then three Strings); the item form adds a default group ID.
     */
    public double Security_WriteItemAccessRecord( double dSessionId, String szAccTypeInput, String nObjIdInput, String szUserInput, String szDefGroupID ) throws GenomicsException, RemoteException;
    public double Security_WriteApplAccessRecord( double dSessionId, String szAccTypeInput, String nObjIdInput, String szUserInput ) throws GenomicsException, RemoteException;


    /**
     * Most WAMetaExtract_ methods take a double session ID first; the exceptions include
     * GetFormattedSearchResults, GetObjectIcon, GetObjectTypeDesc, GetProcessFolderID,
     * GetProcessLibraryID, GetRegisteredFilelist and LocalizePhysicalFiles.
     */
    public void WAMetaExtract_AddWHPerson( double dSessionID, String sCustomIdSeed, String fullname, String sUsername, String sDescription, String sContactEID ) throws GenomicsException, RemoteException;

    public String WAMetaExtract_AddWHLibrary( double dSessionID, String requesterName, String sPGUser, String libraryName, String homePath, String parentFolderID) throws GenomicsException, RemoteException;

    public void WAMetaExtract_ChangeExtendedAttributes( double dSessionID, String sObjectID, String sObjectClass, String[][] updateArray ) throws GenomicsException, RemoteException;

    public void WAMetaExtract_ChangeKeywords( double dSessionID, String sObjectID, String sObjectClass, String sFormattedKeywords) throws GenomicsException, RemoteException;

    /**
     * sDeleteRecursively is a String while the audit and access-copy options are booleans, so the
     * recursive option is not type-checked as a flag.
     */
    public String WAMetaExtract_DeleteItem( double dSessionID, String sObjectID, String sObjectType, String sReason, String sObjectClient, String sObjectName, String sDeleteRecursively, boolean bAuditDelete, boolean bGrantAccessCopy) throws GenomicsException, RemoteException;

    public String WAMetaExtract_GetContactID(double dSessionID, String sUserID) throws GenomicsException, RemoteException;

    public String[][] WAMetaExtract_GetFormattedSearchResults( String sSearchKeywordORStr, String sUserID, String sSearchKeywordANDStr ) throws GenomicsException, RemoteException;

    /**
     * Declares plain Exception instead of GenomicsException and RemoteException, so callers must
     * catch Exception and implementations may throw any checked exception.
     */
    public String WAMetaExtract_GetItemCurrentVersion( double dSessionID, String sObjectID) throws Exception;

    public String WAMetaExtract_GetLibraryPath(double dSessionID, String sLibraryID) throws GenomicsException, RemoteException;
    public String WAMetaExtract_GetObjectIcon(String sObjectType) throws GenomicsException, RemoteException;

    public String[][] WAMetaExtract_GetObjectMetadata( double dSessionID, String sObjectID ) throws GenomicsException, RemoteException;

    public String WAMetaExtract_GetObjectPhysicalPath(double dSessionID, String sObjectID) throws GenomicsException, RemoteException;

    public String WAMetaExtract_GetObjectTypeDesc(String sObjectType) throws GenomicsException, RemoteException;

    public String[][] WAMetaExtract_GetObjectVersionArray( double dSessionID, String szObjID) throws GenomicsException, RemoteException;

    // Retrieve the process folder ID
    public String WAMetaExtract_GetProcessFolderID( String sPMRComment, String uFileName) throws GenomicsException, RemoteException;

    public String WAMetaExtract_GetProcessLibraryID()throws GenomicsException, RemoteException;

    public String[] WAMetaExtract_GetResultsFolderChildren( double dSessionID, String sFolderID )throws GenomicsException, RemoteException;
    public String[] WAMetaExtract_GetRegisteredFilelist()throws GenomicsException, RemoteException;

    public boolean WAMetaExtract_IsObjectRegistered( double dSessionID, String sLibraryID) throws GenomicsException, RemoteException;

    /**
     * The four JAdd methods share a String[][] formattedAddInfo and a trailing boolean
     * bIsDatamartFlag; JAddDataItem, JAddFolder and JAddProject pass size as a String sSizeMB,
     * unlike makeProjectAndFolders' double, and JAddInfoItem takes no size.
     */
    public String WAMetaExtract_JAddDataItem( double dSessionID, String sProjectCID, String sUserID, String[][] formattedAddInfo, String sSizeMB, String sAddIdentifier, boolean bIsDatamartFlag) throws GenomicsException, RemoteException;

    public String WAMetaExtract_JAddFolder( double dSessionID, String sProjectCID, String[][] formattedAddInfo, String sSizeMB, boolean bIsDatamartFlag) throws GenomicsException, RemoteException;

    public String WAMetaExtract_JAddInfoItem( double dSessionID, String sProjectCID, String sUserID, String[][] formattedAddInfo, String sAddIdentifier, boolean bIsDatamartFlag) throws GenomicsException, RemoteException;

    public String WAMetaExtract_JAddProject( double dSessionID, String sRDMData, String[][] formattedAddInfo, String sSizeMB, boolean bIsDatamartFlag) throws GenomicsException, RemoteException;

    public String[][] WAMetaExtract_JGetLibraryList( double dSessionID ) throws GenomicsException, RemoteException;

    public String[] WAMetaExtract_JGetWarehouseAttributes(double dSessionID) throws GenomicsException, RemoteException;

    public void WAMetaExtract_LocalizePhysicalFiles( String sObjectID ) throws GenomicsException, RemoteException;

    // Make a current object version into a noncurrent object 
    public void WAMetaExtract_MakeItemNoncurrent( double dSessionID, String szObjID, String szCurrentVerID ) throws GenomicsException, RemoteException;

   public void WAMetaExtract_MakeItemCurrent( double dSessionID, String szObjID, String szCurrentVerID ) throws GenomicsException, RemoteException;

    /**
     * sAuditLogOption is a String, whereas WAMetaExtract_DeleteItem takes its audit option as a
     * boolean.
     */
    public void WAMetaExtract_RenameObject( double dSessionID, String sObjectID, String sNewName, String sUserID, String sObjectClient, String sObjectType, String sAuditLogOption) throws GenomicsException, RemoteException;

   /**
    * Shares sCustomIdSeed with WAMetaExtract_AddWHPerson, but takes a user ID and contact ID in
    * place of a username and contact EID.
    */
   public void WAMetaExtract_UpdateWHPerson( double dSessionID, String sCustomIdSeed, String sUserid, String sContactID, String sDescription, String sFullName, String sAction) throws GenomicsException, RemoteException;
   
    
    /**
     * cleanup and getSessionID still declare GenomicsException; getSessionID's int widens exactly
     * to the double session IDs the other methods take.
     */
    public void cleanup() throws GenomicsException, RemoteException;  
    public int getSessionID() throws GenomicsException, RemoteException; 
    public Properties getProperties() throws GenomicsException, RemoteException;  
    /**
     * The remaining accessors declare only RemoteException, so callers need not handle
     * GenomicsException for them.
     */
    public String getUserID() throws  RemoteException;
    /**
     * Each get and set is a separate round trip to the remote object.
     */
    public void setUserID( String userID ) throws  RemoteException;
    public String getPMRLIB() throws  RemoteException;
    public String getPMRSTAGE() throws  RemoteException;
    public String getRDMData() throws  RemoteException;
    public String getServerFileSep() throws  RemoteException;  
    public GenomicsServerInterface getGenomicsServer() throws  RemoteException;
    /**
     * Properties is serializable, so the client gets its own copy and later changes to it stay
     * local.
     */
    public Properties getWorkspaceProperties() throws  RemoteException;
    public String getServerRoot() throws  RemoteException;


   

}
