/*
 * Watches the proximity sensor to tell when the phone goes into a pocket, and raises the alarm
 * when it comes back out. onStartCommand loads the "sharedTrack" preferences, registers for
 * readings, and prepares the lock sound and the widget. onSensorChanged then moves between the
 * states held in isInPocket and canPlay. A near reading starts a 1400 ms countdown whose finish
 * marks the phone as pocketed and may play the sound. A far reading cancels that countdown or,
 * once pocketed, starts MyService unless it already runs.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.MyAudioManager;
import com.bravanex.antitheftalert.utils.MyWidgetUpdater;
import com.bravanex.antitheftalert.utils.NotificationUtils;
import com.bravanex.antitheftalert.utils.ServiceStarter;

public class PocketService extends Service implements SensorEventListener {

    private NotificationUtils mNotificationUtils;
    private SensorManager mSensorManager;
    private Sensor mProximity;
    SharedPreferences sharedPreferences;
    /**
     * Set by a near reading and cleared once the sound plays or the phone leaves the pocket, so
     * the lock sound plays at most once per pocketing.
     */
    private boolean canPlay = false;
    /**
     * True from the end of the countdown until the next far reading; while it is set, near
     * readings are ignored and a far reading starts MyService.
     */
    private boolean isInPocket = false;
    private CountDownTimer pocketTimer;

    private MyAudioManager myAudioManager;
    private MyWidgetUpdater myWidgetUpdater;

    @Override
    public void onCreate() {
        super.onCreate();
        // The foreground start happens only on O and later, where a service launched by
        // startForegroundService must call startForeground promptly; id 4 keeps this notification
        // apart from SensorService's id 3.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mNotificationUtils = new NotificationUtils(this);
            Notification nb = mNotificationUtils.getAndroidChannelNotification(getString(R.string.app_name), getString(R.string.automatic_pocket_detection_activated));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(4, nb, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            }else {
                startForeground(4, nb);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Device-protected storage can be read before the first unlock after boot; all three
            // services here use this same file on N and later, so their switches agree.
            sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mSensorManager != null) {
            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL);
        }

        myAudioManager = new MyAudioManager();
        myAudioManager.onStart(this, R.raw.lock_sound);

        myWidgetUpdater = new MyWidgetUpdater();
        myWidgetUpdater.init(this);
        // The widget shows orange while the service runs, and onDestroy sets it back to green.
        myWidgetUpdater.updateWidget(R.id.iv_pocket_widget, R.drawable.pocket_orange);

        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // A value at the sensor's maximum range counts as far and anything below it as near; for
        // example, with a 5 cm range a reading of 0 is near and 5 is far.
        float maxRange = mProximity.getMaximumRange();
        if (isInPocket) {
            if (maxRange <= sensorEvent.values[0]) {
                isInPocket = false;
                canPlay = false;
                // Skips the start when MyService already runs, for example after another detector
                // started it.
                if (!isMyServiceRunning(MyService.class, getApplicationContext())) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                      startForegroundService(new Intent(getApplicationContext(), MyService.class));
                    } else {
                        startService(new Intent(getApplicationContext(), MyService.class));
                    }
                }
            }
        } else if (sensorEvent.values[0] < maxRange) {
            canPlay = true;
            if (!isMyServiceRunning(MyService.class, getApplicationContext())) {
                // No countdown starts while MyService runs, so a near reading during an alarm
                // cannot mark the phone as pocketed.
                counDownTimer();
            }
        } else if (pocketTimer != null) {
            // A far reading before the countdown ends: the phone was not put in a pocket.
            pocketTimer.cancel();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private void counDownTimer() {
        // 1400 ms with a 1000 ms interval gives at most one tick. Only onFinish matters; a far
        // reading before it cancels the timer, so only the newest one may be pending.
        if (pocketTimer != null) {
            pocketTimer.cancel();
        }
        pocketTimer = new CountDownTimer(1400, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                isInPocket = true;
                // isInPocket is set before the sound check, so the phone counts as pocketed even
                // when switchSoundEffect is off or the alarm runs.
                if (sharedPreferences.getBoolean("switchSoundEffect", true)) {
                    if (!isMyServiceRunning(MyService.class, getApplicationContext()) && canPlay) {
                        myAudioManager.play();
                        canPlay = false;
                    }
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so one failure does not skip the others or
        // super.onDestroy.
        try {
            myWidgetUpdater.updateWidget(R.id.iv_pocket_widget, R.drawable.pocket_green);
        }catch (Exception e) {
          e.printStackTrace();
        }

        try {
            ServiceStarter serviceStarter = new ServiceStarter();
            serviceStarter.startAutoServices(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRestartBroadcast();
        try {
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
                mSensorManager = null;
            }
            myAudioManager.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void sendRestartBroadcast() {
        try {
            SharedPreferences sharedPreferences;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
            }
            // Automatic pocket mode defaults to off, so with no stored value no restart broadcast
            // is sent.
            if (sharedPreferences.getBoolean("switchAutoPocket", false)) {
                Intent broadcastIntent = new Intent("example.antitheft.RestartPocket");
                sendBroadcast(broadcastIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass, Context myContext) {
        ActivityManager manager = (ActivityManager) myContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against every service reported; Integer.MAX_VALUE
        // lifts the result limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
