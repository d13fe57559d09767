/*
 * Dispatches incoming RMI calls to a GDWApplication implementation on the server side. The RMI
 * runtime hands dispatch the target object, an open RemoteCall, and either an operation number or
 * a method hash, and dispatch turns these into exactly one call on the implementation. The
 * operations table fixes the numbering: its index is the number each switch case handles, and the
 * hash chain maps each method hash to that same index. Every case reads its arguments in parameter
 * order from the call's input stream, releases that stream, invokes the method, then opens the
 * result stream and writes any return value. Arguments and results travel as Java serialization
 * primitives or objects, so the caller and this class must agree exactly on the order, type and
 * count of every value.
 */
package com.ralnoro.genomics.warehouse;

/**
 * Holds no instance fields, and neither static field is written after class initialization, so the
 * result of dispatch depends only on its arguments and the RemoteCall it is given; all per-call
 * data lives in locals inside each switch case.
 */
public final class GDWApplication_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Signature table indexed by operation number: entry i describes the method that switch case i
     * reads, invokes and answers, and the hash chain in dispatch resolves to the same i. Entries
     * run in ASCII order of method name, with the two bulkUpload overloads ordered by parameter
     * list. Adding or removing a method therefore shifts every later index, so the cases, the hash
     * mapping and any caller that sends numbers must all move together or calls reach the wrong
     * method.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.String AddFileVersion(double, java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String, com.ralnoro.genomics.util.RemoteFileInterface, boolean, boolean)"),
	new java.rmi.server.Operation("void Audit_AddAuditRecord(java.lang.String, java.lang.String, java.lang.String, double, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String Audit_GetActionSettingsArray()[][]"),
	new java.rmi.server.Operation("java.lang.String Audit_GetObjectHistoryArray(double, java.lang.String, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String Audit_JGetAuditTable(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)[][]"),
	new java.rmi.server.Operation("void Audit_SaveActionSettingsArray(java.lang.String[][])"),
	new java.rmi.server.Operation("boolean DoesPMRExist()"),
	new java.rmi.server.Operation("java.lang.String GetEnvironmentAccessList()[][]"),
	new java.rmi.server.Operation("void PMR_AddXAMap(java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_DeleteObjectType(java.lang.String)"),
	new java.rmi.server.Operation("void PMR_DeleteQuery(double)"),
	new java.rmi.server.Operation("void PMR_DeleteXAMap(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("boolean PMR_DoesDatasetExist(java.lang.String)"),
	new java.rmi.server.Operation("boolean PMR_DoesObjectCodeExist(java.lang.String)"),
	new java.rmi.server.Operation("boolean PMR_DoesObjectNameExist(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String PMR_GetColumnAttributes(java.lang.String, double, double)[]"),
	new java.rmi.server.Operation("java.lang.String PMR_GetDWEnvInfo(java.lang.String)[]"),
	new java.rmi.server.Operation("java.lang.String PMR_GetFolderType(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String PMR_GetPMRVariables()[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_GetUniqueColumnValues(java.lang.String, double, java.lang.String)[][]"),
	new java.rmi.server.Operation("boolean PMR_IsDWEnv(java.lang.String)"),
	new java.rmi.server.Operation("boolean PMR_IsDWEnvRegistered(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_JAddObjectType(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("double PMR_JAddQuery(java.lang.String, java.lang.String, java.lang.String, java.lang.String[][])"),
	new java.rmi.server.Operation("double PMR_JAddWarehouse(java.lang.String[])"),
	new java.rmi.server.Operation("void PMR_JDeleteWarehouse(double)"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetExtAttrMapList(java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetObjectTypeEAProperties(java.lang.String, java.lang.String[])[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetObjectTypeProperties(java.lang.String)[]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetObjectTypeVariables(java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetObjectTypes(java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetQueries(java.lang.String, java.lang.String, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetQueryInfo(double)[]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetUniquePMRLevels(java.lang.String, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String PMR_JGetWarehouseList()[][]"),
	new java.rmi.server.Operation("void PMR_JReplaceFFQuery(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_JReplaceOSQuery(double, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_JUpdateObjectType(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_LocalizeWarehouse(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void PMR_LocalizeWarehouseRegistry()"),
	new java.rmi.server.Operation("boolean PMR_ObjectTypeHasXAttrs(java.lang.String)"),
	new java.rmi.server.Operation("void PMR_UpdateXAMap(java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void RegisterAllUsersToEnvironment(double)"),
	new java.rmi.server.Operation("double Security_Authenticate(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("double Security_ChangePassword(java.lang.String, java.lang.String, java.lang.String, double)"),
	new java.rmi.server.Operation("void Security_DeleteApplicationAccessRecord(double, java.lang.String, double)"),
	new java.rmi.server.Operation("void Security_DeleteGroup(java.lang.String)"),
	new java.rmi.server.Operation("void Security_DeleteItemAccessRecord(double, java.lang.String, java.lang.String, double)"),
	new java.rmi.server.Operation("void Security_DisassociateUserGroup(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("boolean Security_DoesApplicationAccessRecordExist(double, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("boolean Security_DoesItemAccessRecordExist(double, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String Security_GetAllGroupsList()[][]"),
	new java.rmi.server.Operation("java.lang.String Security_GetApplicationAccessList()[][]"),
	new java.rmi.server.Operation("java.lang.String Security_GetItemAccessList(double, java.lang.String)[][]"),
	new java.rmi.server.Operation("double Security_IsPasswordValid(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("boolean Security_IsUserAdmin(java.lang.String)"),
	new java.rmi.server.Operation("double Security_IsValidUserID(java.lang.String)"),
	new java.rmi.server.Operation("void Security_JAddGroup(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void Security_JAddUser(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, double)"),
	new java.rmi.server.Operation("double Security_JAssociateUserGroup(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String Security_JCheckObjectAccess(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String Security_JGetApplAccessList(double)[][]"),
	new java.rmi.server.Operation("java.lang.String Security_JGetGroupList(java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String Security_JGetGroupProperties(java.lang.String)[]"),
	new java.rmi.server.Operation("java.lang.String Security_JGetUserList(java.lang.String, double)[][]"),
	new java.rmi.server.Operation("java.lang.String Security_JGetUserProperties(java.lang.String)[]"),
	new java.rmi.server.Operation("void Security_JUpdateGroup(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void Security_JUpdateUser(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void Security_LockUserAccount(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void Security_ResetPassword(java.lang.String, java.lang.String, double)"),
	new java.rmi.server.Operation("double Security_WriteApplAccessRecord(double, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("double Security_WriteItemAccessRecord(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_AddWHLibrary(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_AddWHPerson(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_ChangeExtendedAttributes(double, java.lang.String, java.lang.String, java.lang.String[][])"),
	new java.rmi.server.Operation("void WAMetaExtract_ChangeKeywords(double, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_DeleteItem(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, boolean)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetContactID(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetFormattedSearchResults(java.lang.String, java.lang.String, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetItemCurrentVersion(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetLibraryPath(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetObjectIcon(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetObjectMetadata(double, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetObjectPhysicalPath(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetObjectTypeDesc(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetObjectVersionArray(double, java.lang.String)[][]"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetProcessFolderID(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetProcessLibraryID()"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetRegisteredFilelist()[]"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_GetResultsFolderChildren(double, java.lang.String)[]"),
	new java.rmi.server.Operation("boolean WAMetaExtract_IsObjectRegistered(double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JAddDataItem(double, java.lang.String, java.lang.String, java.lang.String[][], java.lang.String, java.lang.String, boolean)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JAddFolder(double, java.lang.String, java.lang.String[][], java.lang.String, boolean)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JAddInfoItem(double, java.lang.String, java.lang.String, java.lang.String[][], java.lang.String, boolean)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JAddProject(double, java.lang.String, java.lang.String[][], java.lang.String, boolean)"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JGetLibraryList(double)[][]"),
	new java.rmi.server.Operation("java.lang.String WAMetaExtract_JGetWarehouseAttributes(double)[]"),
	new java.rmi.server.Operation("void WAMetaExtract_LocalizePhysicalFiles(java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_MakeItemCurrent(double, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_MakeItemNoncurrent(double, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_RenameObject(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void WAMetaExtract_UpdateWHPerson(double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void buildPMR(java.lang.String[], java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String bulkUpload(java.util.ArrayList, double, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String bulkUpload(java.util.ArrayList, double, java.lang.String, com.ralnoro.genomics.util.RemoteFileInterface)"),
	new java.rmi.server.Operation("void cleanup()"),
	new java.rmi.server.Operation("void deleteObjects(double, java.util.ArrayList, java.lang.String, boolean)"),
	new java.rmi.server.Operation("com.ralnoro.genomics.GenomicsServerInterface getGenomicsServer()"),
	new java.rmi.server.Operation("java.lang.String getPMRLIB()"),
	new java.rmi.server.Operation("java.lang.String getPMRSTAGE()"),
	new java.rmi.server.Operation("java.util.Properties getProperties()"),
	new java.rmi.server.Operation("java.lang.String getRDMData()"),
	new java.rmi.server.Operation("java.lang.String getServerFileSep()"),
	new java.rmi.server.Operation("java.lang.String getServerRoot()"),
	new java.rmi.server.Operation("int getSessionID()"),
	new java.rmi.server.Operation("java.lang.String getUniqueUploadFilePath(java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.String getUserID()"),
	new java.rmi.server.Operation("java.util.Properties getWorkspaceProperties()"),
	new java.rmi.server.Operation("com.ralnoro.genomics.warehouse.ProjectAndFolderIDs makeFolderAndSubFolders(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String[][], java.lang.String)"),
	new java.rmi.server.Operation("com.ralnoro.genomics.warehouse.ProjectAndFolderIDs makeProjectAndFolders(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("com.ralnoro.genomics.warehouse.ProjectAndFolderIDs makeResultsSubFolders(java.lang.String, double, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
	new java.rmi.server.Operation("void setUserID(java.lang.String)"),
	new java.rmi.server.Operation("boolean userIDExists(java.lang.String)")
    };
    
    /**
     * One hash covering the whole remote interface, checked only when a caller sends a
     * non-negative operation number. A caller built against a changed interface sends a different
     * value and is refused with SkeletonMismatchException before any argument is read, so no
     * method runs on misaligned data.
     */
    private static final long interfaceHash = -2499867960272667501L;
    
    /**
     * Hands out a copy so that callers cannot reorder or overwrite the static table that operation
     * numbers index into. The clone is shallow, so the Operation elements themselves are shared
     * with the table; only the array slots are protected.
     */
    public java.rmi.server.Operation[] getOperations() {
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    /**
     * Runs one remote call end to end: resolve the operation number, check it against the
     * interface, unmarshal the arguments, invoke the implementation, marshal the result.
     * Exceptions thrown by the implementation method are not caught here and leave dispatch as
     * they are; stream failures are wrapped as UnmarshalException or MarshalException, an unknown
     * hash or number as UnmarshalException, and an interface mismatch as
     * SkeletonMismatchException.
     */
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash) throws java.lang.Exception {
	// A negative number means the caller identified the method by its own hash instead of an
	// index, so the index is looked up from that hash and the interface-wide check in the else
	// branch is skipped, because a per-method hash already pins down the exact signature being
	// called.
	if (opnum < 0) {
	    // Each constant is the method hash of one operations entry and yields that entry's index;
	    // for example the first test selects 0, AddFileVersion, and the last selects 122,
	    // userIDExists. The tests run top to bottom, so a call near the end of the table costs up
	    // to 123 comparisons, and a hash matching none of them is rejected before any argument is
	    // read.
	    if (hash == 7062475709370560591L)
		opnum = 0;
	    else if (hash == -661372998060575239L)
		opnum = 1;
	    else if (hash == 5643212588739480350L)
		opnum = 2;
	    else if (hash == 1166038025855062456L)
		opnum = 3;
	    else if (hash == -43213047037567684L)
		opnum = 4;
	    else if (hash == 5139628168122823614L)
		opnum = 5;
	    else if (hash == -2189176074861742260L)
		opnum = 6;
	    else if (hash == 5363618311373173476L)
		opnum = 7;
	    else if (hash == 1066794569519757209L)
		opnum = 8;
	    else if (hash == -5139248404875934750L)
		opnum = 9;
	    else if (hash == -3562672340315962549L)
		opnum = 10;
	    else if (hash == 4789082703890895259L)
		opnum = 11;
	    else if (hash == -8191948826663872705L)
		opnum = 12;
	    else if (hash == 5515226294002107581L)
		opnum = 13;
	    else if (hash == 8891382915718564993L)
		opnum = 14;
	    else if (hash == -1277141973398985954L)
		opnum = 15;
	    else if (hash == -9205557280234585880L)
		opnum = 16;
	    else if (hash == 7458693218658578413L)
		opnum = 17;
	    else if (hash == 4334133420795402152L)
		opnum = 18;
	    else if (hash == -2069459220846976631L)
		opnum = 19;
	    else if (hash == -2793461820293563480L)
		opnum = 20;
	    else if (hash == -173906536497967595L)
		opnum = 21;
	    else if (hash == 5696081449048737873L)
		opnum = 22;
	    else if (hash == -3780115225158309640L)
		opnum = 23;
	    else if (hash == -6253170899956031592L)
		opnum = 24;
	    else if (hash == -2493460236187022337L)
		opnum = 25;
	    else if (hash == 4063476689572547729L)
		opnum = 26;
	    else if (hash == -134190781205851398L)
		opnum = 27;
	    else if (hash == -3761703721382018792L)
		opnum = 28;
	    else if (hash == 1657890156885807903L)
		opnum = 29;
	    else if (hash == -5722365891727667020L)
		opnum = 30;
	    else if (hash == -7530572779899199550L)
		opnum = 31;
	    else if (hash == 6281615565808491975L)
		opnum = 32;
	    else if (hash == -8967219351340645476L)
		opnum = 33;
	    else if (hash == -2127131958489180569L)
		opnum = 34;
	    else if (hash == -7850697663398977726L)
		opnum = 35;
	    else if (hash == 4871131480809865119L)
		opnum = 36;
	    else if (hash == -2961334759390768480L)
		opnum = 37;
	    else if (hash == -3947734701088081319L)
		opnum = 38;
	    else if (hash == -8755917547940473610L)
		opnum = 39;
	    else if (hash == 4701958302341362207L)
		opnum = 40;
	    else if (hash == 4596210894545886987L)
		opnum = 41;
	    else if (hash == -4839138200718831928L)
		opnum = 42;
	    else if (hash == -5897944627337318791L)
		opnum = 43;
	    else if (hash == -1170357405965239479L)
		opnum = 44;
	    else if (hash == -5891496699814995362L)
		opnum = 45;
	    else if (hash == -5488373867551678315L)
		opnum = 46;
	    else if (hash == 5365917943667367537L)
		opnum = 47;
	    else if (hash == 6452621245212532727L)
		opnum = 48;
	    else if (hash == 421461340296223462L)
		opnum = 49;
	    else if (hash == 4009906281491342835L)
		opnum = 50;
	    else if (hash == -5730990998799381171L)
		opnum = 51;
	    else if (hash == -1514674624832491273L)
		opnum = 52;
	    else if (hash == -2818807561150711662L)
		opnum = 53;
	    else if (hash == 5559819537266049470L)
		opnum = 54;
	    else if (hash == -825408561143719980L)
		opnum = 55;
	    else if (hash == 849297678073998366L)
		opnum = 56;
	    else if (hash == -64340197762004610L)
		opnum = 57;
	    else if (hash == -4867308764097404560L)
		opnum = 58;
	    else if (hash == 4489184927650514381L)
		opnum = 59;
	    else if (hash == -8523110396922117941L)
		opnum = 60;
	    else if (hash == 1580795421963893330L)
		opnum = 61;
	    else if (hash == 2004768168464758805L)
		opnum = 62;
	    else if (hash == 265886202685665914L)
		opnum = 63;
	    else if (hash == 1271014698861924345L)
		opnum = 64;
	    else if (hash == 8264820339753760892L)
		opnum = 65;
	    else if (hash == -6711751003068427568L)
		opnum = 66;
	    else if (hash == -7439371212294356572L)
		opnum = 67;
	    else if (hash == 6002364933440737964L)
		opnum = 68;
	    else if (hash == -4370193246149730105L)
		opnum = 69;
	    else if (hash == -39390393042584285L)
		opnum = 70;
	    else if (hash == -2015714136199756240L)
		opnum = 71;
	    else if (hash == 241882664590375607L)
		opnum = 72;
	    else if (hash == 1463612865085789520L)
		opnum = 73;
	    else if (hash == -6619886609933783986L)
		opnum = 74;
	    else if (hash == -5467434946994151376L)
		opnum = 75;
	    else if (hash == 2496840464777395849L)
		opnum = 76;
	    else if (hash == 4369038198601576900L)
		opnum = 77;
	    else if (hash == 8622414376330157014L)
		opnum = 78;
	    else if (hash == 3147485838993005223L)
		opnum = 79;
	    else if (hash == -6106700337093148992L)
		opnum = 80;
	    else if (hash == 1834296657386905588L)
		opnum = 81;
	    else if (hash == -8646178713438241224L)
		opnum = 82;
	    else if (hash == 2065342589274296900L)
		opnum = 83;
	    else if (hash == 1865722319219095687L)
		opnum = 84;
	    else if (hash == 3269308019884934288L)
		opnum = 85;
	    else if (hash == 2680181932843455871L)
		opnum = 86;
	    else if (hash == -8575276557035090621L)
		opnum = 87;
	    else if (hash == -7284320009703792458L)
		opnum = 88;
	    else if (hash == 2644654253504496351L)
		opnum = 89;
	    else if (hash == 7116412801081058872L)
		opnum = 90;
	    else if (hash == -3543438898223000772L)
		opnum = 91;
	    else if (hash == 5967088927678766677L)
		opnum = 92;
	    else if (hash == -3692942486299687214L)
		opnum = 93;
	    else if (hash == -290184665674955105L)
		opnum = 94;
	    else if (hash == 6815827816899172539L)
		opnum = 95;
	    else if (hash == -3211934699643347755L)
		opnum = 96;
	    else if (hash == -3592935204320335943L)
		opnum = 97;
	    else if (hash == 2897675313630325880L)
		opnum = 98;
	    else if (hash == 3348112956088392354L)
		opnum = 99;
	    else if (hash == -6634013550971415646L)
		opnum = 100;
	    else if (hash == -3664413823174962270L)
		opnum = 101;
	    else if (hash == 8577667353740529096L)
		opnum = 102;
	    else if (hash == 3055914672656503487L)
		opnum = 103;
	    else if (hash == -6597594250475390721L)
		opnum = 104;
	    else if (hash == -5060879735199558936L)
		opnum = 105;
	    else if (hash == 5343877008003574045L)
		opnum = 106;
	    else if (hash == -1516190351926690419L)
		opnum = 107;
	    else if (hash == 4342248993303401445L)
		opnum = 108;
	    else if (hash == 8669463160693684694L)
		opnum = 109;
	    else if (hash == 6672352354970976945L)
		opnum = 110;
	    else if (hash == -2263305505068646263L)
		opnum = 111;
	    else if (hash == -2215661994651202459L)
		opnum = 112;
	    else if (hash == -7288947894094510485L)
		opnum = 113;
	    else if (hash == -2266248140138358649L)
		opnum = 114;
	    else if (hash == 5989359634006389445L)
		opnum = 115;
	    else if (hash == -5477912357115186286L)
		opnum = 116;
	    else if (hash == -8305695662241614098L)
		opnum = 117;
	    else if (hash == -1011824628236016538L)
		opnum = 118;
	    else if (hash == 6688438138069354492L)
		opnum = 119;
	    else if (hash == 8634793476170077127L)
		opnum = 120;
	    else if (hash == -5660562367297190732L)
		opnum = 121;
	    else if (hash == 8329833584073770439L)
		opnum = 122;
	    else
		throw new java.rmi.UnmarshalException("invalid method hash");
	} else {
	    // With an explicit index the interface hash is the only check that caller and table agree.
	    // The index itself is not range-checked here; a value above 122 passes this test and is
	    // rejected later by the default case of the switch.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	// The runtime passes the exported implementation typed as a plain Remote. The cast throws
	// ClassCastException if any other object is handed in, and since it comes after the hash
	// checks, a bad hash or interface mismatch is always reported first.
	GDWApplication local_this = (GDWApplication) obj;
	// Every case follows one template: read arguments in parameter order, release the input stream
	// in a finally block so it is freed even when a read fails, call the method, then request the
	// result stream and write the return value. No case falls through; each ends in break or in a
	// thrown exception.
	switch (opnum) {
	// AddFileVersion takes nine arguments mixing a double, five strings, three booleans and a
	// RemoteFileInterface, and returns a String. The wire order must match the signature exactly,
	// double first and booleans in fifth, eighth and ninth place, because primitive and object
	// reads consume different encodings and one misaligned read corrupts every later argument.
	case 0: {
	    java.lang.String fileKeyOne;
	    java.lang.String fileKeyTwo;
	    java.lang.String fileTypeName;
	    java.lang.String fileName;
	    com.ralnoro.genomics.util.RemoteFileInterface rFile;
	    boolean forcedUpload;
	    boolean keepRemoteFile;
	    boolean extraFlag;
	    // Declared last but read first; declaration order of these locals is irrelevant, only the
	    // order of the reads inside the try decides which value lands in which variable.
	    double tempSearchID;
	    try {
		// The input stream carries the serialized arguments. It is obtained inside the try so that
		// an IOException raised while fetching it is reported as an unmarshalling failure like any
		// failed read.
		java.io.ObjectInput ois = call.getInputStream();
		// Primitive parameters are read with the matching typed method rather than readObject,
		// because the caller writes them unboxed; reading a double as an object here would fail on
		// the stream's block-data encoding.
		tempSearchID = ois.readDouble();
		fileKeyOne = (java.lang.String) ois.readObject();
		fileKeyTwo = (java.lang.String) ois.readObject();
		fileTypeName = (java.lang.String) ois.readObject();
		// forcedUpload sits between the third string and fileName, exactly where the signature
		// puts the first boolean, so the string read that follows receives fileName and not a
		// shifted value.
		forcedUpload = ois.readBoolean();
		fileName = (java.lang.String) ois.readObject();
		// Read with readObject and cast like any object argument. If the caller sent an object of
		// another class, the cast throws ClassCastException, which neither catch clause handles,
		// so it leaves dispatch unwrapped after the finally block releases the stream.
		rFile = (com.ralnoro.genomics.util.RemoteFileInterface) ois.readObject();
		keepRemoteFile = ois.readBoolean();
		extraFlag = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		// I/O failures while reading arguments become UnmarshalException with the cause attached,
		// so the caller can tell an argument-transfer failure apart from an exception thrown by
		// the method, which never ran in this case.
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		// Raised when a serialized argument names a class this server cannot load; it is reported
		// in the same way as an I/O failure, again before the implementation is touched.
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		// Releasing in finally frees the call's input side whether reading succeeded or threw, and
		// it happens before the method runs, so a long-running implementation method never keeps
		// the argument stream open.
		call.releaseInputStream();
	    }
	    // Runs only after all nine arguments were read successfully. Any exception the
	    // implementation throws skips the result block below and propagates out of dispatch
	    // unchanged.
	    java.lang.String resultID = local_this.AddFileVersion(tempSearchID,fileKeyOne,fileKeyTwo,fileTypeName,forcedUpload,fileName,rFile,keepRemoteFile,extraFlag);
	    try {
		// Passing true marks the reply as a normal return, as opposed to an exceptional one; this
		// marker must be set before anything is written to the stream.
		java.io.ObjectOutput oos = call.getResultStream(true);
		// The String result is written as a serialized object, so a null result arrives at the
		// caller as null rather than failing.
		oos.writeObject(resultID);
	    } catch (java.io.IOException ioe) {
		// Failures while sending the return value become MarshalException. At this point the
		// method has already run, so whatever it changed stays changed even though the caller
		// receives an error instead of the result.
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Audit_AddAuditRecord reads three strings, the double fileVer in fourth place, then three
	// more strings, and returns nothing. Moving the readDouble up or down would shift the string
	// reads around it and break the call.
	case 1: {
	    java.lang.String objectCode;
	    java.lang.String applName;
	    java.lang.String labName;
	    double fileVer;
	    java.lang.String userId;
	    java.lang.String userIP;
	    java.lang.String clientID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectCode = (java.lang.String) ois.readObject();
		applName = (java.lang.String) ois.readObject();
		labName = (java.lang.String) ois.readObject();
		fileVer = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		userIP = (java.lang.String) ois.readObject();
		clientID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    // The seven arguments are passed in the order they were read, which is the signature
	    // order; the method is void, so nothing is captured.
	    local_this.Audit_AddAuditRecord(objectCode,applName,labName,fileVer,userId,userIP,clientID);
	    try {
		// For a void method nothing is written, but obtaining the result stream with true is
		// itself what tells the caller the call completed normally, so this step cannot be dropped
		// even though oos goes unused.
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// No-argument operation: the input stream is released at once, outside any try, because there
	// is no read that could fail before it, and the caller's request is complete once the method
	// is identified.
	case 2: {
	    call.releaseInputStream();
	    // The whole two-dimensional array is written as one serialized object; rows of differing
	    // lengths, null rows or a null array all reach the caller as they were returned.
	    java.lang.String[][] resultArray = local_this.Audit_GetActionSettingsArray();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Audit_GetObjectHistoryArray reads a double, then two strings, and returns a String[][]. The
	// double comes first because it is the first parameter, so readDouble must precede both
	// readObject calls.
	case 3: {
	    double auditID;
	    java.lang.String action;
	    java.lang.String clientTimestamp;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		auditID = ois.readDouble();
		action = (java.lang.String) ois.readObject();
		clientTimestamp = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] tempArray = local_this.Audit_GetObjectHistoryArray(auditID,action,clientTimestamp);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(tempArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Audit_JGetAuditTable reads six strings and returns a String[][]. startRow and rowsPerPage
	// arrive as strings, not numbers; no numeric conversion or validation happens in this class.
	case 4: {
	    java.lang.String clientID;
	    java.lang.String whereClause;
	    java.lang.String orderByColumn;
	    java.lang.String startRow;
	    java.lang.String rowsPerPage;
	    java.lang.String objectType;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		clientID = (java.lang.String) ois.readObject();
		whereClause = (java.lang.String) ois.readObject();
		orderByColumn = (java.lang.String) ois.readObject();
		startRow = (java.lang.String) ois.readObject();
		rowsPerPage = (java.lang.String) ois.readObject();
		objectType = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] clientAuditArray = local_this.Audit_JGetAuditTable(clientID,whereClause,orderByColumn,startRow,rowsPerPage,objectType);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(clientAuditArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Audit_SaveActionSettingsArray receives a whole String[][] as one serialized object. If the
	// caller sent an object of another type, the cast throws ClassCastException rather than an
	// UnmarshalException. Nothing is returned.
	case 5: {
	    java.lang.String[][] testArray;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		testArray = (java.lang.String[][]) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Audit_SaveActionSettingsArray(testArray);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// DoesPMRExist takes no arguments; its boolean answer is written with writeBoolean, a single
	// byte rather than a serialized Boolean object, so the caller must read it with readBoolean.
	case 6: {
	    call.releaseInputStream();
	    boolean result = local_this.DoesPMRExist();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// GetEnvironmentAccessList takes no arguments and returns a String[][] written as one object.
	case 7: {
	    call.releaseInputStream();
	    java.lang.String[][] resultArray = local_this.GetEnvironmentAccessList();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_AddXAMap reads four strings in the order DWObjectCode, objectCode, XAmapID, XAmapName.
	// Since all four share the same encoding, reordering these reads would not fail but would
	// silently hand the method swapped values. Void result.
	case 8: {
	    java.lang.String DWObjectCode;
	    java.lang.String objectCode;
	    java.lang.String XAmapID;
	    java.lang.String XAmapName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		DWObjectCode = (java.lang.String) ois.readObject();
		objectCode = (java.lang.String) ois.readObject();
		XAmapID = (java.lang.String) ois.readObject();
		XAmapName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_AddXAMap(DWObjectCode,objectCode,XAmapID,XAmapName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DeleteObjectType receives one string, held here in a variable named environmentCode; the
	// local name has no effect on the wire, only the position of the read does. Void result.
	case 9: {
	    java.lang.String environmentCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		environmentCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_DeleteObjectType(environmentCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DeleteQuery takes a single double. Because nothing is read with readObject,
	// ClassNotFoundException cannot occur and only IOException is caught; Java rejects a catch for
	// a checked exception the try block cannot throw.
	case 10: {
	    double queryID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		queryID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_DeleteQuery(queryID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DeleteXAMap reads two strings, mapName then amap, and returns nothing beyond the
	// normal-return marker.
	case 11: {
	    java.lang.String mapName;
	    java.lang.String amap;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		mapName = (java.lang.String) ois.readObject();
		amap = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_DeleteXAMap(mapName,amap);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DoesDatasetExist reads one string and answers with a boolean written as a single byte.
	case 12: {
	    java.lang.String dataset;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		dataset = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_DoesDatasetExist(dataset);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DoesObjectCodeExist has the same one-string-in, boolean-out layout as the dataset check;
	// only the operation number distinguishes the two calls on the wire.
	case 13: {
	    java.lang.String objectCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_DoesObjectCodeExist(objectCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_DoesObjectNameExist also reads one string and writes one boolean.
	case 14: {
	    java.lang.String objectName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_DoesObjectNameExist(objectName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_GetColumnAttributes reads a string and then two doubles, clientCOntainer before colseq,
	// and returns a one-dimensional String[]. Swapping the two readDouble calls would not raise
	// any error but would silently exchange the two values, since both use the same eight-byte
	// encoding.
	case 15: {
	    java.lang.String parentClientID;
	    double clientCOntainer;
	    double colseq;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		parentClientID = (java.lang.String) ois.readObject();
		clientCOntainer = ois.readDouble();
		colseq = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] clientArray = local_this.PMR_GetColumnAttributes(parentClientID,clientCOntainer,colseq);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(clientArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_GetDWEnvInfo reads one string and returns a one-dimensional String[].
	case 16: {
	    java.lang.String libCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		libCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] clientArray = local_this.PMR_GetDWEnvInfo(libCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(clientArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_GetFolderType reads one string and returns a single String written with writeObject; a
	// null result is transferred as null.
	case 17: {
	    java.lang.String objectID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String tempString = local_this.PMR_GetFolderType(objectID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(tempString);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_GetPMRVariables takes no arguments, releases the stream directly and returns a
	// String[][].
	case 18: {
	    call.releaseInputStream();
	    java.lang.String[][] resultArray = local_this.PMR_GetPMRVariables();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_GetUniqueColumnValues reads string, double, string, so the reads alternate readObject,
	// readDouble, readObject to match the signature. Returns a String[][].
	case 19: {
	    java.lang.String objectID;
	    double ClientContainer;
	    java.lang.String clientLevel;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectID = (java.lang.String) ois.readObject();
		ClientContainer = ois.readDouble();
		clientLevel = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_GetUniqueColumnValues(objectID,ClientContainer,clientLevel);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_IsDWEnv reads one string and writes back one boolean.
	case 20: {
	    java.lang.String environment;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		environment = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_IsDWEnv(environment);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_IsDWEnvRegistered: DWTable is declared before DWSchema, but DWSchema is read first and
	// passed first because it is the first parameter. Reordering the reads to follow the
	// declarations would swap the two strings without any error.
	case 21: {
	    java.lang.String DWTable;
	    java.lang.String DWSchema;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		DWSchema = (java.lang.String) ois.readObject();
		DWTable = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_IsDWEnvRegistered(DWSchema,DWTable);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JAddObjectType reads five strings; EnvCode is read before DWLibCode despite the
	// declaration order, and the call passes them in the order they were read, which is the
	// signature order. Void result.
	case 22: {
	    java.lang.String DWLibCode;
	    java.lang.String EnvCode;
	    java.lang.String ParentCode;
	    java.lang.String FolderType;
	    java.lang.String ChildrenType;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		EnvCode = (java.lang.String) ois.readObject();
		DWLibCode = (java.lang.String) ois.readObject();
		ParentCode = (java.lang.String) ois.readObject();
		FolderType = (java.lang.String) ois.readObject();
		ChildrenType = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_JAddObjectType(EnvCode,DWLibCode,ParentCode,FolderType,ChildrenType);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JAddQuery reads three strings and then a String[][], and returns a double written with
	// writeDouble, which the caller must read back with readDouble.
	case 23: {
	    java.lang.String QueryName;
	    java.lang.String QueryEnv;
	    java.lang.String QueryTable;
	    java.lang.String[][] QueryString;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		QueryName = (java.lang.String) ois.readObject();
		QueryEnv = (java.lang.String) ois.readObject();
		QueryTable = (java.lang.String) ois.readObject();
		QueryString = (java.lang.String[][]) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double queryIDResult = local_this.PMR_JAddQuery(QueryName,QueryEnv,QueryTable,QueryString);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(queryIDResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JAddWarehouse reads a single String[] and returns a double via writeDouble.
	case 24: {
	    java.lang.String[] warehouseProperties;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		warehouseProperties = (java.lang.String[]) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double temp = local_this.PMR_JAddWarehouse(warehouseProperties);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(temp);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JDeleteWarehouse takes one double and returns nothing; only IOException is caught, since
	// no object is deserialized.
	case 25: {
	    double warehouseID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		warehouseID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_JDeleteWarehouse(warehouseID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetExtAttrMapList reads one string and returns a String[][].
	case 26: {
	    java.lang.String jDWSchema;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchema = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetExtAttrMapList(jDWSchema);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetObjectTypeEAProperties reads a string and then a String[], returning a String[][].
	// The array comes from a single readObject, so its length is whatever the caller serialized,
	// including zero, and a null array is passed on as null.
	case 27: {
	    java.lang.String jDWSchemaCode;
	    java.lang.String[] esessionWarehouseProperties;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchemaCode = (java.lang.String) ois.readObject();
		esessionWarehouseProperties = (java.lang.String[]) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetObjectTypeEAProperties(jDWSchemaCode,esessionWarehouseProperties);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetObjectTypeProperties reads one string and returns a one-dimensional String[].
	case 28: {
	    java.lang.String jDWSchemaCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchemaCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] result2 = local_this.PMR_JGetObjectTypeProperties(jDWSchemaCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetObjectTypeVariables takes the same single string as the case above but returns a
	// String[][]; writeObject accepts either array shape, so only the caller's cast depends on the
	// difference.
	case 29: {
	    java.lang.String jDWSchemaCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchemaCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetObjectTypeVariables(jDWSchemaCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetObjectTypes reads one string and returns a String[][].
	case 30: {
	    java.lang.String jDWSchemaCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchemaCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetObjectTypes(jDWSchemaCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetQueries reads three strings in the order client ID, schema code, object code and
	// returns a String[][].
	case 31: {
	    java.lang.String jDWClientID;
	    java.lang.String jDWSchemaCode;
	    java.lang.String jDWObjectCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWClientID = (java.lang.String) ois.readObject();
		jDWSchemaCode = (java.lang.String) ois.readObject();
		jDWObjectCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetQueries(jDWClientID,jDWSchemaCode,jDWObjectCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetQueryInfo takes a lone double, so only the IOException catch is present; it returns
	// a one-dimensional String[].
	case 32: {
	    double jDWqueryID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWqueryID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] result2 = local_this.PMR_JGetQueryInfo(jDWqueryID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetUniquePMRLevels reads two strings, jDWSchema then orderBy, and returns a String[][].
	case 33: {
	    java.lang.String jDWSchema;
	    java.lang.String orderBy;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jDWSchema = (java.lang.String) ois.readObject();
		orderBy = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.PMR_JGetUniquePMRLevels(jDWSchema,orderBy);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JGetWarehouseList takes no arguments and returns a String[][].
	case 34: {
	    call.releaseInputStream();
	    java.lang.String[][] resultArray = local_this.PMR_JGetWarehouseList();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JReplaceFFQuery reads a double followed by eight strings and returns nothing. Each
	// string read consumes exactly one serialized object, so a caller that sends fewer makes a
	// later readObject run past the data and fail as UnmarshalException before the method runs.
	case 35: {
	    double jQueryID;
	    java.lang.String jQueryName;
	    java.lang.String jQueryEnv;
	    java.lang.String jServerLocation;
	    java.lang.String jQueryString;
	    java.lang.String jResultTable;
	    java.lang.String jGetQueryString;
	    java.lang.String jTableDesc;
	    java.lang.String jSASLib;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jQueryID = ois.readDouble();
		jQueryName = (java.lang.String) ois.readObject();
		jQueryEnv = (java.lang.String) ois.readObject();
		jServerLocation = (java.lang.String) ois.readObject();
		jQueryString = (java.lang.String) ois.readObject();
		jResultTable = (java.lang.String) ois.readObject();
		jGetQueryString = (java.lang.String) ois.readObject();
		jTableDesc = (java.lang.String) ois.readObject();
		jSASLib = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_JReplaceFFQuery(jQueryID,jQueryName,jQueryEnv,jServerLocation,jQueryString,jResultTable,jGetQueryString,jTableDesc,jSASLib);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JReplaceOSQuery reads a double and two strings, query name before query string, and
	// returns nothing.
	case 36: {
	    double jQueryID2;
	    java.lang.String jQueryName2;
	    java.lang.String jQueryString2;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		jQueryID2 = ois.readDouble();
		jQueryName2 = (java.lang.String) ois.readObject();
		jQueryString2 = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_JReplaceOSQuery(jQueryID2,jQueryName2,jQueryString2);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_JUpdateObjectType reads five strings, the first held as originalEnvCode, the rest in
	// declaration order, and returns nothing.
	case 37: {
	    java.lang.String originalEnvCode;
	    java.lang.String DWObjectCode14;
	    java.lang.String DWParentObjectCode2;
	    java.lang.String DWFolderType2;
	    java.lang.String DWChildrenType2;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		originalEnvCode = (java.lang.String) ois.readObject();
		DWObjectCode14 = (java.lang.String) ois.readObject();
		DWParentObjectCode2 = (java.lang.String) ois.readObject();
		DWFolderType2 = (java.lang.String) ois.readObject();
		DWChildrenType2 = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_JUpdateObjectType(originalEnvCode,DWObjectCode14,DWParentObjectCode2,DWFolderType2,DWChildrenType2);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_LocalizeWarehouse reads two strings, schema then objectCode55, and returns nothing.
	case 38: {
	    java.lang.String schema;
	    java.lang.String objectCode55;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		schema = (java.lang.String) ois.readObject();
		objectCode55 = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_LocalizeWarehouse(schema,objectCode55);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_LocalizeWarehouseRegistry has neither arguments nor a result, so the exchange carries
	// only the method identity and the normal-return marker.
	case 39: {
	    call.releaseInputStream();
	    local_this.PMR_LocalizeWarehouseRegistry();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_ObjectTypeHasXAttrs reads one string and writes one boolean.
	case 40: {
	    java.lang.String reportCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		reportCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.PMR_ObjectTypeHasXAttrs(reportCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// PMR_UpdateXAMap reads four strings, XAMapID, objectID, objectCode54, XAMapCode, and returns
	// nothing.
	case 41: {
	    java.lang.String XAMapID;
	    java.lang.String objectID;
	    java.lang.String objectCode54;
	    java.lang.String XAMapCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		XAMapID = (java.lang.String) ois.readObject();
		objectID = (java.lang.String) ois.readObject();
		objectCode54 = (java.lang.String) ois.readObject();
		XAMapCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.PMR_UpdateXAMap(XAMapID,objectID,objectCode54,XAMapCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// RegisterAllUsersToEnvironment takes one double and returns nothing; with no object read,
	// only IOException can arise while unmarshalling.
	case 42: {
	    double userRegID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userRegID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.RegisterAllUsersToEnvironment(userRegID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_Authenticate reads two strings, user ID then password, and returns a double status
	// code written with writeDouble. This class passes the code through unchanged and gives no
	// meaning to its values.
	case 43: {
	    java.lang.String UserID;
	    java.lang.String Password;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		UserID = (java.lang.String) ois.readObject();
		Password = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultCode = local_this.Security_Authenticate(UserID,Password);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultCode);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_ChangePassword reads three strings and then the double PwdLifeSpan, last as in the
	// signature, and returns a double result code.
	case 44: {
	    java.lang.String UserID;
	    java.lang.String Password;
	    java.lang.String NewPassword;
	    double PwdLifeSpan;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		UserID = (java.lang.String) ois.readObject();
		Password = (java.lang.String) ois.readObject();
		NewPassword = (java.lang.String) ois.readObject();
		PwdLifeSpan = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultCode = local_this.Security_ChangePassword(UserID,Password,NewPassword,PwdLifeSpan);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultCode);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DeleteApplicationAccessRecord reads double, string, double; the two doubles bracket
	// the string, so the reads go readDouble, readObject, readDouble. Nothing is returned.
	case 45: {
	    double AppClientID;
	    java.lang.String applName;
	    double KeyDWObjectCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		AppClientID = ois.readDouble();
		applName = (java.lang.String) ois.readObject();
		KeyDWObjectCode = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_DeleteApplicationAccessRecord(AppClientID,applName,KeyDWObjectCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DeleteGroup reads one string and returns nothing.
	case 46: {
	    java.lang.String GroupName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		GroupName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_DeleteGroup(GroupName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DeleteItemAccessRecord reads a double, two strings and a final double, then returns
	// nothing.
	case 47: {
	    double accessID;
	    java.lang.String userId;
	    java.lang.String applName;
	    double itemID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		applName = (java.lang.String) ois.readObject();
		itemID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_DeleteItemAccessRecord(accessID,userId,applName,itemID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DisassociateUserGroup reads the user ID then the group name and returns nothing.
	case 48: {
	    java.lang.String UserID;
	    java.lang.String GroupName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		UserID = (java.lang.String) ois.readObject();
		GroupName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_DisassociateUserGroup(UserID,GroupName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DoesApplicationAccessRecordExist reads a double and two strings and writes a
	// boolean answer.
	case 49: {
	    double accessID;
	    java.lang.String userId;
	    java.lang.String appClientID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		appClientID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.Security_DoesApplicationAccessRecordExist(accessID,userId,appClientID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_DoesItemAccessRecordExist reads a double and three strings, one more than the
	// application variant, and writes a boolean answer.
	case 50: {
	    double accessID;
	    java.lang.String userId;
	    java.lang.String applName;
	    java.lang.String accounClientID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		applName = (java.lang.String) ois.readObject();
		accounClientID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.Security_DoesItemAccessRecordExist(accessID,userId,applName,accounClientID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_GetAllGroupsList takes no arguments and returns a String[][].
	case 51: {
	    call.releaseInputStream();
	    java.lang.String[][] resultArray = local_this.Security_GetAllGroupsList();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_GetApplicationAccessList takes no arguments and returns a String[][].
	case 52: {
	    call.releaseInputStream();
	    java.lang.String[][] resultArray = local_this.Security_GetApplicationAccessList();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_GetItemAccessList reads a double then a string and returns a String[][].
	case 53: {
	    double accessID;
	    java.lang.String userId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.Security_GetItemAccessList(accessID,userId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_IsPasswordValid reads two strings and returns a double code rather than a boolean,
	// written with writeDouble.
	case 54: {
	    java.lang.String userId;
	    java.lang.String accountPassword;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userId = (java.lang.String) ois.readObject();
		accountPassword = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultCode = local_this.Security_IsPasswordValid(userId,accountPassword);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultCode);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_IsUserAdmin reads one string and returns a boolean.
	case 55: {
	    java.lang.String userId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.Security_IsUserAdmin(userId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_IsValidUserID reads one string, but its answer is a double rather than a boolean,
	// so it goes out with writeDouble and occupies eight bytes instead of one.
	case 56: {
	    java.lang.String userId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultCode = local_this.Security_IsValidUserID(userId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultCode);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JAddGroup reads two strings, group name then aappClientID3, and returns nothing.
	case 57: {
	    java.lang.String GroupName;
	    java.lang.String aappClientID3;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		GroupName = (java.lang.String) ois.readObject();
		aappClientID3 = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_JAddGroup(GroupName,aappClientID3);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JAddUser reads six strings and then the double AccountStatus, read last as in the
	// signature, and returns nothing.
	case 58: {
	    java.lang.String AccountUserID;
	    java.lang.String AccountName;
	    java.lang.String AccountEmail;
	    java.lang.String AccountOfficePhone;
	    java.lang.String AccountTitle;
	    java.lang.String aappClientID3;
	    double AccountStatus;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		AccountUserID = (java.lang.String) ois.readObject();
		AccountName = (java.lang.String) ois.readObject();
		AccountEmail = (java.lang.String) ois.readObject();
		AccountOfficePhone = (java.lang.String) ois.readObject();
		AccountTitle = (java.lang.String) ois.readObject();
		aappClientID3 = (java.lang.String) ois.readObject();
		AccountStatus = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_JAddUser(AccountUserID,AccountName,AccountEmail,AccountOfficePhone,AccountTitle,aappClientID3,AccountStatus);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JAssociateUserGroup reads the same two strings as DisassociateUserGroup but, unlike
	// it, returns a double code.
	case 59: {
	    java.lang.String UserID;
	    java.lang.String GroupName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		UserID = (java.lang.String) ois.readObject();
		GroupName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultCode = local_this.Security_JAssociateUserGroup(UserID,GroupName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultCode);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JCheckObjectAccess reads a double then a string and returns a single String rather
	// than an array.
	case 60: {
	    double accessID;
	    java.lang.String applName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		applName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String accessResult = local_this.Security_JCheckObjectAccess(accessID,applName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(accessResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JGetApplAccessList takes a lone double, so only IOException is caught, and returns
	// a String[][].
	case 61: {
	    double accessID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.Security_JGetApplAccessList(accessID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JGetGroupList reads one string and returns a String[][].
	case 62: {
	    java.lang.String groupCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		groupCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.Security_JGetGroupList(groupCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JGetGroupProperties reads one string and returns a one-dimensional String[].
	case 63: {
	    java.lang.String groupCode;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		groupCode = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] result2 = local_this.Security_JGetGroupProperties(groupCode);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JGetUserList reads a string and then a double and returns a String[][];
	// ClassNotFoundException is caught here because the string comes through readObject.
	case 64: {
	    java.lang.String GroupName;
	    double itemID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		GroupName = (java.lang.String) ois.readObject();
		itemID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.Security_JGetUserList(GroupName,itemID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JGetUserProperties reads one string and returns a one-dimensional String[].
	case 65: {
	    java.lang.String userId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] result2 = local_this.Security_JGetUserProperties(userId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JUpdateGroup reads groupCode6 then groupCode4 and passes them in that order;
	// nothing is returned.
	case 66: {
	    java.lang.String groupCode6;
	    java.lang.String groupCode4;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		groupCode6 = (java.lang.String) ois.readObject();
		groupCode4 = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_JUpdateGroup(groupCode6,groupCode4);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_JUpdateUser reads seven strings; perm and active also arrive as strings, not
	// booleans, and nothing converts them here. Nothing is returned.
	case 67: {
	    java.lang.String userIdToEdit;
	    java.lang.String userName;
	    java.lang.String userEmail;
	    java.lang.String userPhone;
	    java.lang.String userParameters;
	    java.lang.String perm;
	    java.lang.String active;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userIdToEdit = (java.lang.String) ois.readObject();
		userName = (java.lang.String) ois.readObject();
		userEmail = (java.lang.String) ois.readObject();
		userPhone = (java.lang.String) ois.readObject();
		userParameters = (java.lang.String) ois.readObject();
		perm = (java.lang.String) ois.readObject();
		active = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_JUpdateUser(userIdToEdit,userName,userEmail,userPhone,userParameters,perm,active);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_LockUserAccount reads two strings and returns nothing.
	case 68: {
	    java.lang.String userIdToEdit;
	    java.lang.String userParameters;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		userIdToEdit = (java.lang.String) ois.readObject();
		userParameters = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_LockUserAccount(userIdToEdit,userParameters);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_ResetPassword reads two strings and then the double PwdLifeSpan, and returns
	// nothing.
	case 69: {
	    java.lang.String resetUserId;
	    java.lang.String userParameters;
	    double PwdLifeSpan;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		resetUserId = (java.lang.String) ois.readObject();
		userParameters = (java.lang.String) ois.readObject();
		PwdLifeSpan = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.Security_ResetPassword(resetUserId,userParameters,PwdLifeSpan);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_WriteApplAccessRecord reads a double and three strings and returns a double written
	// with writeDouble.
	case 70: {
	    double accessApplID;
	    java.lang.String userId;
	    java.lang.String authorization;
	    java.lang.String userRegName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessApplID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		authorization = (java.lang.String) ois.readObject();
		userRegName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultIDent = local_this.Security_WriteApplAccessRecord(accessApplID,userId,authorization,userRegName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultIDent);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Security_WriteItemAccessRecord reads a double and four strings and returns a double;
	// compared with the application variant it carries the extra applName in fourth place.
	case 71: {
	    double accessID;
	    java.lang.String userId;
	    java.lang.String authorization;
	    java.lang.String applName;
	    java.lang.String userRegName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		accessID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		authorization = (java.lang.String) ois.readObject();
		applName = (java.lang.String) ois.readObject();
		userRegName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    double resultIDent = local_this.Security_WriteItemAccessRecord(accessID,userId,authorization,applName,userRegName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeDouble(resultIDent);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_AddWHLibrary reads a double and then five strings and returns a String.
	case 72: {
	    double folderID;
	    java.lang.String clientFileName;
	    java.lang.String objectID;
	    java.lang.String buildversion;
	    java.lang.String plainInitCost;
	    java.lang.String surrogateKey;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		clientFileName = (java.lang.String) ois.readObject();
		objectID = (java.lang.String) ois.readObject();
		buildversion = (java.lang.String) ois.readObject();
		plainInitCost = (java.lang.String) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_AddWHLibrary(folderID,clientFileName,objectID,buildversion,plainInitCost,surrogateKey);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_AddWHPerson reads a double and five strings and returns nothing.
	case 73: {
	    double folderID;
	    java.lang.String accCode;
	    java.lang.String jFDataDesc;
	    java.lang.String jFformDesc;
	    java.lang.String userID;
	    java.lang.String todaysDate;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		accCode = (java.lang.String) ois.readObject();
		jFDataDesc = (java.lang.String) ois.readObject();
		jFformDesc = (java.lang.String) ois.readObject();
		userID = (java.lang.String) ois.readObject();
		todaysDate = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_AddWHPerson(folderID,accCode,jFDataDesc,jFformDesc,userID,todaysDate);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_ChangeExtendedAttributes reads a double, two strings and then a String[][],
	// and returns nothing.
	case 74: {
	    double folderID;
	    java.lang.String currentDWVersion;
	    java.lang.String todaysDateAndTime;
	    java.lang.String[][] exAttrs;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		currentDWVersion = (java.lang.String) ois.readObject();
		todaysDateAndTime = (java.lang.String) ois.readObject();
		exAttrs = (java.lang.String[][]) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_ChangeExtendedAttributes(folderID,currentDWVersion,todaysDateAndTime,exAttrs);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_ChangeKeywords reads a double and three strings and returns nothing.
	case 75: {
	    double folderID;
	    java.lang.String currentDWVersion;
	    java.lang.String todaysDateAndTime;
	    java.lang.String keywords;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		currentDWVersion = (java.lang.String) ois.readObject();
		todaysDateAndTime = (java.lang.String) ois.readObject();
		keywords = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_ChangeKeywords(folderID,currentDWVersion,todaysDateAndTime,keywords);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_DeleteItem reads a double, six strings and two booleans, bDeleteAllVersions
	// before bDeletePhysicalFiles, and returns a String. The two booleans share one encoding, so
	// swapping their reads would exchange the flags without any error.
	case 76: {
	    double folderID;
	    java.lang.String clientFileName;
	    java.lang.String todaysDate;
	    java.lang.String clientLevel;
	    java.lang.String surrogateKey;
	    java.lang.String objectID;
	    java.lang.String currentDWVersion;
	    boolean bDeleteAllVersions;
	    boolean bDeletePhysicalFiles;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		clientFileName = (java.lang.String) ois.readObject();
		todaysDate = (java.lang.String) ois.readObject();
		clientLevel = (java.lang.String) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
		objectID = (java.lang.String) ois.readObject();
		currentDWVersion = (java.lang.String) ois.readObject();
		bDeleteAllVersions = ois.readBoolean();
		bDeletePhysicalFiles = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_DeleteItem(folderID,clientFileName,todaysDate,clientLevel,surrogateKey,objectID,currentDWVersion,bDeleteAllVersions,bDeletePhysicalFiles);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetContactID reads a double and a string and returns a String.
	case 77: {
	    double folderID;
	    java.lang.String staffID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		staffID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetContactID(folderID,staffID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetFormattedSearchResults reads three strings, the third held as razSQL, and
	// passes all three to the method exactly as received; it returns a String[][].
	case 78: {
	    java.lang.String Env;
	    java.lang.String ObjectType;
	    java.lang.String razSQL;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		Env = (java.lang.String) ois.readObject();
		ObjectType = (java.lang.String) ois.readObject();
		razSQL = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.WAMetaExtract_GetFormattedSearchResults(Env,ObjectType,razSQL);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetItemCurrentVersion reads a double and a string and returns a String.
	case 79: {
	    double folderID;
	    java.lang.String checkFormatedSearchDesc;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		checkFormatedSearchDesc = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetItemCurrentVersion(folderID,checkFormatedSearchDesc);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetLibraryPath reads a double and a string and returns a String.
	case 80: {
	    double folderID;
	    java.lang.String libName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		libName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetLibraryPath(folderID,libName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetObjectIcon reads one string and returns one String.
	case 81: {
	    java.lang.String objectId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetObjectIcon(objectId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetObjectMetadata reads a double and a string and returns a String[][].
	case 82: {
	    double folderID;
	    java.lang.String objectIdNumber;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		objectIdNumber = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.WAMetaExtract_GetObjectMetadata(folderID,objectIdNumber);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetObjectPhysicalPath reads a double and a string and returns a String.
	case 83: {
	    double folderID;
	    java.lang.String objectDWDesc;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		objectDWDesc = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetObjectPhysicalPath(folderID,objectDWDesc);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetObjectTypeDesc reads one string and returns one String.
	case 84: {
	    java.lang.String objectTypeName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectTypeName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetObjectTypeDesc(objectTypeName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetObjectVersionArray reads a double and a string and returns a String[][].
	case 85: {
	    double folderID;
	    java.lang.String todaysItemID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		todaysItemID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] resultArray = local_this.WAMetaExtract_GetObjectVersionArray(folderID,todaysItemID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetProcessFolderID reads two strings, library ID then folder ID, and returns a
	// String.
	case 86: {
	    java.lang.String processLibId;
	    java.lang.String processFolderId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		processLibId = (java.lang.String) ois.readObject();
		processFolderId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_GetProcessFolderID(processLibId,processFolderId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetProcessLibraryID takes no arguments and returns a String.
	case 87: {
	    call.releaseInputStream();
	    java.lang.String result = local_this.WAMetaExtract_GetProcessLibraryID();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetRegisteredFilelist takes no arguments and returns a one-dimensional
	// String[].
	case 88: {
	    call.releaseInputStream();
	    java.lang.String[] regifList = local_this.WAMetaExtract_GetRegisteredFilelist();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(regifList);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_GetResultsFolderChildren reads a double and a string and returns a
	// one-dimensional String[].
	case 89: {
	    double folderID;
	    java.lang.String parentfolderId;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		parentfolderId = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] resultPropertyList = local_this.WAMetaExtract_GetResultsFolderChildren(folderID,parentfolderId);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(resultPropertyList);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_IsObjectRegistered reads a double and a string and writes a boolean.
	case 90: {
	    double folderID;
	    java.lang.String fileKey;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		fileKey = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean checkRes = local_this.WAMetaExtract_IsObjectRegistered(folderID,fileKey);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(checkRes);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JAddDataItem reads a double, two strings, a String[][], two more strings and a
	// boolean, and returns a String. defStat is read last, only after the array and both following
	// strings have been deserialized.
	case 91: {
	    double folderID;
	    java.lang.String userId;
	    java.lang.String dataFilePath;
	    java.lang.String[][] dataDesc;
	    java.lang.String buildversion;
	    java.lang.String surrogateKey;
	    boolean defStat;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		userId = (java.lang.String) ois.readObject();
		dataFilePath = (java.lang.String) ois.readObject();
		dataDesc = (java.lang.String[][]) ois.readObject();
		buildversion = (java.lang.String) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
		defStat = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_JAddDataItem(folderID,userId,dataFilePath,dataDesc,buildversion,surrogateKey,defStat);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JAddFolder reads double, string, String[][], string, boolean, the same shape
	// as JAddProject, and returns a String.
	case 92: {
	    double folderID;
	    java.lang.String folderName;
	    java.lang.String[][] folderDesc;
	    java.lang.String surrogateKey;
	    boolean defStat;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		folderName = (java.lang.String) ois.readObject();
		folderDesc = (java.lang.String[][]) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
		defStat = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_JAddFolder(folderID,folderName,folderDesc,surrogateKey,defStat);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JAddInfoItem has the JAddFolder layout with one extra string before the array:
	// double, two strings, String[][], string, boolean. Returns a String.
	case 93: {
	    double folderID;
	    java.lang.String userFName;
	    java.lang.String valuesRS;
	    java.lang.String[][] infoDesc;
	    java.lang.String surrogateKey;
	    boolean defStat;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		userFName = (java.lang.String) ois.readObject();
		valuesRS = (java.lang.String) ois.readObject();
		infoDesc = (java.lang.String[][]) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
		defStat = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_JAddInfoItem(folderID,userFName,valuesRS,infoDesc,surrogateKey,defStat);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JAddProject reads double, string, String[][], string, boolean and returns a
	// String.
	case 94: {
	    double folderID;
	    java.lang.String projName;
	    java.lang.String[][] projDesc;
	    java.lang.String surrogateKey;
	    boolean defStat;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		projName = (java.lang.String) ois.readObject();
		projDesc = (java.lang.String[][]) ois.readObject();
		surrogateKey = (java.lang.String) ois.readObject();
		defStat = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.WAMetaExtract_JAddProject(folderID,projName,projDesc,surrogateKey,defStat);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JGetLibraryList takes one double and returns a String[][].
	case 95: {
	    double folderID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[][] sasLibsArray = local_this.WAMetaExtract_JGetLibraryList(folderID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(sasLibsArray);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_JGetWarehouseAttributes takes one double and returns a one-dimensional
	// String[].
	case 96: {
	    double folderID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String[] sasLibs = local_this.WAMetaExtract_JGetWarehouseAttributes(folderID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(sasLibs);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_LocalizePhysicalFiles reads one string and returns nothing.
	case 97: {
	    java.lang.String objectIDNumber;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectIDNumber = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_LocalizePhysicalFiles(objectIDNumber);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_MakeItemCurrent reads a double and two strings and returns nothing.
	case 98: {
	    double folderID;
	    java.lang.String objectID;
	    java.lang.String buildversion;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		objectID = (java.lang.String) ois.readObject();
		buildversion = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_MakeItemCurrent(folderID,objectID,buildversion);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_MakeItemNoncurrent has exactly the same layout as MakeItemCurrent; only the
	// operation number or method hash tells the two apart, so both must keep their positions in
	// the table.
	case 99: {
	    double folderID;
	    java.lang.String objectID;
	    java.lang.String buildversion;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		objectID = (java.lang.String) ois.readObject();
		buildversion = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_MakeItemNoncurrent(folderID,objectID,buildversion);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_RenameObject reads a double and then six strings and returns nothing.
	case 100: {
	    double folderID;
	    java.lang.String folderName;
	    java.lang.String currentObjectCode;
	    java.lang.String sNewItemName;
	    java.lang.String sFolderName;
	    java.lang.String strTime;
	    java.lang.String folderPath;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		folderName = (java.lang.String) ois.readObject();
		currentObjectCode = (java.lang.String) ois.readObject();
		sNewItemName = (java.lang.String) ois.readObject();
		sFolderName = (java.lang.String) ois.readObject();
		strTime = (java.lang.String) ois.readObject();
		folderPath = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_RenameObject(folderID,folderName,currentObjectCode,sNewItemName,sFolderName,strTime,folderPath);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// WAMetaExtract_UpdateWHPerson reads a double and six strings, one string more than
	// AddWHPerson, and returns nothing.
	case 101: {
	    double folderID;
	    java.lang.String folderName;
	    java.lang.String primKey;
	    java.lang.String farName;
	    java.lang.String ffName;
	    java.lang.String tboName;
	    java.lang.String dbTable;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		folderID = ois.readDouble();
		folderName = (java.lang.String) ois.readObject();
		primKey = (java.lang.String) ois.readObject();
		farName = (java.lang.String) ois.readObject();
		ffName = (java.lang.String) ois.readObject();
		tboName = (java.lang.String) ois.readObject();
		dbTable = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.WAMetaExtract_UpdateWHPerson(folderID,folderName,primKey,farName,ffName,tboName,dbTable);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// buildPMR reads a String[] and then a string and returns nothing.
	case 102: {
	    java.lang.String[] lazyResults;
	    java.lang.String configFileName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		lazyResults = (java.lang.String[]) ois.readObject();
		configFileName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.buildPMR(lazyResults,configFileName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// bulkUpload, three-argument overload: reads a raw ArrayList, a double and a string, and
	// returns a String. The list is deserialized with all its elements, so an element whose class
	// this server cannot load fails the read with ClassNotFoundException; element types are not
	// checked here.
	case 103: {
	    java.util.ArrayList FileList;
	    double bulkSearchID;
	    java.lang.String clientID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		FileList = (java.util.ArrayList) ois.readObject();
		bulkSearchID = ois.readDouble();
		clientID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.bulkUpload(FileList,bulkSearchID,clientID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// bulkUpload, four-argument overload: the same first three values as the overload above,
	// followed by a RemoteFileInterface. rFile is declared before appClientID but read after it,
	// matching the signature, and the call passes the values in signature order.
	case 104: {
	    java.util.ArrayList list;
	    double bSearchID;
	    com.ralnoro.genomics.util.RemoteFileInterface rFile;
	    java.lang.String appClientID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		list = (java.util.ArrayList) ois.readObject();
		bSearchID = ois.readDouble();
		appClientID = (java.lang.String) ois.readObject();
		rFile = (com.ralnoro.genomics.util.RemoteFileInterface) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.bulkUpload(list,bSearchID,appClientID,rFile);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// cleanup takes no arguments and returns nothing; the reply carries only the normal-return
	// marker.
	case 105: {
	    call.releaseInputStream();
	    local_this.cleanup();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// deleteObjects reads a double, a raw ArrayList, a string and a boolean, and returns nothing.
	case 106: {
	    double deleteSearchID;
	    java.util.ArrayList dFiles;
	    java.lang.String userId;
	    boolean deletePhysical;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		deleteSearchID = ois.readDouble();
		dFiles = (java.util.ArrayList) ois.readObject();
		userId = (java.lang.String) ois.readObject();
		deletePhysical = ois.readBoolean();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.deleteObjects(deleteSearchID,dFiles,userId,deletePhysical);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getGenomicsServer takes no arguments; its GenomicsServerInterface result is written with
	// writeObject like any other object result.
	case 107: {
	    call.releaseInputStream();
	    com.ralnoro.genomics.GenomicsServerInterface result1 = local_this.getGenomicsServer();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result1);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getPMRLIB takes no arguments and returns a String.
	case 108: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getPMRLIB();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getPMRSTAGE takes no arguments and returns a String.
	case 109: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getPMRSTAGE();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getProperties takes no arguments and writes the returned Properties as one serialized
	// object.
	case 110: {
	    call.releaseInputStream();
	    java.util.Properties result2 = local_this.getProperties();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getRDMData takes no arguments and returns a String.
	case 111: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getRDMData();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getServerFileSep takes no arguments and returns a String.
	case 112: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getServerFileSep();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getServerRoot takes no arguments and returns a String.
	case 113: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getServerRoot();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getSessionID is the only operation here that returns an int, so it is the only one using
	// writeInt; the caller must read exactly four bytes with readInt.
	case 114: {
	    call.releaseInputStream();
	    int result3 = local_this.getSessionID();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeInt(result3);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getUniqueUploadFilePath reads two strings, object ID then file name, and returns a String.
	case 115: {
	    java.lang.String objectId2;
	    java.lang.String uploadFileName;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		objectId2 = (java.lang.String) ois.readObject();
		uploadFileName = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String result = local_this.getUniqueUploadFilePath(objectId2,uploadFileName);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getUserID takes no arguments and returns a String; setUserID is reached through case 121.
	case 116: {
	    call.releaseInputStream();
	    java.lang.String result5 = local_this.getUserID();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result5);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// getWorkspaceProperties takes no arguments and writes the returned Properties as one
	// serialized object.
	case 117: {
	    call.releaseInputStream();
	    java.util.Properties result2 = local_this.getWorkspaceProperties();
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result2);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// makeFolderAndSubFolders reads eighteen values: six strings, the double folderID, nine
	// strings, a String[][] and a final string. Its ProjectAndFolderIDs result is serialized with
	// writeObject, so that class must be serializable or the write fails as MarshalException after
	// the method has already run.
	case 118: {
	    java.lang.String id_udi;
	    java.lang.String id_gender;
	    java.lang.String id_organism;
	    java.lang.String version_id_organism;
	    java.lang.String id_extern;
	    java.lang.String version_as;
	    double folderID;
	    java.lang.String accounClientID;
	    java.lang.String id_contact;
	    java.lang.String id_projectobject;
	    java.lang.String id_StudyFolder;
	    java.lang.String id_ProtocolFolder;
	    java.lang.String id_MaintenanceFolder;
	    java.lang.String id_SubjectFolder;
	    java.lang.String id_SubjectSampleFolder;
	    java.lang.String id_SubjectSamplePrepFolder;
	    java.lang.String[][] exitFolder;
	    java.lang.String extFolder;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		id_udi = (java.lang.String) ois.readObject();
		id_gender = (java.lang.String) ois.readObject();
		id_organism = (java.lang.String) ois.readObject();
		version_id_organism = (java.lang.String) ois.readObject();
		id_extern = (java.lang.String) ois.readObject();
		version_as = (java.lang.String) ois.readObject();
		folderID = ois.readDouble();
		accounClientID = (java.lang.String) ois.readObject();
		id_contact = (java.lang.String) ois.readObject();
		id_projectobject = (java.lang.String) ois.readObject();
		id_StudyFolder = (java.lang.String) ois.readObject();
		id_ProtocolFolder = (java.lang.String) ois.readObject();
		id_MaintenanceFolder = (java.lang.String) ois.readObject();
		id_SubjectFolder = (java.lang.String) ois.readObject();
		id_SubjectSampleFolder = (java.lang.String) ois.readObject();
		id_SubjectSamplePrepFolder = (java.lang.String) ois.readObject();
		// The only array argument of this call, read second to last and just before extFolder,
		// matching the seventeenth parameter of the signature.
		exitFolder = (java.lang.String[][]) ois.readObject();
		extFolder = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    com.ralnoro.genomics.warehouse.ProjectAndFolderIDs result4 = local_this.makeFolderAndSubFolders(id_udi,id_gender,id_organism,version_id_organism,id_extern,version_as,folderID,accounClientID,id_contact,id_projectobject,id_StudyFolder,id_ProtocolFolder,id_MaintenanceFolder,id_SubjectFolder,id_SubjectSampleFolder,id_SubjectSamplePrepFolder,exitFolder,extFolder);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result4);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// makeProjectAndFolders reads five strings, the double folderID in sixth place, then nine
	// strings, and returns ProjectAndFolderIDs. Here folderID precedes version_as, the reverse of
	// makeFolderAndSubFolders, so the two readers cannot be shared.
	case 119: {
	    java.lang.String id_udi;
	    java.lang.String id_gender;
	    java.lang.String id_organism;
	    java.lang.String version_id_organism;
	    java.lang.String id_extern;
	    double folderID;
	    java.lang.String version_as;
	    java.lang.String accounClientID;
	    java.lang.String id_contact;
	    java.lang.String id_StudyFolder;
	    java.lang.String id_subjectfolder;
	    java.lang.String id_SubjectSampleFolder;
	    java.lang.String id_SubjectSamplePrepFolder;
	    java.lang.String exiFolder;
	    java.lang.String extFolder;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		id_udi = (java.lang.String) ois.readObject();
		id_gender = (java.lang.String) ois.readObject();
		id_organism = (java.lang.String) ois.readObject();
		version_id_organism = (java.lang.String) ois.readObject();
		id_extern = (java.lang.String) ois.readObject();
		folderID = ois.readDouble();
		version_as = (java.lang.String) ois.readObject();
		accounClientID = (java.lang.String) ois.readObject();
		id_contact = (java.lang.String) ois.readObject();
		id_StudyFolder = (java.lang.String) ois.readObject();
		id_subjectfolder = (java.lang.String) ois.readObject();
		id_SubjectSampleFolder = (java.lang.String) ois.readObject();
		id_SubjectSamplePrepFolder = (java.lang.String) ois.readObject();
		exiFolder = (java.lang.String) ois.readObject();
		extFolder = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    com.ralnoro.genomics.warehouse.ProjectAndFolderIDs result4 = local_this.makeProjectAndFolders(id_udi,id_gender,id_organism,version_id_organism,id_extern,folderID,version_as,accounClientID,id_contact,id_StudyFolder,id_subjectfolder,id_SubjectSampleFolder,id_SubjectSamplePrepFolder,exiFolder,extFolder);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result4);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// makeResultsSubFolders reads one string, the double folderID, then nine strings, and returns
	// ProjectAndFolderIDs like the two cases above.
	case 120: {
	    java.lang.String id_gender;
	    double folderID;
	    java.lang.String accounClientID;
	    java.lang.String id_contact;
	    java.lang.String id_StudyFolder;
	    java.lang.String id_protocol_folder;
	    java.lang.String id_maintenance_folder;
	    java.lang.String id_subjectfolder;
	    java.lang.String id_raw_data_maint;
	    java.lang.String id_SubjectSampleFolder;
	    java.lang.String id_SubjectSamplePrepFolder;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		id_gender = (java.lang.String) ois.readObject();
		folderID = ois.readDouble();
		accounClientID = (java.lang.String) ois.readObject();
		id_contact = (java.lang.String) ois.readObject();
		id_StudyFolder = (java.lang.String) ois.readObject();
		id_protocol_folder = (java.lang.String) ois.readObject();
		id_maintenance_folder = (java.lang.String) ois.readObject();
		id_subjectfolder = (java.lang.String) ois.readObject();
		id_raw_data_maint = (java.lang.String) ois.readObject();
		id_SubjectSampleFolder = (java.lang.String) ois.readObject();
		id_SubjectSamplePrepFolder = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    com.ralnoro.genomics.warehouse.ProjectAndFolderIDs result4 = local_this.makeResultsSubFolders(id_gender,folderID,accounClientID,id_contact,id_StudyFolder,id_protocol_folder,id_maintenance_folder,id_subjectfolder,id_raw_data_maint,id_SubjectSampleFolder,id_SubjectSamplePrepFolder);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeObject(result4);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// setUserID reads one string and returns nothing.
	case 121: {
	    java.lang.String theUserID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		theUserID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    local_this.setUserID(theUserID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// userIDExists reads one string and writes a boolean answer.
	case 122: {
	    java.lang.String testUserID;
	    try {
		java.io.ObjectInput ois = call.getInputStream();
		testUserID = (java.lang.String) ois.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean tempResult = local_this.userIDExists(testUserID);
	    try {
		java.io.ObjectOutput oos = call.getResultStream(true);
		oos.writeBoolean(tempResult);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	// Reached only with an explicit operation number outside 0 to 122, because the hash chain
	// assigns only in-range values; the input stream has not been read in this path.
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    
}
