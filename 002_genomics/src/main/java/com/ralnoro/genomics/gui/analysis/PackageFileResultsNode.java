package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.PackageEntry;

import java.util.ArrayList;

/**
 * This ResultsNode is generated to represent a package file outputed as a result
 * of running a process.
 *
 */
public class PackageFileResultsNode extends 
       ResultsNode {
/**
  * The dependencies of this Package.
  */   
  private ArrayList _dependencies = new ArrayList();

 /**
  * Constructor for PackageFileResultsNode class.
  */  
  public PackageFileResultsNode(String nodeType, String apName, PackageEntry entry) {
    super(nodeType, apName, entry);
  }

 /**
  * Get this Package Entry Result's dependencies.  
  *
  * @return The list of dependencies.
  */
  public ArrayList getDependencies() {
    // Returns the live list, not a copy, so callers add dependencies to it directly. It starts
    // empty.
    return _dependencies;
  }
}
