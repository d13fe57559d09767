/*
 * Streamable box for one IAuditClass reference, used to pass it as a CORBA out or inout argument;
 * reading, writing and typing all delegate to IAuditClassHelper.
 */
package com.ralnoro.genomics.warehouse;

public final class IAuditClassHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and mutable; stays null unless set by the constructor or by _read.
   */
  public com.ralnoro.genomics.warehouse.IAuditClass value = null;

  public IAuditClassHolder ()
  {
  }

  public IAuditClassHolder (com.ralnoro.genomics.warehouse.IAuditClass initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.ralnoro.genomics.warehouse.IAuditClassHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.ralnoro.genomics.warehouse.IAuditClassHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.ralnoro.genomics.warehouse.IAuditClassHelper.type ();
  }

}
