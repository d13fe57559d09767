/*
 * Builds the application's main menu bar and toolbar buttons, and sends their commands to
 * whichever internal frame is selected on the desktop. The constructor creates each menu, item and
 * button once, arranges the fixed submenu contents and wires the listeners, but adds no top-level
 * menu to the bar. showAlwaysMenuBar clears the bar and fills it again on each call. It chooses
 * menus and enabled states from the selected frame, the selected tab and the access flags that
 * updateAccessibleMenus derives from the server's access list. actionPerformed tells commands
 * apart by event source, casts the selected frame to EditorFrame, LogFrame or SearchAdvancedDialog
 * and calls the matching handler, while two inner listeners refresh the Edit and Windows menus as
 * they open.
 */
package com.ralnoro.genomics.gui.app;

import com.ralnoro.genomics.gui.analysis.EditorFrameAnalysis;
import com.ralnoro.genomics.gui.analysis.ProcessManagerActionListener;
import com.ralnoro.genomics.gui.analysis.ProcessSelectorActionListener;
import com.ralnoro.genomics.gui.analysis.ResultsTree;
import com.ralnoro.genomics.gui.annotation.AnnotationActionListener;
import com.ralnoro.genomics.gui.editor.EditorFrame;
import com.ralnoro.genomics.gui.editor.EditorFrameActionListener;
import com.ralnoro.genomics.gui.editor.LogFrame;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.preferences.PreferencesTabbedPaneActionListener;
import com.ralnoro.genomics.gui.warehouse.AboutActionListener;
import com.ralnoro.genomics.gui.warehouse.AuditAdminActionListener;
import com.ralnoro.genomics.gui.warehouse.AuditSearchActionListener;
import com.ralnoro.genomics.gui.warehouse.HelpIndexActionListener;
import com.ralnoro.genomics.gui.warehouse.RegistryManagerActionListener;
import com.ralnoro.genomics.gui.warehouse.SearchAdvancedDialog;
import com.ralnoro.genomics.gui.warehouse.SearchBasicActionListener;
import com.ralnoro.genomics.gui.warehouse.SearchBasicDialog;
import com.ralnoro.genomics.gui.warehouse.SecurityAdminActionListener;
import com.ralnoro.genomics.gui.warehouse.UploadFileActionListener;
import com.ralnoro.genomics.gui.warehouse.WHObjectProcessor;
import com.ralnoro.genomics.gui.warehouse.WindowsHelpActionListener;
import com.ralnoro.genomics.preferences.Preference;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * One actionPerformed handler serves the File, Edit, Run and Process tracker items and the toolbar
 * buttons that mirror them; the remaining items get their own listener objects in the constructor.
 */
public class AlwaysMenuBar extends JMenuBar implements java.awt.event.ActionListener, WarehouseConsts
{
	/**
	 * Supplies the desktop pane, tabbed pane, trees, preferences and selected internal frame that
	 * every menu decision reads.
	 */
	private GenomicsApp _genomicsApp = null;
	/**
	 * Used only to fetch the security access list; when it is null, updateAccessibleMenus adds no
	 * access-dependent items.
	 */
	private GDWApplicationInterface _gdwApp = null;
	/**
	 * True when the tabbed pane's first tab is selected; recomputed on every showAlwaysMenuBar
	 * call and used there to gate the repository menu.
	 */
	private boolean selectedIndex = true;

	/**
	 * Looked up with indexOfTab to find the results tab, so it must match the title that tab was
	 * given exactly, or the results menu never appears while that tab is selected.
	 */
	private String _strResultsTabName = RB.getStringResource("resultsTreeTab.name.txt");
	/**
	 * Set only by updateAccessibleMenus and false until then, so the Administration heading stays
	 * hidden if showAlwaysMenuBar runs before the access list is read.
	 */
	private boolean adminMenuAccess = false;
	/**
	 * True when row 0 of the access list granted access; exposed through
	 * hasSecurityAdministrationAccess.
	 */
	private boolean securityAdminMenuAccess = false;
	/**
	 * True when row 3 of the access list granted access; exposed through hasVersionAccess.
	 */
	private boolean versionAccess = false;
	
	// menu labels
    private JMenu _file;
    private JMenu _edit;
    private JMenu _repository;
    private JMenu _analysis;
    private JMenu _audit;
    private JMenu _resultsTree;
    private JMenu _run;
    private JMenu _table;
    private JMenu _tools;
    private JMenu _windows;
    private JMenu _administration;
    private JMenu _help;

    // submenu labels
    private JMenuItem _open;
    private JMenuItem _save;
    private JMenuItem _saveas;
    private JMenuItem _print;
    private JMenuItem _close;
    private JMenuItem _exit;
    private JMenuItem _find;
    private JMenuItem _goto;    
    private JMenuItem _cut;
    private JMenuItem _copy;
    private JMenuItem _paste;
    private JMenuItem _undo;
    private JMenuItem _redo;
    private JMenuItem _selectAll;
    private JMenuItem _clearAll;
    private JMenuItem _submit;
    private JMenuItem _sort;
    private JMenuItem _subset;
    private JMenuItem _tablesearch;
    private JMenu _upload;
    private JMenu _options;

    private JMenuItem _search;
    private JMenuItem _codeeditor;
    private JMenuItem _showOptions;
    private JMenuItem _preferences;
    private JMenuItem _processTracker;
	private JMenuItem _processManager;
	private JMenuItem _analyticalprocess;

	private JMenuItem _dataSetUpload;
	private JMenuItem _fileUpload;
	
	private JMenuItem _inputEngineManager;
	private JMenuItem _inputEngineSelector;
    private JMenuItem _registrymanager;
    private JMenuItem _securityadmin;
    private JMenuItem _auditSearch;
    private JMenuItem _auditAdmin;
    private JMenuItem _annotation;

	private JMenuItem _index;
	private JMenuItem _usingthiswindow;
	private JMenuItem _about;

	// Buttons
	private JButton editorButton;
	private JButton openButton;	
	private JButton saveButton;
	private JButton findButton;
	private JButton cutButton;
	private JButton copyButton;
	private JButton pasteButton;
	private JButton submitButton;
	private JButton helpButton;
	
