/*
 * Rebuilds, for each selected species, a set of sorted lookup files from that species' UniGene
 * data file, then swaps them into the species directory. The first pass, createTmpFiles, streams
 * the data file into sorted chunks of accession/cluster pairs. The second pass, createSortedFiles,
 * merges those chunks into accession-sorted files with an accession index. The third pass,
 * createSortedClustFiles, splits the raw records into cluster files with a cluster-id index. The
 * instance fields carry counts and index arrays between the passes, so the passes must run in that
 * order for each species.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.util.FileHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.logging.Logger;

public class RebuildUniGeneSort implements GenomicsConsts, AnnotationConsts {

    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /**
     * Filled by createSortedFiles and written out as the accession index. Both this array and
     * clusterIdIndex are replaced with fresh arrays at the start of their pass, so values never
     * carry over from one species to the next.
     */
    private String[] accessionIndex = new String[2000];
        // contains the accession index values
    private int[] clusterIdIndex = new int[1000];
    private String hs_dbFile; // hs unigene db file
    private String mm_dbFile; // mm unigene db file
    private String rn_dbFile; // rn unigene db file
    private String dm_dbFile; // dm unigene db file

    /**
     * These three counters are reset and set by createTmpFiles, then read by the later passes:
     * file_th is the number of temp chunk files, accessionTotal sizes the accession split, and
     * clusterIdTotal sizes the cluster split.
     */
    private int accessionTotal = 0;
    private int clusterIdTotal = 0;
    private int file_th = 0;
    /**
     * Holds only the existence check of the most recently processed species file.
     */
    boolean dbfileExist = false;

    boolean succeed = false;

    /**
     * 
     * Rebuilds the sorted unigene files of the selected species by sorting
     * and merging the accessions contained within the unigene files.
     * 
     * @throws AnnotationException
     *             if the unigene db file does not exist or a file step fails
     */

    public void init(boolean reBuildHs, boolean reBuildMm, boolean reBuildRn,
	    boolean reBuildDm) throws AnnotationException {

	// Only the start time in milliseconds is kept; it is compared with the end time to log the
	// elapsed seconds.
	Calendar startCalendar = Calendar.getInstance();
	long startTime = startCalendar.getTimeInMillis();

	// Each species path is its directory name, the platform separator and a fixed data file name.
	// All four paths are built even when a species is not selected.
	Object[] hs_args = { AnnotationUtils.getHsDirName(), File.separator,
		"Hs.data" };
	hs_dbFile = MessageFormat.format("{0}{1}{2}", hs_args);
	Object[] mm_args = { AnnotationUtils.getMmDirName(), File.separator,
		"Mm.data" };
	mm_dbFile = MessageFormat.format("{0}{1}{2}", mm_args);
	Object[] rn_args = { AnnotationUtils.getRnDirName(), File.separator,
		"Rn.data" };
	rn_dbFile = MessageFormat.format("{0}{1}{2}", rn_args);
	Object[] dm_args = { AnnotationUtils.getDmDirName(), File.separator,
		"Dm.data" };
	dm_dbFile = MessageFormat.format("{0}{1}{2}", dm_args);

	// Each selected species goes through the same steps: check the data file, log the stage
	// directories, run the three passes, clear the temp stage, copy the stage directory over the
	// species directory, then delete the source data file.
	if (reBuildHs) {
	    File hs_File = new File(hs_dbFile);
	    // isFile is false both for a missing path and for a directory, and either case aborts the
	    // whole rebuild before any later species is handled.
	    dbfileExist = hs_File.isFile();
	    if (!dbfileExist) {
		if (_logger != null) {
		    _logger.severe(RB.getStringResource("init.HsFile.exp.txt"));
		}
		throw new AnnotationException(" ", "init.HsFile.exp.txt");
	    }

	    String hs_temp_dir_name = AnnotationUtils.getHsTempStageDirName();
	    String hs_index_dir_name = AnnotationUtils
		    .getHsIndexStageDirName();
	    String hs_accsorted_dir_name = AnnotationUtils.getHsAccStageDirName();
	    String hs_clustsorted_dir_name = AnnotationUtils
		    .getHsClustStageDirName();
	    _logger.info(new StringBuffer().append("hs db file dir: ").append(
		    AnnotationUtils.getParent(hs_dbFile)).toString());
	    _logger.info(new StringBuffer().append("hs db file name: ").append(
		    AnnotationUtils.getName(hs_dbFile)).toString());
	    _logger.info(new StringBuffer().append("hs temp file dir: ").append(
		    hs_temp_dir_name).toString());
	    _logger.info(new StringBuffer().append("hs index file dir: ")
		    .append(hs_index_dir_name).toString());
	    _logger.info(new StringBuffer().append("hs accsorted file dir: ")
		    .append(hs_accsorted_dir_name).toString());
	    _logger.info(new StringBuffer().append("hs clustsorted file dir: ")
		    .append(hs_clustsorted_dir_name).toString());
	    // The counts logged next are the ones just set by createTmpFiles; createSortedFiles needs
	    // file_th and accessionTotal, and createSortedClustFiles needs clusterIdTotal, so these
	    // calls cannot be reordered.
	    createTmpFiles(hs_dbFile);
	    _logger.info(new StringBuffer().append(" number of HS records: ")
		    .append(clusterIdTotal).toString());
	    _logger.info(new StringBuffer().append(" number of HS accessions: ")
		    .append(accessionTotal).toString());
	    _logger.info(new StringBuffer().append(" number of HS temp files: ")
		    .append(file_th).toString());
	    createSortedFiles(hs_dbFile);
	    createSortedClustFiles(hs_dbFile);
	    // The chunk files are only an intermediate for the merge, so they are removed before the
	    // stage directory is copied.
	    File[] tempFiles = AnnotationUtils.getHsTempStageDir().listFiles();
	    for (int i = 0; i < tempFiles.length; i++)
		tempFiles[i].delete();

	    try {
		// A copy failure is rethrown as an AnnotationException, and in that case the source data
		// file is not deleted.
		FileHandler.localCopyDir(AnnotationUtils.getHsStageDir()
			.toString(), AnnotationUtils.getHsDirName(), 0, true);
	    } catch (IOException e) {
		if (_logger != null) {
		    _logger.severe(RB
			    .getStringResource("rebuildLocusLinkSort.copyStage.exp.txt"));
		}
		throw new AnnotationException(" ",
			"rebuildLocusLinkSort.copyStage.exp.txt");
	    }
	    // The source data file is deleted only after the copy has succeeded.
	    hs_File.delete();
	}

	// Same steps as for the first species, using the mm directories and file.
	if (reBuildMm) {
	    File mm_File = new File(mm_dbFile);
	    dbfileExist = mm_File.isFile();
	    if (!dbfileExist) {
		if (_logger != null) {
		    _logger.severe(RB.getStringResource("init.MmFile.exp.txt"));
		}
		throw new AnnotationException(" ", "init.MmFile.exp.txt");
	    }

	    String mm_temp_dir_name = AnnotationUtils.getMmTempStageDirName();
	    String mm_index_dir_name = AnnotationUtils
		    .getMmIndexStageDirName();
	    String mm_accsorted_dir_name = AnnotationUtils.getMmAccStageDirName();
	    String mm_clustsorted_dir_name = AnnotationUtils
		    .getMmClustStageDirName();
	    _logger.info(new StringBuffer().append("mm db file dir: ").append(
		    AnnotationUtils.getParent(mm_dbFile)).toString());
	    _logger.info(new StringBuffer().append("mm db file name: ").append(
		    AnnotationUtils.getName(mm_dbFile)).toString());
	    _logger.info(new StringBuffer().append("mm temp file dir: ").append(
		    mm_temp_dir_name).toString());
	    _logger.info(new StringBuffer().append("mm index file dir: ")
		    .append(mm_index_dir_name).toString());
	    _logger.info(new StringBuffer().append("mm accsorted file dir: ")
		    .append(mm_accsorted_dir_name).toString());
	    _logger.info(new StringBuffer().append("mm clustsorted file dir: ")
		    .append(mm_clustsorted_dir_name).toString());
	    createTmpFiles(mm_dbFile);
	    _logger.info(new StringBuffer().append(" number of MM records: ")
		    .append(clusterIdTotal).toString());
	    _logger.info(new StringBuffer().append(" number of MM accessions: ")
		    .append(accessionTotal).toString());
	    _logger.info(new StringBuffer().append(" number of MM temp files: ")
		    .append(file_th).toString());
	    createSortedFiles(mm_dbFile);
	    createSortedClustFiles(mm_dbFile);
	    File[] tempFiles = AnnotationUtils.getMmTempStageDir().listFiles();
	    for (int i = 0; i < tempFiles.length; i++)
		tempFiles[i].delete();

	    try {
		FileHandler.localCopyDir(AnnotationUtils.getMmStageDir()
			.toString(), AnnotationUtils.getMmDirName(), 0, true);
	    } catch (IOException e) {
		if (_logger != null) {
		    _logger.severe(RB
			    .getStringResource("rebuildLocusLinkSort.copyStage.exp.txt"));
		}
		throw new AnnotationException(" ",
			"rebuildLocusLinkSort.copyStage.exp.txt");
	    }
	    mm_File.delete();
	}

	if (reBuildRn) {
	    File rn_File = new File(rn_dbFile);
	    dbfileExist = rn_File.isFile();
	    if (!dbfileExist) {
		if (_logger != null) {
		    _logger.severe(RB.getStringResource("init.RnFile.exp.txt"));
		}
		throw new AnnotationException(" ", "init.RnFile.exp.txt");
	    }

	    String rn_temp_dir_name = AnnotationUtils.getRnTempStageDirName();
	    String rn_index_dir_name = AnnotationUtils
		    .getRnIndexStageDirName();
	    String rn_accsorted_dir_name = AnnotationUtils.getRnAccStageDirName();
	    String rn_clustsorted_dir_name = AnnotationUtils
		    .getRnClustStageDirName();
	    _logger.info(new StringBuffer().append("rn db file dir: ").append(
		    AnnotationUtils.getParent(rn_dbFile)).toString());
	    _logger.info(new StringBuffer().append("rn db file name: ").append(
		    AnnotationUtils.getName(rn_dbFile)).toString());
	    _logger.info(new StringBuffer().append("rn temp file dir: ").append(
		    rn_temp_dir_name).toString());
	    _logger.info(new StringBuffer().append("rn index file dir: ")
		    .append(rn_index_dir_name).toString());
	    _logger.info(new StringBuffer().append("rn accsorted file dir: ")
		    .append(rn_accsorted_dir_name).toString());
	    _logger.info(new StringBuffer().append("rn clustsorted file dir: ")
		    .append(rn_clustsorted_dir_name).toString());
	    createTmpFiles(rn_dbFile);
	    _logger.info(new StringBuffer().append(" number of RN records: ")
		    .append(clusterIdTotal).toString());
	    _logger.info(new StringBuffer().append(" number of RN accessions: ")
		    .append(accessionTotal).toString());
	    _logger.info(new StringBuffer().append(" number of RN temp files: ")
		    .append(file_th).toString());
	    createSortedFiles(rn_dbFile);
	    createSortedClustFiles(rn_dbFile);
	    File[] tempFiles = AnnotationUtils.getRnTempStageDir().listFiles();
	    for (int i = 0; i < tempFiles.length; i++)
		tempFiles[i].delete();

	    try {
		FileHandler.localCopyDir(AnnotationUtils.getRnStageDir()
			.toString(), AnnotationUtils.getRnDirName(), 0, true);
	    } catch (IOException e) {
		if (_logger != null) {
		    _logger.severe(RB
			    .getStringResource("rebuildLocusLinkSort.copyStage.exp.txt"));
		}
		throw new AnnotationException(" ",
			"rebuildLocusLinkSort.copyStage.exp.txt");
	    }
	    rn_File.delete();
	}

	if (reBuildDm) {
	    File dm_File = new File(dm_dbFile);
	    dbfileExist = dm_File.isFile();
	    if (!dbfileExist) {
		if (_logger != null) {
		    _logger.severe(RB.getStringResource("init.DmFile.exp.txt"));
		}
		throw new AnnotationException(" ", "init.DmFile.exp.txt");
	    }

	    String dm_temp_dir_name = AnnotationUtils.getDmTempStageDirName();
	    String dm_index_dir_name = AnnotationUtils
		    .getDmIndexStageDirName();
	    String dm_accsorted_dir_name = AnnotationUtils.getDmAccStageDirName();
	    String dm_clustsorted_dir_name = AnnotationUtils
		    .getDmClustStageDirName();
	    _logger.info(new StringBuffer().append("dm db file dir: ").append(
		    AnnotationUtils.getParent(dm_dbFile)).toString());
	    _logger.info(new StringBuffer().append("dm db file name: ").append(
		    AnnotationUtils.getName(dm_dbFile)).toString());
	    _logger.info(new StringBuffer().append("dm temp file dir: ").append(
		    dm_temp_dir_name).toString());
	    _logger.info(new StringBuffer().append("dm index file dir: ")
		    .append(dm_index_dir_name).toString());
	    _logger.info(new StringBuffer().append("dm accsorted file dir: ")
		    .append(dm_accsorted_dir_name).toString());
	    _logger.info(new StringBuffer().append("dm clustsorted file dir: ")
		    .append(dm_clustsorted_dir_name).toString());
	    createTmpFiles(dm_dbFile);
	    _logger.info(new StringBuffer().append(" number of DM records: ")
		    .append(clusterIdTotal).toString());
	    _logger.info(new StringBuffer().append(" number of DM accessions: ")
		    .append(accessionTotal).toString());
	    _logger.info(new StringBuffer().append(" number of DM temp files: ")
		    .append(file_th).toString());
	    createSortedFiles(dm_dbFile);
	    createSortedClustFiles(dm_dbFile);
	    File[] tempFiles = AnnotationUtils.getDmTempStageDir().listFiles();
	    for (int i = 0; i < tempFiles.length; i++)
		tempFiles[i].delete();

	    try {
		FileHandler.localCopyDir(AnnotationUtils.getDmStageDir()
			.toString(), AnnotationUtils.getDmDirName(), 0, true);
	    } catch (IOException e) {
		if (_logger != null) {
		    _logger.severe(RB
			    .getStringResource("rebuildLocusLinkSort.copyStage.exp.txt"));
		}
		throw new AnnotationException(" ",
			"rebuildLocusLinkSort.copyStage.exp.txt");
	    }
	    dm_File.delete();
	}

	// Stage files are removed only once every selected species has finished, because any failure
	// above throws out of the method first.
	AnnotationUtils.deleteUnigeneStageFiles(reBuildHs, reBuildMm, reBuildRn,
		reBuildDm);

	Calendar endCalendar = Calendar.getInstance();
	long endTime = endCalendar.getTimeInMillis();
	// Integer division truncates, so a run of 1999 ms is logged as 1 second.
	long timeSpend = (endTime - startTime) / 1000;
	_logger
		.info(new StringBuffer().append(" total time for RebuildUniGeneSort: ")
			.append(timeSpend).toString());
    }

    /**
     * Creates temporary files, each holding a chunk of accession and
     * cluster id pairs sorted by accession
     */

    private void createTmpFiles(String dbFile) throws AnnotationException {

        _logger.info(">>> createTmpFiles Start");

        BufferedReader dbFileReader = null;
        BufferedWriter dbFileWriter = null;
        try {
            // Counters are reset here, so the values read by the later passes always belong to the
            // current data file.
            file_th = 0;
            accessionTotal = 0;
            clusterIdTotal = 0;

            String dbFileDir = AnnotationUtils.getParent(dbFile);
            String dbFileName = AnnotationUtils.getName(dbFile);

            dbFileReader = new BufferedReader(new FileReader(dbFile));

            // Keeps the cluster id of the record being read, so each SEQUENCE line in that record
            // is paired with it.
            String clusterIdNumber = "";
            // The chunk file name is the data file directory, the temp stage name, a separator,
            // the data file name and a running number; file_th++ uses 0 and leaves the counter at
            // 1.
            Object[] new_dbFile_args = { dbFileDir, TEMP_STAGE_DIR,
                    File.separator, dbFileName,
                    String.valueOf(file_th++) };
            String new_dbFile_name = MessageFormat.format(
                    "{0}{1}{2}{3}{4}", new_dbFile_args);
            File new_dbFile = new File(new_dbFile_name);
            dbFileWriter = new BufferedWriter(new FileWriter(
                    new_dbFile));

            int numOfRecords = 0; // records in memory
            int index = 0;
            // A non-numeric property throws NumberFormatException, which is not caught by the
            // IOException handler below.
            int numOfRecordPerFile = new Integer(AnnotationManager.getAnnoProperty("number_of_record_per_file")
                    ).intValue();

            String[][] sortedArray = new String[numOfRecordPerFile][2]; // 0 for accession,
                                                                        // 1 for
                                                                        // clusterid

            int sortAttribute = 0;
            int order = 0;
            // The merge in createSortedFiles compares accessions with compareToIgnoreCase, so each
            // chunk must come out of this sort in that same order.
            Sortcomparator c = new Sortcomparator(sortAttribute, order);

            while (true) { // read through the database and write temp files
                String line = dbFileReader.readLine();
                if (line == null) { // all records have been read
                    _logger.info("number of records remaining: " + numOfRecords);
                    // Example with 3 records per file and 7 SEQUENCE lines: chunks 0 and 1 hold 3
                    // pairs each, and this final branch writes the remaining 1 pair into chunk 2,
                    // leaving file_th at 3.
                    if (numOfRecords > 0) {
                        // Copying into an exact-size array keeps the unfilled null rows of the
                        // buffer out of the sort.
                        String[][] lastSortedArray = new String[numOfRecords][2];
                        for (int i = 0; i < numOfRecords; i++) { 
                            lastSortedArray[i][0] = sortedArray[i][0];
                            lastSortedArray[i][1] = sortedArray[i][1];
                        }

                        // sort the records according to accession
                        Arrays.sort(lastSortedArray, c);

                        for (int i = 0; i < numOfRecords; i++) {
                            String acc = lastSortedArray[i][0];
                            String cluster = lastSortedArray[i][1];
                            Object[] newLine_args2 = { acc, " ", cluster };
                            String newLine = MessageFormat.format("{0}{1}{2}", newLine_args2);
                            dbFileWriter.write(newLine);
                            dbFileWriter.newLine();
                        }
                    }
                    // The streams are closed here on the normal path; the finally block closes
                    // them again, and closing an already closed stream has no effect.
                    dbFileReader.close();
                    dbFileWriter.close();
                    new_dbFile.setReadOnly();
                    break;
                }

                // A record's first line is the file's first line or the line right after a "//"
                // line. Its text from column 12 onward becomes the current cluster id, and each
                // such line counts as one cluster.
                if (index == 0) { // get the cluster ID number
                    clusterIdNumber = line.substring(12, line.length());
                    clusterIdTotal++;
                }

                index++; // line index

                // Resetting index makes the next line be taken as the first line of a new record.
                if (line.equals("//")) { // end of a record, read from the first
                                            // line for the next record
                    index = 0;
                }

                if (line.startsWith("SEQUENCE")) {
                    // The accession is the text from column 16 up to the first "." at or after
                    // that column. Every SEQUENCE line counts toward accessionTotal, even when the
                    // record holds several.
                    String tempAcc = line.substring(16, line.indexOf(".", 16));
                    accessionTotal++;

                    // The buffer is flushed only when a new pair arrives and the buffer is already
                    // full, so no chunk is ever written empty.
                    if (numOfRecords < numOfRecordPerFile) {
                        // keep record in memory until numOfRecordPerFile is
                        // reached
                        sortedArray[numOfRecords][0] = tempAcc;
                        sortedArray[numOfRecords][1] = clusterIdNumber;
                        numOfRecords++;
                    } else {
                        // sort the records according to accession
                        Arrays.sort(sortedArray, c);

                        // The buffer is full at this point, so every row is filled and the whole
                        // array can be sorted and written.
                        for (int i = 0; i < numOfRecords; i++) {
                            String acc = sortedArray[i][0];
                            String cluster = sortedArray[i][1];
                            Object[] newLine_args = { acc, " ", cluster };
                            String newLine = MessageFormat.format("{0}{1}{2}",newLine_args);
                            dbFileWriter.write(newLine);
                            dbFileWriter.newLine();
                        }
                        // Each finished chunk is closed and marked read-only before the next
                        // numbered chunk is opened.
                        dbFileWriter.close();
                        new_dbFile.setReadOnly();

                        Object[] new_dbFile_args2 = {dbFileDir, TEMP_STAGE_DIR, File.separator, dbFileName,
                            String.valueOf(file_th++) };
                        new_dbFile_name = MessageFormat.format("{0}{1}{2}{3}{4}",new_dbFile_args2);
                        new_dbFile = new File(new_dbFile_name);
                        dbFileWriter = new BufferedWriter(new FileWriter(new_dbFile));
                        // The pair that did not fit becomes the first row of the new buffer.
                        numOfRecords = 1;
                        sortedArray = new String[numOfRecordPerFile][2];
                        sortedArray[0][0] = tempAcc;
                        sortedArray[0][1] = clusterIdNumber;
                    }
                }
            }
        } catch (IOException e) {           
            if (_logger != null) {
                _logger.severe(RB.getStringResource("createTmpFiles.exp.txt"));
            }
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ","createTmpFiles.exp.txt", e);
        } finally {
            // On an exception these closes release whichever reader and writer are still open.
            closeQuietly(dbFileReader);
            closeQuietly(dbFileWriter);
        }

        _logger.info("<<< createTmpFiles End");

    }

    /**
     * Merges the temporary files into up to 2000 accession sorted files and
     * writes an index file holding the last accession of each of them
     */

    private void createSortedFiles(String dbFile) throws AnnotationException {

        _logger.info(">>> createSortedFiles START");

        BufferedReader[] brs = new BufferedReader[0];
        BufferedWriter bw = null;
        try {

            // The accession index is a fixed array of 2000 slots, and slots never reached stay
            // null.
            accessionIndex = new String[2000];

            String dbFileDir = AnnotationUtils.getParent(dbFile);
            String dbFileName = AnnotationUtils.getName(dbFile);

            // 0 for accession, 1 for clusterid, 2 for the temp file number
            String[][] sortedArray = new String[file_th][3];
            // One reader stays open per chunk file. The merge keeps file_th rows sorted, and
            // column 2 records the chunk that supplied each row.
            brs = new BufferedReader[file_th];
            String line;

            for (int i = 0; i < file_th; i++) {
                Object[] brs_args = { dbFileDir, TEMP_STAGE_DIR,
                        File.separator, dbFileName, String.valueOf(i) };
                String brs_name = MessageFormat
                        .format("{0}{1}{2}{3}{4}", brs_args);
                brs[i] = new BufferedReader(new FileReader(brs_name));
                line = brs[i].readLine();
                // Each chunk line is split at its first space, with the accession before it and
                // the cluster id after it.
                sortedArray[i][0] = line.substring(0, line.indexOf(" "));
                sortedArray[i][1] = line.substring(line.indexOf(" ") + 1);
                sortedArray[i][2] = String.valueOf(i);
            }

            int sortAttribute = 0;
            int order = 0;
            Sortcomparator c = new Sortcomparator(sortAttribute, order);

            // After this sort, row 0 holds the smallest head line, which is always the next line
            // to write.
            Arrays.sort(sortedArray, c);

            /*
             * linear split the number of accession file and take a index value
             * between 0 to 2000
             */
            int elements_each_file = accessionTotal/2000;
                                                                                // number
                                                                                // of
                                                                                // accessions/file

            int elementsWritten = 0;

            // Output files split the accessions linearly: accessionTotal/2000 lines each, with the
            // remainder in file 1999. Example: 4003 accessions give 2 per file, so files 0 to 1998
            // hold 3998 lines and file 1999 holds 5.
            Object[] new_bw_args = { dbFileDir, ACC_STAGE_DIR,
                    File.separator, dbFileName, "0" };

            String new_bw_name = MessageFormat.format(
                            "{0}{1}{2}{3}{4}", new_bw_args);
            File new_bw = new File(new_bw_name);
            bw = new BufferedWriter(new FileWriter(new_bw));

            // bwindex is the number of the accession file currently being written, from 0 to 1999.
            int bwindex = 0;
            while (true) {
            	
                // Writes the smallest unwritten row. That row is then overwritten by the insertion
                // step below.
                Object[] line_args = { sortedArray[0][0], " ",sortedArray[0][1] };
                line = MessageFormat.format("{0}{1}{2}", line_args);
                bw.write(line);
                bw.newLine();

                // With fewer than 2000 accessions the per-file count is 0, and a pre-incremented
                // count never equals 0, so every line goes into file 0. The bwindex check keeps
                // file 1999 open for all remaining lines.
                if (++elementsWritten == elements_each_file
                        && bwindex != 1999) {
                    // index the last accession written to the current
                    // accession file
                    accessionIndex[bwindex] = sortedArray[0][0]; 
                    bwindex++;
                    bw.close();
                    new_bw.setReadOnly();
                    Object[] new_bw_args2 = { dbFileDir,
                            ACC_STAGE_DIR, File.separator, dbFileName,
                            String.valueOf(bwindex) };
                    new_bw_name = MessageFormat.format("{0}{1}{2}{3}{4}",
                            new_bw_args2);
                    new_bw = new File(new_bw_name);
                    bw = new BufferedWriter(new FileWriter(new_bw));
                    elementsWritten = 0;                      
                }

                int index = 0;
                boolean allread = false;
                int filetoread;
                while (true) {
                    // The chunk of row 0 is read first. If it is exhausted, the chunks of rows 1,
                    // 2 and so on are tried until one returns a line. Any chunk missing from the
                    // rows has already returned null, so no remaining line is skipped.
                    filetoread = Integer.parseInt(sortedArray[index++][2]);
                    line = brs[filetoread].readLine();

                    if (line != null) {
                        break;
                    }

                    if (index == file_th) {
                        allread = true;
                        break;
                    }
                }

                // Every chunk is exhausted here. Rows 1 onward are still unwritten and already in
                // order, so they are appended as they stand.
                if (allread) {
                    for (int i = 1; i < sortedArray.length; i++) {
                        Object[] line_args2 = { sortedArray[i][0], " ", sortedArray[i][1] };
                        line = MessageFormat.format("{0}{1}{2}", line_args2);
                        bw.write(line);
                        bw.newLine();
                    }                    
                    // The last row is the largest accession, so it closes the index for the final
                    // file.
                    accessionIndex[bwindex] = sortedArray[sortedArray.length - 1][0]; // index the last accession
                    bw.close();
                    new_bw.setReadOnly();
                    for (int i = 0; i < file_th; i++) {
                        brs[i].close();
                    }
                    // The index file path is the directory, the index stage name and the index
                    // file name joined with no added separator.
                    Object[] new_bwacc_args = { dbFileDir,
                            INDEX_STAGE_DIR, ACCESSION_INDEX_FILENAME };
                    String new_bwacc_name = MessageFormat.format("{0}{1}{2}",
                            new_bwacc_args);
                    File new_bwacc = new File(new_bwacc_name);
                    BufferedWriter bwacc = new BufferedWriter(new FileWriter(
                            new_bwacc));
                    // Writes one line for each slot that was filled; with fewer than 2000
                    // accessions only slot 0 is, and the search stops at the first empty slot.
                    for (int i = 0; i < accessionIndex.length && accessionIndex[i] != null; i++) {
                        bwacc.write(accessionIndex[i]);
                        bwacc.newLine();
                    }
                    bwacc.close();
                    new_bwacc.setReadOnly();

                    break;
                }

                // The new line from chunk filetoread is split at its first space, the same way as
                // the first head lines.
                String accession = line.substring(0, line.indexOf(" "));
                String cluster = line.substring(line.indexOf(" ") + 1);

                int k;
                // Insertion step: rows shift down one place, over the row just written, until the
                // new accession compares less than or equal to row k. The new row then goes at
                // k-1, so the rows stay sorted and their count stays at file_th.
                for (k = 1; k < sortedArray.length; k++) {
                    // the accession to insert is smaller than or equal to the
                    // current, insert it here
                    if (accession.compareToIgnoreCase(sortedArray[k][0]) <= 0) { 
                        sortedArray[k - 1][0] = accession;
                        sortedArray[k - 1][1] = cluster;
                        sortedArray[k - 1][2] = String.valueOf(filetoread);
                        break;
                    }

                    sortedArray[k - 1][0] = sortedArray[k][0];
                    sortedArray[k - 1][1] = sortedArray[k][1];
                    sortedArray[k - 1][2] = sortedArray[k][2];
                }

                // the accession to insert is bigger than every one, insert it
                // at last
                if (k == sortedArray.length) {
                    // With a single chunk the loop does not run at all, so the new line simply
                    // replaces row 0.
                    sortedArray[k - 1][0] = accession;
                    sortedArray[k - 1][1] = cluster;
                    sortedArray[k - 1][2] = String.valueOf(filetoread);
                }
            }

        } catch (IOException e) {
            if (_logger != null) {
                _logger.severe(RB.getStringResource("createSortedFiles.exp.txt"));
            }
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "createSortedFiles.exp.txt", e);
        } finally {
            // The readers are closed here on every path, including the success path where they
            // were already closed.
            for (int i = 0; i < brs.length; i++) {
                closeQuietly(brs[i]);
            }
            closeQuietly(bw);
        }

        _logger.info("<<< createSortedFiles END");
    }

    /**
     * Splits the db file into up to 1000 cluster files of whole records,
     * each record ending with a "//" line, and writes the index file of
     * cluster ids taken from the last record of each cluster file
     */
    private void createSortedClustFiles(String dbFile)
            throws AnnotationException {

        _logger.info("<<< createSortedClustFiles START");

        BufferedReader inFileReader = null;
        BufferedWriter bw = null;
        try {
            // empty index array
            clusterIdIndex = new int[1000];
            // Cluster files hold whole records copied line for line from the data file, so their
            // order is the data file's own record order.
            String dbFileDir = AnnotationUtils.getParent(dbFile);
            String dbFileName = AnnotationUtils.getName(dbFile);

            inFileReader = new BufferedReader(new FileReader(dbFile));

            // Example: 2500 clusters give 2 records per file, so files 0 to 998 hold 1998 records
            // and file 999 holds the other 502. With fewer than 1000 clusters the count is 0, so
            // every record goes into file 0.
            int records_per_file = clusterIdTotal/1000;
            int bwindex = 0;
            int recordsWritten = 0;
            // isFirst marks that the next line starts a record, so firstLine always holds the
            // first line of the current or most recent record.
            boolean isFirst = true;
            String firstLine = null;

            Object[] new_bw_args = { dbFileDir, CLUSTER_STAGE_DIR,
                    File.separator, dbFileName, String.valueOf(bwindex) };
            String new_bw_name = MessageFormat
                    .format("{0}{1}{2}{3}{4}", new_bw_args);

            File new_bw = new File(new_bw_name);
            bw = new BufferedWriter(new FileWriter(new_bw));

            while (true) {
                String line = inFileReader.readLine();
                if (line == null) {
                    if (firstLine != null) {
                        // The final file's slot gets the integer from column 15 of the last
                        // record's first line. If the last rollover came on the final record, the
                        // new file stays empty and its slot repeats the previous file's value.
                        clusterIdIndex[bwindex] = new Integer(firstLine.substring(15).trim()).intValue();
                    }
                    _logger.info("Cluster index: ");
                    Object[] new_bwhs_args = { dbFileDir, INDEX_STAGE_DIR, CLUSTER_INDEX_FILENAME };
                    String new_bwhs_name = MessageFormat.format("{0}{1}{2}", new_bwhs_args);
                    File new_bwhs = new File(new_bwhs_name);
                    BufferedWriter bwhs = new BufferedWriter(new FileWriter(new_bwhs));
                    // All 1000 slots are written, and slots for files never created stay 0.
                    for (int i = 0; i < clusterIdIndex.length; i++) {
                        bwhs.write(String.valueOf(clusterIdIndex[i]));
                        bwhs.newLine();
                    }
                    bwhs.close();
                    new_bwhs.setReadOnly();
                    inFileReader.close();
                    bw.close();
                    new_bw.setReadOnly();
                    break;
                } else {
                    // Each line, including "//", is copied before the end-of-record checks, so
                    // every record ends up whole in a single file.
                    bw.write(line);
                    bw.newLine();

                    if (isFirst) {
                        firstLine = line;
                    }

                    isFirst = false;

                    // Records are counted only while bwindex is below 999. Once file 999 is open
                    // it is never rolled over and receives every remaining record.
                    if (line.equals("//") && bwindex != 999) {
                        // for every record found
                        recordsWritten++;
                        isFirst = true;
                        // The slot for the file being closed gets the integer from column 15 of
                        // its last record's first line.
                        if (recordsWritten == records_per_file) {
                            clusterIdIndex[bwindex] = Integer.parseInt(firstLine
                                    .substring(15).trim());
                            bwindex++;
                            bw.close();
                            new_bw.setReadOnly();
                            Object[] new_bw_args2 = { dbFileDir,
                                    CLUSTER_STAGE_DIR, File.separator,
                                    dbFileName, String.valueOf(bwindex) };
                            new_bw_name = MessageFormat.format(
                                        "{0}{1}{2}{3}{4}", new_bw_args2);
                            new_bw = new File(new_bw_name);
                            bw = new BufferedWriter(new FileWriter(new_bw));
                            recordsWritten = 0;
                        }
                    }
                    // Once file 999 is open, the branch above is skipped, so this keeps isFirst
                    // tracking record starts.
                    if (bwindex == 999 && line.equals("//")) {
                        // Do not create any new files
                        isFirst = true;
                    }
                }
            }
        } catch (IOException e) {
            if (_logger != null) {
                _logger.severe(RB.getStringResource("createSortedClustFiles.exp.txt"));
            }
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ",
                    "createSortedClustFiles.exp.txt", e);
        } finally {
            closeQuietly(inFileReader);
            closeQuietly(bw);
        }

        _logger.info("<<< createSortedClustFiles END");
    }

    /**
     * Accepts null and ignores a failed close, so the finally blocks can release whatever was
     * opened without hiding the exception being thrown.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // nothing more to do
        }
    }

    /**
     * Only gets a logger and logs when no arguments are given; no rebuild is started.
     */
    public static void main(String[] args) throws IOException, AnnotationException {

        Logger _logger = GenomicsLogger.getGenomicsLogger(".");

        if (args.length == 0) {
            _logger.info("0 args: \n");
        }

    }
}
