package com.ralnoro.genomics;

/**
 * A failure of the password based encryption service.
 */
public class PBEException extends Exception {
  public PBEException(String message, Throwable cause) {
    super(message, cause);
  }
}
