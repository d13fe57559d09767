/*
 * Lets the user view a tree node's file. clickHappened, reached from actionPerformed or called
 * directly, checks the node's server path and asks the server for the file size. It offers a
 * cancel for large files, then builds and starts a DownloadForViewOrSave.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class ViewActionListener implements ActionListener, GuiConsts {
	private GenomicsApp _genomicsApp=null;
	private TreeNodes _curNode=null;
	
	public ViewActionListener(GenomicsApp genomicsApp, TreeNodes curNode) {
		_genomicsApp=genomicsApp;
		_curNode=curNode;
	}
	/**
	 * View the content of the node
	 */
	public void actionPerformed(ActionEvent e) {
		clickHappened();
	}
	
	public void clickHappened() {
		if (_curNode!=null) { //sanity check
			String physicalPath=_curNode.getPhysicalPath();
			
			// An empty path means there is no server file, so only an error dialog appears and the
			// server is not queried.
			if (physicalPath.equals("")) {
				GenomicsApp.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("viewFileDoesntExist.warn.txt"), RB.getStringResource("errorDialog.Title.txt"), JOptionPane.ERROR_MESSAGE);
			} else { 
				try {
					/**
					 * For large files, give a warning
					 */
					long filesize=_genomicsApp.getGenomicsServer().getServerFileSize(physicalPath);
					// Only sizes above 102400000 from getServerFileSize prompt the user; smaller
					// files go straight to the download.
					if (filesize>102400000L) { //Offer the user the chance to cancel
						Object[] options = {RB.getStringResource("Common.OK.txt"), RB.getStringResource("Common.Cancel.txt")};
				        String[] message= {RB.getStringResource("FileVeryLarge.view.txt"), RB.getStringResource("FileVeryLarge.view.part2.txt")};
						int choice=JOptionPane.showOptionDialog(_genomicsApp.getFrame(), message, RB.getStringResource("warningDialog.Title.txt"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null,options,options[0]);
						// With custom options, showOptionDialog returns the button index, so only
						// OK at index 0 equals OK_OPTION; Cancel (1) or closing the window
						// (CLOSED_OPTION) returns early.
						if (choice!=JOptionPane.OK_OPTION) {
							return; // they cancelled the download - return
						}
					}

					
					DownloadForViewOrSave downloadForviewing=new DownloadForViewOrSave(_genomicsApp, _curNode, true, _genomicsApp.getTempDir(), "");
					downloadForviewing.start();
				} catch (Exception ex) {
					ServerExceptionHandler.handleException(ex);
				}
			}
		}
	}
}
