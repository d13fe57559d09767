/*
 * Stand-in for the statistics server's object model: runs the stored processes (code files) of a
 * repository folder.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import org.omg.CORBA.StringHolder;

public interface IStoredProcessService extends org.omg.CORBA.Object {
  String Repository();

  void Repository(String repository);

  void Execute(String name, String params) throws GenericError;

  void ExecuteWithResults(String name, String params, IResultPackageHolder results)
      throws GenericError;

  void RetrieveDefinition(String name, StringHolder definition, StringSeqHolder headers)
      throws GenericError;
}
