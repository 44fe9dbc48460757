package com.bravanex.antitheftalert.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads banner ads into a screen's AdViews and destroys them when the screen goes. A failed load
 * (no connection, no ad) leaves the view empty; the screen itself is unaffected.
 */
public class BannerUtils {
    private final List<AdView> adViews = new ArrayList<>();

    /**
     * Starts the Mobile Ads SDK. The banner itself sits in the layout's AdView inside the
     * container and is loaded by ShowBanner.
     */
    public void initBanner(Activity activity, int containerId) {
        MobileAds.initialize(activity);
    }

    /**
     * Loads a banner for the given unit into the layout's AdView of that id.
     */
    public void ShowBanner(Activity activity, int adViewId, String adUnitId) {
        AdView adView = activity.findViewById(adViewId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        adViews.add(adView);
    }

    public void onAdDestroy() {
        for (AdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
    }
}
