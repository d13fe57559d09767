/*
 * Drives the client's own working windows: the code editor, submit with its log and output
 * windows, the process tracker, the options dialog and help. Components are found by walking the
 * component trees of the showing windows. Swing work goes through edt, and await polls for results
 * that appear later. Each test fetches the shared client and disposes of any editor frame it
 * opens.
 */
package com.ralnoro.genomics.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralnoro.genomics.InProcessServer.await;
import static com.ralnoro.genomics.InProcessServer.edt;

import com.ralnoro.genomics.InProcessServer;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.LogData;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.warehouse.HelpIndexActionListener;
import com.ralnoro.genomics.gui.warehouse.WindowsHelpActionListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.help.JHelpContentViewer;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client's own working jobs: code editor, submit with log and tracker, options, help. */
public class EditorJobsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Searches depth first in component order and returns the first match, or null. A non-null text
   * is compared through AbstractButton, so it works only for button types.
   */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component c : container.getComponents()) {
      if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
        return type.cast(c);
      }
      T found = c instanceof Container ? find((Container) c, type, text) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The first component of that type in a showing window. */
  private static <T extends Component> T showing(Class<T> type, String text) {
    // Checks windows in Window.getWindows order and skips those not showing.
    for (Window w : Window.getWindows()) {
      T found = w.isShowing() ? find(w, type, text) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static EditorFrame editor(GenomicsApp app) throws Exception {
    // A one-element array lets the lambda hand the frame back to the test thread.
    EditorFrame[] frame = new EditorFrame[1];
    edt(() -> {
      frame[0] = new EditorFrame(app, false, 0);
      app.getDesktopPane().add(frame[0]);
      frame[0].setSelected(true);
    });
    return frame[0];
  }

  @Test
  public void editorOpensEditsAndSavesFiles() throws Exception {
    EditorFrame ef = editor(InProcessServer.client());
    File first = new File(tmp.getRoot(), "first.sas");
    File second = tmp.newFile("second.sas");
    Files.write(second.toPath(), "proc means; run;\n".getBytes());
    // The new editor is empty, so the text is inserted at the caret.
    edt(() -> ef._editor.getEditorPane().replaceSelection("data one; x = 1; run;\n"));
    // File > Save As, naming the file without its extension
    SwingUtilities.invokeLater(ef::handleFileSaveAs);
    JFileChooser[] chooser = new JFileChooser[1];
    await(() -> (chooser[0] = showing(JFileChooser.class, null)) != null);
    edt(() -> {
      chooser[0].setSelectedFile(new File(tmp.getRoot(), "first"));
      chooser[0].approveSelection();
    });
    // The file was named without an extension, so .sas is expected to be added both to the saved
    // file and to the title.
    await(() -> first.exists() && ef.getTitle().endsWith("(first.sas)"));
    edt(() -> {
      ef._editor.getEditorPane().replaceSelection("proc print data=one; run;\n");
      // After the change the title ends with an asterisk.
      assertTrue(ef.getTitle(), ef.getTitle().endsWith("(first.sas)*"));
      ef.handleSelectAll();
      ef.handleEditCut();
      assertEquals("", ef.getText());
      // Undo brings back the cut text, so the saved file holds both statements, as checked at the
      // end.
      ef.handleUndo();
      ef.handleFileSave();
      ef.openFile(second.getPath());
      assertEquals("proc means; run;\n", ef.getText());
      assertTrue(ef.getTitle(), ef.getTitle().endsWith("(second.sas)")); // opened, not yet changed
      ef.handleClearAll();
      assertEquals("", ef.getText());
      ef.dispose();
    });
    assertEquals("data one; x = 1; run;\nproc print data=one; run;\n", new String(Files.readAllBytes(first.toPath())));
  }

  @Test
  public void submitShowsTheLogAndTheTrackerDropsTheEndedJob() throws Exception {
    GenomicsApp app = InProcessServer.client();
    EditorFrame ef = editor(app);
    GenomicsLogFrame log = app.getLogClient();
    edt(() -> {
      ef.setText("data one; x = 1; run;\nproc print data=one; run;");
      ef.submitCode();
    });
    await(() -> log.isShowing() && log.getLogViewer().getText().contains("proc print data=one; run;"));
    // The job leaves the tracker once it ends, and with no listing the output window stays hidden.
    await(() -> app.getProcessTracker().isEmpty());
    assertFalse(app.getOutputClient().isShowing());
    // the listing a workspace gives back goes to the output window
    CommandProcessorInterface listing = (CommandProcessorInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {CommandProcessorInterface.class}, (p, m, a) -> new LogData(new String[] {"Obs x"}, new Integer[] {0}));
    assertTrue(app.getOutputClient().getSASOutputLines(listing));
    assertEquals("Obs x\n", app.getOutputClient().getLogViewer().getText());
    edt(() -> ef.dispose());
  }

  @Test
  public void trackerEndsTheJobOfTheIdFile() throws Exception {
    GenomicsApp app = InProcessServer.client();
    ProcessTimeTracker tracker = app.getProcessTracker();
    String name = RB.getStringResource("sasEditorSubmit.txt");
    // The first element is later passed to removeProcess, and the second forms part of the id file
    // name.
    Vector<?> ids = tracker.addProcess(name);
    Process job = new ProcessBuilder("sleep", "60").start();
    File idFile = new File(tracker.getKillFile("ADMIN_" + ids.get(1) + "_EditorSubmit"));
    idFile.getParentFile().mkdirs();
    // Writes the pid of a real sleeping process into the id file the tracker reads.
    Files.write(idFile.toPath(), (job.pid() + "\n").getBytes());
    try {
      edt(() -> {
        JTable table = find(tracker.getContentPane(), JTable.class, null);
        // Selects the last row, the job just added.
        table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
        find(tracker.getContentPane(), AbstractButton.class, RB.getStringResource("ProcessTimeTracker.EndProcess.txt")).doClick();
      });
      // The sleep lasts 60 seconds, so ending within 10 seconds shows that the tracker stopped it.
      assertTrue(job.waitFor(10, TimeUnit.SECONDS));
    } finally {
      // Cleanup runs even on failure: it stops the process, removes the id file and takes the
      // entry out of the tracker.
      job.destroy();
      idFile.delete();
      edt(() -> tracker.removeProcess(name, (String) ids.get(0)));
    }
  }

  @Test
  public void optionsSetTheFontOfNewEditors() throws Exception {
    GenomicsApp app = InProcessServer.client();
    SwingUtilities.invokeLater(app::showOptionsDialog);
    await(() -> showing(JSpinner.class, null) != null);
    edt(() -> {
      showing(JSpinner.class, null).setValue(17);
      // The OK button is found by the look-and-feel's own label.
      showing(AbstractButton.class, UIManager.getString("OptionPane.okButtonText")).doClick();
    });
    // The font size reaches the editor defaults asynchronously, so an editor made after this picks
    // up 17.
    await(() -> app.getCodeEditorDefaults().getFont().getSize() == 17);
    EditorFrame ef = editor(app);
    assertEquals(17, ef._editor.getEditorPane().getFont().getSize());
    edt(() -> ef.dispose());
  }

  @Test
  public void helpShowsTheIndexAndTheTopicOfTheSelectedWindow() throws Exception {
    GenomicsApp app = InProcessServer.client();
    edt(() -> new HelpIndexActionListener(null, app).actionPerformed(null));
    await(() -> helpPage().endsWith("about.html"));
    EditorFrame ef = editor(app);
    // The editor frame is now selected, so the window help opens the editor topic.
    edt(() -> new WindowsHelpActionListener(null, app).actionPerformed(null));
    await(() -> helpPage().endsWith("editor.html"));
    edt(() -> ef.dispose());
  }

  private static String helpPage() {
    JHelpContentViewer viewer = showing(JHelpContentViewer.class, null);
    // Returns an empty string while no viewer or page is showing, so the endsWith checks in await
    // stay false until the page loads.
    return viewer == null || viewer.getCurrentURL() == null ? "" : viewer.getCurrentURL().toString();
  }
}
