/*
 * Collects the string and int constants the annotation code shares: file, directory and config
 * names, lookup keys, FTP and shell command fragments, organism identifiers, UniGene record tags,
 * output column titles and HTML table fragments. Classes use them by implementing the interface,
 * which makes every name usable unqualified, or by qualifying them with the interface name.
 * Because AnnotationConsts extends GenomicsConsts, an implementer sees both sets of names, and a
 * field with the same name in both would make its unqualified use a compile error. Values built
 * only from literals are compile-time constants copied into calling classes, so changing one means
 * recompiling those callers.
 */
package com.ralnoro.genomics.annotation;

import com.ralnoro.genomics.GenomicsConsts;

import java.io.File;

public interface AnnotationConsts extends GenomicsConsts {

	/**
	 * UNKNOWN, TRUE and FALSE are plain text, so comparisons against them need String.equals;
	 * "true" and "false" are also the texts Boolean.parseBoolean and Boolean.toString use.
	 */
	public static final String UNKNOWN = "unknown";
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	// html strings
	public static final String HTML_MULTIPLE_ROWS = "Multiple rows per gene";
	/**
	 * Display labels for the two table layouts. HTML_ONEROW_PER_RECORD further down is a separate
	 * lookup name, not this text.
	 */
	public static final String HTML_ONE_ROW = "One row per gene";

	// strings
	public static final String TAB_STR = "\t";
	public static final String NONE_STR = "none";
	/**
	 * A constant expression, folded at compile time into the two-character string "p" followed by
	 * a tab.
	 */
	public static final String P_TAB_STR = "p"+TAB_STR;
	public static final String DASH_STR ="-";
	public static final String SEMICOLON_STR = ";";
	public static final String SEMICOLON_SPACE_STR = "; ";
	public static final String DOUBLE_FORWARD_SLASH = "//";
	/**
	 * The HTML non-breaking space entity, which a browser shows as a space that does not collapse,
	 * so it can keep an otherwise empty cell visible.
	 */
	public static final String URL_SPACE_STR = "&nbsp;";
	public static final String DOUBLE_DASH_STR="--";
	public static final String NO_CLUSTER_STR = "--- // ---";

    // Global numbers
  public static final int NUM_SUPPORTED_ORGANISMS = 5;

	// all
	public static final String GENERATED_ANNO_INPUT_FILE_NAME =
		"GeneID4java.txt";
	public static final String GENEIDENTIFIER = "GeneIdentifier";
	public static final String ANNOTATION_OUT_DATA = "AnnoOutData";

	public static final String ERROR_SUBMITTING_ANNO_SASCODE =
		"Error submitting annotation sas code";
	public static final String CREATE_ANNOATION_LOG_FILE_NAME =
		"CreateAnnotation.log";

	// property files
	public static final String ANNO_PROPERTY_FILE =
                "./Annotation.config";

	/**
	 * These config paths start with "./", so they resolve against the JVM working directory and
	 * not the classpath; starting the program from another directory changes which file is found.
	 */
	public static final String SERVER_PROPERTY_FILE =
		"./Server.config";

	public static final String UNIGENE_PROPERTY_FILE =
		"./DatabaseInfo.config";

	// these strings are used for proxyServer
	public static final String PROPERTY_PROXYSET="proxySet";
	/**
	 * These are the standard Java networking system property names: once http.proxyHost and
	 * http.proxyPort are set through System.setProperty, HttpURLConnection sends its traffic
	 * through that proxy.
	 */
	public static final String PROPERTY_HTTP_PROXYHOST="http.proxyHost";
	public static final String PROPERTY_HTTP_PROXYPORT="http.proxyPort";

    // for MySQL set up
    public static final String MySQL_JDBC = "jdbc:mysql://";
    public static final String MYSQL_DRIVER = "org.gjt.mm.mysql.Driver";
    public static final String MYSQL_JAR="mysql_driver";
    /**
     * LIB_DIR and LOG_DIR are bare relative names with no separator, unlike the directory suffixes
     * further down that begin with File.separator.
     */
    public static final String LIB_DIR = "lib";
    public static final String LOG_DIR = "logs";

