package com.bravanex.antitheftalert.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.HeadsetService;
import com.bravanex.antitheftalert.service.NoiseService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.service.SensorService;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Both fields are overwritten on every updateAppWidget call, so they only hold what the most
     * recent widget refresh read.
     */
    private static String password;
    private static SharedPreferences sharedPreferences;

    /**
     * Rebuilds one widget instance. Tap handlers are attached only when a password is stored, and
     * each icon also depends on whether its service is running. That state is read once here, so
     * the handlers stay as built until the next update.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // On API 24+ the device-protected copy of "sharedTrack" is used, which can be read before
        // the first unlock after a reboot. ServiceStarter reads the same copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context2 = context.createDeviceProtectedStorageContext();
            sharedPreferences = context2.getSharedPreferences("sharedTrack", 0);
        } else sharedPreferences = context.getSharedPreferences("sharedTrack", 0);
        // A missing password yields "", and an empty password leaves every icon without a tap
        // handler.
        password = sharedPreferences.getString("password", "");


        Intent intent = new Intent(context, SensorService.class);
        Intent intent1 = new Intent(context, ChargeService.class);
        Intent intent2 = new Intent(context, PocketService.class);
        Intent intent3 = new Intent(context, NoiseService.class);
        Intent intent4 = new Intent(context, HeadsetService.class);

        PendingIntent pendingIntent1 = null;
        PendingIntent pendingIntent2 = null;
        PendingIntent pendingIntent3 = null;
        PendingIntent pendingIntent4 = null;
        PendingIntent pendingIntent5 = null;

        // Request codes pair with services: 1 ChargeService, 2 HeadsetService, 3 PocketService, 4
        // NoiseService, 5 SensorService. The foreground variants below reuse the same codes. From
        // API 31 a mutability flag must be given explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent1 = PendingIntent.getService(context, 1, intent1,
                        PendingIntent.FLAG_MUTABLE);


                pendingIntent2 = PendingIntent.getService(context, 2, intent4,
                        PendingIntent.FLAG_MUTABLE);

                pendingIntent3 = PendingIntent.getService(context, 3, intent2,
                        PendingIntent.FLAG_MUTABLE);


                pendingIntent4 = PendingIntent.getService(context, 4, intent3,
                        PendingIntent.FLAG_MUTABLE);

                pendingIntent5 = PendingIntent.getService(context, 5, intent,
                        PendingIntent.FLAG_MUTABLE);


            } else {
                pendingIntent1 = PendingIntent.getService(context, 1, intent1,
                        PendingIntent.FLAG_IMMUTABLE);

                pendingIntent2 = PendingIntent.getService(context, 2, intent4,
                        PendingIntent.FLAG_IMMUTABLE);

                pendingIntent3 = PendingIntent.getService(context, 3, intent2,
                        PendingIntent.FLAG_IMMUTABLE);


                pendingIntent4 = PendingIntent.getService(context, 4, intent3,
                        PendingIntent.FLAG_IMMUTABLE);

                pendingIntent5 = PendingIntent.getService(context, 5, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            pendingIntent1 = PendingIntent.getService(context, 1, intent1, 0);

            pendingIntent2 = PendingIntent.getService(context, 2, intent4, 0);

            pendingIntent3 = PendingIntent.getService(context, 3, intent2, 0);

            pendingIntent4 = PendingIntent.getService(context, 4, intent3, 0);

            pendingIntent5 = PendingIntent.getService(context, 5, intent, 0);
        }


        /*
         *  App is above Oreo version
         */

        PendingIntent pendingIntentForeground1 = null;
        PendingIntent pendingIntentForeground2 = null;
        PendingIntent pendingIntentForeground3 = null;
        PendingIntent pendingIntentForeground4 = null;
        PendingIntent pendingIntentForeground5 = null;

        // From API 26 a background service can't be started with startService, so taps go through
        // getForegroundService, and the started service has to call startForeground promptly.
        // Below API 26 these stay null and are only used behind the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            pendingIntentForeground1 = PendingIntent.getForegroundService(context, 1, intent1, PendingIntent.FLAG_IMMUTABLE);

            pendingIntentForeground2 = PendingIntent.getForegroundService(context, 2, intent4, PendingIntent.FLAG_IMMUTABLE);

            pendingIntentForeground3 = PendingIntent.getForegroundService(context, 3, intent2, PendingIntent.FLAG_IMMUTABLE);

            pendingIntentForeground4 = PendingIntent.getForegroundService(context, 4, intent3, PendingIntent.FLAG_IMMUTABLE);

            pendingIntentForeground5 = PendingIntent.getForegroundService(context, 5, intent, PendingIntent.FLAG_IMMUTABLE);
        }


        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);


        // Each icon, charger and headset included, gets a handler only while its service is
        // stopped.
        if (!isMyServiceRunning(ChargeService.class, context) && !password.isEmpty()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                views.setOnClickPendingIntent(R.id.iv_charger_widget, pendingIntentForeground1);
            } else
                views.setOnClickPendingIntent(R.id.iv_charger_widget, pendingIntent1);

        }

        // The noise icon also needs RECORD_AUDIO to be granted. Without it the icon gets no
        // handler.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            if (!isMyServiceRunning(NoiseService.class, context) && !password.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    views.setOnClickPendingIntent(R.id.iv_noise_widget, pendingIntentForeground4);
                } else
                    views.setOnClickPendingIntent(R.id.iv_noise_widget, pendingIntent4);
            }

        if (!isMyServiceRunning(PocketService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_pocket_widget, pendingIntentForeground3);
            } else
                views.setOnClickPendingIntent(R.id.iv_pocket_widget, pendingIntent3);
        }

        if (!isMyServiceRunning(HeadsetService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_headset_widget, pendingIntentForeground2);
            } else
                views.setOnClickPendingIntent(R.id.iv_headset_widget, pendingIntent2);

        }

        if (!isMyServiceRunning(SensorService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_motion_widget, pendingIntentForeground5);
            } else
                views.setOnClickPendingIntent(R.id.iv_motion_widget, pendingIntent5);


        }


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // A failure for one widget id is logged, and the loop goes on with the remaining ids.
            try {
            updateAppWidget(context, appWidgetManager, appWidgetId);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Check if requested service is running
     *
     * @param serviceClass Class to be checked for running.
     * @param context      Context of the request
     * @return True is the service is running, else False
     */

    private static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        // Matches by fully qualified class name. From API 26 getRunningServices only reports this
        // app's own services, which covers the classes checked here.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
