/*
 * Connects the activation-required fragment to its layout. It looks up the image and the button by
 * id, stores the image on the fragment and routes button clicks to onEnterCodeClicked; unbind
 * undoes all of this.
 */
package com.sysator.automotive.ui.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class AutomotiveActivationRequiredFragment_ViewBinding implements Unbinder {
    private AutomotiveActivationRequiredFragment target;
    private View enterCodeView;

    public AutomotiveActivationRequiredFragment_ViewBinding(final AutomotiveActivationRequiredFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if source has no view with the id, and the message names the
        // field or method.
        target.image = Utils.findRequiredViewAsType(source, R.id.ar_image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ar_button, "method 'onEnterCodeClicked'");
        this.enterCodeView = view;
        // The debouncing listener filters rapid repeated taps before it forwards the click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onEnterCodeClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AutomotiveActivationRequiredFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        this.enterCodeView.setOnClickListener(null);
        this.enterCodeView = null;
    }
}
