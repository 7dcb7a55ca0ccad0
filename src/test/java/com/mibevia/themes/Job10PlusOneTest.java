package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.activity.model.ActivityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class Job10PlusOneTest {

    @Test
    public void plusOneClickStartsThePlusOneActivityAndItsResultRefreshesTheButton() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/peak.png", Color.GRAY);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);

        AppDriver.click(activity.findViewById(R.id.preview_menu_plusOneButton));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("http://backgrounds.example/backgrounds.aspx?bgurl=" + AppDriver.server.url("/peak.png")
                + "&refurl=http://pictures.example/page.html", started.intent.getDataString());

        // The result is handed to the button's handler once.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        AppDriver.idle();
        assertNull(WorldContext.context.getModel(ActivityModel.class).handler);
        AppDriver.click(activity.findViewById(R.id.preview_menu_plusOneButton));
        assertEquals(started.intent.getDataString(), shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
    }
}
