/*
 * Stand-in for the maker's closed editor library (com.ralnoro.editor.CodeEditor): a Swing text
 * editor for program code with only the members the project calls, over javax.swing.text.
 */
package com.ralnoro.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.undo.UndoManager;

/**
 * An editor panel: open and save files, undo and redo, cut, copy, paste, select all, clear all,
 * find, go to line, print, read-only mode and a popup menu. Program code is coloured as it is
 * typed (comments green, quoted strings purple); each colouring is a change event of the document.
 */
public class CodeEditor extends JPanel {
  protected final EditorPane _pane;
  private final JPopupMenu _popup = new JPopupMenu();

  public CodeEditor(JFrame frame, CodeEditorDefaults defaults) {
    this(defaults, true);
  }

  protected CodeEditor(CodeEditorDefaults defaults, boolean syntaxColoring) {
    super(new BorderLayout());
    _pane = new EditorPane(new EditorDocument(syntaxColoring));
    // Text without its own font attributes is drawn in the component's font.
    _pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    _pane.setFont(defaults.getFont());
    add(new JScrollPane(_pane), BorderLayout.CENTER);
    buildPopup();
  }

  private void buildPopup() {
    final JMenuItem undo = addItem("Undo", new ActionListener() {
      public void actionPerformed(ActionEvent e) { getEditorPane().getCodeEditorDocument().getUndoManager().doUndo(); }
    });
    final JMenuItem redo = addItem("Redo", new ActionListener() {
      public void actionPerformed(ActionEvent e) { getEditorPane().getCodeEditorDocument().getUndoManager().doRedo(); }
    });
    _popup.addSeparator();
    final JMenuItem cut = addItem("Cut", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.cut(); }
    });
    final JMenuItem copy = addItem("Copy", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.copy(); }
    });
    final JMenuItem paste = addItem("Paste", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.paste(); }
    });
    _popup.addSeparator();
    final JMenuItem selectAll = addItem("Select All", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.selectAll(); }
    });
    final JMenuItem clearAll = addItem("Clear All", new ActionListener() {
      public void actionPerformed(ActionEvent e) { getEditorPane().getCodeEditorDocument().doClearAll(); }
    });
    _popup.addSeparator();
    addItem("Find...", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.dlgFind(); }
    });
    addItem("Go To Line...", new ActionListener() {
      public void actionPerformed(ActionEvent e) { _pane.dlgGoToLine(); }
    });
    _popup.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        undo.setEnabled(canUndo());
        redo.setEnabled(canRedo());
        cut.setEnabled(canCut());
        copy.setEnabled(canCopy());
        paste.setEnabled(canPaste());
        selectAll.setEnabled(canSelectAll());
        clearAll.setEnabled(canClearAll());
      }
      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
      public void popupMenuCanceled(PopupMenuEvent e) {}
    });
    _pane.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) { showPopup(e); }
      public void mouseReleased(MouseEvent e) { showPopup(e); }
    });
  }

  private JMenuItem addItem(String text, ActionListener listener) {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(listener);
    _popup.add(item);
    return item;
  }

  private void showPopup(MouseEvent e) {
    if (e.isPopupTrigger()) {
      _popup.show(_pane, e.getX(), e.getY());
    }
  }

  public EditorPane getEditorPane() {
    return _pane;
  }

  public EditorDocument getDocument() {
    return _pane.getCodeEditorDocument();
  }

  public JPopupMenu getPopupMenu() {
    return _popup;
  }

  public void SetReadOnly(boolean readOnly) {
    _pane.setEditable(!readOnly);
  }

  /** Replaces the text with the file's contents; the load itself cannot be undone. */
  public void openFile(String path) throws IOException {
    EditorDocument doc = getDocument();
    Reader reader = new FileReader(path);
    try {
      doc.remove(0, doc.getLength());
      new DefaultEditorKit().read(reader, doc, 0);
    } catch (BadLocationException e) {
      throw new IOException(e.getMessage());
    } finally {
      reader.close();
    }
    _pane.setCaretPosition(0);
    doc.getUndoManager().discardAllEdits();
  }

  /** Writes the text to the file, with the line ends of the file it was read from. */
  public void saveFile(String path) throws IOException {
    EditorDocument doc = getDocument();
    Writer writer = new FileWriter(path);
    try {
      new DefaultEditorKit().write(writer, doc, 0, doc.getLength());
    } catch (BadLocationException e) {
      throw new IOException(e.getMessage());
    } finally {
      writer.close();
    }
  }

  public String getText() {
    EditorDocument doc = getDocument();
    try {
      return doc.getText(0, doc.getLength());
    } catch (BadLocationException e) {
      return "";
    }
  }

  /** Replaces the text; like opening a file, this cannot be undone. */
  public void setText(String text) {
    EditorDocument doc = getDocument();
    try {
      doc.remove(0, doc.getLength());
      doc.insertString(0, text, null);
    } catch (BadLocationException e) {
      // offsets come from the document itself
    }
    _pane.setCaretPosition(0);
    doc.getUndoManager().discardAllEdits();
  }

  public String getSelectedText() {
    return _pane.getSelectedText();
  }

  public boolean canUndo() {
    return _pane.isEditable() && getDocument().getUndoManager().canUndo();
  }

  public boolean canRedo() {
    return _pane.isEditable() && getDocument().getUndoManager().canRedo();
  }

  public boolean canCut() {
    return _pane.isEditable() && canCopy();
  }

  public boolean canCopy() {
    return _pane.getSelectionStart() != _pane.getSelectionEnd();
  }

  public boolean canPaste() {
    if (!_pane.isEditable()) {
      return false;
    }
    try {
      return Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.stringFlavor);
    } catch (Exception e) {
      // no clipboard (headless) or it is busy
      return false;
    }
  }

  public boolean canSelectAll() {
    return getDocument().getLength() > 0;
  }

  public boolean canClearAll() {
    return _pane.isEditable() && getDocument().getLength() > 0;
  }

  /** Prints to the default printer. */
  public void print() {
    printText(false, false);
  }

  /** Asks for the printer and its options, then prints. */
  public void printDlg() {
    printText(true, false);
  }

  /** Prints, after a page setup dialog when showDlg is true. */
  public void printCodeFolding(boolean showDlg) {
    printText(false, showDlg);
  }

  private void printText(boolean printDialog, boolean pageDialog) {
    try {
      PrinterJob job = PrinterJob.getPrinterJob();
      PageFormat format = job.defaultPage();
      if (pageDialog) {
        PageFormat chosen = job.pageDialog(format);
        if (chosen == format) {
          return; // cancelled
        }
        format = chosen;
      }
      job.setPrintable(_pane.getPrintable(null, null), format);
      if (!printDialog || job.printDialog()) {
        job.print();
      }
    } catch (PrinterException e) {
      JOptionPane.showMessageDialog(this, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
    }
  }

  /** The text component of an editor or log viewer. */
  public static class EditorPane extends JTextPane {
    private String _lastFind = "";

    EditorPane(EditorDocument doc) {
      super(doc);
    }

    public EditorDocument getCodeEditorDocument() {
      return (EditorDocument) getDocument();
    }

    /** Asks for a line number and moves the caret to the start of that line. */
    public void dlgGoToLine() {
      Element root = getDocument().getDefaultRootElement();
      String answer = JOptionPane.showInputDialog(this, "Line number (1-" + root.getElementCount() + "):",
          "Go To Line", JOptionPane.QUESTION_MESSAGE);
      if (answer == null) {
        return;
      }
      try {
        int line = Integer.parseInt(answer.trim());
        line = Math.max(1, Math.min(line, root.getElementCount()));
        setCaretPosition(root.getElement(line - 1).getStartOffset());
        requestFocus();
      } catch (NumberFormatException e) {
        JOptionPane.showMessageDialog(this, "'" + answer + "' is not a line number.", "Go To Line",
            JOptionPane.WARNING_MESSAGE);
      }
    }

    /**
     * Asks for text and selects its next occurrence after the caret, ignoring case and starting
     * again from the top when the end is reached.
     */
    public void dlgFind() {
      String initial = getSelectedText() != null ? getSelectedText() : _lastFind;
      Object answer = JOptionPane.showInputDialog(this, "Find what:", "Find", JOptionPane.QUESTION_MESSAGE,
          null, null, initial);
      if (answer == null || answer.toString().equals("")) {
        return;
      }
      _lastFind = answer.toString();
      String text;
      try {
        text = getDocument().getText(0, getDocument().getLength()).toLowerCase();
      } catch (BadLocationException e) {
        return;
      }
      String target = _lastFind.toLowerCase();
      int found = text.indexOf(target, getSelectionEnd());
      if (found < 0) {
        found = text.indexOf(target);
      }
      if (found < 0) {
        JOptionPane.showMessageDialog(this, "'" + _lastFind + "' was not found.", "Find",
            JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      requestFocus();
      select(found, found + target.length());
    }
  }

  /** The document of an editor, with its undo history. */
  public static class EditorDocument extends DefaultStyledDocument {
    private static final Pattern CODE_TOKENS = Pattern.compile("/\\*.*?(\\*/|$)|^\\s*\\*.*|'[^']*'?|\"[^\"]*\"?");
    private static final Color COMMENT = new Color(0, 128, 0);
    private static final Color STRING = new Color(128, 0, 128);

    private final UndoHistory _undo = new UndoHistory(this);
    private final boolean _syntaxColoring;
    /** Set while colours are applied, so colouring never enters the undo history. */
    private boolean _styling = false;

    EditorDocument(boolean syntaxColoring) {
      _syntaxColoring = syntaxColoring;
      addUndoableEditListener(new UndoableEditListener() {
        public void undoableEditHappened(UndoableEditEvent e) {
          if (!_styling) {
            _undo.addEdit(e.getEdit());
          }
        }
      });
    }

    public UndoHistory getUndoManager() {
      return _undo;
    }

    /** The offset where line (counted from 0) starts; past the last line, the end of the text. */
    public int getStartOffsetForLine(int line) {
      Element root = getDefaultRootElement();
      if (line >= root.getElementCount()) {
        return getLength();
      }
      return root.getElement(Math.max(line, 0)).getStartOffset();
    }

    public void doClearAll() {
      try {
        remove(0, getLength());
      } catch (BadLocationException e) {
        // offsets come from the document itself
      }
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
      super.insertString(offset, text, attributes);
      if (text != null) {
        colorLines(offset, offset + text.length());
      }
    }

    public void remove(int offset, int length) throws BadLocationException {
      super.remove(offset, length);
      colorLines(offset, offset);
    }

    /** Sets the attributes of whole text ranges outside the undo history. */
    protected void style(int offset, int length, AttributeSet attributes, boolean replace) {
      boolean was = _styling;
      _styling = true;
      try {
        setCharacterAttributes(offset, length, attributes, replace);
      } finally {
        _styling = was;
      }
    }

    /** Recolours the lines from the one holding start to the one holding end. */
    void colorLines(int start, int end) {
      if (!_syntaxColoring) {
        return;
      }
      Element root = getDefaultRootElement();
      int first = root.getElementIndex(start);
      int last = root.getElementIndex(end);
      int spanStart = root.getElement(first).getStartOffset();
      style(spanStart, root.getElement(last).getEndOffset() - spanStart, SimpleAttributeSet.EMPTY, true);
      for (int i = first; i <= last; i++) {
        Element line = root.getElement(i);
        int lineStart = line.getStartOffset();
        int lineEnd = Math.min(line.getEndOffset(), getLength());
        String text;
        try {
          text = getText(lineStart, lineEnd - lineStart);
        } catch (BadLocationException e) {
          continue;
        }
        Matcher m = CODE_TOKENS.matcher(text);
        while (m.find()) {
          SimpleAttributeSet color = new SimpleAttributeSet();
          char c = m.group().trim().length() > 0 ? m.group().trim().charAt(0) : ' ';
          StyleConstants.setForeground(color, c == '\'' || c == '"' ? STRING : COMMENT);
          style(lineStart + m.start(), m.end() - m.start(), color, false);
        }
      }
    }
  }

  /** Undo and redo of the typed changes. */
  public static class UndoHistory extends UndoManager {
    private final EditorDocument _doc;

    UndoHistory(EditorDocument doc) {
      _doc = doc;
    }

    public void doUndo() {
      if (canUndo()) {
        undo();
        _doc.colorLines(0, _doc.getLength());
      }
    }

    public void doRedo() {
      if (canRedo()) {
        redo();
        _doc.colorLines(0, _doc.getLength());
      }
    }
  }
}
