/*
 * The signal is its own listener type, so calling bootstrapCompleteHandler dispatches with no
 * arguments to its listeners.
 */
package com.home.nomvc.context.signals.bootstrap_complete;

import com.home.signals.Signal;

public class BootstrapCompleteSignal extends Signal<IBootstrapCompleteSignal> implements IBootstrapCompleteSignal
{
    @Override
    public void bootstrapCompleteHandler()
    {
        dispatch();
    }
}
