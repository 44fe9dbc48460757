/*
 * Listens for loud sound after an optional delay and starts the alarm service when it hears it.
 * onStartCommand schedules launch, which picks the threshold from preferences and calls start to
 * begin recording and a 300 ms poll. Each poll reads the amplitude, starts MyService if the
 * reading exceeds the threshold and that service isn't already running, then reposts itself. The
 * widget shows orange while the service lives and green after onDestroy, where stop ends polling
 * and recording.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.MyWidgetUpdater;
import com.bravanex.antitheftalert.utils.NoiseDetectorClass;
import com.bravanex.antitheftalert.utils.NotificationUtils;

public class NoiseService extends Service {

    /**
     * Milliseconds between amplitude reads.
     */
    private static final int POLL_INTERVAL = 300;
    /**
     * The amplitude must be strictly greater than the chosen threshold. A lower value is passed by
     * smaller readings, so HIGHT_THRESHOLD (-28) is the most sensitive and LOW_THRESHOLD (10) the
     * least.
     */
    private static final int LOW_THRESHOLD = 10;
    private static final int MEDIUM_THRESHOLD = 1;
    private static final int HIGHT_THRESHOLD = -28;
    private Handler mHandler;
    /**
     * Keeps the recorder from being started twice, since every start command posts another launch;
     * stop resets it.
     */
    private boolean mRunning = false;
    private int mThreshold;
    private NoiseDetectorClass mSensor;
    private Handler handler;
    private Runnable runnable;
    private long numberOfSeconds;
    private Runnable mPollTask;
    private SharedPreferences sharedPreferences;
    private MyWidgetUpdater myWidgetUpdater;

    public NoiseService() {
        // Created in the constructor, which runs on the main thread, so the poll runs on the main
        // looper.
        mHandler = new Handler();
    }


    private Runnable mSleepTask = new Runnable() {
        public void run() {
            start();
        }
    };

    @Override
    public void onCreate() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationUtils mNotificationUtils = new NotificationUtils(this);
            Notification notification = mNotificationUtils.getAndroidChannelNotification(this.getString(R.string.app_name), "Running");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The microphone type lets the recorder keep hearing while the app is in the
                // background.
                startForeground(3, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(3, notification);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Context deviceProtectedContext = this.createDeviceProtectedStorageContext();
            sharedPreferences = deviceProtectedContext.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = this.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                launch();
            }
        };
        // "noiseDelay" holds seconds: 3 becomes 3000 ms, and the default 0 starts listening on the
        // next looper pass.
        numberOfSeconds = sharedPreferences.getLong("noiseDelay", 0) * 1000;

        mSensor = new NoiseDetectorClass();

        try {
            mPollTask = new Runnable() {
                public void run() {

                    double amp = mSensor.getAmplitude();

                    // With the medium threshold of 1, a reading of 1.5 triggers and 1.0 does not.
                    // While MyService runs, no new start is sent, but polling continues until this
                    // service is destroyed.
                    if (amp > mThreshold) {
                        if (!isMyServiceRunning(MyService.class, NoiseService.this.getApplicationContext()))
                            startAlarm();
                    }

                    // Reposting at the end keeps the 300 ms cycle going until stop removes the
                    // callback.
                    mHandler.postDelayed(mPollTask, POLL_INTERVAL);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "ERROR !", Toast.LENGTH_SHORT).show();
        }

        myWidgetUpdater = new MyWidgetUpdater();
        myWidgetUpdater.init(this);
        myWidgetUpdater.updateWidget(R.id.iv_noise_widget, R.drawable.noise_orange);
        super.onCreate();
    }

    private void launch() {
        try {
            // The threshold is read again on every launch, so later runs pick up changed settings;
            // a launch while already running only refreshes it.
            initializeApplicationConstants();
            if (!mRunning) {
                mRunning = true;
                start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "ERROR !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        countDownTime(numberOfSeconds);
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    private void countDownTime(long numberOfSeconds) {

        try {
            handler.postDelayed(runnable, numberOfSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void start() {
        mSensor.start();
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    private void stop() {
        Log.d("Noise", "==== Stop Noise Monitoring===");
        mHandler.removeCallbacks(mSleepTask);
        mHandler.removeCallbacks(mPollTask);
        mSensor.stopRecord();

        mRunning = false;
    }

    private void initializeApplicationConstants() {
        // "isHight" is checked first, so when both flags are set the high-sensitivity threshold
        // wins; with neither set, the medium threshold applies.
        if (sharedPreferences.getBoolean("isHight", false)) {
            mThreshold = HIGHT_THRESHOLD;
        } else if (sharedPreferences.getBoolean("isLow", false)) {
            mThreshold = LOW_THRESHOLD;
        } else {
            mThreshold = MEDIUM_THRESHOLD;
        }
    }

    private void startAlarm() {
        startService(new Intent(this.getApplicationContext(), MyService.class));
    }

    @Override
    public void onDestroy() {
        try {
            // Removing the pending launch keeps a service destroyed during the delay from starting
            // to record afterwards.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            stop();
            // The widget is set back to green once monitoring ends.
            myWidgetUpdater.updateWidget(R.id.iv_noise_widget, R.drawable.noise_green);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Same check as in MyService; from API 26 only this app's own services are listed.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, final Context context) {

        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
