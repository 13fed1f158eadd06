/*
 * Persists and parcels AbsBillDelivery records through a nine-column SQLite table named
 * BillDelivery. Each static method funnels into one Sqlite call. Single-item inserts wrap the item
 * in a list, convert and iterator flatten the list into String rows for the INSERT placeholders,
 * and reads rebuild objects row by row through iterator(Cursor). The static block hands the schema
 * to Sqlite.check before any method can run. Field order is a shared contract: the INSERT column
 * list, iterator(BillDelivery) and the Parcel write and read sequences all follow id, no, billId,
 * type, datetime, consignee, contact, money, payable.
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

/**
 * 送货对账单<br>
 * <p>
 * <b>methods</b><br>
 * {prefix}insert(),{prefix}update(),{prefix}delete()<br>
 * {prefix}list(),{prefix}get(),{prefix}count()<br>
 * {prefix}convert(),{prefix}iterator()<br>
 */
public class BillDelivery extends AbsBillDelivery implements Parcelable {

    /**
     * Table name passed to every Sqlite call below. It must equal the name used in the CREATE,
     * INSERT and SELECT strings.
     */
    public static final String TABLE = "BillDelivery";
    public static final ColumnField ID = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
    /**
     * The field is no but the column is no_. The CREATE, INSERT, SELECT and cursor read all use
     * no_, so renaming the column means changing all four.
     */
    public static final ColumnField NO = new ColumnField("no", "java.lang.String", "no_", Column.Type.NORMAL);
    public static final ColumnField BILL_ID = new ColumnField("billId", "java.lang.String", "billId", Column.Type.NORMAL);
    public static final ColumnField TYPE = new ColumnField("type", "java.lang.String", "type", Column.Type.NORMAL);
    public static final ColumnField DATETIME = new ColumnField("datetime", "java.lang.String", "datetime", Column.Type.NORMAL);
    public static final ColumnField CONSIGNEE = new ColumnField("consignee", "java.lang.String", "consignee", Column.Type.NORMAL);
    public static final ColumnField CONTACT = new ColumnField("contact", "java.lang.String", "contact", Column.Type.NORMAL);
    /**
     * money and payable are floats stored in REAL columns. They are bound as text by
     * iterator(BillDelivery) and read back with getFloat.
     */
    public static final ColumnField MONEY = new ColumnField("money", "float", "money", Column.Type.NORMAL);
    public static final ColumnField PAYABLE = new ColumnField("payable", "float", "payable", Column.Type.NORMAL);

    static {
        // A static initializer runs once, when the class is first initialized. That is before any
        // static method here can execute, so the schema reaches Sqlite.check ahead of every insert
        // or query made through this class.
        Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS BillDelivery(id TEXT ,no_ TEXT ,billId TEXT ,type TEXT ,datetime TEXT ,consignee TEXT ,contact TEXT ,money REAL ,payable REAL )", ID, NO, BILL_ID, TYPE, DATETIME, CONSIGNEE, CONTACT, MONEY, PAYABLE);
    }

