package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.analysis.ResultsNode;
import com.ralnoro.genomics.gui.analysis.ResultsTree;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.LogFrame;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;

/**
 * Menu Listener that handles the help menu item under the windows
 * menu, showing help for the selected window or tab.
 *
 */
public class WindowsHelpActionListener
        implements ActionListener, GuiConsts
{

    // our main genomics application
    private GenomicsApp _genomicsApp = null;

    private String _helpName;
    private SASJavaHelp _sasJH;
    private JInternalFrame _theFrame;
    private GInternalFrame _theGFrame;

    /**
     * Construct the WindowsHelpActionListener for this Genomics Application.
     *
     * @param helpMenuItem
     * @param genomicsApp
     */
    public WindowsHelpActionListener( JMenuItem helpMenuItem,
                                      GenomicsApp genomicsApp )
    {
        this._genomicsApp = genomicsApp;

        // The help set and its default topic are fixed at construction. The topic is recomputed on
        // every action.
        this._sasJH = new SASJavaHelp("sds");
        this._helpName = "about"; // default to top outline file
    }

    /**
     * Respond to the Action Events
     * showing the correct help menu item
     */
    public void actionPerformed( ActionEvent e )
    {
        // set the cursor to hourglass here
        _genomicsApp.setHourglassCursor();

        // get the selected frame if its an internal frame
        _theFrame = _genomicsApp.getSelectedInternalFrame();
        if (_theFrame != null) { // internal frame selected?
            // a GFrame or a LogFrame?
            if (_theFrame instanceof GInternalFrame) {
                _theGFrame = (GInternalFrame) _theFrame;
                _helpName = _theGFrame.getHelpName();
            } else { // otherwise its a logframe, get whether
                // its a log or output window selected
                LogFrame logwindow = (LogFrame) _theFrame;
                int logOrLst = logwindow.getLogOrLst();
                // A value of 1 selects the log topic. Every other value selects the output topic.
                if (logOrLst == 1) {
                    _helpName = "logspace";
                } else {
                    _helpName = "outputspace";
                }
            }
        } else { // no internal frame was selected, get tab name
            boolean treewasselected = false;

            int index = _genomicsApp.getTabbedPane().getSelectedIndex();

            // check the repository tab name selected?
            if (_genomicsApp.getRDMTree() != null) {
                // indexOfTab gives -1 when no tab has that name, so the repository topic needs
                // both a matching selected tab and a tree selection.
                int fullIndex =
                        _genomicsApp.getTabbedPane().indexOfTab(
                                _genomicsApp.getFullTabName());
                if (_genomicsApp.getRDMTree().getSelectionPath() != null &&
                        index == fullIndex) {
                    treewasselected = true;
                    _helpName = "repository";
                }
            }

            // check if results tab was the tab name selected?
            if (!treewasselected && _genomicsApp.hasResultsTree()) {
                ResultsTree rTree = _genomicsApp.getResultsTree();
                int resultsIndex =
                        _genomicsApp.getTabbedPane().indexOfTab(
                                _genomicsApp.getResultsTabName());
                if (resultsIndex == index) { // results tab was selected
                    ResultsNode rNode = rTree.getCurrentResultsNode();
                    if (rNode != null) { // and there is content there?
                        treewasselected = true;
                        _helpName = "analyticprocess_overview";
                    }
                }
            }

            if (!treewasselected) { // nothing was selected
                _helpName = "about";
            } // else falls through already defined
        }

        // show the help context for the one selected
        _sasJH.showContext(_helpName);

        // set cursor back to default
        _genomicsApp.setDefaultCursor();
    }

}
