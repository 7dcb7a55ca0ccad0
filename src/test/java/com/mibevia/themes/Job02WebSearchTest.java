/*
 * Walks the image search screen opened from a category. The home button shows the category name
 * and loads its search address, the progress bar hides when the page finishes, and the custom
 * search and home buttons load their addresses. Back calls goBack while the web view can go back
 * and closes the screen otherwise. The main menu button closes the screen, and so do two
 * blank-page finishes.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job02WebSearchTest {

    @Test
    public void categoryOpensItsImageSearchWithWorkingButtonsAndBack() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Sea");

        Button home = (Button) activity.findViewById(R.id.webview_home);
        assertEquals("Sea", home.getText().toString());
        WebView webView = AppDriver.webView(activity);
        // The query is the category name in lower case, with safe search on.
        String homeUrl = "http://www.google.com/search?tbm=isch&q=sea&safe=on";
        assertEquals(homeUrl, shadowOf(webView).getLastLoadedUrl());
        View progressBar = activity.findViewById(R.id.webview_buttonsContainer_progressBar);
        // The bar shows from the first load until onPageFinished reaches the client.
        assertEquals(View.VISIBLE, progressBar.getVisibility());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, homeUrl);
        assertEquals(View.GONE, progressBar.getVisibility());

        AppDriver.click(activity.findViewById(R.id.webview_costume_search));
        assertEquals("https://www.google.co.il/imghp?hl=en&tab=wi&safe=on", shadowOf(webView).getLastLoadedUrl());
        AppDriver.click(home);
        assertEquals(homeUrl, shadowOf(webView).getLastLoadedUrl());

        // Back walks the page history first, then leaves the screen.
        shadowOf(webView).setCanGoBack(true);
        // With canGoBack true, back goes one page back and the screen stays.
        AppDriver.back(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        AppDriver.back(activity);
        assertNotNull(activity.findViewById(R.id.main_menu_categories));

        // The main menu button closes the screen, and so does an unexpected blank page.
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Sea");
        AppDriver.click(activity.findViewById(R.id.webview_main_menu));
        assertNotNull(activity.findViewById(R.id.main_menu_categories));
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Fire");
        // The screen changed, so the web view is looked up again after idling rather than reused.
        AppDriver.idle();
        webView = AppDriver.webView(activity);
        // onPageFinished is called twice with about:blank, and after the idle the main menu must
        // be back.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        AppDriver.idle();
        assertNotNull(activity.findViewById(R.id.main_menu_categories));
    }
}
