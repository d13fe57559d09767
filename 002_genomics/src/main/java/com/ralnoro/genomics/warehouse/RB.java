package com.ralnoro.genomics.warehouse;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
  /**
   * One shared instance, created when the class loads with the bundle base name Resources, serves
   * every static lookup.
   */
  private static RB rb = new RB();

  public RB()
  {
    super("Resources");
  }

  
  /**
   * Returns a localized string resource.
   * 
   * @param base The base part of the string resource to be found.
   * @param name The name as it appears in the properties files, i.e. "NotFound.text1".
   * @return The localized string resource appropriate to the default Locale of this Virtual Machine.
   */
  public static String getStringResource(final String base, final String name)
  {
    // The key is the plain concatenation of both parts: base "Err." with name "NotFound.text1"
    // looks up "Err.NotFound.text1". Any separator must be included in base.
    return rb._getStringResource(base + name);
  }

  
  /**
   * Returns a localized string resource.
   * 
   * @param base The base part of the string resource to be found.
   * @param name The name as it appears in the properties files, i.e. "NotFound.text1".
   * @param lang The requested Locale.
   * @return The localized string resource appropriate to "lang" Locale.
   */
  public static String getStringResource(final String base, final String name, final Locale lang)
  {
    // Same key rule as the two-argument form, but resolved for the given Locale instead of the JVM
    // default.
    return rb._getStringResource(base + name, lang);
  }


  /**
   * Returns a localized string resource.
   * 
   * @param name The name as it appears in the properties files, i.e. "NotFound.text1".
   * @return The localized string resource appropriate to the default Locale of this Virtual Machine.
   */
  public static String getStringResource(final String name)
  {
    return rb._getStringResource(name);
  }


  /**
   * Returns a localized string resource.
   * 
   * @param name The name as it appears in the properties files, i.e. "NotFound.text1".
   * @param lang The requested Locale.
   * @return The localized string resource appropriate to "lang" Locale.
   */
  public static String getStringResource(final String name, final Locale lang)
  {
    return rb._getStringResource(name, lang);
  }
  

  /**
   * Returns this class's resource bundle.
   * 
   * @return This class's resource bundle.
   */
  public static ResourceBundle getResources()
  {
    return rb._getResources();
  }
}
