/*
 * Stand-in for the statistics server's object model: base of an in-process sink of the language
 * service's events (see ConnectionPoint.Advise).
 */
package com.ralnoro.iom.SASEvents;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class _ILanguageEventsImplBase extends ObjectImpl implements ILanguageEvents {
  public String[] _ids() {
    return new String[] {ILanguageEventsHelper.id()};
  }
}
