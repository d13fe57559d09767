package com.ralnoro.genomics.preferences;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;

import java.io.Serializable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base class for all preference group objects.
 */
public class PreferenceGroup implements Serializable {
	
	private String _name = "";
	private Vector _preferences = new Vector();
	/**
	 * Shared by all groups: the first group constructed fetches it and later ones reuse it.
	 */
	private static Logger logger = null;
	
	public PreferenceGroup() {
		 if (logger == null){
		 	logger = GenomicsLogger.getGenomicsLogger();
		 }
	}
	
	/**
	 * Retrieve the name of this preference group
	 * 
	 * @return name of the preference group.
	 */
	public String getName() 
	{
		return _name;
	}

	/**
	 * Set the name of this preference group
	 * 
	 * @param name name of the preference group.
	 */
	public synchronized void setName(String name) 
	{
		this._name = name;
	}

	/**
	 * Get the collection of preferences associated with
	 * this preference group.
	 * 
	 * @return a collection of preferences
	 */   
	public Vector getPreferences() {  
		// Returns the live list. Adding or removing through it changes this group without the
		// synchronization addPreference uses.
		return _preferences;	
	}
	
	/**
	 * Add a preference to this preference group
	 * 
	 * @param preference the preference to add.
	 */
	public synchronized void addPreference(Preference preference) {
		// No duplicate check: a second preference with the same name is appended, and
		// getPreference then returns the earlier one.
		this._preferences.add(preference);
	}
	
	/**
	 * Get a preference by name from this group
	 * 
	 * @param name the name of the preference to retrieve.
	 */
	public Preference getPreference(String name) throws GenomicsException  {
		Preference preference = null;
		// Case-insensitive, first match wins. preference is reset after each miss, so it is null
		// after the loop when nothing matched, including when name is null.
		for(int i = 0; i < _preferences.size(); i++){
			preference = (Preference)_preferences.get(i);
			if( preference.getName().equalsIgnoreCase(name )){
				break;	
			}
			preference = null;
		}
		// The failure is logged at INFO before it is thrown.
		if( preference == null){
			GenomicsException ge = new GenomicsException("errorNoSuchPreference.txt" + name , "errorEncountered.gettingPreference.txt");
			ge.log(logger, Level.INFO, getClass().getName(), "getPreference");
			throw ge;
		}
		return preference;	
	}	
  
	/**
	 * Set a preference in this group. The preference to replace
	 * must already exist within this group.
	 * 
	 * @param preference the preference to set within this group.
	 */
	public synchronized void setPreference(Preference preference) throws GenomicsException {
		Preference preferenceToSet = null;
		// Every case-insensitive match gets the values, not just the first. Nothing is added when
		// no entry matches.
		for(int i = 0; i < _preferences.size(); i++){
			Preference candidate = (Preference)_preferences.get(i);
			if( candidate.getName().equalsIgnoreCase(preference.getName()) ){
				// getValues returns a new array and setValues builds a new Vector from it, so the
				// group entry shares no list with the argument.
				candidate.setValues(preference.getValues());
				preferenceToSet = candidate;
			}
		}
		if( preferenceToSet == null ){
			   GenomicsException ge = new GenomicsException("errorNoSuchPreference.txt" + preference.getName() , "errorEncountered.settingPreference.txt");
			   ge.log(logger, Level.INFO, getClass().getName(), "setPreference");
			   throw ge;
		}		
	}	

}
