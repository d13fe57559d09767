package com.ralnoro.genomics.analysis;

import com.ralnoro.genomics.framework.exception.GenomicsException;

/**
 * <p>
 * This class extends GenomicsException by also including application specific
 * information about a problem that occurred with a Genomics process.
 * </p>
 * <p>
 * This class provides access to the name of the process that generated the
 * exception.
 * </p>
 * 
 */
public class ProcessException extends GenomicsException {

	// note that the process name is not shown to the user, it's more for
	// application specific logging purposes
	private String _processName = "";

	/**
	 * Constructor for the <tt> com.ralnoro.genomics.analysis.ProcessException </tt>
	 * class. The parameters are passed up to a superclass constructor. In
	 * addition, the name of the process that generated the exception should be
	 * passed.
	 * 
	 * @param reason
	 *            the generated exception message to display to the user
	 * @param reasonNumber
	 *            the generated exception message identifier
	 * @param processName
	 *            the name of the process that generated the exception
	 */
	public ProcessException(String reason, String reasonNumber, String processName) {

		// instantiate the parent GenomicsException class
		super(reason, reasonNumber);

		// initialize the process name member variable
		_processName = processName;
	}

	/**
	 * Method to return the name of the process that generated the exception
	 * 
	 * @return a String containing the name of the process that generated the
	 *         exception
	 */
	public String getProcessName() {
		// Returns what the constructor received, including null; the empty default never survives,
		// because the only constructor always assigns this field.
		return _processName;
	}

}
