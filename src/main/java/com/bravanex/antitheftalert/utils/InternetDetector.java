/*
 * Reports true only when there is an active network that is connected; a network that is still
 * connecting, or no network at all, gives false.
 */
package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Needs ACCESS_NETWORK_STATE.
 */
public class InternetDetector {
    private final Context context;

    public InternetDetector(Context context) {
        this.context = context;
    }

    public boolean isInternetConnexion() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
