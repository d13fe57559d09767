/* Stand-in for the statistics server: base of the in-process service objects of a workspace. */
package com.ralnoro.iom;

import org.omg.CORBA.portable.ObjectImpl;

abstract class LocalObject extends ObjectImpl {
  public String[] _ids() {
    return new String[] {"IDL:" + getClass().getName() + ":1.0"};
  }
}
