/*
 * Drives the repository calls of a GDWApplication on environment 1: new projects and folders,
 * uploads, versions, renames and attribute changes, deletes and the building of the index tables.
 * The helpers build the tag/field/value rows that the dialogs send, and upload one file at a time
 * through bulkUpload. Each helper answers the new item's ID, which the tests pass on to later
 * calls. Item IDs have three parts with the type code in the middle. Search and version results
 * are read by fixed column index.
 */
package com.ralnoro.genomics.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.framework.exception.ParentDoesNotExistException;
import com.ralnoro.genomics.util.RemoteFileImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The repository jobs (IWA_MetaExtract) through a GDWApplication made by GDWAppFactory, set up as in WarehouseServicesTest. */
public class RepositoryServicesTest extends StoreSessionTest
{
	/**
	 * WH is the warehouse of environment 1 and SUBJECTS its subject root folder, the parent of
	 * every new project.
	 */
	private static final String WH = "A0000001.WHDW.A0000002", SUBJECTS = "A0000002.WHSUBJCT.A000000D";

	/** A project under the subject root folder and a file folder in it, as NewProjectDlg and NewFolderDlg send them. */
	private String[] projectAndFolder() throws Exception
	{
		// Each row is a level, a field and a value: the parent, the ID prefix, name, description,
		// object type and icon.
		String project = _app.WAMetaExtract_JAddProject(1, WH, new String[][] {{L_GROUP, ID, SUBJECTS}, {L_META, ID, "A0000002.WHSUBJCT"},
			{L_META, NAME, "Study"}, {L_META, DESC, ""}, {ITEMTYPE, " ", OBJECTCODE_PROJECT},
			{L_META, ICON, _app.WAMetaExtract_GetObjectIcon(OBJECTCODE_PROJECT)}}, "", true);
		return new String[] {project, folder(project)};
	}

	private String folder(String parent) throws Exception
	{
		// The ID prefix A0000002.WHGRPINF makes the new folder's ID begin with it.
		return _app.WAMetaExtract_JAddFolder(1, WH, new String[][] {{L_GROUP, ID, parent}, {L_META, ID, "A0000002.WHGRPINF"},
			{L_META, NAME, "Files"}, {L_META, DESC, ""}, {ITEMTYPE, " ", OBJECTCODE_FILEFOLDER},
			{L_META, ICON, "SASHELP.I0404.INFOMART.IMAGE"}}, "", true);
	}

	/** Uploads a new client file into the folder as UploadToServer does; answers the new item's ID. */
	private String upload(String folder, String fileName, String code, boolean dataSet) throws Exception
	{
		// Each file goes into its own new temporary folder, so the same name can be uploaded or
		// versioned more than once; its content is its own name.
		File file = new File(_folder.newFolder(), fileName);
		Files.writeString(file.toPath(), fileName);
		DataRepositoryItem item = new DataRepositoryItem("n", "d", _app.WAMetaExtract_GetObjectTypeDesc(code), ADMINISTRATOR,
				"Upload Library", folder, code, dataSet, file.getPath(), true, new String[][] {{L_EXT, XATTR01, "x"}}, "kw");
		// bulkUpload takes a list of items; with the single item it answers that item's ID.
		return _app.bulkUpload(new ArrayList<Object>(List.of(item)), 1, WH, new RemoteFileImpl());
	}

	private String newFile(String name) throws Exception
	{
		// The content "2" tells a new version's copy apart from the first upload.
		File file = new File(_folder.newFolder(), name);
		Files.writeString(file.toPath(), "2");
		return file.getPath();
	}

	@Test
	public void newProjectAndFolder() throws Exception
	{
		String[] ids = projectAndFolder();
		assertTrue(ids[0], ids[0].startsWith("A0000002.WHSUBJCT.") && ids[1].startsWith("A0000002.WHGRPINF."));
		String[][] tree = _app.WAMetaExtract_GetFormattedSearchResults(FULL, "", "");
		// Three rows exist before the test, and the project and folder add two.
		assertEquals(5, tree.length);
		// Column 3 is the ID, 5 the parent and 4 the icon file; column 6 of the project row is the
		// warehouse, and column 14 of the folder row is its project.
		assertEquals(ids[0] + SUBJECTS + WH + "detgrp.gif", tree[3][3] + tree[3][5] + tree[3][6] + tree[3][4]);
		assertEquals(ids[1] + ids[0] + ids[0] + "infomart.gif", tree[4][3] + tree[4][5] + tree[4][14] + tree[4][4]);
		try {
			folder("A0000002.WHSUBJCT.A0000099");
			fail();
		}
		catch (ParentDoesNotExistException e) {
			// the parent is gone
		}
	}

