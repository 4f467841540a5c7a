/*
 * Hosts a WebView screen that loads one URL under a toolbar, with both the URL and the title taken
 * from the fragment arguments. The static buildArguments helpers write the bundle that onCreate
 * reads back. onViewCreated then configures the WebView, attaches a chained client, and either
 * restores saved WebView state or loads the URL. The chained clients toggle a loading spinner and
 * swap in an error view when a load fails. They also send mailto links, and optionally http and
 * https links, out through intentLauncher instead of loading them.
 */
package com.sysator.ui.settings;

import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.webview.ChainedWebViewClient;
import com.sysator.util.ViewUtils;

import java.util.HashMap;
import java.util.Locale;

public class WebViewFragment extends NFragment {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.web_view)
    protected WebView webView;
    @BindView(R.id.web_view_loading_progress)
    NSpinner webViewLoadingProgress;
    @BindView(R.id.empty_view)
    EmptyStateView emptyView;

    protected String title = null;
    protected String url = null;
    protected boolean openLinksInBrowser = true;

    /**
     * These keys are the ones onCreate reads. Only title and url are stored, so the
     * open-links-in-browser default of true stays in effect.
     */
    public static Bundle buildArguments(@NonNull final String title, @NonNull final String url) {
        final Bundle arguments = new Bundle();
        arguments.putString("ARG_TITLE", title);
        arguments.putString("ARG_URL", url);
        return arguments;
    }

    public static Bundle buildArguments(
        @NonNull final String title,
        @NonNull final String url,
        @NonNull AnalyticsKeys.ViewName screen
    ) {
        Bundle bundle = WebViewFragment.buildArguments(title, url);
        // Stored for getScreen, which reports it in place of the superclass's screen.
        bundle.putSerializable("SCREEN", screen);
        return bundle;
    }

    public static Bundle buildArgumentsWithoutBrowser(
        @NonNull final String title,
        @NonNull final String url,
        @NonNull AnalyticsKeys.ViewName screen
    ) {
        Bundle bundle = WebViewFragment.buildArguments(title, url, screen);
        // False makes createWebViewClient put a plain client in the external-link slot, so http
        // and https links are not handed to the browser.
        bundle.putBoolean("ARG_OPEN_LINKS_IN_BROWSER", false);
        return bundle;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.webview_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("ARG_TITLE");
            // A missing URL becomes an empty string, which loadInitialUrl skips. The browser flag
            // keeps its field default of true when its key is absent.
            url = getArguments().getString("ARG_URL", "");
            openLinksInBrowser = getArguments().getBoolean("ARG_OPEN_LINKS_IN_BROWSER", openLinksInBrowser);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the host is an AppCompatActivity; any other host throws ClassCastException here.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);

            actionBar.setTitle(title);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and password saving is turned off. SSL preferences from earlier
        // sessions are cleared before any page loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webView.clearSslPreferences();
        webView.setWebViewClient(createWebViewClient());
        webView.setOnTouchListener((view1, motionEvent) -> requestFocusOnTouch(view1, motionEvent));

        // onSaveInstanceState only writes this flag when a page had loaded. A bundle without the
        // flag falls through to loading the argument URL.
        boolean hasState = (savedInstanceState != null && savedInstanceState.getBoolean("hasWebViewState"));
        if (hasState) {
            webView.restoreState(savedInstanceState);
        } else {
            loadInitialUrl();
        }
    }

    /**
     * Gives the view focus on press or release if it lacks focus. It returns false so the touch is
     * not consumed and the WebView still handles it.
     */
    private static boolean requestFocusOnTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (!view.hasFocus()) {
                view.requestFocus();
            }
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a page has an original URL. The null check covers a call made
        // after the bindings are cleared.
        if (webView != null && !TextUtils.isEmpty(webView.getOriginalUrl())) {
            outState.putBoolean("hasWebViewState", true);
            webView.saveState(outState);
        }
    }

    protected void loadInitialUrl() {
        // An empty or null url loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            final HashMap<String, String> extraHeaders = new HashMap<>();
            webView.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any in-flight load when the fragment pauses; nothing in this class restarts it.
        webView.stopLoading();
    }

    protected final ChainedWebViewClient createProgressClient() {
        return new ChainedWebViewClient() {
            {
                name = "update spinners";
            }

            @Override
            public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // getView is null once the fragment's view is gone, so page events that arrive
                // later leave the spinner alone.
                if (getView() != null) {
                    setProgressVisible(true);
                }
            }

            @Override
            public final void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                if (getView() != null) {
                    setProgressVisible(false);
                }
            }
        };
    }

    protected final ChainedWebViewClient createEmptyStateClient() {
        return new ChainedWebViewClient() {
            {
                name = "update empty state";
            }

            @Override
            public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (getView() != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void reportReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                super.reportReceivedError(view, errorCode, description, failingUrl);

                // webView is null after the bindings are cleared, and an error reported then is
                // ignored.
                if (webView == null) {
                    return;
                }

                final boolean isConnected = networkMonitor.isConnected();
                // The starting guess is that any error while disconnected counts as no internet.
                // While connected, a listed code such as a timeout still counts as no internet,
                // and any other code shows the service-unavailable state.
                boolean isNoInternetError = !isConnected;

                switch (errorCode) {
                    // these errors count as a missing connection whatever the connectivity state says
                    case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                    case WebViewClient.ERROR_HOST_LOOKUP:
                    case WebViewClient.ERROR_TIMEOUT:
                    case WebViewClient.ERROR_IO:
                    case WebViewClient.ERROR_CONNECT:
                    case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                        isNoInternetError = true;
                        break;
                }

                showErrorState(isNoInternetError);

            }
        };
    }

    protected WebViewClient createWebViewClient() {
        // The entries go to chain in this order: empty state, progress, external links, email
        // links. The third slot is always filled, with a bare ChainedWebViewClient when
        // openLinksInBrowser is false.
        return ChainedWebViewClient.chain(new ChainedWebViewClient[]{
            createEmptyStateClient(),
            createProgressClient(),
            openLinksInBrowser ? new ChainedWebViewClient() {
                {
                    name = "open external links in browser";
                }

                @Override
                public final boolean shouldOverrideUrl(WebView view, String url) {
                    final String uri = url.toLowerCase(Locale.US);
                    if (uri.startsWith("http:") || uri.startsWith("https:")) {
                        // Hands the URL in its original case to intentLauncher and returns true to
                        // mark it handled; other schemes go to super.
                        intentLauncher.openUrl(url, null);
                        return true;
                    }
                    return super.shouldOverrideUrl(view, url);
                }
            } : new ChainedWebViewClient(),
            new ChainedWebViewClient() {
                {
                    name = "handle email links";
                }

                @Override
                public final boolean shouldOverrideUrl(WebView view, String url) {
                    if (MailTo.isMailTo(url)) {
                        // Parses the recipient, cc, subject and body out of the mailto URL and
                        // passes them to intentLauncher, returning true. URLs that are not mailto
                        // go to super.
                        final MailTo mailTo = MailTo.parse(url);
                        intentLauncher.sendEmail(mailTo.getTo(), mailTo.getCc(), mailTo.getSubject(), mailTo.getBody());
                        return true;
                    }
                    return super.shouldOverrideUrl(view, url);
                }
            }
        });
    }

    @Override
    public AnalyticsKeys.ViewName getScreen() {
        // A SCREEN argument, set by the overloads that take a screen, overrides the superclass's
        // screen; without one, the superclass value is used.
        if (getArguments() != null) {
            AnalyticsKeys.ViewName screen = (AnalyticsKeys.ViewName) getArguments().getSerializable("SCREEN");
            if (screen != null) {
                return screen;
            }
        }
        return super.getScreen();
    }

    protected final void setProgressVisible(boolean isVisible) {
        webViewLoadingProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * retry picks between two states. True shows the no-internet image and texts. False shows the
     * system-error image with the service-unavailable and try-later texts. The view is made
     * visible either way.
     */
    protected final void showErrorState(boolean retry) {
        emptyView.setImage(retry ? R.drawable.edge_no_internet_connection : R.drawable.edge_all_system_error);
        emptyView.setFirstLine(retry ? R.string.no_internet_connection_warning : R.string.service_unavailable_warning);
        emptyView.setSecondLine(retry ? R.string.no_internet_connection_call_to_action : R.string.try_again_later_call_to_action);
        emptyView.setVisibility(View.VISIBLE);
    }
}
