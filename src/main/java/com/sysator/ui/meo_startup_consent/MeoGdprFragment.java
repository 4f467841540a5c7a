/*
 * Shows a consent text from a bundled HTML asset in a web view and keeps the decline and accept
 * buttons disabled until the web view reports that the text was scrolled to the bottom. Colors
 * from the current theme are put into the HTML before it is shown. The web view calls back
 * onReachedBottom, which sets the flag and enables both buttons. Accepting dismisses the fragment,
 * while declining or pressing back ends the process.
 */
package com.sysator.ui.meo_startup_consent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.session2.SessionService;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.util.ViewUtils;
import com.sysator.util.ViewUtils2;

import javax.inject.Inject;

public class MeoGdprFragment extends NFragment implements ScrollListenerWebView.ScrollListener {

    @BindView(R.id.web_view)
    ScrollListenerWebView webView;

    @BindView(R.id.decline)
    Button declineButton;

    @BindView(R.id.accept)
    Button acceptButton;

    @Inject
    SessionService consentService;

    /**
     * This flag only ever changes from false to true, and onReachedBottom is the only place that
     * sets it.
     */
    boolean hasReachedBottom = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs on attach, so consentService is filled before any view callback.
        Application.getInstance().component.inject(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.startup_consent_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setListener(this);

        String html = assetSource.readAsset("gdpr.html");
        webView.getSettings().setSavePassword(false);
        webView.clearSslPreferences();
        // String.replace swaps every occurrence of each placeholder for the hex form of a theme
        // attribute color, so the page follows the active theme.
        html = html.replace("{text_color}", ViewUtils2.toHexColor(ViewUtils.getThemeColor(getContext(), R.attr.text_default_color)))
                .replace("{background_color}", ViewUtils2.toHexColor(ViewUtils.getThemeColor(getContext(), R.attr.deep_level_background_color)));
        ViewUtils2.setHtml(webView, html);
        // The flag is still false here, so both buttons start disabled.
        updateButtons();
    }

    @Override
    public final void onReachedBottom() {
        hasReachedBottom = true;
        updateButtons();
    }

    // The buttons stay disabled until the whole text has been scrolled through.
    private void updateButtons() {
        declineButton.setEnabled(hasReachedBottom);
        acceptButton.setEnabled(hasReachedBottom);
    }

    @OnClick
    void onDeclineClicked() {
        completeConsent(false);
    }

    @OnClick
    void onAcceptClicked() {
        completeConsent(true);
    }

    @Override
    public final boolean onBackPressed() {
        completeConsent(false);
        return false;
    }

    private void completeConsent(boolean isAccepted) {
        // Declining closes the app.
        if (!isAccepted) {
            // The process exits here, so on decline requestDismiss is never reached.
            System.exit(0);
        }

        // Only accepting gets this far.
        requestDismiss();
    }
}
