/*
 * Stand-in for the statistics server's object model: holder of the types of result-package entries
 * (an out parameter).
 */
package com.ralnoro.iom.SAS;

public final class PackageTypeSeqHolder {
  public PackageType[] value;
}
