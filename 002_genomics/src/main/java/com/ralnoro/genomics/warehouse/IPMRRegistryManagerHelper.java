/*
 * Converts between generic CORBA references and IPMRRegistryManager. narrow and read wrap a
 * reference's delegate in a _portable_stub_IPMRRegistryManager, and write and insert put a
 * reference on a stream or into an Any. extract reverses insert after a TypeCode check. type() and
 * id() supply the TypeCode and repository id that these checks compare against.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class IPMRRegistryManagerHelper
{
  /**
   * Built on the first call to type() and reused by every later call.
   */
  private static TypeCode _type = null;

  public static com.ralnoro.genomics.warehouse.IPMRRegistryManager narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static com.ralnoro.genomics.warehouse.IPMRRegistryManager read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passes true so that narrow skips the _is_a query, which can need a call to the remote
    // object.
    return narrow(istream.read_Object(), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.genomics.warehouse.IPMRRegistryManager value)
  {
    ostream.write_Object(value);
  }

  public static void insert (Any any, com.ralnoro.genomics.warehouse.IPMRRegistryManager value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
    write(ostream, value);
    any.read_value(ostream.create_input_stream(), type());
  }

  public static com.ralnoro.genomics.warehouse.IPMRRegistryManager extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read (any.create_input_stream());
  }

  public static TypeCode type ()
  {
    if (_type == null)
      _type = _orb ().create_interface_tc (id (), "IPMRRegistryManager");
    return _type;
  }

  public static String id ()
  {
    return "DCE:177afb00-9617-11d4-875e-00c04f48c350:1";
  }

  private static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  private static com.ralnoro.genomics.warehouse.IPMRRegistryManager narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // A null reference gives null, and a reference already of this type is returned as is.
    // Otherwise a stub sharing the reference's delegate is made, or null is returned when the is_a
    // check fails.
    if (obj == null)
      return null;
    if (obj instanceof com.ralnoro.genomics.warehouse.IPMRRegistryManager)
      return (com.ralnoro.genomics.warehouse.IPMRRegistryManager)obj;
    if (is_a || obj._is_a (id()))
      {
        com.ralnoro.genomics.warehouse._portable_stub_IPMRRegistryManager tmp = new com.ralnoro.genomics.warehouse._portable_stub_IPMRRegistryManager ();
        tmp._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
        return tmp;
      }
    else
      return null;
  }
}
