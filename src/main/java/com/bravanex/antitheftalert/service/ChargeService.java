/*
 * Runs as a foreground service that listens for battery and power connect/disconnect broadcasts
 * and turns a charger unplug into a start of MyService with action "charge". onStartCommand opens
 * the "sharedTrack" preferences, prepares the lock sound, registers ChagerReceiver once and seeds
 * wasCharging from the sticky battery state. The receiver then reads those fields on each event.
 * onDestroy paints the widget green, calls ServiceStarter, unregisters the receiver and stops the
 * audio. It then broadcasts a restart request when switchAutoCharger is on.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.MyAudioManager;
import com.bravanex.antitheftalert.utils.MyWidgetUpdater;
import com.bravanex.antitheftalert.utils.NotificationUtils;
import com.bravanex.antitheftalert.utils.ServiceStarter;

/**
 * Foreground service that watches the charger. An unplug while this service sees the charger
 * plugged in starts MyService with action "charge", unless MyService is already running.
 */
public class ChargeService extends Service {
    /**
     * Set on power connect, or when the charger is already plugged in as the receiver is
     * registered, and cleared on disconnect. A disconnect is acted on only while it is set.
     */
    private boolean wasCharging = false;
    /**
     * Recreated and started with lock_sound on every onStartCommand; the receiver plays whichever
     * instance this field holds when the event arrives.
     */
    private MyAudioManager myAudioManager;
    private MyWidgetUpdater myWidgetUpdater;
    /**
     * Set in onStartCommand, which is also where the receiver is registered, so the receiver's
     * switchSoundEffect lookup always finds it assigned.
     */
    private SharedPreferences sharedPreferences;
    IntentFilter intentFilter;
    ChagerReceiver chagerReceiver;

    public ChargeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only the started form of this service is supported; any bindService call gets this
        // exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        // Only delegates to the framework; the receiver's unqualified startForegroundService call
        // resolves to this outer-service method.
        return super.startForegroundService(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Build foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below Android O no notification is posted and the service runs as an ordinary
            // started service.
            NotificationUtils notificationUtils = new NotificationUtils(this);
            Notification notification = notificationUtils.getAndroidChannelNotification(
                    getString(R.string.app_name),
                    getString(R.string.automatic_charger_detection_activated));
            // Android 14 and later need the foreground service type passed here; notification id 1
            // keeps this notification apart from HeadsetService's id 2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                        1,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(1, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // On Android N and later the preferences come from device-protected storage, so they can
        // be read before the first unlock after a reboot; sendChargeBroadcast and HeadsetService
        // open the same file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Context directBootContext = createDeviceProtectedStorageContext();
            sharedPreferences = directBootContext.getSharedPreferences("sharedTrack", MODE_PRIVATE);
        } else
            sharedPreferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);

        myAudioManager = new MyAudioManager();
        myAudioManager.onStart(this, R.raw.lock_sound);
        // Including ACTION_BATTERY_CHANGED makes registerReceiver return its sticky last value;
        // onReceive matches neither branch for this action and ignores it.
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registered once: onDestroy unregisters only this receiver.
        if (chagerReceiver == null) {
            chagerReceiver = new ChagerReceiver();
            Intent battery;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the receiver is registered as not exported, so other apps cannot
                // deliver these actions to it; system broadcasts still arrive.
                battery = registerReceiver(
                        chagerReceiver,
                        intentFilter,
                        RECEIVER_NOT_EXPORTED);
            } else {
                battery = registerReceiver(chagerReceiver, intentFilter);
            }
            // A charger already plugged in sends no connect event; the sticky battery state
            // returned here counts as one.
            wasCharging = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }

        //initialize widget updater
        myWidgetUpdater = new MyWidgetUpdater();
        myWidgetUpdater.init(this);
        // Orange marks charger monitoring as active; onDestroy sets it back to green.
        myWidgetUpdater.updateWidget(R.id.iv_charger_widget, R.drawable.charger_orange);

        // If the process is killed, the system restarts the service and redelivers the last start
        // intent, so the audio manager and widget updater are rebuilt.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so a failure in one, such as a null field, does not
        // skip the steps after it.
        try {
            myWidgetUpdater.updateWidget(R.id.iv_charger_widget, R.drawable.charger_green);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new ServiceStarter().startAutoServices(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //unregister charger receiver
            if (chagerReceiver != null) this.unregisterReceiver(chagerReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myAudioManager.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //if auto charger is enabled, ask for this service to be restarted
        sendChargeBroadcast();
        super.onDestroy();
    }

    private void sendChargeBroadcast() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Context directBootContext = createDeviceProtectedStorageContext();
                sharedPreferences = directBootContext.getSharedPreferences("sharedTrack", MODE_PRIVATE);
            } else
                sharedPreferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);

            // A missing switchAutoCharger key counts as false, so the restart broadcast goes out
            // only when auto charger mode was switched on.
            if (sharedPreferences.getBoolean("switchAutoCharger", false)) {
                Intent intent = new Intent("ben.benbaz.com.RestartCharger");
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is service running
     *
     * @param serviceClass of the running service
     * @return true/false
     */
    private boolean isMyServiceRunning(Class<?> serviceClass,Context context) {
        // Walks every service getRunningServices returns and matches by fully qualified class
        // name; returns false when none matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** BroadCasting **/

    /**
     * receives power connect/disconnect events; starts the alarm service when the charger is unplugged
     */
    public class ChagerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A connect arms the disconnect branch and plays the lock sound unless MyService is
            // already running or switchSoundEffect is false; a missing key counts as true.
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {     //pick power charging intent
                wasCharging = true;
                if (!isMyServiceRunning(MyService.class,getApplicationContext()) && sharedPreferences.getBoolean("switchSoundEffect", true)) {
                    myAudioManager.play();
                }
            }
            // Example: connect sets wasCharging, then disconnect starts MyService once and clears
            // the flag, so a second disconnect without a new connect does nothing.
            if (wasCharging && intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {              //pick power disconnect intent
                if (!isMyServiceRunning(MyService.class,getApplicationContext())) {
                    final Intent serviceIntent = new Intent(context.getApplicationContext(), MyService.class);
                    serviceIntent.setAction("charge");
                    // Android O and later need startForegroundService to start a service while the
                    // app may be in the background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
                wasCharging = false;
            }
        }
    }
}
