/*
 * Copies a set of macro files from a source directory to a destination directory. The constructor
 * makes both directory strings end in a separator. loadMacros then reads InitMacros.xml from the
 * source directory through a Castor mapping to get the list of file names, and copies each named
 * file's bytes to the same name in the destination.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.util.FileHandler;

import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class MacroLoader implements AnalysisConsts 
{
	private String _sourceDir = "";
	private String _destDir = "";

	public MacroLoader(String sourceDir, String destDir)
	{
		_sourceDir = sourceDir.trim();
		String fileSep = "";
		// The separator is chosen from the source path alone and also used for the destination.
		// For example, "C:\macros" contains no "/", so "\" is chosen and the path becomes
		// "C:\macros\".
		if (_sourceDir.indexOf("/") > -1) {
			fileSep = "/";
		} else {
			fileSep = "\\";
		}
		if (!_sourceDir.endsWith(fileSep)) {
			Object[] sourceArgs = { _sourceDir, fileSep } ;
			_sourceDir = MessageFormat.format("{0}{1}", sourceArgs);
		}
		_destDir = destDir.trim();
		if (!_destDir.endsWith(fileSep)) {
			Object[] destArgs = { _destDir, fileSep } ;
			_destDir = MessageFormat.format("{0}{1}", destArgs);
		}
		
	}
	/**
	 * This is the main method that does all the work
	 */
	public void loadMacros()
			throws IOException, MarshalException, MappingException,ValidationException
	{
		Mapping mapping = new Mapping();
		// qualify the name so it can find it in the JAR file.
		Object[] resourceArgs = { "com/ralnoro/genomics/analysis/", "ProcessMapping.xml" } ;
		String resourceName = MessageFormat.format("{0}{1}", resourceArgs);
		// The mapping must be set on the unmarshaller before unmarshal is called, because it tells
		// Castor how the XML maps onto SASRegisteredMacros.
		mapping.loadMapping(this.getClass().getClassLoader().getResource(resourceName));
		Object[] fileArgs = { _sourceDir,  "InitMacros.xml" } ;
		String fileName = MessageFormat.format("{0}{1}", fileArgs);
		
		// unmarshal the macros configuration file, get the SASRegisteredMacros
		// object and from that the macro file list.
		FileReader reader = new FileReader(fileName);
		SASRegisteredMacros regMacros;
		try
		{
			Unmarshaller unmarshaller = new Unmarshaller(SASRegisteredMacros.class);
			unmarshaller.setMapping(mapping);
			regMacros = (SASRegisteredMacros) unmarshaller.unmarshal(reader);
		}
		finally
		{
			// Closing in finally releases the file even when unmarshalling throws; the exception
			// still reaches the caller.
			reader.close();
		}
		List macros = regMacros.getMacroFileList();
		for (int i = 0; i < macros.size(); i++)
		{
			// Each entry is a file name relative to both directories, so "m1" is read from source
			// plus "m1" and written to destination plus "m1".
			String macroFileName = (String)macros.get(i);
			Object[] srcArgs = { _sourceDir, macroFileName } ;
			String srcAbsFileName = MessageFormat.format("{0}{1}", srcArgs);
			Object[] destArgs = { _destDir, macroFileName } ;
			String destAbsFileName = MessageFormat.format("{0}{1}", destArgs);
			byte[] macroCode = FileHandler.readFile(srcAbsFileName);
			FileHandler.writeFile(destAbsFileName, macroCode, false);
		}
	}

}
