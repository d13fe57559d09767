/*
 * Responds to a copy action by building a CopyProcessDialog for either a process (AP) or an input
 * engine, adding it to the desktop, initializing it against the server and then showing it. When
 * no node was given at construction, it takes the current node from the Process Manager dialog. If
 * initialization fails, the half-built dialog is removed and disposed before the error is
 * reported. A NoSuchObjectExistsException also reinitializes the Process Manager dialog, so its
 * tree can be rebuilt before the error is shown.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 ** Opens the Copy dialog for a Process or an Input Engine
 **/
public class CopyProcessActionListener implements ActionListener, AnalysisConsts
{
    private boolean _isAP;
    private GenomicsApp _genomicsApp = null;
    private TreeNodes _curNode = null;



    public CopyProcessActionListener(final GenomicsApp genomicsApp, final boolean isAP, final TreeNodes curNode)
	{
        _genomicsApp = genomicsApp;
		_curNode = curNode;
        _isAP = isAP;
    }

/**
 * Shows the Copy dialog for the current node
 */
    public void actionPerformed(final ActionEvent e)
	{
		if (_curNode == null) {
			// ProcessManagerdialog was not the active window, find it
			ProcessManagerDialog procManDlg = ProcessManagerDialog.getPMDialog();
			_curNode = procManDlg.getCurrentNode();
		}
		// With no node to copy, the event is ignored and no dialog is built.
		if (_curNode != null) {
			try {
                String title = RB.getStringResource("processMan.copyIE.txt");
                String helpName = "window_copyinputengine";
                // The input-engine title and help name are the defaults; an AP replaces both.
                if (_isAP) {
                    title = RB.getStringResource("processMan.copyAP.txt");
                    helpName = "window_copyprocess";
                }
                CopyProcessDialog dlg = new CopyProcessDialog(title, _genomicsApp, helpName,
                    _curNode, _isAP);
                _genomicsApp.getDesktopPane().add(dlg);
				// The dialog is already on the desktop here, so a failed initDlg must take it off
				// again and dispose it, or an empty frame would stay behind.
				try {
					dlg.initDlg();
				} catch (Exception initEx) {
					_genomicsApp.getDesktopPane().remove(dlg);
					dlg.dispose();
					throw initEx;
				}
                dlg.setVisible(true);
			} catch (NoSuchObjectExistsException nsoe) {
                // Reinitializes the Process Manager dialog before the error is reported.
                ProcessManagerDialog.getPMDialog().initDlg();
				ServerExceptionHandler.handleException(nsoe);
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			} finally {
				// Cleared after every event, so the next event resolves the current node.
				_curNode = null;
			}
		}
	}
}
