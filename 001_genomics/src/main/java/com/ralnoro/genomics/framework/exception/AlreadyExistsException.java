/*
 * Checked exception signalling that an object already exists; each constructor passes its reason
 * and optional mnemonic codes unchanged to GenomicsException.
 */
package com.ralnoro.genomics.framework.exception;

public class AlreadyExistsException extends GenomicsException {

  public AlreadyExistsException (String reason) {
    super(reason);
  }

  public AlreadyExistsException (String reason, String mnemonic) {
    super(reason, mnemonic);
  }

  public AlreadyExistsException (String reason, String[] mnemonics) {
    super(reason, mnemonics);
  }
}
