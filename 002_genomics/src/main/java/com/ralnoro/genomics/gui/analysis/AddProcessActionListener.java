package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

 /**
 * Capture events from the Add IE and Add AP actions
 * and display the appropriate type of window.
 */
public class AddProcessActionListener implements ActionListener
{
    private boolean _isAP;
    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;


    public AddProcessActionListener(final GenomicsApp genomicsApp, final boolean isAP, final TreeNodes curNode)
    {
        _genomicsApp = genomicsApp;
        _curNode = curNode;
        _isAP = isAP;
    }

 /**
 * Shows the Add Process dialog for an AP or an IE
 */
    public void actionPerformed(final ActionEvent e)
    {
        // With no node given, the node comes from the first ProcessManagerDialog on the desktop;
        // if none is open, the Add dialog is built with a null node.
        if (_curNode == null) {
            // ProcessManagerdialog was not the active window, find it
            JInternalFrame [] allFrames = _genomicsApp.getDesktopPane().getAllFrames();
            int size = allFrames.length;
            for (int ii = 0; ii < size; ii++) {
                if (allFrames[ii] instanceof ProcessManagerDialog) {
                    ProcessManagerDialog procManDlg = (ProcessManagerDialog)allFrames[ii];
                    _curNode = procManDlg.getCurrentNode();
                    break;
                }
            }
        }
        AddProcessDialog addProcessDialog = new AddProcessDialog((_isAP ?
                RB.getStringResource("processMan.addAPProc.txt") : RB.getStringResource("processMan.addIEProc.txt")),
                _genomicsApp, _curNode, _isAP);
        _genomicsApp.getDesktopPane().add(addProcessDialog);
        addProcessDialog.setVisible(true);
        // Cleared after each use, so a node passed to the constructor serves only the first event
        // and later events search the desktop again.
        _curNode = null;
    }
}
