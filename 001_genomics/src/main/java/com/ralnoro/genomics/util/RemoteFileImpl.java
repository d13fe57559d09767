/*
 * RMI server object, exported by the UnicastRemoteObject constructor, that lets remote callers
 * read bytes from this host's file system and ask about paths on it. Reads delegate to
 * FileHandler.readFile, and the other methods answer from a java.io.File built on the given path.
 */
package com.ralnoro.genomics.util;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteFileImpl extends UnicastRemoteObject implements RemoteFileInterface {

  /**
   * Constructor for RemoteFileImpl
   * @throws RemoteException
   */
  public RemoteFileImpl() throws RemoteException {
  }

  public byte[] readLocalFile(String filePath, int offset, int bytesToread) throws RemoteException,
       IOException {
    return FileHandler.readFile(filePath, offset, bytesToread);
  }

  /**
   * The File is resolved to its absolute path on the server, so a relative path is taken from the
   * server's working directory.
   */
  public byte[] readLocalFile(File file, int offset, int bytesToRead) throws RemoteException,
      IOException {
    return FileHandler.readFile(file.getAbsolutePath(), offset, bytesToRead);
  }

  public byte[] readLocalFile(File file) throws RemoteException, IOException {
    return FileHandler.readFile(file.getAbsolutePath());
  }

  /**
   * Returns 0 for a path that does not exist.
   */
  public long getFileSize(String filePath) throws RemoteException, IOException {
     return (new File(filePath).length());
  }

  public boolean doesFileExist(String filePath) throws RemoteException, IOException {
    return ( (new File(filePath)).exists() );
  }

  public String getFileName(String filePath) throws RemoteException, IOException {
    return ( (new File(filePath)).getName() );
  }

  /**
   * Returns null when the path has no parent element, as for a bare name.
   */
  public String getParentAbsPath(String filePath) throws RemoteException {
    return ( (new File(filePath)).getParent() );
  }

  /**
   * Resolving to the absolute file first gives a relative name such as a.txt the working directory
   * as its parent.
   */
  public String getParentFileName(String filePath) throws RemoteException {
    return ( (new File(filePath)).getAbsoluteFile().getParentFile().getName() );
  }

  public String getAbsFilePath(String filePath) throws RemoteException {
    return ( (new File(filePath)).getAbsolutePath() );
  }

  public boolean isDirectory(String filePath) throws RemoteException {
    return ( (new File(filePath)).isDirectory() );
  }

}
