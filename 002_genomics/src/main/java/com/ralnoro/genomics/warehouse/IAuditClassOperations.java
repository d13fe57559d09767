package com.ralnoro.genomics.warehouse;

/**
 * This interface has the same methods as IAuditClass but without org.omg.CORBA.Object, so a
 * servant can implement the operations without implementing CORBA object plumbing.
 */
public interface IAuditClassOperations 
{

  public String description ();
  public String[][] last2Darray ();
  public void last2Darray (String[][] newlast2Darray);

  // Adds audit record to audit dataset 
  public void JAddAuditRecord (String aaUser, String aaAction, String aaObjectID, double dAuditSessionID, String aaDatasetClient, String aaDatasetName, String aaStageID);

  // Returns audit records from audit dataset which match given criteria 
  public String[][] JGetAuditTable (String sAuditTableName, String sUserId, String aaDatasetClient, String aaDatasetName, String aaPack, String aaAppl);

  // Returns audit history for item from audit dataset 
  public String[][] GetObjectHistoryArray (double dUserID, String sObjectID, String sObjectName);

  /**
   * This returns a double, as does OpenDataset; neither returns a boolean.
   */
  public double Clean2DArray ();

  // Returns action settings array 
  public String[][] GetActionSettingsArray ();

  // Saves action settings 
  public void SaveActionSettingsArray (String[][] sNewAuditSetup);
  /**
   * The parent ID is a String, as are the object IDs in the other methods here.
   */
  public double OpenDataset (String sDatasetName, String sParentID);
} // interface IAuditClassOperations
