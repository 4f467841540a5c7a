/*
 * Binds the two view fields of NavigationOptionsAdapterDelegate.VH. The constructor finds
 * option_layout as a ViewGroup and option_text as a TextView under the source view, and fails if
 * either is missing or has the wrong class. unbind clears both fields and the target, and throws
 * if it is called a second time.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/** @noinspection ALL*/
public class NavigationOptionsAdapterDelegate$VH_ViewBinding implements Unbinder {
    private NavigationOptionsAdapterDelegate.VH target;

    public NavigationOptionsAdapterDelegate$VH_ViewBinding(NavigationOptionsAdapterDelegate.VH target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'layout'", ViewGroup.class);
        target.optionText = Utils.findRequiredViewAsType(source, R.id.option_text, "field 'optionText'", TextView.class);
    }

    @Override
    public void unbind() {
        NavigationOptionsAdapterDelegate.VH oldTarget = this.target;

        if (oldTarget == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        oldTarget.layout = null;
        oldTarget.optionText = null;
    }
}
