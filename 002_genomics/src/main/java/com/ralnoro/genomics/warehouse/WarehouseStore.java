package com.ralnoro.genomics.warehouse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * The store shared by the four warehouse services (WAMetaExtractImpl, SecurityImpl, AuditImpl,
 * PMRRegistryManagerImpl): tables kept as files under the server's data folders, so every session
 * of the server's JVM sees the same data and the data outlives a restart. The item table is
 * PMRLIB/item.sas7bdat (its presence is what DoesPMRExist checks); the others are the GDWDATA
 * tables MigrateMetadata copies. See StoreTable for the file format.
 *
 * <p>GDWAppFactory opens the store from the server properties when the server starts; the
 * services, which the workspace makes with no arguments, take it from get(). Every operation runs
 * while holding the store's monitor.
 *
 * <p>A table missing on open is created with its seed rows: environment 1 with its warehouse and
 * subject root folder, the object types, group EVERYONE, and user ADMIN whose initial password
 * (README) has expired, so the first login asks for a new one; the library "Upload Library"
 * (RDMDATA/Upload) and the contact person Administrator of environment 1.
 */
public class WarehouseStore implements WarehouseConsts
{
	public static final String INITIAL_ADMIN_PASSWORD = "admin1";

	static final String ITEM_COLUMNS;
	static {
		StringBuilder cols = new StringBuilder("WAType ObjectName WarehouseRegID ObjectFullID Icon ParentFullID "
				+ "WarehouseFullID OriginalObjectFullID ObjectType ObjectDesc PhysicalPath Contact CreationDate "
				+ "ModificationDate ProjectFullID ProjectName ProjectDesc Version");
		for (int i = 1; i <= 20; i++) cols.append(String.format(" XATTR%02d", i));
		ITEM_COLUMNS = cols.append(" Keywords XMLFile CurrentVersion LibraryID").toString();
	}

	private static final String OBJECT_TYPES =
		"HTML|HTML File|DOCUMENT|FILE,JSL|Script|JMP_JSL|FILE,TEXT|Text File|DOCUMENT|FILE,"
		+ "APRESULTSFOLD|Analysis Results Folder|FOLDER|DFOL,EXPERIMENT|Experiment|DETGRP|PROJ,"
		+ "SASDATA|SAS Data Table|DATASET|DATA,FILE_FOLDER|File Folder|FOLDER|IFOL,DATA_FOLDER|Data Folder|FOLDER|DFOL,"
		+ "WORDDOC|Word Processing Document|DOCUMENT|FILE,EXCEL|Spreadsheet|DOCUMENT|FILE,PPT|PowerPoint Presentation|DOCUMENT|FILE,"
		+ "PDF|PDF Document|DOCUMENT|FILE,PROJECT|Project|DETGRP|PROJ,DETAIL|Detail Table|DATASET|DATA,"
		+ "DETLOGTBL|Detail Logical Table|DATASET|DATA,ODDGRP|ODD Group|FOLDER|DFOL,ODD|ODD Table|DATASET|DATA,"
		+ "OLAPGRP|OLAP Group|FOLDER|DFOL,OLAPTBL|OLAP Table|DATASET|DATA,INFOMARTITEM|InfoMart Item|DOCUMENT|FILE,"
		+ "INFOMARTFILE|InfoMart File|DOCUMENT|FILE,EXPTFILE|Experiment Files|FOLDER|IFOL,"
		+ "EXPTDATA|Experiment Data|FOLDER|DFOL,EXPTDSGN|Experiment Design|DATASET|DATA,"
		+ "MICROARRAY|Microarray Data|DATASET|DATA,PROBEMAP|Probe Map|DATASET|DATA,ANNODATA|Annotation Data|DATASET|DATA,"
		+ "LIBRARY|Library|DATASET|DATA,SASPGM|SAS Program|DOCUMENT|FILE,XML|XML Document|DOCUMENT|FILE,"
		+ "IMAGE|Image|DOCUMENT|FILE,LOG|Log|DOCUMENT|FILE,OUTPUT|Output|DOCUMENT|FILE,BINARY|Binary File|DOCUMENT|FILE,"
		+ "WAREHOUSE|Warehouse|DATAMGMT|WAREHOUSE,ANALYTICALPROCESS|Analytical Process|DATAANAL|PROCESS,"
		+ "INPUTENGINE|Input Engine|DATAIMP|PROCESS,PROCESSLIBRARY|Process Library|DATAMGMT|PROJ";

	private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("ddMMMyyyy:HH:mm:ss", Locale.ENGLISH),
			DATE9 = DateTimeFormatter.ofPattern("ddMMMyyyy", Locale.ENGLISH);

	private static WarehouseStore _instance;

	/** Saved queries, extended-attribute maps of the object types, and which audit actions are recorded. */
	final StoreTable query, xamap, auditSetup;
	/** The data folder: registry paths given relative to it are taken from there. */
	final String rdmData;

