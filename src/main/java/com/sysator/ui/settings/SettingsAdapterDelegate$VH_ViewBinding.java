/*
 * Fills the six view fields of a settings row holder from its item view by id, and fails on a
 * missing view or a wrong type. unbind sets all six fields to null and throws
 * IllegalStateException on a second call. This binding has no parent binding to pass unbind on to.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SettingsAdapterDelegate.VH target;

    public SettingsAdapterDelegate$VH_ViewBinding(SettingsAdapterDelegate.VH target, View source) {
        this.target = target;

        // The padding, root and disabled views are looked up as plain Views; only the two text
        // views and the switch are cast to a specific type.
        target.extraPaddingTop = Utils.findRequiredView(source, R.id.extra_padding_top, "field 'extraPaddingTop'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.setting_toggle, "field 'toggle'", SwitchCompat.class);
        target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
    }

    @Override
    public void unbind() {
        SettingsAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.extraPaddingTop = null;
        target.root = null;
        target.title = null;
        target.subtitle = null;
        target.toggle = null;
        target.disabledView = null;
    }
}
