/*
 * Stand-in for the statistics server's object model: assigns librefs, names for data-set folders.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IDataService extends org.omg.CORBA.Object {
  ILibref AssignLibref(String name, String engine, String path, String options)
      throws GenericError;

  void DeassignLibref(String name) throws GenericError;

  ILibref UseLibref(String name) throws GenericError, LNameNoAssign, NoLibrary;

  void ListLibrefs(StringSeqHolder names) throws GenericError;

  IWorkspace Parent();
}
