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
			setPassword(pw, newPassword, expiresInDays);
			return 0;
		}
	}

	/** An administrator sets a user's password: 0 done, -1 unknown user. */
	public double ResetPassword(String userID, String newPassword, double expiresInDays)
	{
		synchronized (_store) {
			String[] pw = password(userID);
			if (pw == null) return -1;
			setPassword(pw, newPassword, expiresInDays);
			return 0;
		}
	}

	/** The old password goes to the history; the new one is valid for the given days from today. */
	private void setPassword(String[] pw, String newPassword, double expiresInDays)
	{
		StoreTable passwd = _store.passwd;
		_store.pwhist.add(_store.pwhist.newRow("UserID", passwd.get(pw, "UserID"), "Salt", passwd.get(pw, "Salt"), "Hash", passwd.get(pw, "Hash")));
		String salt = WarehouseStore.newSalt();
		passwd.set(pw, "Salt", salt);
		passwd.set(pw, "Hash", WarehouseStore.hash(salt, newPassword));
		passwd.set(pw, "Changed", LocalDate.now().toString());
		passwd.set(pw, "Expires", LocalDate.now().plusDays((long) expiresInDays).toString());
		passwd.save();
	}

	/** -1 no user ID or password, 0 already registered, 1 added (as a member of EVERYONE). */
	public double JAddUser(String lastName, String firstName, String phone, String email, String userID, String password, double expiresInDays)
	{
		synchronized (_store) {
			String id = WarehouseStore.userKey(userID);
			if (id.isEmpty() || password.isEmpty()) return -1;
			if (_store.user(id) != null) return 0;
			StoreTable user = _store.user;
			user.add(user.newRow("UserID", id, "UserNum", String.valueOf(user.next("UserNum")), "LastName", lastName, "FirstName", firstName,
					"Email", email, "Phone", phone, "Locked", NO_CHAR, "Active", YES_CHAR, "Admin", NO_CHAR));
			String salt = WarehouseStore.newSalt();
			_store.passwd.add(_store.passwd.newRow("UserID", id, "Salt", salt, "Hash", WarehouseStore.hash(salt, password),
					"Changed", LocalDate.now().toString(), "Expires", LocalDate.now().plusDays((long) expiresInDays).toString()));
			_store.userGroup.add(_store.userGroup.newRow("UserID", id, "GroupID", EVERYONE));
			return 1;
		}
	}

	/** 0 updated, 2 no such user. */
	public double JUpdateUser(String lastName, String firstName, String phone, String email, String userID, String locked, String active)
	{
		synchronized (_store) {
			String[] row = _store.user(userID);
			if (row == null) return 2;
			StoreTable user = _store.user;
			user.set(row, "LastName", lastName);
			user.set(row, "FirstName", firstName);
			user.set(row, "Phone", phone);
			user.set(row, "Email", email);
			user.set(row, "Locked", locked);
			user.set(row, "Active", active);
			user.save();
			return 0;
		}
	}

	/**
	 * {user ID, full name} of every user, or of the members of a group (group " " or "" = all);
	 * status 1 lists deactivated users too, 0 only active ones.
	 */
	public String[][] JGetUserList(String groupID, double status)
	{
		synchronized (_store) {
			StoreTable user = _store.user;
			List<String> members = groupID.trim().isEmpty() ? null : new ArrayList<String>();
			if (members != null)
				for (String[] row : _store.userGroup.filter("GroupID", WarehouseStore.userKey(groupID))) members.add(_store.userGroup.get(row, "UserID"));
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : user.rows()) {
				String id = user.get(row, "UserID");
				if ((members == null || members.contains(id)) && (status == 1 || !NO_CHAR.equals(user.get(row, "Active"))))
					list.add(new String[] {id, fullName(row)});
			}
			return list.toArray(new String[0][]);
		}
	}

	/** -1 no group ID, 0 already registered, 1 added. Group IDs are kept upper case. */
	public double JAddGroup(String groupID, String description)
	{
		synchronized (_store) {
			String id = WarehouseStore.userKey(groupID);
			if (id.isEmpty()) return -1;
			if (group(id) != null) return 0;
			_store.group.add(_store.group.newRow("GroupID", id, "GroupNum", String.valueOf(_store.group.next("GroupNum")), "Description", description));
			return 1;
		}
	}

	/** 0 updated, 1 no such group. */
	public double JUpdateGroup(String groupID, String description)
	{
		synchronized (_store) {
			String[] row = group(groupID);
			if (row == null) return 1;
			_store.group.set(row, "Description", description);
			_store.group.save();
			return 0;
		}
	}

	/** Removes the group, its members' membership and its access records. */
	public void DeleteGroup(String groupID)
	{
		synchronized (_store) {
			String id = WarehouseStore.userKey(groupID);
			_store.group.delete("GroupID", id);
			_store.userGroup.delete("GroupID", id);
			_store.applAccess.delete("RecordType", GROUP_ITEM_ACCESS_RECORDTYPE, "ID", id);
			_store.itemAccess.delete("RecordType", GROUP_ITEM_ACCESS_RECORDTYPE, "ID", id);
		}
	}

	/** {group ID, description}; empty texts for an unknown group. */
	public String[] JGetGroupProperties(String groupID)
	{
		synchronized (_store) {
			String[] row = group(groupID);
			return row == null ? new String[] {"", ""} : new String[] {_store.group.get(row, "GroupID"), _store.group.get(row, "Description")};
		}
	}

	/** {group ID, description} of every group. */
	public String[][] GetAllGroupsList(String userID)
	{
		synchronized (_store) {
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : _store.group.rows()) list.add(new String[] {_store.group.get(row, "GroupID"), _store.group.get(row, "Description")});
			return list.toArray(new String[0][]);
		}
	}

	/** 0 associated, -1 already a member, 1 no such user or group. */
	public double JAssociateUserGroup(String userID, String groupID)
	{
		synchronized (_store) {
			String[] user = _store.user(userID), group = group(groupID);
			if (user == null || group == null) return 1;
			String id = _store.user.get(user, "UserID"), gid = _store.group.get(group, "GroupID");
			if (_store.userGroup.find("UserID", id, "GroupID", gid) != null) return -1;
			_store.userGroup.add(_store.userGroup.newRow("UserID", id, "GroupID", gid));
			return 0;
		}
	}

	/** 0 removed, 1 not a member. */
	public double DisassociateUserGroup(String userID, String groupID)
	{
		synchronized (_store) {
			return _store.userGroup.delete("UserID", WarehouseStore.userKey(userID), "GroupID", WarehouseStore.userKey(groupID)) > 0 ? 0 : 1;
		}
	}

	/**
	 * The access records of an object (its original ID): {letters, U/G, user or group number,
	 * letters padded to 7 + "Name (ID)", ID}.
	 */
	public String[][] GetItemAccessList(double whRegID, String originalID)
	{
		synchronized (_store) {
			StoreTable access = _store.itemAccess;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : access.filter("WHRegID", WarehouseStore.regID(whRegID), "ObjectID", originalID)) {
				String letters = access.get(row, "Access"), type = access.get(row, "RecordType"), id = access.get(row, "ID");
				list.add(new String[] {letters, type, number(type, id), String.format("%-7s%s (%s)", letters, name(type, id), id), id});
			}
			return list.toArray(new String[0][]);
		}
	}

	/** 0 written, 1 the user or group already has a record on the object, -1 no such user or group. */
	public double WriteItemAccessRecord(double whRegID, String originalID, String recordType, String letters, String id)
	{
		synchronized (_store) {
			String key = WarehouseStore.userKey(id), reg = WarehouseStore.regID(whRegID);
			if (number(recordType, key).isEmpty()) return -1;
			if (DoesItemAccessRecordExist(whRegID, originalID, recordType, key) == 1) return 1;
			_store.itemAccess.add(_store.itemAccess.newRow("WHRegID", reg, "ObjectID", originalID, "RecordType", recordType, "Access", letters, "ID", key));
			return 0;
		}
	}

	/** 0 deleted, 1 no such record. */
	public double DeleteItemAccessRecord(double whRegID, String originalID, String recordType, double number)
	{
		synchronized (_store) {
			return _store.itemAccess.delete("WHRegID", WarehouseStore.regID(whRegID), "ObjectID", originalID, "RecordType", recordType,
					"ID", idOf(recordType, number)) > 0 ? 0 : 1;
		}
	}

	public double DoesItemAccessRecordExist(double whRegID, String originalID, String recordType, String id)
	{
		synchronized (_store) {
			return _store.itemAccess.find("WHRegID", WarehouseStore.regID(whRegID), "ObjectID", originalID, "RecordType", recordType,
					"ID", WarehouseStore.userKey(id)) != null ? 1 : 0;
		}
	}

	/**
	 * The records of an application: {X/N at 0, U/G at 3, number from 13; X/N padded to 5 +
	 * "Name (ID)"}.
	 */
	public String[][] JGetApplAccessList(double applNum)
	{
		synchronized (_store) {
			StoreTable appl = _store.applAccess;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : appl.filter("ApplNum", WarehouseStore.regID(applNum))) {
				String x = appl.get(row, "Access"), type = appl.get(row, "RecordType"), id = appl.get(row, "ID");
				list.add(new String[] {String.format("%-3s%-10s%s", x, type, number(type, id)), String.format("%-5s%s (%s)", x, name(type, id), id)});
			}
			return list.toArray(new String[0][]);
		}
	}

	/** 0 written, 1 the user or group already has a record for the application, -1 no such user or group. */
	public double WriteApplAccessRecord(double applNum, String recordType, String access, String id)
	{
		synchronized (_store) {
			String key = WarehouseStore.userKey(id);
			if (number(recordType, key).isEmpty()) return -1;
			if (DoesApplicationAccessRecordExist(applNum, recordType, key) == 1) return 1;
			_store.applAccess.add(_store.applAccess.newRow("ApplNum", WarehouseStore.regID(applNum), "RecordType", recordType, "Access", access, "ID", key));
			return 0;
		}
	}

	/** 0 deleted, 1 no such record. */
	public double DeleteApplicationAccessRecord(double applNum, String recordType, double number)
	{
		synchronized (_store) {
			return _store.applAccess.delete("ApplNum", WarehouseStore.regID(applNum), "RecordType", recordType, "ID", idOf(recordType, number)) > 0 ? 0 : 1;
		}
	}

	public double DoesApplicationAccessRecordExist(double applNum, String recordType, String id)
	{
		synchronized (_store) {
			return _store.applAccess.find("ApplNum", WarehouseStore.regID(applNum), "RecordType", recordType, "ID", WarehouseStore.userKey(id)) != null ? 1 : 0;
		}
	}

	/** {registry ID, "1.0" if the user may read the environment's root, else "0.0"} per environment. */
	public String[][] GetEnvironmentAccessList(String userID)
	{
		synchronized (_store) {
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : _store.environment.rows()) {
				String reg = _store.environment.get(row, "WHRegID");
				boolean read = JCheckObjectAccess(userID, Double.parseDouble(reg), COMMON_ENVID).contains(READ_ACCESS);
				list.add(new String[] {reg, read ? WHTRUE : WHFALSE});
			}
			return list.toArray(new String[0][]);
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
				String letters = null;
				for (String[] row : access.filter("WHRegID", reg, "ObjectID", _store.original(node))) {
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

	private String[] group(String groupID)
	{
		return _store.group.find("GroupID", WarehouseStore.userKey(groupID));
	}

	private String fullName(String[] user)
	{
		return (_store.user.get(user, "FirstName") + " " + _store.user.get(user, "LastName")).trim();
	}

	private String[] who(String recordType, String id)
	{
		return USER_ITEM_ACCESS_RECORDTYPE.equals(recordType) ? _store.user(id) : group(id);
	}

	/** The user's full name or the group's description. */
	private String name(String recordType, String id)
	{
		String[] row = who(recordType, id);
		return row == null ? "" : USER_ITEM_ACCESS_RECORDTYPE.equals(recordType) ? fullName(row) : _store.group.get(row, "Description");
	}

	/** The user's or group's number; "" if there is none of that ID. */
	private String number(String recordType, String id)
	{
		String[] row = who(recordType, id);
		return row == null ? "" : USER_ITEM_ACCESS_RECORDTYPE.equals(recordType) ? _store.user.get(row, "UserNum") : _store.group.get(row, "GroupNum");
	}

	/** The ID of the user or group with that number; "" if none. */
	private String idOf(String recordType, double number)
	{
		boolean user = USER_ITEM_ACCESS_RECORDTYPE.equals(recordType);
		String[] row = user ? _store.user.find("UserNum", WarehouseStore.regID(number)) : _store.group.find("GroupNum", WarehouseStore.regID(number));
		return row == null ? "" : user ? _store.user.get(row, "UserID") : _store.group.get(row, "GroupID");
	}

	private String[] password(String userID)
	{
		return _store.passwd.find("UserID", WarehouseStore.userKey(userID));
	}

	private boolean matches(String[] pw, String password)
	{
		return _store.passwd.get(pw, "Hash").equals(WarehouseStore.hash(_store.passwd.get(pw, "Salt"), password));
	}

	// Not used by any caller.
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
	public void GetPasswordProperties(String arg, StringHolder arg2, double arg3) { throw new NO_IMPLEMENT(); }
	public byte[] GetNextApplNum() { throw new NO_IMPLEMENT(); }
	public String GetUserID(double arg) { throw new NO_IMPLEMENT(); }
	public String GetGroupID(double arg) { throw new NO_IMPLEMENT(); }
	public String GetParentOriginalID(double arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void UnlockUserAccount(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void UpdatePasswordHistory(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double Clean1DArray() { throw new NO_IMPLEMENT(); }
	public String GetActiveUserWhereClause() { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String arg, String arg2) { throw new NO_IMPLEMENT(); }
}
