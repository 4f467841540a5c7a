package com.sysator.common.services.notification;

import android.app.PendingIntent;
import android.net.Uri;

public interface NotificationService {

  /**
   * Each type has its own channel. ensureChannel returns the id to build notifications with.
   */
  enum NotificationChannelType {
    NAVIGATION,
    UPDATES,
    NOTIFICATIONS,
    WDW
  }

  /**
   * For the common case without data: passes a null Uri, so the intent carries only the action.
   */
  final class NotificationPendingIntents {
    public static PendingIntent getPendingIntent(NotificationService notificationService, String action) {
      return notificationService.createPendingIntent(action, null);
    }
  }

  /** @return resource Id for the icon which will be used for notifications */
  int getIconRes();

  /** @return resource Id for the color attribute used to color notifications */
  int getAccentColor();

  /** Create the full standard set of channels */
  void createChannels();

  /** Ensure the given channel is present */
  String ensureChannel(NotificationChannelType channel);

  /** Check if the given channel is enabled */
  boolean isChannelEnabled(NotificationChannelType channel);

  /** Create a PendingIntent for the given Intent action */
  PendingIntent createPendingIntent(String action, Uri data);

}
