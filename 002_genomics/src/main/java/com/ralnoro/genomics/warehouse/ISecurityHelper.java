/*
 * Converts between generic CORBA references and ISecurity. narrow checks the type and read assumes
 * it, and both wrap the delegate in a _portable_stub_ISecurity. write, insert and extract move a
 * reference onto a stream or through an Any. type() and id() give the TypeCode and repository id
 * used in those checks.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class ISecurityHelper
{
  private static TypeCode _type = null;

  public static com.ralnoro.genomics.warehouse.ISecurity narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static com.ralnoro.genomics.warehouse.ISecurity read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.genomics.warehouse.ISecurity value)
  {
    ostream.write_Object(value);
  }

  public static void insert (Any any, com.ralnoro.genomics.warehouse.ISecurity value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
    write(ostream, value);
    // Reads the written reference back into the Any, tagged with this interface's TypeCode, which
    // is what extract later compares.
    any.read_value(ostream.create_input_stream(), type());
  }

  public static com.ralnoro.genomics.warehouse.ISecurity extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read (any.create_input_stream());
  }

  public static TypeCode type ()
  {
    if (_type == null)
      _type = _orb ().create_interface_tc (id (), "ISecurity");
    return _type;
  }

  public static String id ()
  {
    return "DCE:4cc3af61-c4aa-11d4-acb0-00c04ff882cb:1";
  }

  private static org.omg.CORBA.ORB _orb ()
  {
    // The no-argument init returns the shared singleton ORB, which is enough for building a
    // TypeCode.
    return org.omg.CORBA.ORB.init ();
  }

  private static com.ralnoro.genomics.warehouse.ISecurity narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof com.ralnoro.genomics.warehouse.ISecurity)
      return (com.ralnoro.genomics.warehouse.ISecurity)obj;
    // With is_a false, this asks the object whether it supports id(); a false answer makes narrow
    // return null instead of throwing.
    if (is_a || obj._is_a (id()))
      {
        com.ralnoro.genomics.warehouse._portable_stub_ISecurity tmp = new com.ralnoro.genomics.warehouse._portable_stub_ISecurity ();
        tmp._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
        return tmp;
      }
    else
      return null;
  }
}
