/*
 * Binds the preview screen's toolbar, the previous and next navigation containers and their icons
 * and labels into the fragment's fields, and releases them on unbind.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class LocatorsPreviewFragment_ViewBinding implements Unbinder {
    private LocatorsPreviewFragment target;

    /**
     * Every view is required: a missing id or a view of a different type makes the constructor
     * throw, naming the field in the message. Holding the target lets unbind later clear exactly
     * these fields.
     */
    public LocatorsPreviewFragment_ViewBinding(LocatorsPreviewFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_toolbar, "field 'toolbar'", Toolbar.class);
        target.previousLocatorBtn = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_previous_container, "field 'previousLocatorBtn'", LinearLayout.class);
        target.nextLocatorBtn = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_next_container, "field 'nextLocatorBtn'", LinearLayout.class);
        target.previousIcon = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_previous_icon, "field 'previousIcon'", ImageView.class);
        target.previousLabel = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_previous_label, "field 'previousLabel'", TextView.class);
        target.nextLabel = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_next_label, "field 'nextLabel'", TextView.class);
        target.nextIcon = Utils.findRequiredViewAsType(source, R.id.settings_locator_preview_next_icon, "field 'nextIcon'", ImageView.class);
    }

    /**
     * Nulls all seven view fields so the fragment no longer holds the old view hierarchy; calling
     * it twice throws because the target reference is cleared on the first call.
     */
    @Override
    public void unbind() {
        LocatorsPreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.previousLocatorBtn = null;
            target.nextLocatorBtn = null;
            target.previousIcon = null;
            target.previousLabel = null;
            target.nextLabel = null;
            target.nextIcon = null;
        }
    }
}
