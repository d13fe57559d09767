/*
 * Drives the analytical-process jobs of the shared in-process client, both through the warehouse
 * interfaces and through its Swing dialogs. userDefined copies the shipped process sources,
 * registers them with ConfigureMetadata and returns the User Defined folder id. process writes the
 * SAS and FORM texts into the temporary folder and creates a process from them in that folder. The
 * Swing steps poll through await for frames, trees and buttons that appear asynchronously on the
 * event thread. The tests cover the process manager's add, edit, copy and delete, and parameter
 * parsing. They also cover fresh results directories, one form run from the client and one on the
 * server, saved settings, and preferences that survive reopening or cannot be read.
 */
package com.ralnoro.genomics.gui.analysis;

import static com.ralnoro.genomics.InProcessServer.answer;
import static com.ralnoro.genomics.InProcessServer.await;
import static com.ralnoro.genomics.InProcessServer.choose;
import static com.ralnoro.genomics.InProcessServer.edt;
import static com.ralnoro.genomics.InProcessServer.find;
import static com.ralnoro.genomics.InProcessServer.press;
import static com.ralnoro.genomics.InProcessServer.type;
import static com.ralnoro.genomics.InProcessServer.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ItemID;
import com.ralnoro.genomics.analysis.Parameter;
import com.ralnoro.genomics.analysis.ProcessInputInfo;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.preferences.PreferencesTabbedPane;
import com.ralnoro.genomics.gui.preferences.PreferencesTabbedPaneActionListener;
import com.ralnoro.genomics.gui.processforms.ViewSDSDialog;
import com.ralnoro.genomics.gui.processforms.WarehouseParameterSettings;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.warehouse.ConfigureMetadata;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.ProjectAndFolderIDs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The analytical-process jobs on the shared client: the process manager on the library that
 * ConfigureMetadata registers, a form run both ways with its results tree, settings and
 * preferences (needs a display).
 */
public class AnalysisJobsTest {
  /**
   * A description block, then four %let parameters, each followed by a comment that describes it,
   * then the *ProcessBody marker ahead of the code. The names InData, Cutoff, Title and OutPath
   * match the inputs of FORM.
   */
  private static final String SAS = "/*\nDescription: Summarizes gene data.\n*/\n*ProcessVariables;\n%let InData = ; * Input data set;\n"
      + "%let Cutoff = 0.05; * Expression cutoff;\n%let Title = %str(Genes); * Report title;\n%let OutPath = ; * Results;\n"
      + "*ProcessBody;\nproc means data=\"&InData\"; run;\n";
  /**
   * Has one tab with one input per parameter of SAS. InData is required, so the first Submit with
   * it blank is refused. Cutoff is a slider from 0 to 10 that starts at 4, and the client run sets
   * it to 7 through its spinner.
   */
  private static final String FORM = "<sdsdialog name=\"s\" layout=\"tabbedpane\"><sdstabbedpane name=\"Input\">"
      + "<input name=\"InData\" type=\"sasdataset\" filter=\"sas7bdat\" required=\"true\"><description>d</description></input>"
      + "<input name=\"Cutoff\" type=\"slider\" value=\"4\"><range min=\"0\" max=\"10\"/><description>c</description></input>"
      + "<input name=\"Title\" type=\"textfield\"><description>t</description></input>"
      + "<input name=\"OutPath\" type=\"serverpath\"><description>o</description></input></sdstabbedpane></sdsdialog>";
  /**
   * Gives each test its own folder, which the file helper fills and which is dropped after the
   * test.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The warehouse application interface of the shared client, fetched afresh on each call.
   */
  private static GDWApplicationInterface gdw() throws Exception {
    return InProcessServer.client().getgdwApp();
  }

  /** The User Defined folder of the shipped process library, registered as ConfigureMetadata does. */
  private static String userDefined() throws Exception {
    // Puts the library sources under the server's RDM data folder before registering them, so the
    // registration can find the files.
    FileHandler.localCopyDir("server/RDMDATA/ProcessSource", new File(gdw().getRDMData(), "ProcessSource").getPath(), 0, true);
    new ConfigureMetadata(gdw(), InProcessServer.rmi() + "/", Logger.getLogger("ConfigureMetadata"));
    // Looks the folder up by name inside the process library whose id the warehouse reports.
    return gdw().WAMetaExtract_GetProcessFolderID("User Defined", gdw().WAMetaExtract_GetProcessLibraryID());
  }

  /**
   * Writes the text into this test's temporary folder and returns the file, so the paths handed on
   * are client-side temporary files.
   */
  private File file(String name, String text) throws Exception {
    File f = new File(tmp.getRoot(), name);
    Files.writeString(f.toPath(), text);
    return f;
  }

