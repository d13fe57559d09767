package com.ralnoro.genomics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The properties of a config file in which the value of one key is kept encrypted. A clear value
 * found in the file is encrypted in place through PBEService; getProperty(key) gives back the clear
 * value.
 */
public class PBEProperties extends Properties {
  /** Marks a value in the file as already encrypted. */
  public static final String ENCRYPTED_PREFIX = "{PBE}";

  public PBEProperties(String configFile, String key) throws IOException, PBEException {
    File file = new File(configFile);
    FileInputStream in = new FileInputStream(file);
    try {
      load(in);
    } finally {
      in.close();
    }
    String value = getProperty(key);
    if (value == null) {
      return;
    }
    PBEService service = new PBEService();
    if (value.startsWith(ENCRYPTED_PREFIX)) {
      setProperty(key, service.decrypt(value.substring(ENCRYPTED_PREFIX.length())));
    } else {
      String encrypted = ENCRYPTED_PREFIX + service.encrypt(value).replaceAll("\\s", "");
      List<String> lines = new ArrayList<String>();
      for (String line : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
        String trimmed = line.trim();
        if (trimmed.startsWith(key) && trimmed.substring(key.length()).trim().matches("[=:].*")) {
          line = key + "=" + encrypted;
        }
        lines.add(line);
      }
      Files.write(file.toPath(), lines, StandardCharsets.ISO_8859_1);
    }
  }
}
