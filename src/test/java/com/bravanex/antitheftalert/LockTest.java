/*
 * Checks how a ringing alarm is raised and stopped. ChargeService reacts to the charger being
 * unplugged by starting MyService, which rings and either opens a password lock screen or, with
 * the pattern lock on, posts a full-screen notification for PatternLockFAT. The right password,
 * pattern or fingerprint starts StopAllService, which stops running services except protections on
 * auto, closes open lock screens and reopens home. State shared across the tests is the password
 * that setUp puts in device-protected preferences, the pattern kept in a Paper book that tearDown
 * destroys, and the static MyService.mediaPlayer. draw() is also used by PatternTest.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.LockForAntiTheft;
import com.bravanex.antitheftalert.activities.MainActivity;
import com.bravanex.antitheftalert.activities.PatternLockFAT;
import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.SensorService;
import com.bravanex.antitheftalert.service.StopAllService;
import com.bravanex.antitheftalert.utils.FingerprintHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
    }

    @Before
    public void setUp() {
        // Every sound the services load can be played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The lock screens compare what is entered with this password.
        prefs().edit().putString("password", "1234").apply();
    }

    @After
    public void tearDown() {
        // Paper keeps its books between tests; leave no saved pattern behind.
        Paper.init(app);
        Paper.book().destroy();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Runs MyService on the intent a protection sent and checks that the alarm rings. */
    private void ring(Intent alarm) {
        // startCommand delivers the intent with no flags and start id 1; idling then runs work
        // posted to the main looper, so playback has begun before the check.
        Robolectric.buildService(MyService.class, alarm).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // mediaPlayer is static, so the test can read the player the service created.
        assertTrue(MyService.mediaPlayer.isPlaying());
    }

    /** Touches the dots (index row * 3 + column) in order and lifts the finger. */
    static void draw(PatternLockView view, int... dots) {
        // Each event is stamped one millisecond after the previous one, counting from this base
        // time.
        long time = SystemClock.uptimeMillis();
        // Each dot sits at the centre of one cell of a three by three grid; the view must already
        // be laid out, since a zero size puts every touch at 0,0.
        float cellWidth = view.getWidth() / 3f, cellHeight = view.getHeight() / 3f;
        // Runs one step more than there are dots: step 0 presses the first dot, the middle steps
        // move over the others, and the last step lifts on the final dot, which Math.min repeats.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action,
                    cellWidth * (dot % 3 + 0.5f), cellHeight * (dot / 3 + 0.5f), 0));
        }
    }

    @Test
    public void unpluggedChargerRingsUntilTheRightPasswordStopsIt() {
        Robolectric.buildService(ChargeService.class).create().startCommand(0, 1);
        // The charger is first connected, then removed; the removal is what is expected to start
        // the alarm service.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started services, so ring() runs MyService on this intent by
        // hand.
        Intent alarm = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), className(alarm));

        ring(alarm);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockForAntiTheft.class.getName(), className(opened));
        LockForAntiTheft lock = Robolectric.buildActivity(LockForAntiTheft.class, opened).setup().get();
        // The lock screen is set to show over the keyguard.
        assertTrue(shadowOf(lock).getShowWhenLocked());

        EditText password = lock.findViewById(R.id.enteredPass);
        // A wrong password shows the error, empties the field and leaves the alarm ringing without
        // starting StopAllService.
        password.setText("0000");
        lock.findViewById(R.id.enterBtn).performClick();
        assertEquals(lock.getString(R.string.wrong_password), text(lock, R.id.errorText_l_fat));
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(MyService.mediaPlayer.isPlaying());

        password.setText("1234");
        lock.findViewById(R.id.enterBtn).performClick();
        // The right password starts StopAllService and closes the lock screen.
        Intent stopAll = shadowOf(app).getNextStartedService();
        assertEquals(StopAllService.class.getName(), className(stopAll));
        assertTrue(lock.isFinishing());

        // The motion protection is on auto, so it stays.
        prefs().edit().putBoolean("switchAutoMotion", true).apply();
        // Gives ActivityManager a list of running services to report; SensorService is in it so
        // the test can show that the auto switch keeps it.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> service : new Class<?>[]{MyService.class, ChargeService.class, SensorService.class}) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, service);
            running.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
        // Runs on the very intent the lock screen sent.
        Robolectric.buildService(StopAllService.class, stopAll).create().startCommand(0, 1);
        // Moves the main looper clock one second ahead, so work that StopAllService posts with a
        // delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> stopped = new ArrayList<>();
        // Drains the stopped-service queue until it returns null.
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(className(intent));
        }
        assertTrue(stopped.contains(MyService.class.getName()));
        assertTrue(stopped.contains(ChargeService.class.getName()));
        assertFalse(stopped.contains(SensorService.class.getName()));
        // After stopping, home is opened again.
        assertEquals(AntiTheft.class.getName(), className(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void fullScreenAlarmOpensThePatternLockWhichTakesOnlyTheSavedPattern() {
        // With the pattern lock on, ringing is expected to go through a full-screen notification
        // instead of opening a screen directly.
        prefs().edit().putBoolean("checkPattern", true).putBoolean("hasGrant", true).apply();
        Paper.init(app);
        // Written as PatternLock saves it: the dot indexes in drawing order.
        Paper.book().write("pattern_code", "0125");

        // Rings as an alarm started with the charge action would.
        ring(new Intent(app, MyService.class).setAction("charge"));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The full-screen alarm is posted under id 2.
        Notification fullScreen = shadowOf(notifications).getNotification(2);
        // From API 31 a PendingIntent without a mutability flag is refused.
        assertTrue(shadowOf(fullScreen.fullScreenIntent).isImmutable());
        // The saved intent is what the system would start when the notification goes full screen.
        Intent opened = shadowOf(fullScreen.fullScreenIntent).getSavedIntent();
        assertEquals(PatternLockFAT.class.getName(), className(opened));
        PatternLockFAT lock = Robolectric.buildActivity(PatternLockFAT.class, opened).setup().get();
        // Opening the pattern screen removes the notification.
        assertNull(shadowOf(notifications).getNotification(2));

        PatternLockView view = lock.findViewById(R.id.pattern_lock_view_edit);
        // Dots 0, 1, 2 give "012", one dot short of the saved "0125", so the alarm keeps ringing.
        draw(view, 0, 1, 2);
        assertEquals(lock.getString(R.string.wrong_password), text(lock, R.id.errorText_fat));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(MyService.mediaPlayer.isPlaying());

        // Adding dot 5 draws "0125", the saved pattern.
        draw(view, 0, 1, 2, 5);
        assertEquals(StopAllService.class.getName(), className(shadowOf(app).getNextStartedService()));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void stoppingTheAlarmClosesTheLockScreensStillOpen() {
        LockForAntiTheft password = Robolectric.buildActivity(LockForAntiTheft.class).setup().get();
        // Both screens are built without an intent, as if opened earlier and still on screen.
        PatternLockFAT pattern = Robolectric.buildActivity(PatternLockFAT.class).setup().get();

        // StopAllService needs no intent to close them.
        Robolectric.buildService(StopAllService.class).create().startCommand(0, 1);
        // One second of looper time lets delayed closing work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(password.isFinishing());
        assertTrue(pattern.isFinishing());
    }

    @Test
    public void fingerprintOnTheLockScreenShowsFailuresAndStopsTheAlarm() {
        // Hardware, an enrolled finger and the permission are all set before the lock screen is
        // built, since it is expected to start listening while it is created.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        LockForAntiTheft lock = Robolectric.buildActivity(LockForAntiTheft.class).setup().get();

        // A failed scan shows the error and does not stop the alarm.
        fingerprints.authenticationFails();
        assertEquals(lock.getString(R.string.fingerprint_auth_failed), text(lock, R.id.errorText_l_fat));
        assertNull(shadowOf(app).getNextStartedService());

        // A matching finger starts StopAllService and closes the lock screen.
        fingerprints.authenticationSucceeds();
        assertEquals(StopAllService.class.getName(), className(shadowOf(app).getNextStartedService()));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void fingerprintOnTheStartScreenShowsErrorsAndOpensHome() {
        // Robolectric has no AndroidKeyStore, so MainActivity's own key step cannot start the
        // sensor: its callback is driven directly, as MainActivity creates it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FingerprintHandler handler = new FingerprintHandler(main, 1, null, null);

        // Each callback writes to errorText on MainActivity.
        handler.onAuthenticationFailed();
        assertEquals(main.getString(R.string.fingerprint_auth_failed), text(main, R.id.errorText));
        // The error message passed in is shown as given.
        handler.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Too many attempts");
        assertEquals("Too many attempts", text(main, R.id.errorText));
        // Leaving the screen cancels the sensor; that is not shown as an error.
        handler.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_CANCELED, "Canceled");
        assertEquals("Too many attempts", text(main, R.id.errorText));

        // A null result is enough; success opens home.
        handler.onAuthenticationSucceeded(null);
        assertEquals(AntiTheft.class.getName(), className(shadowOf(app).getNextStartedActivity()));
    }
}
