/*
 * Holds the constants of the warehouse layer and, by extending GenomicsConsts, makes that
 * interface's values visible through this one as well. It covers access-right and record-type
 * codes, item category and object-type codes, table and folder names, dotted ID suffixes, and
 * fixed status and error texts. Every field is a compile-time constant, so classes that use one
 * hold the value copied in when they were compiled and must be recompiled after a change here.
 */
package com.ralnoro.genomics.warehouse;

import com.ralnoro.genomics.GenomicsConsts;

public interface WarehouseConsts extends GenomicsConsts
{
	/**
	 * Record-type codes are single letters. U and G differ, so a record matches at most one of the
	 * two.
	 */
	public static final String USER_ITEM_ACCESS_RECORDTYPE = "U";
	public static final String GROUP_ITEM_ACCESS_RECORDTYPE = "G";
	/**
	 * Letters repeat across the code groups in this interface. N is NO_ACCESS, NO_CHAR and
	 * DATATYPE_NUMERIC, and D is both DELETE_ACCESS and DATATYPE_DATE, so a code only has meaning
	 * together with the field it was read from.
	 */
	public static final String CREATE_ACCESS = "C", EDIT_ACCESS = "E",
			DELETE_ACCESS = "D", READ_ACCESS = "R", NO_ACCESS = "N",
			EXECUTE_ACCESS = "X";
	public static final String COMMON_ENVID = "A0000001.WHDWENV.A0000001";
	public static final String RDM_USER = "RDM User";

	/**
	 * Both table names carry the .sas7bdat extension of SAS data set files, so they name files
	 * rather than bare table names.
	 */
	public static final String ITEM_TABLE_NAME = "item.sas7bdat";
	public static final String WHLIBRARY_TABLE_NAME = "whlibrary.sas7bdat";
	public static final String SCL_ERROR_OBJ_DOES_NOT_EXIST = "ERROR Object does not exist";
	public static final String NO_ITEMS_IN_SEARCH = "No items contain search string";
	public static final String CHANGE_KEYWORD_SUCCESSFUL = "Method ChangeKeywords completed successfully";
	public static final String COULD_NOT_OPEN_ITEM = "ERROR: Could not open Item table to check access";

	public static final String RDM_OBJ_CAT_PROJECT = "PROJ";
	public static final String RDM_OBJ_CAT_DATA_FOLDER = "DFOL";
	public static final String RDM_OBJ_CAT_INFO_FOLDER = "IFOL";
	public static final String RDM_OBJ_CAT_FOLDER = "FOLD";
	public static final String RDM_OBJ_CAT_DATA = "DATA";
	public static final String RDM_OBJ_CAT_FILE = "FILE";
	public static final String RDM_OBJ_CAT_PROCESS = "PROCESS";

	/**
	 * The values here differ from the field names, for example PROJECT is WHSUBJCT and DOCUMENT is
	 * WHINFOFL, so code must use the constant rather than rebuild the string from its name.
	 */
	public static final String INFO_FOLDER = "WHGRPINF", DATA_FOLDER = "WHGRPDAT",
			WAREHOUSE = "WHDW", ENVIRONMENT = "WHDWENV", PROJECT = "WHSUBJCT",
			DOCUMENT = "WHINFOFL", DATASET = "WHDATTBL",
			DOCUMENTORDATASET = "DOCUMENTORDATASET",
			CLIENTORSERVERPATH = "CLIENTORSERVERPATH";
	public static final String ODDGRP = "WHGRPODD";
	public static final String OLAPGRP = "WHGRPOLP";
	public static final String INFOMARTITEM = "WHINFO";

	public static final String WAREHOUSE_IMAGES_LOCATION = "com/ralnoro/genomics/gui/warehouse/images/";

	/**
	 * Each suffix starts with a dot, and the WHSUBJCT and WHPERSON ones also end with one, so a
	 * substring test with those two matches only a whole inner segment. WHGRP_WITH_DOT is a prefix
	 * of WHGRPDAT_WITH_DOT, so a contains or endsWith test for .WHGRP also succeeds for .WHGRPDAT,
	 * .WHGRPODD and .WHGRPOLP.
	 */
	public static final String
			WHDATTBL_WITH_DOT = ".WHDATTBL",
			WHINFOFL_WITH_DOT = ".WHINFOFL",
			WHGRPDAT_WITH_DOT = ".WHGRPDAT",
			WHGRP_WITH_DOT = ".WHGRP",
			WHSUBJCT_WITH_DOT = ".WHSUBJCT.",
			WHLIBRY_WITH_DOT = ".WHLIBRY",
			WHPERSON_WITH_DOT = ".WHPERSON.";

	public static final String PMR_BUILT_SUCCESSFULLY = "Method JBuildPMR completed successfully.";
	public static final String PMR_PROMOTED_SUCCESSFULLY = "PMR tables sucessfully promoted to production.";
	public static final String PMR_DS_WARN = "One or more Tables could not be made in the PMRLIB.";
	public static final String PMR_COPY_WARN = "Warning: One or more Tables could not be promoted.";

	public static final String WHDEPENDENCY_PREFIX = "DEP";
	public static final String WHDEPENDENCY_DELIM = "|";
	/**
	 * Concatenates the prefix and delimiter, giving DEP|. Changing either of those constants
	 * changes this one too.
	 */
	public static final String WH_DEPENDENCY_STR = WHDEPENDENCY_PREFIX
			+ WHDEPENDENCY_DELIM;
	public static final int NUMSEARCHRESULTS_PER_OBJECT = 41;

