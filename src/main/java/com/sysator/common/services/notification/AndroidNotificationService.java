/*
 * Registers Android notification channels and answers whether a given channel can currently show
 * notifications. Each channel type gets an id, a localized name and an importance from three
 * parallel switches. On Android O and later, createChannels registers every channel once and again
 * after each locale change, so the names follow the current language. Earlier versions have no
 * channels and fall back to the app-wide notification switch. The class also supplies the
 * notification icon and accent colour attribute ids, and builds activity PendingIntents addressed
 * to this app's package.
 */
package com.sysator.common.services.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.BroadcastFlows;

import kotlin.NoWhenBranchMatchedException;

public final class AndroidNotificationService implements NotificationService {

  private final Context appContext;
  private final NotificationManager notificationManager;
  /**
   * Holds a theme attribute resource id, not a resolved colour value; callers must resolve it
   * against a theme before use.
   */
  private final int accentColorAttr;
  private final int iconResId;

  public AndroidNotificationService(
      Context appContext,
      NotificationManager notificationManager
  ) {
    this.appContext          = appContext;
    this.notificationManager = notificationManager;
    this.accentColorAttr     = R.attr.system_notification_color;
    this.iconResId           = R.drawable.notification_icon;
  }

  @Override public final void createChannels() {
    // Below Android O channels do not exist, so nothing is registered and no locale listener is
    // set up.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

    createAllChannels();

    // channel names are localized strings
    BroadcastFlows.broadcastFlow(appContext, new IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        .subscribe(any -> createAllChannels());
  }

  void createAllChannels() {
    NotificationChannelType[] channels = NotificationChannelType.values();
    for (NotificationChannelType channel : channels) {
      ensureChannel(channel);
    }
  }

  @Override public final int getAccentColor() {
    return accentColorAttr;
  }

  @Override public final int getIconRes() {
    return iconResId;
  }

  @Override public final String ensureChannel(NotificationChannelType channel) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Registering a channel whose id already exists updates its name, which is how the
      // locale-change listener re-labels existing channels.
      NotificationChannel channelSetting = new NotificationChannel(channelId(channel), appContext.getString(channelNameRes(channel)), channelImportance(channel));
      notificationManager.createNotificationChannel(channelSetting);
    }
    // The id is returned on every version so callers can hand it to a notification builder; before
    // O the builder ignores it.
    return channelId(channel);
  }

  @Override public final boolean isChannelEnabled(NotificationChannelType channel) {
    // Before O there are no per-channel settings, so only the app-wide switch decides.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return notificationsEnabled();

    if (TextUtils.isEmpty(channelId(channel)) || !notificationsEnabled()) {
      return false;
    }
    NotificationChannel channelSetting = notificationManager.getNotificationChannel(channelId(channel));
    // A channel counts as enabled only while the user has not lowered it below the importance it
    // was created with: if WDW, created HIGH, is lowered to DEFAULT this gives false, while a LOW
    // channel at LOW still gives true.
    return channelSetting.getImportance() >= channelImportance(channel);
  }

  @Override public final PendingIntent createPendingIntent(String action, Uri data) {
    Intent intent = new Intent(action);
    if (data != null) {
      intent.setData(data);
    }
    // Restricting the intent to this package keeps the implicit action from resolving to another
    // app's activity.
    intent.setPackage(appContext.getPackageName());
    // Request code 0 with FLAG_CANCEL_CURRENT means a call cancels any earlier PendingIntent
    // matching the same action, data and package, and returns a fresh one.
    return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  private boolean notificationsEnabled() {
    return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
  }

  /**
   * The three switches must stay in step: every enum constant needs a case in each, otherwise the
   * default throws NoWhenBranchMatchedException at runtime.
   */
  private static String channelId(NotificationChannelType channel) {
    switch (channel) {
      case NAVIGATION:    return "Navigation";
      case UPDATES:       return "Updates";
      case NOTIFICATIONS: return "Notifications";
      case WDW:           return "WrongWayDriving";
      default: throw new NoWhenBranchMatchedException();
    }
  }

  private static int channelNameRes(NotificationChannelType channel) {
    switch (channel) {
      case NAVIGATION:    return R.string.channel_notifications_navigation_lbl;
      case UPDATES:       return R.string.channel_notifications_updates_lbl;
      case NOTIFICATIONS: return R.string.channel_notifications_push_lbl;
      case WDW:           return R.string.settings_display_wrong_way_warning_lbl;
      default: throw new NoWhenBranchMatchedException();
    }
  }

  private static int channelImportance(NotificationChannelType channel) {
    switch (channel) {
      case NAVIGATION:    return NotificationManager.IMPORTANCE_LOW;
      case UPDATES:       return NotificationManager.IMPORTANCE_LOW;
      case NOTIFICATIONS: return NotificationManager.IMPORTANCE_LOW;
      // Only the wrong way warning channel is created with high importance, so it can make sound
      // and pop up; the other three are low and silent.
      case WDW:           return NotificationManager.IMPORTANCE_HIGH;
      default: throw new NoWhenBranchMatchedException();
    }
  }
}
