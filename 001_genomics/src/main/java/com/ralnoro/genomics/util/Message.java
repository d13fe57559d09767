/*
 * Concatenates one to six values into a string through MessageFormat, with one overload for each
 * count. Each overload converts its values with String.valueOf, so null becomes the text null. It
 * stores them in a shared static array that is also its lock, so concurrent calls with the same
 * count take turns while calls with different counts do not block each other.
 */
package com.ralnoro.genomics.util;

import java.text.MessageFormat;

/**
 *
 * Utility class to manage message formatting statically
 *
 */

public class Message {

  /**
   * One reusable argument array per overload; each must be filled and formatted under its own
   * monitor, because all callers share it.
   */
  private static final Object[] args1 = new Object[1];
  private static final Object[] args2 = new Object[2];
  private static final Object[] args3 = new Object[3];
  private static final Object[] args4 = new Object[4];
  private static final Object[] args5 = new Object[5];
  private static final Object[] args6 = new Object[6];

  /**
   * Concatenates the arguments, reusing a shared argument array
   * @param p1
   * @return String
   */
  public static String format(Object p1) {
    String fs = "{0}";
    synchronized (args1) {
      // Passing strings instead of the raw objects keeps MessageFormat from formatting numbers by
      // locale, so 1234 stays 1234 rather than becoming 1,234.
      args1[0] = String.valueOf(p1);
      return MessageFormat.format(fs, args1);
    }
  }

  public static String format(Object p1, Object p2) {
    String fs = "{0}{1}";
    synchronized (args2) {
      args2[0] = String.valueOf(p1);
      args2[1] = String.valueOf(p2);
      return MessageFormat.format(fs, args2);
    }
  }

  public static String format(Object p1, Object p2, Object p3) {
    String fs = "{0}{1}{2}";
    synchronized (args3) {
      args3[0] = String.valueOf(p1);
      args3[1] = String.valueOf(p2);
      args3[2] = String.valueOf(p3);
      return MessageFormat.format(fs, args3);
    }
  }

  public static String format(Object p1, Object p2, Object p3, Object p4) {
    String fs = "{0}{1}{2}{3}";
    synchronized (args4) {
      args4[0] = String.valueOf(p1);
      args4[1] = String.valueOf(p2);
      args4[2] = String.valueOf(p3);
      args4[3] = String.valueOf(p4);
      return MessageFormat.format(fs, args4);
    }
  }

  public static String format(Object p1, Object p2, Object p3, Object p4, Object p5) {
    String fs = "{0}{1}{2}{3}{4}";
    synchronized (args5) {
      args5[0] = String.valueOf(p1);
      args5[1] = String.valueOf(p2);
      args5[2] = String.valueOf(p3);
      args5[3] = String.valueOf(p4);
      args5[4] = String.valueOf(p5);
      return MessageFormat.format(fs, args5);
    }
  }

  public static String format(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    String fs = "{0}{1}{2}{3}{4}{5}";
    synchronized (args6) {
      args6[0] = String.valueOf(p1);
      args6[1] = String.valueOf(p2);
      args6[2] = String.valueOf(p3);
      args6[3] = String.valueOf(p4);
      args6[4] = String.valueOf(p5);
      args6[5] = String.valueOf(p6);
      return MessageFormat.format(fs, args6);
    }
  }

}
