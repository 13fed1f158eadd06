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
 * 收货地址<br>
 * <p>
 * <b>methods</b><br>
 * {prefix}insert(),{prefix}update(),{prefix}delete()<br>
 * {prefix}list(),{prefix}get(),{prefix}count()<br>
 * {prefix}convert(),{prefix}iterator()<br>
 */
public class Address extends AbsAddress implements Parcelable {

    /**
     * The table name passed to every Sqlite call below.
     */
    public static final String TABLE = "Address";
    public static final ColumnField ID = new ColumnField("id", "java.lang.String", "id", Column.Type.NORMAL);
    public static final ColumnField NAME = new ColumnField("name", "java.lang.String", "name", Column.Type.NORMAL);
    public static final ColumnField PHONE = new ColumnField("phone", "java.lang.String", "phone", Column.Type.NORMAL);
    public static final ColumnField ADDRESS = new ColumnField("address", "java.lang.String", "address", Column.Type.NORMAL);
    public static final ColumnField USED = new ColumnField("used", "int", "used", Column.Type.NORMAL);

    static {
        // Runs once when the class loads, before any static helper here can run. The column list
        // must match the INSERT and SELECT strings, both iterator methods and the parcel code.
        Sqlite.check(TABLE, "CREATE TABLE IF NOT EXISTS Address(id TEXT ,name TEXT ,phone TEXT ,address TEXT ,used INTEGER )", ID, NAME, PHONE, ADDRESS, USED);
    }

    //------------------------------------------------------------------------------插入数据--------------------------------------------------------------------------------------------

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param address 插入的数据
     */
    public static final void insert(Address address) {
        insert(address, null);
    }

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param address 插入的数据
     * @param prefix 操作符前缀
     */
    public static final void insert(Address address, String prefix) {
        insert(address, prefix, null);
    }

