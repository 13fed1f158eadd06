/*
 * Persists order goods lines in the OrderGoods SQLite table, with 18 columns mirroring 18 fields,
 * and rebuilds objects from query rows. Static insert, delete, update, list, get and count
 * overloads each funnel into one full-argument form that sends SQL built here to the Sqlite
 * helper. On writes, convert(List) calls iterator(OrderGoods) to turn each object into a String[]
 * whose order follows the INSERT column list. On reads, convert(Cursor) calls iterator(OrderGoods)
 * per row via iterator(Cursor), which looks columns up by name. A column change must be made in
 * the ColumnField constants, the CREATE, INSERT and SELECT strings, and both iterator methods
 * together.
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

public class OrderGoods extends AbsOrderGoods {

	public static final String TABLE = "OrderGoods";

	public static final ColumnField ID = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
	public static final ColumnField GOODS_ID = new ColumnField("goodsId", "java.lang.String", "goodsId", Column.Type.NORMAL);
	public static final ColumnField GOODS_CODE = new ColumnField("goodsCode", "java.lang.String", "goodsCode", Column.Type.NORMAL);
	public static final ColumnField GOODS_NAME = new ColumnField("goodsName", "java.lang.String", "goodsName", Column.Type.NORMAL);
	public static final ColumnField GOODS_THUMB = new ColumnField("goodsThumb", "java.lang.String", "goodsThumb", Column.Type.NORMAL);
	/**
	 * goodsNum, goodsPrice and sendNum are float fields kept in REAL columns and read back with
	 * getFloat.
	 */
	public static final ColumnField GOODS_NUM = new ColumnField("goodsNum", "float", "goodsNum", Column.Type.NORMAL);
	public static final ColumnField GOODS_PRICE = new ColumnField("goodsPrice", "float", "goodsPrice", Column.Type.NORMAL);
	public static final ColumnField SEND_NUM = new ColumnField("sendNum", "float", "sendNum", Column.Type.NORMAL);
	public static final ColumnField DT = new ColumnField("dt", "java.lang.String", "dt", Column.Type.NORMAL);
	public static final ColumnField DDT = new ColumnField("ddt", "java.lang.String", "ddt", Column.Type.NORMAL);
	/**
	 * gift and needSmsSign are int fields kept in INTEGER columns and read back with getInt.
	 */
	public static final ColumnField GIFT = new ColumnField("gift", "int", "gift", Column.Type.NORMAL);
	public static final ColumnField SIGN_NAME = new ColumnField("signName", "java.lang.String", "signName", Column.Type.NORMAL);
	public static final ColumnField SEND_TIME = new ColumnField("sendTime", "java.lang.String", "sendTime", Column.Type.NORMAL);
	public static final ColumnField NEED_SMS_SIGN = new ColumnField("needSmsSign", "int", "needSmsSign", Column.Type.NORMAL);
	public static final ColumnField LOGISTICS_COMPANY = new ColumnField("logisticsCompany", "java.lang.String", "logisticsCompany", Column.Type.NORMAL);
	public static final ColumnField LOGISTICS_NO = new ColumnField("logisticsNo", "java.lang.String", "logisticsNo", Column.Type.NORMAL);
	public static final ColumnField TYPE = new ColumnField("type", "java.lang.String", "type", Column.Type.NORMAL);
	public static final ColumnField ORDER_ID = new ColumnField("orderId", "java.lang.String", "orderId", Column.Type.NORMAL);

	static {
		// Runs once when the class is loaded, before any static method here can run, passing the
		// create statement and all 18 ColumnFields to Sqlite.check. The column order here matches
		// the constants above and the INSERT and SELECT lists below.
		Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS " + TABLE + "(" + "id" + " TEXT " + "," + "goodsId" + " TEXT " + "," + "goodsCode" + " TEXT " + "," + "goodsName" + " TEXT " + "," + "goodsThumb" + " TEXT " + "," + "goodsNum" + " REAL " + "," + "goodsPrice" + " REAL " + "," + "sendNum" + " REAL " + "," + "dt" + " TEXT " + "," + "ddt" + " TEXT " + "," + "gift" + " INTEGER " + "," + "signName" + " TEXT " + "," + "sendTime" + " TEXT " + "," + "needSmsSign" + " INTEGER " + "," + "logisticsCompany" + " TEXT " + "," + "logisticsNo" + " TEXT " + "," + "type" + " TEXT " + "," + "orderId" + " TEXT " + ")", ID, GOODS_ID, GOODS_CODE, GOODS_NAME, GOODS_THUMB, GOODS_NUM, GOODS_PRICE, SEND_NUM, DT, DDT, GIFT, SIGN_NAME, SEND_TIME, NEED_SMS_SIGN, LOGISTICS_COMPANY, LOGISTICS_NO, TYPE, ORDER_ID);
	}

	public static final void insert(OrderGoods orderGoods) {
		insert(orderGoods, null);
	}

	public static final void insert(OrderGoods orderGoods, String clause) {
		insert(orderGoods, clause, null);
	}

	/**
	 * A null orderGoods becomes an empty list rather than an exception, so the list insert still
	 * runs with zero rows.
	 */
	public static final void insert(OrderGoods orderGoods, String clause, String[] clauseArgs) {
		List<OrderGoods> infos = new ArrayList();
		if (orderGoods != null) {
			infos.add(orderGoods);
		}
		insert(infos, clause, clauseArgs);
	}

	public static final void insert(List<OrderGoods> orderGoodss) {
		insert(orderGoodss, null);
	}

	public static final void insert(List<OrderGoods> orderGoodss, String clause) {
		insert(orderGoodss, clause, null);
	}

	public static final void insert(List<OrderGoods> orderGoodss, String clause, String[] clauseArgs) {
		List<String[]> args = convert(orderGoodss);
		// Each String[] from iterator(OrderGoods) must follow this exact column order; inserting a
		// column in one place but not the other shifts every later value into the wrong column.
		String sql = "INSERT INTO " + TABLE + " (" + "id" + "," + "goodsId" + "," + "goodsCode" + "," + "goodsName" + "," + "goodsThumb" + "," + "goodsNum" + "," + "goodsPrice" + "," + "sendNum" + "," + "dt" + "," + "ddt" + "," + "gift" + "," + "signName" + "," + "sendTime" + "," + "needSmsSign" + "," + "logisticsCompany" + "," + "logisticsNo" + "," + "type" + "," + "orderId" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
		// The cast picks update(String, String[]); a bare null would be ambiguous against
		// update(String, String).
		update(sets, (String[]) null);
	}

	public static final void update(String sets, String[] setsArgs) {
		// setsArgs are forwarded into the whereArgs slot of the full form, paired with a null
		// where clause.
		update(sets, null, setsArgs);
	}

	public static final void update(String sets, String where) {
		update(sets, where, null);
	}

	public static final void update(String sets, String where, String[] whereArgs) {
		Sqlite.update(TABLE, sets, where, whereArgs);
	}

	public static final List<OrderGoods> list() {
		return list(null);    }

	public static final List<OrderGoods> list(From from) {
		List<OrderGoods> infos = new ArrayList<>();
		Cursor cursor = null;
		try {
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "goodsId" + "," + "goodsCode" + "," + "goodsName" + "," + "goodsThumb" + "," + "goodsNum" + "," + "goodsPrice" + "," + "sendNum" + "," + "dt" + "," + "ddt" + "," + "gift" + "," + "signName" + "," + "sendTime" + "," + "needSmsSign" + "," + "logisticsCompany" + "," + "logisticsNo" + "," + "type" + "," + "orderId" + " FROM " + TABLE + " ");
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "goodsId" + "," + "goodsCode" + "," + "goodsName" + "," + "goodsThumb" + "," + "goodsNum" + "," + "goodsPrice" + "," + "sendNum" + "," + "dt" + "," + "ddt" + "," + "gift" + "," + "signName" + "," + "sendTime" + "," + "needSmsSign" + "," + "logisticsCompany" + "," + "logisticsNo" + "," + "type" + "," + "orderId" + " FROM " + TABLE + " " + from.buildFrom(), from.buildArgs());
			// infos is reassigned only when the query and conversion both succeed, so after a
			// caught exception the empty list created above is returned.
			infos = convert(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Sits in finally so the cursor is closed on success and after a caught exception;
			// cursor is still null if Sqlite.query threw.
			Sqlite.queryClose(cursor, true);
		}
		return infos;
	}

	public static final OrderGoods get() {
		return get(null);
	}

	public static final OrderGoods get(From from) {
		OrderGoods info;
		Cursor cursor = null;
		try {
			// With no From, From.limit(1) caps the result; a caller's From is passed through
			// single() before its clause is built, and its args are bound.
			if (from == null)
				cursor = Sqlite.query("SELECT " + "id" + "," + "goodsId" + "," + "goodsCode" + "," + "goodsName" + "," + "goodsThumb" + "," + "goodsNum" + "," + "goodsPrice" + "," + "sendNum" + "," + "dt" + "," + "ddt" + "," + "gift" + "," + "signName" + "," + "sendTime" + "," + "needSmsSign" + "," + "logisticsCompany" + "," + "logisticsNo" + "," + "type" + "," + "orderId" + " FROM " + TABLE + " " + From.limit(1).buildFrom());
			else
				cursor = Sqlite.query("SELECT " + "id" + "," + "goodsId" + "," + "goodsCode" + "," + "goodsName" + "," + "goodsThumb" + "," + "goodsNum" + "," + "goodsPrice" + "," + "sendNum" + "," + "dt" + "," + "ddt" + "," + "gift" + "," + "signName" + "," + "sendTime" + "," + "needSmsSign" + "," + "logisticsCompany" + "," + "logisticsNo" + "," + "type" + "," + "orderId" + " FROM " + TABLE + " " + from.single().buildFrom(), from.buildArgs());
			// No row gives null, and finally still closes the cursor; unlike list there is no
			// catch, so query errors propagate to the caller.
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

	public static final List<String[]> convert(List<OrderGoods> orderGoodss) {
		List<String[]> args = new ArrayList<>();
		// When KitCheck.isEmpty reports the list empty, no arrays are built and an empty args list
		// goes on to Sqlite.insert.
		if (!KitCheck.isEmpty(orderGoodss)) {
			for (OrderGoods orderGoods : orderGoodss) {
				args.add(iterator(orderGoods));
			}
		}
		return args;
	}

	public static final List<OrderGoods> convert(Cursor cursor) {
		List<OrderGoods> infos = new ArrayList<>();
		if (cursor != null) {
			// Rewinds before reading so every row is collected whatever the cursor's prior
			// position; an empty cursor starts after last and yields an empty list.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				infos.add(iterator(cursor));
				cursor.moveToNext();
			}
		}
		return infos;
	}

	public static final String[] iterator(OrderGoods orderGoods) {
		List<String> args = new ArrayList<>();
		// Each nullable string is written as "" instead of null, so a later read returns "" for
		// it; for example, a line with no logisticsNo comes back with logisticsNo "".
		args.add(orderGoods.id == null ? "" : String.valueOf(orderGoods.id));
		args.add(orderGoods.goodsId == null ? "" : String.valueOf(orderGoods.goodsId));
		args.add(orderGoods.goodsCode == null ? "" : String.valueOf(orderGoods.goodsCode));
		args.add(orderGoods.goodsName == null ? "" : String.valueOf(orderGoods.goodsName));
		args.add(orderGoods.goodsThumb == null ? "" : String.valueOf(orderGoods.goodsThumb));
		// Floats are written as String.valueOf text, for example 12.5f becomes "12.5"; as
		// primitives they need no null check.
		args.add(String.valueOf(orderGoods.goodsNum));
		args.add(String.valueOf(orderGoods.goodsPrice));
		args.add(String.valueOf(orderGoods.sendNum));
		args.add(orderGoods.dt == null ? "" : String.valueOf(orderGoods.dt));
		args.add(orderGoods.ddt == null ? "" : String.valueOf(orderGoods.ddt));
		// gift and needSmsSign are ints and go in as plain digits, for example 1 becomes "1".
		args.add(String.valueOf(orderGoods.gift));
		args.add(orderGoods.signName == null ? "" : String.valueOf(orderGoods.signName));
		args.add(orderGoods.sendTime == null ? "" : String.valueOf(orderGoods.sendTime));
		args.add(String.valueOf(orderGoods.needSmsSign));
		args.add(orderGoods.logisticsCompany == null ? "" : String.valueOf(orderGoods.logisticsCompany));
		args.add(orderGoods.logisticsNo == null ? "" : String.valueOf(orderGoods.logisticsNo));
		args.add(orderGoods.type == null ? "" : String.valueOf(orderGoods.type));
		// orderId is the eighteenth and last entry, matching its last place in the INSERT column
		// list.
		args.add(orderGoods.orderId == null ? "" : String.valueOf(orderGoods.orderId));
		return args.toArray(new String[args.size()]);
	}

	public static final OrderGoods iterator(Cursor cursor) {
		OrderGoods orderGoods = new OrderGoods();
		// Each column is found with getColumnIndex by name, so SELECT order does not matter, but
		// every name here must also appear in the SELECT list.
		orderGoods.id = cursor.getString(cursor.getColumnIndex("id"));
		orderGoods.goodsId = cursor.getString(cursor.getColumnIndex("goodsId"));
		orderGoods.goodsCode = cursor.getString(cursor.getColumnIndex("goodsCode"));
		orderGoods.goodsName = cursor.getString(cursor.getColumnIndex("goodsName"));
		orderGoods.goodsThumb = cursor.getString(cursor.getColumnIndex("goodsThumb"));
		// The three REAL columns are read with getFloat into the float fields written by
		// iterator(OrderGoods).
		orderGoods.goodsNum = cursor.getFloat(cursor.getColumnIndex("goodsNum"));
		orderGoods.goodsPrice = cursor.getFloat(cursor.getColumnIndex("goodsPrice"));
		orderGoods.sendNum = cursor.getFloat(cursor.getColumnIndex("sendNum"));
		orderGoods.dt = cursor.getString(cursor.getColumnIndex("dt"));
		orderGoods.ddt = cursor.getString(cursor.getColumnIndex("ddt"));
		// The INTEGER columns gift and needSmsSign are read with getInt.
		orderGoods.gift = cursor.getInt(cursor.getColumnIndex("gift"));
		orderGoods.signName = cursor.getString(cursor.getColumnIndex("signName"));
		orderGoods.sendTime = cursor.getString(cursor.getColumnIndex("sendTime"));
		orderGoods.needSmsSign = cursor.getInt(cursor.getColumnIndex("needSmsSign"));
		orderGoods.logisticsCompany = cursor.getString(cursor.getColumnIndex("logisticsCompany"));
		orderGoods.logisticsNo = cursor.getString(cursor.getColumnIndex("logisticsNo"));
		orderGoods.type = cursor.getString(cursor.getColumnIndex("type"));
		// orderId is the last column read, ending the same 18-field set the INSERT writes.
		orderGoods.orderId = cursor.getString(cursor.getColumnIndex("orderId"));
		return orderGoods;
	}
}
