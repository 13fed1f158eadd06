/*
 * Maps delivery line records between Java objects, rows of the DeliveryItem SQLite table, and
 * Android parcels. Each group of static insert, delete, update, list, get and count overloads
 * narrows down to one full-argument form, which hands SQL built here to the Sqlite helper. On
 * writes, iterator(DeliveryItem) turns an object into a String[]; on reads, iterator(Cursor) turns
 * a row back into an object. Parcels go through writeToParcel and CREATOR. Column names in the
 * CREATE, INSERT and SELECT strings must stay in step with the ColumnField constants and both
 * iterator methods.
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

public class DeliveryItem extends AbsDeliveryItem implements Parcelable  {

	public static final String TABLE = "DeliveryItem";

	public static final ColumnField ID = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
	public static final ColumnField DELIVERY_ID = new ColumnField("deliveryId", "java.lang.String", "deliveryId", Column.Type.NORMAL);
	/**
	 * The third argument is the SQL column name, so the no field lives in column no_, which is the
	 * name the CREATE, INSERT, SELECT and cursor reads all use.
	 */
	public static final ColumnField NO = new ColumnField("no", "java.lang.String", "no_", Column.Type.NORMAL);
	public static final ColumnField NAME = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
	public static final ColumnField NUM = new ColumnField("num", "float", "num", Column.Type.NORMAL);
	public static final ColumnField PRICE = new ColumnField("price", "float", "price", Column.Type.NORMAL);
	public static final ColumnField GIFT = new ColumnField("gift", "java.lang.String", "gift", Column.Type.NORMAL);

	static {
		// Runs once when the class is first loaded, before any static method here, and passes the
		// create statement with every ColumnField to Sqlite.check. A new column needs an entry
		// here, a constant, a slot in the INSERT and SELECT lists, and lines in both iterator
		// methods.
		Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS " + TABLE + "(" + "id" + " TEXT " + "," + "deliveryId" + " TEXT " + "," + "no_" + " TEXT " + "," + "name" + " TEXT " + "," + "num" + " REAL " + "," + "price" + " REAL " + "," + "gift" + " TEXT " + ")", ID, DELIVERY_ID, NO, NAME, NUM, PRICE, GIFT);
	}

	public static final void insert(DeliveryItem deliveryItem) {
		insert(deliveryItem, null);
	}

	public static final void insert(DeliveryItem deliveryItem, String clause) {
		insert(deliveryItem, clause, null);
	}

	/**
	 * A null item becomes an empty list rather than an error, so the call still reaches the list
	 * insert with zero rows.
	 */
	public static final void insert(DeliveryItem deliveryItem, String clause, String[] clauseArgs) {
		List<DeliveryItem> infos = new ArrayList();
		if (deliveryItem != null) {
			infos.add(deliveryItem);
		}
		insert(infos, clause, clauseArgs);
	}

	public static final void insert(List<DeliveryItem> deliveryItems) {
		insert(deliveryItems, null);
	}

	public static final void insert(List<DeliveryItem> deliveryItems, String clause) {
		insert(deliveryItems, clause, null);
	}

	public static final void insert(List<DeliveryItem> deliveryItems, String clause, String[] clauseArgs) {
		// Each row's String[] follows the INSERT column order below; for example, an item with
		// price 3.5f and a null gift yields "3.5" in position six and "" in position seven.
		List<String[]> args = convert(deliveryItems);
		String sql = "INSERT INTO " + TABLE + " (" + "id" + "," + "deliveryId" + "," + "no_" + "," + "name" + "," + "num" + "," + "price" + "," + "gift" + ") VALUES (?,?,?,?,?,?,?)";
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
		// The cast selects update(String, String[]), since a bare null would be ambiguous against
		// update(String, String).
		update(sets, (String[]) null);
	}

	public static final void update(String sets, String[] setsArgs) {
		// setsArgs are forwarded into the whereArgs slot of the full form, with a null where
		// clause.
		update(sets, null, setsArgs);
	}

	public static final void update(String sets, String where) {
		update(sets, where, null);
	}

	public static final void update(String sets, String where, String[] whereArgs) {
		Sqlite.update(TABLE, sets, where, whereArgs);
	}

	public static final List<DeliveryItem> list() {
		return list(null);
	}

	public static final List<DeliveryItem> list(From from) {
		List<DeliveryItem> infos = new ArrayList<>();
		Cursor cursor = null;
		try {
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "deliveryId" + "," + "no_" + "," + "name" + "," + "num" + "," + "price" + "," + "gift" + " FROM " + TABLE + " ");
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "deliveryId" + "," + "no_" + "," + "name" + "," + "num" + "," + "price" + "," + "gift" + " FROM " + TABLE + " " + from.buildFrom(), from.buildArgs());
			// infos is replaced only if the query and conversion both finish, so after a caught
			// exception the method returns the empty list created above.
			infos = convert(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Sits in finally so the cursor is handed back whether rows were read or an exception
			// was caught; cursor is still null here if the query itself threw.
			Sqlite.queryClose(cursor, true);
		}
		return infos;
	}

	public static final DeliveryItem get() {
		return get(null);
	}

	public static final DeliveryItem get(From from) {
		DeliveryItem info;
		Cursor cursor = null;
		try {
			// With no From, the query is capped by From.limit(1); a caller's From goes through
			// single() before its clause is built, and its args are bound.
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "deliveryId" + "," + "no_" + "," + "name" + "," + "num" + "," + "price" + "," + "gift" + " FROM " + TABLE + " " + From.limit(1).buildFrom());
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "deliveryId" + "," + "no_" + "," + "name" + "," + "num" + "," + "price" + "," + "gift" + " FROM " + TABLE + " " + from.single().buildFrom(), from.buildArgs());
			// An empty result returns null, and the finally block still closes the cursor; unlike
			// list, there is no catch here, so query errors reach the caller.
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

	public static final List<String[]> convert(List<DeliveryItem> deliveryItems) {
		List<String[]> args = new ArrayList<>();
		if (!KitCheck.isEmpty(deliveryItems)) {
			for (DeliveryItem deliveryItem : deliveryItems) {
				args.add(iterator(deliveryItem));
			}
		}
		return args;
	}

	public static final List<DeliveryItem> convert(Cursor cursor) {
		List<DeliveryItem> infos = new ArrayList<>();
		if (cursor != null) {
			// Rewinds first so every row is read whatever the cursor's position; for an empty
			// cursor isAfterLast is already true and the list stays empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				infos.add(iterator(cursor));
				cursor.moveToNext();
			}
		}
		return infos;
	}

	public static final String[] iterator(DeliveryItem item) {
		List<String> args = new ArrayList<>();
		// Null strings are written as "", so a null field is stored as an empty string and comes
		// back from iterator(Cursor) as "" rather than null.
		args.add(item.id == null ? "" : String.valueOf(item.id));
		args.add(item.deliveryId == null ? "" : String.valueOf(item.deliveryId));
		args.add(item.no == null ? "" : String.valueOf(item.no));
		args.add(item.name == null ? "" : String.valueOf(item.name));
		// Primitive floats are never null and go in as their String.valueOf text, for example 2.0f
		// gives "2.0".
		args.add(String.valueOf(item.num));
		args.add(String.valueOf(item.price));
		args.add(item.gift == null ? "" : String.valueOf(item.gift));
		return args.toArray(new String[args.size()]);
	}

	public static final DeliveryItem iterator(Cursor cursor) {
		DeliveryItem item = new DeliveryItem();
		// Columns are found by name, so SELECT order does not matter here, but every name read
		// must appear in the SELECT list.
		item.id = cursor.getString(cursor.getColumnIndex("id"));
		item.deliveryId = cursor.getString(cursor.getColumnIndex("deliveryId"));
		item.no = cursor.getString(cursor.getColumnIndex("no_"));
		item.name = cursor.getString(cursor.getColumnIndex("name"));
		item.num = cursor.getFloat(cursor.getColumnIndex("num"));
		item.price = cursor.getFloat(cursor.getColumnIndex("price"));
		item.gift = cursor.getString(cursor.getColumnIndex("gift"));
		return item;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// CREATOR must read in exactly this order; swapping two writes of the same type would
		// silently load values into the wrong fields.
		dest.writeString(this.id);
		dest.writeString(this.deliveryId);
		dest.writeString(this.no);
		dest.writeString(this.name);
		dest.writeFloat(this.num);
		dest.writeFloat(this.price);
		dest.writeString(this.gift);
	}

	public static final Parcelable.Creator<DeliveryItem> CREATOR = new Parcelable.Creator<DeliveryItem>() {
		@Override
		public DeliveryItem createFromParcel(Parcel in) {
			DeliveryItem source = new DeliveryItem();
			source.id = in.readString();
			source.deliveryId = in.readString();
			source.no = in.readString();
			source.name = in.readString();
			source.num = in.readFloat();
			source.price = in.readFloat();
			source.gift = in.readString();
			return source;
		}

		@Override
		public DeliveryItem[] newArray(int size) {
			return new DeliveryItem[size];
		}
	};
}
