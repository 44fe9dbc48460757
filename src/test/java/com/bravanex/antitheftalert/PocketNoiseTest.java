/*
 * Drives the pocket and noise screens under Robolectric and checks which services their switches
 * start, reading the device-protected "sharedTrack" preferences and the shadow application's queue
 * of started services. startedServices drains that queue, so each call sees only the starts since
 * the previous call, and a bare call discards earlier ones. microphoneHears installs a static
 * source provider for every AudioRecord created afterwards, so it must run before the service or
 * detector begins recording. runNoiseServiceChosenOnScreen chains the screen choices, the service
 * start and simulated time for the two threshold tests.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.activities.NoiseDetectorActivity;
import com.bravanex.antitheftalert.activities.PocketActivity;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.NoiseService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.utils.NoiseDetectorClass;
import com.bravanex.antitheftalert.utils.ServiceStarter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PocketNoiseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the screens write keys such as "switchAutoPocket" to this
        // device-protected store, as the auto-switch test confirms.
        return app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", 0);
    }

    /** Class names of the services started since the last call, in order. */
    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each getNextStartedService call removes the intent it returns, so the loop empties the
        // queue and stops at the first null.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** Every AudioRecord created from now on reads samples whose loudest is peak. */
    private static void microphoneHears(short peak) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Only the middle sample of the requested block is set, so the block's loudest
                // value is peak; with offset 0 and size 1024 it lands at index 512. Returning size
                // reports a full read.
                data[offset + size / 2] = peak;
                return size;
            }
        });
    }

    @Test
    public void pocketSwitchOnStartsPocketService() {
        PocketActivity activity = Robolectric.buildActivity(PocketActivity.class).setup().get();

        activity.findViewById(R.id.POCKET_TURN_ON_OFF_SWITCH).performClick();

        // One click starts exactly one service, and it is PocketService.
        assertEquals(Collections.singletonList(PocketService.class.getName()), startedServices());
    }

    @Test
    public void autoPocketSwitchIsStoredSoServiceStarterStartsPocketService() {
        PocketActivity activity = Robolectric.buildActivity(PocketActivity.class).setup().get();

        activity.findViewById(R.id.autoPocketSwitch).performClick();

        assertTrue(prefs().getBoolean("switchAutoPocket", false));
        // Drains whatever the click queued, so the next assertion counts only the starts made by
        // startAutoServices.
        startedServices();
        new ServiceStarter().startAutoServices(app);
        assertEquals(Collections.singletonList(PocketService.class.getName()), startedServices());
    }

    @Test
    public void pocketCannotBeSwitchedOffWhileAutoIsOn() {
        // With the auto flag stored and ActivityManager reporting PocketService as running, the
        // screen opens with the switch on. The click must then be refused: the switch stays
        // checked, nothing is stopped and the toast is shown.
        prefs().edit().putBoolean("switchAutoPocket", true).commit();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PocketService.class);
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class))
                .setServices(Collections.singletonList(running));
        PocketActivity activity = Robolectric.buildActivity(PocketActivity.class).setup().get();
        SwitchCompat main = activity.findViewById(R.id.POCKET_TURN_ON_OFF_SWITCH);

        main.performClick();

        assertTrue(main.isChecked());
        assertEquals(null, shadowOf(app).getNextStoppedService());
        assertEquals(app.getString(R.string.turn_off_auto_pocket_detection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noiseSwitchAsksForMicrophoneBeforeStartingNoiseService() {
        NoiseDetectorActivity activity = Robolectric.buildActivity(NoiseDetectorActivity.class).setup().get();
        SwitchCompat main = activity.findViewById(R.id.NOISE_TURN_ON_OFF_SWITCH);

        main.performClick();

        // Without RECORD_AUDIO the click neither checks the switch nor starts a service; it only
        // requests that one permission.
        assertFalse(main.isChecked());
        assertTrue(startedServices().isEmpty());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        // The grant is made in the shadow before the result is delivered, so a permission check
        // inside the callback also passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(main.isChecked());
        assertEquals(Collections.singletonList(NoiseService.class.getName()), startedServices());
    }

    /**
     * Chooses a sensitivity and a 2 s delay on the noise screen, starts NoiseService through the
     * switch and runs it for the given time; returns the services it started.
     */
    private List<String> runNoiseServiceChosenOnScreen(int radioId, long millis) {
        // Granting first lets the switch start the service directly, skipping the permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NoiseDetectorActivity activity = Robolectric.buildActivity(NoiseDetectorActivity.class).setup().get();
        activity.findViewById(radioId).performClick();
        ((SeekBar) activity.findViewById(R.id.noise_delay)).setProgress(2);
        // Progress 2 shows as "002 s", so the label pads the seconds to three digits.
        assertTrue(((TextView) activity.findViewById(R.id.noiseDelayTv)).getText().toString().endsWith(" 002 s"));
        activity.findViewById(R.id.NOISE_TURN_ON_OFF_SWITCH).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NoiseService.class.getName(), started.getComponent().getClassName());

        // Flags 0 and start id 1, as for a first plain start.
        NoiseService service = Robolectric.buildService(NoiseService.class, started).create().startCommand(0, 1).get();
        // Only a microphone service may go on recording in the background.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.getForegroundServiceType());
        // Advancing the main looper's clock runs every task scheduled within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return startedServices();
    }

    @Test
    public void noiseAboveChosenThresholdStartsAlarmAfterChosenDelay() {
        // Peak 500 is a soft sound: above the high threshold, below medium and low.
        microphoneHears((short) 500);

        // At 1900 ms the 2 s delay has not run out, so nothing has started; 500 ms more reaches
        // 2400 ms, past the delay, and the alarm service starts.
        assertTrue(runNoiseServiceChosenOnScreen(R.id.hight_radio, 1900).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(startedServices().contains(MyService.class.getName()));
    }

    @Test
    public void noiseBelowChosenThresholdStartsNoAlarm() {
        // Peak 4000 is a loud voice: it would trip the default medium threshold, not the low one.
        microphoneHears((short) 4000);

        // At 5000 ms the 2 s delay is long over, so a missing alarm comes from the threshold and
        // not from timing.
        assertFalse(runNoiseServiceChosenOnScreen(R.id.low_radio, 5000).contains(MyService.class.getName()));
    }

    @Test
    public void levelScaleReadsSilenceBelowAllThresholdsAndFullScaleAboveAll() {
        // Zero samples must read below -28 and full-scale samples (32767) above 10, which brackets
        // every sensitivity choice.
        NoiseDetectorClass detector = new NoiseDetectorClass();
        // NoiseService stops the detector even when monitoring never started.
        detector.stopRecord();

        detector.start(); // Robolectric's default microphone gives all-zero samples.
        assertTrue(detector.getAmplitude() < -28);
        detector.stopRecord();

        microphoneHears(Short.MAX_VALUE);
        detector.start();
        assertTrue(detector.getAmplitude() > 10);
        detector.stopRecord();
    }
}
