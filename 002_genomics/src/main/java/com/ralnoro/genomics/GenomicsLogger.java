package com.ralnoro.genomics;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Hands out the product's java.util.logging logger. The program's start names the folder (and
 * file) the log is written to; every later getGenomicsLogger() call returns that logger.
 */
public class GenomicsLogger {
  public static final String LOGGER_NAME = "com.ralnoro.genomics";
  public static final String LOG_FILE_NAME = "Genomics.log";

  private static Logger _logger = null;

  public static synchronized Logger getGenomicsLogger() {
    if (_logger == null) {
      _logger = Logger.getLogger(LOGGER_NAME);
    }
    return _logger;
  }

  public static synchronized Logger getGenomicsLogger(String logDir) {
    return getLogger(LOGGER_NAME, LOG_FILE_NAME, logDir);
  }

  /**
   * Returns the logger of that name, writing to fileName in logDir (the working folder when
   * logDir is null), and makes it the logger later getGenomicsLogger() calls return.
   */
  public static synchronized Logger getLogger(String name, String fileName, String logDir) {
    Logger logger = Logger.getLogger(name);
    File logFile = new File(logDir == null ? "." : logDir, fileName);
    try {
      logFile.getAbsoluteFile().getParentFile().mkdirs();
      FileHandler handler = new FileHandler(logFile.getPath(), true);
      handler.setFormatter(new SimpleFormatter());
      logger.addHandler(handler);
    } catch (IOException e) {
      logger.warning("Cannot write the log file " + logFile + ": " + e.getMessage());
    }
    _logger = logger;
    return logger;
  }

  /** The name of the level the current logger logs at (inherited from its parents when unset). */
  public static synchronized String getCurrentLoggingLevel() {
    Logger logger = getGenomicsLogger();
    while (logger.getLevel() == null && logger.getParent() != null) {
      logger = logger.getParent();
    }
    Level level = logger.getLevel();
    return level == null ? Level.INFO.getName() : level.getName();
  }
}
