package com.ralnoro.genomics;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.warehouse.AuthenticateDialog;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * GenomicsServer (a singleton) started once in the test JVM, on a run folder of its own and with an
 * RMI registry on a free port; tests reach it through RMI as clients do. Its bin/ also holds the
 * shipped Annotation.config (FTP server and NCI pages on this machine, on the ports below) and
 * DatabaseInfo.config (the GO database .ci/run makes).
 */
public final class InProcessServer {
  private static String rmi = null;
  private static Registry registry;
  private static final Properties store = new Properties();
  /** The run folder (serverRoot) */
  public static File root;
  public static int ftpPort;
  public static int httpPort;
  private static GenomicsApp client = null;
  public static final String ADMIN_PASSWORD = "Client8pw";

  public static void write(File file, String text) throws Exception {
    file.getParentFile().mkdirs();
    FileWriter writer = new FileWriter(file);
    writer.write(text);
    writer.close();
  }

  private static int freePort() throws Exception {
    ServerSocket socket = new ServerSocket(0);
    int port = socket.getLocalPort();
    socket.close();
    return port;
  }

  /** The server's RMI prefix (//localhost:port); the first call starts the server. */
  public static synchronized String rmi() throws Exception {
    if (rmi != null) {
      // tests that make a GDWAppFactory of their own have opened the warehouse store on their folders
      WarehouseStore.open(store);
      return rmi;
    }
    int port = freePort();
    ftpPort = freePort();
    httpPort = freePort();
    registry = LocateRegistry.createRegistry(port);
    String prefix = "//localhost:" + port;

    // A run folder like server/bin: Server.config is read as a file relative to the working
    // folder and as the class-path resource ./Server.config.
    root = Files.createTempDirectory("genomics server").toFile();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> FileHandler.deleteDir(root)));
    File config = new File(root, "bin/Server.config");
    Path cwd = new File(".").getAbsoluteFile().getParentFile().toPath();
    // RDMDATA relative, as in the shipped Server.config
    store.setProperty("RDMDATA", cwd.relativize(root.toPath()) + "/RDMDATA");
    write(config, "rmiServerName=" + prefix + "\nserverRoot=" + root + "\nRDMDATA=" + store.getProperty("RDMDATA")
        + "\nserverLogLocation=" + new File(root, "logs") + "\nProtocol=bridge\nHost=localhost\nPort=8591"
        + "\nUserName=genomics\nPassword=genomics1\n");
    write(new File(root, "RDMDATA/ProcessSource/InitMacros.xml"), "<SASRegisteredMacros/>");
    write(new File(root, "bin/Autoexec.sas"), "options nocenter;\n");
    write(new File(root, "bin/Annotation.config"), Files.readString(Path.of("server/bin/Annotation.config"))
        + "\nftpServer=127.0.0.1 " + ftpPort + "\ncgap_pathway_url=http://127.0.0.1:" + httpPort + "/cgap/?symbol=\n");
    Files.copy(Path.of("server/bin/DatabaseInfo.config"), new File(root, "bin/DatabaseInfo.config").toPath());
    // the GO columns need the driver jar named by mysql_driver in <serverRoot>/lib
    Files.createDirectories(new File(root, "lib").toPath());
    Files.copy(Path.of(Class.forName("org.gjt.mm.mysql.Driver").getProtectionDomain().getCodeSource().getLocation().toURI()),
        new File(root, "lib/mysql-connector-java-5.1.49.jar").toPath());
    Thread thread = Thread.currentThread();
    ClassLoader loader = thread.getContextClassLoader();
    thread.setContextClassLoader(new URLClassLoader(new URL[] {config.getParentFile().toURI().toURL()}, loader));
    System.setProperty("java.security.policy", new File("server/bin/server.policy").getAbsolutePath());
    try {
      String configPath = cwd.relativize(config.toPath()).toString();
      GenomicsServer.getInstance(new String[] {configPath});
    } finally {
      // the exported objects keep the loader they were exported with
      thread.setContextClassLoader(loader);
      System.setSecurityManager(null);
    }
    rmi = prefix;
    return rmi;
  }

  private static void fill(Container container, String userID, String password) {
    for (Component c : container.getComponents()) {
      if (c instanceof JPasswordField) {
        ((JPasswordField) c).setText(password);
      } else if (c instanceof JTextField) {
        ((JTextField) c).setText(userID);
      } else if (c instanceof Container) {
        fill((Container) c, userID, password);
      }
    }
  }

  /**
   * The client as main starts it, logged in as ADMIN through its logon dialog and showing the
   * repository tree; shared by the client tests, started again once a test has ended it.
   */
  public static synchronized GenomicsApp client() throws Exception {
    if (client != null && client.isDisplayable()) {
      return client;
    }
    if (client == null) {
      // ADMIN's initial password is expired: set a new one, as the first login would ask
      GDWAppFactoryInterface factory = (GDWAppFactoryInterface) Naming.lookup(rmi() + "/GDWAppFactory");
      GDWApplicationInterface session = factory.createApplication(false);
      session.Security_ChangePassword("ADMIN", WarehouseStore.INITIAL_ADMIN_PASSWORD, ADMIN_PASSWORD, 90);
      factory.destroyApplication(session);
    }
    final File root = Files.createTempDirectory("genomics-client").toFile();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> FileHandler.deleteDir(root)));
    GenomicsApp.main(new String[] {rmi(), root.getPath()});
    AuthenticateDialog logon = null;
    for (int i = 0; i < 300 && logon == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows()) {
        if (w instanceof AuthenticateDialog && w.isShowing()) {
          logon = (AuthenticateDialog) w;
        }
      }
    }
    if (logon == null) {
      throw new IllegalStateException("no logon dialog");
    }
    final AuthenticateDialog dialog = logon;
    SwingUtilities.invokeLater(() -> {
      fill(dialog.getContentPane(), "ADMIN", ADMIN_PASSWORD);
      dialog.getOKButton().doClick();
    });
    GenomicsApp app = GenomicsApp.getInstance();
    for (int i = 0; i < 300 && !(app.isShowing() && app.getRDMTree() != null); i++) {
      Thread.sleep(100);
    }
    client = app;
    return client;
  }

  // Driving the client's windows from a test thread

  public static <T> T await(Callable<T> found) throws Exception {
    for (int i = 0; i < 200; i++) {
      T t = found.call();
      if (t != null && !Boolean.FALSE.equals(t)) {
        return t;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("not shown");
  }

  public interface Job {
    void run() throws Exception;
  }

  /** Runs the job on the event thread and waits for it; what it throws is thrown here. */
  public static void edt(Job job) throws Exception {
    edt(() -> {
      job.run();
      return null;
    });
  }

  public static <T> T edt(Callable<T> job) throws Exception {
    Object[] result = new Object[2];
    SwingUtilities.invokeAndWait(() -> {
      try {
        result[0] = job.call();
      } catch (Exception ex) {
        result[1] = ex;
      }
    });
    if (result[1] != null) {
      throw (Exception) result[1];
    }
    @SuppressWarnings("unchecked")
    T value = (T) result[0];
    return value;
  }

  /** The showing components of that type in the container, in their order. */
  public static <T extends Component> List<T> all(Container c, Class<T> type, Predicate<T> p) {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && child.isShowing() && p.test(type.cast(child))) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(all((Container) child, type, p));
      }
    }
    return found;
  }

  public static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p) {
    List<T> found = all(c, type, p);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The showing window of that type. */
  public static <T extends Window> T window(Class<T> type) throws Exception {
    return await(() -> Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).map(type::cast)
        .findFirst().orElse(null));
  }

  /**
   * Clicks the enabled button (check box, menu item) so labelled in the container (null: in any
   * window), without waiting for what it opens.
   */
  public static void press(Container c, String text) throws Exception {
    Predicate<AbstractButton> p = x -> x.isEnabled() && text.equals(x.getText());
    AbstractButton b = await(() -> c != null ? find(c, AbstractButton.class, p) : Arrays.stream(Window.getWindows())
        .map(w -> find(w, AbstractButton.class, p)).filter(x -> x != null).findFirst().orElse(null));
    click(b);
  }

  public static void click(AbstractButton b) {
    SwingUtilities.invokeLater(() -> {
      if (b instanceof JMenuItem) {
        b.doClick();
      } else { // a mouse click: some buttons act on the press
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
          b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
        }
      }
    });
  }


  /** The text of the message now shown, answered with OK. */
  public static String answer() throws Exception {
    JOptionPane pane = await(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
        .map(w -> find(w, JOptionPane.class, x -> true)).filter(x -> x != null).findFirst().orElse(null));
    Object m = pane.getMessage();
    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
    await(() -> !pane.isShowing());
    return m instanceof Object[] ? Arrays.toString((Object[]) m) : m.toString();
  }

  /** Types into the editable fields of a window in their order; null leaves one as it is. */
  public static void type(Container c, String... texts) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      List<JTextComponent> fields = all(c, JTextComponent.class, JTextComponent::isEditable);
      for (int i = 0; i < texts.length; i++) {
        if (texts[i] != null) {
          fields.get(i).setText(texts[i]);
        }
      }
    });
  }

  /** Selects the tab, list or combo box entry, or tree node, that shows the text. */
  public static void choose(Container c, String text) throws Exception {
    Predicate<Object> shows = o -> o.toString().contains(text);
    Component target = await(() -> find(c, Component.class, x -> x instanceof JTabbedPane && ((JTabbedPane) x).indexOfTab(text) >= 0
        || x instanceof JList && index(((JList<?>) x).getModel(), shows) >= 0 || x instanceof JComboBox && index(((JComboBox<?>) x).getModel(), shows) >= 0
        || x instanceof JTree && node((JTree) x, shows) != null));
    SwingUtilities.invokeAndWait(() -> {
      if (target instanceof JTabbedPane) {
        ((JTabbedPane) target).setSelectedIndex(((JTabbedPane) target).indexOfTab(text));
      } else if (target instanceof JList) {
        ((JList<?>) target).setSelectedIndex(index(((JList<?>) target).getModel(), shows));
      } else if (target instanceof JComboBox) {
        ((JComboBox<?>) target).setSelectedIndex(index(((JComboBox<?>) target).getModel(), shows));
      } else {
        ((JTree) target).setSelectionPath(new TreePath(node((JTree) target, shows).getPath()));
      }
    });
  }


  public static int index(ListModel<?> model, Predicate<Object> shows) {
    for (int i = 0; i < model.getSize(); i++) {
      if (shows.test(model.getElementAt(i))) {
        return i;
      }
    }
    return -1;
  }

  public static DefaultMutableTreeNode node(JTree tree, Predicate<Object> shows) {
    return Collections.list(((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration()).stream().filter(shows)
        .map(DefaultMutableTreeNode.class::cast).findFirst().orElse(null);
  }

  /** Opens the job's dialog from the Administration menu. */
  public static <T extends Window> T open(String item, Class<T> type) throws Exception {
    JMenuItem menuItem = item(InProcessServer.client().getJMenuBar(), item);
    SwingUtilities.invokeLater(menuItem::doClick);
    return window(type);
  }

  public static JMenuItem item(MenuElement menu, String text) {
    for (MenuElement e : menu.getSubElements()) {
      JMenuItem found = e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()) ? (JMenuItem) e : item(e, text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
