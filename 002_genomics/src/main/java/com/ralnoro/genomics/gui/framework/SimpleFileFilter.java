package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.util.SimpleFileNameFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and the files whose extension is one of exts (given
 * without the dot, compared ignoring case). The type is the caller's tag for the filter, read back
 * with getType, e.g. ".sas" to know which extension to append on save.
 */
public class SimpleFileFilter extends FileFilter
{
  private SimpleFileNameFilter _names;
  private String _description;
  private String _type;

  public SimpleFileFilter(String[] exts, String description, String type)
  {
    _names = new SimpleFileNameFilter(exts);
    _description = description;
    _type = type;
  }

  public boolean accept(File file)
  {
    return file.isDirectory() || _names.accept(file.getParentFile(), file.getName());
  }

  public String getDescription()
  {
    return _description;
  }

  public String getType()
  {
    return _type;
  }
}
