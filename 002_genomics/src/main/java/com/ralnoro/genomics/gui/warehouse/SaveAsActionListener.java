/*
 * Handles Save As for the node currently selected in the RDM tree, not the node passed to the
 * constructors, which both ignore it. For file and table nodes it asks for a local file, confirms
 * before overwriting, and starts a background DownloadForViewOrSave thread to fetch the node into
 * that file.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.analysis.ResultsNode;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class SaveAsActionListener implements ActionListener {
	private GenomicsApp _genomicsApp = null;
	/**
	 * Default file name offered in the chooser, refreshed from the selected node on every action.
	 */
	private String _fileName = "";

	public SaveAsActionListener(GenomicsApp genomicsApp, TreeNodes repositoryNode) {
		_genomicsApp = genomicsApp;
	}

	public SaveAsActionListener(GenomicsApp genomicsApp, boolean datasetOrFile, ResultsNode resultsNode) {
		_genomicsApp = genomicsApp;
	}

	/***
	  Save As feature for the selected repository node
	*/
	public void actionPerformed(ActionEvent ev) {
		TreeNodes curNode = _genomicsApp.getRDMTree().getCurrentSelectedNode();
		if (curNode !=null) {
			String WAType = curNode.getWAType();
			String physicalPath = curNode.getPhysicalPath();
			// Keeps the text after the last server separator. For example, "/a/b/result.txt" with
			// "/" gives "result.txt"; with no separator, lastIndexOf gives -1, so the whole path
			// is used.
			_fileName = physicalPath.substring(
				   (physicalPath.lastIndexOf(_genomicsApp.getServerFileSep())+1), 
				   physicalPath.length());
			// Only WHINFOFL and WHDATTBL nodes get the dialog; other types fall through to the
			// cursor reset.
			if ((WAType.equals("WHINFOFL")) || (WAType.equals("WHDATTBL"))) {
				try {
					ShowSaveAsDialog( curNode );
				}
				catch (Exception ex) {
					ServerExceptionHandler.handleException(ex); 
				}			
			}
		}
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}
	
	private void ShowSaveAsDialog(TreeNodes curNode) throws Exception {
		File outputFile = null;

		String startPath = _genomicsApp.getSelectorPathPreference(false);
		JFileChooser chooser = new JFileChooser(startPath);
		if (!"".equals(_fileName)) {
			chooser.setSelectedFile(new File(_fileName));
		}
		
		int returnVal = chooser.showSaveDialog(_genomicsApp.getFrame());
		
		if (returnVal == JFileChooser.APPROVE_OPTION)	{
			outputFile = chooser.getSelectedFile ();
			// The chosen directory is saved as the next starting path even if the user then
			// declines to overwrite.
			_genomicsApp.setSelectorPathPreference(outputFile.getParentFile().getAbsolutePath(), false);
			boolean downloadFile = true;
			if (outputFile.exists())	{
				int n;
				String[] showmessage = new String[2];
				showmessage[0] = RB.getStringResource("saveas.alreadyExist1.txt");
				showmessage[1] = RB.getStringResource("saveas.alreadyExist2.txt");
				n = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), showmessage,	RB.getStringResource("warningDialog.Title.txt"), JOptionPane.YES_NO_OPTION);
				// Only an explicit No reopens the chooser, through a recursive call, and cancels
				// this call's download. Any other answer lets the download go ahead.
				if (n == JOptionPane.NO_OPTION)	{
					ShowSaveAsDialog(curNode);
					downloadFile = false;
				}
			}
			if (downloadFile)	{
				_genomicsApp.setHourglassCursor();
				DownloadForViewOrSave downloadForviewing = new 
					DownloadForViewOrSave(_genomicsApp, curNode, false, outputFile.getParent(), 
					outputFile.getName());

				// start the thread
				downloadForviewing.start();				
			}
		}
	}
}
