/*
 * A broadcast receiver whose final onReceive passes each intent to subclasses only through
 * onStart. Every broadcast is logged first. A task is then given to ApplicationTaskExecuter, and
 * that task registers a bootstrap-complete callback with the shared WorldContext.context. The
 * callback calls onStart when the context calls it.
 */
package com.home.nomvc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mibevia.utils.ApplicationTaskExecuter;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.bootstrap_complete.IBootstrapCompleteSignal;
import com.home.utils.log.MyLog;

/**
 * This class is a replacement to <b>onReceive</b> function in class <b>BroadcastReceiver</b>.
 * <br>This function will activate only after context will complete bootstrap
 */
public abstract class SystemEvent extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        MyLog.getInstance().log();
        ApplicationTaskExecuter.execute(new Runnable() {
            @Override
            public void run() {
                WorldContext.context.registerToBoostrapComplete(new IBootstrapCompleteSignal() {
                    @Override
                    public void bootstrapCompleteHandler() {
                        // The intent is the final onReceive parameter captured here, so each
                        // broadcast registers its own callback with its own intent.
                        onStart(intent);
                    }
                });
            }
        });
    }

    /**
     * Subclasses handle the broadcast here; they get the intent but not the Context that onReceive
     * received.
     */
    protected abstract void onStart(Intent intent);
}
