/*
 * Process-wide registry built around one static instance. It holds the application and the current
 * activity, maps key classes either to shared models or to classes instantiated per lookup, and
 * keeps one signal object per signal class. bootstrapHandler runs once, dispatching bootstrap,
 * then init, then init-complete; it then marks completion under a lock and posts
 * bootstrap-complete to the main looper. Initializable objects that arrive through models or
 * signal registration are queued on the init signal until init has been dispatched, and are
 * initialized at once after that. Registered handler instances are kept per class, so one instance
 * of a handler class is shared by every signal it joins.
 */
package com.home.nomvc;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.home.nomvc.context.signals.boostarp.BootstrapSignal;
import com.home.nomvc.context.signals.bootstrap_complete.BootstrapCompleteSignal;
import com.home.nomvc.context.signals.bootstrap_complete.IBootstrapCompleteSignal;
import com.home.nomvc.context.signals.init.Init;
import com.home.nomvc.context.signals.init.Initializable;
import com.home.nomvc.context.signals.init_complete.InitCompleteSignal;

import java.util.HashMap;

public final class WorldContext {
    /**
     * The constructor is package-private, so code outside this package reaches the registry only
     * through this field.
     */
    public final static WorldContext context = new WorldContext();
    public final Signals SIGNALS = new Signals();
    /**
     * Set by WorldApplication.onCreate; the static getters below dereference it, so they throw
     * NullPointerException if called before that.
     */
    Application application;
    /**
     * Lock pairing the completion flag with registerToBoostrapComplete, so a concurrent listener
     * is either called directly or added before the flag flips.
     */
    private Object synBootstrap = new Object();
    private boolean boostrapCompleted = false;
    /**
     * Key class to one shared instance, filled by mapModel.
     */
    private HashMap<Class<?>, Object> modelsMap = new HashMap<Class<?>, Object>();
    /**
     * Handler class to the single instance registered for it, reused by every signal that
     * registration adds it to.
     */
    private HashMap<Class<?>, Object> signalHendlers = new HashMap<Class<?>, Object>();
    /**
     * Key class to an implementation class built on each getModel call; mapModel and mapClass each
     * reject a key already held by the other map.
     */
    private HashMap<Class<?>, Class<?>> classesMap = new HashMap<Class<?>, Class<?>>();

    private HashMap<Class<?>, ClassSignal<?>> signals = new HashMap<Class<?>, ClassSignal<?>>();

    /**
     * Static, so it is held apart from the context instance.
     */
    private static Activity activity;
    private boolean boostrapStarted = false;
    /**
     * Becomes true only after the init signal has been dispatched; checkInitializable uses it to
     * choose between queueing and calling init directly.
     */
    private boolean initCompleteFlag;

    WorldContext() {
    }

    public final static Application getApplication() {
        return context.application;
    }


    public final static Resources getResources() {
        return context.application.getResources();
    }

    public final static String getString(int id) {
        return context.application.getResources().getString(id);
    }

    public final static String getPackageName() {
        return context.application.getPackageName();
    }

    public final static Activity getCurrentActivity() {
        return activity;
    }

    public final static void setCurrentActivity(Activity activity) {
        WorldContext.activity = activity;
    }

    /**
     * Clears only when the caller is the stored activity (or nothing is stored), so a closing
     * activity does not erase one that has already replaced it.
     */
    public static void removeCurrentActivity(Activity setter) {
        if(activity == null || activity == setter){
            activity = null;
        }
    }

    /**
     * bootstrapComplete is package-private, so outside code registers for it through
     * registerToBoostrapComplete.
     */
    public final class Signals {
        public final BootstrapSignal bootstrap = new BootstrapSignal();
        final BootstrapCompleteSignal bootstrapComplete = new BootstrapCompleteSignal();
        public final Init init = new Init();
        public final InitCompleteSignal initComplete = new InitCompleteSignal();
    }

    public final boolean isBoostrapCompleted() {
        return boostrapCompleted;
    }

