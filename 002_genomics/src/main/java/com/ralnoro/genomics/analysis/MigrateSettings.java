/*
 * Migrates saved process settings files by rewriting their XML line by line and renaming files
 * whose names start with an old process-name prefix. migrateSettings(sourceRoot, destRoot, ...)
 * walks user directories and passes each to migrateDir, which calls migrateFile for every plain
 * file whose target is not there yet. migrateSettings(rootPath, rdmDataLoc) instead migrates a
 * tree in place through a sibling TempSettings directory. The static nameMap supplies the prefix
 * renames, and each public method calls initLogger first because the helpers log through the
 * shared logger.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.genomics.util.FileHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * <PRE>
 * AP Changes:
 * 1. Process Names Renamed.
 * 2. Setting user stored in a different folder.
 * </PRE>
 * 
 */

public class MigrateSettings {
	
	/**
	 * Maps an old file-name prefix to its new form, for example "DataMerge__" to "Data_Merge__".
	 * Only getDestFilePath reads it, so only files placed through migrateDir are renamed.
	 */
	public static HashMap nameMap;
	public static Logger logger = null;
	
	/**
	 * Fills the map when the class loads, so getDestFilePath works even when migrateDir is called
	 * directly.
	 */
	static 
	{
		nameMap = new HashMap(23);
		initProcessNameChangeMap();
	}
	
	/**
	 * Each line goes through the same regex replacements in a fixed order, and the result plus the
	 * line separator is written to destFile. renameInData adds the InFile rename, and a non-empty
	 * oldDataLoc adds the swap of that location for rdmDataLoc.
	 */
	public static void migrateFile(File srcFile, File destFile, String oldDataLoc, String rdmDataLoc, boolean renameInData) throws Exception
	{
		initLogger();
		
		logger.info("Migrating Setting="+srcFile.getAbsolutePath());
		BufferedReader reader=null;
		BufferedWriter writer = null;
					
		try
		{
			reader = new BufferedReader(new FileReader(srcFile));
			writer = new BufferedWriter(new FileWriter(destFile));
			
			String apSettingInfoBeg = "APSettingInfo>";
			String apNameBeg = "APName>";
			String inFileBeg = "InFile";
			String replRDMDataLoc = "<value>";
			String srcRDMDataLoc = "RDMDATALOC";
			// there are two backslashes as they are escaped as this is a regular expression
			String backSlash = "\\\\";
			String srcDataLoc = oldDataLoc;
			String inFileEndOld = "</value><Parameter><name>InFile</name>";
			String processSetInfoBeg = "ProcessSettingInfo>";
			String processNameBeg = "ProcessName>";
			String inData = "InData";
			
			
			// Drops one trailing separator and doubles each backslash, so the value works as a
			// replaceAll replacement, where a single backslash would act as an escape.
			String rdmDataLocVal = getValidRDMDataLoc(rdmDataLoc);
				
			String typedValueBeg = "<value xsi:type=\"java:java.lang.String\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
			String replBackSlash = GenomicsConsts.FILE_SEPARATOR;
			String inFileEndNew = ".sas7bdat</value><Parameter><name>InFile</name>";
			
			// On a backslash platform the replacement must be two backslashes to produce one. With
			// "/" as the separator, every backslash in a line becomes "/".
			if (replBackSlash.equals("\\")) {
				replBackSlash = "\\\\";
			}
			
			boolean changeDataLoc = false;
		
			// An empty oldDataLoc, as passed by migrateSettings(rootPath, rdmDataLoc), leaves
			// changeDataLoc false and skips the location swap.
			if (!"".equals(srcDataLoc)) {
				srcDataLoc = getValidRDMDataLoc(oldDataLoc);
				changeDataLoc=true;
			}
				
			String setting;
				
			while ((setting = reader.readLine()) != null)  
			{	
				//APSettingInfo tag name has to be replaced by ProcessSettingInfo tag
				setting = setting.replaceAll(apSettingInfoBeg,processSetInfoBeg);
				//APName tag name has to be replaced by ProcessName tag
				setting = setting.replaceAll(apNameBeg,processNameBeg);
				
				if (renameInData){
					//InFile value has to be replaced with InData
					setting = setting.replaceAll(inFileEndOld, inFileEndNew);
					setting = setting.replaceAll(inFileBeg, inData);
				}
								
				//value to be replaced with typed value
				setting = setting.replaceAll(replRDMDataLoc,typedValueBeg);	
				//Character Representation of RDMDATALOC to assigned
				setting = setting.replaceAll(srcRDMDataLoc,rdmDataLocVal);
				
				// Runs after RDMDATALOC is substituted, so backslashes inside the inserted
				// location are also converted to the platform separator.
				setting = setting.replaceAll(backSlash,replBackSlash);
				if (changeDataLoc){
					setting = setting.replaceAll(srcDataLoc,rdmDataLocVal);
				}
				
				writer.write(setting);
				writer.write(GenomicsConsts.LINE_SEPARATOR);

			}
			writer.flush();
			
		} finally {
			// The nested finally closes the writer even if closing the reader throws. A failure
			// when closing the writer is swallowed so it cannot replace an exception already being
			// thrown.
			try
			{
				if (reader != null) {
					reader.close();
				}
			} finally {
				if (writer != null) {
					try {
						writer.close();
					}
					catch (IOException e)
					{
						//Ignore as this exception has nothing to do with the others
					}
				}
			}
		}
	}
	
