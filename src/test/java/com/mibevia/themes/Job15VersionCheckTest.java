/*
 * Tests the forced update check. The server is given a version document whose min is 7, and one
 * start and stop fetches and stores it. Each later start reads the stored value and shows only the
 * update popup, with no screen. Back on that popup finishes the activity, agree opens the market
 * page for update_package, and agree while offline shows the no-connection popup and starts
 * nothing. The controller field holds the activity from the latest startWithUpdatePopup call, so
 * each case can be stopped before the next one starts.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.version.VersionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Job15VersionCheckTest {

    @Test
    public void storedMinimumAboveTheInstalledVersionForcesTheUpdate() {
        String json = "{\"version\":{\"min\":7,\"update_package\":\"com.mibevia.themes.next\","
                + "\"update_title\":\"New\",\"update_message\":\"Get it\"}}";
        AppDriver.start();
        // Put after AppDriver.start, so only starts after this line can fetch this body.
        AppDriver.server.bodies.put("/apps/com.mibevia.themes.html", json.getBytes(StandardCharsets.UTF_8));
        VersionModel versionModel = WorldContext.context.getModel(VersionModel.class);

        // Each start fetches the version and stores it; the next start reads it.
        AppDriver.controller.pause().stop();
        Robolectric.buildActivity(ThemesActivity.class, new Intent(Intent.ACTION_MAIN)).setup().pause().stop();
        // Waits until the fetched version is in the model before any start that should read it.
        AppDriver.waitUntil(() -> versionModel.getServerVersion() != null);
        assertEquals(7, versionModel.getServerVersion().minVersion);
        ThemesActivity activity = startWithUpdatePopup();
        // A null screen means the update popup is shown alone.
        assertNull(AppDriver.screen(activity));
        assertTrue(AppDriver.texts(AppDriver.popup(activity)).contains(activity.getString(R.string.version_update_title)));
        // Back on the update popup exits.
        AppDriver.back(activity);
        assertTrue(activity.isFinishing());
        // controller still refers to the activity from startWithUpdatePopup, so this stops the one
        // that just finished.
        controller.pause().stop();

        // Agree opens the store page.
        ThemesActivity online = startWithUpdatePopup();
        AppDriver.click(online.findViewById(R.id.popupAgreeButton));
        controller.pause().stop();
        assertEquals("market://details?id=com.mibevia.themes.next",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Offline, agree shows the no-connection popup instead.
        ThemesActivity offline = startWithUpdatePopup();
        ConnectivityManager connectivityManager = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is cut after the popup is up, so only the agree press sees the offline
        // state.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        AppDriver.click(offline.findViewById(R.id.popupAgreeButton));
        AppDriver.idle();
        assertTrue(AppDriver.texts(AppDriver.popup(offline)).contains(offline.getString(R.string.not_connected)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Set by each startWithUpdatePopup call; the test uses it to pause and stop that activity
     * before starting the next.
     */
    private ActivityController<ThemesActivity> controller;

    /**
     * Builds a fresh ThemesActivity with a MAIN intent, runs setup and waits until a popup is
     * shown, which the stored minimum version should cause.
     */
    private ThemesActivity startWithUpdatePopup() {
        controller = Robolectric.buildActivity(ThemesActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ThemesActivity activity = controller.get();
        AppDriver.waitUntil(() -> AppDriver.popup(activity) != null);
        return activity;
    }
}
