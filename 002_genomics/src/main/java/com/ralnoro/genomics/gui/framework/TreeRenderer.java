/*
 * Draws tree cells by letting the default renderer set text, colours and its stock icons, then,
 * for TreeNodes values only, replacing the icon and adding a tooltip taken from the value's
 * toString.
 */
package com.ralnoro.genomics.gui.framework;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeRenderer extends DefaultTreeCellRenderer
{
  public TreeRenderer()
  {
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

    if ( value instanceof TreeNodes )
    {
      TreeNodes node = (TreeNodes)value;
      if ( node != null )
      {
        // Nodes whose object code is "JSL" get a fixed image; others use the image named by
        // getIcon, keeping the stock icon when none loads.
        if ( node != null && node.getObjectCode() != null && node.getObjectCode().equals("JSL") )
        {
          setIcon(ImageHandler.getImageIcon("JMP_JSL.gif"));
        }
        else
        {
          ImageIcon icon = ImageHandler.getImageIcon(node.getIcon());
          if (icon != null)
          {
             setIcon(icon);
          }
        }
        setToolTipText(value.toString());
      }
      return this;
    }
    else
    {
      return this;
    }
  }
}
