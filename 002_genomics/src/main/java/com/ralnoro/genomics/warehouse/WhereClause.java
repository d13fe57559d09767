package com.ralnoro.genomics.warehouse;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A WHERE clause as the search dialogs and the process code write it, compiled into a test on the
 * rows of a store table: column names in any case; = EQ, ^= NE, &gt; GT, &lt; LT, &gt;= GE,
 * &lt;= LE, CONTAINS, NOT CONTAINS, IN (...); AND, OR, NOT and parentheses; UPCASE(); strings in '...' or
 * "..." (a doubled quote stands for one), bare numbers, and dates "19FEB2001"D and date-times
 * "19FEB2001:10:00:00"DT, which stand for their day and second counts from 1 January 1960 (the
 * raw values of D and T extended attributes). Two values that both read as numbers
 * compare as numbers, others as text without trailing blanks. A blank clause matches every row.
 * A clause that does not parse throws IllegalArgumentException with the reason.
 */
class WhereClause
{
	private static final Pattern TOKEN = Pattern.compile(
			"\\s*(('(?:[^']|'')*'|\"(?:[^\"]|\"\")*\")(?:[dD][tT]?(?!\\w))?|\\d+\\.?\\d*|\\.\\d+|\\w+|[<>^~]=|[=<>(),])");
	private static final DateTimeFormatter DATE = new DateTimeFormatterBuilder().parseCaseInsensitive()
			.appendPattern("ddMMMyyyy[:HH:mm:ss]").toFormatter(Locale.ENGLISH);
	private static final Pattern NUMBER = Pattern.compile("\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?\\s*");
	private static final LocalDateTime EPOCH = LocalDateTime.of(1960, 1, 1, 0, 0);

	private final StoreTable _table;
	private final Map<String, String> _labels;
	private final List<String> _tokens = new ArrayList<String>();
	private int _pos;
	private final List<String> _columnsUsed = new ArrayList<String>();
	final Predicate<String[]> test;

	/** labels: upper-case names standing for other columns (extended-attribute labels). */
	WhereClause(String clause, StoreTable table, Map<String, String> labels)
	{
		_table = table;
		_labels = labels;
		Matcher m = TOKEN.matcher(clause);
		int end = 0;
		while (m.find() && m.start() == end) {
			_tokens.add(m.group(1));
			end = m.end();
		}
		if (!clause.substring(end).trim().isEmpty())
			throw new IllegalArgumentException("Syntax error at: " + clause.substring(end).trim());
		if (_tokens.isEmpty()) {
			test = row -> true;
			return;
		}
		test = or();
		if (_pos < _tokens.size()) throw new IllegalArgumentException("Syntax error at: " + _tokens.get(_pos));
	}

	/** True if the clause names the column. */
	boolean uses(String column)
	{
		return _columnsUsed.contains(column.toUpperCase(Locale.ENGLISH));
	}

	private Predicate<String[]> or()
	{
		Predicate<String[]> p = and();
		while (accept("OR")) p = p.or(and());
		return p;
	}

	private Predicate<String[]> and()
	{
		Predicate<String[]> p = not();
		while (accept("AND")) p = p.and(not());
		return p;
	}

	private Predicate<String[]> not()
	{
		if (accept("NOT")) return not().negate();
		if (accept("(")) {
			Predicate<String[]> p = or();
			expect(")");
			return p;
		}
		Function<String[], String> left = operand();
		boolean negate = accept("NOT");
		if (negate && accept("CONTAINS")) {
			Function<String[], String> right = operand();
			return row -> !left.apply(row).contains(right.apply(row));
		}
		if (negate || accept("IN")) {
			if (negate) expect("IN");
			expect("(");
			List<Function<String[], String>> values = new ArrayList<Function<String[], String>>();
			do values.add(operand()); while (accept(","));
			expect(")");
			Predicate<String[]> in = row -> values.stream().anyMatch(v -> compare(left.apply(row), v.apply(row)) == 0);
			return negate ? in.negate() : in;
		}
		String op = next().toUpperCase(Locale.ENGLISH);
		Function<String[], String> right = operand();
		switch (op) {
			case "=": case "EQ": return row -> compare(left.apply(row), right.apply(row)) == 0;
			case "^=": case "~=": case "NE": return row -> compare(left.apply(row), right.apply(row)) != 0;
			case ">": case "GT": return row -> compare(left.apply(row), right.apply(row)) > 0;
			case "<": case "LT": return row -> compare(left.apply(row), right.apply(row)) < 0;
			case ">=": case "GE": return row -> compare(left.apply(row), right.apply(row)) >= 0;
			case "<=": case "LE": return row -> compare(left.apply(row), right.apply(row)) <= 0;
			case "CONTAINS": return row -> left.apply(row).contains(right.apply(row));
			default: throw new IllegalArgumentException("Unknown operator: " + op);
		}
	}

	private Function<String[], String> operand()
	{
		String t = next();
		char c = t.charAt(0);
		if (c == '\'' || c == '"') {
			int close = t.lastIndexOf(c);
			String value = t.substring(1, close).replace("" + c + c, "" + c);
			String date = close == t.length() - 1 ? value : sasNumber(value, t.length() - close > 2);
			return row -> date;
		}
		if (Character.isDigit(c) || c == '.') return row -> t;
		if (t.equalsIgnoreCase("UPCASE") && accept("(")) {
			Function<String[], String> inner = operand();
			expect(")");
			return row -> inner.apply(row).toUpperCase(Locale.ENGLISH);
		}
		int column = _table.indexOf(_labels.getOrDefault(t.toUpperCase(Locale.ENGLISH), t));
		if (column < 0 || !Character.isLetter(c)) throw new IllegalArgumentException("Unknown column: " + t);
		_columnsUsed.add(t.toUpperCase(Locale.ENGLISH));
		return row -> row[column];
	}

	/** A date (day count) or date-time (second count) literal's number; numbers stay as they are. */
	private static String sasNumber(String value, boolean dateTime)
	{
		try {
			return String.valueOf(Double.parseDouble(value));
		}
		catch (NumberFormatException e) {
			try {
				LocalDateTime time = dateTime ? LocalDateTime.parse(value.trim(), DATE) : LocalDate.parse(value.trim(), DATE).atStartOfDay();
				return String.valueOf((double) (dateTime ? ChronoUnit.SECONDS : ChronoUnit.DAYS).between(EPOCH, time));
			}
			catch (RuntimeException bad) {
				throw new IllegalArgumentException("Not a date: " + value);
			}
		}
	}

	private static int compare(String a, String b)
	{
		if (NUMBER.matcher(a).matches() && NUMBER.matcher(b).matches())
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		return a.replaceAll("\\s+$", "").compareTo(b.replaceAll("\\s+$", ""));
	}

	private String next()
	{
		if (_pos >= _tokens.size()) throw new IllegalArgumentException("Unexpected end of the clause.");
		return _tokens.get(_pos++);
	}

	private boolean accept(String token)
	{
		if (_pos < _tokens.size() && _tokens.get(_pos).equalsIgnoreCase(token)) {
			_pos++;
			return true;
		}
		return false;
	}

	private void expect(String token)
	{
		if (!accept(token)) throw new IllegalArgumentException("Expected " + token + " at: " + (_pos < _tokens.size() ? _tokens.get(_pos) : "the end"));
	}
}
