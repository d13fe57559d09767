/*
 * Stand-in for the statistics server's object model: holder of the carriage controls of log or
 * listing lines (an out parameter).
 */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public final class CarriageControlSeqHolder {
  public CarriageControl[] value;
}
