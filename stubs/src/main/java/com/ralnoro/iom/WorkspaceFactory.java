/*
 * Stand-in for the statistics server's object model: hands out workspaces. The statistics server
 * is not rebuilt; each workspace is an in-process stand-in (LocalWorkspace) and no connection is
 * opened.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IWorkspace;

import java.util.Properties;

public class WorkspaceFactory {
  /** A new, independent workspace; props (protocol, host, port, userName) name no server here. */
  public IWorkspace createWorkspaceByServer(Properties props) throws WorkspaceFactoryException {
    return new LocalWorkspace();
  }

  public void shutdown() {
  }
}
