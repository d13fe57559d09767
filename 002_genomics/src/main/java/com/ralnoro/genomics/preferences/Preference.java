package com.ralnoro.genomics.preferences;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * The base class for all preference objects.
 */
public class Preference implements Serializable {
	
	
	/**
	 * The vector of values associated with this preference.
	 */	
	private Vector _values = new Vector();
	
	private String name = "";
	
	/**
	 * Retrieve the name of this preference.
	 * 
	 * @return name of the preference 
	 */
	public String getName() 
	{
		return name;
	}

	/**
	 * Set the name of this preference.
	 * 
	 * @param name name of the preference 
	 */
	public synchronized void setName(String name) 
	{
		this.name = name;
	}
	/**
	 * Get the values associated with this preference.
	 * 
	 * @return associated values
	 */
	public Object[] getValues() 
	{  
	    // Copies into a new array, so callers can change the result without touching this
	    // preference.
	    Object[] values = new Object[_values.size()];
		_values.toArray(values);    
		return values;	
	}

	/**
	 * Set the values associated with this preference.
	 * 
	 * @param values the values associated with this preference. 
	 * Once set, the values replace any previous set or default values.
	 */
	public synchronized void setValues(Object[] values) 
	{
		// values must not be null. Its contents are copied into a new Vector, so later writes to
		// the caller's array do not reach this preference.
		this._values = new Vector(Arrays.asList(values));
	}
	
	/**
	 * Add a value associated with this preference.
	 * 
	 * @param value the value to add to this preference. 
	 */
	public synchronized void addValue(Object value) 
	{
		this._values.add(value);
	}
	
}
