/*
 * Checks that choices made on the AntiTheftSettings screen reach MyService and PocketService, and
 * that camera failures on that screen and in the strobe are handled. setUp gives every media
 * source empty info, so any sound can be prepared, and builds a fresh settings activity whose
 * views store the preferences that services started afterwards read. BusyCamera and
 * FlashlessCamera replace Camera only in the tests that name them in @Config.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.SeekBar;

import com.bravanex.antitheftalert.activities.AntiTheftSettings;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.utils.StrobeRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AntiTheftSettings settings;

    /** A camera that another app holds: it cannot be opened. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Opening always fails, as when another app holds the camera.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** A camera whose flash cannot be set; it counts its releases. */
    @Implements(Camera.class)
    public static class FlashlessCamera extends ShadowCamera {
        /**
         * Counts release calls and is read after the strobe has run.
         */
        static int released;

        @Implementation
        protected void setParameters(Camera.Parameters parameters) {
            throw new RuntimeException("setParameters failed");
        }

        @Implementation
        protected void release() {
            released++;
        }
    }

    @Before
    public void setUp() {
        // A provider answers for any data source, so the alarm and the click can be prepared
        // without registering each resource.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        settings = Robolectric.buildActivity(AntiTheftSettings.class).setup().get();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void startAlarm() {
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
    }

    @Test
    public void delayAndVolumeChosenOnSettingsAreWhenAndHowLoudTheAlarmRings() {
        ((SeekBar) settings.findViewById(R.id.delay)).setProgress(3);
        // The bar's lowest position still stores volume 1.
        ((SeekBar) settings.findViewById(R.id.volumeSeekBar)).setProgress(0);

        startAlarm();
        // Delay progress 3 means 3 s: the alarm is silent at 2900 ms and playing at 3000 ms.
        idle(2900);
        assertFalse(MyService.mediaPlayer.isPlaying());
        idle(100);
        assertTrue(MyService.mediaPlayer.isPlaying());
        // The player's own volume stays at 1.0, and the stored volume 1 is applied to the music
        // stream.
        assertEquals(1f, shadowOf(MyService.mediaPlayer).getLeftVolume(), 0f);
        assertEquals(1, app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void vibrationTickedOnSettingsMakesTheAlarmVibrate() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        startAlarm();
        // idle(0) runs the tasks already due without advancing the clock; with the default
        // settings the alarm plays at once but does not vibrate.
        idle(0);
        assertTrue(MyService.mediaPlayer.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());

        settings.findViewById(R.id.vibror_check).performClick();
        startAlarm();
        idle(0);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The pattern waits 0 ms, vibrates 1000 ms and pauses 250 ms; repeat index 0 loops it from
        // the start.
        assertArrayEquals(new long[]{0, 1000, 250}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void soundEffectsSwitchedOffOnSettingsSilenceThePocketArmingClick() {
        MediaPlayer[] click = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> click[0] = player);
        // The click turns sound effects off, so arming should create the click player but never
        // start it.
        settings.findViewById(R.id.soundEffectSwitch).performClick();

        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        sensors.addSensor(proximity);
        Robolectric.buildService(PocketService.class).create().startCommand(0, 1);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        // 1400 ms near is enough to arm the pocket protection.
        idle(1400);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{5f}).build());

        // Armed (taking it out rings), but the click never played.
        assertEquals(MyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A player still PREPARED was never started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(click[0]).getState());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void flashStoredOnWhileTheCameraIsBusyStillLoadsTheOtherSettings() {
        SharedPreferences prefs = app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", 0);
        // The flash flag makes the screen try the camera while loading; the password lets the test
        // see whether loading continued.
        prefs.edit().putBoolean("checkFlash", true).putString("password", "1234").commit();

        AntiTheftSettings busy = Robolectric.buildActivity(AntiTheftSettings.class).setup().get();

        // The camera error is reported as a toast instead of stopping the screen from loading.
        assertEquals("Error connecting to camera flash.", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", ((EditText) busy.findViewById(R.id.pwd)).getText().toString());
        // The frequency bar is still configured after the camera failure.
        assertEquals(109, ((SeekBar) busy.findViewById(R.id.SeekBarFreq)).getMax());
    }

    @Test
    @Config(shadows = FlashlessCamera.class)
    public void aFlashThatCannotBeSetStillReleasesTheCamera() {
        // Robolectric lists no torch, so the strobe falls back to the camera's flash mode.
        StrobeRunner.getInstance().run();

        // The camera is released exactly once, although setting its parameters threw.
        assertEquals(1, FlashlessCamera.released);
    }
}
