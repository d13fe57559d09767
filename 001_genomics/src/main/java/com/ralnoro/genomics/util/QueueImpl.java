package com.ralnoro.genomics.util;

import java.util.Vector;

/**
 * Vector-backed Queue; enqueue appends at the end and dequeue removes index 0, so items leave in
 * arrival order.
 */
public class QueueImpl implements Queue {

  public static int MAX_QUEUE_SIZE = 50;
  Vector _que = null;

  public QueueImpl () {
    _que = new Vector();
  }

  public int size () {
    return _que.size();
  }

  public boolean empty () {
    boolean res = false;

    if (size() == 0) {
      res = true;
    }

    return res;
  }

  /**
   * Returns null on an empty queue rather than throwing.
   */
  public Object dequeue () {
    Object res = null;
    int pos = 0;

    if (!empty()) {
      res = _que.elementAt(pos);
      _que.removeElementAt(pos);
    }

    return res;
  }

  public void enqueue (Object o) {
    _que.add(o);
  }

  public void clear () {

    _que.clear();
  }

  /**
   * Unlike dequeue, both peeks throw NoSuchElementException when the queue is empty.
   */
  public Object peekFirst () {
    return _que.firstElement();
  }

  public Object peekLast () {
    return _que.lastElement();
  }

  public boolean contains (Object o) {
    boolean res = false;
    res = _que.contains(o);

    return res;
  }

  public Object[] contents () {
    return _que.toArray();
  }

}
