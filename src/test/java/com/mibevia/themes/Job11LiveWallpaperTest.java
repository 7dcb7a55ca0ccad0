/*
 * Tests the live wallpaper. A WallPaperView is created directly, and an engine from
 * MyWallpaperService is started so that its drawing thread runs. The view is drawn into a 100 by
 * 100 bitmap, and the pixel at (24,24) is checked against colour ranges: first for the gold icon,
 * then for red after a 40 by 40 red bitmap is saved as the background and UpdateWallpaperSignal is
 * fired. A second engine must add a second thread named Base Wallpaper.
 */
package com.mibevia.themes;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import android.service.wallpaper.WallpaperService;

import com.home.nomvc.WorldContext;
import com.mibevia.themes.preview.controllers.SaveImage;
import com.mibevia.themes.wallpaper.MyWallpaperService;
import com.mibevia.themes.wallpaper.WallPaperView;
import com.mibevia.themes.wallpaper.singal.UpdateWallpaperSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Job11LiveWallpaperTest {

    @Test
    public void wallpaperDrawsTheTiledIconThenTheSavedBackgroundWhenTold() {
        AppDriver.start();
        WallPaperView wallPaperView = new WallPaperView();
        wallPaperView.create();
        // The service's engine starts its drawing thread once bootstrap is complete.
        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // isRunning is polled because the engine's thread starts asynchronously.
        AppDriver.waitUntil(() -> MyWallpaperService.isRunning);

        // The icon is a gold circle.
        int pixel = draw(wallPaperView).getPixel(24, 24);
        // Gold is checked as ranges rather than one exact colour: red above 200, green above 150
        // and blue below 100.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) > 150 && Color.blue(pixel) < 100);

        Bitmap saved = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        new SaveImage().saveBackground(saved);
        // The handler is called directly on the signal taken from WorldContext, so the next draw
        // reads the file just saved.
        WorldContext.context.getSignal(UpdateWallpaperSignal.class).updateWallpaperHandler();
        pixel = draw(wallPaperView).getPixel(24, 24);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);

        // A second engine, such as the chooser's preview, gets its own drawing thread.
        WallpaperService.Engine preview = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        preview.onCreate(preview.getSurfaceHolder());
        // Counts live threads by name across the whole JVM; the wait ends only when exactly two
        // exist, one per engine.
        AppDriver.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> "Base Wallpaper".equals(thread.getName())).count() == 2);
    }

    /**
     * Each call draws onto a fresh bitmap, so nothing is left over from earlier draws.
     */
    private static Bitmap draw(WallPaperView wallPaperView) {
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        wallPaperView.draw(new Canvas(screen));
        return screen;
    }
}
