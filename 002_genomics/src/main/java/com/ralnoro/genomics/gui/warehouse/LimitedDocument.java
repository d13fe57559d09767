package com.ralnoro.genomics.gui.warehouse;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A plain text document that holds at most maxChars characters. Input past the limit is cut: with
 * 18 characters held and a limit of 20, inserting "abcd" adds "ab".
 */
public class LimitedDocument extends PlainDocument
{
  private int _maxChars = 0;

  public LimitedDocument(int maxChars)
  {
    _maxChars = maxChars;
  }

  public void insertString(int offset, String text, AttributeSet attributes)
    throws BadLocationException
  {
    if ( text == null )
    {
      return;
    }

    int room = _maxChars - getLength();
    if ( text.length() <= room )
    {
      super.insertString(offset, text, attributes);
    }
    else if ( room > 0 )
    {
      super.insertString(offset, text.substring(0, room), attributes);
    }
  }
}
