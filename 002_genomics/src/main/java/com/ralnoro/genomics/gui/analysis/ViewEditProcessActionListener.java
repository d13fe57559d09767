package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action Listener for view and edit process definition actions.
 */

public class ViewEditProcessActionListener implements ActionListener, AnalysisConsts
{
    private boolean _isAP;
    private boolean _isEdit;
    private boolean _isShowVersion;

    private GenomicsApp _genomicsApp = null;
    private TreeNodes   _curNode     = null;
    private ProcessInterface _process = null;

    
    /**
     * ViewEproAction handler constructor.
     * 
     * @param genomicsApp the main application object.
     * @param isEdit      determines whether this is an edit or view operation.
     * @param curNode     the tree node that was selected.
     */

    
    public ViewEditProcessActionListener (GenomicsApp genomicsApp,
                                         boolean isEdit,
                                         TreeNodes curNode,
                                         boolean isAP,
                                         boolean isShowVersion)
    {
        this (genomicsApp, isEdit, curNode, isAP, isShowVersion, null);
    }
           

    /**
     * ViewEproAction handler constructor.
     * 
     * @param genomicsApp the main application object.
     * @param isEdit      determines whether this is an edit or view operation.
     * @param curNode     the tree node that was selected.
     * @param process     ProcessInterface object (could be null)
     */


    public ViewEditProcessActionListener (GenomicsApp genomicsApp,
                                         boolean isEdit,
                                         TreeNodes curNode,
                                         boolean isAP,
                                         boolean isShowVersion,
                                         ProcessInterface process)
    {
        _genomicsApp = genomicsApp;
        _curNode     = curNode;
        _isAP        = isAP;
        _isEdit      = isEdit;
        _isShowVersion = isShowVersion;
        
        _process = process;
    }


    /**
     * Actually receives the action notification.
     * Brings up the viewer/editor dialog.
     * 
     * @param e The action event that is causing us to be called!
     * 
     */

    public void actionPerformed (ActionEvent e)
    {
    
        // With no node given, the node is read from the Process Manager dialog when the action
        // fires. The result of getPMDialog() is used without a null check, so that dialog must
        // already exist.
        if (_curNode == null)
        {
            // get the current process node off the Process Manager Dialog

            ProcessManagerDialog procManDlg = ProcessManagerDialog.getPMDialog();
            _curNode      = procManDlg.getCurrentNode();
           
            //  make sure the selection is still correct
            procManDlg.processSelection(true);
        }

        // This can still be null if nothing is selected in the Process Manager. In that case the
        // action does nothing.
        if (_curNode != null)
        {            
            String title = "";
            String helpName = "";

            // The dialog title and help topic both depend on edit versus view and on _isAP, giving
            // four combinations.
            if (_isEdit)
            {
                title = (_isAP   ?
                         RB.getStringResource("processMan.editAPProc.txt") :
                         RB.getStringResource("processMan.editIEProc.txt"));
                helpName = _isAP ? "window_editaprocess" : "window_editaninputengine";
            }
            else
            {
                title = (_isAP ?
                         RB.getStringResource("processMan.viewAPProc.txt") :
                         RB.getStringResource("processMan.viewIEProc.txt"));
                helpName = _isAP ? "window_viewaprocess" : "window_viewanengine";
            }
       
            try
            {
                ViewEditProcessDialog _viewEditProcessDialog = new ViewEditProcessDialog(title,
                                                                    _curNode,
                                                                    _isEdit,
                                                                    _genomicsApp,
                                                                    _isAP,
                                                                    _isShowVersion,
                                                                    _process,
                                                                    helpName);
                _viewEditProcessDialog.initDlg();
                //	Add the new dialog to the desktop and make it visible!
                _genomicsApp.getDesktopPane().add(_viewEditProcessDialog);

                _viewEditProcessDialog.setVisible(true);
                
                // The node is cleared only after the dialog opens successfully. Later actions
                // therefore read the Process Manager selection, even if a node was passed to the
                // constructor. After a failure the node is kept, so the next action retries it.
                _curNode = null; 
            }
            catch (NoSuchObjectExistsException nsoe)
            {
                // When the object no longer exists, the Process Manager dialog is re-initialised
                // before the error is reported.
                ProcessManagerDialog.getPMDialog().initDlg();

                ServerExceptionHandler.handleException(nsoe);
            }
            catch (Exception ex)
            {         
                ServerExceptionHandler.handleException(ex);
            }
        }

    }
}
