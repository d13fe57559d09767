package com.ralnoro.genomics.gui.framework;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.JList;

/**
 * A list whose selected value can be dragged out as text (its toString), for example into a
 * DNDTextArea. Subclasses may override dragGestureRecognized to drag other text through
 * dragSource.
 */
public class DNDList extends JList implements DragGestureListener, DragSourceListener
{
  protected DragSource dragSource;

  public DNDList()
  {
    super();
    dragSource = new DragSource();
    dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
  }

  /**
   * Starts the drag of the selected value's text; nothing is dragged when no value is selected.
   */
  public void dragGestureRecognized(DragGestureEvent event)
  {
    Object selected = getSelectedValue();
    if ( selected != null )
    {
      StringSelection text = new StringSelection(selected.toString());
      dragSource.startDrag(event, DragSource.DefaultMoveDrop, text, this);
    }
  }

  // The list keeps its values when they are dropped elsewhere, so the drag events need no work.
  public void dragDropEnd(DragSourceDropEvent event) {}
  public void dragEnter(DragSourceDragEvent event) {}
  public void dragExit(DragSourceEvent event) {}
  public void dragOver(DragSourceDragEvent event) {}
  public void dropActionChanged(DragSourceDragEvent event) {}
}
