package com.ralnoro.genomics.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end in one of the given extensions (given without the dot), in
 * any case.
 */
public class SimpleFileNameFilter implements FilenameFilter {
  private String[] _extensions;

  public SimpleFileNameFilter(String[] extensions) {
    _extensions = extensions;
  }

  public boolean accept(File dir, String name) {
    String lowerName = name.toLowerCase();
    for (int i = 0; i < _extensions.length; i++) {
      if (lowerName.endsWith("." + _extensions[i].trim().toLowerCase())) {
        return true;
      }
    }
    return false;
  }
}
