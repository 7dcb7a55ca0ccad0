/*
 * Checks PopupModel's ordering with three Plain popups. A popup with priority 1 goes ahead of
 * those with priority 0, equal priorities keep their add order, and getActivePopup is the head of
 * the popups list. removePopup with an argument takes out that popup, while removePopup without
 * one takes the head and returns it. Once removeAllPopups has emptied the list, both removePopup
 * and getActivePopup give null.
 */
package com.mibevia.screens.view_manager.model.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.mibevia.screens.view_manager.Popup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupModelTest {

    static class Plain extends Popup {
        Plain(int priority) {
            this.priority = priority;
        }

        protected int getViewResourceId() {
            return android.R.layout.simple_list_item_1;
        }

        protected void onResume(Activity activity) {
        }

        protected void onInit() {
        }

        protected void onDispose() {
        }
    }

    @Test
    public void priorityPopupsGoFirstOthersQueueAndOnlyTheHeadIsShown() {
        PopupModel model = new PopupModel();
        model.init();
        Popup first = new Plain(0);
        Popup second = new Plain(0);
        Popup urgent = new Plain(1);

        model.addPopup(first);
        model.addPopup(second);
        assertSame(first, model.getActivePopup());
        model.addPopup(urgent);
        assertSame(urgent, model.getActivePopup());
        // urgent goes ahead of first even though first was already active.
        assertEquals(List.of(urgent, first, second), model.popups);

        model.removePopup(second);
        assertEquals(List.of(urgent, first), model.popups);
        assertSame(urgent, model.removePopup());
        assertSame(first, model.getActivePopup());
        model.removeAllPopups();
        assertNull(model.removePopup());
        assertNull(model.getActivePopup());
    }
}
