package com.home.nomvc.context.signals.boostarp;

import com.home.signals.Signal;

/**
 * Dispatches <b>bootstrapHandler</b> to all registered listeners
 */
public class BootstrapSignal extends Signal<IBootstrap> implements IBootstrap{

    @Override
    public void bootstrapHandler() {
        // Forwards the call to every listener added to this signal.
        dispatch();
    }
}
