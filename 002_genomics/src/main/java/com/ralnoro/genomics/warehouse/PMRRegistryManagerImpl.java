package com.ralnoro.genomics.warehouse;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The registry service (catalog name SASHELP.PMR.PMRRegistryManager.CLASS) over the warehouse
 * store's environment table and item table. Operations no caller uses throw NO_IMPLEMENT.
 */
public class PMRRegistryManagerImpl implements IPMRRegistryManagerOperations, WarehouseConsts
{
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

	// Not used by any caller, or filled by a later issue.
	public String description() { throw new NO_IMPLEMENT(); }
	public String[][] last2Darray() { throw new NO_IMPLEMENT(); }
	public void last2Darray(String[][] arg) { throw new NO_IMPLEMENT(); }
	public String[] last1Darray() { throw new NO_IMPLEMENT(); }
	public void last1Darray(String[] arg) { throw new NO_IMPLEMENT(); }
	public double JDeleteWarehouse(double arg) { throw new NO_IMPLEMENT(); }
	public double JAddWarehouse(String[] arg) { throw new NO_IMPLEMENT(); }
	public void DeleteObjectType(String arg) { throw new NO_IMPLEMENT(); }
	public double DoesObjectNameExist(String arg) { throw new NO_IMPLEMENT(); }
	public double DoesObjectCodeExist(String arg) { throw new NO_IMPLEMENT(); }
	public void JAddObjectType(String arg, String arg2, String arg3, String arg4, String arg5) { throw new NO_IMPLEMENT(); }
	public String[][] JGetObjectTypes(String arg) { throw new NO_IMPLEMENT(); }
	public String[] JGetObjectTypeProperties(String arg) { throw new NO_IMPLEMENT(); }
	public void JUpdateObjectType(String arg, String arg2, String arg3, String arg4, String arg5) { throw new NO_IMPLEMENT(); }
	public String[][] JGetUniquePMRLevels(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public String[][] JGetExtAttrMapList(String arg) { throw new NO_IMPLEMENT(); }
	public String GetLibraryPath(double arg, String arg2) { throw new NO_IMPLEMENT(); }
	public double IsDWEnv(String arg) { throw new NO_IMPLEMENT(); }
	public String[] GetDWEnvInfo(String arg) { throw new NO_IMPLEMENT(); }
	public double IsDWEnvRegistered(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public String GetFolderType(String arg) { throw new NO_IMPLEMENT(); }
	public void DeleteQuery(double arg) { throw new NO_IMPLEMENT(); }
	public double JAddQuery(String arg, String arg2, String arg3, String arg4, String[][] arg5) { throw new NO_IMPLEMENT(); }
	public String[][] JGetQueries(String arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public String[] JGetQueryInfo(double arg) { throw new NO_IMPLEMENT(); }
	public byte[] GetObjectTypeVariables(String arg) { throw new NO_IMPLEMENT(); }
	public double UpdateAction(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public String[][] JGetObjectTypeVariables(String arg) { throw new NO_IMPLEMENT(); }
	public double JReplaceOSQuery(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public double JReplaceFFQuery(double arg, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) { throw new NO_IMPLEMENT(); }
	public double ObjectTypeHasXAttrs(String arg) { throw new NO_IMPLEMENT(); }
	public String[][] JGetObjectTypeEAProperties(String arg, String[] arg2) { throw new NO_IMPLEMENT(); }
	public double DoesFolderNameExist(double arg, String arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public void AddXAMap(String arg, String arg2, String arg3, String arg4) { throw new NO_IMPLEMENT(); }
	public void UpdateXAMap(String arg, String arg2, String arg3, String arg4) { throw new NO_IMPLEMENT(); }
	public void DeleteXAMap(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void LocalizeWarehouse(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public void LocalizeWarehouseRegistry() { throw new NO_IMPLEMENT(); }
	public double OpenDataset(String arg, String arg2) { throw new NO_IMPLEMENT(); }
	public String[][] GetUniqueColumnValues(String arg, double arg2, String arg3) { throw new NO_IMPLEMENT(); }
	public String[] GetColumnAttributes(String arg, double arg2, double arg3) { throw new NO_IMPLEMENT(); }
	public double DoesDatasetExist(String arg) { throw new NO_IMPLEMENT(); }
}
