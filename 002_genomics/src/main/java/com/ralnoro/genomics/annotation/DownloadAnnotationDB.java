/*
 * Downloads annotation data files from an FTP server by writing a shell script (Unix) or a batch
 * file plus an ftp command file (Windows), running it as a child process, and letting the script
 * move the fetched files into fixed names under the annotation database directory. Each public
 * method follows the same order: validate the caller's strings, build the script text by repeated
 * MessageFormat concatenation, write it to disk, start it, wait for it, then delete the generated
 * files. A nonzero exit code or any exception ends the method with an AnnotationException. The
 * UniGene method decompresses the selected organisms' files, while the LocusLink method moves five
 * files as they are.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.logging.Logger;

public class DownloadAnnotationDB implements GenomicsConsts, AnnotationConsts {
	/**
	 * One logger shared by every call; the methods log their arguments and the generated script
	 * text at fine level and failures at severe level.
	 */
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();

	/**
	 * Default check for values written into the Unix script; the set covers shell separators,
	 * redirections, quotes, substitution, escapes and glob characters.
	 */
	private static void checkShellArg(String value) throws AnnotationException {
		checkShellArg(value, ";&|<>()$`\\\"'*?[]{}^%");
	}

	/** The given metacharacters, line breaks and other control characters are refused. */
	private static void checkShellArg(String value, String metacharacters) throws AnnotationException {
		// A null value passes the check, so callers that skip a value or pass null get no
		// exception from here.
		if (value == null) return;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// A plain space is allowed but tab, newline and any other whitespace or ISO control
			// character is refused; for example "pub/Hs.data.Z" passes while "a;b" or a value
			// holding a newline throws AnnotationException.
			if ((Character.isWhitespace(c) && c != ' ') || Character.isISOControl(c) || metacharacters.indexOf(c) > -1)
				throw new AnnotationException(" ", "executeFtpFailed.exp.txt");
		}
	}

	/*
	 * ftp data files from the given server to Download directory under RDM driver and
	 * decompress them into selected directory.
	 */
	public void downloadUnigeneNoLock(String ftpServer, String ftpHsFile,
		String ftpMmFile, String ftpRnFile, String ftpDmFile,
		boolean loadHs, boolean loadMm, boolean loadRn, boolean loadDm,
		String unzipProgramPath, String unzipProgramOption) throws AnnotationException, RemoteException {
		// All arguments are logged before any check, so rejected values still show up in the
		// fine-level log.
		_logger.fine("ftpServer: " + ftpServer + "\n" +
			"ftpHsFile: " + ftpHsFile + "\n" +
			"ftpMmFile: " + ftpMmFile + "\n" +
			"ftpRnFile: " + ftpRnFile + "\n" +
			"ftpDmFile: " + ftpDmFile + "\n" +
			"hsSelected: " + loadHs + "\n" +
			"mmSelected: " + loadMm + "\n" +
			"rnSelected: " + loadRn + "\n" +
			"dmSelected: " + loadDm + "\n" +
			"unzipProgramPath: " + unzipProgramPath + "\n" +
			"unzipProgramOption: " + unzipProgramOption);
		try {
			String ftpcommand = "";
			String ftpscript = "";
			String ftpServerDir = "";
			String ftpcommandFilename;
			String ftpcommandFile = "";
			String ftpscriptFilename;
			String ftpscriptFile;
			Process process = null;
			// The drive prefix is everything up to and including the first colon, e.g. "D:\anno"
			// gives "D:"; with no colon indexOf returns -1, so substring(0, 0) gives an empty
			// string.
			String annotationDbDir = AnnotationUtils.getAnnotationdbDirName();
			String rdmDrive = annotationDbDir.substring(0, annotationDbDir.indexOf(":")+1);
			// These return values are not kept; only what the calls do besides returning matters
			// here, and any exception they throw is wrapped by the catch below.
			AnnotationUtils.getHsDirName();
			AnnotationUtils.getMmDirName();
			AnnotationUtils.getRnDirName();
			AnnotationUtils.getDmDirName();
			// The name lists the selected organisms in fixed order, e.g. loadHs and loadRn give
			// "HsRn"; it goes into the script file names, so different selections write different
			// files, and none selected gives "ftpScript_.sh".
			String orgName = "";
			if (loadHs) orgName += "Hs";
			if (loadMm) orgName += "Mm";
			if (loadRn) orgName += "Rn";
			if (loadDm) orgName += "Dm";

			// The server is always checked, but a file path is checked only when its organism is
			// selected, since unselected paths never reach the script.
			checkShellArg(ftpServer);
			if (loadHs) checkShellArg(ftpHsFile);
			if (loadMm) checkShellArg(ftpMmFile);
			if (loadRn) checkShellArg(ftpRnFile);
			if (loadDm) checkShellArg(ftpDmFile);
			// A separator containing "/" picks the Unix branch; every other separator takes the
			// Windows branch.
			if (FILE_SEPARATOR.indexOf("/") > -1) { // if it is unix os
				ftpscriptFilename = "ftpScript_"+orgName+".sh";
				// Both directories are wrapped in single quotes so that spaces in them stay one
				// shell word; annotationDbDir keeps the quoted form for the rest of this branch.
				String downloadDir = "'" + AnnotationUtils.getDownloadDirName() + "'";
				annotationDbDir = "'" + annotationDbDir + "'";
				ftpscriptFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getDownloadDirName(), File.separator, ftpscriptFilename});
				// An old script with the same name is removed before the new one is written.
				if (new File(ftpscriptFile).isFile())
					new File(ftpscriptFile).delete();
				// Prints the shell's PATH into the process output, which the OUTPUT stream getter
				// below is handed.
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, "echo **$PATH**", LINE_SEPARATOR});
				// The here-document sends every line up to EOT to ftp's input; -n turns off
				// auto-login so the explicit anonymous user line logs in, and bin switches to
				// binary transfers for the compressed files.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}",
					new Object[] {ftpscript, "cd ", downloadDir, LINE_SEPARATOR,
					"ftp -n ", ftpServer, " <<EOT", LINE_SEPARATOR, "user anonymous password",
					LINE_SEPARATOR, "bin", LINE_SEPARATOR});
				if (loadHs) {
					// The remote path is split into a directory for cd and a bare file name for
					// get; ftpHsFile is replaced by the bare name, which the uncompress step below
					// depends on.
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpHsFile);
					ftpHsFile = AnnotationUtils.getFtpFileName(ftpHsFile);
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpscript, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpHsFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_hs_info"), LINE_SEPARATOR});
				}
				if (loadMm) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpMmFile);
					ftpMmFile = AnnotationUtils.getFtpFileName(ftpMmFile);
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpscript, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpMmFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_mm_info"), LINE_SEPARATOR});
				}
				if (loadRn) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpRnFile);
					ftpRnFile = AnnotationUtils.getFtpFileName(ftpRnFile);
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpscript, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpRnFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_rn_info"), LINE_SEPARATOR});
				}
				if (loadDm) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpDmFile);
					ftpDmFile = AnnotationUtils.getFtpFileName(ftpDmFile);
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpscript, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpDmFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_dm_info"), LINE_SEPARATOR});
				}
				// quit ends the ftp session and EOT closes the here-document, so every later line
				// runs in the shell, still inside the download directory from the earlier cd.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}",
					new Object[] {ftpscript, "quit", LINE_SEPARATOR, "EOT", LINE_SEPARATOR});
				if (loadHs) {
					// Dropping the last extension gives the name uncompress leaves behind, e.g.
					// "Hs.data.Z" becomes "Hs.data"; a name with no dot makes lastIndexOf return
					// -1, and the resulting StringIndexOutOfBoundsException is wrapped by the
					// catch.
					String unzipHsFile = ftpHsFile.substring(0, ftpHsFile.lastIndexOf("."));
					// Decompresses the data file, then moves it to unig_hs/Hs.data and the info
					// file to unig_hs under its own name; mv -f overwrites any earlier copies.
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}",
						new Object[] {ftpscript, "uncompress ", ftpHsFile,
						LINE_SEPARATOR, "mv -f ", downloadDir, File.separator, unzipHsFile, " ",
						annotationDbDir, File.separator, "unig_hs", File.separator, "Hs.data", LINE_SEPARATOR,
						"mv -f ", downloadDir, File.separator, AnnotationManager.getAnnoProperty("ftp_hs_info"), " ",
						annotationDbDir, File.separator, "unig_hs", File.separator, AnnotationManager.getAnnoProperty("ftp_hs_info"), LINE_SEPARATOR});
				}
				// Same steps as Hs, for Mm into unig_mm/Mm.data.
				if (loadMm) {
					String unzipMmFile = ftpMmFile.substring(0, ftpMmFile.lastIndexOf("."));
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}",
						new Object[] {ftpscript, "uncompress ", ftpMmFile,
						LINE_SEPARATOR, "mv -f ", downloadDir, File.separator, unzipMmFile, " ",
						annotationDbDir, File.separator, "unig_mm", File.separator, "Mm.data", LINE_SEPARATOR,
						"mv -f ", downloadDir, File.separator, AnnotationManager.getAnnoProperty("ftp_mm_info"), " ",
						annotationDbDir, File.separator, "unig_mm", File.separator, AnnotationManager.getAnnoProperty("ftp_mm_info"), LINE_SEPARATOR});
				}
				if (loadRn) {
					String unzipRnFile = ftpRnFile.substring(0, ftpRnFile.lastIndexOf("."));
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}",
						new Object[] {ftpscript, "uncompress ", ftpRnFile,
						LINE_SEPARATOR, "mv -f ", downloadDir, File.separator, unzipRnFile, " ",
						annotationDbDir, File.separator, "unig_rn", File.separator, "Rn.data", LINE_SEPARATOR,
						"mv -f ", downloadDir, File.separator, AnnotationManager.getAnnoProperty("ftp_rn_info"), " ",
						annotationDbDir, File.separator, "unig_rn", File.separator, AnnotationManager.getAnnoProperty("ftp_rn_info"), LINE_SEPARATOR});
				}
				if (loadDm) {
					String unzipDmFile = ftpDmFile.substring(0, ftpDmFile.lastIndexOf("."));
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}",
						new Object[] {ftpscript, "uncompress ", ftpDmFile,
						LINE_SEPARATOR, "mv -f ", downloadDir, File.separator, unzipDmFile, " ",
						annotationDbDir, File.separator, "unig_dm", File.separator, "Dm.data", LINE_SEPARATOR,
						"mv -f ", downloadDir, File.separator, AnnotationManager.getAnnoProperty("ftp_dm_info"), " ",
						annotationDbDir, File.separator, "unig_dm", File.separator, AnnotationManager.getAnnoProperty("ftp_dm_info"), LINE_SEPARATOR});
				}
				_logger.fine("ftpScript content: "+ftpscript);
				// The script must be fully written and closed before chmod and sh read it.
				BufferedWriter ftpscriptFileWriter = new BufferedWriter(new FileWriter(ftpscriptFile));
				ftpscriptFileWriter.write(ftpscript);
				ftpscriptFileWriter.flush();
				ftpscriptFileWriter.close();

				// Gives user, group and others execute permission; a nonzero chmod exit stops the
				// run before any download is attempted.
				Process chmodProcess =
					Runtime.getRuntime().exec(new String[] {"chmod", "uog+x", ftpscriptFile});

				// The getter is given chmod's standard output and started before waitFor, so that
				// output is being taken up while this thread waits.
				ProcessStreamGetter _outputGetter = new ProcessStreamGetter(chmodProcess.getInputStream(), "OUTPUT");
				_outputGetter.start();

				int _exitValue = chmodProcess.waitFor();
				if (_exitValue != 0) {
					// This exception is caught by the outer catch and re-thrown wrapped with the
					// downloadUnigeneNoLock message key.
					throw new AnnotationException(" ",
						"executeFtpFailed.exp.txt");
				}

				_logger.fine("Before execute Unigene ftpscript.");
				_logger.fine("ftpscriptFile: ***"+ftpscriptFile+"***");
				// The script is passed to sh by path, so the process runs the whole sequence of
				// download, decompress and move steps.
				process = Runtime.getRuntime().exec(new String[] {"sh", ftpscriptFile});
				_logger.fine("After execute Unigene ftpscript.");
			} else {
				// The unzip program's path and option are written into the batch file as well.
				checkShellArg(unzipProgramPath, "&|<>^%\"");
				checkShellArg(unzipProgramOption, "&|<>^%\"");
				String unzipProgramName = AnnotationUtils.getName(unzipProgramPath);
				unzipProgramPath = AnnotationUtils.getParent(unzipProgramPath);
				// Same colon rule as the database drive: a parent of "C:\tools" gives "C:", and a
				// parent with no colon gives "".
				String unzipProgramDrive = unzipProgramPath.substring(0, unzipProgramPath.indexOf(":")+1);
				ftpscriptFilename = "ftpScript_"+orgName+".bat";
				ftpscriptFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getDownloadDirName(), File.separator, ftpscriptFilename});
				if (new File(ftpscriptFile).isFile())
					new File(ftpscriptFile).delete();
				// ftp reads its commands from this separate text file through -s:, so the remote
				// cd and get lines go there and not into the batch file.
				ftpcommandFilename = "ftpCommand_"+orgName+".txt";
				ftpcommandFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getDownloadDirName(), File.separator, ftpcommandFilename});
				// Deleted without checking that it exists; File.delete simply returns false when
				// there is nothing to remove.
				new File(ftpcommandFile).delete();

				ftpcommand = MessageFormat.format("{0}{1}",
					new Object[] {"bin", LINE_SEPARATOR});
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, "echo %PATH%", LINE_SEPARATOR});
				// A bare drive letter line makes cmd switch to that drive before the cd into the
				// download directory.
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, rdmDrive, LINE_SEPARATOR});
				// The pattern repeats {3}, so the unzip directory is also followed by
				// LINE_SEPARATOR; the batch runs ftp with -A for anonymous login, then switches to
				// the unzip program's drive and directory so the program can be called by name.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{3}",
					new Object[] {ftpscript, "cd ", AnnotationUtils.getDownloadDirName(), LINE_SEPARATOR, "ftp -v -s:", ftpcommandFile, " -A ",
						ftpServer, LINE_SEPARATOR, unzipProgramDrive, LINE_SEPARATOR, "cd ", unzipProgramPath});
				if (loadHs) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpHsFile);
					ftpHsFile = AnnotationUtils.getFtpFileName(ftpHsFile);
					String unzipHsFile = ftpHsFile.substring(0, ftpHsFile.lastIndexOf("."));
					// Adds the remote cd and both get lines for Hs to the command file, while the
					// batch file gets the matching unzip and move lines.
					ftpcommand = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpcommand, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpHsFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_hs_info"), LINE_SEPARATOR});
					// The unzip program is given the full downloaded path; the move lines assume
					// it leaves a file named without the last extension in the download directory,
					// and move /Y overwrites without asking.
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
						new Object[] {ftpscript,
						unzipProgramName, " ", unzipProgramOption, " ", AnnotationUtils.getDownloadDirName(), File.separator, ftpHsFile, LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, unzipHsFile, " ", annotationDbDir, File.separator, "unig_hs", File.separator, "Hs.data", LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, AnnotationManager.getAnnoProperty("ftp_hs_info"), " ", annotationDbDir, File.separator, "unig_hs", File.separator, AnnotationManager.getAnnoProperty("ftp_hs_info"), LINE_SEPARATOR});
				}
				// Same as Hs, for Mm into unig_mm.
				if (loadMm) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpMmFile);
					ftpMmFile = AnnotationUtils.getFtpFileName(ftpMmFile);
					String unzipMmFile = ftpMmFile.substring(0, ftpMmFile.lastIndexOf("."));
					ftpcommand = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpcommand, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpMmFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_mm_info"), LINE_SEPARATOR});
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
						new Object[] {ftpscript,
						unzipProgramName, " ", unzipProgramOption, " ", AnnotationUtils.getDownloadDirName(), File.separator, ftpMmFile, LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, unzipMmFile, " ", annotationDbDir, File.separator, "unig_mm", File.separator, "Mm.data", LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, AnnotationManager.getAnnoProperty("ftp_mm_info"), " ", annotationDbDir, File.separator, "unig_mm", File.separator, AnnotationManager.getAnnoProperty("ftp_mm_info"), LINE_SEPARATOR});
				}
				// Same as Hs, for Rn into unig_rn.
				if (loadRn) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpRnFile);
					ftpRnFile = AnnotationUtils.getFtpFileName(ftpRnFile);
					String unzipRnFile = ftpRnFile.substring(0, ftpRnFile.lastIndexOf("."));
					ftpcommand = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpcommand, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpRnFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_rn_info"), LINE_SEPARATOR});
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
						new Object[] {ftpscript,
						unzipProgramName, " ", unzipProgramOption, " ", AnnotationUtils.getDownloadDirName(), File.separator, ftpRnFile, LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, unzipRnFile, " ", annotationDbDir, File.separator, "unig_rn", File.separator, "Rn.data", LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, AnnotationManager.getAnnoProperty("ftp_rn_info"), " ", annotationDbDir, File.separator, "unig_rn", File.separator, AnnotationManager.getAnnoProperty("ftp_rn_info"), LINE_SEPARATOR});
				}
				// Same as Hs, for Dm into unig_dm.
				if (loadDm) {
					ftpServerDir = AnnotationUtils.getFtpDirName(ftpDmFile);
					ftpDmFile = AnnotationUtils.getFtpFileName(ftpDmFile);
					String unzipDmFile = ftpDmFile.substring(0, ftpDmFile.lastIndexOf("."));
					ftpcommand = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
						new Object[] {ftpcommand, "cd ", ftpServerDir, LINE_SEPARATOR, "get ", ftpDmFile, LINE_SEPARATOR,
						"get ", AnnotationManager.getAnnoProperty("ftp_dm_info"), LINE_SEPARATOR});
					ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
						new Object[] {ftpscript,
						unzipProgramName, " ", unzipProgramOption, " ", AnnotationUtils.getDownloadDirName(), File.separator, ftpDmFile, LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, unzipDmFile, " ", annotationDbDir, File.separator, "unig_dm", File.separator, "Dm.data", LINE_SEPARATOR,
						"move /Y ", AnnotationUtils.getDownloadDirName(), File.separator, AnnotationManager.getAnnoProperty("ftp_dm_info"), " ", annotationDbDir, File.separator, "unig_dm", File.separator, AnnotationManager.getAnnoProperty("ftp_dm_info"), LINE_SEPARATOR});
				}
				// bye closes the ftp session so the batch file carries on to the unzip and move
				// lines; it gets no trailing separator.
				ftpcommand = MessageFormat.format("{0}{1}",
					new Object[] {ftpcommand, "bye"});
				// The command file is written first because the batch file names it through -s:
				// and ftp reads it when the batch file runs.
				BufferedWriter ftpcommandFileWriter = new BufferedWriter(new FileWriter(ftpcommandFile));
				ftpcommandFileWriter.write(ftpcommand);
				ftpcommandFileWriter.flush();
				ftpcommandFileWriter.close();

				BufferedWriter ftpscriptFileWriter = new BufferedWriter(new FileWriter(ftpscriptFile));
				ftpscriptFileWriter.write(ftpscript);
				ftpscriptFileWriter.flush();
				ftpscriptFileWriter.close();

				// The batch file is started directly by its path, with no separate shell command.
				process = Runtime.getRuntime().exec(new String[] {ftpscriptFile});
			}

			// Both output streams of the script process get their own getter, started before
			// waitFor.
			ProcessStreamGetter errorGetter =
				new ProcessStreamGetter(process.getErrorStream(), "ERROR");
			errorGetter.start();
			_logger.fine("After excute ProcessStreamGetter errorGetter.");

			ProcessStreamGetter outputGetter =
				new ProcessStreamGetter(process.getInputStream(), "OUTPUT");
			outputGetter.start();
			_logger.fine("After excute ProcessStreamGetter outputGetter.");

			int exitValue = process.waitFor();
			_logger.fine("exitValue: "+exitValue);
			// A nonzero exit from the script or batch file counts as a failed download; the
			// generated files are then left in place, because the deletes below are skipped.
			if (exitValue != 0) {
				throw new AnnotationException(" ",
					"executeFtpFailed.exp.txt");
			}

			// Only the Windows branch sets ftpcommandFile, so the command file is deleted only
			// there.
			if (FILE_SEPARATOR.indexOf("/") > -1) { // if it is unix os
				// do nothing
			} else { // if it is windows os.
				//delete ftp command file
				new File(ftpcommandFile).delete();
			}

			// delete ftp script file
			new File(ftpscriptFile).delete();

		} catch (Exception e) {
			// Every exception, including the AnnotationExceptions thrown above, is logged and then
			// wrapped in a new AnnotationException with the downloadUnigeneNoLock message key.
			if (_logger != null) _logger.severe(RB.getStringResource("downloadUnigeneNoLock.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ",
				"downloadUnigeneNoLock.exp.txt", e);
		}
	}

	/*
	 * ftp data files from the given server to local directory under RDM driver.
	 */
	public void downloadLocusLinkNoLock(String ftpServer, String ftpLoc2accFile,
		String ftpLoc2goFile, String ftpLoc2refFile, String ftpLoc2citFile,
		String ftpMim2locFile) throws AnnotationException, RemoteException {
		_logger.fine("ftpServer: " + ftpServer + "\n" +
			"ftpLoc2accFile: " + ftpLoc2accFile + "\n" +
			"ftpLoc2goFile: " + ftpLoc2goFile + "\n" +
			"ftpLoc2refFile: " + ftpLoc2refFile + "\n" +
			"ftpLoc2citFile: " + ftpLoc2citFile + "\n" +
			"ftpMim2locFile: " + ftpMim2locFile);
		try {
			String ftpcommand = "";
			String ftpscript = "";
			String ftpcommandFilename;
			String ftpcommandFile = "";
			String ftpscriptFilename;
			String ftpscriptFile = "";
			Process process = null;
			// The server is checked on its own and the five file paths in one joined string; a
			// null path joins as the text "null" and passes.
			checkShellArg(ftpServer);
			checkShellArg(ftpLoc2accFile + ftpLoc2goFile + ftpLoc2refFile + ftpLoc2citFile + ftpMim2locFile);

			// remove old files
			if(AnnotationUtils.getLLDownloadDir().isDirectory()){
				File oldFiles[]= AnnotationUtils.getLLDownloadDir().listFiles();
				for(int i=0;i<oldFiles.length;i++)
					oldFiles[i].delete();
			}

			// Each remote path is split into the directory for cd and the bare file name for get,
			// in the same fixed order as the later moves.
			String ftpLoc2accDir = AnnotationUtils.getFtpDirName(ftpLoc2accFile);
			ftpLoc2accFile = AnnotationUtils.getFtpFileName(ftpLoc2accFile);
			String ftpLoc2goDir = AnnotationUtils.getFtpDirName(ftpLoc2goFile);
			ftpLoc2goFile = AnnotationUtils.getFtpFileName(ftpLoc2goFile);
			String ftpLoc2refDir = AnnotationUtils.getFtpDirName(ftpLoc2refFile);
			ftpLoc2refFile = AnnotationUtils.getFtpFileName(ftpLoc2refFile);
			String ftpLoc2citDir = AnnotationUtils.getFtpDirName(ftpLoc2citFile);
			ftpLoc2citFile = AnnotationUtils.getFtpFileName(ftpLoc2citFile);
			String ftpMim2locDir = AnnotationUtils.getFtpDirName(ftpMim2locFile);
			ftpMim2locFile = AnnotationUtils.getFtpFileName(ftpMim2locFile);

			String annotationDbDir = AnnotationUtils.getAnnotationdbDirName();
			String rdmDrive = annotationDbDir.substring(0, annotationDbDir.indexOf(":")+1);
			// The return value is not kept; only what the call does besides returning matters, and
			// any exception it throws goes to the catch.
			AnnotationUtils.getLLDirName();
			if (FILE_SEPARATOR.indexOf("/") > -1) { // if it is unix os
				// The script name is fixed here; FileWriter truncates an existing file of that
				// name when the script is written.
				ftpscriptFilename = "ftpScript.sh";
				// Quoted for the same reason as in the UniGene method: spaces in the paths stay
				// one shell word.
				String llDownloadDir = "'" + AnnotationUtils.getLLDownloadDirName() + "'";
				annotationDbDir = "'" + annotationDbDir + "'";
				ftpscriptFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getLLDownloadDirName(), File.separator, ftpscriptFilename});
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, "echo **$PATH**", LINE_SEPARATOR});
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}",
					new Object[] {ftpscript, "cd ", llDownloadDir, LINE_SEPARATOR,
					"ftp -n ", ftpServer, " <<EOT", LINE_SEPARATOR, "user anonymous password",
					LINE_SEPARATOR, "bin", LINE_SEPARATOR});
				// Five cd and get pairs in a fixed order; each cd takes its own directory, so
				// files may sit in different remote folders.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
					new Object[] {ftpscript,
					"cd ", ftpLoc2accDir, LINE_SEPARATOR, "get ", ftpLoc2accFile, LINE_SEPARATOR,
					"cd ", ftpLoc2goDir, LINE_SEPARATOR, "get ", ftpLoc2goFile, LINE_SEPARATOR,
					"cd ", ftpLoc2refDir, LINE_SEPARATOR, "get ", ftpLoc2refFile, LINE_SEPARATOR,
					"cd ", ftpLoc2citDir, LINE_SEPARATOR, "get ", ftpLoc2citFile, LINE_SEPARATOR,
					"cd ", ftpMim2locDir, LINE_SEPARATOR, "get ", ftpMim2locFile, LINE_SEPARATOR});
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}",
					new Object[] {ftpscript, "quit", LINE_SEPARATOR, "EOT", LINE_SEPARATOR});
				ftpLoc2accFile = AnnotationUtils.getFtpFileName(ftpLoc2accFile);
				ftpLoc2goFile = AnnotationUtils.getFtpFileName(ftpLoc2goFile);
				ftpLoc2refFile = AnnotationUtils.getFtpFileName(ftpLoc2refFile);
				ftpLoc2citFile = AnnotationUtils.getFtpFileName(ftpLoc2citFile);
				ftpMim2locFile = AnnotationUtils.getFtpFileName(ftpMim2locFile);
				// Moves the five files, as fetched with no decompression, to fixed names under
				// locuslink; the loc2ref file is stored as loc2ref_inFile.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}{31}{32}{33}{34}{35}{36}{37}{38}{39}{40}{41}{42}{43}{44}{45}{46}{47}{48}{49}{50}{51}{52}{53}{54}{55}",
					new Object[] {ftpscript, "mv -f ",
					llDownloadDir, File.separator, ftpLoc2accFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2acc", LINE_SEPARATOR,
					"mv -f ", llDownloadDir, File.separator, ftpLoc2goFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2go", LINE_SEPARATOR,
					"mv -f ", llDownloadDir, File.separator, ftpLoc2refFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2ref_inFile", LINE_SEPARATOR,
					"mv -f ", llDownloadDir, File.separator, ftpLoc2citFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2cit", LINE_SEPARATOR,
					"mv -f ", llDownloadDir, File.separator, ftpMim2locFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "mim2loc", LINE_SEPARATOR});
				_logger.fine("ftpScript content: "+ftpscript);
				BufferedWriter ftpscriptFileWriter = new BufferedWriter(new FileWriter(ftpscriptFile));
				ftpscriptFileWriter.write(ftpscript);
				ftpscriptFileWriter.flush();
				ftpscriptFileWriter.close();

				Process chmodProcess =
					Runtime.getRuntime().exec(new String[] {"chmod", "uog+x", ftpscriptFile});

				// The getter is given chmod's standard output and started before waitFor.
				ProcessStreamGetter _outputGetter = new ProcessStreamGetter(chmodProcess.getInputStream(), "OUTPUT");
				_outputGetter.start();

				int _exitValue = chmodProcess.waitFor();
				if (_exitValue != 0) {
					throw new AnnotationException(" ",
						"executeFtpFailed.exp.txt");
				}
				_logger.fine("Before execute Locuslink ftpscript.");
				_logger.fine("Path of ftpscriptFile:***"+ftpscriptFile+"***");
				// Runs the whole download and move sequence under sh.
				process = Runtime.getRuntime().exec(new String[] {"sh", ftpscriptFile});
				_logger.fine("After execute Locuslink ftpscript.");
			} else { // if it is windows os.
				// The Windows branch uses fixed names for the command file and the batch file in
				// the LocusLink download directory.
				ftpcommandFilename = "ftpCommand.txt";
				ftpcommandFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getLLDownloadDirName(), File.separator, ftpcommandFilename});
				ftpscriptFilename = "ftpScript.bat";
				ftpscriptFile = MessageFormat.format("{0}{1}{2}",
					new Object[] {AnnotationUtils.getLLDownloadDirName(), File.separator, ftpscriptFilename});

				ftpcommand = MessageFormat.format("{0}{1}",
					new Object[] {"bin", LINE_SEPARATOR});
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, "echo %PATH%", LINE_SEPARATOR});
				ftpscript = MessageFormat.format("{0}{1}{2}",
					new Object[] {ftpscript, rdmDrive, LINE_SEPARATOR});
				// The pattern repeats {3}, so the ftp line also ends with LINE_SEPARATOR; -s:
				// gives ftp the command file and -A logs in anonymously.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{3}",
					new Object[] {ftpscript, "cd ", AnnotationUtils.getLLDownloadDirName(), LINE_SEPARATOR, "ftp -v -s:",
						ftpcommandFile, " -A ", ftpServer});
				// The remote cd and get lines go into the command file in the same order as the
				// Unix script.
				ftpcommand = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}",
					new Object[] {ftpcommand,
					"cd ", ftpLoc2accDir, LINE_SEPARATOR, "get ", ftpLoc2accFile, LINE_SEPARATOR,
					"cd ", ftpLoc2goDir, LINE_SEPARATOR, "get ", ftpLoc2goFile, LINE_SEPARATOR,
					"cd ", ftpLoc2refDir, LINE_SEPARATOR, "get ", ftpLoc2refFile, LINE_SEPARATOR,
					"cd ", ftpLoc2citDir, LINE_SEPARATOR, "get ", ftpLoc2citFile, LINE_SEPARATOR,
					"cd ", ftpMim2locDir, LINE_SEPARATOR, "get ", ftpMim2locFile, LINE_SEPARATOR});
				ftpLoc2accFile = AnnotationUtils.getFtpFileName(ftpLoc2accFile);
				ftpLoc2goFile = AnnotationUtils.getFtpFileName(ftpLoc2goFile);
				ftpLoc2refFile = AnnotationUtils.getFtpFileName(ftpLoc2refFile);
				ftpLoc2citFile = AnnotationUtils.getFtpFileName(ftpLoc2citFile);
				ftpMim2locFile = AnnotationUtils.getFtpFileName(ftpMim2locFile);
				_logger.fine("ftpLoc2accFile: "+ftpLoc2accFile);
				_logger.fine("ftpLoc2goFile: "+ftpLoc2goFile);
				// move /Y overwrites earlier copies; annotationDbDir is not quoted in this branch.
				ftpscript = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}{25}{26}{27}{28}{29}{30}{31}{32}{33}{34}{35}{36}{37}{38}{39}{40}{41}{42}{43}{44}{45}{46}{47}{48}{49}{50}{51}{52}{53}{54}{55}",
					new Object[] {ftpscript,
					"move /Y ", AnnotationUtils.getLLDownloadDirName(), File.separator, ftpLoc2accFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2acc", LINE_SEPARATOR,
					"move /Y ", AnnotationUtils.getLLDownloadDirName(), File.separator, ftpLoc2goFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2go", LINE_SEPARATOR,
					"move /Y ", AnnotationUtils.getLLDownloadDirName(), File.separator, ftpLoc2refFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2ref_inFile", LINE_SEPARATOR,
					"move /Y ", AnnotationUtils.getLLDownloadDirName(), File.separator, ftpLoc2citFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "loc2cit", LINE_SEPARATOR,
					"move /Y ", AnnotationUtils.getLLDownloadDirName(), File.separator, ftpMim2locFile, " ", annotationDbDir, File.separator, "locuslink", File.separator, "mim2loc", LINE_SEPARATOR});
				// bye ends the ftp session so the batch file goes on to the move lines.
				ftpcommand = MessageFormat.format("{0}{1}",
					new Object[] {ftpcommand, "bye"});
				// Both files must be closed before the batch file is started, because the batch
				// file reads the command file through ftp.
				BufferedWriter ftpcommandFileWriter = new BufferedWriter(new FileWriter(ftpcommandFile));
				ftpcommandFileWriter.write(ftpcommand);
				ftpcommandFileWriter.flush();
				ftpcommandFileWriter.close();

				BufferedWriter ftpscriptFileWriter = new BufferedWriter(new FileWriter(ftpscriptFile));
				ftpscriptFileWriter.write(ftpscript);
				ftpscriptFileWriter.flush();
				ftpscriptFileWriter.close();

				// Starts the batch file directly by its path.
				process = Runtime.getRuntime().exec(new String[] {ftpscriptFile});
			}

			ProcessStreamGetter errorGetter =
				new ProcessStreamGetter(process.getErrorStream(), "ERROR");
			errorGetter.start();
			_logger.fine("After excute ProcessStreamGetter errorGetter.");

			ProcessStreamGetter outputGetter =
				new ProcessStreamGetter(process.getInputStream(), "OUTPUT");
			outputGetter.start();
			_logger.fine("After excute ProcessStreamGetter outputGetter.");

			int exitValue = process.waitFor();
			_logger.fine("exitValue: "+exitValue);
			// A nonzero exit code skips the cleanup below and is wrapped by the catch.
			if (exitValue != 0) {
				throw new AnnotationException(" ",
					"executeFtpFailed.exp.txt");
			}

			// ftpcommandFile stays "" on Unix, so only the Windows branch has a command file to
			// delete.
			if (FILE_SEPARATOR.indexOf("/") > -1) { // if it is unix os
				// do nothing
			} else { // if it is windows os.
				//delete ftp command file
				new File(ftpcommandFile).delete();
			}

			// delete ftp script file
			new File(ftpscriptFile).delete();
		} catch (Exception e) {
			// Logs at severe level with the downloadLocusLinkNoLock message, then wraps any
			// exception, including those thrown above, under the same key.
			if (_logger != null) _logger.severe(RB.getStringResource("downloadLocusLinkNoLock.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ",
				"downloadLocusLinkNoLock.exp.txt", e);
		}
	}
}
