/* Stand-in for the statistics server's object model: a data-set entry of a result package. */
package com.ralnoro.iom.SAS;

public interface IResultPackageLibraryMemberEntry extends org.omg.CORBA.Object {
  String Description();

  int Index();

  String NameValues();

  String Libname();

  String Member();
}
