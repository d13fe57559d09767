package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Logger;

public class AnnotationHtmlFileWriter implements GenomicsConsts, AnnotationConsts

{
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /**
 *
 * Write the closing html tags and flush the BufferedWriter
 * @param outHtmlFileWriter
 * @throws AnnotationException
 */
    public static void lastLineHtml(BufferedWriter outHtmlFileWriter) throws AnnotationException {
        String newLine = "";

        try {

            // Closes the table left open by saveHeaderHtmlMultpleRow, so call this only after that
            // header and all rows are written.
            newLine = "</table> \n </body> \n </html> \n";
            outHtmlFileWriter.write(newLine);
            // Flushes but does not close; the caller owns the writer.
            outHtmlFileWriter.flush();

        } catch (IOException e) {

            // Logging is skipped without a logger, but the exception is still printed and
            // rethrown.
            if (_logger != null)
                _logger.severe(RB.getStringResource("saveAnnosTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            // Wraps the IOException under the same resource key logged above, so callers see one
            // exception type.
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
        String newLine = "";
        String headerLine = "Gene Annotation";

        String unigeneBuildInfo = "";

        try {

            // Only these four organisms set build info; any other name leaves the "Obtained from"
            // cell empty. A null organism throws NullPointerException, which this method does not
            // catch.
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
            // Opens the bordered data table and leaves it open; lastLineHtml must be called after
            // the rows to close it.
            String header_6 =
                    "</td></tr> </table> \n <table align=\"center\" border=\"1\" width=\"95%\" cellspacing=\"1\" cellpadding=\"0\">";
            Object[] header_args =

                        {
                        newLine, header_1, headerLine, header_2, headerLine,
                        header_3, outHtmlFile, header_4, organism, header_5,
                        unigeneBuildInfo, header_6};


                    // Arguments are inserted as given, with no HTML escaping. {0} is the
                    // still-empty newLine, so output starts at "<html>".
                    newLine = MessageFormat.format(
                            "{0}{1}{2}{3}{4}{5}{6}{7}{8}{9}{10}{11}", header_args);


            outHtmlFileWriter.write(newLine);
            outHtmlFileWriter.flush();

        } catch (IOException e) {

            if (_logger != null)
                _logger.severe(RB.getStringResource("createHeaderTableHtml.exp.txt"));
            AnnotationUtils.printException(e);
            throw new AnnotationException(" ", "createHeaderTableHtml.exp.txt", e);

        }

    }

}
