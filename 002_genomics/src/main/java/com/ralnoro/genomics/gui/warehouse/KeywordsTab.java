package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Tab showing a node's keywords read-only. They can be edited through AddKeyWordsDlg only when
 * access permits.
 */
public class KeywordsTab extends JPanel implements GuiConsts {

    private AddKeyWordsDlg _keywordDialog = null;
    private JTextArea _keywordTA;
    private String    _keywords = "";
    private TreeNodes _currentNode = null;

    /**
     * access must not be null, because indexOf is called on it.
     */
    public KeywordsTab( final String keywords, final TreeNodes currentNode, String access ) {
        _keywords = keywords;
        _currentNode = currentNode;

        // Main panels
        JPanel topPanel = new JPanel();
        JPanel fillerPanel = new JPanel();

        // panel for the extention of this tab
        JPanel extPanel = new JPanel();
        
        // Shared constraints
        GridBagConstraints gbc;

        // Keywords panel
        JLabel keywordLab = new JLabel(RB.getStringResource("KeywordsColon.txt"));
        _keywordTA = new JTextArea(_keywords, 6, 55);
        _keywordTA.setEditable(false);
        _keywordTA.setLineWrap(true);
        _keywordTA.setWrapStyleWord(true);
        JScrollPane keywordSP = new JScrollPane(_keywordTA);
        
        keywordLab.setLabelFor(_keywordTA);
        // Giving the text area the scroll pane's background makes the read-only text look
        // non-editable.
        _keywordTA.setBackground(keywordSP.getBackground());
        
        JButton editKeywords = new JButton(RB.getStringResource("editKeywords.txt"));
        
        //User can not edit this object
        if (access.indexOf("E") == -1) {
                editKeywords.setEnabled(false);    
        } else {
            // User has permission to edit, so run code to let them edit
            editKeywords.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Set up command window
                    _keywordDialog = new AddKeyWordsDlg(RB.getStringResource("Keywords.txt"), GenomicsApp.getInstance(), _keywords, _currentNode, true);
                    _keywordDialog.setVisible(true);
                    
                    // The result is read as soon as setVisible returns, so this relies on
                    // setVisible blocking until the dialog closes.
                    if( _keywordDialog.isChangeSuccessful() ) {

                        String editedKeywords = _keywordDialog.getKeyWords();
                        // Clear old keywords and set the new values to be displayed
                        Document doc = _keywordTA.getDocument();
                        try {
                            // The display is replaced first; if remove throws, neither _keywords
                            // nor the node is changed.
                            doc.remove(0, doc.getLength());
                            _keywordTA.append(editedKeywords);
                            // Updating _keywords lets the next edit start from the new value, and
                            // the node is updated to match.
                            _keywords = editedKeywords;
                            _currentNode.setkeywords(_keywords);
                        } catch( BadLocationException blex1 ) {
                            // Not going to do anything with this, this should never get thrown though
                        }
                    }
                }
            });
        }
        
        // Set up the main panel with GridBagLayout 
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();
        GridBagLayout gblThis = new GridBagLayout();
        topPanel.setLayout(gbl);
        extPanel.setLayout(gblExt);
        setLayout(gblThis);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12,8,0,0);
        gbl.setConstraints(keywordLab, gbc);
        topPanel.add(keywordLab);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,8,8,8);
        gbl.setConstraints(keywordSP, gbc);
        topPanel.add(keywordSP);

        //  Button panel
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,8,8,8);
        gbl.setConstraints(editKeywords, gbc);
        topPanel.add(editKeywords);

        //panel for the overall extention of this tab
        // top extended panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(12,12,0,0);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);                

        // bottom extended panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // As in the constructor above, 0 is REMAINDER, so the filler absorbs the leftover space
        // below topPanel.
        gbc.gridwidth = 0;
        gbc.gridheight = 0;
        gblExt.setConstraints(fillerPanel, gbc);
        extPanel.add(fillerPanel);
        
         // overall tab panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblThis.setConstraints(extPanel, gbc);
        add( extPanel );

    }
}
