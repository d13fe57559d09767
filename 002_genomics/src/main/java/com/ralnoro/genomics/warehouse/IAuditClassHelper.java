/*
 * Static helper that converts IAuditClass references to and from CORBA streams and Any values, and
 * narrows generic object references. type() and id() supply the interface TypeCode and repository
 * id. insert and extract build on write and read, which in turn use narrow.
 */
package com.ralnoro.genomics.warehouse;

import org.omg.CORBA.BAD_TYPECODE;

abstract public class IAuditClassHelper
{
  /**
   * Repository id used in _is_a checks and embedded in the TypeCode.
   */
  private static String  _id = "DCE:6fe8d5f1-c495-11d4-acb0-00c04ff882cb:1";

  public static void insert (org.omg.CORBA.Any a, com.ralnoro.genomics.warehouse.IAuditClass that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Writing and then reading back loads the reference into the Any together with this
    // interface's TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.ralnoro.genomics.warehouse.IAuditClass extract (org.omg.CORBA.Any a)
  {
    // Only an Any whose TypeCode equals type() is accepted; any other raises BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new BAD_TYPECODE ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call with a no-argument ORB.init(), then reused.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.ralnoro.genomics.warehouse.IAuditClassHelper.id (), "IAuditClass");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.ralnoro.genomics.warehouse.IAuditClass read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing true wraps the reference read from the stream without the remote _is_a check.
    return narrow (istream.read_Object (), true);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.ralnoro.genomics.warehouse.IAuditClass value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.ralnoro.genomics.warehouse.IAuditClass narrow (org.omg.CORBA.Object obj)
  {
    return narrow (obj, false);
  }

  // Wraps obj in a stub; without skipTypeCheck, objects of another repository id give null
  private static com.ralnoro.genomics.warehouse.IAuditClass narrow (org.omg.CORBA.Object obj, boolean skipTypeCheck)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.ralnoro.genomics.warehouse.IAuditClass)
      return (com.ralnoro.genomics.warehouse.IAuditClass)obj;
    else if (!skipTypeCheck && !obj._is_a (id ()))
      return null;
    else
    {
      // The new stub shares obj's delegate, so its calls go through the same ORB binding.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.ralnoro.genomics.warehouse._portable_stub_IAuditClass stub = new com.ralnoro.genomics.warehouse._portable_stub_IAuditClass ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