	final StoreTable item, environment, objectTypes, user, passwd, pwhist, group, userGroup, applAccess, itemAccess, audit, library, person;

	/** Opens the store in the data folders named by the server properties RDMDATA and PMRLIB. */
	public static synchronized void open(Properties serverProperties)
	{
		String rdmData = serverProperties.getProperty("RDMDATA");
		_instance = new WarehouseStore(rdmData, serverProperties.getProperty("PMRLIB", rdmData + File.separator + "PMRLIB"));
	}

	static synchronized WarehouseStore get()
	{
		if (_instance == null) throw new IllegalStateException("The warehouse store is not open: no GDWAppFactory yet.");
		return _instance;
	}

	private WarehouseStore(String rdmData, String pmrLib)
	{
		File gdwData = new File(rdmData, "GDWDATA");
		String now = now(), env = COMMON_ENVID, wh = "A0000001.WHDW.A0000002";
		File itemFile = new File(pmrLib, ITEM_TABLE_NAME);
		StoreTable layout = new StoreTable(itemFile, ITEM_COLUMNS);
		item = new StoreTable(itemFile, ITEM_COLUMNS,
				seedItem(layout, ENVIRONMENT, "Common Warehouse Environment", env, "", env, "", "datamgmt.gif", now),
				seedItem(layout, WAREHOUSE, "Common Warehouse", wh, env, wh, OBJECTCODE_WAREHOUSE, "datamgmt.gif", now),
				seedItem(layout, PROJECT, "Projects", "A0000002.WHSUBJCT.A000000D", wh, wh, OBJECTCODE_PROJECT, "detgrp.gif", now));
		environment = new StoreTable(new File(gdwData, "wh_environment.sas7bdat"), "WHRegID Name Path Options",
				new String[] {"1", "Common Warehouse Environment",
					new File(rdmData, WAREHOUSES_DIRNAME + File.separator + COMMON_DIRNAME + File.separator + MASTER_DIRNAME).getPath(),
					WAREHOUSE_ENV_OPTIONS});
		String[] types = OBJECT_TYPES.split(",");
		String[][] typeRows = new String[types.length][];
		for (int i = 0; i < types.length; i++) {
			String[] t = types[i].split("\\|");
			typeRows[i] = new String[] {t[0], t[1], t[2], t[2], t[3]};
		}
		objectTypes = new StoreTable(new File(gdwData, "objecttypes.sas7bdat"), "itemType Name Image VersionImage Category", typeRows);
		user = new StoreTable(new File(gdwData, "user.sas7bdat"), "UserID UserNum LastName FirstName Email Phone Locked Active Admin",
				new String[] {ADMIN, "1", ADMINISTRATOR, "", "", "", NO_CHAR, YES_CHAR, YES_CHAR});
		String salt = newSalt();
		passwd = new StoreTable(new File(gdwData, "passwd.sas7bdat"), "UserID Salt Hash Changed Expires",
				new String[] {ADMIN, salt, hash(salt, INITIAL_ADMIN_PASSWORD), LocalDate.now().toString(), LocalDate.now().toString()});
		pwhist = new StoreTable(new File(gdwData, "pwhist.sas7bdat"), "UserID Salt Hash");
		group = new StoreTable(new File(gdwData, "group.sas7bdat"), "GroupID GroupNum Description",
				new String[] {EVERYONE, "1", "Every user"});
		userGroup = new StoreTable(new File(gdwData, "uid_gid.sas7bdat"), "UserID GroupID", new String[] {ADMIN, EVERYONE});
		List<String[]> appl = new ArrayList<String[]>();
		for (int i = 1; i <= 9; i++) appl.add(new String[] {String.valueOf(i), USER_ITEM_ACCESS_RECORDTYPE, EXECUTE_ACCESS, ADMIN});
		for (String i : new String[] {"4", "6", "8"}) appl.add(new String[] {i, GROUP_ITEM_ACCESS_RECORDTYPE, EXECUTE_ACCESS, EVERYONE});
		applAccess = new StoreTable(new File(gdwData, "applaccess.sas7bdat"), "ApplNum RecordType Access ID", appl.toArray(new String[0][]));
		itemAccess = new StoreTable(new File(gdwData, "itemaccess.sas7bdat"), "WHRegID ObjectID RecordType Access ID",
				new String[] {"1", env, USER_ITEM_ACCESS_RECORDTYPE, "RCED", ADMIN},
				new String[] {"1", env, GROUP_ITEM_ACCESS_RECORDTYPE, READ_ACCESS, EVERYONE},
				new String[] {"1", "A0000002.WHSUBJCT.A000000D", GROUP_ITEM_ACCESS_RECORDTYPE, "CR", EVERYONE});
		audit = new StoreTable(new File(gdwData, "audit.sas7bdat"), "DateTime UserID Action ObjectID WHRegID Path Reason OriginalID");
		File upload = new File(rdmData, UPLOAD_DIRNAME);
		upload.mkdirs();
		library = new StoreTable(new File(pmrLib, WHLIBRARY_TABLE_NAME), "WHRegID LibraryID Name Description Libref Directory Options",
				new String[] {"1", "A0000002.WHLIBRY.A000000E", "Upload Library", "Upload Library", "UPLOAD", upload.getPath(), ""});
		person = new StoreTable(new File(gdwData, "whperson.sas7bdat"), "WHRegID PersonID Name Role Email Phone Phone2",
				new String[] {"1", "A0000002.WHPERSON.A000000F", ADMINISTRATOR, RDM_USER, "", "", ""});
		for (StoreTable t : new StoreTable[] {item, environment, objectTypes, user, passwd, pwhist, group, userGroup, applAccess, itemAccess, audit, library, person})
			t.rows(); // creates and seeds missing tables now

		this.rdmData = rdmData;
		query = new StoreTable(new File(gdwData, "query.sas7bdat"), "QueryID UserID Name Type ObjectCode " + PMRRegistryManagerImpl.QUERY_KEYS);
		xamap = new StoreTable(new File(gdwData, "xamap.sas7bdat"), "itemType XAttr Label Type");
		String[][] settings = new String[AuditImpl.ACTIONS.length][];
		for (int i = 0; i < settings.length; i++) settings[i] = new String[] {AuditImpl.ACTIONS[i], WHTRUE};
		auditSetup = new StoreTable(new File(gdwData, "auditsetup.sas7bdat"), "Action Setting", settings);
		for (StoreTable t : new StoreTable[] {query, xamap, auditSetup}) t.rows();
	}

