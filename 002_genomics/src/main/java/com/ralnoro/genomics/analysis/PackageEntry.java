/*
 * Describes one item of a result package, built either from a remote package entry or from plain
 * file paths. The CORBA constructor narrows the entry by its PackageType and copies the
 * description, index and name-value text. It parses that text for directory, file, download and
 * dependency settings, then derives the server file path. Finally it classifies the file into an
 * object code and description from its extension and, for text files, its MIME type. For an HTML
 * set, the frame, contents and body files become one main path plus dependents and component
 * entries, kept in lists handed out as they are.
 */
package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.GenomicsLogger;
import com.ralnoro.iom.SAS.IResultPackageFileEntry;
import com.ralnoro.iom.SAS.IResultPackageFileEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntry;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntryHelper;
import com.ralnoro.iom.SAS.PackageType;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * This class describes an entry in the result package
 */
public class PackageEntry implements AnalysisConsts {
	
	private String	_desc			= "";
	private String  _serverPath     = "";
	/**
	 * Position of the entry in its package; stays -1 for entries not built from a package entry.
	 */
	private int	    _indexInPkg	    = -1;
	private String	_nameValues		= ""; // name value pairs
	private PackageType _type		= null; // Table, HTML, or FileEntry
	private String _libName         = ""; // Lib name, if type is Table
	private String _memName         = ""; // Member name, if type is Table
	private String _mimeType        = "";
	private boolean _hasMimeType   = false;
	private boolean _isLibMember    = false;
	private org.omg.CORBA.Object _resultPkgEntry = null;
	/**
	 * Directory prefix joined straight to file names with no separator added, so it needs a
	 * trailing separator; a dirname token replaces it and adds one.
	 */
	private String  _serverDir      = "";
	/**
	 * Holds strings of the form DEP|path, added only through addDependent.
	 */
	private ArrayList _dependents   = new ArrayList();
	/**
	 * Stays "yes" unless a clientdownload token supplies another value, which is stored verbatim.
	 */
	private String  _moveToClientfromServer="yes";
	/**
	 * Object code and description are both filled only by mapFileTypes, so they stay empty when
	 * the CORBA constructor gets a null entry.
	 */
	private String  _objCode        = "";
	private String  _objTypeDesc    = "";
	private String  _name           = "";
	private String  _clientPath     = "";
	private String  _keywords       = "";
	
	/**
	 * Shared by all instances and set lazily by the CORBA constructor only; the path-based
	 * constructors and what they call do not use it.
	 */
	private static Logger _logger = null;
	
	// PackageEntry objects for the contents and body files of an HTML entry
	private ArrayList _components  = new ArrayList();
	 

	/**
	 * Order matters here. The type-specific setter runs the name-value parsing, which may replace
	 * _serverDir, before any server path is built from it. mapFileTypes must come last because it
	 * reads the final path and MIME type. Types other than the three handled leave description,
	 * index and path at their defaults but are still classified.
	 */
	public PackageEntry(org.omg.CORBA.Object resultEntry, PackageType type, String serverDir) throws com.ralnoro.iom.SASIOMDefs.GenericError {
		if(_logger == null)
			_logger = GenomicsLogger.getGenomicsLogger();
		_type = type;
		_resultPkgEntry = resultEntry;
		_serverDir = serverDir;
		
		if (resultEntry != null) {

			if (type == PackageType.PackageTypeLibraryMember)
				setLibraryMemberAttributes(resultEntry);

			else if (type == PackageType.PackageTypeHTMLSet)
				setHTMLEntryAttributes(resultEntry);
			else if (type == PackageType.PackageTypeTextFile)
				setTextFileEntryAttributes(resultEntry);

			// Trimming happens after parsing, so the token parser saw the untrimmed name-value
			// text.
			if (_desc != null)
				_desc = _desc.trim();
			if (_nameValues != null)
				_nameValues = _nameValues.trim();
			mapFileTypes();
		}
		_logger.finest("Server File Path=" + _serverPath);
		_logger.finest("Server Dir Name = " + serverDir);
	}


