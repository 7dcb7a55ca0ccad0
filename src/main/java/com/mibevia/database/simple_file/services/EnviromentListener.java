/*
 * Each time this system event starts, it clears the shared storage-availability flag and then
 * rechecks the mount state, so the shared model matches the current storage.
 */
package com.mibevia.database.simple_file.services;

import android.content.Intent;

import com.mibevia.database.simple_file.model.EnviromentStateModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.utils.SystemEvent;

public class EnviromentListener extends SystemEvent {

    @Override
    protected void onStart(Intent intent) {
        EnviromentStateModel enviromentStateModel = WorldContext.context.getModel(EnviromentStateModel.class);
        enviromentStateModel.isAvailable = false;
        enviromentStateModel.checkSystemState();
    }

}
