/*
 * Holds string and int constants that warehouse GUI classes pick up by implementing this
 * interface, which also brings in everything from WarehouseConsts. Most strings are pieces meant
 * to be joined into SAS where clauses over object names, descriptions, keywords, types and dates.
 * The rest are labels, messages and window identifiers. ImageSelectorDlg passes one identifier to
 * GDialog, and HelpIndexActionListener passes another to SASJavaHelp.showContext. No state lives
 * here, since every field is a static final literal.
 */
package com.ralnoro.genomics.gui.warehouse;

import com.ralnoro.genomics.warehouse.WarehouseConsts;

public interface GuiConsts extends WarehouseConsts {
    
    // Org Types
    String ENVIRONMENT_CODE = "'WHDWENV', ";
    /**
     * Each org type code is a single-quoted value followed by a comma, so codes can be
     * concatenated into an in-list. FOLDER_CODE carries two codes, and DATA_FOLDER_CODE holds only
     * the first of them.
     */
    String FOLDER_CODE = "'WHGRPDAT', 'WHGRPINF',";
    String DATA_FOLDER_CODE = "'WHGRPDAT',";
    String WAREHOUSE_CODE = "'WHDW', ";
    String DATASET_CODE = "'WHDATTBL', ";
    String PROJECT_CODE = "'WHSUBJCT', ";
    /**
     * Only DOCUMENT_CODE lacks a trailing comma, so placed last it ends the list cleanly:
     * FOLDER_CODE + DOCUMENT_CODE gives 'WHGRPDAT', 'WHGRPINF','WHINFOFL'.
     */
    String DOCUMENT_CODE = "'WHINFOFL'";
    
    // Error strings
    String INVALID_WHERECLAUSE = "Error applying where clause.";
    
    /**
     * These pieces alternate with a search term t, and the caller must add a closing single quote,
     * giving ObjectName contains 't' or ObjectDesc contains 't' or Keywords contains 't'.
     */
    String NAME_CONTAINS = "ObjectName contains '";
    String DESC_CONTAINS = "' or ObjectDesc contains '";
    String KEYWORD_CONTAINS = "' or Keywords contains '";
    /**
     * The UPCASE variants compare upper-cased columns, so a term matches here only if it is itself
     * in upper case.
     */
    String NAME_CONTAINS_UPPER = "UPCASE(ObjectName) contains '";
    String DESC_CONTAINS_UPPER = "' or UPCASE(ObjectDesc) contains '";
    String KEYWORD_CONTAINS_UPPER = "' or UPCASE(Keywords) contains '";
    /**
     * OBJECT_TYPE and OR_OBJECT_TYPE open a double-quoted value, and AND closes it and appends
     * AND. DT_AND_QUOTE and D_AND_QUOTE instead close it with the SAS DT or D suffix, making a
     * datetime or date literal.
     */
    String OBJECT_TYPE = "ObjectType=\"";
    String OR_OBJECT_TYPE = " OR ObjectType=\"";
    String AND = "\" AND ";
    String DT_AND_QUOTE = "\"DT";
    String D_AND_QUOTE = "\"D";
    
    // No data strings
    String NO_HISTORY_RECORDS = "No history records meet search criteria";
    
    // NONE Strings
    String NONE   = "NONE";
    
    String ENV_PATH = "ENV_PATH";
    
    //(ADMIN) or (EVERYONE) in string
    String ADMIN_IN_PARENS = "(ADMIN)";
    String EVERYONE_IN_PARENS = "(EVERYONE)";
    
    /**
     * SAS scan with 2 and '.' takes the second dot-separated word of ObjectFullID, so joined org
     * type codes plus a closing parenthesis complete this in-list. For LONG_OBJECT_ID that word is
     * WHDATTBL, the DATASET_CODE value.
     */
    String SCAN_OBJECTID = "scan(ObjectFullID,2,'.') in ( ";
    
    String COMMON_WAREHOUSE_ENV_NAME = "Common Warehouse Environment";
    
    /**
     * Fixed sample values, each ending in spaces, so any length taken from them includes that
     * padding. LONG_DATE has the form of a DT literal's text.
     */
    String LONG_DATE          = "19FEB2001:09:52:07    ";
    String LONG_USERID        = "UNKNOWN  ";
    String LONG_PHYSICAL_PATH = "\\genomics/rdmdata/warehouses/affymetrixdata/  ";
    String LONG_REASON        = "Attempted login with invalid User ID:  ";
    String LONG_OBJECT_ID     = "A000005W.WHDATTBL.A000014X  ";
    
    String DATE = "Date";
    String SAS_DATA_TABLE = "SAS Data Table";
    
    String RDMDATA = "RDMData";
    
