package com.ralnoro.genomics.warehouse;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;

/**
 * The security service (catalog name SASHELP.PMR.SECURITY.CLASS) over the warehouse store's user,
 * password, group and access tables. Passwords are kept as salted SHA-256 hashes. A valid password
 * has at least 6 characters, a letter and a digit, no blank, and is neither the user's current
 * nor an earlier password. Operations no caller uses throw NO_IMPLEMENT.
 */
public class SecurityImpl implements ISecurityOperations, WarehouseConsts
{
	private final WarehouseStore _store = WarehouseStore.get();

	/** 1 valid, 0 unknown, -1 locked, -2 deactivated. */
	public double IsValidUserID(String userID)
	{
		synchronized (_store) {
			String[] user = _store.user(userID);
			if (user == null) return 0;
			if (NO_CHAR.equals(_store.user.get(user, "Active"))) return -2;
			return YES_CHAR.equals(_store.user.get(user, "Locked")) ? -1 : 1;
		}
	}

	/** 1 logged on, 2 right password but expired, 0 refused. */
	public double Authenticate(String userID, String password)
	{
		synchronized (_store) {
			String[] pw = IsValidUserID(userID) == 1 ? password(userID) : null;
			if (pw == null || !matches(pw, password)) return 0;
			return LocalDate.now().isBefore(LocalDate.parse(_store.passwd.get(pw, "Expires"))) ? 1 : 2;
		}
	}

	/** 0 changed, 1 old password wrong, -1 unknown user or a new password that is not valid. */
	public double ChangePassword(String userID, String oldPassword, String newPassword, double expiresInDays)
	{
		synchronized (_store) {
			String[] pw = password(userID);
			if (pw == null) return -1;
			if (!matches(pw, oldPassword)) return 1;
			if (IsPasswordValid(userID, newPassword) != 1) return -1;
			StoreTable passwd = _store.passwd;
			_store.pwhist.add(_store.pwhist.newRow("UserID", passwd.get(pw, "UserID"), "Salt", passwd.get(pw, "Salt"), "Hash", passwd.get(pw, "Hash")));
			String salt = WarehouseStore.newSalt();
			passwd.set(pw, "Salt", salt);
			passwd.set(pw, "Hash", WarehouseStore.hash(salt, newPassword));
			passwd.set(pw, "Changed", LocalDate.now().toString());
			passwd.set(pw, "Expires", LocalDate.now().plusDays((long) expiresInDays).toString());
			passwd.save();
			return 0;
		}
	}

	/** 0 breaks the rules, -1 used before, 1 valid. */
	public double IsPasswordValid(String userID, String password)
	{
		if (password.length() < 6 || !password.matches(".*\\p{L}.*") || !password.matches(".*\\d.*") || password.matches(".*\\s.*"))
			return 0;
		synchronized (_store) {
			String[] user = _store.user(userID);
			List<String[]> used = new ArrayList<String[]>();
			if (user != null) {
				String id = _store.user.get(user, "UserID");
				used.addAll(_store.passwd.filter("UserID", id));
				used.addAll(_store.pwhist.filter("UserID", id));
			}
			for (String[] old : used) // both tables begin UserID, Salt, Hash
				if (old[2].equals(WarehouseStore.hash(old[1], password))) return -1;
			return 1;
		}
	}

