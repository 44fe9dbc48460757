/*
 * Covers password set-up on first launch of MainActivity, checks that the app's layouts and
 * generated view bindings inflate under the app theme, and checks that generated resource ids
 * resolve to the expected entry names. Each test builds its own activity or context, so the tests
 * share no state.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.bravanex.antitheftalert.activities.AntiTheft;
import com.bravanex.antitheftalert.activities.MainActivity;
import com.bravanex.antitheftalert.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksForAPasswordAndSavesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.passTextView);
        // With no stored password, the screen shows the set-password title and the confirmation
        // field.
        assertEquals(activity.getString(R.string.set_password), title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondPassword).getVisibility());

        ((EditText) activity.findViewById(R.id.enteredPass)).setText("1234");
        ((EditText) activity.findViewById(R.id.secondPassword)).setText("1234");
        activity.findViewById(R.id.enterBtn).performClick();
        // Runs the work the click posted, so the saved password and the next activity are in place
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The password is stored in device-protected storage under "password", the same store the
        // services and widget read.
        Context storage = activity.createDeviceProtectedStorageContext();
        assertEquals("1234", storage.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE)
                .getString("password", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AntiTheft.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyShownLayoutInflatesAndItsBindingBinds() {
        // Layouts are inflated under the app's NoActionBar theme so that the theme attributes they
        // reference can resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        ActivityAntiTheftBinding.inflate(inflater);
        AppBarHomeBinding.inflate(inflater);
        ContentHomeBinding.inflate(inflater);
        ActivityAntiTheftSettingsBinding.inflate(inflater);
        ActivityCameraViewBinding.inflate(inflater);
        ActivityChergerHeadsetBinding.inflate(inflater);
        ActivityFeedbackBinding.inflate(inflater);
        ActivityHowItWorkBinding.inflate(inflater);
        ActivityImageListBinding.inflate(inflater);
        ActivityImagePreviewBinding.inflate(inflater);
        ActivityIntruderBinding.inflate(inflater);
        ActivityLockForAntiTheftBinding.inflate(inflater);
        ActivityMainBinding.inflate(inflater);
        ActivityMotionBinding.inflate(inflater);
        ActivityNoiseDetectorBinding.inflate(inflater);
        ActivityPatternLockBinding.inflate(inflater);
        ActivityPatternLockFatBinding.inflate(inflater);
        ActivityPocketBinding.inflate(inflater);
        DialogRatingBinding.inflate(inflater);
        // The parent only supplies layout params for the root; false keeps it unattached.
        GridItemsLayoutBinding.inflate(inflater, parent, false);
        IncludeAdmobBannerBinding.inflate(inflater);
        // These layouts are inflated by id instead of through a binding; a null view fails the
        // test.
        for (int layout : new int[]{R.layout.nav_header_home, R.layout.pattern_screen,
                R.layout.slides_layout, R.layout.new_app_widget}) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
    }

    @Test
    public void theCommittedIdsNameTheLinkedResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceEntryName maps each id back to its name, confirming that the R constants
        // point at the packaged resources; the style's entry name keeps its dot, while the field
        // uses an underscore.
        assertEquals("activity_main", resources.getResourceEntryName(R.layout.activity_main));
        assertEquals("toolbar", resources.getResourceEntryName(R.id.toolbar));
        assertEquals("app_name", resources.getResourceEntryName(R.string.app_name));
        assertEquals("police", resources.getResourceEntryName(R.raw.police));
        assertEquals("AppTheme.NoActionBar", resources.getResourceEntryName(R.style.AppTheme_NoActionBar));
    }
}
