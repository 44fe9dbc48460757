/*
 * Acts as the app's entry gate. On launch it restarts whichever background monitoring services the
 * saved auto switches ask for. It then either hands off to a lock screen when MyService is
 * running, or shows a password form that sets a first password or checks the saved one. A correct
 * password, whether typed or confirmed with the button, goes through showInterstitial: it shows a
 * loaded full-screen ad whose dismissal calls startMain, or calls startMain directly. Fingerprint
 * sign-in is prepared by initFingerPrintAuth, which has generateKey create a keystore key and
 * cipherInit bind mCipher to it before passing it to FingerprintHandler; onPause and onStop stop
 * that listening.
 */
package com.bravanex.antitheftalert.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.HeadsetService;
import com.bravanex.antitheftalert.service.MyService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.service.SensorService;
import com.bravanex.antitheftalert.utils.FingerprintHandler;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class MainActivity extends AppCompatActivity {

    /**
     * Set only after an ad has loaded, and cleared after dismissal, a failure to show or a failure
     * to load; showInterstitial treats null as "skip the ad".
     */
    private InterstitialAd interstitialAd;
    private TextView textViewMain;
    private EditText passwordEditText, secondPassEditText;
    /**
     * Saved password, read only in onCreate's password-form branch; it stays null when the lock
     * branch is taken, so the check in onResume then throws, and that exception is caught there.
     */
    private String password;
    /**
     * Alias of the AES key that generateKey creates in the Android keystore and cipherInit reads
     * back; both must use this same name.
     */
    private static final String KEY_NAME = "benCorp2";
    private KeyStore mKeyStore;
    /**
     * Encrypt-mode AES/CBC cipher bound to the authentication-gated key; initFingerPrintAuth wraps
     * it in the CryptoObject handed to FingerprintHandler.
     */
    private Cipher mCipher;
    private LinearLayout fingerprintLL;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private FingerprintHandler helper;

    /**
     * Requests one interstitial. It runs from onCreate and again on every onResume, so a fresh ad
     * can fill the reference after a previous one was used and cleared.
     */
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        MainActivity.this.interstitialAd = interstitialAd;

                        // Dismissal is the point where the user moves on, so startMain runs here
                        // rather than right after show().
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                startMain();
                                MainActivity.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show: go on as if none had loaded.
                                MainActivity.this.interstitialAd = null;
                                // With the reference already cleared, showInterstitial falls
                                // through to startMain, so an ad that cannot show never leaves the
                                // user stuck on the password form.
                                showInterstitial();
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The only way off the password form: the button path in securityVerification and the text
     * watcher both come through here.
     */
    public void showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the main screen.
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        } else {
            startMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this);

        // Use device protected storage where available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Device protected storage can be read before the user first unlocks after boot;
            // MotionActivity writes its switches through the same kind of context, so both see the
            // same "sharedTrack" values on Android N and above.
            preferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            preferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        // One editor kept for the activity's lifetime; securityVerification uses it to store the
        // first password.
        editor = preferences.edit();

        // Load ad in background.
        loadAd();

        // Each of the four auto switches restarts its service only when it is not already running.
        // On Android O and above startForegroundService is used, because plain background starts
        // are restricted there.
        if (preferences.getBoolean("switchAutoPocket", false)) {
            if (!isMyServiceRunning(PocketService.class, getApplicationContext())) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Do something for oreo and above versions
                    startForegroundService(new Intent(getApplicationContext(), PocketService.class));
                } else{
                    // do something for phones running an SDK before oreo
                    startService(new Intent(getApplicationContext(), PocketService.class));
                }
            }
        }

        if (preferences.getBoolean("switchAutoCharger", false)) {
            if (!isMyServiceRunning(ChargeService.class, getApplicationContext())){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Do something for oreo and above versions
                    startForegroundService(new Intent(getApplicationContext(), ChargeService.class));
                } else{
                    // do something for phones running an SDK before oreo
                    startService(new Intent(getApplicationContext(), ChargeService.class));
                }
            }
        }

        if (preferences.getBoolean("switchAutoHeadset", false)) {
            if (!isMyServiceRunning(HeadsetService.class, getApplicationContext())){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Do something for oreo and above versions
                    startForegroundService(new Intent(getApplicationContext(), HeadsetService.class));
                } else{
                    // do something for phones running an SDK before oreo
                    startService(new Intent(getApplicationContext(), HeadsetService.class));
                }
            }
        }

        if (preferences.getBoolean("switchAutoMotion", false)) {
            if (!isMyServiceRunning(SensorService.class, getApplicationContext())){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Do something for oreo and above versions
                    startForegroundService(new Intent(getApplicationContext(), SensorService.class));
                } else{
                    // do something for phones running an SDK before oreo
                    startService(new Intent(getApplicationContext(), SensorService.class));
                }
            }
        }

        // A running MyService means the alarm is armed, so lockActivity opens the lock screen
        // instead of building the password form.
        if (isMyServiceRunning(MyService.class, getApplicationContext())) {
            lockActivity();
        } else {

            // With the pattern lock enabled, PatternLock takes over and this activity is finished.
            if (preferences.getBoolean("checkPattern",false)){
                startActivity(new Intent(getApplicationContext(),PatternLock.class));
                finish();
            }

            getSupportActionBar().hide();

            textViewMain = findViewById(R.id.passTextView);
            passwordEditText = findViewById(R.id.enteredPass);
            secondPassEditText = findViewById(R.id.secondPassword);
            Button doneButton = findViewById(R.id.enterBtn);
            fingerprintLL = findViewById(R.id.headerLayout);

            // An empty string means no password has been set yet; the form then switches to setup
            // mode, with a confirmation field, a Save button and no fingerprint area.
            password = preferences.getString("password", "");

            if (password.isEmpty()) {
                textViewMain.setText(R.string.set_password);
                passwordEditText.setHint("new Password");
                secondPassEditText.setVisibility(View.VISIBLE);
                doneButton.setText(R.string.save);
                fingerprintLL.setVisibility(View.GONE);
            } else {
                // Check whether the password is empty or not
                if (!password.isEmpty()) {
                    //if no password, finger print verification will not initialize
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Method was added in API level 23.
                        initFingerPrintAuth();
                    } else {
                        fingerprintLL.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (!password.isEmpty()) {
                doneButton.setText(R.string.enter);
            }
            // A short fade from full to 80% opacity, used as press feedback on the button.
            final AlphaAnimation saveBtnAnim = new AlphaAnimation(1F, 0.8F);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(saveBtnAnim);
                    securityVerification();
                }
            });
            // Only the first field gets the watcher, which lets a known password unlock without
            // pressing the button.
            editTextListener(passwordEditText);
        }
    }

    @Override
    protected void onResume() {
        try {
            // Restarts fingerprint listening, which onPause stopped, and requests another ad,
            // since a shown ad is cleared once dismissed.
            if (!password.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initFingerPrintAuth();
            }
            loadAd();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Chooses between setup and login by reading the stored password again, not the field, so a
     * password saved earlier in this session counts. In setup, "123" is rejected as too short and
     * cleared; "1234" confirmed as "1234" is saved and the user moves on; a mismatched
     * confirmation clears only the second field.
     */
    public void securityVerification() {
        String password = preferences.getString("password", "");
        String entered_password = passwordEditText.getText().toString();
        String entered_second_password = secondPassEditText.getText().toString();

        if (TextUtils.isEmpty(password)) {

            if (entered_password.length() >= 4) {
                if (entered_password.equals(entered_second_password)) {
                    editor.putString("password", entered_password);
                    editor.apply();
                    showInterstitial();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.second_pass_wrong, Toast.LENGTH_SHORT).show();
                    secondPassEditText.setText("");
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.password_too_short, Toast.LENGTH_SHORT).show();
                passwordEditText.setText("");
            }
        } else {
            if (entered_password.equals(password)) {
                showInterstitial();
            } else {
                // A wrong login turns the header red with an error message and clears the input,
                // so the next attempt starts from an empty field.
                textViewMain.setText(R.string.wrong_password);
                textViewMain.setTextColor(getResources().getColor(R.color.red));
                passwordEditText.setText("");

            }
        }
    }

    public void startMain() {
        startActivity(new Intent(MainActivity.this, AntiTheft.class));
        finish();
    }

    /**
     * Picks the lock screen from the checkPattern flag: PatternLockFAT when a pattern is set,
     * LockForAntiTheft otherwise.
     */
    public void lockActivity() {
        Intent intent;
        if (preferences.getBoolean("checkPattern",false)) {
            intent = new Intent(this,PatternLockFAT.class);
        } else {
            intent = new Intent(this,LockForAntiTheft.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // custom method for receiving service information
    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void editTextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. Once the whole text equals the saved password, it stops
                // MyService if it is running and moves on. While no password is set it does
                // nothing, so typing a new password in setup mode cannot trigger it.
                if (!password.isEmpty()) {
                    if (passwordEditText.getText().toString().equals(password)) {
                        if (isMyServiceRunning(MyService.class, getApplicationContext())) {
                            Intent intent = new Intent(getApplicationContext(), MyService.class);
                            stopService(intent);
                        }
                        showInterstitial();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    //initialize finger print authentication
    @TargetApi(Build.VERSION_CODES.M)
    private void initFingerPrintAuth() {
        // The checks run in order: sensor present, permission, enrolled fingerprints, secure lock
        // screen. A missing sensor hides the fingerprint area, and each other failure shows a
        // message in the error text and stops before any key work. Any exception thrown inside,
        // including the RuntimeExceptions from generateKey and cipherInit, is only logged.
        try {

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

            TextView errortext = findViewById(R.id.errorText);

            //first check if there is fingerPrint sensor in mobile device
            if (!fingerprintManager.isHardwareDetected()) {
                //fingerPrintManager
                fingerprintLL.setVisibility(View.GONE);
            } else {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    errortext.setText(R.string.fingerprint_auth_error);
                    return;
                }

                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    //error textView
                    errortext.setText(R.string.register_fingerprint);
                } else {

                    if (!keyguardManager.isKeyguardSecure()) {
                        //error textView
                        errortext.setText(R.string.lock_not_enable_settings);
                    } else {

                        // The key must exist before cipherInit, which reads it back by KEY_NAME.
                        generateKey();

                        // Returns false when the key was permanently invalidated, for instance
                        // after new fingerprints were enrolled; no listening is started in that
                        // case.
                        if (cipherInit()) {
                            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(mCipher);
                            helper = new FingerprintHandler(this,1,null,null);
                            helper.startAuth(fingerprintManager, cryptoObject);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Creates an AES key under KEY_NAME in the Android keystore for CBC with PKCS7 padding, usable
     * only after the user authenticates. Failing to get or initialise the generator is rethrown as
     * a RuntimeException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void generateKey() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");

        } catch (Exception e) {
            e.printStackTrace();
        }

        final KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            // load(null) must be called before an AndroidKeyStore instance can be used; there is
            // no file or password to read.
            mKeyStore.load(null);
            keyGenerator.init(
                    new KeyGenParameterSpec.Builder(KEY_NAME,KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            // Require the user to authenticate with a fingerprint to authorize every use
                            // of the key
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException  e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds an AES/CBC/PKCS7Padding cipher that matches the key spec and initialises it to
     * encrypt with the stored key. It returns true when ready and false only for a permanently
     * invalidated key; other keystore or key errors are rethrown as RuntimeException. It needs
     * mKeyStore, so it must run after generateKey.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean cipherInit() {
        try {
            mCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME,
                    null);
            mCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Any exception here, including one from helper when authentication was never started, is only
     * logged.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                helper.stopListening();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (helper != null) {
                    helper.stopListening();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen before the activity finishes, so returning later
        // runs onCreate and asks for the password again.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
