/*
 * Fills a settings header holder's root, title and extra padding views from its item view by id.
 * unbind clears the three fields and refuses to run twice: after the first call target is null, so
 * it throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SettingsHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SettingsHeaderAdapterDelegate.VH target;

    public SettingsHeaderAdapterDelegate$VH_ViewBinding(SettingsHeaderAdapterDelegate.VH target, View source) {
        this.target = target;


        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.extraPadding = Utils.findRequiredView(source, R.id.extra_padding, "field 'extraPadding'");
    }

    @Override
    public void unbind() {
        SettingsHeaderAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.root = null;
        target.title = null;
        target.extraPadding = null;
    }
}