	// for MySQL information input
	public static final String MYSQL_HOST="mysqlHost";
	/**
	 * The MYSQL_* values are lookup names, not the host, port, database or credentials themselves.
	 */
	public static final String MYSQL_PORT="mysqlPort";
	public static final String MYSQL_DATABASE="mysqlDatabase";
	public static final String MYSQL_USER="mysqlUser";
	public static final String MYSQL_PASSWORD="mysqlPassword";

	// BUILD_INFO
	public static final String HS_BUILD_INFO="hsBuildInfo";
	/**
	 * There is one key per organism prefix: hs, mm, rn and dm. The same four prefixes recur in the
	 * FTP file keys, directories, info files, data files and taxon IDs below, so adding an
	 * organism means adding an entry to every such group.
	 */
	public static final String MM_BUILD_INFO="mmBuildInfo";
	public static final String RN_BUILD_INFO="rnBuildInfo";
	public static final String DM_BUILD_INFO="dmBuildInfo";

	// FTP INFORMATION
	public static final String FTP_SERVER="ftpServer";
	public static final String FTP_SERVER_DIR="ftpUnigeneDir";
	public static final String FTP_DM_FILE="ftpDmFile";
	public static final String FTP_RN_FILE="ftpRnFile";
	public static final String FTP_MM_FILE="ftpMmFile";
	public static final String FTP_HS_FILE="ftpHsFile";
	/**
	 * LocusLink has its own FTP directory key and one key per file, while UniGene uses a single
	 * directory key plus one file key per organism.
	 */
	public static final String FTP_LOCUSLINK_DIR="ftpLocusLinkDir";
    public static final String FTP_LOC2ACC_FILE="ftpLoc2accFile";
    public static final String FTP_LOC2GO_FILE="ftpLoc2goFile";
    public static final String FTP_LOC2REF_FILE="ftpLoc2refFile";
    public static final String FTP_LOC2CIT_FILE="ftpLoc2citFile";
    public static final String FTP_MIM2LOC_FILE="ftpMim2locFile";
	/**
	 * Three keys describe an external decompression tool: its directory, its executable name and
	 * its command-line option.
	 */
	public static final String UNZIP_PROGRAM_PATH="uncompressToolDir";
	public static final String UNZIP_PROGRAM_NAME="uncompressToolName";
	public static final String UNZIP_PROGRAM_OPTION="uncompressToolOption";
   	public static final String FTP_COMMAND="ftpCommand_";
	public static final String FTP_SCRIPT="ftpScript_";

	// SH or BAT File extension
	public static final String BAT_FILE_EXTENSION_WITH_DOT =".bat";
	/**
	 * The extensions include the leading dot, so they append directly to a base name: "ftpScript"
	 * + SH_FILE_EXTENSION_WITH_DOT gives "ftpScript.sh", the same text as UNIX_FTP_SCRIPT.
	 */
	public static final String SH_FILE_EXTENSION_WITH_DOT =".sh";

	// ftp command and script file names
	public static final String WIN_FTP_COMMAND = "ftpCommand.txt";
	/**
	 * The Windows side uses a command file plus a batch script, and the Unix side uses only a
	 * shell script. These names are literals, separate from the extension constants above.
	 */
	public static final String WIN_FTP_SCRIPT="ftpScript.bat";
	public static final String UNIX_FTP_SCRIPT="ftpScript.sh";

	// used to get data files from FTP Site
	public static final String GET = "get ";
	/**
	 * GET, CD and UNCOMPRESS end in a space so an argument can be appended directly; for example,
	 * GET + "Hs.data" gives "get Hs.data". The words get, cd and bye are standard command-line FTP
	 * client commands.
	 */
	public static final String CD = "cd ";
    public static final String UNCOMPRESS = "uncompress ";

	/**
	 * "mv -f" and "move /Y" both overwrite an existing target without prompting, so an unattended
	 * script does not stop at a confirmation question. Both end in a space so the source and
	 * target paths can be appended.
	 */
	public static final String MOVE_UNIX = "mv -f ";
	public static final String MOVE_WIN = "move /Y ";

