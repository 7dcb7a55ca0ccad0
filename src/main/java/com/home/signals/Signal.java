/*
 * Keeps two listener lists and hands each dispatch to invoke, which BaseSignal defines. Persistent
 * listeners are called on every dispatch. After them, one-time listeners are drained and
 * forgotten. Adding a listener that is already in a list has no effect.
 */
package com.home.signals;

import com.home.signals.note.NoteManager;

public abstract class Signal<T> extends BaseSignal<T> {

    private NoteManager<T> listeners = new NoteManager<T>();
    private NoteManager<T> oneTimelisteners = new NoteManager<T>();

    @Override
    protected void dispatch(Object... arguments) {
        listeners.rewind();
        T current;
        // After rewind, next starts at head; the loop ends once the cursor steps past the tail, or
        // at once if the list is empty.
        do {
            current = listeners.next();
            if (current != null) {
                invoke(current, arguments);
            }
        } while (listeners.getCurrent() != null);

        // Each one-time listener is removed before it is invoked, so one added during this loop
        // still runs in this pass.
        while (!oneTimelisteners.isEmpty()) {
            current = oneTimelisteners.remove();
            invoke(current, arguments);
        }
    }

    public void addListener(T listener) {
        listeners.add(listener);
    }

    public void addOnce(T listener) {
        oneTimelisteners.add(listener);
    }

    public void removeListener(T listener) {
        listeners.remove(listener);
        oneTimelisteners.remove(listener);
    }
}
