/*
 * Starts the shared in-process server once through InProcessServer.rmi(), which returns the
 * //localhost:port prefix, then looks up objects by name in its RMI registry the way a client
 * does. The first test checks that each object arrives as its generated stub class and that a call
 * on it reaches the server and answers. The other two tests read back the run folder's
 * Server.config to check how the password was stored, and write a binary file to check that
 * end-of-line conversion leaves its bytes alone. InProcessServer.rmi() has to run before any
 * lookup, since it starts the server and supplies the prefix.
 */
package com.ralnoro.genomics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.analysis.ProcessManagerImpl_Stub;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerImpl_Stub;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactory_Stub;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Arrays;

import org.junit.Test;

public class GenomicsServerTest {
  @Test
  public void registeredObjectsAnswerThroughRmi() throws Exception {
    String rmi = InProcessServer.rmi();
    GenomicsServerInterface server = (GenomicsServerInterface) Naming.lookup(rmi + "/GenomicsServer");
    // An instanceof check on the generated stub class shows that the registry handed out a remote
    // reference rather than a local object.
    assertTrue(server instanceof GenomicsServer_Stub);
    assertTrue(server.isServerReady());
    assertEquals(File.separator, server.getServerFileSep());
    // the preferences manager comes through the stub's getPreferenceManager hash; the second
    // read parses the file the first one wrote, String[] rows included
    PreferencesManagerInterface prefs = server.getPreferenceManager();
    prefs.getUserPreferences("u1");
    Object[] rows = prefs.getPreference("u1", "File Settings", "Map File Extension to Object Types").getValues();
    assertTrue(rows[0] instanceof String[]);

    GDWAppFactoryInterface factory = (GDWAppFactoryInterface) Naming.lookup(rmi + "/GDWAppFactory");
    assertTrue(factory instanceof GDWAppFactory_Stub);
    // The session made here is handed back with destroyApplication once its file separator has
    // been checked.
    GDWApplicationInterface app = factory.createApplication(false);
    assertEquals(File.separator, app.getServerFileSep());
    factory.destroyApplication(app);

    ProcessSettingsManagerInterface settings =
        (ProcessSettingsManagerInterface) Naming.lookup(rmi + "/ProcessSettingsManagerImpl");
    assertTrue(settings instanceof ProcessSettingsManagerImpl_Stub);
    // The list is expected to contain "u1", the user whose preferences were read earlier in this
    // same test.
    assertTrue(Arrays.asList(settings.getUserDirs(null)).contains("u1"));

    ProcessManagerInterface processes = (ProcessManagerInterface) Naming.lookup(rmi + "/ProcessManager");
    assertTrue(processes instanceof ProcessManagerImpl_Stub);
    try {
      processes.getProcess("NoSuchProcess");
      // This line is reached only if the call returned normally, and it then fails the test with
      // that message.
      assertTrue("getProcess of an unknown name returned", false);
    } catch (NoSuchObjectExistsException expected) {
      // the call reached the server (a wrong method hash fails with UnmarshalException instead)
    }
  }

  @Test
  public void passwordOfTheGivenConfigIsStoredEncrypted() throws Exception {
    // Called only so that the server is started and its config written; the returned prefix is not
    // needed here.
    InProcessServer.rmi();
    // the server was started with <root>/bin/Server.config, not ./Server.config
    String config = new String(Files.readAllBytes(new File(InProcessServer.root, "bin/Server.config").toPath()));
    // The whole file text is the assertion message, so a failure shows what was stored.
    assertFalse(config, config.contains("Password=genomics1"));
    assertTrue(config, config.contains("Password=" + PBEProperties.ENCRYPTED_PREFIX));
  }

  @Test
  public void binaryFileKeepsItsBytesOnEolConversion() throws Exception {
    GenomicsServerInterface server = (GenomicsServerInterface) Naming.lookup(InProcessServer.rmi() + "/GenomicsServer");
    // The bytes hold CR LF pairs (at indexes 4-5 and 13-14), a lone LF at 7, a zero and high
    // bytes, so any text-style EOL rewrite would change the length or the content.
    byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0x01, ' ', (byte) 0xFF, (byte) 0xFE, 0, '\r', '\n', 0x7F};
    String path = new File(InProcessServer.root, "image.bin").getAbsolutePath();
    server.fileWrite(path, bytes, false);
    // as ProcessExecutor does for a file uploaded from a Windows client
    server.convertToServerEOL(path);
    // Asking for 100 bytes of a 16-byte file and expecting exactly the written array also checks
    // that the read returns only what the file holds.
    assertArrayEquals(bytes, server.fileRead(path, 0, 100));
  }
}
