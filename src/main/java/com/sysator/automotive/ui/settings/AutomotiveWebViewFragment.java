/*
 * Shows a web page or inline HTML in a WebView under a toolbar whose back arrow dismisses the
 * screen. onCreate reads title, url and content from the arguments. onStart loads the url with an
 * Accept-Language header, or renders content when the url is empty, and onPause and onStop stop
 * any load in progress. The WebViewClient shows and hides the spinner around page loads, routes
 * mailto links to intentLauncher, and injects theme-colored CSS once the initial url has finished
 * loading.
 */
package com.sysator.automotive.ui.settings;

import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.BundleArgs;
import com.sysator.util.ViewUtils;
import com.sysator.util.ViewUtils2;
import com.sysator.text.TextHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AutomotiveWebViewFragment extends NFragment {

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.spinner)
    public NSpinner spinner;

    /**
     * Set from the arguments in onCreate; an empty url makes onStart render content instead.
     */
    protected String title = null;
    protected String url = null;
    protected String content = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so this fragment must be created with
        // arguments, for example from newArguments.
        title = getArguments().getString("ARG_TITLE");
        url = getArguments().getString("ARG_URL");
        content = getArguments().getString("ARG_CONTENT");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setTitle(title);
        toolbar.setMainMenuIcon(R.drawable.ai_action_arrow_back);
        toolbar.setMainMenuClickListener(this::onNavigationClicked);

        // JavaScript must be enabled for the style injection in onPageFinished, which runs as a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.clearSslPreferences();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The null check covers callbacks that arrive after the view binding has set
                // spinner to null.
                if (spinner != null) {
                    spinner.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // mailto links are passed to intentLauncher as recipients, cc, subject and body. Returning
                // true keeps the WebView from trying to navigate to them.
                if (MailTo.isMailTo(url)) {
                    final MailTo mailTo = MailTo.parse(url);
                    intentLauncher.sendEmail(mailTo.getTo(), mailTo.getCc(), mailTo.getSubject(), mailTo.getBody());
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (spinner != null) {
                    spinner.setVisibility(View.GONE);
                }
                // Styling is applied only when the finished page is the url this fragment was
                // opened with; pages reached by following links keep their own colors.
                if (TextUtils.equals(url, AutomotiveWebViewFragment.this.url)) {
                    // injects the theme's text and link colors into the loaded page
                    if (getContext() != null) {
                        final int bodyColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_webview_body_text_color);
                        final int linkColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_webview_link_color);
                        // The injected CSS looks like "body { color:#333333;} a{ color:#3366cc;}"
                        // and is appended to the page head as a style element.
                        view.loadUrl("javascript:" + "var s = document.createElement(\"style\");" + "s.innerHTML = \""
                                + TextHelper.formatInvariant("body { color:%s;} a{ color:%s;}",
                                        AutomotiveWebViewFragment.toColorHex(bodyColor),
                                        AutomotiveWebViewFragment.toColorHex(linkColor)) + "\";"
                                + "document.getElementsByTagName(\"head\")[0].appendChild(s);");
                    }
                }
            }
        });
        webView.setOnTouchListener(AutomotiveWebViewFragment::requestFocusOnTouch);
        webView.setBackgroundColor(ViewUtils.getThemeColor(getContext(), R.attr.automotive_webview_bkg_color));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_webview_fragment;
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    /**
     * Gives the view focus on press or release if it lacks focus. It returns false so the WebView
     * still handles the touch as usual.
     */
    private static boolean requestFocusOnTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }

    private static String toColorHex(int color) {
        // Drops the alpha byte and prints six lowercase hex digits, so 0xFF3366CC becomes
        // "#3366cc"; the %06x zero-padding keeps dark colors at six digits.
        return TextHelper.formatInvariant("#%06x", color & 0x00ffffff);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Map<String, String> headers = new HashMap<>();
        // Locale.toString uses the underscore form, for example "en_US".
        headers.put("Accept-Language", Locale.getDefault().toString());
        // Loading runs on every start, so returning to the screen loads the page again.
        if (TextUtils.isEmpty(url)) {
            ViewUtils2.setHtml(webView, content);
        } else {
            webView.loadUrl(url, headers);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Loading is stopped here and in onPause, so a load does not continue while the screen is
        // hidden.
        this.webView.stopLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.stopLoading();
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        // Uses the analytics view name passed as SCREEN when it is present; otherwise it falls
        // back to the parent's default.
        if (getArguments() != null) {
            final AnalyticsKeys.ViewName serializable = (AnalyticsKeys.ViewName) getArguments().getSerializable("SCREEN");
            if (serializable != null) {
                return serializable;
            }
        }
        return super.getStartupPolicy();
    }

    /**
     * content is always null in this bundle, so fragments built from it load url in onStart.
     */
    public static Bundle newArguments(final String title, final String url, final AnalyticsKeys.ViewName analyticsKey) {
        return new BundleArgs.BundleBuilder() //
                .putString("ARG_TITLE", title) //
                .putString("ARG_URL", url) //
                .putString("ARG_CONTENT", null) //
                .putSerializable("SCREEN", analyticsKey) //
                .bundle;
    }

}
