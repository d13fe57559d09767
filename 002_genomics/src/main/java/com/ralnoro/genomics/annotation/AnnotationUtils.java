/*
 * Builds, and creates when missing, the folder tree of the Annotation Database under an absolute
 * root read once from the RDMDATA server property. The tree is an AnnotationDB folder holding two
 * download folders, a locuslink folder and one unig_ folder per organism, each with stage
 * subfolders named by AnnotationConsts constants. Nearly every getter joins path parts with
 * MessageFormat, calls mkdirs when the result is not yet a directory, and returns either the path
 * text (the ...Name methods) or the File. Subfolder getters first call their parent's getter, so a
 * single call may create a whole chain of folders. Any exception, including the
 * NullPointerException raised when RDMDATA was unset and the root is null, is logged through
 * printException and rethrown as AnnotationException; the two delete methods empty stage
 * subfolders, and four helpers split local and FTP paths.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Utility methods for locating and creating the Annotation Database
 * directories on the file system.
 *
 */
public class AnnotationUtils implements GenomicsConsts, AnnotationConsts {

	/**
	 * Holds the result of the latest mkdirs or createDir call made by any getter in this class;
	 * each getter overwrites it. A false value means that call created nothing, which also happens
	 * in createDir when the folder already existed.
	 */
	private static boolean succeed;

	/**
	 * Shared by every method; the catch blocks check it for null before logging their own message.
	 */
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();

	/**
	 * Root Directory of the Annotation Database, taken from the server property RDMDATA, made
	 * absolute: the download scripts cd into the download directory before they move files
	 */

	private static String annotationdb_root = AnnotationManager.getServerProperty("RDMDATA") == null ? null
		: new File(AnnotationManager.getServerProperty("RDMDATA")).getAbsolutePath();

	/**
	 *
	 * Returns the last name of the given file path
	 * @param path	(file name)
	 */
	public static String getName(String path) {
		// lastIndexOf gives -1 when the path holds no separator, so the start index becomes 0 and
		// the whole path comes back. With "/" as separator, "/opt/rdm/hs.data" yields "hs.data",
		// and a path ending in a separator yields the empty string.
		return path.substring(path.lastIndexOf(File.separator) + 1, path.length());
	}

	/**
	 *
	 * Returns the parent directory of the given file path
	 * @param path	(parent dir name)
	 */
	public static String getParent(String path) {
		// The path must contain File.separator: with none, lastIndexOf is -1 and substring(0, -1)
		// throws StringIndexOutOfBoundsException. With "/" as separator, "/opt/rdm" is cut to
		// "/opt".
		path = path.substring(0, path.lastIndexOf(File.separator));

		// A path whose only separator is its first character, such as "/opt", is cut to the empty
		// string; returning the separator instead makes the parent the file system root.
		if (path.equals("")) {
			path = File.separator;
		}

		return path;
	}

	/**
	 *
	 * Returns the last name of the given FTP path
	 * @param path	(remote FTP file name)
	 */
	public static String getFtpFileName(String path) {
		// Splits on "/" whatever the local platform, since FTP paths use that separator;
		// "/pub/x/Hs.data.gz" yields "Hs.data.gz", and text with no "/" comes back whole.
		return path.substring(path.lastIndexOf("/") + 1, path.length());
	}

	/**
	 *
	 * Returns the parent directory of the given FTP path
	 * @param path	(remote FTP dir name)
	 */
	public static String getFtpDirName(String path) {
		// With no "/" in the path, substring(0, -1) throws StringIndexOutOfBoundsException;
		// "/pub/x" becomes "/pub".
		path = path.substring(0, path.lastIndexOf("/"));

		// For "/pub" the cut leaves an empty string, which is turned into the FTP root "/".
		if (path.equals("")) {
			path = "/";
		}

		return path;
	}

	/**
	 *
	 * Returns the AnnotationDB directory
	 *
	 * @throws AnnotationException
	 */

