/*
 * Builds a settings screen of three rows, each opening a legal page in a web-view fragment.
 * onViewCreated sets the toolbar, installs a single-delegate adapter and an item animator.
 * populateSettings then fills that adapter with the rows. A click passes a header string, a Single
 * URL from serviceUrls and an analytics view name to loadAndShowPage, which subscribes and hands
 * the emitted URL to showWebPage to open AutomotiveWebViewFragment.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public class AboutLegalTermsFragment extends AutomotiveSettingsFragment {
    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_ABOUT_LEGAL_TERMS;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(com.kartatech.kartaauto.acr.R.string.settings_about_legal_terms_header);

        // A fresh adapter is built each time the view is created, so no rows carry over from an
        // earlier view; populateSettings writes into this listAdapter and relies on it being
        // assigned here first.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        settingsList.setItemAnimator(itemAnimator);
    }

    @Override
    public final void populateSettings() {
        // All three rows are always added, with no condition, in the order terms, privacy policy,
        // legal notices.
        List items = new ArrayList<>();


        final AutomotiveSettingsAdapterDelegate.Builder versionBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        versionBuilder.title = getString(com.kartatech.kartaauto.acr.R.string.settings_about_eula_btn);
        // A row's page is set only by the arguments its handler passes: this row's handler loads
        // fetchTermsOfService under the EULA header with the TERMS view name.
        versionBuilder.clickListener = this::onVersionClick;
        items.add(versionBuilder.build());

        final AutomotiveSettingsAdapterDelegate.Builder privacyPolicyBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        privacyPolicyBuilder.title = getString(com.kartatech.kartaauto.acr.R.string.settings_about_privacy_policy_btn);
        privacyPolicyBuilder.clickListener = this::openMainMenu;
        items.add(privacyPolicyBuilder.build());

        final AutomotiveSettingsAdapterDelegate.Builder legalNoticesBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        legalNoticesBuilder.title = getString(com.kartatech.kartaauto.acr.R.string.settings_about_legal_notices_btn);
        legalNoticesBuilder.clickListener = this::onNavigationClicked;
        items.add(legalNoticesBuilder.build());


        listAdapter.setItems(items);
    }

    private void onVersionClick(View view) {
        loadAndShowPage(com.kartatech.kartaauto.acr.R.string.about_settings_eula_header, serviceUrls.fetchTermsOfService(), AnalyticsKeys.ViewName.SETTINGS_ABOUT_LEGAL_TERMS_TERMS);
    }

    private void openMainMenu(View view) {
        loadAndShowPage(com.kartatech.kartaauto.acr.R.string.about_settings_privacy_policy_header, serviceUrls.fetchPrivacyPolicy(), AnalyticsKeys.ViewName.SETTINGS_ABOUT_LEGAL_TERMS_PRIVACY_POLICY);
    }

    private void onNavigationClicked(View view) {
        loadAndShowPage(com.kartatech.kartaauto.acr.R.string.about_settings_legal_notices_header, serviceUrls.fetchGeneralTerms(), AnalyticsKeys.ViewName.SETTINGS_ABOUT_LEGAL_TERMS_LEGAL_NOTICES);
    }

    // Resolves the page URL, then opens it in a web view.
    private void loadAndShowPage(@StringRes int titleRes, Single<String> httpsWebUrl, AnalyticsKeys.ViewName viewName) {
        // Nothing opens until the Single emits; errors first pass through RxUtils.emptyOnError and
        // the subscriber gives only an onNext action, so at most one page opens per click, using
        // the titleRes and viewName captured by the lambda.
        httpsWebUrl.toObservable().compose(RxUtils.<String>emptyOnError()).compose(this.<String>applySchedulersWithLifecycle()).subscribe(webUrl -> {
            showWebPage(titleRes, viewName, webUrl);
        });
    }

    private void showWebPage(@StringRes int titleRes, AnalyticsKeys.ViewName viewName, String webUrl) {
        Class<AutomotiveWebViewFragment> clazz = AutomotiveWebViewFragment.class;
        // The header text is resolved here, when the URL arrives, not at click time.
        String title = getString(titleRes);
        Bundle args = AutomotiveWebViewFragment.newArguments(title, webUrl, viewName);
        openFragment(clazz, args);
    }
}
