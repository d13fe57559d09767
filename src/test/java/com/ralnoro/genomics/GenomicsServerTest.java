package com.ralnoro.genomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.analysis.ProcessManagerImpl_Stub;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerImpl_Stub;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.annotation.AnnotationManagerInterface;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWAppFactory_Stub;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenomicsServerTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static void write(File file, String text) throws Exception {
    file.getParentFile().mkdirs();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
  }

  @Test
  public void registeredObjectsAnswerThroughRmi() throws Exception {
    int port;
    ServerSocket socket = new ServerSocket(0);
    port = socket.getLocalPort();
    socket.close();
    Registry registry = LocateRegistry.createRegistry(port);
    String rmi = "//localhost:" + port;

    // A run folder like server/bin: Server.config is read as a file relative to the working
    // folder and as the class-path resource ./Server.config.
    File root = tmp.getRoot();
    File config = new File(root, "bin/Server.config");
    write(config, "rmiServerName=" + rmi + "\nserverRoot=" + root + "\nRDMDATA=" + new File(root, "RDMDATA")
        + "\nserverLogLocation=" + new File(root, "logs") + "\nProtocol=bridge\nHost=localhost\nPort=8591"
        + "\nUserName=genomics\nPassword=genomics1\n");
    write(new File(root, "RDMDATA/ProcessSource/InitMacros.xml"), "<SASRegisteredMacros/>");
    write(new File(root, "bin/Autoexec.sas"), "options nocenter;\n");
    Thread thread = Thread.currentThread();
    ClassLoader loader = thread.getContextClassLoader();
    thread.setContextClassLoader(new URLClassLoader(new URL[] {config.getParentFile().toURI().toURL()}, loader));
    System.setProperty("java.security.policy", new File("server/bin/server.policy").getAbsolutePath());
    try {
      String configPath = new File(".").getAbsoluteFile().getParentFile().toPath().relativize(config.toPath()).toString();
      GenomicsServer.getInstance(new String[] {configPath});

      GenomicsServerInterface server = (GenomicsServerInterface) Naming.lookup(rmi + "/GenomicsServer");
      assertTrue(server instanceof GenomicsServer_Stub);
      assertTrue(server.isServerReady());
      assertEquals(File.separator, server.getServerFileSep());
      // the preferences manager comes through the mended getPreferenceManager hash; the second
      // read parses the file the first one wrote, String[] rows included
      PreferencesManagerInterface prefs = server.getPreferenceManager();
      prefs.getUserPreferences("u1");
      Object[] rows = prefs.getPreference("u1", "File Settings", "Map File Extension to Object Types").getValues();
      assertTrue(rows[0] instanceof String[]);

      GDWAppFactoryInterface factory = (GDWAppFactoryInterface) Naming.lookup(rmi + "/GDWAppFactory");
      assertTrue(factory instanceof GDWAppFactory_Stub);
      GDWApplicationInterface app = factory.createApplication(false);
      assertEquals(File.separator, app.getServerFileSep());
      factory.destroyApplication(app);

      ProcessSettingsManagerInterface settings =
          (ProcessSettingsManagerInterface) Naming.lookup(rmi + "/ProcessSettingsManagerImpl");
      assertTrue(settings instanceof ProcessSettingsManagerImpl_Stub);
      assertEquals(Arrays.asList("u1"), Arrays.asList(settings.getUserDirs(null)));

      AnnotationManagerInterface annotation = (AnnotationManagerInterface) Naming.lookup(rmi + "/AnnotationManager");
      assertFalse(annotation.canCreateAnnotation("Homo sapiens"));

      ProcessManagerInterface processes = (ProcessManagerInterface) Naming.lookup(rmi + "/ProcessManager");
      assertTrue(processes instanceof ProcessManagerImpl_Stub);
      try {
        processes.getProcess("NoSuchProcess");
        assertTrue("getProcess of an unknown name returned", false);
      } catch (NoSuchObjectExistsException expected) {
        // the call reached the server (a wrong method hash fails with UnmarshalException instead)
      }
    } finally {
      thread.setContextClassLoader(loader);
      System.setSecurityManager(null);
      UnicastRemoteObject.unexportObject(registry, true);
    }
  }
}
