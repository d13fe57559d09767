/*
 * Declares the calls an RMI server makes to inspect and read files on the client by path; every
 * method throws RemoteException, as RMI requires of a Remote interface.
 */
package com.ralnoro.genomics.util;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A file on the client's machine, read by the server over RMI.
 */
public interface RemoteFileInterface extends Remote {
  /**
   * offset is an int, so a read can start only within the first Integer.MAX_VALUE bytes even
   * though getFileSize returns a long.
   */
  public byte[] readLocalFile(String filePath, int offset, int bytesToread) throws RemoteException, IOException;

  public long getFileSize(String filePath) throws RemoteException, IOException;

  public boolean doesFileExist(String filePath) throws RemoteException, IOException;

  public String getFileName(String filePath) throws RemoteException, IOException;

  public String getParentAbsPath(String filePath) throws RemoteException;

  public boolean isDirectory(String filePath) throws RemoteException;
}
