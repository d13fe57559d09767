/*
 * CORBA object interface for audit operations. Because it extends org.omg.CORBA.Object, stubs
 * implement it; its methods declare no checked exceptions, so remote failures surface as unchecked
 * CORBA system exceptions.
 */
package com.ralnoro.genomics.warehouse;

public interface IAuditClass extends org.omg.CORBA.Object
{
  public String description ();
  public String[][] last2Darray ();
  /**
   * Together with the same-named getter, this forms one read-write property; the setter replaces
   * the whole array.
   */
  public void last2Darray (String[][] newlast2Darray);
  public void JAddAuditRecord (String aaUser, String aaAction, String aaObjectID, double dAuditSessionID, String aaDatasetClient, String aaDatasetName, String aaStageID);
  public String[][] JGetAuditTable (String sAuditTableName, String sUserId, String aaDatasetClient, String aaDatasetName, String aaPack, String aaAppl);
  public String[][] GetObjectHistoryArray (double dUserID, String sObjectID, String sObjectName);
  public double Clean2DArray ();
  public String[][] GetActionSettingsArray ();
  public void SaveActionSettingsArray (String[][] sNewAuditSetup);
  public double OpenDataset (String sDatasetName, String sParentID);
} // interface IAuditClass
