package com.ralnoro.genomics.gui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.AuthenticateDialog;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.rmi.Naming;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client as main starts it (needs a display: the tests run under xvfb-run). */
public class GenomicsAppTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static void fill(Container container, String userID, String password) {
    for (Component c : container.getComponents()) {
      if (c instanceof JPasswordField) {
        ((JPasswordField) c).setText(password);
      } else if (c instanceof JTextField) {
        ((JTextField) c).setText(userID);
      } else if (c instanceof Container) {
        fill((Container) c, userID, password);
      }
    }
  }

  @Test
  public void logsInAndShowsTheRepositoryTree() throws Exception {
    String rmi = InProcessServer.rmi();
    // ADMIN's initial password is expired: set a new one, as the first login would ask
    GDWAppFactoryInterface factory = (GDWAppFactoryInterface) Naming.lookup(rmi + "/GDWAppFactory");
    GDWApplicationInterface session = factory.createApplication(false);
    session.Security_ChangePassword("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD, "Client8pw", 90);
    factory.destroyApplication(session);

    GenomicsApp.main(new String[] {rmi, tmp.getRoot().getPath()});
    AuthenticateDialog logon = null;
    for (int i = 0; i < 300 && logon == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows()) {
        if (w instanceof AuthenticateDialog && w.isShowing()) {
          logon = (AuthenticateDialog) w;
        }
      }
    }
    assertTrue("no logon dialog", logon != null);
    final AuthenticateDialog dialog = logon;
    SwingUtilities.invokeLater(() -> {
      fill(dialog.getContentPane(), "ADMIN", "Client8pw");
      dialog.getOKButton().doClick();
    });
    GenomicsApp app = GenomicsApp.getInstance();
    for (int i = 0; i < 300 && !(app.isShowing() && app.getRDMTree() != null); i++) {
      Thread.sleep(100);
    }
    try {
      assertEquals("ADMIN", app.getUserID());
      TreeNodes root = (TreeNodes) app.getRDMTree().getModel().getRoot();
      assertEquals("Repository", root.getName());
      assertEquals("Common Warehouse Environment", ((TreeNodes) root.getChildAt(0)).getName());
    } finally {
      SwingUtilities.invokeAndWait(() -> app.dispose());
    }
  }
}
