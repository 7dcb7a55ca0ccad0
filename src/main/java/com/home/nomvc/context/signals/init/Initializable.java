/*
 * Callback type that Init implements and dispatches to its registered listeners.
 */
package com.home.nomvc.context.signals.init;

public interface Initializable
{
    void init();
}
