/*
 * Exercises ImageViewOptimizer and DownloadImage against GalleryProvider, which is registered
 * under the media authority, and against AppDriver's shared ImageServer. The single test runs in a
 * fixed order. A large PNG is decoded at a quarter of its width, then a drawable resource is
 * decoded. Trim makes the view's drawing its bitmap, and capture saves it to the gallery.
 * Downloads are saved under a name taken from the address. Finally, a capture fails once the
 * gallery folder is gone. Gallery rows are checked by their index in GalleryProvider.images, so
 * the steps depend on insert order.
 */
package com.mibevia.screens.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.home.nomvc.WorldContext;
import com.mibevia.themes.AppDriver;
import com.mibevia.themes.ImageServer;
import com.mibevia.themes.R;
import com.mibevia.themes.preview.download.DownloadImage;
import com.mibevia.themes.preview.download.IDownloadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Job24ImageHelpersTest {

    /**
     * Holders the callbacks fill in and the waits poll, with null meaning no result yet.
     */
    private String[] captured = new String[1];
    private String[] downloaded = new String[1];

    @Test
    public void decodeTrimCaptureAndSaveToGallery() throws Exception {
        // Waits until WorldContext reports bootstrap completed before using the helpers.
        AppDriver.waitUntil(() -> WorldContext.context.isBoostrapCompleted());
        // The folder is set before registration, so every inserted image is opened and queried as
        // a file in the cache dir.
        GalleryProvider.folder = RuntimeEnvironment.getApplication().getCacheDir();
        // The media authority is the one MediaStore uris use, so the helpers' gallery calls reach
        // GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageViewOptimizer image = new ImageViewOptimizer(activity);
        activity.setContentView(image);

        // A big picture is decoded at a power of two below its size.
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        FileOutputStream out = new FileOutputStream(big);
        Bitmap source = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        image.decodeImage(big.getAbsolutePath());
        AppDriver.waitUntil(() -> image.getDrawable() != null);
        // The expected 1600 / 4 = 400 means the 1600 by 1200 picture is decoded with a sample of
        // 4.
        assertEquals(1600 / 4, image.getBitmap().getWidth());

        image.decodeImage(R.drawable.icon);
        // The wait ends once the icon has replaced the 400-wide bitmap with one expected to be 48
        // wide.
        AppDriver.waitUntil(() -> image.getBitmap() != null && image.getBitmap().getWidth() == 48);

        // Trim makes the drawing, at the view's size, the bitmap; capture also saves it.
        draw(image);
        // The view was drawn once on the line above. After trim, the wait checks both that the
        // bitmap is as wide as the view and that the drawable shows that same bitmap.
        image.trim(() -> { });
        AppDriver.waitUntil(() -> image.getBitmap().getWidth() == image.getWidth()
                && image.getBitmap() == ((BitmapDrawable) image.getDrawable()).getBitmap());
        // Capture reports the saved file's path. Its gallery row is the first insert, index 0, and
        // its _display_name is the title passed here.
        image.capture("shot", "a capture", path -> captured[0] = path);
        AppDriver.waitUntil(() -> captured[0] != null);
        assertTrue(new File(captured[0]).length() > 0);
        assertEquals("shot", GalleryProvider.images.get(0).getAsString("_display_name"));

        // A downloaded picture goes to the gallery under its file name.
        AppDriver.server.bodies.put("/my pic.png", ImageServer.png(20, 10, java.awt.Color.RED));
        DownloadImage downloadImage = new DownloadImage();
        IDownloadCallback callback = new IDownloadCallback() {
            public void progress(float progress) {
            }

            public void complete(String path) {
                downloaded[0] = path;
            }

            public void failed() {
            }
        };
        // The body is stored under the decoded path /my pic.png while the address is
        // percent-encoded. This still matches because the server looks up
        // getRequestURI().getPath(), which is decoded.
        downloadImage.download(AppDriver.server.url("/my%20pic.png"), callback);
        AppDriver.waitUntil(() -> downloaded[0] != null);
        String path = downloadImage.saveToGallery(new File(downloaded[0]));
        assertNotNull(path);
        // The name is the last segment with .png removed and %20 turned back into a space.
        assertEquals("my pic", GalleryProvider.images.get(1).getAsString("_display_name"));

        // An address with no extension gives its whole last segment.
        AppDriver.server.bodies.put("/plain", ImageServer.png(20, 10, java.awt.Color.RED));
        // The holder is reset, so the wait below ends on the second download rather than the
        // first.
        downloaded[0] = null;
        downloadImage.download(AppDriver.server.url("/plain"), callback);
        AppDriver.waitUntil(() -> downloaded[0] != null);
        downloadImage.saveToGallery(new File(downloaded[0]));
        // With no dot in the segment, the whole segment becomes the name.
        assertEquals("plain", GalleryProvider.images.get(2).getAsString("_display_name"));

        // A capture that the gallery can't store reports no path.
        GalleryProvider.folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing");
        // With folder now naming a directory that doesn't exist, GalleryProvider.openFile throws.
        // captured[0] still holds the first path, so the wait ends only when the callback reports
        // null.
        image.capture("lost", "a capture", lost -> captured[0] = lost);
        AppDriver.waitUntil(() -> captured[0] == null);
    }

    private static void draw(View view) {
        // Draws the view once into a throwaway bitmap of its own size. The view must already be
        // laid out, since createBitmap rejects a zero width or height.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
