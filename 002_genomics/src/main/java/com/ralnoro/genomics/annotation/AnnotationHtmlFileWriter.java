package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Writes the start of the annotation HTML page and its header row. Which columns appear depends on
 * the selected flags, the organism and the gene identifier.
 */
public class AnnotationHtmlFileWriter implements GenomicsConsts, AnnotationConsts {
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
        // selectedColumns must hold at least 33 entries, because indices 1 to 32 are read; a
        // shorter array throws ArrayIndexOutOfBoundsException. Indices 0, 28 and 29 are never
        // read. Only a value equal to "true", ignoring case, turns a column on; any other text
        // turns it off, and a null entry throws NullPointerException.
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
        boolean cloneEndSelected = selectedColumns[30].equalsIgnoreCase("true") ? true : false;
        final boolean refSeqSelected = selectedColumns[31].equalsIgnoreCase("true") ? true : false;
        boolean cgapGeneSelected = selectedColumns[32].equalsIgnoreCase("true") ? true : false;

        // For different organisms
        if (cgapGeneSelected) {
            // CGAP Gene is kept only for Homo sapiens and Mus musculus. For any other organism it
            // is turned off, even when it was selected.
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

        // The header text is built up in this one string. Each step formats the current string
        // plus one new piece back into it, so the order of the steps is the order of the output.
        String newLine = "";

        // The header line to be added at the time of creating the HTML file
        final String headerLine = "Gene Annotation";
        // This stays empty for any organism outside the four checked below, so the "Obtained from"
        // cell is then written blank.
        String unigeneBuildInfo = "";

        try {
            // The organism is matched ignoring case, and this is the first point where it is
            // always read. A null organism throws NullPointerException here, or earlier at line 60
            // if CGAP Gene was selected. A null geneIdentifier fails at the first identifier check
            // below.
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

            final String header_2 = "</title> \n" + "</head> \n\n<body> \n" + "<table align=\"center\" width=\"95%\"> \n "
                + "<tr><td colspan=\"2\"> <a href=\"http://www.geneontology.org/doc/index.shtml\"> \n "
                + "<img align=\"left\" width=\"54\" height=\"50\" \n "
                + "src=\"http://www.geneontology.org/images/GOthumbnail.gif\" border=\"0\" \n "
                + "title=\"Gene Ontology Consortium\" alt=\"GO Home Page\"></a> </td></tr> \n" + "<tr><td colspan=\"2\"> "
                + "<h2 align=\"center\">";

            final String header_3 = "</h2> \n" + "</td></tr> \n <tr><td width=\"120\"><b>File Name:</b> </td><td align=\"left\">";

            final String header_4 = "</td></tr> \n" + "<tr><td width=\"120\"><b>Organism Name:</b> </td><td align=\"left\">";

            final String header_5 =
                "</td></tr> \n <tr><td width=\"120\"><b>Obtained from:</b> </td><td align=\"left\">";

            final String header_6 = "</td></tr> </table> \n "
                + "<table align=\"center\" border=\"1\" width=\"95%\" cellspacing=\"1\" cellpadding=\"0\">";

            // The twelve entries line up with the placeholders {0} to {11} at line 130, so adding
            // a piece means adding a placeholder as well. headerLine appears twice because it
            // fills both the page title and the h2 heading. newLine is still empty here, so {0}
            // adds nothing.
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

            // The pattern holds only placeholders, so each argument is copied in unchanged. A
            // quote or brace typed into the pattern itself would be treated as MessageFormat
            // syntax instead.
            newLine = MessageFormat.format("{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", header_args);

            // Select the gene identifier option. If Gene Accession is
            // selected,all the columns can only get.
            if (geneIdentifier.equalsIgnoreCase("GenBank Accession")) {
                // With GenBank Accession, the Accession column always comes first. After it come
                // the optional Cluster Title, Cluster Id, Gene Symbol and Locus Id columns, in
                // that order. If the identifier matches neither this text nor "UniGene Cluster
                // Id", no identifier columns are written at all.
                final Object[] acc_args =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Accession",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", acc_args);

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
                // These flags are cleared before the blocks that test them run below. For a
                // UniGene Cluster Id, Gi, ProteinId, CloneId, 3'/5' End, LibraryId and
                // SequenceType never appear, even if they were selected. For example, gi selected
                // with this identifier still gives no Gi column.
                giSelected = false;
                protIdSelected = false;
                cloneIdSelected = false;
                libIdSelected = false;
                seqTypeSelected = false;
                cloneEndSelected = false;

                // This branch always writes Cluster Id first, so clustIdSelected has no effect
                // here. It is read only in the GenBank Accession branch.
                final Object[] clustId_args_2 =
                {
                    newLine,
                    "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>",
                    "Cluster Id",
                    "</b> </td>"
                };
                newLine = MessageFormat.format("{0}{1}{2}{3}", clustId_args_2);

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
                // From here on, columns are added in a fixed order whatever the gene identifier
                // is. Reordering these blocks changes the order of the header cells.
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
                // The apostrophes in "3'/5' End" are safe because this text is passed as an
                // argument, not placed in the pattern.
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
                // OMIM Id is written only for Homo sapiens. For other organisms omimSelected is
                // ignored.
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
                // Selecting GO adds three 400-wide cells, MF, BP and CC, not one. For example,
                // GenBank Accession with Cluster Title, Gene Symbol and GO selected gives six
                // header cells: Accession, Cluster Title, Gene Symbol, GO [MF], GO [BP] and GO
                // [CC].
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

            // This closes the header row after the last selected column.
            final String tr_closeTag = "\n </tr> \n";
            final Object[] tr_closeTag_args =
            {
                newLine,
                tr_closeTag
            };

            newLine = MessageFormat.format("{0}{1}", tr_closeTag_args);

            // The writer belongs to the caller and is never closed here. Flushing pushes the
            // header out at once, while later writes through the same writer follow it.
            outHtmlFileWriter.write(newLine);
            outHtmlFileWriter.flush();

        } catch (final IOException e) {
            // The logger is checked for null before use. The failure is also printed and rethrown
            // regardless of whether logging happened.
            if (_logger != null) {
                _logger.severe(RB.getStringResource("createHeaderTableHtml.exp.txt"));
            }
            AnnotationUtils.printException(e);
            // Only IOException is caught and wrapped, with the message key
            // "createHeaderTableHtml.exp.txt". Runtime exceptions, such as a bad index or a null
            // argument, reach the caller unwrapped.
            throw new AnnotationException(" ", "createHeaderTableHtml.exp.txt", e);
        }
    }

}
