/*
 * Handles a stop request. onStartCommand shows a toast, loads the "sharedTrack" preferences and
 * calls startMain. For each detection service, startMain checks isMyServiceRunning and then reads
 * that service's automatic switch. A stopped MyService is followed by a call to
 * AntiTheft.setAlarmRinging with false.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.LockForAntiTheft;
import com.bravanex.antitheftalert.activities.PatternLockFAT;

/**
 * One-shot service. It stops detection services unless their automatic switch is on, always stops
 * the noise and alarm services, then reopens AntiTheft after one second, closes the lock screens
 * and stops itself.
 */
public class StopAllService extends Service {
    /**
     * Assigned only in onStartCommand, so startMain depends on that call having run first.
     */
    private SharedPreferences sharedPreferences;
    public StopAllService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Toast.makeText(this, "Stop all service", Toast.LENGTH_SHORT).show();


        // The same device-protected file the detection services read on N and later, so the
        // automatic switches match theirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        startMain();
        // startMain only schedules the timer, so the service stays alive after this return until
        // stopSelf in onFinish.
        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    public void startMain() {
        // Stop every running detection service that is not set to run automatically
        boolean isChargeServiceRunning = isMyServiceRunning(ChargeService.class);
        // Switch keys default to false, so a running service with no stored switch is stopped.
        if (isChargeServiceRunning && !sharedPreferences.getBoolean("switchAutoCharger", false)) {
            stopService(new Intent(getApplicationContext(), ChargeService.class));
        }

        boolean isSensorServiceRunning = isMyServiceRunning(SensorService.class);
        if (isSensorServiceRunning && !sharedPreferences.getBoolean("switchAutoMotion", false)) {
            stopService(new Intent(getApplicationContext(), SensorService.class));
        }

        boolean isHeadsetServiceRunning = isMyServiceRunning(HeadsetService.class);
        if (isHeadsetServiceRunning && !sharedPreferences.getBoolean("switchAutoHeadset", false)) {
            stopService(new Intent(getApplicationContext(), HeadsetService.class));
        }

        // No automatic switch is read for the noise service, so it is stopped whenever it runs.
        boolean isNoiseServiceRunning = isMyServiceRunning(NoiseService.class);
        if (isNoiseServiceRunning) {
            stopService(new Intent(getApplicationContext(), NoiseService.class));
        }

        boolean isPocketServiceRunning = isMyServiceRunning(PocketService.class);
        if (isPocketServiceRunning && !sharedPreferences.getBoolean("switchAutoPocket", false)) {
            stopService(new Intent(getApplicationContext(), PocketService.class));
        }

        boolean isMyServiceRunning = isMyServiceRunning(MyService.class);
        if (isMyServiceRunning) {
            stopService(new Intent(getApplicationContext(), MyService.class));
            // Kept in its own try so that an exception here cannot prevent the timer below from
            // starting.
            try {
                AntiTheft.setAlarmRinging(getApplicationContext(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // AntiTheft opens only after one second, once all the stop requests above have been sent;
        // the timer ticks at most once.
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context,
                // which has no task of its own.
                startActivity(new Intent(getApplicationContext(), AntiTheft.class).addFlags(Intent.FLAG_FROM_BACKGROUND | Intent.FLAG_ACTIVITY_NEW_TASK));
                finishActivities();
                // The work is done.
                stopSelf();
            }
        }.start();

    }
    /** Closes the lock screens still open; each one clears its running field when destroyed. */
    private void finishActivities() {
        try {
            // Separate try blocks let one screen close even if finishing the other throws.
            if (LockForAntiTheft.running != null) LockForAntiTheft.running.finish();
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (PatternLockFAT.running != null) PatternLockFAT.running.finish();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
