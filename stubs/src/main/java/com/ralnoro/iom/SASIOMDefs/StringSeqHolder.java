/*
 * Stand-in for the statistics server's object model: holder of a string sequence (an out
 * parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class StringSeqHolder {
  public String[] value;
}
