package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The repository service (catalog name SASHELP.PMR.WA_MetaExtract.CLASS) over the warehouse
 * store's item, library and person tables. The workspace makes it with no arguments and hands it
 * out tied. Every version of a data or info item is an item of its own; the versions share the
 * original ID (the first version's ID). Operations no caller uses throw NO_IMPLEMENT.
 */
public class WAMetaExtractImpl implements IWA_MetaExtractOperations, WarehouseConsts
{
	private static final Pattern QUOTED = Pattern.compile("'([^']*)'");
	private static final Pattern OBJECT_TYPE = Pattern.compile("^\\s*ObjectType\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

	private final WarehouseStore _store = WarehouseStore.get();

	public String GetProcessLibraryID()
	{
		synchronized (_store) {
			String[] library = _store.item.find("WarehouseRegID", "1", "ObjectType", OBJECTCODE_PROCESSLIBRARY);
			return library == null ? "" : _store.item.get(library, "ObjectFullID");
		}
	}

	/**
	 * "Search" lists the matching rows flat; any other mechanism lists every node of every
	 * environment, each after its parent, for the repository tree. Only current versions are
	 * listed unless the clause tests CurrentVersion. keepSearchTypes holds quoted WA types; with
	 * none, every type is kept. userID is not used: the client checks access itself.
	 */
	public String[][] GetFormattedSearchResults(String mechanism, String whereClause, String keepSearchTypes, String userID)
	{
		synchronized (_store) {
			StoreTable item = _store.item;
			// a clause on one object type (ObjectType="CODE" AND ...) may name its extended
			// attributes by their labels
			Map<String, String> labels = new HashMap<String, String>();
			Matcher type = OBJECT_TYPE.matcher(whereClause);
			for (String[] m : type.find() ? _store.xamap.filter("itemType", type.group(1)) : new ArrayList<String[]>())
				labels.put(_store.xamap.get(m, "Label").toUpperCase(Locale.ENGLISH), _store.xamap.get(m, "XAttr"));
			WhereClause where;
			try {
				where = new WhereClause(whereClause, item, labels);
			}
			catch (IllegalArgumentException e) {
				return new String[][] {answer("Error applying where clause."), answer(e.getMessage())};
			}
			List<String> types = new ArrayList<String>();
			for (Matcher m = QUOTED.matcher(keepSearchTypes); m.find(); ) types.add(m.group(1));
			boolean allVersions = where.uses("CurrentVersion");
			Map<String, String[]> byKey = _store.itemsByKey();
			List<String[]> found = new ArrayList<String[]>();
			for (String[] r : SEARCH.equals(mechanism) ? item.rows() : treeOrder()) {
				if ((allVersions || YES_CHAR.equals(item.get(r, "CurrentVersion")))
						&& (types.isEmpty() || types.contains(item.get(r, "WAType")))) {
					String[] row = withProject(r, byKey);
					if (where.test.test(row)) found.add(Arrays.copyOf(row, NUMSEARCHRESULTS_PER_OBJECT));
				}
			}
			return found.isEmpty() ? new String[][] {answer(NO_ITEMS_IN_SEARCH)} : found.toArray(new String[0][]);
		}
	}

	/** A search-result row holding only a message in its first column. */
	private static String[] answer(String message)
	{
		String[] row = new String[NUMSEARCHRESULTS_PER_OBJECT];
		Arrays.fill(row, "");
		row[0] = message;
		return row;
	}

	/** The environments' rows, each followed by its descendants (depth first). */
	private List<String[]> treeOrder()
	{
		StoreTable item = _store.item;
		Map<String, List<String[]>> children = new HashMap<String, List<String[]>>();
		List<String[]> roots = new ArrayList<String[]>();
		for (String[] r : item.rows()) {
			if (ENVIRONMENT.equals(item.get(r, "WAType"))) roots.add(r);
			else children.computeIfAbsent(item.get(r, "WarehouseRegID") + " " + item.get(r, "ParentFullID"), k -> new ArrayList<String[]>()).add(r);
		}
		List<String[]> ordered = new ArrayList<String[]>();
		addTree(roots, children, ordered);
		return ordered;
	}

	private void addTree(List<String[]> rows, Map<String, List<String[]>> children, List<String[]> ordered)
	{
		for (String[] r : rows) {
			ordered.add(r);
			List<String[]> below = children.get(_store.item.get(r, "WarehouseRegID") + " " + _store.item.get(r, "ObjectFullID"));
			if (below != null) addTree(below, children, ordered);
		}
	}

	/** A copy of an item row with the ID, name and description of the project it lies in. */
	private String[] withProject(String[] r, Map<String, String[]> byKey)
	{
		StoreTable item = _store.item;
		String[] row = r.clone();
		for (String[] p = r; p != null; p = byKey.get(item.get(p, "WarehouseRegID") + " " + item.get(p, "ParentFullID"))) {
			if (PROJECT.equals(item.get(p, "WAType"))) {
				item.set(row, "ProjectFullID", item.get(p, "ObjectFullID"));
				item.set(row, "ProjectName", item.get(p, "ObjectName"));
				item.set(row, "ProjectDesc", item.get(p, "ObjectDesc"));
				break;
			}
		}
		return row;
	}

	public String JAddProject(double whRegID, String whFullID, String[][] aMeta, String keywords)
	{
		return addNode(whRegID, whFullID, aMeta, keywords, "", "", PROJECT);
	}

	public String JAddFolder(double whRegID, String whFullID, String[][] aMeta, String keywords)
	{
		return addNode(whRegID, whFullID, aMeta, keywords, "", "", INFO_FOLDER, DATA_FOLDER);
	}

	/** The item's library is the one whose directory holds the file. */
	public String JAddInfoItem(double whRegID, String whFullID, String path, String[][] aMeta, String keywords)
	{
		return addNode(whRegID, whFullID, aMeta, keywords, path, null, DOCUMENT);
	}

	public String JAddDataItem(double whRegID, String whFullID, String path, String[][] aMeta, String keywords, String libraryID)
	{
		return addNode(whRegID, whFullID, aMeta, keywords, path, libraryID, DATASET);
	}

	/**
	 * Adds a node from the rows {category, attribute, value} the callers send: L_GROUP/ID the
	 * parent, L_META/ID "key1.TYPE" (to which a new key is appended), NAME, DESC, ICON, the object
	 * code (ITEMTYPE), the contact (L_OWNER, L_ADMIN: a person ID) and L_EXT values (VERSION,
	 * CURRENT, XATTRnn, XMLFILE). A new node is its own original. Answers the new full ID or an
	 * ERROR text.
	 */
	private String addNode(double whRegID, String whFullID, String[][] aMeta, String keywords, String path, String libraryID, String... waTypes)
	{
		synchronized (_store) {
			StoreTable item = _store.item;
			String reg = WarehouseStore.regID(whRegID), now = WarehouseStore.now(), parent = "", id = "", icon = "";
			String[] row = item.newRow("WarehouseRegID", reg, "WarehouseFullID", whFullID, "PhysicalPath", path, "Keywords", keywords.trim(),
					"CreationDate", now, "ModificationDate", now, "Version", "0", "CurrentVersion", YES_CHAR);
			for (String[] m : aMeta) {
				if (m == null || m[0] == null) continue;
				String attr = m[1] == null ? "" : m[1].trim(), value = m[2] == null ? "" : m[2];
				if (m[0].equals(L_GROUP)) parent = value;
				else if (m[0].equals(ITEMTYPE) || attr.equals(ITEMTYPE)) item.set(row, "ObjectType", value);
				else if (m[0].equals(L_META) && attr.equals(ID)) id = value;
				else if (m[0].equals(L_META) && attr.equals(NAME)) item.set(row, "ObjectName", value);
				else if (m[0].equals(L_META) && attr.equals(DESC)) item.set(row, "ObjectDesc", value);
				else if (m[0].equals(L_META) && attr.equals(ICON)) icon = value;
				else if (m[0].equals(L_OWNER) || m[0].equals(L_ADMIN)) item.set(row, "Contact", personName(reg, value.trim()));
				else if (m[0].equals(L_EXT) && (attr.equals("VERSION") || attr.equals("CURRENT")))
					item.set(row, attr.equals("VERSION") ? "Version" : "CurrentVersion", value);
				else if (m[0].equals(L_EXT) && isExtendedAttribute(attr)) item.set(row, attr, value);
			}
			String type = id.substring(id.indexOf('.') + 1);
			if (!Arrays.asList(waTypes).contains(type))
				return "ERROR: " + id + " is not the ID of a new " + String.join(" or ", waTypes) + ".";
			if (_store.item(reg, parent) == null) return "ERROR: Parent " + parent + " " + WA_ERRMSG_NOT_IN_REPOSITORY + ".";
			id = id + "." + newKey(reg);
			if (icon.isEmpty()) icon = GetObjectIcon(item.get(row, "ObjectType"));
			String[] levels = icon.split("\\.");
			item.set(row, "Icon", levels.length > 2 ? PMRRegistryManagerImpl.image(levels[2]) : "");
			item.set(row, "WAType", type);
			item.set(row, "ObjectFullID", id);
			item.set(row, "ParentFullID", parent);
			item.set(row, "OriginalObjectFullID", id);
			item.set(row, "LibraryID", libraryID != null ? libraryID : libraryOfFile(reg, path));
			item.add(row);
			return id;
		}
	}

	private boolean isExtendedAttribute(String name)
	{
		return (name.startsWith(EXTENDED_ATTRIBUTE_BASE_NAME) || name.equals(EXTENDED_ATTRIBUTE_XMFILE)) && _store.item.indexOf(name) >= 0;
	}

	/** A key (A + 7 hex digits) above every key used in the environment, seeded and audited ones included. */
	private String newKey(String reg)
	{
		List<String> ids = new ArrayList<String>();
		for (String[] r : _store.item.filter("WarehouseRegID", reg)) ids.add(_store.item.get(r, "ObjectFullID"));
		for (String[] r : _store.library.filter("WHRegID", reg)) ids.add(_store.library.get(r, "LibraryID"));
		for (String[] r : _store.person.filter("WHRegID", reg)) ids.add(_store.person.get(r, "PersonID"));
		// keys of deleted items stay in the audit trail: they are not handed out again
		for (String[] r : _store.audit.filter("WHRegID", reg)) ids.add(_store.audit.get(r, "ObjectID"));
		long max = 0;
		for (String id : ids) {
			String key = id.substring(id.lastIndexOf('.') + 1);
			if (key.matches("A\\p{XDigit}{7}")) max = Math.max(max, Long.parseLong(key.substring(1), 16));
		}
		return String.format("A%07X", max + 1);
	}

	/** "key1.TYPE." for a library or person of the environment: key1 is the key of its warehouse. */
	private String warehousePrefix(String reg, String type)
	{
		String[] wh = _store.item.find("WarehouseRegID", reg, "WAType", WAREHOUSE);
		String id = wh == null ? COMMON_ENVID : _store.item.get(wh, "ObjectFullID");
		return id.substring(id.lastIndexOf('.') + 1) + "." + type + ".";
	}

	/** The item of that ID, or else the first item whose original it is; null if none. */
	private String[] row(String reg, String id)
	{
		String[] row = _store.item(reg, id);
		return row != null ? row : _store.item.find("WarehouseRegID", reg, "OriginalObjectFullID", id);
	}

	/** The versions of an item (rows sharing its original ID), lowest version first. */
	private List<String[]> versions(String reg, String originalID)
	{
		List<String[]> versions = new ArrayList<String[]>();
		for (String[] r : _store.item.filter("WarehouseRegID", reg))
			if (_store.original(r).equals(originalID)) versions.add(r);
		versions.sort(Comparator.comparingDouble(r -> Double.parseDouble(_store.item.get(r, "Version"))));
		return versions;
	}

	/** The current version of the list, or its last (highest) one. */
	private String[] current(List<String[]> versions)
	{
		for (String[] r : versions)
			if (YES_CHAR.equals(_store.item.get(r, "CurrentVersion"))) return r;
		return versions.get(versions.size() - 1);
	}

	public String GetItemCurrentVersion(double whRegID, String itemID)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			String[] row = row(reg, itemID);
			return row == null ? "" : _store.item.get(current(versions(reg, _store.original(row))), "ObjectFullID");
		}
	}

	/** fileName: the new file's name in the item's library directory (already copied there). */
	public String AddDataItemVersion(double whRegID, String currentVersionID, String whFullID, String fileName)
	{
		return addVersion(whRegID, currentVersionID, fileName, DATASET);
	}

	public String AddInfoItemVersion(double whRegID, String currentVersionID, String whFullID, String path)
	{
		return addVersion(whRegID, currentVersionID, path, DOCUMENT);
	}

	/** A copy of the current version with a new ID and file, the next version number, made current. */
	private String addVersion(double whRegID, String currentVersionID, String file, String waType)
	{
		synchronized (_store) {
			StoreTable item = _store.item;
			String reg = WarehouseStore.regID(whRegID), now = WarehouseStore.now();
			String[] current = _store.item(reg, currentVersionID);
			if (current == null || !waType.equals(item.get(current, "WAType")))
				return "ERROR: Item " + currentVersionID + " " + WA_ERRMSG_NOT_IN_REPOSITORY + ".";
			double last = 0;
			for (String[] r : versions(reg, _store.original(current))) {
				last = Math.max(last, Double.parseDouble(item.get(r, "Version")));
				item.set(r, "CurrentVersion", NO_CHAR);
			}
			String[] row = current.clone();
			String id = currentVersionID.substring(0, currentVersionID.lastIndexOf('.') + 1) + newKey(reg);
			if (DATASET.equals(waType)) {
				String[] library = _store.library.find("WHRegID", reg, "LibraryID", item.get(current, "LibraryID"));
				file = new File(library != null ? _store.library.get(library, "Directory")
						: new File(item.get(current, "PhysicalPath")).getParent(), file).getPath();
			}
			item.set(row, "ObjectFullID", id);
			item.set(row, "OriginalObjectFullID", _store.original(current));
			item.set(row, "Version", String.valueOf((long) last + 1));
			item.set(row, "CurrentVersion", YES_CHAR);
			item.set(row, "PhysicalPath", file);
			item.set(row, "CreationDate", now);
			item.set(row, "ModificationDate", now);
			item.rows().add(row);
			item.save();
			return id;
		}
	}

	/** {version ID, modification date, version, Y/N current, path, name, XML path, original ID} of each version. */
	public String[][] GetObjectVersionArray(double whRegID, String itemID)
	{
		synchronized (_store) {
			StoreTable item = _store.item;
			String reg = WarehouseStore.regID(whRegID);
			String[] row = row(reg, itemID);
			if (row == null) return new String[][] {{NO_VERSION_RECORDS}};
			List<String[]> list = new ArrayList<String[]>();
			for (String[] r : versions(reg, _store.original(row)))
				list.add(new String[] {item.get(r, "ObjectFullID"), item.get(r, "ModificationDate"), item.get(r, "Version"),
					item.get(r, "CurrentVersion"), item.get(r, "PhysicalPath"), item.get(r, "ObjectName"), item.get(r, "XMLFile"), _store.original(r)});
			return list.toArray(new String[0][]);
		}
	}

	/** Clears the current flag of every version of the item; 1 if there is no such item. */
	public double MakeItemNoncurrent(double whRegID, String versionID, String whFullID)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			String[] row = _store.item(reg, versionID);
			if (row == null) return 1;
			for (String[] r : versions(reg, _store.original(row))) _store.item.set(r, "CurrentVersion", NO_CHAR);
			_store.item.save();
			return 0;
		}
	}

	public double MakeItemCurrent(double whRegID, String versionID, String whFullID)
	{
		synchronized (_store) {
			String[] row = _store.item(WarehouseStore.regID(whRegID), versionID);
			if (row == null) return 1;
			_store.item.set(row, "CurrentVersion", YES_CHAR);
			_store.item.save();
			return 0;
		}
	}

	/**
	 * Deletes one node (one version of an item) and its access records. Answers the ID of the
	 * item's current version afterwards (a remaining version is made current if the deleted one
	 * was), " " when nothing is left; OBJECTDELETED if the node is gone already. When the original
	 * version goes, the current version becomes the original of the others and takes over the
	 * access records. A node that still has children is not deleted.
	 */
	public String DeleteItem(double whRegID, String itemID, String whFullID)
	{
		synchronized (_store) {
			StoreTable item = _store.item, access = _store.itemAccess;
			String reg = WarehouseStore.regID(whRegID);
			String[] row = _store.item(reg, itemID);
			if (row == null) return OBJECT_DELETED;
			if (item.find("WarehouseRegID", reg, "ParentFullID", itemID) != null)
				return "ERROR: " + itemID + " still holds other objects. " + WA_ERRMSG_DELETE_RETURN1;
			item.rows().remove(row);
			String original = _store.original(row), answer = " ";
			List<String[]> rest = versions(reg, original), records = access.filter("WHRegID", reg, "ObjectID", original);
			if (rest.isEmpty()) access.rows().removeAll(records);
			else {
				String[] current = current(rest);
				item.set(current, "CurrentVersion", YES_CHAR);
				answer = item.get(current, "ObjectFullID");
				if (original.equals(itemID)) {
					for (String[] r : rest) item.set(r, "OriginalObjectFullID", answer);
					for (String[] r : records) access.set(r, "ObjectID", answer);
				}
			}
			access.save();
			item.save();
			return answer;
		}
	}

	/** 1 if an item of that ID, or items of that original ID, are registered. */
	public double IsObjectRegistered(double whRegID, String itemID)
	{
		synchronized (_store) {
			return row(WarehouseStore.regID(whRegID), itemID) == null ? 0 : 1;
		}
	}

	/** The node's 41-column row, as the search gives it. */
	public String[][] GetObjectMetadata(double whRegID, String itemID)
	{
		synchronized (_store) {
			String[] row = _store.item(WarehouseStore.regID(whRegID), itemID);
			if (row == null) return new String[][] {answer(SCL_ERROR_OBJ_DOES_NOT_EXIST)};
			return new String[][] {Arrays.copyOf(withProject(row, _store.itemsByKey()), NUMSEARCHRESULTS_PER_OBJECT)};
		}
	}

	public String GetObjectPhysicalPath(double whRegID, String itemID)
	{
		synchronized (_store) {
			String[] row = _store.item(WarehouseStore.regID(whRegID), itemID);
			return row == null ? SCL_ERROR_OBJ_DOES_NOT_EXIST : _store.item.get(row, "PhysicalPath");
		}
	}

	public String ChangeKeywords(double whRegID, String whFullID, String itemID, String keywords)
	{
		return change(whRegID, itemID, CHANGE_KEYWORD_SUCCESSFUL, "Keywords", keywords.trim());
	}

	/** Rows {name (XATTRnn or XMLFILE), raw value, type, display value}; the raw value is kept. */
	public String ChangeExtendedAttributes(double whRegID, String whFullID, String itemID, String[][] attributes)
	{
		List<String> changes = new ArrayList<String>();
		synchronized (_store) {
			for (String[] a : attributes) {
				if (!isExtendedAttribute(a[0].trim())) return "ERROR: " + a[0] + " is not an extended attribute.";
				changes.add(a[0].trim());
				changes.add(a[1]);
			}
			return change(whRegID, itemID, CHANGE_EXTENDED_ATTRIBUTES_SUCCESSFUL, changes.toArray(new String[0]));
		}
	}

	public String RenameObject(double whRegID, String whFullID, String itemID, String name, String description)
	{
		return change(whRegID, itemID, "Method RenameObject completed successfully.", "ObjectName", name, "ObjectDesc", description);
	}

	/** Sets column/value pairs of one node and its modification date; answers done or an ERROR text. */
	private String change(double whRegID, String itemID, String done, String... columnValuePairs)
	{
		synchronized (_store) {
			String[] row = _store.item(WarehouseStore.regID(whRegID), itemID);
			if (row == null) return SCL_ERROR_OBJ_DOES_NOT_EXIST;
			for (int i = 0; i < columnValuePairs.length; i += 2) _store.item.set(row, columnValuePairs[i], columnValuePairs[i + 1]);
			_store.item.set(row, "ModificationDate", WarehouseStore.now());
			_store.item.save();
			return done;
		}
	}

	/** {name, library ID, directory} of each library of the environment. */
	public String[][] JGetLibraryList(double whRegID)
	{
		synchronized (_store) {
			StoreTable lib = _store.library;
			List<String[]> list = new ArrayList<String[]>();
			for (String[] r : lib.filter("WHRegID", WarehouseStore.regID(whRegID)))
				list.add(new String[] {lib.get(r, "Name"), lib.get(r, "LibraryID"), lib.get(r, "Directory")});
			return list.toArray(new String[0][]);
		}
	}

	/** Adds a library and makes its directory. */
	public String AddWHLibrary(double whRegID, String name, String description, String libref, String directory, String options)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			if (_store.library.find("WHRegID", reg, "Name", name) != null) return GDWApplication.DUP_WH_LIBRARY;
			String id = warehousePrefix(reg, "WHLIBRY") + newKey(reg);
			new File(directory).mkdirs();
			_store.library.add(new String[] {reg, id, name, description, libref, directory, options});
			return id;
		}
	}

	public String GetItemLibraryID(double whRegID, String itemID)
	{
		synchronized (_store) {
			String[] row = row(WarehouseStore.regID(whRegID), itemID);
			return row == null ? "" : _store.item.get(row, "LibraryID");
		}
	}

	/** The library's directory, without a trailing separator. */
	public String GetLibraryPath(double whRegID, String libraryID)
	{
		synchronized (_store) {
			String[] library = _store.library.find("WHRegID", WarehouseStore.regID(whRegID), "LibraryID", libraryID);
			if (library == null) throw new IllegalArgumentException("Library " + libraryID + " is not registered in environment " + whRegID + ".");
			return _store.library.get(library, "Directory").replaceAll("[/\\\\]+$", "");
		}
	}

	/** The ID of the library whose directory holds the file, "" if none. */
	private String libraryOfFile(String reg, String path)
	{
		if (path.isEmpty()) return "";
		Path dir = Paths.get(path).toAbsolutePath().normalize().getParent();
		for (String[] r : _store.library.filter("WHRegID", reg))
			if (Paths.get(_store.library.get(r, "Directory")).toAbsolutePath().normalize().equals(dir)) return _store.library.get(r, "LibraryID");
		return "";
	}

	/** Adds a contact person to the environment. */
	public String AddWHPerson(double whRegID, String name, String role, String email, String phone, String phone2)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			name = name.trim();
			if (_store.person.find("WHRegID", reg, "Name", name) != null) return GDWApplication.DUP_WH_PERSON;
			String id = warehousePrefix(reg, "WHPERSON") + newKey(reg);
			_store.person.add(new String[] {reg, id, name, role, email, phone, phone2});
			return id;
		}
	}

	/** Updates a contact person; the items naming the person as contact take the new name. */
	public String UpdateWHPerson(double whRegID, String oldName, String name, String role, String email, String phone, String phone2)
	{
		synchronized (_store) {
			StoreTable person = _store.person;
			String reg = WarehouseStore.regID(whRegID);
			String[] row = person.find("WHRegID", reg, "Name", oldName.trim());
			if (row == null) return GDWApplication.WH_PERSON_NOTFOUND;
			for (String[] r : _store.item.filter("WarehouseRegID", reg, "Contact", oldName.trim())) _store.item.set(r, "Contact", name.trim());
			_store.item.save();
			String id = person.get(row, "PersonID");
			person.rows().set(person.rows().indexOf(row), new String[] {reg, id, name.trim(), role, email, phone, phone2});
			person.save();
			return id;
		}
	}

	public String GetContactID(double whRegID, String name)
	{
		synchronized (_store) {
			String[] row = _store.person.find("WHRegID", WarehouseStore.regID(whRegID), "Name", name.trim());
			return row == null ? "ERROR: " + name + " is not a contact person of environment " + whRegID + "." : _store.person.get(row, "PersonID");
		}
	}

	private String personName(String reg, String personID)
	{
		String[] row = _store.person.find("WHRegID", reg, "PersonID", personID);
		return row == null ? "" : _store.person.get(row, "Name");
	}

	/** The four-level icon name of an object type, e.g. SASHELP.I0404.DATAMGMT.IMAGE; "" if the type is unknown. */
	public String GetObjectIcon(String objectCode)
	{
		synchronized (_store) {
			String[] type = _store.objectTypes.find("itemType", objectCode);
			return type == null ? "" : "SASHELP.I0404." + _store.objectTypes.get(type, "Image") + ".IMAGE";
		}
	}

	public String GetObjectTypeDesc(String objectCode)
	{
		synchronized (_store) {
			String[] type = _store.objectTypes.find("itemType", objectCode);
			return type == null ? "" : _store.objectTypes.get(type, "Name");
		}
	}

	/** The ID of the process folder of that name in the process library, "" if none. */
	public String GetProcessFolderID(String folderName, String processLibraryID)
	{
		synchronized (_store) {
			String[] folder = _store.item.find("WarehouseRegID", "1", "ParentFullID", processLibraryID, "WAType", INFO_FOLDER, "ObjectName", folderName);
			return folder == null ? "" : _store.item.get(folder, "ObjectFullID");
		}
	}

	/** {data subfolder ID, info subfolder ID} of a results folder, "" for one that is missing. */
	public String[] GetResultsFolderChildren(double whRegID, String folderID)
	{
		synchronized (_store) {
			String reg = WarehouseStore.regID(whRegID);
			if (_store.item(reg, folderID) == null) return new String[] {SCL_ERROR_OBJ_DOES_NOT_EXIST, ""};
			String[] children = {"", ""};
			for (String[] r : _store.item.filter("WarehouseRegID", reg, "ParentFullID", folderID)) {
				int i = Arrays.asList(DATA_FOLDER, INFO_FOLDER).indexOf(_store.item.get(r, "WAType"));
				if (i >= 0 && children[i].isEmpty()) children[i] = _store.item.get(r, "ObjectFullID");
			}
			return children;
		}
	}

	/** Every file path (and XML file path) the items name; one "" if none. */
	public String[] GetRegisteredFilelist()
	{
		synchronized (_store) {
			List<String> files = new ArrayList<String>();
			for (String[] r : _store.item.rows())
				for (String column : new String[] {"PhysicalPath", "XMLFile"})
					if (!_store.item.get(r, column).isEmpty()) files.add(_store.item.get(r, column));
			return files.isEmpty() ? new String[] {""} : files.toArray(new String[0]);
		}
	}

	/** {master path, description, options} of a registered environment. */
	public String[] JGetWarehouseAttributes(double whRegID)
	{
		synchronized (_store) {
			StoreTable env = _store.environment;
			String[] row = env.find("WHRegID", WarehouseStore.regID(whRegID));
			if (row == null) return new String[] {"ERROR: Environment " + whRegID + " is not registered.", "", ""};
			return new String[] {env.get(row, "Path"), env.get(row, "Name"), env.get(row, "Options")};
		}
	}

	/**
	 * Moves the item and library paths of a copied repository to the data folder rdmData: a path
	 * outside it is rebased at its first part that names an entry of rdmData (Upload,
	 * ProcessLibrary, Warehouses ...).
	 */
	public String LocalizePhysicalFiles(String rdmData)
	{
		synchronized (_store) {
			File root = new File(rdmData);
			for (String[] r : _store.item.rows())
				for (String column : new String[] {"PhysicalPath", "XMLFile"}) _store.item.set(r, column, localize(_store.item.get(r, column), root));
			for (String[] r : _store.library.rows()) _store.library.set(r, "Directory", localize(_store.library.get(r, "Directory"), root));
			_store.item.save();
			_store.library.save();
			return GDWApplication.LOCAL_FILES_SUCCESS;
		}
	}

	private static String localize(String path, File root)
	{
		if (path.isEmpty() || Paths.get(path).startsWith(root.toPath())) return path;
		String[] parts = path.split("[/\\\\]");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].isEmpty() || !new File(root, parts[i]).exists()) continue;
			File file = root;
			for (int j = i; j < parts.length; j++) file = new File(file, parts[j]);
			return file.getPath();
		}
		return path;
	}

	/**
	 * Builds the repository index of the given environments (registry IDs as text) and writes its
	 * tables, item.sas7bdat and whlibrary.sas7bdat, to RDMDATA/PMRSTAGE, from where the caller
	 * promotes them to PMRLIB. The store is the repository itself, so every mode keeps the nodes
	 * of the registered environments; a build drops those of environments no longer registered
	 * and gives a chosen environment that has none its root and warehouse nodes.
	 */
	public String JBuildPMR(String[] whRegIDs, String mode, String rdmData)
	{
		synchronized (_store) {
			StoreTable item = _store.item, env = _store.environment;
			List<String> registered = new ArrayList<String>();
			for (String[] r : env.rows()) registered.add(env.get(r, "WHRegID"));
			for (String whRegID : whRegIDs) {
				String reg = WarehouseStore.regID(Double.parseDouble(whRegID));
				if (!registered.contains(reg)) return "ERROR: Environment " + whRegID + " is not registered.";
				if (item.find("WarehouseRegID", reg, "WAType", ENVIRONMENT) == null)
					_store.addEnvironmentNodes(reg, env.get(env.find("WHRegID", reg), "Name"));
			}
			item.rows().removeIf(r -> !registered.contains(item.get(r, "WarehouseRegID")));
			_store.library.rows().removeIf(r -> !registered.contains(_store.library.get(r, "WHRegID")));
			File stage = new File(rdmData, "PMRSTAGE");
			stage.mkdirs();
			for (StoreTable table : new StoreTable[] {item, _store.library}) {
				table.save();
				File staged = new File(stage, table == item ? ITEM_TABLE_NAME : WHLIBRARY_TABLE_NAME);
				staged.delete();
				new StoreTable(staged, String.join(" ", table.columns()), table.rows().toArray(new String[0][])).rows();
			}
			return PMR_BUILT_SUCCESSFULLY;
		}
	}

	public double Clean2DArray()
	{
		return 0;
	}

	// Not used by any caller.
	public String description() { throw new NO_IMPLEMENT(); }
	public org.omg.CORBA.Object api_inst() { throw new NO_IMPLEMENT(); }
	public void api_inst(org.omg.CORBA.Object _val) { throw new NO_IMPLEMENT(); }
	public String current_EnvironmentFullID() { throw new NO_IMPLEMENT(); }
	public void current_EnvironmentFullID(String _val) { throw new NO_IMPLEMENT(); }
	public String curr_Env_Path() { throw new NO_IMPLEMENT(); }
	public void curr_Env_Path(String _val) { throw new NO_IMPLEMENT(); }
	public String current_WarehouseFullID() { throw new NO_IMPLEMENT(); }
	public void current_WarehouseFullID(String _val) { throw new NO_IMPLEMENT(); }
	public double Current_WHRegID() { throw new NO_IMPLEMENT(); }
	public void Current_WHRegID(double _val) { throw new NO_IMPLEMENT(); }
	public org.omg.CORBA.Object audit_inst() { throw new NO_IMPLEMENT(); }
	public void audit_inst(org.omg.CORBA.Object _val) { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] _val) { throw new NO_IMPLEMENT(); }
	public String[] last1Darray() { throw new NO_IMPLEMENT(); }
	public void last1Darray(String[] _val) { throw new NO_IMPLEMENT(); }
	public String rdmdata_path() { throw new NO_IMPLEMENT(); }
	public void rdmdata_path(String _val) { throw new NO_IMPLEMENT(); }
	public String WriteEnvironmentEntry(String name) { throw new NO_IMPLEMENT(); }
	public String WriteProjectEntry(String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public String WriteFolderEntry(String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public String WriteItemEntry(String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public double CreatePMRTables() { throw new NO_IMPLEMENT(); }
	public String SetPrimaryRepository(double O_RegID) { throw new NO_IMPLEMENT(); }
	public String CatalogToList(String rdmdata_path, OctetSeqHolder file_list) { throw new NO_IMPLEMENT(); }
	public String WriteWarehouseEntry(String physical_path, String fullID) { throw new NO_IMPLEMENT(); }
	public String GetWarehouseItemList(String WH_RegID, OctetSeqHolder warehouse_item_array) { throw new NO_IMPLEMENT(); }
	public String SetSecondaryRepository(String O_RegID) { throw new NO_IMPLEMENT(); }
	public String GetFolderList(String WH_RegID, OctetSeqHolder folder_list) { throw new NO_IMPLEMENT(); }
	public String GetProjectInfo(String warehouse_full_ID, OctetSeqHolder project_info) { throw new NO_IMPLEMENT(); }
	public void WritePersonEntry(byte[] input_array) { throw new NO_IMPLEMENT(); }
	public double GetNextVersion(double folder_ID, String folderORitem) { throw new NO_IMPLEMENT(); }
	public String GetItemOriginal(double folderID, String object_ID) { throw new NO_IMPLEMENT(); }
	public String CreateNote(String WarehouseName) { throw new NO_IMPLEMENT(); }
	public String WriteWALibraries(double parentID, String UploadLibraryID) { throw new NO_IMPLEMENT(); }
	public String GetUploadLibrary(double o_RegID) { throw new NO_IMPLEMENT(); }
	public String GetObjectVersionIcon(String Obj_Type) { throw new NO_IMPLEMENT(); }
	public String GetItemList(String RegID, OctetSeqHolder Interim_WAR_item_array) { throw new NO_IMPLEMENT(); }
	public double HowManyVersions(double F_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public void DeleteAllItemAccessRecords(double W_RegID, String ITEM_ID) { throw new NO_IMPLEMENT(); }
	public String GetEnvironmentObjectList(OctetSeqHolder object_array) { throw new NO_IMPLEMENT(); }
	public String WriteSubFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public String GetItemHostName(double O_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public String HandleFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public double DeleteItemVersions(double O_RegID, String Item_ID, String version) { throw new NO_IMPLEMENT(); }
	public String HandleODDGroupEntry(String path, String sub_folder_list) { throw new NO_IMPLEMENT(); }
	public String GetParentProject(String Child_OBJ_ID) { throw new NO_IMPLEMENT(); }
	public void DeleteMappedExtendedAttributes(String RegID, String Child_OBJ_ID) { throw new NO_IMPLEMENT(); }
	public double Clean1DArray() { throw new NO_IMPLEMENT(); }
	public String GetObjectWarehouseID(double O_RegID, String Object_ID) { throw new NO_IMPLEMENT(); }
	public void CleanPMRTables(byte[] DeletedItem) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String Object_ID, String physical_path) { throw new NO_IMPLEMENT(); }
	public String ResetOriginalObjectID(double O_RegID, String ITEM_ID, String OLD_ORIG_ID, String NEW_ORIG_ID) { throw new NO_IMPLEMENT(); }
}
