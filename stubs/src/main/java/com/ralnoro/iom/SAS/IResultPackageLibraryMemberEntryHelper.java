/*
 * Stand-in for the statistics server's object model: narrows an object to
 * IResultPackageLibraryMemberEntry (a cast in-process).
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageLibraryMemberEntryHelper {
  public static IResultPackageLibraryMemberEntry narrow(org.omg.CORBA.Object entry) {
    return (IResultPackageLibraryMemberEntry) entry;
  }
}
