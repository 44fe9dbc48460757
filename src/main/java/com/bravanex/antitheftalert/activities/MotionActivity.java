/*
 * Configures motion-triggered alarm monitoring. One switch starts or stops SensorService directly.
 * A second switch saves "switchAutoMotion", which MainActivity reads at launch to restart the
 * service, and also drives the first switch. A seek bar stores the delay in seconds as
 * "motionDelaySec". onResume re-syncs both switches with the service's actual state. Settings go
 * to the "sharedTrack" file, through device protected storage on Android N and above.
 */
package com.bravanex.antitheftalert.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.SensorService;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.RatingDialogFragment;
import com.bravanex.antitheftalert.utils.ServiceManager;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;

public class MotionActivity extends AppCompatActivity {
    // Log constant
    private final String TAG = "MotionActivity";

    private SwitchCompat turnOnOffSwitch,autoMotionSwitch;
    /**
     * mPref holds the motion settings and comes from device protected storage on N and above;
     * preferences is always the regular storage and is read only for "hadRated".
     */
    private SharedPreferences mPref,preferences;
    private SharedPreferences.Editor editor;
    private SeekBar motionDelaySeekBar;
    private TextView motionDelay,autoMotionDsc;
    private RatingDialogFragment mRatingDialog;
    private BannerUtils bannerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion);

        bannerUtils = new BannerUtils();
        bannerUtils.initBanner(this,R.id.ad_view_container);
        // The same ad unit is loaded into both the normal and the large banner view.
        bannerUtils.ShowBanner(this,R.id.adView,"ca-app-pub-0000000000000000/2222222222");
        bannerUtils.ShowBanner(this,R.id.adView_large,"ca-app-pub-0000000000000000/2222222222");

        // For device protected storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPref = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            mPref = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("hadRated", false)) {
            // The rating dialog is built only while the user has not rated; onAddRatingClicked
            // does nothing when it is null.
            RatingDialogFragment.ratingType = RatingDialogFragment.FORCE;
            mRatingDialog = new RatingDialogFragment();
        }

        editor = mPref.edit();

        TypeWriterTextView textView = findViewById(R.id.motion_dsc_textView);
        // Cleared first so the typing animation starts from an empty view, 20 being the delay
        // between characters.
        textView.setText("");
        textView.setCharacterDelay(20);
        turnOnOffSwitch = findViewById(R.id.MOTION_TURN_ON_OFF_SWITCH);
        //textview to describe the motion function of the switch
        textView.displayTextWithAnimation(getResources().getString(R.string.dscMotion));

        turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning on starts SensorService only when it is not running; calling setChecked
                // with the unchanged value causes no further callback.
                if (isChecked) {
                    //start the motion service
                    try {
                        if (!ServiceManager.isMyServiceRunning(SensorService.class, getApplicationContext())) {
                            turnOnOffSwitch.setChecked(isChecked);
                            Intent intent = new Intent(getApplicationContext(), SensorService.class);
                            startService(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Turning off is refused while auto motion is on. The switch is forced back to
                    // checked, which re-enters this listener with true, finds the service running
                    // and does nothing, and a toast tells the user to turn off auto detection
                    // first.
                    if (ServiceManager.isMyServiceRunning(SensorService.class, getApplicationContext())) {

                        if (!mPref.getBoolean("switchAutoMotion", false)) {
                            turnOnOffSwitch.setChecked(isChecked);
                            Intent intent = new Intent(getApplicationContext(), SensorService.class);
                            stopService(intent);
                        } else {
                            turnOnOffSwitch.setChecked(true);
                            Toast.makeText(MotionActivity.this, R.string.turn_off_auto_motion_detection,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        autoMotionSwitch = findViewById(R.id.autoMotionSwitch);
        autoMotionSwitch.setChecked(mPref.getBoolean("switchAutoMotion", false));
        autoMotionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking saves the flag. setChecked(true) on the first switch runs its listener,
                // which starts the service while it is not yet running, so both switches and the
                // service stay in step.
                if (isChecked) {
                    try {
                        editor.putBoolean("switchAutoMotion",true);
                        editor.apply();

                        if (!ServiceManager.isMyServiceRunning(SensorService.class,getApplicationContext())) {
                            turnOnOffSwitch.setChecked(true);
                            startService(new Intent(MotionActivity.this,SensorService.class));
                        }
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else {
                    // The flag is cleared before setChecked(false). The first switch's listener
                    // then reads false for "switchAutoMotion" and stops the service instead of
                    // refusing; apply updates the in-memory value at once.
                    editor.putBoolean("switchAutoMotion",false);
                    editor.apply();

                    if (ServiceManager.isMyServiceRunning(SensorService.class,getApplicationContext())) {
                        turnOnOffSwitch.setChecked(false);
                        stopService(new Intent(MotionActivity.this,SensorService.class));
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

        motionInitMembers();

    }

    @Override
    protected void onResume() {
        // check motion service
        if (!ServiceManager.isMyServiceRunning(SensorService.class, getApplicationContext())) {
            // Re-synced on every return, because the service may have been started or stopped
            // elsewhere; the auto switch mirrors the saved flag in both cases.
            autoMotionSwitch.setChecked(mPref.getBoolean("switchAutoMotion",false));
            turnOnOffSwitch.setChecked(false);
        } else {
            turnOnOffSwitch.setChecked(true);
            autoMotionSwitch.setChecked(mPref.getBoolean("switchAutoMotion",false));
        }
        super.onResume();
    }

    public void openAtSettings(){
        Intent intent = new Intent(this,AntiTheftSettings.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void motionInitMembers(){
        motionDelaySeekBar = findViewById(R.id.motion_delay_seek);
        motionDelay = findViewById(R.id.motion_delay_tv);
        autoMotionDsc = findViewById(R.id.auto_motion_description_tv);

        // Three digits with leading zeros: the default 30 shows as "030 s".
        motionDelay.setText(getString(R.string.delay) + String.format(" %03d s", mPref.getLong("motionDelaySec", 30)));
        // The progress is restored before the listener is attached, so this does not write the
        // value back.
        motionDelaySeekBar.setProgress((int) mPref.getLong("motionDelaySec", 30));
        motionDelaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // A value of 0 is stored as 1, so the saved delay is never below one second, even
                // though the bar itself can still rest at 0. Dragging to 0 shows " 001 s" and
                // saves 1. Every change is saved at once.
                progressValue = (progressValue <= 0) ? 1 : progressValue;
                motionDelay.setText(getResources().getString(R.string.delay) + String.format(" %03d s", progressValue));
                editor.putLong("motionDelaySec", progressValue);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Asks the user to rate. OK opens the rating dialog; Cancel unchecks the auto motion switch,
     * whose listener then clears the saved flag and stops a running SensorService. Because the
     * dialog is not cancelable, one of the two buttons must be chosen.
     */
    private void showChooseToRateDialog() {
        String title = getString(R.string.rate);
        String content = getString(R.string.kindly_give_us_five_stars);

        // normal version of dialog builder
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Show the rating dialog
                        onAddRatingClicked();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        autoMotionSwitch.setChecked(false);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shows the dialog built in onCreate; once the user has rated, it is never built and nothing
     * happens.
     */
    public void onAddRatingClicked() {
        if (mRatingDialog != null) {
            mRatingDialog.show(getSupportFragmentManager(), "RatingDialog");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
