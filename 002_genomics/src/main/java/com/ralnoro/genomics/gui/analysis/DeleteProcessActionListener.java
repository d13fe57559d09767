package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.DeleteDialogWithCheckBox;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

/**
 ** Delete a Process from the Property Sheet or ProcessMan
 **/
public class DeleteProcessActionListener implements ActionListener, AnalysisConsts {

    private boolean _isAP;
    private GDWApplicationInterface _gdwApp = null;
    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;

    public DeleteProcessActionListener(final GenomicsApp genomicsApp, final boolean isAP, final TreeNodes curNode) {
        _genomicsApp = genomicsApp;
        _curNode = curNode;
        _isAP = isAP;
        _gdwApp = _genomicsApp.getgdwApp();
    }

    /**
     * Resolves the node, asks for confirmation with an option to delete physical files, deletes on
     * the server and rebuilds the tree.
     */
    public void actionPerformed(final ActionEvent e) {
        //if current node not from ProcessManagerDialog, determine which node
        // to work on
        if (_curNode == null) {
            // ProcessManagerdialog was not the active window, find it
            JInternalFrame[] allFrames = _genomicsApp.getDesktopPane().getAllFrames();
            int size = allFrames.length;
            for (int ii = 0; ii < size; ii++) {
                if (allFrames[ii] instanceof ProcessManagerDialog) {
                    ProcessManagerDialog procManDlg = (ProcessManagerDialog) allFrames[ii];
                    _curNode = procManDlg.getCurrentNode();
                    break;
                }
            }
        }

        // check to see if they want physical files deleted as well as Process/InputEngine
        try {
            // Both catch blocks fall through to the end, so the default cursor is restored after
            // errors too.
            _genomicsApp.setHourglassCursor();
            if (_curNode != null) {
                DeleteDialogWithCheckBox ddwcb = new DeleteDialogWithCheckBox(_genomicsApp,
                        _isAP
                        ? RB.getStringResource("processMan.APwarnOnDelete.txt") // Warning message for Process
                        : RB.getStringResource("processMan.IEwarnOnDelete.txt"), // Warning message for Input Engine
                        RB.getStringResource("processMan.deletePhysFiles.txt")); // Checkbox text
                // The result is read right after showing, so this relies on the dialog blocking
                // until closed.
                ddwcb.setVisible(true);
                boolean deletePhyFiles = false;
                // Only a return value of OK deletes; any other value leaves the process in place.
                if (ddwcb.getReturnValue() == GuiFrameworkConsts.OK) {
                    deletePhyFiles = ddwcb.getIsChecked();
                    RepositoryID repID = new RepositoryID(_curNode);
                    _genomicsApp.getProcessManagerInterface().deleteProcess(repID, _gdwApp, deletePhyFiles);
                    // The whole tree is rebuilt so the deleted item disappears from every view.
                    _genomicsApp.makeFullTree("", 0.0);
                }
            }
        } catch (NoSuchObjectExistsException nsoe) {
            // The item no longer exists, so the Process Manager dialog is reinitialised before the
            // error is reported.
            ProcessManagerDialog.getPMDialog().initDlg();
            ServerExceptionHandler.handleException(nsoe);
        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
        }
        // Cleared so that a node passed to the constructor is used once, and later events look up
        // the current node again.
        _curNode = null;
        _genomicsApp.setDefaultCursor();
    }
}
