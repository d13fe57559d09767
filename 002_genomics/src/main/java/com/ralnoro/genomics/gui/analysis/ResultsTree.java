package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ImageHandler;
import com.ralnoro.genomics.gui.warehouse.UploadFileActionListener;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class represents the immediate copy in memory of the file management in the folder. It is built to save the code from having to
 * read the folder contents all the time and also gives an easy to view tree structure. All file management done to the underlying folder (adding
 * a file or removing a file etc.) *MUST* be echoed here so that the display is also updated so that the user is not confused with a scenario 
 * where the tree is different from what is on the folder.
 */
public class ResultsTree implements AnalysisConsts
{
	/**
	 * Handles the GUI display of the tree of analysis folders
	 */
	protected JTree _tree;
	private DefaultTreeModel _model = null;
	private TreeCellRenderer _treeRenderer = null;
	
    private JPopupMenu  _popup;
    private JMenu _menu;
	
    private JScrollPane scrollPane = null;
	private ResultsNode _rootNode = null;
	private GenomicsApp	_genomicsApp = null;
	
	/**
	 * contains a DefaultMutableTreeNode which is currently selected by the user in the tree diaplay
	 */
	private ResultsNode _currentResultsNode = null;
	
	private boolean _inFileTree = false; 
	
	/**
	 * A simple constructor of this class
	 */
	public ResultsTree(GenomicsApp aApp, boolean inFileTree)
	{
	    _genomicsApp = aApp;
		_inFileTree = inFileTree;
		_tree = new JTree();
		// Without this registration the tooltip set by the renderer is never shown.
		ToolTipManager.sharedInstance().registerComponent(_tree);
		// The "ROOTNODE" type is what the menu builder, the mouse handler and the renderer test
		// for.
		_rootNode = new ResultsNode("ROOTNODE", RB.getStringResource("resultsTree.defaultNodeName.txt"));
		_rootNode.setLibName(_genomicsApp.getOutputResultsDir());

        
		_model = new DefaultTreeModel(_rootNode);

		_tree.setModel(_model);
		_treeRenderer = new TreeCellRenderer(this);
		_tree.setCellRenderer(_treeRenderer);
		_tree.putClientProperty("JTree.lineStyle", "Angled");
		// Single selection keeps one current node, which all menu building relies on.
		_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		_tree.setShowsRootHandles(true);
		_tree.setEditable(false);

		_tree.addTreeSelectionListener(new ResultsTreeSelectionListener());

		scrollPane = new JScrollPane();
		scrollPane.getViewport().add(_tree);
		// The popup menu and its mouse listener exist only outside the file tree. There _popup
		// stays null, so the popup paths of processCurrentResultsNode and maybeShowPopup are not
		// for that use.
		if(!_inFileTree) {
		    _popup = new JPopupMenu();
			_tree.add(_popup);
			_tree.addMouseListener(new PopupTrigger(this));
		}
	}
	
