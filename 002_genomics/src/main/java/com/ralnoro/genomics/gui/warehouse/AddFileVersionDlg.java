/*
 * Lets the user record a new version of the file or dataset behind a tree node by picking a source
 * location and giving a reason. The browse button opens a finder dialog, and on OK its listener
 * fills the read-only location field and sets _selectedFilePath and _isFileRemote from the
 * finder's file system. onOK then checks both fields, and for datasets also the extension, before
 * passing the stored path and remote flag (not the field text) to AddFileVersion. The
 * datasetOrFile flag selects the window key, the location label, the finder filter and the
 * extension check.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.gui.analysis.ResultsNode;
import com.ralnoro.genomics.gui.analysis.ResultsTypeFinderDlg;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * AddFileVersionDlg.  Handles versioning for a FILE object
 */
public class AddFileVersionDlg extends GDialog implements GuiConsts
{
	/**
	 * The location field is read-only, so its text changes only through the browse listener or
	 * initDlg, and onOK treats an empty field as no selection made.
	 */
	private JTextField _objNameTF;
	private JTextField _fileLocTF;
	private JTextField _reasonTF;

	private TreeNodes _curNode;
	private JPanel _topPanel;
	private JLabel _fileLocLab;
	private JLabel _objNameLab;
	private boolean _datasetOrFile;
	
	private GenomicsApp _genomicsApp = null;
	/**
	 * Holds the full path returned by the finder for file systems 1 and 2, commas included. This
	 * path, not the field text, is what AddFileVersion receives.
	 */
	private String _selectedFilePath = "";
	/**
	 * Starts true, so the first browse opens the finder with relevance 2. Later selections update
	 * it, and onOK forwards it to the server.
	 */
	private boolean _isFileRemote = true;
	
