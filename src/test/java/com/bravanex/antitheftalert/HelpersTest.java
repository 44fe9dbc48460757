/*
 * Robolectric tests on SDK 35 for the guard screens and ChargeService. They check that screens
 * open and type out their descriptions, that banners load only with a network, that auto mode
 * keeps a main switch on, and that the charger guard rings or plays its click on power broadcasts.
 * Settings are written to the same device-protected "sharedTrack" store the app reads. Fake
 * running services are set on the shadow ActivityManager so that ServiceManager sees them.
 * Broadcasts and delayed posts run only when a test idles the main looper.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.activities.AntiTheftSettings;
import com.bravanex.antitheftalert.activities.ChargerHeadsetActivity;
import com.bravanex.antitheftalert.activities.FeedbackActivity;
import com.bravanex.antitheftalert.activities.HowItWorkActivity;
import com.bravanex.antitheftalert.activities.ImageListActivity;
import com.bravanex.antitheftalert.activities.IntruderActivity;
import com.bravanex.antitheftalert.activities.MotionActivity;
import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.SensorService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Within one process getSharedPreferences returns the same cached instance, so a value
     * committed here is visible to a screen's listener at once.
     */
    private SharedPreferences prefs() {
        return app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the shadow's whole list with this one service, so ServiceManager.isMyServiceRunning
     * is true for it and false for every other class.
     */
    private void markRunning(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /**
     * Opens the charger/headset screen with the given boolean extra set to true; the tests pass
     * "charging" or "headset".
     */
    private ChargerHeadsetActivity openGuard(String extra) {
        Intent intent = new Intent(app, ChargerHeadsetActivity.class).putExtra(extra, true);
        return Robolectric.buildActivity(ChargerHeadsetActivity.class, intent).setup().get();
    }

    /** One character appears per 20 ms tick; the text is complete once every tick has run. */
    private void assertTypesOut(Activity activity, int viewId, int textId) {
        TextView view = activity.findViewById(viewId);
        String text = activity.getString(textId);
        // Four 20 ms ticks: the first shows nothing, so three characters are expected, with four
        // also accepted, and text.startsWith checks that they are its opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20 * 4));
        String shown = view.getText().toString();
        assertTrue(shown, shown.length() >= 3 && shown.length() <= 4 && text.startsWith(shown));
        // Another 20 ms per character makes the length plus four ticks in all, more than the
        // length plus one the view needs, so the full text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * text.length()));
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void screensOpenAndTypeOutTheirDescription() {
        assertTypesOut(Robolectric.buildActivity(MotionActivity.class).setup().get(),
                R.id.motion_dsc_textView, R.string.dscMotion);
        assertTypesOut(openGuard("charging"), R.id.dsc_textView, R.string.dscBatt);
        assertTypesOut(openGuard("headset"), R.id.dsc_textView, R.string.dscHeadset);
        assertTypesOut(Robolectric.buildActivity(IntruderActivity.class).setup().get(),
                R.id.pocket_dsc_textView, R.string.dsc_intruder);
        // These screens are only checked to open without finishing.
        for (Class<? extends Activity> screen : Arrays.asList(FeedbackActivity.class,
                HowItWorkActivity.class, ImageListActivity.class, AntiTheftSettings.class)) {
            assertFalse(Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }

    private String bannerUnitOf(Class<? extends Activity> screen) {
        // Null when the screen skipped ShowBanner, since no unit was set on the layout's AdView.
        AdView adView = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adView);
        return adView.getAdUnitId();
    }

    @Test
    public void feedbackAndHowItWorkLoadTheirBannerOnlyWithANetwork() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so both screens are expected to leave their AdView without a unit.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(bannerUnitOf(FeedbackActivity.class));
        assertNull(bannerUnitOf(HowItWorkActivity.class));

        // A connected Wi-Fi network makes InternetDetector report true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("YOUR_FEEDBACK_BANNER_AD_UNIT_ID", bannerUnitOf(FeedbackActivity.class));
        assertEquals("YOUR_HOW_IT_WORK_BANNER_AD_UNIT_ID", bannerUnitOf(HowItWorkActivity.class));
    }

    @Test
    public void motionSwitchStartsSensorServiceAndAutoModeRefusesSwitchingOff() {
        MotionActivity activity = Robolectric.buildActivity(MotionActivity.class).setup().get();
        SwitchCompat main = activity.findViewById(R.id.MOTION_TURN_ON_OFF_SWITCH);
        // Nothing is marked running yet, so the listener starts SensorService.
        main.setChecked(true);
        assertEquals(SensorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        markRunning(SensorService.class);
        // commit writes before returning, so the switch listener reads the flag on the next line.
        prefs().edit().putBoolean("switchAutoMotion", true).commit();
        // Refused: the listener turns the switch back on and shows the auto-motion toast.
        main.setChecked(false);
        assertTrue(main.isChecked());
        assertEquals(app.getString(R.string.turn_off_auto_motion_detection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargerAutoModeRefusesSwitchingOffWithTheChargerMessage() {
        // The service is marked running and the auto flag is set before the screen opens, so the
        // main switch is expected to start checked.
        markRunning(ChargeService.class);
        prefs().edit().putBoolean("switchAutoCharger", true).commit();
        SwitchCompat main = openGuard("charging").findViewById(R.id.TURN_ON_OFF_SWITCH);
        main.setChecked(false);
        assertTrue(main.isChecked());
        assertEquals(app.getString(R.string.turn_off_auto_charger_detection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pluggingInTheArmedChargerPlaysTheClickOnlyWithSoundEffectOn() {
        // Registers the click's raw resource so that MediaPlayer.create can prepare it; the create
        // listener keeps the player that ChargeService makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.lock_sound), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // Creates and starts ChargeService with no flags and start id 1.
        Robolectric.buildService(ChargeService.class).create().startCommand(0, 1);

        prefs().edit().putBoolean("switchSoundEffect", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Delivers the broadcast, which runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player[0].isPlaying());

        prefs().edit().putBoolean("switchSoundEffect", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
    }

    @Test
    public void chargerAlreadyPluggedInWhenArmedRingsOnUnplug() {
        // A sticky battery intent reporting AC power is in place before arming, so the service
        // sees the charger as already connected.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        Robolectric.buildService(ChargeService.class).create().startCommand(0, 1);
        // Drops the services started while arming, so the next started service is the one the
        // unplug causes.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aClickThatCannotBePreparedLeavesTheChargerGuardWorking() {
        // No media info is registered, so MediaPlayer.create answers null.
        Robolectric.buildService(ChargeService.class).create().startCommand(0, 1);
        // Same clearing as above; the connect and disconnect pair must still ring even though no
        // click could be played.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
