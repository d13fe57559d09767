package com.ralnoro.genomics.preferences;

import java.io.Serializable;

/**
 * The base class for all preference values. 
 */
public class PreferenceValue implements Serializable {	
	
	/**
	 * The value associated with this Preference value
	 */	
	private Object _value = null;
	
	/**
	 * Retrieve the value associated with this class.
	 * 
	 * @return Object The value stored on this Preference Value.
	 */
	public Object getValue() {
		return _value;
	}

	/**
	 * Set the value associated with this class.
	 * 
	 * @param value The value to store with this Preference Value.
	 */
	public void setValue(Object value) 
	{
		// Stored as given, null included. There is no type check, so getValue callers must cast to
		// whatever type was stored.
		this._value = value;
	}
}
