package com.ralnoro.genomics;

/**
 * Platform values shared by the server, the client and the admin tools, taken from the running JVM.
 */
public interface GenomicsConsts {
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");
  public static final String LINE_SEPARATOR = System.getProperty("line.separator");
  public static final String OS_NAME = System.getProperty("os.name");
}
