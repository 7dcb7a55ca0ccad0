package com.home.nomvc.context.signals.init;

import com.home.signals.Signal;

/**
 * <b>Init</b> will ensure that all registered <b>Initializable</b> listeners will get
 * the call on init call
 */
public class Init extends Signal<Initializable> implements Initializable
{
    @Override
    public void init()
    {
        // Calls init on each registered Initializable, permanent listeners before one-time ones.
        dispatch();
    }
}
