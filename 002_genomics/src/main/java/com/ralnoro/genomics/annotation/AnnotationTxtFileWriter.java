/*
 * Writes annotation results as tab-separated text, one header row from saveHeaderTxt and one data
 * row per saveAnnosTxt call, both appending to a caller-supplied BufferedWriter. Both methods turn
 * the same selectedColumns string flags into booleans and append optional columns in the same
 * fixed order, so a header and its rows line up only when both get the same organism,
 * geneIdentifier and selectedColumns. The gene identifier picks the first column and may switch
 * off six accession-level columns. Each row is built by repeated MessageFormat concatenation, then
 * written with a line separator and flushed at once.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Logger;

public class AnnotationTxtFileWriter implements GenomicsConsts,
		AnnotationConsts {
	/**
	 * Shared by both static methods: severe messages on write failure and fine-level tracing of
	 * the GO columns in saveAnnosTxt.
	 */
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();

	/** Save Header TXT **/

	public static void saveHeaderTxt(String organism, String geneIdentifier,
			String[] selectedColumns, BufferedWriter outTxtFileWriter)
			throws AnnotationException {
		// Each flag is true only when its string equals "true" ignoring case; any other text gives
		// false. Indices 0, 5, 17, 21, 22, 27 and 29 are never read. This parsing runs before the
		// try, so a short array or a null element escapes as a runtime exception rather than an
		// AnnotationException.
		boolean clustTitleSelected;
		if (selectedColumns[1].equalsIgnoreCase("true"))
			clustTitleSelected = true;
		else
			clustTitleSelected = false;

		boolean clustIdSelected;
		if (selectedColumns[2].equalsIgnoreCase("true"))
			clustIdSelected = true;
		else
			clustIdSelected = false;

		boolean symbolSelected;
		if (selectedColumns[3].equalsIgnoreCase("true"))
			symbolSelected = true;
		else
			symbolSelected = false;

		boolean locusIdSelected;
		if (selectedColumns[4].equalsIgnoreCase("true"))
			locusIdSelected = true;
		else
			locusIdSelected = false;

		boolean homolSelected;
		if (selectedColumns[6].equalsIgnoreCase("true"))
			homolSelected = true;
		else
			homolSelected = false;

		boolean chromoSelected;
		if (selectedColumns[7].equalsIgnoreCase("true"))
			chromoSelected = true;
		else
			chromoSelected = false;
			
		boolean cytoSelected;
		if (selectedColumns[8].equalsIgnoreCase("true"))
			cytoSelected = true;
		else
			cytoSelected = false;

		boolean giSelected;
		if (selectedColumns[9].equalsIgnoreCase("true"))
			giSelected = true;
		else
			giSelected = false;

		boolean protIdSelected;
		if (selectedColumns[10].equalsIgnoreCase("true"))
			protIdSelected = true;
		else
			protIdSelected = false;

		boolean cloneIdSelected;
		if (selectedColumns[11].equalsIgnoreCase("true"))
			cloneIdSelected = true;
		else
			cloneIdSelected = false;

		boolean libIdSelected;
		if (selectedColumns[12].equalsIgnoreCase("true"))
			libIdSelected = true;
		else
			libIdSelected = false;

		boolean seqTypeSelected;
		if (selectedColumns[13].equalsIgnoreCase("true"))
			seqTypeSelected = true;
		else
			seqTypeSelected = false;

		boolean keggGeneSelected;
		if (selectedColumns[14].equalsIgnoreCase("true"))
			keggGeneSelected = true;
		else
			keggGeneSelected = false;

		boolean omimSelected;
		if (selectedColumns[15].equalsIgnoreCase("true"))
			omimSelected = true;
		else
			omimSelected = false;

		boolean swissSelected;
		if (selectedColumns[16].equalsIgnoreCase("true"))
			swissSelected = true;
		else
			swissSelected = false;

		boolean nciSelected;
		if (selectedColumns[18].equalsIgnoreCase("true"))
			nciSelected = true;
		else
			nciSelected = false;

		boolean goSelected;
		if (selectedColumns[19].equalsIgnoreCase("true"))
			goSelected = true;
		else
			goSelected = false;

		boolean pubmedCitSelected;
		if (selectedColumns[20].equalsIgnoreCase("true"))
			pubmedCitSelected = true;
		else
			pubmedCitSelected = false;

		boolean gdbSelected;
		if (selectedColumns[23].equalsIgnoreCase("true"))
			gdbSelected = true;
		else
			gdbSelected = false;

		boolean mgiSelected;
		if (selectedColumns[24].equalsIgnoreCase("true"))
			mgiSelected = true;
		else
			mgiSelected = false;

		boolean rgdSelected;
		if (selectedColumns[25].equalsIgnoreCase("true"))
			rgdSelected = true;
		else
			rgdSelected = false;

		boolean flybaseSelected;
		if (selectedColumns[26].equalsIgnoreCase("true"))
			flybaseSelected = true;
		else
			flybaseSelected = false;

		boolean organismSelected;
		if (selectedColumns[28].equalsIgnoreCase("true"))
			organismSelected = true;
		else
			organismSelected = false;

		boolean cloneEndSelected;
		if (selectedColumns[30].equalsIgnoreCase("true"))
			cloneEndSelected = true;
		else
			cloneEndSelected = false;
			
			// Index 31 is the highest index read, so selectedColumns must hold at least 32
			// elements.
			boolean refSeqSelected;
		 		 if(selectedColumns[31].equalsIgnoreCase("true"))
		 		 	refSeqSelected = true;
		 		 else
		 		 	refSeqSelected = false;
		
		// If geneIdentifier matches neither known value, no leading identifier column is written,
		// and the row then starts with a tab before the first optional column.
		String newLine = "";

		// Catches any Exception, including a NullPointerException from a null organism or
		// geneIdentifier, and wraps it in an AnnotationException.
		try {

			// GenBank rows lead with the accession, followed by up to four cluster-level columns.
			// For example, if only title and symbol are selected, this block yields
			// "Accession\tCluster Title\tGene Symbol".
			if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
				newLine = "Accession";

				if (clustTitleSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t", "Cluster Title");
				if (clustIdSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t",
									"Cluster Id");
				if (symbolSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t",
									"Gene Symbol");
				if (locusIdSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t",
									"Locus Id");
			}

			// For cluster-level output these six per-sequence columns are dropped whatever the
			// user selected. saveAnnosTxt clears the same six flags, which keeps the data cells
			// aligned with these headings. The Cluster Id flag is not consulted here because the
			// cluster id is already the leading column.
			if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
				giSelected = false;
				protIdSelected = false;
				cloneIdSelected = false;
				libIdSelected = false;
				seqTypeSelected = false;
				cloneEndSelected = false;
				newLine = "Cluster Id";

				if (clustTitleSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t", "Cluster Title");
				if (symbolSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t",
									"Gene Symbol");
				if (locusIdSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t",
									"Locus Id");
			}
			
			// From here on the column order must match saveAnnosTxt exactly. Reordering, adding or
			// removing a column in one method without the other shifts every later cell under the
			// wrong heading.
			if(refSeqSelected)
		 	  	newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t","Ref Sequence");
			if (homolSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Homologene");
			if (chromoSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Chromosome Location");
			if (cytoSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Cytogenetic/Genetic Location");
			if (giSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Gi");
			if (protIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"ProteinId");
			if (cloneIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"CloneId");
			if (cloneEndSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"3'/5' End");	
			if (libIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"LibraryId");
			if (seqTypeSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"SequenceType");
			if (keggGeneSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Kegg Gene");
			// OMIM appears only when the organism equals "Homo sapiens", ignoring case;
			// saveAnnosTxt applies the same test.
			if (organism.equalsIgnoreCase("Homo sapiens")) {
				if (omimSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							"OMIM Id");
			}

			if (swissSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Swissprot");

			if (nciSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"CGAP pathway");

			// A single flag adds three headings, one per GO category, matching the three cells
			// saveAnnosTxt writes for it.
			if (goSelected)
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", newLine, "\t",
						"GO [MF]", "\t", "GO [BP]",
						"\t", "GO [CC]");

			if (pubmedCitSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Pubmed Citation");

			if (gdbSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"GDB Id");

			if (mgiSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"MGI Id");

			if (rgdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"RGD Id");

			if (flybaseSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"FlyBase Id");
			if (organismSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						"Organism");

			// Writes the row, then the platform line separator, then flushes. The header is
			// therefore on disk before any data row is added.
			outTxtFileWriter.write(newLine);
			outTxtFileWriter.newLine();
			outTxtFileWriter.flush();
		} catch (Exception e) {
			// The same resource key is logged and passed into the AnnotationException, so the log
			// entry and the exception carry the same message.
			if (_logger != null)
				_logger.severe(RB.getStringResource("createHeaderTxt.exp.txt"));

			AnnotationUtils.printException(e);

			throw new AnnotationException(" ",
					"createHeaderTxt.exp.txt", e);
		}

	}

	/** Save Annotation TXT **/

	public static void saveAnnosTxt(Vector idsAndTitles, String organism,
			String geneIdentifier, int returnCode, Vector goIdAndTerms,
			String[] selectedColumns, BufferedWriter outTxtFileWriter)
			throws AnnotationException {

		// Scalar fields default to "-", which stands for an empty cell when the lookup result does
		// not supply them.
		String clusterId = "-";
		String title = "-";
		String geneSymbol = "-";
		String locusId = "-";
		String homol = "-";
		String chromosome = "-";
		String cytoband = "-";
		String swissId = "-";
		String citId = "-";
		String accession = "-";
		String gi = "-";
		String proteinId = "-";
		String cloneId = "-";
		String cloneEnd = "-";
		String libraryId = "-";
		String sequenceType = "-";
		String keggId = "-";
		String omimId = "-";
		String gdbId = "-";
		String mgiId = "-";
		String rgdId = "-";
		String flyBaseId = "-";
		// The list-valued fields start as empty vectors. If none of the size branches below
		// replaces them, each of their columns later prints "-".
		Vector refSeqs = new Vector();
		Vector swissIds = new Vector();
		Vector citIds = new Vector();
		Vector mimIds = new Vector();
		String refSequence = "-";
		String goAccessions = "-";
		String terms = "-";
		String termTypes = "-";
		// The list accumulators start empty, so a joined list has no leading separator. The three
		// GO strings start as a single space, so each GO cell begins with a space. A category with
		// no matching entries prints as just that space.
		String swissprotIds = "";
		String refSequences = "";
		String citationIds = "";
		String omimIds = "";
		String molecularFunction = " ";
		String biologicalProcess = " ";
		String cellularComponent = " ";
		String newLine = "";
		String bioCarta_pathway = "";

		// This must stay identical to the flag parsing in saveHeaderTxt. Both methods read the
		// same indices, which keeps headings and cells aligned.
		boolean clustTitleSelected;
		if (selectedColumns[1].equalsIgnoreCase("true"))
			clustTitleSelected = true;
		else
			clustTitleSelected = false;

		boolean clustIdSelected;
		if (selectedColumns[2].equalsIgnoreCase("true"))
			clustIdSelected = true;
		else
			clustIdSelected = false;

		boolean symbolSelected;
		if (selectedColumns[3].equalsIgnoreCase("true"))
			symbolSelected = true;
		else
			symbolSelected = false;

		boolean locusIdSelected;
		if (selectedColumns[4].equalsIgnoreCase("true"))
			locusIdSelected = true;
		else
			locusIdSelected = false;

		boolean homolSelected;
		if (selectedColumns[6].equalsIgnoreCase("true"))
			homolSelected = true;
		else
			homolSelected = false;

		boolean chromoSelected;
		if (selectedColumns[7].equalsIgnoreCase("true"))
			chromoSelected = true;
		else
			chromoSelected = false;
		
		boolean cytoSelected;
		if (selectedColumns[8].equalsIgnoreCase("true"))
			cytoSelected = true;
		else
			cytoSelected = false;

		boolean giSelected;
		if (selectedColumns[9].equalsIgnoreCase("true"))
			giSelected = true;
		else
			giSelected = false;

		boolean protIdSelected;
		if (selectedColumns[10].equalsIgnoreCase("true"))
			protIdSelected = true;
		else
			protIdSelected = false;

		boolean cloneIdSelected;
		if (selectedColumns[11].equalsIgnoreCase("true"))
			cloneIdSelected = true;
		else
			cloneIdSelected = false;

		boolean libIdSelected;
		if (selectedColumns[12].equalsIgnoreCase("true"))
			libIdSelected = true;
		else
			libIdSelected = false;

		boolean seqTypeSelected;
		if (selectedColumns[13].equalsIgnoreCase("true"))
			seqTypeSelected = true;
		else
			seqTypeSelected = false;

		boolean keggGeneSelected;
		if (selectedColumns[14].equalsIgnoreCase("true"))
			keggGeneSelected = true;
		else
			keggGeneSelected = false;

		boolean omimSelected;
		if (selectedColumns[15].equalsIgnoreCase("true"))
			omimSelected = true;
		else
			omimSelected = false;

		boolean swissSelected;
		if (selectedColumns[16].equalsIgnoreCase("true"))
			swissSelected = true;
		else
			swissSelected = false;

		boolean nciSelected;
		if (selectedColumns[18].equalsIgnoreCase("true"))
			nciSelected = true;
		else
			nciSelected = false;

		boolean goSelected;
		if (selectedColumns[19].equalsIgnoreCase("true"))
			goSelected = true;
		else
			goSelected = false;

		boolean pubmedCitSelected;
		if (selectedColumns[20].equalsIgnoreCase("true"))
			pubmedCitSelected = true;
		else
			pubmedCitSelected = false;

		boolean gdbSelected;
		if (selectedColumns[23].equalsIgnoreCase("true"))
			gdbSelected = true;
		else
			gdbSelected = false;

		boolean mgiSelected;
		if (selectedColumns[24].equalsIgnoreCase("true"))
			mgiSelected = true;
		else
			mgiSelected = false;

		boolean rgdSelected;
		if (selectedColumns[25].equalsIgnoreCase("true"))
			rgdSelected = true;
		else
			rgdSelected = false;

		boolean flybaseSelected;
		if (selectedColumns[26].equalsIgnoreCase("true"))
			flybaseSelected = true;
		else
			flybaseSelected = false;

		boolean organismSelected;
		if (selectedColumns[28].equalsIgnoreCase("true"))
			organismSelected = true;
		else
			organismSelected = false;

		boolean cloneEndSelected;
		if (selectedColumns[30].equalsIgnoreCase("true"))
			cloneEndSelected = true;
		else
			cloneEndSelected = false;
			
		 	 boolean refSeqSelected;
		 	 if(selectedColumns[31].equalsIgnoreCase("true"))
		 	 	refSeqSelected = true;
		 	 else
		 	 	refSeqSelected = false;

		
		// The size of idsAndTitles encodes how much the lookup returned. A size of 1 means
		// failure: every looked-up field becomes "ERROR". A size of 14 carries scalars at 0–13.
		// Sizes 15 to 18 add, in turn, vectors at 14 (ref seqs), 15 (Swiss-Prot), 16 (citations)
		// and 17 (MIM). Any list not supplied is set to a single "ERROR". Any other size keeps the
		// "-" defaults and empty vectors.
		if (idsAndTitles.size() == 1) {
			clusterId = "ERROR";
			title = "ERROR";
			geneSymbol = "ERROR";
			locusId = "ERROR";
			homol = "ERROR";
			chromosome = "ERROR";
			cytoband = "ERROR";
			refSeqs.addElement("ERROR");
			swissIds.addElement("ERROR");
			citIds.addElement("ERROR");
			mimIds.addElement("ERROR");
		} else if (idsAndTitles.size() == 14) {
			clusterId = (String) idsAndTitles.elementAt(0);
			title = (String) idsAndTitles.elementAt(1);
			geneSymbol = (String) idsAndTitles.elementAt(2);
			locusId = (String) idsAndTitles.elementAt(3);
			homol = (String) idsAndTitles.elementAt(4);
			chromosome = (String) idsAndTitles.elementAt(5);
			cytoband = (String) idsAndTitles.elementAt(6);
			refSeqs.addElement("ERROR");
			swissIds.addElement("ERROR");
			citIds.addElement("ERROR");
			mimIds.addElement("ERROR");
		} else if (idsAndTitles.size() == 15) { // refSeqs
			clusterId = (String) idsAndTitles.elementAt(0);
			title = (String) idsAndTitles.elementAt(1);
			geneSymbol = (String) idsAndTitles.elementAt(2);
			locusId = (String) idsAndTitles.elementAt(3);
			homol = (String) idsAndTitles.elementAt(4);
			chromosome = (String) idsAndTitles.elementAt(5);
			cytoband = (String) idsAndTitles.elementAt(6);
			refSeqs = (Vector) idsAndTitles.elementAt(14);
			swissIds.addElement("ERROR");
			citIds.addElement("ERROR");
			mimIds.addElement("ERROR");
		} else if (idsAndTitles.size() == 16) { // swissIds
			clusterId = (String) idsAndTitles.elementAt(0);
			title = (String) idsAndTitles.elementAt(1);
			geneSymbol = (String) idsAndTitles.elementAt(2);
			locusId = (String) idsAndTitles.elementAt(3);
			homol = (String) idsAndTitles.elementAt(4);
			chromosome = (String) idsAndTitles.elementAt(5);
			cytoband = (String) idsAndTitles.elementAt(6);
			refSeqs = (Vector) idsAndTitles.elementAt(14);
			swissIds = (Vector) idsAndTitles.elementAt(15);
			citIds.addElement("ERROR");
			mimIds.addElement("ERROR");
		} else if (idsAndTitles.size() == 17) { // citIds
			clusterId = (String) idsAndTitles.elementAt(0);
			title = (String) idsAndTitles.elementAt(1);
			geneSymbol = (String) idsAndTitles.elementAt(2);
			locusId = (String) idsAndTitles.elementAt(3);
			homol = (String) idsAndTitles.elementAt(4);
			chromosome = (String) idsAndTitles.elementAt(5);
			cytoband = (String) idsAndTitles.elementAt(6);
			refSeqs = (Vector) idsAndTitles.elementAt(14);
			swissIds = (Vector) idsAndTitles.elementAt(15);
			citIds = (Vector) idsAndTitles.elementAt(16);
			mimIds.addElement("ERROR");
		} else if (idsAndTitles.size() == 18) { // mimIds
			clusterId = (String) idsAndTitles.elementAt(0);
			title = (String) idsAndTitles.elementAt(1);
			geneSymbol = (String) idsAndTitles.elementAt(2);
			locusId = (String) idsAndTitles.elementAt(3);
			homol = (String) idsAndTitles.elementAt(4);
			chromosome = (String) idsAndTitles.elementAt(5);
			cytoband = (String) idsAndTitles.elementAt(6);
			refSeqs = (Vector) idsAndTitles.elementAt(14);
			swissIds = (Vector) idsAndTitles.elementAt(15);
			citIds = (Vector) idsAndTitles.elementAt(16);
			mimIds = (Vector) idsAndTitles.elementAt(17);
		}
		// The Kegg Gene cell repeats the locus id, so it shows "ERROR" or "-" whenever the locus
		// id does.
		keggId = locusId;
		try {
			// For the failure size 1, the single element is taken as the accession itself, and the
			// accession-level fields are set to "ERROR". Any other size must have at least 14
			// elements. A size between 2 and 13 throws ArrayIndexOutOfBoundsException here.
			if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
				if (idsAndTitles.size() == 1) {
					accession = (String) idsAndTitles.elementAt(0);
					gi = "ERROR";
					proteinId = "ERROR";
					cloneId = "ERROR";
					libraryId = "ERROR";
					sequenceType = "ERROR";
					cloneEnd = "ERROR";
				} else {
					accession = (String) idsAndTitles.elementAt(7);
					gi = (String) idsAndTitles.elementAt(8);
					proteinId = (String) idsAndTitles.elementAt(9);
					cloneId = (String) idsAndTitles.elementAt(10);
					libraryId = (String) idsAndTitles.elementAt(11);
					sequenceType = (String) idsAndTitles.elementAt(12);
					cloneEnd = (String) idsAndTitles.elementAt(13);
				}
				newLine = accession;
					
				if (clustTitleSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t", title);
				if (clustIdSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							clusterId);
				if (symbolSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							geneSymbol);
				if (locusIdSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							locusId);

			}

			// For the failure size 1, the single element is the cluster id, shown in place of
			// "ERROR". The six flags cleared match saveHeaderTxt, so these cells are never written
			// for cluster-level rows.
			if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
				if (idsAndTitles.size() == 1) {
					clusterId = (String) idsAndTitles.elementAt(0);
				}
				giSelected = false;
				protIdSelected = false;
				cloneIdSelected = false;
				libIdSelected = false;
				seqTypeSelected = false;
				cloneEndSelected = false;
				newLine = clusterId;

				if (clustTitleSelected)
					newLine = MessageFormat
							.format("{0}{1}{2}", newLine, "\t", title);
				if (symbolSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							geneSymbol);
				if (locusIdSelected)
					newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
							locusId);
			}

			// A list join works as follows. A single element is printed as-is. Several elements
			// are each followed by "; ", so ["A","B"] gives "A; B; ". A null or empty list gives
			// "-". Elements must be Strings; any other type throws ClassCastException.
			if(refSeqSelected) {
		 		if(refSeqs != null && refSeqs.size() != 0) {
		 			if(refSeqs.size() == 1) {
		 				refSequences = (String)refSeqs.elementAt(0);
		 		} else{
		 			for (int i = 0; i < refSeqs.size(); i++) {
				 		refSequence= (String)refSeqs.elementAt(i);
				 		refSequences=MessageFormat.format("{0}{1}{2}",refSequences,refSequence,"; ");
		         	}
		 		}	
		 			
		 		} else refSequences = "-";
		 		 // The cell is appended whenever the flag is set, even when the value is "-", so
		 		 // the column count always matches the header.
		 		 newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",refSequences);		
			}
			if (homolSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						homol);
			if (chromoSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						chromosome);
			if (cytoSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						cytoband);
			if (giSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						gi);
			if (protIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						proteinId);
			if (cloneIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						cloneId);
			if (cloneEndSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						cloneEnd);	
			if (libIdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						libraryId);
			if (seqTypeSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						sequenceType);
			if (keggGeneSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						keggId);
			// Uses the same case-insensitive "Homo sapiens" test as the header. A single "ERROR"
			// placeholder is printed as "ERROR".
			if (organism.equalsIgnoreCase("Homo sapiens")) {
				if (omimSelected) {
					if (mimIds != null && mimIds.size() != 0) {
						if (mimIds.size() == 1) {
							omimIds = (String) mimIds.elementAt(0);
						} else {
							for (int i = 0; i < mimIds.size(); i++) { 
							    omimId  = (String) mimIds.elementAt(i);
								omimIds = MessageFormat.format("{0}{1}{2}", omimIds, omimId,"; ");
							}
						}	

					} else omimIds = "-";
				 newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",omimIds);
				}
			}
			// Uses the same join rule as the ref sequences. Each element is cast to String.
			if (swissSelected) {
				if (swissIds != null && swissIds.size() != 0) {
					if (swissIds.size() == 1) {
						swissprotIds = (String) swissIds.elementAt(0);
					} else {
						for (int i = 0; i < swissIds.size(); i++) {
							swissId = (String) swissIds.elementAt(i);
							swissprotIds = MessageFormat.format("{0}{1}{2}", swissprotIds, swissId,"; ");
						}
					}
					
				} else swissprotIds = "-";
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",  swissprotIds);
			}
			// The returnCode is mapped to a cell value: 1 gives "YES", 2 gives "NO", and 0 gives a
			// resource message. Any other value leaves bioCarta_pathway empty, producing an empty
			// cell between two tabs.
			if (nciSelected) {

				if (returnCode == 1) {
					bioCarta_pathway = "YES";
				} else if (returnCode == 2) {
					bioCarta_pathway = "NO";
				} else if (returnCode == 0) {
					bioCarta_pathway = RB
							.getStringResource("saveAnnosTxt.returnCode.txt");
				}

				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						bioCarta_pathway);
			}

			// goIdAndTerms holding exactly one String marks a failed GO lookup and gives "ERROR"
			// in all three cells. Otherwise every element must be a String[] of at least three
			// items: accession, term and category name.
			if (goSelected) {
				_logger.fine("goIdAndTerms size:" + (goIdAndTerms != null ? goIdAndTerms.size() : 0));
				if (goIdAndTerms != null && goIdAndTerms.size() != 0) {
					Object temp = goIdAndTerms.elementAt(0);
					if (temp instanceof String
							&& goIdAndTerms.size() == 1) {
						molecularFunction = "ERROR";
						biologicalProcess = "ERROR";
						cellularComponent = "ERROR";
					} else {
						for (int i = 0; i < goIdAndTerms.size(); i++) {

							// The category is matched ignoring case. Entries whose category is
							// none of the three names are skipped. For example, {a, x,
							// "molecular_function"} then {b, y, "molecular_function"} gives "
							// a//x; b//y; ".
							termTypes = ((String[]) goIdAndTerms.elementAt(i))[2];

							if (termTypes.equalsIgnoreCase("molecular_function")) {
								goAccessions = ((String[]) goIdAndTerms
										.elementAt(i))[0];
								terms = ((String[]) goIdAndTerms.elementAt(i))[1];
								molecularFunction = MessageFormat.format(
										"{0}{1}{2}{3}{4}", molecularFunction,
										goAccessions, "//", terms, "; ");
							}
							if (termTypes.equalsIgnoreCase("cellular_component")) {
								goAccessions = ((String[]) goIdAndTerms
										.elementAt(i))[0];
								terms = ((String[]) goIdAndTerms.elementAt(i))[1];
								cellularComponent = MessageFormat.format(
										"{0}{1}{2}{3}{4}", cellularComponent,
										goAccessions, "//", terms, "; ");
							}
							if (termTypes.equalsIgnoreCase("biological_process")) {
								goAccessions = ((String[]) goIdAndTerms
										.elementAt(i))[0];
								terms = ((String[]) goIdAndTerms.elementAt(i))[1];
								biologicalProcess = MessageFormat.format(
										"{0}{1}{2}{3}{4}", biologicalProcess,
										goAccessions, "//", terms, "; ");
							}
						}
					}

				} else {
					// A null or empty GO list writes "-" in all three cells, unlike an empty
					// category within a non-empty list, which stays as a single space.
					molecularFunction = "-";
					biologicalProcess = "-";
					cellularComponent = "-";
				}

				// Writes three cells in the order molecular function, biological process, cellular
				// component, matching the three GO headings.
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", newLine,
						"\t", molecularFunction, "\t",
						biologicalProcess, "\t", cellularComponent);

				_logger.fine("molecularFunction:" + molecularFunction);
				_logger.fine("biologicalProcess:" + biologicalProcess);
				_logger.fine("cellularComponent:" + cellularComponent);
			}

			// Uses the same join rule as the other lists. A citation list not supplied by the
			// lookup holds "ERROR" and prints as such.
			if (pubmedCitSelected) {				
				if (citIds != null && citIds.size() != 0) {                        
					if (citIds.size() == 1) {
						citationIds = (String) citIds.elementAt(0);
					} else {
						for (int i = 0; i < citIds.size(); i++) {
							citId = (String) citIds.elementAt(i);
							citationIds = MessageFormat.format("{0}{1}{2}", citationIds, citId,"; ");
						}
					}
				} else citationIds = "-";
				
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						citationIds);
			}

			if (gdbSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						gdbId);
			if (mgiSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						mgiId);
			if (rgdSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						rgdId);
			if (flybaseSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						flyBaseId);
			// The organism cell echoes the organism argument exactly as passed, not the
			// case-normalized form used in the OMIM test.
			if (organismSelected)
				newLine = MessageFormat.format("{0}{1}{2}", newLine, "\t",
						organism);

			
			// As in the header, each row is flushed immediately, so rows written before a later
			// failure stay in the file.
			outTxtFileWriter.write(newLine);
			
			outTxtFileWriter.newLine();
			outTxtFileWriter.flush();
			
		} catch (IOException e) {
			// Only IOException is wrapped here. ClassCastException, ArrayIndexOutOfBoundsException
			// and NullPointerException raised while building the row propagate to the caller
			// unwrapped, and nothing is written for that row.
			if (_logger != null)
				_logger.severe(RB
						.getStringResource("saveAnnosTxt.exp.txt"));

			AnnotationUtils.printException(e);
			
			throw new AnnotationException(" ",
					"saveAnnosTxt.exp.txt", e);
		}
	}


}
