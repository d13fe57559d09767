/*
 * Pairs a Parameter with a value, a value-relevance code and a file-filter string. Setters are
 * synchronized while getters are not. Serialization is written by hand: writeObject and readObject
 * move the four fields in one fixed order, so adding a field means changing both methods the same
 * way.
 */
package com.ralnoro.genomics.analysis;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

public class Argument implements Serializable {
  public static final int SERVER_SIDE = 1;
  public static final int CLIENT_SIDE = 2;
  /**
   * BOTH_SIDES is 3, the bitwise OR of SERVER_SIDE (1) and CLIENT_SIDE (2).
   */
  public static final int BOTH_SIDES = 3;

  private Object _value = null;
  private Parameter _param = null;
  private Integer _valueRelevance = null;
  private String _fileFilter = "ALL_FILES";

  public Argument() {
    // The parameter and value start as null and the relevance as SERVER_SIDE.
    this(null, null, new Integer(SERVER_SIDE));
  }

  public Argument(Parameter parameter, Object value) {
    this(parameter, value, new Integer(SERVER_SIDE));
  }

  public Argument(Parameter parameter, Object value,
		  Integer valueRelevance) {
    _value = value;
    _param = parameter;
    _valueRelevance = valueRelevance;
  }

  public Parameter getParameter() {
    return _param;
  }

  public synchronized void setParameter(Parameter parameter) {
    _param = parameter;
  }

  public synchronized void setValue(Object value) {
    _value = value;
  }

  public Object getValue() {
    return _value;
  }

  public synchronized void setValueRelevance(Integer valueRelevance) {
    _valueRelevance = valueRelevance;
  }

  public Integer getValueRelevance() {
    return _valueRelevance;
  }

  public synchronized void setValueRelevance(int relevance) {
    _valueRelevance = new Integer(relevance);
  }

  /**
   * Throws NullPointerException if the relevance is a null Integer, which the three-argument
   * constructor and the Integer setter both accept.
   */
  public int getValueRelevanceAsInt() {
    return _valueRelevance.intValue();
  }

  public String getFilter() {
    return _fileFilter;
  }

  public synchronized void setFilter(String filter) {
    _fileFilter = filter;
  }

  public String toString() {
    // String.valueOf turns a null parameter or value into "null"; for example, a no-arg Argument
    // prints "null;value=null" followed by a newline.
    return MessageFormat.format("{0}{1}{2}{3}",
				String.valueOf(_param),
				AnalysisConsts.SEMI_VALUE_EQUAL,
				String.valueOf(_value),
				"\n");
  }

  // Custom serialization
  private void writeObject(ObjectOutputStream stream) throws IOException {
    // These must be kept in the same order as the readObject()
    // method
    stream.writeObject(_value);
    // Every field written, the value and the Parameter included, must be serializable, or writing
    // throws NotSerializableException.
    stream.writeObject(_param);
    stream.writeObject(_valueRelevance);
    stream.writeObject(_fileFilter);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException {
    // These must be kept in the same order as the writeObject()
    // method
    _value = stream.readObject();
    // The value is read as a plain Object, while the other three are cast and throw
    // ClassCastException if the stream holds other types at those positions.
    _param = (Parameter) stream.readObject();
    _valueRelevance = (Integer) stream.readObject();
    _fileFilter = (String) stream.readObject();
  }

}
