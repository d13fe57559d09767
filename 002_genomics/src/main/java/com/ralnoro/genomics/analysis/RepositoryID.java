/*
 * Holds the identity and descriptive fields of one repository item (warehouse registration ID,
 * full and original item IDs, path, name, extended attribute values, XML path, version) plus a
 * list of child entries. It is filled either from a TreeNodes node, by copying its getters and
 * then recursively wrapping every child node, or from explicit values. Equality and hashing use
 * only the warehouse registration ID and the original item ID, so entries that differ in full ID,
 * path or version but share those two values compare equal. The setters for IDs, path, name and
 * description are synchronized; the other setters and all getters are not.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

public class RepositoryID implements Serializable {

	private String _objCode="";
	private String _contact="";
	private String _desc="";
	/**
	 * Compared with == in equals, so a registration ID must match exactly, not just approximately.
	 */
	private double _whRegID;
	private String _whFullID;
	private String _itemFullID;
	private String _itemOriginalID;
	private String _physicalPath;
	private String _name;
	/**
	 * One value per extended attribute; position matches the row order given to
	 * setExtendedAttrValues.
	 */
	private String[] _xAttrVals;
	private String _xmlFilePath = "";
	/**
	 * Starts empty; only the TreeNodes constructor rebuilds it, so an ID made from explicit values
	 * has no children until addChild is called.
	 */
	private ArrayList _children = new ArrayList(0);
	private String _WAType="";
	private double _version= 0;
	
	//Constructor to create RepositoryIDs from TreeNodes.
	//Creation of RepositoryIDs is done recursively through the children of the TreeNode
	public RepositoryID(TreeNodes node) {
		this._whRegID = node.getWarehouseRegID();
		this._whFullID = node.getWarehouseFullID();
		this._itemFullID = node.getItemFullID();
		this._itemOriginalID = node.getOriginalID();
		this._physicalPath = node.getPhysicalPath() ;
		this._name = node.getName();
		this._xAttrVals = node.getXAttrVals();
		this._objCode = node.getObjectCode();
		this._contact = node.getcontact();
		this._desc = node.getDesc();
		this._xmlFilePath = node.getxmlfile();
		this._version=node.getversion();
		this._WAType=node.getWAType();
		// Each child node becomes its own RepositoryID through this same constructor, so the whole
		// subtree below the node is copied, one recursion level per tree level.
		this.addChildren(node);
	}

	public RepositoryID (double whRegID, String whFullID, String itemFullID, String itemOriginalID,
			String objCode, String contact, String physicalPath, String name, String desc, 
			String[] xAttrVals, String xmlFilePath, double version, String WAType) {
		this._whRegID = whRegID;
		this._whFullID = whFullID;
		this._itemFullID=itemFullID;
		this._itemOriginalID = itemOriginalID;
		this._physicalPath = physicalPath;
		this._name = name;
		this._xAttrVals = xAttrVals;
		this._desc = desc;
		this._contact = contact;
		this._objCode = objCode;
		this._xmlFilePath = xmlFilePath;
		this._version = version;
		this._WAType = WAType;
	}

	public double getWHRegID(){
		return _whRegID;
	}

	public String getWHFullID(){
		return _whFullID;
	}

	public String getItemOriginalID() {
		return _itemOriginalID;
	}
	
	public String getItemFullID() {
		return _itemFullID;
	}
	
	public String getPhysicalPath() {
		return _physicalPath;
	}
	
	public String getName() {
		return _name;
	}
	
	public String getDesc() {
		return this._desc;
	}
	
	public String[] getExtendedAttrValues() {
		return _xAttrVals;
	}
	
	/**
	 * Keeps only column 2 of each row: a row {"L_EXT", "XMLFILE", "a.xml|true"} stores
	 * "a.xml|true". A row shorter than three entries throws ArrayIndexOutOfBoundsException.
	 */
	public void setExtendedAttrValues(String[][] attrVals) {
		this._xAttrVals = new String[attrVals.length];
		for (int ii=0; ii<attrVals.length; ii++) {
			_xAttrVals[ii] = attrVals[ii][2];
		}
	}
	
	/**
	 * An index at or past the end returns "" instead of throwing; a negative index still throws.
	 */
	public String getExtendedAttrValue(int index) {
		String attrVal = "";
		if (index < _xAttrVals.length) {
			attrVal = _xAttrVals[index];
		}
		return attrVal;
	}
	
	public String getObjectCode() {
		return this._objCode;
	}
	
	public String getContact() {
		return this._contact;
	}
	
	synchronized public void setItemFullID(String itemFullID) {
		this._itemFullID = itemFullID;
	}
	
	synchronized public void setItemOriginalID(String itemOriginalID) {
		this._itemOriginalID = itemOriginalID;
	}

	
	synchronized public void setPhysicalPath(String physicalPath) {
		this._physicalPath = physicalPath;
	}
	
	synchronized public void setName(String name) {
		this._name = name;
	}
	
	synchronized public void setDesc(String desc) {
		this._desc = desc;
	}
	
	/**
	 * Returns the held list itself, so changes made by the caller show up in this ID.
	 */
	public ArrayList getChildren() {
		return this._children;
	}
	
	private void addChildren(TreeNodes pTreeNode) {
		// Replaces any existing children, pre-sized to the node's child count.
		this._children = new ArrayList(pTreeNode.getChildCount());
		
		//Enumerate children from TreeNode
		Enumeration enumeration = pTreeNode.children();
		while (enumeration.hasMoreElements()) {
			TreeNodes treeNode = (TreeNodes) enumeration.nextElement();
			this._children.add(new RepositoryID(treeNode));
		}
	}

	public void addChild(RepositoryID id) {
		this._children.add(id);
	}
	
	//Equality for RepositoryIds based on warehouse registration ID and original ID
	public boolean equals(Object pObject) {
		if (pObject instanceof RepositoryID) {
			RepositoryID sourceID = (RepositoryID) pObject;
			if (sourceID.getWHRegID() == this.getWHRegID() &&
					sourceID.getItemOriginalID().equals(this.getItemOriginalID()))
				return true;
		}
		return false; 
	}
	
	public int hashCode() {
		// Adds the hashes of the same two values equals compares, so equal IDs get equal hash
		// codes.
		return (this.getItemOriginalID().hashCode() + 
				new Double(this.getWHRegID()).hashCode());
	}

	public String getXMLFilePath() {
		return this._xmlFilePath;
	}

	public void setXMLFilePath(String filePath) {
		
		this._xmlFilePath = filePath;
	}

	public double getVersion() {
		return this._version;
	}

	public String getWAType() {
		return this._WAType;
	}
}
