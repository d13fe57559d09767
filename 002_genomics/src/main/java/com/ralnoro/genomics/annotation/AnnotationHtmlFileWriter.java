/*
 * Builds an HTML annotation report by joining strings and writes it in pieces to a BufferedWriter
 * that the caller owns: a page header with the file name, organism and build info, then a section
 * for each gene or cluster, then the closing tags from lastLineHtml. In the one-row layout,
 * saveHeaderHtmlOneRow writes a row of column titles and saveAnnosHtmlOneRow writes one table row
 * per gene whose cells line up with those titles. In the block layout, saveHeaderHtmlMultpleRow
 * writes no titles and saveAnnosHtmlMultipleRow labels every value inside its own four-column
 * block. The title and row writers read one shared selectedColumns layout, in which entries 1 to
 * 27 and 30 to 32 turn columns on when they equal "true", and every public method flushes the
 * writer after its single write. Values from the annotation data and the tax id go through
 * escapeHtml before they reach the page, and each IOException from the writer is logged and
 * rethrown as AnnotationException.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds no instance state: every method is static and works on its arguments plus the one shared
 * logger, so the caller supplies the writer and decides the order of calls.
 */
public class AnnotationHtmlFileWriter implements GenomicsConsts, AnnotationConsts {
    /**
     * Shared by all methods and fetched once when the class loads. It gets a severe message when a
     * write fails, and fine-level traces of the GO cell text.
     */
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /*
     * Writes the header row of the annotation HTML table, choosing the columns from the selected flags.
     */
    public static void saveHeaderHtmlOneRow(final String outHtmlFile, final String organism,
            final String geneIdentifier, final String[] selectedColumns, final BufferedWriter outHtmlFileWriter)
        throws AnnotationException {
        // To display the columns in the html file based on the selected"true"
        // set the columns index in the selectedColumns[].
        final boolean clustTitleSelected = selectedColumns[1].equalsIgnoreCase("true") ? true : false;
        // A flag is set only when its entry equals "true" ignoring case, so "TRUE" also counts and
        // any other text leaves the column out. A null entry throws NullPointerException here.
        final boolean clustIdSelected = selectedColumns[2].equalsIgnoreCase("true") ? true : false;
        final boolean symbolSelected = selectedColumns[3].equalsIgnoreCase("true") ? true : false;
        final boolean locusIdSelected = selectedColumns[4].equalsIgnoreCase("true") ? true : false;
        final boolean entrezGeneSelected =
            selectedColumns[5].equalsIgnoreCase("true") ? true : false;
        final boolean homolSelected = selectedColumns[6].equalsIgnoreCase("true") ? true : false;
        final boolean chromoSelected = selectedColumns[7].equalsIgnoreCase("true") ? true : false;
        final boolean cytoSelected = selectedColumns[8].equalsIgnoreCase("true") ? true : false;
        boolean giSelected = selectedColumns[9].equalsIgnoreCase("true") ? true : false;
        boolean protIdSelected = selectedColumns[10].equalsIgnoreCase("true") ? true : false;
        boolean cloneIdSelected = selectedColumns[11].equalsIgnoreCase("true") ? true : false;
        boolean libIdSelected = selectedColumns[12].equalsIgnoreCase("true") ? true : false;
        boolean seqTypeSelected = selectedColumns[13].equalsIgnoreCase("true") ? true : false;
        final boolean keggGeneSelected = selectedColumns[14].equalsIgnoreCase("true") ? true : false;
        final boolean omimSelected = selectedColumns[15].equalsIgnoreCase("true") ? true : false;
        final boolean swissSelected = selectedColumns[16].equalsIgnoreCase("true") ? true : false;
        final boolean ensembSelected = selectedColumns[17].equalsIgnoreCase("true") ? true : false;
        final boolean nciSelected = selectedColumns[18].equalsIgnoreCase("true") ? true : false;
        final boolean goSelected = selectedColumns[19].equalsIgnoreCase("true") ? true : false;
        final boolean pubmedCitSelected =
            selectedColumns[20].equalsIgnoreCase("true") ? true : false;
        final boolean pubmedGeneSelected =
            selectedColumns[21].equalsIgnoreCase("true") ? true : false;
        final boolean pubmedTransgenSelected =
            selectedColumns[22].equalsIgnoreCase("true") ? true : false;
        boolean gdbSelected = selectedColumns[23].equalsIgnoreCase("true") ? true : false;
        boolean mgiSelected = selectedColumns[24].equalsIgnoreCase("true") ? true : false;
        boolean rgdSelected = selectedColumns[25].equalsIgnoreCase("true") ? true : false;
        boolean flybaseSelected = selectedColumns[26].equalsIgnoreCase("true") ? true : false;
        final boolean entrezSelected = selectedColumns[27].equalsIgnoreCase("true") ? true : false;
        // Entries 28 and 29 are not read. Every index here must be the same as the one used for
        // the same flag in saveAnnosHtmlOneRow, or a title cell would sit above the data of
        // another field.
        boolean cloneEndSelected = selectedColumns[30].equalsIgnoreCase("true") ? true : false;
        final boolean refSeqSelected = selectedColumns[31].equalsIgnoreCase("true") ? true : false;
        // Index 32 is the highest entry read, so selectedColumns needs at least 33 entries, or
        // ArrayIndexOutOfBoundsException is thrown. This flag is narrowed by organism just below.
        boolean cgapGeneSelected = selectedColumns[32].equalsIgnoreCase("true") ? true : false;

        // For different organisms
        if (cgapGeneSelected) {
            // Only human and mouse keep the CGAP Gene column, with names compared ignoring case.
            // saveAnnosHtmlOneRow applies the same test, so a cleared title never leaves a data
            // cell without a column.
            if ((organism.equalsIgnoreCase("Homo sapiens")) || (organism.equalsIgnoreCase("Mus musculus"))) {
                cgapGeneSelected = true;
            } else {
                cgapGeneSelected = false;
            }
        }
        // The GDB, MGI, RGD and FlyBase columns are never shown.
        gdbSelected = false;
        mgiSelected = false;
        rgdSelected = false;
        flybaseSelected = false;

        // Accumulates the whole header. Each step formats the previous value as {0} followed by
        // new pieces, so text is only ever added at the end and the column order is the order of
        // the blocks below.
        String newLine = "";

        // The header line to be added at the time of creating the HTML file
        final String headerLine = "Gene Annotation";
        // Stays empty for any organism other than the four matched below, and the Obtained from
        // cell is then left blank.
        String unigeneBuildInfo = "";

        try {
            // Organism names are compared ignoring case, so "homo sapiens" picks the same build
            // property as "Homo sapiens". At most one of the four tests can match a given name.
            if (organism.equalsIgnoreCase("Homo sapiens")) {
                unigeneBuildInfo = AnnotationManager.getDBInfoProperty("hsBuildInfo");
            }
            if (organism.equalsIgnoreCase("Mus musculus")) {
                unigeneBuildInfo = AnnotationManager.getDBInfoProperty("mmBuildInfo");
            }
            if (organism.equalsIgnoreCase("Rattus norvegicus")) {
                unigeneBuildInfo = AnnotationManager.getDBInfoProperty("rnBuildInfo");
            }
            if (organism.equalsIgnoreCase("Drosophila melanogaster")) {
                unigeneBuildInfo = AnnotationManager.getDBInfoProperty("dmBuildInfo");
            }

            // Head tag.
            final String header_1 = "<html> \n<head> \n"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"> \n"
                + "<title>";

            // Holds the markup between the page title and the centred heading. The logo link and
            // image sit in a full-width first row of the info table.
            final String header_2 = "</title> \n" + "</head> \n\n<body> \n" + "<table align=\"center\" width=\"95%\"> \n "
                + "<tr><td colspan=\"2\"> <a href=\"http://www.geneontology.org/doc/index.shtml\"> \n "
                + "<img align=\"left\" width=\"54\" height=\"50\" \n "
                + "src=\"http://www.geneontology.org/images/GOthumbnail.gif\" border=\"0\" \n "
                + "title=\"Gene Ontology Consortium\" alt=\"GO Home Page\"></a> </td></tr> \n" + "<tr><td colspan=\"2\"> "
                + "<h2 align=\"center\">";

            // Closes the heading row and opens the File Name row. The file name value goes in
            // after this piece.
            final String header_3 = "</h2> \n" + "</td></tr> \n <tr><td width=\"120\"><b>File Name:</b> </td><td align=\"left\">";

            final String header_4 = "</td></tr> \n" + "<tr><td width=\"120\"><b>Organism Name:</b> </td><td align=\"left\">";

            final String header_5 =
                "</td></tr> \n <tr><td width=\"120\"><b>Obtained from:</b> </td><td align=\"left\">";

            // Closes the two-column info table and opens the bordered data table. The title cells
            // built below go straight after this opening tag.
            final String header_6 = "</td></tr> </table> \n "
                + "<table align=\"center\" border=\"1\" width=\"95%\" cellspacing=\"1\" cellpadding=\"0\">";

            // Fixed markup and values alternate in page order. The heading text appears twice,
            // once inside <title> and once inside <h2>. The file name, organism and build info
            // then fill the value cells of the info table.
            Object[] header_args =
            {
                newLine,
                header_1,
                headerLine,
                header_2,
                headerLine,
                header_3,
                outHtmlFile,
                header_4,
                organism,
                header_5,
                unigeneBuildInfo,
                header_6
            };

            // The pattern holds only {n} placeholders, so MessageFormat just joins the twelve
            // pieces in order. Values are passed as arguments and never become part of the
            // pattern, so braces or apostrophes in them are written as they are.
            newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", header_args);

            // Select the gene identifier option. If Gene Accession is
            // selected,all the columns can only get.
            if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
                final Object[] acc_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Accession",
                    "</b> </td>"
                };
                // Accession is always the first column in this mode, with no flag to turn it off,
                // to match the accession link that saveAnnosHtmlOneRow always writes first for a
                // GenBank row.
                newLine = MessageFormat.format("{0}{1}{2}{3}", acc_args);

                // Inside this block the order is title, cluster id, symbol and locus id. The
                // GenBank branch of saveAnnosHtmlOneRow writes its cells in the same order, and
                // the two must stay in step.
                if (clustTitleSelected) {
                    final Object[] title_args =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"200\" align=\"center\"><b>",
                        "Cluster Title",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", title_args);
                }
                if (clustIdSelected) {
                    final Object[] clustId_args =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                        "Cluster Id",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", clustId_args);
                }
                if (symbolSelected) {
                    final Object[] symbol_args =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                        "Gene Symbol",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", symbol_args);
                }
                if (locusIdSelected) {
                    final Object[] locusId_args =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                        "Locus Id",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", locusId_args);
                }

            }

