package com.bravanex.antitheftalert.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.bravanex.antitheftalert.activities.CameraViewActivity;

/**
 * The device admin that IntruderActivity activates. Its watch-login policy (res/xml/admin.xml)
 * makes the system report failed unlock attempts here.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    /**
     * Opens the intruder picture screen when the intruder switch is on. The flag is read from the
     * device-protected store, where IntruderActivity writes it.
     */
    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        SharedPreferences sharedPreferences;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = context.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        if (sharedPreferences.getBoolean("intruderActivated", false)) {
            Intent cameraIntent = new Intent(context, CameraViewActivity.class);
            cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(cameraIntent);
        }
    }
}
