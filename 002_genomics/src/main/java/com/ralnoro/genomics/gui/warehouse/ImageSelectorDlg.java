package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ImageHandler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists every image name from ImageHandler in sorted order. Picking one shows its icon in the
 * preview label and copies its name into the entry field.
 */
public class ImageSelectorDlg extends GDialog
                                implements GuiConsts {

    private JList _list;
    private DefaultListModel _listModel;
    private ArrayList _allIconsList;

    protected JTextField _entryTF;
    private JLabel _objImageIcon;

    public ImageSelectorDlg( JFrame frame ) {
        super( RB.getStringResource("ImageSelector.Title.txt"),
               true, frame, IMAGE_SELECTOR );
        
        JPanel topPanel = new JPanel();
        JPanel fillerPanel = new JPanel();
        // Get a clean panel as the extension
        JPanel extPanel = getMainPanel();
        Border clearline = BorderFactory.createEmptyBorder();
        
        JLabel makeOneSelectLab = new JLabel(RB.getStringResource("ImageSelector.MakeOneSelection.txt"));
       
        JLabel entryNameLab = new JLabel(RB.getStringResource("ImageSelector.EntryName.txt"));
        _entryTF = new JTextField(20);
        entryNameLab.setLabelFor(_entryTF);

        // Create image selection list
        _listModel = new DefaultListModel();
        _list = new JList(_listModel);
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _list.setMinimumSize(new Dimension(155, 215));
        JScrollPane listSP = new JScrollPane(_list);
        listSP.setPreferredSize(new Dimension(155, 215));

        ListSelectionModel rowSM = _list.getSelectionModel();
        // The listener reads _objImageIcon, which is only created further down. This works only
        // because nothing is selected before that point, since initDlg runs last and selects
        // nothing.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                
                // This is null when the selection is cleared, for example by clear() in initDlg.
                Object obj = _list.getSelectedValue();
                if (obj == null) {
                    return;
                }
                // The cast requires every list entry to be a String.
                String imageName = (String) obj;
                
                //Set image entry on select
                ImageIcon tmpIcon = ImageHandler.getImageIcon(imageName);
                _objImageIcon.setIcon(tmpIcon);
                
                //set name of image in text box to match entry in list.
                _entryTF.setText(imageName);  
            }
        });


        _objImageIcon = new JLabel();
        _objImageIcon.setMinimumSize(new Dimension(25, 25));
        _objImageIcon.setPreferredSize(new Dimension(25, 25));
        _objImageIcon.setBorder(clearline);
        
        // Set up the main panel with GridBagLayout 
        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gblExt = new GridBagLayout();
        topPanel.setLayout(gbl);
        extPanel.setLayout(gblExt);

        GridBagConstraints gbc = new GridBagConstraints();

        // Select one label
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12,6,0,0);
        gbl.setConstraints(makeOneSelectLab, gbc);
        topPanel.add(makeOneSelectLab);
        
        // Image selection list
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        // The list spans columns 0 and 1, so the preview at gridx 2 sits to its right.
        gbc.gridwidth = 2;      // spans two columns
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,0);
        gbl.setConstraints(listSP, gbc);
        topPanel.add(listSP);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // The 130-pixel top inset lowers the preview beside the 215-pixel-tall list.
        gbc.insets = new Insets(130,8,0,0);
        gbl.setConstraints(_objImageIcon, gbc);
        topPanel.add(_objImageIcon);

        // Entry Name Label
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(12,6,0,0);
        gbl.setConstraints(entryNameLab, gbc);
        topPanel.add(entryNameLab);
        
        // Entry Name Text Field
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0,6,0,0);
        gbl.setConstraints(_entryTF, gbc);
        topPanel.add(_entryTF);


        
        // panel for the extention of this dialog
        // top extended panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gblExt.setConstraints(topPanel, gbc);
        extPanel.add(topPanel);                

        // bottom extended panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;      // how much of x space is this allowed to use
        gbc.weighty = 1.0;      // Assign extra space to this row
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // A value of 0 is GridBagConstraints.REMAINDER, so the filler takes the rest of the row
        // and column. This keeps topPanel pinned at the top left.
        gbc.gridwidth = 0;
        gbc.gridheight = 0;
        gblExt.setConstraints(fillerPanel, gbc);
        extPanel.add(fillerPanel);
        
        initDlg();
    }
    
    /**
     * Reloads the list and can be called again. Sorting uses natural order, so the icon names must
     * be mutually comparable.
     */
    public void initDlg() {
        _allIconsList = ImageHandler.getAllIcons();
        Collections.sort(_allIconsList);
        
        // Remove all existing entries.
        _listModel.clear();
        
        //Copy data to list
        int size = _allIconsList.size();
        for (int ii =0; ii < size; ii++) {
            Object iconName =_allIconsList.get(ii);
            _listModel.addElement( iconName );
        }
    }
    
    protected void setImageName(String imageName) {
        _entryTF.setText(imageName);
        // A name found in the list is selected and scrolled into view, and the listener then
        // refreshes the preview and the text.
        _list.setSelectedValue(imageName, true);
    }
    
    /**
     * Sets the preview directly without changing the list selection or the entry field.
     */
    protected void set_objImageIcon(ImageIcon icon) {
        _objImageIcon.setIcon(icon);
    }
    
    protected Icon getImageIcon() {
        return _objImageIcon.getIcon();
    }

}
