// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader.impl;

import com.sysator.common.services.notification.NotificationService;

import javax.inject.Inject;

/**
 * The download progress notification. The app's copy of the library has its notification service
 * injected (AppComponent.inject(DownloadNotification)); as nothing is downloaded here, no
 * notification is ever posted.
 */
public class DownloadNotification {

    @Inject
    public NotificationService notificationService;
}
