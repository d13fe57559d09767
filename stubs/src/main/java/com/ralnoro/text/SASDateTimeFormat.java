/*
 * Stand-in for the maker's closed text library (com.ralnoro.text.SASDateTimeFormat): only the
 * members the project calls. Statistics-server dates count days, and date-times seconds, from
 * 1 January 1960 00:00 UTC.
 */
package com.ralnoro.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats day or second counts as the statistics server's dateW. (date9.: 19FEB2001) and
 * datetimeW. (datetime20.: "  19FEB2001:10:30:00", right-aligned in W characters) formats.
 */
public class SASDateTimeFormat {
  /** 1 January 1960 00:00 UTC in Java milliseconds. */
  private static final long EPOCH_1960_MS = -315619200000L;
  private static final long MS_PER_DAY = 86400000L;

  private final boolean _dateTime;
  private final int _width;
  private final SimpleDateFormat _pattern;

  private SASDateTimeFormat(boolean dateTime, int width, String pattern) {
    _dateTime = dateTime;
    _width = width;
    _pattern = new SimpleDateFormat(pattern, Locale.ENGLISH);
    _pattern.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * name is a format such as "date9." or "datetime20." (case ignored; without a width, date9.
   * and datetime20.).
   */
  public static SASDateTimeFormat getInstance(String name) {
    String n = name.toLowerCase(Locale.ENGLISH).trim();
    if (n.endsWith(".")) {
      n = n.substring(0, n.length() - 1);
    }
    boolean dateTime = n.startsWith("datetime");
    if (!dateTime && !n.startsWith("date")) {
      throw new IllegalArgumentException("Unknown date format: " + name);
    }
    String digits = n.substring(dateTime ? 8 : 4);
    int width = digits.equals("") ? (dateTime ? 20 : 9) : Integer.parseInt(digits);
    String pattern;
    if (dateTime) {
      pattern = width >= 18 ? "ddMMMyyyy:HH:mm:ss" : "ddMMMyy:HH:mm";
    } else {
      pattern = width >= 9 ? "ddMMMyyyy" : "ddMMMyy";
    }
    return new SASDateTimeFormat(dateTime, width, pattern);
  }

  /** Days from 1 January 1960 00:00 UTC to the given Java time (a fraction for times of day). */
  public static double javaDateToSASDate(long javaMillis) {
    return (double) (javaMillis - EPOCH_1960_MS) / MS_PER_DAY;
  }

  /** Seconds from 1 January 1960 00:00 UTC to the given Java time. */
  public static double javaDateToSASDateTime(long javaMillis) {
    return (javaMillis - EPOCH_1960_MS) / 1000.0;
  }

  /** The zone the value is shown in (UTC until set). */
  public void setTimeZone(TimeZone zone) {
    _pattern.setTimeZone(zone);
  }

  /** value is a day count for a date format, a second count for a date-time format. */
  public StringBuffer format(double value) {
    double millis = _dateTime ? value * 1000.0 : value * MS_PER_DAY;
    String text = _pattern.format(new Date(EPOCH_1960_MS + Math.round(millis)));
    StringBuffer result = new StringBuffer();
    for (int i = text.length(); i < _width; i++) {
      result.append(' ');
    }
    return result.append(text.toUpperCase(Locale.ENGLISH));
  }
}
