package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Utility for Http handling, including retrieval of the html
 *
 */
public class HttpUtil implements GenomicsConsts, AnnotationConsts {

	// Instantiate the logger
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();


	/**
	 * Returns the html in the form of a string for a given url,
	 * retrying when reading fails
	 * @param 	urlString 	The url in the form of a string
	 * @return	An html string
	 * @throws  AnnotationException if the url is malformed or the html could not be retrieved
	 */
	public String getHtml(
						  String urlString)
	throws AnnotationException
	{
		String htmlString = "";
		boolean success = true;
		int count = 0;

		while (success) {
			try {

				htmlString = "";
				URL u = new URL(urlString);
				try (BufferedReader htmlBufferedReader = new BufferedReader(new InputStreamReader(u.openStream()))) {
					String s;

					while ((s = htmlBufferedReader.readLine()) != null) {
						Object[] htmlString_args = {htmlString, s};
						htmlString = MessageFormat.format("{0}{1}",htmlString_args);								
					}
				}
				// Clean-up resources
				u = null;

				// Stop retrying
				success = false;

			} // end try
			catch (MalformedURLException e) {
				htmlString = null;

				if (_logger != null)
					_logger.severe (RB.getStringResource("getHtml.exp.txt"));
				AnnotationUtils.printException(e);
				throw new AnnotationException(" ", "getHtml.exp.txt", e);

			}
			catch (IOException e) {
				if (count == 4) {
					htmlString = null;

					if (_logger != null)
						_logger.severe (RB.getStringResource("getHtml.exp.txt"));
					AnnotationUtils.printException(e);
					throw new AnnotationException(" ", "getHtml.exp.txt", e);

				}

				// Increment the count
				count++;
				success = true;
				continue;
			} // end try-catch

		} // end while

		return htmlString;

	}

} // end class