	/**
	 * Passed unchanged to WHObjectProcessor each time the repository menu is built.
	 */
	boolean isSearchResultsTree = false;
	
    /**
     * Creates every menu, item and button, places the fixed submenu contents, wires the listeners
     * and adds the buttons to the supplied toolbar. The warehouse interface is read once from
     * getgdwApp and cached, so the application must already provide it at this point.
     */
    public AlwaysMenuBar(GenomicsApp genomicsApp, JToolBar toolbar) 
    {
		super();		

		_genomicsApp = genomicsApp;
	    _gdwApp = _genomicsApp.getgdwApp();		
	    
		// Items and submenus without their own picture get this blank image, so each entry in
		// those menus carries an icon.
		ImageIcon blankGif = ImageHandler.getImageIcon("blank.gif");
		ImageIcon progedit = ImageHandler.getImageIcon("cmd_fileNewScript.gif");
		ImageIcon fileopenicon = ImageHandler.getImageIcon("cmd_fileopen.gif");
		ImageIcon filesaveicon = ImageHandler.getImageIcon("cmd_filesave.gif");
		ImageIcon findicon = ImageHandler.getImageIcon("cmd_editFind.gif");
		ImageIcon cuticon = ImageHandler.getImageIcon("cmd_editCut.gif");
		ImageIcon copyicon = ImageHandler.getImageIcon("cmd_editCopy.gif");
		ImageIcon pasteicon = ImageHandler.getImageIcon("cmd_editPaste.gif");
		ImageIcon executeicon = ImageHandler.getImageIcon("cmd_editRunScript.gif");
		ImageIcon helpicon = ImageHandler.getImageIcon("help.gif");
		ImageIcon printicon = ImageHandler.getImageIcon("printer.gif");

		_file = new JMenu(RB.getStringResource("fileLabel.txt"));
		_edit = new JMenu(RB.getStringResource("editLabel.txt"));
		_repository = new JMenu(RB.getStringResource("repositoryLabel.txt"));
		_audit = new JMenu(RB.getStringResource("auditLabel.txt"));
		_analysis = new JMenu(RB.getStringResource("analysisLabel.txt"));
		_resultsTree = new JMenu(RB.getStringResource("resultsLabel.txt"));
		_run = new JMenu(RB.getStringResource("runLabel.txt"));
		_table = new JMenu(RB.getStringResource("tableLabel.txt"));
		_tools = new JMenu(RB.getStringResource("toolsLabel.txt"));
		_windows = new JMenu(RB.getStringResource("windowsLabel.txt"));
		_administration = new JMenu(RB.getStringResource("administrationLabel.txt"));
		_help = new JMenu(RB.getStringResource("helpLabel.txt"));

		// Each label comes from RB; the icons loaded above are shared between the menu items and
		// the matching toolbar buttons created further down.
		_open = new JMenuItem(RB.getStringResource("openLabel.txt"),fileopenicon);
		_save = new JMenuItem(RB.getStringResource("saveLabel.txt"),filesaveicon);
		_saveas = new JMenuItem(RB.getStringResource("saveAsLabel.txt"),blankGif);
		_print = new JMenuItem(RB.getStringResource("printLabel.txt"),printicon);
		_close = new JMenuItem(RB.getStringResource("closeLabel.txt"),blankGif);
		_exit = new JMenuItem(RB.getStringResource("exitLabel.txt"),blankGif);
		_find = new JMenuItem(RB.getStringResource("findLabel.txt"),findicon);
		_goto = new JMenuItem(RB.getStringResource("gotoLabel.txt"),blankGif);
		_cut = new JMenuItem(RB.getStringResource("cutLabel.txt"),cuticon);
		_copy = new JMenuItem(RB.getStringResource("copyLabel.txt"),copyicon);
		_paste = new JMenuItem(RB.getStringResource("pasteLabel.txt"),pasteicon);
		_redo = new JMenuItem(RB.getStringResource("redoLabel.txt"),blankGif);
		_undo = new JMenuItem(RB.getStringResource("undoLabel.txt"),blankGif);
		_clearAll = new JMenuItem(RB.getStringResource("clearAllLabel.txt"),blankGif);
		_selectAll = new JMenuItem(RB.getStringResource("selectAllLabel.txt"),blankGif);
		// Created without an icon; this item and the next are added to the Analysis submenu only
		// by updateAccessibleMenus, according to the access list.
		_processManager = new JMenuItem(RB.getStringResource("apManagerLabel.txt"));
		_analyticalprocess = new JMenuItem(RB.getStringResource("apSelectorLabel.txt"));
	
		_submit = new JMenuItem(RB.getStringResource("submitLabel.txt"),executeicon);
		_sort = new JMenuItem(RB.getStringResource("sortLabel.txt"),blankGif);
		_subset = new JMenuItem(RB.getStringResource("subsetLabel.txt"),blankGif);
		_tablesearch = new JMenuItem(RB.getStringResource("tableSearchLabel.txt"),blankGif);
		_search = new JMenuItem(RB.getStringResource("searchLabel.txt"),blankGif);

		// Upload and Options are submenus nested in Tools, so they are JMenus given the blank icon
		// like their neighbours; Analysis gets the same icon because updateAccessibleMenus may
		// insert it into Tools.
		_upload = new JMenu(RB.getStringResource("uploadLabel.txt"));
		_upload.setIcon(blankGif);
		_analysis.setIcon(blankGif);		

		_codeeditor = new JMenuItem(RB.getStringResource("codeEditorLabel.txt"),progedit);
		
		_options = new JMenu(RB.getStringResource("options.txt"));
		_options.setIcon(blankGif);			
		_showOptions = new JMenuItem(RB.getStringResource("codeEditorOptions.txt"),blankGif);	
		_preferences = new JMenuItem(RB.getStringResource("preferencesLabel.txt"),blankGif);
		_processTracker = new JMenuItem(RB.getStringResource("processTracker.txt"), blankGif);
		
		_dataSetUpload = new JMenuItem(RB.getStringResource("datasetuploadLabel.txt"),blankGif);
		_fileUpload = new JMenuItem(RB.getStringResource("fileuploadLabel.txt"),blankGif);
		
		_inputEngineManager = new JMenuItem(RB.getStringResource("inengManLabel.txt"));
		_inputEngineSelector = new JMenuItem(RB.getStringResource("inengSelLabel.txt"));
	
		_registrymanager = new JMenuItem(RB.getStringResource("regmanLabel.txt"));
		_securityadmin = new JMenuItem (RB.getStringResource("secadmLabel.txt"));
		_auditSearch = new JMenuItem (RB.getStringResource("auditSearch.txt"));
		_auditAdmin = new JMenuItem (RB.getStringResource("auditAdmin.txt"));
		_annotation = new JMenuItem(RB.getStringResource("annotationLabel.txt"));
	
		_index = new JMenuItem (RB.getStringResource("helpindLabel.txt"),helpicon);
		_usingthiswindow = new JMenuItem (RB.getStringResource("winhelpLabel.txt"),blankGif);
		_about = new JMenuItem(RB.getStringResource("aboutLabel.txt"),blankGif);
		
		// Add mnemonics to the main menu headings
        _file.setMnemonic(KeyEvent.VK_F);
        _edit.setMnemonic(KeyEvent.VK_E);
        _repository.setMnemonic(KeyEvent.VK_R);
        _resultsTree.setMnemonic(KeyEvent.VK_S);
        _analysis.setMnemonic(KeyEvent.VK_A);                
        _tools.setMnemonic(KeyEvent.VK_T);
		_administration.setMnemonic(KeyEvent.VK_D);
        _help.setMnemonic(KeyEvent.VK_H);			

		// Add menu items to the file menu
		_file.add(_open);
		// Close starts disabled and is enabled by showAlwaysMenuBar only while an EditorFrame or
		// LogFrame is selected.
		_close.setEnabled(false);
		_file.add(_close);
		_file.addSeparator();
		_file.add(_save);
		_file.add(_saveas);
		_file.addSeparator();
		_file.add(_print);
		_file.addSeparator();
		_file.add(_exit);

		// Add menu items to the edit menu
		_edit.add(_undo);
		_edit.add(_redo);
		_edit.addSeparator();		
		_edit.add(_cut);
		_edit.add(_copy);
		_edit.add(_paste);
		_edit.addSeparator();
		_edit.add(_selectAll);
		_edit.add(_clearAll);
		_edit.addSeparator();
		_edit.add(_find);
		_edit.add(_goto);

		// Add menu items to the run menu
		_run.add(_submit);
		
		// Add menu items to the Table menu
		_table.add(_sort);
		_table.add(_subset);
		_table.add(_tablesearch);
		
		// Add menu items to the tools menu
		_tools.add(_search);
		_upload.add(_dataSetUpload);
		_upload.add(_fileUpload);
		_tools.add(_upload);
		_tools.add(_codeeditor);
		_tools.add(_processTracker);
		_tools.add(_options);
		_options.add(_showOptions);
		_options.add(_preferences);

	
		// Add menu items to the audit menu
		_audit.add(_auditSearch);
		_audit.add(_auditAdmin);
		
		// Add menu items to the Help menu
		_help.add(_index);
		_help.add(_usingthiswindow);
		_help.add(_about);

		// Add ActionListeners to the menu items
		_open.addActionListener(this);
		_submit.addActionListener(this);
		_showOptions.addActionListener(this);
		_save.addActionListener(this);
		_saveas.addActionListener(this);
		_print.addActionListener(this);
		_close.addActionListener(this);
		_exit.addActionListener(this);
		// The Windows menu gets its items from the desktop's frames each time it opens, so it
		// needs no per-item wiring here.
		_windows.addMenuListener(new WindowMenuListener());

		// Edit item enablement is worked out again from the selected frame each time the Edit menu
		// opens.
		_edit.addMenuListener(new EditMenuListener());		
		_find.addActionListener(this);
		_goto.addActionListener(this);
		_cut.addActionListener(this);
		_copy.addActionListener(this);
		_paste.addActionListener(this);
		_undo.addActionListener(this);
		_redo.addActionListener(this);
		_selectAll.addActionListener(this);
		_clearAll.addActionListener(this);
	
		// The boolean selects the listener's mode: true here for the analytical process items and
		// false for the input engine items below, while the upload listeners use false for File
		// upload and true for Dataset upload.
		ProcessManagerActionListener _processManagerActionListener = new ProcessManagerActionListener(_genomicsApp,true);
		_processManager.addActionListener(_processManagerActionListener);
		
		ProcessSelectorActionListener _processSelectorActionListener = new ProcessSelectorActionListener(_genomicsApp,true);
		_analyticalprocess.addActionListener(_processSelectorActionListener);

 		SearchBasicActionListener _searchBasicActionListener = new SearchBasicActionListener(_genomicsApp);
 		_search.addActionListener(_searchBasicActionListener);
 		
 		
 		
		UploadFileActionListener _fileUploadActionListener = new UploadFileActionListener(_genomicsApp,false);
 		_fileUpload.addActionListener(_fileUploadActionListener);

 		UploadFileActionListener _datasetUploadActionListener = new UploadFileActionListener(_genomicsApp,true);
 		_dataSetUpload.addActionListener(_datasetUploadActionListener);
		
		ProcessManagerActionListener _ieProcessManagerActionListener = new ProcessManagerActionListener(_genomicsApp,false);
		_inputEngineManager.addActionListener(_ieProcessManagerActionListener);
		
		ProcessSelectorActionListener _ieProcessSelectorActionListener = new ProcessSelectorActionListener(_genomicsApp,false);
		_inputEngineSelector.addActionListener(_ieProcessSelectorActionListener);
		
		// The same listener instance is attached to editorButton later, so the toolbar button and
		// the Code editor item act the same.
		EditorFrameActionListener _editorFrameActionListener = new EditorFrameActionListener(_genomicsApp);
		_codeeditor.addActionListener(_editorFrameActionListener);

		// Process tracker has no listener object of its own; actionPerformed handles it.
		_processTracker.addActionListener(this);

		PreferencesTabbedPaneActionListener _prefActionListener = new PreferencesTabbedPaneActionListener(_genomicsApp);
		_preferences.addActionListener(_prefActionListener);
		
		RegistryManagerActionListener _registryManagerActionListener = new RegistryManagerActionListener(_genomicsApp);
		_registrymanager.addActionListener(_registryManagerActionListener);
		
		SecurityAdminActionListener _securityAdminActionListener = new SecurityAdminActionListener(_genomicsApp);
		_securityadmin.addActionListener(_securityAdminActionListener);
		
		AuditSearchActionListener _auditSearchActionListener = new AuditSearchActionListener(_genomicsApp);
		_auditSearch.addActionListener(_auditSearchActionListener);
				
		AuditAdminActionListener _auditAdminActionListener = new AuditAdminActionListener(_genomicsApp);
		_auditAdmin.addActionListener(_auditAdminActionListener);

		AnnotationActionListener _annotationActionListener = new AnnotationActionListener(_genomicsApp);
		_annotation.addActionListener(_annotationActionListener);
		
		// The help index listener is given its own item and is also attached to helpButton below.
		HelpIndexActionListener _helpIndexActionListener = new HelpIndexActionListener(_index, _genomicsApp);
		_index.addActionListener(_helpIndexActionListener);

		WindowsHelpActionListener _windowssHelpActionListener = new WindowsHelpActionListener(_usingthiswindow, _genomicsApp);
		_usingthiswindow.addActionListener(_windowssHelpActionListener);
		
		
		// About receives only the application's top-level frame.
		AboutActionListener _aboutActionListener = new AboutActionListener(_genomicsApp.getFrame());
		_about.addActionListener(_aboutActionListener);

		// Add buttons
		editorButton = new JButton(progedit);
		editorButton.setMargin(new Insets(0, 0, 0, 0));
		editorButton.setBorderPainted(false);
		editorButton.setFocusPainted(true);
		editorButton.setToolTipText(RB.getStringResource("newTooltip.txt"));
		editorButton.addActionListener(_editorFrameActionListener);
		toolbar.add(editorButton);
		
		openButton = new JButton(fileopenicon);
		openButton.setMargin(new Insets(0, 0, 0, 0));
		openButton.setBorderPainted(false);
		openButton.setFocusPainted(true);
		openButton.setToolTipText(RB.getStringResource("openTooltip.txt"));
		openButton.addActionListener(this);
		toolbar.add(openButton);

		saveButton = new JButton(filesaveicon);
		saveButton.setMargin(new Insets(0, 0, 0, 0));
		saveButton.setBorderPainted(false);
		saveButton.setFocusPainted(true);
		saveButton.setToolTipText(RB.getStringResource("saveTooltip.txt"));
		saveButton.addActionListener(this);		
		toolbar.add(saveButton);
		
		toolbar.addSeparator();
		
		findButton = new JButton(findicon);
		findButton.setMargin(new Insets(0, 0, 0, 0));
		findButton.setBorderPainted(false);
		findButton.setFocusPainted(true);
		findButton.setToolTipText(RB.getStringResource("findTooltip.txt"));
		findButton.addActionListener(this);
		toolbar.add(findButton);

		cutButton = new JButton(cuticon);
		cutButton.setMargin(new Insets(0, 0, 0, 0));
		cutButton.setBorderPainted(false);
		cutButton.setFocusPainted(true);
		cutButton.setToolTipText(RB.getStringResource("cutTooltip.txt"));
		cutButton.addActionListener(this);
		toolbar.add(cutButton);

		copyButton = new JButton(copyicon);
		copyButton.setMargin(new Insets(0, 0, 0, 0));
		copyButton.setBorderPainted(false);
		copyButton.setFocusPainted(true);
		copyButton.setToolTipText(RB.getStringResource("copyTooltip.txt"));
		copyButton.addActionListener(this);
		toolbar.add(copyButton);

		pasteButton = new JButton(pasteicon);
		pasteButton.setMargin(new Insets(0, 0, 0, 0));
		pasteButton.setBorderPainted(false);
		pasteButton.setFocusPainted(true);
		pasteButton.setToolTipText(RB.getStringResource("pasteTooltip.txt"));
		pasteButton.addActionListener(this);
		toolbar.add(pasteButton);

		toolbar.addSeparator();

		submitButton = new JButton(executeicon);
		submitButton.setMargin(new Insets(0, 0, 0, 0));
		submitButton.setBorderPainted(false);
		submitButton.setFocusPainted(true);
		submitButton.setToolTipText(RB.getStringResource("submitToolTip.txt"));
		submitButton.addActionListener(this);
		toolbar.add(submitButton);
		
		helpButton = new JButton(helpicon);
		helpButton.setMargin(new Insets(0, 0, 0, 0));
		helpButton.setBorderPainted(false);
		helpButton.setFocusPainted(true);
		helpButton.setToolTipText(RB.getStringResource("helpTooltip.txt"));
		helpButton.addActionListener(_helpIndexActionListener);
		toolbar.add(helpButton);

		// Starting state: editorButton, openButton and helpButton are usable and the six context
		// buttons are off until a suitable frame is selected; disableButtons resets the same six
		// on every rebuild.
		saveButton.setEnabled(false);
		findButton.setEnabled(false);
		cutButton.setEnabled(false);
		copyButton.setEnabled(false);
		pasteButton.setEnabled(false);
		submitButton.setEnabled(false);
		helpButton.setEnabled(true);
	
    }
    
