package com.ralnoro.genomics.gui.warehouse;

import java.util.LinkedList;

/**
 * Class for queuing objects when warehouse deletes are done.
 */
public class DeleteQueue
{
	private LinkedList queue = new LinkedList();             //list of objects to queue

	public synchronized void enqueue(Object obj)
	{
		queue.addLast(obj);
	}

	/**
	 * Oldest entry first; removeFirst throws NoSuchElementException when the queue is empty.
	 */
	public synchronized Object dequeue()
	{
		return queue.removeFirst();
	}
	public synchronized boolean isEmpty()
	{		
		return queue.isEmpty();
	}
}
