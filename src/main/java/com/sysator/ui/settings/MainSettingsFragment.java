/*
 * Builds the main settings screen as a list with three sections (sound, map display and about),
 * each started by addHeader. Row subtitles show current values from appSettings and from the
 * presenter. SettingsPresenter calls refresh whenever its combined voice, locator and wrong-way
 * state emits, and refresh rebuilds the whole list from scratch each time. Each row's click
 * listener is a method reference to a private method that opens one sub-screen. Only the restore
 * row goes through openFragmentIfAllowed; the others use openFragment.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.tts.VoiceSettingsData;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.util.ViewUtils;
import com.sysator.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter named here owns locatorSubject and wdwEnabledSubject, which refresh reads through
 * getPresenter().
 */
@nucleus5.factory.RequiresPresenter(value = SettingsPresenter.class)
public class MainSettingsFragment extends SettingsFragment<SettingsPresenter> implements SettingsPresenter.SettingsPresenterView {

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_header);

        // Both delegates are needed because refresh mixes header items and row items in one list.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsAdapterDelegate())
                .addDelegate(new SettingsHeaderAdapterDelegate())
                .build();
        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public final void enableBackHandling() {
        setupToolbarNavigation(this, toolbar, R.attr.app_bar_icon_color);
    }

    @Override
    public final void refresh() {
        List<Object> content = new ArrayList<>();
        // Filled by each addHeader call and handed to the decorations at the end of refresh.
        HashMap<Object, ItemDrawer> offsetMap = new HashMap<>();

        //sound settings
        addHeader(getString(R.string.settings_sound_lbl), content, offsetMap);

        String selectedVoice = getVoiceName();
        SettingsAdapterDelegate.SettingsRowItem voiceRow;
        // getVoiceName returns null when voice guidance is on but the stored id is empty or
        // matches no known voice. The row then shows "-", is disabled and gets no click listener.
        // When guidance is off, it returns the off label, which is not empty, so the row stays
        // enabled and opens voice settings.
        if (TextUtils.isEmpty(selectedVoice)) {
            SettingsAdapterDelegate.SettingsRowBuilder voiceBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
            voiceBuilder.title = getString(R.string.settings_general_voice_lbl);
            voiceBuilder.subtitle = "-";
            voiceBuilder.enabled = false;
            voiceRow = voiceBuilder.build();
        } else {
            SettingsAdapterDelegate.SettingsRowBuilder voiceBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
            voiceBuilder.title = getString(R.string.settings_general_voice_lbl);
            voiceBuilder.subtitle = selectedVoice;
            voiceBuilder.clickListener = this::onNavigationClicked;
            voiceRow = voiceBuilder.build();
        }
        content.add(voiceRow);

        SettingsAdapterDelegate.SettingsRowBuilder volumeRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        volumeRow.title = getString(R.string.settings_general_volume_lbl);
        // Formats the stored volume as a percentage, so 80 becomes "80%". The doubled percent sign
        // produces the literal percent character.
        volumeRow.subtitle = TextHelper.formatLocal("%d%%", appSettings.voice().volume().get());
        volumeRow.clickListener = this::openVolumeSettings;
        content.add(volumeRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder navigationRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        navigationRow.title = getString(R.string.settings_sound_navigation_lbl);
        navigationRow.clickListener = this::openNavigationSoundSettings;
        content.add(navigationRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder alertsRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        alertsRow.title = getString(R.string.settings_sound_alerts_lbl);
        alertsRow.clickListener = this::openAlertSettings;
        content.add(alertsRow.build());


        //display settings
        addHeader(getString(R.string.settings_display_map_lbl), content, offsetMap);

        String mapColor;
        // Any value other than AUTOMATIC or DAY falls through to the night label, including null,
        // because equals on a constant with a null argument is false.
        if (AppSettings.MapSettings.MapColorMode.AUTOMATIC.equals(appSettings.map().mapColors().get())) {
            mapColor = getString(R.string.settings_automatic_lbl);
        } else if (AppSettings.MapSettings.MapColorMode.DAY.equals(appSettings.map().mapColors().get())) {
            mapColor = getString(R.string.settings_map_theme_day_lbl);
        } else {
            mapColor = getString(R.string.settings_map_theme_night_lbl);
        }

        SettingsAdapterDelegate.SettingsRowBuilder mapColorRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        mapColorRow.title = getString(R.string.settings_map_theme_lbl);
        mapColorRow.subtitle = mapColor;
        mapColorRow.clickListener = this::openMapThemeDialog;
        content.add(mapColorRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder locatorRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        locatorRow.title = getString(R.string.settings_display_locator_lbl);
        // locatorSubject starts with no value, so the subtitle stays null until the presenter
        // receives a selected locator.
        String locatorName = getPresenter().locatorSubject.hasValue() ? getPresenter().locatorSubject.getValue().name : null;
        locatorRow.subtitle = locatorName;
        locatorRow.clickListener = this::openLocatorsSelection;
        content.add(locatorRow.build());

        String distanceUnit;
        // Only AUTOMATIC shows its own label. Any explicit choice is shown as stored, which is
        // also what the distance formatter follows for an explicit choice.
        if (AppSettings.UnitsSettings.DistanceUnit.AUTOMATIC.equals(appSettings.units().distanceUnit().get())) {
            distanceUnit = getString(R.string.settings_automatic_lbl);
        } else {
            if (AppSettings.UnitsSettings.DistanceUnit.METRIC.equals(appSettings.units().distanceUnit().get())) {

                // Only METRIC maps to kilometres; any other non-automatic value is labelled miles.
                distanceUnit = getString(R.string.settings_general_distance_units_km);
            } else {
                distanceUnit = getString(R.string.settings_general_distance_units_miles);
            }
        }

        SettingsAdapterDelegate.SettingsRowBuilder distUnitsRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        distUnitsRow.title = getString(R.string.settings_general_distance_units_lbl);
        distUnitsRow.subtitle = distanceUnit;
        distUnitsRow.clickListener = this::openDistanceUnitsDialog;
        content.add(distUnitsRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder mapDetailsRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        mapDetailsRow.title = getString(R.string.settings_display_map_details_lbl);
        mapDetailsRow.clickListener = this::openMapDetailsSettings;
        content.add(mapDetailsRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder alertsDisplaySettingsRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        alertsDisplaySettingsRow.title = getString(R.string.settings_display_visual_alerts_lbl);
        alertsDisplaySettingsRow.clickListener = this::openVisualAlertsSettings;
        content.add(alertsDisplaySettingsRow.build());

        // wdwEnabledSubject starts at FALSE and is fed from the wrong-way provider's isUserMoving
        // stream, so the row stays hidden until that stream emits true. The if unboxes the value,
        // so a null pushed into the processor would throw here.
        Boolean isWrongWayWarningEnabled = getPresenter().wdwEnabledSubject.getValue();
        if (isWrongWayWarningEnabled) {
            SettingsAdapterDelegate.SettingsRowBuilder wrongWayRow = new SettingsAdapterDelegate.SettingsRowBuilder();
            wrongWayRow.title = getString(R.string.settings_display_wrong_way_warning_lbl);
            wrongWayRow.clickListener = this::openWrongWayWarningSettings;
            content.add(wrongWayRow.build());
        }

        //about settings
        addHeader(getString(R.string.settings_about_lbl), content, offsetMap);

        SettingsAdapterDelegate.SettingsRowBuilder licenseRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        licenseRow.title = getString(R.string.settings_about_legal_terms_lbl);
        licenseRow.clickListener = this::openLegalTermsSettings;
        content.add(licenseRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder versionRow = new SettingsAdapterDelegate.SettingsRowBuilder();
        versionRow.title = getString(R.string.settings_about_version_lbl);
        versionRow.subtitle = Application.getInstance().getVersionName();
        versionRow.clickListener = this::openVersionSettings;
        content.add(versionRow.build());

        SettingsAdapterDelegate.SettingsRowBuilder restore = new SettingsAdapterDelegate.SettingsRowBuilder();
        restore.title = getString(R.string.settings_about_restore_settings_lbl);
        // The restore row is drawn with the theme's link text colour and extra padding, unlike the
        // other rows.
        restore.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.general_link_text_color);
        restore.showExtraPadding = true;
        restore.clickListener = this::openRestoreSettingsDialog;
        content.add(restore.build());

        // Decorations and items come from the same pass, so the header entries in offsetMap match
        // the content list.
        adapter.setDecorations(offsetMap);
        listAdapter.setItems(content);
    }

    private void openVolumeSettings(View v) {
        openFragment(VolumeSettingsFragment.class);
    }

    private void openNavigationSoundSettings(View v) {
        openFragment(NavigationSoundSettingsFragment.class);
    }

    private void openAlertSettings(View v) {
        openFragment(SoundAlertsSettingsFragment.class);
    }

    private void openMapThemeDialog(View v) {
        openFragment(MapThemeSettingsDialogFragment.class);
    }

    private void openLocatorsSelection(View v) {
        openFragment(LocatorsSelectionListFragment.class);
    }

    private void openDistanceUnitsDialog(View v) {
        openFragment(DistanceUnitsSettingsDialogFragment.class);
    }

    private void openMapDetailsSettings(View v) {
        openFragment(MapDetailsSettingsFragment.class);
    }

    private void openVisualAlertsSettings(View v) {
        openFragment(DisplayAlertsSettingsFragment.class);
    }

    private void openWrongWayWarningSettings(View v) {
        openFragment(WrongWaySettingsFragment.class);
    }

    private void openLegalTermsSettings(View v) {
        openFragment(LegalSettingsFragment.class);
    }

    private void openVersionSettings(View v) {
        openFragment(AboutSettingsFragment.class);
    }

    private void openRestoreSettingsDialog(View v) {
        openFragmentIfAllowed(RestoreSettingsDialogFragment.class);
    }

    /**
     * Resolves the voice row subtitle. It returns the off label when navigation instructions are
     * disabled. Otherwise it returns the displayName of the first voice whose voiceId equals the
     * stored voiceName, or null when nothing matches. For example, a stored id equal to the second
     * voice's voiceId returns that voice's displayName.
     */
    private String getVoiceName() {
        Boolean voiceEnabled = appSettings.voice().navigationInstructions().get();

        // Unboxes the stored flag, so this setting must hold a non-null value.
        if (!voiceEnabled) {
            return getString(R.string.settings_off_btn);
        }

        List<VoiceSettingsData> voices = applySchedulers.getVoices();
        String selectedVoiceId = appSettings.voice().voiceName().get();

        // An empty or null stored id skips the search and returns null, which refresh shows as the
        // disabled "-" row.
        if (!TextUtils.isEmpty(selectedVoiceId)) {
            for (VoiceSettingsData voice : voices) {
                if (TextUtils.equals(voice.voiceId, selectedVoiceId)) {
                    return voice.displayName;
                }
            }
        }

        return null;
    }

    /**
     * Click target of the voice row, attached only when a voice name was resolved.
     */
    private void onNavigationClicked(View view) {
        openFragment(VoiceSettingsFragment.class);
    }
}
