/*
 * Runs a modal picker that lets the user choose a file, folder or data set from one of up to four
 * sources: the warehouse tree, the server file system, the client file system, or a filtered copy
 * of the application's results tree. Radio buttons switch the source, and each one calls a refresh
 * method that rebuilds the tree area or opens a chooser. Every selection writes its path into the
 * shared text field and records the source in _fileSystem. Client and server choices also fill
 * _filesToUpload and update the stored chooser folder. Callers read the outcome through the
 * getters once the dialog closes, and onOK refuses to close while the text field is empty.
 */
package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.SimpleFileFilter;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.TypeFinderPanel;
import com.ralnoro.genomics.util.CDFFileSystemView;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.WarehouseConsts;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.swing.visuals.remotefileselector.IFileServiceSelectorPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Dialog whose outcome is spread across several fields: the text in _selectedFilePath, the source
 * code in _fileSystem, and at most one of _currentNode (warehouse) or _curResultsNode (results
 * tree), because each selection path sets the other one to null.
 */
public class ResultsTypeFinderDlg extends GDialog  implements AnalysisConsts, WarehouseConsts {

	private Border _blackBorder;
	// results tree shown in this dialog
	private ResultsTree _resultsTree = null;
	/**
	 * Set to true only when a text, sas7bdat or html node of the rebuilt results tree is picked;
	 * rebuilding either tree sets it back to false.
	 */
	private boolean _isResultsDataset = false;
	// whether to include the warehouse tree
	private boolean _includeWarehouse = false;
	// set the logger
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();
	// determine where the file/folder/selection is from: 0 warehouse, 1 server, 2 client, 3 results tree
	private int _fileSystem = 1;
	/**
	 * Server library name of the last picked results-tree file node; it is not cleared when
	 * another source is used later.
	 */
	private String _resultDataSetPath = "";
	/**
	 * Type selector that drives labels, filters and tree filtering; values tested include
	 * "WHDATTBL", "DOCUMENTORDATASET", "CLIENTORSERVERPATH", "sas" and "xml".
	 */
	private String _typeToFind = "";
	/**
	 * Fixed 240x260 container that hosts whichever tree scroll pane is current; it is emptied
	 * before each refresh.
	 */
	private JPanel _panelForTree;
	private JPanel _outerPanel;
	private JScrollPane _treeScrollPane = null;
	private JRadioButton _warehouseRB, _resultsRB ;
	private JRadioButton _clientRB, _serverRB ;
	// the application this dialog belongs to
	protected GenomicsApp _genomicsApp = null;
	// array of strings to hold the file path(s)
	private String[] _filesToUpload = new String[0];
	// panel to show warehouse tree
	private TypeFinderPanel _treePanel = null;
	private ButtonGroup _groupRadButtons = null;
	private JPanel _radioPanel;
	private GridBagLayout _gblRadio;
	// used to check files on the server
	private GenomicsServerInterface _genomicsServer = null;
	/**
	 * Default source code taken from the caller (same codes as _fileSystem); the server and client
	 * buttons also check it to decide whether to seed the chooser from the current text.
	 */
	private int _fileSystemRelevance = -1;
	private JTextField _selectedFilePath = null;
	private ResultsNode _curResultsNode = null;
	private TreeNodes _currentNode = null;
	/**
	 * Radio button listeners do nothing until this is true, so the constructor builds the initial
	 * tree itself without listener-triggered refreshes.
	 */
	private boolean _doneWithConstructor = false;
	private boolean _singleFileSelection =  false;
	/**
	 * Static, so every instance of the dialog shares one command processor; it is obtained lazily
	 * and released only by cleanUp.
	 */
	private static CommandProcessorInterface _cmdProc = null;
	// default file separator
	private String _serverFileSeparator = "\\";

