/*
 * Stand-in for the statistics server's object model: narrows an object to IResultPackageFileEntry
 * (a cast in-process).
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageFileEntryHelper {
  public static IResultPackageFileEntry narrow(org.omg.CORBA.Object entry) {
    return (IResultPackageFileEntry) entry;
  }
}
