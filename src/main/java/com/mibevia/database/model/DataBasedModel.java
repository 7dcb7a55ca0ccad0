/*
 * Gives subclass models typed persistence on top of an ISimpleDB that stores every value as a
 * string. init first builds the store through createDb, named by the subclass's getTagName, and
 * then calls the subclass's loadFromDB, which reads its fields through the getX helpers. Setters
 * compare the caller's current value with the new one and write only on change, through asyncPut,
 * returning the value the caller should keep. Serializable objects go through Java serialization
 * and Base64 text so they fit the same string store.
 */
package com.mibevia.database.model;

import android.util.Base64;

import com.mibevia.database.simple_db.ISimpleDB;
import com.mibevia.database.simple_db.SimpleDB;
import com.mibevia.utils.ApplicationTaskExecuter;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * This class provide generic save, load and cache calls;
 *
 */

public abstract class DataBasedModel implements Initializable {

    /**
     * Null until init runs; every get and set helper dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    private ISimpleDB db;

    @Override
    public void init() {
        // The store must exist before loadFromDB, since subclass loading reads through db.
        db = createDb();
        loadFromDB();
    }

    /**
     * The default store is a SQLite-backed SimpleDB whose database is named by getTagName;
     * subclasses can override this to supply another ISimpleDB.
     */
    protected ISimpleDB createDb() {
        return new SimpleDB(WorldContext.getApplication(), getTagName());
    }

    protected abstract String getTagName();

    protected abstract void loadFromDB();

    /**
     * A stored "42" yields 42; a missing key or unparsable text such as "4x" leaves defaultValue
     * unchanged.
     */
    protected int getInt(Object key, int defaultValue) {
        String value = db.get(key);
        if (value != null) {
            try {
                defaultValue = Integer.parseInt(value);
            } catch (Exception e) {
                // keep the default value
            }
        }
        return defaultValue;
    }


    protected long getLong(Object key, long defaultValue) {
        String value = db.get(key);
        if (value != null) {
            try {
                defaultValue = Long.parseLong(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean maps only "true", ignoring case, to true, so any other stored text
     * reads as false rather than as the default.
     */
    protected boolean getBoolean(Object key, boolean defaultValue) {
        String value = db.get(key);
        if (value != null) {
            try {
                defaultValue = Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    protected String getString(Object key, String defaultValue) {
        String value = db.get(key);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Serialization and the store write run as a task on ApplicationTaskExecuter, so this returns
     * before the value is saved and IO errors are only printed.
     */
    protected void setObject(final String key, final Serializable serializable) {
        ApplicationTaskExecuter.execute(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutput out = null;
                try {
                    out = new ObjectOutputStream(bos);
                    out.writeObject(serializable);
                    byte[] yourBytes = bos.toByteArray();
                    db.put(key, byteArrayToString(yourBytes));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reverses setObject by decoding the Base64 text and deserializing it; a missing key, or a
     * stream or class error while reading, yields null, and the caller must cast the result.
     */
    protected Object getObject(String key) {
        String data = db.get(key);
        Object object = null;
        if (data != null) {
            ByteArrayInputStream bis = new ByteArrayInputStream(stringToByteArray(data));
            ObjectInput in = null;
            try {
                in = new ObjectInputStream(bis);
                object = in.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return object;
    }

    private String byteArrayToString(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    private byte[] stringToByteArray(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    /**
     * The caller keeps the returned value, e.g. flag = setBoolean(flag, true, "k"): if flag was
     * already true nothing is written; otherwise asyncPut queues "true" and true is returned.
     */
    protected boolean setBoolean(boolean currentValue, boolean newValue, String key) {
        if (currentValue != newValue) {
            db.asyncPut(key, Boolean.toString(newValue));
            currentValue = newValue;
        }
        return currentValue;
    }

    protected int setInt(int currentValue, int newValue, String key) {
        if (currentValue != newValue) {
            db.asyncPut(key, Integer.toString(newValue));
            currentValue = newValue;
        }
        return currentValue;
    }

    protected long setLong(long currentValue, long newValue, String key) {
        if (currentValue != newValue) {
            db.asyncPut(key, Long.toString(newValue));
            currentValue = newValue;
        }
        return currentValue;
    }

    /**
     * Equal strings or two nulls return early; any other change, including one to null, is queued
     * with asyncPut, and with the default SimpleDB a null value deletes the key's row.
     */
    protected String setString(String currentValue, String newValue, String key) {
        if (currentValue != null) {
            if (currentValue.equals(newValue)) {
                return currentValue;
            }
        } else
          if (newValue == null) {
            return currentValue;
        }
        db.asyncPut(key, newValue);
        currentValue = newValue;
        return currentValue;
    }
}