	public static void migrateSettings (String sourceRoot, String destRoot, String oldDataLoc, String rdmDataLoc) throws Exception
	{
		initLogger();
		
		initProcessNameChangeMap();

		File root = new File(sourceRoot);
		File destRootFile = new File(destRoot);
		
		String dataLoc = oldDataLoc;
			
		// listFiles returns null when sourceRoot is not a listable directory, and then nothing is
		// migrated.
		File[] users = root.listFiles();
		if (users==null)
		{
			logger.info("No user directories found in " + sourceRoot);
			return;
		}
	
		for (int i=0; i<users.length; i++)
		{ 
        	if (users[i].isDirectory()!=true)
        	{
        		// Settings not stored in user directories are not migrated.
           		continue;
        	}
        	
        	// The target is destRoot/user/PUBLIC. With "/" as separator, destRoot "/s" and user
        	// "bob" give "/s/bob/PUBLIC". Only files directly inside each user directory are
        	// migrated, with renameInData true.
        	String userSettingDirPath = MessageFormat.format("{0}{1}{2}{1}{3}",
        			destRoot, GenomicsConsts.FILE_SEPARATOR, users[i].getName(), "PUBLIC");
			
			File userSettingDir = new File(userSettingDirPath);
			migrateDir(users[i], userSettingDir, dataLoc,  rdmDataLoc, true);
						
		}
		
		return; 
	}
	
	public static void migrateDir (File srcDir, File destDir, String oldDataLoc, String rdmDataLoc, boolean renameInData) throws Exception
	{
		initLogger();
		
		File[] srcSettings = srcDir.listFiles();
		
		// The destination directory is created only when the source has at least one entry.
		if((srcSettings!=null) && (srcSettings.length >0))
		{
			if (!destDir.exists()){
				destDir.mkdirs();
			}
		}
		
		for (int j=0; srcSettings!=null && j<srcSettings.length; j++)
		{
			if (srcSettings[j].isDirectory())
			{
				// nested directories are not migrated
        		continue;
        	}
			else
			{
				String srcSettingFile = srcSettings[j].getName();
				File targetFile  = new File(getDestFilePath(srcSettingFile, destDir.getAbsolutePath()));
				// Existing targets are left untouched, so running the migration again never
				// overwrites earlier results.
				if (!targetFile.exists())
				{
					migrateFile(srcSettings[j], targetFile, oldDataLoc,  rdmDataLoc, renameInData);
				}
				else
				{
					logger.finest("\n Source settings file " + srcSettings[j].getAbsolutePath()
							+ " is not migrated as a setting with the same name exists at destination directory");

				}
			}
		}
	}
	
	
	
