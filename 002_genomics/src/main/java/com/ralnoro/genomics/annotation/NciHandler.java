package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 *
 *  This class is a helper class for NCI pathway lookup.
 */

public class NciHandler implements GenomicsConsts, AnnotationConsts {

    /** The static logger. */
    private static Logger _logger = GenomicsLogger.getGenomicsLogger();

    /**
     *
     *  NciHandler constructor
     *
     */
    public NciHandler(){
    }

    /**
     * Return   1 - if there is a pathway
     *          2 - if pathway sections are listed but no pathway link is found
     *          0 - if there is no pathway
     */
    public int hasPathway(String geneSymbol) throws AnnotationException {

        HttpUtil httpUtil = new HttpUtil();
        int returnCode = 1;

        String urlString = "";
        String htmlString = "";

        try {

            // The gene symbol is appended unchanged to the configured base URL.
            Object[] urlString_args = {AnnotationManager.getAnnoProperty("cgap_pathway_url"), geneSymbol};
            urlString = MessageFormat.format("{0}{1}", urlString_args);

            _logger.fine("UrlString for NCI pathway search: " + urlString );
            htmlString=httpUtil.getHtml(urlString);

            // A null page counts as no pathway rather than as an error.
            if (htmlString != null) {
                String Bio="BioCarta Pathways";
                String KEGG="KEGG Pathways";
                String bioCartaPathway="/Pathways/BioCarta/";
                String keggPathway="/Pathways/Kegg/";

                // do check here to see if pathway exists
                if ((htmlString.indexOf(Bio)==-1) && (htmlString.indexOf(KEGG)==-1)) {
                    returnCode = 0;
                } else if ((htmlString.indexOf(bioCartaPathway)==-1) && (htmlString.indexOf(keggPathway)==-1)) {
                    returnCode = 2;
                } else {
                    returnCode = 1;
                }

            } else {
                returnCode = 0;
            }

        } //try
        catch (Exception e) {
            returnCode = 0;
            if (_logger != null) _logger.severe(RB.getStringResource("hasPathway.exp.txt"));
            AnnotationUtils.printException(e);
            // Any failure, including the HTTP fetch, is rethrown rather than reported as return
            // code 0.
            throw new AnnotationException(" ", "hasPathway.exp.txt", e);
        }

        return returnCode;
    }
}
