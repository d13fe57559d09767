/* Stand-in for the statistics server's object model: where event sinks register. */
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.IntHolder;

public interface ConnectionPoint extends org.omg.CORBA.Object {
  /** Registers the sink; cookie.value is what Unadvise takes back. */
  void Advise(org.omg.CORBA.Object sink, IntHolder cookie);

  void Unadvise(int cookie);
}
