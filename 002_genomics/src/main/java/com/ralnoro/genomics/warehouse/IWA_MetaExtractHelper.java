/*
 * Moves IWA_MetaExtract references in and out of generic CORBA form. narrow and read wrap a
 * reference's delegate in a _portable_stub_IWA_MetaExtract, so calls use the original reference's
 * delegate. write and insert serialize the reference, and extract reads it back from an Any after
 * matching TypeCodes.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

abstract public class IWA_MetaExtractHelper
{
  private static TypeCode _type = null;

  public static com.ralnoro.genomics.warehouse.IWA_MetaExtract narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  public static com.ralnoro.genomics.warehouse.IWA_MetaExtract read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object(), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.genomics.warehouse.IWA_MetaExtract value)
  {
    ostream.write_Object(value);
  }

  public static void insert (Any any, com.ralnoro.genomics.warehouse.IWA_MetaExtract value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
    write(ostream, value);
    any.read_value(ostream.create_input_stream(), type());
  }

  public static com.ralnoro.genomics.warehouse.IWA_MetaExtract extract (org.omg.CORBA.Any any)
  {
    // An Any whose TypeCode differs from type() is rejected with BAD_TYPECODE before anything is
    // read.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE();
    return read (any.create_input_stream());
  }

  public static TypeCode type ()
  {
    // Created once from id() and the interface name, then cached in _type for later calls.
    if (_type == null)
      _type = _orb ().create_interface_tc (id (), "IWA_MetaExtract");
    return _type;
  }

  public static String id ()
  {
    return "DCE:c5775887-273b-4b45-9ed6-929a76faa3e1:1";
  }

  private static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  private static com.ralnoro.genomics.warehouse.IWA_MetaExtract narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
      return null;
    if (obj instanceof com.ralnoro.genomics.warehouse.IWA_MetaExtract)
      return (com.ralnoro.genomics.warehouse.IWA_MetaExtract)obj;
    if (is_a || obj._is_a (id()))
      {
        com.ralnoro.genomics.warehouse._portable_stub_IWA_MetaExtract tmp = new com.ralnoro.genomics.warehouse._portable_stub_IWA_MetaExtract ();
        // obj has to be an ObjectImpl for this cast to succeed; the new stub then forwards calls
        // through obj's delegate.
        tmp._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
        return tmp;
      }
    else
      return null;
  }
}
