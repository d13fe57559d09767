/*
 * Remote contract for reading a user's preferences whole, by group or as a single preference, and
 * for writing them whole. Every method declares IOException, which also covers RMI's
 * RemoteException as its subclass.
 */
package com.ralnoro.genomics.preferences;

import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.Remote;

public interface PreferencesManagerInterface extends Serializable, Remote
{
	public PreferenceGroup getPreferenceGroup(String userID, String prefGroupName)
		throws GenomicsException, IOException;
	public Preference getPreference(String userID, String prefGroupName, String prefName)
		throws GenomicsException, IOException;

	public void setUserPreferences(String userId, UserPreferences userPrefs)
		throws IOException, GenomicsException;
				
    public UserPreferences getUserPreferences(String userId)
		throws IOException, GenomicsException;
}
