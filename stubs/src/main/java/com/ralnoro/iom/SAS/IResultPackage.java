/* Stand-in for the statistics server's object model: the results a stored process hands back. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IResultPackage extends org.omg.CORBA.Object {
  int EntryCount();

  void ListEntries(String filter, PackageTypeSeqHolder types, StringSeqHolder descriptions,
      LongSeqHolder indexes) throws GenericError;

  org.omg.CORBA.Object GetEntry(int index) throws GenericError;

  String Transport() throws GenericError;

  String TransportInformation() throws GenericError;

  void GetProperties(VariableArray2dOfStringHolder properties) throws GenericError;

  boolean BrowseOnly() throws GenericError;
}
