package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * The constructor arguments are ignored. Every action builds a new SASJavaHelp for the "sds" help
 * set and overwrites _sasJH.
 */
public class HelpIndexActionListener implements ActionListener, GuiConsts {

    private SASJavaHelp _sasJH;
        
    /** Creates a new instance of HelpIndexActionListener */
    public HelpIndexActionListener( JComponent indexMenuItem, GenomicsApp genomicsApp ) {
    }
    
    /**
     * Called to process the HELP_INDEX command.
     * @param event The ActionEvent that was generated.
     */
    public void actionPerformed(ActionEvent event) {
        // Opens the "sds" help set at the index topic
        _sasJH = new SASJavaHelp( "sds" );
        // HELP_INDEX is "about", so the help set must contain a topic with that ID.
        _sasJH.showContext( HELP_INDEX );
    }
}
