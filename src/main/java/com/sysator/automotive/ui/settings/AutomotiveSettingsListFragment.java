/*
 * Builds the automotive settings screen as a list of headed rows and rebuilds that list whenever
 * settings change. onViewCreated sets up a DelegationAdapter with four row delegates and
 * subscribes to appSettings changes, and each change calls applySchedulers.reload(). When
 * applySchedulers signals ready, populateSettings regenerates every row from the current setting
 * values. Each row's click listener opens its own sub-screen fragment, and getVoiceName resolves
 * the voice row's subtitle from the voice list that applySchedulers returns. apkDownloader is
 * injected in onAttach and must be set before populateSettings reads it.
 */
package com.sysator.automotive.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdatePopup;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsHeaderAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsLinkAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveUpdateAdapterDelegate;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.tts.VoiceSettingsData;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.address.MetricUnitsPolicy;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.util.rx.RxUtils;
import com.sysator.text.TextHelper;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Automotive settings fragment
 */

public class AutomotiveSettingsListFragment extends AutomotiveSettingsFragment {

    /**
     * Injected in onAttach; populateSettings asks it whether a download is running to decide if
     * the update row is shown.
     */
    @Inject
    ApkDownloader apkDownloader;

    /**
     * Reports this screen to analytics as SETTINGS.
     */
    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.SETTINGS;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs in onAttach, which comes before onViewCreated, so apkDownloader is set
        // before the subscriptions below can trigger populateSettings.
        Application.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_header);
        setupMainMenuToolbar();
        // One delegate for each kind of row that populateSettings creates: plain setting rows, the
        // update row, section headers and the link-style restore row.
        listAdapter = new DelegationAdapter.Builder() //
                .addDelegate(new AutomotiveSettingsAdapterDelegate()) //
                .addDelegate(new AutomotiveUpdateAdapterDelegate()) //
                .addDelegate(new AutomotiveSettingsHeaderAdapterDelegate()) //
                .addDelegate(new AutomotiveSettingsLinkAdapterDelegate()) //
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());

        // Each settings emission is delivered through applyRxSchedulers and bound to the view
        // lifecycle. It only asks applySchedulers to reload; it does not rebuild the list itself.
        appSettings.changes() //
                .compose(new RxUtils.ComposeAllObservable(new ObservableTransformer[]{NFragment.applyRxSchedulers(), bindToLifecycleV2()})) //
                .subscribe(this::onSettingsReady);

        // The list is rebuilt only on this ready signal, so settings changes reach
        // populateSettings solely by way of the reload call above.
        applySchedulers.getReadyObservable() //
                .compose(this.<Void>applySchedulersWithLifecycle()) //
                .subscribe(this::onRebuildRequest);
    }

    /**
     * The emitted settings value is ignored; any change triggers a reload.
     */
    private void onSettingsReady(Object unused) throws Exception {
        applySchedulers.reload();
    }

    private void onRebuildRequest(Void unused) {
        populateSettings();
    }

    /**
     * Rebuilds the whole item list on every call, so the order of the code here is the display
     * order: the optional update row, then the SOUND, DISPLAY & MAP and ABOUT sections. Each
     * section starts with addHeader, which is passed both the items list and the drawers map.
     */
    @Override
    public final void populateSettings() {
        final List items = new ArrayList<>();
        final Map<Object, ItemDrawer> drawers = new HashMap<>();

        // apk update
        if (apkDownloader.isDownloading()) {
            // Added only while a download is in progress, and placed before the first header;
            // tapping it opens the update popup.
            items.add(new AutomotiveUpdateAdapterDelegate.UpdateRow(this::onApkUpdateClick));
        }

        // *************** SOUND
        addHeader(R.string.settings_sound_uppercase_lbl, items, drawers);
        AutomotiveSettingsAdapterDelegate.Item voiceItem;
        final String voiceLabel = this.getVoiceName();
        // A null or empty name means no matching voice was found, so the row is shown disabled
        // with "-" and has no click listener. When voice instructions are off, the name is the
        // non-empty "off" label, so that row stays clickable.
        if (TextUtils.isEmpty(voiceLabel)) {
            final AutomotiveSettingsAdapterDelegate.Builder voiceBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
            voiceBuilder.title = getString(R.string.settings_general_voice_lbl);
            voiceBuilder.subtitle = "-";
            voiceBuilder.enabled = false;
            voiceItem = voiceBuilder.build();
        } else {
            final AutomotiveSettingsAdapterDelegate.Builder voiceBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
            voiceBuilder.title = getString(R.string.settings_general_voice_lbl);
            voiceBuilder.subtitle = voiceLabel;
            voiceBuilder.clickListener = this::onNavigationClicked;
            voiceItem = voiceBuilder.build();
        }
        items.add(voiceItem);
        final AutomotiveSettingsAdapterDelegate.Builder volumeBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        volumeBuilder.title = getString(R.string.settings_general_volume_lbl);
        // The doubled % prints a literal percent sign, so a stored volume of 80 shows as "80%".
        volumeBuilder.subtitle = TextHelper.formatLocal("%d%%", appSettings.voice().volume().get());
        volumeBuilder.clickListener = this::onVolumeClick;
        items.add(volumeBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder navigationSoundBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        navigationSoundBuilder.title = getString(R.string.settings_sound_navigation_lbl);
        navigationSoundBuilder.clickListener = this::onNavigationSoundClick;
        items.add(navigationSoundBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder alertsBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        alertsBuilder.title = getString(R.string.settings_sound_alerts_lbl);
        alertsBuilder.clickListener = this::onAlertsClick;
        items.add(alertsBuilder.build());

        // *************** DISPLAY & MAP
        addHeader(R.string.settings_display_map_uppercase_lbl, items, drawers);
        final AutomotiveSettingsAdapterDelegate.Builder mapThemeBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        mapThemeBuilder.title = getString(R.string.settings_map_theme_lbl);
        // AUTOMATIC and DAY have their own labels; any other value, including null, falls through
        // to the night label.
        mapThemeBuilder.subtitle = AppSettings.MapSettings.MapColorMode.AUTOMATIC.equals(appSettings.map().mapColors().get())
                ? getString(R.string.settings_automatic_lbl)
                : AppSettings.MapSettings.MapColorMode.DAY.equals(appSettings.map().mapColors().get())
                        ? getString(R.string.settings_map_theme_day_lbl)
                        : getString(R.string.settings_map_theme_night_lbl);
        mapThemeBuilder.clickListener = this::onMapThemeClick;
        items.add(mapThemeBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder unitsBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        unitsBuilder.title = getString(R.string.settings_general_distance_units_lbl);
        // AUTOMATIC shows the automatic label; otherwise MetricUnitsPolicy, built from the same
        // settings, chooses between kilometres and miles.
        unitsBuilder.subtitle = AppSettings.UnitsSettings.DistanceUnit.AUTOMATIC.equals(appSettings.units().distanceUnit().get())
                ? getString(R.string.settings_automatic_lbl)
                : new MetricUnitsPolicy(appSettings).usesMetric() ? getString(R.string.settings_general_distance_units_km)
                        : getString(R.string.settings_general_distance_units_miles);
        unitsBuilder.clickListener = this::onUnitsClick;
        items.add(unitsBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder mapDetailsBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        mapDetailsBuilder.title = getString(R.string.settings_display_map_details_lbl);
        mapDetailsBuilder.clickListener = this::onMapDetailsClick;
        items.add(mapDetailsBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder visualAlertsBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        visualAlertsBuilder.title = getString(R.string.settings_display_visual_alerts_lbl);
        visualAlertsBuilder.clickListener = this::onVisualAlertsClick;
        items.add(visualAlertsBuilder.build());

        // *************** ABOUT
        addHeader(R.string.settings_about_lbl_uppercase, items, drawers);
        final AutomotiveSettingsAdapterDelegate.Builder legalTermsBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        legalTermsBuilder.title = getString(R.string.settings_about_legal_terms_lbl);
        legalTermsBuilder.clickListener = this::onLegalTermsClick;
        items.add(legalTermsBuilder.build());
        final AutomotiveSettingsAdapterDelegate.Builder versionBuilder = new AutomotiveSettingsAdapterDelegate.Builder();
        versionBuilder.title = getString(R.string.settings_about_version_lbl);
        versionBuilder.subtitle = Application.getInstance().getVersionName();
        versionBuilder.clickListener = this::onVersionClick;
        items.add(versionBuilder.build());
        // The restore entry is built with the link delegate's builder instead of the regular row
        // builder.
        final AutomotiveSettingsLinkAdapterDelegate.Builder restoreBuilder = new AutomotiveSettingsLinkAdapterDelegate.Builder();
        restoreBuilder.title = getString(R.string.settings_about_restore_settings_uppercase_lbl);
        restoreBuilder.clickListener = this::openMainMenu;
        items.add(restoreBuilder.build());

        // The drawers map that addHeader received for each section is handed over before the new
        // items replace the adapter's contents.
        delegateAdapter.setDrawers(drawers);
        listAdapter.setItems(items);
    }

    /**
     * This and the click handlers below ignore the clicked view and open their sub-screen with
     * null arguments.
     */
    private void onApkUpdateClick(View unused) {
        this.openFragment(AutomotiveApkUpdatePopup.class, null);
    }

    private void onVolumeClick(View unused) {
        this.openFragment(VolumeSettingsFragment.class, null);
    }

    private void onNavigationClicked(View v) {
        this.openFragment(VoiceSettingsFragment.class, null);
    }

    private void onNavigationSoundClick(View unused) {
        this.openFragment(NavigationSoundSettingsFragment.class, null);
    }

    private void onAlertsClick(View unused) {
        this.openFragment(SoundAlertsSettingsFragment.class, null);
    }

    private void onMapThemeClick(View unused) {
        this.openFragment(AutomotiveSettingsThemeFragment.class, null);
    }

    private void onUnitsClick(View unused) {
        this.openFragment(AutomotiveSettingsUnitsFragment.class, null);
    }

    private void onMapDetailsClick(View unused) {
        this.openFragment(MapDetailsSettingsFragment.class, null);
    }

    private void onVisualAlertsClick(View unused) {
        this.openFragment(VisualAlertsSettingsFragment.class, null);
    }

    private void onLegalTermsClick(View unused) {
        this.openFragment(AboutLegalTermsFragment.class, null);
    }

    private void onVersionClick(View unused) {
        this.openFragment(AutomotiveAboutFragment.class, null);
    }

    /**
     * Opens the restore screen through openFragmentIfAllowed rather than openFragment, unlike the
     * other handlers.
     */
    private void openMainMenu(View source) {
        this.openFragmentIfAllowed(AutomotiveRestoreFragment.class, null);
    }

    /**
     * Returns the "off" label when navigation voice instructions are disabled. Otherwise it
     * returns the display name of the voice whose id matches the stored voice name, or null when
     * no name is stored or no voice matches.
     */
    private String getVoiceName() {
        if (!appSettings.voice().navigationInstructions().get()) {
            return getString(R.string.settings_off_btn);
        }
        final List<VoiceSettingsData> voices = applySchedulers.getVoices();
        final String value = appSettings.voice().voiceName().get();
        if (!TextUtils.isEmpty(value)) {
            // Linear search by voiceId; if ids repeat, the first match wins.
            for (VoiceSettingsData voice : voices) {
                if (TextUtils.equals(voice.voiceId, value)) {
                    return voice.displayName;
                }
            }
        }
        // Null makes populateSettings show the voice row disabled.
        return null;
    }
}
