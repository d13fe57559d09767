/* Stand-in for the statistics server's object model: a libref name that cannot be used. */
package com.ralnoro.iom.SAS;

public class LNameNoAssign extends org.omg.CORBA.UserException {
  public LNameNoAssign(String message) {
    super(message);
  }
}
