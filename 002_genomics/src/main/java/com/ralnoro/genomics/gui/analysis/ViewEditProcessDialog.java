package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.RepositoryID;
import com.ralnoro.genomics.analysis.SDSDialogUnmarshaller;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.framework.exception.NoSuchObjectExistsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GInternalFrame;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.processforms.ViewSDSDialog;
import com.ralnoro.genomics.gui.processforms.WarehouseParameterSettings;
import com.ralnoro.genomics.gui.warehouse.LimitedDocument;
import com.ralnoro.genomics.gui.warehouse.ShowVersionsDlg;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.util.RemoteFileImpl;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.rmi.RemoteException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;

/**
 * <p>View/Edit Analytical Process dialog box.  Displays the properties of the selected
 * process and, in edit mode, lets the user change its name, description, SAS file and
 * XML file and submit the changes.
 *
 */

public class ViewEditProcessDialog extends GInternalFrame implements AnalysisConsts {
	/** Genomics App reference*/
	private GenomicsApp _genomicsApp;
	/** warehouse application interface */
	private GDWApplicationInterface _gdwApp = null;
	/** <CODE> true </CODE> if the process may be edited, else it is only viewed */
	private boolean _edit = false;
	/** <CODE> true </CODE> if this node represents an Analytical Process, else a workflow definition */
	private boolean _isAP = false;
	/** <CODE> true </CODE> if this is for viewing of old Versions of Process,
	 *  and so the node parent is not a directory, but a "real" parent resource. */
	private boolean _isShowVersion = false;
	/** Flag for whether the sas file has been edited from its original state. */
	private boolean _sasEdited = false;
	/** Flag for whether the xml file has been edited from its original state. */
	private boolean _xmlEdited = false;
	/** Flag for whether the process name has been changed from its original state. */
	private boolean _nameEdited = false;
	/** Flag for whether the process description has been changed from its original state. */
	private boolean _descEdited = false;
	/** Flag for whether the xml file is being removed from the process. */
	private boolean _removeXML = false;
	/** Reference to the SAS file editing text pane. */
	private EditorFrameAnalysis _sasEditor;
	/** Reference to the XML file editing text pane. */
	private EditorFrameAnalysis _xmlEditor;
	/** The tree node of the currently selected Process */
	private TreeNodes _curNode = null;
	/** the local reference to the process manager interface */
	private ProcessManagerInterface _procMgrInterface;
	/** The local reference to the process interface. */
	private ProcessInterface _processInterface;
	/** the filler panel below the components in the View/Edit Process interface.  */
	private JPanel _fillerPanel;
	/** the top level panel container for all components in the View/Edit Process interface.  */
	private JPanel _extPanel;
	/** the OK button in the View/Edit Process interface.  */
	JButton _okButton;
	/** the SAS edit button in the View/Edit Process interface.  */
	private JButton _sasEdit;
	/** the XML edit button in the View/Edit Process interface.  */
	private JButton _xmlEdit;
	/** the Display based on XML button in the View/Edit Process interface.  */
	private JButton _display;
	/** handles for the desktopPane in which internal frames are anchored. */
	private JDesktopPane _dtPane;
	/** handles for the edit radio button for the SAS File. */
	private JRadioButton _editSASRB;
	/** handles for the replace radio button for the SAS File. */
	private JRadioButton _replaceSASRB;
	/** handles for the edit radio button for the XML File. */
	private JRadioButton _editXMLRB;
	/** handles for the replace radio button for the XML File. */
	private JRadioButton _replaceXMLRB;
	/** handles for the remove radio button for the XML File. */
	private JRadioButton _removeXMLRB;
	/** the JTextField in which the folder name is displayed in the View/Edit Process interface.  */
	private LabeledTF _folder;
	/** the JTextField in which the process name is displayed in the View/Edit Process interface.  */
	private LabeledTF _name;
	/** the JTextField in which the process description is displayed in the View/Edit Process interface.  */
	private LabeledTF _desc;
	/** the JTextField in which the contact name is displayed in the View/Edit Process interface.  */
	private LabeledTF _contact;
	/** the JTextField in which the reason for change is shown for View/Edit Process interface.  */
	private LabeledTF _reason;
	/** the JTextField in which the SAS file name is displayed in the View/Edit Process interface.  */
	private JTextField _sasFile;
	/** the JTextField in which the XML file name is displayed in the View/Edit Process interface.  */
	private JTextField _xmlFile;
	/** the temporary Analysis file directory name */
	private String _tempAPDir = "";
	/** the original name of the process or workflow definition */
	private String _originalName = "";
	/** the original description of the process or workflow definition */
	private String _originalDesc = "";
	/** the original name of the sas file */
	private String _originalSASFileName = "";
	/** the original name of the xml file */
	private String _originalXMLFileName = "";
	/** reference to the ViewEditProcessDialog object */
	private ViewEditProcessDialog _this = this;
	/** flag for whether the SAS file has been edited */
	private boolean _sasHasBeenModified = false;
	/** flag for whether the XML file has been edited */
	private boolean _xmlHasBeenModified = false;
	/** flag for whether the SAS file is on the server file system */
	private boolean _isSASRemote = true;
	/** flag for whether the XML file is on the server file system */
	private boolean _isXMLRemote = true;
	/** reference to ShowVersionsDlg if used */
	private ShowVersionsDlg _showVerDlg = null;	

	/**
	 * Construct for creating an instance of this class, i.e. a ViewEditProcessDialog which will be used for either an edit or view sequence.
	 * Constructs the class, initializes the UI components including all of the RadioButtons, TextFields, and
	 * Buttons, and assembles them into the panel.  The layout and location of the frame are also set.
	 * @param title Title for the panel, e.g. View/Edit Process
     * @param curNode information about node to be used to initialize the dialog fields
	 * @param editOrView <CODE>true</CODE> if allow edit of process or workflow definition
     * @param genomicsApp the GenomicsApp of the user's current session
     * @param isAP <CODE> true </CODE> if this is an existing Process, else a workflow definition
     * @param isShowVersion <CODE> true </CODE> if this is for viewing of old Versions of Process,
     * @param process is the ProcessInterface to be used (may be null)
     * @param helpName the help topic to associate with this dialog
     * @param showVerDlg the ShowVersionsDlg which opened this dialog
  */
	public ViewEditProcessDialog(String title, TreeNodes curNode, boolean editOrView, GenomicsApp genomicsApp,
				boolean isAP, boolean isShowVersion, ProcessInterface process, String helpName, ShowVersionsDlg showVerDlg)	{
        // The versions dialog reference is set after the delegated constructor returns. onOK and
        // onCancel notify it only when it is set.
        this(title, curNode, editOrView, genomicsApp, isAP, isShowVersion, process, helpName);
		_showVerDlg = showVerDlg;
	}
		
