/*
 * Stand-in for the statistics server's object model: narrows an object to IResultPackageHTMLEntry
 * (a cast in-process).
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageHTMLEntryHelper {
  public static IResultPackageHTMLEntry narrow(org.omg.CORBA.Object entry) {
    return (IResultPackageHTMLEntry) entry;
  }
}
