/*
 * FileSystemView wrapper for file choosers that shows files ending in .cdf or .CDF as plain files
 * instead of folders. getFiles lists a directory and drops entries the shell folder layer cannot
 * resolve. It wraps each cdf entry in FileSystemRoot, whose isDirectory answers by name alone.
 * Folder creation is delegated to the wrapped view.
 */
package com.ralnoro.genomics.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

import sun.awt.shell.ShellFolder;

public class CDFFileSystemView extends FileSystemView {

  private FileSystemView _oldFSV = null;

  public CDFFileSystemView(FileSystemView oldFSV) {
    this._oldFSV = oldFSV;
  }

  static class FileSystemRoot extends File {
    private final CDFFileSystemView cdfView;
    public FileSystemRoot(CDFFileSystemView fsv, File f) {
      super(f, "");
      cdfView = fsv;
    }
    public FileSystemRoot(CDFFileSystemView fsv, String s) {
      super(s);
      cdfView = fsv;
    }

    /**
     * Sets Directory to false for cdf directories
     *
     */

    public boolean isDirectory() {
      // Decides from the name only: cdf names are not directories, and every other name reports
      // true, whatever it is on disk.
      if (getName().endsWith(".cdf") || getName().endsWith(".CDF")) {
	return false;
      }
      return true;
    }
  }

  public File createNewFolder(File containingDir) throws IOException {
    File newFolder = null;
    try {
      newFolder = _oldFSV.createNewFolder(containingDir);
    }
    catch (Exception e) {
      throw new IOException("Could not create new folder in " + containingDir, e);
    }
    return newFolder;
  }

  /**
   * Lists the files of a directory, presenting cdf entries as plain files.
   */

  public  File[] getFiles(File dir, boolean useFileHiding) {

    Vector files = new Vector();

    File[] names = dir.listFiles();
    int namesSize = names == null ? 0 : names.length;
    for (int i = 0; i < namesSize; i++) {
      File f = names[i];

      if (!(f instanceof ShellFolder)) {

	if (isFileSystemRoot(f)) {
	  f = createFileSystemRoot(f);
	}

	// Entries that the shell folder layer rejects with FileNotFoundException or InternalError are
	// left out of the listing.
	try {
	  ShellFolder.getShellFolder(f);
	} catch (FileNotFoundException e) {
	  continue;
	} catch (InternalError e1) {
	  continue;
	}
      }

      // Cdf entries are added even when file hiding is on, because the hidden check applies only
      // to the other entries.
      if (f.getName().endsWith(".cdf") || f.getName().endsWith(".CDF")) {
	FileSystemRoot fsf = new FileSystemRoot(this, f);
      	files.addElement(fsf);
      } else {
        if (!useFileHiding || !isHiddenFile(f)) {
          files.addElement(f);
        }
      }
    }

    return (File[])(files.toArray(new File[files.size()]));
  }
}
