/*
 * Tests the +1 button on the preview. A click must start an activity for result whose data URL
 * encodes the image and page URLs. A pause, stop, restart and resume must leave the handler stored
 * in ActivityModel. Delivering RESULT_OK must clear that handler, and the next click must start
 * the same intent again. Last, a second activity is built and the first one stopped, and
 * GoogleModel must still report connected.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.google_connect.pluse_client.model.GoogleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class Job10PlusOneTest {

    @Test
    public void plusOneClickStartsThePlusOneActivityAndItsResultRefreshesTheButton() throws Exception {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/peak.png", Color.GRAY);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);

        AppDriver.click(activity.findViewById(R.id.preview_menu_plusOneButton));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Both URLs are form-encoded as UTF-8; URLEncoder turns ':' into %3A and '/' into %2F, so
        // the page URL becomes http%3A%2F%2Fpictures.example%2Fpage.html.
        assertEquals("http://backgrounds.example/backgrounds.aspx?bgurl=" + URLEncoder.encode(AppDriver.server.url("/peak.png"), "UTF-8")
                + "&refurl=http%3A%2F%2Fpictures.example%2Fpage.html", started.intent.getDataString());

        // Coming back to the activity before the result keeps the result's handler.
        AppDriver.controller.pause().stop().restart().resume();
        AppDriver.idle();
        assertNotNull(WorldContext.context.getModel(ActivityModel.class).handler);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);

        // The result is handed to the button's handler once.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
        // A null handler after the result shows it was consumed rather than kept for a second
        // result.
        assertNull(WorldContext.context.getModel(ActivityModel.class).handler);
        AppDriver.click(activity.findViewById(R.id.preview_menu_plusOneButton));
        // The repeated click must produce the same data URL as the first.
        assertEquals(started.intent.getDataString(), shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

        // A newer activity keeps its client when the older one stops.
        Robolectric.buildActivity(ThemesActivity.class).setup();
        AppDriver.controller.pause().stop();
        assertTrue(WorldContext.context.getModel(GoogleModel.class).connected);
    }
}
