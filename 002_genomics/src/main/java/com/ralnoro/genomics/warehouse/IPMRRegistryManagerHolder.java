/*
 * Carries an IPMRRegistryManager reference as an out or inout parameter: value starts null unless
 * given, _read replaces it and _write sends it, both through IPMRRegistryManagerHelper.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.TypeCode;

public final class IPMRRegistryManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public IPMRRegistryManager value = null;

  public IPMRRegistryManagerHolder ()
  {
  }

  public IPMRRegistryManagerHolder (IPMRRegistryManager initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IPMRRegistryManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IPMRRegistryManagerHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return IPMRRegistryManagerHelper.type ();
  }

}