    /**
     * Rebuilds the Administration menu and the Tools Analysis submenu from the server's access
     * list and records the admin, security admin and version flags. Column 1 of a row is compared,
     * ignoring case, with "1.0". For example, row 4 equal to "1.0" with row 5 anything else gives
     * an Analysis submenu holding only the process manager, inserted into Tools at index 2. Call
     * this before showAlwaysMenuBar, which reads the admin flag.
     */
    protected void updateAccessibleMenus() {
    	
    	// Clearing Administration and Analysis and taking Analysis out of Tools first stops
    	// repeated calls from adding the same items twice.
    	_administration.removeAll();
    	_tools.remove(_analysis);
    	_analysis.removeAll();
    	
    	String access [][] = null;
    	try {
    		// With no warehouse interface or a null list, both menus stay empty and the three
    		// flags keep their previous values.
    		if (_gdwApp != null) {
    			access = _gdwApp.Security_GetApplicationAccessList();
    			// Index in Tools where Analysis goes, between Upload and Code editor as laid out
    			// in the constructor.
    			int toolMenuIndex = 2;
    			if (access != null) {
    				// Rows 0 to 5 and 8 are read, so the list needs at least nine rows of two
    				// columns. A shorter one throws, the exception goes to ServerExceptionHandler,
    				// and the items added up to that point stay.
    				if (access [1][1].equalsIgnoreCase("1.0")) 
    					_administration.add(_registrymanager);
    				if (access [0][1].equalsIgnoreCase("1.0")) {
    					_administration.add(_securityadmin);
    				
    					setHasSecurityAdministration(true);
    				} else {
    					setHasSecurityAdministration(false);
    				}
    				
    				// Row 2 grants the Audit submenu inside Administration.
    				if (access [2][1].equalsIgnoreCase("1.0"))
    					_administration.add(_audit);
    				
    				// The Administration heading is shown when any of rows 0, 1, 2 or 8 grants
    				// access, the same rows that put something into that menu.
    				if (access [1][1].equalsIgnoreCase("1.0") || 
    					access [0][1].equalsIgnoreCase("1.0") ||
    					access [2][1].equalsIgnoreCase("1.0") ||
    					access [8][1].equalsIgnoreCase("1.0"))
    				{
    					setHasAdministration(true);
    				} else {
    					setHasAdministration(false);
    				}
    				
    				/* Versions Access */
        			if (access [3][1].equalsIgnoreCase("1.0")) {
        				setHasVersionsAccess(true);
        			} else {
        				setHasVersionsAccess(false);
        			}
        			
        			if (access [4][1].equalsIgnoreCase("1.0"))  		 
        				_analysis.add(_processManager);	
        		 
        			if (access [5][1].equalsIgnoreCase("1.0"))
        				_analysis.add(_analyticalprocess);
        			
        			// Decide whether to add Tools/Analysis
        			if (access [4][1].equalsIgnoreCase("1.0") || access [5][1].equalsIgnoreCase("1.0")) {
        				_tools.add(_analysis, toolMenuIndex++);
        			} 
        			
        			// Row 8 adds the annotation item, after any items from rows 1, 0 and 2.
        			if (access [8][1].equalsIgnoreCase("1.0")) {
        				_administration.add(_annotation);
        	    	}
    			}
    		}
    	}catch(Exception ge) {
        	// Any failure, whether from the server call or from indexing the list, is reported
        	// here and the method returns normally.
        	ServerExceptionHandler.handleException(ge);        	
    	}

    }

	
	/**
	 * Opens a new EditorFrame on the desktop, brings it to the front, selects it, then starts its
	 * file-open handling. A failure while selecting, such as a vetoed selection, is ignored so the
	 * open step still runs.
	 */
	private void createNewEditorFrame() {
		EditorFrame ef = new EditorFrame (_genomicsApp, false, 0);
		_genomicsApp.getDesktopPane().add(ef);
		try
    	{
    		ef.moveToFront();
	    	ef.setSelected(true);
    	}
    	catch (Exception ex) {}
	    ef.handleFileOpen();		
	}

