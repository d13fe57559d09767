/*
 * A Swing tab that lets a user edit an FTP server and five LocusLink file names, pick one of three
 * update modes, and start that update on a remote AnnotationManager found through RMI. The
 * constructor looks up the remote manager and builds nested GridBagLayout panels. It then calls
 * initializeTab to fill the fields from six server property values and preselect
 * download-and-rebuild. RadioListener keeps three boolean mode flags in step with the chosen radio
 * button. UpdateLocuslinkActionListener compares the edited fields with the loaded values, asks
 * for confirmation when one differs, then disables the button and starts an UpdateLocuslink
 * thread. That thread reads the fields and flags, registers a process with the app's tracker,
 * calls the matching remote method, and at the end removes the process and re-enables the button.
 */
package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.annotation.AnnotationManagerInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class is a gui apps for updating the LocusLink database.
 * @see com.ralnoro.genomics.gui.annotation.AnnoGuiConsts
 */

public class AnnotationLocusLinkTab extends JPanel implements AnnoGuiConsts {

	// Define variables
	private GenomicsApp _genomicsApp = null;
	/**
	 * Remote manager stub set by the constructor's RMI lookup; it stays null if the lookup throws,
	 * and every server call in this tab goes through it.
	 */
	private AnnotationManagerInterface _annoMgrInterface =  null;

	private JPanel _extPanel ;
	private JButton		_updateLocuslinkButton;
	private	JRadioButton _downloadAndRebuild;
	private	JRadioButton _downloadOnly;
	private	JRadioButton _rebuildOnly;
	private JTextField _ftpServerTF;
	private JTextField _unzipPathTF;
	private JTextField _unzipOptionTF;
	private JTextField _ftpLoc2accFileTF;
	private JTextField _ftpLoc2goFileTF;
	private JTextField _ftpLoc2refFileTF;
	private JTextField _ftpLoc2citFileTF;
	private JTextField _ftpMim2locFileTF;

	/**
	 * Mode flags written by initializeTab and RadioListener and read by the update thread; after
	 * any radio click exactly one of the three is true.
	 */
	boolean _downloadRebuildSelected;
	boolean _downloadSelected;
	boolean _rebuildSelected;
	

	/**
	 * Server property values in a fixed order: 0 server, 1 loc2acc, 2 loc2go, 3 loc2ref, 4
	 * loc2cit, 5 mim2loc. It starts empty, so if initializeTab never replaces it, the update
	 * listener's length check sees fewer than six.
	 */
	String[] _locusProperties = new String[0];
	
	/**
	 * create resource access - if resource get changed, this needs also to get changed
	 */
	static Class rbClass = null;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. The
	 * catch blocks can then call this inside a conditional expression without another try.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	//end create resource access
	
