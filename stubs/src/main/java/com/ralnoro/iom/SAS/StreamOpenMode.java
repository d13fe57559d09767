/* Stand-in for the statistics server's object model: how a fileref's stream is opened. */
package com.ralnoro.iom.SAS;

public enum StreamOpenMode {
  StreamOpenModeForReading
}