    /**
     * Compares the event source with each item and button in a row of independent ifs; since
     * sources are distinct components, only the block for that source acts. The selected frame is
     * read once at the start. When no frame is selected, every instanceof test fails, so only Open
     * (which creates an editor), Process tracker, Options and Exit do anything.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) 
	{
		JInternalFrame currentSelectedInternalFrame = _genomicsApp.getSelectedInternalFrame();

		if (e.getSource() == _open || e.getSource() == openButton) {

			// An advanced search dialog handles Open itself.
			if (currentSelectedInternalFrame instanceof SearchAdvancedDialog) {
				SearchAdvancedDialog searchAdvancedDialog = (SearchAdvancedDialog)currentSelectedInternalFrame;
				searchAdvancedDialog.Open();
			} else if (currentSelectedInternalFrame instanceof EditorFrame) {
				// An analysis editor is never reused for Open; a new editor is created instead.
				if (currentSelectedInternalFrame instanceof EditorFrameAnalysis) {
					createNewEditorFrame();
				} else {
					EditorFrame currEditor = (EditorFrame)currentSelectedInternalFrame;
					// A plain editor whose text is exactly empty is reused to load the file; one
					// holding any text, even a single space, keeps it and a new editor opens.
					if (currEditor.getText().equals("")) {
						currEditor.handleFileOpen();
					} else {
						createNewEditorFrame();
					}
				}
			} else {					
				createNewEditorFrame();
			}
		}

		if (e.getSource() == _processTracker) {
			_genomicsApp.showProcessTracker();
		}
		
		if (e.getSource() == _showOptions) {
			_genomicsApp.showOptionsDialog();
		}

		// Submit reaches only EditorFrames; showAlwaysMenuBar enables submitButton and the Run
		// menu only for editors that are not read-only.
		if (e.getSource() == _submit || e.getSource() == submitButton) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
	                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
	                currentEditor.submitCode();			
			}
		}

		// Find, Go to, Copy, Select all and Clear all also work in a LogFrame; Cut, Paste, Undo
		// and Redo act only on an EditorFrame.
		if (e.getSource() == _cut || e.getSource() == cutButton) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleEditCut();
			}
		}
	
		if (e.getSource() == _find || e.getSource() == findButton) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleEditFind();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleEditFind();
			}
		}
		
		if (e.getSource() == _goto) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleEditGoTo();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleEditGoTo();
			}
		}

		if (e.getSource() == _copy || e.getSource() == copyButton) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleEditCopy();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleEditCopy();
			}
		}
		
		if (e.getSource() == _paste || e.getSource() == pasteButton) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleEditPaste();
			}
		}

		if (e.getSource() == _undo) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleUndo();
			}
		}

		if (e.getSource() == _redo) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleRedo();
			}
		}

		if (e.getSource() == _clearAll) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
			    EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleClearAll();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleClearAll();
			}
		}

		if (e.getSource() == _selectAll) {
			if (currentSelectedInternalFrame instanceof EditorFrame) {
			    EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleSelectAll();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleSelectAll();
			}
		}
		
		if (e.getSource() == _saveas) {
			// EditorFrameAnalysis is tested before EditorFrame, so a frame that is both is handled
			// through the analysis type.
			if (currentSelectedInternalFrame instanceof EditorFrameAnalysis) {
                EditorFrameAnalysis currentEditor = (EditorFrameAnalysis)currentSelectedInternalFrame;
                currentEditor.handleFileSaveAs();				
			}

			else if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleFileSaveAs();
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    currentEditor.handleFileSaveAs();
			}
		}
		
		// A SearchAdvancedDialog saves through its own Save method; there is no LogFrame branch,
		// which matches Save being disabled for logs.
		if (e.getSource() == _save || e.getSource() == saveButton) {
			if (currentSelectedInternalFrame instanceof EditorFrameAnalysis) {
                EditorFrameAnalysis currentEditor = (EditorFrameAnalysis)currentSelectedInternalFrame;
                currentEditor.handleFileSave();				
			}
			
			else if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handleFileSave();
			} else if (currentSelectedInternalFrame instanceof SearchAdvancedDialog) {
				SearchAdvancedDialog searchAdvancedDialog = (SearchAdvancedDialog)currentSelectedInternalFrame;
				searchAdvancedDialog.Save();				
			}
		}

		// Editors close through onClose(true); a LogFrame is closed through the desktop manager
		// and then disposed.
		if (e.getSource() == _close) {
			if (currentSelectedInternalFrame instanceof EditorFrameAnalysis) {
                EditorFrameAnalysis currentEditor = (EditorFrameAnalysis)currentSelectedInternalFrame;
                currentEditor.onClose(true);			
			}
			
			else if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.onClose(true);			
			}
			else if (currentSelectedInternalFrame instanceof LogFrame) {
			    LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
			    _genomicsApp.getDesktopPane().getDesktopManager().closeFrame(currentEditor);
				currentEditor.dispose();			
			}
		}

		if (e.getSource() == _exit) {
			// The prompt flag starts false, so if reading the preference throws, the error is
			// reported and the application exits without asking.
			Preference promptOnClosePref = null;
			boolean promptOnCloseBool = false;
			try {
			    PreferencesManagerInterface prefMgr = _genomicsApp.getPreferencesManagerInterface();
			    UserPreferences userPreferences = prefMgr.getUserPreferences(_genomicsApp.getUserID());
			    promptOnClosePref = userPreferences.getPreference("General","Prompt for handling results tree items on close");
				Object [] promptOnCloseObj = promptOnClosePref.getValues();
				// The preference's first value is cast to Boolean; any other type throws
				// ClassCastException, which lands in the catch below.
				promptOnCloseBool = ((Boolean)promptOnCloseObj[0]).booleanValue();
			}catch(Exception ge) {
				ServerExceptionHandler.handleException(ge);
			}
			// Check to see if the preferences allow for the exit warning
			if(promptOnCloseBool) {
				int exit = 1;
				// The confirmation appears only when the results tree exists and holds a file or a
				// dataset. For example, with the preference on and one file in the tree, choosing
				// No leaves the application running.
				if( (_genomicsApp.getResultsTree() != null && _genomicsApp.getResultsTree().hasFileInTree()) ||
				    (_genomicsApp.getResultsTree() != null && _genomicsApp.getResultsTree().hasDataSetInTree()) ) {				    
					exit = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(), RB.getStringResource("promptOnClosingIfResultsInTree.txt"), RB.getStringResource("warningDialog.Title.txt"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if (exit == JOptionPane.YES_OPTION) {
						_genomicsApp.destroyApp();
					}
					
				} else {
					_genomicsApp.destroyApp();
				}			
			} else {
				_genomicsApp.destroyApp();
			}
		}
		
		// Print checks LogFrame first, then EditorFrame; with any other frame the command does
		// nothing.
		if (e.getSource() == _print) {
			if (currentSelectedInternalFrame instanceof LogFrame) {
                LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
                currentEditor.handlePrintWithDlg();
			}
			else if (currentSelectedInternalFrame instanceof EditorFrame) {
                EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
                currentEditor.handlePrintWithDlg();
			}
		}
	}

    /**
     * add the main menu bar
     */
    public void showAlwaysMenuBar() {

    	// Rebuilds the bar from scratch: removeAll and disableButtons reset it, then menus are
    	// added at rising indices, with i holding the last used position. Example: a read-only
    	// EditorFrame selected on the first tab with an RDM tree, no results selection and admin
    	// access gives File 0, Edit 1, Repository 2, Tools 3, Administration 4 and Help 5, then
    	// Windows goes in at 5 ahead of Help.
    	int i=0;
		removeAll();
		disableButtons();		
	
		boolean readonly = false;		
		
		JInternalFrame currentSelectedInternalFrame = _genomicsApp.getSelectedInternalFrame();
		
		// If there is no selected internal frame, take the 0th internal frame and set it to selected.
		if(currentSelectedInternalFrame == null) {
			// With nothing selected, the first desktop frame is selected so the menus match a real
			// frame; if selecting it throws, the frame is not used and the menus are built as for
			// no selection.
			JInternalFrame[] currentWindows = _genomicsApp.getDesktopPane().getAllFrames();
			if((currentWindows != null) && (currentWindows.length > 0) && !currentWindows[0].isSelected()) {
				try {
					currentWindows[0].setSelected(true);
					currentSelectedInternalFrame = currentWindows[0];
				} catch (Exception exc) {}
			}
		}
		
		// File Menu
		add(_file, i);

		// Only editors and logs get the Edit menu; search dialogs and other frames do not.
		if (currentSelectedInternalFrame instanceof EditorFrame) {
			//  Edit menu
			add(_edit, ++i);

			EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
			readonly = currentEditor.isReadOnly();

			// File menu
			_close.setEnabled(true);
			_print.setEnabled(true);
			saveButton.setEnabled(true);
			_saveas.setEnabled(true);
			// A read-only editor keeps Save As and Print but loses Save and the save button.
			if(readonly) {
				_save.setEnabled(false);
				saveButton.setEnabled(false);
			} else {
				_save.setEnabled(true);
				saveButton.setEnabled(true);
			}
		
			_showOptions.setEnabled(true);
			findButton.setEnabled(true);

		} else if (currentSelectedInternalFrame instanceof SearchAdvancedDialog) {
			
			// File menu
			_close.setEnabled(false);
			// In the advanced search dialog branch, Save and the save button are on while Close,
			// Options and Save As are off.
			_showOptions.setEnabled(false);		
			_save.setEnabled(true);
			saveButton.setEnabled(true);
			_saveas.setEnabled(false);

		} else if (currentSelectedInternalFrame instanceof SearchBasicDialog) {

			// File menu
			_close.setEnabled(false);
			// A basic search dialog has none of the frame-dependent File items or Options enabled.
			_showOptions.setEnabled(false);		
			_save.setEnabled(false);
			_saveas.setEnabled(false);
		
		} else if (currentSelectedInternalFrame instanceof LogFrame) {
			//  Edit menu
			add(_edit, ++i);

			// Logs allow Close, Print, Save As, Find and Copy but not Save, Cut or Paste, and
			// EditMenuListener applies the same limits when Edit opens.
			_close.setEnabled(true);
			_print.setEnabled(true);
			_save.setEnabled(false);
			_saveas.setEnabled(true);
			_cut.setEnabled(false);
			_paste.setEnabled(false);
			findButton.setEnabled(true);			
			copyButton.setEnabled(true);			
			_showOptions.setEnabled(false);
			
		} else {
			// Any other frame, or none at all, switches off every frame-dependent File item and
			// Options.
			_close.setEnabled(false);
			_save.setEnabled(false);
			_saveas.setEnabled(false);
			_print.setEnabled(false);
			_showOptions.setEnabled(false);
		}

		// The repository menu is shown only while the first tab is selected
		if (_genomicsApp.getTabbedPane().getSelectedIndex() == 0) {
			selectedIndex = true;
		} else {
			selectedIndex = false;
		}

		// RDM Tree menu
		if (_genomicsApp.getRDMTree() != null && selectedIndex) {
			// The repository menu and the tree's selected node are handed to a new
			// WHObjectProcessor before the menu is added to the bar; the processor object is not
			// stored.
			TreeNodes curNode = _genomicsApp.getRDMTree().getCurrentSelectedNode();
			new WHObjectProcessor(_genomicsApp, _repository, curNode, isSearchResultsTree);
			add(_repository, ++i);
		}

		// Results menu
		if (_genomicsApp.hasResultsTree()) {
			ResultsTree rTree = _genomicsApp.getResultsTree();
            
			int selectedTabIndex = _genomicsApp.getTabbedPane().getSelectedIndex();
		    int resultsIndex = _genomicsApp.getTabbedPane().indexOfTab(_strResultsTabName);

		    // Make sure that the results tab is selected and that the current selected node is not null
		    if (resultsIndex == selectedTabIndex && rTree.getCurrentResultsNode() != null) {
		        // The results menu needs the results tab to be the selected tab and a current
		        // results node. The menu is handed to processCurrentResultsNode before checking
		        // that at least one tree row is selected, and it joins the bar only if one is.
		        rTree.processCurrentResultsNode(_resultsTree);
		        if (rTree.getTree().getSelectionCount() > 0) {
		            add(_resultsTree, ++i);
		        }
		    }			
		}
		
		// Tools menu
		add(_tools, ++i);

		// Run menu
		if (currentSelectedInternalFrame != null)
		{
			// Run and the submit button appear only for an editable EditorFrame, so a read-only
			// editor cannot submit from here.
			if ((currentSelectedInternalFrame instanceof EditorFrame ) && (!readonly))
			{
				submitButton.setEnabled(true);
				add(_run, ++i);
			} 
		}
	
		// Administration Menu
		if (hasAdministrationAccess()) {
			// Depends on the flag set by updateAccessibleMenus, so the heading is absent until
			// that method has seen a qualifying row.
			add(_administration, ++i);
		}

		// Help menu
		add(_help,++i);
		
		// Windows menu
		addWindowsMenu();
		
		repaint();
    }
	/**
	 * Shows the Windows menu just before the last menu, which is Help when called from
	 * showAlwaysMenuBar, and only while the desktop has at least one frame; with none it is
	 * removed. Example: File, Tools and Help give a count of 3, so Windows goes in at index 2 and
	 * Help moves to 3.
	 */
	private void addWindowsMenu() {
	    // Windows menu
	    JInternalFrame[] currentWindows = _genomicsApp.getDesktopPane().getAllFrames();
		int numWindows = 0;
		if(currentWindows != null)
			numWindows = currentWindows.length;
	
		// If there are windows in the desktop pane, display the windows menu, otherwise remove the menu
		if (numWindows > 0) {
			int numMenus = getMenuCount();
			add(_windows,numMenus - 1);
		} else {
			remove(_windows);
		}
	
	}	
	
