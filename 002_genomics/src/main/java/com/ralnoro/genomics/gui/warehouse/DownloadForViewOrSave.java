/*
 * Downloads a warehouse object's physical file from the server into a client folder on its own
 * thread and, when asked, opens it. For HTML or JSL objects it first copies subordinate files
 * named in extended attribute values of the form "DEP|name|uniqueName" from the main file's server
 * folder, refusing any name that resolves outside the client folder. It then warns about a missing
 * or executable extension, replaces any existing client copy and downloads the main file. When
 * display is requested, .log, .lst and .sas files open in an editor frame, other files open
 * through FileHandler, and a VIEW audit record is written.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.editor.EditorFrame;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;
import com.ralnoro.genomics.gui.framework.TreeNodes;
import com.ralnoro.genomics.util.FileHandler;
import com.ralnoro.genomics.warehouse.GDWApplicationInterface;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Downloads a warehouse object into a client folder and,
 * if requested, displays it.
 */
public class DownloadForViewOrSave extends Thread implements GuiConsts
{
	private GDWApplicationInterface _gdwApp = null;
	/**
	 * Upper-case extensions compared with the upper-cased extension of the file name, to warn
	 * before opening a possible program.
	 */
	public static final String FILEXT_EXE = "EXE";
	public static final String FILEXT_COM = "COM";
	public static final String FILEXT_BAT = "BAT";
	public static final String FILEXT_CMD = "CMD";
	private GenomicsApp _genomicsApp    = null;
	private TreeNodes       _curNode        = null;
	/**
	 * Client folder to download into; run adds a trailing separator if it is missing.
	 */
	private String  _tempDir        = "";
	/**
	 * When not empty, used as the local file name instead of the last segment of the server path.
	 */
	private String  _fileName       = "";

	/**
	 * When true the downloaded file is displayed; when false
	 * it is only copied into the given folder, e.g. for a
	 * later save as.
	 */
	private boolean _displayFile = false;
	private static Logger _logger =
		GenomicsLogger.getGenomicsLogger();

	public DownloadForViewOrSave(
		GenomicsApp genomicsApp,
		TreeNodes curNode,
		boolean displayFile,
		String tempDir,
		String fileName)
	{
		_displayFile = displayFile;
		_curNode     = curNode;
		_tempDir     = tempDir;
		_fileName    = fileName;
		_genomicsApp = genomicsApp;
		// Cached here for the audit records written after a file is viewed.
		_gdwApp      = _genomicsApp.getgdwApp();
	}

