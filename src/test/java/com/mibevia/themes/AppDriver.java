package com.mibevia.themes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.home.nomvc.WorldContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and drives its main looper; one start per JVM.
 */
public final class AppDriver {

    /**
     * Static helpers only, never instantiated.
     */
    private AppDriver() {
    }

    /** Serves downloads, and the update server's address is pointed at it. */
    public static final ImageServer server = startServer();

    private static ImageServer startServer() {
        try {
            ImageServer server = new ImageServer();
            // No test reaches a real host: https addresses of the update server go to the test's
            // server, other https addresses fail.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"updates.example".equals(url.getHost())) {
                        throw new IOException("No network here: " + url);
                    }
                    // Only the path is forwarded; a query string is dropped.
                    return new URL(server.url(url.getPath())).openConnection();
                }
            });
            return server;
        } catch (IOException e) {
            // A failure to start fails class initialisation and with it every test that uses the
            // driver.
            throw new AssertionError(e);
        }
    }

    /** The last started activity's controller. */
    public static ActivityController<ThemesActivity> controller;

    public static ThemesActivity start(Intent intent) {
        controller = Robolectric.buildActivity(ThemesActivity.class, intent).setup();
        ThemesActivity activity = controller.get();
        // A start counts as done only when the bootstrap has completed, the preloader is gone and
        // a screen is in the container.
        waitUntil(() -> WorldContext.context.isBoostrapCompleted()
                && activity.findViewById(R.id.preloader).getVisibility() == View.GONE
                && ((ViewGroup) activity.findViewById(R.id.screenContainer)).getChildCount() > 0);
        return activity;
    }

    public static ThemesActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /** The view of the screen on display. */
    public static View screen(ThemesActivity activity) {
        // The container holds one screen at a time, at index 0.
        return ((ViewGroup) activity.findViewById(R.id.screenContainer)).getChildAt(0);
    }

    /** The view of the popup on display, or null. */
    public static View popup(ThemesActivity activity) {
        // getChildAt gives null when the container is empty.
        return ((ViewGroup) activity.findViewById(R.id.popupContainer)).getChildAt(0);
    }

    /** The web screen's WebView. */
    public static WebView webView(ThemesActivity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.image_capture_webViewContainer)).getChildAt(0);
    }

    /** Picks a row of the list by its text, as a tap on it does. */
    public static void pick(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's view is built fresh from the adapter, so rows that aren't laid out can be
            // matched too.
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                // Child views are indexed from the first visible row; for a row that isn't laid
                // out the click goes with a null view.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /** Opens the image search of a category and follows an image result link to the served image. */
    public static void openPreview(ThemesActivity activity, String imagePath, Color color) {
        try {
            // The image is registered before the link is followed, so the preview's download finds
            // it.
            server.bodies.put(imagePath, ImageServer.png(64, 48, color));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        pick((ListView) activity.findViewById(R.id.main_menu_categories), "Nature");
        WebView webView = webView(activity);
        // Calls the client as the web view would when a result is tapped; the link carries imgurl
        // and imgrefurl.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "http://www.google.com/imgres?imgurl=" + server.url(imagePath) + "&imgrefurl=http://pictures.example/page.html&h=48");
        // The progress container may not exist until the preview screen is up, so it is checked
        // for null first.
        waitUntil(() -> activity.findViewById(R.id.preview_progressContainer) != null
                && activity.findViewById(R.id.preview_progressContainer).getVisibility() == View.GONE);
    }

    /** Draws the window once, as the display does between a change and the next tap. */
    public static void frame(ThemesActivity activity) {
        View root = activity.getWindow().getDecorView();
        // The window must already have a nonzero size, or createBitmap throws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    public static void back(ThemesActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    public static void click(View view) {
        // Like a real tap, a click needs a view that is shown and enabled.
        assertTrue("Clicked a view that can't take it", view.isShown() && view.isEnabled());
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper, then lets the clock move on a little. */
    public static void idle() {
        // Runs the tasks that are due and moves the paused clock on 50 ms, so delayed posts come
        // due too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper while background threads work, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Wall-clock time, since background threads run in real time; a wait fails after 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            idle();
            try {
                // Gives background threads time between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so posts made by the last background work run
        // before the caller asserts.
        idle();
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone subtrees are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
