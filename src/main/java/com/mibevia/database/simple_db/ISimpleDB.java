/*
 * Key-value store contract with blocking put and get plus asynchronous variants.
 */
package com.mibevia.database.simple_db;

public interface ISimpleDB {
    void asyncGet(Object key, IDBCallback dbCallback);

    void asyncPut(Object key, Object value);

    void put(Object key, Object value);

    String get(Object key);

}