    /**
     * Runs on the calling thread, a pool thread when started by WorldApplication, and a second
     * call throws. initCompleteFlag is set only after init dispatch returns, so checkInitializable
     * queues on init until then.
     */
    public final void bootstrapHandler() {
        if (boostrapStarted) {
            throw new IllegalStateException("Boostarp allready started, you can't call boostrap more then once");
        }
        boostrapStarted = true;
        SIGNALS.bootstrap.bootstrapHandler();
        SIGNALS.init.init();
        initCompleteFlag = true;
        SIGNALS.initComplete.initCompleteHandler();
        synchronized (synBootstrap) {
            boostrapCompleted = true;
        }
        // Bootstrap-complete listeners run on the main thread, after boostrapCompleted is already
        // true.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SIGNALS.bootstrapComplete.bootstrapCompleteHandler();
            }
        });
    }

    /**
     * If bootstrap is done, the listener is called at once on the caller's thread. Otherwise it is
     * added once and called later on the main thread.
     */
    public final void registerToBoostrapComplete(IBootstrapCompleteSignal listener) {
        synchronized (synBootstrap) {
            if (boostrapCompleted) {
                listener.bootstrapCompleteHandler();
            } else {
                SIGNALS.bootstrapComplete.addOnce(listener);
            }
        }
    }

    public final void unRegisterToBoostrapComplete(IBootstrapCompleteSignal listener) {
        synchronized (synBootstrap) {
            SIGNALS.bootstrapComplete.removeListener(listener);
        }
    }

    /**
     * Rejects a key already mapped with mapClass. Mapping the same key as a model again replaces
     * the old value, and each model passes through checkInitializable before it is stored.
     */
    public final void mapModel(Class<?> keyClass, Object modelToUse) {
        if (classesMap.get(keyClass) != null) {
            throw new IllegalArgumentException("The keyClass " + keyClass + " already been maped as not single top");
        }
        checkInitializable(modelToUse);
        modelsMap.put(keyClass, modelToUse);
    }

    /**
     * Map a key class to a class that is instantiated on each getModel call.
     *
     * @param keyClass   the key class
     * @param classToUse the class to use.
     */
    public final <T> void mapClass(Class<T> keyClass,
            Class<? extends T> classToUse) {
        if (modelsMap.get(keyClass) != null) {
            throw new IllegalArgumentException("The keyClass " + keyClass + " already been maped as single top");
        }
        classesMap.put(keyClass, classToUse);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getModel(Class<T> keyClass) {
        // A shared model takes precedence over a class mapping; with neither, the result is null.
        T value = (T) modelsMap.get(keyClass);
        if (value == null) {
            Class<T> valueClass = (Class<T>) classesMap.get(keyClass);
            if (valueClass != null) {
                // With a class mapping, each call builds and initializes a new instance.
                value = ClassConstractor.createNewInstance(valueClass);
                checkInitializable(value);
            }
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public final <T> void registerToSignal(Class<? extends ClassSignal<T>> singnalClass, Class<? extends T> singnalHandler,
            boolean isReusable) {
        // The signal instance is created the first time its class is used and is kept afterwards.
        ClassSignal<T> signal = (ClassSignal<T>) signals.get(singnalClass);
        if (signal == null) {
            signal = (ClassSignal<T>) ClassConstractor.createNewInstance(singnalClass);
            signals.put(singnalClass, signal);
        }
        // A handler that is not reusable is kept by class, and a fresh instance handles each
        // dispatch.
        if (!isReusable) {
            signal.addListener(singnalHandler, false);
            return;
        }
        // A reusable handler class gets one instance, which later registrations reuse, even on
        // other signals.
        T listener = (T) signalHendlers.get(singnalHandler);
        if (listener == null) {
            listener = ClassConstractor.createNewInstance(singnalHandler);
            checkInitializable(listener);
            signalHendlers.put(singnalHandler, listener);
        }
        signal.addListener(listener);
    }

    @SuppressWarnings("unchecked")
    public final <T> void registerToSignal(Class<? extends T> singnalClass, T listener) {
        // A Class object is refused here; the overload that takes a handler class handles
        // registration by class.
        if (listener instanceof Class) {
            throw new IllegalArgumentException("Please do not use Class declatarion here but the object it self");
        } else {
            // Only one instance per listener class is accepted: a different instance of an already
            // registered class is ignored without error, while the same instance may join further
            // signals.
            T pastListener = (T) signalHendlers.get(listener.getClass());
            if (pastListener == null) {
                checkInitializable(listener);
                signalHendlers.put(listener.getClass(), listener);
            } else if (pastListener != listener) {
                return;
            }

            ClassSignal<T> signal = (ClassSignal<T>) signals.get(singnalClass);
            if (signal == null) {
                signal = (ClassSignal<T>) ClassConstractor.createNewInstance(singnalClass);
                signals.put(singnalClass, signal);
            }
            signal.addListener(listener);
        }
    }

    /**
     * Null and non-Initializable objects pass through untouched. Example: a model mapped before
     * bootstrap is queued and runs when init is dispatched, while one mapped after init completes
     * has init called right away.
     */
    private void checkInitializable(Object potantialyInitializable) {
        if (potantialyInitializable != null && potantialyInitializable instanceof Initializable) {
            if (!initCompleteFlag) {
                SIGNALS.init.addOnce((Initializable) potantialyInitializable);
            } else {
                ((Initializable) potantialyInitializable).init();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> void unRegisterToSignal(Class<? extends T> singnalClass, T listener) {
        // When the signal exists, the class entry in signalHendlers is dropped, so a later
        // registration of that class may store a new instance.
        ClassSignal<T> signal = (ClassSignal<T>) signals.get(singnalClass);
        if (signal != null) {
            signal.removeListener(listener);
            signalHendlers.remove(listener.getClass());
        }
    }

    /**
     * Unmap a model that has been previously maped.
     *
     * @param modelToUse the model to unmap
     */
    public final void unMapModel(Class<?> modelToUse) {
        // Clears the key from both maps, so it works for either kind of mapping.
        modelsMap.remove(modelToUse);
        classesMap.remove(modelToUse);
    }

    /**
     * Get a specific signal by class.
     *
     * @param <T>         the signal object.
     * @param signalClass the signal class.
     * @return the signal.
     */
    @SuppressWarnings("unchecked")
    public final <T extends ClassSignal<?>> T getSignal(Class<T> signalClass) {
        // Creates and caches the signal on first request, the same way registerToSignal does, so
        // both paths share one instance per class.
        T signal = (T) signals.get(signalClass);
        if (signal == null) {
            signal = ClassConstractor.createNewInstance(signalClass);
            signals.put(signalClass, signal);
        }
        return signal;
    }
}
