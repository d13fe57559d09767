/*
 * A Swing panel that shows the repository tree filtered to one object type, lets the user pick a
 * node, checks the user's rights on it with the server, and shows the accepted node's name in a
 * text field. The constructor picks the field label from the type code, can build a new-folder
 * button, lays out label, tree, field and button in a grid, then builds the tree with refreshTree.
 * refreshTree rebuilds a GTreeFull from collapseRepositoryTree results and reapplies the selection
 * through setCurrentNode. setCurrentNode accepts a node, updating _curNode, _selectedName and
 * _whRegID, only when hasAccess finds the needed letter ("C" or "R") in the server's access
 * string.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.framework.exception.ObjectDeletedException;
import com.ralnoro.genomics.gui.analysis.AddProcessDialog;
import com.ralnoro.genomics.gui.analysis.CopyProcessDialog;
import com.ralnoro.genomics.gui.analysis.ProcessManagerDialog;
import com.ralnoro.genomics.gui.analysis.ProcessSelector;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GuiFrameworkConsts;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

public class TypeFinderPanel
	extends JPanel
	implements GuiConsts
{
	/**
	 * Registration ID of the accepted node; setCurrentNode resets it to -9999 before each check
	 * and replaces it only when the node passes.
	 */
	private double        _whRegID;
	private GTreeFull     _tree;
	private JPanel        _panelForTree;
	private JScrollPane   _treeScrollPane;
	/**
	 * Type code that filters the tree and chooses which nodes and access letters setCurrentNode
	 * accepts.
	 */
	private String        _typeToFind = "";
	private String        _selectedName = "";
	private LabeledTF     _selFolderTF;
	private GenomicsApp   _genomicsApp = null;
	private JButton       _addFolderButton = null;
	/**
	 * Last accepted node, read by the new-folder button and by refreshTree to rebuild and reselect
	 * around it.
	 */
	private TreeNodes     _curNode = null;
	private boolean       _isProcessLibrary = false;
  /**
   * Access letters returned by the most recent hasAccess call; emptied before each call, so it
   * stays empty when the server call throws.
   */
  private String        _access = "";
  private Container     _container = null;
  
  /**
   * Becomes true only after the constructor's own refreshTree call, so later rebuilds notify the
   * container and the first one does not.
   */
  private boolean constructorFinished = false;

	public TypeFinderPanel(GenomicsApp genomicsApp, String typeToFind, 
			boolean allowAddFolder, TreeNodes curNode, 
			boolean isProcessLibrary, Container container)
	{
		_genomicsApp      = genomicsApp;
		_panelForTree     = new JPanel();
		_curNode          = curNode;
		_isProcessLibrary = isProcessLibrary;
		_container = container;

		_typeToFind = typeToFind;
    String selFolLab = "";

    // Only these four codes get their own label; any other code, including the folder codes, gets
    // the generic selected-folder label.
    if(_typeToFind.equals("WHDW"))
      selFolLab = RB.getStringResource("TypeFinderPanel.SelectedWarehouse.txt");
    else if(_typeToFind.equals("ANALYTICALPROCESS"))
      selFolLab = RB.getStringResource("TypeFinderPanel.SelectedAP.txt");
    else if(_typeToFind.equals("INPUTENGINE"))
      selFolLab = RB.getStringResource("TypeFinderPanel.SelectedIE.txt");
    else if(_typeToFind.equals("APRESULTSFOLD"))
      selFolLab = RB.getStringResource("TypeFinderPanel.SelectedResultsFolder.txt");
    else		
      selFolLab = RB.getStringResource("TypeFinderPanel.SelectedFolder.txt");

		if ( allowAddFolder )
		{
			_addFolderButton = new JButton(RB.getStringResource(
				"TypeFinderPanel.NewFolder.txt"));
			_addFolderButton.setEnabled(false);
			_addFolderButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The IDs are read from the node current at click time, and create access
					// ("C") must be present; on denial hasAccess shows the warning and clears the
					// selection, so the dialog never opens.
					_whRegID = _curNode.getWarehouseRegID();
					String itemFullID = _curNode.getItemFullID();
					if (!hasAccess(_curNode, _whRegID, _curNode.getItemFullID(), "C",
								RB.getStringResource("AddNewFolder.accessDenied.txt"), true))
						return;

					// A process library always creates FILE_FOLDER; otherwise the folder type
					// follows the searched type, and any other type code passes an empty folder
					// type to NewFolderDlg.
					String folderType = "";
					if ( _isProcessLibrary )
					{
						folderType = "FILE_FOLDER";
					}
					else
					{
						if ( _typeToFind.equals("WHGRPDAT") )
						{
							folderType = "DFOL";
						}
						else if ( _typeToFind.equals("WHGRPINF") )
						{
							folderType = "IFOL";
						}
            else if ( _typeToFind.equals("APRESULTSFOLD") )
            {
              folderType = "APRESULTSFOLD";
            }
					}

					NewFolderDlg newFolderDlg = new NewFolderDlg(_curNode, _genomicsApp, folderType);
					newFolderDlg.setVisible(true);
					// The return value is read as soon as setVisible returns; only the OK button
					// leads to a rebuild.
					int button = newFolderDlg.getReturnValue();
					if ( button==GuiFrameworkConsts.OK )
					{
						// rebuild the tree and select the newly created folder in it
						TreeNodes currentNode = newFolderDlg.getNodeJustCreated();
						currentNode.setWAType(_typeToFind);
						refreshTree();
						// The rebuilt tree holds new node objects, so the created node is located
						// again by its registration ID and full ID rather than reused directly.
						makeNodeCurrentAndVisible(currentNode);
					}
				}
			});
		}

		_selFolderTF = new LabeledTF(selFolLab, "", false, true);	

		JLabel objHierLab = new JLabel(RB.getStringResource(
			"TypeFinderPanel.ObjectHierarchy.txt"));

		GridBagLayout       gbl  = new GridBagLayout();
		setLayout(gbl);
		GridBagConstraints  gbc = new GridBagConstraints();

		gbc.gridx   = 0;
		gbc.gridy   = 0;
		gbc.anchor  = GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(6, 10, 0, 6);

		gbl.setConstraints(objHierLab,gbc);
		add(objHierLab);
		
		gbc = new GridBagConstraints();
		gbc.gridx   = 0;
		gbc.gridy   = 1;
		gbc.anchor  = GridBagConstraints.NORTHWEST;
		gbc.insets  = new Insets(0, 6, 0, 6);

		gbl.setConstraints(_panelForTree,gbc);
		add(_panelForTree);
		
		gbc = new GridBagConstraints();
		gbc.gridx   = 0;
		gbc.gridy   = 2;
		gbc.anchor  = GridBagConstraints.NORTHWEST;

		gbl.setConstraints(_selFolderTF,gbc);
		add(_selFolderTF);
		
		// The button exists whenever allowAddFolder is true, but for WHDW it is never added to the
		// layout, so it stays off screen even if setCurrentNode enables it.
		if ( allowAddFolder && !_typeToFind.equals("WHDW"))
		{
			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 3;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.insets  = new Insets(6, 10, 10, 10);

			gbl.setConstraints(_addFolderButton,gbc);
			add(_addFolderButton);
		}

		// the container's tree listener is not notified during construction
		refreshTree();
    constructorFinished = true;
	}

  /**
   * If a listener for this tree was passed to this panel, invoke it.
   **/
  private void refreshParentTreeListener()
  {
    // Only these five container types are notified; any other container, or null, fails every
    // instanceof test and nothing is called.
    if ( _container instanceof AddProcessDialog )
    {
      AddProcessDialog dialog = (AddProcessDialog) _container;
      dialog.updateTreeListener();
    }
    else if ( _container instanceof CopyProcessDialog )
    {
      CopyProcessDialog dialog = (CopyProcessDialog) _container;
      dialog.updateTreeListener();
    }
    else if ( _container instanceof ProcessManagerDialog )
    {
      ProcessManagerDialog dialog = (ProcessManagerDialog) _container;
      dialog.updateTreeListener();
    }
    else if ( _container instanceof ProcessSelector )
    {
      ProcessSelector dialog = (ProcessSelector) _container;
      dialog.updateTreeListener();
    }
    else if ( _container instanceof ParentFinderDialog )
    {
      ParentFinderDialog dialog = (ParentFinderDialog) _container;
      dialog.updateTreeListener();
    }
  }
 
  /**
	* Repaint tree for this panel.
	*/
	public void refreshTree()
  {
		// Without a current node, GTreeFull gets an empty full ID and whatever registration ID the
		// field already holds.
		String[][] searchResults = _genomicsApp.collapseRepositoryTree ( 
        _typeToFind );

		String newFullID = "";
		if(_curNode != null)
		{
			newFullID = _curNode.getItemFullID();
			_whRegID = _curNode.getWarehouseRegID();
		}

		_tree = new GTreeFull(_genomicsApp, searchResults, newFullID, _whRegID, 
			true, null, _isProcessLibrary);

		if(_typeToFind.equals("WHDW"))
		{
			// The limit is fixed before expanding, while expanding adds rows below; with 3 rows at
			// the start the loop expands rows 0 through 4, and any rows that appear beyond row 4
			// stay collapsed.
			int numRows = _tree.getRowCount()+1; 
			for(int ii = 0; ii <= numRows; ii++)
				_tree.expandRow(ii);
		}
		else if ( _addFolderButton!=null )
    {
			// For other types the button starts disabled, and the setCurrentNode call below turns
			// it back on when the reselected node qualifies.
			_addFolderButton.setEnabled(false);
		}

		_treeScrollPane = new JScrollPane(_tree);
		Dimension dm    = new java.awt.Dimension(240, 260);
		_treeScrollPane.setMinimumSize(dm);
		_treeScrollPane.setPreferredSize(dm);
		// The old scroll pane is dropped so only the new tree shows, and getScrollPane returns the
		// new pane from here on.
		_panelForTree.removeAll();
		_panelForTree.add(_treeScrollPane);

    if(_curNode != null)
      setCurrentNode(_tree.getCurrentSelectedNode());

    if ( constructorFinished )
    {
      refreshParentTreeListener();
    }

		// validate is needed because the panel's child was swapped after layout.
		validate();
	}

	/**
	* The tree which this panel uses
	*
	* @return the warehouse tree from this panel.
	*/
	public GTreeFull getRepositoryTree()
	{
		return _tree;
	}

	/**
	 * Asks the server for the access string of the object and passes when it contains accessToFind
	 * as a substring; on denial it can warn and clear the selection, and any exception gives
	 * false.
	 */
	private boolean hasAccess(TreeNodes currentNode, double WarehouseRegID, String itemFullID,
			String accessToFind, String displayMessage, boolean displayTheMessage)
	{
		boolean hasTheAccess = false;
    _access = "";

		try
		{
			_access  = _genomicsApp.JCheckObjectAccess
					(WarehouseRegID, itemFullID);

			hasTheAccess = _access.indexOf(accessToFind)>-1;
			if ( !hasTheAccess && displayTheMessage )
			{
				JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
								displayMessage,
								RB.getStringResource("warningDialog.Title.txt"),
								JOptionPane.WARNING_MESSAGE);
				clearSelection();
			}
		}
			catch(ObjectDeletedException ode)
		{
			String[] message = ode.getMnemonics();
			// The first two mnemonics are resource keys, replaced in place by their localized text
			// before display.
			message[0] = RB.getStringResource(message[0]);
			message[1] = RB.getStringResource(message[1]);

			JOptionPane.showMessageDialog(_genomicsApp.getFrame(), message,
				RB.getStringResource("warningDialog.Title.txt"), JOptionPane.WARNING_MESSAGE);

			// The object is gone, so the application's full tree is rebuilt with no object
			// selected.
			_genomicsApp.makeFullTree("", 0.0);
		}
		catch(Exception ex)
		{
      ServerExceptionHandler.handleException(ex);
		}

		return hasTheAccess;
	}

  /**
   * Letters from the most recent access check, or empty when none has run or it threw.
   */
  public String getCurrentAccess()
  {
    return _access;
  }

	/**
	 * Accepts the node only if its type fits _typeToFind and the required right is present, and
	 * returns true when any check here was denied; a null node changes nothing and returns false.
	 */
	public boolean setCurrentNode(TreeNodes curNode)
	{
		boolean accessWarningDisplayed = false;

		if (curNode != null)
		{
			// A rejected or non-matching node therefore leaves an empty name and -9999 as the
			// registration ID.
			_selectedName = "";
			_whRegID = -9999;

			String WAType = curNode.getWAType();
			String objectCode = curNode.getObjectCode();

			if ( _addFolderButton != null )
			{
				// Only these three node types can hold a new folder; a denial here shows no
				// message but still makes the method return true.
				if (WAType.equals("WHSUBJCT") || WAType.equals("WHGRPDAT") || WAType.equals("PROCESSLIBRARY"))
				{
					if ( hasAccess(curNode, curNode.getWarehouseRegID(), curNode.getItemFullID(), "C", "", false) )
					{
						_addFolderButton.setEnabled(true);
						_curNode = curNode;
					}
					else
					{
						_addFolderButton.setEnabled(false);
						accessWarningDisplayed = true;
					}
				}
				else
				{
					_addFolderButton.setEnabled(false);
				}
			}

			// For APIEFOLDER only WHGRPINF nodes with create access count; clicks on other nodes
			// leave the selection empty.
			if(_typeToFind.equals("APIEFOLDER"))
			{
				if (WAType.equals("WHGRPINF"))
				{
					if ( hasAccess(curNode, curNode.getWarehouseRegID(), curNode.getItemFullID(), "C",
							RB.getStringResource("accessDeniedNeedCreate.txt"), true) )
					{
						_selectedName = curNode.getName();
						_whRegID = curNode.getWarehouseRegID();
						_curNode = curNode;
					}
					else
					{
						accessWarningDisplayed = true;
					}
				}
			}
			else if ((_typeToFind.equals("ANALYTICALPROCESS") &&
					objectCode.equals("ANALYTICALPROCESS")) ||
					(_typeToFind.equals("INPUTENGINE") &&
					objectCode.equals("INPUTENGINE")))
			{
				if ( hasAccess(curNode, curNode.getWarehouseRegID(), curNode.getItemFullID(), "R",
							RB.getStringResource("accessDeniedNeedRead.txt"), true) )
				{
					_curNode = curNode;
					_selectedName = curNode.getName();
					_whRegID = curNode.getWarehouseRegID();
				}
				else
				{
					accessWarningDisplayed = true;
				}
			}
      else if ((_typeToFind.equals("APRESULTSFOLD") &&
          objectCode.equals("APRESULTSFOLD")))
      {
        if ( hasAccess(curNode, curNode.getWarehouseRegID(), curNode.getItemFullID(), "C",
              RB.getStringResource("accessDeniedNeedCreate.txt"), true) )
        {
          _curNode = curNode;
          _selectedName = curNode.getName();
          _whRegID = curNode.getWarehouseRegID();
        }
        else
        {
          accessWarningDisplayed = true;
        }
      }
			else
			{
				// For other searched types the WA type must match exactly; a matching type not
				// listed below keeps an empty accessToFind, and since indexOf("") is 0, any
				// successful server reply passes.
				if(WAType.equals(_typeToFind))
				{
					String accessToFind = "";
					String errorMessage = "";
					if (WAType.equals("WHDATTBL") || WAType.equals("WHDW"))
					{
						accessToFind = "R";
						errorMessage = RB.getStringResource("accessDeniedNeedRead.txt");
					}
					else if (WAType.equals("WHGRPDAT") || WAType.equals("WHGRPINF"))
					{
						accessToFind = "C";
						errorMessage = RB.getStringResource("accessDeniedNeedCreate.txt");
					}
					if ( hasAccess(curNode, curNode.getWarehouseRegID(), 
								curNode.getItemFullID(), accessToFind, errorMessage, true) )
					{
						_curNode = curNode;
						_selectedName = curNode.getName();
						_whRegID = curNode.getWarehouseRegID();
					}
					else
					{
						accessWarningDisplayed = true;
					}
				}
			}
			if(_selectedName != null)
				_selFolderTF.setText(_selectedName);
		}
		return accessWarningDisplayed;
	}

	/**
	* Make a specified node selected and visible in this panel's tree
	*
	* @param curnode the node to select.
	*/
	public void makeNodeCurrentAndVisible(TreeNodes curnode)
	{
		// Every node of the tree is visited breadth-first; each whose registration ID and full ID
		// both equal the target's goes through setCurrentNode and is then expanded, selected and
		// scrolled into view.
		TreeNodes rootnode = (TreeNodes)_tree.getModel().getRoot();
		Enumeration breadthfirst = rootnode.breadthFirstEnumeration();
		boolean nodeFound = false;
		while ( breadthfirst.hasMoreElements()&& !nodeFound )
		{
			TreeNodes treenode = (TreeNodes)breadthfirst.nextElement();
			if ( treenode.getWarehouseRegID()==curnode.getWarehouseRegID()
					&& treenode.getItemFullID().equals(
					curnode.getItemFullID()) )
			{
				setCurrentNode(treenode);
				TreePath path = new TreePath(treenode.getPath());
				getRepositoryTree().makeVisible(path);
				getRepositoryTree().setSelectionPath(path);
				getRepositoryTree().scrollPathToVisible(path);
			}
		}
	}

	/**
	* The TextField that contains the repository branch that is currently
	* selected.
	*
	* @return the currently selected branch of the repository
	*/
	public LabeledTF getSelectedFolderTF()
	{
		return _selFolderTF;
	}

	/**
	* Gets the selected node.
	*
	* @return TreeNodes
	*/
	public TreeNodes getSelectedNode()
	{
		// Prefers the tree's live selection; with nothing selected it falls back to the last node
		// accepted, which may have come from refreshTree or makeNodeCurrentAndVisible.
		TreeNodes curNode = (TreeNodes)_tree.getLastSelectedPathComponent();
		if(curNode != null)
			_curNode = curNode;
	
		return _curNode;
	}

	/**
	 * Root is selected first and then the selection is cleared if anything remains, leaving the
	 * tree with no selection and the field empty.
	 */
	public void clearSelection()
	{
		if (_tree != null)
		{
			TreeNodes rootnode = (TreeNodes)_tree.getModel().getRoot();
			TreePath deselectPath = new TreePath(rootnode.getPath());
			_tree.setSelectionPath(deselectPath);
			if (!_tree.isSelectionEmpty())
			{
				_tree.clearSelection();
			}                
		}                        
		_selFolderTF.setText("");
	}

	/**
	 * Delegates to the current tree, which the constructor already built through refreshTree.
	 */
	public int getResultsSize()
	{
		return _tree.getResultsSize(); 
 	}

	public JScrollPane getScrollPane()
	{
		return _treeScrollPane;
	}
}
