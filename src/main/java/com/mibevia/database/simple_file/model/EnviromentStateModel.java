/*
 * Tracks whether external storage is mounted, set on init and rechecked when asked.
 */
package com.mibevia.database.simple_file.model;

import android.os.Environment;

import com.home.nomvc.context.signals.init.Initializable;

public class EnviromentStateModel implements Initializable {

    public boolean isAvailable;

    @Override
    public void init() {
        checkSystemState();
    }

    public void checkSystemState() {
        // Read-only mounts also count as unavailable.
        isAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