    /**
     * Resets only the six context buttons; editorButton, openButton and helpButton are left as
     * they are.
     */
    private void disableButtons() {
		//Disable all the buttons
		saveButton.setEnabled(false);
		findButton.setEnabled(false);
		cutButton.setEnabled(false);
		copyButton.setEnabled(false);
		pasteButton.setEnabled(false);
		submitButton.setEnabled(false);
	}
    
    /**
     * Works out the Edit item states from the selected frame each time the Edit menu opens;
     * showAlwaysMenuBar does not turn Cut, Paste, Undo or Redo back on after a log disabled them.
     * With any other kind of frame selected, the items keep their last state.
     */
    class EditMenuListener implements MenuListener {
        public void menuCanceled(MenuEvent e) {
        }
        public void menuDeselected(MenuEvent e) {
        }
        public void menuSelected(MenuEvent e) {
            JInternalFrame currentSelectedInternalFrame = _genomicsApp.getSelectedInternalFrame();
    		if (currentSelectedInternalFrame instanceof EditorFrame) 
    		{
    			EditorFrame currentEditor = (EditorFrame)currentSelectedInternalFrame;
    			if (currentEditor.canCut()) {
    				_cut.setEnabled(true);
    			}
    			else {
    				_cut.setEnabled(false);
    			}
    			
    			if (currentEditor.canCopy()) {
    				_copy.setEnabled(true);
    			}
    			else {
    				_copy.setEnabled(false);
    			}
    			
    			if (currentEditor.canPaste()) {
    				_paste.setEnabled(true);
    			}
    			else {
    				_paste.setEnabled(false);
    			}
    			

    			if (currentEditor.canUndo()) {
    				_undo.setEnabled(true);
    			}
    			else {
    				_undo.setEnabled(false);
    			}

    			if (currentEditor.canRedo()) {
    				_redo.setEnabled(true);
    			}
    			else {
    				_redo.setEnabled(false);
    			}
                             
    			if (currentEditor.canSelectAll()) {
    				_selectAll.setEnabled(true);
    			}
    			else {
    				_selectAll.setEnabled(false);
    			}

                if (currentEditor.canClearAll()) {
                    _clearAll.setEnabled(true);
                }
                else {
                    _clearAll.setEnabled(false);
                }
            }
            else if (currentSelectedInternalFrame instanceof LogFrame) 
            {
                LogFrame currentEditor = (LogFrame)currentSelectedInternalFrame;
                
                // For logs, Cut, Paste, Undo and Redo are always off, while Copy, Select all and
                // Clear all follow the log's own checks.
                _cut.setEnabled(false);
                
                if (currentEditor.canCopy()) {
                    _copy.setEnabled(true);
                }
                else {
                    _copy.setEnabled(false);
                }
                
                _paste.setEnabled(false);

                _undo.setEnabled(false);
    
                _redo.setEnabled(false);
                                         
                if (currentEditor.canSelectAll()) {
                    _selectAll.setEnabled(true);
                }
                else {
                    _selectAll.setEnabled(false);
                }
                
                if (currentEditor.canClearAll()) {
                    _clearAll.setEnabled(true);
                }
                else {
                    _clearAll.setEnabled(false);
                }
    		}
    		
        }

    }
    
