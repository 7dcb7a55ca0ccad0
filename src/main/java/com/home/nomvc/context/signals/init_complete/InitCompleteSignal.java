/*
 * The signal is its own listener type, so a handler call dispatches with no arguments to its
 * listeners.
 */
package com.home.nomvc.context.signals.init_complete;

import com.home.signals.Signal;

public class InitCompleteSignal extends Signal<IInitCompleteSignal> implements IInitCompleteSignal
{
    @Override
    public void initCompleteHandler()
    {
        dispatch();
    }
}
