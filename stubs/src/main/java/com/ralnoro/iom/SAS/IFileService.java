/* Stand-in for the statistics server's object model: assigns filerefs. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.StringHolder;

public interface IFileService extends org.omg.CORBA.Object {
  IFileref AssignFileref(String name, String engine, String path, String options,
      StringHolder assignedName) throws GenericError;
}
