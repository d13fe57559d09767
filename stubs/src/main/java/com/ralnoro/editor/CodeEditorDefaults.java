/*
 * Stand-in for the maker's closed editor library (com.ralnoro.editor.CodeEditorDefaults): the
 * settings shared by the code editors and log viewers.
 */
package com.ralnoro.editor;

import java.awt.Font;

/** The font of new editors and log viewers. */
public class CodeEditorDefaults {
  private Font _font = new Font(Font.MONOSPACED, Font.PLAIN, 12);

  public CodeEditorDefaults() {
  }

  public Font getFont() {
    return _font;
  }

  public void setFont(Font font) {
    _font = font;
  }
}
