/*
 * Binds the header row's title view onto a VH holder and clears it again on unbind. After
 * construction the holder's title field points at the row's title_text view, and unbind may run
 * only once.
 */
package com.sysator.automotive.ui.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class AutomotiveHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveHeaderAdapterDelegate.VH target;

    public AutomotiveHeaderAdapterDelegate$VH_ViewBinding(AutomotiveHeaderAdapterDelegate.VH target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the layout has no title_text view or it is
        // not a TextView, so a layout change surfaces here and not later in bindViewHolder.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    }

    @Override
    public final void unbind() {
        AutomotiveHeaderAdapterDelegate.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing fields makes a second unbind call hit the
        // IllegalStateException above.
        this.target = null;
        target.title = null;
    }
}
