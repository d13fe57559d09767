/* Stand-in for the statistics server's object model: the id of an event interface (a GUID). */
package com.ralnoro.iom.SASIOMDefs;

public final class CP_ID {
  public int data1;
  public short data2;
  public short data3;
  public byte[] data4;

  public CP_ID(int data1, short data2, short data3, byte[] data4) {
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
    this.data4 = data4;
  }
}
