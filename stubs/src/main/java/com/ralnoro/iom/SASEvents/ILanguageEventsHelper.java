/* Stand-in for the statistics server's object model: the id of the language events interface. */
package com.ralnoro.iom.SASEvents;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class ILanguageEventsHelper {
  private static final String ID = "DCE:"
      + UUID.nameUUIDFromBytes(ILanguageEvents.class.getName().getBytes(StandardCharsets.UTF_8))
      + ":1";

  /** "DCE:" + the interface's GUID (8-4-4-4-12 hex digits) + ":1". */
  public static String id() {
    return ID;
  }
}
