/*
 * Drives the administration calls of a GDWApplication from the StoreSessionTest base: users and
 * groups, object and application access, audit search and object history, a saved free-form query,
 * environment registration, object types with extended-attribute maps, and the columns of a data
 * set. Each test runs as ADMIN. Sessions from _base.start() act as a second user, so the effect of
 * an admin change can be seen from that user's side. Numeric answers are compared with a delta of
 * 0, and table answers are read by fixed row and column index.
 */
package com.ralnoro.genomics.warehouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The administration jobs (ISecurity, IAuditClass, IPMRRegistryManager) through a GDWApplication made by GDWAppFactory. */
public class AdministrationServicesTest extends StoreSessionTest
{
	/**
	 * The subject root folder of environment 1; the access and audit tests use it as their object.
	 */
	private static final String PROJECTS = "A0000002.WHSUBJCT.A000000D";

	@Before
	public void logOnAsAdmin()
	{
		_app.setUserID(ADMIN);
	}

	@Test
	public void usersAndGroups() throws Exception
	{
		// User IDs are kept upper case, so "ann" is stored as ANN and the second add with "ANN"
		// counts as a duplicate.
		_app.Security_JAddUser("Lee", "Ann", "555", "ann@lab", "ann", "Secret42", 90);
		try {
			_app.Security_JAddUser("Lee", "Ann", "555", "ann@lab", "ANN", "Secret42", 90);
			fail("added twice");
		}
		catch (GenomicsException e) {
			// already registered
		}
		_app.Security_JAddGroup("lab", "Lab members");
		// The first association answers 0; repeating it with lower-case names answers -1, so names
		// are matched without regard to case.
		assertEquals(0, _app.Security_JAssociateUserGroup("ANN", "LAB"), 0);
		assertEquals(-1, _app.Security_JAssociateUserGroup("ann", "lab"), 0);
		// Every user belongs to EVERYONE, and it is listed before LAB.
		assertEquals("EVERYONE LAB", _app.Security_JGetGroupList("ANN")[0][0] + " " + _app.Security_JGetGroupList("ANN")[1][0]);
		// With mode 0 each row is the user ID and then the first and last name.
		assertArrayEquals(new String[] {"ANN", "Ann Lee"}, _app.Security_JGetUserList("LAB", 0)[0]);

		_app.Security_ResetPassword("ANN", "Other42", 30);
		GDWApplication ann = _base.start();
		// After the reset only the new password authenticates: the old one answers 0 and the new
		// one 1.
		assertEquals(0, ann.Security_Authenticate("ANN", "Secret42"), 0);
		assertEquals(1, ann.Security_Authenticate("ANN", "Other42"), 0);

		_app.Security_JUpdateUser("Lee", "Anne", "556", "anne@lab", "ANN", "N", "N");
		String[] props = _app.Security_JGetUserProperties("ANN");
		// Indexes 1, 3, 4 and 11 of the property row hold the first name, email, phone and the
		// last flag passed to the update.
		assertEquals("Anne anne@lab 556 N", props[1] + " " + props[3] + " " + props[4] + " " + props[11]);
		// With a blank group, mode 0 gives a single row, while in mode 1 the second row is ANN
		// with the changed first name.
		assertEquals(1, _app.Security_JGetUserList(" ", 0).length);
		assertEquals("Anne Lee", _app.Security_JGetUserList(" ", 1)[1][1]);
		_app.Security_JUpdateGroup("LAB", "Lab");
		// The group is found by its lower-case name.
		assertArrayEquals(new String[] {"LAB", "Lab"}, _app.Security_JGetGroupProperties("lab"));

		_app.Security_DisassociateUserGroup("ANN", "LAB");
		assertEquals(0, _app.Security_JGetUserList("LAB", 1).length);
		_app.Security_DeleteGroup("LAB");
		// Only one group is left once LAB is deleted.
		assertEquals(1, _app.Security_GetAllGroupsList().length);
	}

