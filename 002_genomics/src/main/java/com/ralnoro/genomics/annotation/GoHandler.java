package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Class for extracting the GO IDs for a
 * given gene
 */
public class GoHandler implements GenomicsConsts, AnnotationConsts {
	// Instantiate the logger
	private static Logger _logger = GenomicsLogger.getGenomicsLogger();


	/**
	 *	Opens the connection
	 *	@throws AnnotationException
	 */
	public Connection initGo () throws AnnotationException {
		Connection conn = null;

		try {

			Object[] args = {"jdbc:mysql://", AnnotationManager.getDBInfoProperty("mysqlHost"), ":",
			                 AnnotationManager.getDBInfoProperty("mysqlPort"), "/",
			                 AnnotationManager.getDBInfoProperty("mysqlDatabase")};
			String url = MessageFormat.format("{0}{1}{2}{3}{4}{5}",args);						

			_logger.info("url: " + url);
			_logger.info("MYSQL_USER: " + AnnotationManager.getDBInfoProperty("mysqlUser"));

			Class.forName("org.gjt.mm.mysql.Driver");
			conn = DriverManager.getConnection(url,AnnotationManager.getDBInfoProperty("mysqlUser"),AnnotationManager.getDBInfoProperty("mysqlPassword"));

		} catch (Exception e) {
			if (_logger != null)
				_logger.severe (RB.getStringResource("initGo.exp.txt"));
			AnnotationUtils.printException(e);
						throw new AnnotationException(" ", "initGo.exp.txt", e);


		} // end try-catch to open the connection

		return conn;

	} // end initGo


	/**
	 * Method closes the connection to the GO database
	 *
	 * @throws  AnnotationException
	 */
	public void closeGo (
						 Connection con)
	throws AnnotationException	{

		try {
			con.close();
		} catch (Exception e) {
			if (_logger != null)
				_logger.severe (RB.getStringResource("closeGo.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ", "closeGo.exp.txt", e);
		}
	}



	/**
	 *
	 * Method to extract the Gene Ontology IDs for a
	 * given Accession
	 *
	 * @param 	accession 	The native Accession ID
	 * @param   con  The database connection
	 *
	 * @return 	A Vector of {GO accession, term name, term type} arrays
	 * @throws  AnnotationException
	 */
	public Vector getGOTermsByGeneAccession(
									 String accession,
									 Connection con)
	throws AnnotationException
	{
		Vector 		goIdAndTerms  = new Vector ();

		try{

			String query_temp1 = "Select distinct term.acc, term.name, term.term_type from term, association, gene_product_seq, seq_dbxref, dbxref where dbxref.xref_key like ";
			String query_temp2 = " AND dbxref.xref_dbname='EMBL' AND dbxref.id=seq_dbxref.dbxref_id AND gene_product_seq.seq_id=seq_dbxref.seq_id AND gene_product_seq.gene_product_id=association.gene_product_id AND association.term_id=term.id;";
			Object[] query_args = {query_temp1, "?",  query_temp2};
			String query = MessageFormat.format("{0}{1}{2}",query_args);						

			PreparedStatement stmt = con.prepareStatement(query);
			// Match every accession starting with the given one
			stmt.setString(1, accession + "%");

			ResultSet rs = stmt.executeQuery ();

			while (rs.next()) {

				String [] goIdAndTerm = new String [3];
				goIdAndTerm [0] = rs.getString(1);
				goIdAndTerm [1] = rs.getString(2);
				goIdAndTerm [2] = rs.getString(3);

				goIdAndTerms.addElement(goIdAndTerm);


			}


			rs.close ();
			stmt.close();
		} catch (Exception e) {
			if (_logger != null)
				_logger.severe (RB.getStringResource("getGOIds.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ", "getGOIds.exp.txt", e);
		}
		return goIdAndTerms;

	} // end getGOTermsByGeneAccession



	/**
	 *
	 * Method to validate the Gene Ontology IDs.
	 *
	 * @param goIds 	The GO accession IDs
	 * @param   con  The database connection
	 *
	 * @return 	A Vector of {GO accession, term name, term type} arrays
	 * @throws  AnnotationException
	 */
	public Vector getGOTermsByGOAccession(
									 Vector goIds,
									 Connection con)
	throws AnnotationException
	{
		Vector 		goIdAndTerms  = new Vector ();
		String goAccession;
		String goAccessions = "";


		try{

			String query_temp1 = "Select distinct term.acc, term.name, term.term_type from term where term.acc IN (";
			String query_temp2 = ");";

			if(goIds!=null && goIds.size()!=0){
				for(int i=0; i<goIds.size(); i++){
				// One placeholder per GO accession
				Object[] goAccessions_args = {goAccessions, "?", ",", " "};							
				goAccessions = MessageFormat.format("{0}{1}{2}{3}",goAccessions_args);							
			}
		}else{
			//List is empty do not execute query; return empty Vector
			goIdAndTerms = new Vector();
			return goIdAndTerms;
			}

			goAccessions = goAccessions.substring(0,goAccessions.lastIndexOf(",")).trim();
			Object[] query_args = {query_temp1, goAccessions,  query_temp2};												
			String query = MessageFormat.format("{0}{1}{2}",query_args);							




			_logger.info("Query: " + query);

			PreparedStatement stmt = con.prepareStatement(query);
			for (int i = 0; i < goIds.size(); i++) {
				goAccession = (String)goIds.elementAt(i);
				stmt.setString(i + 1, goAccession);
			}

			ResultSet rs = stmt.executeQuery ();

			while (rs.next()) {

				String [] goIdAndTerm = new String [3];
				goIdAndTerm [0] = rs.getString(1);
				goIdAndTerm [1] = rs.getString(2);
				goIdAndTerm [2] = rs.getString(3);

				goIdAndTerms.addElement(goIdAndTerm);


			}


			rs.close ();
			stmt.close();
		} catch (Exception e) {
			if (_logger != null)
				_logger.severe (RB.getStringResource("getGOIds.exp.txt"));
			AnnotationUtils.printException(e);
			throw new AnnotationException(" ", "getGOIds.exp.txt", e);
		}
		return goIdAndTerms;

	} // end getGOTermsByGOAccession


} // end class
