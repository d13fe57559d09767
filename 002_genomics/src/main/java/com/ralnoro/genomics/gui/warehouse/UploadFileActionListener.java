/*
 * Opens an UploadFileDialog inside the application's desktop pane when the action fires, titled
 * for either a dataset or a file upload. The constructors fix the target: none, a repository node
 * or a results node. Whichever target is not given stays null, and both are handed to the dialog.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.gui.analysis.ResultsNode;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UploadFileActionListener implements ActionListener
{
	private GenomicsApp _genomicsApp = null;
	private boolean     _datasetOrFile;
	private TreeNodes   _repositoryNode = null;
	private ResultsNode _resultsNode = null;

	public UploadFileActionListener (GenomicsApp genomicsApp, boolean datasetOrFile)
	{
		_genomicsApp   = genomicsApp;
		_datasetOrFile = datasetOrFile;
	}

	public UploadFileActionListener (GenomicsApp genomicsApp,  boolean datasetOrFile,
		TreeNodes repositoryNode)
	{
		this(genomicsApp, datasetOrFile);
		_repositoryNode = repositoryNode;
	}

	/**
	 * Sets the same two fields as the first constructor directly instead of chaining to it, then
	 * stores the results target.
	 */
	public UploadFileActionListener (GenomicsApp genomicsApp,  boolean datasetOrFile,
		ResultsNode resultsNode)
	{
		_genomicsApp   = genomicsApp;
		_datasetOrFile = datasetOrFile;
		_resultsNode   = resultsNode;
	}

	public void actionPerformed (ActionEvent e)
	{
		String title = "";

		if (_datasetOrFile)
		{
			title = RB.getStringResource ( "datasetupload.Title.txt");
		}
		else
		{
			title = RB.getStringResource ( "fileupload.Title.txt");
		}

		UploadFileDialog uploadFileDialog = new UploadFileDialog (title,
			_datasetOrFile, _genomicsApp, _resultsNode, _repositoryNode);
			
		// The dialog is added to the desktop pane before it is shown; repaint then redraws the
		// application.
		_genomicsApp.getDesktopPane().add(uploadFileDialog);
		uploadFileDialog.setVisible(true);
		_genomicsApp.repaint();
	}
}