    String NO_ITEMS_IN_AUDIT = "No audit records meet search criteria";
    
    // Dialog/Window dir name
    
    String HELP_INDEX                   = "about";
    /**
     * Window identifiers. ImageSelectorDlg hands IMAGE_SELECTOR to GDialog, and
     * HelpIndexActionListener opens the help set at HELP_INDEX, so changing a value changes what
     * those calls receive.
     */
    String ADD_FOLDER                   = "window_newfolder";
    String ADD_GROUP                    = "window_registeranewgroup";
    String ADD_INPUT_ENGINE             = "window_registernewinputengine";
    String ADD_OBJECT_ACCESS_RIGHTS     = "window_setobjectaccessrights";
    String MODIFY_OBJECT_ACCESS_RIGHTS     = "window_modifyobjectaccessrights";
    String ADD_APPLICATION_ACCESS_RIGHTS= "window_addappaccess";
    String MODIFY_APPLICATION_ACCESS_RIGHTS= "window_modifyappaccess";
    String ADD_OBJECT_TYPE              = "window_registernewobjecttype";
    String EDIT_OBJECT_TYPE             = "window_objecttypeedit";
    String ADD_PROJECT                  = "window_newproject";
    String ADD_USER                     = "window_registernewuser";
    String ADD_FILE_VERSION             = "window_addfileversion";
    String ADD_DATASET_VERSION          = "window_adddatasetversion";
    String ADD_WAREHOUSE                = "window_registernewwarehouse";
    String ANALYTICAL_PROCESS           = "analyticprocess_overview";
    String AUDIT_SEARCH                 = "window_audit";
    String AUDIT_ADMIN                  = "window_auditadmin";
    String CHANGE_PASSWORD              = "access_password";
    String LOG_WINDOW                   = "logspace";
    String OUT_WINDOW                   = "outputspace";
    String EDIT_GROUP                   = "window_editagroup";
    String EDIT_INPUT_ENGINE            = "window_editanengine";
    String EDIT_USER                    = "window_editauser";
    String IMAGE_SELECTOR               = "window_selectanentry";
    String INPUT_ENGINE_MANAGER         = "window_inputengine";
    String INPUT_ENGINE_SELECTOR        = "window_inputengineselector";
    String KEYWORDS                     = "window_keywords";
    String LOGON                        = "window_logon";
    String MAP_EXTENDED_ATTRIBUTES      = "window_mapextendedmetadataattribute";
    String OBJECT_HISTORY               = "window_objecthistory";
    String QUERY_SELECTOR          = "window_queryselector";
    String REGISTRY_MANAGER             = "window_registrymanager";
    String RENAME_OBJECT                = "window_renameobject";
    String REPOSITORY                   = "repository";
    String RESET_USER_PASSWORD          = "window_resetapassword";
    String SEARCH_ADVANCED              = "window_advancedsearch";
    String SEARCH_BASIC                 = "window_basicsearch";
    String SECURITY_ADMINISTRATION      = "window_securityadmin";
    String SHOW_VERSIONS                = "window_objectversions";
    String SET_EXTENDED_ATTRIBUTES      = "window_setextendedmetadataattributes";
    String SELECT_PARENT_WAREHOUSE      = "window_selectparentwh";
    String SELECT_FILE_OR_DATASET       = "window_selectfileordataset";
    String SELECT_A_FOLDER              = "window_selectfolder";
    String SELECT_A_OS_FOLDER                  = "window_sdspathtf";
    String UPDATE_EXTENDED_ATTRIBUTES   = "window_updateextendedmetadataattribute";
    String UPLOAD_DATASET               = "window_datasetupload";
    String UPLOAD_FILE                  = "window_fileupload";
    String UPLOAD_MULTIPLE_DATASET      = "window_multipledatasetupload";
    String UPLOAD_MULTIPLE_FILE         = "window_multiplefileupload";
    String VIEW_PROPERTIES              = "window_objectproperties";
    String VIEW_GROUP                   = "window_viewagroup";
    String VIEW_INPUT_ENGINE            = "window_viewanengine";
    String VIEW_USER                    = "window_viewauser";
    String VIEW_WAREHOUSE               = "window_viewwarehouse";
    String ANNOTATION_ADMIN             = "window_annotation";
    
    String OBJECT_ACCESS_TAB            = "window_objectaccesstab";
    
    /**
     * File system kinds, numbered consecutively from 0 to 3.
     */
    int FILESYSTEM_TYPE_REPOSITORY = 0;
    int FILESYSTEM_TYPE_SERVER     = 1;
    int FILESYSTEM_TYPE_CLIENT     = 2;
    int FILESYSTEM_TYPE_RESULTS    = 3;
}
