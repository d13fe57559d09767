package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.ItemID;

/**
 *
 * This is a data container class for parameters that get their values from the warehouse
 */
public class WarehouseParameterSettings{
	
	// the value of the variable
	private String _value="";
	// the contact name
	private String _contactName="";
	// also store the library name
	private String _libraryName="";
	private ItemID _itemID=null;
	// flag determines if there are any settings for this parameter
	private boolean _hasSettings=false;
	// flag determines if an ItemID has been set for this parameter
	private boolean _hasItemID=false;
	
	public String getContactName() {
		return _contactName;
	}
	public void setContactName(String contactName) {
		_contactName = contactName;
	}
	public String getLibraryName() {
		return _libraryName;
	}
	public void setLibraryName(String libraryName) {
		_libraryName = libraryName;
	}
	public ItemID getItemID() {
		return _itemID;
	}
	/**
	 * Setting an item ID also marks the parameter as having settings; neither flag is ever reset.
	 */
	public void setItemID(ItemID itemID) {
		_hasSettings=true;
		_hasItemID=true;
		_itemID = itemID;
	}
	public boolean getHasSettings() {
		return _hasSettings;
	}
	public String getValue() {
		return _value;
	}
	/**
	 * Any value, even an empty string, marks the parameter as having settings; the contact and
	 * library setters do not.
	 */
	public void setValue(String value) {
		_hasSettings=true;
		_value = value;
	}
	public boolean getHasItemID() {
		return _hasItemID;
	}
}
