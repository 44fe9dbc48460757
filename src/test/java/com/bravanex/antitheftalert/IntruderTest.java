/*
 * Checks the intruder feature end to end with Robolectric. The tests cover turning it on through
 * the device-admin prompt, and a failed unlock reported to AdminReceiver starting
 * CameraViewActivity, which saves a front-camera picture under DCIM. They also cover listing and
 * deleting that picture, and mailing it with the last known location. Flags live in the
 * device-protected "sharedTrack" preferences, and setUp grants the camera and media permissions
 * and registers a back camera at id 0 and a front camera at id 1. failedUnlock() drives the
 * capture, and the mail tests read the chooser the app starts right after it.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.widget.SwitchCompat;

import com.bravanex.antitheftalert.activities.CameraViewActivity;
import com.bravanex.antitheftalert.activities.ImageListActivity;
import com.bravanex.antitheftalert.activities.ImagePreviewActivity;
import com.bravanex.antitheftalert.activities.IntruderActivity;
import com.bravanex.antitheftalert.receiver.AdminReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = IntruderTest.ShadowScanner.class)
public class IntruderTest {

    /** Robolectric's scanner never calls back; this one answers at once with a media uri. */
    @Implements(MediaScannerConnection.class)
    public static class ShadowScanner {
        /**
         * Reports only paths[0], and does so on the calling thread, so code waiting for the scan
         * goes on before scanFile returns.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // The mail test expects exactly this uri as the attached picture.
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/images/media/7"));
        }
    }

    private Application app;
    private SharedPreferences prefs;
    private File folder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The intruder and mail flags are read and written in device-protected storage.
        prefs = app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", Context.MODE_PRIVATE);
        // Granted as IntruderActivity asks, so it sends no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // listFiles on this folder gives null while the folder does not exist, which
        // refusedActivationTakesNothing relies on.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "AntiTheft_A_Intruder");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front camera is not at index 0, so failedUnlock's check of id 1 shows that the
        // camera is picked by facing and not by index.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** Switch on in IntruderActivity, the admin prompt answered with the given result. */
    private void answerActivation(int result) {
        IntruderActivity activity = Robolectric.buildActivity(IntruderActivity.class).setup().get();
        ((SwitchCompat) activity.findViewById(R.id.intruderActivateSwitch)).setChecked(true);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        // Feeds the answer back to the activity's result handling, which decides
        // intruderActivated.
        shadowOf(activity).receiveResult(request, result, null);
    }

    /** Reports a failed unlock; if a screen is started, lets its surface appear. */
    private Intent failedUnlock() {
        // Calls the receiver directly with the broadcast the system sends after a wrong unlock
        // attempt.
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED));
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) {
            assertEquals(CameraViewActivity.class.getName(), started.getComponent().getClassName());
            CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, started).setup().get();
            ShadowSurfaceView.FakeSurfaceHolder holder =
                    shadowOf((SurfaceView) camera.findViewById(R.id.surface_camera)).getFakeSurfaceHolder();
            // Robolectric does not create the surface itself; calling surfaceCreated on each
            // registered callback lets the activity open the camera and take the picture.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
            // The camera screen closes itself once the picture is taken.
            assertTrue(camera.isFinishing());
        }
        // Null when nothing was started, which is the case when the intruder flag is off.
        return started;
    }

    @Test
    public void failedUnlockPictureIsListedAndDeleted() {
        answerActivation(Activity.RESULT_OK);
        assertTrue(prefs.getBoolean("intruderActivated", false));

        failedUnlock();
        File[] pictures = folder.listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
        // failedUnlock already took the camera intent out of the queue, so a mail chooser would be
        // the next entry.
        assertNull(shadowOf(app).getNextStartedActivity()); // mail switch off: no mail

        Robolectric.buildActivity(ImageListActivity.class).setup();
        // arrayListPicPaths is a static list filled when ImageListActivity is created.
        assertEquals(pictures[0].getAbsolutePath(), ImageListActivity.arrayListPicPaths.get(0));

        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(app, ImagePreviewActivity.class).putExtra("imageIndex", 0)
                        .putExtra("imageArray", ImageListActivity.arrayListPicPaths)).setup().get();
        preview.findViewById(R.id.deleterBtn).performClick();
        // Deletion waits for the positive button of the confirmation dialog; idling runs any work
        // it posts before the file is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pictures[0].exists());
    }

    @Test
    public void refusedActivationTakesNothing() {
        answerActivation(Activity.RESULT_CANCELED);
        // Because the default is true, a missing key would fail here; the refusal must store false
        // explicitly.
        assertFalse(prefs.getBoolean("intruderActivated", true));

        assertNull(failedUnlock());
        // With no capture, the folder is never created.
        assertNull(folder.listFiles());
    }

    /** Intruder and both mail switches on; returns the mail handed to the chooser. */
    private Intent mailAfterFailedUnlock() {
        prefs.edit().putBoolean("intruderActivated", true).putString("userEmail", "owner@mail.example")
                .putBoolean("emailPhoto", true).putBoolean("emailLocation", true).commit();
        failedUnlock();
        // The next entry after the camera intent that failedUnlock already took out.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.choose_app_to_send_mail), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The actual mail is the intent wrapped in the chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mailCarriesPictureAndLastKnownLocation() {
        // Location permission is granted only here, so the other mail test runs without it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.5);
        location.setLongitude(2.25);
        location.setTime(1000);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        Intent mail = mailAfterFailedUnlock();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"owner@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(Uri.parse("content://media/external/images/media/7"), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // Latitude and longitude are joined by a comma after one space: 48.5 and 2.25 give "
        // 48.5,2.25".
        assertEquals(app.getString(R.string.last_known_location_phone) + " 48.5,2.25", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Mailing leaves the saved picture in place.
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void mailWithoutLocationPermissionSaysNotAvailable() {
        Intent mail = mailAfterFailedUnlock();
        // setUp never grants ACCESS_FINE_LOCATION, so the text falls back to the not-available
        // message.
        assertEquals(app.getString(R.string.device_location_is_not_available_now), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
