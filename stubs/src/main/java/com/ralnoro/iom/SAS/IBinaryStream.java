/* Stand-in for the statistics server's object model: a binary stream over a fileref's file. */
package com.ralnoro.iom.SAS;

public interface IBinaryStream extends org.omg.CORBA.Object {
}
