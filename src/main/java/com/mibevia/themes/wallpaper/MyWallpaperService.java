/*
 * A live wallpaper that draws a WallPaperView on its own looper thread, one thread per engine, and
 * redraws about once a second while the wallpaper is visible. The thread is started by whichever
 * comes first of surface creation and app bootstrap completion; the later call finds threadRunning
 * set and only posts a draw. Destroying the surface disposes the view and quits the looper, which
 * ends the thread. A static counter shared by all engines sets isRunning, and requestDraw checks
 * it before drawing.
 */
package com.mibevia.themes.wallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.bootstrap_complete.IBootstrapCompleteSignal;
import com.home.utils.log.MyLog;

public class MyWallpaperService extends WallpaperService {
    /**
     * Static, so it is shared by every engine of this service; true while any engine's drawing
     * thread runs.
     */
    public static volatile boolean isRunning;
    /**
     * Number of live drawing threads across all engines; it changes only through
     * addRunningThreads.
     */
    private static int runningThreads;

    /**
     * Synchronized on the class so threads of different engines that start or end at once update
     * the count and isRunning together; e.g. two running threads give 2, one ending gives 1, and
     * isRunning stays true.
     */
    private static synchronized void addRunningThreads(int count) {
        runningThreads += count;
        isRunning = runningThreads > 0;
    }

    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }

    /**
     * Implements the bootstrap signal so drawing can also start once the app context is ready.
     */
    private class MyWallpaperEngine extends Engine implements IBootstrapCompleteSignal {
        private WallPaperView wallPaperView = new WallPaperView();
        private boolean visible;
        private SurfaceHolder.Callback surfaceListener = new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                wallPaperView.dispose();
                // Quitting the looper lets Looper.loop() return in the drawing thread, which then
                // no longer counts in isRunning.
                if (MyWallpaperEngine.this.handler != null) {
                    MyWallpaperEngine.this.handler.getLooper().quit();
                    MyWallpaperEngine.this.handler = null;
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                openThread();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            surfaceHolder.addCallback(surfaceListener);
            // Bootstrap completion calls openThread a second time, after surfaceCreated may
            // already have called it.
            WorldContext.context.registerToBoostrapComplete(this);
        }

        /**
         * Bound to the drawing thread's looper. It is null until that thread creates it and again
         * after surfaceDestroyed, and any draw posted while it is null is dropped.
         */
        private Handler handler;
        private volatile boolean threadRunning;

        /**
         * Synchronized on the engine so surfaceCreated and bootstrapCompleteHandler cannot both
         * start a thread.
         */
        private synchronized void openThread() {
            if (threadRunning) {
                MyLog.getInstance().error("Duplicate opening wallpaper thread");
                // If the running thread has not yet created its handler, nothing is posted here.
                postDrawRequest();
            } else {
                threadRunning = true;
                // Counted before the thread starts so that isRunning is already true when the
                // first draw runs.
                addRunningThreads(1);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        handler = new Handler();
                        // Registers the view for update signals and loads its bitmap on the
                        // drawing thread.
                        wallPaperView.create();
                        Looper.loop();
                        // Reached only after the looper quits, so the thread counts as running for
                        // its whole life.
                        threadRunning = false;
                        addRunningThreads(-1);
                    }
                }, "Base Wallpaper");
                thread.start();
            }
        }

        @Override
        public void bootstrapCompleteHandler() {
            openThread();
        }

        private void postDrawRequest() {
            if (handler != null) {
                handler.post(drawHandler);
            }
        }

        private Runnable drawHandler = new Runnable() {
            @Override
            public void run() {
                requestDraw();
            }
        };

        /**
         * Locks the canvas and draws only when it is running, visible and has a canvas, then
         * reposts itself after 1000 ms. When any of these fails, no repost happens and the loop
         * stops until onVisibilityChanged posts again.
         */
        private void requestDraw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (isRunning && canvas != null && visible) {
                try {
                    wallPaperView.draw(canvas);
                    if (handler != null) {
                        handler.postDelayed(drawHandler, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The canvas is unlocked even when nothing was drawn on it.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Written here and read by requestDraw on the drawing thread.
            this.visible = visible;
            if (visible) {
                postDrawRequest();
            }
        }
    }
}
