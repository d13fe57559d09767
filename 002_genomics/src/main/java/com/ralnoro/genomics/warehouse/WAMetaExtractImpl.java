package com.ralnoro.genomics.warehouse;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The repository service (catalog name SASHELP.PMR.WA_MetaExtract.CLASS) over the warehouse
 * store's item table. The workspace makes it with no arguments and hands it out tied. Operations
 * no caller uses throw NO_IMPLEMENT.
 */
public class WAMetaExtractImpl implements IWA_MetaExtractOperations, WarehouseConsts
{
	private static final Pattern QUOTED = Pattern.compile("'([^']*)'");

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
			WhereClause where;
			try {
				where = new WhereClause(whereClause, item);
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

	public double Clean2DArray()
	{
		return 0;
	}

	// Not used by any caller, or filled by a later issue.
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
	public String DeleteItem(double item_row, String item_type, String warehouse_full_ID) { throw new NO_IMPLEMENT(); }
	public double MakeItemCurrent(double op_flag, String the_full_ID, String item_ID) { throw new NO_IMPLEMENT(); }
	public String AddInfoItemVersion(double ver_num, String program_name, String physical_path, String info_ID) { throw new NO_IMPLEMENT(); }
	public double GetNextVersion(double folder_ID, String folderORitem) { throw new NO_IMPLEMENT(); }
	public double MakeItemNoncurrent(double itemID, String childOfType, String folderID) { throw new NO_IMPLEMENT(); }
	public String GetItemOriginal(double folderID, String object_ID) { throw new NO_IMPLEMENT(); }
	public String GetObjectIcon(String object_ID) { throw new NO_IMPLEMENT(); }
	public String JAddFolder(double O_RegID, String Path, String[][] ATTRIBUTE_array, String descrip) { throw new NO_IMPLEMENT(); }
	public String CreateNote(String WarehouseName) { throw new NO_IMPLEMENT(); }
	public String JAddProject(double ErrFlag, String Path, String[][] ATTRIBUTE_array, String descrip) { throw new NO_IMPLEMENT(); }
	public String WriteWALibraries(double parentID, String UploadLibraryID) { throw new NO_IMPLEMENT(); }
	public String GetUploadLibrary(double o_RegID) { throw new NO_IMPLEMENT(); }
	public String AddDataItemVersion(double ver_num, String program_name, String physical_path, String data_itemID) { throw new NO_IMPLEMENT(); }
	public String GetObjectVersionIcon(String Obj_Type) { throw new NO_IMPLEMENT(); }
	public String JAddInfoItem(double O_RegID, String Path, String Description, String[][] ATTRIBUTE_array, String FullInfoID) { throw new NO_IMPLEMENT(); }
	public String JAddDataItem(double o_RegID, String domain, String key, String[][] ATTRIBUTE_array, String FullDataID, String IsMovie) { throw new NO_IMPLEMENT(); }
	public String AddWHPerson(double WarehouseID, String LoginID, String FullName, String filename, String path, String Type) { throw new NO_IMPLEMENT(); }
	public String AddWHLibrary(double WarehouseID, String NewLibraryName, String LibraryID, String Description, String Comment, String FullID) { throw new NO_IMPLEMENT(); }
	public String GetObjectTypeDesc(String Obj_Type) { throw new NO_IMPLEMENT(); }
	public String[][] JGetLibraryList(double O_RegID) { throw new NO_IMPLEMENT(); }
	public String GetItemList(String RegID, OctetSeqHolder Interim_WAR_item_array) { throw new NO_IMPLEMENT(); }
	public String GetLibraryPath(double WarehouseID, String LibraryID) { throw new NO_IMPLEMENT(); }
	public double HowManyVersions(double F_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public String GetItemLibraryID(double O_RegID, String ITEM_ID2) { throw new NO_IMPLEMENT(); }
	public void DeleteAllItemAccessRecords(double W_RegID, String ITEM_ID) { throw new NO_IMPLEMENT(); }
	public String[] JGetWarehouseAttributes(double O_RegID) { throw new NO_IMPLEMENT(); }
	public String GetEnvironmentObjectList(OctetSeqHolder object_array) { throw new NO_IMPLEMENT(); }
	public double IsObjectRegistered(double Object_RegID, String Object_Type) { throw new NO_IMPLEMENT(); }
	public String WriteSubFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public String GetItemCurrentVersion(double O_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public String GetItemHostName(double O_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public String RenameObject(double O_RegID, String Old_ID, String New_ID, String type, String path) { throw new NO_IMPLEMENT(); }
	public String HandleFolderEntry(double parentID, String folder_iom_name, byte[] folder_record, String path) { throw new NO_IMPLEMENT(); }
	public String[][] GetObjectVersionArray(double O_RegID, String Item_ID) { throw new NO_IMPLEMENT(); }
	public double DeleteItemVersions(double O_RegID, String Item_ID, String version) { throw new NO_IMPLEMENT(); }
	public String JBuildPMR(String[] Input_Array, String timestamp, String data_ID) { throw new NO_IMPLEMENT(); }
	public String HandleODDGroupEntry(String path, String sub_folder_list) { throw new NO_IMPLEMENT(); }
	public String ChangeKeywords(double folderID, String Child_OBJ_ID, String newKeywordString, String childOfType) { throw new NO_IMPLEMENT(); }
	public String ChangeExtendedAttributes(double folderID, String Child_OBJ_ID, String newKeywordString, String[][] attr_array) { throw new NO_IMPLEMENT(); }
	public String GetParentProject(String Child_OBJ_ID) { throw new NO_IMPLEMENT(); }
	public void DeleteMappedExtendedAttributes(String RegID, String Child_OBJ_ID) { throw new NO_IMPLEMENT(); }
	public double Clean1DArray() { throw new NO_IMPLEMENT(); }
	public String GetObjectWarehouseID(double O_RegID, String Object_ID) { throw new NO_IMPLEMENT(); }
	public String GetContactID(double o_RegID, String name) { throw new NO_IMPLEMENT(); }
	public void CleanPMRTables(byte[] DeletedItem) { throw new NO_IMPLEMENT(); }
	public String GetObjectPhysicalPath(double Object_RegID, String childOfType) { throw new NO_IMPLEMENT(); }
	public String GetProcessFolderID(String Run_ID, String WALibraryID) { throw new NO_IMPLEMENT(); }
	public String[] GetRegisteredFilelist() { throw new NO_IMPLEMENT(); }
	public String UpdateWHPerson(double WarehouseID, String Oldname, String FullName, String filename, String FullContact, String path, String Type) { throw new NO_IMPLEMENT(); }
	public String[][] GetObjectMetadata(double O_RegID, String Instruction) { throw new NO_IMPLEMENT(); }
	public String[] GetResultsFolderChildren(double f_RegID, String folder_ID) { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String Object_ID, String physical_path) { throw new NO_IMPLEMENT(); }
	public String LocalizePhysicalFiles(String Parent_ID) { throw new NO_IMPLEMENT(); }
	public String ResetOriginalObjectID(double O_RegID, String ITEM_ID, String OLD_ORIG_ID, String NEW_ORIG_ID) { throw new NO_IMPLEMENT(); }
}
