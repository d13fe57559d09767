/* Stand-in for the statistics server's object model: a workspace's utilities. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IUtilities extends org.omg.CORBA.Object {
  IHostSystem HostSystem() throws GenericError;
}
