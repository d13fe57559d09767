/*
 * Checked exception for a missing or deleted parent folder, with a default reason when built from
 * a reason alone.
 */
package com.ralnoro.genomics.framework.exception;

public class ParentDoesNotExistException extends GenomicsException {
	private static final String defaultReason = "Parent Folder does not exist or has been deleted";

  /**
   * getMessage stays the default text; getReason takes the argument unless it is empty, and a null
   * argument becomes empty.
   */
  public ParentDoesNotExistException (String reason) {
    super(defaultReason);
		if (!"".equals(reason)) {
		  setReason(reason);
		}
  }

  public ParentDoesNotExistException (String reason, String mnemonic) {
    super(reason, mnemonic);
  }

  public ParentDoesNotExistException (String reason, String[] mnemonics) {
    super(reason, mnemonics);
  }
}
