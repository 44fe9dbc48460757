package com.bravanex.antitheftalert.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bravanex.antitheftalert.R;
import com.bravanex.antitheftalert.databinding.ActivityCameraViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Started by AdminReceiver after a failed unlock. Takes one picture with the front camera, saves
 * it in DCIM/AntiTheft_A_Intruder (the folder ImageListActivity lists), mails it when the e-mail
 * switch is on, then closes.
 */
public class CameraViewActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private ActivityCameraViewBinding binding;
    private SharedPreferences sharedPreferences;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The failed unlock happens on the lock screen; the preview surface is only created while
        // this window is shown there.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = ActivityCameraViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Same device-protected store IntruderActivity writes the e-mail settings to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences = createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        }

        binding.surfaceCamera.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(frontCameraId());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.takePicture(null, null, pictureCallback);
        } catch (Exception e) {
            // Camera in use, refused or missing: nothing is taken.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The front camera's id, or 0 (the default camera) on a device without one.
     */
    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            cam.release();
            camera = null;

            // ImageListActivity sorts and GridAdapter dates the pictures by lastModified, so the
            // name only has to be unique.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AntiTheft_A_Intruder");
            dir.mkdirs();
            File file = new File(dir, "Intruder_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
                return;
            }

            final String userEmail = sharedPreferences.getString("userEmail", "");
            if (sharedPreferences.getBoolean("emailPhoto", false) && !userEmail.isEmpty()) {
                // The scan gives a content:// uri the mail app may read; a file:// uri would throw
                // FileUriExposedException from API 24.
                MediaScannerConnection.scanFile(CameraViewActivity.this, new String[]{file.getAbsolutePath()},
                        new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                sendEmail(userEmail, uri);
                                finish();
                            }
                        });
            } else {
                finish();
            }
        }
    };

    private void sendEmail(String userEmail, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{userEmail});
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (sharedPreferences.getBoolean("emailLocation", false)) {
            intent.putExtra(Intent.EXTRA_TEXT, lastKnownLocation());
        }
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getString(R.string.choose_app_to_send_mail)));
    }

    /**
     * The newest last known fix of the enabled providers, or the not-available text when there is
     * none or no location permission.
     */
    private String lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location != null) {
                return getString(R.string.last_known_location_phone) + " " + location.getLatitude() + "," + location.getLongitude();
            }
        }
        return getString(R.string.device_location_is_not_available_now);
    }
}
