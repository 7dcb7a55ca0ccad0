package com.home.signals;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every signal. A signal implements its listener interface T, whose one method calls
 * dispatch; invoke calls that same method of T on each listener.
 */
public abstract class BaseSignal<T> {

    /**
     * Resolved on the first invoke of each signal instance, then reused for every later call.
     */
    private Method method;

    protected abstract void dispatch(Object... arguments);

    /**
     * A null listener is skipped; an exception thrown by the listener reaches the caller as itself.
     */
    protected void invoke(T listener, Object... arguments) {
        if (listener == null) {
            return;
        }
        try {
            // The arguments are passed as given, so they must match the listener method's
            // parameters in count and type.
            getMethod().invoke(listener, arguments);
        } catch (InvocationTargetException e) {
            // Unchecked causes are rethrown as their own type; a checked cause is wrapped in a
            // RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The listener interface is the type argument given where the signal class extends
     * Signal or ClassSignal.
     */
    private Method getMethod() {
        if (method == null) {
            // The casts hold only when the direct superclass is parameterized with a class; a
            // subclass of a concrete signal gets ClassCastException here.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The order of getMethods is unspecified, so this relies on the listener interface
            // having exactly one method.
            method = ((Class<?>) type).getMethods()[0];
        }
        return method;
    }
}
