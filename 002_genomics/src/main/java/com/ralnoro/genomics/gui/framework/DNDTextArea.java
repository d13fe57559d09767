package com.ralnoro.genomics.gui.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JTextArea;

/**
 * A text area that accepts dropped text (from a DNDList) and inserts it where it is dropped. Like
 * a double click on the lists that feed it, each dropped token gets a leading space.
 */
public class DNDTextArea extends JTextArea
{
  public DNDTextArea()
  {
    super();
    new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, new DropTargetAdapter()
    {
      public void drop(DropTargetDropEvent event)
      {
        if ( !event.isDataFlavorSupported(DataFlavor.stringFlavor) )
        {
          event.rejectDrop();
          return;
        }
        event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        try
        {
          String text = (String) event.getTransferable().getTransferData(DataFlavor.stringFlavor);
          int pos = viewToModel2D(event.getLocation());
          if ( pos < 0 )
          {
            pos = getDocument().getLength();
          }
          insert(" " + text, pos);
          requestFocus();
          event.dropComplete(true);
        }
        catch ( Exception ex )
        {
          event.dropComplete(false);
        }
      }
    }, true);
  }
}
