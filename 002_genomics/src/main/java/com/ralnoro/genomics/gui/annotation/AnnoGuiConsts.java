/*
 * Holds the string constants of the annotation administration GUI. Most are property key names,
 * not values. They are grouped into FTP server and directory settings with one file key for each
 * of four organism codes, the settings for an uncompress tool, and MySQL connection settings.
 */
package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.gui.warehouse.GuiConsts;

/**
 * Annotation GUI constant values.
 */
public interface AnnoGuiConsts
extends GuiConsts
{

    /*
     * Constants
     */
    public static final String COMMON_WAREHOUSE_ENV_NAME = "Common Warehouse Environment"; 

    /**
     * AnnotationDialog passes this as the last argument of its GDialog constructor.
     */
    public static final String ANNOTATION_ADMIN   = "window_annotation";

    // FTP Server properties
    public static final String FTP_SERVER         = "ftpServer";
    public static final String FTP_SERVER_DIR     = "ftpUnigeneDir";
    public static final String FTP_DM_FILE        = "ftpDmFile";
    public static final String FTP_RN_FILE        = "ftpRnFile";
    public static final String FTP_MM_FILE        = "ftpMmFile";
    public static final String FTP_HS_FILE        = "ftpHsFile";

    // Unzip program properties
    public static final String UNZIP_PROGRAM_PATH   = "uncompressToolDir";
    public static final String UNZIP_PROGRAM_NAME   = "uncompressToolName";
    public static final String UNZIP_PROGRAM_OPTION = "uncompressToolOption";


    // MySQL database properties
    public static final String MYSQL_HOST         = "mysqlHost";
    public static final String MYSQL_PORT         = "mysqlPort";
    public static final String MYSQL_DATABASE     = "mysqlDatabase";
    public static final String MYSQL_USER         = "mysqlUser";
    /**
     * This is only the key name, not a credential.
     */
    public static final String MYSQL_PASSWORD     = "mysqlPassword";

}
