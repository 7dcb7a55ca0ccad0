/*
 * An ImageView that decodes an image from a raw resource or a file on a background executor,
 * shrunk by a power of two toward the screen or view size, and can be dragged sideways by touch.
 * Each decode first recycles the old bitmap, then posts the result to the UI thread, where it is
 * dropped and recycled if dispose ran in the meantime. Trim redraws the view, drag offset
 * included, into a new bitmap of the last drawn size. Capture trims first, then inserts that
 * bitmap into the device gallery and hands the file path to a callback on the UI thread.
 */
package com.mibevia.screens.utils;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mibevia.utils.ApplicationTaskExecuter;
import com.home.nomvc.WorldContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * class that optimize images of resources and files.
 */
public class ImageViewOptimizer extends ImageView {
    /**
     * Set at ACTION_DOWN to the touch point minus the current offset, so a new drag carries on
     * from where the last one left the image.
     */
    private float startingX;
    private float startingY;
    /**
     * Offset of the current drag; resetPosition zeroes both, but only deltaX is applied when
     * drawing.
     */
    private float deltaX;
    private float deltaY;
    /**
     * Set on down and cleared on up, so move events outside a press change nothing.
     */
    private boolean dragStarted = false;
    private long actionDownTime;

    /**
     * Called on release of a press shorter than 200 ms, only while dragging is allowed.
     */
    private View.OnClickListener quicClicklistener;
    public boolean allowDragin;
    private Bitmap bitmap;
    /**
     * SCREN_SIZE makes getScale aim at the display size; any other value aims at width and height
     * from the last onDraw.
     */
    public DecodeType decodeType = DecodeType.SCREN_SIZE;
    /**
     * Set by dispose; a decode that finishes afterwards recycles its bitmap instead of showing it.
     */
    private boolean isDisposed;
    /**
     * Canvas size from the most recent onDraw, zero until the view has drawn; used as the trim
     * bitmap size and as the VIEW_SIZE decode target.
     */
    private int width;
    private int height;
    /**
     * Held while the bitmap is drawn off the UI thread or recycled, so neither runs during the
     * other.
     */
    private Object synObject = new Object();

    public ImageViewOptimizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    public ImageViewOptimizer(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Any change of scale type drops the drag offset, so the image starts from its unmoved place.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        resetPosition();
        super.setScaleType(scaleType);
    }

