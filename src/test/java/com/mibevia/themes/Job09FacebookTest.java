/*
 * Walks the Facebook posting flow behind set-as-background. Request.POSTED collects the requests
 * sent, and paths() reads it by copying each graph path under its lock. The first pass answers yes
 * to the posting question, logs in through the popup and answers yes again; it then expects the
 * publish_actions permission and a me/feed post that links the image. With the permission held, a
 * second image must trigger a view action when it loads and an adopt action when it is set as
 * background, and the adopt action's background parameter must join both URLs.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.Request;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job09FacebookTest {

    @Test
    public void postToWallAsksLogsInGetsPermissionAndPublishesActions() {
        ThemesActivity activity = AppDriver.start();
        AppDriver.openPreview(activity, "/first.png", Color.RED);
        setAsBackground(activity);

        // Asked first; signed out, yes opens the Facebook login popup over the question.
        AppDriver.click(activity.findViewById(R.id.popupAgreeButton));
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.facebook_login_popup_loginButton));
        AppDriver.idle();
        assertTrue(Session.getActiveSession().isOpened());

        // Signed in, yes asks for the publish permission and the post goes out.
        AppDriver.click(activity.findViewById(R.id.popupAgreeButton));
        AppDriver.waitUntil(() -> paths().contains("me/feed"));
        assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
        assertTrue(Request.POSTED.get(0).getParameters().getString("link").contains("/first.png"));
        assertEquals(null, AppDriver.popup(activity));

        // With the permission, a download publishes "view" and set as background "adopt".
        AppDriver.back(activity);
        AppDriver.back(activity);
        AppDriver.openPreview(activity, "/second.png", Color.BLUE);
        AppDriver.waitUntil(() -> paths().contains("me/backgrounds:view"));
        setAsBackground(activity);
        AppDriver.waitUntil(() -> paths().contains("me/backgrounds:adopt"));
        // indexOf finds the first adopt request, and its index in paths matches its index in
        // POSTED because paths copies them in order.
        String background = Request.POSTED.get(paths().indexOf("me/backgrounds:adopt")).getParameters().getString("background");
        assertEquals("http://backgrounds.example/backgrounds.aspx?bgurl=" + AppDriver.server.url("/second.png")
                + "&refurl=http://pictures.example/page.html", background);
    }

    /**
     * Shows the menu, draws a frame and clicks set-as-background, then waits until the progress
     * container is hidden. A missing container counts as finished, so the wait also ends if the
     * view is no longer present.
     */
    private static void setAsBackground(ThemesActivity activity) {
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);
        AppDriver.frame(activity);
        AppDriver.click(activity.findViewById(R.id.preview_menu_background));
        AppDriver.waitUntil(() -> activity.findViewById(R.id.preview_progressContainer) == null
                || activity.findViewById(R.id.preview_progressContainer).getVisibility() == View.GONE);
        AppDriver.idle();
    }

    /**
     * Copies the graph paths while holding the lock on POSTED, so an add made under the same lock
     * cannot change the list during the loop. Callers get a snapshot they can search without the
     * lock.
     */
    private static List<String> paths() {
        List<String> paths = new ArrayList<String>();
        synchronized (Request.POSTED) {
            for (Request request : Request.POSTED) {
                paths.add(request.getGraphPath());
            }
        }
        return paths;
    }
}
