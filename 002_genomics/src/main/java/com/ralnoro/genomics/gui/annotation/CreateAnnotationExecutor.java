/*
 * Sends a request to create an annotation to the remote annotation manager after copying the
 * client's input files to the server. The constructor resolves the manager over RMI into a static
 * field shared by all instances, and runCreateAnnotationProcess throws while that field is still
 * null.
 */
package com.ralnoro.genomics.gui.annotation;

import com.ralnoro.genomics.GenomicsConsts;
import com.ralnoro.genomics.analysis.Argument;
import com.ralnoro.genomics.analysis.ProcessExecutor;
import com.ralnoro.genomics.analysis.ProcessInterface;
import com.ralnoro.genomics.annotation.AnnotationConsts;
import com.ralnoro.genomics.annotation.AnnotationManagerInterface;
import com.ralnoro.genomics.framework.exception.GenomicsException;
import com.ralnoro.genomics.gui.app.GenomicsApp;
import com.ralnoro.genomics.gui.framework.ServerExceptionHandler;

import java.rmi.Naming;
import java.text.MessageFormat;

/**
 * Handles creating an Annotation.
 */
public class CreateAnnotationExecutor implements GenomicsConsts, AnnotationConsts {

	/**
	 * Static, so the first successful lookup is reused by later instances; a failed lookup leaves
	 * null and the next constructor tries again.
	 */
	private static AnnotationManagerInterface _annoMgrInterface = null;

	GenomicsApp _app = null;

	public CreateAnnotationExecutor(GenomicsApp app) {
		_app = app;

		if (_annoMgrInterface == null) {
		    try{
			Object fixedParams[] ={app.getRmiServer(),"/",
				      "AnnotationManager",
				      "GenomicsServer"};

		    	// The pattern yields the server address, a slash and "AnnotationManager".
		    	String annoMgrLookupName = MessageFormat.format("{0}{1}{2}", fixedParams);

			_annoMgrInterface = (AnnotationManagerInterface)Naming.lookup(annoMgrLookupName);
		    }
		    catch (Exception ex) {
			ServerExceptionHandler.handleException(ex, RB.class);		
		    }
		}
	}

	public String runCreateAnnotationProcess(Argument[] args, ProcessInterface process)
		throws GenomicsException, Exception {

		String tempInputDirName = "";

		if (_annoMgrInterface == null) {
			throw new Exception("Annotation manager is not available.");
		}

		// The process supplies the temporary input directory. Client files are copied there before
		// createAnnotation runs, so the server can read them, and the same path is returned to the
		// caller.
		tempInputDirName = process.getTempInputDataDir("");

		// Copy the client files to the server
		ProcessExecutor.copyClientFilesToServer(args, _app.getGenomicsServer(), 
			tempInputDirName, process );

		_annoMgrInterface.createAnnotation(args, process);

		return tempInputDirName;
	}
}