    private void resetPosition() {
        deltaX = 0;
        deltaY = 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void decodeImage(final int resourceId) {
        synchronized (synObject) {
            if (bitmap != null) {
                bitmap.recycle();
                // The view stops drawing the recycled bitmap until the new one is set.
                setImageDrawable(null);
            }
        }
        ApplicationTaskExecuter.execute(new Runnable() {
            @Override
            public void run() {
                bitmap = decodeResource(resourceId);
                finilize();
            }
        });
    }

    public void capture(String name, String decription, ICaptureCallback callback) {
        ApplicationTaskExecuter.execute(new CaptureTask(name, decription, callback));
    }

    /**
     * The callback runs on the executor thread, and the posted runnable that shows the new bitmap
     * may run after it.
     */
    public void trim(final ITrimCallBack callBack) {
        ApplicationTaskExecuter.execute(new Runnable() {
            @Override
            public void run() {
                trimBackground();
                callBack.trimComplete();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches get ImageView's normal handling, including its regular click
        // listener.
        if (!allowDragin) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDownTime = SystemClock.elapsedRealtime();
                dragStarted = true;
                // Example: with an offset of 30 and the finger down at x 100, startingX is 70;
                // moving to x 150 makes deltaX 80.
                startingX = event.getX() - deltaX;
                startingY = event.getY() - deltaY;
                break;
            case MotionEvent.ACTION_UP:
                // Only press time decides a quick click, not how far the finger moved.
                if (quicClicklistener != null && (SystemClock.elapsedRealtime() - actionDownTime) < 200) {
                    quicClicklistener.onClick(this);
                }
                dragStarted = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragStarted) {
                    deltaX = (event.getX() - startingX);
                    deltaY = (event.getY() - startingY);
                    invalidate();
                }
                break;

            // Other actions, such as cancel, go to ImageView; the handled ones return true so the
            // view keeps getting the gesture.
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setOnQuicClickListener(View.OnClickListener listener) {
        this.quicClicklistener = listener;
    }

    private void trimBackground() {
        // Uses the size from the last onDraw, so the view must have been drawn before a trim or
        // capture, or createBitmap gets a zero size.
        final Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        synchronized (synObject) {
            // draw runs onDraw, so the drag translation is baked into the new bitmap; the lock
            // keeps dispose or a decode from recycling the bitmap mid-draw.
            draw(canvas);
            bitmap = newBitmap;
        }

        // The new bitmap is shown, and the position reset, on the UI thread, because this runs on
        // an executor thread.
        post(new Runnable() {
            @Override
            public void run() {
                setImageBitmap(newBitmap);
                resetPosition();
                invalidate();
                System.gc();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recorded before the early return, so the size is known even when there is no bitmap to
        // show.
        width = canvas.getWidth();
        height = canvas.getHeight();
        // Skips a bitmap that decodeImage or dispose recycled before its replacement arrived,
        // since drawing a recycled bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // Only the horizontal offset is drawn; deltaY is tracked but never applied.
        if(allowDragin)
            canvas.translate(deltaX, 0);

        super.onDraw(canvas);
    }

    public void decodeImage(final String path) {
        synchronized (synObject) {
            if (bitmap != null) {
                bitmap.recycle();
                // The view stops drawing the recycled bitmap until the new one is set.
                setImageDrawable(null);
            }
        }
        ApplicationTaskExecuter.execute(new Runnable() {
            @Override
            public void run() {
                bitmap = decodeFile(path);
                finilize();
            }
        });
    }

    /**
     * Posted so setImageBitmap runs on the UI thread; the bitmap field is read when the runnable
     * runs, not when it is posted.
     */
    private void finilize() {
        post(new Runnable() {
            @Override
            public void run() {
                if (isDisposed) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return;
                }
                setImageBitmap(bitmap);
            }
        });
    }

    /**
     * The file is opened twice because the bounds pass uses up the stream; any failure is logged
     * and gives null, which leaves the view empty.
     */
    private Bitmap decodeFile(String path) {
        Bitmap b = null;
        InputStream is;
        File f = new File(path);
        try {
            is = new FileInputStream(f);
            int scale = getScale(is);
            is.close();
            is = new FileInputStream(f);
            b = decode(is, scale);
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Same two-pass decode for a raw resource; a failure in the bounds pass returns null before
     * the second open.
     */
    private Bitmap decodeResource(final int resourceId) {
        InputStream is;
        int scale;
        try {
            is = WorldContext.getApplication().getResources().openRawResource(resourceId);
            scale = getScale(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        is = WorldContext.getApplication().getResources().openRawResource(resourceId);
        Bitmap bitmap = decode(is, scale);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap decode(InputStream inputStream, int scale) {
        final BitmapFactory.Options outOptions = new BitmapFactory.Options();
        outOptions.inSampleSize = scale;
        return BitmapFactory.decodeStream(inputStream, null, outOptions);
    }

    /**
     * inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
     */
    private int getScale(InputStream is) throws IOException {
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opt);


        int requiredWidth, requiredHeight;
        switch (decodeType) {
            case SCREN_SIZE:
                final WindowManager wm = (WindowManager) WorldContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
                final Display display = wm.getDefaultDisplay();
                requiredWidth = display.getWidth();
                requiredHeight = display.getHeight();
                break;
            default:
                requiredWidth = width;
                requiredHeight = height;
                break;
        }

        int scale = 1;
        if (isNeedSizeReduce(requiredWidth, requiredHeight, opt.outWidth, opt.outHeight)) {
            // The exponent is the rounded log base 0.5 of required height over the image's longer
            // side. Example: required height 1920 and an image of 4000 by 3000 give 0.48, a log
            // near 1.06 that rounds to 1, so scale is 2.
            scale = (int) Math.pow(2, (int) Math.round(Math.log(requiredHeight / (double) Math.max(opt.outHeight, opt.outWidth)) / Math.log(0.5)));
        }
        return scale;
    }

    /**
     * True when either side exceeds its target, though the scale itself is computed from height
     * alone.
     */
    private boolean isNeedSizeReduce(int requiredWidth, int requiredHeight, int outWidth, int outHeight) {
        return outWidth > requiredWidth || outHeight > requiredHeight;
    }

    public enum DecodeType {
        SCREN_SIZE,
        VIEW_SIZE
    }

    /**
     * The flag is set before taking the lock, so a decode that finishes later recycles its result
     * in finilize; with the field null, onDraw draws nothing.
     */
    public void dispose() {
        isDisposed = true;
        synchronized (synObject) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    /**
     * Runs on the executor: it trims so the bitmap holds the view as shown, saves it, then reports
     * on the UI thread.
     */
    private class CaptureTask implements Runnable {
        private String name;
        private String description;
        private ICaptureCallback callback;

        public CaptureTask(String name, String decription, ICaptureCallback callback) {
            this.name = name;
            this.description = decription;
            this.callback = callback;
        }

        @Override
        public void run() {
            trimBackground();
            // trimBackground has already replaced the bitmap, so the gallery gets exactly what the
            // view showed.
            final String saveToGallery = saveToGallery();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.capturedHandler(saveToGallery);
                }
            });
        }

        public String saveToGallery() {
            Application application = WorldContext.getApplication();
            // insertImage returns the new item's content URI as a string.
            String url = MediaStore.Images.Media.insertImage(application.getContentResolver(), bitmap, name, description);
            // A failed insert gives no URL, and the callback then gets no path.
            if (url == null) {
                return null;
            }
            return convertMediaUriToPath(Uri.parse(url));
        }

        /**
         * This method converts device specific path to actual device path
         *
         * @param uri of the file whose path you want
         * @return path of the file
         */
        private String convertMediaUriToPath(Uri uri) {
            Application application = WorldContext.getApplication();
            String[] proj = {MediaStore.Images.Media.DATA};
            // The DATA column holds the file system path of the inserted image; only the first row
            // is read.
            Cursor cursor = application.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }
    }
}
