/*
 * Finds a section separator row's text, spacer and icon views by id, stores them in the holder,
 * and nulls them on unbind. A second unbind throws because the target is cleared on the first
 * call.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class SectionSeparatorAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SectionSeparatorAdapterDelegate.VH target;

    public SectionSeparatorAdapterDelegate$VH_ViewBinding(SectionSeparatorAdapterDelegate.VH target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // This lookup has no type argument and returns a plain View, which suits a spacer whose
        // visibility is the only thing changed.
        target.extraPadding = Utils.findRequiredView(source, com.kartatech.kartaauto.acr.R.id.extra_padding, "field 'extraPadding'");
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SectionSeparatorAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.extraPadding = null;
        target.icon = null;
    }
}
