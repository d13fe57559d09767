package com.ralnoro.genomics;

import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.WarehouseStore;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

/**
 * GenomicsServer (a singleton) started once in the test JVM, on a run folder of its own and with an
 * RMI registry on a free port; tests reach it through RMI as clients do.
 */
public final class InProcessServer {
  private static String rmi = null;
  private static Registry registry;
  private static final Properties store = new Properties();

  private static void write(File file, String text) throws Exception {
    file.getParentFile().mkdirs();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
  }

  /** The server's RMI prefix (//localhost:port); the first call starts the server. */
  public static synchronized String rmi() throws Exception {
    if (rmi != null) {
      // tests that make a GDWAppFactory of their own have opened the warehouse store on their folders
      WarehouseStore.open(store);
      return rmi;
    }
    ServerSocket socket = new ServerSocket(0);
    int port = socket.getLocalPort();
    socket.close();
    registry = LocateRegistry.createRegistry(port);
    String prefix = "//localhost:" + port;

    // A run folder like server/bin: Server.config is read as a file relative to the working
    // folder and as the class-path resource ./Server.config.
    final File root = Files.createTempDirectory("genomics-server").toFile();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> FileHandler.deleteDir(root)));
    File config = new File(root, "bin/Server.config");
    store.setProperty("RDMDATA", new File(root, "RDMDATA").getPath());
    write(config, "rmiServerName=" + prefix + "\nserverRoot=" + root + "\nRDMDATA=" + new File(root, "RDMDATA")
        + "\nserverLogLocation=" + new File(root, "logs") + "\nProtocol=bridge\nHost=localhost\nPort=8591"
        + "\nUserName=genomics\nPassword=genomics1\n");
    write(new File(root, "RDMDATA/ProcessSource/InitMacros.xml"), "<SASRegisteredMacros/>");
    write(new File(root, "bin/Autoexec.sas"), "options nocenter;\n");
    Thread thread = Thread.currentThread();
    ClassLoader loader = thread.getContextClassLoader();
    thread.setContextClassLoader(new URLClassLoader(new URL[] {config.getParentFile().toURI().toURL()}, loader));
    System.setProperty("java.security.policy", new File("server/bin/server.policy").getAbsolutePath());
    try {
      String configPath = new File(".").getAbsoluteFile().getParentFile().toPath().relativize(config.toPath()).toString();
      GenomicsServer.getInstance(new String[] {configPath});
    } finally {
      // the exported objects keep the loader they were exported with
      thread.setContextClassLoader(loader);
      System.setSecurityManager(null);
    }
    rmi = prefix;
    return rmi;
  }
}
