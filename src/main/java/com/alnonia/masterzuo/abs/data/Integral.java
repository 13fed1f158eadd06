/*
 * Stores Integral records in the Integral SQLite table and reads them back as objects. Every
 * static insert, delete, update, list, get and count overload ends in one full-argument form that
 * passes SQL built here to the Sqlite helper. iterator(Integral) flattens an object into a
 * four-entry String[] for the INSERT, and iterator(Cursor) rebuilds an object from a row. The four
 * column names must match across the CREATE, INSERT and SELECT strings and the cursor reads.
 */
package com.alnonia.masterzuo.abs.data;

import abs.kit.KitCheck;
import abs.sqlite.Column;
import abs.sqlite.ColumnField;
import abs.sqlite.Sqlite;
import abs.sqlite.query.From;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class Integral extends AbsIntegral {

	public static final String TABLE = "Integral";

	public static final ColumnField ID = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
	public static final ColumnField NAME = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
	/**
	 * The value field is stored in column value_, the name used by the CREATE, INSERT, SELECT and
	 * getColumnIndex call.
	 */
	public static final ColumnField VALUE = new ColumnField("value", "int", "value_", Column.Type.NORMAL);
	public static final ColumnField DATETIME = new ColumnField("datetime", "java.lang.String", "datetime", Column.Type.NORMAL);

	static {
		// Runs once on class load, before any static method here, handing the create statement and
		// all four ColumnFields to Sqlite.check.
		Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS " + TABLE + "(" + "id" + " TEXT " + "," + "name" + " TEXT " + "," + "value_" + " INTEGER " + "," + "datetime" + " TEXT " + ")", ID, NAME, VALUE, DATETIME);
	}

	public static final void insert(Integral integral) {
		insert(integral, null);
	}

	public static final void insert(Integral integral, String clause) {
		insert(integral, clause, null);
	}

	/**
	 * A null integral turns into an empty list, so the list insert still runs, just with no rows.
	 */
	public static final void insert(Integral integral, String clause, String[] clauseArgs) {
		List<Integral> infos = new ArrayList();
		if (integral != null) {
			infos.add(integral);
		}
		insert(infos, clause, clauseArgs);
	}

	public static final void insert(List<Integral> integrals) {
		insert(integrals, null);
	}

	public static final void insert(List<Integral> integrals, String clause) {
		insert(integrals, clause, null);
	}

	public static final void insert(List<Integral> integrals, String clause, String[] clauseArgs) {
		List<String[]> args = convert(integrals);
		// Entry order in each array from iterator(Integral) must match this column list: id, name,
		// value_, datetime.
		String sql = "INSERT INTO " + TABLE + " (" + "id" + "," + "name" + "," + "value_" + "," + "datetime" + ") VALUES (?,?,?,?)";
		Sqlite.insert(TABLE, sql, args, clause, clauseArgs);
	}

	public static final void delete() {
		delete(null, null);
	}

	public static final void delete(String where) {
		delete(where, null);
	}

	public static final void delete(String where, String[] whereArgs) {
		Sqlite.delete(TABLE, where, whereArgs);
	}

	public static final void update(String sets) {
		// The cast selects the String[] overload; a bare null would be ambiguous against
		// update(String, String).
		update(sets, (String[]) null);
	}

	public static final void update(String sets, String[] setsArgs) {
		// setsArgs end up as the whereArgs of the full form, with a null where clause.
		update(sets, null, setsArgs);
	}

	public static final void update(String sets, String where) {
		update(sets, where, null);
	}

	public static final void update(String sets, String where, String[] whereArgs) {
		Sqlite.update(TABLE, sets, where, whereArgs);
	}

	public static final List<Integral> list() {
		return list(null);    }

	public static final List<Integral> list(From from) {
		List<Integral> infos = new ArrayList<>();
		Cursor cursor = null;
		try {
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "name" + "," + "value_" + "," + "datetime" + " FROM " + TABLE + " ");
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "name" + "," + "value_" + "," + "datetime" + " FROM " + TABLE + " " + from.buildFrom(), from.buildArgs());
			// Assigned only on success, so a caught exception leaves the empty list created above
			// as the result.
			infos = convert(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the cursor after success or a caught exception; it may be
			// null if Sqlite.query threw.
			Sqlite.queryClose(cursor, true);
		}
		return infos;
	}

	public static final Integral get() {
		return get(null);
	}

	public static final Integral get(From from) {
		Integral info;
		Cursor cursor = null;
		try {
			// Without a From, From.limit(1) caps the query; a supplied From is passed through
			// single() before its clause is built.
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "name" + "," + "value_" + "," + "datetime" + " FROM " + TABLE + " " + From.limit(1).buildFrom());
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "name" + "," + "value_" + "," + "datetime" + " FROM " + TABLE + " " + from.single().buildFrom(), from.buildArgs());
			// No matching row returns null; no catch here, so errors from the query reach the
			// caller.
			if (!cursor.moveToFirst()) {
				return null;
			}
			info = iterator(cursor);
		} finally {
			Sqlite.queryClose(cursor, true);
		}
		return info;
	}

	public static final int count() {
		return count(null);
	}

	public static final int count(From from) {
		return Sqlite.count(TABLE, from);
	}

	public static final List<String[]> convert(List<Integral> integrals) {
		List<String[]> args = new ArrayList<>();
		if (!KitCheck.isEmpty(integrals)) {
			for (Integral integral : integrals) {
				args.add(iterator(integral));
			}
		}
		return args;
	}

	public static final List<Integral> convert(Cursor cursor) {
		List<Integral> infos = new ArrayList<>();
		if (cursor != null) {
			// Rewinds to the first row so the whole result is read; an empty cursor is already
			// after last, which gives an empty list.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				infos.add(iterator(cursor));
				cursor.moveToNext();
			}
		}
		return infos;
	}

	public static final String[] iterator(Integral integral) {
		List<String> args = new ArrayList<>();
		// A null id, name or datetime is written as "", so it reads back as an empty string, not
		// null.
		args.add(integral.id == null ? "" : String.valueOf(integral.id));
		args.add(integral.name == null ? "" : String.valueOf(integral.name));
		// The int value needs no null check; for example, 10 is written as "10" and read back with
		// getInt.
		args.add(String.valueOf(integral.value));
		args.add(integral.datetime == null ? "" : String.valueOf(integral.datetime));
		return args.toArray(new String[args.size()]);
	}

	public static final Integral iterator(Cursor cursor) {
		Integral integral = new Integral();
		// Lookups are by column name, so only the names, not the SELECT order, must match.
		integral.id = cursor.getString(cursor.getColumnIndex("id"));
		integral.name = cursor.getString(cursor.getColumnIndex("name"));
		integral.value = cursor.getInt(cursor.getColumnIndex("value_"));
		integral.datetime = cursor.getString(cursor.getColumnIndex("datetime"));
		return integral;
	}
}
