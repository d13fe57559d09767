package com.ralnoro.genomics;

import static org.junit.Assert.assertEquals;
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
import java.rmi.Naming;
import java.util.Arrays;

import org.junit.Test;

public class GenomicsServerTest {
  @Test
  public void registeredObjectsAnswerThroughRmi() throws Exception {
    String rmi = InProcessServer.rmi();
    GenomicsServerInterface server = (GenomicsServerInterface) Naming.lookup(rmi + "/GenomicsServer");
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
    GDWApplicationInterface app = factory.createApplication(false);
    assertEquals(File.separator, app.getServerFileSep());
    factory.destroyApplication(app);

    ProcessSettingsManagerInterface settings =
        (ProcessSettingsManagerInterface) Naming.lookup(rmi + "/ProcessSettingsManagerImpl");
    assertTrue(settings instanceof ProcessSettingsManagerImpl_Stub);
    assertTrue(Arrays.asList(settings.getUserDirs(null)).contains("u1"));

    ProcessManagerInterface processes = (ProcessManagerInterface) Naming.lookup(rmi + "/ProcessManager");
    assertTrue(processes instanceof ProcessManagerImpl_Stub);
    try {
      processes.getProcess("NoSuchProcess");
      assertTrue("getProcess of an unknown name returned", false);
    } catch (NoSuchObjectExistsException expected) {
      // the call reached the server (a wrong method hash fails with UnmarshalException instead)
    }
  }
}
