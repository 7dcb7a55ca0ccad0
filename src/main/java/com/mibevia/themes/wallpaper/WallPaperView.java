/*
 * Holds one wallpaper bitmap and draws it at the canvas origin. The bitmap comes from SaveImage,
 * or is built by tiling the app icon over a portrait, screen-sized bitmap when none is saved.
 * create registers for the update signal and loads the bitmap, an update recycles and reloads it,
 * and dispose unregisters and recycles it. synObject guards the bitmap between the drawing thread
 * and the signal handler.
 */
package com.mibevia.themes.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Display;
import android.view.WindowManager;

import com.mibevia.themes.R;
import com.mibevia.themes.preview.controllers.SaveImage;
import com.mibevia.themes.wallpaper.singal.IUpdateWallpaperSignal;
import com.mibevia.themes.wallpaper.singal.UpdateWallpaperSignal;
import com.home.nomvc.WorldContext;

public class WallPaperView implements IUpdateWallpaperSignal {
    private Bitmap background;
    private Paint paint = new Paint();
    private SaveImage saveImage = new SaveImage();
    /**
     * Lock shared by drawing, recycling and reloading of background.
     */
    private Object synObject = new Object();

    @SuppressLint("WrongCall")
    public void draw(Canvas canvas) {
        // After dispose, draw repeats the recycle instead of drawing.
        if (isDisposed) {
            verifyDispose();
        } else if (background != null) {
            onDraw(canvas);
        }
    }

    private void onDraw(Canvas canvas) {
        synchronized (synObject) {
            // The recycled check skips a bitmap that dispose has already freed.
            if (background != null && !background.isRecycled())
                canvas.drawBitmap(background, 0, 0, paint);
        }
    }

    private volatile boolean isDisposed;

    public void dispose() {
        isDisposed = true;
        WorldContext.context.unRegisterToSignal(UpdateWallpaperSignal.class, this);
        verifyDispose();
    }

    private void verifyDispose() {
        // Locked so that a draw in progress finishes before the bitmap is recycled.
        synchronized (synObject) {
            if (background != null) {
                background.recycle();
            }
        }
    }

    public void create() {
        isDisposed = false;
        WorldContext.context.registerToSignal(UpdateWallpaperSignal.class, this);
        loadBackground();
    }

    private void loadBackground() {
        background = saveImage.loadBackground();
        if (background == null) {
            //no file saved so far
            Resources res = WorldContext.getApplication().getResources();
            WindowManager wm = (WindowManager) WorldContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Min and max make the bitmap portrait whatever the rotation; e.g. a 1920x1080 display
            // gives a bitmap 1080 wide and 1920 tall.
            int width = Math.min(display.getWidth(), display.getHeight());
            int height = Math.max(display.getWidth(), display.getHeight());

            background = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(background);
            Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.icon);
            // The <= adds one tile to cover any remainder; e.g. width 1080 with a 96 px icon gives
            // 1080/96 = 11, so i runs 0..11 and the last tile starts at 1056, clipped by the
            // bitmap edge.
            for (int i = 0; i <= width / icon.getWidth(); i++) {
                for (int k = 0; k <= height / icon.getHeight(); k++) {
                    float xPos = i * icon.getWidth();
                    float yPos = k * icon.getHeight();
                    canvas.drawBitmap(icon, xPos, yPos, null);
                }
            }
            // The icon is only needed while tiling.
            icon.recycle();
        }
    }

    @Override
    public void updateWallpaperHandler() {
        // The lock is held across recycle and reload so a draw never uses the old bitmap after it
        // is recycled.
        synchronized (synObject) {
            background.recycle();
            loadBackground();
        }
    }
}
