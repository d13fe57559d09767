package com.ralnoro.genomics.warehouse;

import com.epam.parso.Column;
import com.epam.parso.SasFileReader;
import com.epam.parso.impl.SasFileReaderImpl;
import com.ralnoro.text.SASDateTimeFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The registry service (catalog name SASHELP.PMR.PMRRegistryManager.CLASS) over the warehouse
 * store's environment, item, object-type, extended-attribute map and query tables, and the facts
 * of data sets read through parso. Operations no caller uses throw NO_IMPLEMENT.
 */
public class PMRRegistryManagerImpl implements IPMRRegistryManagerOperations, WarehouseConsts
{
	/** The keys of a saved query's array, kept as columns of the query table. */
	static final String QUERY_KEYS = "QUERY OBJECT_TYPE WAREHOUSEENVIRONMENTS WAREHOUSES PROJECTS FOLDERS TABLES OTHER ALLTYPES";
	private static final String[] OS_KEYS = {"QUERY", "OBJECT_TYPE"}, FF_KEYS = {"WAREHOUSEENVIRONMENTS", "WAREHOUSES", "PROJECTS", "FOLDERS", "TABLES", "OTHER", "ALLTYPES", "QUERY"};
	private static final String OS_QUERY = "OS", ENV_FILE = "whenv.sas7bdat", ENV_COLUMNS = "Name Options";

	private final WarehouseStore _store = WarehouseStore.get();

