/*
 * Lets the user copy a process or input engine under a new name into a chosen repository folder.
 * The constructor builds the form: a folder tree, a name prefilled from the source node and
 * limited to 40 characters, a description, a contact list taken from the server's user list, and a
 * checkbox for copying user settings. initDlg must run after construction and before OK, because
 * it looks up the remote ProcessManager and fetches the source process, and onOK and ProcessCopier
 * both use these. onOK validates the input, then hands the clone to a ProcessCopier thread. That
 * thread closes the dialog on the event thread and points the first Process Manager dialog at the
 * new process.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.LabeledCheckBox;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.gui.warehouse.LimitedDocument;
import com.ralnoro.genomics.gui.warehouse.TypeFinderPanel;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class CopyProcessDialog extends GInternalFrame implements GuiConsts
{
    private ProcessManagerInterface _procMgrInterface = null;
	/**
	 * Source process to clone, fixed when initDlg runs. Later tree selections change _currentNode
	 * but not this field.
	 */
	private ProcessInterface _processInterface;
	private GenomicsApp _genomicsApp = null;
	private GDWApplicationInterface _gdwApp = null;
	private LabeledTF _name;
	private LabeledTF _desc;
	private LabeledComboBox _contact;
	private JPanel _fillerPanel;
	private TypeFinderPanel _treePanel = null;
	/**
	 * Starts as the node being copied. RepositoryTreeListener overwrites it with each later
	 * non-empty tree selection.
	 */
	private TreeNodes _currentNode = null;
	private LabeledCheckBox _userSettingsCheckBox;
	private RepositoryTreeListener _treeListener = null;

	public CopyProcessDialog(final String title, final GenomicsApp genomicsApp, final String helpName,
        final TreeNodes curNode, final boolean isAP)
	{
                super(title, helpName);

		_genomicsApp = genomicsApp;
		_gdwApp = _genomicsApp.getgdwApp();
		_currentNode = curNode;
        
		JPanel topPanel = new JPanel();
		_fillerPanel = new JPanel();
		JPanel extPanel = getMainPanel();

		// Folder picker opened at the source node. Its selected node gives the parent ID used in
		// onOK.
		_treePanel = new TypeFinderPanel(_genomicsApp, "APIEFOLDER", true, curNode, true, this);
		updateTreeListener();

        //--- Add special case vars here, because cannot have statements before the call to super.
        Object [] tmpObj = new Object [] {RB.getStringResource("copyProcess.CopyOfNoUnderScore.txt"), _currentNode.getName()};
		// The "{0}{1}" pattern joins the two parts with nothing between them: prefix P and node
		// name N give PN.
		String copyOfName = MessageFormat.format("{0}{1}", tmpObj);

		_name = new LabeledTF(RB.getStringResource("copyProcess.name.txt"), copyOfName, true, true);
        LimitedDocument ld1 =
                new LimitedDocument(40);

        // After the 40-character LimitedDocument is installed, the suggested name is written into
        // it again.
        _name.setDocument(ld1);
        _name.setText(copyOfName);
		_desc = new LabeledTF(RB.getStringResource("copyProcess.description.txt"), _currentNode.getDesc(), true, false);
        //--------------------------------------
        String[][] personArray = null;
        try {
            // The server returns one row per user. Only column 1 of each row is used as the
            // contact name.
            personArray = _gdwApp.Security_JGetUserList(" ", 0.0);
            Vector contactVector = new Vector();
            // A blank first entry lets the user pick no contact.
            contactVector.add("");
            for (int kk = 0; kk < personArray.length; kk++) {
                contactVector.add(personArray[kk][1]);
            }
            _contact = new LabeledComboBox(RB.getStringResource("copyProcess.contact.txt"), "", "", false, contactVector);
        } catch (Exception ex) {
            ServerExceptionHandler.handleException(ex);
            Vector emptyContactVector = new Vector();
            emptyContactVector.add("");
            _contact = new LabeledComboBox(RB.getStringResource("copyProcess.contact.txt"), "", "", false, emptyContactVector);
        }
	_contact.setSelectedItem(_currentNode.getcontact());



	// Selecting the suggested name means the first keystroke replaces it.
	_name.selectAll();

        _userSettingsCheckBox = new LabeledCheckBox(RB.getStringResource("processMan.copyallusersettings.txt"), true);

		GridBagLayout gblTop = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		topPanel.setLayout(gblTop);
		extPanel.setLayout(gblExt);

		GridBagConstraints gbc = new GridBagConstraints();
		// The name, description, contact and checkbox fill rows 1 to 4 of the top panel's single
		// column. Each row has the same weights, inset and top-left anchor.
		gbc.gridx = 0; gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(4,12,0,4);
		gblTop.setConstraints(_name, gbc);
		topPanel.add(_name);

		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(4,12,0,4);
		gblTop.setConstraints(_desc,gbc);
		topPanel.add(_desc);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(4,12,0,4);
		gblTop.setConstraints(_contact,gbc);
		topPanel.add(_contact);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = gbc.NORTHWEST;
		gbc.insets = new Insets(4,12,0,4);
		gblTop.setConstraints(_userSettingsCheckBox,gbc);
		topPanel.add(_userSettingsCheckBox);

		// In the outer panel the tree goes at column 0 and the form at column 1, both in row 0.
		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.fill = gbc.NONE;
		gbc.anchor = gbc.NORTHWEST;
		gblExt.setConstraints(_treePanel,gbc);
		extPanel.add(_treePanel);
		
		gbc = new GridBagConstraints();
		gbc.gridx = 1; gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.anchor = gbc.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		extPanel.add(topPanel);

		// The filler takes every remaining column and row, with full weight and BOTH fill. It
		// absorbs extra space so the tree and form stay pinned to the top left.
		gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = gbc.BOTH;
		gbc.anchor = gbc.NORTHWEST;
		gbc.gridwidth = 0;
		gbc.gridheight = 0;
		gblExt.setConstraints(_fillerPanel, gbc);
		extPanel.add(_fillerPanel);

		// Cascades new frames by 10 pixels per open frame; for example, 3 open frames place this
		// one at (30, 30). The app's frame count is then updated.
		int openFrameCount = _genomicsApp.getOpenFrameCount();
		this.setLocation(10*openFrameCount, 10*openFrameCount);
		_genomicsApp.setOpenFrameCount();
	}

    /* The OK button is overridden here so that informational messages and
	 * input checks can be shown before copying.
	 */
	protected void onOK()
	{
		// Check the parameters prior to creating the process
		String cloneProcessName = _name.getText().trim();
		// This may be the blank entry when no contact was picked.
		String contactName = _contact.getSelectedItem();
		// An empty name after trimming shows a warning and returns focus to the field; nothing is
		// copied.
		if (cloneProcessName.equals("")) {
			JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
				RB.getStringResource("copyProcess.nameRequired.txt"),
				RB.getStringResource("warningDialog.Title.txt"),JOptionPane.WARNING_MESSAGE );
			
			_name.requestFocus();
		} else if (cloneProcessName.indexOf(",")>-1 || cloneProcessName.indexOf(";")>-1 || cloneProcessName.indexOf(":")>-1
			|| cloneProcessName.indexOf("*")> -1 || cloneProcessName.indexOf("|")> -1 || cloneProcessName.indexOf("'")>-1
			|| cloneProcessName.indexOf("\"")> -1 || cloneProcessName.indexOf("?")> -1 || cloneProcessName.indexOf(">")> -1 
			|| cloneProcessName.indexOf("<")> -1 || cloneProcessName.indexOf("/")> -1 || cloneProcessName.indexOf("\\")> -1
			|| cloneProcessName.indexOf("(")> -1 || cloneProcessName.indexOf(")")> -1 || cloneProcessName.indexOf("`")> -1
			|| cloneProcessName.indexOf("__")> -1)  {
			// Any of the listed punctuation characters, or a double underscore, rejects the name.
			// "my_proc" passes, but "my__proc" fails.
			JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
				RB.getStringResource("addProcess.NoSpecialChars.txt"),
				RB.getStringResource("warningDialog.Title.txt"),JOptionPane.WARNING_MESSAGE );
			
			_name.requestFocus();
		} else if (_treePanel.getSelectedFolderTF().getText().equals("")) {
			// A destination folder must be chosen before the copy can run.
			JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
				RB.getStringResource("copyProcess.folderRequired.txt"),
				RB.getStringResource("warningDialog.Title.txt"),JOptionPane.WARNING_MESSAGE );
		} else {
			String parentID = _treePanel.getSelectedNode().getItemFullID();
			try {
				// When the name is taken, checkExistence has already shown its own warning, so
				// nothing more happens here.
				boolean exists = checkExistence(cloneProcessName);
				if (!exists) {
					ProcessCopier copier;
					boolean cloneAllUserSettings = _userSettingsCheckBox.isSelected();
                    copier = new ProcessCopier(cloneProcessName, contactName,
                        parentID, cloneAllUserSettings, this);
					// OK is disabled before the thread starts so a second click cannot start a
					// second copy. ProcessCopier turns it back on only if the clone itself fails.
					getOKButton().setEnabled(false);
					copier.start();
				}
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
		}	
	}

   /**
    * Initialize dialog based on selected process.
	*/
	public void initDlg() throws Exception
	{
        // The RMI lookup name is the app's server string followed by "/ProcessManager".
        _procMgrInterface = (ProcessManagerInterface)Naming.lookup(
            new StringBuffer().append(_genomicsApp.getRmiServer()).append("/").append("ProcessManager").toString());
		// A source process that no longer exists surfaces here as an exception.
		// CopyProcessActionListener catches it and refreshes the Process Manager dialog.
		_processInterface = _procMgrInterface.getProcess(_currentNode.getName());
	}

	public void refresh()
	{
		// After the tree is rebuilt, a selection listener is attached again.
		_treePanel.refreshTree();
		updateTreeListener();
		this.validate();
	}
 
    public void updateTreeListener()
    {
        _treeListener = new RepositoryTreeListener();
        _treePanel.getRepositoryTree().addTreeSelectionListener(_treeListener);
    }	

	/**
	 * Returns true, after warning the user, when a process with this name already exists. Returns
	 * false only when the lookup throws NoSuchObjectExistsException; any other failure propagates
	 * to onOK's handler.
	 */
	private boolean checkExistence(final String newProcessName)
		throws GenomicsException, RemoteException
	{
		boolean exists = true;
		try {
			_procMgrInterface.getProcess(newProcessName);
			
			// if we successfully get here then the process name exists
			JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
					RB.getStringResource("addProcess.nameAlreadyExists.txt"),
					RB.getStringResource("warningDialog.Title.txt"),JOptionPane.WARNING_MESSAGE);
		} catch (NoSuchObjectExistsException ex) {
			// it's ok it doesn't exist yet
			exists = false;
		}
		return exists;
	}

	/**
	 * Runs the base class's OK handling without this class's checks. ProcessCopier calls it only
	 * after a successful clone.
	 */
	final void dismissDialog()
	{
		super.onOK();
    }
 
    private class RepositoryTreeListener implements TreeSelectionListener 
    {
        public void valueChanged(final TreeSelectionEvent e) 
        {
            TreeNodes curNode = (TreeNodes)_treePanel.getRepositoryTree().getLastSelectedPathComponent();
            // Null or empty selections are ignored, so _currentNode keeps the last real selection.
            if (curNode != null && !_treePanel.getRepositoryTree().isSelectionEmpty()) {
                _currentNode = curNode;
	            _treePanel.setCurrentNode(curNode);
	        }
        }
    }	

	/**
	 * Clones the process on a separate thread from the GUI.
	 */
	class ProcessCopier extends Thread
	{	
		/**
		 * These fields hold the validated values captured in onOK, so later edits to the form
		 * cannot change a copy in progress.
		 */
		String _procName;
		String _contactName;
		String _parentID;
		boolean _cloneAllUserSettings;
		CopyProcessDialog _dlg;
		
		public ProcessCopier(final String procName, final String contactName, final String parentID, final boolean cloneAllUserSettings, final CopyProcessDialog dlg)
		{
			_procName = procName;
			_contactName = contactName;
			_parentID = parentID;
			_cloneAllUserSettings = cloneAllUserSettings;
			_dlg = dlg;
		}
		
		public void run()
		{
			boolean copyCompleted = false;
			try {
				_dlg.getOKButton().setEnabled(false);
				// Clones the source process fetched in initDlg, using the new name, contact,
				// parent folder and settings flag.
				ProcessInterface proc = _procMgrInterface.cloneProcess(_processInterface, _procName, _contactName, _parentID, _cloneAllUserSettings, _gdwApp);
				RepositoryID repID = proc.getRepositoryID();
				// Closing the dialog is posted to the Swing event thread instead of being done on
				// this worker thread.
				Runnable dismissCode = new Runnable() {
					public void run() {
						_dlg.dismissDialog();
					}	
				};
				SwingUtilities.invokeLater(dismissCode);
				// From here on a failure must not turn OK back on, because the copy exists and the
				// dialog is being closed.
				copyCompleted = true;

				// Refresh the Process Manager Dialog tree so user can see the new process/engine
				JInternalFrame [] allFrames = _genomicsApp.getDesktopPane().getAllFrames();
			        int size = allFrames.length;
			        for (int ii = 0; ii < size; ii++) {
			            if (allFrames[ii] instanceof ProcessManagerDialog) {

			                ProcessManagerDialog procManDlg = (ProcessManagerDialog)allFrames[ii];
			                procManDlg.setRepositoryID(repID);
			                procManDlg.initDlg();
					return;
			                }
			            }
			} catch (Exception e) {
				// A failure before the clone finished turns OK back on, on the event thread, so
				// the user can retry. In both cases the error is reported.
				if (!copyCompleted) {
					Runnable enableCode = new Runnable() {
						public void run() {
							_dlg.getOKButton().setEnabled(true);
						}	
					};
					SwingUtilities.invokeLater(enableCode);
				}
				ServerExceptionHandler.handleException(e);
			}
		}
	}
}
