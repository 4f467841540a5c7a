// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader.impl;

import com.sysator.common.services.notification.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of DownloadNotification. */
public final class DownloadNotification_MembersInjector implements MembersInjector<DownloadNotification> {

    private final Provider<NotificationService> notificationServiceProvider;

    private DownloadNotification_MembersInjector(Provider<NotificationService> notificationServiceProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
    }

    public static MembersInjector<DownloadNotification> create(Provider<NotificationService> notificationServiceProvider) {
        return new DownloadNotification_MembersInjector(notificationServiceProvider);
    }

    @Override
    public void injectMembers(DownloadNotification instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.notificationService = notificationServiceProvider.get();
    }
}
