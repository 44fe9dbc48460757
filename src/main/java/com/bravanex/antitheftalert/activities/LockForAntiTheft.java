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

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.databinding.ActivityLockForAntiTheftBinding;
import com.bravanex.antitheftalert.service.StopAllService;
import com.bravanex.antitheftalert.utils.FingerprintHandler;

/**
 * Password screen that MyService opens while the alarm rings. The saved password or a fingerprint
 * starts StopAllService, which stops the alarm and reopens AntiTheft.
 */
public class LockForAntiTheft extends AppCompatActivity {

    private ActivityLockForAntiTheftBinding binding;
    private SharedPreferences preferences;
    private FingerprintHandler helper;
    /** The screen on display, for StopAllService to close; null once it is destroyed. */
    public static LockForAntiTheft running;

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

        binding = ActivityLockForAntiTheftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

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

        binding.enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.enteredPass.getText().toString().equals(preferences.getString("password", ""))) {
                    unlock();
                } else {
                    binding.errorTextLFat.setText(R.string.wrong_password);
                    binding.enteredPass.setText("");
                }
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
            helper = new FingerprintHandler(this, 2, binding.errorTextLFat, new Runnable() {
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
        binding.descLFat.setVisibility(View.GONE);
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
