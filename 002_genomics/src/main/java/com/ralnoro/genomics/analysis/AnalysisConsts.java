/*
 * Shared string, character and integer constants for the analysis code, inherited together with
 * those of GenomicsConsts by any class that implements this interface. In this document,
 * FolderCreator uses the FOLDERTYPE_ and WH_FOLDERTYPE_ values and DOT_CHAR, and Argument.toString
 * uses SEMI_VALUE_EQUAL. The fields are compile-time constants, so classes that read them hold
 * copied values until those classes are recompiled.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;

public interface AnalysisConsts extends GenomicsConsts {
  /**
   * INFILE_PARAM_NAME, INDATA_PARAM_NAME and INPATH_PARAM_NAME are the plain strings "InFile",
   * "InData" and "InPath".
   */
  public static final String INFILE_PARAM_NAME = "InFile";
  public static final String INDATA_PARAM_NAME = "InData";
  public static final String INPATH_PARAM_NAME = "InPath";
  public static final String SDS_SERVER_ROOT = "SDS_Server_Root";
  public static final String SDS_RDMDATA = "SDS_RDMData";
  public static final String SDS_CREATE_ANNO = "SDS_Create_Anno";

  /**
   * SAS_CODE, XML_CODE and JSL_CODE are extensions without the leading dot, and SAS_FILTER_NAME
   * and XML_FILTER_NAME show them in their "*.ext" patterns.
   */
  public static final String SAS_CODE = "sas";
  public static final String XML_CODE = "xml";
  // Constants used for code file filtering
  public static final String JSL_CODE = "jsl";
  public static final String SAS_FILTER_NAME = "SAS Code (*.sas)";
  public static final String XML_FILTER_NAME = "XML Code (*.xml)";

  /**
   * INDATA has the same value, "InFile", as INFILE_PARAM_NAME, so the two compare equal.
   */
  public static final String INDATA = "InFile";
  public static final String ANNO_INDATA = "AnnoInFile";
  public static final String ANNO_LABEL = "AnnoLabel";
  public static final String ANNO_ACCESSION = "AnnoAccession";
  //The following folder types are used to determine
  //folder locations within the warehouse;
  public static final String FOLDERTYPE_DATA = "Data";
  /**
   * FolderCreator.createFolder maps this value to WH_FOLDERTYPE_FILE, and it also falls back to
   * that category for any folder type that matches neither constant.
   */
  public static final String FOLDERTYPE_FILE = "File";

  //The following Metadata types in combination with categories
  //are used to determine folder locations within the warehouse;
  public static final String WH_FOLDERTYPE_DATA = ".WHGRPDAT";
  /**
   * FolderCreator appends this suffix, leading dot included, to the part of the library ID before
   * its first dot; for example, library ID "A1.B2" gives "A1.WHGRPINF".
   */
  public static final String WH_FOLDERTYPE_FILE = ".WHGRPINF";
  public static final String ANALYSISTREE_ROOTNODE = "ROOTNODE";

  //Window IDs
  public static final String HELP_INDEX = "about";
  /**
   * Every window ID from here to IE_EDIT_SETTINGS starts with "window_"; HELP_INDEX is the only
   * one without that prefix.
   */
  public static final String ADD_AP_PROCESS = "window_addaprocess";
  public static final String ADD_IE_PROCESS = "window_addaninputengine";
  public static final String EDIT_AP_PROCESS = "window_editaprocess";
  public static final String EDIT_IE_PROCESS = "window_editaninputengine";
  public static final String MANAGE_PROCESS = "window_processmanager";
  public static final String VIEW_AP_PROCESS = "window_viewaprocess";
  public static final String VIEW_IE_PROCESS = "window_viewanengine";
  public static final String PROCESS_SELECTOR = "window_processselector";
  public static final String SAVE_DELETE_AP_SETTINGS = "window_apsavedelete";
  public static final String AP_ARRAY_GROUP = "window_arraygroup";
  public static final String AP_MIXED_MODEL_ANALYSIS = "window_mixedmodelanalysis";
  public static final String AP_MIXED_MODEL_ANALYSIS_NORMAL = "window_mixedmodel";
  public static final String AP_DATA_CONTENTS = "window_datacontents";
  public static final String RENAME_PROCESS = "window_renameprocess";
  public static final String COPY_AP_PROCESS = "window_copyprocess";
  public static final String COPY_IE_PROCESS = "window_copyinputengine";
  public static final String AP_SETTINGS = "window_analyticprocsettings";
  public static final String IE_SETTINGS = "window_inputenginesettings";
  public static final String AP_PARAMETERS = "window_apparameters";
  public static final String IE_PARAMETERS = "window_ieparameters";
  public static final String AP_COPY_SETTINGS = "window_apsettingscopy";
  public static final String AP_EDIT_SETTINGS = "window_apsettingsedit";
  public static final String AP_SAVE_SETTINGS = "window_apsettingssave";
  public static final String IE_SAVE_SETTINGS = "window_iesettingssave";
  public static final String IE_COPY_SETTINGS = "window_iesettingscopy";
  public static final String IE_EDIT_SETTINGS = "window_iesettingsedit";
  /**
   * These four are CamelCase names without the "window_" prefix, so they never equal the AP_
   * window IDs above.
   */
  public static final String MIXED_MODEL_ANALYSIS = "MixedModelAnalysis";
  public static final String MIXED_MODEL_NORMALIZATION = "MixedModelNormalization";
  public static final String DATA_CONTENTS = "DataContents";
  public static final String ARRAY_GROUP_CORRELATION = "ArrayGroupCorrelation";
  /**
   * The three file names include their .xml extension, so they need no suffix added.
   */
  public static final String PROCESS_INPUT_MAPPING_FILE_NAME = "ProcessInputMapping.xml";

  public static final String REGISTERED_APS_FILE_NAME = "InitProcesses.xml";
  public static final String REGISTERED_MACROS_FILE_NAME = "InitMacros.xml";

  public static final String AMPERSAND_STR = "&";
  /**
   * DOUBLE_AMPERSAND_STR is AMPERSAND_STR twice, and AMPERSAND_CHAR holds the same character as a
   * char.
   */
  public static final String DOUBLE_AMPERSAND_STR = "&&";

  //The following marks the beginning of macro comments
  public static final String START_COMMENT_BLOCK_STR = "/*";
  //The following marks the end of macro comments
  public static final String END_COMMENT_BLOCK_STR = "*/";

  /**
   * MACRO_CODE_BLOCK_START_STR ends with "(" and this value begins with ")", so text placed
   * between them sits inside the parentheses.
   */
  public static final String MACRO_CODE_BLOCK_END_STR = ");";
  public static final String MACRO_CODE_BLOCK_START_STR = "%str(";
  public static final String MACRO_VAR_DEF_START_STR = "%let";
  //The following marker separates macro variable definitions from the rest
  public static final String MACRO_VAR_BLOCK_END_STR = "*ProcessBody";
  public static final String PROCESS_DESC_START_MARKER = "Description:";
  /**
   * Same value as END_COMMENT_BLOCK_STR, so the description end marker and the comment end are one
   * string.
   */
  public static final String PROCESS_DESC_END_MARKER = "*/";
  /**
   * MACRO_UNQUOTE_START and MACRO_QUOTE_START include their opening parenthesis but no closing
   * one.
   */
  public static final String MACRO_UNQUOTE_START = "%UNQUOTE(";
  public static final String MACRO_QUOTE_START = "%QUOTE(";

  /**
   * FolderCreator splits library IDs at the first DOT_CHAR to get the prefix it joins with a
   * WH_FOLDERTYPE_ suffix.
   */
  public static final char DOT_CHAR = '.';
  public static final char WHITE_SPACE_CHAR = ' ';
  public static final char AMPERSAND_CHAR = '&';
  public static final char EQUALS_CHAR = '=';
  public static final char ASTERISK_CHAR = '*';

  //The following are used to specify the parameters.
  public static final String DEFAULT_PARAM_TYPE = "java.lang.String";
  public static final String SINGLE_QUOTE_STR = "'";

  /**
   * Argument.toString emits the parameter text, this string, the value and a newline; for example,
   * a parameter printing as name=x with value 5 gives "name=x;value=5".
   */
  public static final String SEMI_VALUE_EQUAL = ";value=";
  public static final String NAME_EQUAL = "name=";
  /**
   * SEMI_DEFAULT_VAL_EQUAL, SEMI_TYPE_EQUAL and SEMI_DESC_EQUAL start with ";" like
   * SEMI_VALUE_EQUAL, while NAME_EQUAL does not.
   */
  public static final String SEMI_DEFAULT_VAL_EQUAL = ";defaultVal=";
  public static final String SEMI_TYPE_EQUAL = ";type=";
  public static final String SEMI_DESC_EQUAL = ";desc=";

  public static final String INFO = "Info";
  public static final String RUN_FOLDER = "runFolder";

  /**
   * The AP and IE strings pair with the integer codes PROCESS_TYPE_AP (1) and PROCESS_TYPE_IE (2)
   * further down.
   */
  public static final String AP = "AP";
  public static final String IE = "IE";
  public static final String TEXT = "text";
  public static final String LOG = "log";
  /**
   * LOG with a leading dot added.
   */
  public static final String LOG_WITH_DOT = ".log";
  public static final String RESULT_TYPE_OUT = "lst";
  public static final String LINE_STYLE = "JTree.lineStyle";
  public static final String ANGLED = "Angled";
  /**
   * PROCESS_SETTING_SEPARATOR is "__" and PACKAGE_ENTRY_NV_DELIMITER is "--"; the two differ, so
   * splitting on one leaves the other intact.
   */
  public static final String PROCESS_SETTING_SEPARATOR = "__";
  public static final String PACKAGE_ENTRY_NV_DELIMITER = "--";
  /**
   * Ends with a space, so a name can be appended directly.
   */
  public static final String AP_AND_COLON = "Analytical Process: ";
  public static final String ALREADY_EXISTS = "already exists";

  // Icon files
  public static final String HTMLFILE_GIF = "htmlfile.gif";
  public static final String RESULTFO_GIF = "resultfo.gif";
  public static final String DATAMART_GIF = "datamart.gif";
  public static final String LOG_GIF = "log.gif";
  public static final String SCL_GIF = "scl.gif";

  public static final int PROCESS_TYPE_AP=1;
  public static final int PROCESS_TYPE_IE=2;

  //The following constants are used for pattern matching
  public static final String TEXTFILENAME_PATTERN = "TextFileName";
  public static final String CLIENTDOWNLOAD_PATTERN = "clientdownload";
  public static final String DEPENDSON_PATTERN = "DependsOn";
  public static final String DIRNAME_PATTERN = "dirname";

  /**
   * Each WHPARM_ value begins with PROCESS_SETTING_SEPARATOR ("__") followed by its name.
   */
  public static final String WHPARM_Contact = "__Contact";
  public static final String WHPARM_Warehouse = "__Warehouse";
  public static final String WHPARM_DataRepositoryFolder = "__DataRepositoryFolder";
  public static final String WHPARM_PhysicalLibrary = "__PhysicalLibrary";

  //MIME types for file objects
  public static final String MIME_TYPE_TEXT_PLAIN = "text/plain";
  public static final String MIME_TYPE_TEXT_RICH_TEXT = "text/richtext";
  public static final String MIME_TYPE_TEXT_HTML = "text/html";
  public static final String MIME_TYPE_APPL_MSWORD = "application/msword";
  public static final String MIME_TYPE_APPL_EXCEL = "application/xls";
  public static final String MIME_TYPE_APPL_OCTET_STREAM = "application/octet-stream";
  public static final String MIME_TYPE_APPL_PDF = "application/pdf";
  public static final String MIME_TYPE_APPL_POSTSCRIPT = "application/postscript";
  public static final String MIME_TYPE_APPL_ZIP = "application/zip";
  public static final String MIME_TYPE_AUDIO_BASIC = "audio/basic";
  public static final String MIME_TYPE_IMAGE_JPEG = "image/jpeg";
  public static final String MIME_TYPE_IMAGE_GIF= "image/gif";
  public static final String MIME_TYPE_IMAGE_TIFF = "image/tiff";
  public static final String MIME_TYPE_MODEL_VRML = "model/vrml";
  public static final String MIME_TYPE_VIDEO_MPEG = "video/mpeg";
  public static final String MIME_TYPE_VIDEO_QUICKTIME = "video/quicktime";

  //Define the parent directory name which hold the process
  //ids generated by an analytical process
  public static final String PROCESS_ID_PARENT_DIR_NAME =
    "ProcessIDs";

}