	/** {registry ID, name, master path} of each registered environment. */
	public String[][] JGetWarehouseList()
	{
		synchronized (_store) {
			StoreTable env = _store.environment;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : env.rows())
				list.add(new String[] {env.get(row, "WHRegID"), env.get(row, "Name"), env.get(row, "Path")});
			return list.toArray(new String[0][]);
		}
	}

	/**
	 * {column, type C/N, format} of each item column a search may name, as the advanced search
	 * offers them. Dates are kept as text, so they are character columns.
	 */
	public String[][] GetPMRVariables()
	{
		List<String[]> list = new ArrayList<String[]>();
		for (String column : WarehouseStore.ITEM_COLUMNS.split(" ")) {
			if (column.equals("Icon") || column.startsWith(EXTENDED_ATTRIBUTE_BASE_NAME) || column.equals("LibraryID")) continue;
			boolean numeric = column.equals("WarehouseRegID") || column.equals("Version");
			list.add(new String[] {column, numeric ? DATATYPE_NUMERIC : DATATYPE_CHAR, numeric ? "BEST12." : "$200."});
		}
		return list.toArray(new String[0][]);
	}

	public double Clean2DArray()
	{
		return 0;
	}

	public double Clean1DArray()
	{
		return 0;
	}

	// Saved queries: a query's array {{key, value}...} is kept in the columns named by the keys.

	/** Saves a user's query (type FF or OS, object code or " "); its new ID. */
	public double JAddQuery(String userID, String name, String type, String objectCode, String[][] queryArray)
	{
		synchronized (_store) {
			StoreTable query = _store.query;
			int id = query.next("QueryID");
			String[] row = query.newRow("QueryID", String.valueOf(id), "UserID", WarehouseStore.userKey(userID), "Name", name,
					"Type", type, "ObjectCode", objectCode.trim());
			for (String[] entry : queryArray)
				if (Arrays.asList(QUERY_KEYS.split(" ")).contains(entry[0])) query.set(row, entry[0], entry[1]);
			query.add(row);
			return id;
		}
	}

	/** {"Q" + ID, name} of a user's queries of a type, of one object code unless it is blank. */
	public String[][] JGetQueries(String userID, String type, String objectCode)
	{
		synchronized (_store) {
			StoreTable query = _store.query;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : query.filter("UserID", WarehouseStore.userKey(userID), "Type", type))
				if (objectCode.isBlank() || query.get(row, "ObjectCode").equals(objectCode.trim()))
					list.add(new String[] {"Q" + query.get(row, "QueryID"), query.get(row, "Name")});
			return list.toArray(new String[0][]);
		}
	}

	/** OS: {text, object-type name}; FF: {the seven Y/N choices, text}. */
	public String[] JGetQueryInfo(double queryID)
	{
		synchronized (_store) {
			String[] row = _store.query.find("QueryID", WarehouseStore.regID(queryID));
			if (row == null) throw new IllegalArgumentException("No query " + WarehouseStore.regID(queryID));
			String[] keys = OS_QUERY.equals(_store.query.get(row, "Type")) ? OS_KEYS : FF_KEYS;
			String[] info = new String[keys.length];
			for (int i = 0; i < keys.length; i++) info[i] = _store.query.get(row, keys[i]);
			return info;
		}
	}

	/** 0 replaced, 1 no such query. */
	public double JReplaceOSQuery(double queryID, String text, String objectTypeName)
	{
		return replace(queryID, OS_KEYS, text, objectTypeName);
	}

	/** 0 replaced, 1 no such query. */
	public double JReplaceFFQuery(double queryID, String text, String environments, String warehouses, String projects,
			String folders, String tables, String other, String all)
	{
		return replace(queryID, FF_KEYS, environments, warehouses, projects, folders, tables, other, all, text);
	}

	public void DeleteQuery(double queryID)
	{
		synchronized (_store) {
			_store.query.delete("QueryID", WarehouseStore.regID(queryID));
		}
	}

	private double replace(double queryID, String[] keys, String... values)
	{
		synchronized (_store) {
			String[] row = _store.query.find("QueryID", WarehouseStore.regID(queryID));
			if (row == null) return 1;
			for (int i = 0; i < keys.length; i++) _store.query.set(row, keys[i], values[i]);
			_store.query.save();
			return 0;
		}
	}

	// Environments: a master directory holds ENV_FILE, a table of one row {name, options}.

	/** Registers {master path (relative to RDMDATA or absolute), name, options}: its new registry ID. */
	public double JAddWarehouse(String[] pathNameOptions)
	{
		synchronized (_store) {
			if (pathNameOptions[0].isBlank()) return 0;
			File master = master(pathNameOptions[0]);
			new StoreTable(new File(master, ENV_FILE), ENV_COLUMNS, new String[] {pathNameOptions[1], pathNameOptions[2]}).rows();
			String reg = String.valueOf(_store.environment.next("WHRegID"));
			_store.environment.add(_store.environment.newRow("WHRegID", reg, "Name", pathNameOptions[1], "Path", master.getPath(),
					"Options", pathNameOptions[2]));
			_store.addEnvironmentNodes(reg, pathNameOptions[1]);
			return Double.parseDouble(reg);
		}
	}

	/** Unregisters an environment with its nodes, access records, libraries and persons (the master directory stays): 1, or 0 if not registered. */
	public double JDeleteWarehouse(double whRegID)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			if (_store.environment.delete("WHRegID", reg) == 0) return 0;
			_store.item.delete("WarehouseRegID", reg);
			for (StoreTable t : new StoreTable[] {_store.itemAccess, _store.library, _store.person}) t.delete("WHRegID", reg);
			return 1;
		}
	}

	public double IsDWEnv(String path)
	{
		return new File(master(path), ENV_FILE).isFile() ? 1 : 0;
	}

	/** {name, options, master path} of an environment master directory. */
	public String[] GetDWEnvInfo(String path)
	{
		File master = master(path);
		StoreTable env = new StoreTable(new File(master, ENV_FILE), ENV_COLUMNS);
		String[] row = IsDWEnv(path) == 1 && !env.rows().isEmpty() ? env.rows().get(0) : new String[] {"", ""};
		return new String[] {row[0], row[1], master.getPath()};
	}

	/** 1 if an environment with that master path is registered (the options do not matter). */
	public double IsDWEnvRegistered(String path, String options)
	{
		synchronized (_store) {
			return _store.environment.find("Path", master(path).getPath()) != null ? 1 : 0;
		}
	}

	/** Moves every registered master path that lies under a Warehouses folder to the current RDMDATA. */
	public void LocalizeWarehouseRegistry()
	{
		synchronized (_store) {
			for (String[] row : _store.environment.rows())
				_store.environment.set(row, "Path", localized(_store.environment.get(row, "Path"), _store.rdmData));
			_store.environment.save();
		}
	}

	/** Moves one environment's master path to the given RDMDATA. */
	public void LocalizeWarehouse(String masterPath, String rdmData)
	{
		synchronized (_store) {
			String[] row = _store.environment.find("Path", master(masterPath).getPath());
			if (row == null) return;
			_store.environment.set(row, "Path", localized(_store.environment.get(row, "Path"), rdmData));
			_store.environment.save();
		}
	}

	private File master(String path)
	{
		File master = new File(path.trim());
		return (master.isAbsolute() ? master : new File(_store.rdmData, path.trim())).toPath().normalize().toFile();
	}

	private static String localized(String path, String rdmData)
	{
		int at = path.replace('\\', '/').lastIndexOf("/" + WAREHOUSES_DIRNAME + "/");
		return at < 0 ? path : new File(rdmData, path.substring(at + 1)).toPath().normalize().toString();
	}

	// Object types and their extended-attribute maps

	/** {code, name} of the types of a category: "" all, FOLD both folder categories. */
	public String[][] JGetObjectTypes(String category)
	{
		synchronized (_store) {
			StoreTable types = _store.objectTypes;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] row : types.rows()) {
				String c = types.get(row, "Category");
				if (category.isEmpty() || c.equals(category)
						|| RDM_OBJ_CAT_FOLDER.equals(category) && (RDM_OBJ_CAT_INFO_FOLDER.equals(c) || RDM_OBJ_CAT_DATA_FOLDER.equals(c)))
					list.add(new String[] {types.get(row, "itemType"), types.get(row, "Name")});
			}
			return list.toArray(new String[0][]);
		}
	}

	/** {code, name, image file, version image file, category}; empty texts for an unknown code. */
	public String[] JGetObjectTypeProperties(String code)
	{
		synchronized (_store) {
			StoreTable types = _store.objectTypes;
			String[] row = type(code);
			if (row == null) return new String[] {"", "", "", "", ""};
			return new String[] {types.get(row, "itemType"), types.get(row, "Name"), image(types.get(row, "Image")),
				image(types.get(row, "VersionImage")), types.get(row, "Category")};
		}
	}

	/** Adds a type, or replaces the one of that code; images are names without extension. */
	public void JAddObjectType(String code, String name, String image, String versionImage, String category)
	{
		synchronized (_store) {
			_store.objectTypes.delete("itemType", code);
			_store.objectTypes.add(_store.objectTypes.newRow("itemType", code, "Name", name, "Image", image, "VersionImage", versionImage,
					"Category", category));
		}
	}

	public void JUpdateObjectType(String code, String name, String image, String versionImage, String category)
	{
		synchronized (_store) {
			String[] row = type(code);
			if (row == null) throw new IllegalArgumentException("No object type " + code);
			for (String[] pair : new String[][] {{"Name", name}, {"Image", image}, {"VersionImage", versionImage}, {"Category", category}})
				_store.objectTypes.set(row, pair[0], pair[1]);
			_store.objectTypes.save();
		}
	}

	/** Removes a type and its extended-attribute map. */
	public void DeleteObjectType(String code)
	{
		synchronized (_store) {
			_store.objectTypes.delete("itemType", code);
			_store.xamap.delete("itemType", code);
		}
	}

	public double DoesObjectCodeExist(String code)
	{
		synchronized (_store) {
			return type(code) != null ? 1 : 0;
		}
	}

	/** 1 if a type has that name, in any case. */
	public double DoesObjectNameExist(String name)
	{
		synchronized (_store) {
			for (String[] row : _store.objectTypes.rows())
				if (_store.objectTypes.get(row, "Name").equalsIgnoreCase(name.trim())) return 1;
			return 0;
		}
	}

	/** The category of a folder type: IFOL or DFOL. */
	public String GetFolderType(String code)
	{
		return JGetObjectTypeProperties(code)[4];
	}

	public void AddXAMap(String code, String xattr, String label, String type)
	{
		synchronized (_store) {
			_store.xamap.delete("itemType", code, "XAttr", xattr);
			_store.xamap.add(_store.xamap.newRow("itemType", code, "XAttr", xattr, "Label", label, "Type", type));
		}
	}

	public void UpdateXAMap(String code, String xattr, String label, String type)
	{
		AddXAMap(code, xattr, label, type);
	}

	public void DeleteXAMap(String code, String xattr)
	{
		synchronized (_store) {
			_store.xamap.delete("itemType", code, "XAttr", xattr);
		}
	}

	/** XATTR01 ... XATTR20 with the type (C/N/D/T, "" if unmapped) and label each has for the object type. */
	public String[][] JGetExtAttrMapList(String code)
	{
		synchronized (_store) {
			String[][] list = new String[20][];
			for (int i = 0; i < 20; i++) {
				String xattr = String.format("%s%02d", EXTENDED_ATTRIBUTE_BASE_NAME, i + 1);
				String[] row = _store.xamap.find("itemType", code, "XAttr", xattr);
				list[i] = new String[] {xattr, row == null ? "" : _store.xamap.get(row, "Type"), row == null ? "" : _store.xamap.get(row, "Label")};
			}
			return list;
		}
	}

	public double ObjectTypeHasXAttrs(String code)
	{
		synchronized (_store) {
			return _store.xamap.find("itemType", code) != null ? 1 : 0;
		}
	}

	/** {XATTRnn, label, type, value to show} for the 20 raw values of a node of the type; dates shown as date9. text. */
	public String[][] JGetObjectTypeEAProperties(String code, String[] values)
	{
		String[][] map = JGetExtAttrMapList(code);
		String[][] list = new String[map.length][];
		for (int i = 0; i < map.length; i++)
			list[i] = new String[] {map[i][0], map[i][2], map[i][1], i < values.length ? shown(map[i][1], values[i]) : ""};
		return list;
	}

	/**
	 * The search variables of a type: the item columns, then the labels of its extended
	 * attributes, each {type C/N + 9-character format, name}.
	 */
	public String[][] JGetObjectTypeVariables(String code)
	{
		List<String[]> list = new ArrayList<String[]>();
		for (String[] v : GetPMRVariables()) list.add(new String[] {String.format("%s%-9s", v[1], v[2]), v[0]});
		for (String[] m : JGetExtAttrMapList(code)) {
			if (m[1].isEmpty()) continue;
			String format = DATATYPE_DATE.equals(m[1]) ? "DATE9." : DATATYPE_DATETIME.equals(m[1]) ? "DATETIME." : DATATYPE_NUMERIC.equals(m[1]) ? "BEST12." : "$200.";
			list.add(new String[] {String.format("%s%-9s", DATATYPE_CHAR.equals(m[1]) ? DATATYPE_CHAR : DATATYPE_NUMERIC, format), m[2]});
		}
		return list.toArray(new String[0][]);
	}

	/**
	 * The distinct values {shown, stored} of an item column, or of the extended attribute a label
	 * names for the object type (" " = all types), sorted.
	 */
	public String[][] JGetUniquePMRLevels(String variable, String code)
	{
		synchronized (_store) {
			StoreTable item = _store.item;
			String column = variable, type = "";
			for (String[] m : code.isBlank() ? new String[0][] : JGetExtAttrMapList(code))
				if (m[2].equals(variable) && !m[1].isEmpty()) {
					column = m[0];
					type = m[1];
				}
			if (item.indexOf(column) < 0) throw new IllegalArgumentException("No variable " + variable);
			TreeMap<String, String> levels = new TreeMap<String, String>();
			for (String[] row : code.isBlank() ? item.rows() : item.filter("ObjectType", code.trim())) {
				String value = item.get(row, column);
				if (!value.isBlank()) levels.put(value, shown(type, value));
			}
			List<String[]> list = new ArrayList<String[]>();
			for (Map.Entry<String, String> level : levels.entrySet()) list.add(new String[] {level.getValue(), level.getKey()});
			return list.toArray(new String[0][]);
		}
	}

	/** A raw extended-attribute value as shown: D and T values (day and second counts from 1960) as date9. and datetime20. text. */
	private static String shown(String type, String value)
	{
		if (value.isBlank() || !DATATYPE_DATE.equals(type) && !DATATYPE_DATETIME.equals(type)) return value;
		return SASDateTimeFormat.getInstance(DATATYPE_DATE.equals(type) ? "date9." : "datetime20.").format(Double.parseDouble(value)).toString().trim();
	}

	private String[] type(String code)
	{
		return _store.objectTypes.find("itemType", code.trim());
	}

	/** An image name as kept (DATAMGMT) as the gui's image file it stands for (datamgmt.gif: as kept if there is one, else in lower case). */
	static String image(String name)
	{
		if (name.isEmpty()) return "";
		boolean asKept = PMRRegistryManagerImpl.class.getClassLoader().getResource(WAREHOUSE_IMAGES_LOCATION + name + ".gif") != null;
		return (asKept ? name : name.toLowerCase(Locale.ENGLISH)) + ".gif";
	}

	// Data sets: a path (flag 1) or LIBREF.MEMBER (flag 0, LIBREF the libref of a repository library), read through parso

	/** 1 if LIBREF.MEMBER names a data set. */
	public double DoesDatasetExist(String libnameMemname)
	{
		File file = dataset(libnameMemname, 0);
		return file != null && file.isFile() ? 1 : 0;
	}

	/** The names of a data set's columns, in their order or sorted. */
	public String[] GetColumnAttributes(String dataset, double isPath, double sort)
	{
		List<String> names = new ArrayList<String>();
		for (Column column : reader(dataset, isPath).getColumns()) names.add(column.getName());
		if (sort == 1) names.sort(String.CASE_INSENSITIVE_ORDER);
		return names.toArray(new String[0]);
	}

	/** The distinct values {raw, formatted} of a data set's column, sorted. */
	public String[][] GetUniqueColumnValues(String dataset, double isPath, String columnName)
	{
		SasFileReader reader = reader(dataset, isPath);
		List<Column> columns = reader.getColumns();
		int c = 0;
		while (c < columns.size() && !columns.get(c).getName().equalsIgnoreCase(columnName)) c++;
		if (c == columns.size()) throw new IllegalArgumentException("No column " + columnName + " in " + dataset);
		// dates: the raw value is the day (date-time: second) count from 1960, shown as date9. (datetime20.)
		boolean dateTime = columns.get(c).getFormat().getName().toUpperCase(Locale.ENGLISH).startsWith("DATETIME");
		SASDateTimeFormat shown = SASDateTimeFormat.getInstance(dateTime ? "datetime20." : "date9.");
		TreeMap<Object, String[]> values = new TreeMap<Object, String[]>();
		try {
			for (Object[] row; (row = reader.readNext()) != null; ) {
				Object value = row[c];
				if (value instanceof Number) values.put(((Number) value).doubleValue(), new String[] {plain((Number) value), plain((Number) value)});
				else if (value instanceof Date) {
					long time = ((Date) value).getTime();
					double raw = dateTime ? SASDateTimeFormat.javaDateToSASDateTime(time) : Math.floor(SASDateTimeFormat.javaDateToSASDate(time));
					values.put(time, new String[] {plain(raw), shown.format(raw).toString().trim()});
				}
				else if (value != null) values.put(value.toString().trim(), new String[] {value.toString().trim(), value.toString().trim()});
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return values.values().toArray(new String[0][]);
	}

	private static String plain(Number value)
	{
		return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
	}

	private File dataset(String name, double isPath)
	{
		if (isPath == 1) return new File(name);
		int dot = name.indexOf('.');
		synchronized (_store) {
			for (String[] library : _store.library.rows())
				if (dot > 0 && _store.library.get(library, "Libref").equalsIgnoreCase(name.substring(0, dot).trim()))
					return new File(_store.library.get(library, "Directory"), name.substring(dot + 1).trim().toLowerCase(Locale.ENGLISH) + ".sas7bdat");
		}
		return null;
	}

	private SasFileReader reader(String name, double isPath)
	{
		File file = dataset(name, isPath);
		if (file == null || !file.isFile()) throw new IllegalArgumentException("No data set " + name);
		try {
			return new SasFileReaderImpl(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Not used by any caller.
	public String description() { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] arg) { throw new NO_IMPLEMENT(); }
	public String[] last1Darray() { throw new NO_IMPLEMENT(); }
	public void last1Darray(String[] arg) { throw new NO_IMPLEMENT(); }
	public String GetLibraryPath(double arg, String arg2) { throw new NO_IMPLEMENT(); }
	public byte[] GetObjectTypeVariables(String arg) { throw new NO_IMPLEMENT(); }
	public double UpdateAction(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public double DoesFolderNameExist(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String arg, String arg2) { throw new NO_IMPLEMENT(); }
}
