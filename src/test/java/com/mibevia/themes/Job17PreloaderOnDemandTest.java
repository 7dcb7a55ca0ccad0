/*
 * Tests that the preloader started by StartLoadingSignal stays visible while its named Progress is
 * registered, and hides once that entry is removed from ProgressModel. Sixty idle rounds run
 * before visibility is first checked, giving any hiding that comes later a chance to happen. After
 * it hides, the main view must be visible.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.baseactivity.activity.preloader.model.ProgressModel;
import com.mibevia.baseactivity.activity.preloader.progress_bar.Progress;
import com.mibevia.baseactivity.activity.preloader.signal.LoadingData;
import com.mibevia.baseactivity.activity.preloader.signal.StartLoadingSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job17PreloaderOnDemandTest {

    @Test
    public void preloaderStaysUntilTheProcessIsMarkedDone() {
        ThemesActivity activity = AppDriver.start();
        View preloader = activity.findViewById(R.id.preloader);
        LoadingData loadingData = new LoadingData();
        // The name "download" is the key later passed to removeProgress; the two must match for
        // the preloader to close.
        loadingData.process = new Progress("download");

        WorldContext.context.getSignal(StartLoadingSignal.class).startLoadingHandler(loadingData);
        for (int i = 0; i < 60; i++) {
            AppDriver.idle();
        }
        assertEquals(View.VISIBLE, preloader.getVisibility());

        WorldContext.context.getModel(ProgressModel.class).removeProgress("download");
        AppDriver.waitUntil(() -> preloader.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainView).getVisibility());
    }
}
