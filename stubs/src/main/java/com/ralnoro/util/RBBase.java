/*
 * Stand-in for the maker's closed resource-bundle library (com.ralnoro.util.RBBase): only the
 * members the project calls, over java.util.ResourceBundle.
 */
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the product's RB classes: the bundle baseName is looked up in the subclass's own
 * package (com/ralnoro/genomics/warehouse/Resources.properties for warehouse.RB). A key the bundle
 * lacks comes back as the key itself.
 */
public class RBBase {
  private final String _bundleName;

  public RBBase(String baseName) {
    _bundleName = getClass().getPackage().getName() + "." + baseName;
  }

  public ResourceBundle _getResources() {
    return _getResources(Locale.getDefault());
  }

  private ResourceBundle _getResources(Locale locale) {
    return ResourceBundle.getBundle(_bundleName, locale, getClass().getClassLoader());
  }

  public String _getStringResource(String key) {
    return _getStringResource(key, Locale.getDefault());
  }

  public String _getStringResource(String key, Locale locale) {
    try {
      return _getResources(locale).getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }
}
