/*
 * Callback type that BootstrapCompleteSignal dispatches and SystemEvent hands to the context.
 */
package com.home.nomvc.context.signals.bootstrap_complete;

public interface IBootstrapCompleteSignal
{
    void bootstrapCompleteHandler();
}
