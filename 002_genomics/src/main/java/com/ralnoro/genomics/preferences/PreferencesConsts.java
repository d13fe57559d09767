package com.ralnoro.genomics.preferences;

/**
 * Interface which is used to hold all preference group and preference constants.
 */
public interface PreferencesConsts {

	/**
	 * The preference group specifying the properties associated with the 
	 * analytical process.
	 */	
	public static final String PREFERENCE_GROUP_ANALYTICAL_PROCESS = "Analytical Process";
	/**
	 * The preference group specifying the properties associated with the 
	 * input engine.
	 */	
	public static final String PREFERENCE_GROUP_INPUT_ENGINE = "Input Engine";
        
        /**
	 * The preference group specifying the properties associated with the 
	 * general options
	 */	
	public static final String PREFERENCE_GROUP_GENERAL = "General";
        
        /**
	 * The preference group specifying the properties associated with the 
	 * file system.
	 */	
	public static final String PREFERENCE_GROUP_FILE_SETTINGS = "File Settings";     
     
  /**
	 * The preference group specifying the properties associated with the 
	 * upload.
	 */	
	public static final String PREFERENCE_GROUP_UPLOAD = "Upload";                                      
	
	/**
	 * Preference indicating whether or not to add a Date/Timestamp to name of 
	 * an output results object.
	 */	
	public static final String PREFERENCE_APGRP_ADD_DATE_TIME_STAMP = "Add Date Time Stamp";		
	
	/**
	 * The different auto open result types which can be set
	 * auto open preference property
	 *
	 */	
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_SAS7BDAT = "sas7bdat";
	/**
	 * Together with the sas7bdat constant above, these are lowercase file extensions without a
	 * leading dot, one per result type the auto-open preference can name. As interface fields they
	 * are compile-time constants copied into every class that uses them, so a changed value only
	 * takes effect once those classes are recompiled.
	 */
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_HTML = "html";
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_LOG = "log";
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_LST = "lst";
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_JSL="jsl";
	public static final String PREFERENCE_APGRP_AUTO_LAUNCH_TYPE_XLS = "xls";
        
        
        /**
	 * Preference determines whether to close the Parameter Dialog once a job has been submitted successfully. 
	 */	
	public static final String PREFERENCE_APGRP_CLOSE_PARAM_DLG = "Close Param Dialog after AP submission";
		
	/**
	 * Preference indicating whether to highlight last used settings.
	 */	
	public static final String PREFERENCE_APGRP_HIGHLIGHT_LAST_APSETTINGS = "Highlight last used AP Settings";
	
	/**
	 * Preference indicating whether to display results with the last used settings.
	 */	
	public static final String PREFERENCE_APGRP_DISPLAY_LAST_WHSETTINGS = "Display Last used WH Settings";		
	
	/**
	 * Preference indicating the default WH Parent Folder to display.
	 */	
	public static final String PREFERENCE_APGRP_DEFAULT_WH_PARENT_FOLDER = "Default WH Parent Folder";	
	
	/**
	 * Preference indicating the default WH library to display.
	 */	
	public static final String PREFERENCE_APGRP_DEFAULT_WH_LIBRARY = "Default WH Physical Library";	
	
	/**
	 * Preference indicating the default WH contact to display.
	 */	
	public static final String PREFERENCE_APGRP_DEFAULT_WH_CONTACT = "Default WH Contact";	
    	
	/**
	 * Preference determines whether to close the Parameter Dialog once a job has been submitted successfully 
	 */	
	public static final String PREFERENCE_IEGRP_CLOSE_PARAM_DLG = "Close Param Dialog after IE submission";		
	
	/**
	 * Preference indicating whether to highlight last used settings.
	 */	
	public static final String PREFERENCE_IEGRP_HIGHLIGHT_LAST_APSETTINGS = "Highlight last used IE Settings";
	
	/**
	 * Preference indicating whether to display results with the last used settings.
	 */	
	public static final String PREFERENCE_IEGRP_DISPLAY_LAST_WHSETTINGS = "Display Last used WH Settings";		
	
	/**
	 * Preference indicating the default WH Parent Folder to display.
	 */	
	public static final String PREFERENCE_IEGRP_DEFAULT_WH_PARENT_FOLDER = "Default WH Parent Folder";	
	
