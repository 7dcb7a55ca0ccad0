/*
 * Callback type that InitCompleteSignal implements and dispatches to its listeners.
 */
package com.home.nomvc.context.signals.init_complete;

public interface IInitCompleteSignal {
    void initCompleteHandler();
}
