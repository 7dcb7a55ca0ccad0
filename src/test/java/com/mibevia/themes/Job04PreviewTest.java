package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mibevia.screens.utils.ImageViewOptimizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class Job04PreviewTest {

    @Test
    public void previewDownloadsShowsCachesAndTogglesTheMenu() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/sunset.png", Color.RED);
        ImageViewOptimizer image = (ImageViewOptimizer) activity.findViewById(R.id.preview_background);
        AppDriver.waitUntil(() -> image.getDrawable() != null);
        assertEquals(64, image.getBitmap().getWidth());
        int downloads = AppDriver.server.hits.get("/sunset.png");

        // The same address again is read from the cached file.
        AppDriver.back(activity);
        AppDriver.back(activity);
        AppDriver.openPreview(activity, "/sunset.png", Color.RED);
        ImageViewOptimizer again = (ImageViewOptimizer) activity.findViewById(R.id.preview_background);
        AppDriver.waitUntil(() -> again.getDrawable() != null);
        assertEquals(downloads, (int) AppDriver.server.hits.get("/sunset.png"));

        View menu = activity.findViewById(R.id.preview_layout_menu);
        assertEquals(View.GONE, menu.getVisibility());
        tap(again);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(again);
        assertEquals(View.GONE, menu.getVisibility());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
