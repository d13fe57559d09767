/* Stand-in for the statistics server's object model: a libref name that is not assigned. */
package com.ralnoro.iom.SAS.IDataServicePackage;

public class NoLibrary extends org.omg.CORBA.UserException {
  public NoLibrary(String message) {
    super(message);
  }
}
