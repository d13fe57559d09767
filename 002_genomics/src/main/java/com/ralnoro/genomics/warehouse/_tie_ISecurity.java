/*
 * Forwards each operation of the ISecurityOperations interface to a delegate given at
 * construction, as a servant extending _ISecurityImplBase. In the CORBA tie style, the object that
 * receives calls is kept apart from the object that does the work. The class holds only the single
 * delegate field. Arguments and results pass through untouched, with no locking, caching or
 * checks, so concurrency, ordering and validation all depend on the delegate.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.StringHolder;

public class _tie_ISecurity extends _ISecurityImplBase {

	/**
	 * Only the constructor assigns this reference, so each tie forwards to one implementation for
	 * its lifetime; a null passed in makes every later call throw NullPointerException.
	 */
	private ISecurityOperations _delegate = null;

	public _tie_ISecurity(ISecurityOperations delegate) {
		this._delegate = delegate;
	}

	public String description() {
		return this._delegate.description();
	}

	/**
	 * audit_inst, like last1Darray and last2Darray, appears as a read/write pair under one name,
	 * following the IDL attribute mapping. The no-argument overload returns the delegate's value
	 * and the one-argument overload hands a new value to the delegate.
	 */
	public org.omg.CORBA.Object audit_inst() {
		return this._delegate.audit_inst();
	}

	public void audit_inst(org.omg.CORBA.Object audit_inst) {
		this._delegate.audit_inst(audit_inst);
	}

	public String[] last1Darray() {
		return this._delegate.last1Darray();
	}

	public void last1Darray(String[] last1Darray) {
		this._delegate.last1Darray(last1Darray);
	}

	public String[][] last2Darray() {
		return this._delegate.last2Darray();
	}

	public void last2Darray(String[][] last2Darray) {
		this._delegate.last2Darray(last2Darray);
	}

	/**
	 * Credentials reach the delegate as the same String objects, and the delegate's numeric result
	 * is returned as is; this class does not interpret the value.
	 */
	public double Authenticate(String userid, String password) {
		return this._delegate.Authenticate(userid, password);
	}

	public String CheckObjectAccess(String objectid, double perm, String userid) {
		return this._delegate.CheckObjectAccess(objectid, perm, userid);
	}

	public double GetUserNumber(String userid) {
		return this._delegate.GetUserNumber(userid);
	}

	public double GetGroupNumber(String groupid) {
		return this._delegate.GetGroupNumber(groupid);
	}

	public void DeleteUser(String userid) {
		this._delegate.DeleteUser(userid);
	}

	public void DeleteGroup(String groupid) {
		this._delegate.DeleteGroup(groupid);
	}

	/**
	 * Parameter order is preserved exactly; since password and oldpwd are both String, a swap here
	 * would compile yet pass the wrong values.
	 */
	public double ChangePassword(String password, String oldpwd, String userid, double newpwd) {
		return this._delegate.ChangePassword(password, oldpwd, userid, newpwd);
	}

	public double DisassociateUserGroup(String userid, String groupid) {
		return this._delegate.DisassociateUserGroup(userid, groupid);
	}

	/**
	 * Output comes back through passwordinfo, a CORBA StringHolder. The holder object itself is
	 * forwarded rather than a copy, so whatever the delegate stores in it is what the caller reads
	 * after the call, since the method returns nothing.
	 */
	public void GetPasswordProperties(String userid, StringHolder passwordinfo, double pwdlen) {
		this._delegate.GetPasswordProperties(userid, passwordinfo, pwdlen);
	}

	/**
	 * The byte array from the delegate is returned without copying, so the caller and the delegate
	 * hold the same array.
	 */
	public byte[] GetNextApplNum() {
		return this._delegate.GetNextApplNum();
	}

	public double WriteApplAccessRecord(double applnum, String userid, String applrole, String access) {
		return this._delegate.WriteApplAccessRecord(applnum, userid, applrole, access);
	}

	public String GetUserID(double usernum) {
		return this._delegate.GetUserID(usernum);
	}

	public String GetGroupID(double groupnum) {
		return this._delegate.GetGroupID(groupnum);
	}

	public double DeleteApplicationAccessRecord(double applnum, String access, double liPos) {
		return this._delegate.DeleteApplicationAccessRecord(applnum, access, liPos);
	}

	public String[][] GetItemAccessList(double itemnumber, String perm) {
		return this._delegate.GetItemAccessList(itemnumber, perm);
	}

	/**
	 * The identifying arguments mix double and String types, and each is forwarded in position
	 * with no conversion; a numeric-looking string such as usernum stays a String.
	 */
	public double WriteItemAccessRecord(double itemnum, String originalid, String userid, String permcode, String usernum) {
		return this._delegate.WriteItemAccessRecord(itemnum, originalid, userid, permcode, usernum);
	}

	public double DeleteItemAccessRecord(double access, String uid, String itemid, double usernum) {
		return this._delegate.DeleteItemAccessRecord(access, uid, itemid, usernum);
	}

	public String GetParentOriginalID(double id, String access) {
		return this._delegate.GetParentOriginalID(id, access);
	}

	public double IsUserAdmin(String originalid) {
		return this._delegate.IsUserAdmin(originalid);
	}

	public double IsValidUserID(String userid) {
		return this._delegate.IsValidUserID(userid);
	}

	public void LockUserAccount(String userid, String currentuserid) {
		this._delegate.LockUserAccount(userid, currentuserid);
	}

	public void UnlockUserAccount(String userid, String passwd) {
		this._delegate.UnlockUserAccount(userid, passwd);
	}

	public double JAddGroup(String groupname, String groupdesc) {
		return this._delegate.JAddGroup(groupname, groupdesc);
	}

	public double JAddUser(String userid, String groupname, String userauth, String firstname, String lastname, String pwd,
			double userdesc) {
		return this._delegate.JAddUser(userid, groupname, userauth, firstname, lastname, pwd, userdesc);
	}

	public double JAssociateUserGroup(String userid, String groupid) {
		return this._delegate.JAssociateUserGroup(userid, groupid);
	}

	public String[][] JGetApplAccessList(double applnum) {
		return this._delegate.JGetApplAccessList(applnum);
	}

	public String[][] JGetGroupList(String groupid) {
		return this._delegate.JGetGroupList(groupid);
	}

	public String[] JGetGroupProperties(String groupid) {
		return this._delegate.JGetGroupProperties(groupid);
	}

	/**
	 * oneordall is forwarded as a double with no check on its value, so the delegate alone decides
	 * how it is read.
	 */
	public String[][] JGetUserList(String userid, double oneordall) {
		return this._delegate.JGetUserList(userid, oneordall);
	}

	public String[] JGetUserProperties(String userid) {
		return this._delegate.JGetUserProperties(userid);
	}

	public double JUpdateGroup(String groupid, String descriptiontext) {
		return this._delegate.JUpdateGroup(groupid, descriptiontext);
	}

	public double JUpdateUser(String userid, String firstname, String lastname, String userdesc, String userauth,
			String rolename, String rolecode) {
		return this._delegate.JUpdateUser(userid, firstname, lastname, userdesc, userauth, rolename, rolecode);
	}

	public double ResetPassword(String userid, String password, double originalid) {
		return this._delegate.ResetPassword(userid, password, originalid);
	}

	public double IsPasswordValid(String userid, String originalid) {
		return this._delegate.IsPasswordValid(userid, originalid);
	}

	public void UpdatePasswordHistory(String originalid, String userid) {
		this._delegate.UpdatePasswordHistory(originalid, userid);
	}

	public String JCheckObjectAccess(String objectid, double perm, String userid) {
		return this._delegate.JCheckObjectAccess(objectid, perm, userid);
	}

	public double DoesItemAccessRecordExist(double acid, String userid, String itemnum, String environmentFullid) {
		return this._delegate.DoesItemAccessRecordExist(acid, userid, itemnum, environmentFullid);
	}

	public double Clean1DArray() {
		return this._delegate.Clean1DArray();
	}

	public double Clean2DArray() {
		return this._delegate.Clean2DArray();
	}

	/**
	 * The delegate's string is returned unchanged; if it is null, callers receive null.
	 */
	public String GetActiveUserWhereClause() {
		return this._delegate.GetActiveUserWhereClause();
	}

	public String[][] GetApplicationAccessList(String environmentFullid) {
		return this._delegate.GetApplicationAccessList(environmentFullid);
	}

	public String[][] GetEnvironmentAccessList(String xml2) {
		return this._delegate.GetEnvironmentAccessList(xml2);
	}

	public double DoesApplicationAccessRecordExist(double aid, String userid, String usernum) {
		return this._delegate.DoesApplicationAccessRecordExist(aid, userid, usernum);
	}

	public double OpenDataset(String dsname, String displayMode) {
		return this._delegate.OpenDataset(dsname, displayMode);
	}

	/**
	 * Runtime exceptions from the delegate pass straight to the caller, because nothing in this
	 * class catches them.
	 */
	public String[][] GetAllGroupsList(String userID) {
		return this._delegate.GetAllGroupsList(userID);
	}

}
