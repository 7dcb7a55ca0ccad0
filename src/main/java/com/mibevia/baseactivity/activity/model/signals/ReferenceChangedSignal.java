/*
 * Signal looked up by class in WorldContext. Each referenceChangedHandler call passes the URL to
 * the inherited dispatch, which reaches the IReferenceChangedSignal listeners.
 */
package com.mibevia.baseactivity.activity.model.signals;

import com.home.nomvc.ClassSignal;

public class ReferenceChangedSignal extends ClassSignal<IReferenceChangedSignal> implements IReferenceChangedSignal {

    @Override
    public void referenceChangedHandler(String referenceUrl) {
        dispatch(referenceUrl);
    }
}
