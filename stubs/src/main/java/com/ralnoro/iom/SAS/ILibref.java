/* Stand-in for the statistics server's object model: a libref, a name for a folder of data sets. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SASIOMDefs.DateTimeHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface ILibref extends org.omg.CORBA.Object {
  void ListDataSets(StringSeqHolder names) throws GenericError, LNameNoAssign, NoLibrary;

  /** path.value[0] is the folder. */
  void LevelInfo(boolean[] select, StringSeqHolder engine, VariableArray2dOfLongHolder options,
      LongSeqHolder access, StringSeqHolder path, VariableArray2dOfStringHolder names,
      VariableArray2dOfStringHolder values) throws GenericError;

  IDataSet OpenDataSet(int mode, String name, String type, String[] passwords,
      StringHolder dataSetType, StringHolder citationId, DateTimeHolder created,
      DateTimeHolder modified, IntHolder result, StringHolder encoding, IntHolder version,
      IntHolder variables, IntHolder observations, IntHolder deleted) throws GenericError;
}
