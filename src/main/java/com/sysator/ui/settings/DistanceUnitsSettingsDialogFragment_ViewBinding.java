/*
 * Binds the radio group and the three radio buttons of the distance units dialog on top of the
 * base dialog bindings. The constructor binds the base views first through super. unbind clears
 * this class's fields before delegating to the base unbind, and a second call throws.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class DistanceUnitsSettingsDialogFragment_ViewBinding extends NDialogFragment_ViewBinding {
    private DistanceUnitsSettingsDialogFragment target;

    public DistanceUnitsSettingsDialogFragment_ViewBinding(DistanceUnitsSettingsDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.radioGroupDistanceUnits = Utils.findRequiredViewAsType(source, R.id.radiogroup_distance_units, "field 'radioGroupDistanceUnits'", RadioGroup.class);
        target.rbAuto = Utils.findRequiredViewAsType(source, R.id.radio_distance_auto, "field 'rbAuto'", RadioButton.class);
        target.rbImperial = Utils.findRequiredViewAsType(source, R.id.radio_distance_imperial, "field 'rbImperial'", RadioButton.class);
        target.rbMetric = Utils.findRequiredViewAsType(source, R.id.radio_distance_metric, "field 'rbMetric'", RadioButton.class);
    }

    @Override
    public void unbind() {
        final DistanceUnitsSettingsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupDistanceUnits = null;
        target.rbAuto = null;
        target.rbImperial = null;
        target.rbMetric = null;

        super.unbind();
    }
}