	/**
	 * The type stays null here, so mapFileTypes classifies the entry by its extension alone;
	 * addComponent builds its entries through this form.
	 */
	public PackageEntry(String desc, String serverFilePath
			                 ) {
		_desc = desc;
		_serverPath = serverFilePath;
		mapFileTypes();
		
	}

	/*
	 * For items copied directly from the client
	 */ 
	public PackageEntry(String desc, String clientFilePath, String name) {
		_name = name;
		_desc = desc;
		_clientPath = clientFilePath;
		// Only the client path is set, so classification rests on its extension and the server
		// path stays empty.
		mapFileTypes();
		
	}
	/**
	 * Only text file entries record a MIME type, and setMimeType ignores an empty one.
	 */
	private void setTextFileEntryAttributes(org.omg.CORBA.Object resultEntry) {
		IResultPackageFileEntry entry = IResultPackageFileEntryHelper.narrow(resultEntry);
		_desc = entry.Description();
		_indexInPkg = entry.Index();
		_nameValues = entry.NameValues();
		processNameValueTokens();
		setMimeType(entry.MIMEType());
	}
	/**
	 * The name-value text is parsed before the HTML files are resolved because a dirname token
	 * changes the directory those file paths are built on.
	 */
	private void setHTMLEntryAttributes(org.omg.CORBA.Object resultEntry) throws com.ralnoro.iom.SASIOMDefs.GenericError {
		IResultPackageHTMLEntry entry = IResultPackageHTMLEntryHelper.narrow(resultEntry);
		if(entry != null) {
			_logger.finest(entry.Description());
			_logger.finest(entry.NameValues());	
		}
		_desc = entry.Description();
		_indexInPkg = entry.Index();
		_nameValues = entry.NameValues();
		processNameValueTokens();
		processHTMLResultEntry(entry);
	}
	/**
	 * Member info is set after token parsing, so a dirname token decides the directory of the data
	 * set path.
	 */
	private void setLibraryMemberAttributes(org.omg.CORBA.Object resultEntry) {
		IResultPackageLibraryMemberEntry entry = IResultPackageLibraryMemberEntryHelper.narrow(resultEntry);
		_desc = entry.Description();
		_indexInPkg = entry.Index();
		_nameValues = entry.NameValues();
		processNameValueTokens();
		setLibraryMemberInfo(entry);
	}
	/**
	 * An empty MIME string leaves _mimeType empty and hasMimeType false, which also skips the MIME
	 * mapping in mapFileTypes.
	 */
	private synchronized void setMimeType(String mime) {
		if (!"".equals(mime)) {
			_mimeType = mime;
			_hasMimeType = true;
		  }
	}
	private synchronized void setLibraryMemberInfo(IResultPackageLibraryMemberEntry entry) {
		String libName = entry.Libname();
		String memName = entry.Member();
		
		
		if (!"".equals(libName) && !"".equals(memName)) {
			_libName = libName;
			_memName = memName;
			_isLibMember = true;
		}
		
		String extension =  ".sas7bdat"; // lower case when dealing with remote files.
		String serverFileName = memName.toLowerCase();
		
		// Server Path = e.g. c:\temp\genomics-00000012\abc.sas7bdat
		String template = "{0}{1}{2}";
		Object[] args = {_serverDir, serverFileName, extension};
		// Joins directory, lower-cased member and extension, e.g. directory /tmp/run/ and member
		// ABC give /tmp/run/abc.sas7bdat. The path is built even when either name is empty, though
		// isLibMember then stays false.
		_serverPath =
			   java.text.MessageFormat.format(template, args);
		

	}
	
