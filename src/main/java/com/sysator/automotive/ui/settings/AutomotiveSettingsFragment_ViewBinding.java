/*
 * Butter Knife binding for the settings base fragment: it finds the toolbar and the recycler view
 * by id and nulls both on unbind. It implements Unbinder directly, so there is no parent binding
 * to chain to.
 */
package com.sysator.automotive.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveSettingsFragment_ViewBinding implements Unbinder {
    private AutomotiveSettingsFragment target;

    public AutomotiveSettingsFragment_ViewBinding(AutomotiveSettingsFragment target, View source) {
        super();
        this.target = target;
        // Each lookup fails if its id is missing from the layout or has the wrong view type, so
        // the layout must contain both views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.settingsList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'settingsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AutomotiveSettingsFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.settingsList = null;
        }
    }
}
