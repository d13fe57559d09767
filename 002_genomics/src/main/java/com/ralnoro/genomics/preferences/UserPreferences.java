/*
 * Holds a user's preference groups in an ordered Vector and resolves preferences by group name.
 * getPreference and setPreference both go through getPreferenceGroup. It scans the groups
 * case-insensitively and logs and throws a GenomicsException when no group matches, so neither
 * method ever reaches a missing group.
 */
package com.ralnoro.genomics.preferences;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Represents an object containing all of the groups of preferences for a user
 */
public class UserPreferences implements Serializable {

    /**
     * Five is only the initial capacity, and the Vector grows as groups are added. Duplicate names
     * are accepted, and lookups then find the first group added.
     */
    private Vector _preferenceGroups = new Vector(5);

    public void addPreferenceGroup(PreferenceGroup group)
    {
        _preferenceGroups.add(group);
    }

    /**
     * Returns the backing Vector itself, so changes made through the returned list change this
     * object; getPreferenceGroup relies on it being a Vector.
     */
    public List getPreferenceGroups()
    {
        return _preferenceGroups;
    }

    public PreferenceGroup getPreferenceGroup(String groupName) throws GenomicsException
    {
        PreferenceGroup group = null;
        Vector preferenceGroups = (Vector) getPreferenceGroups();

        for (int i = 0; i < preferenceGroups.size(); i++)
        {
            PreferenceGroup candidate = (PreferenceGroup) preferenceGroups.get(i);

            // Matching ignores case, so "Display" finds a group named "DISPLAY". A null groupName
            // never matches and ends in the exception below.
            if (candidate.getName().equalsIgnoreCase(groupName))
            {
                group = candidate;
                break;
            }
        }

        if (group == null)
        {
            // throw an error. Invalid group name
            GenomicsException e = new GenomicsException("invalidPreferencesGroup.txt",
                                                        "errorEncountered.gettingPreferencesGroup.txt");
            e.log(GenomicsLogger.getGenomicsLogger(), Level.INFO,
                  getClass().getName(),
                  "getPreferenceGroup");
            throw e;
        }

        return group;
    }

    public Preference getPreference(String groupName, String prefName) throws
            GenomicsException
    {
        PreferenceGroup group = getPreferenceGroup(groupName);
        return group.getPreference(prefName);
    }

    public void setPreference(String groupName, String prefName,
                              Preference preference) throws GenomicsException
    {
        PreferenceGroup group = getPreferenceGroup(groupName);
        group.setPreference(preference);
    }
}
