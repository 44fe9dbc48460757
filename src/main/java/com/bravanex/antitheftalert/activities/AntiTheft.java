/*
 * Routes the user from the home screen to each protection and drawer entry, and hands the screen
 * over to a lock whenever the alarm is ringing. onCreate binds the nested layouts, wires the
 * drawer toggle and all seven cards to one click handler, and opens the intro on a first visit.
 * The static alarmRinging flag, written through setAlarmRinging, is checked in onResume: when it
 * is set, the matching lock opens and this screen finishes. Back closes the drawer first, then
 * offers the exit rating dialog until the user has rated, and only then finishes.
 */
package com.bravanex.antitheftalert.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.databinding.ActivityAntiTheftBinding;
import com.bravanex.antitheftalert.databinding.AppBarHomeBinding;
import com.bravanex.antitheftalert.databinding.ContentHomeBinding;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.RatingDialogFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * Home screen reached after the password. Each card opens one protection and the drawer opens
 * the settings, the intro, the feedback form, the rating dialog and a share chooser. While the
 * alarm rings the lock screen is shown instead.
 */
public class AntiTheft extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    // Set by MyService when the alarm starts and by StopAllService when it is stopped. Both run in
    // this process, so the flag lives as long as the alarm service can.
    private static boolean alarmRinging = false;

    private ActivityAntiTheftBinding binding;
    private ContentHomeBinding contentHome;
    /**
     * On API 24 and up, mPref is the device-protected store and preferences is the ordinary one,
     * so there the two hold different keys; below API 24 both point at the same file.
     */
    private SharedPreferences mPref, preferences;
    private BannerUtils bannerUtils;

    public AntiTheft() {
    }

    /**
     * The change is seen only at the next onResume, so a home screen already in front stays until
     * it resumes again.
     */
    public static void setAlarmRinging(Context context, boolean isRinging) {
        alarmRinging = isRinging;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAntiTheftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // app_bar_home is the drawer's content view and holds content_home below its app bar.
        AppBarHomeBinding appBarHome = AppBarHomeBinding.bind(binding.drawerLayout.getChildAt(0));
        // Both binds go by child index, so the drawer's first child must be app_bar_home and
        // content_home must be its second child; reordering either layout breaks them.
        contentHome = ContentHomeBinding.bind(appBarHome.getRoot().getChildAt(1));

        setSupportActionBar(appBarHome.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                appBarHome.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Called after the listener is added, so the toolbar's drawer icon matches the drawer's
        // state from the start.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        bannerUtils = new BannerUtils();
        // The banner goes into the adView view of this layout; onDestroy pairs it with
        // onAdDestroy.
        bannerUtils.ShowBanner(this, R.id.adView, getString(R.string.banner_unit_id));

        // For device protected storage, as the services and lock screens read "checkPattern"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPref = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            mPref = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }
        // HowItWorkActivity and RatingDialogFragment write "howItWork" and "hasRated" here.
        preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);

        // All seven cards share onClick, which tells them apart by view id.
        contentHome.chageLayout.setOnClickListener(this);
        contentHome.headsetLayout.setOnClickListener(this);
        contentHome.motionLayout.setOnClickListener(this);
        contentHome.intruderLayout.setOnClickListener(this);
        contentHome.pocketLayout.setOnClickListener(this);
        contentHome.noiseLayout.setOnClickListener(this);
        contentHome.proLayout.setOnClickListener(this);

        // First visit: show the intro until its finish button has been pressed once.
        if (!preferences.getBoolean("howItWork", false)) {
            startActivity(new Intent(this, HowItWorkActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so coming back to an existing home screen
        // during an alarm still lands on the lock; finish keeps this screen from staying behind
        // it.
        if (alarmRinging) {
            lockActivity();
            finish();
        }
    }

    public void lockActivity() {
        Intent intent;
        // checkPattern is read from mPref because PatternLock writes it to the device-protected
        // store; when the flag is off, the password lock is used.
        if (mPref.getBoolean("checkPattern", false)) {
            intent = new Intent(this, PatternLockFAT.class);
        } else {
            intent = new Intent(this, LockForAntiTheft.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The charger and headset cards open the same activity, and only the extra key, charging
        // or headset, sets them apart.
        if (id == R.id.chage_layout) {
            startActivity(new Intent(this, ChargerHeadsetActivity.class).putExtra("charging", true));
        } else if (id == R.id.headset_layout) {
            startActivity(new Intent(this, ChargerHeadsetActivity.class).putExtra("headset", true));
        } else if (id == R.id.motion_layout) {
            startActivity(new Intent(this, MotionActivity.class));
        } else if (id == R.id.intruder_layout) {
            startActivity(new Intent(this, IntruderActivity.class));
        } else if (id == R.id.pocket_layout) {
            startActivity(new Intent(this, PocketActivity.class));
        } else if (id == R.id.noise_layout) {
            startActivity(new Intent(this, NoiseDetectorActivity.class));
        } else if (id == R.id.pro_layout) {
            openStorePage();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            startActivity(new Intent(this, AntiTheftSettings.class));
        } else if (id == R.id.nav_hiw) {
            startActivity(new Intent(this, HowItWorkActivity.class));
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.nav_rate) {
            // ratingType is a static field that the dialog reads, so it must be set before show:
            // SIMPLE here, EXIT from the back button.
            RatingDialogFragment.ratingType = RatingDialogFragment.SIMPLE;
            new RatingDialogFragment().show(getSupportFragmentManager(), RatingDialogFragment.TAG);
        } else if (id == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.bravanex.antitheftalert");
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        }
        // Runs for every item, including ids not matched above, and returning true marks the
        // selection as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    // Opens the store page the same way RatingDialogFragment.rateMyApp does.
    private void openStorePage() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bravanex.antitheftalert"));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The market: scheme needs an installed store app. Without one, startActivity throws
        // ActivityNotFoundException and the same page opens as a web address instead.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bravanex.antitheftalert")));
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters. An open drawer is closed before anything else, and the rating dialog
        // stands in for finishing until hasRated is true in preferences, the ordinary store rather
        // than mPref.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!preferences.getBoolean("hasRated", false)) {
            // The EXIT dialog finishes this screen itself once the user rates or cancels.
            RatingDialogFragment.ratingType = RatingDialogFragment.EXIT;
            new RatingDialogFragment().show(getSupportFragmentManager(), RatingDialogFragment.TAG);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the banner shown in onCreate, so it ends with this screen.
        bannerUtils.onAdDestroy();
    }
}
