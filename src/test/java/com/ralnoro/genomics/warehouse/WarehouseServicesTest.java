/*
 * Runs the warehouse services end to end on a store in a fresh temporary folder, with the server
 * replaced by a dynamic proxy. setUp points the RDMDATA, PMRLIB and PMRSTAGE properties into that
 * folder and builds the proxy over the shared Properties. start makes an application through a new
 * factory, so each call reads the same folders again, and StoreSessionTest reuses setUp and start
 * through an instance of this class.
 */
package com.ralnoro.genomics.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.GenomicsServerInterface;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The warehouse services through a GDWApplication made by GDWAppFactory, as the server makes it. */
public class WarehouseServicesTest implements WarehouseConsts
{
	/**
	 * A new folder for each test, removed after it; StoreSessionTest exposes this same instance as
	 * its own rule.
	 */
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private Properties _props = new Properties();
	private GenomicsServerInterface _server;

	@Before
	public void setUp() throws Exception
	{
		// Ends with a separator so the PMRLIB and PMRSTAGE paths below are built by plain
		// concatenation.
		String rdmData = _folder.newFolder("RDMDATA").getPath() + File.separator;
		_props.setProperty("RDMDATA", rdmData);
		_props.setProperty("PMRLIB", rdmData + "PMRLIB" + File.separator);
		_props.setProperty("PMRSTAGE", rdmData + "PMRSTAGE" + File.separator);
		_props.setProperty("serverRoot", _folder.getRoot().getPath());
		for (String key : new String[] {"Protocol", "Host", "Port", "UserName", "Password"}) _props.setProperty(key, "");
		// the server's side as GDWAppFactory and GDWApplication use it
		_server = (GenomicsServerInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {GenomicsServerInterface.class}, (proxy, method, args) -> {
					// Dispatch is by method name only, so overloads share a case; hashCode gives 1
					// and any other unlisted method the string.
					switch (method.getName()) {
						case "getProperty": return _props.getProperty((String) args[0]);
						case "getServerFileSep": return File.separator;
						case "isServerReady": return true;
						case "getWorkspaceProperties": return _props;
						default: return method.getName().equals("hashCode") ? 1 : "test server";
					}
				});
	}

	/** A new session; a new factory stands for a server (re)start. */
	GDWApplication start() throws Exception
	{
		return (GDWApplication) new GDWAppFactory(_props, _server).createApplication(false);
	}

	@Test
	public void logIn() throws Exception
	{
		GDWApplication app = start();
		// The delta 0 compares results as doubles; across these tests IsValidUserID gives 0 for an
		// unknown user, 1 for a valid one and -1 once locked, ignoring case.
		assertEquals(0, app.Security_IsValidUserID("NOBODY"), 0);
		assertEquals(0, app.Security_Authenticate("NOBODY", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
		assertEquals(0, app.Security_Authenticate("ADMIN", "wrong1"), 0);
		assertEquals("", app.getUserID());
		assertEquals(1, app.Security_IsValidUserID("admin"), 0);
		assertEquals(2, app.Security_Authenticate("admin", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
		String[][] menus = app.Security_GetApplicationAccessList();
		assertEquals(WHTRUE, menus[8][1]);
		assertEquals("RCED", app.Security_JCheckObjectAccess(1, "A0000002.WHSUBJCT.A000000D"));
		app.Security_LockUserAccount("ADMIN", "SYSTEM");
		assertEquals(-1, app.Security_IsValidUserID("ADMIN"), 0);
		assertEquals(0, app.Security_Authenticate("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
	}

	@Test
	public void changePasswordAndRestart() throws Exception
	{
		GDWApplication app = start();
		// Both weak candidates give 0, while the current initial password gives -1.
		assertEquals(0, app.Security_IsPasswordValid("ADMIN", "short"), 0);
		assertEquals(0, app.Security_IsPasswordValid("ADMIN", "lettersonly"), 0);
		assertEquals(-1, app.Security_IsPasswordValid("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
		// A wrong old password gives 1 and leaves the password as it was, so the next call still
		// succeeds with the initial one.
		assertEquals(1, app.Security_ChangePassword("ADMIN", "wrong1", "Secret42", 90), 0);
		assertEquals(0, app.Security_ChangePassword("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD, "Secret42", 90), 0);
		assertEquals(1, app.Security_Authenticate("ADMIN", "Secret42"), 0);
		assertEquals("90", app.Security_JGetUserProperties("ADMIN")[10]);

		// A new factory over the same folders, so the store and the changed password must have
		// been written to its files.
		app = start(); // the store is read again from its files
		assertTrue(app.DoesPMRExist());
		assertEquals(1, app.Security_Authenticate("ADMIN", "Secret42"), 0);
		assertEquals(0, app.Security_Authenticate("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
		assertEquals(-1, app.Security_IsPasswordValid("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD), 0);
	}

	@Test
	public void search() throws Exception
	{
		GDWApplication app = start();
		// With FULL and no where clause or type list the whole tree comes back, one row per
		// object: the environment, its warehouse and the subject root folder.
		String[][] tree = app.WAMetaExtract_GetFormattedSearchResults(FULL, "", "");
		assertEquals(3, tree.length);
		assertEquals(NUMSEARCHRESULTS_PER_OBJECT, tree[0].length);
		assertEquals(ENVIRONMENT + COMMON_ENVID, tree[0][0] + tree[0][3]);
		assertEquals(tree[1][3], tree[2][5]); // subject root folder after its warehouse
		assertEquals("A0000002.WHSUBJCT.A000000D", tree[2][14]);

		// The type list is quoted names joined by commas and may end with one.
		String[][] found = app.WAMetaExtract_GetFormattedSearchResults(SEARCH,
				"UPCASE(ObjectName) contains 'PROJ' or UPCASE(Keywords) contains 'PROJ'", "'WHDWENV', 'WHSUBJCT', ");
		assertEquals(1, found.length);
		assertEquals("Projects", found[0][1]);
		assertEquals(2, app.WAMetaExtract_GetFormattedSearchResults(SEARCH,
				"WarehouseRegID=1.0 and not (ObjectType=\"PROJECT\" or objecttype EQ 'x')", "").length);
		String[][] without = app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "ObjectName not contains 'Proj'", "");
		assertEquals("Common Warehouse Environment|Common Warehouse", without[0][1] + "|" + without[1][1]);
		// No match, whether by where clause or by type, gives a single row whose first cell is
		// NO_ITEMS_IN_SEARCH.
		assertEquals(NO_ITEMS_IN_SEARCH, app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "ObjectName = 'x'", "")[0][0]);
		assertEquals(NO_ITEMS_IN_SEARCH, app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "", "'WHDATTBL'")[0][0]);
		// A clause that does not parse is reported in the first cell rather than thrown.
		String[][] error = app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "Nonsense = 1 and", "");
		assertEquals("Error applying where clause.", error[0][0]);
		assertEquals("", app.WAMetaExtract_GetProcessLibraryID());
	}
}
