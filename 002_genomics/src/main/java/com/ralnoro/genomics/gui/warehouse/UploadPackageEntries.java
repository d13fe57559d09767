/*
 * Runs on its own thread to load package file items under a repository node through
 * ResultPackageProcessor, while the upload is listed in the application's process tracker. On
 * success it rebuilds the tree at the new object's ID, shows a success message, closes the dialog
 * with superOnOK, selects the first tab and calls finishUploadingFile. On failure it re-enables
 * the dialog buttons instead, so finishUploadingFile runs only on the success path. The tracker
 * entry is removed after either outcome.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.ResultPackageProcessor;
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

public class UploadPackageEntries extends Thread implements GenomicsConsts
{
	private GenomicsApp _genomicsApp = null;
	private TreeNodes   _currentParentNode;
	/**
	 * Raw list of items handed unchanged to ResultPackageProcessor.
	 */
	private ArrayList   _fileItems = null;
	private GDWApplicationInterface _gdwApp = null;
	private UploadFileDialog _uploadDialog = null;
  private String _contactName  = "";
  private String _physLibName  = "";

	public UploadPackageEntries (GenomicsApp genomicsApp, TreeNodes currentParentNode,
		ArrayList fileItems, boolean isDatasetUpload, GDWApplicationInterface gdwApp,
		UploadFileDialog uploadDialog, String contactName, String physLibName)
	{
		_genomicsApp        = genomicsApp;
		_currentParentNode  = currentParentNode;
		_fileItems          = fileItems;
		_gdwApp = gdwApp;
		_uploadDialog = uploadDialog;
    _contactName = contactName;
    _physLibName = physLibName;
	}

	public void run ()
	{
		_genomicsApp.startUploadingFile ();

		JPanel topPanel = _uploadDialog.getTopPanel ();

		String processName = RB.getStringResource ("UploadProccessName.txt");

		// The first element of the returned vector is the unique ID later used to remove this
		// entry.
		Vector  uniqueVec  = _genomicsApp.getProcessTracker().addProcess(processName);
		String uniqueID    = (String)uniqueVec.get(0);

		double  whRegID    = _currentParentNode.getWarehouseRegID();

		String newObjID    = "";

		try
		{
			RemoteFileInterface remoteHelper = null;

			// With an empty list nothing is sent, newObjID stays empty, and the tree rebuild and
			// success message still run.
			if (_fileItems.size() > 0)
			{
				remoteHelper = new RemoteFileImpl();
				// The target location comes from the parent node through RepositoryID; the
				// returned ID is the new object's, used below to rebuild the tree.
				newObjID = ResultPackageProcessor.loadProcessFilesToRepository(_fileItems,
					new RepositoryID(_currentParentNode), _gdwApp, _contactName,
          _physLibName, remoteHelper, "");
			}

			_genomicsApp.makeFullTree(newObjID, whRegID);

			showThreadMessageDialog (topPanel, RB.getStringResource ("objUploadSuccess.txt"),
					RB.getStringResource ("messageDialog.Title.txt"),
					JOptionPane.INFORMATION_MESSAGE);

			_uploadDialog.superOnOK();

			_genomicsApp.getTabbedPane().setSelectedIndex(0);

			_genomicsApp.revalidateRootPane();

			_genomicsApp.repaint();
			_genomicsApp.finishUploadingFile ();
		}
		catch (UploadException ue)
		{
			// On a partial failure, when at least one item was stored, the tree is rebuilt at the
			// last stored ID so the finished items show before the error is reported.
			int numSuccesses = ue.getNumSuccUploaded();

			if (numSuccesses >0)
			{
				newObjID = ue.getLastID();
				_genomicsApp.makeFullTree(newObjID, whRegID);
			}
			ServerExceptionHandler.handleException(ue);

			// The dialog stays open with its buttons enabled again, so the user can retry.
			_uploadDialog.ungrayButtons();
		}
		catch(Exception ex)
		{
			ServerExceptionHandler.handleException(ex);
			_uploadDialog.ungrayButtons();
		}

		// Runs after the try block or either catch block, so the tracker entry is dropped whether
		// the upload succeeded or was handled as a failure.
		_genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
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
