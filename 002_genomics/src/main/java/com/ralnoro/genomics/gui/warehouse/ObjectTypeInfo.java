/*
 * Holds an object type's code and display name, plus a data type that starts empty until
 * setDataType is called; toString returns the name, so anything that renders it through toString
 * shows the name.
 */
package com.ralnoro.genomics.gui.warehouse;

/**
 Object Type Information
 */

public class ObjectTypeInfo {
  
  private String _objectCode = "";
  private String _objectName = "";
  private String _dataType = "";
  
  public ObjectTypeInfo( String objectCode, String objectName) {
    _objectCode = objectCode;
    _objectName = objectName;
  }
  
  public String toString() {
    return _objectName;
  }
  
  protected synchronized void setDataType(String newDataType){
    _dataType = newDataType;
  }
  
  protected String getObjectCode(){
    return _objectCode;
  }
  
  protected String getObjectName(){
    return _objectName;
  }
  
  protected String getDataType(){
    return _dataType;
  }

}
