/*
 * Loads the anti-theft alarm settings from the "sharedTrack" preferences and writes each change
 * back the moment a widget changes, through one shared editor. onCreate wires the delay, volume
 * and flash-frequency bars, the switches and the flash checkbox, then readFile copies stored
 * values onto them. Permission requests return through onRequestPermissionsResult (code 2 for
 * audio reading, 12 for the camera), and the picked audio file returns through onActivityResult
 * with code 4. Flash timing lives on the StrobeRunner singleton, whose on/off delays are rescaled
 * from the chosen frequency. An interstitial ad is loaded at start and shown after a password or
 * audio file is saved.
 */
package com.bravanex.antitheftalert.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.utils.BannerUtils;
import com.bravanex.antitheftalert.utils.RatingDialogFragment;
import com.bravanex.antitheftalert.utils.StrobeRunner;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.paperdb.Paper;

import java.text.MessageFormat;

public class AntiTheftSettings extends AppCompatActivity {

    private static final String TAG = AntiTheftSettings.class.getSimpleName();
    EditText defaultPass;
    private SwitchCompat patternHideCheck, vibror_effect_check, pattern_security_check,soundEffectSwitch;
    /**
     * Created in onCreate from sharedPreferences, so on Android N and later every write lands in
     * the device-protected copy of "sharedTrack". Every listener writes with apply(). Because the
     * field is static, a later instance replaces it for all.
     */
    public static SharedPreferences.Editor editor;
    public Button browseAudio, reset;
    private Button editPatternBtn;
    private TextView audioPath;
    private TextView delayTv;
    private TextView volumeTv;
    /**
     * Set only by onActivityResult after a successful pick; its string form is what gets stored
     * under "audioPath".
     */
    public Uri audioFileUri = null;
    /**
     * Refreshed from the Paper book key "pattern_code" each time the pattern switch changes.
     */
    private String savedPattern;
    private SharedPreferences preferences;
    /**
     * Read and written for all settings. The separate preferences field is used only for the
     * "hadRated" flag.
     */
    private SharedPreferences sharedPreferences;
    private InterstitialAd interstitialAd;
    private RatingDialogFragment mRatingDialog;
    private CheckBox flash_check;
    private TextView textViewFreq;
    private StrobeRunner runner;
    /**
     * Top of the frequency bar. seekToFreq(109) gives (109 - 10) + 1 = 100 Hz, so the bar spans
     * 0.1 Hz to 100 Hz.
     */
    private final int maxSeekFreq = 109;
    /**
     * Flash frequency in hertz, kept in step with the runner's delays and the frequency label.
     */
    private double frequency;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_theft_settings);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        new BannerUtils().ShowBanner(this, R.id.adView, "ca-app-pub-0000000000000000/0000000000");
        // The field is always null in a fresh instance, so one ad load is started per creation.
        if (this.interstitialAd == null)
            loadAd();


        // Device-protected storage can be read before the user first unlocks the device after
        // boot. Older versions have only the normal store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sharedTrack", MODE_PRIVATE);
        }

        // On N and later this is the credential-protected file, a different file from
        // sharedPreferences despite the same name. Values written through editor are not visible
        // here.
        preferences = this.getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);

        editor = sharedPreferences.edit();

        Button saveBtn = findViewById(R.id.sv_num_email_btn);
        defaultPass = findViewById(R.id.pwd);
        editPatternBtn = findViewById(R.id.editPattern);
        audioPath = findViewById(R.id.audioPath);
        browseAudio = findViewById(R.id.browseAudio);
        reset = findViewById(R.id.reset);
        soundEffectSwitch=findViewById(R.id.soundEffectSwitch);
        switchChangeListener(soundEffectSwitch);

        SeekBar delaySeekBar = findViewById(R.id.delay);
        delayTv = findViewById(R.id.delayTv);

        // At zero seconds the label keeps its layout text instead of showing " 00 s".
        if (sharedPreferences.getLong("delay", 0) != 0) {

            // A stored delay of 5 appends " 05 s" to the delay label; values of 100 or more simply
            // print all their digits.
            delayTv.setText((MessageFormat.format("{0}{1}", getString(R.string.delay)
                    , String.format(" %02d s", sharedPreferences.getLong("delay", 0)))));

        }

        delaySeekBar.setProgress((int) sharedPreferences.getLong("delay", 0));
        // The listener is attached after setProgress, so restoring the stored value does not write
        // it back.
        delaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                delayTv.setText((MessageFormat.format("{0}{1}", getResources().getString(R.string.delay)
                        , String.format(" %02d s", progress))));
                // Every step of the drag is stored at once, not only the final position.
                editor.putLong("delay", progress);
                editor.apply();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        pattern_security_check = findViewById(R.id.pattern_check);
        patternHideCheck = findViewById(R.id.pattern_draw_hide_check);
        vibror_effect_check = findViewById(R.id.vibror_check);

        flash_check = findViewById(R.id.flash_check);

        // These listeners are attached before readFile runs, so any setChecked there that changes
        // a box's state goes through them and writes the value back. For the flash box this can
        // include the permission request.
        checkFlashSave(flash_check, "checkFlash");
        checkBoxSave(patternHideCheck, "checkHidePattern");
        checkBoxSave(pattern_security_check, "checkPattern");
        checkBoxSave(vibror_effect_check, "checkVibror");


        // The edit button is shown only while a pattern is enabled. onResume and the pattern
        // switch listener change it later.
        if (sharedPreferences.getBoolean("checkPattern", false)) {
            editPatternBtn.setVisibility(View.VISIBLE);
        }


        //set onClick Listeners
        AlphaAnimation btnAnimate = new AlphaAnimation(1F, 0.3F);
        saveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(btnAnimate);
                savePinPassword();

            }
        });

        editPatternBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(btnAnimate);
                // Opens the pattern screen with "checkPattern" set, the same extra the pattern
                // switch sends when no pattern exists yet.
                startActivity(new Intent(getApplicationContext(),
                        PatternLock.class).putExtra("checkPattern", true));
            }
        });

        //Audio setup
        browseAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(btnAnimate);
                // firebase analitics
                Bundle bundle = new Bundle();
                bundle.putString("SelectAudio", "tryToChangeAudio");
                // The analytics event is logged on every tap, before any permission check or
                // picker result.
                mFirebaseAnalytics.logEvent("Change_alarm_song", bundle);
                browseAudioFile();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(btnAnimate);
                resetAudio();


            }
        });



        //Volume setup
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SeekBar volSeekBar = findViewById(R.id.volumeSeekBar);
        volumeTv = findViewById(R.id.volumeTextView);

        int defaultStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // With nothing stored, the volume starts at the maximum of the system stream.
        int customVolume = sharedPreferences.getInt("volume", defaultStreamVolume);

        volumeTv.setText(String.valueOf(customVolume));

        volSeekBar.setProgress(customVolume);
        volSeekBar.setMax(defaultStreamVolume);

        volSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging to 0 stores and shows 1, so the stored volume is never below 1 even
                // though the bar itself can rest at 0.
                if (progress < 1)
                    progress = 1;

                volumeTv.setText(String.valueOf(progress));
                editor.putInt("volume", progress);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //freq setup
        SeekBar freqSeekBar = findViewById(R.id.SeekBarFreq);

        textViewFreq = findViewById(R.id.textViewFreq);
        try {
            // The activity is handed to the singleton as its controller. A VerifyError here is
            // only printed, and setup goes on.
            runner = StrobeRunner.getInstance();
            runner.controller = this;
        } catch (VerifyError e) {
            e.printStackTrace();
        }

        // With flash enabled and the strobe idle, the camera is opened and released at once just
        // to see whether it can be reached; failure only shows a toast.
        if (sharedPreferences.getBoolean("checkFlash", false)) {
            try {
                if (!runner.isRunning) {
                    try {
                        final Camera camera = Camera.open();
                        // Without a camera onCreate still goes on to readFile and the frequency
                        // bar setup.
                        if (camera != null) camera.release();
                    } catch (final RuntimeException e) {
                        Toast.makeText(getApplicationContext(), "Error connecting to camera flash.", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Restores the password, switches and flash box from storage. This must run after the
        // views above are found.
        readFile();

        freqSeekBar.setMax(maxSeekFreq);
        freqSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rescale the runner's delays; the setProgress call at the end of
                // onCreate does not.
                if (fromUser)
                    setSeekbarFreqProgress(progress);
            }
        });

        // Derived from the runner's current timing, not from the stored "freq". A delayOff of 250
        // ms and a delayOn of 250 ms give 1000 / 500 = 2 Hz, which freqToSeek places at position
        // 11.
        frequency = freqFromDelays((float) runner.delayOff, (float) runner.delayOn);
        setTextFreq(frequency);

        freqSeekBar.setProgress(freqToSeek(frequency));
    }


    /**
     * On success, the ad is stored in the field and given a callback that clears it after
     * dismissal or a failed show. Each loaded ad is therefore shown at most once, and it is loaded
     * again only when the activity is created again.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AntiTheftSettings.this.interstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        AntiTheftSettings.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Set the ad reference to null so you don't show the ad a second time.
                        AntiTheftSettings.this.interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves no ad, so the later show calls do nothing.
                interstitialAd = null;

            }
        });
    }


    /**
     * Shows the loaded ad if there is one; the null check covers both a load still in flight and
     * an ad already shown.
     */
    private void showInterstitial() {
        if (interstitialAd!=null) {
            interstitialAd.show(AntiTheftSettings.this);

        }
    }


    /**
     * Opens the store listing through the market: scheme. NO_HISTORY keeps the opened screen out
     * of the back stack.
     */
    private void rateMyApp() {
        Uri uri = Uri.parse("market://details?id=com.bravanex.antitheftalert");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same listing opens as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bravanex.antitheftalert")));
        }
    }

    @Override
    public void onResume() {

        // Re-reads the flag because the pattern screen may have stored it while this activity was
        // paused. setChecked here goes through the checkBoxSave listener when the state changes.
        if (sharedPreferences.getBoolean("checkPattern", false)) {

            pattern_security_check.setChecked(true);
            editPatternBtn.setVisibility(View.VISIBLE);
        } else {
            pattern_security_check.setChecked(false);
        }


        super.onResume();
    }

    /**
     * Stores the switch state under "switchSoundEffect". readFile treats a missing value as on.
     */
    private void switchChangeListener(SwitchCompat switchCompat) {
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    editor.putBoolean("switchSoundEffect",true);
                    editor.apply();
                }else {
                    editor.putBoolean("switchSoundEffect",false);
                    editor.apply();
                }
            }
        });
    }

    /**
     * Missing keys default to an empty password, to off for the pattern, hide, vibration and flash
     * settings, and to on for the sound effect.
     */
    public void readFile() {
        defaultPass.setText(sharedPreferences.getString("password", ""));
        pattern_security_check.setChecked(sharedPreferences.getBoolean("checkPattern", false));
        patternHideCheck.setChecked(sharedPreferences.getBoolean("checkHidePattern", false));
        vibror_effect_check.setChecked(sharedPreferences.getBoolean("checkVibror", false));
        patternHideCheck.setChecked(sharedPreferences.getBoolean("checkHidePattern", false));
        flash_check.setChecked(sharedPreferences.getBoolean("checkFlash", false));
        soundEffectSwitch.setChecked(sharedPreferences.getBoolean("switchSoundEffect",true));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4 comes from selectAudioFile. Other codes are passed straight to super.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                try {
                    // A null result Intent or URI throws inside this try and ends in the catch
                    // below, which clears the stored path.
                    audioFileUri = data.getData();
                    // The last path segment is used only for the label; the full URI is what gets
                    // stored.
                    String filePathSelected = audioFileUri.getLastPathSegment();
                    grantUriPermission(this.getPackageName(),
                            audioFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    int takeFlags = data.getFlags();

                    // Keeps only the read bit of whatever the picker granted, so only read access
                    // is made persistent.
                    takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION;


                    // Makes read access survive restarts, so the alarm can still open the file
                    // later. This throws if the grant cannot be persisted, which the catch below
                    // turns into an error toast and a reset.
                    this.getContentResolver().takePersistableUriPermission(audioFileUri, takeFlags);
                    audioPath.setText(String.format("%s %s", getString(R.string.selected_file), filePathSelected));
                    editor.putString("audioPath", audioFileUri.toString());
                    editor.apply();
                    Toast.makeText(getApplicationContext(), getString(R.string.save), Toast.LENGTH_SHORT).show();

                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_saving_the_audio_file), Toast.LENGTH_LONG).show();
                    resetAudio();
                }
            } else {
                // Any result other than OK, such as closing the picker, only shows a toast and
                // leaves the saved file unchanged.
                Toast.makeText(getApplicationContext(), "ERROR ! ", Toast.LENGTH_LONG).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The stored key is the nameOfRow passed in. Inside the listener, swt.isChecked() equals b, so
     * each branch stores the new state.
     */
    public void checkBoxSave(SwitchCompat swt, String nameOfRow) {
        swt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch (nameOfRow) {

                    case "checkPattern":
                        // Paper is initialised before every read, so the switch does not depend on
                        // Paper having been set up elsewhere.
                        Paper.init(AntiTheftSettings.this);

                        savedPattern = Paper.book().read("pattern_code");

                        // A missing pattern, or the literal text "null", counts as having no
                        // pattern. Turning the switch on then opens PatternLock and the switch
                        // state is not stored; onResume later copies the stored value back onto
                        // the switch, and that turning off is stored like any other.
                        if (b && (savedPattern == null || savedPattern.equals("null"))) {
                            startActivity(new Intent(getApplicationContext(),
                                    PatternLock.class).putExtra(nameOfRow, true));
                        } else {
                            if (b) {
                                // Stored as true only when a pattern already exists, and the edit
                                // button is shown with it.
                                editor.putBoolean(nameOfRow, swt.isChecked());
                                editor.apply();
                                editPatternBtn.setVisibility(View.VISIBLE);

                            } else {
                                editPatternBtn.setVisibility(View.GONE);

                                editor.putBoolean(nameOfRow, false);
                                editor.apply();
                            }
                        }

                        break;
                    // Hide-pattern and vibration switches take this branch: for example, turning
                    // "checkVibror" off stores false.
                    default:
                        if (b) {
                            editor.putBoolean(nameOfRow, swt.isChecked());
                            editor.apply();
                        } else {
                            editor.putBoolean(nameOfRow, false);
                            editor.apply();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The CAMERA permission is checked on every change. With it granted, the new state is stored
     * directly.
     */
    public void checkFlashSave(CheckBox chkBox, String nameOfRow) {
        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int permissionCheck = ContextCompat.checkSelfPermission(AntiTheftSettings.this,
                        Manifest.permission.CAMERA);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

                    if (b) {
                        editor.putBoolean(nameOfRow, chkBox.isChecked());
                        editor.apply();
                    } else {
                        editor.putBoolean(nameOfRow, false);
                        editor.apply();
                    }
                } else if (b) {
                    // Nothing is stored until the user answers. Request code 12 is handled in
                    // onRequestPermissionsResult, which writes "checkFlash" and updates the box;
                    // unticking it there asks nothing more.
                    ActivityCompat.requestPermissions(AntiTheftSettings.this, new String[]{
                                    Manifest.permission.CAMERA},
                            12);
                }

            }
        });
    }

    /**
     * At least 4 characters are needed: "123" is rejected with a toast, while "1234" is stored
     * under "password" and the interstitial is shown if one is loaded.
     */
    public void savePinPassword() {

        if (defaultPass.getText().toString().length() >= 4) {
            editor.putString("password", defaultPass.getText().toString());
            editor.apply();
            Toast.makeText(this.getApplication(), R.string.saved, Toast.LENGTH_SHORT).show();

            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.password_too_short), Toast.LENGTH_SHORT)
                    .show();
        }

    }

    private void browseAudioFile() {


        boolean readStorageDenied = false;
        String[] perms = null;

        // Android 13 and later use READ_MEDIA_AUDIO; older versions use READ_EXTERNAL_STORAGE.
        // perms is set whenever readStorageDenied is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                readStorageDenied = true;
                perms = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
            }
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                readStorageDenied = true;
                perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            }
        }

        if (readStorageDenied) {
            // Code 2 resumes in onRequestPermissionsResult, which opens the picker on a grant.
            ActivityCompat.requestPermissions(AntiTheftSettings.this,
                    perms, 2);
        } else
            selectAudioFile();


    }

    /**
     * Removes the stored URI and puts the prompt text back on the label. It also runs after a
     * failed save in onActivityResult.
     */
    private void resetAudio() {
        audioPath.setText(getString(R.string.choose_an_audio_file_for_your_alarm));
        editor.remove("audioPath");
        editor.apply();

    }

    private void selectAudioFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The action set here replaces ACTION_GET_CONTENT. ACTION_OPEN_DOCUMENT returns document
        // URIs whose read access can be made persistent in onActivityResult.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");

        // The result returns to onActivityResult with code 4.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, such as when the request is interrupted, does nothing for code 2.
        if (requestCode == 2 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectAudioFile();

            } else {
                Toast.makeText(this.getApplicationContext(), getString(R.string.read_external_toast), Toast.LENGTH_LONG).show();
            }
        }

        // For the camera, an empty result counts as a denial: false is stored and the box is
        // unticked.
        if (requestCode == 12) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("checkFlash", true);
                editor.apply();
                // This setChecked fires the checkFlashSave listener, which now finds the
                // permission granted and stores true again.
                flash_check.setChecked(true);
            } else {
                editor.putBoolean("checkFlash", false);
                editor.apply();
                flash_check.setChecked(false);
            }
        }
    }


    /**
     * Changes the frequency but keeps the on/off ratio. With delayOff 300 ms, delayOn 100 ms and
     * progress 11, frequency is 2 Hz, f = 3, x = 0.75 and the period is 500 ms, giving delayOff
     * 375 ms and delayOn 125 ms.
     */
    private void setSeekbarFreqProgress(int progress) {
        frequency = seekToFreq(progress);
        if (frequency <= 0)
            frequency = 1.0F;
        // A zero delayOn would make the ratio divide by zero, so it is raised to 1 ms first.
        if (runner.delayOn <= 0)
            runner.delayOn = 1.0F;

        setTextFreq(frequency);
        final double f = runner.delayOff / runner.delayOn;
        final double x = f / (1.0F + f);
        final double mfreq = 1000.0F / frequency;
        runner.delayOff = x * mfreq;
        runner.delayOn = (1.0F - x) * mfreq;
        // Stored as a float; onCreate rebuilds the frequency from the runner's delays instead.
        editor.putFloat("freq", (float) frequency);
        editor.apply();
    }


    /**
     * Delays are in milliseconds, so Hz is 1000 over the full period: 150 + 250 = 400 ms gives 2.5
     * Hz. A zero or negative period gives 0.
     */
    private double freqFromDelays(final double delayOff, final double delayOn) {
        final double d = delayOff + delayOn;
        return (d <= 0.0F) ? 0.0F : 1000.0F / d;
    }

    /**
     * Positions 0 to 9 step by tenths from 0.1 to 1.0 Hz (4 gives 0.5). From 10 on, whole hertz
     * start at 1.0 (11 gives 2.0), so 9 and 10 both mean 1.0 Hz. Negative input counts as 0.
     */
    private double seekToFreq(final int v) {
        return (v <= 9) ? (Math.max(0, v) / 10.0) + 0.1
                : (v - 10) + 1.0;
    }


    private int freqToSeek(final double freq) {
        // The inverse of seekToFreq: at or below 0.94 Hz, tenths of a hertz less one, so 0.5 Hz
        // gives 4. Above that, 2.0 Hz gives 11, which seekToFreq turns back into 2.0 Hz.
        int v = (freq <= 0.94F) ? ((int) Math.round(freq * 10)) - 1
                : ((int) Math.round(freq)) + 9;
        // The clamps keep the result on the bar: 0 Hz rounds to -1 and becomes 0, and 250 Hz would
        // give 259 and becomes 109.
        if (v < 0)
            v = 0;
        if (v > maxSeekFreq)
            v = maxSeekFreq;
        return v;
    }


    private void setTextFreq(final double freq) {
        // Printed to three decimals, so 2 Hz shows as ": 2.000 Hz" after the frequency label.
        textViewFreq.setText(getResources().getString(R.string.frequency)
                + String.format(": %.3f Hz", freq));
    }


    public void showMessage() {
        // The runner's message is cleared before it is shown, so the same text produces at most
        // one toast.
        final String err = runner.errorMessage;
        runner.errorMessage = "";
        if (!err.equals("")) {
            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created while the activity is constructed, so it posts to that thread's looper. Both fields
     * are public, so other code can post mShowToastRunnable here to show the runner's message.
     */
    public final Handler mHandler = new Handler();

    public final Runnable mShowToastRunnable = new Runnable() {
        public void run() {
            showMessage();
        }
    };


    /**
     * The dialog cannot be dismissed by Back or by touching outside it. OK records "hadRated" in
     * the credential-protected preferences and opens the store; Cancel only closes the dialog.
     */
    private void showChooseToRateDialog() {
        final String title = getString(R.string.rate);
        final String message = getString(R.string.kindly_give_us_five_stars);

        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        preferences.edit().putBoolean("hadRated", true).apply();
                        rateMyApp();
                    }

                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Shows the rating fragment only when mRatingDialog has been set.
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
