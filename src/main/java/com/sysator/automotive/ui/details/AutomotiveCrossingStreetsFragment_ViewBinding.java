/*
 * ButterKnife binding for AutomotiveCrossingStreetsFragment: the constructor assigns the list,
 * toolbar and street title views from the inflated layout, and unbind nulls them so the fragment
 * keeps no view references afterward.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveCrossingStreetsFragment_ViewBinding implements Unbinder {
    private AutomotiveCrossingStreetsFragment target;

    public AutomotiveCrossingStreetsFragment_ViewBinding(AutomotiveCrossingStreetsFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, so the layout must contain all three
        // views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.streetName = Utils.findRequiredViewAsType(source, R.id.street_name_text, "field 'streetName'", TextView.class);
    }

    @Override
    public void unbind() {
        AutomotiveCrossingStreetsFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.streetName = null;
    }
}
