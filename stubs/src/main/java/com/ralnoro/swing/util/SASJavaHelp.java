/*
 * Stand-in for the maker's closed swing library (com.ralnoro.swing.util.SASJavaHelp): only the
 * members the project calls, handing on to JavaHelp (javax.help).
 */
package com.ralnoro.swing.util;

import java.awt.Window;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * Shows topics of a JavaHelp help set found on the class path as NAME.hs. One help window serves
 * each help set; an id the help set does not map shows its home topic.
 */
public class SASJavaHelp {
  private static final Map<String, HelpBroker> BROKERS = new HashMap<String, HelpBroker>();

  private final HelpBroker _broker;
  private Window _activationWindow = null;

  public SASJavaHelp(String helpSetName) {
    synchronized (BROKERS) {
      HelpBroker broker = BROKERS.get(helpSetName);
      if (broker == null) {
        ClassLoader loader = SASJavaHelp.class.getClassLoader();
        URL url = HelpSet.findHelpSet(loader, helpSetName);
        if (url == null) {
          throw new IllegalStateException("Help set " + helpSetName + ".hs is not on the class path");
        }
        try {
          broker = new HelpSet(loader, url).createHelpBroker();
        } catch (HelpSetException e) {
          throw new IllegalStateException("Help set " + url + " cannot be read: " + e.getMessage(), e);
        }
        BROKERS.put(helpSetName, broker);
      }
      _broker = broker;
    }
  }

  /** The window the help is shown from; a modal dialog must be named here to use the help. */
  public void setActivationWindow(Window window) {
    _activationWindow = window;
  }

  public void showContext(String id) {
    HelpSet helpSet = _broker.getHelpSet();
    if (id == null || !helpSet.getCombinedMap().isValidID(id, helpSet)) {
      id = helpSet.getHomeID().id;
    }
    if (_broker instanceof DefaultHelpBroker) {
      ((DefaultHelpBroker) _broker).setActivationWindow(_activationWindow);
    }
    _broker.setCurrentID(id);
    _broker.setDisplayed(true);
  }
}
