/*
 * A modal dialog that shows a type-filtered repository tree and returns the node the user picks as
 * a parent. The constructor builds a TypeFinderPanel for the wanted type and starting node, then
 * attaches a tree listener that copies each selection into the panel as its current node. OK is
 * accepted only when the panel's selected-folder field is non-empty; getSelectedNode then reads
 * the choice back from the panel.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.GDialog;
import com.ralnoro.genomics.gui.framework.LabeledTF;
import com.ralnoro.genomics.gui.framework.TreeNodes;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

// Class is used as a tree dialog used to get parent data
public class ParentFinderDialog extends GDialog implements GenomicsConsts, GuiConsts {
    private JPanel _outerPanel;
    private TypeFinderPanel _treePanel = null;
    private RepositoryTreeListener _treeListener = null;

	public ParentFinderDialog(String title, String typeToFind, TreeNodes curNode, 
								GenomicsApp genomicsApp, String helpName) {
        super(title, true /*modal*/, genomicsApp, helpName);
        _outerPanel = getMainPanel();

        _treePanel = new TypeFinderPanel(genomicsApp, typeToFind, true, curNode, false, this);
        // The listener registers on the panel's tree, so it can only be attached after the panel
        // is built.
        updateTreeListener();
        _outerPanel.add(_treePanel);
	}

    protected void onOK() {
		LabeledTF selTF = _treePanel.getSelectedFolderTF();
		String selName = selTF.getText();
		// An empty field means nothing was chosen: the warning is shown, focus returns to the
		// field, and super.onOK is not called.
		if (selName.equals("")) {
			JOptionPane.showMessageDialog(_outerPanel,
								   RB.getStringResource("ParentFinderDialog.noParentWarning.txt"),
					    RB.getStringResource("warningDialog.Title.txt"),
					    JOptionPane.WARNING_MESSAGE);
			selTF.requestFocus();
		} else {
			super.onOK();
		}
	}

	public TreeNodes getSelectedNode() {
		return _treePanel.getSelectedNode();
	}
	
    // registers a listener that makes the selected tree node the panel's current node
	public void updateTreeListener() {
		_treeListener = new RepositoryTreeListener();
		_treePanel.getRepositoryTree().addTreeSelectionListener(_treeListener);
	}

    private class RepositoryTreeListener implements TreeSelectionListener {

        public void valueChanged(TreeSelectionEvent e) {
			TreeNodes curNode = (TreeNodes)_treePanel.getRepositoryTree().getLastSelectedPathComponent();
			// Deselection events are ignored, so the panel's current node keeps the last real
			// choice.
			if ((curNode == null) || _treePanel.getRepositoryTree().isSelectionEmpty()) {
                return;
			}
			_treePanel.setCurrentNode(curNode);
        }
    }
}
