/*
 * Shows, in an internal frame, the saved settings of the process held by the given tree node,
 * grouped by user directory. The constructor loads the user directories into a combo box, builds
 * the settings list and the copy, edit and delete buttons, lays them out, selects the current user
 * and fills the list. Picking a user clears the list model and refills it through
 * refreshSettingList, and selecting a row records _settingName and sets which buttons are enabled.
 * Each button click fetches the process and the setting for _userName and _settingName. It then
 * opens EditCopySaveSettings in copy or edit mode, or deletes the setting and refreshes this list
 * and every open ProcessSelector.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.LabeledComboBox;
import com.ralnoro.genomics.gui.framework.LabeledJList;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.GuiConsts;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class provides mechanisms to handle saved settings for APs and IES
 */

public class SettingsManager
	extends GInternalFrame
	implements GuiConsts, AnalysisConsts
{
	/**
	 * Chooses between the analytic process and input engine variants of the title, labels and help
	 * names.
	 */
	private boolean _isAP;
	/**
	 * The jList model for setting name jList.
	 */
	private DefaultListModel _settingsListModel = new DefaultListModel();

	private GenomicsApp _genomicsApp;

	/**
	 * Passed to getUserDirs to find the user directories that can hold settings.
	 */
	private GDWApplicationInterface _gdwApp = null;
	/**
	 * buttons acting on the selected setting.
	 */
	private JButton _copy,_edit,_delete;

	/**
	 * Takes all spare space in the outer panel, so the top and right panels stay packed at the top
	 * left when the frame grows.
	 */
	private JPanel _fillerPanel;

	private LabeledComboBox _userCombo = null;
	private LabeledJList _settingList = null;

	private ProcessManagerInterface _processMgrInterface = null;

	/**
	 * Gives the user directories, the settings of each user, single settings and deletion.
	 */
	private ProcessSettingsManagerInterface _settingMgr = null;
	/**
	 * Set again on every button click, so it holds the setting behind the last click; delete reads
	 * its absolute name.
	 */
	private ProcessSettingInterface _settingInterface = null;

	/**
	 * Current user, selected user, process name and selected setting name.
	 */
	private String _userID = "", _userName = "", _processName = "",
					_settingName = "";

	/**
	 * the users information
	 */
	private String _userDirs[] = null;
	/**
	 * Stays null until refreshSettingList first runs; the combo listener checks this and skips
	 * refreshing before then.
	 */
	private String _userSettings[] = null;

	/**
	 * Source of the process name shown and of the RepositoryID used to look up the process.
	 */
	private TreeNodes _currentNode = null;

	/**
	 * SettingsManager constructor.
	 * @param genomicsApp - pointer to GenomicsApp.
	 * @param isAP - true if this is for an AP, false for an IE.
	 * @param currNode - the node of the process.
	 */
	public SettingsManager(GenomicsApp genomicsApp, boolean isAP, TreeNodes currNode)
	{
		// The title and help identifier depend on isAP and must be given to the superclass
		// constructor first.
		super
		(
			( isAP ? RB.getStringResource("settingManager.APTitle.txt"): RB.getStringResource("settingManager.IETitle.txt")),
			(isAP ? "window_analyticprocsettings" : "window_inputenginesettings")
		);

		_genomicsApp = genomicsApp;
		_isAP = isAP;

		_gdwApp = _genomicsApp.getgdwApp();

		_currentNode = currNode;

		_userID = _genomicsApp.getUserID();


		JPanel topPanel = new JPanel();
		JPanel rightPanel = new JPanel();
		_fillerPanel = new JPanel();

		JPanel extPanel = this.getMainPanel();
		// The OK button is hidden and Cancel becomes Close, because all changes go through the
		// three buttons.
		this.getOKButton().setVisible(false);
		this.getCancelButton().setText(RB.getStringResource("Common.Close.txt"));


		_processName = _currentNode.getName();
		LabeledTF processName = new LabeledTF
		(
				(isAP ? RB.getStringResource("settingManager.processName.txt"):
					    RB.getStringResource("settingManager.inputEngineName.txt")),
				_processName, false, true
		);

		_processMgrInterface = _genomicsApp.getProcessManagerInterface();
		_settingMgr =  _genomicsApp.getProcessSettingsManagerInterface();

		Vector userVector = new Vector();
			// If getUserDirs throws, the handler reports it and the combo is built from whatever
			// names were added, which may be none.
			try
			{
				_userDirs =   _settingMgr.getUserDirs(_gdwApp);
				for(int kk = 0; kk < _userDirs.length; kk++)
				{
					userVector.add(_userDirs[kk]);
				}
			}
			catch(Exception e)
			{
				ServerExceptionHandler.handleException( e);
			}


		_userCombo = new LabeledComboBox(RB.getStringResource("settingManager.users.txt"),"","",true,userVector);
		_userCombo.addActionListener
		(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{

						JComboBox cb = (JComboBox) e.getSource();
						// The selected user is the one whose settings are listed, and the name
						// passed to getSetting and delete.
						_userName =  (String)cb.getSelectedItem();

						// The list model is created with the field, so refreshSettingList can
						// clear it even if no combo event fires before the call at 680.
						if(_settingsListModel == null)
						{
							_settingsListModel = new DefaultListModel();
						}
						else
						{
							_settingsListModel.clear();
						}

						// During construction _userSettings is still null, so a combo event then
						// only records _userName and clears the model; the call after
						// setSelectedItem at the end of the constructor does the first fill.
						if(_userSettings != null)
						{
							refreshSettingList();
						}
					}
				 }
		);

		// Starts with an empty vector; refreshSettingList replaces its model with
		// _settingsListModel.
		_settingList =  new LabeledJList(RB.getStringResource("settingManager.settings.txt"),"","",true, new Vector());
		_settingList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		ListSelectionModel apSetRowSM = _settingList.getSelectionModel();
		apSetRowSM.addListSelectionListener
		(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{

						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (!lsm.isSelectionEmpty())
						{
						    // The displayed value is trimmed before it is used as the setting name
						    // in lookups.
						    _settingName =  _settingList.getValue().toString().trim();

						    _copy.setEnabled(true);
						    // Copy is allowed for any user's setting, but edit and delete only for
						    // the user's own ones, compared ignoring case, so "ABC" matches "abc".
						    if(_userName.equalsIgnoreCase(_userID))
						    {
						        _edit.setEnabled(true);
						        _delete.setEnabled(true);
						    }
						    else
						    {
                                 _edit.setEnabled(false);
                                 _delete.setEnabled(false);
						    }
						}
						// An empty selection clears the name and disables all three buttons until
						// a row is picked again.
						if (lsm.isSelectionEmpty())
						{
						    _settingName = "";
						    _copy.setEnabled(false);
						    _edit.setEnabled(false);
						    _delete.setEnabled(false);
						}
					}
				}
		);


		// The list listener uses these fields, so they must exist before any selection event; the
		// first fill of the list comes after this, at the end of the constructor.
		_copy = new JButton(RB.getStringResource("settingManager.Copy.txt"));
		_edit = new JButton(RB.getStringResource("settingManager.Edit.txt"));
		_delete = new JButton(RB.getStringResource("settingManager.Delete.txt"));

		ButtonActionListener buttonActListener = new ButtonActionListener();
		_copy.addActionListener(buttonActListener);
		_edit.addActionListener(buttonActListener);
		_delete.addActionListener(buttonActListener);

		_copy.setEnabled(false);
		_edit.setEnabled(false);
		_delete.setEnabled(false);

		// One layout stacks the labels in a column, one stacks the buttons in a column, and the
		// outer one puts them side by side above the filler.
		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblRight = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		topPanel.setLayout(gbl);
		rightPanel.setLayout(gblRight);
		extPanel.setLayout(gblExt);

		GridBagConstraints gbc;

		//_processName
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(8, 12, 0, 8);
		gbl.setConstraints(processName,gbc);
		topPanel.add(processName);

		//_userCombo
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_userCombo,gbc);
		topPanel.add(_userCombo);

		//_(APSetting)List
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(4, 12, 0, 8);
		gbl.setConstraints(_settingList,gbc);
		topPanel.add(_settingList);

		//_copy
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Horizontal fill makes all three buttons as wide as the widest one.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(8, 12, 0, 8);
		gblRight.setConstraints(_copy,gbc);
		rightPanel.add(_copy);

		//_edit
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gblRight.setConstraints(_edit,gbc);
		rightPanel.add(_edit);

		//_delete
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 12, 0, 8);
		gblRight.setConstraints(_delete,gbc);
		rightPanel.add(_delete);

		//topPanel
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		extPanel.add(topPanel);

		//rightPanel
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.ipadx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(rightPanel, gbc);
		extPanel.add(rightPanel);

		//_fillerPanel
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// The filler spans the rest of the grid below both panels, and its weights take all extra
		// width and height.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gblExt.setConstraints(_fillerPanel, gbc);
		extPanel.add(_fillerPanel);

		// The list opens on the current user's own settings.
		_userCombo.setSelectedItem(_userID);
		refreshSettingList();

		// get current valueof open forms in App.
		int openFrameCount = _genomicsApp.getOpenFrameCount();
		// Each new frame is offset by the count of open frames, so with 3 open it appears at (30,
		// 30).
		setLocation(10*openFrameCount, 10*openFrameCount);

		// update open forms count
		_genomicsApp.setOpenFrameCount();

	}

	/**
	 * Refresh the settings List according to a selected user.
	 */
	public void refreshSettingList()
	{

		// Clearing first means a failed fetch leaves an empty list, not old entries of another
		// user.
		_settingsListModel.clear();
		try
		{
			// Identifies the process of the current node, so the settings lookup is tied to that
			// process.
			RepositoryID repID = new RepositoryID(_currentNode);

			// get the current processinterface from the processID.
			ProcessInterface processInterface = _processMgrInterface.getProcess(repID);
			// If the fetch throws, _userSettings is emptied, and an empty list is shown below.
			_userSettings = _settingMgr.getUserSettings( _userName, processInterface, _userID);
		}
		catch(Exception ex)
		{
			_userSettings = new String[0];
			ServerExceptionHandler.handleException( ex);
		}

		for(int ii=0; ii<_userSettings.length; ii++)
		{
			_settingsListModel.addElement(_userSettings[ii]);
		}

		// The model is set again on each refresh, so the list always shows _settingsListModel.
		_settingList.setModel(_settingsListModel);
	}

	/**
	 * listener for all buttons in this windows (copy,edit,delete)
	 */
	class ButtonActionListener implements ActionListener
	{
		/**
		 * On each click the process and setting are fetched again for the current user and setting
		 * name; if that fails, the error is reported and no dialog opens and nothing is deleted.
		 */
		public void actionPerformed(ActionEvent e)
		{
			RepositoryID repositoryID = new RepositoryID(_currentNode);

			ProcessInterface process = null;

			try
			{

				process = _processMgrInterface.getProcess(repositoryID);
				_settingInterface = _settingMgr.getSetting( process, _userName,
                                            _settingName, _userID);
			}
			catch(Exception ex)
			{
				ServerExceptionHandler.handleException(ex);
				return;
			}

			if (e.getSource() == _copy)
			{
				// Help names differ for copy and edit and for the AP and IE variants.
				String helpName = "window_iesettingscopy";
				if (_isAP)
					helpName = "window_apsettingscopy";

				// mode 2: copy
				EditCopySaveSettings copySettings =
				    new EditCopySaveSettings(
				        RB.getStringResource("settingManager.CopySetting.txt"),
				        _genomicsApp,
						_isAP,
						_currentNode,
						2,
						_settingInterface,
						null,
						_userCombo.getSelectedItem(),
						helpName);

				// The copy dialog gets the user selected in the combo as owner, while the edit
				// dialog gets _userID, the only user for whom edit is enabled.
				_genomicsApp.getDesktopPane().add(copySettings);
				copySettings.setVisible(true);
			}
			else if (e.getSource() == _edit)
			{
				String helpName = "window_iesettingsedit";
				if (_isAP)
					helpName = "window_apsettingsedit";

				// mode 1: edit
				EditCopySaveSettings editSettings =
					new EditCopySaveSettings( RB.getStringResource("settingManager.EditSetting.txt"),
						_genomicsApp,
						_isAP,
						_currentNode,
	                    1,
						_settingInterface,
						null,
						_userID, helpName);

				_genomicsApp.getDesktopPane().add(editSettings);
				editSettings.setVisible(true);
			}
			else if (e.getSource() == _delete)
			{

				// Deleting needs an OK; Cancel or closing the dialog leaves the setting in place.
				int n = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
						RB.getStringResource("editCopySave.settingWarnOnDelete.txt"),
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.WARNING_MESSAGE);

				if(n == JOptionPane.OK_OPTION)
				{
						try
						{
							// getABSname from Process interface
							String absSettingName = _settingInterface.getAbsName();
						    // The setting is deleted by its absolute name under the user selected
						    // in the combo.
						    _settingMgr.delete(_userName, absSettingName);


						}
						catch(Exception ex)
						{
							ServerExceptionHandler.handleException( ex);
						}

						// The list is rebuilt even when the delete threw, so it shows what the
						// server now holds.
						refreshSettingList();

						// Every ProcessSelector open on the desktop also rebuilds its settings
						// list after the delete.
						JInternalFrame allFrames [] = _genomicsApp.getDesktopPane().getAllFrames();
						int size = allFrames.length;
						for(int ii=0; ii<size; ii++)
						{
							// refresh all selector if there are.
							if(allFrames[ii] instanceof ProcessSelector  )
							{
								ProcessSelector procSelectorDlg =
									(ProcessSelector) allFrames[ii];
								procSelectorDlg.refreshSettingList();
							}
						}
					}
				}
		}
	}


}
