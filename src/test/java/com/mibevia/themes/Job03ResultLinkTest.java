/*
 * Feeds the Nature category's WebViewClient three addresses that are not image results, then one
 * imgres address naming an image on the test server and its page. shouldOverrideUrlLoading must
 * return false for the first three and leave the web view open. For the last it must return true
 * and open the preview. PreviewModel's pageData must then hold the imgurl and imgrefurl values.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.home.nomvc.WorldContext;
import com.mibevia.themes.preview.model.PreviewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job03ResultLinkTest {

    @Test
    public void imageResultLinkOpensItsPreview() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.pick((ListView) activity.findViewById(R.id.main_menu_categories), "Nature");
        WebView webView = AppDriver.webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String image = AppDriver.server.url("/a.jpg");

        // Links that are not image results stay in the web view.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://www.google.com/search?q=sea&tbm=isch"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://www.google.com/about"));
        // An imgres address whose imgurl is empty is not treated as a result.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://www.google.com/imgres?imgurl=&imgrefurl=http://page.example/"));
        AppDriver.idle();
        assertTrue(activity.findViewById(R.id.webview_home) != null);

        assertTrue(client.shouldOverrideUrlLoading(webView,
                "http://www.google.com/imgres?imgurl=" + image + "&imgrefurl=http://page.example/&h=48"));
        AppDriver.idle();
        assertTrue(activity.findViewById(R.id.preview_background) != null);
        PreviewModel previewModel = WorldContext.context.getModel(PreviewModel.class);
        assertEquals(image, previewModel.pageData.url);
        assertEquals("http://page.example/", previewModel.pageData.refUrl);
    }
}
