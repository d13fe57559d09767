/*
 * Drives the shared client's repository work end to end with helpers of its own. Each step finds a
 * component on the event thread and queues the click with invokeLater, so a modal dialog the click
 * opens cannot block the test thread. Waits then poll through waitFor until the next window,
 * message, node or row appears. Tests seed projects, folders, uploads and attribute maps straight
 * through the store session, then act through menus, popups and dialogs. Results are checked in
 * the repository tree, in rows from the store's formatted search and in files on disk. The app and
 * wh fields are set before each test, and most helpers read the client's desktop and tree.
 */
package com.ralnoro.genomics.gui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralnoro.genomics.InProcessServer.edt;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.EditorFrame;
import com.ralnoro.genomics.gui.framework.DeleteDialogWithCheckBox;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.warehouse.DataRepositoryItem;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Repository menu's jobs (also the tree's right-click menu), Tools > Upload and Tools > Search,
 * done on the shared client through its menus and dialogs (needs a display), each checked in the
 * tree, the store and the server's files.
 */
public class RepositoryJobsTest implements WarehouseConsts {
  /**
   * Warehouse ID and parent-group ID passed to every project or folder made through the session.
   */
  private static final String WH = "A0000001.WHDW.A0000002", SUBJECTS = "A0000002.WHSUBJCT.A000000D";
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * The shared client; window, find, select, menu and popup read its desktop pane, repository tree
   * and menu bar.
   */
  private GenomicsApp app;
  /**
   * The client's store session, used to seed data and to read back what the GUI stored.
   */
  private GDWApplicationInterface wh;

  /**
   * Runs before each test: InProcessServer.rmi() is called first, and then the shared client and
   * its store session are taken.
   */
  @Before
  public void client() throws Exception {
    InProcessServer.rmi();
    app = InProcessServer.client();
    wh = app.getgdwApp();
  }

