/*
 * Signals a failed deletion and carries how many files were deleted before it. The count is zero
 * unless it is passed to the constructor or set afterwards through the synchronized setter.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.framework.exception.GenomicsException;

/**
 * Indicates that an error occurred while trying to delete one or more files.
 */
public class DeleteException extends GenomicsException {
    private int _numFilesSuccDeleted = 0;

    public DeleteException(String errorMessage)
    {
        super(errorMessage);
    }

    public DeleteException(String errorMessage, int numFilesSuccDeleted)
    {
        super(errorMessage);
        _numFilesSuccDeleted =numFilesSuccDeleted;
    }

    public synchronized void setNumSuccDeleted(int numFilesSuccDeleted)
    {
        _numFilesSuccDeleted = numFilesSuccDeleted;
    }

    public int getNumSuccDeleted()
    {
        return _numFilesSuccDeleted;
    }
}
