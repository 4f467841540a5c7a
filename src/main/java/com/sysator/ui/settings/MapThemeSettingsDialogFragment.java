/*
 * Shows a dialog with radio buttons for the map color mode (automatic, day, night) and checks the
 * one that matches the stored setting. Checking a different button goes through onThemeChecked,
 * which saves the new mode and dismisses the dialog. Tapping the button that is already checked
 * causes no checked-change event. So only that button gets a click listener, and that listener
 * just dismisses. appSettings and rootView come from the base dialog class.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.fragments.NDialogFragment;

public class MapThemeSettingsDialogFragment extends NDialogFragment {
    @BindView(R.id.radiogroup_map_themes) RadioGroup radioGroupMapThemes;
    @BindView(R.id.radio_theme_auto) RadioButton rbAuto;
    @BindView(R.id.radio_theme_day) RadioButton rbDay;
    @BindView(R.id.radio_theme_night) RadioButton rbNight;

    /**
     * Shared dismiss-only listener; it is attached to just the one button that was checked when
     * the dialog opened.
     */
    private View.OnClickListener themeClickListener = this::onNavigationClicked;

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.SETTINGS_DISPLAY_MAP_THEME;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.settings_map_theme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);

        setTitleRes(R.string.settings_map_theme_lbl);
        setCancelTextRes(R.string.cancel_btn_uppercase);
        setConfirmText(null);

        // The initial check is made before the checked-change listener is attached below, so it
        // neither saves the setting nor dismisses. If the stored mode matches none of the three
        // modes, no button starts checked and none gets the click listener.
        if (AppSettings.MapSettings.MapColorMode.AUTOMATIC.equals(appSettings.map().mapColors().get())) {
            radioGroupMapThemes.check(R.id.radio_theme_auto);
            rbAuto.setOnClickListener(themeClickListener);
        } else if (AppSettings.MapSettings.MapColorMode.DAY.equals(appSettings.map().mapColors().get())) {
            radioGroupMapThemes.check(R.id.radio_theme_day);
            rbDay.setOnClickListener(themeClickListener);
        } else if (AppSettings.MapSettings.MapColorMode.NIGHT.equals(appSettings.map().mapColors().get())) {
            radioGroupMapThemes.check(R.id.radio_theme_night);
            rbNight.setOnClickListener(themeClickListener);
        }

        radioGroupMapThemes.setOnCheckedChangeListener((group, checkedId) -> onThemeChecked(group, checkedId));

        return rootView;
    }

    /**
     * Turns the checked button id into a color mode and saves it. An id outside the three cases
     * saves nothing, but the dialog is still dismissed.
     */
    private void onThemeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_theme_auto:
                appSettings.map().mapColors().set(AppSettings.MapSettings.MapColorMode.AUTOMATIC);
                break;
            case R.id.radio_theme_day:
                appSettings.map().mapColors().set(AppSettings.MapSettings.MapColorMode.DAY);
                break;
            case R.id.radio_theme_night:
                appSettings.map().mapColors().set(AppSettings.MapSettings.MapColorMode.NIGHT);
                break;
        }
        requestDismiss();
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }


}