	/**
	 * Replaces the first nameMap prefix that matches the file name and puts the result under
	 * destDir. No key is a prefix of another, so at most one matches and HashMap order cannot
	 * change the result. For example, "DataMerge__run1" becomes destDir/"Data_Merge__run1"; a name
	 * with no match keeps its name.
	 */
	private static String getDestFilePath(String srcFileName, String destDir)
	{
		String fileName = "";
		
		String srcFileName1 = srcFileName; 
		Iterator iter = nameMap.keySet().iterator(); 
		while (iter.hasNext()){
			String prefix = (String) iter.next();
			if (srcFileName1.startsWith(prefix)){
				fileName = (String) nameMap.get(prefix);
				srcFileName1 = srcFileName.substring(prefix.length());
				Object[] args = { fileName, srcFileName1 };
				srcFileName1 = MessageFormat.format("{0}{1}", args);
				logger.fine("SrcFileName="+srcFileName1);
				break;
			}
		}
		
		Object[] args = { destDir, GenomicsConsts.FILE_SEPARATOR, srcFileName1 };
		String destFile = MessageFormat.format("{0}{1}{2}", args);
		
		logger.fine("DestFile="+destFile);
		
		return destFile;
	}
	
	/**
	 * Migrates rootPath in place: its contents move to a TempSettings directory beside it,
	 * rootPath is recreated, and each user's entries are migrated back to rootPath/user/name with
	 * no location swap and no InFile rename. Plain files keep their names; subdirectories go
	 * through migrateDir, which renames them by prefix.
	 */
	public static void migrateSettings (String rootPath, String rdmDataLoc) throws Exception
	{
		initLogger();

		logger.info( "In Migrate Settings, rootPath="+rootPath+ " rdmdataloc="+rdmDataLoc);

		File root = new File(rootPath);
		
		// move the settings into a temporary directory
		if (root.isDirectory())
		{
			// create a new one
			
			Object[] args = { root.getParent(), GenomicsConsts.FILE_SEPARATOR, "TempSettings", GenomicsConsts.FILE_SEPARATOR };
			String tempDirName = MessageFormat.format("{0}{1}{2}{3}", args);
			File tempDir = new File(tempDirName);
			File destRootDir = new File(tempDirName);
			destRootDir.mkdirs();
			
			// Moves the files and recreates the directory structure, so everything is in
			// TempSettings before root is rebuilt and refilled.
			renameDir(root, destRootDir);
			
			root.delete();
			
			root = new File(rootPath);
			root.mkdirs();
			
				
			String srcRootDir = tempDir.getPath();
			logger.fine( "Root Dir Name="+srcRootDir);

			File[] users = tempDir.listFiles();
			if (users==null)
			{
				logger.info( "No user directories found in " + rootPath);
				return;
			}
			logger.fine("Num Src User Dirs="+users.length);
			for (int i=0; i<users.length; i++)
			{ 
				if (users[i].isDirectory()!=true)
				{
					continue;
				}
				else {
					logger.finest("User directory, name= "+ users[i].getPath());

					File[] srcSettings = users[i].listFiles();
					logger.finest("Num files in user dir="+srcSettings.length);
					for (int j=0; j<srcSettings.length; j++)
					{
					    logger.finest("Settings file/directory, name= "+ srcSettings[j].getPath());
					
					    // root is a File, so MessageFormat inserts its toString path. The repeated
					    // {1} yields root/user/name.
					    Object[] args1 = { root, GenomicsConsts.FILE_SEPARATOR, users[i].getName(), srcSettings[j].getName() };
					    String targetFilePath = MessageFormat.format("{0}{1}{2}{1}{3}", args1);
						File targetFile  = new File(targetFilePath);
						
						if (srcSettings[j].isDirectory())
						{
				        	logger.finest("\n Calling migrate directory, src= "+ srcSettings[j].getAbsolutePath()+"dest="+targetFilePath);
				        	migrateDir(srcSettings[j], targetFile, "" , rdmDataLoc, false);
				        	continue;
				        }
						else
						{
							if (!targetFile.exists())
							{
								logger.finest("\n Calling migrate file, src= "+ srcSettings[j].getAbsolutePath()+"dest="+targetFilePath);
								migrateFile(srcSettings[j], targetFile, "",  rdmDataLoc, false);
							}
							else
							{
								logger.finest( "\n Source settings file " + srcSettings[j].getAbsolutePath()
										+ " is not migrated as a setting with the same name exists at destination directory");

							}
						}
					}
				}
			}
			// Runs on the temporary directory after every user directory has been processed.
			com.ralnoro.genomics.util.FileHandler.deleteDir(tempDir);
		}
	}
	
		
	
