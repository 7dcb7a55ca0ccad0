/*
 * Tests launching from a link. An ACTION_VIEW intent whose data is the reference prefix, an image
 * URL on the test server and the page URL, joined without separators, must put both URLs in
 * PreviewModel and show the preview. The stored reference URL must be cleared afterwards, and a
 * second link sent through newIntent must replace the previewed URL.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.screens.referrer.Referrer;
import com.mibevia.themes.preview.model.PreviewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job16DeepLinkTest {

    @Test
    public void launchLinkOpensTheLinkedBackgroundOnce() throws Exception {
        // A 30 by 20 orange PNG is served, so the preview has a real image to load.
        AppDriver.server.bodies.put("/linked.png", ImageServer.png(30, 20, java.awt.Color.ORANGE));
        String image = AppDriver.server.url("/linked.png");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Referrer.getReferencePrefix() + image + "https://pictures.example/page"));

        ThemesActivity activity = AppDriver.start(intent);

        PreviewModel previewModel = WorldContext.context.getModel(PreviewModel.class);
        assertEquals(image, previewModel.pageData.url);
        assertEquals("https://pictures.example/page", previewModel.pageData.refUrl);
        // Looking the id up on the current screen shows that the preview is the screen being
        // shown.
        assertEquals(R.id.preview_background, AppDriver.screen(activity).findViewById(R.id.preview_background).getId());
        // Null shows the reference URL was taken and cleared rather than kept for a later start.
        assertNull(WorldContext.context.getModel(ActivityModel.class).getReferanceUrl());

        // A link handed to the running activity opens its background too.
        AppDriver.server.bodies.put("/next.png", ImageServer.png(30, 20, java.awt.Color.PINK));
        String next = AppDriver.server.url("/next.png");
        AppDriver.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(Referrer.getReferencePrefix() + next + "https://pictures.example/next")));
        AppDriver.idle();
        assertEquals(next, previewModel.pageData.url);
    }
}
