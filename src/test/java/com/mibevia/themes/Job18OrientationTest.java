/*
 * Checks in Robolectric that, while a web category screen is shown, a change to landscape sent
 * straight to the activity swaps the screen view for a new one but keeps the same WebView object,
 * and that this still holds after that screen is closed with its menu button and the category is
 * picked again.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job18OrientationTest {

    @Test
    public void webScreenRebuildsItsViewsOnRotation() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Cats");
        View before = AppDriver.screen(activity);
        WebView webView = AppDriver.webView(activity);

        // The current configuration is copied so that only the orientation differs, and
        // onConfigurationChanged is called on the same activity instead of recreating it.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        AppDriver.idle();

        assertNotSame(before, AppDriver.screen(activity));
        // assertSame requires the very same WebView instance after the rebuild, not an equal or
        // new one.
        assertSame(webView, AppDriver.webView(activity));

        // A web screen closed and opened again still rebuilds.
        AppDriver.click(activity.findViewById(R.id.webview_main_menu));
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Cats");
        before = AppDriver.screen(activity);
        // The same landscape object is sent again, so the orientation value does not change, yet
        // the screen is still expected to be replaced.
        activity.onConfigurationChanged(landscape);
        AppDriver.idle();
        assertNotSame(before, AppDriver.screen(activity));
    }
}
