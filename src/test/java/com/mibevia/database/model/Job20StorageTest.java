/*
 * Checks DataBasedModel's typed reads, change-only writes and object storage, and SimpleFile's
 * dependence on the external storage state. The test Model wraps the real SimpleDB: reads pass
 * through, while each asyncPut is noted as "key=value" and written at once with put, so the tests
 * read results without waiting. Values stored in the database are strings; an unparsable int or
 * long falls back to its default. The storage test drives the state through EnviromentListener and
 * EnviromentStateModel, which updates asynchronously, so each change is awaited before the file is
 * used.
 */
package com.mibevia.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.home.nomvc.WorldContext;
import com.mibevia.database.simple_db.ISimpleDB;
import com.mibevia.database.simple_db.SimpleDB;
import com.mibevia.database.simple_file.SimpleFile;
import com.mibevia.database.simple_file.model.EnviromentStateModel;
import com.mibevia.database.simple_file.services.EnviromentListener;
import com.mibevia.themes.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job20StorageTest {

    /** A model over the real SimpleDB that also notes each write it asks for. */
    public static class Model extends DataBasedModel {
        /**
         * Holds only writes requested through asyncPut, in order.
         */
        final List<String> writes = new ArrayList<String>();
        SimpleDB simpleDB;
        int number;
        String text;
        boolean flag;
        long time;

        @Override
        protected ISimpleDB createDb() {
            // The real database is kept so tests can write raw values and read what was stored.
            simpleDB = (SimpleDB) super.createDb();
            return new ISimpleDB() {
                public void asyncGet(Object key, com.mibevia.database.simple_db.IDBCallback callback) {
                    simpleDB.asyncGet(key, callback);
                }

                public void asyncPut(Object key, Object value) {
                    writes.add(key + "=" + value);
                    // Written synchronously rather than through asyncPut, so the stored value is
                    // there when the setter returns.
                    simpleDB.put(key, value);
                }

                public void put(Object key, Object value) {
                    simpleDB.put(key, value);
                }

                public String get(Object key) {
                    return simpleDB.get(key);
                }
            };
        }

        @Override
        protected String getTagName() {
            return "storage-test";
        }

        @Override
        protected void loadFromDB() {
            // Each getter takes a key and the default used when the stored value is missing or
            // can't be read.
            number = getInt("number", 5);
            text = getString("text", "none");
            flag = getBoolean("flag", true);
            time = getLong("time", 7);
        }

        Object object(String key) {
            return getObject(key);
        }

        void store(String key, ArrayList<String> value) {
            setObject(key, value);
        }
    }

    @Test
    public void modelReadsDefaultsWritesOnlyChangesAndRoundTripsObjects() {
        Model model = new Model();
        // init reads the database through loadFromDB, so with nothing stored every field gets its
        // default.
        model.init();
        assertEquals(5, model.number);
        assertEquals("none", model.text);
        assertTrue(model.flag);
        assertEquals(7, model.time);

        model.simpleDB.put("number", "abc");
        model.simpleDB.put("time", "later");
        model.simpleDB.put("flag", "yes");
        // "abc" and "later" don't parse, so number and time stay 5 and 7, but "yes" reads as false
        // instead of the default true.
        model.init();
        assertEquals(5, model.number);
        assertEquals(7, model.time);
        assertFalse(model.flag);

        // A setter writes only when old and new differ and returns the new value; 5 to 5 and null
        // to null write nothing.
        model.number = model.setInt(model.number, 5, "number");
        model.text = model.setString(null, null, "text");
        assertTrue(model.writes.isEmpty());
        // 5 to 6 writes "number=6", stored as the string "6".
        model.number = model.setInt(model.number, 6, "number");
        model.text = model.setString("a", "b", "text");
        // "b" to null is a change too: it writes "text=null", after which get("text") returns
        // null.
        model.text = model.setString(model.text, null, "text");
        assertEquals(List.of("number=6", "text=b", "text=null"), model.writes);
        assertNull(model.simpleDB.get("text"));
        assertEquals("6", model.simpleDB.get("number"));

        ArrayList<String> list = new ArrayList<String>(List.of("x", "y"));
        // The object isn't readable at once, so the test waits until getObject finds it.
        model.store("list", list);
        AppDriver.waitUntil(() -> model.object("list") != null);
        assertEquals(list, model.object("list"));
        // A key never stored gives null.
        assertNull(model.object("missing"));
    }

    @Test
    public void simpleFileWorksOnlyWithStorageMountedAsTheListenerReports() {
        // The state model is taken from the context, so bootstrap must be complete first.
        AppDriver.waitUntil(() -> WorldContext.context.isBoostrapCompleted());
        EnviromentStateModel state = WorldContext.context.getModel(EnviromentStateModel.class);
        SimpleFile file = new SimpleFile(RuntimeEnvironment.getApplication(), "files.test");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The listener doesn't set the flag at once, so each state change is awaited.
        new EnviromentListener().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_MOUNTED));
        AppDriver.waitUntil(() -> state.isAvailable);
        file.put("key", 42);
        // The stored int comes back as the string "42".
        assertEquals("42", file.get("key"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        new EnviromentListener().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MEDIA_REMOVED));
        AppDriver.waitUntil(() -> !state.isAvailable);
        // With storage removed, get returns null though "42" was stored.
        assertNull(file.get("key"));
        // This put is made while storage is unavailable.
        file.put("key", 43);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // checkSystemState reads the storage state directly, without a broadcast, and the
        // assertion that follows doesn't wait.
        state.checkSystemState();
        // The put while unavailable changed nothing: the value is still "42", not "43".
        assertEquals("42", file.get("key"));
    }
}
