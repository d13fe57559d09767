/*
 * Stand-in for the maker's closed editor library (com.ralnoro.editor.LogListHolder): the lines of
 * a log or listing with the type of each line, as the log viewers take them.
 */
package com.ralnoro.editor;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public class LogListHolder {
  private final String[] _lines;
  private final LineType[] _types;

  /** What a FlushLogLines/FlushListLines call filled in. */
  public LogListHolder(StringSeqHolder lines, CarriageControlSeqHolder cc,
      LineTypeSeqHolder types) {
    _lines = lines.value;
    _types = types.value;
  }

  /** types holds LineType.value() numbers. */
  public LogListHolder(String[] lines, Integer[] types) {
    _lines = lines;
    _types = new LineType[types.length];
    for (int i = 0; i < types.length; i++) {
      _types[i] = LineType.from_int(types[i]);
    }
  }

  public String[] getLineArray() {
    return _lines;
  }

  public LineType[] getLineTypes() {
    return _types;
  }
}
