/*
 * Stand-in for the statistics server's object model: holder of an event connection point (an out
 * parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class ConnectionPointHolder {
  public ConnectionPoint value;
}
