/* Stand-in for the statistics server's object model: the error any service call may raise. */
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends org.omg.CORBA.UserException {
  public GenericError(String message) {
    super(message);
  }
}
