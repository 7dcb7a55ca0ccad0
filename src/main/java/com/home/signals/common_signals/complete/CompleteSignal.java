package com.home.signals.common_signals.complete;

import com.home.signals.Signal;

public class CompleteSignal extends Signal<ICompleteSignal> implements ICompleteSignal
{
    @Override
    public void completeHandler()
    {
        // Relays completeHandler to all registered listeners.
        dispatch();
    }
}
