/*
 * Starts each detector service the user has switched to auto-start, reading four boolean flags
 * from the "sharedTrack" preferences. Pocket, charger, headset and motion are checked
 * independently, and a missing flag counts as false. From Oreo each enabled service is started
 * with startForegroundService, and earlier versions use startService.
 */
package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.HeadsetService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.service.SensorService;

public class ServiceStarter {
    public void startAutoServices(Context context) {

        SharedPreferences sharedPreferences;
        // Device-protected storage from API 24 lets this run before the first unlock after boot.
        // NewAppWidget reads the same store the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context deviceProtectedContext = context.createDeviceProtectedStorageContext();
            sharedPreferences = deviceProtectedContext.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }
        else sharedPreferences = context.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        // With all four flags false or absent, no service is started.
        if (sharedPreferences.getBoolean("switchAutoPocket", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The foreground start obliges PocketService to call startForeground promptly. The
                // intent targets the application context rather than the caller's context.
                context.startForegroundService(new Intent(context.getApplicationContext(), PocketService.class));
            } else {
                context.startService(new Intent(context.getApplicationContext(), PocketService.class));
            }
        }

        if (sharedPreferences.getBoolean("switchAutoCharger", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context.getApplicationContext(), ChargeService.class));
            } else {
                context.startService(new Intent(context.getApplicationContext(), ChargeService.class));
            }
        }
        if (sharedPreferences.getBoolean("switchAutoHeadset", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context.getApplicationContext(), HeadsetService.class));
            } else {
                context.startService(new Intent(context.getApplicationContext(), HeadsetService.class));
            }
        }
        if (sharedPreferences.getBoolean("switchAutoMotion", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context.getApplicationContext(), SensorService.class));
            } else {
                context.startService(new Intent(context.getApplicationContext(), SensorService.class));
            }
        }
    }
}