	/**
	 * Ends the FTP client session. It has no trailing space because it takes no argument.
	 */
	public static final String BYE = "bye";

	// AnnotationDB strings
	public static final String ANNOTATION_DB_ROOT = "RDMDATA";
	public static final String ANNOTATION_DB = "AnnotationDB";
	// UniGene directories
	public static final String UNIGENE_HS_DIR = "unig_hs";
	public static final String UNIGENE_MM_DIR = "unig_mm";
	public static final String UNIGENE_RN_DIR = "unig_rn";
	public static final String UNIGENE_DM_DIR = "unig_dm";
	/** describles directory in which ftp Unigene data to be transfered */
	public static final String UNIGENE_DOWNLOAD_DIR = "unig_download";
	/** describles directory in which ftp LocusLink data to be transfered */
	public static final String LOCLINK_DOWNLOAD_DIR = "ll_download";
	/** describles directory in which LocusLink data */
	public static final String LOCUSLINK_DIR = "locuslink";
	// LocusLink directories
	public static final String LOCUSLINK_HS_DIR = "ll_hs";
	public static final String LOCUSLINK_MM_DIR = "ll_mm";
	public static final String LOCUSLINK_RN_DIR = "ll_rn";
	public static final String LOCUSLINK_DM_DIR = "ll_dm";
	/**
	 * These directory suffixes begin with File.separator so they append straight onto a base path;
	 * on Unix, "/data" + TEMP_FILE_DIR gives "/data/temp". File.separator is not a compile-time
	 * constant, so these fields are set when the interface is initialised and are not copied into
	 * calling classes.
	 */
	public static final String TEMP_FILE_DIR = File.separator+"temp";
	public static final String INDEX_FILE_DIR = File.separator+"index";
	public static final String SORTED_ACC_FILE_DIR = File.separator+"accsorted";
	public static final String SORTED_CLUSTER_FILE_DIR = File.separator+"clustsorted";
    public static final String SORTED_LOC2ACC_DIR = File.separator+"loc2accsorted";
    public static final String SORTED_LOC2GO_DIR = File.separator+"loc2gosorted";
    public static final String SORTED_LOC2REF_DIR = File.separator+"loc2refsorted";
    public static final String SORTED_LOC2MODELREF_DIR = File.separator+"loc2modelrefsorted";
    public static final String SORTED_LOC2CIT_DIR = File.separator+"loc2citsorted";
    public static final String SORTED_LOC2MIM_DIR = File.separator+"loc2mimsorted";
	/**
	 * Each *_STAGE_DIR repeats a name from the list above under an extra "stage" level; on Unix,
	 * ACC_STAGE_DIR is "/stage/accsorted" against SORTED_ACC_FILE_DIR "/accsorted". Each pair is
	 * written as separate literals and has to be kept in step by hand.
	 */
	public static final String STAGE_DIR = File.separator+"stage";
	public static final String TEMP_STAGE_DIR = File.separator+"stage"+File.separator+"temp";
	public static final String INDEX_STAGE_DIR = File.separator+"stage"+File.separator+"index";
	public static final String ACC_STAGE_DIR = File.separator+"stage"+File.separator+"accsorted";
	public static final String CLUSTER_STAGE_DIR = File.separator+"stage"+File.separator+"clustsorted";
    public static final String LOC2ACC_STAGE_DIR = File.separator+"stage"+File.separator+"loc2accsorted";
    public static final String LOC2GO_STAGE_DIR = File.separator+"stage"+File.separator+"loc2gosorted";
    public static final String LOC2REF_STAGE_DIR = File.separator+"stage"+File.separator+"loc2refsorted";
    public static final String LOC2CIT_STAGE_DIR = File.separator+"stage"+File.separator+"loc2citsorted";
    public static final String LOC2MIM_STAGE_DIR = File.separator+"stage"+File.separator+"loc2mimsorted";
    public static final String LOC2MODELREF_STAGE_DIR = File.separator+"stage"+File.separator+"loc2modelrefsorted";