	/**
	 * Preference indicating the default WH library to display.
	 */	
	public static final String PREFERENCE_IEGRP_DEFAULT_WH_LIBRARY = "Default WH Physical Library";	
	
	/**
	 * Preference indicating the default WH contact to display.
	 */	
	public static final String PREFERENCE_IEGRP_DEFAULT_WH_CONTACT = "Default WH Contact";	
	    	
	/**
	 * Preferences specifying the file system preferences
	 * 
	 * @see FileLocation
	 */	
	public static final String PREFERENCE_FSGRP_APP_FILE_LOCATIONS = "Application File Locations";		
	/**
	 * The analytical-process and input-engine names above share identical strings for the
	 * display-last, parent-folder, library and contact preferences, so they are kept apart only by
	 * sitting in different groups. The file-settings names, by contrast, are all distinct.
	 */
	public static final String PREFERENCE_FSGRP_DISPLAY_LAST_OPENED_CLIENT_LOC = "Display Last Opened Client Location";
	public static final String PREFERENCE_FSGRP_DISPLAY_LAST_OPENED_SERVER_LOC = "Display Last Opened Server Location";
        /**
         * Client and server use separate names, so each side's last-opened flag and path are kept
         * and looked up independently.
         */
        public static final String PREFERENCE_FSGRP_APP_FILE_CLIENT_LOC = "Client File Path";
        public static final String PREFERENCE_FSGRP_APP_FILE_SERVER_LOC = "Server File Path";
	public static final String PREFERENCE_FSGRP_MAP_FILE_EXTENSION = "Map File Extension to Object Types";
        
        /**
	 * Preferences for the General preference group.
	 */	
        public static final String PREFERENCE_GENGRP_REG_WHE_DISPLAY_ORDER = "Ordered List of Registered Warehouse Environments";
        /**
         * Names only need to be unique within their own group, since a group searches only its own
         * preferences. The upload group holds both file and dataset variants, which is why those
         * names carry a File Upload or Dataset Upload suffix.
         */
        public static final String PREFERENCE_GENGRP_PROMPT_RESULTS_SAVE_ON_CLOSE = "Prompt for handling results tree items on close";
        
        
  
	/**
	 * Preference determines whether to display results with the last used settings. 
	 */	
	public static final String PREFERENCE_UPLGRP_DISPLAY_LAST_WHSETTINGS_FILEUPLD = "Display Last used WH Settings File Upload";		
	
	/**
	 * Preference indicating the default WH Parent Folder to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_PARENT_FOLDER_FILEUPLD = "Default WH Parent Folder File Upload";	
	
	/**
	 * Preference indicating the default WH library to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_LIBRARY_FILEUPLD = "Default WH Physical Library File Upload";	
	
	/**
	 * Preference indicating the default WH contact to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_CONTACT_FILEUPLD = "Default WH Contact File Upload";
  
	/**
	 * Preference indicating the default WH object type to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_OBJECT_TYPE_FILEUPLD = "Default WH Object Type File Upload";	          
    	
	/**
	 * Preference determines whether to display results with the last used settings. 
	 */	
	public static final String PREFERENCE_UPLGRP_DISPLAY_LAST_WHSETTINGS_DATASETUPLD = "Display Last used WH Settings Dataset Upload";		
	
	/**
	 * Preference indicating the default WH Parent Folder to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_PARENT_FOLDER_DATASETUPLD = "Default WH Parent Folder Dataset Upload";	
	
	/**
	 * Preference indicating the default WH library to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_LIBRARY_DATASETUPLD = "Default WH Physical Library Dataset Upload";	
	
	/**
	 * Preference indicating the default WH contact to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_CONTACT_DATASETUPLD = "Default WH Contact Dataset Upload";
  
	/**
	 * Preference indicating the default WH object type to display.
	 */	
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_OBJECT_TYPE_DATASETUPLD = "Default WH Object Type Dataset Upload";
  
	/**
	 * Preference indicating the default WH object type (Value) to display.
	 */	  
	public static final String PREFERENCE_UPLGRP_DEFAULT_WH_OBJECT_TYPE_DATASETUPLD_VAL = "SAS Data Table";
  
}
