/*
 * Declares the remote operations of a security service as a CORBA object type, with method names
 * that cover authentication, users, groups, passwords and application and item access records.
 * Extending org.omg.CORBA.Object lets ISecurityHelper.narrow and read return it. Values cross the
 * interface as strings, doubles, byte arrays and String arrays, with one out parameter.
 * ISecurityOperations declares the same methods in the same order.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.StringHolder;

public interface ISecurity extends org.omg.CORBA.Object
{
    String description ();
    /**
     * audit_inst, last1Darray and last2Darray are each a read/write pair: the no-argument form
     * returns the value and the one-argument form sets it. audit_inst holds a plain
     * org.omg.CORBA.Object reference rather than a typed one.
     */
    org.omg.CORBA.Object audit_inst ();
    void audit_inst (org.omg.CORBA.Object arg);
    String[] last1Darray ();
    void last1Darray (String[] arg);
    String[][] last2Darray ();
    void last2Darray (String[][] arg);
    double Authenticate (String arg, String arg2);
    String CheckObjectAccess (String arg, double arg2, String arg3);
    double GetUserNumber (String arg);
    double GetGroupNumber (String arg);
    void DeleteUser (String arg);
    void DeleteGroup (String arg);
    double ChangePassword (String arg, String arg2, String arg3, double arg4);
    double DisassociateUserGroup (String arg, String arg2);
    /**
     * The StringHolder argument is an out or inout parameter: the String result comes back in its
     * value field, because the method itself returns void.
     */
    void GetPasswordProperties (String arg, StringHolder arg2, double arg3);
    /**
     * GetNextApplNum returns a byte array, not a double like GetUserNumber and GetGroupNumber.
     */
    byte[] GetNextApplNum ();
    double WriteApplAccessRecord (double arg, String arg2, String arg3, String arg4);
    String GetUserID (double arg);
    String GetGroupID (double arg);
    double DeleteApplicationAccessRecord (double arg, String arg2, double arg3);
    String[][] GetItemAccessList (double arg, String arg2);
    double WriteItemAccessRecord (double arg, String arg2, String arg3, String arg4, String arg5);
    double DeleteItemAccessRecord (double arg, String arg2, String arg3, double arg4);
    String GetParentOriginalID (double arg, String arg2);
    double IsUserAdmin (String arg);
    double IsValidUserID (String arg);
    void LockUserAccount (String arg, String arg2);
    void UnlockUserAccount (String arg, String arg2);
    double JAddGroup (String arg, String arg2);
    double JAddUser (String arg, String arg2, String arg3, String arg4, String arg5, String arg6, double arg7);
    double JAssociateUserGroup (String arg, String arg2);
    String[][] JGetApplAccessList (double arg);
    String[][] JGetGroupList (String arg);
    String[] JGetGroupProperties (String arg);
    String[][] JGetUserList (String arg, double arg2);
    String[] JGetUserProperties (String arg);
    double JUpdateGroup (String arg, String arg2);
    double JUpdateUser (String arg, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7);
    double ResetPassword (String arg, String arg2, double arg3);
    double IsPasswordValid (String arg, String arg2);
    void UpdatePasswordHistory (String arg, String arg2);
    String JCheckObjectAccess (String arg, double arg2, String arg3);
    double DoesItemAccessRecordExist (double arg, String arg2, String arg3, String arg4);
    double Clean1DArray ();
    double Clean2DArray ();
    String GetActiveUserWhereClause ();
    String[][] GetApplicationAccessList (String arg);
    String[][] GetEnvironmentAccessList (String arg);
    double DoesApplicationAccessRecordExist (double arg, String arg2, String arg3);
    double OpenDataset (String arg, String arg2);
    String[][] GetAllGroupsList (String arg);
}
