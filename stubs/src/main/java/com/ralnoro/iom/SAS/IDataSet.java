/* Stand-in for the statistics server's object model: an open data set. */
package com.ralnoro.iom.SAS;

public interface IDataSet extends org.omg.CORBA.Object {
}
