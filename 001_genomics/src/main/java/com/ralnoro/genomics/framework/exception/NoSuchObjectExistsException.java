/*
 * Checked exception signalling that a requested object does not exist; constructors forward the
 * reason and optional mnemonics unchanged to GenomicsException.
 */
package com.ralnoro.genomics.framework.exception;

public class NoSuchObjectExistsException extends GenomicsException {

  public NoSuchObjectExistsException (String reason) {
    super(reason);
  }

  public NoSuchObjectExistsException (String reason, String mnemonic) {
    super(reason, mnemonic);
  }

  public NoSuchObjectExistsException (String reason, String[] mnemonics) {
    super(reason, mnemonics);
  }
}
