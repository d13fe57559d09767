/*
 * Holds one IWA_MetaExtract reference in value, null by default, so it can be filled by an out or
 * inout parameter; _read, _write and _type all defer to IWA_MetaExtractHelper.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.TypeCode;

public final class IWA_MetaExtractHolder implements org.omg.CORBA.portable.Streamable
{
  public IWA_MetaExtract value = null;

  public IWA_MetaExtractHolder ()
  {
  }

  public IWA_MetaExtractHolder (IWA_MetaExtract initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IWA_MetaExtractHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IWA_MetaExtractHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return IWA_MetaExtractHelper.type ();
  }

}
