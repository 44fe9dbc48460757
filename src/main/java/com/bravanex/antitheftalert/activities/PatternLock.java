/*
 * Decides in onCreate, from the intent extra, whether to record a new pattern or to check one, and
 * builds a different layout for each. Set mode keeps the last finished drawing in drawnPattern
 * and, on save, writes it to Paper under pattern_code before turning on checkPattern in the
 * preferences. Check mode compares each finished drawing with that stored string. A wrong one is
 * shown in red and cleared after a second, and a match opens AntiTheft. onResume adds fingerprint
 * unlock only in check mode, and onPause stops it.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.databinding.ActivityPatternLockBinding;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.FingerprintHandler;

import java.util.List;

import io.paperdb.Paper;

/**
 * With the extra "checkPattern" (from AntiTheftSettings) the user draws and saves the pattern, and
 * "checkPattern" is turned on. Without it (from MainActivity) this is the start-up lock: the saved
 * pattern or a fingerprint opens AntiTheft.
 */
public class PatternLock extends AppCompatActivity {

    private SharedPreferences preferences;
    private PatternLockView patternLockView;
    private TextView errorText;
    private View fingerprintIcon;
    private FingerprintHandler helper;
    /**
     * The string form of the last completed drawing in set mode. It is null while nothing is drawn
     * or after a clear, which blocks saving.
     */
    private String drawnPattern;

    // Clears a wrong pattern once it has been seen in red; a new drawing cancels it.
    private final Runnable clearPattern = new Runnable() {
        @Override
        public void run() {
            patternLockView.clearPattern();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            preferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        // Paper must be set up before either mode reads or writes its book.
        Paper.init(this);

        // A missing extra defaults to false, so any caller that does not pass it gets the check
        // screen.
        if (getIntent().getBooleanExtra("checkPattern", false)) {
            setPattern();
        } else {
            unlockWithPattern();
        }
    }

    private void setPattern() {
        final ActivityPatternLockBinding binding = ActivityPatternLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new BannerUtils().ShowBanner(this, R.id.adView, "ca-app-pub-0000000000000000/0000000000");

        binding.setPttView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Stored in the library's string form, the same form that check mode compares
                // against.
                drawnPattern = PatternLockUtils.patternToString(binding.setPttView, pattern);
                binding.textView.setText(R.string.save_pattern);
            }

            @Override
            public void onCleared() {
                // Clearing the view drops the candidate, so save cannot store a drawing that is no
                // longer on screen.
                drawnPattern = null;
                binding.textView.setText(R.string.set_pattern);
            }
        });

        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawnPattern == null) {
                    binding.textView.setText(R.string.set_pattern);
                    return;
                }
                // The pattern is written before the flag is set, so this code never turns
                // checkPattern on without a stored pattern.
                Paper.book().write("pattern_code", drawnPattern);
                preferences.edit().putBoolean("checkPattern", true).apply();
                finish();
            }
        });

        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void unlockWithPattern() {
        setContentView(R.layout.pattern_screen);
        patternLockView = findViewById(R.id.setPttView);
        errorText = findViewById(R.id.errorText_pl);
        fingerprintIcon = findViewById(R.id.icon);

        // Read once when the screen is built. With no stored pattern it is null, so equals always
        // fails and every drawing is treated as wrong.
        final String savedPattern = Paper.book().read("pattern_code");

        // When checkHidePattern is on, the path is not shown while it is drawn.
        patternLockView.setInStealthMode(preferences.getBoolean("checkHidePattern", false));
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                // Cancels a pending clear, so a drawing started within the second after a wrong
                // one is not wiped halfway.
                patternLockView.removeCallbacks(clearPattern);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                if (PatternLockUtils.patternToString(patternLockView, pattern).equals(savedPattern)) {
                    openHome();
                } else {
                    patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    errorText.setText(R.string.wrong_password);
                    // The wrong drawing stays red for 1000 ms before clearPattern runs.
                    patternLockView.postDelayed(clearPattern, 1000);
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }

    /**
     * finish removes the lock, so back from the home screen does not return to it.
     */
    private void openHome() {
        startActivity(new Intent(PatternLock.this, AntiTheft.class));
        finish();
    }

    /**
     * patternLockView is set only by unlockWithPattern, so a null value here means set mode and
     * the fingerprint is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the start-up lock offers the fingerprint.
        if (patternLockView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper = new FingerprintHandler(this, 4, errorText, new Runnable() {
                @Override
                public void run() {
                    openHome();
                }
            });
            // When startIfEnrolled returns true the icon stays visible; otherwise, and on API
            // levels below 23, it is hidden.
            if (helper.startIfEnrolled()) {
                return;
            }
        }
        fingerprintIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new handler is built on each resume, so each one is stopped here to end listening
        // while the screen is paused.
        if (helper != null) {
            helper.stopListening();
        }
    }
}
