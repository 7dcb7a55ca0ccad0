/*
 * Listener contract for orientation changes; the flag is true for landscape.
 */
package com.mibevia.baseactivity.activity.signals.orintation_change;

public interface IOrintationChangedSignal {
    void orintationChangedHandler(boolean isLandscape);
}