	/**
	 * Construct for creating an instance of this class, i.e. a ViewEditProcessDialog which will be used for either an edit or view sequence.
	 * Constructs the class, initializes the UI components including all of the RadioButtons, TextFields, and
	 * Buttons, and assembles them into the panel.  The layout and location of the frame are also set.
	 * @param title Title for the panel, e.g. View/Edit Process
     * @param curNode information about node to be used to initialize the dialog fields
	 * @param editOrView <CODE>true</CODE> if allow edit of process or workflow definition
     * @param genomicsApp the GenomicsApp of the user's current session
     * @param isAP <CODE> true </CODE> if this is an existing Process, else a workflow definition
     * @param isShowVersion <CODE> true </CODE> if this is for viewing of old Versions of Process,
     * @param helpName the help topic to associate with this dialog
  */
	public ViewEditProcessDialog(String title, TreeNodes curNode, boolean editOrView, GenomicsApp genomicsApp,
				boolean isAP, boolean isShowVersion, String helpName)	{
        // A null process makes initDlg look the process up by the node's name.
        this(title, curNode, editOrView, genomicsApp, isAP, isShowVersion, null, helpName);
	}		

	/**
	 * Construct for creating an instance of this class, i.e. a ViewEditProcessDialog which will be used for either an edit or view sequence.
	 * Constructs the class, initializes the UI components including all of the RadioButtons, TextFields, and
	 * Buttons, and assembles them into the panel.  The layout and location of the frame are also set.
	 * @param title Title for the panel, e.g. View/Edit Process
     * @param curNode information about node to be used to initialize the dialog fields
	 * @param editOrView <CODE>true</CODE> if allow edit of process or workflow definition
     * @param genomicsApp the GenomicsApp of the user's current session
     * @param isAP <CODE> true </CODE> if this is an existing Process, else a workflow definition
     * @param isShowVersion <CODE> true </CODE> if this is for viewing of old Versions of Process,
     * @param process is the ProcessInterface to be used (may be null)
     * @param helpName the help topic to associate with this dialog
  */
	public ViewEditProcessDialog(String title, TreeNodes curNode, boolean editOrView, GenomicsApp genomicsApp,
				boolean isAP, boolean isShowVersion, ProcessInterface process, String helpName)	{
		super(title, helpName);		

		_genomicsApp	= genomicsApp;
		_gdwApp = _genomicsApp.getgdwApp();
		_dtPane = _genomicsApp.getDesktopPane();
		_edit = editOrView;
		_isAP = isAP;
		_isShowVersion	= isShowVersion;
	    _processInterface = process;

		_curNode = curNode;
		JPanel topPanel  = new JPanel();
		_fillerPanel 			= new JPanel();
		_extPanel 			= getMainPanel();
				
		//set up main topPanel stuff
		_folder 			= new LabeledTF(RB.getStringResource("viewEditProcess.parentFolder.txt"), "", false, true);

		_name	 	= new LabeledTF(RB.getStringResource("viewEditProcess.name.txt"), "", _edit, true);
		// Limits the name to 40 characters.
		LimitedDocument ld1 = new LimitedDocument(40);
		_name.setDocument(ld1);
		// Added after setDocument so the listener watches the limited document, not the one it
		// replaced.
		_name.getDocument().addDocumentListener(new NameDocumentListener());
		_desc	 	= new LabeledTF(RB.getStringResource("viewEditProcess.description.txt"), "", _edit, false);
		_desc.getDocument().addDocumentListener(new DescDocumentListener());
		_contact	= new LabeledTF(RB.getStringResource("viewEditProcess.contact.txt"), "", false, false);

		JLabel sasFileLabel = new JLabel(RB.getStringResource("viewEditProcess.sasFile.txt"));
		_sasFile	 	=  new JTextField(25);
		_sasFile.setEditable(false);
		JLabel xmlFileLabel = new JLabel(RB.getStringResource("viewEditProcess.xmlFile.txt"));
		_xmlFile	 	=  new JTextField(25);
		_xmlFile.setEditable(false);
		
		
		ButtonActionListener	myButtonActionListener 	= new ButtonActionListener();
		Dimension iconDM = new Dimension(20,20);


		ImageHandler.getImageIcon("next.gif");	
		ImageIcon _ellipsis	= ImageHandler.getImageIcon("ellipsis.gif");
		_sasEdit		 = new JButton(_ellipsis);
		_xmlEdit		 = new JButton(_ellipsis);
		_sasEdit.setPreferredSize(iconDM);
		_xmlEdit.setPreferredSize(iconDM);
		_tempAPDir = _genomicsApp.getAnalysisTempDir();
		//set up action listeners for buttons
		_sasEdit.addActionListener(myButtonActionListener);
		_xmlEdit.addActionListener(myButtonActionListener);
		_editSASRB		 = new JRadioButton(RB.getStringResource("viewEditProcess.editRB.txt"), true);
		_replaceSASRB		 = new JRadioButton(RB.getStringResource("viewEditProcess.replaceRB.txt"));
		_editXMLRB		 = new JRadioButton(RB.getStringResource("viewEditProcess.editRB.txt"), true);
		_replaceXMLRB		 = new JRadioButton(RB.getStringResource("viewEditProcess.replaceRB.txt"));
		_removeXMLRB		 = new JRadioButton(RB.getStringResource("viewEditProcess.removeRB.txt"));
		// _display and _reason exist only in edit mode. onOK reads _reason only under _edit, and
		// initDlg touches _display only under _edit.
		if (_edit){

			_display		 = new JButton(RB.getStringResource("viewEditProcess.test.txt"));
			_display.setMargin(new Insets(2,2,2,2));
			_display.setPreferredSize(new Dimension(45,20));
			_display.addActionListener(myButtonActionListener);

			_editSASRB.addActionListener(myButtonActionListener);
			_replaceSASRB.addActionListener(myButtonActionListener);
			_editXMLRB.addActionListener(myButtonActionListener);
			_replaceXMLRB.addActionListener(myButtonActionListener);
			_removeXMLRB.addActionListener(myButtonActionListener);
			ButtonGroup sasGroup = new ButtonGroup();
			sasGroup.add(_editSASRB);
			sasGroup.add(_replaceSASRB);
			ButtonGroup xmlGroup = new ButtonGroup();
			xmlGroup.add(_editXMLRB);
			xmlGroup.add(_replaceXMLRB);
			xmlGroup.add(_removeXMLRB);
			_reason	 	= new LabeledTF(RB.getStringResource("viewEditProcess.reason.txt"), "", true, true);
			_okButton	= getOKButton();
                         // OK stays disabled until a change sets one of the edit flags.
                         _okButton.setEnabled(false);
		}
		else	{
			_okButton	= getOKButton();
                         // In view mode OK is hidden and Cancel becomes Close.
                         _okButton.setVisible(false);
                         JButton closeButton = getCancelButton();
                        closeButton.setText(RB.getStringResource("Common.Close.txt"));

		}

		GridBagLayout gblTop = new GridBagLayout();
		GridBagLayout gblExt = new GridBagLayout();

		//Assemble sub-panel
		topPanel.setLayout(gblTop);
		
		_extPanel.setLayout(gblExt);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 0;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1.0;
		gbc.weighty		= 1.0;
		gbc.anchor		= GridBagConstraints.NORTHWEST;
		gbc.insets		= new Insets(4,12,0,0);

		gblTop.setConstraints(_folder, gbc);
		topPanel.add(_folder);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 1;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,12,0,0);
		gblTop.setConstraints(_name, gbc);
		topPanel.add(_name);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 2;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,12,0,0);
		gblTop.setConstraints(_desc, gbc);
		topPanel.add(_desc);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 3;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,12,0,0);
		gblTop.setConstraints(_contact, gbc);
		topPanel.add(_contact);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 4;
		gbc.weightx		= .3;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,24,0,0);
		gblTop.setConstraints(sasFileLabel, gbc);
		topPanel.add(sasFileLabel);

		// The SAS radio buttons are laid out only in edit mode. In view mode they exist but are
		// never shown.
		if (editOrView) {
		gbc = new GridBagConstraints();
		gbc.gridx		= 1;
		gbc.gridy		= 4;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(4,0,0,0);
		gblTop.setConstraints(_editSASRB, gbc);
		topPanel.add(_editSASRB);
		gbc = new GridBagConstraints();
		gbc.gridx		= 2;
		gbc.gridy		= 4;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(4,0,0,0);
		gblTop.setConstraints(_replaceSASRB, gbc);
		topPanel.add(_replaceSASRB);	
		}

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 5;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(0,24,0,0);
		gblTop.setConstraints(_sasFile, gbc);
		topPanel.add(_sasFile);

		gbc = new GridBagConstraints();
		gbc.gridx		= 4;
		gbc.gridy		= 5;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(0,0,0,0);
		gblTop.setConstraints(_sasEdit, gbc);
		topPanel.add(_sasEdit);
		
		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 6;
		gbc.weightx		= .3;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,24,0,0);
		gblTop.setConstraints(xmlFileLabel, gbc);
		topPanel.add(xmlFileLabel);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 7;
		gbc.gridwidth	= 4 ;
		gbc.weightx		= 1;
		gbc.weighty		= 1;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(0,24,0,0);
		gblTop.setConstraints(_xmlFile, gbc);
		topPanel.add(_xmlFile);

		gbc = new GridBagConstraints();
		gbc.gridx		= 4;
		gbc.gridy		= 7;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(0,0,0,0);
		gblTop.setConstraints(_xmlEdit, gbc);
		topPanel.add(_xmlEdit);

		if (editOrView) {
		gbc = new GridBagConstraints();
		gbc.gridx		= 1;
		gbc.gridy		= 6;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(4,0,0,0);
		gblTop.setConstraints(_editXMLRB, gbc);
		topPanel.add(_editXMLRB);
		gbc = new GridBagConstraints();
		gbc.gridx		= 2;
		gbc.gridy		= 6;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(4,0,0,0);
		gblTop.setConstraints(_replaceXMLRB, gbc);
		topPanel.add(_replaceXMLRB);
		gbc = new GridBagConstraints();
		gbc.gridx		= 3;
		gbc.gridy		= 6;
		gbc.gridwidth	= 3;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(4,0,0,0);
		gblTop.setConstraints(_removeXMLRB, gbc);
		topPanel.add(_removeXMLRB);	
		gbc = new GridBagConstraints();
		gbc.gridx		= 5;
		gbc.gridy		= 7;
		gbc.anchor	= GridBagConstraints.SOUTHWEST;
		gbc.insets  = new Insets(0,0,0,0);
		gblTop.setConstraints(_display, gbc);
		topPanel.add(_display);
		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 8;
		gbc.gridwidth	= 4 ;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(4,12,0,0);
		gblTop.setConstraints(_reason, gbc);	
		topPanel.add(_reason);
		}

		//Finish off external panel
		//put subpanel to the top left
		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 0;
		gbc.ipadx		   	= 0;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		gblExt.setConstraints(topPanel, gbc);
		_extPanel.add(topPanel);

		gbc = new GridBagConstraints();
		gbc.gridx		= 0;
		gbc.gridy		= 1;
		gbc.weightx		= 1.0;
		gbc.weighty		= 1.0;
		gbc.fill		   	= GridBagConstraints.BOTH;
		gbc.anchor	= GridBagConstraints.NORTHWEST;
		// Zero is GridBagConstraints.REMAINDER. The filler takes the rest of the panel and keeps
		// topPanel at the top left.
		gbc.gridwidth	= 0;
		gbc.gridheight	= 0;
		gblExt.setConstraints(_fillerPanel, gbc);		
		_extPanel.add(_fillerPanel);

		int openFrameCount = genomicsApp.getOpenFrameCount();
		// Cascades new frames; for example, three open frames place this one at (30, 30).
		setLocation(10*openFrameCount, 10*openFrameCount);
		genomicsApp.setOpenFrameCount();

	} //end of ViewEditProcessDialog constructor
	
	/**
	 * Initializes dialog fields based on currently selected node
	 */
	public void initDlg() throws Exception	{
		//Initialize values to be displayed to user
		TreeNodes parentNode = (TreeNodes)_curNode.getParent();

		_procMgrInterface = _genomicsApp.getProcessManagerInterface();
		// When no process was passed in, it is looked up by the node's name.
		if(_processInterface == null){
			_processInterface = _procMgrInterface.getProcess(_curNode.getName());
		}

		//Folder
		_folder.setText(parentNode.getName());
		
		//Process Name
		_originalName = _processInterface.getName();
		_name.setText(_originalName);
		//Description
		_originalDesc = _processInterface.getDescription();
		_desc.setText(_originalDesc);
		//Contact
		_contact.setText(_processInterface.getContact());
		//SAS File 
		String pathAndName;
		_originalSASFileName = _processInterface.getSASFileName();
		// The SAS file is downloaded into the temporary directory under its original name, so the
		// editor works on a local copy.
		pathAndName = _tempAPDir.concat(_originalSASFileName);
		String serverSASFilePath = _processInterface.getSASFilePath();
		_genomicsApp.getFileFromServer(serverSASFilePath, pathAndName);

		_sasFile.setText(_originalSASFileName);

		// An empty XML path means the process has no XML file. Replace is relabelled "New" and
		// selected, and Edit and Remove are disabled. In edit mode the button becomes a file
		// chooser and display stays off until a file is chosen.
		if (_processInterface.getXMLFilePath().equals("")){
			_xmlEdit.setEnabled(false);
			_replaceXMLRB.setText(RB.getStringResource("viewEditProcess.newRB.txt"));
			_replaceXMLRB.setSelected(true);
			_editXMLRB.setEnabled(false);
			_removeXMLRB.setEnabled(false);
			if (_edit) {
				_xmlEdit.setIcon(ImageHandler.getImageIcon("next.gif"));
				_xmlEdit.setEnabled(true);
				_display.setEnabled(false);
			}
		}
		else {
			
			//XML File 
			_originalXMLFileName = _processInterface.getXMLFileName();
			pathAndName = _tempAPDir.concat(_originalXMLFileName);
			String serverXMLFilePath = _processInterface.getXMLFilePath();
			_genomicsApp.getFileFromServer(serverXMLFilePath, pathAndName);
			_xmlFile.setText(_originalXMLFileName);
		}
 		
 		// Old versions may not be renamed or redescribed.
 		if (_isShowVersion){
 			_name.setEnabled(false);
 			_desc.setEnabled(false);
 		}
	}
	
	
	/**
	  * Returns the edit flag
	  * @return edit flag value
	  */
	public boolean isEdit() {
		return _edit;
	}  // end of isEdit

	/**
	 * Sets the sas file text box 
	 * @param newSasPath the new pathname
	 */
	public void setSasText(String newSasPath)	{
		_sasFile.setText(newSasPath);
	}  // end of setSasText

	/**
	 * Sets the xml file text box 
	 * @param newXmlPath the new pathname
	 */
	public void setXmlText(String newXmlPath)	{
		_xmlFile.setText(newXmlPath);
	}  // end of setXmlText

	
	/**
	 * Response when the OK button is hit in the view process dialog interface.  It validates
	 * the entered values, displays a warning message, accordingly, if any of them do not
	 * pass validation, or else it starts a worker thread which updates the process with the
	 * altered information.
	 */
	protected void onOK() {

		// OK does nothing while an editor frame is open or iconified; closeAnalyticalEditors shows
		// the warning and raises the editors.
		if (closeAnalyticalEditors(true)){
		if (_edit)	{
			String newName = _name.getText().trim();
			String newDesc = _desc.getText();
			String newSASFile = _sasFile.getText();
			String newXMLFile = _xmlFile.getText();
			String reason = _reason.getText().trim();
			//make sure process name does not contain any special chars: , ; : * | ' " ? > < / \ ( ) ` and not allow __
			if ((newName.indexOf(",") > -1) || (newName.indexOf(";") > -1) || (newName.indexOf(":") > -1) ||  
				(newName.indexOf("*") > -1) || (newName.indexOf("|") > -1) || (newName.indexOf("'") > -1) || (newName.indexOf("\"") > -1) ||
				(newName.indexOf("?") > -1) || (newName.indexOf(">") > -1) || (newName.indexOf("<") > -1) ||(newName.indexOf("/") > -1) ||
				(newName.indexOf("\\") > -1) || (newName.indexOf("(") > -1) || (newName.indexOf(")") > -1) || (newName.indexOf("`") > -1) ||
				(newName.indexOf("__") > -1)) {
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("addProcess.NoSpecialChars.txt"), 
						RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);	
				_name.requestFocus();
			}

			else if(newName.equals(""))	{
				_name.requestFocus();
				Object[] options = {RB.getStringResource("Common.OK.txt")};
				JOptionPane.showOptionDialog(_genomicsApp.getFrame(), RB.getStringResource("processMan.APCantBeBlank.txt"),	
					RB.getStringResource("warningDialog.Title.txt"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			}
			
			else {
			try	{
				if (!newName.equals(_originalName)){
					_nameEdited = true;
				}
				if (!newDesc.equals(_originalDesc)){
					_descEdited = true;
				}
				// If neither name nor description changed, both are sent as empty strings,
				// matching the empty-means-unchanged rule used for the SAS and XML files.
				if (!_nameEdited && !_descEdited){
					newName = "";
					newDesc = "";
				}
				String sasPathAndName;
				File tempEditedSasFile;
				sasPathAndName = _tempAPDir.concat(_originalSASFileName);
				tempEditedSasFile = new File(sasPathAndName);
				tempEditedSasFile.lastModified();
				// A text that differs from the original name means a replacement file was chosen,
				// and that path is passed as is. Otherwise the temporary copy is sent, but only if
				// it still exists and the editor reported changes through setSasHasBeenModified.
				// In every other case an empty string means the file is unchanged. This block can
				// set _sasEdited but never clears it.
				if (!newSASFile.equals(_originalSASFileName)){
					_sasEdited = true;
				}
				else if (tempEditedSasFile.exists() && _sasHasBeenModified){
					_sasEdited = true;
					newSASFile = sasPathAndName;
				}
				else {
					newSASFile = "";
				}

				if (_removeXMLRB.isSelected()){
					_removeXML = true;
				}
				else {
					String xmlPathAndName;
					File tempEditedXmlFile = null;
					// With no original XML file, the path is just the temporary directory.
					// tempEditedXmlFile then stays null, so the directory is never mistaken for an
					// edited copy.
					xmlPathAndName = _tempAPDir.concat(_originalXMLFileName);
					if (!_originalXMLFileName.equals("")){
						tempEditedXmlFile = new File(xmlPathAndName);
					}
					if (!newXMLFile.equals(_originalXMLFileName)){
						_xmlEdited = true;
					}
					else if (tempEditedXmlFile != null && tempEditedXmlFile.exists() && _xmlHasBeenModified){
						_xmlEdited = true;
						newXMLFile = xmlPathAndName;
					}
					else {
						newXMLFile = "";
					}

				}

				// A reason is demanded only for SAS, XML or removal changes. A change to the name
				// or description alone may be submitted with an empty reason.
				if ((_sasEdited || _xmlEdited || _removeXML) && (reason.equals(""))){
					Object[] options = {RB.getStringResource("Common.OK.txt")};
					JOptionPane.showOptionDialog(_genomicsApp.getFrame(),	RB.getStringResource("viewEditProcess.reasonRequired.txt"),
					RB.getStringResource("warningDialog.Title.txt"),JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null, options, options[0]);
					_reason.requestFocus();
					return;
				}

				
				// If no flag is set, no worker starts and the dialog stays open.
				if (_sasEdited || _xmlEdited || _nameEdited || _descEdited || _removeXML)	{
					boolean exists = false;
					// check for process name uniqueness if name has been modified
					if (_nameEdited) {
						exists = checkExistence(newName);
					}
					if(!exists){
					// Everything validates, perform the operation
						ProcessEditor editor = new ProcessEditor(this, newName, newDesc, newSASFile, newXMLFile, reason, this);
						editor.start();
						// Blocks a second submission while the worker runs. The worker re-enables
						// OK only if it fails before queuing dismissal.
						_okButton.setEnabled(false);
					}
					
				}
			}
			catch (Exception ex) {
				//Handle exception
				ServerExceptionHandler.handleException(ex);
			}
			}
		} // _edit
		} // closeAnalyticalEditors
		//enable the add version button on the ShowVersionsDialog
		if (_showVerDlg != null)
			_showVerDlg.enableAddVersionButton(getCurrentNode());
		
	} // end of onOK()
	
	/**
	 * Response when the Cancel button is hit in the view/edit process dialog interface.  It deletes the
	 * temporary copies of the process files and, if no editor is left open, disposes of the dialog.
	 */
	protected void onCancel() {
		// The dialog closes only if no editor is open. Otherwise it stays on screen and the editor
		// references and temporary copies are kept.
		if (closeAnalyticalEditors(false)){
						// The temporary copies are deleted after the editor check. When no
						// original XML file exists, the XML path stays empty and names no file.
						String sasPathAndName = _tempAPDir.concat(_originalSASFileName);
						String xmlPathAndName = "";
						if (!_originalXMLFileName.equals("")){
							xmlPathAndName = _tempAPDir.concat(_originalXMLFileName);
						}
						File tempSasFileToDelete = new File(sasPathAndName);
						tempSasFileToDelete.delete();
						File tempXmlFileToDelete = new File(xmlPathAndName);
						tempXmlFileToDelete.delete();
			super.onCancel();
			_sasEditor = null;
			_xmlEditor = null;
		}
		//disable the add version button on the ShowVersionsDialog
		if (_showVerDlg != null)
			_showVerDlg.enableAddVersionButton(null);
			
	}

	/**
	 * Returns <CODE>true</CODE> if a process already exists with the given name.  Method displays an error message upon
	 * detecting a duplicate name.
	 */
	private boolean checkExistence(String newProcessName) throws GenomicsException, RemoteException {
		boolean exists = true;
		// The lookup succeeding means the name is taken, and the warning is shown here. Only
		// NoSuchObjectExistsException means the name is free. Any other exception propagates to
		// onOK's handler.
		try {
			_procMgrInterface.getProcess(newProcessName);

			JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("addProcess.nameAlreadyExists.txt"),
					RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
		}
		catch (NoSuchObjectExistsException ex) {
			exists = false;
			// good, keep going
		}
		return exists;

	}  // end of checkExistence

 public void internalFrameClosed(InternalFrameEvent e) {
		JInternalFrame[] allFrames 	= _genomicsApp.getDesktopPane().getAllFrames();
		int  size 					= allFrames.length;

		for (int ii = 0; ii < size; ii ++)	{
			// Every open ProcessManagerDialog is told processSelection(false) before the base
			// close handling runs.
			if (allFrames [ii] instanceof ProcessManagerDialog) {
				ProcessManagerDialog procManDlg = (ProcessManagerDialog) allFrames [ii];
				procManDlg.processSelection(false);			
			}
		}

		super.internalFrameClosed(e);
	}	// end internalFrameClosed

	/**
	 * returns currentNode 
	 * @return curNode the current tree node in the main dialog
	 */
	public	TreeNodes getCurrentNode()	{
		return _curNode;
	}

	public void setCurrentNode(TreeNodes curNode)	{
		_curNode = curNode;
	}

	public boolean getIsAP(){
		return _isAP;
	}

	/**
	 * Drops only the editor reference. No file or text field changes.
	 */
	public void removeXMLFile(){
		_xmlEditor = null;
	}

	public void removeSASFile(){
		_sasEditor = null;
	}

	protected boolean closeAnalyticalEditors(boolean isOK){
		boolean closed = true;
		String[] warningMessage = new String[2];
		
		if (isOK){
			warningMessage[0] = RB.getStringResource("viewEditProcess.closeOpenEditorOK1.txt");
			warningMessage[1] = RB.getStringResource("viewEditProcess.closeOpenEditorOK2.txt");
		}
		else {
			warningMessage[0] = RB.getStringResource("viewEditProcess.closeOpenEditorCancel1.txt");
			if (_edit)
				warningMessage[1] = RB.getStringResource("viewEditProcess.closeOpenEditorCancel2.txt");
			else
				warningMessage[1] = RB.getStringResource("viewEditProcess.closeOpenEditorCancel2Alt.txt");
		}

		// An editor counts as open when it is a child of the desktop at an index above zero, or
		// when it is iconified. A null editor matches neither test.
		if ((_genomicsApp.getDesktopPane().getIndexOf(_xmlEditor) > 0) || 
			(_genomicsApp.getDesktopPane().getIndexOf(_sasEditor) > 0) ||
			((_sasEditor != null) && _sasEditor.isIcon()) ||
			((_xmlEditor != null) && _xmlEditor.isIcon()) ){
			JOptionPane.showMessageDialog(_fillerPanel, warningMessage,
						RB.getStringResource("warningDialog.Title.txt"),JOptionPane.WARNING_MESSAGE);
			// Restores and raises any remaining editors so the user can close them. A vetoed state
			// change is ignored, and the result is still false.
			try {
				if (_xmlEditor != null){
					_xmlEditor.setIcon(false);
					_xmlEditor.moveToFront();
					_xmlEditor.setSelected(true);
				}
				if (_sasEditor != null){
					_sasEditor.setIcon(false);
					_sasEditor.moveToFront();
					_sasEditor.setSelected(true);
				}
			} 
			catch (PropertyVetoException e) {};

			closed = false;
		}
		return closed;
	}


	/**
	 * Handles button click actions in the Dialog interface.
	 */
	private class ButtonActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			// to show XML parse
			if(e.getSource()==_display)	{
				try {
					String newChosenPathAndName;
					String xmlInputText = _xmlFile.getText();
					// With no XML file named, there is nothing to display.
					if ("".equals(xmlInputText)){
						return;
					}

					if (!xmlInputText.equals(_originalXMLFileName)){
						String xmlInputPath = xmlInputText;
						newChosenPathAndName = xmlInputText;
						// When _isXMLRemote is false, the chosen file is fetched with
						// getFileFromServer into the temporary directory, named by its last path
						// part under the server separator. It is fetched only once, since an
						// existing copy is reused. When _isXMLRemote is true, the path is used
						// directly.
						if (_isXMLRemote != true){
							String filename = FileHandler.getNameFromFilePath(newChosenPathAndName, _genomicsApp.getServerFileSep());
							newChosenPathAndName = _tempAPDir.concat(filename);
							File tempXMLFile = new File(newChosenPathAndName);
							if (!tempXMLFile.exists()){
								_genomicsApp.getFileFromServer(xmlInputPath, newChosenPathAndName);
							}
						} 
						
					}
					else {
						newChosenPathAndName = _tempAPDir.concat(_originalXMLFileName);	
					}


					String clientRoot = _genomicsApp.getClientRoot();
					clientRoot = clientRoot + "bin" + GenomicsConsts.FILE_SEPARATOR;
					
					
					SDSDialogUnmarshaller sdsdu = new SDSDialogUnmarshaller(clientRoot);
					
					ViewSDSDialog vd = new ViewSDSDialog(_genomicsApp, sdsdu.loadProcessInput(newChosenPathAndName), null,
																	_processInterface, _curNode, null, new WarehouseParameterSettings());
					_genomicsApp.getDesktopPane().add(vd);
					vd.setVisible(true);

				}
				catch(Exception ex)	{
					// Every failure in this branch, including a failed fetch, shows the XML parse
					// warning.
					JOptionPane.showMessageDialog(_genomicsApp.getFrame(), RB.getStringResource("viewEditProcess.XMLSAXException.txt"),
						RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				}
			}

			else if (e.getSource()==_sasEdit)	{
					if (_editSASRB.isSelected()){
						// read only property flag for text file
						boolean readOnly = true;
						if (_edit)
							readOnly = false;
						try {
							String pathAndName = "";
							byte[] sasFileByte = null;

							pathAndName = _tempAPDir.concat(_originalSASFileName);
							if (!_sasFile.getText().equals(_originalSASFileName)) {
								String newChosenPathAndName = _sasFile.getText();
								// Keeps the text from the last separator onward, separator
								// included. For example, "/data/run1/a.sas" gives "/a.sas", which
								// is appended to the temporary directory. A path with no separator
								// makes substring throw, and the catch below handles it.
								String newChosenNameOnly = newChosenPathAndName.substring(newChosenPathAndName.lastIndexOf(GenomicsConsts.FILE_SEPARATOR));
								pathAndName = _tempAPDir.concat(newChosenNameOnly);
								sasFileByte = FileHandler.readFile(_sasFile.getText());
							}  // != _originalSASFileName
							else if (_sasFile.getText().equals(_originalSASFileName)){
								// The original name alone is a relative path, so it is looked up
								// in the working directory. If no file is there, the content comes
								// from the process itself.
								File existingFile = new File(_sasFile.getText());
								if (!existingFile.exists()){
									sasFileByte = _processInterface.getSASFile();
								}
								else {
									sasFileByte = FileHandler.readFile(_sasFile.getText());
								}
							}
							else {
								sasFileByte = FileHandler.readFile(_sasFile.getText());
							}
							File writtenFile = FileHandler.writeFile(pathAndName, sasFileByte, false);
							_sasEditor = new EditorFrameAnalysis(_genomicsApp, _this, writtenFile, readOnly, 0);
							_sasEditor.openFile(writtenFile.getAbsolutePath());
							_sasEditor.setVisible(true);
							_dtPane.add(_sasEditor);       
							_sasEditor.moveToFront();
							try{
								_sasEditor.setSelected(true);
							}
							catch(Exception ex)	{
							}
							// Opening the editor alone marks the SAS file edited and enables OK.
							// Whether the temporary copy is actually sent is decided in onOK from
							// _sasHasBeenModified.
							_sasEdited = true;	
							enableOKButton();
						}
						catch (Exception ex) {
							//Handle exception
							ServerExceptionHandler.handleException(ex);
						}
					}
					else{
						final String sasFilePath = _sasFile.getText();
                        int fileSystemRelevance = 1;
                        if (_isSASRemote)
                            fileSystemRelevance = 2;
						ResultsTypeFinderDlg tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectFile.Title.txt"), "sas", _genomicsApp, false, 
																						sasFilePath, fileSystemRelevance,
																						true, "window_selectfileordataset");
						tFDlg.setVisible(true);
						if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK)	{
							String pathPlusFileName = tFDlg.getSelectedFilePath();
							// Only the part before the first comma of the selection is kept as the
							// path.
							int indexOfComma = pathPlusFileName.indexOf(",");
							if (indexOfComma > -1){
								pathPlusFileName = pathPlusFileName.substring(0, indexOfComma).trim();
							}
							_sasFile.setText(pathPlusFileName);
							
							File sasfile = new File(pathPlusFileName);	

							int fileSystem = 2;
							fileSystem = tFDlg.getFileSystem();		
							// Value 2 marks the file remote, and its parent comes from
							// java.io.File. Value 1 marks it not remote, and its parent uses the
							// server separator. Any other value leaves _isSASRemote as it was.
							if (fileSystem == 2) {
								_isSASRemote = true;
								_genomicsApp.setSelectorPathPreference(sasfile.getParentFile().getAbsolutePath(), false);
							} else if (fileSystem == 1)	{
								_isSASRemote = false;
								_genomicsApp.setSelectorPathPreference(FileHandler.getParentFromFilePath(pathPlusFileName,	_genomicsApp.getServerFileSep()), true);

							} 

							_sasEdited = true;	
							enableOKButton();
						}
					}
			}

			else if (e.getSource()==_xmlEdit)	{
					if (_editXMLRB.isSelected()){
						// read only property flag for text file
						boolean readOnly = true;
						if (_edit)
							readOnly = false;
						try {
				
							String pathAndName = "";
							byte[] xmlFileByte = null;
		
							pathAndName = _tempAPDir.concat(_originalXMLFileName);
							if (!_xmlFile.getText().equals(_originalXMLFileName)) {
								String newChosenPathAndName = _xmlFile.getText();
								String newChosenNameOnly = newChosenPathAndName.substring(newChosenPathAndName.lastIndexOf(GenomicsConsts.FILE_SEPARATOR));
								pathAndName = _tempAPDir.concat(newChosenNameOnly);
								xmlFileByte = FileHandler.readFile(_xmlFile.getText());
							}  // != _originalXMLFileName
							else if (_xmlFile.getText().equals(_originalXMLFileName)){
								File existingFile = new File(_xmlFile.getText());
								if (!existingFile.exists()){
									xmlFileByte = _processInterface.getXMLFile();
								}
								else {
									xmlFileByte = FileHandler.readFile(_xmlFile.getText());
								}
							}
							else {
								xmlFileByte = FileHandler.readFile(_xmlFile.getText());
							}
							File writtenFile = FileHandler.writeFile(pathAndName, xmlFileByte, false);
							_xmlEditor = new EditorFrameAnalysis(_genomicsApp, _this, writtenFile, readOnly, 1);
							_xmlEditor.openFile(writtenFile.getAbsolutePath());
							_xmlEditor.setVisible(true);
							_dtPane.add(_xmlEditor);      
							_xmlEditor.moveToFront();
							try{
								_xmlEditor.setSelected(true);
							}
							catch(Exception ex)	{
							}
							_xmlEdited = true;
							enableOKButton();
						}
						catch (Exception ex) {
							//Handle exception
							ServerExceptionHandler.handleException(ex);
						}
					}
					else{
						final String xmlFilePath = _xmlFile.getText();
                        int fileSystemRelevance = 1;
                        if (_isXMLRemote)
                            fileSystemRelevance = 2;
						ResultsTypeFinderDlg tFDlg = new ResultsTypeFinderDlg(RB.getStringResource("selectFile.Title.txt"), "xml", _genomicsApp, false, 
																						xmlFilePath, fileSystemRelevance,
																						true, "window_selectfileordataset");
						tFDlg.setVisible(true);
						if (tFDlg.getReturnValue() == GuiFrameworkConsts.OK)	{
							String pathPlusFileName = tFDlg.getSelectedFilePath();
							_xmlFile.setText(pathPlusFileName);
							
					

							int fileSystem = 2;
							fileSystem = tFDlg.getFileSystem();		
							if (fileSystem == 2) {
								File xmlfile = new File(pathPlusFileName);	
								_isXMLRemote = true;
								_genomicsApp.setSelectorPathPreference(xmlfile.getParentFile().getAbsolutePath(), false);
							} else if (fileSystem == 1)	{
								_isXMLRemote = false;
								_genomicsApp.setSelectorPathPreference(FileHandler.getParentFromFilePath(pathPlusFileName,	_genomicsApp.getServerFileSep()), true);

							} 
							_xmlEdited = true;
							// Choosing a file turns the "New" label back into "Replace". Edit is
							// re-enabled only when an original XML file exists, and removal and
							// display become available.
							_replaceXMLRB.setText(RB.getStringResource("viewEditProcess.replaceRB.txt"));
							if (!_originalXMLFileName.equals("")){
								_editXMLRB.setEnabled(true);
							}
							_removeXMLRB.setEnabled(true);
							_display.setEnabled(true);
							enableOKButton();
						}
					}
			}

			else if (e.getSource()==_editSASRB)	{
				_sasEdit.setIcon(ImageHandler.getImageIcon("ellipsis.gif"));
				// Discards any replacement choice. The temporary copy, with any edits made in the
				// editor, is left in place.
				_sasFile.setText(_originalSASFileName);
			}

			else if (e.getSource()==_replaceSASRB)	{
							String sasPathAndName = _tempAPDir.concat(_originalSASFileName);
							File tempEditedSasFile = new File(sasPathAndName);
					// Warns only when edits were made to the temporary copy. Cancel reselects Edit
					// and keeps the ellipsis icon. OK switches the button to the file chooser.
					if (tempEditedSasFile.exists() && _sasHasBeenModified) {
								String[] warningMessage = new String[3];
								warningMessage[0] = RB.getStringResource("viewEditProcess.changesMadeInEdit1.txt");
								warningMessage[1] = RB.getStringResource("viewEditProcess.changesMadeInEdit2.txt");
								warningMessage[2] = RB.getStringResource("viewEditProcess.changesMadeInEdit3.txt");
								int joPane = JOptionPane.showConfirmDialog(_fillerPanel, warningMessage,
									RB.getStringResource("warningDialog.Title.txt"),JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
							if (joPane == JOptionPane.CANCEL_OPTION) {
									_editSASRB.setSelected(true);
									return;
								}
							}
					// The next icon marks the button as a file chooser. The ellipsis icon marks it
					// as opening the editor.
					_sasEdit.setIcon(ImageHandler.getImageIcon("next.gif"));
			}

			else if (e.getSource()==_editXMLRB)	{
				_removeXML = false;
                                enableOKButton();
				_xmlEdit.setIcon(ImageHandler.getImageIcon("ellipsis.gif"));
				if (!_originalXMLFileName.equals("")){
					_xmlEdit.setEnabled(true);
					_display.setEnabled(true);
					_xmlFile.setText(_originalXMLFileName);
				}
				else{
					_xmlEdit.setEnabled(false);
					_display.setEnabled(false);
				}
					
			}

			else if (e.getSource()==_replaceXMLRB)	{
				_removeXML = false;
                                enableOKButton();
							String xmlPathAndName = _tempAPDir.concat(_originalXMLFileName);
							File tempEditedXmlFile = null;
							if (!_originalXMLFileName.equals("")){
								tempEditedXmlFile = new File(xmlPathAndName);
							}
				
					if (tempEditedXmlFile != null && tempEditedXmlFile.exists() && _xmlHasBeenModified) {
								String[] warningMessage = new String[3];
								warningMessage[0] = RB.getStringResource("viewEditProcess.changesMadeInEdit1.txt");
								warningMessage[1] = RB.getStringResource("viewEditProcess.changesMadeInEdit2.txt");
								warningMessage[2] = RB.getStringResource("viewEditProcess.changesMadeInEdit3.txt");
								int joPane = JOptionPane.showConfirmDialog(_fillerPanel, warningMessage,
									RB.getStringResource("warningDialog.Title.txt"),JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
								if (joPane == JOptionPane.CANCEL_OPTION) {
									_editXMLRB.setSelected(true);
									return;
								}
								

					}
					_xmlEdit.setIcon(ImageHandler.getImageIcon("next.gif"));
					_xmlEdit.setEnabled(true);
			}

			else if (e.getSource()==_removeXMLRB)	{
		
							String xmlPathAndName = _tempAPDir.concat(_originalXMLFileName);
							File tempEditedXmlFile = null;
							if (!_originalXMLFileName.equals("")){
								tempEditedXmlFile = new File(xmlPathAndName);
							}
					// Cancel reselects Edit without restoring the XML text or buttons, which this
					// branch has not changed yet.
					if (tempEditedXmlFile != null && tempEditedXmlFile.exists() && _xmlHasBeenModified) {
								String[] warningMessage = new String[3];
								warningMessage[0] = RB.getStringResource("viewEditProcess.changesMadeInEdit1.txt");
								warningMessage[1] = RB.getStringResource("viewEditProcess.changesMadeInEdit2Remove.txt");
								warningMessage[2] = RB.getStringResource("viewEditProcess.changesMadeInEdit3Remove.txt");
								int joPane = JOptionPane.showConfirmDialog(_fillerPanel, warningMessage,
									RB.getStringResource("warningDialog.Title.txt"),JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
								if (joPane == JOptionPane.CANCEL_OPTION) {
									_editXMLRB.setSelected(true);
									return;
								}
								
					}
					// The text is cleared and _removeXML set, so onOK sends a removal and requires
					// a reason.
					_xmlEdit.setEnabled(false);
					_xmlFile.setText("");
					_display.setEnabled(false);
					_removeXML = true;
                                        enableOKButton();
			}

		}
	}

	public void enableOKButton(){
		// OK is enabled exactly when at least one change flag is set.
		if (!_sasEdited && !_xmlEdited && !_nameEdited && !_descEdited && !_removeXML){
			_okButton.setEnabled(false);
		}
		else{
			_okButton.setEnabled(true);
		}
	}

	private class NameDocumentListener implements DocumentListener {

		/**
		 * Attribute changes mark the name edited without comparing text.
		 */
		public void changedUpdate(DocumentEvent e) {
			_nameEdited = true;
			enableOKButton();
		}
		
		public void insertUpdate(DocumentEvent e) {
			// Compares with the original on every insert and removal, so typing the original name
			// back clears the flag and can disable OK.
			if (!_name.getText().equals(_originalName)){
				_nameEdited = true;
				enableOKButton();
				
			}
			else {
				_nameEdited = false;
				enableOKButton();
			}
		}
	 
		public void removeUpdate(DocumentEvent e) {
		
			if (!_name.getText().equals(_originalName)){
				_nameEdited = true;
				enableOKButton();
			}
			else {
				_nameEdited = false;
				enableOKButton();
			}
		}
	}
	
	
	private class DescDocumentListener implements DocumentListener {

		public void changedUpdate(DocumentEvent e) {
			_descEdited = true;
			enableOKButton();
		}
		
		public void insertUpdate(DocumentEvent e) {
			// Compares with the original on every insert and removal, so restoring the original
			// description clears the flag and can disable OK.
			if (!_desc.getText().equals(_originalDesc)){
				_descEdited = true;
				enableOKButton();
			}
			else {
				_descEdited = false;
				enableOKButton();
			}
		}
	 
		public void removeUpdate(DocumentEvent e) {
		
			if (!_desc.getText().equals(_originalDesc)){
				_descEdited = true;
				enableOKButton();
			}
			else {
				_descEdited = false;
				enableOKButton();
			}
		}
	}
	

	/**
	 * onOK and the Replace and Remove handlers read this flag to decide whether the temporary copy
	 * holds edits.
	 */
	public void setSasHasBeenModified(boolean _sasHasBeenModified) {
		this._sasHasBeenModified = _sasHasBeenModified;
	}

	public void setXmlHasBeenModified(boolean _xmlHasBeenModified) {
		this._xmlHasBeenModified = _xmlHasBeenModified;
	}

	/**
	 * Closes the dialog once the edit has completed.
	 */
	final void dismissDialog() {
		// Calls the base onOK directly, so the validation and editor checks in this class's onOK
		// are not repeated. The worker queues this on the event dispatch thread.
		super.onOK();
	}

	/**
	 * Worker thread which performs the edit of the analytical process off the event dispatch thread.
	*/
	static class ProcessEditor extends Thread
	{
		String _newName;
		String _newDesc;
		String _newSASFile;
		String _newXMLFile;
		String _editReason;
		ViewEditProcessDialog _dlg;
		/**
		 * In onOK both the owner and the dialog to dismiss are the same dialog.
		 */
		final ViewEditProcessDialog _owner;
		/** Constructs an ProcessEditor object
		 * @param owner the dialog whose process is edited
		 * @param newName the new name of the process
		 * @param newDesc the newly edited description of the process
		 * @param newSASFile the new SAS file, or empty if unchanged
		 * @param newXMLFile the new XML file, or empty if unchanged
		 * @param reason the reason for the change
		 * @param dlg the dialog to dismiss when the edit has completed
		 */
		public ProcessEditor(ViewEditProcessDialog owner, String newName, String newDesc, String newSASFile, String newXMLFile, 
				String reason, ViewEditProcessDialog dlg)	{
			_owner 	= owner;
			_newName = "";
			_newDesc = "";
			_newSASFile = "";
			_newXMLFile = "";
			_editReason = "";
			_dlg = null;
			_newName = newName;
			_newDesc = newDesc;
			_editReason = reason;
			_newSASFile = newSASFile;
			_newXMLFile = newXMLFile;
			_dlg = dlg;
		}
		/**
		 * Edits the process, renames it if necessary, deletes the temporary files and refreshes
		 * the open process manager and version dialogs. Schedules methods for UI changes to be done
		 * on the event dispatch thread.
		 */
		public void run()	{
			// Runs off the event dispatch thread. Steps: edit the process, rename it if the name
			// changed, delete the temporary copies, schedule the dialog's dismissal, then refresh
			// every open ProcessManagerDialog and ShowVersionsDlg. Empty name, description, SAS or
			// XML arguments tell edit that the value is unchanged.
			boolean editCompleted = false;
			try	{					
				// edit the process with the new values
				final RepositoryID repID = _owner._processInterface.edit(_newName, _newDesc, _newSASFile, _owner._isSASRemote, 
												  _newXMLFile, _owner._isXMLRemote, _owner._removeXML, _editReason, new RemoteFileImpl(), _owner._gdwApp);
				if (_owner._nameEdited){
					// Passes the name the process had when the dialog opened, together with the
					// just-edited process. Only a changed name triggers this call.
					_owner._procMgrInterface.renameProcess(_owner._originalName, _owner._processInterface);
				}
				
				String origSasPathAndName = _owner._tempAPDir.concat(_owner._originalSASFileName);
				String xmlPathAndName = "";
				if (!_owner._originalXMLFileName.equals("")){
					xmlPathAndName = _owner._tempAPDir.concat(_owner._originalXMLFileName);
				}
				File tempSasFileToDelete = new File(origSasPathAndName);
				tempSasFileToDelete.delete();
				File tempXmlFileToDelete = new File(xmlPathAndName);
				tempXmlFileToDelete.delete();

				// Edit completed, so close dialog.
				Runnable dismissCode =
					new Runnable() {public void run(){ _dlg.dismissDialog(); }};
				SwingUtilities.invokeLater(dismissCode);
				// process is edited
				editCompleted = true;

				Runnable refreshCode = new Runnable() {public void run(){
				try {
				JInternalFrame[] allFrames 	= _owner._genomicsApp.getDesktopPane().getAllFrames();
				int  size 					= allFrames.length;	

				for (int ii = 0; ii < size; ii ++)
				{
					if (allFrames [ii] instanceof ProcessManagerDialog) {
						ProcessManagerDialog procManDlg = (ProcessManagerDialog) allFrames [ii];
						// A null repository ID is not passed on, but the manager dialog is still
						// reinitialised.
						if (repID != null)
							procManDlg.setRepositoryID(repID);						
						procManDlg.initDlg();
					}
					else if (allFrames [ii] instanceof ShowVersionsDlg){
						ShowVersionsDlg showVerDlg = (ShowVersionsDlg) allFrames [ii];
						// The versions table is refreshed with a node built from the returned ID
						// and given the current node's parent.
						TreeNodes curNode = new TreeNodes(repID);
						curNode.setParent((TreeNodes)_owner._curNode.getParent());
						showVerDlg.updateVersionTable(curNode);
					}
				}
				}
				catch (Exception ex) {
					ServerExceptionHandler.handleException(ex);
				}
				}};
				SwingUtilities.invokeLater(refreshCode);
				// After a successful edit the editor references are dropped.
				_owner._sasEditor = null;
				_owner._xmlEditor = null;
				
			}
			catch (Exception e) {
				// A failure before dismissal was queued re-enables OK, which onOK disabled when it
				// started this thread. The change goes through invokeLater because it touches
				// Swing from this worker thread.
				if(!editCompleted){
					// reenable the OK button in dialog
					Runnable enableCode =
						new Runnable() {public void run(){ _owner._okButton.setEnabled(true); }};
					SwingUtilities.invokeLater(enableCode);
				}
				//Handle exception
				ServerExceptionHandler.handleException(e);
			}
		} //end of run()
	} //end of ProcessEditor class

}