	public boolean hasMimeType() {
		return this._hasMimeType;
	}
	public boolean isLibMember() {
		return this._isLibMember;
	}
	/**
	 * Stores the path with a DEP| prefix, e.g. /out/body.html becomes DEP|/out/body.html;
	 * duplicates are kept.
	 */
	public synchronized void  addDependent(String dependentFilePath) {
		String template = "{0}{1}{2}";
		Object[] args = {"DEP", "|", dependentFilePath};
		// DEP|filepath
		_dependents.add(java.text.MessageFormat.format(template, args));
	}
	/**
	 * Components are path-only entries with no type, classified by extension; the HTML handling
	 * passes the parent's description to each.
	 */
	public synchronized void addComponent(String desc, String htmlComponentFilePath) {
		_components.add(new PackageEntry(desc, htmlComponentFilePath));
	}
	
	
	public int getIndexInPkg() {
		return _indexInPkg;
	}

	public String getDescription() {
		return _desc;
	}
	public String getNameValues() {
		return _nameValues;
	}
	public String getMimeType() {
		return _mimeType;
	}
	public String getLibName() {
		return _libName;
	}
	public String getMemberName() {
		return _memName;
	}
	public String getServerFilePath() {
		return _serverPath;
	}
	public org.omg.CORBA.Object getResultPkgEntry() {
		return _resultPkgEntry;
	}
	
	public String getObjectCode() {
		return _objCode;
	}
	public String getObjectTypeDesc() {
		return _objTypeDesc;
	}
	public PackageType getType() {
		return _type;
	}
	/**
	 * Returns the live list, so changes made by the caller alter this entry.
	 */
	public ArrayList getDependents() {
		return _dependents;
	}
	public ArrayList getComponents() {
		return _components;
	}
	

	/**
	 * Splits the name-value text on "--", so no value can contain that sequence, and reads each
	 * piece as name=value; pieces without '=' match no name. Names match case-insensitively and
	 * tokens apply in order, so dirname must come before TextFileName or DependsOn for them to use
	 * it. Example: dirname=/data/run--TextFileName="r.log" sets the directory to /data/run/ and
	 * the server path to /data/run/r.log.
	 */
	private void processNameValueTokens() {
		
			_logger.finest("Name Value =" + _nameValues);
			
			String[] tokens = _nameValues.split("--");
			
			for (int i = 0; i < tokens.length; i++) {
				String nv     = tokens[i];
				_logger.finest("NV Token=" + nv);
			 	int    eq     = nv.indexOf("=");
			 	String name   = "";
			 	String value  = "";
			 	if (eq > -1) {
			 		name   = nv.substring(0,eq).trim();
			 		value  = nv.substring(eq + 1).trim();
			 		
			 		// A leading quote is dropped, then a trailing one cuts the value at its first
			 		// remaining quote: "a.txt" becomes a.txt.
			 		if(value.startsWith("\""))
			 			value = value.substring(value.indexOf("\"") + 1);
			 		if(value.endsWith("\""))
			 			value = value.substring(0, value.indexOf("\""));
			 		if(name.startsWith("\""))
			 			name = name.substring(name.indexOf("\"") +1).trim();
			 		
			 		_logger.finest("Name=" + name);
				 	_logger.finest("Value=" + value);
			 		 
			 	}
			 	
			 	// The separator is chosen by whether the directory has a forward slash and is
			 	// appended only if missing, e.g. C:\out becomes C:\out\.
			 	if ("dirname".equalsIgnoreCase(name)) {
			 		_serverDir = value;
			 		String fileSeparator = "";
			 		if (_serverDir.indexOf("/") > -1)
			 			fileSeparator = "/";
			 		else
			 			fileSeparator = "\\";
			 		
			 		// now that there is a separator
			 		if (!_serverDir.endsWith(fileSeparator)) {
			 			Object[] args = {_serverDir, fileSeparator};
			 			_serverDir = java.text.MessageFormat.format("{0}{1}",args);
			 		}
			 		
			 		_logger.finest("Setting Name Value Server Dir to" + _serverDir);
			 		
			 	}
			 	
			 	
			 	// dirname is tested apart from this chain, while the names in the chain are
			 	// exclusive for each token.
			 	if ("TextFileName".equalsIgnoreCase(name)) {
			 		
			 		Object[] args = {_serverDir, value};
					_serverPath = java.text.MessageFormat.format("{0}{1}", args);
					_logger.finest("Setting Name Value Server path to" + _serverPath);
			 	} 
			 	else if("clientdownload".equalsIgnoreCase(name)) {
			 		_moveToClientfromServer = value;
			 	}
			 	else if ("DependsOn".equalsIgnoreCase(name)) {
			 		// If a textFile has a dependency on another file add it.
			 		if (!"".equals(value)) {
			 		  
			 		  // Comma-separated list; each name is trimmed, stripped of every quote and
			 		  // prefixed with the current directory. With /d/ the value a.txt, "b.txt"
			 		  // adds DEP|/d/a.txt and DEP|/d/b.txt.
			 		  StringTokenizer st = new StringTokenizer(value, ",");
			 		  
			 		  while (st.hasMoreTokens()) {
			 		     String nextDependent = st.nextToken().trim();
				 		 _logger.finest("Next Dependent File Name =" + nextDependent);
				 		 nextDependent =  removeQuotes(nextDependent);
				 		Object[] args1 = {_serverDir, nextDependent};
		 		         addDependent(java.text.MessageFormat.format("{0}{1}", args1));
			 		  }
			 		}
			 	}

			}
		
	}
	   