	/** Adds the root and warehouse nodes of a registered environment (warehouse "X" of environment "X Environment"). */
	void addEnvironmentNodes(String whRegID, String name)
	{
		String now = now(), wh = "A0000001.WHDW.A0000002";
		for (String[] row : new String[][] {seedItem(item, ENVIRONMENT, name, COMMON_ENVID, "", COMMON_ENVID, "", "datamgmt.gif", now),
				seedItem(item, WAREHOUSE, name.replaceFirst(" Environment$", ""), wh, COMMON_ENVID, wh, OBJECTCODE_WAREHOUSE, "datamgmt.gif", now)}) {
			item.set(row, "WarehouseRegID", whRegID);
			item.add(row);
		}
	}

	private static String[] seedItem(StoreTable layout, String waType, String name, String id, String parent,
			String warehouse, String code, String icon, String now)
	{
		return layout.newRow("WAType", waType, "ObjectName", name, "WarehouseRegID", "1", "ObjectFullID", id, "Icon", icon,
				"ParentFullID", parent, "WarehouseFullID", warehouse, "ObjectType", code, "CreationDate", now,
				"ModificationDate", now, "Version", "0", "CurrentVersion", YES_CHAR);
	}

	/** A registry ID as the tables keep it: 1.0 is "1". */
	static String regID(double whRegID)
	{
		return whRegID == Math.rint(whRegID) ? String.valueOf((long) whRegID) : String.valueOf(whRegID);
	}

	static String now()
	{
		return LocalDateTime.now().format(DATETIME).toUpperCase(Locale.ENGLISH);
	}

	static String date9(LocalDate date)
	{
		return date.format(DATE9).toUpperCase(Locale.ENGLISH);
	}

	static String newSalt()
	{
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return HexFormat.of().formatHex(salt);
	}

	static String hash(String salt, String password)
	{
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(HexFormat.of().parseHex(salt));
			return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
		}
		catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A user ID as the tables keep it: upper case. */
	static String userKey(String userID)
	{
		return userID.trim().toUpperCase(Locale.ENGLISH);
	}

	/** The user row of a user ID as typed (IDs are kept upper case), or null. */
	String[] user(String userID)
	{
		return user.find("UserID", userKey(userID));
	}

	/** The IDs of the groups a user belongs to. */
	List<String> groupsOf(String userID)
	{
		List<String> groups = new ArrayList<String>();
		for (String[] row : userGroup.filter("UserID", userKey(userID)))
			groups.add(userGroup.get(row, "GroupID"));
		return groups;
	}

	String[] item(String whRegID, String fullID)
	{
		return item.find("WarehouseRegID", whRegID, "ObjectFullID", fullID);
	}

	/** The ID of the item's original (first) version, under which its versions and access records are kept. */
	String original(String[] row)
	{
		String original = item.get(row, "OriginalObjectFullID");
		return original.isEmpty() ? item.get(row, "ObjectFullID") : original;
	}

	/** Item rows keyed by registry ID and full ID, for walking up parents. */
	Map<String, String[]> itemsByKey()
	{
		Map<String, String[]> byKey = new HashMap<String, String[]>();
		for (String[] row : item.rows()) byKey.put(item.get(row, "WarehouseRegID") + " " + item.get(row, "ObjectFullID"), row);
		return byKey;
	}
}
