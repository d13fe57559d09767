/*
 * Checks that PBEProperties, built from a config file path and the name of the property to
 * protect, returns that property's clear value and rewrites the file so the clear text is gone.
 * The rewrite has to keep the file's other lines, and a second read must neither change the value
 * nor touch the file again.
 */
package com.ralnoro.genomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PBEPropertiesTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void clearPasswordIsStoredEncryptedAndReadBackClear() throws Exception {
    File config = tmp.newFile("Server.config");
    Files.write(config.toPath(), "# server\nrmiServerName=//localhost:1099\nPassword=genomics1\n".getBytes());

    // The first construction both returns the clear value and rewrites the file, so the file is
    // read back only after it.
    assertEquals("genomics1", new PBEProperties(config.getPath(), "Password").getProperty("Password"));
    String stored = new String(Files.readAllBytes(config.toPath()));
    assertFalse(stored.contains("genomics1"));
    // The unprotected line has to survive the rewrite unchanged.
    assertTrue(stored.contains("rmiServerName=//localhost:1099"));

    // a second read decrypts what the first one wrote, and leaves the file as it is
    assertEquals("genomics1", new PBEProperties(config.getPath(), "Password").getProperty("Password"));
    assertEquals(stored, new String(Files.readAllBytes(config.toPath())));
  }
}
