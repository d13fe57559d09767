/* Stand-in for the statistics server's object model: narrows to ConnectionPointContainer. */
package com.ralnoro.iom.SASIOMDefs;

public final class ConnectionPointContainerHelper {
  /** In-process the object is the container itself. */
  public static ConnectionPointContainer narrow(org.omg.CORBA.Object object) {
    return (ConnectionPointContainer) object;
  }
}