	/*
	 * default constructor
	 */	 
	public AnnotationLocusLinkTab()  {
		// Any exception from here on, including from the lookup, resource strings or
		// initializeTab, jumps to the catch at the end, and fields not yet built stay null; the
		// lookup name is the app's RMI server string followed by "/AnnotationManager".
		_genomicsApp = GenomicsApp.getInstance();
		try {
			// Get an AnnotationManagerInterface
			_annoMgrInterface = (AnnotationManagerInterface)Naming.lookup(_genomicsApp.getRmiServer() + "/" + "AnnotationManager");
				
			// declare panel
			JPanel topLPanel = new JPanel();
			JPanel topRPanel = new JPanel();
			JPanel bottomLPanel = new JPanel();
			JPanel bottomRPanel = new JPanel();
			JPanel radioPanel = new JPanel();
			JPanel fillerPanel = new JPanel();
			_extPanel = new JPanel();

			// Both unzip fields are built editable here, but initializeTab later makes them
			// read-only and blank.
			JLabel unzipPathLabel = new JLabel(RB.getStringResource("unzipProgram.Path.txt"));
			_unzipPathTF = new JTextField(25);
			_unzipPathTF.setEditable(true);

			JLabel unzipOptionLabel = new JLabel(RB.getStringResource("unzipProgram.Option.txt"));
			_unzipOptionTF = new JTextField(25);
			_unzipOptionTF.setEditable(true);

		
			JLabel locuslinkServerLabel = new JLabel(RB.getStringResource("ncbi.FtpServer.txt"));
			_ftpServerTF = new JTextField(25);
			_ftpServerTF.setEditable(true);

			JLabel loc2accFileLabel = new JLabel(RB.getStringResource("locuslinkTab.loc2accFile.txt"));
			_ftpLoc2accFileTF = new JTextField(25);
			_ftpLoc2accFileTF.setEditable(true);
			
			JLabel loc2refFileLabel = new JLabel(RB.getStringResource("locuslinkTab.loc2refFile.txt"));
			_ftpLoc2refFileTF = new JTextField(25);
			_ftpLoc2refFileTF.setEditable(true);

			JLabel loc2goFileLabel = new JLabel(RB.getStringResource("locuslinkTab.loc2goFile.txt"));
			_ftpLoc2goFileTF = new JTextField(25);
			_ftpLoc2goFileTF.setEditable(true);

			JLabel loc2citFileLabel = new JLabel(RB.getStringResource("locuslinkTab.loc2citFile.txt"));
			_ftpLoc2citFileTF = new JTextField(25);
			_ftpLoc2citFileTF.setEditable(true);

			JLabel min2locFileLabel = new JLabel(RB.getStringResource("locuslinkTab.mim2locFile.txt"));
			_ftpMim2locFileTF = new JTextField(25);
			_ftpMim2locFileTF.setEditable(true);
			
			//create radioButton
			RadioListener myRadioListener = new RadioListener();
			_downloadAndRebuild = new JRadioButton(RB.getStringResource("locuslinkTab.downloadAndRebuildLocuslink.txt"));
			_downloadAndRebuild.addActionListener(myRadioListener);
			_downloadOnly = new JRadioButton(RB.getStringResource("locuslinkTab.downloadLocuslinkOnly.txt"));
			_downloadOnly.addActionListener(myRadioListener);
			_rebuildOnly = new JRadioButton(RB.getStringResource("locuslinkTab.rebuildLocuslinkOnly.txt"));
			_rebuildOnly.addActionListener(myRadioListener);
			//Group the radio buttons.
			ButtonGroup group = new ButtonGroup();
			group.add(_downloadAndRebuild);
			group.add(_downloadOnly);
			group.add(_rebuildOnly);

			//for border
			Border blackline = BorderFactory.createLineBorder(Color.black);
			TitledBorder radioBoxTitle = BorderFactory.createTitledBorder(blackline, RB.getStringResource("locuslinkTab.updateLocuslinkOption.txt"));
			radioPanel.setBorder(radioBoxTitle);	

			//for action listener
			UpdateLocuslinkActionListener updateActionListener = new UpdateLocuslinkActionListener(_genomicsApp);

			_updateLocuslinkButton = new JButton(RB.getStringResource("locuslinkTab.updateLocuslinkNow.txt"));
			_updateLocuslinkButton.addActionListener(updateActionListener);	 			

			// Define layout managers
			GridBagLayout gblTopL = new GridBagLayout();
			GridBagLayout gblTopR = new GridBagLayout();
			GridBagLayout gblBotL = new GridBagLayout();
			GridBagLayout gblBotR = new GridBagLayout();
			GridBagLayout gblRadio = new GridBagLayout();
			GridBagLayout gblExt = new GridBagLayout();
			GridBagLayout gblThis = new GridBagLayout();
			// assign layout to panel
			topLPanel.setLayout(gblTopL);
			topRPanel.setLayout(gblTopR);
			bottomLPanel.setLayout(gblBotL);
			bottomRPanel.setLayout(gblBotR);
			radioPanel.setLayout(gblRadio);
			//assign layout to legend panel
			_extPanel.setLayout(gblExt);
			//set the layoutManager for this tab
			this.setLayout(gblThis);

			// gridbage constraint
			GridBagConstraints gbc = new GridBagConstraints();
	
			//for ftp server and file section
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12,24,0,24);
			gblTopL.setConstraints(locuslinkServerLabel, gbc);
			topLPanel.add(locuslinkServerLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,24);
			gblTopL.setConstraints(_ftpServerTF, gbc);;
			topLPanel.add(_ftpServerTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12,24,0,00);
			gblTopL.setConstraints(loc2accFileLabel, gbc);
			topLPanel.add(loc2accFileLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 3;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,0);;
			gblTopL.setConstraints(_ftpLoc2accFileTF, gbc);;
			topLPanel.add(_ftpLoc2accFileTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 4;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(8,24,0,8);
			gblTopL.setConstraints(loc2refFileLabel, gbc);
			topLPanel.add(loc2refFileLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 5;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,8);
			gblTopL.setConstraints(_ftpLoc2refFileTF, gbc);;
			topLPanel.add(_ftpLoc2refFileTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 6;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(8,24,0,8);
			gblTopL.setConstraints(loc2goFileLabel, gbc);
			topLPanel.add(loc2goFileLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 7;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,8);
			gblTopL.setConstraints(_ftpLoc2goFileTF, gbc);;
			topLPanel.add(_ftpLoc2goFileTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 8;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(8,24,0,8);
			gblTopL.setConstraints(loc2citFileLabel, gbc);
			topLPanel.add(loc2citFileLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 9;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,8);
			gblTopL.setConstraints(_ftpLoc2citFileTF, gbc);;
			topLPanel.add(_ftpLoc2citFileTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 10;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(8,24,0,8);
			gblTopL.setConstraints(min2locFileLabel, gbc);
			topLPanel.add(min2locFileLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 11;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,24,0,8);
			gblTopL.setConstraints(_ftpMim2locFileTF, gbc);;
			topLPanel.add(_ftpMim2locFileTF);

			// add all radio button to panel
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblRadio.setConstraints(_downloadAndRebuild, gbc);
			radioPanel.add(_downloadAndRebuild);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblRadio.setConstraints(_downloadOnly, gbc);
			radioPanel.add(_downloadOnly);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblRadio.setConstraints(_rebuildOnly, gbc);
			radioPanel.add(_rebuildOnly);

			// Top-right panel: unzip label and field in rows 0 to 3, the radio panel in row 4, and
			// the update button centred in row 6 below a 48-pixel top inset; row 5 holds nothing.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 2;   
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12,12,0,24);
			gblTopR.setConstraints(unzipPathLabel, gbc);
			topRPanel.add(unzipPathLabel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,12,0,24);
			gblTopR.setConstraints(_unzipPathTF, gbc);;
			topRPanel.add(_unzipPathTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(8,12,0,24);
			gblTopR.setConstraints(unzipOptionLabel, gbc);
			topRPanel.add(unzipOptionLabel);
	
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.gridwidth = 4;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0,12,0,24);
			gblTopR.setConstraints(_unzipOptionTF, gbc);;
			topRPanel.add(_unzipOptionTF);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 4;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(12,12,0,24);
			gblTopR.setConstraints(radioPanel, gbc);
			topRPanel.add(radioPanel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 6;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.insets = new Insets(48,0,12,0);
			gblTopR.setConstraints(_updateLocuslinkButton, gbc);
			topRPanel.add(_updateLocuslinkButton);




			// The outer panel is a 2-by-2 grid of the top and bottom panels. The bottom two
			// receive no components here.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.ipadx = 0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblExt.setConstraints(topLPanel, gbc);
			_extPanel.add(topLPanel);

			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblExt.setConstraints(topRPanel, gbc);
			_extPanel.add(topRPanel);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblExt.setConstraints(bottomLPanel, gbc);
			_extPanel.add(bottomLPanel);	
	
			gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.ipadx = 0;
			gbc.insets = new Insets(0,0,0,6);
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblExt.setConstraints(bottomRPanel, gbc);
			_extPanel.add(bottomRPanel);

			// The filler takes row 2 and all remaining cells with full weight and BOTH fill, so it
			// absorbs spare space and the other panels stay packed at the top-left.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.gridheight = GridBagConstraints.REMAINDER;
			gblExt.setConstraints(fillerPanel, gbc);
			_extPanel.add(fillerPanel);


			// The outer panel fills the whole tab in both directions.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.ipadx = 0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gblThis.setConstraints(_extPanel, gbc);
			add(_extPanel);
		
			// Runs last so every field it fills already exists.
			initializeTab();	
		}catch(Exception ex) {
			// Errors are reported with the RB class as the resource source, loaded on first use.
			ServerExceptionHandler.handleException(ex, rbClass == null ? (rbClass = AnnotationLocusLinkTab.loadClass("com.ralnoro.genomics.gui.annotation.RB")) : rbClass);
		}			

	}

	/*
	 * initializeTab
	 * @exception Exception
	 */
	private void initializeTab() throws Exception {
		// setSelected does not fire an ActionEvent, so RadioListener is not called and the
		// matching flag must be set by hand.
		_downloadAndRebuild.setSelected(true);
		_downloadRebuildSelected = true;

		//Get current LocusLink Property
		_locusProperties = _annoMgrInterface.getLocusLinkProperties();

		_ftpServerTF.setText(_locusProperties[0]);
		_ftpLoc2accFileTF.setText(_locusProperties[1]);
		_ftpLoc2goFileTF.setText(_locusProperties[2]);
		_ftpLoc2refFileTF.setText(_locusProperties[3]);
		_ftpLoc2citFileTF.setText(_locusProperties[4]);
		_ftpMim2locFileTF.setText(_locusProperties[5]);

		// The unzip fields are cleared and locked, so the update thread always reads empty strings
		// from them.
		_unzipPathTF.setEditable(false);
		_unzipPathTF.setText("");	
		_unzipOptionTF.setEditable(false);
		_unzipOptionTF.setText("");

	}
	/**
	 * RadioListener
	 */
	private class RadioListener implements ActionListener {
		/**
		 * Clears all three flags, then sets only the one whose button raised the event. For
		 * example, a click on the download-only button leaves false, true, false.
		 */
		public void actionPerformed(ActionEvent e) {
			_downloadRebuildSelected = false;
			_downloadSelected = false;
			_rebuildSelected 	= false;
			
			if (e.getSource() == _downloadAndRebuild) {
				_downloadRebuildSelected = true;
			}
			if (e.getSource() == _downloadOnly) {
				_downloadSelected  = true;
			}
			if (e.getSource() == _rebuildOnly) {
				_rebuildSelected  = true;
			}
		}
	}

	/*
	 * UpdateLocusLinkActionListener - ActionListener for updateLocusLinkButton
	 * Used for  an action listener that updates the LocusLink database.  
	 * - create thread for download locuslink, rebuild
	 * - check for changed locuslink parameters
	 */
	private class UpdateLocuslinkActionListener implements ActionListener {

		// Private variable
		private GenomicsApp _genomicsApp = null;
		/**
		 * Stores the app for the dialog created in actionPerformed.
		 */
		public UpdateLocuslinkActionListener(GenomicsApp genomicsApp) {
			this._genomicsApp = genomicsApp;
		}
        
		/**
		 * Acts only on events from the update button.
		 */
		public void actionPerformed(ActionEvent e) {
			int nChanges = 0;
			
			if (e.getSource() == _updateLocuslinkButton) {
				//check if any parameter gets changed
				if (_locusProperties.length < 6) {
					// The server values were not loaded, so there is nothing to compare against.
				}else if (!_ftpServerTF.getText().trim().equalsIgnoreCase(_locusProperties[0])) {
					nChanges ++;
				}else if (!_ftpLoc2accFileTF.getText().trim().equalsIgnoreCase(_locusProperties[1])) {
					nChanges ++;
				}else if (!_ftpLoc2goFileTF.getText().trim().equalsIgnoreCase(_locusProperties[2])) {
					nChanges ++;
				}else if (!_ftpLoc2refFileTF.getText().trim().equalsIgnoreCase(_locusProperties[3])) {
					nChanges ++;
				}else if (!_ftpLoc2citFileTF.getText().trim().equalsIgnoreCase(_locusProperties[4])) {
					nChanges ++;
				}else if (!_ftpMim2locFileTF.getText().trim().equalsIgnoreCase(_locusProperties[5])) {
					nChanges ++;
				}
				if (nChanges != 0) {
					// A return value of OK starts the update with the edited values. A value of EXTRA
					// restores the server values and starts nothing. Any other value starts
					// nothing and leaves the edits in place.
					ConfirmPropertyValueDialog _checkPropertyDlg = new ConfirmPropertyValueDialog(this._genomicsApp, RB.getStringResource("warnOnUpdate.defaultParameterChanged.txt"));
					_checkPropertyDlg.setVisible(true);
					if (_checkPropertyDlg.getReturnValue() == GuiFrameworkConsts.OK) {

						// Disabled before the thread starts so a second click cannot launch
						// another run; the thread's finally block enables it again.
						_updateLocuslinkButton.setEnabled(false);
						// Create a trhread to gather Locuslink data from the online Services
						UpdateLocuslink updateThread = new UpdateLocuslink();
						updateThread.start();			
					}else if (_checkPropertyDlg.getReturnValue() == GuiFrameworkConsts.EXTRA) {
						_ftpServerTF.setText( _locusProperties[0]);
						_ftpLoc2accFileTF.setText( _locusProperties[1]);
						_ftpLoc2goFileTF.setText( _locusProperties[2]);
						_ftpLoc2refFileTF.setText( _locusProperties[3]);
						_ftpLoc2citFileTF.setText( _locusProperties[4]);
						_ftpMim2locFileTF.setText( _locusProperties[5]);
					}
				}else {
					// No field differs, or no server values were loaded: the update starts
					// straight away with the current field text.
					_updateLocuslinkButton.setEnabled(false);
					// Create a trhread to gather Locuslink data from the online Services
					UpdateLocuslink updateThread = new UpdateLocuslink();
					updateThread.start();			
				}		
			}			
		}
	}

	/*
	 * UpdateLocuslink - thread for updating the LocusLink data
	 */
	private class UpdateLocuslink extends Thread {
		// Define variables
		// ftp parameter
		private String ftpServer; 
		/**
		 * Snapshot of the text fields, taken at the start of run, so edits made while the update
		 * runs do not change its arguments.
		 */
		private String unzipProgramPath;
		private String unzipProgramOption;
		private String ftpLoc2accFile;  
		private String ftpLoc2goFile  ; 
		private String ftpLoc2refFile  ;
		private String ftpLoc2citFile  ;
		private String ftpMim2locFile ; 

	
		/**
		 * Constructor for the thread.  Nothing special to do here.
		 */
		public UpdateLocuslink(){
			super();
		}
		
		/**
		 * Run method for the thread.  Update locuslink 
		 */
		
		public void run() {
			// Both stay null when no mode flag is set or when an exception occurs before
			// addProcess, and they are passed to removeProcess as they are.
			String processName 	= null;
			String uniqueID 	= null;

			// get parameter
			ftpServer = _ftpServerTF.getText().trim();
			ftpLoc2accFile = _ftpLoc2accFileTF.getText().trim();
			ftpLoc2goFile = _ftpLoc2goFileTF.getText().trim();
			ftpLoc2refFile = _ftpLoc2refFileTF.getText().trim();
			ftpLoc2citFile = _ftpLoc2citFileTF.getText().trim();
			ftpMim2locFile = _ftpMim2locFileTF.getText().trim();
			unzipProgramPath = _unzipPathTF.getText().trim();
			unzipProgramOption = _unzipOptionTF.getText().trim();
			
			try {
				//update locuslink
				if (_downloadRebuildSelected == true) {
					processName = RB.getStringResource("locuslinkTab.downloadAndRebuild.processName.txt");
					// addProcess returns a Vector whose element 0 is the ID that removeProcess
					// later needs to find this entry.
					Vector uniqueVec = _genomicsApp.getProcessTracker().addProcess(processName);
					uniqueID = (String)uniqueVec.get(0);

					_annoMgrInterface.downloadAndRebuildLocusLink(ftpServer, ftpLoc2accFile, ftpLoc2goFile, ftpLoc2refFile, ftpLoc2citFile, ftpMim2locFile);
				}else if (_downloadSelected == true) {
					processName = RB.getStringResource("locuslinkTab.downloadOnly.processName.txt");
					Vector uniqueVec = _genomicsApp.getProcessTracker().addProcess(processName);
					uniqueID = (String)uniqueVec.get(0);

					_annoMgrInterface.downloadLocusLink(ftpServer, ftpLoc2accFile, ftpLoc2goFile, ftpLoc2refFile, ftpLoc2citFile, ftpMim2locFile);
				}else if (_rebuildSelected == true) {
					processName = RB.getStringResource("locuslinkTab.rebuildOnly.processName.txt");
					Vector uniqueVec = _genomicsApp.getProcessTracker().addProcess(processName);
					uniqueID = (String)uniqueVec.get(0);

					// Rebuild-only sends no FTP parameters and works from data already on the
					// server.
					_annoMgrInterface.reBuildLocusLink();
				}
				
			
				// Display success message

				com.ralnoro.genomics.gui.app.GenomicsApp.showMessageDialog(_extPanel, RB.getStringResource("locuslinkTab.updateLocuslink.success.txt"), RB.getStringResource("messageDialog.Title.txt"), JOptionPane.PLAIN_MESSAGE);
				
			} catch(Exception ex) {
				// Clears the tracker entry for the failed run before reporting the error with the
				// RB resources.
				_genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
				ServerExceptionHandler.handleException(ex, rbClass == null ? (rbClass = AnnotationLocusLinkTab.loadClass("com.ralnoro.genomics.gui.annotation.RB")) : rbClass);				
			} finally {
				
				//Get rid of process message
				_genomicsApp.getProcessTracker().removeProcess(processName, uniqueID);
				// Enable the update button
				_updateLocuslinkButton.setEnabled(true);
			}
		}
	}
}
