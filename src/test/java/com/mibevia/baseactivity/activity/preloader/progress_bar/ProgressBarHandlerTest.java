/*
 * Checks that the preloader bar moves toward the weighted mean of the registered progresses and
 * stops there, then reaches full and fires COMPLETE when all are done. The progress model comes
 * from the context, so the test first waits for bootstrap. Idling the main looper for 30 seconds
 * of virtual time lets the animation run to its target.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.activity.preloader.model.ProgressModel;
import com.mibevia.themes.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarHandlerTest {

    @Test
    public void barStopsAtTheWeightedMeanAndCompletesWhenAllAreDone() {
        AppDriver.waitUntil(() -> WorldContext.context.isBoostrapCompleted());
        ProgressModel progressModel = WorldContext.context.getModel(ProgressModel.class);
        Progress light = new Progress(1, 2);
        Progress heavy = new Progress(3, 2);
        // With weights 1 and 3 and each total 2, light is at 2/2 and heavy at 1/2, so the mean is
        // (1×1 + 3×0.5)/4 = 0.625, that is 625 of 1000.
        light.setProgress(2);
        heavy.setProgress(1);
        progressModel.progresses.add(light);
        progressModel.progresses.add(heavy);
        // The horizontal style gives a determinate bar whose progress can be read.
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        ProgressBarHandler handler = new ProgressBarHandler(bar);
        boolean[] complete = new boolean[1];
        handler.COMPLETE.addListener(() -> complete[0] = true);

        // One unit a frame, so the bar ends exactly on the target.
        handler.start(16000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(625, bar.getProgress());
        // COMPLETE hasn't fired while a progress is unfinished.
        assertFalse(complete[0]);

        // Heavy now at 2/2 makes the mean 1, so the bar reaches 1000 and COMPLETE fires.
        heavy.setProgress(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1000, bar.getProgress());
        assertTrue(complete[0]);
    }
}
