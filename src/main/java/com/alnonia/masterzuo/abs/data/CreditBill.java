/*
 * Maps CreditBill rows between a SQLite table and CreditBill objects, and carries them across
 * Android Parcels. The insert overloads funnel into one list insert that flattens each bean with
 * iterator(CreditBill) into strings ordered id, name, moneyDelivery, moneyArrears. The list and
 * get methods select those columns and rebuild beans with iterator(Cursor). The static block
 * passes the create statement, with its two REAL columns, to Sqlite.check when the class is first
 * initialised.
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

public class CreditBill extends AbsCreditBill implements Parcelable {

    public static final String TABLE  = "CreditBill";

    public static final ColumnField ID  = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
    public static final ColumnField NAME  = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
    /**
     * The two float fields map to REAL columns in the create statement.
     */
    public static final ColumnField MONEY_DELIVERY  = new ColumnField("moneyDelivery", "float", "moneyDelivery", Column.Type.NORMAL);
    public static final ColumnField MONEY_ARREARS  = new ColumnField("moneyArrears", "float", "moneyArrears", Column.Type.NORMAL);

    static { Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS CreditBill(id TEXT ,name TEXT ,moneyDelivery REAL ,moneyArrears REAL )", ID, NAME, MONEY_DELIVERY, MONEY_ARREARS); }

    public static final void insert(CreditBill bean) { CreditBill.insert(bean, null); }

    public static final void insert(CreditBill bean, String onConflict) { CreditBill.insert(bean, onConflict, null); }

    /**
     * A null bean gives an empty list, which is passed to the list insert as is.
     */
    public static final void insert(CreditBill bean, String onConflict, String[] bindArgs) {
        List<CreditBill> items = new ArrayList<CreditBill>();
        if (bean != null) {
            items.add(bean);
        }
        CreditBill.insert(items, onConflict, bindArgs);
    }

    public static final void insert(List<CreditBill> items) { CreditBill.insert(items, null); }

    public static final void insert(List<CreditBill> items, String onConflict) { CreditBill.insert(items, onConflict, null); }

    public static final void insert(List<CreditBill> items, String onConflict, String[] bindArgs) { Sqlite.insert(TABLE, "INSERT INTO CreditBill (id,name,moneyDelivery,moneyArrears) VALUES (?,?,?,?)", CreditBill.convert(items), onConflict, bindArgs); }

    public static final void delete() { CreditBill.delete(null, null); }

    public static final void delete(String whereClause) { CreditBill.delete(whereClause, null); }

    public static final void delete(String whereClause, String[] whereArgs) { Sqlite.delete(TABLE, whereClause, whereArgs); }

    /**
     * The String[] cast picks the setArgs overload; update(set, null) would not compile because
     * two overloads match.
     */
    public static final void update(String set) { CreditBill.update(set, (String[])null); }

    public static final void update(String set, String[] setArgs) { CreditBill.update(set, null, setArgs); }

    public static final void update(String set, String where) { CreditBill.update(set, where, null); }

    public static final void update(String set, String where, String[] setArgs) { Sqlite.update(TABLE, set, where, setArgs); }

    public static final List<CreditBill> list() { return CreditBill.list(null); }

    /**
     * The SELECT text ends in a space so the From clause can be appended directly. Errors are
     * printed and an empty list is returned, and the cursor is closed in finally either way.
     */
    public static final List<CreditBill> list(From from) {
        Cursor cursor = null;
        try {
            cursor = from == null ? Sqlite.query("SELECT id,name,moneyDelivery,moneyArrears FROM CreditBill ") : Sqlite.query("SELECT id,name,moneyDelivery,moneyArrears FROM CreditBill " + from.buildFrom(), from.buildArgs());
            return CreditBill.convert(cursor);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            Sqlite.queryClose(cursor, true);
        }
        return new ArrayList<CreditBill>();
    }

    public static final CreditBill get() { return CreditBill.get(null); }

    /**
     * With no From, a limit of 1 is appended; otherwise from.single() narrows the query. It
     * returns null for no rows and does not catch exceptions.
     */
    public static final CreditBill get(From from) {
        Cursor cursor = null;
        try {
            cursor = (from == null) ? Sqlite.query("SELECT id,name,moneyDelivery,moneyArrears FROM CreditBill " + From.limit(1).buildFrom()) : Sqlite.query("SELECT id,name,moneyDelivery,moneyArrears FROM CreditBill " + from.single().buildFrom(), from.buildArgs());
            if (!cursor.moveToFirst()) {
                return null;
            } else {
                return CreditBill.iterator(cursor);
            }
        } finally {
            Sqlite.queryClose(cursor, true);
        }
    }

    public static final int count() { return CreditBill.count(null); }

    public static final int count(From from) { return Sqlite.count(TABLE, from); }

    public static final List<String[]> convert(List<CreditBill> items) {
        List<String[]> result = new ArrayList<String[]>();
        if (!KitCheck.isEmpty(items)) {
            for (CreditBill item : items) {
                result.add(CreditBill.iterator(item));
            }
        }
        return result;
    }

    /**
     * A null cursor gives an empty list, and so does an empty one, since isAfterLast holds
     * straight after moveToFirst. The cursor is closed by the caller, not here.
     */
    public static final List<CreditBill> convert(Cursor cursor) {
        List<CreditBill> result = new ArrayList<CreditBill>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(CreditBill.iterator(cursor));
                cursor.moveToNext();
            }
        }
        return result;
    }

    /**
     * The floats are turned into text with String.valueOf. For example, moneyDelivery 12.5f
     * becomes "12.5", and an unset 0 becomes "0.0". Null strings become "".
     */
    public static final String[] iterator(CreditBill bean) {
        List<String> items = new ArrayList<String>();
        items.add((bean.id == null) ? "" : bean.id);
        items.add((bean.name == null) ? "" : bean.name);
        items.add(String.valueOf(bean.moneyDelivery));
        items.add(String.valueOf(bean.moneyArrears));
        return items.toArray(new String[items.size()]);
    }

    /**
     * Reads the current row by column name, using getFloat for the two REAL columns. It does not
     * advance the cursor.
     */
    public static final CreditBill iterator(Cursor cursor) {
        CreditBill bean = new CreditBill();
        bean.id = cursor.getString(cursor.getColumnIndex("id"));
        bean.name = cursor.getString(cursor.getColumnIndex("name"));
        bean.moneyDelivery = cursor.getFloat(cursor.getColumnIndex("moneyDelivery"));
        bean.moneyArrears = cursor.getFloat(cursor.getColumnIndex("moneyArrears"));
        return bean;
    }

    public static final Creator<CreditBill> CREATOR = new Creator<CreditBill>() {
        @Override
        public CreditBill createFromParcel(Parcel source) {
            CreditBill bean = new CreditBill();
            bean.id = source.readString();
            bean.name = source.readString();
            bean.moneyDelivery = source.readFloat();
            bean.moneyArrears = source.readFloat();
            return bean;
        }

        @Override
        public CreditBill[] newArray(int size) {
            return new CreditBill[size];
        }
    };

    /**
     * Returns 0 because only strings and floats are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeFloat(this.moneyDelivery);
        dest.writeFloat(this.moneyArrears);
    }

}
