/*
 * Builds a modal dialog whose main panel holds a scrolled text area in the top-left corner, above
 * a filler panel that takes all spare space. The top panel, its layout and the text area are
 * protected, so subclasses can fill the text or add rows below the scroll pane. initDlg resets the
 * area to a new, empty document, and the wrap setters pass straight through to the text area.
 */
package com.ralnoro.genomics.gui.framework;

import com.ralnoro.genomics.gui.warehouse.LimitedDocument;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Base class that implements text area dialog functionality for
 * others in the Research Data Management framework.
 */

public class GTextAreaDialog extends GDialog
{
	protected JScrollPane _keywordScrollPane;
	protected JTextArea _keywordArea;
	protected JFrame _frame = null;
	protected JPanel _topPanel = null;
	protected GridBagLayout _gblTop;

    public GTextAreaDialog(String title, JFrame frame, String helpName)
	{
        super(title, true, frame, helpName);
        _frame = frame;
		_topPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		JPanel  outerPanel = getMainPanel();
		_keywordArea = new JTextArea();
		_keywordScrollPane = new JScrollPane(_keywordArea);
		_gblTop = new GridBagLayout();
		GridBagLayout gblOuter = new GridBagLayout();

		_topPanel.setLayout(_gblTop);
		outerPanel.setLayout(gblOuter);

//Top Panel
	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.gridx  = 0;
	    gbc.gridy  = 0;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    gbc.insets = new Insets(12,12,0,0);
        _gblTop.setConstraints(_keywordScrollPane, gbc);
        _topPanel.add(_keywordScrollPane);

		gbc = new GridBagConstraints();
        gbc.gridx  = 0;
		gbc.gridy  = 0;
        gbc.fill   = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // With no weight and no fill, the top panel keeps its preferred size, while the filler
        // below it absorbs any extra width and height.
        gblOuter.setConstraints(_topPanel, gbc) ;
		outerPanel.add(_topPanel);
//filler panel
		gbc = new GridBagConstraints();
        gbc.gridx  = 0;
        gbc.gridy  = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill   = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
        gblOuter.setConstraints(fillerPanel, gbc) ;
		outerPanel.add(fillerPanel);
	}

	protected void initDlg()
	{
//Each GtextAreaDialog has its own document limit
		LimitedDocument ld1 = new LimitedDocument(1000);
		// Each call installs a new document, so the area never shares one with an earlier call or
		// with another dialog.
		_keywordArea.setDocument(ld1);

		Document doc = _keywordArea.getDocument();
		try
		{
			// Clears any content from offset 0 to the current length.
			doc.remove(0, doc.getLength());
		}
		catch(BadLocationException blex1)
		{}
	}

	public void setLineWrap(boolean lineWrap)
	{
		_keywordArea.setLineWrap(lineWrap);
	}

	public void setWrapStyleWord(boolean wrapStyle)
	{
		_keywordArea.setWrapStyleWord(wrapStyle);
	}
}
