/*
 * Serves as the media store's content provider under Robolectric. Insert keeps a copy of each row
 * in the static images list and returns an id equal to the list size, so ids start at 1. Both
 * openFile and query map that id to the file <id>.jpg in the static folder. Tests set folder
 * before use and read images by index, and this static state is shared across every instance in
 * the JVM.
 */
package com.mibevia.screens.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests: each inserted image gets a file, which queries name.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Each row is copied, so later changes to the caller's ContentValues don't alter what a test
     * reads back.
     */
    public static final List<ContentValues> images = new ArrayList<ContentValues>();
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        images.add(new ContentValues(values));
        // The id is the row's 1-based position. For example, the first insert returns uri/1, which
        // file maps to 1.jpg.
        return ContentUris.withAppendedId(uri, images.size());
    }

    private File file(Uri uri) {
        // parseId reads the uri's last path segment as the id.
        return new File(folder, ContentUris.parseId(uri) + ".jpg");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        } catch (java.io.FileNotFoundException e) {
            // A folder that doesn't exist makes the open fail, and the failure reaches the caller
            // as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the DATA column is returned, holding the file path, whatever projection, selection
        // or order is asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed without storing anything.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
