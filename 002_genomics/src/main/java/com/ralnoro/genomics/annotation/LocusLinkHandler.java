/*
 * Looks up annotation ids for a numeric locus id from sorted, chunked tab-separated files under
 * the directory given by AnnotationUtils.getLLDirName(). The constructor loads six static integer
 * index arrays once, one per data set, from index files. Each getter then scans its index for the
 * first entry not below the locus id, uses that position to pick one chunk file, and reads that
 * file until the block of lines for the locus ends. The index arrays and the loaded flag are
 * static, so every instance shares them, and setLLInitialized(false) makes the next constructor
 * reload them.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;
import java.util.logging.Logger;

/**
 *
 *  This class is a helper class for Locus Link annotation.
 */

public class LocusLinkHandler implements GenomicsConsts, AnnotationConsts {

    /** The static logger. */
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /** The sorted files Index. */
    private static int[] loc2accIndex = new int[1000];
    /**
     * Each index array holds one integer per chunk file, in file order; a getter treats entry i as
     * the highest locus id in chunk i and the first 0 as the end of the loaded entries. The array
     * length caps how many chunks an index file may list.
     */
    private static int[] loc2refIndex = new int[1000];
    private static int[] loc2modelrefIndex = new int[1000];
    private static int[] loc2citIndex = new int[1000];
    /**
     * Only 100 slots here, so the MIM index file may list at most 100 chunks, and getMimIds
     * reports a locus above all 100 filled entries as an error.
     */
    private static int[] loc2mimIndex = new int[100];
    private static int[] loc2goIndex = new int[1000];

    /**
     *  Flag if locus link is initialized
     */
    private static boolean llInitialized=false;

    /**
     *  Set other vars
     */
    int found = 0;

    /**
     *  LocusLinkHandler constructor
     *
     */
    public LocusLinkHandler() throws AnnotationException
    {
        // Loads the shared indexes unless an earlier instance already did; a load failure makes
        // construction throw AnnotationException.
        initLocusLink();
    }

    /**
     *  Initialize locus link
     *
     */
    private void initLocusLink() throws AnnotationException
    {
         try {
            // The loading runs once per class while the flag stays true; later constructors skip
            // all file reading.
            if (!llInitialized)
            {
                // Load Index.
                Object[] loc2acc_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2ACC_INDEX_FILENAME};
                // The three parts are joined with no separator added, so the directory and
                // INDEX_FILE_DIR values must already end where the next part begins.
                String loc2acc_index_file = MessageFormat.format("{0}{1}{2}", loc2acc_index_args);

                Object[] loc2ref_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2REF_INDEX_FILENAME};
                String loc2ref_index_file = MessageFormat.format("{0}{1}{2}", loc2ref_index_args);

                Object[] loc2modelref_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2MODELREF_INDEX_FILENAME};
                String loc2modelref_index_file = MessageFormat.format("{0}{1}{2}", loc2modelref_index_args);

