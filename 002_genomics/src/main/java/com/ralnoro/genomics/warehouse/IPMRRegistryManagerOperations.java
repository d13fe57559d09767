/*
 * Lists the same 46 operations as IPMRRegistryManager, with the same signatures and order, but
 * does not extend org.omg.CORBA.Object, so an ordinary class can implement them without being an
 * object reference. Changing a signature here without the same change in IPMRRegistryManager
 * leaves the two out of step.
 */
package com.ralnoro.genomics.warehouse;

public interface IPMRRegistryManagerOperations
{
  String description ();
  /**
   * The no-argument and one-argument forms of last2Darray, and likewise of last1Darray, read and
   * replace one array value in the manner of an attribute.
   */
  String[][] last2Darray ();
  void last2Darray (String[][] arg);
  String[] last1Darray ();
  void last1Darray (String[] arg);
  String[][] JGetWarehouseList ();
  double JDeleteWarehouse (double arg);
  /**
   * JAddWarehouse takes all its values packed in one String array, whereas JAddObjectType and
   * JUpdateObjectType take five separate Strings.
   */
  double JAddWarehouse (String[] arg);
  void DeleteObjectType (String arg);
  double DoesObjectNameExist (String arg);
  double DoesObjectCodeExist (String arg);
  void JAddObjectType (String arg, String arg2, String arg3, String arg4, String arg5);
  String[][] JGetObjectTypes (String arg);
  String[] JGetObjectTypeProperties (String arg);
  void JUpdateObjectType (String arg, String arg2, String arg3, String arg4, String arg5);
  String[][] GetPMRVariables ();
  String[][] JGetUniquePMRLevels (String arg, String arg2);
  String[][] JGetExtAttrMapList (String arg);
  String GetLibraryPath (double arg, String arg2);
  double IsDWEnv (String arg);
  String[] GetDWEnvInfo (String arg);
  double IsDWEnvRegistered (String arg, String arg2);
  String GetFolderType (String arg);
  void DeleteQuery (double arg);
  double JAddQuery (String arg, String arg2, String arg3, String arg4, String[][] arg5);
  String[][] JGetQueries (String arg, String arg2, String arg3);
  String[] JGetQueryInfo (double arg);
  byte[] GetObjectTypeVariables (String arg);
  double UpdateAction (double arg, String arg2, String arg3);
  String[][] JGetObjectTypeVariables (String arg);
  double JReplaceOSQuery (double arg, String arg2, String arg3);
  double JReplaceFFQuery (double arg, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9);
  double ObjectTypeHasXAttrs (String arg);
  String[][] JGetObjectTypeEAProperties (String arg, String[] arg2);
  double DoesFolderNameExist (double arg, String arg2, String arg3);
  void AddXAMap (String arg, String arg2, String arg3, String arg4);
  void UpdateXAMap (String arg, String arg2, String arg3, String arg4);
  void DeleteXAMap (String arg, String arg2);
  /**
   * Clean2DArray and Clean1DArray take no arguments and return a double, unlike the last2Darray
   * and last1Darray pairs above, which read or set an array.
   */
  double Clean2DArray ();
  double Clean1DArray ();
  void LocalizeWarehouse (String arg, String arg2);
  void LocalizeWarehouseRegistry ();
  double OpenDataset (String arg, String arg2);
  String[][] GetUniqueColumnValues (String arg, double arg2, String arg3);
  String[] GetColumnAttributes (String arg, double arg2, double arg3);
  double DoesDatasetExist (String arg);
} // interface IPMRRegistryManagerOperations