	/**
	 * Only the first body URL is used, and each file path is the directory plus the lower-cased
	 * URL. With a frame, the frame file becomes the server path, and contents and body become
	 * dependents and components. Without a frame, the body is the main file with contents as its
	 * dependent, or else contents alone is the main file. With neither, only a log line is written
	 * and the server path keeps its earlier value.
	 */
	private void processHTMLResultEntry(IResultPackageHTMLEntry htmlEntry) throws com.ralnoro.iom.SASIOMDefs.GenericError {
		boolean frameIncluded    = false;
		boolean bodyIncluded     = false;
		boolean contentsIncluded = false;
		boolean isFrame          = false;
		StringSeqHolder bodyurl = new StringSeqHolder();
		StringSeqHolder bodyencoding = new StringSeqHolder();
		htmlEntry.ListBodyItems(bodyurl,bodyencoding);
		String[] bodyurlstrings = new String[1];
		String[] bodyencodingstrings = new String[1];
		
		frameIncluded    = htmlEntry.FrameIncluded();
		contentsIncluded = htmlEntry.ContentsIncluded();
		String contentsFilePath = "";
		String bodyFilePath   = "";
		
		
		// The body URL is read whether or not a contents file exists.
		if(bodyurl.value != null && bodyurl.value.length > 0) {
			bodyurlstrings[0] = bodyurl.value[0];
			bodyencodingstrings[0] =bodyencoding.value[0];
			
			if(bodyurlstrings[0] != null)
				bodyIncluded = true;
		}
		if(contentsIncluded) {
			
			String htmlFileName =  htmlEntry.ContentsURL().toLowerCase();
			Object[] args = {this._serverDir, htmlFileName}; 
			contentsFilePath = java.text.MessageFormat.format("{0}{1}", args);
		}
		if (bodyIncluded) {
			
			String htmlFileName =  bodyurlstrings[0].toLowerCase();
			Object[] args = {this._serverDir, htmlFileName}; 
			bodyFilePath = java.text.MessageFormat.format("{0}{1}", args);
		}
		if (frameIncluded) {
			String htmlFileName =  htmlEntry.FrameURL().toLowerCase();

			Object[] args2 = {this._serverDir, htmlFileName};
			_serverPath = java.text.MessageFormat.format("{0}{1}", args2);
			
			_logger.fine("FrameFilePath and server path = "+ _serverPath);
			
			if(contentsIncluded) {
				addDependent(contentsFilePath);
				addComponent(_desc, contentsFilePath);
				
			}
			if(bodyIncluded) {
				addDependent(bodyFilePath);
				addComponent(_desc, bodyFilePath);
			}
			
			isFrame = true;
		}
		
		_logger.fine("BodyFilePath = " + bodyFilePath);
		_logger.fine("ContentsFilePath = " + contentsFilePath);
		_logger.fine("Server Path = " + _serverPath);
		
		if (!isFrame) {
			if(bodyIncluded) {
				
					_serverPath = bodyFilePath;
					if (contentsIncluded) {
						addDependent(contentsFilePath);
						addComponent(_desc, contentsFilePath);
					}
				
			}
			else if (contentsIncluded) {
				_serverPath =  contentsFilePath;
			}
			else {
				_logger.info("Invalid HTML Entry: " + getName() + " in Package at index=" + getIndexInPkg());
			}
			
		}
		
		
	} 
	
	
	
