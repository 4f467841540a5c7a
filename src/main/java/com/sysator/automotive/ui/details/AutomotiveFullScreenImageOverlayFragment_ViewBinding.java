/*
 * Connects the overlay's close button to the fragment's requestDismiss, on top of the bindings the
 * parent binding class makes in its constructor. The constructor looks up the button and installs
 * a debounced click listener. unbind removes that listener and drops the view reference before
 * handing off to the parent's unbind.
 */
package com.sysator.automotive.ui.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveFullScreenImageOverlayFragment_ViewBinding extends AutomotiveFullScreenImageFragment_ViewBinding {
    private AutomotiveFullScreenImageOverlayFragment target;

    private View fullscreenCloseView;

    public AutomotiveFullScreenImageOverlayFragment_ViewBinding(final AutomotiveFullScreenImageOverlayFragment target,
                                                                View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the layout has no view with this id, and the string names the
        // binding target in that error.
        view = Utils.findRequiredView(source, R.id.fullscreen_close, "method 'requestDismiss'");
        fullscreenCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestDismiss();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fullscreenCloseView.setOnClickListener(null);
        fullscreenCloseView = null;

        super.unbind();
    }
}
