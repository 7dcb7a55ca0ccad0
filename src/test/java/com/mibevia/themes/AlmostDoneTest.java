/*
 * Starts the app with SlowApplication, whose bootstrap gets a listener that blocks on the release
 * latch. Bootstrap therefore cannot complete until the test counts the latch down. While it waits,
 * the preloader ends and the loading popup must show the almost_done text. After release, the
 * popup must hide once bootstrap completes, and a screen must be on display.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = AlmostDoneTest.SlowApplication.class)
public class AlmostDoneTest {

    /**
     * A single countDown opens the latch for good. Because the latch is static, it stays open for
     * anything else in the JVM that awaits it.
     */
    static final CountDownLatch release = new CountDownLatch(1);

    /** The app, with a bootstrap that waits for the test. */
    public static class SlowApplication extends ThemesApplication {
        @Override
        protected void setBootstrap(BootstrapSignal bootstrap) {
            super.setBootstrap(bootstrap);
            // The listener blocks whichever thread runs it until release. An interrupt ends the
            // wait early and is swallowed.
            bootstrap.addListener(() -> {
                try {
                    release.await();
                } catch (InterruptedException ignore) {
                }
            });
        }
    }

    @Test
    public void preloaderEndingBeforeBootstrapShowsAlmostDoneUntilBootstrapCompletes() {
        // The activity is built directly because AppDriver.start waits for bootstrap to complete,
        // which can't happen before release.
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        View loadingPopup = activity.findViewById(R.id.loadingPopup);
        AppDriver.waitUntil(() -> activity.findViewById(R.id.preloader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, loadingPopup.getVisibility());
        assertEquals(activity.getString(R.string.almost_done),
                ((TextView) activity.findViewById(R.id.loadingPopup_message)).getText().toString());

        release.countDown();
        AppDriver.waitUntil(() -> WorldContext.context.isBoostrapCompleted() && loadingPopup.getVisibility() == View.GONE);
        assertNotNull(AppDriver.screen(activity));
    }
}
