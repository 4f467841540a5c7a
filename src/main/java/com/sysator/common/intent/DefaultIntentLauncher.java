/*
 * Opens other apps through implicit Android intents built from the stored context. Every request
 * goes through start, which adds the new-task flag and turns a missing handler into false. The
 * boolean methods return that result, and the void ones drop it.
 */
package com.sysator.common.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sysator.common.services.browser.BrowserListener;

/**
 * IntentLauncher on plain Android intents, started from the application context as new tasks.
 */
public final class DefaultIntentLauncher implements IntentLauncher {

    private final Context context;

    public DefaultIntentLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void openNotificationSettings() {
        // Opens the system notification settings page for this app, named by the context's package
        // name.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(intent);
    }

    @Override
    public boolean openAppStorePage(String packageName) {
        // Uses a market: URI, so the result is false when no installed app handles that scheme.
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    @Override
    public void openUrl(String url, BrowserListener listener) {
        // The result of start is dropped, so a URL that no app can open does nothing.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void sendEmail(String chooserTitle, String recipient, String subject, CharSequence body, Uri attachment) {
        // With an attachment, ACTION_SEND with the message/rfc822 type lets mail apps match and
        // receive the stream. Without one, ACTION_SENDTO with mailto: data offers only apps that
        // handle mailto links.
        Intent intent = new Intent(attachment != null ? Intent.ACTION_SEND : Intent.ACTION_SENDTO);
        if (attachment != null) {
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            // Lets the app the user picks read the attachment URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setData(Uri.parse("mailto:"));
        }
        if (recipient != null) {
            // EXTRA_EMAIL and EXTRA_CC take String arrays, not a single string.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        // The chooser intent is what start flags and launches, so the new-task flag applies to the
        // chooser.
        start(Intent.createChooser(intent, chooserTitle));
    }

    @Override
    public void sendEmail(String to, String cc, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        }
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(intent);
    }

    @Override
    public boolean openPackage(String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // When the package has no launch intent, the short-circuit returns false without calling
        // start.
        return intent != null && start(intent);
    }

    private boolean start(Intent intent) {
        // Needed because the context is not an activity, and Android requires a new task for
        // activities started from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
