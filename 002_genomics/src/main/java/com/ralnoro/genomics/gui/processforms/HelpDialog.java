/*
 * Builds a dialog, owned by the application frame, that shows an input's description read-only in
 * a scroll pane of the given width and 150 pixels high, and closes on Escape. The constructor
 * packs and positions the dialog but does not show it.
 */
package com.ralnoro.genomics.gui.processforms;

import com.ralnoro.genomics.analysis.Input;
import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Shows Help dialog
 */
public class HelpDialog extends JDialog {
	JTextArea helparea=null;

	public HelpDialog(Input input, int width, String title) {
		super(GenomicsApp.getInstance().getFrame(), title);
		
		String desc = input.getDescription();
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
               dispose();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog from any focused child component.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
            put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
		// Each line is trimmed and followed by a newline, so "  a \n b" becomes "a\nb\n". An empty
		// description is left as it is.
		if (!desc.equals("")) {
		String[] splits = desc.split("\n");
		desc = "";
		for (int i = 0; i < splits.length; i++) {
			desc = desc.concat(splits[i].trim()).concat("\n");
		}
		}
		helparea = new JTextArea(desc);
		helparea.setRows(5);
		
		helparea.setEditable(false);
		JScrollPane helpscroller = new JScrollPane(helparea);
		helpscroller.setPreferredSize(new Dimension(width, 150));

		getContentPane().add(helpscroller);

		setLocationRelativeTo(GenomicsApp.getInstance().getFrame());
		pack();
	}
}
