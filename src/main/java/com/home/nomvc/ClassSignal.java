package com.home.nomvc;

import com.home.signals.BaseSignal;
import com.home.signals.note.NoteManager;

import java.util.Hashtable;

/**
 * Signal with two kinds of listeners: instances that are kept, and classes that get a fresh
 * instance on every dispatch.
 */
public class ClassSignal<T> extends BaseSignal<T> {
    private NoteManager<T> listeners;
    private NoteManager<Class<? extends T>> classlisteners;
    /**
     * This class holds pair of which is the classes that maped to real instances
     * of those classes
     */
    private Hashtable<Class<? extends T>, T> classMap;

    /**
     * Construct a new Signal.
     */
    public ClassSignal() {
        listeners = new NoteManager<T>();
        classlisteners = new NoteManager<Class<? extends T>>();
        classMap = new Hashtable<Class<? extends T>, T>();
    }

    @Override
    protected final void dispatch(Object ... arguments) {
        listeners.rewind();
        // A do-while, so next() is called at least once even when there are no listeners.
        do {
            T listener = listeners.next();
            if (listener != null) {
                invoke(listener, arguments);
            }
        } while (listeners.getCurrent() != null);

        classlisteners.rewind();
        Class<? extends T> classListener = classlisteners.next();
        while (classListener != null) {
            // A null from createNewInstance is passed on to invoke.
            T listenerInstance = ClassConstractor.createNewInstance(classListener);
            invoke(listenerInstance, arguments);
            classListener = classlisteners.next();
        }
    }

    /**
     * Is there any listeners
     *
     * @return true if have listeners
     */
    public final boolean isHaveListeners() {
        return !classlisteners.isEmpty() || !listeners.isEmpty();
    }

    /**
     * Adds an already created handler.
     *
     * @param handler The call-back object to call when this signal is dispatched.
     */
    void addListener(T handler) {
        listeners.add(handler);
    }

    /**
     * Adds a handler by class. A reusable handler is instantiated once and kept;
     * otherwise a new instance is created on each dispatch.
     *
     * @param handlerClass The class to instantiate.
     * @return the created instance for a newly added reusable handler, null otherwise.
     */
    T addListener(Class<? extends T> handlerClass, boolean isReusable) {
        if (isReusable) {
            if (classMap.containsKey(handlerClass)) {
                return null;
            }
            T instance = ClassConstractor.createNewInstance(handlerClass);
            // The failure is reported as an exception here, rather than leaving a null listener in
            // the list.
            if (instance == null) {
                throw new IllegalArgumentException("Faild creating class " + handlerClass
                        + " Make sure that he is public and not inner class");
            }
            listeners.add(instance);
            classMap.put(handlerClass, instance);
            return instance;
        } else {
            if (classlisteners.contains(handlerClass)) {
                return null;
            }
            classlisteners.add(handlerClass);
            return null;
        }
    }

    /**
     * <p>Remove a handler.</p>
     *
     * @param handler The call-back object to remove.
     */
    void removeListener(T handler) {
        listeners.remove(handler);
    }

    /**
     * <p>Remove a handler.</p>
     *
     * @param handlerClass The class of the handler to remove.
     */
    void removeListener(Class<? extends T> handlerClass, boolean isReusable) {
        if (isReusable) {
            T instance = classMap.remove(handlerClass);
            if (instance != null) {
                listeners.remove(instance);
            }
        } else {
            classlisteners.remove(handlerClass);
        }
    }

}
