package com.bravanex.antitheftalert.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bravanex.antitheftalert.utils.ServiceStarter;

/**
 * Starts again, after a reboot, the protections whose auto switch is on. Being directBootAware it
 * gets LOCKED_BOOT_COMPLETED before the first unlock, and ServiceStarter reads the
 * device-protected settings that are readable then.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // From API 24 both LOCKED_BOOT_COMPLETED and BOOT_COMPLETED arrive; acting on the first only
        // keeps each service from being started twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        new ServiceStarter().startAutoServices(context);
    }
}
