package com.bravanex.antitheftalert.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.databinding.ActivityPatternLockFatBinding;
import com.bravanex.antitheftalert.service.StopAllService;
import com.bravanex.antitheftalert.utils.FingerprintHandler;

import java.util.List;

import io.paperdb.Paper;

/**
 * Pattern screen that MyService opens while the alarm rings when "checkPattern" is on. The pattern
 * saved by PatternLock or a fingerprint starts StopAllService, which stops the alarm and reopens
 * AntiTheft.
 */
public class PatternLockFAT extends AppCompatActivity {

    private ActivityPatternLockFatBinding binding;
    private FingerprintHandler helper;
    /** The screen on display, for StopAllService to close; null once it is destroyed. */
    public static PatternLockFAT running;

    // Clears a wrong pattern once it has been seen in red; a new drawing cancels it.
    private final Runnable clearPattern = new Runnable() {
        @Override
        public void run() {
            binding.patternLockViewEdit.clearPattern();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = this;

        // Shown over the lock screen, and it wakes the screen, since a ringing alarm opens it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        binding = ActivityPatternLockFatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences preferences;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            preferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        // MyService's full-screen notification passes its id in "122".
        if (getIntent().hasExtra("122")) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(getIntent().getIntExtra("122", 0));
        }

        Paper.init(this);
        final String savedPattern = Paper.book().read("pattern_code");

        binding.patternLockViewEdit.setInStealthMode(preferences.getBoolean("checkHidePattern", false));
        binding.patternLockViewEdit.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                binding.patternLockViewEdit.removeCallbacks(clearPattern);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                if (PatternLockUtils.patternToString(binding.patternLockViewEdit, pattern).equals(savedPattern)) {
                    unlock();
                } else {
                    binding.patternLockViewEdit.setViewMode(PatternLockView.PatternViewMode.WRONG);
                    binding.errorTextFat.setText(R.string.wrong_password);
                    binding.patternLockViewEdit.postDelayed(clearPattern, 1000);
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }

    private void unlock() {
        startService(new Intent(getApplicationContext(), StopAllService.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper = new FingerprintHandler(this, 3, binding.errorTextFat, new Runnable() {
                @Override
                public void run() {
                    unlock();
                }
            });
            if (helper.startIfEnrolled()) {
                return;
            }
        }
        // Without a usable fingerprint only the error text of the header stays.
        binding.icon.setVisibility(View.GONE);
        binding.descFat.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (helper != null) {
            helper.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (running == this) {
            running = null;
        }
    }
}
