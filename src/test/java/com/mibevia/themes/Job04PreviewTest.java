/*
 * Drives the preview screen end to end under Robolectric with native graphics, so drawn pixels can
 * be read back. One test opens an image through AppDriver and counts server hits to show that a
 * second open of the same path uses the cache. It then toggles the menu with taps, drags the image
 * and samples a pixel to prove it moved, and finally hands the web view an image link that cannot
 * be fetched. The helpers leftEdge and tap build the pixel probe and the synthetic touches. Every
 * step works on one activity, so the order of the steps matters.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.mibevia.screens.utils.ImageViewOptimizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Job04PreviewTest {

    @Test
    public void previewDownloadsShowsCachesAndTogglesTheMenu() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/sunset.png", Color.RED);
        ImageViewOptimizer image = (ImageViewOptimizer) activity.findViewById(R.id.preview_background);
        AppDriver.waitUntil(() -> image.getDrawable() != null);
        assertEquals(64, image.getBitmap().getWidth());
        // The hit count after the first load is the baseline; the reopen below must leave it
        // unchanged.
        int downloads = AppDriver.server.hits.get("/sunset.png");

        // The same address again is read from the cached file.
        AppDriver.back(activity);
        AppDriver.back(activity);
        AppDriver.openPreview(activity, "/sunset.png", Color.RED);
        ImageViewOptimizer again = (ImageViewOptimizer) activity.findViewById(R.id.preview_background);
        AppDriver.waitUntil(() -> again.getDrawable() != null);
        assertEquals(downloads, (int) AppDriver.server.hits.get("/sunset.png"));

        View menu = activity.findViewById(R.id.preview_layout_menu);
        // The menu starts hidden and each tap at (10,10) flips it, so after two taps it is GONE
        // again.
        assertEquals(View.GONE, menu.getVisibility());
        tap(again);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(again);
        assertEquals(View.GONE, menu.getVisibility());

        // A drag moves the image: its left edge shows what lies behind it.
        assertEquals(android.graphics.Color.RED, leftEdge(again));
        // A down at x=10 and a move to x=310 make a 300 pixel horizontal drag, with the move 300
        // ms after the down.
        long now = SystemClock.uptimeMillis();
        again.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        again.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, 310, 10, 0));
        // AppDriver.idle is called five times between the move and the up, so work posted by the
        // move can run while the pointer is still down.
        for (int i = 0; i < 5; i++) {
            AppDriver.idle();
        }
        again.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 310, 10, 0));
        // 0 is the fully transparent ARGB value, so the probed column is no longer covered by the
        // image. The menu staying GONE shows the drag was not taken as a tap.
        assertEquals(0, leftEdge(again));
        assertEquals(View.GONE, menu.getVisibility());

        // An image that can't be fetched closes its preview and tells there is no connection.
        AppDriver.back(activity);
        WebView webView = AppDriver.webView(activity);
        // The web view client is handed an image-result link directly, as if the page navigated to
        // it, with imgurl naming the image and imgrefurl the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "http://www.google.com/imgres?imgurl=https://images.example/gone.png&imgrefurl=http://pictures.example/");
        AppDriver.waitUntil(() -> AppDriver.popup(activity) != null);
        assertTrue(AppDriver.texts(AppDriver.popup(activity)).contains(activity.getString(R.string.not_connected)));
        // The home web view is back in the hierarchy after the failed preview closes.
        assertNotNull(activity.findViewById(R.id.webview_home));
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its own size and samples x=5 at half height.
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     */
    private static int leftEdge(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, view.getHeight() / 2);
    }

    /**
     * The down and the up share one timestamp and position, so the gesture has no duration and no
     * movement.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