	// FILES to record UniGene update information
	public static final String FTP_DM_INFO_FILE = "ftp_dm_info";
	public static final String FTP_RN_INFO_FILE = "ftp_rn_info";
	public static final String FTP_MM_INFO_FILE = "ftp_mm_info";
	public static final String FTP_HS_INFO_FILE = "ftp_hs_info";
	/**
	 * This is the same file name as UNIGENE_PROPERTY_FILE without its "./" prefix. The two are
	 * separate literals, so renaming the file means editing both.
	 */
	public static final String DB_INFO_CONFIG_FILE = "DatabaseInfo.config";

	// UNIGENE_FILES
	public static final String UNIGENE_DM_FILE = "Dm.data";
	/**
	 * Each name is the capitalised UniGene organism code plus ".data", as UNIGENE_ORG_HS "Hs"
	 * gives "Hs.data". Both are written out as literals rather than built from each other.
	 */
	public static final String UNIGENE_RN_FILE = "Rn.data";
	public static final String UNIGENE_MM_FILE = "Mm.data";
	public static final String UNIGENE_HS_FILE = "Hs.data";


	// locuslink files
	public static final String LL_LOC2ACC_FILE = "loc2acc";
	public static final String LL_LOC2GO_FILE = "loc2go";
	public static final String LL_LOC2CIT_FILE = "loc2cit";
	public static final String LL_LOC2REF_FILE = "loc2ref";
    public static final String LL_LOC2MIM_FILE = "loc2mim";
    public static final String LL_LOC2MODELREF_FILE = "loc2modelref";
    public static final String LL_MIM2LOC_FILE = "mim2loc";

	public static final String LOC2REF_INFILE = "loc2ref_inFile";

	// indextext filename
	public static final String ACCESSION_INDEX_FILENAME = File.separator+"acc.txt";
	/**
	 * The index file names also begin with File.separator, so they join onto a directory suffix:
	 * INDEX_FILE_DIR + ACCESSION_INDEX_FILENAME gives "/index/acc.txt" on Unix, which is then
	 * prefixed by a base path.
	 */
	public static final String CLUSTER_INDEX_FILENAME = File.separator+"cluster.txt";
	public static final String LOC2ACC_INDEX_FILENAME = File.separator+"loc2acc.txt";
	public static final String LOC2GO_INDEX_FILENAME = File.separator+"loc2go.txt";
	public static final String LOC2REF_INDEX_FILENAME = File.separator+"loc2ref.txt";
	public static final String LOC2CIT_INDEX_FILENAME = File.separator+"loc2cit.txt";
    public static final String LOC2MIM_INDEX_FILENAME = File.separator+"loc2min.txt";
    public static final String LOC2MODELREF_INDEX_FILENAME = File.separator+"loc2modelref.txt";

	// number of records in acc file before splitting it into multiple files
	public static final int NUMBER_OF_FILES = 2000;
	// number of records in cluster file before splitting it into multiple files
	public static final int NUMBER_OF_CLUSTER_FILES = 1000;
	// number of consective OMIMs in loc2mim file before splitting it into multiple files
	public static final int NUMBER_OF_OMIM_FILES = 100;

	/**
	 * This is a String lookup name, not an int like the limits above, and it holds no count
	 * itself.
	 */
	public static final String NUMBER_OF_RECORDS = "number_of_record_per_file";

	// Taxon ID
	public static final String TAXID_HS = "9606";
	/**
	 * These are NCBI Taxonomy identifiers: 9606 human, 10090 house mouse, 10116 Norway rat and
	 * 7227 fruit fly. They are strings, so comparisons are textual and a leading zero or space
	 * would not match.
	 */
	public static final String TAXID_MM = "10090";
	public static final String TAXID_RN = "10116";
	public static final String TAXID_DM = "7227";

