/*
 * Screen that arms and disarms the pocket guard by starting and stopping PocketService, with a
 * second switch that stores whether the guard should come back on by itself. The two switch
 * listeners reach each other through setChecked. The running state is not kept here but read from
 * ServiceManager each time, so the screen syncs both switches again on every resume. From API 24
 * settings go to the device-protected "sharedTrack" store. Banner ads are loaded in onCreate and
 * destroyed in onDestroy.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.ServiceManager;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;

/**
 * Pocket guard screen. The main switch starts or stops PocketService; the auto switch stores
 * "switchAutoPocket", which ServiceStarter and MainActivity read to start the service again.
 */
public class PocketActivity extends AppCompatActivity {

    /**
     * The main switch mirrors whether PocketService runs; the auto switch mirrors the stored
     * "switchAutoPocket" flag.
     */
    private SwitchCompat turnOnOffSwitch,autoPocketSwitch;
    private SharedPreferences mPref;
    private SharedPreferences.Editor editor;
    private BannerUtils bannerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocket);

        bannerUtils = new BannerUtils();
        bannerUtils.initBanner(this,R.id.ad_view_container);
        // Both AdViews get the same unit; BannerUtils keeps each one so that onAdDestroy can
        // destroy them later.
        bannerUtils.ShowBanner(this,R.id.adView,getString(R.string.pocket_banner_unit_id));
        bannerUtils.ShowBanner(this,R.id.adView_large,getString(R.string.pocket_banner_unit_id));

        // For device protected storage, the copy the services read
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPref = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            mPref = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }
        // One editor serves all of the screen's writes; apply updates the in-memory store at once,
        // so mPref returns the new value immediately after.
        editor = mPref.edit();

        TypeWriterTextView textView = findViewById(R.id.pocket_dsc_textView);
        textView.setText("");
        // At 20 ms a character, a 100-character description is complete after 101 ticks, about 2
        // s.
        textView.setCharacterDelay(20);
        turnOnOffSwitch = findViewById(R.id.POCKET_TURN_ON_OFF_SWITCH);
        textView.displayTextWithAnimation(getResources().getString(R.string.dscPocket));

        turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //start the pocket service
                    try {
                        // Starts only when the service is not already running; setChecked with the
                        // state the switch already has does not fire this listener again.
                        if (!ServiceManager.isMyServiceRunning(PocketService.class, getApplicationContext())) {
                            turnOnOffSwitch.setChecked(isChecked);
                            startService(new Intent(getApplicationContext(), PocketService.class));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Switching off while the service is not running changes nothing else.
                    if (ServiceManager.isMyServiceRunning(PocketService.class, getApplicationContext())) {
                        // While auto pocket is on, switching off is refused.
                        if (!mPref.getBoolean("switchAutoPocket", false)) {
                            turnOnOffSwitch.setChecked(isChecked);
                            stopService(new Intent(getApplicationContext(), PocketService.class));
                        } else {
                            // Setting it back to true re-enters this listener with isChecked true,
                            // and since the service is running that pass does nothing.
                            turnOnOffSwitch.setChecked(true);
                            Toast.makeText(PocketActivity.this, R.string.turn_off_auto_pocket_detection,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        autoPocketSwitch = findViewById(R.id.autoPocketSwitch);
        // Set before the listener is attached, so restoring the saved state writes nothing and
        // starts no service.
        autoPocketSwitch.setChecked(mPref.getBoolean("switchAutoPocket", false));
        autoPocketSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written before the main switch moves, so its listener sees it.
                editor.putBoolean("switchAutoPocket",isChecked);
                editor.apply();
                if (isChecked) {
                    if (!ServiceManager.isMyServiceRunning(PocketService.class,getApplicationContext())) {
                        turnOnOffSwitch.setChecked(true);
                        startService(new Intent(PocketActivity.this,PocketService.class));
                    }
                } else {
                    if (ServiceManager.isMyServiceRunning(PocketService.class,getApplicationContext())) {
                        // With the flag already false, the main listener's pass also stops the
                        // service.
                        turnOnOffSwitch.setChecked(false);
                        stopService(new Intent(PocketActivity.this,PocketService.class));
                    }
                }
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
    protected void onResume() {
        // Sync the switches with the service, which may have changed while the screen was paused.
        turnOnOffSwitch.setChecked(ServiceManager.isMyServiceRunning(PocketService.class, getApplicationContext()));
        // setChecked fires the listener only on a change, which happens when the stored flag
        // differs from the switch: turning on starts PocketService if it is stopped, and turning
        // off stops it if it runs.
        autoPocketSwitch.setChecked(mPref.getBoolean("switchAutoPocket",false));
        super.onResume();
    }

    public void openAtSettings(){
        Intent intent = new Intent(this,AntiTheftSettings.class);
        startActivity(intent);
        // Replaces the default transition for this start only.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every AdView loaded in onCreate.
        bannerUtils.onAdDestroy();
    }
}
