package com.bravanex.antitheftalert.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceManager {
    /**
     * Matches by fully qualified class name. From API 26 getRunningServices only reports this
     * app's own services, which covers the classes checked with it.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
