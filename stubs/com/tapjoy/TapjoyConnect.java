// Stand-in for the Tapjoy ad network client: plain, no network.
package com.tapjoy;

public class TapjoyConnect {
    private static final TapjoyConnect instance = new TapjoyConnect();

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void actionComplete(String actionId) {
    }
}
