/*
 * Runs DownloadImage against the shared test server in AppDriver and records each callback in a
 * Recorder. A 5000-byte body under /unsized/ must be saved whole while every progress value stays
 * 0. A request for an unregistered path must then end in failed with no progress. Meanwhile a
 * 10-byte download reports a single value of 1f.
 */
package com.mibevia.themes.preview.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mibevia.themes.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadImageTest {

    /**
     * Keeps every progress value in call order, the path given to complete, and whether failed was
     * ever called.
     */
    static class Recorder implements IDownloadCallback {
        final List<Float> progress = new ArrayList<Float>();
        String path;
        boolean failed;

        public void progress(float value) {
            progress.add(value);
        }

        public void complete(String path) {
            this.path = path;
        }

        public void failed() {
            failed = true;
        }
    }

    @Test
    public void progressIsClampedWhenTheSizeIsUnknownAndAFailureIsReported() throws Exception {
        byte[] body = new byte[5000];
        AppDriver.server.bodies.put("/unsized/big.bin", body);
        Recorder unsized = new Recorder();
        new DownloadImage().download(AppDriver.server.url("/unsized/big.bin"), unsized);
        // Waits on AppDriver.waitUntil until complete has set a path; the saved file must then be
        // exactly 5000 bytes long.
        AppDriver.waitUntil(() -> unsized.path != null);
        assertEquals(body.length, new File(unsized.path).length());
        // More than one report is required, so the zero values are checked over several calls and
        // not just one.
        assertTrue(unsized.progress.size() > 1);
        for (float value : unsized.progress) {
            assertEquals(0f, value, 0f);
        }

        Recorder missing = new Recorder();
        // No body is registered for /missing.png, so this download is expected to fail.
        new DownloadImage().download(AppDriver.server.url("/missing.png"), missing);
        Recorder after = new Recorder();
        AppDriver.server.bodies.put("/after.bin", new byte[10]);
        new DownloadImage().download(AppDriver.server.url("/after.bin"), after);
        // The wait needs both the second download's path and a server hit for /missing.png, and
        // AppDriver.idle then runs ten times before the failure is checked.
        AppDriver.waitUntil(() -> after.path != null && AppDriver.server.hits.containsKey("/missing.png"));
        for (int i = 0; i < 10; i++) {
            AppDriver.idle();
        }
        assertNull(missing.path);
        assertTrue(missing.failed);
        assertTrue(missing.progress.isEmpty());
        assertEquals(List.of(1f), after.progress);
    }
}
