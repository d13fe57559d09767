/*
 * Covers a command processor that the manager singleton builds from empty properties. Each test
 * submits statements and reads the log back, runs a stored process from an empty repository, or
 * reads the column metadata of a data set file, once of them right after a failed read. JUnit 4
 * builds a new test object for every test method, so the constructor fetches a processor for each
 * test and destroy releases it afterwards.
 */
package com.ralnoro.genomics.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandProcessorTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private final CommandProcessorInterface cp;

  public CommandProcessorTest() throws Exception {
    // Runs once per test method, because JUnit builds a fresh test object for each one.
    cp = CommandProcessorManagerImpl.getInstance().getCommandProcessor(new Properties());
  }

  @After
  public void destroy() throws Exception {
    // Runs after every test, whether it passed or failed.
    cp.destroy();
  }

  @Test
  public void submittedStatementsComeBackInTheLog() throws Exception {
    // Mixes CRLF and LF line endings, so the log check covers both kinds of line break.
    cp.executeStatements("data genes;\r\n  set lib.genes;\nrun;");

    LogData log = cp.getLogData(0);
    String text = Arrays.toString(log.getLogLines());
    // The log holds an options statement ahead of the submitted code, as well as the code itself.
    assertTrue(text, text.contains("options nosyntaxcheck nospool linesize=65;"));
    assertTrue(text, text.contains("data genes;") && text.contains("set lib.genes;"));
    assertFalse(log.hasSASExecErrors());
    // A second read at the same position comes back empty, so the log lines are handed over only
    // once.
    assertEquals(0, cp.getLogData(0).getLogLines().length); // flushed
  }

  @Test
  public void missingStoredProcessIsAnExecutionError() throws Exception {
    // The temporary folder is empty, so the repository has no Missing.sas.
    cp.setStoredProcessRepository(tmp.getRoot().getPath());
    cp.executeStoredProcess("Missing.sas", new String[] {"in=a", "out=b"}, false);

    assertTrue(cp.getLogData(0).hasSASExecErrors());
  }

  @Test
  public void dataSetColumnsComeFromTheFile() throws Exception {
    String genes = new File("src/test/resources/connect/genes.sas7bdat").getAbsolutePath();

    ResultSetMetaData columns = cp.getResultSetMetaData(genes);
    // JDBC column indexes start at 1, so index 3 is the last of the three columns.
    assertEquals(3, columns.getColumnCount());
    assertEquals("expr", columns.getColumnName(3));
  }

  @Test
  public void dataSetIsReadAfterAFailedRead() throws Exception {
    String missing = new File(tmp.getRoot(), "missing.sas7bdat").getAbsolutePath();
    try {
      cp.getResultSetMetaData(missing);
      // This raises an AssertionError, which is an Error and not an Exception, so the catch below
      // does not swallow it.
      assertTrue("reading a missing data set returned", false);
    } catch (Exception expected) {
      // no such member in that folder
    }
    // Reading the same good file again shows that the failed read left the processor usable.
    String genes = new File("src/test/resources/connect/genes.sas7bdat").getAbsolutePath();

    ResultSetMetaData columns = cp.getResultSetMetaData(genes);
    assertEquals(3, columns.getColumnCount());
    assertEquals("expr", columns.getColumnName(3));
  }
}
