/*
 * Encrypts strings to Base64 text and decrypts such text back, using password-based encryption
 * from the JCE. Each constructor passes through a chain of private init overloads. Each overload
 * fills in one default (password, algorithm name, salt or iteration count) and calls the next. The
 * last overload builds the salt and count spec and derives the secret key. The algorithm name, key
 * and spec stay in fields that encrypt and decrypt reuse, so text decrypts correctly only with an
 * instance built from the same password, algorithm, salt and count.
 */
package com.ralnoro.genomics;

import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import java.util.Base64;

public class PBEService {
  private static Logger log = GenomicsLogger.getGenomicsLogger();

  private PBEParameterSpec pbeParamSpec;
  private SecretKey pbeKey;
  private String algorithm = null;
  /**
   * With no arguments, the built-in password, algorithm, salt and iteration count are all used.
   */
  public PBEService() throws PBEException {
    init();
  }

  public PBEService(char[] password) throws PBEException {
    init(password);
  }

  public PBEService(char[] password, String algorithm)
    throws PBEException {
    init(password, algorithm);
  }

  public PBEService(char[] password, String algorithm, byte [] salt)
    throws PBEException {
    init(password, algorithm, salt);
  }

  public PBEService(char[] password, String algorithm,
		    byte [] salt, int loop)
    throws PBEException {
    init(password, algorithm, salt, loop);
  }

  private void init() throws PBEException {
    char [] defaultPass = {'C', 'H', 'A', 'N', 'G', 'E', '_', 'M', 'E'};
    init(defaultPass);
  }

  private void init(char[] password) throws PBEException {
    String algorithm = "PBEWithMD5AndDES";
    init(password, algorithm);
  }

  private void init(char[] password, String algorithm)
    throws PBEException {
    byte[] salt = {
      (byte)0x01, (byte)0x02, (byte)0x03, (byte)0x04,
      (byte)0x05, (byte)0x06, (byte)0x07, (byte)0x08
    };
    init(password, algorithm, salt);
  }

  private void init(char[] password, String algorithm,
		    byte[] salt)
    throws PBEException {
    // The iteration count defaults to 16 when the caller supplies only password, algorithm and
    // salt.
    init(password, algorithm, salt, 16);
  }

  /**
   * Final step of the init chain, which every constructor reaches.
   */
  private void init(char[] password, String algorithm,
		    byte[] salt, int loop)
    throws PBEException {
    this.algorithm = algorithm;
    // Encrypt and decrypt both pass this one spec to Cipher.init, so changing the salt or the
    // count stops earlier ciphertext from decrypting to its original text.
    pbeParamSpec = new PBEParameterSpec(salt, loop);
    PBEKeySpec pbeKeySpec = new PBEKeySpec(password);

    try {
      SecretKeyFactory secretKeyFactory =
	SecretKeyFactory.getInstance(algorithm);
      // The factory is looked up by the same algorithm name that is later given to
      // Cipher.getInstance, so an unknown name already fails here, during construction, as a
      // PBEException.
      pbeKey = secretKeyFactory.generateSecret(pbeKeySpec);
    } catch (Exception e) {
      throw new PBEException("Error initializing", e);
    }

    log.info("Password based encryption service initialized.");
  }

  public String encrypt(String clearText) throws PBEException {
    String ret = null;
    try {
      // A new Cipher is created and initialised on every call, so no cipher state carries over
      // between calls.
      Cipher pbeCipher = Cipher.getInstance(algorithm);
      pbeCipher.init(Cipher.ENCRYPT_MODE,
		     pbeKey, pbeParamSpec);
      // getBytes() here and new String() in decrypt both use the platform default charset, so
      // non-ASCII text round-trips only when both sides share that default.
      byte [] clearBytes = clearText.getBytes();
      byte [] cipherBytes = pbeCipher.doFinal(clearBytes);
      // The MIME encoder wraps its output at 76 characters; for example, 64 cipher bytes become 88
      // Base64 characters, split over two lines.
      ret = Base64.getMimeEncoder().encodeToString(cipherBytes);
    } catch (Exception e) {
      // Any failure, including the NullPointerException from a null clearText, is rethrown as a
      // PBEException with the cause attached.
      throw new PBEException("Error encrypting", e);
    }

    return ret;
  }

  public String decrypt(String encryptedText) throws PBEException {
    String ret = null;
    try {
      Cipher pbeCipher = Cipher.getInstance(algorithm);
      pbeCipher.init(Cipher.DECRYPT_MODE,
		     pbeKey, pbeParamSpec);
      // The MIME decoder skips the line separators that encrypt inserted, so encrypt's output can
      // be passed back unchanged.
      byte [] cipherBytes = Base64.getMimeDecoder().decode(encryptedText);
      byte [] clearBytes = pbeCipher.doFinal(cipherBytes);
      ret = new String(clearBytes);
    } catch (Exception e) {
      throw new PBEException("Error decrypting", e);
    }
    return ret;
  }

  public static void main(String[] args) {

  }
}
