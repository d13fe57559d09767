/*
 * Runs the command-line administration programs against the in-process server and checks what they
 * leave behind in warehouse metadata, in log files and on disk. Each test gets a new ADMIN
 * application from the factory found through RMI. It also gets a ProcessSource folder refreshed
 * from the shipped library and an empty logs folder. The tools read a settings file written by
 * config, which points them at the same registry and logs folder, so log can read back what they
 * report. processes reads the registered process and input-engine objects to show what the tools
 * registered or removed.
 */
package com.ralnoro.genomics.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.util.FileHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The admin programs against the in-process server, with the shipped process library in its ProcessSource. */
public class AdminToolsTest
{
	/**
	 * JUnit deletes this folder after each test; it holds the logs folder, the settings files and
	 * the earlier installation used by the migration test.
	 */
	@Rule
	public TemporaryFolder _tmp = new TemporaryFolder();

	private String _rmi;
	private GDWAppFactoryInterface _factory;
	private GDWApplicationInterface _app;
	private File _rdmData, _logs;

	@Before
	public void setUp() throws Exception
	{
		// Registry prefix of the in-process server; the factory is bound under it as
		// GDWAppFactory, and config hands the same prefix to the tools.
		_rmi = InProcessServer.rmi();
		_factory = (GDWAppFactoryInterface) Naming.lookup(_rmi + "/GDWAppFactory");
		_app = _factory.createApplication(false);
		_app.setUserID("ADMIN");
		_rdmData = new File(_app.getRDMData());
		// Recopies the shipped process library over this server's ProcessSource, so each test
		// starts from the shipped list files even after updateIEs rewrote InitProcesses.xml there.
		FileHandler.localCopyDir("server/RDMDATA/ProcessSource", new File(_rdmData, "ProcessSource").getPath(), 0, true);
		_logs = _tmp.newFolder("logs");
	}

	@After
	public void tearDown() throws Exception
	{
		_factory.destroyApplication(_app);
	}

