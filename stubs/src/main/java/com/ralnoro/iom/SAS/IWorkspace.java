/*
 * Stand-in for the statistics server's object model: a workspace, the entry to its services (see
 * com.ralnoro.iom.WorkspaceFactory).
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IWorkspace extends org.omg.CORBA.Object {
  IUtilities Utilities();

  ILanguageService LanguageService();

  IFileService FileService();

  IDataService DataService();

  org.omg.CORBA.Object GetApplication(String name) throws GenericError;

  void Close() throws GenericError;
}
