/*
 * Fills the three view fields of the opening-hours row holder, the row container and the day and
 * hour labels, from the row layout, and clears them on unbind. Every lookup is required, so a row
 * layout that lacks one of these ids, or uses another view class for it, fails when the holder is
 * created.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveOpenHoursAdapterDelegate$VH_ViewBinding implements Unbinder {

    private AutomotiveOpenHoursAdapterDelegate.VH target;

    public AutomotiveOpenHoursAdapterDelegate$VH_ViewBinding(AutomotiveOpenHoursAdapterDelegate.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    }

    @Override
    public void unbind() {
        AutomotiveOpenHoursAdapterDelegate.VH target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.day = null;
        target.hour = null;
    }
}
