/* Stand-in for the statistics server's object model: a text-file entry of a result package. */
package com.ralnoro.iom.SAS;

public interface IResultPackageFileEntry extends org.omg.CORBA.Object {
  String Description();

  int Index();

  String NameValues();

  String MIMEType();
}
