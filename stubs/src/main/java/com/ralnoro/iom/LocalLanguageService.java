/*
 * Stand-in for the statistics server: the language and stored process services of an in-process
 * workspace. Nothing runs: submitted code and stored process files are echoed to the log as
 * numbered source lines with a NOTE saying so; the listing stays empty; a stored process file
 * that is missing gives an ERROR line. Calls complete before they return, whatever Async says.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackageHolder;
import com.ralnoro.iom.SAS.IStoredProcessService;
import com.ralnoro.iom.SAS.PackageType;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.CP_ID;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainer;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class LocalLanguageService extends LocalObject
    implements ILanguageService, IStoredProcessService, ConnectionPointContainer {
  static final String NOT_RUN =
      "NOTE: The statements above were echoed, not run: this workspace is an in-process stand-in.";
  private static final String FILE_PREFIX = "FILE:";

  private final Lines _log = new Lines();
  private final Lines _listing = new Lines();
  private final EventPoint _events = new EventPoint();
  private int _lineNumber = 0;
  private String _repository = "";

  public synchronized void Submit(String code) {
    for (String line : code.split("\r\n|\n|\r")) {
      _log.add(++_lineNumber + "   " + line, LineType.LineTypeSource);
    }
    _log.add(NOT_RUN, LineType.LineTypeNormal);
  }

  public String FlushLog(int max) {
    return _log.takeText(max);
  }

  public String FlushList(int max) {
    return _listing.takeText(max);
  }

  public void FlushLogLines(int max, CarriageControlSeqHolder cc, LineTypeSeqHolder types,
      StringSeqHolder lines) {
    _log.take(max, cc, types, lines);
  }

  public void FlushListLines(int max, CarriageControlSeqHolder cc, LineTypeSeqHolder types,
      StringSeqHolder lines) {
    _listing.take(max, cc, types, lines);
  }

  /** Every call completes before it returns, so the mode changes nothing. */
  public void Async(boolean async) {
  }

  /** Nothing is ever running, so there is nothing to cancel. */
  public void Cancel() {
  }

  public IStoredProcessService StoredProcessService() {
    return this;
  }

  public synchronized String Repository() {
    return _repository;
  }

  public synchronized void Repository(String repository) {
    _repository = repository;
  }

  /** name is a file of the repository folder ("FILE:" + folder); params are echoed before it. */
  public synchronized void Execute(String name, String params) {
    File file = storedProcess(name);
    String code = read(file);
    if (code == null) {
      _log.add("ERROR: Stored process " + file + " not found.", LineType.LineTypeError);
    } else {
      Submit(params.isEmpty() ? code : params + "\n" + code);
    }
  }

  /** As Execute; results.value is the package of results: always empty, since nothing runs. */
  public void ExecuteWithResults(String name, String params, IResultPackageHolder results) {
    Execute(name, params);
    results.value = new EmptyResultPackage();
  }

  public void RetrieveDefinition(String name, StringHolder definition, StringSeqHolder headers) {
    String code = read(storedProcess(name));
    definition.value = code == null ? "" : code;
    headers.value = new String[0];
  }

  /** The language service has one connection point, for its events; it fires none. */
  public void FindConnectionPoint(CP_ID id, ConnectionPointHolder point) {
    point.value = _events;
  }

  private synchronized File storedProcess(String name) {
    String folder = _repository.startsWith(FILE_PREFIX)
        ? _repository.substring(FILE_PREFIX.length()) : _repository;
    return new File(folder, name == null ? "" : name);
  }

  /** The file's text, or null when it is no readable file. */
  private static String read(File file) {
    try {
      return file.isFile() ? new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset())
          : null;
    } catch (IOException e) {
      return null;
    }
  }

  /** Lines waiting to be flushed, oldest first, each with its type. */
  private static final class Lines {
    private final List<String> _lines = new ArrayList<>();
    private final List<LineType> _types = new ArrayList<>();

    synchronized void add(String line, LineType type) {
      _lines.add(line);
      _types.add(type);
    }

    /** Removes at most max lines (all when max <= 0) into the three holders. */
    synchronized void take(int max, CarriageControlSeqHolder cc, LineTypeSeqHolder types,
        StringSeqHolder lines) {
      int count = max <= 0 ? _lines.size() : Math.min(max, _lines.size());
      lines.value = _lines.subList(0, count).toArray(new String[0]);
      types.value = _types.subList(0, count).toArray(new LineType[0]);
      cc.value = new CarriageControl[count];
      Arrays.fill(cc.value, CarriageControl.CarriageControlNormal);
      _lines.subList(0, count).clear();
      _types.subList(0, count).clear();
    }

    /** As take, the lines joined by "\n"; "" when there are none. */
    String takeText(int max) {
      StringSeqHolder lines = new StringSeqHolder();
      take(max, new CarriageControlSeqHolder(), new LineTypeSeqHolder(), lines);
      return String.join("\n", lines.value);
    }
  }

  /** Event sinks registered with the language service, by cookie. */
  private static final class EventPoint extends LocalObject implements ConnectionPoint {
    private final Map<Integer, org.omg.CORBA.Object> _sinks = new HashMap<>();
    private int _lastCookie = 0;

    public synchronized void Advise(org.omg.CORBA.Object sink, IntHolder cookie) {
      cookie.value = ++_lastCookie;
      _sinks.put(cookie.value, sink);
    }

    public synchronized void Unadvise(int cookie) {
      _sinks.remove(cookie);
    }
  }

  /** The results of a stored process that did not run: no entries. */
  private static final class EmptyResultPackage extends LocalObject implements IResultPackage {
    public int EntryCount() {
      return 0;
    }

    public void ListEntries(String filter, PackageTypeSeqHolder types,
        StringSeqHolder descriptions, LongSeqHolder indexes) {
      types.value = new PackageType[0];
      descriptions.value = new String[0];
      indexes.value = new int[0];
    }

    public org.omg.CORBA.Object GetEntry(int index) throws GenericError {
      throw new GenericError("The result package has no entry " + index);
    }

    public String Transport() {
      return "";
    }

    public String TransportInformation() {
      return "";
    }

    public void GetProperties(VariableArray2dOfStringHolder properties) {
      properties.value = new String[0][];
    }

    public boolean BrowseOnly() {
      return false;
    }
  }
}
