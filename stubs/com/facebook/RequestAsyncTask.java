// Stand-in for the Facebook SDK 3 RequestAsyncTask: runs the request off the main thread and
// calls back on it.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask {
    private final Request request;

    public RequestAsyncTask(Request request) {
        this.request = request;
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // A new plain thread for each call, not an AsyncTask as in the SDK.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response response = request.executeAndWait();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request.callback != null) {
                            request.callback.onCompleted(response);
                        }
                    }
                });
            }
        }, "Graph request").start();
    }
}
