/*
 * Stand-in for the statistics server's object model: puts a 2-d string array into a CORBA Any and
 * takes it out. Only the warehouse's remote-call classes use it; in-process they never run.
 */
package com.ralnoro.iom.SASIOMDefs;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class VariableArray2dOfStringHelper {
  public static void insert(Any any, String[][] value) {
    any.insert_Value(value, type());
  }

  public static String[][] extract(Any any) {
    return (String[][]) any.extract_Value();
  }

  public static TypeCode type() {
    ORB orb = ORB.init();
    return orb.create_sequence_tc(0, StringSeqHelper.type());
  }
}
