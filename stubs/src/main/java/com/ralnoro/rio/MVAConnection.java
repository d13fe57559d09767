/*
 * Stand-in for the maker's closed JDBC driver over a workspace (com.ralnoro.rio.MVAConnection).
 * It answers the one query the project sends, "select * from LIB.MEMBER", with a result set of
 * no rows whose metadata gives the data set's columns, read from LIB's folder through parso.
 * Nothing else of JDBC is there.
 */
package com.ralnoro.rio;

import com.epam.parso.Column;
import com.epam.parso.impl.SasFileReaderImpl;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.sql.rowset.RowSetMetaDataImpl;

import org.omg.CORBA.UserException;

public class MVAConnection implements Connection {
  /** One libref of the "librefs" property: NAME '<folder>'; */
  private static final Pattern LIBREF = Pattern.compile("(\\w+)\\s+'([^']*)'\\s*;");
  private static final Pattern SELECT_ALL =
      Pattern.compile("select\\s+\\*\\s+from\\s+(\\w+)\\.(\\w+)\\s*;?", Pattern.CASE_INSENSITIVE);

  private final IDataService _dataService;
  private final Map<String, String> _librefs = new HashMap<>();
  private boolean _closed = false;

  /** props may be null; its "librefs" entry names folders, e.g. "TMPLIB2 '/data/run1';". */
  public MVAConnection(IDataService dataService, Properties props) throws SQLException {
    _dataService = dataService;
    if (props != null) {
      Matcher m = LIBREF.matcher(props.getProperty("librefs", ""));
      while (m.find()) {
        _librefs.put(m.group(1).toUpperCase(Locale.ROOT), m.group(2));
      }
    }
  }

  /**
   * Both arguments are ignored, and the Statement given answers only executeQuery and close,
   * whatever type or concurrency is asked for. The java.sql.Connection contract instead gives a
   * Statement whose result sets have the requested type and concurrency.
   */
  public Statement createStatement(int resultSetType, int concurrency) throws SQLException {
    return createStatement();
  }

  public Statement createStatement(int type, int concurrency, int holdability)
      throws SQLException {
    throw unsupported();
  }

  public Statement createStatement() throws SQLException {
    if (_closed) {
      throw new SQLException("The connection is closed");
    }
    return proxy(Statement.class, (statement, method, args) -> {
      switch (method.getName()) {
        case "executeQuery": return query((String) args[0]);
        case "close": return null;
        default: throw unsupported();
      }
    });
  }

  public void close() {
    _closed = true;
  }

  public boolean isClosed() {
    return _closed;
  }

  private ResultSet query(String sql) throws SQLException {
    Matcher m = SELECT_ALL.matcher(sql.trim());
    if (!m.matches()) {
      throw new SQLFeatureNotSupportedException("Only select * from LIB.MEMBER is answered: "
          + sql);
    }
    File file = new File(folder(m.group(1)), m.group(2).toLowerCase(Locale.ROOT) + ".sas7bdat");
    if (!file.isFile()) {
      throw new SQLException("No data set " + m.group(1) + "." + m.group(2) + ": " + file);
    }
    List<Column> columns;
    try (InputStream in = new FileInputStream(file)) {
      columns = new SasFileReaderImpl(in).getColumns();
    } catch (IOException e) {
      throw new SQLException("Cannot read " + file, e);
    }
    RowSetMetaDataImpl metaData = new RowSetMetaDataImpl();
    metaData.setColumnCount(columns.size());
    for (int i = 1; i <= columns.size(); i++) {
      Column column = columns.get(i - 1);
      metaData.setColumnName(i, column.getName());
      metaData.setColumnLabel(i, column.getLabel() == null ? column.getName() : column.getLabel());
      metaData.setColumnType(i, column.getType() == Number.class ? Types.DOUBLE : Types.VARCHAR);
    }
    return proxy(ResultSet.class, (results, method, args) -> {
      switch (method.getName()) {
        case "getMetaData": return metaData;
        case "next": return false;
        case "close": return null;
        default: throw unsupported();
      }
    });
  }

