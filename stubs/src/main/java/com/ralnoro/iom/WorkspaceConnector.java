/*
 * Stand-in for the statistics server's object model: the connection a workspace may come with.
 * In-process workspaces have none, so there is nothing to close.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public class WorkspaceConnector {
  public void close() throws GenericError {
  }
}
