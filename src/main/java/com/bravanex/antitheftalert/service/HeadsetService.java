/*
 * Runs as a foreground service that watches wired headset plug broadcasts and starts MyService,
 * with action "charge" and a true "service" extra, when a plugged headset is pulled out.
 * onStartCommand prepares the lock sound, registers HeadsetReceiver once and paints the headset
 * widget orange. The receiver keeps the plug state in the fields state and isHeadsetPlugged.
 * onDestroy paints the widget green, calls ServiceStarter and broadcasts a restart request when
 * switchAutoHeadset is on. It then unregisters the receiver and stops the audio.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.MyAudioManager;
import com.bravanex.antitheftalert.utils.MyWidgetUpdater;
import com.bravanex.antitheftalert.utils.NotificationUtils;
import com.bravanex.antitheftalert.utils.ServiceStarter;

public class HeadsetService extends Service {
    IntentFilter headsetFilter;
    HeadsetReceiver headsetReceiver;
    /**
     * Rebuilt on each onStartCommand; the receiver plays whichever instance is held when the event
     * arrives.
     */
    public MyAudioManager myAudioManager;
    private MyWidgetUpdater myWidgetUpdater;
    /**
     * Last "state" extra received: 1 plugged, 0 unplugged, -1 when the extra is absent.
     */
    int state;
    /**
     * Arms the unplug branch; set by a state 1 event and cleared when the following unplug is
     * handled.
     */
    boolean isHeadsetPlugged = false;

    public HeadsetService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; this service is only started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Build foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            Notification notification = notificationUtils.getAndroidChannelNotification(
                    getString(R.string.app_name),
                    getString(R.string.automatic_headset_detection_ativated));
            // Id 2 keeps this notification separate from ChargeService's id 1; Android 14 and
            // later require the foreground service type argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                        2,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(2, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        myAudioManager = new MyAudioManager();
        myAudioManager.onStart(this, R.raw.lock_sound);
        // The filter also lists a literal action string, but onReceive acts only on
        // Intent.ACTION_HEADSET_PLUG.
        headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction("android.intent.action.ACTION_HEADSET_PLUG");
        // Registered once: onDestroy unregisters only this receiver.
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver();
            // Headset plug broadcasts are sticky, so registering delivers the current state at
            // once: a plugged headset arms the receiver and plays the sound, an unplugged one
            // shows the plug-your-earphone toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                        headsetReceiver,
                        headsetFilter,
                        RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(headsetReceiver, headsetFilter);
            }
        }
        //initialize widget updater
        myWidgetUpdater = new MyWidgetUpdater();
        myWidgetUpdater.init(this);
        myWidgetUpdater.updateWidget(R.id.iv_headset_widget, R.drawable.headset_orange);

        // After a kill the system recreates the service and calls onStartCommand with a null
        // intent, which this method never reads.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Each step has its own try so one failure does not skip the rest; the restart broadcast
        // is sent before the receiver is unregistered.
        try {
            myWidgetUpdater.updateWidget(R.id.iv_headset_widget, R.drawable.headset_green);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new ServiceStarter().startAutoServices(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendHeadsetBroadcast();
        try {
            unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myAudioManager.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void sendHeadsetBroadcast() {
        try {
            final SharedPreferences sharedPreferences;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Context directBootContext = createDeviceProtectedStorageContext();
                sharedPreferences = directBootContext.getSharedPreferences("sharedTrack", MODE_PRIVATE);
            } else
                sharedPreferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);

            // A missing switchAutoHeadset key counts as false, so no restart broadcast is sent
            // unless auto headset mode was switched on.
            if (sharedPreferences.getBoolean("switchAutoHeadset", false)) {
                Intent intent = new Intent("ben.benbaz.com.RestartHeadset");
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass,Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services by fully qualified class name; false when none matches.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        // Any unregisterComponentCallbacks call on this service also unregisters headsetReceiver;
        // unlike the call in onDestroy, this one is not wrapped in a try.
        unregisterReceiver(headsetReceiver);
        super.unregisterComponentCallbacks(callback);
    }

    private class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                state = intent.getIntExtra("state", -1);
                // Example: plug (state 1) arms and plays; unplug (state 0) disarms and starts
                // MyService if it is not running; any other event while not armed shows a toast.
                if (state == 1) {
                    isHeadsetPlugged = true;
                    myAudioManager.play();
                }
                if (isHeadsetPlugged) {
                    if (state == 0) {
                        isHeadsetPlugged = false;
                        if (!isMyServiceRunning(MyService.class,getApplicationContext())) {
                            // ChargeService sends the same "charge" action to MyService but
                            // without the "service" extra.
                            final Intent serviceIntent = new Intent(getApplicationContext(), MyService.class).putExtra("service", true);
                            serviceIntent.setAction("charge");
                            // Android O and later need startForegroundService, called on the outer
                            // service, to start a service while the app may be in the background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                HeadsetService.this.startForegroundService(serviceIntent);
                            } else {
                                context.startService(serviceIntent);
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(),getString(R.string.plug_your_earphone), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
