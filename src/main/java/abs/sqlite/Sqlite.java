/*
 * Wraps one shared SQLiteOpenHelper for the database abs.db and exposes static helpers that
 * insert, delete, update, query, count and add missing tables or columns. init must run first,
 * because every static helper reaches the database through the singleton it stores.
 * getWritableDatabase and close keep a reference count: each helper that takes the database
 * releases it with close in a finally block, while query passes that duty to the caller through
 * queryClose. insert, delete and update post a Sqlite.Event naming the table through
 * KitEvent.normal. whereAddBelong puts a sid = ? condition first and argsAddBelong puts
 * KitSystem.uid() first in the arguments, so the two line up when used together.
 */
package abs.sqlite;

import abs.kit.KitArray;
import abs.kit.KitCheck;
import abs.kit.KitEvent;
import abs.kit.KitLog;
import abs.kit.KitSystem;
import abs.sqlite.query.From;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Sqlite extends SQLiteOpenHelper {

    /**
     * Carries the name of the table that insert, delete or update changed.
     */
    public static class Event {
        private String table;

        public String table() {
            return table;
        }

        public Event(String table) {
            this.table = table;
        }

        /**
         * True only when the stored name and the given name are both non-null and equal.
         */
        public boolean isTable(String table) {
            return table() != null && table != null && table().equals(table);
        }
    }

    /**
     * Set by init; every static helper below dereferences it.
     */
    private static Sqlite sqlite;
    /**
     * Number of references handed out by getWritableDatabase and not yet released by close.
     */
    private AtomicInteger counter = new AtomicInteger();
    private SQLiteDatabase database;

    /**
     * Creates the helper from the first context passed; later calls return the same instance and
     * ignore their context.
     */
    public static synchronized Sqlite init(Context context) {
        if (sqlite == null) {
            synchronized (Sqlite.class) {
                if (sqlite == null) {
                    sqlite = new Sqlite(context);
                }
            }
        }
        return sqlite;
    }

    public Sqlite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public Sqlite(Context context) {
        // Version 1 with no cursor factory; onCreate and onUpgrade are empty.
        this(context, "abs.db", null, 1);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Only the call that raises the count from 0 to 1 opens the database. Later calls reuse
        // the cached handle, so three nested opens give one real open.
        if (counter.incrementAndGet() == 1) {
            // Opening new database
            database = super.getWritableDatabase();
        }
        return database;
    }

    @Override
    public synchronized void close() {
        // The real close happens only when the last reference is released and the count is back at
        // 0. For example, an insert that runs while a query cursor still holds a reference leaves
        // the database open.
        if (counter.decrementAndGet() == 0) {
            // Closing database
            super.close();

        }
    }

    /**
     * 事件 橡皮筋
     */
    static synchronized void invoke(String table) {
        KitEvent.normal(new Sqlite.Event(table));
    }

    /**
     * No schema is created here. check runs the given CREATE statement when a table is missing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Upgrades do nothing; check adds missing columns with ALTER TABLE.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * In one transaction, runs an optional delete chosen by where, then runs insert once for each
     * array in datas, with every value bound as a string in order. For example, where "uid = ?"
     * with whereArgs {"7"} and two arrays deletes the rows for 7 and inserts both. A null where
     * only inserts.
     */
    public static void insert(String table, String insert, List<String[]> datas, String where, String... whereArgs) {

        SQLiteStatement deleteStatement = null, statement = null;
        String msg = "";
        SQLiteDatabase db = sqlite.getWritableDatabase();
        try {
            // The delete and the inserts commit together. An exception skips
            // setTransactionSuccessful, so endTransaction discards all of them.
            db.beginTransaction();
            if (!KitCheck.isEmpty(where)) {
                deleteStatement = db.compileStatement("DELETE FROM " + table + " WHERE " + where);
                deleteStatement.bindAllArgsAsStrings(whereArgs);
                deleteStatement.executeUpdateDelete();
                msg = "DELETE where " + where + " " + (KitCheck.isEmpty(whereArgs) ? "" : KitArray.arrayToString(whereArgs).second);
            } else if ("".equals(where)) {
                // an empty where clears the whole table, a null one keeps it
                deleteStatement = db.compileStatement("DELETE FROM " + table);
                deleteStatement.executeUpdateDelete();
                msg = "DELETE all";
            }
            StringBuilder builder = new StringBuilder(insert);
            // The log text lists the insert SQL, then each bound row, then the delete description.
            builder.append("\n");
            statement = db.compileStatement(insert);
            for (String[] data : datas) {
                statement.bindAllArgsAsStrings(data);
                statement.executeInsert();
                builder.append(KitArray.arrayToString(data).second + "\n");
            }
            db.setTransactionSuccessful();
            KitLog.i(builder.append(msg).toString());
            // Posts when a delete ran (where non-null) or rows were inserted. A null where with
            // empty datas changes nothing and posts nothing.
            if (where != null || !KitCheck.isEmpty(datas)) {
                invoke(table);
            }
        } finally {
            if (deleteStatement != null) {
                deleteStatement.close();
            }
            if (statement != null) {
                statement.close();
            }
            if (db != null && db.isOpen()) {
                if (table != null) {
                    // endTransaction commits or rolls back. sqlite.close releases the reference
                    // taken at the start of insert.
                    db.endTransaction();
                    sqlite.close();
                }
            }
        }
    }

    /**
     * Runs DELETE on table, restricted by where when it is non-empty; whereArgs are bound only in
     * that case. A null or empty where deletes every row. The event is posted only when at least
     * one row was removed.
     */
    public static void delete(String table, String where, String... whereArgs) {
        SQLiteStatement statement = null;
        try {
            StringBuffer buffer = new StringBuffer("DELETE");
            buffer.append(" ");
            buffer.append("FROM");
            buffer.append(" ");
            buffer.append(table);
            if (!KitCheck.isEmpty(where)) {
                buffer.append(" ");
                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append(where);
                statement = sqlite.getWritableDatabase().compileStatement(buffer.toString());
                statement.bindAllArgsAsStrings(whereArgs);
                KitLog.i(buffer.toString() + " " + (KitCheck.isEmpty(whereArgs) ? "" : KitArray.arrayToString(whereArgs).second));
            } else {
                statement = sqlite.getWritableDatabase().compileStatement(buffer.toString());
                KitLog.i(buffer.toString());
            }
            if (statement.executeUpdateDelete() > 0) {
                invoke(table);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            // Releases the reference taken by getWritableDatabase, even when compiling or
            // executing throws.
            sqlite.close();
        }
    }

    /**
     * Runs UPDATE table SET set with an optional where, and both are spliced into the SQL text as
     * given. whereArgs bind positionally across the whole statement, so a ? inside set takes the
     * first argument. Posts the event only when rows changed.
     */
    public static void update(String table, String set, String where, String... whereArgs) {
        SQLiteStatement statement = null;
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("UPDATE");
            buffer.append(" ");
            buffer.append(table);
            buffer.append(" ");
            buffer.append("SET");
            buffer.append(" ");
            buffer.append(set);
            if (!KitCheck.isEmpty(where)) {
                buffer.append(" ");
                buffer.append("WHERE");
                buffer.append(" ");
                buffer.append(where);
                statement = sqlite.getWritableDatabase().compileStatement(buffer.toString());
                statement.bindAllArgsAsStrings(whereArgs);
                KitLog.i(buffer.toString() + " " + (KitCheck.isEmpty(whereArgs) ? "" : KitArray.arrayToString(whereArgs).second));
            } else {
                statement = sqlite.getWritableDatabase().compileStatement(buffer.toString());
                KitLog.i(buffer.toString());
            }
            if (statement.executeUpdateDelete() > 0) {
                invoke(table);
            }
        } finally {
            if (statement != null) {
                statement.close();
            }
            sqlite.close();
        }
    }

    /**
     * Reads the table's CREATE statement from sqlite_master. Column names are the first word of
     * each comma-separated entry between the first "(" and the last ")". For example, "CREATE
     * TABLE t (id INTEGER, name TEXT)" gives id and name. Columns that are not found are added
     * with ALTER TABLE in one transaction. If the table does not exist, createTable is executed.
     */
    public static void check(String table, String createTable, ColumnField... checkColumns) {
        // query takes a database reference; queryClose(cursor, true) releases it in both branches
        // below.
        Cursor cursor = query("SELECT sql FROM sqlite_master WHERE type ='table' and  name = ?", table);
        if (cursor != null && cursor.moveToFirst()) {
            String sql = cursor.getString(0);
            // true also releases the database reference taken by query.
            queryClose(cursor, true);
            sql = sql.substring(sql.indexOf("(") + 1, sql.lastIndexOf(")"));
            List<String> names = new ArrayList<>();
            for (String name : sql.split(",")) {
                // trim drops the space after each comma before the first word is taken as the
                // column name.
                names.add(name.trim().split(" ")[0]);
            }
            // Copied into an ArrayList because a list from Arrays.asList cannot shrink, and remove
            // would throw.
            List<ColumnField> columns = new ArrayList<>(Arrays.asList(checkColumns));
            for (int i = 0; i < columns.size(); i++) {
                if (names.contains(columns.get(i).columnName())) {
                    // Stepping i back keeps the next column, now shifted into index i, from being
                    // skipped. With columns [a, b] where a exists, a is removed at 0, i goes to -1
                    // then 0, and b is checked.
                    columns.remove(i);
                    i--;
                }
            }
            if (columns.size() > 0) {
                SQLiteDatabase db = sqlite.getWritableDatabase();
                // All ALTER TABLE statements share one transaction, so a failure in any of them
                // rolls back the columns already added.
                db.beginTransaction();
                try {
                    for (ColumnField column : columns) {
                        // columnMirror is appended after the column name as the new column's
                        // definition.
                        SQLiteStatement statement = db.compileStatement("ALTER TABLE " + table + " ADD COLUMN " + column.columnName() + " " + column.columnMirror());
                        try {
                            statement.execute();
                        } finally {
                            statement.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null && db.isOpen()) {
                        db.endTransaction();
                        sqlite.close();
                    }
                }
            }
        } else {
            // Reached when the table is absent, or when query failed and returned null. queryClose
            // accepts a null cursor and still releases the reference.
            queryClose(cursor, true);
            execute(createTable);
        }
    }

    /**
     * Returns the open cursor, or null if the query threw. The database reference is taken even
     * when null is returned, so the caller must call queryClose(cursor, true) in either case.
     */
    public static Cursor query(String sql, String... whereArgs) {
        Cursor cursor = null;
        try {
            cursor = sqlite.getWritableDatabase().rawQuery(sql, whereArgs);
            KitLog.i(sql + " " + (KitCheck.isEmpty(whereArgs) ? "" : KitArray.arrayToString(whereArgs).second));
        } catch (Exception ignored) {
        }
        return cursor;
    }

    /**
     * Counts all rows of table, or only those matching from's built clause and arguments when from
     * is given. Returns 0 when the cursor has no row. finally releases the cursor and the
     * reference after getInt has read the value.
     */
    public static int count(String table, From from) {
        Cursor cursor = null;
        try {
            if (from == null) {
                cursor = sqlite.getWritableDatabase().rawQuery("SELECT count(*) from " + table, null);
            } else {
                cursor = sqlite.getWritableDatabase().rawQuery("SELECT count(*) from " + table + " " + from.buildFrom(), from.buildArgs());
            }
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            queryClose(cursor, true);
        }
    }

    /**
     * With isClose false, the cursor is closed but the database reference stays taken.
     */
    public static void queryClose(Cursor cursor, boolean isClose) {
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        if (isClose) {
            sqlite.close();
        }
    }

    /**
     * Runs one statement that returns no rows, with string-bound arguments, and logs it only after
     * it succeeds. check calls it to run CREATE TABLE.
     */
    public static void execute(String sql, String... whereArgs) {
        SQLiteStatement statement = null;
        try {
            statement = sqlite.getWritableDatabase().compileStatement(sql);
            statement.bindAllArgsAsStrings(whereArgs);
            statement.execute();
            KitLog.i(sql + " " + (KitCheck.isEmpty(whereArgs) ? "" : KitArray.arrayToString(whereArgs).second));
        } finally {
            if (statement != null) {
                statement.close();
            }
            sqlite.close();
        }
    }

    /**
     * Builds the clause text that limits rows to sid = ?, optionally marking from as single. With
     * no from, only the sid condition is returned, plus LIMIT 1 when isSingle is true.
     */
    public static String whereAddBelong(From from, boolean isSingle) {
        if (from == null) {
            return isSingle ? "WHERE sid = ? LIMIT 1" : "WHERE sid = ?";

        }
        if (isSingle) {
            from.single();
        }
        // If buildFrom gives "WHERE age > ? ORDER BY id", the result is "WHERE sid = ? AND age > ?
        // ORDER BY id". With no where, the sid clause is placed in front of whatever buildFrom
        // returns.
        return KitCheck.isEmpty(from.where()) ? "WHERE sid = ? " + from.buildFrom() : from.buildFrom().replace("WHERE ", "WHERE sid = ? AND ");
    }

    /**
     * Prepends KitSystem.uid() so it binds to the leading sid = ? placeholder from whereAddBelong.
     * From's arguments {"18"} become {uid, "18"}; a null from or null arguments give just {uid}.
     */
    public static String[] argsAddBelong(From from) {
        String[] newWhereArgs;
        if (from == null) {
            newWhereArgs = new String[]{KitSystem.uid()};
        } else {
            String[] args = from.buildArgs();
            newWhereArgs = new String[(args == null ? 1 : args.length + 1)];
            newWhereArgs[0] = KitSystem.uid();
            for (int i = 1; i < newWhereArgs.length; i++) {
                newWhereArgs[i] = args[i - 1];
            }
        }
        return newWhereArgs;
    }
}
