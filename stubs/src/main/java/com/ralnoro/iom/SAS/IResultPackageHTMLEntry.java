/* Stand-in for the statistics server's object model: an HTML entry of a result package. */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IResultPackageHTMLEntry extends org.omg.CORBA.Object {
  String Description() throws GenericError;

  int Index() throws GenericError;

  String NameValues() throws GenericError;

  void ListBodyItems(StringSeqHolder urls, StringSeqHolder encodings) throws GenericError;

  boolean FrameIncluded() throws GenericError;

  boolean ContentsIncluded() throws GenericError;

  String ContentsURL() throws GenericError;

  String FrameURL() throws GenericError;
}
