/*
 * A tree model whose addNode helpers insert a child through insertNodeInto, so that listeners are
 * notified. The two-argument form appends: a parent with 3 children gets the new node at index 3.
 */
package com.ralnoro.genomics.gui.framework;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * Tree model with helpers for adding child nodes
 */

public class GTreeModel extends DefaultTreeModel
{

	public	GTreeModel (DefaultMutableTreeNode node)
	{
		super(node);
	}

	public void addNode(MutableTreeNode newNode, MutableTreeNode parent)
	{
		insertNodeInto(newNode, parent, getChildCount(parent));
	}

	public void addNode(MutableTreeNode newNode, MutableTreeNode parent, int index)
	{
		insertNodeInto(newNode, parent, index);
	}
}
