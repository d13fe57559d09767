/* Stand-in for the statistics server's object model: positions in the host's software info. */
package com.ralnoro.iom.SAS.IHostSystemPackage;

public enum SoftwareInfoIndex {
  SoftwareInfoIndexOSName, SoftwareInfoIndexOSFamily;

  public int value() {
    return ordinal();
  }
}
