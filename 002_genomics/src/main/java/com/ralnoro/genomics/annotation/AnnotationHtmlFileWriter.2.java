package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Builds one HTML table row of annotation results per call and writes it straight to the given
 * writer. Cells are appended in the order of the blocks below, so moving a block moves its column
 * in the row.
 */
public class AnnotationHtmlFileWriter implements GenomicsConsts,
        AnnotationConsts {

    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /**
     * Replaces the five HTML-special characters with entities in one pass, e.g. "a<b & 'c'"
     * becomes "a&lt;b &amp; &#39;c&#39;". Null is returned as null. The result is not idempotent
     * ("&amp;" becomes "&amp;amp;"), so each value must go through here exactly once.
     */
    private static String escapeHtml(String s) {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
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
     * This method is for writing one row of the HTML file.
     *
     * @param idsAndTitles Column ids and titles for writing out each row
     * @param organism Organism
     * @param geneIdentifier Gene identifier used for annotation query.
     * @param taxId TaxId of the organism.
     * @param returnCode Error code returned from nci pathway.
     * @param goIdAndTerms GO Accession and GO Terms returned from GO
     * @param selectedColumns Columns selected
     * @param outHtmlFileWriter HTML Writer
     * @exception AnnotationException if the row cannot be written
     */
    public static void saveAnnosHtmlOneRow(Vector idsAndTitles, String organism, String geneIdentifier, String taxId, int returnCode, Vector goIdAndTerms, String[] selectedColumns, BufferedWriter outHtmlFileWriter) throws AnnotationException {

        // "-" means "no value". Every column block below tests for exactly "-" to write plain text
        // instead of a link, so "ERROR" and any other value still get linked.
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
        // Left empty for organisms outside the four mapped below, so the links that use them have
        // nothing between URL prefix and suffix.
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

        // These accumulate one link per list element, so they must start empty; an empty source
        // list turns them into "-" instead.
        String swissprotIds = "";
        String refSequences = "";
        String citationIds = "";
        String omimIds = "";

        // A GO category with no matching terms keeps this non-breaking space, so its cell is never
        // empty. When terms are found they are appended after it.
        String molecularFunction = "&nbsp;";
        String biologicalProcess = "&nbsp;";
        String cellularComponent = "&nbsp;";


        String newLine = "";

        // Fresh Vectors so the "ERROR" markers below can be added without touching the caller's
        // data. The Vectors taken from idsAndTitles replace these and are only read, never added
        // to.
        Vector refSeqs = new Vector();
        Vector swissIds = new Vector();
        Vector citIds = new Vector();
        Vector mimIds = new Vector();

        boolean clustTitleSelected, clustIdSelected, symbolSelected, locusIdSelected, entrezGeneSelected, homolSelected, chromoSelected, cytoSelected, giSelected, protIdSelected, cloneIdSelected, libIdSelected, seqTypeSelected, keggGeneSelected, omimSelected, refSeqSelected, cloneEndSelected, swissSelected, ensembSelected, nciSelected, goSelected, pubmedCitSelected, pubmedGeneSelected, pubmedTransgenSelected, gdbSelected, mgiSelected, rgdSelected, flybaseSelected, entrezSelected, cgapGeneSelected;

        Object acc_args[];
        Object title_args[];
        Object clusterId_args[];
        Object clusterId_args_2[];
        Object clusterId_args_3[];
        Object symbol_args[];
        Object symbol_args_2[];
        Object symbol_args_3[];
        Object symbol_args_4[];
        Object locusId_args[];
        Object locusId_args_2[];
        Object locusId_args_3[];
        Object locusId_args_4[];
        Object refSequences_args[];
        Object refSeq_args[];
        Object entrezGene_args[];
        Object entrezGene_args_2[];
        Object homol_args[];
        Object homol_args_2[];
        Object chromo_args[];
        Object chromo_args_2[];
        Object cyto_args[];
        Object gi_args[];
        Object gi_args_2[];
        Object protId_args[];
        Object protId_args_2[];
        Object cloneId_args[];
        Object cloneEnd_args[];
        Object libId_args[];
        Object libId_args_2[];
        Object seqType_args[];
        Object kegg_args[];
        Object kegg_args_2[];
        Object omimIds_args[];
        Object omimId_args[];
        Object swissprotIds_args[];
        Object swissId_args[];
        Object ensemb_args[];
        Object ensemb_args_2[];
        Object ensemb_args_3[];
        Object ensemb_args_4[];
        Object ensemb_args_5[];
        Object cgapGene_args[];
        Object cgapGene_args_2[];
        Object nci_args[];
        Object nci_args_2[];
        Object nci_args_3[];
        Object nci_args_4[];
        Object molecularFunct_args[];
        Object biologicalPro_args[];
        Object cellularComp_args[];
        Object molecular_args[];
        Object biological_args[];
        Object cellular_args[];
        Object citationIds_args[];
        Object citId_args[];
        Object pubmedGene_args[];
        Object pubmedGene_args_2[];
        Object pubmedGene_args_3[];
        Object pubmedGene_args_4[];
        Object pubmedTransgen_args[];
        Object pubmedTransgen_args_2[];
        Object pubmedTransgen_args_3[];
        Object pubmedTransgen_args_4[];
        Object gdb_args[];
        Object gdb_args_2[];
        Object mgi_args[];
        Object mgi_args_2[];
        Object rgd_args[];
        Object rgd_args_2[];
        Object flybase_args[];
        Object flybase_args_2[];
        Object entrez_args[];
        Object entrez_args_2[];
        Object entrez_args_3[];
        Object entrez_args_4[];

        // Only a case-insensitive "true" selects a column; any other text means not selected.
        // selectedColumns must hold at least 33 non-null entries. Index 0 is not read here.
        if (selectedColumns[1].equalsIgnoreCase("true"))
            clustTitleSelected = true;
        else
            clustTitleSelected = false;
        if (selectedColumns[2].equalsIgnoreCase("true"))
            clustIdSelected = true;
        else
            clustIdSelected = false;
        if (selectedColumns[3].equalsIgnoreCase("true"))
            symbolSelected = true;
        else
            symbolSelected = false;
        if (selectedColumns[4].equalsIgnoreCase("true"))
            locusIdSelected = true;
        else
            locusIdSelected = false;
        if (selectedColumns[5].equalsIgnoreCase("true"))
            entrezGeneSelected = true;
        else
            entrezGeneSelected = false;
        if (selectedColumns[6].equalsIgnoreCase("true"))
            homolSelected = true;
        else
            homolSelected = false;
        if (selectedColumns[7].equalsIgnoreCase("true"))
            chromoSelected = true;
        else
            chromoSelected = false;
        if (selectedColumns[8].equalsIgnoreCase("true"))
            cytoSelected = true;
        else
            cytoSelected = false;
        if (selectedColumns[9].equalsIgnoreCase("true"))
            giSelected = true;
        else
            giSelected = false;
        if (selectedColumns[10].equalsIgnoreCase("true"))
            protIdSelected = true;
        else
            protIdSelected = false;
        if (selectedColumns[11].equalsIgnoreCase("true"))
            cloneIdSelected = true;
        else
            cloneIdSelected = false;
        if (selectedColumns[12].equalsIgnoreCase("true"))
            libIdSelected = true;
        else
            libIdSelected = false;
        if (selectedColumns[13].equalsIgnoreCase("true"))
            seqTypeSelected = true;
        else
            seqTypeSelected = false;
        if (selectedColumns[14].equalsIgnoreCase("true"))
            keggGeneSelected = true;
        else
            keggGeneSelected = false;
        if (selectedColumns[15].equalsIgnoreCase("true"))
            omimSelected = true;
        else
            omimSelected = false;
        if (selectedColumns[16].equalsIgnoreCase("true"))
            swissSelected = true;
        else
            swissSelected = false;
        if (selectedColumns[17].equalsIgnoreCase("true"))
            ensembSelected = true;
        else
            ensembSelected = false;
        if (selectedColumns[18].equalsIgnoreCase("true"))
            nciSelected = true;
        else
            nciSelected = false;
        if (selectedColumns[19].equalsIgnoreCase("true"))
            goSelected = true;
        else
            goSelected = false;
        if (selectedColumns[20].equalsIgnoreCase("true"))
            pubmedCitSelected = true;
        else
            pubmedCitSelected = false;
        if (selectedColumns[21].equalsIgnoreCase("true"))
            pubmedGeneSelected = true;
        else
            pubmedGeneSelected = false;
        if (selectedColumns[22].equalsIgnoreCase("true"))
            pubmedTransgenSelected = true;
        else
            pubmedTransgenSelected = false;
        if (selectedColumns[23].equalsIgnoreCase("true"))
            gdbSelected = true;
        else
            gdbSelected = false;
        if (selectedColumns[24].equalsIgnoreCase("true"))
            mgiSelected = true;
        else
            mgiSelected = false;
        if (selectedColumns[25].equalsIgnoreCase("true"))
            rgdSelected = true;
        else
            rgdSelected = false;
        if (selectedColumns[26].equalsIgnoreCase("true"))
            flybaseSelected = true;
        else
            flybaseSelected = false;
        if (selectedColumns[27].equalsIgnoreCase("true"))
            entrezSelected = true;
        else
            entrezSelected = false;
        // Indices 28 and 29 are not read here; clone end and RefSeq come from 30 and 31.
        if (selectedColumns[30].equalsIgnoreCase("true"))
            cloneEndSelected = true;
        else
            cloneEndSelected = false;
        if (selectedColumns[31].equalsIgnoreCase("true"))
            refSeqSelected = true;
        else
            refSeqSelected = false;
        // The CGAP gene column is only shown for Homo sapiens and Mus musculus, whatever index 32
        // says.
        if (selectedColumns[32].equalsIgnoreCase("true")) {
            if (organism.equalsIgnoreCase("Homo sapiens") || organism.equalsIgnoreCase("Mus musculus")) {
                cgapGeneSelected = true;

            }
            else
                cgapGeneSelected = false;
        } else
            cgapGeneSelected = false;

        // These four are always switched off, whatever indices 23 to 26 say. Their blocks near the
        // end therefore never add a cell, and gdbId, mgiId, rgdId and flyBaseId stay "-".
        gdbSelected = false;
        mgiSelected = false;
        rgdSelected = false;
        flybaseSelected = false;
        // idsAndTitles comes in these shapes. With size 1 it is an error marker whose element 0 is
        // the queried identifier. With size 14, elements 0-6 are gene-level strings and 7-13 are
        // GenBank accession fields. Sizes 15 to 18 add, in order, Vectors of RefSeq ids (14),
        // SwissProt ids (15), citation ids (16) and OMIM ids (17). Any list not supplied is shown
        // as "ERROR". Any other size leaves the "-" defaults and empty lists.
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
        } else if (idsAndTitles.size() == 15) {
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
        } else if (idsAndTitles.size() == 16) {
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
        } else if (idsAndTitles.size() == 17) {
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
        } else if (idsAndTitles.size() == 18) {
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
        // For GenBank Accession, idsAndTitles must have size 1 or at least 14. Any other size
        // makes elementAt(7) throw ArrayIndexOutOfBoundsException.
        if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
            if (idsAndTitles.size() == 1) {
                // Even for a failed lookup, the queried accession is kept so the first cell still
                // links to it.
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
        }
        // Escaping happens once here, before any value reaches an href or cell text. Elements 0-6
        // must be non-null: escapeHtml passes null through, and the equals calls below would then
        // throw NullPointerException. A null taxId stays null and MessageFormat writes it as the
        // text "null".
        clusterId = escapeHtml(clusterId);
        title = escapeHtml(title);
        geneSymbol = escapeHtml(geneSymbol);
        locusId = escapeHtml(locusId);
        homol = escapeHtml(homol);
        chromosome = escapeHtml(chromosome);
        cytoband = escapeHtml(cytoband);
        accession = escapeHtml(accession);
        gi = escapeHtml(gi);
        proteinId = escapeHtml(proteinId);
        cloneId = escapeHtml(cloneId);
        libraryId = escapeHtml(libraryId);
        sequenceType = escapeHtml(sequenceType);
        cloneEnd = escapeHtml(cloneEnd);
        taxId = escapeHtml(taxId);
        // The UniGene number is the text after the first dot, e.g. "Hs.2012" gives "2012". With no
        // dot, indexOf returns -1, so the whole id is kept ("-" stays "-", "ERROR" stays "ERROR").
        if (!(clusterId.equals("-")) || !(clusterId.equals("ERROR"))) {
            idNumber = clusterId.substring(clusterId.indexOf(".") + 1);
        }
        // The KEGG column links by locus id, already escaped above.
        keggId = locusId;
        // Organism names must match these four exactly, ignoring case. Any other organism leaves
        // keggorg and unigene_org empty. Organism must be non-null, or this throws
        // NullPointerException.
        if (organism.equalsIgnoreCase("Homo sapiens")) {
            keggorg = "H.sapiens";
            unigene_org = "Hs";
        }
        if (organism.equalsIgnoreCase("Mus musculus")) {
            keggorg = "M.musculus";
            unigene_org = "Mm";
        }
        if (organism.equalsIgnoreCase("Rattus norvegicus")) {
            keggorg = "R.norvegicus";
            unigene_org = "Rn";
        }
        if (organism.equalsIgnoreCase("Drosophila melanogaster")) {
            keggorg = "D.melanogaster";
            unigene_org = "Dm";
        }

        // Only IOException from the write and flush is caught and wrapped. ClassCastException or
        // index errors from malformed input propagate unwrapped.
        try {
            if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
                // Opens the row and its first cell. Every later block starts with "</td>", so it
                // relies on a cell already being open here or in the UniGene branch.
                newLine = "<tr> \n <td width=\"80\" align=\"left\">";
                acc_args = new Object[]{
                        newLine, "<a href=\"", AnnotationManager.getAnnoProperty("genbank_url_pre"), accession,
                        AnnotationManager.getAnnoProperty("genbank_url_sur"), "\" target=\"_blank\">", accession, "</a>\n "
                };
                // The patterns here hold only placeholders, so argument text, quotes included, is
                // copied verbatim. Literal text added to a pattern would need its apostrophes
                // doubled for MessageFormat. URL parts from getAnnoProperty are inserted without
                // escaping.
                newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                        acc_args);


                if (clustTitleSelected) {
                    title_args = new Object[]{
                            newLine, "</td> \n <td width=\"200\" align=\"left\">", title
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            title_args);
                }
                // The cluster id gets its own cell only in this branch; in the UniGene branch it
                // is already the first cell.
                if (clustIdSelected) {
                    if (clusterId.equals("-")) {
                        clusterId_args = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", clusterId
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                clusterId_args);
                    } else {
                        clusterId_args_2 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org, AnnotationManager.getAnnoProperty("unigene_url_sur"), idNumber, "\" target=\"_blank\">", clusterId, "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                                clusterId_args_2);
                    }
                }
                if (symbolSelected) {
                    if (geneSymbol.equals("-")) {
                        symbol_args = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", geneSymbol
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                symbol_args);
                    } else {
                        symbol_args_2 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol, "\" target=\"_blank\">", geneSymbol, "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                symbol_args_2);
                    }
                }
                if (locusIdSelected) {
                    if (locusId.equals("-")) {
                        locusId_args = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", locusId
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                locusId_args);
                    } else {
                        locusId_args_2 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("locuslink_url"), locusId, "\" target=\"_blank\">", locusId, "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                locusId_args_2);
                    }
                }
            }

            // With a cluster id as query, the row starts with the UniGene link. The six
            // GenBank-only columns are switched off here because their values are only filled from
            // an accession record.
            if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
                if (idsAndTitles.size() == 1)
                    clusterId = escapeHtml((String) idsAndTitles.elementAt(0));
                giSelected = false;
                protIdSelected = false;
                cloneIdSelected = false;
                libIdSelected = false;
                seqTypeSelected = false;
                cloneEndSelected = false;

                newLine = "<tr> \n <td width=\"80\" align=\"left\">";
                clusterId_args_3 = new Object[]{
                        newLine, "<a href=\"", AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org,
                        AnnotationManager.getAnnoProperty("unigene_url_sur"), idNumber, "\" target=\"_blank\">", clusterId, "</a>\n "
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                        clusterId_args_3);

                if (clustTitleSelected) {
                    title_args = new Object[]{
                            newLine, "</td> \n <td width=\"200\" align=\"left\">", title
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            title_args);
                }
                if (symbolSelected) {
                    if (geneSymbol.equals("-")) {
                        symbol_args_3 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", geneSymbol
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                symbol_args_3);
                    } else {
                        symbol_args_4 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("symbol_url"), geneSymbol, "\" target=\"_blank\">", geneSymbol, "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                symbol_args_4);
                    }
                }
                if (locusIdSelected) {
                    if (locusId.equals("-")) {
                        locusId_args_3 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", locusId
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                locusId_args_3);
                    } else {
                        locusId_args_4 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("locuslink_url"), locusId, "\" target=\"_blank\">", locusId, "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                locusId_args_4);
                    }
                }
            }

            // Each RefSeq id becomes its own link, separated only by the "</a>\n " that ends the
            // previous one. An empty list shows "-". In the error shapes the list holds "ERROR",
            // which is linked like any id.
            if (refSeqSelected) {
                if (refSeqs.size() != 0 && refSeqs != null) {
                    for (int i = 0; i < refSeqs.size(); i++) {
                        // Elements of the RefSeq list must be Strings, or this cast throws
                        // ClassCastException.
                        refSequence = escapeHtml((String) refSeqs.elementAt(i));
                        refSequences_args = new Object[]{
                                refSequences, "<a href=\"", AnnotationManager.getAnnoProperty("genbank_url_pre"), refSequence,
                                AnnotationManager.getAnnoProperty("genbank_url_sur"), "\" target=\"_blank\">", refSequence, "</a>\n "
                        };
                        refSequences = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                refSequences_args);
                    }
                } else
                    refSequences = "-";

                refSeq_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", refSequences
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        refSeq_args);
            }
            // Entrez Gene links by locus id, the same value as the locus column.
            if (entrezGeneSelected) {
                if (locusId.equals("-")) {
                    entrezGene_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", locusId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            entrezGene_args);
                } else {
                    entrezGene_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("gene_url"), locusId,
                            "\" target=\"_blank\">", locusId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            entrezGene_args_2);
                }
            }
            // The homol value only chooses between plain "-" and a link. The link itself is built
            // from the cluster id and always reads "Homologene".
            if (homolSelected) {
                if (homol.equals("-")) {
                    homol_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", homol
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            homol_args);
                } else {
                    homol_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("homologene_url_pre"),
                            clusterId, AnnotationManager.getAnnoProperty("homologene_url_sur"), "\" target=\"_blank\">", "Homologene", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            homol_args_2);
                }
            }
            // The chromosome link is built from the cluster id and taxId; only the link text is
            // the chromosome value.
            if (chromoSelected) {
                if (chromosome.equals("-")) {
                    chromo_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", chromosome
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            chromo_args);
                } else {
                    chromo_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("chromosome_url_pre"),
                            clusterId, AnnotationManager.getAnnoProperty("chromosome_url_sur"), taxId, "\" target=\"_blank\">", chromosome, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                            chromo_args_2);
                }
            }
            // Cytoband, clone id, clone end and sequence type are always plain text, never links.
            if (cytoSelected) {
                cyto_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", cytoband
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        cyto_args);
            }

            // gi, protein id, clone and library values stay "-" unless the GenBank branch above
            // filled them.
            if (giSelected) {
                if (gi.equals("-")) {
                    gi_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", gi
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            gi_args);
                } else {
                    gi_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("gi_url"), gi, "\" target=\"_blank\">", gi, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            gi_args_2);
                }
            }
            if (protIdSelected) {
                if (proteinId.equals("-")) {
                    protId_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", proteinId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            protId_args);
                } else {
                    protId_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("proteinid_url"),
                            proteinId, "\" target=\"_blank\">", proteinId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            protId_args_2);
                }
            }
            if (cloneIdSelected) {
                cloneId_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", cloneId
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        cloneId_args);
            }
            if (cloneEndSelected) {
                cloneEnd_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", cloneEnd
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        cloneEnd_args);
            }
            if (libIdSelected) {
                if (libraryId.equals("-")) {
                    libId_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", libraryId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            libId_args);
                } else {
                    // The library link needs the UniGene organism code as well as the id, so for
                    // unmapped organisms the code part is empty.
                    libId_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("libraryid_url_pre"), unigene_org,
                            AnnotationManager.getAnnoProperty("libraryid_url_sur"), libraryId, "\" target=\"_blank\">", libraryId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                            libId_args_2);
                }
            }
            if (seqTypeSelected) {
                seqType_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", sequenceType
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        seqType_args);
            }

            // The KEGG link combines the organism name from keggorg with the locus id.
            if (keggGeneSelected) {
                if (keggId.equalsIgnoreCase("-")) {
                    kegg_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", keggId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            kegg_args);
                } else {
                    kegg_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("kegg_url_pre"), keggorg,
                            AnnotationManager.getAnnoProperty("kegg_url_sur"), keggId, "\" target=\"_blank\">", keggId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                            kegg_args_2);
                }
            }
            // The OMIM cell is added only for Homo sapiens. For other organisms no cell is written
            // even when the column is selected, so that row is one cell shorter.
            if (organism.equalsIgnoreCase("Homo sapiens")) {
                if (omimSelected) {
                    if (mimIds.size() != 0 && mimIds != null) {
                        for (int i = 0; i < mimIds.size(); i++) {
                            omimId = escapeHtml((String) mimIds.elementAt(i));
                            omimIds_args = new Object[]{
                                    omimIds, "<a href=\"", AnnotationManager.getAnnoProperty("omim_url"), omimId, "\" target=\"_blank\">", omimId, "</a>\n "
                            };
                            omimIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}",
                                    omimIds_args);
                        }
                    } else
                        omimIds = "-";
                    omimId_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", omimIds
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            omimId_args);
                }
            }
            // Same layout as the RefSeq list: one link per SwissProt id, "-" when empty, "ERROR"
            // for the error shapes.
            if (swissSelected) {
                if (swissIds.size() != 0 && swissIds != null) {
                    for (int i = 0; i < swissIds.size(); i++) {
                        swissId = escapeHtml((String) swissIds.elementAt(i));
                        swissprotIds_args = new Object[]{
                                swissprotIds, "<a href=\"", AnnotationManager.getAnnoProperty("swissprot_url"), swissId, "\" target=\"_blank\">", swissId, "</a>\n "
                        };
                        swissprotIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}",
                                swissprotIds_args);
                    }
                } else
                    swissprotIds = "-";
                swissId_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", swissprotIds
                };

                newLine = MessageFormat.format("{0}{1}{2}",
                        swissId_args);
            }

            // With a gene symbol, a cell is added only for the four mapped organisms, each with
            // its own URL property. For any other organism this column adds no cell at all.
            if (ensembSelected) {
                if (geneSymbol.equals("-")) {
                    ensemb_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            ensemb_args);
                } else {
                    if (organism.equalsIgnoreCase("Homo sapiens")) {
                        ensemb_args_2 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_hs_url"), geneSymbol,
                                "\" target=\"_blank\">", "Ensemble", "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                ensemb_args_2);
                    }
                    if (organism.equalsIgnoreCase("Mus musculus")) {
                        ensemb_args_3 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_mm_url"), geneSymbol,
                                "\" target=\"_blank\">", "Ensemble", "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                ensemb_args_3);
                    }
                    if (organism.equalsIgnoreCase("Rattus norvegicus")) {
                        ensemb_args_4 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_rn_url"), geneSymbol,
                                "\" target=\"_blank\">", "Ensemble", "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                ensemb_args_4);
                    }
                    if (organism.equalsIgnoreCase("Drosophila melanogaster")) {
                        ensemb_args_5 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("emsemble_dm_url"), geneSymbol,
                                "\" target=\"_blank\">", "Ensemble", "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                ensemb_args_5);
                    }

                }
            }

            // The CGAP link uses the UniGene organism code and idNumber, not the full cluster id.
            if (cgapGeneSelected) {
                if (clusterId.equals("-")) {
                    cgapGene_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", clusterId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            cgapGene_args);
                } else {
                    cgapGene_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("cgap_gene_url_pre"),
                            unigene_org, AnnotationManager.getAnnoProperty("cgap_gene_url_sur"), idNumber, "\" target=\"_blank\">", "CGAP Gene", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                            cgapGene_args_2);
                }
            }
            // Return codes 1, 2 and 0 each add one cell. Any other code adds no cell, so the row
            // is one cell shorter.
            if (nciSelected) {
                if (returnCode == 1) {
                    if (!geneSymbol.equals("-")) {
                        nci_args = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("cgap_pathway_url"), geneSymbol, "\" target=\"_blank\">", RB.getStringResource("saveAnnosHtml.cgap_pathway.txt"), "</a>\n "
                        };
                        newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                                nci_args);

                    } else {
                        nci_args_2 = new Object[]{
                                newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                        };
                        newLine = MessageFormat.format("{0}{1}{2}",
                                nci_args_2);

                    }
                }
                if (returnCode == 2) {

                    nci_args_3 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            nci_args_3);
                }
                if (returnCode == 0) {

                    nci_args_4 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", RB.getStringResource("saveAnnosTxt.returnCode.txt")
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            nci_args_4);
                }
            }
            // A null or empty list shows "-" in all three GO cells.
            if (goSelected) {
                _logger.fine("goIdAndTerms size:" + (goIdAndTerms == null ? 0 : goIdAndTerms.size()));
                if (goIdAndTerms != null && goIdAndTerms.size() != 0) {

                    // A single String entry marks a failed GO lookup
                    Object temp = goIdAndTerms.elementAt(0);
                    if (temp instanceof String && goIdAndTerms.size() == 1) {
                        molecularFunction = "ERROR";
                        biologicalProcess = "ERROR";
                        cellularComponent = "ERROR";
                    } else {
                        for (int i = 0; i < goIdAndTerms.size(); i++) {

                            // Each non-marker entry must be a String[] of at least three values:
                            // GO accession, term, term type. Other element types throw
                            // ClassCastException. Entries whose type matches none of the three
                            // names are skipped.
                            termTypes = ((String[]) goIdAndTerms.elementAt(i))[2];
                            if (termTypes.equalsIgnoreCase("molecular_function")) {
                                goAccessions = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[0]);
                                terms = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[1]);

                                // Each matched term is appended as a linked accession, then the
                                // term and "; ". E.g. one entry {"GO:0005515", "protein binding",
                                // "molecular_function"} yields "&nbsp;<a href=...>GO:0005515</a>\n
                                // protein binding; ".
                                molecularFunct_args = new Object[]{
                                        molecularFunction, "<a href=\"", AnnotationManager.getAnnoProperty("go_url_pre"), goAccessions,
                                        AnnotationManager.getAnnoProperty("go_url_sur"), "\" target=\"_blank\">", goAccessions, "</a>\n ", terms, "; "
                                };
                                molecularFunction = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                                        molecularFunct_args);

                            }
                            if (termTypes.equalsIgnoreCase("cellular_component")) {
                                goAccessions = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[0]);
                                terms = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[1]);

                                cellularComp_args = new Object[]{
                                        cellularComponent, "<a href=\"", AnnotationManager.getAnnoProperty("go_url_pre"), goAccessions,
                                        AnnotationManager.getAnnoProperty("go_url_sur"), "\" target=\"_blank\">", goAccessions, "</a>\n ", terms, "; "
                                };
                                cellularComponent = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                                        cellularComp_args);
                            }

                            if (termTypes.equalsIgnoreCase("biological_process")) {
                                goAccessions = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[0]);
                                terms = escapeHtml(((String[]) goIdAndTerms.elementAt(i))[1]);

                                biologicalPro_args = new Object[]{
                                        biologicalProcess, "<a href=\"", AnnotationManager.getAnnoProperty("go_url_pre"), goAccessions,
                                        AnnotationManager.getAnnoProperty("go_url_sur"), "\" target=\"_blank\">", goAccessions, "</a>\n ", terms, "; "
                                };
                                biologicalProcess = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}",
                                        biologicalPro_args);
                            }
                        }
                    }
                } else {
                    molecularFunction = "-";
                    biologicalProcess = "-";
                    cellularComponent = "-";
                }
                // The three GO cells are always written in this order (molecular, biological,
                // cellular), independent of the order of the checks above, and they are 400 wide
                // instead of 80.
                molecular_args = new Object[]{
                        newLine, "</td> \n <td width=\"400\" align=\"left\">", molecularFunction
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        molecular_args);

                biological_args = new Object[]{
                        newLine, "</td> \n <td width=\"400\" align=\"left\">", biologicalProcess
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        biological_args);

                cellular_args = new Object[]{
                        newLine, "</td> \n <td width=\"400\" align=\"left\">", cellularComponent
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        cellular_args);
                _logger.fine("molecularFunction:" + molecularFunction);
                _logger.fine("biologicalProcess:" + biologicalProcess);
                _logger.fine("cellularComponent:" + cellularComponent);
            }
            // Citation ids follow the same list pattern as RefSeq, but in a 400-wide cell.
            if (pubmedCitSelected) {
                if (citIds.size() != 0 && citIds != null) {
                    for (int i = 0; i < citIds.size(); i++) {
                        citId = escapeHtml((String) citIds.elementAt(i));
                        citationIds_args = new Object[]{
                                citationIds, "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_cit_url"), citId, "\" target=\"_blank\">", citId, "</a>\n "
                        };
                        citationIds = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}",
                                citationIds_args);
                    }
                } else
                    citationIds = "-";
                citId_args = new Object[]{
                        newLine, "</td> \n <td width=\"400\" align=\"left\">", citationIds
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        citId_args);
            }
            // The PubMed query uses whichever of symbol and title is not "-". When both are set,
            // they are joined with the pubmed_url_or part. The already escaped title is placed
            // inside the href as is.
            if (pubmedGeneSelected) {
                if (!geneSymbol.equals("-") && !title.equals("-")) {
                    pubmedGene_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_or"), title, AnnotationManager.getAnnoProperty("pubmed_url_sur"), "\" target=\"_blank\">", "Pubmed/Gene Name", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}",
                            pubmedGene_args);
                } else if (!geneSymbol.equals("-")) {
                    pubmedGene_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_sur"), "\" target=\"_blank\">", "Pubmed/Gene Name", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            pubmedGene_args_2);
                } else if (!title.equals("-")) {
                    pubmedGene_args_3 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            title, AnnotationManager.getAnnoProperty("pubmed_url_sur"), "\" target=\"_blank\">", "Pubmed/Gene Name", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            pubmedGene_args_3);
                } else {
                    pubmedGene_args_4 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            pubmedGene_args_4);
                }

            }
            // Same choice as the PubMed gene column, but ending with the transgene/knockout URL
            // suffix instead of the plain one.
            if (pubmedTransgenSelected) {
                if (!geneSymbol.equals("-") && !title.equals("-")) {
                    pubmedTransgen_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_or"), title, AnnotationManager.getAnnoProperty("pubmed_url_transgen"), "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}",
                            pubmedTransgen_args);
                } else if (!geneSymbol.equals("-")) {
                    pubmedTransgen_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("pubmed_url_transgen"), "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            pubmedTransgen_args_2);
                } else if (!title.equals("-")) {
                    pubmedTransgen_args_3 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("pubmed_url_pre"),
                            title, AnnotationManager.getAnnoProperty("pubmed_url_transgen"), "\" target=\"_blank\">", "Pubmed/Transgene/Knockout", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            pubmedTransgen_args_3);
                } else {
                    pubmedTransgen_args_4 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            pubmedTransgen_args_4);
                }

            }

            // Never reached with a true flag, because the four flags are forced false near the
            // top.
            if (gdbSelected) {
                if (gdbId.equals("-")) {
                    gdb_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", gdbId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            gdb_args);
                } else {
                    gdb_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("gdb_url"), gdbId,
                            "\" target=\"_blank\">", gdbId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            gdb_args_2);
                }
            }
            if (mgiSelected) {
                if (mgiId.equals("-")) {
                    mgi_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", mgiId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            mgi_args);
                } else {
                    mgi_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("mgi_url"), mgiId,
                            "\" target=\"_blank\">", mgiId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            mgi_args_2);
                }
            }
            if (rgdSelected) {
                if (rgdId.equals("-")) {
                    rgd_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", rgdId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            rgd_args);
                } else {
                    rgd_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("rgd_url"), rgdId,
                            "\" target=\"_blank\">", rgdId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            rgd_args_2);
                }
            }
            if (flybaseSelected) {
                if (flyBaseId.equals("-")) {
                    flybase_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", flyBaseId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            flybase_args);
                } else {
                    flybase_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("flybase_url"), flyBaseId,
                            "\" target=\"_blank\">", flyBaseId, "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                            flybase_args_2);
                }
            }

            // Same symbol/title choice as the PubMed columns, built from the entrez URL
            // properties.
            if (entrezSelected) {
                if (!geneSymbol.equals("-") && !title.equals("-")) {
                    entrez_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_or"), title, AnnotationManager.getAnnoProperty("entrez_url_sur"), "\" target=\"_blank\">", "Entrez Search", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}",
                            entrez_args);
                } else if (!geneSymbol.equals("-")) {
                    entrez_args_2 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"),
                            geneSymbol, AnnotationManager.getAnnoProperty("entrez_url_sur"), "\" target=\"_blank\">", "Entrez Search", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            entrez_args_2);
                } else if (!title.equals("-")) {
                    entrez_args_3 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("entrez_url_pre"),
                            title, AnnotationManager.getAnnoProperty("entrez_url_sur"), "\" target=\"_blank\">", "Entrez Search", "</a>\n "
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                            entrez_args_3);
                } else {
                    entrez_args_4 = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", "-"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            entrez_args_4);
                }

            }
            // Closes the last open cell and the row. No newline follows </tr>, so consecutive rows
            // follow each other directly in the file.
            String td_tr_closeTag = "</td> \n </tr>";
            Object td_tr_closeTag_args[] =
                    {
                            newLine, td_tr_closeTag
                    };

            newLine = MessageFormat.format("{0}{1}",
                    td_tr_closeTag_args);
            outHtmlFileWriter.write(newLine);

            // Flushed per row, so every finished row is handed on to the underlying writer even if
            // a later row throws.
            outHtmlFileWriter.flush();
        } catch (IOException e) {
            // The static logger is checked for null before use; the exception is still printed and
            // rethrown either way.
            if (_logger != null)
                _logger.severe(RB.getStringResource("saveAnnosTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            // Wraps the IOException with the same message key used in the log line, keeping the
            // cause.
            throw new AnnotationException(" ", "saveAnnosTableHtml.exp.txt", e);
        }
    }

}
