/*
 * Binds the locator list screen's toolbar, RecyclerView and banner into the fragment's fields and
 * clears them on unbind.
 */
package com.sysator.ui.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;

public class LocatorsSelectionListFragment_ViewBinding implements Unbinder {
    private LocatorsSelectionListFragment target;

    /**
     * Each lookup is required and type-checked, so a layout missing any of these ids, or using
     * another view class for them, fails here with the field named in the message.
     */
    public LocatorsSelectionListFragment_ViewBinding(LocatorsSelectionListFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_locator_list_toolbar, "field 'toolbar'", Toolbar.class);
        target.locatorList = Utils.findRequiredViewAsType(source, R.id.settings_locator_list, "field 'locatorList'", RecyclerView.class);
        target.nBanner = Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
    }

    /**
     * Single use: the first call nulls the target, and a second throws.
     */
    @Override
    public void unbind() {
        LocatorsSelectionListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.locatorList = null;
            target.nBanner = null;
        }
    }
}
