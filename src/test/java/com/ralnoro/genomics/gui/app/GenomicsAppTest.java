package com.ralnoro.genomics.gui.app;

import static org.junit.Assert.assertEquals;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import org.junit.Test;

/** The client as main starts it (needs a display: the tests run under xvfb-run). */
public class GenomicsAppTest {
  @Test
  public void logsInAndShowsTheRepositoryTree() throws Exception {
    GenomicsApp app = InProcessServer.client();
    assertEquals("ADMIN", app.getUserID());
    TreeNodes root = (TreeNodes) app.getRDMTree().getModel().getRoot();
    assertEquals("Repository", root.getName());
    assertEquals("Common Warehouse Environment", ((TreeNodes) root.getChildAt(0)).getName());
  }
}
