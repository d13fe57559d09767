/* Stand-in for the statistics server's object model: facts on the host the workspace runs on. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IHostSystem extends org.omg.CORBA.Object {
  String DNSName() throws GenericError;

  /** caption.value holds the entries at the IHostSystemPackage.SoftwareInfoIndex positions. */
  void GetInfo(StringSeqHolder caption, VariableArray2dOfStringHolder value) throws GenericError;
}