	// Organisms
	public static final String ORG_HS = "Homo sapiens";
	/**
	 * The full species names follow the same organism order as the taxon IDs. ORG_LL holds
	 * "Locuslink" among the four species names.
	 */
	public static final String ORG_MM = "Mus musculus";
	public static final String ORG_RN = "Rattus norvegicus";
	public static final String ORG_DM = "Drosophila melanogaster";
	public static final String ORG_LL ="Locuslink";


	// KEGG ORG name
	public static final String KEGGORG_HS = "H.sapiens";
	/**
	 * With the KEGG abbreviations, each organism has four parallel spellings in this file: full
	 * name, KEGG form, UniGene code, and code with dot.
	 */
	public static final String KEGGORG_MM = "M.musculus";
	public static final String KEGGORG_RN = "R.norvegicus";
	public static final String KEGGORG_DM = "D.melanogaster";

	// UniGene organism
	public static final String UNIGENE_ORG_HS = "Hs";
	public static final String UNIGENE_ORG_MM = "Mm";
	public static final String UNIGENE_ORG_RN = "Rn";
	public static final String UNIGENE_ORG_DM = "Dm";

	// UniGene organism with dot
	public static final String HS_WITH_DOT = "Hs.";
	/**
	 * UniGene cluster identifiers take the form code, dot, number, so these dotted prefixes allow
	 * an organism test with startsWith: "Mm.1234".startsWith(MM_WITH_DOT) is true. Without the
	 * dot, "Hs" would also match any other text starting with those letters.
	 */
	public static final String MM_WITH_DOT = "Mm.";
	public static final String RN_WITH_DOT = "Rn.";
	public static final String DM_WITH_DOT = "Dm.";

	// input varName constant
	public static final String IDENTIFIER_ACCESSION = "GenBank Accession";
	public static final String IDENTIFIER_CLUSTERID = "UniGene Cluster Id";
	public static final String IDENTIFIER_LOCUSID = "Locus Link Id";
	public static final String IDENTIFIER_SYMBOL = "Gene Symbol";

	// Line Types
	public static final String CLUSTERID = "ID";
	/**
	 * These are the leading tags of lines in a UniGene .data record. Some constant names differ
	 * from their values: CLUSTERID holds "ID" and GENESYMBOL holds "GENE".
	 */
	public static final String TITLE = "TITLE";
	public static final String GENESYMBOL = "GENE";
	public static final String LOCUSLINK = "LOCUSLINK";
	public static final String HOMOL = "HOMOL";
	public static final String CHROMOSOME = "CHROMOSOME";
	public static final String CYTOBAND = "CYTOBAND";
	public static final String SEQUENCE = "SEQUENCE";
	public static final String PROTSIM = "PROTSIM";

	// PROTSIM sub tags
	public static final String PROT_ORG_HS = "ORG=Homo sapiens";
	/**
	 * The PROTSIM sub-tags repeat the ORG_* species names after "ORG=" as separate literals.
	 * Editing an ORG_* value does not change them, so the two sets must be kept identical. PROT_SP
	 * holds the text "sp:".
	 */
	public static final String PROT_ORG_MM = "ORG=Mus musculus";
	public static final String PROT_ORG_RN = "ORG=Rattus norvegicus";
	public static final String PROT_ORG_DM = "ORG=Drosophila melanogaster";
	public static final String PROT_SP = "sp:";

	// Sequence sub tags
	public static final String ACC = "ACC=";
	/**
	 * The SEQUENCE sub-tags end in "=" so a field value starts right after the tag. GI holds
	 * "NID=" and PROTEINID holds "PID=", so trace these fields by their value, not their name.
	 */
	public static final String GI = "NID=";
	public static final String PROTEINID = "PID=";
	public static final String CLONEID = "CLONE=";
	public static final String CLONE_END = "END=";
	public static final String LIBRARYID = "LID=";
	public static final String SEQUENCETYPE = "SEQTYPE=";

