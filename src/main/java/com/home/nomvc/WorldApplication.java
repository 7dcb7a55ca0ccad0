/*
 * Android application base that records itself as the shared context's application, then runs the
 * subclass's bootstrap setup and the context's one-time bootstrap sequence on a background pool
 * thread, off the main thread.
 */
package com.home.nomvc;

import android.app.Application;

import com.mibevia.utils.ApplicationTaskExecuter;
import com.home.nomvc.context.signals.boostarp.BootstrapSignal;

public abstract class WorldApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setLogger();
        WorldContext.context.application = this;
        ApplicationTaskExecuter.execute(new Runnable() {

            @Override
            public void run() {
                setBootstrap(WorldContext.context.SIGNALS.bootstrap);
                WorldContext.context.bootstrapHandler();
            }
        });
    }

    protected abstract void setBootstrap(BootstrapSignal bootstrap);

    protected void setLogger() {

    }
}
