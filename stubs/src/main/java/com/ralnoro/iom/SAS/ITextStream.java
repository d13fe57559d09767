/* Stand-in for the statistics server's object model: a text stream over a fileref's file. */
package com.ralnoro.iom.SAS;

public interface ITextStream extends org.omg.CORBA.Object {
}
