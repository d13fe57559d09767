/*
 * Stand-in for the statistics server's object model: holder of a two-dimensional string array (an
 * out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfStringHolder {
  public String[][] value;
}
