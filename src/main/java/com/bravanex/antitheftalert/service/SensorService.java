/*
 * Arms a motion alarm when the phone lies flat and starts MyService when it is moved while armed.
 * onStartCommand reads the "sharedTrack" preferences, registers for accelerometer readings and
 * builds the arming runnable. onSensorChanged smooths the change in acceleration magnitude and
 * checks the x and y gravity components. A flat reading sets canPlay and schedules arming: after
 * motionDelaySec seconds through the handler when switchAutoMotion is on, or after 1300 ms through
 * a new CountDownTimer otherwise. Movement after arming starts MyService and disarms.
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
import android.os.Handler;
import android.os.IBinder;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.MyAudioManager;
import com.bravanex.antitheftalert.utils.MyWidgetUpdater;
import com.bravanex.antitheftalert.utils.NotificationUtils;
import com.bravanex.antitheftalert.utils.ServiceStarter;

public class SensorService extends Service implements SensorEventListener {

    private MyAudioManager myAudioManager;

    SensorManager sensorManager;
    private Handler handler;
    private Runnable runnable;
    private CountDownTimer countDownTimer;

    /**
     * A smoothed change in magnitude: each reading multiplies it by 0.9 and adds the latest
     * change, so a jolt pushes it above the 0.4 threshold and it decays toward zero at rest.
     */
    private float mAccel;
    private float mAccelCurrent;
    private float mAccelLast;

    /**
     * The armed flag: set when a countdown or the runnable finishes, and cleared only when
     * movement starts MyService.
     */
    private boolean isFreeze = false;
    /**
     * 1 while an arming from a flat reading is pending, so the lock sound plays once when arming
     * completes; it is reset to 0 by arming, by starting the alarm, or by movement in automatic
     * mode.
     */
    private int canPlay = 0;
    private long motion_delay_activate = 2;

    private SharedPreferences sharedPreferences;


    private MyWidgetUpdater myWidgetUpdater;

    @Override
    public void onCreate() {
        super.onCreate();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationUtils mNotificationUtils = new NotificationUtils(this);
            Notification nb = mNotificationUtils.getAndroidChannelNotification(getString(R.string.app_name), getString(R.string.automatic_motion_detection));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(3, nb, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            }else {
                startForeground(3, nb);
            }


        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }
        motion_delay_activate = sharedPreferences.getLong("motionDelaySec", 30);

        //ACCELEROMETER SENSOR
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered on each onStartCommand; onDestroy unregisters every sensor of this listener.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        mAccel = 0.00f;
        // Starting both magnitudes at standard gravity keeps a phone at rest from looking like a
        // jolt; starting at zero would give a first delta near 9.8, far above 0.4.
        mAccelCurrent = SensorManager.GRAVITY_EARTH;
        mAccelLast = SensorManager.GRAVITY_EARTH;

        myAudioManager = new MyAudioManager();
        myAudioManager.onStart(this, R.raw.lock_sound);

        myWidgetUpdater = new MyWidgetUpdater();
        myWidgetUpdater.init(this);
        myWidgetUpdater.updateWidget(R.id.iv_motion_widget, R.drawable.motion_orange);

        // new Handler() binds to the looper of the thread running onStartCommand, which is the
        // main thread, the same thread that delivers onSensorChanged.
        handler = new Handler();
        // Arming path for automatic mode. Like the manual timer it honours switchSoundEffect.
        runnable = new Runnable() {
            public void run() {
                isFreeze = true;
                if (canPlay == 1) {
                    if (sharedPreferences.getBoolean("switchSoundEffect", true)) {
                        myAudioManager.play();
                    }
                    canPlay = 0;
                }
            }
        };

        countDownTimer = new CountDownTimer(sharedPreferences.getLong("motionDelaySec", 30) * 1000 + 100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isFreeze = true;
                if (canPlay == 1) {
                    myAudioManager.play();
                    canPlay = 0;
                }
            }
        };

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //THE SENSOR CHANGED AND RETURNED NEW VALUES
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] mGravity = sensorEvent.values.clone();

            //GET THREE VALUES OF SENSOR METER
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            mAccelLast = mAccelCurrent;
            mAccelCurrent = (float) Math.sqrt((x * x + y * y + z * z));
            float delta = mAccelCurrent - mAccelLast;
            // Example: from mAccel 0 at rest, a reading of magnitude 10.5 after 9.81 gives a delta
            // of 0.69, so mAccel is 0.69 and counts as movement; steady readings after that give
            // 0.62, then 0.56.
            mAccel *= 0.9f;
            mAccel += delta;
            float xValue = mGravity[0];
            float yValue = mGravity[1];

            //IF THE X-VALUE AND Y-VALUE ARE NEAR ZERO (DEVICE LYING FLAT), ARM THE ALARM
            if ((xValue > -1.0f && xValue < 1.0f) && (yValue > -1.0f && yValue < 1.0f)) {
                // Arming is requested only while unarmed and no alarm runs; each flat reading
                // before arming ends posts another delayed run or starts another timer.
                if (!isFreeze && !isMyServiceRunning(MyService.class,getApplicationContext())) {
                    canPlay = 1;
                    if (sharedPreferences.getBoolean("switchAutoMotion", false)) {
                        // The delay is motionDelaySec seconds, 30 by default, so 30 * 1000 = 30000
                        // ms.
                        handler.postDelayed(runnable, sharedPreferences.getLong("motionDelaySec", 30) * 1000);
                    } else {
                        counDownTimer(1300);
                    }

                }
            }

            // Movement means mAccel above 0.4 or an x or y component beyond ±3, which is a tilt
            // away from flat. Before arming, only automatic mode drops the pending runnable; a
            // countdown from counDownTimer is not cancelled here and still arms.
            if (((this.mAccel > 0.4f) || (xValue < -3.0f) || (xValue > 3.0f) || (yValue < -3.0f) || (yValue > 3.0f)) && !isFreeze) {
                if (sharedPreferences.getBoolean("switchAutoMotion", false)) {
                    handler.removeCallbacks(runnable);
                    canPlay = 0;
                }

            }
            // The same movement test after arming: start the alarm unless it already runs, then
            // disarm so the next flat reading can arm again.
            if (((this.mAccel > 0.4f) || (xValue < -3.0f) || (xValue > 3.0f) || (yValue < -3.0f) || (yValue > 3.0f)) && isFreeze && !isMyServiceRunning(MyService.class, getApplicationContext())) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(getApplicationContext(), MyService.class));
                } else {
                    startService(new Intent(getApplicationContext(), MyService.class));
                }
                canPlay = 0;
                isFreeze = false;
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onDestroy() {

        try {
            myWidgetUpdater.updateWidget(R.id.iv_motion_widget, R.drawable.motion_green);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ServiceStarter serviceStarter = new ServiceStarter();
            serviceStarter.startAutoServices(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myAudioManager.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The restart broadcast goes out last, after the listener and pending runs are cleared,
        // and only when switchAutoMotion is on.
        sendSensorBroadcast();
        super.onDestroy();
    }

    private void sendSensorBroadcast() {
        try {
            SharedPreferences sharedPreferences;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
            }
            if (sharedPreferences.getBoolean("switchAutoMotion", false)) {
                Intent broadcastIntent = new Intent("example.antitheft.RestartMotion");
                sendBroadcast(broadcastIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass, Context myContext) {
        ActivityManager manager = (ActivityManager) myContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call starts a new timer that is not kept in a field; at 1300 ms with a 1000 ms interval
     * it ticks at most once, and only onFinish acts.
     */
    private void counDownTimer(long timer) {
        new CountDownTimer(timer, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                isFreeze = true;
                if (canPlay == 1) {
                    // The sound depends on switchSoundEffect, on by default, but canPlay is reset
                    // either way, so it cannot play on a later arming.
                    if (sharedPreferences.getBoolean("switchSoundEffect", true)) {
                        myAudioManager.play();
                    }
                    canPlay = 0;
                }
            }
        }.start();
    }
}
