/*
 * Answers UniGene lookups for four organisms from pre-split, sorted chunk files, using small
 * in-memory indexes to choose which chunk to read instead of scanning a whole data file. The
 * constructor loads an accession index and a cluster-number index for its organism into static
 * arrays that every instance shares, at most once while that organism's flag stays set.
 * searchUniGeneByAccession goes from accession index to accession chunk to cluster index to
 * cluster chunk, in that order, to resolve an accession to its cluster record;
 * searchUniGeneByClusterId starts at the cluster index. Both pick the index by the file name of
 * dbFile, so a handler for the matching organism must be constructed before searching. Each
 * returns a positional Vector in which any field not found is "-".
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
import java.util.Vector;
import java.util.logging.Logger;

public class UniGeneHandler implements GenomicsConsts, AnnotationConsts
{	
	
	private static Logger  _logger 	   = GenomicsLogger.getGenomicsLogger();

	// Per-organism indexes: entry i holds the largest key found in sorted chunk file i.
	private static String[] hsAccessionIndex = null;
    
	private static String[] mmAccessionIndex = null;
	
	private static String[] rnAccessionIndex = null;
			
	private static String[] dmAccessionIndex = null;
	
	/**
	 * Cluster-number counterparts of the accession indexes, read the same way: entry i is compared
	 * with the numeric part of a cluster id to choose sorted cluster chunk i. Slots past the last
	 * loaded line stay 0.
	 */
	private static int[] hsClusterIdIndex    = null;
    
	private static int[] mmClusterIdIndex	 = null;
	
	private static int[] rnClusterIdIndex	 = null;
	
	private static int[] dmClusterIdIndex    = null;
	
	/**
	 * Each flag is set only after both index files of its organism have loaded; while it is true,
	 * later constructors for that organism skip loading.
	 */
	private static boolean hsInitialized 	 = false;
    
	private static boolean mmInitialized	 = false;
	
	private static boolean rnInitialized	 = false;
			
	private static boolean dmInitialized	 = false;
	
	/**
	 * Counts successful lookups made through this instance; it is never reset, so the logged total
	 * accumulates across calls.
	 */
	int found = 0;
	
	/** Constructor */
	public UniGeneHandler(String organism) throws AnnotationException
	{		
		// Loading happens here so that a search on this instance finds the organism's static
		// indexes already filled.
		initUniGene(organism);
	}
	
	/** Loads the accession and cluster indexes for the organism, once */
	private void initUniGene(String organism) throws AnnotationException
	{
		// Any failure is caught below and rethrown as a new AnnotationException. This includes an
		// AnnotationException from a loader and an index file with more lines than its array
		// holds.
		try {
		
		// Organism names match case-insensitively on the full Latin name; an unmatched name loads
		// nothing and raises no error. Fresh arrays of 2000 accession slots and 1000 cluster slots
		// are allocated before loading, so the index files must not exceed those line counts.
		if ( organism.equalsIgnoreCase("Homo sapiens") && !hsInitialized ) {
			hsAccessionIndex  = new String [2000];
			hsClusterIdIndex  = new int    [1000];
		Object[] hsAcc_index_args = {AnnotationUtils.getHsDirName(),INDEX_FILE_DIR,ACCESSION_INDEX_FILENAME};
			// The three parts are joined with no separator added, so the directory constants must
			// carry their own separators.
			String acc_index_file  = MessageFormat.format("{0}{1}{2}",hsAcc_index_args);
			loadAccessionIndex(acc_index_file, hsAccessionIndex);
		
		Object[] hsClus_index_args = {AnnotationUtils.getHsDirName(),INDEX_FILE_DIR,CLUSTER_INDEX_FILENAME};
			String clus_index_file = MessageFormat.format("{0}{1}{2}",hsClus_index_args);
			loadClusterIndex(clus_index_file, hsClusterIdIndex);
			// Reached only if both loads returned normally, so a failed load leaves the flag false
			// and the next constructor retries with fresh arrays.
			hsInitialized = true;
		}
        
		// This branch and the two after it repeat the Homo sapiens steps, each with its own
		// directory, arrays and flag.
		if ( organism.equalsIgnoreCase("Mus musculus") && !mmInitialized ){
			mmAccessionIndex  = new String [2000];
			mmClusterIdIndex  = new int [1000];
		Object[] mmAcc_index_args  = {AnnotationUtils.getMmDirName(),INDEX_FILE_DIR,ACCESSION_INDEX_FILENAME};
			String acc_index_file  = MessageFormat.format("{0}{1}{2}",mmAcc_index_args);
			 
			loadAccessionIndex(acc_index_file, mmAccessionIndex);
			
		Object[] mmClus_index_args = {AnnotationUtils.getMmDirName(),INDEX_FILE_DIR,CLUSTER_INDEX_FILENAME};
			String clus_index_file = MessageFormat.format("{0}{1}{2}",mmClus_index_args);		
			
			loadClusterIndex(clus_index_file, mmClusterIdIndex);
			mmInitialized = true;
		}
	
		if ( organism.equalsIgnoreCase("Rattus norvegicus") && !rnInitialized ){
			rnAccessionIndex  = new String [2000];
			rnClusterIdIndex  = new int [1000];
		Object[] rnAcc_index_args  = {AnnotationUtils.getRnDirName(),INDEX_FILE_DIR,ACCESSION_INDEX_FILENAME};
			String acc_index_file  = MessageFormat.format("{0}{1}{2}",rnAcc_index_args);
			 
			loadAccessionIndex(acc_index_file, rnAccessionIndex);
			
		Object[] rnClus_index_args = {AnnotationUtils.getRnDirName(),INDEX_FILE_DIR,CLUSTER_INDEX_FILENAME};
			String clus_index_file = MessageFormat.format("{0}{1}{2}",rnClus_index_args);		
			
			loadClusterIndex(clus_index_file, rnClusterIdIndex);
			rnInitialized = true;
		}
	
		if ( organism.equalsIgnoreCase("Drosophila melanogaster") && !dmInitialized ){
			dmAccessionIndex  = new String [2000];
			dmClusterIdIndex  = new int [1000];
		Object[] dmAcc_index_args  = {AnnotationUtils.getDmDirName(),INDEX_FILE_DIR,ACCESSION_INDEX_FILENAME};
			String acc_index_file  = MessageFormat.format("{0}{1}{2}",dmAcc_index_args);
			 
			loadAccessionIndex(acc_index_file, dmAccessionIndex);
			
		Object[] dmClus_index_args = {AnnotationUtils.getDmDirName(),INDEX_FILE_DIR,CLUSTER_INDEX_FILENAME};
			String clus_index_file = MessageFormat.format("{0}{1}{2}",dmClus_index_args);		
			
			loadClusterIndex(clus_index_file, dmClusterIdIndex);
			dmInitialized = true;
		}
	
		} catch (Exception e) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("initUniGene.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "initUniGene.exp.txt", e) );
		}
	}
	
	/**
	 * Setting false makes the next Homo sapiens constructor reallocate and reload both arrays;
	 * setting true makes constructors skip loading, whatever the arrays hold.
	 */
	public static void setHsInitialized(boolean value) 
	{
		hsInitialized = value;
	}

	
	/**
	 * Mus musculus counterpart of setHsInitialized.
	 */
	public static void setMmInitialized(boolean value) 
	{
		mmInitialized = value;
	}
	
	
	/**
	 * Rattus norvegicus counterpart of setHsInitialized.
	 */
	public static void setRnInitialized(boolean value) 
	{
		rnInitialized = value;
	}
	
	
	/**
	 * Drosophila melanogaster counterpart of setHsInitialized.
	 */
	public static void setDmInitialized(boolean value) 
	{
		dmInitialized = value;
	}
		
	/**
	 * Resolves one accession to its cluster and to the attributes on that accession's SEQUENCE
	 * line. It returns 14 strings: cluster id, title, gene symbol, locus link, homol, chromosome,
	 * cytoband, the accession as given, gi, protein id, clone id, library id, sequence type and
	 * clone end. An accession past the last index entry returns all "-" without error. An
	 * accession whose cluster number lies beyond every cluster chunk throws.
	 */
	public Vector searchUniGeneByAccession(String accession, String dbFile, String organism) throws AnnotationException
	{
		Vector idsAndTitles = new Vector();
		FileReader accSortedFile_fr = null;
		BufferedReader accSortedFile_br = null;
		FileReader clustSortedFile_fr = null;
		BufferedReader clustSortedFile_br = null;
		try {
			
		String[] accessionIndex = null;
		int[]  clusterIdIndex  = null;
	
		String   dbFileDir  = AnnotationUtils.getParent(dbFile);
		String   dbFileName = AnnotationUtils.getName(dbFile);
	
		// The chunk set is chosen by the name of dbFile alone; a name matching none of the four
		// leaves both local indexes null.
		if ( dbFileName.equalsIgnoreCase("Hs.data") ) {
			accessionIndex 	= hsAccessionIndex;
			clusterIdIndex 	= hsClusterIdIndex;
		} 
        
		if ( dbFileName.equalsIgnoreCase("Mm.data") ) {
			accessionIndex 	= mmAccessionIndex;
			clusterIdIndex 	= mmClusterIdIndex;
		}     
		
		if ( dbFileName.equalsIgnoreCase("Rn.data") ) {
			accessionIndex 	= rnAccessionIndex;
			clusterIdIndex 	= rnClusterIdIndex;
		}    
			
		if ( dbFileName.equalsIgnoreCase("Dm.data") ) {
			accessionIndex 	= dmAccessionIndex;
			clusterIdIndex 	= dmClusterIdIndex;
		}    	
			
		// Each field keeps "-" unless the matching record supplies a value.
		String clusterId = "-";
		String title     = "-";
		String geneSymbol = "-";
		String locusLink = "-";
		String homol = "-";
		String chromosome = "-";
		String cytoband = "-";
		String gi = "-";
		String proteinId = "-";
		String cloneId = "-";
		String cloneEnd = "-";
		String libraryId = "-";
		String sequenceType = "-";
		
		String clustLine  = "";
		String accLine    = "";
		String tempAcc    = "";
		int    accessionPos  = 0;
		// Stays -1 when the accession is not found in its chunk, and in that case the cluster
		// lookup below is skipped.
		int    clusterIdNumber = -1;
		int	   clusterPos      = 0;
		
		// Finds the first chunk whose largest accession is not below the query, comparing
		// case-insensitively; a null slot marks the end of the loaded entries. For example, with
		// entries B, F and M, accession D stops at position 1, so chunk 1 is read; accession Z
		// runs past M and stops at the first null.
		while ( accessionPos < accessionIndex.length && accessionIndex[accessionPos] != null ) {
			int temp = accession.compareToIgnoreCase(accessionIndex[accessionPos]);
			if ( temp <= 0 ) break;
			else {
				accessionPos++;
			}
		}
		
		// A position at the array end or on a null slot means the accession sorts after every
		// chunk's largest key.
		if ( accessionPos != accessionIndex.length && accessionIndex[accessionPos] != null ) {
	
			// The path is dbFile's directory, the sorted-accession directory constant, a
			// separator, dbFile's name and the position, such as Hs.data12 for position 12.
			// String.valueOf is needed because MessageFormat would format a bare number with
			// locale grouping and turn 1000 into 1,000.
			Object[] accSorted_args = {dbFileDir, SORTED_ACC_FILE_DIR, File.separator, dbFileName, String.valueOf(accessionPos)};		  
			String accSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}",accSorted_args);
			File _accSortedFile = new File(accSortedFile);
	
			// A missing chunk file is reported as an error, not as a failed match.
			if (! _accSortedFile.isFile() ) 
				throw( new AnnotationException(" ", "searchUniGeneByAccession.accSortedFile.exp.txt") );
	
			accSortedFile_fr = new FileReader (accSortedFile);
			accSortedFile_br = new BufferedReader (accSortedFile_fr);
	
			while( (accLine=accSortedFile_br.readLine()) != null ) {
				// Each line holds the accession up to its first space and the cluster number after
				// its first '.', so "AB000001 Hs.456" gives cluster 456. A line without a space
				// throws StringIndexOutOfBoundsException. The comparisons in this loop are
				// case-sensitive, unlike the index scan.
				tempAcc = accLine.substring(0,accLine.indexOf(" "));
				if ( accession.equals(tempAcc) ) {
					clusterIdNumber = (new Integer(accLine.substring(accLine.indexOf(".")+1))).intValue();
					break;
				} else {
					// The chunk is sorted, so smaller accessions are skipped and reading stops at
					// the first larger one.
					if (accession.compareTo(tempAcc) > 0) {
						continue;
					} else {
						_logger.fine("Not found accession in sorted file");
						break;
					}
				}
			}
			// Closed as soon as the chunk is done; the finally block closes it again, which
			// BufferedReader ignores.
			accSortedFile_br.close();
	
		} else {
			_logger.fine("Not found accession in sorted file -- larger than the largest.");
		}	
	
		if ( clusterIdNumber != -1 ) {
			// The same first-not-below scan over the numeric cluster index. Unused slots hold 0,
			// which any positive number passes over, so a number above every loaded entry reaches
			// the array end. For example, entries 500, 1200 and 3000 with number 800 select chunk
			// 1.
			while ( clusterPos < clusterIdIndex.length ) {
				if ( clusterIdNumber > clusterIdIndex[clusterPos] ) {
					clusterPos++;
				} else break;
			}
		
			if ( clusterPos != clusterIdIndex.length ) {
				Object[] clustSorted_args = {dbFileDir, SORTED_CLUSTER_FILE_DIR, File.separator, dbFileName, String.valueOf(clusterPos)};		  
		    	String clustSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}",clustSorted_args);
				File _clustSortedFile = new File(clustSortedFile);
			
				if (! _clustSortedFile.isFile() ) 
					throw( new AnnotationException(" ", "searchUniGeneByAccession.clustSortedFile.exp.txt") );
	    		            
				clustSortedFile_fr = new FileReader (clustSortedFile);
				clustSortedFile_br = new BufferedReader (clustSortedFile_fr);
			
				// Records in a cluster chunk are separated by "//" lines; isFirst is true only
				// while the next line read is a record's header.
				boolean isFirst = true;
				int tempClusterId =0;	
		
				while( (clustLine=clustSortedFile_br.readLine()) != null ) {
					if ( isFirst ) {
						// The header's cluster number is the text after its first '.', while its
						// full id is the text from column 12, trimmed.
						tempClusterId = (new Integer(clustLine.substring(clustLine.indexOf(".")+1))).intValue();
						if ( clusterIdNumber == tempClusterId ) {
							clusterId = (clustLine.substring(12)).trim();
							int end = 0;
							// Reads the matched record up to its closing "//"; each field line
							// carries its value from column 12.
							while( (clustLine=clustSortedFile_br.readLine()) != null ) {
								if ( clustLine.equals("//") ) break;
								if ( clustLine.startsWith("TITLE") ) 
									title = (clustLine.substring(12)).trim();
								if ( clustLine.startsWith("GENE") ) 
									geneSymbol = (clustLine.substring(12)).trim();
								if ( clustLine.startsWith("CYTOBAND") ) 
									cytoband = (clustLine.substring(12)).trim();
								// Only the part before the first ';' is kept, so "12345; other"
								// yields 12345.
								if ( clustLine.startsWith("LOCUSLINK") ) {
									if ( clustLine.indexOf(";") != -1 )
										locusLink = (clustLine.substring(12,clustLine.indexOf(";"))).trim();
									else
										locusLink = (clustLine.substring(12)).trim();
								}
								if ( clustLine.startsWith("HOMOL") ) 
									homol = (clustLine.substring(12)).trim();
								if ( clustLine.startsWith("CHROMOSOME") ) 
									chromosome = (clustLine.substring(12)).trim();
								
								if ( clustLine.startsWith("SEQUENCE") ) {
									// A SEQUENCE line's accession starts at column 16 and ends at
									// the next '.', so a suffix such as ".1" is dropped before
									// comparing. Lines for other accessions are skipped.
									tempAcc = clustLine.substring(16, clustLine.indexOf(".",16));
									if ( !accession.equals(tempAcc) ) continue;
									
									// Each attribute value runs from just after its KEY= marker to
									// the next ';' or to the line end. For example, "NID=g123;
									// PID=g456" gives gi g123 and protein id g456; a missing
									// marker leaves the field "-".
									if ( clustLine.indexOf("NID=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("NID="));
										if ( end != -1 )
											gi = clustLine.substring(clustLine.indexOf("NID=")+4, end);
										else 
											gi = clustLine.substring(clustLine.indexOf("NID=")+4);
									}
									if ( clustLine.indexOf("PID=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("PID="));
										if ( end != -1 )
											proteinId = clustLine.substring(clustLine.indexOf("PID=")+4, end);
										else
											proteinId = clustLine.substring(clustLine.indexOf("PID=")+4);
									}
									if ( clustLine.indexOf("CLONE=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("CLONE="));
										if ( end != -1 )
											cloneId = clustLine.substring(clustLine.indexOf("CLONE=")+6, end);
										else 
											cloneId = clustLine.substring(clustLine.indexOf("CLONE=")+6);
									}
									if ( clustLine.indexOf("END=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("END="));
										if ( end != -1 )
											cloneEnd = clustLine.substring(clustLine.indexOf("END=")+4,end);
										else
											cloneEnd = clustLine.substring(clustLine.indexOf("END=")+4);
									}
									if ( clustLine.indexOf("LID=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("LID="));
										if ( end != -1 )
											libraryId = clustLine.substring(clustLine.indexOf("LID=")+4, end);
										else
											libraryId = clustLine.substring(clustLine.indexOf("LID=")+4);
									}
									if ( clustLine.indexOf("SEQTYPE=") != -1) {
										end = clustLine.indexOf(";", clustLine.indexOf("SEQTYPE="));
										if ( end != -1 )
											sequenceType = clustLine.substring(clustLine.indexOf("SEQTYPE=")+8,end);
										else 
											sequenceType = clustLine.substring(clustLine.indexOf("SEQTYPE=")+8);
									}
									// Stops at the matching SEQUENCE line, so record lines after
									// it are not examined.
									break;
								}
							}
							// Logged as a tab-separated row; callers receive the Vector built
							// below.
							Object[] args = {accession,"\t",clusterId,"\t",title,"\t",geneSymbol,"\t",locusLink,"\t",
											homol,"\t",chromosome,"\t",cytoband,"\t",gi,"\t",proteinId,"\t",
											cloneId,"\t",libraryId,"\t",sequenceType};
							String value = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}{16}{17}{18}{19}{20}{21}{22}{23}{24}",args);
							_logger.fine(value);
							found++;
							break;
						} else {
							// A header for a different cluster: the rest of its record is skipped
							// until the "//" line sets isFirst again.
							isFirst = false;
							// Headers ascend, so a header above the sought number means the
							// cluster is absent from the chunk its index chose, and that is
							// reported as an error.
							if ( clusterIdNumber > tempClusterId ) continue;
							else {
								_logger.severe(RB.getStringResource("notFoundClusterId.wrong.exp.txt"));
								throw( new AnnotationException(" ", "notFoundClusterId.wrong.exp.txt") );
							}
						}
					}
					if ( clustLine.equals("//") ) isFirst = true;
				}
				clustSortedFile_br.close();
			} else {
				// Unlike an unknown accession, a cluster number beyond every cluster chunk is
				// treated as an error.
				_logger.severe(RB.getStringResource("notFoundClusterId.wrong.exp.txt"));
				throw( new AnnotationException(" ", "notFoundClusterId.wrong.exp.txt") );
			}	
		}
		// Callers read the result by position, so this order must be kept.
		idsAndTitles.addElement(clusterId);
		idsAndTitles.addElement(title);
		idsAndTitles.addElement(geneSymbol);	
		idsAndTitles.addElement(locusLink);	
		idsAndTitles.addElement(homol);	
		idsAndTitles.addElement(chromosome);	
		idsAndTitles.addElement(cytoband);	
		idsAndTitles.addElement(accession);	
		idsAndTitles.addElement(gi);	
		idsAndTitles.addElement(proteinId);	
		idsAndTitles.addElement(cloneId);	
		idsAndTitles.addElement(libraryId);	
		idsAndTitles.addElement(sequenceType);	
		idsAndTitles.addElement(cloneEnd);	
		
		_logger.info(" number of found: " + found );
		return idsAndTitles;
		
		} catch (IOException e) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("searchUniGeneByAccession.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "searchUniGeneByAccession.exp.txt", e) );
		} finally {
			if ( clustSortedFile_br != null ) {
				try {
					clustSortedFile_br.close();
				} catch (IOException e) {
				}
			}
			if ( accSortedFile_br != null ) {
				try {
					accSortedFile_br.close();
				} catch (IOException e) {
				}
			}
		}
	}	

	/**
	 * Gathers every SEQUENCE line of one cluster. The 14 results are the cluster id as given,
	 * title, gene symbol, locus link, homol, chromosome and cytoband. Then come seven parallel
	 * Vectors of accessions, gis, protein ids, clone ids, library ids, sequence types and clone
	 * ends, with one entry per SEQUENCE line. An id that is beyond every chunk, or absent from its
	 * chunk, sets the title to a no-match message instead of throwing.
	 */
	public Vector searchUniGeneByClusterId(String clusterId, String dbFile, String organism) throws AnnotationException
	{
		Vector idsAndTitles = new Vector();
		Vector accessions = new Vector();
		Vector gis = new Vector();
		Vector proteinIds = new Vector();
		Vector cloneIds = new Vector();
		Vector cloneEnds = new Vector();
		Vector libraryIds = new Vector();
		Vector sequenceTypes = new Vector();
		FileReader clustSortedFile_fr = null;
		BufferedReader clustSortedFile_br = null;
		try {
			
		int[]  clusterIdIndex  = null;
	
		String   dbFileDir  = AnnotationUtils.getParent(dbFile);
		String   dbFileName = AnnotationUtils.getName(dbFile);
	
		if ( dbFileName.equalsIgnoreCase("Hs.data") ) {
			clusterIdIndex 	= hsClusterIdIndex;
		}
        
		if ( dbFileName.equalsIgnoreCase("Mm.data") ) {
			clusterIdIndex 	= mmClusterIdIndex;
		}      
		
		if ( dbFileName.equalsIgnoreCase("Rn.data") ) {
			clusterIdIndex 	= rnClusterIdIndex;
		}          
			
		if ( dbFileName.equalsIgnoreCase("Dm.data") ) {
			clusterIdIndex 	= dmClusterIdIndex;
		}    		
			
		String title     = "-";
		String geneSymbol = "-";
		String locusLink = "-";
		String homol = "-";
		String chromosome = "-";
		String cytoband = "-";
		String gi = "-";
		String proteinId = "-";
		String cloneId = "-";
		String cloneEnd = "-";
		String libraryId = "-";
		String sequenceType = "-";
	
		// Takes the text after the first '.', so "Hs.456" and a bare "456" both give 456.
		// Non-numeric text raises NumberFormatException, which is turned into an invalid-id
		// AnnotationException below.
		int clusterIdNumber = (new Integer((clusterId.substring(clusterId.indexOf(".")+1)).trim())).intValue();
		int	clusterPos = 0;
		
		// Chooses the chunk the same way as searchUniGeneByAccession.
		while ( clusterPos < clusterIdIndex.length ) {
			if ( clusterIdNumber > clusterIdIndex[clusterPos] ) {
				clusterPos++;
			} else break;
		}
		
		if ( clusterPos  != clusterIdIndex.length ) {
	
			Object[] clustSorted_args = {dbFileDir, SORTED_CLUSTER_FILE_DIR, File.separator, dbFileName, String.valueOf(clusterPos)};
			String clustSortedFile = MessageFormat.format("{0}{1}{2}{3}{4}",clustSorted_args);
			File _clustSortedFile = new File(clustSortedFile);
			
			if (! _clustSortedFile.isFile() ) 
				throw( new AnnotationException(" ", "searchUniGeneByAccession.clustSortedFile.exp.txt") );
	
			clustSortedFile_fr = new FileReader (clustSortedFile);
			clustSortedFile_br = new BufferedReader (clustSortedFile_fr);
	
			String clustLine  = "";
	
			boolean isFirst = true;
	
			String tempClusterId =null;		
			int tempClusterIdNumber = 0;	
				
			while( (clustLine=clustSortedFile_br.readLine()) != null ) {
				if ( isFirst ) {
				// The number comes from the id text starting at column 12, so a '.' earlier on the
				// header line is not used.
				tempClusterId = (clustLine.substring(12)).trim();
				tempClusterIdNumber = (new Integer(tempClusterId.substring(tempClusterId.indexOf(".")+1))).intValue();
	
					if ( clusterIdNumber == tempClusterIdNumber ) {
						// Each of the seven vectors gets exactly one element per SEQUENCE line,
						// "-" when that key is absent, so index i in every vector describes the
						// same sequence.
						accessions = new Vector();
						gis = new Vector();
						proteinIds = new Vector();
						cloneIds = new Vector();
						libraryIds = new Vector();
						sequenceTypes = new Vector();
						cloneEnds = new Vector();
					
						int end = 0;
						while( (clustLine=clustSortedFile_br.readLine()) != null ) {
							if ( clustLine.equals("//") ) break;
							if ( clustLine.startsWith("TITLE") ) 
								title = (clustLine.substring(12)).trim();
							if ( clustLine.startsWith("GENE") ) 
								geneSymbol = (clustLine.substring(12)).trim();
							if ( clustLine.startsWith("CYTOBAND") ) 
								cytoband = (clustLine.substring(12)).trim();
							if ( clustLine.startsWith("LOCUSLINK") ) {
								if ( clustLine.indexOf(";") != -1 )
									locusLink = (clustLine.substring(12,clustLine.indexOf(";"))).trim();
								else
									locusLink = (clustLine.substring(12)).trim();
							}
							if ( clustLine.startsWith("HOMOL") ) 
								homol = (clustLine.substring(12)).trim();
							if ( clustLine.startsWith("CHROMOSOME") ) 
								chromosome = (clustLine.substring(12)).trim();
								
							if ( clustLine.startsWith("SEQUENCE") ) {
								// As in the accession search, the accession runs from column 16 to
								// the next '.'.
								String tempAcc = clustLine.substring(16, clustLine.indexOf(".",16));
								accessions.addElement(tempAcc);
								
								if ( clustLine.indexOf("NID=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("NID="));
									if ( end != -1 )
										gi = clustLine.substring(clustLine.indexOf("NID=")+4, end);
									else 
										gi = clustLine.substring(clustLine.indexOf("NID=")+4);
									gis.addElement(gi);
								} else {
									gis.addElement("-");
								}
								if ( clustLine.indexOf("PID=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("PID="));
									if ( end != -1 )
										proteinId = clustLine.substring(clustLine.indexOf("PID=")+4, end);
									else
										proteinId = clustLine.substring(clustLine.indexOf("PID=")+4);
									proteinIds.addElement(proteinId);
								} else {
									proteinIds.addElement("-");
								}
								if ( clustLine.indexOf("CLONE=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("CLONE="));
									if ( end != -1 )
										cloneId = clustLine.substring(clustLine.indexOf("CLONE=")+6, end);
									else 
										cloneId = clustLine.substring(clustLine.indexOf("CLONE=")+6);
									cloneIds.addElement(cloneId);
								} else {
									cloneIds.addElement("-");
								}
								if ( clustLine.indexOf("END=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("END="));
									if ( end != -1 )
										cloneEnd = clustLine.substring(clustLine.indexOf("END=")+4,end);
									else
										cloneEnd = clustLine.substring(clustLine.indexOf("END=")+4);
									cloneEnds.addElement(cloneEnd);
								} else {
									cloneEnds.addElement("-");
								}
								if ( clustLine.indexOf("LID=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("LID="));
									if ( end != -1 )
										libraryId = clustLine.substring(clustLine.indexOf("LID=")+4, end);
									else
										libraryId = clustLine.substring(clustLine.indexOf("LID=")+4);
									libraryIds.addElement(libraryId);
								} else {
									libraryIds.addElement("-");
								}
								if ( clustLine.indexOf("SEQTYPE=") != -1) {
									end = clustLine.indexOf(";", clustLine.indexOf("SEQTYPE="));
									if ( end != -1 )
										sequenceType = clustLine.substring(clustLine.indexOf("SEQTYPE=")+8,end);
									else 
										sequenceType = clustLine.substring(clustLine.indexOf("SEQTYPE=")+8);
									sequenceTypes.addElement(sequenceType);
								} else {
									sequenceTypes.addElement("-");
								}
							}
						}
						found++;
						break;
					} else {
						isFirst = false;
						if ( clusterIdNumber > tempClusterIdNumber ) {
							continue;
						}	else {
							// A header above the sought number means the cluster is absent, and
							// the other fields stay "-". Reading still continues to the end of the
							// chunk, and each later header sets the same message again.
							title = "There are no matches for this UniGene cluster identifier.";
							_logger.fine("Not found cluster " + clusterIdNumber + " in sorted file.");
						}
					}
				}
				if ( clustLine.equals("//") ) isFirst = true;
			}
			clustSortedFile_br.close();
		} else {
			title = "There are no matches for this UniGene cluster identifier.";
			_logger.fine("Not found clusterIdNumber in the sorted file.");
		}	
		
		// clusterId is returned exactly as the caller passed it, not as it appears in the header.
		idsAndTitles.addElement(clusterId);
		idsAndTitles.addElement(title);
		idsAndTitles.addElement(geneSymbol);	
		idsAndTitles.addElement(locusLink);	
		idsAndTitles.addElement(homol);	
		idsAndTitles.addElement(chromosome);	
		idsAndTitles.addElement(cytoband);	
		idsAndTitles.addElement(accessions);	
		idsAndTitles.addElement(gis);	
		idsAndTitles.addElement(proteinIds);	
		idsAndTitles.addElement(cloneIds);	
		idsAndTitles.addElement(libraryIds);	
		idsAndTitles.addElement(sequenceTypes);	
		idsAndTitles.addElement(cloneEnds);	
		
		_logger.info(" number of found: " + found );
		return idsAndTitles;
		
		} catch (IOException e) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("searchUniGeneByClusterId.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "searchUniGeneByClusterId.exp.txt", e) );
		} catch (NumberFormatException nfe) {
			if ( _logger != null ) { 
				_logger.severe(RB.getStringResource("invalidClusterId.exp.txt"));
			}
			AnnotationUtils.printException(nfe);
			throw( new AnnotationException(" ", "invalidClusterId.exp.txt", nfe) );

		} finally {
			if ( clustSortedFile_br != null ) {
				try {
					clustSortedFile_br.close();
				} catch (IOException e) {
				}
			}
		}
	}	
		
	/** Load accession index */
	private void loadAccessionIndex(String inFile, String[] index) throws AnnotationException 
	{
		// Stores each line unchanged, in file order, from slot 0. The search assumes the lines
		// ascend and treats the first null slot as the end. More lines than the array holds raise
		// ArrayIndexOutOfBoundsException, which initUniGene catches.
		FileReader inFileRd = null;
		BufferedReader inFileReader = null;
		try {
			inFileRd = new FileReader(inFile);
			inFileReader = new BufferedReader(inFileRd);
						
			String line;
			int i = 0;
			while ( (line = inFileReader.readLine()) != null ) { 
				index[i++] = line;
			}
			inFileReader.close();
		} catch( FileNotFoundException e ) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("loadAccessionIndex.find.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "loadAccessionIndex.find.exp.txt", e) );
		} catch( IOException e ) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("loadAccessionIndex.read.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "loadAccessionIndex.read.exp.txt", e) );
		}
	}

	/** Load cluster index */
	private void loadClusterIndex(String inFile, int[] index) throws AnnotationException
	{
		// Parses each line as a decimal int into consecutive slots, and slots after the last line
		// keep 0. A line with spaces or other text raises NumberFormatException, which, like an
		// overflow of the array, passes up to the catch in initUniGene.
		FileReader inFileRd = null;
		BufferedReader inFileReader = null;
		try {
			inFileRd = new FileReader(inFile);
			inFileReader = new BufferedReader(inFileRd);
			
			
			String line;
			int i = 0;
			while ( (line = inFileReader.readLine()) != null ) {
				index[i++] =  (new Integer(line)).intValue();
			}
			inFileReader.close();
		} catch( FileNotFoundException e ) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("loadClusterIndex.find.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "loadClusterIndex.find.exp.txt", e) );
		} catch( IOException e ) {
			if ( _logger != null ) {
				_logger.severe(RB.getStringResource("loadClusterIndex.read.exp.txt"));
			}
			AnnotationUtils.printException(e);
			throw( new AnnotationException(" ", "loadClusterIndex.read.exp.txt", e) );
		}
	}
}
