package com.sysator.common.services.browser;

/**
 * Callback handed to IntentLauncher.openUrl by screens that want to hear about the browser they
 * open; the screens here pass null.
 */
public interface BrowserListener {
}
