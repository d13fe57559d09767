/*
 * Holds one named analysis parameter with a type, a default value and a description. toString
 * renders it as name=n;defaultVal=3;type=int, a line break, then ;desc=sample size and another
 * line break. Custom serialization writes four strings in a fixed order and reads them back in
 * that same order.
 */
package com.ralnoro.genomics.analysis;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

/**
 * 
 * @description e.g.
 *              NAME: n DEFAULT: 3 TYPE: int DESC: sample size
 */
public class Parameter implements Serializable, AnalysisConsts {
	private String _name;	// i.e. n
	private String _type;	// i.e. int
	private Object _defaultVal;
	private String _desc;

	public Parameter() {
	}
	
	public Parameter(String name, String type, Object defaultVal, String desc) {
		_name = name;
		_type = type;
		_defaultVal = defaultVal;
		_desc = desc;
	}
	public String getName(){
		return _name;
	}
	public synchronized void setName(String name) {
		_name = name;
	}
	public String getDescription(){
		return _desc;
	}
	
	public synchronized void setDescription(String desc) {
		_desc = desc;
	}
	
	public String getType(){
		return _type;
	}
	public synchronized void setType(String type) {
		_type = type;
	}
	
	public Object getDefaultValue(){
		return _defaultVal;
	}
	
	/**
	 * Replaces the default value as given, with no check against _type.
	 */
	public synchronized void DefaultValue(Object defaultVal) {
		_defaultVal = defaultVal;
	}
	
	/**
	 * A null default gives an empty string rather than null.
	 */
	public String getDefaultValAsString() {
		String value = "";
		if (_defaultVal != null)
			value = _defaultVal.toString();
		return value;
	}

	/**
	 * Arguments are inserted as text, so a null name, type or description appears as the word
	 * null.
	 */
	public String toString() {
		//name=n;defaultVal=3;type=int\n;desc=sample size\n
		String paramStr = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}", 
				"name=", _name, ";defaultVal=",
				getDefaultValAsString(), ";type=",_type, "\n",
				";desc=",_desc, "\n");
		
		return paramStr;
	}
	
    /** 
     * Serializable implementation
     */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(_name);
		out.writeObject(_type);
		out.writeObject(_desc);
		out.writeObject(this.getDefaultValAsString());
		
	}
	
	/** 
    * Serializable implementation
    */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads in the same order writeObject wrote; changing one order without the other swaps
		// fields.
		_name = (String) in.readObject();
		_type = (String) in.readObject();
		_desc = (String) in.readObject();
		this._defaultVal = in.readObject();
		
	}
	
}
