package com.ralnoro.genomics.util;

/**
 *  A simple lock that threads can acquire with lock() and release with
 *  unlock().
 */

public class Lockable {
    boolean _isLocked = false;
    public Lockable () {
	this(false);
    }

    public Lockable (boolean initial) {
	_isLocked = initial;
    }

    public synchronized void lock() {
	while (_isLocked) {
	    try {
		wait();
	    }
	    catch (InterruptedException e) {}
	    catch (Exception e2) {}
	}

	_isLocked = true;
    }

    /** Specify a timeout for the lock with mSecs.
	@param mSecs the timeout in milliseconds.
	@return true if the lock is acquired, false if a timeout occurs.
    */

    public synchronized boolean lock(long mSecs) {
	if (_isLocked) {
	    long deadline = System.currentTimeMillis() + mSecs;
	    long remaining = mSecs;
	    while (_isLocked && (mSecs == 0 || remaining > 0)) {
		try {
		    wait(mSecs == 0 ? 0 : remaining);
		}
		catch (InterruptedException e) {
		    break;
		}
		remaining = deadline - System.currentTimeMillis();
	    }
	    if (_isLocked) {
		return false;
	    }
	}

	_isLocked = true;
	return true;

    }

    public synchronized void unlock() {
	if (_isLocked) {
	    _isLocked = false;
	    notify();
	}
    }

    public synchronized boolean isLocked() {
	return _isLocked;
    }
}
