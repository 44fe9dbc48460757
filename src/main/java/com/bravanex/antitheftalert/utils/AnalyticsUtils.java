package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsUtils {
    /**
     * Logs the category as the event name with the action as its "action" parameter.
     */
    public void analyticsAdd(String category, String action, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        FirebaseAnalytics.getInstance(context).logEvent(category, bundle);
    }
}
