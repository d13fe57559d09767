/*
 * Stand-in for the statistics server: the file service of an in-process workspace. A fileref
 * names a local file; its streams open that file.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;

import java.io.File;

import org.omg.CORBA.StringHolder;

class LocalFileService extends LocalObject implements IFileService {
  private int _generated = 0;

  /** assignedName.value is name, or a generated one when name is "". */
  public synchronized IFileref AssignFileref(String name, String engine, String path,
      String options, StringHolder assignedName) {
    assignedName.value = name.isEmpty() ? String.format("#LN%05d", ++_generated) : name;
    return new Fileref(new File(path));
  }

  private static final class Fileref extends LocalObject implements IFileref {
    private final File _file;

    Fileref(File file) {
      _file = file;
    }

    public ITextStream OpenTextStream(StreamOpenMode mode, int recordLength) throws GenericError {
      return open(mode);
    }

    public IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError {
      return open(mode);
    }

    /** The only mode is for reading, so the file must be readable. */
    private Stream open(StreamOpenMode mode) throws GenericError {
      if (!_file.isFile() || !_file.canRead()) {
        throw new GenericError("Cannot open " + _file + " for reading");
      }
      return new Stream();
    }
  }

  /** An open stream of a readable file; nothing reads through it. */
  private static final class Stream extends LocalObject implements ITextStream, IBinaryStream {
  }
}