	@Test
	public void objectAndApplicationAccessOfAUser() throws Exception
	{
		_app.Security_JAddUser("Roe", "Bob", "", "", "BOB", "Secret42", 90);
		GDWApplication bob = _base.start();
		assertEquals(1, bob.Security_Authenticate("bob", "Secret42"), 0);
		// Before any record is written, BOB has the default CR on the folder and no application
		// access, but has access to environment 1.
		assertEquals("CR", bob.Security_JCheckObjectAccess(1, PROJECTS));
		assertEquals(WHFALSE, bob.Security_GetApplicationAccessList()[0][1]);
		assertArrayEquals(new String[] {"1", WHTRUE}, bob.GetEnvironmentAccessList()[0]);

		assertEquals(0, _app.Security_WriteItemAccessRecord(1, PROJECTS, "U", "RE", "bob"), 0);
		// A second record for the same user answers 1 and leaves the first rights in force, so the
		// check below still gives RE.
		assertEquals(1, _app.Security_WriteItemAccessRecord(1, PROJECTS, "U", "R", "BOB"), 0);
		assertEquals("RE", bob.Security_JCheckObjectAccess(1, PROJECTS));
		// Row 1 is BOB's record: column 1 is the record type, column 2 the numeric key used to
		// delete it, and column 3 the rights padded before the user's name.
		String[] record = _app.Security_GetItemAccessList(1, PROJECTS)[1];
		assertEquals("RE     Bob Roe (BOB)", record[3]);
		_app.Security_DeleteItemAccessRecord(1, PROJECTS, record[1], Double.parseDouble(record[2]));
		// With the record gone, BOB falls back to the default CR.
		assertEquals("CR", bob.Security_JCheckObjectAccess(1, PROJECTS));

		assertEquals(0, _app.Security_WriteApplAccessRecord(1, "U", "X", "bob"), 0);
		assertEquals(WHTRUE, bob.Security_GetApplicationAccessList()[0][1]);
		String[] appl = _app.Security_JGetApplAccessList(1)[1];
		assertEquals("X    Bob Roe (BOB)", appl[1]);
		// Column 0 packs the record type at character 3 and the record number from character 13
		// on; both are cut out to delete the record.
		_app.Security_DeleteApplicationAccessRecord(1, appl[0].substring(3, 4), Double.parseDouble(appl[0].substring(13)));
		assertEquals(WHFALSE, bob.Security_GetApplicationAccessList()[0][1]);
	}

	@Test
	public void auditSearchAndObjectHistory() throws Exception
	{
		// Authenticating with the changed password writes the one USER LOGIN record that the first
		// search below finds.
		_app.Security_ChangePassword(ADMIN, WarehouseStore.INITIAL_ADMIN_PASSWORD, "Secret42", 90);
		_app.Security_Authenticate(ADMIN, "Secret42");
		_app.Audit_AddAuditRecord(ADMIN, "CREATE", PROJECTS, 1, " ", "New project Genes", PROJECTS);
		_app.Audit_AddAuditRecord(ADMIN, "VIEW", PROJECTS, 1, "/data/x.txt", " ", PROJECTS);
		// date9 gives the day in the form the audit search takes, such as 25JAN2001.
		String today = WarehouseStore.date9(java.time.LocalDate.now());

		// The arguments are start date, end date, user, action, search text and a Y/N flag; the
		// lower-case "admin" still matches.
		assertEquals(1, _app.Audit_JGetAuditTable(today, today, "admin", "USER LOGIN", "", "N").length);
		// An empty start date and blank user and action match any; "genes" finds the description
		// "New project Genes" despite the case, with the action in column 2 and the object in
		// column 5.
		String[][] found = _app.Audit_JGetAuditTable("", today, " ", " ", "genes", "N");
		assertEquals("CREATE " + PROJECTS, found[0][2] + " " + found[0][5]);
		assertEquals("No audit records meet search criteria", _app.Audit_JGetAuditTable("", "", " ", " ", "genes", "Y")[0][0]);
		// A search with no match answers a single row holding a message, not an empty table.
		assertEquals("No audit records meet search criteria", _app.Audit_JGetAuditTable("01JAN2000", "31DEC2000", " ", " ", "", "N")[0][0]);

		// History rows come back in the order the records were added; environment 2 has none.
		String[][] history = _app.Audit_GetObjectHistoryArray(1, PROJECTS, PROJECTS);
		assertEquals("CREATE VIEW", history[0][2] + " " + history[1][2]);
		assertEquals("No history records meet search criteria", _app.Audit_GetObjectHistoryArray(2, PROJECTS, PROJECTS)[0][0]);
	}

