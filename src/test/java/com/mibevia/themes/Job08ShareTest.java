/*
 * Checks that the preview's share button starts a plain-text ACTION_SEND intent. Its text must end
 * with the reference prefix, the image URL on the test server and the page URL, joined with no
 * separators. Robolectric's shadow records the started activity instead of launching it.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mibevia.screens.referrer.Referrer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class Job08ShareTest {

    @Test
    public void shareSendsTheLinkThroughTheShareSheet() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/dune.png", Color.YELLOW);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);

        AppDriver.click(activity.findViewById(R.id.preview_menu_shareButton));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message, so a failure prints it.
        assertTrue(text, text.endsWith(Referrer.getReferencePrefix() + AppDriver.server.url("/dune.png")
                + "http://pictures.example/page.html"));
    }
}