  /** Waits for a non-null, non-false answer. */
  private static <T> T waitFor(Callable<T> found) throws Exception {
    // Runs the check on the event thread every 50 ms for up to 300 tries, about 15 seconds plus
    // the checks' own time, then fails. Only null and Boolean.FALSE mean "not yet", so a found
    // index of 0 ends the wait.
    for (int i = 0; i < 300; i++) {
      T value = edt(found);
      if (value != null && !Boolean.FALSE.equals(value)) {
        return value;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  private static <T extends Component> List<T> all(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    // A JMenu keeps its items in its popup rather than among its children, so getMenuComponents is
    // walked instead. That is what lets button() and menu() reach menu items. Parents come before
    // their descendants in the result.
    for (Component c : container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(all((Container) c, type));
      }
    }
    return found;
  }

  private static AbstractButton button(Container container, String text) {
    // Takes the first button in all() order whose text equals the given text exactly; callers run
    // this on the event thread.
    for (AbstractButton b : all(container, AbstractButton.class)) {
      if (text.equals(b.getText())) {
        return b;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** Clicks a button later on the event thread: it may open a modal dialog. */
  private static void press(Container container, String text) throws Exception {
    // The lookup runs on the event thread and waits, but the click is only queued. A doClick that
    // opens a modal dialog would not return until the dialog closed, so callers wait for the
    // effect instead.
    AbstractButton b = edt(() -> button(container, text));
    SwingUtilities.invokeLater(b::doClick);
  }

  /** The buttons without text (the "..." choosers) in order. */
  private static void pressChooser(Container container, int index) throws Exception {
    // The index counts only buttons with null or empty text, in all() order. In UploadFileDialog,
    // 0 opens the file finder and 1 the parent-folder finder.
    AbstractButton b = edt(() -> all(container, AbstractButton.class).stream()
        .filter(x -> x.getText() == null || x.getText().isEmpty()).toList().get(index));
    SwingUtilities.invokeLater(b::doClick);
  }

  /** Fills the text fields of a window in order; null leaves one as it is. */
  private static void type(Container container, String... texts) throws Exception {
    // Text i goes to the i-th JTextField in all() order. For example, type(add, null, null, "Wash
    // step added") sets only the third field, and fields beyond the given texts are left
    // unchanged.
    edt(() -> {
      List<JTextField> fields = all(container, JTextField.class);
      for (int i = 0; i < texts.length; i++) {
        if (texts[i] != null) {
          fields.get(i).setText(texts[i]);
        }
      }
    });
  }

  /** The showing dialog or internal frame of that type. */
  private <T> T window(Class<T> type) throws Exception {
    // Top-level windows are searched before the internal frames of the client's desktop pane. A
    // window must be showing, while an internal frame only needs to be visible.
    return waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (type.isInstance(w) && w.isShowing()) {
          return type.cast(w);
        }
      }
      for (JInternalFrame f : app.getDesktopPane().getAllFrames()) {
        if (type.isInstance(f) && f.isVisible()) {
          return type.cast(f);
        }
      }
      return null;
    });
  }

  /** The first showing component of that type, once there. */
  private static <T extends Component> T showing(Class<T> type) throws Exception {
    return waitFor(() -> {
      // Looks through every window's descendants, including those of hidden windows, but returns
      // only a component that is itself showing.
      for (Window w : Window.getWindows()) {
        for (T c : all(w, type)) {
          if (c.isShowing()) {
            return c;
          }
        }
      }
      return null;
    });
  }

  /** The text of the message box now showing; closes it with its first button (OK, Yes). */
  private static String answer() throws Exception {
    JOptionPane pane = showing(JOptionPane.class);
    // A message given as an array is joined with spaces, as with the upload reminder whose first
    // element starts with "No extended attributes".
    String text = edt(() -> pane.getMessage() instanceof Object[] ? String.join(" ", Arrays.stream((Object[]) pane.getMessage())
        .map(String::valueOf).toList()) : String.valueOf(pane.getMessage()));
    // The first button is pressed by its own text, which is Yes in a Yes/No pane. The wait for the
    // pane to hide keeps the next lookup from finding it again.
    press(pane, edt(() -> all(pane, AbstractButton.class).get(0).getText()));
    waitFor(() -> !pane.isShowing());
    return text;
  }

  /** The answer, after the reminder that no extended attributes were set (when it comes) is passed with OK. */
  private static String answerPastReminder() throws Exception {
    String said = answer();
    // When the reminder comes first, answer() has passed it with its first button, and the next
    // message is read and returned.
    return said.startsWith("No extended attributes") ? answer() : said;
  }

  /** Chooses this machine's files in the file finder the "..." button opened. */
  private void chooseLocal(File... files) throws Exception {
    ResultsTypeFinderDlg finder = window(ResultsTypeFinderDlg.class);
    press(finder, "Local files");
    JFileChooser chooser = showing(JFileChooser.class);
    edt(() -> {
      // A multi-select chooser gets every file, and a single-select one gets only the first. The
      // finder's OK is pressed only after the chooser has hidden.
      if (chooser.isMultiSelectionEnabled()) {
        chooser.setSelectedFiles(files);
      } else {
        chooser.setSelectedFile(files[0]);
      }
      chooser.approveSelection();
    });
    waitFor(() -> !chooser.isShowing());
    press(finder, "OK");
  }

  /** The node of that name in a tree (null: the repository tree as it is now), made visible; null if none. */
  private TreePath find(JTree tree, String name) {
    // depthFirstEnumeration visits children before their parents, so when names repeat, the
    // deepest first match wins. makeVisible expands the ancestors, so that popup's getPathBounds
    // has a row to hit.
    JTree t = tree == null ? app.getRDMTree() : tree;
    Enumeration<?> nodes = ((DefaultMutableTreeNode) t.getModel().getRoot()).depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
      if (name.equals(node.toString())) {
        t.makeVisible(new TreePath(node.getPath()));
        return new TreePath(node.getPath());
      }
    }
    return null;
  }

  private TreePath path(JTree tree, String name) throws Exception {
    // Waits for the node to appear; several tests call this only to assert that a node shows in a
    // tree.
    return waitFor(() -> find(tree, name));
  }

  /** Selects a node of the repository tree (the menus follow it). */
  private void select(String name) throws Exception {
    waitFor(() -> {
      // The selection is set on every try, so a null path clears it until the node exists. The
      // wait ends once the node is found and selected.
      TreePath path = find(null, name);
      app.getRDMTree().setSelectionPath(path);
      return path != null;
    });
  }

  private void menu(String... names) throws Exception {
    JMenuItem item = edt(() -> {
      Container menu = app.getJMenuBar();
      JMenuItem found = null;
      // Each name is searched inside the item found for the previous one, starting at the menu
      // bar, as in Tools > Upload > File. Only the last item is clicked, and that click is queued.
      for (String name : names) {
        found = (JMenuItem) button(menu, name);
        menu = found;
      }
      return found;
    });
    SwingUtilities.invokeLater(item::doClick);
  }

  /** Right-clicks a node of a tree and takes an item of the menu that pops up. */
  private void popup(JTree tree, String name, String item) throws Exception {
    waitFor(() -> {
      JTree t = tree == null ? app.getRDMTree() : tree;
      TreePath path = find(tree, name);
      if (path == null) {
        return null;
      }
      Rectangle r = t.getPathBounds(path);
      // A right-button release 5 pixels inside the node's row. The wait repeats until the node
      // exists, and a null tree means the repository tree.
      t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
          InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON3));
      return true;
    });
    JPopupMenu menu = showing(JPopupMenu.class);
    AbstractButton chosen = edt(() -> button(menu, item));
    // The popup is hidden and the item clicked in one queued task, so the test thread does not
    // wait on a dialog the item may open.
    SwingUtilities.invokeLater(() -> {
      menu.setVisible(false);
      chosen.doClick();
    });
  }

  private String[] row(String where) throws Exception {
    // The where clause is also the failure message when the hit count is not exactly one. Column 3
    // holds the ID that child rows carry in column 5 and that the version and access calls take.
    String[][] found = wh.WAMetaExtract_GetFormattedSearchResults(SEARCH, where, "");
    assertEquals(where, 1, found.length);
    return found[0];
  }

  private File file(String name, String text) throws Exception {
    // Each file gets a new temporary folder of its own, so two files can share a name, as with the
    // second protocol.txt in propertiesAndVersions.
    File file = new File(tmp.newFolder(), name);
    Files.writeString(file.toPath(), text);
    return file;
  }

  /** A project holding a data folder "Data ..." and a file folder "Files ..." with text items, made through the session; answers the file folder's ID. */
  private String project(String name, String... items) throws Exception {
    // Everything is made through the store session, not the GUI, and each item's content is its
    // name plus " text\n". An empty item list skips bulkUpload. makeFullTree is called with the
    // file folder's ID before the tests look for its nodes.
    String project = wh.WAMetaExtract_JAddProject(1, WH, new String[][] {{L_GROUP, ID, SUBJECTS},
        {L_META, ID, "A0000002.WHSUBJCT"}, {L_META, NAME, name}, {L_META, DESC, " "}, {ITEMTYPE, " ", OBJECTCODE_PROJECT},
        {L_META, ICON, " "}}, "", true);
    wh.WAMetaExtract_JAddFolder(1, WH, new String[][] {{L_GROUP, ID, project}, {L_META, ID, "A0000002.WHGRPDAT"},
        {L_META, NAME, "Data " + name}, {L_META, DESC, " "}, {ITEMTYPE, " ", OBJECTCODE_DATAFOLDER}, {L_META, ICON, " "}}, "", true);
    String folder = wh.WAMetaExtract_JAddFolder(1, WH, new String[][] {{L_GROUP, ID, project}, {L_META, ID, "A0000002.WHGRPINF"},
        {L_META, NAME, "Files " + name}, {L_META, DESC, " "}, {ITEMTYPE, " ", OBJECTCODE_FILEFOLDER}, {L_META, ICON, " "}}, "", true);
    ArrayList<Object> uploads = new ArrayList<Object>();
    for (String item : items) {
      uploads.add(new DataRepositoryItem(item, " ", "Text File", "", "Upload Library", folder, OBJECTCODE_TEXT, false,
          file(item, item + " text\n").getPath(), true, new String[0][], " "));
    }
    if (!uploads.isEmpty()) {
      wh.bulkUpload(uploads, 1, WH, new RemoteFileImpl());
    }
    app.makeFullTree(folder, 1);
    return folder;
  }

  @Test
  public void newProjectAndFoldersWithKeywordsAndAttributes() throws Exception {
    // Maps XATTR05 for the experiment type, so the attributes dialog has a field to take
    // Drosophila.
    wh.PMR_AddXAMap(OBJECTCODE_EXPERIMENT, "XATTR05", "Organism", "C");
    select("Common Warehouse");
    menu("Repository", "New Project...");
    NewProjectDlg project = window(NewProjectDlg.class);
    // OK with no name is refused before the fields are filled.
    press(project, "OK");
    assertEquals("Enter a project name.", answer());
    type(project, "Fly screen", "Wings and eyes");
    edt(() -> {
      List<JComboBox> combos = all(project, JComboBox.class);
      combos.get(0).setSelectedItem("Experiment");
      combos.get(1).setSelectedItem("Administrator");
    });
    press(project, "Keywords...");
    AddKeyWordsDlg keywords = window(AddKeyWordsDlg.class);
    edt(() -> all(keywords, JTextArea.class).get(0).setText("wings, eyes"));
    press(keywords, "OK");
    waitFor(() -> !keywords.isShowing());
    press(project, "Extended Attributes...");
    ExtendedAttribDlg attributes = window(ExtendedAttribDlg.class);
    type(attributes, "Drosophila");
    press(attributes, "OK");
    waitFor(() -> !attributes.isShowing());
    press(project, "OK");
    assertEquals("The project was created.", answer());
    String[] p = row("ObjectName='Fly screen'");
    // Columns 8, 9, 11, 38 and 22 must hold the chosen type, the description, the second combo's
    // choice, the keywords and the attribute value.
    assertEquals("EXPERIMENT|Wings and eyes|Administrator|wings, eyes|Drosophila",
        String.join("|", p[8], p[9], p[11], p[38], p[22]));

    // two folders, from the node's right-click menu and from the Repository menu
    String[][] folders = {{"Images", "File Folder", "FILE_FOLDER"}, {"Counts", "Data Folder", "DATA_FOLDER"}};
    for (String[] f : folders) {
      if (f[0].equals("Images")) {
        popup(null, "Fly screen", "New Folder...");
      } else {
        select("Fly screen");
        menu("Repository", "New Folder...");
      }
      NewFolderDlg folder = window(NewFolderDlg.class);
      // The folder type is set before the first OK, which is refused for the missing name.
      edt(() -> all(folder, JComboBox.class).get(0).setSelectedItem(f[1]));
      press(folder, "OK");
      assertEquals("Enter a folder name.", answer());
      type(folder, f[0]);
      press(folder, "OK");
      assertEquals("The folder was created.", answerPastReminder());
      String[] row = row("ObjectName='" + f[0] + "'");
      // The folder's parent column plus type column must equal the project's ID plus the expected
      // code, for example the project ID followed by FILE_FOLDER for Images.
      assertEquals(p[3] + f[2], row[5] + row[8]);
      assertEquals("Fly screen", path(null, f[0]).getParentPath().getLastPathComponent().toString());
    }
  }

  @Test
  public void uploadFilesFromTheMenuAndADataSetFromAFolder() throws Exception {
    // Maps XATTR01 as Reviewer for text items, so the upload raises the reminder and the
    // attributes dialog has a field for K. Jones.
    wh.PMR_AddXAMap(OBJECTCODE_TEXT, XATTR01, "Reviewer", "C");
    String folder = project("Uploads");
    File steps = file("steps.sas", "data a; run;\n"), notes = file("notes.txt", "two notes\n");
    menu("Tools", "Upload", "File");
    UploadFileDialog upload = window(UploadFileDialog.class);
    pressChooser(upload, 0);
    chooseLocal(steps, notes);
    press(upload, "Submit");
    // Submit without a parent folder is refused before any file is sent.
    assertEquals("Select a parent folder.", answer());
    pressChooser(upload, 1);
    ParentFinderDialog parent = window(ParentFinderDialog.class);
    JTree tree = edt(() -> all(parent, JTree.class).get(0));
    TreePath files = path(tree, "Files Uploads");
    edt(() -> tree.setSelectionPath(files));
    press(parent, "OK");
    // The third combo of the upload dialog holds the item type.
    edt(() -> all(upload, JComboBox.class).get(2).setSelectedItem("Text File"));
    // the reminder about the extended attributes is cancelled and they are set: the next submit sends them
    press(upload, "Submit");
    JOptionPane reminder = showing(JOptionPane.class);
    assertTrue(edt(() -> String.valueOf(((Object[]) reminder.getMessage())[0])).startsWith("No extended attributes"));
    press(reminder, "Cancel");
    waitFor(() -> !reminder.isShowing());
    press(upload, "Extended Attributes...");
    ExtendedAttribDlg attributes = window(ExtendedAttribDlg.class);
    type(attributes, "K. Jones");
    press(attributes, "OK");
    waitFor(() -> !attributes.isShowing());
    press(upload, "Submit");
    assertEquals("The upload has finished.", answerPastReminder());
    // the upload's thread still selects the tree's tab (which closes popups) after the message
    waitFor(() -> app.getProcessTracker().isEmpty());
    for (File f : new File[] {steps, notes}) {
      String[] item = row("ObjectName='" + f.getName() + "'");
      // Each uploaded file must sit under the Files Uploads folder with type TEXT. It must carry
      // the attribute, and the store's copy at the path in column 10 must match the local content.
      assertEquals(folder + "TEXT", item[5] + item[8]);
      assertEquals("K. Jones", item[18]);
      assertEquals(Files.readString(f.toPath()), Files.readString(new File(item[10]).toPath()));
      path(null, f.getName());
    }

    // a data set into a data folder, from the folder's right-click menu
    popup(null, "Data Uploads", "Upload Data Set");
    UploadFileDialog dataSet = window(UploadFileDialog.class);
    pressChooser(dataSet, 0);
    chooseLocal(new File("src/test/resources/connect/genes.sas7bdat").getAbsoluteFile());
    // Only the third text field, the item's name, is set; the first two keep what the chooser put
    // there.
    type(dataSet, null, null, "Expression");
    press(dataSet, "Submit");
    assertEquals("The upload has finished.", answerPastReminder());
    String[] table = row("ObjectName='Expression'");
    // Columns 0, 8 and 5 together must read the given literal followed by the data folder's ID, so
    // the table lands under Data Uploads.
    assertEquals("WHDATTBLSASDATA" + row("ObjectName='Data Uploads'")[3], table[0] + table[8] + table[5]);
    assertEquals(16384, new File(table[10]).length());
    path(null, "Expression");
  }

  @Test
  public void viewInAnEditorAndSaveAs() throws Exception {
    project("Viewing", "view.log");
    select("view.log");
    menu("Repository", "View");
    EditorFrame editor = window(EditorFrame.class);
    // The editor shows the text project() wrote for the item.
    assertEquals("view.log text\n", edt(editor::getText));
    edt(editor::dispose);
    select("view.log");
    menu("Repository", "Save As...");
    JFileChooser chooser = showing(JFileChooser.class);
    File saved = new File(tmp.getRoot(), "saved.log");
    edt(() -> {
      chooser.setSelectedFile(saved);
      chooser.approveSelection();
    });
    // The test polls until the saved file has content and only then reads it.
    waitFor(() -> saved.length() > 0);
    assertEquals("view.log text\n", Files.readString(saved.toPath()));
  }

  @Test
  public void propertiesAndVersions() throws Exception {
    wh.PMR_AddXAMap(OBJECTCODE_TEXT, XATTR01, "Reviewer", "C");
    project("Versioned", "protocol.txt");
    select("protocol.txt");
    menu("Repository", "Properties");
    PropertiesDialog properties = window(PropertiesDialog.class);
    JTabbedPane tabs = edt(() -> all(properties, JTabbedPane.class).get(0));
    // Tab 1 holds the keywords and its own Edit button; tab 2 holds the extended attributes.
    press((Container) edt(() -> tabs.getComponentAt(1)), "Edit...");
    AddKeyWordsDlg keywords = window(AddKeyWordsDlg.class);
    edt(() -> all(keywords, JTextArea.class).get(0).setText("rna, extraction"));
    press(keywords, "OK");
    Container attributesTab = edt(() -> {
      // Tab 2 is selected first, so its fields get laid out; the wait below looks for a width
      // above zero.
      tabs.setSelectedIndex(2);
      return (Container) tabs.getComponentAt(2);
    });
    press(attributesTab, "Edit...");
    ExtendedAttribDlg attributes = window(ExtendedAttribDlg.class);
    type(attributes, "K. Jones");
    press(attributes, "OK");
    // the tab shows the new value in a laid-out field
    JTextField shown = waitFor(() -> {
      return all(attributesTab, JTextField.class).stream().filter(f -> f.getText().equals("K. Jones") && f.getWidth() > 0)
          .findFirst().orElse(null);
    });
    assertNotNull(shown);
    String[] item = row("ObjectName='protocol.txt'");
    assertEquals("rna, extraction|K. Jones", item[38] + "|" + item[18]);
    edt(properties::dispose);

    menu("Repository", "Versions...");
    ShowVersionsDlg versions = window(ShowVersionsDlg.class);
    press(versions, "Add Version...");
    AddFileVersionDlg add = window(AddFileVersionDlg.class);
    pressChooser(add, 0);
    File second = file("protocol.txt", "second text\n");
    chooseLocal(second);
    press(add, "OK");
    // OK is refused until the third field, the reason, is filled.
    assertEquals("Enter a reason for the new version.", answer());
    type(add, null, null, "Wash step added");
    press(add, "OK");
    assertEquals("The new version was added.", answer());
    JTable table = edt(() -> all(versions, JTable.class).get(0));
    waitFor(() -> table.getRowCount() == 2);
    // Row 1 is the new version, and its column 4 is the stored file's path, kept so the file can
    // be checked after the delete.
    String[][] stored = wh.WAMetaExtract_GetObjectVersionArray(1, item[3]);
    assertEquals("second text\n", Files.readString(new File(stored[1][4]).toPath()));
    // version 1 current again, then version 2 deleted with its file
    edt(() -> table.setRowSelectionInterval(0, 0));
    press(versions, "Make Current");
    // Making row 0 current shows in the store as Y in column 3 of version 1.
    waitFor(() -> "Y".equals(wh.WAMetaExtract_GetObjectVersionArray(1, item[3])[0][3]));
    edt(() -> table.setRowSelectionInterval(1, 1));
    press(versions, "Delete Version");
    DeleteDialogWithCheckBox delete = window(DeleteDialogWithCheckBox.class);
    // Checking the box deletes the version's file with its record, and the test then checks that
    // the file is gone.
    edt(() -> all(delete, JCheckBox.class).get(0).setSelected(true));
    press(delete, "OK");
    waitFor(() -> table.getRowCount() == 1);
    assertEquals(1, wh.WAMetaExtract_GetObjectVersionArray(1, item[3]).length);
    assertFalse(new File(stored[1][4]).exists());
    edt(versions::dispose);
    // the first version's history, all versions: the new version's record is there too
    select("protocol.txt");
    menu("Repository", "History...");
    ObjectHistoryDlg history = window(ObjectHistoryDlg.class);
    press(history, "All versions");
    JTable rows = edt(() -> all(history, JTable.class).get(0));
    // The DELETE FILES record is awaited first, and then a NEW VERSION record must be present as
    // well.
    waitFor(() -> IntStream.range(0, rows.getRowCount()).anyMatch(r -> "DELETE FILES".equals(rows.getValueAt(r, 2))));
    assertTrue(edt(() -> IntStream.range(0, rows.getRowCount()).anyMatch(r -> "NEW VERSION".equals(rows.getValueAt(r, 2)))));
    press(history, "Close");
  }

  @Test
  public void accessAndHistory() throws Exception {
    project("Guarded", "secret.txt");
    select("secret.txt");
    menu("Repository", "Access...");
    SecurityAdminDlg security = window(SecurityAdminDlg.class);
    press(security, "Add Record...");
    AddObjectAccessDialog add = window(AddObjectAccessDialog.class);
    // Show groups switches the first list to groups, so "Every user" can be chosen.
    press(add, "Show groups");
    choose(edt(() -> all(add, JList.class).get(0)), "Every user");
    press(add, "Read");
    press(add, "OK");
    assertEquals("The object access record was added.", answer());
    String id = row("ObjectName='secret.txt'")[3];
    String[] record = wh.Security_GetItemAccessList(1, id)[0];
    // Columns 0, 1 and 4 of the access record give the rights, G for a group, and the group ID.
    assertEquals("R G EVERYONE", record[0] + " " + record[1] + " " + record[4]);
    press(security, "Close");

    select("secret.txt");
    menu("Repository", "History...");
    ObjectHistoryDlg history = window(ObjectHistoryDlg.class);
    JTable table = edt(() -> all(history, JTable.class).get(0));
    // The first history row shows the user and action of the item's creation.
    assertEquals("ADMIN CREATE", edt(() -> table.getValueAt(0, 1) + " " + table.getValueAt(0, 2)));
    press(history, "Close");
  }

  @Test
  public void renameRefreshFindInTreeAndDelete() throws Exception {
    String folder = project("Renamed", "draft.txt", "other.txt");
    select("draft.txt");
    menu("Repository", "Rename...");
    RenameObjectDialog rename = window(RenameObjectDialog.class);
    // A blank name is refused. The second try sets the name and the description, which the store
    // shows in column 9.
    type(rename, "");
    press(rename, "OK");
    assertEquals("The name cannot be blank.", answer());
    type(rename, "final.txt", "Final draft");
    press(rename, "OK");
    path(null, "final.txt");
    assertEquals("Final draft", row("ObjectName='final.txt'")[9]);

    // a folder made elsewhere shows after Refresh
    wh.WAMetaExtract_JAddFolder(1, WH, new String[][] {{L_GROUP, ID, folder}, {L_META, ID, "A0000002.WHGRPINF"},
        {L_META, NAME, "Made elsewhere"}, {L_META, DESC, " "}, {ITEMTYPE, " ", OBJECTCODE_FILEFOLDER}, {L_META, ICON, " "}}, "", true);
    menu("Repository", "Refresh");
    path(null, "Made elsewhere");

    // a basic search's result found in the tree
    select("Common Warehouse");
    menu("Tools", "Search");
    SearchBasicDialog search = window(SearchBasicDialog.class);
    // The upper-case text still finds the item whose description is "Final draft".
    type(search, "FINAL DRAFT");
    press(search, "Search");
    JTree results = waitFor(() -> all(search, GTreeSearchResults.class).stream().findFirst().orElse(null));
    popup(results, "final.txt", "Find in Tree");
    // Find in Tree must move the repository tree's selection to the found item.
    waitFor(() -> app.getRDMTree().getCurrentSelectedNode().getName().equals("final.txt"));
    edt(search::dispose);

    // two deletes; the tree is rebuilt on the parent once they have ended, with no warning
    popup(null, "other.txt", "Delete");
    press(window(DeleteDialogWithCheckBox.class), "OK");
    waitFor(() -> find(null, "other.txt") == null);
    select("Renamed");
    menu("Repository", "Delete");
    DeleteDialogWithCheckBox delete = window(DeleteDialogWithCheckBox.class);
    edt(() -> all(delete, JCheckBox.class).get(0).setSelected(true));
    press(delete, "OK");
    // Once the project's delete ends, the tree's selection is on its parent, Projects, and no
    // search hit remains.
    waitFor(() -> "Projects".equals(String.valueOf(app.getRDMTree().getCurrentSelectedNode())));
    assertEquals(NO_ITEMS_IN_SEARCH, wh.WAMetaExtract_GetFormattedSearchResults(SEARCH, "ObjectName contains 'Renamed'", "")[0][0]);
    // Gives any late message time to appear before every showing window is checked for a
    // JOptionPane.
    Thread.sleep(500);
    for (Window w : Window.getWindows()) {
      assertTrue("a message is showing", !w.isShowing() || all(w, JOptionPane.class).isEmpty());
    }
  }

  @Test
  public void advancedSearchAndSavedQueries() throws Exception {
    // Two experiments with date values under Due. The query below returns only Late screen, so
    // only its date is on or after the query's date.
    wh.PMR_AddXAMap(OBJECTCODE_EXPERIMENT, "XATTR06", "Due", "D");
    for (String[] p : new String[][] {{"Early screen", "24200"}, {"Late screen", "24379"}}) {
      wh.WAMetaExtract_JAddProject(1, WH, new String[][] {{L_GROUP, ID, SUBJECTS}, {L_META, ID, "A0000002.WHSUBJCT"},
          {L_META, NAME, p[0]}, {L_META, DESC, " "}, {ITEMTYPE, " ", OBJECTCODE_EXPERIMENT}, {L_META, ICON, " "},
          {L_EXT, "XATTR06", p[1]}}, "", true);
    }
    menu("Tools", "Search");
    SearchBasicDialog basic = window(SearchBasicDialog.class);
    press(basic, "Advanced...");
    SearchAdvancedDialog advanced = window(SearchAdvancedDialog.class);
    press(advanced, "Specific object type");
    choose(advanced._objTypeList, "Experiment");
    // the query built from the lists with double clicks: Due GE "30SEP2026"D
    List<JList> lists = edt(() -> all(advanced, JList.class));
    // Without the type list, the remaining lists in order are the field, operator and value lists.
    lists.remove(advanced._objTypeList);
    build(lists.get(0), "Due");
    build(lists.get(1), "GE");
    build(lists.get(2), "\"30SEP2026\"D");
    // Each double click appends its text with a leading space, which the saved query keeps.
    assertEquals(" Due GE \"30SEP2026\"D", edt((Callable<String>) advanced._searchArea::getText));
    press(advanced, "Search");
    JTree results = waitFor(() -> all(advanced, GTreeSearchResults.class).stream().findFirst().orElse(null));
    path(results, "Late screen");
    assertEquals(1, edt(() -> ((DefaultMutableTreeNode) results.getModel().getRoot()).getChildCount()).intValue());

    // saved, replaced, opened and deleted through the query selector
    for (String query : new String[] {" Due GE \"30SEP2026\"D", "Due LT \"30SEP2026\"D"}) {
      edt(() -> advanced._searchArea.setText(query));
      menu("File", "Save");
      QuerySelectorDlg save = window(QuerySelectorDlg.class);
      type(save, "Late screens");
      press(save, "Save");
      if (query.startsWith("Due")) {
        // No keeps the selector open for another name; Yes then replaces
        JOptionPane replace = showing(JOptionPane.class);
        press(replace, "No");
        waitFor(() -> !replace.isShowing());
        Thread.sleep(300);
        assertTrue("the query selector closed after No", edt(save::isShowing));
        press(save, "Save");
        assertEquals("The query Late screens already exists. Replace it?", answer());
      }
      waitFor(() -> !save.isShowing());
    }
    String[][] saved = wh.PMR_JGetQueries("ADMIN", "OS", OBJECTCODE_EXPERIMENT);
    assertEquals("Late screens", saved[0][1]);
    // The stored text is the second query, which shows the replace took effect. The query's number
    // is parsed from the ID after its first character.
    assertEquals("Due LT \"30SEP2026\"D", wh.PMR_JGetQueryInfo(Double.parseDouble(saved[0][0].substring(1)))[0]);
    // The area is cleared, so that Open has to fill it again.
    edt(() -> advanced._searchArea.setText(""));
    for (String action : new String[] {"Open", "Delete"}) {
      menu("File", "Open...");
      QuerySelectorDlg open = window(QuerySelectorDlg.class);
      choose(edt(() -> all(open, JList.class).get(1)), "Late screens");
      press(open, action);
      if (action.equals("Delete")) {
        // The confirm prompt is passed with its first button, and Cancel then closes the selector.
        assertEquals("Delete the selected query?", answer());
        press(open, "Cancel");
      }
      waitFor(() -> !open.isShowing());
    }
    assertEquals("Due LT \"30SEP2026\"D", edt((Callable<String>) advanced._searchArea::getText));
    assertTrue(Arrays.stream(wh.PMR_JGetQueries("ADMIN", "OS", OBJECTCODE_EXPERIMENT)).noneMatch(q -> q[1].equals("Late screens")));
    edt(() -> {
      advanced.dispose();
      basic.dispose();
    });
  }

  /** Selects the first list entry whose text starts with that text, once there; answers its index. */
  private static int choose(JList<?> list, String text) throws Exception {
    // Returns the index of the first entry whose text starts with the given text. The wait keeps
    // trying until the model holds such an entry.
    return waitFor(() -> {
      for (int i = 0; i < list.getModel().getSize(); i++) {
        if (list.getModel().getElementAt(i).toString().startsWith(text)) {
          list.setSelectedIndex(i);
          return i;
        }
      }
      return null;
    });
  }

  /** Double-clicks the list entry with that text, as the query builder takes it. */
  private static void build(JList<?> list, String text) throws Exception {
    // A click count of 2 at 2 pixels inside the entry's cell makes the query builder take the
    // entry.
    int index = choose(list, text);
    edt(() -> {
      Rectangle r = list.getCellBounds(index, index);
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false,
          MouseEvent.BUTTON1));
    });
  }
}
