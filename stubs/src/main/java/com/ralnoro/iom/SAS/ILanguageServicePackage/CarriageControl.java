/* Stand-in for the statistics server's object model: how a log or listing line is placed. */
package com.ralnoro.iom.SAS.ILanguageServicePackage;

public enum CarriageControl {
  CarriageControlNormal
}