  /** A process with a .sas of four parameters and its form (.xml), added from client files. */
  private ProcessInterface process(String name) throws Exception {
    // Calls userDefined again, so each created process copies and registers the library once more.
    // The .sas and .xml files share the process name as their base name.
    return InProcessServer.client().getProcessManagerInterface().createProcess(name, "Gene summary", "", userDefined(), 1,
        file(name + ".sas", SAS).getPath(), true, file(name + ".xml", FORM).getPath(), true, new RemoteFileImpl(), gdw(), false);
  }

  private static <T extends JInternalFrame> T frame(Class<T> type) throws Exception {
    // Yields null until a frame of that type is open on the desktop; the first match in
    // getAllFrames order is returned.
    return await(() -> Stream.of(InProcessServer.client().getDesktopPane().getAllFrames()).filter(type::isInstance)
        .map(type::cast).findFirst().orElse(null));
  }

  private static TreeNodes node(JTree tree, String name) {
    // Matches on the node's toString exactly and casts the result to TreeNodes; callers compare
    // the result with null to tell whether the node exists.
    return (TreeNodes) InProcessServer.node(tree, o -> o.toString().equals(name));
  }

  /** The manager's tree (each refresh makes a new one). */
  private static JTree tree(Container c) throws Exception {
    // Takes the first JTree found in the container. Callers call this again instead of keeping the
    // tree, because a refresh replaces it.
    return await(() -> find(c, JTree.class, x -> true));
  }

  /** Selects the process once the manager's buttons follow the selection (a refresh resets them). */
  private static void select(ProcessManagerDialog pm, String name) throws Exception {
    await(() -> {
      JTree tree = tree(pm);
      // Clearing first makes choose a real change of selection even when the name is already
      // selected, so the listeners that enable the buttons fire again.
      SwingUtilities.invokeAndWait(tree::clearSelection);
      choose(pm, name);
      // The loop ends only when Copy... is enabled, which shows that the buttons now reflect the
      // chosen process.
      return find(pm, AbstractButton.class, b -> b.getText().equals("Copy...") && b.isEnabled());
    });
  }

  private static String[] item(String name) throws Exception {
    // Takes the rows of a metadata search for objects with that name in warehouse registry 1,
    // keeping the first row whose second column equals the name exactly, or null. Callers read the
    // owning folder id from column 5 and the file path from column 10.
    return Stream.of(gdw().WAMetaExtract_GetFormattedSearchResults("Search", "WarehouseRegID=1 AND ObjectName='" + name + "'", ""))
        .filter(r -> name.equals(r[1])).findFirst().orElse(null);
  }

  @Test
  public void processManagerAddsViewsCopiesEditsAndDeletes() throws Exception {
    GenomicsApp app = InProcessServer.client();
    userDefined();
    ProcessInterface summed = process("Summed");
    // Saves a setting with no arguments, so the copy made further down can be checked to carry it
    // along.
    app.getProcessSettingsManagerInterface().saveSetting("ADMIN", summed, "mine", new Argument[0], true);
    // Rebuilds the repository tree before the manager opens.
    app.makeFullTree("", 0);
    // Opened with invokeLater, so the test thread is free to wait for the frame and drive it.
    SwingUtilities.invokeLater(() -> new ProcessManagerActionListener(app, true).actionPerformed(null));
    ProcessManagerDialog pm = frame(ProcessManagerDialog.class);
    // Selects the target folder before Add... is pressed.
    choose(pm, "User Defined");
    press(pm, "Add...");
    AddProcessDialog add = frame(AddProcessDialog.class);
    File sas = file("Added.sas", SAS), xml = file("Added.xml", FORM);
    // Fills the add dialog's name field and both file paths in one step on the event thread.
    SwingUtilities.invokeAndWait(() -> {
      find(add, LabeledTF.class, x -> x.getName().equals("Name:")).setText("Added");
      add.setSASFilePath(sas.getPath());
      add.setXMLFilePath(xml.getPath()); // a server file: the server shares this file system
    });
    press(add, "OK");
    // the manager shows the new process next to the library's
    await(() -> node(tree(pm), "Added") != null && node(tree(pm), "DataContents") != null);

    select(pm, "Added");
    press(pm, "Edit...");
    ViewEditProcessDialog edit = frame(ViewEditProcessDialog.class);
    // Types the new description into the edit dialog, along with a reason.
    type(edit, null, "Edited summary", "reason");
    // Opens the form preview from the edit dialog and closes it again before confirming.
    press(edit, "Test Parameters");
    ViewSDSDialog preview = frame(ViewSDSDialog.class);
    press(preview, "Close");
    // Keeps the current tree so that the wait after OK can spot the refreshed one by identity.
    JTree before = tree(pm);
    press(edit, "OK");
    await(() -> tree(pm) != before); // the manager shows the library again
    assertEquals("Edited summary", app.getProcessManagerInterface().getProcess("Added").getDescription());

    select(pm, "Summed");
    press(pm, "Copy...");
    CopyProcessDialog copy = frame(CopyProcessDialog.class);
    // Picks the copy's destination folder; the copy is then expected under the name CopyOfSummed.
    choose(copy, "User Defined");
    press(copy, "OK");
    await(() -> node(tree(pm), "CopyOfSummed") != null);
    ProcessInterface copied = app.getProcessManagerInterface().getProcess("CopyOfSummed");
    // The setting "mine" saved for Summed was copied along with the process.
    assertEquals("[mine]", Arrays.toString(app.getProcessSettingsManagerInterface().getUserSettings("ADMIN", copied, "ADMIN")));

    select(pm, "CopyOfSummed");
    press(pm, "Delete");
    // Both presses target whichever window is showing: first the option to remove the server
    // files, then the confirmation.
    press(null, "Also delete its files on the server");
    press(null, "OK");
    await(() -> node(tree(pm), "CopyOfSummed") == null);
    // Deleting the files removes the copy's SAS file from disk.
    assertTrue(!new File(copied.getSASFilePath()).exists());
    try {
      app.getProcessManagerInterface().getProcess("CopyOfSummed");
      // The AssertionError is not a NoSuchObjectExistsException, so it escapes the catch and fails
      // the test.
      assertTrue("deleted process found", false);
    } catch (NoSuchObjectExistsException expected) {
    }
    press(pm, "Close");
  }

