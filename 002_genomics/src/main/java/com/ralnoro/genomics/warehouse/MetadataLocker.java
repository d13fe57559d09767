/*
 * Keeps four separate locks, one each for the item, person, library and audit tables. Each lock
 * sits behind a lock/unlock method pair that delegates to its own Lockable instance. Nothing here
 * pairs the calls, so a caller must unlock every table it locks.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.util.Lockable;

public class MetadataLocker
{
    private Lockable _itemTable = new Lockable(false);

    public void lockItemTable()
    {
        _itemTable.lock(); 
    }

    public void unlockItemTable()
    {
        _itemTable.unlock(); 
    }
    
    private Lockable _personTable = new Lockable(false);
    
    public void lockPersonTable()
    {
        _personTable.lock(); 
    }

    public void unlockPersonTable()
    {
        _personTable.unlock();
    }

    private Lockable _libraryTable = new Lockable(false);
    
    public void lockLibraryTable()
    {
        _libraryTable.lock(); 
    }

    public void unlockLibraryTable()
    {
        _libraryTable.unlock(); 
    }

    private Lockable _auditTable = new Lockable(false);

    public void lockAuditTable()
    {
        _auditTable.lock(); 
    }

    public void unlockAuditTable()
    {
        _auditTable.unlock(); 
    }
}
