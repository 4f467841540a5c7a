/*
 * Looks up the dialog's radio group and its three radio buttons by id in the inflated view and
 * stores them in the fragment's fields, after the parent binding has handled the base dialog's
 * views. unbind clears these four fields before the parent releases its own. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class MapThemeSettingsDialogFragment_ViewBinding extends NDialogFragment_ViewBinding {
    private MapThemeSettingsDialogFragment target;

    public MapThemeSettingsDialogFragment_ViewBinding(MapThemeSettingsDialogFragment target, View source) {
        super(target, source);
        this.target = target;

        // The lookup fails if the id is missing or the view has a different type, and the error
        // names the field.
        target.radioGroupMapThemes = Utils.findRequiredViewAsType(source, R.id.radiogroup_map_themes, "field 'radioGroupMapThemes'", RadioGroup.class);
        target.rbAuto = Utils.findRequiredViewAsType(source, R.id.radio_theme_auto, "field 'rbAuto'", RadioButton.class);
        target.rbDay = Utils.findRequiredViewAsType(source, R.id.radio_theme_day, "field 'rbDay'", RadioButton.class);
        target.rbNight = Utils.findRequiredViewAsType(source, R.id.radio_theme_night, "field 'rbNight'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MapThemeSettingsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupMapThemes = null;
        target.rbAuto = null;
        target.rbDay = null;
        target.rbNight = null;

        super.unbind();
    }
}
