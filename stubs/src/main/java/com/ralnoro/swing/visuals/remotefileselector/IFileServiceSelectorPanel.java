/*
 * Stand-in for the maker's closed swing library
 * (com.ralnoro.swing.visuals.remotefileselector.IFileServiceSelectorPanel): only the members the
 * project calls. The workspace's files are those of the machine the statistics server runs on;
 * the stand-in server (com.ralnoro.iom) runs in this process, so its files are this machine's and
 * the panel browses them with a JFileChooser.
 */
package com.ralnoro.swing.visuals.remotefileselector;

import com.ralnoro.iom.SAS.IWorkspace;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Chooses folders or files of a workspace's machine. showDialog returns the chosen paths, a list
 * holding one null when OK was pressed with nothing chosen, or null when the dialog was cancelled.
 */
public class IFileServiceSelectorPanel extends JPanel {
  /** The file type that stands for the statistics server's data sets. */
  private static final String DATA_SETS = "DATA";
  private static final String DATA_SET_EXTENSION = "sas7bdat";

  private final JFileChooser _chooser;
  private ArrayList<String> _result = null;

  /**
   * fileTypes maps a filter's description to its extension ("DATA" for data sets); the first is
   * selected. With foldersOnly only folders can be chosen.
   */
  public IFileServiceSelectorPanel(String path, IWorkspace workspace, HashMap fileTypes, boolean foldersOnly) {
    super(new BorderLayout());
    _chooser = new JFileChooser(path == null || path.equals("") ? null : new File(path));
    setMode(!foldersOnly, foldersOnly);
    if (fileTypes != null && !fileTypes.isEmpty()) {
      _chooser.setAcceptAllFileFilterUsed(false);
      for (Iterator it = fileTypes.entrySet().iterator(); it.hasNext();) {
        Map.Entry type = (Map.Entry) it.next();
        String extension = String.valueOf(type.getValue());
        if (extension.equals(DATA_SETS)) {
          extension = DATA_SET_EXTENSION;
        }
        _chooser.addChoosableFileFilter(new FileNameExtensionFilter(String.valueOf(type.getKey()), extension));
      }
      _chooser.setFileFilter(_chooser.getChoosableFileFilters()[0]);
    }
    add(_chooser, BorderLayout.CENTER);
  }

  private void setMode(boolean showFiles, boolean selectFolders) {
    if (!showFiles) {
      _chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    } else {
      _chooser.setFileSelectionMode(selectFolders ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.FILES_ONLY);
    }
  }

  public static java.util.List showDialog(JFrame frame, String title, boolean modal, int selectionMode,
      String path, IWorkspace workspace, boolean showFiles, boolean selectFolders) {
    return showDialog(frame, title, modal, selectionMode, path, workspace, showFiles, selectFolders, null);
  }

  /**
   * Shows panel (or a new one over path) in a dialog. selectionMode is a ListSelectionModel mode:
   * SINGLE_SELECTION chooses one path, the others several. With showFiles false only folders are
   * shown; selectFolders lets folders be chosen as well as files.
   */
  public static java.util.List showDialog(JFrame frame, String title, boolean modal, int selectionMode,
      String path, IWorkspace workspace, boolean showFiles, boolean selectFolders,
      IFileServiceSelectorPanel panel) {
    final IFileServiceSelectorPanel selector =
        panel != null ? panel : new IFileServiceSelectorPanel(path, workspace, null, !showFiles);
    selector.setMode(showFiles, selectFolders);
    selector._chooser.setMultiSelectionEnabled(selectionMode != ListSelectionModel.SINGLE_SELECTION);
    selector._result = null;

    final JDialog dialog = new JDialog(frame, title, modal);
    ActionListener closer = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
          selector._result = selector.chosenPaths();
        }
        dialog.dispose();
      }
    };
    selector._chooser.addActionListener(closer);
    dialog.getContentPane().add(selector);
    dialog.pack();
    dialog.setLocationRelativeTo(frame);
    dialog.setVisible(true);
    selector._chooser.removeActionListener(closer);
    return selector._result;
  }

  private ArrayList<String> chosenPaths() {
    ArrayList<String> paths = new ArrayList<String>();
    File[] files = _chooser.isMultiSelectionEnabled() ? _chooser.getSelectedFiles() : new File[] {_chooser.getSelectedFile()};
    for (int i = 0; i < files.length; i++) {
      if (files[i] != null) {
        paths.add(files[i].getAbsolutePath());
      }
    }
    if (paths.isEmpty()) {
      paths.add(null);
    }
    return paths;
  }
}