    /**
     * Fills the Windows menu from the desktop's frames each time it opens, listing only visible
     * frames by title. Choosing one restores it if it is iconified, brings it to the front and
     * selects it.
     */
    class WindowMenuListener implements MenuListener {
    	/**
    	 * Item listeners read this field when clicked; each opening replaces both the array and
    	 * the items, so a click always indexes the array its items were built from.
    	 */
    	JInternalFrame[] currentWindows = null;
    	/**
    	 * The loop index lives in this field, and each item listener copies its current value into
    	 * windownumber when the listener is created.
    	 */
    	public int frames;
    	public WindowMenuListener() {
    		frames = 0;
    	}
    	public void menuCanceled(MenuEvent e) {
		}
		public void menuDeselected(MenuEvent e) {
		}
		public void menuSelected(MenuEvent e) {
			_windows.removeAll();
			currentWindows = _genomicsApp.getDesktopPane().getAllFrames();
	        int numMenus = getMenuCount();
	        int numWindows = currentWindows.length;

	        // getMenuCount includes Windows itself, which showAlwaysMenuBar placed just before
	        // Help, so numMenus - 2 puts it back in the same place. Example: File, Tools, Windows
	        // and Help give 4, so index 2.
	        if (numWindows > 0)	add(_windows,numMenus - 2);
	        
	        for (frames = 0; frames < currentWindows.length; frames++) {
        		// Hidden frames still move the index forward, so each listener's number stays a
        		// valid position in currentWindows.
        		JMenuItem windowItem = new JMenuItem(currentWindows[frames].getTitle());
	        	if (currentWindows[frames].isVisible()) { // only add visible windows in list
					_windows.add(windowItem);
					windowItem.addActionListener(new ActionListener() {
						// Copies the loop index now; reading frames at click time would give the
						// array length left over after the loop.
						public int windownumber = frames;
						public void actionPerformed(ActionEvent evt) {
							// Any exception, such as a vetoed selection, is ignored and the frame
							// stays as it was.
							try {						        
								// An iconified frame is restored first so it can then be brought
								// forward and selected.
								if(currentWindows[windownumber].isIcon())
									currentWindows[windownumber].setIcon(false);
				                currentWindows[windownumber].moveToFront();
							    currentWindows[windownumber].setSelected(true);
							} catch (Exception ex) {}
						}
					});
	        	}
	        }
		}
    }
    
