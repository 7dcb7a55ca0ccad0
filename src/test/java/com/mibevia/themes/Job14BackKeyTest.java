/*
 * Tests the order of the back key's effects. It leaves a category's web view and returns to the
 * main menu, closes an open popup, and on the main menu asks to confirm exit. Disagree keeps the
 * activity running and agree finishes it.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job14BackKeyTest {

    @Test
    public void backClosesPopupThenLeavesScreenThenAsksToExit() {
        ThemesActivity activity = AppDriver.start();
        // Picking the Magic category and clicking the home web view gives back a screen to return
        // from.
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Magic");
        AppDriver.click(activity.findViewById(R.id.webview_home));
        AppDriver.back(activity);
        assertNotNull(activity.findViewById(R.id.main_menu_categories));

        AppDriver.click(activity.findViewById(R.id.main_menu_settings));
        AppDriver.idle();
        AppDriver.back(activity);
        assertNull(AppDriver.popup(activity));

        AppDriver.back(activity);
        AppDriver.idle();
        assertTrue(AppDriver.texts(AppDriver.popup(activity)).contains(activity.getString(R.string.are_you_sure_you_wish_to_exit)));
        AppDriver.click(activity.findViewById(R.id.popup_disagreeButton));
        AppDriver.idle();
        assertNull(AppDriver.popup(activity));
        // isFinishing staying false after disagree lets the exit question be asked again below.
        assertFalse(activity.isFinishing());

        AppDriver.back(activity);
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.popupAgreeButton));
        assertTrue(activity.isFinishing());
    }
}