  /** The folder of a libref: from the "librefs" property, else as the data service has it. */
  private String folder(String libref) throws SQLException {
    String folder = _librefs.get(libref.toUpperCase(Locale.ROOT));
    if (folder != null) {
      return folder;
    }
    StringSeqHolder path = new StringSeqHolder();
    try {
      _dataService.UseLibref(libref).LevelInfo(new boolean[0], new StringSeqHolder(),
          new VariableArray2dOfLongHolder(), new LongSeqHolder(), path,
          new VariableArray2dOfStringHolder(), new VariableArray2dOfStringHolder());
    } catch (UserException e) {
      throw new SQLException("No libref " + libref, e);
    }
    return path.value[0];
  }

  private static <T> T proxy(Class<T> type, InvocationHandler handler) {
    ClassLoader loader = MVAConnection.class.getClassLoader();
    return type.cast(Proxy.newProxyInstance(loader, new Class<?>[] {type}, handler));
  }

  private static SQLFeatureNotSupportedException unsupported() {
    return new SQLFeatureNotSupportedException("Not offered by this stand-in");
  }

  // The rest of java.sql.Connection: nothing in the project calls it.
  public <T> T unwrap(Class<T> type) throws SQLException { throw unsupported(); }
  public boolean isWrapperFor(Class<?> type) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String sql) throws SQLException { throw unsupported(); }
  public CallableStatement prepareCall(String sql) throws SQLException { throw unsupported(); }
  public String nativeSQL(String sql) throws SQLException { throw unsupported(); }
  public void setAutoCommit(boolean autoCommit) throws SQLException { throw unsupported(); }
  public boolean getAutoCommit() throws SQLException { throw unsupported(); }
  public void commit() throws SQLException { throw unsupported(); }
  public void rollback() throws SQLException { throw unsupported(); }
  public DatabaseMetaData getMetaData() throws SQLException { throw unsupported(); }
  public void setReadOnly(boolean readOnly) throws SQLException { throw unsupported(); }
  public boolean isReadOnly() throws SQLException { throw unsupported(); }
  public void setCatalog(String catalog) throws SQLException { throw unsupported(); }
  public String getCatalog() throws SQLException { throw unsupported(); }
  public void setTransactionIsolation(int level) throws SQLException { throw unsupported(); }
  public int getTransactionIsolation() throws SQLException { throw unsupported(); }
  public SQLWarning getWarnings() throws SQLException { throw unsupported(); }
  public void clearWarnings() throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    throw unsupported();
  }
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    throw unsupported();
  }
  public Map<String, Class<?>> getTypeMap() throws SQLException { throw unsupported(); }
  public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw unsupported(); }
  public void setHoldability(int holdability) throws SQLException { throw unsupported(); }
  public int getHoldability() throws SQLException { throw unsupported(); }
  public Savepoint setSavepoint() throws SQLException { throw unsupported(); }
  public Savepoint setSavepoint(String name) throws SQLException { throw unsupported(); }
  public void rollback(Savepoint savepoint) throws SQLException { throw unsupported(); }
  public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw unsupported(); }
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    throw unsupported();
  }
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    throw unsupported();
  }
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
    throw unsupported();
  }
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
    throw unsupported();
  }
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
    throw unsupported();
  }
  public Clob createClob() throws SQLException { throw unsupported(); }
  public Blob createBlob() throws SQLException { throw unsupported(); }
  public NClob createNClob() throws SQLException { throw unsupported(); }
  public SQLXML createSQLXML() throws SQLException { throw unsupported(); }
  /**
   * The java.sql.Connection contract has isValid return true or false, throwing only for a
   * negative timeout. Here it always throws SQLFeatureNotSupportedException, whatever the timeout
   * and whether or not the connection is closed.
   */
  public boolean isValid(int timeout) throws SQLException { throw unsupported(); }
  public void setClientInfo(String name, String value) throws SQLClientInfoException {
    throw new SQLClientInfoException();
  }
  public void setClientInfo(Properties properties) throws SQLClientInfoException {
    throw new SQLClientInfoException();
  }
  public String getClientInfo(String name) throws SQLException { throw unsupported(); }
  public Properties getClientInfo() throws SQLException { throw unsupported(); }
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw unsupported(); }
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw unsupported(); }
  public void setSchema(String schema) throws SQLException { throw unsupported(); }
  public String getSchema() throws SQLException { throw unsupported(); }
  public void abort(Executor executor) throws SQLException { throw unsupported(); }
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw unsupported(); }
  public int getNetworkTimeout() throws SQLException { throw unsupported(); }
}
