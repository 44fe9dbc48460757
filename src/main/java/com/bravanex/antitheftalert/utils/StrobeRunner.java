/*
 * Blinks the camera flash, on for delayOn ms and off for delayOff ms, until another thread sets
 * requestStop, then posts the controller's toast runnable. Its fields are volatile because they
 * are read and written across threads, and controller must be set before run. On M and above it
 * toggles the torch through CameraManager. After that loop it always opens the legacy Camera,
 * which either blinks or, if requestStop is already set, just turns the flash off and releases it.
 */
package com.bravanex.antitheftalert.utils;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.bravanex.antitheftalert.activities.AntiTheftSettings;

public class StrobeRunner implements Runnable {
    /**
     * getInstance lazily returns one shared object, though the public constructor still allows
     * others.
     */
    private static StrobeRunner instance = null;
    public volatile AntiTheftSettings controller;
    /**
     * Set from outside to end the loop. run clears it on entry and again on exit.
     */
    public volatile boolean requestStop = false;
    /**
     * Stops re-entry: calling run while a strobe is active returns at once.
     */
    public volatile boolean isRunning = false;
    /**
     * Milliseconds, rounded to a long for sleep, and 0 skips that phase. At 40 and 40, one cycle
     * takes 80 ms, about 12.5 flashes per second.
     */
    public volatile double delayOn = 40;
    public volatile double delayOff = 40;
    /**
     * Filled in when toggling the flash throws a RuntimeException.
     */
    public volatile String errorMessage = "";

    public static StrobeRunner getInstance() {
        if (instance == null)
            instance = new StrobeRunner();
        return instance;
    }

    public StrobeRunner() {

    }

    @Override
    public void run() {
        if (this.isRunning)
            return;
        this.requestStop = false;
        this.isRunning=true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            try {
                CameraManager manager = (CameraManager) controller.getSystemService(Context.CAMERA_SERVICE);
                // The first id in the list is used as the torch camera.
                String cameraId = manager.getCameraIdList()[0];
                while (!this.requestStop) {
                    if (delayOn > 0) {
                        manager.setTorchMode(cameraId, true);
                        Thread.sleep(Math.round(delayOn));
                    }
                    if (delayOff > 0) {
                        manager.setTorchMode(cameraId, false);
                        Thread.sleep(Math.round(delayOff));
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                // A RuntimeException ends the loop and records the message.
                this.requestStop = true;
                errorMessage = "Error setting camera flash status. Your device may be unsupported.";
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        // If the torch loop ended through requestStop, the legacy loop is skipped and this block
        // only switches the flash off and releases the camera.
        Camera camera;
        try {
            camera = Camera.open();
            Camera.Parameters on = camera.getParameters();
            Camera.Parameters off = camera.getParameters();
            if (on == null || off == null) return;
            on.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            off.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            while (!this.requestStop) {
                try {
                    if (delayOn > 0) {
                        camera.setParameters(on);
                        Thread.sleep(Math.round(delayOn));
                    }

                    if (delayOff > 0) {
                        camera.setParameters(off);
                        Thread.sleep(Math.round(delayOff));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    this.requestStop = true;
                    errorMessage = "Error setting camera flash status. Your device may be unsupported.";
                }
            }

            // Make sure we left torch off when we left; the camera is released even if that fails.
            try {
                // The finally block releases the camera even if turning the flash off fails.
                camera.setParameters(off);
            } finally {
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.isRunning=false;
        this.requestStop=false;

        try {
            // Notifies the controller through its handler, and any failure is printed.
            controller.mHandler.post(controller.mShowToastRunnable);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
