/*
 * Holds three string constants: one for preference help and two for the map and update
 * file-extension windows.
 */
package com.ralnoro.genomics.gui.preferences;

/**
 * Preferences Constants
 */
public interface GuiPreferencesConsts {
	public static final String PREF_HELP_NAME = "window_preferences";
	public static final String MAP_FILE_EXTENSION = "window_mapfileextension";
	public static final String UPDATE_FILE_EXTENSION = "window_updatefileexmapping";
}
