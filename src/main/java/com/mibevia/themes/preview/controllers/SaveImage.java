/*
 * Saves a bitmap as background.jpg and decodes it back, with saveBackground and loadBackground
 * each finding the file through getFile. getFile uses a background folder under
 * android/data/<package> on external storage when storage is mounted. It falls back to the app's
 * private "background" directory when storage is not mounted or the folder cannot be created.
 */
package com.mibevia.themes.preview.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.home.nomvc.WorldContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {
    private static final String BACKGROUND = "background";

    public void saveBackground(Bitmap bitmap) {
        File file = getFile();
        FileOutputStream dest = null;
        try {
            dest = new FileOutputStream(file);
            dest.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Quality 100 is the top of the JPEG range 0..100; if opening the stream failed, nothing
        // is written.
        if (dest != null) {
            // compress writes into the stream opened above, which replaces any earlier
            // background.jpg since the stream does not append.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, dest);
            try {
                dest.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private File getFile() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            dir = createBasePath(root);
            // A folder that already exists is used as is; only a failed mkdirs switches to the
            // private directory.
            if(!dir.exists())
            {
                boolean isCreated = dir.mkdirs();
                if(!isCreated)
                {
                    dir = WorldContext.getApplication().getDir(BACKGROUND, Context.MODE_PRIVATE);
                }
            }
        } else {
            dir = WorldContext.getApplication().getDir(BACKGROUND, Context.MODE_PRIVATE);
        }

        // The file name is fixed, so every save targets the same file and load reads whichever one
        // getFile resolves at that moment.
        return new File(dir, BACKGROUND+".jpg");
    }

    private File createBasePath(String root) {
        String path = root + "/android/data/" + WorldContext.getPackageName();
        return new File(path + "/" + BACKGROUND + "/");
    }

    public Bitmap loadBackground() {
        // BitmapFactory.decodeFile gives null when the file is missing or cannot be decoded, so
        // callers get null before the first save.
        return BitmapFactory.decodeFile(getFile().getAbsolutePath());
    }
}