	// Output Table Texts
	public static final String HEADER_LINE = "Gene Annotation";
	/**
	 * Column headings for the output table. They are display text only and contain spaces and
	 * punctuation, so they cannot double as keys or file names.
	 */
	public static final String TITLE_ACCESSION = "Accession";
	public static final String TITLE_CLUSTER_TITLE = "Cluster Title";
	public static final String TITLE_CLUSTERID = "Cluster Id";
	public static final String TITLE_GENE_SYMBOL = "Gene Symbol";
    public static final String TITLE_REF_SEQ = "Ref Sequence";
	public static final String TITLE_LOCUSID = "Locus Id";
	public static final String TITLE_GENE_ID = "Entrez Gene";
	public static final String TITLE_OMIM_ID = "OMIM Id";
	public static final String TITLE_SWISSPROT = "Swissprot";
	public static final String TITLE_ENSEMBLE = "Ensemble";
	public static final String TITLE_HOMOLOGENE = "Homologene";
	public static final String TITLE_CHROMOSOME = "Chromosome Location";
	public static final String TITLE_CYTOBAND = "Cytogenetic/Genetic Location";
	public static final String TITLE_GI = "Gi";
	public static final String TITLE_PROTEINID = "ProteinId";
	public static final String TITLE_CLONEID = "CloneId";
	public static final String TITLE_CLONE_END = "3'/5' End";
	public static final String TITLE_LIBRARYID = "LibraryId";
	public static final String TITLE_SEQUENCETYPE = "SequenceType";
	public static final String TITLE_KEGG_GENEID = "Kegg Gene";
	public static final String TITLE_KEGG_PATHWAYID = "Kegg Pathway";
	public static final String TITLE_CGAP_GENE = "CGAP Gene";
	public static final String TITLE_CGAP_PATHWAY = "CGAP pathway";
    public static final String TITLE_MOLECULAR = "GO [MF]"; // molecular function
    public static final String TITLE_BIOLOGICAL = "GO [BP]"; // biological process
    public static final String TITLE_CELLULAR = "GO [CC]"; // cellular component
    public static final String TITLE_PUBMED_CIT = "Pubmed Citation";
    public static final String TITLE_GDB = "GDB Id";
    public static final String TITLE_MGI = "MGI Id";
    public static final String TITLE_RGD ="RGD Id";
    public static final String TITLE_FLYBASE = "FlyBase Id";
	public static final String TITLE_PUBMED_GENE = "Pubmed/Gene Name";
    public static final String TITLE_PUBMED_TRANSGENE = "Pubmed/Transgene/Knockout";
    public static final String TITLE_ENTREZ = "Entrez Search";
	public static final String TITLE_SEQUENCES = "Sequences";
	public static final String TITLE_ORGANISM = "Organism";
	
	// Gene Ontology Key words
	public static final String MOLECULAR_FUNCTION = "molecular_function";
	/**
	 * These are the three Gene Ontology namespace names in their lowercase underscore form. They
	 * correspond to the [MF], [CC] and [BP] column titles above.
	 */
	public static final String CELLULAR_COMPONENT = "cellular_component";
	public static final String BIOLOGICAL_PROCESS = "biological_process";

