/*
 * Downloads an image URL on a background thread into a single cache file, thems.tmp, and reports
 * progress, completion or failure to an IDownloadCallback. Reports are posted to a main-looper
 * handler. download stores the URL and callback in fields and starts a thread running
 * downloadTask, and dispose interrupts that thread. saveToGallery reads the same url field to
 * build a title and description, inserts the downloaded file into MediaStore and turns the
 * returned URI into a file path. So saveToGallery relies on download having set url, and a new
 * download replaces both fields.
 */
package com.mibevia.themes.preview.download;

import android.app.Application;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.mibevia.themes.R;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Date;

public class DownloadImage {
    /**
     * Shared by downloadTask and getTmpFilePath, so each download overwrites the same cache file.
     */
    private static final String THEMS_TMP = "thems.tmp";
    private String url;
    private IDownloadCallback callBack;
    /**
     * Bound to the main looper, so every posted callback runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest thread started by download; dispose interrupts just that one.
     */
    private Thread downloadThread;

    /**
     * Reads url and callBack from the enclosing instance when it runs, not when the thread is
     * created.
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            Application application = WorldContext.getApplication();
            File file = new File(application.getCacheDir(), THEMS_TMP);

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                MyLog.getInstance().log(url);
                URL url1 = new URL(DownloadImage.this.url);
                // This connection only supplies the content length; the bytes themselves come
                // through url1.openStream below.
                URLConnection connection = url1.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();
                // download the file
                inputStream = new BufferedInputStream(url1.openStream());
                outputStream = new FileOutputStream(file.getAbsolutePath());

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // A download stopped by dispose ends here and sends no more events.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    total += count;
                    // Example: 512 of 2048 bytes gives 0.25. An unknown length (-1) makes the
                    // value negative, and a zero length gives infinity; publishProgress clamps
                    // these to 0 and 1.
                    final float value = (float) total / fileLength;
                    // publish progress
                    publishProgress(value);
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();

                outputStream.close();
                inputStream.close();
                // Complete is sent only after both streams are closed, so the file is whole when
                // the callback reads it; on any exception a failed event is sent instead, unless
                // dispose stopped the download.
                sendCompleteEvent(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                if (!Thread.currentThread().isInterrupted()) {
                    sendFailedEvent();
                }
            }finally {
                // Runs after the normal close too; a second close or a null stream only raises an
                // exception that closeStream swallows.
                closeStream(outputStream);
                closeStream(inputStream);
            }
        }

        // Posting puts the callback on the main thread rather than the download thread.
        private void sendCompleteEvent(final String filePath) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.complete(filePath);
                }
            });
        }

        private void sendFailedEvent() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.failed();
                }
            });
        }

        // Swallows every exception, including the NullPointerException from a stream that was
        // never opened.
        private void closeStream(Closeable base) {
            try {
                base.close();
            } catch (Exception ignore) {
            }
        }
    };

    /**
     * Each call starts a new thread and replaces url, callBack and downloadThread, which the task
     * and saveToGallery read later.
     */
    public void download(String url, IDownloadCallback callBack) {
        MyLog.getInstance().log("url", url);
        this.url = url;
        this.callBack = callBack;
        downloadThread = new Thread(downloadTask, "Download Image");
        downloadThread.start();
    }

    /**
     * Same path the task writes, so it holds a whole image only after complete has been called.
     */
    public static String getTmpFilePath() {
        File file = new File(WorldContext.getApplication().getCacheDir(), THEMS_TMP);
        return file.getAbsolutePath();
    }

    /**
     * Decoding with UTF-8 can throw IOException, and a missing app_name string throws
     * Resources.NotFoundException; both go to the caller.
     */
    public String saveToGallery(File file) throws Resources.NotFoundException, IOException {

        Application application = WorldContext.getApplication();
        String appName = application.getResources().getString(R.string.app_name);
        String title = appName;
        // Title is the last path segment without its extension, e.g. ".../my%20pic.jpg" gives "my
        // pic", and ".../pic" gives "pic"; with no slash the app name is used.
        int slashIndex = url.lastIndexOf("/");
        if (slashIndex != -1) {
            int pointIndex = url.lastIndexOf(".");
            if (pointIndex < slashIndex) {
                pointIndex = url.length();
            }
            title = url.substring(slashIndex + 1, pointIndex);
            title = URLDecoder.decode(title, "UTF-8");
            MyLog.getInstance().log(title);
        }
        // The description records the app name, the decoded source URL and the current time.
        String description = "Downloaded by " + appName + " from " + URLDecoder.decode(url, "UTF-8") + " at " + new Date();
        String imageUrl = MediaStore.Images.Media.insertImage(application.getContentResolver(),
                file.getAbsolutePath(),
                title, description);
        // A failed insert gives no URL, and so no path.
        if (imageUrl == null) {
            return null;
        }
        return convertMediaUriToPath(Uri.parse(imageUrl));
    }

    /**
     * Queries the DATA column of the inserted image and returns the value in its first row.
     */
    private String convertMediaUriToPath(Uri uri) {
        Application application = WorldContext.getApplication();
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = application.getContentResolver().query(uri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    private void publishProgress(final float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Keeps the reported value within 0 to 1 whatever the content length said.
                if (progress > 1) {
                    callBack.progress(1);
                } else if (progress < 0) {
                    callBack.progress(0);
                } else {
                    callBack.progress(progress);
                }
            }
        });
    }

    /**
     * Does nothing when download has never been called.
     */
    public void dispose() {
        if (downloadThread != null) {
            // The read loop checks the interrupt flag, so the download stops at its next block
            // without further events.
            downloadThread.interrupt();
        }
    }
}