	public static String getAnnotationdbDirName() throws AnnotationException {

		String annotationdb_dir = null;

		try {
			// The two patterns keep exactly one separator before AnnotationDB. java.io.File drops
			// a trailing separator except on a root, so the first branch is mainly taken for a
			// root: "/" gives "/AnnotationDB", while "/opt/rdm" gives "/opt/rdm/AnnotationDB". A
			// null root throws NullPointerException here and ends in the catch block.
			if (annotationdb_root.endsWith(File.separator)) {
				Object annotationdb_args[] = { annotationdb_root, "AnnotationDB" };
				annotationdb_dir = MessageFormat.format(
					"{0}{1}", annotationdb_args);
			}
			else {
				Object annotationdb_args[] = { annotationdb_root, File.separator,
											   "AnnotationDB" };
				annotationdb_dir = MessageFormat.format("{0}{1}{2}",
					annotationdb_args);
			}

			File annodb_dir = new File(annotationdb_dir);

			// isDirectory is false both when nothing exists and when a plain file has this name;
			// in the second case mkdirs returns false and the path is still returned.
			if (!annodb_dir.isDirectory()) {
				succeed = annodb_dir.mkdirs();
				// Only on the creation branch is the text replaced by the File's normalized form;
				// when the folder already exists, the formatted string is returned as built.
				annotationdb_dir = annodb_dir.toString();

			}

		}
		catch (Exception e) {

			// Every exception raised in the try, including the NullPointerException from a null
			// root, is logged at severe level, its stack trace is written by printException, and
			// it is then wrapped in AnnotationException with the key failedToMakeDir.exp.txt, so
			// callers handle one checked type.
			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return annotationdb_dir;
	}

	/**
	 * Builds the same AnnotationDB path as getAnnotationdbDirName and creates it with any missing
	 * parents, but returns the File. It never returns null: either a File comes back or an
	 * AnnotationException is thrown.
	 */
	public static File getAnnotationdbDir() throws AnnotationException {

		String annotationdb_dir = null;
		File annodb_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object annotationdb_args[] = { annotationdb_root, "AnnotationDB" };
				annotationdb_dir = MessageFormat.format(
					"{0}{1}", annotationdb_args);
			}
			else {
				Object annotationdb_args[] = { annotationdb_root, File.separator,
											   "AnnotationDB" };
				annotationdb_dir = MessageFormat.format("{0}{1}{2}",
					annotationdb_args);
			}

			annodb_dir = new File(annotationdb_dir);

			// mkdirs is tried only when no directory is there; its outcome goes to succeed and the
			// File is returned whatever it reported.
			if (!annodb_dir.isDirectory()) {
				succeed = annodb_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return annodb_dir;
	}

	/**
	 *
	 * Returns the Unigene Download directory
	 *
	 * @throws AnnotationException
	 */

	public static String getDownloadDirName() throws AnnotationException {

		String down_db_dir = null;

		try {
			// Yields <root>/AnnotationDB/unig_download, e.g.
			// "/opt/rdm/AnnotationDB/unig_download", or "/AnnotationDB/unig_download" for the root
			// "/". The path is built from the root rather than through getAnnotationdbDirName, so
			// mkdirs here also creates AnnotationDB when it is missing.
			if (annotationdb_root.endsWith(File.separator)) {
				Object download_args[] = { annotationdb_root, "AnnotationDB",
										   File.separator, "unig_download" };
				down_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", download_args);
			}
			else {
				Object download_args[] = { annotationdb_root, File.separator,
										   "AnnotationDB", File.separator, "unig_download" };
				down_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												   download_args);
			}

			File down_dir = new File(down_db_dir);

			// The download folder path is swapped for the File's normalized text only when the
			// folder had to be created.
			if (!down_dir.isDirectory()) {
				succeed = down_dir.mkdirs();
				down_db_dir = down_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return down_db_dir;
	}

	/**
	 * File form of getDownloadDirName: the same unig_download path under AnnotationDB, created
	 * with its parents when absent, returned as a File whether or not mkdirs succeeded.
	 */
	public static File getDownloadDir() throws AnnotationException {

		String down_db_dir = null;
		File down_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object download_args[] = { annotationdb_root, "AnnotationDB",
										   File.separator, "unig_download" };
				down_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", download_args);
			}
			else {
				Object download_args[] = { annotationdb_root, File.separator,
										   "AnnotationDB", File.separator, "unig_download" };
				down_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												   download_args);
			}

			down_dir = new File(down_db_dir);

			if (!down_dir.isDirectory()) {
				succeed = down_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return down_dir;
	}


	/**
	 *
	 * Returns the LocusLink Download directory
	 *
	 * @throws AnnotationException
	 */

	public static String getLLDownloadDirName() throws AnnotationException {

		String ll_download_dirname = null;

		try {
			// Gives <root>/AnnotationDB/ll_download, the sibling of unig_download; with root
			// "/opt/rdm" the five parts join to "/opt/rdm/AnnotationDB/ll_download".
			if (annotationdb_root.endsWith(File.separator)) {
				Object ll_download_args[] = { annotationdb_root, "AnnotationDB",
											  File.separator, "ll_download" };
				ll_download_dirname = MessageFormat.format(
						"{0}{1}{2}{3}", ll_download_args);
			}
			else {
				Object ll_download_args[] = { annotationdb_root,
											  File.separator,
											  "AnnotationDB", File.separator, "ll_download" };
				ll_download_dirname = MessageFormat.format(
						"{0}{1}{2}{3}{4}", ll_download_args);
			}

			File ll_down_dir = new File(ll_download_dirname);

			// A missing folder is created along with its parents; the boolean from mkdirs is kept
			// only in succeed.
			if (!ll_down_dir.isDirectory()) {
				succeed = ll_down_dir.mkdirs();
				ll_download_dirname = ll_down_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_download_dirname;
	}

	/**
	 * File counterpart of getLLDownloadDirName, building the same ll_download path and creating it
	 * when it is not a directory.
	 */
	public static File getLLDownloadDir() throws AnnotationException {

		String ll_download_dirname = null;
		File ll_down_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object ll_download_args[] = { annotationdb_root, "AnnotationDB",
											  File.separator, "ll_download" };
				ll_download_dirname = MessageFormat.format(
						"{0}{1}{2}{3}", ll_download_args);
			}
			else {
				Object ll_download_args[] = { annotationdb_root,
											  File.separator,
											  "AnnotationDB", File.separator, "ll_download" };
				ll_download_dirname = MessageFormat.format(
						"{0}{1}{2}{3}{4}", ll_download_args);
			}

			ll_down_dir = new File(ll_download_dirname);

			if (!ll_down_dir.isDirectory()) {
				succeed = ll_down_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_down_dir;
	}
	/**
	 *
	 * Returns the LocusLink directory
	 *
	 * @throws AnnotationException
	 */

	public static String getLLDirName() throws AnnotationException {

		String locus_dir_name = null;

		try {
			// Gives <root>/AnnotationDB/locuslink, the folder getOrgDirName("Locuslink") also
			// builds. The temp, index and Loc2 stage getters call this first and append their
			// constant to its result; getLLStageDir builds its own path from the root instead.
			if (annotationdb_root.endsWith(File.separator)) {
				Object locus_args[] = { annotationdb_root, "AnnotationDB",
										File.separator, "locuslink" };
				locus_dir_name = MessageFormat.format(
						"{0}{1}{2}{3}", locus_args);
			}
			else {
				Object locus_args[] = { annotationdb_root, File.separator,
										"AnnotationDB", File.separator, "locuslink" };
				locus_dir_name = MessageFormat.format("{0}{1}{2}{3}{4}",
													  locus_args);
			}

			File locus_dir = new File(locus_dir_name);

			// Creating the folder here means the stage getters that build on this path find their
			// parent in place; the normalized text is returned only on this branch.
			if (!locus_dir.isDirectory()) {
				succeed = locus_dir.mkdirs();
				locus_dir_name = locus_dir.toString();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return locus_dir_name;
	}


	/**
	 * Appends AnnotationConsts.STAGE_DIR directly after "locuslink", with no separator added here,
	 * creates the result with its parents when absent, and returns the File;
	 * deleteLocusLinkStageFiles clears the folder this returns.
	 */
	public static File getLLStageDir() throws AnnotationException {

		String locus_dir_name = null;
		File locus_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object hs_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "locuslink", AnnotationConsts.STAGE_DIR };
				locus_dir_name = MessageFormat.format(
						"{0}{1}{2}{3}{4}", hs_args);
			}
			else {
				// The six-part pattern is the five-part locuslink pattern with STAGE_DIR as a last
				// argument: root "/opt/rdm" gives "/opt/rdm" + "/" + "AnnotationDB" + "/" +
				// "locuslink" followed by the constant.
				Object hs_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "locuslink",
									 AnnotationConsts.STAGE_DIR };
				locus_dir_name = MessageFormat.format("{0}{1}{2}{3}{4}{5}",
													  hs_args);
			}

			locus_dir = new File(locus_dir_name);

			if (!locus_dir.isDirectory()) {
				succeed = locus_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return locus_dir;
	}

	/**
	 * Joins TEMP_STAGE_DIR onto the path from getLLDirName, which has already made the locuslink
	 * folder, so mkdirs here only has the temp folder left to create.
	 */
	public static String getLLTempStageDirName() throws AnnotationException {

		String ll_temp = null;

		try {
			Object ll_temp_args[] = { getLLDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			ll_temp = MessageFormat.format("{0}{1}", ll_temp_args);

			File ll_temp_dir = new File(ll_temp);

			if (!ll_temp_dir.isDirectory()) {
				succeed = ll_temp_dir.mkdirs();
			}

			// Unlike the root-level getters, the result passes through File.toString on both
			// branches, so the same normalized text comes back whether the folder was created or
			// already there.
			ll_temp = ll_temp_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_temp;
	}


	/**
	 * overloaded getTempStageDir
	 */
	public static File getLLTempStageDir() throws AnnotationException {

		// File for getLLDirName() + TEMP_STAGE_DIR, created when absent; its path text equals what
		// getLLTempStageDirName returns.
		File ll_temp_dir = null;
		try {
			Object ll_temp_args[] = { getLLDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			String ll_temp = MessageFormat.format("{0}{1}", ll_temp_args);

			ll_temp_dir = new File(ll_temp);

			if (!ll_temp_dir.isDirectory()) {
				succeed = ll_temp_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_temp_dir;
	}

	public static String getLLIndexStageDirName() throws AnnotationException {

		String ll_index = null;

		try {
			Object ll_index_args[] = { getLLDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			// INDEX_STAGE_DIR is appended directly to the locuslink path; e.g. root "/opt/rdm"
			// gives "/opt/rdm/AnnotationDB/locuslink" followed by the constant.
			ll_index = MessageFormat.format("{0}{1}", ll_index_args);

			File ll_index_Dir = new File(ll_index);

			if (!ll_index_Dir.isDirectory()) {
				succeed = ll_index_Dir.mkdirs();
			}

			// Normalized through the File on both branches, as in the temp stage getter.
			ll_index = ll_index_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_index;
	}

	/**
	 * Overloaded method It returns File object of LocusLink Index directory
	 */
	public static File getLLIndexStageDir() throws AnnotationException {
		// File form of the LocusLink index stage folder, getLLDirName() + INDEX_STAGE_DIR, created
		// with any missing parents before it is returned.
		File ll_index_Dir = null;
		try {
			Object ll_index_args[] = { getLLDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };

			String ll_index = MessageFormat.format("{0}{1}", ll_index_args);

			ll_index_Dir = new File(ll_index);

			if (!ll_index_Dir.isDirectory()) {
				succeed = ll_index_Dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_index_Dir;
	}

	/**
	 * It returns the Locus2acc Stage directory, if it does not
	 * exist creates new one
	 */

	public static String getLoc2accStageDirName() throws AnnotationException {

		String ll_loc2accsorted = null;

		try {
			// LOC2ACC_STAGE_DIR is joined to the locuslink path with no separator added here; with
			// root "/opt/rdm" the text starts "/opt/rdm/AnnotationDB/locuslink" and the constant
			// follows.
			Object ll_loc2accsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2ACC_STAGE_DIR };
			ll_loc2accsorted = MessageFormat.format(
					"{0}{1}", ll_loc2accsorted_args);
			File ll_loc2accsorted_Dir = new File(ll_loc2accsorted);

			// mkdirs also recreates locuslink itself if that folder vanished after getLLDirName
			// returned, since it creates every missing parent.
			if (!ll_loc2accsorted_Dir.isDirectory()) {
				succeed = ll_loc2accsorted_Dir.mkdirs();
			}

			ll_loc2accsorted = ll_loc2accsorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2accsorted;
	}

	/**
	 * Overloaded method. It returns the File object of the Locus2acc
	 * Stage directory
	 */
	public static File getLoc2accStageDir() throws AnnotationException {
		// Builds the same Loc2acc path as getLoc2accStageDirName and returns it as a File after
		// creating it if needed; the File's path text matches that method's result.
		File ll_loc2accsorted_Dir = null;
		try {
			Object ll_loc2accsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2ACC_STAGE_DIR };
			String ll_loc2accsorted = MessageFormat.format("{0}{1}",
					ll_loc2accsorted_args);
			ll_loc2accsorted_Dir = new File(ll_loc2accsorted);

			if (!ll_loc2accsorted_Dir.isDirectory()) {
				succeed = ll_loc2accsorted_Dir.mkdirs();
			}
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2accsorted_Dir;
	}

	/**
	 * It returns the Locus2go Stage directory. If it does not
	 * exist creates a new one
	 */
	public static String getLoc2goStageDirName() throws AnnotationException {

		String ll_loc2gosorted = null;

		try {
			// Same scheme with LOC2GO_STAGE_DIR: getLLDirName ensures locuslink, the constant is
			// appended directly, and only the last folder may still need creating.
			Object ll_loc2gosorted_args[] = { getLLDirName(),
											  AnnotationConsts.LOC2GO_STAGE_DIR };
			ll_loc2gosorted = MessageFormat.format("{0}{1}",
												   ll_loc2gosorted_args);
			File ll_loc2gosorted_Dir = new File(ll_loc2gosorted);

			if (!ll_loc2gosorted_Dir.isDirectory()) {
				succeed = ll_loc2gosorted_Dir.mkdirs();
			}

			ll_loc2gosorted = ll_loc2gosorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2gosorted;
	}

	/**
	 * Overloaded method. It returns the File object of the Locus2go
	 * Stage directory
	 */
	public static File getLoc2goStageDir() throws AnnotationException {
		// File counterpart of getLoc2goStageDirName, returned whether or not mkdirs reported
		// success.
		File ll_loc2gosorted_Dir = null;
		try {
			Object ll_loc2gosorted_args[] = { getLLDirName(),
											  AnnotationConsts.LOC2GO_STAGE_DIR };
			String ll_loc2gosorted = MessageFormat.format("{0}{1}",
					ll_loc2gosorted_args);
			ll_loc2gosorted_Dir = new File(ll_loc2gosorted);

			if (!ll_loc2gosorted_Dir.isDirectory()) {
				succeed = ll_loc2gosorted_Dir.mkdirs();
			}
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2gosorted_Dir;
	}

	/**
	 * It returns the Locus2cit Stage directory. If it does not
	 * exist creates a new one.
	 */
	public static String getLoc2citStageDirName() throws AnnotationException {

		String ll_loc2citsorted = null;

		try {
			// LOC2CIT_STAGE_DIR joined onto the locuslink path; a failure inside getLLDirName or
			// format ends in the shared catch block below.
			Object ll_loc2citsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2CIT_STAGE_DIR };
			ll_loc2citsorted = MessageFormat.format(
					"{0}{1}", ll_loc2citsorted_args);
			File ll_loc2citsorted_Dir = new File(ll_loc2citsorted);

			if (!ll_loc2citsorted_Dir.isDirectory()) {
				succeed = ll_loc2citsorted_Dir.mkdirs();
			}

			ll_loc2citsorted = ll_loc2citsorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2citsorted;
	}

	/**
	 * Overloaded method. It returns the File object of the Locus2cit
	 * Stage directory.
	 */
	public static File getLoc2citStageDir() throws AnnotationException {
		// File for getLLDirName() + LOC2CIT_STAGE_DIR, created when it is not yet a directory.
		File ll_loc2citsorted_Dir = null;
		try {
			Object ll_loc2citsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2CIT_STAGE_DIR };
			String ll_loc2citsorted = MessageFormat.format("{0}{1}",
					ll_loc2citsorted_args);
			ll_loc2citsorted_Dir = new File(ll_loc2citsorted);

			if (!ll_loc2citsorted_Dir.isDirectory()) {
				succeed = ll_loc2citsorted_Dir.mkdirs();
			}
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2citsorted_Dir;
	}

	/**
	 * It returns the Locus2modelref Stage directory. If it does not
	 * exist creates a new one
	 */
	public static String getLoc2modelrefStageDirName() throws
	AnnotationException {

		String ll_loc2modelrefsorted = null;

		try {
			// LOC2MODELREF_STAGE_DIR joined onto the locuslink path. This class has no File
			// variant for this stage folder, so a caller needing one builds it from the returned
			// text.
			Object ll_loc2modelrefsorted_args[] = { getLLDirName(),
													AnnotationConsts.LOC2MODELREF_STAGE_DIR };
			ll_loc2modelrefsorted = MessageFormat.format("{0}{1}",
					ll_loc2modelrefsorted_args);

			File ll_loc2modelrefsorted_Dir = new File(ll_loc2modelrefsorted);

			if (!ll_loc2modelrefsorted_Dir.isDirectory()) {
				succeed = ll_loc2modelrefsorted_Dir.mkdirs();
			}

			// Normalized through the File on both branches, so a trailing separator in the
			// constant does not reach the caller.
			ll_loc2modelrefsorted = ll_loc2modelrefsorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2modelrefsorted;
	}

	/**
	 * It returns the Locus2ref Stage directory. If it does not
	 * exist creates a new one.
	 */

	public static String getLoc2refStageDirName() throws AnnotationException {

		String ll_loc2refsorted = null;

		try {
			// LOC2REF_STAGE_DIR joined onto the locuslink path and created with mkdirs when
			// missing.
			Object ll_loc2refsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2REF_STAGE_DIR };
			ll_loc2refsorted = MessageFormat.format(
					"{0}{1}", ll_loc2refsorted_args);
			File ll_loc2refsorted_Dir = new File(ll_loc2refsorted);

			if (!ll_loc2refsorted_Dir.isDirectory()) {
				succeed = ll_loc2refsorted_Dir.mkdirs();
			}

			ll_loc2refsorted = ll_loc2refsorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2refsorted;
	}

	/**
	 * Overloaded method. It returns the File object of the Locus2ref
	 * Stage directory.
	 */
	public static File getLoc2refStageDir() throws AnnotationException {
		// File counterpart of getLoc2refStageDirName; the text built here is the same, so both
		// methods point at one folder.
		File ll_loc2refsorted_Dir = null;
		try {
			Object ll_loc2refsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2REF_STAGE_DIR };
			String ll_loc2refsorted = MessageFormat.format("{0}{1}",
					ll_loc2refsorted_args);
			ll_loc2refsorted_Dir = new File(ll_loc2refsorted);

			if (!ll_loc2refsorted_Dir.isDirectory()) {
				succeed = ll_loc2refsorted_Dir.mkdirs();
			}
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2refsorted_Dir;
	}

	/**
	 * It returns the Locus2mim Stage directory. If it does not exist,
	 * creates a new one.
	 */

	public static String getLoc2mimStageDirName() throws AnnotationException {

		String ll_loc2mimsorted = null;

		try {
			// LOC2MIM_STAGE_DIR joined onto the locuslink path, the last of the Loc2 stage folders
			// handled by this class.
			Object ll_loc2mimsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2MIM_STAGE_DIR };

			ll_loc2mimsorted = MessageFormat.format("{0}{1}",
					ll_loc2mimsorted_args);

			File ll_loc2mimsorted_Dir = new File(ll_loc2mimsorted);

			if (!ll_loc2mimsorted_Dir.isDirectory()) {
				succeed = ll_loc2mimsorted_Dir.mkdirs();
			}

			ll_loc2mimsorted = ll_loc2mimsorted_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2mimsorted;
	}

	/**
	 * Overloaded method. It returns the File object of the Locus2mim
	 * Stage directory.
	 */
	public static File getLoc2mimStageDir() throws AnnotationException {
		// File form of the Loc2mim stage folder, created with any missing parents.
		File ll_loc2mimsorted_Dir = null;
		try {
			Object ll_loc2mimsorted_args[] = { getLLDirName(),
											   AnnotationConsts.LOC2MIM_STAGE_DIR };
			String ll_loc2mimsorted = MessageFormat.format("{0}{1}",
					ll_loc2mimsorted_args);
			ll_loc2mimsorted_Dir = new File(ll_loc2mimsorted);

			if (!ll_loc2mimsorted_Dir.isDirectory()) {
				succeed = ll_loc2mimsorted_Dir.mkdirs();
			}
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return ll_loc2mimsorted_Dir;
	}

	/**
	 * It returns the index file directory. It creates a new one if
	 * it does not exist.
	 */
	public static String getOrgIndexDirName(String orgID) throws
	AnnotationException {
		Object args[] = new Object[2];
		// getOrgDirName runs before the try, so its own AnnotationException reaches the caller
		// directly; it has also already created the organism folder.
		args[0] = getOrgDirName(orgID);
		args[1] = AnnotationConsts.INDEX_FILE_DIR;

		String indexDirPath = "";
		try {
			// INDEX_FILE_DIR is appended directly to the organism path; for "Homo sapiens" and
			// root "/opt/rdm" that is "/opt/rdm/AnnotationDB/unig_hs" followed by the constant.
			indexDirPath = MessageFormat.format("{0}{1}", args);

			// createDir replaces a plain file of the same name with a directory; its false result
			// for an existing directory only lands in succeed, and the formatted text is returned
			// without normalization.
			succeed = createDir(indexDirPath);
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}
		return indexDirPath;
	}

	/**
	 * It returns the org name directory. It creates a new one if it
	 * does not exist.
	 */
	public static String getOrgDirName(String orgID) throws
	AnnotationException {
		String orgDirName = "";
		// Names are matched ignoring case, so "homo SAPIENS" selects unig_hs. A null orgID throws
		// NullPointerException here, before the try, so it reaches the caller unwrapped.
		if (orgID.equalsIgnoreCase("Homo sapiens")) {
			orgDirName = "unig_hs";
		}
		else if (orgID.equalsIgnoreCase("Mus musculus")) {
			orgDirName = "unig_mm";
		}
		else if (orgID.equalsIgnoreCase("Rattus norvegicus")) {
			orgDirName = "unig_rn";
		}
		else if (orgID.equalsIgnoreCase("Drosophila melanogaster")) {
			orgDirName = "unig_dm";
		}
		else if (orgID.equalsIgnoreCase("Locuslink")) {
			// "Locuslink" maps to the same locuslink folder that getLLDirName builds.
			orgDirName = "locuslink";
		}

		// An unrecognised name leaves orgDirName empty, so the path ends in a separator after
		// AnnotationDB, e.g. "/opt/rdm/AnnotationDB/", and createDir then acts on the AnnotationDB
		// folder itself.
		String orgDirPath = "";
		try {
			// Argument order is root, separator, AnnotationDB, folder name; the two patterns reuse
			// index 1 to place the separator once or twice.
			Object orgArgs[] = { annotationdb_root, File.separator,
								 "AnnotationDB", orgDirName };
			if (annotationdb_root.endsWith(File.separator)) {
				// A root already ending in a separator skips the first one: root "/" with "Mus
				// musculus" gives "/AnnotationDB/unig_mm".
				orgDirPath = MessageFormat.format("{0}{2}{1}{3}", orgArgs);

			}
			else {
				// Otherwise the separator goes before and after AnnotationDB: root "/opt/rdm" with
				// "Mus musculus" gives "/opt/rdm/AnnotationDB/unig_mm".
				orgDirPath = MessageFormat.format("{0}{1}{2}{1}{3}", orgArgs);
			}

			succeed = createDir(orgDirPath);
		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}
		return orgDirPath;

	}

	/**
	 * Makes sure a directory exists at the path and reports whether this call created it: true
	 * only after a successful mkdirs, false when a directory was already there or creation failed.
	 * A plain file at the path is deleted first so the directory can take its place; if the delete
	 * leaves the file in place, mkdirs returns false.
	 */
	private static boolean createDir(String orgDirPath) throws Exception {
		// This local shadows the static field of the same name; callers copy the result into the
		// field themselves.
		boolean succeed = false;

		File orgDir = new File(orgDirPath);

		if (orgDir.exists()) {
			if (!orgDir.isDirectory()) {
				// If the file exists but is not a directory.
				orgDir.delete();
				succeed = orgDir.mkdirs();
			}
		}
		else {
			succeed = orgDir.mkdirs();
		}
		return succeed;

	}

	/**
	 *
	 * Returns the Homo Sapiens (UniGene) directory
	 *
	 * @throws AnnotationException
	 */

	public static String getHsDirName() throws AnnotationException {

		String hs_db_dir = null;

		try {
			// Gives <root>/AnnotationDB/unig_hs, the folder getOrgDirName("Homo sapiens") also
			// produces. Every Hs stage getter except getHsStageDir starts from the path returned
			// here.
			if (annotationdb_root.endsWith(File.separator)) {
				Object hs_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_hs" };
				hs_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", hs_args);
			}
			else {
				Object hs_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_hs" };
				hs_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												 hs_args);
			}

			File hs_dir = new File(hs_db_dir);

			// Created together with any missing parent, such as AnnotationDB on a fresh root; the
			// normalized text is returned only on this branch.
			if (!hs_dir.isDirectory()) {
				succeed = hs_dir.mkdirs();
				hs_db_dir = hs_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_db_dir;
	}

	/**
	 * It returns the File object of the Stage
	 * directory of Homo sapiens.
	 */
	public static File getHsStageDir() throws AnnotationException {

		String hs_db_dir = null;
		File hs_dir = null;
		try {
			// Built from the root rather than from getHsDirName, with STAGE_DIR joined right after
			// "unig_hs": root "/opt/rdm" gives "/opt/rdm/AnnotationDB/unig_hs" followed by the
			// constant.
			if (annotationdb_root.endsWith(File.separator)) {
				Object hs_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_hs", AnnotationConsts.STAGE_DIR };
				hs_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}{4}", hs_args);
			}
			else {
				Object hs_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_hs",
									 AnnotationConsts.STAGE_DIR };
				hs_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}{5}",
												 hs_args);
			}

			hs_dir = new File(hs_db_dir);

			// Creating the folder here lets deleteUnigeneStageFiles, which calls this getter, find
			// an empty stage folder on a first run rather than a missing one.
			if (!hs_dir.isDirectory()) {
				succeed = hs_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_dir;
	}

	/**
	 *
	 * Returns the Mus Musculus (UniGene) directory
	 *
	 * @throws AnnotationException
	 */

	public static String getMmDirName() throws AnnotationException {

		String mm_db_dir = null;

		try {
			// Same scheme as getHsDirName with unig_mm: "/opt/rdm" becomes
			// "/opt/rdm/AnnotationDB/unig_mm", and "/" becomes "/AnnotationDB/unig_mm".
			if (annotationdb_root.endsWith(File.separator)) {
				Object mm_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_mm" };
				mm_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", mm_args);
			}
			else {
				Object mm_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_mm" };
				mm_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												 mm_args);
			}

			File mm_dir = new File(mm_db_dir);

			if (!mm_dir.isDirectory()) {
				// mkdirs also creates AnnotationDB when it is absent; the text is normalized only
				// on this branch.
				succeed = mm_dir.mkdirs();
				mm_db_dir = mm_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_db_dir;
	}

	/**
	 * Returns <root>/AnnotationDB/unig_mm followed directly by STAGE_DIR as a File, creating it
	 * and its parents when absent; deleteUnigeneStageFiles clears it when loadMm is true.
	 */
	public static File getMmStageDir() throws AnnotationException {

		String mm_db_dir = null;
		File mm_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object mm_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_mm", AnnotationConsts.STAGE_DIR };
				mm_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}{4}", mm_args);
			}
			else {
				Object mm_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_mm",
									 AnnotationConsts.STAGE_DIR };
				mm_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}{5}",
												 mm_args);
			}

			mm_dir = new File(mm_db_dir);

			if (!mm_dir.isDirectory()) {
				succeed = mm_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_dir;
	}

	/**
	 *
	 * Returns the Rattus Norvegicus (UniGene) directory
	 *
	 * @throws AnnotationException
	 */

	public static String getRnDirName() throws AnnotationException {

		String rn_db_dir = null;

		try {
			// Same scheme with unig_rn: "/opt/rdm" becomes "/opt/rdm/AnnotationDB/unig_rn"; the Rn
			// temp, acc, index and cluster getters all start from this result.
			if (annotationdb_root.endsWith(File.separator)) {
				Object rn_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_rn" };
				rn_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", rn_args);
			}
			else {
				Object rn_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_rn" };
				rn_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												 rn_args);
			}

			File rn_dir = new File(rn_db_dir);

			if (!rn_dir.isDirectory()) {
				// Created with its parents when missing; only this branch returns the normalized
				// text.
				succeed = rn_dir.mkdirs();
				rn_db_dir = rn_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_db_dir;
	}

	/**
	 * Returns <root>/AnnotationDB/unig_rn followed directly by STAGE_DIR as a File, created when
	 * absent; deleteUnigeneStageFiles clears it when loadRn is true.
	 */
	public static File getRnStageDir() throws AnnotationException {

		String rn_db_dir = null;
		File rn_dir = null;
		try {
			if (annotationdb_root.endsWith(File.separator)) {
				Object rn_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_rn", AnnotationConsts.STAGE_DIR };
				rn_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}{4}", rn_args);
			}
			else {
				Object rn_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_rn",
									 AnnotationConsts.STAGE_DIR };
				rn_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}{5}",
												 rn_args);
			}

			rn_dir = new File(rn_db_dir);

			if (!rn_dir.isDirectory()) {
				succeed = rn_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_dir;
	}

	/**
	 *
	 * Returns the Drosophila Melanogaster (UniGene) directory
	 *
	 * @throws AnnotationException
	 */

	public static String getDmDirName() throws AnnotationException {

		String dm_db_dir = null;

		try {
			// Same scheme with unig_dm: "/opt/rdm" becomes "/opt/rdm/AnnotationDB/unig_dm", and
			// "/" becomes "/AnnotationDB/unig_dm".
			if (annotationdb_root.endsWith(File.separator)) {
				Object dm_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_dm" };
				dm_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}", dm_args);
			}
			else {
				Object dm_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_dm" };
				dm_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}",
												 dm_args);
			}

			File dm_dir = new File(dm_db_dir);

			if (!dm_dir.isDirectory()) {
				// Created with its parents when missing; the Dm stage getters other than
				// getDmStageDir rely on this folder being present.
				succeed = dm_dir.mkdirs();
				dm_db_dir = dm_dir.toString();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_db_dir;
	}

	/**
	 * It returns  Drosophila Melanogaster Stage Directory.If it
	 * does not exists then create new one.
	 */

	public static File getDmStageDir() throws AnnotationException {

		String dm_db_dir = null;
		File dm_dir = null;
		try {
			// Built from the root with STAGE_DIR joined right after "unig_dm", like the other
			// organism stage getters; deleteUnigeneStageFiles clears this folder when loadDm is
			// true.
			if (annotationdb_root.endsWith(File.separator)) {
				Object dm_args[] = { annotationdb_root, "AnnotationDB",
									 File.separator, "unig_dm", AnnotationConsts.STAGE_DIR };
				dm_db_dir = MessageFormat.format(
						"{0}{1}{2}{3}{4}", dm_args);
			}
			else {
				Object dm_args[] = { annotationdb_root, File.separator,
									 "AnnotationDB", File.separator, "unig_dm",
									 AnnotationConsts.STAGE_DIR };
				dm_db_dir = MessageFormat.format("{0}{1}{2}{3}{4}{5}",
												 dm_args);
			}

			dm_dir = new File(dm_db_dir);

			if (!dm_dir.isDirectory()) {
				succeed = dm_dir.mkdirs();

			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_dir;
	}

	/**
	 * It returns Homosapiens UniGene Temporary directory. If
	 * it does not exist then creates new one.
	 */

	public static String getHsTempStageDirName() throws AnnotationException {

		String hs_temp = null;

		try {
			// getHsDirName creates unig_hs first, then TEMP_STAGE_DIR is appended directly, so
			// mkdirs here only has the temp folder to make.
			Object hs_temp_args[] = { getHsDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			hs_temp = MessageFormat.format("{0}{1}", hs_temp_args);

			File hs_temp_dir = new File(hs_temp);

			if (!hs_temp_dir.isDirectory()) {
				succeed = hs_temp_dir.mkdirs();
			}

			// Passing through the File on both branches makes the returned text the same whether
			// the folder was created or already existed.
			hs_temp = hs_temp_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_temp;
	}

	// It returns File object of Homosapiens UniGene Temporary directory.
	public static File getHsTempStageDir() throws AnnotationException {

		// File for getHsDirName() + TEMP_STAGE_DIR, created when it is not yet a directory; its
		// path text equals getHsTempStageDirName's result.
		File hs_temp_dir = null;
		try {
			Object hs_temp_args[] = { getHsDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			String hs_temp = MessageFormat.format("{0}{1}", hs_temp_args);

			hs_temp_dir = new File(hs_temp);

			if (!hs_temp_dir.isDirectory()) {
				succeed = hs_temp_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_temp_dir;
	}

	/**
	 * It returns Homosapiens UniGene Accession Stage Directory.
	 * If it does not exist then creates a new one.
	 */

	public static String getHsAccStageDirName() throws AnnotationException {

		String hs_accsort = null;

		try {
			// ACC_STAGE_DIR joined onto the unig_hs path; with root "/opt/rdm" that is
			// "/opt/rdm/AnnotationDB/unig_hs" followed by the constant.
			Object hs_accsorted_args[] = { getHsDirName(),
										   AnnotationConsts.ACC_STAGE_DIR };
			hs_accsort = MessageFormat.format("{0}{1}",
											  hs_accsorted_args);

			File hs_accsorted_dir = new File(hs_accsort);

			if (!hs_accsorted_dir.isDirectory()) {
				succeed = hs_accsorted_dir.mkdirs();
			}

			hs_accsort = hs_accsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_accsort;
	}

	// It returns File object of Homosapiens UniGene Accession Stage directory
	public static File getHsAccStageDir() throws AnnotationException {

		// File counterpart of getHsAccStageDirName, returned whatever mkdirs reported.
		File hs_accsorted_dir = null;
		try {
			Object hs_accsorted_args[] = { getHsDirName(),
										   AnnotationConsts.ACC_STAGE_DIR };
			String hs_accsort = MessageFormat.format("{0}{1}",
					hs_accsorted_args);

			hs_accsorted_dir = new File(hs_accsort);

			if (!hs_accsorted_dir.isDirectory()) {
				succeed = hs_accsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_accsorted_dir;
	}

	/**
	 * It returns the Stage Directory of Homosapiens Unigene index
	 * file. If it does not exist then creates a new one
	 */

	public static String getHsIndexStageDirName() throws AnnotationException {

		String hs_index = null;

		try {
			// INDEX_STAGE_DIR joined onto the unig_hs path and created when missing; the result is
			// normalized through the File.
			Object hs_index_args[] = { getHsDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			hs_index = MessageFormat.format("{0}{1}", hs_index_args);

			File hs_index_Dir = new File(hs_index);

			if (!hs_index_Dir.isDirectory()) {
				succeed = hs_index_Dir.mkdirs();
			}

			hs_index = hs_index_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_index;
	}

	// It returns the File object pointing to Stage Directory of Homosapiens UniGene index File
	public static File getHsIndexStageDir() throws AnnotationException {
		// File form of the Hs index stage folder, built on getHsDirName() so unig_hs is made
		// first.
		File hs_index_Dir = null;

		try {
			Object hs_index_args[] = { getHsDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };

			String hs_index = MessageFormat.format("{0}{1}", hs_index_args);

			hs_index_Dir = new File(hs_index);

			if (!hs_index_Dir.isDirectory()) {
				succeed = hs_index_Dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_index_Dir;
	}

	/**
	 * It returns the Stage Directory of Homosapiens UniGene Cluster
	 * file. If it does not exist then creates a new one.
	 */

	public static String getHsClustStageDirName() throws AnnotationException {

		String hs_clustsorted = null;

		try {
			// CLUSTER_STAGE_DIR joined onto the unig_hs path, created if needed and returned as
			// normalized text.
			Object hs_clustsorted_args[] = { getHsDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			hs_clustsorted = MessageFormat.format("{0}{1}",
					hs_clustsorted_args);

			File hs_clustsorted_dir = new File(hs_clustsorted);

			if (!hs_clustsorted_dir.isDirectory()) {
				succeed = hs_clustsorted_dir.mkdirs();
			}

			hs_clustsorted = hs_clustsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_clustsorted;
	}

	// It returns File object pointing to Stage Directory of Homosapiens UniGene Cluster File
	public static File getHsClustStageDir() throws AnnotationException {

		// File for getHsDirName() + CLUSTER_STAGE_DIR, created with any missing parents.
		File hs_clustsorted_dir = null;
		try {
			Object hs_clustsorted_args[] = { getHsDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			String hs_clustsorted = MessageFormat.format("{0}{1}",
					hs_clustsorted_args);

			hs_clustsorted_dir = new File(hs_clustsorted);

			if (!hs_clustsorted_dir.isDirectory()) {
				succeed = hs_clustsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return hs_clustsorted_dir;
	}

	/**
	 * It returns Mus Musculus Temporary Stage Directory. If it
	 * does not exist creates a new one
	 */

	public static String getMmTempStageDirName() throws AnnotationException {

		String mm_temp = null;

		try {
			// getMmDirName ensures unig_mm, then TEMP_STAGE_DIR is appended directly and created
			// when absent.
			Object mm_temp_args[] = { getMmDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			mm_temp = MessageFormat.format("{0}{1}", mm_temp_args);

			File mm_temp_dir = new File(mm_temp);

			if (!mm_temp_dir.isDirectory()) {
				succeed = mm_temp_dir.mkdirs();
			}

			mm_temp = mm_temp_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_temp;
	}

	/**
	 * File form of the Mm temp stage folder; same path text as getMmTempStageDirName.
	 */
	public static File getMmTempStageDir() throws AnnotationException {

		File mm_temp_dir = null;

		try {
			Object mm_temp_args[] = { getMmDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			String mm_temp = MessageFormat.format("{0}{1}", mm_temp_args);

			mm_temp_dir = new File(mm_temp);

			if (!mm_temp_dir.isDirectory()) {
				succeed = mm_temp_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_temp_dir;
	}

	/**
	 * It returns Mus Musculus Accession Stage Directory. If it
	 * does not exist then creates a new one.
	 */

	public static String getMmAccStageDirName() throws AnnotationException {

		String mm_accsort = null;

		try {
			// ACC_STAGE_DIR joined onto the unig_mm path; root "/opt/rdm" gives
			// "/opt/rdm/AnnotationDB/unig_mm" followed by the constant.
			Object mm_accsort_args[] = { getMmDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			mm_accsort = MessageFormat.format("{0}{1}",
											  mm_accsort_args);

			File mm_accsorted_dir = new File(mm_accsort);

			if (!mm_accsorted_dir.isDirectory()) {
				succeed = mm_accsorted_dir.mkdirs();
			}

			mm_accsort = mm_accsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_accsort;
	}

	/**
	 * File counterpart of getMmAccStageDirName, created when it is not yet a directory.
	 */
	public static File getMmAccStageDir() throws AnnotationException {

		File mm_accsorted_dir = null;

		try {
			Object mm_accsort_args[] = { getMmDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			String mm_accsort = MessageFormat.format("{0}{1}",
					mm_accsort_args);

			mm_accsorted_dir = new File(mm_accsort);

			if (!mm_accsorted_dir.isDirectory()) {
				succeed = mm_accsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_accsorted_dir;
	}

	/**
	 * It returns the Stage Directory of Mus Musculus UniGene Index
	 * file. If it does not exist then creates new one.
	 */

	public static String getMmIndexStageDirName() throws AnnotationException {

		String mm_index = null;

		try {
			// INDEX_STAGE_DIR joined onto the unig_mm path and normalized through the File on both
			// branches.
			Object mm_index_args[] = { getMmDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			mm_index = MessageFormat.format("{0}{1}", mm_index_args);

			File mm_index_Dir = new File(mm_index);

			if (!mm_index_Dir.isDirectory()) {
				succeed = mm_index_Dir.mkdirs();
			}

			mm_index = mm_index_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_index;
	}

	// It returns File Object pointing to Stage Directory of Mus Musculus UniGene Index File.
	public static File getMmIndexStageDir() throws AnnotationException {
		// File form of the Mm index stage folder, built on getMmDirName().
		File mm_index_Dir = null;
		try {
			Object mm_index_args[] = { getMmDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			String mm_index = MessageFormat.format("{0}{1}", mm_index_args);

			mm_index_Dir = new File(mm_index);

			if (!mm_index_Dir.isDirectory()) {
				succeed = mm_index_Dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_index_Dir;
	}

	/**
	 * It returns the Stage Directory of Mus Musculus UniGene Cluster
	 * file. If it does not exist then creates a new one.
	 */

	public static String getMmClustStageDirName() throws AnnotationException {

		String mm_clustsorted = null;

		try {
			// CLUSTER_STAGE_DIR joined onto the unig_mm path, created when missing.
			Object mm_clustsorted_args[] = { getMmDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			mm_clustsorted = MessageFormat.format("{0}{1}",
					mm_clustsorted_args);

			File mm_clustsorted_dir = new File(mm_clustsorted);

			if (!mm_clustsorted_dir.isDirectory()) {
				succeed = mm_clustsorted_dir.mkdirs();
			}

			mm_clustsorted = mm_clustsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_clustsorted;
	}

	// It returns File Object pointing to Stage Directory of Mus Musculus UniGene Cluster File.
	public static File getMmClustStageDir() throws AnnotationException {
		// File for getMmDirName() + CLUSTER_STAGE_DIR, returned whether or not mkdirs succeeded.
		File mm_clustsorted_dir = null;

		try {
			Object mm_clustsorted_args[] = { getMmDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			String mm_clustsorted = MessageFormat.format("{0}{1}",
					mm_clustsorted_args);

			mm_clustsorted_dir = new File(mm_clustsorted);

			if (!mm_clustsorted_dir.isDirectory()) {
				succeed = mm_clustsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return mm_clustsorted_dir;
	}

	/**
	 * It returns the Temporary Stage directory of Rattus norvegicus. If it
	 * does not exist then creates a new one.
	 */

	public static String getRnTempStageDirName() throws AnnotationException {

		String rn_temp = null;

		try {
			// getRnDirName ensures unig_rn, then TEMP_STAGE_DIR is appended directly and created
			// when absent.
			Object rn_temp_args[] = { getRnDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			rn_temp = MessageFormat.format("{0}{1}", rn_temp_args);

			File rn_temp_dir = new File(rn_temp);

			if (!rn_temp_dir.isDirectory()) {
				succeed = rn_temp_dir.mkdirs();
			}

			rn_temp = rn_temp_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_temp;
	}

	// It returns File Object pointing to Temporary Stage directory of Rattus norvegicus.
	public static File getRnTempStageDir() throws AnnotationException {
		// File form of the Rn temp stage folder; same path text as getRnTempStageDirName.
		File rn_temp_dir = null;

		try {
			Object rn_temp_args[] = { getRnDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			String rn_temp = MessageFormat.format("{0}{1}", rn_temp_args);
			rn_temp_dir = new File(rn_temp);

			if (!rn_temp_dir.isDirectory()) {
				succeed = rn_temp_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_temp_dir;
	}

	/**
	 * Returns getRnDirName() + ACC_STAGE_DIR as text, creating the folder when it is not a
	 * directory and normalizing it through the File on both branches.
	 */
	public static String getRnAccStageDirName() throws AnnotationException {

		String rn_accsort = null;

		try {
			Object rn_accsort_args[] = { getRnDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			rn_accsort = MessageFormat.format("{0}{1}",
											  rn_accsort_args);

			File rn_accsorted_dir = new File(rn_accsort);

			if (!rn_accsorted_dir.isDirectory()) {
				succeed = rn_accsorted_dir.mkdirs();
			}

			rn_accsort = rn_accsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_accsort;
	}

	/**
	 * File counterpart of getRnAccStageDirName, built on the same unig_rn path and created when
	 * absent.
	 */
	public static File getRnAccStageDir() throws AnnotationException {

		File rn_accsorted_dir = null;

		try {
			Object rn_accsort_args[] = { getRnDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			String rn_accsort = MessageFormat.format("{0}{1}",
					rn_accsort_args);

			rn_accsorted_dir = new File(rn_accsort);

			if (!rn_accsorted_dir.isDirectory()) {
				succeed = rn_accsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_accsorted_dir;
	}

	/**
	 * Returns getRnDirName() + INDEX_STAGE_DIR as normalized text, creating the folder when
	 * missing.
	 */
	public static String getRnIndexStageDirName() throws AnnotationException {

		String rn_index = null;

		try {
			Object rn_index_args[] = { getRnDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			rn_index = MessageFormat.format("{0}{1}", rn_index_args);

			File rn_index_Dir = new File(rn_index);

			if (!rn_index_Dir.isDirectory()) {
				succeed = rn_index_Dir.mkdirs();
			}

			rn_index = rn_index_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_index;
	}

	/**
	 * File form of the Rn index stage folder, created with any missing parents.
	 */
	public static File getRnIndexStageDir() throws AnnotationException {
		File rn_index_Dir = null;

		try {
			Object rn_index_args[] = { getRnDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			String rn_index = MessageFormat.format("{0}{1}", rn_index_args);

			rn_index_Dir = new File(rn_index);

			if (!rn_index_Dir.isDirectory()) {
				succeed = rn_index_Dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_index_Dir;
	}

	/**
	 * Returns getRnDirName() + CLUSTER_STAGE_DIR as normalized text, creating the folder when
	 * missing.
	 */
	public static String getRnClustStageDirName() throws AnnotationException {

		String rn_clustsorted = null;

		try {
			Object rn_clustsorted_args[] = { getRnDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			rn_clustsorted = MessageFormat.format("{0}{1}",
					rn_clustsorted_args);

			File rn_clustsorted_dir = new File(rn_clustsorted);

			if (!rn_clustsorted_dir.isDirectory()) {
				succeed = rn_clustsorted_dir.mkdirs();
			}

			rn_clustsorted = rn_clustsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_clustsorted;
	}

	/**
	 * File form of the Rn cluster stage folder; the same path text as getRnClustStageDirName.
	 */
	public static File getRnClustStageDir() throws AnnotationException {
		File rn_clustsorted_dir = null;

		try {
			Object rn_clustsorted_args[] = { getRnDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			String rn_clustsorted = MessageFormat.format("{0}{1}",
					rn_clustsorted_args);

			rn_clustsorted_dir = new File(rn_clustsorted);

			if (!rn_clustsorted_dir.isDirectory()) {
				succeed = rn_clustsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return rn_clustsorted_dir;
	}

	/**
	 * Returns getDmDirName() + TEMP_STAGE_DIR as normalized text; unig_dm is made first by
	 * getDmDirName, so only the temp folder may remain to create.
	 */
	public static String getDmTempStageDirName() throws AnnotationException {

		String dm_temp = null;

		try {
			Object dm_temp_args[] = { getDmDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			dm_temp = MessageFormat.format("{0}{1}", dm_temp_args);

			File dm_temp_dir = new File(dm_temp);

			if (!dm_temp_dir.isDirectory()) {
				succeed = dm_temp_dir.mkdirs();
			}

			dm_temp = dm_temp_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_temp;
	}

	/**
	 * File form of the Dm temp stage folder, created when it is not yet a directory.
	 */
	public static File getDmTempStageDir() throws AnnotationException {

		File dm_temp_dir = null;

		try {
			Object dm_temp_args[] = { getDmDirName(),
									  AnnotationConsts.TEMP_STAGE_DIR };
			String dm_temp = MessageFormat.format("{0}{1}", dm_temp_args);

			dm_temp_dir = new File(dm_temp);

			if (!dm_temp_dir.isDirectory()) {
				succeed = dm_temp_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_temp_dir;
	}

	/**
	 * Returns getDmDirName() + ACC_STAGE_DIR as normalized text, creating the folder when missing.
	 */
	public static String getDmAccStageDirName() throws AnnotationException {

		String dm_accsort = null;

		try {
			Object dm_accsort_args[] = { getDmDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			dm_accsort = MessageFormat.format("{0}{1}",
											  dm_accsort_args);

			File dm_accsorted_dir = new File(dm_accsort);

			if (!dm_accsorted_dir.isDirectory()) {
				succeed = dm_accsorted_dir.mkdirs();
			}

			dm_accsort = dm_accsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_accsort;
	}

	/**
	 * File counterpart of getDmAccStageDirName, returned whatever mkdirs reported.
	 */
	public static File getDmAccStageDir() throws AnnotationException {

		File dm_accsorted_dir = null;

		try {
			Object dm_accsort_args[] = { getDmDirName(),
										 AnnotationConsts.ACC_STAGE_DIR };
			String dm_accsort = MessageFormat.format("{0}{1}",
					dm_accsort_args);

			dm_accsorted_dir = new File(dm_accsort);

			if (!dm_accsorted_dir.isDirectory()) {
				succeed = dm_accsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_accsorted_dir;
	}

	/**
	 * Returns getDmDirName() + INDEX_STAGE_DIR as normalized text, creating the folder when
	 * missing.
	 */
	public static String getDmIndexStageDirName() throws AnnotationException {

		String dm_index = null;

		try {
			Object dm_index_args[] = { getDmDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			dm_index = MessageFormat.format("{0}{1}", dm_index_args);

			File dm_index_Dir = new File(dm_index);

			if (!dm_index_Dir.isDirectory()) {
				succeed = dm_index_Dir.mkdirs();
			}

			dm_index = dm_index_Dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_index;
	}

	/**
	 * File form of the Dm index stage folder, built on getDmDirName().
	 */
	public static File getDmIndexStageDir() throws AnnotationException {
		File dm_index_Dir = null;

		try {
			Object dm_index_args[] = { getDmDirName(),
									   AnnotationConsts.INDEX_STAGE_DIR };
			String dm_index = MessageFormat.format("{0}{1}", dm_index_args);

			dm_index_Dir = new File(dm_index);

			if (!dm_index_Dir.isDirectory()) {
				succeed = dm_index_Dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_index_Dir;
	}

	/**
	 * Returns getDmDirName() + CLUSTER_STAGE_DIR as normalized text, creating the folder when
	 * missing.
	 */
	public static String getDmClustStageDirName() throws AnnotationException {

		String dm_clustsorted = null;

		try {
			Object dm_clustsorted_args[] = { getDmDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			dm_clustsorted = MessageFormat.format("{0}{1}",
					dm_clustsorted_args);

			File dm_clustsorted_dir = new File(dm_clustsorted);

			if (!dm_clustsorted_dir.isDirectory()) {
				succeed = dm_clustsorted_dir.mkdirs();
			}

			dm_clustsorted = dm_clustsorted_dir.toString();

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_clustsorted;
	}

	/**
	 * File form of the Dm cluster stage folder, created with any missing parents.
	 */
	public static File getDmClustStageDir() throws AnnotationException {
		File dm_clustsorted_dir = null;

		try {
			Object dm_clustsorted_args[] = { getDmDirName(),
											 AnnotationConsts.CLUSTER_STAGE_DIR };
			String dm_clustsorted = MessageFormat.format("{0}{1}",
					dm_clustsorted_args);

			dm_clustsorted_dir = new File(dm_clustsorted);

			if (!dm_clustsorted_dir.isDirectory()) {
				succeed = dm_clustsorted_dir.mkdirs();
			}

		}
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToMakeDir.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToMakeDir.exp.txt", e);
		}

		return dm_clustsorted_dir;
	}

	/**
	 * It deletes the old files in the sub directories of the unigene
	 * stage directories of the requested organisms.
	 */

	public static void deleteUnigeneStageFiles(
	   boolean loadHs, boolean loadMm, boolean loadRn,
	   boolean loadDm) throws AnnotationException {

		try {
			// Each flag is handled on its own, in the order Hs, Mm, Rn, Dm; since all four share
			// one try, an exception for one organism skips the ones after it.
			if (loadHs) {

				// getHsStageDir creates the stage folder when missing, so this check fails only if
				// mkdirs failed; the getter is called again on the next line and yields a File for
				// the same path.
				if (getHsStageDir().isDirectory()) {
					File[] oldFiles = getHsStageDir().listFiles();

					// Only the direct children of each stage subfolder are deleted: plain files
					// lying directly in the stage folder are kept, and a nested folder that still
					// has content is not removed by File.delete.
					for (int i = 0; i < oldFiles.length; i++) {

						if (oldFiles[i].isDirectory()) {
							File[] subFiles = oldFiles[i].listFiles();

							for (int j = 0; j < subFiles.length; j++) {
								// The boolean from delete is not checked, so a file that cannot be
								// removed stays without raising an error.
								subFiles[j].delete();
							}

						}

					}
				}
			}

			// Same two-level clearing for the Mus musculus stage folder from getMmStageDir.
			if (loadMm) {

				if (getMmStageDir().isDirectory()) {
					File[] oldFiles = getMmStageDir().listFiles();

					for (int i = 0; i < oldFiles.length; i++) {

						if (oldFiles[i].isDirectory()) {
							File[] subFiles = oldFiles[i].listFiles();

							for (int j = 0; j < subFiles.length; j++) {
								subFiles[j].delete();
							}

						}

					}
				}
			}

			// Same two-level clearing for the Rattus norvegicus stage folder from getRnStageDir.
			if (loadRn) {

				if (getRnStageDir().isDirectory()) {
					File[] oldFiles = getRnStageDir().listFiles();

					for (int i = 0; i < oldFiles.length; i++) {

						if (oldFiles[i].isDirectory()) {
							File[] subFiles = oldFiles[i].listFiles();

							for (int j = 0; j < subFiles.length; j++) {
								subFiles[j].delete();
							}

						}

					}
				}
				
			}

			// Same two-level clearing for the Drosophila melanogaster stage folder from
			// getDmStageDir.
			if (loadDm) {
				if (getDmStageDir().isDirectory()) {
	
					File[] oldFiles = getDmStageDir().listFiles();
					for (int i = 0; i < oldFiles.length; i++) {
						if (oldFiles[i].isDirectory()) {
							File[] subFiles = oldFiles[i].listFiles();
							for (int j = 0; j < subFiles.length; j++) {
								subFiles[j].delete();
							}
						}
					}
				}
			}

		}
		catch (Exception e) {

			// A null from listFiles, returned on an I/O error, makes the loop throw
			// NullPointerException, which lands here together with getter failures; all are logged
			// and wrapped with the key failedToDeleteUnigene.exp.txt.
			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToDeleteUnigene.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToDeleteUnigene.exp.txt", e);
		}

	}


	/**
	 * Clears the LocusLink stage folder the same two-level way as deleteUnigeneStageFiles: for
	 * each subfolder of the folder from getLLStageDir, every direct child is deleted, while
	 * top-level files and non-empty nested folders remain. Failures are logged and rethrown with
	 * the key failedToDeleteLocusLink.exp.txt.
	 */
	public static void deleteLocusLinkStageFiles() throws AnnotationException {

		try {

			// getLLStageDir creates the folder if needed and is called a second time to list it.
			if (getLLStageDir().isDirectory()) {

				File[] oldFiles = getLLStageDir().listFiles();

				for (int i = 0; i < oldFiles.length; i++) {

					if (oldFiles[i].isDirectory()) {

						File[] subFiles = oldFiles[i].listFiles();

						for (int j = 0; j < subFiles.length; j++) {

							subFiles[j].delete();
						}
					}
				}
			}

		} 
		catch (Exception e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("failedToDeleteLocusLink.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "failedToDeleteLocusLink.exp.txt", e);
		}

	}

	/**
	 * Turns a Throwable's stack trace into one severe log record: printStackTrace writes into an
	 * in-memory buffer, and the buffer's text, decoded with the platform default charset by
	 * toString, follows the prefix in the message. The close step sits in a try because
	 * ByteArrayOutputStream.close declares IOException; if it is thrown, this method logs it by
	 * calling itself and then throws AnnotationException with the key errorClosingStreams.exp.txt.
	 */
	public static void printException(Throwable ex) throws AnnotationException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Autoflush makes each println inside printStackTrace push its line into the buffer, so
		// the whole trace is there before toString reads it.
		PrintWriter pw = new PrintWriter(baos, true);

		ex.printStackTrace(pw);
		_logger.severe(
			"Exception stacktrace: " + baos.toString());

		try {
			pw.close();
			baos.close();
		}
		catch (IOException e) {

			if (_logger != null) {
				_logger.severe(RB.getStringResource("errorClosingStreams.exp.txt"));
			}

			printException(e);
			throw new AnnotationException(" ",
										  "errorClosingStreams.exp.txt", e);
		}
	}

}
