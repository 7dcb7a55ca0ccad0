/*
 * Switches the enabled state of every view below a group, nested groups included, while the group
 * passed in keeps its own state.
 */
package com.mibevia.screens.view_manager;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Sets enabled on every child view of the group, recursively.
     */
    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                // Recursing depth first reaches grandchildren at any depth; only the children are
                // set directly at each level.
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }
}
