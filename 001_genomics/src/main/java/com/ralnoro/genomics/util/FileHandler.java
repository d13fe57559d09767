/*
 * Static file helpers built on java.io: whole or partial byte reads, writes with optional append,
 * chunked file and directory copies, recursive deletes, end-of-line rewriting, path string
 * splitting and name shortening. copyFile drives readFile and writeFile together, appending one
 * buffer-sized chunk at a time, and copyDir recurses through directories into copyFile. Failures
 * of File.delete and renameTo are not reported as exceptions.
 */
package com.ralnoro.genomics.util;

import com.ralnoro.genomics.GenomicsConsts;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;

public class FileHandler implements GenomicsConsts {

  /**
   * Upper bound used by isValidFileName; a name of exactly 75 characters is accepted.
   */
  public static final int MAX_FILE_NAME_LENGTH = 75;

  /**
   * Reads the whole file by asking readFile for file.length() bytes from offset 0; a missing file
   * still fails with FileNotFoundException when the stream opens.
   */
  public static byte[] readFile (String filePath) throws IOException {
    File file = new File(filePath);
    return readFile(filePath, 0, (int) file.length());
  }

  /**
   * Reads up to bytesToRead bytes from offset with a single read call. A short read, such as 4
   * bytes left when 10 were asked for, returns a new array of exactly those bytes. At end of file
   * the result is an empty array, never null, and the stream is closed in every case.
   */
  public static byte[] readFile (String filePath, long offset, int bytesToRead) throws IOException {
    BufferedInputStream reader = null;
    byte[] result = null;

    try {
      byte[] buffer = new byte[bytesToRead];
      reader = new BufferedInputStream(new FileInputStream(filePath));
      reader.skip(offset);

      int bytesRead = reader.read(buffer);
      if (bytesRead > 0) {
        if (bytesRead == bytesToRead) {
          result = buffer;
        }
        else {
          result = new byte[bytesRead];
          System.arraycopy(buffer, 0, result, 0, bytesRead);
        }
      }
      else {
        result = new byte[0];
      }
    }
    finally {
      if (reader != null) {
        reader.close();
      }
    }
    return result;
  }

  /**
   * Writes the bytes to the file, appending if requested.
   * @param filePath String
   * @param bytes byte[]
   * @param append boolean
   * @throws IllegalArgumentException
   * @throws IOException
   * @return File
   */
  public static File writeFile (String filePath, byte[] bytes, boolean append) throws IllegalArgumentException, IOException {
    // A null path or null bytes are rejected before any file is opened.
    if ((filePath == null) || (bytes == null)) {
      throw new IllegalArgumentException("Null input values");
    }

    BufferedOutputStream writer = null;
    File file = null;
    try {
      file = new File(filePath);
      // With append false any existing content is replaced; with true the bytes go after it, which
      // copyFile relies on to build a copy chunk by chunk.
      FileOutputStream fos = new FileOutputStream(filePath, append);
      writer = new BufferedOutputStream(fos);
      writer.write(bytes, 0, bytes.length);
      writer.flush();
    }
    finally {
      if (writer != null) {
        writer.close();
      }
    }
		return file;
  }

	public static void displayFile( String fileName )
			throws Exception {

		// Picks a shell prefix from OS_NAME: start for the older Windows names, cmd /c for the NT
		// family, and nothing for any other system, where the quoted file name itself becomes the
		// command.
		String prefixCommand = "";
		if ( OS_NAME.equalsIgnoreCase("Windows 95") || OS_NAME.equalsIgnoreCase("Windows 98") ) {
			prefixCommand = "start ";
		}else if( OS_NAME.equalsIgnoreCase("Windows NT") || OS_NAME.equalsIgnoreCase("Windows 2000")
			|| OS_NAME.equalsIgnoreCase("Windows XP") || OS_NAME.equalsIgnoreCase("Windows 2003") ){
			prefixCommand = "cmd /c ";
		}
		File f = new File(fileName);
		// The command runs in the file's parent directory, resolved from the absolute path so that
		// a bare relative name still has a parent.
		File targetDirectory = f.getAbsoluteFile().getParentFile();
		String commandLine;
		// For example, the prefix cmd /c and the name report.txt give cmd /c "report.txt".
		commandLine = MessageFormat.format("{0}{1}{2}{3}", prefixCommand, "\"", fileName, "\"");
		try {
			 Runtime.getRuntime().exec(commandLine, null, targetDirectory);
		}
		catch (Exception ex) {
			throw ex;
		}
	}

