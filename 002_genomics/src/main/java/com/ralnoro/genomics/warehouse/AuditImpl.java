package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The audit service (catalog name SASHELP.PMR.AUDIT.CLASS) over the warehouse store's audit
 * table. Operations no caller uses throw NO_IMPLEMENT.
 */
public class AuditImpl implements IAuditClassOperations
{
	private final WarehouseStore _store = WarehouseStore.get();

	public void JAddAuditRecord(String userID, String action, String objectID, double whRegID, String physicalPath, String reason, String originalID)
	{
		synchronized (_store) {
			_store.audit.add(_store.audit.newRow("DateTime", WarehouseStore.now(), "UserID", userID, "Action", action,
					"ObjectID", objectID, "WHRegID", WarehouseStore.regID(whRegID), "Path", physicalPath, "Reason", reason,
					"OriginalID", originalID));
		}
	}

	public double Clean2DArray()
	{
		return 0;
	}

	// Not used by any caller, or filled by a later issue.
	public String description() { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] newlast2Darray) { throw new NO_IMPLEMENT(); }
	public String[][] JGetAuditTable(String sAuditTableName, String sUserId, String aaDatasetClient, String aaDatasetName, String aaPack, String aaAppl) { throw new NO_IMPLEMENT(); }
	public String[][] GetObjectHistoryArray(double dUserID, String sObjectID, String sObjectName) { throw new NO_IMPLEMENT(); }
	public String[][] GetActionSettingsArray() { throw new NO_IMPLEMENT(); }
	public void SaveActionSettingsArray(String[][] sNewAuditSetup) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String sDatasetName, String sParentID) { throw new NO_IMPLEMENT(); }
}
