/*
 * Stand-in for the statistics server: an in-process workspace. Submitted code does not run (the
 * log only echoes it); files, librefs and host facts are this machine's. Applications are the
 * product's own classes named in the class-path resource APPLICATIONS.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.IHostSystemPackage.SoftwareInfoIndex;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Properties;

class LocalWorkspace extends LocalObject implements IWorkspace {
  /** Each entry: catalog name=tie class name, a space, implementation class name. */
  static final String APPLICATIONS =
      "com/ralnoro/genomics/warehouse/WorkspaceApplications.properties";

  private final HostSystem _host = new HostSystem();
  private final LocalLanguageService _language = new LocalLanguageService();
  private final LocalFileService _files = new LocalFileService();
  private final LocalDataService _data = new LocalDataService(this);

  public IUtilities Utilities() {
    return _host;
  }

  public ILanguageService LanguageService() {
    return _language;
  }

  public IFileService FileService() {
    return _files;
  }

  public IDataService DataService() {
    return _data;
  }

  /**
   * A new implementation object (public no-argument constructor) wrapped in a new tie (public
   * constructor taking the implementation).
   */
  public org.omg.CORBA.Object GetApplication(String name) throws GenericError {
    Properties applications = new Properties();
    try (InputStream in = LocalWorkspace.class.getClassLoader().getResourceAsStream(APPLICATIONS)) {
      if (in != null) {
        applications.load(in);
      }
    } catch (IOException e) {
      throw error("Cannot read " + APPLICATIONS, e);
    }
    String entry = applications.getProperty(name);
    if (entry == null) {
      throw new GenericError("No application " + name + " in " + APPLICATIONS);
    }
    String[] classes = entry.trim().split("\\s+");
    try {
      Object implementation = Class.forName(classes[1]).getConstructor().newInstance();
      for (Constructor<?> tie : Class.forName(classes[0]).getConstructors()) {
        if (tie.getParameterCount() == 1 && tie.getParameterTypes()[0].isInstance(implementation)) {
          return (org.omg.CORBA.Object) tie.newInstance(implementation);
        }
      }
      throw new GenericError("Application " + name + ": " + classes[0] + " cannot take a "
          + classes[1]);
    } catch (ReflectiveOperationException | RuntimeException e) {
      throw error("Application " + name + " (" + entry + ")", e);
    }
  }

  /** Nothing is held outside this process, so closing (again) has nothing to end. */
  public void Close() {
  }

  private static GenericError error(String message, Exception cause) {
    GenericError error = new GenericError(message + ": " + cause);
    error.initCause(cause);
    return error;
  }

  /** The workspace's utilities, of which only the host system is used. */
  private static final class HostSystem extends LocalObject implements IUtilities, IHostSystem {
    public IHostSystem HostSystem() {
      return this;
    }

    public String DNSName() throws GenericError {
      try {
        return InetAddress.getLocalHost().getHostName();
      } catch (UnknownHostException e) {
        throw error("No host name", e);
      }
    }

    /** OS name and family ("WIN" on Windows, else the upper-case OS name) at their indexes. */
    public void GetInfo(StringSeqHolder caption, VariableArray2dOfStringHolder value) {
      String os = System.getProperty("os.name");
      String[] info = new String[SoftwareInfoIndex.values().length];
      info[SoftwareInfoIndex.SoftwareInfoIndexOSName.value()] = os;
      info[SoftwareInfoIndex.SoftwareInfoIndexOSFamily.value()] =
          os.startsWith("Windows") ? "WIN" : os.toUpperCase(Locale.ROOT);
      caption.value = info;
      value.value = new String[][] {info};
    }
  }
}
