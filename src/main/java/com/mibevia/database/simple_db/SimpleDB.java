/*
 * Stores string key-value pairs in one SQLite table, in a database file named by the tag passed to
 * the constructor. The insert, update, remove, get, getAll and size methods each open the
 * database, run their query and close it again, all under the synObject lock so calls from
 * different threads do not interleave. put chooses between insert, update and remove by first
 * reading the current value, and the async methods wrap key and value into DBData and hand them to
 * DBTaskManager.
 */
package com.mibevia.database.simple_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.home.utils.log.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple database,
 * <p/>
 * Limitations:<br/>
 * 1. No encryption<br/>
 * 2. Only string <br/>
 * 3. Slow
 */
public class SimpleDB extends SQLiteOpenHelper implements ISimpleDB {
    private static final String TABLE_NAME = "db_table_name";
    private static final String KEY = "db_key";
    private static final String VALUE = "db_value";
    /**
     * Guards every database operation; put calls get, insert, update and remove while holding it,
     * which works because Java monitors are reentrant.
     */
    private final Object synObject = new Object();

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE key column keeps one row per key, so inserting an existing key fails instead
        // of duplicating it.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY + " TEXT UNIQUE,"
                + VALUE + " TEXT" + ");";
        try {
            db.execSQL(CREATE_TABLE);
        } catch (Exception exception) {
            MyLog.getInstance().error(exception, "exception in table created");
        }
    }

    /**
     * The schema version is fixed at 1 in the constructor; on a version change all stored pairs
     * are dropped and the table is rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Lets erase all data and start over
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public SimpleDB(Context context, String tag) {
        // The tag becomes the database file name, with a null cursor factory and schema version 1;
        // the null check follows because super must come first.
        super(context, tag, null, 1);
        if (context == null) {
            throw new NullPointerException();
        }
    }

    public boolean insert(String key, String value) {
        synchronized (synObject) {
            ContentValues values = new ContentValues();
            values.put(KEY, key);
            values.put(VALUE, value);

            SQLiteDatabase db = this.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 on failure, for example a duplicate key, which
            // becomes false here.
            long id = db.insert(TABLE_NAME, null, values);
            db.close();
            return id != -1;
        }
    }

    public int update(String key, String value) {
        synchronized (synObject) {

            ContentValues values = new ContentValues();
            values.put(KEY, key);
            values.put(VALUE, value);

            SQLiteDatabase db = this.getWritableDatabase();
            // Returns the number of rows changed, 0 if the key is absent.
            int up = db.update(TABLE_NAME, values, KEY + "=?", new String[]{key});
            db.close();
            return up;
        }
    }

    public int remove(String key) {
        synchronized (synObject) {
            SQLiteDatabase db = this.getWritableDatabase();
            int remove = db.delete(TABLE_NAME, KEY + "=?", new String[]{key});
            db.close();
            return remove;
        }
    }

    /**
     * Both arguments are checked here so a failure surfaces in the caller rather than on the
     * worker thread; the key is stored as its toString.
     */
    @Override
    public void asyncGet(Object key, IDBCallback callBack) {
        if (key == null) {
            throw new NullPointerException("Key can't be null");
        }
        if (callBack == null) {
            throw new NullPointerException("CallBack can't be null");
        }
        DBTaskManager.DBData data = DBTaskManager.instance.new DBData();
        data.db = this;
        data.key = key.toString();
        data.callback = callBack;

        DBTaskManager.instance.get(data);
    }

    @Override
    public void asyncPut(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("Key can't be null");
        }
        DBTaskManager.DBData data = DBTaskManager.instance.new DBData();
        data.db = this;
        data.key = key.toString();
        // A null value is kept as null, which put later turns into removing the key.
        data.value = value != null ? value.toString() : null;

        DBTaskManager.instance.put(data);
    }

    @Override
    public void put(Object key, Object value) {
        synchronized (synObject) {
            if (key == null) {
                throw new NullPointerException("Key can't be null");
            }
            // Cases: no row and a null value does nothing; no row inserts; an existing row with a
            // null value removes it; otherwise update runs only when value.equals(currentValue) is
            // false.
            String currentValue = get(key.toString());
            if (currentValue == null) {
                if (value != null) {
                    insert(key.toString(), value.toString());
                }
            } else {
                if (value == null) {
                    remove(key.toString());
                } else {
                    if (!value.equals(currentValue)) {
                        update(key.toString(), value.toString());
                    }
                }
            }
        }
    }

    @Override
    public String get(Object key) {
        synchronized (synObject) {
            if (key == null) {
                throw new NullPointerException("Key can't be null");
            }
            String value = null;
            SQLiteDatabase db = getReadableDatabase();
            // Selects only the value column, so column 0 is the value; no matching row leaves
            // value null.
            Cursor cursor = db.query(TABLE_NAME, new String[]{VALUE}, KEY + "=?", new String[]{key.toString()}, null, null, null);
            if (cursor == null) {
                db.close();
            } else if (!cursor.moveToFirst()) {
                cursor.close();
                db.close();
            } else {
                value = cursor.getString(0);
                cursor.close();
                db.close();
            }
            return value;
        }
    }

    public List<KeyValueData> getAll() {
        synchronized (synObject) {
            List<KeyValueData> keyValueList = new ArrayList<KeyValueData>();
            String selectQuery = "SELECT  * FROM " + TABLE_NAME;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // SELECT * returns _id, key and value, so columns 1 and 2 are key and value; an empty
            // table gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(1);
                    String value = cursor.getString(2);
                    keyValueList.add(new KeyValueData(key, value));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            return keyValueList;
        }
    }

    /**
     * @return Counts a number of records.
     */
    public int size() {
        synchronized (synObject) {
            // Loads every row and returns the cursor's row count.
            String countQuery = "SELECT  * FROM " + TABLE_NAME;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            int size = cursor.getCount();
            cursor.close();
            db.close();
            return size;
        }
    }

    /**
     * Holds one pair from getAll; key and value are the column strings typed as Object.
     */
    public class KeyValueData {
        public final Object key;
        public final Object value;

        public KeyValueData(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
