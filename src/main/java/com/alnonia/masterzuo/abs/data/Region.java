/*
 * Maps region rows (id, parentId, name, type) between a Region SQLite table, Android Cursors and
 * Parcels. A static block hands the table's CREATE statement and column fields to Sqlite.check
 * when the class loads, which is before any static query here can run. Each insert, delete and
 * update overload passes its arguments down, with nulls filled in, to one full-argument form that
 * calls the Sqlite helper. Inserts turn each Region into a String array in the INSERT column order
 * via iterator(Region), and reads turn cursor rows back into Regions via iterator(Cursor).
 */
package com.alnonia.masterzuo.abs.data;

import abs.kit.KitCheck;
import abs.sqlite.Column;
import abs.sqlite.ColumnField;
import abs.sqlite.Sqlite;
import abs.sqlite.query.From;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Region extends AbsRegion implements Parcelable {

  /**
   * Table name, reused in every SQL string and Sqlite call below.
   */
  public static final String TABLE = "Region";
  /**
   * The four ColumnField constants pair the columns id, parentId, name and type with Java type
   * strings and are passed to Sqlite.check along with the CREATE statement.
   */
  public static final ColumnField ID = new ColumnField("id", "int", "id", Column.Type.NORMAL);
  public static final ColumnField PARENT_ID = new ColumnField("parentId", "int", "parentId", Column.Type.NORMAL);
  public static final ColumnField NAME = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
  public static final ColumnField TYPE = new ColumnField("type", "int", "type", Column.Type.NORMAL);

  /**
   * Reads id, parentId, name and type in the same order writeToParcel writes them and sets them
   * directly on a new Region.
   */
  public static final Creator<Region> CREATOR = new Creator<Region>() {

    @Override
    public Region createFromParcel(Parcel in) {
      Region object = new Region();
      object.id = in.readInt();
      object.parentId = in.readInt();
      object.name = in.readString();
      object.type = in.readInt();
      return object;
    }

    @Override
    public Region[] newArray(int size) {
      return new Region[size];
    }
  };

  static {
    Sqlite.check(TABLE,
        "CREATE TABLE IF NOT EXISTS " + TABLE + "(id INTEGER ,parentId INTEGER ,name TEXT ,type INTEGER )",
        ID, PARENT_ID, NAME, TYPE);
  }

  public static final void insert(Region region) {
    insert(region, null);
  }

  public static final void insert(Region region, String nullColumnHack) {
    insert(region, nullColumnHack, null);
  }

  /**
   * A null region becomes an empty list rather than an error, so the call still reaches
   * Sqlite.insert, just with no rows.
   */
  public static final void insert(Region region, String nullColumnHack, String[] replace) {
    List<Region> list = new ArrayList<Region>();
    if (region != null) list.add(region);
    insert(list, nullColumnHack, replace);
  }

  public static final void insert(List<Region> list) {
    insert(list, null);
  }

  public static final void insert(List<Region> list, String nullColumnHack) {
    insert(list, nullColumnHack, null);
  }

  /**
   * The four ? placeholders line up with the arrays from convert(list), one per Region; for
   * example, id 5, parentId 1, a null name and type 2 bind as 5, 1, an empty string and 2.
   */
  public static final void insert(List<Region> list, String nullColumnHack, String[] replace) {
    String insert = "INSERT INTO " + TABLE + " (id,parentId,name,type) VALUES (?,?,?,?)";
    Sqlite.insert(TABLE, insert, convert(list), nullColumnHack, replace);
  }

  public static final void delete() {
    delete(null, null);
  }

  public static final void delete(String where) {
    delete(where, null);
  }

  /**
   * where and replace are passed through unchanged; the no-argument delete() sends null for both.
   */
  public static final void delete(String where, String[] replace) {
    Sqlite.delete(TABLE, where, replace);
  }

  public static final void update(String nullColumnHack) {
    update(nullColumnHack, (String[]) null);
  }

  public static final void update(String nullColumnHack, String[] replace) {
    update(nullColumnHack, null, replace);
  }

  public static final void update(String nullColumnHack, String where) {
    update(nullColumnHack, where, null);
  }

  /**
   * Every update overload ends here, with null for whatever the caller left out.
   */
  public static final void update(String nullColumnHack, String where, String[] replace) {
    Sqlite.update(TABLE, nullColumnHack, where, replace);
  }

  public static final List<Region> list() {
    return list(null);
  }

  /**
   * Query failures are caught and printed, and the method then returns an empty list, so a caller
   * cannot tell an error from an empty table; the cursor is closed in finally either way.
   */
  public static final List<Region> list(From from) {
    Cursor cursor = null;
    try {
      // Without a From the whole table is read; with one, its clause text is appended and its
      // arguments are bound.
      if (from == null) {
        cursor = Sqlite.query("SELECT id,parentId,name,type FROM " + TABLE + " ");
      } else {
        cursor = Sqlite.query("SELECT id,parentId,name,type FROM " + TABLE + " " + from.buildFrom(),
            from.buildArgs());
      }
      return convert(cursor);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      Sqlite.queryClose(cursor, true);
    }
    return new ArrayList<Region>();
  }

  public static final Region get() {
    return get(null);
  }

  /**
   * Unlike list, this method has no catch, so query exceptions reach the caller, while finally
   * still closes the cursor. It returns the first row, or null when there is none.
   */
  public static final Region get(From from) {
    Cursor cursor = null;
    try {
      if (from == null) {
        // With no From, a one-row limit built by From.limit(1) is appended.
        cursor = Sqlite.query("SELECT id,parentId,name,type FROM " + TABLE + " "
            + From.limit(1).buildFrom());
      } else {
        cursor = Sqlite.query("SELECT id,parentId,name,type FROM " + TABLE + " "
            + from.single().buildFrom(), from.buildArgs());
      }
      if (cursor.moveToFirst()) {
        return iterator(cursor);
      } else {
        return null;
      }
    } finally {
      Sqlite.queryClose(cursor, true);
    }
  }

  public static final int count() {
    return count(null);
  }

  public static final int count(From from) {
    return Sqlite.count(TABLE, from);
  }

  /**
   * Returns an empty list when KitCheck.isEmpty reports the input as empty; otherwise it returns
   * one String array per Region, in list order.
   */
  public static final List<String[]> convert(List<Region> list) {
    List<String[]> insert = new ArrayList<String[]>();
    if (KitCheck.isEmpty(list)) {
      return insert;
    }
    for (Region o : list) insert.add(iterator(o));
    return insert;
  }

  /**
   * A null cursor yields an empty list. Otherwise the cursor is moved to the first row and walked
   * to the end, so any rows it had already passed are included as well.
   */
  public static final List<Region> convert(Cursor cursor) {
    List<Region> list = new ArrayList<Region>();
    if (cursor != null) {
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        list.add(iterator(cursor));
        cursor.moveToNext();
      }
    }
    return list;
  }

  /**
   * The order must match the INSERT column list (id,parentId,name,type). Ints become decimal
   * strings, and a null name is stored as an empty string, so a later read returns "" instead of
   * null.
   */
  public static final String[] iterator(Region object) {
    List<String> list = new ArrayList<String>();
    list.add(String.valueOf(object.id));
    list.add(String.valueOf(object.parentId));
    list.add(object.name == null ? "" : object.name);
    list.add(String.valueOf(object.type));
    return list.toArray(new String[list.size()]);
  }

  /**
   * Columns are looked up by name, so the order of columns in the SELECT does not matter; only the
   * row the cursor currently points at is read.
   */
  public static final Region iterator(Cursor cursor) {
    Region object = new Region();
    object.id = cursor.getInt(cursor.getColumnIndex("id"));
    object.parentId = cursor.getInt(cursor.getColumnIndex("parentId"));
    object.name = cursor.getString(cursor.getColumnIndex("name"));
    object.type = cursor.getInt(cursor.getColumnIndex("type"));
    return object;
  }

  /**
   * The field order must match CREATOR.createFromParcel above.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeInt(this.parentId);
    dest.writeString(this.name);
    dest.writeInt(this.type);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
