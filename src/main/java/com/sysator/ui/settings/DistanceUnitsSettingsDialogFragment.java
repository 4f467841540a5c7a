/*
 * Dialog for choosing automatic, imperial (miles) or metric distance units. onCreateView checks
 * the radio that matches the stored unit and only then attaches the change listener, so that
 * initial check writes nothing. A change stores the chosen unit and dismisses. Clicking the
 * already checked radio raises no change event, so a click listener attached only to that radio
 * dismisses instead.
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

public class DistanceUnitsSettingsDialogFragment extends NDialogFragment {

    @BindView(R.id.radiogroup_distance_units)
    RadioGroup radioGroupDistanceUnits;

    @BindView(R.id.radio_distance_auto)
    RadioButton rbAuto;

    @BindView(R.id.radio_distance_imperial)
    RadioButton rbImperial;

    @BindView(R.id.radio_distance_metric)
    RadioButton rbMetric;

    @Override
    public final int getContentLayoutId() {
        return R.layout.settings_distance_units;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setTitleRes(R.string.settings_general_distance_units_lbl);
        setCancelTextRes(R.string.cancel_btn_uppercase);
        // Only the cancel button is given text; null is passed as the confirm text.
        setConfirmText(null);

        // When the stored unit is not AUTOMATIC, the preselected radio follows the stored MILES
        // or METRIC value.
        if (AppSettings.UnitsSettings.DistanceUnit.AUTOMATIC.equals(appSettings.units().distanceUnit().get())) {
            radioGroupDistanceUnits.check(R.id.radio_distance_auto);
            // clickListener is already set here because field initializers run during
            // construction, before onCreateView.
            rbAuto.setOnClickListener(clickListener);
        } else {
            if (AppSettings.UnitsSettings.DistanceUnit.METRIC.equals(appSettings.units().distanceUnit().get())) {

                radioGroupDistanceUnits.check(R.id.radio_distance_metric);
                rbMetric.setOnClickListener(clickListener);
            } else {
                radioGroupDistanceUnits.check(R.id.radio_distance_imperial);
                rbImperial.setOnClickListener(clickListener);
            }
        }

        // Attached after the preselection, so the check() calls above do not trigger a save and
        // dismiss.
        radioGroupDistanceUnits.setOnCheckedChangeListener((group, checkedId) -> onDistanceUnitChecked(group, checkedId));

        return rootView;
    }

    /**
     * Maps the checked radio id to a DistanceUnit and stores it. An unknown id stores nothing but
     * still dismisses the dialog.
     */
    private void onDistanceUnitChecked(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.radio_distance_auto:
                appSettings.units().distanceUnit().set(AppSettings.UnitsSettings.DistanceUnit.AUTOMATIC);
                break;
            case R.id.radio_distance_imperial:
                appSettings.units().distanceUnit().set(AppSettings.UnitsSettings.DistanceUnit.MILES);
                break;
            case R.id.radio_distance_metric:
                appSettings.units().distanceUnit().set(AppSettings.UnitsSettings.DistanceUnit.METRIC);
                break;
            default:
                break;
        }
        requestDismiss();
    }

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.SETTINGS_DISPLAY_MAP_DISTANCE_UNITS;
    }

    // Clicking the already selected option only closes the dialog
    private View.OnClickListener clickListener = v -> onNavigationClicked(v);

    private void onNavigationClicked(final View v) {
        requestDismiss();
    }
}
