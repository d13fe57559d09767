/*
 * A serializable holder that carries three ID strings together: a project ID, an info folder ID
 * and a data folder ID, each with a getter and a setter.
 */
package com.ralnoro.genomics.warehouse;

import java.io.Serializable;

public class ProjectAndFolderIDs implements Serializable
{
  private String _newDataFolderID = "";
  private String _newInfoFolderID = "";
  private String _newProjectID    = "";

  /**
   * The parameters come in the order project, info folder, data folder, which differs from the
   * order the setters are called. The empty defaults are always replaced by the passed values,
   * including null.
   */
  public ProjectAndFolderIDs(final String projectID,
  			final String infoFolderID, 
  			final String dataFolderID)
  {
    setNewDataFolderID(dataFolderID);
    setNewInfoFolderID(infoFolderID);
    setNewProjectID(projectID);
  }

  public String getNewDataFolderID()
  {
    return _newDataFolderID;
  }

  public void setNewDataFolderID(final String newDataFolderID)
  {
    this._newDataFolderID = newDataFolderID;
  }

  public String getNewInfoFolderID()
  {
    return _newInfoFolderID;
  }

  public void setNewInfoFolderID(final String newInfoFolderID)
  {
    this._newInfoFolderID = newInfoFolderID;
  }

  public String getNewProjectID()
  {
    return _newProjectID;
  }

  public void setNewProjectID(final String newProjectID)
  {
    this._newProjectID = newProjectID;
  }
}
