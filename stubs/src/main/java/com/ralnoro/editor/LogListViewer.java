/*
 * Stand-in for the maker's closed editor library (com.ralnoro.editor.LogListViewer): a read-only
 * viewer of log or listing lines, with only the members the project calls.
 */
package com.ralnoro.editor;

import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Shows the lines of LogListHolders one after another; with colouring on, error lines are red and
 * echoed source lines gray. Viewing, copying, finding, going to a line, saving and printing work
 * as in CodeEditor.
 */
public class LogListViewer extends CodeEditor {
  private boolean _coloring = false;

  /** logOrList is 1 for a log, 2 for a listing (both are shown alike); lines is shown first. */
  public LogListViewer(JFrame frame, int logOrList, LogListHolder lines, CodeEditorDefaults defaults) {
    super(defaults, false);
    append(lines);
  }

  public void EnableLogListColoring(boolean enable) {
    _coloring = enable;
  }

  public void setReadOnly(boolean readOnly) {
    SetReadOnly(readOnly);
  }

  /** A log can be cleared even though it cannot be typed in. */
  public boolean canClearAll() {
    return getDocument().getLength() > 0;
  }

  /** Adds the lines at the end and shows the last of them. */
  public void append(LogListHolder lines) {
    String[] text = lines.getLineArray();
    LineType[] types = lines.getLineTypes();
    EditorDocument doc = getDocument();
    try {
      for (int i = 0; i < text.length; i++) {
        SimpleAttributeSet attributes = new SimpleAttributeSet();
        if (_coloring && i < types.length) {
          Color color = colorOf(types[i]);
          if (color != null) {
            StyleConstants.setForeground(attributes, color);
          }
        }
        doc.insertString(doc.getLength(), text[i] + "\n", attributes);
      }
    } catch (BadLocationException e) {
      // the end of the document is always a valid place
    }
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        _pane.setCaretPosition(getDocument().getLength());
      }
    });
  }

  private static Color colorOf(LineType type) {
    if (type == LineType.LineTypeError) {
      return Color.RED;
    }
    if (type == LineType.LineTypeSource) {
      return Color.GRAY;
    }
    return null;
  }
}
