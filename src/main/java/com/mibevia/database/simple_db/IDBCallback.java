/*
 * Receives a key and the value an asynchronous get loaded for it.
 */
package com.mibevia.database.simple_db;

public interface IDBCallback {
    void dbValueLoaded(Object key, Object value);
}