            // If the cluster id is the gene identifier, the sequence-level
            // columns are not displayed.
            if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
                // These six sequence-level flags are cleared before any of their title cells is
                // reached further down. saveAnnosHtmlOneRow clears the same six for a cluster
                // query, so the counts of title and data cells stay equal.
                giSelected = false;
                protIdSelected = false;
                cloneIdSelected = false;
                libIdSelected = false;
                seqTypeSelected = false;
                cloneEndSelected = false;

                // Cluster Id is the fixed first column in this mode. Because it is always written
                // here, the optional Cluster Id flag is not read in this branch, and the column
                // cannot appear twice.
                final Object[] clustId_args_2 =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Cluster Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", clustId_args_2);

                // The order after the cluster id is title, symbol, locus id. The UniGene branch of
                // the row writer follows the same order.
                if (clustTitleSelected) {
                    final Object[] title_args_2 =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"200\" align=\"center\"><b>",
                        "Cluster Title",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", title_args_2);
                }

                if (symbolSelected) {
                    final Object[] symbol_args_2 =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                        "Gene Symbol",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", symbol_args_2);
                }

                if (locusIdSelected) {
                    final Object[] locusId_args_2 =
                    {
                        newLine,
                        "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                        "Locus Id",
                        "</b> </td>"
                    };
                    newLine = MessageFormat.format("{0}{1}{2}{3}", locusId_args_2);
                }
            }

            // If refSeq sequence selected
            if (refSeqSelected) {
                final Object[] refSeq_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Ref Sequence",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", refSeq_args);
            }

            // If the geneId is selected
            if (entrezGeneSelected) {
                final Object[] geneId_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Entrez Gene",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", geneId_args);
            }

            // If the homologene is selected
            if (homolSelected) {
                final Object[] homol_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Homologene",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", homol_args);
            }

            //If the chromosomal location is selected
            if (chromoSelected) {
                final Object[] chromo_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Chromosome Location",
                    "</b> </td>"
                };

                newLine = MessageFormat.format("{0}{1}{2}{3}", chromo_args);

            }

            //If the cytogenetic/genetic location is selected
            if (cytoSelected) {
                final Object[] cyto_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Cytogenetic/Genetic Location",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", cyto_args);
            }

            //If the gi is selected
            if (giSelected) {
                final Object[] gi_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Gi",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", gi_args);
            }

            //If the proteinId is selected
            if (protIdSelected) {
                final Object[] protId_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "ProteinId",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", protId_args);
            }

            //If the clone id is selected
            if (cloneIdSelected) {
                final Object[] cloneId_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "CloneId",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", cloneId_args);
            }

            //If the clone end too is selected
            if (cloneEndSelected) {
                // The 3'/5' End title is passed as an argument, not in the pattern, so
                // MessageFormat keeps its apostrophes. Inside a pattern a single quote would start
                // quoted text and be dropped.
                final Object[] cloneEnd_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "3'/5' End",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", cloneEnd_args);
            }

            //If the library id is selected
            if (libIdSelected) {
                final Object[] libId_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "LibraryId",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", libId_args);
            }

            //If the sequence type is selected
            if (seqTypeSelected) {
                final Object[] seqType_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "SequenceType",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", seqType_args);
            }

            //If the kegg Gene is selected
            if (keggGeneSelected) {
                final Object[] kegg_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Kegg Gene",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", kegg_args);
            }

            //If OMIM Id is selected
            if ((organism.equalsIgnoreCase("Homo sapiens")) && (omimSelected)) {
                final Object[] omim_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "OMIM Id",
                    "</b> </td>"
                };

                newLine = MessageFormat.format("{0}{1}{2}{3}", omim_args);
            }

            //If the Swiss prot Id is selected
            if (swissSelected) {
                final Object[] swiss_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Swissprot",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", swiss_args);
            }

            //If the Ensemble Id is selected
            if (ensembSelected) {
                final Object[] ensemb_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Ensemble",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", ensemb_args);
            }

            //If the cgapGene is selected
            if (cgapGeneSelected) {
                final Object[] cgapGene_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "CGAP Gene",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", cgapGene_args);
            }

            //If the nci is selected
            if (nciSelected) {
                final Object[] nci_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "CGAP pathway",
                    "</b> </td>"
                };

                newLine = MessageFormat.format("{0}{1}{2}{3}", nci_args);
            }

            //If the GO is selected
            if (goSelected) {
                // Show the three columns.
                final Object[] molecular_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"400\" align=\"center\"><b>",
                    "GO [MF]",
                    "</b> </td>"
                };
                // A selected GO adds three 400-wide columns in the fixed order MF, BP, CC. The row
                // writer always writes exactly three GO cells in that order, so the two stay
                // aligned.
                newLine = MessageFormat.format("{0}{1}{2}{3}", molecular_args);

                final Object[] biological_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"400\" align=\"center\"><b>",
                    "GO [BP]",
                    "</b> </td>"
                };

                newLine = MessageFormat.format("{0}{1}{2}{3}", biological_args);

                final Object[] cellular_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"400\" align=\"center\"><b>",
                    "GO [CC]",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", cellular_args);

            }

            //If the pubmedCit is selected
            if (pubmedCitSelected) {
                final Object[] pubmedCit_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Pubmed Citation",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", pubmedCit_args);
            }

            //If the pubmedGene is selected
            if (pubmedGeneSelected) {
                final Object[] pubmedGene_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Pubmed/Gene Name",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", pubmedGene_args);
            }

            //If the pubmedTransgen is selected
            if (pubmedTransgenSelected) {
                final Object[] pubmedTransgen_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Pubmed/Transgene/Knockout",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", pubmedTransgen_args);
            }

            //If the GDB is selected
            if (gdbSelected) {
                final Object[] gdb_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "GDB Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", gdb_args);
            }

            //If the MGI is selected
            if (mgiSelected) {
                final Object[] mgi_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "MGI Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", mgi_args);
            }

            //If the RGD is selected
            if (rgdSelected) {
                final Object[] rgd_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "RGD Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", rgd_args);
            }

            //If the flybase is selected
            if (flybaseSelected) {
                final Object[] flybase_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "FlyBase Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", flybase_args);
            }

            //If the Entrez search is selected
            if (entrezSelected) {
                final Object[] entrez_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Entrez Search",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", entrez_args);
            }

            // Closes the title row. The data rows from saveAnnosHtmlOneRow follow directly, and a
            // GenBank or UniGene row opens its own <tr>.
            final String tr_closeTag = "\n </tr> \n";
            final Object[] tr_closeTag_args =
            {
                newLine,
                tr_closeTag
            };

            newLine = MessageFormat.format("{0}{1}", tr_closeTag_args);

            // The whole header goes out in one write and is flushed at once, so it reaches the
            // underlying stream before any data row is written.
            outHtmlFileWriter.write(newLine);
            outHtmlFileWriter.flush();

        } catch (final IOException e) {
            // The logger comes from a static field and is checked before use. The same resource
            // key is logged and then passed to AnnotationException along with the IOException.
            if (_logger != null) {
                _logger.severe(RB.getStringResource("createHeaderTableHtml.exp.txt"));
            }
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "createHeaderTableHtml.exp.txt", e);
        }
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

        // Every field starts as "-". Later tests use this value to choose plain text over a link,
        // and fields that a given idsAndTitles size does not fill keep it.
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
        // The two organism codes start empty and stay empty for any organism outside the four
        // matched below. That leaves the organism part of the KEGG, UniGene, library and CGAP
        // links blank.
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

        // The id-list accumulators start empty so that the first link has nothing in front of it.
        // They become "-" only when their source vector is empty.
        String swissprotIds = "";
        String refSequences = "";
        String citationIds = "";
        String omimIds = "";

        // Each GO cell starts as a non-breaking space, so a category with no terms still gives a
        // cell with content. Matched terms are appended after that space.
        String molecularFunction = "&nbsp;";
        String biologicalProcess = "&nbsp;";
        String cellularComponent = "&nbsp;";


        String newLine = "";

        // An empty vector stands for a list the lookup did not return. The size checks below may
        // instead fill a list with a single "ERROR" entry, which is then linked like a real id.
        Vector refSeqs = new Vector();
        Vector swissIds = new Vector();
        Vector citIds = new Vector();
        Vector mimIds = new Vector();

        // Each flag is set from selectedColumns at the same index that saveHeaderHtmlOneRow uses.
        // If the two sets of indexes drifted apart, data cells would move under the wrong titles.
        boolean clustTitleSelected, clustIdSelected, symbolSelected, locusIdSelected, entrezGeneSelected, homolSelected, chromoSelected, cytoSelected, giSelected, protIdSelected, cloneIdSelected, libIdSelected, seqTypeSelected, keggGeneSelected, omimSelected, refSeqSelected, cloneEndSelected, swissSelected, ensembSelected, nciSelected, goSelected, pubmedCitSelected, pubmedGeneSelected, pubmedTransgenSelected, gdbSelected, mgiSelected, rgdSelected, flybaseSelected, entrezSelected, cgapGeneSelected;

        // There is one argument array for each output variant, and each is built just before the
        // format call that uses it. The number of elements must match the highest placeholder in
        // that call's pattern.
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

        // A flag is true only when its entry equals "true" ignoring case. Entries 28 and 29 are
        // skipped, and index 32 must exist, so the array needs at least 33 entries.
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
        if (selectedColumns[30].equalsIgnoreCase("true"))
            cloneEndSelected = true;
        else
            cloneEndSelected = false;
        if (selectedColumns[31].equalsIgnoreCase("true"))
            refSeqSelected = true;
        else
            refSeqSelected = false;
        // CGAP Gene needs both the selection and a human or mouse organism. This is the same rule
        // the title writer applies, so a cleared flag here always matches a missing title.
        if (selectedColumns[32].equalsIgnoreCase("true")) {
            if (organism.equalsIgnoreCase("Homo sapiens") || organism.equalsIgnoreCase("Mus musculus")) {
                cgapGeneSelected = true;

            }
            else
                cgapGeneSelected = false;
        } else
            cgapGeneSelected = false;

        // These four are cleared exactly as in saveHeaderHtmlOneRow. Neither the title row nor the
        // data row gets these columns, and the four id fields keep their "-" start.
        gdbSelected = false;
        mgiSelected = false;
        rgdSelected = false;
        flybaseSelected = false;
        // The size of idsAndTitles tells how much of it is valid. Size 1 is a failed lookup in
        // which element 0 holds only the queried id, so the text fields read ERROR. Sizes 14 to 18
        // carry seven cluster fields at 0 to 6, seven sequence fields at 7 to 13, and then the
        // reference, Swissprot, citation and OMIM lists at 14 to 17. A list past the end becomes a
        // single ERROR entry. Any other size leaves every field at "-" and every list empty.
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
        // Sequence fields are filled only for a GenBank Accession query. On a failed lookup the
        // queried id becomes the accession and the other six fields read ERROR. Otherwise elements
        // 7 to 13 are read, which needs a size of at least 14, or elementAt throws
        // ArrayIndexOutOfBoundsException.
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
        }
        // Each field is escaped once here, before the "-" tests below. Neither "-" nor ERROR
        // contains a special character, so those comparisons still match after escaping.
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
        if (!(clusterId.equals("-")) || !(clusterId.equals("ERROR"))) {
            // idNumber is the text after the first dot, or the whole id when there is no dot,
            // because indexOf returns -1 and adding 1 gives 0. For example "Hs.2" gives "2" and
            // "Mm.a.1" gives "a.1".
            idNumber = clusterId.substring(clusterId.indexOf(".") + 1);
        }
        // The KEGG column reuses the escaped locus id; no separate KEGG id is read from
        // idsAndTitles.
        keggId = locusId;
        // keggorg fills the middle of the KEGG link and unigene_org the middle of the UniGene,
        // library and CGAP gene links. Names are matched ignoring case, and only these four
        // organisms set the codes.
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

        try {
            if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
                // A GenBank row opens with the accession cell. Each later block starts with
                // "</td>", which closes the cell before it, and the final close tag ends the last
                // cell and the row.
                newLine = "<tr> \n <td width=\"80\" align=\"left\">";
                acc_args = new Object[]{
                        newLine, "<a href=\"", AnnotationManager.getAnnoProperty("genbank_url_pre"), accession,
                        AnnotationManager.getAnnoProperty("genbank_url_sur"), "\" target=\"_blank\">", accession, "</a>\n "
                };
                // The accession appears twice: once between genbank_url_pre and genbank_url_sur as
                // the link target, and once as the visible link text.
                newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}",
                        acc_args);


                if (clustTitleSelected) {
                    // The cluster title is plain text in a 200-wide cell, the same width as its
                    // title cell.
                    title_args = new Object[]{
                            newLine, "</td> \n <td width=\"200\" align=\"left\">", title
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            title_args);
                }
                if (clustIdSelected) {
                    // Only "-" is written as plain text. Any other value, ERROR included, becomes
                    // a link to the UniGene address built from the organism code and idNumber,
                    // with the full cluster id as the text.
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
                    // The symbol and the locus id follow the same rule: "-" stays plain, and any
                    // other value is appended to one configured URL and also used as the link
                    // text.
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

            // After a failed lookup, clusterId was set to ERROR earlier, so for a cluster query
            // the queried id is read again from element 0, escaped, and split into a new idNumber.
            // The first cell then links to the queried id instead of ERROR.
            if (geneIdentifier.equalsIgnoreCase("UniGene Cluster Id")) {
                if (idsAndTitles.size() == 1) {
                    clusterId = escapeHtml((String) idsAndTitles.elementAt(0));
                    idNumber = clusterId.substring(clusterId.indexOf(".") + 1);
                }
                // The same six sequence-level flags are cleared as in saveHeaderHtmlOneRow, so a
                // cluster row has no cells for them.
                giSelected = false;
                protIdSelected = false;
                cloneIdSelected = false;
                libIdSelected = false;
                seqTypeSelected = false;
                cloneEndSelected = false;

                newLine = "<tr> \n <td width=\"80\" align=\"left\">";
                // The first cell of a cluster row is the UniGene link. It puts unigene_org and
                // idNumber around unigene_url_sur and uses the cluster id as the link text.
                clusterId_args_3 = new Object[]{
                        newLine, "<a href=\"", AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org,
                        AnnotationManager.getAnnoProperty("unigene_url_sur"), idNumber, "\" target=\"_blank\">", clusterId, "</a>\n "
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}",
                        clusterId_args_3);

                // The cell order here (title, symbol, locus id) matches the UniGene branch of the
                // title writer.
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

            if (refSeqSelected) {
                // Each reference sequence becomes its own GenBank link, escaped as it is read, and
                // the links are joined with only the newline and space that end each one. Two ids
                // give two links in one cell, and an empty list gives "-".
                if (refSeqs.size() != 0 && refSeqs != null) {
                    for (int i = 0; i < refSeqs.size(); i++) {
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

                // The reference cell is added once, after the loop, so all the links share a
                // single cell.
                refSeq_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", refSequences
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        refSeq_args);
            }
            if (entrezGeneSelected) {
                // Entrez Gene links the locus id through gene_url, a different property from the
                // locuslink_url used by the Locus Id column.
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
            if (homolSelected) {
                // The Homologene link is built from the cluster id, not from the homol field.
                // homol only decides between "-" and a link, and the link text is the fixed word
                // Homologene.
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
            if (chromoSelected) {
                // The chromosome link targets the cluster id and the tax id, and the chromosome
                // text serves only as its label.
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
            if (cytoSelected) {
                // The cytoband is always plain text; no link is built for it.
                cyto_args = new Object[]{
                        newLine, "</td> \n <td width=\"80\" align=\"left\">", cytoband
                };
                newLine = MessageFormat.format("{0}{1}{2}",
                        cyto_args);
            }

            // Gi and ProteinId each link through their own property unless the value is "-". For a
            // cluster query both flags were cleared, so they add cells only to GenBank rows.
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
            // The clone id and the clone end are always plain text.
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
                // A known library id links through the organism code and the id, in the order
                // libraryid_url_pre, unigene_org, libraryid_url_sur, id.
                if (libraryId.equals("-")) {
                    libId_args = new Object[]{
                            newLine, "</td> \n <td width=\"80\" align=\"left\">", libraryId
                    };
                    newLine = MessageFormat.format("{0}{1}{2}",
                            libId_args);
                } else {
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

            if (keggGeneSelected) {
                // keggId equals locusId, so a "-" locus also gives a plain "-" KEGG cell, and a
                // known locus gives a KEGG link that ends with the same id.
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
            // OMIM cells exist only for human data, which matches the title writer. For other
            // organisms the flag has no effect.
            if (organism.equalsIgnoreCase("Homo sapiens")) {
                if (omimSelected) {
                    // Each OMIM id is escaped and linked as omim_url followed by the id, and an
                    // empty list gives "-". After a failed or short lookup the list holds one
                    // ERROR entry, which is linked like any id.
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
            // Swissprot ids are joined the same way as OMIM ids, each escaped and linked through
            // swissprot_url, and an empty list gives "-".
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

            if (ensembSelected) {
                // The Ensemble cell depends on the symbol and the organism. A "-" symbol gives a
                // plain "-", and a known symbol links through the property for that organism, with
                // the fixed text Ensemble. For an organism outside the four, a known symbol adds
                // no cell.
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

            if (cgapGeneSelected) {
                // CGAP Gene links through the organism code and idNumber and shows the fixed text
                // CGAP Gene. A "-" cluster id gives a plain "-".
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
            if (nciSelected) {
                // returnCode chooses the pathway cell. 1 with a known symbol gives a link, 1
                // without a symbol gives "-", 2 gives "-", and 0 writes the resource text under
                // saveAnnosTxt.returnCode.txt. Any other code adds no cell for this column.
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
            if (goSelected) {
                // GO input is a vector of String arrays holding accession, term and category, or a
                // single String when the GO lookup failed. Null or empty input gives "-" in all
                // three cells.
                _logger.fine("goIdAndTerms size:" + (goIdAndTerms == null ? 0 : goIdAndTerms.size()));
                if (goIdAndTerms != null && goIdAndTerms.size() != 0) {

                    // A single String entry marks a failed GO lookup
                    Object temp = goIdAndTerms.elementAt(0);
                    // Only a lone String entry counts as failure. With more entries every element
                    // is cast to String[], so each one must be an array with at least three items.
                    if (temp instanceof String && goIdAndTerms.size() == 1) {
                        molecularFunction = "ERROR";
                        biologicalProcess = "ERROR";
                        cellularComponent = "ERROR";
                    } else {
                        // Entries are sorted by category, which is compared ignoring case. An
                        // entry whose category is none of the three names is skipped, and within
                        // each cell the terms keep the order of the vector.
                        for (int i = 0; i < goIdAndTerms.size(); i++) {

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
                            // The three category tests are separate ifs, but one category string
                            // can equal at most one of the names, so each entry is added to a
                            // single cell.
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
                // A selected GO always writes three cells, in the order MF, BP, CC that the title
                // row uses. A category with no terms keeps its leading non-breaking space.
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
                // These logs run after the cells are built, so they show the escaped HTML exactly
                // as it goes into the page.
                _logger.fine("molecularFunction:" + molecularFunction);
                _logger.fine("biologicalProcess:" + biologicalProcess);
                _logger.fine("cellularComponent:" + cellularComponent);
            }
            if (pubmedCitSelected) {
                // Each citation id is escaped and linked through pubmed_cit_url, and an empty list
                // gives "-".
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
            if (pubmedGeneSelected) {
                // The Pubmed gene link searches for the symbol and the title joined by
                // pubmed_url_or when both are known, for whichever one is known otherwise, and
                // writes "-" when neither is. The link text is always the fixed column name.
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
            if (pubmedTransgenSelected) {
                // The terms are chosen as in the column before, but every link ends with
                // pubmed_url_transgen instead of pubmed_url_sur.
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

            if (entrezSelected) {
                // Entrez Search works like the Pubmed links but uses the entrez_url properties:
                // symbol and title joined by entrez_url_or, or either one alone, followed by
                // entrez_url_sur.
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
            // Closes the last open cell and the row. There is no newline after </tr>, so the next
            // row written to the file starts on the same line.
            String td_tr_closeTag = "</td> \n </tr>";
            Object td_tr_closeTag_args[] =
                    {
                            newLine, td_tr_closeTag
                    };

            newLine = MessageFormat.format("{0}{1}",
                    td_tr_closeTag_args);
            // Each row is written and flushed as soon as it is built, so rows for earlier genes
            // are already in the stream if a later gene fails.
            outHtmlFileWriter.write(newLine);

            outHtmlFileWriter.flush();
        } catch (IOException e) {
            // The same resource key is used for the log message and for the exception.
            if (_logger != null)
                _logger.severe(RB.getStringResource("saveAnnosTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "saveAnnosTableHtml.exp.txt", e);
        }
    }


    /**
 *
 * Write the closing html tags and flush the BufferedWriter
 * @param outHtmlFileWriter
 * @throws AnnotationException
 */
    public static void lastLineHtml(BufferedWriter outHtmlFileWriter) throws AnnotationException {
        String newLine = "";

        try {

            // Closes the data table opened by either header writer, then the body and the page. It
            // must be the last write for a file, because any row written after it would land
            // outside the table.
            newLine = "</table> \n </body> \n </html> \n";
            outHtmlFileWriter.write(newLine);
            // The writer is flushed but not closed, so closing it is left to the caller.
            outHtmlFileWriter.flush();

        } catch (IOException e) {

            if (_logger != null)
                _logger.severe(RB.getStringResource("saveAnnosTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "saveAnnosTableHtml.exp.txt", e);

        }

    }

/**
 *
 * Create html header
 * @param outHtmlFile
 * @param organism
 * @param outHtmlFileWriter
 * @throws AnnotationException
 */
    public static void saveHeaderHtmlMultpleRow(String outHtmlFile,
            String organism,
            BufferedWriter outHtmlFileWriter) throws AnnotationException {
        // Writes the same page head, info table and bordered table opening as
        // saveHeaderHtmlOneRow, but no row of column titles, because each block from
        // saveAnnosHtmlMultipleRow labels its own values.
        String newLine = "";
        String headerLine = "Gene Annotation";

        String unigeneBuildInfo = "";

        try {

            // The build info is looked up by organism as in the one-row header, and any other
            // organism leaves the Obtained from cell empty.
            if (organism.equalsIgnoreCase("Homo sapiens")) {
                unigeneBuildInfo =
                        AnnotationManager.getDBInfoProperty("hsBuildInfo");

            }
            if (organism.equalsIgnoreCase("Mus musculus")) {
                unigeneBuildInfo =
                        AnnotationManager.getDBInfoProperty("mmBuildInfo");

            }
            if (organism.equalsIgnoreCase("Rattus norvegicus")) {
                unigeneBuildInfo =
                        AnnotationManager.getDBInfoProperty("rnBuildInfo");

            }
            if (organism.equalsIgnoreCase("Drosophila melanogaster")) {
                unigeneBuildInfo =
                        AnnotationManager.getDBInfoProperty("dmBuildInfo");

            }

            // These six pieces repeat the text of the one-row header, so both layouts look the
            // same above the data table.
            String header_1 =
                    "<html> \n<head> \n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"> \n<title>";
            String header_2 =
                    "</title> \n</head> \n\n<body> \n<table align=\"center\" width=\"95%\"> \n <tr><td colspan=\"2\"> <a href=\"http://www.geneontology.org/doc/index.shtml\"> \n <img align=\"left\" width=\"54\" height=\"50\" \n src=\"http://www.geneontology.org/images/GOthumbnail.gif\" border=\"0\" \n title=\"Gene Ontology Consortium\" alt=\"GO Home Page\"></a> </td></tr> \n<tr><td colspan=\"2\"> <h2 align=\"center\">";
            String header_3 =
                    "</h2> \n</td></tr> \n <tr><td width=\"120\"><b>File Name:</b> </td><td align=\"left\">";
            String header_4 =
                    "</td></tr> \n<tr><td width=\"120\"><b>Organism Name:</b> </td><td align=\"left\">";
            String header_5 =
                    "</td></tr> \n <tr><td width=\"120\"><b>Obtained from:</b> </td><td align=\"left\">";
            String header_6 =
                    "</td></tr> </table> \n <table align=\"center\" border=\"1\" width=\"95%\" cellspacing=\"1\" cellpadding=\"0\">";
            // The heading text fills both <title> and <h2>. The file name, organism and build info
            // then fill the value cells of the info table, in page order.
            Object[] header_args =

                        {
                        newLine, header_1, headerLine, header_2, headerLine,
                        header_3, outHtmlFile, header_4, organism, header_5,
                        unigeneBuildInfo, header_6};


                    newLine = MessageFormat.format(
                            "{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", header_args);


            // Written and flushed in one step. After this the caller writes one block per gene and
            // ends the file with lastLineHtml.
            outHtmlFileWriter.write(newLine);
            outHtmlFileWriter.flush();

        } catch (IOException e) {

            if (_logger != null)
                _logger.severe(RB.getStringResource("createHeaderTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "createHeaderTableHtml.exp.txt", e);

        }

    }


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
		// These lists stand for data the lookup did not return. The size checks below either
		// replace them with vectors from the input or add a single ERROR entry.
		Vector refs =  new Vector();
		Vector swissids = new Vector();
		Vector citids =  new Vector();
		Vector omimids = new Vector();
		// Each show flag is overwritten from selectedColumnNames before it is used, so only the
		// array decides which rows appear.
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
		// ci_column is reused for each read. The indexes match those of the one-row writers,
		// entries 28 and 29 are not read, and the array needs at least 33 entries because index 32
		// is read.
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
		// CGAP Gene needs both the selection and human or mouse data, matched ignoring case.
		ci_column = selectedColumnNames[32];
		if(ci_column.equalsIgnoreCase("true")){
			if (organism.equalsIgnoreCase("Homo sapiens")||organism.equalsIgnoreCase("Mus musculus"))
			showCGAPGene = true;
			else showCGAPGene = false;
		} else showCGAPGene = false;
		// These four flags are cleared whatever the selection, so their label rows stay out of the
		// block and their ids keep the "-" start.
		showGDBIdURL = false;
		showMGIIdURL = false;
		showRGDIdURL = false;
		showFlyBaseIdURL = false;
		// The layout depends on size in the same way as in saveAnnosHtmlOneRow. Size 1 marks a
		// failed lookup, sizes 14 to 18 add the reference, Swissprot, citation and OMIM lists at
		// 14 to 17, and a missing list becomes a single ERROR entry.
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
		// Everything from the input is escaped here, once. The lists go through the Vector
		// overload, so the loops below use list elements without escaping them again.
		clusterId = escapeHtml(clusterId);
		title = escapeHtml(title);
		geneSymbol = escapeHtml(geneSymbol);
		locusId = escapeHtml(locusId);
		homol = escapeHtml(homol);
		chromosome = escapeHtml(chromosome);
		cytoband = escapeHtml(cytoband);
		taxId = escapeHtml(taxId);
		// Assigning the escaped copy to refs leaves the caller's vector as it was, because the
		// overload builds a new vector.
		refs = escapeHtml(refs);
		swissids = escapeHtml(swissids);
		citids = escapeHtml(citids);
		omimids = escapeHtml(omimids);
		// A "-" or ERROR cluster id clears every show flag except GO. The block then holds only
		// its identifier row and, if selected, the GO rows. Otherwise idNumber is the text after
		// the first dot, for example "Hs.2" gives "2".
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
			// keggId mirrors locusId, so the KEGG row shows the same value as the Locus Id row.
			keggId = locusId;
			// The organism codes are set inside the try only because it wraps the rest of the
			// method. Organisms other than these four leave both codes empty, and their links then
			// lack that part.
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
			if(geneIdentifierType.equalsIgnoreCase("GenBank Accession")){
				// On a failed lookup the queried id becomes the accession. The ERROR sequence
				// fields are not shown, because an ERROR cluster id already cleared their show
				// flags.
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
					accession = (String)idsAndTitles.elementAt(7);
					gi = (String)idsAndTitles.elementAt(8);
					proteinId = (String)idsAndTitles.elementAt(9);
					cloneId = (String)idsAndTitles.elementAt(10);
					libraryId = (String)idsAndTitles.elementAt(11);
					sequenceType = (String)idsAndTitles.elementAt(12);
					cloneEnd = (String)idsAndTitles.elementAt(13);
				}
				// The sequence fields are escaped here, separately from the cluster fields,
				// because only a GenBank block reads them.
				accession = escapeHtml(accession);
				gi = escapeHtml(gi);
				proteinId = escapeHtml(proteinId);
				cloneId = escapeHtml(cloneId);
				libraryId = escapeHtml(libraryId);
				sequenceType = escapeHtml(sequenceType);
				cloneEnd = escapeHtml(cloneEnd);
				// Each block is a four-column grid: a 120-wide label, a value, a second label and
				// a second value. Every later group begins by closing the previous <tr>. When two
				// related fields are both selected they share a row with 400-wide values, and a
				// lone field spans the three value columns with colspan=3. The block's final </tr>
				// comes after the last group.
				newLine = "\n <tr> ";
				Object accession_args[] = {newLine, "\n <td bgcolor=\"#C0C0C0\" width=\"120\" " +
							   "align=\"left\"> <b>","Accession", "</b> </td>",
							   "\n <td colspan=\"3\" bgcolor=\"#C0C0C0\" " +
							   "align=\"left\">", 
							   "<a href=\"",AnnotationManager.getAnnoProperty("genbank_url_pre"),
							   accession, AnnotationManager.getAnnoProperty("genbank_url_sur"),"\" target=\"_blank\">",
							   accession, "</a>\n ", "</td>"};
				// The shaded first row holds the accession link across the full width. It is the
				// only non-GO row written when the cluster id is "-" or ERROR.
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}", accession_args);
				
				// Cluster Title always takes a full row of its own.
				if(showClusterTitle){
					Object cluster_titleargs[] = {newLine,"\n </tr>" + "<tr> ",
								      "\n <td width=\"120\" " + "align=\"left\"> <b>", "Cluster Title",
								      "</b> </td>","\n <td colspan=\"3\" " + "align=\"left\">",
								      title, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cluster_titleargs);			
				}
				// Gene Symbol pairs with Ref Sequence when both are selected. The symbol cells
				// open a new row, and the reference cells are appended to that row without a row
				// break.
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
					// The reference ids were escaped with their list, so they go into the links as
					// they are. An empty list gives "-".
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
					// This pattern has no row break, so the reference label and value land to the
					// right of the symbol in the same row.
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
				// Cluster Id pairs with Locus Id, and either one alone takes a full row. The
				// cluster id links through the organism code and idNumber, and the locus id
				// through locuslink_url.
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
				// Gi pairs with ProteinId. Each links through its own property unless it is "-",
				// and either one alone spans the full width.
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
				// CloneId and 3'/5' End are plain text and share a row when both are selected.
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
				// LibraryId pairs with SequenceType. The library id links through the organism
				// code and the id, and the sequence type is plain text.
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
			// A cluster block shows no sequence-level rows, and it opens with a shaded Cluster Id
			// row in place of the accession.
			if(geneIdentifierType.equalsIgnoreCase("UniGene Cluster Id")){
				// After a failed lookup the cluster id is ERROR, so the queried id is read again
				// from element 0 for the first row. The show flags were already cleared, so only
				// GO rows can follow.
				if(idsAndTitles.size() == 1){
					clusterId = escapeHtml((String)idsAndTitles.elementAt(0));
					idNumber = clusterId.substring(clusterId.indexOf(".")+1);
				}
				newLine = "\n <tr> ";
				// The first row links the UniGene address built from unigene_url_pre, the organism
				// code, unigene_url_sur and idNumber, with the cluster id as the text.
				Object clusterId_args[] = {newLine, "\n <td bgcolor=\"#C0C0C0\" width=\"120\" " + 
							   "align=\"left\"> <b>","Cluster Id", "</b> </td>",
							   "\n <td colspan=\"3\" bgcolor=\"#C0C0C0\" " + "align=\"left\">",  
							   "<a href=\"",AnnotationManager.getAnnoProperty("unigene_url_pre"), unigene_org,
							   AnnotationManager.getAnnoProperty("unigene_url_sur"), idNumber, "\" target=\"_blank\">",
							   clusterId, "</a>\n ", "</td>"};
				newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}", clusterId_args);			
				if(showClusterTitle){
					Object cluster_titleargs[] = {newLine,"\n </tr>" + "<tr> ",
								      "\n <td width=\"120\" " + "align=\"left\"> <b>", "Cluster Title",
								      "</b> </td>","\n <td colspan=\"3\" " + "align=\"left\">",
								      title, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cluster_titleargs);			
				}					
				// In a cluster block Ref Sequence always takes a full row; it is not paired with
				// the symbol as it is in the GenBank block.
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
				// Here Gene Symbol pairs with Locus Id. In the GenBank block the locus id pairs
				// with the cluster id instead.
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
			// From here the rows are shared by both identifier types. Chromosome Location pairs
			// with Cytogenetic/Genetic Location. The chromosome link is built from the cluster id
			// and the tax id, and the cytoband is plain text.
			if(showChromoLoc && showCytoLoc){
				if(chromosome.equals("-")){
					Object chromosome_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								    "align=\"left\"> <b>","Chromosome Location", "</b> </td>",
								    "\n <td width=\"400\" " + "align=\"left\">",
								    chromosome, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", chromosome_args);			
				}
				else{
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
			// Homologene pairs with Entrez Gene. The Homologene link uses the cluster id and the
			// fixed text Homologene, and Entrez Gene links the locus id through gene_url.
			if(showHomolURL && showEntrezGeneURL){
				if(homol.equals("-")){
					Object homol_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>","Homologene", "</b> </td>",
							       "\n <td width=\"400\" " + "align=\"left\">",
							       homol, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}", homol_args);
				}
				else{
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
			// CGAP Gene pairs with CGAP pathway. In the pair, returnCode 1 with a known symbol
			// links the pathway, 2 writes "-" and 0 writes the resource text. With any other code,
			// or with 1 and no symbol, no pathway cells are written, so the row ends after the
			// CGAP Gene value.
			if(showCGAPGene && showNCICgapPathwayURL){
				if(clusterId.equalsIgnoreCase("-")){
					Object cgapGene_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
								  "align=\"left\"> <b>", "CGAP Gene", "</b> </td>",
								  "\n <td width=\"400\" " + "align=\"left\">",
								  "-", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , cgapGene_args);			
				}
				else{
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
			// Kegg Gene pairs with Entrez Search. The KEGG link is built from kegg_url_pre, the
			// KEGG organism code, kegg_url_sur and the locus id.
			if(showKeggGene && showSingleEntrezURL){
				if(keggId.equalsIgnoreCase("-")){
					Object kegg_args[] = {newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							      "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td width=\"400\" " + 
							      "align=\"left\">", keggId, "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}" , kegg_args);			
				}
				else{
					Object kegg_args_2[] ={newLine, "\n </tr>" + "<tr> ", "\n <td width=\"120\" " + 
							       "align=\"left\"> <b>", "Kegg Gene", "</b> </td>", "\n <td width=\"400\" " + 
							       "align=\"left\">", "<a href=\"", AnnotationManager.getAnnoProperty("kegg_url_pre"), 
							       keggorg, AnnotationManager.getAnnoProperty("kegg_url_sur"), keggId, 
							       "\" target=\"_blank\">", keggId, "</a>\n ", "</td>"};
					newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}{12}{13}{14}" , kegg_args_2);
				}
			
				// Entrez Search joins the symbol and the title with entrez_url_or when both are
				// known, uses whichever is known otherwise, and writes "-" when neither is.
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
			// Ensemble pairs with Swissprot. A "-" symbol gives a plain "-"; a known symbol links
			// through the property for the organism, with the fixed text Ensemble.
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
				// The Swissprot ids, already escaped, become one link each through swissprot_url,
				// and an empty list gives "-".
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
			// Pubmed/Gene Name pairs with Pubmed/Transgene/Knockout. Both choose their terms from
			// the symbol and the title in the same way, and differ only in the last URL part,
			// pubmed_url_sur or pubmed_url_transgen.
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
			// Pubmed Citation pairs with OMIM Id only for human data. For any other organism the
			// citation row spans the full width and no OMIM cells are written.
			if(showPubmedCitationURL && showOMIMURL){
				if(organism.equalsIgnoreCase("Homo sapiens")){
					// The citation ids, already escaped, each become a link through
					// pubmed_cit_url. A null or empty list gives "-".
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
					// The OMIM ids are joined the same way through omim_url and take the right
					// half of the citation row.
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
				_logger.fine("goIdAndTerms size:" + (vGOIdandTerms == null ? 0 : vGOIdandTerms.size()) );
				// For a cluster query with an unknown symbol, all three categories are set to "-"
				// whatever the GO input, so no GO row is written.
				if(geneIdentifierType.equalsIgnoreCase("UniGene Cluster Id") &&  geneSymbol.equals("-")) {
					molecularFunction = "-";
					biologicalProcess = "-";
					cellularComponent = "-";
				}
				else{
					// A lone String entry marks a failed GO lookup and turns all three categories
					// into ERROR rows. Null or empty input gives "-" and no rows.
					if(vGOIdandTerms != null && vGOIdandTerms.size() != 0){
						Object element = vGOIdandTerms.elementAt(0);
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
			// Closes the last row of the block and ends with a newline, so the next block starts
			// on a fresh line of the file.
			String tr_closeTag = "\n </tr>" + " \n";
			Object tr_closeTag_args[] = {newLine, tr_closeTag};
			newLine = MessageFormat.format("{0}{1}", tr_closeTag_args);
			// Each block is written and flushed on its own, so blocks for earlier genes stay in
			// the stream if a later one fails.
			outHtmlFileWriter.write(newLine);
			outHtmlFileWriter.flush();
			
		}//end try
		catch(IOException e){
			// The log message and the exception use the same resource key as saveAnnosHtmlOneRow.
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
		// A null value is returned as it is. For any other input the result is never shorter than
		// the input, because each character is either copied or replaced by a longer entity.
		if(value == null)
			return null;
		// The buffer starts at the input length, which is enough when nothing needs escaping; each
		// replacement only makes it grow. For example a<b & "c" becomes a&lt;b &amp;
		// &quot;c&quot;.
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
	 * Escapes every element into a new vector of the same size and order, so the input vector is
	 * left as it was, and null gives null. Each element must be a String or null, or the cast
	 * throws ClassCastException. Null elements stay null through the String overload.
	 */
	private static Vector escapeHtml(Vector values){
		if(values == null)
			return null;
		// Sized to the input so the copy never needs to grow while it is filled.
		Vector escaped = new Vector(values.size());
		for(int i=0; i<values.size(); i++)
			escaped.addElement(escapeHtml((String)values.elementAt(i)));
		return escaped;
	}

	
}
