/*
 * Places NewAppWidget in a shadow AppWidgetManager and checks its icons' click handlers, the
 * services they start and the icons shown while those services run, plus the start of auto-enabled
 * services at boot. The class runs on SDK 35 with LauncherShadow, so the widget's partial updates
 * are applied to the placed view and iconRes reads the drawable currently shown. setUp grants the
 * microphone and stores password "1234", without which no icon gets a handler.
 */
package com.bravanex.antitheftalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bravanex.antitheftalert.service.ChargeService;
import com.bravanex.antitheftalert.service.PocketService;
import com.bravanex.antitheftalert.service.SensorService;
import com.bravanex.antitheftalert.utils.NewAppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = WidgetTest.LauncherShadow.class)
public class WidgetTest {

    /** Robolectric's shadow drops partial updates; a launcher applies them to the placed view. */
    @Implements(AppWidgetManager.class)
    public static class LauncherShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            // reapply runs the RemoteViews actions on the view already placed for each widget id
            // instead of inflating a new one.
            for (int id : appWidgetIds) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }

    private static final int[] ICONS = {R.id.iv_charger_widget, R.id.iv_headset_widget,
            R.id.iv_motion_widget, R.id.iv_noise_widget, R.id.iv_pocket_widget};

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        prefs = app.createDeviceProtectedStorageContext().getSharedPreferences("sharedTrack", 0);
        prefs.edit().putString("password", "1234").commit();
    }

    private View placeWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget id, and getViewFor gives the view inflated for it.
        return widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget));
    }

    private int iconRes(View widget, int viewId) {
        ImageView icon = widget.findViewById(viewId);
        // Identifies the drawable shown by the resource id it was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Taps the icon, runs the service it asked for, then stops it, checking the icon each time. */
    private void armFromWidget(View widget, int viewId, int requestCode,
                               Class<? extends Service> service, int orange, int green) {
        widget.findViewById(viewId).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // The shadow does not enforce it, but from API 31 a PendingIntent needs a mutability flag.
        assertNotNull(PendingIntent.getForegroundService(app, requestCode, started,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        ServiceController<? extends Service> controller =
                Robolectric.buildService(service, started).create().startCommand(0, 1);
        // Orange while the service runs; destroying the service turns the icon green again.
        assertEquals(orange, iconRes(widget, viewId));
        controller.destroy();
        assertEquals(green, iconRes(widget, viewId));
    }

    @Test
    public void placedWidgetArmsMotionAndChargerAndColoursTheirIcons() {
        View widget = placeWidget();
        for (int id : ICONS) assertTrue(widget.findViewById(id).hasOnClickListeners());
        assertEquals(R.drawable.motion_green, iconRes(widget, R.id.iv_motion_widget));

        // Motion uses request code 5 and the charger uses request code 1.
        armFromWidget(widget, R.id.iv_motion_widget, 5, SensorService.class,
                R.drawable.motion_orange, R.drawable.motion_green);
        armFromWidget(widget, R.id.iv_charger_widget, 1, ChargeService.class,
                R.drawable.charger_orange, R.drawable.charger_green);
    }

    @Test
    public void runningServiceOrMissingPasswordLeavesIconWithoutHandler() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ChargeService.class);
        // ActivityManager reports ChargeService as running, so the charger icon gets no handler
        // while the headset icon keeps its own.
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        View widget = placeWidget();
        assertFalse(widget.findViewById(R.id.iv_charger_widget).hasOnClickListeners());
        assertTrue(widget.findViewById(R.id.iv_headset_widget).hasOnClickListeners());

        // Without a stored password, none of the five icons gets a handler.
        prefs.edit().remove("password").commit();
        widget = placeWidget();
        for (int id : ICONS) assertFalse(widget.findViewById(id).hasOnClickListeners());
    }

    @Test
    public void bootStartsOnceEachServiceWhoseAutoSwitchIsOn() {
        prefs.edit().putBoolean("switchAutoPocket", true).putBoolean("switchAutoMotion", true)
                .putBoolean("switchAutoCharger", false).commit();
        // Both boot broadcasts are sent, yet each enabled service must start only once; the
        // charger's switch is off, so it must not start.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(app.getMainLooper()).idle();

        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            started.add(i.getComponent().getClassName());
        // Sorting makes the check independent of the order in which the services were started.
        Collections.sort(started);
        assertEquals(Arrays.asList(PocketService.class.getName(), SensorService.class.getName()),
                started);
    }
}