	/**
	 * Constructor
	 * @param title
	 * @param curNode
	 * @param datasetOrFile
	 * @param genomicsApp
	 */
	public AddFileVersionDlg(String title, TreeNodes curNode, boolean datasetOrFile, GenomicsApp genomicsApp) 
	{
		super(title, true, genomicsApp, datasetOrFile ? "window_adddatasetversion" : "window_addfileversion");
		_curNode = curNode;
		_datasetOrFile = datasetOrFile;
		_genomicsApp = genomicsApp;

		// panels to hold components
		_topPanel = new JPanel();
		JPanel fillerPanel = new JPanel();
		JPanel extPanel = getMainPanel();

		_objNameLab = new JLabel(RB.getStringResource("ObjectNameColon.txt"));
		_objNameTF = new JTextField(20);
		_objNameTF.setEditable(false);
		_objNameLab.setLabelFor(_objNameTF);

		_fileLocLab = new JLabel();  // label text is set below because it differs for datasets and files
		_fileLocTF = new JTextField(20);
		_fileLocTF.setEditable(false);

		LimitedDocument ld1 = new LimitedDocument(200);
		_fileLocTF.setDocument(ld1);
		_fileLocLab.setLabelFor(_fileLocTF);

		ImageIcon rightArowIcon = ImageHandler.getImageIcon("next.gif");
		JButton objImageButton = new JButton(rightArowIcon);
		objImageButton.setPreferredSize(new Dimension(20,20));
		objImageButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The current location text and the relevance are handed to the finder. Relevance
				// is 2 while _isFileRemote is true and 1 otherwise.
				String absoluteFilePath =_fileLocTF.getText();
				
				int fileSystemRelevance = 1;

				if (_isFileRemote)
					fileSystemRelevance = 2; 

				ResultsTypeFinderDlg tFDlg = null; 
				// Datasets are searched with the WHDATTBL type and file versions with
				// DOCUMENTORDATASET. Both finders use the same window key.
				if (_datasetOrFile)
					tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectDataset.Title.txt"), 
							"WHDATTBL", _genomicsApp, false, absoluteFilePath, fileSystemRelevance, true, "window_selectfileordataset");
				else  
					tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectFile.Title.txt"), 
							"DOCUMENTORDATASET" ,_genomicsApp, false, absoluteFilePath, fileSystemRelevance, true , "window_selectfileordataset");

				// if a selection was made, take over the selected path
				tFDlg.setVisible(true);
				// Any other return value leaves the field, the stored path and the remote flag as
				// they were.
				if(tFDlg.getReturnValue() == GuiFrameworkConsts.OK)
				{
					String pathPlusFileName = tFDlg.getSelectedFilePath();
					int indexOfComma = pathPlusFileName.indexOf(",");
					// For example "/d/x.sas7bdat, extra" is shown as "/d/x.sas7bdat". Only the
					// displayed text is cut, and text without a comma is shown unchanged.
					if (indexOfComma > -1 )  { // keep only the part before the first comma
						pathPlusFileName = pathPlusFileName.substring(0, indexOfComma).trim();

					}
					_fileLocTF.setText(pathPlusFileName); // set the file name
					String selectedFileParentPath = "";

					int fileSystem = tFDlg.getFileSystem();
					// File system 1 counts as not remote: its parent folder is split off with the
					// server's file separator and saved as the selector preference with flag true.
					if (fileSystem == 1)  {
						_selectedFilePath =  tFDlg.getSelectedFilePath();
						selectedFileParentPath = FileHandler.getParentFromFilePath(pathPlusFileName, _genomicsApp.getServerFileSep());
						_isFileRemote = false;
						_genomicsApp.setSelectorPathPreference(selectedFileParentPath, true);
					} else if (fileSystem == 2 )  {
						// File system 2 counts as remote: java.io.File finds the parent with the
						// client's separator, and the preference is saved with flag false.
						selectedFileParentPath = (new File(pathPlusFileName)).getParent();
						_selectedFilePath =  tFDlg.getSelectedFilePath();
						_genomicsApp.setSelectorPathPreference(selectedFileParentPath, false);
						_isFileRemote = true;
					} else if(fileSystem == 3) { 
						// File system 3 picks a results node. Log and OUTPUT nodes supply their
						// library name and count as remote, while text, sas7bdat and html nodes
						// supply the server library name and count as local.
						ResultsNode curNode = tFDlg.getCurResultsNode();
						
						if (curNode .getType().equals("log") || curNode .getType().equals("OUTPUT") )  {
							_selectedFilePath = curNode.getLibName();
							_isFileRemote = true;
						} else if (curNode .getType().equals("text") || curNode .getType().equals("sas7bdat")
						    		|| curNode .getType().equals("html")) {
							_selectedFilePath = curNode.getServerLibName();
							_isFileRemote = false;
						}
						
						
						}
					}
				}
		});

		JLabel reasonLab = new JLabel(RB.getStringResource("AddFileVersion.Reason.txt"));
		_reasonTF = new JTextField(20);
		LimitedDocument ld2 = new LimitedDocument(500);
		_reasonTF.setDocument(ld2);
		reasonLab.setLabelFor(_reasonTF);

		GridBagLayout gbl = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();
		_topPanel.setLayout(gbl);
		extPanel.setLayout(gblExt);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(_objNameLab, gbc);
		_topPanel.add(_objNameLab);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 5, 0, 0);
		gbl.setConstraints(_objNameTF, gbc);
		_topPanel.add(_objNameTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(_fileLocLab, gbc);
		_topPanel.add(_fileLocLab);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 5, 0, 0);
		gbl.setConstraints(_fileLocTF, gbc);
		_topPanel.add(_fileLocTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 2, 0, 12);
		gbl.setConstraints(objImageButton, gbc);
		_topPanel.add(objImageButton);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.insets = new Insets(12, 12, 0, 0);
		gbl.setConstraints(reasonLab, gbc);
		_topPanel.add(reasonLab);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(12, 5, 0, 12);
		gbl.setConstraints(_reasonTF, gbc);
		_topPanel.add(_reasonTF);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy =0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(_topPanel, gbc);
		extPanel.add(_topPanel);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gblExt.setConstraints(fillerPanel, gbc);
		extPanel.add(fillerPanel);

		if (_datasetOrFile)  {
			_fileLocLab.setText(RB.getStringResource("AddDataSetVersion.DataLocation.txt"));
		} else
			_fileLocLab.setText(RB.getStringResource("AddFileVersion.FileLocation.txt"));

		initDlg();
	}
	
	/**
	 * <p>Sets the objectName text field and clears the other fields</p>
	 */
	private void initDlg()
	{
		// Clearing the location here is what makes onOK refuse to proceed until a selection has
		// been made.
		_objNameTF.setText(_curNode.getName());
		_fileLocTF.setText("");
		_reasonTF.setText("");
	}
	
	protected void onOK()
	{
		String fileLoc = _fileLocTF.getText().trim();
		String reason = _reasonTF.getText().trim();

		// An empty location only moves focus to the field, with no message, and the base onOK is
		// not reached.
		if(fileLoc.equals(""))
			_fileLocTF.requestFocus();  // highlight
		else if(reason.equals(""))
		{
			JOptionPane.showMessageDialog(_topPanel, RB.getStringResource("AddVersion.reasonRequired.txt"), 
					RB.getStringResource("errorDialog.Title.txt"), JOptionPane.ERROR_MESSAGE);
			_reasonTF.requestFocus();
		}
		else	{
			// if a dataset version, the fileLoc field should name a sas7bdat or sas7bvew file
			if (_datasetOrFile)  {
				// A location ending in "study.sas7bdat" yields filename "study.sas7bdat" and
				// extension "sas7bdat". With no separator the whole text is the filename, and with
				// no dot the whole filename becomes the extension, which then fails the check.
				String filename = fileLoc.substring(fileLoc.lastIndexOf(GenomicsConsts.FILE_SEPARATOR)+1, fileLoc.length());
				String fileExt = filename.substring(filename.lastIndexOf(".") +1, filename.length());
				if (!fileExt.equalsIgnoreCase("sas7bdat") && !fileExt.equalsIgnoreCase("sas7bvew")  )  {
					JOptionPane.showMessageDialog(_topPanel, RB.getStringResource("addDatasetVersion.fileType.NotSupported.txt"), RB.getStringResource("errorDialog.Title.txt"), JOptionPane.ERROR_MESSAGE);
					// Returning here skips the server call and the base onOK. The check reads the
					// field text, not _selectedFilePath.
					return;
				}
			}

			try
			{
				// The hourglass covers the server call and the tree rebuild. The default cursor is
				// restored after the try block, both on success and after a handled exception.
				setCursor(_genomicsApp.getHourglassCursor());
				double whRegID = _curNode.getWarehouseRegID();
				// Sends the stored path and remote flag from the last selection, along with the
				// node's registration ID, its original and full IDs, the dataset flag and the
				// reason. The call returns the new object's ID.
				String newObjID = _genomicsApp.getgdwApp().AddFileVersion(whRegID, _selectedFilePath, _curNode.getOriginalID(),
						_curNode.getWarehouseFullID(), _datasetOrFile, reason, new RemoteFileImpl(), true, _isFileRemote);
				// The rebuild runs before the success message, so if it throws, the message and
				// the base onOK are both skipped.
				_genomicsApp.makeFullTree(newObjID, whRegID);
				JOptionPane.showMessageDialog(_topPanel, RB.getStringResource("AddVersion.success.txt"), RB.getStringResource("messageDialog.Title.txt"), 
					JOptionPane.INFORMATION_MESSAGE);
				// The base onOK is reached only on success. After an exception, only the handler
				// runs.
				super.onOK();
			}
			catch(Exception ex)
			{
				ServerExceptionHandler.handleException(ex);
			}
			setCursor(_genomicsApp.getDefaultCursor());
		}
	}
}
