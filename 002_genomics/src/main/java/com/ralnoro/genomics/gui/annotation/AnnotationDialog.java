package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * This class defines the GUI dialog for 
 * annotation administration panel.
 */
public class AnnotationDialog
extends GDialog
implements AnnoGuiConsts
{
        
    /*
     * Member variables
     */
    private JTabbedPane             _tabbedPane;
    private AnnotationUnigeneTab    _unigeneTab;
    private AnnotationLocusLinkTab  _locuslinkTab;
    private AnnotationGoTab         _goTab;
    
    
    /**
     * Annotation Dialog constructor.
     * 
     * @param genomicsApp the main application object.
     */
    public AnnotationDialog( GenomicsApp genomicsApp )
    {
        // Modal dialog; ANNOTATION_ADMIN is its help topic.
        super( RB.getStringResource( "AnnotationDlg.Title.txt" ),
                        true, // modal
                        genomicsApp,
                        ANNOTATION_ADMIN );
        
        /*
         * Set the buttons
         */
        this.getOKButton().setVisible( false );
        // OK is hidden and Cancel is relabelled Close, so the dialog can only be dismissed.
        this.getCancelButton().setText( RB.getStringResource( "Common.Close.txt" ) );

        
        /*
         * Create the tabbed content pane
         */
        _tabbedPane = new JTabbedPane();
        JPanel outerPanel = this.getMainPanel();
        
        /*
         * Create UniGene tab
         */
        _unigeneTab = new AnnotationUnigeneTab();
        _tabbedPane.addTab( RB.getStringResource( "UniGene.txt" ), _unigeneTab );
        _tabbedPane.setSelectedIndex( 0 );

        /*
         * Create LocusLink tab
         */
        _locuslinkTab = new AnnotationLocusLinkTab();
        _tabbedPane.addTab( RB.getStringResource( "LocusLink.txt" ), _locuslinkTab );

        /*
         * Create GO tab
         */
        _goTab = new AnnotationGoTab();
        _tabbedPane.addTab( RB.getStringResource( "AnnotationGo.txt" ), _goTab );

        // The tabbed pane is added to the main panel only after all three tabs exist.
        outerPanel.add( _tabbedPane );
        // Tab order is UniGene, LocusLink, GO, so index 0 is the UniGene tab.
        _tabbedPane.getModel().setSelectedIndex( 0 );

    }
}
