/*
 * Identifies a warehouse item by registration number, original ID, full ID and name, and uses a
 * GDWApplicationInterface to look up its details. getPhysicalPathOfCurrentVersion searches for the
 * current version of the original ID and returns one column of the first hit, or "" when nothing
 * matches. getRepositoryID fetches the object's metadata row, turns error rows into exceptions and
 * maps the row's columns into a RepositoryID.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.Serializable;
import java.rmi.RemoteException;

public class ItemID implements Serializable {
  private Double _whRegID;
  private String _itemOriginalID;
  private String _itemFullID;
  private String _name = "";

  public ItemID() {
    // Empty Constructor
  }

  public ItemID(Double whRegID, String originalID,
		String itemFullID, String name) {
    _whRegID = whRegID;
    _itemOriginalID = originalID;
    _itemFullID = itemFullID;
    _name = name;
  }

  public ItemID(TreeNodes nodes) {
    // The node's registration number is boxed as a Double; the other three values are copied as
    // they are.
    this(new Double(nodes.getWarehouseRegID()),
	 nodes.getOriginalID(),
	 nodes.getItemFullID(),
	 nodes.getName());
  }

  public Double getWHRegID() {
    return _whRegID;
  }

  public void setWHRegID(Double whRegID) {
    _whRegID = whRegID;
  }

  public String getOriginalID() {
    return _itemOriginalID;
  }

  public void setOriginalID(String originalID) {
    _itemOriginalID = originalID;
  }

  public String getItemFullID() {
    return _itemFullID;
  }

  public void setItemFullID(String itemFullID) {
    _itemFullID = itemFullID;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public String getPhysicalPathOfCurrentVersion(GDWApplicationInterface gdwai)
    throws RemoteException, GenomicsException {
    String searchStr = "Search";
    String extra = "";
    String whereClause = null;
    // Double any single quotes so the ID stays inside its quoted literal
    String quotedOriginalID = (_itemOriginalID == null) ? null
      : _itemOriginalID.replace("'", "''");
    // _whRegID must be non-null; for example, reg ID 3.0 and original ID ab'c give
    // WarehouseRegID=3.0 and OriginalObjectFullID='ab''c' and CurrentVersion='Y', while a null
    // original ID becomes the literal 'null'.
    whereClause = "WarehouseRegID=" +
      _whRegID.toString() + " and " +
      "OriginalObjectFullID=\'" +
      quotedOriginalID + "\' and " +
      "CurrentVersion=\'Y\'";
    String [][] descriptions = gdwai.WAMetaExtract_GetFormattedSearchResults
      (searchStr, whereClause, extra);

    String physicalPath="";
    //Return an empty path if nothing was found
    if ((descriptions != null) &&
	(! descriptions[0][0].equals("No items contain search string"))) {
      physicalPath = descriptions[0][10];
    }
    return physicalPath;
  }

  public RepositoryID getRepositoryID(GDWApplicationInterface gdwai)
    throws RemoteException, GenomicsException {
    RepositoryID repID = null;
    String [][] results = gdwai.WAMetaExtract_GetObjectMetadata(_whRegID, _itemFullID);
    // A null or empty result returns null; an ERROR marker anywhere in the first cell raises
    // NoSuchObjectExistsException for the "does not exist" text and GenomicsException for any
    // other error.
    if ((results != null) && (results.length > 0)) {
      if (results[0][0].indexOf("ERROR") > -1) {
	if (results[0][0].indexOf("ERROR Object does not exist") > -1) {
	  throw new NoSuchObjectExistsException("repObj.doesnotExist.txt",
						"propertiesDialog.warningBadProps.txt");
	} else {
	  throw new GenomicsException("unableToRetrieveMetadata.txt",
				      "propertiesDialog.warningBadProps.txt");
	}
      }
      // Only store the first 20 meta data values and
      // put them in the properties table
      String properties[] = new String[20];
      // i and j advance together, so columns 18 through 37 of the first row land in properties[0]
      // through properties[19], and both limits are reached on the same step.
      for (int i=0, j=18; (i<20)&&(j<38); i++, j++){
	properties[i] = results[0][j];
      }
      // The row must have at least 40 columns because index 39 is read, and columns 2 and 17 are
      // parsed as doubles, which throws NumberFormatException if they are not numeric.
      repID = new RepositoryID(new Double(results[0][2]).doubleValue(), // whRegID
			       results[0][6], // whrKey
			       results[0][3], // itemFullID
			       results[0][7], // absolutePath,
			       results[0][8], // tableName,
			       results[0][11], // physicalPath,
			       results[0][10], // catalogIdentifier,
			       results[0][1], // physicalLibrary,
			       results[0][9], // category,
			       properties, // an array of meta data values to display
			       results[0][39], // parent
			       new Double(results[0][17]).doubleValue(),
			       results[0][0]); // object display name
    }
    return repID;
  }

}