	/**
	 * Later calls put the same ten keys with the same values, so the map does not change after the
	 * first call.
	 */
	private static void initProcessNameChangeMap()
	{	
		nameMap.put("DataContents__","Data_Contents__");
		nameMap.put("MixedModelAnalysis__","Mixed_Model_Analysis__");
		nameMap.put("MixedModelNormalization__","Mixed_Model_Normalization__");
		nameMap.put("ArrayGroupCorrelation__","Array_Group_Correlation__");
		nameMap.put("ExperimentalDesign1Way__","Experimental_Design1_Way__");
		nameMap.put("DataMerge__","Data_Merge__");
		nameMap.put("DataExport__","Data_Export__");
		nameMap.put("DataTranspose__","Data_Transpose__");
		nameMap.put("ArrayPseudoImage__","Array_Pseudo_Image__");
		nameMap.put("DataSummary__","Data_Summary__");
		
	}
	
	/**
	 * Example: "C:\data\" loses its trailing "\" to become "C:\data", and its backslash is then
	 * doubled to give "C:\\data". Only one trailing separator is removed.
	 */
	private static String getValidRDMDataLoc(String rdmDataLoc){
		String rdmDataLocVal = rdmDataLoc;
		int ind=-1;
		if (rdmDataLoc.endsWith("/"))
		{
			ind = rdmDataLoc.lastIndexOf("/");
			rdmDataLocVal = rdmDataLoc.substring(0, ind);
		} else if (rdmDataLoc.endsWith("\\"))
		{
			ind = rdmDataLoc.lastIndexOf("\\");
			rdmDataLocVal = rdmDataLoc.substring(0, ind);
		}
		
		rdmDataLocVal = rdmDataLocVal.replaceAll("\\\\", "\\\\\\\\");
		logger.fine("RDMDataLoc="+rdmDataLocVal);
		return rdmDataLocVal;
		
	}
	
	
	/**
	 * Moves each file under srcDir to the same relative path under destDir. Destination
	 * directories are created on the way down; source subdirectories are recreated rather than
	 * moved.
	 */
	private static void renameDir(File srcDir, File destDir)
	{
		File[] children = srcDir.listFiles();
		for (int i=0; i<children.length; i++)
		{
			Object[] args1 = { destDir.getAbsolutePath(), GenomicsConsts.FILE_SEPARATOR, children[i].getName() };
			String fullNewName = MessageFormat.format("{0}{1}{2}", args1);
			if (children[i].isDirectory())
			{
				File childDestDir = new File(fullNewName);
				childDestDir.mkdirs();
				renameDir(children[i], childDestDir);
			}
			else
			{
				File childFile = new File(fullNewName);
				children[i].renameTo(childFile);
			}
		}
	}
	
	/**
	 * Creating the logger lazily means it exists before any helper logs, whichever public method
	 * runs first.
	 */
	private static void initLogger()
	{
		if (logger==null)
			logger=GenomicsLogger.getGenomicsLogger();
	}
	
		
}
