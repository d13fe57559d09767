/*
 * Stand-in for the statistics server's object model: holder of an IDL long sequence (an out
 * parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class LongSeqHolder {
  public int[] value;
}