	public void run()
	{
		/**
		 * need to know what the server file separator is.
		 */
		String serverFileSeparator = _genomicsApp.getServerFileSep();
		// With separator "\", "C:\tmp" becomes "C:\tmp\", so appending a file name later gives a
		// path inside the folder.
		String libPath = _tempDir;
		_logger.finest("libPath="+libPath+" FILE_SEPARATOR="+GenomicsConsts.FILE_SEPARATOR);
		if (!libPath.endsWith(GenomicsConsts.FILE_SEPARATOR))
			libPath += GenomicsConsts.FILE_SEPARATOR;

		String objectCode = _curNode.getObjectCode();
		String physicalPath = _curNode.getPhysicalPath();
		// Keeps the server path up to and including its last separator: "/data/lib/page.html" with
		// "/" gives "/data/lib/". With no separator, lastIndexOf returns -1 and the prefix is
		// empty.
		String serverLibPath = physicalPath.substring(
			0, physicalPath.lastIndexOf(serverFileSeparator) + 1);

		if (objectCode.equals("HTML") || objectCode.equals("JSL"))
		{
			/**
			 * If this html page has subordinate graphic
			 * files, get them first.
			 * If there is an error, save the error and write it out at the end.
			 */
			String[] extAttrs = _curNode.getXAttrVals();
			String currentXattrVal = "";
			boolean subordinateFileTransferFailed = false;
			for (int ii = 0; ii < extAttrs.length; ii++)
			{
				currentXattrVal = extAttrs[ii];
				if (!currentXattrVal.equals(""))
				{
					String objectName = "";
					String uniqueobjectName = "";
					StringTokenizer tokenizer = 
						new StringTokenizer(currentXattrVal, "|");
					int counter = 0;
					boolean fromResults = false;
					// For "DEP|img.gif|u1.gif", token 0 sets fromResults, token 1 gives objectName
					// "img.gif" and token 2 gives uniqueobjectName "u1.gif".
					while (tokenizer.hasMoreTokens()) 
					{
						if (counter == 0)   
						{
		  		  			if (tokenizer.nextToken().equals("DEP"))
								fromResults = true;
						}
						else if (counter == 1 && fromResults) 
						{
							objectName = tokenizer.nextToken();
							objectName = objectName.trim();
						}
						else if (counter == 2 && fromResults) 
						{
							uniqueobjectName = tokenizer.nextToken();
							uniqueobjectName = uniqueobjectName.trim();
						}

						counter++;
					}

					// Values not marked DEP, or with an empty name, are not downloaded.
					if (!fromResults || objectName.equals(""))
						continue;

					Object[] args1 = {serverLibPath, uniqueobjectName};
					// The server copy is found by its unique name in the main file's server
					// folder, while the client copy keeps the plain name.
					String objectServerPath = MessageFormat.format("{0}{1}", args1);
					Object[] args = {libPath, objectName};
		
					String filename = MessageFormat.format("{0}{1}", args);
					File clientFile = new File(filename);
					// A name such as "../x.gif" could resolve outside libPath; it is skipped and
					// counted as a failure, so one warning is shown after the loop.
					if (!isInsideFolder(libPath, clientFile))
					{
						subordinateFileTransferFailed = true;
						continue;
					}
					
					boolean fileExistsOnClient = false;
					// An existing copy is deleted first; if it still exists afterwards, for
					// example while another program holds it, the download is skipped and an error
					// is shown.
					if (clientFile.exists())   
					{
						clientFile.delete();
						if (clientFile.exists())
								fileExistsOnClient = true;
					}
						
					if (fileExistsOnClient)   
					{
						GenomicsApp.showMessageDialog(
								_genomicsApp.getFrame(),
								RB.getStringResource("viewFileExists.warn.txt"),
								RB.getStringResource("errorDialog.Title.txt"),
								JOptionPane.ERROR_MESSAGE);
					} 
					else 
					{
						try 
						{
							_genomicsApp.getFileFromServer(objectServerPath, clientFile.getAbsolutePath());	
							clientFile.setReadOnly();
						}
						catch (Exception ex)
						{
							// One failed transfer does not stop the loop; the remaining files are
							// still fetched and a single warning follows.
							subordinateFileTransferFailed = true;
						}
					}
				}
			}

			if (subordinateFileTransferFailed)
			{
				GenomicsApp.showMessageDialog(
						_genomicsApp.getFrame(),
						RB.getStringResource("subodinateFileTransferFailure.txt"),
						RB.getStringResource("warningDialog.Title.txt"),
						JOptionPane.WARNING_MESSAGE);
			}
		}

		/**
		 * See if just a special filename specified.
		 */
		String justFilename = "";
		// An empty _fileName falls back to the last segment of the server path.
		if (!"".equals(_fileName))
			justFilename = _fileName;
		else
			justFilename = physicalPath.substring(
					physicalPath.lastIndexOf(serverFileSeparator) + 1);
		/**
		 * Warn the user if the file has no extension or is
		 * an executable.
		 */
		boolean isDataSet = justFilename.endsWith("sas7bdat") ||
							justFilename.endsWith("sas7bvew");
		// Data set files skip the extension checks.
		if (!isDataSet)
		{
			int lastind = justFilename.lastIndexOf(".");
			// Only a warning: the download below still goes ahead.
			if (lastind == -1)
			{
				/**
				 * This file does not have a '.' in it, so there is
				 * no way to determine what viewer to use for it.
				 */
				GenomicsApp.showMessageDialog(
						_genomicsApp.getFrame(),
						RB.getStringResource("viewFileNoExt.warn.txt"),
						RB.getStringResource("errorDialog.Title.txt"),
						JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				String fileExt = justFilename.substring(
					lastind+1, justFilename.length());
				// Upper-casing lets "setup.exe" match FILEXT_EXE.
				fileExt = fileExt.toUpperCase();
				if (fileExt.equals(DownloadForViewOrSave.FILEXT_EXE) ||
					fileExt.equals(DownloadForViewOrSave.FILEXT_COM) ||
					fileExt.equals(DownloadForViewOrSave.FILEXT_BAT) ||
					fileExt.equals(DownloadForViewOrSave.FILEXT_CMD))
				{
					GenomicsApp.showMessageDialog(
							_genomicsApp.getFrame(),
							RB.getStringResource("viewExecutable.warn.txt"),
							RB.getStringResource("warningDialog.Title.txt"),
							JOptionPane.WARNING_MESSAGE);
				}
			}
		}
		Object[] args = {libPath, justFilename};
		String filename = MessageFormat.format("{0}{1}", args);
		File clientFile = new File(filename);
			
		boolean fileExistsOnClient = false;
		// Same replace rule as for subordinate files: if the old copy cannot be deleted, nothing
		// is downloaded.
		if (clientFile.exists())
		{							
			clientFile.delete();
			if (clientFile.exists())
				fileExistsOnClient = true;
		}
			
		if (fileExistsOnClient)
		{
			GenomicsApp.showMessageDialog(
				_genomicsApp.getFrame(),
				RB.getStringResource("viewFileExists.warn.txt"),
				RB.getStringResource("errorDialog.Title.txt"),
				JOptionPane.ERROR_MESSAGE);
		}
		else 
		{
			try
			{				
				String clientAbsolutePath = clientFile.getAbsolutePath();
				_genomicsApp.getFileFromServer(physicalPath, clientAbsolutePath);
				if (_displayFile)
				{				
					// Log, listing and program files open in an internal editor frame; every other
					// type goes to the external viewer.
					if  (clientAbsolutePath.toLowerCase().endsWith(".log") ||
						 clientAbsolutePath.toLowerCase().endsWith(".lst") ||
						 clientAbsolutePath.toLowerCase().endsWith(".sas"))  
					{
						boolean isSASFile = false;
						if (clientAbsolutePath.toLowerCase().endsWith(".sas"))
							isSASFile = true;
						clientFile.setReadOnly();
						EditorFrame editor = null;
						if (isSASFile)
						{
							// Program files open read-only in the editor, while log and listing
							// files use a different constructor argument and are handed over
							// through setIsLogOrLst with a matching title.
							editor = new EditorFrame(_genomicsApp, false, 0);
							editor.setReadOnly(true);
							editor.openFile(clientAbsolutePath);
						}
						else
						{
							editor = new EditorFrame(_genomicsApp, false, 2);
							if (clientAbsolutePath.toLowerCase().endsWith(".log"))
								editor.setTitle(RB.getStringResource("LogWindow.txt"));
							else
								editor.setTitle(RB.getStringResource("OutputWindow.txt"));
							editor.setIsLogOrLst(clientAbsolutePath);
						}
						// The editor is only added once it has loaded the file
						_genomicsApp.getDesktopPane().add(editor);
						try 
						{
							// Failures bringing the editor to the front are ignored
							editor.moveToFront();
							editor.setSelected(true);
						}							
						catch (Exception ex) {}
							
						// Records who viewed which item, as in the external-viewer branch.
						_gdwApp.Audit_AddAuditRecord(
							_genomicsApp.getUserID(),
							"VIEW",
							_curNode.getItemFullID(),
							_curNode.getWarehouseRegID(),
							physicalPath," ",
							_curNode.getOriginalID());
					}
					else
					{
						clientFile.setReadOnly();							
						// The file is made read-only before it is handed to the external viewer.
						FileHandler.displayFile(clientFile.getAbsolutePath());
						/**
						 * Perform an audit, saying what was just viewed.
						 */
						_gdwApp.Audit_AddAuditRecord(
							_genomicsApp.getUserID(),
							"VIEW",
							_curNode.getItemFullID(),
							_curNode.getWarehouseRegID(),
							physicalPath," ",
							_curNode.getOriginalID());
					}
				}
			}
			catch (GenomicsException ge)
			{
				// Server errors, such as a failed download or audit call, go to the shared
				// handler.
				ServerExceptionHandler.handleException(ge);
			}
			catch (IOException ioe)
			{
				// File system or viewer failures show the cannot-display error.
				GenomicsApp.showMessageDialog(
					_genomicsApp.getFrame(),
					RB.getStringResource("viewFileCannotBeDisplay.error.txt"),
					RB.getStringResource("errorDialog.Title.txt"),
					JOptionPane.ERROR_MESSAGE);
			}
			// runtime exceptions while displaying are reported the same way
			catch (Exception ex)
			{

				GenomicsApp.showMessageDialog(
						_genomicsApp.getFrame(),
						RB.getStringResource("viewFileCannotBeDisplay.error.txt"),
						RB.getStringResource("errorDialog.Title.txt"),
						JOptionPane.ERROR_MESSAGE);

			}
		}
		// Reached after every handled outcome, including the error dialogs, so the cursor set
		// before the download is restored.
		_genomicsApp.setDefaultCursor();
		_genomicsApp.repaint();
	}

	/**
	 * Returns true if the given file resolves to a location within the folder.
	 */
	private static boolean isInsideFolder(String folder, File file)
	{
		// Canonical paths resolve ".." and links before comparing. The separator added to the base
		// stops "/tmp/ab" from counting as a prefix of "/tmp/abc/x".
		try
		{
			String base = new File(folder).getCanonicalPath();
			String path = file.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.equals(base) || path.startsWith(prefix);
		}
		catch (IOException ioe)
		{
			// A path that cannot be resolved is treated as outside the folder.
			return false;
		}
	}
}
