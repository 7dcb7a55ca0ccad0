package com.mibevia.screens.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.home.nomvc.WorldContext;

public class NetworkUtils {
    /**
     * checks the internet connection on current device
     * 
     * @return true if the device is connected to the internet.
     */
    public static boolean isConnected() {
        // Uses the application context, so no activity is needed.
        ConnectivityManager cm = (ConnectivityManager) WorldContext
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network counts as disconnected; "connecting" counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