  /**
   * Rewrites a text file line by line so every line ends with the platform line separator. It
   * writes a sibling file named path plus .tmp, which replaces the original once the original is
   * deleted. Whether to convert comes from doesFileNeedEOLConversion, and failing that from the
   * name patterns.
   */
  public static void convertEOL (String filePath, String[] eoxStrings) throws IOException {
    BufferedReader reader = null;
    BufferedWriter writer = null;
    String line = null;

    try {
      File f = new File(filePath);
      File fOut = new File(filePath+".tmp");

      boolean hasTextEOL = doesFileNeedEOLConversion(filePath);

      // If the file itself does not need conversion, it is still converted when
      // its name ends with one of the given patterns
      if (!hasTextEOL) {
        if (eoxStrings != null) {
          for (String eoxStr : eoxStrings) {
            // Empty patterns are skipped; for example, with patterns "" and .txt, the path
            // data.txt matches the second and is converted.
            if (("".equals(eoxStr)) || (!filePath.endsWith(eoxStr))) {
              continue;
            }
            hasTextEOL = true;
            break;
          }
        }
        else {
          // With no patterns and no need detected, nothing is written.
          return;
        }
      }
      if (hasTextEOL) {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fOut)));

        // readLine strips \n, \r or \r\n and newLine writes the platform separator, so mixed
        // endings come out uniform and the last line always ends with a separator.
        while ((line = reader.readLine()) != null) {
          writer.write(line);
          writer.newLine();
        }
        writer.flush();
        reader.close();
        writer.close();
        // Replace the original file with the converted copy
        if (f.delete()) {
          fOut.renameTo(f);
        }
      }
    }
    catch (java.io.FileNotFoundException e) {
      throw e;
    }
    catch (java.io.IOException e) {
      throw e;
    }
    finally {
      // Both streams are closed again here so that an exception during the copy does not leave
      // them open; errors on close are ignored.
      try {
        if (reader != null) {
          reader.close();
        }
      }
      catch (java.io.IOException e2) {
        ;
      }
      try {
        if (writer != null) {
          writer.close();
        }
      }
      catch (java.io.IOException e2) {
        ;
      }
    }
  }

  /**
   * Scans at most the first 10000 bytes, each read as an unsigned value cast to a char. It returns
   * false as soon as one is a space character by Character.isSpaceChar, which in that range is
   * 0x20 or 0xA0, not tab or newline. Otherwise, including for an empty file, it returns true; for
   * example, ab cd gives false at the third byte.
   */
  public static boolean doesFileNeedEOLConversion (String filePath) throws IOException {
    boolean result = true;
    File f = new File(filePath);
    DataInputStream reader = new DataInputStream(new FileInputStream(f));
    long currPos = 0;
    long fileSize = f.length();

    try {
      while (currPos < fileSize) {
        if (currPos < 10000) {
          char readin = (char) reader.readUnsignedByte();
          if (Character.isSpaceChar(readin)) {
            result = false;
            break;
          }
          currPos++;
        } else {
          break;
        }
      }
    }
    catch (EOFException e) {
      ;
    }
    finally {
      if (reader != null) {
        reader.close();
      }
    }
    return result;
  }

  /**
   * Deletes a directory tree depth first, because File.delete fails on a non-empty directory; a
   * path that is not an existing directory is left alone, and failed deletes are not reported.
   */
  public static void deleteDir(File dir) {
		if (dir.isDirectory() && dir.exists()) {
			File[] children = dir.listFiles();
			for (int i=0; i<children.length; i++) {
				if (children[i].isDirectory()) {
					deleteDir(children[i]);
				} else {
					children[i].delete();
				}
			}

		} else {
			return;
		}
		dir.delete();
	}

  /**
   * Deletes only the direct children; a subdirectory goes only if it is already empty, since
   * File.delete does not recurse.
   */
  public static void deleteFilesInDir(String dirStr) {
    File dir = new File(dirStr);
    if (dir.isDirectory() && dir.exists()) {
      File[] children = dir.listFiles();
      for (int i=0; i<children.length; i++) {
        children[i].delete();
      }
    }
    else {
      return;
    }
  }

  /**
   * Converts a file name to a lower case
   * @param filePath String
   * @return String
   */
  public static String fileNameToLowerCase(String filePath) {
    return fileNameToLowerCase(filePath, File.separator);
  }

  /**
   * Lower-cases only the last path element and rejoins it to the unchanged parent. For example,
   * with sep /, Data/Run/FILE.CDF becomes Data/Run/file.cdf, and a name with no parent such as
   * FILE.CDF returns file.cdf.
   */
  public static String fileNameToLowerCase(String filePath, String sep) {
    String result = "";
    File f = new File(filePath);
    String fName = f.getName().toLowerCase();
    String parent = f.getParent();
    if (parent == null) {
      return fName;
    }

    Object[] params = new Object[3];
    params[0] = parent;
    params[1] = sep;
    params[2] = fName;

    // A parent that already ends with sep, such as the root / for /A.TXT, is joined without a
    // second separator, giving /a.txt.
    if (parent.endsWith(sep)) {
      result = MessageFormat.format("{0}{2}", params);
    }
    else {
      result = MessageFormat.format("{0}{1}{2}", params);
    }
    return result;
  }

  /**
   * Verify that the input is a valid file name. For now, we will only check that the length
   * of the filename is not greater than MAX_FILE_NAME_LENGTH. If it is do not accept.
   * @param fileName String
   * @return boolean
   */
  public static boolean isValidFileName(String fileName) {
    boolean result = false;

    // Only the length is checked, so any characters pass.
    if (fileName.length() <= MAX_FILE_NAME_LENGTH) {
      result = true;
    }
    return result;
  }

  /**
   * This method copies the contents of the source directory into the target file. If the target
   * directory does not exist, it is created.
   * @param srcFilePath String
   * @param targetFilePath String
   * @param bufferSize int
   * @param overwrite boolean
   * @throws FileNotFoundException
   * @throws IOException
   * @throws IllegalArgumentException
   */
  public static void localCopyDir(String srcFilePath, String targetFilePath, int bufferSize, boolean overwrite) throws
          FileNotFoundException, IOException {
    File srcDir = new File(srcFilePath);
    File targetDir = new File(targetFilePath);

    if (!srcDir.exists()) {
      throw new FileNotFoundException("Source Directory does not exist"+srcFilePath);
    }
    if (!srcDir.isDirectory()) {
      throw new IllegalArgumentException("Source path is not a directory"+srcFilePath);
    }
    // A buffer size of zero falls back to 10000 bytes, the same default that copyFile uses.
    if (bufferSize == 0) {
      bufferSize = 10000;
    }
    copyDir(srcDir, targetDir, bufferSize, overwrite);
  }

  /**
   * Recurses through the source tree. A directory with no entries, or one that cannot be listed,
   * returns before its target is created, so empty source directories do not appear in the copy.
   */
  private static void copyDir(File srcDir, File targetDir, int buffersize, boolean overwrite) throws
    IOException {

    if (srcDir.isDirectory()) {
      File[] children = srcDir.listFiles();
      if (children == null || children.length <= 0) {
        return;
      }
      // Create Target Directory if necessary
      if (!targetDir.exists()) {
        targetDir.mkdirs();
      }

      for (int i = 0; i < children.length; i++) {
        // Builds the child target as target, separator, name, separator; with target /t, separator
        // / and name a.txt this is /t/a.txt/, and java.io.File drops the trailing separator when
        // it parses the path.
        String child = MessageFormat.format("{0}{1}{2}{1}", targetDir.getAbsolutePath(),
                                            GenomicsConsts.FILE_SEPARATOR,
                                            children[i].getName());
        if (children[i].isDirectory()) {
          File childDir = new File(child);
          copyDir(children[i], childDir, buffersize, overwrite);

          childDir = null;

        }
        else {
          copyFile(children[i].getAbsolutePath(), child, buffersize, overwrite);
        }
      }
    } else {
      // A plain file passed as the source is copied into the target directory under its own name.
      String child = MessageFormat.format("{0}{1}{2}{1}", targetDir.getAbsolutePath(),
                                          GenomicsConsts.FILE_SEPARATOR,
                                          srcDir.getName());
      copyFile(srcDir.getAbsolutePath(), child, buffersize, overwrite);
    }
  }

  /**
   * Copies one file in chunks of bufferSize bytes through readFile and writeFile. A missing source
   * does nothing. An existing target is left untouched unless overwrite is set; it is then deleted
   * first so the appending writes start from an empty file.
   */
  public static void copyFile(String srcFilePath, String targetFilePath, int bufferSize, boolean overwrite) throws
          IOException {
    byte[] readBuffer = null;
    int offset = 0;
    if (bufferSize == 0) {
      bufferSize = 10000;
    }

    String targetFileDir = "";
    File srcFile = new File(srcFilePath);
    File targetFile = new File(targetFilePath);

    if (srcFile.exists()) {
      // Delete the target file if overwrite is set to true
      if (targetFile.exists()) {
        if (overwrite) {
          targetFile.delete();
          targetFile = null;
        } else {
          return;
        }
      }

      // Copy the source in chunks of bufferSize bytes, appending to the target
      do {
        readBuffer = FileHandler.readFile(srcFilePath, offset, bufferSize);
        if (readBuffer != null && readBuffer.length > 0) {
          FileHandler.writeFile(targetFilePath, readBuffer, true);
          offset += readBuffer.length;
        }
        // A chunk shorter than bufferSize marks the end. For example, a 25000-byte file with a
        // 10000-byte buffer reads 10000, 10000, then 5000 and stops, while a 20000-byte file ends
        // on an empty third read.
        if (readBuffer == null || readBuffer.length < bufferSize) {
          readBuffer = null;
        }
        if (readBuffer != null && readBuffer.length == 0) {
          readBuffer = null;
        }
      }
      while (readBuffer != null);
    }
  }

  /**
   * Returns everything before the last separator, so a/b/c.txt gives a/b; a path with no separator
   * gives an empty string.
   */
  public static String getParentFromFilePath(String filePath, String separator) {
    String result = "";
    int lastSeparatorPos = filePath.lastIndexOf(separator);
    if (lastSeparatorPos > -1) {
      result = filePath.substring(0, lastSeparatorPos);
    }
    return result;
  }

  /**
   * Returns everything after the last separator, so a/b/c.txt gives c.txt; a path with no
   * separator gives an empty string, not the path itself.
   */
  public static String getNameFromFilePath(String filePath, String separator) {
    String result = "";
    int lastSeparatorPos = filePath.lastIndexOf(separator);
    if (lastSeparatorPos > -1) {
      result = filePath.substring(lastSeparatorPos + 1);
    }
    return result;
  }

  /**
   * Shortens an input filePath longer than 40 characters, keeping its extension where possible.
   * @param filePath String
   * @return String
   */
  public static String getValidUploadObjectNameFromFileName(String filePath) {
    String result = "";
    // If filePath is at most 40 characters, simply return the input filePath
    if (filePath.length() <= 40) {
      result = filePath;
    } else {
      String extension = "";
      String fileName = "";
      // The extension runs from the last dot, dot included.
      int dotInd = filePath.lastIndexOf(".");
      if (dotInd != -1) {
        extension = filePath.substring(dotInd);
        fileName = filePath.substring(0, dotInd);
      } else {
        extension = "";
        fileName = filePath;
      }
      // Truncate the filename to fill up the remainder filePath
      // Remember -1 since start value begins at 0 not 1
      int extLen = extension.length();
      int fileNameLen = fileName.length();
      // The name is cut to 39 minus the extension length, so the result is always 39 characters
      // long; for example, a 50-character path ending in .txt keeps 35 name characters plus .txt.
      // The cut cannot run past the end of the name, because a path over 40 characters leaves at
      // least 41 minus extLen name characters.
      if (extLen < 40) {
        fileName = fileName.substring(0, 39 - extLen);
        Object[] params = new Object[2];
        params[0] = fileName;
        params[1] = extension;
        result = MessageFormat.format("{0}{1}", params);
      } else {
        // The extension alone is 40 characters or more, so only the
        // truncated name part is kept
        result = fileName.substring(0, Math.min(39, fileNameLen));
      }
    }
    return result;
  }

  /**
   * Runs the shortening on the first argument and discards the result; an exception, such as the
   * one from a missing argument, is printed.
   */
  public static void main(String[] args) {
    try {
      String result = FileHandler.getValidUploadObjectNameFromFileName(args[0]);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
