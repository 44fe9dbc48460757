/*
 * Builds the home-screen widget and lets each of its five detector icons start its own service
 * when tapped. onUpdate calls updateAppWidget once per widget id. Each call reloads the
 * "sharedTrack" preferences into the static fields and builds a PendingIntent for each service. It
 * then attaches a click handler to an icon only when a password is stored and isMyServiceRunning
 * reports that service as stopped. The noise icon also needs the RECORD_AUDIO permission. The
 * finished RemoteViews replaces the whole widget layout, so an icon with no handler in this pass
 * keeps none from earlier passes.
 */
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
     * Overwritten on every updateAppWidget call. An empty value means no password is stored, and
     * then no icon gets a click handler.
     */
    private static String password;
    /**
     * Static and shared across calls, but reassigned at the start of each update before it is
     * read.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Widget state is rebuilt from scratch on each call: preferences, intents, click handlers,
     * then one updateAppWidget push for this id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // From API 24 the preferences come from device-protected storage, which can be read before
        // the user unlocks after a reboot. ServiceStarter reads the same store the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context deviceProtectedContext = context.createDeviceProtectedStorageContext();
            sharedPreferences = deviceProtectedContext.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else sharedPreferences = context.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        // Defaults to "" when the key is missing, so every later !password.isEmpty() check fails
        // and the widget stays inert.
        password = sharedPreferences.getString("password", "");


        // Explicit intents naming each service class. They are wrapped twice below, as plain
        // service and as foreground-service PendingIntents.
        Intent motionIntent = new Intent(context, SensorService.class);
        Intent chargerIntent = new Intent(context, ChargeService.class);
        Intent pocketIntent = new Intent(context, PocketService.class);
        Intent noiseIntent = new Intent(context, NoiseService.class);
        Intent headsetIntent = new Intent(context, HeadsetService.class);

        PendingIntent chargerPendingIntent = null;
        PendingIntent headsetPendingIntent = null;
        PendingIntent pocketPendingIntent = null;
        PendingIntent noisePendingIntent = null;
        PendingIntent motionPendingIntent = null;

        // Flags depend on the version: S and above use FLAG_MUTABLE, because one of MUTABLE or
        // IMMUTABLE must be given there. M through R use FLAG_IMMUTABLE. Below M the flags are 0,
        // since FLAG_IMMUTABLE only exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request codes 1 to 5 are fixed per service, charger 1 through motion 5, and the
                // foreground variants below reuse the same numbers.
                chargerPendingIntent = PendingIntent.getService(context, 1, chargerIntent,
                        PendingIntent.FLAG_MUTABLE);


                headsetPendingIntent = PendingIntent.getService(context, 2, headsetIntent,
                        PendingIntent.FLAG_MUTABLE);

                pocketPendingIntent = PendingIntent.getService(context, 3, pocketIntent,
                        PendingIntent.FLAG_MUTABLE);


                noisePendingIntent = PendingIntent.getService(context, 4, noiseIntent,
                        PendingIntent.FLAG_MUTABLE);

                motionPendingIntent = PendingIntent.getService(context, 5, motionIntent,
                        PendingIntent.FLAG_MUTABLE);


            } else {
                chargerPendingIntent = PendingIntent.getService(context, 1, chargerIntent,
                        PendingIntent.FLAG_IMMUTABLE);

                headsetPendingIntent = PendingIntent.getService(context, 2, headsetIntent,
                        PendingIntent.FLAG_IMMUTABLE);

                pocketPendingIntent = PendingIntent.getService(context, 3, pocketIntent,
                        PendingIntent.FLAG_IMMUTABLE);


                noisePendingIntent = PendingIntent.getService(context, 4, noiseIntent,
                        PendingIntent.FLAG_IMMUTABLE);

                motionPendingIntent = PendingIntent.getService(context, 5, motionIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            chargerPendingIntent = PendingIntent.getService(context, 1, chargerIntent, 0);

            headsetPendingIntent = PendingIntent.getService(context, 2, headsetIntent, 0);

            pocketPendingIntent = PendingIntent.getService(context, 3, pocketIntent, 0);

            noisePendingIntent = PendingIntent.getService(context, 4, noiseIntent, 0);

            motionPendingIntent = PendingIntent.getService(context, 5, motionIntent, 0);
        }


        /*
         *  App is above Oreo version
         */

        PendingIntent chargerForegroundIntent = null;
        PendingIntent headsetForegroundIntent = null;
        PendingIntent pocketForegroundIntent = null;
        PendingIntent noiseForegroundIntent = null;
        PendingIntent motionForegroundIntent = null;

        // From Oreo, a tap must start the service through startForegroundService, which
        // getForegroundService provides. The service must then promote itself to the foreground
        // promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            chargerForegroundIntent = PendingIntent.getForegroundService(context, 1, chargerIntent, PendingIntent.FLAG_IMMUTABLE);

            headsetForegroundIntent = PendingIntent.getForegroundService(context, 2, headsetIntent, PendingIntent.FLAG_IMMUTABLE);

            pocketForegroundIntent = PendingIntent.getForegroundService(context, 3, pocketIntent, PendingIntent.FLAG_IMMUTABLE);

            noiseForegroundIntent = PendingIntent.getForegroundService(context, 4, noiseIntent, PendingIntent.FLAG_IMMUTABLE);

            motionForegroundIntent = PendingIntent.getForegroundService(context, 5, motionIntent, PendingIntent.FLAG_IMMUTABLE);
        }


        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);


        // Each icon, charger and headset included, gets a handler only while its service is
        // stopped.
        if (!isMyServiceRunning(ChargeService.class, context) && !password.isEmpty()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // On Oreo and above the foreground variant is attached. Below Oreo the plain
                // getService intent is used.
                views.setOnClickPendingIntent(R.id.iv_charger_widget, chargerForegroundIntent);
            } else
                views.setOnClickPendingIntent(R.id.iv_charger_widget, chargerPendingIntent);

        }

        // Without the microphone permission the noise icon never gets a handler, whatever the
        // service state or password.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            if (!isMyServiceRunning(NoiseService.class, context) && !password.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    views.setOnClickPendingIntent(R.id.iv_noise_widget, noiseForegroundIntent);
                } else
                    views.setOnClickPendingIntent(R.id.iv_noise_widget, noisePendingIntent);
            }

        // Same rule as the charger: the pocket icon is clickable only when a password exists and
        // PocketService is not running.
        if (!isMyServiceRunning(PocketService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_pocket_widget, pocketForegroundIntent);
            } else
                views.setOnClickPendingIntent(R.id.iv_pocket_widget, pocketPendingIntent);
        }

        if (!isMyServiceRunning(HeadsetService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_headset_widget, headsetForegroundIntent);
            } else
                views.setOnClickPendingIntent(R.id.iv_headset_widget, headsetPendingIntent);

        }

        // A running service's icon is left without a handler, so tapping it does nothing until the
        // next update finds the service stopped.
        if (!isMyServiceRunning(SensorService.class, context) && !password.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                views.setOnClickPendingIntent(R.id.iv_motion_widget, motionForegroundIntent);
            } else
                views.setOnClickPendingIntent(R.id.iv_motion_widget, motionPendingIntent);


        }


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    /**
     * Loops over every id. An IllegalArgumentException from one widget is printed and the loop
     * moves on, so the remaining widgets still update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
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
        // Matches by fully qualified class name against the running-service list.
        // Integer.MAX_VALUE puts no cap on how many entries are returned.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares the requested class name with each running service's component class name.
            // The first match returns true, and an empty list gives false.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
