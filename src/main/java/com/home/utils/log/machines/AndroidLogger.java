/*
 * Sends text to android.util.Log at debug, warning or error level under its tag, which defaults to
 * "MyLog". Each message is the caller's Class.method, then the parameters.
 */
package com.home.utils.log.machines;

import android.util.Log;

import com.home.utils.log.LogMachine;

public class AndroidLogger extends LogMachine {


    public AndroidLogger() {
        super("MyLog");
    }

    public AndroidLogger(String tag) {
        super(tag);
    }

    @Override
    public void log(Object... params) {
        // Depth 2 skips getClassAndMethodeNames and this method, so a call inside
        // SystemEvent.onReceive is named "SystemEvent.onReceive".
        String message = getClassAndMethodeNames(2) + " " + readParams(params);
        Log.d(tag, message);
    }

    @Override
    public void warning(Object... params) {
        String message = getClassAndMethodeNames(2) + " " + readParams(params);
        Log.w(tag, message);
    }

    @Override
    public void error(Object... params) {
        String message = getClassAndMethodeNames(2) + " " + readParams(params);
        Log.e(tag, message);
    }

    @Override
    public void error(Exception e, Object... params) {
        String message = getClassAndMethodeNames(2) + " " + readParams(params);
        // The exception is passed to Log.e as a throwable, so its stack trace is logged with the
        // message.
        Log.e(tag, message, e);
    }
}
