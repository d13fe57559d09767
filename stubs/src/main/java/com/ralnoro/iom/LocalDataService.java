/*
 * Stand-in for the statistics server: the data service of an in-process workspace. A libref
 * names a local folder; its data sets are the folder's *.sas7bdat files.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IDataServicePackage.NoLibrary;
import com.ralnoro.iom.SAS.IDataSet;
import com.ralnoro.iom.SAS.ILibref;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.LNameNoAssign;
import com.ralnoro.iom.SASIOMDefs.DateTimeHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class LocalDataService extends LocalObject implements IDataService {
  private static final String DATA_SET_EXTENSION = ".sas7bdat";

  private final IWorkspace _parent;
  /** By upper-case name. */
  private final Map<String, Libref> _librefs = new TreeMap<>();

  LocalDataService(IWorkspace parent) {
    _parent = parent;
  }

  /**
   * engine and options are ignored in this stub, while the real data service hands them to the
   * library engine it assigns.
   */
  public synchronized ILibref AssignLibref(String name, String engine, String path,
      String options) {
    Libref libref = new Libref(new File(path));
    _librefs.put(name.toUpperCase(Locale.ROOT), libref);
    return libref;
  }

  public synchronized void DeassignLibref(String name) throws GenericError {
    if (_librefs.remove(name.toUpperCase(Locale.ROOT)) == null) {
      throw new GenericError("Libref " + name + " is not assigned");
    }
  }

  public synchronized ILibref UseLibref(String name) throws LNameNoAssign, NoLibrary {
    if (name == null || name.trim().isEmpty()) {
      throw new LNameNoAssign("No libref name given");
    }
    Libref libref = _librefs.get(name.toUpperCase(Locale.ROOT));
    if (libref == null) {
      throw new NoLibrary("Libref " + name + " is not assigned");
    }
    return libref;
  }

  public synchronized void ListLibrefs(StringSeqHolder names) {
    names.value = _librefs.keySet().toArray(new String[0]);
  }

  public IWorkspace Parent() {
    return _parent;
  }

  private static final class Libref extends LocalObject implements ILibref {
    private final File _folder;

    Libref(File folder) {
      _folder = folder;
    }

    /** The base names of the folder's data-set files. */
    public void ListDataSets(StringSeqHolder names) throws GenericError {
      String[] files =
          _folder.list((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(DATA_SET_EXTENSION));
      if (files == null) {
        throw new GenericError("Cannot list the folder " + _folder);
      }
      Arrays.sort(files);
      for (int i = 0; i < files.length; i++) {
        files[i] = files[i].substring(0, files[i].length() - DATA_SET_EXTENSION.length());
      }
      names.value = files;
    }

    /** path.value is the folder; nothing else is known. */
    public void LevelInfo(boolean[] select, StringSeqHolder engine,
        VariableArray2dOfLongHolder options, LongSeqHolder access, StringSeqHolder path,
        VariableArray2dOfStringHolder names, VariableArray2dOfStringHolder values) {
      // select is ignored and only the path is filled, whereas the real service reports engine,
      // access and options for each selected level.
      engine.value = new String[0];
      options.value = new int[0][];
      access.value = new int[0];
      path.value = new String[] {_folder.getPath()};
      names.value = new String[0][];
      values.value = new String[0][];
    }

    /** name is "LIBREF.MEMBER"; the member's file must exist. Nothing else is filled in. */
    public IDataSet OpenDataSet(int mode, String name, String type, String[] passwords,
        StringHolder dataSetType, StringHolder citationId, DateTimeHolder created,
        DateTimeHolder modified, IntHolder result, StringHolder encoding, IntHolder version,
        IntHolder variables, IntHolder observations, IntHolder deleted) throws GenericError {
      // Only the member's file is checked; mode, type and passwords are ignored and every out
      // parameter stays unset, unlike the real service, which fills them when it opens the data
      // set.
      String member = name.substring(name.indexOf('.') + 1).toLowerCase(Locale.ROOT);
      if (!new File(_folder, member + DATA_SET_EXTENSION).isFile()) {
        throw new GenericError("No data set " + name + " in " + _folder);
      }
      return new DataSet();
    }
  }

  private static final class DataSet extends LocalObject implements IDataSet {
  }
}
