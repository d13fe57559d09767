package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.analysis.RepositoryID;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node carrying a repository item's metadata as plain fields. Every string starts empty
 * rather than null, and the label a tree shows for the node is its name.
 */
public class TreeNodes extends DefaultMutableTreeNode
{

  private String _desc = "";
  private String _name = "";
  private String _itemFullID = "";
  private String _icon = "";
  private String _parentFullID = "";
  private String _warehouseFullID = "";
  private String _objectCode = "";
  private String _originalID = "";
  private String _physicalPath = "";

  private String _contact     = "";
  private String _keywords    = "";
  private String _creationDate      = "";
  private String _modificationDate  = "";
  private String _projectFullID     = "";
  private String _projectName       = "";
  private String _projectDesc       = "";
  private double _version           = 0;
  /**
   * Twenty slots, all null until set. setXAttrVals swaps in the caller's array, and that array's
   * length then bounds the valid indexes.
   */
  private String[] _extendedAttributeValues = new String[20];
  private String _waType = "";
  private String _xmlfile = "";
  /**
   * Stays -1 unless the RepositoryID constructor or setWarehouseRegID sets it.
   */
  private double _warehouseRegID  = -1;


  public TreeNodes()
  {
    super();
  }


  /**
   * Copies only the identity, description, path, contact, version, extended attribute and XML file
   * fields from ri. Icon, parent, keywords, dates, project fields and type keep their empty
   * defaults. ri must not be null.
   */
  public TreeNodes(RepositoryID ri)
  {
    super();

    setWarehouseRegID(ri.getWHRegID());
    setItemFullID(ri.getItemFullID());
    setName(ri.getName());
    setWarehouseFullID(ri.getWHFullID());
    setOriginalID(ri.getItemOriginalID());
    setObjectCode(ri.getObjectCode());
    setDesc(ri.getDesc());
    setPhysicalPath(ri.getPhysicalPath());

    setcontact(ri.getContact());
    setversion(ri.getVersion());
    // The node keeps the array reference this call returns and does not copy it.
    setXAttrVals(ri.getExtendedAttrValues());
    setxmlfile(ri.getXMLFilePath());
    
  }

  public void setWAType(String t)
  {
    _waType = t;
  }

  public final String getWAType()
  {
    return _waType;
  }

  public void setObjectCode(String objCode)
  {
    _objectCode = objCode;
  }


