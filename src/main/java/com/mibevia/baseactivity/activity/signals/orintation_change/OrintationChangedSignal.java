package com.mibevia.baseactivity.activity.signals.orintation_change;

import com.home.nomvc.ClassSignal;

/**
 * Notification send when activity orientation is changed to land scape or to portrait
 */
public class OrintationChangedSignal extends ClassSignal<IOrintationChangedSignal> implements IOrintationChangedSignal {
    /**
     * Forwards the new orientation as a single flag, true meaning landscape.
     */
    @Override
    public void orintationChangedHandler(boolean isLandscape) {
        dispatch(isLandscape);
    }
}