	/**
	 * Extension checks look at both paths and are case-sensitive; data set extensions take
	 * precedence and skip the MIME step. Example: a text file /out/report.log with MIME text/plain
	 * first maps to LOG, then the MIME step turns it into TEXT because the name does not end in
	 * .JSL.
	 */
	private void mapFileTypes() {
		// Type is taken from the file extension; text file entries
		// with a mime type are then mapped by that mime type
		
		if(_serverPath.endsWith("sas7bdat") || _serverPath.endsWith("sas7bvew") ||
				_clientPath.endsWith("sas7bdat") || _clientPath.endsWith("sas7bvew") ) {
			_objCode = "SASDATA";
			_objTypeDesc = RB.getStringResource("upload.genericSASDataSet.txt");
		}
		else {
			// Matches any name ending in html, with no dot required.
			if (_serverPath.endsWith("html") || _clientPath.endsWith("html")) {
				
				_objTypeDesc = RB.getStringResource("upload.HTMLFile.txt");
				_objCode = "HTML";
			}
			
			else if(_serverPath.endsWith(".jsl") || _clientPath.endsWith(".jsl")){
				_objTypeDesc = RB.getStringResource("upload.JSLScript.txt");
				_objCode = "JSL";
			}
			else if (_serverPath.endsWith(".log") ||  _clientPath.endsWith(".log")){
				_objTypeDesc = RB.getStringResource("upload.apLog.txt");
				_objCode = "LOG";
				
			}
			else if (_serverPath.endsWith(".lst") || _clientPath.endsWith(".lst")){
				_objTypeDesc = RB.getStringResource("upload.apOut.txt");
				_objCode = "OUTPUT";
			}
			else {
				_objTypeDesc = RB.getStringResource("upload.genericTextFile.txt");
				_objCode = "TEXT";
				
			}
			
			// MIME mapping applies only to text file entries with a non-empty MIME type and
			// overrides the extension result; unlisted types fall back to TEXT.
			if (_type == PackageType.PackageTypeTextFile) {
				if (!_mimeType.equals("")) {
					
					// Look for file type based on mime type
					
		    		if (_mimeType.equals("text/plain")) {
		    			// This extension test ignores case, so report.jsl and REPORT.JSL both stay
		    			// JSL.
		    			if(_serverPath.toUpperCase().endsWith(".JSL")||
		    					_clientPath.toUpperCase().endsWith(".JSL")) {
		    				_objCode = "JSL";
		    				_objTypeDesc = RB.getStringResource("upload.JSLScript.txt");
		    			}
		    			else{
		    			  _objCode = "TEXT";
		    			  _objTypeDesc = RB.getStringResource("upload.genericTextFile.txt");
		    			}
		    		}
		    		else if (_mimeType.equals("text/richtext")) {
		    			_objCode = "TEXT";
		    			_objTypeDesc = RB.getStringResource("upload.genericTextFile.txt");
		    		}
		    		else if (_mimeType.equals("text/html")) {
		    			_objCode = "HTML";
		    			_objTypeDesc = RB.getStringResource("upload.HTMLFile.txt");
		    		}
		    		
		    		else if (_mimeType.equals("application/msword")) {
		    			_objCode = "WORDDOC";
		    			_objTypeDesc = RB.getStringResource("upload.worddoc.txt");
		    		}
		    		
		    		else if (_mimeType.equals("application/xls")) {
		    			_objCode = "EXCEL";
		    			_objTypeDesc = RB.getStringResource("upload.xls.txt");
		    		}
		    		else if (_mimeType.equals("application/octet-stream")) {
		    			_objCode = "BINARY";
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		
		    		}
		    		else if (_mimeType.equals("application/pdf")) {
		    			_objCode = "PDF";
		    			_objTypeDesc = RB.getStringResource("upload.pdf.txt");
		    		}
		    		else if (_mimeType.equals("application/postscript")) {
		    			_objCode = "TEXT";
		    			_objTypeDesc = RB.getStringResource("upload.ps.txt");
		    		}
		    		else if (_mimeType.equals("application/zip")) {
		    			_objCode = "BINARY";
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		}
		    		else if (_mimeType.equals("audio/basic")) {
		    			_objCode = "BINARY"; // NO audio
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		}
		    		else if (_mimeType.equals("image/jpeg")) {
		    			_objCode = "IMAGE";
		    			_objTypeDesc = RB.getStringResource("upload.image.txt");
		    		}
		    		else if (_mimeType.equals("image/gif")) {
		    			_objCode = "IMAGE";
		    			_objTypeDesc = RB.getStringResource("upload.image.txt");
		    		}
		    		else if (_mimeType.equals("image/tiff")) {
		    			_objCode = "IMAGE";
		    			_objTypeDesc = RB.getStringResource("upload.image.txt");
		    		}
		    		else if (_mimeType.equals("model/vrml")) {
		    			_objCode = "BINARY"; //NO model
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		}
		    		else if (_mimeType.equals("video/mpeg")) {
		    			_objCode = "BINARY";
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		}
		    		else if (_mimeType.equals("video/quicktime")) {
		    			_objCode = "BINARY";
		    			_objTypeDesc = RB.getStringResource("upload.binary.txt");
		    		}
		    		else {
		    			_objCode = "TEXT";
		    			_objTypeDesc = RB.getStringResource("upload.genericTextFile.txt");
		    		}
				}
			}
		}
		
		
	}
	
	// remove all occurrences of the quote character from the string
	private static String removeQuotes(String quotedStr) {
		
		// strip off quotes from name
		String temp = quotedStr;
		int firstQuote = -1;
		StringBuffer buf = null;
		
		// Deletes one quote per pass until none remain, e.g. "a"b" becomes ab.
		while ((firstQuote = temp.indexOf("\"")) > -1) {
			buf = new StringBuffer(temp);
			buf.deleteCharAt(firstQuote);
			temp = buf.toString();
		 }
		
		return temp;
	}
	public synchronized void setDescription(String newDesc) {
		_desc = newDesc;
	}
	/**
	 * Returns "yes" unless a clientdownload token set another value.
	 */
	public String getMoveToClientfromServer() {
		return _moveToClientfromServer;
	}

	public synchronized void setName(String name) {
		_name = name;
	}


	public String getName() {
		return _name;
	}


	public String getClientPath() {
		return _clientPath;
	}
	public synchronized void setClientPath(String clientPath) {
		_clientPath = clientPath;
	}


	public String getKeywords() {
		return _keywords;
	}
	public synchronized void setKeywords(String keywords) {
		_keywords = keywords;
	}
	
}
