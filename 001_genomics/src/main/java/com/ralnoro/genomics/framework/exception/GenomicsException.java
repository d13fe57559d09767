/*
 * Checked base exception that pairs a never-null reason with an ordered list of mnemonic codes.
 * Constructors chain so the reason is set first and mnemonics are appended after it.
 * handleException turns any caught exception into this type, logs it and returns it for the caller
 * to rethrow.
 */
package com.ralnoro.genomics.framework.exception;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GenomicsException extends Exception {
	private String _reason;
	private ArrayList _mnemonics = new ArrayList();

	public GenomicsException (String reason) {
		super(reason);
		setReason(reason);
	}

	public GenomicsException (String reason, String mnemonic) {
		this(reason);
		addMnemonic(mnemonic);
	}

	public GenomicsException(String reason, Throwable cause) {
		super(reason, cause);
		setReason(reason);
	}

	public GenomicsException (String reason, String mnemonic, Throwable cause) {
		this(reason, cause);
		addMnemonic(mnemonic);
	}

	public GenomicsException (String reason, String[] mnemonics) {
		this(reason);
    for (int i=0; i<mnemonics.length; i++) {
      addMnemonic(mnemonics[i]);
		}
	}

	/**
	 * A null reason is stored as an empty string, so getReason never returns null; getMessage
	 * keeps whatever was passed to the superclass.
	 */
	protected final void setReason (String reason) {
		_reason = (reason != null) ? reason : "";
	}

	public String getReason () {
		return _reason;
	}

  public void addMnemonic (String mnemonic) {
    // Empty strings are dropped, but a null mnemonic is stored.
    if (!"".equals(mnemonic)) {
      _mnemonics.add(mnemonic);
	  }
  }

  public String[] getMnemonics () {
    String[] result = new String[_mnemonics.size()];
    _mnemonics.toArray(result);
    return result;
  }
  
  /**
   * Returns the first mnemonic added; throws IndexOutOfBoundsException when none was added.
   */
  public String getMnemonic () {
  	return (String) _mnemonics.get(0);
  }

  public void log (Logger logger, Level level, String sourceClass, String sourceMethod) {
		logger.logp(level, sourceClass, sourceMethod, getMessage(), this);
	}

	public static GenomicsException handleException(String mnemonic, Exception e, boolean doMnemonic, String sourceClass,
  String sourceMethod, Level loggingLevel, Logger logger) {
		String msg = null;
    GenomicsException newEx = null;

		// An existing GenomicsException is returned as the same instance, with the mnemonic
		// appended only when doMnemonic is set; any other exception is wrapped in a new one that
		// keeps its message.
		if (e instanceof GenomicsException) {
			newEx = (GenomicsException)e;
			if (doMnemonic) {
				newEx.addMnemonic(mnemonic);
			}
		} else {
			newEx = new GenomicsException(e.getMessage(), mnemonic);
		}
		msg = (e.getMessage() != null) ? e.getMessage() : "";
    newEx.log(logger, loggingLevel, sourceClass, sourceMethod);
		logger.warning("Server exception with message="+msg+" and mnemonic="+mnemonic);
    return newEx;
	}

}
