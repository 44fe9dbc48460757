/*
 * Settings screen for the intruder feature. A master switch turns the feature on by requesting
 * device admin rights for AdminReceiver; two switches choose whether a photo and the location are
 * sent by email; an email field, an alarm settings button and a picture list button complete the
 * screen. Switch states and the email live in the "sharedTrack" preferences, which come from
 * device-protected storage on Android 7.0 and later. Admin activation runs through
 * startActivityForResult, and onActivityResult stores the outcome under intruderActivated.
 * onCreate also asks for camera and picture permissions, and a refusal leads to a dialog that
 * sends the user to the app's system settings and closes this screen.
 */
package com.bravanex.antitheftalert.activities;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.receiver.AdminReceiver;
import com.bravanex.antitheftalert.utils.AnalyticsUtils;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.RatingDialogFragment;
import com.bravanex.antitheftalert.utils.TypeWriterTextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class IntruderActivity extends AppCompatActivity
{
    final private static int RC_SIGN_IN = 1;
    private final String TAG = "IntruderActivity";
    /**
     * onActivityResult handles only results carrying this code.
     */
    static final int ACTIVATION_REQUEST = 47; // identifies our request id
    private final String ANALYTIC_CATEGORY = "intruder_activity_events";
    /**
     * Preference key for whether the feature is on; written true only when admin activation
     * returns RESULT_OK, and false on refusal or when the switch is turned off.
     */
    private static final String INTRUDER_SWITCH = "intruderActivated";


    SwitchCompat  takeSelfieSwitch, sendLocationSwitch;

    /**
     * Editor of sharedPreferences, shared by every listener in this screen; each write ends with
     * apply, so it is saved asynchronously.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    SwitchCompat turnOnOffSwitch;
    LinearLayout paramsLayout;
    DevicePolicyManager devicePolicyManager;
    ComponentName demoDeviceAdmin;
    private BannerUtils bannerUtils;
    private ArrayList<String> permissionList;
    private AnalyticsUtils analyticsUtils;
    /**
     * Opened separately from sharedPreferences and always in credential-protected storage, even
     * where sharedPreferences uses device-protected storage, so the two can hold different values
     * under the same file name.
     */
    private SharedPreferences preferences;
    private RatingDialogFragment mRatingDialog;

    /**
     * Null until an ad loads and again after it is dismissed or fails, so each loaded ad is shown
     * at most once.
     */
    private InterstitialAd interstitialAd;


    public void loadAd() {
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/3333333333", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                            // Does not finish this screen, so going back from the list returns
                            // here.
                            startActivity(new Intent(getApplicationContext(), ImageListActivity.class));
                            interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                interstitialAd = null;


            }
        });
    }
    /**
     * Opens the picture list directly when no ad is loaded; with an ad the list opens only from
     * the dismissal callback.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(IntruderActivity.this);
        } else {
            startActivity(new Intent(getApplicationContext(), ImageListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intruder);

        analyticsUtils= new AnalyticsUtils();
      Button myButton=findViewById(R.id.alarm_set_btn);
        Button IntruderBtn=findViewById(R.id.intruder_pic_btn);
        // demoDeviceAdmin names AdminReceiver as the admin component used for activation, status
        // checks and removal.
        devicePolicyManager = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
        demoDeviceAdmin = new ComponentName(this, AdminReceiver.class);
        requestPermissions();
        bannerUtils= new BannerUtils();
        bannerUtils.initBanner(this,R.id.ad_view_container);
        bannerUtils.ShowBanner(this,R.id.adView,"ca-app-pub-0000000000000000/4444444444");
        bannerUtils.ShowBanner(this,R.id.adView_large,"ca-app-pub-0000000000000000/4444444444");

        if(interstitialAd==null){

            loadAd();
        }

        // From API 24, device-protected storage is readable before the user first unlocks the
        // device after boot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = this.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", MODE_PRIVATE);
        }
        else
            sharedPreferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);

       preferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);
        boolean rateBool=preferences.getBoolean("hadRated",false);
        if(!rateBool){
            RatingDialogFragment.ratingType= RatingDialogFragment.FORCE;
             mRatingDialog = new   RatingDialogFragment();
        }


        // The editor comes from sharedPreferences, so every later write lands in the storage
        // chosen above, device-protected on API 24 and later.
        editor= sharedPreferences.edit();



        TypeWriterTextView typeWriterTextView=findViewById(R.id.pocket_dsc_textView);
       typeWriterTextView.setText("");
        typeWriterTextView.setCharacterDelay(20);


        turnOnOffSwitch= findViewById(R.id.intruderActivateSwitch);
        // The stored flag is applied first and then overridden to on when the admin is already
        // active, so at start an active admin always shows as on.
        turnOnOffSwitch.setChecked(sharedPreferences.getBoolean(INTRUDER_SWITCH,false));


       typeWriterTextView.displayTextWithAnimation(getResources().getString(R.string.dsc_intruder));

        final EditText userEmail =  findViewById(R.id.email);
        // The field starts with the saved address, or empty when none was saved.
        userEmail.setText(sharedPreferences.getString("userEmail",""));
        Button svBtn= findViewById(R.id.sv_email_btn);
        svBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email= userEmail.getText().toString();
                // An empty field is ignored, so clearing the text and saving keeps the old
                // address; any non-empty text is stored as typed, with no format check.
                if(!email.isEmpty()) {
                    editor.putString("userEmail", email).apply();
                    Toast.makeText(IntruderActivity.this, getString(R.string.save), Toast.LENGTH_SHORT).show();
                }
            }
        });

        paramsLayout = findViewById(R.id.intruder_params_layout);

        if(devicePolicyManager.isAdminActive(demoDeviceAdmin)){
            turnOnOffSwitch.setChecked(true);
        }

        // The listener is attached only after the initial setChecked calls, so restoring the state
        // does not start admin activation or removal.
        turnOnOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {




                if(isChecked){


                    // The flag is not written here; it is saved only once onActivityResult gets
                    // the admin screen's answer.
                    activateAdmin();

                    analyticsUtils.analyticsAdd(ANALYTIC_CATEGORY,"launchIntruderActivation",IntruderActivity.this);





                }
                else {

                    deactivateAdmin();
                    // Turning the feature off is stored at once, unlike turning it on.
                    editor.putBoolean(INTRUDER_SWITCH,false).apply();


                    analyticsUtils.analyticsAdd(ANALYTIC_CATEGORY,"deactivateIntruder",IntruderActivity.this);


                }

            }
        });


         takeSelfieSwitch=  findViewById(R.id.emailSelfieSwitch);
         sendLocationSwitch=  findViewById(R.id.emailLocationSwitch);

        // Both switches are restored before switchChangeListener attaches, so loading them writes
        // nothing back.
        takeSelfieSwitch.setChecked(sharedPreferences.getBoolean("emailPhoto",false));
        sendLocationSwitch.setChecked(sharedPreferences.getBoolean("emailLocation",false));
        switchChangeListener(takeSelfieSwitch);
        switchChangeListener(sendLocationSwitch);

        myButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                openAtSettings();
            }
        });
        IntruderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInterstitial();
            }
        });

    }


    private void activateAdmin(){

        // The system admin screen shows the given explanation; the user's choice returns through
        // onActivityResult with ACTIVATION_REQUEST.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, demoDeviceAdmin);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Administrator permission for intruder access");
        startActivityForResult(intent, ACTIVATION_REQUEST);
    }

    private void deactivateAdmin(){

        devicePolicyManager.removeActiveAdmin(demoDeviceAdmin);

    }


    public void openAtSettings(){
        // The slide animation replaces the default transition and must follow startActivity to
        // apply to it.
        startActivity(new Intent(this,AntiTheftSettings.class));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    /**
     * Maps each switch to its key by view id, emailPhoto or emailLocation; both branches store
     * isChecked itself, so each change stores the switch's new checked state.
     */
    private void switchChangeListener(SwitchCompat sw){

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {




                if(isChecked){


                    if(buttonView.getId()==R.id.emailSelfieSwitch){

                        editor.putBoolean("emailPhoto",isChecked);
                    }

                    if(buttonView.getId()==R.id.emailLocationSwitch){

                        editor.putBoolean("emailLocation",isChecked);
                    }

                }

                else {

                    if(buttonView.getId()==R.id.emailSelfieSwitch){

                        editor.putBoolean("emailPhoto",isChecked);
                    }

                    if(buttonView.getId()==R.id.emailLocationSwitch){

                        editor.putBoolean("emailLocation",isChecked);
                    }

                }


                editor.apply();

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes pass through untouched.
        if(requestCode == ACTIVATION_REQUEST){

            if (resultCode == RESULT_OK) {

                // Activity.RESULT_OK
                editor.putBoolean(INTRUDER_SWITCH,true).apply();


                analyticsUtils.analyticsAdd(ANALYTIC_CATEGORY,"acceptedAdmin",IntruderActivity.this);

            }
            else{

                // Unchecking the switch triggers its listener with false, which also removes the
                // admin, writes false again and logs the deactivate event.
                editor.putBoolean(INTRUDER_SWITCH,false).apply();
                turnOnOffSwitch.setChecked(false);

            }

        }
    }

    /**
     * Sets both email options to the same value in preferences and on screen; the preferences are
     * written first, and a switch whose state changes then stores the same value again through its
     * listener.
     */
    private void activateAll(boolean isTrue) {

            editor.putBoolean("emailPhoto",isTrue);
            editor.putBoolean("emailLocation",isTrue);
            editor.apply();
            sendLocationSwitch.setChecked(isTrue);
            takeSelfieSwitch.setChecked(isTrue);
    }




    /**
     * Explains why admin rights are needed; it cannot be dismissed by back or outside taps, OK
     * starts admin activation and Cancel unchecks the master switch.
     */
    private void showPermissionDialog() {

        String title = getString(R.string.permissions);
        String desc = getString(R.string.admin_email_permission_dialogdescription);


        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title)
                .setMessage(desc)
                .setCancelable(false)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        activateAdmin();

                        analyticsUtils.analyticsAdd(ANALYTIC_CATEGORY,"acceptedIntruderConditions",IntruderActivity.this);

                    }
                })


                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                       turnOnOffSwitch.setChecked(false);

                        analyticsUtils.analyticsAdd(ANALYTIC_CATEGORY,"refusedIntruderConditions",IntruderActivity.this);

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the list of missing permissions only, so a repeat visit asks just for what is still
     * refused.
     */
    private void requestPermissions() {
        // Camera is always checked; on API 33 and later READ_MEDIA_IMAGES is requested instead of
        // WRITE_EXTERNAL_STORAGE, and the storage result is used only on older versions.
        int storagePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);

        ArrayList<String> permission = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(android.Manifest.permission.CAMERA);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permission.add(android.Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Nothing is requested when all are granted, so onRequestPermissionsResult and its dialogs
        // are reached only after a real request; request code 1 matches its switch case.
        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(this, permission.toArray(new String[permission.size()]), 1);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted counts granted results and answered counts all results. For 2 requested with 1
        // granted, granted=1 and answered=2, so the dialog is shown.
        int granted =0;
        int answered=granted;
        final String desc = getString(R.string.dialog_permission_message);


        switch (requestCode) {
            case 1: {
                // An empty result, as when the request is interrupted, goes to the else branch.
                // There granted and answered both stay 0, so the dialog appears only once.
                if(grantResults.length > 0
                        && permissions.length==grantResults.length)
                {

                    for (int i = 0; i <  permissions.length; i++)
                    {
                        if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted = granted + 1;
                        }
                        answered = answered + 1;
                    }

                }
                else{
                    showSettingsDialog("PERMISSIONS !", desc);

                }

                // some permission was denied
                if ( granted < answered) {

                    showSettingsDialog("PERMISSIONS !", desc);

                }
            }
            break;
        }
    }

    public void openPermissionsSettings(){
        // The package: URI opens this app's own details page in system settings, where the user
        // can grant the refused permissions; this screen then finishes.
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK puts the settings page in its own task rather than on this one's
        // back stack.
        startActivity(appSettingsIntent);

        finish();
    }

    /**
     * The dialog has only an OK button, which leads to the app settings and closes this screen.
     */
    private void showSettingsDialog(String title, String desc) {

        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title)
                .setMessage(desc)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        openPermissionsSettings();

                        finish();



                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

}
