/*
 * Builds the legal-terms settings screen as a list with a terms section and a privacy section. The
 * ConsentGate is injected in onAttach, so it is set before onViewCreated builds the adapter and
 * before refresh fills it. Each document row opens LegalDocumentFragment through
 * openFragmentIfAllowed, with arguments naming the document type. An extra ad-consent row appears
 * only when the gate reports that consent is required for the current activity.
 */
package com.sysator.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.ItemDrawer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class LegalSettingsFragment extends SettingsFragment {

    /**
     * Filled by the application component in onAttach; refresh and the consent row's click handler
     * both read it, so neither may run before attach.
     */
    @Inject
    public ConsentGate googleConsentService;

    @Override
    public AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_ABOUT_LEGAL_TERMS;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Application application = Application.getInstance();
        // Injection follows super.onAttach so the field is ready before any view or list code
        // runs.
        application.appComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_about_legal_terms_header);

        // Both delegates are registered because refresh puts header items and row items into the
        // same list.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsHeaderAdapterDelegate())
                .addDelegate(new SettingsAdapterDelegate())
                .build();
        RecyclerView rv = settingsList;
        rv.setAdapter(listAdapter);
        RecyclerView rv2 = settingsList;
        rv2.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh() {
        // Rows are collected in display order. addHeader receives both the list and the map, and
        // the map later goes to the decorations, so a LinkedHashMap keeps its entries in the order
        // the headers were added.
        List<Object> content = new ArrayList<>();
        Map<Object, ItemDrawer> offsetMap = new LinkedHashMap<>();

        // terms section
        addHeader(getString(R.string.settings_about_terms_privacy_terms_service_lbl), content, offsetMap);

        SettingsAdapterDelegate.SettingsRowBuilder eulaBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
        eulaBuilder.title = getString(R.string.settings_about_eula_btn);
        // The EULA row asks for TERMS_AND_CONDITIONS. The other two document rows differ only in
        // the type passed to buildArguments.
        eulaBuilder.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LegalSettingsFragment.this.openFragmentIfAllowed(LegalDocumentFragment.class,
                        LegalDocumentFragment.buildArguments(LegalDocumentFragment.LegalDocumentType.TERMS_AND_CONDITIONS));
            }
        };
        SettingsAdapterDelegate.SettingsRowItem eulaRow = eulaBuilder.build();
        content.add(eulaRow);

        SettingsAdapterDelegate.SettingsRowBuilder legalNoticesBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
        legalNoticesBuilder.title = getString(R.string.settings_about_legal_notices_btn);
        legalNoticesBuilder.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LegalSettingsFragment.this.openFragmentIfAllowed(LegalDocumentFragment.class,
                        LegalDocumentFragment.buildArguments(LegalDocumentFragment.LegalDocumentType.LEGAL_NOTICES));
            }
        };
        SettingsAdapterDelegate.SettingsRowItem legalNotices = legalNoticesBuilder.build();
        content.add(legalNotices);

        // privacy data section
        addHeader(getString(R.string.settings_about_terms_privacy_privacy_lbl), content, offsetMap);

        SettingsAdapterDelegate.SettingsRowBuilder privacyPolicyBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
        privacyPolicyBuilder.title = getString(R.string.settings_about_privacy_policy_btn);
        privacyPolicyBuilder.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LegalSettingsFragment.this.openFragmentIfAllowed(LegalDocumentFragment.class,
                        LegalDocumentFragment.buildArguments(LegalDocumentFragment.LegalDocumentType.PRIVACY_POLICY));
            }
        };
        SettingsAdapterDelegate.SettingsRowItem privacyPolicyRow = privacyPolicyBuilder.build();
        content.add(privacyPolicyRow);

        ConsentGate consentGate = googleConsentService;
        FragmentActivity requireActivity = requireActivity();
        // When consent is not required, the privacy section holds only the privacy-policy row.
        // requireActivity throws if the fragment is detached, so refresh must run while attached.
        if (consentGate.isConsentRequired(requireActivity)) {
            SettingsAdapterDelegate.SettingsRowBuilder googleAdsConsentBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
            googleAdsConsentBuilder.title = getString(R.string.settings_about_terms_privacy_data_ads_btn);
            googleAdsConsentBuilder.clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The gate and activity are read again at click time rather than captured in
                    // refresh, so the form is shown over the activity the fragment is attached to
                    // when the row is tapped.
                    ConsentGate consentGate = LegalSettingsFragment.this.googleConsentService;
                    FragmentActivity requireActivity = LegalSettingsFragment.this.requireActivity();
                    consentGate.showConsentForm(requireActivity);
                }
            };
            SettingsAdapterDelegate.SettingsRowItem googleAdsConsentRow = googleAdsConsentBuilder.build();
            content.add(googleAdsConsentRow);
        }

        // Decorations and items come from the same pass, so the map filled by addHeader matches
        // the content list given to the list adapter.
        adapter.setDecorations(offsetMap);
        listAdapter.setItems(content);
    }
}
