package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.rmi.RemoteException;

public class FolderCreator implements WarehouseConsts {
  private String _name ="";
  private String _desc ="";
  private String _folderType ="";

  public FolderCreator() {
  }
  public FolderCreator(String name) {
    _name=name;
  }

  public String getName() {
    return _name;
  }
  public void setName( String name) {
    _name=name;
  }

  public String getDesc() {
    return _desc;
  }
  public void setDesc( String desc) {
    _desc=desc;
  }

  public String getFolderType() {
    return _folderType;
  }
  public void setFolderType( String folderType) {
    _folderType=folderType;
  }

  // GDWApplicationInterface interacts directly with the Warehouse.
  public void createFolder(GDWApplicationInterface gdwai)
    throws GenomicsException, RemoteException {
    // Get the library name
    String libraryId = gdwai.WAMetaExtract_GetProcessLibraryID();
    // Check for existence of folder within warehouse
    String folderID = null;
    folderID = gdwai.WAMetaExtract_GetProcessFolderID (_name,libraryId);
    if (folderID.equals("")) {

      String category;
      if (_folderType.equals(AnalysisConsts.FOLDERTYPE_FILE))
	category=AnalysisConsts.WH_FOLDERTYPE_FILE;
      else if (_folderType.equals(AnalysisConsts.FOLDERTYPE_DATA))
	category=AnalysisConsts.WH_FOLDERTYPE_DATA;
      else
	category=AnalysisConsts.WH_FOLDERTYPE_FILE;

      String [][] folderMetadata = new String [6][3];
      String libPrefixID = libraryId.substring(0, libraryId.indexOf(AnalysisConsts.DOT_CHAR));
      // Library Group name and meta data for the library group
      folderMetadata[0][0] = "L_GROUP";
      folderMetadata[0][1] = "ID";
      folderMetadata[0][2] = libraryId;
      // Folder ID built from the library prefix and the category
      folderMetadata[1][0] = "L_META";
      folderMetadata[1][1] = "ID";
      folderMetadata[1][2] = libPrefixID+category;
      // Set folderName and description
      folderMetadata[2][0] = "L_META";
      folderMetadata[2][1] = "NAME";
      folderMetadata[2][2] = _name;
      folderMetadata[3][0] = "L_META";
      folderMetadata[3][1] = "DESC";
      folderMetadata[3][2] = _desc;
      // Add the item type for the folder
      folderMetadata[4][0] = "ITEMTYPE";
      folderMetadata[4][1] = " ";
      folderMetadata[4][2] = "FILE_FOLDER";
      // Set the icon
      folderMetadata[5][0] = "L_META";
      folderMetadata[5][1] = "ICON";
      folderMetadata[5][2] = "SASHELP.I0404.INFOMART.IMAGE";
      folderMetadata[2] [2] = _name;
      folderMetadata[3] [2] = _desc;
      // Create the folder and add folder meta data
      gdwai.WAMetaExtract_JAddFolder(1.0,
                                     "A0000001.WHDW.A0000002",
                                     folderMetadata, " ",
				     true);
    }
    // Logging
    GenomicsLogger.getGenomicsLogger().info("Creating Folder: Name=" + _name +
                                            " desc=" + _desc +
                                            " type=" + _folderType);
  }

}
