/* Stand-in for the statistics server's object model: the kind of a log or listing line. */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public enum LineType {
  LineTypeNormal, LineTypeSource, LineTypeError;

  public int value() {
    return ordinal();
  }

  public static LineType from_int(int value) {
    return values()[value];
  }
}
