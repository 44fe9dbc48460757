/*
 * Checks that the headset, pocket and motion protections start the alarm service MyService, using
 * fake sensors, sticky broadcasts and a shadow media player. setUp registers media info for the
 * police and lock_sound sources only, so just those two can be prepared, and keeps the most
 * recently created MediaPlayer in click. send delivers an event to the registered listeners and
 * then runs the main looper so that work they post takes effect, while idle advances simulated
 * time for the arming countdowns.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.bravanex.antitheftalert.service.HeadsetService;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.service.SensorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProtectionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
    private MediaPlayer click;

    @Before
    public void setUp() {
        // Only the alarm and the arming click can be loaded.
        for (int sound : new int[]{R.raw.police, R.raw.lock_sound}) {
            // The shadow player can prepare a source only if it has MediaInfo for it; the URI form
            // matches the source MyService is shown to play later in this class.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo());
        }
        // Each creation overwrites click, so it holds the last player created; the pocket test
        // treats that player as the arming click.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> click = player);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextStarted() {
        Intent started = shadowOf(app).getNextStartedService();
        // Returns null when the queue is empty, so assertNull means no service was started.
        return started == null ? null : started.getComponent().getClassName();
    }

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent headset(int state) {
        return new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state);
    }

    @Test
    public void headsetUnpluggedAfterAPlugRingsThePoliceAlarm() {
        // The current state arrives on registration: nothing plugged yet, so the user is prompted.
        app.sendStickyBroadcast(headset(0));
        Robolectric.buildService(HeadsetService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.plug_your_earphone), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Plugging in and then unplugging is the sequence that rings; the earlier unplugged state
        // only brought the prompt.
        app.sendStickyBroadcast(headset(1));
        app.sendStickyBroadcast(headset(0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarm = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), alarm.getComponent().getClassName());

        // The intent the headset service sent is passed on as MyService's start command, and its
        // static player is then checked.
        Robolectric.buildService(MyService.class, alarm).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyService.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.police), shadowOf(MyService.mediaPlayer).getDataSource());
    }

    @Test
    public void pocketRingsWhenTakenOutOnlyAfterTheNearCountdownArmedIt() {
        Sensor proximity = sensor(Sensor.TYPE_PROXIMITY);
        // With a maximum range of 5, readings of 0 stand for near and 5 for far.
        shadowOf(proximity).setMaximumRange(5f);
        Robolectric.buildService(PocketService.class).create().startCommand(0, 1);

        send(proximity, 0f);
        // After 1300 ms near the device is not armed, so taking it out starts nothing.
        idle(1300);
        send(proximity, 5f);
        assertNull(nextStarted());
        // Out again before the countdown ended: it never arms, so no click and no alarm.
        idle(100);
        // The extra 100 ms brings the total to 1400 ms, which would arm it had it stayed near; the
        // click player still being PREPARED shows the removal cancelled the countdown.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(click).getState());
        send(proximity, 5f);
        assertNull(nextStarted());

        send(proximity, 0f);
        // 1400 ms of uninterrupted nearness completes the countdown.
        idle(1400);
        // Arming plays the click (sound effects are on by default).
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(click).getState());
        send(proximity, 5f);
        assertEquals(MyService.class.getName(), nextStarted());
    }

    @Test
    public void motionRingsOnMovementOnlyAfterLyingFlatArmedIt() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Robolectric.buildService(SensorService.class).create().startCommand(0, 1);
        float g = SensorManager.GRAVITY_EARTH;

        // Lying flat means gravity on z only; x = 5 counts as movement.
        send(accelerometer, 0f, 0f, g);
        idle(1000);
        send(accelerometer, 5f, 0f, g);
        // A movement 1000 ms after lying flat starts nothing, but the same movement 300 ms later
        // starts the alarm, so arming completes between those two times.
        assertNull(nextStarted());

        idle(300);
        send(accelerometer, 5f, 0f, g);
        assertEquals(MyService.class.getName(), nextStarted());
    }
}
