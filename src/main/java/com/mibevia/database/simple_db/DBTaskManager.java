/*
 * Queues single reads and writes against an ISimpleDB onto ApplicationTaskExecuter, each described
 * by a DBData holder. Both commands lock the target db object while touching it; a get then posts
 * the loaded value to a main-looper Handler, so IDBCallback.dbValueLoaded runs on the Android main
 * thread.
 */
package com.mibevia.database.simple_db;

import android.os.Handler;
import android.os.Looper;

import com.mibevia.utils.ApplicationTaskExecuter;

/**
 * Runs put and get calls through ApplicationTaskExecuter, delivering
 * loaded values on the main thread.
 */
public class DBTaskManager {

    public static final DBTaskManager instance = new DBTaskManager();

    /**
     * Inner class, so instances are created as DBTaskManager.instance.new DBData(); value carries
     * the data in a put and receives the result in a get.
     */
    public class DBData {
        public ISimpleDB db;
        public String key;
        public String value;
        public IDBCallback callback;
    }

    public void put(DBData data) {
        ApplicationTaskExecuter.execute(new PutCommand(data));
    }

    public void get(DBData data) {
        ApplicationTaskExecuter.execute(new GetCommand(data));
    }

    static class GetCommand implements Runnable {
        DBData data;
        /**
         * Shared by all GetCommands and created with the main looper on first construction.
         */
        private static Handler handler;
        public GetCommand(DBData data) {
            this.data = data;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }

        @Override
        public void run() {
            synchronized (data.db) {
                data.value = data.db.get(data.key);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    data.callback.dbValueLoaded(data.key, data.value);
                }
            });
        }
    }

    private class PutCommand implements Runnable {
        private DBData data;

        public PutCommand(DBData data) {
            this.data = data;
        }

        @Override
        public void run() {
            synchronized (data.db) {
                data.db.put(data.key, data.value);
            }
        }
    }
}
