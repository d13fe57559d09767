/*
 * Stand-in for the statistics server's object model: holder of an octet sequence (an out
 * parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class OctetSeqHolder {
  public byte[] value;
}