	/**
	 * This method will be usually called when the user has right clicked with the mouse in the tree area.
	 * <p>
	 * Depending on the type of the selected node the method will set up the popup menu (or the given menu) dynamically.
	 * After the menu is set up the calling method shows the pop up.
	 */
	public void processCurrentResultsNode(JComponent comp)
	{
	    boolean doesPMRExist = _genomicsApp.checkIfPMRExists();
	    boolean isPopup = false;
	    // comp must be a JPopupMenu or a JMenu; any other component fails the cast. _menu keeps
	    // the last JMenu passed in.
	    if (comp instanceof JPopupMenu) {
	        isPopup = true;
	    } else {
	        _menu = (JMenu) comp;
	    }
	    
        
	    // Items from the previous call are cleared first, since the menu is rebuilt from scratch
	    // every time.
	    if (isPopup) {
            _popup.removeAll();           
        }else{
            _menu.removeAll();
        }
	    
	    // With no current node the menu is left empty.
	    if(_currentResultsNode != null) 
		{
			if (_currentResultsNode.getType().equals("AP") || _currentResultsNode.getType().equals("ROOTNODE"))
			{
				// "Remove all" appears only while getUploadAPSize() is below 1; otherwise AP and
				// root nodes get an empty menu.
				if (_genomicsApp.getUploadAPSize() < 1) {
					JMenuItem deleteItem = new JMenuItem(RB.getStringResource("analResultsTree.removeAll.txt"));

					DeleteResultsNodeActionListener dltRNActionListener = new DeleteResultsNodeActionListener(_genomicsApp, _currentResultsNode);
					deleteItem.addActionListener(dltRNActionListener);
					
	                if (isPopup) {	                    
	                    _popup.add(deleteItem);
	                }else{	                   
	                    _menu.add(deleteItem);
	                }
				}
			} else if (_currentResultsNode.getType().equals("runFolder")) {
			    // Without PMR a run folder gets no items at all, because the delete entry is
			    // nested inside this check too.
			    if (doesPMRExist) {
    				JMenuItem runFolder = new JMenuItem(RB.getStringResource("resultsTree.uploadResults.txt"));
    				UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, false, _currentResultsNode);
    				runFolder.addActionListener(uploadFile);
    				
    				if (isPopup) {				    
    				    _popup.add(runFolder);
    				}else{				   
    				    _menu.add(runFolder);
    				}
    				
    				// Delete is offered only while the node's AP name is not in the upload list.
    				if (!_genomicsApp.uploadAPListContains(_currentResultsNode.getAPName())) {
    					JMenuItem deleteItem = new JMenuItem(RB.getStringResource("analResultsTree.deleteResults.txt"));
    					DeleteResultsNodeActionListener dltRNActionListener = new DeleteResultsNodeActionListener(_genomicsApp, _currentResultsNode);
    					deleteItem.addActionListener(dltRNActionListener);
    					
                        if (isPopup) {       					    
        					_popup.add(deleteItem);
        				}else{        				    
        				    _menu.add(deleteItem);
        				}
    				}	
			    }
			} else {
				JMenuItem viewItem = new JMenuItem(RB.getStringResource("resultsTree.view.txt"));
				ViewResultsNodeActionListener viewFile = new ViewResultsNodeActionListener(_genomicsApp, _currentResultsNode);
				viewItem.addActionListener(viewFile);
				
				if (isPopup) {				    
					_popup.add(viewItem);
				}else{				    
				    _menu.add(viewItem);
				}
				
				JMenuItem downloadItem = new JMenuItem(RB.getStringResource("Common.SaveAs.txt"));
				SaveResultsNodeActionListener downloadListener = new SaveResultsNodeActionListener(_genomicsApp, _currentResultsNode);
				downloadItem.addActionListener(downloadListener);
				
				if (isPopup) {
					_popup.add(downloadItem);
				}else{				    
				    _menu.add(downloadItem);
				}
				
				if (!_genomicsApp.uploadAPListContains(_currentResultsNode.getAPName())) {
					JMenuItem deleteItem = new JMenuItem(RB.getStringResource("analResultsTree.delete.txt"));
					DeleteResultsNodeActionListener dltRNActionListener = new DeleteResultsNodeActionListener(_genomicsApp, _currentResultsNode);
					deleteItem.addActionListener(dltRNActionListener);

					if (isPopup) {
						_popup.add(deleteItem);
					}else{			            
			            _menu.add(deleteItem);
			        }
				}
                // Only one upload entry is added, from the first test in this chain that matches.
                // A type ending in "sas7bdat" wins over a member name ending in "jsl", and
                // LogDataResultsNode is reached only when none of the type or name tests matched.
                if(_currentResultsNode.getType().endsWith("sas7bdat")) {
                    if (doesPMRExist) {
    					JMenuItem sas7bdatItem = new JMenuItem(RB.getStringResource("resultsTree.uploadDatasest.txt"));
    					UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, true, _currentResultsNode);
    					sas7bdatItem.addActionListener(uploadFile);
    					
                        if (isPopup) {
    						_popup.add(sas7bdatItem);
    					}else{			                
    					    _menu.add(sas7bdatItem);
    					}
                    }
                }else if(_currentResultsNode.getMemName().endsWith("jsl")) {
                    if (doesPMRExist) {
    					JMenuItem jslItem = new JMenuItem(RB.getStringResource("resultsTree.uploadJSL.txt"));
    					UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, false, _currentResultsNode);
    					jslItem.addActionListener(uploadFile);
    					
                        if (isPopup) {
    						_popup.add(jslItem);
    					}else{			                
    					    _menu.add(jslItem);
    					}
                    }
                }else if(_currentResultsNode.getType().equals("text")) {
                    if (doesPMRExist) {
    					JMenuItem textItem = new JMenuItem(RB.getStringResource("resultsTree.uploadFile.txt"));
    					UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, false, _currentResultsNode);
    					textItem.addActionListener(uploadFile);
    					
                        if (isPopup) {
    						_popup.add(textItem);
    					}else{			                
    					    _menu.add(textItem);
    					}
                    }
                }else if(_currentResultsNode.getType().equals("html")) {
                    if (doesPMRExist) {
    					JMenuItem htmlItem = new JMenuItem(RB.getStringResource("resultsTree.uploadHTML.txt"));
    					UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, false, _currentResultsNode);
    					htmlItem.addActionListener(uploadFile);
    					
                        if (isPopup) {
    						_popup.add(htmlItem);
    					}else{			                
    					    _menu.add(htmlItem);
    					}
                    }
                } else if (_currentResultsNode instanceof LogDataResultsNode) {
                	if (doesPMRExist) {
                		JMenuItem jslItem = new JMenuItem(RB.getStringResource("resultsTree.uploadJSL.txt"));
                		UploadFileActionListener uploadFile = new UploadFileActionListener(_genomicsApp, false, _currentResultsNode);
    					jslItem.addActionListener(uploadFile);
    					
                        if (isPopup) {
    						_popup.add(jslItem);
    					}else{			                
    					    _menu.add(jslItem);
    					}
                    }
                }
			}
		}
	}

	/**
	 * A method provided for the GUI to reload the tree display
	 */
	public void reload(TreeNode node)
	{
		// Needed after nodes are changed directly rather than through the model, so that the
		// display matches them.
		_model.reload(node);
	}

	/**
	 * Provide an access to the JTree object that this class is encapsulating
	 */
	public JTree getTree()
	{
		return _tree;
	}
	
	/**
	 * Provide an access to the _currentResultsNode object of this class
	 */
	public ResultsNode getCurrentResultsNode()
	{
		return _currentResultsNode;
	}

	/**
	 * The last path component must be a DefaultMutableTreeNode, and callers cast it further to
	 * ResultsNode.
	 */
	DefaultMutableTreeNode getTreeNode(TreePath path) 
    {
		return (DefaultMutableTreeNode) path.getLastPathComponent();
    }
	
	class ResultsTreeSelectionListener implements TreeSelectionListener 
	{
		public void valueChanged(TreeSelectionEvent event) 
		{ 
			// We select the first element of the selection array of trees
			TreePath newPath = event.getNewLeadSelectionPath();
			_currentResultsNode = (newPath == null) ? null : (ResultsNode) getTreeNode(newPath);
			GenomicsApp.showAlwaysMenuBar();
		}
	}
	
	 static class PopupTrigger extends MouseAdapter 
	 {
	       private final ResultsTree resultsTree;
		
		PopupTrigger(ResultsTree resultsTree){
			this.resultsTree = resultsTree;
		}		
	        public void mouseReleased(MouseEvent e) 
	        {
	          try 
	          {
	            // A double click on a node that is not AP, ROOTNODE or runFolder runs the view
	            // action directly. The menu item is never shown, and doClick fires its listener at
	            // once. Only _currentResultsNode is updated on this branch, not the tree
	            // selection.
	            if(e.getClickCount() == 2) {
	                int x = e.getX();
	                int y = e.getY();
	                TreePath _clickedPath = resultsTree._tree.getPathForLocation(x, y);
	                if(_clickedPath != null){
	                    resultsTree._currentResultsNode = (ResultsNode) resultsTree.getTreeNode(_clickedPath);
	                    
	                    if (!resultsTree._currentResultsNode.getType().equals("AP") ) {
							if (!resultsTree._currentResultsNode.getType().equals("ROOTNODE") ) {
								if (!resultsTree._currentResultsNode.getType().equals("runFolder") ) {
			                    
					                    JMenuItem viewItem = new JMenuItem(RB.getStringResource("resultsTree.view.txt"));
										ViewResultsNodeActionListener viewFile = new ViewResultsNodeActionListener(resultsTree._genomicsApp, resultsTree._currentResultsNode);
										viewItem.addActionListener(viewFile);
										viewItem.doClick();
			                    }
							}
	                    }
	                }
	            } else {
	                int x = e.getX();
	                int y = e.getY();
	                TreePath _clickedPath = resultsTree._tree.getPathForLocation(x, y);
	                if(_clickedPath != null){
	                    resultsTree._currentResultsNode = (ResultsNode) resultsTree.getTreeNode(_clickedPath);
	                    // setSelectionPath also fires ResultsTreeSelectionListener, which sets
	                    // _currentResultsNode to the same node again.
	                    resultsTree._tree.setSelectionPath(_clickedPath);
		                // the platform popup trigger comes with the press on some systems
		                if(e.isPopupTrigger()==true || SwingUtilities.isRightMouseButton(e))
		                {
		                    // The menu is rebuilt for the clicked node just before it is shown, so
		                    // its items match the node under the pointer.
		                    resultsTree.processCurrentResultsNode(resultsTree._popup);
		                    resultsTree.maybeShowPopup(e);
		                }
	                }else{
	                    // If the user right clicks in the tree (but not on a node)
	                    // we do nothing, but revert the current selection
	                    TreePath nonclickedPath = resultsTree._tree.getSelectionPath();
	                    resultsTree._currentResultsNode = (ResultsNode) resultsTree.getTreeNode(nonclickedPath);
	                    resultsTree._tree.setSelectionPath(nonclickedPath);
	                }
	            }
	          } catch(Exception exc) {}
	        }  
	    }
	
	/**
	 * A method to show the context sensitive pop up.
	 */
	public void maybeShowPopup(MouseEvent e) 
	{
		_popup.show(e.getComponent(), e.getX(), e.getY());
	}

	public JScrollPane getScrollPane()
	{
		return scrollPane;
	}

	/**
	 * This method allows automated expanding of nodes in the tree
	 */
	public void expandNodes(ResultsNode node)
	{
		// We expand all the entire tree structure to ensure that the new node that we added is visible
		Enumeration e = node.breadthFirstEnumeration();
		// Breadth-first order visits every node below the given one. scrollPathToVisible expands
		// each ancestor of each path, so the whole subtree ends up expanded and the view ends on
		// the last node visited.
		while(e.hasMoreElements()) {
			DefaultMutableTreeNode expandnode = (DefaultMutableTreeNode) e.nextElement();
			_tree.scrollPathToVisible(new TreePath(expandnode.getPath()));
		}
	}

	/**
	 * A function to add a new Results node into the results Tree
	 * <p>
	 * If an analysis node with the same AP name already exists under the root, the first child
	 * of the given node is added to that existing node; otherwise the given node is added under the root.
	 * The newly added node is then selected.
	 */
	public synchronized void addResultsNode(ResultsNode node)
	{
		boolean inserted = false;
		TreePath selectedPath = null;
		TreePath nodePath = new TreePath(node.getPath());

		// An empty root takes the node at index 0 with no AP name check.
		if (_rootNode.isLeaf()) {
			_model.insertNodeInto(node, _rootNode, 0);
			inserted = true;
			expandNodes(node);
			// The given node must already have at least one child, because
			// DefaultMutableTreeNode.getFirstChild throws NoSuchElementException on a leaf. The
			// selection goes to that child, not to the node itself.
			ResultsNode childNode = (ResultsNode) node.getFirstChild();
			selectedPath = new TreePath(childNode.getPath());
			_tree.requestFocus();
			_tree.makeVisible(selectedPath);
			_tree.setSelectionPath(selectedPath);

		} else if (node.getType().equals("AP")) {

			Enumeration e = _rootNode.children();
			while(e.hasMoreElements()){
				ResultsNode checkNode = (ResultsNode)e.nextElement();
	
				if (node.getAPName().equals(checkNode.getAPName())) {
					// Only the first child of the incoming AP node is moved into the existing
					// node. The incoming node and any further children stay out of the tree, and
					// the loop does not stop at a match.
					ResultsNode resultsRunNode = (ResultsNode) node.getFirstChild();
					_model.insertNodeInto(resultsRunNode, checkNode, checkNode.getChildCount());
					inserted = true;
					expandNodes(resultsRunNode);
					selectedPath = new TreePath(resultsRunNode.getPath());
					_tree.requestFocus();
					_tree.makeVisible(selectedPath);
					_tree.setSelectionPath(selectedPath);
				}
			}
		}
		// Non-AP nodes, and AP nodes with no matching name under the root, are appended as the
		// last child of the root.
		if (inserted == false) {
			_model.insertNodeInto(node, _rootNode, _rootNode.getChildCount());
			inserted = true;
			expandNodes(node);
			ResultsNode childNode = (ResultsNode) node.getFirstChild();
			selectedPath = new TreePath(childNode.getPath());
			_tree.requestFocus();
			_tree.makeVisible(selectedPath);
			_tree.setSelectionPath(selectedPath);
		}
		// selectedPath is non-null here, because every branch that sets inserted also sets it.
		_currentResultsNode = (ResultsNode) getTreeNode(selectedPath);
		GenomicsApp.showAlwaysMenuBar();
	}

	/**
	 * This will remove from the display a node that is passed on as argument
	 * does NOT remove from the folder, and should not used by itself
	 */
	public void removeNodeFromParent(ResultsNode resultsNode)
	{
		// The parent path is taken before removal, because afterwards getParent on the removed
		// node returns null.
		ResultsNode parentNode = (ResultsNode) resultsNode.getParent();
		TreePath selectedPath = new TreePath(parentNode.getPath());

		_model.removeNodeFromParent(resultsNode);
		_tree.setSelectionPath(selectedPath);
		// The parent becomes the current node, so the next menu acts on it.
		_currentResultsNode = (ResultsNode)getTreeNode(selectedPath);
		
		GenomicsApp.showAlwaysMenuBar();
	}
	
	/**
	 * A method to remove all the tree structure. does not remove from the folder
	 */
	public void removeAllChildren()
	{
		int numChildren = _model.getChildCount(_rootNode);
		numChildren--;
		// Children are removed from the highest index down so the indices still to visit do not
		// shift; with 3 children, i runs 2, 1, 0. An empty root gives -1 and the loop does not
		// run.
		for(int i = numChildren; i > -1; i--) {
			_model.removeNodeFromParent((ResultsNode) _model.getChild(_rootNode, i));
		}
	}

	public TreeNode[] getPathToRoot(ResultsNode resultsNode)
	{
		return _model.getPathToRoot(resultsNode);
	}
	

	/**
	 * A nested renderer class.
	 * <p>
	 * This will be used to draw the GUI display of the tree structure
	 *
	 */
	public static class TreeCellRenderer extends DefaultTreeCellRenderer
	{
        private final ResultsTree resultsTree;
		public TreeCellRenderer(ResultsTree resultsTree){
		    this.resultsTree = resultsTree;
		}
		public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus )
		{
			// The superclass call sets the text, colours and default icon; the setIcon calls below
			// only replace the icon.
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			// Values that are not ResultsNode keep the default rendering and get no tooltip.
			if (!(value instanceof ResultsNode))
				return this;
			
			ResultsNode node = (ResultsNode)value;

			boolean gotIcon = false;
			if (node instanceof PackageFileResultsNode) {
				PackageFileResultsNode pfrnode = (PackageFileResultsNode)node;
				// An empty mime type skips this block and leaves the icon to the type and name
				// checks below. Any unlisted non-empty mime type gets the notepad icon.
				if (!pfrnode.getMimeType().equals("")) {
					String mimetype = pfrnode.getMimeType();
					if (mimetype.equals("text/plain")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("notepad.gif"));
					} else if (mimetype.equals("text/richtext")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("notepad.gif"));
					} else if (mimetype.equals("text/html")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("htmlfile.gif"));
					} else if (mimetype.equals("application/msword")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("worddoc.gif"));
					} else if (mimetype.equals("application/xls")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("filexcel.gif"));
					} else if (mimetype.equals("application/binary")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("application/octet-stream")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("application/pdf")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("filepdf.gif"));
					} else if (mimetype.equals("application/postscript")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("notepad.gif"));
					} else if (mimetype.equals("application/zip")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("audio/basic")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("image/jpeg")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("camera.gif"));
					} else if (mimetype.equals("image/gif")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("camera.gif"));
					} else if (mimetype.equals("image/tiff")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("camera.gif"));
					} else if (mimetype.equals("model/vrml")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("video/mpeg")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else if (mimetype.equals("video/quicktime")) {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("binary.gif"));
					} else {
						gotIcon = true;
						setIcon(ImageHandler.getImageIcon("notepad.gif"));
					}				
				} 
			}

		   // These type and name checks run after the mime-type block and replace its icon for
		   // html, runFolder, sas7bdat, log, lst and jsl nodes. gotIcon only holds back the final
		   // notepad default.
		   if (node.getType().equals("html")) {
		    	setIcon(ImageHandler.getImageIcon("htmlfile.gif"));
		    } else if (node.getType().equals("runFolder")) {

		    	setIcon(ImageHandler.getImageIcon("resultfo.gif"));
		    } else if (node.getType().endsWith("sas7bdat")) {
			    setIcon(ImageHandler.getImageIcon("datamart.gif"));
			} else if (node.getType().equals("ROOTNODE")) 
		    {
			    // An empty root shows the closed folder icon; otherwise the icon from the
			    // superclass call stays.
			    if(node.getChildCount() <= 0) 
			    {
		            setIcon(getClosedIcon());
		        }
		    } else if ((node.getType().equals("AP")) || (node.getType().equals("runFolder"))) {
				// analysis folder nodes keep the default folder icon
			} else if (node.getMemName().endsWith("log")) {
			    setIcon(ImageHandler.getImageIcon("log.gif"));			   
			} else if (node.getMemName().endsWith("lst")) {
			    setIcon(ImageHandler.getImageIcon("output.gif"));			   
			} else if (node.getMemName().endsWith("jsl")) { 
			    setIcon(ImageHandler.getImageIcon("JMP_JSL.gif"));			   
			} else if (!gotIcon) {
				setIcon(ImageHandler.getImageIcon("notepad.gif"));
			}

			this.setToolTipText(node.getMemName());
		
			return this;
		}
	}

	/**
	* Check to see if there is a SAS dataset node in ResultsTree
	*/
    public boolean hasDataSetInTree() 
    {
    		// Only three levels are scanned: root children, their children, and the nodes one
    		// level below those. Deeper nodes are not checked, and the scan does not stop at the
    		// first match.
    		boolean hasDataSet = false;
	        Enumeration e = _rootNode.children();
	        while ( e.hasMoreElements() )
	        {
	            ResultsNode checkNode = (ResultsNode)e.nextElement();
				Enumeration f = checkNode.children();
	        	while( f.hasMoreElements()) 
	        	{
		            ResultsNode resultsRunNode = (ResultsNode)f.nextElement();
					Enumeration g = resultsRunNode.children();
		        	while( g.hasMoreElements()) 
		        	{
			            ResultsNode node = (ResultsNode)g.nextElement();
			            if (node.getType().endsWith("sas7bdat"))         
			            	hasDataSet = true;
	        		}
	        	}
	        }
	        return hasDataSet;
    	}

	/**
	* Check to see if there is a file in ResultsTree
	*/
    public boolean hasFileInTree() 
    {
	    	boolean hasFile = false;
	        Enumeration e = _rootNode.children();
	        while ( e.hasMoreElements() )
	        {
	            ResultsNode checkNode = (ResultsNode)e.nextElement();
				Enumeration f = checkNode.children();
	        	while( f.hasMoreElements()) 
	        	{
		            ResultsNode resultsRunNode = (ResultsNode)f.nextElement();
					Enumeration g = resultsRunNode.children();
		        	while( g.hasMoreElements()) 
		        	{
			            ResultsNode node = (ResultsNode)g.nextElement();
			            // jsl nodes and any type not listed here do not count as files.
			            if (node.getType().endsWith("sas7bdat") || 
				            	node.getType().equals("text") ||
				            	node.getType().equals("log") ||
				            	node.getType().equals("output") ||
				            	node.getType().equals("html"))         
			            	hasFile = true;
	        		}
	        	}
	        }
	        return hasFile;
    	}
}
