/*
 * Checked exception signalling that an object has been deleted; constructors forward the reason
 * and optional mnemonics unchanged to GenomicsException.
 */
package com.ralnoro.genomics.framework.exception;

public class ObjectDeletedException extends GenomicsException {

  public ObjectDeletedException (String reason) {
    super(reason);
  }

  public ObjectDeletedException (String reason, String mnemonic) {
    super(reason, mnemonic);
  }

  public ObjectDeletedException (String reason, String[] mnemonics) {
    super(reason, mnemonics);
  }
}
