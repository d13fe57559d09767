/*
 * Wraps an ISecurity reference so it can be passed as an out or inout parameter, reading and
 * writing value through ISecurityHelper and reporting its TypeCode.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.TypeCode;

public final class ISecurityHolder implements org.omg.CORBA.portable.Streamable
{
  public ISecurity value = null;

  public ISecurityHolder ()
  {
  }

  public ISecurityHolder (ISecurity initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ISecurityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ISecurityHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ISecurityHelper.type ();
  }

}
