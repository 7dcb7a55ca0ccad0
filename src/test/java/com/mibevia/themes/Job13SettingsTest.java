/*
 * Tests the settings popup. The close button removes it, and the live wallpaper entry closes it
 * and starts the system live wallpaper chooser. What the login button does depends on
 * connectivity. Offline is simulated by setting the shadow ConnectivityManager's active network to
 * null, and the original NetworkInfo is kept so it can be restored.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job13SettingsTest {

    @Test
    public void settingsCloseOpenTheWallpaperChooserAndLogInOrSayOffline() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.click(activity.findViewById(R.id.main_menu_settings));
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.settings_popup_closeButton));
        AppDriver.idle();
        assertNull(AppDriver.popup(activity));

        AppDriver.click(activity.findViewById(R.id.main_menu_settings));
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.settings_popup_liveWallpaper));
        AppDriver.idle();
        assertNull(AppDriver.popup(activity));
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Offline, the login button shows the no-connection popup instead of signing in.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        // A null active network is the offline state the login button is tested against.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        AppDriver.click(activity.findViewById(R.id.main_menu_settings));
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.settings_popup_login_button));
        AppDriver.idle();
        assertNull(Session.getActiveSession());
        assertTrue(AppDriver.texts(AppDriver.popup(activity)).contains(activity.getString(R.string.not_connected)));

        // Online, it signs in.
        shadowOf(connectivityManager).setActiveNetworkInfo(online);
        // Agree is pressed on the no-connection popup before login is tried again.
        AppDriver.click(activity.findViewById(R.id.popupAgreeButton));
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.settings_popup_login_button));
        // Checked right after the click with no idle, so signing in has to complete within the
        // click.
        assertTrue(Session.getActiveSession().isOpened());
    }
}
