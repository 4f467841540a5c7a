/*
 * Web view screen that signs the user in or out depending on an action passed through its
 * arguments. createArguments stores the action in the bundle, onCreate reads it back, and it then
 * selects both the toolbar title and what loadInitialUrl does. The session service is injected in
 * onAttach, which the fragment lifecycle runs before onCreate.
 */
package com.sysator.ui.meo_login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.session2.SessionService;
import com.sysator.ui.settings.WebViewFragment;
import com.sysator.ui.webview.ChainedWebViewClient;
import com.sysator.util.BundleArgs;

import javax.inject.Inject;

public class MeoLoginWebFragment extends WebViewFragment {
    /**
     * Set in onCreate from the arguments; null if the bundle lacks the key, and switching on a
     * null enum throws NullPointerException wherever the code switches on it.
     */
    private MeoLoginWebFragment.Action action;

    @Inject
    protected SessionService urlProvider;

    public enum Action {
        LOGIN,
        LOGOUT
    }

    public static Bundle createArguments(MeoLoginWebFragment.Action action) {
        // The key "action" must match the one onCreate reads back.
        return new BundleArgs.BundleBuilder(buildArguments("", "")).putSerializable("action", action).bundle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Application.getInstance().appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.action = (MeoLoginWebFragment.Action) getArguments().getSerializable("action");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.toolbar.setNavigationIcon(R.drawable.ic_action_cross);
        // The cast throws ClassCastException if the host activity is not an
        // androidx.appcompat.app.AppCompatActivity. The title is set only when an action bar exists.
        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            switch (this.action) {
                case LOGIN:
                    actionBar.setTitle(R.string.sign_in_header);
                    return;
                case LOGOUT:
                    actionBar.setTitle(R.string.sign_out_header);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return ChainedWebViewClient.chain(new ChainedWebViewClient() {
            // Overrides only to delegate to the parent, so URL handling is ChainedWebViewClient's
            // default; the empty-state and progress clients are passed after it into the chain.
            @Override
            public final boolean shouldOverrideUrl(WebView webView, String url) {
                return super.shouldOverrideUrl(webView, url);
            }
        }, createEmptyStateClient(), createProgressClient());
    }

    @Override
    public final void loadInitialUrl() {
        String sessionId;
        // Only LOGIN fetches a value; LOGOUT falls to default, leaves sessionId null and so
        // dismisses the screen below.
        switch (this.action) {
            case LOGIN:
                sessionId = this.urlProvider.getSessionId();
                break;
            default:
                sessionId = null;
                break;
        }
        // Nothing to load for this action: close the screen instead
        if (TextUtils.isEmpty(sessionId)) {
            requestDismiss();
        } else {
            // The value from the session service is loaded as the page address itself.
            this.webView.loadUrl(sessionId);
        }
    }
}