	/**
	 * The values must be copied exactly. FILE_FOLDER and DATA_FOLDER contain underscores while the
	 * other codes run words together, and APIEFOLDER has no OBJECTCODE_ prefix in its name.
	 */
	public static final String OBJECTCODE_HTML = "HTML",
			OBJECTCODE_JSL = "JSL", OBJECTCODE_TEXT = "TEXT",
			OBJECTCODE_APRESULTSFOLD = "APRESULTSFOLD",
			OBJECTCODE_EXPERIMENT = "EXPERIMENT",
			OBJECTCODE_SASDATA = "SASDATA",
			OBJECTCODE_FILEFOLDER = "FILE_FOLDER",
			OBJECTCODE_DATAFOLDER = "DATA_FOLDER",
			OBJECTCODE_WORDDOC = "WORDDOC",
			OBJECTCODE_EXCEL = "EXCEL",
			OBJECTCODE_PPT = "PPT",
			OBJECTCODE_PDF = "PDF",
			OBJECTCODE_PROJECT = "PROJECT",
			OBJECTCODE_DETAIL = "DETAIL",
			OBJECTCODE_DETLOGTBL = "DETLOGTBL",
			OBJECTCODE_ODDGRP = "ODDGRP",
			OBJECTCODE_ODD = "ODD",
			OBJECTCODE_OLAPGRP = "OLAPGRP",
			OBJECTCODE_OLAPTBL = "OLAPTBL",
			OBJECTCODE_INFOMARTITEM = "INFOMARTITEM",
			OBJECTCODE_INFOMARTFILE = "INFOMARTFILE",
			OBJECTCODE_EXPTFILE = "EXPTFILE",
			OBJECTCODE_EXPTDATA = "EXPTDATA",
			OBJECTCODE_EXPTDSGN = "EXPTDSGN",
			OBJECTCODE_MICROARRAY = "MICROARRAY",
			OBJECTCODE_PROBEMAP = "PROBEMAP",
			OBJECTCODE_ANNODATA = "ANNODATA",			
			OBJECTCODE_LIBRARY = "LIBRARY",
			OBJECTCODE_SASPGM = "SASPGM", 
			OBJECTCODE_XML = "XML", 
			OBJECTCODE_IMAGE = "IMAGE", 
			OBJECTCODE_LOG = "LOG",
			OBJECTCODE_OUTPUT = "OUTPUT", 
			OBJECTCODE_BINARY = "BINARY",
			OBJECTCODE_WAREHOUSE = "WAREHOUSE",
			OBJECTCODE_ANALYTICALPROCESS = "ANALYTICALPROCESS",
			OBJECTCODE_INPUTENGINE = "INPUTENGINE", 
			OBJECTCODE_PROCESSLIBRARY = "PROCESSLIBRARY", 
			APIEFOLDER = "APIEFOLDER";
	
	public static final String OBJECT_TYPEDESC_ANALYTICALPROCESS = "Analytical Process";
	public static final String OBJECT_TYPEDESC_INPUTENGINE = "Input Engine";

	/**
	 * XATTR01 is EXTENDED_ATTRIBUTE_BASE_NAME followed by the two-digit number 01.
	 */
	public static final String L_EXT = "L_EXT", L_ADMIN = "L_ADMIN", L_OWNER = "L_OWNER", 
			L_META = "L_META", L_GROUP = "L_GROUP", ID = "ID", NAME = "NAME", 
			DESC = "DESC", ITEMTYPE = "ITEMTYPE", ICON = "ICON", ADMIN = "ADMIN", 
			EVERYONE = "EVERYONE", XATTR01 = "XATTR01";

	public static final String DATATYPE_CHAR = "C", DATATYPE_DATE = "D",
			DATATYPE_DATETIME = "T", DATATYPE_NUMERIC = "N";

	public static final String OBJECT_DELETED = "OBJECTDELETED",
			YES_CHAR = "Y", NO_CHAR = "N";

	public static final String CHANGE_EXTENDED_ATTRIBUTES_SUCCESSFUL = "Method ChangeExtendedAttributes completed successfully";
	public static final String WHICHWH_ALLCREATE = "ALLCREATE",
			WHICHWH_SELECTEDUPDATE = "SELECTEDUPDATE",
			WHICHWH_SELECTEDCREATE = "SELECTEDCREATE";
	/**
	 * EXTENDED_ATTRIBUTE_XMFILE holds XMLFILE, which differs from its field name.
	 */
	public static final String EXTENDED_ATTRIBUTE_BASE_NAME = "XATTR", ADMINISTRATOR = "Administrator", 
			SEARCH = "Search", FULL = "Full", EXTENDED_ATTRIBUTE_XMFILE = "XMLFILE", 
			SAMPLE_WAREHOUSE_ENV_NAME = "Sample Warehouse Environment", WAREHOUSE_ENV_OPTIONS = "server=host.gdwshare",
			WAREHOUSES_DIRNAME = "Warehouses", SAMPLE_DIRNAME = "Sample", COMMON_DIRNAME = "Common",
			MASTER_DIRNAME = "_MASTER", DWMD_DIRNAME = "_DWMD", UPLOAD_DIRNAME = "Upload", 
			GENETICS_DIRNAME = "Genetics", MICROARRAY_DIRNAME = "Microarray", PROTEOMICS_DIRNAME = "Proteomics";

	/**
	 * True and false are kept as the text of doubles, 0.0 and 1.0. Comparing these strings with
	 * forms such as 0, 1 or true gives no match.
	 */
	public static final String
			WHFALSE = "0.0",
			WHTRUE = "1.0",
			NO_VERSION_RECORDS = "No version records",
			ERR_OUT_OF_MEMORY = "ERROR: Out of memory.";
	public static final String
			WA_ERRMSG_NOT_IN_REPOSITORY = "not found in Metadata Repository",
			WA_ERRMSG_DELETE_RETURN1 = "Returning 1";
}
