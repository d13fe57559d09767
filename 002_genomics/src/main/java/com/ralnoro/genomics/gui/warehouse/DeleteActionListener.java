package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.DeleteDialogWithCheckBox;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Class to delete a Warehouse object and then update the versions
 * dialog if necessary.
 */
public class DeleteActionListener implements ActionListener
{
	private boolean  _deleteFiles       = false;
	private GenomicsApp _genomicsApp    = null;
	private TreeNodes   _curNode        = null;

	public DeleteActionListener(GenomicsApp genomicsApp, TreeNodes curNode)
	{
		_genomicsApp = genomicsApp;
		_curNode     = curNode;
	}

	public void actionPerformed(ActionEvent e) 
	{
		clickHappened();
	}

	public void clickHappened()
	{
		_genomicsApp.setHourglassCursor();
		if (_curNode != null)
		{
			/**
			 * Ask for confirmation, and whether the files are deleted too.
			 */
			DeleteDialogWithCheckBox ddwcb = new DeleteDialogWithCheckBox(
				_genomicsApp,
				RB.getStringResource("object.warnOnDelete.allChildrenVersions.txt"),
				RB.getStringResource("object.warnOnDelete.secondpart.txt"));
			ddwcb.setVisible(true);
			// Only a return value of OK deletes; any other value leaves everything in place.
			if (ddwcb.getReturnValue() == GuiFrameworkConsts.OK)
			{
				/**
				 * User confirmed; remember whether the files are deleted too.
				 */
				_deleteFiles = ddwcb.getIsChecked();

				/**
				 * Delete selected & child objects in a separate thread
				 * so the GUI does not lock up while they are deleted.
				 */
				new WarehouseObjectRemover(this).start();
			}
			// start() returns at once, so the cursor is reset while the delete may still be
			// running; the remover resets it again when it finishes.
			_genomicsApp.setDefaultCursor();
			_genomicsApp.repaint();
		}
	}

	/**
	 * Each confirmed click starts its own remover thread.
	 */
	private static class WarehouseObjectRemover extends Thread {
		private final DeleteActionListener listener;

		private WarehouseObjectRemover(DeleteActionListener listener) {
			this.listener = listener;
		}

		/**
		 * Perform the deleteObjects.  Then, if there is a Version List dialog
		 * open for the deleted node, tell it that its node was deleted.
		 */
		public void run()
		{
			try
			{
				deleteObjects(listener._curNode);
			}
			catch (ObjectDeletedException ode)
			{
				String[] message = ode.getMnemonics();
				// Only the first two mnemonics are resolved, so getMnemonics must return at least
				// two entries.
				message[0] = RB.getStringResource(message[0]);
				message[1] = RB.getStringResource(message[1]);
				JOptionPane.showMessageDialog(
					listener._genomicsApp.getFrame(),
					message,
					RB.getStringResource("warningDialog.Title.txt"),
					JOptionPane.WARNING_MESSAGE);

				/**
				 * Re-init the tree to show updated folder contents
				 */
				listener._genomicsApp.makeFullTree("", 0.0);
			}
			catch (Exception e)
			{
				ServerExceptionHandler.handleException(e);
			}
			finally
			{
				// Runs whether the delete succeeded or threw.
				listener._genomicsApp.decrementDeleteCount();
			}
			listener._genomicsApp.setDefaultCursor();
			listener._genomicsApp.repaint();

			/**
			 * Now update versions list dialog if necessary.
			 */
			JInternalFrame allFrames[] = listener._genomicsApp.getDesktopPane().getAllFrames();
			// These IDs come from the node just deleted; a versions dialog matches only when both
			// its registration ID and original ID are equal to them.
			double currentWHRegID = listener._curNode.getWarehouseRegID();
			String currentOriginalID = listener._curNode.getOriginalID();
			int size = allFrames.length;
			for (int ii = 0; ii < size; ii++)
			{
				if (allFrames[ii] instanceof ShowVersionsDlg)
				{
					ShowVersionsDlg showVerDlg =
						(ShowVersionsDlg)allFrames[ii];
					TreeNodes curVerNode =
						showVerDlg.getCurrentNode();
					/**
					 * Only the versions dialog showing the deleted
					 * node is told about the delete.
					 */
					if (curVerNode.getWarehouseRegID() == currentWHRegID &&
						curVerNode.getOriginalID().equals(currentOriginalID))
					{
						showVerDlg.deletedLastNode();
						// Stops at the first match, so at most one versions dialog is notified.
						return;
					}
				}
			}

		}

		/**
		 * Collect the node and all of its children, using depth-first
		 * tree walking, and delete them from the warehouse in one call.
		 */
		private void deleteObjects(TreeNodes currentNode) throws GenomicsException, RemoteException
		{
			double   warehouseRegID  = currentNode.getWarehouseRegID();
			String   warehouseFullID = currentNode.getWarehouseFullID();
			// The parent is read before the delete, for incrementDeleteCount.
			TreeNodes     parentNode = (TreeNodes)currentNode.getParent();
			TreeNodes     tmpTreeNode  = null;
			Enumeration   children     = currentNode.depthFirstEnumeration();
			ArrayList     items        = new ArrayList();
			while (children.hasMoreElements())
			{
				/**
				 * Add them all to the delete list, so they are
				 * deleted together.
				 */
				tmpTreeNode = (TreeNodes)children.nextElement();
				items.add(new RepositoryID(tmpTreeNode));
			}

			/**
			 * Tell the GUI app that there are more deletes to do.
			 */
			listener._genomicsApp.incrementDeleteCount(parentNode);

			/**
			 * Do the delete from the warehouse itself.
			 */
			listener._genomicsApp.getgdwApp().deleteObjects(
				warehouseRegID, items, warehouseFullID, listener._deleteFiles);
		}
	}
}
