/*
 * Checks the home screen with Robolectric. Entering the stored password on MainActivity opens
 * AntiTheft, its cards and drawer items start the expected screens, the intro and rating dialogs
 * depend on flags in the "sharedTrack" preferences, and a ringing alarm sends the user to a lock
 * screen instead. Most tests build AntiTheft through home(), then use click() or drawer() to read
 * what it started from the shadow application's queue. setUp marks the intro as seen and tearDown
 * clears the alarm flag, so neither carries into the next test.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.AntiTheftSettings;
import com.bravanex.antitheftalert.activities.ChargerHeadsetActivity;
import com.bravanex.antitheftalert.activities.FeedbackActivity;
import com.bravanex.antitheftalert.activities.HowItWorkActivity;
import com.bravanex.antitheftalert.activities.IntruderActivity;
import com.bravanex.antitheftalert.activities.LockForAntiTheft;
import com.bravanex.antitheftalert.activities.MainActivity;
import com.bravanex.antitheftalert.activities.MotionActivity;
import com.bravanex.antitheftalert.activities.NoiseDetectorActivity;
import com.bravanex.antitheftalert.activities.PatternLockFAT;
import com.bravanex.antitheftalert.activities.PocketActivity;
import com.bravanex.antitheftalert.utils.RatingDialogFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {
    private Application app;
    /**
     * Records every activity the app starts in a queue; getNextStartedActivity takes out the
     * oldest entry, or gives null when the queue is empty.
     */
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // Marks the intro as already seen; left unset, every AntiTheft built here would first
        // start HowItWorkActivity, as introOpensOnlyUntilItHasBeenSeen shows.
        prefs().edit().putBoolean("howItWork", true).apply();
    }

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so a test that leaves the alarm ringing cannot make
        // later tests open a lock screen.
        AntiTheft.setAlarmRinging(app, false);
    }

    /**
     * The howItWork and hasRated flags sit in ordinary app storage, while the password and
     * checkPattern are written to device-protected storage further down.
     */
    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
    }

    private AntiTheft home() {
        AntiTheft home = Robolectric.buildActivity(AntiTheft.class).setup().get();
        // Drops whatever onCreate started, so the next read returns only what the test's own
        // action starts.
        shadowApp.clearNextStartedActivities();
        return home;
    }

    private Intent click(AntiTheft home, int id) {
        home.findViewById(id).performClick();
        // Null when the click started no activity.
        return shadowApp.getNextStartedActivity();
    }

    private Intent drawer(AntiTheft home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        // Runs the work the menu action posts to the main looper before the queue is read.
        shadowOf(home.getMainLooper()).idle();
        return shadowApp.getNextStartedActivity();
    }

    private String shownRating(AntiTheft home) {
        shadowOf(home.getMainLooper()).idle();
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(RatingDialogFragment.TAG);
        // ratingType is static and can keep an old value, so it only counts when a dialog under
        // TAG is actually added; otherwise the result is null.
        return dialog instanceof RatingDialogFragment && dialog.isAdded() ? RatingDialogFragment.ratingType : null;
    }

    @Test
    public void passwordOpensHomeWithItsCards() {
        app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE)
                .edit().putString("password", "1234").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.enteredPass)).setText("1234");
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(AntiTheft.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so the home screen gets whatever MainActivity put on it.
        AntiTheft home = Robolectric.buildActivity(AntiTheft.class, started).setup().get();
        assertTrue(home.getSupportActionBar() != null);
        for (int id : new int[]{R.id.chage_layout, R.id.headset_layout, R.id.motion_layout,
                R.id.intruder_layout, R.id.pocket_layout, R.id.noise_layout, R.id.pro_layout}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void cardsOpenTheirScreens() {
        AntiTheft home = home();
        // Charger and headset open the same screen; exactly one of the two extras tells it which
        // protection to show.
        Intent charger = click(home, R.id.chage_layout);
        assertEquals(ChargerHeadsetActivity.class.getName(), charger.getComponent().getClassName());
        assertTrue(charger.hasExtra("charging"));
        assertFalse(charger.hasExtra("headset"));
        Intent headset = click(home, R.id.headset_layout);
        assertEquals(ChargerHeadsetActivity.class.getName(), headset.getComponent().getClassName());
        assertTrue(headset.hasExtra("headset"));
        assertFalse(headset.hasExtra("charging"));
        assertEquals(MotionActivity.class.getName(), click(home, R.id.motion_layout).getComponent().getClassName());
        assertEquals(IntruderActivity.class.getName(), click(home, R.id.intruder_layout).getComponent().getClassName());
        assertEquals(PocketActivity.class.getName(), click(home, R.id.pocket_layout).getComponent().getClassName());
        assertEquals(NoiseDetectorActivity.class.getName(), click(home, R.id.noise_layout).getComponent().getClassName());
        // The pro card opens a store page through ACTION_VIEW rather than a screen of the app.
        Intent pro = click(home, R.id.pro_layout);
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("market://details?id=com.bravanex.antitheftalert", pro.getDataString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        AntiTheft home = home();
        assertEquals(AntiTheftSettings.class.getName(), drawer(home, R.id.nav_settings).getComponent().getClassName());
        assertEquals(HowItWorkActivity.class.getName(), drawer(home, R.id.nav_hiw).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), drawer(home, R.id.nav_help).getComponent().getClassName());

        // Sharing goes through a chooser titled share_via that wraps an ACTION_SEND intent.
        Intent share = drawer(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(home.getString(R.string.share_via), share.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Rating starts no activity; it shows the SIMPLE rating dialog instead.
        assertNull(drawer(home, R.id.nav_rate));
        assertEquals(RatingDialogFragment.SIMPLE, shownRating(home));
    }

    @Test
    public void introOpensOnlyUntilItHasBeenSeen() {
        // With howItWork true from setUp, building home starts nothing.
        Robolectric.buildActivity(AntiTheft.class).setup();
        assertNull(shadowApp.getNextStartedActivity());

        prefs().edit().putBoolean("howItWork", false).apply();
        Robolectric.buildActivity(AntiTheft.class).setup();
        // The queue was empty after the first build, so the only entry here is the intro started
        // by the second build.
        assertEquals(HowItWorkActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitRatingUntilRated() {
        AntiTheft home = home();
        // Until hasRated is set, back shows the EXIT rating dialog and keeps the screen open.
        home.onBackPressed();
        assertEquals(RatingDialogFragment.EXIT, shownRating(home));
        assertFalse(home.isFinishing());

        prefs().edit().putBoolean("hasRated", true).apply();
        // A fresh AntiTheft is built so that the second back press is handled with hasRated
        // already set.
        AntiTheft rated = home();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    @Test
    public void ringingAlarmHandsOverToTheLockScreen() {
        // With the alarm ringing, home hands over to the password lock screen and finishes itself.
        AntiTheft.setAlarmRinging(app, true);
        AntiTheft home = Robolectric.buildActivity(AntiTheft.class).setup().get();
        assertEquals(LockForAntiTheft.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // checkPattern is read from device-protected storage and switches the hand-over to the
        // pattern lock screen.
        app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE)
                .edit().putBoolean("checkPattern", true).apply();
        Robolectric.buildActivity(AntiTheft.class).setup();
        assertEquals(PatternLockFAT.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        AntiTheft.setAlarmRinging(app, false);
        // Once the alarm is cleared, home stays open.
        assertFalse(Robolectric.buildActivity(AntiTheft.class).setup().get().isFinishing());
    }
}
