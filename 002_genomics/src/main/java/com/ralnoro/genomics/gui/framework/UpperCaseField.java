/*
 * A text field whose document upper-cases every insert and cuts it so the text stays within
 * _maxChars.
 */
package com.ralnoro.genomics.gui.framework;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UpperCaseField extends JTextField
{
  int _maxChars = 0;
  
  public UpperCaseField(int cols, int maxChars)
  {
    super(cols);
    // The JTextField constructor has already built the document by now; the document reads
    // _maxChars through owner on each insert, so setting it here still takes effect.
    _maxChars = maxChars;
  }
  
  protected Document createDefaultModel()
  {
      return new UpperCaseDocument(this);
  }

  static private class UpperCaseDocument extends PlainDocument
  {
    private final UpperCaseField owner;

    private UpperCaseDocument(UpperCaseField owner)
    {
          this.owner = owner;
    }

    public void insertString(int offset, String text, AttributeSet attributes) 
      throws BadLocationException 
    {
      if ( text == null )
      {
        return;
      }
      
      char[] upper = text.toCharArray();
      // Converting each char on its own keeps the length unchanged, so the length check below
      // counts the final text.
      for ( int i = 0; i < upper.length; i++ )
      {
        upper[i] = Character.toUpperCase(upper[i]);
      }
      
      String newString = new String(upper);
      if ( (getLength() + newString.length()) <= owner._maxChars )
      {
        super.insertString(offset, newString, attributes);
      }
      else
      {
        // For example, with _maxChars 5, length 3 and "abcd": 3 + 4 = 7 > 5, so only "AB" is
        // inserted.
        super.insertString(offset, newString.substring(0, owner._maxChars - getLength()), attributes);
      }
    }
  }
}