	/**
	 * These HTML fragments are joined by string concatenation, not parsed. A TD_*_TAG that ends in
	 * "<b>" opens a bold cell and needs TD_CLOSE_TAG, which ends the bold and the cell together.
	 */
	public static final String HTML_OPEN_TAG = "<html>";
	public static final String HTML_CLOSE_TAG = "</html>";
	/**
	 * The leading newline in each fragment only splits the generated HTML source into lines;
	 * browsers treat it as whitespace.
	 */
	public static final String TD_80_TAG = "\n <td bgcolor=\"#C0C0C0\" width=\"80\" align=\"center\"> <b>";
	public static final String TD_200_TAG ="\n <td bgcolor=\"#C0C0C0\" width=\"400\" align=\"center\"><b>";
	public static final String TD_200_TITLE_TAG="\n <td bgcolor=\"#C0C0C0\" width=\"200\" align=\"center\"><b>";
	public static final String TD_80_NOBG_TAG = "\n <td width=\"80\" align=\"center\"> <b>";
	public static final String TD_200_NOBG_TAG = "\n <td width=\"200\" align=\"center\"><b>";
	public static final String TD_CLOSE_TAG = "</b> </td>";
	public static final String TD_17_PECT_1ST_TAG ="\n <td bgcolor=\"#C0C0C0\" width=\"120\" align=\"left\"> <b>";
	/**
	 * The 3MERGE fragments open a cell spanning three columns. Like TD_30_PECT_TAG, they add no
	 * "<b>", so they pair with TD_30_CLOSE_TAG rather than TD_CLOSE_TAG.
	 */
	public static final String TD_3MERGE_1ST_TAG = "\n <td colspan=\"3\" bgcolor=\"#C0C0C0\" align=\"left\">";
	public static final String TD_17_PECT_TAG="\n <td width=\"120\" align=\"left\"> <b>";
	public static final String TD_30_PECT_TAG="\n <td width=\"400\" align=\"left\">";
	public static final String TD_30_CLOSE_TAG="</td>";
	public static final String TD_3MERGE_TAG="\n <td colspan=\"3\" align=\"left\">";
	/**
	 * The *_LEFT fragments begin with "</td>", so each one closes the cell already open and opens
	 * the next one without bold.
	 */
	public static final String TD_80_LEFT =  "</td> \n <td width=\"80\" align=\"left\">";
	public static final String TD_200_LEFT = "</td> \n <td width=\"400\" align=\"left\">";
	public static final String TD_200_TITLE_LEFT = "</td> \n <td width=\"200\" align=\"left\">";
	/**
	 * A link is built as HREF_OPEN_TAG + url + HREF_TARGET + text + HREF_CLOSE_TAG, giving <a
	 * href="u" target="_blank">t</a> followed by a newline. target="_blank" makes the browser open
	 * the link in a new window or tab.
	 */
	public static final String HREF_OPEN_TAG = "<a href=\"";
	public static final String HREF_TARGET = "\" target=\"_blank\">";
	public static final String HREF_CLOSE_TAG = "</a>\n ";
	/**
	 * Closes the current table row and opens the next in one string, so the first row's opening
	 * tag and the last row's closing tag must be written separately.
	 */
	public static final String TR_CLOSE_OPEN_TAG = "\n </tr><tr> ";

	// UniGene whose cluster has been retired
	public static final String UNIGENE_RETIRED = "There are no matches for this UniGene cluster identifier.";

	// HyperLinks
	public static final String GENBANK_URL_PRE="genbank_url_pre";
	/**
	 * Lookup names for link settings. Several come in groups with _PRE, _SUR and, for Entrez and
	 * PubMed, _OR suffixes, which must be added or renamed together.
	 */
	public static final String GENBANK_URL_SUR="genbank_url_sur";
	public static final String UNIGENE_URL_PRE="unigene_url_pre";
	public static final String UNIGENE_URL_SUR="unigene_url_sur";
	public static final String SYMBOL_URL="symbol_url";
	public static final String LOCUSLINK_URL="locuslink_url";
	public static final String GENE_URL="gene_url";
	public static final String HOMOLOGENE_URL_PRE="homologene_url_pre";
	public static final String HOMOLOGENE_URL_SUR="homologene_url_sur";
	public static final String CHROMOSOME_URL_PRE="chromosome_url_pre";
	public static final String CHROMOSOME_URL_SUR="chromosome_url_sur";
	public static final String GI_URL="gi_url";
	public static final String PROTEINID_URL = "proteinid_url";
	public static final String LIBRARYID_URL_PRE = "libraryid_url_pre";
	public static final String LIBRARYID_URL_SUR = "libraryid_url_sur";
	public static final String KEGG_URL_PRE = "kegg_url_pre";
	public static final String KEGG_URL_SUR = "kegg_url_sur";
	public static final String SWISSPROT_URL = "swissprot_url";
	/**
	 * There is one key per organism prefix hs, mm, rn and dm, matching the other per-organism
	 * groups.
	 */
	public static final String EMSEMBLE_HS_URL = "emsemble_hs_url";
	public static final String EMSEMBLE_MM_URL = "emsemble_mm_url";
	public static final String EMSEMBLE_RN_URL = "emsemble_rn_url";
	public static final String EMSEMBLE_DM_URL = "emsemble_dm_url";
	/**
	 * This field holds "cgap_pathway_url"; search by that text when tracing where the key is read.
	 */
	public static final String BIOCARTA_URL = "cgap_pathway_url";
    public static final String GO_URL_PRE = "go_url_pre";
    public static final String GO_URL_SUR = "go_url_sur";
    public static final String ENTREZ_URL_PRE = "entrez_url_pre";
    public static final String ENTREZ_URL_OR ="entrez_url_or";
    public static final String ENTREZ_URL_SUR = "entrez_url_sur";
    public static final String PUBMED_URL_PRE = "pubmed_url_pre";
    public static final String PUBMED_URL_SUR = "pubmed_url_sur";
    public static final String PUBMED_URL_OR = "pubmed_url_or";
    public static final String PUBMED_URL_TRANSGEN = "pubmed_url_transgen";
    public static final String PUBMED_CIT_URL = "pubmed_cit_url";
    public static final String OMIM_URL = "omim_url";
    public static final String GDB_URL = "gdb_url";
    public static final String MGI_URL = "mgi_url";
    public static final String RGD_URL = "rgd_url";
    public static final String FLYBASE_URL = "flybase_url";
	public static final String CGAP_GENE_URL_PRE = "cgap_gene_url_pre";
	public static final String CGAP_GENE_URL_SUR = "cgap_gene_url_sur";