	/** A free-form query (FF); the object-type queries (OS) are saved, replaced and deleted by RepositoryJobsTest. */
	@Test
	public void savedFreeFormQuery() throws Exception
	{
		// Seven type flags and then the query text; PMR_JGetQueryInfo answers the flags and text
		// in this same order.
		String[][] ff = {{"WAREHOUSEENVIRONMENTS", "N"}, {"WAREHOUSES", "N"}, {"PROJECTS", "Y"}, {"FOLDERS", "N"}, {"TABLES", "Y"},
			{"OTHER", "N"}, {"ALLTYPES", "N"}, {"QUERY", "Keywords contains 'x'"}};
		_app.PMR_JAddQuery("free", "FF", " ", ff);
		assertEquals(0, _app.PMR_JGetQueries(ADMIN, "OS", " ").length);
		// The ID is column 0 of the only FF query, with its first character dropped.
		double ffID = Double.parseDouble(_app.PMR_JGetQueries(ADMIN, "FF", " ")[0][0].substring(1));
		assertEquals("[N, N, Y, N, Y, N, N, Keywords contains 'x']", Arrays.toString(_app.PMR_JGetQueryInfo(ffID)));
		// The seven flags passed here replace the stored ones in the same order, so only the first
		// is Y afterwards.
		_app.PMR_JReplaceFFQuery(ffID, "Keywords contains 'y'", "Y", "N", "N", "N", "N", "N", "N");
		assertEquals("[Y, N, N, N, N, N, N, Keywords contains 'y']", Arrays.toString(_app.PMR_JGetQueryInfo(ffID)));
	}

	@Test
	public void registerListAndDeleteAnEnvironment() throws Exception
	{
		String master = "Warehouses" + File.separator + "Lab" + File.separator + "_MASTER";
		assertFalse(_app.PMR_IsDWEnv(master));
		// The new environment takes ID 2, after environment 1.
		assertEquals(2, _app.PMR_JAddWarehouse(new String[] {master, "Lab Environment", "server=lab"}), 0);
		// Gives ADMIN access to environment 2, which then shows as the second access row.
		_app.RegisterAllUsersToEnvironment(2);
		assertEquals("2 " + WHTRUE, String.join(" ", _app.GetEnvironmentAccessList()[1]));
		assertTrue(_app.PMR_IsDWEnvRegistered(master, " "));
		String[][] list = _app.PMR_JGetWarehouseList();
		assertEquals("2 Lab Environment", list[1][0] + " " + list[1][1]);
		String[][] tree = _app.WAMetaExtract_GetFormattedSearchResults(FULL, "WarehouseRegID=2", "");
		// Row 0 of the tree is the new environment, and row 1 carries COMMON_ENVID in column 5.
		assertEquals("Lab Environment " + COMMON_ENVID, tree[0][1] + " " + tree[1][5]);

		_app.PMR_JDeleteWarehouse(2);
		assertEquals(1, _app.PMR_JGetWarehouseList().length);
		assertFalse(_app.PMR_IsDWEnvRegistered(master, " "));
		assertTrue(_app.PMR_IsDWEnv(list[1][2])); // the master directory can be registered again
		// Info holds the name, the description and the master path.
		String[] info = _app.PMR_GetDWEnvInfo(list[1][2]);
		assertEquals("Lab Environment server=lab " + list[1][2], info[0] + " " + info[1] + " " + info[2]);
	}