  @Test
  public void readsParametersOnlyBeforeTheProcessBody() throws Exception {
    // Declares one %let before the *ProcessBody marker and one after it.
    File sas = file("Body.sas", "%let a = 1;\n*ProcessBody;\n%let b = 2;\nproc print; run;\n");
    ProcessInterface pi = InProcessServer.client().getProcessManagerInterface().createProcess("Body", "Body", "", userDefined(), 1,
        sas.getPath(), true, "", true, new RemoteFileImpl(), gdw(), false);
    String names = Arrays.toString(Stream.of(pi.getParams()).map(Parameter::getName).toArray());
    // Only a comes from the file; b, after the marker, is not a parameter. The three
    // double-underscore names follow a even though the file declares none of them.
    assertEquals("[a, __DataRepositoryFolder, __Contact, __PhysicalLibrary]", names);
    // a description on the line after its %let is still read
    Parameter outPath = Stream.of(InProcessServer.client().getProcessManagerInterface().getProcess("DataContents").getParams())
        .filter(p -> p.getName().equals("OutPath")).findFirst().get();
    assertTrue("OutPath: [" + outPath.getDescription() + "]", outPath.getDescription().startsWith("path for output"));
  }

  @Test
  public void givesARecreatedProcessNewResultsDirectories() throws Exception {
    ProcessInterface first = process("Again");
    // Kept so that the recreated process's directory can be compared with it.
    String results = first.getResultsDir();
    InProcessServer.client().getProcessManagerInterface().deleteProcess(first.getRepositoryID(), gdw(), true);
    // the same process added anew does not write into the directory of the earlier one
    assertTrue("results directory used again: " + results, !process("Again").getResultsDir().equals(results));
  }

