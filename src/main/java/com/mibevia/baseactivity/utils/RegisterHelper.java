/*
 * Tracks the signal registrations of one listener object so they can be undone together. Each
 * register call registers the listener with the WorldContext and records the signal class;
 * unregisterFromAll then unregisters the listener from every recorded class, in the order they
 * were added.
 */
package com.mibevia.baseactivity.utils;

import com.home.nomvc.WorldContext;

import java.util.LinkedList;

public class RegisterHelper {

    private LinkedList<Class<?>> registerClasses = new LinkedList<Class<?>>();
    private Object listener;

    public RegisterHelper(Object listener) {
        this.listener = listener;
    }

    public <T> void register(Class<? extends T> signalClass) {
        WorldContext.context.registerToSignal(signalClass, listener);
        registerClasses.add(signalClass);
    }

    public void unregisterFromAll() {
        for (Class<?> signalClass : registerClasses) {
            WorldContext.context.unRegisterToSignal(signalClass, listener);
        }
    }
}