	@Test
	public void addVersionAndMakeCurrent() throws Exception
	{
		String folder = projectAndFolder()[1], v1 = upload(folder, "notes.txt", OBJECTCODE_TEXT, false);
		String v2 = _app.AddFileVersion(1, newFile("notes.txt"), v1, WH, false, "why", null, true, false);
		String[][] versions = _app.WAMetaExtract_GetObjectVersionArray(1, v2);
		assertEquals(2, versions.length);
		// Column 0 is the version's ID, 2 its number, 3 whether it is current and 7 its original;
		// adding v2 makes v1 non-current.
		assertEquals(v1 + "N" + v1, versions[0][0] + versions[0][3] + versions[0][7]);
		assertEquals(v2 + "2Y" + v1, versions[1][0] + versions[1][2] + versions[1][3] + versions[1][7]);
		assertEquals("2", Files.readString(new File(versions[1][4]).toPath())); // copied as notes_1.txt
		_app.WAMetaExtract_MakeItemNoncurrent(1, v1, WH);
		_app.WAMetaExtract_MakeItemCurrent(1, v1, WH);
		assertEquals(v1, _app.WAMetaExtract_GetItemCurrentVersion(1, v1));
		// Searching by original finds one row, the current one, which is v1 again.
		String[][] found = _app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "OriginalObjectFullID='" + v1 + "'", "");
		assertEquals(1, found.length);
		assertEquals(v1, found[0][3]);

