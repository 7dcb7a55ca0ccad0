/*
 * Tests setting the previewed image as the lock screen. Four tasks that block on a latch are
 * queued on ApplicationTaskExecuter before the click, and the latch is released only after a frame
 * has been drawn. A static flag set by the Listener shows that the lockscreen-changed signal
 * fired. The test then checks the stored URL, that the progress container and the lockscreen
 * button end hidden, and that the home web view is laid out after going back.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.utils.ApplicationTaskExecuter;
import com.mibevia.themes.mian_menu.model.MainMenuModel;
import com.mibevia.themes.mian_menu.model.signal.lockscreen_changed.ILockscreenChangedSignal;
import com.mibevia.themes.mian_menu.model.signal.lockscreen_changed.LockscreenChangedSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class Job07SetAsLockscreenTest {

    public static boolean announced;

    public static class Listener implements ILockscreenChangedSignal {
        @Override
        public void lockscreenChangedHandler() {
            announced = true;
        }
    }

    @Test
    public void setAsLockscreenStoresAndAnnouncesTheChoice() {
        ThemesActivity activity = AppDriver.start();
        WorldContext.context.registerToSignal(LockscreenChangedSignal.class, new Listener());
        AppDriver.openPreview(activity, "/snow.png", Color.WHITE);
        activity.findViewById(R.id.preview_layout_menu).setVisibility(View.VISIBLE);
        AppDriver.frame(activity);

        // As on a device, the screen draws a frame of the saving state before the trim finishes.
        CountDownLatch busy = new CountDownLatch(1);
        // Every task waits on the same latch, so none returns until countDown; an interrupt ends
        // the wait early and is ignored.
        for (int i = 0; i < 4; i++) {
            ApplicationTaskExecuter.execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ignore) {
                }
            });
        }
        AppDriver.click(activity.findViewById(R.id.preview_menu_lockscreen));
        AppDriver.frame(activity);
        // Releasing the latch lets all four waiting tasks return at once.
        busy.countDown();
        AppDriver.waitUntil(() -> announced);

        MainMenuModel mainMenuModel = WorldContext.context.getModel(MainMenuModel.class);
        assertTrue(mainMenuModel.getLockscreenData().pageData.url.endsWith("/snow.png"));
        // Waited for rather than asserted, since hiding the container can come after the
        // announcement.
        AppDriver.waitUntil(() -> activity.findViewById(R.id.preview_progressContainer).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.preview_menu_lockscreen).getVisibility());
        // The window still lays out what comes next.
        AppDriver.back(activity);
        AppDriver.idle();
        // A height above zero shows the web view got a real layout pass.
        assertTrue(activity.findViewById(R.id.webview_home).getHeight() > 0);
    }
}
