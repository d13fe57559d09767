package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.gui.app.GenomicsApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that opens the annotation administration dialog.
 */
public class AnnotationActionListener
implements ActionListener
{

    /*
     * Member variables
     */
    private GenomicsApp     _genomicsApp         = null;

    
    /**
     * Constructor for Annotation action listener
     * @param genomicsApp the main app
     */
    public AnnotationActionListener( GenomicsApp genomicsApp )
    {
        _genomicsApp = genomicsApp;
    }



    /**
     * Action performed
     * @param e ActionEvent
     */
    public void actionPerformed( ActionEvent e )
    {
        // The hourglass covers building the dialog and its three tabs. A new dialog is created on
        // every action.
        _genomicsApp.setHourglassCursor();

        /*
         * Create tabbed Annotation dialog
         */
        AnnotationDialog annotationDlg = new AnnotationDialog( _genomicsApp );
        annotationDlg.setVisible( true );

        // The cursor and repaint are restored after setVisible returns.
        _genomicsApp.setDefaultCursor();
        _genomicsApp.repaint();
    }
}