    /**
    * method: insert<br>
    * description: 插入一个
    *
    * @param address 插入的数据
     * @param prefix 操作符前缀
     * @param postfix 操作符后缀
     */
    public static final void insert(Address address, String prefix, String[] postfix) {
        List<Address> addresss = new ArrayList<Address>();
        // A null address gives an empty list, so the insert becomes a batch of zero rows.
        if (address != null) addresss.add(address);
        insert(addresss, prefix, postfix);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param addresss 插入的数据
     */
    public static final void insert(List<Address> addresss) {
        insert(addresss, null);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param addresss 插入的数据
     * @param prefix 操作符前缀
     */
    public static final void insert(List<Address> addresss, String prefix) {
        insert(addresss, prefix, null);
    }

    /**
    * method: insert<br>
    * description: 批量插入
    *
    * @param addresss 插入的数据
     * @param prefix 操作符前缀
     * @param postfix 操作符后缀
     */
    public static final void insert(List<Address> addresss, String prefix, String[] postfix) {
        final String sql = "INSERT INTO Address (id,name,phone,address,used) VALUES (?,?,?,?,?)";
        // Values are bound in the order iterator(Address) builds them, which must match this
        // column list.
        Sqlite.insert(TABLE, sql, Address.convert(addresss), prefix, postfix);
    }

    //------------------------------------------------------------------------------删除数据--------------------------------------------------------------------------------------------

    /**
    * method: delete<br>
    * description: 删除全部数据
     */
    public static final void delete() {
        // With a null where clause, the description says every row is deleted.
        delete((String) null);
    }

    /**
    * method: delete<br>
    * description: 根据条件删除数据
    *
    * @param where 删除过滤条件
     */
    public static final void delete(String where) {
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
        // The cast is needed because update(set, null) would match both update(String, String) and
        // update(String, String[]) and not compile.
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
        // The args are passed along with a null where clause.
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
        Sqlite.update(TABLE, set, where, whereArgs);
    }

    //------------------------------------------------------------------------------查询数据--------------------------------------------------------------------------------------------

    /**
    * method: list<br>
    * description: 获取列表
     */
    public static final List<Address> list() {
        return list(null);
    }

    /**
    * method: list<br>
    * description: 获取列表
    *
    * @param query 查询from对象
     */
    public static final List<Address> list(From query) {
        Cursor c = null;
        try {
            // With no query, every row is read.
            if (query == null) c = Sqlite.query("SELECT id,name,phone,address,used FROM Address ");
            else c = Sqlite.query("SELECT id,name,phone,address,used FROM Address " + query.buildFrom(), query.buildArgs());
            return Address.convert(c);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after convert has read every row, because the return expression is evaluated
            // first.
            Sqlite.queryClose(c, true);
        }
        return new ArrayList<Address>();
    }

    /**
    * method: get<br>
    * description: 获取单个
     */
    public static final Address get() {
        return get(null);
    }

    /**
    * method: get<br>
    * description: 获取单个
    *
    * @param query 查询from对象
     */
    public static final Address get(From query) {
        Cursor c = null;
        try {
            // Without a query, LIMIT 1 keeps only the first row.
            if (query == null) c = Sqlite.query("SELECT id,name,phone,address,used FROM Address " + From.limit(1).buildFrom());
            else c = Sqlite.query("SELECT id,name,phone,address,used FROM Address " + query.single().buildFrom(), query.buildArgs());
            // There is no catch here, so exceptions reach the caller; an empty result returns
            // null.
            if (!c.moveToFirst()) return null;
            return Address.iterator(c);
        } finally {
            Sqlite.queryClose(c, true);
        }
    }

    /**
    * method: count<br>
    * description: 统计条数
     */
    public static final int count() {
        return count(null);
    }

    /**
    * method: count<br>
    * description: 统计条数
    *
    * @param query 查询from对象
     */
    public static final int count(From query) {
        return Sqlite.count(TABLE, query);
    }

    //------------------------------------------------------------------------------其它操作--------------------------------------------------------------------------------------------

    /**
    * method: convert<br>
    * description: DO 转 PO
    *
    * @param addresss DO
     * @return PO
     */
    public static final List<String[]> convert(List<Address> addresss) {
        List<String[]> datas = new ArrayList<String[]>();
        // Null or empty input gives an empty list.
        if (KitCheck.isEmpty(addresss)) return datas;
        for (Address address : addresss) {
            datas.add(Address.iterator(address));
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
    public static final List<Address> convert(Cursor c) {
        List<Address> addresss = new ArrayList<Address>();
        if (c != null) {
            // Always starts from the first row, whatever the cursor position; an empty cursor is
            // already after last, so nothing is added.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                addresss.add(Address.iterator(c));
                c.moveToNext();
            }
        }
        return addresss;
    }

    /**
    * method: iterator<br>
    * description: DO 转 PO
    *
    * @param address DO
     * @return PO
     */
    public static final String[] iterator(Address address) {
        List<String> params = new ArrayList<String>();
        // Null strings are stored as "", so a later read returns "" rather than null.
        params.add(address.id == null ? "" : address.id);
        params.add(address.name == null ? "" : address.name);
        params.add(address.phone == null ? "" : address.phone);
        params.add(address.address == null ? "" : address.address);
        // Written as decimal text, for example 1 becomes "1", and read back with getInt.
        params.add(String.valueOf(address.used));
        return params.toArray(new String[params.size()]);
    }

    /**
    * method: iterator<br>
    * description: PO 转 DO
    *
    * @param c 游标
     * @return DO
     */
    public static final Address iterator(Cursor c) {
        Address address = new Address();
        // getColumnIndex needs the column to be in the SELECT; list() and get() select all five.
        address.id = c.getString(c.getColumnIndex("id"));
        address.name = c.getString(c.getColumnIndex("name"));
        address.phone = c.getString(c.getColumnIndex("phone"));
        address.address = c.getString(c.getColumnIndex("address"));
        address.used = c.getInt(c.getColumnIndex("used"));
        return address;
    }

    //------------------------------------------------------------------------------序列化--------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the read order in createFromParcel exactly; a mismatch shifts
        // every later field.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.address);
        out.writeInt(this.used);
    }

    /**
     * Parcelable needs this to rebuild an Address from a Parcel.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        public Address createFromParcel(Parcel in) {
            Address address = new Address();
            address.id = in.readString();
            address.name = in.readString();
            address.phone = in.readString();
            address.address = in.readString();
            address.used = in.readInt();
            return address;
        }

        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

}
