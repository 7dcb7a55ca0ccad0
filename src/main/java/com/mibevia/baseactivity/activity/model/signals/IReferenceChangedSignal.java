/*
 * Listener contract that receives the new reference URL, which may be null.
 */
package com.mibevia.baseactivity.activity.model.signals;

public interface IReferenceChangedSignal {
    void referenceChangedHandler(String referenceUrl);
}
