// Stand-in for Google Mobile Ads, which no registry here serves: no ad service is reachable, so every ad fails to load.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
