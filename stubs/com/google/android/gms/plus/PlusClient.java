// Stand-in for Google Play services' PlusClient (Google+ sign-in), which can't be had here:
// connect reports connected and disconnect reports disconnected.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

public class PlusClient {
    private final ConnectionCallbacks connectionCallbacks;
    private boolean connected;

    PlusClient(ConnectionCallbacks connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    /**
     * Play services connects asynchronously and may report failure; here onConnected runs at once,
     * with a null hint.
     */
    public void connect() {
        connected = true;
        connectionCallbacks.onConnected(null);
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            connectionCallbacks.onDisconnected();
        }
    }

    public static class Builder {
        private final ConnectionCallbacks connectionCallbacks;

        public Builder(Context context, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            this.connectionCallbacks = connectionCallbacks;
        }

        public Builder setScopes(String... scopes) {
            return this;
        }

        public Builder setVisibleActivities(String... activities) {
            return this;
        }

        public PlusClient build() {
            return new PlusClient(connectionCallbacks);
        }
    }
}
