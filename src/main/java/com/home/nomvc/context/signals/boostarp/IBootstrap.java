/*
 * Callback that BootstrapSignal forwards and BootstrapController calls on construction.
 */
package com.home.nomvc.context.signals.boostarp;

public interface IBootstrap {
    public void bootstrapHandler();
}
