/* Stand-in for the statistics server's object model: holder of a date-time (an out parameter). */
package com.ralnoro.iom.SASIOMDefs;

public final class DateTimeHolder {
  public long value;
}
