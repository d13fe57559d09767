package com.ralnoro.genomics.warehouse;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The audit service (catalog name SASHELP.PMR.AUDIT.CLASS) over the warehouse store's audit
 * table and its settings table, which says for each action whether it is recorded. Operations no
 * caller uses throw NO_IMPLEMENT.
 */
public class AuditImpl implements IAuditClassOperations, WarehouseConsts
{
	/** The actions the audit dialogs know, in their order. */
	static final String[] ACTIONS = {"ACCOUNT ACTIVATED", "ACCOUNT DEACTIVATED", "ACCOUNT LOCKED", "ACCOUNT UNLOCKED",
		"ATTEMPTED LOGIN", "BUILD PMR", "CHANGED PASSWORD", "RESET PASSWORD", "CREATE", "DELETE", "DELETE FILES",
		"GET_PROPERTIES", "NEW VERSION", "RENAME OBJECT", "USER LOGIN", "VIEW"};

	private static final String[] COLUMNS = {"DateTime", "UserID", "Action", "Path", "Reason", "ObjectID", "OriginalID"};
	private static final DateTimeFormatter DATE9 = new DateTimeFormatterBuilder().parseCaseInsensitive()
			.appendPattern("ddMMMyyyy").toFormatter(Locale.ENGLISH);

	private final WarehouseStore _store = WarehouseStore.get();

	/** Records the action unless the settings switch it off. */
	public void JAddAuditRecord(String userID, String action, String objectID, double whRegID, String physicalPath, String reason, String originalID)
	{
		synchronized (_store) {
			String[] setting = _store.auditSetup.find("Action", action);
			if (setting != null && WHFALSE.equals(_store.auditSetup.get(setting, "Setting"))) return;
			_store.audit.add(_store.audit.newRow("DateTime", WarehouseStore.now(), "UserID", userID, "Action", action,
					"ObjectID", objectID, "WHRegID", WarehouseStore.regID(whRegID), "Path", physicalPath, "Reason", reason,
					"OriginalID", originalID));
		}
	}

	/**
	 * Records {date-time, user, action, path, reason, object ID, original ID} made between two
	 * dates (date9. text, "" = open), of a user and an action (" " = all), whose texts contain the
	 * search text ("Y" = match case).
	 */
	public String[][] JGetAuditTable(String fromDate, String toDate, String userID, String action, String searchText, String matchCase)
	{
		synchronized (_store) {
			LocalDate from = fromDate.trim().isEmpty() ? LocalDate.MIN : LocalDate.parse(fromDate.trim(), DATE9);
			LocalDate to = toDate.trim().isEmpty() ? LocalDate.MAX : LocalDate.parse(toDate.trim(), DATE9);
			boolean exact = YES_CHAR.equals(matchCase);
			String text = exact ? searchText : searchText.toUpperCase(Locale.ENGLISH);
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : records()) {
				LocalDate day = LocalDate.parse(row[0].substring(0, 9), DATE9);
				String all = String.join("\t", row);
				if (!day.isBefore(from) && !day.isAfter(to) && (userID.isBlank() || row[1].equalsIgnoreCase(userID.trim()))
						&& (action.isBlank() || row[2].equals(action.trim()))
						&& (exact ? all : all.toUpperCase(Locale.ENGLISH)).contains(text))
					list.add(row);
			}
			return list.isEmpty() ? none("No audit records meet search criteria") : list.toArray(new String[0][]);
		}
	}

	/** The records of an environment's object: of this version or of any version of the item. */
	public String[][] GetObjectHistoryArray(double whRegID, String objectID, String originalID)
	{
		synchronized (_store) {
			StoreTable audit = _store.audit;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : audit.filter("WHRegID", WarehouseStore.regID(whRegID)))
				if (audit.get(row, "ObjectID").equals(objectID) || !originalID.isBlank() && audit.get(row, "OriginalID").equals(originalID))
					list.add(record(row));
			return list.isEmpty() ? none("No history records meet search criteria") : list.toArray(new String[0][]);
		}
	}

	/** {action, "1.0" recorded / "0.0" not} of each action. */
	public String[][] GetActionSettingsArray()
	{
		synchronized (_store) {
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : _store.auditSetup.rows()) list.add(row.clone());
			return list.toArray(new String[0][]);
		}
	}

	public void SaveActionSettingsArray(String[][] settings)
	{
		synchronized (_store) {
			StoreTable setup = _store.auditSetup;
			for (String[] s : settings) {
				String[] row = setup.find("Action", s[0]);
				if (row != null) setup.set(row, "Setting", Double.parseDouble(s[1]) == 0 ? WHFALSE : WHTRUE);
			}
			setup.save();
		}
	}

	public double Clean2DArray()
	{
		return 0;
	}

	private List<String[]> records()
	{
		List<String[]> list = new ArrayList<String[]>();
		for (String[] row : _store.audit.rows()) list.add(record(row));
		return list;
	}

	private String[] record(String[] row)
	{
		String[] record = new String[COLUMNS.length];
		for (int i = 0; i < record.length; i++) record[i] = _store.audit.get(row, COLUMNS[i]);
		return record;
	}

	private static String[][] none(String message)
	{
		String[] row = new String[COLUMNS.length];
		Arrays.fill(row, "");
		row[0] = message;
		return new String[][] {row};
	}

	// Not used by any caller.
	public String description() { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] newlast2Darray) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String sDatasetName, String sParentID) { throw new NO_IMPLEMENT(); }
}