  @Test
  public void runsItsFormFromTheClientAndOnTheServer() throws Exception {
    GenomicsApp app = InProcessServer.client();
    ProcessInterface pi = process("Summary");
    // the stored process is found from the client's workspace too, whatever its working folder
    assertTrue(new File(pi.getSASCodeLocation()).isAbsolute());
    // a results folder (with its Files and Data folders) under Projects for the run on the server
    ProjectAndFolderIDs results = gdw().makeFolderAndSubFolders("Summary Results", "", "APRESULTSFOLD", "", "", "A0000002.WHSUBJCT.A000000D",
        1, "A0000001.WHDW.A0000002", "Files", "", "FILE_FOLDER", "", "Data", "", "DATA_FOLDER", "", null, "");
    // Rebuilds the repository tree so that the new process and results folder appear in it.
    app.makeFullTree("", 0);
    TreeNodes process = await(() -> node(app.getRDMTree(), "Summary"));
    await(() -> node(app.getRDMTree(), "Summary Results"));
    File data = tmp.newFile("genes.sas7bdat");
    // Copies the data set into the temporary folder, so the InData path both runs receive is a
    // client-side temporary file.
    Files.copy(new File("src/test/resources/connect/genes.sas7bdat").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
    WarehouseParameterSettings onServer = new WarehouseParameterSettings();
    // Only this settings object carries an item id, that of the new project. The other, empty
    // object stands for the run from the client.
    onServer.setItemID(new ItemID(1.0, results.getNewProjectID(), results.getNewProjectID(), "Summary Results"));

    // from the client the test's own process; on the server the shipped DataContents, its log
    // (OutPath left blank) uploaded into the results folder's Files folder
    ProcessInterface contents = app.getProcessManagerInterface().getProcess("DataContents");
    TreeNodes contentsNode = await(() -> node(app.getRDMTree(), "DataContents"));
    // Two passes: the first runs the test's process from the client, the second runs DataContents
    // on the server. The upload == onServer check picks the process, tree node and expectations
    // for each pass.
    for (WarehouseParameterSettings upload : new WarehouseParameterSettings[] {new WarehouseParameterSettings(), onServer}) {
      ProcessInterface run = upload == onServer ? contents : pi;
      ProcessInputInfo info = run.getProcessInfo();
      // Builds and shows the form on the event thread, then hands it back to the test thread.
      ViewSDSDialog form = edt(() -> {
        ViewSDSDialog opened = new ViewSDSDialog(app, info.getSDSDialog(), info.getParams(), run, upload == onServer ? contentsNode : process, null, upload);
        app.getDesktopPane().add(opened);
        opened.setVisible(true);
        return opened;
      });
      if (upload != onServer) {
        press(form, "Submit");
        // Only the first pass submits with InData blank; the refusal message is read and dismissed
        // before the values are filled in.
        assertEquals("Enter values for these required parameters:\nInData\n", answer());
      }
      SwingUtilities.invokeAndWait(() -> {
        find((Container) form.getSDSComponent("InData"), LabeledTF.class, x -> true).setText(data.getPath());
        if (upload != onServer) {
          // Cutoff and Title are set only on the test's own form; the server pass fills in InData
          // alone.
          find((Container) form.getSDSComponent("Cutoff"), JSpinner.class, x -> true).setValue(7);
          find((Container) form.getSDSComponent("Title"), LabeledTF.class, x -> true).setText("Seven up");
        }
      });
      press(form, "Submit");
      // On the server pass this waits for a DataContents.log item whose folder column matches the
      // new Files folder id, and uses its path column. On the client pass it waits for Summary.log
      // under the local results directory of the first run.
      File log = await(() -> upload == onServer ? Stream.ofNullable(item("DataContents.log"))
          .filter(r -> r[5].equals(results.getNewInfoFolderID())).map(r -> new File(r[10])).findFirst().orElse(null)
          : new File(app.getOutputResultsDir(), "Summary_AP/Results of Run1/Summary.log").exists()
          ? new File(app.getOutputResultsDir(), "Summary_AP/Results of Run1/Summary.log") : null);
      // The server log must show the InData path; the client log must show the changed Cutoff and
      // Title values.
      assertTrue(Files.readString(log.toPath()).contains(upload == onServer ? "InData='" + data.getPath() : "Cutoff='7' Title='Seven up'"));
      SwingUtilities.invokeAndWait(form::dispose);
    }
    File local = new File(app.getOutputResultsDir(), "Summary_AP/Results of Run1/Summary.log");
    JTree resultsTree = app.getResultsTree().getTree();
    // Finds the client run's log node in the results tree to right-click it.
    TreePath path = new TreePath(InProcessServer.node(resultsTree, o -> o.toString().equals("Summary.log")).getPath());
    SwingUtilities.invokeAndWait(() -> {
      // Brings the Results tab forward first, so the tree is showing when its popup menu opens.
      app.getTabbedPane().setSelectedIndex(app.getTabbedPane().indexOfTab(app.getResultsTabName()));
      Rectangle r = resultsTree.getPathBounds(path);
      // a right click as on X11: the release is not the popup trigger
      resultsTree.dispatchEvent(new MouseEvent(resultsTree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
          InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));
    });
    // The popup may sit in any window, so every window is searched for a JPopupMenu that is
    // showing.
    JPopupMenu popup = await(() -> Stream.of(Window.getWindows()).map(w -> find(w, JPopupMenu.class, Component::isShowing))
        .filter(x -> x != null).findFirst().orElse(null));
    press(popup, "Delete");
    // Dismisses the confirmation; deleting the node then removes the local log file.
    answer();
    await(() -> !local.exists());
  }

  private static Argument[] arguments(ProcessInterface pi, String cutoff) throws Exception {
    // Leaves every parameter blank except Cutoff, which takes the given value.
    return Stream.of(pi.getParams()).map(p -> new Argument(p, p.getName().equals("Cutoff") ? cutoff : ""))
        .toArray(Argument[]::new);
  }

  private static String cutoff(Argument[] args) {
    // get() throws if no Cutoff argument exists, so a setting without one fails the test.
    return Stream.of(args).filter(a -> a.getParameter().getName().equals("Cutoff")).findFirst().get().getValue().toString();
  }

  @Test
  public void savesEditsCopiesAndDeletesSettings() throws Exception {
    ProcessInterface pi = process("Settled");
    ProcessSettingsManagerInterface settings = InProcessServer.client().getProcessSettingsManagerInterface();
    Argument[] seven = arguments(pi, "7");
    // Puts a filter on the first argument, so the check on "shared" shows that filters survive the
    // copy.
    seven[0].setFilter("sas");
    settings.saveSetting("ADMIN", pi, "seven", seven, true);
    settings.saveSetting("ADMIN", pi, "two", arguments(pi, "2"), false);
    // Renames "two" to "low".
    settings.getSetting(pi, "ADMIN", "two", "ADMIN").edit("low", true);
    settings.copySettings("ADMIN", settings.getSetting(pi, "ADMIN", "seven", "ADMIN"), pi, "shared", false);
    // Deletes the original "seven", so only its copy "shared" is left to carry the value 7.
    settings.delete("ADMIN", settings.getSetting(pi, "ADMIN", "seven", "ADMIN").getAbsName());
    String[] names = settings.getUserSettings("ADMIN", pi, "ADMIN");
    // Sorted because the order of the returned names is not relied on.
    Arrays.sort(names);
    assertEquals("[low, shared]", Arrays.toString(names));
    assertEquals("2", cutoff(settings.getSetting(pi, "ADMIN", "low", "ADMIN").getArguments()));
    assertEquals("7", cutoff(settings.getSetting(pi, "ADMIN", "shared", "ADMIN").getArguments()));
    assertEquals("sas", settings.getSetting(pi, "ADMIN", "shared", "ADMIN").getArguments()[0].getFilter());
    File user = new File(InProcessServer.root, "UserSettings/ADMIN");
    // As these files show, passing true as the last flag of edit put "low" under PRIVATE, and
    // passing false to copySettings put "shared" under PUBLIC.
    assertTrue(new File(user, "PRIVATE/Settled__low").exists() && new File(user, "PUBLIC/Settled__shared").exists());
  }

  @Test
  public void keepsChangedPreferences() throws Exception {
    GenomicsApp app = InProcessServer.client();
    // The first pass ticks Log and confirms with OK; the second pass reopens the window, checks
    // that the box is still ticked, and cancels.
    for (boolean change : new boolean[] {true, false}) {
      // Tools > Options > Preferences
      SwingUtilities.invokeLater(() -> new PreferencesTabbedPaneActionListener(app).actionPerformed(null));
      PreferencesTabbedPane prefs = window(PreferencesTabbedPane.class);
      choose(prefs, "Analytical Process");
      JCheckBox log = await(() -> find(prefs, JCheckBox.class, x -> x.getText().equals("Log")));
      if (change) {
        press(prefs, "Log");
        // Waits for the tick to land before OK, so the saved value includes it.
        await(log::isSelected);
        press(prefs, "OK");
      } else {
        assertTrue(log.isSelected());
        press(prefs, "Cancel");
      }
      // Each pass waits for the window to close before the next one opens it again.
      await(() -> !prefs.isShowing());
    }
    Object[] saved = app.getPreferencesManagerInterface().getPreference("ADMIN", "Analytical Process", "log").getValues();
    // The first stored value is the Log setting, saved as Boolean.TRUE.
    assertEquals(Boolean.TRUE, saved[0]);

    // preferences that cannot be read: one message, and no preferences window
    File file = new File(InProcessServer.root, "UserSettings/ADMIN/ClientPreferences");
    // Keeps the valid contents, which the finally block writes back so that later tests on the
    // shared client read good preferences.
    String good = Files.readString(file.toPath());
    InProcessServer.write(file, "not preferences");
    try {
      SwingUtilities.invokeLater(() -> new PreferencesTabbedPaneActionListener(app).actionPerformed(null));
      // Takes the single error message.
      answer();
      // Once it is gone, no showing window may be the preferences window or hold another option
      // pane.
      assertTrue(edt(() -> Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing()
          && (w instanceof PreferencesTabbedPane || find(w, JOptionPane.class, x -> true) != null))));
    } finally {
      InProcessServer.write(file, good);
    }
  }
}
