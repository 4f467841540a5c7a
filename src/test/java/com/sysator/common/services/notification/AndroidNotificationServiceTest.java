/*
 * Checks that AndroidNotificationService registers its channels with the system
 * NotificationManager, names them from string resources and reports whether a channel counts as
 * on. It also checks that the service builds PendingIntents that open this app. Robolectric's
 * shadow of PendingIntent exposes the Intent saved inside it. The second test lowers a channel's
 * importance directly on the manager, as a user would in the settings, and reads the service's
 * verdict.
 */
package com.sysator.common.services.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kartatech.kartaauto.acr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Notification channels and the intent a notification opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidNotificationServiceTest {

    @Test
    public void createsEveryChannelWithItsNameAndOpensTheAppForAnAction() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The manager comes from the Robolectric application, so channels created by the service
        // can be read back through it.
        AndroidNotificationService notifications = new AndroidNotificationService(context, manager);

        notifications.createChannels();

        // createChannels registers four channels in all.
        assertEquals(4, manager.getNotificationChannels().size());
        // ensureChannel returns the channel's id, used here to fetch the registered channel.
        NotificationChannel navigation = manager.getNotificationChannel(
                notifications.ensureChannel(NotificationService.NotificationChannelType.NAVIGATION));
        assertEquals(context.getString(R.string.channel_notifications_navigation_lbl), navigation.getName().toString());
        // Right after creation the WDW channel counts as enabled.
        assertTrue(notifications.isChannelEnabled(NotificationService.NotificationChannelType.WDW));

        PendingIntent open = notifications.createPendingIntent("com.sysator.mi9.BACKGROUNDNOTIFICATION", Uri.parse("app://store/updates"));
        Intent intent = Shadows.shadowOf(open).getSavedIntent();
        // The intent starts an activity rather than a broadcast or a service.
        assertTrue(Shadows.shadowOf(open).isActivityIntent());
        assertEquals("com.sysator.mi9.BACKGROUNDNOTIFICATION", intent.getAction());
        // The package is set to this app's own, so the intent resolves only inside it.
        assertEquals(context.getPackageName(), intent.getPackage());
    }

    @Test
    public void wrongWayChannelLoweredByTheUserCountsAsOff() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        AndroidNotificationService notifications = new AndroidNotificationService(context, manager);
        // ensureChannel registers the channel if needed and returns its id, so the next line finds
        // it on the manager.
        String id = notifications.ensureChannel(NotificationService.NotificationChannelType.WDW);

        // the user turns the channel down to a silent one in the system settings
        manager.getNotificationChannel(id).setImportance(NotificationManager.IMPORTANCE_LOW);

        // After being lowered to IMPORTANCE_LOW, the channel reads as disabled even though it
        // still exists.
        assertFalse(notifications.isChannelEnabled(NotificationService.NotificationChannelType.WDW));
    }
}
