package com.bravanex.antitheftalert.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.activities.MainActivity;

/**
 * Fingerprint callback for the unlock screens. which 1 is MainActivity, which goes on through
 * showInterstitial and shows messages in its errorText. The other screens pass their own error
 * text and what unlocking them means.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private final Context context;
    private final int which;
    private final TextView errorText;
    private final Runnable unlock;
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(Context context, int which, TextView errorText, Runnable unlock) {
        this.context = context;
        this.which = which;
        this.errorText = errorText;
        this.unlock = unlock;
    }

    // The caller checks the USE_FINGERPRINT permission first. A null cryptoObject is allowed.
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    /** Listens where the device has an enrolled fingerprint and the permission; false otherwise. */
    public boolean startIfEnrolled() {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED
                || !manager.hasEnrolledFingerprints()) {
            return false;
        }
        startAuth(manager, null);
        return true;
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // stopListening itself ends in this error; the screen is leaving then, so it is not shown.
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            update(errString);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        update(context.getString(R.string.fingerprint_auth_failed));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (which == 1) {
            ((MainActivity) context).showInterstitial();
        } else {
            unlock.run();
        }
    }

    private void update(CharSequence message) {
        TextView text = errorText;
        if (which == 1) {
            text = ((Activity) context).findViewById(R.id.errorText);
        }
        text.setText(message);
    }
}
