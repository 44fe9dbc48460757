/*
 * Runs the alarm as a started service. onCreate loads settings from the "sharedTrack" preferences,
 * picks the sound and probes the camera flash. Each start command then shows the lock screen,
 * stops the other detector services and schedules launch after the configured delay. launch plays
 * the looping sound at the stored volume and can also vibrate and start the strobe thread.
 * KeyReceiver reapplies that volume when volume keys are used, and onDestroy releases the player,
 * cancels vibration, drops any pending launch and asks the strobe to stop.
 */
package com.bravanex.antitheftalert.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.LockForAntiTheft;
import com.bravanex.antitheftalert.activities.PatternLockFAT;
import com.bravanex.antitheftalert.utils.NotificationUtils;
import com.bravanex.antitheftalert.utils.StrobeRunner;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyService extends Service {

    /**
     * Static, so the player belongs to the class rather than an instance; launch replaces it when
     * playback on the current one throws, and onDestroy releases it and sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    public static AudioManager audioManager;
    /**
     * Level read from the "volume" preference, defaulting to the music stream's maximum; it is
     * used as the stream volume, passed to the player's setVolume, and reapplied by KeyReceiver.
     */
    private int volume;
    private KeyReceiver receiver;
    SharedPreferences sharedPreferences;
    private Uri audioUri = null;
    Vibrator vibrator;
    /**
     * Vibration pattern in milliseconds: wait 0, vibrate 1000, pause 250. launch passes repeat
     * index 0, so the pattern cycles from the start until cancel is called.
     */
    long[] pattern = {0, 1000, 250};
    private Handler handler;
    private Runnable runnable;
    private NotificationUtils mNotificationUtils;
    private Thread thread;
    private StrobeRunner runner;
    private Camera cam;
    /**
     * Holds milliseconds despite the name: the "delay" preference stores seconds and is multiplied
     * by 1000, so 5 becomes 5000.
     */
    private long numberOfSeconds;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean canStartAlarm = false;

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 26 and later the service is moved to the foreground with notification id 6, which
        // is distinct from NoiseService's id 3 and the lock notification's id 2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mNotificationUtils = new NotificationUtils(this);
            Notification notification = mNotificationUtils.getAndroidChannelNotification(this.getString(R.string.app_name), this.getString(R.string.app_name));
            // From API 34 the foreground type given here must be one declared for the service;
            // media playback fits the alarm sound it plays.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(6, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(6, notification);
            }
        }


        // Device-protected storage can be read before the user first unlocks after boot, so the
        // settings are available then; NoiseService opens the same file the same way.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Context deviceProtectedContext = this.createDeviceProtectedStorageContext();
            sharedPreferences = deviceProtectedContext.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = this.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        handler = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                launch();
            }
        };

        // With the default of 0, launch is posted with no delay.
        numberOfSeconds = sharedPreferences.getLong("delay", 0) * 1000;

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volume = sharedPreferences.getInt("volume", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        try {
            // The path is parsed only when it is present and not empty. A parse failure leaves
            // audioUri null, which selects the bundled police sound below.
            if (sharedPreferences.getString("audioPath", null) != null && !sharedPreferences.getString("audioPath", null).equals("")) {
                audioUri = Uri.parse(sharedPreferences.getString("audioPath", null));
                Toast.makeText(this, sharedPreferences.getString("audioPath", null), Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // MediaPlayer.create returns null instead of throwing when the source can't be prepared.
        // In that case launch's first setVolume throws, and its catch builds the police sound
        // instead.
        if (audioUri != null) {
            try {
                mediaPlayer = MediaPlayer.create(this, audioUri);
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer = MediaPlayer.create(this, R.raw.police);
            }
        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.police);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        try {
            // Marks the alarm as ringing through AntiTheft; any failure is only logged.
            AntiTheft.setAlarmRinging(getApplicationContext(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The camera is tried only when flash is enabled and the strobe isn't already running. It
        // is opened to check that it is available, then released at once. Camera.open returns null
        // when there is no back camera, and a RuntimeException (camera in use or unavailable)
        // shows a toast. runner is set whenever flash is enabled, and launch and onDestroy touch
        // it only under the same preference check.
        if (sharedPreferences.getBoolean("checkFlash", false)) {
            runner = StrobeRunner.getInstance();
            if (!runner.isRunning) {
                try {
                    cam = Camera.open();
                    if (cam == null) {
                        return;
                    } else {
                        cam.release();
                    }
                } catch (RuntimeException e) {
                    Toast.makeText(getApplicationContext(), "Error connecting to camera flash.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        //Register the broadcast receiver to listen for media button events, once: onDestroy
        // unregisters only this one.
        if (receiver == null) {
            receiver = new KeyReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(
                        receiver,
                        filter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(receiver, filter);
            }
        }

        // The lock screen appears at once, while the sound waits for the delay. Each start command
        // posts another launch; the removeCallbacks in onDestroy clears every pending one.
        lockActivity();
        countDownTime(numberOfSeconds);
        // Motion and pocket detection keep running only when their auto switches are on. Noise
        // detection is always stopped, which ends its polling so it can't send further start
        // requests while the alarm rings.
        if (isMyServiceRunning(SensorService.class, this.getApplicationContext())) {
            if (!sharedPreferences.getBoolean("switchAutoMotion", false)) {
                stopService(new Intent(this.getApplicationContext(), SensorService.class));
            }
        }

        if (isMyServiceRunning(PocketService.class, this.getApplicationContext())) {
            if (!sharedPreferences.getBoolean("switchAutoPocket", false)) {
                stopService(new Intent(this.getApplicationContext(), PocketService.class));
            }
        }

        if (isMyServiceRunning(NoiseService.class, this.getApplicationContext())) {
            stopService(new Intent(this.getApplicationContext(), NoiseService.class));
        }

        // START_STICKY asks the system to recreate the service after it is killed, running
        // onCreate and onStartCommand again, possibly with a null intent; the intent isn't read
        // here.
        return START_STICKY;
    }

    /**
     * A delay of 0 runs launch on the next pass of the main looper.
     */
    private void countDownTime(long numberOfSeconds) {

        try {
            handler.postDelayed(runnable, numberOfSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launch() {
        //launch the Alert
        try {

            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();

        } catch (Exception e) {
            mediaPlayer = MediaPlayer.create(this, R.raw.police);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();

            Bundle bundle = new Bundle();
            bundle.putString("Selected", "alarm_song");
            mFirebaseAnalytics.logEvent("alarm_song_features", bundle);
        }

        try {
            // Forcing the music stream to the stored level and unmuting it undoes any lowering
            // done before the alarm. Flag 0 shows no volume UI. A SecurityException is logged and
            // playback continues at the current level.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // Looping is set after start and keeps the sound repeating until onDestroy stops the
        // player.
        mediaPlayer.setLooping(true);

        if (sharedPreferences.getBoolean("checkVibror", false)) {
            vibrator.vibrate(pattern, 0);
        }


        // Each launch starts a new thread for the strobe; onDestroy stops it only by setting
        // runner.requestStop.
        if (sharedPreferences.getBoolean("checkFlash", false)) {
            try {
                thread = new Thread(runner);
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Chooses the pattern lock when "checkPattern" is set and the other lock screen otherwise.
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
     */
    public void startLockActivity() {
        Intent intent;

        if (sharedPreferences.getBoolean("checkPattern", false))
            intent = new Intent(this, PatternLockFAT.class);
        else
            intent = new Intent(this, LockForAntiTheft.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Vibration, the pending launch and the strobe stop each have their own try below, so
            // they still run if this audio cleanup fails.
            unregisterReceiver(receiver);
            // The player is stopped when it is playing, and released either way.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (audioManager != null) {

                try {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                // Nulling the static fields lets the next instance's onCreate set them up afresh.
                audioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            vibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Removing the pending launch means a service stopped during the delay never plays.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (sharedPreferences.getBoolean("checkFlash", false)) {
                runner.requestStop = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registered in onStartCommand for media button broadcasts. On a volume-down press or a
     * volume-up release it reapplies the stored volume, so changes made with those keys are
     * undone.
     */
    public class KeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Check the event
            KeyEvent event;
            if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        //Check for the Volume Down key event
                        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                            //Restore the media volume to the required value
                            try {
                                mediaPlayer.setVolume(volume, volume);
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //Check if its a volume up key event
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                            //Restore the media volume to the required value
                            try {
                                mediaPlayer.setVolume(volume, volume);
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the running services for a matching class name. From API 26 getRunningServices lists
     * only the caller's own services, which covers the classes checked here because they belong to
     * this app.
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

    /**
     * From API 29 starting an activity from the background is restricted. So when "hasGrant" is
     * set, the lock screen is opened through a full-screen-intent notification; otherwise, and on
     * older versions, the activity is started directly.
     */
    private void lockActivity() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (sharedPreferences.getBoolean("hasGrant", false)) {

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String CHANNEL_ID = "ai.api" + "_notification_id";
                String CHANNEL_NAME = "ai.api" + "_notification_name";
                // The channel is created only when it is missing, so later alarms reuse it.
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
                if (notificationChannel == null) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
                builder.setSmallIcon(R.drawable.small_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.app_name))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setFullScreenIntent(
                                openScreen(2), true
                        )
                        .setAutoCancel(true)
                        .setOngoing(true);
                // Id 2 is reused, so each alarm replaces the previous lock notification.
                notificationManager.notify(2, builder.build());
            } else
                startLockActivity();

        } else
            startLockActivity();

    }

    private PendingIntent openScreen(int requestCode) {
        Intent intent;
        if (sharedPreferences.getBoolean("checkPattern", false))
            intent = new Intent(this, PatternLockFAT.class);
        else
            intent = new Intent(this, LockForAntiTheft.class);

        // The request code travels as extra "122"; the only caller passes 2.
        intent.putExtra("122", requestCode);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its extras. From API 31 a mutability flag must be given explicitly.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
