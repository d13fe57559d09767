/* Stand-in for the statistics server's object model: a workspace could not be created. */
package com.ralnoro.iom;

public class WorkspaceFactoryException extends Exception {
  public WorkspaceFactoryException(String message) {
    super(message);
  }
}
