/*
 * View helpers that format a color int as a six-digit hex string and load an HTML string into a
 * WebView.
 */
package com.sysator.util;

import android.webkit.WebView;

public final class ViewUtils2 {
    public static final String toHexColor(int color) {
        // Masking drops the alpha byte, and %06x pads with zeros in lowercase: 0xFF0000AB becomes
        // #0000ab.
        return String.format("#%06x", color & 16777215);
    }

    public static final void setHtml(WebView $this$setHtml, String html) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setHtml, "$this$setHtml");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(html, "html");
        $this$setHtml.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
    }
}
