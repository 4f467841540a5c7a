package com.sysator.common.intent;

import android.net.Uri;

import com.sysator.common.services.browser.BrowserListener;

/**
 * Opens other apps for the screens: system settings, the store page, the browser, the mail client
 * and installed packages.
 */
public interface IntentLauncher {

    void openNotificationSettings();

    /**
     * @return false when no store app can open the page
     */
    boolean openAppStorePage(String packageName);

    void openUrl(String url, BrowserListener listener);

    /**
     * Lets the user pick a mail app for a message with an optional attachment.
     */
    void sendEmail(String chooserTitle, String recipient, String subject, CharSequence body, Uri attachment);

    /**
     * Opens the mail app for a mailto link.
     */
    void sendEmail(String to, String cc, String subject, String body);

    /**
     * @return false when the package is not installed or has no launcher activity
     */
    boolean openPackage(String packageName);
}
