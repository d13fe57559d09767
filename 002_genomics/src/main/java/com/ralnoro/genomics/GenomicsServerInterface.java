package com.ralnoro.genomics;

import com.ralnoro.genomics.analysis.ProcessManagerInterface;
import com.ralnoro.genomics.preferences.PreferencesManagerInterface;
import com.ralnoro.genomics.util.RemoteFileInterface;

import java.io.File;
import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

public interface GenomicsServerInterface extends Remote {

	public byte[] fileRead(String absoluteFilePath, long offset, int length) throws IOException;

	public void fileWrite(String absoluteFilePath, byte[] buffer, boolean append) throws IOException;

	public void deleteFileOnServer(String absolutePath) throws RemoteException;

	public boolean doesSASDataSetExist(String absoluteFilePath) throws RemoteException;

	public File[] getServerFileList(String dirPath) throws RemoteException;

	// Returns the files of the directory with the specified extension
	public File[] getServerFileFilteredList(String dirPath, String extension) throws RemoteException;

	public long getServerFileSize(String absoluteFilePath) throws RemoteException;

	public String getServerFileSep() throws RemoteException;

	public String getProperty(String prop) throws IllegalArgumentException, RemoteException;

	/**
	 * Gets the asciiConvertExtensions
	 * @return String[]
	 */
	public String[] getAsciiConvertExtensions() throws RemoteException;

	public boolean fileExistsOnServer(String absoluteFilePath) throws RemoteException;

	public ProcessManagerInterface getProcessManager() throws RemoteException;
	
	public PreferencesManagerInterface getPreferenceManager() throws RemoteException;

	/**
	 * Returns true if the initialization of the server has completed
	 */
	public boolean isServerReady() throws RemoteException;

	/**
	 * Method added to support platform specific methods to kill a process
	 * on the server
	 */
	public boolean isKillProcessSupported() throws Exception;
	public boolean killProcess(String processFilePath) throws IOException;


	/**
	 * Retrieve the workspace-specific properties from the server.
	 */
	public Properties getWorkspaceProperties() throws RemoteException;
	
	public File getServerFile(String filePath) throws java.io.IOException;
	
	public RemoteFileInterface getServerFileSystemHelper() throws RemoteException;
	
	/**
	 * Converts a file to have the proper EOLs for the server
	 * 
	 */
	public void convertToServerEOL(String absoluteFilePath) throws IOException;
	
	/**
	 * Checks if server to server copies require EOL conversion
	 * 
	 */
	public boolean getConvertServerToServerCopies() throws RemoteException;
	
	
}