  public final String getObjectCode()
  {
    return _objectCode;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public final String getName()
  {
    return _name;
  }


  public void setDesc(String desc)
  {
    _desc = desc;
  }


  public final String getDesc()
  {
    return _desc;
  }

  public void setWarehouseRegID(double whRegID)
  {
    _warehouseRegID = whRegID;
  }


  public final double getWarehouseRegID()
  {
    return _warehouseRegID;
  }


  public void setItemFullID(String ifID)
  {
    _itemFullID = ifID;
  }


  public final String getItemFullID()
  {
    return _itemFullID;
  }


  public void setIcon(String str)
  {
    _icon = str;
  }


  public final String getIcon()
  {
    return _icon;
  }

  public void setParentFullID(String pfID)
  {
    _parentFullID = pfID;
  }


  public final String getParentFullID()
  {
    return _parentFullID;
  }


  public void setWarehouseFullID(String whFullID)
  {
    _warehouseFullID = whFullID;
  }


  public final String getWarehouseFullID()
  {
    return _warehouseFullID;
  }


  public void setOriginalID(String oID)
  {
    _originalID = oID;
  }


  public final String getOriginalID()
  {
    // An empty original ID falls back to the item full ID, and that value is stored. After that, a
    // later setItemFullID no longer changes the result here; only setOriginalID does.
    if ( _originalID.equals(""))
    {
      _originalID = _itemFullID;
    }

    return _originalID;
  }

  public void setPhysicalPath(String bpp)
  {
    _physicalPath = bpp;
  }

  public final String getPhysicalPath()
  {
    return _physicalPath;
  }

  /**
   * index must be within the current array's bounds, 0 to 19 by default, or an
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public final String getXAttrVal(int index)
  {
    return _extendedAttributeValues[index];
  }

  public void setXAttrVal(int index, String val)
  {
    _extendedAttributeValues[index] = val;
  }

  /**
   * Returns the node's own array, so writes through it change this node.
   */
  public final String[] getXAttrVals()
  {
    return _extendedAttributeValues;
  }

  public void setXAttrVals(String[] vals)
  {
    _extendedAttributeValues = vals;
  }

  /**
   * JTree draws a node's label from toString, so this shows the name instead of the user object.
   */
  public String toString()
  {
    return _name;
  }

    /**
     * Gets the contact attribute of the TreeNodes object
     *
     * @return The contact value
     */
    public String getcontact()
    {
        return _contact;
    }


    /**
     * Sets the contact attribute of the TreeNodes object
     *
     * @param pContact The new contact value
     */
    public void setcontact(String pContact)
    {
        _contact = pContact;
    }


    /**
     * Gets the keywords attribute of the TreeNodes object
     *
     * @return The keywords value
     */
    public String getkeywords()
    {
        return _keywords;
    }


    /**
     * Sets the keywords attribute of the TreeNodes object
     *
     * @param pKeywords The new keywords value
     */
    public void setkeywords(String pKeywords)
    {
        _keywords = pKeywords;
    }


    /**
     * Gets the creationDate attribute of the TreeNodes object
     *
     * @return The creationDate value
     */
    public String getcreationDate()
    {
        return _creationDate;
    }


    /**
     * Sets the creationDate attribute of the TreeNodes object
     *
     * @param pCreationDate The new creationDate value
     */
    public void setcreationDate(String pCreationDate)
    {
        _creationDate = pCreationDate;
    }


    /**
     * Gets the modificationDate attribute of the TreeNodes object
     *
     * @return The modificationDate value
     */
    public String getmodificationDate()
    {
        return _modificationDate;
    }


    /**
     * Sets the modificationDate attribute of the TreeNodes object
     *
     * @param pModificationDate The new modificationDate value
     */
    public void setmodificationDate(String pModificationDate)
    {
        _modificationDate = pModificationDate;
    }

    /**
     * Sets the projectFullID attribute of the TreeNodes object
     *
     * @param prjFullID The new projectFullID value
     */
    public void setprojectFullID(String prjFullID)
    {
        _projectFullID = prjFullID;
    }

    /**
     * Gets the projectFullID attribute of the TreeNodes object
     *
     * @return The projectFullID value
     */
    public String getprojectFullID()
    {
        return _projectFullID;
    }

    /**
     * Sets the projectName attribute of the TreeNodes object
     *
     * @param prjName The new projectName value
     */
    public void setprojectName(String prjName)
    {
        _projectName = prjName;
    }

    /**
     * Gets the projectName attribute of the TreeNodes object
     *
     * @return The projectName value
     */
    public String getprojectName()
    {
        return _projectName;
    }


    /**
     * Sets the projectDesc attribute of the TreeNodes object
     *
     * @param projDesc The new projectDesc value
     */
    public void setprojectDesc(String projDesc)
    {
        _projectDesc = projDesc;
    }


    /**
     * Gets the projectDesc attribute of the TreeNodes object
     *
     * @return The projectDesc value
     */
    public String getprojectDesc()
    {
        return _projectDesc;
    }


    /**
     * Sets the version attribute of the TreeNodes object
     *
     * @param pVersion The new version value
     */
    public void setversion(double pVersion)
    {
        _version = pVersion;
    }


    /**
     * Gets the version attribute of the TreeNodes object
     *
     * @return The version value
     */
    public double getversion()
    {
        return _version;
    }


  public void setxmlfile(String pXmlFile)
  {
    _xmlfile = pXmlFile;
  }

  public String getxmlfile()
  {
    return _xmlfile;
  }

}
