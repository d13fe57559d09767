/*
 * Stand-in for the statistics server's object model: holder of a two-dimensional IDL long array
 * (an out parameter).
 */
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfLongHolder {
  public int[][] value;
}