	@Test
	public void objectTypesAndExtendedAttributeMaps() throws Exception
	{
		// Icon names are stored lower case with .gif added, so BINARY reads back as binary.gif.
		_app.PMR_JAddObjectType("GEL", "Gel Image", "IMAGE", "IMAGE", "FILE");
		assertTrue(_app.PMR_DoesObjectCodeExist("GEL"));
		// The name is matched without regard to case.
		assertTrue(_app.PMR_DoesObjectNameExist("gel image"));
		String[][] files = _app.PMR_JGetObjectTypes("FILE");
		assertEquals("GEL", files[files.length - 1][0]);
		// The FOLD list is exactly the IFOL and DFOL lists together.
		assertEquals(_app.PMR_JGetObjectTypes("FOLD").length, _app.PMR_JGetObjectTypes("IFOL").length + _app.PMR_JGetObjectTypes("DFOL").length);
		_app.PMR_JUpdateObjectType("GEL", "Gel Scan", "BINARY", "IMAGE", "FILE");
		assertArrayEquals(new String[] {"GEL", "Gel Scan", "binary.gif", "image.gif", "FILE"}, _app.PMR_JGetObjectTypeProperties("GEL"));
		assertEquals("DFOL", _app.PMR_GetFolderType("EXPTDATA"));

		assertFalse(_app.PMR_ObjectTypeHasXAttrs("GEL"));
		_app.PMR_AddXAMap("GEL", "XATTR02", "Scanned", "D");
		_app.PMR_UpdateXAMap("GEL", "XATTR02", "Scan date", "D");
		String[][] map = _app.PMR_JGetExtAttrMapList("GEL");
		// The map always has 20 rows, one per slot: unused slots have an empty type, and XATTR02
		// sits in row 1.
		assertEquals(20, map.length);
		assertArrayEquals(new String[] {"XATTR02", "D", "Scan date"}, map[1]);
		assertEquals("", map[0][1]);
		String[] values = new String[20];
		Arrays.fill(values, "");
		// The value for XATTR02 is a date number: 15000 shows as 25JAN2001 under the D type.
		values[1] = "15000";
		assertEquals("Scan date 25JAN2001", _app.PMR_JGetObjectTypeEAProperties("GEL", values)[1][1] + " " + _app.PMR_JGetObjectTypeEAProperties("GEL", values)[1][3]);
		String[][] variables = _app.PMR_JGetObjectTypeVariables("GEL");
		// The last variable row is the date attribute, its format padded to a fixed width before
		// the label.
		assertEquals("NDATE9.   Scan date", variables[variables.length - 1][0] + variables[variables.length - 1][1]);

		_app.PMR_DeleteXAMap("GEL", "XATTR02");
		assertFalse(_app.PMR_ObjectTypeHasXAttrs("GEL"));
		_app.PMR_DeleteObjectType("GEL");
		assertFalse(_app.PMR_DoesObjectCodeExist("GEL"));
	}

	@Test
	public void columnAttributesAndUniqueValuesOfADataSet() throws Exception
	{
		File genes = new File(getClass().getResource("/connect/genes.sas7bdat").toURI());
		// Registers the folder holding the test data set as library CONNECT, so it can be named as
		// connect.genes.
		_app.WAMetaExtract_AddWHLibrary(1, "Connect", "Test data", "CONNECT", genes.getParent(), "");
		// Library and member names are matched without regard to case, and a library that is not
		// registered gives false.
		assertTrue(_app.PMR_DoesDatasetExist("connect.GENES"));
		assertFalse(_app.PMR_DoesDatasetExist("connect.nosuch"));
		assertFalse(_app.PMR_DoesDatasetExist("work.genes"));
		// Mode 0 keeps the stored column order and mode 1 sorts by name; a data set can be named
		// by library.member or by file path.
		assertArrayEquals(new String[] {"gene", "sample", "expr"}, _app.PMR_GetColumnAttributes("connect.genes", 0, 0));
		assertArrayEquals(new String[] {"expr", "gene", "sample"}, _app.PMR_GetColumnAttributes(genes.getPath(), 1, 1));
		// Each unique value is answered as a pair, sorted, with numbers written as short as they
		// go, such as 1 and 7.25.
		assertEquals("[[BRCA1, BRCA1], [EGFR, EGFR], [TP53, TP53]]", Arrays.deepToString(_app.PMR_GetUniqueColumnValues(genes.getPath(), 1, "GENE")));
		assertEquals("[[1, 1], [2.5, 2.5], [7.25, 7.25]]", Arrays.deepToString(_app.PMR_GetUniqueColumnValues("connect.genes", 0, "expr")));
	}
}
