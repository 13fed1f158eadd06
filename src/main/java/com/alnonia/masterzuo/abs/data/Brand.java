/*
 * Maps Brand rows between a SQLite table and Brand objects, and carries Brand objects across
 * Android Parcels. Writes go from the insert overloads through convert(List) and iterator(Brand),
 * which flatten each bean into a String array in the column order id, name, thumb, recommend, and
 * then hand the rows to Sqlite.insert. Reads run a SELECT that names the same columns and rebuild
 * beans through convert(Cursor) and iterator(Cursor). The static block passes the table's create
 * statement and column fields to Sqlite.check when the class is first initialised, before any of
 * these methods can run.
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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

public class Brand extends AbsBrand implements Parcelable {

    public static final String TABLE  = "Brand";

    /**
     * Each ColumnField pairs a column name with its Java type name, and these names must match the
     * CREATE, INSERT and SELECT text below.
     */
    public static final ColumnField ID  = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
    public static final ColumnField NAME  = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
    public static final ColumnField THUMB  = new ColumnField("thumb", "java.lang.String", "thumb", Column.Type.NORMAL);
    public static final ColumnField RECOMMEND  = new ColumnField("recommend", "int", "recommend", Column.Type.NORMAL);

    static { Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS Brand(id TEXT ,name TEXT ,thumb TEXT ,recommend INTEGER )", ID, NAME, THUMB, RECOMMEND); }

    public static final void insert(Brand bean) { Brand.insert(bean, null); }

    public static final void insert(Brand bean, String onConflict) { Brand.insert(bean, onConflict, null); }

    /**
     * A null bean gives an empty list, not a null one, so every single-item insert ends in the
     * list overload.
     */
    public static final void insert(Brand bean, String onConflict, String[] bindArgs) {
        List<Brand> items = new ArrayList<Brand>();
        if (bean != null) {
            items.add(bean);
        }
        Brand.insert(items, onConflict, bindArgs);
    }

    public static final void insert(List<Brand> items) { Brand.insert(items, null); }

    public static final void insert(List<Brand> items, String onConflict) { Brand.insert(items, onConflict, null); }

    public static final void insert(List<Brand> items, String onConflict, String[] bindArgs) { Sqlite.insert(TABLE, "INSERT INTO Brand (id,name,thumb,recommend) VALUES (?,?,?,?)", Brand.convert(items), onConflict, bindArgs); }

    public static final void delete() { Brand.delete(null, null); }

    public static final void delete(String whereClause) { Brand.delete(whereClause, null); }

    public static final void delete(String whereClause, String[] whereArgs) { Sqlite.delete(TABLE, whereClause, whereArgs); }

    /**
     * The cast to String[] is needed because update(set, null) would be ambiguous between the
     * (String, String[]) and (String, String) overloads.
     */
    public static final void update(String set) { Brand.update(set, (String[])null); }

    public static final void update(String set, String[] setArgs) { Brand.update(set, null, setArgs); }

    public static final void update(String set, String where) { Brand.update(set, where, null); }

    public static final void update(String set, String where, String[] setArgs) { Sqlite.update(TABLE, set, where, setArgs); }

    public static final List<Brand> list() { return Brand.list(null); }

    /**
     * The SELECT text ends in a space so that the clause from from.buildFrom() can be appended
     * directly. Any exception is printed and an empty list is returned, and the finally block
     * closes the cursor on both paths.
     */
    public static final List<Brand> list(From from) {
        Cursor cursor = null;
        try {
            cursor = from == null ? Sqlite.query("SELECT id,name,thumb,recommend FROM Brand ") : Sqlite.query("SELECT id,name,thumb,recommend FROM Brand " + from.buildFrom(), from.buildArgs());
            return Brand.convert(cursor);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            Sqlite.queryClose(cursor, true);
        }
        return new ArrayList<Brand>();
    }

    public static final Brand get() { return Brand.get(null); }

    /**
     * Unlike list, nothing is caught here, so a query failure reaches the caller. With no From it
     * appends a limit of 1; otherwise it asks from.single() for one row. It returns null when the
     * result has no rows.
     */
    public static final Brand get(From from) {
        Cursor cursor = null;
        try {
            cursor = (from == null) ? Sqlite.query("SELECT id,name,thumb,recommend FROM Brand " + From.limit(1).buildFrom()) : Sqlite.query("SELECT id,name,thumb,recommend FROM Brand " + from.single().buildFrom(), from.buildArgs());
            if (!cursor.moveToFirst()) {
                return null;
            } else {
                return Brand.iterator(cursor);
            }
        } finally {
            Sqlite.queryClose(cursor, true);
        }
    }

    public static final int count() { return Brand.count(null); }

    public static final int count(From from) { return Sqlite.count(TABLE, from); }

    public static final List<String[]> convert(List<Brand> items) {
        List<String[]> result = new ArrayList<String[]>();
        if (!KitCheck.isEmpty(items)) {
            for (Brand item : items) {
                result.add(Brand.iterator(item));
            }
        }
        return result;
    }

    /**
     * Starts at the first row and reads until it passes the last one, so a null or empty cursor
     * gives an empty list. The cursor is left past its end and is not closed here.
     */
    public static final List<Brand> convert(Cursor cursor) {
        List<Brand> result = new ArrayList<Brand>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(Brand.iterator(cursor));
                cursor.moveToNext();
            }
        }
        return result;
    }

    /**
     * Values are added in the same order as the INSERT placeholders, and null strings become "".
     * For example, id null, name "Acme", thumb null and recommend 3 give {"", "Acme", "", "3"}.
     */
    public static final String[] iterator(Brand bean) {
        List<String> items = new ArrayList<String>();
        items.add((bean.id == null) ? "" : bean.id);
        items.add((bean.name == null) ? "" : bean.name);
        items.add((bean.thumb == null) ? "" : bean.thumb);
        items.add(String.valueOf(bean.recommend));
        return items.toArray(new String[items.size()]);
    }

    /**
     * Reads only the current row and looks up each column by name, so the query must select all
     * four columns. The cursor is not moved.
     */
    public static final Brand iterator(Cursor cursor) {
        Brand bean = new Brand();
        bean.id = cursor.getString(cursor.getColumnIndex("id"));
        bean.name = cursor.getString(cursor.getColumnIndex("name"));
        bean.thumb = cursor.getString(cursor.getColumnIndex("thumb"));
        bean.recommend = cursor.getInt(cursor.getColumnIndex("recommend"));
        return bean;
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            Brand bean = new Brand();
            // These reads must follow the order in writeToParcel exactly: three strings, then one
            // int.
            bean.id = source.readString();
            bean.name = source.readString();
            bean.thumb = source.readString();
            bean.recommend = source.readInt();
            return bean;
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.thumb);
        dest.writeInt(this.recommend);
    }

}