                Object[] loc2cit_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2CIT_INDEX_FILENAME};
                String loc2cit_index_file = MessageFormat.format("{0}{1}{2}", loc2cit_index_args);

                Object[] loc2mim_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2MIM_INDEX_FILENAME};
                String loc2mim_index_file = MessageFormat.format("{0}{1}{2}", loc2mim_index_args);

                Object[] loc2go_index_args = {AnnotationUtils.getLLDirName(), INDEX_FILE_DIR, LOC2GO_INDEX_FILENAME};
                String loc2go_index_file = MessageFormat.format("{0}{1}{2}", loc2go_index_args);

                // Loads run in this order and the first failure stops the rest, leaving later
                // arrays with whatever they held before.
                loadIndex(loc2acc_index_file, loc2accIndex);
                loadIndex(loc2ref_index_file, loc2refIndex);
                loadIndex(loc2modelref_index_file, loc2modelrefIndex);
                loadIndex(loc2cit_index_file, loc2citIndex);
                loadIndex(loc2mim_index_file, loc2mimIndex);
                loadIndex(loc2go_index_file, loc2goIndex);

                // Set only after all six loads succeed, so a failed load leaves the flag false and
                // the next constructor retries every load.
                llInitialized=true;
            }
        } catch(Exception e){
            // Any exception, including the AnnotationException from loadIndex and unchecked ones
            // such as a non-numeric index line or an index file longer than its array, is logged
            // and rethrown wrapped in a new AnnotationException.
            if (_logger != null) _logger.severe(RB.getStringResource("initLocusLink.exp.txt"));
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "initLocusLink.exp.txt", e);
        }
    }

    /**
     *  Set if Locus Link is initialized
     *
     *  @param value boolean value
     */
    public static void setLLInitialized( boolean value) {
        // Setting false makes the next constructor reload all six index files; setting true skips
        // loading, so if no load has run the arrays stay all zero and every lookup returns an
        // empty vector.
        llInitialized = value;
    }

    /**
     * Return a vector of SwissProt ids.
     * @param locusId Locus Id.
     */
    public Vector getSwissProtIds( String locusId ) throws AnnotationException {

        Vector swissIds = new Vector();

        try {

            // Set other vars.
            String swissId = "-";
            boolean locusIdFound = true;

            // Convert locus id to int.
            int locusIdNumber = (new Integer(locusId.trim())).intValue();

            // Check index.
            int iLoc2acc;
            // Finds the first index entry greater than or equal to the locus id. With entries 100,
            // 250, 900, 0, locus 300 stops at i = 2 and locus 50 at i = 0, while locus 1000
            // reaches the 0 at i = 3 and is treated as absent.
            for (iLoc2acc = 0; iLoc2acc < loc2accIndex.length; iLoc2acc++) {
                // A 0 entry ends the loaded part of the index, so an id above every loaded bound
                // is reported as not found rather than as an error.
                if (loc2accIndex[iLoc2acc] == 0) {
                    locusIdFound = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2accIndex[iLoc2acc]) {
                        break;
                    }
                }
            }

            // Return empty vector if locus id is not found in the file.
            if (!locusIdFound) {
                _logger.info(RB.getStringResource("notFoundLocusId.exp.txt"));
                return swissIds;
            } else if (iLoc2acc == loc2accIndex.length) {
                _logger.severe(RB.getStringResource("notFoundLocusId.wrong.exp.txt"));
                throw new AnnotationException(" ", "notFoundLocusId.wrong.exp.txt");
            }

            // Get loc2acc sotred file.
            Object[] loc2accSorted_args = {AnnotationUtils.getLLDirName(), SORTED_LOC2ACC_DIR, File.separator, "loc2acc", String.valueOf(iLoc2acc)};
            // With iLoc2acc = 2 the path is the Locus Link directory, SORTED_LOC2ACC_DIR, the file
            // separator and loc2acc2; the chunk number is passed as a string so it is inserted as
            // plain digits.
            String loc2accSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}", loc2accSorted_args);
            File _loc2accSortedFile = new File(loc2accSortedFile);
            // The index says the id belongs to this chunk, so a missing chunk file is an error,
            // not an empty result.
            if (!_loc2accSortedFile.isFile()) {
                throw new AnnotationException(" ", "getSwissProtIds.loc2accSortedFile.exp.txt");
            }

            BufferedReader loc2accSortedFileReader = new BufferedReader(new FileReader(loc2accSortedFile));
            try {
            String line;
            locusIdFound = false;
            while ((line = loc2accSortedFileReader.readLine()) != null) {
                // The first tab-separated field is the locus id; a line with no tab makes
                // substring throw an unchecked exception that the catches below do not convert.
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                // The argument is compared as passed, untrimmed, while the parse above trimmed it,
                // so an id with surrounding spaces parses but never matches a line.
                if (locusId.equals(tempLocusId)) {
                    locusIdFound = true;
                    // Only lines containing both none and p followed by a tab contribute; the id
                    // runs from after the first p-tab to the next tab. For a line with fields 7,
                    // none, p, A1, x joined by tabs, p-tab starts at index 7, so the id is the
                    // text from 9 up to the tab at 11, A1. A matching line with no tab after that
                    // id throws.
                    if ((line.indexOf("none") != -1) && (line.indexOf("p\t") != -1)) {
                        swissId = line.substring(line.indexOf("p\t")+2, line.indexOf("\t", line.indexOf("p\t")+2)).trim();
                        swissIds.addElement(swissId);
                    }
                } else {
                    // Lines for one locus are contiguous in the sorted chunk, so the first
                    // non-matching line after a match ends the scan; non-matching lines before it
                    // are skipped.
                    if (locusIdFound) break;
                }
            }
            } finally {
            loc2accSortedFileReader.close();
            }
        } // try
        catch (IOException ex) {
            // A non-numeric locus id surfaces here as NumberFormatException and, like a read
            // failure, is wrapped with the same message key.
            if (_logger != null) _logger.severe(RB.getStringResource("getSwissProtIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getSwissProtIds.exp.txt", ex);
        }
        catch (NumberFormatException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("getSwissProtIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getSwissProtIds.exp.txt", ex);
        }
        return swissIds;
    }

    /**
     * Return a vector of RefSeqence ids.
     * @param locusId Locus Id.
     */
    public Vector getRefSeqenceIds( String locusId ) throws AnnotationException {

        Vector refSeqs = new Vector();

        try {

            // Set other vars.
            String refSeqId = "-";
            boolean locusIdFound = true;
            boolean locusIdFoundInModel = true;

            // Convert locus id to int.
            int locusIdNumber = (new Integer(locusId.trim())).intValue();

            // Check index.
            int iLoc2ref;
            // This lookup searches two indexes, loc2ref and loc2modelref, independently with the
            // same upper-bound rule, and may find a chunk in either, both or neither.
            for (iLoc2ref = 0; iLoc2ref < loc2refIndex.length; iLoc2ref++) {
                if (loc2refIndex[iLoc2ref] == 0) {
                    locusIdFound = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2refIndex[iLoc2ref]) {
                        break;
                    }
                }
            }

            int iLoc2modelref;
            for (iLoc2modelref = 0; iLoc2modelref < loc2modelrefIndex.length; iLoc2modelref++) {
                if (loc2modelrefIndex[iLoc2modelref] == 0) {
                    locusIdFoundInModel = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2modelrefIndex[iLoc2modelref]) {
                        break;
                    }
                }
            }

            // Return empty vector if locus id is not found in the file.
            if (!locusIdFound && !locusIdFoundInModel) {
                _logger.info(RB.getStringResource("notFoundLocusId.exp.txt"));
                return refSeqs;
            } else if (iLoc2ref == loc2refIndex.length || iLoc2modelref == loc2modelrefIndex.length) {
                _logger.severe(RB.getStringResource("notFoundLocusId.wrong.exp.txt"));
                throw new AnnotationException(" ", "notFoundLocusId.wrong.exp.txt");
            }

            // Get loc2ref sotred refeq file.
            Object[] loc2refSorted_args = {AnnotationUtils.getLLDirName(), SORTED_LOC2REF_DIR, File.separator, "loc2ref", String.valueOf(iLoc2ref), SORTED_LOC2MODELREF_DIR, "loc2modelref", String.valueOf(iLoc2modelref)};
            String loc2refSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}", loc2refSorted_args);
            // The eight arguments serve both patterns: the first uses slots 0 to 4 for the loc2ref
            // chunk and the second reuses the directory and separator slots with 5 to 7. With
            // chunks 3 and 5 the names end in loc2ref3 and loc2modelref5.
            String loc2modelrefSortedFile = MessageFormat.format("{0}{5}{2}{6}{7}", loc2refSorted_args);

            File _loc2refSortedFile = new File(loc2refSortedFile);
            // Each chunk file must exist only when its own index matched; an unmatched index
            // leaves its path unused.
            if (locusIdFound && !_loc2refSortedFile.isFile()) {
                throw new AnnotationException(" ", "getRefSeqenceIds.loc2refSortedFile.exp.txt");
            }
            File _loc2modelrefSortedFile = new File(loc2modelrefSortedFile);
            if (locusIdFoundInModel && !_loc2modelrefSortedFile.isFile()) {
                throw new AnnotationException(" ", "getRefSeqenceIds.loc2refSortedFile.exp.txt");
            }
            BufferedReader loc2refSortedFileReader = null;
            BufferedReader loc2modelrefSortedFileReader = null;
            try {
            // A reader is opened only for a matched index, and the loop conditions below stop at
            // once on a null reader.
            if (locusIdFound) loc2refSortedFileReader = new BufferedReader(new FileReader(loc2refSortedFile));
            if (locusIdFoundInModel) loc2modelrefSortedFileReader = new BufferedReader(new FileReader(loc2modelrefSortedFile));

            String line;
            locusIdFound = false;
            while (loc2refSortedFileReader != null && (line = loc2refSortedFileReader.readLine()) != null) {
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                if (locusId.equals(tempLocusId)) {
                    locusIdFound = true;
                    if ((line.indexOf("\t") != -1)) {
                        _logger.info("End index: " + line.indexOf("\t", line.indexOf("\t") + 1));
                        // The id is the second field, from after the first tab to the next tab
                        // searched from two characters past it, then cut at its first dot. For
                        // fields 12, A7.2, x the end tab is found at 7, giving A7.2 and then A7.
                        refSeqId = line.substring(line.indexOf("\t")+1, line.indexOf("\t", line.indexOf("\t")+2)).trim();
                        if (refSeqId.indexOf(".")!=-1) {
                            refSeqId = refSeqId.substring(0, refSeqId.indexOf(".")).trim();
                        }
                        refSeqs.addElement(refSeqId);
                    }
                } else {
                    if (locusIdFound) break;
                }
            }

            locusIdFoundInModel = false;
            // Model results are appended after the loc2ref results and duplicates are kept, so the
            // vector can hold the same id twice.
            while (loc2modelrefSortedFileReader != null && (line = loc2modelrefSortedFileReader.readLine()) != null) {
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                if (locusId.equals(tempLocusId)) {
                    locusIdFoundInModel = true;
                    if ((line.indexOf("\t") != -1)) {
                        _logger.info("End index: " + line.indexOf("\t", line.indexOf("\t") + 1));
                        refSeqId = line.substring(line.indexOf("\t")+1, line.indexOf("\t", line.indexOf("\t")+2)).trim();
                        if (refSeqId.indexOf(".")!=-1) {
                            refSeqId = refSeqId.substring(0, refSeqId.indexOf(".")).trim();
                        }
                        refSeqs.addElement(refSeqId);
                    }
                } else {
                    if (locusIdFoundInModel) break;
                }
            }
            } finally {
                // The nested finally closes the model reader even when closing the first reader
                // throws.
                try {
                    if (loc2refSortedFileReader != null) loc2refSortedFileReader.close();
                } finally {
                    if (loc2modelrefSortedFileReader != null) loc2modelrefSortedFileReader.close();
                }
            }

        } // try
        catch (IOException | NumberFormatException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("getRefSeqenceIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getRefSeqenceIds.exp.txt", ex);
        }
        return refSeqs;
    }

     /**
     * Return a vector of GO ids.
     * @param locusId Locus Id.
     */
    public Vector getGOIds( String locusId ) throws AnnotationException {

        Vector goIds = new Vector();

        try {

            // Set loc2go database file name.
            Object[] loc2go_args = {AnnotationUtils.getLLDirName(), File.separator, "loc2go"};
            String loc2go_dbFile = MessageFormat.format("{0}{1}{2}", loc2go_args);
            // The sorted chunk path below is built from the parent and name that AnnotationUtils
            // derives from this loc2go path, not from getLLDirName directly.
            String dbFileDir = AnnotationUtils.getParent(loc2go_dbFile);
            String dbFileName = AnnotationUtils.getName(loc2go_dbFile);

            // Set other vars.
            String goId = "-";
            boolean locusIdFound = true;

            // Convert locus id to int.
            int locusIdNumber = (new Integer(locusId.trim())).intValue();

            // Check index.
            int iLoc2go;
            // Same upper-bound scan over loc2goIndex as in getSwissProtIds: the first entry not
            // below the id picks the chunk, and a 0 entry means not found.
            for (iLoc2go = 0; iLoc2go < loc2goIndex.length; iLoc2go++) {
                if (loc2goIndex[iLoc2go] == 0) {
                    locusIdFound = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2goIndex[iLoc2go]) {
                        break;
                    }
                }
            }

            // Return empty vector if locus id is not found in the file.
            if (!locusIdFound) {
                _logger.info(RB.getStringResource("notFoundLocusId.exp.txt"));
                return goIds;
            } else if (iLoc2go == loc2goIndex.length) {
                _logger.severe(RB.getStringResource("notFoundLocusId.wrong.exp.txt"));
                throw new AnnotationException(" ", "notFoundLocusId.wrong.exp.txt");
            }

            // Get loc2go sotred file.
            Object[] loc2goSorted_args = {dbFileDir, SORTED_LOC2GO_DIR, File.separator, dbFileName, String.valueOf(iLoc2go)};
            // Joins the parent part, SORTED_LOC2GO_DIR, a separator, the name part and the chunk
            // number, with no separator between the parent part and SORTED_LOC2GO_DIR.
            String loc2goSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}", loc2goSorted_args);

            File _loc2goSortedFile = new File(loc2goSortedFile);
            if (!_loc2goSortedFile.isFile()) {
                throw new AnnotationException(" ", "getGOIds.loc2goSortedFile.exp.txt");
            }

            BufferedReader loc2goSortedFileReader = new BufferedReader(new FileReader(loc2goSortedFile));
            try {

            String line;
            locusIdFound = false;
            while ((line = loc2goSortedFileReader.readLine()) != null) {
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                if (locusId.equals(tempLocusId)) {
                    locusIdFound = true;
                    if ((line.indexOf("\t") != -1)) {
                        _logger.info("End index: " + line.indexOf("\t", line.indexOf("\t") + 1));
                        // Takes the second tab-separated field as in getRefSeqenceIds but keeps
                        // any dot suffix; a matching line with no tab after that field throws.
                        goId = line.substring(line.indexOf("\t")+1, line.indexOf("\t", line.indexOf("\t")+2)).trim();
                        goIds.addElement(goId);
                    }
                } else {
                    if (locusIdFound) break;
                }
            }
            } finally {
            loc2goSortedFileReader.close();
            }
        } // try
        catch (IOException | NumberFormatException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("getGOIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getGOIds.exp.txt", ex);
        }
        return goIds;
    }

    /**
     * Return a vector of Citation ids.
     * @param locusId Locus Id.
     */
    public Vector getCitationIds( String locusId ) throws AnnotationException {

        Vector citationIds = new Vector();

        try {

            // Set other vars.
            String citId = "-";
            boolean locusIdFound = true;

            // Convert locus id to int.
            int locusIdNumber = (new Integer(locusId.trim())).intValue();

            // Check index.
            int iLoc2cit;
            for (iLoc2cit = 0; iLoc2cit < loc2citIndex.length; iLoc2cit++) {
                if (loc2citIndex[iLoc2cit] == 0) {
                    locusIdFound = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2citIndex[iLoc2cit]) {
                        break;
                    }
                }
            }

            // Return empty vector if locus id is not found in the file.
            if (!locusIdFound) {
                _logger.info(RB.getStringResource("notFoundLocusId.exp.txt"));
                return citationIds;
            } else if (iLoc2cit == loc2citIndex.length) {
                _logger.severe(RB.getStringResource("notFoundLocusId.wrong.exp.txt"));
                throw new AnnotationException(" ", "notFoundLocusId.wrong.exp.txt");
            }

            // Get loc2cit sotred file.
            Object[] loc2citSorted_args = {AnnotationUtils.getLLDirName(), SORTED_LOC2CIT_DIR, File.separator, "loc2cit", String.valueOf(iLoc2cit)};
            // The path is the Locus Link directory, SORTED_LOC2CIT_DIR, a separator and loc2cit
            // followed by the chunk number, for example loc2cit4 for chunk 4.
            String loc2citSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}", loc2citSorted_args);

            File _loc2citSortedFile = new File(loc2citSortedFile);
            if (!_loc2citSortedFile.isFile()) {
                throw new AnnotationException(" ", "getCitationIds.loc2citSortedFile.exp.txt");
            }

            BufferedReader loc2citSortedFileReader = new BufferedReader(new FileReader(loc2citSortedFile));
            try {

            String line;
            locusIdFound = false;
            while ((line = loc2citSortedFileReader.readLine()) != null) {
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                if (locusId.equals(tempLocusId)) {
                    locusIdFound = true;
                    if ((line.indexOf("\t") != -1)) {
                        // Everything after the first tab, trimmed, is one citation entry, so any
                        // further tab-separated fields stay inside the value.
                        citId = line.substring(line.indexOf("\t")+1).trim();
                        citationIds.addElement(citId);
                    }
                } else {
                    if (locusIdFound) break;
                }
            }
            } finally {
            loc2citSortedFileReader.close();
            }
        } // try
        catch (IOException | NumberFormatException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("getCitationIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getCitationIds.exp.txt", ex);
        }
        return citationIds;
    }

    /**
     * Return a vector of Mim ids.
     * @param locusId Locus Id.
     */
    public Vector getMimIds( String locusId ) throws AnnotationException{

        Vector mimIds = new Vector();

        try {

            // Set other vars.
            String mimId = "-";
            boolean locusIdFound = true;

            // Convert locus id to int.
            int locusIdNumber = (new Integer(locusId.trim())).intValue();

            // Check index.
            int iLoc2mim;
            // The MIM index has 100 slots, so an id above a full index fails here after 100
            // entries, not 1000.
            for (iLoc2mim = 0; iLoc2mim < loc2mimIndex.length; iLoc2mim++) {
                if (loc2mimIndex[iLoc2mim] == 0) {
                    locusIdFound = false;
                    break;
                } else {
                    if (locusIdNumber <= loc2mimIndex[iLoc2mim]) {
                        break;
                    }
                }
            }

            // Return empty vector if locus id is not found in the file.
            if (!locusIdFound) {
                _logger.info(RB.getStringResource("notFoundLocusId.exp.txt"));
                return mimIds;
            } else if (iLoc2mim == loc2mimIndex.length) {
                _logger.severe(RB.getStringResource("notFoundLocusId.wrong.exp.txt"));
                throw new AnnotationException(" ", "notFoundLocusId.wrong.exp.txt");
            }

            // Get loc2mim sotred file.
            Object[] loc2minSorted_args = {AnnotationUtils.getLLDirName(), SORTED_LOC2MIM_DIR, File.separator, "loc2mim", String.valueOf(iLoc2mim)};
            String loc2minSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}", loc2minSorted_args);

            File _loc2minSortedFile = new File(loc2minSortedFile);
            if (!_loc2minSortedFile.isFile()) {
                throw new AnnotationException(" ", "getMimIds.loc2minSortedFile.exp.txt");
            }

            BufferedReader loc2minSortedFileReader = new BufferedReader(new FileReader(loc2minSortedFile));
            try {

            String line;
            locusIdFound = false;
            while ((line = loc2minSortedFileReader.readLine()) != null) {
                String tempLocusId = line.substring(0, line.indexOf("\t")).trim();
                if (locusId.equals(tempLocusId)) {
                    locusIdFound = true;
                    if ((line.indexOf("\t") != -1)) {
                        // As for citations, the value is the rest of the line after the first tab,
                        // trimmed.
                        mimId = line.substring(line.indexOf("\t")+1).trim();
                        mimIds.addElement(mimId);
                    }
                } else {
                    if (locusIdFound) break;
                }
            }
            } finally {
            loc2minSortedFileReader.close();
            }
        } // try
        catch (IOException | NumberFormatException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("getMimIds.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "getMimIds.exp.txt", ex);
        }
        return mimIds;
    }

    /**
     *  Load Locus Link Index.
     */
    private void loadIndex(String inFile, int[] index)
        throws AnnotationException {

        try {
            // An absent index file raises FileNotFoundException, which the first catch reports
            // with its own message key before the general read-failure catch.
            BufferedReader inFileReader = new BufferedReader(new FileReader(inFile));
            try {
            // Clearing first means entries beyond the file's last line are 0, which the getters
            // read as the end of the index, even when the array held a longer earlier load.
            Arrays.fill(index, 0);
            int i = 0;
            String line;
            while ((line = inFileReader.readLine()) != null)
            {
                // Each line must be a plain integer; a blank or padded line throws
                // NumberFormatException, and a file with more lines than the array throws
                // ArrayIndexOutOfBoundsException, both unchecked and left for initLocusLink to
                // wrap.
                index[i++] = (new Integer(line)).intValue();
            }
            } finally {
            inFileReader.close();
            }
        }
        catch (FileNotFoundException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("loadIndex.find.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "loadIndex.find.exp.txt", ex);
        }
        catch (IOException ex) {
            if (_logger != null) _logger.severe(RB.getStringResource("loadIndex.read.exp.txt"));
            AnnotationUtils.printException(ex);
            throw new AnnotationException(" ", "loadIndex.read.exp.txt", ex);
        }
    }
}
