/*
 * Maps a new EnviromentStateModel instance against its class in WorldContext.context each time
 * bootstrapHandler is called.
 */
package com.mibevia.database.bootstrap;

import com.mibevia.database.simple_file.model.EnviromentStateModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.IBootstrap;

public class DataBaseBootstrap implements IBootstrap {
    @Override
    public void bootstrapHandler() {
        WorldContext.context.mapModel(EnviromentStateModel.class, new EnviromentStateModel());
    }
}
