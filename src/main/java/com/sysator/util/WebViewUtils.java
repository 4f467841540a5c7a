package com.sysator.util;

import android.webkit.WebView;

public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Shows the given HTML text in the web view.
     */
    public static void setHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
