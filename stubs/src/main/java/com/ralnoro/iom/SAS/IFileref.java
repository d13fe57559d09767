/* Stand-in for the statistics server's object model: a fileref, a name for a file. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IFileref extends org.omg.CORBA.Object {
  ITextStream OpenTextStream(StreamOpenMode mode, int recordLength) throws GenericError;

  IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError;
}
