/*
 * Runs on its own thread to send a list of file items to the warehouse of a parent node with one
 * bulkUpload call, while the upload is listed in the application's process tracker. On success it
 * rebuilds the tree at the returned object ID, shows a success message, closes the dialog, selects
 * the first tab and calls finishUploadingFile. On failure it re-enables the dialog buttons, after
 * rebuilding the tree when some items were stored. The tracker entry is removed after either
 * outcome.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.util.RemoteFileInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.UploadException;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UploadToServer extends Thread implements GenomicsConsts
{
	private GenomicsApp _genomicsApp = null;
	/**
	 * Looked up once per instance; the same string both adds and removes the tracker entry, so the
	 * two calls match.
	 */
	private String     _processName = RB.getStringResource("UploadProccessName.txt");
    
	private TreeNodes   _currentParentNode;
	private ArrayList    _fileItems = null;
	private GDWApplicationInterface _gdwApp = null;
	private UploadFileDialog _uploadDialog = null;
    
	public UploadToServer(GenomicsApp genomicsApp, TreeNodes currentParentNode,
			ArrayList fileItems, boolean isDatasetUpload,
			GDWApplicationInterface gdwApp, UploadFileDialog uploadDialog)
	{
		_genomicsApp        = genomicsApp;
		_currentParentNode  = currentParentNode;
		_fileItems          = fileItems;
		_gdwApp = gdwApp;
		_uploadDialog = uploadDialog;
	}

	public void run()
	{
		_genomicsApp.startUploadingFile();

		JPanel topPanel  = _uploadDialog.getTopPanel();
		String parentID  = "";

		Vector  uniqueVec  = _genomicsApp.getProcessTracker().addProcess(_processName);
		// First element of the vector from addProcess; paired with _processName at removal.
		String uniqueID    = (String)uniqueVec.get(0);

		double  whRegID    = _currentParentNode.getWarehouseRegID();
		// The parent's warehouse full ID and registration ID tell bulkUpload where the items go.
		String whFullID    = _currentParentNode.getWarehouseFullID();

		String    fileName = "";
		int    fileListSize = _fileItems.size();

		String newObjID    = "";

		try
		{
			RemoteFileInterface remoteHelper = null;
			// An empty list skips the server call; newObjID stays empty and the success path still
			// runs.
			if (fileListSize > 0)
			{
				remoteHelper = new RemoteFileImpl();
				newObjID = _gdwApp.bulkUpload(_fileItems, whRegID, whFullID, remoteHelper);
			}

			_genomicsApp.makeFullTree(newObjID, whRegID);

			showThreadMessageDialog(topPanel, RB.getStringResource("objUploadSuccess.txt"),
					RB.getStringResource("messageDialog.Title.txt"),
					JOptionPane.INFORMATION_MESSAGE);

			_uploadDialog.superOnOK();

			_genomicsApp.getTabbedPane().setSelectedIndex(0);

			_genomicsApp.revalidateRootPane();

			_genomicsApp.repaint();
			_genomicsApp.finishUploadingFile();
		}
		catch (UploadException ue)
		{
			int numSuccesses = ue.getNumSuccUploaded();

			// At least one item was stored before the failure, so the tree is rebuilt at the last
			// stored ID before the error is shown.
			if (numSuccesses >0)
			{
				newObjID = ue.getLastID();
				_genomicsApp.makeFullTree(newObjID, whRegID);
			}
			ServerExceptionHandler.handleException(ue);

			_uploadDialog.ungrayButtons();
		}
		catch(Exception ex)
		{
			ServerExceptionHandler.handleException(ex);
			_uploadDialog.ungrayButtons();
		}

		// Reached after the try block or either catch block, so the entry is removed whether the
		// upload succeeded or failed.
		_genomicsApp.getProcessTracker().removeProcess(_processName, uniqueID);
	}

	/**
	* Show an error/warning/information message.
	*
	* @param parentComponent the parent
	* @param msg the error/warning/information message
	* @param title title
	* @param type type
	*/
	private void showThreadMessageDialog(Component parentComponent, Object msg,
			String title, int type)
	{
		GenomicsApp.showMessageDialog(parentComponent, msg, title, type);
	}
}
