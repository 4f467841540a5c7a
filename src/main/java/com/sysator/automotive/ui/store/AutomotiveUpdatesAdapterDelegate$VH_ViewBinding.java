/*
 * Attaches the six views of an update row to an AutomotiveUpdatesAdapterDelegate.VH and clears
 * them all on unbind. After construction, every VH field used by bindViewHolder is non-null until
 * unbind runs.
 */
package com.sysator.automotive.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.views.NCircularProgressButton;

public final class AutomotiveUpdatesAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveUpdatesAdapterDelegate.VH target;

    public AutomotiveUpdatesAdapterDelegate$VH_ViewBinding(AutomotiveUpdatesAdapterDelegate.VH target, View source) {
        this.target = target;
        // The icon id comes from the com.batch.android R class while the other ids come from the
        // app's R class. The row layout must contain a view with that id.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.sizeTextView = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.size, "field 'sizeTextView'", TextView.class);
        target.circularProgressButton = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.install_btn, "field 'circularProgressButton'", NCircularProgressButton.class);
        // retryBtn and updated are bound as plain Views with no type cast, because only their
        // visibility is changed.
        target.retryBtn = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.retry_btn, "field 'retryBtn'");
        target.updated = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.updated, "field 'updated'");
    }

    @Override
    public final void unbind() {
        AutomotiveUpdatesAdapterDelegate.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw the exception above.
        this.target = null;
        target.icon = null;
        target.title = null;
        target.sizeTextView = null;
        target.circularProgressButton = null;
        target.retryBtn = null;
        target.updated = null;
    }
}
