/*
 * First-in first-out contract: enqueue adds at the tail and dequeue takes from the head, with
 * peeks, membership, clearing and snapshots.
 */
package com.ralnoro.genomics.util;

public interface Queue {
    public boolean empty ();
    public int size ();
    public Object peekFirst ();
    public Object peekLast ();
    public Object dequeue ();
    public void enqueue (Object o);
    public boolean contains (Object o);
    public void clear ();
    public Object[] contents ();
}