	private static void write(File file, String text) throws Exception
	{
		// Taking the absolute file first gives a bare name such as Server.config a parent folder
		// to create.
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	/** A settings file with the server's registry and the test's log folder, named from the working folder as the tools read it. */
	private String config(File file) throws Exception
	{
		write(file, "rmiServerName=" + _rmi + "\nserverLogLocation=" + _logs + "\n");
		// The tools take the settings path relative to the working folder: with the working folder
		// /w and the file /tmp/j/Tools.config, this gives ../tmp/j/Tools.config.
		return new File("").getAbsoluteFile().toPath().relativize(file.getAbsoluteFile().toPath()).toString();
	}

	private String log(String name) throws Exception
	{
		return Files.readString(new File(_logs, name).toPath());
	}

	/** name=type of each registered process. */
	private List<String> processes() throws Exception
	{
		List<String> found = new ArrayList<String>();
		// Only environment 1 is searched, and both spellings of the type column appear in the
		// filter; rows with fewer than nine columns are skipped, column 1 being the name and
		// column 8 the type.
		for (String[] row : _app.WAMetaExtract_GetFormattedSearchResults("Search",
				"WarehouseRegID=1 AND (ObjectType='ANALYTICALPROCESS' OR objectType='INPUTENGINE')", ""))
			if (row.length > 8) found.add(row[1] + "=" + row[8]);
		return found;
	}

	private static String processList(String name, String type)
	{
		// A list with one User Defined folder and one process whose program is name.sas; type AP
		// registers as ANALYTICALPROCESS and IE as INPUTENGINE.
		return "<SASRegisteredProcesses><FolderCreator name=\"User Defined\" desc=\"\" folderType=\"File\"/><ProcessCreator name=\""
				+ name + "\" desc=\"d\" parent=\"User Defined\" processType=\"" + type + "\" sasFileName=\"" + name + ".sas\" xmlFileName=\"\"/></SASRegisteredProcesses>";
	}

	@Test
	public void configureMetadata() throws Exception
	{
		// A file under the common data folder; the last assertion expects the tool to take owner
		// write permission away from it.
		File sample = new File(_rdmData, "Warehouses/Common/Data/x.csv");
		write(sample, "a,b\n");
		new ConfigureMetadata(new String[] {config(new File(_tmp.getRoot(), "Tools.config")), "true"});
		assertTrue(log("ConfigureSDS.log").contains("ConfigureMetadata completed successfully."));
		String library = _app.WAMetaExtract_GetProcessLibraryID();
		assertTrue(library, _app.WAMetaExtract_GetProcessFolderID("User Defined", library).contains(".WHGRPINF."));
		assertTrue(processes().containsAll(List.of("DataContents=ANALYTICALPROCESS", "CreateAnnotation=ANALYTICALPROCESS")));
		// The process library must come out open to the EVERYONE group.
		assertTrue(Arrays.deepToString(_app.Security_GetItemAccessList(1, library)).contains("EVERYONE"));
		assertFalse(Files.getPosixFilePermissions(sample.toPath()).contains(PosixFilePermission.OWNER_WRITE));
	}

	@Test
	public void updateIEs() throws Exception
	{
		File source = new File(_rdmData, "ProcessSource");
		// Each process named by the lists below needs its program file in ProcessSource.
		for (String name : new String[] {"UpdOld", "UpdNew", "UpdGen"}) write(new File(source, name + ".sas"), "*ProcessBody;\n");
		write(new File(source, "InitProcesses.xml"), processList("UpdOld", "AP"));
		// The in-process constructor registers only what the InitProcesses.xml just written names,
		// so UpdOld is the only new process.
		new ConfigureMetadata(_app, _rmi + "/", Logger.getLogger(getClass().getName()));
		assertTrue(processes().contains("UpdOld=ANALYTICALPROCESS"));

		// UpdateIEs reads three lists: DeleteProcesses.xml names what to remove, and the two Init
		// lists name what to add.
		write(new File(source, "DeleteProcesses.xml"), "<SASRegisteredProcesses><ProcessCreator name=\"UpdOld\"/></SASRegisteredProcesses>");
		write(new File(source, "InitNewProcesses.xml"), processList("UpdNew", "AP"));
		write(new File(source, "InitNewGENProcesses.xml"), processList("UpdGen", "IE"));
		write(new File(source, "NexusInputEngine.sas"), ""); // selects the genetics list
		File serverConfig = new File("Server.config"); // the one name UpdateIEs reads, in the working folder
		// Stops the test before a Server.config already in the working folder could be overwritten
		// and then deleted.
		assertFalse(serverConfig.getAbsolutePath(), serverConfig.exists());
		try {
			config(serverConfig);
			new UpdateIEs();
		}
		finally {
			// Deleted even if the tool fails, so the guard above passes on the next run.
			serverConfig.delete();
		}
		List<String> processes = processes();
		assertFalse(processes.toString(), processes.contains("UpdOld=ANALYTICALPROCESS"));
		assertTrue(processes.toString(), processes.containsAll(List.of("UpdNew=ANALYTICALPROCESS", "UpdGen=INPUTENGINE")));
		// After the run, InitProcesses.xml holds exactly the genetics list.
		assertEquals(processList("UpdGen", "IE"), Files.readString(new File(source, "InitProcesses.xml").toPath()));
		assertTrue(log("Genomics.log").contains("Registering of new Genetics InputEngines completed successfully."));
	}

	@Test
	public void migrateMetadata() throws Exception
	{
		// the earlier installation: this server's tables, then changed through a session on them
		File old = _tmp.newFolder("old"), oldData = new File(old, "RDMDATA");
		for (String tables : new String[] {"GDWDATA", "PMRLIB"})
			FileHandler.localCopyDir(new File(_rdmData, tables).getPath(), new File(oldData, tables).getPath(), 0, true);
		// Opening the store on the copied RDMDATA makes the session created next write the old
		// user and library into the copy and not into the server's tables.
		Properties store = new Properties();
		store.setProperty("RDMDATA", oldData.getPath());
		WarehouseStore.open(store);
		GDWApplicationInterface earlier = _factory.createApplication(false);
		earlier.Security_JAddUser("User", "Old", "", "", "OLDUSER", "Secret42", 90);
		earlier.WAMetaExtract_AddWHLibrary(1, "Old Library", "", "OLDLIB", new File(oldData, "Old").getPath(), " ");
		_factory.destroyApplication(earlier);
		InProcessServer.rmi(); // the server's store again
		// Files the migration must carry over: a genetics data file, an Upload folder, a process
		// program in APlib and a user setting in the older APSettingInfo form.
		write(new File(oldData, "Warehouses/Sample/Genetics/Data/g.dat"), "1");
		new File(oldData, "Upload").mkdirs();
		write(new File(oldData, "APlib/OldProc/OldProc.sas"), "*ProcessBody;\n");
		write(new File(old, "UserSettings/OLDUSER/OldProc__mine"), "<APSettingInfo><name>mine</name><APName>OldProc</APName></APSettingInfo>");

		// The arguments are the settings file, the earlier UserSettings folder and the earlier
		// RDMDATA, in that order.
		new MigrateMetadata(new String[] {config(new File(_tmp.getRoot(), "Tools.config")), new File(old, "UserSettings").getPath(), oldData.getPath()});
		assertTrue(log("MigrateSDS.log").contains("MigrateMetadata completed successfully."));
		assertEquals(1, _app.Security_IsValidUserID("OLDUSER"), 0);
		assertTrue(Arrays.deepToString(_app.WAMetaExtract_JGetLibraryList(1)).contains("Old Library"));
		assertTrue(Arrays.deepToString(_app.PMR_JGetWarehouseList()).contains("Sample Warehouse Environment"));
		assertTrue(new File(_rdmData, "Warehouses/Sample/Genetics/Data/g.dat").exists());
		assertTrue(processes().contains("OldProc=ANALYTICALPROCESS"));
		// The setting must land in the user's PUBLIC folder, rewritten as ProcessSettingInfo.
		assertTrue(Files.readString(new File(_app.getServerRoot(), "UserSettings/OLDUSER/PUBLIC/OldProc__mine").toPath()).contains("<ProcessSettingInfo>"));
	}
}