	/**
	 * @param title - the Dialog title
	 * @param typeToFind - used to narrow the type of Warehouse Tree items to return
	 * @param genomicsApp - the GenomicsApp Object that this dialog is called from.
	 * @param includeWarehouse - whether to include the warehouse tree (and possibly the results tree) in the display
	 * @param startAbsoluteFilePath - the file path or data set name that is already selected
	 * @param fileSystemRelevance - 	  this is what kind of tree should be shown by default:
	 * 								0 (warehouse)
	 * 								1 (server file system)
	 * 								2 (client file system)
	 * 								3 (results tree)
	 * @param singleFileSelection - whether multiple files can be selected or not
	 * @param helpName - the name of the html file to use for the help topic
	 */
	public ResultsTypeFinderDlg(String title , String typeToFind, GenomicsApp genomicsApp,
			boolean includeWarehouse, String startAbsoluteFilePath, int fileSystemRelevance,
			boolean singleFileSelection, String helpName) {
		// Modal GDialog; the help name is passed straight to the base class.
		super(title, true,  genomicsApp, helpName);
		_genomicsApp = genomicsApp;
		_includeWarehouse = includeWarehouse;
		_singleFileSelection = singleFileSelection;

		_outerPanel = getMainPanel();
		_blackBorder = BorderFactory.createLineBorder(Color.black);
		_panelForTree = new JPanel();
		Dimension treedim = new Dimension(240, 260);
		_panelForTree.setMinimumSize(treedim);
		_panelForTree.setPreferredSize(treedim);

		_typeToFind = typeToFind;
		// Trimmed so the prefilled text and the tree lookup compare without surrounding blanks; a
		// null argument would throw here.
		startAbsoluteFilePath = startAbsoluteFilePath.trim();
		// get the server data in case we are looking there
		_genomicsServer = _genomicsApp.getGenomicsServer();
		// The separator replaces the default backslash and is used both to build parent paths and
		// to strip a trailing separator from server paths.
		_serverFileSeparator = _genomicsApp.getServerFileSep();

		// if there is a results tree
		boolean includeResultsTree = false;

		// set the relevance for which file system should be shown
		_fileSystemRelevance = fileSystemRelevance;

		_radioPanel = new JPanel();

		TitledBorder folderTitle = BorderFactory.createTitledBorder(_blackBorder, RB
				.getStringResource("ParentFinderDialog.TypeofTree.txt"));

		_radioPanel.setBorder(folderTitle);

		if (_includeWarehouse) {
			_warehouseRB = new JRadioButton(RB
					.getStringResource("ParentFinderDialog.WarehouseTree.txt"));
			_warehouseRB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (_doneWithConstructor) {
						refreshWarehouseTree("");
					}
				}
			});
		}
		_serverRB = new JRadioButton(RB.getStringResource("ParentFinderDialog.ServerFile.txt"));
		_serverRB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_doneWithConstructor) {
					String path = "";
					// For relevance 1 or 3 the chooser starts in the parent folder of the current
					// text, with a separator appended; for example "\\data\\x.sas" gives
					// "\\data\\". refreshServerPanel still discards this when the last pick came
					// from the client.
					if (_fileSystemRelevance == 1 ||
						_fileSystemRelevance == 3 ) {
						path = FileHandler.getParentFromFilePath(_selectedFilePath.getText(),
								_serverFileSeparator);
						if (!"".equals(path)) {
							path = path + _serverFileSeparator;
						}
					}
					try {
						refreshServerPanel(path);
					} catch (Exception ex) {
						ServerExceptionHandler.handleException(ex);
					}
				}
			}
		});

		_clientRB = new JRadioButton(RB.getStringResource("ParentFinderDialog.clientFile.txt"));
		_clientRB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_doneWithConstructor) {
					String path = "";
					// Only a client-relevance dialog passes the current text on, and
					// refreshClientPanel keeps it only when _fileSystem is already 2.
					if (_fileSystemRelevance == 2) {
						path = _selectedFilePath.getText();
					}
					refreshClientPanel(path);
				}
			}
		});

		_groupRadButtons = new ButtonGroup();
		// The results tree button can exist only when the warehouse is included, so
		// includeResultsTree implies _includeWarehouse in everything below.
		if (_includeWarehouse) {
			// only include the results tree if the results tree exists
			if (_genomicsApp.hasResultsTree() &&
					((_typeToFind.equals("WHDATTBL") && _genomicsApp.hasResultsDataSet())
						|| (_typeToFind.equals("DOCUMENTORDATASET") &&
								_genomicsApp.hasResultsFile()))) {
				includeResultsTree = true;
			}
			if (includeResultsTree) {
				_resultsRB = new JRadioButton(RB
						.getStringResource("ParentFinderDialog.ResultsTree.txt"));
				_groupRadButtons.add(_resultsRB);
				_resultsRB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (_doneWithConstructor) {
							refreshResultsTree("");
						}
					}
				});
			}
			_groupRadButtons.add(_warehouseRB);
		}

		_groupRadButtons.add(_serverRB);
		_groupRadButtons.add(_clientRB);

		String typeLabel = "";

		// For any type not tested here the label stays empty.
		if (_typeToFind.equals("DOCUMENTORDATASET") || _typeToFind.equals("sas")
				|| _typeToFind.equals("xml")) {
			typeLabel = RB.getStringResource("SelectedFile.txt");
		} else if (_typeToFind.equals("CLIENTORSERVERPATH")) {
			typeLabel = RB.getStringResource("SelectedFolder.txt");
		} else if (_typeToFind.equals("WHDATTBL")) {
			// if looking for a data set, use dataset label
			typeLabel = RB.getStringResource("ParentFinderDialog.SelectedDataset.txt");
		}

		JLabel selectedDatasetLab = new JLabel(typeLabel);
		_selectedFilePath = new JTextField(27);
		selectedDatasetLab.setLabelFor(_selectedFilePath);

		GridBagLayout gbl = new GridBagLayout();
		_gblRadio = new GridBagLayout();
		_outerPanel.setLayout(gbl);
		_radioPanel.setLayout(_gblRadio);

		GridBagConstraints gbc;

		// Radio buttons take columns 0 to 3 of one row: warehouse, server, client, then results;
		// missing buttons leave their column empty.
		if (_includeWarehouse) {
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 10, 0, 0);
			_gblRadio.setConstraints(_warehouseRB, gbc);
			_radioPanel.add(_warehouseRB);
		}

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 10, 0, 0);
		_gblRadio.setConstraints(_serverRB, gbc);
		_radioPanel.add(_serverRB);

		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 10, 0, 0);
		_gblRadio.setConstraints(_clientRB, gbc);
		_radioPanel.add(_clientRB);

		if (includeResultsTree) {
			gbc = new GridBagConstraints();
			gbc.gridx = 3;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 10, 0, 0);
			_gblRadio.setConstraints(_resultsRB, gbc);
			_radioPanel.add(_resultsRB);
		}

		// keep track of panel location
		int numgrids = 0;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = numgrids;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 10, 0, 0);
		gbl.setConstraints(_radioPanel, gbc);

		_outerPanel.add(_radioPanel);
		numgrids = numgrids + 1;

		if (_includeWarehouse || includeResultsTree) {
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = numgrids;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 6, 0, 6);
			gbl.setConstraints(_panelForTree, gbc);

			_outerPanel.add(_panelForTree);
			numgrids = numgrids + 1;
		}

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = numgrids;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(6, 10, 0, 0);
		gbl.setConstraints(selectedDatasetLab, gbc);

		_outerPanel.add(selectedDatasetLab);
		numgrids = numgrids + 1;

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = numgrids;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 10, 10, 10);
		gbl.setConstraints(_selectedFilePath, gbc);

		_outerPanel.add(_selectedFilePath);
		_selectedFilePath.setText(startAbsoluteFilePath);
		// Only relevance 0 or 3 preselects a button and builds a tree here; for relevance 1 or 2
		// no button is selected and no chooser opens until the user clicks one.
		if (_fileSystemRelevance == 0 && _includeWarehouse) {
			_warehouseRB.setSelected(true);
		} else if (_fileSystemRelevance == 3 && includeResultsTree) {
			_resultsRB.setSelected(true);
		}
		if (includeResultsTree && _fileSystemRelevance == 3) {
			refreshResultsTree(startAbsoluteFilePath);
		} else if (_includeWarehouse && _fileSystemRelevance == 0) {
			refreshWarehouseTree(startAbsoluteFilePath);
		}
		// Set after the initial refresh so that later clicks do trigger refreshes.
		_doneWithConstructor = true;
		pack();
	}

	/**
	 * Closing requires non-empty text in the path field; otherwise a warning picked by type (data
	 * set, folder, or file for all other types) is shown and focus returns to the field.
	 */
	protected void onOK() {
		String strSelName = _selectedFilePath.getText();

		if (("".equals(strSelName) || _filesToUpload == null)) {
			String message = "";
			if (_typeToFind.equals("WHDATTBL")) {
				message = RB.getStringResource("ParentFinderDialog.noDatasetWarning.txt");
			} else if(_typeToFind.equals("CLIENTORSERVERPATH")){
				message = RB.getStringResource("ResultsTypeFinder.noPathWarning.txt");
			} else {
				message = RB.getStringResource("ResultsTypeFinder.noFileWarning.txt");
			}
			JOptionPane.showMessageDialog(_outerPanel, message, RB
					.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
			_selectedFilePath.requestFocus();
		}
		else {
			super.onOK();
		}
	}

	/**
	 * Rebuilds a filtered three-level copy of the application's results tree (analysis node, run
	 * folders, files) and wires selection handling; startPath is not used. For "WHDATTBL" only
	 * sas7bdat children are copied; for "DOCUMENTORDATASET" every child is copied; for any other
	 * type no analysis node is added, so the tree area stays empty.
	 */
	private void refreshResultsTree(String startPath)
	{
		_isResultsDataset = false;
		removeTrees();
		resizeTreePanel();
		boolean inFileTree = true;
		_resultsTree = new ResultsTree(_genomicsApp, inFileTree);
		boolean hasChildren = false;
		ResultsTree appResultsTree = _genomicsApp.getResultsTree();
		DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) appResultsTree.getTree().getModel().getRoot();
		// Walks the application tree's root children as analysis nodes, copying their names into
		// new nodes so the source tree's nodes are not moved.
		Enumeration e = rootNode.children();
    	while(e.hasMoreElements()){
    		ResultsNode apChild =(ResultsNode)e.nextElement();
    		// Reset for each analysis node, so an analysis node is added only when at least one of
    		// its runs contributed a file; its runs with no kept files are still added as empty
    		// folders.
    		hasChildren = false;
    		ResultsNode apNode = new ResultsNode("AP", apChild.getAPName(), apChild.getAPName(), 1);
    		if(apChild.getChildCount() > 0){
    			Enumeration apnodeChildren = apChild.children();
    			while(apnodeChildren.hasMoreElements()){
    				ResultsNode nextAPChild = (ResultsNode)apnodeChildren.nextElement();
    				ResultsNode runNode = new ResultsNode("runFolder", nextAPChild.getMemName(), nextAPChild.getAPName(),
    						nextAPChild.getRunNumber());
    				apNode.add(runNode);
    				Enumeration datasets = nextAPChild.children();
    				while(datasets.hasMoreElements()){
    					ResultsNode fileToFind = (ResultsNode)datasets.nextElement();
    					if (_typeToFind.equals("WHDATTBL")){
    						// if the file to be found is a data set, check result tree nodes of type "sas7bdat"
        					if(fileToFind.getType().equals("sas7bdat"))
        					{
        						hasChildren =true;
        						// Copied files are given "1" in the same argument slot for every
        						// node, while the other values come from the source node.
        						ResultsNode datasetNode = new ResultsNode(fileToFind.getType(), fileToFind.getMemName(), fileToFind.getLibName(),
        								fileToFind.getServerLibName(), fileToFind.getAPName(), "1", fileToFind.getRunNumber());

        						runNode.add(datasetNode);
        					}
    					} else if (_typeToFind.equals("DOCUMENTORDATASET")){
    						ResultsNode fileNode = new ResultsNode(fileToFind.getType(), fileToFind.getMemName(),
    								fileToFind.getLibName(), fileToFind.getServerLibName(), fileToFind.getAPName(),
    								"1", fileToFind.getRunNumber());
    						runNode.add(fileNode);
    						hasChildren =true;
    					}
    				}
    			}
    		}
    		if(hasChildren){ // add to the tree
    			_resultsTree.addResultsNode(apNode);
    			_resultsTree.getTree().addTreeSelectionListener(new TreeSelectionListener() {
    				public void valueChanged(TreeSelectionEvent e) {
    					// Selection outcome by node type: a log or OUTPUT node sets source 2 and
    					// shows its library name; a text, sas7bdat or html node sets source 3,
    					// shows and stores its server library name and marks a results data set; a
    					// run folder sets source 3 but leaves the text unchanged.
    					ResultsNode curNode = (ResultsNode)_resultsTree.getTree().getLastSelectedPathComponent();
    					if (curNode != null) {
    						if((curNode.getType().equals("log")) ||
    						   (curNode.getType().equals("OUTPUT"))) {
    							_curResultsNode = curNode;
    							_fileSystem = 2;
    							_selectedFilePath.setText(_curResultsNode.getLibName());
    							_currentNode = null;
    						} else if(curNode.getType().equals("text") ||
    								curNode.getType().equals("sas7bdat") ||
    								curNode.getType().equals("html")){
    							_curResultsNode = curNode;
    							_fileSystem = 3;
    							_resultDataSetPath = curNode.getServerLibName();
    							_selectedFilePath.setText(_resultDataSetPath);
    							_isResultsDataset = true;
    							_currentNode = null;
    						} else if (curNode.getType().equals("runFolder")) {
    							_curResultsNode = curNode;
    							_fileSystem = 3;
    							_currentNode = null;
    						}
    					}
    				}
    			});

    			_treeScrollPane = _resultsTree.getScrollPane();
        		Dimension dm = new Dimension(240, 260);
        		_treeScrollPane.setMinimumSize(dm);
        		_treeScrollPane.setPreferredSize(dm);
        		_panelForTree.add(_treeScrollPane);

        	    // getGraphics returns null before the dialog is displayable, so the immediate
        	    // repaint happens only once the window is shown.
        	    Graphics gr = _panelForTree.getGraphics();
        	    if (gr != null) {
        	    	_panelForTree.paintAll(gr);
        	    }
    		}
    	}
    	// Lays out again so the newly added scroll pane appears in the tree area.
    	validate();
	}

	/**
	 * Holds the last picked results file path, which may be stale if a later pick came from
	 * another source.
	 */
	public String getResultDataSetPath()
	{
		return _resultDataSetPath;
	}

	public boolean hasResultDataSet()
	{
		return _isResultsDataset;
	}

	/**
	 * Empties the tree area and drops the scroll pane reference, repaints at once when the panel
	 * can paint, and packs so the dialog shrinks to fit.
	 */
	private void removeTrees()
	{
		_panelForTree.removeAll();
		if(_treeScrollPane != null){
			_treeScrollPane = null;
		}
		Graphics gr = _panelForTree.getGraphics();
	    if (gr != null) {
	    	_panelForTree.paintAll(gr);
	    }
	    pack();
	}

	/**
	 * Restores the 240x260 size of the tree area, since emptying and packing may have resized it.
	 */
	private void resizeTreePanel(){
		// reset tree size
		Dimension treedim = new Dimension(240, 260);
		_panelForTree.setMinimumSize(treedim);
		_panelForTree.setPreferredSize(treedim);
		pack();
	}

	/**
	 * Rebuilds the warehouse tree for _typeToFind and, when startPath is given, looks for the node
	 * whose physical path matches it. A start path is ignored when the last pick came from the
	 * client, so a local path is never searched for in the warehouse.
	 */
	private void refreshWarehouseTree(String startPath)
	{
		if (_fileSystem == 2) {
			startPath = "";
		}

	  	_isResultsDataset = false;
	  	removeTrees();
	  	resizeTreePanel();

		_treePanel = new TypeFinderPanel(_genomicsApp, _typeToFind,
				true, null, false, this);

		// Only nodes whose warehouse type fits the request update the text: for
		// "DOCUMENTORDATASET" either WHDATTBL or WHINFOFL; for "WHDATTBL" only WHDATTBL. Any other
		// selection still replaces _currentNode, but it leaves the text and source alone.
		_treePanel.getRepositoryTree().addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				TreeNodes curNode = (TreeNodes)_treePanel.getRepositoryTree().getLastSelectedPathComponent();
				if(curNode != null &&
				  !_treePanel.getRepositoryTree().isSelectionEmpty()) {
					_treePanel.setCurrentNode(curNode);
				}
				_currentNode = curNode;
				if (_currentNode != null &&
				   !_treePanel.getRepositoryTree().isSelectionEmpty()){
					if (_typeToFind.equals("DOCUMENTORDATASET") &&
					   (_currentNode.getWAType().equals("WHDATTBL") ||
						_currentNode.getWAType().equals("WHINFOFL"))) {
						_selectedFilePath.setText(_currentNode.getPhysicalPath());
						_fileSystem = 0;
						_curResultsNode = null;
					} else if (_typeToFind.equals("WHDATTBL") &&
							   _currentNode.getWAType().equals("WHDATTBL")) {
							_selectedFilePath.setText(_currentNode.getPhysicalPath());
							_fileSystem = 0;
							_curResultsNode = null;
					}
				}
			}
		});
		// select the node and scroll to it
		if(!"".equals(startPath)){
			TreeNodes rootnode =(TreeNodes) _treePanel.getRepositoryTree().getModel().getRoot();
			// Depth-first search that stops at the first node whose physical path equals startPath
			// and makes that node current and visible.
			Enumeration children = rootnode.depthFirstEnumeration();
			boolean treeNodeNotFound = true;
			while(children.hasMoreElements() && treeNodeNotFound){
				TreeNodes child = (TreeNodes)children.nextElement();
				if (child.getPhysicalPath().equals(startPath))
				{
					treeNodeNotFound = false;
					_treePanel.makeNodeCurrentAndVisible(child);
				}
			}
			// The text and source are set to the start path and to warehouse even when no node
			// matched.
			_selectedFilePath.setText(startPath);
			_fileSystem = 0;
		}
      	_treeScrollPane = _treePanel.getScrollPane();
      	_panelForTree.add(_treeScrollPane);
      	validate();
	}

	/**
	 * Opens a Swing file chooser on the local machine and records the choice. It starts in
	 * startPath when the last pick was from the client and that path exists, and otherwise in the
	 * stored client folder preference.
	 */
	private void refreshClientPanel(String startPath)
	{
		removeTrees();
	  	String clientDirectory = "";
		if (_fileSystem != 2) {
			startPath = "";
		}
		if (!"".equals(startPath)) {
			File clientFile = new File(startPath);
			if (clientFile.exists()) {
				clientDirectory = startPath;
			} else {
				clientDirectory = _genomicsApp.getSelectorPathPreference(false);
			}
		} else {
			clientDirectory = _genomicsApp.getSelectorPathPreference(false);
		}
		try {
			JFileChooser fc = new JFileChooser(clientDirectory);
			// Filters by type: a custom file system view for documents or data sets, folders only
			// for paths, and a single extension filter for sas7bdat, sas or xml that replaces the
			// default filter.
			if (_typeToFind.equals("DOCUMENTORDATASET")) {
				fc.setFileSystemView(new CDFFileSystemView(fc.getFileSystemView()));
			} else if (_typeToFind.equals("CLIENTORSERVERPATH")) {
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			} else if (_typeToFind.equals("WHDATTBL")) {
				fc.removeChoosableFileFilter(fc.getFileFilter());
				String[] sasdataset = {"sas7bdat"};
				SimpleFileFilter sasdatasetfilter=new SimpleFileFilter(sasdataset, "SAS Data Sets (*.sas7bdat)", ".sas7bdat");
				fc.setFileFilter(sasdatasetfilter);
			} else if (_typeToFind.equals("sas")) {
				fc.removeChoosableFileFilter(fc.getFileFilter());
				String[] sasType = {"sas"};
				SimpleFileFilter filter=new SimpleFileFilter(sasType, "SAS Code (*.sas)", "sas");
				fc.setFileFilter(filter);
			} else if (_typeToFind.equals("xml")) {
				fc.removeChoosableFileFilter(fc.getFileFilter());
				String[] xmlType = {"xml"};
				SimpleFileFilter filter=new SimpleFileFilter(xmlType, "XML Code (*.xml)", "xml");
				fc.setFileFilter(filter);
			}
			if (!_singleFileSelection) {
				fc.setMultiSelectionEnabled(true);
			}
			int returnVal = fc.showOpenDialog(_genomicsApp.getFrame());

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				// Without the warehouse, single or multiple picks fill _filesToUpload and the
				// text; with the warehouse only one file is kept, even when multi-selection was
				// enabled.
				if (!_includeWarehouse) {
					File[] selectedFiles = new File[0];
					if (_singleFileSelection) {
						selectedFiles = new File[1];
						selectedFiles[0] = fc.getSelectedFile();
					} else {
						selectedFiles = fc.getSelectedFiles();
					}
					_filesToUpload = new String[selectedFiles.length];
					for (int jj = 0; jj  < selectedFiles.length; jj++) {
						_filesToUpload[jj] = selectedFiles[jj].getAbsolutePath();
					}
					// The parent of the first picked file becomes the next starting folder for
					// client choosers.
					if (selectedFiles.length > 0){
						String parentPath = selectedFiles[0].getParent();
						_genomicsApp.setSelectorPathPreference(parentPath, false);
					}
					// A folder request that returns no files shows the starting directory instead.
					if (_filesToUpload.length == 0 && _typeToFind.equals("CLIENTORSERVERPATH")){
						_selectedFilePath.setText(clientDirectory);
					} else if (_filesToUpload.length == 1) {
						_selectedFilePath.setText(_filesToUpload[0]);
					} else {
						// Several files are shown comma-joined with no space; for example
						// "/d/a.xml" and "/d/b.xml" give "/d/a.xml,/d/b.xml".
						String fileList = "";
						for (int ii = 0; ii < _filesToUpload.length; ii++) {
							if (ii > 0) {
								fileList = fileList + ",";
							}
							Object[] args4 = { fileList, _filesToUpload[ii] };
							fileList =
								MessageFormat.format(
									"{0}{1}",
									args4);
						}
						_selectedFilePath.setText(fileList);
					}
				} else { // including warehouse panel
					_selectedFilePath.setText(fc.getSelectedFile().getAbsolutePath());
					_filesToUpload = new String[1];
					_filesToUpload[0] = fc.getSelectedFile().getAbsolutePath();
					String parentPath = fc.getSelectedFile().getParent();
					_genomicsApp.setSelectorPathPreference(parentPath, false);
				}
				// file system set to client
				_fileSystem = 2;
				_currentNode = null;
				_curResultsNode = null;
			}
			validate();
		} catch (Exception exc) {
			ServerExceptionHandler.handleException(exc);
		}
	}

	/**
	 * Opens the remote file-service selector on the server and records the choice. The start
	 * folder is derived from startPath when it is usable, and otherwise the stored server folder
	 * preference is used.
	 */
	private void refreshServerPanel(String startPath)
	throws Exception
	{
		removeTrees();
		if (_fileSystem == 2) {
			startPath = "";
		}
		String serverPath = "";
		if (!"".equals(startPath)) {
			// check for first comma in selected file path string
			int indexOfComma = startPath.indexOf(",");
			// grab directory from initial file
			if(indexOfComma > -1)
			{
				startPath = startPath.substring(0, indexOfComma).trim();
			}
			if (!_genomicsApp.getGenomicsServer().getServerFileSystemHelper().isDirectory(startPath)) {
				startPath = _genomicsApp.getGenomicsServer().getServerFileSystemHelper().getParentAbsPath(startPath);
			}
			serverPath = startPath;
			// check to see if the file spec exists
			if (!_genomicsServer.fileExistsOnServer(serverPath)) {
				// if the file doesn't exist on the server, get the default path
				serverPath = _genomicsApp.getSelectorPathPreference(true);
			}
		} else {
			// no start path, get the server default data path
			serverPath = _genomicsApp.getSelectorPathPreference(true);
		}
		// One trailing separator is removed; for example "\\data\\" becomes "\\data".
		if (serverPath.endsWith(_serverFileSeparator)){
			serverPath = serverPath.substring(0, serverPath.length() - 1);
		}
		ArrayList filenames = null;
		// Folder requests use a folder-only dialog; every other type uses the file dialog, with an
		// extension filter panel except for "DOCUMENTORDATASET", which passes no panel and so
		// applies no filter here.
		if (_typeToFind.equals("CLIENTORSERVERPATH")) {
			filenames = (ArrayList) IFileServiceSelectorPanel.showDialog(
					_genomicsApp.getFrame(),
					RB.getStringResource("select.serverFolder.txt"), true, 0,
					serverPath, getIWorkspace(), false, true);
		} else {
			IFileServiceSelectorPanel fileSelector = null;
			String title = "";
			HashMap fileTypes = new HashMap();
			if (_typeToFind.equals("DOCUMENTORDATASET")) {
				title = RB.getStringResource("select.serverFile.txt");
			} else {
				if (_typeToFind.equals("sas")) {
					title = RB.getStringResource("select.serverFile.txt");
					fileTypes.put("SAS Code (*.sas)", "sas");
					fileSelector = new IFileServiceSelectorPanel(serverPath, getIWorkspace(), fileTypes, false);
				} else if (_typeToFind.equals("xml")) {
					title = RB.getStringResource("select.serverFile.txt");
					fileTypes.put("XML Code (*.xml)", "xml");
					fileSelector = new IFileServiceSelectorPanel(serverPath, getIWorkspace(), fileTypes, false);
				} else {
					title = RB.getStringResource("select.serverDataset.txt");
					fileTypes.put("SAS Data Sets (*.sas7bdat)", "DATA");
					fileSelector = new IFileServiceSelectorPanel(serverPath, getIWorkspace(), fileTypes, false);
				}
			}

			filenames = (ArrayList) IFileServiceSelectorPanel.showDialog(
					_genomicsApp.getFrame(), title, true, 0,serverPath,
					getIWorkspace(), true, false, fileSelector);
		 }
		 // a file or folder was selected
		 if(filenames != null && filenames.size() > 0){
			 // A single null entry means OK was pressed with nothing picked: the user is warned
			 // and the chooser reopens from the default folder, repeating until a pick or a
			 // cancel.
			 if (filenames.size() == 1 && filenames.get(0) == null) {
				 JOptionPane.showMessageDialog(_outerPanel, RB.getStringResource("ServerFileSelector.noFileWarning.txt"), RB
					.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);
				 _logger.warning("no server file was selected");
				 refreshServerPanel("");
			 } else { // user hit ok
				 String textFieldText = "";
				 // In multi mode every name is stored and the text shows them joined by ", "; in
				 // single mode only the first returned name is kept.
				 if (!_singleFileSelection) {
					 _filesToUpload = new String[filenames.size()];
					 for (int i = 0; i < filenames.size(); i++) {
						 if (i > 0) {
							 textFieldText = textFieldText.concat(", ");
						 }
						 _filesToUpload[i] = (String) filenames.get(i);
						 textFieldText = textFieldText.concat(_filesToUpload[i]);
						 _selectedFilePath.setText(textFieldText);
					 }
				 } else {
					 _filesToUpload = new String[1];
					 _filesToUpload[0] = (String) filenames.get(0);
					 textFieldText = textFieldText.concat(_filesToUpload[0]);
					 _selectedFilePath.setText(textFieldText);
				 }
				 // The parent of the first chosen file is stored as the next server starting
				 // folder.
				 _genomicsApp.setSelectorPathPreference(FileHandler.getParentFromFilePath(_filesToUpload[0],
						 _serverFileSeparator), true);

					// file system set to server
				 _fileSystem = 1;
				 _currentNode = null;
				_curResultsNode = null;
			 }
		 }
		 validate();
	}

	/**
	 * Returns the current text, which the user may also have typed or edited by hand.
	 */
	public String getSelectedFilePath(){
		return _selectedFilePath.getText();
	}

	/**
	 * Source codes: 0 warehouse, 1 server, 2 client, 3 results tree; a results log or OUTPUT node
	 * reports 2.
	 */
	public int getFileSystem()
	{
		return _fileSystem;
	}

	public TreeNodes getCurrentNode()
	{
		return _currentNode;
	}

	/**
	 * Filled only by the client and server choosers; picks from the warehouse or results tree
	 * leave it as it was, and it starts as an empty array.
	 */
	public String[] getFilesToUpload(){
		return _filesToUpload;
	}

	/**
	 * Lazily gets the shared command processor on first use and returns its workspace; any failure
	 * is thrown to the server panel caller.
	 */
	private IWorkspace getIWorkspace() throws Exception
	{
		IWorkspace ws = null;
		if (_cmdProc == null) {
			setCommandProcessor();
		}
		ws = _cmdProc.getWorkspace().getIWorkspace();

		return ws;
	}

	private void setCommandProcessor() throws Exception{
		if(_cmdProc == null) {
			// set command processor
			_cmdProc = _genomicsApp.getCommandProcessor();
		}
	}

	public ResultsNode getCurResultsNode()
	{
		return _curResultsNode;
	}

	/**
	 * Destroys the shared command processor and clears it so the next dialog gets a new one; if
	 * destroy throws, the reference is kept and the exception goes to the handler.
	 */
	public static void cleanUp() {
		if(_cmdProc != null) {
			try {
				_cmdProc.destroy();
				_cmdProc = null;
			} catch (Exception ex) {
				ServerExceptionHandler.handleException(ex);
			}
		}
	}
}
