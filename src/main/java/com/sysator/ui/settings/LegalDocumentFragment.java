/*
 * Shows one of three legal documents in the inherited web view and reports it as its own analytics
 * screen. The caller builds arguments with buildArguments, and onCreate reads the document type
 * back into section. onViewCreated titles the action bar from that type, and loadInitialUrl
 * fetches the document's address from serviceUrls asynchronously. A fetched address is loaded with
 * an Accept-Language header; a failed fetch hides the progress indicator and switches to the error
 * state. Every method after onCreate reads section, so the fragment needs arguments made by
 * buildArguments.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LegalDocumentFragment extends WebViewFragment {

    /**
     * Null until onCreate; getScreen, onViewCreated and loadInitialUrl all dereference it.
     */
    private LegalDocumentType section;

    /**
     * Each constant pairs the action bar title resource with the analytics view name that
     * getScreen reports.
     */
    public enum LegalDocumentType {

        TERMS_AND_CONDITIONS(R.string.about_settings_eula_header, ViewName.SETTINGS_ABOUT_LEGAL_TERMS_TERMS),
        PRIVACY_POLICY(R.string.about_settings_privacy_policy_header, ViewName.SETTINGS_ABOUT_LEGAL_TERMS_PRIVACY_POLICY),
        LEGAL_NOTICES(R.string.about_settings_legal_notices_header, ViewName.SETTINGS_ABOUT_LEGAL_TERMS_LEGAL_NOTICES);

        private final int titleRes;
        private ViewName settingsKey;

        LegalDocumentType(int titleRes, ViewName settingsKey) {
            this.titleRes = titleRes;
            this.settingsKey = settingsKey;
        }

    }

    /**
     * Passes empty strings to the base builder and stores the type under ARG_SECTION, the key
     * onCreate reads back; the address itself comes later from loadInitialUrl.
     */
    public static Bundle buildArguments(LegalDocumentType section) {
        Bundle args = WebViewFragment.buildArguments("", "");
        args.putSerializable("ARG_SECTION", section);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one in buildArguments; without those arguments section cannot be
        // set and the later calls fail.
        section = (LegalDocumentType) getArguments().getSerializable("ARG_SECTION");
    }

    @Override
    public final ViewName getScreen() {
        return section.settingsKey;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host activity is an AppCompatActivity; the null check covers an activity
        // without a support action bar.
        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(section.titleRes);
        }
    }

    /**
     * Loads the URL of the selected legal document into the {@link #webView}.
     */
    @Override
    protected final void loadInitialUrl() {
        rx.Single<String> remoteUrl = null;
        // Each constant has its own case; a constant added without one would leave remoteUrl null
        // at the subscribe call below.
        switch (section) {
            case TERMS_AND_CONDITIONS:
                remoteUrl = serviceUrls.fetchTermsOfService();
                break;
            case PRIVACY_POLICY:
                remoteUrl = serviceUrls.fetchPrivacyPolicy();
                break;
            case LEGAL_NOTICES:
                remoteUrl = serviceUrls.fetchGeneralTerms();
                break;
        }
        // Shown before the request starts; showLoadError hides it again on failure.
        setProgressVisible(true);
        final LegalDocumentFragment self = this;
        // The Single becomes an Observable so the base class transformer can be composed in; the
        // emitted address goes to loadUrl and any error goes to showLoadError.
        remoteUrl.toObservable()
                .compose(applySchedulersWithLifecycle())
                .subscribe((url) -> self.loadUrl(url), (error) -> self.showLoadError(error));
    }

    private void loadUrl(String url) {
        Map<String, String> headers = new HashMap<>();
        // Locale.toString gives the underscore form, for example en_US for US English.
        headers.put("Accept-Language", Locale.getDefault().toString());
        webView.loadUrl(url, headers);
    }

    private void showLoadError(Throwable error) {
        // Hides the indicator shown in loadInitialUrl and then switches to the error state.
        setProgressVisible(false);
        showErrorState(true);
    }

}
