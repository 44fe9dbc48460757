/*
 * Lets the user switch the noise guard on or off and tune how it reacts, saving each choice as
 * soon as it changes. Every control is set from the stored values before its listener is attached,
 * so restoring the screen writes nothing back. The switch starts NoiseService only once
 * RECORD_AUDIO is granted. Without it, the switch is reset and a request is sent, and a grant in
 * onRequestPermissionsResult checks the switch again to rerun the start path. onResume matches the
 * switch to whether the service is actually running.
 */
package com.bravanex.antitheftalert.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.NoiseService;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.ServiceManager;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;

/**
 * Noise guard screen. The main switch starts or stops NoiseService once RECORD_AUDIO is granted.
 * The sensitivity ("isHight" / "isLow", medium is both false) and the delay ("noiseDelay", a long
 * in seconds) are stored where NoiseService reads them.
 */
public class NoiseDetectorActivity extends AppCompatActivity {

    // Request code checked in onRequestPermissionsResult.
    private static final int RECORD_AUDIO_REQUEST = 7;

    /**
     * Kept as a field so onRequestPermissionsResult and onResume can set it after onCreate.
     */
    private SwitchCompat turnOnOffSwitch;
    private SharedPreferences mPref;
    /**
     * One editor made in onCreate is reused by the radio and seek bar listeners, and each change
     * is committed on its own with apply.
     */
    private SharedPreferences.Editor editor;
    private TextView noiseDelay;
    private BannerUtils bannerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noise_detector);

        bannerUtils = new BannerUtils();
        // initBanner runs with the container id before ShowBanner is called with the adView id and
        // this screen's own unit id.
        bannerUtils.initBanner(this,R.id.ad_view_container);
        bannerUtils.ShowBanner(this,R.id.adView,getString(R.string.noise_banner_unit_id));

        // For device protected storage, the copy NoiseService reads
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPref = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            mPref = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }
        editor = mPref.edit();

        TypeWriterTextView textView = findViewById(R.id.noise_dsc_textView);
        // The view is emptied and given a character delay of 20 before the animation starts, so
        // the description types out from nothing.
        textView.setText("");
        textView.setCharacterDelay(20);
        turnOnOffSwitch = findViewById(R.id.NOISE_TURN_ON_OFF_SWITCH);
        textView.displayTextWithAnimation(getResources().getString(R.string.dscNoiseD));

        turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (ContextCompat.checkSelfPermission(NoiseDetectorActivity.this,
                            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // The switch goes back off; onRequestPermissionsResult turns it on when granted.
                        turnOnOffSwitch.setChecked(false);
                        ActivityCompat.requestPermissions(NoiseDetectorActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST);
                    } else if (!ServiceManager.isMyServiceRunning(NoiseService.class, getApplicationContext())) {
                        startService(new Intent(getApplicationContext(), NoiseService.class));
                    }
                } else {
                    // The reset to off in the permission path above also lands here, and it stops
                    // the service only if one is running.
                    if (ServiceManager.isMyServiceRunning(NoiseService.class, getApplicationContext())) {
                        stopService(new Intent(getApplicationContext(), NoiseService.class));
                    }
                }
            }
        });

        RadioGroup sensibility = findViewById(R.id.sensibility);
        // isHight is checked first, so high would win if both flags were true; the listener below
        // never writes both as true.
        if (mPref.getBoolean("isHight", false)) {
            sensibility.check(R.id.hight_radio);
        } else if (mPref.getBoolean("isLow", false)) {
            sensibility.check(R.id.low_radio);
        } else {
            sensibility.check(R.id.medium_radio);
        }
        // Attached after the check above, so restoring the saved choice does not fire it.
        sensibility.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Medium is stored as both flags false.
                editor.putBoolean("isHight", checkedId == R.id.hight_radio);
                editor.putBoolean("isLow", checkedId == R.id.low_radio);
                editor.apply();
            }
        });

        SeekBar noiseDelaySeekBar = findViewById(R.id.noise_delay);
        noiseDelay = findViewById(R.id.noiseDelayTv);
        // %03d pads to three digits, so a stored 7 shows as the delay text followed by 007 s.
        noiseDelay.setText(getString(R.string.delay) + String.format(" %03d s", mPref.getLong("noiseDelay", 0)));
        // The stored long is cast to int for the bar, and progress is set before the listener
        // exists, so this does not rewrite the value.
        noiseDelaySeekBar.setProgress((int) mPref.getLong("noiseDelay", 0));
        noiseDelaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                noiseDelay.setText(getString(R.string.delay) + String.format(" %03d s", progressValue));
                // Saved on every change, so a drag writes each step and not just where the thumb
                // stops. The int progress is widened to the long that NoiseService reads.
                editor.putLong("noiseDelay", progressValue);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        final Button alarmSetup = findViewById(R.id.alarm_set_btn);
        alarmSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAtSettings();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RECORD_AUDIO_REQUEST) {
            // An empty result, as when the request is interrupted, counts as a refusal: it only
            // shows the toast and the switch stays off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The switch listener now finds the permission and starts the service.
                turnOnOffSwitch.setChecked(true);
            } else {
                Toast.makeText(this, R.string.please_grant_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * setChecked runs the switch listener only when the state actually changes. The listener
     * starts or stops the service only when that disagrees with the running state, so with the
     * permission still granted this just syncs the display.
     */
    @Override
    protected void onResume() {
        // Sync the switch with the service, which may have stopped while the screen was paused.
        turnOnOffSwitch.setChecked(ServiceManager.isMyServiceRunning(NoiseService.class, getApplicationContext()));
        super.onResume();
    }

    /**
     * Opens the settings screen with a slide transition in place of the default one.
     */
    public void openAtSettings(){
        Intent intent = new Intent(this,AntiTheftSettings.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the banner set up in onCreate.
        bannerUtils.onAdDestroy();
    }
}