	// for Annotation Outputs selected by the user
	public static final String ACC_SELECTED = "accSelected";
	/**
	 * Names for the user's output choices, each in the form fieldnameSelected.
	 */
	public static final String CLUSTTITLE_SELECTED = "clustTitleSelected";
	public static final String CLUSTID_SELECTED = "clustIdSelected";
	public static final String SYMBOL_SELECTED = "symbolSelected";
	public static final String LOCUSID_SELECTED = "locusIdSelected";
    public static final String ENTREZGENE_SELECTED = "entrezGeneSelected";
	public static final String HOMOL_SELECTED = "homolSelected";
	public static final String CHROMO_SELECTED ="chromoSelected";
	public static final String CYTO_SELECTED = "cytoSelected";
	public static final String GI_SELECTED = "giSelected";
	public static final String PROTID_SELECTED = "protIdSelected";
	public static final String CLONEID_SELECTED = "cloneIdSelected";
	public static final String LIBID_SELECTED = "libIdSelected";
	public static final String SEQTYPE_SELECTED = "seqTypeSelected";
	public static final String KEGGGENE_SELECTED = "keggGeneSelected";
    public static final String OMIM_SELECTED ="omimSelected";
	public static final String SWISS_SELECTED="swissSelected";
	public static final String ENSEMB_SELECTED="ensembSelected";
    public static final String NCI_SELECTED="nciSelected";
    public static final String GO_SELECTED="goSelected";
    public static final String PUBMEDCIT_SELECTED="pubmedCitSelected";
    public static final String PUBMEDGENE_SELECTED="pubmedGeneSelected";
    public static final String PUBMEDTRANSGEN_SELECTED="pubmedTransgenSelected";
    public static final String GDB_SELECTED = "gdbSelected";
    public static final String MGI_SELECTED = "mgiSelected";
    public static final String RGD_SELECTED = "rgdSelected";
    public static final String FLYBASE_SELECTED= "flybaseSelected";
    public static final String ENTREZ_SELECTED = "entrezSelected";
	public static final String ORGANISM_SELECTED = "organismSelected";
	/**
	 * Holds a layout choice rather than a column choice, although it is declared among the column
	 * selections.
	 */
	public static final String HTML_ONEROW_PER_RECORD = "htmlOneRowPerRecord";
   	public static final String CLONEEND_SELECTED = "cloneEndSelected";
    public static final String REFSEQ_SELECTED = "refSeqSelected";
    public static final String CGAPGENE_SELECTED = "cgapGeneSelected";
}
