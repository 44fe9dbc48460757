/*
 * Checks the pattern lock with Robolectric. AntiTheftSettings opens PatternLock in set mode, where
 * saving stores the drawn dot indexes in a Paper book under "pattern_code" and turns checkPattern
 * on, while cancelling stores neither. MainActivity later opens PatternLock without that extra, in
 * check mode, which accepts only the saved pattern before opening home. setUp destroys the Paper
 * book, and the touches are made with LockTest.draw.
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
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.AntiTheftSettings;
import com.bravanex.antitheftalert.activities.MainActivity;
import com.bravanex.antitheftalert.activities.PatternLock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
    }

    @Before
    public void setUp() {
        // Paper keeps its books between tests; start from no saved pattern.
        Paper.init(app);
        Paper.book().destroy();
    }

    private String savedPattern() {
        Paper.init(app);
        // Null when no pattern was saved, which cancelLeavesThePatternLockOff relies on.
        return Paper.book().read("pattern_code");
    }

    /** Opens PatternLock in set mode, as AntiTheftSettings does, and draws the dots. */
    private PatternLock drawInSetMode(int... dots) {
        // The checkPattern extra set to true selects set mode; without it the screen checks a
        // pattern instead.
        PatternLock lock = Robolectric.buildActivity(PatternLock.class,
                new Intent(app, PatternLock.class).putExtra("checkPattern", true)).setup().get();
        LockTest.draw(lock.findViewById(R.id.setPttView), dots);
        return lock;
    }

    @Test
    public void patternDrawnAndSavedTurnsThePatternLockOn() {
        ActivityController<AntiTheftSettings> settings = Robolectric.buildActivity(AntiTheftSettings.class).setup();
        CompoundButton patternSwitch = settings.get().findViewById(R.id.pattern_check);
        // The switch does not turn the lock on by itself; it opens PatternLock, and checkPattern
        // is stored only after saving.
        patternSwitch.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PatternLock.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("checkPattern", false));

        PatternLock lock = Robolectric.buildActivity(PatternLock.class, opened).setup().get();
        // Draws the left column from top to bottom, then the bottom middle dot.
        LockTest.draw(lock.findViewById(R.id.setPttView), 0, 3, 6, 7);
        // After a drawing, the prompt asks to save it.
        assertEquals(lock.getString(R.string.save_pattern),
                ((TextView) lock.findViewById(R.id.textView)).getText().toString());
        lock.findViewById(R.id.saveBtn).performClick();

        assertTrue(lock.isFinishing());
        // The dot indexes in drawing order, 0, 3, 6, 7, give "0367".
        assertEquals("0367", savedPattern());
        assertTrue(prefs().getBoolean("checkPattern", false));
        // Pausing and resuming lets settings read the stored flag again, so the switch and the
        // edit button follow it.
        settings.pause().resume();
        assertTrue(patternSwitch.isChecked());
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.editPattern).getVisibility());
    }

    @Test
    public void cancelLeavesThePatternLockOff() {
        PatternLock lock = drawInSetMode(0, 1, 2);
        lock.findViewById(R.id.cancelBtn).performClick();

        assertTrue(lock.isFinishing());
        assertNull(savedPattern());
        assertFalse(prefs().getBoolean("checkPattern", false));
    }

    @Test
    public void startUpAsksForTheSavedPattern() {
        // With a password and a saved pattern, MainActivity is expected to open the pattern check
        // first.
        prefs().edit().putString("password", "1234").apply();
        drawInSetMode(2, 4, 6, 7).findViewById(R.id.saveBtn).performClick();

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PatternLock.class.getName(), opened.getComponent().getClassName());
        // No extra means check mode.
        assertFalse(opened.hasExtra("checkPattern"));
        PatternLock lock = Robolectric.buildActivity(PatternLock.class, opened).setup().get();
        PatternLockView view = lock.findViewById(R.id.setPttView);

        // A wrong pattern shows the error and starts nothing.
        LockTest.draw(view, 0, 1, 2);
        assertEquals(lock.getString(R.string.wrong_password),
                ((TextView) lock.findViewById(R.id.errorText_pl)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The saved pattern "2467" opens home and closes the lock.
        LockTest.draw(view, 2, 4, 6, 7);
        assertEquals(AntiTheft.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
