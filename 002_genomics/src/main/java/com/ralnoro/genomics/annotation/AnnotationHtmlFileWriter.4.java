package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * A static helper that turns one gene's annotation lookup into HTML table rows. It keeps no state
 * between calls apart from the shared logger.
 */
public class AnnotationHtmlFileWriter implements GenomicsConsts,AnnotationConsts {

	private static Logger _logger = GenomicsLogger.getGenomicsLogger();

	/*
	 * Writes the annotations of one gene or cluster as HTML table rows,
	 * with a row (or half row) for each selected column.
	 */
	public static void saveAnnosHtmlMultipleRow(Vector idsAndTitles,
						    String organism,
						    String geneIdentifierType,
						    String taxId,
						    int returnCode,
						    Vector vGOIdandTerms,
						    String[] selectedColumnNames,
						    BufferedWriter outHtmlFileWriter) throws AnnotationException{
		// "-" marks a value that is not known; it is shown as plain text instead of a link. The
		// organism codes and the id-list accumulators start empty so the first item has nothing
		// before it. The GO accumulators start as "&nbsp;", which later tells an untouched
		// category apart from one with terms.
		String newLine = null;
		String clusterId = "-";
		String idNumber = "-";
		String title = "-";
		String geneSymbol = "-";
		String locusId = "-";
		String homol = "-";
		String chromosome = "-";
		String cytoband = "-";
		String accession = "-";
		String gi = "-";
		String proteinId = "-";
		String cloneId = "-";
		String cloneEnd = "-";
		String libraryId = "-";
		String sequenceType = "-";
		String keggId = "-";
		String keggorg = "";
		String unigene_org = "";
		String omimId = "-";
		String swissId = "-"; 
		String citId = "-";
		String gdbId = "-";
		String mgiId = "-";
		String rgdId = "-";
		String flyBaseId = "-";
		String refSequence = "-";
		String goAccessions = "-";
		String terms = "-";
		String termTypes = "-";
		String swissProtIds = "";
		String refSequences = "";
		String citationIds = "";
		String omimIds = "";
		String molecularFunction = "&nbsp;";
		String biologicalProcess = "&nbsp;";
		String cellularComponent = "&nbsp;";
		// These start empty and are replaced or given an "ERROR" entry below, depending on the
		// size of idsAndTitles.
		Vector refs =  new Vector();
		Vector swissids = new Vector();
		Vector citids =  new Vector();
		Vector omimids = new Vector();
		// Every flag is overwritten from selectedColumnNames below, so these initial values have
		// no effect.
		boolean showClusterTitle = true;
		boolean showClusterID = true;
		boolean showSymbolURL = true;
		boolean showLocusIDURL = true;
		boolean showEntrezGeneURL = true;
		boolean showHomolURL = true;
		boolean showChromoLoc = true;
		boolean showCytoLoc = true;
		boolean showGIURL = true;
		boolean showProteinIDURL = true;
		boolean showCloneIDURL = true;
		boolean showLibraryIDURL = true;
		boolean showSequenceType = true;
		boolean showKeggGene = true;
		boolean showOMIMURL = true;
		boolean showSwissURL = true;
		boolean showEnsembURL = true;
		boolean showNCICgapPathwayURL = true;
		boolean showGOURL = true;
		boolean showPubmedCitationURL = true;
		boolean showPubmedGeneNameURL = true;
		boolean showPubmedTransgeneURL = true;
		boolean showGDBIdURL = true;
		boolean showMGIIdURL = true;
		boolean showRGDIdURL = true;
		boolean showFlyBaseIdURL = true;
		boolean showSingleEntrezURL = true;
		boolean showCloneEnd= true;
		boolean showRefSequence = true;
		boolean showCGAPGene = true;
		// Each flag is on only when its entry equals "true", ignoring case. Any other text turns
		// the flag off. Indexes 1 to 27 and 30 to 32 are read, so the array needs at least 33
		// entries, and each of those must be non-null. Indexes 0, 28 and 29 are not consulted
		// here.
		String ci_column = selectedColumnNames[1];
		if(ci_column.equalsIgnoreCase("true"))
			showClusterTitle = true;
		else  showClusterTitle = false;
		ci_column = selectedColumnNames[2];
		if(ci_column.equalsIgnoreCase("true"))
			showClusterID = true;		
		else showClusterID = false;		
		ci_column = selectedColumnNames[3];
		if(ci_column.equalsIgnoreCase("true"))
			showSymbolURL = true;
		else showSymbolURL = false;
		ci_column = selectedColumnNames[4];
		if(ci_column.equalsIgnoreCase("true"))
			showLocusIDURL = true;
		else showLocusIDURL = false;
		ci_column = selectedColumnNames[5];
		if(ci_column.equalsIgnoreCase("true"))
			showEntrezGeneURL = true;
		else showEntrezGeneURL = false;
		ci_column = selectedColumnNames[6];
		if(ci_column.equalsIgnoreCase("true"))
			showHomolURL = true;
		else showHomolURL = false;
		ci_column = selectedColumnNames[7];
		if(ci_column.equalsIgnoreCase("true"))
			showChromoLoc = true;
		else showChromoLoc = false;
		ci_column = selectedColumnNames[8];
		if(ci_column.equalsIgnoreCase("true"))
			showCytoLoc = true;
		else showCytoLoc = false;
		ci_column = selectedColumnNames[9];
		if(ci_column.equalsIgnoreCase("true"))
			showGIURL = true;
		else showGIURL = false;
		ci_column = selectedColumnNames[10];
		if(ci_column.equalsIgnoreCase("true"))
			showProteinIDURL = true;
		else showProteinIDURL = false;
		ci_column = selectedColumnNames[11];
		if(ci_column.equalsIgnoreCase("true"))
			showCloneIDURL = true;
		else showCloneIDURL = false;
		ci_column = selectedColumnNames[12];
		if(ci_column.equalsIgnoreCase("true"))
			showLibraryIDURL = true;
		else showLibraryIDURL = false;
		ci_column = selectedColumnNames[13];
		if(ci_column.equalsIgnoreCase("true"))
			showSequenceType = true;
		else showSequenceType = false;
		ci_column = selectedColumnNames[14];
		if(ci_column.equalsIgnoreCase("true"))
			showKeggGene = true;
		else showKeggGene = false;
		ci_column = selectedColumnNames[15];
		if(ci_column.equalsIgnoreCase("true"))
			showOMIMURL = true;
		else showOMIMURL = false;
		ci_column = selectedColumnNames[16];
		if(ci_column.equalsIgnoreCase("true"))
			showSwissURL = true;
		else showSwissURL = false;
		ci_column = selectedColumnNames[17];
		if(ci_column.equalsIgnoreCase("true"))
			showEnsembURL = true;
		else showEnsembURL = false;
		ci_column = selectedColumnNames[18];
		if(ci_column.equalsIgnoreCase("true"))
			showNCICgapPathwayURL = true;
		else showNCICgapPathwayURL = false;
		ci_column = selectedColumnNames[19];
		if(ci_column.equalsIgnoreCase("true"))
			showGOURL = true;
		else showGOURL = false;
		ci_column = selectedColumnNames[20];
		if(ci_column.equalsIgnoreCase("true"))
			showPubmedCitationURL = true;
		else showPubmedCitationURL = false;
		ci_column = selectedColumnNames[21];
		if(ci_column.equalsIgnoreCase("true"))
			showPubmedGeneNameURL = true;
		else showPubmedGeneNameURL = false;
		ci_column = selectedColumnNames[22];
		if(ci_column.equalsIgnoreCase("true"))
			showPubmedTransgeneURL = true;
		else showPubmedTransgeneURL = false;
		ci_column = selectedColumnNames[23];
		if(ci_column.equalsIgnoreCase("true"))
			showGDBIdURL = true;
		else showGDBIdURL = false;
		ci_column = selectedColumnNames[24];
		if(ci_column.equalsIgnoreCase("true"))
			showMGIIdURL = true;
		else showMGIIdURL = false;
		ci_column = selectedColumnNames[25];
		if(ci_column.equalsIgnoreCase("true"))
			showRGDIdURL = true;
		else showRGDIdURL = false;
		ci_column = selectedColumnNames[26];
		if(ci_column.equalsIgnoreCase("true"))
			showFlyBaseIdURL = true;
		else showFlyBaseIdURL = false;
		ci_column = selectedColumnNames[27];
		if(ci_column.equalsIgnoreCase("true"))
			showSingleEntrezURL = true;
		else showSingleEntrezURL = false;
		ci_column = selectedColumnNames[30];
		if(ci_column.equalsIgnoreCase("true"))
			showCloneEnd = true;
		else  showCloneEnd = false;
		ci_column = selectedColumnNames[31];
		if(ci_column.equalsIgnoreCase("true"))
			showRefSequence = true;
		else showRefSequence = false;
		// The CGAP Gene flag also requires the organism to be Homo sapiens or Mus musculus, so the
		// CGAP Gene rows never appear for any other organism even when the column is selected.
		ci_column = selectedColumnNames[32];
		if(ci_column.equalsIgnoreCase("true")){
			if (organism.equalsIgnoreCase("Homo sapiens")||organism.equalsIgnoreCase("Mus musculus"))
			showCGAPGene = true;
			else showCGAPGene = false;
		} else showCGAPGene = false;
		// These four flags are forced off after their columns have been read. Whatever
		// selectedColumnNames holds at indexes 23 to 26, no GDB, MGI, RGD or FlyBase cell is ever
		// written, and gdbId, mgiId, rgdId and flyBaseId keep their "-" defaults.
		showGDBIdURL = false;
		showMGIIdURL = false;
		showRGDIdURL = false;
		showFlyBaseIdURL = false;
		// idsAndTitles is laid out by size. Size 1 means the lookup failed, and element 0 is then
		// the identifier that was searched for. Size 14 holds the strings read at 0-6 (cluster id,
		// title, symbol, locus id, homologene, chromosome, cytoband) and 7-13 (read only by the
		// GenBank branch). Sizes 15 to 18 add, in this order, Vectors of ref sequences, Swissprot
		// ids, citation ids and OMIM ids at 14-17. A Vector that is absent is replaced by a
		// one-element Vector holding "ERROR", so its row shows ERROR rather than "-". Any other
		// size leaves every field at its "-" default.
		if(idsAndTitles.size() == 1){
			clusterId = "ERROR";
			title = "ERROR";
			geneSymbol = "ERROR";
			locusId = "ERROR";
			homol = "ERROR";
			chromosome = "ERROR";
			cytoband = "ERROR";
			refs.addElement("ERROR");
			swissids.addElement("ERROR");
			citids.addElement("ERROR");
			omimids.addElement("ERROR");
		}
		else if(idsAndTitles.size() == 14){
			clusterId = (String)idsAndTitles.elementAt(0);
			title = (String)idsAndTitles.elementAt(1);
			geneSymbol = (String)idsAndTitles.elementAt(2);
			locusId = (String)idsAndTitles.elementAt(3);
			homol = (String)idsAndTitles.elementAt(4);
			chromosome = (String)idsAndTitles.elementAt(5);
			cytoband = (String)idsAndTitles.elementAt(6);
			refs.addElement("ERROR");
			swissids.addElement("ERROR");
			citids.addElement("ERROR");
			omimids.addElement("ERROR");
		}
		else if(idsAndTitles.size() == 15){
			clusterId = (String)idsAndTitles.elementAt(0);
			title = (String)idsAndTitles.elementAt(1);
			geneSymbol = (String)idsAndTitles.elementAt(2);
			locusId = (String)idsAndTitles.elementAt(3);
			homol = (String)idsAndTitles.elementAt(4);
			chromosome = (String)idsAndTitles.elementAt(5);
			cytoband = (String)idsAndTitles.elementAt(6);
			refs = (Vector)idsAndTitles.elementAt(14);
			swissids.addElement("ERROR");
			citids.addElement("ERROR");
			omimids.addElement("ERROR");
		}
		else if(idsAndTitles.size() == 16){
			clusterId = (String)idsAndTitles.elementAt(0);
			title = (String)idsAndTitles.elementAt(1);
			geneSymbol = (String)idsAndTitles.elementAt(2);
			locusId = (String)idsAndTitles.elementAt(3);
			homol = (String)idsAndTitles.elementAt(4);
			chromosome = (String)idsAndTitles.elementAt(5);
			cytoband = (String)idsAndTitles.elementAt(6);
			refs = (Vector)idsAndTitles.elementAt(14);
			swissids = (Vector)idsAndTitles.elementAt(15);
			citids.addElement("ERROR");
			omimids.addElement("ERROR");
		}
		else if(idsAndTitles.size() == 17){
			clusterId = (String)idsAndTitles.elementAt(0);
			title = (String)idsAndTitles.elementAt(1);
			geneSymbol = (String)idsAndTitles.elementAt(2);
			locusId = (String)idsAndTitles.elementAt(3);
			homol = (String)idsAndTitles.elementAt(4);
			chromosome = (String)idsAndTitles.elementAt(5);
			cytoband = (String)idsAndTitles.elementAt(6);
			refs = (Vector)idsAndTitles.elementAt(14);
			swissids = (Vector)idsAndTitles.elementAt(15);
			citids = (Vector)idsAndTitles.elementAt(16);
			omimids.addElement("ERROR");
		}
		else if(idsAndTitles.size() ==18){
			clusterId = (String)idsAndTitles.elementAt(0);
			title = (String)idsAndTitles.elementAt(1);
			geneSymbol = (String)idsAndTitles.elementAt(2);
			locusId = (String)idsAndTitles.elementAt(3);
			homol = (String)idsAndTitles.elementAt(4);
			chromosome = (String)idsAndTitles.elementAt(5);
			cytoband = (String)idsAndTitles.elementAt(6);
			refs = (Vector)idsAndTitles.elementAt(14);
			swissids = (Vector)idsAndTitles.elementAt(15);
			citids = (Vector)idsAndTitles.elementAt(16);
			omimids = (Vector)idsAndTitles.elementAt(17);
		}
		// The scalar fields and the id Vectors are escaped here, before they are used both as link
		// text and inside href attributes. The "-" and "ERROR" placeholders contain none of the
		// escaped characters, so the comparisons against them below still hold after escaping.
		clusterId = escapeHtml(clusterId);
		title = escapeHtml(title);
		geneSymbol = escapeHtml(geneSymbol);
		locusId = escapeHtml(locusId);
		homol = escapeHtml(homol);
		chromosome = escapeHtml(chromosome);
		cytoband = escapeHtml(cytoband);
		taxId = escapeHtml(taxId);
		refs = escapeHtml(refs);
		swissids = escapeHtml(swissids);
		citids = escapeHtml(citids);
		omimids = escapeHtml(omimids);
		// A cluster id of "-" or "ERROR" means there is no usable annotation, so every optional
		// row is switched off and only the identifier header is written. showGOURL is not cleared
		// here, so the GO rows can still appear. Otherwise idNumber becomes the text after the
		// first dot: "Hs.1234" gives "1234". With no dot, indexOf returns -1 and idNumber is the
		// whole id.
		if(clusterId.equals("-")||clusterId.equals("ERROR"))
			{
				showClusterTitle = false;
				showClusterID = false;
				showSymbolURL = false;
				showLocusIDURL = false;
				showEntrezGeneURL = false;
				showHomolURL = false;
				showChromoLoc = false;
				showCytoLoc = false;
				showGIURL = false;
				showProteinIDURL = false;
				showCloneIDURL = false;
				showLibraryIDURL = false;
				showSequenceType = false;
				showKeggGene = false;
				showOMIMURL = false;
				showSwissURL = false;
				showEnsembURL = false;
				showNCICgapPathwayURL = false;
				showPubmedCitationURL = false;
				showPubmedGeneNameURL = false;
				showPubmedTransgeneURL = false;
				showSingleEntrezURL = false;
				showCloneEnd = false;
				showRefSequence = false;
				showCGAPGene = false;
				
			}
		else 
			idNumber = clusterId.substring(clusterId.indexOf(".")+1);
		//end if
		try{
			// The KEGG id is the locus id, already escaped. keggorg and unigene_org are filled
			// only for the four organisms below. For any other organism they stay empty, and the
			// KEGG, UniGene, library and CGAP links are built without an organism part.
			keggId = locusId;
			if(organism.equalsIgnoreCase("Homo sapiens")){
				keggorg = "H.sapiens";
				unigene_org = "Hs";
			}
			if(organism.equalsIgnoreCase("Mus musculus")){
				keggorg = "M.musculus";
				unigene_org = "Mm";
			}
			if(organism.equalsIgnoreCase("Rattus norvegicus")){
				keggorg = "R.norvegicus";
				unigene_org = "Rn";
			}
			if(organism.equalsIgnoreCase("Drosophila melanogaster")){
				keggorg = "D.melanogaster";
				unigene_org = "Dm";
			}
			// geneIdentifierType chooses which identifier heads the block. Callers pass "GenBank
			// Accession" or "UniGene Cluster Id", compared ignoring case. One of these two
			// branches is what sets newLine to the opening row, and every later row appends to it.
			if(geneIdentifierType.equalsIgnoreCase("GenBank Accession")){
				if(idsAndTitles.size() == 1){
					accession = (String)idsAndTitles.elementAt(0);
					gi = "ERROR";
					proteinId = "ERROR";
					cloneId = "ERROR";
					libraryId = "ERROR";
					sequenceType = "ERROR";
					cloneEnd = "ERROR";
				}				
				else{
					// For every size other than 1, fields 7 to 13 are read here, so idsAndTitles
					// must then have at least 14 elements.
					accession = (String)idsAndTitles.elementAt(7);
					gi = (String)idsAndTitles.elementAt(8);
					proteinId = (String)idsAndTitles.elementAt(9);
					cloneId = (String)idsAndTitles.elementAt(10);
					libraryId = (String)idsAndTitles.elementAt(11);
					sequenceType = (String)idsAndTitles.elementAt(12);
					cloneEnd = (String)idsAndTitles.elementAt(13);
				}
				accession = escapeHtml(accession);
				gi = escapeHtml(gi);
				proteinId = escapeHtml(proteinId);
				cloneId = escapeHtml(cloneId);
				libraryId = escapeHtml(libraryId);
				sequenceType = escapeHtml(sequenceType);
				cloneEnd = escapeHtml(cloneEnd);
				// The identifier the user searched by is the first row, shaded grey. It opens the
				// only "<tr>" that is not preceded by "</tr>". Every later row begins with
				// "</tr><tr>" to close the one before, and the closing tag appended at the end
				// finishes the last row, so the markup stays balanced whichever columns are
				// selected.
				newLine = "\n <tr> ";
				Object accession_args[] = {newLine, "\n <td bgcolor=\"#C0C0C0\" width=\"120\" " +
							   "align=\"left\"> <b>","Accession", "</b> </td>",
							   "\n <td colspan=\"3\" bgcolor=\"#C0C0C0\" " +
							   "align=\"left\">", 
							   "<a href=\"",AnnotationManager.getAnnoProperty("genbank_url_pre"),
							   accession, AnnotationManager.getAnnoProperty("genbank_url_sur"),"\" target=\"_blank\">",
							   accession, "</a>\n ", "</td>"};
				// Every MessageFormat pattern in this method contains only {n} placeholders, so
				// each call simply concatenates its arguments in order. String arguments are
				// inserted as they are, so apostrophes and braces inside values such as "3'/5'
				// End" are never read as pattern syntax. A null argument is written as the text
				// "null". The placeholder count has to match the array length: extra array
				// elements are silently dropped, and a placeholder past the end of the array is
				// written literally as {n}.
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", accession_args);
				
				if(showClusterTitle){
					Object cluster_titleargs[] = {newLine,"\n </tr>" + "<tr> ",
								      "\n <td width=\"120\" " + "align=\"left\"> <b>", "Cluster Title",
								      "</b> </td>","\n <td colspan=\"3\" " + "align=\"left\">",
								      title, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cluster_titleargs);			
				}
				// Columns are laid out in pairs across a four-cell row. When both columns of a
				// pair are selected, the first one starts a new row with a 400-wide value cell,
				// and the second adds its two cells to the same row without "</tr><tr>". When only
				// one is selected, its value cell spans three columns instead. The same pattern
				// repeats for every pair below. In this branch Gene Symbol is paired with Ref
				// Sequence.
				if(showSymbolURL && showRefSequence){
					if(geneSymbol.equals("-")){
						Object geneSymbol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">",
									    geneSymbol,"</td>"};
							newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", geneSymbol_args);
					}
					else{
						Object geneSymbol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol,
								      	     "\" target=\"_blank\">",geneSymbol, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", geneSymbol_args_2);			
					}
					// All ref sequence accessions go into one cell as consecutive GenBank links.
					// The cell shows "-" when the Vector is empty. refSequences starts empty, so
					// the first link has nothing before it.
					if(refs.size() != 0 && refs != null){
						for(int i=0; i<refs.size(); i++){
							 refSequence = (String )refs.elementAt(i);
							Object refSequences_args[] = {refSequences, "<a href=\"", 
										      AnnotationManager.getAnnoProperty("genbank_url_pre"),
										      refSequence, AnnotationManager.getAnnoProperty("genbank_url_sur"), 
										      "\" target=\"_blank\">",
										      refSequence, "</a>\n "};
							refSequences = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", refSequences_args);
					      	}//end for
					}//end if
					else refSequences = "-";
					// This Ref Sequence cell is the second half of the Gene Symbol row, which is
					// why it starts without "</tr><tr>".
					Object refSequence_args[] = {newLine, "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>","Ref Sequence", "</b> </td>",
								     "\n <td width=\"400\" " + "align=\"left\">",
								     refSequences, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", refSequence_args);			
				}//end if
				else if(showSymbolURL){
					if(geneSymbol.equals("-")){
						Object geneSymbol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
									    geneSymbol,"</td>"};
							newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", geneSymbol_args);
					}
					else{
						Object geneSymbol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol,
								      	     "\" target=\"_blank\">",geneSymbol, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", geneSymbol_args_2);			
					}
				}//end else if
				else if(showRefSequence){
					if(refs.size() != 0 && refs != null){
						for(int i=0; i<refs.size(); i++){
							 refSequence = (String)refs.elementAt(i);
							 Object refSequences_args[] = {refSequences, "<a href=\"", 
										       AnnotationManager.getAnnoProperty("genbank_url_pre"),
										       refSequence, AnnotationManager.getAnnoProperty("genbank_url_sur"), 
										       "\" target=\"_blank\">",
										       refSequence, "</a>\n "};
							 refSequences = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", refSequences_args);
					       }//end for
					}//end if
					else refSequences = "-";
					Object refSequence_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>","Ref Sequence", "</b> </td>",
								     "\n <td colspan=\"3\" " + "align=\"left\">",
								     refSequences, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", refSequence_args);			
				}//end else if
				// Cluster Id is paired with Locus Id. The cluster link is the UniGene prefix, the
				// organism code, the suffix and idNumber, with the full cluster id as the link
				// text.
				if(showClusterID && showLocusIDURL){
					if(clusterId.equals("-")){
						Object cluster_id_args[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									    "align=\"left\"> <b>","Cluster Id", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">",
									    clusterId, "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", cluster_id_args);
					}
					else{
						Object cluster_id_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									      "align=\"left\"> <b>","Cluster Id", "</b> </td>",
									      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("unigene_url_pre"),
									      unigene_org, AnnotationManager.getAnnoProperty("unigene_url_sur"),
									      idNumber, "\" target=\"_blank\">" , clusterId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", cluster_id_args_2);
					}
					// Locus Id is the second half of the Cluster Id row. It is plain text when
					// "-", otherwise a link built from the locuslink_url property and the locus
					// id.
					if(locusId.equals("-")){
						Object locus_id_args[] = {newLine, "\n <td width=\"120\" " + 
									  "align=\"left\"> <b>","Locus Id", "</b> </td>",
									  "\n <td width=\"400\" " + "align=\"left\">",
									  locusId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", locus_id_args);
					}
					else{
						Object locus_id_args_2[] = {newLine, "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Locus Id", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									    AnnotationManager.getAnnoProperty("locuslink_url"), locusId,
									    "\" target=\"_blank\">",locusId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", locus_id_args_2);
					}
				}
				else if(showClusterID){
					if(clusterId.equals("-")){
						Object cluster_id_args[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									    "align=\"left\"> <b>","Cluster Id", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
								    clusterId, "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", cluster_id_args);
					}
					else{
						Object cluster_id_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									      "align=\"left\"> <b>","Cluster Id", "</b> </td>",
									      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
						AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org,
						AnnotationManager.getAnnoProperty("unigene_url_sur"),
						idNumber, "\" target=\"_blank\">",clusterId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", cluster_id_args_2);			
					}
				}
				else if(showLocusIDURL){
					if(locusId.equals("-")){
						Object locus_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									  "align=\"left\"> <b>","Locus Id", "</b> </td>",
									  "\n <td colspan=\"3\" " + "align=\"left\">",
									  locusId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", locus_id_args);
					}
					else{
						Object locus_id_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Locus Id", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
									    AnnotationManager.getAnnoProperty("locuslink_url"), locusId,
								    "\" target=\"_blank\">",locusId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", locus_id_args_2);			
					}
				}
				// Gi is paired with ProteinId. Each is a plain "-" when unknown, otherwise a link
				// made of its URL property followed by the id.
				if(showGIURL && showProteinIDURL){
					if(gi.equals("-")){
						Object gi_args[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								    "align=\"left\"> <b>","Gi", "</b> </td>",
								    "\n <td width=\"400\" " + "align=\"left\">",
									    gi, "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", gi_args);
					}
					else{
						Object gi_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								      "align=\"left\"> <b>","Gi", "</b> </td>",
								      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("gi_url"), gi, 
								      "\" target=\"_blank\">" , gi, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", gi_args_2);			
					}
					if(proteinId.equals("-")){
						Object protein_id_args[] = {newLine, "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","ProteinId", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">",
									    proteinId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", protein_id_args);
					}
					else{
						Object protein_id_args_2[] = {newLine, "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","ProteinId", "</b> </td>",
									      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("proteinid_url"), proteinId,
									      "\" target=\"_blank\">",proteinId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", protein_id_args_2);			
					}
				}
				else if(showGIURL){
					if(gi.equals("-")){
						Object gi_args[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								    "align=\"left\"> <b>","Gi", "</b> </td>",
								    "\n <td colspan=\"3\" " + "align=\"left\">",
								    gi, "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", gi_args);
					}
					else{
						Object gi_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								      "align=\"left\"> <b>","Gi", "</b> </td>",
								      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("gi_url"), gi, 
								      "\" target=\"_blank\">" , gi, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", gi_args_2);			
					}
				}
				else if(showProteinIDURL){
					if(proteinId.equals("-")){
						Object protein_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","ProteinId", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
									    proteinId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", protein_id_args);
					}
					else{
						Object protein_id_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","ProteinId", "</b> </td>",
									      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("proteinid_url"), proteinId,
									      "\" target=\"_blank\">",proteinId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", protein_id_args_2);			
					}
				}
				// CloneId is paired with the 3'/5' end. Both values are shown as plain text with
				// no links and no dash check, so ERROR or "-" appears exactly as read.
				if(showCloneIDURL && showCloneEnd){
					Object clone_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>","CloneId", "</b> </td>",
								  "\n <td width=\"400\" " + "align=\"left\">",
								  cloneId,"</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", clone_id_args);
					Object cloneEnd_args[] = {newLine, "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>","3\'/5\' End", "</b> </td>",
								  "\n <td width=\"400\" " + "align=\"left\">",
								  cloneEnd,"</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", cloneEnd_args);
						
				}
				else if(showCloneIDURL){
					Object clone_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									"align=\"left\"> <b>","CloneId", "</b> </td>",
									"\n <td colspan=\"3\" " + "align=\"left\">",
									cloneId,"</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", clone_id_args);
				}
				else if(showCloneEnd){
					Object cloneEnd_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>","3\'/5\' End", "</b> </td>",
								  "\n <td colspan=\"3\" " + "align=\"left\">",
								  cloneEnd,"</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", cloneEnd_args);
				}
				// LibraryId is paired with SequenceType. The library link inserts unigene_org
				// between its prefix and suffix. SequenceType is always plain text.
				if(showLibraryIDURL && showSequenceType){
					if(libraryId.equals("-")){
						Object library_id_args[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									    "align=\"left\"> <b>","LibraryId", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">",
									    libraryId, "</td>"};
						
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", library_id_args);
					}
					else{
						Object library_id_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									      "align=\"left\"> <b>","LibraryId", "</b> </td>",
									      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("libraryid_url_pre"), unigene_org,
									      AnnotationManager.getAnnoProperty("libraryid_url_sur"), libraryId,
									      "\" target=\"_blank\">" , libraryId, "</a>\n ", "</td>"};
						
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", library_id_args_2);
					}
					Object sequence_type_args[] = {newLine, "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>","SequenceType", "</b> </td>",
								       "\n <td width=\"400\" " + "align=\"left\">",
								       sequenceType, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , sequence_type_args);			
				}
				else if(showLibraryIDURL){
					if(libraryId.equals("-")){
						Object library_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","LibraryId", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
									    libraryId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", library_id_args);
					}
					else{
						Object library_id_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","LibraryId", "</b> </td>",
									      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("libraryid_url_pre"), unigene_org,
									      AnnotationManager.getAnnoProperty("libraryid_url_sur"), libraryId,
									      "\" target=\"_blank\">",libraryId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", library_id_args_2);			
					}
				}
				else if(showSequenceType){
					Object sequence_type_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>","SequenceType", "</b> </td>",
								       "\n <td colspan=\"3\" " + "align=\"left\">",
								       sequenceType, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , sequence_type_args);			
				}
			}
			// In the UniGene branch the cluster id is the header row, so the Cluster Id column
			// adds no row of its own. Ref Sequence stands alone here, and Gene Symbol is paired
			// with Locus Id instead of Ref Sequence.
			if(geneIdentifierType.equalsIgnoreCase("UniGene Cluster Id")){
				// On a failed lookup the header shows the id that was searched for, taken from
				// element 0, rather than the "ERROR" placeholder set earlier. It is escaped once
				// here, and idNumber is recomputed from it with the same rule used above.
				if(idsAndTitles.size() == 1){
					clusterId = escapeHtml((String)idsAndTitles.elementAt(0));
					idNumber = clusterId.substring(clusterId.indexOf(".")+1);
				}
				newLine = "\n <tr> ";
				Object clusterId_args[] = {newLine, "\n <td bgcolor=\"#C0C0C0\" width=\"120\" " + 
							   "align=\"left\"> <b>","Cluster Id", "</b> </td>",
							   "\n <td colspan=\"3\" bgcolor=\"#C0C0C0\" " + "align=\"left\">",  
							   "<a href=\"",AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org,
							   AnnotationManager.getAnnoProperty("unigene_url_sur"), idNumber, "\" target=\"_blank\">",
							   clusterId, "</a>\n ", "</td>"};
				// The header link for a UniGene lookup is built from unigene_org and idNumber,
				// with the full escaped cluster id as the link text.
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}", clusterId_args);			
				if(showClusterTitle){
					Object cluster_titleargs[] = {newLine,"\n </tr>" + "<tr> ",
								      "\n <td width=\"120\" " + "align=\"left\"> <b>", "Cluster Title",
								      "</b> </td>","\n <td colspan=\"3\" " + "align=\"left\">",
								      title, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cluster_titleargs);			
				}					
				// In the UniGene branch Ref Sequence always has its own row, since it has no
				// partner column here.
				if(showRefSequence){
					if(refs.size() != 0 && refs != null){
						for(int i=0; i<refs.size(); i++){	
							 refSequence = (String )refs.elementAt(i);
							 Object refSequences_args[] = {refSequences, "<a href=\"", 
										       AnnotationManager.getAnnoProperty("genbank_url_pre"),
										       refSequence, AnnotationManager.getAnnoProperty("genbank_url_sur"), 
										       "\" target=\"_blank\">",
										       refSequence, "</a>\n "};
							 refSequences = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", refSequences_args);
						}//end for
					}//end if
					else refSequences = "-";
					Object refSequence_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>","Ref Sequence", "</b> </td>",
								     "\n <td colspan=\"3\" " + "align=\"left\">",
								     refSequences, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", refSequence_args);			
				}//end if
				// In the UniGene branch Gene Symbol is paired with Locus Id.
				if(showSymbolURL && showLocusIDURL){
					if(geneSymbol.equals("-")){
						Object geneSymbol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">",
									    geneSymbol,"</td>"};
							newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", geneSymbol_args);
					}
					else{
						Object geneSymbol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol,
								      	     "\" target=\"_blank\">",geneSymbol, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", geneSymbol_args_2);			
					}
					if(locusId.equals("-")){
						Object locus_id_args[] = {newLine, "\n <td width=\"120\" " + 
									  "align=\"left\"> <b>","Locus Id", "</b> </td>",
									  "\n <td width=\"400\" " + "align=\"left\">",
									  locusId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", locus_id_args);
					}
					else{
						Object locus_id_args_2[] = {newLine, "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Locus Id", "</b> </td>",
									    "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
									    AnnotationManager.getAnnoProperty("locuslink_url"), locusId,
									    "\" target=\"_blank\">",locusId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", locus_id_args_2);			
					}
				}
				else if(showSymbolURL){
					if(geneSymbol.equals("-")){
						Object geneSymbol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
									    geneSymbol,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", geneSymbol_args);			
					}
					else{
						Object geneSymbol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									      "align=\"left\"> <b>","Gene Symbol", "</b> </td>",
									      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
									      AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol,
								      	     "\" target=\"_blank\">",geneSymbol, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", geneSymbol_args_2);			
					}
				}
				else if(showLocusIDURL){
					if(locusId.equals("-")){
						Object locus_id_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									  "align=\"left\"> <b>","Locus Id", "</b> </td>",
									  "\n <td colspan=\"3\" " + "align=\"left\">",
									  locusId,"</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", locus_id_args);
					}
					else{
						Object locus_id_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									    "align=\"left\"> <b>","Locus Id", "</b> </td>",
									    "\n <td colspan=\"3\" " + "align=\"left\">",
									    "<a href=\"",AnnotationManager.getAnnoProperty("locuslink_url"),
									    locusId, "\" target=\"_blank\">",locusId, "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", locus_id_args_2);			
					}
				}	
			}
			// Chromosome Location is paired with Cytogenetic/Genetic Location. The cytoband value
			// is always plain text.
			if(showChromoLoc && showCytoLoc){
				if(chromosome.equals("-")){
					Object chromosome_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>","Chromosome Location", "</b> </td>",
								    "\n <td width=\"400\" " + "align=\"left\">",
								    chromosome, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", chromosome_args);			
				}
				else{
					// The chromosome link is built from clusterId and taxId. The chromosome value
					// itself is used only as the link text and to decide between a dash and a
					// link.
					Object chromosome_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								      "align=\"left\"> <b>","Chromosome Location", "</b> </td>",
								      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("chromosome_url_pre"), clusterId,
								      AnnotationManager.getAnnoProperty("chromosome_url_sur"), taxId,
								      "\" target=\"_blank\">" , chromosome, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", chromosome_args_2);			
				}
				Object cytoband_args[] = {newLine, "\n <td width=\"120\" " + 
							  "align=\"left\"> <b>","Cytogenetic/Genetic Location", "</b> </td>",
							  "\n <td width=\"400\" " + "align=\"left\">",
							  cytoband, "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", cytoband_args);			
			}
			else if(showChromoLoc){
				if(chromosome.equals("-")){
					Object chromosome_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>","Chromosome Location", "</b> </td>",
								    "\n <td colspan=\"3\" " + "align=\"left\">",
								    chromosome, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", chromosome_args);			
				}
				else{
					Object chromosome_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								      "align=\"left\"> <b>","Chromosome Location", "</b> </td>",
								      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("chromosome_url_pre"), clusterId,
								      AnnotationManager.getAnnoProperty("chromosome_url_sur"), taxId,
								      "\" target=\"_blank\">" , chromosome, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", chromosome_args_2);			
				}
			}
			else if(showCytoLoc){
				Object cytoband_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							  "align=\"left\"> <b>","Cytogenetic/Genetic Location", "</b> </td>",
							  "\n <td colspan=\"3\" " + "align=\"left\">",
							  cytoband, "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", cytoband_args);			
			}
			// Homologene is paired with Entrez Gene. The Entrez Gene link uses the gene_url
			// property followed by the locus id.
			if(showHomolURL && showEntrezGeneURL){
				if(homol.equals("-")){
					Object homol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","Homologene", "</b> </td>",
							       "\n <td width=\"400\" " + "align=\"left\">",
							       homol, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", homol_args);
				}
				else{
					// The Homologene link is built from clusterId. homol only decides between a
					// plain dash and a link, and the link text is always the word "Homologene".
					Object homol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>","Homologene", "</b> </td>",
								 "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
								 AnnotationManager.getAnnoProperty("homologene_url_pre"), clusterId,
								 AnnotationManager.getAnnoProperty("homologene_url_sur"),
								 "\" target=\"_blank\">","Homologene", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , homol_args_2);			
				}
				if(locusId.equals("-")){
					Object entrezGene_args[] = {newLine, "\n <td width=\"120\" " + 
							      "align=\"left\"> <b>","Entrez Gene", "</b> </td>",
							      "\n <td width=\"400\" " + "align=\"left\">",
							      locusId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", entrezGene_args);			
				}
				else{
					Object entrezGene_args_2[] = {newLine,"\n " + "<td width=\"120\" " +
								      "align=\"left\"> <b>","Entrez Gene", "</b> </td>",
								      "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("gene_url"), locusId,
								      "\" target=\"_blank\">" , locusId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", entrezGene_args_2);			
				}
			}
			else if(showHomolURL){
				if(homol.equals("-")){
					Object homol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","Homologene", "</b> </td>",
							       "\n <td colspan=\"3\" " + "align=\"left\">",
							       homol, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", homol_args);
				}
				else{
					Object homol_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>","Homologene", "</b> </td>",
								 "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
								 AnnotationManager.getAnnoProperty("homologene_url_pre"), clusterId,
								 AnnotationManager.getAnnoProperty("homologene_url_sur"),
								 "\" target=\"_blank\">","Homologene", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , homol_args_2);			
				}
			}
			else if(showEntrezGeneURL){
				if(locusId.equals("-")){
					Object entrezGene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							      "align=\"left\"> <b>","Entrez Gene", "</b> </td>",
							      "\n <td colspan=\"3\" " + "align=\"left\">",
							      locusId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", entrezGene_args);			
				}
				else{
					Object entrezGene_args_2[] = {newLine,"\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
								      "align=\"left\"> <b>","Entrez Gene", "</b> </td>",
								      "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
								      AnnotationManager.getAnnoProperty("gene_url"), locusId,
								      "\" target=\"_blank\">" , locusId, "</a>\n ", "</td>"};					
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", entrezGene_args_2);			
				}
			}
			// CGAP Gene is paired with CGAP pathway. The pathway half depends on returnCode: 1
			// gives a link keyed on the gene symbol, but only when a symbol is known; 2 gives "-";
			// 0 gives the resource message. Any other value, or 1 with no symbol, writes no
			// pathway cell, and the row then holds only the CGAP Gene half.
			if(showCGAPGene && showNCICgapPathwayURL){
				if(clusterId.equalsIgnoreCase("-")){
					Object cgapGene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>", "CGAP Gene", "</b> </td>",
								  "\n <td width=\"400\" " + "align=\"left\">",
								  "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cgapGene_args);			
				}
				else{
					// The CGAP Gene link uses unigene_org and idNumber, the same parts as the
					// UniGene link, and its text is always "CGAP Gene".
					Object cgapGene_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>", "CGAP Gene", "</b> </td>", "\n <td width=\"400\" " + "align=\"left\">",
								    "<a href=\"", AnnotationManager.getAnnoProperty("cgap_gene_url_pre"),
								    unigene_org, AnnotationManager.getAnnoProperty("cgap_gene_url_sur"),
								    idNumber, "\" target=\"_blank\">", "CGAP Gene", "</a>\n ", "</td>"};

					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", cgapGene_args_2);			
				}
				if(returnCode == 1 && !geneSymbol.equals("-")){
					Object pathway_args[] = {newLine, "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								 "\n <td width=\"400\" " + "align=\"left\">", 
								 "<a href=\"", AnnotationManager.getAnnoProperty("cgap_pathway_url"), 
								 geneSymbol, "\" target=\"_blank\">", 
								 RB.getStringResource("saveAnnosHtml.cgap_pathway.txt"), "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}" , pathway_args);			
				}
				if(returnCode ==2){
					Object pathway_args_1[] = {newLine, "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								   "\n <td width=\"400\" " + "align=\"left\">",
								   "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , pathway_args_1);			
				}
				if(returnCode ==0){
					Object pathway_args_2[] = {newLine, "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								   "\n <td width=\"400\" " + "align=\"left\">", 
								   RB.getStringResource("saveAnnosTxt.returnCode.txt"), "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , pathway_args_2);			
						
				}
			}//end if
			else if(showCGAPGene){
				if(clusterId.equalsIgnoreCase("-")){
					Object cgapGene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>", "CGAP Gene", "</b> </td>",
								  "\n <td width=\"400\" " + "align=\"left\">",
								  "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cgapGene_args);			
				}
				else{
					Object cgapGene_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>", "CGAP Gene", "</b> </td>",
								    "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"",
								    AnnotationManager.getAnnoProperty("cgap_gene_url_pre"), unigene_org,
								    AnnotationManager.getAnnoProperty("cgap_gene_url_sur"), idNumber, 
								    "\" target=\"_blank\">", "CGAP Gene", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}", cgapGene_args_2);			
				}	
			}
			else if(showNCICgapPathwayURL){
				// This is the same returnCode rule as in the paired case. Here every pathway cell
				// starts a new row and spans three columns.
				if(returnCode == 1 && !geneSymbol.equals("-")){
					Object pathway_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								 "\n <td colspan=\"3\" " + "align=\"left\">", 
								 "<a href=\"", AnnotationManager.getAnnoProperty("cgap_pathway_url"), 
								 geneSymbol, "\" target=\"_blank\">", 
								 RB.getStringResource("saveAnnosHtml.cgap_pathway.txt"), "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , pathway_args);			
				}
				if(returnCode ==2){
					Object pathway_args_1[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								   "\n <td colspan=\"3\" " + "align=\"left\">",
								   "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , pathway_args_1);			
				}
				if(returnCode ==0){
					Object pathway_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "CGAP pathway", "</b> </td>", 
								   "\n <td colspan=\"3\" " + "align=\"left\">", 
								   RB.getStringResource("saveAnnosTxt.returnCode.txt"), "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , pathway_args_2);			
				}
			}
			// KEGG Gene is paired with Entrez Search. The search link below joins symbol and title
			// with the entrez_url_or property when both are known. Otherwise it uses whichever one
			// is known, and shows "-" when neither is.
			if(showKeggGene && showSingleEntrezURL){
				if(keggId.equalsIgnoreCase("-")){
					Object kegg_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							      "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td width=\"400\" " + 
							      "align=\"left\">", keggId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , kegg_args);			
				}
				else{
					// The KEGG link is the prefix, the organism code from keggorg, the suffix and
					// the locus id. For an unlisted organism the organism part is empty.
					Object kegg_args_2[] ={newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td width=\"400\" " + 
							       "align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("kegg_url_pre"), 
							       keggorg, AnnotationManager.getAnnoProperty("kegg_url_sur"), keggId, 
							       "\" target=\"_blank\">", keggId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}" , kegg_args_2);
				}
			
				// The search is keyed on what is known: symbol and title when both are present,
				// otherwise the one that is present, otherwise a plain dash.
				if(!geneSymbol.equals("-") && !title.equals("-")){	
					Object entrez_search_args[] = {newLine, "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td width=\"400\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_or"), title, 
								       AnnotationManager.getAnnoProperty("entrez_url_sur"), 
								       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}" , entrez_search_args);			
				}
				else if(!geneSymbol.equals("-")){	
					Object entrez_search_args[] = {newLine, "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td width=\"400\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_sur"), 
								       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , entrez_search_args);			
				}
				else if(!title.equals("-")){
					Object entrez_search_args[] = {newLine, "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td width=\"400\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       title, 
								       AnnotationManager.getAnnoProperty("entrez_url_sur"), 
								       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , entrez_search_args);			
				}
				else{
					Object entrez_search_args[] = {newLine, "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td width=\"400\" " + "align=\"left\">", 
								       "-","</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , entrez_search_args);			
						
				}
			}		
			else if(showKeggGene){
				if(keggId.equals("-")){
					Object kegg_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							      "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td colspan=\"3\" " + 
							      "align=\"left\">", keggId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , kegg_args);			
				}
				else{
					Object kegg_args_2[] ={newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td colspan=\"3\" " + 
							       "align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("kegg_url_pre"), 
						       keggorg, AnnotationManager.getAnnoProperty("kegg_url_sur"), keggId, 
						       "\" target=\"_blank\">", keggId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}" , kegg_args_2);
				}
			}
			else if(showSingleEntrezURL){	
				// This is the same choice as in the paired case, but here the cell spans three
				// columns and starts a new row.
				if(!geneSymbol.equals("-") && !title.equals("-")){
					Object entrez_search_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td colspan=\"3\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_or"), title, 
								       AnnotationManager.getAnnoProperty("entrez_url_sur"), 
							       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}" , entrez_search_args);			
					}
				else if(!geneSymbol.equals("-")){
					Object entrez_search_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td colspan=\"3\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_sur"), 
							       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , entrez_search_args);			
					}
				else if(!title.equals("-")){
					Object entrez_search_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td colspan=\"3\" " + "align=\"left\">", 
								       "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"), 
								       title, 
								       AnnotationManager.getAnnoProperty("entrez_url_sur"), 
							       "\" target=\"_blank\">", "Entrez Search", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , entrez_search_args);			
				}
				else{
					Object entrez_search_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								       "align=\"left\"> <b>", "Entrez Search", "</b> </td>", 
								       "\n <td colspan=\"3\" " + "align=\"left\">", 
								       "-","</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , entrez_search_args);			
					
				}
			}
			// Ensembl is paired with Swissprot. An Ensembl link exists only for the four organisms
			// tested below and is keyed on the gene symbol. For a symbol of "-" a plain dash is
			// shown.
			if(showEnsembURL && showSwissURL){
				if(geneSymbol.equals("-")){
					Object ensembl_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>","Ensemble", "</b> </td>",
								 "\n <td width=\"400\" " + "align=\"left\">",
								 "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , ensembl_args);			
				}
				else{
					if(organism.equalsIgnoreCase("Homo sapiens")){
						Object ensembl_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
									   "\n <td width=\"400\" " + "align=\"left\">",
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_hs_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_2);			
					}
					if(organism.equalsIgnoreCase("Mus musculus")){
						Object ensembl_args_3[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>",
									   "\n <td width=\"400\" " + "align=\"left\">",
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_mm_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_3);			
					}
					if(organism.equalsIgnoreCase("Rattus norvegicus")){
						Object ensembl_args_4[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " +
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
									   "\n <td width=\"400\" " + "align=\"left\">", 
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_rn_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_4);			
					}
					if(organism.equalsIgnoreCase("Drosophila melanogaster")){
						Object ensembl_args_5[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
									   "\n <td width=\"400\" " + "align=\"left\">",
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_dm_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_5);			
					}
				}
				// All Swissprot ids go into one cell as consecutive links, each followed by a
				// newline. The cell shows "-" when the Vector is empty.
				if(swissids.size() != 0 && swissids != null){
					for(int i=0; i<swissids.size(); i++){
						 swissId = (String)swissids.elementAt(i);
						Object swissprot_args[] = {swissProtIds, "<a href=\"", 
									   AnnotationManager.getAnnoProperty("swissprot_url"), 
									   swissId, "\" target=\"_blank\">", 
						       swissId, "</a>\n "};
						swissProtIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", swissprot_args);
					}//end for
				}//end if
				else swissProtIds = "-";
				Object swissId_args[] = {newLine, "\n <td width=\"120\" " + 
							 "align=\"left\"> <b>", "Swissprot", "</b> </td>", 
							 "\n <td width=\"400\" " + "align=\"left\">",
							 swissProtIds, "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , swissId_args);			
			}//end if
			else if(showEnsembURL){
				// A lone Ensembl column follows the same organism rule as the paired case. For
				// other organisms with a known symbol, no cell is written.
				if(geneSymbol.equals("-")){
					Object ensembl_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
								 "\n <td colspan=\"3\" " + "align=\"left\">",
								 "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , ensembl_args);			
				}
				else{
					if(organism.equalsIgnoreCase("Homo sapiens")){
						Object ensembl_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
									   "\n <td colspan=\"3\" " + "align=\"left\">", 
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_hs_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_2);			
					}
					if(organism.equalsIgnoreCase("Mus musculus")){
						Object ensembl_args_3[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>", 
									   "\n <td colspan=\"3\" " + "align=\"left\">", 
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_mm_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_3);			
					}
					if(organism.equalsIgnoreCase("Rattus norvegicus")){
						Object ensembl_args_4[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>",
									   "\n <td colspan=\"3\" " + "align=\"left\">",
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_rn_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_4);			
					}
					if(organism.equalsIgnoreCase("Drosophila melanogaster")){
						Object ensembl_args_5[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
									   "align=\"left\"> <b>", "Ensemble", "</b> </td>",
									   "\n <td colspan=\"3\" " + "align=\"left\">",
									   "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_dm_url"),
									   geneSymbol, "\" target=\"_blank\">", 
						       "Ensemble", "</a>\n ", "</td>"};
						newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" , ensembl_args_5);			
					}
				}
			}
			else if(showSwissURL){
				// This builds the same joined list of Swissprot links as the paired case, in a
				// three-column cell.
				if(swissids.size() != 0 && swissids != null){
					for(int i=0; i<swissids.size(); i++){
						 swissId = (String)swissids.elementAt(i);
						Object swissprot_args[] = {swissProtIds, "<a href=\"", 
									   AnnotationManager.getAnnoProperty("swissprot_url"), 
									   swissId, "\" target=\"_blank\">", 
						       swissId, "</a>\n "};
						swissProtIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", swissprot_args);
					}//end for
				}//end if
				else swissProtIds = "-";
				Object swissId_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							 "align=\"left\"> <b>", "Swissprot", "</b> </td>", 
							 "\n <td colspan=\"3\" " + "align=\"left\">",
							 swissProtIds, "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , swissId_args);			
			}//end else if
			// Both PubMed rows share the pubmed_url_pre prefix and the same symbol/title choice:
			// both joined with pubmed_url_or when known, otherwise whichever one is known,
			// otherwise "-". They differ only in the suffix, pubmed_url_sur for the gene name and
			// pubmed_url_transgen for transgene/knockout.
			if(showPubmedGeneNameURL && showPubmedTransgeneURL){
				if(!geneSymbol.equals("-") && !title.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								     "\n <td width=\"400\" " + "align=\"left\">",
								     "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
								     geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_or"), 
								     title, AnnotationManager.getAnnoProperty("pubmed_url_sur"), 
								     "\" target=\"_blank\">",
								     "Pubmed/Gene Name", "</a>\n ", "</td>"};	
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}" , pubmed_gene_args);			
				}//end if
				else if(!geneSymbol.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>",
								     "\n <td width=\"400\" " + "align=\"left\">", "<a href=\"", 
								     AnnotationManager.getAnnoProperty("pubmed_url_pre"), geneSymbol,
								     AnnotationManager.getAnnoProperty("pubmed_url_sur"),
								     "\" target=\"_blank\">","Pubmed/Gene Name", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , pubmed_gene_args);			
				}//end else if
				else if(!title.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								     "\n <td width=\"400\" " + "align=\"left\">", "<a href=\"", 
								     AnnotationManager.getAnnoProperty("pubmed_url_pre"), title, 
								     AnnotationManager.getAnnoProperty("pubmed_url_sur"), "\" target=\"_blank\">",
								     "Pubmed/Gene Name", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , pubmed_gene_args);	
				}//end else if
				else{
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
        							 "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								 "\n <td width=\"400\" " + "align=\"left\">", "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , pubmed_gene_args);			
				}
				if(!geneSymbol.equals("-") && !title.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n <td width=\"120\" " +
									  "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>",
									  "\n <td width=\"400\" " + "align=\"left\">",
									  "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
									  geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_or"), title,
									  AnnotationManager.getAnnoProperty("pubmed_url_transgen"),
									  "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}" 
									,pubmed_transgene_args);			
				}//end if
				else if(!geneSymbol.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>", 
								      "\n <td width=\"400\" " + "align=\"left\">",
								      "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
								      geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_transgen"), 
							      "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" 
									,pubmed_transgene_args);			
				}//end else if
				else if(!title.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>", 
								      "\n <td width=\"400\" " + "align=\"left\">", 
								      "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre" ),
								      title,AnnotationManager.getAnnoProperty("pubmed_url_transgen"), 
								      "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}" 
									,pubmed_transgene_args);			
				}//end else if
				else{
					Object pubmed_transgene_args[] = {newLine, "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>",
								      "\n <td width=\"400\" " + "align=\"left\">", "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , pubmed_transgene_args);			
				}
			}//end if
			else if(showPubmedGeneNameURL){
				if(!geneSymbol.equals("-") && !title.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								     "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"", 
								     AnnotationManager.getAnnoProperty("pubmed_url_pre"), geneSymbol,
								     AnnotationManager.getAnnoProperty("pubmed_url_or"), title, 
								     AnnotationManager.getAnnoProperty("pubmed_url_sur"), "\" target=\"_blank\">",
								     "Pubmed/Gene Name", "</a>\n ", "</td>"};	
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}" , pubmed_gene_args);			
				}//end if
				else if(!geneSymbol.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>",
								     "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"",
								     AnnotationManager.getAnnoProperty("pubmed_url_pre"), geneSymbol, 
								     AnnotationManager.getAnnoProperty("pubmed_url_sur"),
				       					"\" target=\"_blank\">","Pubmed/Gene Name", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , pubmed_gene_args);			
				}//end else if
				else if(!title.equals("-")){
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								     "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"", 
								     AnnotationManager.getAnnoProperty("pubmed_url_pre"), title, 
								     AnnotationManager.getAnnoProperty("pubmed_url_sur"), 
								     "\" target=\"_blank\">", "Pubmed/Gene Name", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" , pubmed_gene_args);			
				}//end else if
				else{
					Object pubmed_gene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "Pubmed/Gene Name", "</b> </td>", 
								     "\n <td colspan=\"3\" " + "align=\"left\">", "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , pubmed_gene_args);			
				}
			}
			else if(showPubmedTransgeneURL){
				if(!geneSymbol.equals("-") && !title.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n </tr>" + "<tr> ", 
									  "\n <td width=\"120\" " + "align=\"left\"> <b>", 
									  "Pubmed/Transgene/Knockout", "</b> </td>",
									  "\n <td colspan=\"3\" " + "align=\"left\">", 
									  "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
									  geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_or"),
									  title, AnnotationManager.getAnnoProperty("pubmed_url_transgen"),
								  "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}{15}" 
									,pubmed_transgene_args);			
				}//end if
				else if(!geneSymbol.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n </tr>" + "<tr> ", 
								      "\n <td width=\"120\" " + "align=\"left\"> <b>", 
								      "Pubmed/Transgene/Knockout", "</b> </td>", 
								      "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"", 
								      AnnotationManager.getAnnoProperty("pubmed_url_pre"), geneSymbol, 
								      AnnotationManager.getAnnoProperty("pubmed_url_transgen"), 
									"\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" 
									,pubmed_transgene_args);			
				}//end else if
				else if(!title.equals("-")){
					Object pubmed_transgene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>", 
								      "\n <td colspan=\"3\" " + "align=\"left\">", "<a href=\"", 
								      AnnotationManager.getAnnoProperty("pubmed_url_pre"),title, 
								      AnnotationManager.getAnnoProperty("pubmed_url_transgen"), 
									"\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}" 
									,pubmed_transgene_args);			
				}//end else if
				else{
					Object pubmed_transgene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "Pubmed/Transgene/Knockout", "</b> </td>", 
								      "\n <td colspan=\"3\" " + "align=\"left\">", "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , pubmed_transgene_args);			
				}
			}//end else if
			// With the four flags forced off above, none of the GDB, MGI, RGD or FlyBase branches
			// is entered.
			if(showGDBIdURL && showMGIIdURL){
				if(gdbId.equals("-")){
					Object gdb_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>","GDB Id", "</b> </td>",
							     "\n <td width=\"400\" " + "align=\"left\">",
							     gdbId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", gdb_args);
				}
				else{
					Object gdb_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","GDB Id", "</b> </td>",
							       "\n <td width=\"400\" " + "align=\"left\">","<a href=\"",
							       AnnotationManager.getAnnoProperty("gdb_url"), gdbId, 
							       "\" target=\"_blank\">" , gdbId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", gdb_args_2);			
				}
				if(mgiId.equals("-")){
					Object mgi_args[] = {newLine, "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>", "MGI Id", "</b> </td>",
							     "\n <td width=\"400\" " + "align=\"left\">",
							     mgiId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", mgi_args);
				}
				else{
					Object mgi_args_2[] = {newLine, "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>", "MGI Id", "</b> </td>",
							       "\n <td width=\"400\" " + "align=\"left\">",
							       "<a href=\"", AnnotationManager.getAnnoProperty("mgi_url"), mgiId, 
							       "\" target=\"_blank\">" , mgiId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", mgi_args_2);			
				}
			}
			else if(showGDBIdURL){
				if(gdbId.equals("-")){
					Object gdb_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>","GDB Id", "</b> </td>",
							     "\n <td colspan=\"3\" " + "align=\"left\">",
							     gdbId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", gdb_args);
				}
				else{
					Object gdb_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","GDB Id", "</b> </td>",
							       "\n <td colspan=\"3\" " + "align=\"left\">","<a href=\"",
							       AnnotationManager.getAnnoProperty("gdb_url"), gdbId, 
							       "\" target=\"_blank\">" , gdbId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", gdb_args_2);			
				}
			}
			else if(showMGIIdURL){
				if(mgiId.equals("-")){
					Object mgi_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>", "MGI Id", "</b> </td>",
							     "\n <td colspan=\"3\" " + "align=\"left\">",
							     mgiId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", mgi_args);
				}
				else{
					Object mgi_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>", "MGI Id", "</b> </td>",
							       "\n <td colspan=\"3\" " + "align=\"left\">",
							       "<a href=\"", AnnotationManager.getAnnoProperty("mgi_url"), mgiId, 
							       "\" target=\"_blank\">" , mgiId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", mgi_args_2);			
				}
			}
			if(showRGDIdURL && showFlyBaseIdURL){
				if(rgdId.equals("-")){
					Object rgd_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>","RGD Id", "</b> </td>",
							     "\n <td width=\"400\" " + "align=\"left\">",
							     rgdId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", rgd_args);
				}
				else{
					Object rgd_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","RGD Id", "</b> </td>",
							       "\n <td width=\"400\" " + "align=\"left\">",
							       "<a href=\"", AnnotationManager.getAnnoProperty("rgd_url"), rgdId, 
							       "\" target=\"_blank\">" , rgdId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", rgd_args_2);			
				}
				if(flyBaseId.equals("-")){
					Object flyBaseId_args[] = {newLine, "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "FlyBase Id", "</b> </td>",
								   "\n <td width=\"400\" " + "align=\"left\">",
								   flyBaseId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", flyBaseId_args);
				}
				else{
					Object mgiId_args_2[] = {newLine, "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>", "FlyBase Id", "</b> </td>",
								 "\n <td width=\"400\" " + "align=\"left\">",
								 "<a href=\"", AnnotationManager.getAnnoProperty("flybase_url"), flyBaseId, 
								 "\" target=\"_blank\">" , flyBaseId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", mgiId_args_2);			
				}
			}
			else if(showRGDIdURL){
				if(rgdId.equals("-")){
					Object rgd_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							     "align=\"left\"> <b>","RGD Id", "</b> </td>",
							     "\n <td colspan=\"3\" " + "align=\"left\">",
							     rgdId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", rgd_args);
				}
				else{
					Object rgd_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","RGD Id", "</b> </td>",
							       "\n <td colspan=\"3\" " + "align=\"left\">",
							       "<a href=\"", AnnotationManager.getAnnoProperty("rgd_url"), rgdId, 
							       "\" target=\"_blank\">" , rgdId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", rgd_args_2);			
				}
			}
			else if(showFlyBaseIdURL){
				if(flyBaseId.equals("-")){
					Object flyBaseId_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								   "align=\"left\"> <b>", "FlyBase Id", "</b> </td>",
								   "\n <td colspan=\"3\" " + "align=\"left\">",
								   flyBaseId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", flyBaseId_args);
				}
				else{
					Object mgiId_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								 "align=\"left\"> <b>", "FlyBase Id", "</b> </td>",
								 "\n <td colspan=\"3\" " + "align=\"left\">",
								 "<a href=\"", AnnotationManager.getAnnoProperty("flybase_url"), flyBaseId, 
								 "\" target=\"_blank\">" , flyBaseId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", mgiId_args_2);			
				}
			}
			// OMIM ids are shown only for Homo sapiens. For any other organism, this pair
			// collapses to a single citation cell spanning three columns.
			if(showPubmedCitationURL && showOMIMURL){
				if(organism.equalsIgnoreCase("Homo sapiens")){
					// Citation ids go into one cell as consecutive PubMed links. The cell shows
					// "-" when the Vector is empty.
					if(citids != null && citids.size() != 0){
						for(int i=0; i<citids.size(); i++){
							citId = (String)citids.elementAt(i);
							Object citationIds_args[] =  {citationIds, "<a href=\"", 
										      AnnotationManager.getAnnoProperty("pubmed_cit_url"),
										      citId, "\" target=\"_blank\">", 
										      citId, "</a>\n "};
							citationIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", citationIds_args);
						}//end for
					}//end if
					else citationIds = "-";
					Object citationId_args[] =  {newLine, "\n </tr>" + "<tr> ", 
								     "\n <td width=\"120\" " + "align=\"left\"> <b>", 
								     "Pubmed Citation", "</b> </td>", 
								     "\n <td width=\"400\" " + "align=\"left\">", 
								     citationIds, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", citationId_args);
					if(omimids.size() != 0 && omimids != null){
						for(int i=0; i<omimids.size(); i++){
							omimId = (String)omimids.elementAt(i);
							Object omimIds_args[] = {omimIds, "<a href=\"", 
										 AnnotationManager.getAnnoProperty("omim_url"), 
										 omimId, "\" target=\"_blank\">", 
										 omimId, "</a>\n "};
							omimIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", omimIds_args);
						}//end for
					}//end if
					else omimIds = "-";
					Object omimId_args[] = {newLine, "\n <td width=\"120\" " + 
								"align=\"left\"> <b>", "OMIM Id", "</b> </td>", 
								"\n <td width=\"400\" " + "align=\"left\">", 
								omimIds, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}" , omimId_args);			
				}//end if
				else {
					if(citids != null && citids.size() != 0){
						for(int i=0; i<citids.size(); i++){
							citId = (String)citids.elementAt(i);
							Object citationIds_args[] =  {citationIds, "<a href=\"", 
										      AnnotationManager.getAnnoProperty("pubmed_cit_url"),
										      citId, "\" target=\"_blank\">", 
										      citId, "</a>\n "};
							citationIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", citationIds_args);
						}//end for
					}//end if
					else citationIds = "-";
					Object citationId_args[] =  {newLine, "\n </tr>" + "<tr> ", 
								     "\n <td width=\"120\" " + "align=\"left\"> <b>", 
								     "Pubmed Citation", "</b> </td>", 
								     "\n <td colspan=\"3\" " + "align=\"left\">", 
								     citationIds, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", citationId_args);			
				}//end else if
			}//end if
			else if(showPubmedCitationURL){
				// A lone citation column is shown for every organism, spanning three columns.
				if(citids != null && citids.size() != 0){
					for(int i=0; i<citids.size(); i++){
						citId = (String)citids.elementAt(i);
						Object citationIds_args[] =  {citationIds, "<a href=\"", 
									      AnnotationManager.getAnnoProperty("pubmed_cit_url"),
									      citId, "\" target=\"_blank\">", 
									      citId, "</a>\n "};
						citationIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", citationIds_args);
					}//end for
				}//end if
				else citationIds = "-";
				Object citationId_args[] =  {newLine, "\n </tr>" + "<tr> ", 
							     "\n <td width=\"120\" " + "align=\"left\"> <b>", 
							     "Pubmed Citation", "</b> </td>", 
							     "\n <td colspan=\"3\" " + "align=\"left\">", 
							     citationIds, "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", citationId_args);			
			}//end else if		
			else if(showOMIMURL){
				if(organism.equalsIgnoreCase("Homo sapiens")){
					if(omimids.size() != 0 && omimids != null){
						for(int i=0; i<omimids.size(); i++){
							omimId = (String)omimids.elementAt(i);
							Object omimIds_args[] = {omimIds, "<a href=\"", 
										 AnnotationManager.getAnnoProperty("omim_url"),
										 omimId, "\" target=\"_blank\">", 
										 omimId, "</a>\n "};
							omimIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}", omimIds_args);
						}//end for
					}//end if
					else omimIds = "-";
					Object omimId_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								"align=\"left\"> <b>", "OMIM Id", "</b> </td>", 
								"\n <td colspan=\"3\" " + "align=\"left\">",
								omimIds, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , omimId_args);			
				}//end if
			}//end else if
			if(showGOURL){
				// Logged at fine level only; it does not affect the output.
				_logger.fine("goIdAndTerms size:" + vGOIdandTerms.size() );
				// For a UniGene lookup with no gene symbol, all three GO values become "-", so
				// none of the GO rows below is written.
				if(geneIdentifierType.equalsIgnoreCase("UniGene Cluster Id") &&  geneSymbol.equals("-")) {
					molecularFunction = "-";
					biologicalProcess = "-";
					cellularComponent = "-";
				}
				else{
					if(vGOIdandTerms != null && vGOIdandTerms.size() != 0){
						// Only the first element is checked for the error marker; every other
						// element is cast to String[] in the loop below.
						Object element = vGOIdandTerms.elementAt(0);
						// A Vector holding a single String, instead of String arrays, signals a
						// failed GO lookup. All three categories then show ERROR.
						if(element instanceof String && vGOIdandTerms.size() == 1){
							molecularFunction = "ERROR";
							biologicalProcess = "ERROR";
							cellularComponent = "ERROR";
						}
						else{
							// Each element is a String array of accession, term and category.
							// Categories are matched ignoring case, and any other category is
							// skipped. The GO links are appended to values that start as "&nbsp;",
							// so the first link follows that entity, and each entry ends with ";
							// ".
							for(int j=0; j<vGOIdandTerms.size(); j++){
								termTypes = ((String[])(vGOIdandTerms.elementAt(j)))[2];
								if(termTypes.equalsIgnoreCase("molecular_function")){
									goAccessions = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[0]);
									terms = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[1]);
									Object molecular_args[] = {molecularFunction, 
												   "<a href=\"", 
												   AnnotationManager.getAnnoProperty("go_url_pre"), 
												   goAccessions,
												   AnnotationManager.getAnnoProperty("go_url_sur"), 
												   "\" target=\"_blank\">",
												   goAccessions, "</a>\n ", 
												   terms, "; "};
									molecularFunction = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}", molecular_args);
								}//end if
								if(termTypes.equalsIgnoreCase("cellular_component")){
									goAccessions = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[0]);
									terms = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[1]);
									Object cellular_args[] = {cellularComponent,
												  "<a href=\"",
												  AnnotationManager.getAnnoProperty("go_url_pre"),
												  goAccessions,
												  AnnotationManager.getAnnoProperty("go_url_sur"),
												  "\" target=\"_blank\">",
												  goAccessions, "</a>\n ", 
												  terms, "; "};
									cellularComponent = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}", cellular_args);
								}//end if
								if(termTypes.equalsIgnoreCase("biological_process")){
									goAccessions = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[0]);
									terms = escapeHtml(((String[])(vGOIdandTerms.elementAt(j)))[1]);
									Object biological_args[] = {biologicalProcess,
												    "<a href=\"",
												    AnnotationManager.getAnnoProperty("go_url_pre"),
												    goAccessions,
												    AnnotationManager.getAnnoProperty("go_url_sur"),
												    "\" target=\"_blank\">",
												    goAccessions, "</a>\n ",
												    terms, "; "};
									biologicalProcess = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}", biological_args);
								}//end if
							}//end for
						}//end else 
					}//end if
					else{
						molecularFunction = "-";
						biologicalProcess = "-";
						cellularComponent = "-";
					}
				}
				// A GO row is written only when its value has moved off the "&nbsp;" start, either
				// because a term was added or because of ERROR. A "-" value also suppresses the
				// row. The three GO rows always span three columns and are never paired.
				if(!molecularFunction.equals("-") && !molecularFunction.equals("&nbsp;")){
					Object molecular_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								     "align=\"left\"> <b>", "GO [MF]", "</b> </td>",
								     "\n <td colspan=\"3\" " + "align=\"left\">",
								     molecularFunction, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , molecular_args_2);			
				}
				if(!biologicalProcess.equals("-") && !biologicalProcess.equals("&nbsp;")){
					Object biological_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								      "align=\"left\"> <b>", "GO [BP]", "</b> </td>",
								      "\n <td colspan=\"3\" " + "align=\"left\">",
								      biologicalProcess, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , biological_args_2);			
				}
				if(!cellularComponent.equals("-") && !cellularComponent.equals("&nbsp;")){
					Object cellular_args_2[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>", "GO [CC]", "</b> </td>",
								    "\n <td colspan=\"3\" " + "align=\"left\">",
								    cellularComponent, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cellular_args_2);			
				}	
				_logger.fine("molecularFunction:" + molecularFunction);
				_logger.fine("biologicalProcess:" + biologicalProcess);
				_logger.fine("cellularComponent:" + cellularComponent);
			}//end if
			// This closes the last open row. The whole block for this gene is then written in one
			// call and flushed, so nothing reaches the writer before this point, and a failure
			// earlier in the method writes nothing for this gene.
			String tr_closeTag = "\n </tr>" + " \n";
			Object tr_closeTag_args[] = {newLine, tr_closeTag};
			newLine = MessageFormat.format("{0}{1}", tr_closeTag_args);
			outHtmlFileWriter.write(newLine);
			outHtmlFileWriter.flush();
			
		}//end try
		catch(IOException e){
			// Only an IOException from write or flush is handled here. It is logged when a logger
			// is present, printed, and rethrown as AnnotationException under the same resource
			// key. Other exceptions, such as those from the casts above, pass through uncaught.
			if(_logger != null)
				_logger.severe(RB.getStringResource("saveAnnosTableHtml.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ", "saveAnnosTableHtml.exp.txt", e);
		}//end catch
	}//end saveAnnosHtmlMultipleRow()

	/**
	 * Replaces the five characters that matter in HTML text and in double-quoted attribute values
	 * (&, <, >, " and ') with entities, and copies every other character unchanged. A null input
	 * is returned as null. The ampersand is escaped like any other character, so an already
	 * escaped "&amp;" becomes "&amp;amp;". Each value must therefore pass through here only once
	 * before it is placed in the page.
	 */
	private static String escapeHtml(String value){
		if(value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for(int i=0; i<value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns a new Vector with the escaped form of each element in the same order, so the Vector
	 * passed in is left unchanged. A null Vector returns null and a null element stays null. Every
	 * element is cast to String, so a non-String element throws ClassCastException here.
	 */
	private static Vector escapeHtml(Vector values){
		if(values == null)
			return null;
		Vector escaped = new Vector(values.size());
		for(int i=0; i<values.size(); i++)
			escaped.addElement(escapeHtml((String)values.elementAt(i)));
		return escaped;
	}

	
}//end class
