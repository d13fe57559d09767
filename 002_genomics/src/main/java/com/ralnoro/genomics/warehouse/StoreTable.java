package com.ralnoro.genomics.warehouse;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One table of the warehouse store: rows of strings kept in one file. Whatever its name says
 * (item.sas7bdat, user.sas7bdat ...), the file holds the store's own plain text, not a data set
 * of the statistics server: a comment line, a line of tab-separated column names, then one
 * tab-separated row per line with backslash, tab, CR and newline escaped. Columns are matched by
 * name when read, so a file written before a column was added reads with that column empty.
 *
 * <p>Not thread-safe: callers hold the WarehouseStore monitor. A file replaced from outside (a
 * migration copies tables in) is read again on the next access; a missing file is created with
 * the seed rows.
 */
class StoreTable
{
	private final File _file;
	private final String[] _columns;
	private final String[][] _seed;
	private List<String[]> _rows;
	private long _modified = -1, _length = -1;

	StoreTable(File file, String columns, String[]... seed)
	{
		_file = file;
		_columns = columns.split(" ");
		_seed = seed;
	}

	String[] columns()
	{
		return _columns;
	}

	/** Index of a column, ignoring case; -1 if the table has none of that name. */
	int indexOf(String column)
	{
		for (int i = 0; i < _columns.length; i++)
			if (_columns[i].equalsIgnoreCase(column)) return i;
		return -1;
	}

	private int col(String column)
	{
		int i = indexOf(column);
		if (i < 0) throw new IllegalArgumentException(_file.getName() + " has no column " + column);
		return i;
	}

	String get(String[] row, String column)
	{
		return row[col(column)];
	}

	void set(String[] row, String column, String value)
	{
		row[col(column)] = value;
	}

	/** A new row, empty but for the given column/value pairs; add it with add(). */
	String[] newRow(String... columnValuePairs)
	{
		String[] row = new String[_columns.length];
		Arrays.fill(row, "");
		for (int i = 0; i < columnValuePairs.length; i += 2) set(row, columnValuePairs[i], columnValuePairs[i + 1]);
		return row;
	}

	List<String[]> rows()
	{
		if (!_file.exists()) {
			_rows = new ArrayList<String[]>();
			for (String[] row : _seed) _rows.add(row.clone());
			save();
		}
		else if (_rows == null || _file.lastModified() != _modified || _file.length() != _length) {
			load();
		}
		return _rows;
	}

	/** Rows whose columns equal the given column/value pairs. */
	List<String[]> filter(String... columnValuePairs)
	{
		int[] cols = new int[columnValuePairs.length / 2];
		for (int i = 0; i < cols.length; i++) cols[i] = col(columnValuePairs[2 * i]);
		List<String[]> found = new ArrayList<String[]>();
		rows: for (String[] row : rows()) {
			for (int i = 0; i < cols.length; i++)
				if (!row[cols[i]].equals(columnValuePairs[2 * i + 1])) continue rows;
			found.add(row);
		}
		return found;
	}

	/** The first row whose columns equal the given column/value pairs, or null. */
	String[] find(String... columnValuePairs)
	{
		List<String[]> found = filter(columnValuePairs);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds a row and appends it to the file. */
	void add(String[] row)
	{
		rows().add(row);
		try {
			Files.write(_file.toPath(), List.of(line(row)), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		stamp();
	}

	/** Removes the rows whose columns equal the given column/value pairs and rewrites the file; the number removed. */
	int delete(String... columnValuePairs)
	{
		List<String[]> found = filter(columnValuePairs);
		if (!found.isEmpty()) {
			rows().removeAll(found);
			save();
		}
		return found.size();
	}

	/** One more than the largest whole number in a column (1 for an empty table). */
	int next(String column)
	{
		int max = 0;
		for (String[] row : rows()) max = Math.max(max, (int) Double.parseDouble(get(row, column)));
		return max + 1;
	}

	/** Writes every row to the file, after a change to the rows. */
	void save()
	{
		List<String> lines = new ArrayList<String>();
		lines.add("# warehouse store table: the store's own plain text format (tab-separated, backslash escapes), not a data set of the statistics server");
		lines.add(String.join("\t", _columns));
		for (String[] row : _rows) lines.add(line(row));
		File tmp = new File(_file.getPath() + ".tmp");
		_file.getParentFile().mkdirs();
		try {
			Files.write(tmp.toPath(), lines, StandardCharsets.UTF_8);
			Files.move(tmp.toPath(), _file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		stamp();
	}

	private void load()
	{
		List<String> lines;
		try {
			lines = Files.readAllLines(_file.toPath(), StandardCharsets.UTF_8);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String[] fileColumns = lines.size() > 1 ? lines.get(1).split("\t") : new String[0];
		_rows = new ArrayList<String[]>();
		for (String text : lines.subList(Math.min(2, lines.size()), lines.size())) {
			String[] values = text.split("\t", -1), row = newRow();
			for (int i = 0; i < values.length && i < fileColumns.length; i++) {
				int c = indexOf(fileColumns[i]);
				if (c >= 0) row[c] = unescape(values[i]);
			}
			_rows.add(row);
		}
		stamp();
	}

	private void stamp()
	{
		_modified = _file.lastModified();
		_length = _file.length();
	}

	private static String line(String[] row)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < row.length; i++) {
			if (i > 0) sb.append('\t');
			sb.append(row[i].replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n"));
		}
		return sb.toString();
	}

	private static String unescape(String value)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' && i + 1 < value.length()) {
				c = value.charAt(++i);
				c = c == 't' ? '\t' : c == 'r' ? '\r' : c == 'n' ? '\n' : c;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
