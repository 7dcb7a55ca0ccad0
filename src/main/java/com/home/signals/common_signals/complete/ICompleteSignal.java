package com.home.signals.common_signals.complete;

/**
 * Listener contract for CompleteSignal.
 */
public interface ICompleteSignal
{
    void completeHandler();
}
