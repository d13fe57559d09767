/* Stand-in for the statistics server's object model: a service whose events can be sunk. */
package com.ralnoro.iom.SASIOMDefs;

public interface ConnectionPointContainer extends org.omg.CORBA.Object {
  void FindConnectionPoint(CP_ID id, ConnectionPointHolder point);
}
