/*
 * Orders Integer[] or String[] rows by the element in one column, comparing strings without case;
 * order 1 reverses the result for descending order.
 */
package com.ralnoro.genomics.annotation;

import java.util.Comparator;

public class Sortcomparator implements Comparator
{
  private int sortAttribute;
  private int order;

  //order is 0 or 1. 1 if descending order requested
  public Sortcomparator(int attribute, int sortOrder)
  {
    this.sortAttribute = attribute;
    this.order = sortOrder;
  }

  public int compare(Object o1, Object o2)
  {
    int result = 0;
    // Only o1's type is tested, so both rows must be the same array type.
    if (o1 instanceof Integer[])
    {
      Integer[] c1 = (Integer[]) o1;
      Integer[] c2 = (Integer[]) o2;
      result = (c1[sortAttribute]).compareTo((c2[sortAttribute]));
    }
    else
    {
      String[] c1 = (String[]) o1;
      String[] c2 = (String[]) o2;
      result = (c1[sortAttribute]).compareToIgnoreCase((c2[sortAttribute]));
    }
     if (order == 1)
    {
      result = -result;
    }



    return result;
  }
}