    /**
     * These toggles affect only the toolbar buttons. disableButtons turns all three off on every
     * showAlwaysMenuBar call, so callers must set them again after a rebuild.
     */
    public void showCutToolBar(boolean setShowing) {
    	
		cutButton.setEnabled(setShowing);    	
    }

    /**
     * Only a selected LogFrame makes showAlwaysMenuBar re-enable this button by itself.
     */
    public void showCopyToolBar(boolean setShowing) {
      
		copyButton.setEnabled(setShowing);    	
    }

    /**
     * showAlwaysMenuBar never re-enables the paste button itself, so it is on only after this is
     * called with true.
     */
    public void showPasteToolBar(boolean setShowing) {
    
		pasteButton.setEnabled(setShowing);    	
    }
    /**
     * Called only from updateAccessibleMenus; the value decides whether showAlwaysMenuBar adds the
     * Administration heading.
     */
    private void setHasAdministration(boolean hasAdminMenu) {
    	adminMenuAccess = hasAdminMenu;
    }
    
    /**
     * Read by showAlwaysMenuBar; false until updateAccessibleMenus has processed an access list.
     */
    private boolean hasAdministrationAccess() {
    	return (adminMenuAccess);
    }
	
    /**
     * Set from row 0 of the access list whenever the list is read.
     */
    private void setHasSecurityAdministration(boolean hasSecurityAdminMenu) {
    	securityAdminMenuAccess = hasSecurityAdminMenu;
    }
	/**
	 * Reports the row 0 result of the last access list read; false before any list has been read.
	 */
	public boolean hasSecurityAdministrationAccess() {    
	    
	    return (securityAdminMenuAccess);
	}	

    /**
     * Set from row 3 of the access list whenever the list is read.
     */
    private void setHasVersionsAccess(boolean hasVersionsAccess) {
    	versionAccess = hasVersionsAccess;
    }
	/**
	 * Reports the row 3 result of the last access list read; false before any list has been read.
	 */
	public boolean hasVersionAccess() {    
	    
	    return (versionAccess);
	}	    
}
