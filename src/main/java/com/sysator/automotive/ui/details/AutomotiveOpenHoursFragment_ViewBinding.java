/*
 * Assigns the opening-hours screen's toolbar, list and title icon fields from its layout, and
 * nulls them on unbind. The fragment reads these fields in onViewCreated, so they must be bound
 * before then. An id missing from the layout, or one bound to a different view class, fails at
 * binding time.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveOpenHoursFragment_ViewBinding implements Unbinder {
    private AutomotiveOpenHoursFragment target;

    public AutomotiveOpenHoursFragment_ViewBinding(AutomotiveOpenHoursFragment target,
                                                   View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AutomotiveOpenHoursFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled after the guard, so its views are no longer referenced
        // once unbind returns.
        target.toolbar = null;
        target.recyclerView = null;
        target.titleIcon = null;
    }
}