		String data = upload(folder, "genes.sas7bdat", OBJECTCODE_SASDATA, true); // a data set's new version is named in its library
		String dataV2 = _app.AddFileVersion(1, newFile("genes.sas7bdat"), data, WH, true, "why", null, true, false);
		// A data set's new version is copied into the Upload folder with _1 before the extension.
		assertEquals(new File(_app.getRDMData(), "Upload" + File.separator + "genes_1.sas7bdat").getPath(),
				_app.WAMetaExtract_GetObjectPhysicalPath(1, dataV2));
	}

	@Test
	public void renameKeywordsAndExtendedAttributes() throws Exception
	{
		String item = upload(projectAndFolder()[1], "notes.txt", OBJECTCODE_TEXT, false);
		_app.WAMetaExtract_RenameObject(1, WH, item, "Renamed", "New text", item, "");
		_app.WAMetaExtract_ChangeKeywords(1, WH, item, "alpha, beta");
		// Each row is an attribute, its value, its type and the value again; XMLFILE is accepted
		// next to the XATTR slots.
		_app.WAMetaExtract_ChangeExtendedAttributes(1, WH, item, new String[][] {{XATTR01, "42", "N", "42"}, {"XMLFILE", "/p.xml", "C", "/p.xml"}});
		String[] meta = _app.WAMetaExtract_GetObjectMetadata(1, item)[0];
		// Indexes 1, 9, 38, 18 and 39 of the metadata row hold the name, description, keywords,
		// XATTR01 and the XML file.
		assertEquals("Renamed|New text|alpha, beta|42|/p.xml", String.join("|", meta[1], meta[9], meta[38], meta[18], meta[39]));
		try {
			_app.WAMetaExtract_ChangeExtendedAttributes(1, WH, item, new String[][] {{"NOSUCH", "1", "N", "1"}});
			fail();
		}
		catch (GenomicsException e) {
			// not an extended attribute
		}
		try {
			// Appending "0" gives an ID with no item behind it.
			_app.WAMetaExtract_ChangeKeywords(1, WH, item + "0", "x");
			fail();
		}
		catch (GenomicsException e) {
			// no such item
		}
	}

	@Test
	public void deleteItemAndVersions() throws Exception
	{
		String[] ids = projectAndFolder();
		// DeleteItem needs the physical path of the version it removes.
		String v1 = upload(ids[1], "notes.txt", OBJECTCODE_TEXT, false), path = _app.WAMetaExtract_GetObjectPhysicalPath(1, v1);
		String v2 = _app.AddFileVersion(1, newFile("notes.txt"), v1, WH, false, "", null, true, false);
		String v3 = _app.AddFileVersion(1, newFile("notes.txt"), v1, WH, false, "", null, true, false);
		// the original version goes: the current one becomes the others' original
		assertEquals(v3, _app.WAMetaExtract_DeleteItem(1, v1, WH, v1, path, "", "n", true, false));
		assertEquals(v3, _app.WAMetaExtract_GetObjectVersionArray(1, v2)[0][7]);
		List<RepositoryID> items = new ArrayList<RepositoryID>();
		// v2 goes in with v3 named as its original, and the project goes after it.
		items.add(new RepositoryID(1, WH, v2, v3, OBJECTCODE_TEXT, "", "", "n", "", new String[0], "", 2, DOCUMENT));
		items.add(new RepositoryID(1, WH, ids[0], ids[0], OBJECTCODE_PROJECT, "", "", "Study", "", new String[0], "", 0, PROJECT));
		try {
			_app.deleteObjects(1, new ArrayList<Object>(items), WH, true); // a project that still holds its folder stays
			fail();
		}
		catch (GenomicsException e) {
			assertTrue(_app.WAMetaExtract_IsObjectRegistered(1, ids[0]));
		}
		// The version listed before the project is removed even though the call fails: v3 goes, v2
		// has no version records left, and its copied file is deleted.
		assertFalse(_app.WAMetaExtract_IsObjectRegistered(1, v3));
		assertEquals(NO_VERSION_RECORDS, _app.WAMetaExtract_GetObjectVersionArray(1, v2)[0][0]);
		assertFalse(new File(_app.getRDMData(), "Upload" + File.separator + "notes_1.txt").exists());
		items.set(0, new RepositoryID(1, WH, ids[1], ids[1], OBJECTCODE_FILEFOLDER, "", "", "Files", "", new String[0], "", 0, INFO_FOLDER));
		// With the folder listed before the project, both go and the tree is back to its three
		// starting rows.
		_app.deleteObjects(1, new ArrayList<Object>(items), WH, false);
		assertEquals(3, _app.WAMetaExtract_GetFormattedSearchResults(FULL, "", "").length);
		assertEquals(NO_ITEMS_IN_SEARCH, _app.WAMetaExtract_GetFormattedSearchResults(SEARCH, "ObjectName='n'", "")[0][0]);
		try {
			_app.WAMetaExtract_DeleteItem(1, ids[1], WH, ids[1], "", "", "Files", true, false);
			fail();
		}
		catch (ObjectDeletedException e) {
			// gone already
		}
		assertFalse(Arrays.asList(ids).contains(projectAndFolder()[0])); // keys of deleted items are not handed out again
	}

	/** The service's part of buildPMR: an environment that is not registered is refused; the index tables go to PMRSTAGE. */
	@Test
	public void buildPMR() throws Exception
	{
		String project = projectAndFolder()[0];
		// The service is built directly, not reached through the application.
		WAMetaExtractImpl service = new WAMetaExtractImpl();
		// Environment 3 is not registered, so the build answers a message starting with ERROR.
		assertTrue(service.JBuildPMR(new String[] {"3.0"}, WHICHWH_SELECTEDCREATE, _app.getRDMData()).startsWith("ERROR"));
		assertEquals(PMR_BUILT_SUCCESSFULLY, service.JBuildPMR(new String[] {"1.0"}, WHICHWH_ALLCREATE, _app.getRDMData()));
		// A successful build writes the index tables as files into PMRSTAGE, where the new project
		// and the library must appear.
		File stage = new File(_app.getPMRSTAGE());
		assertTrue(Files.readString(new File(stage, ITEM_TABLE_NAME).toPath()).contains(project));
		assertTrue(Files.readString(new File(stage, WHLIBRARY_TABLE_NAME).toPath()).contains("Upload Library"));
	}
}
