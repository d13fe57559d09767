package com.ralnoro.genomics.gui.app;

import com.ralnoro.editor.CodeEditorDefaults;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.GenomicsServerInterface;
import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.analysis.ProcessSettingsManagerInterface;
import com.ralnoro.genomics.connect.CommandProcessorInterface;
import com.ralnoro.genomics.connect.CommandProcessorManagerImpl;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.analysis.ProcessManagerDialog;
import com.ralnoro.genomics.gui.analysis.ResultsTree;
import com.ralnoro.genomics.gui.editor.GenomicsLogFrame;
import com.ralnoro.genomics.gui.editor.ProcessTimeTracker;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.gui.warehouse.AuthenticateDialog;
import com.ralnoro.genomics.gui.warehouse.DeleteQueue;
import com.ralnoro.genomics.gui.warehouse.GTreeFull;
import com.ralnoro.genomics.preferences.FileLocation;
import com.ralnoro.genomics.preferences.PreferencesConsts;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.preferences.UserPreferences;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.GDWAppFactoryInterface;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;
import com.ralnoro.genomics.warehouse.WarehouseConsts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * The desktop client: the main window (menu bar, toolbar, a tabbed pane with the repository tree
 * and the results tree, and a desktop for the internal frames) and the session with the server.
 *
 * Started as <code>GenomicsApp [rmiPrefix [clientRoot]]</code>. rmiPrefix is the server's
 * rmiServerName (default //localhost:1099, as in the shipped Server.config); clientRoot is the
 * local folder holding the client's temp/, Results/ and logs/ folders (default ./client).
 */
public class GenomicsApp extends JFrame implements WarehouseConsts
{
	public static final String DEFAULT_RMI_SERVER = "//localhost:1099";
	public static final String DEFAULT_CLIENT_ROOT = "client";

	private static GenomicsApp _instance = null;
	private static Logger _logger = null;

	private String _rmiServer;
	private String _clientRoot;
	private String _tempDir;
	private String _analysisTempDir;
	private String _outputResultsDir;

	private GDWAppFactoryInterface _gdwAppFactory = null;
	private GDWApplicationInterface _gdwApp = null;
	private GenomicsServerInterface _genomicsServer = null;
	private PreferencesManagerInterface _prefMgr = null;
	private ProcessManagerInterface _processMgr = null;
	private ProcessSettingsManagerInterface _settingsMgr = null;
	private String _serverFileSep = File.separator;

	private String _userID = "";
	private boolean _isAdmin = false;
	private String _currentObjectAccessFullID = "";

	private AlwaysMenuBar _alwaysMenuBar = null;
	private JToolBar _toolBar = new JToolBar();
	private JTabbedPane _tabbedPane = new JTabbedPane();
	private JDesktopPane _desktop = new JDesktopPane();
	private GTreeFull _rdmTree = null;
	private ResultsTree _resultsTree = null;
	private String[][] _fullResults = new String[0][];
	private volatile boolean _gettingFullResults = false;

	private Cursor _hourglassCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor _defaultCursor = Cursor.getDefaultCursor();
	private int _openFrameCount = 0;

	private int _deleteCount = 0;
	private DeleteQueue _deleteParents = new DeleteQueue();
	private int _uploadCount = 0;
	private HashMap _resultsRuns = new HashMap();
	private ArrayList _removeAPDirList = new ArrayList();

	private GenomicsLogFrame _logClient = null;
	private GenomicsLogFrame _outputClient = null;
	private CodeEditorDefaults _codeEditorDefaults = new CodeEditorDefaults();
	private ProcessTimeTracker _processTracker = null;

	public static void main(String[] args)
	{
		final String rmiServer = args.length > 0 ? args[0] : DEFAULT_RMI_SERVER;
		final String clientRoot = args.length > 1 ? args[1] : DEFAULT_CLIENT_ROOT;
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				new GenomicsApp(rmiServer, clientRoot).start();
			}
		});
	}

	/**
	 * Builds the (still hidden) main window and makes it the instance getInstance returns. The
	 * local folders are made under clientRoot, each path ending with the separator.
	 */
	public GenomicsApp(String rmiServer, String clientRoot)
	{
		super(RB.getStringResource("GenomicsApp.Title.txt"));
		_instance = this;
		_rmiServer = rmiServer.endsWith("/") ? rmiServer.substring(0, rmiServer.length() - 1) : rmiServer;
		_clientRoot = new File(clientRoot).getAbsolutePath() + FILE_SEPARATOR;
		_tempDir = makeDir(_clientRoot + "temp");
		_analysisTempDir = makeDir(_tempDir + "analysis");
		_outputResultsDir = makeDir(_clientRoot + "Results");
		_logger = GenomicsLogger.getLogger("com.ralnoro.genomics.gui", "GenomicsClient.log", _clientRoot + "logs");

		setIconImage(ImageHandler.getImageIcon("SASResearchDataMgmt.gif").getImage());
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				destroyApp();
			}
		});
		_tabbedPane.addChangeListener(e -> showAlwaysMenuBar());
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _tabbedPane, _desktop);
		split.setDividerLocation(280);
		getContentPane().add(_toolBar, BorderLayout.NORTH);
		getContentPane().add(split, BorderLayout.CENTER);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	private static String makeDir(String path)
	{
		new File(path).mkdirs();
		return path + FILE_SEPARATOR;
	}

	/**
	 * Connects, asks for the logon (exits on cancel or after too many attempts), then installs the
	 * menus, builds the repository tree and shows the window.
	 */
	public void start()
	{
		connect();
		AuthenticateDialog logon = new AuthenticateDialog(this);
		logon.setVisible(true);
		if (logon.getReturnValue() != GuiFrameworkConsts.OK || logon.isMaxReached()) {
			destroyApp();
			return;
		}
		_userID = logon.getUserID();
		_logger.info("logged on as " + _userID);

		_alwaysMenuBar = new AlwaysMenuBar(this, _toolBar);
		setJMenuBar(_alwaysMenuBar);
		_alwaysMenuBar.updateAccessibleMenus();
		makeFullTree("", 0);
		_processTracker = new ProcessTimeTracker(this);
		setVisible(true);
		showAlwaysMenuBar();
	}

	/**
	 * Opens the warehouse session through the server's GDWAppFactory. On failure the session stays
	 * null, and the logon dialog reports that the server cannot be reached.
	 */
	private void connect()
	{
		try {
			_gdwAppFactory = (GDWAppFactoryInterface) Naming.lookup(_rmiServer + "/GDWAppFactory");
			_gdwApp = _gdwAppFactory.createApplication(true);
			_genomicsServer = _gdwApp.getGenomicsServer();
			_serverFileSep = _gdwApp.getServerFileSep();
		} catch (Exception ex) {
			_logger.severe("cannot connect to " + _rmiServer + ": " + ex);
			_gdwApp = null;
		}
	}

	public static GenomicsApp getInstance()
	{
		return _instance;
	}

	public static Logger getGenomicsClientLogger()
	{
		if (_logger == null) {
			_logger = GenomicsLogger.getGenomicsLogger();
		}
		return _logger;
	}

	public JFrame getFrame()
	{
		return this;
	}

	public JDesktopPane getDesktopPane()
	{
		return _desktop;
	}

	public JInternalFrame getSelectedInternalFrame()
	{
		return _desktop.getSelectedFrame();
	}

	public JTabbedPane getTabbedPane()
	{
		return _tabbedPane;
	}

	public String getFullTabName()
	{
		return RB.getStringResource("fullTreeTab.name.txt");
	}

	public String getResultsTabName()
	{
		return RB.getStringResource("resultsTreeTab.name.txt");
	}

	public AlwaysMenuBar getAlwaysMenuBar()
	{
		return _alwaysMenuBar;
	}

	/**
	 * Rebuilds the menus and toolbar for the selected frame or tab; does nothing before logon.
	 */
	public static void showAlwaysMenuBar()
	{
		if (_instance != null && _instance._alwaysMenuBar != null) {
			_instance._alwaysMenuBar.showAlwaysMenuBar();
			_instance._alwaysMenuBar.revalidate();
		}
	}

	public void revalidateRootPane()
	{
		getRootPane().revalidate();
		getRootPane().repaint();
	}

	public int getOpenFrameCount()
	{
		return _openFrameCount;
	}

	public void setOpenFrameCount()
	{
		_openFrameCount++;
	}

	/**
	 * Shows the message on the event thread and waits for it to be closed.
	 */
	public static void showMessageDialog(final Component parent, final Object msg, final String title, final int type)
	{
		runOnEventThread(new Runnable() {
			public void run()
			{
				JOptionPane.showMessageDialog(parent, msg, title, type);
			}
		});
	}

	public static int showOptionDialog(Component parent, Object msg, String title, int optType, int msgType,
			ImageIcon icon, Object[] options, Object initial, Exception ex, String reason)
	{
		OptionDialog dialog = new OptionDialog(parent, msg, title, optType, msgType, icon, options, initial, ex, reason);
		runOnEventThread(dialog);
		return dialog.getResult();
	}

	private static void runOnEventThread(Runnable task)
	{
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(task);
			} catch (Exception ex) {
				getGenomicsClientLogger().warning(ex.toString());
			}
		}
	}

	public void setHourglassCursor()
	{
		setCursor(_hourglassCursor);
	}

	public void setDefaultCursor()
	{
		setCursor(_defaultCursor);
	}

	public Cursor getHourglassCursor()
	{
		return _hourglassCursor;
	}

	public Cursor getDefaultCursor()
	{
		return _defaultCursor;
	}

	// ---- server connection

	public String getRmiServer()
	{
		return _rmiServer;
	}

	public GDWApplicationInterface getgdwApp()
	{
		return _gdwApp;
	}

	public GenomicsServerInterface getGenomicsServer()
	{
		return _genomicsServer;
	}

	public PreferencesManagerInterface getPreferencesManagerInterface()
	{
		try {
			if (_prefMgr == null) {
				_prefMgr = _genomicsServer.getPreferenceManager();
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return _prefMgr;
	}

	public ProcessManagerInterface getProcessManagerInterface()
	{
		try {
			if (_processMgr == null) {
				_processMgr = _genomicsServer.getProcessManager();
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return _processMgr;
	}

	public ProcessSettingsManagerInterface getProcessSettingsManagerInterface()
	{
		try {
			if (_settingsMgr == null) {
				_settingsMgr = (ProcessSettingsManagerInterface) Naming.lookup(_rmiServer + "/ProcessSettingsManagerImpl");
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return _settingsMgr;
	}

	/**
	 * A new workspace session on every call: the caller destroys it when done.
	 */
	public CommandProcessorInterface getCommandProcessor() throws Exception
	{
		return CommandProcessorManagerImpl.getInstance().getCommandProcessor(_genomicsServer.getWorkspaceProperties());
	}

	public String getServerFileSep()
	{
		return _serverFileSep;
	}

	/**
	 * Copies a server file to clientPath, chunk by chunk.
	 */
	public void getFileFromServer(String serverPath, String clientPath) throws Exception
	{
		long size = _genomicsServer.getServerFileSize(serverPath);
		if (size < 0) {
			throw new FileNotFoundException(serverPath);
		}
		FileHandler.writeFile(clientPath, new byte[0], false);
		long offset = 0;
		while (offset < size) {
			byte[] chunk = _genomicsServer.fileRead(serverPath, offset, (int) Math.min(65536, size - offset));
			if (chunk.length == 0) {
				break;
			}
			FileHandler.writeFile(clientPath, chunk, true);
			offset += chunk.length;
		}
	}

	// ---- user

	public String getUserID()
	{
		return _userID;
	}

	public void setIfUserIsAdmin(boolean isAdmin)
	{
		_isAdmin = isAdmin;
	}

	public boolean checkIfUserIsAdmin()
	{
		return _isAdmin;
	}

	public String JCheckObjectAccess(double whRegID, String itemFullID) throws GenomicsException, RemoteException
	{
		return _gdwApp.Security_JCheckObjectAccess(whRegID, itemFullID);
	}

	/**
	 * The user's group IDs joined by "||".
	 */
	public String getGroupList()
	{
		StringBuffer groups = new StringBuffer();
		try {
			String[][] list = _gdwApp.Security_JGetGroupList(_userID);
			for (int i = 0; list != null && i < list.length; i++) {
				if (list[i][0] == null || list[i][0].trim().equals("")) {
					continue;
				}
				if (groups.length() > 0) {
					groups.append("||");
				}
				groups.append(list[i][0].trim());
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return groups.toString();
	}

	public void setCurrentObjectAccessFullID(String fullID)
	{
		_currentObjectAccessFullID = fullID;
	}

	// ---- repository tree (tab 0)

	public GTreeFull getRDMTree()
	{
		return _rdmTree;
	}

	/**
	 * Fetches the full listing again and rebuilds the tree, selecting the given item ("" = none).
	 * The fetch runs on the calling thread, the tree is built on the event thread.
	 */
	public void makeFullTree(final String itemFullID, final double whRegID)
	{
		setHourglassCursor();
		_gettingFullResults = true;
		try {
			_fullResults = _gdwApp.WAMetaExtract_GetFormattedSearchResults(FULL, "", "");
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
			return;
		} finally {
			_gettingFullResults = false;
			setDefaultCursor();
		}
		runOnEventThread(new Runnable() {
			public void run()
			{
				showFullTree(itemFullID, whRegID);
			}
		});
	}

	/**
	 * As makeFullTree(String, double); inBackground true runs it on a thread of its own.
	 */
	public void makeFullTree(final String itemFullID, final double whRegID, boolean inBackground) throws Exception
	{
		if (!inBackground) {
			makeFullTree(itemFullID, whRegID);
			return;
		}
		new Thread(new Runnable() {
			public void run()
			{
				makeFullTree(itemFullID, whRegID);
			}
		}).start();
	}

	/**
	 * Replaces the tree in tab 0, keeping the nodes the old tree had expanded.
	 */
	private void showFullTree(String itemFullID, double whRegID)
	{
		ArrayList expandList = null;
		if (_rdmTree != null) {
			expandList = new ArrayList();
			Enumeration expanded = _rdmTree.getExpandedDescendants(new TreePath(_rdmTree.getModel().getRoot()));
			while (expanded != null && expanded.hasMoreElements()) {
				expandList.add(((TreePath) expanded.nextElement()).getLastPathComponent());
			}
		}
		// the new tree's selection rebuilds the menus, which must not read the old tree's nodes
		_rdmTree = null;
		_rdmTree = new GTreeFull(this, _fullResults, itemFullID, whRegID, false, expandList, false);
		if (_tabbedPane.getTabCount() == 0) {
			_tabbedPane.insertTab(getFullTabName(), null, _rdmTree.getTreeScrollPane(), null, 0);
		} else {
			_tabbedPane.setComponentAt(0, _rdmTree.getTreeScrollPane());
		}
		// the process manager's tree is built from the full listing too
		for (JInternalFrame frame : _desktop.getAllFrames()) {
			if (frame instanceof ProcessManagerDialog) {
				((ProcessManagerDialog) frame).refresh();
			}
		}
		showAlwaysMenuBar();
		revalidateRootPane();
	}

	public boolean isGettingFullResults()
	{
		return _gettingFullResults;
	}

	public String[][] getFullResults()
	{
		return _fullResults;
	}

	public String[][] collapseRepositoryTree(String typeToFind)
	{
		return FullResultsProcessor.processFullResults(typeToFind);
	}

	public synchronized void incrementDeleteCount(TreeNodes parent)
	{
		_deleteCount++;
		_deleteParents.enqueue(parent);
	}

	/**
	 * When the last pending delete ends, the tree is rebuilt on the parent of the last deleted
	 * node.
	 */
	public void decrementDeleteCount()
	{
		TreeNodes parent = null;
		synchronized (this) {
			if (_deleteCount > 0) {
				_deleteCount--;
			}
			if (_deleteCount > 0 || _deleteParents.isEmpty()) {
				return;
			}
			while (!_deleteParents.isEmpty()) {
				parent = (TreeNodes) _deleteParents.dequeue();
			}
		}
		if (parent != null && parent.getItemFullID() != null) {
			makeFullTree(parent.getItemFullID(), parent.getWarehouseRegID());
		} else {
			makeFullTree("", 0);
		}
	}

	// ---- results tree and uploads

	public ResultsTree getResultsTree()
	{
		return _resultsTree;
	}

	public boolean hasResultsTree()
	{
		return _resultsTree != null;
	}

	public ResultsTree makeResultsTree()
	{
		if (_resultsTree == null) {
			_resultsTree = new ResultsTree(this, false);
			_tabbedPane.addTab(getResultsTabName(), _resultsTree.getScrollPane());
		}
		return _resultsTree;
	}

	public void updateResultsTree()
	{
		_tabbedPane.setSelectedIndex(_tabbedPane.indexOfTab(getResultsTabName()));
		_resultsTree.getTree().revalidate();
		revalidateRootPane();
	}

	public boolean hasResultsFile()
	{
		return _resultsTree != null && _resultsTree.hasFileInTree();
	}

	public boolean hasResultsDataSet()
	{
		return _resultsTree != null && _resultsTree.hasDataSetInTree();
	}

	public String getOutputResultsDir()
	{
		return _outputResultsDir;
	}

	public synchronized int getLastResultsRunForAP(String apName)
	{
		Integer last = (Integer) _resultsRuns.get(apName);
		int run = last == null ? 1 : last.intValue() + 1;
		_resultsRuns.put(apName, Integer.valueOf(run));
		return run;
	}

	/**
	 * Server folders of process results, deleted on exit.
	 */
	public void addToRemoveAPDirList(String dir)
	{
		_removeAPDirList.add(dir);
	}

	public boolean cleanAPResultsDirs()
	{
		return deleteDirsRecursively(_outputResultsDir);
	}

	/**
	 * Deletes everything inside dir (dir itself stays); false if something could not be deleted.
	 */
	public boolean deleteDirsRecursively(String dir)
	{
		File[] children = new File(dir).listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			FileHandler.deleteDir(children[i]); // a folder, with what it holds
			children[i].delete(); // a file (deleteDir leaves files)
		}
		String[] left = new File(dir).list();
		return left == null || left.length == 0;
	}

	public boolean checkIfPMRExists()
	{
		try {
			return _gdwApp.DoesPMRExist();
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
			return false;
		}
	}

	/**
	 * Uploads in progress (startUploadingFile, finishUploadingFile) are counted, not named: while
	 * one runs, the results of every process count as being uploaded.
	 */
	public synchronized int getUploadAPSize()
	{
		return _uploadCount;
	}

	public synchronized boolean uploadAPListContains(String apName)
	{
		return _uploadCount > 0;
	}

	public synchronized void startUploadingFile()
	{
		_uploadCount++;
	}

	public synchronized void finishUploadingFile()
	{
		if (_uploadCount > 0) {
			_uploadCount--;
		}
	}

	// ---- local folders and file chooser locations

	public String getTempDir()
	{
		return _tempDir;
	}

	public String getAnalysisTempDir()
	{
		return _analysisTempDir;
	}

	public String getClientRoot()
	{
		return _clientRoot;
	}

	/**
	 * Start folder of the client (false) or server (true) file chooser: the last folder used when
	 * the user's "Display Last Opened ... Location" preference is on, else the preferred path.
	 */
	public String getSelectorPathPreference(boolean server)
	{
		String path = "";
		try {
			UserPreferences prefs = getPreferencesManagerInterface().getUserPreferences(_userID);
			FileLocation last = lastLocation(prefs, server);
			if (last.getDisplayLast().booleanValue() && !last.getLastFilePath().equals("")) {
				return last.getLastFilePath();
			}
			Object[] locations = prefs.getPreference(PreferencesConsts.PREFERENCE_GROUP_FILE_SETTINGS, PreferencesConsts.PREFERENCE_FSGRP_APP_FILE_LOCATIONS).getValues();
			for (int i = 0; i < locations.length; i++) {
				String[] location = (String[]) locations[i];
				if (location[0].equals(server ? PreferencesConsts.PREFERENCE_FSGRP_APP_FILE_SERVER_LOC : PreferencesConsts.PREFERENCE_FSGRP_APP_FILE_CLIENT_LOC)) {
					path = location[1];
				}
			}
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
		return path;
	}

	public void setSelectorPathPreference(String dir, boolean server)
	{
		try {
			UserPreferences prefs = getPreferencesManagerInterface().getUserPreferences(_userID);
			lastLocation(prefs, server).setLastFilePath(dir);
			getPreferencesManagerInterface().setUserPreferences(_userID, prefs);
		} catch (Exception ex) {
			ServerExceptionHandler.handleException(ex);
		}
	}

	private static FileLocation lastLocation(UserPreferences prefs, boolean server) throws GenomicsException
	{
		String name = server ? PreferencesConsts.PREFERENCE_FSGRP_DISPLAY_LAST_OPENED_SERVER_LOC : PreferencesConsts.PREFERENCE_FSGRP_DISPLAY_LAST_OPENED_CLIENT_LOC;
		return (FileLocation) prefs.getPreference(PreferencesConsts.PREFERENCE_GROUP_FILE_SETTINGS, name).getValues()[0];
	}

	// ---- editor, log and output, options, process tracker, exit

	public GenomicsLogFrame getLogClient()
	{
		if (_logClient == null) {
			_logClient = new GenomicsLogFrame(this, RB.getStringResource("logFrame.title.txt"), 1);
		}
		return _logClient;
	}

	public GenomicsLogFrame getOutputClient()
	{
		if (_outputClient == null) {
			_outputClient = new GenomicsLogFrame(this, RB.getStringResource("outputFrame.title.txt"), 2);
		}
		return _outputClient;
	}

	public void closedLog()
	{
		_logClient = null;
	}

	public void closedOutput()
	{
		_outputClient = null;
	}

	public CodeEditorDefaults getCodeEditorDefaults()
	{
		return _codeEditorDefaults;
	}

	/**
	 * Code Editor Options: the font of the editors opened from now on.
	 */
	public void showOptionsDialog()
	{
		Font font = _codeEditorDefaults.getFont();
		JComboBox family = new JComboBox(
				GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		family.setSelectedItem(font.getFamily());
		JSpinner size = new JSpinner(new SpinnerNumberModel(font.getSize(), 6, 72, 1));
		JPanel panel = new JPanel(new GridLayout(2, 2, 6, 6));
		panel.add(new JLabel(RB.getStringResource("codeEditorOptions.font.txt")));
		panel.add(family);
		panel.add(new JLabel(RB.getStringResource("codeEditorOptions.size.txt")));
		panel.add(size);
		int rc = JOptionPane.showConfirmDialog(this, panel, RB.getStringResource("codeEditorOptions.txt"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (rc == JOptionPane.OK_OPTION) {
			_codeEditorDefaults.setFont(new Font((String) family.getSelectedItem(), font.getStyle(),
					((Integer) size.getValue()).intValue()));
		}
	}

	public ProcessTimeTracker getProcessTracker()
	{
		return _processTracker;
	}

	public void showProcessTracker()
	{
		_processTracker.setVisible(true);
	}

	/**
	 * Ends the session: deletes the process result folders marked for removal and the results of
	 * this session on the client, releases the warehouse session and exits.
	 */
	public void destroyApp()
	{
		cleanAPResultsDirs();
		for (int i = 0; i < _removeAPDirList.size(); i++) {
			try {
				_genomicsServer.deleteFileOnServer((String) _removeAPDirList.get(i));
			} catch (Exception ex) {
				_logger.warning("cannot delete " + _removeAPDirList.get(i) + ": " + ex);
			}
		}
		try {
			if (_gdwApp != null) {
				_gdwAppFactory.destroyApplication(_gdwApp);
			}
		} catch (Exception ex) {
			_logger.warning("cannot end the session: " + ex);
		}
		dispose();
		System.exit(0);
	}
}
