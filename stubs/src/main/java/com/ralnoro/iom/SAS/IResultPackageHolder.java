/*
 * Stand-in for the statistics server's object model: holder of a stored process's result package
 * (an out parameter).
 */
package com.ralnoro.iom.SAS;

public final class IResultPackageHolder {
  public IResultPackage value;
}
