/*
 * Serves one screen for two guards, charger and headset, chosen by the "charging" or "headset"
 * extra on the launching intent. A main on/off switch starts or stops ChargeService or
 * HeadsetService. An auto switch saves its state in the "sharedTrack" preferences under
 * "switchAutoCharger" or "switchAutoHeadset" and also drives the same service. Both listeners
 * share turnOnOffSwitch and the preferences, and each checks ServiceManager.isMyServiceRunning
 * first, so a setChecked made in code never starts or stops a service that is already in that
 * state. onResume then sets the main switch from whether the service is running, and an
 * interstitial is shown only when auto charger detection starts the service.
 */
package com.bravanex.antitheftalert.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.HeadsetService;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.ServiceManager;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ChargerHeadsetActivity extends AppCompatActivity {
    /**
     * Shared by both modes: the charger and auto listeners set it, and its checked state follows
     * the service for whichever extra the intent carries.
     */
    private SwitchCompat turnOnOffSwitch;
    private SharedPreferences sharedPreferences;
    /**
     * One editor is kept for the activity's lifetime, and each write through it is followed by
     * apply(), which saves in the background.
     */
    private SharedPreferences.Editor editor;
    private BannerUtils bannerUtils;
    /**
     * Holds a loaded interstitial that has not been shown yet. It is null before loading finishes,
     * after a failed load, and after the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = ChargerHeadsetActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cherger_headset);

        // ads banner //
        bannerUtils = new BannerUtils();
        bannerUtils.initBanner(this,R.id.ad_view_container);
        bannerUtils.ShowBanner(this, R.id.adView, "YOUR_CHARGER_HEADSET_BANNER_AD_UNIT_ID");

        // On a new instance the field is still null, so every onCreate starts one load.
        if (interstitialAd == null) {
            loadAd();
        }

        // From API 24 the preferences live in device-protected storage, which Android lets apps
        // read before the user unlocks the device after a reboot. Older versions use the normal
        // per-app store, under the same name "sharedTrack".
        sharedPreferences = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? this.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE)
                : getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);

        editor = sharedPreferences.edit();


        TypeWriterTextView dscType = findViewById(R.id.dsc_textView);
        dscType.setText("");
        dscType.setCharacterDelay(20L);
        turnOnOffSwitch = findViewById(R.id.TURN_ON_OFF_SWITCH);
        // Both blocks can run if the intent carries both extras, and then the headset block's
        // listener on the main switch replaces the charger one.
        if (getIntent().hasExtra("charging")) {
            if (ServiceManager.isMyServiceRunning(ChargeService.class, getApplicationContext())) {
                turnOnOffSwitch.setChecked(true);
            }
            SwitchCompat switchAutoCharger = findViewById(R.id.autoChargerSwitch);
            // The listener is attached before setChecked below, so restoring a stored true fires
            // it. The preference is rewritten and, if ChargeService is not running, the service is
            // started and an interstitial is shown if one has loaded by then.
            switchChangeListener(switchAutoCharger,"switchAutoCharger");
            switchAutoCharger.setVisibility(View.VISIBLE);
            switchAutoCharger.setChecked(sharedPreferences.getBoolean("switchAutoCharger", false));
            // The main switch has no listener yet, so this only displays the stored auto value and
            // overrides the running check above. onResume later corrects it from the real service
            // state.
            turnOnOffSwitch.setChecked(sharedPreferences.getBoolean("switchAutoCharger", false));
            dscType.displayTextWithAnimation(getResources().getString(R.string.dscBatt));

            // Turning on starts ChargeService only if it is not already running. Turning off stops
            // it only while auto charger detection is off; otherwise the switch is forced back on
            // and a toast explains why.
            turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!ServiceManager.isMyServiceRunning(ChargeService.class, getApplicationContext())) {

                            turnOnOffSwitch.setChecked(isChecked);
                            // From API 26 the service is started with startForegroundService, and
                            // the platform then expects the service to call startForeground
                            // shortly after. Older versions use plain startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                startForegroundService(new Intent(ChargerHeadsetActivity.this.getApplicationContext(), ChargeService.class));
                            } else {
                                startService(new Intent(ChargerHeadsetActivity.this.getApplicationContext(), ChargeService.class));
                            }

                        }
                    } else {
                        if (ServiceManager.isMyServiceRunning(ChargeService.class, getApplicationContext())) {
                            if (!sharedPreferences.getBoolean("switchAutoCharger", false)) {

                                turnOnOffSwitch.setChecked(isChecked);
                                Intent serviceIntent = new Intent(ChargerHeadsetActivity.this.getApplicationContext(), ChargeService.class);
                                stopService(serviceIntent);
                            } else {

                                // Re-checking fires this listener again with true, and because the
                                // service is running that second call does nothing.
                                turnOnOffSwitch.setChecked(true);
                                Toast.makeText(ChargerHeadsetActivity.this, R.string.turn_off_auto_charger_detection, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
        }
        if (getIntent().hasExtra("headset")) {
            if (ServiceManager.isMyServiceRunning(HeadsetService.class, getApplicationContext())) {
                turnOnOffSwitch.setChecked(true);
            }
            SwitchCompat switchHeadset = findViewById(R.id.autoHeadsetSwitch);
            switchHeadset.setVisibility(View.VISIBLE);
            // As with the charger switch, the listener goes on before setChecked, so a stored true
            // starts HeadsetService here if it is not running. No interstitial is shown on this
            // path.
            switchChangeListener(switchHeadset,"switchAutoHeadset");
            switchHeadset.setChecked(sharedPreferences.getBoolean("switchAutoHeadset", false));
            turnOnOffSwitch.setChecked(sharedPreferences.getBoolean("switchAutoHeadset", false));
            dscType.displayTextWithAnimation(getResources().getString(R.string.dscHeadset));

            // Uses the same start logic as the charger listener. When the switch is turned off
            // while the service runs, it is unchecked first, and then the service is either
            // stopped or, if auto headset detection is on, the switch is checked again and a toast
            // is shown while the service keeps running.
            turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        if (!ServiceManager.isMyServiceRunning(HeadsetService.class, getApplicationContext())) {
                            turnOnOffSwitch.setChecked(isChecked);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                startForegroundService(new Intent(ChargerHeadsetActivity.this.getApplicationContext(), HeadsetService.class));
                            } else {
                                startService(new Intent(ChargerHeadsetActivity.this.getApplicationContext(), HeadsetService.class));
                            }
                        }
                    } else {
                        if (ServiceManager.isMyServiceRunning(HeadsetService.class, getApplicationContext())) {

                            turnOnOffSwitch.setChecked(isChecked);
                            if (!sharedPreferences.getBoolean("switchAutoHeadset", false)) {
                                Intent serviceIntent = new Intent(ChargerHeadsetActivity.this.getApplicationContext(), HeadsetService.class);
                                stopService(serviceIntent);
                            } else {
                                turnOnOffSwitch.setChecked(true);
                                Toast.makeText(ChargerHeadsetActivity.this, R.string.turn_off_auto_headset_detection, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
        }


        Button set_alarm_toyou = findViewById(R.id.alarm_set_btn);
        set_alarm_toyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAtSettings();
            }
        });


    }

    /**
     * Requests an interstitial in the background. On success the ad is stored with a callback that
     * clears the field once it is dismissed or fails to show, so a used ad is not shown again.
     * This method is called only from onCreate, so each activity instance shows at most one
     * interstitial.
     */
    public void loadAd(){

        InterstitialAd.load(this,
                "YOUR_CHARGER_HEADSET_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd=ad;
                        Log.i(TAG, "onAdLoaded");
                        Toast.makeText(ChargerHeadsetActivity.this, "onAdLoaded()",Toast.LENGTH_SHORT).show();
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd=null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd=null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd=null;
                    }
                });
    }

    /**
     * Shows the ad only when one is loaded; otherwise it does nothing, and the auto switch works
     * the same without an ad.
     */
    private void showInterstitial(){
        if (interstitialAd!=null){
            interstitialAd.show(this);
        }
    }




    /**
     * Sets the main switch to match whether the service is running, for instance after the service
     * stopped while this screen was in the background. Each setChecked here fires the main
     * listener, but the new state already matches the service, so the listener neither starts nor
     * stops anything.
     */
    @Override
    protected void onResume() {
        if (getIntent().hasExtra("charging")) {
            if (!ServiceManager.isMyServiceRunning(ChargeService.class, ChargerHeadsetActivity.this.getApplicationContext())) {
                turnOnOffSwitch.setChecked(false);
            } else if (ServiceManager.isMyServiceRunning(ChargeService.class, ChargerHeadsetActivity.this.getApplicationContext())) {
                turnOnOffSwitch.setChecked(true);
            }
        }
        if (getIntent().hasExtra("headset")) {
            if (!ServiceManager.isMyServiceRunning(HeadsetService.class, ChargerHeadsetActivity.this.getApplicationContext())) {
                turnOnOffSwitch.setChecked(false);
            } else if (ServiceManager.isMyServiceRunning(HeadsetService.class, ChargerHeadsetActivity.this.getApplicationContext())) {
                turnOnOffSwitch.setChecked(true);
            }
        }
        super.onResume();
    }


    /**
     * overridePendingTransition must come right after startActivity so the slide animation applies
     * to this transition.
     */
    public void openAtSettings() {
        Intent intent = new Intent(ChargerHeadsetActivity.this, AntiTheftSettings.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * prefKey is the preference key. Only "switchAutoCharger" and "switchAutoHeadset"
     * also drive a service; any other key is only stored.
     */
    private void switchChangeListener(SwitchCompat autoSwitch, String prefKey) {
        {

            // On every change the flag is written under prefKey first and the service is handled
            // afterwards, so the main switch listener sees the new value when it reads it.
            autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        editor.putBoolean(prefKey, true);
                        editor.apply();
                        if (prefKey.equals("switchAutoCharger")) {
                            if (!ServiceManager.isMyServiceRunning(ChargeService.class, getApplicationContext())) {

                                // Checking the main switch fires its charger listener, which finds
                                // the service not running and starts it. The calls below then send
                                // one more start request to the same service.
                                turnOnOffSwitch.setChecked(true);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(new Intent(getApplicationContext(), ChargeService.class));
                                } else {
                                    startService(new Intent(getApplicationContext(), ChargeService.class));
                                }

                                showInterstitial();
                            }
                        }
                        if (prefKey.equals("switchAutoHeadset")) {
                            if (!ServiceManager.isMyServiceRunning(HeadsetService.class, getApplicationContext())) {
                                turnOnOffSwitch.setChecked(true);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(new Intent(getApplicationContext(), HeadsetService.class));
                                } else {
                                    startService(new Intent(getApplicationContext(), HeadsetService.class));
                                }

                            }
                        }
                    } else {
                        // The false flag is saved before the main switch is unchecked. That
                        // uncheck fires the main listener, which reads the flag, and because it is
                        // already false the listener stops the service instead of forcing the
                        // switch back on with a toast.
                        editor.putBoolean(prefKey, false);
                        editor.apply();
                        if (prefKey.equals("switchAutoCharger")) {
                            if (ServiceManager.isMyServiceRunning(ChargeService.class, getApplicationContext())) {
                                turnOnOffSwitch.setChecked(false);
                                Intent serviceIntent = new Intent(getApplicationContext(), ChargeService.class);
                                stopService(serviceIntent);
                            }
                        }
                        if (prefKey.equals("switchAutoHeadset")) {
                            if (ServiceManager.isMyServiceRunning(HeadsetService.class, getApplicationContext())) {
                                turnOnOffSwitch.setChecked(false);

                                stopService(new Intent(getApplicationContext(), HeadsetService.class));
                            }
                        }

                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad that onCreate set up.
        bannerUtils.onAdDestroy();
    }
}