    //------------------------------------------------------------------------------插入数据--------------------------------------------------------------------------------------------

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param billDelivery 插入的数据
     */
    public static final void insert(BillDelivery billDelivery) {
        // Each overload fills its missing arguments with null, ending at insert(List, prefix,
        // postfix).
        insert(billDelivery, null);
    }

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param billDelivery 插入的数据
     * @param prefix 操作符前缀
     */
    public static final void insert(BillDelivery billDelivery, String prefix) {
        insert(billDelivery, prefix, null);
    }

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param billDelivery 插入的数据
     * @param prefix 操作符前缀
     * @param postfix 操作符后缀
     */
    public static final void insert(BillDelivery billDelivery, String prefix, String[] postfix) {
        // A null item yields an empty list rather than a null one, so convert returns no rows and
        // nothing reaches the INSERT.
        List<BillDelivery> billDeliverys = new ArrayList<BillDelivery>();
        if (billDelivery != null) billDeliverys.add(billDelivery);
        insert(billDeliverys, prefix, postfix);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param billDeliverys 插入的数据
     */
    public static final void insert(List<BillDelivery> billDeliverys) {
        // List overloads default prefix and postfix to null in two steps.
        insert(billDeliverys, null);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param billDeliverys 插入的数据
     * @param prefix 操作符前缀
     */
    public static final void insert(List<BillDelivery> billDeliverys, String prefix) {
        insert(billDeliverys, prefix, null);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param billDeliverys 插入的数据
     * @param prefix 操作符前缀
     * @param postfix 操作符后缀
     */
    public static final void insert(List<BillDelivery> billDeliverys, String prefix, String[] postfix) {
        // The nine placeholders bind positionally. Their order must match the column list here and
        // the order iterator(BillDelivery) adds values.
        final String sql = "INSERT INTO BillDelivery (id,no_,billId,type,datetime,consignee,contact,money,payable) VALUES (?,?,?,?,?,?,?,?,?)";
        // prefix and postfix pass through untouched; only Sqlite.insert interprets them.
        Sqlite.insert(TABLE, sql, BillDelivery.convert(billDeliverys), prefix, postfix);
    }

    //------------------------------------------------------------------------------删除数据--------------------------------------------------------------------------------------------

    /**
    * method: delete<br>
    * description: 删除全部数据
     */
    public static final void delete() {
        // Passes a null where clause on to Sqlite.delete, with null args via delete(where).
        delete((String) null);
    }

    /**
    * method: delete<br>
    * description: 根据条件删除数据
    *
    * @param where 删除过滤条件
     */
    public static final void delete(String where) {
        // No bind arguments, so where must hold any values inline.
        delete(where, null);
    }

    /**
    * method: delete<br>
    * description: 根据条件删除数据
    *
    * @param where 删除过滤条件
     * @param args 删除参数
     */
    public static final void delete(String where, String[] args) {
        // The where string and args go to Sqlite.delete unchanged.
        Sqlite.delete(TABLE, where, args);
    }

    //------------------------------------------------------------------------------更新数据--------------------------------------------------------------------------------------------

    /**
    * method: update<br>
    * description: 根据条件更新全部数据
    *
    * @param set 更新内容
     */
    public static final void update(String set) {
        // The cast is required. update(String, String) and update(String, String[]) both take two
        // arguments, so a bare null would not compile.
        update(set, (String) null);
    }

    /**
    * method: update<br>
    * description: 根据条件更新数据
    *
    * @param set 更新内容
     * @param whereArgs 更新参数,如果存在
     */
    public static final void update(String set, String[] whereArgs) {
        // Supplies args with a null where. Any placeholders in set are bound to these args.
        update(set, null, whereArgs);
    }

    /**
    * method: update<br>
    * description: 根据条件更新数据
    *
    * @param set 更新内容
     * @param where 更新过滤条件
     */
    public static final void update(String set, String where) {
        update(set, where, null);
    }

    /**
    * method: update<br>
    * description: 根据条件更新数据
    *
    * @param set 更新内容
     * @param where 更新过滤条件
     * @param whereArgs 更新参数,如果存在
     */
    public static final void update(String set, String where, String[] whereArgs) {
        // set, where and whereArgs go to Sqlite.update unchanged. This class builds no SQL for
        // updates.
        Sqlite.update(TABLE, set, where, whereArgs);
    }

    //------------------------------------------------------------------------------查询数据--------------------------------------------------------------------------------------------

    /**
    * method: list<br>
    * description: 获取列表
     */
    public static final List<BillDelivery> list() {
        // A null query means no filter, so every row is selected.
        return list(null);
    }

    /**
    * method: list<br>
    * description: 获取列表
    *
    * @param query 查询from对象
     */
    public static final List<BillDelivery> list(From query) {
        Cursor c = null;
        try {
            // The trailing space in the base SELECT separates it from whatever query.buildFrom()
            // appends. For example, a From producing "WHERE id=?" yields "...FROM BillDelivery
            // WHERE id=?", with buildArgs supplying the value.
            if (query == null) c = Sqlite.query("SELECT id,no_,billId,type,datetime,consignee,contact,money,payable FROM BillDelivery ");
            else c = Sqlite.query("SELECT id,no_,billId,type,datetime,consignee,contact,money,payable FROM BillDelivery " + query.buildFrom(), query.buildArgs());
            // convert reads every row before finally closes the cursor, so the returned objects do
            // not depend on it.
            return BillDelivery.convert(c);
        } catch (Exception e) {
            // Any exception is swallowed here, so callers get an empty list. A failed query looks
            // the same as an empty table.
            e.printStackTrace();
        } finally {
            // finally runs on success and on failure, and also when c is still null.
            Sqlite.queryClose(c, true);
        }
        return new ArrayList<BillDelivery>();
    }

    /**
    * method: get<br>
    * description: 获取单个
     */
    public static final BillDelivery get() {
        // A null query selects the first row with no filter.
        return get(null);
    }

    /**
    * method: get<br>
    * description: 获取单个
    *
    * @param query 查询from对象
     */
    public static final BillDelivery get(From query) {
        Cursor c = null;
        try {
            // Without a query, From.limit(1) caps the result at one row. With a query,
            // query.single() is applied before building the clause.
            if (query == null)
                c = Sqlite.query("SELECT id,no_,billId,type,datetime,consignee,contact,money,payable FROM BillDelivery " + From.limit(1).buildFrom());
            else c = Sqlite.query("SELECT id,no_,billId,type,datetime,consignee,contact,money,payable FROM BillDelivery " + query.single().buildFrom(), query.buildArgs());
            // No matching row returns null instead of an object. Unlike list, this method has no
            // catch, so query errors reach the caller after the cursor is closed.
            if (!c.moveToFirst()) return null;
            // Fields are copied out of the cursor here, before the finally block closes it.
            return BillDelivery.iterator(c);
        } finally {
            Sqlite.queryClose(c, true);
        }
    }

    /**
    * method: count<br>
    * description: 统计条数
     */
    public static final int count() {
        // Counts all rows by passing a null query.
        return count(null);
    }

    /**
    * method: count<br>
    * description: 统计条数
    *
    * @param query 查询from对象
     */
    public static final int count(From query) {
        // Counting is delegated entirely to Sqlite.count with the table name and optional filter.
        return Sqlite.count(TABLE, query);
    }

    //------------------------------------------------------------------------------其它操作--------------------------------------------------------------------------------------------

    /**
    * method: convert<br>
    * description: DO 转 PO
    *
    * @param billDeliverys DO
     * @return PO
     */
    public static final List<String[]> convert(List<BillDelivery> billDeliverys) {
        List<String[]> datas = new ArrayList<String[]>();
        // A list that KitCheck.isEmpty reports as empty produces an empty, non-null row list.
        if (KitCheck.isEmpty(billDeliverys)) return datas;
        for (BillDelivery billDelivery : billDeliverys) {
            // One String row per item, keeping the input order, so row i binds item i.
            datas.add(BillDelivery.iterator(billDelivery));
        }
        return datas;
    }

    /**
    * method: convert<br>
    * description: PO 转 DO
    *
    * @param c 游标
     * @return DO 列表
     */
    public static final List<BillDelivery> convert(Cursor c) {
        List<BillDelivery> billDeliverys = new ArrayList<BillDelivery>();
        // A null cursor yields an empty list.
        if (c != null) {
            // On an empty cursor, moveToFirst leaves the position after the last row. isAfterLast
            // is then true at once, so the loop adds nothing.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                billDeliverys.add(BillDelivery.iterator(c));
                c.moveToNext();
            }
        }
        return billDeliverys;
    }

    /**
    * method: iterator<br>
    * description: DO 转 PO
    *
    * @param billDelivery DO
     * @return PO
     */
    public static final String[] iterator(BillDelivery billDelivery) {
        List<String> params = new ArrayList<String>();
        // Null strings are stored as "", so a field that was null before insert reads back as ""
        // rather than null.
        params.add(billDelivery.id == null ? "" : billDelivery.id);
        params.add(billDelivery.no == null ? "" : billDelivery.no);
        params.add(billDelivery.billId == null ? "" : billDelivery.billId);
        params.add(billDelivery.type == null ? "" : billDelivery.type);
        params.add(billDelivery.datetime == null ? "" : billDelivery.datetime);
        params.add(billDelivery.consignee == null ? "" : billDelivery.consignee);
        params.add(billDelivery.contact == null ? "" : billDelivery.contact);
        // Floats are bound as text. For example, 12.5f becomes "12.5", which the REAL column then
        // holds as a number.
        params.add(String.valueOf(billDelivery.money));
        params.add(String.valueOf(billDelivery.payable));
        return params.toArray(new String[params.size()]);
    }

    /**
    * method: iterator<br>
    * description: PO 转 DO
    *
    * @param c 游标
     * @return DO
     */
    public static final BillDelivery iterator(Cursor c) {
        BillDelivery billDelivery = new BillDelivery();
        // Columns are looked up by name, so the SELECT column order does not matter. The names
        // must match the CREATE statement, including no_.
        billDelivery.id = c.getString(c.getColumnIndex("id"));
        billDelivery.no = c.getString(c.getColumnIndex("no_"));
        billDelivery.billId = c.getString(c.getColumnIndex("billId"));
        billDelivery.type = c.getString(c.getColumnIndex("type"));
        billDelivery.datetime = c.getString(c.getColumnIndex("datetime"));
        billDelivery.consignee = c.getString(c.getColumnIndex("consignee"));
        billDelivery.contact = c.getString(c.getColumnIndex("contact"));
        billDelivery.money = c.getFloat(c.getColumnIndex("money"));
        billDelivery.payable = c.getFloat(c.getColumnIndex("payable"));
        return billDelivery;
    }

    //------------------------------------------------------------------------------序列化--------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Seven strings then two floats. createFromParcel must read them in exactly this order, or
        // values land in the wrong fields.
        out.writeString(this.id);
        out.writeString(this.no);
        out.writeString(this.billId);
        out.writeString(this.type);
        out.writeString(this.datetime);
        out.writeString(this.consignee);
        out.writeString(this.contact);
        out.writeFloat(this.money);
        out.writeFloat(this.payable);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild BillDelivery instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<BillDelivery> CREATOR = new Parcelable.Creator<BillDelivery>() {
        public BillDelivery createFromParcel(Parcel in) {
            // Reads mirror writeToParcel one for one; a field added to one side must be added at
            // the same position on the other.
            BillDelivery billDelivery = new BillDelivery();
            billDelivery.id = in.readString();
            billDelivery.no = in.readString();
            billDelivery.billId = in.readString();
            billDelivery.type = in.readString();
            billDelivery.datetime = in.readString();
            billDelivery.consignee = in.readString();
            billDelivery.contact = in.readString();
            billDelivery.money = in.readFloat();
            billDelivery.payable = in.readFloat();
            return billDelivery;
        }

        // Lets Android allocate typed arrays when unparceling BillDelivery arrays.
        public BillDelivery[] newArray(int size) {
            return new BillDelivery[size];
        }
    };

}
