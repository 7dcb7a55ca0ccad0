package com.home.nomvc.context.signals.boostarp;

/**
 * Use this class when You want that as soon as your controller is created <b>bootstrapHandler</b> will be called
 */
public abstract class BootstrapController implements IBootstrap{

    protected BootstrapController()
    {
        // Runs inside the constructor, before subclass field initializers, so bootstrapHandler
        // sees those fields unset.
        bootstrapHandler();
    }
}
