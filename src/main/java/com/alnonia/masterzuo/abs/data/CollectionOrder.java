/*
 * Maps CollectionOrder rows between a SQLite table of twelve columns and CollectionOrder objects,
 * and carries those objects across Android Parcels. Inserts wrap a single bean in a list, flatten
 * each bean with iterator(CollectionOrder) into a String array in the INSERT column order, and
 * pass the rows to Sqlite.insert. Queries select the same twelve columns and rebuild beans through
 * convert(Cursor) and iterator(CollectionOrder's Cursor overload). The static block hands the
 * create statement and all column fields to Sqlite.check on class initialisation. The column order
 * appears in five places: the CREATE text, INSERT, SELECT, iterator(bean) and the Parcel methods.
 * Adding or moving a column means changing all of them together.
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

public class CollectionOrder extends AbsCollectionOrder implements Parcelable {

    public static final String TABLE  = "CollectionOrder";

    /**
     * The ColumnField constants list every column in table order. payChannel and payStatus are
     * declared as int and stored as INTEGER; every other column, including payAmount, is text.
     */
    public static final ColumnField ORDER_NO  = new ColumnField("orderNo", "java.lang.String", "orderNo", Column.Type.NORMAL);
    public static final ColumnField QR_CODE_URL  = new ColumnField("qrCodeUrl", "java.lang.String", "qrCodeUrl", Column.Type.NORMAL);
    public static final ColumnField PAY_AMOUNT  = new ColumnField("payAmount", "java.lang.String", "payAmount", Column.Type.NORMAL);
    public static final ColumnField CREATED_TIME  = new ColumnField("createdTime", "java.lang.String", "createdTime", Column.Type.NORMAL);
    public static final ColumnField PAY_TIME  = new ColumnField("payTime", "java.lang.String", "payTime", Column.Type.NORMAL);
    public static final ColumnField PAY_CHANNEL  = new ColumnField("payChannel", "int", "payChannel", Column.Type.NORMAL);
    public static final ColumnField PAY_STATUS  = new ColumnField("payStatus", "int", "payStatus", Column.Type.NORMAL);
    public static final ColumnField REMARK  = new ColumnField("remark", "java.lang.String", "remark", Column.Type.NORMAL);
    public static final ColumnField PAY_STATUS_NAME  = new ColumnField("payStatusName", "java.lang.String", "payStatusName", Column.Type.NORMAL);
    public static final ColumnField PAY_CHANNEL_NAME  = new ColumnField("payChannelName", "java.lang.String", "payChannelName", Column.Type.NORMAL);
    public static final ColumnField LOAN_FEE_MODE  = new ColumnField("loanFeeMode", "java.lang.String", "loanFeeMode", Column.Type.NORMAL);
    public static final ColumnField INSTALMENTS  = new ColumnField("instalments", "java.lang.String", "instalments", Column.Type.NORMAL);

    static { Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS CollectionOrder(orderNo TEXT ,qrCodeUrl TEXT ,payAmount TEXT ,createdTime TEXT ,payTime TEXT ,payChannel INTEGER ,payStatus INTEGER ,remark TEXT ,payStatusName TEXT ,payChannelName TEXT ,loanFeeMode TEXT ,instalments TEXT )", ORDER_NO, QR_CODE_URL, PAY_AMOUNT, CREATED_TIME, PAY_TIME, PAY_CHANNEL, PAY_STATUS, REMARK, PAY_STATUS_NAME, PAY_CHANNEL_NAME, LOAN_FEE_MODE, INSTALMENTS); }

    public static final void insert(CollectionOrder bean) { CollectionOrder.insert(bean, null); }

    public static final void insert(CollectionOrder bean, String onConflict) { CollectionOrder.insert(bean, onConflict, null); }

    /**
     * A null bean becomes an empty list, so Sqlite.insert always receives a list and never null.
     */
    public static final void insert(CollectionOrder bean, String onConflict, String[] bindArgs) {
        List<CollectionOrder> items = new ArrayList<CollectionOrder>();
        if (bean != null) {
            items.add(bean);
        }
        CollectionOrder.insert(items, onConflict, bindArgs);
    }

    public static final void insert(List<CollectionOrder> items) { CollectionOrder.insert(items, null); }

    public static final void insert(List<CollectionOrder> items, String onConflict) { CollectionOrder.insert(items, onConflict, null); }

    /**
     * The twelve placeholders must line up one for one with the twelve values that
     * iterator(CollectionOrder) produces for each row.
     */
    public static final void insert(List<CollectionOrder> items, String onConflict, String[] bindArgs) { Sqlite.insert(TABLE, "INSERT INTO CollectionOrder (orderNo,qrCodeUrl,payAmount,createdTime,payTime,payChannel,payStatus,remark,payStatusName,payChannelName,loanFeeMode,instalments) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)", CollectionOrder.convert(items), onConflict, bindArgs); }

    public static final void delete() { CollectionOrder.delete(null, null); }

    public static final void delete(String whereClause) { CollectionOrder.delete(whereClause, null); }

    public static final void delete(String whereClause, String[] whereArgs) { Sqlite.delete(TABLE, whereClause, whereArgs); }

    /**
     * The cast selects the (String, String[]) overload; a bare null would be ambiguous with
     * update(String, String).
     */
    public static final void update(String set) { CollectionOrder.update(set, (String[])null); }

    /**
     * Passes a null where, so the set applies with no row filter given.
     */
    public static final void update(String set, String[] setArgs) { CollectionOrder.update(set, null, setArgs); }

    public static final void update(String set, String where) { CollectionOrder.update(set, where, null); }

    public static final void update(String set, String where, String[] setArgs) { Sqlite.update(TABLE, set, where, setArgs); }

    public static final List<CollectionOrder> list() { return CollectionOrder.list(null); }

    /**
     * With no From, the whole table is read; otherwise the clause and its arguments come from the
     * From. The trailing space in the SELECT separates the table name from the appended clause.
     * Any exception is printed and turned into an empty list, and the finally block always closes
     * the cursor.
     */
    public static final List<CollectionOrder> list(From from) {
        Cursor cursor = null;
        try {
            cursor = from == null ? Sqlite.query("SELECT orderNo,qrCodeUrl,payAmount,createdTime,payTime,payChannel,payStatus,remark,payStatusName,payChannelName,loanFeeMode,instalments FROM CollectionOrder ") : Sqlite.query("SELECT orderNo,qrCodeUrl,payAmount,createdTime,payTime,payChannel,payStatus,remark,payStatusName,payChannelName,loanFeeMode,instalments FROM CollectionOrder " + from.buildFrom(), from.buildArgs());
            return CollectionOrder.convert(cursor);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            Sqlite.queryClose(cursor, true);
        }
        return new ArrayList<CollectionOrder>();
    }

    public static final CollectionOrder get() { return CollectionOrder.get(null); }

    /**
     * With no From it appends a limit of 1, and with a From it uses from.single() but still binds
     * from.buildArgs(). An empty result gives null. Exceptions are not caught here, so they reach
     * the caller after the cursor is closed.
     */
    public static final CollectionOrder get(From from) {
        Cursor cursor = null;
        try {
            cursor = (from == null) ? Sqlite.query("SELECT orderNo,qrCodeUrl,payAmount,createdTime,payTime,payChannel,payStatus,remark,payStatusName,payChannelName,loanFeeMode,instalments FROM CollectionOrder " + From.limit(1).buildFrom()) : Sqlite.query("SELECT orderNo,qrCodeUrl,payAmount,createdTime,payTime,payChannel,payStatus,remark,payStatusName,payChannelName,loanFeeMode,instalments FROM CollectionOrder " + from.single().buildFrom(), from.buildArgs());
            if (!cursor.moveToFirst()) {
                return null;
            } else {
                return CollectionOrder.iterator(cursor);
            }
        } finally {
            Sqlite.queryClose(cursor, true);
        }
    }

    public static final int count() { return CollectionOrder.count(null); }

    /**
     * Delegates to Sqlite.count with the From as given, so count() passes null through.
     */
    public static final int count(From from) { return Sqlite.count(TABLE, from); }

    /**
     * Returns an empty list for a null or empty input, so insert never sees null rows.
     */
    public static final List<String[]> convert(List<CollectionOrder> items) {
        List<String[]> result = new ArrayList<String[]>();
        if (!KitCheck.isEmpty(items)) {
            for (CollectionOrder item : items) {
                result.add(CollectionOrder.iterator(item));
            }
        }
        return result;
    }

    /**
     * Moves to the first row and collects until isAfterLast, so an empty cursor yields an empty
     * list. It does not close the cursor; the callers do that in their finally blocks.
     */
    public static final List<CollectionOrder> convert(Cursor cursor) {
        List<CollectionOrder> result = new ArrayList<CollectionOrder>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(CollectionOrder.iterator(cursor));
                cursor.moveToNext();
            }
        }
        return result;
    }

    /**
     * Each null string becomes "", while payChannel and payStatus go through String.valueOf. For
     * example, payChannel 2 and payStatus 0 appear as "2" and "0" in positions six and seven.
     */
    public static final String[] iterator(CollectionOrder bean) {
        List<String> items = new ArrayList<String>();
        items.add((bean.orderNo == null) ? "" : bean.orderNo);
        items.add((bean.qrCodeUrl == null) ? "" : bean.qrCodeUrl);
        items.add((bean.payAmount == null) ? "" : bean.payAmount);
        items.add((bean.createdTime == null) ? "" : bean.createdTime);
        items.add((bean.payTime == null) ? "" : bean.payTime);
        items.add(String.valueOf(bean.payChannel));
        items.add(String.valueOf(bean.payStatus));
        items.add((bean.remark == null) ? "" : bean.remark);
        items.add((bean.payStatusName == null) ? "" : bean.payStatusName);
        items.add((bean.payChannelName == null) ? "" : bean.payChannelName);
        items.add((bean.loanFeeMode == null) ? "" : bean.loanFeeMode);
        items.add((bean.instalments == null) ? "" : bean.instalments);
        return items.toArray(new String[items.size()]);
    }

    /**
     * Looks up each column by name on the current row only, so a query that left out any of the
     * twelve columns would not supply them. The two int columns are read with getInt, and the rest
     * with getString.
     */
    public static final CollectionOrder iterator(Cursor cursor) {
        CollectionOrder bean = new CollectionOrder();
        bean.orderNo = cursor.getString(cursor.getColumnIndex("orderNo"));
        bean.qrCodeUrl = cursor.getString(cursor.getColumnIndex("qrCodeUrl"));
        bean.payAmount = cursor.getString(cursor.getColumnIndex("payAmount"));
        bean.createdTime = cursor.getString(cursor.getColumnIndex("createdTime"));
        bean.payTime = cursor.getString(cursor.getColumnIndex("payTime"));
        bean.payChannel = cursor.getInt(cursor.getColumnIndex("payChannel"));
        bean.payStatus = cursor.getInt(cursor.getColumnIndex("payStatus"));
        bean.remark = cursor.getString(cursor.getColumnIndex("remark"));
        bean.payStatusName = cursor.getString(cursor.getColumnIndex("payStatusName"));
        bean.payChannelName = cursor.getString(cursor.getColumnIndex("payChannelName"));
        bean.loanFeeMode = cursor.getString(cursor.getColumnIndex("loanFeeMode"));
        bean.instalments = cursor.getString(cursor.getColumnIndex("instalments"));
        return bean;
    }

    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them: five
     * strings, two ints, then five strings. Any mismatch would shift every later field.
     */
    public static final Creator<CollectionOrder> CREATOR = new Creator<CollectionOrder>() {
        @Override
        public CollectionOrder createFromParcel(Parcel source) {
            CollectionOrder bean = new CollectionOrder();
            bean.orderNo = source.readString();
            bean.qrCodeUrl = source.readString();
            bean.payAmount = source.readString();
            bean.createdTime = source.readString();
            bean.payTime = source.readString();
            bean.payChannel = source.readInt();
            bean.payStatus = source.readInt();
            bean.remark = source.readString();
            bean.payStatusName = source.readString();
            bean.payChannelName = source.readString();
            bean.loanFeeMode = source.readString();
            bean.instalments = source.readString();
            return bean;
        }

        @Override
        public CollectionOrder[] newArray(int size) {
            return new CollectionOrder[size];
        }
    };

    /**
     * Returns 0 because the written fields are only strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.payAmount);
        dest.writeString(this.createdTime);
        dest.writeString(this.payTime);
        dest.writeInt(this.payChannel);
        dest.writeInt(this.payStatus);
        dest.writeString(this.remark);
        dest.writeString(this.payStatusName);
        dest.writeString(this.payChannelName);
        dest.writeString(this.loanFeeMode);
        dest.writeString(this.instalments);
    }

}