	/** [0] last name, 1 first name, 2 user ID, 3 email, 4 phone, 5 locked Y/N, 6 user number, 7 admin Y/N,
	 * 8 password change date, 9 password expiry date, 10 days until it expires, 11 active Y/N. */
	public String[] JGetUserProperties(String userID)
	{
		synchronized (_store) {
			String[] props = new String[12];
			Arrays.fill(props, "");
			String[] user = _store.user(userID), pw = password(userID);
			if (user == null || pw == null) return props;
			StoreTable u = _store.user;
			LocalDate expires = LocalDate.parse(_store.passwd.get(pw, "Expires"));
			return new String[] {u.get(user, "LastName"), u.get(user, "FirstName"), u.get(user, "UserID"), u.get(user, "Email"),
				u.get(user, "Phone"), u.get(user, "Locked"), u.get(user, "UserNum"), u.get(user, "Admin"),
				WarehouseStore.date9(LocalDate.parse(_store.passwd.get(pw, "Changed"))), WarehouseStore.date9(expires),
				String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), expires)), u.get(user, "Active")};
		}
	}

	public double IsUserAdmin(String userID)
	{
		synchronized (_store) {
			String[] user = _store.user(userID);
			return user != null && YES_CHAR.equals(_store.user.get(user, "Admin")) ? 1 : 0;
		}
	}

	public void LockUserAccount(String userID, String reason)
	{
		synchronized (_store) {
			String[] user = _store.user(userID);
			if (user != null) {
				_store.user.set(user, "Locked", YES_CHAR);
				_store.user.save();
			}
		}
	}

	/**
	 * One row per application (row i = application i+1): {number, "1.0" or "0.0"}. The user's own
	 * record decides; without one, an X record of any of the user's groups grants.
	 */
	public String[][] GetApplicationAccessList(String userID)
	{
		synchronized (_store) {
			StoreTable appl = _store.applAccess;
			String id = WarehouseStore.userKey(userID);
			List<String> groups = _store.groupsOf(id);
			int count = 9;
			for (String[] row : appl.rows()) count = Math.max(count, Integer.parseInt(appl.get(row, "ApplNum")));
			String[][] list = new String[count][];
			for (int i = 0; i < count; i++) {
				String num = String.valueOf(i + 1), own = null;
				boolean byGroup = false;
				for (String[] row : appl.filter("ApplNum", num)) {
					boolean x = EXECUTE_ACCESS.equals(appl.get(row, "Access"));
					if (USER_ITEM_ACCESS_RECORDTYPE.equals(appl.get(row, "RecordType")) && id.equals(appl.get(row, "ID")))
						own = x ? WHTRUE : WHFALSE;
					else if (GROUP_ITEM_ACCESS_RECORDTYPE.equals(appl.get(row, "RecordType")) && groups.contains(appl.get(row, "ID")))
						byGroup |= x;
				}
				list[i] = new String[] {num, own != null ? own : byGroup ? WHTRUE : WHFALSE};
			}
			return list;
		}
	}

	/**
	 * The user's access letters (R C E D) to an object: an administrator has all; otherwise the
	 * nearest of the object and its ancestors that has records for the user or the user's groups
	 * decides, the user's own record first, else the letters of the group records together.
	 * Records of versioned items are kept under the original ID. OBJECTDELETED if the object is
	 * not registered.
	 */
	public String JCheckObjectAccess(String userID, double whRegID, String objectID)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			StoreTable item = _store.item, access = _store.itemAccess;
			String[] node = _store.item(reg, objectID);
			if (node == null) return OBJECT_DELETED;
			if (IsUserAdmin(userID) == 1) return READ_ACCESS + CREATE_ACCESS + EDIT_ACCESS + DELETE_ACCESS;
			String id = WarehouseStore.userKey(userID);
			List<String> groups = _store.groupsOf(id);
			for (; node != null; node = _store.item(reg, item.get(node, "ParentFullID"))) {
				String key = item.get(node, "OriginalObjectFullID").isEmpty() ? item.get(node, "ObjectFullID") : item.get(node, "OriginalObjectFullID");
				String letters = null;
				for (String[] row : access.filter("WHRegID", reg, "ObjectID", key)) {
					String type = access.get(row, "RecordType"), who = access.get(row, "ID"), granted = access.get(row, "Access");
					if (USER_ITEM_ACCESS_RECORDTYPE.equals(type) && id.equals(who)) return granted;
					if (GROUP_ITEM_ACCESS_RECORDTYPE.equals(type) && groups.contains(who)) letters = (letters == null ? "" : letters) + granted;
				}
				if (letters != null) return letters;
			}
			return "";
		}
	}

	/** {group ID, description} of each group of the user; one row {"", ""} if none. */
	public String[][] JGetGroupList(String userID)
	{
		synchronized (_store) {
			List<String[]> list = new ArrayList<String[]>();
			for (String groupID : _store.groupsOf(userID)) {
				String[] group = _store.group.find("GroupID", groupID);
				list.add(new String[] {groupID, group == null ? "" : _store.group.get(group, "Description")});
			}
			return list.isEmpty() ? new String[][] {{"", ""}} : list.toArray(new String[0][]);
		}
	}

	public double Clean2DArray()
	{
		return 0;
	}

	private String[] password(String userID)
	{
		return _store.passwd.find("UserID", WarehouseStore.userKey(userID));
	}

	private boolean matches(String[] pw, String password)
	{
		return _store.passwd.get(pw, "Hash").equals(WarehouseStore.hash(_store.passwd.get(pw, "Salt"), password));
	}

	// Not used by any caller, or filled by a later issue.
	public String description() { throw new NO_IMPLEMENT(); }
	public org.omg.CORBA.Object audit_inst() { throw new NO_IMPLEMENT(); }
	public void audit_inst(org.omg.CORBA.Object arg) { throw new NO_IMPLEMENT(); }
	public String[] last1Darray() { throw new NO_IMPLEMENT(); }
	public void last1Darray(String[] arg) { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] arg) { throw new NO_IMPLEMENT(); }
	public String CheckObjectAccess(String arg, double arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public double GetUserNumber(String arg) { throw new NO_IMPLEMENT(); }
	public double GetGroupNumber(String arg) { throw new NO_IMPLEMENT(); }
	public void DeleteUser(String arg) { throw new NO_IMPLEMENT(); }
	public void DeleteGroup(String arg) { throw new NO_IMPLEMENT(); }
	public double DisassociateUserGroup(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void GetPasswordProperties(String arg, StringHolder arg2, double arg3) { throw new NO_IMPLEMENT(); }
	public byte[] GetNextApplNum() { throw new NO_IMPLEMENT(); }
	public double WriteApplAccessRecord(double arg, String arg2, String arg3, String arg4) { throw new NO_IMPLEMENT(); }
	public String GetUserID(double arg) { throw new NO_IMPLEMENT(); }
	public String GetGroupID(double arg) { throw new NO_IMPLEMENT(); }
	public double DeleteApplicationAccessRecord(double arg, String arg2, double arg3) { throw new NO_IMPLEMENT(); }
	public String[][] GetItemAccessList(double arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double WriteItemAccessRecord(double arg, String arg2, String arg3, String arg4, String arg5) { throw new NO_IMPLEMENT(); }
	public double DeleteItemAccessRecord(double arg, String arg2, String arg3, double arg4) { throw new NO_IMPLEMENT(); }
	public String GetParentOriginalID(double arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void UnlockUserAccount(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double JAddGroup(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double JAddUser(String arg, String arg2, String arg3, String arg4, String arg5, String arg6, double arg7) { throw new NO_IMPLEMENT(); }
	public double JAssociateUserGroup(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public String[][] JGetApplAccessList(double arg) { throw new NO_IMPLEMENT(); }
	public String[] JGetGroupProperties(String arg) { throw new NO_IMPLEMENT(); }
	public String[][] JGetUserList(String arg, double arg2) { throw new NO_IMPLEMENT(); }
	public double JUpdateGroup(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double JUpdateUser(String arg, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) { throw new NO_IMPLEMENT(); }
	public double ResetPassword(String arg, String arg2, double arg3) { throw new NO_IMPLEMENT(); }
	public void UpdatePasswordHistory(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double DoesItemAccessRecordExist(double arg, String arg2, String arg3, String arg4) { throw new NO_IMPLEMENT(); }
	public double Clean1DArray() { throw new NO_IMPLEMENT(); }
	public String GetActiveUserWhereClause() { throw new NO_IMPLEMENT(); }
	public String[][] GetEnvironmentAccessList(String arg) { throw new NO_IMPLEMENT(); }
	public double DoesApplicationAccessRecordExist(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public String[][] GetAllGroupsList(String arg) { throw new NO_IMPLEMENT(); }
}
