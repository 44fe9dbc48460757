package com.bravanex.antitheftalert.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.activities.MainActivity;

/**
 * Wraps a context to build notifications on a single channel. Constructing it creates the channel
 * and the tap intent, and getAndroidChannelNotification depends on both.
 */
public class NotificationUtils extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.bravanex.antitheftalert.ANDROID";

    public static final String ANDROID_CHANNEL_NAME = "Anti theft security";

    private NotificationManager mManager;

    PendingIntent pendingIntent;


    public NotificationUtils(Context base) {
        super(base);
        createChannels();
    }

    public void createChannels() {

        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Recreating a channel with an existing id keeps the importance, sound and vibration
            // it was first created with, so changing those settings here won't reach existing
            // installs.
            NotificationChannel androidChannel = new NotificationChannel(
                    ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Sets whether notifications posted to this channel should display notification lights
            androidChannel.enableLights(true);

            // Notifications posted to this channel play no sound.
            androidChannel.setSound(null, null);

            androidChannel.setLightColor(Color.BLUE);

            androidChannel.enableVibration(false);

            // Sets whether notifications posted to this channel appear on the lockscreen or not
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            getManager().createNotificationChannel(androidChannel);

        }

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap open MainActivity as the only activity of a fresh
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_MUTABLE);

            else pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    }

    public Notification getAndroidChannelNotification(String title, String body) {
        // This Builder constructor exists only from API 26, so the method must not be called on
        // older versions.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID);

        // Basic notification parameters

        builder.setContentTitle(title);

        // Provide (or build later) the message text for the notification

        builder.setContentText(body);

        //icon appears in device notification bar and right hand corner of notification
        builder.setSmallIcon(R.drawable.small_icon);

        // This intent is fired when notification is clicked
        builder.setContentIntent(pendingIntent);

        // The notification is removed once tapped.
        builder.setAutoCancel(true);

        // Creates an actual notification out of all the parameters we've set up.
        return builder.build();
    }


    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
