/*
 * Pairs a warehouse name with a numeric registration ID held as a boxed Double, and toString
 * returns only the name. With the no-argument constructor the ID stays null, so getWhRegIDdouble
 * throws NullPointerException until setWhRegID is given a non-null value.
 */
package com.ralnoro.genomics.warehouse;

import java.io.Serializable;

public class WarehouseObject implements Serializable
{
	private String _whName;
	private Double _whRegID;

	public WarehouseObject() {}
	
	public WarehouseObject(String whName, double whRegID)
	{
		_whName = whName;
		_whRegID = new Double(whRegID);
	}

	public String toString()
	{
		return _whName;
	}

	public String getWhName()
	{
		return _whName;
	}

	public double getWhRegIDdouble()
	{
		return _whRegID.doubleValue();
	}

	public Double getWhRegID()
	{
		return _whRegID;
	}

	public void setWhName(String whName)
	{
		_whName = whName;
	}

	public void setWhRegID(Double whRegID)
	{
		_whRegID = whRegID;
	}
}
