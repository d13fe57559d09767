package com.ralnoro.genomics.annotation;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * All lookups go through one shared instance bound to the "Resources" bundle, created when the
 * class loads.
 */
public final class RB extends RBBase {
    /**
     *    The singleton instantiation of the class
     */
    private static RB rb = new RB();

    /**
     *  The constructor that uses the "Resources" bundle base name
     */
    public RB() { super("Resources"); }

    /**
     *  Returns a message.
     *
     *  @param classKey       The first part of the key used to identify the global message.
     *  @param subKey         The second part of the key used to identify the specific message.
     *  @return               The string value of the message.
     */
    public static String getStringResource(String classKey, String subKey) {
        // The two parts are joined with no separator, so "getGOIds." and "exp.txt" give the key
        // "getGOIds.exp.txt"; any dot must be part of one of the arguments.
        return rb._getStringResource(classKey + subKey);
    }

    /**
     *  Returns a message.
     *
     *  @param classKey       The first part of the key used to identify the global message.
     *  @param subKey         The second part of the key used to identify the specific message.
     *  @param locale         The Locale of the languange to return
     *  @return               The string value of the message.
     */
    public static String getStringResource(String classKey, String subKey, Locale locale) {
        // Same key joining as above, but resolved for the given locale.
        return rb._getStringResource(classKey + subKey, locale);
    }

    /**
     *  Returns a message.
     *
     *  @param key            The key used to identify the global message
     *  @return               The string value of the message
     */
    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    /**
     *  Returns a message.
     *
     *  @param key            The key used to identify the global message
     *  @param locale         The Locale of the languange to return
     *  @return               The string value of the message
     */
    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    /**
     *  Returns the internal resource bundle for accessing internal items
     *
     *  @return               The resource bundle
     */
    public static ResourceBundle getResources() {
        return rb._getResources();
    }

}
