/*
 * Exits the shared client through File > Exit and checks what exit leaves behind. A temporary
 * security manager turns System.exit into a SecurityException. The test then checks that the exit
 * status was 0 and that the registered result folder is deleted. It also checks that the window is
 * no longer displayable and that the warehouse session no longer answers.
 */
package com.ralnoro.genomics.gui.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** File > Exit; the shared client is started again by the next test that needs it. */
public class GenomicsAppExitTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void exitEndsTheSessionAndDeletesTheResultFolders() throws Exception {
    GenomicsApp app = InProcessServer.client();
    GDWApplicationInterface session = app.getgdwApp();
    // The session answers before the exit, so the failed call at the end is due to the exit.
    session.Security_GetApplicationAccessList();
    File results = tmp.newFolder("ProcessResults", "run1");
    app.addToRemoveAPDirList(results.getPath());
    JMenu file = app.getJMenuBar().getMenu(0);
    // The empty checkPermission allows everything else; only an exit throws, carrying its status
    // in the message.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission perm) {
      }

      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    try {
      SwingUtilities.invokeAndWait(() -> {
        for (int i = 0; i < file.getItemCount(); i++) {
          // JMenu.getItem returns null for entries that are not menu items, such as separators.
          // The Exit item is matched by its resource label.
          if (file.getItem(i) != null && RB.getStringResource("exitLabel.txt").equals(file.getItem(i).getText())) {
            file.getItem(i).doClick();
          }
        }
      });
      // Reached only if no exit happened inside invokeAndWait.
      fail("no exit");
    } catch (InvocationTargetException exit) {
      // An exception thrown inside invokeAndWait comes back wrapped, so the SecurityException is
      // its cause.
      assertTrue(exit.getCause().getMessage(), exit.getCause().getMessage().equals("exit 0"));
    } finally {
      // Removed in finally so later tests run without it, even when the assertions fail.
      System.setSecurityManager(null);
    }
    assertFalse(results.exists());
    assertFalse(app.isDisplayable());
    try {
      session.Security_GetApplicationAccessList();
      fail("the session still answers");
    } catch (Exception ended) {
    }
  }
}
