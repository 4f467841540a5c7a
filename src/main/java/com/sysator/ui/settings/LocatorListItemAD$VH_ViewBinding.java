/*
 * Wires the row views of a locator list item into the holder's fields and clears them again on
 * unbind.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class LocatorListItemAD$VH_ViewBinding implements Unbinder {
    private LocatorListItemAD.VH target;

    /**
     * Each lookup throws if its id is absent from the row layout, so the layout must contain all
     * four views; the description strings only feed that error message.
     */
    public LocatorListItemAD$VH_ViewBinding(LocatorListItemAD.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.groupSelector = Utils.findRequiredViewAsType(source, R.id.radiogroup_locator_selector, "field 'groupSelector'",
                RadioGroup.class);
        target.locatorSelected = Utils.findRequiredViewAsType(source, R.id.locator_selected, "field 'locatorSelected'",
                RadioButton.class);
    }

    /**
     * Can run once per binding: the target is nulled first, so a second call throws instead of
     * silently doing nothing.
     */
    @Override
    public void unbind() {
        LocatorListItemAD.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.root = null;
            target.title = null;
            target.groupSelector = null;
            target.locatorSelected = null;
        }
    }
}
