/*
 * Declares the remote operations of a registry manager as a CORBA object type. Because it extends
 * org.omg.CORBA.Object, a reference returned by IPMRRegistryManagerHelper.narrow or read can be
 * held in this type and its methods called directly. Arguments and results are limited to strings,
 * doubles, byte arrays and one- and two-dimensional String arrays. Several methods named as
 * checks, such as DoesObjectNameExist and IsDWEnv, return double, so callers compare a number
 * rather than test a boolean. IPMRRegistryManagerOperations lists the same methods in the same
 * order.
 */
package com.ralnoro.genomics.warehouse;

public interface IPMRRegistryManager extends org.omg.CORBA.Object
{
    String description ();
    /**
     * last2Darray and last1Darray each come as a pair, like a CORBA attribute: the no-argument
     * form reads the array and the one-argument form replaces it.
     */
    String[][] last2Darray ();
    void last2Darray (String[][] arg);
    String[] last1Darray ();
    void last1Darray (String[] arg);
    String[][] JGetWarehouseList ();
    double JDeleteWarehouse (double arg);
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
    /**
     * GetObjectTypeVariables returns raw bytes, while JGetObjectTypeVariables takes the same
     * String argument and returns a two-dimensional String array.
     */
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
    double Clean2DArray ();
    double Clean1DArray ();
    void LocalizeWarehouse (String arg, String arg2);
    void LocalizeWarehouseRegistry ();
    double OpenDataset (String arg, String arg2);
    String[][] GetUniqueColumnValues (String arg, double arg2, String arg3);
    String[] GetColumnAttributes (String arg, double arg2, double arg3);
    double DoesDatasetExist (String arg);
}
