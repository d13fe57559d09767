/*
 * Tree node for one entry in a tree of results, holding its node type, member name, client and
 * server library paths, process name, run number, MIME type and an optional PackageEntry. toString
 * returns the member name, so a JTree shows that name as the label. A node also keeps a list of
 * text dependents and a flag saying whether it was viewed.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.PackageEntry;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

/******************************************************************
* File: ResultsNode.java
* Description: defines a node in a tree of results
******************************************************************/

public class ResultsNode extends DefaultMutableTreeNode
{
	private String _nodeType = "";
	private String _memName = "";
	private String _description = "";
	private String _libName = "";
	private String _serverLibName = "";
	private String _apName = "";
	private String _mimeType = "";
	/**
	 * Constructors that take no run number leave it at -2.
	 */
	private int _runNumber = -2;
	private PackageEntry _pkgEntry = null;
	/**
	 * Filled only through addTextDependents; getTextDependents returns this list itself, not a
	 * copy.
	 */
	private ArrayList textDependents = new ArrayList();
	
	// track if node was viewed
	private boolean _wasViewed = false;

	/**
	 * Copies description, MIME type, client path, server path and name from the entry, which must
	 * not be null, and sets no user object.
	 */
	public ResultsNode(String nodetype, String apName, PackageEntry pkgentry) 
	{
	    _nodeType = nodetype;
	    _pkgEntry = pkgentry;
	    _description = pkgentry.getDescription();
	    
	    _mimeType = pkgentry.getMimeType();
	    _apName = apName;
	    _libName = pkgentry.getClientPath();
	    _serverLibName = pkgentry.getServerFilePath();
	    _memName = pkgentry.getName();
	}	
	
	/**
	 * Sets only type and member name; the other fields keep their defaults and there is no user
	 * object.
	 */
	public ResultsNode(String nodeType, String memName) 
	{
	    super();
	    _nodeType = nodeType;
	    _memName = memName;
	}
	
	public ResultsNode(String nodeType, String memName, String apName, int run) 
	{
		super(memName);
	    _nodeType = nodeType;
	    _memName = memName;
	    _apName = apName;
	    _runNumber = run;
	}

	/**
	 * This constructor takes the library name before the member name, while the seven-argument one
	 * takes the member name first.
	 */
	public ResultsNode(String nodeType, String libName, String memName, String serverLibName, String apName, int run) 
	{
		super(memName);
	    _nodeType = nodeType;
	    _libName = libName;
	    _serverLibName = serverLibName;
	    _memName = memName;
	    _apName = apName;
	    _runNumber = run;
	}
	
	public ResultsNode(String nodeType, String memName, String libName, String serverLibName, String apName, String description, int run) 
	{
		super(memName);
	    _nodeType = nodeType;
	    _memName = memName;
	    _libName = libName;
	    _serverLibName = serverLibName;
	    _apName = apName;
	    _description = description;
	    _runNumber = run;
	}
		
	public String getMemName(){return _memName;}
    
	public String getType(){return _nodeType;}
    
	public String getLibName() {return _libName;}
	
	public String getServerLibName() {return _serverLibName;}
	
	public String getAPName(){return _apName;}
    
	public int getRunNumber(){return _runNumber;}
	
	/**
	 * Changes the label from toString, but not the user object passed to the superclass.
	 */
	public void setMemName(String memName){_memName = memName;}

	public void setType(String nodeType){_nodeType = nodeType;}
    
	public void setLibName(String libName){_libName = libName;}
	
	public void setServerLibName(String serverLibName){_serverLibName = serverLibName;}
	
	public void setAPName(String apName){_apName = apName;}
	
	public void setRunNumber(int number){_runNumber = number;}

    public String toString(){return _memName;}
    
    public String getDescription() { return _description; }
    
    public void setDescription(String description ) { _description = description; }
    
    public PackageEntry getPkgEntry() { return _pkgEntry; }
    
    public String getMimeType() { return _mimeType; }
    
    public ArrayList getTextDependents() {
       return textDependents;
    }
    
    public void addTextDependents( PackageEntry textDependent ) {
        textDependents.add( textDependent );
    }
    
    public void setPkgEntry( PackageEntry pkgEntry ) {
        _pkgEntry = pkgEntry;
    }
    
	public boolean getWasViewed() { return _wasViewed; }

	public void setWasViewed( boolean wasViewed ) { _wasViewed = wasViewed; } 
	
    
}
