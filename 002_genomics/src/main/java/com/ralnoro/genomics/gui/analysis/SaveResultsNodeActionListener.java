package com.ralnoro.genomics.gui.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.AnalysisConsts;
import com.ralnoro.genomics.analysis.PackageEntry;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Class SaveResultsNodeActionListener is the listener that saves the file of a results node,
 * together with its dependent files, to a location chosen by the user.
 */

public class SaveResultsNodeActionListener implements ActionListener, AnalysisConsts
{
	private ResultsNode _resultsNode = null;

	private GenomicsApp _genomicsApp = null;

	private File _inputFile = null;

	private File _outputFile = null;

	private JFileChooser chooser = null;

    /**
	 * SaveResultsNodeActionListener constructor
	 * @param genomicsApp
	 * @param resultsNode
	 */
	public SaveResultsNodeActionListener(GenomicsApp genomicsApp, ResultsNode resultsNode)
	{
		_genomicsApp = genomicsApp;
		_resultsNode = resultsNode;
	}

	public void actionPerformed(ActionEvent e)
	{
		start();
	}

	private void start()
	{
		try
		{
			if(_resultsNode != null)
			{
				// The node's own file is looked for on the client at its library path; only when
				// it is missing are it and its dependents downloaded.
				_inputFile = new File(_resultsNode.getLibName());

				if(!_inputFile.exists())
				{
					// get the file from the server.
					_genomicsApp.getFileFromServer(_resultsNode.getServerLibName(),_resultsNode.getLibName());

					// if it is a packagefileResultNode then we have to get all the
					// file dependents if they do not exist
					// note that PackageFileResultsNode extends from ResultsNode
    				 if (_resultsNode instanceof PackageFileResultsNode)
    				 {
    					// Dependents are fetched only in this branch, so if the main file is
    					// already local, missing dependents are not downloaded here.
    					PackageFileResultsNode packagefileNode =
    											(PackageFileResultsNode)_resultsNode;

 					// the node type determines which dependents to ask for
 					if(packagefileNode.getType().equals("html"))
 					{
 							// "html" nodes take their dependents from the package entry's
 							// components, "text" nodes from getTextDependents(); any other type
 							// has no dependents fetched.
 							ArrayList dependentHTMLFiles =
 								packagefileNode.getPkgEntry().getComponents();
 							int depsize = dependentHTMLFiles.size();
 							if(depsize > 0)
 							{
 								for(int j=0; j < depsize; j++)
 								{
 									PackageEntry depentry =
 										(PackageEntry)dependentHTMLFiles.get(j);
 									String serverfilepath = depentry.getServerFilePath();
 									String clientfilepath = depentry.getClientPath();
 									 File depfile = new File(clientfilepath);

 									 // Dependents already present on the client are kept as they
 									 // are and not downloaded again.
 									 if(!depfile.exists())
									{
 										// get it from the server
 										_genomicsApp.getFileFromServer(serverfilepath,clientfilepath);
									}
 								}
 							}
 						}
 						else if(packagefileNode.getType().equals("text"))
 						{
 							ArrayList dependentTextFiles =
 								packagefileNode.getTextDependents();
 							int depsize =dependentTextFiles.size();
 							if(depsize > 0)
 							{
 								for(int j=0;j< depsize; j++)
								{
 									PackageEntry depentry =
 										(PackageEntry) dependentTextFiles.get(j);
 									String serverfilepath = depentry.getServerFilePath();
 									String clientfilepath = depentry.getClientPath();
 									 File depfile = new File(clientfilepath);

 									 if(!depfile.exists())
									{
										// get it from the server
 										_genomicsApp.getFileFromServer(serverfilepath,clientfilepath);
									}
 								}
 							}
 						}	// end elseif
    				 }	//  end if instanceof

					// Existence is checked again after the download; if the file is still absent,
					// the user gets a warning and no chooser is shown.
					if(!_inputFile.exists())
					{
						JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
														RB.getStringResource("filedoesnotexist.txt"),
														RB.getStringResource("warningDialog.Title.txt"),
														JOptionPane.WARNING_MESSAGE);
					}
					else
					{
						// 	get user selection
						showFileChooser(_inputFile);
					}
				}
				else
				{
					// 	get user selection
					showFileChooser(_inputFile);
				}
			}
		}
		catch(Exception exc)
		{
			// Exceptions from the download, the dialogs or the copy all end up here.
			ServerExceptionHandler.handleException(exc);
		}
	}

	/**
	 * Shows the save dialog and copies on approval. It calls itself again to let the user choose
	 * another target, so each retry adds a stack frame.
	 */
	private void showFileChooser(File startPath) throws IOException
	{
		File parentFile = null;

		// The proposed file name is what follows the last server separator, e.g.
		// "/tmp/res/out.html" with "/" gives "out.html"; with no separator, lastIndexOf gives -1
		// and the whole path is used.
		String startPathString = startPath.getAbsolutePath();

		// get the file name from the fully-qualified path
		String fileName = startPathString.substring(startPathString.lastIndexOf(
				_genomicsApp.getServerFileSep()) + 1);

		// get the preferences file path
		String startPrefPath = _genomicsApp.getSelectorPathPreference(false);

		// One chooser is kept per listener and reused on later saves.
		if (null == chooser) {
			chooser = new JFileChooser();
		}
		chooser.setSelectedFile(new File(fileName));

		chooser.setCurrentDirectory(new File(startPrefPath));
		int returnVal = chooser.showSaveDialog(_genomicsApp.getFrame());

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			_outputFile = chooser.getSelectedFile();

			// save the starting path - with the currently-selected file path(s)
			_genomicsApp.setSelectorPathPreference(_outputFile.getParentFile().getAbsolutePath(),
					false);

			// Canonical paths are compared, so a relative or differently spelled library name
			// still matches the chosen output path.
			String resultsnodelibname = _resultsNode.getLibName();

			// the output would overwrite the results node's own file
			if(_outputFile.getCanonicalFile().equals(new File(resultsnodelibname).getCanonicalFile()))
			{
				String[] showmessage = new String[3];

				showmessage[0] = RB.getStringResource("saveResultsNode.originalCopy1.txt");
				showmessage[1] = RB.getStringResource("saveResultsNode.originalCopy2.txt");
				showmessage[2] = RB.getStringResource("saveResultsNode.originalCopy3.txt");

				int option = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
															   				  showmessage,
															   				  RB.getStringResource("warningDialog.Title.txt"),
															   				  JOptionPane.YES_NO_OPTION);
				// Yes reopens the chooser; No ends without copying.
				if(option == JOptionPane.YES_OPTION)
				{
  					// recursive call
					showFileChooser(_outputFile);
				}
			}
			else
			{
				// does the specified output file already exist?
				if (_outputFile.exists())
				{
					String[] showmessage = new String[2];

					showmessage[0] = RB.getStringResource("saveResultsNode.alreadyExist1.txt");
					showmessage[1] = RB.getStringResource("saveResultsNode.alreadyExist2.txt");

					int option = JOptionPane.showConfirmDialog(_genomicsApp.getFrame(),
																   				  showmessage,
																   				  RB.getStringResource("warningDialog.Title.txt"),
																   				  JOptionPane.YES_NO_OPTION);
					// Yes overwrites the file, but only if its parent directory exists; otherwise
					// nothing further happens.
					if(option == JOptionPane.YES_OPTION)
					{
						// check that the parent path exists
						parentFile = _outputFile.getParentFile();

						if (parentFile.exists())
						{
							copyFiles(_inputFile,_outputFile);
						}
					}
					else if(option == JOptionPane.NO_OPTION)
					{
						// show the filechooser again
						showFileChooser(_outputFile);
					}
				}
				else {
					// check that the parent path exists
					parentFile = _outputFile.getParentFile();

					if (parentFile.exists())
					{
						copyFiles(_inputFile,_outputFile);
					}
					else {

						String[] showmessage = new String[2];

						showmessage[0] = RB.getStringResource("pathdoesnotexist1");
						showmessage[1] = RB.getStringResource("pathdoesnotexist2");

						// A missing directory shows a warning and then reopens the chooser.
						JOptionPane.showMessageDialog(_genomicsApp.getFrame(),
								   showmessage,
								   RB.getStringResource("warningDialog.Title.txt"),
								   JOptionPane.WARNING_MESSAGE);

						// show the filechooser again
						showFileChooser(_outputFile);
					}
				}
			}
		}
	}

	/**
	 * @param inFile - input file
	 * @param outFile - output file
	 */
	private void copyFiles(File inFile,File outFile) throws IOException
	{
		// The main file is copied first; an IOException here stops the copy before any dependent
		// is written.
		moveTheFiles(inFile,outFile); // the node's own file
		String parentPath = outFile.getParent();

		// Parent "/data/out" becomes "/data/out/", and the concatenation below gives
		// "/data/out//fig1.png"; java.io.File collapses the doubled separator.
		if (!parentPath.endsWith(GenomicsConsts.FILE_SEPARATOR))
		{
			parentPath = new StringBuffer().append(parentPath).append(GenomicsConsts.FILE_SEPARATOR).toString();
		}

		// dependents: copied next to the output file
		if(_resultsNode.getType().equals("html"))
		{
				ArrayList dependentHTMLFiles = _resultsNode.getPkgEntry().getComponents();
				int depsize = dependentHTMLFiles.size();
				if(depsize > 0)
				{
					for(int j=0; j < depsize; j++)
					{
						PackageEntry depentry = (PackageEntry)dependentHTMLFiles.get(j);

						String serverfilepath = depentry.getServerFilePath();
						String clientfilepath = depentry.getClientPath();
						 File depfile = new File(clientfilepath);

						// Dependents not present on the client are skipped without notice.
						if(depfile.exists())
						{
								// get the client file path / name
								String depfilename = depfile.getName();

								String saveclientpath = parentPath.concat(GenomicsConsts.FILE_SEPARATOR).concat(depfilename);

								File saveClientFile = new File(saveclientpath);
								moveTheFiles(depfile,saveClientFile);
						}
					}
				}
			}
			else if(_resultsNode.getType().equals("text"))
			{
				ArrayList dependentTextFiles = _resultsNode.getTextDependents();
				int depsize = dependentTextFiles.size();
				if(depsize > 0)
				{
				for(int j=0;j< depsize; j++)
					{
						PackageEntry depentry = (PackageEntry) dependentTextFiles.get(j);
						String serverfilepath = depentry.getServerFilePath();
						String clientfilepath = depentry.getClientPath();
						 File depfile = new File(clientfilepath);

						 if(depfile.exists())
						{
							// get the client file path / name
							String depfilename = depfile.getName();
							String saveclientpath = parentPath.concat(GenomicsConsts.FILE_SEPARATOR).concat(depfilename);
							File saveClientFile = new File(saveclientpath);
							 moveTheFiles(depfile,saveClientFile);
						}
					}
				}
			}	// end if text
	}

	/**
	 * @param infile - input file
	 * @param outFile - output file
	 */
	private void moveTheFiles(File infile, File outFile) throws IOException
	{
		// Data is copied in chunks of up to 100000 bytes.
		byte buffer[] = new byte[100000];		// Data buffer

		// a file copied onto itself is already in place
		if (infile.getCanonicalFile().equals(outFile.getCanonicalFile()))
		{
			return;
		}

		// Open the input and output files
		BufferedInputStream iStream = new BufferedInputStream(new FileInputStream(infile));
		try
		{
			// FileOutputStream truncates an existing target, which is how the overwrite is carried
			// out.
			BufferedOutputStream oStream = new BufferedOutputStream(new FileOutputStream(outFile));
			try
			{
				// Copy the input file in chunks until end of file.
				for(int bytesRead = iStream.read(buffer);
					-1 != bytesRead;
					bytesRead = iStream.read(buffer))
				{
					// Only the bytesRead bytes are written, because the last chunk is usually shorter than
					// the buffer.
					oStream.write(buffer, 0, bytesRead);
				}
				oStream.flush();
			}
			finally
			{
				// Close the streams
				oStream.close();
			}
		}
		finally
		{
			iStream.close();
		}
	}
}
