/*
 * Dialog for choosing the distance unit. It highlights the stored choice among automatic, imperial
 * and metric. A tap on one of them stores that unit and closes the dialog. The imperial button
 * maps to DistanceUnit.MILES, and the only option button added is cancel.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.config.AppSettings.UnitsSettings.DistanceUnit;
import com.sysator.util.ViewUtils;

import java.util.Collections;

public class AutomotiveSettingsUnitsFragment extends AutomotiveAbstractDialog {
    @BindView(R.id.automatic_btn)
    TextView automaticBtn;
    @BindView(R.id.imperial_btn)
    TextView imperialBtn;
    @BindView(R.id.metric_btn)
    TextView metricBtn;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once while the view is built, so the highlights show the unit stored at that
        // moment.
        DistanceUnit unit = (DistanceUnit) appSettings.units().distanceUnit().get();
        // At most one button is highlighted; imperialBtn is highlighted when the stored unit is
        // MILES, and any value other than the three highlights none.
        boolean selected = unit == DistanceUnit.AUTOMATIC;
        this.setOptionHighlighted(this.automaticBtn, selected);
        selected = unit == DistanceUnit.MILES;
        this.setOptionHighlighted(this.imperialBtn, selected);
        selected = unit == DistanceUnit.METRIC;
        this.setOptionHighlighted(this.metricBtn, selected);
        this.addOptionButtons(Collections.singletonList(new Option(this.getString(R.string.cancel_btn_uppercase))));
    }

    private void setOptionHighlighted(TextView view, boolean highlighted) {
        // Highlighting only swaps the text colour between two theme attributes, each resolved
        // against the current context's theme.
        view.setTextColor(ViewUtils.getThemeColor(this.getContext(), highlighted ? R.attr.automotive_modal_primary_color : R.attr.automotive_modal_primary_text_color));
    }

    @OnClick
    void onAutoClick() {
        appSettings.units().distanceUnit().set(DistanceUnit.AUTOMATIC);
        this.requestDismiss();
    }

    @OnClick
    void onImperialClick() {
        // The imperial choice is stored as MILES. The write happens before the dismiss request, as
        // in the other two handlers.
        appSettings.units().distanceUnit().set(DistanceUnit.MILES);
        this.requestDismiss();
    }

    @OnClick
    void onMetricClick() {
        appSettings.units().distanceUnit().set(DistanceUnit.METRIC);
        this.requestDismiss();
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_settings_units_fragment;
    }
}
